package com.zalvelio.forbittrex.modules.trading.domain.repository;

import android.content.Context;
import android.os.Handler;

import androidx.core.util.Pair;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBFuturesTickerResponseV2;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBTickerResponseV2;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderHistoryResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.core.AppSettings;
import app.core.ProxyRepository;
import favorites2.FavoritesCache;
import app.network.ProxyRetrofitClient;
import app.network.RetrofitProxyAdapter;
import app.util.MarketFormatUtils;

public class OrdersRepository {

    private Context context = null;
    /**
     * The quoted 'Z' is a literal character here, not a zone pattern, so these formats read and
     * write the time in the formatter's own time zone. SimpleDateFormat is not thread-safe, so an
     * instance should not be shared across threads without care.
     */
    private SimpleDateFormat isoMillisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private SimpleDateFormat isoSecondsFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    private SimpleDateFormat dateCodeFormat = new SimpleDateFormat("ddMMMyy");

    private Map exchangeInfo;
    private Map futuresInfo;
    private Map infoCache;
    private ArrayList currencyList;
    private Map asks, bids;
    private Map futuresBalances;
    private Timer pingTimer, pingTimer2, heartbeatTimer, summaryTimer, reconnectTimer;
    private Subscription orderSubscription, balanceSubscription, balanceSubscription2, ordersSubscription;
    private ArrayList listeners;
    private HashMap orderIndex, flagsByKey, cache, cachedItemsByKey;
    private String apiKeyCache = null;
    private long timeOffset;
    private TickerResponse lastTicker;
    private boolean exchangeInfoLoaded;

    private boolean initialized = false, isRunning = false;
    boolean busy = false, exchangeInfoLoading = false;
    private int depthLevels = 4;
    private int depthLimit = 50;
    private boolean authPending;

    private BybitApi defaultClient, spotClient, futuresClient;

    public Observable checkSavedApiKeys() {
        return checkApiKeys(AppSettings.getInstance(this.context).getApiKey(), AppSettings.getInstance(this.context).getApiSecret());
    }

    public ExchangeInfoItem lookupExchangeInfo(String symbol, String marketType) {
        return findInfoItem(symbol, marketType, false);
    }

    public Observable loadRecentTrades(String marketId, String symbol, String marketType) {
        return Observable.create(new RecentTradesObservable(this, marketId, symbol, marketType));
    }

    public void setAuthPending(boolean pending) {
        this.authPending = pending;
    }

    public Observable checkApiKeys(String apiKey, String apiSecret) {
        return Observable.create(new ApiKeysCheckObservable(this, apiKey, apiSecret));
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

    public Observable createWalletStream(int limit, boolean live, boolean isOpen, boolean includeAll, String earliestTimestamp, APICredentials credentials) {
        return Observable.create(new Observable.OnSubscribe() {
            public void emit(Subscriber subscriber) {
            }

            public void call(Object object) {
                emit((Subscriber) object);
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

    public boolean hasExchangeInfo() {
        return this.exchangeInfo != null && !this.exchangeInfo.isEmpty();
    }

    public ArrayList listMarketItems(String s) {
        return buildMarketItems(s, "");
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
     * Keeps only the pairs whose base currency matches queryPrefix, ignoring case. Futures items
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
                    if (mktInfo.getBaseCurrency().equalsIgnoreCase(queryPrefix)) {
                        MarketItem item = new MarketItem();
                        mktInfo.getShortName();
                        String baseName = mktInfo.getBaseCurrency();
                        String cName = mktInfo.getMarketCurrency();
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
                    if (mktInfo.getBaseCurrency().equalsIgnoreCase(queryPrefix)) {
                        MarketItem item = new MarketItem();
                        item.setMarketCurrency(mktInfo.getMarketCurrency());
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
}
