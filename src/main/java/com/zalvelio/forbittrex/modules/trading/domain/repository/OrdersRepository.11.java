package com.zalvelio.forbittrex.modules.trading.domain.repository;

import android.content.Context;

import androidx.core.util.Pair;
import app.core.AppSettings;
import app.core.UserPrefs;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBAPIInfoResponseObject;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBPositionsResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBTransactionsInfoResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBUpdatePositionTPSLResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TransactionHistoryResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTUserUUIDItem;
import translation.TranslationService;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Repository for Bybit orders, positions, TP/SL and account queries. Signed calls read credentials
 * from AppSettings and return Observables that mostly report failure through onNext values rather
 * than onError.
 */
public class OrdersRepository {

    private static OrdersRepository instance;

    public interface OrderDetailCallback {
        void onOrderOpened(OrderDetailResponse order);
        void onOrderChanged(OrderDetailResponse order);
        void onOrderCancelled(OrderDetailResponse order);
    }

    private Context context = null;

    private BybitApi spotClient;
    private BybitApi futuresClient;
    private BybitApi defaultClient;

    private boolean initialized = false;
    private boolean enabled = true;

    private SimpleDateFormat isoMillisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    private Map exchangeInfo;
    private Map futuresInfo;
    private Map infoCache;
    private Map futuresBalances;
    private Map balances;
    private Map asks;
    private Map bids;

    private ArrayList currencyList;
    private ArrayList listeners;

    private long timeOffset;
    private long lastSyncTime;
    private boolean exchangeInfoLoaded;
    private boolean authPending;

    boolean busy = false;

    private HashMap cachedItemsByKey;
    private HashMap flagsByKey;
    private HashMap cache;
    private Timer pingTimer;

    DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    private TickerResponse lastTicker;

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
                                            public void onNext(String x) {
                                                // An empty or null translation falls back to the
                                                // original server message.
                                                if (x == null || x.isEmpty()) {
                                                    x = errorMessage;
                                                }
                                                GenericError genericError = new GenericError();
                                                genericError.setErrorMessage(x);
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

    public String normalizeSymbol(String str, String market) {
        return str;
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
        return lastSyncTime;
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
                String o = ((ExchangeInfoItem) entry.getValue()).getBaseCurrency();
                if(MarketFormatUtils.hasText(o) && !result.contains(o)) {
                    result.add(o);
                }
            }
        }
        return result;
    }

    public boolean isValidInterval(String interval) {
        // Accepts only the listed minute values from 1 to 240. "D", "W" and empty strings yield
        // false. The comparison is by reference, so only these same string instances match.
        return interval == "1" || interval == "5" || interval == "15" || interval == "30" || interval == "60"
                || interval == "120" || interval == "240"
                || interval != "D" && interval != "" && interval != "" && interval != "W"
                && (interval == "1" || interval == "5" || interval == "15" || interval == "30" || interval == "60"
                || interval == "120" || interval == "240");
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
        ArrayList<ExchangeInfoItem> result = new ArrayList<>();
        return result;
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
                Subscriber a = (Subscriber) arg;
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
                            public void onError(Throwable p1) {
                                // A failure in either fetch still completes the outer stream with
                                // null, so callers cannot tell failure from success by the value.
                                a.onNext(null);
                                a.onCompleted();
                            }

                            @Override
                            public void onNext(Object obj) {
                                Void state = (Void) obj;
                                a.onNext(state);
                                a.onCompleted();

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
        ArrayList<OrderDetailResponse> result = new ArrayList<>();
        return result;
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
        return Observable.create(new KlineFetcher(this, sector, currency, limit));
    }

    public double getLastPrice(String currency, String positionIdx, String sector) {
        ExchangeInfoItem item = getExchangeInfoItem(currency, positionIdx, sector);
        if(item != null) {
            return MarketFormatUtils.passThrough(item.getCurrentPrice());
        }
        // Returns 1 when the symbol has no info item, not 0.
        return 1;
    }

    public boolean isFlagSetForSymbol(String keyId, String apiKey) {
        // Looks the flag up by apiKey. A missing map or a missing key reads as false.
        HashMap map = cachedItemsByKey;
        return map != null && map.containsKey(apiKey)
                ? ((Boolean) cachedItemsByKey.get(apiKey))
                : false;
    }

    public Observable fetchHistory(String sector, String currency, String interval, String limit, String ref) {
        return Observable.create(new HistoryFetcher(this, sector, currency, limit, interval));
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

}
