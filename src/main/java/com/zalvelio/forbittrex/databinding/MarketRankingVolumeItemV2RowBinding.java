/*
 * Gives typed access to the views of the market_ranking_volume_item_v2_row layout: container,
 * market icon and settle icon, texts for market title, trading market title, tag, price, BTC
 * price, price currency, price increment and volume, plus two layouts. The inflate overloads
 * produce the view tree and delegate to bind. bind finds each child in a fixed order, and the
 * constructor stores them once as final fields. A missing child ends binding with a
 * NullPointerException naming its resource, so a returned binding never holds a null view.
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

public final class MarketRankingVolumeItemV2RowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final ImageView currencySettleIcon;

  /**
   * Unlike the other row bindings, where currencyView is a LinearLayout, this one is a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout currencyView;

  @NonNull
  public final ImageView marketIcon;

  @NonNull
  public final TextView marketTag;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceBTC;

  @NonNull
  public final TextView priceCurrency;

  @NonNull
  public final TextView priceIncrement;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final TextView tradingMarketTitle;

  @NonNull
  public final TextView volume;

  private MarketRankingVolumeItemV2RowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull ImageView currencySettleIcon,
      @NonNull RelativeLayout currencyView, @NonNull ImageView marketIcon,
      @NonNull TextView marketTag, @NonNull TextView marketTitle, @NonNull TextView price,
      @NonNull TextView priceBTC, @NonNull TextView priceCurrency,
      @NonNull TextView priceIncrement, @NonNull LinearLayout rightView,
      @NonNull TextView tradingMarketTitle, @NonNull TextView volume) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.currencySettleIcon = currencySettleIcon;
    this.currencyView = currencyView;
    this.marketIcon = marketIcon;
    this.marketTag = marketTag;
    this.marketTitle = marketTitle;
    this.price = price;
    this.priceBTC = priceBTC;
    this.priceCurrency = priceCurrency;
    this.priceIncrement = priceIncrement;
    this.rightView = rightView;
    this.tradingMarketTitle = tradingMarketTitle;
    this.volume = volume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRankingVolumeItemV2RowBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated without a parent and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRankingVolumeItemV2RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done below. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.market_ranking_volume_item_v2_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketRankingVolumeItemV2RowBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block the error path
    // knows which view was absent.
    missingId: {
      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.currency_settle_icon;
      ImageView currencySettleIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencySettleIcon == null) {
        break missingId;
      }

      id = R.id.currencyView;
      // findChildViewById is generic, and the result is cast to the declared type when it is
      // assigned. If the layout changes this view's class away from RelativeLayout, binding throws
      // ClassCastException here instead of reporting a missing view.
      RelativeLayout currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.marketIcon;
      ImageView marketIcon = ViewBindings.findChildViewById(rootView, id);
      if (marketIcon == null) {
        break missingId;
      }

      id = R.id.marketTag;
      TextView marketTag = ViewBindings.findChildViewById(rootView, id);
      if (marketTag == null) {
        break missingId;
      }

      id = R.id.marketTitle;
      TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTitle == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceBTC;
      TextView priceBTC = ViewBindings.findChildViewById(rootView, id);
      if (priceBTC == null) {
        break missingId;
      }

      id = R.id.priceCurrency;
      TextView priceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrency == null) {
        break missingId;
      }

      id = R.id.priceIncrement;
      TextView priceIncrement = ViewBindings.findChildViewById(rootView, id);
      if (priceIncrement == null) {
        break missingId;
      }

      id = R.id.rightView;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.tradingMarketTitle;
      TextView tradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketTitle == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Most are TextViews, so a swap
      // would compile yet bind fields to the wrong views. The root cast requires a RelativeLayout.
      return new MarketRankingVolumeItemV2RowBinding((RelativeLayout) rootView, containerView,
          currencySettleIcon, currencyView, marketIcon, marketTag, marketTitle, price, priceBTC,
          priceCurrency, priceIncrement, rightView, tradingMarketTitle, volume);
    }
    // The resource name of the failed lookup becomes part of the message, in "package:type/entry"
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
