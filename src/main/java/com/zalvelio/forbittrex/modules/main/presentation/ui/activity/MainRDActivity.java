/*
 * Runs the app's main screen and serves as the TradingView for a MainRDPresenterImpl. User input
 * (bottom-bar taps, ButterKnife click handlers, spinner picks, swipe gestures, dialog buttons,
 * activity results and price-alert broadcasts) goes to the presenter, and the presenter calls back
 * into the TradingView methods here to change visibility, text, tints, dialogs and fragments.
 * onCreate picks one of two layouts by the new-UI setting, binds the views, and only then builds
 * the presenter and calls create. onResume resumes the presenter and registers the price-alert
 * receiver, and onPause unregisters it. showNoAccounts wires the bottom bar and, 100 ms later,
 * re-selects a section by simulating a tap. setItemSelected repaints every tab to the idle style
 * before it highlights the chosen one.
 */
package com.zalvelio.forbittrex.modules.main.presentation.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment.SearchMarketGenericRDFragment;
import com.zalvelio.forbittrex.modules.settings.domain.model.CustomSupportMessageInfo;
import com.zalvelio.forbittrex.modules.settings.domain.model.NewAnnouncementInfo;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.AccountsInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoAccountItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import affiliate2.AffiliateRepository;
import app.base4.BaseBottomSheetFragment;
import app.base4.BaseFragment;
import app.net.tls.SwipeTouchListener;
import app.main.presenter.MainRDPresenterImpl;
import view.TradingView;
import affiliate3.AmountSummary;
import app.core.AppSettings;
import app.util.AppStrings;
import app.util.DebugLog;
import app.util.DialogHelper2;
import app.util.DialogHelper3;
import app.util.LoadingOverlay;
import app.util.MarketFormatUtils;
import app.util.NavDrawerHelper;
import app.billing.SettingsWriter;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import app.util.OrderDetailViews;
import app.util.TradingViews;
import app.util.TradingConstants;
import app.util.ApplyInterfaceRunnable;
import app.navigation.Navigator;

@AndroidEntryPoint
public class MainRDActivity extends MainRDActivityBase implements TradingView {

    private static final String TAG = "MainRDActivity";

    /**
     * ButterKnife binding made in onCreate. onDestroy unbinds it, which sets the bound view fields
     * back to null, so delayed callbacks that null-check those fields stop touching views after
     * teardown.
     */
    private Unbinder unbinder;
    private Unbinder pendingUnbinder;

    /**
     * Built in onCreate after the views are bound and context is set. onResume, onPause, onStop
     * and the click handlers call it without a null check, so they rely on onCreate having run.
     * Most view callbacks and forwarders check it first.
     */
    public MainRDPresenterImpl presenter;
    /**
     * Assigned to this activity in onCreate after setContentView. The view methods read strings,
     * colors and drawables through it, and the drawer helpers are skipped while it is still null.
     */
    private Context context;
    /**
     * Fragment that showDialogMessage puts in the search container. Each show replaces it with a
     * new instance. hideSearchMarketView removes it and clears this field, so a second hide does
     * nothing to the fragment manager.
     */
    private SearchMarketGenericRDFragment searchMarketFragment;
    /**
     * The last Snackbar made by logScreen. It is kept only as a reference and is not dismissed
     * anywhere in this class.
     */
    private Snackbar snackbar;
    /**
     * Non-null only between registerPriceAlertReceiver in onResume and
     * unregisterPriceAlertReceiver in onPause, so price alerts reach the presenter only while the
     * activity is in the foreground.
     */
    private BroadcastReceiver priceAlertReceiver;

    AffiliateRepository navHelper;

    @BindView(R.id.rootLayout) View mRootView;
    @BindView(R.id.toolbar) @Nullable Toolbar mToolbar;
    @BindView(R.id.genericToolbarTitle) @Nullable TextView mToolbarTitle;
    @BindView(R.id.tradingModesToolbarView) @Nullable ViewGroup mTradingModesToolbarView;
    @BindView(R.id.accountContainer) @Nullable ViewGroup mAccountContainer;
    @BindView(R.id.accountInfoContainerView) ViewGroup mAccountInfoContainerView;
    @BindView(R.id.rebateValue) @Nullable TextView mRebateValue;
    @BindView(R.id.showAffiliateButton) @Nullable TextView mShowAffiliateButton;
    @BindView(R.id.accountTitle) @Nullable TextView mAccountTitle;
    @BindView(R.id.accountImage) @Nullable ImageView mAccountImage;

    @BindView(R.id.backgroundCoverView) ViewGroup mBackgroundCoverView;
    @BindView(R.id.searchMarketContainerView) ViewGroup mSearchMarketContainerView;
    @BindView(R.id.tradeSearchMarketRootLayout) FrameLayout mTradeSearchMarketRootLayout;
    @BindView(R.id.highlightsView) ViewGroup mHighlightsView;
    @BindView(R.id.rateDescription) TextView mRateDescription;
    @BindView(R.id.highlights) TextView mHighlights;
    @BindView(R.id.ask_review_view) ViewGroup mAskReviewView;
    @BindView(R.id.orderInfoContainerView) ViewGroup mOrderInfoContainerView;
    @BindView(R.id.mainLoadingView) ViewGroup mMainLoadingView;
    @BindView(R.id.loading_text) TextView mLoadingText;
    @BindView(R.id.drawerLayout) @Nullable DrawerLayout mDrawerLayout;
    @BindView(R.id.navView) @Nullable NavigationView mNavigationView;
    @BindView(R.id.tradingBadgeView) ViewGroup mTradingBadgeView;
    @BindView(R.id.scalpingBadgeView) @Nullable ViewGroup mScalpingBadgeView;
    @BindView(R.id.scalpingIcon) @Nullable ImageView mScalpingIcon;
    @BindView(R.id.scalpingMenuView) @Nullable ViewGroup mScalpingMenuView;
    @BindView(R.id.scalpingTitle) @Nullable TextView mScalpingTitle;
    @BindView(R.id.tradingTitle) TextView mTradingTitle;
    @BindView(R.id.tradingMenuView) ViewGroup mTradingMenuView;
    @BindView(R.id.tradingModeSpinner) @Nullable Spinner mTradingModeSpinner;
    @BindView(R.id.marketsMenuView) ViewGroup mMarketsMenuView;
    @BindView(R.id.marketsTitle) TextView mMarketsTitle;
    @BindView(R.id.marketsIcon) ImageView mMarketsIcon;
    @BindView(R.id.marketsBadgeView) ViewGroup mMarketsBadgeView;
    @BindView(R.id.tradingIcon) ImageView mTradingIcon;
    @BindView(R.id.storeMenuView) ViewGroup mStoreMenuView;
    @BindView(R.id.storeBadgeView) ViewGroup mStoreBadgeView;
    @BindView(R.id.storeTitle) TextView mStoreTitle;
    @BindView(R.id.storeIcon) ImageView mStoreIcon;
    @BindView(R.id.bottomNavigation) ViewGroup mBottomNavigationView;
    @BindView(R.id.settingsMenuView) ViewGroup mSettingsMenuView;
    @BindView(R.id.settingsBadgeView) ViewGroup mSettingsBadgeView;
    @BindView(R.id.settingsTitle) TextView mSettingsTitle;
    @BindView(R.id.settingsIcon) ImageView mSettingsIcon;
    @BindView(R.id.tradingRebateContainer) @Nullable ViewGroup mTradingRebateContainer;
    @BindView(R.id.walletIcon) @Nullable ImageView mWalletIcon;
    @BindView(R.id.walletMenuView) @Nullable ViewGroup mWalletMenuView;
    @BindView(R.id.walletTitle) @Nullable TextView mWalletTitle;
    @BindView(R.id.ralvoVoIcon) ImageView mRalvoVoIcon;
    @BindView(R.id.ralvoVoBadgeView) ViewGroup mRalvoVoBadgeView;
    @BindView(R.id.ralvoVoMenuView) ViewGroup mRalvoVoMenuView;
    @BindView(R.id.ralvoVoTitle) TextView mRalvoVoTitle;
    @BindView(R.id.ralvoVoNewText) TextView mRalvoVoNewText;
    @BindView(R.id.ralvoVoIcon2) ImageView mRalvoVoIcon2;
    @BindView(R.id.ralvoVoSubMenuView1) ViewGroup mRalvoVoSubMenuView1;
    @BindView(R.id.ralvoVoSubMenuView2) ViewGroup mRalvoVoSubMenuView2;
    @BindView(R.id.ralvoVoTitle2) TextView mRalvoVoTitle2;
    @BindView(R.id.walletBadgeView) @Nullable ViewGroup mWalletBadgeView;
    @BindView(R.id.renteNixIcon) ImageView mRenteNixIcon;
    @BindView(R.id.renteNixBadgeView) ViewGroup mRenteNixBadgeView;
    @BindView(R.id.renteNixTitle) TextView mRenteNixTitle;
    @BindView(R.id.renteNixMenuView) ViewGroup mRenteNixMenuView;

