/*
 * Holds typed references to every view with an id in the ctme_position_row layout, so a caller can
 * fill in a position row without repeated findViewById calls. The two static inflate methods build
 * that layout and pass its root to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it hands all the views to the
 * private constructor. That constructor only stores its arguments, so each public field is set
 * once and is non-null in any binding that is returned.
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
 * Implements ViewBinding so code that only knows that interface can still reach the row's top view
 * through getRoot. Instances come only from bind, because the constructor is private.
 */
public final class CtmePositionRowBinding implements ViewBinding {
  /**
   * Top of the inflated row, kept private and exposed through getRoot. bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and points at the view with the matching R.id name under
   * rootView. The field order matches both the constructor parameters and the lookup order in
   * bind.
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
  public final LinearLayout closedDateContainer;

  @NonNull
  public final TextView closedDateLabel;

  @NonNull
  public final TextView closedDateValue;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView filledLabel;

  @NonNull
  public final TextView filledValue;

  @NonNull
  public final RelativeLayout headerView;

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
   * Typed as a plain View, not a TextView or layout class, so only View methods are available on
   * it without a cast.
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
  public final TextView sellLabel;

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

  /**
   * Receives the views already resolved by bind, in field order. It does no null checks of its
   * own, so the non-null guarantee depends on bind having rejected missing views first.
   */
  private CtmePositionRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView avgBuyPrice,
      @NonNull TextView avgSellPrice, @NonNull RelativeLayout bottomView,
      @NonNull TextView bsPricesSeparator, @NonNull TextView bsSeparator,
      @NonNull TextView buyLabel, @NonNull LinearLayout closedDateContainer,
      @NonNull TextView closedDateLabel, @NonNull TextView closedDateValue,
      @NonNull LinearLayout containerView, @NonNull ImageView currencyIcon,
      @NonNull TextView filledLabel, @NonNull TextView filledValue,
      @NonNull RelativeLayout headerView, @NonNull TextView marketErrorMessage,
      @NonNull LinearLayout marketErrorView, @NonNull TextView marketTitle,
      @NonNull TextView maxPositionAmountCurrency, @NonNull TextView maxPositionAmountValue,
      @NonNull LinearLayout openDateContainer, @NonNull TextView openDateTitle,
      @NonNull TextView openDateValue, @NonNull RelativeLayout optionsButton,
      @NonNull LinearLayout orderAverageContainer, @NonNull TextView orderAverageLabel,
      @NonNull LinearLayout ordersInfoContainer, @NonNull TextView positionAt,
      @NonNull View positionSeparator, @NonNull TextView positionSide,
      @NonNull LinearLayout positionValueContainer, @NonNull RelativeLayout positionView,
      @NonNull LinearLayout positionVolumeContainer, @NonNull LinearLayout profitContainer,
      @NonNull TextView profitCurrency, @NonNull TextView profitValue, @NonNull TextView roeValue,
      @NonNull RelativeLayout selectMarketView, @NonNull TextView sellLabel,
      @NonNull LinearLayout topRightContainer, @NonNull TextView tradedVolumeCurrency,
      @NonNull TextView tradedVolumeLabel, @NonNull TextView tradedVolumeValue,
      @NonNull TextView tradingMarketTitle, @NonNull TextView tradingMode) {
    this.rootView = rootView;
    this.avgBuyPrice = avgBuyPrice;
    this.avgSellPrice = avgSellPrice;
    this.bottomView = bottomView;
    this.bsPricesSeparator = bsPricesSeparator;
    this.bsSeparator = bsSeparator;
    this.buyLabel = buyLabel;
    this.closedDateContainer = closedDateContainer;
    this.closedDateLabel = closedDateLabel;
    this.closedDateValue = closedDateValue;
    this.containerView = containerView;
    this.currencyIcon = currencyIcon;
    this.filledLabel = filledLabel;
    this.filledValue = filledValue;
    this.headerView = headerView;
    this.marketErrorMessage = marketErrorMessage;
    this.marketErrorView = marketErrorView;
    this.marketTitle = marketTitle;
    this.maxPositionAmountCurrency = maxPositionAmountCurrency;
    this.maxPositionAmountValue = maxPositionAmountValue;
    this.openDateContainer = openDateContainer;
    this.openDateTitle = openDateTitle;
    this.openDateValue = openDateValue;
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
    this.profitContainer = profitContainer;
    this.profitCurrency = profitCurrency;
    this.profitValue = profitValue;
    this.roeValue = roeValue;
    this.selectMarketView = selectMarketView;
    this.sellLabel = sellLabel;
    this.topRightContainer = topRightContainer;
    this.tradedVolumeCurrency = tradedVolumeCurrency;
    this.tradedVolumeLabel = tradedVolumeLabel;
    this.tradedVolumeValue = tradedVolumeValue;
    this.tradingMarketTitle = tradingMarketTitle;
    this.tradingMode = tradingMode;
  }

  /**
   * Returns the RelativeLayout that bind received, that is, the whole row rather than any of the
   * children held in the public fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container from which to build LayoutParams for the
   * row's root. Those params come only when the row is later added to a container.
   */
  @NonNull
  public static CtmePositionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtmePositionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the row itself rather than the
    // parent. Supplying parent still lets the inflater create LayoutParams that suit that parent's
    // type.
    View root = inflater.inflate(R.layout.ctme_position_row, parent, false);
    // Attaching is done by hand after inflation, so the returned binding wraps the row either way.
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated hierarchy and throws if the layout lacks any of the ids it
    // expects.
    return bind(root);
  }

  /**
   * Can also wrap a row view inflated elsewhere, as long as it is a RelativeLayout containing
   * every id looked up below. Each call repeats all 44 lookups, so binding once and keeping the
   * result avoids that cost.
   */
  @NonNull
  public static CtmePositionRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block has one normal exit, the return at its end, and every failed lookup breaks
    // out of it. Because id is reassigned before each lookup, it still holds the id of the view
    // that was not found when control reaches the throw below.
    missingId: {
      // Lookups run in a fixed order, so when several ids are absent only the first in this order
      // is reported. findChildViewById searches below rootView and returns null when no view has
      // the id. A view that has the id but is of another class fails at the assignment with a
      // ClassCastException instead.
      id = R.id.avgBuyPrice;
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

      id = R.id.closedDateContainer;
      LinearLayout closedDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (closedDateContainer == null) {
        break missingId;
      }

      id = R.id.closedDateLabel;
      TextView closedDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (closedDateLabel == null) {
        break missingId;
      }

      id = R.id.closedDateValue;
      TextView closedDateValue = ViewBindings.findChildViewById(rootView, id);
      if (closedDateValue == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // The icon is the only ImageView in the row, so a layout that puts a non-image view under
      // this id fails here with a ClassCastException rather than a missing-view error.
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

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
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

      // Found as a plain View, so this check passes whatever concrete class the layout uses for
      // the separator.
      id = R.id.positionSeparator;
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

      id = R.id.sellLabel;
      TextView sellLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellLabel == null) {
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

      // This is the last lookup. Reaching the return below means all 44 views were found.
      id = R.id.tradingMode;
      TextView tradingMode = ViewBindings.findChildViewById(rootView, id);
      if (tradingMode == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type would throw
      // ClassCastException here even though every child was found.
      return new CtmePositionRowBinding((RelativeLayout) rootView, avgBuyPrice, avgSellPrice,
          bottomView, bsPricesSeparator, bsSeparator, buyLabel, closedDateContainer,
          closedDateLabel, closedDateValue, containerView, currencyIcon, filledLabel, filledValue,
          headerView, marketErrorMessage, marketErrorView, marketTitle, maxPositionAmountCurrency,
          maxPositionAmountValue, openDateContainer, openDateTitle, openDateValue, optionsButton,
          orderAverageContainer, orderAverageLabel, ordersInfoContainer, positionAt,
          positionSeparator, positionSide, positionValueContainer, positionView,
          positionVolumeContainer, profitContainer, profitCurrency, profitValue, roeValue,
          selectMarketView, sellLabel, topRightContainer, tradedVolumeCurrency, tradedVolumeLabel,
          tradedVolumeValue, tradingMarketTitle, tradingMode);
    }
    // Turns the numeric id left by the failed lookup into its package:type/entry name. For
    // example, a missing roeValue shows up as package:id/roeValue, which points straight at the
    // view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind get it without a throws
    // clause. No partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
