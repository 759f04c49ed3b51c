/*
 * Binds the views of the market_hodl_item_row layout to typed, non-null fields, created only
 * through bind, either directly or after an inflate overload builds the layout. bind checks each
 * child id in turn and throws a NullPointerException naming the first one not found, so a built
 * binding never holds a null view. The root must be a RelativeLayout.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Fields are final and set once, so a binding keeps the views found at bind time.
 */
public final class MarketHodlItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView currencyName;

  /**
   * Looked up by R.id.currency_settle_icon, an underscore id, whereas currencyIcon's id is
   * camel-case.
   */
  @NonNull
  public final ImageView currencySettleIcon;

  @NonNull
  public final RelativeLayout currencyView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView selectButton;

  @NonNull
  public final TextView symbol;

  private MarketHodlItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull ImageView currencyIcon,
      @NonNull TextView currencyName, @NonNull ImageView currencySettleIcon,
      @NonNull RelativeLayout currencyView, @NonNull TextView price,
      @NonNull TextView selectButton, @NonNull TextView symbol) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.currencyIcon = currencyIcon;
    this.currencyName = currencyName;
    this.currencySettleIcon = currencySettleIcon;
    this.currencyView = currencyView;
    this.price = price;
    this.selectButton = selectButton;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketHodlItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes do not become LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketHodlItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies the LayoutParams, but attachment waits for the check below. Passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.market_hodl_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketHodlItemRowBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it still names the view that was missing.
    missingId: {
      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.currencyIcon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.currencyName;
      TextView currencyName = ViewBindings.findChildViewById(rootView, id);
      if (currencyName == null) {
        break missingId;
      }

      id = R.id.currency_settle_icon;
      ImageView currencySettleIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencySettleIcon == null) {
        break missingId;
      }

      id = R.id.currencyView;
      RelativeLayout currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.selectButton;
      TextView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. Several arguments share a type, so they must
      // keep the constructor's order, and a root that is not a RelativeLayout fails this cast.
      return new MarketHodlItemRowBinding((RelativeLayout) rootView, containerView, currencyIcon,
          currencyName, currencySettleIcon, currencyView, price, selectButton, symbol);
    }
    // For example, a missing R.id.price yields a message ending in ":id/price". Only that first
    // failure is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
