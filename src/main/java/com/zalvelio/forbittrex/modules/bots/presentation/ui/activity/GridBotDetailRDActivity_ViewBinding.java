/*
 * Finds each view of the grid bot detail screen in the given root view by its layout id and stores
 * it in the matching field of the activity, checking its type where one is given. It also connects
 * the open-orders and closed-orders buttons to the activity's handler methods. Construction binds
 * everything in one pass once the layout exists. unbind reverses the work by nulling every field
 * and removing both click listeners. It may run only once, because it clears the stored target
 * first and fails on a second call.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class GridBotDetailRDActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null here means the bindings are already
   * gone and unbind throws.
   */
  private GridBotDetailRDActivity target;

  /**
   * Kept separately from the activity's own button field so that unbind can still reach the view
   * to remove its listener after the activity's fields are nulled.
   */
  private View openOrdersButtonView;

  private View closedOrdersButtonView;

  /**
   * Every required lookup throws if the id is missing from the layout or the view has the wrong
   * type. The description string names the offending field in that error. Fields are assigned in
   * the order listed, so a failure partway leaves only the earlier fields set.
   */
  @UiThread
  public GridBotDetailRDActivity_ViewBinding(final GridBotDetailRDActivity target, View source) {
    this.target = target;

    // Reused for the two buttons, which each need both a typed field and a click listener on the
    // same view.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.genericToolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.mLastValueLabel = Utils.findRequiredViewAsType(source, R.id.lastValueLabel, "field 'mLastValueLabel'", TextView.class);
    target.mLastResumeValueLabel = Utils.findRequiredViewAsType(source, R.id.lastResumeValueLabel, "field 'mLastResumeValueLabel'", TextView.class);
    target.mInChannelLabel = Utils.findRequiredViewAsType(source, R.id.inChannelLabel, "field 'mInChannelLabel'", TextView.class);
    target.mInChannelValueLabel = Utils.findRequiredViewAsType(source, R.id.inChannelValueLabel, "field 'mInChannelValueLabel'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    // Bound as a plain View with no type check, unlike the typed lookups around it.
    target.mContainerView = Utils.findRequiredView(source, R.id.containerView, "field 'mContainerView'");
    target.mCurrencyView = Utils.findRequiredView(source, R.id.currency_view, "field 'mCurrencyView'");
    target.mCurrencyIcon = Utils.findRequiredViewAsType(source, R.id.currency_icon, "field 'mCurrencyIcon'", ImageView.class);
    target.mCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.currencySymbol, "field 'mCurrencySymbol'", TextView.class);
    target.mTradingMarket = Utils.findRequiredViewAsType(source, R.id.tradingMarket, "field 'mTradingMarket'", TextView.class);
    target.mCompletedValue = Utils.findRequiredViewAsType(source, R.id.completedValue, "field 'mCompletedValue'", TextView.class);
    target.mTotalProfitLabelValue = Utils.findRequiredViewAsType(source, R.id.totalProfitLabelValue, "field 'mTotalProfitLabelValue'", TextView.class);
    target.mProfitValue = Utils.findRequiredViewAsType(source, R.id.profitValue, "field 'mProfitValue'", TextView.class);
    target.mMaxPriceValue = Utils.findRequiredViewAsType(source, R.id.maxPriceValue, "field 'mMaxPriceValue'", TextView.class);
    target.mMinPriceValue = Utils.findRequiredViewAsType(source, R.id.minPriceValue, "field 'mMinPriceValue'", TextView.class);
    target.mInvestValue = Utils.findRequiredViewAsType(source, R.id.investValue, "field 'mInvestValue'", TextView.class);
    target.mStopLossValue = Utils.findRequiredViewAsType(source, R.id.stopLossValue, "field 'mStopLossValue'", TextView.class);
    target.mNGridsValue = Utils.findRequiredViewAsType(source, R.id.nGridsValue, "field 'mNGridsValue'", TextView.class);
    target.mAmountPerGridValue = Utils.findRequiredViewAsType(source, R.id.amountPerGridValue, "field 'mAmountPerGridValue'", TextView.class);
    target.mResumeView = Utils.findRequiredView(source, R.id.resumeView, "field 'mResumeView'");
    target.mResumeStatusText = Utils.findRequiredViewAsType(source, R.id.resumeStatusText, "field 'mResumeStatusText'", TextView.class);
    target.mResumeStatusValue = Utils.findRequiredViewAsType(source, R.id.resumeStatusValue, "field 'mResumeStatusValue'", TextView.class);
    target.mAnnualizedValue = Utils.findRequiredViewAsType(source, R.id.annualizedValue, "field 'mAnnualizedValue'", TextView.class);
    target.mTotalFeesValue = Utils.findRequiredViewAsType(source, R.id.totalFeesValue, "field 'mTotalFeesValue'", TextView.class);
    target.maxBuyPrice = Utils.findRequiredViewAsType(source, R.id.maxBuyPrice, "field 'maxBuyPrice'", TextView.class);
    target.minSellPrice = Utils.findRequiredViewAsType(source, R.id.minSellPrice, "field 'minSellPrice'", TextView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    // The description names both the field and the handler method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.openOrdersButton, "field 'mOpenOrdersButton' and method 'onOpenOrdersButtonPressed'");
    // Checked as a ViewGroup rather than a Button, so the button is a container layout that takes
    // clicks.
    target.mOpenOrdersButton = Utils.castView(view, R.id.openOrdersButton, "field 'mOpenOrdersButton'", ViewGroup.class);
    openOrdersButtonView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has been re-enabled on the main thread. A fast double tap therefore calls the handler
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOpenOrdersButtonPressed();
      }
    });
    // Same pattern as the open-orders button: look up, cast, keep for unbind, then attach a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.closedOrdersButton, "field 'mClosedOrdersButton' and method 'onClosedOrdersButtonPressed'");
    target.mClosedOrdersButton = Utils.castView(view, R.id.closedOrdersButton, "field 'mClosedOrdersButton'", ViewGroup.class);
    closedOrdersButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClosedOrdersButtonPressed();
      }
    });
    // The remaining containers, list, empty-state views and chart layout have no click handlers,
    // so they are only assigned.
    target.mOpenDetailContainer = Utils.findRequiredViewAsType(source, R.id.openDetailContainer, "field 'mOpenDetailContainer'", ViewGroup.class);
    target.mClosedDetailContainer = Utils.findRequiredViewAsType(source, R.id.closedDetailContainer, "field 'mClosedDetailContainer'", ViewGroup.class);
    target.mClosedOrdersRecyclerView = Utils.findRequiredViewAsType(source, R.id.closedOrdersRecyclerView, "field 'mClosedOrdersRecyclerView'", RecyclerView.class);
    target.mClosedOrdersEmptyView = Utils.findRequiredViewAsType(source, R.id.closedOrdersEmptyView, "field 'mClosedOrdersEmptyView'", ViewGroup.class);
    target.mClosedOrdersEmptyText = Utils.findRequiredViewAsType(source, R.id.closed_orders_empty_text, "field 'mClosedOrdersEmptyText'", TextView.class);
    target.mBuyOrdersListContainer = Utils.findRequiredViewAsType(source, R.id.buyOrdersListContainer, "field 'mBuyOrdersListContainer'", LinearLayout.class);
    target.mSellOrdersListContainer = Utils.findRequiredViewAsType(source, R.id.sellOrdersListContainer, "field 'mSellOrdersListContainer'", LinearLayout.class);
    target.mGridChartLayout = Utils.findRequiredViewAsType(source, R.id.gridChartLayout, "field 'mGridChartLayout'", LinearLayout.class);
  }

  /**
   * Clears the target reference before anything else. A second call then throws at once instead of
   * nulling fields twice.
   */
  @Override
  public void unbind() {
    GridBotDetailRDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the activity object no longer keeps the view hierarchy
    // reachable after unbinding.
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mLastValueLabel = null;
    target.mLastResumeValueLabel = null;
    target.mInChannelLabel = null;
    target.mInChannelValueLabel = null;
    target.mDate = null;
    target.mContainerView = null;
    target.mCurrencyView = null;
    target.mCurrencyIcon = null;
    target.mCurrencySymbol = null;
    target.mTradingMarket = null;
    target.mCompletedValue = null;
    target.mTotalProfitLabelValue = null;
    target.mProfitValue = null;
    target.mMaxPriceValue = null;
    target.mMinPriceValue = null;
    target.mInvestValue = null;
    target.mStopLossValue = null;
    target.mNGridsValue = null;
    target.mAmountPerGridValue = null;
    target.mResumeView = null;
    target.mResumeStatusText = null;
    target.mResumeStatusValue = null;
    target.mAnnualizedValue = null;
    target.mTotalFeesValue = null;
    target.maxBuyPrice = null;
    target.minSellPrice = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mOpenOrdersButton = null;
    target.mClosedOrdersButton = null;
    target.mOpenDetailContainer = null;
    target.mClosedDetailContainer = null;
    target.mClosedOrdersRecyclerView = null;
    target.mClosedOrdersEmptyView = null;
    target.mClosedOrdersEmptyText = null;
    target.mBuyOrdersListContainer = null;
    target.mSellOrdersListContainer = null;
    target.mGridChartLayout = null;

    // The listeners capture the target activity. Removing them stops later clicks from calling
    // into an activity whose fields are now null.
    openOrdersButtonView.setOnClickListener(null);
    openOrdersButtonView = null;
    closedOrdersButtonView.setOnClickListener(null);
    closedOrdersButtonView = null;
  }
}
