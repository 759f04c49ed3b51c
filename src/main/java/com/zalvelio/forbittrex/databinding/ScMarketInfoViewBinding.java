/*
 * Binds the views of the sc_market_info_view layout to typed fields, so callers reach each one
 * without looking it up by id. Either inflate overload creates the layout and passes its root to
 * bind, or a caller hands an already inflated root to bind directly. bind looks up thirty child
 * views in a fixed order, stops at the first one that is absent, and throws with that view's
 * resource name. Only when every lookup succeeds does it cast the root to ScrollView and call the
 * private constructor. The resulting object holds nothing but these final references, and getRoot
 * returns the scroll view that contains them all.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Implements ViewBinding, whose getRoot contract lets generic code take the top-level view of any
 * binding; the fields are public and final, so callers read them directly and cannot reassign
 * them.
 */
public final class ScMarketInfoViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it with the same view it searched,
   * cast to ScrollView, so a root of another class fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is set exactly once by the constructor, and because bind reaches the
   * constructor only after a non-null lookup for every id, none of them is null on a built
   * instance.
   */
  @NonNull
  public final TextView baseVolumeValue;

  @NonNull
  public final TextView contractSizeLabel;

  @NonNull
  public final TextView contractSizeValue;

  /**
   * The RelativeLayout fields are looked up the same way as the TextViews; the declared type must
   * match the view class in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout contractSizeView;

  @NonNull
  public final RelativeLayout contractSizeViewContainer;

  @NonNull
  public final TextView currencyNameLabel;

  @NonNull
  public final TextView currencyNameValue;

  @NonNull
  public final RelativeLayout currencyNameView;

  @NonNull
  public final RelativeLayout currencyNameViewContainer;

  @NonNull
  public final TextView fundingRateDate;

  @NonNull
  public final TextView fundingRateLabel;

  @NonNull
  public final TextView fundingRateSeparator;

  @NonNull
  public final TextView fundingRateValue;

  @NonNull
  public final RelativeLayout fundingRateValueContainer;

  @NonNull
  public final RelativeLayout fundingRateView;

  @NonNull
  public final TextView highLowLabel;

  @NonNull
  public final TextView highLowValueSeparator;

  @NonNull
  public final RelativeLayout highLowView;

  @NonNull
  public final RelativeLayout highLowViewContainer;

  @NonNull
  public final TextView highValue;

  @NonNull
  public final TextView lowValue;

  @NonNull
  public final TextView quoteCurrencyLabel;

  @NonNull
  public final TextView quoteCurrencyValue;

  @NonNull
  public final RelativeLayout quoteCurrencyView;

  @NonNull
  public final RelativeLayout quoteCurrencyViewContainer;

  @NonNull
  public final TextView quoteVolumeValue;

  @NonNull
  public final TextView volumeLabel;

  @NonNull
  public final TextView volumeValueSeparator;

  @NonNull
  public final RelativeLayout volumeView;

  @NonNull
  public final RelativeLayout volumeViewContainer;

  /**
   * Private so that bind is the only way to create an instance, which is what enforces the
   * all-present rule; bind must pass arguments in exactly this alphabetical order, since swapping
   * two TextViews would still compile.
   */
  private ScMarketInfoViewBinding(@NonNull ScrollView rootView, @NonNull TextView baseVolumeValue,
      @NonNull TextView contractSizeLabel, @NonNull TextView contractSizeValue,
      @NonNull RelativeLayout contractSizeView,
      @NonNull RelativeLayout contractSizeViewContainer, @NonNull TextView currencyNameLabel,
      @NonNull TextView currencyNameValue, @NonNull RelativeLayout currencyNameView,
      @NonNull RelativeLayout currencyNameViewContainer, @NonNull TextView fundingRateDate,
      @NonNull TextView fundingRateLabel, @NonNull TextView fundingRateSeparator,
      @NonNull TextView fundingRateValue, @NonNull RelativeLayout fundingRateValueContainer,
      @NonNull RelativeLayout fundingRateView, @NonNull TextView highLowLabel,
      @NonNull TextView highLowValueSeparator, @NonNull RelativeLayout highLowView,
      @NonNull RelativeLayout highLowViewContainer, @NonNull TextView highValue,
      @NonNull TextView lowValue, @NonNull TextView quoteCurrencyLabel,
      @NonNull TextView quoteCurrencyValue, @NonNull RelativeLayout quoteCurrencyView,
      @NonNull RelativeLayout quoteCurrencyViewContainer, @NonNull TextView quoteVolumeValue,
      @NonNull TextView volumeLabel, @NonNull TextView volumeValueSeparator,
      @NonNull RelativeLayout volumeView, @NonNull RelativeLayout volumeViewContainer) {
    // Plain assignments with no checks; the @NonNull annotations are only hints, so the non-null
    // guarantee comes from bind, not from here.
    this.rootView = rootView;
    this.baseVolumeValue = baseVolumeValue;
    this.contractSizeLabel = contractSizeLabel;
    this.contractSizeValue = contractSizeValue;
    this.contractSizeView = contractSizeView;
    this.contractSizeViewContainer = contractSizeViewContainer;
    this.currencyNameLabel = currencyNameLabel;
    this.currencyNameValue = currencyNameValue;
    this.currencyNameView = currencyNameView;
    this.currencyNameViewContainer = currencyNameViewContainer;
    this.fundingRateDate = fundingRateDate;
    this.fundingRateLabel = fundingRateLabel;
    this.fundingRateSeparator = fundingRateSeparator;
    this.fundingRateValue = fundingRateValue;
    this.fundingRateValueContainer = fundingRateValueContainer;
    this.fundingRateView = fundingRateView;
    this.highLowLabel = highLowLabel;
    this.highLowValueSeparator = highLowValueSeparator;
    this.highLowView = highLowView;
    this.highLowViewContainer = highLowViewContainer;
    this.highValue = highValue;
    this.lowValue = lowValue;
    this.quoteCurrencyLabel = quoteCurrencyLabel;
    this.quoteCurrencyValue = quoteCurrencyValue;
    this.quoteCurrencyView = quoteCurrencyView;
    this.quoteCurrencyViewContainer = quoteCurrencyViewContainer;
    this.quoteVolumeValue = quoteVolumeValue;
    this.volumeLabel = volumeLabel;
    this.volumeValueSeparator = volumeValueSeparator;
    this.volumeView = volumeView;
    this.volumeViewContainer = volumeViewContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the root then gets no layout params from a
   * parent, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ScMarketInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScMarketInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent anyway lets it build layout params
    // for the root from that parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.sc_market_info_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the add happens before bind, so a later missing-view failure leaves the root already
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so both overloads go through the
    // same checks.
    return bind(root);
  }

  @NonNull
  public static ScMarketInfoViewBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out of it and skips the return, so falling out of
    // the block means a view was missing and id names it.
    missingId: {
      id = R.id.baseVolumeValue;
      // findChildViewById searches below rootView and returns null rather than throwing when no
      // child has the id, which is what each null check relies on.
      TextView baseVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (baseVolumeValue == null) {
        break missingId;
      }

      id = R.id.contractSizeLabel;
      TextView contractSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (contractSizeLabel == null) {
        break missingId;
      }

      id = R.id.contractSizeValue;
      TextView contractSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (contractSizeValue == null) {
        break missingId;
      }

      id = R.id.contractSizeView;
      RelativeLayout contractSizeView = ViewBindings.findChildViewById(rootView, id);
      if (contractSizeView == null) {
        break missingId;
      }

      id = R.id.contractSizeViewContainer;
      RelativeLayout contractSizeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractSizeViewContainer == null) {
        break missingId;
      }

      id = R.id.currencyNameLabel;
      TextView currencyNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (currencyNameLabel == null) {
        break missingId;
      }

      id = R.id.currencyNameValue;
      TextView currencyNameValue = ViewBindings.findChildViewById(rootView, id);
      if (currencyNameValue == null) {
        break missingId;
      }

      id = R.id.currencyNameView;
      RelativeLayout currencyNameView = ViewBindings.findChildViewById(rootView, id);
      if (currencyNameView == null) {
        break missingId;
      }

      id = R.id.currencyNameViewContainer;
      RelativeLayout currencyNameViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (currencyNameViewContainer == null) {
        break missingId;
      }

      id = R.id.fundingRateDate;
      TextView fundingRateDate = ViewBindings.findChildViewById(rootView, id);
      if (fundingRateDate == null) {
        break missingId;
      }

      id = R.id.fundingRateLabel;
      TextView fundingRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (fundingRateLabel == null) {
        break missingId;
      }

      id = R.id.fundingRateSeparator;
      TextView fundingRateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fundingRateSeparator == null) {
        break missingId;
      }

      id = R.id.fundingRateValue;
      TextView fundingRateValue = ViewBindings.findChildViewById(rootView, id);
      if (fundingRateValue == null) {
        break missingId;
      }

      id = R.id.fundingRateValueContainer;
      RelativeLayout fundingRateValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (fundingRateValueContainer == null) {
        break missingId;
      }

      id = R.id.fundingRateView;
      RelativeLayout fundingRateView = ViewBindings.findChildViewById(rootView, id);
      if (fundingRateView == null) {
        break missingId;
      }

      id = R.id.highLowLabel;
      TextView highLowLabel = ViewBindings.findChildViewById(rootView, id);
      if (highLowLabel == null) {
        break missingId;
      }

      id = R.id.highLowValueSeparator;
      TextView highLowValueSeparator = ViewBindings.findChildViewById(rootView, id);
      if (highLowValueSeparator == null) {
        break missingId;
      }

      id = R.id.highLowView;
      RelativeLayout highLowView = ViewBindings.findChildViewById(rootView, id);
      if (highLowView == null) {
        break missingId;
      }

      id = R.id.highLowViewContainer;
      RelativeLayout highLowViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (highLowViewContainer == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, so when several views are missing only the
      // first in this order is reported; with highValue and lowValue both absent, the message
      // names highValue.
      id = R.id.highValue;
      TextView highValue = ViewBindings.findChildViewById(rootView, id);
      if (highValue == null) {
        break missingId;
      }

      id = R.id.lowValue;
      TextView lowValue = ViewBindings.findChildViewById(rootView, id);
      if (lowValue == null) {
        break missingId;
      }

      id = R.id.quoteCurrencyLabel;
      TextView quoteCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (quoteCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.quoteCurrencyValue;
      TextView quoteCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (quoteCurrencyValue == null) {
        break missingId;
      }

      id = R.id.quoteCurrencyView;
      RelativeLayout quoteCurrencyView = ViewBindings.findChildViewById(rootView, id);
      if (quoteCurrencyView == null) {
        break missingId;
      }

      id = R.id.quoteCurrencyViewContainer;
      RelativeLayout quoteCurrencyViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (quoteCurrencyViewContainer == null) {
        break missingId;
      }

      id = R.id.quoteVolumeValue;
      TextView quoteVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (quoteVolumeValue == null) {
        break missingId;
      }

      id = R.id.volumeLabel;
      TextView volumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeLabel == null) {
        break missingId;
      }

      id = R.id.volumeValueSeparator;
      TextView volumeValueSeparator = ViewBindings.findChildViewById(rootView, id);
      if (volumeValueSeparator == null) {
        break missingId;
      }

      id = R.id.volumeView;
      RelativeLayout volumeView = ViewBindings.findChildViewById(rootView, id);
      if (volumeView == null) {
        break missingId;
      }

      // Last lookup; passing it means every local is non-null and the return below can run.
      id = R.id.volumeViewContainer;
      RelativeLayout volumeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (volumeViewContainer == null) {
        break missingId;
      }

      // The cast is not covered by the null tests above; a root of any class other than ScrollView
      // makes it throw ClassCastException even after all lookups succeeded.
      return new ScMarketInfoViewBinding((ScrollView) rootView, baseVolumeValue, contractSizeLabel,
          contractSizeValue, contractSizeView, contractSizeViewContainer, currencyNameLabel,
          currencyNameValue, currencyNameView, currencyNameViewContainer, fundingRateDate,
          fundingRateLabel, fundingRateSeparator, fundingRateValue, fundingRateValueContainer,
          fundingRateView, highLowLabel, highLowValueSeparator, highLowView, highLowViewContainer,
          highValue, lowValue, quoteCurrencyLabel, quoteCurrencyValue, quoteCurrencyView,
          quoteCurrencyViewContainer, quoteVolumeValue, volumeLabel, volumeValueSeparator,
          volumeView, volumeViewContainer);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // string, for example package:id/contractSizeLabel when that lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a layout lacking a required view fails at bind
    // time rather than at some later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
