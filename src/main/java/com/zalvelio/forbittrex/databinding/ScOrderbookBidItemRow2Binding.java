/*
 * Wraps the second order-book bid row layout, a RelativeLayout with an amount TextView and a price
 * TextView, giving callers typed references to both. Both inflate overloads funnel into bind, and
 * bind also accepts an existing row view.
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

public final class ScOrderbookBidItemRow2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView price;

  private ScOrderbookBidItemRow2Binding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull TextView price) {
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
  public static ScOrderbookBidItemRow2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the returned root carries no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScOrderbookBidItemRow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only shapes the layout parameters, and
    // the manual addView below does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.sc_orderbook_bid_item_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScOrderbookBidItemRow2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out with id still set to the ID just searched, so the exception
    // after the block reports exactly that view; a found amount and a missing price yields the
    // price ID.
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

      // Succeeds only when the root itself is a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new ScOrderbookBidItemRow2Binding((RelativeLayout) rootView, amount, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
