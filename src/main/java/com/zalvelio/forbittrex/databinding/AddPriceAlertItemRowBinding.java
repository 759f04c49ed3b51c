/*
 * Wraps an inflated add_price_alert_item_row layout so callers reach its nine child views (two
 * nested RelativeLayouts, two ImageViews and five TextViews) through final fields instead of
 * repeated lookups. Both inflate overloads funnel into bind, which also accepts a root inflated
 * elsewhere. bind checks the children in field order and throws on the first absent id, so a
 * returned object never holds a null child. The root RelativeLayout is kept separately and
 * returned by getRoot.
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

public final class AddPriceAlertItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested container found by id, separate from rootView.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView currencyName;

  @NonNull
  public final ImageView currencySettleIcon;

  @NonNull
  public final RelativeLayout currencyView;

  @NonNull
  public final TextView marketTag;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView selectButton;

  @NonNull
  public final TextView symbol;

  private AddPriceAlertItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull ImageView currencyIcon,
      @NonNull TextView currencyName, @NonNull ImageView currencySettleIcon,
      @NonNull RelativeLayout currencyView, @NonNull TextView marketTag, @NonNull TextView price,
      @NonNull TextView selectButton, @NonNull TextView symbol) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.currencyIcon = currencyIcon;
    this.currencyName = currencyName;
    this.currencySettleIcon = currencySettleIcon;
    this.currencyView = currencyView;
    this.marketTag = marketTag;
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
  public static AddPriceAlertItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the row is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPriceAlertItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so the call returns the inflated row rather than the
    // parent. Passing parent still lets the inflater give the row layout params suited to that
    // container.
    View root = inflater.inflate(R.layout.add_price_alert_item_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPriceAlertItemRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: containerView, currencyIcon, currencyName, currencySettleIcon,
    // currencyView, marketTag, price, selectButton, symbol. If marketTag is missing, the five
    // lookups before it succeed, id is left as R.id.marketTag, and the break skips price,
    // selectButton and symbol.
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

      id = R.id.currencySettleIcon;
      ImageView currencySettleIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencySettleIcon == null) {
        break missingId;
      }

      id = R.id.currencyView;
      RelativeLayout currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.marketTag;
      TextView marketTag = ViewBindings.findChildViewById(rootView, id);
      if (marketTag == null) {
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

      // Reached only when all nine lookups returned non-null; the cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new AddPriceAlertItemRowBinding((RelativeLayout) rootView, containerView, currencyIcon,
          currencyName, currencySettleIcon, currencyView, marketTag, price, selectButton, symbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException naming the resource, e.g. "Missing required view with
    // ID: " followed by package:id/marketTag for the case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
