package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;
import com.google.firebase.database.DataSnapshot;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBAPIInfoResponseObject;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBAPIResponseBaseObject;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBCancelOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBCreateOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBExchangeInfoResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBFuturesBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBFuturesExchangeInfoResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBFuturesTickerResponseV2;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBHistoryTicksResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBLastTradesResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBOpenOrdersResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBOrderHistoryResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBPositionInfoResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBPositionsResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBReplaceOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBServerTimeResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBTickerResponseV2;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBTickersResponseV2;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBTransactionsInfoResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBTransferBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBUpdateLeverageResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBUpdateMarginPositionResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBUpdateMarginTypeResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBUpdatePositionTPSLResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.UserMargin;
import config.Constants;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import okhttp3.RequestBody;
import org.json.JSONObject;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;
import rx.Subscriber;
import app.core.AppSettings;

public class OrdersRepository {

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

    /**
     * Receives either an order book or an error; the unused one is passed as null.
     */
    public interface OrderBookListener {
        void onOrderBook(OrderBookResponse orderBookResponse, GenericError genericError);
    }

    public interface SnapshotListener {
        void onSnapshot(DataSnapshot snapshot);
    }

    public interface OrdersObserver
    {
    }

    public interface UpdatesObserver
    {
    }

    public interface OrderDetailCallback
    {
        void onOrderOpened(OrderDetailResponse ordersOpenedResponse);
        void onOrderCancelled(OrderDetailResponse ordersCancelledResponse);
        void onOrderChanged(OrderDetailResponse ordersChangedResponse);
    }
    // </editor-fold>

    // <editor-fold desc="Fields">
    private static OrdersRepository instance;
    private BybitApi spotClient;
    private BybitApi futuresClient;
    private BybitApi defaultClient;
    private boolean initialized;
    private HashMap cache;
    private Map infoCache;
    private Map balances;
    private Map exchangeInfo;
    private Map futuresInfo;
    private Map futuresBalances;
    private Map feeMap;
    /**
     * SimpleDateFormat instances hold mutable parsing state, so these shared fields must not be
     * used from several threads at once.
     */
    private SimpleDateFormat isoMillisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private SimpleDateFormat isoSecondsFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    private SimpleDateFormat isoCentisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS");
    private SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMdd");
    private SimpleDateFormat dateCodeFormat = new SimpleDateFormat("ddMMMyy");
    private SimpleDateFormat displayDateFormat = new SimpleDateFormat("MMM dd");
    /**
     * Number formatting uses the fixed default locale from Constants so decimal separators do not
     * follow the device language.
     */
    DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Constants.Locales.DEFAULT);
    private boolean exchangeInfoLoaded = false;
    private String apiKeyCache = null;
    private ArrayList currencyList;
    private boolean isConnecting = false;
    private ArrayList pendingRequests;
    private long timeOffset;
    private long lastSyncTime;
    private HashMap cachedItemsByKey;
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
                String apiKey = AppSettings.fromContext(getContext(OrdersRepository.this)).getApiKey();
                String apiSecret = AppSettings.fromContext(getContext(OrdersRepository.this)).getApiSecret();
                // The timestamp is local wall-clock time shifted by the stored server offset, so a
                // request signed right after a resync uses the corrected clock. For example, a
                // local time of 1000 with an offset of -250 sends 750.
                String timestamp = String.valueOf(System.currentTimeMillis() + getTimeOffset(OrdersRepository.this));
                String queryParams = String.format("api_key=%1$s&recv_window=30000&timestamp=%2$s", apiKey, coin, timestamp);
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

    /**
     * The returned observable never emits, completes or fails, so a subscriber waiting on it will
     * wait indefinitely.
     */
    public Observable placeOrder(double quantity, String symbol, String side) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override public void call(Subscriber<? super Object> subscriber) {}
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

    public class MarketItemNameComparator implements Comparator<MarketItem> {
        public int compareByName(MarketItem first, MarketItem second) {
            // If either market currency is null the first item is always reported as smaller, so
            // the result is not symmetric for null names and items without a name drift toward
            // whichever side they are passed on.
            return first.getMarketCurrency() != null && second.getMarketCurrency() != null ? first.getMarketCurrency().compareTo(second.getMarketCurrency()) : -1;
        }

        public int compare(MarketItem first, MarketItem second) {
            return this.compareByName(first, second);
        }
    }

    /**
     * Sorts order book levels from highest to lowest price, as used for the bid side; equal prices
     * compare as 0.
     */
    public class DescendingPriceComparator implements Comparator<OrderBookItem> {
        public int compareDescending(OrderBookItem first, OrderBookItem second) {
            if (first.getPrice() > second.getPrice()) {
                return -1;
            } else {
                return first.getPrice() < second.getPrice() ? 1 : 0;
            }
        }

        public int compare(OrderBookItem first, OrderBookItem second) {
            return this.compareDescending(first, second);
        }
    }

    /**
     * Sorts order book levels from lowest to highest price, as used for the ask side; equal prices
     * compare as 0.
     */
    public class AscendingPriceComparator implements Comparator<OrderBookItem> {
        public int compareAscending(OrderBookItem first, OrderBookItem second) {
            if (first.getPrice() < second.getPrice()) {
                return -1;
            } else {
                return first.getPrice() > second.getPrice() ? 1 : 0;
            }
        }

        public int compare(OrderBookItem first, OrderBookItem second) {
            return this.compareAscending(first, second);
        }
    }

}
