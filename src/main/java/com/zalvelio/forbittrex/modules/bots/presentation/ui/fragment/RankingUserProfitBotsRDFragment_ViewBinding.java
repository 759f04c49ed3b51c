/*
 * Looks up the views of a RankingUserProfitBotsRDFragment in an inflated layout, writes them into
 * the fragment's fields, and wires two buttons to the fragment's click methods. The constructor
 * does every lookup at once, so each listed id must exist in the source layout or construction
 * fails. unbind reverses this work: it nulls each field on the fragment and detaches both click
 * listeners. It may run only once per binding.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class RankingUserProfitBotsRDFragment_ViewBinding implements Unbinder {

  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private RankingUserProfitBotsRDFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this button, since the fragment has
   * no field for it.
   */
  private View closeAggregateButton;

  private View showSearchViewButton;

  @UiThread
  public RankingUserProfitBotsRDFragment_ViewBinding(RankingUserProfitBotsRDFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another type, so a layout change fails here rather than as a later null.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTradingRecyclerView = Utils.findRequiredViewAsType(source, R.id.tradingRecyclerView, "field 'mTradingRecyclerView'", RecyclerView.class);
    // This is a plain lookup with no cast, because the field is declared as View.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ViewGroup.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    target.mBotAggregateView = Utils.findRequiredViewAsType(source, R.id.botAggregateView, "field 'mBotAggregateView'", ViewGroup.class);
    target.mAggregateContainerView = Utils.findRequiredViewAsType(source, R.id.aggregateContainerView, "field 'mAggregateContainerView'", LinearLayout.class);
    target.mAggregateTotalProfit = Utils.findRequiredViewAsType(source, R.id.aggregateTotalProfit, "field 'mAggregateTotalProfit'", TextView.class);
    target.mAggregateCount = Utils.findRequiredViewAsType(source, R.id.aggregateCount, "field 'mAggregateCount'", TextView.class);
    target.mSearchContainer = Utils.findRequiredViewAsType(source, R.id.searchContainer, "field 'mSearchContainer'", ViewGroup.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.closeAggregateButton, "method 'onCloseAggregateButtonClicked'");
    closeAggregateButton = view;
    // DebouncingOnClickListener drops taps that arrive before the previous tap has been handled,
    // so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseAggregateButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.showSearchViewButton, "method 'onShowSearchViewButtonClicked'");
    showSearchViewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowSearchViewButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RankingUserProfitBotsRDFragment target = this.target;
    // Guards against a second unbind, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mTradingRecyclerView = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mErrorView = null;
    target.mErrorText = null;
    target.mEmptyView = null;
    target.mEmptyText = null;
    target.mBotAggregateView = null;
    target.mAggregateContainerView = null;
    target.mAggregateTotalProfit = null;
    target.mAggregateCount = null;
    target.mSearchContainer = null;
    target.mSearchView = null;

    // The listeners are cleared as well as the fields, because the anonymous listeners capture
    // target and would otherwise keep the fragment reachable from the button views.
    closeAggregateButton.setOnClickListener(null);
    closeAggregateButton = null;
    showSearchViewButton.setOnClickListener(null);
    showSearchViewButton = null;
  }
}
