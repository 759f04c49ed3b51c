package com.zalvelio.forbittrex.modules.trading.domain.repository;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.util.Pair;

import app.core.AppSettings;
import app.core.CacheRequestStore;
import app.core.UserPrefs;
import app.network.ApiRetrofitClient;
import app.network.ProxyRetrofitClient;
import app.network.RetrofitProxyAdapter;
import app.util.DebugLog;
import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

import com.appunite.websocket.rx.RxWebSockets;
import com.appunite.websocket.rx.messages.RxEvent;
import com.appunite.websocket.rx.messages.RxEventConnected;
import com.appunite.websocket.rx.messages.RxEventDisconnected;
import com.appunite.websocket.rx.messages.RxEventStringMessage;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvelio.forbittrex.modules.common.adapter.ApiClientProvider;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBExchangeInfoResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBFuturesUserDataStreamExecutionReportResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBOrderBookResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TreeMap;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrdersRepository {

    private static final String FIREBASE_BROKER_ROOT = "EXCHANGE".toLowerCase();
    private static final String FIREBASE_NO_REBATE = "noRebate";
    private static final String FIREBASE_NEW_AND_REBATE = "newAndRebate";
    private static final String FIREBASE_BROKER_DB_URL = "https://broker-info-db.example/";
    private static final String TNANCE_STATUS_NEW             = "New";
    private static final String TNANCE_STATUS_FILL            = "Filled";
    private static final String TNANCE_STATUS_CANCELED        = "Cancelled";
    private static final String TNANCE_ORD_TYPE_STOP_LOSS    = "CondMarket";
    private static final String TNANCE_ORD_TYPE_STOP_LIMIT    = "CondLimit";

    private static final String STREAM_TOPIC_ORDER       = "order";
    private static final String STREAM_TOPIC_STOP_ORDER  = "stop_order";

    public interface DataSnapshotCallback {
        void onSnapshot(DataSnapshot dataSnapshot);
    }

    public interface OrderDetailCallback {
        void onOrderOpened(OrderDetailResponse orderDetail);
        void onOrderChanged(OrderDetailResponse orderDetail);
        void onOrderCancelled(OrderDetailResponse orderDetail);
    }

    private static OrdersRepository instance;

    private Map balances;
    private Map futuresBalances;
    private ArrayList listeners;
    private HashMap cachedResponses;
    private Subscription orderSubscription;
    private Subscription balanceSubscription;
    private Subscription balanceSubscription2;
    private Subscription ordersSubscription;
    private WebSocket marketSocket;
    private WebSocket privateSocket;
    private WebSocket orderSocket;
    private WebSocket tradeSocket;
    private HashMap cachedItemsByKey;
    private Timer    heartbeatTimer;
    private Timer     refreshTimer;
    private Timer     reconnectTimer;
    private Timer     pingTimer;
    private TickerResponse lastTicker;
    private Timer     keepAliveTimer;
    private HashMap orderIndex;
    private String accountId;
    private HashMap cacheItems;
    private HashMap flagsByKey;
    private ArrayList pendingRequests;
    private ArrayList requestQueue;
    private HashMap orderCache;
    private boolean authPending;
    private boolean isSyncing;
    private Map      feeMap;
    private Map futuresInfo;
    private Map infoCache;
    private Map symbolCache;
    private long timeOffset;
    private Map marketCache;
    private Map assetCache;
    private long lastSyncTime;
    private ArrayList cachedItems;

    private Context context = null;
    private SimpleDateFormat  isoMillisFormat    = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private SimpleDateFormat  isoSecondsFormat   = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    private SimpleDateFormat  isoCentisFormat    = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS");
    private SimpleDateFormat monthDayFormat      = new SimpleDateFormat("MMdd");
    private SimpleDateFormat  dateCodeFormat   = new SimpleDateFormat("ddMMMyy");
    private SimpleDateFormat  displayDateFormat= new SimpleDateFormat("MMM dd");
    DecimalFormat             decimalFormat    = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    private String apiKeyCache = null;
    private boolean isConnecting             = false;
    private boolean initialized              = false;
    private boolean isRunning                = false;
    private boolean autoReconnect            = true;
    boolean busy                             = false;
    boolean exchangeInfoLoading              = false;
    private boolean exchangeInfoLoaded       = false;
    private boolean enabled                  = true;
    private int depthLevels                   = 4;
    private int depthLimit                    = 50;

    private BybitApi defaultClient;
    private BybitApi spotClient;
    private BybitApi futuresClient;

    /**
     * The constructor is private. Instances are meant to come from the static instance field.
     */
    private OrdersRepository(Context context) {
        final String prefix = "PERFORM-TIME";
        DebugLog.logWithElapsed(prefix,"OrdersRepository constructor start");
        Retrofit retrofit = ApiRetrofitClient.getInstance().getRetrofit();
        UserPrefs userPrefs = UserPrefs.getInstanceWithContext(context);
        // When an alternative connection is configured, the shared Retrofit is rebuilt first and
        // the client is created from the rebuilt instance, not from the one fetched above.
        if(userPrefs.hasAlternativeConnection()) {
            ApiClientProvider.getInstance().rebuildRetrofit();
            defaultClient = ApiRetrofitClient.getInstance().getRetrofit().create(BybitApi.class);
        } else {
            defaultClient = retrofit.create(BybitApi.class);
        }
        // spotClient stays null unless the proxy is enabled.
        if(AppSettings.getDefault().isProxyEnabled()) spotClient = ProxyRetrofitClient.getInstance().getRetrofit().create(BybitApi.class);
        // If the futures client cannot be built, the failure is reported to Crashlytics and
        // futuresClient stays null.
        try {
            // Create Retrofit client for futures API using RetrofitProxyAdapter
            futuresClient = ( RetrofitProxyAdapter.getInstance().getRetrofit()).create(BybitApi.class);
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
        }
        DebugLog.logWithElapsed(prefix,"OrdersRepository constructor finish");
    }

    static ArrayList getOrderListeners(OrdersRepository repository) {
        return repository.listeners;
    }

    static HashMap getCachedItemsByKey(OrdersRepository repository) {
        return repository.cachedItemsByKey;
    }

    private void loadExchangeInfoIfNeeded() {
        // The loading flag stops a second load from starting while one is already in progress.
        if (!isExchangeInfoReady() && !exchangeInfoLoading) {
            loadExchangeInfo();
        }
    }

    private void connectPrivateStream(final String accountId) {
        // API credentials from the user's settings
        String api_key    = AppSettings.getInstance(context).getApiKey();
        String api_secret = AppSettings.getInstance(context).getApiSecret();

        // Without both an API key and a secret, no private socket is opened at all.
        if (api_key == null || api_key.isEmpty() ||
                api_secret == null || api_secret.isEmpty()) {
            return;
        }

        // This goes through toDemoStreamUrl, so when isTestnetMode is true the demo host is used.
        // The URL asks the server to keep the connection alive for at most 300 seconds.
        final String WS_URL = toDemoStreamUrl("wss://stream.bybit.com/v5/private?max_active_time=300s");

        final Request request = new Request.Builder().get().url(WS_URL).build();
        final OkHttpClient client = ApiClientProvider.createHttpClient();

        /* ------------------------------------------------------------- */
        /* PRIVATE WEBSOCKET – order execution reports                   */
        /* ------------------------------------------------------------- */
        try {
            final RxWebSockets webSockets = new RxWebSockets(client, request);
            balanceSubscription = webSockets.webSocketObservable().subscribe(new Action1<RxEvent>() {
                @Override
                public void call(final RxEvent event) {
                    try {
                        // On disconnect the subscription is dropped and every account type is
                        // marked unauthenticated before a reconnect is requested. This order means
                        // nothing reads a stale "true" while the new socket is being set up.
                        if (event instanceof RxEventDisconnected) {
                            if (balanceSubscription != null) {
                                balanceSubscription.unsubscribe();
                            }
                            for (String accType : ExchangeFuturesList.ACCOUNT_TYPES) {
                                cachedItemsByKey.put(accType, false);
                            }
                            reconnectPrivateStream(OrdersRepository.this);

                        } else if (event instanceof RxEventConnected) {
                            // The socket is stored before the auth message is sent, because
                            // sendSocketMessage reads it back through getPrivateSocket.
                            setPrivateSocket(OrdersRepository.this, ((RxEventConnected) event).sender());
                            // Prepare auth params
                            // Expiry: offset-adjusted current time plus 10 seconds, in whole seconds
                            final String expiresStr = String.valueOf(((System.currentTimeMillis() + getTimeOffset(OrdersRepository.this))/1000+10)*1000 );
                            // The signed text is the method, the path and the expiry joined with
                            // no separators, for example "GET/realtime1700000010000".
                            final String signPayload = "GET" + "/realtime" + expiresStr;
                            final String apiKey      = api_key;
                            JSONObject map = new JSONObject();
                            // If signing or building the JSON throws, the exception is swallowed
                            // and the object may be sent incomplete. The connection then stays
                            // unauthenticated until the server answers or disconnects.
                            try {
                                final String signature = signRequest(signPayload, api_secret);
                                JSONArray authArgs = new JSONArray();
                                authArgs.put(apiKey);
                                authArgs.put(expiresStr);
                                authArgs.put(signature);
                                map.put("op", "auth");
                                map.put("args", authArgs);
                            } catch (Exception ignored) {}

                            final String authJson = map.toString();

                            sendSocketMessage(OrdersRepository.this, getPrivateSocket(OrdersRepository.this), authJson);

                        } else if (event instanceof RxEventStringMessage) {
                            final String incoming = ((RxEventStringMessage) event).message();

                            // Handle auth success
                            try {
                                // Any message that is not a successful auth reply, including one
                                // with no "op" field (getString throws), falls through to the
                                // execution-report parsing below.
                                JSONObject jsonInc = new JSONObject(incoming);
                                String op = jsonInc.getString("op");
                                if (op != null && op.equalsIgnoreCase("auth")) {
                                    boolean success = jsonInc.getBoolean("success");
                                    if (success) {
                                        // Each account type is flagged as authenticated before
                                        // topics are subscribed. Anything that reacts to the
                                        // subscription can then already see the connected state.
                                        for (String accType : ExchangeFuturesList.ACCOUNT_TYPES) {
                                            cachedItemsByKey.put(accType, true);
                                        }
                                        subscribePrivateTopics(OrdersRepository.this);

                                        onPrivateStreamAuthenticated(OrdersRepository.this);

                                        // A successful auth reply carries no order data, so the
                                        // method returns and it is not parsed as a stream event.
                                        return;
                                    }
                                }
                            } catch (Exception ignored) {}

                    final Type fOrderStreamEventType = new TypeToken<BYBFuturesUserDataStreamExecutionReportResponse>(){}.getType();
                            final BYBFuturesUserDataStreamExecutionReportResponse streamEvent = new Gson().fromJson(incoming, fOrderStreamEventType);
                            if (streamEvent != null) {
                                final String topic = streamEvent.getTopic();
                                // Only the "order" and "stop_order" topics are turned into order
                                // callbacks. Events on any other topic are parsed and then
                                // ignored.
                                if (topic != null && (topic.equalsIgnoreCase(STREAM_TOPIC_ORDER) || topic.equalsIgnoreCase(STREAM_TOPIC_STOP_ORDER))) {
                                    final ArrayList<BYBFuturesUserDataStreamExecutionReportResponse.DataObject> dataObjects = streamEvent.getData();
                                    if (dataObjects != null) {
                                        for (BYBFuturesUserDataStreamExecutionReportResponse.DataObject od : dataObjects) {
                                            final String obSymbol = od.getSymbol();
                                            final String obTradingMode = AppSettings.getInstance(getContext(OrdersRepository.this)).getTradingMode();
                                            ExchangeInfoItem infoItem = findExchangeInfoItem(obSymbol, obTradingMode);
                                            // Orders for symbols that have no exchange info in the
                                            // current trading mode are skipped, because market
                                            // fields and formatting come from that info item.
                                            if (infoItem == null) continue;
                                            final String stopOrderType = od.getStopOrderType();
                                            // A stopOrderType of "stop" marks a conditional order.
                                            // Its id gets a "COND" prefix below, so it cannot
                                            // collide with a plain order that shares the same
                                            // exchange id.
                                            boolean isConditionalOrder = (stopOrderType!=null) && stopOrderType.equalsIgnoreCase("stop");
                                            final String createType = od.getCreateType();

                                            // Take-profit / stop-loss orders created by the exchange are skipped
                                            if ((createType != null) && (createType.equalsIgnoreCase("CreateByTakeProfit") || createType.equalsIgnoreCase("CreateByStopLoss"))) {
                                                continue;
                                            }
                                            final String obSide = od.getSide();
                                            final OrderDetailResponse obj = new OrderDetailResponse();
                                            obj.setInfoItem(infoItem);
                                            if (isConditionalOrder) obj.setOrderUuid("COND" + od.getOrderId());
                                            else obj.setOrderUuid(od.getOrderId());
                                            obj.setClientOrderId(od.getOrderLinkId());
                                            obj.setTradingMode(obTradingMode);
                                            obj.setSymbol(obSymbol);
                                            obj.setSide(obSide);
                                            final double baseQ  = MarketFormatUtils.passThrough(od.getQty());
                                            // A missing or unparsable cumulative quantity becomes
                                            // 0.
                                            final double  cumExecQty      = MarketFormatUtils.parseDoubleOrZero(od.getCumExecQty());;
                                            obj.setQuantity(baseQ);
                                            obj.setQuantityFilled(cumExecQty);
                                            double price = MarketFormatUtils.parseDoubleOrZero(od.getPrice());
                                            obj.setLimit(price);
                                            // A null order status throws here. The outer catch
                                            // then drops the rest of this message, including any
                                            // later entries in it.
                                            if (od.getOrderStatus().equalsIgnoreCase(TNANCE_STATUS_FILL)) {
                                                final String od_avgPrice = od.getAvgPrice();
                                                // The fill price prefers the average price.
                                                // Otherwise it is the executed value divided by the
                                                // executed quantity, for example 500 / 0.01 = 50000.
                                                // safeDivide guards the case where the quantity is
                                                // zero.
                                                if (MarketFormatUtils.hasText(od_avgPrice)) price = MarketFormatUtils.parseDoubleOrZero(od_avgPrice);
                                                else {
                                                    if (MarketFormatUtils.hasText(od.getCumExecValue())) {
                                                        price = MarketFormatUtils.safeDivide(
                                                                MarketFormatUtils.parseDoubleOrZero(od.getCumExecValue()),
                                                                MarketFormatUtils.parseDoubleOrZero(od.getCumExecQty())
                                                        );
                                                    }
                                                }
                                                // Only filled orders get an execution price. Other
                                                // statuses carry just the limit price.
                                                obj.setPrice(price);
                                            }
                                            long opened = 0;
                                            try {
                                                // A timestamp that cannot be parsed leaves opened at
                                                // 0. Note that opened is not stored on obj anywhere
                                                // in this method.
                                                SimpleDateFormat dF = getDateFormat(OrdersRepository.this);
                                                final Date dooDate = dF.parse(od.getTimestamp());
                                                opened = dooDate.getTime();
                                                // Adjust by the stored time delta
                                                opened += getLastSyncTime(OrdersRepository.this);
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                            obj.setType(od.getOrderType());
                                            obj.setTradingMarket(infoItem.getTradingMarket());
                                            obj.setMarket(infoItem.getMarket());
                                            if (isConditionalOrder) {
                                                final String triggerDirection = od.getTriggerDirection();
                                                if (MarketFormatUtils.hasText(triggerDirection)) {
                                                    // Trigger direction "1" means the stop fires at or
                                                    // above the trigger price, and "2" means at or
                                                    // below. Any other value leaves no stop sign.
                                                    if (triggerDirection.equalsIgnoreCase("1")) obj.setStopSign(">=");
                                                    else if (triggerDirection.equalsIgnoreCase("2")) obj.setStopSign("<=");
                                                }
                                                final double stopPrice = MarketFormatUtils.parseDoubleOrZero(od.getTriggerPrice());
                                                obj.setStopPrice(stopPrice);
                                                boolean isLimitOrder = od.getOrderType().toLowerCase().contains("limit");
                                                // Conditional orders are relabelled CondLimit or
                                                // CondMarket, depending on whether the exchange
                                                // order type contains "limit". This replaces the
                                                // type that was set a few lines above.
                                                obj.setType((isLimitOrder)?TNANCE_ORD_TYPE_STOP_LIMIT:TNANCE_ORD_TYPE_STOP_LOSS);
                                            }

                                            final String status = od.getOrderStatus();
                                            // "Untriggered" conditional orders are reported as
                                            // opened, the same as "New" orders.
                                            final boolean isOpening = status.equalsIgnoreCase(TNANCE_STATUS_NEW) || status.equalsIgnoreCase("Untriggered");
                                            if (isOpening) {
                                                // Open order event
                                                obj.setOpen(true);
                                                if (getOrderListeners(OrdersRepository.this) != null) {
                                                    for (OrderDetailCallback l : (ArrayList<OrderDetailCallback>) getOrderListeners(OrdersRepository.this)) {
                                                        l.onOrderOpened(obj);
                                                    }
                                                }
                                            } else if (status.equalsIgnoreCase(TNANCE_STATUS_CANCELED)) {
                                                // Canceled order event
                                                obj.setCanceled(true);
                                                if (getOrderListeners(OrdersRepository.this) != null) {
                                                    for (OrderDetailCallback l : (ArrayList<OrderDetailCallback>) getOrderListeners(OrdersRepository.this)) {
                                                        l.onOrderCancelled(obj);
                                                    }
                                                }
                                            } else if (status.equalsIgnoreCase(TNANCE_STATUS_FILL)) {
                                                obj.setCanceled(false);
                                                obj.setOpen(false);
                                                // Filled order event
                                                if (getOrderListeners(OrdersRepository.this) != null) {
                                                    for (OrderDetailCallback l : (ArrayList<OrderDetailCallback>) getOrderListeners(OrdersRepository.this)) {
                                                        l.onOrderChanged(obj);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                    }
                }
            });
        } catch (Exception ex) {
        }

    }

    static Subscription getBalanceSubscription(OrdersRepository repository) {
        return repository.balanceSubscription;
    }

    static WebSocket getPrivateSocket(OrdersRepository repository) {
        return repository.privateSocket;
    }

    static WebSocket getMarketSocket(OrdersRepository repository) {
        return repository.marketSocket;
    }

    static void setAuthPending(OrdersRepository repository, boolean authPending) {
        repository.authPending = authPending;
    }

    /**
     * Cancelling a pending reconnect turns automatic reconnection back on. Calling this when no
     * timer is pending changes nothing.
     */
    private void cancelReconnectTimer() {
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer = null;
            autoReconnect = true;
        }
    }

    static void setTimeOffset(OrdersRepository repository, long timeOffset) {
        repository.timeOffset = timeOffset;
    }

    static void setEnabled(OrdersRepository repository, boolean enabled) {
        repository.enabled = enabled;
    }

    private void cancelHeartbeatTimer() {
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
    }

    static void setLastTicker(OrdersRepository repository, TickerResponse response) {
        repository.lastTicker = response;
    }

    private void cancelRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    static void setApiKeyCache(OrdersRepository repository, String apiKeyCache) {
        repository.apiKeyCache = apiKeyCache;
    }

    static void setRunning(OrdersRepository repository, boolean running) {
        repository.isRunning = running;
    }

    static void setAutoReconnect(OrdersRepository repository, boolean autoReconnect) {
        repository.autoReconnect = autoReconnect;
    }

    /**
     * Reads the broker database once. The callback receives null when there is no logged-in user
     * or the read is cancelled.
     */
    private void fetchBrokerInfo(final DataSnapshotCallback callback) {
        String userId = AppSettings.getInstance(context).getUserId();
        final DatabaseReference databaseReference = FirebaseDatabase.getInstance(FIREBASE_BROKER_DB_URL).getReference();
        if (userId != null && !userId.isEmpty()) {
            // keepSynced is only turned on for logged-in users, so the local cache of this
            // reference stays current.
            databaseReference.keepSynced(true);
            databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError error) {
                    if (callback != null) {
                        callback.onSnapshot(null);
                    }
                    // The listener removes itself after its single delivery, whether the read
                    // succeeded or was cancelled.
                    databaseReference.removeEventListener(this);
                }

                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    if (callback != null) {
                        callback.onSnapshot(snapshot);
                    }
                    databaseReference.removeEventListener(this);
                }
            });
        } else if (callback != null) {
            callback.onSnapshot(null);
        }
    }

    static void setExchangeInfoLoaded(OrdersRepository repository, boolean loaded) {
        repository.exchangeInfoLoaded = loaded;
    }

    /**
     * Each byte becomes two lowercase hex digits, so {0x0A, 0xFF} gives "0aff". An empty array
     * gives "".
     */
    public static String bytesToHex(final byte[] bytes) {
        java.util.Formatter formatter = new java.util.Formatter();
        for (byte b : bytes) {
            formatter.format("%02x", b);
        }
        return formatter.toString();
    }

    static void setPrivateSocket(OrdersRepository repository, WebSocket socket) {
        repository.privateSocket = socket;
    }

    static void setMarketSocket(OrdersRepository repository, WebSocket socket) {
        repository.marketSocket = socket;
    }

    private void uploadBrokerStatus(final BrokerInfoItem obj) {
        if (obj == null) return;
        fetchBrokerInfo(new DataSnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot tVal) {
                String branchName = FIREBASE_BROKER_ROOT;
                // Records are grouped under "newAndRebate" only when both the spot and futures
                // rebates are set. Otherwise they go under "noRebate".
                String isEnabled = (obj.isSpotRebate() && obj.isFuturesRebate()) ? FIREBASE_NEW_AND_REBATE : FIREBASE_NO_REBATE;
                final String firebaseUpdatesUrl = FIREBASE_BROKER_DB_URL;
                FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance(firebaseUpdatesUrl);
                DatabaseReference databaseReference = firebaseDatabase.getReference();
                String broker_id = AppSettings.getInstance(getContext(OrdersRepository.this)).getUserId();
                broker_id = (broker_id != null && !broker_id.isEmpty()) ? broker_id : "NOT_LOGGED";
                String vendor_id = obj.getApiKeyId();
                // Without an API key id there is no leaf node to write under, so nothing is
                // written.
                if (vendor_id == null || vendor_id.isEmpty()) return;
                try {
                    DatabaseReference historyReference = databaseReference.child(branchName).child(isEnabled).child(broker_id).child(vendor_id);
                    int openCount = AppSettings.getInstance(getContext(OrdersRepository.this)).getOpenCount();
                    String key6 = "opens";
                    historyReference.child(key6).setValue(openCount);
                    String lastAccessKey = "lastAccessDate";
                    SimpleDateFormat miladyDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                    final String miladyDateString = miladyDate.format(new Date());
                    Calendar calendar = Calendar.getInstance(Locale.getDefault());
                    SimpleDateFormat shortGMT = new SimpleDateFormat("Z");
                    String timeGMT = " GMT"+shortGMT.format(calendar.getTime());
                    // The stored access time is local time followed by the zone offset, for
                    // example "05-03-2024 14:20:00 GMT+0100".
                    String lastAccessDate = miladyDateString + timeGMT;

                    historyReference.child(lastAccessKey).setValue(lastAccessDate);

                    // Write device language
                    String langKey = "deviceLanguage";
                    Locale locale = Resources.getSystem().getConfiguration().locale;
                    final String language = locale.getLanguage();
                    if (language != null) historyReference.child(langKey).setValue(language);

                    // Write e-mail if present
                    String mailKey = "email";
                    String email = AppSettings.getInstance(getContext(OrdersRepository.this)).getEmail();
                    if (email != null && !email.isEmpty()) historyReference.child(mailKey).setValue(email);

                    // Write the notification token with two random characters inserted after the first one
                    String notifTokenKey = "notifToken";
                    String notifToken = AppSettings.getInstance(getContext(OrdersRepository.this)).getNotificationToken();
                    if (notifToken != null && !notifToken.isEmpty()) {
                        // The stored token is the first character, then two random alphanumerics,
                        // then the rest. "abcd" becomes "a" + "X9" + "bcd".
                        String pos = MarketFormatUtils.randomAlphanumeric(2);
                        String tk1 = notifToken.substring(0, 1);
                        String tk2 = notifToken.substring(1);
                        notifToken = tk1 + pos + tk2;
                        historyReference.child(notifTokenKey).setValue(notifToken);
                    }
                } catch (Exception ex) {
                    // No action
                }
            }
        });
        // This step does not wait for the Firebase read above. It runs as soon as that read has
        // been requested.
        if (AppSettings.getInstance(context).isBrokerStatusEnabled()) {
            try {
                DatabaseReference futuresRef = AppSettings.getInstance(context).getUserReference();
                if (futuresRef != null) {
                    Map<Double, String> kpiList = new TreeMap<>();
                    String brkStatus = AppSettings.getInstance(context).getBrokerStatus();
                    if (brkStatus != null) {
                        String[] brkItemsArr = brkStatus.split("\\|");
                        if (brkItemsArr != null) {
                            for (String item : brkItemsArr) {
                                try {
                                    // Every character except digits and dots is removed to get a
                                    // sort key, so "acn2Fut" gives 2.
                                    String akey = item.replaceAll("[^\\d.]" , "");
                                    if (MarketFormatUtils.isNumeric(akey)) {
                                        double aval = Double.valueOf(akey);
                                        // Futures entries get 0.5 added to their key, so that they
                                        // sort right after the spot entry with the same index (2.0
                                        // then 2.5).
                                        if (item.contains("Fut")) aval = aval + 0.5;
                                        // The TreeMap keeps the entries in key order. An entry
                                        // with a duplicate key replaces the earlier one.
                                        kpiList.put(aval , item);
                                    }
                                } catch (Exception ex) {
                                    // No action
                                }

                            }
                        }
                    }
                    double kpiPos = obj.getAccountIndex();
                    String modStr = (obj.isSpotRebate() && obj.isFuturesRebate())? "".concat("NewReb") : "";
                    String brkField = "acn".concat(String.valueOf(obj.getAccountIndex())).concat("Spt").concat(modStr);
                    // The current account's spot entry replaces any earlier entry at the same
                    // index.
                    kpiList.put(kpiPos, brkField);
                    String fnlStr = "";
                    for (Map.Entry<Double, String> entry : kpiList.entrySet()) {
                        // The merged entries are joined with "|" in ascending key order. The same
                        // string is written to Firebase and saved locally.
                        if (!fnlStr.isEmpty()) fnlStr = fnlStr + "|";
                        fnlStr = fnlStr + entry.getValue();
                    }
                    DatabaseReference valRef = futuresRef;
                    String brkStatusKey = "brkStatus";
                    valRef.child(brkStatusKey).setValue(fnlStr);
                    AppSettings.getInstance(context).setBrokerStatus(fnlStr);
                }
            } catch (Exception ex) {
                // No action
            }
        }
    }

    static String callNormalizeSymbol(OrdersRepository repository, String symbol) {
        return repository.normalizeSymbol(symbol);
    }

    private String toTestnetStreamUrl(final String wsUrl) {
        // The testnet host is substituted only when testnet mode is on. Otherwise the URL is
        // returned unchanged.
        return isTestnetMode() ? wsUrl.replace("stream.bybit.com", "stream-testnet.bybit.com") : wsUrl;
    }

    static String callOrderErrorMessage(OrdersRepository repository, int code, String defaultMessage) {
        return repository.orderErrorMessage(code, defaultMessage);
    }

    private String toDemoStreamUrl(final String wsUrl) {
        return isTestnetMode() ? wsUrl.replace("stream.bybit.com", "stream-demo.bybit.com") : wsUrl;
    }

    private void loadTicker() {
        try {
            String ft_tradingMode = AppSettings.getInstance(context).getTradingMode();
            String ft_baseAsset = "USD";
            String ft_quoteAsset = "BTC";
            // Both branches are empty, so the pair is always USD/BTC whatever the trading mode.
            if (ft_tradingMode.equalsIgnoreCase("EXCHANGE") ||
                    ft_tradingMode.equalsIgnoreCase("MARGIN")
            ) {
            } else if (ft_tradingMode.equalsIgnoreCase("FUTURES")) {
            }
            Observable observable = fetchTickerPair(ft_baseAsset, ft_quoteAsset, true, ft_tradingMode);
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Pair>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(final Throwable e) {
                            // On an error, or on an empty result, the cached ticker is cleared so
                            // that stale data is not shown.
                            setLastTicker(OrdersRepository.this, null);
                        }

                        @Override
                        public void onNext(final Pair result) {
                            Pair pair = result;
                            if (pair == null || pair.first == null) {
                                setLastTicker(OrdersRepository.this, null);
                                return;
                            }
                            TickerResponse tr = (TickerResponse) pair.first;
                            setLastTicker(OrdersRepository.this, tr);
                        }
                    });
        } catch (Exception ex) {
            // No action
        }
    }

    static void callApplySnapshot(OrdersRepository repository, BYBOrderBookResponse response) {
        repository.applySnapshot(response);
    }

    private Observable getExchangeInfo(String exchangeName, boolean saveToLocalFile) {
        if (saveToLocalFile) {
            try {
                // Testnet mode and live mode read separate cache files. The bundled asset is used
                // when the cached file is missing or empty.
                String filename = isTestnetMode() ? "apiExchangeInfoTsnt.json" : "apiExchangeInfo.json";
                String fileRequestData = CacheRequestStore.getInstance().readFirstLine(filename);
                if (fileRequestData == null || fileRequestData.isEmpty()) {
                    fileRequestData = MarketFormatUtils.readAssetText(context, "apiExchangeInfo.json");
                }
                if (fileRequestData != null && !fileRequestData.isEmpty()) {

                    final Type fInfoType = new TypeToken<BYBExchangeInfoResponse>(){}.getType();
                    final BYBExchangeInfoResponse response = new Gson().fromJson(fileRequestData, fInfoType);
                    // A cached or bundled response is returned right away and no network request
                    // is made. If parsing fails, the code falls through to the network.
                    if (response != null) {
                        return rx.Observable.create(new rx.Observable.OnSubscribe<BYBExchangeInfoResponse>() {
                            @Override
                            public void call(final rx.Subscriber<? super BYBExchangeInfoResponse> subscriber) {
                                subscriber.onNext(response);
                                subscriber.onCompleted();
                            }
                        });
                    }
                }
            } catch (Exception ex) {
                // No action
            }
        }
        // Once the exchange info has been loaded, later requests go through the active listener
        // rather than through selectApi.
        if (exchangeInfoLoaded) {
            return getActiveListener().getExchangeInfo(exchangeName);
        }
        return selectApi().getExchangeInfo(exchangeName);
    }
}
