package pricealerts;

import android.content.Context;

import com.zalvelio.forbittrex.modules.alerts.domain.model.PriceAlertItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.util.ArrayList;

import app.base.SchedulerPair;
import app.pricealerts.PriceAlertSync;
import callbacks2.ErrorReceiver;
import callbacks2.GenericErrorListener;
import callbacks2.ListErrorCallback;
import rx.Scheduler;

/**
 * The price alert store the alert and chart screens use: reads and writes the user's alerts through
 * PriceAlertSync and answers each call through its callback. Writes are refused with an error
 * while price alerts are switched off in the app settings.
 */
public class AppSettings extends SchedulerPair {

    private final Context context;
    /** Bumped by releasePendingLoads(); a load answers only if no release happened since it started. */
    private int generation = 0;

    public AppSettings(Scheduler subscribeScheduler, Scheduler observeScheduler, Context context) {
        super(subscribeScheduler, observeScheduler);
        this.context = context;
    }

    private PriceAlertSync sync() {
        return PriceAlertSync.getInstance(context);
    }

    private boolean alertsEnabled() {
        return app.core.AppSettings.getInstance(context).isPriceAlertsEnabled();
    }

    /** The loaded alert with this key, or null. */
    public PriceAlertItem getAlert(String alertKey) {
        return sync().findAlertById(alertKey);
    }

    /**
     * The active alerts of one pair (trading market, coin, trading mode) from the last load; the
     * chart screens draw them as price lines.
     */
    public ArrayList getTradeHistory(String tradingMarket, String market, String tradingMode) {
        return sync().findActiveAlerts(tradingMarket, market, tradingMode);
    }

    /** Creates a new alert; the listener gets null on success. */
    public void addAlert(PriceAlertItem item, GenericErrorListener listener) {
        GenericError error = null;
        if (item == null || !alertsEnabled()) {
            error = new GenericError();
        } else {
            sync().createAlert(item);
        }
        if (listener != null) listener.onError(error);
    }

    /** Saves an existing alert under its key; the receiver gets null on success. */
    public void editAlert(PriceAlertItem item, ErrorReceiver receiver) {
        GenericError error = null;
        if (item == null || item.getAlertKey() == null || !alertsEnabled()) {
            error = new GenericError();
        } else {
            sync().saveAlert(item);
        }
        if (receiver != null) receiver.onError(error);
    }

    /** Loads the user's alerts; the callback gets the list and the error (null on success). */
    public void loadAlerts(final ListErrorCallback callback) {
        final int started = generation;
        sync().fetchAlerts(new PriceAlertSync.AlertsCallback() {
            @Override
            public void onResult(ArrayList alerts, GenericError error) {
                if (callback != null && started == generation) {
                    callback.onItemsError(alerts, error);
                }
            }
        });
    }

    /** Enables the alert. */
    public void enableAlert(PriceAlertItem item, GenericErrorListener listener) {
        sync().enableAlert(item);
        if (listener != null) listener.onError(null);
    }

    /** Pauses (disables) the alert. */
    public void disableAlert(PriceAlertItem item, GenericErrorListener listener) {
        sync().disableAlert(item);
        if (listener != null) listener.onError(null);
    }

    /** Deletes the alert. */
    public void deleteAlert(PriceAlertItem item, GenericErrorListener listener) {
        sync().deleteAlert(item);
        if (listener != null) listener.onError(null);
    }

    /** Restarts a finished alert. */
    public void restartAlert(PriceAlertItem item, GenericErrorListener listener) {
        sync().restartAlert(item);
        if (listener != null) listener.onError(null);
    }

    /** Releases pending loads: their results are no longer delivered. */
    public void releasePendingLoads() {
        generation++;
    }
}
