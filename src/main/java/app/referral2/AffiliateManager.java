/*
 * Tracks app-install referrals and affiliate activity in Firebase Realtime Database through one
 * shared instance. On first creation it reads install attribution into user preferences, either
 * from the Play Install Referrer service or from a configured JSON endpoint, and saveInstallInfo
 * later writes those values under referralInfo. The referral code is the uppercased user id plus a
 * three-digit check value from computeCheckDigit, and both share links and isValidCode depend on
 * that scheme. Orders and connects credit the referrer's referralUsers node with server-side
 * increments, while the fetch methods hand one snapshot each to a callback, or null on a cancelled
 * read. getReferralItems fills the shared items list through ItemsOnSubscribe and its callbacks.
 */
package app.referral2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.zalvelio.forbittrex.modules.referral.domain.model.ReferralUserInfo;
import com.zalvelio.forbittrex.modules.settings.domain.model.ReferralItem;

import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.core.AppSettings;

import affiliate3.AnalyticsEvent;
import affiliate3.EventPayload;

import app.util.TradingConstants;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import rx.Observable;

/**
 * Holds the shared state: the context used for every preference call, the cached referral stats,
 * the Firebase root used for reads and discount lookups, and the item list that subscribers of
 * getReferralItems rebuild.
 */
public class AffiliateManager {
    /**
     * Created lazily by getOrCreate and never reset, so init and the referrer fetch run once per
     * process.
     */
    private static AffiliateManager instance = null;
    /**
     * Every preference call reads this field, including calls inside background and listener
     * callbacks, so those callbacks see whichever context is current when they run.
     */
    private Context context = null;
    /**
     * Last stats built by loadUserInfo. It stays null until that read succeeds and is exposed only
     * to logged-in users through getUserInfo.
     */
    private ReferralUserInfo userInfo;
    /**
     * databaseRoot points at the logged-in database and serves every read here. discountRef keeps
     * the node of the latest loadDiscount so its listener can detach itself.
     */
    private DatabaseReference databaseRoot, discountRef;
    /**
     * Raw list of ReferralItem objects. It is emptied at the start of each getReferralItems
     * subscription and filled by the discount callbacks before being emitted.
     */
    private ArrayList items;
    /**
     * Kept in a field so the setup listener can read the referrer and end the connection from
     * inside its callback.
     */
    InstallReferrerClient referrerClient;
    private FirebaseFunctions functions;
    /**
     * The fetch methods pass null on a cancelled read, and a snapshot whose value is null when the
     * node is absent.
     */
    public interface SnapshotCallback { void onSnapshot(DataSnapshot snapshot); }
    public interface UrlCallback { void onUrl(String link); }
    /**
     * init sets rounding down and the pattern 0.00, so loadUserInfo truncates a rebate of 12.349
     * to the text 12.34. The US locale keeps the decimal separator a dot, so Double.valueOf can
     * parse the text back.
     */
    DecimalFormat rebateFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

    /** Returns existing instance or creates one. @param ctx context used at creation, or kept later when none was given. @return singleton AffiliateManager. */
    public static AffiliateManager getOrCreate(Context ctx) {
        // The first call constructs the instance and stores its context before init, because init
        // reads preferences through that context.
        if (instance == null) {
            instance = new AffiliateManager();
            instance.context = ctx;
            instance.init();
        }
        // A caller that came first without a context (getInstance), or with one that is no
        // activity, leaves it to a later one, and a newer activity replaces an older one, so a
        // destroyed activity is not kept.
        if (instance.context == null || ctx instanceof Activity) instance.context = ctx;
        return instance;
    }

    /**
     * Passes no context, so it never replaces a stored one. If this is the very first call, init
     * runs with a null context.
     */
    public static AffiliateManager getInstance() {
        return getOrCreate(null);
    }
    /**
     * Only the functions client is created here; everything that needs a context waits for init.
     */
    private AffiliateManager() {
        this.functions = FirebaseFunctions.getInstance();
    }
    private void init() {
        this.items = new ArrayList();
        // These two calls shape every rebate shown by loadUserInfo: digits past the second decimal
        // are dropped, never rounded up.
        rebateFormat.setRoundingMode(RoundingMode.DOWN);
        rebateFormat.applyPattern("0.00");

        // The referrer is fetched only while preferences hold no install info. Both fetch paths
        // run asynchronously, so they may finish after init returns and after databaseRoot below
        // is set.
        if (!app.core.AppSettings.getUserPrefs(this.context).hasInstallInfo()) {
            // isInstallReferrerSupported selects the Play service; otherwise the configured JSON
            // endpoint is queried.
            if (app.core.AppSettings.getInstance().isInstallReferrerSupported()) fetchInstallReferrer();
            else fetchReferrerFromUrl();
        }
        // Assigned after the referrer fetch starts. The fetch paths use only preferences and
        // saveInstallInfo's own database handle, not this field.
        databaseRoot = com.google.firebase.database.FirebaseDatabase.getInstance("https://referral-db.example/").getReference();
    }

