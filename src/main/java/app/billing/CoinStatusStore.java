/*
 * State holder built on SchedulerPair that pairs a Context with a symbol, a label and a
 * CoinStatus, all null until assigned, and a statusLoaded flag that starts false.
 */
package app.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.base.SchedulerPair;

import com.zalvelio.forbittrex.modules.settings.domain.model.CoinStatus;

import rx.Scheduler;
import rx.subscriptions.CompositeSubscription;

public class CoinStatusStore extends SchedulerPair {

    private Context context;
    private String symbol = null;
    private String label = null;
    private CoinStatus coinStatus = null;
    private boolean statusLoaded = false;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Groups Rx subscriptions so they can all be unsubscribed in one call.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public CoinStatusStore(Scheduler subscribeScheduler, Scheduler observeScheduler, Context context) {
        super(subscribeScheduler, observeScheduler);
        this.context = context;
    }
}
