/*
 * Gives typed access to the views of the activity_demo_rd layout through final fields, so callers
 * do not repeat findViewById lookups. A caller gets an instance from inflate, which inflates the
 * layout and hands its root to bind, or from bind directly when the hierarchy already exists. bind
 * looks up each required child by id in a fixed order and stops at the first absent one, throwing
 * a NullPointerException that names that id. Only when every lookup succeeds does it call the
 * private constructor, which stores each reference. The root view is returned by getRoot and is
 * also the public activityMain field.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvelio.forbittrex.R;

/**
 * Instances cannot change after construction because every field is final and assigned exactly
 * once in the constructor; getRoot is the only ViewBinding method implemented here.
 */
public final class ActivityDemoRdBinding implements ViewBinding {
  /**
   * Root of the hierarchy, returned by getRoot. It is private, but bind passes the same object for
   * activityMain, so it is also reachable through that public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id like the other fields: bind passes the root itself, so activityMain and
   * getRoot() are the same object. ViewBindings.findChildViewById only searches the root's
   * children, so a lookup could never return the root.
   */
  @NonNull
  public final RelativeLayout activityMain;

  /**
   * First view checked in bind. The layout must hold an AppBarLayout, or a subclass, under this
   * id; any other widget type fails the cast in bind with a ClassCastException.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView bidAskLabel;

  /**
   * Typed as TextView, so callers set its content through TextView methods such as setText without
   * a cast.
   */
  @NonNull
  public final TextView btcValue;

  @NonNull
  public final RelativeLayout buyActionView;

  @NonNull
  public final RelativeLayout buyBTCView;

  /**
   * buyButton and buyButtonDemo are separate Button fields with separate ids, and both must exist
   * in the layout for bind to succeed.
   */
  @NonNull
  public final Button buyButton;

  /**
   * Typed as LinearLayout, so LinearLayout-specific methods are available on it without a cast;
   * the layout element under this id must match that type.
   */
  @NonNull
  public final LinearLayout buyButtonContainer;

  @NonNull
  public final Button buyButtonDemo;

  @NonNull
  public final TextView buyInfoLabel;

  @NonNull
  public final RelativeLayout buyInfoView;

  @NonNull
  public final TextView buyPriceLabel;

  /**
   * Distinct from buyPriceLabel and buyPriceValue. All three are required TextViews and are found
   * by separate lookups in bind.
   */
  @NonNull
  public final TextView buyPriceMultiplierLabel;

  @NonNull
  public final TextView buyPriceValue;

  @NonNull
  public final RelativeLayout buyPriceView;

  @NonNull
  public final RelativeLayout buyValuesView;

  /**
   * One of many RelativeLayout fields. Because they share a type, the compiler cannot tell them
   * apart in the constructor's argument list, so their order there must stay aligned with the call
   * in bind.
   */
  @NonNull
  public final RelativeLayout buyView;

  /**
   * Typed as TextView rather than Button, so only TextView methods are reachable through it; the
   * layout widget under this id must be a TextView or a subclass of it. The same holds for
   * cancelSellButton and the continueStep fields.
   */
  @NonNull
  public final TextView cancelBuyButton;

  @NonNull
  public final TextView cancelSellButton;

  @NonNull
  public final ImageView chartIcon;

  /**
   * The only EditText field, so it is the only field typed for editable input; its text is read
   * through getText.
   */
  @NonNull
  public final EditText coinEditText;

  /**
   * Each continueStep field is a separate required TextView, and bind looks them up in the order
   * they are declared here.
   */
  @NonNull
  public final TextView continueStep1Button;

  @NonNull
  public final TextView continueStep2Button;

  @NonNull
  public final TextView continueStep4Button;

  @NonNull
  public final TextView continueStep5Button;

  @NonNull
  public final TextView continueStep6Button;

