/*
 * Holds typed references to the child views of the ctme_open_position_row layout, so callers can
 * reach them without repeated lookups. A caller either inflates the layout with one of the inflate
 * overloads, both of which end in bind, or passes an already-inflated root straight to bind. bind
 * looks up each child by resource id in a fixed order. It stops at the first one that is absent
 * and throws with that id's resource name; otherwise it passes every found view to the private
 * constructor. The resulting object only stores the views and keeps no other state.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Each field's declared type is what bind expects for that id. findChildViewById is generic, so if
 * the layout uses a different widget class for an id, the assignment in bind fails with a
 * ClassCastException rather than returning null.
 */
public final class CtmeOpenPositionRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final TextView currentPrice2;

  @NonNull
  public final TextView currentPriceLabel;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final CardView mainContainerView;

  @NonNull
  public final TextView marketErrorMessage;

  @NonNull
  public final LinearLayout marketErrorView;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final TextView maxPositionAmountCurrency;

  @NonNull
  public final TextView maxPositionAmountValue;

  @NonNull
  public final LinearLayout openDateContainer;

  @NonNull
  public final TextView openDateTitle;

  @NonNull
  public final TextView openDateValue;

  @NonNull
  public final TextView openPrice;

  @NonNull
  public final RelativeLayout optionsButton;

  @NonNull
  public final LinearLayout orderAverageContainer;

  @NonNull
  public final TextView orderAverageLabel;

  @NonNull
  public final LinearLayout ordersInfoContainer;

  @NonNull
  public final TextView positionAt;

  /**
   * The only field typed as plain View, so any widget class in the layout satisfies it. Every
   * other field requires its listed class.
   */
  @NonNull
  public final View positionSeparator;

  @NonNull
  public final TextView positionSide;

  @NonNull
  public final LinearLayout positionValueContainer;

  @NonNull
  public final RelativeLayout positionView;

  @NonNull
  public final LinearLayout positionVolumeContainer;

  /**
   * A TextView, while pricesSeparator2 below is a RelativeLayout. Check the field type rather than
   * the name before calling widget-specific methods on either.
   */
  @NonNull
  public final TextView pricesSeparator;

  @NonNull
  public final RelativeLayout pricesSeparator2;

  @NonNull
  public final LinearLayout profitContainer;

  @NonNull
  public final TextView profitCurrency;

  @NonNull
  public final TextView profitValue;

  @NonNull
  public final TextView roeValue;

  @NonNull
  public final RelativeLayout selectMarketView;

  @NonNull
  public final TextView sideLabel;

  @NonNull
  public final LinearLayout topRightContainer;

  @NonNull
  public final TextView tradedVolumeCurrency;

  @NonNull
  public final TextView tradedVolumeLabel;

  @NonNull
  public final TextView tradedVolumeValue;

  @NonNull
  public final TextView tradingMarketTitle;

  @NonNull
  public final TextView tradingMode;

  private CtmeOpenPositionRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull LinearLayout containerView,
      @NonNull ImageView currencyIcon, @NonNull TextView currentPrice,
      @NonNull TextView currentPrice2, @NonNull TextView currentPriceLabel,
      @NonNull RelativeLayout headerView, @NonNull CardView mainContainerView,
      @NonNull TextView marketErrorMessage, @NonNull LinearLayout marketErrorView,
      @NonNull TextView marketTitle, @NonNull TextView maxPositionAmountCurrency,
      @NonNull TextView maxPositionAmountValue, @NonNull LinearLayout openDateContainer,
      @NonNull TextView openDateTitle, @NonNull TextView openDateValue, @NonNull TextView openPrice,
      @NonNull RelativeLayout optionsButton, @NonNull LinearLayout orderAverageContainer,
      @NonNull TextView orderAverageLabel, @NonNull LinearLayout ordersInfoContainer,
      @NonNull TextView positionAt, @NonNull View positionSeparator, @NonNull TextView positionSide,
      @NonNull LinearLayout positionValueContainer, @NonNull RelativeLayout positionView,
      @NonNull LinearLayout positionVolumeContainer, @NonNull TextView pricesSeparator,
      @NonNull RelativeLayout pricesSeparator2, @NonNull LinearLayout profitContainer,
      @NonNull TextView profitCurrency, @NonNull TextView profitValue, @NonNull TextView roeValue,
      @NonNull RelativeLayout selectMarketView, @NonNull TextView sideLabel,
      @NonNull LinearLayout topRightContainer, @NonNull TextView tradedVolumeCurrency,
      @NonNull TextView tradedVolumeLabel, @NonNull TextView tradedVolumeValue,
      @NonNull TextView tradingMarketTitle, @NonNull TextView tradingMode) {
    // All fields are final and assigned once here, so a binding stays tied to one inflated row.
    // Showing a different row requires calling bind again on that row's root.
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.containerView = containerView;
    this.currencyIcon = currencyIcon;
    this.currentPrice = currentPrice;
    this.currentPrice2 = currentPrice2;
    this.currentPriceLabel = currentPriceLabel;
    this.headerView = headerView;
    this.mainContainerView = mainContainerView;
    this.marketErrorMessage = marketErrorMessage;
    this.marketErrorView = marketErrorView;
    this.marketTitle = marketTitle;
    this.maxPositionAmountCurrency = maxPositionAmountCurrency;
    this.maxPositionAmountValue = maxPositionAmountValue;
    this.openDateContainer = openDateContainer;
    this.openDateTitle = openDateTitle;
    this.openDateValue = openDateValue;
    this.openPrice = openPrice;
    this.optionsButton = optionsButton;
    this.orderAverageContainer = orderAverageContainer;
    this.orderAverageLabel = orderAverageLabel;
    this.ordersInfoContainer = ordersInfoContainer;
    this.positionAt = positionAt;
    this.positionSeparator = positionSeparator;
    this.positionSide = positionSide;
    this.positionValueContainer = positionValueContainer;
    this.positionView = positionView;
    this.positionVolumeContainer = positionVolumeContainer;
    this.pricesSeparator = pricesSeparator;
    this.pricesSeparator2 = pricesSeparator2;
    this.profitContainer = profitContainer;
    this.profitCurrency = profitCurrency;
    this.profitValue = profitValue;
    this.roeValue = roeValue;
    this.selectMarketView = selectMarketView;
    this.sideLabel = sideLabel;
    this.topRightContainer = topRightContainer;
    this.tradedVolumeCurrency = tradedVolumeCurrency;
    this.tradedVolumeLabel = tradedVolumeLabel;
    this.tradedVolumeValue = tradedVolumeValue;
    this.tradingMarketTitle = tradingMarketTitle;
    this.tradingMode = tradingMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top-level RelativeLayout of the row. Adding it to a container is the caller's
    // job unless the three-argument inflate was called with attachToParent true.
    return rootView;
  }

  @NonNull
  public static CtmeOpenPositionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from. Layout
    // attributes on the root element are therefore not applied until the view is added to a
    // container that supplies its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtmeOpenPositionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params for the new
    // root. With true, LayoutInflater would return the parent instead of the row's root, and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.ctme_open_position_row, parent, false);
    // Attaching is done by hand after inflation so that root still refers to the row itself.
    // attachToParent true requires a non-null parent; with null, addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen on the freshly inflated root, whether or not it was attached.
    return bind(root);
  }

  /**
   * Accepts any View. If rootView is not a RelativeLayout, the cast in the return statement throws
   * a ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static CtmeOpenPositionRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block: each failed null check breaks out to the throw below it and skips the
    // return. Because id is declared outside the block, it still holds the failing id after the
    // break.
    missingId: {
      // id is reassigned before each lookup so that, on failure, it names exactly the view that
      // was missing. The lookups run in field order, so only the first absent id is reported even
      // when several are missing.
      id = R.id.bottomView;
      // findChildViewById searches the views below rootView and returns null when no descendant
      // carries the id. A null here means the layout lacks that view.
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.currencyIcon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.currentPrice;
      TextView currentPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.currentPrice2;
      // Example: if every view up to currentPriceLabel's predecessor exists but currentPrice2 does
      // not, id is left at R.id.currentPrice2. The error message then ends with that id's resource
      // name, in the package:id/currentPrice2 form.
      TextView currentPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (currentPrice2 == null) {
        break missingId;
      }

      id = R.id.currentPriceLabel;
      TextView currentPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceLabel == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.mainContainerView;
      // Requires a CardView. A plain layout with this id in the XML would fail here with a
      // ClassCastException instead of a clean missing-id error.
      CardView mainContainerView = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerView == null) {
        break missingId;
      }

      id = R.id.marketErrorMessage;
      TextView marketErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (marketErrorMessage == null) {
        break missingId;
      }

      id = R.id.marketErrorView;
      LinearLayout marketErrorView = ViewBindings.findChildViewById(rootView, id);
      if (marketErrorView == null) {
        break missingId;
      }

      id = R.id.marketTitle;
      TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTitle == null) {
        break missingId;
      }

      id = R.id.maxPositionAmountCurrency;
      TextView maxPositionAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (maxPositionAmountCurrency == null) {
        break missingId;
      }

      id = R.id.maxPositionAmountValue;
      TextView maxPositionAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (maxPositionAmountValue == null) {
        break missingId;
      }

      id = R.id.openDateContainer;
      LinearLayout openDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (openDateContainer == null) {
        break missingId;
      }

      id = R.id.openDateTitle;
      TextView openDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (openDateTitle == null) {
        break missingId;
      }

      id = R.id.openDateValue;
      TextView openDateValue = ViewBindings.findChildViewById(rootView, id);
      if (openDateValue == null) {
        break missingId;
      }

      id = R.id.openPrice;
      TextView openPrice = ViewBindings.findChildViewById(rootView, id);
      if (openPrice == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      RelativeLayout optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.orderAverageContainer;
      LinearLayout orderAverageContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderAverageContainer == null) {
        break missingId;
      }

      id = R.id.orderAverageLabel;
      TextView orderAverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderAverageLabel == null) {
        break missingId;
      }

      id = R.id.ordersInfoContainer;
      LinearLayout ordersInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersInfoContainer == null) {
        break missingId;
      }

      id = R.id.positionAt;
      TextView positionAt = ViewBindings.findChildViewById(rootView, id);
      if (positionAt == null) {
        break missingId;
      }

      id = R.id.positionSeparator;
      // Typed as View, so this lookup cannot fail on type, only on absence.
      View positionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (positionSeparator == null) {
        break missingId;
      }

      id = R.id.positionSide;
      TextView positionSide = ViewBindings.findChildViewById(rootView, id);
      if (positionSide == null) {
        break missingId;
      }

      id = R.id.positionValueContainer;
      LinearLayout positionValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionValueContainer == null) {
        break missingId;
      }

      id = R.id.positionView;
      RelativeLayout positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.positionVolumeContainer;
      LinearLayout positionVolumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionVolumeContainer == null) {
        break missingId;
      }

      id = R.id.pricesSeparator;
      TextView pricesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (pricesSeparator == null) {
        break missingId;
      }

      id = R.id.pricesSeparator2;
      // Requires a RelativeLayout even though its sibling pricesSeparator is a TextView. Changing
      // either widget in the XML means changing the matching declaration here and the field type
      // together.
      RelativeLayout pricesSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (pricesSeparator2 == null) {
        break missingId;
      }

      id = R.id.profitContainer;
      LinearLayout profitContainer = ViewBindings.findChildViewById(rootView, id);
      if (profitContainer == null) {
        break missingId;
      }

      id = R.id.profitCurrency;
      TextView profitCurrency = ViewBindings.findChildViewById(rootView, id);
      if (profitCurrency == null) {
        break missingId;
      }

      id = R.id.profitValue;
      TextView profitValue = ViewBindings.findChildViewById(rootView, id);
      if (profitValue == null) {
        break missingId;
      }

      id = R.id.roeValue;
      TextView roeValue = ViewBindings.findChildViewById(rootView, id);
      if (roeValue == null) {
        break missingId;
      }

      id = R.id.selectMarketView;
      RelativeLayout selectMarketView = ViewBindings.findChildViewById(rootView, id);
      if (selectMarketView == null) {
        break missingId;
      }

      id = R.id.sideLabel;
      TextView sideLabel = ViewBindings.findChildViewById(rootView, id);
      if (sideLabel == null) {
        break missingId;
      }

      id = R.id.topRightContainer;
      LinearLayout topRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (topRightContainer == null) {
        break missingId;
      }

      id = R.id.tradedVolumeCurrency;
      TextView tradedVolumeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tradedVolumeCurrency == null) {
        break missingId;
      }

      id = R.id.tradedVolumeLabel;
      TextView tradedVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradedVolumeLabel == null) {
        break missingId;
      }

      id = R.id.tradedVolumeValue;
      TextView tradedVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (tradedVolumeValue == null) {
        break missingId;
      }

      id = R.id.tradingMarketTitle;
      TextView tradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketTitle == null) {
        break missingId;
      }

      id = R.id.tradingMode;
      // The last of 41 lookups. Reaching the return below means every required child was found.
      TextView tradingMode = ViewBindings.findChildViewById(rootView, id);
      if (tradingMode == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Most neighbours share a
      // type, such as consecutive TextViews, so swapping two would still compile but wire fields
      // to the wrong views.
      return new CtmeOpenPositionRowBinding((RelativeLayout) rootView, bottomView, containerView,
          currencyIcon, currentPrice, currentPrice2, currentPriceLabel, headerView,
          mainContainerView, marketErrorMessage, marketErrorView, marketTitle,
          maxPositionAmountCurrency, maxPositionAmountValue, openDateContainer, openDateTitle,
          openDateValue, openPrice, optionsButton, orderAverageContainer, orderAverageLabel,
          ordersInfoContainer, positionAt, positionSeparator, positionSide, positionValueContainer,
          positionView, positionVolumeContainer, pricesSeparator, pricesSeparator2, profitContainer,
          profitCurrency, profitValue, roeValue, selectMarketView, sideLabel, topRightContainer,
          tradedVolumeCurrency, tradedVolumeLabel, tradedVolumeValue, tradingMarketTitle,
          tradingMode);
    }
    // Reached only through a break. getResourceName turns the failing integer id back into its
    // readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException carrying the resource name, so a caller
    // that catches it can tell which id the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
