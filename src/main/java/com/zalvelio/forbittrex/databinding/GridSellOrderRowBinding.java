/*
 * Wraps one inflated grid_sell_order_row layout and holds typed references to its amount and price
 * text views. Callers then reach those views without repeated id lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind checks that both children exist and throws a
 * NullPointerException naming the first absent one. containerView is not searched for: bind takes
 * the root itself, so containerView and getRoot() return the same RelativeLayout.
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

public final class GridSellOrderRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final AppCompatTextView price;

  private GridSellOrderRowBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView amount,
      @NonNull RelativeLayout containerView, @NonNull AppCompatTextView price) {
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
  public static GridSellOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridSellOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from it
    // without attaching. Attaching is done by hand just below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.grid_sell_order_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridSellOrderRowBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception names the view that is missing.
    int id;
    missingId: {
      id = R.id.amount;
      AppCompatTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after the amount check. A root of another type
      // therefore throws ClassCastException instead of the missing-view error.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new GridSellOrderRowBinding((RelativeLayout) rootView, amount, containerView, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