    /**
     * Account panel returned by TradingViews.inflateAccountInfo in showAccountInfo. showAccount
     * updates its broker selector, and hideAccountInfo slides it out. It is null until the first
     * showAccountInfo.
     */
    ViewGroup accountInfoView;
    /**
     * Order panel returned by TradingViews.bindOrderInfoView in showOrderResult. showError,
     * navigateBack and onBack act on it only once it has been set.
     */
    ViewGroup orderInfoView;

    /**
     * Launcher for the single POST_NOTIFICATIONS request. It is created by
     * registerPermissionLauncher, and requestNotificationPermission uses it.
     */
    ActivityResultLauncher permissionLauncher;

    /**
     * True for 3 s after a back press that no dark-themed fragment claimed. A second press inside
     * that window goes to the default back handling and leaves the screen.
     */
    private boolean exitPending = false;

    /**
     * Registers the RequestPermission contract. Its callback hands the granted flag to
     * consumePermissionResult. AndroidX requires this registration before the activity reaches
     * STARTED, which is why onCreate calls it first.
     */
    private void registerPermissionLauncher() {
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                granted -> consumePermissionResult(granted)
        );
    }

    private static void consumePermissionResult(Boolean granted) {
        // The permission result is not acted upon.
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU). Earlier versions
     * skip the prompt entirely, and a permission that is already granted is never requested again.
     */
    public void requestNotificationPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                } else {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }
    }

    /**
     * Sets the rebate container to GONE unless it already is. showRebateValue is the call that
     * makes the container visible again.
     */
    public void showTradingRebate() {
        if(mTradingRebateContainer != null) {
            if(mTradingRebateContainer.getVisibility() != View.GONE) {
                mTradingRebateContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Swaps the plain title for the trading-modes view. mToolbarTitle is used without a null
     * check, so this relies on the title view being bound whenever the modes view is.
     */
    public void showTradingModesToolbar() {
        if(mTradingModesToolbarView != null) {
            mTradingModesToolbarView.setVisibility(View.VISIBLE);
            mToolbarTitle.setVisibility(View.GONE);
        }
    }

    public void hideTradingModesToolbar() {
        if(mTradingModesToolbarView != null) {
            mTradingModesToolbarView.setVisibility(View.GONE);
        }
    }

    public void showToolbar() {
        if(mToolbar != null) {
            mToolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bottom-bar click handlers attached in showNoAccounts. Each ignores the clicked view and
     * passes its section's resource id to presenter.selectSection.
     */
    private void selectTradingSection(View v) {
        presenter.selectSection(R.id.trading_section);
    }

    private void selectScalpingSection(View v) {
        presenter.selectSection(R.id.scalping_section);
    }

    private void selectWalletSection(View v) {
        presenter.selectSection(R.id.wallet_section);
    }

    /**
     * The RalvoVo item maps to copy_trading_section, which is the id setItemSelected highlights
     * for it.
     */
    private void selectRalvoVoSection(View v) {
        presenter.selectSection(R.id.copy_trading_section);
    }

    /**
     * Attached to the markets menu view. hodl_section is the id setItemSelected uses to highlight
     * the markets tab.
     */
    private void selectHodlSection(View v) {
        presenter.selectSection(R.id.hodl_section);
    }

    public void showAffiliateButton() {
        if(mShowAffiliateButton != null) {
            mShowAffiliateButton.setVisibility(View.VISIBLE);
        }
    }

    public void hideAffiliateButton() {
        if(mShowAffiliateButton != null) {
            mShowAffiliateButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a plain title that cannot be clicked and has no compound drawables. It also hides the
     * trading-modes view and the affiliate button so only the title remains. Each view is checked
     * on its own because any of them may be missing from the layout.
     */
    public void showToolbarTitle(String pTitle) {
        if(mToolbarTitle != null) {
            mToolbarTitle.setVisibility(View.VISIBLE);
            mToolbarTitle.setClickable(false);
            mToolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            mToolbarTitle.setText(pTitle);
        }
        if(mTradingModesToolbarView != null) {
            mTradingModesToolbarView.setVisibility(View.GONE);
        }
        if(mShowAffiliateButton != null) {
            mShowAffiliateButton.setVisibility(View.GONE);
        }
    }

    public void hideTitle() {
        if(mToolbarTitle != null) {
            mToolbarTitle.setVisibility(View.GONE);
        }
    }

    public void hideToolbar() {
        if(mToolbar != null) {
            mToolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Second step of the in-app rating flow. A successful request yields the ReviewInfo that
     * launchReviewFlow needs. A failed request ends here silently and the presenter is not told.
     */
    private void startReviewFlow(ReviewManager manager, Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();

            Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
            // The flow task's result is not inspected. The presenter is notified on every
            // completion of the launched flow, whatever the user did in it.
            flow.addOnCompleteListener(flowTask -> {
                onReviewFlowComplete(flowTask);
            });
        }
    }

    private void onReviewFlowComplete(Task<Void> flowTask) {
        if(presenter != null) {
            presenter.onReviewFlowCompleted();
        }
    }

    /**
     * These forwarders guard against a null presenter, which is what they see before onCreate
     * builds it or if they are called early from elsewhere.
     */
    public void onMarketsPressed() {
        if (presenter != null) {
            presenter.onMarketsPressed();
        }
    }

    public void onHodlActionRequested() {
        if (presenter != null) {
            presenter.onHodlActionRequested();
        }
    }

    public void onPresenterStart() {
        if (presenter != null) {
            presenter.start();
        }
    }

    public void onPresenterReload() {
        if (presenter != null) {
            presenter.reload();
        }
    }

    public void onPresenterSync() {
        if (presenter != null) {
            presenter.sync();
        }
    }

    public void onPresenterUpdate() {
        if (presenter != null) {
            presenter.update();
        }
    }

    // TradingView
    @Override
    public void refreshList() {
        // Implemented by closing the order detail that OrderDetailViews manages in the support
        // fragment manager.
        OrderDetailViews.Companion.closeOrderDetail(getSupportFragmentManager(), false);
    }

    public void showBadge(int num) {
    }

    public void setBadgeCount(int count) {
    }

    /**
     * Empties the badge by removing its child views. The container's own visibility is left
     * unchanged.
     */
    public void clearStoreBadge() {
        if(mStoreBadgeView != null) {
            mStoreBadgeView.removeAllViews();
        }
    }

    /** The wallet tab's badge marks that the virtual wallet is active. */
    public void showVirtualBadge() {
        if(mWalletBadgeView != null) {
            mWalletBadgeView.setVisibility(View.VISIBLE);
        }
    }

    public void hideVirtualBadge() {
        if(mWalletBadgeView != null) {
            mWalletBadgeView.setVisibility(View.GONE);
        }
    }

    /** The futures tab is the bottom tab that showNoAccounts shows only for a futures account. */
    public void showFuturesTab() {
        if(mSettingsMenuView != null) {
            mSettingsMenuView.setVisibility(View.VISIBLE);
        }
    }

    public void hideFuturesTab() {
        if(mSettingsMenuView != null) {
            mSettingsMenuView.setVisibility(View.GONE);
        }
    }

    /**
     * Both methods only switch the account items of the navigation menu through setRefreshing. The
     * drawer is neither opened nor closed here.
     */
    public void hideNavDrawer() {
        setRefreshing(false);
    }

    public void showNavDrawer() {
        setRefreshing(true);
    }

    // TradingView
    @Override
    public void showCount(int pCount) {
        // Passes the count straight to TradingViews.selectAdapterPosition, where it is used as an
        // adapter position.
        TradingViews.selectAdapterPosition(pCount);
    }

    // TradingView
    @Override
    public void showWarning(String pMessage) {
        // Wrapped in runOnUiThread so the presenter may call it from a background thread. It
        // writes the message into the loading text and makes the full-screen loading view visible.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mMainLoadingView != null) {
                    mLoadingText.setText(pMessage);
                    DebugLog.logWithElapsed("PERFORM-TIME","showLoadingView visible");
                    mMainLoadingView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    // TradingView
    @Override
    public void showLoading() {
        // Fades mMainLoadingView out on the UI thread. showWarning is the call that makes it
        // visible again.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mMainLoadingView != null) {
                    DebugLog.logWithElapsed("PERFORM-TIME","showLoadingView gone");
                    LoadingOverlay.HighlightAnimator.fadeOut(mMainLoadingView);
                }
            }
        });
    }

    // TradingView
    @Override
    public void showError(int pIdRes) {
        // Hands the resource id to the order panel's time-progress display. Before any
        // showOrderResult this does nothing.
        if(orderInfoView != null) {
            TradingViews.setTimeProgress(orderInfoView, pIdRes);
        }
    }

    // TradingView
    @Override
    public void showSuccess(String pMessage) {
        // Sets the text immediately, then queues three steps on the view: the bar appears at 3 s,
        // the text is selected at 4 s, and the bar is hidden at 30 s. A marquee-ellipsized
        // TextView scrolls only while it is selected.
        if(mHighlightsView != null && mHighlights != null) {
            mHighlights.setText(pMessage);
            mHighlightsView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed steps re-check their views because they can run after onDestroy,
                    // when unbinding has set these fields to null.
                    if(mHighlightsView != null) {
                        mHighlightsView.setVisibility(View.VISIBLE);
                    }
                }
            }, 3000);
            mHighlights.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mHighlights != null) {
                        mHighlights.setSelected(true);
                    }
                }
            }, 4000);
            mHighlightsView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mHighlightsView != null) {
                        mHighlightsView.setVisibility(View.GONE);
                    }
                }
            }, 30000);
        }
    }

    // TradingView
    @Override
    public void setRefreshing(boolean pValue) {
        // Shows or hides the account items of the drawer menu. Without a navigation view, without
        // a drawer, or before onCreate sets context, this is a no-op.
        if(mNavigationView != null && mDrawerLayout != null && context != null) {
            NavDrawerHelper.Companion.setAccountItemsVisible(mNavigationView, pValue);
        }
    }

    // TradingView
    @Override
    public void showNoInternet() {
        if(mHighlightsView != null) {
            mHighlightsView.setVisibility(View.GONE);
        }
    }

    // TradingView
    @Override
    public void selectNavDrawerItem(KTNavDrawerInfoItem pItem) {
        // Uses the default account listener that NavDrawerHelper builds for this activity.
        // bindNavDrawerItemWithListener lets a caller supply its own listener instead.
        bindNavDrawerItemWithListener(pItem, NavDrawerHelper.Companion.accountListener(pItem, this));
    }

    public void bindNavDrawerItemWithListener(KTNavDrawerInfoItem pItem, NavDrawerHelper.Companion.NavActionListener pNavActionListener) {
        if(mNavigationView != null && mDrawerLayout != null && context != null) {
            NavDrawerHelper.Companion.bindNavigationMenu(mNavigationView, mDrawerLayout, pItem, context, this, pNavActionListener);
        }
    }

    // TradingView
    @Override
    public void addNavDrawerItem(KTNavDrawerInfoItem pItem) {
        if(mNavigationView != null && mDrawerLayout != null && context != null) {
            // Rebuilds the drawer's trading-points header from the item.
            NavDrawerHelper.Companion.bindTradingPointsHeader(mNavigationView, mDrawerLayout, pItem, context);
        }
    }

    // TradingView
    @Override
    public void removeNavDrawerItem(KTNavDrawerInfoItem pItem) {
        if(mNavigationView != null && mDrawerLayout != null && context != null) {
            // Rebuilds the drawer's affiliate header from the item. Nothing is taken out of the
            // menu.
            NavDrawerHelper.Companion.bindAffiliateHeader(mNavigationView, mDrawerLayout, pItem, context);
        }
    }

    // TradingView
    @Override
    public void showOrderResult(OrderDetailResponse pOrderDetailResponse) {
        if(mOrderInfoContainerView != null) {
            // Each call inflates a new order panel and replaces orderInfoView. Panel callbacks are
            // routed here: selecting the order closes the panel through the presenter, cancel asks
            // the presenter for a confirmation, and the two see-orders links switch to the trading
            // section.
            orderInfoView = TradingViews.bindOrderInfoView(pOrderDetailResponse, mOrderInfoContainerView, context, true, new TradingViews.OrderInfoListener() {
                @Override
                public void onOrderSelected(OrderDetailResponse pOrderDetailResponse) {
                    if(presenter != null) {
                        presenter.onOrderInfoClosed();
                    }
                }
                @Override
                public void onCancelOrder(OrderDetailResponse pOrderDetailResponse) {
                    if(presenter != null) {
                        presenter.showCancelOrderConfirmation(pOrderDetailResponse);
                    }
                }
                @Override
                public void onOrderInfoClicked() {
                    if(presenter != null) {
                        presenter.onOrderNotificationClicked();
                    }
                }
                @Override
                public void onSeeOpenOrders() {
                    openTradingOrders();
                }
                @Override
                public void onSeeFilledOrders() {
                    showOrderHistory();
                }
            });
            if(orderInfoView != null) {
                // Only a downward swipe reacts, and it dismisses the panel through onBack. The
                // panel slides in from below, so this matches its entry direction.
                orderInfoView.setOnTouchListener(new SwipeTouchListener(context) {

                    @Override
                    public void onSwipeDown() {
                        onBack();
                    }

                    @Override
                    public void onSwipeLeft() {

                    }

                    @Override
                    public void onSwipeRight() {

                    }

                    @Override
                    public void onSwipeUp() {

                    }
                });
                // The panel starts 200 px low and fully transparent, then animates to a 3 px
                // offset at full opacity with the default duration. setListener(null) drops any
                // end listener that onBack left on this view's animator, so that listener cannot
                // hide the panel as it slides in.
                orderInfoView.setTranslationY(200);
                orderInfoView.setAlpha(0.0f);
                orderInfoView.setVisibility(View.VISIBLE);
                orderInfoView.animate().translationY(3).alpha(1.0f).setListener(null);
            }
        }
    }

    // TradingView
    @Override
    public void onBack() {
        if(orderInfoView != null) {
            // Slides the panel down by its own height while fading it. Only when that animation
            // ends is the panel hidden and its container emptied, so the exit plays before the
            // views are dropped.
            orderInfoView.animate().translationY(orderInfoView.getHeight()).alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    orderInfoView.setVisibility(View.GONE);
                    if(mOrderInfoContainerView != null) {
                        mOrderInfoContainerView.removeAllViews();
                    }
                }
            });
        }
    }

    // TradingView
    @Override
    public void navigateBack() {
        if(orderInfoView != null) {
            // Hides the time-progress part of the order panel and leaves the panel itself visible.
            TradingViews.hideTimeProgressContainer(orderInfoView);
        }
    }

    // TradingView
    @Override
    public void showEmptyState() {
        // Hides the dimming cover. showBackgroundCover shows it again, and a tap on the cover goes
        // to presenter.onBackgroundCoverClicked.
        if(mBackgroundCoverView != null) {
            mBackgroundCoverView.setVisibility(View.GONE);
        }
    }

    // TradingView
    @Override
    public void showBackgroundCover() {
        if(mBackgroundCoverView != null) {
            mBackgroundCoverView.setVisibility(View.VISIBLE);
        }
    }

    // TradingView
    @Override
    public void dismissDialog() {
    }

    // TradingView
    @Override
    public void showDialogMessage(String pMarketSelected) {
        // Shows the search container and builds a new search fragment on each call. The current
        // market is passed under the currentTradingMarket argument key. The fragment's cancel and
        // selection callbacks go to the presenter.
        if(mSearchMarketContainerView != null) {
            mSearchMarketContainerView.setVisibility(View.VISIBLE);
            if(mTradeSearchMarketRootLayout != null) {
                searchMarketFragment = new SearchMarketGenericRDFragment();
                Bundle bundle = new Bundle();
                bundle.putString("currentTradingMarket", pMarketSelected);
                searchMarketFragment.setArguments(bundle);
                searchMarketFragment.setMarketSelectionListener(new SearchMarketGenericRDFragment.MarketSelectionListener() {
                    @Override
                    public void onCancel() {
                        if(presenter != null) {
                            presenter.onSearchMarketClosed();
                        }
                    }

                    @Override
                    public void onMarketSelected(MarketSummaryItem marketSummaryItem) {
                        if(presenter != null) {
                            presenter.onSearchMarketSelected(marketSummaryItem);
                        }
                    }
                });
                try {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    // replace swaps out whatever is in the search root, and the fragment is tagged
                    // with its class name.
                    ft.replace(R.id.tradeSearchMarketRootLayout, searchMarketFragment, searchMarketFragment.getClass().getName());
                    // commitAllowingStateLoss lets the transaction run even after
                    // onSaveInstanceState; the cost is that it is not restored if the activity is
                    // recreated. Any exception is swallowed, so the container can stay visible
                    // without a fragment.
                    ft.commitAllowingStateLoss();
                } catch (Exception e) {}
            }
        }
    }

    // TradingView
    @Override
    public void hideSearchMarketView() {
        if(mSearchMarketContainerView != null) {
            mSearchMarketContainerView.setVisibility(View.GONE);
            if(searchMarketFragment != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(searchMarketFragment);
                // A plain commit throws IllegalStateException once state has been saved, so this
                // must run before onSaveInstanceState.
                ft.commit();
                searchMarketFragment = null;
            }
        }
    }

    // TradingView
    @Override
    public void showAccount(AccountsInfoItem pAccountItem) {
        // Refreshes the broker selector on the panel that showAccountInfo built, without a
        // listener.
        TradingViews.updateBrokerSelector(accountInfoView, pAccountItem, context, null);
    }

    // TradingView
    @Override
    public void showAccountInfo(AccountsInfoItem pAccountItem, boolean pShowDetails, int pSelectedIndex) {
        if(mAccountInfoContainerView != null) {
            // Inflates a new account panel and routes its callbacks to the presenter: account and
            // sub-account picks by index, the enabled toggle by item, and closing. The broker-mode
            // switch returns the presenter's answer to the panel, or false when no presenter
            // exists.
            accountInfoView = TradingViews.inflateAccountInfo(pAccountItem, pShowDetails, pSelectedIndex, mAccountInfoContainerView, context, new TradingViews.AccountSelectorListener() {
                @Override
                public void onAccountSelected(int pIndex) {
                    if(presenter != null) {
                        presenter.onAccountSelected(pIndex);
                    }
                }
                @Override
                public boolean onBrokerModeChanged(boolean pValue) {
                    if(presenter != null) {
                        return presenter.switchTradingMode(pValue);
                    }
                    return false;
                }
                @Override
                public void onSubAccountPicked(int pIndex) {
                    if(presenter != null) {
                        presenter.onBrokerAccountSelected(pIndex);
                    }
                }
                @Override
                public void onAccountEnabledChanged(BrokerInfoAccountItem pBrokerAccountItem) {
                    if(presenter != null) {
                        presenter.selectBrokerAccountItem(pBrokerAccountItem);
                    }
                }
                @Override
                public void onCloseRequested() {
                    if(presenter != null) {
                        presenter.onAccountInfoClosed();
                    }
                }
            });
            if(accountInfoView != null) {
                // Only an upward swipe reacts, closing the panel through the presenter. This is
                // the reverse of its slide-in from above.
                accountInfoView.setOnTouchListener(new SwipeTouchListener(context) {

                    @Override
                    public void onSwipeDown() {

                    }

                    @Override
                    public void onSwipeLeft() {

                    }

                    @Override
                    public void onSwipeRight() {

                    }

                    @Override
                    public void onSwipeUp() {
                        if(presenter != null) {
                            presenter.onAccountInfoClosed();
                        }
                    }
                });
                // Starts 200 px above and fully transparent, then settles in 200 ms at a -3 px
                // offset and full opacity. Clearing the listener drops any end listener left by
                // hideAccountInfo on this view's animator.
                accountInfoView.setTranslationY(-200);
                accountInfoView.setAlpha(0.0f);
                accountInfoView.setVisibility(View.VISIBLE);
                accountInfoView.animate().setDuration(200).translationY(-3).alpha(1.0f).setListener(null);
            }
        }
    }

    // TradingView
    @Override
    public void hideAccountInfo() {
        if(accountInfoView != null) {
            // Slides the panel up by its own height in 200 ms while fading it. When the animation
            // ends, the panel is hidden and the container emptied, so the next showAccountInfo
            // starts from an empty container.
            accountInfoView.animate().setDuration(200).translationY(-accountInfoView.getHeight()).alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    accountInfoView.setVisibility(View.GONE);
                    if(mAccountInfoContainerView != null) {
                        mAccountInfoContainerView.removeAllViews();
                    }
                }
            });
        }
    }

    public void showRebateValue(String pRebateValue) {
        // The container is made visible before the value is checked, so it shows even when the
        // value is null. Text is written only for a non-null value and a bound text view.
        if(mTradingRebateContainer != null) {
            if (mTradingRebateContainer.getVisibility() != View.VISIBLE) {
                mTradingRebateContainer.setVisibility(View.VISIBLE);
            }
            if (mRebateValue != null && pRebateValue != null) {
                mRebateValue.setText(pRebateValue);
            }
        }
    }

    // TradingView
    @Override
    public void showNoAccounts() {
        // Wires the bottom bar and makes it visible. Each item gets its section handler, the
        // RalvoVo, scalping and wallet items are shown, and the mode-dependent items are applied
        // before a section is restored. context, presenter and the non-nullable menu views are
        // used here without checks.
        final boolean lIsNewUi = AppSettings.getInstance(context).isNewUi();
        if(mBottomNavigationView != null) {
            mTradingMenuView.setOnClickListener(this::selectTradingSection);
            if(mScalpingMenuView != null) {
                mScalpingMenuView.setOnClickListener(this::selectScalpingSection);
            }
            if(mWalletMenuView != null) {
                mWalletMenuView.setOnClickListener(this::selectWalletSection);
            }
            mRalvoVoMenuView.setOnClickListener(this::selectRalvoVoSection);
            mMarketsMenuView.setOnClickListener(this::selectHodlSection);
            // The remaining items use the bots, store and settings handlers defined after
            // showTradingModeMenuItems.
            mRenteNixMenuView.setOnClickListener(this::selectBotsSection);
            mStoreMenuView.setOnClickListener(this::selectStoreSection);
            mSettingsMenuView.setOnClickListener(this::selectSettingsSection);
            mRalvoVoMenuView.setVisibility(View.VISIBLE);
            // Applies the markets and settings items for the current account type. The presenter
            // must already exist, because that method calls it unchecked.
            showTradingModeMenuItems();

            // With signals enabled, the second RalvoVo sub-view replaces the first.
            // setItemSelected reads the same setting to decide which title and icon to style.
            if(AppSettings.getInstance().isSignalsEnabled()) {
                mRalvoVoSubMenuView1.setVisibility(View.GONE);
                mRalvoVoSubMenuView2.setVisibility(View.VISIBLE);
            } else {
                mRalvoVoSubMenuView1.setVisibility(View.VISIBLE);
                mRalvoVoSubMenuView2.setVisibility(View.GONE);
            }

            if(mScalpingMenuView != null) {
                mScalpingMenuView.setVisibility(View.VISIBLE);
            }
            if(mWalletMenuView != null) {
                mWalletMenuView.setVisibility(View.VISIBLE);
            }

            // Breaks the bot label at its first space so it wraps onto two lines and sets it to 11
            // sp. For example, a label of "Trading bot" becomes "Trading", a newline, then "bot".
            mRenteNixTitle.setText(context.getString(R.string.trading_bot).replaceFirst(" ", "\n"));
            mRenteNixTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

            // Restore the last selected section once the menu is ready
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 100 ms later on the main looper and picks the section by performClick,
                    // so the presenter sees an ordinary tap. A saved section is restored only
                    // while isLogged is false. When the user is logged in, or when nothing was
                    // saved, the trading item is tapped.
                    boolean isLogged = AppSettings.getInstance(context).isLogged();
                    String itemId = AppSettings.getInstance(context).getLastSection();
                    if(itemId != null && mBottomNavigationView != null && !isLogged) {
                        // A saved wallet section is skipped for a futures account. Like any id not
                        // matched below, it then falls through to the trading item.
                        if(itemId.equalsIgnoreCase("wallet_section") && !presenter.isFuturesAccount()) {
                            if(mWalletMenuView != null) {
                                mWalletMenuView.performClick();
                            }
                        } else if(itemId.equalsIgnoreCase("copy_trading_section")) {
                            if(mRalvoVoMenuView != null) {
                                mRalvoVoMenuView.performClick();
                            }
                        } else if(itemId.equalsIgnoreCase("markets_section")) {
                            // markets_section restores the markets item, whose handler selects
                            // hodl_section.
                            if(mMarketsMenuView != null) {
                                mMarketsMenuView.performClick();
                            }
                        } else if(itemId.equalsIgnoreCase("trading_bots_section")) {
                            if(mRenteNixMenuView != null) {
                                mRenteNixMenuView.performClick();
                            }
                        } else {
                            if(mTradingMenuView != null) {
                                mTradingMenuView.performClick();
                            }
                        }
                    } else {
                        if(mTradingMenuView != null) {
                            mTradingMenuView.performClick();
                        }
                    }
                    // For a signed-out user the store item is relabelled as login.
                    // setSwitchChecked later switches the label between profile and login.
                    if (presenter != null && !presenter.isUserLogged()) {
                        if (mStoreTitle != null) {
                            mStoreTitle.setText(context.getString(R.string.login));
                        }
                    }
                }
            }, 100);
        }
    }

    /** The bottom bar's items that follow the trading mode: at the start (showNoAccounts) and on a mode change. */
    public void showTradingModeMenuItems() {
        // A futures account hides the markets item and uses the short markets label at 12 sp. Any
        // other account shows the item with the longer positions-and-markets label at 10 sp. The
        // settings item follows the opposite rule.
        if(presenter.isFuturesAccount()) {
            mMarketsMenuView.setVisibility(View.GONE);
            mMarketsTitle.setText(context.getString(R.string.markets));
            mMarketsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            mMarketsMenuView.setVisibility(View.VISIBLE);
            mMarketsTitle.setText(context.getString(R.string.positions_and_markets));
            mMarketsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }
        // isFuturesAccount is asked twice, so both visibility decisions depend on the presenter
        // answering the same way each time.
        if(presenter.isFuturesAccount()) {
            mSettingsMenuView.setVisibility(View.VISIBLE);
        } else {
            mSettingsMenuView.setVisibility(View.GONE);
        }
    }

    private void selectBotsSection(View view) {
        presenter.selectSection(R.id.bots_section);
    }

    private void selectStoreSection(View view) {
        presenter.selectSection(R.id.store_section);
    }

    private void selectSettingsSection(View view) {
        presenter.selectSection(R.id.settings_section);
    }

    // TradingView
    @Override
    public void showItems(ArrayList pTabItems, int pSelectedTabIndex) {
        // Fills the trading-mode spinner with the given labels and selects the given index. The
        // raw list is handed to an ArrayAdapter<String>, so each item is shown by its toString.
        if(mTradingModeSpinner != null) {
            ArrayAdapter<String> lSpinnerAdapter = new ArrayAdapter<String>(context,
                    R.layout.spinner_trading_type_main_item_reduced, pTabItems);
            lSpinnerAdapter.setDropDownViewResource(R.layout.spinner_trading_type_layout);
            mTradingModeSpinner.setAdapter(lSpinnerAdapter);
            mTradingModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
                    // Each position the user or the code selects goes to presenter.selectMode.
                    // Spinner reports the initial setSelection as well once it is laid out, so the
                    // presenter may receive the starting index too.
                    presenter.selectMode(position);
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            mTradingModeSpinner.setSelection(pSelectedTabIndex);
            // Tints the popup background with the theme's backgroundPrimaryColor. Any failure
            // while loading or tinting the drawable is ignored, and the spinner keeps its default
            // popup.
            try {
                Drawable lPopupDrawable = getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                DrawableCompat.setTint(lPopupDrawable, MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));
                mTradingModeSpinner.setPopupBackgroundDrawable(lPopupDrawable);
            } catch (Exception e) {}
        }
    }

    // TradingView
    @Override
    public void showTab(int pIndex) {
        if(mTradingModeSpinner != null) {
            // setSelection to a different position also fires the listener from showItems, so this
            // can reach presenter.selectMode.
            mTradingModeSpinner.setSelection(pIndex);
        }
    }

    @Override
    public void showTitle(String pMessage) {
        // Attention dialog with two buttons. Accept only closes it, and see-more opens the
        // tutorials through the presenter.
        DialogHelper3.showCustomDialog(context,
                context.getString(R.string.attention),
                pMessage,
                context.getString(R.string.accept),
                context.getString(R.string.see_more),
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                },
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.openTutorials();
                    }
                });
    }

    @Override
    public void showPrice(String pMessage, int pIndex) {
        // Accepting the attention dialog selects the broker account at pIndex through the
        // presenter.
        DialogHelper3.showAcceptDialog(context,
                context.getString(R.string.attention),
                pMessage,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        presenter.selectBrokerAccount(pIndex);
                    }
                });
    }

    @Override
    public void showOrderDetail(OrderDetailResponse pOrderDetailResponse, String pMessage) {
        // Accepting passes the same order response to presenter.confirmCancelOrder. The panel's
        // cancel button reaches the presenter through showCancelOrderConfirmation.
        DialogHelper3.showAcceptDialog(context,
                context.getString(R.string.attention),
                pMessage,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        presenter.confirmCancelOrder(pOrderDetailResponse);
                    }
                });
    }

    @Override
    public void showEmptyList() {
        // Hides the inline rating prompt. showRatingDialog is what shows it.
        if(mAskReviewView != null) {
            mAskReviewView.setVisibility(View.GONE);
        }
    }

    // TradingView
    @Override
    public void showToast(String pMessage) {
        // Shown as an attention message dialog rather than an Android Toast. The false flag is
        // passed to DialogHelper3 unchanged.
        DialogHelper3.showMessageDialog(context,
                context.getString(R.string.attention),
                pMessage,
                false);
    }

    // TradingView
    @Override
    public void showSupportMessage(CustomSupportMessageInfo pCustomSupportMessageInfo) {
        // Only the support dialog's action button does anything: it opens the message's link
        // through the presenter. Closing is ignored.
        DialogHelper2.DialogFactory.showSupport(context,
                pCustomSupportMessageInfo,
                new DialogHelper2.DialogFactory.SupportListener() {
                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onAction(CustomSupportMessageInfo pCustomSupportMessageInfo) {
                        presenter.openSupportMessageLink(pCustomSupportMessageInfo);
                    }
                });
    }

    // TradingView
    @Override
    public void showUrl(String pTextHtml) {
        // The text, HTML or not, goes into the same attention message dialog that showToast uses.
        DialogHelper3.showMessageDialog(context,
                context.getString(R.string.attention),
                pTextHtml,
                false);
    }

    // TradingView
    @Override
    public void showAnnouncement(NewAnnouncementInfo pAnnouncementInfo) {
        // The announcement's main action and its see-video action open the primary and the
        // secondary link through the presenter.
        DialogHelper2.DialogFactory.showAnnouncement(context,
                pAnnouncementInfo,
                new DialogHelper2.DialogFactory.AnnouncementListener() {
                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onAction(NewAnnouncementInfo pAnnouncementInfo2) {
                        presenter.openAnnouncementLink(pAnnouncementInfo2);
                    }

                    @Override
                    public void onSeeVideo(NewAnnouncementInfo pAnnouncementInfo2) {
                        presenter.openAnnouncementSecondaryLink(pAnnouncementInfo2);
                    }
                });
    }

    // TradingView
    @Override
    public void showFilter(AmountSummary pAmountSummary) {
        // The rebate dialog's ask, conditions and set-API links each go to the presenter, each
        // guarded against a null presenter.
        DialogHelper2.DialogFactory.showRebateInfo(context,
                pAmountSummary,
                new DialogHelper2.DialogFactory.RebateListener() {
                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onAskClick() {
                        if (presenter != null) {
                            presenter.contactRewardsSupport();
                        }
                    }

                    @Override
                    public void onConditionsClick() {
                        if (presenter != null) {
                            presenter.openHelp();
                        }
                    }

                    @Override
                    public void onSetApiClick() {
                        if (presenter != null) {
                            presenter.openAddAccount();
                        }
                    }
                });
    }

    public void openStoreMenu() {
        if(mStoreMenuView != null) {
            mStoreMenuView.performClick();
        }
    }

    public void refreshPresenter() {
        if (presenter != null) {
            presenter.refreshOnResume();
        }
    }

    public AffiliateRepository getNavHelper() {
        return navHelper;
    }

    @Override
    public void logScreen(String pScreenName) {
        // Shows the screen name in a long Snackbar anchored to the root view.
        snackbar = Snackbar.make(mRootView, pScreenName, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    // TradingView
    @Override
    public void requestReview() {
        // First step of the in-app rating flow. A new ReviewManager is made per call and captured
        // by the listener, and startReviewFlow launches the flow once the request completes.
        ReviewManager manager = ReviewManagerFactory.create(this);
        manager.requestReviewFlow().addOnCompleteListener(task -> startReviewFlow(manager, task));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.logWithElapsed("PERFORM-TIME","MainActivity onCreate");

        // Registered before setContentView and before the activity starts, as
        // registerForActivityResult requires.
        registerPermissionLauncher();

        // The new-UI setting chooses which of the two layouts is inflated.
        final boolean lIsNewUi = AppSettings.getInstance(context).isNewUi();
        if (lIsNewUi) {
            setContentView(R.layout.activity_main_rd);
        } else {
            setContentView(R.layout.activity_main_rd2);
        }
        // Must follow setContentView so ButterKnife can find the views. The @OnClick handlers are
        // attached here too.
        unbinder = ButterKnife.bind(this);

        // Keeps the screen from turning off while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        context = this;

        // The toolbar's own title is emptied so only mToolbarTitle shows the title. mToolbarTitle
        // is used unchecked here, so it must be bound whenever the toolbar is.
        if(mToolbar != null) {
            mToolbar.setTitle("");
            mToolbarTitle.setTypeface(ResourcesCompat.getFont(context, R.font.din_medium));
            setSupportActionBar(mToolbar);
        }

        setupViews();

        // Applies the app's locale to the base context. onResume applies it again so a change made
        // elsewhere takes effect on return.
        MarketFormatUtils.applyAppLocale(getBaseContext());

        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : null;

        // The launch link is saved and the app is marked as opened before the presenter exists.
        // The presenter then gets this activity as its context and view along with the launch
        // extras, and create runs only once every view is bound.
        keepLink(getIntent());
        AppSettings.getInstance(context).markAppOpened();
        presenter = new MainRDPresenterImpl(this, context, this, extras);
        presenter.create();
    }

    public void setupViews() {
    }

    /** A link AppLinkActivity forwards to the running app is kept, as the splash keeps it, for resume(). */
    private void keepLink(Intent intent) {
        // Only intents that carry a data URI are saved. The URI is stored as a string through
        // SettingsWriter, which is given the main-thread and io schedulers.
        if (intent != null && intent.getData() != null) {
            new SettingsWriter(AndroidSchedulers.mainThread(), Schedulers.io(), this).saveValue(intent.getData().toString());
        }
    }

    private void registerPriceAlertReceiver() {
        try {
            // Each call creates a new receiver. onPause unregisters the previous one, so
            // registrations do not pile up across resume and pause.
            priceAlertReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context pContext, Intent pIntent) {
                    // Broadcasts without extras are dropped before the action is read.
                    if (pIntent == null || pIntent.getExtras() == null) {
                        return;
                    }
                    String lIntentAction = pIntent.getAction();
                    if (lIntentAction != null) {
                        // The action is compared ignoring case. A match only tells the presenter
                        // that a price alert changed; the alert key read from the extras is not
                        // passed on.
                        if (lIntentAction.equalsIgnoreCase("update_price_alert")) {
                            String lKey = pIntent.getExtras().getString("alert_key");
                            if (presenter != null) {
                                presenter.onPriceAlertUpdated();
                            }
                        }
                    }
                }
            };
            // Android 13+ requires an export flag on runtime receivers; RECEIVER_NOT_EXPORTED
            // keeps these broadcasts limited to this app's own senders. Older versions take no
            // flag, so the plain registration is used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(priceAlertReceiver, new IntentFilter("update_price_alert"), Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(priceAlertReceiver, new IntentFilter("update_price_alert"));
            }
        } catch (Exception e) {
            // A failed registration is only logged. A later unregisterPriceAlertReceiver absorbs
            // the error from unregistering it in its own catch.
            e.printStackTrace();
        }
    }

    private void unregisterPriceAlertReceiver() {
        try {
            // With no receiver or no context this only clears the field.
            if (priceAlertReceiver != null && context != null) {
                context.unregisterReceiver(priceAlertReceiver);
            }
            priceAlertReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The locale is reapplied before presenter.resume, and the receiver is registered last, so
        // alerts start arriving only after the presenter has resumed.
        MarketFormatUtils.applyAppLocale(getBaseContext());
        presenter.resume();
        registerPriceAlertReceiver();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Called when an intent is delivered to the running instance. setIntent is not called, so
        // getIntent still returns the launch intent. The new link is saved, and the extras go to
        // the presenter with the true flag, unlike the launch extras given to the constructor.
        super.onNewIntent(intent);
        Log.d(TAG, "NOTIF onNewIntent!!!!");
        keepLink(intent);
        Bundle extras = intent.getExtras();
        if (presenter != null) {
            presenter.handleIntentExtras(extras, true);
        }
    }

    @Override
    public void onBackPressed() {
        // If any fragment is a dark-themed BaseFragment or BaseBottomSheetFragment, the press is
        // consumed here and the default back handling is skipped. Otherwise the first press shows
        // a toast and arms exitPending, and a second press within 3 s runs the default handling.
        boolean handle = false;
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment f : fragmentList) {
            if (f instanceof BaseFragment) {
                if (((BaseFragment) f).isDarkThemed()) {
                    handle = true;
                    break;
                }
            } else if (f instanceof BaseBottomSheetFragment){
                if (((BaseBottomSheetFragment) f).isDarkThemed()) {
                    handle = true;
                    break;
                }
            }
        }
        if (handle) {
            // Let fragments handle the back press
        } else {
            if (!exitPending) {
                exitPending = true;
                Toast.makeText(this, context.getString(R.string.back_again_to_exit), Toast.LENGTH_SHORT).show();
                // The Timer runs its task on its own background thread, so exitPending is reset
                // off the main thread. Each first press starts a new Timer.
                new Timer().schedule(new TimerTask() {

                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 3000);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Optional
    @OnClick({R.id.accountContainer})
    public void onAccountContainerButtonClicked() {
        presenter.showAccounts();
    }

    @Optional
    @OnClick({R.id.showAffiliateButton})
    public void onShowAffiliateButton() {
        presenter.onShowAffiliateClicked();
    }

    @Optional
    @OnClick({R.id.tradingRebateContainer})
    public void onTradingRebateContainerClicked() {
        presenter.showAmountSummary();
    }

    @OnClick(R.id.backgroundCoverView)
    public void onBackgroundCoverViewClicked() {
        presenter.onBackgroundCoverClicked();
    }

    @OnClick(R.id.rateNotNowButton)
    public void onRateNotNowButtonClicked() {
        presenter.onRateNotNowClicked();
    }

    @OnClick(R.id.alreadyRatedButton)
    public void onAlreadyRatedButtonClicked() {
        presenter.onRateAlreadyClicked();
    }

    @OnClick(R.id.rateButton)
    public void onRateButtonClicked() {
        presenter.onRateClicked();
    }

    @OnClick(R.id.highlights)
    public void onHighlightsViewClicked() {
        presenter.onHighlightsClicked();
    }

    @OnClick(R.id.highlightsCloseIcon)
    public void onHighlightsCloseIconClicked() {
        presenter.onHighlightsCloseClicked();
    }

    @Override
    protected void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
        super.onActivityResult(pRequestCode, pResultCode, pData);
        // Request 101 with RESULT_OK marks a redirect as pending. Request 102 reacts only to the
        // custom result 1000: it refreshes and then taps the store item. Request 108 with
        // RESULT_OK carries a chosen symbol.
        if (pRequestCode == 101) {
            if (pResultCode == RESULT_OK) {
                if (presenter != null) {
                    presenter.setRedirectPending();
                }
            }
        } else if (pRequestCode == 102) {
            if (pResultCode == 1000) {
                if (presenter != null) {
                    presenter.refreshOnResume();
                    clickStoreMenu();
                }
            }
        } else if (pRequestCode == 108) {
            if (pResultCode == RESULT_OK) {
                if (presenter != null && pData != null) {
                    // Every pick goes to onSymbolSelected, and fromCode 2001 or 2002 also routes
                    // it as the primary or secondary symbol. A missing fromCode reads as 0 and
                    // adds nothing. The extras are used unchecked once pData is non-null.
                    int lFromCode = pData.getExtras().getInt("fromCode");
                    String lTradingMarket = pData.getExtras().getString("tradingMarket");
                    String lMarket = pData.getExtras().getString("market");
                    String lSymbol = pData.getExtras().getString("symbol");
                    presenter.onSymbolSelected(lTradingMarket, lMarket, lSymbol);
                    if (lFromCode == 2001) {
                        presenter.onPrimarySymbolSelected(lTradingMarket, lMarket, lSymbol);
                    } else if (lFromCode == 2002) {
                        presenter.onSecondarySymbolSelected(lTradingMarket, lMarket, lSymbol);
                    }
                }
            }
        }
    }

    public void onSearchTextChanged(String pQuery) {
        if (presenter != null) {
            presenter.onSearchTextChanged(pQuery);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released before the views are unbound. Unbinding nulls the fields that
        // pending delayed callbacks check.
        if (presenter != null) {
            presenter.release();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (pendingUnbinder != null) {
            pendingUnbinder.unbind();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Markets are refreshed on every pause, and the receiver is removed so no alerts arrive
        // while the activity is in the background.
        presenter.refreshMarkets();

        unregisterPriceAlertReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    // TradingView
    @Override
    public void setSwitchChecked(boolean pValue) {
        // true labels the store item as profile and false as login. showNoAccounts also sets login
        // for a signed-out user.
        if(mStoreTitle != null) {
            if (pValue) {
                mStoreTitle.setText(context.getString(R.string.profile));
            } else {
                mStoreTitle.setText(context.getString(R.string.login));
            }
        }
    }

    public void removeAllFragments() {
        // Removes each fragment in its own transaction. A destroyed manager is skipped, and a
        // failing commit, such as one after state was saved, is ignored, so some fragments can
        // remain.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        FragmentManager fm = getSupportFragmentManager();
        if (fragments != null && fm != null) {
            for (Fragment fragment : fragments) {
                try {
                    if (!fm.isDestroyed()) {
                        fm.beginTransaction().remove(fragment).commit();
                    }
                } catch (Exception ignored) {}
            }
        }
    }

    @Override
    public void showProgress(int pCount) {
        // A count above zero goes to showBadge. Zero or a negative count clears the store badge's
        // child views.
        if(pCount > 0) {
            showBadge(pCount);
        } else {
            clearStoreBadge();
        }
    }

    @Override
    public void setButtonEnabled(String pText, boolean pIsBroker) {
        // Shows the account name, empty for null, plus an icon by account type: a circle profile
        // tinted with the primary color for a broker, and a black profile tinted white otherwise.
        // mAccountImage is used unchecked, so it must be bound whenever mAccountTitle is.
        if(mAccountTitle != null) {
            mAccountTitle.setText(pText == null ? "" : pText);
            if(pIsBroker) {
                mAccountImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_profile_circle));
                ImageViewCompat.setImageTintList(mAccountImage, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
            } else {
                mAccountImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_profile_black));
                ImageViewCompat.setImageTintList(mAccountImage, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
            }
        }
    }

    public void openDrawer() {
        if(mDrawerLayout != null) {
            // Gravity.RIGHT is an absolute edge, so the drawer on the right opens whatever the
            // layout direction.
            mDrawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Like the other open helpers below, this first selects the section by a simulated tap, which
     * runs the same handler as a user tap, and only then asks the presenter for the specific
     * content. Without the trading item nothing happens at all.
     */
    public void openPositionFromTrading(OpenPositionResponse pOpenPositionResponse) {
        if(mTradingMenuView != null) {
            mTradingMenuView.performClick();
            if(presenter != null) {
                presenter.showPosition(pOpenPositionResponse);
            }
        }
    }

    public void openTradingSection() {
        if(mTradingMenuView != null) {
            mTradingMenuView.performClick();
            if(presenter != null) {
                presenter.selectTradingFirstTab();
            }
        }
    }

    public void openTradingOrders() {
        if(mTradingMenuView != null) {
            mTradingMenuView.performClick();
            if(presenter != null) {
                presenter.showOrders();
            }
        }
    }

    public void openTradingPositions() {
        if(mTradingMenuView != null) {
            mTradingMenuView.performClick();
            if(presenter != null) {
                presenter.showTradingPositionsTab();
            }
        }
    }

    /**
     * openBotsSection asks for the bots tab after the tap, while clickBotsMenu asks for a refresh
     * of the bots instead.
     */
    public void openBotsSection() {
        if(mRenteNixMenuView != null) {
            mRenteNixMenuView.performClick();
            if(presenter != null) {
                presenter.showBotsTab();
            }
        }
    }

    public void clickBotsMenu() {
        if(mRenteNixMenuView != null) {
            mRenteNixMenuView.performClick();
            if(presenter != null) {
                presenter.refreshBots();
            }
        }
    }

    public void clickRalvoVoMenu() {
        if(mRalvoVoMenuView != null) {
            mRalvoVoMenuView.performClick();
        }
    }

    public void clickTradingMenu() {
        if(mTradingMenuView != null) {
            mTradingMenuView.performClick();
        }
    }

    public void clickStoreMenu() {
        if(mStoreMenuView != null) {
            mStoreMenuView.performClick();
        }
    }

    // TradingView
    @Override
    public void showRatingDialog() {
        // Shows the inline rating prompt rather than a dialog, and tells the presenter it is on
        // screen. The rate, not-now and already-rated buttons report the user's choice.
        if(mAskReviewView != null) {
            mAskReviewView.setVisibility(View.VISIBLE);
            if(presenter != null) {
                presenter.onRateDialogShown();
            }
        }
    }

    /**
     * Puts the tab bar back on a section after the presenter refused to switch away from it.
     */
    public void restoreSelectedSection(int pSectionId) {
        if(presenter != null) {
            // isFuturesAccount is passed as setItemSelected's showToolbar flag, which only the
            // trading section reads.
            setItemSelected(pSectionId, presenter.isFuturesAccount());
        }
    }

    public void openBuyOrder() {
        // openTradingSection also selects the trading section's first tab, and the buy page is
        // selected after that. openSellOrder works the same way for the sell page.
        openTradingSection();
        if(presenter != null) {
            presenter.selectBuyPage();
        }
    }

    public void openSellOrder() {
        openTradingSection();
        if(presenter != null) {
            presenter.selectSellPage();
        }
    }

    /** Opens the chart detail of the currency in the selected trading market and mode. */
    public void openCurrencyDetail(String pCurrency) {
        AppSettings settings = AppSettings.getInstance(this);
        // Market and mode are read from the shared settings at call time, not from the presenter.
        Navigator.openJalneBexRD(this, pCurrency, settings.getTradingMarket(), settings.getTradingMode());
    }

    public void showTradingSection() {
        openTradingSection();
    }

    public void onPresenterRealMode() {
        // Real mode simply reloads the presenter, while the spot and futures calls below ask for
        // the EXCHANGE or FUTURES mode tab by name.
        onPresenterReload();
    }

    public void onPresenterSpotMode() {
        if (presenter != null) {
            presenter.showModeTab("EXCHANGE");
        }
    }

    public void onPresenterFuturesMode() {
        if (presenter != null) {
            presenter.showModeTab("FUTURES");
        }
    }

    /**
     * Remembers the section shown now, so that restoreCurrentPage selects it again after the
     * activity was rebuilt.
     */
    public void saveCurrentPage() {
        if (presenter != null) {
            presenter.saveCurrentSection();
        }
    }

    public void restoreCurrentPage() {
        if (presenter != null) {
            presenter.restoreCurrentSection();
        }
    }

    public void refreshTradingModules() {
        // Shows the bottom bar again before refreshing the presenter. hideTradingModules hides the
        // bar and leaves the presenter alone.
        if(mBottomNavigationView != null) {
            mBottomNavigationView.setVisibility(View.VISIBLE);
        }
        refreshPresenter();
    }

    public void hideTradingModules() {
        if(mBottomNavigationView != null) {
            mBottomNavigationView.setVisibility(View.GONE);
        }
    }

    // Nav drawer destinations (app.util.NavDrawerHelper)

    public void showStoreSection() {
        // Drawer destinations reuse the bottom-bar taps where an item exists, and open other
        // screens through Navigator otherwise.
        clickStoreMenu();
    }

    public void showRalvoVoSection() {
        clickRalvoVoMenu();
    }

    public void showOpenOrders(KTNavDrawerInfoItem pItem) {
        // The drawer item is ignored, and the open-orders view is reached through the trading
        // section.
        openTradingOrders();
    }

    public void showTrading() {
        openTradingSection();
    }

    public void showPortfolio() {
        // Selects the markets item, whose handler selects hodl_section.
        if(mMarketsMenuView != null) {
            mMarketsMenuView.performClick();
        }
    }

    public void showWallet(KTNavDrawerInfoItem pItem) {
        // Uses the wallet tab when the layout has one. Otherwise it opens the wallet history
        // screen for the item's trading mode.
        if(mWalletMenuView != null) {
            mWalletMenuView.performClick();
        } else {
            Navigator.openWalletHistory(this, pItem.getInfoItem().getTradingMode());
        }
    }

    public void showTradingPoints() {
        OrderDetailViews.Companion.showTradingPoints(getSupportFragmentManager(), false);
    }

    public void showAffiliateSection() {
        OrderDetailViews.Companion.showAffiliate(getSupportFragmentManager(), false);
    }

    public void showDemoTrading(boolean pStart) {
        // Only a true flag opens the demo screen. false does nothing.
        if (pStart) {
            Navigator.openDemo(this);
        }
    }

    public void showShareSection() {
        Navigator.openShare(this);
    }

    public void showNotifications() {
        // Both notifications and alerts open the same price-alerts screen.
        Navigator.openPriceAlerts(this);
    }

    public void showAlerts() {
        Navigator.openPriceAlerts(this);
    }

    public void showOrderHistory() {
        // Opens the trading section on its first tab, then asks the presenter for closed orders.
        // showOrderResult's see-filled-orders link comes here.
        openTradingSection();
        if(presenter != null) {
            presenter.showClosedOrders();
        }
    }

    public void showTransactions(KTNavDrawerInfoItem pItem) {
        Navigator.openTransactionsHistory(this);
    }

    public void showMarkets() {
        Navigator.openMarkets(this);
    }

    public void showWebPage(String pUrl, String pTitle) {
        Navigator.openWebPage(this, pUrl, pTitle);
    }

    public void toggleFavorite(KTNavDrawerInfoItem pItem) {
        if(presenter != null) {
            // The presenter gets the item's info item, not the drawer item itself.
            presenter.toggleFavorite(pItem.getInfoItem());
        }
    }

    public void selectTradingInterface(TradingConstants.ChartQuality pInterface) {
        // The runnable runs at once on the caller's thread and is not posted to a handler.
        new ApplyInterfaceRunnable(pInterface, this).run();
    }

    @Override
    public void setItemSelected(int pSelectedItemId, boolean showToolbar) {
        // Two passes. First every tab title and icon goes back to 60%-transparent white, and most
        // titles back to 12 sp; the markets and bots titles keep the sizes set in showNoAccounts
        // and showTradingModeMenuItems. Then the switch highlights the selected tab in white with
        // the theme's bottomNavigationIconTint2 and sets the toolbar and the affiliate button for
        // it. An id that matches no case leaves every tab in the idle style.
        int defaultColor = ContextCompat.getColor(context, R.color.white_transparency_60);
        mTradingTitle.setTextColor(defaultColor);
        mTradingTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ImageViewCompat.setImageTintList(mTradingIcon, ColorStateList.valueOf(defaultColor));
        if(mScalpingTitle != null) {
            mScalpingTitle.setTextColor(defaultColor);
            mScalpingTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            ImageViewCompat.setImageTintList(mScalpingIcon, ColorStateList.valueOf(defaultColor));
        }
        if(mWalletTitle != null) {
            mWalletTitle.setTextColor(defaultColor);
            mWalletTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            ImageViewCompat.setImageTintList(mWalletIcon, ColorStateList.valueOf(defaultColor));
        }
        // Becomes true only while signals are enabled and the new label has not been seen. If the
        // copy-trading tab is selected in the same call, it is marked as seen and the label is
        // hidden.
        boolean showRalvoVoNewText = false;
        if(AppSettings.getInstance().isSignalsEnabled()) {
            // Example: a copy_trading string of "Copy Trading" gives "RalvoVo\n& " followed by
            // the signals string.
            String lRalvoVoText = context.getString(R.string.copy_trading).replace(" ", "") + "\n& " + AppStrings.Companion.getString(R.string.signals);
            // When RalvoVo itself is not enabled, the combined label is replaced by the
            // signals-and-channels string.
            if(!AppSettings.getInstance().isRalvoVoEnabled()) {
                lRalvoVoText = context.getString(R.string.signals_and_channels);
            }
            mRalvoVoTitle2.setTextColor(defaultColor);
            mRalvoVoTitle2.setText(lRalvoVoText);
            ImageViewCompat.setImageTintList(mRalvoVoIcon2, ColorStateList.valueOf(defaultColor));
            if (mRalvoVoNewText != null) {
                if (!AppSettings.getInstance().isRalvoVoNewSeen()) {
                    showRalvoVoNewText = true;
                    mRalvoVoNewText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // With signals off, the first title is used, and every space becomes a line break so
            // each word sits on its own line.
            mRalvoVoTitle.setTextColor(defaultColor);
            mRalvoVoTitle.setText(context.getString(R.string.copy_trading).replace(" ", "\n"));
            ImageViewCompat.setImageTintList(mRalvoVoIcon, ColorStateList.valueOf(defaultColor));
            if (mRalvoVoNewText != null) {
                mRalvoVoNewText.setVisibility(View.GONE);
            }
        }
        mMarketsTitle.setTextColor(defaultColor);
        ImageViewCompat.setImageTintList(mMarketsIcon, ColorStateList.valueOf(defaultColor));
        mRenteNixTitle.setTextColor(defaultColor);
        ImageViewCompat.setImageTintList(mRenteNixIcon, ColorStateList.valueOf(defaultColor));
        mStoreTitle.setTextColor(defaultColor);
        mStoreTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ImageViewCompat.setImageTintList(mStoreIcon, ColorStateList.valueOf(defaultColor));
        mSettingsTitle.setTextColor(defaultColor);
        mSettingsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ImageViewCompat.setImageTintList(mSettingsIcon, ColorStateList.valueOf(defaultColor));

        switch (pSelectedItemId) {
            case R.id.trading_section:
                int tradingColor = ContextCompat.getColor(context, R.color.white);
                mTradingTitle.setTextColor(tradingColor);
                ImageViewCompat.setImageTintList(mTradingIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.bottomNavigationIconTint2)));
                // Only the trading case reads showToolbar. A false value leaves the toolbar in
                // whatever state the previous section left it.
                if (showToolbar) {
                    showToolbar();
                }
                hideAffiliateButton();
                break;
            case R.id.scalping_section:
                if (mScalpingTitle != null) {
                    int scalpingTextColor = ContextCompat.getColor(context, R.color.white);
                    mScalpingTitle.setTextColor(scalpingTextColor);
                }
                if (mScalpingIcon != null) {
                    ImageViewCompat.setImageTintList(mScalpingIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.bottomNavigationIconTint2)));
                }
                hideAffiliateButton();
                break;
            case R.id.wallet_section:
                if (mWalletTitle != null) {
                    int walletTextColor = ContextCompat.getColor(context, R.color.white);
                    mWalletTitle.setTextColor(walletTextColor);
                }
                if (mWalletIcon != null) {
                    ImageViewCompat.setImageTintList(mWalletIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.bottomNavigationIconTint2)));
                }
                hideAffiliateButton();
                break;
            case R.id.copy_trading_section:
                if (AppSettings.getInstance().isSignalsEnabled()) {
                    int ralvoVoColor2 = ContextCompat.getColor(context, R.color.white);
                    mRalvoVoTitle2.setTextColor(ralvoVoColor2);
                    ImageViewCompat.setImageTintList(mRalvoVoIcon2, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.bottomNavigationIconTint2)));
                } else {
                    int ralvoVoColor = ContextCompat.getColor(context, R.color.white);
                    ImageViewCompat.setImageTintList(mRalvoVoIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.bottomNavigationIconTint2)));
                    mRalvoVoTitle.setTextColor(ralvoVoColor);
                }
                if(showRalvoVoNewText) {
                    AppSettings.getInstance().setRalvoVoNewSeen();
                    if(mRalvoVoNewText != null) {
                        mRalvoVoNewText.setVisibility(View.GONE);
                    }
                }
                hideAffiliateButton();
                break;
            case R.id.hodl_section:
                // The markets tab shows the toolbar only for a futures account and hides it
                // otherwise.
                if (presenter.isFuturesAccount()) {
                    showToolbar();
                } else {
                    hideToolbar();
                }
                int marketsColor = ContextCompat.getColor(context, R.color.white);
                mMarketsTitle.setTextColor(marketsColor);
                ImageViewCompat.setImageTintList(mMarketsIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.bottomNavigationIconTint2)));
                hideAffiliateButton();
                break;
            case R.id.settings_section:
                // Settings shows the toolbar without its title, and it is the only section that
                // shows the affiliate button.
                showToolbar();
                hideTitle();
                int settingsColor = ContextCompat.getColor(context, R.color.white);
                mSettingsTitle.setTextColor(settingsColor);
                ImageViewCompat.setImageTintList(mSettingsIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.bottomNavigationIconTint2)));
                showAffiliateButton();
                break;
            case R.id.store_section:
                hideToolbar();
                hideTitle();
                int storeColor = ContextCompat.getColor(context, R.color.white);
                mStoreTitle.setTextColor(storeColor);
                // A null tint list lets the store icon draw in its own colors. The affiliate
                // button is left as it was.
                ImageViewCompat.setImageTintList(mStoreIcon, null);
                break;
            case R.id.bots_section:
                // Bots hides both the toolbar and the affiliate button before highlighting its
                // tab.
                hideToolbar();
                hideAffiliateButton();
                int botsColor = ContextCompat.getColor(context, R.color.white);
                mRenteNixTitle.setTextColor(botsColor);
                ImageViewCompat.setImageTintList(mRenteNixIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.bottomNavigationIconTint2)));
                break;
        }
    }
}
