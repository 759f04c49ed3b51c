package com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the views of RenteNixRunningRDFragment to its fields and wires its click handlers. Fields
 * without @Nullable are required, so the layout must contain those ids.
 */
public class RenteNixRunningRDFragment_ViewBinding implements Unbinder {
  private RenteNixRunningRDFragment target;

  private View view_botsOptionsButton;

  private View view_checkButton;

  private View view_closeAggregateButton;

  private View view_showSearchViewButton;

  @UiThread
  public RenteNixRunningRDFragment_ViewBinding(final RenteNixRunningRDFragment target, View source) {
    this.target = target;

    View view;
    target.mAggregateContainerView = Utils.findRequiredViewAsType(source, R.id.aggregateContainerView, "field 'mAggregateContainerView'", LinearLayout.class);
    target.mAggregateCount = Utils.findRequiredViewAsType(source, R.id.aggregateCount, "field 'mAggregateCount'", TextView.class);
    target.mAggregateTotalProfit = Utils.findRequiredViewAsType(source, R.id.aggregateTotalProfit, "field 'mAggregateTotalProfit'", TextView.class);
    target.mBotAggregateView = Utils.findRequiredViewAsType(source, R.id.botAggregateView, "field 'mBotAggregateView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.botsOptionsButton, "field 'mBotsOptionsButton' and method 'onBotsOptionsButtonClicked'");
    target.mBotsOptionsButton = Utils.castView(view, R.id.botsOptionsButton, "field 'mBotsOptionsButton'", FloatingActionButton.class);
    view_botsOptionsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBotsOptionsButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkButton, "field 'mCheckButton' and method 'onCheckButtonClicked'");
    target.mCheckButton = Utils.castView(view, R.id.checkButton, "field 'mCheckButton'", TextView.class);
    view_checkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckButtonClicked();
      }
    });
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ViewGroup.class);
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mRemainingValue = Utils.findRequiredViewAsType(source, R.id.remainingValue, "field 'mRemainingValue'", TextView.class);
    target.mRemainingView = Utils.findRequiredViewAsType(source, R.id.remainingView, "field 'mRemainingView'", ViewGroup.class);
    target.mSearchContainer = Utils.findRequiredViewAsType(source, R.id.searchContainer, "field 'mSearchContainer'", ViewGroup.class);
    target.mSearchFilter = Utils.findRequiredViewAsType(source, R.id.searchFilter, "field 'mSearchFilter'", EditText.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTotalBotsValue = Utils.findRequiredViewAsType(source, R.id.totalBotsValue, "field 'mTotalBotsValue'", TextView.class);
    target.mTotalBotsView = Utils.findRequiredViewAsType(source, R.id.totalBotsView, "field 'mTotalBotsView'", ViewGroup.class);
    target.mTradingRecyclerView = Utils.findRequiredViewAsType(source, R.id.tradingRecyclerView, "field 'mTradingRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.closeAggregateButton, "method 'onCloseAggregateButtonClicked'");
    view_closeAggregateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseAggregateButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.showSearchViewButton, "method 'onShowSearchViewButtonClicked'");
    view_showSearchViewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowSearchViewButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RenteNixRunningRDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAggregateContainerView = null;
    target.mAggregateCount = null;
    target.mAggregateTotalProfit = null;
    target.mBotAggregateView = null;
    target.mBotsOptionsButton = null;
    target.mCheckButton = null;
    target.mEmptyText = null;
    target.mEmptyView = null;
    target.mErrorText = null;
    target.mErrorView = null;
    target.mLoadingImage = null;
    target.mLoadingView = null;
    target.mRemainingValue = null;
    target.mRemainingView = null;
    target.mSearchContainer = null;
    target.mSearchFilter = null;
    target.mSwipeRefreshLayout = null;
    target.mTotalBotsValue = null;
    target.mTotalBotsView = null;
    target.mTradingRecyclerView = null;

    view_botsOptionsButton.setOnClickListener(null);
    view_botsOptionsButton = null;
    view_checkButton.setOnClickListener(null);
    view_checkButton = null;
    view_closeAggregateButton.setOnClickListener(null);
    view_closeAggregateButton = null;
    view_showSearchViewButton.setOnClickListener(null);
    view_showSearchViewButton = null;
  }
}
