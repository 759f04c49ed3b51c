/*
 * Wraps one inflated row layout, R.layout.sc_open_session_row, and keeps a typed, non-null
 * reference to each of its fifty-six named child views. Callers can then set text, images and
 * visibility through fields instead of repeating id lookups. Control runs from either inflate
 * overload into bind, which finds every child under the root by id and only then calls the private
 * constructor. Any missing child ends the process with an exception that names its id. The root
 * must be a RelativeLayout, and every reference is fixed once the object exists, so a binding
 * always matches the view tree it was built from.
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
 * Implements ViewBinding, whose only required method here is getRoot. Instances come only from
 * bind, because the constructor is private, so no caller can hold a partly filled binding.
 */
public final class ScOpenSessionRowBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, so callers cannot replace it. It is the same
   * object that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here on holds the descendant whose id has the same name as the field.
   * NonNull holds because bind returns no instance unless every lookup succeeded. The fields are
   * final, so the references never change, but the views they point to are live and can be
   * modified freely.
   */
  @NonNull
  public final RelativeLayout bottomView;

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
  public final TextView marketPercentage;

  @NonNull
  public final LinearLayout marketPercentageContainer;

  @NonNull
  public final TextView marketPercentageSymbol;

  @NonNull
  public final TextView marketPrice;

  @NonNull
  public final TextView marketPriceLabel;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final TextView noPositionEmptyText;

  @NonNull
  public final TextView openLabel;

  @NonNull
  public final TextView openValue;

  @NonNull
  public final ImageView optionsButton;

  @NonNull
  public final LinearLayout ordersInfoContainer;

  @NonNull
  public final TextView positionAt;

  @NonNull
  public final TextView positionLabel;

  @NonNull
  public final TextView positionPercentage;

  @NonNull
  public final TextView positionPercentageCloseParth;

  @NonNull
  public final TextView positionPercentageOpenParth;

  @NonNull
  public final TextView positionPercentageSymbol;

  @NonNull
  public final TextView positionPrice;

  @NonNull
  public final TextView positionProfit;

  @NonNull
  public final LinearLayout positionProfitContainer;

  @NonNull
  public final TextView positionProfitCurrency;

  @NonNull
  public final LinearLayout positionProfitValuesContainer;

  /**
   * Typed as plain View, so whatever view class sits under this id is accepted.
   */
  @NonNull
  public final View positionSeparator;

  @NonNull
  public final TextView positionSide;

  @NonNull
  public final LinearLayout positionTotalContainer;

  @NonNull
  public final TextView positionTotalCurrency;

  @NonNull
  public final TextView positionTotalLabel;

  @NonNull
  public final TextView positionTotalValue;

  @NonNull
  public final TextView positionValue;

  @NonNull
  public final LinearLayout positionValueContainer;

  @NonNull
  public final TextView positionValueCurrency;

  @NonNull
  public final RelativeLayout positionView;

  @NonNull
  public final RelativeLayout selectMarketView;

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
  public final TextView tradingMarketTitle;

  @NonNull
  public final TextView tradingMode;

  @NonNull
  public final LinearLayout updateDateContainer;

  @NonNull
  public final TextView updateDateTitle;

  @NonNull
  public final TextView updateDateValue;

  /**
   * Private, and called only at the end of bind, which passes the found views in declaration
   * order. Most parameters share the type TextView, so two swapped arguments would still compile
   * but leave fields pointing at the wrong views. Any change to this list must keep bind's call in
   * the same order.
   */
  private ScOpenSessionRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull LinearLayout containerView,
      @NonNull ImageView currencyIcon, @NonNull TextView filledLabel, @NonNull TextView filledValue,
      @NonNull RelativeLayout headerView, @NonNull TextView marketPercentage,
      @NonNull LinearLayout marketPercentageContainer, @NonNull TextView marketPercentageSymbol,
      @NonNull TextView marketPrice, @NonNull TextView marketPriceLabel,
      @NonNull TextView marketTitle, @NonNull TextView noPositionEmptyText,
      @NonNull TextView openLabel, @NonNull TextView openValue, @NonNull ImageView optionsButton,
      @NonNull LinearLayout ordersInfoContainer, @NonNull TextView positionAt,
      @NonNull TextView positionLabel, @NonNull TextView positionPercentage,
      @NonNull TextView positionPercentageCloseParth,
      @NonNull TextView positionPercentageOpenParth,
      @NonNull TextView positionPercentageSymbol, @NonNull TextView positionPrice,
      @NonNull TextView positionProfit, @NonNull LinearLayout positionProfitContainer,
      @NonNull TextView positionProfitCurrency,
      @NonNull LinearLayout positionProfitValuesContainer, @NonNull View positionSeparator,
      @NonNull TextView positionSide, @NonNull LinearLayout positionTotalContainer,
      @NonNull TextView positionTotalCurrency, @NonNull TextView positionTotalLabel,
      @NonNull TextView positionTotalValue, @NonNull TextView positionValue,
      @NonNull LinearLayout positionValueContainer, @NonNull TextView positionValueCurrency,
      @NonNull RelativeLayout positionView, @NonNull RelativeLayout selectMarketView,
      @NonNull TextView sessionIdLabel, @NonNull TextView sessionIdValue,
      @NonNull LinearLayout sessionInfoContainer, @NonNull LinearLayout sessionProfitContainer,
      @NonNull TextView sessionProfitCurrency, @NonNull TextView sessionProfitFiatCurrency,
      @NonNull TextView sessionProfitFiatValue,
      @NonNull LinearLayout sessionProfitFiatValueContainer, @NonNull TextView sessionProfitLabel,
      @NonNull TextView sessionProfitValue, @NonNull LinearLayout sessionProfitView,
      @NonNull LinearLayout topRightContainer, @NonNull TextView tradingMarketTitle,
      @NonNull TextView tradingMode, @NonNull LinearLayout updateDateContainer,
      @NonNull TextView updateDateTitle, @NonNull TextView updateDateValue) {
    // Plain assignments with no checks, because bind, the only caller, already guarantees that
    // every argument is non-null.
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.containerView = containerView;
    this.currencyIcon = currencyIcon;
    this.filledLabel = filledLabel;
    this.filledValue = filledValue;
    this.headerView = headerView;
    this.marketPercentage = marketPercentage;
    this.marketPercentageContainer = marketPercentageContainer;
    this.marketPercentageSymbol = marketPercentageSymbol;
    this.marketPrice = marketPrice;
    this.marketPriceLabel = marketPriceLabel;
    this.marketTitle = marketTitle;
    this.noPositionEmptyText = noPositionEmptyText;
    this.openLabel = openLabel;
    this.openValue = openValue;
    this.optionsButton = optionsButton;
    this.ordersInfoContainer = ordersInfoContainer;
    this.positionAt = positionAt;
    this.positionLabel = positionLabel;
    this.positionPercentage = positionPercentage;
    this.positionPercentageCloseParth = positionPercentageCloseParth;
    this.positionPercentageOpenParth = positionPercentageOpenParth;
    this.positionPercentageSymbol = positionPercentageSymbol;
    this.positionPrice = positionPrice;
    this.positionProfit = positionProfit;
    this.positionProfitContainer = positionProfitContainer;
    this.positionProfitCurrency = positionProfitCurrency;
    this.positionProfitValuesContainer = positionProfitValuesContainer;
    this.positionSeparator = positionSeparator;
    this.positionSide = positionSide;
    this.positionTotalContainer = positionTotalContainer;
    this.positionTotalCurrency = positionTotalCurrency;
    this.positionTotalLabel = positionTotalLabel;
    this.positionTotalValue = positionTotalValue;
    this.positionValue = positionValue;
    this.positionValueContainer = positionValueContainer;
    this.positionValueCurrency = positionValueCurrency;
    this.positionView = positionView;
    this.selectMarketView = selectMarketView;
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
    this.tradingMarketTitle = tradingMarketTitle;
    this.tradingMode = tradingMode;
    this.updateDateContainer = updateDateContainer;
    this.updateDateTitle = updateDateTitle;
    this.updateDateValue = updateDateValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the row itself, even when inflate attached it to a parent. Because a view cannot
    // have two parents, passing this root to addView again throws IllegalStateException.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has nothing to
   * generate layout parameters from, so the layout_ attributes on the row's root element are not
   * applied until the row is added to a container.
   */
  @NonNull
  public static ScOpenSessionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScOpenSessionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters of the parent's type
    // for the row. attachToRoot is always false here, so the call returns the row itself rather
    // than the parent, and bind needs the row as its root.
    View root = inflater.inflate(R.layout.sc_open_session_row, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException. The row is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment. If a required child is missing, the exception is thrown
    // while the row is already added to the parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, such as one being reused, as long as it has this layout's
   * ids and view classes. The lookups search the root's descendants, so an id placed on the root
   * itself is not found. If the root is not a RelativeLayout, the cast at the end throws
   * ClassCastException, but only after all fifty-six children have been found.
   */
  @NonNull
  public static ScOpenSessionRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its ID so that it can be reported below.
    int id;
    // Labelled block. Every break leaves it before the constructor call and falls through to the
    // throw below, with id still holding the value that failed.
    missingId: {
      // The local's declared type is enforced when the generic lookup result is assigned. A view
      // of a different class under this id therefore throws ClassCastException instead of breaking
      // out with a missing-view message.
      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several children are absent only the first is
      // reported. For example, if both containerView and tradingMode are missing, the message
      // names containerView and tradingMode is never searched.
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

      // Every search starts again at rootView, so an earlier lookup's result does not change where
      // later ones look.
      id = R.id.marketPercentageContainer;
      LinearLayout marketPercentageContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.marketPriceLabel;
      TextView marketPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (marketPriceLabel == null) {
        break missingId;
      }

      id = R.id.marketTitle;
      TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTitle == null) {
        break missingId;
      }

      id = R.id.noPositionEmptyText;
      TextView noPositionEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (noPositionEmptyText == null) {
        break missingId;
      }

      id = R.id.openLabel;
      TextView openLabel = ViewBindings.findChildViewById(rootView, id);
      if (openLabel == null) {
        break missingId;
      }

      id = R.id.openValue;
      TextView openValue = ViewBindings.findChildViewById(rootView, id);
      if (openValue == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      ImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.ordersInfoContainer;
      LinearLayout ordersInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersInfoContainer == null) {
        break missingId;
      }

      // Each lookup walks the subtree again, so one bind performs fifty-six searches. Keeping the
      // binding for the life of the row avoids repeating them on every update.
      id = R.id.positionAt;
      TextView positionAt = ViewBindings.findChildViewById(rootView, id);
      if (positionAt == null) {
        break missingId;
      }

      id = R.id.positionLabel;
      TextView positionLabel = ViewBindings.findChildViewById(rootView, id);
      if (positionLabel == null) {
        break missingId;
      }

      id = R.id.positionPercentage;
      TextView positionPercentage = ViewBindings.findChildViewById(rootView, id);
      if (positionPercentage == null) {
        break missingId;
      }

      id = R.id.positionPercentageCloseParth;
      TextView positionPercentageCloseParth = ViewBindings.findChildViewById(rootView, id);
      if (positionPercentageCloseParth == null) {
        break missingId;
      }

      id = R.id.positionPercentageOpenParth;
      TextView positionPercentageOpenParth = ViewBindings.findChildViewById(rootView, id);
      if (positionPercentageOpenParth == null) {
        break missingId;
      }

      id = R.id.positionPercentageSymbol;
      TextView positionPercentageSymbol = ViewBindings.findChildViewById(rootView, id);
      if (positionPercentageSymbol == null) {
        break missingId;
      }

      id = R.id.positionPrice;
      TextView positionPrice = ViewBindings.findChildViewById(rootView, id);
      if (positionPrice == null) {
        break missingId;
      }

      id = R.id.positionProfit;
      TextView positionProfit = ViewBindings.findChildViewById(rootView, id);
      if (positionProfit == null) {
        break missingId;
      }

      id = R.id.positionProfitContainer;
      LinearLayout positionProfitContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionProfitContainer == null) {
        break missingId;
      }

      id = R.id.positionProfitCurrency;
      TextView positionProfitCurrency = ViewBindings.findChildViewById(rootView, id);
      if (positionProfitCurrency == null) {
        break missingId;
      }

      id = R.id.positionProfitValuesContainer;
      LinearLayout positionProfitValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionProfitValuesContainer == null) {
        break missingId;
      }

      id = R.id.positionSeparator;
      // Because this local is plain View, this is the only lookup whose declared type cannot cause
      // a ClassCastException.
      View positionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (positionSeparator == null) {
        break missingId;
      }

      id = R.id.positionSide;
      TextView positionSide = ViewBindings.findChildViewById(rootView, id);
      if (positionSide == null) {
        break missingId;
      }

      id = R.id.positionTotalContainer;
      LinearLayout positionTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionTotalContainer == null) {
        break missingId;
      }

      id = R.id.positionTotalCurrency;
      TextView positionTotalCurrency = ViewBindings.findChildViewById(rootView, id);
      if (positionTotalCurrency == null) {
        break missingId;
      }

      id = R.id.positionTotalLabel;
      TextView positionTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (positionTotalLabel == null) {
        break missingId;
      }

      id = R.id.positionTotalValue;
      TextView positionTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (positionTotalValue == null) {
        break missingId;
      }

      id = R.id.positionValue;
      TextView positionValue = ViewBindings.findChildViewById(rootView, id);
      if (positionValue == null) {
        break missingId;
      }

      id = R.id.positionValueContainer;
      LinearLayout positionValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionValueContainer == null) {
        break missingId;
      }

      id = R.id.positionValueCurrency;
      TextView positionValueCurrency = ViewBindings.findChildViewById(rootView, id);
      if (positionValueCurrency == null) {
        break missingId;
      }

      // Only id and class are checked. A matching view anywhere beneath the root is accepted,
      // however deeply it is nested.
      id = R.id.positionView;
      RelativeLayout positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.selectMarketView;
      RelativeLayout selectMarketView = ViewBindings.findChildViewById(rootView, id);
      if (selectMarketView == null) {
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

      // The search returns the first match it reaches. If the layout repeats an id, the first such
      // view in traversal order is the one bound.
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
      if (updateDateTitle == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all fifty-six locals are
      // non-null.
      id = R.id.updateDateValue;
      TextView updateDateValue = ViewBindings.findChildViewById(rootView, id);
      if (updateDateValue == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast of rootView is the
      // only place the RelativeLayout root requirement is enforced.
      return new ScOpenSessionRowBinding((RelativeLayout) rootView, bottomView, containerView,
          currencyIcon, filledLabel, filledValue, headerView, marketPercentage,
          marketPercentageContainer, marketPercentageSymbol, marketPrice, marketPriceLabel,
          marketTitle, noPositionEmptyText, openLabel, openValue, optionsButton,
          ordersInfoContainer, positionAt, positionLabel, positionPercentage,
          positionPercentageCloseParth, positionPercentageOpenParth, positionPercentageSymbol,
          positionPrice, positionProfit, positionProfitContainer, positionProfitCurrency,
          positionProfitValuesContainer, positionSeparator, positionSide, positionTotalContainer,
          positionTotalCurrency, positionTotalLabel, positionTotalValue, positionValue,
          positionValueContainer, positionValueCurrency, positionView, selectMarketView,
          sessionIdLabel, sessionIdValue, sessionInfoContainer, sessionProfitContainer,
          sessionProfitCurrency, sessionProfitFiatCurrency, sessionProfitFiatValue,
          sessionProfitFiatValueContainer, sessionProfitLabel, sessionProfitValue,
          sessionProfitView, topRightContainer, tradingMarketTitle, tradingMode,
          updateDateContainer, updateDateTitle, updateDateValue);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name, for example
    // one ending in id/tradingMode, so the message points to the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, an unchecked exception, so callers of bind and inflate are
    // not forced to handle it. A layout that lacks any of these ids fails as soon as it is bound,
    // not later on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
