/*
 * Builds the navigation drawer's content from BillingController and keeps it current. onPause
 * picks a drawer variant from the view's current fragment. Each variant builds a fresh
 * KTNavDrawerInfoItem, adds the affiliate status when hosted by MainRDActivity, and sets its
 * section flags. onResume pushes the exchange and account state, registers listeners that redraw
 * or patch the drawer, and then applies the variant. onPause6 removes those listeners, so the two
 * calls go in pairs.
 */
package app.presenter2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import affiliate2.AffiliateRepository;
import affiliate3.AffiliateStatus;
import affiliate3.TradeLimitTracker;

import app.base2.BasePresenter;
import app.base3.ThemedActivity;
import app.billing.BillingController;
import app.core.AppSettings;
import app.trading.ui.OrdersFragment;
import app.ui.callbacks.NavDrawerListener;

import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment.HodlRDV2Fragment;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment.MarketsRankingRDV2Fragment;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment.NewsContainerFragment;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingPointsRepository;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.PositionsRDV2Fragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NavDrawerPresenter extends BasePresenter {
    /**
     * Source of every drawer item and of the account and exchange values, and the registry the
     * listeners are added to.
     */
    private BillingController dataRepository2;
    private NavDrawerListener view;
    protected Context context;
    protected ThemedActivity activity;
    protected Fragment fragment;

    /**
     * Listener fields hold the instances added in registerListeners so that the same objects can
     * be removed later. Each registerListeners call replaces them.
     */
    private AppSettings.AccountListener listener;
    AppSettings.SettingsListener accountListener;
    AppSettings.TelUserListener alertListener;

    private AffiliateRepository.AffiliateRepositoryListener activityListener;
    private TradingPointsRepository.PointsObserver exchangeListener;

    public NavDrawerPresenter(NavDrawerListener view, Context context,
                               ThemedActivity activity,
                               Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());

        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;

        dataRepository2 = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
    }

    /**
     * Passes the account name, or an empty name when no account info is built, together with the
     * trading-enabled flag.
     */
    private void isConnected() {
        InfoAccountItem info = dataRepository2.buildInfoAccountItem();
        boolean isConnected = dataRepository2.isTradingEnabled();
        if (info != null) {
            view.setItemEnabled(info.getAccountName(), isConnected);
        } else {
            view.setItemEnabled("", isConnected);
        }
    }

    /**
     * Pushes the exchange info and then refreshes the account item.
     */
    private void updateExchange() {
        ExchangeInfoItem info = dataRepository2.getExchangeInfoItem();
        view.onExchangeChanged(info);
        isConnected();
    }

    public void onRefresh() {
        onStart();
    }

    /**
     * State is reloaded before the view is told to attach.
     */
    public void onStart() {
        dataRepository2.reloadState();
        view.onAttach();
    }

    /**
     * Chooses the variant for the fragment on screen: positions, orders, hodl (onDetach), ranking
     * (onRetry) or news. A null or other fragment leaves the drawer unchanged.
     */
    public void onPause() {
        Fragment fragment = view.currentFragment();
        if (fragment != null) {
            if (fragment instanceof PositionsRDV2Fragment) {
                showPositionsDrawer();
            } else if (fragment instanceof OrdersFragment) {
                showSignalsDrawer();
            } else if (fragment instanceof HodlRDV2Fragment) {
                onDetach();
            } else if (fragment instanceof MarketsRankingRDV2Fragment) {
                onRetry();
            } else if (fragment instanceof NewsContainerFragment) {
                showNewsDrawer();
            }
        }
    }

    /**
     * Hodl-screen variant: the trading-parameters item is hidden and the hodl section is shown.
     */
    public void onDetach() {
        KTNavDrawerInfoItem item = dataRepository2.buildNavDrawerInfo();
        if (activity instanceof MainRDActivity) {
            item.setAffiliateInfo(((MainRDActivity) activity).getNavHelper().getAffiliateStatus());
        }
        item.setShowConfigurationParams(true);
        item.setShowTradingParametersMenuItem(false);
        item.setShowSupportParams(true);
        item.setShowSessionParams(true);
        item.setShowHodlParams(true);
        view.onItemSelected(item);
    }

    /**
     * Ranking-screen variant: trading parameters are shown and the markets2 section is added.
     */
    public void onRetry() {
        KTNavDrawerInfoItem item = dataRepository2.buildNavDrawerInfo();
        if (activity instanceof MainRDActivity) {
            item.setAffiliateInfo(((MainRDActivity) activity).getNavHelper().getAffiliateStatus());
        }
        item.setShowConfigurationParams(true);
        item.setShowTradingParametersMenuItem(true);
        item.setShowSupportParams(true);
        item.setShowSessionParams(true);
        item.setShowMarkets2Params(true);
        view.onItemSelected(item);
    }

    /**
     * News variant: trading parameters are shown, with no extra section.
     */
    public void showNewsDrawer() {
        KTNavDrawerInfoItem item = dataRepository2.buildNavDrawerInfo();
        if (activity instanceof MainRDActivity) {
            item.setAffiliateInfo(((MainRDActivity) activity).getNavHelper().getAffiliateStatus());
        }
        item.setShowConfigurationParams(true);
        item.setShowTradingParametersMenuItem(true);
        item.setShowSupportParams(true);
        item.setShowSessionParams(true);
        view.onItemSelected(item);
    }

    /**
     * Orders variant; it sets the same flags as showPositionsDrawer, with trading parameters
     * hidden.
     */
    public void showSignalsDrawer() {
        KTNavDrawerInfoItem item = dataRepository2.buildNavDrawerInfo();
        if (activity instanceof MainRDActivity) {
            item.setAffiliateInfo(((MainRDActivity) activity).getNavHelper().getAffiliateStatus());
        }
        item.setShowConfigurationParams(true);
        item.setShowTradingParametersMenuItem(false);
        item.setShowSupportParams(true);
        item.setShowSessionParams(true);
        view.onItemSelected(item);
    }

    public void showPositionsDrawer() {
        KTNavDrawerInfoItem item = dataRepository2.buildNavDrawerInfo();
        if (activity instanceof MainRDActivity) {
            item.setAffiliateInfo(((MainRDActivity) activity).getNavHelper().getAffiliateStatus());
        }
        item.setShowConfigurationParams(true);
        item.setShowTradingParametersMenuItem(false);
        item.setShowSupportParams(true);
        item.setShowSessionParams(true);
        view.onItemSelected(item);
    }

    /**
     * The exchange and account state are pushed first, listeners are registered next, and the
     * variant is applied last.
     */
    public void onResume() {
        updateExchange();
        registerListeners();
        onPause();
    }

    public void onPause6() {
        unregisterListeners();
    }

    /**
     * Package-private; it is reached from onStop.
     */
    void onBackPressed() {
        if (view != null) {
            view.onLogout();
        }
    }

    public void registerListeners() {

        listener = new AppSettings.AccountListener() {
            @Override
            public void onAccountChanged(InfoAccountItem item) {
                // An account change rebuilds the variant and also refreshes the account item.
                onPause();
                isConnected();

            }

            @Override
            public void onAccountChanged(boolean isActive) {
                onPause();
            }
        };

        dataRepository2.addAccountListener(listener);

        alertListener =  new AppSettings.TelUserListener() {
            @Override
            public void onTelUserChanged(String id) {
                onPause();
            }
        };

        dataRepository2.addTelUserListener(alertListener);

        // The affiliate listener is added only when the host is MainRDActivity, matching the guard
        // in unregisterListeners.
        if (activity instanceof MainRDActivity) {
            activityListener = new AffiliateRepository.AffiliateRepositoryListener() {
                @Override
                public void onInfoChanged(AffiliateStatus status) {
                    // The item carries only the affiliate status and is posted to the main looper,
                    // so the view is called on the main thread whatever thread the callback runs
                    // on.
                    final KTNavDrawerInfoItem item = new KTNavDrawerInfoItem();
                    item.setAffiliateInfo(status);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            view.onItemClosed(item);
                        }
                    });
                }
            };
            ((MainRDActivity) activity).getNavHelper().addListener(activityListener);
        }

        exchangeListener = new TradingPointsRepository.PointsObserver() {
            @Override
            public void onPointsChanged(TradeLimitTracker tracker) {
                // Same pattern for trading points: an item holding only the tracker, delivered
                // through view.onItemOpened on the main thread.
                final KTNavDrawerInfoItem item = new KTNavDrawerInfoItem();
                item.setTradingPointsInfo(tracker);

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        view.onItemOpened(item);
                    }
                });
            }
        };

        dataRepository2.addPointsObserver(exchangeListener);
    }

    public boolean isConnected2() {
        return dataRepository2.isOnline();
    }

    /**
     * Delegates to onBackPressed, which calls view.onLogout when a view is set.
     */
    public void onStop() {
        onBackPressed();
    }


    /**
     * A configuration change reapplies the variant for the current fragment.
     */
    public void onConfigChanged2() {
        onPause();
    }


    public void hideView() {
        if (view != null) {
            view.onClose();
        }
    }

    public void onDestroy() {

    }


    public void onDetach2() {
        if (view != null) {
            view.onDetach();
        }
    }


    /**
     * Removes the instances stored by the latest registerListeners call.
     */
    public void unregisterListeners() {
        dataRepository2.removeAccountListener(listener);
        dataRepository2.removeTelUserListener(alertListener);
        dataRepository2.removeSettingsListener(accountListener);
        // the affiliate listener is only registered on the main activity
        if (activity instanceof MainRDActivity) {
            ((MainRDActivity) activity).getNavHelper().removeListener(activityListener);
        }
        dataRepository2.removePointsObserver(exchangeListener);
    }
}
