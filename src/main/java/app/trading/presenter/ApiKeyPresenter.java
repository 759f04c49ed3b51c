/*
 * Chooses which history screen the connected view shows, based on whether the orders interactor
 * reports an active API key, and lets the host cancel that interactor's subscriptions.
 */
package app.trading.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.account.ui.ConnectionListener;
import app.base2.BasePresenter;
import app.chart.service.OrdersInteractor;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiKeyPresenter extends BasePresenter {

    private ConnectionListener view;

    protected Context context;

    protected Activity activity;

    private OrdersInteractor walletApi;

    private Fragment fragment;

    public ApiKeyPresenter(ConnectionListener view, Context context, Activity activity) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.walletApi = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
    }

    private void resetState() {
    }

    /**
     * The key is checked again on each call, so the route follows the key's current state: an
     * active key opens the second history screen, anything else the first.
     */
    private void routeByApiKey() {
        if(walletApi.isApiKeyActive()) {
            view.showHistoryFragmentV2();
        } else {
            view.showHistoryFragment();
        }
    }

    public void refresh() {
        resetState();
    }

    /**
     * Only the interactor's subscriptions are cancelled; the view and fragment references are
     * kept.
     */
    public void clearApiState() {
        walletApi.unsubscribe();
    }

    public void onPause() {
    }

    public void checkApiKey() {
        routeByApiKey();
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
