/*
 * Binds the orderbook_order_item_row layout, which places an ask price and units beside a bid
 * price and units inside a LinearLayout root. inflate inflates the layout without attaching and
 * passes the root to bind, which looks up the four text views in order and throws on the first
 * missing one. Unlike the other children, containerView is not looked up by ID but is the root
 * view itself.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class OrderbookOrderItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView askPrice;

  @NonNull
  public final AppCompatTextView askUnits;

  @NonNull
  public final TextView bidPrice;

  @NonNull
  public final AppCompatTextView bidUnits;

  @NonNull
  public final LinearLayout containerView;

  private OrderbookOrderItemRowBinding(@NonNull LinearLayout rootView, @NonNull TextView askPrice,
      @NonNull AppCompatTextView askUnits, @NonNull TextView bidPrice,
      @NonNull AppCompatTextView bidUnits, @NonNull LinearLayout containerView) {
    this.rootView = rootView;
    this.askPrice = askPrice;
    this.askUnits = askUnits;
    this.bidPrice = bidPrice;
    this.bidUnits = bidUnits;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderbookOrderItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderbookOrderItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row root rather than parent, so bind always gets the row; parent
    // then only shapes the layout params.
    View root = inflater.inflate(R.layout.orderbook_order_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderbookOrderItemRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The order askPrice, askUnits, bidPrice, bidUnits decides which ID is reported when several
    // are absent; if askUnits and bidPrice are both missing, the message names askUnits.
    missingId: {
      id = R.id.askPrice;
      TextView askPrice = ViewBindings.findChildViewById(rootView, id);
      if (askPrice == null) {
        break missingId;
      }

      id = R.id.askUnits;
      // A view at this ID that is not an AppCompatTextView fails here with ClassCastException
      // rather than the missing-view error.
      AppCompatTextView askUnits = ViewBindings.findChildViewById(rootView, id);
      if (askUnits == null) {
        break missingId;
      }

      id = R.id.bidPrice;
      TextView bidPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidPrice == null) {
        break missingId;
      }

      id = R.id.bidUnits;
      AppCompatTextView bidUnits = ViewBindings.findChildViewById(rootView, id);
      if (bidUnits == null) {
        break missingId;
      }

      // containerView is the root cast to LinearLayout, not a child lookup, so it needs no null
      // check, and getRoot() and containerView return the same object.
      LinearLayout containerView = (LinearLayout) rootView;

      return new OrderbookOrderItemRowBinding((LinearLayout) rootView, askPrice, askUnits, bidPrice,
          bidUnits, containerView);
    }
    // id holds the ID whose lookup returned null, turned here into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
