/*
 * Binds the views of the sc_amount_field_view layout to typed fields, so callers reach each child
 * without their own lookups. Both inflate overloads create the layout and pass its root to bind.
 * bind can also be called on a root that is already inflated. bind finds each required child by
 * id, wraps the seek-bar child in its own ScSeekbarViewBinding, and builds one immutable instance.
 * A binding exists only if every looked-up child was found, so callers can use every field without
 * null checks.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * A view binding class for the view {@code sc_amount_field_view.xml}.
 */
public final class ScAmountFieldViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind stores the same object in
   * viewContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addSeekBarValue;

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
  public final TextView amountQuoteValue;

  @NonNull
  public final EditText amountTextField;

  @NonNull
  public final TextView baseCoin;

  @NonNull
  public final RelativeLayout coinContainer;

  @NonNull
  public final View coinSeparator;

  @NonNull
  public final TextView fieldTypeLabel;

  @NonNull
  public final TextView quoteCoin;

  @NonNull
  public final TextView removeSeekBarValue;

  /**
   * Holds a nested binding, not a raw view: bind finds the seekBarContainer view and hands it to
   * ScSeekbarViewBinding.bind.
   */
  @NonNull
  public final ScSeekbarViewBinding seekBarContainer;

  @NonNull
  public final RelativeLayout seekBarView;

  @NonNull
  public final ImageView showParamsButton;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and getRoot refer to
   * one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout viewContainer;

  private ScAmountFieldViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addSeekBarValue, @NonNull RelativeLayout amountContainer,
      @NonNull TextView amountQuoteFiat, @NonNull TextView amountQuoteFiatPrefix,
      @NonNull TextView amountQuoteFiatSuffix, @NonNull TextView amountQuoteFiatSymbol,
      @NonNull TextView amountQuotePercentage, @NonNull TextView amountQuotePercentageSeparator,
      @NonNull TextView amountQuoteValue, @NonNull EditText amountTextField,
      @NonNull TextView baseCoin, @NonNull RelativeLayout coinContainer,
      @NonNull View coinSeparator, @NonNull TextView fieldTypeLabel, @NonNull TextView quoteCoin,
      @NonNull TextView removeSeekBarValue, @NonNull ScSeekbarViewBinding seekBarContainer,
      @NonNull RelativeLayout seekBarView, @NonNull ImageView showParamsButton,
      @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.addSeekBarValue = addSeekBarValue;
    this.amountContainer = amountContainer;
    this.amountQuoteFiat = amountQuoteFiat;
    this.amountQuoteFiatPrefix = amountQuoteFiatPrefix;
    this.amountQuoteFiatSuffix = amountQuoteFiatSuffix;
    this.amountQuoteFiatSymbol = amountQuoteFiatSymbol;
    this.amountQuotePercentage = amountQuotePercentage;
    this.amountQuotePercentageSeparator = amountQuotePercentageSeparator;
    this.amountQuoteValue = amountQuoteValue;
    this.amountTextField = amountTextField;
    this.baseCoin = baseCoin;
    this.coinContainer = coinContainer;
    this.coinSeparator = coinSeparator;
    this.fieldTypeLabel = fieldTypeLabel;
    this.quoteCoin = quoteCoin;
    this.removeSeekBarValue = removeSeekBarValue;
    this.seekBarContainer = seekBarContainer;
    this.seekBarView = seekBarView;
    this.showParamsButton = showParamsButton;
    this.viewContainer = viewContainer;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, the type bind already enforced by
   * casting the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root layout_* attributes get no parent to resolve
   * against; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ScAmountFieldViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ScAmountFieldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so LayoutInflater returns the layout's own root rather than
    // the parent; a non-null parent still supplies layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.sc_amount_field_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children of rootView one by one in a fixed order and returns a binding only when
   * all of them are present.
   */
  @NonNull
  public static ScAmountFieldViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Each lookup assigns id before searching. For example, if quoteCoin is absent, the search
    // stops before removeSeekBarValue, the views already found are dropped, and the message names
    // quoteCoin.
    missingId: {
      id = R.id.addSeekBarValue;
      // findChildViewById takes its return type from the variable, so a view with this id but of
      // another class fails here with ClassCastException, not with the missing-view message.
      TextView addSeekBarValue = ViewBindings.findChildViewById(rootView, id);
      if (addSeekBarValue == null) {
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

      id = R.id.amountQuoteValue;
      TextView amountQuoteValue = ViewBindings.findChildViewById(rootView, id);
      if (amountQuoteValue == null) {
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
      // Kept as a plain View because only ScSeekbarViewBinding.bind needs it; no typed access to
      // the container itself is stored.
      View seekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here, so it leaves this bind
      // unchanged and no outer binding is built.
      ScSeekbarViewBinding binding_seekBarContainer = ScSeekbarViewBinding.bind(seekBarContainer);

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

      // findChildViewById searches only beneath the root, so the root's own role is taken by cast;
      // a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      return new ScAmountFieldViewBinding((RelativeLayout) rootView, addSeekBarValue,
          amountContainer, amountQuoteFiat, amountQuoteFiatPrefix, amountQuoteFiatSuffix,
          amountQuoteFiatSymbol, amountQuotePercentage, amountQuotePercentageSeparator,
          amountQuoteValue, amountTextField, baseCoin, coinContainer, coinSeparator, fieldTypeLabel,
          quoteCoin, removeSeekBarValue, binding_seekBarContainer, seekBarView, showParamsButton,
          viewContainer);
    }
    // Turns the numeric id left in id into its full resource name, of the form
    // package:id/quoteCoin, so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
