/*
 * Holds typed references to the fifteen required children of the price_alert_item_row layout, plus
 * its RelativeLayout root, so row code can read fields instead of searching the tree for each
 * view. Both inflate overloads inflate the layout and pass its root to bind. bind looks up each id
 * in a fixed order and builds the binding only when every one is found. The fields are final and
 * set once in the private constructor, so a binding always points at the same views; to cover
 * another inflated row, call bind again on that row's root.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class PriceAlertItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView currencyName;

  @NonNull
  public final ImageView currencySettleIcon;

  /**
   * Bound from the id currency_view, not currencyView, so a missing-view error for this field
   * names currency_view.
   */
  @NonNull
  public final RelativeLayout currencyView;

  /**
   * Typed as AppCompatTextView, like price, status and tradingMode. The layout must use that class
   * or a subclass for these ids, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final TextView marketTag;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView optionsIcon;

  @NonNull
  public final RelativeLayout optionsView;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final AppCompatTextView tradingMode;

  private PriceAlertItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImage, @NonNull RelativeLayout containerView,
      @NonNull ImageView currencyIcon, @NonNull TextView currencyName,
      @NonNull ImageView currencySettleIcon, @NonNull RelativeLayout currencyView,
      @NonNull AppCompatTextView date, @NonNull TextView marketTag, @NonNull TextView note,
      @NonNull TextView optionsIcon, @NonNull RelativeLayout optionsView,
      @NonNull AppCompatTextView price, @NonNull AppCompatTextView status,
      @NonNull TextView symbol, @NonNull AppCompatTextView tradingMode) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.containerView = containerView;
    this.currencyIcon = currencyIcon;
    this.currencyName = currencyName;
    this.currencySettleIcon = currencySettleIcon;
    this.currencyView = currencyView;
    this.date = date;
    this.marketTag = marketTag;
    this.note = note;
    this.optionsIcon = optionsIcon;
    this.optionsView = optionsView;
    this.price = price;
    this.status = status;
    this.symbol = symbol;
    this.tradingMode = tradingMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceAlertItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the row
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceAlertItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below keeps the returned view the row's own root;
    // inflating with true would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.price_alert_item_row, parent, false);
    // A null parent with attachToParent true fails at addView, so callers that attach must supply
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceAlertItemRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The checks run in field order and stop at the first null. For example, if both date and
      // note are absent, id still holds R.id.date when the block is left, and the error names
      // date.
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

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

      id = R.id.currency_view;
      RelativeLayout currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.marketTag;
      TextView marketTag = ViewBindings.findChildViewById(rootView, id);
      if (marketTag == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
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

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.tradingMode;
      AppCompatTextView tradingMode = ViewBindings.findChildViewById(rootView, id);
      if (tradingMode == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return non-null. The cast needs the inflated root
      // to be a RelativeLayout, matching getRoot's return type.
      return new PriceAlertItemRowBinding((RelativeLayout) rootView, arrowImage, containerView,
          currencyIcon, currencyName, currencySettleIcon, currencyView, date, marketTag, note,
          optionsIcon, optionsView, price, status, symbol, tradingMode);
    }
    // id holds the last id tried, which is the one that was not found. getResourceName gives its
    // full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
