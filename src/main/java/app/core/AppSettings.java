package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.securepreferences.SecurePreferences;
import com.zalvelio.forbittrex.modules.charts.domain.model.NewChartIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.*;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.Application;
import com.zalvelio.forbittrex.modules.settings.domain.model.APIKeyStatus;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProduct;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinPur;
import com.zalvelio.forbittrex.modules.settings.domain.model.ConnectivityAux;
import com.zalvelio.forbittrex.modules.settings.domain.model.CustomSupportMessageInfo;
import com.zalvelio.forbittrex.modules.settings.domain.model.DateUtilAux;
import com.zalvelio.forbittrex.modules.settings.domain.model.DynamicMenuInfo;
import com.zalvelio.forbittrex.modules.settings.domain.model.NewAnnouncementInfo;
import com.zalvelio.forbittrex.modules.settings.domain.model.PurchaseScreenInfo;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoAccountItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import affiliate3.AffiliateSettings;
import affiliate3.PrizeSettings;
import app.util.AnalyticsEvents;
import app.util.TradingConstants;

import rx.Observable;
import rx.Subscriber;

/**
 * The app's settings and session singleton.
 * Local values live in SharedPreferences, one key a value, read and written under the same name:
 * the plain file is the one UserPrefs reads too, API keys and secrets go to the secure file, as in
 * UserPrefs. Remote-config values (the "config" node), the user's data ("users/<uid>") and the
 * purchase records come from the Firebase Realtime Database; sign-in goes through Firebase Auth.
 * Listeners are told when a value they watch changes.
 */
public class AppSettings {

    // ---- Singleton (Kotlin reads AppSettings.instance) ----

    public static AppSettings instance = new AppSettings();

    private Context context;
    private SharedPreferences plain;
    private SharedPreferences secure;
    private DatabaseReference rootRef;
    private final Map<String, Object> config = new HashMap<>();
    private DataSnapshot userData;
    private boolean configLoaded;
    private Handler mainHandler;

    private AppSettings() {
    }

    public static AppSettings getInstance() {
        return instance;
    }

    public static AppSettings getInstance(Context context) {
        if (instance.context == null && context != null) {
            Context app = context.getApplicationContext();
            instance.context = app != null ? app : context;
        }
        return instance;
    }

    public static UserPrefs getUserPrefs() {
        return UserPrefs.getInstanceWithContext(instance.ctx());
    }

    public static UserPrefs getUserPrefs(Context context) {
        return UserPrefs.getInstanceWithContext(getInstance(context).ctx());
    }

    public Context getContext() {
        return ctx();
    }

    private Context ctx() {
        return context != null ? context : Application.getStoredContext();
    }

    // ---- Storage (public so that BillingController reads and writes the same values) ----

    private SharedPreferences prefs() {
        if (plain == null) {
            plain = ctx().getSharedPreferences("my_user_plain_prefs.xml", Context.MODE_PRIVATE);
        }
        return plain;
    }

    private SharedPreferences securePrefs() {
        if (secure == null) {
            secure = new SecurePreferences(ctx(), "userpassword", "my_user_prefs.xml");
        }
        return secure;
    }

    public boolean bool(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public String str(String key, String def) {
        return prefs().getString(key, def);
    }

    public int num(String key, int def) {
        return prefs().getInt(key, def);
    }

    public long lng(String key, long def) {
        return prefs().getLong(key, def);
    }

    public double dbl(String key, double def) {
        return Double.longBitsToDouble(prefs().getLong(key, Double.doubleToLongBits(def)));
    }

    /** Stores one value under its key; null removes it. Doubles are kept as their long bits. */
    public void put(String key, Object value) {
        SharedPreferences.Editor e = prefs().edit();
        if (value == null) e.remove(key);
        else if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Double) e.putLong(key, Double.doubleToLongBits((Double) value));
        else if (value instanceof Enum) e.putString(key, ((Enum<?>) value).name());
        else e.putString(key, value.toString());
        e.commit();
    }

    <E extends Enum<E>> E enumValue(String key, E def) {
        try {
            return Enum.valueOf(def.getDeclaringClass(), str(key, def.name()));
        } catch (Exception e) {
            return def;
        }
    }

    public String secret(String key) {
        return securePrefs().getString(key, "");
    }

    public void putSecret(String key, String value) {
        if (value == null) securePrefs().edit().remove(key).commit();
        else securePrefs().edit().putString(key, value).commit();
    }

    public boolean prefsContain(String key) {
        return prefs().contains(key);
    }

