/*
 * Binds the child views of the sc_closed_session_row layout to typed, final fields so callers
 * reach each child without repeated id lookups. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or pass an already inflated root to bind
 * directly. bind looks up every required child by id in a fixed sequence and builds the binding
 * only when all of them are found; the first missing id stops the lookup and throws a
 * NullPointerException that names that resource. The root view is cast to RelativeLayout and
 * getRoot hands back that same object.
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

/**
 * Instances are created only through bind, because the constructor is private. Every view
 * reference is final, so a binding stays tied to the single view tree it was built from.
 */
public final class ScClosedSessionRowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and is set once from a lookup in bind that was checked for
   * null. Callers can therefore use any of them without null checks for as long as they hold the
   * binding.
   */
  @NonNull
  public final TextView avgBuyPrice;

  @NonNull
  public final TextView avgSellPrice;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final TextView bsPricesSeparator;

  @NonNull
  public final TextView bsSeparator;

  @NonNull
  public final TextView buyLabel;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView filledLabel;

  @NonNull
  public final TextView filledValue;

  @NonNull
  public final TextView finishedDateValue;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final TextView marketPercentage;

  @NonNull
  public final RelativeLayout marketPercentageContainer;

  @NonNull
  public final TextView marketPercentageSymbol;

  @NonNull
  public final TextView marketPrice;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final TextView maxPositionAmountCurrency;

  @NonNull
  public final TextView maxPositionAmountValue;

  @NonNull
  public final ImageView optionsButton;

  @NonNull
  public final LinearLayout orderAverageContainer;

  @NonNull
  public final TextView orderAverageLabel;

  @NonNull
  public final LinearLayout ordersInfoContainer;

  @NonNull
  public final TextView positionAt;

  /**
   * Declared as plain View rather than a widget subclass, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View positionSeparator;

  @NonNull
  public final LinearLayout positionValueContainer;

  @NonNull
  public final RelativeLayout positionView;

  @NonNull
  public final LinearLayout positionVolumeContainer;

  @NonNull
  public final RelativeLayout selectMarketView;

  @NonNull
  public final TextView sellLabel;

  @NonNull
  public final TextView sessionIdLabel;

  @NonNull
  public final TextView sessionIdValue;

  @NonNull
  public final LinearLayout sessionInfoContainer;

  @NonNull
  public final LinearLayout sessionProfitContainer;

  @NonNull
  public final TextView sessionProfitCurrency;

  @NonNull
  public final TextView sessionProfitFiatCurrency;

  @NonNull
  public final TextView sessionProfitFiatValue;

  @NonNull
  public final LinearLayout sessionProfitFiatValueContainer;

  @NonNull
  public final TextView sessionProfitLabel;

  @NonNull
  public final TextView sessionProfitValue;

  @NonNull
  public final LinearLayout sessionProfitView;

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

  @NonNull
  public final LinearLayout updateDateContainer;

  @NonNull
  public final TextView updateDateTitle;

  private ScClosedSessionRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView avgBuyPrice,
      @NonNull TextView avgSellPrice, @NonNull RelativeLayout bottomView,
      @NonNull TextView bsPricesSeparator, @NonNull TextView bsSeparator,
      @NonNull TextView buyLabel, @NonNull LinearLayout containerView,
      @NonNull ImageView currencyIcon, @NonNull TextView filledLabel, @NonNull TextView filledValue,
      @NonNull TextView finishedDateValue, @NonNull RelativeLayout headerView,
      @NonNull TextView marketPercentage, @NonNull RelativeLayout marketPercentageContainer,
      @NonNull TextView marketPercentageSymbol, @NonNull TextView marketPrice,
      @NonNull TextView marketTitle, @NonNull TextView maxPositionAmountCurrency,
      @NonNull TextView maxPositionAmountValue, @NonNull ImageView optionsButton,
      @NonNull LinearLayout orderAverageContainer, @NonNull TextView orderAverageLabel,
      @NonNull LinearLayout ordersInfoContainer, @NonNull TextView positionAt,
      @NonNull View positionSeparator, @NonNull LinearLayout positionValueContainer,
      @NonNull RelativeLayout positionView, @NonNull LinearLayout positionVolumeContainer,
      @NonNull RelativeLayout selectMarketView, @NonNull TextView sellLabel,
      @NonNull TextView sessionIdLabel, @NonNull TextView sessionIdValue,
      @NonNull LinearLayout sessionInfoContainer, @NonNull LinearLayout sessionProfitContainer,
      @NonNull TextView sessionProfitCurrency, @NonNull TextView sessionProfitFiatCurrency,
      @NonNull TextView sessionProfitFiatValue,
      @NonNull LinearLayout sessionProfitFiatValueContainer, @NonNull TextView sessionProfitLabel,
      @NonNull TextView sessionProfitValue, @NonNull LinearLayout sessionProfitView,
      @NonNull LinearLayout topRightContainer, @NonNull TextView tradedVolumeCurrency,
      @NonNull TextView tradedVolumeLabel, @NonNull TextView tradedVolumeValue,
      @NonNull TextView tradingMarketTitle, @NonNull TextView tradingMode,
      @NonNull LinearLayout updateDateContainer, @NonNull TextView updateDateTitle) {
    // Plain assignments in parameter order. Adding a view to the layout means adding a field, a
    // parameter, an assignment here, a lookup block in bind, and the matching argument in the
    // constructor call at the end of bind. All of these must agree in position because the
    // parameters are matched by order, not by name.
    this.rootView = rootView;
    this.avgBuyPrice = avgBuyPrice;
    this.avgSellPrice = avgSellPrice;
    this.bottomView = bottomView;
    this.bsPricesSeparator = bsPricesSeparator;
    this.bsSeparator = bsSeparator;
    this.buyLabel = buyLabel;
    this.containerView = containerView;
    this.currencyIcon = currencyIcon;
    this.filledLabel = filledLabel;
    this.filledValue = filledValue;
    this.finishedDateValue = finishedDateValue;
    this.headerView = headerView;
    this.marketPercentage = marketPercentage;
    this.marketPercentageContainer = marketPercentageContainer;
    this.marketPercentageSymbol = marketPercentageSymbol;
    this.marketPrice = marketPrice;
    this.marketTitle = marketTitle;
    this.maxPositionAmountCurrency = maxPositionAmountCurrency;
    this.maxPositionAmountValue = maxPositionAmountValue;
    this.optionsButton = optionsButton;
    this.orderAverageContainer = orderAverageContainer;
    this.orderAverageLabel = orderAverageLabel;
    this.ordersInfoContainer = ordersInfoContainer;
    this.positionAt = positionAt;
    this.positionSeparator = positionSeparator;
    this.positionValueContainer = positionValueContainer;
    this.positionView = positionView;
    this.positionVolumeContainer = positionVolumeContainer;
    this.selectMarketView = selectMarketView;
    this.sellLabel = sellLabel;
    this.sessionIdLabel = sessionIdLabel;
    this.sessionIdValue = sessionIdValue;
    this.sessionInfoContainer = sessionInfoContainer;
    this.sessionProfitContainer = sessionProfitContainer;
    this.sessionProfitCurrency = sessionProfitCurrency;
    this.sessionProfitFiatCurrency = sessionProfitFiatCurrency;
    this.sessionProfitFiatValue = sessionProfitFiatValue;
    this.sessionProfitFiatValueContainer = sessionProfitFiatValueContainer;
    this.sessionProfitLabel = sessionProfitLabel;
    this.sessionProfitValue = sessionProfitValue;
    this.sessionProfitView = sessionProfitView;
    this.topRightContainer = topRightContainer;
    this.tradedVolumeCurrency = tradedVolumeCurrency;
    this.tradedVolumeLabel = tradedVolumeLabel;
    this.tradedVolumeValue = tradedVolumeValue;
    this.tradingMarketTitle = tradingMarketTitle;
    this.tradingMode = tradingMode;
    this.updateDateContainer = updateDateContainer;
    this.updateDateTitle = updateDateTitle;
  }

  /**
   * Fulfils the ViewBinding contract by returning the row's top-level RelativeLayout, the object a
   * container would add or recycle.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScClosedSessionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. With no parent, the inflater has nothing to
    // generate layout parameters from, so any layout attributes on the XML root are not applied
    // until the row is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScClosedSessionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it. With attach
    // set to true, LayoutInflater returns the parent instead of the inflated row, and bind would
    // then search the wrong view. The parent is still passed so the root's layout parameters are
    // built for it.
    View root = inflater.inflate(R.layout.sc_closed_session_row, parent, false);
    // Attaching is done by hand after inflation so that root stays the row itself. If
    // attachToParent is true while parent is null, addView throws a NullPointerException, so a
    // null parent is only usable with false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the row has already been added to parent. If a required view is missing, the
    // exception is thrown with the row still attached.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView through ViewBindings.findChildViewById and either returns
   * a complete binding or throws. rootView must be a RelativeLayout, but that cast happens only in
   * the final constructor call, after every lookup has succeeded.
   */
  @NonNull
  public static ScClosedSessionRowBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and stops at the first one that is missing.
    int id;
    // The labeled block gives a single exit for failures. Each break jumps past the block with id
    // still holding the id of the failed lookup. The success path returns from inside the block,
    // so the code after it runs only when some view was missing.
    missingId: {
      // id is reassigned before every lookup so that it always names the view being searched for
      // when a break occurs. For example, if avgBuyPrice and avgSellPrice are found but bottomView
      // is not, id equals R.id.bottomView when control leaves the block.
      id = R.id.avgBuyPrice;
      // The generic result is cast to the declared local type at this assignment. A view of a
      // different class registered under this id therefore fails with ClassCastException rather
      // than with the missing-view message.
      TextView avgBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (avgBuyPrice == null) {
        break missingId;
      }

      id = R.id.avgSellPrice;
      TextView avgSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (avgSellPrice == null) {
        break missingId;
      }

      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bsPricesSeparator;
      TextView bsPricesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bsPricesSeparator == null) {
        break missingId;
      }

      id = R.id.bsSeparator;
      TextView bsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bsSeparator == null) {
        break missingId;
      }

      id = R.id.buyLabel;
      TextView buyLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyLabel == null) {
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

      id = R.id.filledLabel;
      TextView filledLabel = ViewBindings.findChildViewById(rootView, id);
      if (filledLabel == null) {
        break missingId;
      }

      id = R.id.filledValue;
      TextView filledValue = ViewBindings.findChildViewById(rootView, id);
      if (filledValue == null) {
        break missingId;
      }

      id = R.id.finishedDateValue;
      TextView finishedDateValue = ViewBindings.findChildViewById(rootView, id);
      if (finishedDateValue == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.marketPercentage;
      TextView marketPercentage = ViewBindings.findChildViewById(rootView, id);
      if (marketPercentage == null) {
        break missingId;
      }

      id = R.id.marketPercentageContainer;
      RelativeLayout marketPercentageContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketPercentageContainer == null) {
        break missingId;
      }

      id = R.id.marketPercentageSymbol;
      TextView marketPercentageSymbol = ViewBindings.findChildViewById(rootView, id);
      if (marketPercentageSymbol == null) {
        break missingId;
      }

      id = R.id.marketPrice;
      TextView marketPrice = ViewBindings.findChildViewById(rootView, id);
      if (marketPrice == null) {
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

      id = R.id.optionsButton;
      ImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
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
      // Looked up as plain View, so whatever view class the layout uses under this id is accepted
      // without a type mismatch.
      View positionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (positionSeparator == null) {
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

      // Each lookup block has the same shape: set id, search, break on null. A new view inserted
      // here changes which id is reported first when several views are missing.
      id = R.id.selectMarketView;
      RelativeLayout selectMarketView = ViewBindings.findChildViewById(rootView, id);
      if (selectMarketView == null) {
        break missingId;
      }

      id = R.id.sellLabel;
      TextView sellLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellLabel == null) {
        break missingId;
      }

      id = R.id.sessionIdLabel;
      TextView sessionIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (sessionIdLabel == null) {
        break missingId;
      }

      id = R.id.sessionIdValue;
      TextView sessionIdValue = ViewBindings.findChildViewById(rootView, id);
      if (sessionIdValue == null) {
        break missingId;
      }

      id = R.id.sessionInfoContainer;
      LinearLayout sessionInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (sessionInfoContainer == null) {
        break missingId;
      }

      id = R.id.sessionProfitContainer;
      LinearLayout sessionProfitContainer = ViewBindings.findChildViewById(rootView, id);
      if (sessionProfitContainer == null) {
        break missingId;
      }

      id = R.id.sessionProfitCurrency;
      TextView sessionProfitCurrency = ViewBindings.findChildViewById(rootView, id);
      if (sessionProfitCurrency == null) {
        break missingId;
      }

      id = R.id.sessionProfitFiatCurrency;
      TextView sessionProfitFiatCurrency = ViewBindings.findChildViewById(rootView, id);
      if (sessionProfitFiatCurrency == null) {
        break missingId;
      }

      id = R.id.sessionProfitFiatValue;
      TextView sessionProfitFiatValue = ViewBindings.findChildViewById(rootView, id);
      if (sessionProfitFiatValue == null) {
        break missingId;
      }

      id = R.id.sessionProfitFiatValueContainer;
      LinearLayout sessionProfitFiatValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (sessionProfitFiatValueContainer == null) {
        break missingId;
      }

      id = R.id.sessionProfitLabel;
      TextView sessionProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (sessionProfitLabel == null) {
        break missingId;
      }

      id = R.id.sessionProfitValue;
      TextView sessionProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (sessionProfitValue == null) {
        break missingId;
      }

      id = R.id.sessionProfitView;
      LinearLayout sessionProfitView = ViewBindings.findChildViewById(rootView, id);
      if (sessionProfitView == null) {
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
      TextView tradingMode = ViewBindings.findChildViewById(rootView, id);
      if (tradingMode == null) {
        break missingId;
      }

      id = R.id.updateDateContainer;
      LinearLayout updateDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateDateContainer == null) {
        break missingId;
      }

      id = R.id.updateDateTitle;
      TextView updateDateTitle = ViewBindings.findChildViewById(rootView, id);
      // This is the last required view. The sequence of checks decides the error message: if
      // several ids are absent, only the first one in this sequence is reported, and the rest are
      // never looked up.
      if (updateDateTitle == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The cast to RelativeLayout throws
      // ClassCastException if bind was called directly with a root of another type, since inflate
      // always supplies the layout's own root.
      return new ScClosedSessionRowBinding((RelativeLayout) rootView, avgBuyPrice, avgSellPrice,
          bottomView, bsPricesSeparator, bsSeparator, buyLabel, containerView, currencyIcon,
          filledLabel, filledValue, finishedDateValue, headerView, marketPercentage,
          marketPercentageContainer, marketPercentageSymbol, marketPrice, marketTitle,
          maxPositionAmountCurrency, maxPositionAmountValue, optionsButton, orderAverageContainer,
          orderAverageLabel, ordersInfoContainer, positionAt, positionSeparator,
          positionValueContainer, positionView, positionVolumeContainer, selectMarketView, sellLabel,
          sessionIdLabel, sessionIdValue, sessionInfoContainer, sessionProfitContainer,
          sessionProfitCurrency, sessionProfitFiatCurrency, sessionProfitFiatValue,
          sessionProfitFiatValueContainer, sessionProfitLabel, sessionProfitValue, sessionProfitView,
          topRightContainer, tradedVolumeCurrency, tradedVolumeLabel, tradedVolumeValue,
          tradingMarketTitle, tradingMode, updateDateContainer, updateDateTitle);
    }
    // Turns the numeric id left over from the failed lookup into its readable resource name, in
    // package:type/entry form. That name makes the exception point to the exact view the layout
    // lacks. getResourceName throws Resources.NotFoundException for an id the resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partially bound row. The message is the fixed prefix joined with the resource name from the
    // previous step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
