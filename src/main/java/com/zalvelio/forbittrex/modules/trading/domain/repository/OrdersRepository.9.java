package com.zalvelio.forbittrex.modules.trading.domain.repository;

import android.content.Context;
import android.os.Handler;

import androidx.core.util.Pair;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBUpdateMarginPositionResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderRequest;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import okhttp3.WebSocket;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.util.DebugLog;
import app.util.MarketFormatUtils;
import app.util.OrderTypeList;
import app.util.TradingConstants;
import app.core.AppSettings;

/**
 * Repository for Bybit orders, balances and exchange info. Every balance and margin call reports
 * failure as a value (a GenericError or a Pair holding one) rather than through onError, except
 * where noted, so callers must check the error side of each result.
 */
public class OrdersRepository {

    private static OrdersRepository instance;

    private Context context = null;

    private Map exchangeInfo;
    private Map futuresInfo;
    private Map infoCache;
    private boolean exchangeInfoLoaded;
    /**
     * This flag is the only thing waitForExchangeInfo polls. It must be reset when a load ends, or
     * the polling never stops.
     */
    boolean exchangeInfoLoading = false;
    private ArrayList currencyList;
    private HashMap cachedResponses;
    private HashMap cache;
    private HashMap cachedItemsByKey;
    private String accountId;

    // For websockets
    private WebSocket orderSocket;
    private WebSocket marketSocket;

    //For API
    private BybitApi defaultClient;
    private BybitApi spotClient;
    private BybitApi futuresClient;

    // Date Format
    private SimpleDateFormat isoMillisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMdd");
    private SimpleDateFormat displayDateFormat = new SimpleDateFormat("MMM dd");

    /**
     * Uses the US locale so numbers always carry '.' as the decimal separator, whatever the device
     * locale is. The margin value is put into the signed query string, and a comma there would
     * change both the request and its signature.
     */
    DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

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

    public ArrayList getCurrencyList(ExchangeInfoItem item) {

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
            String[] orderTypes = OrderTypeList.EXTENDED_SPOT_ORDER_TYPES;

            // Spot markets use the spot list only when it is non-empty. All other market types,
            // and an empty spot list, fall back to the general order types.
            if (orderTypes.length > 0 && marketType.equalsIgnoreCase("EXCHANGE")) {
                for (String currentType : orderTypes) {
                    array.add(currentType);
                }
            } else {
                orderTypes = OrderTypeList.EXTENDED_ORDER_TYPES;
                for (String currentType : orderTypes) {
                    array.add(currentType);
                }
            }

        } else {

            // Add allowed orders
            String[] orderTypes = OrderTypeList.SPOT_ORDER_TYPES;

            if (orderTypes.length > 0 && marketType.equalsIgnoreCase("EXCHANGE")) {
                for (String currentType : orderTypes) {
                    array.add(currentType);
                }
            } else {
                orderTypes = OrderTypeList.ORDER_TYPES;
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
        // createOrder.
        return setLeverage(symbol, side, orderType, price, quantity, apiKey, apiSecret, null, null, orderIdentifier);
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

    public ArrayList getSymbolsForMarket(String marketType) {
        ArrayList array = new ArrayList();

        // Only "EXCHANGE" and "FUTURES" are recognised, ignoring case. Any other market type
        // returns an empty list.
        if (marketType.equalsIgnoreCase("EXCHANGE")) {
            for (Map.Entry info : (Set<Map.Entry>) exchangeInfo.entrySet()) {

                ExchangeInfoItem item = (ExchangeInfoItem) info.getValue();

                if (item != null) {
                    String _symbol = item.getSymbol();
                    // Several map entries can share a symbol, so each symbol is added only once.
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
                    String _symbol = item.getSymbol();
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
                itemName = itemInfo.getName();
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

}
