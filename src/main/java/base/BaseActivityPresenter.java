/*
 * Presenter base for an activity screen, running work on the Android main thread and the io
 * scheduler. start() dismisses any dialog, hides loading and shows the screen by the name given at
 * construction. goBack() finishes the activity.
 */
package base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.base2.BasePresenter;
import ui.BaseView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseActivityPresenter extends BasePresenter {

    protected Context context;
    protected AppCompatActivity activity;
    private BaseView view;
    private String screenName;

    public BaseActivityPresenter(BaseView view, Context context, AppCompatActivity activity, String screenName) {

        // Main thread and io schedulers are handed to BasePresenter for observing and subscribing.
        super(AndroidSchedulers.mainThread(), Schedulers.io() );

        this.view = view;
        this.context = context;
        this.activity = activity;
        this.screenName = screenName;
    }

    public void start() {
        loadData();
    }

    /**
     * stop, onResume and onPause are empty, so calling them here has no effect.
     */
    public void stop() {

    }

    public void goBack() {
        closeScreen();
    }

    private void loadData() {
        this.view.dismissDialog();
        this.view.hideLoading();
        this.view.showScreen(screenName);
    }

    private void closeScreen() {
        this.activity.finish();
    }

    public void onResume() {

    }

    public void onPause() {

    }

}
