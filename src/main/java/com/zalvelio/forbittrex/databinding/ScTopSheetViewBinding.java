/*
 * Binds the views of the R.layout.sc_top_sheet_view layout to one typed public field per view id.
 * The inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child in a fixed order, throws on the first id that is absent, and otherwise hands all of them
 * to the private constructor. The hideTimeProgress and hideTimeProgressContainer views share their
 * id names with ScTopSheetGenericViewBinding. An instance only holds references into one inflated
 * tree and has no state beyond them, so it should be used for as long as that tree is shown.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ScTopSheetViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is assigned once from bind's lookup and refers to the view
   * inside the inflated tree itself. Changes made through it therefore show up in the displayed
   * sheet.
   */
  @NonNull
  public final RelativeLayout bottomButtonsView;

  @NonNull
  public final TextView cancelOrderLabel;

  @NonNull
  public final TextView filledLabel;

  @NonNull
  public final TextView filledValueLabel;

  @NonNull
  public final RelativeLayout filledView;

  /**
   * R.id constants are shared across the whole app, so this has the same int as the field of the
   * same name in ScTopSheetGenericViewBinding. The two never collide because each bind searches
   * only below its own root.
   */
  @NonNull
  public final ProgressBar hideTimeProgress;

  @NonNull
  public final RelativeLayout hideTimeProgressContainer;

  /**
   * This and orderInfoCenterView are the only LinearLayout fields. Each field type must match the
   * widget declared for that id in the layout XML.
   */
  @NonNull
  public final LinearLayout orderInfoBottomView;

  @NonNull
  public final LinearLayout orderInfoCenterView;

  @NonNull
  public final TextView orderInfoCurrency;

  /**
   * The only ImageView in this binding. If the layout declared this id on a different widget type,
   * the typed assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final ImageView orderInfoCurrencyIcon;

  @NonNull
  public final TextView orderInfoMarketSeparator;

  @NonNull
  public final TextView orderInfoPriceLabel;

  @NonNull
  public final TextView orderInfoPriceValueLabel;

  @NonNull
  public final RelativeLayout orderInfoPriceView;

  @NonNull
  public final TextView orderInfoQtyLabel;

  @NonNull
  public final TextView orderInfoQtyValueLabel;

  @NonNull
  public final TextView orderInfoStopPriceLabel;

  @NonNull
  public final TextView orderInfoStopPriceSignLabel;

  @NonNull
  public final TextView orderInfoStopPriceValueLabel;

  @NonNull
  public final RelativeLayout orderInfoStopPriceView;

  @NonNull
  public final RelativeLayout orderInfoSymbolView;

  @NonNull
  public final RelativeLayout orderInfoTopView;

  @NonNull
  public final TextView orderInfoTotalLabel;

  @NonNull
  public final TextView orderInfoTotalValueLabel;

  @NonNull
  public final RelativeLayout orderInfoTotalView;

  @NonNull
  public final TextView orderInfoTradingMarket;

  @NonNull
  public final TextView orderInfoTradingMode;

  @NonNull
  public final TextView orderInfoTriggerStatusLabel;

  @NonNull
  public final TextView orderInfoType;

  @NonNull
  public final TextView orderInfoTypeLabel;

  /**
   * This and cancelOrderLabel are plain TextViews, so any click handling must be attached by
   * whoever holds the binding.
   */
  @NonNull
  public final TextView seeOrdersLabel;

  @NonNull
  public final RelativeLayout sheetDetailView;

  /**
   * There are 34 positional parameters, and many adjacent ones share the type TextView or
   * RelativeLayout. If two of them are swapped in the call from bind, it still compiles but binds
   * a field to the wrong view. Keep the argument order in bind identical to this parameter order.
   */
  private ScTopSheetViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomButtonsView, @NonNull TextView cancelOrderLabel,
      @NonNull TextView filledLabel, @NonNull TextView filledValueLabel,
      @NonNull RelativeLayout filledView, @NonNull ProgressBar hideTimeProgress,
      @NonNull RelativeLayout hideTimeProgressContainer,
      @NonNull LinearLayout orderInfoBottomView, @NonNull LinearLayout orderInfoCenterView,
      @NonNull TextView orderInfoCurrency, @NonNull ImageView orderInfoCurrencyIcon,
      @NonNull TextView orderInfoMarketSeparator, @NonNull TextView orderInfoPriceLabel,
      @NonNull TextView orderInfoPriceValueLabel, @NonNull RelativeLayout orderInfoPriceView,
      @NonNull TextView orderInfoQtyLabel, @NonNull TextView orderInfoQtyValueLabel,
      @NonNull TextView orderInfoStopPriceLabel, @NonNull TextView orderInfoStopPriceSignLabel,
      @NonNull TextView orderInfoStopPriceValueLabel,
      @NonNull RelativeLayout orderInfoStopPriceView, @NonNull RelativeLayout orderInfoSymbolView,
      @NonNull RelativeLayout orderInfoTopView, @NonNull TextView orderInfoTotalLabel,
      @NonNull TextView orderInfoTotalValueLabel, @NonNull RelativeLayout orderInfoTotalView,
      @NonNull TextView orderInfoTradingMarket, @NonNull TextView orderInfoTradingMode,
      @NonNull TextView orderInfoTriggerStatusLabel, @NonNull TextView orderInfoType,
      @NonNull TextView orderInfoTypeLabel, @NonNull TextView seeOrdersLabel,
      @NonNull RelativeLayout sheetDetailView) {
    this.rootView = rootView;
    this.bottomButtonsView = bottomButtonsView;
    this.cancelOrderLabel = cancelOrderLabel;
    this.filledLabel = filledLabel;
    this.filledValueLabel = filledValueLabel;
    this.filledView = filledView;
    this.hideTimeProgress = hideTimeProgress;
    this.hideTimeProgressContainer = hideTimeProgressContainer;
    this.orderInfoBottomView = orderInfoBottomView;
    this.orderInfoCenterView = orderInfoCenterView;
    this.orderInfoCurrency = orderInfoCurrency;
    this.orderInfoCurrencyIcon = orderInfoCurrencyIcon;
    this.orderInfoMarketSeparator = orderInfoMarketSeparator;
    this.orderInfoPriceLabel = orderInfoPriceLabel;
    this.orderInfoPriceValueLabel = orderInfoPriceValueLabel;
    this.orderInfoPriceView = orderInfoPriceView;
    this.orderInfoQtyLabel = orderInfoQtyLabel;
    this.orderInfoQtyValueLabel = orderInfoQtyValueLabel;
    this.orderInfoStopPriceLabel = orderInfoStopPriceLabel;
    this.orderInfoStopPriceSignLabel = orderInfoStopPriceSignLabel;
    this.orderInfoStopPriceValueLabel = orderInfoStopPriceValueLabel;
    this.orderInfoStopPriceView = orderInfoStopPriceView;
    this.orderInfoSymbolView = orderInfoSymbolView;
    this.orderInfoTopView = orderInfoTopView;
    this.orderInfoTotalLabel = orderInfoTotalLabel;
    this.orderInfoTotalValueLabel = orderInfoTotalValueLabel;
    this.orderInfoTotalView = orderInfoTotalView;
    this.orderInfoTradingMarket = orderInfoTradingMarket;
    this.orderInfoTradingMode = orderInfoTradingMode;
    this.orderInfoTriggerStatusLabel = orderInfoTriggerStatusLabel;
    this.orderInfoType = orderInfoType;
    this.orderInfoTypeLabel = orderInfoTypeLabel;
    this.seeOrdersLabel = seeOrdersLabel;
    this.sheetDetailView = sheetDetailView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScTopSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes from the XML are not applied. The
    // caller must set layout params when it adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScTopSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root itself afterwards. That way the
    // returned view is the layout's root, not the parent, and the parent only contributes layout
    // params. Calling with attachToParent true and a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.sc_top_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScTopSheetViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The lookups run in alphabetical order of id name. When several views are missing, only the
    // first one in that order is reported. Adding a view to the layout means adding a lookup here,
    // a field, a constructor parameter, and an argument in the same position in the constructor
    // call below.
    missingId: {
      id = R.id.bottomButtonsView;
      RelativeLayout bottomButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsView == null) {
        break missingId;
      }

      id = R.id.cancelOrderLabel;
      TextView cancelOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderLabel == null) {
        break missingId;
      }

      id = R.id.filledLabel;
      TextView filledLabel = ViewBindings.findChildViewById(rootView, id);
      if (filledLabel == null) {
        break missingId;
      }

      id = R.id.filledValueLabel;
      TextView filledValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (filledValueLabel == null) {
        break missingId;
      }

      id = R.id.filledView;
      RelativeLayout filledView = ViewBindings.findChildViewById(rootView, id);
      if (filledView == null) {
        break missingId;
      }

      id = R.id.hideTimeProgress;
      ProgressBar hideTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (hideTimeProgress == null) {
        break missingId;
      }

      id = R.id.hideTimeProgressContainer;
      RelativeLayout hideTimeProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (hideTimeProgressContainer == null) {
        break missingId;
      }

      id = R.id.orderInfoBottomView;
      // ViewBindings.findChildViewById is generic, so the type check happens on this assignment.
      // If the layout makes orderInfoBottomView anything other than a LinearLayout, the result is
      // a ClassCastException rather than the missing-view exception.
      LinearLayout orderInfoBottomView = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoBottomView == null) {
        break missingId;
      }

      id = R.id.orderInfoCenterView;
      LinearLayout orderInfoCenterView = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoCenterView == null) {
        break missingId;
      }

      id = R.id.orderInfoCurrency;
      TextView orderInfoCurrency = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoCurrency == null) {
        break missingId;
      }

      id = R.id.orderInfoCurrencyIcon;
      ImageView orderInfoCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoCurrencyIcon == null) {
        break missingId;
      }

      id = R.id.orderInfoMarketSeparator;
      TextView orderInfoMarketSeparator = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoMarketSeparator == null) {
        break missingId;
      }

      id = R.id.orderInfoPriceLabel;
      TextView orderInfoPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoPriceLabel == null) {
        break missingId;
      }

      id = R.id.orderInfoPriceValueLabel;
      TextView orderInfoPriceValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoPriceValueLabel == null) {
        break missingId;
      }

      id = R.id.orderInfoPriceView;
      RelativeLayout orderInfoPriceView = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoPriceView == null) {
        break missingId;
      }

      id = R.id.orderInfoQtyLabel;
      TextView orderInfoQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoQtyLabel == null) {
        break missingId;
      }

      id = R.id.orderInfoQtyValueLabel;
      TextView orderInfoQtyValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoQtyValueLabel == null) {
        break missingId;
      }

      id = R.id.orderInfoStopPriceLabel;
      TextView orderInfoStopPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoStopPriceLabel == null) {
        break missingId;
      }

      id = R.id.orderInfoStopPriceSignLabel;
      TextView orderInfoStopPriceSignLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoStopPriceSignLabel == null) {
        break missingId;
      }

      id = R.id.orderInfoStopPriceValueLabel;
      TextView orderInfoStopPriceValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoStopPriceValueLabel == null) {
        break missingId;
      }

      id = R.id.orderInfoStopPriceView;
      RelativeLayout orderInfoStopPriceView = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoStopPriceView == null) {
        break missingId;
      }

      id = R.id.orderInfoSymbolView;
      RelativeLayout orderInfoSymbolView = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoSymbolView == null) {
        break missingId;
      }

      id = R.id.orderInfoTopView;
      RelativeLayout orderInfoTopView = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoTopView == null) {
        break missingId;
      }

      id = R.id.orderInfoTotalLabel;
      TextView orderInfoTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoTotalLabel == null) {
        break missingId;
      }

      id = R.id.orderInfoTotalValueLabel;
      TextView orderInfoTotalValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoTotalValueLabel == null) {
        break missingId;
      }

      id = R.id.orderInfoTotalView;
      RelativeLayout orderInfoTotalView = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoTotalView == null) {
        break missingId;
      }

      id = R.id.orderInfoTradingMarket;
      TextView orderInfoTradingMarket = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoTradingMarket == null) {
        break missingId;
      }

      id = R.id.orderInfoTradingMode;
      TextView orderInfoTradingMode = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoTradingMode == null) {
        break missingId;
      }

      id = R.id.orderInfoTriggerStatusLabel;
      TextView orderInfoTriggerStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoTriggerStatusLabel == null) {
        break missingId;
      }

      id = R.id.orderInfoType;
      TextView orderInfoType = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoType == null) {
        break missingId;
      }

      id = R.id.orderInfoTypeLabel;
      TextView orderInfoTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoTypeLabel == null) {
        break missingId;
      }

      id = R.id.seeOrdersLabel;
      TextView seeOrdersLabel = ViewBindings.findChildViewById(rootView, id);
      if (seeOrdersLabel == null) {
        break missingId;
      }

      id = R.id.sheetDetailView;
      RelativeLayout sheetDetailView = ViewBindings.findChildViewById(rootView, id);
      if (sheetDetailView == null) {
        break missingId;
      }

      // The root is cast only after all 33 children were found. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, not the missing-view exception.
      return new ScTopSheetViewBinding((RelativeLayout) rootView, bottomButtonsView, cancelOrderLabel,
          filledLabel, filledValueLabel, filledView, hideTimeProgress, hideTimeProgressContainer,
          orderInfoBottomView, orderInfoCenterView, orderInfoCurrency, orderInfoCurrencyIcon,
          orderInfoMarketSeparator, orderInfoPriceLabel, orderInfoPriceValueLabel,
          orderInfoPriceView, orderInfoQtyLabel, orderInfoQtyValueLabel, orderInfoStopPriceLabel,
          orderInfoStopPriceSignLabel, orderInfoStopPriceValueLabel, orderInfoStopPriceView,
          orderInfoSymbolView, orderInfoTopView, orderInfoTotalLabel, orderInfoTotalValueLabel,
          orderInfoTotalView, orderInfoTradingMarket, orderInfoTradingMode,
          orderInfoTriggerStatusLabel, orderInfoType, orderInfoTypeLabel, seeOrdersLabel,
          sheetDetailView);
    }
    // Reached only through a break, so id holds the first lookup that came back null. For example,
    // if every view through filledValueLabel is found but filledView is missing, id is
    // R.id.filledView. The message then ends with a resource name of the form
    // package:id/filledView, which points straight at the XML entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
