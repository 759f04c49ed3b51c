/*
 * Holds typed references to the views of the closed_position_reduced_rd_v5_row layout, so callers
 * reach them without repeated lookups. A caller either inflates the layout through inflate, which
 * hands the new root to bind, or calls bind on a view already built from that layout. bind
 * resolves each required child by id in a fixed order and passes them to the private constructor,
 * so every public field of a built instance is non-null. A child missing from the hierarchy stops
 * binding with a NullPointerException that names the absent id. The root itself must be a
 * RelativeLayout.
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
 * Instances are fixed holders: every view reference is set once in the constructor and never
 * reassigned, and nothing here changes the views themselves.
 */
public final class ClosedPositionReducedRdV5RowBinding implements ViewBinding {
  /**
   * Unlike the other fields, this is not looked up by id; it is the view passed to bind, cast to
   * RelativeLayout, and is reachable only through getRoot.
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
   * Chart view from the MPAndroidChart library imported above; it is the only field whose type
   * comes from outside the Android framework.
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
   * The only LinearLayout among the bound views; bind assigns it as a LinearLayout, so the layout
   * must declare it with that class.
   */
  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tradingMarketTitle;

  @NonNull
  public final TextView typeLabel;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null; the body only stores the references in parameter order.
   */
  private ClosedPositionReducedRdV5RowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionsView, @NonNull RelativeLayout bottomView,
      @NonNull RelativeLayout chartButton, @NonNull RelativeLayout chartContainer,
      @NonNull TextView chartLoadingText, @NonNull TextView chartTimeLabel,
      @NonNull RelativeLayout containerView, @NonNull RelativeLayout headerTitleView,
      @NonNull TextView leverageButton, @NonNull TextView leverageTitle,
      @NonNull RelativeLayout leverageView, @NonNull TextView markTitle, @NonNull TextView markValue,
      @NonNull RelativeLayout markView, @NonNull ImageView marketIcon,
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
    // Satisfies ViewBinding and returns the same object that was given to bind, typed as
    // RelativeLayout rather than plain View.
    return rootView;
  }

  @NonNull
  public static ClosedPositionReducedRdV5RowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
    // against any container until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosedPositionReducedRdV5RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout parameters for the
    // root from that parent, but leaves attaching to the step below.
    View root = inflater.inflate(R.layout.closed_position_reduced_rd_v5_row, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the same root goes through bind, so a layout lacking any expected id fails
    // here as well.
    return bind(root);
  }

  @NonNull
  public static ClosedPositionReducedRdV5RowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with the id to report.
    int id;
    // Labeled block: passing every check reaches the return inside it, while any break skips that
    // return and lands on the error path after the block, with id still holding the id last tried.
    // For example, if markValue is absent, id equals R.id.markValue when the break happens and the
    // message names that resource.
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view, so only one missing id is
      // reported even if several are gone.
      id = R.id.actionsView;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // declared type on assignment, so a view with this id but another class throws
      // ClassCastException instead of reaching the null check.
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
      // The view with this id must be a LineChart from the charting library; otherwise the
      // assignment throws ClassCastException before the null check runs.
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
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tradingMarketTitle;
      TextView tradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketTitle == null) {
        break missingId;
      }

      // Final lookup; once it passes, every required child exists and the constructor call below
      // can run.
      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all children were found, so a root of
      // any other type throws ClassCastException at this point.
      return new ClosedPositionReducedRdV5RowBinding((RelativeLayout) rootView, actionsView,
          bottomView, chartButton, chartContainer, chartLoadingText, chartTimeLabel, containerView,
          headerTitleView, leverageButton, leverageTitle, leverageView, markTitle, markValue,
          markView, marketIcon, marketSettleIcon, marketTag, marketTitle, middleLeftView,
          noOrdersText, pnlValueFiat, pnlValueTitle, pnlValueValue, pnlView, priceChart,
          priceChartContainer, showOrdersButton, topLeftView, topRightView, topView,
          tradingMarketTitle, typeLabel);
    }
    // This String missingId is separate from the block label of the same name, since Java keeps
    // labels and local variables in different namespaces. getResourceName turns the numeric id
    // into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so it runs when a lookup returned null. The exception type is
    // NullPointerException even though the cause is a view absent from the inflated layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
