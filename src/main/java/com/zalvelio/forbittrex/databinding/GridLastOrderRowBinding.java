/*
 * Binds the grid_last_order_row layout: the RelativeLayout root plus the amount and price text
 * views. inflate builds the tree and hands it to bind, which finds both text views by id and
 * returns a holder with final fields, or throws an exception naming the first id it could not
 * find.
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

public final class GridLastOrderRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView amount;

  /**
   * Refers to the same object as getRoot(); bind takes it from the root view rather than from an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final AppCompatTextView price;

  private GridLastOrderRowBinding(@NonNull RelativeLayout rootView,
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
  public static GridLastOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridLastOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the row root is returned; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.grid_last_order_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridLastOrderRowBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction and reaches the exception with id still holding
    // the failed lookup; amount is checked first, then price.
    missingId: {
      id = R.id.amount;
      AppCompatTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // Uses the root itself as the container, so no id check is needed for it; a root of any
      // other view class fails this cast with ClassCastException.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new GridLastOrderRowBinding((RelativeLayout) rootView, amount, containerView, price);
    }
    // Builds the message from the resource name, for example com.zalvelio.forbittrex:id/amount
    // when amount is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
