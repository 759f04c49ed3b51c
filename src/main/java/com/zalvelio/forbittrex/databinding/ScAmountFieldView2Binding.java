/*
 * Binds the views of the R.layout.sc_amount_field_view2 layout to typed public fields, including a
 * nested ScSeekbarView2Binding for the seekBarContainer subtree. Both inflate overloads build the
 * tree and hand it to bind. bind looks up each required child by id in a fixed order and throws
 * with the resource name of the first one missing. Otherwise it builds the nested binding and
 * passes every view to the private constructor. The root must be a RelativeLayout; it is stored
 * both as rootView and as viewContainer.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * One instance belongs to one inflated tree; all fields are final and assigned only in the private
 * constructor.
 */
public final class ScAmountFieldView2Binding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as viewContainer, because bind casts the root once and
   * passes it for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addSeekBarValue;

  @NonNull
  public final TextView amountCoin;

  @NonNull
  public final LinearLayout amountCoinView;

  @NonNull
  public final RelativeLayout amountContainer;

  @NonNull
  public final TextView amountQuoteFiat;

  @NonNull
  public final TextView amountQuoteFiatPrefix;

  @NonNull
  public final TextView amountQuoteFiatSuffix;

  @NonNull
  public final TextView amountQuoteFiatSymbol;

  @NonNull
  public final TextView amountQuotePercentage;

  @NonNull
  public final TextView amountQuotePercentageSeparator;

  @NonNull
  public final TextView amountQuotePercentageSymbol;

  @NonNull
  public final TextView amountQuoteValue;

  @NonNull
  public final TextView amountQuoteValueCurrency;

  @NonNull
  public final EditText amountTextField;

  @NonNull
  public final TextView baseCoin;

  @NonNull
  public final RelativeLayout coinContainer;

  /**
   * Typed as plain View, so any view class carrying this id is accepted without a
   * ClassCastException.
   */
  @NonNull
  public final View coinSeparator;

  @NonNull
  public final TextView fieldTypeLabel;

  @NonNull
  public final ImageView percentageValueSelectorArrow;

  @NonNull
  public final TextView quoteCoin;

  @NonNull
  public final TextView removeSeekBarValue;

  /**
   * A binding rather than a view: bind finds the container by id and wraps it with
   * ScSeekbarView2Binding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final ScSeekbarView2Binding seekBarContainer;

  @NonNull
  public final RelativeLayout seekBarView;

  @NonNull
  public final ImageView showParamsButton;

  /**
   * Not found by id; bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout viewContainer;

  /**
   * Private, so the only way in is bind, which guarantees each argument was found before calling.
   */
  private ScAmountFieldView2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView addSeekBarValue, @NonNull TextView amountCoin,
      @NonNull LinearLayout amountCoinView, @NonNull RelativeLayout amountContainer,
      @NonNull TextView amountQuoteFiat, @NonNull TextView amountQuoteFiatPrefix,
      @NonNull TextView amountQuoteFiatSuffix, @NonNull TextView amountQuoteFiatSymbol,
      @NonNull TextView amountQuotePercentage,
      @NonNull TextView amountQuotePercentageSeparator,
      @NonNull TextView amountQuotePercentageSymbol, @NonNull TextView amountQuoteValue,
      @NonNull TextView amountQuoteValueCurrency, @NonNull EditText amountTextField,
      @NonNull TextView baseCoin, @NonNull RelativeLayout coinContainer,
      @NonNull View coinSeparator, @NonNull TextView fieldTypeLabel,
      @NonNull ImageView percentageValueSelectorArrow, @NonNull TextView quoteCoin,
      @NonNull TextView removeSeekBarValue, @NonNull ScSeekbarView2Binding seekBarContainer,
      @NonNull RelativeLayout seekBarView, @NonNull ImageView showParamsButton,
      @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.addSeekBarValue = addSeekBarValue;
    this.amountCoin = amountCoin;
    this.amountCoinView = amountCoinView;
    this.amountContainer = amountContainer;
    this.amountQuoteFiat = amountQuoteFiat;
    this.amountQuoteFiatPrefix = amountQuoteFiatPrefix;
    this.amountQuoteFiatSuffix = amountQuoteFiatSuffix;
    this.amountQuoteFiatSymbol = amountQuoteFiatSymbol;
    this.amountQuotePercentage = amountQuotePercentage;
    this.amountQuotePercentageSeparator = amountQuotePercentageSeparator;
    this.amountQuotePercentageSymbol = amountQuotePercentageSymbol;
    this.amountQuoteValue = amountQuoteValue;
    this.amountQuoteValueCurrency = amountQuoteValueCurrency;
    this.amountTextField = amountTextField;
    this.baseCoin = baseCoin;
    this.coinContainer = coinContainer;
    this.coinSeparator = coinSeparator;
    this.fieldTypeLabel = fieldTypeLabel;
    this.percentageValueSelectorArrow = percentageValueSelectorArrow;
    this.quoteCoin = quoteCoin;
    this.removeSeekBarValue = removeSeekBarValue;
    this.seekBarContainer = seekBarContainer;
    this.seekBarView = seekBarView;
    this.showParamsButton = showParamsButton;
    this.viewContainer = viewContainer;
  }

  /**
   * Gives ViewBinding callers the top of the tree, for example to attach to a screen or return
   * from a fragment.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the returned root has no container layout params until the
   * caller adds it to one.
   */
  @NonNull
  public static ScAmountFieldView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while telling the inflater not to attach still lets it derive layout params
   * for the root from that parent's type.
   */
  @NonNull
  public static ScAmountFieldView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_amount_field_view2, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and a null parent,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout containing all these ids below it, not only
   * one made by inflate.
   */
  @NonNull
  public static ScAmountFieldView2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // Success returns from inside the labeled block; a break jumps past it to the throw with id
    // holding the failed lookup. For example, if both amountCoin and baseCoin are absent,
    // amountCoin's name is reported because it is checked first.
    missingId: {
      id = R.id.addSeekBarValue;
      // The generic lookup result is cast on assignment, so a view with this id but another class
      // throws ClassCastException here instead of the missing-view error.
      TextView addSeekBarValue = ViewBindings.findChildViewById(rootView, id);
      if (addSeekBarValue == null) {
        break missingId;
      }

      id = R.id.amountCoin;
      TextView amountCoin = ViewBindings.findChildViewById(rootView, id);
      if (amountCoin == null) {
        break missingId;
      }

      id = R.id.amountCoinView;
      LinearLayout amountCoinView = ViewBindings.findChildViewById(rootView, id);
      if (amountCoinView == null) {
        break missingId;
      }

      id = R.id.amountContainer;
      RelativeLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.amountQuoteFiat;
      TextView amountQuoteFiat = ViewBindings.findChildViewById(rootView, id);
      if (amountQuoteFiat == null) {
        break missingId;
      }

      id = R.id.amountQuoteFiatPrefix;
      TextView amountQuoteFiatPrefix = ViewBindings.findChildViewById(rootView, id);
      if (amountQuoteFiatPrefix == null) {
        break missingId;
      }

      id = R.id.amountQuoteFiatSuffix;
      TextView amountQuoteFiatSuffix = ViewBindings.findChildViewById(rootView, id);
      if (amountQuoteFiatSuffix == null) {
        break missingId;
      }

      id = R.id.amountQuoteFiatSymbol;
      TextView amountQuoteFiatSymbol = ViewBindings.findChildViewById(rootView, id);
      if (amountQuoteFiatSymbol == null) {
        break missingId;
      }

      id = R.id.amountQuotePercentage;
      TextView amountQuotePercentage = ViewBindings.findChildViewById(rootView, id);
      if (amountQuotePercentage == null) {
        break missingId;
      }

      id = R.id.amountQuotePercentageSeparator;
      TextView amountQuotePercentageSeparator = ViewBindings.findChildViewById(rootView, id);
      if (amountQuotePercentageSeparator == null) {
        break missingId;
      }

      id = R.id.amountQuotePercentageSymbol;
      TextView amountQuotePercentageSymbol = ViewBindings.findChildViewById(rootView, id);
      if (amountQuotePercentageSymbol == null) {
        break missingId;
      }

      id = R.id.amountQuoteValue;
      TextView amountQuoteValue = ViewBindings.findChildViewById(rootView, id);
      if (amountQuoteValue == null) {
        break missingId;
      }

      id = R.id.amountQuoteValueCurrency;
      TextView amountQuoteValueCurrency = ViewBindings.findChildViewById(rootView, id);
      if (amountQuoteValueCurrency == null) {
        break missingId;
      }

      id = R.id.amountTextField;
      EditText amountTextField = ViewBindings.findChildViewById(rootView, id);
      if (amountTextField == null) {
        break missingId;
      }

      id = R.id.baseCoin;
      TextView baseCoin = ViewBindings.findChildViewById(rootView, id);
      if (baseCoin == null) {
        break missingId;
      }

      id = R.id.coinContainer;
      RelativeLayout coinContainer = ViewBindings.findChildViewById(rootView, id);
      if (coinContainer == null) {
        break missingId;
      }

      id = R.id.coinSeparator;
      View coinSeparator = ViewBindings.findChildViewById(rootView, id);
      if (coinSeparator == null) {
        break missingId;
      }

      id = R.id.fieldTypeLabel;
      TextView fieldTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldTypeLabel == null) {
        break missingId;
      }

      id = R.id.percentageValueSelectorArrow;
      ImageView percentageValueSelectorArrow = ViewBindings.findChildViewById(rootView, id);
      if (percentageValueSelectorArrow == null) {
        break missingId;
      }

      id = R.id.quoteCoin;
      TextView quoteCoin = ViewBindings.findChildViewById(rootView, id);
      if (quoteCoin == null) {
        break missingId;
      }

      id = R.id.removeSeekBarValue;
      TextView removeSeekBarValue = ViewBindings.findChildViewById(rootView, id);
      if (removeSeekBarValue == null) {
        break missingId;
      }

      id = R.id.seekBarContainer;
      // Looked up as a plain View because only the nested binding's bind needs its concrete type.
      View seekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer == null) {
        break missingId;
      }
      // Runs before seekBarView and showParamsButton are checked, so anything the nested bind
      // throws surfaces before those two lookups. Only the container's own presence is checked in
      // this method.
      ScSeekbarView2Binding binding_seekBarContainer = ScSeekbarView2Binding.bind(seekBarContainer);

      id = R.id.seekBarView;
      RelativeLayout seekBarView = ViewBindings.findChildViewById(rootView, id);
      if (seekBarView == null) {
        break missingId;
      }

      id = R.id.showParamsButton;
      ImageView showParamsButton = ViewBindings.findChildViewById(rootView, id);
      if (showParamsButton == null) {
        break missingId;
      }

      // Taken from the root rather than searched for; this cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      // The nested binding, not the raw container view, is passed on, which is why the
      // seekBarContainer field has a binding type.
      return new ScAmountFieldView2Binding((RelativeLayout) rootView, addSeekBarValue, amountCoin,
          amountCoinView, amountContainer, amountQuoteFiat, amountQuoteFiatPrefix,
          amountQuoteFiatSuffix, amountQuoteFiatSymbol, amountQuotePercentage,
          amountQuotePercentageSeparator, amountQuotePercentageSymbol, amountQuoteValue,
          amountQuoteValueCurrency, amountTextField, baseCoin, coinContainer, coinSeparator,
          fieldTypeLabel, percentageValueSelectorArrow, quoteCoin, removeSeekBarValue,
          binding_seekBarContainer, seekBarView, showParamsButton, viewContainer);
    }
    // getResourceName maps the numeric id back to its package:type/name string, so the message
    // names the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
