package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.favorites.domain.model.FavoriteItem;
import com.zalvelio.forbittrex.modules.news.domain.model.BlogItem;
import com.zalvelio.forbittrex.modules.news.domain.model.VideoItem;
import com.zalvelio.forbittrex.modules.settings.domain.model.APIKeyStatus;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProduct;
import com.zalvelio.forbittrex.modules.settings.domain.model.ConnectivityAux;
import com.zalvelio.forbittrex.modules.settings.domain.model.CustomSupportMessageInfo;
import com.zalvelio.forbittrex.modules.settings.domain.model.DateUtilAux;
import com.zalvelio.forbittrex.modules.settings.domain.model.NewAnnouncementInfo;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.AccountsInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoAccountItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingPointsRepository;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import affiliate3.AmountSummary;
import app.common.callbacks.ClearOrdersCallback;
import app.common.callbacks.ErrorCodeCallback;
import app.common.callbacks.ErrorListener;
import app.common.callbacks.ListFailureCallback;
import app.common.callbacks.ListLoadCallback;
import app.common.callbacks.SettingsLoadCallback;
import app.common.callbacks.VoidCallback;
import app.core.AppSettings;
import app.core.PurchaseManager;
import security.RsaSignatureChecker;

import rx.Observable;
import rx.Scheduler;
import rx.subscriptions.CompositeSubscription;

/**
 * The facade the Java presenters use for settings and session state (API keys and accounts, lock
 * pattern, PIN and attempts, demo mode, feature flags, ...), and the Google Play checks of the
 * pump, pack 1, order-notification and copy-trading products. Every value lives in AppSettings:
 * where a member is the same value as an AppSettings member, it reads and writes that one.
 */
public class BillingController {

    final Scheduler subscribeScheduler;
    final Scheduler observeScheduler;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private BillingClient pumpClient, packClient, ordersClient, ordersV2Client, ralvoVoClient;

