/*
 * Shows a wallet tutorial page chosen by step index and reloads it every five seconds while the
 * screen runs. onStart tells the view to dismiss, builds the address, sends it to the view and
 * starts a Timer. On that Timer, RefreshTask and RefreshRunnable resend the address on the main
 * thread and set refreshPending. onResume clears a pending refresh; without one it cancels the
 * timer and calls the view's onSuccess, and onStop also cancels the timer. The static helpers let
 * those package-level classes reach the private view, flag and display method.
 */
package app.tutorial.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;

import app.base2.BasePresenter;
import app.billing.BillingController;
import events.ErrorListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletTutorialPresenter extends BasePresenter {
    private ErrorListener view;
    protected Context context;
    protected AppCompatActivity activity;
    private int stepIndex;
    private String referralCode;
    private BillingController repository;
    private Timer refreshTimer;
    /**
     * Set on the main thread by RefreshRunnable, then read and cleared in onResume.
     */
    private boolean refreshPending = false;

    public WalletTutorialPresenter(ErrorListener callback, Context ctx, AppCompatActivity activity, int stepIndex, String referralCode) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = callback;
        this.context = ctx;
        this.activity = activity;
        this.stepIndex = stepIndex;
        this.referralCode = referralCode;
        this.repository = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), ctx);
    }

    static ErrorListener getView(WalletTutorialPresenter presenter) {
        return presenter.view;
    }

    static void setRefreshPending(WalletTutorialPresenter presenter, boolean refreshPending) {
        presenter.refreshPending = refreshPending;
    }

    static void showUrl(WalletTutorialPresenter presenter, String url) {
        presenter.showUrlInView(url);
    }

    private void notifyViewReady() {
        this.view.onDismiss();
    }

    /**
     * The null check lets this be called repeatedly, and clearing the field lets a later onStart
     * create a fresh Timer.
     */
    private void cancelRefreshTimer() {
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
            this.refreshTimer = null;
        }
    }

    /**
     * Steps 1 and 2 use fixed pages, steps 3 to 9 take their value from BillingController (step 6
     * from the user id getter), and any other index, such as 0, falls back to the base site. For
     * example, step 1 with referral code "abc" yields the virtual wallet page followed by "#abc".
     */
    private String buildTutorialUrl(int stepIndex) {
        String baseUrl;
        switch (stepIndex) {
            case 0x1:
                baseUrl = "https://tutorials.example/virtual_wallet_tutorial.html";
                break;

            case 0x2:
                baseUrl = "https://tutorials.example/wallet_history_tutorial.html";
                break;

            case 0x3:
                baseUrl = this.repository.getStepUrl3();
                break;

            case 0x4:
                baseUrl = this.repository.getStepUrl4();
                break;

            case 0x5:
                baseUrl = this.repository.getStepUrl5();
                break;

            case 0x6:
                baseUrl = this.repository.getUserUuid();
                break;

            case 0x7:
                baseUrl = this.repository.getStepUrl7();
                break;

            case 0x8:
                baseUrl = this.repository.getStepUrl8();
                break;

            case 0x9:
                baseUrl = this.repository.getStepUrl9();
                break;

            default:
                baseUrl = "https://tutorials.example";
                break;
        }

        // A null or empty referral code leaves the value as chosen above, including a null from a
        // repository getter.
        if (this.referralCode != null && !this.referralCode.isEmpty()) {
            baseUrl = baseUrl + "#" + this.referralCode;
        }

        return baseUrl;
    }

    private void showUrlInView(String url) {
        // With no view both calls are skipped; otherwise onCancel comes first and onError then
        // receives the address to display.
        if (this.view != null) {
            this.view.onCancel();
            this.view.onError(url);
        }
    }

    private void startRefreshTimer(final String url) {
        // The first reload comes five seconds after onStart, not at once, because onStart has
        // already shown the page directly.
        this.refreshTimer = new Timer();
        // Reloads the tutorial page every five seconds
        this.refreshTimer.schedule(new RefreshTask(this, url),
                5000L, 5000L);
    }

    public void onStart() {
        // The view is dismissed before the first address is shown.
        this.notifyViewReady();

        String url = this.buildTutorialUrl(this.stepIndex);
        this.showUrlInView(url);
        this.startRefreshTimer(url);
    }

    public void onStop() {
        this.cancelRefreshTimer();
    }

    public void onResume() {
        // A pending refresh is consumed and the timer keeps running; a resume without one stops
        // the timer and reports success to the view.
        if (this.refreshPending) {
            this.refreshPending = false;
        } else {
            this.cancelRefreshTimer();

            this.view.onSuccess();
        }
    }

    public void onPause() {

    }

    public void onDestroy() {

    }
}
