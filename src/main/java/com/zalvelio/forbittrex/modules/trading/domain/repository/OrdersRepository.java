package com.zalvelio.forbittrex.modules.trading.domain.repository;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.util.Pair;

import app.core.AppSettings;
import app.core.CacheRequestStore;
import app.core.UserPrefs;
import app.network.ApiRetrofitClient;
import app.network.ExchangeEndpoint;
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
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalvelio.forbittrex.modules.common.adapter.ApiClientProvider;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBExchangeInfoResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBFuturesUserDataStreamExecutionReportResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBOrderBookResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.PositionHistoryResponse;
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
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import android.os.Handler;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBFuturesOrderBookUpdateResponse;
import java.math.RoundingMode;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import app.util.OrderTypeList;
import android.os.Bundle;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.splash.presentation.ui.SplashActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBFuturesExchangeInfoResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookResponse;
import java.util.Collections;
import java.util.Comparator;
import java.util.Set;
import java.util.TimerTask;
import app.util.AnalyticsEvents;
import app.util.ExchangeInfoCache;
import com.google.gson.JsonSyntaxException;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBAPIResponseBaseObject;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBPositionInfoResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CancelAllOrdersResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import retrofit2.adapter.rxjava.HttpException;
import rx.functions.FuncN;
import app.util.PriceCache;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBCancelOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBOrderHistoryResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CancelOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderHistoryResponse;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBReplaceOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBServerTimeResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CloseAllPositionsResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import rx.subscriptions.CompositeSubscription;
import app.core.ProxyRepository;
import app.network.RetrofitProxyAdapterV2;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBTransferBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.LeverageItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAPIPermissionsItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderType;
import java.util.UUID;
import translation.TranslationService;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBUpdateMarginPositionResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarginBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeBalanceResponse;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBUpdateLeverageResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBUpdateMarginTypeResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.FuturesBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.GenericBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBAPIInfoResponseObject;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBPositionsResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBTransactionsInfoResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBUpdatePositionTPSLResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TransactionHistoryResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTUserUUIDItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBFuturesTickerResponseV2;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBTickerResponseV2;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;
import favorites2.FavoritesCache;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBCreateOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBFuturesBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBHistoryTicksResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBLastTradesResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBOpenOrdersResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBTickersResponseV2;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.UserMargin;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Data access layer for user orders and positions via authenticated API calls.
 *
 * Repository for Bybit orders, balances and exchange info. Every balance and margin call reports
 * failure as a value (a GenericError or a Pair holding one) rather than through onError, except
 * where noted, so callers must check the error side of each result.
 *
 * Singleton-style repository that builds and signs Bybit v5 requests for leverage, margin mode and
 * wallet balance. It also keeps per-symbol caches (exchange info, leverage items, hedge flags)
 * that those requests read.
 *
 * Repository for Bybit orders, positions, TP/SL and account queries. Signed calls read credentials
 * from AppSettings and return Observables that mostly report failure through onNext values rather
 * than onError.
 */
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
    /**
     * The quoted 'Z' is a literal character here, not a zone pattern, so these formats read and
     * write the time in the formatter's own time zone. SimpleDateFormat is not thread-safe, so an
     * instance should not be shared across threads without care.
     */
    private SimpleDateFormat  isoMillisFormat    = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private SimpleDateFormat  isoSecondsFormat   = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    private SimpleDateFormat  isoCentisFormat    = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS");
    private SimpleDateFormat monthDayFormat      = new SimpleDateFormat("MMdd");
    private SimpleDateFormat  dateCodeFormat   = new SimpleDateFormat("ddMMMyy");
    private SimpleDateFormat  displayDateFormat= new SimpleDateFormat("MMM dd");
    /**
     * Uses the US locale so numbers always carry '.' as the decimal separator, whatever the device
     * locale is. The margin value is put into the signed query string, and a comma there would
     * change both the request and its signature.
     */
    DecimalFormat             decimalFormat    = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    private String apiKeyCache = null;
    private boolean isConnecting             = false;
    private boolean initialized              = false;
    private boolean isRunning                = false;
    private boolean autoReconnect            = true;
    boolean busy                             = false;
    /**
     * This flag is the only thing waitForExchangeInfo polls. It must be reset when a load ends, or
     * the polling never stops.
     */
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
        if(AppSettings.getInstance().isProxyEnabled()) spotClient = ProxyRetrofitClient.getInstance().getRetrofit().create(BybitApi.class);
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
                                                SimpleDateFormat dateFormat = getDateFormat(OrdersRepository.this);
                                                final Date openedDate = dateFormat.parse(od.getTimestamp());
                                                opened = openedDate.getTime();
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

    private void uploadBrokerStatus(final BrokerInfoItem brokerInfo) {
        if (brokerInfo == null) return;
        fetchBrokerInfo(new DataSnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot dataSnapshot) {
                String branchName = FIREBASE_BROKER_ROOT;
                // Records are grouped under "newAndRebate" only when both the spot and futures
                // rebates are set. Otherwise they go under "noRebate".
                String rebateGroup = (brokerInfo.isSpotRebate() && brokerInfo.isFuturesRebate()) ? FIREBASE_NEW_AND_REBATE : FIREBASE_NO_REBATE;
                final String firebaseUpdatesUrl = FIREBASE_BROKER_DB_URL;
                FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance(firebaseUpdatesUrl);
                DatabaseReference databaseReference = firebaseDatabase.getReference();
                String broker_id = AppSettings.getInstance(getContext(OrdersRepository.this)).getUserId();
                broker_id = (broker_id != null && !broker_id.isEmpty()) ? broker_id : "NOT_LOGGED";
                String vendor_id = brokerInfo.getApiKeyId();
                // Without an API key id there is no leaf node to write under, so nothing is
                // written.
                if (vendor_id == null || vendor_id.isEmpty()) return;
                try {
                    DatabaseReference historyReference = databaseReference.child(branchName).child(rebateGroup).child(broker_id).child(vendor_id);
                    int openCount = AppSettings.getInstance(getContext(OrdersRepository.this)).getOpenCount();
                    String opensKey = "opens";
                    historyReference.child(opensKey).setValue(openCount);
                    String lastAccessKey = "lastAccessDate";
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                    final String localDateString = dateFormat.format(new Date());
                    Calendar calendar = Calendar.getInstance(Locale.getDefault());
                    SimpleDateFormat shortGMT = new SimpleDateFormat("Z");
                    String timeGMT = " GMT"+shortGMT.format(calendar.getTime());
                    // The stored access time is local time followed by the zone offset, for
                    // example "05-03-2024 14:20:00 GMT+0100".
                    String lastAccessDate = localDateString + timeGMT;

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
                    double kpiPos = brokerInfo.getAccountIndex();
                    String modStr = (brokerInfo.isSpotRebate() && brokerInfo.isFuturesRebate())? "".concat("NewReb") : "";
                    String brkField = "acn".concat(String.valueOf(brokerInfo.getAccountIndex())).concat("Spt").concat(modStr);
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
        return repository.normalizeSymbol(symbol, null);
    }

    private String toTestnetStreamUrl(final String wsUrl) {
        // The testnet host is substituted only when testnet mode is on. Otherwise the URL is
        // returned unchanged.
        return ExchangeEndpoint.resolve(isTestnetMode() ? wsUrl.replace("stream.bybit.com", "stream-testnet.bybit.com") : wsUrl);
    }

    static String callOrderErrorMessage(OrdersRepository repository, int code, String defaultMessage) {
        return repository.orderErrorMessage(code, defaultMessage);
    }

    private String toDemoStreamUrl(final String wsUrl) {
        return ExchangeEndpoint.resolve(isTestnetMode() ? wsUrl.replace("stream.bybit.com", "stream-demo.bybit.com") : wsUrl);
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

    private Map asks;
    private Map bids;

    private Timer syncTimer;

    private ArrayList currencyList;

    private HashMap cache;

    private Map exchangeInfo;

    private boolean reconnectPending = false;

    private OnMessageListener listener;

    private OnMessageListener futuresListener;

    private OnMessageListener spotListener;

    /**
     * Applies an incremental order-book message in the order delete, update, insert, so a price
     * level that is deleted and re-sent in the same message survives. Levels are keyed by the
     * price string exactly as received, so "100.0" and "100.00" would be separate entries. Any
     * side other than "buy" (case-insensitive) is treated as an ask, and a null side throws.
     */
    private void applyOrderBookUpdate(BYBFuturesOrderBookUpdateResponse bybFuturesOrderBookUpdateResponse) {
        if (bybFuturesOrderBookUpdateResponse != null) {
            BYBFuturesOrderBookUpdateResponse.BYBOrderBookData data = bybFuturesOrderBookUpdateResponse.getData();
            if (data != null) {
                ArrayList<BYBFuturesOrderBookUpdateResponse.BYBOrderBookItem> delete = data.getDelete();
                if (delete != null) {
                    for (BYBFuturesOrderBookUpdateResponse.BYBOrderBookItem item : delete) {
                        String price = item.getPrice();
                        String side = item.getSide();
                        if (side.equalsIgnoreCase("buy")) {
                            this.bids.remove(price);
                        } else {
                            this.asks.remove(price);
                        }
                    }
                }
                ArrayList<BYBFuturesOrderBookUpdateResponse.BYBOrderBookItem> update = data.getUpdate();
                if (update != null) {
                    for (BYBFuturesOrderBookUpdateResponse.BYBOrderBookItem item : update) {
                        String price = item.getPrice();
                        // Update and insert both overwrite the stored quantity for that price; an
                        // update for a price that was never inserted simply adds the level.
                        double quantity = MarketFormatUtils.passThrough(item.getSize());
                        String side = item.getSide();
                        if (side.equalsIgnoreCase("buy")) {
                            this.bids.put(price, quantity);
                        } else {
                            this.asks.put(price, quantity);
                        }
                    }
                }
                ArrayList<BYBFuturesOrderBookUpdateResponse.BYBOrderBookItem> insert = data.getInsert();
                if (insert != null) {
                    for (BYBFuturesOrderBookUpdateResponse.BYBOrderBookItem item : insert) {
                        String price = item.getPrice();
                        double quantity = MarketFormatUtils.passThrough(item.getSize());
                        String side = item.getSide();
                        if (side.equalsIgnoreCase("buy")) {
                            this.bids.put(price, quantity);
                        } else {
                            this.asks.put(price, quantity);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh list each call. The exchange-specific list is used only when the account is
     * "EXCHANGE" (case-insensitive) and that list is non-empty; otherwise the general list for the
     * selected setting applies. A null account throws.
     */
    private ArrayList getSymbols(String account) {

        ArrayList symbols = new ArrayList<>();
        if (AppSettings.getInstance().isPrimaryOrderTypesEnabled()) {
            if (OrderTypeList.ORDER_TYPES_C.length > 0 &&
                    account.equalsIgnoreCase("EXCHANGE")) {
                for (String symbol : OrderTypeList.ORDER_TYPES_C) {
                    symbols.add(symbol);
                }
            } else {
                for (String symbol : OrderTypeList.ORDER_TYPES_D) {
                    symbols.add(symbol);
                }
            }
        } else {
            if (OrderTypeList.ORDER_TYPES_A.length > 0 &&
                    account.equalsIgnoreCase("EXCHANGE")) {
                for (String symbol : OrderTypeList.ORDER_TYPES_A) {
                    symbols.add(symbol);
                }
            } else {
                for (String symbol : OrderTypeList.ORDER_TYPES_B) {
                    symbols.add(symbol);
                }
            }
        }
        return symbols;
    }

    /**
     * Only the host "api.bybit.com" is rewritten; URLs for any other host pass through unchanged
     * even in demo mode.
     */
    private String toDemoUrl(String url) {
        if (!isDemoMode()) return url;
        return url.replace("api.bybit.com", "api-demo.bybit.com");
    }

    /**
     * Returns the hex HMAC-SHA256 of data keyed by key, both converted with the platform default
     * charset. Any failure, including a null argument, yields an empty string instead of throwing.
     */
    private static String hmacSha256(String data, String key) {
        String result = "";
        try {
            Mac sha256Hmac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "HmacSHA256");
            sha256Hmac.init(secretKey);

            byte[] raw = sha256Hmac.doFinal(data.getBytes());
            result = bytesToHex(raw);

        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Creates all collections before anything else, because the delayed tasks below and
     * syncServerTime() may touch them.
     */
    private void initialize() {

        currencyList = new ArrayList<>();

        requestQueue = new ArrayList<>();

        cache = new HashMap<>();

        exchangeInfo = new HashMap<>();

        futuresInfo = new HashMap<>();

        infoCache = new HashMap<>();

        futuresBalances = new HashMap<>();

        pendingRequests = new ArrayList<>();

        asks = new HashMap<>();
        bids = new HashMap<>();

        balances = new HashMap<>();

        feeMap = new HashMap<>();

        cachedResponses = new HashMap<>();

        orderCache = new HashMap<>();

        flagsByKey = new HashMap<>();

        authPending = AppSettings.getInstance(context).isAuthPending();
        exchangeInfoLoaded = AppSettings.getInstance(context).isExchangeInfoLoaded();

        // With RoundingMode.DOWN this formats up to 8 integer and 10 fractional digits and
        // truncates the rest, e.g. 0.123456789019 becomes "0.123456789" with trailing zeros
        // dropped.
        String pattern = "########.##########";
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        decimalFormat.applyPattern(pattern);

        // Multiplied by 1000, so getTimeZoneOffset() is taken to be in seconds and timeOffset is
        // in milliseconds, e.g. 3600 becomes 3600000.
        timeOffset = MarketFormatUtils.getTimeZoneOffset() * 1000;
        lastSyncTime = 0;
        listeners = new ArrayList<>();
        cachedItemsByKey = new HashMap<>();
        orderIndex = new HashMap<>();
        syncServerTime();

        // Start the private connection only once credentials are stored
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String apiKey = AppSettings.getInstance(context).getApiKey();
                String apiSecret = AppSettings.getInstance(context).getApiSecret();
                if (apiKey != null && !apiKey.isEmpty() &&
                        apiSecret != null && !apiSecret.isEmpty()) {
                    OrdersRepository.this.startPrivateConnection();
                }
            }
        }, 1000);

        // Waits two seconds, one after the private-connection check, before waiting for exchange
        // info.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                OrdersRepository.this.waitForExchangeInfo();
            }
        }, 2000);
    }

    private void applySnapshot(BYBOrderBookResponse bybOrderBookResponse) {
        if (bybOrderBookResponse != null) {
            if (bybOrderBookResponse.getData() != null) {
                // A snapshot replaces the whole book
                this.bids.clear();
                this.asks.clear();
                BYBOrderBookResponse.BYBOrderBookItem item = bybOrderBookResponse.getData();
                // This local list shadows the asks field; inside this block "this.asks" is the map
                // and "asks" is the raw list from the response.
                ArrayList<ArrayList<String>> asks = item.getAsks();
                if (asks != null) {
                    if (!asks.isEmpty()) {
                        for (ArrayList<String> step : asks) {
                            // Each level is [price, size, ...]; shorter entries are skipped rather
                            // than failing the whole snapshot.
                            if (step.size() >= 2) {
                                String k = step.get(0);
                                // An unparseable size is stored as zero, so the price level stays
                                // in the book with no quantity.
                                double v = MarketFormatUtils.parseDoubleOrZero(step.get(1));

                                this.asks.put(k, v);
                            }
                        }
                    }
                }

                ArrayList<ArrayList<String>> bids = item.getBids();
                if (bids != null) {
                    if (!bids.isEmpty()) {
                        for (ArrayList<String> step : bids) {
                            if (step.size() >= 2) {
                                String k = step.get(0);
                                double v = MarketFormatUtils.parseDoubleOrZero(step.get(1));
                                this.bids.put(k, v);
                            }
                        }
                    }
                }
            }

            // Runs even when the response has no data, in which case listeners get the previous
            // book unchanged; the arguments here are the fields, since the shadowing locals are
            // out of scope.
            notifyOrderBookUpdated(asks, bids);
        }
    }

    /**
     * Tells whether the singleton already exists without creating it.
     */
    public static boolean hasInstance() {
        return instance != null ? true : false;
    }

    private void requestExchangeInfo2() {
        connectPrivateStream("EXCHANGE");
    }


    /**
     * Holds the lookup that turns numeric order error codes into text shown to the user. No state is
     * kept, so calls are independent.
     */
    // Maps a numeric exchange error code to a readable message; unknown codes give an empty string.
    private String orderErrorMessage(int errorCode, String message) {
        // Each branch tests exact equality and the first match wins. A code added twice would make
        // its later branch unreachable, so check that a new code is not already listed. Negative
        // and positive codes both occur here and are matched as plain ints, with no sign or range
        // handling. Several codes share one message on purpose, such as -2013, 20001 and 20013.
        // The texts are returned as-is: those for -1003, 10003 and 30053 keep a literal "%s", and
        // -4110 keeps "XXXX".
        if (errorCode == -1191)
            return "Can not cancel order, please try again later.";
        else if (errorCode == -1190)
            return "Cancel order has been finished.";
        else if (errorCode == -1139)
            return "Order has been filled.";
        else if (errorCode == -2016)
            return "Trading window not open yet for current pair.";
        else if (errorCode == -2015)
            return "Invalid API key or IP.";
        else if (errorCode == -2014)
            return "Invalid API key format.";
        else if (errorCode == -2013)
            return "Order does not exist.";
        else if (errorCode == -2011)
            return "Cancelation rejected.";
        else if (errorCode == -2010)
            return "New order rejected.";
        else if (errorCode == -1147)
            return "Order cancellation timeout.";
        else if (errorCode == -1146)
            return "Order creation timeout.";
        else if (errorCode == -1145)
            return "Order cannot be canceled.";
        else if (errorCode == -1144)
            return "Order being cancelled. Operation not supported.";
        else if (errorCode == -1143)
            return "Order not found.";
        else if (errorCode == -1142)
            return "Order has been canceled.";
        else if (errorCode == -1141)
            return "Duplicate clientOrderId.";
        else if (errorCode == -1140)
            return "Order value exceeded lower limit.";
        else if (errorCode == -1138)
            return "Order price exceeded limits.";
        else if (errorCode == -1137)
            return "Order quantity has too many decimals.";
        else if (errorCode == -1136)
            return "Order quantity exceeded lower limit.";
        else if (errorCode == -1135)
            return "Order quantity exceeded upper limit.";
        else if (errorCode == -1134)
            return "Order price has too many decimals.";
        else if (errorCode == -1133)
            return "Order price exceeded lower limit.";
        else if (errorCode == -1132)
            return "Order price exceeded upper limit.";
        else if (errorCode == -1131)
            return "Insufficient balance.";
        else if (errorCode == -1130)
            return "Invalid parameter sent.";
        else if (errorCode == -1128)
            return "Invalid parameter combination.";
        else if (errorCode == -1127)
            return "Query intervals too large.";
        else if (errorCode == -1125)
            return "listenKey does not exist.";
        else if (errorCode == -1121)
            return "Invalid symbol.";
        else if (errorCode == -1120)
            return "Invalid interval.";
        else if (errorCode == -1119 || errorCode == -1118)
            return "User-generated order ID was empty.";
        else if (errorCode == -1117)
            return "Invalid direction.";
        else if (errorCode == -1116)
            return "Invalid orderType.";
        else if (errorCode == -1115)
            return "Invalid timeInForce.";
        else if (errorCode == -1114)
            return "TimeInForce parameter sent when not required.";
        else if (errorCode == -1112)
            return "Trading pair does not exist.";
        else if (errorCode == -1111)
            return "Order price exceeded upper limit.";
        else if (errorCode == -1106)
            return "Parameter was sent when no longer required.";
        else if (errorCode == -1105)
            return "Empty parameter.";
        else if (errorCode == -1104)
            return "Not all parameters sent were read.";
        else if (errorCode == -1103)
            return "An unknown parameter was sent. For POST request - No content-type specified, should change to application/x-www-form-urlencoded or make sure the query string is in the full request URL. For DELETE request, make sure your parameters are in query string format and the query string is in the full request URL. For GET request - Don't set Content-Type to 'application/json'. 'Spot' permission not enabled when creating the API key.";
        else if (errorCode == -1102)
            return "Required parameter not sent. Parameter was empty/null or format was incorrect.";
        else if (errorCode == -1101)
            return "Too many parameters sent for this endpoint.";
        else if (errorCode == -1100)
            return "Parameter characters not supported.";
        else if (errorCode == -1032)
            return "Parameter format error";
        else if (errorCode == -1022)
            return "Signature for this request is not valid. Check the content-type and try without content-type. If symbol is set to BTC/USDT instead of BTCUSDT this error can ocur. The slash would not be urlencoded before the signature, but it would be after, resulting in mismatching param str.";
        else if (errorCode == -1021)
            return "Timestamp for the request is outside of the recvWindow. The timestamp of this request is 1000 milliseconds ahead of the server time. Please check local time and server time.";
        else if (errorCode == -1016)
            return "Service not available.";
        else if (errorCode == -1015)
            return "Too many new orders. Please lower request frequency.";
        else if (errorCode == -1014)
            return "Trading pairs not supported.";
        else if (errorCode == -1007)
            return "Response timeout from backend server. Delivery and request status unknown.";
        else if (errorCode == -1006)
            return "System not responding. Request status unknown. Please contact live support.";
        else if (errorCode == -1004)
            return "Missing required parameter symbol. Content-Type has been configured to application/json; params in JSON format.";
        else if (errorCode == -1003)
            return "Too many requests. Please use WebSocket for live updates. Current limit is %s requests per minute.";
        else if (errorCode == -1002)
            return "Request not authorized. An API key is required and should be included in all requests.";
        else if (errorCode == -1001)
            return "Request failed to be processed. Please try again.";
        else if (errorCode == -4000)
            return "The serialNum is already in use.";
        else if (errorCode == -4001)
            return "Daily purchase limit has been exceeded. Please try again later.";
        else if (errorCode == -4002)
            return "There's a large number of purchase orders. Please try again later.";
        else if (errorCode == -4003)
            return "Insufficient available balance. Please make a deposit and try again.";
        else if (errorCode == -4004)
            return "Daily redemption limit has been exceeded. Please try again later.";
        else if (errorCode == -4005)
            return "There's a large number of redemption orders. Please try again later.";
        else if (errorCode == -4006)
            return "Insufficient available balance. Please make a deposit and try again.";
        else if (errorCode == -4007)
            return "Order not found.";
        else if (errorCode == -4008)
            return "Purchase period hasn't started yet.";
        else if (errorCode == -4009)
            return "Purchase amount has exceeded the upper limit.";
        else if (errorCode == -4010)
            return "You haven't passed the quiz yet! To purchase and/or redeem an LT, please complete the quiz first.";
        else if (errorCode == -4012)
            return "Redemption period hasn't started yet.";
        else if (errorCode == -4013)
            return "Redemption amount has exceeded the upper limit.";
        else if (errorCode == -4014)
            return "Purchase of the LT has been temporarily suspended.";
        else if (errorCode == -4015)
            return "Redemption of the LT has been temporarily suspended.";
        else if (errorCode == -4016)
            return "Invalid format. Please check the length and numeric precision.";
        else if (errorCode == -4110)
            return "Failed to place order: Exceed the maximum position limit of leveraged tokens, the current available limit is XXXX USDT.";
        else if (errorCode == -6001)
            return "Query user repay history error";
        else if (errorCode == -6002)
            return "Query user account info error";
        else if (errorCode == -6003)
            return "Query user loan history error";
        else if (errorCode == -6004)
            return "Query order history start time exceeds end time";
        else if (errorCode == -6005)
            return "Failed to borrow";
        else if (errorCode == -6006)
            return "Repayment Failed";
        else if (errorCode == -6007)
            return "User not found";
        else if (errorCode == -6008)
            return "You haven't enabled Cross Margin Trading yet. To do so, please head to the PC trading site";
        else if (errorCode == -6009)
            return "You haven't enabled Cross Margin Trading yet. To do so, please head to the PC trading site or the Bybit app";
        else if (errorCode == -6010)
            return "Failed to locate the coins to borrow";
        else if (errorCode == -6011)
            return "Cross Margin Trading not yet supported by the selected coin";
        else if (errorCode == -6012)
            return "Pair not available";
        else if (errorCode == -6013)
            return "Cross Margin Trading not yet supported by the selected pair";
        else if (errorCode == -6014)
            return "Repeated repayment requests";
        else if (errorCode == -6015)
            return "Insufficient available balance";
        else if (errorCode == -6016)
            return "No repayment required";
        else if (errorCode == -6017)
            return "Repayment amount has exceeded the total liability";
        else if (errorCode == -6018)
            return "Settlement in progress";
        else if (errorCode == -6019)
            return "Liquidation in progress";
        else if (errorCode == -6020)
            return "Failed to locate repayment history";
        else if (errorCode == -6021)
            return "Repeated borrowing requests";
        else if (errorCode == -6022)
            return "Coins to borrow not generally available yet";
        else if (errorCode == -6023)
            return "Pair to borrow not generally available yet";
        else if (errorCode == -6024)
            return "Invalid user status";
        else if (errorCode == -6025)
            return "Amount to borrow cannot be lower than the min. amount to borrow (per transaction)";
        else if (errorCode == -6026)
            return "Amount to borrow cannot be larger than the max. amount to borrow (per transaction)";
        else if (errorCode == -6027)
            return "Amount to borrow cannot be higher than the max. amount to borrow per user";
        else if (errorCode == -6028)
            return "Amount to borrow has exceeded Bybit's max. amount to borrow";
        else if (errorCode == -6029)
            return "Amount to borrow has exceeded the user's estimated max. amount to borrow";
        else if (errorCode == -6030)
            return "Query user loan info error";
        else if (errorCode == -6031)
            return "Loan precision has exceeded the maximum precision";
        else if (errorCode == -6032)
            return "Number of decimals has exceeded the maximum precision";
        else if (errorCode == 10000)
            return "An unknown error occurred while processing the request.";
        else if (errorCode == 10002)
            return "Request not authorized - an API key is required and should be included in all requests.";
        else if (errorCode == 10003)
            return "Too many requests - please use WebSocket for live updates. Current limit is %s requests per minute.";
        else if (errorCode == 10004)
            return "Invalid sign";
        else if (errorCode == 10005)
            return "Permission denied for current apikey. API key was created without the correct permissions (e.g. doesn´t have Order permission, or it's set to read-only)";
        else if (errorCode == 10006)
            return "Too many visits. Refer to the API rate limit.";
        else if (errorCode == 10007)
            return "Response timeout from backend server. Delivery and request status unknown.";
        else if (errorCode == 10010)
            return "Request IP mismatch.";
        else if (errorCode == 10016)
            return "Service not available.";
        else if (errorCode == 10017)
            return "Request path not found or request method is invalid";
        else if (errorCode == 10018)
            return "Exceeded IP rate limit.";
        else if (errorCode == 10020)
            return "Request not supported.";
        else if (errorCode == 10021)
            return "Timestamp for the request is outside of the recvWindow. The timestamp of this request is 1000 milliseconds ahead of the server time. Please check local time and server time.";
        else if (errorCode == 10022)
            return "Invalid request signature.";
        else if (errorCode == 11000)
            return "Parameter characters not supported.";
        else if (errorCode == 11001)
            return "Too many parameters sent for this endpoint.";
        else if (errorCode == 11002)
            return "Required parameter not sent. Parameter was empty/null or format was incorrect.";
        else if (errorCode == 11003)
            return "Unknown parameter sent.";
        else if (errorCode == 11004)
            return "Not all parameters sent were read.";
        else if (errorCode == 11005)
            return "Empty parameter.";
        else if (errorCode == 11006)
            return "Parameter was sent when no longer required.";
        else if (errorCode == 11011 || errorCode == 11032)
            return "Order price exceeded upper limit.";
        else if (errorCode == 11012)
            return "Trading pair does not exist.";
        else if (errorCode == 11014)
            return "TimeInForce parameter sent when not required.";
        else if (errorCode == 11015)
            return "Invalid timeInForce.";
        else if (errorCode == 11016)
            return "Invalid orderType.";
        else if (errorCode == 11017)
            return "Invalid direction.";
        else if (errorCode == 11018 || errorCode == 11019)
            return "User-generated order ID was empty.";
        else if (errorCode == 11020)
            return "Invalid interval.";
        else if (errorCode == 11021)
            return "Invalid symbol.";
        else if (errorCode == 11025)
            return "listenKey does not exist.";
        else if (errorCode == 11027)
            return "Query intervals too large.";
        else if (errorCode == 11028)
            return "Invalid parameter combination.";
        else if (errorCode == 11030)
            return "Invalid parameter sent.";
        else if (errorCode == 11031)
            return "Insufficient balance.";
        else if (errorCode == 11033)
            return "Order price exceeded lower limit.";
        else if (errorCode == 11034)
            return "Order price has too many decimals.";
        else if (errorCode == 11035)
            return "Order quantity exceeded upper limit.";
        else if (errorCode == 11036)
            return "Order quantity exceeded lower limit.";
        else if (errorCode == 11037)
            return "Order quantity has too many decimals.";
        else if (errorCode == 11038)
            return "Order price exceeded limits.";
        else if (errorCode == 11039)
            return "Order has been filled.";
        else if (errorCode == 11040)
            return "Order value exceeded lower limit.";
        else if (errorCode == 20001 || errorCode == 20013)
            return "Order does not exist.";
        else if (errorCode == 20003)
            return "Missing parameter side";
        else if (errorCode == 20004)
            return "Invalid parameter side";
        else if (errorCode == 20005)
            return "Missing parameter symbol";
        else if (errorCode == 20006)
            return "Invalid parameter symbol";
        else if (errorCode == 20007)
            return "Missing parameter order_type";
        else if (errorCode == 20008)
            return "Invalid parameter order_type";
        else if (errorCode == 20009)
            return "Missing parameter qty";
        else if (errorCode == 20010)
            return "New order rejected.";
        else if (errorCode == 20011)
            return "Cancelation rejected.";
        else if (errorCode == 20012)
            return "qty must be greater than zero and less than 1 million";
        else if (errorCode == 20014)
            return "Invalid API key format.";
        else if (errorCode == 20015)
            return "Invalid API key or IP.";
        else if (errorCode == 20016)
            return "Trading window not open yet for current pair.";
        else if (errorCode == 20017)
            return "Missing parameter order_id";
        else if (errorCode == 20018)
            return "Invalid date format";
        else if (errorCode == 20019)
            return "Missing parameter stop_px";
        else if (errorCode == 20020)
            return "Missing parameter base_price";
        else if (errorCode == 20021)
            return "Missing parameter stop_order_id";
        else if (errorCode == 20022)
            return "Missing parameter leverage";
        else if (errorCode == 20023)
            return "Leverage must be a number";
        else if (errorCode == 20031)
            return "Leverage must be greater than zero";
        else if (errorCode == 20070)
            return "Missing parameter margin";
        else if (errorCode == 20071)
            return "margin must be greater than zero";
        else if (errorCode == 20084)
            return "order_id or order_link_id is required";
        else if (errorCode == 30001)
            return "order_link_id is not unique.";
        else if (errorCode == 30003)
            return "qty must be higher than the minimum allowed.";
        else if (errorCode == 30004)
            return "qty must be higher than the minimum allowed. The number of contracts exceeds maximum limit allowed. Order qty should be less than 1 million per order.";
        else if (errorCode == 30005 || errorCode == 30007)
            return "Order price is out of permissible range.";
        else if (errorCode == 30006)
            return "No last_price.";
        else if (errorCode == 30008)
            return "Invalid order_type.";
        else if (errorCode == 30009 || errorCode == 30041)
            return "No position found.";
        else if (errorCode == 30010 || errorCode == 30042)
            return "Insufficient wallet balance.";
        else if (errorCode == 30011 || errorCode == 130011)
            return "Operation not allowed as position is undergoing liquidation";
        else if (errorCode == 30012 || errorCode == 130012)
            return "Operation not allowed as position is undergoing ADL";
        else if (errorCode == 30013)
            return "Position is in liq or adl status";
        else if (errorCode == 30014)
            return "Invalid closing order, qty should not be greater than size.";
        else if (errorCode == 30015)
            return "Invalid closing order, side should be the opposite.";
        else if (errorCode == 30016)
            return "TP and SL must be cancelled before closing the position.";
        else if (errorCode == 30017)
            return "Estimated fill price cannot be lower than current Buy liq_price.";
        else if (errorCode == 30018)
            return "Estimated fill price cannot be higher than current Sell liq_price.";
        else if (errorCode == 30019)
            return "Cannot attach TP/SL params for non-zero position when placing non-opening position order.";
        else if (errorCode == 30020)
            return "Position already has TP/SL params.";
        else if (errorCode == 30021)
            return "Cannot afford estimated position_margin.";
        else if (errorCode == 30022)
            return "Estimated buy liq_price cannot be higher than current mark_price.";
        else if (errorCode == 30023)
            return "Estimated sell liq_price cannot be lower than current mark_price.";
        else if (errorCode == 30024)
            return "Cannot set TP/SL/TS for zero-position";
        else if (errorCode == 30025)
            return "Trigger price should bigger than 10% of last price.";
        else if (errorCode == 30026)
            return "Price is too high.";
        else if (errorCode == 30027)
            return "Price set for Take profit should be higher than Last Traded Price.";
        else if (errorCode == 30028)
            return "Price set for Stop Loss should be between Liquidation price and Last Traded Price.";
        else if (errorCode == 30029)
            return "Price set for Stop Loss should be between Last Traded Price and Liquidation Price.";
        else if (errorCode == 30030)
            return "Price set for Take Profit should be lower than Last Traded Price.";
        else if (errorCode == 30031)
            return "Insufficient available balance for order cost.";
        else if (errorCode == 30032)
            return "Order has been filled or cancelled.";
        else if (errorCode == 30033)
            return "The number of stop orders exceeds maximum limit allowed.";
        else if (errorCode == 30034)
            return "No stop order found.";
        else if (errorCode == 30035)
            return "Too fast to cancel, try it later.";
        else if (errorCode == 30036)
            return "The expected position value after order execution exceeds the current risk limit";
        else if (errorCode == 30037 || errorCode == 130037)
            return "Order already cancelled";
        else if (errorCode == 30038)
            return "No mark_price.";
        else if (errorCode == 30039 || errorCode == 30048)
            return "Applied leverage has exceeded the permitted range.";
        else if (errorCode == 30040 || errorCode == 32009)
            return "Any adjustments made will trigger immediate liquidation.";
        else if (errorCode == 30043)
            return "Operation not allowed as position is undergoing liquidation.";
        else if (errorCode == 30044)
            return "Operation not allowed as position is undergoing ADL.";
        else if (errorCode == 30045)
            return "Operation not allowed as position is not in normal status.";
        else if (errorCode == 30046)
            return "There are multiple untriggered stop orders.";
        else if (errorCode == 30047)
            return "Inconsistent p:o.";
        else if (errorCode == 30049 || errorCode == 30067)
            return "Insufficient available balance.";
        else if (errorCode == 30050)
            return "Any adjustments made will trigger immediate liquidation!";
        else if (errorCode == 30051)
            return "Due to risk limit, cannot adjust leverage.";
        else if (errorCode == 30052)
            return "Leverage cannot be less than 1x.";
        else if (errorCode == 30053)
            return "max_affordable_position_margin <= 0, position:%s";
        else if (errorCode == 30054)
            return "fixed_new_position_margin is invalid.";
        else if (errorCode == 30055)
            return "Available Balance is not enough to add margin.";
        else if (errorCode == 30056)
            return "The position is in cross_margin.";
        else if (errorCode == 30057)
            return "Requested quantity of contracts exceeds risk limit, please adjust your risk limit level before trying again.";
        else if (errorCode == 30063)
            return "Reduce-only rule not satisfied";
        else if (errorCode == 30066)
            return "Set auto add margin fail.";
        else if (errorCode == 30068)
            return "Exit value must be positive.";
        else if (errorCode == 30074)
            return "Can't create the stop order, because you expect the order will be triggered when the LastPrice(or IndexPrice, MarkPrice, determined by trigger_by) is raising to stop_px, but the LastPrice(or IndexPrice, MarkPrice) is already equal to or greater than stop_px, please adjust base_price or stop_px";
        else if (errorCode == 30075)
            return "Can't create the stop order, because you expect the order will be triggered when the LastPrice(or IndexPrice, MarkPrice, determined by trigger_by) is falling to stop_px, but the LastPrice(or IndexPrice, MarkPrice) is already equal to or less than stop_px, please adjust base_price or stop_px";
        else if (errorCode == 30076)
            return "Replace params invalid. Order not modified.";
        else if (errorCode == 30077)
            return "Submission of order will result in the breach of user's limit according to open interest.";
        else if (errorCode == 30078)
            return "Contracts not in trading status";
        else if (errorCode == 30079)
            return "The position is about to trigger a liquidation";
        else if (errorCode == 30080)
            return "Price cannot be lower than current Buy liq_price";
        else if (errorCode == 30081)
            return "Price cannot be greater than current sell liq_price";
        else if (errorCode == 30082)
            return "Position exists No switching of position mode allowed";
        else if (errorCode == 30083)
            return "No change in position pattern";
        else if (errorCode == 30084)
            return "No changes to the full position-by-position model";
        else if (errorCode == 30085)
            return "Margin unchanged";
        else if (errorCode == 30086)
            return "With a commissioned order, switching position mode is not allowed";
        else if (errorCode == 30087)
            return "Symbol does not support two-way open positions";
        else if (errorCode == 30088)
            return "Symbol does not exist";
        else if (errorCode == 30089)
            return "Duplicate order number";
        else if (errorCode == 30090)
            return "Risk limit info does not exist";
        else if (errorCode == 30091)
            return "Illegal orders (meaning that the order os|cs is not legal in various scenarios)";
        else if (errorCode == 30092)
            return "No position is not allowed to set margin";
        else if (errorCode == 30093)
            return "No net position";
        else if (errorCode == 30094)
            return "Withdrawal of an order before a liquidation is not concluded";
        else if (errorCode == 30095)
            return "Full positions are not allowed to modify leverage";
        else if (errorCode == 31003)
            return "User account banned";
        else if (errorCode == 32006)
            return "The available balance is not sufficient to cover the handling fee.";
        else if (errorCode == 32008)
            return "Insufficient available margin.";
        else if (errorCode == 32010)
            return "Risk limit cannot be adjusted due to insufficient available margin.";
        else if (errorCode == 32011)
            return "Risk limit cannot be adjusted as the current/expected position value held exceeds the revised risk limit.";
        else if (errorCode == 33004)
            return "apikey already expired";
        else if (errorCode == 34010)
            return "Wallet Balance is less than zero.";
        else if (errorCode == 34015)
            return "Cannot set new leverage as it is equal to the previous leverage.";
        else if (errorCode == 34017)
            return "Current leverage is less than 1X";
        else if (errorCode == 34018)
            return "Cannot set leverage lower than 1X";
        else if (errorCode == 34019)
            return "Cannot set leverage greater than maxLeverage.";
        else if (errorCode == 34020)
            return "Cannot set leverage which is same to the previous leverage.";
        else if (errorCode == 34021)
            return "Cannot cancel occ_calc_data, the data is wrong.";
        else if (errorCode == 34022)
            return "Cannot set leverage which will cause available balance less than 0.";
        else if (errorCode == 34023)
            return "The request was canceled because the origin request has been handled.";
        else if (errorCode == 34024)
            return "The request does not include add margin data.";
        else if (errorCode == 34025)
            return "Increase in leverage has failed.";
        else if (errorCode == 34026)
            return "The new limit is equal to the old limit (no change).";
        else if (errorCode == 34027)
            return "Cannot adjust leverage.";
        else if (errorCode == 34028)
            return "ReCalc Funding Fee Failed.";
        else if (errorCode == 34030)
            return "positionInfo not sync with current exec_rpt.";
        else if (errorCode == 34032)
            return "PositionSeq not match on Withdraw.";
        else if (errorCode == 34033)
            return "Realized PNL already rotated.";
        else if (errorCode == 34035)
            return "Add margin not modified.";
        else if (errorCode == 34036)
            return "Set leverage not modified.";
        else if (errorCode == 34037)
            return "Set custom fee rate not modified.";
        else if (errorCode == 34038)
            return "Update deleverage indicator not modified.";
        else if (errorCode == 34039)
            return "Update position status not modified.";
        else if (errorCode == 34040)
            return "Set TP/SL/TS not modified.";
        else if (errorCode == 35014)
            return "Over order limit.";
        else if (errorCode == 37001)
            return "Both side positions tp_sl_mode is equal.";
        else if (errorCode == 37002)
            return "Same tp_sl_mode.";
        else if (errorCode == 37003)
            return "This position has at least one stop-link order and cannot switch between stop-loss and take-profit modes.";
        else if (errorCode == 37004)
            return "This position has at least one stop-loss link order and cannot switch between stop-loss and take-profit modes";
        else if (errorCode == 37005)
            return "This position has at least one trailing stop or trailing stop link order and cannot be switched to take profit and stop loss mode";
        else if (errorCode == 37006)
            return "Conditional or limit orders carry a take profit and stop loss parameter";
        else if (errorCode == 37007)
            return "Insufficient number of positions left to set Stop Loss and Take Profit";
        else if (errorCode == 37008)
            return "Active orders are not allowed to modify the price and quantity when they also modify the trigger price";
        else if (errorCode == 37009)
            return "Activity orders are not allowed to modify the stop-loss and take-profit settings if the order is partially filled";
        else if (errorCode == 37010)
            return "In Full Take Profit Stop Loss mode, it is not allowed to modify the Stop Profit Stop Loss size";
        else if (errorCode == 37011)
            return "In partial SL mode, SL is set to more than 20. Set SL/TP exceeds the limit oldTpNum+oldStNum+newNum=(2 the num is tp+sl)";
        else if (errorCode == 37012)
            return "Stop loss price needs to be greater than base price.";
        else if (errorCode == 37013)
            return "Stop loss price needs to be less than base price.";
        else if (errorCode == 38101)
            return "Replacement of order will result in the breach of user's limit according to open interest.";
        else if (errorCode == 130001)
            return "Not get position";
        else if (errorCode == 130002)
            return "wallet is nil";
        else if (errorCode == 130003)
            return "the pz status is not normal";
        else if (errorCode == 130004)
            return "Order number is out of permissible range";
        else if (errorCode == 130005 || errorCode == 130007)
            return "Order price is out of permissible range";
        else if (errorCode == 130006)
            return "order qty is out of permissible range";
        else if (errorCode == 130008)
            return "order_type invalid";
        else if (errorCode == 130009)
            return "The number of contracts below min limit allowed";
        else if (errorCode == 130010)
            return "order not exists or Too late to operate";
        else if (errorCode == 130013)
            return "stop_order trail value invalid";
        else if (errorCode == 130014)
            return "stop_order trigger price invalid";
        else if (errorCode == 130015)
            return "stop_order expected_direction or base_price invalid";
        else if (errorCode == 130016)
            return "invalid stop_order_type, cannot replace price";
        else if (errorCode == 130017)
            return "invalid stop_order_type, cannot replace qty";
        else if (errorCode == 130018)
            return "invalid trail_value";
        else if (errorCode == 130019)
            return "invalid stop_order_type, cannot replace trigger_price";
        else if (errorCode == 130020)
            return "invalid stop_order_type, cannot replace trail_value";
        else if (errorCode == 130021)
            return "order cost not available";
        else if (errorCode == 130023)
            return "Will be triggered Liq after order is completed";
        else if (errorCode == 130024)
            return "cannot set tp_sl_ts for zero position";
        else if (errorCode == 130025)
            return "below < 10% of base price";
        else if (errorCode == 130026)
            return "the price is too high";
        else if (errorCode == 130027)
            return "the price set for Buy position should be higher than base_price";
        else if (errorCode == 130028)
            return "the price set for Sell position should be between base_price and liq_price";
        else if (errorCode == 130029)
            return "the price set for Buy position should be between liq_price and base_price";
        else if (errorCode == 130030)
            return "the price set for Sell position should be lower than base_price";
        else if (errorCode == 130032)
            return "invalid order_status, cannot cancel or execute trigger";
        else if (errorCode == 130033)
            return "number of stop order >= 10";
        else if (errorCode == 130034)
            return "stop_order cannot replace";
        else if (errorCode == 130035)
            return "Too freq to cancel, Try it later";
        else if (errorCode == 130040)
            return "position will be liq";
        else if (errorCode == 130041)
            return "AvailableBalanceE8 less than 0";
        else if (errorCode == 130049)
            return "available balance not enough";
        else if (errorCode == 130050)
            return "Any adjustments made will trigger liq";
        else if (errorCode == 130051)
            return "cannot set leverage, due to risk limit";
        else if (errorCode == 130052)
            return "cannot set leverage, below the lower limit";
        else if (errorCode == 130056)
            return "the position is in cross_margin";
        else if (errorCode == 130057)
            return "the position size is 0";
        else if (errorCode == 130058)
            return "can not set margin less than minPositionCost";
        else if (errorCode == 130059)
            return "can not set pz open limit more than symbol limit";
        else if (errorCode == 130060)
            return "autoAddMargin not changed";
        else if (errorCode == 130061)
            return "not change fee, invalid req";
        else if (errorCode == 130062)
            return "can not set pz open limit less than current buy pz value";
        else if (errorCode == 130063)
            return "can not set pz open limit less than current sell pz value";
        else if (errorCode == 130064)
            return "just support usdt";
        else if (errorCode == 130074)
            return "expect Rising, trigger_price <= current";
        else if (errorCode == 130075)
            return "expect Falling, trigger_price >= current";
        else if (errorCode == 130076)
            return "replace params invalid";
        else if (errorCode == 130077)
            return "the deposit req has handled";
        else if (errorCode == 130078)
            return "the withdraw req has handled";
        else if (errorCode == 130079)
            return "the rotate req has handled";
        else if (errorCode == 130090)
            return "Risk limit is invalid.";
        else if (errorCode == 130101)
            return "unknown request for create order";
        else if (errorCode == 130102)
            return "unknown request for cancel order";
        else if (errorCode == 130103)
            return "unknown request for cancelAll";
        else if (errorCode == 130104)
            return "unknown request for LiqExecuteReq, req param not match liqExecuteReq";
        else if (errorCode == 130105)
            return "unknown request for pre create order";
        else if (errorCode == 130106)
            return "unknown req for query order";
        else if (errorCode == 130107)
            return "unmatch request for triggeredToActiveImpl";
        else if (errorCode == 130108)
            return "unknown request for addMargin";
        else if (errorCode == 130109)
            return "unknown request for calculatePositionPnl";
        else if (errorCode == 130110)
            return "unknown request for qryAssetImpl";
        else if (errorCode == 130111)
            return "unknown request for query_position_list";
        else if (errorCode == 130112)
            return "unknown request for setAutoAddMargin";
        else if (errorCode == 130113)
            return "unknown request for setFeeRate";
        else if (errorCode == 130114)
            return "unknown request for setLeverage";
        else if (errorCode == 130115)
            return "unknown request for setMargin";
        else if (errorCode == 130116)
            return "unknown request for setOpenLimit";
        else if (errorCode == 130117)
            return "unknown request for setTpSlTs";
        else if (errorCode == 130118)
            return "unknown request for settleFundingFeeReq";
        else if (errorCode == 130119)
            return "unknown request for setPositionMode";
        else if (errorCode == 130120)
            return "unknown request for walletDeposit";
        else if (errorCode == 130121)
            return "unknown request for walletWithDraw";
        else if (errorCode == 130122)
            return "unknown request for rotateRealisedPnl";
        else if (errorCode == 130123)
            return "unknown request for AdlExecute";
        else if (errorCode == 130124)
            return "unknown request for AdlCleanReq";
        else if (errorCode == 130125)
            return "No change made for TP/SL price";
        else if (errorCode == 130126)
            return "No orders";
        else if (errorCode == 130127)
            return "Take Profit, Stop Loss and Trailing Stop Loss are not modified";
        else if (errorCode == 130137)
            return "Please check to see if your existing position and open orders (together, your pz_value) will exceed your risk limit (risk_limit). You can change your risk limit with the Set Risk limit endpoint.";
        else if (errorCode == 130145)
            return "Close order side is large than position's leaving qty";
        else if (errorCode == 130149)
            return "Order creation successful but SL/TP setting failed";
        else if (errorCode == 130150)
            return "Please try again later.";
        else if (errorCode == 130151 || errorCode == 130152 || errorCode == 130153)
            return "Switching failed. Please cancel the current SL/TP setting";
        else if (errorCode == 130154)
            return "Switching failed. Please cancel the SL/TP setting of active orders";
        else if (errorCode == 130155)
            return "Insufficient quantity required to set TP/SL";
        else if (errorCode == 130156)
            return "Replacing active order price and qty simultaneously is not allowed";
        else if (errorCode == 130157)
            return "Amendment failed. SL/TP price cannot be amended as order is partially filled";
        else if (errorCode == 130158)
            return "SL/TP price cannot be amended under 'Full' position mode";
        else if (errorCode == 130159)
            return "Max SL/TP orders under 'Partial' mode is 20";
        else if (errorCode == 132011)
            return "Current position size exceeds risk limit. Risk limit adjustment failed.";
        else if (errorCode == 134026)
            return "Risk limit has not been changed.";

        // This is reached for any code with no branch above, including zero.
        return "";
    }

    private Subscription orderBookSubscription;
    private Subscription spotPrivateSubscription;
    private Subscription futuresPrivateSubscription;
    private Subscription futuresPrivateSubscription2;
    private WebSocket orderBookSocket;
    private WebSocket spotPrivateSocket;
    private WebSocket futuresPrivateSocket;
    private WebSocket futuresPrivateSocket2;
    private HashMap privateStreamData = new HashMap();
    private Timer pollingTimer;
    private Timer orderBookTimer;
    private Map exchangeInfoItems = new HashMap();
    private Map futuresInfoItems = new HashMap();
    private Map cachedExchangeInfoItems = new HashMap();
    private Map cachedFuturesInfoItems = new HashMap();
    private long lastUpdateTime;
    private ArrayList orderBookListeners = new ArrayList();
    private SimpleDateFormat dayMonthYearFormat = new SimpleDateFormat("ddMMMyy");
    private boolean canPublishOrderBook = true;
    private boolean useFuturesApi = false;
    private BybitApi apiService;
    private BybitApi futuresApiService;

    public interface OrderBookListener {
        void onOrderBook(OrderBookResponse response, GenericError error);
    }

    /**
     * Sorts asks from the cheapest price up. Equal prices compare as 0, so the sort keeps their
     * map iteration order.
     */
    public class AscendingPriceComparator implements Comparator {
        public int compareAscending(OrderBookItem item1, OrderBookItem item2) {
            if (item1.getPrice() < item2.getPrice()) {
                return -1;
            }
            if (item1.getPrice() > item2.getPrice()) {
                return 1;
            }
            return 0;
        }

        @Override
        public int compare(Object item1, Object item2) {
            return compareAscending((OrderBookItem) item1, (OrderBookItem) item2);
        }
    }

    /**
     * Sorts bids from the highest price down, so index 0 is the best bid.
     */
    public class DescendingPriceComparator implements Comparator {
        public int compareDescending(OrderBookItem item1, OrderBookItem item2) {
            if (item1.getPrice() > item2.getPrice()) {
                return -1;
            }
            if (item1.getPrice() < item2.getPrice()) {
                return 1;
            }
            return 0;
        }

        @Override
        public int compare(Object item1, Object item2) {
            return compareDescending((OrderBookItem) item1, (OrderBookItem) item2);
        }
    }

    public interface OrdersObserver {}

    public interface OrderChangeListener {}

    // Loads the futures exchange info from the request cache or the bundled asset, else from the API.
    private Observable loadFuturesExchangeInfo(String symbol, boolean useCache) {
        // The cache key depends on testnet mode, but the bundled asset fallback is always the same
        // file. Any parse or read error is swallowed and falls through to the network request.
        if (useCache) {
            try {
                String fileName = isTestnet() ? "fapiExchangeInfoTsnt.json" : "fapiExchangeInfo.json";
                String json = CacheRequestStore.getInstance().readFirstLine(fileName);
                if (json == null || json.isEmpty()) {
                    json = MarketFormatUtils.readAssetFile(context, "fapiExchangeInfo.json");
                }
                if (json != null && !json.isEmpty()) {
                    Type responseType = new TypeToken<BYBFuturesExchangeInfoResponse>() {}.getType();
                    BYBFuturesExchangeInfoResponse response = (BYBFuturesExchangeInfoResponse) new Gson().fromJson(json, responseType);
                    // A cached response is emitted once and then completes, just like a single API
                    // reply.
                    if (response != null) {
                        return Observable.create(new Observable.OnSubscribe() {
                            public void onSubscribe(Subscriber subscriber) {
                                subscriber.onNext(response);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void call(Object subscriber) {
                                onSubscribe((Subscriber) subscriber);
                            }
                        });
                    }
                }
            } catch (Exception e3) {}
        }
        // useFuturesApi picks the futures client. Otherwise the default client is asked for the
        // same endpoint.
        if (useFuturesApi) {
            return getFuturesApi().getFuturesExchangeInfo(symbol);
        }
        return getDefaultApi().getFuturesExchangeInfo(symbol);
    }

    /**
     * Unsubscribes the book stream and empties both books, so the next snapshot starts from
     * nothing instead of merging with levels from the previous symbol. The throttle timer is
     * cancelled too, leaving canPublishOrderBook as it was last set.
     */
    private void stopOrderBookStream() {
        Subscription subscription = orderBookSubscription;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        asks.clear();
        bids.clear();
        cancelOrderBookTimer();
    }

    static long lastSyncTimeOf(OrdersRepository repository) {
        return repository.lastSyncTime;
    }

    /**
     * Market matching is case-sensitive here: only exactly "EXCHANGE" or "FUTURES" finds a stored
     * item. Any other value, or a null argument, gives null.
     */
    public ExchangeInfoItem getExchangeInfoItem(String symbol, String market) {
        if (symbol != null && market != null) {
            if (!market.equals("EXCHANGE")) {
                if (market.equals("FUTURES") && futuresInfoItems.containsKey(symbol)) {
                    return (ExchangeInfoItem) futuresInfoItems.get(symbol);
                }
            } else if (exchangeInfoItems.containsKey(symbol)) {
                return (ExchangeInfoItem) exchangeInfoItems.get(symbol);
            }
        }
        return null;
    }

    private void onReset() {}

    static long lastUpdateTimeOf(OrdersRepository repository) {
        return repository.lastUpdateTime;
    }

    /**
     * All three private subscriptions are dropped, and the buffered stream data is cleared so
     * nothing stale carries into a new session.
     */
    private void stopPrivateStreams() {
        Subscription subscription = spotPrivateSubscription;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        Subscription subscription1 = futuresPrivateSubscription;
        if (subscription1 != null) {
            subscription1.unsubscribe();
        }
        Subscription subscription2 = futuresPrivateSubscription2;
        if (subscription2 != null) {
            subscription2.unsubscribe();
        }
        privateStreamData.clear();
    }

    static Map exchangeInfoItemsOf(OrdersRepository repository) {
        return repository.exchangeInfoItems;
    }

    private boolean isTestnet() {
        return AppSettings.getInstance().isTestnet();
    }

    static Map cachedExchangeInfoItemsOf(OrdersRepository repository) {
        return repository.cachedExchangeInfoItems;
    }

    public static OrdersRepository getInstance() {
        return getInstanceFor(null);
    }

    // Turns the ask and bid maps (price text -> amount) into a sorted order book with cumulative totals.
    private void buildOrderBook(Map askMap, Map bidMap) {
        // Publishing is throttled. The flag is cleared here and set back to true only by the order
        // book timer, so at most one book goes out per 500 ms tick. A call made while the flag is
        // false is dropped, not queued. The flag stays false even when one side turns out empty
        // below and nothing is published.
        if ((askMap != null && !askMap.isEmpty() || bidMap != null && !bidMap.isEmpty()) && canPublishOrderBook) {
            int askIndex = 0;
            canPublishOrderBook = false;
            try {
                OrderBookResponse response = new OrderBookResponse();
                ArrayList askItems = new ArrayList<>();
                ArrayList bidItems = new ArrayList<>();
                if (askMap != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) askMap.entrySet()) {
                        String key = (String) entry.getKey();
                        Double value = (Double) entry.getValue();
                        // Levels with zero or negative amounts are skipped, so a level removed by
                        // a delta never shows even if it is still in the map.
                        if (value > 0.0) {
                            OrderBookItem item = new OrderBookItem();
                            item.setPriceText(key);
                            // The price text is kept as the map key for display, and a parsed copy
                            // is used for sorting. Text that does not parse becomes price 0 and
                            // sorts as the lowest level.
                            item.setPrice(MarketFormatUtils.parseDoubleOrZero(key));
                            item.setAmount(value);
                            askItems.add(item);
                        }
                    }
                }
                if (bidMap != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) bidMap.entrySet()) {
                        String key = (String) entry.getKey();
                        Double value = (Double) entry.getValue();
                        if (value > 0.0) {
                            OrderBookItem item = new OrderBookItem();
                            item.setPriceText(key);
                            item.setPrice(MarketFormatUtils.parseDoubleOrZero(key));
                            item.setAmount(value);
                            bidItems.add(item);
                        }
                    }
                }
                // A book goes out only when both sides have at least one level, because the mid
                // price needs the best ask and the best bid.
                if (bidItems.size() > 0 && askItems.size() > 0) {
                    Collections.sort(askItems, new AscendingPriceComparator());
                    Collections.sort(bidItems, new DescendingPriceComparator());
                    ArrayList shownAsks = new ArrayList<>();
                    ArrayList shownBids = new ArrayList<>();
                    // At most 100 bids are shown. The running total accumulates from the best bid
                    // outward, so each bid's total is the volume at that price or better.
                    int min = Math.min(bidItems.size(), 100);
                    float askTotal = 0.0F;
                    float bidTotal = 0.0F;
                    for (int i = 0; i < min; i++) {
                        OrderBookItem item = (OrderBookItem) bidItems.get(i);
                        // Totals are kept as float, so very large cumulative sizes lose precision
                        // compared with the double amounts.
                        bidTotal = (float) (bidTotal + item.getAmount());
                        item.setTotal(bidTotal);
                        shownBids.add(item);
                    }
                    // After the reverse, the bids run from the lowest shown price up to the best
                    // bid, so index 0 is the deepest bid shown.
                    Collections.reverse(shownBids);
                    // bidItems is still in descending order, so index 0 here is the best (highest)
                    // bid, while shownBids index 0 is now the lowest shown bid.
                    double bestBid = ((OrderBookItem) bidItems.get(0)).getPrice();
                    double lowestBid = ((OrderBookItem) shownBids.get(0)).getPrice();
                    double midPrice = (((OrderBookItem) askItems.get(0)).getPrice() + bestBid) / 2.0;
                    // Asks are shown up to the same distance above the mid price as the bids reach below it.
                    double askLimit = midPrice + (midPrice - lowestBid);
                    // Asks are walked from the cheapest up, with totals accumulated the same way
                    // as the bids, until the first price above askLimit.
                    for (; askIndex < askItems.size() - 1; askIndex++) {
                        OrderBookItem item = (OrderBookItem) askItems.get(askIndex);
                        if (!(item.getPrice() <= askLimit)) {
                            break;
                        }
                        askTotal = (float) (askTotal + item.getAmount());
                        item.setTotal(askTotal);
                        shownAsks.add(item);
                    }
                    response.setAsks(shownAsks);
                    response.setBids(shownBids);
                    // Listeners are called on whatever thread delivered the update, which is the
                    // websocket callback thread.
                    ArrayList listeners = orderBookListeners;
                    if (listeners != null) {
                        for (OrderBookListener listener : (ArrayList<OrderBookListener>) listeners) {
                            listener.onOrderBook(response, null);
                        }
                    }
                    return;
                }
            } catch (Exception e3) {}
        }
    }

    static SimpleDateFormat displayDateFormatOf(OrdersRepository repository) {
        return repository.displayDateFormat;
    }

    /**
     * The first call creates the singleton with the given context. Later calls replace the stored
     * context only when none is set, or when a SplashActivity context is being handed over to a
     * MainRDActivity one. Any other context passed later is ignored.
     */
    public static OrdersRepository getInstanceFor(Context context) {
        if (instance == null) {
            OrdersRepository repository = new OrdersRepository(context);
            instance = repository;
            repository.context = context;
            repository.initialize();
        }
        OrdersRepository current = instance;
        Context currentContext = current.context;
        if (currentContext == null) {
            current.context = context;
        } else if (context != null && currentContext instanceof SplashActivity && context instanceof MainRDActivity) {
            current.context = context;
        }
        return current;
    }

    private void logTradeEvent(String market, String baseAsset, String quoteAsset, double amount, double total, String type) {
        String eventName = "trade_exchange";
        // Matching is case-insensitive. A null or unrecognised market is logged as an exchange
        // trade.
        if (market == null || !market.equalsIgnoreCase("EXCHANGE")) {
            if (market != null && market.equalsIgnoreCase("MARGIN")) {
                eventName = "trade_margin";
            } else if (market != null && market.equalsIgnoreCase("FUTURES")) {
                eventName = "trade_futures";
            }
        }
        String symbol = buildSymbol(baseAsset, quoteAsset);
        Bundle bundle = new Bundle();
        bundle.putString("symbol", symbol);
        bundle.putDouble("amount", amount);
        bundle.putDouble("total", total);
        bundle.putString("type", type);
        AnalyticsEvents.logEvent(context, eventName, bundle);
    }

    static Map futuresInfoItemsOf(OrdersRepository repository) {
        return repository.futuresInfoItems;
    }

    private void sendPing(String market) {
        try {
            // For futures the ping goes to both private sockets. A socket that is not open yet is
            // null, and sendMessage skips it.
            if (market.equalsIgnoreCase("EXCHANGE")) {
                JSONObject object = new JSONObject();
                object.put("op", "ping");
                String message = object.toString();
                sendMessage(spotPrivateSocket, message);
            } else if (market.equalsIgnoreCase("FUTURES")) {
                JSONObject object = new JSONObject();
                object.put("op", "ping");
                String message = object.toString();
                sendMessage(futuresPrivateSocket, message);
                sendMessage(futuresPrivateSocket2, message);
            }
        } catch (Exception e3) {}
    }

    static Map cachedFuturesInfoItemsOf(OrdersRepository repository) {
        return repository.cachedFuturesInfoItems;
    }

    /**
     * Null sockets are ignored, so callers may send before the connection event has stored the
     * socket.
     */
    private void sendMessage(WebSocket socket, String message) {
        if (socket != null) {
            socket.send(message);
        }
    }

    static HashMap flagsByKeyOf(OrdersRepository repository) {
        return repository.flagsByKey;
    }

    private void subscribeOrderUpdates() {
        try {
            JSONObject object = new JSONObject();
            JSONArray array = new JSONArray();
            array.put("order");
            object.put("op", "subscribe");
            object.put("args", array);
            String message = object.toString();
            sendMessage(spotPrivateSocket, message);
        } catch (Exception e3) {}
    }

    static boolean isEnabledOf(OrdersRepository repository) {
        return repository.enabled;
    }

    /**
     * The item is stored in the per-market map and also in the shared ExchangeInfoCache. An
     * unknown market still reaches the shared cache, but neither local map.
     */
    private void cacheExchangeInfoItem(String symbol, ExchangeInfoItem item, String market) {
        if (item != null && symbol != null && market != null) {
            if (!market.equals("EXCHANGE")) {
                if (market.equals("FUTURES")) {
                    cachedFuturesInfoItems.put(symbol, item);
                }
            } else {
                cachedExchangeInfoItems.put(symbol, item);
            }
            ExchangeInfoCache.Companion.putItem(symbol, item, market);
        }
    }

    static Map asksOf(OrdersRepository repository) {
        return repository.asks;
    }

    private void initApiClient() {
        ApiClientProvider.getInstance().rebuild();
        apiService = ApiClientProvider.getInstance().getRetrofit().create(BybitApi.class);
    }

    static Map bidsOf(OrdersRepository repository) {
        return repository.bids;
    }

    static Subscription orderBookSubscriptionOf(OrdersRepository repository) {
        return repository.orderBookSubscription;
    }

    static SimpleDateFormat isoCentisFormatOf(OrdersRepository repository) {
        return repository.isoCentisFormat;
    }

    static SimpleDateFormat dayMonthYearFormatOf(OrdersRepository repository) {
        return repository.dayMonthYearFormat;
    }

    static String apiKeyCacheOf(OrdersRepository repository) {
        return repository.apiKeyCache;
    }

    // Opens the public order book stream for the current market and keeps the books updated.
    private void subscribeOrderBook(String baseAsset, String quoteAsset, OrderBookListener listener) {
        // The market comes from the current trading mode. If no exchange info matches the pair, no
        // stream is opened and the listener is never called.
        String market = AppSettings.getInstance(context).getTradingMode();
        ExchangeInfoItem item = findExchangeInfo(baseAsset, quoteAsset, market);
        if (item == null) {
            return;
        }
        String symbol = item.getSymbol();
        if (market != null && market.equalsIgnoreCase("EXCHANGE")) {
            String url = resolveSocketUrl("wss://stream.bybit.com/v5/public/spot");
            JSONArray array = new JSONArray();
            // The topic asks for 50 price levels per side, which is the source of the levels in
            // the asks and bids maps.
            array.put("orderbook.50." + symbol);
            JSONObject object = new JSONObject();
            try {
                object.put("op", "subscribe");
                object.put("args", array);
            } catch (Exception e3) {}
            String subscribeMessage = object.toString();
            Request request = new Request.Builder().url(url).build();
            OkHttpClient client = ApiClientProvider.getWebSocketClient();
            orderBookSubscription = new RxWebSockets(client, request).webSocketObservable().subscribe(new Action1() {
                public void handleEvent(RxEvent event) {
                    // On disconnect the subscription is only unsubscribed. There is no reconnect
                    // here, so the book stays stale until subscribeOrderBook is called again.
                    if (event instanceof RxEventDisconnected) {
                        if (OrdersRepository.orderBookSubscriptionOf(OrdersRepository.this) != null) {
                            OrdersRepository.orderBookSubscriptionOf(OrdersRepository.this).unsubscribe();
                        }
                    } else if (event instanceof RxEventConnected) {
                        // The socket is known only once the connection is up, so the subscribe
                        // message is sent from this event and not before.
                        OrdersRepository.setOrderBookSocket(OrdersRepository.this, ((RxEventConnected) event).sender());
                        OrdersRepository repository = OrdersRepository.this;
                        OrdersRepository.sendMessageTo(repository, OrdersRepository.orderBookSocketOf(repository), subscribeMessage);
                    } else if (event instanceof RxEventStringMessage) {
                        String message = ((RxEventStringMessage) event).message();
                        try {
                            // A message without a "type" field, such as a subscribe
                            // acknowledgement or a pong, throws here and is ignored by the catch
                            // below.
                            String type = new JSONObject(message).getString("type");
                            // A snapshot replaces the books but does not publish them. Only a
                            // delta triggers publishOrderBook.
                            if (type.equalsIgnoreCase("snapshot")) {
                                Type responseType = new TypeToken<BYBOrderBookResponse>() {}.getType();
                                BYBOrderBookResponse response = (BYBOrderBookResponse) new Gson().fromJson(message, responseType);
                                OrdersRepository.applyOrderBookSnapshot(OrdersRepository.this, response);
                            } else if (type.equalsIgnoreCase("delta")) {
                                Type responseType = new TypeToken<BYBFuturesOrderBookUpdateResponse>() {}.getType();
                                BYBFuturesOrderBookUpdateResponse response = (BYBFuturesOrderBookUpdateResponse) new Gson()
                                        .fromJson(message, responseType);
                                OrdersRepository.applyOrderBookUpdate(OrdersRepository.this, response);
                                OrdersRepository repository = OrdersRepository.this;
                                OrdersRepository.publishOrderBook(repository, OrdersRepository.asksOf(repository),
                                        OrdersRepository.bidsOf(OrdersRepository.this));
                            }
                        } catch (Exception e4) {}
                    }
                }

                @Override
                public void call(Object event) {
                    handleEvent((RxEvent) event);
                }
            });
            // Starts the 500 ms throttle that lets publishOrderBook emit again.
            startOrderBookTimer();
        } else if (market != null && market.equalsIgnoreCase("FUTURES")) {
            String url = resolveSocketUrl("wss://stream.bybit.com/v5/public/linear");
            JSONArray array = new JSONArray();
            array.put("orderbook.50." + symbol);
            JSONObject object = new JSONObject();
            try {
                object.put("op", "subscribe");
                object.put("args", array);
            } catch (Exception e3) {}
            String subscribeMessage = object.toString();
            Request request = new Request.Builder().url(url).build();
            OkHttpClient client = ApiClientProvider.getWebSocketClient();
            orderBookSubscription = new RxWebSockets(client, request).webSocketObservable().subscribe(new Action1() {
                public void handleEvent(RxEvent event) {
                    // Same flow as the spot branch, using the linear (futures) public endpoint.
                    if (event instanceof RxEventDisconnected) {
                        if (OrdersRepository.orderBookSubscriptionOf(OrdersRepository.this) != null) {
                            OrdersRepository.orderBookSubscriptionOf(OrdersRepository.this).unsubscribe();
                        }
                    } else if (event instanceof RxEventConnected) {
                        OrdersRepository.setOrderBookSocket(OrdersRepository.this, ((RxEventConnected) event).sender());
                        OrdersRepository repository = OrdersRepository.this;
                        OrdersRepository.sendMessageTo(repository, OrdersRepository.orderBookSocketOf(repository), subscribeMessage);
                    } else if (event instanceof RxEventStringMessage) {
                        String message = ((RxEventStringMessage) event).message();
                        try {
                            String type = new JSONObject(message).getString("type");
                            if (type.equalsIgnoreCase("snapshot")) {
                                Type responseType = new TypeToken<BYBOrderBookResponse>() {}.getType();
                                BYBOrderBookResponse response = (BYBOrderBookResponse) new Gson().fromJson(message, responseType);
                                OrdersRepository.applyOrderBookSnapshot(OrdersRepository.this, response);
                            } else if (type.equalsIgnoreCase("delta")) {
                                Type responseType = new TypeToken<BYBFuturesOrderBookUpdateResponse>() {}.getType();
                                BYBFuturesOrderBookUpdateResponse response = (BYBFuturesOrderBookUpdateResponse) new Gson()
                                        .fromJson(message, responseType);
                                OrdersRepository.applyOrderBookUpdate(OrdersRepository.this, response);
                                OrdersRepository repository = OrdersRepository.this;
                                OrdersRepository.publishOrderBook(repository, OrdersRepository.asksOf(repository),
                                        OrdersRepository.bidsOf(OrdersRepository.this));
                            }
                        } catch (Exception e4) {}
                    }
                }

                @Override
                public void call(Object event) {
                    handleEvent((RxEvent) event);
                }
            });
            startOrderBookTimer();
        }
    }

    static Map balancesOf(OrdersRepository repository) {
        return repository.balances;
    }

    private void startOrderBookTimer() {
        // Any earlier timer is cancelled first, so repeated subscriptions do not stack several
        // timers flipping the flag.
        cancelOrderBookTimer();
        (orderBookTimer = new Timer()).schedule(new TimerTask() {
            @Override
            public void run() {
                OrdersRepository.setCanPublishOrderBook(OrdersRepository.this, true);
            }
        }, 500L, 500L);
    }

    static Map futuresBalancesOf(OrdersRepository repository) {
        return repository.futuresBalances;
    }

    // Refreshes once after 15 minutes.
    private void scheduleRefresh() {
        // Only one refresh is ever pending, because a new call cancels the previous timer.
        cancelRefreshTimer();
        (refreshTimer = new Timer()).schedule(new TimerTask() {
            @Override
            public void run() {
                OrdersRepository.this.refreshExchangeInfo();
            }
        }, 900000L);
    }

    static boolean useFuturesApiOf(OrdersRepository repository) {
        return repository.useFuturesApi;
    }

    private void startPolling() {
        cancelPollingTimer();
        (pollingTimer = new Timer()).schedule(new TimerTask() {
            @Override
            public void run() {
                for (String name : ExchangeFuturesList.ACCOUNT_TYPES) {
                    OrdersRepository.pollExchange(OrdersRepository.this, name);
                }
            }
        }, 0L, 20000L);
    }

    /**
     * The returned Observable never emits and never completes.
     */
    public Observable fetchOrdersStub(String symbol, String exchangeType) {
        return Observable.create(new Observable.OnSubscribe() {
            public void onSubscribe(Subscriber subscriber) {}

            @Override
            public void call(Object subscriber) {
                onSubscribe((Subscriber) subscriber);
            }
        });
    }

    /**
     * Minimums below 1 are treated as no minimum. For example, "0.5" returns 0.0 and "5" returns
     * 5.0. A missing value or unparsable text also gives 0.0.
     */
    public double getMinOrderQuantity(ExchangeInfoItem item) {
        if (item != null && item.hasMinQuantity()) {
            double minQuantity = MarketFormatUtils.parseDoubleOrZero(item.getMinQuantity());
            if (minQuantity >= 1.0) {
                return minQuantity;
            }
        }
        return 0.0;
    }

    public void addOrdersObserver(OrdersObserver observer) {}

    /**
     * The returned Observable never emits and never completes.
     */
    public Observable fetchBalanceStub(String symbol, String exchangeType) {
        return Observable.create(new Observable.OnSubscribe() {
            public void onSubscribe(Subscriber subscriber) {}

            @Override
            public void call(Object subscriber) {
                onSubscribe((Subscriber) subscriber);
            }
        });
    }

    public void subscribeOrderChanges(String symbol, String exchangeType, String side, OrderChangeListener listener) {}

    /**
     * Returns 0.0 when no exchange info matches, so callers cannot tell this apart from a real
     * zero price.
     */
    public double getLastPrice(String baseAsset, String quoteAsset, String market) {
        ExchangeInfoItem item = findExchangeInfo(baseAsset, quoteAsset, market);
        return item != null ? item.getLastPrice() : 0.0;
    }

    /**
     * Signs with the API key and secret stored in AppSettings. The trailing nulls and -1 go to
     * placeOrderDetailed unchanged.
     */
    public Observable placeOrderWithKeys(String symbol, String sideRaw, double quantity, double price, boolean isMarketOrder,
                                         String stopLoss, String takeProfit, HashMap extra) {
        return placeOrderDetailed(symbol, sideRaw, quantity, price, isMarketOrder, stopLoss, takeProfit, extra,
                AppSettings.getInstance(context).getApiKey(), AppSettings.getInstance(context).getApiSecret(),
                null, null, -1);
    }

    private Timer updateTimer;

    private Timer pingTimer2;

    private HashMap accountData;

    private boolean apiKeysValid;
    private boolean firstLoad = true;

    public Observable fetchOpenOrdersForMarket(String exchange, String market, boolean isFutures) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object> subscriber) {
                String mode = AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getTradingMode();
                // With no exchange info for the market nothing is requested, and the subscriber
                // gets an error with a null throwable.
                if (OrdersRepository.this.findExchangeInfo(exchange, market, mode) == null) {
                    subscriber.onError(null);
                    return;
                }
                List<Observable<?>> observableList = new ArrayList<>();
                if (MarketFormatUtils.isFuturesMarket(mode) && isFutures) {
                    // In futures mode open orders are queried once per settle coin, USDT and USDC,
                    // and the zip below joins the two lists.
                    for (String settleCoin : Arrays.asList("USDT", "USDC")) {
                        HashMap params = new HashMap();
                        params.put("settleCoin", settleCoin);
                        observableList.add(OrdersRepository.this.fetchOpenOrdersObservable(exchange, market, isFutures, new ArrayList(), params));
                    }
                } else {
                    HashMap params = new HashMap();
                    observableList.add(OrdersRepository.this.fetchOpenOrdersObservable(exchange, market, isFutures, new ArrayList(), params));
                }
                // Results are merged in order, but the first pair that carries an error is
                // returned alone and the orders already merged are dropped.
                Observable.zip(observableList, new FuncN<Pair>() {
                    @Override
                    public Pair call(Object... results) {
                        ArrayList merged = new ArrayList();
                        for (Object result : results) {
                            Pair pair = (Pair) result;
                            if (pair.second != null) {
                                return pair;
                            }
                            if (pair.first != null) {
                                merged.addAll((Collection) pair.first);
                            }
                        }
                        return new Pair<>(merged, null);
                    }
                }).subscribe(new Subscriber<Pair>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        if (e instanceof HttpException) {
                            retrofit2.HttpException response = (HttpException) e;
                            // Status 429 and 503 get their own codes and texts; any other non-200
                            // status maps to the generic ERROR_CODE_0000.
                            if (response.code() != 200) {
                                if (response.code() == 429) {
                                    error = new GenericError("ERROR_CODE_0429");
                                    error.setErrorMessage(OrdersRepository.getContext(OrdersRepository.this)
                                            .getString(com.zalvelio.forbittrex.R.string.too_many_api_requests_error_text));
                                } else if (response.code() == 503) {
                                    error = new GenericError("ERROR_CODE_0503");
                                    error.setErrorMessage(OrdersRepository.getContext(OrdersRepository.this)
                                            .getString(com.zalvelio.forbittrex.R.string.unavailable_api_requests_error_text));
                                } else {
                                    error = new GenericError("ERROR_CODE_0000");
                                }
                            }
                            // A clock-skew message in the error body triggers a server time sync
                            // so later signed requests carry a corrected timestamp. Any failure
                            // while reading or parsing the body is ignored.
                            try {
                                if (new JSONObject(response.response().errorBody().string()).getString("msg").contains("Timestamp for this request is outside")) {
                                    OrdersRepository.this.syncServerTime();
                                }
                            } catch (Exception ignored) {}
                        } else if (e instanceof JsonSyntaxException) {
                            subscriber.onNext(new Pair<>(new ArrayList<>(), null));
                            subscriber.onCompleted();
                            return;
                        }
                        // Errors are reported through onNext as a pair with a null list, so
                        // callers never see onError from this path.
                        subscriber.onNext(new Pair<>(null, error));
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onNext(Pair pair) {
                        subscriber.onNext(pair);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * The mode argument is not used; this gives the same answer as the overload without arguments.
     */
    public boolean hasExchangeInfo(String mode) {
        Map info = this.exchangeInfo;
        return info != null && !info.isEmpty();
    }

    /**
     * The pending list is cleared before the listener is added, so its size is always 1 here and a
     * new stream is always started. When the list is null, nothing is subscribed.
     */
    public void subscribeOrderBook(String market, String exchange, String symbol, OrderBookListener listener) {
        this.stopOrderBookStream();
        ArrayList requests = this.pendingRequests;
        if (requests != null) {
            requests.clear();
            this.pendingRequests.add(listener);
            if (this.pendingRequests.size() == 1) {
                this.startOrderBookStream(market, exchange, listener);
            }
        }
    }

    public Observable placeOrderObservable(String exchange, String market, double quantity, double mark, boolean isBuy, String orderId, String smallestAmount, HashMap params, String exchangeType, String side, String symbol, String positionIdx, int idx) {
        return Observable.create(new PlaceOrderSubscribe(this, exchange, market, exchangeType, idx, quantity, mark, isBuy, params, orderId, side));
    }

    public Observable fetchOpenOrdersObservable(String exchange, String market, boolean isFutures, ArrayList tokens, HashMap params) {
        return Observable.create(new OpenOrdersFetcher(this, exchange, market, params, isFutures, tokens));
    }

    public void stopPingTimer2() {
        Timer timer = this.pingTimer2;
        if (timer != null) {
            timer.cancel();
            this.pingTimer2 = null;
        }
    }

    public boolean hasExchangeInfo() {
        Map info = this.exchangeInfo;
        return info != null && !info.isEmpty();
    }

    public int getPricePrecision(String exchange, String market, double amount, String mode) {
        ExchangeInfoItem item = this.findExchangeInfo(exchange, market, mode);
        return item != null ? item.getPricePrecision() : 0;
    }

    /**
     * Builds a ticker from the cached market summary of the given market, without calling the API.
     */
    public Observable fetchMarketTicker(String exchange, String market, String mode) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                MarketSummaryItem ticker = null;
                // This reads only the cached last prices. A missing entry or a null exchange or
                // market still emits a pair with a null ticker, never an error.
                if (OrdersRepository.getLastPrices(OrdersRepository.this) != null && exchange != null && market != null) {
                    String key = OrdersRepository.this.buildSymbolKey(exchange, market, mode);
                    if (OrdersRepository.getLastPrices(OrdersRepository.this).containsKey(key)) {
                        ticker = OrdersRepository.getLastPrices(OrdersRepository.this).get(key);
                    }
                }
                TickerResponse response = null;
                if (ticker != null) {
                    response = new TickerResponse();
                    response.setBid(ticker.getBid());
                    response.setAsk(ticker.getAsk());
                    response.setLast(ticker.getLastPrice());
                    // The cached summary used here holds no mark price, so the mark is set to 0.
                    response.setMark(0.0);
                }
                subscriber.onNext(new Pair<>(response, null));
                subscriber.onCompleted();
            }
        });
    }

    public Observable fetchPositions(String exchange, String market, boolean isFutures, APICredentials credentials, String mode) {
        return fetchPositionDetails(exchange, market, isFutures, false, "", "", null, null, credentials, mode, true, false);
    }

    public void resetBusy() {
        this.busy = false;
    }

    /**
     * A remote check is made only when the stored flag says the keys are invalid and both the
     * stored key and secret are non-empty.
     */
    public void verifyApiKeysLocally() {
        this.apiKeysValid = AppSettings.getInstance(this.context).isApiKeyValid();
        DebugLog.logWithElapsed("PERFORM-TIME", "checkIfShouldCheckCredentialsLocally - API Valid: " + this.apiKeysValid);
        if (!this.apiKeysValid) {
            DebugLog.logWithElapsed("PERFORM-TIME", "mApiKeysAreValid not valid check locally");
            String apiKey = AppSettings.getInstance(this.context).getApiKey();
            String secretKey = AppSettings.getInstance(this.context).getApiSecret();
            if (apiKey != null && !apiKey.isEmpty() && secretKey != null && !secretKey.isEmpty()) {
                this.validateStoredKeys();
            }
        }
    }

    public int getQuantityPrecision(String exchange, String market) {
        ExchangeInfoItem item = this.findExchangeInfo(exchange, market, AppSettings.getInstance(this.context).getTradingMode());
        return item != null ? item.getQuantityPrecision() : 0;
    }

    public int getQuantityPrecision(String exchange, String market, double amount, String mode) {
        ExchangeInfoItem item = this.findExchangeInfo(exchange, market, mode);
        return item != null ? item.getQuantityPrecision() : 0;
    }

    /**
     * Cancels all orders of the item's market, with the given credentials or, when none are given,
     * with the stored ones.
     */
    public Observable cancelAllOrders(ExchangeInfoItem infoItem, APICredentials credentials, String orderFilter) {
        String apiKey;
        String apiSecret;
        if (credentials != null) {
            apiKey = credentials.getApiKey();
            apiSecret = credentials.getApiSecret();
            return this.cancelAllOrdersRequest(infoItem.getTradingMarket(), infoItem.getExchange(), orderFilter, apiKey, apiSecret, false, "", "");
        } else {
            apiKey = AppSettings.getInstance(this.context).getApiKey();
            apiSecret = AppSettings.getInstance(this.context).getApiSecret();
            return this.cancelAllOrdersRequest(infoItem.getTradingMarket(), infoItem.getExchange(), orderFilter, apiKey, apiSecret, false, "", "");
        }
    }

    public Observable fetchPositionsFiltered(String exchange, String market, boolean isFutures, boolean includeHistory, String apiKey, String apiSecret, String orderFilter, String orderTag, APICredentials credentials, String mode) {
        return fetchPositionDetails(exchange, market, isFutures, includeHistory, apiKey, apiSecret, orderFilter, orderTag, credentials, mode, true, false);
    }

    public void stopPingTimer() {
        Timer timer = this.pingTimer;
        if (timer != null) {
            timer.cancel();
            this.pingTimer = null;
        }
    }

    /**
     * Mode matching ignores case; any mode other than EXCHANGE or FUTURES, or a null argument,
     * gives false.
     */
    public boolean hasMarketInfo(String symbol, String mode) {
        if (symbol != null && mode != null) {
            if (mode.equalsIgnoreCase("EXCHANGE")) {
                return this.exchangeInfo.containsKey(symbol);
            }
            if (mode.equalsIgnoreCase("FUTURES")) {
                return this.futuresInfo.containsKey(symbol);
            }
        }
        return false;
    }

    public int getOrderPrecision(String exchange, String market, double amount) {
        return 0;
    }

    // Cancels every open order of the market in the current trading mode with a signed request.
    public Observable cancelAllOrdersRequest(String tradingMarket, String exchange, String orderFilter, String apiKey, String apiSecret, boolean forceLocal, String tag, String note) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object> subscriber) {
                String currentMode = AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getTradingMode();
                ExchangeInfoItem infoItem = OrdersRepository.this.findExchangeInfo(tradingMarket, exchange, currentMode);
                // An unknown market emits null and completes, so callers must handle a null result
                // as well as a failed cancel.
                if (infoItem == null) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }
                String marketId = infoItem.getSymbol();
                JSONObject jsonParams = new JSONObject();
                try {
                    // Spot mode maps to the "spot" category and futures mode to "linear". Any
                    // other mode sends only the symbol.
                    if (currentMode.equalsIgnoreCase("EXCHANGE")) {
                        jsonParams.put("category", "spot");
                    } else if (currentMode.equalsIgnoreCase("FUTURES")) {
                        jsonParams.put("category", "linear");
                    }
                    jsonParams.put("symbol", marketId);
                } catch (Exception ignored) {
                }
                // The local clock is shifted by the stored server offset so the timestamp falls
                // inside the receive window.
                String timestamp = String.valueOf(System.currentTimeMillis() + OrdersRepository.getTimeOffset(OrdersRepository.this));
                String url = OrdersRepository.normalizeSymbol(OrdersRepository.this, "https://api.bybit.com/v5/order/cancel-all");
                // Newlines are removed so the string that is signed is byte-for-byte the body that
                // is sent.
                String jsonStr = jsonParams.toString().replace("\n", "");
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
                // The signed payload is timestamp + key + receive window + body. The "30000" here
                // must equal the window passed as a header, or the signature will not verify.
                String signature = OrdersRepository.signRequest(timestamp + apiKey + "30000" + jsonStr, apiSecret);
                Observable signedObservable = OrdersRepository.this.selectApiFor(true)
                        .postSignedRequest(apiKey, timestamp, signature, "30000", url, body);
                if (signedObservable != null) {
                    signedObservable.subscribe(new Subscriber<BYBAPIResponseBaseObject>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request emits null without completing the outer subscriber.
                            subscriber.onNext(null);
                        }

                        @Override
                        public void onNext(BYBAPIResponseBaseObject response) {
                            // Only a response marked successful produces a result; any other
                            // response emits null.
                            if (response != null && response.isSuccess()) {
                                CancelAllOrdersResponse result = new CancelAllOrdersResponse();
                                subscriber.onNext(result);
                                subscriber.onCompleted();
                            } else {
                                subscriber.onNext(null);
                            }
                        }
                    });
                } else {
                    subscriber.onError(null);
                }
            }
        });
    }

    // Fetches the linear positions of both the USDT and USDC settle coins and emits them as
    // OpenPositionResponse items.
    public Observable fetchPositionDetails(final String exchange, final String market, final boolean isFutures, boolean includeHistory, final String apiKeyOverride, final String apiSecretOverride, String orderFilter, String orderTag, final APICredentials credentials, final String mode, boolean showToast, boolean broadcastUi) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object> subscriber) {
                String currentMode;
                if (mode != null && !mode.isEmpty()) {
                    currentMode = mode;
                } else {
                    currentMode = AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getTradingMode();
                }
                // The API cache is cleared before every position fetch.
                AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).clearApiCache();
                String apiKey;
                String apiSecret;
                BybitApi service;
                if (credentials != null) {
                    apiKey = credentials.getApiKey();
                    apiSecret = credentials.getApiSecret();
                    // With explicit credentials a dedicated client is built, and when it cannot be
                    // built an error pair is emitted at once.
                    service = OrdersRepository.this.createApi(credentials);
                    if (service == null) {
                        GenericError error = new GenericError();
                        subscriber.onNext(new Pair<>(null, error));
                        subscriber.onCompleted();
                        return;
                    }
                } else {
                    service = OrdersRepository.this.selectApiFor(true);
                    apiKey = apiKeyOverride;
                    apiSecret = apiSecretOverride;
                    // A blank key override falls back to the stored key and secret together, so a
                    // stored secret is never paired with an override key.
                    if (MarketFormatUtils.isBlank(apiKey)) {
                        apiKey = AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getApiKey();
                        apiSecret = AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getApiSecret();
                    }
                }
                List<Observable<?>> requests = new ArrayList<>();
                for (String settleCoin : Arrays.asList("USDT", "USDC")) {
                    String timestamp = String.valueOf(System.currentTimeMillis() + OrdersRepository.getTimeOffset(OrdersRepository.this));
                    // The query string is signed exactly as written, so the parameter order here
                    // must match the URL sent below.
                    String qs = "category=linear&limit=200&settleCoin=" + settleCoin;
                    // Outside futures the query is narrowed to the one symbol. If that market has
                    // no exchange info, the whole fetch fails before any request is sent.
                    if (!isFutures) {
                        ExchangeInfoItem infoItem = OrdersRepository.this.findExchangeInfo(exchange, market, currentMode);
                        if (infoItem == null) {
                            subscriber.onError(null);
                            return;
                        }
                        qs = qs + "&symbol=" + infoItem.getSymbol();
                    }
                    String url = OrdersRepository.normalizeSymbol(OrdersRepository.this, "https://api.bybit.com/v5/position/list") + "?" + qs;
                    requests.add(service.getPositionInfo(apiKey, timestamp, OrdersRepository.signRequest(timestamp + apiKey + "30000" + qs, apiSecret), "30000", url));
                }
                final String finalCurrentMode = currentMode;
                Observable.zip(requests, new FuncN<ArrayList<BYBPositionInfoResponse>>() {
                    @Override
                    public ArrayList<BYBPositionInfoResponse> call(Object... results) {
                        ArrayList<BYBPositionInfoResponse> list = new ArrayList<>();
                        for (Object o : results) {
                            list.add((BYBPositionInfoResponse) o);
                        }
                        return list;
                    }
                }).subscribe(new Subscriber<ArrayList<BYBPositionInfoResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure of either settle-coin request emits null, not an empty list.
                        subscriber.onNext(null);
                    }

                    @Override
                    public void onNext(ArrayList<BYBPositionInfoResponse> responses) {
                        ArrayList<OpenPositionResponse> merged = new ArrayList<>();
                        if (responses != null) {
                            for (BYBPositionInfoResponse r : responses) {
                                // A response with no result object adds nothing and does not fail
                                // the whole fetch.
                                if (r.getResult() != null) {
                                    for (BYBPositionInfoResponse.PositionObject position : r.getPositions()) {
                                        OpenPositionResponse rowData = new OpenPositionResponse();
                                        // The positions are linear (category=linear above), so
                                        // their instruments are the FUTURES exchange info, which
                                        // carries the settle coin; symbols without it are skipped.
                                        ExchangeInfoItem item = OrdersRepository.this.findExchangeInfoForSymbol(position.getSymbol(), "FUTURES");
                                        if (item != null) {
                                            String symbol = position.getSymbol();
                                            rowData.setSymbol(position.getSymbol());
                                            rowData.setTradingMarket(item.getTradingMarket());
                                            rowData.setExchange(item.getExchange());
                                            double quantity = Double.valueOf(position.getSize());
                                            // Sell positions are stored with a negative quantity,
                                            // so the sign alone gives the side. For example, size
                                            // 0.5 on the sell side becomes -0.5, which is short.
                                            if (position.getSide().equalsIgnoreCase("sell")) {
                                                quantity *= -1.0D;
                                            }
                                            // Entries with zero size are dropped, so only
                                            // positions with a non-zero size reach the list.
                                            if (quantity != 0.0) {
                                                rowData.setQuantity(quantity);
                                                boolean isLong = quantity > 0.0D;
                                                rowData.setPositionSide(isLong ? "long" : "short");
                                                if (isLong) {
                                                    rowData.setBuy(true);
                                                } else {
                                                    rowData.setBuy(false);
                                                }
                                                // A positionIdx of "0" means one-way mode; any other
                                                // index is treated as a hedge position.
                                                rowData.setHedge(!position.getPositionIdx().equalsIgnoreCase("0"));
                                                if (OrdersRepository.getLastPrices(OrdersRepository.this).containsKey(symbol)) {
                                                    MarketSummaryItem marketSummaryItem = OrdersRepository.getLastPrices(OrdersRepository.this).get(symbol);
                                                    if (marketSummaryItem != null) {
                                                        rowData.setMarkPrice(marketSummaryItem.getMarkPrice());
                                                        rowData.setLastPrice(marketSummaryItem.getLastPrice());
                                                        rowData.setBestBid(marketSummaryItem.getBid());
                                                        rowData.setBestAsk(marketSummaryItem.getAsk());
                                                    }
                                                }
                                                // When the summary cache has no last price for the
                                                // symbol, the price cache is used instead.
                                                if (rowData.getLastPrice() == 0.0) {
                                                    rowData.setLastPrice(PriceCache.lookup.getPrice(symbol, finalCurrentMode));
                                                }
                                                rowData.setLimit(MarketFormatUtils.parseDoubleOrZero(position.getAvgPrice()));
                                                // The mark price from the position response
                                                // overwrites the one taken from the summary cache.
                                                rowData.setMarkPrice(MarketFormatUtils.parseDoubleOrZero(position.getMarkPrice()));
                                                rowData.setLiquidationPrice(MarketFormatUtils.parseDoubleOrZero(position.getLiqPrice()));
                                                rowData.setTakeProfit(MarketFormatUtils.parseDoubleOrZero(position.getTakeProfit()));
                                                rowData.setStopLoss(MarketFormatUtils.parseDoubleOrZero(position.getStopLoss()));
                                                rowData.setTrailingStop(MarketFormatUtils.parseDoubleOrZero(position.getTrailingStop()));
                                                double vol = MarketFormatUtils.parseDoubleOrZero(position.getPositionBalance());
                                                // When the position balance is 0, the margin falls
                                                // back to initial plus maintenance margin. For
                                                // example, an IM of 40 and an MM of 10 give 50.
                                                if (vol == 0.0D) {
                                                    vol = MarketFormatUtils.parseDoubleOrZero(position.getPositionIM()) + MarketFormatUtils.parseDoubleOrZero(position.getPositionMM());
                                                }
                                                double pnl = MarketFormatUtils.parseDoubleOrZero(position.getUnrealisedPnl());
                                                double value = MarketFormatUtils.parseDoubleOrZero(position.getPositionValue());
                                                double imPlusMm = vol + 0.0D;
                                                // ROE is PnL over margin in percent; for example, a
                                                // PnL of 5 on a margin of 50 gives 10. A margin of
                                                // zero or below gives 0 so the division is never by
                                                // zero.
                                                double pnlPercent = imPlusMm > 0.0D ? pnl / imPlusMm * 100.0D : 0.0D;
                                                String leverage = position.getLeverage() + "x";
                                                String leverageInt = position.getLeverage() + "x";
                                                rowData.setEffectiveLeverage(leverage);
                                                rowData.setLeverage(leverageInt);
                                                rowData.setUnrealisedPnl(MarketFormatUtils.parseDoubleOrZero(position.getUnrealisedPnl()));
                                                rowData.setUnrealisedRoePcnt(pnlPercent);
                                                rowData.setRealisedPnl(MarketFormatUtils.parseDoubleOrZero(position.getCumRealisedPnl()));
                                                rowData.setRealisedPnlMarket(market);
                                                // Cross margin is flagged only when autoAddMargin is
                                                // "1". Otherwise the field is left unset.
                                                if (position.getAutoAddMargin() != null && position.getAutoAddMargin().equalsIgnoreCase("1")) {
                                                    rowData.setCrossMargin("true");
                                                }
                                                rowData.setPosMargin(vol);
                                                rowData.setPosValue(value);
                                                rowData.setValue(value);
                                                // Take profit, stop loss and trailing stop are
                                                // parsed again here and overwrite the values set
                                                // above with the same parsed numbers.
                                                double takeProfit = 0.0;
                                                try {
                                                    takeProfit = MarketFormatUtils.parseDoubleOrZero(position.getTakeProfit());
                                                } catch (Exception ignored) {
                                                }
                                                rowData.setTakeProfit(takeProfit);
                                                double stopLoss = 0.0;
                                                try {
                                                    stopLoss = MarketFormatUtils.parseDoubleOrZero(position.getStopLoss());
                                                } catch (Exception ignored) {
                                                }
                                                rowData.setStopLoss(stopLoss);
                                                double trailingStop = 0.0;
                                                try {
                                                    trailingStop = MarketFormatUtils.parseDoubleOrZero(position.getTrailingStop());
                                                } catch (Exception ignored) {
                                                }
                                                rowData.setTrailingStop(trailingStop);
                                                rowData.setInfoItem(item);
                                                rowData.setMarginMarket(item.getMarginMarket());
                                                // The close request is built last, after the item,
                                                // quantity and side are set on the row.
                                                rowData.createClosePositionRequest();
                                                merged.add(rowData);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        subscriber.onNext(new Pair<>(merged, null));
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * Reads the API key pair from scanned QR content and validates it. Keys of a web QR code are
     * stored rotated and reversed, so they are restored first.
     */
    public Observable importKeysFromQr(String qrContent) {
        String apiKey = "";
        String apiSecret = "";
        boolean keysFound = false;
        try {
            JSONObject object = new JSONObject(qrContent);
            String comment;
            // The web flag is set only when the comment field is exactly "qr_web", ignoring case.
            boolean fromWeb = qrContent.contains("comment") && (comment = object.getString("comment")) != null
                    && comment.equalsIgnoreCase("qr_web");
            if (qrContent.contains("apiKey") && qrContent.contains("secretKey")) {
                apiKey = object.getString("apiKey");
                apiSecret = object.getString("secretKey");
                if (fromWeb) {
                    // For web codes the last 6 characters of the key are moved to the front and
                    // the result is reversed. For example, ABCDEFGH becomes CDEFGHAB and then
                    // BAHGFEDC. The secret is restored the same way with its last 8 characters.
                    apiKey = apiKey.substring(apiKey.length() - 6) + apiKey.substring(0, apiKey.length() - 6);
                    apiKey = new StringBuffer(apiKey).reverse().toString();
                    apiSecret = apiSecret.substring(apiSecret.length() - 8) + apiSecret.substring(0, apiSecret.length() - 8);
                    apiSecret = new StringBuffer(apiSecret).reverse().toString();
                }
                keysFound = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Content without both fields, or content that is not valid JSON, emits FALSE with an
        // error and never calls validation.
        if (!keysFound) {
            return Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    subscriber.onNext(new Pair<>(Boolean.FALSE, new GenericError()));
                }
            });
        }
        return validateCredentials(apiKey, apiSecret);
    }

    public double getMinOrderSize(String exchange, String market, String mode) {
        ExchangeInfoItem item = this.findExchangeInfo(exchange, market, mode);
        return item != null ? item.getMinOrderSize() : 0.0;
    }

    /**
     * Despite its name this creates a cancel-all-orders subscription.
     */
    public Observable subscribeToOrders(String tradingMarket, String exchange, String orderFilter, String apiKey, String apiSecret, boolean forceLocal, String tag, String note) {
        return Observable.create(new CancelAllOrdersOnSubscribe(this, tradingMarket, exchange, forceLocal, orderFilter, apiKey, apiSecret));
    }

    public Observable placeOrderWithStoredKeys(final String exchange, final String market, final String orderData, final boolean isUpdate, final String mode) {
        return placeOrder(exchange, market, orderData, isUpdate, mode, AppSettings.getInstance(this.context).getApiKey(), AppSettings.getInstance(this.context).getApiSecret(), null, null);
    }

	private Map tickerMap;
	private WebSocket privateSocket2;

	public void removeOrderBookListener(OrderBookListener orderBookListener) {
		ArrayList listeners = this.orderBookListeners;
		if (listeners != null) {
			listeners.remove(orderBookListener);
			// Removing the last order book listener stops the stream; adding one again must
			// restart it elsewhere.
			if (this.orderBookListeners.size() == 0) {
				this.stopOrderBookStream();
			}
		}
	}

	public Observable authenticateWithKeys(String qrJson, int accountIndex) {
		String apiKey = "";
		String secretKey = "";
		boolean success = false;
		try {
			JSONObject jsonObject = new JSONObject(qrJson);
			boolean qrWeb = false;
			// A "comment" of "qr_web" means the keys need the transform below before use.
			if (qrJson.contains("comment")) {
				String comment = jsonObject.getString("comment");
				if (comment != null && comment.equalsIgnoreCase("qr_web")) {
					qrWeb = true;
				}
			}
			if (qrJson.contains("apiKey") && qrJson.contains("secretKey")) {
				apiKey = jsonObject.getString("apiKey");
				secretKey = jsonObject.getString("secretKey");
				// Keys scanned from the web QR code come rotated and reversed
				if (qrWeb) {
					// The key must be at least 6 characters (the secret at least 8) or substring
					// throws; that exception is not a JSONException, so it is not caught here.
					apiKey = apiKey.substring(apiKey.length() - 6) + apiKey.substring(0, apiKey.length() - 6);
					StringBuffer apiKeyBuffer = new StringBuffer(apiKey);
					apiKeyBuffer.reverse();
					apiKey = apiKeyBuffer.toString();
					secretKey = secretKey.substring(secretKey.length() - 8) + secretKey.substring(0, secretKey.length() - 8);
					StringBuffer secretKeyBuffer = new StringBuffer(secretKey);
					secretKeyBuffer.reverse();
					secretKey = secretKeyBuffer.toString();
				}
				success = true;
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		// The failure stream emits one error pair and never completes.
		if (!success) {
			return Observable.create(new Observable.OnSubscribe() {
				public void subscribe(Subscriber subscriber) {
					subscriber.onNext(new Pair<>(null, new GenericError()));
				}

				@Override
				public void call(Object obj) {
					subscribe((Subscriber) obj);
				}
			});
		}
		// Keys are stored before the remote call, so they persist even if that call fails.
		AppSettings.getInstance(context).setApiKey(apiKey, accountIndex);
		AppSettings.getInstance(context).setSecretKey(secretKey, accountIndex);
		return this.fetchKlineData(apiKey, secretKey, null, accountIndex);
	}

	public BybitApi getActiveListener() {
		// The futures client takes priority whenever it has been set.
		return futuresClient != null ? this.futuresClient : this.defaultClient;
	}

	public Observable cancelOrder(String baseCurrency, String quoteCurrency, String orderUuid, boolean conditional, String market) {
		return cancelOrderRequest(baseCurrency, quoteCurrency, orderUuid, conditional, market, AppSettings.getInstance(context).getApiKey(), AppSettings.getInstance(context).getSecretKey(), null, null);
	}

	public Observable placeOrder(String baseCurrency, String quoteCurrency, String orderData, boolean conditional, String orderType, String quantity, String price, String stopPrice, String accountId) {
		// Only the first four arguments reach the subscribe logic; the rest are not used here.
		return Observable.create(new PlaceOrderOnSubscribe(this, baseCurrency, quoteCurrency, quantity, 0, 0.0, 0.0, conditional, new HashMap(), orderType, price));
	}

	public Observable authenticateWithPassphrase(String qrJson, int accountIndex) {
		String apiKey = "";
		String secretKey = "";
		String passphrase = "";
		boolean success = false;
		try {
			JSONObject jsonObject = new JSONObject(qrJson);
			boolean qrWeb = false;
			if (qrJson.contains("comment")) {
				String comment = jsonObject.getString("comment");
				if (comment != null && comment.equalsIgnoreCase("qr_web")) {
					qrWeb = true;
				}
			}
			if (qrJson.contains("apiKey") && qrJson.contains("secretKey")) {
				apiKey = jsonObject.getString("apiKey");
				secretKey = jsonObject.getString("secretKey");
				// Keys scanned from the web QR code come rotated and reversed
				if (qrWeb) {
					apiKey = apiKey.substring(apiKey.length() - 6) + apiKey.substring(0, apiKey.length() - 6);
					StringBuffer apiKeyBuffer = new StringBuffer(apiKey);
					apiKeyBuffer.reverse();
					apiKey = apiKeyBuffer.toString();
					secretKey = secretKey.substring(secretKey.length() - 8) + secretKey.substring(0, secretKey.length() - 8);
					StringBuffer secretKeyBuffer = new StringBuffer(secretKey);
					secretKeyBuffer.reverse();
					secretKey = secretKeyBuffer.toString();
					// The passphrase is read only for web QR payloads; otherwise an empty
					// passphrase is stored and used.
					passphrase = jsonObject.getString("passphrase");
				}
				success = true;
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		if (!success) {
			return Observable.create(new Observable.OnSubscribe() {
				public void subscribe(Subscriber subscriber) {
					subscriber.onNext(new Pair<>(null, new GenericError()));
				}

				@Override
				public void call(Object obj) {
					subscribe((Subscriber) obj);
				}
			});
		}
		AppSettings.getInstance(context).setAltApiKey(apiKey, accountIndex);
		AppSettings.getInstance(context).setAltSecretKey(secretKey, accountIndex);
		AppSettings.getInstance(context).setPassphrase(passphrase, accountIndex);
		return this.loginWithPassphrase(apiKey, secretKey, passphrase, accountIndex);
	}

	public String getSymbolPrecision(String tradingSymbol) {
		// An empty prefix and -1 are passed to reuse the link id builder.
		return generateOrderLinkId("", tradingSymbol, -1);
	}

	public Observable cancelOrderRequest(String baseCurrency, String quoteCurrency, String orderUuid, boolean conditional, String market, String apiKey, String secretKey, String passphrase, String accountId) {
		return Observable.create(new Observable.OnSubscribe() {
			public void subscribe(Subscriber subscriber) {
				String tradingMode = AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getTradingMode();
				ExchangeInfoItem infoItem = OrdersRepository.this.findExchangeInfoItem(baseCurrency, quoteCurrency, tradingMode);
				if (infoItem == null) {
					subscriber.onNext(null);
					subscriber.onCompleted();
					return;
				}
				String symbol = infoItem.getSymbol();
				// A "COND" prefix marks a conditional order: it is stripped to get the exchange
				// order id, and in spot mode it also adds the StopOrder filter.
				String orderId = orderUuid.replace("COND", "");
				JSONObject jsonObject = new JSONObject();
				try {
					if (tradingMode.equalsIgnoreCase("EXCHANGE")) {
						jsonObject.put("category", "spot");
						if (orderUuid.startsWith("COND")) {
							jsonObject.put("orderFilter", "StopOrder");
						}
					} else if (tradingMode.equalsIgnoreCase("FUTURES")) {
						jsonObject.put("category", "linear");
					}
					jsonObject.put("symbol", symbol);
					jsonObject.put("orderId", orderId);
				} catch (Exception unused) {
				}
				// The request time is local time plus the stored server offset, which keeps it
				// inside the server's receive window when the device clock drifts.
				String timestamp = String.valueOf(System.currentTimeMillis() + OrdersRepository.getServerTimeOffset(OrdersRepository.this));
				String url = OrdersRepository.normalizeSymbol(OrdersRepository.this, "https://api.bybit.com/v5/order/cancel");
				// Newlines are stripped before the body is both signed and sent, so the signature
				// covers exactly the bytes that go out.
				String bodyJson = jsonObject.toString().replace("\n", "");
				RequestBody create = RequestBody.create(MediaType.parse("application/json"), bodyJson);
				// The signed payload is timestamp + apiKey + recv window + body, and the recv
				// window "30000" must match the value sent in the header, so change both together.
				String signature = OrdersRepository.signRequest(timestamp + apiKey + "30000" + bodyJson, secretKey);
				Observable observable = OrdersRepository.this.getApiService(true).cancelOrder(apiKey, timestamp, signature, "30000", url, create);
				if (observable != null) {
					observable.subscribe(new Subscriber() {
						public void handleResponse(BYBCancelOrderResponse resp) {
							if (resp != null && resp.isSuccess()) {
								CancelOrderResponse ordResp = new CancelOrderResponse();
								subscriber.onNext(ordResp);
								subscriber.onCompleted();
								// The rebate side is told of the cancel only after the exchange
								// confirms it, and only when both tracking and sync are on.
								if (AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).isTrackingEnabled()
										&& AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).isSyncEnabled()) {
									RebateRepository.getInstance(OrdersRepository.getContext(OrdersRepository.this)).cancelOrder(orderId);
								}
							} else {
								subscriber.onNext(null);
							}
						}

						@Override
						public void onError(Throwable th) {
							subscriber.onNext(null);
						}

						@Override
						public void onNext(Object obj) {
							handleResponse((BYBCancelOrderResponse) obj);
						}

						@Override
						public void onCompleted() {
						}
					});
				} else {
					// A null service reaches subscribers as an error with no throwable, so
					// handlers must not dereference it.
					subscriber.onError(null);
				}
			}

			@Override
			public void call(Object obj) {
				subscribe((Subscriber) obj);
			}
		});
	}

	public Observable fetchOrderHistory(String baseCurrency, String quoteCurrency, boolean allSymbols) {
		return Observable.create(new Observable.OnSubscribe() {
			public void subscribe(Subscriber subscriber) {
				String tradingMode = AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getTradingMode();
				ExchangeInfoItem findExchangeInfoItem = OrdersRepository.this.findExchangeInfoItem(baseCurrency, quoteCurrency, tradingMode);
				if (findExchangeInfoItem == null) {
					subscriber.onError(null);
					return;
				}
				String apiKey = AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getApiKey();
				String secretKey = AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getSecretKey();
				String timestamp = String.valueOf(System.currentTimeMillis() + OrdersRepository.getServerTimeOffset(OrdersRepository.this));
				String query = (MarketFormatUtils.isFuturesMarket(tradingMode) ? "category=linear&limit=" : "category=spot&limit=")
						+ OrdersRepository.getDepthLimit(OrdersRepository.this);
				if (!allSymbols) {
					query = query + "&symbol=" + findExchangeInfoItem.getSymbol();
				}
				String url = OrdersRepository.normalizeSymbol(OrdersRepository.this, "https://api.bybit.com/v5/order/history") + "?" + query;
				// The query is signed as the exact string appended to the URL; reordering
				// parameters in one place but not the other invalidates the signature.
				String signature = OrdersRepository.signRequest(timestamp + apiKey + "30000" + query, secretKey);
				Observable observable = OrdersRepository.this.getApiService(true).getOrderHistory(apiKey, timestamp, signature, "30000", url);
				if (observable != null) {
					observable.subscribe(new Subscriber() {
						@Override
						public void onError(Throwable th) {
							ArrayList orders = new ArrayList<>();
							GenericError genericError = new GenericError();
							if (th instanceof HttpException) {
								retrofit2.HttpException httpException = (HttpException) th;
								// A 200 inside an HttpException keeps the blank default error.
								if (httpException.code() != 200) {
									if (httpException.code() == 429) {
										genericError = new GenericError("ERROR_CODE_0429");
										genericError.setErrorMessage(OrdersRepository.getContext(OrdersRepository.this)
												.getString(com.zalvelio.forbittrex.R.string.too_many_api_requests_error_text));
									} else if (httpException.code() == 503) {
										genericError = new GenericError("ERROR_CODE_0503");
										genericError.setErrorMessage(OrdersRepository.getContext(OrdersRepository.this)
												.getString(com.zalvelio.forbittrex.R.string.unavailable_api_requests_error_text));
									} else {
										genericError = new GenericError("ERROR_CODE_0000");
									}
								}
								try {
									// A rejection for an out-of-window timestamp triggers a server
									// time resync so later requests use a corrected offset; this
									// request still reports its error.
									if (new JSONObject(httpException.response().errorBody().string()).getString("msg").contains("Timestamp for this request is outside")) {
										OrdersRepository.this.syncServerTime();
									}
								} catch (Exception unused) {
								}
							} else if (th instanceof JsonSyntaxException) {
								subscriber.onNext(new Pair<>(new ArrayList<>(), null));
								subscriber.onCompleted();
								return;
							}
							subscriber.onNext(new Pair<>(orders, genericError));
							subscriber.onCompleted();
						}

						public void handleResponse(BYBOrderHistoryResponse resp) {
							if (resp != null) {
								ArrayList filledOrders = new ArrayList<>();
								if (resp.getResult() != null) {
									for (BYBOrderHistoryResponse.OrderHistoryObject item : resp.getOrders()) {
										OrderHistoryResponse orderRespItem = new OrderHistoryResponse();
										String status = item.getOrderStatus();
										// Only filled or partially filled orders are kept; open
										// and cancelled ones are dropped, as are symbols with no
										// exchange info.
										if (status != null && (status.equalsIgnoreCase("Filled") || status.contains("Partially"))) {
											ExchangeInfoItem infoItem = OrdersRepository.this.findExchangeInfoBySymbol(item.getSymbol(), tradingMode);
											if (infoItem == null) {
												continue;
											}
											orderRespItem.setInfoItem(infoItem);
											orderRespItem.setTradingMode(tradingMode);
											orderRespItem.setOrderUuid(item.getOrderId());
											// Quantity is the executed amount, so the remaining
											// quantity is always reported as zero.
											orderRespItem.setQuantity(MarketFormatUtils.parseDoubleOrZero(item.getCumExecQty()));
											orderRespItem.setQuantityRemaining(0.0);
											orderRespItem.setType(item.getOrderType());
											double limit = MarketFormatUtils.parseDoubleOrZero(item.getPrice());
											double price = MarketFormatUtils.parseDoubleOrZero(item.getAvgPrice());
											// Orders with no average fill price show the limit
											// price instead.
											if (price == 0.0) {
												price = limit;
											}
											orderRespItem.setLimit(limit);
											orderRespItem.setPrice(price);
											orderRespItem.setPricePerUnit(price);
											orderRespItem.setCommission(0.0);
											orderRespItem.setExchange(infoItem.getExchange());
											orderRespItem.setTradingMarket(infoItem.getTradingMarket());
											String side = item.getSide();
											String orderType = "BUY";
											// A missing side is reported as BUY.
											if (side != null && !item.getSide().equalsIgnoreCase("buy")) {
												orderType = "SELL";
											}
											orderRespItem.setOrderType(orderType);
											try {
												// Created time is epoch milliseconds as a string; if
												// it cannot be parsed the order is still added,
												// without a timestamp.
												Date date = new Date(Long.valueOf(item.getCreatedTime()).longValue());
												date.setTime(date.getTime());
												orderRespItem.setTimeStamp(OrdersRepository.getHistoryDateFormat(OrdersRepository.this).format(date));
											} catch (Exception e2) {
												e2.printStackTrace();
											}
											String stopOrderType = item.getStopOrderType();
											// A conditional order's type is replaced by CondLimit
											// or CondMarket so it can be told apart from a plain
											// order.
											if (stopOrderType != null && !stopOrderType.isEmpty()) {
												if (stopOrderType.equalsIgnoreCase("Limit")) {
													orderRespItem.setType("CondLimit");
												} else if (stopOrderType.equalsIgnoreCase("Market")) {
													orderRespItem.setType("CondMarket");
												} else {
													orderRespItem.setType(item.getOrderType());
												}
											}
											filledOrders.add(orderRespItem);
										}
									}
									subscriber.onNext(new Pair<>(filledOrders, null));
									subscriber.onCompleted();
								} else if (resp.isSuccess()) {
									subscriber.onNext(new Pair<>(filledOrders, null));
									subscriber.onCompleted();
								} else {
									subscriber.onError(null);
								}
							} else {
								subscriber.onError(null);
							}
						}

						@Override
						public void onNext(Object obj) {
							handleResponse((BYBOrderHistoryResponse) obj);
						}

						@Override
						public void onCompleted() {
						}
					});
				} else {
					subscriber.onError(null);
				}
			}

			@Override
			public void call(Object obj) {
				subscribe((Subscriber) obj);
			}
		});
	}

	public Observable validateApiKeys(String qrJson) {
		String apiKey = "";
		String secretKey = "";
		boolean success = false;
		try {
			JSONObject jsonObject = new JSONObject(qrJson);
			boolean qrWeb = false;
			if (qrJson.contains("comment")) {
				String comment = jsonObject.getString("comment");
				if (comment != null && comment.equalsIgnoreCase("qr_web")) {
					qrWeb = true;
				}
			}
			if (qrJson.contains("apiKey") && qrJson.contains("secretKey")) {
				apiKey = jsonObject.getString("apiKey");
				secretKey = jsonObject.getString("secretKey");
				// Keys scanned from the web QR code come rotated and reversed
				if (qrWeb) {
					apiKey = apiKey.substring(apiKey.length() - 6) + apiKey.substring(0, apiKey.length() - 6);
					StringBuffer apiKeyBuffer = new StringBuffer(apiKey);
					apiKeyBuffer.reverse();
					apiKey = apiKeyBuffer.toString();
					secretKey = secretKey.substring(secretKey.length() - 8) + secretKey.substring(0, secretKey.length() - 8);
					StringBuffer secretKeyBuffer = new StringBuffer(secretKey);
					secretKeyBuffer.reverse();
					secretKey = secretKeyBuffer.toString();
				}
				success = true;
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		if (!success) {
			return Observable.create(new Observable.OnSubscribe() {
				public void subscribe(Subscriber subscriber) {
					subscriber.onNext(new Pair<>(Boolean.FALSE, new GenericError()));
				}

				@Override
				public void call(Object obj) {
					subscribe((Subscriber) obj);
				}
			});
		}
		return this.validateCredentials(apiKey, secretKey);
	}

	public double estimateOrderCost(String baseCurrency, String quoteCurrency, String priceType, double baseQuantity, double quoteAmount, double orderPrice, double priceIncrement, double feeIncrement, String orderType) {
		ExchangeInfoItem instance = findExchangeInfoItem(baseCurrency, quoteCurrency, priceType);
		double estimate = 0.0;
		if (instance != null) {
			// A non-positive or NaN multiplier is treated as 1.
			if (!(feeIncrement > 0.0)) {
				feeIncrement = 1.0;
			}
			if (instance.isLinear()) {
				double positionValue = orderPrice * priceIncrement;
				// With a 0.0006 fee rate, price 100, size 2 and multiplier 10: 200/10 + 200*0.0006
				// + 100*11/10*2*0.0006 = 20 + 0.12 + 0.132 = 20.252.
				estimate = positionValue / feeIncrement + positionValue * 0.0006 + orderPrice * (1.0 + feeIncrement) / feeIncrement * priceIncrement * 0.0006;
			} else if (priceIncrement > 0.0 && orderPrice > 0.0) {
				double inverseValue = priceIncrement / orderPrice;
				double margin = 1.0 / feeIncrement * inverseValue;
				// With a multiplier of 1 this divides by zero and gives infinity, so the closing
				// fee term becomes 0.
				double liquidationPrice = orderPrice * feeIncrement / (feeIncrement - 1.0);
				double openFee = inverseValue * 0.0006;
				if (liquidationPrice > 0.0) {
					// With size 2, price 100 and multiplier 10: 0.002 margin + 0.000012 open fee +
					// 2/111.11*0.0006 ≈ 0.0020228.
					estimate = margin + openFee + priceIncrement / liquidationPrice * 0.0006;
				}
			}
		}
		return estimate;
	}

	public Observable fetchOrderBooks(ArrayList order, String orderData) {
		return requestCloseAllPositions(order, orderData, AppSettings.getInstance(this.context).getApiKey(), AppSettings.getInstance(this.context).getSecretKey());
	}

	/**
	 * The closed positions (GET /v5/position/closed-pnl) of the pair of the two coins, or of every
	 * contract when they name none, as Pair(list of PositionHistoryResponse, error).
	 */
	public Observable subscribeOrderUpdates(String defaultUrl, String filters, boolean action) {
		ExchangeInfoItem pair = filters == null || filters.isEmpty() ? null : findExchangeInfo(defaultUrl, filters, "FUTURES");
		String query = "category=linear" + (pair != null ? "&symbol=" + pair.getSymbol() : "");
		return signedGet("https://api.bybit.com/v5/position/closed-pnl", query, null, new Func1<JsonObject, Object>() {
			@Override
			public Object call(JsonObject json) {
				ArrayList result = new ArrayList();
				SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
				for (com.google.gson.JsonElement element : json.getAsJsonObject("result").getAsJsonArray("list")) {
					JsonObject closed = element.getAsJsonObject();
					ExchangeInfoItem info = findExchangeInfo(closed.get("symbol").getAsString(), "FUTURES");
					if (info == null) continue;
					// The closing order's side is the opposite of the position's.
					boolean closedBySell = "Sell".equalsIgnoreCase(closed.get("side").getAsString());
					JsonObject row = new JsonObject();
					row.addProperty("symbol", info.getSymbol());
					row.addProperty("exchange", info.getBaseAsset());
					row.addProperty("tradingMarket", info.getQuoteAsset());
					row.addProperty("isBuy", closedBySell);
					row.addProperty("orderType", closedBySell ? "Buy" : "Sell");
					row.addProperty("type", closed.get("orderType").getAsString());
					row.addProperty("orderUuid", closed.get("orderId").getAsString());
					row.addProperty("limit", MarketFormatUtils.parseDoubleOrZero(closed.get("avgEntryPrice").getAsString()));
					row.addProperty("lastPrice", MarketFormatUtils.parseDoubleOrZero(closed.get("avgExitPrice").getAsString()));
					row.addProperty("quantity", MarketFormatUtils.parseDoubleOrZero(closed.get("closedSize").getAsString()));
					row.addProperty("profit", MarketFormatUtils.parseDoubleOrZero(closed.get("closedPnl").getAsString()));
					row.addProperty("realisedPnl", MarketFormatUtils.parseDoubleOrZero(closed.get("closedPnl").getAsString()));
					row.addProperty("leverage", closed.get("leverage").getAsString() + "x");
					row.addProperty("timeStamp", isoFormat.format(new Date(MarketFormatUtils.parseLongOrZero(closed.get("updatedTime").getAsString()))));
					result.add(new Gson().fromJson(row, PositionHistoryResponse.class));
				}
				return result;
			}
		});
	}

	public void stopAllStreams() {
		stopPolling();
	}

	public Observable fetchAllOrders(String exchange) {
		return loadAllOrders();
	}

	public double estimateFuturesOrderCost(String exchange, String baseCurrency, String quoteCurrency, double baseQuantity, double quoteAmount, double orderPrice, double priceIncrement, double feeIncrement, String orderType) {
		ExchangeInfoItem instance = findExchangeInfoItem(exchange, baseCurrency, quoteCurrency);
		double estimate = 0.0;
		if (instance != null) {
			if (!(feeIncrement > 0.0)) {
				feeIncrement = 1.0;
			}
			if (instance.isLinear()) {
				// With size 20, multiplier 10 and price 100: 200 / (1.0126 * 100) ≈ 1.975.
				estimate = (priceIncrement * feeIncrement) / (((0.0012 * feeIncrement) + 1.0006) * orderPrice);
			} else if (priceIncrement > 0.0 && orderPrice > 0.0) {
				// This path runs only for a positive size and price, so the division is defined.
				double inversePrice = 1.0 / orderPrice;
				estimate = priceIncrement / (1.0 / feeIncrement * inversePrice + inversePrice * 0.0006 + 1.0 / (orderPrice * feeIncrement) * 0.0006 * (feeIncrement - 1.0));
			}
		}
		return estimate;
	}

    public Observable requestCloseAllPositions(ArrayList positions, String symbol, String category, String isoCode) {

        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {

                Subscriber subscriber = (Subscriber) o;

                try {
                    FirebaseCrashlytics.getInstance().log("OrdersRepository requestCloseAllPositions");

                    CompositeSubscription compositeSubscription = new CompositeSubscription();

                    List orderObservables = new ArrayList<>();
                    int orderCounter = 0;
                    for (Object position : positions) {
                        ClosePositionRequest req = (ClosePositionRequest) position;

                        // Requests are spaced one second apart
                        orderObservables.add(closePosition(req).delaySubscription(orderCounter * 1000, TimeUnit.MILLISECONDS));
                        orderCounter++;
                    }

                    // zip emits only after every close observable has emitted one item, so one
                    // close that never emits holds back the whole result.
                    compositeSubscription.add(Observable.zip(orderObservables, new FuncN<ArrayList>() {
                        @Override
                        public ArrayList call(Object... args) {

                            ArrayList orderList = new ArrayList<>();

                            for (Object object : args) {

                                // Each close result is a Pair whose second element carries a
                                // GenericError when that close failed.
                                orderList.add((Pair) object);
                            }

                            return orderList;
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                    GenericError error = new GenericError();
                                    boolean isHttpError = e instanceof HttpException;

                                    subscriber.onNext(null);
                                    subscriber.onCompleted();

                                    compositeSubscription.unsubscribe();
                                }

                                @Override
                                public void onNext(Object o) {

                                    handleResults((ArrayList) o);
                                }

                                private void handleResults(ArrayList orderList) {

                                    if (orderList != null) {

                                        for (Object result : orderList) {

                                            Pair pair = (Pair) result;
                                            // A non-null second element marks a failed close, and
                                            // the subscriber receives null for it.
                                            if (pair.second != null) {

                                                subscriber.onNext(null);
                                                subscriber.onCompleted();
                                            }
                                        }

                                        CloseAllPositionsResponse closeAllPositionsResponse = new CloseAllPositionsResponse();
                                        subscriber.onNext(closeAllPositionsResponse);
                                        subscriber.onCompleted();

                                    } else {

                                        subscriber.onNext(null);
                                        subscriber.onCompleted();
                                    }

                                }
                            }));
                }
                catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log("OrdersRepository requestCloseAllPositions Exception");
                    FirebaseCrashlytics.getInstance().recordException(e);

                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }

            }
        });
    }

    /** Repays an amount of the coin borrowed (POST /v5/account/repay). */
    public Observable emptyAmountStream(double amount, String marketSymbol, String assetClass) {
        return postLoan("https://api.bybit.com/v5/account/repay", amount, marketSymbol);
    }

    public void release() {
    }

    public void reset() {
    }

    /**
     * Keeps timeOffset in line with the exchange clock, because signed requests carry
     * System.currentTimeMillis() plus this offset.
     */
    public void syncServerTime() {

        Observable observable = selectApi().getServerTime(toDemoUrl("https://api.bybit.com/v5/market/time")).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        if (observable != null) {
            observable.subscribe(new Subscriber() {
                @Override
                public void onCompleted() {}

                @Override
                public void onError(Throwable e) {}

                @Override
                public void onNext(Object response) {
                    handleResponse((BYBServerTimeResponse) response);
                }

                private void handleResponse(BYBServerTimeResponse response) {
                    // When the call fails or the response is null, the old offset stays and
                    // exchangeInfoLoaded is left unchanged.
                    if (response != null) {
                        // The server time is read in seconds and converted to milliseconds. If the
                        // server says 1000 s (1,000,000 ms) and the device reads 999,500 ms, the
                        // offset is +500 ms.
                        long serverTimeMs = response.getServerTime() * 1000L;
                        long deviceTimeMs = System.currentTimeMillis();

                        OrdersRepository.setTimeOffset(OrdersRepository.this, serverTimeMs - deviceTimeMs);
                        OrdersRepository.setExchangeInfoLoaded(OrdersRepository.this, true);
                    }
                }
            });
        }
    }

    /**
     * Uses the stored key and secret, with no access token or account id, and trading mode -1.
     */
    public Observable closePosition(ClosePositionRequest closePositionRequest) {

        Observable result =
                closePositionWithParams(
                        closePositionRequest,
                        AppSettings.getInstance(context).getApiKey(),
                        AppSettings.getInstance(context).getApiSecret(),
                                null,null,-1);

        return result;
    }

    public Observable amendOrderDefault(OpenOrderResponse orderResponse, double quantity, double price,
                                  double stepPrice, double limitPrice, double trailingPrice,
                                  double takeProfit, double stopLoss,
                                  String positionSide) {

        Observable result =
                amendOrder(orderResponse,quantity, price, stepPrice, limitPrice, trailingPrice,
                        takeProfit, stopLoss,positionSide, AppSettings.getInstance(context).getApiKey(), AppSettings.getInstance(context).getApiSecret(), -1);

        return result;
    }

    public String emptyQuery(String symbol, String category, String isoCode, boolean showMe) {

        return "";
    }

    /**
     * With the proxy enabled, the proxy client is built once and then reused from spotClient.
     * Otherwise defaultClient is returned as it is.
     */
    public BybitApi selectApi() {
        BybitApi api;

        if (AppSettings.getInstance().isProxyEnabled()) {
            if (spotClient == null) {
                spotClient = ProxyRetrofitClient.getInstance().getRetrofit().create(BybitApi.class);
            }
            api = spotClient;
        } else {
            api = defaultClient;
        }
        return api;
    }

    public Observable closePositionWithParams(ClosePositionRequest closePositionRequest,
        String apiKey, String apiSecret, String accessToken,
        String accountId, int tradingMode) {

        return Observable.create(new ClosePositionOnSubscribe(this, closePositionRequest, apiKey, tradingMode, apiSecret));
    }

    /**
     * Emits exactly one item and then completes: null when the amend succeeds, otherwise a
     * GenericError. It never calls onError.
     */
    public Observable amendOrder(OpenOrderResponse orderResponse, double quantity, double price,
                                       double stepPrice, double limitPrice, double trailingPrice,
                                       double takeProfit, double stopLoss,
                                       String positionSide, String apiKey, String apiSecret, int tradingMode) {


        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                Subscriber subscriber = (Subscriber) o;

                String marketType = AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getMarketType();

                ExchangeInfoItem item = OrdersRepository.this.getExchangeInfo(orderResponse.getSymbol(),marketType);
                // Without exchange info for the symbol, no request is sent.
                if(item == null){

                        subscriber.onNext(new GenericError());
                        subscriber.onCompleted();
                        return;
                }

                String account ="";

                if(marketType.equalsIgnoreCase("EXCHANGE")){

                    account =  AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getExchangeAccount();
                }
                else if(marketType.equalsIgnoreCase("FUTURES")){

                    account =  AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getFuturesAccount();
                }


                // Each value is fixed to 10 decimals with HALF_DOWN and formatted with the
                // US-locale decimalFormat, so the decimal separator is always '.' whatever the
                // device locale.
                String newQuantity = OrdersRepository.this.decimalFormat.format(new BigDecimal(quantity).setScale(10, RoundingMode.HALF_DOWN));
                // The price argument is sent as "price", and stepPrice becomes the trigger price.
                String newStepPrice = OrdersRepository.this.decimalFormat.format(new BigDecimal(price).setScale(10, RoundingMode.HALF_DOWN));
                String newTriggerPrice = OrdersRepository.this.decimalFormat.format(new BigDecimal(stepPrice).setScale(10, RoundingMode.HALF_DOWN));
                String newTakeProfit = OrdersRepository.this.decimalFormat.format(new BigDecimal(takeProfit).setScale(10, RoundingMode.HALF_DOWN));
                String newStopLoss = OrdersRepository.this.decimalFormat.format(new BigDecimal(stopLoss).setScale(10, RoundingMode.HALF_DOWN));


                JSONObject root = new JSONObject();

                try {

                    if(marketType.equalsIgnoreCase("EXCHANGE")){

                        root.put("category","spot");
                    }
                    else if(marketType.equalsIgnoreCase("FUTURES")){

                        root.put("category","linear");
                    }
                    root.put("symbol",orderResponse.getSymbol());
                    // The "COND" marker is removed from the stored uuid before it is sent as the
                    // exchange orderId.
                    root.put("orderId",orderResponse.getOrderUuid().replace("COND",""));

                    // Price and quantity are sent only when positive, so 0 or a negative value
                    // leaves them unchanged on the order.
                    if(MarketFormatUtils.isPositiveNumber(newStepPrice)){
                        root.put("price", newStepPrice);
                    }
                    if(MarketFormatUtils.isPositiveNumber(newQuantity)){
                        root.put("qty", newQuantity);
                    }

                    // -1 means no change for the trigger, take-profit and stop-loss fields, which
                    // are then left out of the body.
                    if(MarketFormatUtils.isNumeric(newTriggerPrice) && !newTriggerPrice.equalsIgnoreCase("-1")){
                        root.put("triggerPrice", newTriggerPrice);
                        // LastPrice is supplied only when the order has no known trigger source,
                        // so an existing source is kept.
                        if(MarketFormatUtils.isBlank(orderResponse.getTriggerType()) || orderResponse.getTriggerType().equalsIgnoreCase("UNKNOWN")){
                            root.put("triggerBy","LastPrice");
                        }
                    }
                    if(MarketFormatUtils.isNumeric(newTakeProfit) && !newTakeProfit.equalsIgnoreCase("-1")){

                        root.put("takeProfit", newTakeProfit);
                        if(MarketFormatUtils.isBlank(orderResponse.getTpTriggerBy()) || orderResponse.getTpTriggerBy().equalsIgnoreCase("UNKNOWN")){
                            root.put("tpTriggerBy","LastPrice");
                        }

                    }
                    if(MarketFormatUtils.isNumeric(newStopLoss) && !newStopLoss.equalsIgnoreCase("-1")){

                        root.put("stopLoss", newStopLoss);
                        if(MarketFormatUtils.isBlank(orderResponse.getSlTriggerBy()) || orderResponse.getSlTriggerBy().equalsIgnoreCase("UNKNOWN")){
                            root.put("slTriggerBy","LastPrice");
                        }
                    }

                } catch (Exception e) {

                }

                 // The timestamp includes the server clock offset. It must fall inside recvWindow
                 // (30000 ms) of the server time, or the exchange rejects the request.
                 String timestamp = String.valueOf(System.currentTimeMillis() + OrdersRepository.getTimeOffset(OrdersRepository.this));
                 String recvWindow = "30000";

                 String amendUrl = OrdersRepository.normalizeSymbol(OrdersRepository.this, "https://api.bybit.com/v5/order/amend");

                 String jsonString = root.toString();

                // The same string is signed and sent as the body. Any change to it after signing
                // would invalidate the signature.
                jsonString = jsonString.replace("\n", "");
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString);
                // Signed payload: timestamp + apiKey + recvWindow + body
                String stringToSign = timestamp + apiKey + recvWindow + jsonString;
                // The signature is computed over timestamp + apiKey + recvWindow + body, in
                // exactly that order.
                String sign = OrdersRepository.signRequest(stringToSign, apiSecret);

                // Amends always go through selectApiFor(true).
                Observable observable = OrdersRepository.this.selectApiFor(true).replaceOrder(
                        apiKey, timestamp, sign, recvWindow, account, amendUrl, requestBody
                );

                Observable response = observable;

                if (response != null) {

                    response.subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                            GenericError error = new GenericError();

                            if (e instanceof HttpException) {
                                retrofit2.HttpException httpException = (retrofit2.HttpException) e;

                                // 400 and 401 take the exchange's "msg" text. A 401 about the API
                                // key shows the localized invalid-keys message instead.
                                if (httpException.code() != 200) {

                                    String errorBodyText = null;
                                    try {
                                        errorBodyText = httpException.response().errorBody().string();
                                    } catch (Exception ee) {
                                    }

                                    if (httpException.code() == 400) {

                                        try {

                                            JSONObject bodyError = new JSONObject(errorBodyText);
                                            String errorBalance = bodyError.getString("msg");

                                            error.setErrorMessage(errorBalance);
                                        } catch (Exception ee) {

                                        }

                                    } else if (httpException.code() == 401) {

                                        try {

                                            JSONObject bodyError = new JSONObject(errorBodyText);
                                            String errorBalance = bodyError.getString("msg");

                                            if(errorBalance.contains("API-key")){

                                                error.setErrorMessage(OrdersRepository.getContext(OrdersRepository.this).getString(R.string.invalid_api_keys_error));

                                            }
                                            else{

                                                error.setErrorMessage(errorBalance);
                                            }
                                        } catch (Exception ee) {

                                        }

                                    }
                                    else if (httpException.code() == 429) {

                                        error = new GenericError("ERROR_CODE_0429");
                                        error.setErrorMessage(OrdersRepository.getContext(OrdersRepository.this).getString(R.string.too_many_api_requests_error_text));

                                    }
                                    else if (httpException.code() == 503) {
                                        error = new GenericError("ERROR_CODE_0503");
                                        error.setErrorMessage(OrdersRepository.getContext(OrdersRepository.this).getString(R.string.unavailable_api_requests_error_text));

                                    } else {
                                        error = new GenericError("ERROR_CODE_0000");
                                    }

                                    try {
                                        JSONObject bodyError = new JSONObject(errorBodyText);
                                        String errorBalance = bodyError.getString("msg");

                                        // Clock drift: resynchronize with the server time
                                        if(errorBalance.contains("Timestamp for this request is outside")){

                                            OrdersRepository.this.syncServerTime();
                                        }
                                    } catch (Exception ee) {

                                    }

                                }
                            }

                                // Errors that are not HTTP errors arrive here as an empty
                                // GenericError.
                                subscriber.onNext(error);
                                subscriber.onCompleted();
                        }

                        @Override
                        public void onNext(Object o) {

                            handleResponse((BYBReplaceOrderResponse) o);
                        }

                        private void handleResponse(BYBReplaceOrderResponse replaceResponse) {

                            GenericError error = null;
                            // A null response or a response with success false is treated as a
                            // failure. The exchange retMsg is passed on when there is one.
                            if (replaceResponse != null) {

                                if(!replaceResponse.isSuccess()){

                                    error = new GenericError();
                                    error.setErrorMessage(replaceResponse.getRetMsg());
                                }

                            } else {

                                error = new GenericError();

                            }

                            subscriber.onNext(error);
                            subscriber.onCompleted();

                        }
                    });


                }
                else{

                    subscriber.onNext(new GenericError());
                    subscriber.onCompleted();
                }

            }
        });
    }

    /**
     * Order matters: details first, then display info, then asset names.
     */
    public void enrichItem(ExchangeInfoItem item) {
        if (item != null) {
            updateItemDetails(item);
            updateDisplayInfo(item);
            updateAssetNames(item);
        }
    }

    /**
     * Returns null when the proxy adapter yields no Retrofit instance, so callers must check the
     * result.
     */
    public BybitApi createApiClient(APICredentials credentials) {
        ArrayList proxyList = ProxyRepository.getInstance().getProxyList();
        Retrofit retrofit = new RetrofitProxyAdapterV2(proxyList, credentials, 3).getRetrofit();
        if (retrofit != null) {
            return retrofit.create(BybitApi.class);
        }
        return null;
    }

    public Observable emptyStream(String marketSymbol, String assetClass) {

        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {

                Subscriber subscriber = (Subscriber) o;

            }
        });
    }

    public Observable fetchOrderStatus(String marketSymbol, String assetClass, String orderUuid) {

        return Observable.create(new MarketListLoader(this, marketSymbol, assetClass, orderUuid));
    }

    /**
     * Errors are ignored, and the last known prices stay as they were.
     */
    public void refreshMarketSummaries() {
        try {

            String  category = AppSettings.getInstance(this.context).getMarketType();

            requestMarketSummaries(category, true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                        }

                        @Override
                        public void onNext(Object response) {
                            handleSummaries((Pair) response);
                        }

                        private void handleSummaries(Pair marketSummaries) {

                            if (marketSummaries != null && marketSummaries.first != null) {
                                ArrayList summaries = (ArrayList) marketSummaries.first;
                                if (summaries != null) {
                                        for (Object entry : summaries) {

                                            MarketSummaryItem summary = (MarketSummaryItem) entry;
                                            String summarySymbol = summary.getSymbol();

                                            // Summaries are keyed by symbol, so a newer summary
                                            // for the same symbol replaces the older one.
                                            OrdersRepository.getLastPrices(OrdersRepository.this).put(summarySymbol, summary);
                                        }
                                }
                            }
                        }
                    });


        }
        catch (Exception e){}
    }

    public void updateDisplayInfo(ExchangeInfoItem item) {
        if (item != null) {
            item.setDisplayInfo(getInstance().buildDisplayInfo(item));
        }
    }

    /**
     * Obtiene el cliente según el origen configurado.
     */
    public BybitApi selectApiFor(boolean originListener) {
        if (originListener) {
            return getActiveListener();
        }
        return selectApi();
    }

    public Observable requestCurrencyBalance(String currency, String symbol, String marketType) {
        // With sub-accounts enabled, the sub-account mode is passed instead of the main account
        // mode.
        return requestCurrencyBalanceWithParams(currency, symbol, marketType,
                AppSettings.getInstance(context).getApiKey(), AppSettings.getInstance(context).getApiSecret(), null, null,
                AppSettings.getInstance(context).isSubAccountEnabled() ? AppSettings.getInstance(context).getSubAccountMode() : AppSettings.getInstance(context).getAccountMode());
    }

    public Observable placeOrder(String marketSymbol, String assetClass, double quantity, double price, boolean closePosition,
                                 String side, String orderType, HashMap extraParams) {
        return placeOrderWithParams(marketSymbol, assetClass, quantity, price, closePosition, side, orderType, extraParams,
                AppSettings.getInstance(context).getApiKey(), AppSettings.getInstance(context).getApiSecret(), null, null, -1);
    }

    public void updateAssetNames(ExchangeInfoItem item) {
        if (item != null) {
            String exchangeKey = MarketFormatUtils.toExchangeKey(item.getMarketType());
            // The names are cleared first, so an asset that cannot be found ends up with an empty
            // name rather than a stale one.
            item.setMarketAssetName("");
            item.setBaseAssetName("");
            item.setQuoteAssetName("");
            if (!MarketFormatUtils.isEmpty(item.getQuoteAsset())) {
                ExchangeInfoItem baseItem = findExchangeInfo(exchangeKey, item.getBaseAsset(), item.getMarketType());
                if (baseItem != null) {
                    item.setBaseAssetName(baseItem.getAssetName());
                }
            }
            if (!MarketFormatUtils.isEmpty(item.getBaseAsset())) {
                ExchangeInfoItem quoteItem = findExchangeInfo(exchangeKey, item.getQuoteAsset(), item.getMarketType());
                if (quoteItem != null && !MarketFormatUtils.isEmpty(item.getQuoteAsset())) {
                    item.setQuoteAssetName(quoteItem.getAssetName());
                }
            }
        }
    }

    /**
     * Emits a Pair of (balance, error). When the call succeeds but the currency is not listed,
     * both elements are null. A market type other than EXCHANGE or FUTURES emits nothing.
     */
    public Observable requestCurrencyBalanceWithParams(String currency, String symbol, String marketType, String apiKey,
                                                       String apiSecret, String accessToken, String accountId, int accountMode) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                Subscriber subscriber = (Subscriber) o;

                String resolvedMarketType;
                // A null or empty market type falls back to the one saved in settings.
                if (marketType != null && !marketType.isEmpty()) {
                    resolvedMarketType = marketType;
                } else {
                    resolvedMarketType = AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getMarketType();
                }
                String unified = "UNIFIED";
                // Unified accounts query UNIFIED. Others query SPOT here and CONTRACT in the
                // futures branch.
                if (resolvedMarketType.equalsIgnoreCase("EXCHANGE")) {
                    String timestamp = String.valueOf(System.currentTimeMillis() + OrdersRepository.getTimeOffset(OrdersRepository.this));
                    String query = "accountType=" + (!OrdersRepository.isUnifiedAccount(OrdersRepository.this) ? "SPOT" : unified) + "&coin="
                            + currency;
                    String url = OrdersRepository.normalizeSymbol(OrdersRepository.this,
                            "https://api.bybit.com/v5/account/wallet-balance") + "?" + query;
                    // The signed query string must equal the query appended to the URL, or the
                    // signature will not match.
                    String sign = OrdersRepository.signRequest(timestamp + apiKey + "30000" + query, apiSecret);
                    OrdersRepository.this.selectApiFor(true).getWalletBalance(apiKey, timestamp, sign, "30000", url)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                        // Transport failures emit (null, error) and never reach onError.
                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                            subscriber.onNext(new Pair<>(null, error));
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onNext(Object o) {
                            handleResponse((BYBBalanceResponse) o);
                        }

                        private void handleResponse(BYBBalanceResponse response) {
                            CurrencyBalanceResponse balance = null;
                            GenericError error = null;
                            if (response != null && response.isSuccess()) {
                                Iterator iterator = response.getBalances(resolvedMarketType, OrdersRepository.isUnifiedAccount(OrdersRepository.this))
                                        .iterator();
                                while (iterator.hasNext()) {
                                    BYBBalanceResponse.CurrencyBalanceObject object = (BYBBalanceResponse.CurrencyBalanceObject) iterator.next();
                                    // The coin is matched case-insensitively, and only the first
                                    // match is used.
                                    if (!object.getCoin().equalsIgnoreCase(currency)) {
                                        continue;
                                    }
                                    // A negative available amount is clamped to 0 before the total
                                    // is computed. With available -2 and locked 5, the result is
                                    // available 0 and total 5.
                                    double available = Math.max(0.0, MarketFormatUtils.parseDouble(object.getAvailable()));
                                    double total = MarketFormatUtils.parseDouble(object.getLocked()) + available;
                                    balance = new CurrencyBalanceResponse();
                                    balance.setCurrency(currency);
                                    balance.setAvailable(MarketFormatUtils.formatDouble(available));
                                    balance.setBalance(MarketFormatUtils.formatDouble(total));
                                    break;
                                }
                            } else {
                                error = new GenericError();
                            }
                            subscriber.onNext(new Pair<>(balance, error));
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onCompleted() {}
                    });
                } else if (resolvedMarketType.equalsIgnoreCase("FUTURES")) {
                    String timestamp = String.valueOf(System.currentTimeMillis() + OrdersRepository.getTimeOffset(OrdersRepository.this));
                    String query = "accountType=" + (!OrdersRepository.isUnifiedAccount(OrdersRepository.this) ? "CONTRACT" : unified)
                            + "&coin=" + currency;
                    String url = OrdersRepository.normalizeSymbol(OrdersRepository.this,
                            "https://api.bybit.com/v5/account/wallet-balance") + "?" + query;
                    String sign = OrdersRepository.signRequest(timestamp + apiKey + "30000" + query, apiSecret);
                    OrdersRepository.this.selectApiFor(true).getWalletBalance(apiKey, timestamp, sign, "30000", url)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                            subscriber.onNext(new Pair<>(null, error));
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onNext(Object o) {
                            handleResponse((BYBBalanceResponse) o);
                        }

                        private void handleResponse(BYBBalanceResponse response) {
                            CurrencyBalanceResponse balance = null;
                            GenericError error = null;
                            if (response != null && response.isSuccess()) {
                                Iterator iterator = response.getBalances(resolvedMarketType, OrdersRepository.isUnifiedAccount(OrdersRepository.this))
                                        .iterator();
                                while (iterator.hasNext()) {
                                    BYBBalanceResponse.CurrencyBalanceObject object = (BYBBalanceResponse.CurrencyBalanceObject) iterator.next();
                                    if (!object.getCoin().equalsIgnoreCase(currency)) {
                                        continue;
                                    }
                                    double available = Math.max(0.0, MarketFormatUtils.parseDouble(object.getAvailable()));
                                    double total = MarketFormatUtils.parseDouble(object.getLocked()) + available;
                                    balance = new CurrencyBalanceResponse();
                                    balance.setCurrency(currency);
                                    balance.setAvailable(MarketFormatUtils.formatDouble(available));
                                    balance.setBalance(MarketFormatUtils.formatDouble(total));
                                    break;
                                }
                            } else {
                                error = new GenericError();
                            }
                            subscriber.onNext(new Pair<>(balance, error));
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onCompleted() {}
                    });
                }
            }
        });
    }

    /**
     * Only packs the arguments. The order itself is built and sent when the observable is
     * subscribed.
     */
    public Observable placeOrderWithParams(String marketSymbol, String assetClass, double quantity, double price,
                                           boolean closePosition, String side, String orderType, HashMap extraParams,
                                           String apiKey, String apiSecret, String accessToken, String accountId, int tradingMode) {
        return Observable.create(new PlaceOrderOnSubscribe(this, marketSymbol, assetClass, apiKey, tradingMode, quantity, price,
                closePosition, extraParams, side, apiSecret));
    }

    public void registerBrokerKey(KTAPIPermissionsItem permissionResponse, int rebate, String apiKey) {

        // Only 18-character keys are registered. The broker id is the last 7 characters, i.e.
        // characters 12 through 18.
        if (permissionResponse != null && apiKey != null && apiKey.length() == 18) {
            final String id = apiKey.substring(apiKey.length() - 7);
            final boolean rebateSystem = permissionResponse.getHasFullRebate();
            final BrokerInfoItem brokerInfoItem = new BrokerInfoItem();
            brokerInfoItem.setId(id);
            brokerInfoItem.setRebate(rebate);
            brokerInfoItem.setRebateSystem(rebateSystem);
            brokerInfoItem.setRebateEnabled(rebateSystem);
            brokerInfoItem.setRebateVerified(rebateSystem);
            // The order here is merge into the repository, persist under EXCHANGE, refresh, then
            // upload. It uses the same item instance throughout, so the upload sees the merged
            // state.
            BrokerTradeRepository.getInstance(context).mergeItem(brokerInfoItem, "EXCHANGE");
            AppSettings.getInstance(context).saveBrokerItem(brokerInfoItem, id, "EXCHANGE");
            BrokerTradeRepository.getInstance(context).pushBrokerItem(brokerInfoItem);
            uploadBrokerStatus(brokerInfoItem);
        }
    }

    /**
     * Replaces the item's order types with one KTOrderType per name parsed, keeping the list
     * order. A null item is ignored.
     */
    public void prepareExchangeInfo(ExchangeInfoItem item) {
        if (item != null) {
            ArrayList orderTypeList = new ArrayList();
            ArrayList<String> orderTypeNames = getCurrencyList(item);
            for (String s:orderTypeNames) {
                TradingConstants.OrderType type = MarketFormatUtils.parseOrderType(s);
                KTOrderType ktOrderType = new KTOrderType(type);
                orderTypeList.add(ktOrderType);
            }

            item.setOrderTypes(orderTypeList);

            // build leverage options map
            item.setLeverageMap(OrdersRepository.getInstance().buildLeverageMap(item));
        }
    }

    public Observable fetchPositionsFor(final String baseAsset, final String quoteAsset, final String marketType) {
        // Direction and quantity are null here, so this only reads positions with the stored
        // credentials and never places an order.
        return placeOrderFor(baseAsset, quoteAsset, AppSettings.getInstance(context).getApiKey(),
                AppSettings.getInstance(context).getApiSecret(), null, null, marketType);
    }

    /**
     * Leverage and margin type (CROSS/ISOLATED) of the pair's futures position, emitted as
     * Pair(LeverageItem, null). A null market type means the futures market.
     */
    public Observable fetchMarginType(String baseAsset, String quoteAsset, String apiKey, String secretKey,
                                      String passphrase, String marketType) {
        return placeOrderFor(baseAsset, quoteAsset, apiKey, secretKey, null, null,
                marketType != null ? marketType : "FUTURES");
    }

    public Observable createPositionObservable(OpenPositionResponse openPositionResponse) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
            }

        });
    }

    public APICredentials parseApiCredentials(String jsonData) {
        APICredentials apiCredentials = null;

        String apiId = "";
        String apiKey = "";
        String comment = "";

        try {
            JSONObject data = new JSONObject(jsonData);
            // This check looks at the raw text, so "comment" appearing anywhere (even inside a
            // value) passes it. getString then throws JSONException if there is no such key, and
            // the catch below leaves every field at what it held so far.
            if (jsonData.contains("comment")) {
                comment = data.getString("comment");
            }

            boolean qrWebMode = false;

            if (comment != null && comment.equalsIgnoreCase("qr_web")) {
                qrWebMode = true;
            }

            // Both keys must be present, or the result is null before any transform. The apiKey
            // field becomes our apiId, and secretKey becomes our apiKey.
            if (jsonData.contains("apiKey") && jsonData.contains("secretKey")) {
                apiId = data.getString("apiKey");
                apiKey = data.getString("secretKey");
            } else {
                return null;
            }

            // In qr_web mode both values come scrambled. Each is rotated so its last 6 characters
            // come first, and then the whole string is reversed. For example, "abcdefgh" becomes
            // "cdefghab", then "bahgfedc". The substring calls need at least 6 characters. A
            // shorter value throws StringIndexOutOfBoundsException, which the JSONException catch
            // below does not handle.
            if (qrWebMode) {
                // reverse api credentials
                apiId = apiId.substring(apiId.length() - 6) + apiId.substring(0, apiId.length() - 6);
                StringBuffer sb = new StringBuffer(apiId);
                apiId = sb.reverse().toString();

                // The secret gets the same treatment with an 8-character rotation: "abcdefghij"
                // becomes "cdefghijab", then "bajihgfedc". It needs at least 8 characters.
                apiKey = apiKey.substring(apiKey.length() - 8) + apiKey.substring(0, apiKey.length() - 8);
                sb = new StringBuffer(apiKey);
                apiKey = sb.reverse().toString();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A missing or empty id or secret, including after a caught parse error, yields null
        // rather than partial credentials.
        if (apiId == null || apiId.isEmpty() || apiKey == null || apiKey.isEmpty()) {
            return null;
        } else {
            apiCredentials = new APICredentials();
            apiCredentials.setApiKey(apiId);
            apiCredentials.setApiSecret(apiKey);
        }

        return apiCredentials;
    }

    /**
     * Collects each currency once, in map iteration order, skipping entries without text. The
     * result is empty until exchange info is loaded.
     */
    public ArrayList getExchangeSymbols() {
        ArrayList currencyList = new ArrayList();
        if (exchangeInfo != null) {
            Iterator it = exchangeInfo.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, ExchangeInfoItem> entry = (Map.Entry) it.next();
                ExchangeInfoItem infoItem = entry.getValue();
                String currency = infoItem.getCurrency();

                if (MarketFormatUtils.hasText(currency) && !currencyList.contains(currency)) {
                    currencyList.add(currency);
                }
            }
        }

        return currencyList;
    }

    public Observable placeOrderForSelectedMarket(final String baseAsset, final String quoteAsset, final String apiKey,
                                                  final String secretKey, final String direction, final String quantity) {
        // Uses the currently selected market type, so on a spot selection the returned observable
        // emits nothing.
        return placeOrderFor(baseAsset, quoteAsset, apiKey, secretKey, direction, quantity,
                AppSettings.getInstance(context).getSelectedMarketType());
    }

    /**
     * Returns (last price, inverted). inverted is true when only the reversed pair is cached, in
     * which case the caller must take the reciprocal. It returns null if nothing is cached or
     * either currency is null.
     */
    public Pair findLastPrice(String baseCurrency, String quoteCurrency) {
        Pair result = null;

        if (cachedResponses != null && baseCurrency != null && quoteCurrency != null) {
            String symbol = toMarketKey(baseCurrency, quoteCurrency);
            String inverted = toMarketKey(quoteCurrency, baseCurrency);
            // The direct symbol wins when both orientations are cached.
            if (cachedResponses.containsKey(symbol)) {
                MarketSummaryItem summaryItem = (MarketSummaryItem) cachedResponses.get(symbol);
                if (summaryItem != null) {
                    double lastPrice = summaryItem.getLast();
                    result = new Pair(lastPrice, false);
                }
            } else if (cachedResponses.containsKey(inverted)) {
                MarketSummaryItem summaryItem = (MarketSummaryItem) cachedResponses.get(inverted);
                if (summaryItem != null) {
                    double lastPrice = summaryItem.getLast();
                    result = new Pair(lastPrice, true);
                }
            }
        }

        return result;
    }

    public String toMarketKey(String baseCurrency, String quoteCurrency) {
        return resolveMarketSymbol(baseCurrency, quoteCurrency, null);
    }

    public Observable placeOrderFor(final String baseAsset, final String quoteAsset, final String apiKey,
                                    final String secretKey, final String direction, final String quantity,
                                    final String marketCode) {
        Observable connectionObs = Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                Subscriber subscriber = (Subscriber) o;

                // check exchange info by market code
                ExchangeInfoItem info = findExchangeInfo(baseAsset, quoteAsset, marketCode);
                // An unknown market ends the stream with a null throwable, so subscribers must
                // tolerate a null error.
                if (info == null) {
                    subscriber.onError(null);
                    return;
                }
                String market = info.getSymbol();

                // Only FUTURES issues a request. For EXCHANGE and any other code, including null,
                // the observable emits nothing.
                if (marketCode != null && marketCode.equalsIgnoreCase("EXCHANGE")) {
                    // nothing to do for spot markets
                } else if (marketCode != null && marketCode.equalsIgnoreCase("FUTURES")) {
                    AppSettings.getInstance(getContext(OrdersRepository.this)).getSelectedMarketType();
                    String actualApiKey = AppSettings.getInstance(getContext(OrdersRepository.this)).getApiKey();
                    String actualApiSecret = AppSettings.getInstance(getContext(OrdersRepository.this)).getApiSecret();

                    // The stored offset is added so the timestamp lands inside the server's 30000
                    // ms receive window.
                    Long normalizedTs = System.currentTimeMillis() + getTimeOffset(OrdersRepository.this);
                    String timestamp = String.valueOf(normalizedTs);
                    String settleCoin = "USDT";
                    String symbol = info.getSymbol();
                    String category = "linear";

                    String queryString = "category=" + category + "&settleCoin=" + settleCoin + "&symbol=" + symbol;
                    String authUrl = "https://api.bybit.com/v5/position/list";
                    authUrl = normalizeSymbol(OrdersRepository.this, authUrl) + "?" + queryString;

                    String recvWindow = "30000";

                    // The signed string is timestamp + key + recvWindow + query. The query must be
                    // byte-for-byte the one appended to the URL, in the same parameter order, or
                    // the signature will not match.
                    String string_to_sign = timestamp + actualApiKey + recvWindow + queryString;
                    final String expires = timestamp;
                    String signature = signRequest(string_to_sign, actualApiSecret);

                    BybitApi fmApi = selectApiFor(true);

                    final Observable fmResponseObservable = fmApi.getPositionInfo(actualApiKey, expires, signature, recvWindow, authUrl);


                    if (fmResponseObservable != null) {
                        fmResponseObservable.subscribe(new Subscriber() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                try {
                                    if (e instanceof HttpException) {
                                        retrofit2.HttpException ex = (HttpException) e;
                                        JSONObject jsonObject = new JSONObject(ex.response().errorBody().string());
                                        String errorMsg = jsonObject.getString("msg");
                                        // A timestamp rejection triggers a resync of the server
                                        // offset, but this request still fails. The caller has to
                                        // retry to benefit from it.
                                        if (errorMsg.contains("Timestamp for this request is outside") ) {
                                            syncServerTime();
                                        }
                                    }
                                } catch (Exception ex) {

                                }

                                subscriber.onError(e);
                            }

                            @Override
                            public void onNext(Object response) {
                                try {
                                    BYBPositionInfoResponse infoResponse = (BYBPositionInfoResponse) response;

                                    LeverageItem item = new LeverageItem();
                                    ArrayList<BYBPositionInfoResponse.PositionObject> positionObjects = new ArrayList();
                                    positionObjects = infoResponse.getPositions();

                                    // With no positions returned, the result is leverage 1.0, long
                                    // and short 0, and CROSS.
                                    double mainLeverage = 1.0;
                                    double longLeverage = 0;
                                    double shortLeverage = 0;
                                    String marginType = "CROSS";

                                    for (BYBPositionInfoResponse.PositionObject o : positionObjects) {

                                        String symbol = o.getSymbol();
                                        String positionIdx = o.getPositionIdx();

                                        // positionIdx "0" is one-way mode, and "1" and "2" are the
                                        // hedge-mode long and short sides. Only hedge entries are
                                        // flagged true.
                                        boolean hasPosition = (!positionIdx.equalsIgnoreCase("0"));
                                        // mark position
                                        getPositionFlags(OrdersRepository.this).put(symbol, hasPosition);

                                        String leverageStr = o.getLeverage();
                                        double leverageVal = MarketFormatUtils.parseDoubleOrZero(leverageStr);
                                        if (positionIdx.equalsIgnoreCase("0")) {
                                            mainLeverage = leverageVal;
                                        } else

                                        if (positionIdx.equalsIgnoreCase("1")) {
                                            longLeverage = leverageVal;
                                        } else

                                        if (positionIdx.equalsIgnoreCase("2")) {
                                            shortLeverage = leverageVal;
                                        }

                                        // The margin type is overwritten on every entry, so the
                                        // last position listed decides it.
                                        if (o.isIsolatedMargin()) {
                                            marginType = "ISOLATED";
                                        } else {
                                            marginType = "CROSS";
                                        }

                                    }

                                    item.setLeverage(mainLeverage);
                                    item.setMarginType(marginType);
                                    item.setLongLeverage(longLeverage);
                                    item.setShortLeverage(shortLeverage);

                                    // cache leverage for this market
                                    getOrderIndex(OrdersRepository.this).put(market, item);

                                    // The second element of the emitted pair is always null.
                                    Pair pair = new Pair(item, null);
                                    subscriber.onNext(pair);
                                    subscriber.onCompleted();

                                } catch (Exception e) {
                                    // Any failure while reading the response, such as a null
                                    // position list or a null positionIdx, surfaces as
                                    // onError(null).
                                    subscriber.onError(null);
                                }

                            }
                        });


                    } else {
                        subscriber.onError(null);
                    }
                }
            }

        });

        return connectionObs;
    }

    public Observable fetchTickerObservable(String baseAsset, String quoteAsset, boolean retry, String marketType) {
        Observable connectionObservable = Observable.create(new TickerFetcher(this, marketType, retry, baseAsset, quoteAsset));

        return connectionObservable;
    }

    /**
     * The first entry is always the cross option "CR.". BTC-quoted markets go up to 100x, all
     * others stop at 50x. quoteQty and baseAsset do not affect the list.
     */
    public ArrayList buildLeverageOptions(String baseAsset, String quoteAsset, String quoteQty) {
        ArrayList result = new ArrayList();

        if (quoteAsset.equalsIgnoreCase("BTC")) {
            // cross option
            result.add("CR.");

            result.add("1x");
            result.add("2x");
            result.add("3x");
            result.add("5x");
            result.add("10x");
            result.add("25x");
            result.add("50x");
            result.add("100x");

        } else {
            // cross option
            result.add("CR.");

            result.add("1x");
            result.add("2x");
            result.add("3x");
            result.add("5x");
            result.add("15x");
            result.add("30x");
            result.add("40x");
            result.add("50x");

        }

        return result;
    }

    /**
     * An empty or null market falls back to the selected market type. When no exchange info
     * matches, the secondary asset itself is returned as the symbol.
     */
    public String resolveMarketSymbol(String primaryAsset, String secondaryAsset, String market) {

        // if no market is given, use the selected one
        if (market == null || market.isEmpty()) {
            market = AppSettings.getInstance(context).getSelectedMarketType();
        }

        ExchangeInfoItem salePrice = null;
        salePrice = resolveExchangeInfo(primaryAsset, secondaryAsset, market, false, false);

        if (salePrice != null) {
            return salePrice.getSymbol();
        } else {
            return secondaryAsset;
        }
    }

    public Observable fetchWalletBalancesDefault(final int userAction, final boolean retry, final boolean onlyAvailable, final String apiKey) {
        return fetchWalletBalances(userAction, retry, onlyAvailable, apiKey, null);
    }

    public Observable transferFunds(final double transferAmount, final String asset, final String fromAccountType, final String toAccountType) {

        Observable connObs = Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                Subscriber subscriber = (Subscriber) o;

                String actualApiKey = AppSettings.getInstance(getContext(OrdersRepository.this)).getApiKey();
                String actualSecret = AppSettings.getInstance(getContext(OrdersRepository.this)).getApiSecret();

                String timeStamp = String.valueOf(System.currentTimeMillis() + getTimeOffset(OrdersRepository.this));
                // The amount is made non-negative and fixed to 10 decimal places with HALF_DOWN
                // before locale formatting. The direction comes only from the account types. The
                // same formatted string goes into both the signed query and the body.
                String amountValue = decimalFormat.format(new BigDecimal(Math.abs(transferAmount)).setScale(10, RoundingMode.HALF_DOWN));

                // transfer params
                // Anything other than EXCHANGE, including null, maps to CONTRACT, on both sides.
                String from = "CONTRACT";
                if (fromAccountType != null && fromAccountType.equalsIgnoreCase("EXCHANGE")) {
                    from = "SPOT";
                }

                String to = "CONTRACT";
                if (toAccountType != null && toAccountType.equalsIgnoreCase("EXCHANGE")) {
                    to = "SPOT";
                }

                // Each subscription creates a fresh transfer id, so resubscribing sends a new
                // transfer rather than repeating the old one.
                String transferID = UUID.randomUUID().toString();

                // Parameters are listed alphabetically for signing. The JSON body below must carry
                // exactly these values or the signature check fails.
                String actualQueryString = String.format("amount=%1$s&api_key=%2$s&coin=%3$s&from_account_type=%4$s&recv_window=30000&timestamp=%5$s&to_account_type=%6$s&transfer_id=%7$s",
                        amountValue, actualApiKey, asset, from, timeStamp, to, transferID);
                String actualRequestPath = "https://api.bybit.com/asset/v1/private/transfer";
                actualRequestPath = normalizeSymbol(OrdersRepository.this, actualRequestPath);
                String actualSignature = signRequest(actualQueryString, actualSecret);

                JSONObject jsonData = new JSONObject();
                try {
                    jsonData.put("amount", amountValue);
                    jsonData.put("api_key", actualApiKey);
                    jsonData.put("coin", asset);
                    jsonData.put("from_account_type", from);
                    jsonData.put("recv_window", "30000");
                    jsonData.put("timestamp", timeStamp);
                    jsonData.put("to_account_type", to);
                    jsonData.put("transfer_id", transferID);
                    jsonData.put("sign", actualSignature);
                } catch (Exception e) {}

                String bodyData = jsonData.toString();
                // Newlines are removed before sending. The body is plain JSON containing the
                // signature as "sign".
                bodyData = bodyData.replace("\n", "");
                RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json"), bodyData);

                BybitApi inverseApi = selectApiFor(true);

                Observable responseObservable = inverseApi.transferBalance(actualRequestPath, jsonBody);
                if (responseObservable != null) {
                    responseObservable.subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors reach the caller through onNext as a GenericError, never
                            // through onError. A non-HTTP error gives an empty GenericError.
                            GenericError response = new GenericError();
                            if (e instanceof HttpException) {
                                retrofit2.HttpException ex = (HttpException) e;
                                if (ex.code() != 200) {
                                    // A 400 passes the server message through unchanged. A 401
                                    // that mentions API-key is replaced with a fixed text.
                                    if (ex.code() == 400) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(ex.response().errorBody().string());
                                            String errorMsg = jsonObject.getString("msg");
                                            response.setMessage(errorMsg);
                                        } catch (Exception e2) {
                                        }
                                    } else if (ex.code() == 401) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(ex.response().errorBody().string());
                                            String errorMsg = jsonObject.getString("msg");
                                            if (errorMsg.contains("API-key")) {
                                                response.setMessage("Error: Invalid API KEYS");
                                            } else {
                                                response.setMessage(jsonObject.getString("msg"));
                                            }
                                        } catch (Exception e2) {
                                        }
                                    } else if (ex.code() == 429) {
                                        // 429 and 503 get their own error codes and localized
                                        // texts. Any other status becomes ERROR_CODE_0000 with no
                                        // message.
                                        response = new GenericError("ERROR_CODE_0429");
                                        response.setMessage(getContext(OrdersRepository.this).getString(com.zalvelio.forbittrex.R.string.too_many_api_requests_error_text));
                                    } else if (ex.code() == 503) {
                                        response = new GenericError("ERROR_CODE_0503");
                                        response.setMessage(getContext(OrdersRepository.this).getString(com.zalvelio.forbittrex.R.string.unavailable_api_requests_error_text));
                                    } else {
                                        response = new GenericError("ERROR_CODE_0000");
                                    }

                                    try {
                                        JSONObject jsonObject = new JSONObject(ex.response().errorBody().string());
                                        String errorMsg = jsonObject.getString("msg");
                                        if (errorMsg.contains("Timestamp for this request is outside") ) {
                                            syncServerTime();
                                        }
                                    } catch (Exception ex2) {

                                    }
                                }
                            }

                            subscriber.onNext(response);
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onNext(Object o) {
                            // A successful transfer emits a null GenericError. Callers treat null
                            // as success.
                            BYBTransferBalanceResponse response = (BYBTransferBalanceResponse) o;
                            GenericError errorResponse = null;

                            // A null response becomes an empty GenericError, i.e. a failure with
                            // no message.
                            if (response == null) {
                                errorResponse = new GenericError();
                            } else if (!response.isSuccess()) {
                                String errMsg = response.getMessage();

                                // translate it
                                final String origMsg = errMsg;
                                String userLang = UserPrefs.getInstanceWithContext(getContext(OrdersRepository.this)).getSelectedLocale();
                                TranslationService translationService = TranslationService.getInstance(getContext(OrdersRepository.this));
                                // The server message is assumed to be English and is translated
                                // into the user's selected locale.
                                Observable transObservable = translationService.translate(errMsg, "en", userLang);
                                if (transObservable != null) {
                                    transObservable.subscribe(new Subscriber<String>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // fall back to the original message
                                            GenericError unknown = new GenericError();
                                            unknown.setMessage(origMsg);

                                            subscriber.onNext(unknown);
                                            subscriber.onCompleted();
                                        }

                                        @Override
                                        public void onNext(String translation) {

                                            String result = translation;
                                            // An empty or null translation falls back to the
                                            // original message.
                                            if (result == null || result.isEmpty()) {
                                                result = origMsg;
                                            }

                                            GenericError unknown = new GenericError();
                                            unknown.setMessage(result);

                                            subscriber.onNext(unknown);
                                            subscriber.onCompleted();
                                        }
                                    });

                                }

                                // Returning here leaves emission to the translation subscriber.
                                // Without it, a null would also be emitted as a success.
                                return;
                            }

                            subscriber.onNext(errorResponse);
                            subscriber.onCompleted();
                        }
                    });
                } else {
                    // No observable from the client ends the stream with onError(null). This is
                    // the only path here that uses onError.
                    subscriber.onError(null);
                }
            }

        });

        return connObs;

    }


    /**
     * Market orders never get post-only or time-in-force. Stop or OCO orders skip post-only, and
     * trailing stops skip time-in-force.
     */
    public ArrayList buildOrderParameters(KTOrderRequest order) {
        ArrayList parameters = new ArrayList();
        ExchangeInfoItem item = order.getInfoItem();

        if (!order.isMarketType() && !order.isStopOrOco()) {
            parameters.add(TradingConstants.OrderParameter.POST_ONLY);
        }

        if (!order.isMarketType() && !order.isTrailingStop()) {
            parameters.add(TradingConstants.OrderParameter.TIME_IN_FORCE);
        }

        // Reduce-only and the trigger type are offered only where the market supports reduce-only.
        // The trigger type applies only to stop and take-profit orders.
        if (item.supportsReduceOnly() && !order.getHasMarketParameters()) {
            parameters.add(TradingConstants.OrderParameter.REDUCE_ONLY);
        }

        if (item.supportsReduceOnly() && order.isStopOrTakeProfitType()) {
            parameters.add(TradingConstants.OrderParameter.STOP_TRIGGER_TYPE);
        }

        return parameters;
    }

    /**
     * Always returns an empty map, so every item gets no leverage choices from here.
     */
    public HashMap buildLeverageMap(ExchangeInfoItem item) {
        HashMap result = new HashMap();

        return result;
    }

    public Observable<Pair<ExchangeBalanceResponse, GenericError>> fetchWalletBalances(int accountPos, boolean isUnified, boolean hideZeroBalances, String account, APICredentials apiCredentials) {

        return Observable.create(new Observable.OnSubscribe<Pair<ExchangeBalanceResponse, GenericError>>() {
            @Override
            public void call(Subscriber<? super Pair<ExchangeBalanceResponse, GenericError>> subscriber) {

                // Custom credentials are cleared before every balance fetch. Any credentials that
                // apply to this call come only through apiCredentials.
                AppSettings.getInstance(getContext(OrdersRepository.this)).clearCustomCredentials();

                String apiKey;
                String apiSecret;
                BybitApi client;

                // Explicit credentials get their own client. When they cannot produce one, the
                // caller receives a (null, error) pair and the request is never sent.
                if (apiCredentials != null) {
                    apiKey = apiCredentials.getApiKey();
                    apiSecret = apiCredentials.getApiSecret();
                    client = createApi(apiCredentials);

                    if (client == null) {
                        GenericError error = new GenericError();
                        subscriber.onNext(new Pair<ExchangeBalanceResponse, GenericError>(null, error));
                        subscriber.onCompleted();
                        return;
                    }
                } else {
                    // With no explicit credentials, the key and secret come from the stored
                    // account at accountPos, taken from the unified or the standard list according
                    // to isUnified.
                    apiKey = isUnified ? AppSettings.getInstance(getContext(OrdersRepository.this)).getUnifiedApiKey(accountPos) : AppSettings.getInstance(getContext(OrdersRepository.this)).getApiKey(accountPos);
                    apiSecret = isUnified ? AppSettings.getInstance(getContext(OrdersRepository.this)).getUnifiedApiSecret(accountPos) : AppSettings.getInstance(getContext(OrdersRepository.this)).getApiSecret(accountPos);
                    client = selectApiFor(true);
                }

                // The local clock plus the stored server offset, so the request timestamp falls
                // inside the 30000 ms receive window even when the device clock drifts.
                String timestamp = String.valueOf(System.currentTimeMillis() + getTimeOffset(OrdersRepository.this));
                String recvWindow = "30000";
                // The account type comes from the stored setting, not from the isUnified
                // parameter. The two can differ.
                String accountType = "accountType=" + (isUnifiedAccount(OrdersRepository.this) ? "UNIFIED" : "SPOT");
                String fullUrl = normalizeSymbol(OrdersRepository.this, "https://api.bybit.com/v5/account/wallet-balance") + "?" + accountType;
                // The signed payload is the timestamp, API key, receive window and query string
                // joined in exactly that order. The query must match what goes into fullUrl byte
                // for byte, or the signature will not verify.
                String signature  = signRequest(timestamp + apiKey + recvWindow + accountType, apiSecret);

                client.getBalance(apiKey, timestamp, signature, recvWindow, fullUrl)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BYBBalanceResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A network failure is turned into a (null, error) pair followed
                                // by completion, so subscribers never see onError from this
                                // method.
                                GenericError error = new GenericError();
                                subscriber.onNext(new Pair<ExchangeBalanceResponse, GenericError>(null, error));
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onNext(BYBBalanceResponse response) {
                                handleBalanceResponse(response);
                            }

                            void handleBalanceResponse(BYBBalanceResponse result) {
                                ExchangeBalanceResponse balanceResponse = null;
                                GenericError error = null;

                                if (result != null && result.isSuccess()) {
                                    balanceResponse = new ExchangeBalanceResponse();
                                    ArrayList<CurrencyBalanceItem> balances = new ArrayList<>();

                                    // An unsuccessful or null response yields a null balance
                                    // response plus an error. A successful response with no coins
                                    // yields an empty list and no error.
                                    ArrayList<BYBBalanceResponse.CurrencyBalanceObject> currencyList =
                                            result.getBalancesByAccountType("EXCHANGE", isUnifiedAccount(OrdersRepository.this));

                                    for (BYBBalanceResponse.CurrencyBalanceObject currentItem : currencyList) {
                                        try {
                                            // A negative wallet balance is clamped to 0. Locked
                                            // funds are not clamped, and total adds them on top.
                                            // For example, a balance of 5 with 2 locked gives
                                            // available 5 and total 7.
                                            double available = Math.max(0, MarketFormatUtils.parseDoubleOrZero(currentItem.getWalletBalance()));
                                            double onOrder = MarketFormatUtils.parseDoubleOrZero(currentItem.getLocked());
                                            double total = available + onOrder;

                                            // The check is written as !(total > 0) so that a NaN
                                            // total is hidden as well as a zero one.
                                            if (hideZeroBalances && !(total > 0)) {
                                                continue;
                                            }


                                            CurrencyBalanceItem item = new CurrencyBalanceItem();
                                            item.setCurrencyLong(currentItem.getCoin());
                                            item.setCurrency(currentItem.getCoin());
                                            item.setAvailable(MarketFormatUtils.passThrough(available));
                                            item.setBalance(MarketFormatUtils.passThrough(total));
                                            balances.add(item);
                                        } catch (Exception ex) { }
                                    }

                                    balanceResponse.setBalances(balances);
                                    balanceResponse.setWalletTotalCurrency(AppSettings.getInstance(getContext(OrdersRepository.this)).getWalletTotalCurrency("EXCHANGE"));
                                    balanceResponse.setFiatSymbol(AppSettings.getInstance(getContext(OrdersRepository.this)).getFiatSymbol());
                                } else {
                                    error = new GenericError();
                                }

                                subscriber.onNext(new Pair<ExchangeBalanceResponse, GenericError>(balanceResponse, error));
                                subscriber.onCompleted();
                            }
                        });
            }
        });
    }

    public Observable<GenericError> changePositionMargin(final double quantity, final boolean isMinus, final String symbol, final boolean isUnifiedAccount) {

        return Observable.create(new Observable.OnSubscribe<GenericError>() {
            @Override
            public void call(Subscriber<? super GenericError> subscriber) {
                String apiKey = AppSettings.getInstance(getContext(OrdersRepository.this)).getDefaultApiKey();
                String apiSecret = AppSettings.getInstance(getContext(OrdersRepository.this)).getDefaultApiSecret();

                // The quantity is rounded to 10 decimal places with HALF_DOWN before formatting.
                // For example, 0.12345678905 becomes 0.1234567890. The shared decimalFormat then
                // decides which digits actually appear in the string.
                String margin = decimalFormat.format(new BigDecimal(quantity).setScale(10, RoundingMode.HALF_DOWN));
                String timestamp = String.valueOf(System.currentTimeMillis() + getTimeOffset(OrdersRepository.this));

                // The parameters are listed in alphabetical order: api_key, margin, recv_window,
                // symbol, timestamp. The signature is computed over this exact string, and the
                // same string is sent as the query.
                String paramString = String.format("api_key=%1$s&margin=%2$s&recv_window=30000&symbol=%3$s&timestamp=%4$s", apiKey, margin, symbol, timestamp);
                String signature = signRequest(paramString, apiSecret);

                String fullUrl = normalizeSymbol(OrdersRepository.this, "https://api.bybit.com/position/change-position-margin") + "?" + paramString + "&sign=" + signature;

                Observable<BYBUpdateMarginPositionResponse> changeMargin = selectApiFor(true).updateMarginPosition(fullUrl);

                if (changeMargin != null) {
                    changeMargin.subscribe(new Subscriber<BYBUpdateMarginPositionResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network failure emits null, which is the same value as success. It
                            // is not followed by completion.
                            subscriber.onNext(null);
                        }

                        @Override
                        public void onNext(BYBUpdateMarginPositionResponse response) {
                            handleMarginResponse(response);
                        }

                        void handleMarginResponse(BYBUpdateMarginPositionResponse result) {
                            GenericError error = null;

                            // A null or unsuccessful response becomes an error carrying the
                            // exchange's message with its first letter in upper case. For example,
                            // "insufficient balance" becomes "Insufficient balance". A null or
                            // empty message is passed on unchanged.
                            if (result == null || !result.isSuccess()) {
                                error = new GenericError();
                                String errorMessage = result != null ? result.getRetMsg() : null;
                                if (errorMessage != null && !errorMessage.isEmpty()) {
                                    errorMessage = errorMessage.substring(0, 1).toUpperCase() + errorMessage.substring(1);
                                }
                                error.setErrorMessage(errorMessage);
                            }

                            // A null error emitted here means the margin change succeeded.
                            subscriber.onNext(error);
                            subscriber.onCompleted();
                        }
                    });
                } else {
                    // Emitted when the client returns no observable for the call.
                    subscriber.onError(null);
                }
            }
        });
    }

    /**
     * The result is the same three time-in-force values whatever the item and order are. A new
     * list is built on each call.
     */
    public ArrayList getSupportedTimeInForce(ExchangeInfoItem item, KTOrderRequest order)
    {
        ArrayList array = new ArrayList();
        array.add(TradingConstants.TimeInForce.GTC);
        array.add(TradingConstants.TimeInForce.IOC);
        array.add(TradingConstants.TimeInForce.FOK);
        return array;
    }

    public ArrayList<String> getCurrencyList(ExchangeInfoItem item) {

        ArrayList array = new ArrayList();

        // A null item gives an empty list.
        if (item != null) {
            String marketType = item.getMarketType();
            return getSymbols(marketType);
        }

        return array;
    }

    public Observable<Pair<ExchangeBalanceResponse, GenericError>> fetchDefaultWalletBalances(final boolean hideZeroBalances, final APICredentials apiCredentials) {
        // The account index is taken from the currently selected unified or standard account,
        // matching the isUnified flag passed on.
        boolean defaultUnified = AppSettings.getInstance(context).isUnifiedAccountSelected();
        int defaultPos = defaultUnified ? AppSettings.getInstance(context).getSelectedUnifiedAccount() : AppSettings.getInstance(context).getSelectedAccount();
        return fetchWalletBalances(defaultPos, defaultUnified, hideZeroBalances, null, apiCredentials);
    }

    public Observable<Pair<ExchangeBalanceResponse, GenericError>> fetchUnifiedBalances(int accountPos, boolean isUnified, boolean hideZeroBalances, String account, APICredentials apiCredentials) {
        return Observable.create(new Observable.OnSubscribe<Pair<ExchangeBalanceResponse, GenericError>>() {
            @Override
            public void call(Subscriber<? super Pair<ExchangeBalanceResponse, GenericError>> subscriber) {

                AppSettings.getInstance(getContext(OrdersRepository.this)).clearCustomCredentials();

                String apiKey;
                String apiSecret;
                BybitApi client;

                if (apiCredentials != null) {
                    apiKey = apiCredentials.getApiKey();
                    apiSecret = apiCredentials.getApiSecret();
                    client = createApi(apiCredentials);

                    if (client == null) {
                        GenericError error = new GenericError();
                        subscriber.onNext(new Pair<ExchangeBalanceResponse, GenericError>(null, error));
                        subscriber.onCompleted();
                        return;
                    }
                } else {
                    apiKey = isUnified ? AppSettings.getInstance(getContext(OrdersRepository.this)).getUnifiedApiKey(accountPos) : AppSettings.getInstance(getContext(OrdersRepository.this)).getApiKey(accountPos);
                    apiSecret = isUnified ? AppSettings.getInstance(getContext(OrdersRepository.this)).getUnifiedApiSecret(accountPos) : AppSettings.getInstance(getContext(OrdersRepository.this)).getApiSecret(accountPos);
                    client = selectApiFor(true);
                }

                String timestamp = String.valueOf(System.currentTimeMillis() + getTimeOffset(OrdersRepository.this));
                String recvWindow = "30000";
                // Always queries the UNIFIED account type, whatever the stored setting or the
                // isUnified flag says.
                String accountType = "accountType=" + "UNIFIED";
                String fullUrl = normalizeSymbol(OrdersRepository.this, "https://api.bybit.com/v5/account/wallet-balance") + "?" + accountType;
                String signature  = signRequest(timestamp + apiKey + recvWindow + accountType, apiSecret);

                client.getBalance(apiKey, timestamp, signature, recvWindow, fullUrl)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BYBBalanceResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                GenericError error = new GenericError();
                                subscriber.onNext(new Pair<ExchangeBalanceResponse, GenericError>(null, error));
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onNext(BYBBalanceResponse response) {
                                handleBalanceResponse(response);
                            }

                            void handleBalanceResponse(BYBBalanceResponse result) {
                                ExchangeBalanceResponse balanceResponse = null;
                                GenericError error = null;

                                if (result != null && result.isSuccess()) {
                                    balanceResponse = new ExchangeBalanceResponse();
                                    ArrayList<CurrencyBalanceItem> balances = new ArrayList<>();

                                    ArrayList<BYBBalanceResponse.CurrencyBalanceObject> currencyList =
                                            result.getBalancesByAccountType("EXCHANGE", isUnifiedAccount(OrdersRepository.this));

                                    for (BYBBalanceResponse.CurrencyBalanceObject currentItem : currencyList) {
                                        try {
                                            double onOrder = MarketFormatUtils.parseDoubleOrZero(currentItem.getLocked());
                                            double total = Math.max(0, MarketFormatUtils.parseDoubleOrZero(currentItem.getWalletBalance()));
                                            double unrealized = MarketFormatUtils.parseDoubleOrZero(currentItem.getUnrealisedPnl());
                                            double equity = MarketFormatUtils.parseDoubleOrZero(currentItem.getEquity());
                                            // Available funds are equity minus order initial
                                            // margin, position initial margin and locked funds,
                                            // never below 0. For example, equity 100, order IM 10,
                                            // position IM 20 and locked 5 give 65.
                                            double available = Math.max(equity - MarketFormatUtils.parseDoubleOrZero(currentItem.getTotalOrderIM()) -
                                                                        MarketFormatUtils.parseDoubleOrZero(currentItem.getTotalPositionIM()) -
                                                                        onOrder, 0);
                                            // Margin held by positions and open orders together.
                                            // With the numbers above this is 30.
                                            double keepMargin = MarketFormatUtils.parseDoubleOrZero(currentItem.getTotalPositionIM()) +
                                                                        MarketFormatUtils.parseDoubleOrZero(currentItem.getTotalOrderIM());

                                            // Hiding is based on the wallet balance, not on equity
                                            // or available funds. A coin with 0 balance but open
                                            // positions is still hidden.
                                            if (hideZeroBalances && !(total > 0)) {
                                                continue;
                                            }

                                            CurrencyBalanceItem item = new CurrencyBalanceItem();
                                            item.setCurrencyLong(currentItem.getCoin());
                                            item.setCurrency(currentItem.getCoin());
                                            // Stored as raw doubles, unlike the standard balance
                                            // path, which passes them through MarketFormatUtils.
                                            item.setAvailable(available);
                                            item.setBalance(total);
                                            item.setUnrealizedPNL(unrealized);
                                            item.setAvailableWithdraw(available);
                                            item.setPositionMargin(keepMargin);
                                            balances.add(item);
                                        } catch (Exception ex) { }
                                    }

                                    balanceResponse.setBalances(balances);
                                    balanceResponse.setWalletTotalCurrency(AppSettings.getInstance(getContext(OrdersRepository.this)).getWalletTotalCurrency("EXCHANGE"));
                                    balanceResponse.setFiatSymbol(AppSettings.getInstance(getContext(OrdersRepository.this)).getFiatSymbol());
                                } else {
                                    error = new GenericError();
                                }

                                subscriber.onNext(new Pair<ExchangeBalanceResponse, GenericError>(balanceResponse, error));
                                subscriber.onCompleted();
                            }
                        });
            }
        });
    }

    /**
     * The result is last price and mark price for every item and order.
     */
    public ArrayList getSupportedPriceSources(ExchangeInfoItem item, KTOrderRequest order)
    {
        ArrayList array = new ArrayList();
        array.add(TradingConstants.PriceType.LAST);
        array.add(TradingConstants.PriceType.MARK);
        return array;
    }

    /**
     * Load exchange info
     */
    public Observable<Pair<Boolean, GenericError>> requestExchangeInfo() {
        return loadExchangeInfo(true);
    }

    public Observable<Pair<ExchangeBalanceResponse, GenericError>> fetchUnifiedWalletBalances(final boolean hideZeroBalances, final APICredentials apiCredentials) {
        // The same account selection as fetchDefaultWalletBalances, but the balances are parsed
        // through the unified margin path.
        boolean defaultUnified = AppSettings.getInstance(context).isUnifiedAccountSelected();
        int defaultPos = defaultUnified ? AppSettings.getInstance(context).getSelectedUnifiedAccount() : AppSettings.getInstance(context).getSelectedAccount();
        return fetchUnifiedBalances(defaultPos, defaultUnified, hideZeroBalances, null, apiCredentials);
    }

    public ArrayList getCoinList(String type, String subType, String marketType) {
        ArrayList array = new ArrayList();

        if (AppSettings.getInstance().useExtendedOrderTypes()) {

            // Add allowed orders
            String[] orderTypes = OrderTypeList.ORDER_TYPES_C;

            // Spot markets use the spot list only when it is non-empty. All other market types,
            // and an empty spot list, fall back to the general order types.
            if (orderTypes.length > 0 && marketType.equalsIgnoreCase("EXCHANGE")) {
                for (String currentType : orderTypes) {
                    array.add(currentType);
                }
            } else {
                orderTypes = OrderTypeList.ORDER_TYPES_D;
                for (String currentType : orderTypes) {
                    array.add(currentType);
                }
            }

        } else {

            // Add allowed orders
            String[] orderTypes = OrderTypeList.ORDER_TYPES_A;

            if (orderTypes.length > 0 && marketType.equalsIgnoreCase("EXCHANGE")) {
                for (String currentType : orderTypes) {
                    array.add(currentType);
                }
            } else {
                orderTypes = OrderTypeList.ORDER_TYPES_B;
                for (String currentType : orderTypes) {
                    array.add(currentType);
                }
            }
        }

        return array;
    }

    /**
     * Each subscription runs a new loader. The notify flag is handed to the loader unchanged.
     */
    public Observable<Pair<Boolean, GenericError>> loadExchangeInfo(boolean notify)
    {
        return Observable.create(new SpotInfoLoader(this, notify));
    }

    /**
     * Create order using default credentials
     */
    public Observable createOrderWithDefaultCredentials(String symbol,
                                                        String side,
                                                        String orderType,
                                                        String price,
                                                        String quantity,
                                                        String orderIdentifier) {
        String apiKey = AppSettings.getInstance(context).getDefaultApiKey();
        String apiSecret = AppSettings.getInstance(context).getDefaultApiSecret();

        // The default credentials take the place of the price and quantity positions in
        // setLeverage's parameter list. The argument order here differs from the one in
        // createOrder. The pair is looked up in the selected trading mode's markets, as
        // fetchLeverage does; the account alias only names the account.
        return setLeverage(symbol, side, orderType, price, quantity, apiKey, apiSecret, null, null,
                AppSettings.getInstance(getContext()).getTradingMode());
    }

    public double calculateOrderCost(String exchange,
                                     String currency,
                                     String subType,
                                     double unitPrice,
                                     double stopPrice,
                                     double quantity,
                                     double leverage,
                                     String side) {
        ExchangeInfoItem info = findExchangeInfoFor(exchange, currency, subType);
        double value = 0;

        if (info != null) {

            // Check leverage
            if (!(leverage > 0)) {
                leverage = 1;
            }

            if (info.isLinear()) {
                double baseCost = stopPrice * quantity;
                // Linear cost is the initial margin plus an opening fee of 0.06% on the notional
                // value plus 0.06% on the borrowed part. For example, stopPrice 100, quantity 2
                // and leverage 10 give 20 + 0.12 + 0.108 = 20.228.
                value = (baseCost / leverage) + (baseCost * 0.0006) + ((leverage - 1) * stopPrice / leverage * quantity * 0.0006);
            } else {
                // Inverse contracts are quoted in the base coin, so quantity is divided by price.
                // A non-positive quantity or price gives 0.
                if (quantity > 0 && stopPrice > 0) {
                    double parameterA = quantity / stopPrice;
                    double parameterB = ((1 / leverage) * parameterA) + (parameterA * 0.0006);
                    // This is price × leverage / (1 + leverage). For example, a price of 100 at
                    // 10x gives about 90.91, and the closing fee is computed against that price.
                    double parameterF = stopPrice * leverage / (1 + leverage);
                    double parameterG = (quantity / parameterF) * 0.0006;
                    double parameterH = parameterB + parameterG;

                    if (parameterF > 0) {
                        value = parameterH;
                    }
                }
            }
        }

        // Returns 0 when no exchange info matches the exchange, currency and subType.
        return value;
    }

    public ArrayList<String> getSymbolsForMarket(String marketType) {
        ArrayList<String> array = new ArrayList<>();

        // Only "EXCHANGE" and "FUTURES" are recognised, ignoring case. Any other market type
        // returns an empty list.
        if (marketType.equalsIgnoreCase("EXCHANGE")) {
            for (Map.Entry info : (Set<Map.Entry>) exchangeInfo.entrySet()) {

                ExchangeInfoItem item = (ExchangeInfoItem) info.getValue();

                if (item != null) {
                    String _symbol = item.getTradingMarket();
                    // Several markets share a trading market, so each is added only once.
                    // The result is then sorted in natural order.
                    if (!array.contains(_symbol)) {
                        array.add(_symbol);
                    }
                }
            }
        } else if (marketType.equalsIgnoreCase("FUTURES")) {
            for (Map.Entry info : (Set<Map.Entry>) futuresInfo.entrySet()) {

                ExchangeInfoItem item = (ExchangeInfoItem) info.getValue();

                if (item != null) {
                    String _symbol = item.getTradingMarket();
                    if (!array.contains(_symbol)) {
                        array.add(_symbol);
                    }
                }
            }
        }

        Collections.sort(array);

        return array;
    }

    public void loadExchangeInfoLocally()
    {
        // Loads with notify set to false. The result is ignored, and errors are only logged and
        // reported to Crashlytics.
        this.loadExchangeInfo(false).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Pair<Boolean, GenericError>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.logWithElapsed("PERFORM-TIME", "requestExchangeInfoLocally Finished Error");
                        FirebaseCrashlytics.getInstance().log("requestExchangeInfoLocally Finished Error");
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onNext(Pair<Boolean, GenericError> result) {
                        handleResult(result);
                    }

                    void handleResult(Pair<Boolean, GenericError> response)
                    {

                    }
                });
    }

    public Observable createOrder(String symbol,
                                  String side,
                                  String type,
                                  String price,
                                  String quantity,
                                  String takeProfit,
                                  String timeInForce,
                                  String orderIdentifier,
                                  String accountId) {
        String accountType = AppSettings.getInstance(context).getAccountType();
        // The account type is read from settings when the call is made, not passed in by the
        // caller.
        return setLeverage(symbol, side, type, price, quantity, takeProfit, timeInForce, orderIdentifier, accountId, accountType);
    }

    public double calculateOrderQuantity(String exchange,
                                         String currency,
                                         String subType,
                                         double quantity,
                                         double price,
                                         double stopPrice,
                                         double total,
                                         String side) {
        ExchangeInfoItem info = findExchangeInfoFor(exchange, currency, subType);
        double value = 0;

        if (info != null) {

            // Check leverage
            if (!(total > 0)) {
                total = 1;
            }

            if (info.isLinear()) {
                // This inverts the linear cost formula so that the fees fit inside stopPrice
                // funds. For example, stopPrice 1000, total 10 and price 100 give 10000 / (1.0114
                // × 100) ≈ 98.87.
                value = stopPrice * total / (((0.0012 * total) + 0.9994) * price);
            } else {
                // Inverse markets need both values to be positive. Otherwise the result stays 0
                // rather than dividing by zero.
                if (stopPrice > 0 && price > 0) {
                    double parameterA = 1 / price;
                    double parameterC = 1 / (price * total);
                    double parameterD = (1 / total) * parameterA;
                    double parameterF = (parameterA * 0.0006);
                    double parameterG = (parameterC * 0.0006 * (1 + total));
                    double parameterH = parameterD + parameterF + parameterG;

                    // Funds divided by the cost of one unit, where that cost is the margin plus
                    // the open and close fees.
                    value = stopPrice / parameterH;
                }
            }
        }

        return value;
    }

    public String getItemName(String exchange, String currency, String subType) {
        String itemName = "";
        // Returns an empty string when the currency is null, when exchange info is not loaded, or
        // when the symbol has no matching info.
        if (currency != null && exchangeInfo != null) {
            String resolvedSymbol = resolveSymbol(exchange, currency, subType);
            ExchangeInfoItem itemInfo = findExchangeInfo(resolvedSymbol, subType);
            if (itemInfo != null) {
                itemName = itemInfo.getNameLong();
            }
        }
        return itemName;
    }

    /**
     * Re-checks once a second while a load is in progress, then starts a local load. The Handler
     * is bound to the calling thread's looper, so this must be called from a thread that has one,
     * such as the main thread.
     */
    public void waitForExchangeInfo() {
        if (exchangeInfoLoading) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    waitForExchangeInfo();
                }
            }, 1000);
        } else {
            loadExchangeInfoLocally();
        }
    }

    private BybitApi mainBybitClient;
    private BybitApi swapBybitClient;
    private BybitApi marketApi;

    private HashMap itemsCache;
    private String clientOrderId;


    /**
     * Builds a client order link id, always ending in "_PTA". orderNumber 0 starts a new base id
     * and stores it in clientOrderId. A positive orderNumber appends to the last stored base, so
     * orders in one group share a prefix. A negative orderNumber builds an id from the app and
     * symbol prefixes plus 5 random characters, and does not touch clientOrderId.
     */
    public String generateOrderLinkId(String exchangeId, String prefix, int orderNumber) {
        // An empty or null exchangeId falls back to the default API key, so the key tail below is
        // still available.
        if (MarketFormatUtils.isNullOrEmpty(exchangeId)) {
            exchangeId = AppSettings.getInstance(context).getDefaultApiKey();
        }
        StringBuilder linkId = new StringBuilder();

        // Example: brokerId "X", a key of 10 chars ending "abcdefg" and random "k3P9" give
        // "brkXabcdefgk3P90_PTA". The stored base is "brkXabcdefgk3P9".
        if (orderNumber==0) {
            linkId.append("brk")
                    .append(AppSettings.getInstance(context).getBrokerId());
            String segment="";
            try {
                // Only keys longer than 7 chars contribute their last 7 chars. Shorter keys add
                // nothing, and any substring exception is swallowed so the id is still built.
                if (MarketFormatUtils.hasText(exchangeId) && exchangeId.length() > 7) {
                    segment = exchangeId.substring(exchangeId.length() - 7);
                }
            }catch (Exception e){}

            linkId.append(segment);
            linkId.append(MarketFormatUtils.randomAlphanumeric(4));
            clientOrderId=linkId.toString();
            // The builder is reset so the result is the stored base followed by the order number,
            // the same shape the orderNumber > 0 branch produces.
            linkId = new StringBuilder();
            linkId.append(clientOrderId).append(orderNumber);
        }else if(orderNumber>0) {
            // Relies on an earlier call with orderNumber 0 having set clientOrderId.
            linkId.append(clientOrderId).append(orderNumber);

        } else {
            // Prefijo de la app
            String segment = AppSettings.getInstance(context).getAppPrefix();

            // Aleatorios
            int randomCount = 5;

            segment += AppSettings.getInstance(context).getSymbolPrefix(exchangeId);
            segment += AppSettings.getInstance(context).getSymbolSuffix(exchangeId);
            linkId.append(segment);
            linkId.append(MarketFormatUtils.randomAlphanumeric(randomCount));
        }

        // Sufijo fijo de la app
        linkId.append("_PTA");

        return linkId.toString();
    }
    /**
     * Emits null on success or when Bybit says the value is "not modified". Emits a GenericError
     * through onNext when Bybit rejects the request, so callers must check the item type rather
     * than rely on onError. onError is used only when the symbol is unknown or no request could be
     * built.
     */
    public Observable setLeverage(String newLeverage, String currency, String longCurr, String side, String newInstrumentId, String apiKey, String secretKey, String category , String settleCoin,String marketType) {
        final String marketTypeCheck = marketType;
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object> subscriber)
            {

                ExchangeInfoItem exchangeInfoItem = findExchangeInfo(currency, longCurr, marketTypeCheck);
                // Without exchange info there is no symbol to send, so the stream fails
                // immediately.
                if (exchangeInfoItem==null) {
                    subscriber.onError(null);
                    return;
                }
                String tradingPair = exchangeInfoItem.getSymbol();

                 // Spot sin apalancamiento
                if (marketTypeCheck != null && marketTypeCheck.equalsIgnoreCase("EXCHANGE")) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } else if (marketTypeCheck !=null && marketTypeCheck.equalsIgnoreCase("FUTURES")) {
                    boolean hedged = false;
                    // The hedge flag per symbol comes from flagsByKey. A symbol with no entry is
                    // treated as one-way.
                    if (OrdersRepository.getFlagsByKey(OrdersRepository.this).containsKey(tradingPair)) {
                        hedged = (Boolean) OrdersRepository.getFlagsByKey(OrdersRepository.this).get(tradingPair);
                    }
                    final boolean hedgedMode = hedged;

                    JSONObject bodyJson = new JSONObject();
                    try {
                        bodyJson.put("category", "linear");
                        bodyJson.put("symbol", tradingPair);

                        // In hedge mode Bybit takes both sides in one call. Only the side the user
                        // changed gets the new value, and the other side is resent from the cached
                        // LeverageItem. If nothing is cached, the other side is left out of the
                        // body.
                        if (hedged) {
                            // Modo Hedge: El usuario cambia uno, ajustamos el otro
                            LeverageItem current = (LeverageItem) OrdersRepository.getOrderIndex(OrdersRepository.this).get(tradingPair);
                            if (side.equalsIgnoreCase("LONG")) {
                                bodyJson.put("buyLeverage", newLeverage);
                                if (current != null) bodyJson.put("sellLeverage", String.valueOf(current.getShortLeverage()));
                            } else {
                                if (current != null) bodyJson.put("buyLeverage", String.valueOf(current.getLongLeverage()));
                                bodyJson.put("sellLeverage", newLeverage);
                            }
                        } else {
                            // Modo One-Way: mismo valor para compra y venta
                            bodyJson.put("buyLeverage", newLeverage);
                            bodyJson.put("sellLeverage", newLeverage);
                        }
                    } catch (Exception e) {}

                    // The local clock is shifted by the stored server offset. The signed timestamp
                    // must fall inside the 30000 ms receive window or the server rejects the call.
                    String finalTimestamp = String.valueOf(System.currentTimeMillis() + OrdersRepository.getTimeOffset(OrdersRepository.this));
                    String RECV_WINDOW = "30000";
                    String requestUrl = OrdersRepository.normalizeSymbol(OrdersRepository.this, "https://api.bybit.com/v5/position/set-leverage");
                    // The body is flattened before both signing and sending. The signature is
                    // computed over exactly these bytes, so they must not change after this point.
                    String payload = bodyJson.toString().replace("\n", "");

                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), payload);
                    // Signature input order is timestamp, API key, receive window, then JSON body.
                    // Changing the order or any piece invalidates the signature.
                    String signature = OrdersRepository.signRequest(finalTimestamp + apiKey + RECV_WINDOW + payload, secretKey);

                    Observable setLeverage = selectApiFor(true).updateLeverage(apiKey, finalTimestamp, signature, RECV_WINDOW, requestUrl, requestBody);

                    if (setLeverage != null) {
                        setLeverage.subscribe(new Subscriber<BYBUpdateLeverageResponse>() {
                            @Override
                            public void onCompleted() {}
                            @Override
                            public void onError(Throwable e) { subscriber.onNext(null); }
                            @Override
                            public void onNext(BYBUpdateLeverageResponse response) {
                                if (response != null && response.isSuccess()) {
                                    // The margin-mode switch resends the cached leverage, so the cache takes the new one.
                                    LeverageItem cached = (LeverageItem) OrdersRepository.getOrderIndex(OrdersRepository.this).get(tradingPair);
                                    if (cached == null) {
                                        cached = new LeverageItem();
                                        OrdersRepository.getOrderIndex(OrdersRepository.this).put(tradingPair, cached);
                                    }
                                    double leverageValue = MarketFormatUtils.parseDoubleOrZero(newLeverage);
                                    if (!hedgedMode) cached.setLeverage(leverageValue);
                                    else if (side.equalsIgnoreCase("LONG")) cached.setLongLeverage(leverageValue);
                                    else cached.setShortLeverage(leverageValue);
                                    subscriber.onNext(null);
                                    subscriber.onCompleted();
                                } else {
                                    String retMsg = response.getRetMsg();
                                    // A "not modified" reply means the leverage already has this
                                    // value, so it counts as success.
                                    if (retMsg != null && retMsg.contains("not modified")) {
                                        subscriber.onNext(null);
                                        subscriber.onCompleted();
                                    } else {
                                        // Bybit messages are in English and are translated to the
                                        // user's selected locale before being shown.
                                        String currentLang = UserPrefs.getInstanceWithContext(OrdersRepository.getContext(OrdersRepository.this)).getSelectedLocale();
                                        Observable translateObs = TranslationService.getInstance(OrdersRepository.getContext(OrdersRepository.this)).translate(retMsg, "en", currentLang);
                                        if (translateObs != null) {
                                            translateObs.subscribe(new Subscriber<String>() {
                                                @Override
                                                public void onCompleted() {}
                                                @Override
                                                public void onError(Throwable e) {
                                                    // If translation fails, the original Bybit message
                                                    // is reported instead.
                                                    GenericError genericError = new GenericError();
                                                    genericError.setErrorMessage(retMsg);
                                                    subscriber.onNext(genericError);
                                                    subscriber.onCompleted();
                                                }
                                                @Override
                                                public void onNext(String translatedMsg) {
                                                    // An empty translation also falls back to the
                                                    // original message.
                                                    if (translatedMsg == null || translatedMsg.isEmpty()) translatedMsg = retMsg;
                                                    GenericError genericError = new GenericError();
                                                    genericError.setErrorMessage(translatedMsg);
                                                    subscriber.onNext(genericError);
                                                    subscriber.onCompleted();
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        });
                    } else { subscriber.onError(null); }
                }
            }
        });
    }
    public ArrayList createEmptyList(String prefix) {
        return new ArrayList();
    }
    public Observable getBalanceStub(int AccountIndex, boolean isUnifiedAPI, APICredentials credentials) {
        return Observable.create(
                new Observable.OnSubscribe<Object>() {
                    @Override
                    public void call(final Subscriber<? super Object> subscriber) {

                    }
                });
    }
    /**
     * Uses the default API key and secret from settings. A null category is passed through.
     */
    public Observable setMarginType(String marginType, String currency, String longCurr) {
        String apiKey = AppSettings.getInstance(context).getDefaultApiKey();
        String secretKey = AppSettings.getInstance(context).getDefaultApiSecret();
        String category = null;
        return applyMarginType(marginType, currency, longCurr, apiKey, secretKey, category);
    }

    /**
     * Returns each base and quote asset once, in first-seen order, from spot or futures info
     * depending on marketType. Any other market type gives an empty list. marketType must not be
     * null.
     */
    public ArrayList getAssets(String marketType) {
        ArrayList out_assetList = new ArrayList();
        if (marketType.equalsIgnoreCase("EXCHANGE")) {
            Set<Map.Entry<String, ExchangeInfoItem>> set = exchangeInfo.entrySet();
            for (Map.Entry<String, ExchangeInfoItem> entry : set) {
                ExchangeInfoItem obj = entry.getValue();
                if (obj != null) {
                    String base = obj.getBaseAsset();
                    if (!out_assetList.contains(base)) out_assetList.add(base);

                    String quote = obj.getQuoteAsset();
                    if (!out_assetList.contains(quote)) out_assetList.add(quote);
                }
            }
        } else if (marketType.equalsIgnoreCase("FUTURES")) {
            Set<Map.Entry<String, ExchangeInfoItem>> set = futuresInfo.entrySet();
            for (Map.Entry<String, ExchangeInfoItem> entry : set) {
                ExchangeInfoItem obj = entry.getValue();
                if (obj != null) {
                    String base = obj.getBaseAsset();
                    if (!out_assetList.contains(base)) out_assetList.add(base);

                    String quote = obj.getQuoteAsset();
                    if (!out_assetList.contains(quote)) out_assetList.add(quote);
                }
            }
        }
        return out_assetList;
    }
    /**
     * Picks the unified or contract account index from settings before requesting the balance.
     */
    public Observable getBalance(boolean isMini, APICredentials credentials) {
        final APICredentials fCredentials = credentials;

        boolean unified = AppSettings.getInstance(context).isUnifiedAccountEnabled();
        int realAccountIndex = 0;
        if (unified) {
            realAccountIndex = AppSettings.getInstance(context).getUnifiedAccountIndex();
        } else {
            realAccountIndex = AppSettings.getInstance(context).getContractAccountIndex();
        }

        return getBalanceStub(realAccountIndex, isMini, fCredentials);
    }
    /**
     * Switches a futures symbol between isolated and cross margin. Result signalling is the same
     * as in setLeverage: null on success or "not modified", a GenericError through onNext for
     * Bybit rejections, and onError for an unknown symbol or a missing request.
     */
    public Observable applyMarginType(String marginType, String currency, String longCurr, String apiKey, String secretKey, String category) {
        final String fMarginType =  marginType;
        final String fCurrency = currency;
        final String fLongCurr = longCurr;
        final String fApiKey = apiKey;
        final String fSecretKey = secretKey;
        final String fCategory =  category;

        return Observable.create(
                new Observable.OnSubscribe<Object>() {
                    @Override
                    public void call(final Subscriber<? super Object> subscriber) {
                        String baseCurrency = fCurrency;
                        String quoteCurrency = fLongCurr;
                        // The market type is read from current settings, not from the arguments.
                        final String marketType = AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getMarketType();

                        ExchangeInfoItem exchangeInfoItem = findExchangeInfo(baseCurrency, quoteCurrency, marketType);
                        if (exchangeInfoItem==null) {
                            subscriber.onError(null);
                            return;
                        }
                        final String tradingPair= exchangeInfoItem.getSymbol();


                        // Spot no tiene margen
                        if (marketType != null && marketType.equalsIgnoreCase("EXCHANGE")) {
                        } else if (marketType != null && marketType.equalsIgnoreCase("FUTURES")) {
                            LeverageItem levItem = (LeverageItem) OrdersRepository.getOrderIndex(OrdersRepository.this).get(tradingPair);

                            // tradeMode "1" selects isolated. Any other marginType value sends
                            // "0", which is cross.
                            String tradeModeStr = fMarginType.equalsIgnoreCase("ISOLATED") ? "1" : "0";
                            // Both sides default to leverage 1 when no LeverageItem is cached for
                            // the symbol.
                            String buyLevStr = "1";
                            String sellLevStr = "1";

                            // The switch call also takes leverage, so the cached value is resent
                            // on both sides to keep it unchanged.
                            if(levItem != null) {
                                buyLevStr = String.valueOf(levItem.getLeverage());
                                sellLevStr = String.valueOf(levItem.getLeverage());
                            }

                            JSONObject bodyJson = new JSONObject();
                            try {
                                bodyJson.put("category", "linear");
                                bodyJson.put("symbol", tradingPair);
                                bodyJson.put("tradeMode", tradeModeStr);
                                bodyJson.put("buyLeverage", buyLevStr);
                                bodyJson.put("sellLeverage", sellLevStr);
                            } catch (Exception e) {}

                            String finalTimestamp = String.valueOf(System.currentTimeMillis() + OrdersRepository.getTimeOffset(OrdersRepository.this));
                            String RECV_WINDOW = "30000";
                            String requestUrl = OrdersRepository.normalizeSymbol(OrdersRepository.this, "https://api.bybit.com/v5/position/switch-isolated");
                            // The body is flattened once and the same string is signed and sent,
                            // as in setLeverage.
                            String payload = bodyJson.toString().replace("\n", "");

                            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), payload);
                            // Signature input order is timestamp, API key, receive window, then
                            // JSON body.
                            String signature = OrdersRepository.signRequest(finalTimestamp + fApiKey + RECV_WINDOW + payload, fSecretKey);

                            Observable marginTypeObs = selectApiFor(true).updateMarginType(fApiKey, finalTimestamp, signature, RECV_WINDOW, requestUrl, requestBody);

                            if (marginTypeObs != null) {
                                marginTypeObs.subscribe(new Subscriber<BYBUpdateMarginTypeResponse>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        subscriber.onNext(null);
                                    }

                                    @Override
                                    public void onNext(BYBUpdateMarginTypeResponse response) {
                                        if (response != null && response.isSuccess()) {
                                            subscriber.onNext(null);
                                            subscriber.onCompleted();
                                        } else {
                                            String retMsg = response.getRetMsg();
                                            // An unchanged margin mode is reported as success.
                                            if (retMsg != null && retMsg.contains("not modified")) {
                                                // No hacer nada, ya está configurado
                                                subscriber.onNext(null);
                                                subscriber.onCompleted();
                                            } else {
                                                // Traducción: enviar el error en el idioma seleccionado por el usuario
                                                String currentLang = UserPrefs.getInstanceWithContext(OrdersRepository.getContext(OrdersRepository.this)).getSelectedLocale();
                                                Observable translateObs = TranslationService.getInstance(OrdersRepository.getContext(OrdersRepository.this)).translate(retMsg, "en", currentLang);
                                                if (translateObs != null) {
                                                    translateObs.subscribe(new Subscriber<String>() {
                                                        @Override
                                                        public void onCompleted() {
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            GenericError genericError = new GenericError();
                                                            genericError.setErrorMessage(retMsg);
                                                            subscriber.onNext(genericError);
                                                            subscriber.onCompleted();
                                                        }

                                                        @Override
                                                        public void onNext(String translatedMsg) {
                                                            if (translatedMsg == null || translatedMsg.isEmpty())
                                                                translatedMsg = retMsg;
                                                            GenericError genericError = new GenericError();
                                                            genericError.setErrorMessage(translatedMsg);
                                                            subscriber.onNext(genericError);
                                                            subscriber.onCompleted();
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    }
                                });
                            } else {
                                subscriber.onError(null);
                            }
                        }
                    }
                });
    }

    public double getFeeRate(double price, String currency, String longCurr, String type) {
        return 1.0000000000;
    }
    public Observable getWalletBalance(int index, boolean isMini, boolean updateBalance, String type) {
        return fetchWalletBalance(index, isMini, updateBalance, type, null);
    }
    /**
     * Switches the position mode (HEDGE or ONE_SIDED) of the contracts settled in the margin coin
     * (POST /v5/position/switch-mode). Emits null on success or "not modified", else a
     * GenericError with the exchange's message.
     */
    public Observable getOrdersStub(String marketType) {
        final boolean hedge = "HEDGE".equalsIgnoreCase(marketType);
        return Observable.create(
                new Observable.OnSubscribe<Object>() {
                    @Override
                    public void call(final Subscriber<? super Object> subscriber) {
                        final String coin = AppSettings.getInstance(context).getMarginCoin();
                        String apiKey = AppSettings.getInstance(context).getDefaultApiKey();
                        String secretKey = AppSettings.getInstance(context).getDefaultApiSecret();
                        JSONObject bodyJson = new JSONObject();
                        try {
                            bodyJson.put("category", "linear");
                            bodyJson.put("coin", coin);
                            bodyJson.put("mode", hedge ? 3 : 0);
                        } catch (Exception e) {}
                        String timestamp = String.valueOf(System.currentTimeMillis() + OrdersRepository.getTimeOffset(OrdersRepository.this));
                        String payload = bodyJson.toString();
                        String signature = OrdersRepository.signRequest(timestamp + apiKey + "30000" + payload, secretKey);
                        String requestUrl = OrdersRepository.normalizeSymbol(OrdersRepository.this, "https://api.bybit.com/v5/position/switch-mode");
                        selectApiFor(true).postSignedRequest(apiKey, timestamp, signature, "30000", requestUrl,
                                RequestBody.create(MediaType.parse("application/json"), payload)).subscribe(new Subscriber<BYBAPIResponseBaseObject>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                subscriber.onError(e);
                            }

                            @Override
                            public void onNext(BYBAPIResponseBaseObject response) {
                                if (response != null && (response.isSuccess() || (response.getRetMsg() != null && response.getRetMsg().contains("not modified")))) {
                                    // Orders of these contracts take the position index of the new mode.
                                    for (Object item : futuresInfo.values()) {
                                        if (item != null && coin.equalsIgnoreCase(((ExchangeInfoItem) item).getQuoteAsset())) {
                                            hedgeModes.put(((ExchangeInfoItem) item).getSymbol(), hedge);
                                        }
                                    }
                                    subscriber.onNext(null);
                                } else {
                                    GenericError genericError = new GenericError();
                                    genericError.setErrorMessage(response != null ? response.getRetMsg() : null);
                                    subscriber.onNext(genericError);
                                }
                                subscriber.onCompleted();
                            }
                        });
                    }
                });
    }
    /**
     * Returns 0 decimals when the pair is not in the exchange info.
     */
    public int getPrecision(String currency, String longCurr, double price, String marketType) {
        ExchangeInfoItem exchangeInfoItem = findExchangeInfo(currency, longCurr, marketType);
        return exchangeInfoItem != null ? exchangeInfoItem.getPricePrecision() : 0;
    }
    /**
     * Always emits exactly one Pair and then completes. The Pair holds the balances and a null
     * error on success, or a null or empty response plus a GenericError on failure.
     */
    public Observable fetchWalletBalance(int AccountIndex, boolean isUnifiedAPI, boolean forceReload,String RequestText, APICredentials credentials) {
        final APICredentials fCredentials = credentials;

        return Observable.create(
                new Observable.OnSubscribe<Pair<GenericBalanceResponse, GenericError>>() {
                    @Override
                    public void call(final Subscriber<? super Pair<GenericBalanceResponse, GenericError>> subscriber) {
                        AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).refreshState();
                        String apiKey;
                        String secretKey;
                        BybitApi api = null;

                        // Explicit credentials get their own API client. Without them, the key and
                        // secret are read from settings by account index, from the unified or
                        // contract slot.
                        if (fCredentials != null) {
                            apiKey = fCredentials.getApiKey();
                            secretKey = fCredentials.getApiSecret();
                            api = createApi(fCredentials); // API instance built from these credentials
                            // If no client can be built for these credentials, an error is
                            // reported at once and no request is made.
                            if (api == null) {
                                GenericError error = new GenericError();
                                subscriber.onNext(new Pair<>(null, error));
                                subscriber.onCompleted();
                                return;
                            }
                        } else {
                            apiKey = isUnifiedAPI ? AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getUnifiedApiKey(AccountIndex) : AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getContractApiKey(AccountIndex);
                            secretKey = isUnifiedAPI ? AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getUnifiedApiSecret(AccountIndex) : AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getContractApiSecret(AccountIndex);
                            api = selectApiFor(true);
                        }

                        String finalTimestamp = String.valueOf(System.currentTimeMillis() + OrdersRepository.getTimeOffset(OrdersRepository.this));
                        String RECV_WINDOW = "30000";

                        // For this GET request the signed part is the query string, not a body. It
                        // must match the query string appended to the URL exactly.
                        String queryString = "accountType=" + (OrdersRepository.isUnifiedAccount(OrdersRepository.this) ? "UNIFIED" : "CONTRACT");
                        String fullUrl = OrdersRepository.normalizeSymbol(OrdersRepository.this, "https://api.bybit.com/v5/account/wallet-balance");
                        String requestUrl = fullUrl + "?" + queryString;

                        // Signature input order is timestamp, API key, receive window, then query
                        // string.
                        String signature = OrdersRepository.signRequest(finalTimestamp + apiKey + RECV_WINDOW + queryString, secretKey);

                        Observable getBalance = api.getBalance(apiKey, finalTimestamp, signature, RECV_WINDOW, requestUrl);
                        // The network call runs on the IO scheduler, and results are delivered on
                        // the Android main thread.
                        getBalance.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BYBBalanceResponse>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        GenericError error = new GenericError();
                                        subscriber.onNext(new Pair<>(null, error));
                                        subscriber.onCompleted();
                                    }

                                    @Override
                                    public void onNext(BYBBalanceResponse response) {
                                        GenericBalanceResponse balanceResponse = new FuturesBalanceResponse();
                                        ArrayList<CurrencyBalanceItem> balanceList = new ArrayList<>();
                                        GenericError error = null;

                                        if (response != null && response.isSuccess()) {
                                            ArrayList<BYBBalanceResponse.CurrencyBalanceObject> balances = response.getBalancesByAccountType("FUTURES", OrdersRepository.isUnifiedAccount(OrdersRepository.this));


                                            // Each coin row is converted separately. A row that
                                            // throws is skipped and does not abort the others.
                                            for (BYBBalanceResponse.CurrencyBalanceObject balanceObject : balances) {
                                                try {

                                                    CurrencyBalanceItem item = new CurrencyBalanceItem();
                                                    item.setCurrency(balanceObject.getCoin());
                                                    String coin = balanceObject.getCoin();
                                                    String currencyName =CurrenciesRepository.getOrCreateInstance(OrdersRepository.getContext(OrdersRepository.this)).getCoinName(balanceObject.getCoin());
                                                        item.setCurrencyLong(currencyName);
                                                    // Unparseable numeric fields become 0 rather than
                                                    // failing the row.
                                                    item.setEquityValue(MarketFormatUtils.parseDoubleOrZero(balanceObject.getEquity()));

                                                    item.setWalletBalance(MarketFormatUtils.parseDoubleOrZero(balanceObject.getWalletBalance()));

                                                    item.setAvailable(MarketFormatUtils.parseDoubleOrZero(balanceObject.getAvailableToWithdraw()));

                                                    item.setBalance(MarketFormatUtils.parseDoubleOrZero(balanceObject.getEquity()));

                                                    item.setPositionMargin(MarketFormatUtils.parseDoubleOrZero(balanceObject.getTotalPositionMM()));

                                                    item.setOrderMargin(MarketFormatUtils.parseDoubleOrZero(balanceObject.getTotalOrderIM()));

                                                    item.setRealizedPNL(MarketFormatUtils.parseDoubleOrZero(balanceObject.getCumRealisedPnl()));

                                                    item.setUnrealizedPNL(MarketFormatUtils.parseDoubleOrZero(balanceObject.getUnrealisedPnl()));

                                                    // Neither BTC nor USDT: valued through the coin's USDT pair
                                                    if (!coin.equalsIgnoreCase("BTC") && !coin.equalsIgnoreCase("USDT")) {
                                                        item.setCurrencyLong(currencyName);
                                                        item.setBalanceCryptoFromMain(true);
                                                        item.setPriceIsFiat(true);
                                                        item.setInstrumentId(coin + "USDT");
                                                    }

                                                    double usdValue = MarketFormatUtils.parseDoubleOrZero(balanceObject.getEquity());
                                                    item.setType(CurrencyBalanceItem.BalanceItemType.BALANCE_MARGIN);

                                                    // Add item to the list
                                                    if (usdValue > 0.0) {
                                                        balanceList.add(item);
                                                    }
                                                } catch (Exception e) {
                                                }
                                            }
                                        } else {
                                            // An unsuccessful reply still produces a response
                                            // object with an empty balance list, paired with an
                                            // error.
                                            error = new GenericError();
                                        }
                                        balanceResponse.setBalances(balanceList);
                                        balanceResponse.setWalletTotalCurrency(AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getWalletCurrency("FUTURES"));
                                        balanceResponse.setFiatSymbol(AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getSelectedFiatSymbol());
                                        subscriber.onNext(new Pair<>(balanceResponse, error));
                                        subscriber.onCompleted();
                                    }
                                });
                    }
                });
    }

    public Observable updatePositionTpsl(ClosePositionRequest request) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object obj) {
                Subscriber subscriber = (Subscriber) obj;

                String apiKey = AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getApiKey();
                String apiSecret = AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getApiSecret();
                String apiPassphrase = AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getApiPassphrase();

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("category", "linear");
                    jsonObject.put("symbol", request.getInstrument().getSymbol());
                    // In hedge mode the position index is 2 for a short and 1 for a long. In
                    // one-way mode it is always 0.
                    jsonObject.put("positionIdx", request.isHedgeMode()
                            ? (request.isShort() ? 2 : 1)
                            : 0);

                    // Update TP
                    jsonObject.put("takeProfit", MarketFormatUtils.formatFullDigits(request.getTakeProfit()));
                    jsonObject.put("tpOrderType", "Market");
                    // Full mode applies TP/SL to the whole position. The same value is written
                    // again for the stop loss, so the key ends up set once.
                    jsonObject.put("tpslMode", "Full");
                    String tpTriggerValue = "LastPrice";
                    // Any trigger type other than MARK_PRICE or INDEX_PRICE, including null, falls
                    // back to LastPrice. The match ignores case.
                    if ("MARK_PRICE".equalsIgnoreCase(request.getTakeProfitTriggerType())) {
                        tpTriggerValue = "MarkPrice";
                    } else if ("INDEX_PRICE".equalsIgnoreCase(request.getTakeProfitTriggerType())) {
                        tpTriggerValue = "IndexPrice";
                    }
                    jsonObject.put("tpTriggerBy", tpTriggerValue);


                    // Update SL
                    jsonObject.put("stopLoss", MarketFormatUtils.formatFullDigits(request.getStopLoss()));
                    jsonObject.put("slOrderType", "Market");
                    jsonObject.put("tpslMode", "Full");
                    String slTriggerValue = "LastPrice";
                    if ("MARK_PRICE".equalsIgnoreCase(request.getStopLossTriggerType())) {
                        slTriggerValue = "MarkPrice";
                    } else if ("INDEX_PRICE".equalsIgnoreCase(request.getStopLossTriggerType())) {
                        slTriggerValue = "IndexPrice";
                    }
                    jsonObject.put("slTriggerBy", slTriggerValue);

                } catch (Exception e) { }

                // The local clock is shifted by the stored server offset so the timestamp falls
                // inside the 30000 ms recv window the server checks.
                String tsStr = String.valueOf(System.currentTimeMillis() + OrdersRepository.getTimeOffset(OrdersRepository.this));
                String postUrl = OrdersRepository.resolveUrl(OrdersRepository.this, "https://api.bybit.com/v5/position/trading-stop");
                // Newlines are stripped before signing and sending so that the signed text and the
                // transmitted bytes stay identical.
                String body = jsonObject.toString().replace("\n", "");
                RequestBody postBody = RequestBody.create(MediaType.parse("application/json"), body);
                // The v5 signature covers timestamp + API key + recv window + raw JSON body. The
                // body signed here must be the exact string sent in postBody, which is why both
                // are built from the same variable.
                String paramMessage = tsStr + apiKey + "30000" + body;
                String signature = signRequest(paramMessage, apiSecret);
                Observable<BYBUpdatePositionTPSLResponse> obs =
                        selectApiFor(true).setTradingStop(apiKey, tsStr, signature, "30000", apiPassphrase, postUrl, postBody);

                if (obs != null) {
                    obs.subscribe(new Subscriber<BYBUpdatePositionTPSLResponse>() {

                        @Override
                        public void onCompleted() { }

                        @Override
                        public void onError(Throwable e) {
                            // A transport error is emitted as null, the same value used for
                            // success.
                            subscriber.onNext(null);
                        }

                        @Override
                        public void onNext(BYBUpdatePositionTPSLResponse response) {
                            if(response!= null && response.isSuccess()) {
                                subscriber.onNext(null);
                                subscriber.onCompleted();
                            } else {
                                String errorMessage = response.getRetMsg();
                                // A "not modified" reply means the requested TP/SL already matches
                                // the server state, so it is reported like a success.
                                if(errorMessage != null && errorMessage.contains("not modified")) {
                                    subscriber.onNext(null);
                                    subscriber.onCompleted();
                                } else {
                                    UserPrefs userPrefs = UserPrefs.getInstanceWithContext(OrdersRepository.getContext(OrdersRepository.this));
                                    String selectedLang = userPrefs.getSelectedLocale();
                                    // Server messages are translated from English into the user's
                                    // selected locale before being shown. If translation fails,
                                    // the untranslated message is emitted instead.
                                    Observable<String> translationObservable = TranslationService.getInstance(OrdersRepository.getContext(OrdersRepository.this)).translate(errorMessage, "en", selectedLang);
                                    // If no translation observable is returned, nothing further is
                                    // emitted for this error.
                                    if(translationObservable != null) {
                                        translationObservable.subscribe(new Subscriber<String>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                GenericError genericError = new GenericError();
                                                genericError.setErrorMessage(errorMessage);
                                                subscriber.onNext(genericError);
                                                subscriber.onCompleted();
                                            }

                                            @Override
                                            public void onNext(String translatedMessage) {
                                                // An empty or null translation falls back to the
                                                // original server message.
                                                if (translatedMessage == null || translatedMessage.isEmpty()) {
                                                    translatedMessage = errorMessage;
                                                }
                                                GenericError genericError = new GenericError();
                                                genericError.setErrorMessage(translatedMessage);
                                                subscriber.onNext(genericError);
                                                subscriber.onCompleted();
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    });
                } else {
                    subscriber.onError(null);
                }
            }
        });
    }

    public String normalizeSymbol(String symbol, String market) {
        return symbol;
    }

    public Observable fetchOrders(boolean guest, APICredentials creds) {
        // Demo and live accounts keep separate account indexes, so the index is chosen to match
        // the active mode.
        boolean isTestMode = AppSettings.getInstance(context).isDemoAccount();
        int accountIndex = isTestMode
                ? AppSettings.getInstance(context).getDemoAccountIndex()
                : AppSettings.getInstance(context).getAccountIndex();
        return fetchWalletBalance(accountIndex, isTestMode, guest, null, creds);
    }

    public Observable setTrailingStop(final double takeProfit, final double stopLoss, final double trailing, final String positionIdx,
                                      final String leverage, final String sector, final String currency) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object arg) {
                Subscriber subscriber = (Subscriber) arg;

                String apiKey = AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getApiKey();
                String apiSecret = AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getApiSecret();

                String tsStr = String.valueOf(System.currentTimeMillis() + OrdersRepository.getTimeOffset(OrdersRepository.this));
                String symbol = buildSymbol(sector, currency);

                // Values are scaled to 10 digits and then formatted with the US-locale number
                // instance, so the decimal separator is always '.'. That instance keeps at most 3
                // fraction digits and groups thousands by default. For example, 0.12345 becomes
                // "0.123" and 30000 becomes "30,000".
                String bigDecimalTargetStr = decimalFormat.format(new BigDecimal(takeProfit).setScale(10, RoundingMode.HALF_DOWN));
                String bigDecimalLossStr = decimalFormat.format(new BigDecimal(stopLoss).setScale(10, RoundingMode.HALF_DOWN));
                String bigDecimalTrailingStr = decimalFormat.format(new BigDecimal(trailing).setScale(10, RoundingMode.HALF_DOWN));

                // The v2 query string lists its keys in alphabetical order, and the signature is
                // computed over exactly this string. The sign parameter is appended only after
                // signing.
                String paramMessage = String.format("api_key=%1$s&recv_window=30000&stop_loss=%2$s&symbol=%3$s&take_profit=%4$s&timestamp=%5$s&trailing_stop=%6$s",
                        apiKey,
                        bigDecimalLossStr,
                        symbol,
                        bigDecimalTargetStr,
                        tsStr,
                        bigDecimalTrailingStr);

                String signature = signRequest(paramMessage,apiSecret);

                paramMessage += "&sign="+signature;

                String updateUrl = OrdersRepository.resolveUrl(OrdersRepository.this, "https://api.bybit.com/v2/private/position/trading-stop");
                updateUrl += "?"+paramMessage;

                Observable<BYBPositionsResponse> obs = selectApiFor(true).updateTradingStop(updateUrl);
                if(obs != null) {
                    obs.subscribe(new Subscriber<BYBPositionsResponse>() {

                        @Override
                        public void onCompleted() { }

                        @Override
                        public void onError(Throwable e) {
                            subscriber.onNext(null);
                        }

                        @Override
                        public void onNext(BYBPositionsResponse response) {
                            GenericError error = null;
                            if(response== null || !response.isSuccess()) {
                                error = new GenericError();
                                String first = response.getRetMsg();
                                // Capitalises only the first letter of the server message, so
                                // "invalid stop loss" becomes "Invalid stop loss". Null or empty
                                // messages are passed through unchanged.
                                first = first != null && !first.isEmpty()
                                        ? first.substring(0,  1).toUpperCase() + first.substring(1)
                                        : first;
                                error.setErrorMessage(first);
                            }
                            // A null error means the update succeeded.
                            subscriber.onNext(error);
                            subscriber.onCompleted();
                        }
                    });
                } else {
                    subscriber.onError(null);
                }
            }
        });
    }

    /**
     * Always describes BTCUSDT. A null market is treated as EXCHANGE. A known market that lacks a
     * BTCUSDT entry gets a bare item with only symbol and market type set. Any other market
     * returns an item with only the market type set.
     */
    public ExchangeInfoItem getSymbolInfo(String market) {
        ExchangeInfoItem item = new ExchangeInfoItem();
        if(market == null) {
            market = "EXCHANGE";
        }
        item.setMarketType(market);
        if(market.equalsIgnoreCase("EXCHANGE")) {
            if(exchangeInfo.containsKey("BTCUSDT")) {
                item = resolveExchangeInfo("BTCUSDT", "EXCHANGE");
            } else {
                item.setSymbol("BTCUSDT");
            }
        } else if(market.equalsIgnoreCase("FUTURES")) {
            if(futuresInfo.containsKey("BTCUSDT")) {
                item = resolveExchangeInfo("BTCUSDT", "FUTURES");
            } else {
                item.setSymbol("BTCUSDT");
            }
        }
        return item;
    }

    public boolean hasPendingOrders() {
        return false;
    }

    public Observable fetchPositions(final int requestedAccountIndex, final boolean useDemo, boolean forceFetch, APICredentials creds) {

        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object arg) {
                Subscriber subscriber = (Subscriber) arg;

            }
        });

    }

    public long getServerTimeOffset() {
        return timeOffset;
    }

    public boolean isKeyEnabled(String apiKey) {
        return isEnabledForKey("", apiKey);
    }

    public Observable fetchPositionsWithCredentials(boolean forceFetch, APICredentials creds) {
        boolean isTestMode = AppSettings.getInstance(context).isDemoAccount();
        int accountIndex = isTestMode
                ? AppSettings.getInstance(context).getDemoAccountIndex()
                : AppSettings.getInstance(context).getAccountIndex();
        return fetchPositions(accountIndex, isTestMode, forceFetch, creds);
    }

    public void reset2() {
    }

    public boolean isEnabledForKey(String keyId, String apiKey) {
        // Unknown or null key ids read as disabled. The apiKey argument does not take part in the
        // lookup.
        return keyId != null && flagsByKey.containsKey(keyId)
                ? ((Boolean) flagsByKey.get(keyId))
                : false;
    }

    public void addListener(OrderDetailCallback l) {
        // Null listeners and duplicates are ignored, so each callback is registered at most once.
        if(l != null && !listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void removeListener(OrderDetailCallback l) {
        listeners.remove(l);
    }

    /**
     * An empty or null sector falls back to the default market.
     */
    public boolean isPositionClosed(String currency, String positionIdx, String sector) {
        ExchangeInfoItem item = getExchangeInfoItem(currency, positionIdx,
                (sector == null || sector.isEmpty()) ? AppSettings.getInstance(context).getDefaultMarket()
                        : sector);
        // A symbol with no info item is reported as closed, the same as one that is not tradable.
        return item == null || !item.isTradable();
    }

    public Observable fetchOrderHistory(final int requestedAccountIndex, final boolean useDemo, boolean forceFetch, final String sector) {
        return fetchOrderHistoryWithCredentials(requestedAccountIndex, useDemo, forceFetch, sector, null);
    }

    public boolean isTradingReady() {
        String apiKey = AppSettings.getInstance(context).getApiKey();
        String apiSecret = AppSettings.getInstance(context).getApiSecret();
        boolean availableApi = apiKey != null
                && !apiKey.isEmpty()
                && apiSecret != null
                && !apiSecret.isEmpty();
        // Both secrets must be non-empty, and the authPending flag must also be set.
        return authPending && availableApi;
    }

    public ArrayList getFuturesSymbols() {
        ArrayList result = new ArrayList();
        Map infoMap = futuresInfo;
        if(infoMap != null) {
            // Collects the distinct non-empty base currencies of futures instruments, in the map's
            // iteration order.
            for (Map.Entry entry : (Set<Map.Entry>) infoMap.entrySet()) {
                String baseCurrency = ((ExchangeInfoItem) entry.getValue()).getBaseCurrency();
                if(MarketFormatUtils.hasText(baseCurrency) && !result.contains(baseCurrency)) {
                    result.add(baseCurrency);
                }
            }
        }
        return result;
    }

    public boolean isValidInterval(String interval) {
        // Accepts only the listed minute values from 1 to 240. "D", "W" and empty strings yield
        // false.
        return "1".equals(interval) || "5".equals(interval) || "15".equals(interval) || "30".equals(interval) || "60".equals(interval)
                || "120".equals(interval) || "240".equals(interval);
    }

    public Observable fetchOrderHistoryWithCredentials(final int requestedAccountIndex, final boolean useDemo, boolean forceFetch, final String sector, APICredentials creds) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object arg) {
                Subscriber subscriber = (Subscriber) arg;

            }
        });
    }

    public boolean isFuturesReady() {
        String apiKey = AppSettings.getInstance(context).getFuturesApiKey();
        String apiSecret = AppSettings.getInstance(context).getFuturesApiSecret();
        boolean availableApi = apiKey != null
                && !apiKey.isEmpty()
                && apiSecret != null
                && !apiSecret.isEmpty();
        // Futures readiness needs the futures key pair and the exchange info to be loaded.
        return exchangeInfoLoaded && availableApi;
    }

    public ArrayList getOpenOrders() {
        return new ArrayList<ExchangeInfoItem>();
    }

    public Observable fetchOrderHistoryFor(boolean forceFetch, APICredentials creds) {
        boolean isTestMode = AppSettings.getInstance(context).isDemoAccount();
        int accountIndex = isTestMode
                ? AppSettings.getInstance(context).getDemoAccountIndex()
                : AppSettings.getInstance(context).getAccountIndex();
        return fetchOrderHistoryWithCredentials(accountIndex, isTestMode, forceFetch, null, creds);
    }

    public void reinitialize() {
        // Caches are cleared before exchange info is requested again, so the new data is not
        // merged with stale entries.
        clearCaches();
        requestExchangeInfo2();
    }

    public Observable fetchCandles(final int count, final String marketType, final String symbol, final String interval,
                                     final String ref) {
        return Observable.create(new ApiKeyChecker(this, symbol, interval, count, marketType));

    }


    public boolean isSymbolSupported(String symbol) {
        return true;
    }

    public Observable fetchAllPositions( ) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object arg) {
                Subscriber subscriber = (Subscriber) arg;
                List list = new ArrayList();
                list.add(fetchMarketOrders("EXCHANGE", true));
                list.add(fetchMarketOrders("FUTURES", true));

                // zip waits for both the spot and the futures fetch. The combined result is always
                // null; only completion matters.
                Observable zipped = Observable.zip(list, (w) -> {

                    Void v = null;

                    return v;
                });

                // Both subscription and delivery run on the io scheduler, so callers must switch
                // threads themselves before touching UI.
                zipped.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure in either fetch still completes the outer stream with
                                // null, so callers cannot tell failure from success by the value.
                                subscriber.onNext(null);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onNext(Object obj) {
                                Void state = (Void) obj;
                                subscriber.onNext(state);
                                subscriber.onCompleted();

                            }
                        });
            }
        });

    }

    public Observable fetchDefaultOrders() {
        String apiKey = AppSettings.getInstance(context).getFuturesApiKey();
        String apiSecret = AppSettings.getInstance(context).getFuturesApiSecret();
        return fetchOrdersForKeys(apiKey, apiSecret);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setSymbol(String symbol) {

    }

    public Observable fetchOrdersForKeys(String apiKey, String apiSecret) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object arg) {
                Subscriber subscriber = (Subscriber) arg;

            }
        });
    }

    public ArrayList getTradeHistory(String currency, String positionIdx, boolean forceFetch) {
        return new ArrayList<OrderDetailResponse>();
    }

    public boolean isTradingEnabled() {
        return enabled;
    }

    public Observable fetchApiKeyInfo(APICredentials creds) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object arg) {
                Subscriber subscriber = (Subscriber) arg;

                // This method never signals onError. Every early exit emits an empty
                // KTUserUUIDItem and completes.
                if(creds == null) {
                    subscriber.onNext(new KTUserUUIDItem());
                    subscriber.onCompleted();
                    return;
                }

                boolean isGuestMode = AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).isGuestMode();
                if(isGuestMode) {
                    subscriber.onNext(new KTUserUUIDItem());
                    subscriber.onCompleted();
                    return;
                }

                String key = creds.getApiKey();
                String apiSecret = creds.getApiSecret();

                BybitApi api = createApi(creds);
                if(api == null) {
                    subscriber.onNext(new KTUserUUIDItem());
                    subscriber.onCompleted();
                    return;
                }

                String infoUrl = OrdersRepository.resolveUrl(OrdersRepository.this, "https://api.bybit.com/v5/user/query-api");
                String tsStr = String.valueOf(System.currentTimeMillis() + OrdersRepository.getTimeOffset(OrdersRepository.this));
                // This GET has no query parameters, so the signed text is only timestamp + key +
                // recv window.
                String signature = signRequest(tsStr + key + "30000", apiSecret);
                Observable<BYBAPIInfoResponseObject> obs = selectApiFor(true).queryApiKeyInfo(key, tsStr, signature, "30000",  infoUrl);

                if (obs != null) {
                    obs
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<BYBAPIInfoResponseObject>() {

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            subscriber.onNext(new KTUserUUIDItem());
                            subscriber.onCompleted();
                            // The key error is stored under the display key, after the subscriber
                            // has already received its empty item.
                            AppSettings.getUserPrefs().saveKeyError(creds.getDisplayKey(),
                                    "Throwable error: " + e.getLocalizedMessage());
                        }

                                @Override
                                public void onNext(BYBAPIInfoResponseObject o) {
                                    // A null response emits nothing and does not complete the
                                    // stream.
                                    if (o != null) {
                                        if (!o.isSuccess()) {
                                            if (MarketFormatUtils.hasText(o.getRetMsg())) {
                                                // Only non-empty server messages are recorded as key
                                                // errors.
                                                AppSettings.getUserPrefs().saveKeyError(creds.getDisplayKey(), o.getRetMsg());
                                            }
                                            subscriber.onNext(new KTUserUUIDItem());
                                            subscriber.onCompleted();
                                        } else {
                                            KTUserUUIDItem item = new KTUserUUIDItem();
                                            if (o.getResult() != null) {
                                                item.setUserId(o.getResult().getUserID());
                                            }
                                            item.setDisplayKey(creds.getDisplayKey());
                                            // The user id is saved only when the item is valid and
                                            // its id is already known to UserPrefs.
                                            if (item.isValid() && AppSettings.getUserPrefs().hasUuid(item.getUserId())) {
                                                AppSettings.getUserPrefs().saveUserUuid(item);
                                            }
                                            subscriber.onNext(item);
                                            subscriber.onCompleted();
                                        }
                                    }
                                }
                            });
                } else {
                    subscriber.onNext(new KTUserUUIDItem());
                    subscriber.onCompleted();
                }
            }
        });

    }

    public Observable fetchKlineData(String sector, String currency, String interval, int limit) {
        return Observable.create(new ApiKeyInfoLoader(this, sector, currency, limit));
    }

    public boolean isFlagSetForSymbol(String keyId, String apiKey) {
        // Looks the flag up by apiKey. A missing map or a missing key reads as false.
        HashMap map = cachedItemsByKey;
        return map != null && map.containsKey(apiKey)
                ? ((Boolean) cachedItemsByKey.get(apiKey))
                : false;
    }

    public Observable fetchHistory(String sector, String currency, String interval, String limit, String ref) {
        return Observable.create(new KlineFetcher(this, sector, currency, limit, interval));
    }


    public Observable fetchFunding(String currency, String orderId, String timeframe, int limit) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object arg) {
                Subscriber subscriber = (Subscriber) arg;

            }
        });

    }

    public double getLastTickerPrice() {
        // Returns 0 until a ticker has been received.
        return lastTicker != null ? lastTicker.getLastPrice() : 0;
    }

    public boolean isTestMode() {

        AppSettings.getInstance(context).getApiKey();
        AppSettings.getInstance(context).getApiSecret();
        return false;
    }



    public Observable fetchTransactionLog(final String symbol, final String logType) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object arg) {
                Subscriber subscriber = (Subscriber) arg;

                String apiKey = AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getApiKey();
                String apiSecret = AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getApiSecret();
                String symbolUsed = symbol;
                if(symbolUsed == null || symbolUsed.isEmpty()) {
                    AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).getDefaultMarket();
                }
                AppSettings.getInstance(OrdersRepository.getContext(OrdersRepository.this)).isGuestMode();
                String tsStr = String.valueOf(System.currentTimeMillis() + OrdersRepository.getTimeOffset(OrdersRepository.this));
                // Choosing the localised "all" label sends no type filter.
                String params =  (MarketFormatUtils.hasText(logType)
                        && !logType.equalsIgnoreCase(OrdersRepository.getContext(OrdersRepository.this).getString(R.string.all)))
                        ? "type="+logType
                        : "";
                String url = OrdersRepository.resolveUrl(OrdersRepository.this, "https://api.bybit.com/v5/account/transaction-log");
                if(MarketFormatUtils.hasText(params)) {
                    url += "?"+params;
                }

                // The signed parameter string must match the query appended to the URL, so the
                // same params value is used for both.
                String paramMessage = tsStr + apiKey + "30000" + params;
                String signature = signRequest(paramMessage, apiSecret);
                Observable obs = selectApiFor(true).getTransactionLog(apiKey, tsStr, signature, "30000", url);
                if(obs != null) {
                    obs.subscribe(new Subscriber<BYBTransactionsInfoResponse>() {

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A transport error emits plain null, not a Pair, so consumers must
                            // check for null before unpacking.
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onNext(BYBTransactionsInfoResponse response) {
                            GenericError error = null;
                            ArrayList result = new ArrayList();

                            if(response != null ) {
                                 // A transaction that fails to convert is skipped, so the other
                                 // entries are still returned.
                                 for(Object item: response.getTransactions()) {
                                      BYBTransactionsInfoResponse.TransactionObject transaction = (BYBTransactionsInfoResponse.TransactionObject) item;
                                     try {
                                         TransactionHistoryResponse transactionItem = new TransactionHistoryResponse();
                                         transactionItem.setSymbol(transaction.getSymbol());
                                         transactionItem.setIncomeType(transaction.getIncomeType());
                                         transactionItem.setIncome(transaction.getIncome());
                                         transactionItem.setAsset(transaction.getAsset());
                                         // Unparseable times become 0 rather than dropping the
                                         // entry.
                                         transactionItem.setTime(MarketFormatUtils.parseLongOrZero(transaction.getTime()));
                                         result.add(transactionItem);
                                     } catch(Exception e) {

                                     }
                                 }
                            } else {
                                // A null response yields an empty list together with a non-null
                                // error.
                                error = new GenericError();
                            }
                            // Emits Pair(list, error). A null error in the second slot means the
                            // list is complete.
                            Pair wrapper = new Pair(result, error);
                            subscriber.onNext(wrapper);
                            subscriber.onCompleted();
                        }
                    });
                } else {
                    subscriber.onError(null);
                    subscriber.onCompleted();
                }
            }
        });
    }

    private Timer summaryTimer;

    public Observable checkSavedApiKeys() {
        return checkApiKeys(AppSettings.getInstance(this.context).getApiKey(), AppSettings.getInstance(this.context).getApiSecret());
    }

    public ExchangeInfoItem lookupExchangeInfo(String symbol, String marketType) {
        return findInfoItem(symbol, marketType, false);
    }

    public Observable loadRecentTrades(String marketId, String symbol, String marketType) {
        return Observable.create(new RecentTradesLoader(this, marketId, symbol, marketType));
    }

    public void setAuthPending(boolean pending) {
        this.authPending = pending;
    }

    public Observable checkApiKeys(String apiKey, String apiSecret) {
        return Observable.create(new ApiKeyCheckOnSubscribe(this, apiKey, apiSecret));
    }

    /** Checks a key pair without storing anything; emits one APIKeyStatus for the account index. */
    public Observable checkKeyStatus(String apiKey, String apiSecret, int accountIndex) {
        return Observable.create(new ApiKeyChecker(this, apiKey, apiSecret, accountIndex, "EXCHANGE"));
    }

    public ExchangeInfoItem resolveExchangeInfo(String intervalCode, String symbol, String marketType) {
        return findSymbolInfo(intervalCode, symbol, marketType, false, true);
    }

    /**
     * The cursor is passed as the earliest timestamp, and no credentials are given.
     */
    public Observable fetchOrderStream(int limit, boolean live, boolean isOpen, boolean includeAll, String cursor) {
        return createWalletStream(limit, live, isOpen, includeAll, cursor, null);
    }

    public void setExchangeInfoLoaded(boolean loaded) {
        this.exchangeInfoLoaded = loaded;
    }

    /**
     * Re-posts itself every second until the proxy reports ready, and only then reads the saved
     * keys. The Handler binds to the calling thread's Looper, so this must be called from a thread
     * that has one, such as the main thread.
     */
    public void verifyApiAuth() {
        if (!ProxyRepository.getInstance().isReady()) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    verifyApiAuth();
                }
            }, 1000L);
            return;
        }
        String apiKey = AppSettings.getInstance(this.context).getApiKey();
        String secret = AppSettings.getInstance(this.context).getApiSecret();
        // With no saved key or secret there is nothing to check, so the pending flag is cleared
        // and no request is made.
        if (apiKey == null || apiKey.isEmpty() || secret == null || secret.isEmpty()) {
            this.authPending = false;
        }
        else {
            Observable observable = checkSavedApiKeys();
            if (observable != null) {
                observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                    public void handleAuthResult(Pair pair) {
                        // A value with no error means the check succeeded. The returned Boolean
                        // becomes the pending flag, and account data is loaded only when trading
                        // is enabled.
                        if (pair != null && pair.first != null && pair.second == null) {
                            OrdersRepository.setAuthPending(OrdersRepository.this, (Boolean) pair.first);
                            if (OrdersRepository.isTradingEnabled(OrdersRepository.this)) {
                                OrdersRepository.this.loadAccountData(null);
                            }
                        }
                        else if (pair == null || pair.second == null) {
                            OrdersRepository.setAuthPending(OrdersRepository.this, false);
                        }
                        else if (((GenericError) pair.second).getErrorMessage().contains("nonce")) {
                            OrdersRepository.this.verifyApiAuth();
                        }
                        else {
                            OrdersRepository.setAuthPending(OrdersRepository.this, false);
                        }

                    }

                    // A failure of the stream itself also clears the pending flag, so callers
                    // waiting on it are not left blocked.
                    public void onError(Throwable th) {
                        OrdersRepository.setAuthPending(OrdersRepository.this, false);
                    }

                    public void onNext(Object obj) {
                        handleAuthResult((Pair) obj);
                    }

                    public void onCompleted() {
                    }
                });
            }
        }

    }

    /**
     * Builds the lookup key from the market type. With no market given, the type saved in the
     * settings is used. FUTURES tries marketIndex plus tradeType and keeps it only when
     * futuresInfo has that key, otherwise it falls back to the bare marketIndex. EXCHANGE always
     * appends tradeType, and a null tradeType becomes the text "null". Any other type looks up an
     * empty key.
     */
    public ExchangeInfoItem findSymbolInfo(String tradeType, String marketIndex, String market, boolean full, boolean strictMode) {
        String marketName = market != null && !market.isEmpty() ? market : AppSettings.getInstance(this.context).getMarketType();
        ExchangeInfoItem result = null;
        if (marketName != null) {
            String key;
            if (marketName.equalsIgnoreCase("FUTURES")) {
                if (tradeType != null && !tradeType.isEmpty()) {
                    key = marketIndex + tradeType;
                }
                else {
                    key = marketIndex;
                }
                if (this.futuresInfo.containsKey(key)) {
                    marketIndex = key;
                }
            }
            else if (marketName.equalsIgnoreCase("EXCHANGE")) {
                marketIndex = marketIndex + tradeType;
            }
            else {
                marketIndex = "";
            }
            if (marketIndex != null) {
                // Keys are matched in upper case, so "btcusdt" and "BTCUSDT" resolve to the same
                // entry.
                marketIndex = marketIndex.toUpperCase();
            }
            result = lookupExchangeInfo(marketIndex, marketName);
            // With strictMode set, a miss falls back to getSymbolInfo, called with the original
            // market argument rather than the resolved type.
            if (result == null && strictMode) {
                result = getSymbolInfo(market);
            }
            // The favourite flag is set on the cached item itself, so every later holder of that
            // item sees the change.
            if (full && result != null) {
                result.setFavorite(FavoritesCache.getInstance(this.context).hasFavorite(result, marketName));
            }

            return result;
        }

        return null;
    }

    /**
     * Works out from the cached per-market flags whether to reinitialise or just reconnect. With a
     * key set and both EXCHANGE and FUTURES true, both are reconnected. With a key and EXCHANGE
     * true but FUTURES false, it reinitialises. With a key and EXCHANGE false, it reinitialises.
     * With no key, exchangeDisabled is false, so nothing is reinitialised or reconnected. Account
     * updates start in every case.
     */
    public void updateExchangeFlags() {
        AppSettings appSettings = AppSettings.getInstance(this.context);
        String apiKey = appSettings.getApiKey();
        // Everything is reinitialised unless both markets are already enabled
        boolean needsReinit = true;
        boolean futuresEnabled = false;
        boolean exchangeEnabled;
        boolean exchangeDisabled;
        if (apiKey != null && !apiKey.isEmpty()) {
            // A key that is present but mapped to null would throw here when unboxed.
            exchangeEnabled = this.cachedItemsByKey.containsKey("EXCHANGE") && (Boolean) this.cachedItemsByKey.get("EXCHANGE");
            exchangeDisabled = !exchangeEnabled;
        }
        else {
            exchangeEnabled = false;
            exchangeDisabled = false;
        }

        if (apiKey != null && !apiKey.isEmpty()) {
            if (this.cachedItemsByKey.containsKey("FUTURES") && (Boolean) this.cachedItemsByKey.get("FUTURES")) {
                futuresEnabled = true;
            }
            if (futuresEnabled) {
                needsReinit = exchangeDisabled;
            }
        }
        else {
            needsReinit = exchangeDisabled;
        }

        if (needsReinit) {
            this.reinitialize();
        }
        else {
            if (exchangeEnabled) {
                this.reconnectMarket("EXCHANGE");
            }

            if (futuresEnabled) {
                this.reconnectMarket("FUTURES");
            }
        }

        this.startAccountUpdates();
    }

    /**
     * The margin balances of the account (GET /v5/account/wallet-balance): per coin its wallet
     * balance, what it has borrowed and the interest owed, as Pair(MarginBalanceResponse, error).
     */
    public Observable createWalletStream(int limit, boolean live, boolean isOpen, boolean includeAll, String earliestTimestamp, APICredentials credentials) {
        String query = "accountType=" + (OrdersRepository.isUnifiedAccount(OrdersRepository.this) ? "UNIFIED" : "CONTRACT");
        return signedGet("https://api.bybit.com/v5/account/wallet-balance", query, credentials, new Func1<JsonObject, Object>() {
            @Override
            public Object call(JsonObject json) {
                ArrayList balances = new ArrayList();
                for (com.google.gson.JsonElement wallet : json.getAsJsonObject("result").getAsJsonArray("list")) {
                    for (com.google.gson.JsonElement element : wallet.getAsJsonObject().getAsJsonArray("coin")) {
                        JsonObject coin = element.getAsJsonObject();
                        CurrencyBalanceItem item = new CurrencyBalanceItem(coin.get("coin").getAsString(), coin.get("coin").getAsString(),
                                MarketFormatUtils.parseDoubleOrZero(coin.get("walletBalance").getAsString()));
                        item.setAvailable(MarketFormatUtils.parseDoubleOrZero(coin.get("availableToWithdraw").getAsString()));
                        item.setBorrowed(MarketFormatUtils.parseDoubleOrZero(coin.get("borrowAmount").getAsString()));
                        item.setInterest(MarketFormatUtils.parseDoubleOrZero(coin.get("accruedInterest").getAsString()));
                        balances.add(item);
                    }
                }
                MarginBalanceResponse response = new MarginBalanceResponse();
                response.setBalances(balances);
                return response;
            }
        });
    }

    public void onSyncChanged(boolean value) {
    }

    public Observable createDefaultStream() {
        return createPlaceholderStream(AppSettings.getInstance(this.context).getSecondaryApiKey(), AppSettings.getInstance(this.context).getSecondaryApiSecret());
    }

    public ExchangeInfoItem findInfoItem(String tradeType, String symbol, boolean full) {
        return findInfoItemInMap(tradeType, symbol, full, "");
    }

    public void initSpotClient() {
        spotClient = ProxyRetrofitClient.getInstance().getRetrofit().create(BybitApi.class);
    }

    /**
     * The account type comes from the sandbox or live setting, chosen by the current mode.
     */
    public Observable fetchWalletByMode(boolean isOpen, boolean includeAll, APICredentials credentials) {
        boolean isSandbox = AppSettings.getInstance(context).isSandboxMode();
        AppSettings appSettings = AppSettings.getInstance(this.context);

        return createWalletStream(isSandbox ? appSettings.getSandboxAccountType() : appSettings.getLiveAccountType(), isSandbox, isOpen, includeAll, null, credentials);
    }

    /**
     * Any running summary timer is stopped first, so repeated calls never stack timers. The first
     * refresh runs after 5 s and then repeats every 2 s on the Timer's own thread, not the main
     * thread.
     */
    public void startSummaryTimer() {
        stopSummaryTimer();
        pingTimer2 = new Timer();
        pingTimer2.schedule(new TimerTask() {
            public void run() {
                OrdersRepository.this.refreshMarketSummaries();
            }
        }, 5000L, 2000L);
    }

    public Observable createPlaceholderStream(String apiKey, String apiSecret) {
        return Observable.create(new Observable.OnSubscribe() {
            public void emit(Subscriber subscriber) {
            }

            public void call(Object object) {
                emit((Subscriber) object);
            }
        });
    }

    /**
     * Returns null for a market type other than EXCHANGE or FUTURES, or when a lookup throws, for
     * example when the map is still null. A null infoName also ends in null, because the exception
     * is caught here.
     */
    public ExchangeInfoItem findInfoItemInMap(String coinCode, String infoName, boolean full, String code) {
        ExchangeInfoItem exchangeInfoItem = null;
        try {
            if (infoName.equalsIgnoreCase("EXCHANGE")) {
                exchangeInfoItem = (ExchangeInfoItem) exchangeInfo.get(coinCode);
            } else {
                if (infoName.equalsIgnoreCase("FUTURES")) {
                    exchangeInfoItem = (ExchangeInfoItem) futuresInfo.get(coinCode);
                }
            }
        } catch (Exception ite) {
        }

        return (exchangeInfoItem);
    }

    public void initFuturesClient() {
        futuresClient = RetrofitProxyAdapter.getInstance().getRetrofit().create(BybitApi.class);
    }

    public Observable fetchOrdersStream(int accountType, boolean isSandbox, boolean isOpen, APICredentials credentials) {
        return Observable.create(new Observable.OnSubscribe() {
            public void emit(Subscriber subscriber) {
            }

            public void call(Object object) {
                emit((Subscriber) object);
            }
        });
    }

    public void markBusy() {
        this.busy = true;
    }

    public ArrayList listMarketItems(String queryPrefix) {
        return buildMarketItems(queryPrefix, "");
    }

    public void onSessionReset() {

    }

    public Observable fetchOrdersByAccount(boolean isOpen, APICredentials credentials) {
        boolean isSandbox = AppSettings.getInstance(this.context).isSandboxMode();
        AppSettings appSettings = AppSettings.getInstance(this.context);
        return fetchOrdersStream(isSandbox ? appSettings.getSandboxAccountType() : appSettings.getLiveAccountType(), isSandbox, isOpen, credentials);
    }

    /**
     * Same restart pattern as the summary timer. The heartbeat first fires after 5 s and then
     * every 5 s on a background Timer thread.
     */
    public void startHeartbeat() {
        stopHeartbeat();
        this.pingTimer = new Timer();
        this.pingTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                OrdersRepository.sendHeartbeat(OrdersRepository.this);
            }
        }, 5000L, 5000L);
    }

    /**
     * True only when both spot and futures info are loaded and non-empty. Having one of them is
     * not enough.
     */
    public boolean hasAllInfo() {
        if (this.exchangeInfo == null || this.exchangeInfo.isEmpty()) {
            return false;
        }
        if (this.futuresInfo == null || this.futuresInfo.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Keeps only the pairs quoted in queryPrefix, ignoring case. Futures items
     * get full contract details, while spot items carry only the currencies and the info item. Any
     * exception, such as a null base currency, ends the loop and returns whatever was collected so
     * far, possibly an empty list.
     */
    public ArrayList buildMarketItems(String queryPrefix, String market) {
        ArrayList marketItems = new ArrayList();

        try {
            String marketType = market != null && !market.isEmpty() ? market : AppSettings.getInstance(context).getMarketType();
            if (marketType.equalsIgnoreCase("FUTURES")) {
                for (Map.Entry tickComp : (Set<Map.Entry>) futuresInfo.entrySet()) {
                    ExchangeInfoItem mktInfo = (ExchangeInfoItem) tickComp.getValue();
                    if (mktInfo.getQuoteCurrency().equalsIgnoreCase(queryPrefix)) {
                        MarketItem item = new MarketItem();
                        mktInfo.getShortName();
                        String baseName = mktInfo.getQuoteCurrency();
                        String cName = mktInfo.getBaseCurrency();
                        item.setMarketCurrency(cName);
                        item.setBaseCurrency(baseName);
                        item.setMarketCurrencyLong("");
                        item.setSymbol(mktInfo.getSymbol());
                        item.setBaseCurrencyLong(queryPrefix);
                        item.setMinTradeSize(0.0);
                        item.setMarketName(mktInfo.getSymbol());
                        item.setIsActive(true);
                        item.setCreated("");
                        item.setContractSize(resolveContractSize(mktInfo.getContractValue(), queryPrefix, cName, market));
                        item.setMultiplier(mktInfo.getMultiplier());
                        item.setMaxMargin(mktInfo.getMaxMargin());
                        item.setInfoItem(mktInfo);
                        marketItems.add(item);
                    }
                }
            } else {
                for (Map.Entry tickComp : (Set<Map.Entry>) exchangeInfo.entrySet()) {
                    ExchangeInfoItem mktInfo = (ExchangeInfoItem) tickComp.getValue();
                    if (mktInfo.getQuoteCurrency().equalsIgnoreCase(queryPrefix)) {
                        MarketItem item = new MarketItem();
                        item.setMarketCurrency(mktInfo.getBaseCurrency());
                        item.setBaseCurrency(queryPrefix);
                        item.setInfoItem(mktInfo);
                        marketItems.add(item);
                    }
                }
            }
            // Sorted by market name. When either name is null the comparator returns -1, so order
            // among unnamed items is not stable.
            Collections.sort(marketItems, new MarketItemNameComparator());
        } catch (Exception ite) {
        }

        return (marketItems);
    }

    public Observable loadMarketSummaries(String symbolQuery, boolean limit) {
        return createSummariesStream(symbolQuery, limit, false);
    }

    public Observable createTickersStream(String market, String symbol) {
        return Observable.create(new TickersFetch(this, symbol, market));
    }

    /**
     * Turns an order detail into a history item only when the order is neither open nor canceled.
     * Otherwise the item is null and any error from the detail call is passed through. A null pair
     * is reported through onError with a null Throwable.
     */
    public Observable fetchOrderHistoryItem(final String currency, final String marketIndex, final String orderId, final boolean refresh, final String market) {
        return Observable.create(new Observable.OnSubscribe() {
            public void emit(Subscriber subscriber) {
                Observable obs = fetchOrderDetail(currency, marketIndex, orderId, refresh, market);

                if (obs != null) {
                    obs.subscribe(new Subscriber() {
                        public void handleOrderDetail(Pair pair) {
                            if (pair != null) {
                                OrderHistoryResponse item = null;
                                if (pair.first != null) {
                                    OrderDetailResponse detail = (OrderDetailResponse) pair.first;
                                    if (!detail.isOpen() && !detail.isCanceled()) {
                                        item = new OrderHistoryResponse();
                                        item.setOrderUuid(orderId);
                                        item.setQuantity(detail.getQuantity());
                                        item.setPricePerUnit(detail.getPrice());
                                    }
                                }
                                subscriber.onNext(new Pair<>(item, (GenericError) pair.second));
                                subscriber.onCompleted();
                            } else {
                                subscriber.onError(null);
                            }
                        }

                        public void onError(Throwable th) {
                            subscriber.onError(th);
                        }

                        public void onNext(Object obj) {
                            handleOrderDetail((Pair) obj);
                        }

                        public void onCompleted() {
                        }
                    });
                }
                else
                    subscriber.onError(null);
            }

            public void call(Object object) {
                emit((Subscriber) object);
            }
        });
    }

    public ArrayList emptyItemList(String value, String symbol) {
        return new ArrayList();
    }

    public Observable createSummariesStream(String market, boolean refresh, boolean background) {
        return Observable.create(new MarketSummariesFetch(this, refresh, market));
    }

    /**
     * Emits a pair of summary and error and then completes, for both success and HTTP failure.
     * onError is used only when no request observable could be built. An unknown info item gives a
     * null summary with an empty GenericError. A market that is neither EXCHANGE nor FUTURES emits
     * nothing and never completes.
     */
    public Observable fetchMarketSummary(final String symbol, final String marketIndex, final String market) {
        return Observable.create(new Observable.OnSubscribe() {
            public void emit(Subscriber subscriber) {
                ExchangeInfoItem infoItem = resolveExchangeInfo(symbol, marketIndex, market);
                if (infoItem == null) {
                    subscriber.onNext(new Pair<>(null, new GenericError()));
                    subscriber.onCompleted();
                } else {
                    String interval = infoItem.getSymbol();
                    if (market != null && market.equalsIgnoreCase("EXCHANGE")) {
                        String url = OrdersRepository.normalizeSymbol(OrdersRepository.this, String.format("https://api.bybit.com/v5/market/tickers?category=spot&symbol=%1$s", interval));
                        Observable summaryObsv = selectApi().getTicker(url);

                        if (summaryObsv != null) {
                            summaryObsv.subscribe(new Subscriber() {
                                public void handleTicker(BYBTickerResponseV2 resp) {
                                    MarketSummaryItem marketSummaryItem = null;
                                    GenericError error = null;
                                    if (resp != null && resp.getResult() != null) {
                                        BYBTickerResponseV2.TickerResponseObject tick = resp.getResult();
                                        marketSummaryItem = new MarketSummaryItem();
                                        marketSummaryItem.setMarketName(marketIndex);
                                        marketSummaryItem.setHigh(MarketFormatUtils.parseDoubleOrZero(tick.getHighPrice()));
                                        marketSummaryItem.setLow(MarketFormatUtils.parseDoubleOrZero(tick.getLowPrice()));
                                        marketSummaryItem.setVolume(MarketFormatUtils.parseDoubleOrZero(tick.getVolume()));
                                        marketSummaryItem.setLast(MarketFormatUtils.parseDoubleOrZero(tick.getLastPrice()));
                                        marketSummaryItem.setBaseVolume(MarketFormatUtils.parseDoubleOrZero(tick.getTurnover()));
                                        marketSummaryItem.setTimeStamp("");

                                        marketSummaryItem.setBid(MarketFormatUtils.parseDoubleOrZero(tick.getBidPrice()));
                                        marketSummaryItem.setAsk(MarketFormatUtils.parseDoubleOrZero(tick.getAskPrice()));
                                        marketSummaryItem.setNumberOfBuyers(0);
                                        marketSummaryItem.setNumberOfSellers(0);
                                        marketSummaryItem.setPrevDay(MarketFormatUtils.parseDoubleOrZero(tick.getPrevPrice()));
                                        marketSummaryItem.setCreated("");
                                        marketSummaryItem.setQuoteCurrency(symbol);
                                        marketSummaryItem.setQuoteCurrencyLong(symbol);
                                        marketSummaryItem.setLastTradeTimestamp(0.0);

                                        // The spot change is derived from the previous price. For
                                        // example, last 110 and prevDay 100 give (110/100 - 1) *
                                        // 100 = 10 %. When prevDay is 0 or below, the change stays
                                        // 0 to avoid dividing by zero.
                                        double percChange = 0.0;
                                        if (marketSummaryItem.getPrevDay() > 0)
                                            percChange = (marketSummaryItem.getLast() / marketSummaryItem.getPrevDay() - 1) * 100;

                                        if (!Double.isNaN(percChange))
                                            marketSummaryItem.setPercentChange(percChange);
                                    } else {
                                        error = new GenericError();
                                    }
                                    subscriber.onNext(new Pair<>(marketSummaryItem, error));
                                    subscriber.onCompleted();
                                }

                                public void onError(Throwable th) {
                                    GenericError error = new GenericError();
                                    // HTTP 429 and 503 map to their own codes with localised text.
                                    // Any other non-200 code maps to ERROR_CODE_0000. A non-HTTP
                                    // failure keeps a plain GenericError.
                                    if (th instanceof HttpException) {
                                        HttpException httpEx = (HttpException) th;
                                        if (httpEx.code() != 200) {
                                            if (httpEx.code() == 429) {
                                                error = new GenericError("ERROR_CODE_0429");
                                                error.setErrorMessage(OrdersRepository.getContext(OrdersRepository.this).getString(R.string.too_many_api_requests_error_text));
                                            } else {
                                                if (httpEx.code() == 503) {
                                                    error = new GenericError("ERROR_CODE_0503");
                                                    error.setErrorMessage(OrdersRepository.getContext(OrdersRepository.this).getString(R.string.unavailable_api_requests_error_text));
                                                } else {
                                                    error = new GenericError("ERROR_CODE_0000");
                                                }
                                            }
                                        }
                                    }
                                    subscriber.onNext(new Pair<>(null, error));
                                    subscriber.onCompleted();
                                }

                                public void onNext(Object obj) {
                                    handleTicker((BYBTickerResponseV2) obj);
                                }

                                public void onCompleted() {
                                }
                            });
                        } else
                            subscriber.onError(null);
                    } else if (market != null && market.equalsIgnoreCase("FUTURES")) {
                        String url = OrdersRepository.normalizeSymbol(OrdersRepository.this, String.format("https://api.bybit.com/v5/market/tickers?category=linear&symbol=%1$s", interval));
                        Observable summaryObsv = selectApi().getFuturesTicker(url);
                        if (summaryObsv != null) {
                            summaryObsv.subscribe(new Subscriber() {
                                public void handleFuturesTicker(BYBFuturesTickerResponseV2 resp) {
                                    MarketSummaryItem marketSummaryItem = null;
                                    GenericError error = null;
                                    if (resp != null && resp.getResult() != null) {
                                        BYBFuturesTickerResponseV2.TickerResponseObject tick = resp.getResult();
                                        marketSummaryItem = new MarketSummaryItem();
                                        marketSummaryItem.setMarketName(marketIndex);
                                        marketSummaryItem.setHigh(MarketFormatUtils.parseDoubleOrZero(tick.getHighPrice()));
                                        marketSummaryItem.setLow(MarketFormatUtils.parseDoubleOrZero(tick.getLowPrice()));
                                        marketSummaryItem.setVolume(MarketFormatUtils.parseDoubleOrZero(tick.getVolume()));
                                        marketSummaryItem.setLast(MarketFormatUtils.parseDoubleOrZero(tick.getLastPrice()));
                                        marketSummaryItem.setBaseVolume(MarketFormatUtils.parseDoubleOrZero(tick.getTurnover()));
                                        marketSummaryItem.setTimeStamp("");
                                        marketSummaryItem.setBid(MarketFormatUtils.parseDoubleOrZero(tick.getBidPrice()));
                                        marketSummaryItem.setAsk(MarketFormatUtils.parseDoubleOrZero(tick.getAskPrice()));
                                        marketSummaryItem.setNumberOfBuyers(0);
                                        marketSummaryItem.setNumberOfSellers(0);
                                        marketSummaryItem.setPrevDay(MarketFormatUtils.parseDoubleOrZero(tick.getPrevPrice()));
                                        marketSummaryItem.setCreated("");
                                        marketSummaryItem.setQuoteCurrency(symbol);
                                        marketSummaryItem.setQuoteCurrencyLong(symbol);
                                        marketSummaryItem.setLastTradeTimestamp(0.0);
                                        // The futures ticker gives the change as a fraction, so
                                        // 0.05 becomes 5 %. Unparseable text gives 0.
                                        marketSummaryItem.setPercentChange(MarketFormatUtils.parseDoubleOrZero(tick.getPricePercent())*100.0);
                                    } else {
                                        error = new GenericError();
                                    }
                                    subscriber.onNext(new Pair<>(marketSummaryItem, error));
                                    subscriber.onCompleted();
                                }

                                public void onError(Throwable th) {
                                    GenericError error = new GenericError();
                                    if (th instanceof HttpException) {
                                        HttpException httpEx = (HttpException) th;
                                        if (httpEx.code() != 200) {
                                            if (httpEx.code() == 429) {
                                                error = new GenericError("ERROR_CODE_0429");
                                                error.setErrorMessage(OrdersRepository.getContext(OrdersRepository.this).getString(R.string.too_many_api_requests_error_text));
                                            } else {
                                                if (httpEx.code() == 503) {
                                                    error = new GenericError("ERROR_CODE_0503");
                                                    error.setErrorMessage(OrdersRepository.getContext(OrdersRepository.this).getString(R.string.unavailable_api_requests_error_text));
                                                } else {
                                                    error = new GenericError("ERROR_CODE_0000");
                                                }
                                            }
                                        }
                                    }
                                    subscriber.onNext(new Pair<>(null, error));
                                    subscriber.onCompleted();
                                }

                                public void onNext(Object obj) {
                                    handleFuturesTicker((BYBFuturesTickerResponseV2) obj);
                                }

                                public void onCompleted() {
                                }
                            });
                        } else
                            subscriber.onError(null);
                    }
                }

            }

            public void call(Object object) {
                emit((Subscriber) object);
            }
        });
    }

    /**
     * Emits true only for an open order that has already filled part of its quantity. For example,
     * quantity 10 with 4 remaining gives 6 to close, so the answer is true. With nothing filled
     * yet, the answer is false.
     */
    public Observable checkClosePositionAvailable(final String currency, final String marketIndex, final String orderId, final boolean refresh, final String market) {
        return Observable.create(new Observable.OnSubscribe() {
            public void emit(Subscriber subscriber) {
                String orderIdString = orderId;
                // Conditional orders are never reported as closable
                if (orderIdString != null && orderIdString.startsWith("COND")){
                    subscriber.onNext(new Pair<>(Boolean.FALSE, null));
                    subscriber.onCompleted();
                    return;
                }

                Observable obs = fetchOrderDetail(currency, marketIndex, orderId, refresh, market);

                if (obs != null) {
                    obs.subscribe(new Subscriber() {
                        public void handleClosable(Pair pair) {
                            if (pair != null) {
                                Boolean isAvailable = false;
                                if (pair.first != null) {
                                    OrderDetailResponse order = (OrderDetailResponse) pair.first;
                                    double quantityToClose = order.getQuantity() - order.getQuantityRemaining();
                                    if (order.isOpen() && quantityToClose > 0.0)
                                        isAvailable = true;
                                }
                                subscriber.onNext(new Pair<>(isAvailable, (GenericError) pair.second));
                                subscriber.onCompleted();
                            } else
                                subscriber.onError(null);
                        }

                        public void onError(Throwable th) {
                            subscriber.onError(th);
                        }

                        public void onNext(Object obj) {
                            handleClosable((Pair) obj);
                        }

                        public void onCompleted() {
                        }
                    });
                } else
                    subscriber.onError(null);
            }

            public void call(Object object) {
                emit((Subscriber) object);
            }
        });
    }

    /**
     * Returns an empty string when no info item is found, never null from that path.
     */
    public String getMarketLabel(String currency, String marketIndex, String market) {
        String label = "";
        ExchangeInfoItem exchangeInfoItem = resolveExchangeInfo(currency, marketIndex, market);
        if (exchangeInfoItem != null)
            label = exchangeInfoItem.getLabel();

        return label;
    }


    // ==================== INNER CLASSES ====================

    public class MarketItemNameComparator implements Comparator<MarketItem> {
        public int compareByName(MarketItem itemX, MarketItem itemY) {
            if (itemX.getMarketName() == null || itemY.getMarketName() == null)
                return -1;
            return itemX.getMarketName().compareTo(itemY.getMarketName());
        }

        @Override
        public int compare(MarketItem itemX, MarketItem itemY) {
            return compareByName(itemX, itemY);
        }
    }


    // <editor-fold desc="BybitApi and listeners">
    public interface BybitApi
    {
        @Headers({
                "Accept: application/json"
        })
        @GET
        Observable<BYBTickerResponseV2> getTicker(@Url String url);

        @Headers({
                "Accept: application/json"
        })
        @GET
        Observable<BYBFuturesTickerResponseV2> getFuturesTicker(@Url String url);

        @GET
        Observable<BYBTickersResponseV2> getTickers(@Url String url);

        @GET
        Observable<BYBHistoryTicksResponse> getHistoryTicks(@Url String url);

        @GET
        Observable<BYBLastTradesResponse> getLastTrades(@Url String url);

        @GET
        Observable<BYBLastTradesResponse> getRecentTrades(@Url String url);

        @GET
        Observable<BYBFuturesTickerResponseV2> getFuturesTickers(@Url String url);

        @GET
        Observable<BYBExchangeInfoResponse> getExchangeInfo(@Url String url);

        @GET
        Observable<BYBFuturesExchangeInfoResponse> getFuturesExchangeInfo(@Url String url);

        @GET
        Observable<BYBServerTimeResponse> getServerTime(@Url String url);

        @GET
        Observable<BYBFuturesBalanceResponse> getFuturesBalance(@Url String url);

        /**
         * Signed endpoints carry the key, timestamp, signature and receive window as headers
         * rather than in the URL; the timestamp must be the same value that was signed.
         */
        @GET
        Observable<BYBBalanceResponse> getBalance(@Header("X-BAPI-API-KEY") String apiKey, @Header("X-BAPI-TIMESTAMP") String timestamp, @Header("X-BAPI-SIGN") String signature, @Header("X-BAPI-RECV-WINDOW") String recvWindow, @Url String url);

        @GET
        Observable<BYBPositionInfoResponse> getPositionInfo(@Header("X-BAPI-API-KEY") String apiKey, @Header("X-BAPI-TIMESTAMP") String timestamp, @Header("X-BAPI-SIGN") String signature, @Header("X-BAPI-RECV-WINDOW") String recvWindow, @Url String url);

        @GET
        Observable<BYBOpenOrdersResponse> getOpenOrders(@Header("X-BAPI-API-KEY") String apiKey, @Header("X-BAPI-TIMESTAMP") String timestamp, @Header("X-BAPI-SIGN") String signature, @Header("X-BAPI-RECV-WINDOW") String recvWindow, @Url String url);

        @GET
        Observable<BYBOrderHistoryResponse> getOrderHistory(@Header("X-BAPI-API-KEY") String apiKey, @Header("X-BAPI-TIMESTAMP") String timestamp, @Header("X-BAPI-SIGN") String signature, @Header("X-BAPI-RECV-WINDOW") String recvWindow, @Url String url);

        @GET
        Observable<BYBAPIInfoResponseObject> getApiKeyInfo(@Header("X-BAPI-API-KEY") String apiKey, @Header("X-BAPI-TIMESTAMP") String timestamp, @Header("X-BAPI-SIGN") String signature, @Header("X-BAPI-RECV-WINDOW") String recvWindow, @Url String url);

        @GET
        Observable<BYBAPIInfoResponseObject> getAccountApiInfo(@Header("X-BAPI-API-KEY") String apiKey, @Header("X-BAPI-TIMESTAMP") String timestamp, @Header("X-BAPI-SIGN") String signature, @Header("X-BAPI-RECV-WINDOW") String recvWindow, @Url String url);

        @GET
        Observable<BYBTransactionsInfoResponse> getTransactionsInfo(@Header("X-BAPI-API-KEY") String apiKey, @Header("X-BAPI-TIMESTAMP") String timestamp, @Header("X-BAPI-SIGN") String signature, @Header("X-BAPI-RECV-WINDOW") String recvWindow, @Url String url);

        /**
         * Transfers pass everything through the URL and body with no signing headers, so any
         * authentication must already be contained in those.
         */
        @POST
        Observable<BYBTransferBalanceResponse> transferBalance(@Url String url, @Body RequestBody body);

        /**
         * Order-changing calls also send a referer header, which the cancel and generic signed
         * calls do not.
         */
        @POST
        Observable<BYBCreateOrderResponse> createOrder(@Header("X-BAPI-API-KEY") String apiKey, @Header("X-BAPI-TIMESTAMP") String timestamp, @Header("X-BAPI-SIGN") String signature, @Header("X-BAPI-RECV-WINDOW") String recvWindow, @Header("X-Referer") String referer, @Url String url, @Body RequestBody body);

        @POST
        Observable<BYBReplaceOrderResponse> replaceOrder(@Header("X-BAPI-API-KEY") String apiKey, @Header("X-BAPI-TIMESTAMP") String timestamp, @Header("X-BAPI-SIGN") String signature, @Header("X-BAPI-RECV-WINDOW") String recvWindow, @Header("X-Referer") String referer, @Url String url, @Body RequestBody body);

        @POST
        Observable<BYBCancelOrderResponse> cancelOrder(@Header("X-BAPI-API-KEY") String apiKey, @Header("X-BAPI-TIMESTAMP") String timestamp, @Header("X-BAPI-SIGN") String signature, @Header("X-BAPI-RECV-WINDOW") String recvWindow, @Url String url, @Body RequestBody body);

        @POST
        Observable<BYBUpdateMarginPositionResponse> updateMarginPosition(@Url String url);

        @POST
        Observable<BYBUpdateMarginTypeResponse> updateMarginType(@Header("X-BAPI-API-KEY") String apiKey, @Header("X-BAPI-TIMESTAMP") String timestamp, @Header("X-BAPI-SIGN") String signature, @Header("X-BAPI-RECV-WINDOW") String recvWindow, @Url String url, @Body RequestBody body);

        @POST
        Observable<BYBUpdateLeverageResponse> updateLeverage(@Header("X-BAPI-API-KEY") String apiKey, @Header("X-BAPI-TIMESTAMP") String timestamp, @Header("X-BAPI-SIGN") String signature, @Header("X-BAPI-RECV-WINDOW") String recvWindow, @Url String url, @Body RequestBody body);

        @POST
        Observable<BYBPositionsResponse> listPositions(@Url String url);

        @POST
        Observable<BYBUpdatePositionTPSLResponse> updatePositionTpsl(@Header("X-BAPI-API-KEY") String apiKey, @Header("X-BAPI-TIMESTAMP") String timestamp, @Header("X-BAPI-SIGN") String signature, @Header("X-BAPI-RECV-WINDOW") String recvWindow, @Header("X-Referer") String referer, @Url String url, @Body RequestBody body);

        // The same endpoints under the names the loaders call them by.
        @GET
        Observable<BYBTickersResponseV2> getSpotTickers(@Url String url);

        @GET
        Observable<BYBTickerResponseV2> spotTicker(@Url String url);

        @GET
        Observable<BYBFuturesTickerResponseV2> linearTicker(@Url String url);

        @GET
        Observable<BYBLastTradesResponse> spotRecentTrades(@Url String url);

        @GET
        Observable<BYBLastTradesResponse> linearRecentTrades(@Url String url);

        /** Klines (/v5/market/kline). */
        @GET
        Observable<BYBHistoryTicksResponse> get(@Url String url);

        @GET
        Observable<BYBBalanceResponse> getWalletBalance(@Header("X-BAPI-API-KEY") String apiKey, @Header("X-BAPI-TIMESTAMP") String timestamp, @Header("X-BAPI-SIGN") String signature, @Header("X-BAPI-RECV-WINDOW") String recvWindow, @Url String url);

        @GET
        Observable<BYBOpenOrdersResponse> fetchRealtimeOrders(@Header("X-BAPI-API-KEY") String apiKey, @Header("X-BAPI-TIMESTAMP") String timestamp, @Header("X-BAPI-SIGN") String signature, @Header("X-BAPI-RECV-WINDOW") String recvWindow, @Url String url);

        @GET
        Observable<BYBAPIInfoResponseObject> queryApiKeyInfo(@Header("X-BAPI-API-KEY") String apiKey, @Header("X-BAPI-TIMESTAMP") String timestamp, @Header("X-BAPI-SIGN") String signature, @Header("X-BAPI-RECV-WINDOW") String recvWindow, @Url String url);

        @GET
        Observable<BYBAPIInfoResponseObject> queryApiInfo(@Header("X-BAPI-API-KEY") String apiKey, @Header("X-BAPI-TIMESTAMP") String timestamp, @Header("X-BAPI-SIGN") String signature, @Header("X-BAPI-RECV-WINDOW") String recvWindow, @Url String url);

        @GET
        Observable<BYBAPIInfoResponseObject> queryApiKey(@Header("X-BAPI-API-KEY") String apiKey, @Header("X-BAPI-TIMESTAMP") String timestamp, @Header("X-BAPI-SIGN") String signature, @Header("X-BAPI-RECV-WINDOW") String recvWindow, @Url String url);

        @GET
        Observable<BYBAPIInfoResponseObject> fetchApiInfo(@Header("X-BAPI-API-KEY") String apiKey, @Header("X-BAPI-TIMESTAMP") String timestamp, @Header("X-BAPI-SIGN") String signature, @Header("X-BAPI-RECV-WINDOW") String recvWindow, @Url String url);

        @GET
        Observable<BYBTransactionsInfoResponse> getTransactionLog(@Header("X-BAPI-API-KEY") String apiKey, @Header("X-BAPI-TIMESTAMP") String timestamp, @Header("X-BAPI-SIGN") String signature, @Header("X-BAPI-RECV-WINDOW") String recvWindow, @Url String url);

        @POST
        Observable<BYBCreateOrderResponse> postOrder(@Header("X-BAPI-API-KEY") String apiKey, @Header("X-BAPI-TIMESTAMP") String timestamp, @Header("X-BAPI-SIGN") String signature, @Header("X-BAPI-RECV-WINDOW") String recvWindow, @Header("X-Referer") String referer, @Url String url, @Body RequestBody body);

        @POST
        Observable<BYBUpdatePositionTPSLResponse> setTradingStop(@Header("X-BAPI-API-KEY") String apiKey, @Header("X-BAPI-TIMESTAMP") String timestamp, @Header("X-BAPI-SIGN") String signature, @Header("X-BAPI-RECV-WINDOW") String recvWindow, @Header("X-Referer") String referer, @Url String url, @Body RequestBody body);

        @POST
        Observable<BYBPositionsResponse> updateTradingStop(@Url String url);

        /** Any signed (or, with null keys, public) GET answered as plain JSON. */
        @GET
        Observable<JsonObject> getJson(@Header("X-BAPI-API-KEY") String apiKey, @Header("X-BAPI-TIMESTAMP") String timestamp, @Header("X-BAPI-SIGN") String signature, @Header("X-BAPI-RECV-WINDOW") String recvWindow, @Url String url);

        /** Any signed POST answered as plain JSON. */
        @POST
        Observable<JsonObject> postJson(@Header("X-BAPI-API-KEY") String apiKey, @Header("X-BAPI-TIMESTAMP") String timestamp, @Header("X-BAPI-SIGN") String signature, @Header("X-BAPI-RECV-WINDOW") String recvWindow, @Url String url, @Body RequestBody body);

        /**
         * Generic signed POST for endpoints without a typed response; callers get only the base
         * response fields.
         */
        @POST
        Observable<BYBAPIResponseBaseObject> postSignedRequest(
                @Header("X-BAPI-API-KEY") String apiKey,
                @Header("X-BAPI-TIMESTAMP") String timestamp,
                @Header("X-BAPI-SIGN") String signature,
                @Header("X-BAPI-RECV-WINDOW") String recvWindow,
                @Url String url,
                @Body RequestBody body
        );
    }

    public interface SnapshotListener {
        void onSnapshot(DataSnapshot snapshot);
    }

    public interface UpdatesObserver
    {
    }
    // </editor-fold>

    public boolean hasSymbolInfo(String baseCurrency, String quoteCurrency, String marketType) {
        // The symbol tables are refreshed before the lookup, so this check can trigger a reload
        // even when the arguments turn out to be null.
        refreshIfStale();
        if (baseCurrency == null || quoteCurrency == null || marketType == null) {
            return false;
        }
        // The same key builder is used for both tables, so spot and futures entries are told apart
        // only by the map they live in.
        String key = buildSymbolKey(baseCurrency, quoteCurrency, marketType);
        // Market type matching ignores case; any value other than FUTURES or EXCHANGE reports no
        // symbol.
        if (marketType.equalsIgnoreCase("FUTURES")) {
            return futuresInfo.containsKey(key);
        }
        if (marketType.equalsIgnoreCase("EXCHANGE")) {
            return exchangeInfo.containsKey(key);
        }
        return false;
    }

    public Observable fetchWalletBalance(String accountType, final String coin) {
        return Observable.create(new Observable.OnSubscribe<Pair<UserMargin, GenericError>>() {
            public void call(final Subscriber<? super Pair<UserMargin, GenericError>> subscriber) {
                String apiKey = AppSettings.getInstance(getContext(OrdersRepository.this)).getApiKey();
                String apiSecret = AppSettings.getInstance(getContext(OrdersRepository.this)).getApiSecret();
                // The timestamp is local wall-clock time shifted by the stored server offset, so a
                // request signed right after a resync uses the corrected clock. For example, a
                // local time of 1000 with an offset of -250 sends 750.
                String timestamp = String.valueOf(System.currentTimeMillis() + getTimeOffset(OrdersRepository.this));
                String queryParams = String.format("api_key=%1$s&recv_window=30000&timestamp=%3$s", apiKey, coin, timestamp);
                // The signature covers exactly the query string built above, so any parameter
                // added to the URL afterwards, other than the trailing sign itself, must also go
                // into queryParams before signing.
                String signature = signRequest(queryParams, apiSecret);
                String url = resolveEndpoint(OrdersRepository.this, "https://api.bybit.com/v5/account/wallet-balance") + "?" + queryParams + "&sign=" + signature;
                Observable<BYBFuturesBalanceResponse> bybFuturesBalanceResponseObservable_ = selectApiFor(true).getFuturesBalance(url);
                if (bybFuturesBalanceResponseObservable_ != null) {
                    bybFuturesBalanceResponseObservable_.subscribe(new Subscriber<BYBFuturesBalanceResponse>() {
                        public void handleResponse(final BYBFuturesBalanceResponse balanceResponse) {
                            if (balanceResponse != null && balanceResponse.isSuccess()) {
                                UserMargin userMargin = new UserMargin();
                                    // The result is looked up by the requested coin, so a coin
                                    // absent from the response yields null and the margin stays
                                    // unset instead of failing.
                                    BYBFuturesBalanceResponse.CurrencyBalanceResponseObject object = (BYBFuturesBalanceResponse.CurrencyBalanceResponseObject) balanceResponse.getResult().get(coin);
                                    if (object != null)
                                    userMargin.setAvailableMargin(object.getAvailableBalance());
                                // A successful response always emits a non-null UserMargin paired
                                // with a null error, even when the coin was missing; an
                                // unsuccessful one emits a null margin with a new GenericError.
                                // Both complete the stream rather than raising an error.
                                subscriber.onNext(new Pair<UserMargin, GenericError>(userMargin, null));
                                subscriber.onCompleted();
                            } else {
                                subscriber.onNext(new Pair<UserMargin, GenericError>(null, new GenericError()));
                                subscriber.onCompleted();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            try {
                                if (throwable instanceof HttpException) {
                                    HttpException httpException = (HttpException) throwable;
                                    // The error body is parsed as JSON and only its "msg" text is
                                    // checked, so a body that is not JSON or has no "msg" field
                                    // throws and falls into the empty catch below, leaving the
                                    // original error to be passed on unchanged.
                                    JSONObject error = new JSONObject(httpException.response().errorBody().string());
                                    // a clock skew error triggers a new server time sync
                                    if (error.getString("msg").contains("Timestamp for this request is outside")) {
                                        syncServerTime();
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                            // The error is always forwarded after the optional time resync, so
                            // callers see the failure and must retry themselves; the resync only
                            // affects the timestamp of later requests.
                            subscriber.onError(throwable);
                        }

                        @Override
                        public void onNext(BYBFuturesBalanceResponse t) {
                            handleResponse(t);
                        }
                        @Override public void onCompleted() {}
                    });
                } else {
                    subscriber.onError(null);
                }
            }
        });
    }

    /**
     * Same as the snapshot call with the flag off.
     */
    public Observable fetchUserMargin() {
        return fetchMarginSnapshot(false);
    }

    /**
     * Always emits a single pair with both margin and error null and then completes, whatever the
     * flag says, so callers must treat a null margin without an error as "no data".
     */
    public Observable<Pair<UserMargin, GenericError>> fetchMarginSnapshot(final boolean include) {
        return Observable.create(new Observable.OnSubscribe<Pair<UserMargin, GenericError>>() {
            public void call(Subscriber<? super Pair<UserMargin, GenericError>> subscriber) {
                subscriber.onNext(new Pair<UserMargin, GenericError>(null, null));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Returns an empty string rather than null when no matching exchange info entry exists, so
     * callers can concatenate the result without a null check.
     */
    public String getSymbolName(String baseCurrency, String quoteCurrency, String marketType) {
        ExchangeInfoItem item = findExchangeInfoItem(baseCurrency, quoteCurrency, marketType);
        if (item != null) {
            return item.getSymbol();
        }
        return "";
    }

    /** Borrows an amount of the coin (POST /v5/account/borrow); the pair is not sent. */
    public Observable placeOrder(double quantity, String symbol, String side) {
        return postLoan("https://api.bybit.com/v5/account/borrow", quantity, symbol);
    }

    /**
     * Signs a GET of the endpoint with the query (the given credentials, else the stored keys) and
     * emits Pair(what read makes of the answer, null), or Pair(null, GenericError) with the
     * exchange's message when the call fails or is refused.
     */
    private Observable signedGet(final String endpoint, final String query, final APICredentials credentials, final Func1<JsonObject, Object> read) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object> subscriber) {
                String apiKey = credentials != null ? credentials.getApiKey() : AppSettings.getInstance(context).getApiKey();
                String apiSecret = credentials != null ? credentials.getApiSecret() : AppSettings.getInstance(context).getApiSecret();
                String timestamp = String.valueOf(System.currentTimeMillis() + getTimeOffset(OrdersRepository.this));
                String signature = signRequest(timestamp + apiKey + "30000" + query, apiSecret);
                String url = normalizeSymbol(OrdersRepository.this, endpoint) + "?" + query;
                selectApiFor(true).getJson(apiKey, timestamp, signature, "30000", url).subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscriber.onNext(new Pair(null, new GenericError()));
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onNext(JsonObject json) {
                        if (json == null || !json.has("retCode") || json.get("retCode").getAsInt() != 0) {
                            GenericError error = new GenericError();
                            error.setErrorMessage(json != null && json.has("retMsg") ? json.get("retMsg").getAsString() : null);
                            subscriber.onNext(new Pair(null, error));
                        } else {
                            subscriber.onNext(new Pair(read.call(json), null));
                        }
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * Borrows or repays an amount of the coin (POST /v5/account/borrow or /v5/account/repay).
     * Emits null when the exchange takes it, else a GenericError with its message.
     */
    private Observable postLoan(final String endpoint, final double amount, final String coin) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object> subscriber) {
                String apiKey = AppSettings.getInstance(context).getApiKey();
                String apiSecret = AppSettings.getInstance(context).getApiSecret();
                JSONObject bodyJson = new JSONObject();
                try {
                    bodyJson.put("coin", coin);
                    bodyJson.put("amount", new BigDecimal(amount).setScale(8, RoundingMode.DOWN).stripTrailingZeros().toPlainString());
                } catch (Exception e) {}
                String payload = bodyJson.toString();
                String timestamp = String.valueOf(System.currentTimeMillis() + getTimeOffset(OrdersRepository.this));
                String signature = signRequest(timestamp + apiKey + "30000" + payload, apiSecret);
                selectApiFor(true).postSignedRequest(apiKey, timestamp, signature, "30000", normalizeSymbol(OrdersRepository.this, endpoint),
                        RequestBody.create(MediaType.parse("application/json"), payload)).subscribe(new Subscriber<BYBAPIResponseBaseObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscriber.onNext(new GenericError());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onNext(BYBAPIResponseBaseObject response) {
                        GenericError error = null;
                        if (response == null || !response.isSuccess()) {
                            error = new GenericError();
                            error.setErrorMessage(response != null ? response.getRetMsg() : null);
                        }
                        subscriber.onNext(error);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * Orders are ordered by creation timestamp, newest first, despite the class name; equal
     * timestamps compare as 0 so a stable sort keeps their original order.
     */
    public class OpenOrderAmountComparator implements Comparator<OpenOrderResponse> {
        public int compareDescendingAmount(OpenOrderResponse first, OpenOrderResponse second) {
            if (first.getCreationTS() > second.getCreationTS()) {
                return -1;
            } else {
                return first.getCreationTS() < second.getCreationTS() ? 1 : 0;
            }
        }

        public int compare(OpenOrderResponse first, OpenOrderResponse second) {
            return this.compareDescendingAmount(first, second);
        }
    }

    // <editor-fold desc="Signing, addresses, clocks and shared state">
    private final HashMap<String, TickerResponse> tickerCache = new HashMap<>();
    private final HashMap<String, Long> timestampCache = new HashMap<>();
    private final HashMap<String, TickerResponse> tickers = new HashMap<>();
    private final HashMap<String, ArrayList> summariesByMarket = new HashMap<>();
    private final HashMap<String, MarketSummaryItem> lastPrices = new HashMap<>();
    private final HashMap<String, Boolean> hedgeModes = new HashMap<>();
    private final HashMap<String, Boolean> positionFlags = new HashMap<>();
    private String pendingTickerKey = null;
    private boolean keysValid = false;
    private boolean usingBrokerApi = false;
    private BrokerInfoItem brokerInfo;
    private Object permissions;

    public static OrdersRepository getInstance(Context context) {
        return getInstanceFor(context);
    }

    public static OrdersRepository getDefaultInstance() {
        return getInstanceFor(null);
    }

    public Context getContext() {
        return context != null ? context : com.zalvelio.forbittrex.modules.main.presentation.Application.getStoredContext();
    }

    static Context getContext(OrdersRepository repository) {
        return repository.getContext();
    }

    static long getTimeOffset(OrdersRepository repository) {
        return repository.timeOffset;
    }

    static long getServerTimeOffset(OrdersRepository repository) {
        return repository.timeOffset;
    }

    static long getLastSyncTime(OrdersRepository repository) {
        return repository.lastSyncTime;
    }

    /** Hex HMAC-SHA256 of the payload keyed by the API secret, as the exchange checks it. */
    public static String signRequest(String payload, String secret) {
        return hmacSha256(payload, secret);
    }

    public static String sign(String payload, String secret) {
        return hmacSha256(payload, secret);
    }

    public static String generateSignature(String payload, String secret) {
        return hmacSha256(payload, secret);
    }

    public static String toHexString(byte[] bytes) {
        return bytesToHex(bytes);
    }

    /**
     * The address a REST call goes to: the demo host in demo mode, then the exchange's configured
     * base address (ExchangeEndpoint).
     */
    public String getRequestUrl(String url) {
        return ExchangeEndpoint.resolve(toDemoUrl(url));
    }

    static String normalizeSymbol(OrdersRepository repository, String url) {
        return repository.getRequestUrl(url);
    }

    static String resolveUrl(OrdersRepository repository, String url) {
        return repository.getRequestUrl(url);
    }

    static String resolveEndpoint(OrdersRepository repository, String url) {
        return repository.getRequestUrl(url);
    }

    static String getRequestCookie(OrdersRepository repository, String url) {
        return repository.getRequestUrl(url);
    }

    private String resolveSocketUrl(String url) {
        return toTestnetStreamUrl(url);
    }

    private boolean isTestnetMode() {
        return isTestnet();
    }

    public boolean isDemoMode() {
        return demoMode || AppSettings.getInstance(getContext()).isDemoMode();
    }

    static boolean isDemoMode(OrdersRepository repository) {
        return repository.isDemoMode();
    }

    static boolean isUnifiedAccount(OrdersRepository repository) {
        return AppSettings.getInstance(repository.getContext()).isUnifiedAccountSelected();
    }

    static int getDepthLimit(OrdersRepository repository) {
        return repository.depthLimit;
    }

    static int getDepthLevels(OrdersRepository repository) {
        return repository.depthLevels;
    }

    static SimpleDateFormat getDateFormat(OrdersRepository repository) {
        return repository.isoMillisFormat;
    }

    static SimpleDateFormat getIsoMillisFormat(OrdersRepository repository) {
        return repository.isoMillisFormat;
    }

    static SimpleDateFormat getHistoryDateFormat(OrdersRepository repository) {
        return repository.isoMillisFormat;
    }

    static SimpleDateFormat getMonthDayFormat(OrdersRepository repository) {
        return repository.dateCodeFormat;
    }

    static SimpleDateFormat getDisplayDateFormat(OrdersRepository repository) {
        return repository.displayDateFormat;
    }

    static HashMap<String, TickerResponse> getTickerCache(OrdersRepository repository) {
        return repository.tickerCache;
    }

    static HashMap<String, Long> getTimestampCache(OrdersRepository repository) {
        return repository.timestampCache;
    }

    static String getLastTickerKey(OrdersRepository repository) {
        return repository.pendingTickerKey;
    }

    /** Marks the pair whose ticker is being fetched (null when none is). */
    static void setExchangeType(OrdersRepository repository, String tickerKey) {
        repository.pendingTickerKey = tickerKey;
    }

    public HashMap<String, TickerResponse> getTickers() {
        return tickers;
    }

    static HashMap<String, TickerResponse> getTickers(OrdersRepository repository) {
        return repository.tickers;
    }

    static HashMap<String, ArrayList> getSubscriptions(OrdersRepository repository) {
        return repository.summariesByMarket;
    }

    static HashMap<String, MarketSummaryItem> getLastPrices(OrdersRepository repository) {
        return repository.lastPrices;
    }

    public HashMap<String, Boolean> getHedgeModeBySymbol() {
        return hedgeModes;
    }

    // Members the bot repositories call.
    /** Whether the symbol trades in hedge (two-sided) position mode, as last loaded. */
    public boolean isHedgeMode(String symbol, String market) {
        Boolean hedge = symbol != null ? hedgeModes.get(symbol) : null;
        return hedge != null && hedge;
    }

    /** Size of one contract of the market (its multiplier), 0 when the market is unknown. */
    public double getContractValue(double price, String first, String second, String market) {
        ExchangeInfoItem item = findExchangeInfo(first, second, market);
        return item != null ? item.getMultiplier() : 0.0;
    }

    /** Decimals allowed in order amounts of the market, 8 when the market is unknown. */
    public int getAmountDecimals(String first, String second, double price, String market) {
        ExchangeInfoItem item = findExchangeInfo(first, second, market);
        return item != null ? item.getAllowedDecimals() : 8;
    }

    static HashMap<String, Boolean> getHedgeModes(OrdersRepository repository) {
        return repository.hedgeModes;
    }

    static HashMap getFlagsByKey(OrdersRepository repository) {
        return repository.flagsByKey;
    }

    static HashMap getOrderIndex(OrdersRepository repository) {
        return repository.orderIndex;
    }

    static HashMap<String, Boolean> getPositionFlags(OrdersRepository repository) {
        // The hedge flags the position load marks are the ones order placement and isHedgeMode read.
        return repository.hedgeModes;
    }

    static boolean areKeysValid(OrdersRepository repository) {
        return repository.keysValid;
    }

    static void setKeysValid(OrdersRepository repository, boolean valid) {
        repository.keysValid = valid;
    }

    static void setPermissions(OrdersRepository repository, Object permissions) {
        repository.permissions = permissions;
    }

    static void setBrokerInfo(OrdersRepository repository, BrokerInfoItem brokerInfo) {
        repository.brokerInfo = brokerInfo;
    }

    static boolean isUsingBrokerApi(OrdersRepository repository) {
        return repository.usingBrokerApi;
    }

    static void setUsingBrokerApi(OrdersRepository repository, boolean value) {
        repository.usingBrokerApi = value;
    }

    static boolean isTradingEnabled(OrdersRepository repository) {
        return repository.isTradingEnabled();
    }
    // </editor-fold>

    // <editor-fold desc="Exchange info lookups">
    static Map getExchangeCache(OrdersRepository repository) {
        return repository.exchangeInfo;
    }

    static Map getFuturesCache(OrdersRepository repository) {
        return repository.futuresInfo;
    }

    static Map getSpotInfoCache(OrdersRepository repository) {
        return repository.exchangeInfo;
    }

    static Map getFuturesInfoCache(OrdersRepository repository) {
        return repository.futuresInfo;
    }

    /** The maps a load fills before it replaces the caches above. */
    static Map getExchangeItems(OrdersRepository repository) {
        return repository.loadingSpotItems;
    }

    static Map getFuturesItems(OrdersRepository repository) {
        return repository.loadingFuturesItems;
    }

    private final HashMap loadingSpotItems = new HashMap();
    private final HashMap loadingFuturesItems = new HashMap();

    static void handleExchangeInfo(OrdersRepository repository, String symbol, ExchangeInfoItem item, String market) {
        if (symbol == null || item == null) return;
        if ("FUTURES".equalsIgnoreCase(market)) {
            repository.loadingFuturesItems.put(symbol.toUpperCase(), item);
            repository.futuresInfoItems.put(symbol.toUpperCase(), item);
        } else {
            repository.loadingSpotItems.put(symbol.toUpperCase(), item);
            repository.exchangeInfoItems.put(symbol.toUpperCase(), item);
        }
        repository.cacheExchangeInfoItem(symbol, item, market);
    }

    static Observable requestSpotExchangeInfo(OrdersRepository repository, String url, boolean useCache) {
        return repository.getExchangeInfo(url, useCache);
    }

    static Observable requestFuturesExchangeInfo(OrdersRepository repository, String url, boolean useCache) {
        return repository.loadFuturesExchangeInfo(url, useCache);
    }

    private boolean isExchangeInfoReady() {
        return exchangeInfo != null && !exchangeInfo.isEmpty();
    }

    private void loadExchangeInfo() {
        loadExchangeInfoLocally();
    }

    private void refreshExchangeInfo() {
        loadExchangeInfoLocally();
    }

    private void refreshIfStale() {
        if (!isExchangeInfoReady() && !exchangeInfoLoading) {
            loadExchangeInfoLocally();
        }
    }

    /** Symbol lookup in one market; the symbol is matched in upper case. */
    public ExchangeInfoItem findExchangeInfo(String symbol, String market) {
        if (symbol == null) return null;
        return lookupExchangeInfo(symbol.toUpperCase(), market);
    }

    /**
     * Pair lookup in one market. Callers name the two coins in either order (coin and quote, or
     * quote and coin), so both joins are tried.
     */
    public ExchangeInfoItem findExchangeInfo(String first, String second, String market) {
        String a = first == null ? "" : first;
        String b = second == null ? "" : second;
        ExchangeInfoItem item = findSymbolInfo(a, b, market, false, false);
        if (item == null) {
            item = findSymbolInfo(b, a, market, false, false);
        }
        return item;
    }

    public ExchangeInfoItem findExchangeInfo(String first, String second, String market, boolean full, boolean strictMode) {
        ExchangeInfoItem item = findExchangeInfo(first, second, market);
        if (item == null && strictMode) {
            item = getSymbolInfo(market);
        }
        if (full && item != null) {
            item.setFavorite(FavoritesCache.getInstance(this.context).hasFavorite(item, market));
        }
        return item;
    }

    public ExchangeInfoItem resolveExchangeInfo(String symbol, String market) {
        return findExchangeInfo(symbol, market);
    }

    public ExchangeInfoItem resolveExchangeInfo(String first, String second, String market, boolean full, boolean strictMode) {
        return findExchangeInfo(first, second, market, full, strictMode);
    }

    private ExchangeInfoItem findExchangeInfoItem(String symbol, String market) {
        return findExchangeInfo(symbol, market);
    }

    private ExchangeInfoItem findExchangeInfoItem(String first, String second, String market) {
        return findExchangeInfo(first, second, market);
    }

    ExchangeInfoItem getExchangeInfoItem(String first, String second, String market) {
        return findExchangeInfo(first, second, market);
    }

    private ExchangeInfoItem findExchangeInfoBySymbol(String symbol, String market) {
        return findExchangeInfo(symbol, market);
    }

    private ExchangeInfoItem findExchangeInfoForSymbol(String symbol, String market) {
        return findExchangeInfo(symbol, market);
    }

    private ExchangeInfoItem findExchangeInfoFor(String first, String second, String market) {
        return findExchangeInfo(first, second, market);
    }

    /** The exchange's symbol of a pair, e.g. BTC and USDT give BTCUSDT. */
    private String buildSymbol(String base, String quote) {
        ExchangeInfoItem item = findExchangeInfo(base, quote, null);
        if (item != null) return item.getSymbol();
        return ((base == null ? "" : base) + (quote == null ? "" : quote)).toUpperCase();
    }

    private String buildSymbolKey(String first, String second, String market) {
        ExchangeInfoItem item = findExchangeInfo(first, second, market);
        if (item != null) return item.getSymbol();
        return ((second == null ? "" : second) + (first == null ? "" : first)).toUpperCase();
    }

    private String resolveSymbol(String first, String second, String market) {
        return buildSymbolKey(first, second, market);
    }

    public double getMinPrice(String first, String second, String market) {
        ExchangeInfoItem item = findExchangeInfo(first, second, market);
        return item != null ? MarketFormatUtils.parseDoubleOrZero(item.getMinPrice()) : 0.0;
    }

    public double getStepSize(String first, String second, String market) {
        ExchangeInfoItem item = findExchangeInfo(first, second, market);
        return item != null ? item.getLotSize() : 0.0;
    }

    private void clearCaches() {
        exchangeInfo.clear();
        futuresInfo.clear();
        exchangeInfoItems.clear();
        futuresInfoItems.clear();
        tickerCache.clear();
        timestampCache.clear();
        summariesByMarket.clear();
        lastPrices.clear();
    }

    private Observable fetchTickerPair(String base, String quote, boolean retry, String market) {
        return fetchTickerObservable(base, quote, retry, market);
    }

    private Observable requestMarketSummaries(String market, boolean useCache) {
        return Observable.create(new MarketSummariesFetch(this, useCache, market));
    }
    // </editor-fold>

    // <editor-fold desc="Streams, timers and key checks">
    private void startPrivateConnection() {
        connectPrivateStream(AppSettings.getInstance(getContext()).getTradingMode());
    }

    static void reconnectPrivateStream(OrdersRepository repository) {
        repository.setPrivateSocket(repository, null);
        if (repository.autoReconnect) {
            repository.startPrivateConnection();
        }
    }

    static void sendSocketMessage(OrdersRepository repository, WebSocket socket, String message) {
        repository.sendMessage(socket, message);
    }

    static void sendMessageTo(OrdersRepository repository, WebSocket socket, String message) {
        repository.sendMessage(socket, message);
    }

    /** The private topics whose execution reports the stream parses. */
    static void subscribePrivateTopics(OrdersRepository repository) {
        try {
            JSONArray topics = new JSONArray();
            topics.put(STREAM_TOPIC_ORDER);
            topics.put(STREAM_TOPIC_STOP_ORDER);
            JSONObject message = new JSONObject();
            message.put("op", "subscribe");
            message.put("args", topics);
            repository.sendMessage(repository.privateSocket, message.toString());
        } catch (Exception ignored) {
        }
    }

    /** Keeps the authenticated stream alive with a ping every 20 seconds. */
    static void onPrivateStreamAuthenticated(OrdersRepository repository) {
        repository.setAuthPending(false);
        repository.cancelHeartbeatTimer();
        repository.heartbeatTimer = new Timer();
        repository.heartbeatTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                repository.sendMessage(repository.privateSocket, "{\"op\":\"ping\"}");
            }
        }, 20000L, 20000L);
    }

    static void sendHeartbeat(OrdersRepository repository) {
        repository.sendMessage(repository.privateSocket, "{\"op\":\"ping\"}");
        repository.sendMessage(repository.orderBookSocket, "{\"op\":\"ping\"}");
    }

    private void stopHeartbeat() {
        stopPingTimer();
    }

    private void stopSummaryTimer() {
        stopPingTimer2();
    }

    private void cancelOrderBookTimer() {
        if (orderBookTimer != null) {
            orderBookTimer.cancel();
            orderBookTimer = null;
        }
    }

    private void cancelPollingTimer() {
        if (pollingTimer != null) {
            pollingTimer.cancel();
            pollingTimer = null;
        }
    }

    public void stopPolling() {
        cancelPollingTimer();
        stopOrderBookStream();
        stopPrivateStreams();
    }

    /** Refreshes the market summaries of one market (EXCHANGE or FUTURES) into the price cache. */
    static void pollExchange(OrdersRepository repository, String market) {
        repository.requestMarketSummaries(market, false).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object response) {
                Pair pair = (Pair) response;
                if (pair != null && pair.first != null) {
                    for (Object entry : (ArrayList) pair.first) {
                        MarketSummaryItem summary = (MarketSummaryItem) entry;
                        repository.lastPrices.put(summary.getSymbol(), summary);
                    }
                }
            }
        });
    }

    private void reconnectMarket(String market) {
        pollExchange(this, market);
    }

    private void startAccountUpdates() {
        startHeartbeat();
        startSummaryTimer();
    }

    /** Reloads the market summaries of both markets. */
    private void loadAccountData(String market) {
        fetchAllPositions().subscribeOn(Schedulers.io()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
            }
        });
    }

    static void setOrderBookSocket(OrdersRepository repository, WebSocket socket) {
        repository.orderBookSocket = socket;
    }

    static WebSocket orderBookSocketOf(OrdersRepository repository) {
        return repository.orderBookSocket;
    }

    static void setCanPublishOrderBook(OrdersRepository repository, boolean value) {
        repository.canPublishOrderBook = value;
    }

    static void applyOrderBookSnapshot(OrdersRepository repository, BYBOrderBookResponse response) {
        repository.applySnapshot(response);
    }

    static void applyOrderBookUpdate(OrdersRepository repository, BYBFuturesOrderBookUpdateResponse response) {
        repository.applyOrderBookUpdate(response);
    }

    static void publishOrderBook(OrdersRepository repository, Map askMap, Map bidMap) {
        repository.buildOrderBook(askMap, bidMap);
    }

    private void notifyOrderBookUpdated(Map askMap, Map bidMap) {
        buildOrderBook(askMap, bidMap);
    }

    /** The listener gets the book of the pair (quote and coin) in the current trading mode. */
    private void startOrderBookStream(String market, String exchange, OrderBookListener listener) {
        if (!orderBookListeners.contains(listener)) {
            orderBookListeners.add(listener);
        }
        subscribeOrderBook(market, exchange, listener);
    }

    static void resetConnection(OrdersRepository repository) {
        repository.resetConnections();
    }

    static void resetClient(OrdersRepository repository) {
        repository.resetConnections();
    }

    /** Rebuilds the REST clients, for instance after the proxy or the connection kind changed. */
    public void resetConnections() {
        if (UserPrefs.getInstanceWithContext(getContext()).hasAlternativeConnection()) {
            ApiClientProvider.getInstance().rebuildRetrofit();
        }
        defaultClient = ApiRetrofitClient.getInstance().getRetrofit().create(BybitApi.class);
        spotClient = AppSettings.getInstance(getContext()).isProxyEnabled()
                ? ProxyRetrofitClient.getInstance().getRetrofit().create(BybitApi.class) : null;
    }

    public void onProxyChanged() {
        Retrofit retrofit = RetrofitProxyAdapter.getInstance().getRetrofit();
        if (retrofit != null) {
            futuresClient = retrofit.create(BybitApi.class);
        }
    }

    public BybitApi getBybitApi(boolean originListener) {
        return selectApiFor(originListener);
    }

    private BybitApi getApiService(boolean originListener) {
        return selectApiFor(originListener);
    }

    private BybitApi getDefaultApi() {
        return selectApi();
    }

    private BybitApi getFuturesApi() {
        return getActiveListener();
    }

    private Observable validateCredentials(String apiKey, String apiSecret) {
        return checkApiKeys(apiKey, apiSecret);
    }

    private Observable loginWithPassphrase(String apiKey, String apiSecret, String passphrase, int accountIndex) {
        return checkApiKeys(apiKey, apiSecret);
    }

    /** Checks the stored keys with the exchange; the check saves whether they are valid. */
    private void validateStoredKeys() {
        checkSavedApiKeys().subscribeOn(Schedulers.io()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                Pair pair = (Pair) o;
                apiKeysValid = pair != null && Boolean.TRUE.equals(pair.first);
            }
        });
    }

    /**
     * The open orders of one pair (quote and coin). The quote twice asks all the account's open orders: a market of
     * that quote passes the exchange info lookups and every symbol is requested.
     */
    public Observable loadOrders(String first, String second, boolean forceRefresh) {
        String mode = AppSettings.getInstance(getContext()).getTradingMode();
        ArrayList<MarketItem> markets = first != null && first.equalsIgnoreCase(second) ? getMarketOrders(first) : null;
        if (markets != null && !markets.isEmpty()) second = markets.get(0).getMarketCurrency();
        return fetchOpenOrdersForMarket(first, second, MarketFormatUtils.isFuturesMarket(mode) || markets != null);
    }

    public Observable fetchOpenOrdersFor(String first, String second, boolean forceRefresh) {
        return loadOrders(first, second, forceRefresh);
    }

    /** The market summaries (prices) of every pair of one market (EXCHANGE or FUTURES), from the cache when allowed. */
    private Observable fetchMarketOrders(String market, boolean useCache) {
        return requestMarketSummaries(market, useCache);
    }

    private Observable loadAllOrders() {
        return fetchAllPositions();
    }

    /** Cancels the orders of one pair with the stored keys. */
    public Observable cancelSingleOrder(String first, String second, String orderFilter, String baseCoin, String marginMode, boolean forceLocal, String tag, String note) {
        return cancelAllOrdersRequest(first, second, null, AppSettings.getInstance(getContext()).getApiKey(),
                AppSettings.getInstance(getContext()).getApiSecret(), forceLocal, tag, note);
    }
    // </editor-fold>

    // <editor-fold desc="Lookups and helpers the loaders call">
    /** Marker for the listeners of the streams below. */
    public interface OnMessageListener {
    }

    public ExchangeInfoItem getExchangeInfo(String symbol, String market) {
        return findExchangeInfo(symbol, market);
    }

    public ExchangeInfoItem getExchangeInfo(String first, String second, String market) {
        return findExchangeInfo(first, second, market);
    }

    public String createOrderLinkId(String exchangeId, String prefix, int orderNumber) {
        return generateOrderLinkId(exchangeId, prefix, orderNumber);
    }

    /** A client for these credentials: through the proxies when there are any, else the default one. */
    private BybitApi createApi(APICredentials credentials) {
        BybitApi api = createApiClient(credentials);
        return api != null ? api : selectApiFor(true);
    }

    /** The state of one order (quote and coin name the pair, as in the other lookups). */
    public Observable fetchOrderDetail(String first, String second, String orderId, boolean refresh, String market) {
        return Observable.create(new OrderDetailFetcher(this, first, second, orderId));
    }

    /**
     * The state of an order a broker trade placed for one account; the account's keys come along
     * with the call, the lookup itself goes through the open orders and then the order history.
     */
    public Observable getOrderDetail(String first, String second, String orderId, boolean refresh, String market,
                                     String apiKey, String apiSecret, String passphrase, String subAccountId) {
        return fetchOrderDetail(first, second, orderId, refresh, market);
    }

    static void invokeR2(OrdersRepository repository) {
        repository.resetConnections();
    }

    /** The message for an order error code, with the symbol as fallback text. */
    static String buildKeyFragment(OrdersRepository repository, int code, String symbol) {
        return repository.orderErrorMessage(code, symbol);
    }

    public String buildKeyFragment(int code, String symbol) {
        return orderErrorMessage(code, symbol);
    }

    public void trackOrderVolume(String market, String baseAsset, String quoteAsset, double price, double volume, String side) {
        logTradeEvent(market, baseAsset, quoteAsset, volume, price * volume, side);
    }

    static void registerOrderVolume(OrdersRepository repository, String symbol, String quoteAsset, String baseAsset, double quantity, double total, String side) {
        repository.logTradeEvent(AppSettings.getInstance(repository.getContext()).getTradingMode(), baseAsset, quoteAsset, quantity, total, side);
    }

    static void recordPlacedOrder(OrdersRepository repository, String symbol, String asset, String market, double price, double amount, String side) {
        repository.logTradeEvent(market, asset, symbol, amount, price * amount, side);
    }
    // </editor-fold>

    // <editor-fold desc="Order and market helpers">
    public Observable placeOrderDetailed(String marketSymbol, String assetClass, double quantity, double price,
                                         boolean closePosition, String side, String orderType, HashMap extraParams,
                                         String apiKey, String apiSecret, String accessToken, String accountId, int tradingMode) {
        return placeOrderWithParams(marketSymbol, assetClass, quantity, price, closePosition, side, orderType, extraParams,
                apiKey, apiSecret, accessToken, accountId, tradingMode);
    }

    /** The size of one contract, 1 when the instrument does not name one. */
    private double resolveContractSize(String contractValue, String base, String currency, String market) {
        double size = MarketFormatUtils.parseDoubleOrZero(contractValue);
        return size > 0 ? size : 1.0;
    }

    /** Order types and leverage options of the instrument. */
    private void updateItemDetails(ExchangeInfoItem item) {
        prepareExchangeInfo(item);
    }

    /** The instrument as shown in lists, e.g. "BTC/USDT (Perp.)". */
    private String buildDisplayInfo(ExchangeInfoItem item) {
        String label = item.getLabel() == null || item.getLabel().isEmpty() ? "" : " " + item.getLabel();
        return item.getBaseCurrency() + "/" + item.getQuoteCurrency() + label;
    }
    // </editor-fold>

    // <editor-fold desc="Comparators and formatting the loaders use">
    /** Open orders, newest first. */
    public class OrderComparator extends OpenOrderAmountComparator {
    }

    static OrdersRepository getPriceFormatter(Context context) {
        return getInstance(context);
    }

    /** The price decimals of a pair: the instrument's, or enough to show the price's digits. */
    public int resolveMaxDecimals(String first, String second, double price, String market) {
        ExchangeInfoItem item = findExchangeInfo(first, second, market);
        if (item != null && item.getPriceDecimals() > 0) return item.getPriceDecimals();
        if (price <= 0) return 2;
        return Math.max(2, Math.min(10, (int) Math.ceil(-Math.log10(price)) + 4));
    }
    // </editor-fold>

    // <editor-fold desc="Members the interactors call">
    private boolean tradeFlag = false;
    private boolean marketFlag = false;
    private boolean tradeEnabledFlag = true;

    /** The keys a scanned QR code holds, read as authenticateWithKeys reads them; null when it holds none. */
    public APICredentials getCredentials(String qrCode) {
        try {
            JSONObject json = new JSONObject(qrCode);
            if (!json.has("apiKey") || !json.has("secretKey")) return null;
            String apiKey = json.getString("apiKey");
            String secretKey = json.getString("secretKey");
            if ("qr_web".equalsIgnoreCase(json.optString("comment"))) {
                apiKey = new StringBuffer(apiKey.substring(apiKey.length() - 6) + apiKey.substring(0, apiKey.length() - 6)).reverse().toString();
                secretKey = new StringBuffer(secretKey.substring(secretKey.length() - 8) + secretKey.substring(0, secretKey.length() - 8)).reverse().toString();
            }
            APICredentials credentials = new APICredentials();
            credentials.setApiKey(apiKey);
            credentials.setApiSecret(secretKey);
            return credentials;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The last known price of the pair, as text. */
    public String getExchangeRate(String first, String second) {
        return MarketFormatUtils.formatFullDigits(getLastKnownPrice(first, second, AppSettings.getInstance(getContext()).getTradingMode()));
    }

    private double getLastKnownPrice(String first, String second, String market) {
        ExchangeInfoItem item = findExchangeInfo(first, second, market);
        if (item != null) {
            MarketSummaryItem summary = lastPrices.get(item.getSymbol());
            if (summary != null && summary.getLast() > 0) return summary.getLast();
            TickerResponse ticker = tickers.get(item.getSymbol());
            if (ticker != null && ticker.getLast() > 0) return ticker.getLast();
            return item.getLastPrice();
        }
        return 0.0;
    }

    public ExchangeInfoItem getExchangeInfoForMarketItem(String first, String second, String market, boolean full, boolean strictMode) {
        return findExchangeInfo(first, second, market, full, strictMode);
    }

    public ArrayList getCoinListFor(String market) {
        return getAssets(market);
    }

    /**
     * The market items of one market type quoted in the given currency; "USD" covers the USD
     * stable coins the exchange quotes in (USDT, USDC).
     */
    public ArrayList<MarketItem> getWalletMarkets(String quote, String market) {
        ArrayList<MarketItem> items = new ArrayList<>();
        for (MarketItem item : getMarketList(market)) {
            String itemQuote = item.getBaseCurrency();
            if (quote == null || (itemQuote != null && itemQuote.toUpperCase().startsWith(quote.toUpperCase()))) {
                items.add(item);
            }
        }
        return items;
    }

    /** The quantity step (lot) of a market; 0 when the market is unknown. */
    public double getLotSize(String currency, String longCurr, String marketType) {
        ExchangeInfoItem exchangeInfoItem = findExchangeInfo(currency, longCurr, marketType);
        return exchangeInfoItem != null ? exchangeInfoItem.getLotSize() : 0.0;
    }

    /** Every instrument of one market (EXCHANGE or FUTURES) as a market item. */
    public ArrayList<MarketItem> getMarketList(String market) {
        String marketType = market != null && !market.isEmpty() ? market : AppSettings.getInstance(getContext()).getMarketType();
        Map source = "FUTURES".equalsIgnoreCase(marketType) ? futuresInfo : exchangeInfo;
        ArrayList<MarketItem> items = new ArrayList<>();
        for (Object value : source.values()) {
            ExchangeInfoItem info = (ExchangeInfoItem) value;
            MarketItem item = new MarketItem();
            item.setMarketName(info.getSymbol());
            item.setSymbol(info.getSymbol());
            item.setMarketCurrency(info.getBaseCurrency());
            item.setMarketCurrencyLong(info.getCurrencyName());
            item.setBaseCurrency(info.getQuoteCurrency());
            item.setIsActive(info.isTradable());
            item.setInfoItem(info);
            items.add(item);
        }
        Collections.sort(items, new MarketItemNameComparator());
        return items;
    }

    public ArrayList getTradeOrders(String first, String second) {
        return getTradeHistory(first, second, false);
    }

    public ArrayList getOpenOrdersList(String first, String second) {
        return getOpenOrders();
    }

    public ArrayList getBalances(String first, String second, boolean zeroFiltered) {
        ArrayList list = new ArrayList();
        for (Object value : balances.values()) {
            if (value instanceof CurrencyBalanceResponse && zeroFiltered && ((CurrencyBalanceResponse) value).getBalance() == 0) continue;
            list.add(value);
        }
        return list;
    }

    public ArrayList getMarketOrders(String market) {
        return getWalletMarkets(market, null);
    }

    public boolean isOrderCancelable(String orderId) {
        return orderId != null && !orderId.isEmpty();
    }

    public void fetchAllOrdersCache() {
        orderCache.clear();
    }

    public void fetchAllOrderDataCache() {
        cachedResponses.clear();
    }

    public void clearTradeCache() {
        tickerCache.clear();
        timestampCache.clear();
    }

    public void clearTradeCacheAll() {
        clearTradeCache();
        lastPrices.clear();
        summariesByMarket.clear();
    }

    public void stopTrading() {
        stopHeartbeat();
        stopSummaryTimer();
    }

    public void clearOrders() {
        orderCache.clear();
    }

    public void reloadTradeHistory() {
        cachedResponses.clear();
    }

    public void clearOrderCache() {
        orderCache.clear();
        cachedResponses.clear();
    }

    public Observable cancelAllOrders(String first, String second, String orderFilter, String apiKey, String apiSecret, boolean forceLocal, String tag, String note) {
        return cancelAllOrdersRequest(first, second, orderFilter, apiKey, apiSecret, forceLocal, tag, note);
    }

    public Observable cancelOrder(String first, String second, String orderUuid, boolean conditional, String market,
                                  String apiKey, String apiSecret, String passphrase, String accountId) {
        return cancelOrderRequest(first, second, orderUuid, conditional, market, apiKey, apiSecret, passphrase, accountId);
    }

    /** The account's transaction log (of the pair's symbol when one is named). */
    public Observable fetchLedger(String first, String second, String type) {
        ExchangeInfoItem item = findExchangeInfo(first, second, AppSettings.getInstance(getContext()).getTradingMode());
        return fetchTransactionLog(item != null ? item.getSymbol() : null, type);
    }

    /** The tickers of one market, only the given symbol's when one is named. */
    /** The summaries of one market type (EXCHANGE, FUTURES), only those quoted in the given currency when one is given. */
    public Observable fetchMarketSummaries(final String quote, String market) {
        final String marketType = market != null && !market.isEmpty() ? market : AppSettings.getInstance(getContext()).getMarketType();
        return requestMarketSummaries(marketType, false).map(new rx.functions.Func1<Object, Object>() {
            @Override
            public Object call(Object o) {
                Pair pair = (Pair) o;
                if (quote == null || quote.isEmpty() || pair == null || pair.first == null) return pair;
                ArrayList<MarketSummaryItem> filtered = new ArrayList<>();
                for (Object entry : (ArrayList) pair.first) {
                    MarketSummaryItem summary = (MarketSummaryItem) entry;
                    if (quote.equalsIgnoreCase(summary.getTradingMarket())) {
                        filtered.add(summary);
                    }
                }
                return new Pair<>(filtered, pair.second);
            }
        });
    }

    public Observable fetchMarketSummaryPage(String market, boolean refresh, boolean background) {
        return createSummariesStream(market, refresh, background);
    }

    public boolean isMarketsLoaded() {
        return hasAllInfo();
    }

    /** Loads the instruments of both markets; emits the spot instruments by symbol. */
    public Observable fetchMarketsMap() {
        return loadExchangeInfo(false);
    }

    public Observable fetchMarketItem(String symbol, String marketIndex, String market) {
        return fetchMarketSummary(symbol, marketIndex, market);
    }

    /** The last price of the pair from the exchange's ticker. */
    public Observable fetchPrice(String first, String second) {
        return fetchTickerObservable(first, second, true, AppSettings.getInstance(getContext()).getTradingMode())
                .map(new rx.functions.Func1<Object, Object>() {
                    @Override
                    public Object call(Object o) {
                        Pair pair = (Pair) o;
                        if (pair == null || pair.first == null) {
                            return new Pair<>(null, pair != null && pair.second != null ? pair.second : new GenericError());
                        }
                        return new Pair<>(((TickerResponse) pair.first).getLast(), null);
                    }
                });
    }

    public Observable fetchTickerWithKey(String first, String second, boolean useCache, String market) {
        return fetchTickerObservable(first, second, useCache, market);
    }

    public Observable fetchTickerForMarket(String first, String second, boolean useCache, String market) {
        return fetchTickerObservable(first, second, useCache, market);
    }

    public Observable getTickerForKey(String first, String second, String market) {
        return fetchMarketTicker(first, second, market);
    }

    public void subscribeOrderChange(String symbol, String exchangeType, String side, OrderChangeListener listener) {
        subscribeOrderChanges(symbol, exchangeType, side, listener);
    }

    public Observable fetchClosedOrders(String first, String second, boolean allSymbols) {
        return fetchOrderHistory(first, second, allSymbols);
    }

    public Observable fetchOrderHistoryPage(String currency, String marketIndex, String orderId, boolean refresh, String market) {
        return fetchOrderHistoryItem(currency, marketIndex, orderId, refresh, market);
    }

    public Observable fetchTradesPage(String currency, String marketIndex, String orderId, boolean refresh, String market) {
        return checkClosePositionAvailable(currency, marketIndex, orderId, refresh, market);
    }

    public Observable fetchOpenOrdersWithState(String first, String second, boolean forceRefresh) {
        return loadOrders(first, second, forceRefresh);
    }

    public boolean isSyncDone() {
        return !isSyncing;
    }

    public int getPriceDecimals(String first, String second, double price, String market) {
        return resolveMaxDecimals(first, second, price, market);
    }

    /** The API key's account info, checked with the keys stored for that account. */
    public Observable fetchBrokerInfoItem(String apiKey, int accountIndex) {
        return fetchKlineData(apiKey, AppSettings.getInstance(getContext()).getAccountSecret(accountIndex), null, accountIndex);
    }

    public Observable fetchBrokerInfoForAccount(String apiKey, int accountIndex) {
        return fetchBrokerInfoItem(apiKey, accountIndex);
    }

    /** The value of an amount of the coin in the market's quote, at the last known price. */
    public double getCurrencyValue(String currency, String amount, String market) {
        String quote = "FUTURES".equalsIgnoreCase(market) ? "USDT" : "USDT";
        return MarketFormatUtils.parseDoubleOrZero(amount) * getLastKnownPrice(quote, currency, market);
    }

    public Observable getCurrencyBalance(String currency, String accountIndex, String market) {
        return requestCurrencyBalance(currency, null, market);
    }

    public void prepareTrade() {
        markBusy();
    }

    public void finishTrade() {
        resetBusy();
    }

    public String getOrderStatusCode(String orderId, String date, String market) {
        Object order = orderCache.get(orderId);
        return order instanceof OrderDetailResponse ? (((OrderDetailResponse) order).isOpen() ? "OPEN" : "CLOSED") : "";
    }

    public Observable placeBuyOrder(String first, String second, double quantity, double price, boolean fillOrKill,
                                    String orderType, String priceType, HashMap params) {
        return placeBuyOrder(first, second, quantity, price, fillOrKill, orderType, priceType, params,
                AppSettings.getInstance(getContext()).getApiKey(), AppSettings.getInstance(getContext()).getApiSecret(), null, null, -1);
    }

    /** A buy order (POST /v5/order/create, side Buy) signed with the given keys. */
    public Observable placeBuyOrder(String first, String second, double quantity, double price, boolean fillOrKill,
                                    String orderType, String priceType, HashMap params, String apiKey, String apiSecret,
                                    String accessToken, String accountId, int accountIndex) {
        return Observable.create(new PlaceOrderSubscribe(this, first, second, apiKey, accountIndex, quantity, price, fillOrKill,
                params, orderType, apiSecret));
    }

    public Observable placeSellOrder(String first, String second, double quantity, double price, boolean fillOrKill,
                                     String orderType, String priceType, HashMap params) {
        return placeSellOrder(first, second, quantity, price, fillOrKill, orderType, priceType, params,
                AppSettings.getInstance(getContext()).getApiKey(), AppSettings.getInstance(getContext()).getApiSecret(), null, null, -1);
    }

    /** A sell order (POST /v5/order/create, side Sell) signed with the given keys. */
    public Observable placeSellOrder(String first, String second, double quantity, double price, boolean fillOrKill,
                                     String orderType, String priceType, HashMap params, String apiKey, String apiSecret,
                                     String accessToken, String accountId, int accountIndex) {
        return Observable.create(new PlaceOrderOnSubscribe(this, first, second, apiKey, accountIndex, quantity, price, fillOrKill,
                params, orderType, apiSecret));
    }

    public Observable emptyOrderStream(double amount, String marketSymbol, String assetClass) {
        return emptyAmountStream(amount, marketSymbol, assetClass);
    }

    /** Moves an amount of the coin between two wallets (SPOT, CONTRACT, UNIFIED, FUND). */
    public Observable placeSingleOrder(double amount, String coin, String fromAccountType, String toAccountType) {
        return transferFunds(amount, coin, fromAccountType, toAccountType);
    }

    public String getOrderIdValue(String accountIndex, String side, String symbol, boolean conditional) {
        return generateOrderLinkId(AppSettings.getInstance(getContext()).getApiKey(), symbol, -1);
    }

    public int countOrders(String accountIndex, String side) {
        return getOpenOrders().size();
    }

    /** The available balance of the currency, as text. */
    public String getBalanceValue(String currency, String date, String market) {
        Object balance = ("FUTURES".equalsIgnoreCase(market) ? futuresBalances : balances).get(currency);
        return balance instanceof CurrencyBalanceResponse ? String.valueOf(((CurrencyBalanceResponse) balance).getAvailable()) : "0";
    }

    /** The quantity step of the market, as text: its callers floor order quantities to multiples of it. */
    public String getMarketPriceValue(String first, String second, String market) {
        ExchangeInfoItem item = findExchangeInfo(first, second, market);
        return MarketFormatUtils.formatFullDigits(item != null ? item.getStepSize() : 0.0);
    }

    /** The least value an order of the pair may have (the instrument's minimum order amount). */
    public String getMarketRate(String first, String second, String market) {
        ExchangeInfoItem item = findExchangeInfo(first, second, market);
        return MarketFormatUtils.formatFullDigits(item != null ? item.getMinAmount() : 0.0);
    }

    public String getOrderPriceValue(String first, String second, String market) {
        return MarketFormatUtils.formatFullDigits(getLastKnownPrice(first, second, market));
    }

    public void setTradeFlag(boolean value) {
        tradeFlag = value;
    }

    public void setMarketFlag(boolean value) {
        marketFlag = value;
    }

    public void setTradeEnabledFlag(boolean value) {
        tradeEnabledFlag = value;
    }

    /** Whether the stored keys are accepted by the exchange. */
    public Observable fetchMarginFlag() {
        return checkSavedApiKeys();
    }

    public Observable fetchAccountFlag() {
        return checkSavedApiKeys();
    }

    /** Reloads the wallet of the stored keys; emits whether it could be read. */
    public Observable fetchWalletBalanceAccount() {
        return fetchDefaultWalletBalances(false, getCredentials(AppSettings.getInstance(getContext()).getTradingMode()))
                .map(new rx.functions.Func1<Pair<ExchangeBalanceResponse, GenericError>, Pair<Boolean, GenericError>>() {
                    @Override
                    public Pair<Boolean, GenericError> call(Pair<ExchangeBalanceResponse, GenericError> pair) {
                        boolean ok = pair != null && pair.first != null && pair.second == null;
                        return new Pair<>(ok, pair != null ? pair.second : new GenericError());
                    }
                });
    }

    public Observable getOrderFlag(String market) {
        return Observable.just(new Pair<Boolean, GenericError>(hasPendingOrders(), null));
    }

    public Observable getPendingFlag(String keyId, String apiKey) {
        return Observable.just(isFlagSetForSymbol(keyId, apiKey));
    }

    public Observable getTradeEnabled(String market) {
        return Observable.just(new Pair<Boolean, GenericError>(tradeEnabledFlag && isTradingEnabled(), null));
    }
    // </editor-fold>

    // <editor-fold desc="Members the wallet manager and position interactor call">
    /** The spot (or unified) wallet of the account. */
    public Observable fetchExchangeWalletBalance(int accountIndex, boolean forceUpdate, boolean hideZeroBalances, APICredentials credentials) {
        return fetchWalletBalances(accountIndex, AppSettings.getInstance(getContext()).isUnifiedAccountSelected(), hideZeroBalances, "EXCHANGE", credentials);
    }

    /** The margin view of the account: its unified wallet. */
    public Observable fetchMarginWalletBalanceByFlags(int accountIndex, boolean forceUpdate, boolean hideZeroBalances, boolean unified, APICredentials credentials) {
        return fetchUnifiedBalances(accountIndex, unified, hideZeroBalances, "MARGIN", credentials);
    }

    public ArrayList<MarketItem> getMarketItemsFor(String currency, String instrumentId) {
        return buildMarketItems(currency, null);
    }

    public String buildMarketSymbol(String first, String second, String market) {
        return resolveMarketSymbol(first, second, market);
    }

    public ArrayList getOrders(String symbol, String exchange, String alias) {
        return getOpenOrders();
    }

    /** Leverage and margin mode of the pair's position (GET /v5/position/list). */
    public Observable fetchLeverage(String first, String second, String alias) {
        return fetchPositionsFor(first, second, AppSettings.getInstance(getContext()).getTradingMode());
    }

    /** Sends the position's take-profit and stop-loss (POST /v5/position/trading-stop). */
    public Observable updatePosition(OpenPositionResponse position) {
        return updatePositionTpsl(new ClosePositionRequest(position));
    }
    // </editor-fold>

    /** The pair's price increment as a whole number, which its callers snap prices to; a fractional tick gives 0 (no snapping). */
    public int getMinOrderSize(String first, String second, double amount) {
        ExchangeInfoItem item = findExchangeInfo(first, second, AppSettings.getInstance(getContext()).getTradingMode());
        return item != null ? (int) item.getPriceStep() : 0;
    }

    // <editor-fold desc="Members the Kotlin trading path calls">
    public ExchangeInfoItem getMarketInfoItem(String symbol, String market) {
        return findExchangeInfo(symbol, market);
    }

    /** A new order link id for an order of the stored keys in the trading mode. */
    public String getRegularClientOrderId(String tradingMode) {
        return generateOrderLinkId(AppSettings.getInstance(getContext()).getApiKey(), tradingMode, -1);
    }
    // </editor-fold>

    // <editor-fold desc="More members the Kotlin trading path calls">
    private boolean demoMode = false;

    public ExchangeInfoItem getPairInfo(String symbol, String market) {
        return findExchangeInfo(symbol, market);
    }

    public boolean hasPairInfo(String symbol, String market) {
        return getPairInfo(symbol, market) != null;
    }

    public ExchangeInfoItem getExchangeInfoItem(String first, String second, boolean full, String market) {
        return findExchangeInfo(first, second, market, full, false);
    }

    public ExchangeInfoItem getExchangeInfo(String first, String second, boolean full, String market) {
        return findExchangeInfo(first, second, market, full, false);
    }

    /** Demo trading: the REST calls go to the exchange's demo host. */
    public void setDemoMode(boolean demoMode) {
        this.demoMode = demoMode;
    }

    public void setApiKeysConfigured(boolean configured) {
        keysValid = configured;
    }

    public void setApiCredentialsConfigured(boolean configured) {
        keysValid = configured;
    }

    /** Replaces the spot instruments; null forgets every loaded instrument. */
    public void setExchangeInfo(Map items) {
        if (items == null) {
            clearCaches();
        } else {
            exchangeInfo.clear();
            exchangeInfo.putAll(items);
        }
    }

    public void setCachedAccountData(HashMap data) {
        accountData = data;
    }

    public void setAccountBalances(Map accountBalances) {
        balances.clear();
        if (accountBalances != null) balances.putAll(accountBalances);
    }

    public boolean isReady() {
        return hasAllInfo();
    }

    public boolean isLoaded() {
        return hasAllInfo();
    }

    public ArrayList<TradingConstants.PriceType> getTriggerTypes(ExchangeInfoItem item, KTOrderRequest order) {
        return getSupportedPriceSources(item, order);
    }

    public ArrayList<TradingConstants.TimeInForce> getTimeInForceTypes(ExchangeInfoItem item, KTOrderRequest order) {
        return getSupportedTimeInForce(item, order);
    }

    public ArrayList<TradingConstants.OrderParameter> getOrderParameters(KTOrderRequest order) {
        return buildOrderParameters(order);
    }

    public void clearOpenOrders() {
        orderCache.clear();
    }

    public void clearCachedData() {
        clearOrderCache();
    }
    // </editor-fold>
    // <editor-fold desc="Members the favorites and currency screens call">
    /** The markets whose coin is the given currency, in the selected market type. */
    public ArrayList<MarketItem> getMarkets(String currency) {
        return buildMarketItems(currency, null);
    }

    public ExchangeInfoItem findInfoItemBySymbol(String symbol, String market) {
        return findExchangeInfo(symbol, market);
    }

    public ExchangeInfoItem findInfoItem(String tradeType, String marketIndex, String market, boolean full, boolean strictMode) {
        return findSymbolInfo(tradeType, marketIndex, market, full, strictMode);
    }

    /** (last price, inverted) of the pair from the cached summaries; see findLastPrice. */
    public Pair getConversionPair(String fromCurrency, String toCurrency) {
        return findLastPrice(fromCurrency, toCurrency);
    }

    /** The 24h summary of one pair as a (MarketSummaryItem, GenericError) pair. */
    public Observable getMarketSummary(String tradeMarket, String market, String accountType) {
        return fetchMarketSummary(tradeMarket, market, accountType);
    }
    // </editor-fold>
}
