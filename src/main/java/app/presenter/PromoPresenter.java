/*
 * Shows a promo message, or an empty view when there is none, each time onStart runs. Loading is
 * hidden first, then hasPromo picks the branch and the promo text comes from the controller.
 * onRefresh and onRetry only ask the controller to reload settings or the promo; nothing here
 * re-reads the result, so new data appears only on the next onStart.
 */
package app.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks.LifecycleView;

public class PromoPresenter extends BasePresenter {

    private BillingController sessionManager;

    // Views
    private LifecycleView view;
    protected Context context;
    protected AppCompatActivity activity;
    protected Fragment fragment;

    // Constructor
    public PromoPresenter(LifecycleView view, Context context, AppCompatActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());

        // Set up the view
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;

        sessionManager = new BillingController(AndroidSchedulers.mainThread(),Schedulers.io(), context);
    }

    public void onStart() {

        loadPromo();
    }

    public void onStop() {

    }

    public void onDestroy() {

    }
    public void onRefresh() {
        sessionManager.reloadSettings();
    }

    public void onRetry() {
        sessionManager.reloadPromo();
    }

    private void loadPromo() {
        // Hidden before either branch, so both the message and the empty view replace the loading
        // state.
        view.hideLoading();
        if (sessionManager.hasPromo()) {
            String promoUserInfo = sessionManager.getPromoUserInfo();
            view.hideEmptyView();
            view.showMessageText(promoUserInfo);
        } else {
            view.showEmptyView();
        }
    }

}
