/*
 * Binds views from an inflated layout into the fields of a MarketsRankingRDFragment and wires
 * clicks on five header and icon views to that fragment's handler methods. The constructor does
 * all lookups and listener setup in one pass on the UI thread. unbind() later undoes both: it
 * clears the fragment's fields and detaches every listener it set. The object holds the target
 * between those two calls, and unbind() may run only once.
 */
package com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

/**
 * Implements Unbinder so the fragment can keep this object and release its view references when it
 * is finished with them.
 */
public class MarketsRankingRDFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to detect a second
   * call.
   */
  private MarketsRankingRDFragment target;

  /**
   * These fields keep only the views that got a click listener, so unbind() can detach those
   * listeners again.
   */
  private View volumeTitleView;

  private View coinTitleView;

  private View priceTitleView;

  private View incrementTitleView;

  private View clearIconView;

  @UiThread
  public MarketsRankingRDFragment_ViewBinding(final MarketsRankingRDFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mMarketsRecyclerView = Utils.findRequiredViewAsType(source, R.id.marketsRecyclerView, "field 'mMarketsRecyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ViewGroup.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mCoinTitle = Utils.findRequiredViewAsType(source, R.id.coinTitle, "field 'mCoinTitle'", TextView.class);
    target.mPriceTitle = Utils.findRequiredViewAsType(source, R.id.priceTitle, "field 'mPriceTitle'", TextView.class);
    // The volume header is both a bound field and a click target, so it is looked up once as a
    // plain View and then cast to ViewGroup for the field.
    view = Utils.findRequiredView(source, R.id.volumeTitleView, "field 'mVolumeTitleView' and method 'onVolumeTitleView'");
    target.mVolumeTitleView = Utils.castView(view, R.id.volumeTitleView, "field 'mVolumeTitleView'", ViewGroup.class);
    volumeTitleView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a fast double
    // tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVolumeTitleView();
      }
    });
    target.mVolumeTitle = Utils.findRequiredViewAsType(source, R.id.volumeTitle, "field 'mVolumeTitle'", TextView.class);
    target.mIncrementTitle = Utils.findRequiredViewAsType(source, R.id.incrementTitle, "field 'mIncrementTitle'", TextView.class);
    target.mFiatSpinner = Utils.findRequiredViewAsType(source, R.id.fiatSpinner, "field 'mFiatSpinner'", Spinner.class);
    target.mMarketSpinner = Utils.findRequiredViewAsType(source, R.id.marketSpinner, "field 'mMarketSpinner'", AppCompatSpinner.class);
    target.mCoinSortIcon = Utils.findRequiredViewAsType(source, R.id.coinSortIcon, "field 'mCoinSortIcon'", ImageView.class);
    target.mVolumeSortIcon = Utils.findRequiredViewAsType(source, R.id.volumeSortIcon, "field 'mVolumeSortIcon'", ImageView.class);
    target.mPriceSortIcon = Utils.findRequiredViewAsType(source, R.id.priceSortIcon, "field 'mPriceSortIcon'", ImageView.class);
    target.mIncrementSortIcon = Utils.findRequiredViewAsType(source, R.id.incrementSortIcon, "field 'mIncrementSortIcon'", ImageView.class);
    target.mSearchFilter = Utils.findRequiredViewAsType(source, R.id.searchFilter, "field 'mSearchFilter'", EditText.class);
    // The coin header is only a click target with no matching field, so it is stored only locally
    // for unbind().
    view = Utils.findRequiredView(source, R.id.coinTitleView, "method 'onCoinTitleView'");
    coinTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoinTitleView();
      }
    });
    view = Utils.findRequiredView(source, R.id.priceTitleView, "method 'onPriceTitleView'");
    priceTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceTitleView();
      }
    });
    view = Utils.findRequiredView(source, R.id.incrementTitleView, "method 'onIncrementTitleView'");
    incrementTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIncrementTitleView();
      }
    });
    // The clear icon forwards to the handler that empties the search filter.
    view = Utils.findRequiredView(source, R.id.clearIcon, "method 'onClearIconButtonPressed'");
    clearIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearIconButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local and then nulls the field, so a second unbind() throws instead
    // of clearing twice.
    MarketsRankingRDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from keeping the detached view tree alive.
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
    target.mFiatSpinner = null;
    target.mMarketSpinner = null;
    target.mCoinSortIcon = null;
    target.mVolumeSortIcon = null;
    target.mPriceSortIcon = null;
    target.mIncrementSortIcon = null;
    target.mSearchFilter = null;

    // The anonymous listeners capture target, so removing them keeps the views from referencing
    // the fragment after unbind.
    volumeTitleView.setOnClickListener(null);
    volumeTitleView = null;
    coinTitleView.setOnClickListener(null);
    coinTitleView = null;
    priceTitleView.setOnClickListener(null);
    priceTitleView = null;
    incrementTitleView.setOnClickListener(null);
    incrementTitleView = null;
    clearIconView.setOnClickListener(null);
    clearIconView = null;
  }
}
