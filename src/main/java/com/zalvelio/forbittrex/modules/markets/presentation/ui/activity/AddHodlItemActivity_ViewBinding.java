package com.zalvelio.forbittrex.modules.markets.presentation.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

/**
 * Binds the window views of AddHodlItemActivity to its fields and attaches its click handlers;
 * unbind() clears them and removes the listeners.
 */
public class AddHodlItemActivity_ViewBinding implements Unbinder {
  private AddHodlItemActivity target;

  private View coinTitleView;

  private View priceTitleView;

  private View clearIconButtonView;

  @UiThread
  public AddHodlItemActivity_ViewBinding(AddHodlItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHodlItemActivity_ViewBinding(final AddHodlItemActivity target, View source) {
    this.target = target;

    View view;
    target.mCoinSortIcon = Utils.findRequiredViewAsType(source, R.id.coinSortIcon, "field 'mCoinSortIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.coinTitle, "field 'mCoinTitle' and method 'onCoinTitleView'");
    target.mCoinTitle = Utils.castView(view, R.id.coinTitle, "field 'mCoinTitle'", TextView.class);
    coinTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoinTitleView();
      }
    });
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ViewGroup.class);
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mMarketsRecyclerView = Utils.findRequiredViewAsType(source, R.id.marketsRecyclerView, "field 'mMarketsRecyclerView'", RecyclerView.class);
    target.mPriceSortIcon = Utils.findRequiredViewAsType(source, R.id.priceSortIcon, "field 'mPriceSortIcon'", ImageView.class);
    target.mSearchFilter = Utils.findRequiredViewAsType(source, R.id.searchFilter, "field 'mSearchFilter'", EditText.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.genericToolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.mMarketSpinner = Utils.findRequiredViewAsType(source, R.id.marketSpinner, "field 'mMarketSpinner'", AppCompatSpinner.class);
    target.mCurrency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'mCurrency'", TextView.class);
    target.mCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.currencySymbol, "field 'mCurrencySymbol'", TextView.class);
    target.mPriceValue = Utils.findRequiredViewAsType(source, R.id.priceValue, "field 'mPriceValue'", EditText.class);
    target.mTradingModeSpinner = Utils.findRequiredViewAsType(source, R.id.tradingModeSpinner, "field 'mTradingModeSpinner'", Spinner.class);
    target.mTradingModesToolbarView = Utils.findRequiredViewAsType(source, R.id.tradingModesToolbarView, "field 'mTradingModesToolbarView'", ViewGroup.class);
    target.mCurrencyIcon = Utils.findRequiredViewAsType(source, R.id.currency_icon, "field 'mCurrencyIcon'", ImageView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    target.mDateValue = Utils.findRequiredViewAsType(source, R.id.dateValue, "field 'mDateValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.priceTitle, "field 'mPriceTitle' and method 'onPriceTitleView'");
    target.mPriceTitle = Utils.castView(view, R.id.priceTitle, "field 'mPriceTitle'", TextView.class);
    priceTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceTitleView();
      }
    });
    target.mSelectedCoinView = Utils.findRequiredView(source, R.id.selectedCoinView, "field 'mSelectedCoinView'");
    target.mUnselectedCoinView = Utils.findRequiredView(source, R.id.unselectedCoinView, "field 'mUnselectedCoinView'");
    target.mUnitsValue = Utils.findRequiredViewAsType(source, R.id.unitsValue, "field 'mUnitsValue'", EditText.class);
    target.mUnitsLabel = Utils.findRequiredViewAsType(source, R.id.unitsLabel, "field 'mUnitsLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clearIconButton, "method 'onClearIconButtonPressed'");
    clearIconButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearIconButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    AddHodlItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoinSortIcon = null;
    target.mCoinTitle = null;
    target.mErrorText = null;
    target.mErrorView = null;
    target.mLoadingImage = null;
    target.mLoadingView = null;
    target.mMarketsRecyclerView = null;
    target.mPriceSortIcon = null;
    target.mSearchFilter = null;
    target.mSwipeRefreshLayout = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mMarketSpinner = null;
    target.mCurrency = null;
    target.mCurrencySymbol = null;
    target.mPriceValue = null;
    target.mTradingModeSpinner = null;
    target.mTradingModesToolbarView = null;
    target.mCurrencyIcon = null;
    target.mEmptyView = null;
    target.mEmptyText = null;
    target.mDateValue = null;
    target.mPriceTitle = null;
    target.mSelectedCoinView = null;
    target.mUnselectedCoinView = null;
    target.mUnitsValue = null;
    target.mUnitsLabel = null;

    coinTitleView.setOnClickListener(null);
    coinTitleView = null;
    priceTitleView.setOnClickListener(null);
    priceTitleView = null;
    clearIconButtonView.setOnClickListener(null);
    clearIconButtonView = null;
  }
}
