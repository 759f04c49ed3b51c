/*
 * Keeps the single purchase state of the app: a set of CoinProduct entries, the sku catalogue
 * parsed from settings, and the CoinStatus list supplied through setStatuses. applyAllStatuses,
 * applyStoredFlags and applyActiveFlags turn that state into the store, alternative and banned
 * flags that the isXxxEnabled checks read. Order ownership is kept in the Firebase database.
 * verifyPurchases and queryPurchaseOwner read the owner email of each order, and verifyPurchase
 * and submitPurchase return Observables whose work runs in PurchaseVerifier and OrderSubmitter.
 * Those report null for success or a GenericError for failure, then complete.
 */
package app.core;

import android.content.Context;
import android.util.Pair;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProduct;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProductFeatureItem;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProductSku;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinPur;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinStatus;
import com.zalvelio.forbittrex.modules.settings.domain.model.PurchaseScreenInfo;

import app.referral2.AffiliateManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

public class PurchaseManager {

    /**
     * Called by loadSkus once the catalogue is ready, and also after a failed referral fetch.
     */
    public interface CompletionListener {
        void onComplete();
    }

    /**
     * Lazily created singleton; getInstanceWithContext is the only code that assigns it.
     */
    private static PurchaseManager instance;
    /**
     * Used to resolve string resources and to reach AppSettings. It is package-visible so the
     * helper classes in this package can use it too.
     */
    Context context;

    private DatabaseReference rootRef;
    private DatabaseReference purchaseRef;

    /**
     * Shared by fetchOrderNode, fetchUserNode and VerifyCallback, and each of them reassigns it.
     * The read listeners call removeEventListener on whatever it holds at the moment they fire.
     */
    DatabaseReference queryRef;

    /**
     * Becomes true when setStatuses supplies a list, or when setStatusLoaded sets it directly.
     */
    private boolean statusLoaded;
    /**
     * CoinStatus entries supplied through setStatuses. While this is null, every lookup below
     * behaves as if there were no statuses.
     */
    private ArrayList statuses;
    /**
     * One CoinProduct per product id. createProducts builds these fields, and every reader of them
     * checks for null first.
     */
    private CoinProduct renteNixProduct;
    private CoinProduct extPackProduct;
    private CoinProduct orderNotifProduct;
    private CoinProduct ralvoVoProduct;
    private CoinProduct signalsProduct;
    /**
     * CoinProductSku catalogue, parsed once by loadSkus; null means it has not been loaded yet.
     */
    private ArrayList skus;

    private boolean hasSubscription;
    private boolean hasTrial;

    /**
     * Private, so the singleton accessors are the only way in. Every product stays null until
     * initialize runs.
     */
    private PurchaseManager() {
        context = null;

        statusLoaded = false;
        statuses = null;
        renteNixProduct = null;
        extPackProduct = null;
        orderNotifProduct = null;
        ralvoVoProduct = null;
        signalsProduct = null;
        skus = null;

        hasSubscription = false;
        hasTrial = false;
    }

    private void initialize() {
        // Products are built when the instance is created, so the context must already be set.
        // getInstanceWithContext assigns it before calling this.
        createProducts();
    }

    private void createProducts() {
        // Only the trading bot and extension pack follow this setting; the notification and
        // signals products are always built with referral off.
        boolean referralEnabled = AppSettings.getInstance(context).isReferralEnabled();

        renteNixProduct = new CoinProduct();
        renteNixProduct.setProductId("trading_bot_product");
        // addFeatures picks its feature list by product id, so it must run after setProductId.
        addFeatures(renteNixProduct);
        String title = context.getString(R.string.trading_bot);
        renteNixProduct.setTitle(title);
        // Descriptions come from settings, while titles come from string resources.
        String description = AppSettings.getInstance(context).getRenteNixDescription();
        renteNixProduct.setDescription(description);
        renteNixProduct.setReferralAvailable(referralEnabled);

        extPackProduct = new CoinProduct();
        extPackProduct.setProductId("ext_pack1_product");
        addFeatures(extPackProduct);
        title = context.getString(R.string.extension_pack1);
        extPackProduct.setTitle(title);
        description = AppSettings.getInstance(context).getExtPackDescription();
        extPackProduct.setDescription(description);
        extPackProduct.setReferralAvailable(referralEnabled);

        orderNotifProduct = new CoinProduct();
        orderNotifProduct.setProductId("ord_notif_product");
        addFeatures(orderNotifProduct);
        // Every space becomes a line break, so a two-word title ends up on two lines.
        title = context.getString(R.string.orders_notifications).replace(" ", "\n");
        orderNotifProduct.setTitle(title);
        description = AppSettings.getInstance(context).getOrderNotifDescription();
        orderNotifProduct.setDescription(description);
        orderNotifProduct.setReferralAvailable(false);

        // The signals product is built only if settings enable signals when the instance is
        // created. This method runs only from initialize, so enabling the setting later does not
        // build it.
        if (AppSettings.getInstance().isSignalsEnabled()) {
            signalsProduct = new CoinProduct();
            signalsProduct.setProductId("ctsg_product_1");
            addFeatures(signalsProduct);
            title = context.getString(R.string.signals_trading).replace(" ", "\n");
            signalsProduct.setTitle(title);
            description = AppSettings.getInstance(context).getSignalsDescription();
            signalsProduct.setDescription(description);
            signalsProduct.setReferralAvailable(false);
        }
    }

    /**
     * Clears the purchased flag on every status and the status slots of the trading bot, extension
     * pack and notification products. This gives applyStatuses a blank starting point.
     */
    private void resetProducts() {
        if (statuses != null) {
            for (CoinStatus status : (ArrayList<CoinStatus>) statuses) {
                status.setPurchased(false);
            }
        }

        if (renteNixProduct != null) {
            renteNixProduct.clearStatuses();
        }

        if (extPackProduct != null) {
            extPackProduct.clearStatuses();
        }

        if (orderNotifProduct != null) {
            orderNotifProduct.clearStatuses();
        }
    }