  /**
   * The four fields typed as plain View accept any widget type in the layout, but through the
   * field only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View disableBuyButtonView;

  @NonNull
  public final View disableSellButtonView;

  @NonNull
  public final View disableView;

  @NonNull
  public final View dismissKeyboardView;

  @NonNull
  public final TextView incrementPercLabel;

  @NonNull
  public final TextView orderTypeBuyLabel;

  @NonNull
  public final RelativeLayout orderTypeBuyView;

  @NonNull
  public final TextView orderTypeSellLabel;

  @NonNull
  public final RelativeLayout orderTypeSellView;

  @NonNull
  public final RelativeLayout selectCoinView;

  /**
   * The only field whose resource id does not share its name: bind looks it up as
   * R.id.select_market_view, so renaming either the id or this field means editing that lookup
   * too.
   */
  @NonNull
  public final RelativeLayout selectMarketView;

  @NonNull
  public final TextView selectedMarket;

  @NonNull
  public final TextView selectedMarketTitle;

  @NonNull
  public final RelativeLayout sellActionView;

  @NonNull
  public final RelativeLayout sellAutoView;

  @NonNull
  public final Button sellButton;

  @NonNull
  public final LinearLayout sellButtonContainer;

  /**
   * Like buyButtonDemo, a Button separate from sellButton, with its own id and its own required
   * lookup.
   */
  @NonNull
  public final Button sellButtonDemo;

  @NonNull
  public final TextView sellInfoLabel;

  @NonNull
  public final RelativeLayout sellInfoView;

  @NonNull
  public final TextView sellPriceLabel;

  @NonNull
  public final TextView sellPriceMultiplierLabel;

  @NonNull
  public final TextView sellPriceValue;

  @NonNull
  public final RelativeLayout sellPriceView;

  @NonNull
  public final TextView sellUnitsLabel;

  /**
   * sellUnitsPerc, sellUnitsValue and sellUnitsLabel are three separate required TextViews; bind
   * checks them in that order after sellUnitsLabel.
   */
  @NonNull
  public final TextView sellUnitsPerc;

  @NonNull
  public final TextView sellUnitsValue;

  @NonNull
  public final RelativeLayout sellUnitsView;

  @NonNull
  public final RelativeLayout sellValuesView;

  @NonNull
  public final RelativeLayout sellView;

  /**
   * The step fields come in text and container pairs for steps one to six; step two has two text
   * fields, step2Text1 and step2Text2, and both are required.
   */
  @NonNull
  public final TextView step1Text;

  @NonNull
  public final RelativeLayout step1View;

  @NonNull
  public final TextView step2Text1;

  @NonNull
  public final TextView step2Text2;

  @NonNull
  public final RelativeLayout step2View;

  @NonNull
  public final TextView step3Text;

  @NonNull
  public final RelativeLayout step3View;

  @NonNull
  public final TextView step4Text;

  @NonNull
  public final RelativeLayout step4View;

  @NonNull
  public final TextView step5Text;

  @NonNull
  public final RelativeLayout step5View;

  @NonNull
  public final TextView step6Text;

  @NonNull
  public final RelativeLayout step6View;

  @NonNull
  public final TextView stopLossLabel;

  @NonNull
  public final TextView takeProfitLabel;

  /**
   * Required ImageView; the layout must hold an ImageView, or a subclass, under this id.
   */
  @NonNull
  public final ImageView telegramMessageImage;

  @NonNull
  public final ImageView tickerIncrementImage;

  @NonNull
  public final TextView tickerValue;

  @NonNull
  public final RelativeLayout tickerView;

  /**
   * Typed as plain View like the disable views, so any widget type under this id passes the
   * lookup.
   */
  @NonNull
  public final View tickerViewIndicator;

  /**
   * Typed as LinearLayout, unlike most container fields here, which are RelativeLayout.
   */
  @NonNull
  public final LinearLayout tradeView;

  @NonNull
  public final TextView tradingMarketLabel;

