package com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

/**
 * Binds the layout views of HodlRDV2Fragment to its fields and attaches its click handlers;
 * unbind() clears them and removes the listeners.
 */
public class HodlRDV2Fragment_ViewBinding implements Unbinder {
  private HodlRDV2Fragment target;

  private View addHodlButtonView;

  private View checkButtonView;

  private View closeBackupViewButtonView;

  @UiThread
  public HodlRDV2Fragment_ViewBinding(final HodlRDV2Fragment target, View source) {
    this.target = target;

    View view;
    target.mFiatTotalBalanceSymbol = Utils.findRequiredViewAsType(source, R.id.fiatTotalBalanceSymbol, "field 'mFiatTotalBalanceSymbol'", TextView.class);
    target.mTotalSymbol = Utils.findRequiredViewAsType(source, R.id.totalSymbol, "field 'mTotalSymbol'", TextView.class);
    target.mHodlRecyclerView = Utils.findRequiredViewAsType(source, R.id.hodlRecyclerView, "field 'mHodlRecyclerView'", RecyclerView.class);
    target.mTradingModeTabLayout = Utils.findRequiredViewAsType(source, R.id.tradingModeTabLayout, "field 'mTradingModeTabLayout'", TabLayout.class);
    target.mBtcTotalBalance = Utils.findRequiredViewAsType(source, R.id.btcTotalBalance, "field 'mBtcTotalBalance'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFiatTotalBalance = Utils.findRequiredViewAsType(source, R.id.fiatTotalBalance, "field 'mFiatTotalBalance'", TextView.class);
    target.mBtcSymbol = Utils.findRequiredViewAsType(source, R.id.btcSymbol, "field 'mBtcSymbol'", ImageView.class);
    target.mArrowImage = Utils.findRequiredViewAsType(source, R.id.arrowImage, "field 'mArrowImage'", ImageView.class);
    target.mBackupsRecyclerView = Utils.findRequiredViewAsType(source, R.id.backupsRecyclerView, "field 'mBackupsRecyclerView'", RecyclerView.class);
    target.mEmptyBackupsContainer = Utils.findRequiredViewAsType(source, R.id.emptyBackupsContainer, "field 'mEmptyBackupsContainer'", ViewGroup.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mMainContainerView = Utils.findRequiredView(source, R.id.mainContainerView, "field 'mMainContainerView'");
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ViewGroup.class);
    target.mBackupView = Utils.findRequiredViewAsType(source, R.id.backupView, "field 'mBackupView'", ViewGroup.class);
    target.mBackupLoadingView = Utils.findRequiredView(source, R.id.backupLoadingView, "field 'mBackupLoadingView'");
    target.mBackupLoadingImage = Utils.findRequiredViewAsType(source, R.id.backupLoadingImage, "field 'mBackupLoadingImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.addHodlButton, "method 'onAddHodlButtonClicked'");
    addHodlButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddHodlButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkButton, "method 'onCheckButtonClicked'");
    checkButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeBackupViewButton, "method 'onCloseBackupViewButtonClicked'");
    closeBackupViewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseBackupViewButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HodlRDV2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFiatTotalBalanceSymbol = null;
    target.mTotalSymbol = null;
    target.mHodlRecyclerView = null;
    target.mTradingModeTabLayout = null;
    target.mBtcTotalBalance = null;
    target.mSwipeRefreshLayout = null;
    target.mFiatTotalBalance = null;
    target.mBtcSymbol = null;
    target.mArrowImage = null;
    target.mBackupsRecyclerView = null;
    target.mEmptyBackupsContainer = null;
    target.mErrorText = null;
    target.mMainContainerView = null;
    target.mEmptyView = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mErrorView = null;
    target.mBackupView = null;
    target.mBackupLoadingView = null;
    target.mBackupLoadingImage = null;

    addHodlButtonView.setOnClickListener(null);
    addHodlButtonView = null;
    checkButtonView.setOnClickListener(null);
    checkButtonView = null;
    closeBackupViewButtonView.setOnClickListener(null);
    closeBackupViewButtonView = null;
  }
}
