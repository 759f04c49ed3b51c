/*
 * Wraps the Play Billing client to load product prices, run purchases and restore owned items,
 * sharing state with PurchaseManager and AppSettings singletons. Every operation first goes
 * through connectBillingClient, which reuses a ready client or builds a new one with the purchase
 * listener attached. purchase stores the chosen SKU, type and status in fields and launches the
 * billing flow; the listener later reads those fields to match, verify and acknowledge the result,
 * then resets them. restorePurchases chains SKU loading, loadStatuses, two purchase queries and a
 * server check, guarded by a busy flag. Callbacks signal success through onError(null).
 */
package app.billing;

import app.util.MarketFormatUtils;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProduct;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProductSku;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinPur;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.base.SchedulerPair;
import app.common.callbacks.ErrorCallback;
import app.common.callbacks.ErrorOrCompleteCallback;
import app.common.callbacks.ErrorResultCallback;
import app.common.callbacks.ListErrorCallback;
import app.common.callbacks.ListErrorResultCallback;
import app.core.AppSettings;
import app.core.PurchaseManager;
import app.referral2.AffiliateManager;
import app.util.AnalyticsEvents;
import app.util.ProductPriceHelper;
import security.RsaSignatureChecker;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * One instance holds the connected client and the in-flight purchase context, so purchase and
 * restorePurchases on the same instance share billingClient and the fields below. Work is moved
 * between the two schedulers supplied to SchedulerPair.
 */
public class BillingHelper extends SchedulerPair {
    /**
     * True from the start of restorePurchases until one of its completion paths clears it; while
     * true, new restore calls only queue their callback.
     */
    private boolean busy;
    /**
     * Replaced by connectBillingClient whenever it is null or not ready, so any reference taken
     * earlier may point to an older client.
     */
    private BillingClient billingClient;
    /**
     * Holds the Rx subscriptions for server-side purchase verification started by the purchase
     * listener and by restorePurchases.
     */
    private CompositeSubscription subscriptions;
    private Context context;
    private Handler mainHandler;
    /**
     * Only the most recent callback passed during a busy restore is kept; earlier ones are
     * overwritten and never called.
     */
    private ErrorCallback pendingCallback;
    /**
     * Set by purchase before the billing flow opens and read by the purchase listener to pick the
     * matching Purchase; cleared to null on each finished or failed purchase path.
     */
    private String productId = null;
    /**
     * Holds the CoinStatus type chosen at purchase time: "inapp", "subs" or "annualSubs". It
     * selects the analytics event names after a verified purchase.
     */
    private String productType = null;
    /**
     * Status chosen by the last purchase call; its price micros, currency, title and SKU feed the
     * purchase analytics, and it is not cleared afterwards.
     */
    private CoinStatus selectedStatus = null;
    /**
     * Receives the outcome of a purchase handled in the purchase listener: onError with an error
     * on failure and onError(null) on success. Every call site checks it for null first.
     */
    private ErrorOrCompleteCallback listener;
    /**
     * Raised right before launchBillingFlow and lowered as soon as the listener sees an update, so
     * updates not preceded by a launch are ignored.
     */
    private boolean purchaseInProgress;

    /**
     * Both flags start false and the subscription container is fresh. No billing connection is
     * opened here; the first connectBillingClient call creates the client.
     */
    public BillingHelper(Scheduler subscribeScheduler, Scheduler observeOnScheduler, Context context) {
        super(subscribeScheduler, observeOnScheduler);
        this.busy = false;
        this.purchaseInProgress = false;
        this.context = context;
        // Handler bound to the main thread's Looper, whichever thread constructs the helper.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.subscriptions = new CompositeSubscription();
    }

    /**
     * Collects SKU ids from PurchaseManager's "inapp", "subs" and "annualSubs" groups, queries
     * their details in two batches and hands the merged list to the callback on the main thread.
     * An empty group still produces a query. Because queryProductDetails turns a non-OK response
     * into an empty list, a failed batch yields fewer details rather than an error.
     */
    private void loadAllProductDetails(final ListErrorResultCallback callback) {
        List<Observable<ArrayList<ProductDetails>>> observables = new ArrayList();
        ArrayList<String> inAppList = new ArrayList();
        // findSkusByGroup may return null, which is treated the same as an empty group.
        ArrayList<CoinProductSku> inAppSkus = PurchaseManager.getInstanceWithContext(context).findSkusByGroup("inapp");
        if (inAppSkus != null) {
            for (CoinProductSku product : inAppSkus) {
                inAppList.add(product.getSkuId());
            }
        }
        observables.add(queryProductDetails(inAppList, "inapp"));
        ArrayList<String> subsList = new ArrayList();
        ArrayList<CoinProductSku> subsSkus = PurchaseManager.getInstanceWithContext(context).findSkusByGroup("subs");
        if (subsSkus != null) {
            for (CoinProductSku product2 : subsSkus) {
                subsList.add(product2.getSkuId());
            }
        }
        // Annual SKUs go into the same list as monthly ones because the Play query only knows the
        // "inapp" and "subs" product types; the annual distinction is restored later from
        // CoinProductSku.isAnnual.
        ArrayList<CoinProductSku> annualSubsSkus = PurchaseManager.getInstanceWithContext(context).findSkusByGroup("annualSubs");
        if (annualSubsSkus != null) {
            for (CoinProductSku annualProduct : annualSubsSkus) {
                subsList.add(annualProduct.getSkuId());
            }
        }
        observables.add(queryProductDetails(subsList, "subs"));
        // Each source emits one list and completes, so zip fires exactly once. It combines the
        // in-app list and the subscription list into a single list.
        Observable.zip(observables, new FuncN<ArrayList<ProductDetails>>() {
            @Override
            public ArrayList<ProductDetails> call(Object... args) {
                ArrayList<ProductDetails> list = new ArrayList();
                // Lists are appended in the order the observables were added, so in-app details
                // come before subscription details.
                for (Object obj : args) {
                    list.addAll((ArrayList) obj);
                }
                return list;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ArrayList<ProductDetails>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // An Rx error produces a null list and a GenericError; with no callback the error
                // is dropped.
                if (callback != null) {
                    callback.onResult(null, new GenericError());
                }
            }

            @Override
            public void onNext(ArrayList<ProductDetails> result) {
                deliverResults(result);
            }

            public void deliverResults(ArrayList<ProductDetails> result) {
                if (callback != null) {
                    callback.onResult(result, null);
                }
            }
        });
    }

