/*
 * Keeps a navigation drawer in step with account, subscription, affiliate and trading-point state.
 * onStart registers five listeners and then pushes the filters, the drawer contents, the account
 * id, the account name and the flags. onStop removes all five listeners and clears the flag, so
 * the next onStart adds them again. Listener callbacks rebuild only the parts they affect; the
 * affiliate, points and user id callbacks post to the main looper before touching the view. A
 * loggedOutShown flag lets the signed-out state hide loading at most once, until hideAccountView
 * resets it.
 */
package app.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingPointsRepository;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import affiliate2.AffiliateRepository;
import affiliate3.AffiliateStatus;
import affiliate3.TradeLimitTracker;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks.NavDrawerView;
import app.core.AppSettings;
import app.navigation.Navigator;

public class NavDrawerPresenter extends BasePresenter {

    private BillingController sessionManager;

    // Views
    private NavDrawerView view;
    protected Context context;
    protected MainRDActivity activity;
    protected Fragment fragment;
    /**
     * Set once the signed-out state has been shown; only hideAccountView clears it, so checkLogin
     * and onSettingsReset hide loading at most once in between.
     */
    private boolean loggedOutShown = false;
    private boolean listenersRegistered = false;
    /**
     * The listener fields keep the exact instances that were added, because onStop must pass those
     * same objects back to remove them.
     */
    private AppSettings.SettingsListener settingsListener;
    private AffiliateRepository.AffiliateRepositoryListener affiliateListener;
    private TradingPointsRepository.PointsObserver pointsObserver;
    private AppSettings.AccountListener accountListener;
    private AppSettings.TelUserListener userIdListener;

    // Constructor
    public NavDrawerPresenter(NavDrawerView view, Context context, MainRDActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());

        // Set up the view
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;

