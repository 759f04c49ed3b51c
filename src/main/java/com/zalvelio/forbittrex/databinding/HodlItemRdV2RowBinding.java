/*
 * Binds the hodl_item_rd_v2_row layout the same way HodlItemRdRowBinding binds its row, with one
 * extra required child, incrementFiatSymbol, for twenty lookups in all. inflate creates the tree
 * and forwards it to bind. bind walks the ids in a fixed order and throws a NullPointerException
 * naming the first absent one; otherwise it hands every view to the private constructor. Because
 * the extra view is required, a layout without an incrementFiatSymbol TextView fails here even if
 * it has every other view this binding needs.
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

public final class HodlItemRdV2RowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView buyPrice;

  @NonNull
  public final TextView buyPriceLabel;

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

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView increment;

  @NonNull
  public final TextView incrementFiat;

  /**
   * Required text view with no counterpart in HodlItemRdRowBinding; bind fails if the layout lacks
   * it.
   */
  @NonNull
  public final TextView incrementFiatSymbol;

  @NonNull
  public final TextView lastPrice;

  @NonNull
  public final TextView lastPriceLabel;

  @NonNull
  public final TextView optionsIcon;

  @NonNull
  public final RelativeLayout optionsView;

  @NonNull
  public final RelativeLayout pricesView;

  @NonNull
  public final LinearLayout profitView;

  private HodlItemRdV2RowBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull TextView amountLabel, @NonNull TextView buyPrice, @NonNull TextView buyPriceLabel,
      @NonNull RelativeLayout containerView, @NonNull TextView currency,
      @NonNull ImageView currencyIcon, @NonNull ImageView currencySettleIcon,
      @NonNull TextView currencySymbol, @NonNull LinearLayout currencyView, @NonNull TextView date,
      @NonNull TextView increment, @NonNull TextView incrementFiat,
      @NonNull TextView incrementFiatSymbol, @NonNull TextView lastPrice,
      @NonNull TextView lastPriceLabel, @NonNull TextView optionsIcon,
      @NonNull RelativeLayout optionsView, @NonNull RelativeLayout pricesView,
      @NonNull LinearLayout profitView) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.buyPrice = buyPrice;
    this.buyPriceLabel = buyPriceLabel;
    this.containerView = containerView;
    this.currency = currency;
    this.currencyIcon = currencyIcon;
    this.currencySettleIcon = currencySettleIcon;
    this.currencySymbol = currencySymbol;
    this.currencyView = currencyView;
    this.date = date;
    this.increment = increment;
    this.incrementFiat = incrementFiat;
    this.incrementFiatSymbol = incrementFiatSymbol;
    this.lastPrice = lastPrice;
    this.lastPriceLabel = lastPriceLabel;
    this.optionsIcon = optionsIcon;
    this.optionsView = optionsView;
    this.pricesView = pricesView;
    this.profitView = profitView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HodlItemRdV2RowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HodlItemRdV2RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then attaches with addView. A null
    // parent with attachToParent true therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.hodl_item_rd_v2_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HodlItemRdV2RowBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception names the view that is missing.
    int id;
    // Each break leaves this block with id still set to the lookup that failed. The code after the
    // block is reached only that way, because the block ends in a return.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.buyPrice;
      TextView buyPrice = ViewBindings.findChildViewById(rootView, id);
      if (buyPrice == null) {
        break missingId;
      }

      id = R.id.buyPriceLabel;
      TextView buyPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceLabel == null) {
        break missingId;
      }

      // containerView is found as a child by id, so it is distinct from the RelativeLayout
      // returned by getRoot().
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

      // The id spelling here uses underscores while the field is camelCase. The same holds for
      // currency_settle_icon, currency_view, prices_view and profit_view.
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

      id = R.id.currency_view;
      LinearLayout currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.increment;
      TextView increment = ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      id = R.id.incrementFiat;
      TextView incrementFiat = ViewBindings.findChildViewById(rootView, id);
      if (incrementFiat == null) {
        break missingId;
      }

      // This lookup sits between incrementFiat and lastPrice, so when several views are absent the
      // one reported follows this order. For example, with both incrementFiatSymbol and lastPrice
      // missing, the message names incrementFiatSymbol.
      id = R.id.incrementFiatSymbol;
      TextView incrementFiatSymbol = ViewBindings.findChildViewById(rootView, id);
      if (incrementFiatSymbol == null) {
        break missingId;
      }

      id = R.id.lastPrice;
      TextView lastPrice = ViewBindings.findChildViewById(rootView, id);
      if (lastPrice == null) {
        break missingId;
      }

      id = R.id.lastPriceLabel;
      TextView lastPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceLabel == null) {
        break missingId;
      }

      // optionsIcon is bound as a TextView, so the layout element with this id must be a TextView
      // or subclass, or the assignment throws ClassCastException.
      id = R.id.optionsIcon;
      TextView optionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
        break missingId;
      }

      id = R.id.optionsView;
      RelativeLayout optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }

      id = R.id.prices_view;
      RelativeLayout pricesView = ViewBindings.findChildViewById(rootView, id);
      if (pricesView == null) {
        break missingId;
      }

      id = R.id.profit_view;
      LinearLayout profitView = ViewBindings.findChildViewById(rootView, id);
      if (profitView == null) {
        break missingId;
      }

      // Runs only after all twenty lookups succeed. The cast to RelativeLayout throws
      // ClassCastException if the layout root has another type, and the same root object is stored
      // as rootView.
      return new HodlItemRdV2RowBinding((RelativeLayout) rootView, amount, amountLabel, buyPrice,
          buyPriceLabel, containerView, currency, currencyIcon, currencySettleIcon, currencySymbol,
          currencyView, date, increment, incrementFiat, incrementFiatSymbol, lastPrice,
          lastPriceLabel, optionsIcon, optionsView, pricesView, profitView);
    }
    // Example: with lastPriceLabel missing, id is R.id.lastPriceLabel, so the message ends in the
    // package:id/lastPriceLabel form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