    /**
     * Returns the first SKU of a purchase, or an empty string when the purchase or its SKU list is
     * null or empty. The empty string lets callers use equalsIgnoreCase and findSkuValue without
     * null checks, and it never matches a non-empty productId.
     */
    private String firstSku(Purchase purchase) {
        if (purchase == null || purchase.getSkus() == null || purchase.getSkus().isEmpty()) {
            return "";
        }
        return (String) purchase.getSkus().get(0);
    }

    /**
     * Connects to Play Billing and reports through callback.onError, where null means the client
     * is ready. A new client is built on every call unless the current one reports isReady, so
     * each new client gets its own copy of the purchase listener below, which reads the shared
     * purchase fields.
     */
    private void connectBillingClient(final ErrorResultCallback callback) {
        // An already connected client is reused and success is reported at once, without opening a
        // second connection.
        if (billingClient != null && billingClient.isReady()) {
            if (callback != null) {
                callback.onError(null);
                return;
            }
            return;
        }
        // Pending purchases are enabled for one-time products. The listener passed here is the
        // only place where results of launchBillingFlow arrive.
        billingClient = BillingClient.newBuilder(this.context).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).setListener(new PurchasesUpdatedListener() {
            public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
                // Any update without a preceding launch from purchase is dropped, and the flag is
                // lowered before anything else so a repeated update for the same launch is
                // ignored.
                if (purchaseInProgress) {
                    purchaseInProgress = false;
                    // Response code 0 is the library's OK and 1 is the user cancelling; both
                    // branches clear the purchase fields and report a GenericError, and a cancel
                    // carries no separate signal.
                    if (result.getResponseCode() != 0 || purchases == null) {
                        if (result.getResponseCode() == 1) {
                            productId = null;
                            productType = null;
                            if (listener != null) {
                                listener.onError(new GenericError());
                                return;
                            }
                            return;
                        }
                        productId = null;
                        productType = null;
                        if (listener != null) {
                            listener.onError(new GenericError());
                            return;
                        }
                        return;
                    } else if (purchases.isEmpty()) {
                        productId = null;
                        productType = null;
                        if (listener != null) {
                            listener.onError(new GenericError());
                            return;
                        }
                        return;
                    } else {
                        // The productId read in this loop is the field set by purchase, because
                        // the local of the same name is declared further down. When several
                        // purchases match, the last one wins, and SKUs are compared
                        // case-insensitively.
                        Purchase p1 = null;
                        for (Purchase item : purchases) {
                            if (firstSku(item).equalsIgnoreCase(productId)) {
                                p1 = item;
                            }
                        }
                        // No purchase for the launched SKU: the error is reported but productId
                        // and productType keep their values.
                        if (p1 == null) {
                            if (listener != null) {
                                listener.onError(new GenericError());
                                return;
                            }
                            return;
                        }
                        final Purchase purchase = p1;
                        // The type is copied before verification because the field is cleared
                        // later in the success path.
                        String purchaseType = productType;
                        // This local shadows the productId field inside the listener. From here
                        // on, unqualified productId is the first SKU of the matched purchase, and
                        // the field is reached only through BillingHelper.this.
                        String productId = firstSku(p1);
                        // productKey is PurchaseManager's app-level key for the SKU. It names the
                        // analytics events and error messages and is passed to enableProduct.
                        final String productKey = PurchaseManager.getInstanceWithContext(context).findSkuValue(productId);
                        final CoinPur coinPurchase = new CoinPur(purchase, purchaseType, productKey);
                        // A purchase without an order id is rejected before any signature check,
                        // acknowledgement or affiliate recording.
                        if (coinPurchase.getOrderId() == null || coinPurchase.getOrderId().isEmpty()) {
                            if (listener != null) {
                                listener.onError(new GenericError());
                                return;
                            }
                            return;
                        }
                        // Purchase state 1 is the library's PURCHASED. A pending purchase has a
                        // different state, so it takes the failure path below even when its
                        // signature passes.
                        boolean ready = purchase.getPurchaseState() == 1;
                        // On a failed signature check or a purchase that is not in the purchased
                        // state, the analytics error event keyed by productKey is logged with the
                        // order id, PurchaseManager marks the product as failed, and the purchase
                        // fields are cleared. Nothing is acknowledged.
                        if (!BillingHelper.this.verifySignature(coinPurchase.getOriginalJson(), coinPurchase.getOrderId(), coinPurchase.getSignature()) || !ready) {
                            String orderId = "";
                            if (!(coinPurchase.getOrderId() == null || coinPurchase.getOrderId().isEmpty())) {
                                orderId = purchase.getOrderId();
                            }
                            Bundle extra = new Bundle();
                            extra.putString("orderId", orderId);
                            AnalyticsEvents.logEvent(context, PurchaseManager.getInstanceWithContext(context).getPurchaseErrorMessage(productKey), extra);
                            PurchaseManager.getInstanceWithContext(context).markPurchaseError(productKey);
                            if (listener != null) {
                                listener.onError(new GenericError());
                            }
                            BillingHelper.this.productId = null;
                            productType = null;
                            return;
                        }
                        // Only unacknowledged purchases are acknowledged, and this happens before
                        // server verification; the response is ignored and does not change the
                        // result reported to listener.
                        if (!purchase.isAcknowledged()) {
                            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), new AcknowledgePurchaseResponseListener() {
                                @Override
                                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                }
                            });
                        }
                        // Both affiliate records use the purchase's own SKU and order id and are
                        // made before the server verification below, so they are written even if
                        // that verification later rejects the purchase.
                        AffiliateManager.getInstance().onPurchase(productId, coinPurchase.getOrderId());
                        AffiliateManager.getOrCreate(context).recordOrder(productKey, productId, coinPurchase.getOrderId());

                        // verifyPurchase runs on the scheduler held in observeScheduler and its
                        // result is delivered on subscribeScheduler. The subscription is kept in
                        // subscriptions.
                        subscriptions.add( PurchaseManager.getInstanceWithContext(context).verifyPurchase(coinPurchase).subscribeOn(observeScheduler).observeOn(subscribeScheduler).subscribe(new Subscriber<GenericError>() {
                            public void onCompleted() {
                            }

                            // A stream error clears the purchase fields and reports a new
                            // GenericError. Unlike the rejection path, it logs no analytics event
                            // and does not mark the product as failed.
                            public void onError(Throwable e) {
                                BillingHelper.this.productId = null;
                                BillingHelper.this.productType = null;
                                if (BillingHelper.this.listener != null) {
                                    BillingHelper.this.listener.onError(new GenericError());
                                }
                            }

                            public void onNext(GenericError result) {
                                String microsToUsd;
                                String orderId = "";
                                String currencyCode;
                                String eventName;

                                // A non-null GenericError from verifyPurchase means the server
                                // rejected the purchase. That GenericError itself is passed to the
                                // listener, after the same analytics logging and error marking as
                                // a failed signature.
                                if (result != null) {
                                    if (!(purchase.getOrderId() == null || purchase.getOrderId().isEmpty())) {
                                        orderId = purchase.getOrderId();
                                    }
                                    Bundle extra = new Bundle();
                                    extra.putString("orderId", orderId);
                                    AnalyticsEvents.logEvent(context, PurchaseManager.getInstanceWithContext(context).getPurchaseErrorMessage(productKey), extra);
                                    PurchaseManager.getInstanceWithContext(context).markPurchaseError(productKey);
                                    BillingHelper.this.productId = null;
                                    BillingHelper.this.productType = null;
                                    if (BillingHelper.this.listener != null) {
                                        BillingHelper.this.listener.onError(result);
                                        return;
                                    }
                                    return;
                                }
                                // All analytics below sit in try blocks that swallow exceptions,
                                // so a failure while logging never stops the success path that
                                // follows.
                                try {
                                    if (selectedStatus != null) {
                                        microsToUsd = "0";
                                        if (!(purchase.getOrderId() == null || purchase.getOrderId().isEmpty())) {
                                            // Price micros are converted to a two-decimal string,
                                            // and a comma decimal separator from the default
                                            // locale is replaced by a dot so Double.valueOf can
                                            // parse it; for example, 4990000 micros gives 4.99,
                                            // printed as "4,99" and turned into "4.99". If the
                                            // order id is empty the value stays "0".
                                            microsToUsd = String.format("%.2f", new Object[]{Float.valueOf(((float) selectedStatus.getPriceAmountMicros()) / 1000000)}).replace(",", ".");
                                            orderId = purchase.getOrderId();
                                        }
                                        // Despite its name, currencyCode holds the user id from
                                        // AppSettings; a null id becomes an empty string.
                                        currencyCode = AppSettings.getInstance(BillingHelper.this.context).getUserId();
                                        if (currencyCode == null) {
                                            currencyCode = "";
                                        }
                                        try {
                                            // BillingHelper.this.productId is still the launched
                                            // SKU here, because it is only cleared after this
                                            // block.
                                            eventName = PurchaseManager.getInstanceWithContext(context).findSkuValue(BillingHelper.this.productId);
                                            if (eventName != null) {
                                                String typeSuffix = "";
                                                // The suffix is added only for the "subs" type;
                                                // "annualSubs" and "inapp" purchases use the label
                                                // without it.
                                                if (BillingHelper.this.productType != null && BillingHelper.this.productType.equalsIgnoreCase("subs")) {
                                                    typeSuffix = " (subs)";
                                                }
                                                if (eventName.equalsIgnoreCase("trading_bot_product")) {
                                                    AppSettings.getInstance(BillingHelper.this.context).logPurchaseEvent(currencyCode, "Bybit" + typeSuffix, "TB");
                                                } else if (eventName.equalsIgnoreCase("ext_pack1_product")) {
                                                    AppSettings.getInstance(BillingHelper.this.context).logPurchaseEvent(currencyCode, "Bybit" + typeSuffix, "EP1");
                                                }
                                            }
                                        } catch (Exception e2) {
                                        }
                                        // Event names come from both productType and productKey.
                                        // Both "subs" and "annualSubs" map to the "_subs" names,
                                        // and "inapp", null or any other type maps to the plain
                                        // names. A productKey outside the four listed logs no
                                        // purchase event.
                                        if (selectedStatus != null) {
                                            double value = Double.valueOf(microsToUsd).doubleValue();
                                            String currencyCode2 = selectedStatus.getCurrencyCode();
                                            Bundle params = new Bundle();
                                            params.putString("title", selectedStatus.getTitle());
                                            params.putString("sku", selectedStatus.getSkuId());
                                            params.putString("orderId", orderId);
                                            // Example: type "annualSubs" with key
                                            // "trading_bot_product" fails this test, matches the
                                            // annual branch and logs "purchase_trading_bot_subs".
                                            // Type "inapp" with the same key falls through to
                                            // "purchase_trading_bot".
                                            if (BillingHelper.this.productType == null || !BillingHelper.this.productType.equalsIgnoreCase("subs")) {
                                                if (BillingHelper.this.productType != null && BillingHelper.this.productType.equalsIgnoreCase("annualSubs")) {
                                                    if (productKey.equalsIgnoreCase("trading_bot_product")) {
                                                        AnalyticsEvents.logPurchase(BillingHelper.this.context, purchase, "purchase_trading_bot_subs", value, currencyCode2, params);
                                                    } else if (productKey.equalsIgnoreCase("ext_pack1_product")) {
                                                        AnalyticsEvents.logPurchase(BillingHelper.this.context, purchase, "purchase_ext_pack1_subs", value, currencyCode2, params);
                                                    } else if (productKey.equalsIgnoreCase("ord_notif_product")) {
                                                        AnalyticsEvents.logPurchase(BillingHelper.this.context, purchase, "purchase_orders_notif_subs", value, currencyCode2, params);
                                                    } else if (productKey.equalsIgnoreCase("ctme_product_1")) {
                                                        AnalyticsEvents.logPurchase(BillingHelper.this.context, purchase, "purchase_copy_trading_subs", value, currencyCode2, params);
                                                    }
                                                } else if (productKey.equalsIgnoreCase("trading_bot_product")) {
                                                    AnalyticsEvents.logPurchase(BillingHelper.this.context, purchase, "purchase_trading_bot", value, currencyCode2, params);
                                                } else if (productKey.equalsIgnoreCase("ext_pack1_product")) {
                                                    AnalyticsEvents.logPurchase(BillingHelper.this.context, purchase, "purchase_ext_pack1", value, currencyCode2, params);
                                                } else if (productKey.equalsIgnoreCase("ord_notif_product")) {
                                                    AnalyticsEvents.logPurchase(BillingHelper.this.context, purchase, "purchase_orders_notif", value, currencyCode2, params);
                                                } else if (productKey.equalsIgnoreCase("ctme_product_1")) {
                                                    AnalyticsEvents.logPurchase(BillingHelper.this.context, purchase, "purchase_copy_trading", value, currencyCode2, params);
                                                }
                                            } else if (productKey.equalsIgnoreCase("trading_bot_product")) {
                                                AnalyticsEvents.logPurchase(BillingHelper.this.context, purchase, "purchase_trading_bot_subs", value, currencyCode2, params);
                                            } else if (productKey.equalsIgnoreCase("ext_pack1_product")) {
                                                AnalyticsEvents.logPurchase(BillingHelper.this.context, purchase, "purchase_ext_pack1_subs", value, currencyCode2, params);
                                            } else if (productKey.equalsIgnoreCase("ord_notif_product")) {
                                                AnalyticsEvents.logPurchase(BillingHelper.this.context, purchase, "purchase_orders_notif_subs", value, currencyCode2, params);
                                            } else if (productKey.equalsIgnoreCase("ctme_product_1")) {
                                                AnalyticsEvents.logPurchase(BillingHelper.this.context, purchase, "purchase_copy_trading_subs", value, currencyCode2, params);
                                            }
                                        }
                                    }
                                } catch (Exception e3) {
                                }
                                // Success path: the purchase fields are cleared and
                                // listener.onError(null) reports success before the purchase is
                                // stored.
                                BillingHelper.this.productId = null;
                                BillingHelper.this.productType = null;
                                if (BillingHelper.this.listener != null) {
                                    BillingHelper.this.listener.onError(null);
                                }
                                // The verified purchase is submitted through PurchaseManager with
                                // true as the second argument; the restore flow passes false. The
                                // product is then enabled under productKey.
                                PurchaseManager.getInstanceWithContext(context).submitPurchaseAsync(coinPurchase, true);
                                PurchaseManager.getInstanceWithContext(context).enableProduct(productKey, productType);
                            }
                        }));
                    }
                } else {
                    return;
                }
            }
        }).build();
        // startConnection reports asynchronously; any exception it throws goes to the callback as
        // a GenericError.
        try {
            billingClient.startConnection(new BillingClientStateListener() {
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // A non-OK setup result becomes a GenericError carrying the library's debug
                    // message, which is also logged through AppSettings when non-empty.
                    if (billingResult == null || billingResult.getResponseCode() != 0) {
                        String errorMessage = billingResult.getDebugMessage();
                        if (!(errorMessage == null || errorMessage.isEmpty())) {
                            AppSettings.getInstance(context).logBillingError(errorMessage);
                        }
                        if (callback != null) {
                            GenericError error = new GenericError();
                            error.setErrorMessage(errorMessage);
                            callback.onError(error);
                        }
                    } else if (callback != null) {
                        // Setup succeeded, which the callback receives as onError(null).
                        callback.onError(null);
                    }
                }

                public void onBillingServiceDisconnected() {

                }
            });
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(new GenericError());
            }
        }
    }

    // Accepts a purchase only if its signature checks out and its order id carries the "GPA.33" prefix.
    private boolean verifySignature(String signedData, String orderId, String signature) {
        // result starts false, so anything not explicitly accepted below is rejected.
        boolean result = false;
        boolean verified = false;
        try {
            // The long literal is passed to RsaSignatureChecker unchanged as the key, with the
            // purchase's original JSON and signature. Any exception from the check leaves verified
            // false.
            verified = RsaSignatureChecker.verifySignature("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjn8rqiW40dyJXPSvaTUqc32rwl76vmDO9GARPhnBWcAqNNXBupB2Blk0jr+/9Tr3vb+nIHrs5sIdBMG9CyhjkLB1sKCZ5lQh9IywjJPchjW4TpP+lfE0jeRvGBzZovo/Y/d2nR/baRNbQJpBBLuaKizuIDJ3tTfp3pzL6TAifDaU/AooHymME/4UZmulNr1WIBVA25nnli/WxlIkkGaW42omkqtFvtdveVZtWZI0V673H2162UUiNQ4xxZoOZodqugR603/7CKzCZaM+a5kn+4z17y6LckZbq8mqLd1xN8xkw1Aw4xtqkywoIs6rIOvGBrwm/aPCK0IbCaQpmJf/WQIDAQAB", signedData, signature);
        } catch (Exception e) {
        }
        // The order id is tested with contains, so the marker may appear anywhere in it. Tracing
        // the condition: unverified gives false; verified with an id containing "GPA.33" gives
        // true; verified with another id or a null id leaves result false.
        if (!verified || (orderId != null && orderId.contains("GPA.33"))) {
            result = verified;
        }
        return result;
    }

    /**
     * Ends the given client's connection and swallows any exception from endConnection. The
     * billingClient field is not cleared, so the next connectBillingClient sees a client that is
     * not ready and builds a new one.
     */
    private void disconnectClient(final BillingClient client) {
        if (client != null) {
            try {
                client.endConnection();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Rebuilds ownership state from Play. The chain loads SKUs, loads statuses, which connects the
     * client, then queries in-app and subscription purchases, checks them on the server and
     * updates PurchaseManager flags. The caller's callback and any queued pendingCallback both
     * receive onError(null) on success or a GenericError on failure. Inside this method,
     * unqualified context is the Activity argument, while BillingHelper.this.context is the
     * Context passed to the constructor.
     */
    public void restorePurchases(Activity context, final ErrorCallback callback) {
        // A second call during a running restore is not started again; its callback is kept and
        // answered when the running restore finishes.
        if (this.busy) {
            this.pendingCallback = callback;
            return;
        }
        this.busy = true;
        // AppSettings is prepared for a sync before any billing work starts.
        AppSettings.getInstance(this.context).prepareSync();
        // Statuses are only loaded once PurchaseManager has finished loading its SKU list, because
        // loadStatuses looks SKUs up through it.
        PurchaseManager.getInstanceWithContext(this.context).loadSkus(new PurchaseManager.CompletionListener() {
            public void onComplete() {
                BillingHelper.this.loadStatuses(new ListErrorCallback<CoinStatus>() {
                    public void onResult(ArrayList<CoinStatus> statuses, GenericError error) {
                        // If statuses fail to load or no client exists, the stored and active
                        // flags are applied without querying Play. Both callbacks receive the same
                        // error, busy is cleared and purchases are marked as not synced.
                        if (error != null || statuses == null || BillingHelper.this.billingClient == null) {
                            PurchaseManager.getInstanceWithContext(context).applyStoredFlags();
                            PurchaseManager.getInstanceWithContext(context).applyActiveFlags();
                            if (callback != null) {
                                callback.onError(error);
                            }
                            if (BillingHelper.this.pendingCallback != null) {
                                BillingHelper.this.pendingCallback.onError(error);
                                BillingHelper.this.pendingCallback = null;
                            }
                            BillingHelper.this.busy = false;
                            AppSettings.getInstance(BillingHelper.this.context).setPurchasesSynced(false);
                            return;
                        }
                        // The same two flag passes run before the Play query as in the failure
                        // path above, so local state is applied even while the queries are still
                        // running.
                        PurchaseManager.getInstanceWithContext(context).applyStoredFlags();
                        PurchaseManager.getInstanceWithContext(context).applyActiveFlags();
                        // The in-app query runs first and the subscription query is started from
                        // its listener, so both lists end up in one purchaseList. The in-app
                        // response code is not checked; a null list adds nothing.
                        BillingHelper.this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), new PurchasesResponseListener() {
                            public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
                                final ArrayList<CoinPur> purchaseList = new ArrayList();
                                if (purchases != null) {
                                    for (Purchase purchase : purchases) {
                                        // Purchases that fail verifySignature are dropped from the
                                        // restore without any error or analytics event.
                                        if (BillingHelper.this.verifySignature(purchase.getOriginalJson(), purchase.getOrderId(), purchase.getSignature())) {
                                            String productId = BillingHelper.this.firstSku(purchase);
                                            purchaseList.add(new CoinPur(purchase, "inapp", PurchaseManager.getInstanceWithContext(context).findSkuValue(productId)));
                                        }
                                    }
                                }
                                BillingHelper.this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new PurchasesResponseListener() {
                                    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
                                        // The client is disconnected as soon as the second query
                                        // answers, before its result is examined, so the next
                                        // billing operation reconnects.
                                        BillingHelper.this.disconnectClient(BillingHelper.this.billingClient);
                                        // Only the subscription response code decides between
                                        // server verification and the failure path. An OK response
                                        // with a null list still verifies whatever the in-app
                                        // query produced.
                                        if (result.getResponseCode() == 0) {
                                            if (purchases != null) {
                                                for (Purchase purchase : purchases) {
                                                    if (BillingHelper.this.verifySignature(purchase.getOriginalJson(), purchase.getOrderId(), purchase.getSignature())) {
                                                        String productId = BillingHelper.this.firstSku(purchase);
                                                        purchaseList.add(new CoinPur(purchase, "subs", PurchaseManager.getInstanceWithContext(context).findSkuValue(productId)));
                                                    }
                                                }
                                            }
                                            // Statuses are reset before verification, so only
                                            // purchases confirmed by the server are set active
                                            // again in deliverResults.
                                            PurchaseManager.getInstanceWithContext(context).resetStatuses();
                                            // verifyPurchases runs on observeScheduler and
                                            // delivers on subscribeScheduler, like the
                                            // single-purchase check in the listener.
                                            BillingHelper.this.subscriptions.add(PurchaseManager.getInstanceWithContext(context).verifyPurchases(purchaseList).subscribeOn(BillingHelper.this.observeScheduler).observeOn(BillingHelper.this.subscribeScheduler).subscribe(new Subscriber<ArrayList<CoinPur>>() {
                                                public void onCompleted() {
                                                }

                                                // A verification error still applies all statuses;
                                                // setFlags gets true, true here and true, false on
                                                // success. Both callbacks receive a GenericError and
                                                // the sync flag is cleared.
                                                public void onError(Throwable e) {
                                                    PurchaseManager.getInstanceWithContext(context).applyAllStatuses();
                                                    PurchaseManager.getInstanceWithContext(context).setFlags(true, true);
                                                    if (callback != null) {
                                                        callback.onError(new GenericError());
                                                    }
                                                    if (BillingHelper.this.pendingCallback != null) {
                                                        BillingHelper.this.pendingCallback.onError(new GenericError());
                                                        BillingHelper.this.pendingCallback = null;
                                                    }
                                                    BillingHelper.this.busy = false;
                                                    AppSettings.getInstance(BillingHelper.this.context).setPurchasesSynced(false);
                                                }

                                                public void onNext(ArrayList<CoinPur> purchases) {
                                                    deliverResults(purchases);
                                                }

                                                // Each returned purchase sets its status flag for
                                                // its SKU. A purchase tied to a different purchase
                                                // email stores that email's value and sets the flag
                                                // false; otherwise the flag is set true.
                                                public void deliverResults(ArrayList<CoinPur> purchases) {
                                                    if (purchases != null) {
                                                        Iterator it = purchases.iterator();
                                                        while (it.hasNext()) {
                                                            CoinPur purchase = (CoinPur) it.next();
                                                            String productId = purchase.getSku();
                                                            if (purchase.hasDifferentPurchaseEmail()) {
                                                                String userId = purchase.getDifferentPurchaseEmail();
                                                                PurchaseManager.getInstanceWithContext(context).updateStatusValue(productId, userId);
                                                                PurchaseManager.getInstanceWithContext(context).setStatusFlag(productId, false);
                                                            } else {
                                                                PurchaseManager.getInstanceWithContext(context).setStatusFlag(productId, true);
                                                            }
                                                            // Only "subs" purchases are refreshed and
                                                            // resubmitted with false as the second argument;
                                                            // in-app purchases are only flagged.
                                                            if (purchase.getType().equalsIgnoreCase("subs")) {
                                                                purchase.refresh();
                                                                PurchaseManager.getInstanceWithContext(BillingHelper.this.context).submitPurchaseAsync(purchase, false);
                                                            }
                                                        }
                                                    }
                                                    // After the loop all statuses are applied, and the
                                                    // synced setting takes PurchaseManager's
                                                    // order-notification value rather than a fixed true.
                                                    PurchaseManager.getInstanceWithContext(context).applyAllStatuses();
                                                    PurchaseManager.getInstanceWithContext(context).setFlags(true, false);
                                                    boolean orderNotifEnabled = PurchaseManager.getInstanceWithContext(context).isOrderNotifEnabled();
                                                    AppSettings.getInstance(BillingHelper.this.context).setPurchasesSynced(orderNotifEnabled);
                                                    if (callback != null) {
                                                        callback.onError(null);
                                                    }
                                                    if (BillingHelper.this.pendingCallback != null) {
                                                        BillingHelper.this.pendingCallback.onError(null);
                                                        BillingHelper.this.pendingCallback = null;
                                                    }
                                                    BillingHelper.this.busy = false;
                                                }
                                            }));
                                            return;
                                        }
                                        // Reached when the subscription query is not OK. The
                                        // outcome matches a verification error: all statuses are
                                        // applied, setFlags gets true, true, both callbacks get a
                                        // GenericError, busy is cleared and the sync flag is
                                        // reset.
                                        PurchaseManager.getInstanceWithContext(context).applyAllStatuses();
                                        PurchaseManager.getInstanceWithContext(context).setFlags(true, true);
                                        if (callback != null) {
                                            callback.onError(new GenericError());
                                        }
                                        if (BillingHelper.this.pendingCallback != null) {
                                            BillingHelper.this.pendingCallback.onError(new GenericError());
                                            BillingHelper.this.pendingCallback = null;
                                        }
                                        BillingHelper.this.busy = false;
                                        AppSettings.getInstance(BillingHelper.this.context).setPurchasesSynced(false);
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Builds a deferred Observable: the Play query runs on subscription and uses the billingClient
     * held at that moment, so it must already be connected. It emits exactly one list and then
     * completes. A non-OK response gives an empty list instead of an error, so a caller cannot
     * tell a failed query from products that do not exist.
     */
    public Observable<ArrayList<ProductDetails>> queryProductDetails(final ArrayList<String> list, final String type) {
        return Observable.create(new Observable.OnSubscribe<ArrayList<ProductDetails>>() {
            public void call(Subscriber<? super ArrayList<ProductDetails>> subscriber) {
                ArrayList<QueryProductDetailsParams.Product> products = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // Every id in the list gets the same product type, which is why annual SKUs
                    // are passed in as "subs".
                    products.add(QueryProductDetailsParams.Product.newBuilder().setProductId((String) it.next()).setProductType(type).build());
                }
                billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), new ProductDetailsResponseListener() {
                    public void onProductDetailsResponse(BillingResult result, QueryProductDetailsResult productDetailsResult) {
                        ArrayList<ProductDetails> skuDetailsList = new ArrayList();
                        if (result.getResponseCode() == 0) {
                            for (ProductDetails details : productDetailsResult.getProductDetailsList()) {
                                skuDetailsList.add(details);
                            }
                        }
                        // onNext and onCompleted are called from the library's callback thread;
                        // the caller's schedulers decide where results are observed.
                        subscriber.onNext(skuDetailsList);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * Starts a Play purchase for the SKU and type in status; product is only checked for null.
     * onComplete means the billing screen opened. The purchase itself is finished later in the
     * listener built in connectBillingClient, which reports through the listener field and not
     * through this callback.
     */
    public void purchase(final Activity activity, CoinProduct product, final CoinStatus status, final ErrorOrCompleteCallback callback) {
        if (product == null || status == null) {
            if (callback != null) {
                callback.onError(new GenericError());
                return;
            }
            return;
        }
        try {
            // Connection failures lose the original error and are reported as a new GenericError.
            connectBillingClient(new ErrorResultCallback() {
                public void onError(GenericError error) {
                    if (error != null) {
                        if (callback != null) {
                            callback.onError(new GenericError());
                        }
                        return;
                    }
                    // SKU and type come from status, not from product.
                    String productId = status.getSkuId();
                    String type = status.getType();
                    // Billing state in AppSettings is reset before each launch.
                    AppSettings.getInstance(BillingHelper.this.context).resetBillingState();
                    if (type != null && !type.equalsIgnoreCase("inapp") && !type.equalsIgnoreCase("subs")) {
                        type.equalsIgnoreCase("annualSubs");
                    }
                    // These fields must be set before launchBillingFlow, because the purchase
                    // listener reads them to find and classify the result.
                    BillingHelper.this.selectedStatus = status;
                    BillingHelper.this.productId = productId;
                    BillingHelper.this.productType = type;
                    ProductDetails skuDetails = status.getSkuDetails();
                    // The offer token is set only when ProductPriceHelper returns text; otherwise
                    // the product details are sent without an offer token.
                    String offerToken = ProductPriceHelper.getOfferToken(skuDetails);
                    BillingFlowParams.ProductDetailsParams.Builder builderDetails = BillingFlowParams.ProductDetailsParams.newBuilder();
                    builderDetails.setProductDetails(skuDetails);
                    if (MarketFormatUtils.hasText(offerToken)) {
                        builderDetails.setOfferToken(offerToken);
                    }
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(ImmutableList.of(builderDetails.build())).build();
                    // The flag is raised before the launch, so an update that arrives while
                    // launchBillingFlow is still returning is handled rather than dropped.
                    BillingHelper.this.purchaseInProgress = true;
                    BillingResult result = BillingHelper.this.billingClient.launchBillingFlow(activity, flowParams);
                    // Code 0 is OK. A launch error leaves purchaseInProgress, productId and
                    // productType set, so a later update can still be matched against them.
                    if (result.getResponseCode() == 0) {
                        callback.onComplete();
                    } else if (callback != null) {
                        GenericError error1 = new GenericError();
                        // Launch response codes map to the app's own error codes and localized
                        // messages: -2 gives ERROR_CODE_1001 and 8 gives ERROR_CODE_1009, rising
                        // one step per code in between. A code not listed leaves error1 empty.
                        switch (result.getResponseCode()) {
                            case -2:
                                error1.setErrorCode("ERROR_CODE_1001");
                                error1.setErrorMessage(BillingHelper.this.context.getString(R.string.purchase_error1));
                                break;
                            case -1:
                                error1.setErrorCode("ERROR_CODE_1002");
                                error1.setErrorMessage(BillingHelper.this.context.getString(R.string.purchase_error2));
                                break;
                            // Code 1, the user cancelling, gets an error code but no message.
                            case 1:
                                error1.setErrorCode("ERROR_CODE_1010");
                                break;
                            case 2:
                                error1.setErrorCode("ERROR_CODE_1003");
                                error1.setErrorMessage(BillingHelper.this.context.getString(R.string.purchase_error3));
                                break;
                            case 3:
                                error1.setErrorCode("ERROR_CODE_1004");
                                error1.setErrorMessage(BillingHelper.this.context.getString(R.string.purchase_error4));
                                break;
                            case 4:
                                error1.setErrorCode("ERROR_CODE_1005");
                                error1.setErrorMessage(BillingHelper.this.context.getString(R.string.purchase_error5));
                                break;
                            case 5:
                                error1.setErrorCode("ERROR_CODE_1006");
                                error1.setErrorMessage(BillingHelper.this.context.getString(R.string.purchase_error6));
                                break;
                            case 6:
                                error1.setErrorCode("ERROR_CODE_1007");
                                error1.setErrorMessage(BillingHelper.this.context.getString(R.string.purchase_error7));
                                break;
                            case 7:
                                error1.setErrorCode("ERROR_CODE_1008");
                                error1.setErrorMessage(BillingHelper.this.context.getString(R.string.purchase_error8));
                                break;
                            case 8:
                                error1.setErrorCode("ERROR_CODE_1009");
                                error1.setErrorMessage(BillingHelper.this.context.getString(R.string.purchase_error9));
                                break;
                        }
                        callback.onError(error1);
                    }
                }
            });
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(new GenericError());
            }
        }
    }

    /**
     * Returns the CoinStatus list through callback.onResult. When PurchaseManager already holds
     * loaded statuses, their texts are refreshed from AppSettings and no Play query is made.
     * Otherwise product details are fetched, turned into statuses and cached for later calls.
     * Connection failures are passed on with the original error.
     */
    public void loadStatuses(final ListErrorCallback callback) {
        try {
            connectBillingClient(new ErrorResultCallback() {
                public void onError(GenericError error) {
                    if (error != null) {
                        if (callback != null) {
                            callback.onResult(null, error);
                        }
                        // After a failed connection the client is disconnected so the next call
                        // builds a fresh one.
                        BillingHelper.this.disconnectClient(BillingHelper.this.billingClient);
                    } else if (PurchaseManager.getInstanceWithContext(context).isStatusLoaded()) {
                        ArrayList<CoinStatus> statuses = PurchaseManager.getInstanceWithContext(context).getStatuses();
                        if (statuses != null) {
                            Iterator it = statuses.iterator();
                            while (it.hasNext()) {
                                CoinStatus status = (CoinStatus) it.next();
                                String skuId = status.getSkuId();
                                // Statuses whose SKU is no longer known to PurchaseManager keep
                                // their old texts but are still returned.
                                if (PurchaseManager.getInstanceWithContext(context).findSku(skuId) != null) {
                                    status.setTitle(AppSettings.getInstance(BillingHelper.this.context).getStatusTitle(skuId));
                                    status.setDescription(AppSettings.getInstance(BillingHelper.this.context).getStatusDescription(skuId));
                                    String discount = AppSettings.getInstance(BillingHelper.this.context).getStatusDiscount(skuId);
                                    status.setDiscount(discount);
                                    if (MarketFormatUtils.hasText(discount)) {
                                        status.setDiscountTitle(AppSettings.getInstance(BillingHelper.this.context).getStatusDiscountTitle(skuId));
                                    }
                                    // When a discount exists, the discount title falls back to the
                                    // localized "offer" string if AppSettings has none. For
                                    // example, discount "20%" with a blank stored title shows that
                                    // string; without a discount the title is not touched.
                                    if (MarketFormatUtils.hasText(discount)) {
                                        String discountTitle = AppSettings.getInstance(BillingHelper.this.context).getStatusDiscountTitle(skuId);
                                        if (MarketFormatUtils.isBlank(discountTitle)) {
                                            discountTitle = BillingHelper.this.context.getString(R.string.offer);
                                        }
                                        status.setDiscountTitle(discountTitle);
                                    }
                                    status.setSavings(AppSettings.getInstance(BillingHelper.this.context).getStatusSavings(skuId));
                                }
                            }
                        }
                        if (callback != null) {
                            callback.onResult(statuses, null);
                        }
                    } else {
                        // Cold path: status objects are built from fresh product details. An error
                        // from loadAllProductDetails comes back as a null list, which is passed to
                        // the callback together with the error, and nothing is cached.
                        BillingHelper.this.loadAllProductDetails(new ListErrorResultCallback<ProductDetails>() {
                            public void onResult(ArrayList<ProductDetails> skuDetails, GenericError error) {
                                ArrayList<CoinStatus> statuses = null;
                                if (skuDetails != null) {
                                    statuses = new ArrayList();
                                    Iterator it = skuDetails.iterator();
                                    while (it.hasNext()) {
                                        ProductDetails skuDetail = (ProductDetails) it.next();
                                        CoinStatus coinStatus = new CoinStatus();
                                        String productId = skuDetail.getProductId();
                                        CoinProductSku prod = PurchaseManager.getInstanceWithContext(context).findSku(productId);
                                        // Details for SKUs that PurchaseManager does not know are
                                        // skipped, so the result can be shorter than the detail
                                        // list.
                                        if (prod != null) {
                                            coinStatus.setProductId(prod.getProductId());
                                            coinStatus.setTitle(AppSettings.getInstance(BillingHelper.this.context).getStatusTitle(productId));
                                            coinStatus.setDescription(AppSettings.getInstance(BillingHelper.this.context).getStatusDescription(productId));
                                            coinStatus.setDiscount(AppSettings.getInstance(BillingHelper.this.context).getStatusDiscount(productId));
                                            coinStatus.setSkuId(productId);
                                            coinStatus.setPriority(prod.getPriority());
                                            coinStatus.setShowDependingSkus(prod.getShowDependingSkus());
                                            coinStatus.setPurchaseDependingSkus(prod.getPurchaseDependingSkus());
                                            coinStatus.setPrice(ProductPriceHelper.getFormattedPrice2(skuDetail));
                                            String currrencyCode = ProductPriceHelper.getPriceCurrencyCode2(skuDetail);
                                            // The symbol comes from the currency code; a null or
                                            // empty code gives an empty symbol, while the raw code
                                            // is stored as it came.
                                            coinStatus.setCurrency((currrencyCode == null || currrencyCode.isEmpty()) ? "" : MarketFormatUtils.currencySymbol(currrencyCode));
                                            coinStatus.setCurrencyCode(currrencyCode);
                                            coinStatus.setPriceAmountMicros(ProductPriceHelper.getPriceMicros(skuDetail));
                                            coinStatus.setIntroductoryPrice(ProductPriceHelper.getProductDescription(skuDetail));
                                            coinStatus.setIntroductoryPricePeriod(ProductPriceHelper.getProductLabel(skuDetail));
                                            coinStatus.setSkuDetails(skuDetail);
                                            coinStatus.setTrialStart(ProductPriceHelper.getProductTitle(skuDetail));
                                            // Play reports only "inapp" or "subs"; a subscription
                                            // whose CoinProductSku is annual becomes "annualSubs".
                                            // Any other product type leaves the status type unset.
                                            if (skuDetail.getProductType().equalsIgnoreCase("inapp")) {
                                                coinStatus.setType("inapp");
                                            } else if (skuDetail.getProductType().equalsIgnoreCase("subs")) {
                                                if (prod.isAnnual()) {
                                                    coinStatus.setType("annualSubs");
                                                } else {
                                                    coinStatus.setType("subs");
                                                }
                                            }
                                            statuses.add(coinStatus);
                                        }
                                    }
                                    // The cache is written even when the list is empty, and
                                    // isStatusLoaded then sends later calls down the refresh path
                                    // instead of querying Play again.
                                    PurchaseManager.getInstanceWithContext(context).setStatuses(statuses);
                                    PurchaseManager.getInstanceWithContext(context).setStatusLoaded(true);
                                }
                                if (callback != null) {
                                    callback.onResult(statuses, error);
                                }
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            if (callback != null) {
                callback.onResult(null, new GenericError());
            }
        }
    }

    /**
     * Ends the current connection but keeps the client object, which connectBillingClient replaces
     * on next use because it is no longer ready.
     */
    public void disconnect() {
        if (this.billingClient != null) {
            this.billingClient.endConnection();
        }
    }

    /**
     * Reads PurchaseManager's stored products without contacting Play, so it reflects whatever the
     * last load or restore left there.
     */
    public ArrayList<CoinProduct> getCachedStatuses() {
        return PurchaseManager.getInstanceWithContext(this.context).getProducts();
    }
}