        sessionManager = new BillingController(AndroidSchedulers.mainThread(),Schedulers.io(), context);
    }

    /**
     * Listeners are registered before the first refresh so that changes during setup are not
     * missed. They are registered only once until onStop removes them.
     */
    public void onStart() {
        if (!listenersRegistered) {
            registerListeners();
            listenersRegistered = true;
        }

        // The filters use isLoginEnabled and hasSubscription, while updateFlags uses isSubscribed,
        // so the two pictures of the account can differ.
        boolean filterMode = sessionManager.isFilterMode();
        boolean isLoggedOk = isLoggedIn();
        boolean hasSubs = hasSubscription();
        view.setFilters(isLoggedOk, hasSubs, filterMode);

        refreshDrawer();
        updateAccountStatus();
        updateAccountInfo();

        updateFlags();
    }

    public void onStop() {
        if (listenersRegistered) {
            sessionManager.removeSettingsListener(settingsListener);
            // The affiliate listener is held by the activity's nav helper, not by the controller,
            // so it is removed there.
            activity.getNavHelper().removeListener(affiliateListener);
            sessionManager.removePointsObserver(pointsObserver);
            sessionManager.removeAccountListener(accountListener);
            sessionManager.removeTelUserListener(userIdListener);
            listenersRegistered = false;
        }
    }

    public boolean isLoggedIn() {
        return sessionManager.isLoginEnabled();
    }

    public boolean hasSubscription() {
        return sessionManager.hasSubscription();
    }

    public boolean isSubscribed() {
        return sessionManager.isSubscribed();
    }

    public void openAccountLink() {
        String accountUrl = sessionManager.getAccountUrl();
        Navigator.openUrl(activity, accountUrl);
    }

    public void onResumeView() {
        view.onBack();
    }


    public void onPause() {

    }

    /**
     * Only a signed-out user who has not yet seen the state gets here; showLoggedOutOnce repeats
     * the guard for callers that skip this check.
     */
    public void checkLogin() {
        boolean isLoggedOk = sessionManager.isUserLoggedIn();
        if (!isLoggedOk && !loggedOutShown) {
            showLoggedOutOnce();
        }
    }

    public void showLoggedOutOnce() {
        if (!loggedOutShown) {
            view.hideLoading();
            loggedOutShown = true;
        }
    }

    public void updateFlags() {
        boolean hasSubs = isSubscribed();
        boolean flag1 = sessionManager.isFlagOneSet();
        boolean flag2 = sessionManager.isFlagTwoSet();
        boolean flag3 = sessionManager.isFlagThreeSet();
        boolean flag4 = sessionManager.isFlagFourSet();
        boolean flag5 = sessionManager.isFlagFiveSet();

        view.applyFlags(hasSubs, flag1, flag2, flag3, flag4, flag5);
    }

    /**
     * With no info item, the view gets an empty name but still the current logged-in value.
     */
    private void updateAccountInfo() {
        InfoAccountItem itemInfo = sessionManager.buildInfoAccountItem();
        boolean isLoggedInOk = sessionManager.isAccountLoggedIn();

        if (itemInfo != null) {
            String accountName = itemInfo.getAccountName();
            view.setStatus(accountName, isLoggedInOk);
        } else {
            view.setStatus("", isLoggedInOk);
        }
    }

    /**
     * Same guard as onSettingsChanged: the refresh runs only for a signed-in user with an active
     * session.
     */
    public void refreshSession() {
        boolean isLoggedOk = sessionManager.isUserLoggedIn();
        if (isLoggedOk && sessionManager.isSessionActive()) {
            sessionManager.refreshAccountSession();
        }
    }


    /**
     * Shows the account id when there is one; otherwise it asks the view to refresh.
     */
    private void updateAccountStatus() {
        if (sessionManager.hasAccountId()) {
            String accountId = sessionManager.getAccountId();
            view.showName(accountId);
        } else {
            view.onRefresh();
        }
    }

    /**
     * Skipped when view is null. After onLogout the once-flag is reset, so a later sign-out hides
     * loading again.
     */
    private void hideAccountView() {
        if (view != null) {
            view.onLogout();
            loggedOutShown = false;
        }
    }


    private void registerListeners() {
        settingsListener = new AppSettings.SettingsListener() {

            // A reset shows the signed-out state, at most once, and rebuilds the drawer.
            @Override
            public void onSettingsReset() {
                showLoggedOutOnce();
                refreshDrawer();
            }

            // Only a signed-in user with an active session clears the account view and rebuilds
            // the drawer; every other change is ignored.
            @Override
            public void onSettingsChanged() {
                boolean isLoggedOk = sessionManager.isUserLoggedIn();
                if (isLoggedOk && sessionManager.isSessionActive()) {
                    hideAccountView();
                    refreshDrawer();
                }
            }
        };
        sessionManager.addSettingsListener(settingsListener);

        // Affiliates listener
        affiliateListener = new AffiliateRepository.AffiliateRepositoryListener() {
            @Override
            public void onInfoChanged(final AffiliateStatus affiliateStatus) {
                // A fresh item holding only the affiliate info is built on whatever thread the
                // callback runs on, then handed to the view on the main looper.
                final KTNavDrawerInfoItem drawerItem = new KTNavDrawerInfoItem();
                drawerItem.setAffiliateInfo(affiliateStatus);

                Handler refresh = new Handler(Looper.getMainLooper());
                refresh.post(new Runnable() {
                    public void run() {
                        view.onNavItemChanged(drawerItem);
                    }
                });
            }
        };
        activity.getNavHelper().addListener(affiliateListener);

        // Trading points listener
        pointsObserver = new TradingPointsRepository.PointsObserver() {
            @Override
            public void onPointsChanged(final TradeLimitTracker tradeLimitTracker) {
                final KTNavDrawerInfoItem drawerItem = new KTNavDrawerInfoItem();
                drawerItem.setTradingPointsInfo(tradeLimitTracker);

                Handler refresh = new Handler(Looper.getMainLooper());
                refresh.post(new Runnable() {
                    public void run() {
                        view.onNavItemSelected(drawerItem);
                    }
                });
            }
        };
        sessionManager.addPointsObserver(pointsObserver);

        // Account listener
        accountListener = new AppSettings.AccountListener() {
            @Override
            public void onAccountChanged(InfoAccountItem infoAccountItem) {
                updateAccountStatus();
                updateAccountInfo();
                refreshDrawer();
            }

            @Override
            public void onAccountChanged(boolean isLoggedIn) {
                updateAccountInfo();
                refreshDrawer();
            }
        };
        sessionManager.addAccountListener(accountListener);

        // User id listener, only refreshes the drawer
        userIdListener = new AppSettings.TelUserListener() {
            @Override
            public void onTelUserChanged(String user_id) {
                Handler refresh = new Handler(Looper.getMainLooper());
                refresh.post(new Runnable() {
                    public void run() {
                        refreshDrawer();
                    }
                });
            }
        };
        sessionManager.addUserIdListener(userIdListener);
    }

    /**
     * Builds a full item from the controller, overlays the affiliate status held by the nav
     * helper, and turns on all five menu sections before passing the item to onNavItemRemoved.
     */
    public void refreshDrawer() {
        KTNavDrawerInfoItem itemInfo = sessionManager.buildNavDrawerInfo();

        // activity is already typed MainRDActivity, so this test is false only when the field is
        // null, and the affiliate info is then left as built.
        if (activity instanceof MainRDActivity) {
            MainRDActivity mainActivity = activity;
            itemInfo.setAffiliateInfo(mainActivity.getNavHelper().getAffiliateStatus());

        }

        itemInfo.setShowMarketsParams(true);
        itemInfo.setShowConfigurationParams(true);
        itemInfo.setShowTradingParametersMenuItem(true);
        itemInfo.setShowSupportParams(true);
        itemInfo.setShowSessionParams(true);

        view.onNavItemRemoved(itemInfo);
    }
}
