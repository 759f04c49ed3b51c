/*
 * Binds the grid_last_bottom_aligned_order_row layout: the RelativeLayout root and the amount and
 * price text views inside it. inflate creates the view tree and passes it to bind, which looks up
 * both text views by id and returns a holder with final fields, or throws an exception naming the
 * first id it could not find.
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

public final class GridLastBottomAlignedOrderRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView amount;

  /**
   * Refers to the same object as the root; bind assigns it from rootView instead of searching for
   * it.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final AppCompatTextView price;

  private GridLastBottomAlignedOrderRowBinding(@NonNull RelativeLayout rootView,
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
  public static GridLastBottomAlignedOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridLastBottomAlignedOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the row root; attachment happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.grid_last_bottom_aligned_order_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridLastBottomAlignedOrderRowBinding bind(@NonNull View rootView) {
    int id;
    // Exit point for failed lookups: a break leaves id set to the missing view's id and jumps to
    // the exception; amount is checked before price.
    missingId: {
      id = R.id.amount;
      AppCompatTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // Taken directly from rootView rather than looked up, so it needs no id check and cannot
      // raise the missing-view error; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new GridLastBottomAlignedOrderRowBinding((RelativeLayout) rootView, amount,
          containerView, price);
    }
    // Resolves the failing id to its resource name, for example com.zalvelio.forbittrex:id/price
    // when only price is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
