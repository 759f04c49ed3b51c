/*
 * Maps a tutorial screen's button presses to calls on a LoadListener view, the host activity and a
 * BillingController. Both finishing handlers mark the tutorial complete before closing the
 * activity. The register action opens an address taken from BillingController.
 */
package app.tutorial.presenter;

import android.app.Activity;
import android.content.Context;

import app.billing.BillingController;
import app.base2.BasePresenter;
import app.navigation.Navigator;
import app.util.AnalyticsEvents;
import events.LoadListener;

import rx.Scheduler;

public class ApiKeysTutorialPresenter extends BasePresenter {
    private LoadListener view;
    private Context c;
    private Activity act;
    private BillingController billingController;

    public ApiKeysTutorialPresenter(Scheduler mainThread, Scheduler io, Activity a, LoadListener v, Context c) {
        super(mainThread, io);
        this.act = a;
        this.view = v;
        this.c = c;
        // Built with null schedulers instead of the ones passed to this presenter.
        this.billingController = new BillingController(null, null, c);
    }

    public void onBackPressed() {
        view.onStop();
    }

    public void onNextClicked() {

    }

    public void onFinishClicked() {
        // completeTutorial is called before finish, so it runs while the activity is still open.
        billingController.completeTutorial();
        act.finish();
    }

    public void onRegisterClicked() {
        // Nothing happens unless BillingController reports API keys and returns a non-empty
        // address; the analytics event is logged only when the page is actually opened.
        if (billingController.hasApiKeys()) {
            String url = billingController.getApiKeysUrl();
            if (url != null && !url.isEmpty()) {
                AnalyticsEvents.logSimpleEvent(c, "exchange_api_keys_tutorial_register");
                Navigator.openUrl(act, url);
            }
        }
    }

    public void onSkipClicked() {
        // Skipping calls the view's onStart, the same call the next handler makes in the other
        // tutorial presenters.
        view.onStart();
    }

    public void onFinishButtonClicked() {
        // Same two steps in the same order as onFinishClicked.
        billingController.completeTutorial();
        act.finish();
    }

    public void onDoneClicked() {
    }

    public void onCloseClicked() {
    }
}
