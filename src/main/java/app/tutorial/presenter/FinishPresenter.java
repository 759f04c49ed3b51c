/*
 * Routes a tutorial screen's button presses. Back calls onStop on the ActionListener view, next
 * calls its onStart, and finish and done both close the host activity. Skip, register and share
 * leave everything unchanged.
 */
package app.tutorial.presenter;

import android.app.Activity;
import android.content.Context;

import app.base2.BasePresenter;
import events.ActionListener;

import rx.Scheduler;

public class FinishPresenter extends BasePresenter {
    private ActionListener view;
    private Context c;
    private Activity act;

    public FinishPresenter(Scheduler mainThread, Scheduler io, Activity a, ActionListener v, Context c) {
        super(mainThread, io);
        this.act = a;
        this.view = v;
        this.c = c;
    }

    public void onBackPressed() {
        view.onStop();
    }

    public void onSkipClicked() {

    }

    public void onFinishClicked() {
        act.finish();
    }

    public void onNextClicked() {
        view.onStart();
    }

    public void onDoneClicked() {
        act.finish();
    }

    public void onRegisterClicked() {

    }

    public void onShareClicked() {

    }
}
