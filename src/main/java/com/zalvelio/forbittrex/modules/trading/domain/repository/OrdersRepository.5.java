package com.zalvelio.forbittrex.modules.trading.domain.repository;

import android.content.Context;

import androidx.core.util.Pair;
import com.google.gson.JsonSyntaxException;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBAPIResponseBaseObject;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBPositionInfoResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CancelAllOrdersResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import app.core.AppSettings;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.FuncN;

import app.util.MarketFormatUtils;
import app.util.PriceCache;
import app.util.DebugLog;

/**
 * Data access layer for user orders and positions via authenticated API calls.
 */
public class OrdersRepository {

    private static OrdersRepository instance;

    private HashMap cachedResponses;

    private Timer updateTimer;

    private Timer pingTimer;

    private Timer pingTimer2;

    private HashMap cache;

    private ArrayList currencyList;

    private HashMap accountData;

    private boolean apiKeysValid;

    private boolean initialized;

    private Map exchangeInfo;

    private Map futuresInfo;

    private Map infoCache;

    private Map futuresBalances;

    private ArrayList pendingRequests;

    private Context context = null;

    private SimpleDateFormat isoMillisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    private SimpleDateFormat isoSecondsFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

    private SimpleDateFormat isoCentisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS");

    private SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMdd");

    private SimpleDateFormat dateCodeFormat = new SimpleDateFormat("ddMMMyy");

    private SimpleDateFormat displayDateFormat = new SimpleDateFormat("MMM dd");

    private boolean authPending = false;
    boolean busy = false;
    private boolean firstLoad = true;

    private BybitApiService spotClient;
    private BybitApiService futuresClient;
    private BybitApiService defaultClient;

    public interface OrderBookListener {
        void onOrderBook(OrderBookResponse response, GenericError error);
    }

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
                        ticker = (MarketSummaryItem) OrdersRepository.getLastPrices(OrdersRepository.this).get(key);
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
                BybitApiService service;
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
                                        ExchangeInfoItem item = OrdersRepository.this.findExchangeInfoForSymbol(position.getSymbol(), finalCurrentMode);
                                        // Positions whose symbol has no exchange info in the
                                        // current mode are skipped.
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
                                                    MarketSummaryItem marketSummaryItem = (MarketSummaryItem) OrdersRepository.getLastPrices(OrdersRepository.this).get(symbol);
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
                                                    rowData.setLastPrice(PriceCache.lookup.getLastPrice(symbol, mode));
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
                                                if (position.isAutoAddMargin() != null && position.isAutoAddMargin().equalsIgnoreCase("1")) {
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
}
