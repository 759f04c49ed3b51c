/*
 * Loads top-ranking users through BotManager, orders them by purchase state and pushes them to a
 * BotFilterCallbacks view; it routes item taps to bot details, analytics and view callbacks. A
 * BillingController built in the constructor is queried for isReady and purchase state: onStart
 * starts purchases when it is ready and supported, and onStop disposes it. onRefresh, onUserLogin
 * and scheduleLoad all lead into loadRankings.
 */
package app.bots.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.bots.BotManager;
import app.bots.view.BotFilterCallbacks;
import app.core.AppSettings;
import app.navigation.Navigator;
import app.util.AnalyticsEvents;
import callbacks3.FavoritesCallback;

import com.zalvelio.forbittrex.modules.bots.domain.model.UserRankingItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;

import java.util.ArrayList;
import java.util.Collections;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopRankingPresenter extends BasePresenter {
    protected Context context;
    protected MainRDActivity activity;
    protected Fragment fragment;

    private BotFilterCallbacks view;
    private BillingController repository;

    private ArrayList items;
    /**
     * True for one second after a load starts; a timer clears it, not the load callback, so a slow
     * response can still be pending when the next load begins.
     */
    private boolean loading4 = false;

    public TopRankingPresenter(BotFilterCallbacks view, Context context, MainRDActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;

        this.repository = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        this.items = new ArrayList();
    }

    /**
     * Calls purchaseBot and then purchaseBotPack1, both with null as the second argument, only
     * when the controller is ready and reports that purchases are supported.
     */
    private void startRepository() {
        if (repository.isReady()) {
            if (repository.isPurchaseSupported()) {
                repository.purchaseBot(activity, null);
                repository.purchaseBotPack1(activity, null);
            }
        }
    }


    private void clearState() {
    }

    private void openBot(UserRankingItem item) {
        if (item == null) {
            return;
        }
        if (item.getExchange() != null && !item.getExchange().isEmpty() && item.getExchange().equalsIgnoreCase("BYB")) {
        }
        BotManager.getInstance(context).setSelectedRanking(item);
        Navigator.openRankingUserBots(activity);
    }

    private void loadRankings() {
        if(loading4) {
            return;
        }
        loading4 = true;

        // The no-argument Handler binds to the calling thread's looper, so loadRankings must run
        // on a thread that has one, such as the main thread.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                loading4 = false;
            }
        };
        handler.postDelayed(r, 1000);

        // onSubmit and clearing the list happen before any branch, so each outcome below starts
        // from an empty list.
        view.onSubmit();
        items.clear();

        // When rankings are flagged unavailable, the view gets an empty list with purchased and
        // hidden both false, and no request is made.
        if (AppSettings.getInstance(activity).isTopRankingUnavailable()) {
            view.onAttach();
            view.showMessage("Top Ranking users currently not available");
            view.onFilterApplied(new ArrayList(), false, false);
            return;
        }

        if (repository.isReady()) {
            view.onDone();
            view.onFinish();
            BotManager.getInstance(context).loadRankingList(new FavoritesCallback() {
                @Override
                public void onListLoaded(ArrayList responseList, GenericError responseError) {
                    // On error the view gets onKeep then onAttach and the list stays empty; a null
                    // or empty success list shows a message, but unlike the other branches it
                    // sends no empty list through onFilterApplied.
                    if (responseError != null) {
                        view.onKeep();
                        view.onAttach();
                    } else if (responseList != null && !responseList.isEmpty()) {
                        // Unless the user has purchased or the balance is locked, the response is
                        // reversed in place before it is copied, so A, B, C is shown as C, B, A.
                        boolean purchased = repository.isPurchased();
                        boolean balanceLocked = BotManager.getInstance(context).isBalanceLocked();
                        if (!purchased && !balanceLocked) {
                            Collections.reverse(responseList);
                        }

                        items.clear();
                        items.addAll(responseList);

                        boolean hidden = BotManager.getInstance(context).isHidden();
                        view.onFilterApplied(items, purchased, hidden);
                        view.onAttach();
                    } else {
                        view.onAttach();
                        view.showMessage("Top Profit users not available right now");
                    }
                }
            });
        } else {
            view.onAttach();
            view.showMessage("Please login to see the Top Ranking users");

            items.clear();
            view.onFilterApplied(new ArrayList(), false, false);
        }
    }

    public void onStart() {
        clearState();
        startRepository();
    }

    public void onPause() {

    }

    public void onStop() {
        repository.disposeResources();
    }

    public void onRefresh() {
        loadRankings();
    }

    /**
     * item must be non-null, since getRank and isShowDetailsAvailable are called without a check.
     * Each branch logs its own event with the rank as a string, except the onFilterReset branch,
     * which logs nothing.
     */
    public void onItemClick(UserRankingItem item) {
        if (repository.isReady()) {
            if (item.isShowDetailsAvailable()) {
                Bundle b = new Bundle();
                b.putString("rank", String.valueOf(item.getRank()));
                AnalyticsEvents.logEvent(context, "see_bot", b);
                openBot(item);
            } else {
                if (BotManager.getInstance(context).isHidden()) {
                    Bundle b2 = new Bundle();
                    b2.putString("rank", String.valueOf(item.getRank()));
                    AnalyticsEvents.logEvent(context, "see_bot_not_purchased", b2);
                    view.onWait();
                } else {
                    view.onFilterReset();
                }
            }
        } else {
            // show login
            Bundle b1 = new Bundle();
            b1.putString("rank", String.valueOf(item.getRank()));
            AnalyticsEvents.logEvent(context, "see_bot_not_logged", b1);
            view.onInit();
        }
    }

    /**
     * Runs loadRankings after 200 ms on the calling thread's looper; a call that lands within a
     * second of the previous load is still dropped by the loading4 guard.
     */
    public void scheduleLoad() {
        Handler h = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                loadRankings();
            }
        };
        h.postDelayed(r, 200);
    }

    public void onUserLogin() {
        loadRankings();
    }

}
