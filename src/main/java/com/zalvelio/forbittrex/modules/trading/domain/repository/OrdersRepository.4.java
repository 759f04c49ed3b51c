package com.zalvelio.forbittrex.modules.trading.domain.repository;

import android.content.Context;
import android.os.Bundle;

import app.core.AppSettings;
import app.core.CacheRequestStore;

import com.appunite.websocket.rx.RxWebSockets;
import com.appunite.websocket.rx.messages.RxEvent;
import com.appunite.websocket.rx.messages.RxEventConnected;
import com.appunite.websocket.rx.messages.RxEventDisconnected;
import com.appunite.websocket.rx.messages.RxEventStringMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvelio.forbittrex.modules.common.adapter.ApiClientProvider;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.splash.presentation.ui.SplashActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBFuturesExchangeInfoResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBFuturesOrderBookUpdateResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBOrderBookResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookResponse;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

import app.util.AnalyticsEvents;
import app.util.ExchangeFuturesList;
import app.util.ExchangeInfoCache;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

public class OrdersRepository {
    private static OrdersRepository instance;
    private Map asks;
    private Map bids;
    private Subscription orderBookSubscription;
    private Subscription spotPrivateSubscription;
    private Subscription futuresPrivateSubscription;
    private Subscription futuresPrivateSubscription2;
    private WebSocket orderBookSocket;
    private WebSocket spotPrivateSocket;
    private WebSocket futuresPrivateSocket;
    private WebSocket futuresPrivateSocket2;
    private HashMap privateStreamData;
    private Timer refreshTimer;
    private Timer pollingTimer;
    private Timer orderBookTimer;
    private HashMap cachedItemsByKey;
    private HashMap flagsByKey;
    private ArrayList pendingRequests;
    private boolean exchangeInfoLoaded;
    private Map exchangeInfoItems;
    private Map futuresInfoItems;
    private Map cachedExchangeInfoItems;
    private Map cachedFuturesInfoItems;
    private long lastUpdateTime;
    private Map balances;
    private Map futuresBalances;
    private long lastSyncTime;
    private ArrayList orderBookListeners;
    private Context context = null;
    private SimpleDateFormat isoMillisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private SimpleDateFormat isoSecondsFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    private SimpleDateFormat isoCentisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS");
    private SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMdd");
    private SimpleDateFormat dayMonthYearFormat = new SimpleDateFormat("ddMMMyy");
    private SimpleDateFormat displayDateFormat = new SimpleDateFormat("MMM dd");
    DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.Locales.DEFAULT);
    private String apiKeyCache = null;
    private boolean isSyncing = false;
    private boolean canPublishOrderBook = true;
    boolean busy = false;
    boolean exchangeInfoLoading = false;
    private boolean useFuturesApi = false;
    private boolean enabled = true;
    private int depthLimit = 50;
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
                String json = CacheRequestStore.getInstance().get(fileName);
                if (json == null || json.isEmpty()) {
                    json = MarketFormatUtils.readAssetFile(context, "fapiExchangeInfo.json");
                }
                if (json != null && !json.isEmpty()) {
                    Type type1 = new TypeToken<BYBFuturesExchangeInfoResponse>() {}.getType();
                    BYBFuturesExchangeInfoResponse response = (BYBFuturesExchangeInfoResponse) new Gson().fromJson(json, type1);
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
    private ExchangeInfoItem getExchangeInfoItem(String symbol, String market) {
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
            int i3 = 0;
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
                    for (int i4 = 0; i4 < min; i4++) {
                        OrderBookItem item = (OrderBookItem) bidItems.get(i4);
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
                    for (; i3 < askItems.size() - 1; i3++) {
                        OrderBookItem item = (OrderBookItem) askItems.get(i3);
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
            ExchangeInfoCache.INSTANCE.put(symbol, item, market);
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
        String market = AppSettings.getInstanceFor(context).getTradingMode();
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
                            String string = new JSONObject(message).getString("type");
                            // A snapshot replaces the books but does not publish them. Only a
                            // delta triggers publishOrderBook.
                            if (string.equalsIgnoreCase("snapshot")) {
                                Type type1 = new TypeToken<BYBOrderBookResponse>() {}.getType();
                                BYBOrderBookResponse response = (BYBOrderBookResponse) new Gson().fromJson(message, type1);
                                OrdersRepository.applyOrderBookSnapshot(OrdersRepository.this, response);
                            } else if (string.equalsIgnoreCase("delta")) {
                                Type type1 = new TypeToken<BYBFuturesOrderBookUpdateResponse>() {}.getType();
                                BYBFuturesOrderBookUpdateResponse response = (BYBFuturesOrderBookUpdateResponse) new Gson()
                                        .fromJson(message, type1);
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
                            String string = new JSONObject(message).getString("type");
                            if (string.equalsIgnoreCase("snapshot")) {
                                Type type1 = new TypeToken<BYBOrderBookResponse>() {}.getType();
                                BYBOrderBookResponse response = (BYBOrderBookResponse) new Gson().fromJson(message, type1);
                                OrdersRepository.applyOrderBookSnapshot(OrdersRepository.this, response);
                            } else if (string.equalsIgnoreCase("delta")) {
                                Type type1 = new TypeToken<BYBFuturesOrderBookUpdateResponse>() {}.getType();
                                BYBFuturesOrderBookUpdateResponse response = (BYBFuturesOrderBookUpdateResponse) new Gson()
                                        .fromJson(message, type1);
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
                for (String name : ExchangeFuturesList.NAMES) {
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
                AppSettings.getInstanceFor(context).getApiKey(), AppSettings.getInstanceFor(context).getApiSecret(),
                null, null, -1);
    }
}
