/*
 * Routes a tutorial screen's button presses. Back calls onStop on the ClickListener view, next
 * calls its onStart, and finish and done both close the host activity. Skip, register and share do
 * nothing.
 */
package app.tutorial.presenter;

import android.app.Activity;
import android.content.Context;

import app.base2.BasePresenter;
import events.ClickListener;

import rx.Scheduler;

public class SimplePresenter extends BasePresenter {
    private ClickListener view;
    private Context c;
    private Activity act;

    public SimplePresenter(Scheduler mainThread, Scheduler io, Activity a, ClickListener v, Context c) {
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
