package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.chart.service.OrdersInteractor;
import app.signals.SignalGroupLoader;
import app.navigation.Navigator;
import app.ui.callbacks.ConnectionListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AutoLoginPresenter extends BasePresenter {

    /**
     * The interface callback to manage the view
     */
    private ConnectionListener view;

    //parent values
    protected Context context;
    protected AppCompatActivity activity;
    protected Fragment fragment;

    private SignalGroupLoader signalGroupRepository;
    private BillingController settingsRepository;
    private OrdersInteractor marketRepository;

    private boolean loginScheduled = false;

    private Handler retryHandler;

    /**
     * Main constructor
     *
     * @param view     the {@link ConnectionListener} used on the callbacks
     * @param context  the calling context for the presenter
     * @param activity the calling activity of the presenter
     * @param fragment the calling fragment of the presenter
     */
    public AutoLoginPresenter(ConnectionListener view, Context context, AppCompatActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());

        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;

        //init the other objects
        signalGroupRepository = new SignalGroupLoader(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        settingsRepository = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        marketRepository = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
    }

    private void scheduleAutoLogin() {
        view.onDisconnected();

        final String message = settingsRepository.getConnectionMessage();

        // The Handler binds to the looper of the calling thread, so this must run on a thread with
        // a looper, such as the main thread. The retry state and message appear 500 ms later.
        if (retryHandler == null) {
            retryHandler = new Handler();
        }
        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.onRetry();
                view.showConnectionError(message);
            }
        }, 500);

        // The flag is set as soon as the post is made, which blocks repeat scheduling until
        // markDisposed or openUrl clears it.
        loginScheduled = true;
    }

    /**
     * Opens the BTC market for the default futures type
     */
    public void openBtcMarket() {

        String futuresType = settingsRepository.getDefaultFuturesType();
        String exchange = marketRepository.getExchangeRate("BTC", futuresType);
        String quoteName = "USDT";
        //coin-m futures have no quote
        if (futuresType.equalsIgnoreCase("FUT_COIN_M")) {
            quoteName = "";
        }

        Navigator.openJalneBexRD(activity, exchange, quoteName, futuresType);
    }

    /**
     * Page is shown
     */
    public void onPageShown() {

    }

    /**
     * Marks the presenter as disposed
     */
    public void markDisposed() {
        loading = true;
        // markDisposed clears the flag and cancels any post already made, so its runnable
        // cannot reach the view.
        loginScheduled = false;
        if (retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Help has been clicked
     */
    public void onHelpClicked() {
        view.onConnected();
    }

    /**
     * Opens the given url in a browser
     */
    public void openUrl(String url) {

        if (activity != null) {

            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            // A failure to start the activity, for example when no app can handle the URL, is
            // ignored and the flag is still cleared.
            try {
                activity.startActivity(browserIntent);

            } catch (Exception ex) { /* Ignore for now */

            }

            //enable it again
            loginScheduled = false;
        }
    }

    /**
     * Page is hidden
     */
    public void onPageHidden() {
    }

    public void startAutoLogin() {

        //only if not already scheduled
        if (!loginScheduled) {
            //show the message after a short delay
            this.scheduleAutoLogin();
        }
    }

    /**
     * Reload request received
     */
    public void onRefreshRequested() {
    }
}
