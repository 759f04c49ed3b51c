/*
 * Gives typed access to the views of the market_virtual_balance_item_row layout: container,
 * currency and symbol texts, currency icon, two currency layouts and the select button text.
 * Inflation through either overload ends in bind. bind looks up each child in order and builds the
 * binding only once all are found. If one is absent, it throws a NullPointerException naming that
 * resource.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class MarketVirtualBalanceItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView currency;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final LinearLayout currencyView;

  /**
   * Holds the view with id currency_view, which is separate from the currencyView field's id. The
   * layout needs both ids.
   */
  @NonNull
  public final LinearLayout currencyView1;

  /**
   * Typed as a TextView, so the layout's select button view must be a TextView or a subclass for
   * binding to succeed.
   */
  @NonNull
  public final TextView selectButton;

  private MarketVirtualBalanceItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull TextView currency,
      @NonNull ImageView currencyIcon, @NonNull TextView currencySymbol,
      @NonNull LinearLayout currencyView, @NonNull LinearLayout currencyView1,
      @NonNull TextView selectButton) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.currency = currency;
    this.currencyIcon = currencyIcon;
    this.currencySymbol = currencySymbol;
    this.currencyView = currencyView;
    this.currencyView1 = currencyView1;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketVirtualBalanceItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the row unattached, with no parent involved in inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketVirtualBalanceItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, parent must be non-null for the
    // addView step.
    View root = inflater.inflate(R.layout.market_virtual_balance_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketVirtualBalanceItemRowBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The first missing view in the order below breaks out of this block. The last value stored in
    // id is what gets reported.
    missingId: {
      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.currency_icon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.currencySymbol;
      TextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.currencyView;
      LinearLayout currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.currency_view;
      LinearLayout currencyView1 = ViewBindings.findChildViewById(rootView, id);
      if (currencyView1 == null) {
        break missingId;
      }

      id = R.id.selectButton;
      TextView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for the cast to succeed. Arguments follow the
      // constructor's parameter order.
      return new MarketVirtualBalanceItemRowBinding((RelativeLayout) rootView, containerView,
          currency, currencyIcon, currencySymbol, currencyView, currencyView1, selectButton);
    }
    // The failed id is converted to its resource name for the exception message, for example one
    // ending in "id/selectButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
