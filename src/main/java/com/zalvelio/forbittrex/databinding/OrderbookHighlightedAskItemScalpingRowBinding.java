/*
 * Binds the orderbook_highlighted_ask_item_scalping_row layout, exposing its amount and price text
 * views under a RelativeLayout root, obtained through inflate or by calling bind on an existing
 * view.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class OrderbookHighlightedAskItemScalpingRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView price;

  private OrderbookHighlightedAskItemScalpingRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amount, @NonNull TextView price) {
    this.rootView = rootView;
    this.amount = amount;
    this.price = price;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderbookHighlightedAskItemScalpingRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderbookHighlightedAskItemScalpingRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root comes back instead of parent; parent only supplies
    // layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.orderbook_highlighted_ask_item_scalping_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderbookHighlightedAskItemScalpingRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // amount is checked before price, so if both are absent the error names amount.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's outermost element is not a
      // RelativeLayout.
      return new OrderbookHighlightedAskItemScalpingRowBinding((RelativeLayout) rootView, amount,
          price);
    }
    // id still holds the lookup that came back null, which getResourceName turns into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