    public ArrayList<String> list(String key) {
        String v = str(key, "");
        return v.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(v.split(";")));
    }

    public void putList(String key, List<String> values) {
        put(key, android.text.TextUtils.join(";", values));
    }

    // ---- Remote config (the "config" node, loaded by initialize) ----

    public boolean cfgBool(String key, boolean def) {
        Object v = config.get(key);
        return v == null ? def : v instanceof Boolean ? (Boolean) v : Boolean.parseBoolean(v.toString());
    }

    public String cfgStr(String key, String def) {
        Object v = config.get(key);
        return v == null ? def : v.toString();
    }

    public long cfgLong(String key, long def) {
        Object v = config.get(key);
        try {
            return v == null ? def : v instanceof Number ? ((Number) v).longValue() : Long.parseLong(v.toString());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public int cfgInt(String key, int def) {
        return (int) cfgLong(key, def);
    }

    public double cfgDbl(String key, double def) {
        Object v = config.get(key);
        try {
            return v == null ? def : v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A remote-config list of entries: the children of config/<key> (a list, or a node of keyed children), each a node of fields. */
    public List<Map<?, ?>> cfgEntries(String key) {
        Object v = config.get(key);
        List<Map<?, ?>> entries = new ArrayList<>();
        for (Object child : v instanceof Map ? ((Map<?, ?>) v).values() : v instanceof List ? (List<?>) v : new ArrayList<>()) {
            if (child instanceof Map) entries.add((Map<?, ?>) child);
        }
        return entries;
    }

    /** A remote-config entry for one product: config/products/<productId>/<key>. */
    private Object productCfg(String productId, String key) {
        Object products = config.get("products");
        if (products instanceof Map && productId != null) {
            Object p = ((Map<?, ?>) products).get(productId);
            if (p instanceof Map) return ((Map<?, ?>) p).get(key);
        }
        return null;
    }

    // ---- User data (users/<uid>, loaded after sign-in) ----

    public boolean userBool(String key) {
        Object v = userValue(key);
        return v instanceof Boolean ? (Boolean) v : v != null && Boolean.parseBoolean(v.toString());
    }

    public String userStr(String key) {
        Object v = userValue(key);
        return v == null ? "" : v.toString();
    }

    private Object userValue(String key) {
        return userData != null && userData.exists() ? userData.child(key).getValue() : null;
    }

    // ---- Start-up ----

    /**
     * Loads what the splash waits for: the remote config and, when signed in, the user's data.
     * The listener is told once both are in (or failed).
     */
    public static void initialize(Context context, OnConfigReadyListener listener) {
        AppSettings settings = getInstance(context);
        getUserPrefs(context).setDemoMode(settings.isDemoMode());
        if (listener != null) settings.configReadyListeners.add(listener);
        settings.getRootReference().child("config").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                settings.config.clear();
                Object value = snapshot.getValue();
                if (value instanceof Map) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                        settings.config.put(String.valueOf(e.getKey()), e.getValue());
                    }
                }
                settings.configLoaded = true;
                settings.afterConfig();
            }

            @Override
            public void onCancelled(DatabaseError error) {
                settings.afterConfig();
            }
        });
    }

    private void afterConfig() {
        if (isLoggedIn()) {
            loadUserData(new UserDataCallback() {
                @Override
                public void onDataReceived(DataSnapshot snapshot) {
                    applyUserData(snapshot);
                    fireConfigReady();
                }

                @Override
                public void onError(GenericError error) {
                    fireConfigReady();
                }
            });
        } else {
            fireConfigReady();
        }
    }

    private void fireConfigReady() {
        for (OnConfigReadyListener l : configReadyListeners) l.onConfigReady();
    }

    public void removeConfigReadyListener(OnConfigReadyListener listener) {
        configReadyListeners.remove(listener);
    }

    /** True when the config was loaded in this run and the user chose to skip the start checks. */
    public static boolean shouldSkipInitialConfig() {
        return instance.configLoaded && instance.bool("skipInitialConfig", false);
    }

    public void prepareInitialConfig() {
        put("lastConfigTime", System.currentTimeMillis());
    }

    public void markAppOpened() {
        put("openAppTimes", num("openAppTimes", 0) + 1);
    }

    /** Drops the cached database references; values stay stored. */
    public void release() {
        rootRef = null;
    }

    public boolean isSessionActive() {
        return isLoggedIn() && userData != null;
    }

    public boolean useNewConnectionsCheck() {
        return cfgBool("newConnectionsCheck", true);
    }

    // ---- Listeners ----

    private final List<OnConfigReadyListener> configReadyListeners = new CopyOnWriteArrayList<>();
    private final List<SettingsListener> settingsListeners = new CopyOnWriteArrayList<>();
    private final List<AccountListener> accountListeners = new CopyOnWriteArrayList<>();
    private final List<BooleanListener> booleanListeners = new CopyOnWriteArrayList<>();
    private final List<TelUserListener> telUserListeners = new CopyOnWriteArrayList<>();

    public void addSettingsListener(SettingsListener listener) {
        if (listener != null && !settingsListeners.contains(listener)) settingsListeners.add(listener);
    }

    public void addListener(SettingsListener listener) {
        addSettingsListener(listener);
    }

    public void registerSettingsListener(SettingsListener listener) {
        addSettingsListener(listener);
    }

    public void removeSettingsListener(SettingsListener listener) {
        settingsListeners.remove(listener);
    }

    public List<SettingsListener> getSettingsListeners() {
        return settingsListeners;
    }

    public void addAccountListener(AccountListener listener) {
        if (listener != null && !accountListeners.contains(listener)) accountListeners.add(listener);
    }

    public void removeAccountListener(AccountListener listener) {
        accountListeners.remove(listener);
    }

    public void addBooleanListener(BooleanListener listener) {
        if (listener != null && !booleanListeners.contains(listener)) booleanListeners.add(listener);
    }

    public void removeBooleanListener(BooleanListener listener) {
        booleanListeners.remove(listener);
    }

    public void addTelUserListener(TelUserListener listener) {
        if (listener != null && !telUserListeners.contains(listener)) telUserListeners.add(listener);
    }

    public void removeTelUserListener(TelUserListener listener) {
        telUserListeners.remove(listener);
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(r);
        }
    }

    public void notifySettingsChanged() {
        onMain(() -> {
            for (SettingsListener l : settingsListeners) l.onSettingsChanged();
        });
    }

    public void notifySettingsReset() {
        onMain(() -> {
            for (SettingsListener l : settingsListeners) l.onSettingsReset();
        });
    }

    /** Keys or the selected account changed (true), or only a key status (false). */
    public void notifyAccountChanged(boolean changed) {
        onMain(() -> {
            InfoAccountItem item = getSelectedInfoAccountItem();
            for (AccountListener l : accountListeners) {
                if (changed) l.onAccountChanged(item);
                l.onAccountChanged(changed);
            }
        });
    }

    /** The trading environment (demo or testnet) changed: tells the boolean listeners the new value. */
    void notifyModeChanged(boolean value) {
        onMain(() -> {
            for (BooleanListener l : booleanListeners) l.onChanged(value);
        });
    }

    void notifyTelUser(String telUser) {
        onMain(() -> {
            for (TelUserListener l : telUserListeners) l.onTelUserChanged(telUser);
        });
    }

    // ---- Nested types ----

    public interface OnConfigReadyListener {
        void onConfigReady();
    }

    /** Told when the settings or the user's data change, and when they are reset (sign-out). */
    public interface SettingsListener {
        void onSettingsChanged();

        void onSettingsReset();
    }

    /** Told when the selected exchange account or its keys change. */
    public interface AccountListener {
        void onAccountChanged(InfoAccountItem item);

        void onAccountChanged(boolean changed);
    }

    /** Told the new value when the trading environment (demo / testnet) is switched. */
    public interface BooleanListener {
        void onChanged(boolean value);
    }

    /** Told the linked Telegram user when it changes. */
    public interface TelUserListener {
        void onTelUserChanged(String telUser);
    }

    /** Receives one database read. */
    public interface UserDataCallback {
        void onDataReceived(DataSnapshot snapshot);

        void onError(GenericError error);
    }

    public interface CoinProductListener {
        void onResult(boolean success);
    }

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected();
    }

    public interface SupportMessageListener {
        void onSupportMessage(CustomSupportMessageInfo message);
    }

    public interface ErrorMessageListener {
        void onErrorMessage(String errorMessage);
    }

    public interface AnnouncementListener {
        void onAnnouncement(NewAnnouncementInfo announcement);
    }

    // ---- Firebase references and the signed-in user ----

    public FirebaseAuth getAuth() {
        return FirebaseAuth.getInstance();
    }

    public DatabaseReference getRootReference() {
        if (rootRef == null) rootRef = FirebaseDatabase.getInstance().getReference();
        return rootRef;
    }

    public void setRootReference(DatabaseReference reference) {
        rootRef = reference;
    }

    public DatabaseReference getDatabaseRoot() {
        return getRootReference();
    }

    public DatabaseReference getUserReference() {
        return getRootReference().child("users/" + getUserUid());
    }

    public DatabaseReference getPurchaseRef() {
        return getUserReference();
    }

    public boolean isLoggedIn() {
        FirebaseUser user = getAuth().getCurrentUser();
        return user != null && user.getUid() != null && !user.getUid().isEmpty();
    }

    public boolean isSignedIn() { return isLoggedIn(); }
    public boolean isLogged() { return isLoggedIn(); }
    public boolean isUserLogged() { return isLoggedIn(); }
    public boolean isAuthPending() { return bool("authPending", false); }

    public String getUserUid() {
        FirebaseUser user = getAuth().getCurrentUser();
        return user != null && user.getUid() != null ? user.getUid() : "";
    }

    public String getUserId() { return getUserUid(); }
    public String getUserKey() { return getUserUid(); }
    public String getTbUserId() { String v = userStr("tbUserId"); return v.isEmpty() ? getUserUid() : v; }
    public String getSecondaryUserId() { return userStr("secondaryUserId"); }
    public String getBrokerUid() { return userStr("brokerUid"); }

    public String getCurrentUserEmail() {
        FirebaseUser user = getAuth().getCurrentUser();
        return user != null && user.getEmail() != null ? user.getEmail() : str("userEmail", "");
    }

    public String getEmail() { return getCurrentUserEmail(); }
    public String getUserEmail() { return getCurrentUserEmail(); }
    public String getUserLabel() { return getCurrentUserEmail(); }
    public String getTelId() { return userStr("telId"); }
    public String getUserTelUser() { return userStr("telUser"); }
    public boolean isTelegramEnabled() { return cfgBool("telegramEnabled", true); }
    public boolean isChannelCheckBypassed() { return cfgBool("channelCheckBypassed", false); }

    /** Keys derived from the password at sign-in; the bots' database entries are sealed with them. */
    public String getUserKeyA() { return secret("userKeyA"); }
    public String getUserKeyB() { return secret("userKeyB"); }
    public String getUserKeyC() { return secret("userKeyC"); }
    public String getKeyA() { return getUserKeyA(); }
    public String getKeyB() { return getUserKeyB(); }
    public String getKeyC() { return getUserKeyC(); }
    public String getDefaultKey() { return hash("default" + getUserUid()); }
    public String getFallbackKey() { return getDefaultKey(); }
    public String getFallbackPassphrase() { return hash("passphrase" + getUserUid()); }

    static String hash(String text) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format(Locale.US, "%02x", b));
            return sb.toString().substring(0, 32);
        } catch (Exception e) {
            return "";
        }
    }

    // ---- Sign-in, registration, reset and refresh (Firebase Auth), as Rx Observables of GenericError ----

    public Observable<GenericError> login(String email, String password, Activity activity) {
        return Observable.create(new SignInSubscribe(this, email, password, activity));
    }

    public Observable<GenericError> register(final String email, final String password, final Activity activity) {
        return Observable.create(subscriber -> getAuth().createUserWithEmailAndPassword(email, password).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                subscriber.onNext(new GenericError("", task.getException() != null ? task.getException().getLocalizedMessage() : ""));
                subscriber.onCompleted();
            } else {
                Map<String, Object> user = new HashMap<>();
                user.put("email", email);
                user.put("creationDate", ServerValue.TIMESTAMP);
                getUserReference().updateChildren(user);
                login(email, password, activity).subscribe(subscriber);
            }
        }));
    }

    /** Asks Firebase Auth to mail a password reset link. */
    public Observable<GenericError> requestPasswordReset(final String email) {
        return Observable.create(subscriber -> getAuth().sendPasswordResetEmail(email).addOnCompleteListener(task -> {
            subscriber.onNext(task.isSuccessful() ? null : new GenericError("", task.getException() != null ? task.getException().getLocalizedMessage() : ""));
            subscriber.onCompleted();
        }));
    }

    /** Reloads the user's data; emits null when done. */
    public Observable<GenericError> refresh() {
        return Observable.create(subscriber -> {
            if (!isLoggedIn()) {
                subscriber.onNext(new GenericError());
                subscriber.onCompleted();
                return;
            }
            loadUserData(new UserDataCallback() {
                @Override
                public void onDataReceived(DataSnapshot snapshot) {
                    applyUserData(snapshot);
                    subscriber.onNext(validateUserData(snapshot));
                    subscriber.onCompleted();
                }

                @Override
                public void onError(GenericError error) {
                    subscriber.onNext(error);
                    subscriber.onCompleted();
                }
            });
        });
    }

    /**
     * Called when the app comes back to the foreground after a pending action (a Telegram link opened,
     * the logout confirmed): the user's data is read again and applied, which tells the listeners.
     */
    public void handlePendingAction() {
        if (!isLoggedIn()) return;
        loadUserData(new UserDataCallback() {
            @Override
            public void onDataReceived(DataSnapshot snapshot) {
                applyUserData(snapshot);
            }

            @Override
            public void onError(GenericError error) {
            }
        });
    }

    public void loadUserData(final UserDataCallback callback) {
        readOnce(getUserReference(), callback);
    }

    /** One read of a database place, handed to the callback. */
    void readOnce(DatabaseReference ref, final UserDataCallback callback) {
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (callback != null) callback.onDataReceived(snapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                if (callback != null) callback.onError(new GenericError());
            }
        });
    }

    public void onSignedIn(String userKey) {
        put("lastUserKey", userKey);
        put("authPending", false);
    }

    public void applyUserData(DataSnapshot snapshot) {
        String oldTelUser = getUserTelUser();
        Object oldData = userData == null ? null : userData.getValue();
        userData = snapshot;
        String telUser = getUserTelUser();
        if (!telUser.equals(oldTelUser)) notifyTelUser(telUser);
        // Only data that differs from what was applied is a change (a reload of the same data is none).
        if (oldData == null || !oldData.equals(snapshot == null ? null : snapshot.getValue())) notifySettingsChanged();
    }

    /** "123456": the account is blocked; "1234567": it is in use on more devices than allowed. */
    public GenericError validateUserData(DataSnapshot snapshot) {
        if (snapshot == null) return new GenericError();
        if (Boolean.TRUE.equals(snapshot.child("blocked").getValue())) return new GenericError("", "123456");
        long devices = snapshot.child("devices").getChildrenCount();
        boolean known = snapshot.child("devices").hasChild(getDeviceId());
        if (!known && devices >= cfgLong("maxDevices", 3)) return new GenericError("", "1234567");
        return null;
    }

    /** Finishes a sign-in: keeps the e-mail, derives the user's keys, registers this device and reports success. */
    public void completeSignIn(Subscriber subscriber, DataSnapshot snapshot, String email, String password, Activity activity) {
        put("userEmail", email);
        putSecret("userKeyA", hash("A" + password));
        putSecret("userKeyB", hash("B" + password));
        putSecret("userKeyC", hash("C" + password));
        getUserReference().child("devices/" + getDeviceId()).setValue(ServerValue.TIMESTAMP);
        getUserReference().child("email").setValue(email);
        notifyModeChanged(isDemoMode());
        subscriber.onNext(null);
        subscriber.onCompleted();
    }

    public void onLoginFailed() {
        getAuth().signOut();
        userData = null;
    }

    /** Ends a key check's session: keys held from a QR code are not applied again. The user stays signed in. */
    public void resetSession() {
        readApiCredentials = null;
    }

    /** Signs out and forgets the user's data; the settings listeners are told of the reset. */
    public void signOut() {
        getAuth().signOut();
        userData = null;
        putSecret("userKeyA", null);
        putSecret("userKeyB", null);
        putSecret("userKeyC", null);
        notifySettingsReset();
    }

    public void recordLogin(String code) {
        put("loginRecorded_" + code, true);
    }

    public boolean hasLoginRecorded(String code) {
        return bool("loginRecorded_" + code, false);
    }

    public boolean isInstallReferrerSupported() { return cfgBool("installReferrerSupported", true); }

    public String getDeviceId() {
        String id = str("deviceId", "");
        if (id.isEmpty()) {
            id = java.util.UUID.randomUUID().toString();
            put("deviceId", id);
        }
        return id;
    }

    public String getReferralCode() { return userStr("referralCode"); }
    public String getSecondReferralCode() { return userStr("secondReferralCode"); }
    public String getReferrerCode() { return getUserPrefs().getRefId(); }
    public String getReferrerId() { return getUserPrefs().getRefId(); }
    public String getRefInstallDate() { return getUserPrefs().getInstallDate(); }
    public String getRefInstallVersion() { return getUserPrefs().getInstallVersion(); }
    public void setReferralPending(boolean pending) { put("referralPending", pending); }
    public boolean isReferralEnabled() { return cfgBool("referralEnabled", true); }

    // ---- Notification tokens ----

    public String getNotificationToken() { return str("notifToken", ""); }
    public String getNotifToken() { return getNotificationToken(); }
    /** The key the user's share link is made and kept under (AffiliateManager.createShareLink): the signed-in user's id, "" when signed out. */
    public String getToken() { return getUserUid(); }
    public String getStoredToken() { return getNotificationToken(); }
    public String getMultiNotifToken() { return getNotificationToken() + ";" + getDeviceId(); }
    public void setNotificationToken(String token) { put("notifToken", token); }

    // ---- Purchase records (Realtime Database) ----
    // An order id is claimed once: <node>/<orderKey> holds the uid of the user who bought it.

    private DatabaseReference orderRef, notifOrderRef, notifOrderV2Ref, ralvoVoOrderRef, tradingPackOrderRef;

    public String toOrderKey(String orderId) {
        return orderId == null ? "" : orderId.replace(".", "-").replace("#", "-").replace("$", "-").replace("[", "-").replace("]", "-");
    }

    public void checkOrder(String orderKey, UserDataCallback callback) { readOnce(getRootReference().child("orders/" + orderKey), callback); }
    public void checkNotifOrder(String orderKey, UserDataCallback callback) { readOnce(getRootReference().child("ordersNotifOrders/" + orderKey), callback); }
    public void checkNotifOrderV2(String orderKey, UserDataCallback callback) { readOnce(getRootReference().child("ordersNotifOrdersV2/" + orderKey), callback); }
    public void checkRalvoVoOrder(String orderKey, UserDataCallback callback) { readOnce(getRootReference().child("ralvoVoOrders/" + orderKey), callback); }
    public void checkTradingPackOrder(String orderKey, UserDataCallback callback) { readOnce(getRootReference().child("tradingTBPack1Orders/" + orderKey), callback); }
    public void queryOrderOwner(String parent, String orderKey, UserDataCallback callback) { readOnce(getRootReference().child(parent + "/" + orderKey), callback); }

    public DatabaseReference getOrderRef() { return orderRef; }
    public void setOrderRef(DatabaseReference ref) { orderRef = ref; }
    public DatabaseReference getNotifOrderRef() { return notifOrderRef; }
    public void setNotifOrderRef(DatabaseReference ref) { notifOrderRef = ref; }
    public DatabaseReference getNotifOrderV2Ref() { return notifOrderV2Ref; }
    public void setNotifOrderV2Ref(DatabaseReference ref) { notifOrderV2Ref = ref; }
    public DatabaseReference getRalvoVoOrderRef() { return ralvoVoOrderRef; }
    public void setRalvoVoOrderRef(DatabaseReference ref) { ralvoVoOrderRef = ref; }
    public DatabaseReference getTradingPackOrderRef() { return tradingPackOrderRef; }
    public void setTradingPackOrderRef(DatabaseReference ref) { tradingPackOrderRef = ref; }

    private void addExpired(String key, Purchase purchase) {
        if (purchase == null || purchase.getOrderId() == null) return;
        ArrayList<String> ids = list(key);
        if (!ids.contains(purchase.getOrderId())) ids.add(purchase.getOrderId());
        putList(key, ids);
    }

    public void saveToExpiredBoughtOrderIds(Purchase purchase) { addExpired("expiredBoughtOrderIds", purchase); }
    public void saveToExpiredNotifOrderIds(Purchase purchase) { addExpired("expiredNotifOrderIds", purchase); }
    public void saveToExpiredNotifOrderV2Ids(Purchase purchase) { addExpired("expiredNotifOrderV2Ids", purchase); }
    public void saveToExpiredRalvoVoOrderIds(Purchase purchase) { addExpired("expiredRalvoVoOrderIds", purchase); }
    public void saveToExpiredTradingPackOrderIds(Purchase purchase) { addExpired("expiredTradingPackOrderIds", purchase); }

    public void onOrderAlreadyUsed() { put("orderAlreadyUsed", true); }
    public void onNotifOrderAlreadyUsed() { put("notifOrderAlreadyUsed", true); }
    public void onNotifOrderV2AlreadyUsed() { put("notifOrderV2AlreadyUsed", true); }
    public void onRalvoVoOrderAlreadyUsed() { put("ralvoVoOrderAlreadyUsed", true); }
    public void onTradingPackOrderAlreadyUsed() { put("tradingPackOrderAlreadyUsed", true); }

    /** Keeps a completed store purchase under the user's node. */
    public void savePurchase(CoinPur purchase) {
        if (purchase == null || !isLoggedIn()) return;
        Map<String, Object> record = new HashMap<>();
        record.put("orderId", purchase.getOrderId());
        record.put("productId", purchase.getProductId());
        record.put("purchaseTime", purchase.getPurchaseTime());
        record.put("purchaseToken", purchase.getPurchaseToken());
        record.put("autoRenewing", purchase.isAutoRenewing());
        getUserReference().child("purchases/" + toOrderKey(purchase.getOrderId())).updateChildren(record);
    }

    /** Server time in milliseconds, read back from a ServerValue.TIMESTAMP write. */
    public Observable<Long> getServerTimestamp() {
        return Observable.create(subscriber -> {
            final DatabaseReference ref = getRootReference().child("serverTime/" + getDeviceId());
            ref.setValue(ServerValue.TIMESTAMP);
            ref.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    Object v = snapshot.getValue();
                    subscriber.onNext(v instanceof Number ? ((Number) v).longValue() : System.currentTimeMillis());
                    subscriber.onCompleted();
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    subscriber.onError(error.toException());
                }
            });
        });
    }

    public Observable<Long> getServerTime() { return getServerTimestamp(); }

    // ---- Google Play purchase checks: the outcome of each product's last check ----
    // A DateUtilAux of AAA means the product is owned; a ConnectivityAux of PPPPP means the order
    // is owned by another account.

    private void putPurchaseInfo(String product, DateUtilAux info) { put(product + "PurchaseInfo", info != null ? info.getValue() : null); }
    private void putVerification(String product, ConnectivityAux v) { put(product + "Verification", v != null ? v.getValue() + "|" + v.getValue2() : null); }
    private boolean hasState(String product) { return prefs().contains(product + "PurchaseInfo"); }
    private void clearState(String product) { put(product + "PurchaseInfo", null); put(product + "Verification", null); }

    /** The owned state last stored for a product (AAA = owned, BBB = not). */
    public DateUtilAux getPurchaseInfo(String product) {
        DateUtilAux info = new DateUtilAux();
        info.setValue(str(product + "PurchaseInfo", DateUtilAux.BBB));
        return info;
    }

    public ConnectivityAux getVerification(String product) {
        ConnectivityAux v = new ConnectivityAux();
        String[] parts = str(product + "Verification", ConnectivityAux.EEEEE + "|").split("\\|", -1);
        v.setValue(parts[0]);
        v.setValue2(parts.length > 1 ? parts[1] : "");
        return v;
    }

    private void checkFinished(String product) {
        put(product + "CheckTime", System.currentTimeMillis());
        notifySettingsChanged();
    }

    /**
     * Runs one order claim. Emits null when nothing stands against the purchase, or a
     * ConnectivityAux of PPPPP when the order belongs to another account.
     */
    private Observable<ConnectivityAux> verification(Observable.OnSubscribe<GenericError> claim, Purchase purchase) {
        if (purchase == null) return Observable.just((ConnectivityAux) null);
        return Observable.create(claim).map(error -> {
            if (error != null && "12345".equals(error.getErrorCode())) {
                ConnectivityAux v = new ConnectivityAux();
                v.setValue(ConnectivityAux.PPPPP);
                v.setValue2(getCurrentUserEmail());
                return v;
            }
            return null;
        });
    }

    public void setPumpPurchaseInfo(DateUtilAux info) { putPurchaseInfo("pump", info); }
    public void setPumpVerification(ConnectivityAux v) { putVerification("pump", v); }
    public boolean hasPumpState() { return hasState("pump"); }
    public void clearPumpState() { clearState("pump"); }
    public void onPumpCheckFinished() { checkFinished("pump"); }
    public void onPumpPurchasesQueried() { put("pumpQueryTime", System.currentTimeMillis()); }
    public Observable<ConnectivityAux> verifyPumpPurchase(Purchase purchase) { return verification(new OrdersPurchaseSubscribe(this, purchase), purchase); }

    public void setPack1PurchaseInfo(DateUtilAux info) { putPurchaseInfo("pack1", info); }
    public void setPack1Verification(ConnectivityAux v) { putVerification("pack1", v); }
    public boolean hasPack1State() { return hasState("pack1"); }
    public void onPack1CheckFinished() { checkFinished("pack1"); }
    public Observable<ConnectivityAux> verifyPack1Purchase(Purchase purchase) { return verification(new TradingPackPurchaseSubscribe(this, purchase), purchase); }

    public void setOrdersNotifPurchaseInfo(DateUtilAux info) { putPurchaseInfo("ordersNotif", info); }
    public void setOrdersNotifVerification(ConnectivityAux v) { putVerification("ordersNotif", v); }
    public boolean hasOrdersNotifState() { return hasState("ordersNotif"); }
    public void onOrdersNotifCheckFinished() { checkFinished("ordersNotif"); }
    public Observable<ConnectivityAux> verifyOrdersNotifPurchase(Purchase purchase) { return verification(new NotifOrdersPurchaseSubscribe(this, purchase), purchase); }

    public void setOrdersNotifV2PurchaseInfo(DateUtilAux info) { putPurchaseInfo("ordersNotifV2", info); }
    public void setOrdersNotifV2Verification(ConnectivityAux v) { putVerification("ordersNotifV2", v); }
    public boolean hasOrdersNotifV2State() { return hasState("ordersNotifV2"); }
    public void onOrdersNotifV2CheckFinished() { checkFinished("ordersNotifV2"); }
    public Observable<ConnectivityAux> verifyOrdersNotifV2Purchase(Purchase purchase) { return verification(new NotifOrdersV2PurchaseSubscribe(this, purchase), purchase); }

    public void saveDateUtilAux(DateUtilAux info) { putPurchaseInfo("ralvoVo", info); }
    public void saveConnectivityAux(ConnectivityAux v) { putVerification("ralvoVo", v); }
    public boolean hasSavedSubscription() { return hasState("ralvoVo"); }
    public void notifyBillingChecked() { checkFinished("ralvoVo"); }
    public Observable<ConnectivityAux> checkPurchase(Purchase purchase) { return verification(new RalvoVoPurchaseSubscribe(this, purchase), purchase); }

    /** Forgets every product's last check, so the next start checks the store again. */
    public void resetBillingState() {
        for (String p : new String[]{"pump", "pack1", "ordersNotif", "ordersNotifV2", "ralvoVo"}) clearState(p);
    }

    public void resetPurchaseState() { resetBillingState(); }
    public void setPurchasesSynced(boolean synced) { put("purchasesSynced", synced); }
    public void prepareSync() { put("purchasesSynced", false); }
    public void logBillingError(String message) { put("lastBillingError", message); }

    public void logPurchaseEvent(String currency, String item, String type) {
        android.os.Bundle b = new android.os.Bundle();
        b.putString("currency", currency);
        b.putString("item", item);
        AnalyticsEvents.logEvent(ctx(), "purchase_" + type, b);
    }

    public void recordExchangeOrder(String userId, String item, String type) { logPurchaseEvent(userId, item, type); }

    // ---- Products granted to the account (user data) and bans ----

    public boolean isRenteNixPurchased() { return userBool("renteNixPurchased"); }
    public boolean isExtPackPurchased() { return userBool("extPackPurchased"); }
    public boolean isOrderNotifPurchased() { return userBool("orderNotifPurchased"); }
    public boolean isRalvoVoPurchased() { return userBool("ralvoVoPurchased"); }
    public boolean isSignalsPurchased() { return userBool("signalsPurchased"); }
    public boolean isSignalsActive() { return userBool("signalsActive"); }
    public boolean isRenteNixBanned() { return userBool("renteNixBanned"); }
    public boolean isExtPackBanned() { return userBool("extPackBanned"); }
    public boolean isOrderNotifBanned() { return userBool("orderNotifBanned"); }
    public boolean isRalvoVoBanned() { return userBool("ralvoVoBanned"); }
    public boolean isSignalsBanned() { return userBool("signalsBanned"); }
    public boolean isAccountBanned() { return userBool("banned"); }
    public boolean isAccountBlocked() { return userBool("blocked"); }

    /** The bots licence: the bots product (store, granted or trial) and no ban. */
    public boolean isLicenseValid() { return PurchaseManager.getInstanceWithContext(ctx()).isRenteNixEnabled(); }
    public boolean isPremiumEnabled() { return isRalvoVoPurchased() && !isRalvoVoBanned() || "AAA".equals(getPurchaseInfo("ralvoVo").getValue()); }
    public boolean isPurchaseCheckEnabled() { return cfgBool("purchaseCheckEnabled", true); }

    // ---- Store texts, SKUs and manual trials (remote config) ----

    private String productStr(String productId, String key) { Object v = productCfg(productId, key); return v == null ? "" : v.toString(); }

    public String getInAppSkus() { return cfgStr("inAppSkus", ""); }
    public String getSubsSkus() { return cfgStr("subsSkus", ""); }
    public String getAnnualSubsSkus() { return cfgStr("annualSubsSkus", ""); }
    public String getPurchaseValue() { return cfgStr("purchaseValue", ""); }
    public String getExtPackDescription() { return cfgStr("extPackDescription", ""); }
    public String getOrderNotifDescription() { return cfgStr("orderNotifDescription", ""); }
    public String getRenteNixDescription() { return cfgStr("renteNixDescription", ""); }
    public String getSignalsDescription() { return cfgStr("signalsDescription", ""); }
    public String getStatusTitle(String sku) { return productStr(sku, "statusTitle"); }
    public String getStatusDescription(String sku) { return productStr(sku, "statusDescription"); }
    public String getStatusDiscount(String sku) { return productStr(sku, "statusDiscount"); }
    public String getStatusDiscountTitle(String sku) { return productStr(sku, "statusDiscountTitle"); }
    public String getStatusSavings(String sku) { return productStr(sku, "statusSavings"); }

    public PurchaseScreenInfo getPurchaseScreenInfo(String productId) {
        return new PurchaseScreenInfo(productStr(productId, "purchaseScreenInfo"));
    }

    public int getManualTrialDays(String productId) {
        try {
            return Integer.parseInt(productStr(productId, "manualTrialDays"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The crypto payment discount (percent) of the product's manual trial. */
    public int getManualTrialCryptoDiscount(String productId) {
        try {
            return Integer.parseInt(productStr(productId, "manualTrialCryptoDiscount"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A manual trial is offered when the config gives it days and the account never started one. */
    public boolean isManualTrialAvailable(String productId) {
        return isLoggedIn() && getManualTrialDays(productId) > 0 && getManualTrialStartDate(productId).isEmpty();
    }

    public String getManualTrialStartDate(String productId) { return userStr("manualTrials/" + productId + "/startDate"); }
    public String getManualTrialEndDate(String productId) { return userStr("manualTrials/" + productId + "/endDate"); }

    /** True while the trial end date (milliseconds) lies in the future. */
    public boolean isManualTrialStillValid(String endDate) {
        try {
            return endDate != null && !endDate.isEmpty() && Long.parseLong(endDate) > System.currentTimeMillis();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Starts the product's manual trial for the account: start now, end after the configured days. */
    public void updateCoinProduct(CoinProduct product, final CoinProductListener listener) {
        String productId = product != null ? product.getProductId() : null;
        if (productId == null || !isManualTrialAvailable(productId)) {
            if (listener != null) listener.onResult(false);
            return;
        }
        long now = System.currentTimeMillis();
        Map<String, Object> trial = new HashMap<>();
        trial.put("startDate", String.valueOf(now));
        trial.put("endDate", String.valueOf(now + getManualTrialDays(productId) * 86400000L));
        getUserReference().child("manualTrials/" + productId).updateChildren(trial).addOnCompleteListener(task ->
                refresh().subscribe(e -> {
                    if (listener != null) listener.onResult(task.isSuccessful());
                }, t -> {
                    if (listener != null) listener.onResult(false);
                }));
    }

    // ---- Exchange accounts and API keys ----
    // Accounts are numbered from 1; "accountIndex" (also read by UserPrefs) is the selected one.
    // Keys, secrets and passphrases are kept per account in the secure preferences.

    public int getSelectedAccountIndex() { return num("accountIndex", 1); }
    public int getAccountIndex() { return getSelectedAccountIndex(); }
    public int getCurrentAccountIndex() { return getSelectedAccountIndex(); }
    public int getAccountNumber() { return getSelectedAccountIndex(); }
    public int getSelectedAccount() { return getSelectedAccountIndex(); }
    public int getContractAccountIndex() { return getSelectedAccountIndex(); }
    public int getSelectedUnifiedAccount() { return num("unifiedAccountIndex", getSelectedAccountIndex()); }
    public int getUnifiedAccountIndex() { return getSelectedUnifiedAccount(); }
    public int getDemoAccountIndex() { return num("demoAccountIndex", getSelectedAccountIndex()); }

    public void setSelectedAccountIndex(int index) {
        put("accountIndex", index);
        notifyAccountChanged(true);
    }

    public void setSelectedAccountId(int index) { setSelectedAccountIndex(index); }

    public String getApiKeyAt(int index) { return secret("apiKey_" + index); }
    public String getApiSecretAt(int index) { return secret("apiSecret_" + index); }
    public String getPassphraseAt(int index) { return secret("apiPassphrase_" + index); }
    public String getAccountApiKey(int index) { return getApiKeyAt(index); }
    public String getAccountKey(int index) { return getApiKeyAt(index); }
    public String getApiKeyFor(int index) { return getApiKeyAt(index); }
    public String getSlotApiKey(int index) { return getApiKeyAt(index); }
    public String getLegacyAccountKey(int index) { return getApiKeyAt(index); }
    public String getAccountSecret(int index) { return getApiSecretAt(index); }
    public String getAccountSecretKey(int index) { return getApiSecretAt(index); }
    public String getApiSecretFor(int index) { return getApiSecretAt(index); }
    public String getLegacyAccountSecret(int index) { return getApiSecretAt(index); }
    public String getAccountPassphrase(int index) { return getPassphraseAt(index); }
    public String getApiPassphraseFor(int index) { return getPassphraseAt(index); }
    public String getLegacyAccountPassphrase(int index) { return getPassphraseAt(index); }

    public String getApiKey() { return getApiKeyAt(getSelectedAccountIndex()); }
    public String getApiSecret() { return getApiSecretAt(getSelectedAccountIndex()); }
    public String getApiPassphrase() { return getPassphraseAt(getSelectedAccountIndex()); }
    public String getSecretKey() { return getApiSecret(); }
    public String getPassphrase() { return getApiPassphrase(); }
    public String getDefaultApiKey() { return getApiKeyAt(1); }
    public String getDefaultApiSecret() { return getApiSecretAt(1); }

    // The three-argument forms get a flag whose meaning differs between callers (master account,
    // demo default, low latency); the key is stored the same way in each case.
    public void setApiKey(String key, int index) { putSecret("apiKey_" + index, key); }
    public void setApiKey(String key, int index, boolean flag) { setApiKey(key, index); }
    public void setSecretKey(String secret, int index) { putSecret("apiSecret_" + index, secret); }
    public void setApiSecret(String secret, int index, boolean flag) { setSecretKey(secret, index); }
    public void setPassphrase(String passphrase, int index) { putSecret("apiPassphrase_" + index, passphrase); }
    public void setApiPassphrase(String passphrase, int index, boolean flag) { setPassphrase(passphrase, index); }

    /** The second key pair of an account (the futures / unified one). */
    public void setAltApiKey(String key, int index) { putSecret("altApiKey_" + index, key); }
    public void setAltSecretKey(String secret, int index) { putSecret("altApiSecret_" + index, secret); }
    public String getSecondaryApiKey() { return secret("altApiKey_" + getSelectedAccountIndex()); }
    public String getSecondaryApiSecret() { return secret("altApiSecret_" + getSelectedAccountIndex()); }
    public boolean hasSecondaryAccount() { return !getSecondaryApiKey().isEmpty(); }
    public String getFuturesApiKey() { return getSecondaryApiKey(); }
    public String getFuturesApiSecret() { return getSecondaryApiSecret(); }

    public String getAccountName(int index) { return str("accountName_" + index, ""); }
    public void setAccountName(String name, int index) { put("accountName_" + index, name); }
    public String getSlotName(int index) { return getAccountName(index); }
    public String getCurrentAccountName() { return getAccountName(getSelectedAccountIndex()); }
    public String getAccountComment(int index) { return str("accountComment_" + index, ""); }
    public void setAccountComment(String comment, int index) { put("accountComment_" + index, comment); }
    public String getAccountNotes(int index) { return getAccountComment(index); }
    public String getAccountAlias(int index) { return str("accountAlias_" + index, ""); }
    public void setAccountAlias(String alias, int index, boolean flag) { put("accountAlias_" + index, alias); }
    public String getSelectedAlias() { return getAccountAlias(getSelectedAccountIndex()); }
    public boolean isBroker(int index) { return bool("isBroker_" + index, false); }
    public boolean isBrokerAccount(int index) { return isBroker(index); }
    public void setBroker(boolean broker, int index) { put("isBroker_" + index, broker); }
    public void setIsBroker(boolean broker, int index, boolean flag) { setBroker(broker, index); }
    public void setBrokerAccount(boolean broker, int index, boolean flag) { setBroker(broker, index); }
    public String getAccountType(int index) { return isBroker(index) ? "BROKER" : "EXCHANGE"; }

    public String getAccountId() { return String.valueOf(getSelectedAccountIndex()); }
    public void setAccountId(int id) { setSelectedAccountIndex(id); }
    public String getSubAccountId() { return str("subAccountId", ""); }
    public String getSubaccount() { return getSubAccountId(); }

    /** The account whose key is the given credentials' key, or 0. */
    public int findAccountId(APICredentials credentials) {
        if (credentials != null) {
            for (int i = 1; i <= MAX_ACCOUNTS; i++) {
                if (!getApiKeyAt(i).isEmpty() && getApiKeyAt(i).equals(credentials.getApiKey())) return i;
            }
        }
        return 0;
    }

    public int getAccountIdFor(APICredentials credentials) { return findAccountId(credentials); }

    static final int MAX_ACCOUNTS = 100;

    public APICredentials getCredentialsAt(int index) {
        APICredentials c = new APICredentials();
        c.setApiKey(getApiKeyAt(index));
        c.setApiSecret(getApiSecretAt(index));
        c.setApiPassphrase(getPassphraseAt(index));
        c.setAccountIndex(index);
        c.setAlias(getAccountAlias(index));
        c.setBroker(isBroker(index));
        c.setAssignedIPAddresses(getAPIAssignedIPAddresses());
        return c;
    }

    public APICredentials getApiCredentials() { return getCredentialsAt(getSelectedAccountIndex()); }
    public APICredentials getCurrentCredentials() { return getApiCredentials(); }

    public APICredentials getCredentials(String accountId) {
        try {
            return getCredentialsAt(Integer.parseInt(accountId));
        } catch (NumberFormatException e) {
            return getApiCredentials();
        }
    }

    public ArrayList<APICredentials> getAllAvailableCredentials() {
        ArrayList<APICredentials> all = new ArrayList<>();
        for (int i = 1; i <= MAX_ACCOUNTS; i++) {
            if (!getApiKeyAt(i).isEmpty()) all.add(getCredentialsAt(i));
        }
        return all;
    }

    public void setApiCredentials(APICredentials c) {
        if (c == null) return;
        int index = c.getAccountIndex();
        setApiKey(c.getApiKey(), index);
        setSecretKey(c.getApiSecret(), index);
        setPassphrase(c.getApiPassphrase(), index);
        put("accountAlias_" + index, c.getAlias());
        setBroker(c.isBroker(), index);
        notifyAccountChanged(true);
    }

    /** Keys read from a QR code, until the add-account screen takes them (once). */
    private APICredentials readApiCredentials;
    public void setReadApiCredentials(APICredentials c) { readApiCredentials = c; }
    public APICredentials takeReadApiCredentials() { APICredentials c = readApiCredentials; readApiCredentials = null; return c; }

    /** Stores the account and, when the user syncs credentials while signed in, writes it to the user's node. */
    public void saveCredentials(APICredentials c, boolean a, boolean b, boolean d, boolean e) {
        if (c == null) return;
        setApiCredentials(c);
        if (isCredentialsSyncEnabled() && isLoggedIn()) {
            Map<String, Object> record = new HashMap<>();
            record.put("apiKey", c.getApiKey());
            record.put("apiSecret", c.getApiSecret());
            record.put("apiPassphrase", c.getApiPassphrase());
            record.put("alias", c.getAlias());
            getUserReference().child("accounts/" + c.getAccountIndex()).updateChildren(record);
        }
        markApiKeyChecked(c.getApiKey());
    }

    public boolean isCredentialsSyncEnabled() { return bool("credentialsSyncEnabled", false); }

    /** Keys already checked (and pushed) in this install. */
    public void markApiKeyChecked(String apiKey) {
        ArrayList<String> keys = list("checkedApiKeys");
        String h = hash(apiKey);
        if (!keys.contains(h)) keys.add(h);
        putList("checkedApiKeys", keys);
    }

    public boolean hasApiKey(String apiKey) { return apiKey != null && list("checkedApiKeys").contains(hash(apiKey)); }
    public boolean containsApiKey(String apiKey) { return hasApiKey(apiKey); }

    public void commitCredentials() { notifyAccountChanged(true); }
    public void notifyApiCredentialsChanged() { notifyAccountChanged(true); }

    public void setApiKeysConfigured(boolean configured) {
        put("apiKeysConfigured", configured);
        notifyAccountChanged(configured);
    }

    public void setApiCredentialsConfigured(boolean configured) { setApiKeysConfigured(configured); }
    public void onApiKeysConfigured() { setApiKeysConfigured(true); }
    public boolean isCredentialsReady() { return bool("apiKeysConfigured", false) || !getApiKey().isEmpty(); }
    public boolean isCredentialsValid() { return !getApiKey().isEmpty() && !getApiSecret().isEmpty(); }
    public boolean isApiEnabled() { return cfgBool("apiEnabled", true); }

    /** Removes the selected account's keys and state. */
    public void deleteAccount() {
        deleteAccount(getSelectedAccountIndex());
    }

    /** Removes one account's keys and state. */
    public void deleteAccount(int index) {
        for (String k : new String[]{"apiKey_", "apiSecret_", "apiPassphrase_", "altApiKey_", "altApiSecret_"}) putSecret(k + index, null);
        for (String k : new String[]{"accountName_", "accountComment_", "accountAlias_", "isBroker_"}) put(k + index, null);
        notifyAccountChanged(true);
    }

    public void clearApiData() { deleteAccount(); }

    public void removeExchange(String tradingMode) {
        put("apiKeyStatus_" + getSelectedAccountIndex() + "_" + tradingMode, null);
        notifyAccountChanged(true);
    }

    // Key check results, one per account and trading mode ("EXCHANGE", "FUTURES", ...)

    public void setApiKeyStatus(APIKeyStatus status) {
        if (status != null) put("apiKeyStatus_" + status.getAccountIndex() + "_" + status.getTradingMode(), status.getAccountIndex() + "_" + status.getTradingMode() + "_" + status.isValid());
    }

    public APIKeyStatus getApiKeyStatus(int index, String tradingMode) {
        String v = str("apiKeyStatus_" + index + "_" + tradingMode, null);
        return v != null ? new APIKeyStatus(v) : new APIKeyStatus(index, tradingMode, false);
    }

    public void setApiKeyState(int index, String tradingMode, boolean valid, boolean notify) {
        setApiKeyStatus(new APIKeyStatus(index, tradingMode, valid));
        if (notify) notifyAccountChanged(false);
    }

    public boolean isKeyActive(int index, String tradingMode, boolean def) {
        String v = str("apiKeyStatus_" + index + "_" + tradingMode, null);
        return v == null ? def : new APIKeyStatus(v).isValid();
    }

    public boolean getAccountStatus(int index, String tradingMode) { return isKeyActive(index, tradingMode, false); }
    public boolean isApiKeyValid() { return isKeyActive(getSelectedAccountIndex(), "EXCHANGE", false); }

    /** The statuses of one account, or of every account when all is true. */
    public ArrayList<APIKeyStatus> getApiKeyStatuses(int index, boolean all) {
        ArrayList<APIKeyStatus> out = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs().getAll().entrySet()) {
            if (e.getKey().startsWith("apiKeyStatus_") && (all || e.getKey().startsWith("apiKeyStatus_" + index + "_"))) {
                out.add(new APIKeyStatus(String.valueOf(e.getValue())));
            }
        }
        return out;
    }

    /** The info of every account holding a key. */
    public ArrayList<InfoAccountItem> getAccountsStatusList() {
        ArrayList<InfoAccountItem> out = new ArrayList<>();
        for (int i = 1; i <= MAX_ACCOUNTS; i++) {
            if (!getApiKeyAt(i).isEmpty()) out.add(getInfoAccountItem(i));
        }
        return out;
    }

    public boolean getRebate(int index, String tradingMode) { return bool("rebate_" + index + "_" + tradingMode, false); }
    public boolean isRebateEnabled(int index, String tradingMode) { return getRebate(index, tradingMode); }
    public boolean isRebateEnabled() { return cfgBool("rebateEnabled", false); }
    public boolean isRebateIndicatorsEnabled() { return cfgBool("rebateIndicatorsEnabled", false); }
    public boolean shouldShowRebateIndicators() { return isRebateIndicatorsEnabled(); }

    public String getAPIAssignedIPAddresses() { return cfgStr("apiAssignedIPs", ""); }
    public String getApiAssignedIPs() { return getAPIAssignedIPAddresses(); }

    public InfoAccountItem getSelectedInfoAccountItem() {
        return getInfoAccountItem(getSelectedAccountIndex());
    }

    public InfoAccountItem getInfoAccountItem(int index) {
        InfoAccountItem item = new InfoAccountItem();
        item.setAccountIndex(index);
        item.setAccountName(getAccountName(index));
        item.setAccountComment(getAccountComment(index));
        item.setIsBroker(isBroker(index));
        item.setSpotRebate(getRebate(index, "EXCHANGE"));
        item.setFuturesRebate(getRebate(index, "FUTURES"));
        return item;
    }

    public InfoAccountItem getSelectedInfoAccount() { return getSelectedInfoAccountItem(); }
    public InfoAccountItem getAccountInfoItem() { return getSelectedInfoAccountItem(); }

    /** Its one caller is the accounts list's confirmed delete: the item's account is removed. */
    public void updateAccountInfo(InfoAccountItem item) {
        if (item != null) deleteAccount(item.getAccountIndex());
    }

    // ---- Broker (sub-account) keys: index 0 is the master ----

    public String getBrokerApiKeyAt(int index) { return secret("brokerApiKey_" + index); }
    public String getBrokerApiSecretAt(int index) { return secret("brokerApiSecret_" + index); }
    public String getBrokerPassphraseAt(int index) { return secret("brokerApiPassphrase_" + index); }
    public String getBrokerApiKey(int index) { return getBrokerApiKeyAt(index); }
    public String getBrokerApiSecret(int index) { return getBrokerApiSecretAt(index); }
    public String getBrokerApiPassphrase(int index) { return getBrokerPassphraseAt(index); }
    public void setBrokerApiKey(String key, int index) { putSecret("brokerApiKey_" + index, key); }
    public void setBrokerApiSecret(String secret, int index) { putSecret("brokerApiSecret_" + index, secret); }
    public void setBrokerPassphrase(String passphrase, int index) { putSecret("brokerApiPassphrase_" + index, passphrase); }

    public void addBrokerInfo(BrokerInfoAccountItem item) {
        if (item != null) put("brokerAccount_" + item.getAccountIndex(), item.toString());
    }

    public void addBrokerAccountInfo(BrokerInfoAccountItem item) { addBrokerInfo(item); }

    public BrokerInfoAccountItem getBrokerAccount(int index) {
        String v = str("brokerAccount_" + index, null);
        if (v != null) return new BrokerInfoAccountItem(v);
        BrokerInfoAccountItem item = new BrokerInfoAccountItem();
        item.setAccountIndex(index);
        return item;
    }

    public BrokerInfoAccountItem getBrokerMasterAccount() { return getBrokerAccount(0); }
    public BrokerInfoAccountItem getBrokerInfoAccount() { return getBrokerAccount(num("brokerAccountIndex", 0)); }

    /** The stored sub-accounts (index 1 on) usable for the market ("spot" or "futures"). */
    public ArrayList<BrokerInfoAccountItem> getBrokerSubAccounts(String market) {
        ArrayList<BrokerInfoAccountItem> out = new ArrayList<>();
        for (int i = 1; i <= getBrokerNumSubsAllowed(); i++) {
            if (getBrokerApiKeyAt(i).isEmpty()) continue;
            BrokerInfoAccountItem item = getBrokerAccount(i);
            boolean futures = market != null && market.toLowerCase(Locale.US).contains("future");
            if (!item.isDisabled() && (futures ? item.isFuturesEnabled() : item.isSpotEnabled())) out.add(item);
        }
        return out;
    }

    public String getBrokerAccountAlias(int index) { return getBrokerAccount(index).getAccountName(); }
    public int getBrokerNumSubsAllowed() { return cfgInt("brokerNumSubsAllowed", 10); }
    public double getBrokerSubAccountDelay() { return cfgDbl("brokerSubAccountDelay", 0.5); }
    public double getAccountsDelay() { return cfgDbl("accountsDelay", 0.5); }
    public String getBrokerStatus() { return str("brokerStatus", ""); }
    public void setBrokerStatus(String status) { put("brokerStatus", status); }
    public String getBrokerMarket() { return str("brokerMarket", "spot"); }
    public String getBrokerId() { return cfgStr("brokerId", ""); }
    public boolean isBrokerMode() { return bool("brokerMode", false); }
    public boolean isBrokerEnabled() { return cfgBool("brokerEnabled", false); }
    public boolean isBrokerStatusEnabled() { return cfgBool("brokerStatusEnabled", true); }
    public boolean isBrokerMasterAllowed() { return cfgBool("brokerMasterAllowed", true); }
    public int getCtBrokerStatus() { return cfgInt("ctBrokerStatus", 0); }
    public String getCtBrokerDisabledMessage() { return cfgStr("ctBrokerDisabledMessage", ""); }

    public void saveBrokerItem(BrokerInfoItem item, String apiKey, String apiSecret) {
        setBrokerApiKey(apiKey, 0);
        setBrokerApiSecret(apiSecret, 0);
        if (item != null) put("brokerInfo", item.toString());
    }

    // ---- Copy-trading keys, named as UserPrefs names them ----

    public String getCTBrokerAPIKey(String k5Sh, boolean master) { return secret(getUserPrefs().buildApiKeyName(k5Sh, master)); }
    public String getCTBrokerAPISecret(String k5Sh, boolean master) { return secret(getUserPrefs().buildApiSecretName(k5Sh, master)); }
    public String getCTBrokerAPIPassphrase(String k5Sh, boolean master) { return secret(getUserPrefs().buildApiPassphraseName(k5Sh, master)); }
    public void saveRalvoVoApiKey(String key, String k5Sh, boolean master) { putSecret(getUserPrefs().buildApiKeyName(k5Sh, master), key); }
    public void saveRalvoVoApiSecret(String secret, String k5Sh, boolean master) { putSecret(getUserPrefs().buildApiSecretName(k5Sh, master), secret); }
    public void saveRalvoVoApiPassphrase(String passphrase, String k5Sh, boolean master) { putSecret(getUserPrefs().buildApiPassphraseName(k5Sh, master), passphrase); }
    public void clearRalvoVoApiKey(String k5Sh, boolean master) { putSecret(getUserPrefs().buildApiKeyName(k5Sh, master), null); }
    public void clearRalvoVoApiSecret(String k5Sh, boolean master) { putSecret(getUserPrefs().buildApiSecretName(k5Sh, master), null); }
    public void clearRalvoVoApiPassphrase(String k5Sh, boolean master) { putSecret(getUserPrefs().buildApiPassphraseName(k5Sh, master), null); }

    public APICredentials getCTBrokerCredentials(String k5Sh, boolean master) {
        APICredentials c = new APICredentials();
        c.setApiKey(getCTBrokerAPIKey(k5Sh, master));
        c.setApiSecret(getCTBrokerAPISecret(k5Sh, master));
        c.setApiPassphrase(getCTBrokerAPIPassphrase(k5Sh, master));
        c.setK5Sh(k5Sh);
        return c;
    }

    public String getCTSGCopierAPIKey(String k5Sh) { return secret(getUserPrefs().buildCopierApiKeyName(k5Sh)); }
    public String getCTSGCopierAPISecret(String k5Sh) { return secret(getUserPrefs().buildCopierSecretName(k5Sh)); }
    public String getCTSGCopierAPIPassphrase(String k5Sh) { return secret(getUserPrefs().buildCopierPassphraseName(k5Sh)); }
    public String getCTSGCopierAPIIPList(String k5Sh) { return secret(getUserPrefs().buildCopierIpListName(k5Sh)); }

    public APICredentials getCTSGCopierAPICredentials(String k5Sh) {
        APICredentials c = new APICredentials();
        c.setApiKey(getCTSGCopierAPIKey(k5Sh));
        c.setApiSecret(getCTSGCopierAPISecret(k5Sh));
        c.setApiPassphrase(getCTSGCopierAPIPassphrase(k5Sh));
        c.setAssignedIPAddresses(getCTSGCopierAPIIPList(k5Sh));
        c.setK5Sh(k5Sh);
        return c;
    }

    // K5 keys are the copier keys of one copy-trading label
    public void setK5Key(String key, String k5Sh) { putSecret(getUserPrefs().buildCopierApiKeyName(k5Sh), key); addK5Label(k5Sh); }
    public void setK5Secret(String secret, String k5Sh) { putSecret(getUserPrefs().buildCopierSecretName(k5Sh), secret); }
    public void setK5Passphrase(String passphrase, String k5Sh) { putSecret(getUserPrefs().buildCopierPassphraseName(k5Sh), passphrase); }
    public void setK5ExtraData(String data, String k5Sh) { putSecret(getUserPrefs().buildCopierIpListName(k5Sh), data); }
    public void removeK5Key(String k5Sh) { putSecret(getUserPrefs().buildCopierApiKeyName(k5Sh), null); ArrayList<String> l = list("k5Labels"); l.remove(k5Sh); putList("k5Labels", l); }
    public void removeK5Secret(String k5Sh) { putSecret(getUserPrefs().buildCopierSecretName(k5Sh), null); }
    public void removeK5Passphrase(String k5Sh) { putSecret(getUserPrefs().buildCopierPassphraseName(k5Sh), null); }
    public void removeK5ExtraData(String k5Sh) { putSecret(getUserPrefs().buildCopierIpListName(k5Sh), null); }
    private void addK5Label(String k5Sh) { ArrayList<String> l = list("k5Labels"); if (!l.contains(k5Sh)) l.add(k5Sh); putList("k5Labels", l); }
    public ArrayList<String> getK5MasterLabelList() { return list("k5Labels"); }
    public String getMasterK5() { ArrayList<String> l = list("k5Labels"); return l.isEmpty() ? "" : l.get(0); }

    // ---- Trading environment: testnet, demo and virtual trading ----

    /** The same key UserPrefs reads to name the testnet keys. */
    public boolean isTestnet() { return bool("testnetUserSettingsEnabled", false); }
    public boolean isTestnetEnabled() { return isTestnet(); }
    public boolean isTestnetMode() { return isTestnet(); }

    public void setTestnet(boolean enabled) {
        put("testnetUserSettingsEnabled", enabled);
        notifyModeChanged(enabled);
    }

    public boolean isDemoMode() { return bool("demoMode", false); }
    public boolean isDemoAccount() { return isDemoMode(); }
    public boolean isSandboxMode() { return isDemoMode(); }

    public void setDemoMode(boolean enabled) {
        put("demoMode", enabled);
        getUserPrefs().setDemoMode(enabled);
        notifyModeChanged(enabled);
    }

    public void resetDemoData() {
        for (String k : new ArrayList<>(prefs().getAll().keySet())) if (k.startsWith("demo_")) put(k, null);
    }

    public boolean isVirtualMode() { return bool("virtualMode", false); }
    public boolean isVirtualWallet() { return isVirtualMode(); }
    public boolean isSimulatedTrading() { return isVirtualMode(); }
    public void setVirtualMode(boolean enabled) { put("virtualMode", enabled); }
    /** The account type the live and the sandbox wallet and order streams ask for (as numbered there). */
    public int getLiveAccountType() { return cfgInt("liveAccountType", 1); }
    public int getSandboxAccountType() { return cfgInt("sandboxAccountType", 1); }
    public String getAccountType() { return cfgStr("accountType", "UNIFIED"); }
    /** The account mode the wallet requests pass to the exchange (as numbered there). */
    public int getAccountMode() { return num("accountMode", 1); }
    public int getSubAccountMode() { return num("subAccountMode", 1); }
    public boolean isSubAccountEnabled() { return bool("subAccountEnabled", false); }
    public boolean isUnifiedAccountEnabled() { return cfgBool("unifiedAccountEnabled", true); }
    public boolean isUnifiedAccountSelected() { return bool("unifiedAccountSelected", true); }
    public void setUnifiedAccountSelected(boolean unified) { put("unifiedAccountSelected", unified); }

    // ---- Markets, trading mode and the last choices ----

    public String getDefaultExchange() { return cfgStr("defaultExchange", "EXCHANGE"); }
    public String getSelectedExchangeName() { return str("selectedExchange", getDefaultExchange()); }
    public void setSelectedExchange(String exchange) { put("selectedExchange", exchange); }
    public String getTradingMode() { return str("tradingMode", "EXCHANGE"); }
    public void setTradingMode(String mode) { put("tradingMode", mode); }
    public boolean isFuturesMode() { return !"EXCHANGE".equalsIgnoreCase(getTradingMode()); }
    public int getCurrentMode() { return isFuturesMode() ? 1 : 0; }
    public String getMarketType() { return isFuturesMode() ? "FUTURES" : "EXCHANGE"; }
    public String getSelectedMarketType() { return getMarketType(); }
    public String getDefaultMarket() { return cfgStr("defaultMarket", "USDT"); }
    public String getTradingMarket() { return str("tradingMarket", getDefaultMarket()); }
    public String getQuoteCurrency() { return getTradingMarket(); }
    public String getMarginCoin() { return str("marginCoin", "USDT"); }
    public String getSelectedMarket() { return str("selectedMarket", ""); }
    public void setSelectedMarket(String market) { put("selectedMarket", market); }
    public String getSelectedInterval() { return str("selectedInterval", "15"); }
    public void setSelectedInterval(String interval) { put("selectedInterval", interval); }
    public String getSelectedChartType() { return str("selectedChartType", ""); }
    public void setSelectedChartType(String type) { put("selectedChartType", type); }
    public boolean isSpotEnabled() { return cfgBool("spotEnabled", true); }
    public boolean isTradingModeSelectable() { return cfgBool("tradingModeSelectable", true); }

    public void saveTradingMarket(String tradingMarket, String tradingMode) { put("tradingMarket_" + tradingMode, tradingMarket); put("tradingMarket", tradingMarket); }
    public void saveLastSearch(String symbol, String tradingMode) { put("lastSearch_" + tradingMode, symbol); }
    public String getLastSearchTradingMarket(String tradingMode) { return str("lastSearch_" + tradingMode, str("tradingMarket_" + tradingMode, getDefaultMarket())); }
    public void saveSelectedSymbol(String symbol) { put("selectedSymbol", symbol); }
    public String getDefaultSymbol(String tradingMode) { return str("selectedSymbol", cfgStr("defaultSymbol", "BTCUSDT")); }
    public String getMainMarketSymbol(String quote) { return "BTC" + (quote != null ? quote : ""); }

    public String getAppPrefix() { return cfgStr("appPrefix", "ft"); }
    public String getSymbolPrefix(String exchangeId) { return cfgStr("symbolPrefix_" + exchangeId, ""); }
    public String getSymbolSuffix(String exchangeId) { return cfgStr("symbolSuffix_" + exchangeId, ""); }

    public String getLastSection() { return str("lastSection", ""); }
    public void saveSection(String section) { put("lastSection", section); }
    public String getPendingSection() { return str("pendingSection", ""); }
    public String getTradingSection() { return str("tradingSection", "trading"); }

    // Cached balances and trades
    public String getCachedBalanceData() { return str("cachedBalanceData", ""); }
    public void setCachedBalanceData(String data) { put("cachedBalanceData", data); }
    public String getCachedAvailableAmount(String asset, int index) { return str("cachedAvailable_" + index + "_" + asset, "0"); }
    /** Drops what storePartialTrade kept for the pair (its alias) in the market type. */
    public void clearCachedTrade(String symbol, String market) {
        for (String id = findCachedTradeId(symbol, market); !id.isEmpty(); id = findCachedTradeId(symbol, market)) {
            for (String key : new ArrayList<>(prefs().getAll().keySet())) if (key.startsWith("partialTrade_" + id + "_")) put(key, null);
            put("partialTradeMarket_" + id, null);
            ArrayList<String> ids = list("partialTrades");
            ids.remove(id);
            putList("partialTrades", ids);
        }
    }
    public long getLastSyncTimeSeconds() { return lng("lastSyncTime", 0); }
    public void setLastSyncTime(long seconds) { put("lastSyncTime", seconds); }
    public boolean isSyncDone() { return lng("lastSyncTime", 0) > 0; }

    // Favorites, indicators, news
    public ArrayList<String> getFavoriteMarkets() { return list("favoriteMarkets"); }
    public String getFavoritesText(String mode) { return str("favorites_" + mode, ""); }
    public void setFavoritesText(String text, String mode) { put("favorites_" + mode, text); }

    /** The saved lines of the type; until one is saved, its default lines (defaultIndicators). */
    public ArrayList<NewChartIndicatorItem> getIndicators(String chart) {
        ArrayList<NewChartIndicatorItem> out = new ArrayList<>();
        ArrayList<String> saved = list("indicators_" + chart);
        for (String s : saved.isEmpty() ? Arrays.asList(defaultIndicators(chart)) : saved) out.add(indicatorItem(s));
        return out;
    }

    /**
     * A type's lines before any is saved, in its classes' saved form, switched off for the user to switch on: the
     * list types of the indicator screen (MA, EMA, WMA, RSI) three lines each, the others one item with their lines.
     */
    private static String[] defaultIndicators(String chart) {
        String l = "/false/false/";
        switch (String.valueOf(chart)) {
            case "MA": case "EMA": case "WMA":
                return new String[]{chart + "1/" + chart + "/#F0B90B/1" + l + "7", chart + "2/" + chart + "/#E377C2/1" + l + "25", chart + "3/" + chart + "/#8A6FE8/1" + l + "99"};
            case "RSI": return new String[]{"RSI1/RSI/#F0B90B/1" + l + "6", "RSI2/RSI/#E377C2/1" + l + "12", "RSI3/RSI/#8A6FE8/1" + l + "24"};
            case "BOLL": return new String[]{"BOLL1/BOLL/#F0B90B/1" + l + "20--2--#F0B90B--1--false--#E377C2--1--false--#8A6FE8--1--false"};
            case "SAR": return new String[]{"SAR1/SAR/#F0B90B/1" + l + "0.02--0.2"};
            case "VWAP": return new String[]{"VWAP1/VWAP/#F0B90B/1" + l + "20"};
            case "MACD": return new String[]{"MACD1/MACD/#F0B90B/1" + l + "12--26--9--#F0B90B--1--false--#E377C2--1--false--false"};
            case "KDJ": return new String[]{"KDJ1/KDJ/#F0B90B/1" + l + "9--3--3--#F0B90B--1--false--#E377C2--1--false--#8A6FE8--1--false"};
            case "StRSI": return new String[]{"StRSI1/StRSI/#F0B90B/1" + l + "14--14--3--3--#F0B90B--1--false--#E377C2--1--false"};
            case "TRIX": return new String[]{"TRIX1/TRIX/#F0B90B/1" + l + "12--9--#F0B90B--1--false--#E377C2--1--false"};
            case "OBV": return new String[]{"OBV1/OBV/#F0B90B/1" + l + "30--#F0B90B--1--false--#E377C2--1--false"};
            case "DMI": return new String[]{"DMI1/DMI/#F0B90B/1" + l + "14--6--#F0B90B--1--false--#E377C2--1--false--#8A6FE8--1--false"};
            case "EMV": return new String[]{"EMV1/EMV/#F0B90B/1" + l + "14--10000"};
            case "WR": case "CCI": case "ATR": return new String[]{chart + "1/" + chart + "/#F0B90B/1" + l + "14"};
            case "ROC": case "MTM": case "PSY": return new String[]{chart + "1/" + chart + "/#F0B90B/1" + l + "12"};
            default: return new String[0];
        }
    }

    /** A saved indicator as the class of its type, which the indicator computations cast it to. */
    private static NewChartIndicatorItem indicatorItem(String s) {
        switch (new NewChartIndicatorItem(s).getIndicatorType()) {
            case "MA": return new MAIndicatorItem(s);
            case "EMA": return new EMAIndicatorItem(s);
            case "WMA": return new WMAIndicatorItem(s);
            case "BOLL": return new BOLLIndicatorItem(s);
            case "SAR": return new SARIndicatorItem(s);
            case "VWAP": return new VWAPIndicatorItem(s);
            case "MACD": return new MACDIndicatorItem(s);
            case "KDJ": return new KDJIndicatorItem(s);
            case "RSI": return new RSIIndicatorItem(s);
            case "StRSI": return new StochRSIIndicatorItem(s);
            case "TRIX": return new TRIXIndicatorItem(s);
            case "OBV": return new OBVIndicatorItem(s);
            case "WR": return new WRIndicatorItem(s);
            case "CCI": return new CCIIndicatorItem(s);
            case "ROC": return new ROCIndicatorItem(s);
            case "ATR": return new ATRIndicatorItem(s);
            case "DMI": return new DMIIndicatorItem(s);
            case "MTM": return new MTMIndicatorItem(s);
            case "EMV": return new EMVIndicatorItem(s);
            case "PSY": return new PSYIndicatorItem(s);
            default: return new NewChartIndicatorItem(s);
        }
    }

    /** Saved under the item's type, the key its readers (the chart's indicator requests) use; replaces its earlier save. */
    public void saveIndicator(NewChartIndicatorItem item) {
        String chart = item.getIndicatorType();
        ArrayList<String> l = list("indicators_" + chart);
        l.removeIf(s -> s.startsWith(item.getId() + "/"));
        l.add(item.toString());
        putList("indicators_" + chart, l);
    }

    public ArrayList<String> getSelectedNewsIds() { return list("newsSources"); }
    public void addNewsSource(String id) { ArrayList<String> l = list("newsSources"); if (!l.contains(id)) l.add(id); putList("newsSources", l); }
    public void removeNewsSource(String id) { ArrayList<String> l = list("newsSources"); l.remove(id); putList("newsSources", l); }

    // ---- Currencies ----

    public String getFiatCurrency() { return str("fiatCurrency", "USD"); }
    public void setDefaultCurrency(String currency) { put("fiatCurrency", currency); }
    public String getDefaultCurrency() { return getFiatCurrency(); }
    public String getSelectedCurrency() { return getFiatCurrency(); }
    public void setSelectedCurrency(String currency) { setDefaultCurrency(currency); }
    public String getMainFiatCurrency() { return getFiatCurrency(); }
    public String getUserCurrency() { return getFiatCurrency(); }
    public String getUserFiatCurrency() { return getFiatCurrency(); }
    public String getCurrencyCode() { return getFiatCurrency(); }
    public String getFiatName() { return getFiatCurrency(); }
    public String getFiatSymbol() { return currencySymbol(getFiatCurrency()); }
    public String getFiatSymbol(String currency) { return currencySymbol(currency); }
    public String getCurrencySymbol() { return getFiatSymbol(); }
    public String getCurrentFiatSymbol() { return getFiatSymbol(); }
    public String getSymbolForCurrentFiat() { return getFiatSymbol(); }
    public String resolveCurrency(String currency) { return currency == null || currency.isEmpty() ? getFiatCurrency() : currency; }
    public String getWalletCurrencyForMode(String mode) { return str("walletCurrency_" + mode, "USDT"); }
    public String getWalletTotalCurrency(String mode) { return str("walletTotalCurrency_" + mode, getFiatCurrency()); }
    public String getFiatAlternativeLink() { return cfgStr("fiatAlternativeLink", ""); }
    public double getFiatValuesUpdateTime() { return lng("fiatValuesUpdateTime", 0); }
    public void setFiatValuesUpdateTime(long time) { put("fiatValuesUpdateTime", time); }

    /** The sign of a currency code ("USD" gives "$"); the code itself when it has none. */
    public static String currencySymbol(String code) {
        if (code == null) return "";
        switch (code.toUpperCase(Locale.US)) {
            case "USD": case "USDT": case "USDC": return "$";
            case "EUR": return "€";
            case "GBP": return "£";
            case "JPY": return "¥";
            case "BTC": return "₿";
            default:
                try {
                    return java.util.Currency.getInstance(code.toUpperCase(Locale.US)).getSymbol();
                } catch (Exception e) {
                    return code;
                }
        }
    }

    // ---- Automatic trading and order flags ----

    public boolean isAutoTradeAllowed() { return cfgBool("autoTradeAllowed", true); }
    public boolean isAutoTradeActive() { return bool("tradeEnabled", false); }
    public void setTradeEnabled(boolean enabled) { put("tradeEnabled", enabled); }
    public void setMarketEnabled(boolean enabled) { put("marketEnabled", enabled); }
    public void setOrderEnabled(boolean enabled) { put("orderEnabled", enabled); }
    public boolean isTradingAllowed() { return bool("marketEnabled", true) && bool("orderEnabled", true); }
    public boolean isTradingEnabled() { return bool("tradingEnabled", cfgBool("tradingEnabled", true)); }
    public boolean isAutoStart() { return bool("autoStart", false); }
    public boolean isAutoStartActive() { return isAutoStart(); }
    public boolean isAutoRestart() { return bool("autoRestart", false); }
    public boolean isBuyAndSellEnabled() { return cfgBool("buyAndSellEnabled", true); }
    public boolean isLimitEnabled() { return cfgBool("limitEnabled", true); }
    public boolean isOptionEnabled() { return cfgBool("optionEnabled", false); }
    public boolean isPrimaryOrderTypesEnabled() { return cfgBool("primaryOrderTypesEnabled", true); }
    public boolean useExtendedOrderTypes() { return cfgBool("extendedOrderTypes", false); }
    public boolean isBalanceLocked() { return bool("balanceLocked", false); }
    public boolean isDepositEnabled() { return cfgBool("depositEnabled", true); }
    public boolean isHidden() { return bool("balancesHidden", false); }
    public boolean isPositionsHidden() { return bool("positionsHidden", false); }
    public double getBuyStopFactor() { return cfgDbl("buyStopFactor", 1.0); }
    public double getSellStopFactor() { return cfgDbl("sellStopFactor", 1.0); }
    public double getDefaultStepPercentage() { return cfgDbl("defaultStepPercentage", 1.0); }

    // ---- Notifications and price alerts ----

    public boolean isNotificationsEnabled() { return bool("notificationsEnabled", true); }
    public boolean isAlertsEnabled() { return bool("tradingAlertsEnabled", true); }
    public void setTradingAlertsEnabled(boolean enabled) { put("tradingAlertsEnabled", enabled); }
    public boolean isPriceAlertsEnabled() { return cfgBool("priceAlertsEnabled", true); }
    public void onPriceAlertsChanged() { put("pendingAlert", true); }
    public boolean hasPendingAlert() { return bool("pendingAlert", false); }
    public boolean isSoundEnabled() { return bool("soundEnabled", true); }

    // ---- Bots ----

    public String getBotTemplates() { return str("botTemplates", ""); }
    public void setBotTemplates(String templates) { put("botTemplates", templates); }
    public String getRemoteBotTemplates() { return cfgStr("botTemplates", ""); }

    /** Publishes the user's bot templates under their node. */
    public void syncBotTemplates(String templates) {
        if (isLoggedIn()) getUserReference().child("botTemplates").setValue(templates);
    }

    public int getBotsLimit() { return cfgInt("botsLimit", 5); }
    public int getBotsV2Limit() { return cfgInt("botsV2Limit", 5); }
    public int getMaxBots() { return cfgInt("maxBots", 20); }
    public int getExtraBotsLimit() { return cfgInt("extraBotsLimit", 0); }
    public int getMaxRankingBots() { return cfgInt("maxRankingBots", 10); }
    public int getActiveRankingPaidLimit() { return cfgInt("activeRankingPaidLimit", 50); }
    public int getActiveRankingPlanLimit() { return cfgInt("activeRankingPlanLimit", 20); }
    public int getActiveRankingViewLimit() { return cfgInt("activeRankingViewLimit", 10); }
    public int getInactiveRankingPaidLimit() { return cfgInt("inactiveRankingPaidLimit", 50); }
    public int getInactiveRankingPlanLimit() { return cfgInt("inactiveRankingPlanLimit", 20); }
    public int getInactiveRankingViewLimit() { return cfgInt("inactiveRankingViewLimit", 10); }
    public int getUserRankingPaidLimit() { return cfgInt("userRankingPaidLimit", 50); }
    public int getUserRankingPlanLimit() { return cfgInt("userRankingPlanLimit", 20); }
    public int getUserRankingViewLimit() { return cfgInt("userRankingViewLimit", 10); }
    public String getHiddenRankingUser() { return cfgStr("hiddenRankingUser", ""); }
    public String getLinkGroupsConfig() { return cfgStr("linkGroupsConfig", ""); }
    public String getSignalGroupData() { return cfgStr("signalGroupData", ""); }
    public boolean isAllowTemplates() { return cfgBool("allowTemplates", true); }
    public boolean isBotsCreationEnabled() { return cfgBool("botsCreationEnabled", true); }
    public boolean isBotsResetPending() { return bool("botsResetPending", false); }
    public void setBotsResetPending(boolean pending) { put("botsResetPending", pending); }
    public boolean isBotsV2Enabled() { return cfgBool("botsV2Enabled", true); }
    public boolean isExtraBotsEnabled() { return cfgBool("extraBotsEnabled", false); }
    public boolean isShowSlotNames() { return bool("showSlotNames", true); }
    public boolean isTbDatabaseEnabled() { return cfgBool("tbDatabaseEnabled", true); }
    public boolean isTopActiveBotsDisabled() { return cfgBool("topActiveBotsDisabled", false); }
    public boolean isTopProfitBotsDisabled() { return cfgBool("topProfitBotsDisabled", false); }
    public boolean isTopRankingUnavailable() { return cfgBool("topRankingUnavailable", false); }
    public boolean isMultiAccountEnabled() { return cfgBool("multiAccountEnabled", true); }
    public boolean isAutoBackupEnabled() { return bool("autoBackupEnabled", false); }
    public boolean isBackupEnabled() { return cfgBool("backupEnabled", true); }

    // ---- Copy trading and signals ----
    // Remote switches that close parts of the copy-trading database (off unless the config says so)

    public boolean isBkDisabled() { return cfgBool("bkDisabled", false); }
    public boolean isBkRestricted() { return cfgBool("bkRestricted", false); }
    public boolean isDatabaseAccessBlocked() { return cfgBool("databaseAccessBlocked", false); }
    public boolean isDatabaseAccessDisabled() { return cfgBool("databaseAccessDisabled", false); }
    public boolean isSgEnabled() { return cfgBool("sgEnabled", true); }
    public boolean isSgDisabled() { return cfgBool("sgDisabled", false); }
    public boolean isMeEnabled() { return cfgBool("meEnabled", true); }
    public boolean isMeDisabled() { return cfgBool("meDisabled", false); }
    public boolean hasBkAccess() { return !isBkDisabled() && !isBkRestricted(); }
    public boolean isRalvoVoEnabled() { return cfgBool("ralvoVoEnabled", true); }
    public boolean isRalvoVoNewSeen() { return bool("ralvoVoNewSeen", false); }
    public void setRalvoVoNewSeen() { put("ralvoVoNewSeen", true); }
    public String getRalvoVoUrl() { return cfgStr("ralvoVoUrl", ""); }
    public String getSignalsTradingUrl() { return cfgStr("signalsTradingUrl", ""); }
    public boolean isSignalsEnabled() { return cfgBool("signalsEnabled", true); }
    public String getCtmeDisabledMessage() { return cfgStr("ctmeDisabledMessage", ""); }
    public boolean isCtmeAvailable() { return cfgBool("ctmeAvailable", true); }
    public boolean isCtmeSubscribed() { return isPremiumEnabled(); }
    public int getMaxCopiers() { return cfgInt("maxCopiers", 10); }
    public int getMaxLeaders() { return cfgInt("maxLeaders", 5); }
    public int getMaxVirtualCopiers() { return cfgInt("maxVirtualCopiers", 5); }
    public int getMaxValidOpenDays() { return cfgInt("maxValidOpenDays", 30); }
    public boolean isLiveUpdatesEnabled() { return cfgBool("liveUpdatesEnabled", true); }
    public int getMaxSGCopiers() { return cfgInt("maxSGCopiers", 10); }
    public int getMaxSGVirtualCopiers() { return cfgInt("maxSGVirtualCopiers", 10); }
    public int getMinOrderSize() { return cfgInt("minOrderSize", 5); }
    public int getMinTradeSize() { return cfgInt("minTradeSize", 5); }
    public boolean isAutoCopyEnabled() { return isSignalsEnabled(); }
    public boolean isCopierFeatureEnabled() { return cfgBool("copierFeatureEnabled", true); }
    public boolean isMasterFeatureEnabled() { return cfgBool("masterFeatureEnabled", true); }
    public boolean isMasterMode() { return bool("masterMode", false); }
    public boolean isSecondaryFeatureEnabled() { return cfgBool("secondaryFeatureEnabled", false); }
    public boolean isEliteActive() { return userBool("eliteActive"); }
    public boolean isShowOnProfit() { return bool("showOnProfit", false); }
    public boolean isBillingCheckEnabled() { return cfgBool("billingCheckEnabled", true); }

    public TradingConstants.CopyTradeSection getLastSelectedRalvoVoScreen() { return enumValue("lastRalvoVoScreen", TradingConstants.CopyTradeSection.CTME_RANKING); }
    public void setLastSelectedRalvoVoScreen(TradingConstants.CopyTradeSection screen) { put("lastRalvoVoScreen", screen); }
    public TradingConstants.MyCopiesPositionStatus getLastSelectedCTMEPositionScreenType() { return enumValue("lastCtmePositionScreen", TradingConstants.MyCopiesPositionStatus.CTME_OPEN_POSITIONS); }
    public void setLastSelectedCTMEPositionScreenType(TradingConstants.MyCopiesPositionStatus type) { put("lastCtmePositionScreen", type); }
    public TradingConstants.RankingMarket getLastSelectedCTMERankingTradingMode() { return enumValue("lastCtmeRankingMarket", TradingConstants.RankingMarket.CTME_RANKING_SPOT); }
    public void setLastSelectedCTMERankingTradingMode(TradingConstants.RankingMarket market) { put("lastCtmeRankingMarket", market); }
    public TradingConstants.RankingType getLastSelectedCTMERankingType() { return enumValue("lastCtmeRankingType", TradingConstants.RankingType.CTME_RANKING_TOP_PROFIT); }
    public void setLastSelectedCTMERankingType(TradingConstants.RankingType type) { put("lastCtmeRankingType", type); }
    public TradingConstants.CopyPositionStatus getLastSelectedCTSGPositionScreenType() { return enumValue("lastCtsgPositionScreen", TradingConstants.CopyPositionStatus.CTSG_OPEN_POSITIONS); }
    public void setLastSelectedCTSGPositionScreenType(TradingConstants.CopyPositionStatus type) { put("lastCtsgPositionScreen", type); }
    public TradingConstants.MarketplaceRankingType getLastSelectedCTSGMarketplaceType() { return enumValue("lastCtsgMarketplaceType", TradingConstants.MarketplaceRankingType.CTSG_MARKETPLACE_TOP_PROFIT); }
    public void setLastSelectedCTSGMarketplaceType(TradingConstants.MarketplaceRankingType type) { put("lastCtsgMarketplaceType", type); }
    public TradingConstants.RankingMarket getLastSelectedCTSGTradingMode() { return enumValue("lastCtsgTradingMode", TradingConstants.RankingMarket.CTME_RANKING_SPOT); }
    public void setLastSelectedCTSGTradingMode(TradingConstants.RankingMarket market) { put("lastCtsgTradingMode", market); }
    public String getAddChannelUrl() { return cfgStr("addChannelUrl", ""); }

    // ---- Affiliate, rebate and trading points ----

    public String getAffiliateCode() { return userStr("affiliateCode"); }
    public String getMyAffiliateLink() { String code = getAffiliateCode(); return code.isEmpty() ? "" : getAffiliateBaseUrl() + code; }
    public String getAffiliateBaseUrl() { return cfgStr("affiliateBaseUrl", "https://links.example/"); }
    public String getAffiliateProgramTutorialUrl() { return cfgStr("affiliateProgramTutorialUrl", ""); }
    public boolean isAffiliateProgramEnabled() { return cfgBool("affiliateProgramEnabled", true); }
    public boolean isAffiliateMode() { return bool("affiliateMode", false); }
    public boolean isExchAffiliate() { return getUserPrefs().matchesAffiliateStatus(); }
    /** The affiliate tiers and points, from the "affiliateSettings" config entry (one number a field). */
    public AffiliateSettings getAffiliateSettingsItem() {
        AffiliateSettings item = new AffiliateSettings();
        Object values = config.get("affiliateSettings");
        if (values instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) values).entrySet()) {
                String name = String.valueOf(e.getKey());
                if (name.isEmpty() || !(e.getValue() instanceof Number)) continue;
                try {
                    item.getClass().getMethod("set" + Character.toUpperCase(name.charAt(0)) + name.substring(1), int.class)
                            .invoke(item, ((Number) e.getValue()).intValue());
                } catch (Exception ignored) {
                    // not a field of AffiliateSettings
                }
            }
        }
        return item;
    }
    public boolean isPointsFeatureEnabled() { return cfgBool("pointsFeatureEnabled", true); }
    public boolean isTradingPointsDisabled() { return cfgBool("tradingPointsDisabled", false); }
    public String getTradingPointsDisabledMessage() { return cfgStr("tradingPointsDisabledMessage", ""); }
    public String getTradingRebateConditionsUrl() { return cfgStr("tradingRebateConditionsUrl", ""); }
    public double getTradePointsRate() { return cfgDbl("tradePointsRate", 1.0); }
    public double getAppOpenPoints() { return cfgDbl("appOpenPoints", 1.0); }
    public double getInstallPoints() { return cfgDbl("installPoints", 1.0); }
    /** The reward products' values and giveaway counts, from the remote config entries named like PrizeSettings' fields. */
    public PrizeSettings getRewardFilter() {
        PrizeSettings filter = new PrizeSettings();
        filter.setPumpEnabledValue(cfgInt("pumpEnabledValue", 0));
        filter.setRenteNixPackValue(cfgInt("renteNixPackValue", 0));
        filter.setRalvoVoValue(cfgInt("ralvoVoValue", 0));
        filter.setEarlyAccValue(cfgInt("earlyAccValue", 0));
        filter.setPremCustValue(cfgInt("premCustValue", 0));
        filter.setFeatSuggValue(cfgInt("featSuggValue", 0));
        filter.setGvwyPrize1Value(cfgInt("gvwyPrize1Value", 0));
        filter.setGvwyPrize2Value(cfgInt("gvwyPrize2Value", 0));
        filter.setGvwyPrize3Value(cfgInt("gvwyPrize3Value", 0));
        filter.setGvwyPrize4Value(cfgInt("gvwyPrize4Value", 0));
        filter.setGvwyPrize5Value(cfgInt("gvwyPrize5Value", 0));
        filter.setGvwyPrize1Count(cfgInt("gvwyPrize1Count", 0));
        filter.setGvwyPrize2Count(cfgInt("gvwyPrize2Count", 0));
        filter.setGvwyPrize3Count(cfgInt("gvwyPrize3Count", 0));
        filter.setGvwyPrize4Count(cfgInt("gvwyPrize4Count", 0));
        filter.setGvwyPrize5Count(cfgInt("gvwyPrize5Count", 0));
        filter.setAutoRenewEnabled(cfgBool("autoRenewEnabled", false));
        filter.setRewardsEnabled(cfgBool("rewardsEnabled", false));
        return filter;
    }

    // ---- Remote config: links, menus, surveys and app switches ----

    public String getAppVersion() { return getUserPrefs().getAppVersionName(); }
    public DynamicMenuInfo getDynamicMenuInfo() { return new DynamicMenuInfo(cfgStr("dynamicMenuInfo", "")); }
    public boolean isSurveyEnabled() { return cfgBool("surveyEnabled", false); }
    public String getSurveyUrl() { return cfgStr("surveyUrl", ""); }
    public boolean shouldShowSurvey() { return isSurveyEnabled() && !getSurveyUrl().isEmpty(); }
    public String getYoutubeUrl() { return cfgStr("youtubeUrl", ""); }
    public String getTelegramUrl() { return cfgStr("telegramUrl", ""); }
    public String getTelegramLinkUrl() { return cfgStr("telegramLinkUrl", ""); }
    public String getApiKeysTutorialUrl() { return cfgStr("apiKeysTutorialUrl", ""); }
    public String getAPIKeysTutorialVideo() { return cfgStr("apiKeysTutorialVideo", ""); }
    public boolean isTermsAccepted() { return bool("termsAccepted", false); }
    public void setTermsAccepted(boolean accepted) { put("termsAccepted", accepted); }
    public boolean isBannerEnabled() { return cfgBool("bannerEnabled", true); }
    public boolean isTipEnabled() { return cfgBool("tipEnabled", true); }
    public boolean isTranslationEnabled() { return cfgBool("translationEnabled", true); }
    public boolean isTranslatedMessagesActive() { return bool("translatedMessages", false); }
    public boolean isCacheEnabled() { return cfgBool("cacheEnabled", true); }
    public boolean isProxyEnabled() { return bool("proxyEnabled", false); }
    public boolean isDisabled() { return cfgBool("disabled", false); }
    public boolean isConnected() { return bool("connected", true); }
    public boolean isExchangeConnected() { return !getApiKey().isEmpty(); }
    public boolean isExchangeInfoLoaded() { return configLoaded; }

    /** The rating prompt state: how often the app was opened and when the prompt was last shown. */
    public String getRateInfo() { return num("openAppTimes", 0) + ";" + lng("rateShownTime", 0); }

    // ---- Display and interface ----

    public boolean isNewUi() { return bool("newUi", true); }
    public boolean isSmallLayoutEnabled() { return bool("smallLayout", false); }

    public boolean isTablet() {
        return (ctx().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public String getLanguage() { return getUserPrefs().getSelectedLocale(); }
    public TradingConstants.ChartQuality getSelectedTradigInterface() { return enumValue("tradingInterface", TradingConstants.ChartQuality.OPTIMAL); }
    public TradingConstants.ChartQuality getSelectedInterface() { return getSelectedTradigInterface(); }
    public void setLiteInterface(boolean on) { if (on) put("tradingInterface", TradingConstants.ChartQuality.LITE); }
    public void setOptimalInterface(boolean on) { if (on) put("tradingInterface", TradingConstants.ChartQuality.OPTIMAL); }
    public void setAdvancedInterface(boolean on) { if (on) put("tradingInterface", TradingConstants.ChartQuality.ADVANCED); }
    public void resetInterface() { put("tradingInterface", null); }
    public boolean isAdvancedMode() { return getSelectedTradigInterface() == TradingConstants.ChartQuality.ADVANCED; }
    public boolean isLiteMode() { return getSelectedTradigInterface() == TradingConstants.ChartQuality.LITE; }
    public boolean isLowLatencyMode() { return isLiteMode(); }
    public boolean isCustomizable() { return !isLiteMode(); }
    public boolean isOrderBookVisible() { return !isLiteMode(); }
    public boolean isPortfolioVisible() { return bool("portfolioVisible", true); }
    public boolean isDemoMenuEnabled() { return cfgBool("demoMenuEnabled", true); }
    public boolean shouldShowDemoMenuItem() { return isDemoMenuEnabled() && !isLoggedIn(); }
    public boolean isReadOnlyAccount() { return getUserPrefs().isReadOnly(); }
    public boolean isReadOnlyExchange() { return !isKeyActive(getSelectedAccountIndex(), "TRADE", true); }
    public boolean isCfdAllowed() { return cfgBool("cfdAllowed", false); }
    public int getOpenSessionsCount() { return num("openSessionsCount", 0); }
    public int getPageSize() { return cfgInt("pageSize", 50); }
    public int getPositionCount() { return num("positionCount", 0); }
    public boolean shouldOpenMainMenu() { return bool("openMainMenu", true); }
    public boolean isSessionsListenerEnabled() { return cfgBool("sessionsListenerEnabled", true); }
    public void enableFeature() { put("featureEnabled", true); }
    public void disableFeature() { put("featureEnabled", false); }
    public void reload() { refresh().subscribe(e -> { }, t -> { }); }
    public void refreshPreferences() { reload(); }

    // ---- Keys and accounts as the order repository asks for them ----

    // The broker code numbers its master account 0 (sub-accounts by their own index): the master is the selected account.
    public String getApiKey(int index) { return getApiKeyAt(index == 0 ? getSelectedAccountIndex() : index); }
    public String getApiSecret(int index) { return getApiSecretAt(index == 0 ? getSelectedAccountIndex() : index); }
    public String getUnifiedApiKey(int index) { return getApiKeyAt(index); }
    public String getUnifiedApiSecret(int index) { return getApiSecretAt(index); }
    public String getContractApiKey(int index) { String k = secret("altApiKey_" + index); return k.isEmpty() ? getApiKeyAt(index) : k; }
    public String getContractApiSecret(int index) { String k = secret("altApiSecret_" + index); return k.isEmpty() ? getApiSecretAt(index) : k; }
    public void setBybitApiKey(String key) { setApiKey(key, getSelectedAccountIndex()); }
    public void setBybitApiSecret(String secret) { setSecretKey(secret, getSelectedAccountIndex()); }
    public void setBybitKeysValid(boolean valid) { setApiKeyState(getSelectedAccountIndex(), "EXCHANGE", valid, true); }

    /** Marks the key as checked for the trading mode. */
    public void saveApiKey(String apiKey, String tradingMode) { put("checkedKey_" + tradingMode, hash(apiKey)); markApiKeyChecked(apiKey); }

    public void saveBrokerInfo(BrokerInfoItem item, String keyTag, String tradingMode) {
        if (item != null) put("brokerInfo_" + tradingMode, item.toString());
        put("brokerKeyTag_" + tradingMode, keyTag);
    }

    public void clearCustomCredentials() {
        int index = getSelectedAccountIndex();
        putSecret("altApiKey_" + index, null);
        putSecret("altApiSecret_" + index, null);
    }

    public void clearApiCache() { setCachedBalanceData(null); }
    public int getMaxAccounts() { return cfgInt("maxAccounts", 10); }
    public boolean isMainAccountAllowed() { return cfgBool("mainAccountAllowed", true); }
    public boolean hasFullAccess() { return isLicenseValid(); }
    public String getExchangeAccount() { return str("exchangeAccount", getAccountId()); }
    public String getFuturesAccount() { return str("futuresAccount", getAccountId()); }
    public String getExchangeAccountId() { return getExchangeAccount(); }
    public String getFuturesAccountId() { return getFuturesAccount(); }
    public String getSpotBrokerId() { return cfgStr("spotBrokerId", getBrokerId()); }
    public String getFuturesBrokerId() { return cfgStr("futuresBrokerId", getBrokerId()); }
    public String getDefaultAccountKey() { return getMarketType(); }
    public String getDefaultAccountType() { return getAccountType(); }
    public String getMarketCategory() { return getMarketType(); }
    public String getFallbackSymbol() { return cfgStr("fallbackSymbol", "BTCUSDT"); }
    public String getSelectedFiatSymbol() { return getFiatSymbol(); }
    public String getWalletCurrency(String mode) { return getWalletCurrencyForMode(mode); }
    /** The markets last opened in the market type, as BillingController.addRecentMarket keeps them. */
    public ArrayList<MarketItem> getRecentMarkets(String marketType) {
        ArrayList<MarketItem> out = new ArrayList<>();
        for (String symbol : list("recentMarkets_" + marketType)) {
            MarketItem item = new MarketItem();
            item.setSymbol(symbol);
            out.add(item);
        }
        return out;
    }
    public int getOpenCount() { return num("openAppTimes", 0); }
    public boolean isGuestMode() { return !isLoggedIn(); }
    public boolean isUnifiedAccount() { return isUnifiedAccountSelected(); }
    public boolean isSyncEnabled() { return isCredentialsSyncEnabled(); }
    public boolean isTrackingEnabled() { return cfgBool("trackingEnabled", true); }
    public void refreshState() { reload(); }
    public void markOrderPlaced(String marketType) { put("lastOrderMarket", marketType); put("lastOrderTime", System.currentTimeMillis()); }
    public void saveLastQuoteCoin(String coin) { put("lastQuoteCoin", coin); }

    // ---- Order notifications, rebates and points after an order ----

    /** The order-fill notifications product (bought, granted or in trial). */
    public boolean hasOrderAlertsPurchase() { return PurchaseManager.getInstanceWithContext(ctx()).isOrderNotifEnabled(); }
    public boolean isNotificationPurchaseRequired() { return cfgBool("notificationPurchaseRequired", true); }
    public boolean isOrderAlertsDefault() { return getUserPrefs().isOrdersNotifEnabled(); }
    public boolean isOrderNotificationsEnabled() { return (hasOrderAlertsPurchase() || !isNotificationPurchaseRequired()) && bool("ordersNotifEnabled", true); }
    public boolean isCashbackEnabled() { return isRebateEnabled(); }
    public boolean isRebateOrderEnabled() { return isRebateEnabled(); }
    public boolean isExitPointsEnabled() { return cfgBool("exitPointsEnabled", true); }
    public boolean isFirebaseOrdersEnabled() { return cfgBool("firebaseOrdersEnabled", true); }
    public boolean isPointsTrackingEnabled() { return isPointsFeatureEnabled(); }
    public boolean isTradingPointsEnabled() { return isPointsFeatureEnabled() && !isTradingPointsDisabled(); }
    public boolean isPositionModeEnabled() { return cfgBool("positionModeEnabled", true); }
    public boolean isRalvoVoActive() { return isPremiumEnabled(); }

    // ---- Broker trading (master 0 and sub-accounts) and bots ----

    public String getApiPassphrase(int index) { return getPassphraseAt(index == 0 ? getSelectedAccountIndex() : index); }
    public String getPassphrase(int index) { return getPassphraseAt(index); }
    public String getKeyOne(int index) { return getBrokerApiKeyAt(index); }
    public String getKeyTwo(int index) { return getBrokerApiSecretAt(index); }
    public String getKeyThree(int index) { return getBrokerPassphraseAt(index); }
    public String getSubAccountKey(int index) { return getApiKeyAt(index); }
    public ArrayList<BrokerInfoAccountItem> getAccountItems(String tradingMode) { return getBrokerSubAccounts(tradingMode); }
    public ArrayList<BrokerInfoAccountItem> getBrokerAccounts(String tradingMode) { return getBrokerSubAccounts(tradingMode); }
    public ArrayList<BrokerInfoAccountItem> getSubAccounts(String brokerName) { return getBrokerSubAccounts(getBrokerMarket()); }
    public String getMasterAccount() { return getBrokerMasterAccount().getAccountName(); }
    public String getBrokerName() { return str("brokerName", getDefaultExchange()); }
    public String getOrderDetailParam() { return getMarketType(); }
    public String getCurrentMarketType() { return getMarketType(); }
    public String getAccountMarketType(int index) { return str("accountMarketType_" + index, getMarketType()); }
    public String getAccountClientId(int index) { return str("accountId_" + index, String.valueOf(index)); }
    public String getActiveAccountId() { String id = getAccountId(); return id.isEmpty() ? String.valueOf(getSelectedAccountIndex()) : id; }
    public boolean isTradeAliasEnabled() { return cfgBool("tradeAliasEnabled", true); }

    /** Keeps the quantity an account got from a partly filled broker trade, per trade id. */
    public void storePartialTrade(String tradeId, int index, String quantity, String market) {
        put("partialTrade_" + tradeId + "_" + index, quantity);
        put("partialTradeMarket_" + tradeId, market);
        ArrayList<String> ids = list("partialTrades");
        if (!ids.contains(tradeId)) ids.add(tradeId);
        putList("partialTrades", ids);
    }

    /** The stored trade of the pair (its alias) in the market type, or "". */
    public String findCachedTradeId(String alias, String marketType) {
        for (String id : list("partialTrades")) {
            String market = str("partialTradeMarket_" + id, "");
            if (alias != null && id.toUpperCase(Locale.US).endsWith(alias.toUpperCase(Locale.US)) && (marketType == null || marketType.equalsIgnoreCase(market) || id.toUpperCase(Locale.US).startsWith(marketType.toUpperCase(Locale.US)))) return id;
        }
        return "";
    }

    public String getCachedPrice(String tradeId, int index) { return str("partialTrade_" + tradeId + "_" + index, ""); }
}
