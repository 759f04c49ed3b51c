/*
 * Connects RepayBalanceFragment to its layout using ButterKnife. The constructor finds each
 * required view inside the given root, stores it in the fragment's fields, and wires five
 * clickable views to fragment handler methods. It also keeps its own reference to each clickable
 * view so that unbind() can detach those listeners later. unbind() may run only once; afterwards
 * every view field it set on the fragment is null.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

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

/**
 * Implements Unbinder so that whoever holds this binding can release every bound view and listener
 * with a single call.
 */
public class RepayBalanceFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields are filled in. unbind() sets it to null, which is also how a
   * second unbind() is detected.
   */
  private RepayBalanceFragment target;

  /**
   * The clickable views are kept here rather than on the fragment because unbind() needs them to
   * remove the click listeners it installed.
   */
  private View coinTitleView;

  private View balanceTitleView;

  private View clearIconView;

  private View repayButtonView;

  private View maxButtonView;

  /**
   * Must run on the main thread because it touches views. Every id looked up below has to exist
   * somewhere inside source.
   */
  @UiThread
  public RepayBalanceFragment_ViewBinding(final RepayBalanceFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the quoted field if the id is
    // missing from source. A layout change that drops one of these ids therefore fails at bind
    // time instead of leaving a null field. The class argument casts the found view to that type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mBalancesRecyclerView = Utils.findRequiredViewAsType(source, R.id.balancesRecyclerView, "field 'mBalancesRecyclerView'", RecyclerView.class);
    // Views stored as plain View use findRequiredView, which only checks that the view exists and
    // skips the type cast.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ViewGroup.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mSelectedCoinContainer = Utils.findRequiredView(source, R.id.selectedCoinContainer, "field 'mSelectedCoinContainer'");
    target.mSelectedCoinView = Utils.findRequiredView(source, R.id.selectedCoinView, "field 'mSelectedCoinView'");
    target.mUnselectedCoinView = Utils.findRequiredView(source, R.id.unselectedCoinView, "field 'mUnselectedCoinView'");
    target.mCurrencyIcon = Utils.findRequiredViewAsType(source, R.id.currency_icon, "field 'mCurrencyIcon'", ImageView.class);
    target.mCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.currencySymbol, "field 'mCurrencySymbol'", TextView.class);
    target.mCurrency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'mCurrency'", TextView.class);
    target.mSymbol = Utils.findRequiredViewAsType(source, R.id.symbol, "field 'mSymbol'", TextView.class);
    target.mCoinTitle = Utils.findRequiredViewAsType(source, R.id.coinTitle, "field 'mCoinTitle'", TextView.class);
    target.mCoinSortIcon = Utils.findRequiredViewAsType(source, R.id.coinSortIcon, "field 'mCoinSortIcon'", ImageView.class);
    target.mBalanceSortIcon = Utils.findRequiredViewAsType(source, R.id.balanceSortIcon, "field 'mBalanceSortIcon'", ImageView.class);
    target.mSearchFilter = Utils.findRequiredViewAsType(source, R.id.searchFilter, "field 'mSearchFilter'", EditText.class);
    target.mUnitsValue = Utils.findRequiredViewAsType(source, R.id.unitsValue, "field 'mUnitsValue'", EditText.class);
    target.mAvailableValue = Utils.findRequiredViewAsType(source, R.id.availableValue, "field 'mAvailableValue'", TextView.class);
    target.mInterestValue = Utils.findRequiredViewAsType(source, R.id.interestValue, "field 'mInterestValue'", TextView.class);
    target.mBorrowedValue = Utils.findRequiredViewAsType(source, R.id.borrowedValue, "field 'mBorrowedValue'", TextView.class);
    target.mAllBorrowedValue = Utils.findRequiredViewAsType(source, R.id.allBorrowedValue, "field 'mAllBorrowedValue'", TextView.class);
    // The same local variable is reused for each clickable view. The quoted description only
    // appears in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.coinTitleView, "method 'onCoinTitleView'");
    coinTitleView = view;
    // ButterKnife's debouncing listener drops any click that arrives before the re-enable step
    // queued by the previous click has run on the main thread. A quick double tap therefore calls
    // the handler once, and the clicked view argument is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoinTitleView();
      }
    });
    view = Utils.findRequiredView(source, R.id.balanceTitleView, "method 'onBalanceTitleView'");
    balanceTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBalanceTitleView();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearIcon, "method 'onClearIconButtonPressed'");
    clearIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearIconButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.repayButton, "method 'onRepayButtonPressed'");
    repayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepayButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.maxButton, "method 'onMaxButtonPressed'");
    maxButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaxButtonPressed();
      }
    });
  }

  /**
   * Releases the fragment's view references so the fragment stops holding the view tree once it is
   * torn down.
   */
  @Override
  public void unbind() {
    RepayBalanceFragment target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mBalancesRecyclerView = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mEmptyView = null;
    target.mEmptyText = null;
    target.mErrorView = null;
    target.mErrorText = null;
    target.mSelectedCoinContainer = null;
    target.mSelectedCoinView = null;
    target.mUnselectedCoinView = null;
    target.mCurrencyIcon = null;
    target.mCurrencySymbol = null;
    target.mCurrency = null;
    target.mSymbol = null;
    target.mCoinTitle = null;
    target.mCoinSortIcon = null;
    target.mBalanceSortIcon = null;
    target.mSearchFilter = null;
    target.mUnitsValue = null;
    target.mAvailableValue = null;
    target.mInterestValue = null;
    target.mBorrowedValue = null;
    target.mAllBorrowedValue = null;

    // Each anonymous listener captures target, so leaving a listener attached would keep the
    // fragment reachable from its view. The listeners are therefore removed from the views
    // themselves.
    coinTitleView.setOnClickListener(null);
    coinTitleView = null;
    balanceTitleView.setOnClickListener(null);
    balanceTitleView = null;
    clearIconView.setOnClickListener(null);
    clearIconView = null;
    repayButtonView.setOnClickListener(null);
    repayButtonView = null;
    maxButtonView.setOnClickListener(null);
    maxButtonView = null;
  }
}
