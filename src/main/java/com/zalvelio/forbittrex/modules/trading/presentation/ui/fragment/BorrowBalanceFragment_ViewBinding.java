/*
 * Looks up the borrow-balance screen's views inside an inflated layout and stores them on the
 * BorrowBalanceFragment's fields, then wires five clickable areas to the fragment's handler
 * methods. The constructor does all of the binding in one pass. The fragment keeps the returned
 * Unbinder and calls unbind once to drop every view reference and click listener again. Between
 * those two calls, this object and the fragment both hold the same view references.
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

public class BorrowBalanceFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so a null here means the bindings
   * have already been released.
   */
  private BorrowBalanceFragment target;

  /**
   * The clickable views are kept only here, because the fragment has no fields for them, and
   * unbind needs them to detach the listeners.
   */
  private View coinTitleView;

  private View balanceTitleView;

  private View clearIconView;

  private View borrowButtonView;

  private View maxButtonView;

  /**
   * Must run on the main thread with source holding the fragment's inflated layout; any missing id
   * makes ButterKnife's Utils throw IllegalStateException, so a layout change that drops one of
   * these ids fails here rather than later with a null field.
   */
  @UiThread
  public BorrowBalanceFragment_ViewBinding(final BorrowBalanceFragment target, View source) {
    this.target = target;

    View view;
    // The AsType lookups also cast to the given class and throw if the view has another type; the
    // quoted text only names the field in that error message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mBalancesRecyclerView = Utils.findRequiredViewAsType(source, R.id.balancesRecyclerView, "field 'mBalancesRecyclerView'", RecyclerView.class);
    // Bound as a plain View because only View methods are needed on it, so this lookup has no type
    // check.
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
    target.mBorrowedValue = Utils.findRequiredViewAsType(source, R.id.borrowedValue, "field 'mBorrowedValue'", TextView.class);
    target.mMaxBorrowedValue = Utils.findRequiredViewAsType(source, R.id.maxBorrowedValue, "field 'mMaxBorrowedValue'", TextView.class);
    // Here the quoted text names the handler method, because this view is bound only for its click
    // and is never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.coinTitleView, "method 'onCoinTitleView'");
    coinTitleView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the main thread's next message pass, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by the listener, so it keeps the
        // fragment reachable until unbind removes the listener.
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
    view = Utils.findRequiredView(source, R.id.borrowButton, "method 'onBorrowButtonPressed'");
    borrowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBorrowButtonPressed();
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

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's fields are nulled.
    BorrowBalanceFragment target = this.target;
    // A second unbind call fails here instead of going on to call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the views be collected while the fragment object itself lives on, and any
    // later use of them fails fast with a NullPointerException.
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
    target.mBorrowedValue = null;
    target.mMaxBorrowedValue = null;

    // The listener is removed before the field is cleared, because the listener holds the fragment
    // and the view may outlive this binding.
    coinTitleView.setOnClickListener(null);
    coinTitleView = null;
    balanceTitleView.setOnClickListener(null);
    balanceTitleView = null;
    clearIconView.setOnClickListener(null);
    clearIconView = null;
    borrowButtonView.setOnClickListener(null);
    borrowButtonView = null;
    maxButtonView.setOnClickListener(null);
    maxButtonView = null;
  }
}
