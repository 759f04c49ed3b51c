/*
 * Drives a tutorial screen with a RefreshListener view. Back calls the view's onStop and next
 * calls its onStart. Finish and done both mark the tutorial complete through BillingController
 * before closing the activity. Skip, register and share do nothing.
 */
package app.tutorial.presenter;

import android.app.Activity;
import android.content.Context;

import app.billing.BillingController;
import app.base2.BasePresenter;
import events.RefreshListener;

import rx.Scheduler;

public class TutorialPresenter extends BasePresenter {
    private RefreshListener view;
    private Context c;
    private Activity act;
    private BillingController billingController;

    public TutorialPresenter(Scheduler mainThread, Scheduler io, Activity a, RefreshListener v, Context ctx) {
        super(mainThread, io);
        this.act = a;
        this.view = v;
        this.c = ctx;
        // Built with null schedulers instead of the ones passed to this presenter.
        this.billingController = new BillingController(null, null, ctx);
    }

    public void onSkipClicked() {

    }

    public void onFinishClicked() {
        // completeTutorial must come before finish so it still runs while the activity is open;
        // onDoneClicked repeats the same pair.
        billingController.completeTutorial();
        act.finish();
    }

    public void onRegisterClicked() {

    }

    public void onBackPressed() {
        view.onStop();
    }

    public void onDoneClicked() {
        billingController.completeTutorial();
        act.finish();
    }

    public void onShareClicked() {

    }

    public void onNextClicked() {
        view.onStart();
    }
}
