/*
 * Routes a tutorial page's button presses to a ToggleListener view. Back reports the autoStart
 * flag given at construction through onToggle, next asks the view for its next page, and finish
 * and done close the activity. The other handlers, including the lifecycle ones, do nothing.
 */
package app.tutorial.presenter;

import android.app.Activity;
import android.content.Context;

import app.base2.BasePresenter;
import events.ToggleListener;

import rx.Scheduler;

public class FlagTutorialPresenter extends BasePresenter {
    private ToggleListener view;
    private Context c;
    private Activity act;
    /**
     * Holds the constructor's autoSwap argument and is never changed afterwards, so onBackPressed
     * always sends the same value.
     */
    private boolean autoStart = false;

    public FlagTutorialPresenter(Scheduler mainThread, Scheduler io, Activity a, ToggleListener v, Context c, boolean autoSwap) {
        super(mainThread, io);
        this.act = a;
        this.view = v;
        this.c = c;
        this.autoStart = autoSwap;
    }

    public void onBackPressed() {
        view.onToggle(autoStart);
    }

    public void onSkipClicked() {

    }

    public void onFinishClicked() {
        act.finish();
    }

    public void onNextClicked() {
        view.showNextPage();
    }

    public void onDoneClicked() {
        act.finish();
    }

    public void onRegisterClicked() {

    }

    public void onShareClicked() {

    }

    public void onPause() {

    }

    public void onResume() {

    }

    public void onDestroy() {

    }
}
