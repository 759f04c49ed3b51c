/*
 * Runs the app's start-up configuration behind the splash screen. requestInitialConfig prepares
 * the API client, then ConfigRunnable starts AppSettings on a background thread, and
 * ConfigReadyListener calls back into configureAfterSettings once settings are ready. That method
 * either finishes at once for read-only users or zips four single-item observables (connection
 * check, markets, exchange info, initial positions) and calls the ConfigCallback when the zip
 * yields a result or fails, while also starting local key checks, coin loading and fiat rates.
 * Every network subscription goes into one CompositeSubscription that onDestroy clears.
 */
package app.splash;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Pair;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalvelio.forbittrex.modules.common.adapter.ApiClientProvider;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.RebateRepository;

import java.util.ArrayList;
import java.util.TreeMap;

import app.base.SchedulerPair;
import app.billing.BillingController;
import app.billing.CoinStatusStore;
import app.core.AppSettings;
import app.core.UserPrefs;
import app.pricealerts.PriceAlertSync;
import config.ConfigCallback;
import currencies.data.CurrencyDataManager;
import app.chart2.MarketFilter;
import app.util.DebugLog;
import app.util.MarketFormatUtils;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SplashInteractor extends SchedulerPair {
    private Context context;
    private Handler handler;
    /**
     * A BillingController used here only for the two connection checks in checkPurchases.
     */
    private BillingController newsRepository;
    /**
     * Shared by every request in this class, including the inner subscriptions made inside each
     * Observable.create body, so onDestroy can cancel them all in one call.
     */
    private CompositeSubscription subscriptions;
    private CoinStatusStore feedConfigRepository;
    /**
     * Its ensureCurrenciesLoaded runs before the read-only check in configureAfterSettings, so
     * both paths have it.
     */
    private CurrencyDataManager settingsRepository;

    public SplashInteractor(Scheduler subscribeScheduler, Scheduler observeScheduler, Context context) {
        super(subscribeScheduler, observeScheduler);
        this.handler = new Handler(Looper.getMainLooper());
        this.subscriptions = new CompositeSubscription();
        this.newsRepository = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.feedConfigRepository = new CoinStatusStore(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.settingsRepository = new CurrencyDataManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.context = context;
    }

    // Used by ConfigRunnable and ConfigReadyListener.
    static Context getContext(SplashInteractor interactor) {
        // Package-private static access to the private context; the two helper classes pass in the
        // interactor they carry.
        return interactor.context;
    }

    // Used by ConfigReadyListener.
    static void startConfiguration(SplashInteractor interactor, Activity activity, ConfigCallback configCallback) {
        // Forwards to the private configureAfterSettings, which is meant to run once AppSettings
        // has reported it is ready.
        interactor.configureAfterSettings(activity, configCallback);
    }

    public void onDestroy() {
        // CompositeSubscription.clear unsubscribes every held subscription but leaves the
        // composite usable, so a later add still subscribes normally; the zip subscription from
        // configureAfterSettings is held here too and is cancelled with the rest.
        this.subscriptions.clear();
        AppSettings.getInstance(this.context).release();
    }

    /**
     * Builds an observable that, on every branch below, emits one null and completes, even when
     * the connection check fails, so it cannot make the zip in configureAfterSettings fail; the
     * check's outcome is only logged.
     */
    public Observable checkPurchases(final Activity activity) {
        return Observable.create(new Observable.OnSubscribe() {
            public void subscribeTo(final Subscriber subscriber) {
                DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor requestCheckPurchases Start");
                // Without Google Play services the connection check is skipped entirely.
                if (!MarketFormatUtils.isPlayServicesAvailable(activity)) {
                    DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor GooglePlayServices not available");
                    DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor requestCheckPurchases Finished");
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }
                boolean zUd = AppSettings.getInstance(SplashInteractor.this.context).isLoggedIn();
                boolean zSb = AppSettings.getInstance(SplashInteractor.this.context).isSessionActive();
                // Both flags must be true for a check; a logged-in user without an active session
                // falls through to the not-logged lines at the end.
                if (zUd && zSb) {
                    // The setting picks observeTradingEvents or observeRalvoVo; the two branches
                    // handle their result the same way apart from log text.
                    if (AppSettings.getInstance(SplashInteractor.this.context).useNewConnectionsCheck()) {
                        SplashInteractor.this.subscriptions.add(SplashInteractor.this.newsRepository.observeTradingEvents(activity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                            public void onResult(GenericError genericError) {
                                DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor checkNewConnectionsLocally finished OK");
                                DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor requestCheckPurchases finished");
                                subscriber.onNext(null);
                                subscriber.onCompleted();
                            }

                            // Completion is forwarded from onResult and onError, so the inner
                            // onCompleted does nothing.
                            @Override // rx.Observer
                            public void onCompleted() {
                            }

                            @Override // rx.Observer
                            public void onError(Throwable th) {
                                // A failed check is recorded to Crashlytics and then reported
                                // downstream as a normal null item, so start-up continues.
                                DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor checkNewConnectionsLocally finished error");
                                FirebaseCrashlytics.getInstance().recordException(th);
                                DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor requestCheckPurchases finished error");
                                subscriber.onNext(null);
                                subscriber.onCompleted();
                            }

                            @Override // rx.Observer
                            public void onNext(Object obj) {
                                onResult((GenericError) obj);
                            }
                        }));
                        // Returning here keeps the not-logged lines below from emitting a second
                        // item while the check is still pending.
                        return;
                    } else {
                        SplashInteractor.this.subscriptions.add(SplashInteractor.this.newsRepository.observeRalvoVo(activity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                            public void onResult(GenericError genericError) {
                                DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor checkConnectionsLocally finished OK");
                                DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor requestCheckPurchases finished");
                                subscriber.onNext(null);
                                subscriber.onCompleted();
                            }

                            @Override // rx.Observer
                            public void onCompleted() {
                            }

                            @Override // rx.Observer
                            public void onError(Throwable th) {
                                DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor checkConnectionsLocally finished error");
                                FirebaseCrashlytics.getInstance().recordException(th);
                                DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor requestCheckPurchases finished");
                                subscriber.onNext(null);
                                subscriber.onCompleted();
                            }

                            @Override // rx.Observer
                            public void onNext(Object obj) {
                                onResult((GenericError) obj);
                            }
                        }));
                        return;
                    }
                }
                DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor checkConnectionsLocally finished Not Logged");
                DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor requestCheckPurchases finished");
                subscriber.onNext(null);
                subscriber.onCompleted();
            }

            // RxJava 1 invokes OnSubscribe.call with the subscriber; it is forwarded to
            // subscribeTo, which holds the work.
            @Override // rx.functions.Action1
            public void call(Object obj) {
                subscribeTo((Subscriber) obj);
            }
        });
    }

    /**
     * Emits one GenericError per response and then completes: pair.second from the exchange info
     * response, or a new GenericError when the response is null or the request fails. For a
     * response pair (info, err) the item is err.
     */
    public Observable fetchExchangeInfo() {
        return Observable.create(new Observable.OnSubscribe() {
            public void subscribeTo(final Subscriber subscriber) {
                DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor requestFetchExchangeInfo Start");
                SplashInteractor.this.subscriptions.add(OrdersRepository.getInstance(SplashInteractor.this.context).requestExchangeInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                    public void onResult(Pair pair) {
                        GenericError genericError;
                        DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor requestFetchExchangeInfo Finished");
                        if (pair == null) {
                            genericError = new GenericError();
                        } else {
                            // The cast takes the second element of the pair as the error part of
                            // the response.
                            genericError = (GenericError) pair.second;
                        }
                        subscriber.onNext(genericError);
                        subscriber.onCompleted();
                    }

                    @Override // rx.Observer
                    public void onCompleted() {
                    }

                    @Override // rx.Observer
                    public void onError(Throwable th) {
                        // Failures are recorded and turned into an item rather than passed on as
                        // onError, so the zip keeps waiting for the other sources instead of
                        // failing.
                        DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor requestFetchExchangeInfo Finished Error");
                        FirebaseCrashlytics.getInstance().recordException(th);
                        GenericError genericError = new GenericError();
                        subscriber.onNext(genericError);
                        subscriber.onCompleted();
                    }

                    @Override // rx.Observer
                    public void onNext(Object obj) {
                        onResult((Pair) obj);
                    }
                }));
            }

            @Override // rx.functions.Action1
            public void call(Object obj) {
                subscribeTo((Subscriber) obj);
            }
        });
    }

    /**
     * Same shape as fetchExchangeInfo, built on fetchMarginSnapshot(true): the emitted
     * GenericError is pair.second, or a new one on a null pair or a failure.
     */
    public Observable fetchMarkets() {
        return Observable.create(new Observable.OnSubscribe() {
            public void subscribeTo(final Subscriber subscriber) {
                DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor requestFetchMarkets Start");
                SplashInteractor.this.subscriptions.add(OrdersRepository.getInstance(SplashInteractor.this.context).fetchMarginSnapshot(true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                    public void onResult(Pair pair) {
                        GenericError genericError;
                        DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor requestFetchMarkets Finished");
                        if (pair == null) {
                            genericError = new GenericError();
                        } else {
                            genericError = (GenericError) pair.second;
                        }
                        subscriber.onNext(genericError);
                        subscriber.onCompleted();
                    }

                    @Override // rx.Observer
                    public void onCompleted() {
                    }

                    @Override // rx.Observer
                    public void onError(Throwable th) {
                        DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor requestFetchMarkets Finished Error");
                        FirebaseCrashlytics.getInstance().recordException(th);
                        GenericError genericError = new GenericError();
                        subscriber.onNext(genericError);
                        subscriber.onCompleted();
                    }

                    @Override // rx.Observer
                    public void onNext(Object obj) {
                        onResult((Pair) obj);
                    }
                }));
            }

            @Override // rx.functions.Action1
            public void call(Object obj) {
                subscribeTo((Subscriber) obj);
            }
        });
    }

    /**
     * Subscribes immediately instead of returning an observable, so it is not part of the zip and
     * the splash does not wait for fiat rates; the result and the error are only logged.
     */
    public void fetchFiatExchanges(final MarketFilter marketFilter) {
        DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor requestFiatExchanges Start");
        this.subscriptions.add(CurrenciesRepository.getOrCreateInstance(this.context).fetchFiatRates().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            public void onResult(TreeMap treeMap) {
                GenericError genericError;
                DebugLog.logWithElapsed("PERFORM-TIME", "requestFiatExchanges Finished");
                if (treeMap == null) {
                    genericError = new GenericError();
                }
            }

            @Override // rx.Observer
            public void onCompleted() {
            }

            @Override // rx.Observer
            public void onError(Throwable th) {
                DebugLog.logWithElapsed("PERFORM-TIME", "requestFiatExchanges Error");
                GenericError genericError = new GenericError();
            }

            @Override // rx.Observer
            public void onNext(Object obj) {
                onResult((TreeMap) obj);
            }
        }));
    }

    /**
     * Wraps fetchAllPositions; success and failure both emit one null and complete, so this source
     * contributes a null entry to the zip result.
     */
    public Observable getInitialPrices() {
        return Observable.create(new Observable.OnSubscribe() {
            public void subscribeTo(final Subscriber subscriber) {
                DebugLog.logWithElapsed("PERFORM-TIME", "requestGetInitialPrices Start");
                SplashInteractor.this.subscriptions.add(OrdersRepository.getInstance(SplashInteractor.this.context).fetchAllPositions().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                    public void onResult(Void result) {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                        DebugLog.logWithElapsed("PERFORM-TIME", "requestGetInitialPrices Finish");
                    }

                    @Override // rx.Observer
                    public void onCompleted() {
                    }

                    @Override // rx.Observer
                    public void onError(Throwable th) {
                        DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor requestGetInitialPrices finished error");
                        FirebaseCrashlytics.getInstance().recordException(th);
                        DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor requestGetInitialPrices finished");
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }

                    @Override // rx.Observer
                    public void onNext(Object obj) {
                        onResult((Void) obj);
                    }
                }));
            }

            @Override // rx.functions.Action1
            public void call(Object obj) {
                subscribeTo((Subscriber) obj);
            }
        });
    }

    /**
     * Entry point of the start-up chain. The API client singleton is created on the calling
     * thread, then AsyncTask.execute queues a ConfigRunnable on AsyncTask's serial background
     * executor, so this method returns before any configuration is done and completion arrives
     * through configCallback.onFinished.
     */
    public void requestInitialConfig(final Activity activity, final ConfigCallback configCallback) {
        DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor RequestInitialConfigInteractor Start");
        ApiClientProvider.getInstance();
        DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor RetrofitAdapter Started");
        AsyncTask.execute(new ConfigRunnable(this, activity, configCallback));
    }

    public void checkOrders() {
        // Loads exchange info from local storage only when the repository does not already hold
        // it.
        if (OrdersRepository.getInstance(this.context).hasExchangeInfo()) {
            return;
        }
        OrdersRepository.getInstance(this.context).loadExchangeInfoLocally();
    }

    /**
     * Second half of start-up, reached through ConfigReadyListener once AppSettings is ready.
     */
    private void configureAfterSettings(final Activity activity, final ConfigCallback configCallback) {
        DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor configureAfterSettingsIsReady Start");
        // Creates the OrdersRepository singleton up front; any exception from it is swallowed so
        // the rest of start-up still runs.
        try {
            OrdersRepository.getInstance(this.context);
        } catch (Exception unused) {
        }
        DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor OrdersRepository Started");
        this.settingsRepository.ensureCurrenciesLoaded();
        // Read-only users finish right away: none of the four requests, the key check, coin
        // loading or fiat fetch below run for them, and initial config is not marked done.
        if (UserPrefs.getInstanceWithContext(this.context).isReadOnly()) {
            if (configCallback != null) {
                configCallback.onFinished();
                return;
            }
            return;
        }
        ArrayList arrayList = new ArrayList();
        AppSettings.getInstance(this.context).prepareInitialConfig();
        // List order fixes the order of the zipped result: index 0 (checkPurchases) and index 3
        // (getInitialPrices) are null on every path, index 1 is the markets error and index 2 the
        // exchange info error.
        arrayList.add(checkPurchases(activity));
        arrayList.add(fetchMarkets());
        arrayList.add(fetchExchangeInfo());
        arrayList.add(getInitialPrices());
        CompositeSubscription compositeSubscription = this.subscriptions;
        if (compositeSubscription != null) {
            // zip emits once every source has emitted an item; since each source emits one item
            // and completes, the FuncN runs once and packs the four values, nulls included, into a
            // list.
            compositeSubscription.add(Observable.zip(arrayList, new FuncN<ArrayList<GenericError>>() {
                @Override // rx.functions.FuncN
                public ArrayList<GenericError> call(Object... objArr) {
                    ArrayList<GenericError> errors = new ArrayList<>();
                    for (Object obj : objArr) {
                        errors.add((GenericError) obj);
                    }
                    return errors;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                @Override // rx.Observer
                public void onCompleted() {
                }

                @Override // rx.Observer
                public void onError(Throwable th) {
                    if (th != null) {
                        DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor requestInitialConfig Error");
                        FirebaseCrashlytics.getInstance().recordException(th);
                        DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor requestInitialConfig " + th.getMessage());
                    }
                    // Both the error path and the result path call onFinished, so the splash is
                    // released whether or not the combined load succeeds.
                    if (configCallback != null) {
                        configCallback.onFinished();
                    }
                }

                // The errors list is not examined; reaching this point marks initial config done.
                // Price alerts are fetched for logged-in users, and the rebate subscription starts
                // only when the user is logged in and rebates are enabled.
                public void onResults(ArrayList<GenericError> errors) {
                    DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor requestInitialConfig OK");
                    if (AppSettings.getInstance(SplashInteractor.this.context).isLoggedIn()) {
                        PriceAlertSync.getInstance(SplashInteractor.this.context).fetchAlerts(null);
                    }
                    if (AppSettings.getInstance(SplashInteractor.this.context).isLoggedIn() && AppSettings.getInstance(SplashInteractor.this.context).isRebateEnabled()) {
                        RebateRepository.getInstance(SplashInteractor.this.context).subscribeRebate();
                    }
                    UserPrefs.getInstanceWithContext(SplashInteractor.this.context).setInitialConfigDone(true);
                    if (configCallback != null) {
                        configCallback.onFinished();
                    }
                }

                @Override // rx.Observer
                public void onNext(Object obj) {
                    onResults((ArrayList) obj);
                }
            }));
        } else if (configCallback != null) {
            configCallback.onFinished();
        }
        // These steps run right after the zip is subscribed, not after it finishes, because the
        // zip works asynchronously; a failed local key check is recorded but does not stop coin
        // loading or the fiat fetch.
        try {
            OrdersRepository.getInstance(this.context).verifyApiKeysLocally();
        } catch (Exception e2) {
            DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractorImpl requestInitialConfig checkIfShouldCheckCredentialsLocally Error");
            FirebaseCrashlytics.getInstance().recordException(e2);
        }
        CurrenciesRepository.getOrCreateInstance(this.context).loadCoins();
        fetchFiatExchanges(null);
    }
}
