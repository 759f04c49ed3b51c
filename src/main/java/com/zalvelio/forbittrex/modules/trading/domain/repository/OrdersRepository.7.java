package com.zalvelio.forbittrex.modules.trading.domain.repository;

import android.content.Context;

import androidx.core.util.Pair;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBReplaceOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBServerTimeResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CloseAllPositionsResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import app.core.AppSettings;
import app.core.ProxyRepository;
import app.network.ProxyRetrofitClient;
import app.network.RetrofitProxyAdapterV2;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

public class OrdersRepository {

    private static OrdersRepository instance = null;

    private Context context = null;
    private ArrayList currencyList = null;
    private Subscription balanceSubscription2;
    private Timer refreshTimer;
    private BybitApiService spotClient;
    private BybitApiService defaultClient;
    private BybitApiService futuresClient;
    private HashMap cache = null;

    private HashMap cachedItemsByKey = null;
    private HashMap orderIndex = null;
    private SimpleDateFormat isoMillisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private SimpleDateFormat isoCentisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS");
    private SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMdd");
    DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    private long timeOffset = 0;
    private boolean exchangeInfoLoaded;
    private boolean isConnecting = false;
    private Map futuresInfo;
    private Map futuresBalances;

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

    public Observable emptyAmountStream(double amount, String marketSymbol, String assetClass) {

        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {

                Subscriber subscriber = (Subscriber) o;

            }
        });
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
                        AppSettings.get(context).getApiKey(),
                        AppSettings.get(context).getApiSecret(),
                                null,null,-1);

        return result;
    }

    public Observable amendOrderDefault(OpenOrderResponse orderResponse, double quantity, double price,
                                  double stepPrice, double limitPrice, double trailingPrice,
                                  double takeProfit, double stopLoss,
                                  String positionSide) {

        Observable result =
                amendOrder(orderResponse,quantity, price, stepPrice, limitPrice, trailingPrice,
                        takeProfit, stopLoss,positionSide, AppSettings.get(context).getApiKey(), AppSettings.get(context).getApiSecret(), -1);

        return result;
    }

    public String emptyQuery(String symbol, String category, String isoCode, boolean showMe) {

        return "";
    }

    /**
     * With the proxy enabled, the proxy client is built once and then reused from spotClient.
     * Otherwise defaultClient is returned as it is.
     */
    public BybitApiService selectApi() {
        BybitApiService api;

        if (AppSettings.getInstance().isProxyEnabled()) {
            if (spotClient == null) {
                spotClient = ProxyRetrofitClient.getInstance().getRetrofit().create(BybitApiService.class);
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

                String marketType = AppSettings.get(OrdersRepository.getContext(OrdersRepository.this)).getMarketType();

                ExchangeInfoItem item = OrdersRepository.this.getExchangeInfo(orderResponse.getSymbol(),marketType);
                // Without exchange info for the symbol, no request is sent.
                if(item == null){

                        subscriber.onNext(new GenericError());
                        subscriber.onCompleted();
                        return;
                }

                String account ="";

                if(marketType.equalsIgnoreCase("EXCHANGE")){

                    account =  AppSettings.get(OrdersRepository.getContext(OrdersRepository.this)).getExchangeAccount();
                }
                else if(marketType.equalsIgnoreCase("FUTURES")){

                    account =  AppSettings.get(OrdersRepository.getContext(OrdersRepository.this)).getFuturesAccount();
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

                 String bybitUrl2 = OrdersRepository.normalizeSymbol(OrdersRepository.this, "https://api.bybit.com/v5/order/amend");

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
                        apiKey, timestamp, sign, recvWindow, account, bybitUrl2, requestBody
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

                                    if (httpException.code() == 400) {

                                        try {

                                            JSONObject bodyError = new JSONObject(httpException.response().errorBody().string());
                                            String errorBalance = bodyError.getString("msg");

                                            error.setErrorMessage(errorBalance);
                                        } catch (Exception ee) {

                                        }

                                    } else if (httpException.code() == 401) {

                                        try {

                                            JSONObject bodyError = new JSONObject(httpException.response().errorBody().string());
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
                                        JSONObject bodyError = new JSONObject(httpException.response().errorBody().string());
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
    public BybitApiService createApiClient(APICredentials credentials) {
        ArrayList proxyList = ProxyRepository.getInstance().getProxyList();
        Retrofit retrofit = new RetrofitProxyAdapterV2(proxyList, credentials, 3).getRetrofit();
        if (retrofit != null) {
            return retrofit.create(BybitApiService.class);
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

            String  category = AppSettings.get(this.context).getMarketType();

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
    public BybitApiService selectApiFor(boolean originListener) {
        if (originListener) {
            return getActiveListener();
        }
        return selectApi();
    }

    public Observable requestCurrencyBalance(String currency, String symbol, String marketType) {
        // With sub-accounts enabled, the sub-account mode is passed instead of the main account
        // mode.
        return requestCurrencyBalanceWithParams(currency, symbol, marketType,
                AppSettings.get(context).getApiKey(), AppSettings.get(context).getApiSecret(), null, null,
                AppSettings.get(context).isSubAccountEnabled() ? AppSettings.get(context).getSubAccountMode() : AppSettings.get(context).getAccountMode());
    }

    public Observable placeOrder(String marketSymbol, String assetClass, double quantity, double price, boolean closePosition,
                                 String side, String orderType, HashMap extraParams) {
        return placeOrderWithParams(marketSymbol, assetClass, quantity, price, closePosition, side, orderType, extraParams,
                AppSettings.get(context).getApiKey(), AppSettings.get(context).getApiSecret(), null, null, -1);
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
                    resolvedMarketType = AppSettings.get(OrdersRepository.getContext(OrdersRepository.this)).getMarketType();
                }
                String unified = "UNIFIED";
                // Unified accounts query UNIFIED. Others query SPOT here and CONTRACT in the
                // futures branch.
                if (resolvedMarketType.equalsIgnoreCase("EXCHANGE")) {
                    String timestamp = String.valueOf(System.currentTimeMillis() + OrdersRepository.getTimeOffset(OrdersRepository.this));
                    String query = "accountType=" + (!OrdersRepository.isUnifiedAccount(OrdersRepository.this) ? "SPOT" : unified) + "&coin"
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
                            + "&coin" + currency;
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
}
