/*
 * Binds one row of the search_market_item_row layout: a market icon, a settle-currency icon,
 * title, tag and trading-market text, and price and price-increment text. inflate builds the row
 * and always delegates to bind. bind requires all nine children and fails on the first one it
 * cannot find. Row-based callers typically inflate with a parent and attachToParent false, then
 * keep the binding to refill its fields for each item.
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

public final class SearchMarketItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the root, this container is a child found by its own id, so it is a different view from
   * the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout containerView;

  /**
   * Mapped from the resource id currency_settle_icon: the underscored id becomes this camel-case
   * field name.
   */
  @NonNull
  public final ImageView currencySettleIcon;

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
  public final TextView priceIncrement;

  @NonNull
  public final TextView tradingMarketTitle;

  private SearchMarketItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull ImageView currencySettleIcon,
      @NonNull RelativeLayout currencyView, @NonNull ImageView marketIcon,
      @NonNull TextView marketTag, @NonNull TextView marketTitle, @NonNull TextView price,
      @NonNull TextView priceIncrement, @NonNull TextView tradingMarketTitle) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.currencySettleIcon = currencySettleIcon;
    this.currencyView = currencyView;
    this.marketIcon = marketIcon;
    this.marketTag = marketTag;
    this.marketTitle = marketTitle;
    this.price = price;
    this.priceIncrement = priceIncrement;
    this.tradingMarketTitle = tradingMarketTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMarketItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMarketItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated row root, not the parent, is returned and bound. If
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.search_market_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMarketItemRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in the order containerView, currency_settle_icon, currencyView,
    // marketIcon, marketTag, marketTitle, price, priceIncrement, tradingMarketTitle. For example,
    // a layout lacking both price and marketTag reports marketTag, because it comes first. A view
    // with a matching id but the wrong class fails with a ClassCastException instead.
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

      id = R.id.priceIncrement;
      TextView priceIncrement = ViewBindings.findChildViewById(rootView, id);
      if (priceIncrement == null) {
        break missingId;
      }

      id = R.id.tradingMarketTitle;
      TextView tradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has succeeded. A root that is not a
      // RelativeLayout therefore throws a ClassCastException only when all nine ids are present.
      return new SearchMarketItemRowBinding((RelativeLayout) rootView, containerView,
          currencySettleIcon, currencyView, marketIcon, marketTag, marketTitle, price,
          priceIncrement, tradingMarketTitle);
    }
    // Turns the failing numeric id into its resource name, so the exception message identifies
    // which required view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
