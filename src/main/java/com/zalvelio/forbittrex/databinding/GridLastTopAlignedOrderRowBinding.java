/*
 * Binds the grid_last_top_aligned_order_row layout: a RelativeLayout root holding the amount and
 * price text views. inflate creates the view tree and passes it to bind, which looks up both text
 * views by id and returns a holder with final fields, or throws an exception naming the first id
 * it could not find.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class GridLastTopAlignedOrderRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView amount;

  /**
   * Refers to the same object as the root; it is assigned in bind from rootView and is never
   * searched for.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final AppCompatTextView price;

  private GridLastTopAlignedOrderRowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView amount, @NonNull RelativeLayout containerView,
      @NonNull AppCompatTextView price) {
    this.rootView = rootView;
    this.amount = amount;
    this.containerView = containerView;
    this.price = price;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridLastTopAlignedOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridLastTopAlignedOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the row root; the manual addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.grid_last_top_aligned_order_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridLastTopAlignedOrderRowBinding bind(@NonNull View rootView) {
    int id;
    // Single exit for failed lookups: a break jumps to the exception with id naming the view that
    // was absent; amount is looked up before price.
    missingId: {
      id = R.id.amount;
      AppCompatTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // Taken from rootView instead of being looked up, so it can never cause the missing-view
      // error; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new GridLastTopAlignedOrderRowBinding((RelativeLayout) rootView, amount, containerView,
          price);
    }
    // Converts the failing id to its resource name, for example com.zalvelio.forbittrex:id/price
    // when amount was found but price was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
