/*
 * Binds a last_trade_rd_item_row layout to typed fields for its amount, price and time text plus
 * its container. inflate inflates the layout and passes its root to bind, which looks up the three
 * text views by id and fails on the first one absent. Unlike the other children, containerView is
 * not looked up: it is the root view itself, so containerView and getRoot() return the same
 * RelativeLayout.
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

public final class LastTradeRdItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * Same object as the root view, set from rootView in bind.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView time;

  private LastTradeRdItemRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull RelativeLayout containerView, @NonNull TextView price, @NonNull TextView time) {
    this.rootView = rootView;
    this.amount = amount;
    this.containerView = containerView;
    this.price = price;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastTradeRdItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the inflater is told not to attach so
   * that bind receives the row root and not the parent.
   */
  @NonNull
  public static LastTradeRdItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.last_trade_rd_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastTradeRdItemRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it cannot be missing and id is left
      // unchanged here; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout containerView = (RelativeLayout) rootView;

      // If price is missing, id now holds R.id.price and the exception below names it, while time
      // is never searched.
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new LastTradeRdItemRowBinding((RelativeLayout) rootView, amount, containerView, price,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
