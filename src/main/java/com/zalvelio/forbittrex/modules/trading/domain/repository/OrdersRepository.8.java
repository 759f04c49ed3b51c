package com.zalvelio.forbittrex.modules.trading.domain.repository;

import android.content.Context;

import androidx.core.util.Pair;
import app.core.AppSettings;
import app.core.UserPrefs;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBPositionInfoResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBTransferBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.LeverageItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAPIPermissionsItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderType;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;

import app.util.MarketFormatUtils;
import app.util.TradingConstants;
import translation.TranslationService;

public class OrdersRepository {

    private static OrdersRepository instance;
    private Context context = null;
    private SimpleDateFormat isoMillisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private SimpleDateFormat isoCentisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS");
    private ArrayList currencyList;
    private Map exchangeInfo;
    private Map balances;
    private Map futuresBalances;
    private Timer refreshTimer;

    DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.Locales.DEFAULT);

    private BybitApi defaultClient;
    private BybitApi spotClient;
    private BybitApi futuresClient;
    private boolean exchangeInfoLoaded;
    private HashMap cache;
    private HashMap marketCache;

    private HashMap cachedResponses;

    private long lastSyncTime;
    private long timeOffset;

    boolean busy = false;

    public void registerBrokerKey(KTAPIPermissionsItem permissionResponse, int rebate, String apiKey) {

        // Only 18-character keys are registered. The broker id is the last 7 characters, i.e.
        // characters 12 through 18.
        if (permissionResponse != null && apiKey != null && apiKey.length() == 18) {
            final String id = apiKey.substring(apiKey.length() - 7);
            final boolean rebateSystem = permissionResponse.hasFullRebate();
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
            AppSettings.getSettings(context).saveBrokerItem(brokerInfoItem, id, "EXCHANGE");
            BrokerTradeRepository.getInstance(context).refreshItem(brokerInfoItem);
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
        return placeOrderFor(baseAsset, quoteAsset, AppSettings.getSettings(context).getApiKey(),
                AppSettings.getSettings(context).getApiSecret(), null, null, marketType);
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
            apiCredentials.setSecretKey(apiKey);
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
                AppSettings.getSettings(context).getSelectedMarketType());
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
                    AppSettings.getSettings(getContext(OrdersRepository.this)).getSelectedMarketType();
                    String actualApiKey = AppSettings.getSettings(getContext(OrdersRepository.this)).getApiKey();
                    String actualApiSecret = AppSettings.getSettings(getContext(OrdersRepository.this)).getApiSecret();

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
            market = AppSettings.getSettings(context).getSelectedMarketType();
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

                String actualApiKey = AppSettings.getSettings(getContext(OrdersRepository.this)).getApiKey();
                String actualSecret = AppSettings.getSettings(getContext(OrdersRepository.this)).getApiSecret();

                String timeStamp = String.valueOf(System.currentTimeMillis() + getTimeOffset(OrdersRepository.this));
                // The amount is made non-negative and fixed to 10 decimal places with HALF_DOWN
                // before locale formatting. The direction comes only from the account types. The
                // same formatted string goes into both the signed query and the body.
                String amountValue = decimalFormat.format(new BigDecimal(Math.abs(transferAmount)).setScale(10, RoundingMode.HALF_DOWN));

                // transfer params
                String asset2transf = asset;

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
                        amountValue, actualApiKey, asset2transf, from, timeStamp, to, transferID);
                String actualRequestPath = "https://api.bybit.com/asset/v1/private/transfer";
                actualRequestPath = normalizeSymbol(OrdersRepository.this, actualRequestPath);
                String actualSignature = signRequest(actualQueryString, actualSecret);

                JSONObject jsonData = new JSONObject();
                try {
                    jsonData.put("amount", amountValue);
                    jsonData.put("api_key", actualApiKey);
                    jsonData.put("coin", asset2transf);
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
        if (item.supportsReduceOnly() && !order.hasMarketParameters()) {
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

}