    /**
     * Reads the single node parent/orderId once and passes it to the callback. The callback may be
     * null.
     */
    void fetchOrderNode(final String parent, String orderId, final AppSettings.UserDataCallback callback) {
        String userId = AppSettings.getInstance(context).getUserId();
        // The read happens only when settings hold a non-empty user id, even though this path does
        // not contain it.
        if ((userId != null) && (!userId.isEmpty())) {
            // Example: parent orders and order id abc read orders/abc. Callers pass an order id
            // that is already sanitized.
            queryRef = getDatabaseRoot().child(parent + "/" + orderId);
            if (queryRef != null) {
                ValueEventListener eventListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // The snapshot is delivered even when the node is absent. VerifyCallback
                        // checks getValue() for null to tell a new order from an existing one.
                        if (callback != null) {
                            callback.onDataReceived(snapshot);
                        }
                        queryRef.removeEventListener(this);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        if (callback != null) { // Give us an error
                            // A cancellation is reduced to a plain GenericError, and the database
                            // error details are dropped.
                            callback.onError(new GenericError());
                        }
                        queryRef.removeEventListener(this);
                    }
                };
                // This is a single-value read, so the listener fires at most once for this call.
                queryRef.addListenerForSingleValueEvent(eventListener);
            }
        }
    }

    /**
     * Same pattern as fetchOrderNode, but reads the current user's node under parent.
     */
    void fetchUserNode(final String parent, final AppSettings.UserDataCallback callback) {
        String userId = AppSettings.getInstance(context).getUserId();
        if ((userId != null) && (!userId.isEmpty())) {
            // Example: parent tradingBotSubs and user u1 read tradingBotSubs/users/u1.
            // PurchaseRecordWriter treats a non-null value here as an earlier purchase by this
            // user.
            queryRef = getDatabaseRoot().child(parent + "/users/" + userId);
            if (queryRef != null) {
                ValueEventListener eventListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        if (callback != null) {
                            callback.onDataReceived(snapshot);
                        }
                        queryRef.removeEventListener(this);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        if (callback != null) { // Give us an error
                            callback.onError(new GenericError());
                        }
                        queryRef.removeEventListener(this);
                    }
                };
                queryRef.addListenerForSingleValueEvent(eventListener);
            }
        }
    }

    void savePurchase(CoinPur purchase) {
        // A null purchase is ignored; any other purchase is stored through AppSettings.
        if (purchase != null) {
            AppSettings.getInstance(context).savePurchase(purchase);
        }
    }

    private CoinStatus findStatus(String skuId) {
        // Matches case-insensitively with no break, so the last matching entry wins. Returns null
        // when statuses is unset or nothing matches.
        CoinStatus result = null;
        if (statuses != null) {
            for (CoinStatus status : (ArrayList<CoinStatus>) statuses) {
                if (status.getSkuId().equalsIgnoreCase(skuId)) {
                    result = status;
                }
            }
        }
        return result;
    }

    private ArrayList findStatusesFor(String productId, String type) {
        // Collects every status whose product id and billing type (inapp, subs or annualSubs) both
        // match, case-insensitively, in list order. The order matters because applyStatuses takes
        // the first entry as its starting candidate.
        ArrayList result = new ArrayList();
        if (statuses != null) {
            for (CoinStatus status : (ArrayList<CoinStatus>) statuses) {
                if (status.getProductId().equalsIgnoreCase(productId) && status.getType().equalsIgnoreCase(type)) {
                    result.add(status);
                }
            }
        }
        return result;
    }

    // Replaces the characters that database keys may not contain
    String sanitizeKey(String origin) {
        // Null passes through unchanged. Every occurrence of each listed character becomes an
        // underscore, so a.b#c becomes a_b_c.
        String result = origin;
        if (origin != null) {
            result = result.replace(".", "_");
            result = result.replace("#", "_");
            result = result.replace("$", "_");
            result = result.replace("[", "_");
            result = result.replace("]", "_");
        }
        return result;
    }

    public static PurchaseManager getInstance() {
        // Passes null as the context. This works only after an earlier getInstanceWithContext call
        // with a real context, because creating the instance reads string resources from it.
        return getInstanceWithContext(null);
    }

    public static PurchaseManager getInstanceWithContext(Context context) {
        // The first call creates the instance, stores the given context and builds the products.
        if (instance == null) {
            instance = new PurchaseManager();
            instance.context = context;
            instance.initialize();
        }
        // Later calls only fill in a missing context; an existing context is never replaced.
        if (instance.context == null) {
            instance.context = context;
        }
        return instance;
    }

    // -- Purchases --

    public String toSubsKey(String sku) {
        // Camel-cases the sku and appends Subs. For trading_bot, the parts trading and bot give
        // TradingBot, then TradingBotSubs, then tradingBotSubs once the first letter is lowered. A
        // null sku gives an empty key.
        String key = "";
        if (sku != null) {
            String[] parts = sku.split("_");
            for (String part : parts) {
                key = key + part.substring(0, 1).toUpperCase() + part.substring(1);
            }
            key = key + "Subs";
            key = key.substring(0, 1).toLowerCase() + key.substring(1);
        }
        return key;
    }

    public DatabaseReference getPurchaseRef() {
        // Cached after the first lookup, so later changes to the reference held by settings are
        // not picked up.
        if (purchaseRef == null) {
            purchaseRef = AppSettings.getInstance(context).getPurchaseRef();
        }
        return purchaseRef;
    }

    public void loadSkus(final CompletionListener listener) {
        // The catalogue is parsed only on the first call. Later calls skip straight to the
        // referral step and the listener.
        if (skus == null) {
            skus = new ArrayList();

            // Each type reads its own settings string, and only annualSubs marks its skus as
            // annual.
            ArrayList types = new ArrayList();
            types.add("inapp");
            types.add("subs");
            types.add("annualSubs");

            for (String type : (ArrayList<String>)types) {
                String typeItems = "";
                boolean annual = false;
                if (type.equalsIgnoreCase("inapp")) {
                    typeItems = AppSettings.getInstance(context).getInAppSkus();
                } else if (type.equalsIgnoreCase("subs")) {
                    typeItems = AppSettings.getInstance(context).getSubsSkus();
                } else if (type.equalsIgnoreCase("annualSubs")) {
                    typeItems = AppSettings.getInstance(context).getAnnualSubsSkus();
                    annual = true;
                }

                // Items are separated by ";", each as skuId/productId[/priority[/showDepending[/purchaseDepending]]]
                if ((typeItems != null) && (!typeItems.isEmpty())) {
                    // Example: the inapp item a1/trading_bot_product/5/b1 gives sku a1 for product
                    // trading_bot_product, with priority 5 and show-depending skus b1. Items with
                    // fewer than two parts are skipped.
                    String[] skuItems = typeItems.split(";");
                    for (String skuItem : skuItems) {
                        String[] parts = skuItem.split("/");
                        if (parts.length >= 2) {
                            String skuId = parts[0];
                            String productId = parts[1];

                            CoinProductSku sku = new CoinProductSku(skuId, productId, type, annual);
                            if (parts.length >= 3) {
                                try {
                                    Integer priority = Integer.valueOf(parts[2]);
                                    // A non-numeric priority throws, the exception is swallowed,
                                    // and the sku keeps its default priority.
                                    sku.setPriority(priority);
                                } catch (Exception ex) {

                                }
                            }
                            if (parts.length >= 4) {
                                sku.setShowDependingSkus(parts[3]);
                            }
                            if (parts.length >= 5) {
                                sku.setPurchaseDependingSkus(parts[4]);
                            }
                            skus.add(sku);
                        }
                    }
                }
            }

            // Purchase flags are cleared after parsing, so statuses have to be applied again
            // against the new catalogue.
            resetProducts();
        }

        // With referrals off the listener fires at once. With them on, it fires once the referral
        // fetch reports items or an error; the items themselves are not used here.
        if (!(AppSettings.getInstance(context).isReferralEnabled())) {
            if (listener != null) {
                listener.onComplete();
            }
        } else {
            // The fetch runs on an io thread and results arrive on the main thread, so in this
            // branch the listener runs on the main thread.
            AffiliateManager.getOrCreate(context).getReferralItems().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ArrayList>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    if (listener != null) {
                        listener.onComplete();
                    }
                }

                @Override
                public void onNext(ArrayList items) {
                    if (listener != null) {
                        listener.onComplete();
                    }
                }
            });
        }
    }

    public boolean isStatusLoaded() {
        return statusLoaded;
    }

    /**
     * The extension pack also depends on the trading bot product.
     */
    public boolean isExtPackEnabled() {
        boolean compatible = false;
        // The pack counts only when it is not banned and at least one of these holds: store
        // in-app, subscription or annual subscription purchase, alternative purchase, or a valid
        // manual trial.
        if ((extPackProduct != null) && (!extPackProduct.isBanned())) {
            compatible = extPackProduct.isPurchasedGooglePlayInApp() || extPackProduct.isPurchasedGooglePlaySubs() || extPackProduct.isPurchasedGooglePlayAnnualSubs() || extPackProduct.isPurchasedAlternative() || extPackProduct.isManualTrialStillValid();
            // Because this reuses isRenteNixEnabled, a banned or lapsed trading bot also disables
            // the pack.
            if (!isRenteNixEnabled()) {
                compatible = false;
            }
        }
        return compatible;
    }

    /** Premium is the trading bots product (bought, granted or in trial, and not banned). */
    public boolean isPremium() {
        return isRenteNixEnabled();
    }

    public boolean isLegacyEnabled() {
        boolean compatible = false;
        return compatible;
    }

    public boolean isOrderNotifEnabled() {
        boolean compatible = false;
        // Enabled when the product is not banned and any store purchase flag, the alternative
        // purchase flag or a valid manual trial holds.
        if ((orderNotifProduct != null) && (!orderNotifProduct.isBanned())) {
            compatible = orderNotifProduct.isPurchasedGooglePlayInApp() || orderNotifProduct.isPurchasedGooglePlaySubs() || orderNotifProduct.isPurchasedGooglePlayAnnualSubs() || orderNotifProduct.isPurchasedAlternative() || orderNotifProduct.isManualTrialStillValid();
        }
        return compatible;
    }

    public boolean isSignalsEnabled() {
        boolean compatible = false;
        // First gated by the settings switch. When no purchase flag or trial holds, the
        // signalsActive setting alone can still enable the product.
        if (AppSettings.getInstance().isSignalsEnabled()) {
            if ((signalsProduct != null) && (!signalsProduct.isBanned())) {
                compatible = signalsProduct.isPurchasedGooglePlayInApp() || signalsProduct.isPurchasedGooglePlaySubs() || signalsProduct.isPurchasedAlternative() || signalsProduct.isManualTrialStillValid();
                if (!compatible) {
                    AppSettings appSettings = AppSettings.getInstance(context);
                    boolean signalsActive = appSettings.isSignalsActive();
                    if (signalsActive) {
                        compatible = true;
                    }
                }
            }
        }
        return compatible;
    }

    public boolean isRenteNixEnabled() {
        boolean compatible = false;
        // A null or banned trading bot product is never enabled. isPremium and isExtPackEnabled
        // both build on this result.
        if ((renteNixProduct != null) && (!renteNixProduct.isBanned())) {
            compatible = renteNixProduct.isPurchasedGooglePlayInApp() || renteNixProduct.isPurchasedGooglePlaySubs() || renteNixProduct.isPurchasedGooglePlayAnnualSubs() || renteNixProduct.isPurchasedAlternative() || renteNixProduct.isManualTrialStillValid();
        }
        return compatible;
    }

    public Observable verifyPurchase(CoinPur purchase) {
        // Nothing runs until someone subscribes; PurchaseVerifier then checks the order node and
        // claims it when it is new.
        return Observable.create(new PurchaseVerifier(this, purchase));
    }

    /**
     * Emits one Pair of (sku, owner email) for the order, then completes.
     */
    public Observable queryPurchaseOwner(String orderId, String sku) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object objSub) {
                final Subscriber subscriber = (Subscriber)objSub;
                // A null sku gives an empty key, in which case a null item is emitted instead of a
                // pair.
                String ordersKey = toOrdersKey(sku);
                if (!ordersKey.isEmpty()) {
                    // Sanitized the same way PurchaseVerifier does, so both read the same node.
                    String absOrderId = sanitizeKey(orderId);
                    AppSettings.getInstance(context).queryOrderOwner(ordersKey, absOrderId, new AppSettings.UserDataCallback() {
                        @Override
                        public void onDataReceived(DataSnapshot obj) {
                            // An absent node gives a null value from getValue, so the pair's
                            // second element is null. The empty string is used only when no
                            // snapshot arrives at all.
                            String value = "";
                            if (obj != null) {
                                value = obj.getValue(String.class);
                            }

                            Pair<String, String> result = new Pair<>(sku, value);
                            subscriber.onNext(result);
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onError(GenericError error) {
                            // A failed read is reported as a null owner, which verifyPurchases
                            // treats the same as an order with no recorded owner.
                            Pair<String, String> result = new Pair<>(sku, null);
                            subscriber.onNext(result);
                            subscriber.onCompleted();
                        }
                    });
                } else {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }
        });
    }

    public void setStatuses(ArrayList statuses) {
        // Supplying a list also marks statuses as loaded. applyAllStatuses must follow before the
        // products reflect the new list.
        this.statuses = statuses;
        statusLoaded = true;
    }

    public void setStatusLoaded(boolean statusLoaded) {
        this.statusLoaded = statusLoaded;
    }

    public void setFlags(boolean hasSubscription, boolean hasTrial) {
        this.hasSubscription = hasSubscription;
        this.hasTrial = hasTrial;
    }

    /**
     * Picks the one status that represents this product for one billing type and stores it in the
     * matching slot. It then reloads the product's manual trial fields from settings. A null
     * product is ignored.
     */
    public void applyStatuses(CoinProduct product, String type) {
        if (product != null) {
            ArrayList statuses = findStatusesFor(product.getProductId(), type);
            for (Object obj : statuses) {
                CoinStatus status = (CoinStatus)obj;
                // Referral items are attached first because the selection below ranks statuses
                // that carry one.
                status.setReferralItem(AffiliateManager.getOrCreate(context).findReferralItem(status.getSkuId()));
            }

            // The purchased flag for this type is cleared up front and set again only if the
            // chosen status is purchased.
            if (type.equalsIgnoreCase("inapp")) {
                product.setPurchasedGooglePlayInApp(false);
            } else if (type.equalsIgnoreCase("subs")) {
                product.setPurchasedGooglePlaySubs(false);
            } else if (type.equalsIgnoreCase("annualSubs")) {
                product.setPurchasedGooglePlayAnnualSubs(false);
            }

            // Selection rules, checked in order for each later status. A purchased current is
            // kept; otherwise a purchased candidate wins. Next, a current with a referral item is
            // kept; otherwise a candidate with one wins. Last, a strictly higher priority wins,
            // subject to its show-depending skus. The first status is taken as the start without
            // these checks.
            CoinStatus current = null;
            for (Object obj : statuses) {
                CoinStatus status = (CoinStatus)obj;
                if (current == null) {
                    current = status;
                } else {
                    if (current.isPurchased()) {
                        continue;
                    }

                    if (status.isPurchased()) {
                        current = status;
                        continue;
                    }

                    if (current.hasReferralItem()) {
                        continue;
                    }

                    if (status.hasReferralItem()) {
                        current = status;
                        continue;
                    }

                    // Example, with nothing purchased or referred: A (priority 1), B (priority 3,
                    // depending on unpurchased C), D (priority 2). A starts, B is rejected because
                    // C is not purchased, and D's 2 beats A's 1, so D is chosen. With equal
                    // priorities the earlier status stays.
                    if (status.getPriority() > current.getPriority()) {
                        // A status with depending skus only counts if one of them is purchased
                        if (status.hasShowDependingSkus()) {
                            ArrayList dependingSkusList = status.getShowDependingSkusList();
                            boolean conditionsMet = false;
                            for (Object dependObj : dependingSkusList) {
                                String dependSkuId = (String) dependObj;
                                // A depending sku that has no status counts as not purchased.
                                CoinStatus dependStatus = findStatus(dependSkuId);
                                if (dependStatus != null) {
                                    if (dependStatus.isPurchased()) {
                                        conditionsMet = true;
                                        break;
                                    }
                                }
                            }

                            if (conditionsMet) {
                                current = status;
                            }
                        } else {
                            current = status;
                        }
                    }
                }
            }

            // A null result leaves the slot empty and the purchased flag false.
            if (type.equalsIgnoreCase("inapp")) {
                product.setInAppStatus(current);
                if (current != null) {
                    if (current.isPurchased()) {
                        product.setPurchasedGooglePlayInApp(true);
                    }
                }
            } else if (type.equalsIgnoreCase("subs")) {
                product.setSubsStatus(current);
                if (current != null) {
                    if (current.isPurchased()) {
                        product.setPurchasedGooglePlaySubs(true);
                    }
                }
            } else if (type.equalsIgnoreCase("annualSubs")) {
                product.setAnnualSubsStatus(current);
                if (current != null) {
                    if (current.isPurchased()) {
                        product.setPurchasedGooglePlayAnnualSubs(true);
                    }
                }
            }

            // Manual trial fields do not depend on the type, so applyAllStatuses writes the same
            // values three times per product.
            String productId = product.getProductId();
            boolean manualTrialAvailable = AppSettings.getInstance().isManualTrialAvailable(productId);
            product.setManualTrialAvailable(manualTrialAvailable);
            String manualTrialStartDate = AppSettings.getInstance().getManualTrialStartDate(productId);
            product.setManualTrialStartDate(manualTrialStartDate);
            String manualTrialEndDate = AppSettings.getInstance().getManualTrialEndDate(productId);
            product.setManualTrialEndDate(manualTrialEndDate);
            // Validity is computed from the end date just stored on the product, so this must
            // follow setManualTrialEndDate.
            boolean manualTrialStillValid = AppSettings.getInstance().isManualTrialStillValid(product.getManualTrialEndDate());
            product.setManualTrialStillValid(manualTrialStillValid);
            int manualTrialDays = AppSettings.getInstance().getManualTrialDays(productId);
            product.setManualTrialDays(manualTrialDays);
            int manualTrialCryptoDiscount = AppSettings.getInstance().getManualTrialCryptoDiscount(productId);
            product.setManualTrialCryptoDiscount(manualTrialCryptoDiscount);
        }
    }

    public void applyAllStatuses() {
        // Each product is evaluated for inapp, subs and annualSubs in turn; null products are
        // skipped inside applyStatuses.
        applyStatuses(renteNixProduct, "inapp");
        applyStatuses(renteNixProduct, "subs");
        applyStatuses(renteNixProduct, "annualSubs");

        applyStatuses(extPackProduct, "inapp");
        applyStatuses(extPackProduct, "subs");
        applyStatuses(extPackProduct, "annualSubs");

        applyStatuses(orderNotifProduct, "inapp");
        applyStatuses(orderNotifProduct, "subs");
        applyStatuses(orderNotifProduct, "annualSubs");

        applyStatuses(ralvoVoProduct, "inapp");
        applyStatuses(ralvoVoProduct, "subs");
        applyStatuses(ralvoVoProduct, "annualSubs");

        applyStatuses(signalsProduct, "inapp");
        applyStatuses(signalsProduct, "subs");
        applyStatuses(signalsProduct, "annualSubs");
    }

    public void updateStatusValue(String skuId, String value) {
        // Stores value as the different purchase email on the first status whose sku matches
        // case-insensitively. A null or unknown sku does nothing.
        if (skuId != null) {
            CoinStatus status = null;
            if (statuses != null) {
                for (Object obj : statuses) {
                    CoinStatus item = (CoinStatus)obj;
                    if (item.getSkuId().equalsIgnoreCase(skuId)) {
                        status = item;
                        break;
                    }
                }
            }
            if (status != null) {
                status.setDifferentPurchaseEmail(value);
            }
        }
    }

    public void markPurchaseError(String productId) {
        if (productId != null) {
            // Each known product id maps to its own error flag field. An unknown id leaves the
            // field empty, so nothing is written.
            String field = "";
            if (productId.equalsIgnoreCase("trading_bot_product")) {
                field = "purchaseError";
            } else if (productId.equalsIgnoreCase("ext_pack1_product")) {
                field = "purchaseErrorTBPack1";
            } else if (productId.equalsIgnoreCase("ord_notif_product")) {
                field = "purchaseErrorOrNotif";
            }  else if (productId.equalsIgnoreCase("ctme_product_1")) {
                field = "purchaseErrorCT";
            }  else if (productId.equalsIgnoreCase("ctsg_product_1")) {
                field = "purchaseErrorSG";
            }
            if (!field.isEmpty()) {
                // The flag is written under the purchase reference as the string true, not as a
                // boolean.
                getPurchaseRef().child(field).setValue("true");
            }
        }
    }

    public void setStatusFlag(String skuId, boolean purchased) {
        // The first case-insensitive match wins; a null or unknown sku is ignored.
        if (skuId != null) {
            CoinStatus status = null;
            if (statuses != null) {
                for (Object obj : statuses) {
                    CoinStatus item = (CoinStatus)obj;
                    if (item.getSkuId().equalsIgnoreCase(skuId)) {
                        status = item;
                        break;
                    }
                }
            }
            if (status != null) {
                status.setPurchased(purchased);
            }
        }
    }

    public void enableProduct(String productId, String type) {
        if (productId != null && type != null) {
            // The switch matches product ids case-sensitively, unlike the equalsIgnoreCase checks
            // elsewhere. Types other than inapp and subs set nothing.
            switch (productId) {
                case "trading_bot_product":
                    if (renteNixProduct != null) {
                        if (type.equalsIgnoreCase("inapp")) {
                            renteNixProduct.setPurchasedGooglePlayInApp(true);
                        } else if (type.equalsIgnoreCase("subs")) {
                            renteNixProduct.setPurchasedGooglePlaySubs(true);
                        }
                    }
                    break;
                case "ext_pack1_product":
                    if (extPackProduct != null) {
                        if (type.equalsIgnoreCase("inapp")) {
                            extPackProduct.setPurchasedGooglePlayInApp(true);
                        } else if (type.equalsIgnoreCase("subs")) {
                            extPackProduct.setPurchasedGooglePlaySubs(true);
                        }
                    }
                    break;
                case "ord_notif_product":
                    if (orderNotifProduct != null) {
                        if (type.equalsIgnoreCase("inapp")) {
                            orderNotifProduct.setPurchasedGooglePlayInApp(true);
                        } else if (type.equalsIgnoreCase("subs")) {
                            orderNotifProduct.setPurchasedGooglePlaySubs(true);
                        }
                    }
                    break;
                case "ctme_product_1":
                    if (ralvoVoProduct != null) {
                        if (type.equalsIgnoreCase("inapp")) {
                            ralvoVoProduct.setPurchasedGooglePlayInApp(true);
                        } else if (type.equalsIgnoreCase("subs")) {
                            ralvoVoProduct.setPurchasedGooglePlaySubs(true);
                        }
                    }
                    break;

                case "ctsg_product_1":
                    if (signalsProduct != null) {
                        if (type.equalsIgnoreCase("inapp")) {
                            signalsProduct.setPurchasedGooglePlayInApp(true);
                        } else if (type.equalsIgnoreCase("subs")) {
                            signalsProduct.setPurchasedGooglePlaySubs(true);
                        }
                    }
                    break;
            }
        }
    }

    public Observable submitPurchase(CoinPur purchase, boolean repeated, long freeTrialSeconds) {
        // trialSeconds travels with the OrderSubmitter; PurchaseRecordWriter uses it to decide
        // whether the order is filed as a trial.
        return Observable.create(new OrderSubmitter(this, purchase, freeTrialSeconds, repeated));
    }

    public void submitPurchaseAsync(CoinPur purchase, boolean repeated) {
        if (purchase != null) {
            // The trial length comes from the purchase's status. The subscriber ignores every
            // result and error, so the caller gets no feedback.
            submitPurchase(purchase, repeated, getStatusExpiry(purchase.getSku())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GenericError>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(GenericError error) {

                }
            });
        }
    }

    /**
     * Emits the given list once, after tagging purchases whose order belongs to another email.
     */
    public Observable verifyPurchases(final ArrayList purchases) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object objSub) {
                final Subscriber subscriber = (Subscriber)objSub;

                // Query the owner of each order
                List<Observable<Pair<String, String>>> owners = new ArrayList<>();
                // Each purchase gets one owner query. zip waits until all of them have emitted and
                // passes the pairs in purchase order.
                for (Object obj : purchases) {
                    CoinPur purchase = (CoinPur)obj;
                    String orderId = purchase.getOrderId();
                    String sku = purchase.getSku();
                    Observable owner = queryPurchaseOwner(orderId, sku);
                    owners.add(owner);
                }

                if (!(owners.isEmpty())) {
                    Observable.zip(owners, new FuncN<ArrayList<Pair<String, String>>>() {
                        @Override
                        public ArrayList<Pair<String, String>> call(Object... args) {
                            ArrayList<Pair<String, String>> zipped = new ArrayList<>();

                            for (Object obj : args) {
                                Pair<String, String> pair = (Pair<String, String>) obj;
                                zipped.add(pair);
                            }

                            return zipped;
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ArrayList<Pair<String, String>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On an error the list is still emitted, unmarked.
                            subscriber.onNext(purchases);
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onNext(ArrayList<Pair<String, String>> results) {
                            if (results != null) {
                                // Owners are compared case-insensitively with the signed-in user's
                                // email.
                                String userEmail = AppSettings.getInstance(context).getCurrentUserEmail();
                                for (Pair<String, String> pair : results) {
                                    String productId = pair.first;
                                    String ownerEmail = pair.second;
                                    // pair.first is the sku, so every purchase with that sku is
                                    // marked. Example: owner A on sku s while user B is signed in
                                    // marks every purchase with sku s with A.
                                    if ((ownerEmail != null) && (!ownerEmail.equalsIgnoreCase(userEmail))) { // Store this information away
                                        for (Object obj : purchases) {
                                            CoinPur purchase = (CoinPur)obj;
                                            if (purchase.getSku().equalsIgnoreCase(productId)) {
                                                purchase.setDifferentPurchaseEmail(ownerEmail);
                                            }
                                        }
                                    }
                                }
                            }
                            subscriber.onNext(purchases);
                            subscriber.onCompleted();
                        }
                    });
                } else {
                    // An empty input list skips the queries and is emitted at once.
                    subscriber.onNext(purchases);
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Alternative purchase flags are copied from settings onto each product that was built.
     */
    public void applyStoredFlags() {
        if (renteNixProduct != null) {
            boolean alternative = AppSettings.getInstance(context).isRenteNixPurchased();
            renteNixProduct.setPurchasedAlternative(alternative);
        }
        if (extPackProduct != null) {
            boolean alternative = AppSettings.getInstance(context).isExtPackPurchased();
            extPackProduct.setPurchasedAlternative(alternative);
        }
        if (orderNotifProduct != null) {
            boolean alternative = AppSettings.getInstance(context).isOrderNotifPurchased();
            orderNotifProduct.setPurchasedAlternative(alternative);
        }
        if (ralvoVoProduct != null) {
            boolean alternative = AppSettings.getInstance(context).isRalvoVoPurchased();
            ralvoVoProduct.setPurchasedAlternative(alternative);
        }
        if (signalsProduct != null) {
            boolean alternative = AppSettings.getInstance(context).isSignalsPurchased();
            signalsProduct.setPurchasedAlternative(alternative);
        }
    }

    /**
     * Despite its name, this sets the banned flag of each product that was built.
     */
    public void applyActiveFlags() {
        if (renteNixProduct != null) {
            // The trading bot is also banned when the whole account is banned; the other products
            // read only their own flag.
            boolean banned = AppSettings.getInstance(context).isRenteNixBanned() || AppSettings.getInstance(context).isAccountBanned();
            renteNixProduct.setBanned(banned);
        }
        if (extPackProduct != null) {
            boolean banned = AppSettings.getInstance(context).isExtPackBanned();
            extPackProduct.setBanned(banned);
        }
        if (orderNotifProduct != null) {
            boolean banned = AppSettings.getInstance(context).isOrderNotifBanned();
            orderNotifProduct.setBanned(banned);
        }
        if (ralvoVoProduct != null) {
            boolean banned = AppSettings.getInstance(context).isRalvoVoBanned();
            ralvoVoProduct.setBanned(banned);
        }
        if (signalsProduct != null) {
            boolean banned = AppSettings.getInstance(context).isSignalsBanned();
            signalsProduct.setBanned(banned);
        }
    }

    public void resetStatuses() {
        // Only clears purchased flags on the statuses; the product slots keep their chosen status
        // until applyStatuses runs again.
        for (Object obj : statuses) {
            CoinStatus status = (CoinStatus)obj;
            status.setPurchased(false);
        }
    }

    public void addFeatures(CoinProduct product) {
        if (context == null) { // Just in case
            // Without a context no strings can be resolved, so the product keeps whatever features
            // it already had.
            return;
        }
        if (product != null) {
            // A fresh list replaces the product's features, and a product id with no branch below
            // gets an empty list.
            ArrayList features = new ArrayList();
            if (product.getProductId().equalsIgnoreCase("trading_bot_product")) {
                CoinProductFeatureItem feature1 = new CoinProductFeatureItem();
                feature1.setTitle(context.getString(R.string.store_automatic_trades_title));
                feature1.setDescription(context.getString(R.string.store_automatic_trades_desc));
                feature1.setLink("https://vendor.example/page_premium_features.html#automaticTradesSection");
                feature1.setImageDrawable(R.drawable.automatic_trades);
                features.add(feature1);

                CoinProductFeatureItem feature2 = new CoinProductFeatureItem();
                feature2.setTitle(context.getString(R.string.store_target_sells_title));
                feature2.setDescription(context.getString(R.string.store_target_sells_desc));
                feature2.setLink("https://vendor.example/page_premium_features.html#targetSellsSection");
                feature2.setImageDrawable(R.drawable.target_sells);
                features.add(feature2);

                CoinProductFeatureItem feature3 = new CoinProductFeatureItem();
                feature3.setTitle(context.getString(R.string.store_stop_loss_title));
                feature3.setDescription(context.getString(R.string.store_stop_loss_desc));
                feature3.setLink("https://vendor.example/page_premium_features.html#stopLossSection");
                feature3.setImageDrawable(R.drawable.stop_loss);
                features.add(feature3);

                CoinProductFeatureItem feature4 = new CoinProductFeatureItem();
                feature4.setTitle(context.getString(R.string.store_bots_history_profits_title));
                feature4.setDescription(context.getString(R.string.store_bots_history_profits_desc));
                feature4.setLink("https://vendor.example/page_premium_features.html#botsHistoryProfitsSection");
                feature4.setImageDrawable(R.drawable.bots_history_profits);
                features.add(feature4);

                CoinProductFeatureItem feature5 = new CoinProductFeatureItem();
                feature5.setTitle(context.getString(R.string.store_bots_templates_title));
                feature5.setDescription(context.getString(R.string.store_bots_templates_desc));
                feature5.setLink("https://vendor.example/page_premium_features.html#botsTemplatesSection");
                feature5.setImageDrawable(R.drawable.bots_templates);
                features.add(feature5);

                CoinProductFeatureItem feature6 = new CoinProductFeatureItem();
                // This feature is given no link.
                feature6.setTitle(context.getString(R.string.store_quick_bot_title));
                feature6.setDescription(context.getString(R.string.store_quick_bot_desc));
                feature6.setImageDrawable(R.drawable.quick_bot);
                features.add(feature6);

                CoinProductFeatureItem feature7 = new CoinProductFeatureItem();
                feature7.setTitle(context.getString(R.string.store_bots_paper_trading_title));
                feature7.setDescription(context.getString(R.string.store_bots_paper_trading_desc));
                feature7.setLink("https://vendor.example/page_premium_features.html#botsPaperTradingSection");
                feature7.setImageDrawable(R.drawable.bots_paper_trading);
                features.add(feature7);

            } else if (product.getProductId().equalsIgnoreCase("ext_pack1_product")) {
                CoinProductFeatureItem feature1 = new CoinProductFeatureItem();
                feature1.setTitle(context.getString(R.string.store_trailing_stop_title));
                feature1.setDescription(context.getString(R.string.store_trailing_stop_desc));
                feature1.setLink("https://vendor.example/page_premium_features.html#trailingStopSection");
                feature1.setImageDrawable(R.drawable.conditional_trailing_stops);
                features.add(feature1);

                CoinProductFeatureItem feature2 = new CoinProductFeatureItem();
                feature2.setTitle(context.getString(R.string.store_trading_price_cycles_title));
                feature2.setDescription(context.getString(R.string.store_trading_price_cycles_desc));
                feature2.setLink("https://vendor.example/page_premium_features.html#tradingPriceCyclesSection");
                feature2.setImageDrawable(R.drawable.trading_price_cycles);
                features.add(feature2);

                CoinProductFeatureItem feature3 = new CoinProductFeatureItem();
                feature3.setTitle(context.getString(R.string.store_bot_push_notifications_title));
                feature3.setDescription(context.getString(R.string.store_bot_push_notifications_desc));
                feature3.setLink("https://vendor.example/page_premium_features.html#botPushNotificationsSection");
                feature3.setImageDrawable(R.drawable.bot_push_notifications);
                features.add(feature3);
            } else if (product.getProductId().equalsIgnoreCase("ord_notif_product")) {
                CoinProductFeatureItem feature1 = new CoinProductFeatureItem();
                feature1.setTitle(context.getString(R.string.store_filled_orders_notifications_title));
                feature1.setDescription(context.getString(R.string.store_filled_orders_notifications_desc));
                feature1.setLink("https://vendor.example/page_premium_features.html#filledOrdersNotificationsSection");
                feature1.setImageDrawable(R.drawable.filled_orders_notifications);
                features.add(feature1);
            } else if (product.getProductId().equalsIgnoreCase("ctme_product_1")) {
                CoinProductFeatureItem feature1 = new CoinProductFeatureItem();
                feature1.setTitle(context.getString(R.string.store_copy_experts_title));
                feature1.setDescription(context.getString(R.string.store_copy_trading_desc));
                // The link comes from settings, and a video link is set only when the screen info
                // has a non-empty one.
                feature1.setLink(AppSettings.getInstance().getRalvoVoUrl());
                PurchaseScreenInfo info = AppSettings.getInstance().getPurchaseScreenInfo("ctme_product_1");
                if (info != null) {
                    if (!info.getVideoLink().isEmpty()) {
                        feature1.setVideoLink(info.getVideoLink());
                    }
                }
                feature1.setImageDrawable(R.drawable.copy_trading_ctme1);
                features.add(feature1);
            } else if (product.getProductId().equalsIgnoreCase("ctsg_product_1")) {
                CoinProductFeatureItem feature1 = new CoinProductFeatureItem();
                feature1.setTitle(context.getString(R.string.store_signals_trading_title));
                feature1.setDescription(context.getString(R.string.store_signals_trading_desc));
                feature1.setLink(AppSettings.getInstance().getSignalsTradingUrl());
                PurchaseScreenInfo info = AppSettings.getInstance().getPurchaseScreenInfo("ctsg_product_1");
                if (info != null) {
                    if (!info.getVideoLink().isEmpty()) {
                        feature1.setVideoLink(info.getVideoLink());
                    }
                }
                feature1.setImageDrawable(R.drawable.copy_trading_ctsg1);
                features.add(feature1);
            }

            product.setFeatureItems(features);
        }
    }

    /**
     * Maps each known product id to a message key name. Null or unknown ids return an empty
     * string.
     */
    public String getPurchaseErrorMessage(String productId) {
        if (productId != null) {
            if (productId.equalsIgnoreCase("trading_bot_product")) {
                return "purchase_bot_error";
            } else if (productId.equalsIgnoreCase("ext_pack1_product")) {
                return "purchase_tb_pack1_error";
            } else if (productId.equalsIgnoreCase("ord_notif_product")) {
                return "purchase_orders_notif_error";
            } else if (productId.equalsIgnoreCase("ctme_product_1")) {
                return "purchase_copy_trading_error";
            } else if (productId.equalsIgnoreCase("ctsg_product_1")) {
                return "purchase_signals_trading_error";
            }
        }
        return "";
    }

    public ArrayList getStatuses() {
        return statuses;
    }

    public ArrayList getProducts() {
        // The list follows a fixed order: trading bot, extension pack, order notifications,
        // ralvoVo, signals. Products that were not built are left out.
        ArrayList result = new ArrayList();
        if (renteNixProduct != null) {
            result.add(renteNixProduct);
        }
        if (extPackProduct != null) {
            result.add(extPackProduct);
        }
        if (orderNotifProduct != null) {
            result.add(orderNotifProduct);
        }
        if (ralvoVoProduct != null) {
            result.add(ralvoVoProduct);
        }
        if (signalsProduct != null) {
            result.add(signalsProduct);
        }
        return result;
    }

    public CoinProduct findProduct(String productId) {
        CoinProduct result = null;
        // Compares case-insensitively against each product that was built. Returns null when the
        // id is null or nothing matches.
        if (productId != null) {
            if (renteNixProduct != null) {
                if (productId.equalsIgnoreCase(renteNixProduct.getProductId())) {
                    result = renteNixProduct;
                }
            }
            if (extPackProduct != null) {
                if (productId.equalsIgnoreCase(extPackProduct.getProductId())) {
                    result = extPackProduct;
                }
            }
            if (orderNotifProduct != null) {
                if (productId.equalsIgnoreCase(orderNotifProduct.getProductId())) {
                    result = orderNotifProduct;
                }
            }
            if (ralvoVoProduct != null) {
                if (productId.equalsIgnoreCase(ralvoVoProduct.getProductId())) {
                    result = ralvoVoProduct;
                }
            }
            if (signalsProduct != null) {
                if (productId.equalsIgnoreCase(signalsProduct.getProductId())) {
                    result = signalsProduct;
                }
            }
        }
        return result;
    }

    public String findSkuValue(String skuId) {
        // Returns the product id of the last sku whose id matches case-insensitively. Returns null
        // before loadSkus runs, for a null id, or when nothing matches.
        String result = null;
        if ((skus != null) && (skuId != null)) {
            for (Object obj : skus) {
                CoinProductSku sku = (CoinProductSku)obj;
                if (sku.getSkuId().equalsIgnoreCase(skuId)) {
                    result = sku.getProductId();
                }
            }
        }
        return result;
    }

    public CoinProductSku findSku(String skuId) {
        // The last match wins, as in findSkuValue; a null skuId matches nothing because
        // equalsIgnoreCase returns false for null.
        CoinProductSku result = null;
        if (skus != null) {
            for (Object obj : skus) {
                CoinProductSku sku = (CoinProductSku)obj;
                if (sku.getSkuId().equalsIgnoreCase(skuId)) {
                    result = sku;
                }
            }
        }
        return result;
    }

    public ArrayList findSkusByGroup(String group) {
        // Here the group is the sku type: inapp, subs or annualSubs.
        ArrayList result = new ArrayList();
        if (skus != null) {
            for (Object obj : skus) {
                CoinProductSku sku = (CoinProductSku)obj;
                if (sku.getType().equalsIgnoreCase(group)) {
                    result.add(sku);
                }
            }
        }
        return result;
    }

    public DatabaseReference getDatabaseRoot() {
        // Cached after the first lookup, like getPurchaseRef.
        if (rootRef == null) {
            rootRef = AppSettings.getInstance(context).getDatabaseRoot();
        }
        return rootRef;
    }

    public long getStatusExpiry(String skuId) {
        // Returns the free-trial seconds of the last status with this sku. With no match it
        // returns 0, which makes PurchaseRecordWriter record no trial.
        long freeTrialSeconds = 0;
        if (statuses != null) {
            for (Object obj : statuses) {
                CoinStatus status = (CoinStatus)obj;
                if (status.getSkuId().equalsIgnoreCase(skuId)) {
                    freeTrialSeconds = status.getFreeTrialSeconds();
                }
            }
        }
        return freeTrialSeconds;
    }

    public String toOrdersKey(String sku) {
        // Five skus map to fixed keys. Any other sku is camel-cased with an Orders suffix, so
        // pro_monthly becomes proMonthlyOrders. Null gives an empty key, which queryPurchaseOwner
        // answers with a null item.
        String key = "";
        if (sku != null) {
            if (sku.equalsIgnoreCase("pump_enabled")) {
                key = "orders";
            } else if (sku.equalsIgnoreCase("trading_bot_pack1_enabled")) {
                key = "tradingTBPack1Orders";
            } else if (sku.equalsIgnoreCase("orders_notif_enabled")) {
                key = "ordersNotifOrders";
            } else if (sku.equalsIgnoreCase("copy_trading_subscription")) {
                key = "ralvoVoOrders";
            } else if (sku.equalsIgnoreCase("signals_trading_subscription")) {
                key = "signalsTradingOrders";
            } else {
                String[] parts = sku.split("_");
                for (String part : parts) {
                    key = key + part.substring(0, 1).toUpperCase() + part.substring(1);
                }
                key = key + "Orders";
                key = key.substring(0, 1).toLowerCase() + key.substring(1);
            }
        }
        return key;
    }

}
