/*
 * Connects a MarketsRankingRDV2Fragment to the views of an inflated layout by looking up each view
 * by id and storing it in one of the fragment's fields, and wires seven click targets to the
 * fragment's handler methods. The constructor must run after the layout exists, because every
 * lookup is required and fails when an id is missing. unbind reverses this work: it clears the
 * fragment's view fields, removes each click listener and drops the views it holds. It can run
 * only once per binding.
 */
package com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class MarketsRankingRDV2Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MarketsRankingRDV2Fragment target;

  /**
   * Views that received click listeners are kept here only so unbind can detach the listeners. The
   * fragment itself holds no field for most of them.
   */
  private View volumeTitleClick;

  private View coinTitleClick;

  private View priceTitleClick;

  private View incrementTitleClick;

  private View clearIconClick;

  private View tradingModeButtonClick;

  private View tradingMarketButtonClick;

  /**
   * Runs on the UI thread because it reads and changes views. Each lookup gets a description
   * string that names the field or method it serves, and that string appears in the error raised
   * when the id is absent or the view has the wrong type.
   */
  @UiThread
  public MarketsRankingRDV2Fragment_ViewBinding(final MarketsRankingRDV2Fragment target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a lookup and a click listener.
    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mMarketsRecyclerView = Utils.findRequiredViewAsType(source, R.id.marketsRecyclerView, "field 'mMarketsRecyclerView'", RecyclerView.class);
    // Bound as a plain View with no cast, so any view type may carry this id.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ViewGroup.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mCoinTitle = Utils.findRequiredViewAsType(source, R.id.coinTitle, "field 'mCoinTitle'", TextView.class);
    target.mPriceTitle = Utils.findRequiredViewAsType(source, R.id.priceTitle, "field 'mPriceTitle'", TextView.class);
    // One lookup serves both the mVolumeTitleView field and the onVolumeTitleView click handler.
    // castView then checks that the view is a ViewGroup before assigning it.
    view = Utils.findRequiredView(source, R.id.volumeTitleView, "field 'mVolumeTitleView' and method 'onVolumeTitleView'");
    target.mVolumeTitleView = Utils.castView(view, R.id.volumeTitleView, "field 'mVolumeTitleView'", ViewGroup.class);
    volumeTitleClick = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVolumeTitleView();
      }
    });
    target.mVolumeTitle = Utils.findRequiredViewAsType(source, R.id.volumeTitle, "field 'mVolumeTitle'", TextView.class);
    target.mIncrementTitle = Utils.findRequiredViewAsType(source, R.id.incrementTitle, "field 'mIncrementTitle'", TextView.class);
    target.mTradingModeValue = Utils.findRequiredViewAsType(source, R.id.tradingModeValue, "field 'mTradingModeValue'", TextView.class);
    target.mTradingMarketButtonValue = Utils.findRequiredViewAsType(source, R.id.tradingMarketButtonValue, "field 'mTradingMarketButtonValue'", TextView.class);
    target.mCoinSortIcon = Utils.findRequiredViewAsType(source, R.id.coinSortIcon, "field 'mCoinSortIcon'", ImageView.class);
    target.mVolumeSortIcon = Utils.findRequiredViewAsType(source, R.id.volumeSortIcon, "field 'mVolumeSortIcon'", ImageView.class);
    target.mPriceSortIcon = Utils.findRequiredViewAsType(source, R.id.priceSortIcon, "field 'mPriceSortIcon'", ImageView.class);
    target.mIncrementSortIcon = Utils.findRequiredViewAsType(source, R.id.incrementSortIcon, "field 'mIncrementSortIcon'", ImageView.class);
    target.mSearchFilter = Utils.findRequiredViewAsType(source, R.id.searchFilter, "field 'mSearchFilter'", EditText.class);
    // The coin, price and increment title containers, the clear icon and the two trading buttons
    // are bound for clicks only, so the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.coinTitleView, "method 'onCoinTitleView'");
    coinTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoinTitleView();
      }
    });
    view = Utils.findRequiredView(source, R.id.priceTitleView, "method 'onPriceTitleView'");
    priceTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceTitleView();
      }
    });
    view = Utils.findRequiredView(source, R.id.incrementTitleView, "method 'onIncrementTitleView'");
    incrementTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIncrementTitleView();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearIcon, "method 'onClearIconButtonPressed'");
    clearIconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearIconButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tradingModeButton, "method 'onTradingModeButtonPressed'");
    tradingModeButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTradingModeButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tradingMarketButton, "method 'onTradingMarketButtonPressed'");
    tradingMarketButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTradingMarketButtonPressed();
      }
    });
  }

  /**
   * Clears target first, so a repeated call hits the IllegalStateException instead of touching the
   * views twice.
   */
  @Override
  public void unbind() {
    MarketsRankingRDV2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment outlive its view hierarchy without keeping the views
    // alive.
    target.mSwipeRefreshLayout = null;
    target.mMarketsRecyclerView = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mEmptyView = null;
    target.mEmptyText = null;
    target.mErrorView = null;
    target.mErrorText = null;
    target.mCoinTitle = null;
    target.mPriceTitle = null;
    target.mVolumeTitleView = null;
    target.mVolumeTitle = null;
    target.mIncrementTitle = null;
    target.mTradingModeValue = null;
    target.mTradingMarketButtonValue = null;
    target.mCoinSortIcon = null;
    target.mVolumeSortIcon = null;
    target.mPriceSortIcon = null;
    target.mIncrementSortIcon = null;
    target.mSearchFilter = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // fragment through the anonymous listeners.
    volumeTitleClick.setOnClickListener(null);
    volumeTitleClick = null;
    coinTitleClick.setOnClickListener(null);
    coinTitleClick = null;
    priceTitleClick.setOnClickListener(null);
    priceTitleClick = null;
    incrementTitleClick.setOnClickListener(null);
    incrementTitleClick = null;
    clearIconClick.setOnClickListener(null);
    clearIconClick = null;
    tradingModeButtonClick.setOnClickListener(null);
    tradingModeButtonClick = null;
    tradingMarketButtonClick.setOnClickListener(null);
    tradingMarketButtonClick = null;
  }
}
