/*
 * Gives typed, ready-found references to every view of the closed_position_rd_v5_row layout, so
 * that row code never has to look them up by id itself. The inflate overloads build the layout
 * from XML, attach it to a parent only if asked, and then pass the root to bind. bind looks up
 * each required child in a fixed order and stops at the first id it cannot find. It then either
 * builds one immutable binding holding all the views or throws an exception naming that id. Once
 * built, a binding keeps only final references to views that belong to the inflated hierarchy, so
 * it never needs to look anything up again.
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

import com.github.mikephil.charting.charts.LineChart;
import com.zalvelio.forbittrex.R;

/**
 * Instances can only come from inflate or bind, because the constructor is private, so every
 * binding that exists has passed bind's full set of lookups. As a ViewBinding, it exposes the
 * outermost RelativeLayout through getRoot.
 */
public final class ClosedPositionRdV5RowBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, while all the child views below are
   * public final fields that callers use directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionsView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final RelativeLayout chartButton;

  @NonNull
  public final RelativeLayout chartContainer;

  @NonNull
  public final TextView chartLoadingText;

  @NonNull
  public final TextView chartTimeLabel;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final RelativeLayout headerTitleView;

  @NonNull
  public final TextView leverageButton;

  @NonNull
  public final TextView leverageTitle;

  @NonNull
  public final RelativeLayout leverageView;

  @NonNull
  public final TextView markTitle;

  @NonNull
  public final TextView markValue;

  @NonNull
  public final RelativeLayout markView;

  @NonNull
  public final ImageView marketIcon;

  @NonNull
  public final ImageView marketSettleIcon;

  @NonNull
  public final TextView marketTag;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final RelativeLayout middleLeftView;

  @NonNull
  public final TextView noOrdersText;

  @NonNull
  public final TextView pnlValueFiat;

  @NonNull
  public final TextView pnlValueTitle;

  @NonNull
  public final TextView pnlValueValue;

  @NonNull
  public final RelativeLayout pnlView;

  /**
   * This is a chart view from the MPAndroidChart library, not a platform widget, so the layout
   * must declare this id with that class or a subclass of it.
   */
  @NonNull
  public final LineChart priceChart;

  @NonNull
  public final RelativeLayout priceChartContainer;

  @NonNull
  public final TextView showOrdersButton;

  @NonNull
  public final RelativeLayout topLeftView;

  @NonNull
  public final RelativeLayout topRightView;

  /**
   * This is the only child typed as LinearLayout. Every other container here is a RelativeLayout,
   * so changing this element's type in the XML means changing this field's type as well.
   */
  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tradingMarketTitle;

  @NonNull
  public final TextView typeLabel;

  /**
   * The constructor does no null checks of its own. It relies on bind having already confirmed
   * that each of the 32 child views exists before the call is made.
   */
  private ClosedPositionRdV5RowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionsView, @NonNull RelativeLayout bottomView,
      @NonNull RelativeLayout chartButton, @NonNull RelativeLayout chartContainer,
      @NonNull TextView chartLoadingText, @NonNull TextView chartTimeLabel,
      @NonNull RelativeLayout containerView, @NonNull RelativeLayout headerTitleView,
      @NonNull TextView leverageButton, @NonNull TextView leverageTitle,
      @NonNull RelativeLayout leverageView, @NonNull TextView markTitle,
      @NonNull TextView markValue, @NonNull RelativeLayout markView, @NonNull ImageView marketIcon,
      @NonNull ImageView marketSettleIcon, @NonNull TextView marketTag,
      @NonNull TextView marketTitle, @NonNull RelativeLayout middleLeftView,
      @NonNull TextView noOrdersText, @NonNull TextView pnlValueFiat,
      @NonNull TextView pnlValueTitle, @NonNull TextView pnlValueValue,
      @NonNull RelativeLayout pnlView, @NonNull LineChart priceChart,
      @NonNull RelativeLayout priceChartContainer, @NonNull TextView showOrdersButton,
      @NonNull RelativeLayout topLeftView, @NonNull RelativeLayout topRightView,
      @NonNull LinearLayout topView, @NonNull TextView tradingMarketTitle,
      @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.actionsView = actionsView;
    this.bottomView = bottomView;
    this.chartButton = chartButton;
    this.chartContainer = chartContainer;
    this.chartLoadingText = chartLoadingText;
    this.chartTimeLabel = chartTimeLabel;
    this.containerView = containerView;
    this.headerTitleView = headerTitleView;
    this.leverageButton = leverageButton;
    this.leverageTitle = leverageTitle;
    this.leverageView = leverageView;
    this.markTitle = markTitle;
    this.markValue = markValue;
    this.markView = markView;
    this.marketIcon = marketIcon;
    this.marketSettleIcon = marketSettleIcon;
    this.marketTag = marketTag;
    this.marketTitle = marketTitle;
    this.middleLeftView = middleLeftView;
    this.noOrdersText = noOrdersText;
    this.pnlValueFiat = pnlValueFiat;
    this.pnlValueTitle = pnlValueTitle;
    this.pnlValueValue = pnlValueValue;
    this.pnlView = pnlView;
    this.priceChart = priceChart;
    this.priceChartContainer = priceChartContainer;
    this.showOrdersButton = showOrdersButton;
    this.topLeftView = topLeftView;
    this.topRightView = topRightView;
    this.topView = topView;
    this.tradingMarketTitle = tradingMarketTitle;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This returns the same view object that was handed to bind, so when it was created through
    // inflate it is the freshly inflated layout root and never the parent.
    return rootView;
  }

  @NonNull
  public static ClosedPositionRdV5RowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout parameters are not resolved against any container, and
    // the returned view is not attached to anything. The caller must add it somewhere before it
    // can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosedPositionRdV5RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, even when parent is given. Passing
    // true to LayoutInflater.inflate would return the parent instead of the new root, and bind
    // needs the new root. Passing parent here still lets the inflater create layout parameters
    // that suit that container.
    View root = inflater.inflate(R.layout.closed_position_rd_v5_row, parent, false);
    // When attachToParent is true, parent must not be null, because the root is added to it
    // directly with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosedPositionRdV5RowBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, and that is the value the error message reports.
    int id;
    // Every failed lookup breaks out of this block, while the success path returns from inside it.
    // So the code after the block runs only when some required view is missing.
    missingId: {
      id = R.id.actionsView;
      // findChildViewById searches the descendants of rootView for the id and returns null if it
      // finds none. Because the lookups run in this order, the first missing id wins: if both
      // actionsView and typeLabel were absent, only actionsView would be reported.
      RelativeLayout actionsView = ViewBindings.findChildViewById(rootView, id);
      if (actionsView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.chartButton;
      RelativeLayout chartButton = ViewBindings.findChildViewById(rootView, id);
      if (chartButton == null) {
        break missingId;
      }

      id = R.id.chartContainer;
      RelativeLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.chartLoadingText;
      TextView chartLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (chartLoadingText == null) {
        break missingId;
      }

      id = R.id.chartTimeLabel;
      TextView chartTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (chartTimeLabel == null) {
        break missingId;
      }

      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.headerTitleView;
      RelativeLayout headerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleView == null) {
        break missingId;
      }

      id = R.id.leverageButton;
      TextView leverageButton = ViewBindings.findChildViewById(rootView, id);
      if (leverageButton == null) {
        break missingId;
      }

      id = R.id.leverageTitle;
      TextView leverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (leverageTitle == null) {
        break missingId;
      }

      id = R.id.leverageView;
      RelativeLayout leverageView = ViewBindings.findChildViewById(rootView, id);
      if (leverageView == null) {
        break missingId;
      }

      id = R.id.markTitle;
      TextView markTitle = ViewBindings.findChildViewById(rootView, id);
      if (markTitle == null) {
        break missingId;
      }

      id = R.id.markValue;
      TextView markValue = ViewBindings.findChildViewById(rootView, id);
      if (markValue == null) {
        break missingId;
      }

      id = R.id.markView;
      RelativeLayout markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.marketIcon;
      ImageView marketIcon = ViewBindings.findChildViewById(rootView, id);
      if (marketIcon == null) {
        break missingId;
      }

      id = R.id.marketSettleIcon;
      ImageView marketSettleIcon = ViewBindings.findChildViewById(rootView, id);
      if (marketSettleIcon == null) {
        break missingId;
      }

      id = R.id.marketTag;
      TextView marketTag = ViewBindings.findChildViewById(rootView, id);
      if (marketTag == null) {
        break missingId;
      }

      id = R.id.marketTitle;
      TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTitle == null) {
        break missingId;
      }

      id = R.id.middleLeftView;
      RelativeLayout middleLeftView = ViewBindings.findChildViewById(rootView, id);
      if (middleLeftView == null) {
        break missingId;
      }

      id = R.id.noOrdersText;
      TextView noOrdersText = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersText == null) {
        break missingId;
      }

      id = R.id.pnlValueFiat;
      TextView pnlValueFiat = ViewBindings.findChildViewById(rootView, id);
      if (pnlValueFiat == null) {
        break missingId;
      }

      id = R.id.pnlValueTitle;
      TextView pnlValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (pnlValueTitle == null) {
        break missingId;
      }

      id = R.id.pnlValueValue;
      TextView pnlValueValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlValueValue == null) {
        break missingId;
      }

      id = R.id.pnlView;
      RelativeLayout pnlView = ViewBindings.findChildViewById(rootView, id);
      if (pnlView == null) {
        break missingId;
      }

      id = R.id.priceChart;
      // The generic lookup returns whatever type is being assigned, and the runtime checks that
      // type at this assignment. If the XML used a different view class for this id, a
      // ClassCastException would be thrown here instead of the missing-view error.
      LineChart priceChart = ViewBindings.findChildViewById(rootView, id);
      if (priceChart == null) {
        break missingId;
      }

      id = R.id.priceChartContainer;
      RelativeLayout priceChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceChartContainer == null) {
        break missingId;
      }

      id = R.id.showOrdersButton;
      TextView showOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (showOrdersButton == null) {
        break missingId;
      }

      id = R.id.topLeftView;
      RelativeLayout topLeftView = ViewBindings.findChildViewById(rootView, id);
      if (topLeftView == null) {
        break missingId;
      }

      id = R.id.topRightView;
      RelativeLayout topRightView = ViewBindings.findChildViewById(rootView, id);
      if (topRightView == null) {
        break missingId;
      }

      id = R.id.topView;
      // The same type check applies here. The XML element with this id must be a LinearLayout, or
      // the lookup fails with a ClassCastException before any later ids are checked.
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tradingMarketTitle;
      TextView tradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketTitle == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only after all 32 child lookups have
      // succeeded. So a root of the wrong type is reported as a ClassCastException only when no
      // required view is missing.
      return new ClosedPositionRdV5RowBinding((RelativeLayout) rootView, actionsView, bottomView,
          chartButton, chartContainer, chartLoadingText, chartTimeLabel, containerView,
          headerTitleView, leverageButton, leverageTitle, leverageView, markTitle, markValue,
          markView, marketIcon, marketSettleIcon, marketTag, marketTitle, middleLeftView,
          noOrdersText, pnlValueFiat, pnlValueTitle, pnlValueValue, pnlView, priceChart,
          priceChartContainer, showOrdersButton, topLeftView, topRightView, topView,
          tradingMarketTitle, typeLabel);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry, which makes the message readable without looking up raw integers.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null or a partly filled binding, means callers never
    // see a binding with an absent view. The exception names exactly one id, the first one in
    // lookup order that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
