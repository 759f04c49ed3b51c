/*
 * Gives typed access to the fourteen views of the market_ranking_volume_item_row layout:
 * container, texts for currency, symbol, tag, price, BTC price, price increment, ranking order and
 * volume, two icons and three linear layouts. A row can be inflated through either inflate
 * overload, or an existing view tree can be passed straight to bind. Both paths end in bind, which
 * resolves each child in a fixed order and passes them to the private constructor. Any absent
 * child stops binding with a NullPointerException that names its resource. Because a binding is
 * only built after every lookup succeeds, none of its fields is ever null.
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

public final class MarketRankingVolumeItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView currency;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final ImageView currencySettleIcon;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final LinearLayout currencyView;

  /**
   * Bound to R.id.currency_view, a different resource from R.id.currencyView used for
   * currencyView. The layout must contain both.
   */
  @NonNull
  public final LinearLayout currencyView1;

  @NonNull
  public final TextView marketTag;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceBTC;

  @NonNull
  public final TextView priceIncrement;

  @NonNull
  public final TextView rankingOrder;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final TextView volume;

  private MarketRankingVolumeItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull TextView currency,
      @NonNull ImageView currencyIcon, @NonNull ImageView currencySettleIcon,
      @NonNull TextView currencySymbol, @NonNull LinearLayout currencyView,
      @NonNull LinearLayout currencyView1, @NonNull TextView marketTag, @NonNull TextView price,
      @NonNull TextView priceBTC, @NonNull TextView priceIncrement,
      @NonNull TextView rankingOrder, @NonNull LinearLayout rightView,
      @NonNull TextView volume) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.currency = currency;
    this.currencyIcon = currencyIcon;
    this.currencySettleIcon = currencySettleIcon;
    this.currencySymbol = currencySymbol;
    this.currencyView = currencyView;
    this.currencyView1 = currencyView1;
    this.marketTag = marketTag;
    this.price = price;
    this.priceBTC = priceBTC;
    this.priceIncrement = priceIncrement;
    this.rankingOrder = rankingOrder;
    this.rightView = rightView;
    this.volume = volume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRankingVolumeItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached row. The caller is responsible for placing it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRankingVolumeItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done explicitly below. An attachToParent of
    // true therefore requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.market_ranking_volume_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketRankingVolumeItemRowBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block skips the return and goes to the error path below. The order
    // of lookups only decides which absent view gets reported when several are missing.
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

      id = R.id.currency_settle_icon;
      ImageView currencySettleIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencySettleIcon == null) {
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

      // The snake_case id is looked up separately from the camelCase currencyView above. The two
      // must stay distinct resources, or both fields would hold the same view.
      id = R.id.currency_view;
      LinearLayout currencyView1 = ViewBindings.findChildViewById(rootView, id);
      if (currencyView1 == null) {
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

      id = R.id.priceBTC;
      TextView priceBTC = ViewBindings.findChildViewById(rootView, id);
      if (priceBTC == null) {
        break missingId;
      }

      id = R.id.priceIncrement;
      TextView priceIncrement = ViewBindings.findChildViewById(rootView, id);
      if (priceIncrement == null) {
        break missingId;
      }

      // Like currency_icon and currency_settle_icon, this id is snake_case while its field is
      // camelCase. Renaming the id in the layout means changing it here too.
      id = R.id.ranking_order;
      TextView rankingOrder = ViewBindings.findChildViewById(rootView, id);
      if (rankingOrder == null) {
        break missingId;
      }

      id = R.id.rightView;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Nine of them are TextViews,
      // so swapping two would still compile and would point fields at the wrong text. The root
      // must also be a RelativeLayout, or the cast throws.
      return new MarketRankingVolumeItemRowBinding((RelativeLayout) rootView, containerView,
          currency, currencyIcon, currencySettleIcon, currencySymbol, currencyView, currencyView1,
          marketTag, price, priceBTC, priceIncrement, rankingOrder, rightView, volume);
    }
    // id still holds the value of the failed lookup. It is turned into its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
