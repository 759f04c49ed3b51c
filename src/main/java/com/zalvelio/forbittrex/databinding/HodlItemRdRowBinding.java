/*
 * Holds typed references to the nineteen child views of one hodl_item_rd_row layout, plus its
 * RelativeLayout root. The children cover amount, buy and last prices with their labels, currency
 * icons and symbol, date, increment values and an options control. inflate creates the tree and
 * forwards it to bind. bind looks each child up in a fixed order and stops at the first absent
 * one, throwing a NullPointerException that names it. Otherwise it passes all of them to the
 * private constructor. Every field is final, so a binding stays tied to the tree it was built
 * from.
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

public final class HodlItemRdRowBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot(), which returns it as a RelativeLayout
   * rather than a plain View.
   */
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

  @NonNull
  public final TextView lastPrice;

  @NonNull
  public final TextView lastPriceLabel;

  /**
   * Typed as TextView, so the layout element with id optionsIcon has to be a TextView or subclass
   * for bind to succeed.
   */
  @NonNull
  public final TextView optionsIcon;

  @NonNull
  public final RelativeLayout optionsView;

  @NonNull
  public final RelativeLayout pricesView;

  @NonNull
  public final LinearLayout profitView;

  private HodlItemRdRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull TextView amountLabel, @NonNull TextView buyPrice, @NonNull TextView buyPriceLabel,
      @NonNull RelativeLayout containerView, @NonNull TextView currency,
      @NonNull ImageView currencyIcon, @NonNull ImageView currencySettleIcon,
      @NonNull TextView currencySymbol, @NonNull LinearLayout currencyView, @NonNull TextView date,
      @NonNull TextView increment, @NonNull TextView incrementFiat, @NonNull TextView lastPrice,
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
  public static HodlItemRdRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HodlItemRdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches the view itself. The explicit
    // addView below handles attachment and requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.hodl_item_rd_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HodlItemRdRowBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception names the view that is missing.
    int id;
    // The labeled block lets each failed check jump straight to the error path with one break,
    // instead of nesting nineteen ifs.
    missingId: {
      id = R.id.amount;
      // The assignment casts the generic result, so a view with this id of another class throws
      // ClassCastException before the null check runs.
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

      // containerView here is a child with its own id, not the root, so it is a separate view from
      // getRoot().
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

      // Several ids use underscores (currency_icon, currency_settle_icon, currency_view,
      // prices_view, profit_view) while their fields are camelCase. Search the layout by the id
      // spelling, not the field name.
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

      // Reached only when all nineteen lookups returned non-null. The root cast here throws
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new HodlItemRdRowBinding((RelativeLayout) rootView, amount, amountLabel, buyPrice,
          buyPriceLabel, containerView, currency, currencyIcon, currencySettleIcon, currencySymbol,
          currencyView, date, increment, incrementFiat, lastPrice, lastPriceLabel, optionsIcon,
          optionsView, pricesView, profitView);
    }
    // Example: if date is absent but the ten earlier views exist, id equals R.id.date at the
    // break. getResourceName then yields the package:id/date form, and the message names date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