    public BillingController(Scheduler subscribeScheduler, Scheduler observeScheduler, Context context) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.context = context;
    }

    private AppSettings s() {
        return AppSettings.getInstance(context);
    }

    private boolean flag(String key, boolean def) { return s().bool(key, def); }
    private String text(String key, String def) { return s().str(key, def); }
    private int number(String key, int def) { return s().num(key, def); }
    private double decimal(String key, double def) { return s().dbl(key, def); }
    private void set(String key, Object value) { s().put(key, value); }

    /** A remote-config list ("a,b,c"), or the given default. */
    private ArrayList<String> configList(String key, String def) {
        String v = s().cfgStr(key, def);
        ArrayList<String> out = new ArrayList<>();
        for (String p : v.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }

    // ---- Accessors of the billing helpers (app.billing.*Query, *Response, *Verify) ----

    static Context getContext(BillingController billing) {
        return billing.context;
    }

    static Handler getMainHandler(BillingController billing) {
        return billing.mainHandler;
    }

    static CompositeSubscription getSubscriptions(BillingController billing) {
        return billing.subscriptions;
    }

    static BillingClient getPumpBillingClient(BillingController billing) { return billing.client(0); }
    static BillingClient getPackBillingClient(BillingController billing) { return billing.client(1); }
    static BillingClient getOrdersBillingClient(BillingController billing) { return billing.client(2); }
    static BillingClient getOrdersV2BillingClient(BillingController billing) { return billing.client(3); }
    static BillingClient getRalvoVoBillingClient(BillingController billing) { return billing.client(4); }

    /** Hands a check's result to its callback on the main thread. */
    static void notifyResultOnUi(BillingController billing, final DateUtilAux info, final GenericError error, final ConnectivityAux verification, Activity activity, final SettingsLoadCallback callback) {
        if (callback == null) return;
        Runnable r = () -> callback.onSettingsLoaded(info, error, verification);
        if (activity != null) activity.runOnUiThread(r);
        else billing.mainHandler.post(r);
    }

    static String getPurchaseSku(BillingController billing, Purchase purchase) {
        List<String> products = purchase != null ? purchase.getProducts() : null;
        return products != null && !products.isEmpty() ? products.get(0) : "";
    }

    /** A store purchase counts when Google signed it and the order id is a Play order. */
    static DateUtilAux validatePurchase(BillingController billing, String signedData, String orderId, String signature) {
        DateUtilAux info = new DateUtilAux();
        boolean valid = false;
        try {
            valid = orderId != null && orderId.startsWith("GPA.")
                    && RsaSignatureChecker.verifySignature(PLAY_KEY, signedData, signature)
                    && new JSONObject(signedData).optInt("purchaseState", 1) == 0;
        } catch (Exception e) {
            valid = false;
        }
        info.setValue(valid ? DateUtilAux.AAA : DateUtilAux.BBB);
        return info;
    }

    static DateUtilAux isPumpOwned(BillingController billing) { return billing.s().getPurchaseInfo("pump"); }
    static DateUtilAux isPack1Owned(BillingController billing) { return billing.s().getPurchaseInfo("pack1"); }
    static DateUtilAux isOrdersOwned(BillingController billing) { return billing.s().getPurchaseInfo("ordersNotif"); }
    static DateUtilAux isRalvoVoOwned(BillingController billing) { return billing.s().getPurchaseInfo("ralvoVo"); }

    private static final String PLAY_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjn8rqiW40dyJXPSvaTUqc32rwl76vmDO9GARPhnBWcAqNNXBupB2Blk0jr+/9Tr3vb+nIHrs5sIdBMG9CyhjkLB1sKCZ5lQh9IywjJPchjW4TpP+lfE0jeRvGBzZovo/Y/d2nR/baRNbQJpBBLuaKizuIDJ3tTfp3pzL6TAifDaU/AooHymME/4UZmulNr1WIBVA25nnli/WxlIkkGaW42omkqtFvtdveVZtWZI0V673H2162UUiNQ4xxZoOZodqugR603/7CKzCZaM+a5kn+4z17y6LckZbq8mqLd1xN8xkw1Aw4xtqkywoIs6rIOvGBrwm/aPCK0IbCaQpmJf/WQIDAQAB";

    // ---- Google Play: one client a product ----

    private static final String[] PRODUCTS = {"pump_enabled", "trading_bot_pack1_enabled", "orders_notif_enabled", "orders_notif_v2_enabled", "copy_trading_subscription"};

    private BillingClient client(int product) {
        BillingClient[] clients = {pumpClient, packClient, ordersClient, ordersV2Client, ralvoVoClient};
        BillingClient c = clients[product];
        if (c == null) {
            c = BillingClient.newBuilder(context)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .setListener((result, purchases) -> onPurchasesUpdated(product, result))
                    .build();
            switch (product) {
                case 0: pumpClient = c; break;
                case 1: packClient = c; break;
                case 2: ordersClient = c; break;
                case 3: ordersV2Client = c; break;
                default: ralvoVoClient = c; break;
            }
        }
        return c;
    }

    /** Connects the product's client, then runs the next step (told null, or the setup error). */
    private void connect(int product, final ErrorListener next) {
        final BillingClient c = client(product);
        if (c.isReady()) {
            next.onError(null);
            return;
        }
        c.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                next.onError(result.getResponseCode() == BillingClient.BillingResponseCode.OK ? null : new GenericError(String.valueOf(result.getResponseCode())));
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /** After a store purchase the product is checked again, so its state is stored. */
    private void onPurchasesUpdated(int product, BillingResult result) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
        switch (product) {
            case 0: purchaseBot(null, null); break;
            case 1: purchaseBotPack1(null, null); break;
            case 2: verifyOrdersNotif(null, null); break;
            case 3: loadSettingsAlt(null, null); break;
            default: loadSettings(null, (SettingsLoadCallback) null); break;
        }
    }

    public boolean isBillingAvailable() { return s().isPurchaseCheckEnabled(); }
    public boolean isBillingReady() { return context != null; }

    // Product checks: each queries the store's purchases of its product and stores the outcome.

    /** Quick bots (pump). */
    public void purchaseBot(Activity activity, SettingsLoadCallback callback) { connect(0, new InAppPurchaseQuery(this, callback, activity)); }

    /** Trading bots pack 1. */
    public void purchaseBotPack1(Activity activity, SettingsLoadCallback callback) { connect(1, new RenteNixPackQuery(this, callback, activity)); }

    /** Order-fill notifications. */
    public void verifyOrdersNotif(Activity activity, SettingsLoadCallback callback) { connect(2, new SubsOrdersNotifQuery(this, callback, activity)); }

    /** Order-fill notifications, second subscription. */
    public void loadSettingsAlt(Activity activity, SettingsLoadCallback callback) { connect(3, new SubsOrdersNotifV2Query(this, callback, activity)); }

    /** Quick bots (the second order-notification subscription). */
    public void verifyQuickBots(Activity activity, SettingsLoadCallback callback) { loadSettingsAlt(activity, callback); }

    public void verifyBotPack(Activity activity, SettingsLoadCallback callback) { purchaseBotPack1(activity, callback); }

    /** Copy trading. */
    public void loadSettings(Activity activity, SettingsLoadCallback callback) { connect(4, new SubscriptionPurchaseCheck(this, callback, activity)); }

    public Observable<GenericError> observePumpPurchase(Activity activity) { return Observable.create(new PurchaseCheckOnSubscribe(this, activity)); }
    public Observable<GenericError> observePack1Purchase(Activity activity) { return Observable.create(new PurchaseCheckFallbackOnSubscribe(this, activity)); }
    public Observable<GenericError> observeOrdersV2Purchase(Activity activity) { return Observable.create(new PostingSubscribeAlt(this, activity)); }

    public Observable<GenericError> observeOrdersPurchase(final Activity activity) {
        return Observable.create(subscriber -> mainHandler.post(() -> verifyOrdersNotif(activity, (info, error, verification) -> {
            subscriber.onNext(error);
            subscriber.onCompleted();
        })));
    }

    /** The copy-trading check alone (older start-up check). */
    @SuppressWarnings("unchecked")
    public Observable<GenericError> observeRalvoVo(Activity activity) { return Observable.create(new PostingSubscribe(this, activity)); }

    /** Every product: the one-time products first, then the subscriptions. */
    public Observable<GenericError> observeTradingEvents(Activity activity) { return Observable.create(new ProductQueryOnSubscribe(this, activity)); }

    private void queryProducts(final int product, final String type, final String[] ids, final Activity activity, final ProductsResult result) {
        connect(product, error -> {
            if (error != null) {
                result.onProducts(null, error);
                return;
            }
            ArrayList<QueryProductDetailsParams.Product> list = new ArrayList<>();
            for (String id : ids) list.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build());
            client(product).queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(list).build(), (billingResult, details) -> {
                boolean ok = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
                ArrayList<ProductDetails> products = new ArrayList<>();
                if (ok && details != null) products.addAll(details.getProductDetailsList());
                Runnable r = () -> result.onProducts(ok ? products : null, ok ? null : new GenericError(String.valueOf(billingResult.getResponseCode())));
                if (activity != null) activity.runOnUiThread(r);
                else mainHandler.post(r);
            });
        });
    }

    private interface ProductsResult {
        void onProducts(ArrayList<ProductDetails> products, GenericError error);
    }

    public void queryPumpProducts(Activity activity, ListFailureCallback callback) {
        queryProducts(0, BillingClient.ProductType.INAPP, new String[]{PRODUCTS[0], PRODUCTS[1]}, activity, callback::onListResult);
    }

    public void querySubscriptionProducts(Activity activity, ListLoadCallback callback) {
        queryProducts(4, BillingClient.ProductType.SUBS, new String[]{PRODUCTS[2], PRODUCTS[4]}, activity, callback::onListLoaded);
    }

    /** Starts the store's purchase flow for one product; the callback gets the store's response code. */
    private void purchase(final int product, final String type, final Activity activity, final ErrorCodeCallback callback) {
        queryProducts(product, type, new String[]{PRODUCTS[product]}, activity, (products, error) -> {
            if (error != null || products == null || products.isEmpty()) {
                if (callback != null) callback.onErrorCode(error != null ? error : new GenericError(), error != null ? parseCode(error) : BillingClient.BillingResponseCode.ITEM_UNAVAILABLE);
                return;
            }
            ProductDetails details = products.get(0);
            BillingFlowParams.ProductDetailsParams.Builder p = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
            if (details.getSubscriptionOfferDetails() != null && !details.getSubscriptionOfferDetails().isEmpty()) {
                p.setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken());
            }
            BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(p.build())).build();
            BillingResult result = client(product).launchBillingFlow(activity, params);
            if (callback != null) {
                int code = result.getResponseCode();
                callback.onErrorCode(code == BillingClient.BillingResponseCode.OK ? null : new GenericError(String.valueOf(code)), code);
            }
        });
    }

    private static int parseCode(GenericError error) {
        try {
            return Integer.parseInt(error.getErrorCode());
        } catch (NumberFormatException e) {
            return BillingClient.BillingResponseCode.ERROR;
        }
    }

    public void purchasePump(Activity activity, ErrorCodeCallback callback) { purchase(0, BillingClient.ProductType.INAPP, activity, callback); }
    public void purchasePack1(Activity activity, ErrorCodeCallback callback) { purchase(1, BillingClient.ProductType.INAPP, activity, callback); }
    public void purchaseOrdersNotif(Activity activity, ErrorCodeCallback callback) { purchase(2, BillingClient.ProductType.SUBS, activity, callback); }
    public void purchaseOrdersNotifV2(Activity activity, ErrorCodeCallback callback) { purchase(3, BillingClient.ProductType.SUBS, activity, callback); }

    public void setOrdersNotifActive(boolean active) { set("ordersNotifEnabled", active); }

    /** Ends the store connections and the running checks. */
    public void release() {
        subscriptions.clear();
        for (BillingClient c : new BillingClient[]{pumpClient, packClient, ordersClient, ordersV2Client, ralvoVoClient}) {
            if (c != null) c.endConnection();
        }
    }

    public void clearSubscriptions() { subscriptions.clear(); }
    public void disposeResources() { release(); }

    // ---- Owned products ----

    private boolean owned(String product) { return DateUtilAux.AAA.equals(s().getPurchaseInfo(product).getValue()); }
    private PurchaseManager purchases() { return PurchaseManager.getInstanceWithContext(context); }

    public boolean isQuickBotsOwned() { return owned("pump"); }
    public boolean isPack1Available() { return !owned("pack1"); }
    public boolean hasBotsSubscription() { return purchases().isRenteNixEnabled() || owned("pump"); }
    public boolean isPremium() { return purchases().isPremium(); }
    public boolean isPremiumUser() { return isPremium(); }
    public boolean isPremiumActive() { return isPremium(); }
    public boolean isPurchased() { return isPremium(); }
    public boolean isSubscribed() { return hasBotsSubscription(); }
    public boolean hasSubscription() { return hasBotsSubscription(); }
    public boolean hasActiveSubscription() { return hasBotsSubscription(); }
    public boolean isSubscriptionActive() { return hasBotsSubscription(); }
    public boolean isPlanActive() { return hasBotsSubscription(); }
    public boolean isBasicPlanActive() { return purchases().isRenteNixEnabled(); }
    public boolean isProPlanActive() { return purchases().isExtPackEnabled(); }
    public boolean isUtaPurchased() { return owned("pack1") || purchases().isExtPackEnabled(); }
    public boolean isFullAccess() { return owned("ordersNotif") || purchases().isOrderNotifEnabled(); }
    public boolean isOrderNotificationsEnabled() { return s().isOrderNotificationsEnabled(); }
    public boolean isInAppOrderAlertsEnabled() { return isOrderNotificationsEnabled(); }
    public boolean hasAccess() { return isPremium(); }
    public boolean isAccountUnlocked() { return !s().isAccountBlocked() && !s().isAccountBanned(); }
    public boolean isBotAccessGranted() { return s().isLicenseValid(); }
    public boolean hasRealBotsAccess() { return s().isLicenseValid(); }
    public boolean isBotsAllowed() { return s().isBotsV2Enabled() || s().isLicenseValid(); }
    public boolean canUseAutoTrading() { return s().isAutoTradeAllowed(); }
    public boolean hasPurchases() { return owned("pump") || owned("pack1") || owned("ordersNotif") || owned("ralvoVo"); }
    public boolean hasPendingPurchase() { return flag("pendingPurchase", false); }
    public boolean hasProductDetails() { return isBillingReady(); }
    public boolean isPurchaseSupported() { return isBillingAvailable(); }
    public boolean isAnnualAvailable() { return !s().getAnnualSubsSkus().isEmpty(); }
    public boolean needsPurchaseRefresh() { return !flag("purchasesSynced", false); }
    public boolean needsPurchaseSync() { return needsPurchaseRefresh(); }
    public boolean shouldSyncPurchases() { return needsPurchaseRefresh(); }
    public boolean isPackRefreshNeeded() { return !s().hasPack1State(); }
    public boolean isRefreshNeeded() { return needsPurchaseRefresh(); }
    public String getPurchaseToken() { return text("purchaseToken", ""); }
    public void savePurchaseToken(String token) { set("purchaseToken", token); }

    public void startManualTrial(CoinProduct product, AppSettings.CoinProductListener listener) { s().updateCoinProduct(product, listener); }

    // ---- Session and sign-in ----

    public boolean isLoggedIn() { return s().isLoggedIn(); }
    public boolean isUserLogged() { return s().isLoggedIn(); }
    public boolean isUserLoggedIn() { return s().isLoggedIn(); }
    public boolean isAccountLoggedIn() { return s().isLoggedIn(); }
    public boolean isAuthenticated() { return s().isLoggedIn(); }
    public boolean isLoggedOut() { return !s().isLoggedIn(); }
    public boolean hasSession() { return s().isSessionActive(); }
    public boolean isSessionActive() { return s().isSessionActive(); }
    public boolean isSessionReady() { return s().isSessionActive(); }
    public boolean hasUserAccount() { return s().isLoggedIn(); }
    public boolean isVerified() { return s().isLoggedIn() && !s().isAccountBlocked(); }
    public boolean isLoginEnabled() { return s().cfgBool("loginEnabled", true); }
    public boolean isLoginExpired() { return s().isLoggedIn() && !s().isSessionActive(); }
    public boolean isRememberMeEnabled() { return s().isTermsAccepted(); }
    public String getUserEmail() { return s().getCurrentUserEmail(); }
    public String getUserName() { return s().getCurrentUserEmail(); }
    public String getWelcomeName() { String e = s().getCurrentUserEmail(); return e.contains("@") ? e.substring(0, e.indexOf('@')) : e; }
    public String getUserUuid() { return s().cfgStr("stepUrl6", ""); }
    public String getBrokerUserId() { return s().getBrokerUid(); }
    public String getTelUser() { return s().getUserTelUser(); }
    public boolean hasAccountId() { return !s().getUserUid().isEmpty(); }

    public void loginAccount(String email, String password, Activity activity, app.common.callbacks.ErrorNotifier callback) {
        subscriptions.add(s().login(email, password, activity).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                .subscribe(error -> { if (callback != null) callback.onError(error); }, t -> { if (callback != null) callback.onError(new GenericError()); }));
    }

    public void registerAccount(String email, String password, Activity activity, app.common.callbacks.ErrorReceiver callback) {
        subscriptions.add(s().register(email, password, activity).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                .subscribe(error -> { if (callback != null) callback.onError(error); }, t -> { if (callback != null) callback.onError(new GenericError()); }));
    }

    /** Mails a password reset link to the address. */
    public void sendRecoveryCode(String email, app.common.callbacks.FailureCallback callback) {
        subscriptions.add(s().requestPasswordReset(email).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                .subscribe(error -> { if (callback != null) callback.onFailure(error); }, t -> { if (callback != null) callback.onFailure(new GenericError()); }));
    }

    public void logout() { s().signOut(); }
    public void clearLoginState() { s().signOut(); }
    public void clearSessionData() { s().signOut(); }
    public void refreshAccountSession() { s().reload(); }
    public void refreshStoreSession() { s().reload(); }
    public void reloadAccount() { s().reload(); }
    public void refreshData() { s().reload(); }
    public void reloadSettings() { s().reload(); }
    public void reloadState() { s().reload(); }
    public void reloadPromo() { s().reload(); }
    public void reloadReferrals() { s().reload(); }
    public void reloadAffiliateInfo() { s().reload(); }
    public void applyUserInfo() { s().reload(); }
    public void applyRemoteConfig() { s().notifySettingsChanged(); }
    public boolean isRemoteConfigLoaded() { return s().isExchangeInfoLoaded(); }
    public boolean isUserInfoRefreshNeeded() { return !s().isSessionActive(); }

    /** Reads the remote config node again (AppSettings.initialize) and reports when it is in. */
    public void loadRemoteConfig(final listeners.ConfigLoadedCallback callback) {
        AppSettings.initialize(context, new AppSettings.OnConfigReadyListener() {
            @Override
            public void onConfigReady() {
                s().removeConfigReadyListener(this);
                if (callback != null) callback.onLoaded();
            }
        });
    }

    /** Reloads the signed-in user's data; the callback runs only when that worked. */
    public void refreshUserInfo(final listeners.UserInfoLoadedCallback callback) {
        subscriptions.add(s().refresh().subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                .subscribe(error -> { if (error == null && callback != null) callback.onLoaded(); }, t -> { }));
    }

    /** The user's affiliate share link (AffiliateManager), or "" when there is none. */
    public void fetchReferralUrl(final api.ReferralApi.UrlCallback callback) {
        app.referral2.AffiliateManager.getOrCreate(context).createShareLink(s().getToken(), false, url -> {
            if (callback != null) callback.onUrl(url);
        });
    }
    public void persistSettings() { set("settingsSavedTime", System.currentTimeMillis()); }
    public void pushSettings() { s().syncBotTemplates(s().getBotTemplates()); }
    public boolean isSetupComplete() { return s().isLoggedIn() && s().isCredentialsReady(); }
    public boolean hasLoadError() { return !text("lastLoadError", "").isEmpty(); }
    public String getLoadError() { return text("lastLoadError", ""); }
    public String getLastErrorMessage() { return text("lastBillingError", ""); }

    /** The store settings: the user's data when signed in. */
    public void loadStoreSettings(final AppSettings.SettingsListener listener) {
        subscriptions.add(s().refresh().subscribeOn(subscribeScheduler).observeOn(observeScheduler).subscribe(error -> {
            if (listener == null) return;
            if (error == null) listener.onSettingsChanged();
            else listener.onSettingsReset();
        }, t -> { if (listener != null) listener.onSettingsReset(); }));
    }

    public void loadSettings(AppSettings.SettingsListener listener) { loadStoreSettings(listener); }

    /** Runs the callback once the remote config is in (at once when it already is). */
    public void whenInitialized(final app.common.callbacks.ReadyCallback callback) {
        if (callback == null) return;
        if (s().isExchangeInfoLoaded()) {
            callback.onReady();
        } else {
            AppSettings.initialize(context, new AppSettings.OnConfigReadyListener() {
                @Override
                public void onConfigReady() {
                    s().removeConfigReadyListener(this);
                    callback.onReady();
                }
            });
        }
    }

    public void runWhenInitialized(app.common.callbacks.ReadyCallback callback) { whenInitialized(callback); }
    public void requestReady(app.common.callbacks.ReadyCallback callback) { whenInitialized(callback); }
    public boolean isInitialized() { return s().isExchangeInfoLoaded(); }
    public boolean isReady() { return s().isExchangeInfoLoaded(); }
    /** The main screen's start: counts the opening and, for a signed-in user, loads the user's referral figures (rebate, connects). */
    public void initSession() { s().markAppOpened(); if (s().isLoggedIn()) app.referral2.AffiliateManager.getOrCreate(context).loadUserInfo(); }
    public int getOpenTimes() { return s().num("openAppTimes", 0); }

    // ---- Listeners ----

    public void addSettingsListener(AppSettings.SettingsListener listener) { s().addSettingsListener(listener); }
    public void setSettingsListener(AppSettings.SettingsListener listener) { s().addSettingsListener(listener); }
    public void removeSettingsListener(AppSettings.SettingsListener listener) { s().removeSettingsListener(listener); }
    public void addAccountListener(AppSettings.AccountListener listener) { s().addAccountListener(listener); }
    public void setAccountListener(AppSettings.AccountListener listener) { s().addAccountListener(listener); }
    public void removeAccountListener(AppSettings.AccountListener listener) { s().removeAccountListener(listener); }
    public void addTelUserListener(AppSettings.TelUserListener listener) { s().addTelUserListener(listener); }
    public void addUserIdListener(AppSettings.TelUserListener listener) { s().addTelUserListener(listener); }
    public void setTelUserListener(AppSettings.TelUserListener listener) { s().addTelUserListener(listener); }
    public void removeTelUserListener(AppSettings.TelUserListener listener) { s().removeTelUserListener(listener); }

    /** The account's info, handed to the listener now and on each later change. */
    public void getAccountInfo(AppSettings.AccountListener listener) {
        s().addAccountListener(listener);
        if (listener != null) listener.onAccountChanged(s().getSelectedInfoAccountItem());
    }

    // ---- Exchange accounts and API keys ----

    public int getAccountIndex() { return s().getSelectedAccountIndex(); }
    public int getActiveAccountIndex() { return s().getSelectedAccountIndex(); }
    public int getApiKeyIndex() { return s().getSelectedAccountIndex(); }
    public int getCoinIndex() { return s().getSelectedAccountIndex(); }
    public void selectAccountIndex(int index) { s().setSelectedAccountIndex(index); }
    public void switchAccount(int index) { s().setSelectedAccountIndex(index); }
    public void setExchangeModeIndex(int index) { s().setSelectedAccountIndex(index); }
    public String getAccountId() { return s().getAccountId(); }
    public String getAccountName() { return s().getCurrentAccountName(); }
    public String getAccountLabel() { String n = s().getCurrentAccountName(); return n.isEmpty() ? "#" + s().getSelectedAccountIndex() : n; }
    public boolean isAccountNameSet() { return !s().getCurrentAccountName().isEmpty(); }
    public String getCoinName(int index) { return s().getAccountName(index); }
    public void setCoinName(String name, int index) { s().setAccountName(name, index); }
    public String getCoinInfo(int index) { return s().getApiKeyAt(index); }
    public String getCoinHint(int index) { return s().getApiSecretAt(index); }
    public String getCoinSearchHint(int index) { return s().getPassphraseAt(index); }
    public String getApiKey() { return s().getApiKey(); }
    public String getApiSecret() { return s().getApiSecret(); }
    public String getApiPassphrase() { return s().getApiPassphrase(); }
    public void setApiKey(String key) { s().setApiKey(key, s().getSelectedAccountIndex()); }
    public void setApiSecret(String secret) { s().setSecretKey(secret, s().getSelectedAccountIndex()); }
    public void setApiPassphrase(String passphrase) { s().setPassphrase(passphrase, s().getSelectedAccountIndex()); }
    public String getFuturesApiKey() { return s().getSecondaryApiKey(); }
    public String getFuturesApiSecret() { return s().getSecondaryApiSecret(); }
    public String getFuturesPassphrase() { return s().secret("altApiPassphrase_" + s().getSelectedAccountIndex()); }
    public void setFuturesApiKey(String key) { s().setAltApiKey(key, s().getSelectedAccountIndex()); }
    public void setFuturesApiSecret(String secret) { s().setAltSecretKey(secret, s().getSelectedAccountIndex()); }
    public void setFuturesPassphrase(String passphrase) { s().putSecret("altApiPassphrase_" + s().getSelectedAccountIndex(), passphrase); }
    /** The bots' own key pair, of the account row chosen in Settings (getMultiplierIndex). */
    public String getBotKey() { return s().getApiKeyAt(botSlot()); }
    public String getBotSecret() { return s().getApiSecretAt(botSlot()); }
    public String getBotPassphrase() { return s().getPassphraseAt(botSlot()); }
    public void setBotKey(String key) { s().setApiKey(key, botSlot()); }
    public void setBotSecret(String secret) { s().setSecretKey(secret, botSlot()); }
    public void setBotPassphrase(String passphrase) { s().setPassphrase(passphrase, botSlot()); }
    /** Rows 1-4 keep their keys in slots 0, -1, -2, -3, apart from the exchange accounts (1 and up). */
    private int botSlot() { return -getMultiplierIndex(); }
    public String getNote() { return s().getAccountComment(0); }
    public void setNote(String note) { s().setAccountComment(note, 0); }
    public APICredentials getApiCredentials() { return s().getApiCredentials(); }
    /** Keeps the keys read from a QR code for the add-account screen, which fills its fields with them. */
    public void storeApiCredentials(APICredentials credentials) { s().setReadApiCredentials(credentials); }

    /** Reloads the user's accounts and keys, then completes on the main thread (also when the reload fails). */
    public void loadAccounts(final PurchaseManager.CompletionListener callback) {
        Runnable done = () -> { if (callback != null) callback.onComplete(); };
        subscriptions.add(s().refresh().subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                .subscribe(error -> mainHandler.post(done), t -> mainHandler.post(done)));
    }
    public String getApiIpList() { return s().getAPIAssignedIPAddresses(); }
    public String getApiKeyName() { return s().getApiKey(); }
    public String getSavedKey() { return s().getApiKey(); }
    public boolean hasSavedKey() { return !s().getApiKey().isEmpty(); }
    public boolean hasApiKeys() { return s().isCredentialsValid(); }
    public boolean isApiKeySet() { return s().isCredentialsValid(); }
    public boolean isApiKeysConfigured() { return s().isCredentialsReady(); }
    public boolean isAccountConfigured() { return s().isCredentialsValid(); }
    public boolean isApiAvailable() { return s().isCredentialsValid(); }
    public boolean isExchangeSelected() { return s().isCredentialsValid(); }
    public boolean isUsingExchange() { return s().isCredentialsValid(); }
    public boolean isApiKeyValid() { return s().isApiKeyValid(); }
    public boolean isApiKeyVerified() { return s().isApiKeyValid(); }
    public boolean isApiKeyConnected() { return s().isCredentialsValid() && s().isApiKeyValid(); }
    public boolean isApiConnected() { return isApiKeyConnected(); }
    public boolean isExchangeConnected() { return isTradingEnabled(); }
    public boolean isAccountConnected() { return isApiKeyConnected(); }
    public boolean isConnected() { return isApiKeyConnected(); }
    public boolean isAccountLinked() { return s().isCredentialsValid(); }
    public boolean isAccountPartial() { return s().isCredentialsValid() && !s().isApiKeyValid(); }
    public boolean hasTradePermission() { return s().isKeyActive(s().getSelectedAccountIndex(), "TRADE", true); }
    public boolean hasTradingPermission() { return hasTradePermission(); }
    public boolean hasReadPermission() { return s().isKeyActive(s().getSelectedAccountIndex(), "READ", true); }
    public boolean hasPermissionError() { return !hasTradePermission() || !hasReadPermission(); }
    public boolean isApiKeyAllowed(String exchange) { return canUseBrokerType(exchange); }
    public boolean requiresApiKeyCheck() { return !s().isApiKeyValid(); }
    public boolean requiresEligibleApiKeys() { return s().cfgBool("eligibleApiKeysRequired", false); }
    public boolean isApiKeyCheckEnabled() { return s().cfgBool("apiKeyCheckEnabled", true); }
    public void saveApiKeyStatus(int index, String tradingMode, boolean valid) { s().setApiKeyState(index, tradingMode, valid, true); }
    public void setAccountEnabled(int index, String tradingMode, boolean valid) { s().setApiKeyState(index, tradingMode, valid, true); }
    public void resetAllApiKeyStatus() { for (APIKeyStatus st : s().getApiKeyStatuses(0, true)) set("apiKeyStatus_" + st.getAccountIndex() + "_" + st.getTradingMode(), null); }
    public void clearCredentials() { s().deleteAccount(); }
    public void resetApiKeys() { s().deleteAccount(); }
    public void changeActiveKey(String tradingMode) { s().setTradingMode(tradingMode); s().notifyAccountChanged(true); }
    public void disconnectExchangeApi() { s().setApiKeyState(s().getSelectedAccountIndex(), "EXCHANGE", false, true); }
    public int getMaxCredentialsCountValue() { return s().cfgInt("maxCredentials", 10); }
    public String getMaxCredentialsCount() { return String.valueOf(getMaxCredentialsCountValue()); }
    // Keys typed but not yet checked
    public boolean isExchangeKeyPending() { return flag("exchangeKeyPending", false); }
    public boolean isExchangeKeyModified() { return flag("exchangeKeyModified", false); }
    public void clearExchangeKeyPending(boolean dismissed) { set("exchangeKeyPending", false); set("exchangeKeyModified", false); }
    public boolean isBotKeyPending() { return flag("botKeyPending", false); }
    public void clearBotKeyPending(boolean dismissed) { set("botKeyPending", false); }
    public boolean isBrokerKeyPending() { return flag("brokerKeyPending", false); }
    public void clearBrokerKeyPending(boolean dismissed) { set("brokerKeyPending", false); }
    public void setExchangeSecretSavedFlag(boolean saved) { set("exchangeKeyModified", !saved); }
    /** The settings screen's use-broker-IPs switch: the same value as the V2 screen's (autoRefresh). */
    public void setApiKeyEnabledFlag(boolean enabled) { set("autoRefresh", enabled); }

    public InfoAccountItem buildInfoAccountItem() { return s().getSelectedInfoAccountItem(); }
    public InfoAccountItem getAccountInfo() { return s().getSelectedInfoAccountItem(); }

    public AccountsInfoItem getCurrentAccountItem() {
        AccountsInfoItem item = new AccountsInfoItem();
        item.setAccountIndex(s().getSelectedAccountIndex());
        item.setStatusList(s().getAccountsStatusList());
        item.setBrokerMode(s().isBrokerMode());
        item.setBrokerAccountIndex(s().num("brokerAccountIndex", 0));
        item.setBrokerStatusList(buildBrokerAccounts());
        return item;
    }

    // Broker (sub-account) keys
    public String getBrokerApiKey(int index) { return s().getBrokerApiKeyAt(index); }
    public String getBrokerApiSecret(int index) { return s().getBrokerApiSecretAt(index); }
    public String getBrokerPassphrase(int index) { return s().getBrokerPassphraseAt(index); }
    public void setBrokerApiKey(String key, int index) { s().setBrokerApiKey(key, index); }
    public void setBrokerApiSecret(String secret, int index) { s().setBrokerApiSecret(secret, index); }
    public void setBrokerPassphrase(String passphrase, int index) { s().setBrokerPassphrase(passphrase, index); }
    public void setBrokerSecretValue(String secret) { s().setBrokerApiSecret(secret, s().num("brokerAccountIndex", 0)); }
    public String getBrokerQuoteCurrency(int index) { return text("brokerQuote_" + index, "USDT"); }

    public void setBrokerAccountIdAt(String name, int index) {
        BrokerInfoAccountItem item = s().getBrokerAccount(index);
        item.setAccountName(name);
        s().addBrokerInfo(item);
    }

    public void setBrokerAccountItem(BrokerInfoAccountItem item) { s().addBrokerInfo(item); }
    public void saveBrokerAccount(int index) { set("brokerAccountIndex", index); }

    public void selectBrokerAccountItem(BrokerInfoAccountItem item) {
        if (item != null) set("brokerAccountIndex", item.getAccountIndex());
        s().notifyAccountChanged(true);
    }

    public ArrayList<BrokerInfoAccountItem> buildBrokerAccounts() {
        ArrayList<BrokerInfoAccountItem> out = new ArrayList<>();
        for (int i = 0; i <= s().getBrokerNumSubsAllowed(); i++) out.add(s().getBrokerAccount(i));
        return out;
    }

    public String getBrokerAccountLabel() { return s().getBrokerInfoAccount().getAccountName(); }
    public boolean isBrokerMode() { return s().isBrokerMode(); }
    public boolean isBrokerModeActive() { return s().isBrokerMode(); }
    public boolean isBrokerAccount() { return s().isBroker(s().getSelectedAccountIndex()); }
    public boolean isBrokerUser() { return !s().getBrokerApiKeyAt(0).isEmpty(); }
    public boolean isBrokerLinked() { return isBrokerUser(); }
    public boolean isBrokerActive() { return isBrokerUser() && s().isBrokerEnabled(); }
    public boolean isBrokerConnected() { return isBrokerActive(); }
    public boolean isBrokerAccessible() { return isBrokerActive(); }
    public boolean hasBrokerAccess() { return isBrokerActive(); }
    public boolean isBrokerLoggedIn() { return isBrokerUser() && s().isLoggedIn(); }
    public boolean isBrokerUserLogged() { return isBrokerLoggedIn(); }
    public boolean isBrokerVerified() { return isBrokerUser() && !s().getBrokerStatus().isEmpty(); }
    public boolean isBrokerAccepted() { return isBrokerVerified(); }
    public boolean isBrokerSubscribed() { return isBrokerVerified() && s().isBrokerStatusEnabled(); }
    /** "SPOT", "MARGIN_ISO", ... */
    public String getBrokerMode() { return text("brokerType", "SPOT"); }
    public String getBrokerType() { return getBrokerMode(); }
    public String getApiKeysExchange() { return getBrokerMode(); }
    public boolean canUseBrokerType(String type) { return type == null || !s().isBrokerMode() || !"MARGIN_ISO".equalsIgnoreCase(type) || s().isBrokerMasterAllowed(); }

    public void loadBrokerAccountName(String orderId, app.common.callbacks.StringCallback callback) {
        if (callback != null) callback.onValue(s().getBrokerInfoAccount().getAccountName());
    }

    public void resolveMasterName(String orderId, app.common.callbacks.StringCallback callback) { loadBrokerAccountName(orderId, callback); }

    // ---- App lock: pattern / PIN and attempts ----

    public String getPattern() { return s().secret("lockPattern"); }
    public void savePin(String pin) { s().putSecret("lockPattern", pin); }
    public void clearPin() { s().putSecret("lockPattern", null); }
    public void clearPattern() { s().putSecret("lockPattern", null); }
    public void setLockEnabled(boolean enabled) { set("lockEnabled", enabled); }
    public void setOnboardingShown(boolean enabled) { setLockEnabled(enabled); }
    /** The lock screen comes up while the lock is on and a pattern is stored. */
    public boolean isDemoSessionActive() { return flag("lockEnabled", false) && !getPattern().isEmpty(); }
    public boolean isSessionLocked() { return isDemoSessionActive(); }
    public boolean isSecureAccount() { return isDemoSessionActive(); }
    public int getRemainingAttempts() { return number("lockAttempts", LOCK_ATTEMPTS); }
    public void setRemainingAttempts(int attempts) { set("lockAttempts", attempts); }
    public void resetRemainingAttempts() { set("lockAttempts", LOCK_ATTEMPTS); }
    public void resetLockState() { set("lockEnabled", false); }
    public void resetLockSettings() { set("biometricLock", false); }
    public void setBiometricFlag(boolean enabled) { setLockEnabled(enabled); }
    private static final int LOCK_ATTEMPTS = 5;

    // ---- Demo, testnet and virtual trading ----

    public boolean isDemoMode() { return s().isDemoMode(); }
    public boolean isDemoActive() { return s().isDemoMode(); }
    public void setTestnetFlag(boolean enabled) { s().setTestnet(enabled); }
    public boolean isVirtualMode() { return s().isVirtualMode(); }
    public boolean isVirtualModeEnabled() { return s().isVirtualMode(); }
    public void setVirtualMode(boolean enabled) { s().setVirtualMode(enabled); }
    public void setVirtualModeEnabled(boolean enabled) { s().setVirtualMode(enabled); }
    public boolean isVirtualModeAvailable() { return s().cfgBool("virtualModeAvailable", true); }
    public boolean isVirtualBalanceAvailable() { return isVirtualModeAvailable(); }
    public boolean isVirtualTradingAvailable() { return isVirtualModeAvailable(); }
    public boolean isVirtualTradingSupported(String tradingMode) { return isVirtualModeAvailable() && isTradingModeSupported(tradingMode); }
    public boolean isLiveModeAvailable() { return s().cfgBool("liveModeAvailable", true); }
    public boolean isLiveModeEnabled() { return s().isTestnet(); }
    public void setLiveModeFlag(boolean live) { s().setTestnet(live); }
    public boolean isLiveTradingEnabled() { return !s().isVirtualMode(); }
    public void saveLiveTradingEnabled(boolean live) { s().setVirtualMode(!live); }
    public boolean isSafeMode() { return flag("safeMode", false); }
    public void setSafeMode(boolean enabled) { set("safeMode", enabled); }
    public void setSafeModeFlag(boolean enabled) { set("safeMode", enabled); }
    public boolean isMaintenanceMode() { return s().isDisabled(); }
    public boolean isUnderMaintenance() { return s().isDisabled(); }
    public boolean isOnline() { return s().isConnected(); }
    public boolean isForceUpdateRequired() { return isVersionBelow(s().cfgStr("minVersion", "")); }
    public boolean isUpdateAvailable() { return isVersionBelow(s().cfgStr("latestVersion", "")); }
    private boolean isVersionBelow(String version) { return AppSettings.getUserPrefs(context).isVersionNewerThan(version, s().getAppVersion()); }
    public String getLayoutVersion() { return s().cfgStr("layoutVersion", "v2"); }
    public boolean isLegacyTrading() { return purchases().isLegacyEnabled(); }

    // ---- Purchase-result listeners: told when a store purchase of a product has been checked ----

    private app.common.callbacks.ErrorHandler pumpListener;
    private app.common.callbacks.SaveErrorCallback pack1Listener;
    private app.common.callbacks.CancelErrorCallback ordersListener;
    private app.common.callbacks.DeleteErrorCallback ordersV2Listener;

    public void addLoginListener(app.common.callbacks.ErrorHandler listener) { pumpListener = listener; }
    public void addStatusListener(app.common.callbacks.SaveErrorCallback listener) { pack1Listener = listener; }
    public void addSettingsListener(app.common.callbacks.CancelErrorCallback listener) { ordersListener = listener; }
    public void addBillingListener(app.common.callbacks.DeleteErrorCallback listener) { ordersV2Listener = listener; }

    private void tellPurchaseListener(int product, GenericError error) {
        switch (product) {
            case 0: if (pumpListener != null) pumpListener.onError(error); break;
            case 1: if (pack1Listener != null) pack1Listener.onSaveError(error); break;
            case 2: if (ordersListener != null) ordersListener.onCancelError(error); break;
            case 3: if (ordersV2Listener != null) ordersV2Listener.onDeleteError(error); break;
            default: break;
        }
    }

    // ---- Remote messages: support, announcements, errors, connection ----

    public void addSupportListener(AppSettings.SupportMessageListener listener) {
        String info = s().cfgStr("supportMessage", "");
        if (listener != null && !info.isEmpty()) listener.onSupportMessage(new CustomSupportMessageInfo(info));
    }

    public void addPreferenceListener(AppSettings.AnnouncementListener listener) {
        String info = s().cfgStr("announcement", "");
        if (listener != null && !info.isEmpty()) listener.onAnnouncement(new NewAnnouncementInfo(info));
    }

    public void addErrorListener(AppSettings.ErrorMessageListener listener) {
        String message = s().cfgStr("errorMessage", "");
        if (listener != null && !message.isEmpty()) listener.onErrorMessage(message);
    }

    public void addConnectionListener(AppSettings.ConnectionListener listener) {
        if (listener == null) return;
        if (s().isConnected()) listener.onConnected();
        else listener.onDisconnected();
    }

    /** Runs the callback once the exchange connection is up, checking again every second until then. */
    public void whenExchangeReady(final VoidCallback callback) {
        if (callback == null) return;
        if (s().isConnected()) callback.onDone();
        else mainHandler.postDelayed(() -> whenExchangeReady(callback), 1000);
    }

    /** Drops the cached account data so the next orders and balance load comes from the exchange. */
    public void clearOrdersCallback(ClearOrdersCallback callback) {
        s().clearApiCache();
        if (callback != null) callback.onCleared();
    }

    public String getConnectionMessage() { return s().cfgStr("connectionMessage", ""); }
    public String getStatusMessage() { return s().cfgStr("statusMessage", ""); }
    public boolean hasUnreadNotifications() { return !s().cfgStr("announcement", "").isEmpty() && !flag("announcementSeen", false); }

    // ---- Trading points and affiliate ----

    public void addPointsObserver(TradingPointsRepository.PointsObserver observer) {
        TradingPointsRepository.getInstance(context).addObserver(observer);
    }

    public void removePointsObserver(TradingPointsRepository.PointsObserver observer) {
        TradingPointsRepository.getInstance(context).removeObserver(observer);
    }

    public void setPointsObserver(TradingPointsRepository.PointsObserver observer) { addPointsObserver(observer); }

    public AmountSummary getAmountSummary() {
        AmountSummary summary = new AmountSummary();
        summary.setLabel(s().getFiatCurrency());
        summary.setFirstAmount(decimal("rebateTotal", 0));
        summary.setSecondAmount(decimal("pointsTotal", 0));
        return summary;
    }

    public String getAffiliateCode() { return s().getAffiliateCode(); }
    public String getAffiliateId() { return s().getAffiliateCode(); }
    public boolean isAffiliateEnabled() { return s().isAffiliateProgramEnabled(); }
    public boolean isAffiliateConfigAllowed() { return s().isAffiliateProgramEnabled() && s().isLoggedIn(); }
    public String getReferralLink() { return s().getMyAffiliateLink(); }
    public String getPremiumReferrals() { return s().userStr("premiumReferrals"); }
    public String getPromoUserInfo() { return s().userStr("promoInfo"); }
    public boolean hasPromo() { return !s().cfgStr("promoUrl", "").isEmpty(); }
    public void fetchAffiliateUrl(app.referral2.AffiliateManager.UrlCallback callback) { app.referral2.AffiliateManager.getOrCreate(context).createShareLink("affiliate", false, callback); }
    public void getAffiliateLink(app.referral2.AffiliateManager.UrlCallback callback) { fetchAffiliateUrl(callback); }
    public void requestAffiliateLink(app.referral2.AffiliateManager.UrlCallback callback) { fetchAffiliateUrl(callback); }

    // ---- Links and texts (remote config) ----

    public String getAccountUrl() { return s().cfgStr("accountUrl", ""); }
    public String getAddressUrl() { return s().cfgStr("addressUrl", ""); }
    public String getApiKeysUrl() { return s().getApiKeysTutorialUrl(); }
    public String getExchangeLoginUrl() { return s().cfgStr("exchangeLoginUrl", "https://www.bybit.com/register"); }
    public String getFacebookUrl() { return s().cfgStr("facebookUrl", ""); }
    public String getTwitterUrl() { return s().cfgStr("twitterUrl", ""); }
    public String getRedditUrl() { return s().cfgStr("redditUrl", ""); }
    public String getRedditPremiumUrl() { return s().cfgStr("redditPremiumUrl", ""); }
    public String getMediumUrl() { return s().cfgStr("mediumUrl", ""); }
    public String getStoreMediumUrl() { return getMediumUrl(); }
    public String getYoutubeUrl() { return s().getYoutubeUrl(); }
    public String getStoreYoutubeUrl() { return s().getYoutubeUrl(); }
    public String getTelegramUrl() { return s().getTelegramUrl(); }
    public String getWebUrl() { return s().cfgStr("webUrl", ""); }
    public String getWebsiteUrl() { return getWebUrl(); }
    public String getStoreWebUrl() { return getWebUrl(); }
    public String getFaqLink() { return s().cfgStr("faqUrl", ""); }
    public String getHelpUrl() { return s().cfgStr("helpUrl", ""); }
    public String getGuideUrl() { return s().cfgStr("guideUrl", ""); }
    public String getSupportUrl() { return s().cfgStr("supportUrl", ""); }
    public String getVideoUrl() { return s().getAPIKeysTutorialVideo(); }
    public String getPrivacyUrl() { return s().cfgStr("privacyUrl", ""); }
    public String getPrivacyPolicyUrl() { return getPrivacyUrl(); }
    public String getTermsUrl() { return s().cfgStr("termsUrl", ""); }
    public String getStepUrl3() { return s().cfgStr("stepUrl3", ""); }
    public String getStepUrl4() { return s().cfgStr("stepUrl4", ""); }
    public String getStepUrl5() { return s().cfgStr("stepUrl5", ""); }
    public String getStepUrl7() { return s().cfgStr("stepUrl7", ""); }
    public String getStepUrl8() { return s().cfgStr("stepUrl8", ""); }
    public String getStepUrl9() { return s().cfgStr("stepUrl9", ""); }
    public String getBotShareKey() { return s().cfgStr("botShareUrl", ""); }
    public String getOrdersNotifText() { return s().getOrderNotifDescription(); }
    public String getPackText() { return s().getExtPackDescription(); }
    public String getPumpText() { return s().cfgStr("pumpDescription", ""); }
    public String getQuickBotsText() { return s().cfgStr("quickBotsDescription", ""); }
    public String getPrAuxName() { return s().cfgStr("prAuxName", ""); }
    public String getStoreCurrency() { return s().cfgStr("storeCurrency", "USD"); }

    /** The blogs of the remote config: config/blogs, entries with name, description, icon, url and partner. */
    public ArrayList<BlogItem> buildBlogItems() {
        return configItems("blogs", BlogItem::new, BlogItem::setName, BlogItem::setDescription, BlogItem::setIcon, BlogItem::setUrl, BlogItem::setPartner);
    }

    /** The videos of the remote config: config/videos, entries with the same fields as the blogs'. */
    public ArrayList<VideoItem> buildVideoItems() {
        return configItems("videos", VideoItem::new, VideoItem::setName, VideoItem::setDescription, VideoItem::setIcon, VideoItem::setUrl, VideoItem::setPartner);
    }

    /** The entries of config/<key> as items: name, description, icon, url and partner, each as text (null when missing) to its setter. */
    @SafeVarargs
    private final <T> ArrayList<T> configItems(String key, Supplier<T> make, BiConsumer<T, String>... setters) {
        String[] fields = {"name", "description", "icon", "url", "partner"};
        ArrayList<T> items = new ArrayList<>();
        for (Map<?, ?> entry : s().cfgEntries(key)) {
            T item = make.get();
            for (int i = 0; i < fields.length; i++) {
                Object value = entry.get(fields[i]);
                setters[i].accept(item, value == null ? null : value.toString());
            }
            items.add(item);
        }
        return items;
    }

    public KTNavDrawerInfoItem buildNavDrawerInfo() {
        KTNavDrawerInfoItem item = new KTNavDrawerInfoItem();
        item.setAccountInfoItem(s().getSelectedInfoAccountItem());
        item.setMenuInfo(s().getDynamicMenuInfo());
        item.setUserLogged(s().isLoggedIn());
        item.setExchAffiliate(s().isExchAffiliate());
        item.setUserEmail(s().getCurrentUserEmail());
        item.setUserTelUser(s().getUserTelUser());
        item.setTelegramUrl(s().getTelegramUrl());
        item.setYoutubeUrl(s().getYoutubeUrl());
        item.setSurveyUrl(s().getSurveyUrl());
        item.setShowSurveyMenuItem(s().shouldShowSurvey());
        item.setShowDemoMenuItem(s().shouldShowDemoMenuItem());
        item.setShowRebateIndicators(s().isRebateIndicatorsEnabled());
        item.setTradingInterface(s().getSelectedTradigInterface());
        item.setDemoEnabled(s().isDemoMode());
        return item;
    }

    public KTNavDrawerInfoItem getNavDrawerInfo() { return buildNavDrawerInfo(); }
    public ExchangeInfoItem getExchangeInfoItem() { return new ExchangeInfoItem(); }

    // ---- Markets, currencies and the last choices ----

    public String getTradingMode() { return s().getTradingMode(); }
    public String getTradingModeKey() { return s().getTradingMode(); }
    public String getTradingModeValue() { return s().getTradingMode(); }
    public String getTradingType() { return s().getTradingMode(); }
    public String getMarketType() { return s().getMarketType(); }
    public String getSelectedMarketType() { return s().getMarketType(); }
    public String getDefaultMarketType() { return s().getMarketType(); }
    public String getMarketsType() { return s().getMarketType(); }
    public String getTradingMarketType() { return s().getMarketType(); }
    public String getProductType() { return s().getMarketType(); }
    public String getMarketCategory() { return s().getMarketType(); }
    public String getContractType() { return text("contractType", "LinearPerpetual"); }
    public boolean isFuturesAccount() { return s().isFuturesMode(); }
    public boolean isSpotAccount() { return !s().isFuturesMode() && !isMarginAccount(); }
    public boolean isMarginAccount() { return "MARGIN".equalsIgnoreCase(s().getTradingMode()); }
    public boolean isSpotEnabled() { return s().isSpotEnabled(); }
    public String getQuoteCurrency() { return text("quoteCurrency", s().getTradingMarket()); }
    public String getDefaultQuoteCurrency() { return s().getTradingMarket(); }
    public String getMarketsQuote() { return s().getTradingMarket(); }
    public String getMarketName() { return s().getTradingMarket(); }
    public String getMarketSymbol() { return s().getTradingMarket(); }
    public void saveQuoteCurrency(String quote) { set("quoteCurrency", quote); }
    public void setSelectedQuoteCurrency(String quote) { saveQuoteCurrency(quote); }
    public void setSelectedQuoteMarket(String quote) { saveQuoteCurrency(quote); }
    public void setMarketCurrency(String quote) { saveQuoteCurrency(quote); }
    public String getLastQuoteCurrency(String marketType) { return text("lastQuote_" + marketType, s().getDefaultMarket()); }
    public void saveLastQuoteCurrency(String quote, String marketType) { set("lastQuote_" + marketType, quote); }
    public void saveSelectedMarket(String market) { s().setSelectedMarket(market); }
    public String getBaseCurrency() { return text("baseCurrency", "BTC"); }
    public String getDefaultBaseCurrency() { return getBaseCurrency(); }
    public void saveSelectedBaseCurrency(String base) { set("baseCurrency", base); }
    public String getSymbol() { return text("symbol", "BTC"); }
    public String getDefaultSymbol() { return getSymbol(); }
    public String getSavedSymbol() { return getSymbol(); }
    public String getSymbolName() { return getSymbol(); }
    public void setSymbol(String symbol) { set("symbol", symbol); }
    public void setLastSymbol(String symbol) { set("symbol", symbol); }
    public boolean hasSelectedSymbol() { return s().prefsContain("symbol"); }
    public String getDefaultExchange() { return s().getDefaultExchange(); }
    public String getDefaultExchangeName() { return s().getDefaultExchange(); }
    public String getSelectedExchange() { return s().getSelectedExchangeName(); }
    public String getSelectedExchangeKey() { return s().getSelectedExchangeName(); }
    public ArrayList<String> getExchangeNames() { return configList("exchanges", "BYBIT"); }
    public boolean isGenericExchange() { return !"BYBIT".equalsIgnoreCase(s().getSelectedExchangeName()); }

    public ArrayList<String> getExchangeQuoteMarkets() { return configList("spotQuotes", "USDT,USDC,BTC,ETH,EUR"); }
    public ArrayList<String> getExchangeQuotes() { return getExchangeQuoteMarkets(); }
    public ArrayList<String> getExchangeSymbols() { return getExchangeQuoteMarkets(); }
    public ArrayList<String> getExchangeQuoteCurrencies() { return getExchangeQuoteMarkets(); }
    public ArrayList<String> getSpotQuoteCurrencies() { return getExchangeQuoteMarkets(); }
    public ArrayList<String> getAvailableMarkets() { return getExchangeQuoteMarkets(); }
    public ArrayList<String> getMarginQuoteMarkets() { return configList("marginQuotes", "USDT,USDC"); }
    public ArrayList<String> getMarginQuotes() { return getMarginQuoteMarkets(); }
    public ArrayList<String> getMarginSymbols() { return getMarginQuoteMarkets(); }
    public ArrayList<String> getMarginNames() { return getMarginQuoteMarkets(); }
    public ArrayList<String> getMarginQuoteCurrencies() { return getMarginQuoteMarkets(); }
    public ArrayList<String> getCoinFuturesQuoteMarkets() { return configList("coinMQuotes", "USD"); }
    public ArrayList<String> getCoinMFuturesQuotes() { return getCoinFuturesQuoteMarkets(); }
    public ArrayList<String> getCoinMQuoteCurrencies() { return getCoinFuturesQuoteMarkets(); }
    public ArrayList<String> getCoinMarginNames() { return getCoinFuturesQuoteMarkets(); }
    public ArrayList<String> getCoinMarginSymbols() { return getCoinFuturesQuoteMarkets(); }
    public ArrayList<String> getCoinMarginedQuoteCurrencies() { return getCoinFuturesQuoteMarkets(); }
    public ArrayList<String> getUsdcFuturesQuotes() { return configList("usdcFuturesQuotes", "USDC"); }
    public ArrayList<String> getFuturesQuoteCurrencies(boolean coinMargined) { return coinMargined ? getCoinFuturesQuoteMarkets() : configList("futuresQuotes", "USDT,USDC"); }
    public ArrayList<String> getCurrencies() { return configList("fiatCurrencies", "USD,EUR,GBP,JPY,AUD,CAD,CHF"); }
    public ArrayList<String> getCurrencyNames() { return getCurrencies(); }
    public ArrayList<String> getSupportedSymbols() { return configList("supportedSymbols", "BTCUSDT,ETHUSDT"); }
    public ArrayList<String> getPairs() { return getExchangeQuoteMarkets(); }
    /** The futures quote list that the FUTURES branches of the markets, HODL, favourite and alert screens read. */
    public ArrayList<String> getFavoriteList(boolean coinMargined) { return getFuturesQuoteCurrencies(coinMargined); }
    /** The market a mode opens on: the quote last chosen for it in the markets list, and the saved coin. */
    public FavoriteItem getFavoriteItem(String tradingMode) { return new FavoriteItem(getLastQuoteCurrency(tradingMode), getSymbol()); }

    /** Keeps the last ten markets opened, the newest last. */
    public void addRecentMarket(String pair, String marketType) {
        ArrayList<String> l = s().list("recentMarkets_" + marketType);
        l.remove(pair);
        l.add(pair);
        s().putList("recentMarkets_" + marketType, l.size() > 10 ? new ArrayList<>(l.subList(l.size() - 10, l.size())) : l);
    }

    private final java.util.Map<String, MarketSummaryItem> summaries = new java.util.HashMap<>();
    public void saveMarketSummary(MarketSummaryItem item, String key) { summaries.put(key, item); }
    public MarketSummaryItem getMarketSummary(String key) { return summaries.get(key); }

    public boolean isTradingModeSupported(String mode) { return configList("tradingModes", "SPOT,MARGIN,FUTURES,INVERSE,USDC").contains(mode != null ? mode.toUpperCase(Locale.US) : ""); }
    public boolean isTransferSupported(String mode) { return isTradingModeSupported(mode); }
    /** Borrow and repay (the borrow screen) draw on the unified account's wallet, which the spot, margin and USDT futures modes share. */
    public boolean isBorrowRepaySupported(String mode) { return s().isUnifiedAccountSelected() && java.util.Arrays.asList("EXCHANGE", "MARGIN", "FUTURES").contains(mode != null ? mode.toUpperCase(Locale.US) : ""); }
    public void setTradingEnabled(String mode, boolean enabled) { set("tradingEnabled_" + mode, enabled); }
    public void setHistoryEnabled(String mode, boolean enabled) { set("historyEnabled_" + mode, enabled); }
    public boolean isHistoryEnabled() { return flag("historyEnabled_" + s().getTradingMode(), false); }

    // Currencies
    public String getCurrency() { return s().getFiatCurrency(); }
    public String getAccountCurrency() { return s().getFiatCurrency(); }
    public String getHistoryCurrency() { return s().getFiatCurrency(); }
    public String getSelectedCurrency() { return s().getSelectedCurrency(); }
    public void setSelectedCurrency(String currency) { s().setSelectedCurrency(currency); }
    public String getDisplayCurrency() { return text("displayCurrency", s().getFiatCurrency()); }
    public void setDisplayCurrency(String currency) { set("displayCurrency", currency); }
    public String getDisplayCurrencyFor(String currency) { return currency != null ? currency.toUpperCase(Locale.US) : getDisplayCurrency(); }
    public String getCurrencySymbol(String currency) { return AppSettings.currencySymbol(currency); }
    public String getFiatSymbol() { return s().getFiatSymbol(); }

    public String getDisplayName(String currency) {
        try {
            return java.util.Currency.getInstance(currency).getDisplayName();
        } catch (Exception e) {
            return currency;
        }
    }

    public String getUnitName(String currency) { return currency; }
    public String getQuoteLabel(String quote) { return quote; }
    public String getSymbolLabel(String symbol) { return symbol; }
    public String getTotalLabel(String currency) { return "Total (" + currency + ")"; }

    public String formatTimestamp(String seconds) {
        try {
            return new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new java.util.Date(Long.parseLong(seconds) * 1000L));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    // ---- Positions, margin and orders ----

    public String getPositionMode() { return text("positionMode", "MergedSingle"); }
    public String getMarginMode() { return text("marginMode", "REGULAR_MARGIN"); }
    public String getMarginType() { return text("marginType", "ISOLATED"); }
    public boolean isHedgeEnabled() { return flag("hedgeMode", false); }
    public void setHedgeEnabled(boolean enabled) { set("hedgeMode", enabled); set("positionMode", enabled ? "BothSide" : "MergedSingle"); }
    public void setHedgeEnabledFlag(boolean enabled) { setHedgeEnabled(enabled); }
    public boolean isAutoHedge() { return flag("autoHedge", false); }
    public void setAutoHedge(boolean enabled) { set("autoHedge", enabled); }
    public void refreshHedgeModes() { s().notifySettingsChanged(); }
    public boolean isMarginEnabled() { return flag("marginEnabled", false); }
    public void setMarginFlag(boolean enabled) { set("marginEnabled", enabled); }
    public boolean isMarginButtonEnabled() { return s().cfgBool("marginButtonEnabled", true); }
    public boolean isMarginModeEnabled() { return s().cfgBool("marginModeEnabled", true); }
    public boolean isLimitedAccount() { return s().isReadOnlyExchange(); }
    public String getDefaultFuturesType() { return text("defaultFuturesType", "LINEAR"); }
    public String getDefaultTriggerType() { return text("triggerType", "LastPrice"); }
    public void saveTriggerType(String type) { set("triggerType", type); }
    public String getSavedAccountType() { return s().getAccountType(); }
    public int getMaxOrderNotifications() { return s().cfgInt("maxOrderNotifications", 20); }

    public void addOrderNotification(OpenOrderResponse order) {
        if (order == null) return;
        ArrayList<String> l = s().list("orderNotifications");
        String id = String.valueOf(order.getOrderUuid());
        if (!l.contains(id)) l.add(id);
        s().putList("orderNotifications", l);
    }

    public void removeOrderNotification(String uuid) { ArrayList<String> l = s().list("orderNotifications"); l.remove(uuid); s().putList("orderNotifications", l); }
    public void recordAddedOrder(String uuid) { set("newOrders", true); }
    public void recordCancelledOrder(String uuid) { removeOrderNotification(uuid); }
    public void recordExecutedOrder(OrderDetailResponse order) { set("executedOrders", number("executedOrders", 0) + 1); }
    public boolean hasNewOrders() { return flag("newOrders", false); }
    public boolean hasPendingAlerts() { return s().hasPendingAlert(); }
    public boolean hasPendingDeposit() { return flag("pendingDeposit", false); }
    public boolean hasPendingPositions() { return flag("pendingPositions", false); }
    public void setPendingState(boolean pending) { set("pendingState", pending); }
    public void clearPendingState() { set("pendingState", false); }
    public void recordRatingAction(String action) { set("ratingAction", action); }
    public boolean shouldShowRatingPrompt() { return text("ratingAction", "").isEmpty() && getOpenTimes() >= s().cfgInt("ratingMinOpens", 10); }
    public void trackSection(String section) { s().saveSection(section); }
    public String getSavedItems() { return s().cfgStr("announcement", ""); }
    public void refreshRecentTrades() { s().notifySettingsChanged(); }
    public void clearCachedSettings() { s().clearCachedTrade(getSymbol(), getMarketType()); }
    public void resetCache() { s().setCachedBalanceData(null); }
    public void resetTradingState() { set("symbol", null); set("baseCurrency", null); }
    public void enableDefaultSettings() { for (String k : new String[]{"showBalances", "showCharts", "showFees", "showHistory", "showPnl", "showPrices", "showTickers"}) set(k, null); }
    public String getWalletHistoryMode() { return text("walletHistoryMode", "ALL"); }
    public void setWalletHistoryMode(String mode) { set("walletHistoryMode", mode); }
    public String getHistoryIncrementMode() { return text("historyIncrementMode", "DAY"); }
    public void setHistoryIncrementMode(String mode) { set("historyIncrementMode", mode); }
    public String getSearchQuery() { return text("searchText", ""); }
    public void setSearchText(String text) { set("searchText", text); }
    public String getSavedStatusFilter() { return text("statusFilter", "ALL"); }
    public String getSelectedFilterType() { return text("filterType", "ALL"); }
    public String getDefaultFilter() { return text("defaultFilter", "ALL"); }
    public String getBotsFilter() { return text("botsFilter", ""); }
    public void setBotsFilter(String filter) { set("botsFilter", filter); }
    public boolean isBotsFilterEnabled() { return !getBotsFilter().isEmpty(); }
    public boolean isFilterMode() { return !"ALL".equals(getSelectedFilterType()); }
    public boolean isFilterAll() { return flag("filterAll", true); }
    public boolean isFilterSpot() { return flag("filterSpot", true); }
    public boolean isFilterFutures() { return flag("filterFutures", true); }
    public boolean isFilterMargin() { return flag("filterMargin", true); }
    public boolean isFilterOpen() { return flag("filterOpen", true); }
    public boolean isFilterClosed() { return flag("filterClosed", true); }
    public boolean isFilterBuy() { return flag("filterBuy", true); }
    public boolean isFilterSell() { return flag("filterSell", true); }
    public boolean isFilterCanceled() { return flag("filterCanceled", true); }
    public boolean isFilterFilled() { return flag("filterFilled", true); }

    // ---- Bot parameters ----
    // The buy (ask) and sell (bid) multipliers, amount, stop loss and take profit of the bot form.

    public double getBuyMultiplier() { return decimal("buyMultiplier", 1.0); }
    public double getAskMultiplier() { return getBuyMultiplier(); }
    public void setBuyMultiplier(double value) { set("buyMultiplier", value); }
    public void setBuyMultiplierValue(double value) { set("buyMultiplier", value); }
    public double getSellMultiplier() { return decimal("sellMultiplier", 1.0); }
    public double getBidMultiplier() { return getSellMultiplier(); }
    public void setSellMultiplier(double value) { set("sellMultiplier", value); }
    public void setSellMultiplierValue(double value) { set("sellMultiplier", value); }
    public double getBalance() { return decimal("amount", 0); }
    public void setAmount(double value) { set("amount", value); }
    public double getSellUnitsPercent() { return decimal("sellUnitsPercent", 100); }
    public void setSellUnitsPercent(double value) { set("sellUnitsPercent", value); }
    public boolean isStopLossEnabled() { return flag("stopLossEnabled", false); }
    public void setStopLossEnabled(boolean enabled) { set("stopLossEnabled", enabled); }
    public double getStopLossPercent() { return decimal("stopLossPercent", 5); }
    public double getStopLossPercentage() { return getStopLossPercent(); }
    public void setStopLossPercent(double value) { set("stopLossPercent", value); }
    public void setStopLossPercentage(double value) { set("stopLossPercent", value); }
    public boolean isTakeProfitEnabled() { return flag("takeProfitEnabled", false); }
    public void setTakeProfitEnabled(boolean enabled) { set("takeProfitEnabled", enabled); }
    public double getTakeProfitPercent() { return decimal("takeProfitPercent", 5); }
    public void setTakeProfitPercent(double value) { set("takeProfitPercent", value); }
    public boolean isAutoSellEnabled() { return flag("autoSell", true); }
    public void setSellEnabledFlag(boolean enabled) { set("autoSell", enabled); }
    public double getDefaultUpMultiplier() { return s().cfgDbl("defaultUpMultiplier", 1.0); }
    public double getDefaultDownMultiplier() { return s().cfgDbl("defaultDownMultiplier", 1.0); }
    public boolean hasExtendedOperationLimit() { return s().cfgBool("extendedOperationLimit", false); }
    public boolean isEarlyOrdersEnabled() { return s().cfgBool("earlyOrdersEnabled", true); }
    public double getRangeMax() { return decimal("rangeMax", 10); }
    public double getPriceRangeMax() { return getRangeMax(); }
    public void setRangeMax(double value) { set("rangeMax", value); }
    public double getRangeMin() { return decimal("rangeMin", 0); }
    public void setRangeMin(double value) { set("rangeMin", value); }
    public double getPercentage() { return decimal("percentage", 100); }
    public void setPercentageValue(double value) { set("rangeMax", value); }
    public void setUnitsValue(double value) { set("percentage", value); }
    public double getRiskPercentage() { return decimal("riskPercentage", 1); }
    public void setRiskPercentageValue(double value) { set("riskPercentage", value); }
    public void setRiskEnabledFlag(boolean enabled) { set("riskEnabled", enabled); }
    public double getSellPercentage() { return decimal("sellPercentage", 100); }
    public void setSellPercentageValue(double value) { set("sellPercentage", value); }
    public int getOrderAmount() { return number("orderAmount", 0); }
    public void setOrderAmount(int value) { set("orderAmount", value); }
    public int getAmountValue() { return number("amountValue", 100); }
    public void setAmountValue(int value) { set("amountValue", value); }
    public boolean isAmountPercentage() { return flag("amountPercentage", true); }
    public boolean isAutoAmountAvailable() { return s().cfgBool("autoAmountAvailable", true); }
    public int getMultiplierIndex() { return number("multiplierIndex", 0); }
    public void setMultiplierIndex(int index) { set("multiplierIndex", index); }
    public String getDefaultBuyPrice() { return text("defaultBuyPrice", "LAST"); }
    public void setDefaultBuyPriceKey(String source) { set("defaultBuyPrice", source); }
    public void setDefaultBuyPriceValue(String source) { set("defaultBuyPrice", source); }
    public String getDefaultSellPrice() { return text("defaultSellPrice", "LAST"); }
    public void setDefaultSellPriceKey(String source) { set("defaultSellPrice", source); }
    public void setDefaultSellPriceValue(String source) { set("defaultSellPrice", source); }
    public String getDefaultScreen() { return text("defaultScreen", "markets"); }
    public void setDefaultScreenKey(String screen) { set("defaultScreen", screen); }
    public int getDefaultTabIndex() { return number("defaultTabIndex", 0); }

    // Bots
    public boolean hasBotSlots() { return s().num("activeBots", 0) < s().getMaxBots(); }
    public boolean isBotCreationAllowed() { return s().isBotsCreationEnabled(); }
    public boolean isCandleFetchDisabled() { return s().cfgBool("candleFetchDisabled", false); }
    public boolean isCompactView() { return flag("compactView", false); }
    public boolean isCompactViewEnabled() { return isCompactView(); }
    public void setCompactView(boolean compact) { set("compactView", compact); }
    public boolean isDetailsExpanded() { return flag("detailsExpanded", false); }
    public boolean isTutorialShown() { return flag("tutorialShown", false); }
    public void markTutorialShown() { set("tutorialShown", true); }
    public void completeTutorial() { set("tutorialShown", true); }
    public boolean shouldShowProfitDetails() { return flag("showProfitDetails", true); }
    public boolean isBotStopNoticeShown() { return flag("botStopNoticeShown", false); }
    public void setBotStopNoticeShown() { set("botStopNoticeShown", true); }
    public boolean isAllowedNow() { return s().isTradingAllowed(); }
    public boolean isTradingAllowed() { return s().isTradingAllowed(); }
    public boolean isTradingEnabled() { return s().isTradingEnabled(); }
    public void setTradingEnabledFlag(boolean enabled) { set("tradingEnabled", enabled); }
    public boolean isExchangeTradeAllowed() { return s().isAutoTradeAllowed(); }
    public void setAutoTrade(boolean enabled) { s().setTradeEnabled(enabled); }
    public void setAutoTradeEnabled(boolean enabled) { set("showDetails", enabled); }
    public void setAutoTradeFlag(boolean enabled) { s().setTradeEnabled(enabled); }
    public void setAutoTradeLock(boolean locked) { set("tradingLock", locked); }
    public void setTradingLock(boolean locked) { set("tradingLock", locked); }
    public boolean hasExtraBots() { return s().isExtraBotsEnabled(); }
    public boolean isExtraBotsLimited() { return s().getExtraBotsLimit() > 0; }
    public boolean isExtraBotsExchangeRestricted() { return s().cfgBool("extraBotsExchangeRestricted", false); }
    public boolean isEligibleForExtraBots(String exchange) { return s().isExtraBotsEnabled() && canUseBrokerType(exchange); }
    public boolean isExchangeEligibleForExtraBots(String exchange) { return isEligibleForExtraBots(exchange); }
    public boolean hasTradingGroups() { return !s().getLinkGroupsConfig().isEmpty(); }
    public boolean hasMore() { return flag("hasMore", false); }
    public boolean isRefreshing() { return flag("refreshing", false); }

    // Sync
    public boolean isSyncDone() { return s().isSyncDone(); }
    public void markSyncDone() { s().setLastSyncTime(System.currentTimeMillis() / 1000L); }
    public boolean isSyncPending() { return !s().isSyncDone(); }
    public boolean isSyncAllowed() { return s().isLoggedIn(); }
    public boolean isSyncAvailable() { return s().isLoggedIn() && s().isCredentialsValid(); }
    public boolean isSyncPositions() { return flag("syncPositions", true); }
    public void setSyncPositions(boolean sync) { set("syncPositions", sync); }
    public boolean isSettingsLoadNeeded() { return !s().isExchangeInfoLoaded(); }

    // ---- Display, sounds, language ----

    public boolean isShowBalances() { return flag("showBalances", true); }
    public void setShowBalances(boolean show) { set("showBalances", show); }
    public boolean isShowCharts() { return flag("showCharts", true); }
    public void setShowCharts(boolean show) { set("showCharts", show); }
    public boolean isShowFees() { return flag("showFees", true); }
    public void setShowFees(boolean show) { set("showFees", show); }
    public boolean isShowHistory() { return flag("showHistory", true); }
    public void setShowHistory(boolean show) { set("showHistory", show); }
    public boolean isShowPnl() { return flag("showPnl", true); }
    public void setShowPnl(boolean show) { set("showPnl", show); }
    public boolean isShowPositions() { return flag("showOrders", true); }
    public void setShowOrders(boolean show) { set("showOrders", show); }
    public boolean isShowPrices() { return flag("showPrices", true); }
    public void setShowPrices(boolean show) { set("showPrices", show); }
    public boolean isShowTickers() { return flag("showTickers", true); }
    public void setShowTickers(boolean show) { set("showTickers", show); }
    public boolean isShowDetails() { return flag("showDetails", true); }
    public boolean isBalanceHidden() { return s().isHidden(); }
    public boolean isAccountHidden() { return flag("accountHidden", false); }
    public boolean isSmallBalancesHidden() { return flag("smallBalancesHidden", false); }
    public boolean isPercentChangeShown() { return flag("percentChangeShown", true); }
    public boolean isTickerAnimationEnabled() { return flag("tickerAnimation", true); }
    public boolean isOrderConfirmationEnabled() { return flag("confirmOrders", true); }
    public void setConfirmOrders(boolean confirm) { set("confirmOrders", confirm); }
    public boolean isConfirmationEnabled() { return isOrderConfirmationEnabled(); }
    public boolean isConfirmRequired() { return isOrderConfirmationEnabled(); }
    public boolean isCloseConfirmationEnabled() { return isOrderConfirmationEnabled(); }
    public boolean isConfirmCancel() { return isOrderConfirmationEnabled(); }
    public boolean isOrderFormVisible() { return flag("orderFormVisible", true); }
    public boolean hasOrderForm() { return isOrderFormVisible(); }
    public boolean isOrderEditingEnabled() { return s().cfgBool("orderEditingEnabled", true); }
    public boolean isQuickTradeEnabled() { return flag("quickOrders", false); }
    public void setQuickOrdersFlag(boolean enabled) { set("quickOrders", enabled); }
    public boolean isSwipeRefresh() { return flag("swipeRefresh", true); }
    public void setSwipeRefreshFlag(boolean enabled) { set("swipeRefresh", enabled); }
    public boolean isCompactMode() { return isCompactView(); }
    public boolean isChecked() { return s().isAdvancedMode(); }
    public void setAdvancedFlag(boolean advanced) { setAdvancedMode(advanced); }

    public void setAdvancedMode(boolean advanced) {
        if (advanced) s().setAdvancedInterface(true);
        else s().setOptimalInterface(true);
    }

    /** Night mode, as UserPrefs keeps it. */
    public boolean isDarkTheme() { return AppSettings.getUserPrefs(context).isNightModeEnabled(); }
    public boolean isExchangeFlag() { return isDarkTheme(); }
    public void setDarkModeFlag(boolean enabled) { AppSettings.getUserPrefs(context).setNightModeEnabled(enabled); }
    public void setExchangeFlag(boolean enabled) { setDarkModeFlag(enabled); }
    public String getLanguageCode() { return AppSettings.getUserPrefs(context).getSelectedLocale(); }
    public void setLanguageCode(String code) { AppSettings.getUserPrefs(context).setSelectedLocale(code); }
    public boolean isBtcFormatEnabled() { return flag("btcFormat", false); }
    public boolean isNewChartEnabled() { return s().cfgBool("newChartEnabled", true); }
    public boolean isStepRoundingEnabled() { return flag("stepRounding", true); }
    public boolean isTradeFlagEnabled() { return flag("showTradesOnChart", true); }
    public boolean isTradeAccountRequired() { return s().cfgBool("tradeAccountRequired", false); }
    public boolean isBookTradeEnabled() { return s().cfgBool("bookTradeEnabled", true); }
    public boolean isAccountWarningDismissed() { return flag("accountWarningDismissed", false); }

    // Notifications: the sound and vibration keys are the ones UserPrefs reads
    public boolean isNotificationsEnabled() { return s().isNotificationsEnabled(); }
    public void setNotifications(boolean enabled) { set("notificationsEnabled", enabled); }
    public void setNotificationsOn(boolean enabled) { set("notificationsEnabled", enabled); }
    public boolean isNotifyEnabled() { return s().isNotificationsEnabled(); }
    public boolean isOrderSoundsEnabled() { return AppSettings.getUserPrefs(context).isTbNotifSoundEnabled(); }
    public void setSoundFlag(boolean enabled) { set("tbNotifSoundEnabled", enabled); }
    public void setSoundAlerts(boolean enabled) { set("tbNotifSoundEnabled", enabled); }
    public void setVibrate(boolean enabled) { set("tbNotifVibrationEnabled", enabled); }
    public void setVibrateFlag(boolean enabled) { set("tbNotifVibrationEnabled", enabled); }
    public boolean isPriceAlertsEnabled() { return s().isPriceAlertsEnabled(); }
    public boolean isPriceAlertsAvailable() { return s().isPriceAlertsEnabled(); }
    public boolean arePriceAlertsAvailable() { return s().isPriceAlertsEnabled(); }
    public boolean isAlertSelected() { return flag("alertSelected", true); }
    public void setAlertFlag(boolean enabled) { set("detailsExpanded", enabled); }
    public boolean isRealtimeEnabled() { return flag("realtimeEnabled", true); }
    public boolean isStreamingEnabled() { return isRealtimeEnabled(); }
    public void setRefreshEnabled(boolean enabled) { set("realtimeEnabled", enabled); }
    public boolean isAutoRefresh() { return flag("autoRefresh", true); }
    public void setAutoRefresh(boolean enabled) { set("autoRefresh", enabled); }
    public void setDisplayEnabled(boolean enabled) { set("displayEnabled", enabled); }

    // Settings-screen switches: each shows the value its switch sets
    public boolean isCheckedState() { return AppSettings.getUserPrefs(context).isTbNotifVibrationEnabled(); }
    public boolean isEnabledState() { return flag("tradingLock", false); }
    public boolean isExpanded() { return flag("detailsExpanded", false); }
    public boolean isLoadingState() { return s().isAdvancedMode(); }
    public boolean isOpenFlag() { return isOrderSoundsEnabled(); }
    public boolean isOpenState() { return isCheckedState(); }
    public boolean isSelectAll() { return flag("selectAll", false); }
    public boolean isSwitchOn() { return isDemoSessionActive(); }
    public boolean isToggleOn() { return s().isAutoTradeActive(); }
    public boolean isPanelEnabled() { return flag("panelEnabled", true); }
    public boolean getState() { return flag("mainSwitch", false); }
    public void setPrivateKeyFlag(boolean enabled) { set("proxyEnabled", enabled); }
    public void setFastModeFlag(boolean enabled) { set("fastMode", enabled); }
    public boolean isFastMode() { return flag("fastMode", false); }
    public void setNewsFlag(boolean enabled) { set("newsEnabled", enabled); }
    public void setTimerFlag(boolean enabled) { set("timerEnabled", enabled); }
    public void setLogEnabledFlag(boolean enabled) { set("alertSelected", enabled); }
    public void setDebugEnabledFlag(boolean enabled) { set("debugEnabled", enabled); }
    public void setAutoSaveFlag(boolean enabled) { set("smallBalancesHidden", enabled); }
    public void setCoinSwitchFlag(boolean enabled) { set("coinSwitch", enabled); }
    public void setRecreateOnChange(boolean recreate) { set("recreateOnChange", recreate); }
    public void setScalpingMode(boolean enabled) { set("scalpingMode", enabled); }
    public void setTradingModeSwitch(boolean enabled) { set("tradingModeSwitch", enabled); }

    // Account status flags of the store page (user data)
    public boolean isFlagOneSet() { return s().userBool("flag1"); }
    public boolean isFlagTwoSet() { return s().userBool("flag2"); }
    public boolean isFlagThreeSet() { return s().userBool("flag3"); }
    public boolean isFlagFourSet() { return s().userBool("flag4"); }
    public boolean isFlagFiveSet() { return s().userBool("flag5"); }

    // Chart choices
    public int getChartIntervalIndex() { return number("chartIntervalIndex", 0); }
    public void setChartIntervalIndex(int index) { set("chartIntervalIndex", index); }
    public int getChartPeriodIndex() { return number("chartPeriodIndex", 0); }
    public void setChartPeriodIndex(int index) { set("chartPeriodIndex", index); }
    public int getChartStyleIndex() { return number("chartStyleIndex", 0); }
    public void setChartStyleIndex(int index) { set("chartStyleIndex", index); }
    public int getIntervalIndex() { return number("intervalIndex", 0); }
    public int getSavedIntervalIndex() { return getIntervalIndex(); }
    public void saveIntervalIndex(int index) { set("intervalIndex", index); }
    public void saveBtcIntervalIndex(int index) { set("btcIntervalIndex", index); }
    public int getSavedBtcIntervalIndex() { return number("btcIntervalIndex", 0); }

    // ---- Order form and trading screen choices ----

    public String getAccountType() { return s().getAccountType(); }
    public String getDisplayCurrency(String currency) { return getDisplayCurrencyFor(currency); }
    /** OrderFormPresenter names its fiat figures (getExchangeRate(quote, "USD")) by this currency. */
    public String getAvailableBalance() { return "USD"; }
    public String getSelectedSymbol() { return getSymbol(); }
    public void savePair(String pair) { setSymbol(pair); }
    public String getSelectedQuoteCurrency() { return getQuoteCurrency(); }
    public void setQuoteCurrency(String quote) { saveQuoteCurrency(quote); }
    public void saveExchange(String exchange) { s().setSelectedExchange(exchange); }
    public FavoriteItem getSelectedFavorite(String tradingMode) { return getFavoriteItem(tradingMode); }
    public MarketSummaryItem getSelectedSummary(String key) { return getMarketSummary(key); }
    public String getChartType() { return text("chartTab", "CANDLES"); }
    public String getSelectedChartType() { return getChartType(); }
    public void setChartTab(String chartType) { set("chartTab", chartType); }
    public void setSelectedTab(String chartType) { setChartTab(chartType); }
    public String getActiveSubTab() { return text("chartSubTab", ""); }
    public String getSelectedChartSubTab() { return getActiveSubTab(); }
    public void setChartSubTab(String tab) { set("chartSubTab", tab); }
    public void setSelectedSubTab(String tab) { set("chartSubTab", tab); }
    public void setSecondaryTab(String tab) { set("chartSubTab", tab); }
    public void saveSubTab(String tab) { set("chartSubTab", tab); }
    public void setPrimaryTab(String tab) { set("mainTab", tab); }
    public void saveMainTab(String tab) { set("mainTab", tab); }
    /** Orders drawn on the candle chart. */
    public boolean isChartOrdersEnabled() { return flag("showOrdersOnChart", true); }
    public boolean isOrderMarkersEnabled() { return isChartOrdersEnabled(); }
    public boolean showOrdersOnChart() { return isChartOrdersEnabled(); }
    public boolean isShowOrdersOnChart() { return isChartOrdersEnabled(); }
    public boolean isLiveChartEnabled() { return isRealtimeEnabled(); }
    public boolean isChartEnabled() { return isShowCharts(); }
    public boolean isChartAllowed() { return isShowCharts(); }
    public boolean isConfirmationRequired() { return isOrderConfirmationEnabled(); }
    public boolean isTradingDisabled() { return flag("tradingLock", false) || s().isReadOnlyAccount(); }
    public boolean isTradingBlocked() { return isTradingDisabled(); }
    public boolean needsChartRefresh() { return flag("ordersRefreshPending", false); }
    public void setNeedsChartRefresh(boolean pending) { set("ordersRefreshPending", pending); }
    public boolean isOrdersRefreshPending() { return needsChartRefresh(); }
    public void setOrdersRefreshPending(boolean pending) { set("ordersRefreshPending", pending); }
    public boolean isBalanceRefreshNeeded() { return needsChartRefresh(); }
    /** Asks for one reload; true when one was not already asked for. */
    public boolean scheduleReload() { boolean first = !needsChartRefresh(); set("ordersRefreshPending", true); return first; }
    public double getDefaultAmountPercent() { return getPercentage(); }
    public double getDefaultAmount() { return getPercentage(); }
    public String getDefaultPriceType() { return getDefaultBuyPrice(); }
    public String getDefaultPriceSource() { return getDefaultBuyPrice(); }
    public String getSavedOrderType() { return text("orderType", "LIMIT"); }
    public String getLastOrderType() { return getSavedOrderType(); }
    public void saveOrderType(String type) { set("orderType", type); }
    public void saveSelectedType(String type) { set("orderType", type); }
    public void saveSideEffectType(String type) { set("sideEffectType", type); }
    public String getTriggerPriceType() { return getDefaultTriggerType(); }
    public String getTriggerType() { return getDefaultTriggerType(); }
    public String getCoinDisplayName(String coin) { return getDisplayName(coin); }
    public String getAssetName(String coin) { return getDisplayName(coin); }
    public String getCurrencyLabel(String currency) { return getCurrencySymbol(currency); }
    public String getCustomName() { return s().getCurrentAccountName(); }
    public boolean hasCustomName() { return isAccountNameSet(); }
    public boolean hasAccountLabel() { return isAccountNameSet(); }
    public boolean isLoginRequired() { return !s().isCredentialsValid(); }
    public boolean hasCredentials() { return s().isCredentialsValid(); }
    public boolean hasActiveSession() { return s().isCredentialsValid(); }
    public boolean isSignedIn() { return s().isLoggedIn(); }
    public boolean hasOpenPosition() { return flag("pendingPositions", false); }
    public boolean hasPositionMode() { return isHedgeEnabled(); }
    public boolean isSimpleModeEnabled() { return s().isLiteMode(); }
    public boolean isFullPrecision() { return !s().isLiteMode(); }
    public boolean isSummaryEnabled() { return isShowDetails(); }
    public boolean isSettingsReady() { return s().isExchangeInfoLoaded(); }
    public boolean isAutoRefreshEnabled() { return isAutoRefresh(); }
    public boolean canUsePriceAlerts() { return s().isPriceAlertsEnabled() && s().isLoggedIn(); }
    public String getInfoUrl() { return s().cfgStr("orderInfoUrl", ""); }
    public String getShareLink() { return s().getMyAffiliateLink(); }
    /** The discount (percent) the user's coupon gives. */
    public int getCouponDiscount() { return s().cfgInt("couponDiscount", 0); }
    public void markOrderCancelled(String market) { set("lastCancelledMarket", market); }
    public void clear() { resetTradingState(); }
}
