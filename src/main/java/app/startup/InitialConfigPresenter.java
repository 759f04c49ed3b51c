/*
 * Runs the splash-time startup: it records the app version, requests the initial configuration,
 * and then routes to a force-update dialog, an optional-update dialog or the main screen.
 * requestInitialConfig starts a 30-second Handler timeout alongside the config request. Whichever
 * of the callback and the timeout finishes first routes, and each sets a flag that makes the other
 * skip routing. onDestroy sets the same flag, so a late config callback leaves a destroyed screen
 * alone. Routing reads both update flags from BillingController at that moment.
 */
package app.startup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.Application;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.billing.SettingsWriter;
import app.core.AppSettings;
import app.navigation.Navigator;
import app.splash.SplashInteractor;
import app.util.DebugLog;
import app.util.DialogHelper3;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import config.ConfigCallback;
import splash.SplashView;

public class InitialConfigPresenter extends BasePresenter {

    private SplashView view;
    private SplashInteractor configRepository;

    private Context context;
    private Handler timeoutHandler;
    private Runnable timeoutTask;
    private FragmentActivity activity;
    /**
     * Forwarded unchanged to the main screen when it is opened.
     */
    private Bundle launchExtras = null;
    private SettingsWriter versionChecker;
    private BillingController preferences;
    /**
     * Delay before the timeout task runs: 30000 ms, i.e. 30 seconds.
     */
    private long timeoutMillis = 30000L;
    /**
     * Set by the timeout task and by onDestroy. Once it is true, the config callback does not
     * route.
     */
    private volatile boolean configReceived = false;
    /**
     * Set when the config callback arrives. Once it is true, the timeout task does nothing.
     */
    private volatile boolean timedOut = false;

    public InitialConfigPresenter(Scheduler observeOnScheduler, Scheduler subscribeScheduler, SplashView view, Context context, FragmentActivity activity, String versionName, Bundle pushExtras) {
        super(observeOnScheduler, subscribeScheduler);
        this.view = view;
        this.context = context;
        this.activity = activity;
        configRepository = new SplashInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        preferences = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        versionChecker = new SettingsWriter(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        // The version name is saved as soon as the presenter is built, before any config request.
        versionChecker.saveValue(versionName);
        launchExtras = pushExtras;
    }

    private void showOptionalUpdateDialog() {

        // The positive button opens the store page and closes the splash; the other button
        // continues to the main screen.
        DialogHelper3.showConfirmDialog(context, context.getString(R.string.attention), context.getString(R.string.ask_for_update_title),
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        openStorePage();
                        activity.finish();
                    }
                }, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        proceedToMain();
                    }
                });
    }

    private void proceedToMain() {

        openMainScreen();
    }

    public void onResume() {
    }

    public void onPause() {

    }

    /**
     * Stops the pending timeout and config routing when the splash goes away.
     */
    public void onDestroy() {
        configReceived = true;
        configRepository.onDestroy();
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    private void showForceUpdateDialog() {

        // Offers only one button, so the user cannot continue into the app from this dialog.
        DialogHelper3.showInfoDialog(context, context.getString(R.string.attention), context.getString(R.string.force_update_title),
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        openStorePage();
                        activity.finish();
                    }
                });
    }

    private void routeAfterConfig() {
        try {
            // Clears the pending timeout so it does not run after routing. Any exception while
            // removing it is ignored.
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler.removeCallbacks(timeoutTask);
        } catch (Exception ignored) {
        }

        // A forced update takes precedence over an optional one. Only with neither does the app
        // open the main screen directly.
        if (preferences.isForceUpdateRequired()) {
            showForceUpdateDialog();
        }
        else if (preferences.isUpdateAvailable()) {
            showOptionalUpdateDialog();
        }
        else {
            proceedToMain();
        }
    }

    private void openMainScreen() {

        Navigator.startMain(activity, launchExtras);
        // The splash is finished so it does not stay behind the main screen.
        activity.finish();
    }

    private void openStorePage() {

        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse("http://app-update.example/store"));
        // If starting the browser throws, the exception is swallowed and the caller still finishes
        // the splash.
        try {
            activity.startActivity(browserIntent);
        } catch (Exception ignored) {
        }
    }

    public void requestInitialConfig() {

        // The app is marked initialized before the skip check, so this happens on both paths.
        Application.setInitialized(true);
        if (AppSettings.shouldSkipInitialConfig()) {
            proceedToMain();
            return;
        }

        // The Runnable is created once and reused if this method runs again. A new Handler is
        // created on each call, bound to the calling thread's Looper.
        if (timeoutTask == null) {
            timeoutTask = new Runnable() {
                @Override
                public void run() {
                    // Runs only if the config callback has not arrived. It then does the same
                    // cleanup as the callback, routes, and records the timeout as a non-fatal
                    // exception in Crashlytics.
                    if (!timedOut) {
                        configReceived = true;
                        configRepository.checkOrders();
                        configRepository.onDestroy();
                        routeAfterConfig();
                        FirebaseCrashlytics.getInstance().setCustomKey("errorMessage", "RequestInitialConfig TIMEOUT");
                        DebugLog.logWithElapsed("PERFORM-TIME", "RequestInitialConfig TIMEOUT");
                        Exception timeoutException = new Exception("RequestInitialConfig TIMEOUT");
                        FirebaseCrashlytics.getInstance().recordException(timeoutException);
                    }
                }
            };
        }
        timeoutHandler = new Handler();
        timeoutHandler.postDelayed(timeoutTask, timeoutMillis);
        DebugLog.logWithElapsed("PERFORM-TIME", "RequestInitialConfigPresenter Start");

        // The trace is stopped only in the config callback, not by the timeout task.
        Trace trace = FirebasePerformance.getInstance().newTrace("initialConfig");
        trace.start();

        configRepository.requestInitialConfig(activity, new ConfigCallback() {
            @Override
            public void onFinished() {
                    // Setting timedOut first makes a still-pending timeout task skip its work even
                    // if removing it below fails.
                    timedOut = true;
                    DebugLog.logWithElapsed("PERFORM-TIME", "RequestInitialConfig Finished");
                    trace.stop();
                    configRepository.checkOrders();
                    configRepository.onDestroy();
                    
                    try {
                        timeoutHandler.removeCallbacksAndMessages(null);
                        timeoutHandler.removeCallbacks(timeoutTask);
                    } catch (Exception ignored) {
                    }
                    
                    // Skips routing when the timeout already routed or onDestroy has run.
                    if (!configReceived) {
                        routeAfterConfig();
                    }
            }
        });
    }

}