  @NonNull
  public final TextView writeHintLabel;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * a view. The parameter order must match the argument order in bind exactly; many neighbouring
   * parameters share a type, so swapping two of them would still compile but would link fields to
   * the wrong views.
   */
  private ActivityDemoRdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull AppBarLayout appbar,
      @NonNull TextView bidAskLabel, @NonNull TextView btcValue,
      @NonNull RelativeLayout buyActionView, @NonNull RelativeLayout buyBTCView,
      @NonNull Button buyButton, @NonNull LinearLayout buyButtonContainer,
      @NonNull Button buyButtonDemo, @NonNull TextView buyInfoLabel,
      @NonNull RelativeLayout buyInfoView, @NonNull TextView buyPriceLabel,
      @NonNull TextView buyPriceMultiplierLabel, @NonNull TextView buyPriceValue,
      @NonNull RelativeLayout buyPriceView, @NonNull RelativeLayout buyValuesView,
      @NonNull RelativeLayout buyView, @NonNull TextView cancelBuyButton,
      @NonNull TextView cancelSellButton, @NonNull ImageView chartIcon, @NonNull EditText coinEditText,
      @NonNull TextView continueStep1Button, @NonNull TextView continueStep2Button,
      @NonNull TextView continueStep4Button, @NonNull TextView continueStep5Button,
      @NonNull TextView continueStep6Button, @NonNull View disableBuyButtonView,
      @NonNull View disableSellButtonView, @NonNull View disableView,
      @NonNull View dismissKeyboardView, @NonNull TextView incrementPercLabel,
      @NonNull TextView orderTypeBuyLabel, @NonNull RelativeLayout orderTypeBuyView,
      @NonNull TextView orderTypeSellLabel, @NonNull RelativeLayout orderTypeSellView,
      @NonNull RelativeLayout selectCoinView, @NonNull RelativeLayout selectMarketView,
      @NonNull TextView selectedMarket, @NonNull TextView selectedMarketTitle,
      @NonNull RelativeLayout sellActionView, @NonNull RelativeLayout sellAutoView,
      @NonNull Button sellButton, @NonNull LinearLayout sellButtonContainer,
      @NonNull Button sellButtonDemo, @NonNull TextView sellInfoLabel,
      @NonNull RelativeLayout sellInfoView, @NonNull TextView sellPriceLabel,
      @NonNull TextView sellPriceMultiplierLabel, @NonNull TextView sellPriceValue,
      @NonNull RelativeLayout sellPriceView, @NonNull TextView sellUnitsLabel,
      @NonNull TextView sellUnitsPerc, @NonNull TextView sellUnitsValue,
      @NonNull RelativeLayout sellUnitsView, @NonNull RelativeLayout sellValuesView,
      @NonNull RelativeLayout sellView, @NonNull TextView step1Text,
      @NonNull RelativeLayout step1View, @NonNull TextView step2Text1,
      @NonNull TextView step2Text2, @NonNull RelativeLayout step2View,
      @NonNull TextView step3Text, @NonNull RelativeLayout step3View,
      @NonNull TextView step4Text, @NonNull RelativeLayout step4View,
      @NonNull TextView step5Text, @NonNull RelativeLayout step5View,
      @NonNull TextView step6Text, @NonNull RelativeLayout step6View,
      @NonNull TextView stopLossLabel, @NonNull TextView takeProfitLabel,
      @NonNull ImageView telegramMessageImage, @NonNull ImageView tickerIncrementImage,
      @NonNull TextView tickerValue, @NonNull RelativeLayout tickerView,
      @NonNull View tickerViewIndicator, @NonNull LinearLayout tradeView,
      @NonNull TextView tradingMarketLabel, @NonNull TextView writeHintLabel) {
    // Plain assignments with no checks: the @NonNull guarantee rests on bind, which reaches this
    // constructor only when every lookup has succeeded.
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.appbar = appbar;
    this.bidAskLabel = bidAskLabel;
    this.btcValue = btcValue;
    this.buyActionView = buyActionView;
    this.buyBTCView = buyBTCView;
    this.buyButton = buyButton;
    this.buyButtonContainer = buyButtonContainer;
    this.buyButtonDemo = buyButtonDemo;
    this.buyInfoLabel = buyInfoLabel;
    this.buyInfoView = buyInfoView;
    this.buyPriceLabel = buyPriceLabel;
    this.buyPriceMultiplierLabel = buyPriceMultiplierLabel;
    this.buyPriceValue = buyPriceValue;
    this.buyPriceView = buyPriceView;
    this.buyValuesView = buyValuesView;
    this.buyView = buyView;
    this.cancelBuyButton = cancelBuyButton;
    this.cancelSellButton = cancelSellButton;
    this.chartIcon = chartIcon;
    this.coinEditText = coinEditText;
    this.continueStep1Button = continueStep1Button;
    this.continueStep2Button = continueStep2Button;
    this.continueStep4Button = continueStep4Button;
    this.continueStep5Button = continueStep5Button;
    this.continueStep6Button = continueStep6Button;
    this.disableBuyButtonView = disableBuyButtonView;
    this.disableSellButtonView = disableSellButtonView;
    this.disableView = disableView;
    this.dismissKeyboardView = dismissKeyboardView;
    this.incrementPercLabel = incrementPercLabel;
    this.orderTypeBuyLabel = orderTypeBuyLabel;
    this.orderTypeBuyView = orderTypeBuyView;
    this.orderTypeSellLabel = orderTypeSellLabel;
    this.orderTypeSellView = orderTypeSellView;
    this.selectCoinView = selectCoinView;
    this.selectMarketView = selectMarketView;
    this.selectedMarket = selectedMarket;
    this.selectedMarketTitle = selectedMarketTitle;
    this.sellActionView = sellActionView;
    this.sellAutoView = sellAutoView;
    this.sellButton = sellButton;
    this.sellButtonContainer = sellButtonContainer;
    this.sellButtonDemo = sellButtonDemo;
    this.sellInfoLabel = sellInfoLabel;
    this.sellInfoView = sellInfoView;
    this.sellPriceLabel = sellPriceLabel;
    this.sellPriceMultiplierLabel = sellPriceMultiplierLabel;
    this.sellPriceValue = sellPriceValue;
    this.sellPriceView = sellPriceView;
    this.sellUnitsLabel = sellUnitsLabel;
    this.sellUnitsPerc = sellUnitsPerc;
    this.sellUnitsValue = sellUnitsValue;
    this.sellUnitsView = sellUnitsView;
    this.sellValuesView = sellValuesView;
    this.sellView = sellView;
    this.step1Text = step1Text;
    this.step1View = step1View;
    this.step2Text1 = step2Text1;
    this.step2Text2 = step2Text2;
    this.step2View = step2View;
    this.step3Text = step3Text;
    this.step3View = step3View;
    this.step4Text = step4Text;
    this.step4View = step4View;
    this.step5Text = step5Text;
    this.step5View = step5View;
    this.step6Text = step6Text;
    this.step6View = step6View;
    this.stopLossLabel = stopLossLabel;
    this.takeProfitLabel = takeProfitLabel;
    this.telegramMessageImage = telegramMessageImage;
    this.tickerIncrementImage = tickerIncrementImage;
    this.tickerValue = tickerValue;
    this.tickerView = tickerView;
    this.tickerViewIndicator = tickerViewIndicator;
    this.tradeView = tradeView;
    this.tradingMarketLabel = tradingMarketLabel;
    this.writeHintLabel = writeHintLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as activityMain. The return type is RelativeLayout rather than View,
    // so callers needing RelativeLayout methods on the root need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityDemoRdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment. With a null parent, LayoutInflater cannot turn the root
    // element's layout attributes into LayoutParams, so the root has none until it is added to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true. With true,
    // LayoutInflater would return parent instead of the inflated root, and bind would then cast
    // and search the wrong view. Passing parent still lets the inflater build LayoutParams that
    // suit it.
    View root = inflater.inflate(R.layout.activity_demo_rd, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because addView is
      // called on it directly. The root is added with the LayoutParams generated during inflation.
      parent.addView(root);
    }
    // The root is bound after it was attached, so if bind throws for a missing view, the root has
    // already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout, because it is cast for both rootView and
   * activityMain. Any other type raises a ClassCastException at the constructor call, after all
   * lookups have succeeded. Each child is found with ViewBindings.findChildViewById, which returns
   * null when no child carries the id.
   */
  @NonNull
  public static ActivityDemoRdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Each check assigns id before searching, so a break leaves it holding the id that was not
    // found. Example: if appbar and bidAskLabel exist but btcValue does not, the third check
    // breaks with id equal to R.id.btcValue, and none of the later views is searched.
    missingId: {
      id = R.id.appbar;
      // findChildViewById is generic, so the found view is cast to the local's declared type at
      // this assignment; a view of another type under this id throws a ClassCastException here
      // instead of breaking out.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bidAskLabel;
      TextView bidAskLabel = ViewBindings.findChildViewById(rootView, id);
      if (bidAskLabel == null) {
        break missingId;
      }

      id = R.id.btcValue;
      TextView btcValue = ViewBindings.findChildViewById(rootView, id);
      if (btcValue == null) {
        break missingId;
      }

      id = R.id.buyActionView;
      RelativeLayout buyActionView = ViewBindings.findChildViewById(rootView, id);
      if (buyActionView == null) {
        break missingId;
      }

      id = R.id.buyBTCView;
      RelativeLayout buyBTCView = ViewBindings.findChildViewById(rootView, id);
      if (buyBTCView == null) {
        break missingId;
      }

      id = R.id.buyButton;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.buyButtonContainer;
      LinearLayout buyButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyButtonContainer == null) {
        break missingId;
      }

      id = R.id.buyButtonDemo;
      Button buyButtonDemo = ViewBindings.findChildViewById(rootView, id);
      if (buyButtonDemo == null) {
        break missingId;
      }

      id = R.id.buyInfoLabel;
      TextView buyInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyInfoLabel == null) {
        break missingId;
      }

      id = R.id.buyInfoView;
      RelativeLayout buyInfoView = ViewBindings.findChildViewById(rootView, id);
      if (buyInfoView == null) {
        break missingId;
      }

      id = R.id.buyPriceLabel;
      TextView buyPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceLabel == null) {
        break missingId;
      }

      id = R.id.buyPriceMultiplierLabel;
      TextView buyPriceMultiplierLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceMultiplierLabel == null) {
        break missingId;
      }

      id = R.id.buyPriceValue;
      TextView buyPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceValue == null) {
        break missingId;
      }

      id = R.id.buyPriceView;
      RelativeLayout buyPriceView = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceView == null) {
        break missingId;
      }

      id = R.id.buyValuesView;
      RelativeLayout buyValuesView = ViewBindings.findChildViewById(rootView, id);
      if (buyValuesView == null) {
        break missingId;
      }

      // Lookups follow the order of the fields, which is alphabetical by field name, so this order
      // also decides which id is reported when several views are absent.
      id = R.id.buyView;
      RelativeLayout buyView = ViewBindings.findChildViewById(rootView, id);
      if (buyView == null) {
        break missingId;
      }

      id = R.id.cancelBuyButton;
      TextView cancelBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelBuyButton == null) {
        break missingId;
      }

      id = R.id.cancelSellButton;
      TextView cancelSellButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelSellButton == null) {
        break missingId;
      }

      id = R.id.chartIcon;
      ImageView chartIcon = ViewBindings.findChildViewById(rootView, id);
      if (chartIcon == null) {
        break missingId;
      }

      // The only lookup typed as EditText; a plain TextView under this id would fail the cast
      // here.
      id = R.id.coinEditText;
      EditText coinEditText = ViewBindings.findChildViewById(rootView, id);
      if (coinEditText == null) {
        break missingId;
      }

      id = R.id.continueStep1Button;
      TextView continueStep1Button = ViewBindings.findChildViewById(rootView, id);
      if (continueStep1Button == null) {
        break missingId;
      }

      id = R.id.continueStep2Button;
      TextView continueStep2Button = ViewBindings.findChildViewById(rootView, id);
      if (continueStep2Button == null) {
        break missingId;
      }

      id = R.id.continueStep4Button;
      TextView continueStep4Button = ViewBindings.findChildViewById(rootView, id);
      if (continueStep4Button == null) {
        break missingId;
      }

      id = R.id.continueStep5Button;
      TextView continueStep5Button = ViewBindings.findChildViewById(rootView, id);
      if (continueStep5Button == null) {
        break missingId;
      }

      id = R.id.continueStep6Button;
      TextView continueStep6Button = ViewBindings.findChildViewById(rootView, id);
      if (continueStep6Button == null) {
        break missingId;
      }

      id = R.id.disableBuyButtonView;
      View disableBuyButtonView = ViewBindings.findChildViewById(rootView, id);
      if (disableBuyButtonView == null) {
        break missingId;
      }

      id = R.id.disableSellButtonView;
      View disableSellButtonView = ViewBindings.findChildViewById(rootView, id);
      if (disableSellButtonView == null) {
        break missingId;
      }

      id = R.id.disableView;
      View disableView = ViewBindings.findChildViewById(rootView, id);
      if (disableView == null) {
        break missingId;
      }

      id = R.id.dismissKeyboardView;
      View dismissKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (dismissKeyboardView == null) {
        break missingId;
      }

      id = R.id.incrementPercLabel;
      TextView incrementPercLabel = ViewBindings.findChildViewById(rootView, id);
      if (incrementPercLabel == null) {
        break missingId;
      }

      id = R.id.orderTypeBuyLabel;
      TextView orderTypeBuyLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeBuyLabel == null) {
        break missingId;
      }

      id = R.id.orderTypeBuyView;
      RelativeLayout orderTypeBuyView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeBuyView == null) {
        break missingId;
      }

      id = R.id.orderTypeSellLabel;
      TextView orderTypeSellLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeSellLabel == null) {
        break missingId;
      }

      id = R.id.orderTypeSellView;
      RelativeLayout orderTypeSellView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeSellView == null) {
        break missingId;
      }

      id = R.id.selectCoinView;
      RelativeLayout selectCoinView = ViewBindings.findChildViewById(rootView, id);
      if (selectCoinView == null) {
        break missingId;
      }

      // Looked up by the underscored id select_market_view but stored in the camel-case
      // selectMarketView, the one place where the field and id names differ.
      id = R.id.select_market_view;
      RelativeLayout selectMarketView = ViewBindings.findChildViewById(rootView, id);
      if (selectMarketView == null) {
        break missingId;
      }

      id = R.id.selectedMarket;
      TextView selectedMarket = ViewBindings.findChildViewById(rootView, id);
      if (selectedMarket == null) {
        break missingId;
      }

      id = R.id.selectedMarketTitle;
      TextView selectedMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedMarketTitle == null) {
        break missingId;
      }

      id = R.id.sellActionView;
      RelativeLayout sellActionView = ViewBindings.findChildViewById(rootView, id);
      if (sellActionView == null) {
        break missingId;
      }

      id = R.id.sellAutoView;
      RelativeLayout sellAutoView = ViewBindings.findChildViewById(rootView, id);
      if (sellAutoView == null) {
        break missingId;
      }

      id = R.id.sellButton;
      Button sellButton = ViewBindings.findChildViewById(rootView, id);
      if (sellButton == null) {
        break missingId;
      }

      id = R.id.sellButtonContainer;
      LinearLayout sellButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellButtonContainer == null) {
        break missingId;
      }

      id = R.id.sellButtonDemo;
      Button sellButtonDemo = ViewBindings.findChildViewById(rootView, id);
      if (sellButtonDemo == null) {
        break missingId;
      }

      id = R.id.sellInfoLabel;
      TextView sellInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellInfoLabel == null) {
        break missingId;
      }

      id = R.id.sellInfoView;
      RelativeLayout sellInfoView = ViewBindings.findChildViewById(rootView, id);
      if (sellInfoView == null) {
        break missingId;
      }

      id = R.id.sellPriceLabel;
      TextView sellPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceLabel == null) {
        break missingId;
      }

      id = R.id.sellPriceMultiplierLabel;
      TextView sellPriceMultiplierLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceMultiplierLabel == null) {
        break missingId;
      }

      id = R.id.sellPriceValue;
      TextView sellPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceValue == null) {
        break missingId;
      }

      id = R.id.sellPriceView;
      RelativeLayout sellPriceView = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceView == null) {
        break missingId;
      }

      id = R.id.sellUnitsLabel;
      TextView sellUnitsLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellUnitsLabel == null) {
        break missingId;
      }

      id = R.id.sellUnitsPerc;
      TextView sellUnitsPerc = ViewBindings.findChildViewById(rootView, id);
      if (sellUnitsPerc == null) {
        break missingId;
      }

      id = R.id.sellUnitsValue;
      TextView sellUnitsValue = ViewBindings.findChildViewById(rootView, id);
      if (sellUnitsValue == null) {
        break missingId;
      }

      id = R.id.sellUnitsView;
      RelativeLayout sellUnitsView = ViewBindings.findChildViewById(rootView, id);
      if (sellUnitsView == null) {
        break missingId;
      }

      id = R.id.sellValuesView;
      RelativeLayout sellValuesView = ViewBindings.findChildViewById(rootView, id);
      if (sellValuesView == null) {
        break missingId;
      }

      id = R.id.sellView;
      RelativeLayout sellView = ViewBindings.findChildViewById(rootView, id);
      if (sellView == null) {
        break missingId;
      }

      id = R.id.step1Text;
      TextView step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.step1View;
      RelativeLayout step1View = ViewBindings.findChildViewById(rootView, id);
      if (step1View == null) {
        break missingId;
      }

      id = R.id.step2Text1;
      TextView step2Text1 = ViewBindings.findChildViewById(rootView, id);
      if (step2Text1 == null) {
        break missingId;
      }

      id = R.id.step2Text2;
      TextView step2Text2 = ViewBindings.findChildViewById(rootView, id);
      if (step2Text2 == null) {
        break missingId;
      }

      id = R.id.step2View;
      RelativeLayout step2View = ViewBindings.findChildViewById(rootView, id);
      if (step2View == null) {
        break missingId;
      }

      id = R.id.step3Text;
      TextView step3Text = ViewBindings.findChildViewById(rootView, id);
      if (step3Text == null) {
        break missingId;
      }

      id = R.id.step3View;
      RelativeLayout step3View = ViewBindings.findChildViewById(rootView, id);
      if (step3View == null) {
        break missingId;
      }

      id = R.id.step4Text;
      TextView step4Text = ViewBindings.findChildViewById(rootView, id);
      if (step4Text == null) {
        break missingId;
      }

      id = R.id.step4View;
      RelativeLayout step4View = ViewBindings.findChildViewById(rootView, id);
      if (step4View == null) {
        break missingId;
      }

      id = R.id.step5Text;
      TextView step5Text = ViewBindings.findChildViewById(rootView, id);
      if (step5Text == null) {
        break missingId;
      }

      id = R.id.step5View;
      RelativeLayout step5View = ViewBindings.findChildViewById(rootView, id);
      if (step5View == null) {
        break missingId;
      }

      id = R.id.step6Text;
      TextView step6Text = ViewBindings.findChildViewById(rootView, id);
      if (step6Text == null) {
        break missingId;
      }

      id = R.id.step6View;
      RelativeLayout step6View = ViewBindings.findChildViewById(rootView, id);
      if (step6View == null) {
        break missingId;
      }

      id = R.id.stopLossLabel;
      TextView stopLossLabel = ViewBindings.findChildViewById(rootView, id);
      if (stopLossLabel == null) {
        break missingId;
      }

      id = R.id.takeProfitLabel;
      TextView takeProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitLabel == null) {
        break missingId;
      }

      id = R.id.telegramMessageImage;
      ImageView telegramMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (telegramMessageImage == null) {
        break missingId;
      }

      id = R.id.tickerIncrementImage;
      ImageView tickerIncrementImage = ViewBindings.findChildViewById(rootView, id);
      if (tickerIncrementImage == null) {
        break missingId;
      }

      id = R.id.tickerValue;
      TextView tickerValue = ViewBindings.findChildViewById(rootView, id);
      if (tickerValue == null) {
        break missingId;
      }

      id = R.id.tickerView;
      RelativeLayout tickerView = ViewBindings.findChildViewById(rootView, id);
      if (tickerView == null) {
        break missingId;
      }

      id = R.id.tickerViewIndicator;
      View tickerViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tickerViewIndicator == null) {
        break missingId;
      }

      id = R.id.tradeView;
      LinearLayout tradeView = ViewBindings.findChildViewById(rootView, id);
      if (tradeView == null) {
        break missingId;
      }

      id = R.id.tradingMarketLabel;
      TextView tradingMarketLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketLabel == null) {
        break missingId;
      }

      // Last required lookup. When it succeeds, control reaches the return below, so the code
      // after the block runs only through a break.
      id = R.id.writeHintLabel;
      TextView writeHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (writeHintLabel == null) {
        break missingId;
      }

      // rootView is passed twice, once for the private root and once for activityMain, each cast
      // to RelativeLayout. Every other argument must sit in the position of its constructor
      // parameter.
      return new ActivityDemoRdBinding((RelativeLayout) rootView, (RelativeLayout) rootView, appbar,
          bidAskLabel, btcValue, buyActionView, buyBTCView, buyButton, buyButtonContainer,
          buyButtonDemo, buyInfoLabel, buyInfoView, buyPriceLabel, buyPriceMultiplierLabel,
          buyPriceValue, buyPriceView, buyValuesView, buyView, cancelBuyButton, cancelSellButton,
          chartIcon, coinEditText, continueStep1Button, continueStep2Button, continueStep4Button,
          continueStep5Button, continueStep6Button, disableBuyButtonView, disableSellButtonView,
          disableView, dismissKeyboardView, incrementPercLabel, orderTypeBuyLabel, orderTypeBuyView,
          orderTypeSellLabel, orderTypeSellView, selectCoinView, selectMarketView, selectedMarket,
          selectedMarketTitle, sellActionView, sellAutoView, sellButton, sellButtonContainer,
          sellButtonDemo, sellInfoLabel, sellInfoView, sellPriceLabel, sellPriceMultiplierLabel,
          sellPriceValue, sellPriceView, sellUnitsLabel, sellUnitsPerc, sellUnitsValue,
          sellUnitsView, sellValuesView, sellView, step1Text, step1View, step2Text1, step2Text2,
          step2View, step3Text, step3View, step4Text, step4View, step5Text, step5View, step6Text,
          step6View, stopLossLabel, takeProfitLabel, telegramMessageImage, tickerIncrementImage,
          tickerValue, tickerView, tickerViewIndicator, tradeView, tradingMarketLabel, writeHintLabel);
    }
    // getResourceName gives the full name in the form package:id/entry, for example an entry of
    // btcValue with the id type, so the message is readable and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return type honest. Only the
    // first missing id is named, even when several required views are absent, because the block
    // stops at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
