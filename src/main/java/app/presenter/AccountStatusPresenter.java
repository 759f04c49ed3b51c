/*
 * Reads account and filter state from a BillingController that this presenter creates, and pushes
 * that state to a FilterFlagsView. refreshStatus sends the login, registration and filter values
 * and then calls pushStatus, so one refresh updates both the filters and the five feature flags.
 * checkAccount asks the controller to refresh the session only for a signed-in user whose session
 * is active. The lifecycle hooks are empty, so the caller must invoke these methods itself.
 */
package app.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks.FilterFlagsView;

public class AccountStatusPresenter extends BasePresenter {

    /**
     * The presenter's own controller, built in the constructor; every value shown here is read
     * from it on each call rather than kept in this class.
     */
    private BillingController sessionManager;

    // Views
    private FilterFlagsView view;
    protected Context context;
    protected AppCompatActivity activity;
    protected Fragment fragment;

    // Constructor
    public AccountStatusPresenter(FilterFlagsView view, Context context, AppCompatActivity activity, Fragment fragment) {
        // Main-thread and io schedulers go to the base presenter, and the controller is given the
        // same pair.
        super(AndroidSchedulers.mainThread(), Schedulers.io());

        // Set up the view
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;

        sessionManager = new BillingController(AndroidSchedulers.mainThread(),Schedulers.io(), context);
    }

    public void onStart() {

    }

    public void onStop() {

    }

    public void onPause() {

    }

    public void refreshStatus() {
        boolean filterMode = sessionManager.isFilterMode();
        // These values go through the two wrappers below, so they match what pushStatus reads for
        // its login value.
        boolean isLoggedOk = isLoggedIn();
        boolean hasSubs = isRegistered();
        view.setFilters(isLoggedOk, hasSubs, filterMode);
        pushStatus();
    }

    public void pushStatus() {
        boolean isLoggedIn = isLoggedIn();
        boolean flag1 = sessionManager.isFlagOneSet();
        boolean flag2 = sessionManager.isFlagTwoSet();
        boolean flag3 = sessionManager.isFlagThreeSet();
        boolean flag4 = sessionManager.isFlagFourSet();
        boolean flag5 = sessionManager.isFlagFiveSet();

        view.applyFlags(isLoggedIn, flag1, flag2, flag3, flag4, flag5);
    }

    /**
     * Answers with the controller's isSubscribed value, not isUserLoggedIn, so it can differ from
     * the login check that checkAccount uses.
     */
    public boolean isLoggedIn() {
        return sessionManager.isSubscribed();
    }

    public boolean isRegistered() {
        return sessionManager.hasSubscription();
    }

    public void checkAccount() {
        boolean isLoggedOk = sessionManager.isUserLoggedIn();
        // Both checks must pass; a signed-in user with an inactive session gets no refresh call.
        if (isLoggedOk && sessionManager.isSessionActive()) {
            sessionManager.refreshAccountSession();
        }
    }

}
