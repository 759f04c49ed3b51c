/*
 * Android billing component that keeps a Context together with the subscribe and observe
 * schedulers it hands to SchedulerPair, and holds slots for two Play Billing ProductDetails, a
 * main-looper Handler and a CompositeSubscription.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.ProductDetails;

import callbacks.PurchaseCallback;
import callbacks.SubscriptionCallback;

import app.base.SchedulerPair;

import rx.Scheduler;
import rx.subscriptions.CompositeSubscription;

public class BillingManager extends SchedulerPair {

    private Context context;
    private ProductDetails primaryProductDetails = null;
    private ProductDetails secondaryProductDetails = null;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread posts it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public BillingManager(Scheduler subscribeScheduler, Scheduler observeScheduler, Context context) {
        super(subscribeScheduler, observeScheduler);
        this.context = context;
    }

    public void launchPurchaseFlow(Activity activity, PurchaseCallback callback) {
    }

    public void launchSubscriptionFlow(Activity activity, SubscriptionCallback callback) {
    }
}