    /** A dashed code is valid when its suffix is the check digit of its prefix and the reversed prefix is not excluded. */
    private boolean isValidCode(String code) {
        boolean valid = false;
        // Example: for the prefix XYABCDE, computeCheckDigit reads its last five characters
        // reversed and gives 297. So XYABCDE-297 passes unless the excluded text contains edcbayx,
        // the lowercased reversed prefix.
        if (code.contains("-")) {
            String[] parts = code.split("-");
            // split drops trailing empty strings, so XYABCDE- yields one part and fails. A second
            // dash yields three parts and fails as well.
            if (parts.length == 2) {
                String excluded = app.core.AppSettings.getUserPrefs(context).getExcludedCodes();
                String prefix = parts[0];
                String check = parts[1];
                String reversedPrefix = new StringBuilder(prefix).reverse().toString().toLowerCase();
                // Both tests must hold. The reversed, lowercased prefix must not appear anywhere
                // in the lowercased excluded text, and the suffix must equal the three computed
                // digits, ignoring case.
                if (!excluded.toLowerCase().contains(reversedPrefix) && computeCheckDigit(prefix).equalsIgnoreCase(check)) {
                    valid = true;
                }
            }
        }
        return valid;
    }

    /** Load the discount node for a code once and pass it to the callback. */
    private void loadDiscount(String code, final AppSettings.UserDataCallback callback) {
        // A null or empty code returns without calling the callback at all.
        if (code != null && !code.isEmpty()) {
            (discountRef = databaseRoot.child("discount").child(code)).keepSynced(true);
            if (discountRef != null) {
                // Only a delivered snapshot reaches the callback. A cancelled read just detaches
                // the listener, and the callback is not invoked.
                ValueEventListener listener = new ValueEventListener() {
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        discountRef.removeEventListener(this);
                    }
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        if (callback != null) callback.onDataReceived(snapshot);
                        discountRef.removeEventListener(this);
                    }
                };
                discountRef.addListenerForSingleValueEvent(listener);
            }
        }
    }

    /**
     * These static bridges give ItemsOnSubscribe and the discount callbacks, which live outside
     * this class, access to the private context, item list, code check and discount load.
     */
    static Context getContext(AffiliateManager manager) {
        return manager.context;
    }

    static ArrayList getItems(AffiliateManager manager) {
        return manager.items;
    }

    static boolean isValidCodeFor(AffiliateManager manager, String code) {
        return manager.isValidCode(code);
    }

    static void loadDiscountFor(AffiliateManager manager, String code, AppSettings.UserDataCallback callback) {
        manager.loadDiscount(code, callback);
    }

    /** Fetch referrer from external JSON endpoint. @return nothing. */
    private void fetchReferrerFromUrl() {
        // The blocking HTTP call runs on AsyncTask's shared background executor, so init does not
        // wait for it.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                // With no URL configured the request is skipped, but notifyReferrerReady below is
                // still reached.
                String targetUrl = app.core.AppSettings.getUserPrefs(context).getReferrerUrl();
                if (targetUrl != null && !targetUrl.isEmpty()) {
                    String appId = "com.example.referralapp";
                    // The request is a plain GET of the configured URL, with the app id appended
                    // as the id query parameter.
                    Request request = new Request.Builder()
                            .url(targetUrl + "?id=" + appId)
                            .build();
                    // Any exception from the request, the response body or JSON parsing lands in
                    // the empty catch. It skips every later step in this try and leaves those
                    // preferences as they were.
                    try {
                        // FirebasePerfOkHttpClient.execute runs the call synchronously and records
                        // it for performance monitoring.
                        Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                        JSONObject json = new JSONObject(response.body().string());
                        // Missing keys become empty strings. An empty refId leaves the stored
                        // referral id untouched, whereas the utm fields below fall back to none.
                        String refId = json.has("refId") ? json.getString("refId") : "";
                        if (refId != null && !refId.isEmpty()) {
                            app.core.AppSettings.getUserPrefs(context).setReferralId(refId);
                            app.core.AppSettings.getUserPrefs(context).storeReferralId(refId);
                        }

                        String utmSource = json.has("utm_source") ? json.getString("utm_source") : "";
                        // The none default keeps these values non-empty, which matters because
                        // saveInstallInfo uses source and campaign as database path segments.
                        if (utmSource == null || utmSource.isEmpty()) utmSource = "none";
                        app.core.AppSettings.getUserPrefs(context).setUtmSource(utmSource);

                        String utmMedium = json.has("utm_medium") ? json.getString("utm_medium") : "";
                        if (utmMedium == null || utmMedium.isEmpty()) utmMedium = "none";
                        app.core.AppSettings.getUserPrefs(context).setUtmMedium(utmMedium);

                        String utmCampaign = json.has("utm_campaign") ? json.getString("utm_campaign") : "";
                        if (utmCampaign == null || utmCampaign.isEmpty()) utmCampaign = "none";
                        app.core.AppSettings.getUserPrefs(context).setUtmCampaign(utmCampaign);

                        // storeReferralId runs a second time here whenever shouldStoreReferral
                        // holds.
                        if (app.core.AppSettings.getUserPrefs(context).shouldStoreReferral()) {
                            app.core.AppSettings.getUserPrefs(context).storeReferralId(refId);
                        }

                        // Record install timestamp from URL flow
                        try {
                            // This path has no referrer timestamp, so the current time in whole
                            // seconds since the epoch is saved as the install begin time.
                            long nowSec = System.currentTimeMillis() / 1000L;
                            app.core.AppSettings.getUserPrefs(context).setInstallBeginTime(String.valueOf(nowSec));
                        } catch (Exception ignored) {
                        }
                        // Unlike the Play path, this path does not call saveInstallInfo itself.
                        String installDate = app.core.AppSettings.getUserPrefs(context).getCurrentTimestamp();
                        app.core.AppSettings.getUserPrefs(context).setInstallDate(installDate);

                    } catch (Exception e) {
                    }
                }
                // Signal completion even when no referrer URL is configured.
                app.core.AppSettings.getUserPrefs(context).notifyReferrerReady();
            }
        });
    }

    /** Fetch referrer via Play Install Referrer API. @return nothing. */
    private void fetchInstallReferrer() {
        // If building the client or starting the connection throws, the catch at the end swallows
        // it and the setup listener never runs.
        try {
            referrerClient = InstallReferrerClient.newBuilder(context).build();
            // startConnection returns at once. All reading happens in
            // onInstallReferrerSetupFinished, once the service answers.
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    // Any response code other than OK skips reading, but the connection is still
                    // ended and readiness is still signalled below.
                    if (referrerClient != null && responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        try {
                            ReferrerDetails details = referrerClient.getInstallReferrer();
                            if (details != null) {
                                String referrerUrl = details.getInstallReferrer();
                                details.getReferrerClickTimestampSeconds();
                                // The Play referrer string is the referrer parameter of the store
                                // link. createShareLink fills that parameter with percent-encoded
                                // ref_id and utm_* pairs, so parseQuery recovers those pairs here.
                                Map<String, String> params = parseQuery(referrerUrl);
                                // parseQuery returns an empty map rather than null. A malformed
                                // percent escape makes URLDecoder throw, which sends control to
                                // the catch below and skips saveInstallInfo.
                                if (params != null) {
                                    String refId = params.get("ref_id");
                                    // A missing or empty ref_id leaves the stored id as it was.
                                    if (refId != null && !refId.isEmpty()) {
                                        app.core.AppSettings.getUserPrefs(context).setReferralId(refId);
                                    }
                                    // Store the referral id when required
                                    if (app.core.AppSettings.getUserPrefs(context).shouldStoreReferral()) {
                                        app.core.AppSettings.getUserPrefs(context).storeReferralId(refId);
                                    }

                                    String utmSource = params.get("utm_source");
                                    // Missing utm keys map to none here just as on the URL path,
                                    // so both sources store the same shape.
                                    if (utmSource == null || utmSource.isEmpty()) utmSource = "none";
                                    app.core.AppSettings.getUserPrefs(context).setUtmSource(utmSource);

                                    String utmMedium = params.get("utm_medium");
                                    if (utmMedium == null || utmMedium.isEmpty()) utmMedium = "none";
                                    app.core.AppSettings.getUserPrefs(context).setUtmMedium(utmMedium);

                                    String utmCampaign = params.get("utm_campaign");
                                    if (utmCampaign == null || utmCampaign.isEmpty()) utmCampaign = "none";
                                    app.core.AppSettings.getUserPrefs(context).setUtmCampaign(utmCampaign);
                                }
                                // The raw referrer is stored as it is, or as none when Play
                                // returned nothing.
                                if (referrerUrl == null || referrerUrl.isEmpty()) referrerUrl = "none";
                                app.core.AppSettings.getUserPrefs(context).setInstallReferrer(referrerUrl);

                                // Save install referrer timestamp
                                try {
                                    // Play reports the install begin time in seconds, and it is
                                    // saved here as a decimal string.
                                    long tsSec = details.getInstallBeginTimestampSeconds();
                                    app.core.AppSettings.getUserPrefs(context).setInstallBeginTime(String.valueOf(tsSec));
                                } catch (Exception ignored) {}
                                // Save current timestamp as install date
                                String installDate = app.core.AppSettings.getUserPrefs(context).getCurrentTimestamp();
                                app.core.AppSettings.getUserPrefs(context).setInstallDate(installDate);
                            }
                            // Runs on every OK response, after the preferences above are written,
                            // so the database record reflects them. If details was null, it writes
                            // whatever preferences already held.
                            saveInstallInfo();
                        } catch (Exception e) {
                        }
                    }
                    // The connection is ended on every response code, which releases the service
                    // binding; the field keeps the ended client.
                    if (referrerClient != null) referrerClient.endConnection();
                    // Signal completion even if reading the referrer fails.
                    app.core.AppSettings.getUserPrefs(context).notifyReferrerReady();
                }

                // A disconnect is ignored and no reconnect is attempted.
                @Override
                public void onInstallReferrerServiceDisconnected() {
                }
            });
        } catch (Exception e) {
        }
    }

    /** Parse a query string like "a=1&b=2" into a Map. @param query raw query string. @return params map. @throws UnsupportedEncodingException on decode error. */
    private static Map<String, String> parseQuery(String query) throws UnsupportedEncodingException {
        // Example: ref_id=XYABCDE-297&utm_source=app%20share&flag yields ref_id as XYABCDE-297,
        // utm_source as app share and flag as an empty string, in that order.
        Map<String, String> params = new LinkedHashMap<String, String>();
        // Null gives an empty map. An empty string gives one entry with an empty key and an empty
        // value.
        if (query == null) return params;
        // A repeated key keeps its last value, because put overwrites while the map keeps the
        // key's first position.
        for (String param : query.split("&")) {
            int separator = param.indexOf("=");
            if (separator < 0) {
                params.put(URLDecoder.decode(param, "UTF-8"), "");
                continue;
            }
            // Only the first equals sign splits, so a=b=c maps a to b=c. URLDecoder also turns
            // plus signs into spaces.
            String key = URLDecoder.decode(param.substring(0, separator), "UTF-8");
            String value = URLDecoder.decode(param.substring(separator + 1), "UTF-8");
            params.put(key, value);
        }
        return params;
    }

    /**
     * Returns the first item whose skuId matches ignoring case, or null when nothing matches or
     * the list is empty. The list holds only the items from the latest subscription.
     */
    public ReferralItem findReferralItem(String skuId){
        if(this.items!=null) {
            for (Iterator iterator = this.items.iterator(); iterator.hasNext(); ) {
                ReferralItem item = (ReferralItem) iterator.next();
                if (item.getSkuId().equalsIgnoreCase(skuId)) {
                    return item;
                }
            }
        }
        return null;
    }


    /**
     * Logged-out callers get null even when stats were loaded earlier.
     */
    public ReferralUserInfo getUserInfo() {
        boolean isLoggedIn = app.core.AppSettings.getUserPrefs(context).isLoggedInUser();
        return isLoggedIn ? userInfo : null;
    }

    /**
     * Example: the uid xyAbCdE gives XYABCDE-297. computeCheckDigit lowercases its input, so the
     * value matches what isValidCode computes from the uppercased prefix. Without a uid the code
     * is empty.
     */
    public String getReferralCode(){
        String referralCode="";
        String firebaseUid = app.core.AppSettings.getUserPrefs(context).getUserId();
        if (firebaseUid != null && !firebaseUid.isEmpty()) {
            String checkDigit = computeCheckDigit(firebaseUid);
            referralCode = firebaseUid.toUpperCase() + "-" + checkDigit;
        }
        return referralCode;
    }

    /**
     * Each subscription rebuilds the shared items list from scratch, so overlapping subscriptions
     * work on the same list.
     */
    public Observable getReferralItems() {
        return Observable.create(new ItemsOnSubscribe(this));
    }

    /** Look up banned discount code in Firebase. @param code discount code to check. @param callback result once loaded. @return nothing. */
    public void checkBannedDiscount(final String code, final SnapshotCallback callback) {
        // The path is bannedDiscount/{code}. A null code makes child() throw here, before any
        // listener is added.
        final DatabaseReference ref = databaseRoot.child("bannedDiscount").child(code);
        ref.keepSynced(true);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Passing null on cancellation lets the caller tell a failed read from an absent
                // node, which arrives as a snapshot with a null value.
                if (callback != null) callback.onSnapshot(null);
                ref.removeEventListener(this);
            }
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (callback != null) callback.onSnapshot(snapshot);
                ref.removeEventListener(this);
            }
        });
    }

    /** Fetch connects snapshot for a referral code. @param referralCode uid-check code. @param callback result once loaded. @return nothing. */
    public void fetchConnects(final String referralCode, final SnapshotCallback callback) {
        // Reads only the connects child of referralUsers/{referralCode}; recordConnect uses it to
        // check the user, api and devices markers.
        final DatabaseReference ref = databaseRoot.child("referralUsers").child(referralCode).child("connects");
        ref.keepSynced(true);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                if (callback != null) callback.onSnapshot(null);
                ref.removeEventListener(this);
            }
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (callback != null) callback.onSnapshot(snapshot);
                ref.removeEventListener(this);
            }
        });
    }

    /** Fetch accumulated totalRebate for a referral code. @param referralCode affiliate code. @param callback result once loaded. @return nothing. */
    public void fetchTotalRebate(final String referralCode, final SnapshotCallback callback) {
        // Reads referralUsers/{referralCode}/totalRebate, the same node that addRebateValue
        // increments on the server.
        final DatabaseReference ref = databaseRoot.child("referralUsers").child(referralCode).child("totalRebate");
        ref.keepSynced(true);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                if (callback != null) callback.onSnapshot(null);
                ref.removeEventListener(this);
            }
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (callback != null) callback.onSnapshot(snapshot);
                ref.removeEventListener(this);
            }
        });
    }

    /** Fetch full referralUser node for a referral code. @param referralCode affiliate code. @param callback result once loaded. @return nothing. */
    public void fetchReferralUser(final String referralCode, final SnapshotCallback callback) {
        // Reads the whole user node, so one snapshot carries totalRebate, connects and every
        // product node. loadUserInfo and recordOrder both rely on this.
        final DatabaseReference ref = databaseRoot.child("referralUsers").child(referralCode);
        ref.keepSynced(true);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                if (callback != null) callback.onSnapshot(null);
                ref.removeEventListener(this);
            }
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (callback != null) callback.onSnapshot(snapshot);
                ref.removeEventListener(this);
            }
        });
    }

    /**
     * Fire the Firebase updateAffiliate cloud function with the payload's tracking parameters.
     *
     * @param payload event payload; buildTrackingParams() is called internally
     * @return nothing
     */
    public void callFunction(EventPayload payload) {
        // The payload's tracking map becomes the data sent to the updateAffiliate callable.
        HashMap<String, Object> params = payload.buildTrackingParams();
        functions.getHttpsCallable("updateAffiliate")
                .call(params)
                .continueWith(new Continuation<HttpsCallableResult, Object>() {
                    @Override
                    public Object then(Task<HttpsCallableResult> task) {
                        HttpsCallableResult result = task.getResult();
                        return null;
                    }
                });
    }

    /**
     * Brings the affiliate data in line with the signed-in user: records the login, saves the
     * install info under the user's node and reloads the user's referral info.
     */
    public void sync() {
        // All three steps only start asynchronous work, so they start in this order but may finish
        // in any order.
        onUserLogin();
        saveInstallInfo();
        loadUserInfo();
    }

    public void onUserLogin() {
        // This resolves to the same singleton, and passing its own context leaves the stored
        // context unchanged.
        AffiliateManager affiliateManager = AffiliateManager.getOrCreate(context);
        String affiliateCode = affiliateManager.getReferralCode();
        // Keying hasLoginRecorded by the referral code limits the USER_LOGIN event to once per
        // code. recordLogin marks it as soon as the call is started, not when it succeeds.
        if (!app.core.AppSettings.getInstance().hasLoginRecorded(affiliateCode)) {
            AffiliateManager.getInstance().callFunction(new EventPayload(AnalyticsEvent.USER_LOGIN, null));
            app.core.AppSettings.getInstance().recordLogin(affiliateCode);
        }
    }
    public void onPurchase(String skuId, String orderId) {
        // The order and sku ids travel under the short keys purId and skId in the
        // REFERRED_PURCHASE payload.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("purId", orderId);
        map.put("skId", skuId);
        AffiliateManager.getInstance().callFunction(new EventPayload(AnalyticsEvent.REFERRED_PURCHASE, map));
    }

    /**
     * Save install / referral info to Firebase.
     * Picks user or device node depending on login status.
     */
    public void saveInstallInfo() {
        // Every exception in the steps below is swallowed, so a failure simply means some or all
        // fields are not written.
        try {

            String source, medium, campaign;

            // Determine node id (uid for logged-in users, deviceId otherwise)
            String dbNode = null, dbURL = null;
            // Logged-in users are keyed by Firebase uid in the main database, and everyone else by
            // device id in a separate database, so one install can leave a record in each.
            if (app.core.AppSettings.getUserPrefs(context).isLoggedInUser()) {
                dbNode = app.core.AppSettings.getUserPrefs(context).getFirebaseUid();
                dbURL = "https://referral-db.example/";
            }else {
                dbNode = app.core.AppSettings.getUserPrefs(context).getDeviceId();
                dbURL = "https://referral-db-not-logged.example/";
            }
            // Without a node id nothing is written.
            if (dbNode == null || dbNode.isEmpty()) return;

            // A local handle is used instead of the field, because the target database depends on
            // login state.
            FirebaseDatabase firebaseDB = FirebaseDatabase.getInstance(dbURL);
            DatabaseReference databaseRoot = firebaseDB.getReference();
            if (databaseRoot != null) {
                // source and campaign become path segments below. A null value makes child()
                // throw, and the catch then skips every write.
                source = app.core.AppSettings.getUserPrefs(context).getUtmSource();
                medium = app.core.AppSettings.getUserPrefs(context).getUtmMedium();
                campaign = app.core.AppSettings.getUserPrefs(context).getUtmCampaign();

                // The ref_id field is filled from getRefId, not from the raw referrer URL.
                String referrerUrl = app.core.AppSettings.getUserPrefs(context).getRefId();
                String installVersion = app.core.AppSettings.getUserPrefs(context).getInstallVersion();
                String installDate = app.core.AppSettings.getUserPrefs(context).getInstallDate();
                String fullUrl = app.core.AppSettings.getUserPrefs(context).getFullUrl();
                if (fullUrl != null) {
                    fullUrl = fullUrl.replace("delete", "").replace("DELETE", "").replace("truncate", "").replace("TRUNCATE", "");
                }

                // The stamp is local time as day-month-year hour:minute:second, followed by GMT
                // and the numeric offset such as +0100. The offset text comes from gmtFormat,
                // which uses the default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                Date today = new Date();
                String formattedDate = sdf.format(today);
                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                TimeZone timeZone = calendar.getTimeZone();
                Calendar currentTime = Calendar.getInstance();
                currentTime.setTimeZone(timeZone);
                DateFormat gmtFormat = new SimpleDateFormat("Z");
                String formattedUTC = " GMT" + gmtFormat.format(currentTime.getTime());
                formattedDate += formattedUTC;

                // The record path is referralInfo/{source}/{campaign}/{node}, so records are
                // grouped by traffic source and campaign.
                DatabaseReference dbRef = databaseRoot.child("referralInfo").child(source).child(campaign).child(dbNode);
                if (dbRef != null) {
                    // Each field is its own write, so a reader can briefly see some fields updated
                    // and others not.
                    dbRef.child("source").setValue(source);
                    dbRef.child("medium").setValue(medium);
                    dbRef.child("campaign").setValue(campaign);
                    dbRef.child("ref_id").setValue(referrerUrl);
                    dbRef.child("installVersion").setValue(installVersion);
                    dbRef.child("installDate").setValue(installDate);
                    dbRef.child("fullUrl").setValue(fullUrl);
                    dbRef.child("lastUpdate").setValue(formattedDate);
                }
            }
        } catch (Exception e) {
        }
    }

    public void loadUserInfo(){
        try{
            // The user's own id from getUserId keys the referralUsers node read here.
            String refId = app.core.AppSettings.getUserPrefs(context).getUserId();
            if (refId != null && !refId.isEmpty()) {
                fetchReferralUser(refId, new SnapshotCallback() {
                    @Override
                    public void onSnapshot(DataSnapshot refUserSnapshot) {
                        // A null snapshot from a cancelled read leaves the previous userInfo in
                        // place.
                        if (refUserSnapshot != null) {
                            double totalRebate=0.0;
                            if(refUserSnapshot.child("totalRebate").getValue()!=null) {
                                try {
                                    // Example: a stored 12.349 becomes the text 12.34 through
                                    // rebateFormat and is parsed back to 12.34. A value that
                                    // cannot be read as a Double falls back to 0.0.
                                    totalRebate = refUserSnapshot.child("totalRebate").getValue(Double.class);
                                    totalRebate = Double.valueOf(rebateFormat.format(totalRebate));
                                } catch (Exception e) {
                                    totalRebate = 0.0;
                                }
                            }
                            int nConnects=0;
                            // A count that is absent or cannot be converted stays 0; the same
                            // holds for the ep1 count below.
                            if(refUserSnapshot.child("connects").child("count").getValue()!=null) {
                                try {
                                    nConnects = refUserSnapshot.child("connects").child("count").getValue(Integer.class);
                                } catch (Exception e) {
                                }
                            }
                            int nEP1 = 0;
                            if (refUserSnapshot.child("ep1").child("count").getValue() != null) {
                                try {
                                    nEP1 = refUserSnapshot.child("ep1").child("count").getValue(Integer.class);
                                } catch (Exception e) {
                                }
                            }
                            // The cached stats are replaced as one new object on each successful
                            // read.
                            userInfo = new ReferralUserInfo(totalRebate, nConnects, nEP1);
                        }
                    }
                });
            }
        }catch (Exception ignored){}
    }

    /** Append a bot reference to the bots field. @param referralCode affiliate code. @param uid value to append. @param time tag written before it. @return nothing. */
    public void appendBotRef(final String referralCode, final String uid, final String time) {
        // The path is referral/{referralCode}. The whole node is read so that appendBotValue sees
        // the current bots text before writing.
        final DatabaseReference ref = databaseRoot.child("referral").child(referralCode);
        ref.keepSynced(true);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a cancelled read nothing is appended.
                ref.removeEventListener(this);
            }
            @Override
            public void onDataChange(DataSnapshot refSnapshot) {
                appendBotValue(refSnapshot, ref, uid, time);
                ref.removeEventListener(this);
            }
        });
    }

    /** Append an extension pack reference to the ext1 field. @param referralCode affiliate code. @param uid value to append. @param time tag written before it. @return nothing. */
    public void appendExt1Ref(final String referralCode, final String uid, final String time) {
        // Same read-then-append flow as appendBotRef, but it writes to ext1.
        final DatabaseReference ref = databaseRoot.child("referral").child(referralCode);
        ref.keepSynced(true);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                ref.removeEventListener(this);
            }
            @Override
            public void onDataChange(DataSnapshot refSnapshot) {
                appendExt1Value(refSnapshot, ref, uid, time);
                ref.removeEventListener(this);
            }
        });
    }

    /** Append a uid to the users field. @param referralCode affiliate code. @param uid value to append. @return nothing. */
    public void appendUserRef(final String referralCode, final String uid) {
        // Same flow again, except that users entries carry no time tag.
        final DatabaseReference ref = databaseRoot.child("referral").child(referralCode);
        ref.keepSynced(true);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                ref.removeEventListener(this);
            }
            @Override
            public void onDataChange(DataSnapshot refSnapshot) {
                appendUserValue(refSnapshot, ref, uid);
                ref.removeEventListener(this);
            }
        });
    }

    /** Append "time:uid" to the bots field unless uid is already present. @param slot snapshot of the referral node. @param ref DB ref to update. @param uid value to append. @param time tag written before it. @return nothing. */
    private void appendBotValue(DataSnapshot slot, DatabaseReference ref, String uid, String time) {
        // Example: with bots empty, time t1 and uid u1, the field becomes t1:u1. A later t2 and u2
        // give t1:u1,t2:u2, and calling again with u1 writes nothing.
        String value = slot.child("bots").getValue(String.class);
        if (value == null) value = "";
        if (value.contains(uid)) return;
        if (!value.isEmpty()) value = value + "," + time + ":" + uid;
        else value = value + time + ":" + uid;
        // setValue replaces the whole string, so the value written is the text read in the
        // snapshot plus the new entry.
        if (ref != null) ref.child("bots").setValue(value);
    }

    /** Append "time:uid" to the ext1 field unless uid is already present. @param slot snapshot of the referral node. @param ref DB ref to update. @param uid value to append. @param time tag written before it. @return nothing. */
    private void appendExt1Value(DataSnapshot slot, DatabaseReference ref, String uid, String time) {
        String value = slot.child("ext1").getValue(String.class);
        if (value == null) value = "";
        if (value.contains(uid)) return;
        if (!value.isEmpty()) value = value + "," + time + ":" + uid;
        else value = value + time + ":" + uid;
        if (ref != null) ref.child("ext1").setValue(value);
    }

    /** Accumulate rebate amount into totalRebate in Firebase. @param referralCode affiliate code. @param rebate amount to add. @return nothing. */
    private void addRebateValue(String referralCode, final double rebate) {
        DatabaseReference totalRebateRef = databaseRoot.child("referralUsers").child(referralCode).child("totalRebate");
        // The server adds the rebate to the total it holds, so credits that run at the same time all count.
        totalRebateRef.setValue(ServerValue.increment(rebate));
    }

    /** Atomically add one to a count node. @param countRef DB ref of the count. @return nothing. */
    private void incrementCount(DatabaseReference countRef) {
        // ServerValue.increment sets an absent or non-numeric node to the delta, so the first
        // count becomes 1.
        countRef.setValue(ServerValue.increment(1));
    }

    /** Append a uid to the users field unless already present. @param slot snapshot of the referral node. @param ref DB ref to update. @param uid value to add. @return nothing. */
    private void appendUserValue(DataSnapshot slot, DatabaseReference ref, String uid) {
        // Example: a users value of a1 with the uid b2 becomes a1,b2, and adding a1 again changes
        // nothing.
        String value = slot.child("users").getValue(String.class);
        if (value == null) value = "";
        if (value.contains(uid)) return;
        if (!value.isEmpty()) value = value + "," + uid;
        else value = value + uid;
        if (ref != null) ref.child("users").setValue(value);
    }

    /**
     * Record a purchase order in Firebase for affiliate tracking.
     * Runs only when product, referral id, order type and order id are all present.
     *
     * @param productId Product identifier
     * @param orderType Order type
     * @param orderId   Order ID, stored masked
     * @return nothing
     */
    public void recordOrder(final String productId, final String orderType, final String orderId) {
        try {
            // The referrer's code stored in preferences chooses which referralUsers node is
            // credited; without it nothing is recorded.
            final String refId = app.core.AppSettings.getUserPrefs(context).getRefId();
            if (productId == null || productId.isEmpty() ||
                    refId == null || refId.isEmpty() ||
                    orderType == null || orderType.isEmpty() ||
                    orderId == null || orderId.isEmpty()) {
                return;
            }

            // Writes start only after this read succeeds. A cancelled read yields null, and
            // nothing is recorded.
            fetchReferralUser(refId, new SnapshotCallback() {
                @Override
                public void onSnapshot(DataSnapshot refUserSnapshot) {
                    if (refUserSnapshot != null) {
                        // Unknown product ids fall back to tb, the same node as
                        // trading_bot_product.
                        String productNode = "tb";
                        if (productId.equalsIgnoreCase("trading_bot_product")) productNode = "tb";
                        else if (productId.equalsIgnoreCase("ext_pack1_product")) productNode = "ep1";
                        else if (productId.equalsIgnoreCase("ord_notif_product")) productNode = "ordNotif";
                        else if (productId.equalsIgnoreCase("ctme_product_1")) productNode = "ct";

                        // ── Build masked orderId — "first...last" ────────
                        String userId = app.core.AppSettings.getUserPrefs(context).getUserId();
                        String maskedOrderId = "";
                        // Example: A1-B2-C3 is stored as A1...C3, and A1- as A1...A1 because split
                        // drops the trailing empty part. An id with no dash is stored as an empty
                        // string.
                        if (orderId.contains("-")) {
                            String[] orderSegments = orderId.split("-");
                            maskedOrderId = orderSegments[0] + "..." + orderSegments[orderSegments.length - 1];
                        }

                        // ── Build date ───────────────────────────────────
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        Date today = new Date();
                        String formattedDate = sdf.format(today);
                        Calendar calendar = Calendar.getInstance(Locale.getDefault());
                        TimeZone timeZone = calendar.getTimeZone();
                        Calendar currentTime = Calendar.getInstance();
                        currentTime.setTimeZone(timeZone);
                        DateFormat gmtFormat = new SimpleDateFormat("Z");
                        String formattedUTC = " GMT" + gmtFormat.format(currentTime.getTime());
                        formattedDate += formattedUTC;

                        // ── Save order to Firebase ───────────────────────
                        DatabaseReference dbRef = databaseRoot.child("referralUsers").child(refId).child(productNode)
                                .child("users").child(userId);
                        // Orders are keyed by the buyer's user id under the product node, so a
                        // repeat purchase of the same product overwrites the previous order
                        // details.
                        dbRef.child("orderType").setValue(orderType);
                        dbRef.child("orderId").setValue(maskedOrderId);
                        dbRef.child("date").setValue(formattedDate);

                        // ── Store device id ──────────────────────────────
                        String deviceId = app.core.AppSettings.getUserPrefs(context).getDeviceId();
                        dbRef.child("device").setValue(deviceId);

                        // ── Increment purchase count ─────────────────────
                        int nCount = 0;
                        if (refUserSnapshot.child(productNode).child("count").getValue() != null) {
                            nCount = refUserSnapshot.child(productNode).child("count").getValue(Integer.class);
                        }
                        nCount++;

                        DatabaseReference countRef = databaseRoot.child("referralUsers").child(refId).child(productNode)
                                .child("count");
                        // The count is raised on the server, so concurrent orders each add one.
                        incrementCount(countRef);

                        // ── Extension Pack 1 — credit rebate ─────────────
                        if (productId.equalsIgnoreCase("ext_pack1_product")) {
                            double rebate = app.core.AppSettings.getUserPrefs(context).getExt1Rebate();
                            addRebateValue(refId, rebate);
                        }
                    }
                }
            });
        } catch (Exception ignored) {}
    }

    /**
     * Record a connect in Firebase for affiliate tracking.
     * Only runs when the user is logged in and has a referral ID.
     * Checks user UID, API key prefix, and device ID to prevent duplicates.
     * @return nothing.
     */
    public void recordConnect() {
        try {
            // A connect is recorded only for a logged-in user whose preferences carry the
            // referrer's code.
            if (app.core.AppSettings.getUserPrefs(context).isLoggedInUser()) {
                String refId = app.core.AppSettings.getUserPrefs(context).getRefId();
                if (refId != null && !refId.isEmpty()) {
                    fetchConnects(refId, new SnapshotCallback() {
                        @Override
                        public void onSnapshot(DataSnapshot refConnectsSnapshot) {
                            if (refConnectsSnapshot != null) {
                                String userId = app.core.AppSettings.getUserPrefs(context).getUserId();
                                // Three markers must all be absent: this user id, the first seven
                                // characters of the api key, and the device id. Any one already
                                // present stops the credit.
                                if(refConnectsSnapshot.child("user").child(userId).getValue()==null){
                                    String apiKey = app.core.AppSettings.getUserPrefs(context).getApiKey();
                                    // A missing key, or one shorter than seven characters, records
                                    // nothing. Example: the key abcdef0123 is marked as abcdef0.
                                    if (apiKey != null && apiKey.length() >= 7) {
                                        String apiKeyPrefix = apiKey.substring(0, 7);
                                        if(refConnectsSnapshot.child("api").child(apiKeyPrefix).getValue()==null) {
                                            String userDeviceId = app.core.AppSettings.getUserPrefs(context).getDeviceId();
                                            if(refConnectsSnapshot.child("devices").child(userDeviceId).getValue()==null) {
                                                DatabaseReference connectsRef = databaseRoot.child("referralUsers").child(refId).child("connects");
                                                if (connectsRef != null) {
                                                    // The markers are written before the count and the
                                                    // rebate, and each one is a separate write.
                                                    connectsRef.child("user").child(userId).setValue(true);
                                                    connectsRef.child("api").child(apiKeyPrefix).setValue(true);
                                                    connectsRef.child("devices").child(userDeviceId).setValue(true);
                                                    int nCount = 0;
                                                    if (refConnectsSnapshot.child("count").getValue() != null) {
                                                        nCount = refConnectsSnapshot.child("count").getValue(Integer.class);
                                                    }
                                                    nCount++;
                                                    // The count rises by one on the server, and the
                                                    // configured connect rebate is added to the
                                                    // referrer's totalRebate.
                                                    incrementCount(connectsRef.child("count"));
                                                    double rebate = app.core.AppSettings.getUserPrefs(context).getConnectRebate();
                                                    addRebateValue(refId, rebate);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Create a share link for the user's referral.
     *
     * @param shareType Type of share
     * @param useCustomUrl not used
     * @param callback Callback to receive the generated share link
     */
    public void createShareLink(final String shareType, final boolean useCustomUrl, final UrlCallback callback) {
        // A null or empty share type gets an empty link at once.
        if (shareType == null || shareType.isEmpty()) {
            if (callback != null) callback.onUrl("");
            return;
        }

        // A configured referral base URL takes precedence
        String whitelabelerUrl = app.core.AppSettings.getUserPrefs(context).getReferralBaseUrl();
        // Example: with a base URL B and the code XYABCDE-297, the link is B?r=xyabcde-297&e=y. It
        // is stored for the share type and returned without any network call.
        if (whitelabelerUrl != null && !whitelabelerUrl.isEmpty()) {
            String link = whitelabelerUrl + "?r=" + getReferralCode().toLowerCase();
            link = link + "&e=y";
            app.core.AppSettings.getUserPrefs(context).setShareLink(shareType, link);
            if (callback != null) callback.onUrl(link);
            return;
        }

        // Default logic: check if custom link already exists
        if (app.core.AppSettings.getUserPrefs(context).hasCustomLink(shareType)) {
            String custom = app.core.AppSettings.getUserPrefs(context).getCustomLink(shareType);
            if (custom != null && !custom.isEmpty()) {
                if (callback != null) callback.onUrl(custom);
                return;
            }
        }

        // Store URL, defaulting to Google Play
        String url = app.core.AppSettings.getUserPrefs(context).getDefaultReferralUrl();
        if (url == null || url.isEmpty()) {
            url = "https://play.google.com/store/apps/details";
        }
        String shareCampaign = "default";
        // The referrer value is percent-encoded, %3D for equals and %26 for ampersand. This lets
        // ref_id and the utm_* pairs travel as one referrer parameter, which fetchInstallReferrer
        // later splits with parseQuery.
        String dynamicLinkURLString = url + "?id=com.example.referralapp&referrer=ref_id%3D" + getReferralCode() + "%26utm_source%3Dapp-newaffiliate2%26utm_medium%3Dapp%26utm_campaign%3D" + shareCampaign;

        // With no context, no link is built and the callback is never called.
        if (this.context != null) {
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(dynamicLinkURLString))
                    .setDomainUriPrefix("https://links.example")
                    .setGoogleAnalyticsParameters(new DynamicLink.GoogleAnalyticsParameters.Builder()
                            .setSource("app-newaffiliate2")
                            .setMedium("app")
                            .setCampaign(shareCampaign).build())
                    .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                    .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                        @Override
                        public void onComplete(Task<ShortDynamicLink> task) {
                            // A failed build still stores and reports an empty string, and the
                            // share type is marked as shared either way.
                            String shortUrl = "";
                            if (task.isSuccessful()) {
                                Uri shortLink = task.getResult().getShortLink();
                                if (shortLink != null) {
                                    shortUrl = shortLink.toString();
                                }
                            }
                            app.core.AppSettings.getUserPrefs(context).setShareLink(shareType, shortUrl);
                            app.core.AppSettings.getUserPrefs(context).markLinkShared(shareType);
                            if (callback != null) callback.onUrl(shortUrl);
                        }
                    });
        }
    }

    /** Compute a 3-digit check digit from a uid string. @param uid user id string. @return 3-character zero-padded check digit. */
    public String computeCheckDigit(String uid) {
        // Example: for the uid xyAbCdE, the reversed lowercase text is edcbayx. Its first five
        // characters e, d, c, b, a give 101-100+99-98+97 = 99, and times 3 that is 297. A null
        // uid, or one under five characters, gives 000.
        int checkDigit = 0;
        if (uid != null && uid.length() >= 5) {
            // first5 holds the whole lowercased uid. After reversing, the loop reads only the
            // uid's last five characters, last one first.
            String first5 = uid.toLowerCase();
            String reversedUid = new StringBuilder(first5).reverse().toString();
            int total = 0;
            for (int n = 0; n < 5; n++) {
                char c = reversedUid.charAt(n);
                if (n%2 == 0) total += c;
                else total -= c;
            }
            checkDigit = total*3;
            checkDigit = Math.abs(checkDigit);
            // abs and the modulo keep the value within 0 to 999, and %03d pads it, so 7 becomes
            // 007.
            checkDigit %= 1000;
        }
        return "" + String.format("%03d", checkDigit);
    }

}
