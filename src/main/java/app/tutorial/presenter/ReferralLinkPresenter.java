/*
 * Reads a referral link from BillingController and either hands it to the InputListener view or
 * opens it. onShareRequested passes a non-empty link to the view's onSubmit. onShareClicked
 * instead logs an analytics event and opens the link through Navigator. Back, next, close and
 * finish map to the view's onStop and onStart and to closing the activity, as in the other
 * tutorial presenters.
 */
package app.tutorial.presenter;

import android.app.Activity;
import android.content.Context;

import app.billing.BillingController;
import app.base2.BasePresenter;
import app.navigation.Navigator;
import app.util.AnalyticsEvents;
import events.InputListener;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReferralLinkPresenter extends BasePresenter {
    private InputListener view;
    private Context c;
    private Activity act;
    private BillingController billingController;

    public ReferralLinkPresenter(Scheduler mainThread, Scheduler io, Activity a, InputListener v, Context c) {
        super(mainThread, io);
        this.act = a;
        this.view = v;
        this.c = c;
        // Unlike the constructor's scheduler arguments, the controller gets the Android
        // main-thread and IO schedulers directly.
        this.billingController = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), c);
    }

    /**
     * Does nothing when the link is null or empty, so the view never receives a blank value.
     */
    private void shareReferralLink() {
        String referralLink = billingController.getReferralLink();
        if (referralLink != null && !referralLink.isEmpty()) {
            view.onSubmit(referralLink);
        }
    }

    public void onBackPressed() {
        view.onStop();
    }

    public void onSkipClicked() {

    }

    public void onCloseClicked() {
        act.finish();
    }

    public void onNextClicked() {
        view.onStart();
    }

    public void onShareClicked() {
        // The link is read again on each click instead of cached, and the event is logged and the
        // page opened only when it is non-empty.
        String referralLink = billingController.getReferralLink();

        if (referralLink != null && !referralLink.isEmpty()) {
            AnalyticsEvents.logSimpleEvent(c, "orders_notif_referral_link");
            Navigator.openUrl(act, referralLink);
        }
    }

    public void onFinishClicked() {
        act.finish();
    }

    public void onDoneClicked() {

    }

    public void onShareRequested() {
        shareReferralLink();
    }
}
