/*
 * Turns one row layout into an object whose public fields hold its twelve child views, so callers
 * get typed references without repeated lookups. A caller either uses an inflate method, which
 * inflates the layout and hands the new root to bind, or passes an already inflated root straight
 * to bind. bind searches for each child by id in a fixed order. It builds the instance only when
 * every child is present, and otherwise throws an exception naming the first id it could not find.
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

public final class TransferBalanceItemV2RowBinding implements ViewBinding {
  /**
   * The inflated row itself; it is only exposed through getRoot, while the public fields below
   * point at views inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceMarket;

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
   * Bound from the currency_view id, which is a different id from the currencyView one above, so
   * the two fields hold separate LinearLayouts.
   */
  @NonNull
  public final LinearLayout currencyView1;

  @NonNull
  public final TextView marketButton;

  @NonNull
  public final TextView selectButton;

  @NonNull
  public final RelativeLayout selectMarketView;

  @NonNull
  public final TextView tradingMarketButton;

  /**
   * Private, so an instance can only come from bind, after every argument has been checked for
   * null.
   */
  private TransferBalanceItemV2RowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balance, @NonNull TextView balanceMarket,
      @NonNull RelativeLayout containerView, @NonNull TextView currency,
      @NonNull ImageView currencyIcon, @NonNull TextView currencySymbol,
      @NonNull LinearLayout currencyView, @NonNull LinearLayout currencyView1,
      @NonNull TextView marketButton, @NonNull TextView selectButton,
      @NonNull RelativeLayout selectMarketView, @NonNull TextView tradingMarketButton) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceMarket = balanceMarket;
    this.containerView = containerView;
    this.currency = currency;
    this.currencyIcon = currencyIcon;
    this.currencySymbol = currencySymbol;
    this.currencyView = currencyView;
    this.currencyView1 = currencyView1;
    this.marketButton = marketButton;
    this.selectButton = selectButton;
    this.selectMarketView = selectMarketView;
    this.tradingMarketButton = tradingMarketButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferBalanceItemV2RowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved against any container, and
    // the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferBalanceItemV2RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attachToRoot is
    // always false; attaching is done by addView below instead, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.transfer_balance_item_v2_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferBalanceItemV2RowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break leaves this labeled block, skipping the return and landing on the throw, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balanceMarket;
      TextView balanceMarket = ViewBindings.findChildViewById(rootView, id);
      if (balanceMarket == null) {
        break missingId;
      }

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

      id = R.id.marketButton;
      TextView marketButton = ViewBindings.findChildViewById(rootView, id);
      if (marketButton == null) {
        break missingId;
      }

      id = R.id.selectButton;
      TextView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.selectMarketView;
      RelativeLayout selectMarketView = ViewBindings.findChildViewById(rootView, id);
      if (selectMarketView == null) {
        break missingId;
      }

      id = R.id.tradingMarketButton;
      TextView tradingMarketButton = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new TransferBalanceItemV2RowBinding((RelativeLayout) rootView, balance, balanceMarket,
          containerView, currency, currencyIcon, currencySymbol, currencyView, currencyView1,
          marketButton, selectButton, selectMarketView, tradingMarketButton);
    }
    // getResourceName turns the numeric id back into its resource name, so a missing balance view
    // gives a message ending in id/balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
