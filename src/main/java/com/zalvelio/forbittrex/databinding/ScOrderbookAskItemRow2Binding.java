/*
 * Binds the two TextView children of R.layout.sc_orderbook_ask_item_row2, using the same
 * inflate-then-bind flow and missing-view error as the order-row binding; bind builds an instance
 * only if both amount and price exist.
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

public final class ScOrderbookAskItemRow2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView price;

  private ScOrderbookAskItemRow2Binding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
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
  public static ScOrderbookAskItemRow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScOrderbookAskItemRow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row root that bind casts to
    // RelativeLayout, not the parent; attachToParent set to true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.sc_orderbook_ask_item_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScOrderbookAskItemRow2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still set.
    int id;
    // amount is searched first, so if both ids are missing the message names amount, and price is
    // never looked up.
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

      return new ScOrderbookAskItemRow2Binding((RelativeLayout) rootView, amount, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
