package com.zalvelio.forbittrex.modules.main.presentation.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.zalvelio.forbittrex.R;

/**
 * Binds the main screen's views and click handlers. The two main layouts differ, so the views
 * and clicks marked optional in MainRDActivity may be missing and stay null; every other id must
 * exist in both layouts or binding fails in onCreate.
 */
public class MainRDActivity_ViewBinding implements Unbinder {
  private MainRDActivity target;

  private View accountContainerView;

  private View showAffiliateButtonView;

  private View tradingRebateContainerView;

  private View backgroundCoverViewView;

  private View rateNotNowButtonView;

  private View alreadyRatedButtonView;

  private View rateButtonView;

  private View highlightsView;

  private View highlightsCloseIconView;

  @UiThread
  public MainRDActivity_ViewBinding(MainRDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainRDActivity_ViewBinding(final MainRDActivity target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredView(source, R.id.rootLayout, "field 'mRootView'");
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findOptionalViewAsType(source, R.id.genericToolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.mTradingModesToolbarView = Utils.findOptionalViewAsType(source, R.id.tradingModesToolbarView, "field 'mTradingModesToolbarView'", ViewGroup.class);
    target.mAccountContainer = Utils.findOptionalViewAsType(source, R.id.accountContainer, "field 'mAccountContainer'", ViewGroup.class);
    target.mAccountInfoContainerView = Utils.findRequiredViewAsType(source, R.id.accountInfoContainerView, "field 'mAccountInfoContainerView'", ViewGroup.class);
    target.mRebateValue = Utils.findOptionalViewAsType(source, R.id.rebateValue, "field 'mRebateValue'", TextView.class);
    target.mShowAffiliateButton = Utils.findOptionalViewAsType(source, R.id.showAffiliateButton, "field 'mShowAffiliateButton'", TextView.class);
    target.mAccountTitle = Utils.findOptionalViewAsType(source, R.id.accountTitle, "field 'mAccountTitle'", TextView.class);
    target.mAccountImage = Utils.findOptionalViewAsType(source, R.id.accountImage, "field 'mAccountImage'", ImageView.class);
    target.mBackgroundCoverView = Utils.findRequiredViewAsType(source, R.id.backgroundCoverView, "field 'mBackgroundCoverView'", ViewGroup.class);
    target.mSearchMarketContainerView = Utils.findRequiredViewAsType(source, R.id.searchMarketContainerView, "field 'mSearchMarketContainerView'", ViewGroup.class);
    target.mTradeSearchMarketRootLayout = Utils.findRequiredViewAsType(source, R.id.tradeSearchMarketRootLayout, "field 'mTradeSearchMarketRootLayout'", FrameLayout.class);
    target.mHighlightsView = Utils.findRequiredViewAsType(source, R.id.highlightsView, "field 'mHighlightsView'", ViewGroup.class);
    target.mRateDescription = Utils.findRequiredViewAsType(source, R.id.rateDescription, "field 'mRateDescription'", TextView.class);
    target.mHighlights = Utils.findRequiredViewAsType(source, R.id.highlights, "field 'mHighlights'", TextView.class);
    target.mAskReviewView = Utils.findRequiredViewAsType(source, R.id.ask_review_view, "field 'mAskReviewView'", ViewGroup.class);
    target.mOrderInfoContainerView = Utils.findRequiredViewAsType(source, R.id.orderInfoContainerView, "field 'mOrderInfoContainerView'", ViewGroup.class);
    target.mMainLoadingView = Utils.findRequiredViewAsType(source, R.id.mainLoadingView, "field 'mMainLoadingView'", ViewGroup.class);
    target.mLoadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'mLoadingText'", TextView.class);
    target.mDrawerLayout = Utils.findOptionalViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigationView = Utils.findOptionalViewAsType(source, R.id.navView, "field 'mNavigationView'", NavigationView.class);
    target.mTradingBadgeView = Utils.findRequiredViewAsType(source, R.id.tradingBadgeView, "field 'mTradingBadgeView'", ViewGroup.class);
    target.mScalpingBadgeView = Utils.findOptionalViewAsType(source, R.id.scalpingBadgeView, "field 'mScalpingBadgeView'", ViewGroup.class);
    target.mScalpingIcon = Utils.findOptionalViewAsType(source, R.id.scalpingIcon, "field 'mScalpingIcon'", ImageView.class);
    target.mScalpingMenuView = Utils.findOptionalViewAsType(source, R.id.scalpingMenuView, "field 'mScalpingMenuView'", ViewGroup.class);
    target.mScalpingTitle = Utils.findOptionalViewAsType(source, R.id.scalpingTitle, "field 'mScalpingTitle'", TextView.class);
    target.mTradingTitle = Utils.findRequiredViewAsType(source, R.id.tradingTitle, "field 'mTradingTitle'", TextView.class);
    target.mTradingMenuView = Utils.findRequiredViewAsType(source, R.id.tradingMenuView, "field 'mTradingMenuView'", ViewGroup.class);
    target.mTradingModeSpinner = Utils.findOptionalViewAsType(source, R.id.tradingModeSpinner, "field 'mTradingModeSpinner'", Spinner.class);
    target.mMarketsMenuView = Utils.findRequiredViewAsType(source, R.id.marketsMenuView, "field 'mMarketsMenuView'", ViewGroup.class);
    target.mMarketsTitle = Utils.findRequiredViewAsType(source, R.id.marketsTitle, "field 'mMarketsTitle'", TextView.class);
    target.mMarketsIcon = Utils.findRequiredViewAsType(source, R.id.marketsIcon, "field 'mMarketsIcon'", ImageView.class);
    target.mMarketsBadgeView = Utils.findRequiredViewAsType(source, R.id.marketsBadgeView, "field 'mMarketsBadgeView'", ViewGroup.class);
    target.mTradingIcon = Utils.findRequiredViewAsType(source, R.id.tradingIcon, "field 'mTradingIcon'", ImageView.class);
    target.mStoreMenuView = Utils.findRequiredViewAsType(source, R.id.storeMenuView, "field 'mStoreMenuView'", ViewGroup.class);
    target.mStoreBadgeView = Utils.findRequiredViewAsType(source, R.id.storeBadgeView, "field 'mStoreBadgeView'", ViewGroup.class);
    target.mStoreTitle = Utils.findRequiredViewAsType(source, R.id.storeTitle, "field 'mStoreTitle'", TextView.class);
    target.mStoreIcon = Utils.findRequiredViewAsType(source, R.id.storeIcon, "field 'mStoreIcon'", ImageView.class);
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'mBottomNavigationView'", ViewGroup.class);
    target.mSettingsMenuView = Utils.findRequiredViewAsType(source, R.id.settingsMenuView, "field 'mSettingsMenuView'", ViewGroup.class);
    target.mSettingsBadgeView = Utils.findRequiredViewAsType(source, R.id.settingsBadgeView, "field 'mSettingsBadgeView'", ViewGroup.class);
    target.mSettingsTitle = Utils.findRequiredViewAsType(source, R.id.settingsTitle, "field 'mSettingsTitle'", TextView.class);
    target.mSettingsIcon = Utils.findRequiredViewAsType(source, R.id.settingsIcon, "field 'mSettingsIcon'", ImageView.class);
    target.mTradingRebateContainer = Utils.findOptionalViewAsType(source, R.id.tradingRebateContainer, "field 'mTradingRebateContainer'", ViewGroup.class);
    target.mWalletIcon = Utils.findOptionalViewAsType(source, R.id.walletIcon, "field 'mWalletIcon'", ImageView.class);
    target.mWalletMenuView = Utils.findOptionalViewAsType(source, R.id.walletMenuView, "field 'mWalletMenuView'", ViewGroup.class);
    target.mWalletTitle = Utils.findOptionalViewAsType(source, R.id.walletTitle, "field 'mWalletTitle'", TextView.class);
    target.mRalvoVoIcon = Utils.findRequiredViewAsType(source, R.id.ralvoVoIcon, "field 'mRalvoVoIcon'", ImageView.class);
    target.mRalvoVoBadgeView = Utils.findRequiredViewAsType(source, R.id.ralvoVoBadgeView, "field 'mRalvoVoBadgeView'", ViewGroup.class);
    target.mRalvoVoMenuView = Utils.findRequiredViewAsType(source, R.id.ralvoVoMenuView, "field 'mRalvoVoMenuView'", ViewGroup.class);
    target.mRalvoVoTitle = Utils.findRequiredViewAsType(source, R.id.ralvoVoTitle, "field 'mRalvoVoTitle'", TextView.class);
    target.mRalvoVoNewText = Utils.findRequiredViewAsType(source, R.id.ralvoVoNewText, "field 'mRalvoVoNewText'", TextView.class);
    target.mRalvoVoIcon2 = Utils.findRequiredViewAsType(source, R.id.ralvoVoIcon2, "field 'mRalvoVoIcon2'", ImageView.class);
    target.mRalvoVoSubMenuView1 = Utils.findRequiredViewAsType(source, R.id.ralvoVoSubMenuView1, "field 'mRalvoVoSubMenuView1'", ViewGroup.class);
    target.mRalvoVoSubMenuView2 = Utils.findRequiredViewAsType(source, R.id.ralvoVoSubMenuView2, "field 'mRalvoVoSubMenuView2'", ViewGroup.class);
    target.mRalvoVoTitle2 = Utils.findRequiredViewAsType(source, R.id.ralvoVoTitle2, "field 'mRalvoVoTitle2'", TextView.class);
    target.mWalletBadgeView = Utils.findOptionalViewAsType(source, R.id.walletBadgeView, "field 'mWalletBadgeView'", ViewGroup.class);
    target.mRenteNixIcon = Utils.findRequiredViewAsType(source, R.id.renteNixIcon, "field 'mRenteNixIcon'", ImageView.class);
    target.mRenteNixBadgeView = Utils.findRequiredViewAsType(source, R.id.renteNixBadgeView, "field 'mRenteNixBadgeView'", ViewGroup.class);
    target.mRenteNixTitle = Utils.findRequiredViewAsType(source, R.id.renteNixTitle, "field 'mRenteNixTitle'", TextView.class);
    target.mRenteNixMenuView = Utils.findRequiredViewAsType(source, R.id.renteNixMenuView, "field 'mRenteNixMenuView'", ViewGroup.class);
    view = source.findViewById(R.id.accountContainer);
    if (view != null) {
      accountContainerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAccountContainerButtonClicked();
        }
      });
    }
    view = source.findViewById(R.id.showAffiliateButton);
    if (view != null) {
      showAffiliateButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onShowAffiliateButton();
        }
      });
    }
    view = source.findViewById(R.id.tradingRebateContainer);
    if (view != null) {
      tradingRebateContainerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTradingRebateContainerClicked();
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.backgroundCoverView, "field 'mBackgroundCoverView' and method 'onBackgroundCoverViewClicked'");
    backgroundCoverViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackgroundCoverViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rateNotNowButton, "method 'onRateNotNowButtonClicked'");
    rateNotNowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateNotNowButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.alreadyRatedButton, "method 'onAlreadyRatedButtonClicked'");
    alreadyRatedButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlreadyRatedButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rateButton, "method 'onRateButtonClicked'");
    rateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.highlights, "field 'mHighlights' and method 'onHighlightsViewClicked'");
    highlightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHighlightsViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.highlightsCloseIcon, "method 'onHighlightsCloseIconClicked'");
    highlightsCloseIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHighlightsCloseIconClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainRDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mTradingModesToolbarView = null;
    target.mAccountContainer = null;
    target.mAccountInfoContainerView = null;
    target.mRebateValue = null;
    target.mShowAffiliateButton = null;
    target.mAccountTitle = null;
    target.mAccountImage = null;
    target.mBackgroundCoverView = null;
    target.mSearchMarketContainerView = null;
    target.mTradeSearchMarketRootLayout = null;
    target.mHighlightsView = null;
    target.mRateDescription = null;
    target.mHighlights = null;
    target.mAskReviewView = null;
    target.mOrderInfoContainerView = null;
    target.mMainLoadingView = null;
    target.mLoadingText = null;
    target.mDrawerLayout = null;
    target.mNavigationView = null;
    target.mTradingBadgeView = null;
    target.mScalpingBadgeView = null;
    target.mScalpingIcon = null;
    target.mScalpingMenuView = null;
    target.mScalpingTitle = null;
    target.mTradingTitle = null;
    target.mTradingMenuView = null;
    target.mTradingModeSpinner = null;
    target.mMarketsMenuView = null;
    target.mMarketsTitle = null;
    target.mMarketsIcon = null;
    target.mMarketsBadgeView = null;
    target.mTradingIcon = null;
    target.mStoreMenuView = null;
    target.mStoreBadgeView = null;
    target.mStoreTitle = null;
    target.mStoreIcon = null;
    target.mBottomNavigationView = null;
    target.mSettingsMenuView = null;
    target.mSettingsBadgeView = null;
    target.mSettingsTitle = null;
    target.mSettingsIcon = null;
    target.mTradingRebateContainer = null;
    target.mWalletIcon = null;
    target.mWalletMenuView = null;
    target.mWalletTitle = null;
    target.mRalvoVoIcon = null;
    target.mRalvoVoBadgeView = null;
    target.mRalvoVoMenuView = null;
    target.mRalvoVoTitle = null;
    target.mRalvoVoNewText = null;
    target.mRalvoVoIcon2 = null;
    target.mRalvoVoSubMenuView1 = null;
    target.mRalvoVoSubMenuView2 = null;
    target.mRalvoVoTitle2 = null;
    target.mWalletBadgeView = null;
    target.mRenteNixIcon = null;
    target.mRenteNixBadgeView = null;
    target.mRenteNixTitle = null;
    target.mRenteNixMenuView = null;

    if (accountContainerView != null) {
      accountContainerView.setOnClickListener(null);
      accountContainerView = null;
    }
    if (showAffiliateButtonView != null) {
      showAffiliateButtonView.setOnClickListener(null);
      showAffiliateButtonView = null;
    }
    if (tradingRebateContainerView != null) {
      tradingRebateContainerView.setOnClickListener(null);
      tradingRebateContainerView = null;
    }
    backgroundCoverViewView.setOnClickListener(null);
    backgroundCoverViewView = null;
    rateNotNowButtonView.setOnClickListener(null);
    rateNotNowButtonView = null;
    alreadyRatedButtonView.setOnClickListener(null);
    alreadyRatedButtonView = null;
    rateButtonView.setOnClickListener(null);
    rateButtonView = null;
    highlightsView.setOnClickListener(null);
    highlightsView = null;
    highlightsCloseIconView.setOnClickListener(null);
    highlightsCloseIconView = null;
  }
}
