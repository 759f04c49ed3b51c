package com.zalvelio.forbittrex.modules.trading.domain.repository;

import android.content.Context;

import androidx.core.util.Pair;
import app.core.AppSettings;
import app.core.UserPrefs;
import util.AppConstants;
import app.util.MarketFormatUtils;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBUpdateLeverageResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBUpdateMarginTypeResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.FuturesBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.GenericBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.LeverageItem;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.WebSocket;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import translation.TranslationService;

/**
 * Singleton-style repository that builds and signs Bybit v5 requests for leverage, margin mode and
 * wallet balance. It also keeps per-symbol caches (exchange info, leverage items, hedge flags)
 * that those requests read.
 */
public class OrdersRepository {
    private static OrdersRepository instance;

    private BybitApi mainBybitClient;
    private BybitApi swapBybitClient;
    private BybitApi marketApi;

    boolean busy = false;

    private HashMap itemsCache;
    private Map exchangeInfo;
    private HashMap cachedResponses;
    private Context context = null;
    private String clientOrderId;
    private ArrayList pendingRequests;
    private Map futuresInfo;
    private boolean exchangeInfoLoaded = false;
    private ArrayList currencyList;

    private SimpleDateFormat isoMillisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private SimpleDateFormat isoCentisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS");
    private SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMdd");
    private SimpleDateFormat displayDateFormat = new SimpleDateFormat("MMM dd");

    private long timeOffset;
    private long lastSyncTime;
    private boolean isSyncing;
    private HashMap cachedItemsByKey;
    private HashMap flagsByKey;
    private WebSocket marketSocket;

    /**
     * Bound to the US locale so formatted numbers always use '.' as the decimal separator,
     * whatever the device locale is.
     */
    DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(AppConstants.LocaleConstants.US_LOCALE);
    private Map infoCache;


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
                } else if (marketTypeCheck !=null && marketTypeCheck.equalsIgnoreCase("FUTURES")) {
                    boolean hedged = false;
                    // The hedge flag per symbol comes from flagsByKey. A symbol with no entry is
                    // treated as one-way.
                    if (OrdersRepository.getFlagsByKey(OrdersRepository.this).containsKey(tradingPair)) {
                        hedged = (Boolean) OrdersRepository.getFlagsByKey(OrdersRepository.this).get(tradingPair);
                    }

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
        ArrayList out_list = new ArrayList();
        return out_list;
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

                            Observable setMarginTypeO = selectApiFor(true).updateMarginType(fApiKey, finalTimestamp, signature, RECV_WINDOW, requestUrl, requestBody);

                            if (setMarginTypeO != null) {
                                setMarginTypeO.subscribe(new Subscriber<BYBUpdateMarginTypeResponse>() {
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
                                                    Observable ro = translateObs;
                                                    ro.subscribe(new Subscriber<String>() {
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
    public Observable getOrdersStub(String marketType) {
        return Observable.create(
                new Observable.OnSubscribe<Object>() {
                    @Override
                    public void call(final Subscriber<? super Object> subscriber) {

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

}
