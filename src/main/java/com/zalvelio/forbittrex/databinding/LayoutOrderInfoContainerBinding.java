/*
 * Holds typed references to the views of the order-info container layout, so callers can reach
 * them without repeated lookups. Both inflate overloads build the layout from
 * R.layout.layout_order_info_container and pass its root to bind. bind resolves 39 descendant ids
 * in a fixed order and hands the results, with the root, to the private constructor. A binding
 * exists only if every one of those descendants is found; the first one that is absent makes bind
 * throw a NullPointerException naming its id. The root must be a RelativeLayout, and it is stored
 * twice, as rootView and as orderInfoContainer.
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

public final class LayoutOrderInfoContainerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as orderInfoContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once in the constructor from a view found by bind, so the
   * reference never changes for the life of the binding.
   */
  @NonNull
  public final RelativeLayout bottomButtonsView;

  @NonNull
  public final TextView cancelOrderLabel;

  @NonNull
  public final ImageView closeOrderInfoButton;

  @NonNull
  public final TextView filledLabel;

  @NonNull
  public final TextView filledValueLabel;

  @NonNull
  public final RelativeLayout filledView;

  /**
   * A ProgressBar, unlike the TextView and layout fields around it; bind's typed lookup must find
   * a ProgressBar under hideTimeProgress or the assignment fails.
   */
  @NonNull
  public final ProgressBar hideTimeProgress;

  @NonNull
  public final RelativeLayout hideTimeProgressContainer;

  @NonNull
  public final TextView orderDateLabel;

  @NonNull
  public final LinearLayout orderInfoBottomView;

  @NonNull
  public final LinearLayout orderInfoCenterView;

  /**
   * Not looked up as a child: bind fills it by casting the root, so it is identical to rootView.
   */
  @NonNull
  public final RelativeLayout orderInfoContainer;

  @NonNull
  public final TextView orderInfoCurrency;

  @NonNull
  public final ImageView orderInfoCurrencyIcon;

  @NonNull
  public final RelativeLayout orderInfoDescriptionView;

  @NonNull
  public final RelativeLayout orderInfoHeaderView;

  @NonNull
  public final TextView orderInfoLabel;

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
  public final TextView orderInfoStatus;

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

  @NonNull
  public final RelativeLayout orderInfoView;

  @NonNull
  public final TextView seeOrdersLabel;

  private LayoutOrderInfoContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomButtonsView, @NonNull TextView cancelOrderLabel,
      @NonNull ImageView closeOrderInfoButton, @NonNull TextView filledLabel,
      @NonNull TextView filledValueLabel, @NonNull RelativeLayout filledView,
      @NonNull ProgressBar hideTimeProgress, @NonNull RelativeLayout hideTimeProgressContainer,
      @NonNull TextView orderDateLabel, @NonNull LinearLayout orderInfoBottomView,
      @NonNull LinearLayout orderInfoCenterView, @NonNull RelativeLayout orderInfoContainer,
      @NonNull TextView orderInfoCurrency, @NonNull ImageView orderInfoCurrencyIcon,
      @NonNull RelativeLayout orderInfoDescriptionView,
      @NonNull RelativeLayout orderInfoHeaderView, @NonNull TextView orderInfoLabel,
      @NonNull TextView orderInfoMarketSeparator, @NonNull TextView orderInfoPriceLabel,
      @NonNull TextView orderInfoPriceValueLabel, @NonNull RelativeLayout orderInfoPriceView,
      @NonNull TextView orderInfoQtyLabel, @NonNull TextView orderInfoQtyValueLabel,
      @NonNull TextView orderInfoStatus, @NonNull TextView orderInfoStopPriceLabel,
      @NonNull TextView orderInfoStopPriceSignLabel,
      @NonNull TextView orderInfoStopPriceValueLabel,
      @NonNull RelativeLayout orderInfoStopPriceView,
      @NonNull RelativeLayout orderInfoSymbolView, @NonNull RelativeLayout orderInfoTopView,
      @NonNull TextView orderInfoTotalLabel, @NonNull TextView orderInfoTotalValueLabel,
      @NonNull RelativeLayout orderInfoTotalView, @NonNull TextView orderInfoTradingMarket,
      @NonNull TextView orderInfoTradingMode, @NonNull TextView orderInfoTriggerStatusLabel,
      @NonNull TextView orderInfoType, @NonNull TextView orderInfoTypeLabel,
      @NonNull RelativeLayout orderInfoView, @NonNull TextView seeOrdersLabel) {
    this.rootView = rootView;
    this.bottomButtonsView = bottomButtonsView;
    this.cancelOrderLabel = cancelOrderLabel;
    this.closeOrderInfoButton = closeOrderInfoButton;
    this.filledLabel = filledLabel;
    this.filledValueLabel = filledValueLabel;
    this.filledView = filledView;
    this.hideTimeProgress = hideTimeProgress;
    this.hideTimeProgressContainer = hideTimeProgressContainer;
    this.orderDateLabel = orderDateLabel;
    this.orderInfoBottomView = orderInfoBottomView;
    this.orderInfoCenterView = orderInfoCenterView;
    this.orderInfoContainer = orderInfoContainer;
    this.orderInfoCurrency = orderInfoCurrency;
    this.orderInfoCurrencyIcon = orderInfoCurrencyIcon;
    this.orderInfoDescriptionView = orderInfoDescriptionView;
    this.orderInfoHeaderView = orderInfoHeaderView;
    this.orderInfoLabel = orderInfoLabel;
    this.orderInfoMarketSeparator = orderInfoMarketSeparator;
    this.orderInfoPriceLabel = orderInfoPriceLabel;
    this.orderInfoPriceValueLabel = orderInfoPriceValueLabel;
    this.orderInfoPriceView = orderInfoPriceView;
    this.orderInfoQtyLabel = orderInfoQtyLabel;
    this.orderInfoQtyValueLabel = orderInfoQtyValueLabel;
    this.orderInfoStatus = orderInfoStatus;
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
    this.orderInfoView = orderInfoView;
    this.seeOrdersLabel = seeOrdersLabel;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout type, so callers need no cast to use
   * the root as a RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must add getRoot() to a view tree itself.
   */
  @NonNull
  public static LayoutOrderInfoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderInfoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned View as the layout's own root (with
    // true, LayoutInflater returns the parent instead), which bind needs; parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_order_info_container, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView is called directly;
    // with a null parent and true this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any View can be passed, not only one from inflate, but it must be the root of this layout: a
   * RelativeLayout with all 39 ids below it.
   */
  @NonNull
  public static LayoutOrderInfoContainerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is set before each lookup, so when a lookup breaks out of
    // the block it still names the view that was not found.
    int id;
    // Labelled block used as a single failure exit: any break skips the return and falls through
    // to the exception built from id.
    missingId: {
      id = R.id.bottomButtonsView;
      // findChildViewById searches only the root's descendants, not the root itself; the generic
      // result is cast on assignment, so a view of the wrong class under this id throws
      // ClassCastException rather than returning null.
      RelativeLayout bottomButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsView == null) {
        break missingId;
      }

      id = R.id.cancelOrderLabel;
      TextView cancelOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderLabel == null) {
        break missingId;
      }

      id = R.id.closeOrderInfoButton;
      ImageView closeOrderInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (closeOrderInfoButton == null) {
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

      id = R.id.orderDateLabel;
      TextView orderDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDateLabel == null) {
        break missingId;
      }

      id = R.id.orderInfoBottomView;
      // LinearLayout here and for orderInfoCenterView, unlike the RelativeLayout sections; the
      // declared type must match the layout or the assignment throws.
      LinearLayout orderInfoBottomView = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoBottomView == null) {
        break missingId;
      }

      id = R.id.orderInfoCenterView;
      LinearLayout orderInfoCenterView = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoCenterView == null) {
        break missingId;
      }

      // The root's own id cannot be found by findChildViewById, so it is taken by casting instead;
      // a root that is not a RelativeLayout throws ClassCastException here, after the first eleven
      // lookups succeeded.
      RelativeLayout orderInfoContainer = (RelativeLayout) rootView;

      // Lookups continue in field order; if several views are absent, only the first in this
      // sequence is reported.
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

      id = R.id.orderInfoDescriptionView;
      RelativeLayout orderInfoDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoDescriptionView == null) {
        break missingId;
      }

      id = R.id.orderInfoHeaderView;
      RelativeLayout orderInfoHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoHeaderView == null) {
        break missingId;
      }

      id = R.id.orderInfoLabel;
      TextView orderInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoLabel == null) {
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

      id = R.id.orderInfoStatus;
      TextView orderInfoStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoStatus == null) {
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

      id = R.id.orderInfoView;
      RelativeLayout orderInfoView = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoView == null) {
        break missingId;
      }

      // Last check: reaching the return below means all 39 lookups found a view.
      id = R.id.seeOrdersLabel;
      TextView seeOrdersLabel = ViewBindings.findChildViewById(rootView, id);
      if (seeOrdersLabel == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, and orderInfoContainer holds the same
      // object.
      return new LayoutOrderInfoContainerBinding((RelativeLayout) rootView, bottomButtonsView,
          cancelOrderLabel, closeOrderInfoButton, filledLabel, filledValueLabel, filledView,
          hideTimeProgress, hideTimeProgressContainer, orderDateLabel, orderInfoBottomView,
          orderInfoCenterView, orderInfoContainer, orderInfoCurrency, orderInfoCurrencyIcon,
          orderInfoDescriptionView, orderInfoHeaderView, orderInfoLabel, orderInfoMarketSeparator,
          orderInfoPriceLabel, orderInfoPriceValueLabel, orderInfoPriceView, orderInfoQtyLabel,
          orderInfoQtyValueLabel, orderInfoStatus, orderInfoStopPriceLabel,
          orderInfoStopPriceSignLabel, orderInfoStopPriceValueLabel, orderInfoStopPriceView,
          orderInfoSymbolView, orderInfoTopView, orderInfoTotalLabel, orderInfoTotalValueLabel,
          orderInfoTotalView, orderInfoTradingMarket, orderInfoTradingMode,
          orderInfoTriggerStatusLabel, orderInfoType, orderInfoTypeLabel, orderInfoView,
          seeOrdersLabel);
    }
    // Reached only by a break, so id is the first missing view. For example, if cancelOrderLabel
    // is absent, the bottomButtonsView lookup has passed, id holds R.id.cancelOrderLabel, and
    // getResourceName returns a name of the form package:id/cancelOrderLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, with the resource name appended to the fixed message
    // prefix, so callers cannot tell a missing view from other NullPointerExceptions by type
    // alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
