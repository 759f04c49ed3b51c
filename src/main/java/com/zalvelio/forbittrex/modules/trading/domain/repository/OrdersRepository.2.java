package com.zalvelio.forbittrex.modules.trading.domain.repository;

import android.content.Context;
import android.os.Handler;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBFuturesOrderBookUpdateResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBOrderBookResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;
import app.core.AppSettings;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import app.util.MarketFormatUtils;
import app.util.OrderTypeList;
import app.util.TradingConstants;

public class OrdersRepository {
    private static OrdersRepository instance;

    private Map asks;
    private Map bids;

    private ArrayList listeners;

    private HashMap orderIndex;

    private HashMap cachedItemsByKey;

    private Timer pingTimer;
    private Timer reconnectTimer;

    private TickerResponse lastTicker;

    private Timer syncTimer;

    private HashMap cachedResponses;

    private String accountId;

    private HashMap orderCache;
    private HashMap flagsByKey;

    private ArrayList currencyList;

    private ArrayList requestQueue;

    private HashMap cache;

    private boolean authPending;
    private boolean exchangeInfoLoaded;

    private Map exchangeInfo;
    private Map futuresInfo;
    private Map infoCache;
    private Map futuresBalances;

    private long lastSyncTime;

    private Map balances;
    private Map feeMap;

    private long timeOffset;

    private ArrayList pendingRequests;

    private Context context = null;

    private SimpleDateFormat isoMillisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

    private boolean enabled = true;

    boolean exchangeInfoLoading = false;

    boolean isSyncing = false;

    private boolean reconnectPending = false;

    private boolean autoReconnect = true;

    private int depthLevels = 4;
    private int depthLimit = 50;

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
            if (OrderTypeList.PRIMARY_EXCHANGE_ORDER_TYPES.length > 0 &&
                    account.equalsIgnoreCase("EXCHANGE")) {
                for (String symbol : OrderTypeList.PRIMARY_EXCHANGE_ORDER_TYPES) {
                    symbols.add(symbol);
                }
            } else {
                for (String symbol : OrderTypeList.PRIMARY_ORDER_TYPES) {
                    symbols.add(symbol);
                }
            }
        } else {
            if (OrderTypeList.SECONDARY_EXCHANGE_ORDER_TYPES.length > 0 &&
                    account.equalsIgnoreCase("EXCHANGE")) {
                for (String symbol : OrderTypeList.SECONDARY_EXCHANGE_ORDER_TYPES) {
                    symbols.add(symbol);
                }
            } else {
                for (String symbol : OrderTypeList.SECONDARY_ORDER_TYPES) {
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
                String k = AppSettings.getInstance(context).getApiKey();
                String s = AppSettings.getInstance(context).getApiSecret();
                if (k != null && !k.isEmpty() &&
                        s != null && !s.isEmpty()) {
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
}
