package app.chart.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Pair;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.settings.domain.model.APIKeyStatus;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoAccountItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BuyOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CancelAllOrdersResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CancelOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderHistoryResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.SellOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;
import com.zalvelio.forbittrex.modules.trading.domain.repository.BrokerTradeRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.FirebaseOrderRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.VirtualWalletRepository;

import app.base.SchedulerPair;
import app.billing.BillingController;
import app.callbacks2.ArrayListCallback;
import app.callbacks2.ArrayListCallback2;
import app.callbacks2.ArrayListOnlyCallback;
import app.callbacks2.ArrayListResultCallback;
import app.callbacks2.ArrayListResultCallback2;
import app.callbacks2.ArrayListResultCallback6;
import app.callbacks2.FifthFlagCallback;
import app.callbacks2.OrderDetailCallback;
import app.callbacks2.OrderUpdateCallback;
import app.callbacks2.TradeResultCallback;
import app.callbacks2.DoubleCallback;
import app.callbacks2.TickerCallback2;
import app.callbacks2.FlagCallback;
import app.callbacks2.BooleanResultCallback;
import app.callbacks2.FlagResultCallback;
import app.callbacks2.BooleanCallback;
import app.callbacks2.BrokerInfoCallback;
import app.callbacks2.BuyOrderCallback;
import app.callbacks2.DoubleResultCallback;
import app.callbacks2.ErrorCallback;
import app.callbacks2.ArrayListResultCallback7;
import app.callbacks2.ErrorNotifier;
import app.callbacks2.ErrorOnlyCallback;
import app.callbacks2.ErrorOnlyNotifier11;
import app.callbacks2.ErrorOnlyNotifier13;
import app.callbacks2.ErrorOnlyNotifier9;
import app.callbacks2.MapCallback;
import app.callbacks2.MarketSummaryCallback;
import app.callbacks2.SellOrderCallback;
import app.callbacks2.SimpleErrorCallback;
import app.callbacks2.TickerCallback;
import app.core.AppSettings;
import app.core.PurchaseManager;
import app.referral2.AffiliateManager;
import app.util.DebugLog;
import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class OrdersInteractor extends SchedulerPair {
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds every request subscription this interactor starts, so one clear() cancels them all.
     * dispose sets it to null. After that, loadOrderList, loadItems, loadTickersForMarket,
     * loadClosedOrdersWithFlag, loadOpenOrdersWithStateFlags and loadVirtualOpenOrders create a
     * new set before subscribing. loadTickerWithKey, loadTickerByKey, loadHistoryWithFlags,
     * loadOpenOrderList and loadOrderDetailFlags skip the request and never call back.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * May be null. The constructor only touches the repository when it is set, but every other
     * method hands it to getInstance as it is.
     */
    private Context context;
    /**
     * Buy-side paging anchors. buyOrderFlags writes the new order's uuid here and its quote
     * currency into historyStartB after a successful non-broker placement. loadHistoryWithFlags
     * and loadTradesWithFlags read the pair when their boolean argument is true. Both stay empty
     * strings until such an order succeeds.
     */
    private String historyStartA = "";
    private String historyStartB = "";
    /**
     * Sell-side counterparts. placeTradeWithFlag writes them after a successful non-broker
     * placement, and the history and trade page requests read them when their boolean argument is
     * false.
     */
    private String historyEndA = "";
    private String historyEndB = "";
    /**
     * Default exchange setting copied at the last successful buy or sell placement. The two sides
     * share this one field, so whichever placement succeeded last decides the filter for both
     * kinds of page request.
     */
    private String historyFilter = "";

    /**
     * Calling getInstance once here creates the repository singleton before any other call is
     * made. A null context skips that step and leaves the fields at their initial values.
     */
    public OrdersInteractor(Scheduler subscribeScheduler, Scheduler observeScheduler, Context ctx) {
        super(subscribeScheduler, observeScheduler);
        this.context = ctx;
        if (context != null)
            OrdersRepository.getInstance(context);
    }

    public APICredentials getApiCredentials(String exchange) {
        return OrdersRepository.getInstance(context).getCredentials(exchange);
    }

    public String getExchangeRate(String base, String quoteCurrency) {
        return OrdersRepository.getInstance(context).getExchangeRate(base, quoteCurrency);
    }

    /**
     * Fee rate from the repository for an order value in the given market. The three-argument
     * overload below fills the last argument with the default exchange setting.
     */
    public double getFeeRate(double quoteValue, String base, String quoteCurrency, String symbol) {
        return OrdersRepository.getInstance(context).getFeeRate(quoteValue, base, quoteCurrency, symbol);
    }

    public double getFeeRate(double quoteValue, String base, String quoteCurrency) {
        return getFeeRate(quoteValue, base, quoteCurrency, AppSettings.getInstance(context).getDefaultExchange());
    }


    /**
     * Delegates to the repository's calculateOrderQuantity with the arguments in the same order.
     * calculateProfit below delegates to calculateOrderCost in the same way, so both give exactly
     * what the repository computes.
     */
    public double calculateCost(String quoteCurrency, String symbol, String orderBase, double entryPrice, double quantity, double leverageFactor, double marginPercent, String entryValue) {
        return OrdersRepository.getInstance(context).calculateOrderQuantity(quoteCurrency, symbol, orderBase, entryPrice, quantity, leverageFactor, marginPercent, entryValue);
    }

    public double calculateProfit(String quoteCurrency, String symbol, String orderBase, double entryPrice, double quantity, double leverageFactor, double marginPercent, String entryValue) {
        return OrdersRepository.getInstance(context).calculateOrderCost(quoteCurrency, symbol, orderBase, entryPrice, quantity, leverageFactor, marginPercent, entryValue);
    }

    /**
     * A null or empty symbolId falls back to the default exchange setting before the repository
     * lookup. The shorter overload passes an empty string, so it always resolves against that
     * setting.
     */
    public int getPrecision(String quoteCurrency, String symbol, double price, String symbolId) {
        if (symbolId == null || symbolId.isEmpty())
            symbolId = AppSettings.getInstance(this.context).getDefaultExchange();

        return OrdersRepository.getInstance(context).getPrecision(quoteCurrency, symbol, price, symbolId);
    }

    public int getPrecision(String quoteCurrency, String symbol, double price) {
        return getPrecision(quoteCurrency, symbol, price, "");
    }

    /**
     * Reads through parseMarketPrice with an empty id, which means the default exchange. A missing
     * or non-numeric repository value gives 0 rather than an exception.
     */
    public double getMarketPrice(String base, String quoteCurrency) {
        return parseMarketPrice(base, quoteCurrency, "");
    }

    /**
     * Same path through parseMarketRate. The repository's getMarketRate string for the default
     * exchange is parsed, and 0 is returned when it does not parse.
     */
    public double getMarketVolume(String base, String quoteCurrency) {
        return parseMarketRate(base, quoteCurrency, "");
    }

    public ExchangeInfoItem getExchangeInfo(String quoteCurrency, String orderBase) {
        return OrdersRepository.getInstance(context).getExchangeInfoItem(quoteCurrency, orderBase);
    }

    /**
     * Always asks the repository with both trailing flags set to true. The two-argument
     * getExchangeInfo above uses the repository's plain getExchangeInfoItem instead.
     */
    public ExchangeInfoItem getExchangeInfoForMarket(String quoteCurrency, String orderBase, String entryValue) {
        return OrdersRepository.getInstance(context).getExchangeInfoForMarketItem(quoteCurrency, orderBase, entryValue, true, true);
    }


    public ArrayList getMarketNames(String quoteCurrency) {
        return OrdersRepository.getInstance(context).getCoinListFor(quoteCurrency);
    }

    public ArrayList getMarkets(String quoteCurrency) {
        return OrdersRepository.getInstance(context).getMarketList(quoteCurrency);
    }

    /**
     * Like the other list getters here, it returns the repository's list as it is and starts no
     * request of its own from this class.
     */
    public ArrayList getMarketHistory(String base, String quoteCurrency) {
        return OrdersRepository.getInstance(context).getTradeOrders(base, quoteCurrency);
    }

    public ArrayList getOrderHistory(String base, String quoteCurrency) {
        return OrdersRepository.getInstance(context).getOpenOrdersList(base, quoteCurrency);
    }

    /**
     * The assets (base and quote currencies) of the markets of one account type, "EXCHANGE" or
     * "FUTURES"; the transaction history screen offers them as its asset filter.
     */
    public ArrayList getOrderHistory(String marketType) {
        return OrdersRepository.getInstance(context).getAssets(marketType);
    }

    public ArrayList getOpenOrders(String base, String quoteCurrency, String entryValue) {
        return OrdersRepository.getInstance(context).getCoinList(base, quoteCurrency, entryValue);
    }

    public ArrayList getBalances(String base, String quoteCurrency, boolean zeroFiltered) {
        return OrdersRepository.getInstance(context).getBalances(base, quoteCurrency, zeroFiltered);
    }

    public ArrayList getOpenMarkets(String quoteCurrency) {
        return OrdersRepository.getInstance(context).getMarketOrders(quoteCurrency);
    }

    /** The sub-accounts (isolated markets) a coin can be moved from or to within one wallet type. */
    public ArrayList getOrderBook(String coin, String walletType) {
        return OrdersRepository.getInstance(context).emptyItemList(coin, walletType);
    }

    /**
     * dispose does not remove listeners, so each addOrderListener needs a matching
     * removeOrderListener with the same callback object.
     */
    public void addOrderListener(OrdersRepository.OrderDetailCallback callback) {
        OrdersRepository.getInstance(context).addListener(callback);
    }

    public void removeOrderListener(OrdersRepository.OrderDetailCallback callback) {
        OrdersRepository.getInstance(context).removeListener(callback);
    }

    /**
     * Unsubscribes every request still in the set, so pending stream results are no longer
     * delivered, and then drops the set. The subscriptions field lists which methods create a new
     * set afterwards and which skip their request.
     */
    public void dispose() {
        if (subscriptions != null) {
            subscriptions.clear();
            subscriptions = null;
        }

        if (mainHandler != null)
            mainHandler = null;
    }

    public boolean isMarketDataEnabled() {
        return AppSettings.getInstance(this.context).isAlertsEnabled();
    }

    public boolean isAutoTradeEnabled() {
        return AppSettings.getInstance(this.context).isAutoTradeActive();
    }

    public boolean isOptionEnabled() {
        return AppSettings.getInstance(this.context).isOptionEnabled();
    }

    public boolean isTradingAvailable() {
        return OrdersRepository.getInstance(context).isTradingReady();
    }

    public boolean isFuturesAvailable() {
        return OrdersRepository.getInstance(context).isFuturesReady();
    }

    public boolean hasOrders() {
        return OrdersRepository.getInstance(context).hasPendingOrders();
    }

    /**
     * Looks up symbol info under the default exchange setting. checkOrderableFor below takes the
     * exchange id as an argument instead.
     */
    public boolean checkOrderable(String base, String quote) {
        String symbolId = AppSettings.getInstance(this.context).getDefaultExchange();
        return OrdersRepository.getInstance(context).hasSymbolInfo(base, quote, symbolId);
    }

    public boolean checkOrderableFor(String base, String quote, String symbolId) {
        return OrdersRepository.getInstance(context).hasSymbolInfo(base, quote, symbolId);
    }

    /**
     * Leaves orderBase null, so only the given asset is passed to the repository's flag lookup as
     * the target symbol.
     */
    public boolean isMarketAllowed(String baseAsset) {
        return isMarketTradable(null, baseAsset);
    }

    /**
     * Both conditions must hold: the repository flag for the pair and the global isTradingAllowed
     * setting. Java's && skips the settings read when the flag is false.
     */
    public boolean isMarketTradable(String orderBase, String targetSymbol) {
        boolean marketAvailable = OrdersRepository.getInstance(context).isFlagSetForSymbol(orderBase, targetSymbol);
        boolean allowed = marketAvailable && AppSettings.getInstance(context).isTradingAllowed();
        return allowed;
    }

    public boolean isOrderCancelable(String id) {
        return OrdersRepository.getInstance(context).isOrderCancelable(id);
    }

    public boolean isOrderOpen(String symbolName, String id, String targetOrderDate) {
        return OrdersRepository.getInstance(context).isPositionClosed(symbolName, id, targetOrderDate);
    }

    public boolean cancelOrderByKey(String encryptedApiKey) {
        OrdersRepository.getInstance(context).isKeyEnabled(encryptedApiKey);
        return false;
    }

    /**
     * Only the key and the secret are checked. Either one being null or empty counts as missing,
     * and the passphrase is never looked at, so a stored key with no secret reports true.
     */
    public boolean isCredentialsMissing() {
        String apiKey = AppSettings.getInstance(context).getApiKey();
        String secret = AppSettings.getInstance(context).getApiSecret();
        boolean hasCreds = (apiKey != null && !apiKey.isEmpty()) && (secret != null && !secret.isEmpty());
        return !hasCreds;
    }

    /**
     * Makes the same repository call, loadExchangeInfoLocally, as refreshFuturesData further down.
     */
    public void flushRepository() {
        OrdersRepository.getInstance(context).loadExchangeInfoLocally();
    }

    public void flushOrderRepository() {
        OrdersRepository.getInstance(context).fetchAllOrdersCache();
    }

    public void flushOrderDataRepository() {
        OrdersRepository.getInstance(context).fetchAllOrderDataCache();
    }

    public void resetRepository() {
        OrdersRepository.getInstance(context).clearTradeCache();
        OrdersRepository.getInstance(context).clearTradeCacheAll();
    }

    public void resetRepositoryState() {
        OrdersRepository.getInstance(context).stopTrading();
        OrdersRepository.getInstance(context).stopPolling();
    }

    /**
     * clearTrades and clearTradeHistory both do nothing while the isTradingAllowed setting is off.
     */
    public void clearTrades() {
        if (AppSettings.getInstance(context).isTradingAllowed())
            OrdersRepository.getInstance(context).clearOrders();
    }

    public void clearTradeHistory() {
        if (AppSettings.getInstance(context).isTradingAllowed())
            OrdersRepository.getInstance(context).reloadTradeHistory();
    }

    public void clearOrderCache() {
        OrdersRepository.getInstance(context).clearOrderCache();
    }

    /**
     * Writes a status with valid set to false for each account type of the current account,
     * without contacting the exchange. loadMarketFlag calls this when key validation fails while
     * auto trade is on.
     */
    public void refreshAllExchanges() {
        int currentAccount = AppSettings.getInstance(context).getAccountIndex();
        for (String accountType : ExchangeFuturesList.ACCOUNT_TYPES) {
            notifyKeyStatus(currentAccount, accountType, false);
        }
    }

    /**
     * Builds one sequential chain of key checks, with one check for each account type of every
     * slot that has both a key and a secret stored. Each emitted status is stored in AppSettings
     * as it arrives. When no slot qualifies, statusObs stays null and nothing is subscribed.
     */
    private void loadKeyStatuses(int varIndex) {
        int accountIndex = varIndex;
        // numAccounts is the loop's upper bound, and for a non-zero index it equals the index, so
        // the loop runs once. Example: index 3 checks slot 3 only, while index 0 is widened to
        // slots 1 to 100.
        int numAccounts = accountIndex;
        // index 0 checks every stored account slot
        if (accountIndex == 0) {
            accountIndex = 1;
            numAccounts = 100;
        }
        // Null until the first check is built. That check starts the chain and every later one is
        // appended with concatWith, so the checks run one after another, never in parallel.
        Observable<APIKeyStatus> statusObs = null;
        for (int i = accountIndex; i <= numAccounts; i++) {
            String targetKey = AppSettings.getInstance(context).getApiKeyFor(i);
            String targetSecret = AppSettings.getInstance(context).getApiSecretFor(i);
            String targetPassphrase = AppSettings.getInstance(context).getApiPassphraseFor(i);
            // A slot needs both key and secret. The passphrase is passed on as stored and may be
            // null or empty.
            if (targetKey != null && !targetKey.isEmpty() && targetSecret != null && !targetSecret.isEmpty()) {

                for (String accountType : ExchangeFuturesList.ACCOUNT_TYPES) {
                    Observable<APIKeyStatus> keyObs = OrdersRepository.getInstance(context).fetchCandles(i, accountType, targetKey, targetSecret, targetPassphrase);
                    // The 500 ms delay spaces out the exchange calls along the chain. Replacing an
                    // error with an empty stream ends that check quietly, so concatWith moves on
                    // to the next one instead of ending the whole chain.
                    Observable<APIKeyStatus> tempObs = keyObs.delay(500, TimeUnit.MILLISECONDS).onErrorResumeNext(Observable.<APIKeyStatus>empty());
                    if (statusObs == null)
                        statusObs = tempObs;
                    else
                        statusObs = statusObs.concatWith(tempObs);
                }
            }
        }

        // Work runs on observeScheduler and results arrive on subscribeScheduler, as with every
        // request here. Because the subscription joins the shared set, dispose or any of the clear
        // methods stops the remaining checks.
        if (statusObs != null)
            subscriptions.add(statusObs.subscribeOn(observeScheduler).observeOn(subscribeScheduler)
                    .subscribe(new Observer<APIKeyStatus>() {
                        @Override
                        public void onCompleted() {

                        }

                        // A failed check is skipped, so later slots are still checked.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(APIKeyStatus aBoolean2) {
                            // Statuses are written in chain order: slot by slot, and account type
                            // by account type within a slot.
                            AppSettings.getInstance(context).setApiKeyStatus(aBoolean2);
                        }
                    }));
    }

    /**
     * Passes the selected account index as it is, so an index of 0 there means every stored slot
     * is checked.
     */
    private void loadKeyStatusesForAll() {
        int currentIndex = AppSettings.getInstance(context).getAccountIndex();
        loadKeyStatuses(currentIndex);
    }

    /**
     * Stores a status built from the arguments without contacting the exchange.
     * refreshAllExchanges and loadMarketFlag use it to record outcomes they already know.
     */
    public void notifyKeyStatus(int keyIndex, String exchangeName, boolean isValidKey) {
        APIKeyStatus keyStatus = new APIKeyStatus(keyIndex, exchangeName, isValidKey);
        AppSettings.getInstance(context).setApiKeyStatus(keyStatus);
    }
    /**
     * Returns without calling back when the broker setting is on, so a caller waiting for the
     * callback never hears anything in that mode. Otherwise the repository cancels with the given
     * credentials.
     */
    public void cancelAllOrders(String baseSymbol, String tradingPair, String inst, boolean onCurrentExchange, String key, String secret, String passphrase, String userId, ErrorOnlyCallback callback) {
        if (AppSettings.getInstance(this.context).isBrokerEnabled())
            return;
        OrdersRepository repo = OrdersRepository.getInstance(context);
        subscriptions.add(repo.cancelAllOrders(baseSymbol, tradingPair, inst, key, secret, true, passphrase, userId).subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<CancelAllOrdersResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error gives the caller no detail; a fresh GenericError stands
                        // in for it.
                        GenericError error = new GenericError();
                        if (callback != null)
                            callback.onResult(error);
                    }

                    @Override
                    public void onNext(CancelAllOrdersResponse cancelAllOrdersResponse) {
                        // A null response is also reported as a fresh error. Otherwise the
                        // response's own error is forwarded, and it may be null.
                        GenericError error = (cancelAllOrdersResponse != null) ? cancelAllOrdersResponse.getGenericError() : new GenericError();
                        if (callback != null)
                            callback.onResult(error);
                    }
                }));
    }

    /**
     * accountIndex is fixed at 0, so each ternary takes its second branch. The stored key, secret,
     * passphrase and sub-account id are passed on to cancelAllOrders with onCurrentExchange set to
     * true.
     */
    public void placeOrderOnExchange(String baseSymbol, String quoteCurrency, String orderBase, ErrorOnlyCallback callback) {
        int accountIndex = 0;
        String tempKey = accountIndex == 1 ? AppSettings.getInstance(context).getApiKey() : AppSettings.getInstance(context).getApiKey();
        String tempSecret = accountIndex == 1 ? AppSettings.getInstance(context).getApiKey() : AppSettings.getInstance(context).getApiSecret();
        String tempPassphrase = accountIndex == 1 ? AppSettings.getInstance(context).getApiKey() : AppSettings.getInstance(context).getApiPassphrase();
        String tempSubAccount = accountIndex == 1 ? AppSettings.getInstance(context).getApiKey() : AppSettings.getInstance(context).getSubAccountId();
        cancelAllOrders(baseSymbol, quoteCurrency, orderBase, true, tempKey, tempSecret, tempPassphrase, tempSubAccount, callback);
    }

    /**
     * timestamp reaches the repository unchanged. The overload below fills it with the default
     * exchange setting, while addOrderBookListener passes an empty string.
     */
    public void subscribeOrderBook(String base, String quoteCurrency, String timestamp, OrdersRepository.OrderBookListener listener) {
        OrdersRepository.getInstance(context).subscribeOrderBook(base, quoteCurrency, timestamp, listener);
    }

    public void subscribeOrderBook(String base, String quoteCurrency, OrdersRepository.OrderBookListener listener) {
        subscribeOrderBook(base, quoteCurrency, AppSettings.getInstance(context).getDefaultExchange(), listener);
    }

    /**
     * Fetches the ledger and passes the pair's list and error to the callback. A null pair becomes
     * (null, fresh error). The list can still be null when the error is null.
     */
    public void loadOrderList(String base, String quoteCurrency, String targetDate, ArrayListCallback callback) {
        // Creates a new set if dispose dropped the old one, so this request still runs afterwards.
        // The null check that follows then always passes.
        if (subscriptions == null)
            subscriptions = new CompositeSubscription();

        if (subscriptions != null) {
            subscriptions.add(OrdersRepository.getInstance(context).fetchLedger(base, quoteCurrency, targetDate)
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<Pair<ArrayList, GenericError>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                            if (callback != null)
                                callback.onResult(null, error);
                        }

                        @Override
                        public void onNext(Pair<ArrayList, GenericError> pair) {
                            ArrayList orderList = null;
                            GenericError error = null;
                            if (pair == null) {
                                error = new GenericError();
                            } else {
                                orderList = pair.first;
                                error = pair.second;
                            }
                            if (callback != null)
                                callback.onResult(orderList, error);
                        }
                    }));
        }
    }

    /**
     * The last trades of a pair (LastTradeItem list) in the given market type, "EXCHANGE" or
     * "FUTURES".
     */
    public void loadItems(String base, String quoteCurrency, String marketType, ArrayListResultCallback2 callback) {
        if (subscriptions == null)
            subscriptions = new CompositeSubscription();

        subscriptions.add(OrdersRepository.getInstance(context).loadRecentTrades(base, quoteCurrency, marketType)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<Pair<ArrayList, GenericError>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null)
                            callback.onResult(null, new GenericError());
                    }

                    @Override
                    public void onNext(Pair<ArrayList, GenericError> pair) {
                        // The pair's list and error are passed exactly as emitted. Only a null
                        // pair or a stream error is replaced, by (null, fresh error).
                        if (callback != null) {
                            if (pair == null)
                                callback.onResult(null, new GenericError());
                            else
                                callback.onResult(pair.first, pair.second);
                        }
                    }
                }));
    }

    /**
     * Only the list reaches the callback and the pair's error is dropped. A failure, a null pair
     * and a null list all arrive as the same null.
     */
    public void loadOrderPrices(String base, String quoteCurrency, String targetDate, ArrayListOnlyCallback callback) {
        subscriptions.add(OrdersRepository.getInstance(context).fetchOrderStatus(base, quoteCurrency, targetDate)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<Pair<ArrayList, GenericError>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        if (callback != null)
                            callback.onResult(null);
                    }

                    @Override
                    public void onNext(Pair<ArrayList, GenericError> pair) {
                        if (pair != null && pair.first != null) {
                            ArrayList statusResponse = pair.first;
                            if (callback != null)
                                callback.onResult(statusResponse);
                        } else {
                            if (callback != null)
                                callback.onResult(null);
                        }

                    }
                }));
    }

    public void loadMarketSummaries(String base, ArrayListCallback2 callback) {
        loadMarketSummariesFor(base, null, callback);
    }

    public void loadMarketSummariesFor(String base, String targetSymbol, ArrayListCallback2 callback) {
        loadMarketSummaryList(base, targetSymbol, true, callback);
    }

    /**
     * Fetches the summaries, copies each one's currency and long name from the cached market list,
     * then derives a short display name and price decimals for it. An error in the pair takes
     * precedence: the list is dropped and only the error is reported. A null pair gives (null,
     * fresh error).
     */
    public void loadMarketSummaryList(String base, String targetSymbol, boolean asc, ArrayListCallback2 callback) {
        subscriptions.add(OrdersRepository.getInstance(context).fetchMarketSummaries(base, targetSymbol)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<Pair<ArrayList<MarketSummaryItem>, GenericError>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        if (callback != null)
                            callback.onResult(null, error);
                    }

                    @Override
                    public void onNext(Pair<ArrayList<MarketSummaryItem>, GenericError> pair) {
                        ArrayList<MarketSummaryItem> markets = null;
                        GenericError error = null;
                        if (pair == null) {
                            error = new GenericError();
                        } else if (pair.second != null) {
                            error = pair.second;
                        } else if (pair.first != null) {
                            markets = pair.first;
                            // Cached market list for the same base. When it is null, both passes
                            // below are skipped and the summaries go out exactly as fetched.
                            ArrayList<MarketItem> targetMarkets = OrdersRepository.getInstance(context).getMarketList(base);
                            if (markets != null && targetMarkets != null) {
                                // Nested scan. For each summary, the first market whose name
                                // matches ignoring case supplies the currency fields, and break
                                // stops the inner loop there. A summary with no match keeps its
                                // fetched currency.
                                for (MarketSummaryItem market : markets) {
                                    for (MarketItem marketItem : targetMarkets) {
                                        if (market.getMarketName().equalsIgnoreCase(marketItem.getMarketName())) {
                                            market.setCurrencyLong(marketItem.getMarketCurrencyLong());
                                            market.setCurrency(marketItem.getMarketCurrency());
                                            break;
                                        }
                                    }
                                }

                                // Second pass, run after every summary has its final currency. The
                                // name is the currency with the base removed and XBT mapped to
                                // BTC. Example, with the list check false: currency ETHBTC and
                                // base BTC give ETH, and XBTUSD with base USD gives XBT and then
                                // BTC.
                                for (MarketSummaryItem market : markets) {
                                    String targetName = market.getCurrency();
                                    String temp = null;

                                    if (targetName != null) {
                                        temp = ExchangeFuturesList.EMPTY_LIST.length > 0 ? MarketFormatUtils.removeCurrencyCodes(targetName) : targetName;
                                        // replace removes every occurrence of base, not only the
                                        // trailing one that endsWith tested.
                                        if (temp.endsWith(base))
                                            temp = temp.replace(base, "");
                                        temp = temp.replace("XBT", "BTC");
                                        market.setName(temp);
                                    }

                                    String tempExchange = market.getTradingMarket();
                                    // Decimals are resolved from the summary's trading market,
                                    // currency and last price against targetSymbol. When the call
                                    // comes through loadMarketSummaries, targetSymbol is null.
                                    int precision = OrdersRepository.getInstance(context).getPriceDecimals(tempExchange, market.getCurrency(), market.getLast(), targetSymbol);
                                    market.setPriceMaxDecimals(precision);
                                }
                            }
                        }

                        if (callback != null)
                            callback.onResult(markets, error);
                    }
                }));
    }

    public void loadBrokerInfo(String accessKey, String secretKey, String passphrase, int accountIndex, BrokerInfoCallback callback) {
        loadBrokerInfo(accessKey, secretKey, passphrase, accountIndex, true, callback);
    }

    /**
     * Fetches broker info for an account's keys and always records a BrokerInfoAccountItem for
     * that index in AppSettings. On failure, a null pair or a null item, the record only marks
     * wrong keys. With an item it copies the spot, futures, wrong-keys, broker-allowed and
     * disabled flags. The callback then gets the item and the error.
     */
    public void loadBrokerInfo(String accessKey, String secretKey, String passphrase, int accountIndex, boolean canSubscribe, BrokerInfoCallback callback) {
        OrdersRepository repo = OrdersRepository.getInstance(context);
        subscriptions.add(repo.fetchKlineData(accessKey, secretKey, passphrase, accountIndex)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<Pair<BrokerInfoItem, GenericError>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        BrokerInfoAccountItem accountItem = new BrokerInfoAccountItem();
                        accountItem.setAccountIndex(accountIndex);
                        accountItem.setWrongKeys(true);
                        AppSettings.getInstance(context).addBrokerInfo(accountItem);
                        GenericError error = new GenericError();
                        if (callback != null)
                            callback.onResult(null, error);
                    }

                    @Override
                    public void onNext(Pair<BrokerInfoItem, GenericError> pair) {
                        BrokerInfoItem item = null;
                        GenericError error = null;
                        if (pair == null) {
                            error = new GenericError();
                            BrokerInfoAccountItem accountItem = new BrokerInfoAccountItem();
                            accountItem.setAccountIndex(accountIndex);
                            accountItem.setWrongKeys(true);
                            AppSettings.getInstance(context).addBrokerInfo(accountItem);
                        } else {
                            item = pair.first;
                            error = pair.second;
                            if (item != null) {
                                BrokerInfoAccountItem accountItem = new BrokerInfoAccountItem();
                                accountItem.setAccountIndex(accountIndex);
                                accountItem.setSpotEnabled(item.isSpotEnabled());
                                accountItem.setFuturesEnabled(item.isFuturesEnabled());
                                accountItem.setWrongKeys(item.isWrongKeys());
                                accountItem.setBrokerAllowed(item.isBrokerAllowed());
                                accountItem.setDisabled(item.isDisabled());

                                AppSettings.getInstance(context).addBrokerInfo(accountItem);
                            } else {
                                // Keeps any error that came in the pair. Only a pair with neither
                                // an item nor an error gets a fresh one, so this method never
                                // reports (null, null).
                                if (error == null)
                                    error = new GenericError();
                                BrokerInfoAccountItem accountItem = new BrokerInfoAccountItem();
                                accountItem.setAccountIndex(accountIndex);
                                accountItem.setWrongKeys(true);
                                AppSettings.getInstance(context).addBrokerInfo(accountItem);
                            }
                        }
                        if (callback != null)
                            callback.onResult(item, error);
                    }
                }));
    }

    public void loadBrokerInfoItem(String key, int accountIndex, BrokerInfoCallback callback) {
        loadBrokerInfoItem(key, accountIndex, true, callback);
    }

    /**
     * Records the same way as loadBrokerInfo but copies fewer flags: only spot, futures and wrong
     * keys. A pair whose item is null records nothing and can reach the callback as (null, null).
     */
    public void loadBrokerInfoItem(String key, int accountIndex, boolean canSubscribe, BrokerInfoCallback callback) {
        subscriptions.add(OrdersRepository.getInstance(context).fetchBrokerInfoItem(key, accountIndex)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<Pair<BrokerInfoItem, GenericError>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        BrokerInfoAccountItem accountItem = new BrokerInfoAccountItem();
                        accountItem.setAccountIndex(accountIndex);
                        accountItem.setWrongKeys(true);
                        AppSettings.getInstance(context).addBrokerInfo(accountItem);
                        if (callback != null)
                            callback.onResult(null, error);
                    }

                    @Override
                    public void onNext(Pair<BrokerInfoItem, GenericError> pair) {
                        BrokerInfoItem item = null;
                        GenericError error = null;
                        if (pair == null) {
                            error = new GenericError();
                            BrokerInfoAccountItem accountItem = new BrokerInfoAccountItem();
                            accountItem.setAccountIndex(accountIndex);
                            accountItem.setWrongKeys(true);
                            AppSettings.getInstance(context).addBrokerInfo(accountItem);
                        } else {
                            item = pair.first;
                            error = pair.second;
                            if (item != null) {
                                BrokerInfoAccountItem accountItem = new BrokerInfoAccountItem();
                                accountItem.setAccountIndex(accountIndex);
                                accountItem.setSpotEnabled(item.isSpotEnabled());
                                accountItem.setFuturesEnabled(item.isFuturesEnabled());
                                accountItem.setWrongKeys(item.isWrongKeys());
                                AppSettings.getInstance(context).addBrokerInfo(accountItem);
                            }
                        }
                        if (callback != null)
                            callback.onResult(item, error);
                    }
                }));
    }

    public void loadBrokerInfoForAccount(String sharedKey, int account, BrokerInfoCallback callback) {
        loadBrokerInfoForAccount(sharedKey, account, true, callback);
    }

    /**
     * Same shape as loadBrokerInfoItem, but every record goes to addBrokerAccountInfo instead of
     * addBrokerInfo.
     */
    public void loadBrokerInfoForAccount(String sharedKey, int account, boolean canSubscribe, BrokerInfoCallback callback) {
        subscriptions.add(OrdersRepository.getInstance(context).fetchBrokerInfoForAccount(sharedKey, account)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<Pair<BrokerInfoItem, GenericError>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        BrokerInfoAccountItem accountItem = new BrokerInfoAccountItem();
                        accountItem.setAccountIndex(account);
                        accountItem.setWrongKeys(true);
                        AppSettings.getInstance(context).addBrokerAccountInfo(accountItem);
                        if (callback != null)
                            callback.onResult(null, error);
                    }

                    @Override
                    public void onNext(Pair<BrokerInfoItem, GenericError> pair) {
                        BrokerInfoItem item = null;
                        GenericError error = null;
                        if (pair == null) {
                            error = new GenericError();
                            BrokerInfoAccountItem accountItem = new BrokerInfoAccountItem();
                            accountItem.setAccountIndex(account);
                            accountItem.setWrongKeys(true);
                            AppSettings.getInstance(context).addBrokerAccountInfo(accountItem);
                        } else {
                            item = pair.first;
                            error = pair.second;
                            if (item != null) {
                                BrokerInfoAccountItem accountItem = new BrokerInfoAccountItem();
                                accountItem.setAccountIndex(account);
                                accountItem.setSpotEnabled(item.isSpotEnabled());
                                accountItem.setFuturesEnabled(item.isFuturesEnabled());
                                accountItem.setWrongKeys(item.isWrongKeys());

                                AppSettings.getInstance(context).addBrokerAccountInfo(accountItem);
                            }
                        }
                        if (callback != null)
                            callback.onResult(item, error);
                    }
                }));
    }

    public void loadBalance(String currency, String accountIndex, DoubleCallback callback) {
        loadBalanceForCurrency(currency, accountIndex, "", callback);
    }

    /**
     * Refreshes the balances of both currencies of a market on the selected account, so the
     * repository's cached values are current for later reads.
     */
    public void prepareMarket(String base, String quoteCurrency) {
        String accountIndex = String.valueOf(AppSettings.getInstance(context).getSelectedAccountIndex());
        loadBalance(base, accountIndex, null);
        loadBalance(quoteCurrency, accountIndex, null);
    }

    public double getCurrencyValue(String currency, String amount, String symbolId) {
        return OrdersRepository.getInstance(context).getCurrencyValue(currency, amount, symbolId);
    }

    public void loadBalanceForCurrency(String currency, String accountIndex, String symbolId, DoubleCallback callback) {
        loadCurrencyBalance(currency, accountIndex, symbolId, true, callback);
    }

    /**
     * Reports the response's available amount, or 0 when the call fails or returns no response.
     * The error travels beside the number, so only the error tells a real zero balance from a
     * failed request.
     */
    public void loadCurrencyBalance(String currency, String accountIndex, String symbolId, boolean canSubscribe, DoubleCallback callback) {
        subscriptions.add(OrdersRepository.getInstance(context).getCurrencyBalance(currency, accountIndex, symbolId)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<Pair<CurrencyBalanceResponse, GenericError>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        if (callback != null)
                            callback.onResult(0, error);
                    }

                    @Override
                    public void onNext(Pair<CurrencyBalanceResponse, GenericError> pair) {
                        CurrencyBalanceResponse newAsset = null;
                        GenericError error = null;
                        if (pair == null) {
                            error = new GenericError();
                        } else {
                            newAsset = pair.first;
                            error = pair.second;
                        }
                        // A pair that brings an error but also a response still reports that
                        // response's available amount.
                        double targetValue = newAsset != null ? newAsset.getAvailable() : 0d;
                        if (callback != null)
                            callback.onResult(targetValue, error);
                    }
                }));
    }

    /**
     * The id sent on depends on how the order was placed. With the broker setting on and a broker
     * order, its broker order id is used; otherwise its uuid. A null order answers at once with a
     * fresh error and starts nothing.
     */
    public void placeSellOrderFor(String baseSymbol, String quoteCurrency, OpenOrderResponse order, boolean canPerform, ErrorCallback callback) {
        if (order != null) {
            String orderId = AppSettings.getInstance(context).isBrokerEnabled() && order.isBrokerOrder() ? order.getBrokerOrderId() : order.getOrderUuid();
            placeSellOrder(baseSymbol, quoteCurrency, orderId, canPerform, AppSettings.getInstance(context).getDefaultExchange(), callback);
        } else if (callback != null) {
            callback.onResult(new GenericError());
        }
    }

    public void placeSellOrderDefault(String baseSymbol, String quoteCurrency, String orderBase, boolean canPerform, ErrorCallback callback) {
        placeSellOrder(baseSymbol, quoteCurrency, orderBase, canPerform, AppSettings.getInstance(context).getDefaultExchange(), callback);
    }

    /**
     * Fixes isSell to true. placeOrder then adds the stored credentials before calling
     * executeTrade.
     */
    public void placeSellOrder(String baseSymbol, String quoteCurrency, String orderBase, boolean canPerform, String valueToken, ErrorCallback callback) {
        placeOrder(baseSymbol, quoteCurrency, orderBase, canPerform, valueToken, true, callback);
    }

    /**
     * As in placeOrderOnExchange, accountIndex 0 makes each ternary pick the stored key, secret,
     * passphrase and sub-account id. executeTrade uses them only on its non-broker path.
     */
    public void placeOrder(String baseSymbol, String quoteCurrency, String orderBase, boolean canPerform, String valueToken, boolean isSell, ErrorCallback callback) {
        int accountIndex = 0;
        String tempKey = accountIndex == 1 ? AppSettings.getInstance(context).getApiKey() : AppSettings.getInstance(context).getApiKey();
        String tempSecret = accountIndex == 1 ? AppSettings.getInstance(context).getApiKey() : AppSettings.getInstance(context).getApiSecret();
        String tempPassphrase = accountIndex == 1 ? AppSettings.getInstance(context).getApiKey() : AppSettings.getInstance(context).getApiPassphrase();
        String tempSubAccount = accountIndex == 1 ? AppSettings.getInstance(context).getApiKey() : AppSettings.getInstance(context).getSubAccountId();
        // The plain callback hears the outcome once: the error, or the broker trade's final result.
        executeTrade(baseSymbol, quoteCurrency, orderBase, canPerform, valueToken, isSell, tempKey, tempSecret, tempPassphrase, tempSubAccount, new TradeResultCallback() {
            @Override
            public void onError(GenericError genericError) {
                if (callback != null)
                    callback.onResult(genericError);
            }

            @Override
            public void onTradeResult(BrokerTradeResult brokerTradeResult) {
                // Broker results that are neither completed nor an error are dropped here. A null
                // result, which executeTrade sends on a stream error, becomes a fresh error.
                if (callback != null && (brokerTradeResult == null || brokerTradeResult.isCompleted() || brokerTradeResult.isError()))
                    callback.onResult(brokerTradeResult == null ? new GenericError() : brokerTradeResult.getGenericError());
            }
        });
    }

    /**
     * Returns early with onError and a fresh error while isBusy is true. With the broker setting
     * on and a ticker that MarketFormatUtils accepts as a broker code, the request goes to
     * BrokerTradeRepository.cancelAllOrders and is reported through onTradeResult. Otherwise the
     * repository's cancelOrder runs with the given credentials and reports through onError.
     */
    public void executeTrade(String baseSymbol, String targetSymbol, String tiker, boolean validateMarketStatus, String valueToken, boolean isSell, String accountKey, String accountSecret, String accountPassphrase, String userId, TradeResultCallback callback) {
        boolean isBusy = isBusy();

        if (isBusy) {
            if (callback != null)
                callback.onError(new GenericError());
            return;
        }

        if (AppSettings.getInstance(this.context).isBrokerEnabled() && MarketFormatUtils.isBrokerCode(tiker)) {
            // prepareTrade runs before the request is subscribed. finishTrade is called once the
            // stream fails or emits a null, completed or error result.
            OrdersRepository.getInstance(context).prepareTrade();
            subscriptions.add(BrokerTradeRepository.getInstance(context).cancelAllOrders(baseSymbol, targetSymbol, tiker, validateMarketStatus, valueToken)
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<BrokerTradeResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A stream error reaches the callback as a null result, and only then
                            // is the trade state finished.
                            if (callback != null)
                                callback.onTradeResult(null);
                            OrdersRepository.getInstance(context).finishTrade();
                        }

                        @Override
                        public void onNext(BrokerTradeResult accountItem) {
                            if (callback != null)
                                callback.onTradeResult(accountItem);

                            // Every emission, final or not, goes to the callback first. Only a
                            // null, completed or error result finishes the trade; any other result
                            // leaves it open for the next emission.
                            if (accountItem == null)
                                OrdersRepository.getInstance(context).finishTrade();
                            else if (accountItem.isCompleted() || accountItem.isError())
                                OrdersRepository.getInstance(context).finishTrade();
                        }
                    }));
        } else {

        subscriptions.add(OrdersRepository.getInstance(context).cancelOrder(baseSymbol, targetSymbol, tiker, validateMarketStatus, valueToken, accountKey, accountSecret, accountPassphrase, userId)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<CancelOrderResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        if (callback != null)
                            callback.onError(error);
                    }

                    @Override
                    public void onNext(CancelOrderResponse cancelOrderResponse) {
                        // On this path onError carries success as well as failure: it gets the
                        // response's error, which may be null, or a fresh error for a null
                        // response.
                        GenericError error = cancelOrderResponse == null ? new GenericError() : cancelOrderResponse.getGenericError();
                        if (callback != null)
                            callback.onError(error);
                    }
                }));
        }
    }

    public String getOrderStatus(String orderId, String targetDate, String safeKey) {
        return OrdersRepository.getInstance(context).getOrderStatusCode(orderId, targetDate, safeKey);
    }

    public void placeTrade(String base, String quoteCurrency, double targetVolume, double rate, boolean isBuy, String entryValue, String token, HashMap mapHeaders, SellOrderCallback callback) {
        placeTradeWithFlag(base, quoteCurrency, targetVolume, rate, isBuy, entryValue, token, mapHeaders, true, callback);
    }

    /**
     * Unlike executeTrade, a busy repository makes this return without any callback. With the
     * broker setting on, whatever the ticker, it places a market order through
     * BrokerTradeRepository between prepareTrade and finishTrade and reports through
     * onTradeResult. Otherwise the repository's placeSellOrder runs and onResult gets the response
     * or the error.
     */
    public void placeTradeWithFlag(String base, String quoteCurrency, double targetVolume, double rate, boolean isBuy, String entryValue, String token, HashMap mapHeaders, boolean canPlace, SellOrderCallback callback) {
        boolean isBusy = isBusy();
        if (isBusy)
            return;

        if (AppSettings.getInstance(this.context).isBrokerEnabled()) {
            OrdersRepository.getInstance(context).prepareTrade();
            subscriptions.add(BrokerTradeRepository.getInstance(context).placeMarketOrder(base, quoteCurrency, targetVolume, rate, isBuy, entryValue, token, mapHeaders)
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<BrokerTradeResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (callback != null)
                                callback.onTradeResult(null);
                            OrdersRepository.getInstance(context).finishTrade();
                        }

                        @Override
                        public void onNext(BrokerTradeResult accountItem) {
                            if (callback != null)
                                callback.onTradeResult(accountItem);
                            if (accountItem == null)
                                OrdersRepository.getInstance(context).finishTrade();
                            else if (accountItem.isCompleted() || accountItem.isError())
                                OrdersRepository.getInstance(context).finishTrade();
                        }
                    }));
        } else {

        subscriptions.add(OrdersRepository.getInstance(context).placeSellOrder(base, quoteCurrency, targetVolume, rate, isBuy, entryValue, token, mapHeaders)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<Pair<SellOrderResponse, GenericError>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        if (callback != null)
                            callback.onResult(null, error);
                    }

                    @Override
                    public void onNext(Pair<SellOrderResponse, GenericError> genericErrorPair) {
                        SellOrderResponse result = null;
                        GenericError error = null;
                        // Precedence: a null pair gives a fresh error, and a pair error wins over
                        // any response. Only an error-free response is kept. An error-free pair
                        // with no response is reported as (null, null).
                        if (genericErrorPair == null) {
                            error = new GenericError();
                        } else if (genericErrorPair.second != null) {
                            error = genericErrorPair.second;
                        } else if (genericErrorPair.first != null) {
                            // A successful sell stores its uuid and quote currency as the
                            // sell-side paging anchors and copies the default exchange setting.
                            // Later loadHistory and loadTrades calls with false use these.
                            historyEndA = genericErrorPair.first.getUuid();
                            historyEndB = quoteCurrency;
                            historyFilter = AppSettings.getInstance(context).getDefaultExchange();
                            result = genericErrorPair.first;
                        }
                        if (callback != null)
                            callback.onResult(result, error);
                    }
                }));
        }
    }

    /**
     * Forwards the GenericError that the repository's emptyOrderStream emits, possibly null,
     * unchanged. A stream error becomes a fresh one.
     */
    public void placeLimitOrder(double rate, String accountIndex, String isBuy, ErrorOnlyNotifier9 callback) {
        subscriptions.add(OrdersRepository.getInstance(context).emptyOrderStream(rate, accountIndex, isBuy)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<GenericError>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        if (callback != null)
                            callback.onResult(error);
                    }

                    @Override
                    public void onNext(GenericError newAsset) {
                        GenericError result = newAsset;
                        if (callback != null)
                            callback.onResult(result);
                    }
                }));
    }



    /**
     * Passes null headers. buyOrderWithMap keeps the caller's headers and sets the flag argument
     * to true.
     */
    public void buyOrder(String base, String quoteCurrency, double targetVolume, double rate, boolean isBuy, String entryValue, String token, BuyOrderCallback callback) {
        buyOrderWithMap(base, quoteCurrency, targetVolume, rate, isBuy, entryValue, token, null, callback);
    }

    public void buyOrderWithMap(String base, String quoteCurrency, double targetVolume, double rate, boolean isBuy, String entryValue, String token, HashMap mapHeaders, BuyOrderCallback callback) {
        buyOrderFlags(base, quoteCurrency, targetVolume, rate, isBuy, entryValue, token, mapHeaders, true, callback);
    }

    /**
     * Buy counterpart of placeTradeWithFlag. A busy repository means a silent return. The broker
     * path calls BrokerTradeRepository.placeLimitOrder inside prepareTrade and finishTrade, and
     * the other path calls the repository's placeBuyOrder.
     */
    public void buyOrderFlags(String base, String quoteCurrency, double targetVolume, double rate, boolean isBuy, String entryValue, String token, HashMap mapHeaders, boolean canBuy, BuyOrderCallback callback) {
        boolean isBusy = isBusy();
        if (isBusy)
            return;

        if (AppSettings.getInstance(this.context).isBrokerEnabled()) {
            OrdersRepository.getInstance(context).prepareTrade();
            subscriptions.add(BrokerTradeRepository.getInstance(context).placeLimitOrder(base, quoteCurrency, targetVolume, rate, isBuy, entryValue, token, mapHeaders)
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<BrokerTradeResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (callback != null)
                                callback.onTradeResult(null);
                            OrdersRepository.getInstance(context).finishTrade();
                        }

                        @Override
                        public void onNext(BrokerTradeResult accountItem) {
                            if (callback != null)
                                callback.onTradeResult(accountItem);

                            if (accountItem == null)
                                OrdersRepository.getInstance(context).finishTrade();
                            else if (accountItem.isCompleted() || accountItem.isError())
                                OrdersRepository.getInstance(context).finishTrade();
                        }
                    }));
        } else {

        subscriptions.add(OrdersRepository.getInstance(context).placeBuyOrder(base, quoteCurrency, targetVolume, rate, isBuy, entryValue, token, mapHeaders)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<Pair<BuyOrderResponse, GenericError>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        if (callback != null)
                            callback.onResult(null, error);
                    }

                    @Override
                    public void onNext(Pair<BuyOrderResponse, GenericError> genericErrorPair) {
                        BuyOrderResponse result = null;
                        GenericError error = null;
                        if (genericErrorPair == null) {
                            error = new GenericError();
                        } else if (genericErrorPair.second != null) {
                            error = genericErrorPair.second;
                        } else if (genericErrorPair.first != null) {
                            // A successful buy sets the buy-side paging anchors read when
                            // loadHistory and loadTrades get true. It also overwrites the exchange
                            // filter that the sell side shares.
                            historyStartA = genericErrorPair.first.getUuid();
                            historyStartB = quoteCurrency;
                            historyFilter = AppSettings.getInstance(context).getDefaultExchange();
                            result = genericErrorPair.first;
                        }
                        if (callback != null)
                            callback.onResult(result, error);
                    }
                }));
        }
    }

    /**
     * Calls the repository's placeOrder with the rate, the account index string and the isBuy
     * string, and forwards the emitted GenericError unchanged. A stream error becomes a fresh one.
     */
    public void cancelOrderWithRate(double rate, String accountIndex, String isBuy, ErrorCallback callback) {
        subscriptions.add(OrdersRepository.getInstance(context).placeOrder(rate, accountIndex, isBuy)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<GenericError>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        if (callback != null)
                            callback.onResult(error);
                    }

                    @Override
                    public void onNext(GenericError genericError) {
                        GenericError result = genericError;
                        if (callback != null)
                            callback.onResult(result);
                    }
                }));
    }

    /**
     * Deletes a closed order from the virtual wallet and forwards the repository's emitted error,
     * which may be null.
     */
    public void cancelOrderById(String id, SimpleErrorCallback callback) {
        subscriptions.add(VirtualWalletRepository.getInstance(context).deleteClosedOrder(id)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<GenericError>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        if (callback != null)
                            callback.onResult(error);
                    }

                    @Override
                    public void onNext(GenericError genericError) {
                        GenericError result = genericError;
                        if (callback != null)
                            callback.onResult(result);
                    }
                }));
    }

    /**
     * The virtual wallet's closed orders; with a currency given, only the orders of that pair
     * (the currency and the symbol, in either field) are returned.
     */
    public void getVirtualOrderHistory(final String currency, final String symbol, final ArrayListResultCallback7 callback) {
        subscriptions.add(VirtualWalletRepository.getInstance(context).getClosedOrders()
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<Pair<ArrayList<OrderHistoryResponse>, GenericError>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null)
                            callback.onResult(null, new GenericError());
                    }

                    @Override
                    public void onNext(Pair<ArrayList<OrderHistoryResponse>, GenericError> result) {
                        // A null pair reports a fresh error and stops here, so the callback never
                        // receives an empty list in that case.
                        if (result == null) {
                            if (callback != null)
                                callback.onResult(null, new GenericError());
                            return;
                        }
                        // Always a new list, so the source list is never changed. A missing source
                        // list gives an empty list together with the pair's error.
                        ArrayList<OrderHistoryResponse> orders = new ArrayList<>();
                        if (result.first != null) {
                            for (OrderHistoryResponse order : result.first) {
                                // An empty or null currency means no filtering. Example with
                                // currency BTC and symbol USDT: an order with trading market USDT
                                // and exchange BTC is kept, while one with USDT and ETH is
                                // dropped.
                                if (currency == null || currency.isEmpty() || isOrderOfPair(order, currency, symbol)) {
                                    orders.add(order);
                                }
                            }
                        }
                        if (callback != null)
                            callback.onResult(orders, result.second);
                    }
                }));
    }

    /**
     * Both fields must be non-null and each must equal, ignoring case, either the currency or the
     * symbol. They need not differ, so an order whose two fields both equal the currency also
     * passes.
     */
    private static boolean isOrderOfPair(OrderHistoryResponse order, String currency, String symbol) {
        String first = order.getTradingMarket();
        String second = order.getExchange();
        boolean firstMatches = first != null && (first.equalsIgnoreCase(currency) || first.equalsIgnoreCase(symbol));
        boolean secondMatches = second != null && (second.equalsIgnoreCase(currency) || second.equalsIgnoreCase(symbol));
        return firstMatches && secondMatches;
    }

    public void cancelOrder(String id, ErrorCallback callback) {
        subscriptions.add(VirtualWalletRepository.getInstance(context).cancelOpenOrder(id)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<CancelOrderResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        if (callback != null)
                            callback.onResult(error);
                    }

                    @Override
                    public void onNext(CancelOrderResponse cancelOrderResponse) {
                        // Any non-null response counts as success and reports null without its
                        // content being inspected. A null response reports a fresh error.
                        GenericError result = cancelOrderResponse == null ? new GenericError() : null;
                        if (callback != null)
                            callback.onResult(result);
                    }
                }));
    }

    /**
     * Fills stopPrice and the argument after it with -1 and isReduceOnly with true before calling
     * updateOrder.
     */
    public void updateOrderSimple(OpenOrderResponse orderid, double orderDate, double quantity, double rate, double targetSymbol, double currency, String orderRateType, ErrorOnlyNotifier11 callback) {
        updateOrder(orderid, orderDate, quantity, rate, targetSymbol, currency, -1, -1, orderRateType, true, callback);
    }

    /**
     * Returns early with a fresh error while isBusy is true. Otherwise it forwards the error that
     * amendOrderDefault emits, which may be null.
     */
    public void updateOrder(OpenOrderResponse orderid, double orderDate, double quantity, double rate, double targetSymbol, double currency, double stopPrice, double errorObj, String orderRateType, boolean isReduceOnly, ErrorOnlyNotifier11 callback) {
        boolean isBusy = isBusy();
        if (isBusy) {
            if (callback != null)
                callback.onResult(new GenericError());
            return;
        }

        subscriptions.add(OrdersRepository.getInstance(context).amendOrderDefault(orderid, orderDate, quantity, rate, targetSymbol, currency, stopPrice, errorObj, orderRateType)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<GenericError>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        if (callback != null)
                            callback.onResult(error);
                    }

                    @Override
                    public void onNext(GenericError genericError) {
                        GenericError result = genericError;
                        if (callback != null)
                            callback.onResult(result);
                    }
                }));
    }

    /**
     * Forwards the GenericError or null that the repository's emptyStream emits for the market. A
     * stream error becomes a fresh one.
     */
    public void cancelOrderByMarket(String base, String quoteCurrency, ErrorNotifier callback) {
        subscriptions.add(OrdersRepository.getInstance(context).emptyStream(base, quoteCurrency)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<GenericError>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        if (callback != null)
                            callback.onResult(error);
                    }

                    @Override
                    public void onNext(GenericError newAsset) {
                        GenericError result = newAsset;
                        if (callback != null)
                            callback.onResult(result);
                    }
                }));
    }

    /**
     * The first argument is a double here. It and the three strings go to the repository's
     * placeSingleOrder in the same order, and the emitted error is forwarded.
     */
    public void placeSingleOrder(double baseSymbol, String quoteCurrency, String orderBase, String accountIndex, ErrorOnlyNotifier13 callback) {
        subscriptions.add(OrdersRepository.getInstance(context).placeSingleOrder(baseSymbol, quoteCurrency, orderBase, accountIndex)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<GenericError>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        if (callback != null)
                            callback.onResult(error);
                    }

                    @Override
                    public void onNext(GenericError newAsset) {
                        GenericError result = newAsset;
                        if (callback != null)
                            callback.onResult(result);
                    }
                }));
    }

    /**
     * Uses an empty cache key. loadTickerWithKey passes canLoad and the key on to
     * fetchTickerWithKey.
     */
    public void loadTicker(String base, String orderBase, boolean canLoad, TickerCallback callback) {
        loadTickerWithKey(base, orderBase, canLoad, "", callback);
    }

    /**
     * After dispose the set is null, and this request is skipped without any callback.
     */
    public void loadTickerWithKey(String base, String orderBase, boolean canLoad, String cacheKey, TickerCallback callback) {
        if (subscriptions != null) {
            subscriptions.add(OrdersRepository.getInstance(context).fetchTickerWithKey(base, orderBase, canLoad, cacheKey)
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<Pair<TickerResponse, GenericError>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                            if (callback != null)
                                callback.onResult(null, error);
                        }

                        @Override
                        public void onNext(Pair<TickerResponse, GenericError> newAsset) {
                            TickerResponse result = null;
                            GenericError error = null;
                            if (newAsset == null) {
                                error = new GenericError();
                            } else {
                                result = newAsset.first;
                                error = newAsset.second;
                            }
                            if (callback != null)
                                callback.onResult(result, error);
                        }
                    }));
        }
    }

    /**
     * Same unwrapping and null-set rule as loadTickerWithKey, applied to the repository's
     * getTickerForKey.
     */
    public void loadTickerByKey(String currency, String amount, String orderBase, TickerCallback callback) {
        if (subscriptions != null) {
            subscriptions.add(OrdersRepository.getInstance(context).getTickerForKey(currency, amount, orderBase)
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<Pair<TickerResponse, GenericError>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                            if (callback != null)
                                callback.onResult(null, error);
                        }

                        @Override
                        public void onNext(Pair<TickerResponse, GenericError> newAsset) {
                            TickerResponse result = null;
                            GenericError error = null;
                            if (newAsset == null) {
                                error = new GenericError();
                            } else {
                                result = newAsset.first;
                                error = newAsset.second;
                            }
                            if (callback != null)
                                callback.onResult(result, error);
                        }
                    }));
        }
    }

    public void loadTickerForOrder(String currency, String amount, String orderBase, TickerCallback callback) {
        OrdersRepository.getInstance(context).subscribeOrderChange(currency, amount, orderBase, new OrdersRepository.OrderChangeListener() {

        });
    }

    /**
     * Reports the virtual wallet's closed orders as (list, error) with no pair filter, unlike
     * getVirtualOrderHistory.
     */
    public void loadTickersForMarket(String currency, String amount, ArrayListCallback callback) {
        if (subscriptions == null)
            subscriptions = new CompositeSubscription();
        if (subscriptions != null) {
            subscriptions.add(VirtualWalletRepository.getInstance(context).getClosedOrders()
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<Pair<ArrayList, GenericError>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                            if (callback != null)
                                callback.onResult(null, error);
                        }

                        @Override
                        public void onNext(Pair<ArrayList, GenericError> newAsset) {
                            ArrayList result = null;
                            GenericError error = null;
                            if (newAsset == null) {
                                error = new GenericError();
                            } else {
                                result = newAsset.first;
                                error = newAsset.second;

                            }
                            if (callback != null)
                                callback.onResult(result, error);
                        }
                    }));
        }
    }

    /**
     * orderBase is a boolean here and becomes the third argument of fetchClosedOrders.
     */
    public void loadClosedOrders(String base, String quoteCurrency, boolean orderBase, ArrayListCallback callback) {
        loadClosedOrdersWithFlag(base, quoteCurrency, orderBase, true, callback);
    }

    public void loadClosedOrdersWithFlag(String base, String quoteCurrency, boolean orderBase, boolean canLoad, ArrayListCallback callback) {
        if (subscriptions == null)
            subscriptions = new CompositeSubscription();
        if (subscriptions != null) {
            subscriptions.add(OrdersRepository.getInstance(context).fetchClosedOrders(base, quoteCurrency, orderBase)
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<Pair<ArrayList, GenericError>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                            if (callback != null)
                                callback.onResult(null, error);
                        }

                        @Override
                        public void onNext(Pair<ArrayList, GenericError> orderPair) {
                            ArrayList result = null;
                            GenericError error = null;
                            if (orderPair == null) {
                                error = new GenericError();
                            } else {
                                result = orderPair.first;
                                error = orderPair.second;
                            }
                            if (callback != null)
                                callback.onResult(result, error);
                        }
                    }));
        }
    }

    public void loadHistory(String currency, boolean amount, OrderUpdateCallback callback) {
        loadHistoryWithFlags(currency, amount, true, callback);
    }

    /**
     * Asks for one page of order history anchored at the last order this interactor placed: the
     * last buy when amount is true, the last sell when it is false, plus the shared exchange
     * filter. It returns without calling back while isBusy is true or after dispose. Before any
     * placement the anchors are empty strings.
     */
    public void loadHistoryWithFlags(String currency, boolean amount, boolean orderBase, OrderUpdateCallback callback) {
        boolean isBusy = isBusy();
        if (isBusy)
            return;
        // Example: after a buy with uuid U in quote USDT, amount true gives targetA USDT and
        // targetB U. A later sell does not change these two.
        String targetA = amount ? historyStartB : historyEndB;
        String targetB = amount ? historyStartA : historyEndA;
        String targetFilter = historyFilter;

        if (subscriptions != null) {
            subscriptions.add(OrdersRepository.getInstance(context).fetchOrderHistoryPage(currency, targetA, targetB, amount, targetFilter)
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<Pair<OrderHistoryResponse, GenericError>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                            if (callback != null)
                                callback.onResult(false, 0d, 0d, false, "", error);
                        }

                        @Override
                        public void onNext(Pair<OrderHistoryResponse, GenericError> orderBook) {
                            // A null pair is replaced by (null, fresh error), so the fields below
                            // can be read without further checks.
                            OrderHistoryResponse orderResponse = null;
                            if (orderBook == null) {
                                orderBook = new Pair<OrderHistoryResponse, GenericError>(null, new GenericError());
                            } else {
                                orderResponse = orderBook.first;
                            }

                            // The callback gets, in order: whether an order came back, its
                            // pricePerUnit, its quantity, its isCanceled flag and its orderUuid.
                            // Without an order these are false, 0, 0, false and an empty string.
                            boolean result = orderResponse != null;
                            double buyPrice = orderResponse != null ? orderResponse.getPricePerUnit() : 0d;
                            double sellPrice = orderResponse != null ? orderResponse.getQuantity() : 0d;
                            boolean reimburseAttachedOrders = orderResponse != null ? orderResponse.isCanceled() : false;
                            String userId = orderResponse != null ? orderResponse.getOrderUuid() : "";
                            GenericError error = orderBook.second;

                            if (callback != null)
                                callback.onResult(result, buyPrice, sellPrice, reimburseAttachedOrders, userId, error);
                        }
                    }));
        }
    }

    /**
     * Passes the listener to the repository's removeOrderBookListener, the same call
     * removeOrderBookListener makes below.
     */
    public void loadStatusListener(OrdersRepository.OrderBookListener listener) {
        OrdersRepository.getInstance(context).removeOrderBookListener(listener);
    }

    public void loadOpenOrdersFor(String currency, String amount, ArrayListResultCallback callback) {
        loadOpenOrderList(currency, amount, true, callback);
    }

    /**
     * Sends currency and amount to fetchTransactionLog. After dispose the request is skipped
     * without a callback.
     */
    public void loadOpenOrderList(String currency, String amount, boolean orderBase, ArrayListResultCallback callback) {
        if (subscriptions != null)
            subscriptions.add(OrdersRepository.getInstance(context).fetchTransactionLog(currency, amount)
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<Pair<ArrayList, GenericError>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                            if (callback != null)
                                callback.onResult(null, error);
                        }

                        @Override
                        public void onNext(Pair<ArrayList, GenericError> orderBook) {
                            ArrayList orderList = null;
                            GenericError error = null;
                            if (orderBook == null) {
                                error = new GenericError();
                            } else {
                                orderList = orderBook.first;
                                error = orderBook.second;
                            }
                            if (callback != null)
                                callback.onResult(orderList, error);
                        }
                    }));
    }

    public void loadOpenOrdersWithState(String currency, String amount, boolean orderBase, ArrayListResultCallback6 callback) {
        loadOpenOrdersWithStateFlags(currency, amount, orderBase, true, callback);
    }

    /**
     * Loads open orders and, when notification marking applies, waits to call back until the
     * stored notification keys have been listed. Marking applies only when the fetch brought no
     * error and three settings are on: auto trade allowed, notifications on, and the
     * order-notification purchase in futures mode or the spot setting in other modes.
     */
    public void loadOpenOrdersWithStateFlags(String currency, String amount, boolean orderBase, boolean canLoad, ArrayListResultCallback6 callback) {
        if (subscriptions == null)
            subscriptions = new CompositeSubscription();
        if (subscriptions != null) {
            subscriptions.add(OrdersRepository.getInstance(context).fetchOpenOrdersWithState(currency, amount, orderBase)
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<Pair<ArrayList<OpenOrderResponse>, GenericError>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                            if (callback != null)
                                callback.onResult(null, error);
                        }

                        @Override
                        public void onNext(Pair<ArrayList<OpenOrderResponse>, GenericError> orderBook) {
                            ArrayList<OpenOrderResponse> orderList = null;
                            GenericError error = null;
                            if (orderBook == null) {
                                error = new GenericError();
                            } else {
                                orderList = orderBook.first;
                                error = orderBook.second;
                            }
                            if (error == null) {
                                boolean isMarketEnabled = AppSettings.getInstance(context).isAutoTradeAllowed();
                                boolean hasKeys = AppSettings.getInstance(context).isSpotEnabled();
                                // In futures mode the purchase manager's order-notification flag
                                // decides; in other modes the spot setting does.
                                boolean isBuy = AppSettings.getInstance(context).isFuturesMode() ? PurchaseManager.getInstanceWithContext(context).isOrderNotifEnabled() : hasKeys;
                                boolean isQueueWarningEnabled = AppSettings.getInstance(context).isNotificationsEnabled();

                                if (isMarketEnabled && isBuy && isQueueWarningEnabled) {
                                    ArrayList<OpenOrderResponse> tempBook = orderList;
                                    // marks orders that have a stored notification key before reporting them
                                    FirebaseOrderRepository.createInstance(context).listOrderKeys(new FirebaseOrderRepository.OrderKeysCallback() {
                                        // The listing's own error is not used, so the orders
                                        // always go out with a null error. Orders are re-marked
                                        // only when at least one key came back; an empty or null
                                        // key list leaves every order's flag as fetched.
                                        @Override
                                        public void onKeysListed(ArrayList<String> keys, GenericError error) {
                                            if (callback != null) {
                                                if (keys != null && !keys.isEmpty()) {
                                                    if (tempBook != null) {
                                                        for (OpenOrderResponse order : tempBook) {
                                                            order.setNotifEnabled(false);
                                                            for (String key : keys) {
                                                                // A key matches when it contains the order's uuid
                                                                // anywhere as a substring. The flag was reset to
                                                                // false just above, so an order with no matching key
                                                                // ends up unmarked.
                                                                if (key.contains(order.getOrderUuid())) {
                                                                    order.setNotifEnabled(true);
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                callback.onResult(tempBook, null);
                                            }
                                        }
                                    });
                                    // The return keeps the callback from running twice: in this
                                    // branch only the keys listener reports. If the listing never
                                    // calls back, this method never reports either.
                                    return;
                                }
                            }

                            if (callback != null)
                                callback.onResult(orderList, error);

                        }
                    }));
        }
    }

    /**
     * Virtual wallet version of loadOpenOrdersWithStateFlags, with the same marking conditions,
     * the same key matching and the same single report.
     */
    public void loadVirtualOpenOrders(ArrayListResultCallback6 callback) {
        if (subscriptions == null)
            subscriptions = new CompositeSubscription();
        if (subscriptions != null) {
            subscriptions.add(VirtualWalletRepository.getInstance(context).getOpenOrders()
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<Pair<ArrayList<OpenOrderResponse>, GenericError>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                            if (callback != null)
                                callback.onResult(null, error);
                        }

                        @Override
                        public void onNext(Pair<ArrayList<OpenOrderResponse>, GenericError> newAsset) {
                            ArrayList<OpenOrderResponse> result = null;
                            GenericError error = null;
                            if (newAsset == null) {
                                error = new GenericError();
                            } else {
                                result = newAsset.first;
                                error = newAsset.second;
                            }

                            if (error == null) {
                                boolean isMarketEnabled = AppSettings.getInstance(context).isAutoTradeAllowed();
                                boolean hasKeys = AppSettings.getInstance(context).isSpotEnabled();
                                boolean isBuy = AppSettings.getInstance(context).isFuturesMode() ? PurchaseManager.getInstanceWithContext(context).isOrderNotifEnabled() : hasKeys;
                                boolean isQueueWarningEnabled = AppSettings.getInstance(context).isNotificationsEnabled();

                                if (isMarketEnabled && isBuy && isQueueWarningEnabled) {
                                    ArrayList<OpenOrderResponse> tempBook = result;
                                    FirebaseOrderRepository.createInstance(context).listOrderKeys(new FirebaseOrderRepository.OrderKeysCallback() {
                                        @Override
                                        public void onKeysListed(ArrayList<String> keys, GenericError error) {
                                            if (callback != null) {
                                                if (keys != null && !keys.isEmpty()) {
                                                    if (tempBook != null) {
                                                        for (OpenOrderResponse order : tempBook) {
                                                            order.setNotifEnabled(false);
                                                            for (String key : keys) {
                                                                if (key.contains(order.getOrderUuid())) {
                                                                    order.setNotifEnabled(true);
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                callback.onResult(tempBook, null);
                                            }
                                        }
                                    });
                                    return;
                                }
                            }

                            if (callback != null)
                                callback.onResult(result, error);
                        }
                    }));
        }
    }

    /**
     * Requests the user margin only while the repository reports its sync as not done; once it is
     * done, nothing is started.
     */
    public void loadOrdersWithCallback(MapCallback callback) {
        boolean isSync = OrdersRepository.getInstance(context).isSyncDone();
        if (!isSync)
            subscriptions.add(OrdersRepository.getInstance(context).fetchUserMargin()
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<Pair<Map, GenericError>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                        }

                        @Override
                        public void onNext(Pair<Map, GenericError> newAsset) {
                            GenericError result = null;
                            Map map = null;
                            if (newAsset == null) {
                                result = new GenericError();
                            } else {
                                map = newAsset.first;
                                result = newAsset.second;
                            }
                        }
                    }));
    }

    public void loadTrades(String currency, boolean amount, FifthFlagCallback callback) {
        loadTradesWithFlags(currency, amount, true, callback);
    }

    /**
     * Reads the same paging anchors as loadHistoryWithFlags, but without the isBusy check or a
     * null check on the set. The callback gets the page's Boolean, and a null Boolean or a missing
     * pair counts as false.
     */
    public void loadTradesWithFlags(String currency, boolean amount, boolean orderBase, FifthFlagCallback callback) {
        String targetA = amount ? historyStartB : historyEndB;
        String targetB = amount ? historyStartA : historyEndA;
        String targetFilter = historyFilter;

        subscriptions.add(OrdersRepository.getInstance(context).fetchTradesPage(currency, targetA, targetB, amount, targetFilter)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<Pair<Boolean, GenericError>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        if (callback != null)
                            callback.onResult(false, new GenericError());
                    }

                    @Override
                    public void onNext(Pair<Boolean, GenericError> orderBook) {
                        boolean result = false;
                        GenericError error = null;
                        if (orderBook == null) {
                            error = new GenericError();
                        } else {
                            Boolean canLoadTrades = orderBook.first;
                            result = canLoadTrades != null ? canLoadTrades.booleanValue() : false;
                            error = orderBook.second;
                        }

                        if (callback != null)
                            callback.onResult(result, error);
                    }
                }));
    }

    public void loadOrderDetail(String base, String quoteCurrency, String orderBase, boolean entryValue, String token, OrderDetailCallback callback) {
        loadOrderDetailFlags(base, quoteCurrency, orderBase, entryValue, token, true, callback);
    }

    public void loadOrderDetailFlags(String base, String quoteCurrency, String orderBase, boolean entryValue, String token, boolean isBuy, OrderDetailCallback callback) {
        if (subscriptions != null)
            subscriptions.add(OrdersRepository.getInstance(context).fetchOrderDetail(base, quoteCurrency, orderBase, entryValue, token)
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<Pair<OrderDetailResponse, GenericError>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                            if (callback != null)
                                callback.onResult(null, error);
                        }

                        @Override
                        public void onNext(Pair<OrderDetailResponse, GenericError> orderBook) {
                            OrderDetailResponse detail = null;
                            GenericError error = null;
                            if (orderBook == null) {
                                error = new GenericError();
                            } else {
                                detail = orderBook.first;
                                error = orderBook.second;
                            }
                            if (detail != null) {
                                // Partially filled means some, but not all, of the order was
                                // filled: 0 < remaining < quantity. Example: quantity 10 with 4
                                // remaining is partial, while 10 or 0 remaining is not.
                                if (detail.getQuantityRemaining() > 0 && detail.getQuantityRemaining() < detail.getQuantity())
                                    detail.setPartiallyFilled(true);
                                else
                                    detail.setPartiallyFilled(false);
                            }

                            if (callback != null)
                                callback.onResult(detail, error);
                        }
                    }));
    }

    /**
     * Uses the same precedence as loadMarketSummaryList (null pair, then pair error, then list)
     * but leaves the summaries as fetched, with no naming or decimals pass.
     */
    public void loadMarketSummaryWithFlags(String base, boolean entryValue, boolean orderBase, boolean isBuy, ArrayListCallback2 callback) {
        subscriptions.add(OrdersRepository.getInstance(context).fetchMarketSummaryPage(base, entryValue, isBuy)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<Pair<ArrayList<MarketSummaryItem>, GenericError>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        if (callback != null)
                            callback.onResult(null, error);
                    }

                    @Override
                    public void onNext(Pair<ArrayList<MarketSummaryItem>, GenericError> orderBook) {
                        GenericError error = null;
                        ArrayList<MarketSummaryItem> orders = null;
                        if (orderBook == null) {
                            error = new GenericError();
                        } else if (orderBook.second != null) {
                            error = orderBook.second;
                        } else if (orderBook.first != null) {
                            orders = orderBook.first;
                        }

                        if (callback != null)
                            callback.onResult(orders, error);
                    }
                }));
    }

    /**
     * Sets isBuy to false for the repository's fetchMarketSummaryPage.
     */
    public void loadMarketSummary(String base, boolean entryValue, ArrayListCallback2 callback) {
        loadMarketSummaryWithFlags(base, entryValue, true, false, callback);
    }

    /**
     * With markets already loaded, it answers at once on the calling thread rather than on
     * subscribeScheduler, and the map argument is null. Otherwise it fetches the markets map; a
     * stream error is recorded to Crashlytics and a null pair is logged there.
     */
    public void checkMarkets(MapCallback callback) {
        boolean isMarketsLoaded = OrdersRepository.getInstance(context).isMarketsLoaded();
        if (!isMarketsLoaded) {
            DebugLog.logWithElapsed("PERFORM-TIME", "OrdersInteractor checkMarkets not Loaded");
            subscriptions.add(OrdersRepository.getInstance(context).fetchMarketsMap()
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<Pair<Map, GenericError>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                            DebugLog.logWithElapsed("PERFORM-TIME", "OrdersInteractor checkMarkets error");
                            FirebaseCrashlytics.getInstance().recordException(e);

                            if (callback != null)
                                callback.onResult(null, error);
                        }

                        @Override
                        public void onNext(Pair<Map, GenericError> newAsset) {
                            GenericError error = null;
                            Map map = null;
                            if (newAsset == null) {
                                error = new GenericError();
                                FirebaseCrashlytics.getInstance().log("OrdersInteractor checkMarkets onNext error");
                            } else {
                                map = newAsset.first;
                                error = newAsset.second;
                            }

                            if (callback != null)
                                callback.onResult(map, error);
                        }
                    }));
        } else {
            // This answer carries neither map nor error, which is how a caller can tell this path
            // from a fetch.
            DebugLog.logWithElapsed("PERFORM-TIME", "OrdersInteractor checkMarkets loaded");
            if (callback != null)
                callback.onResult(null, null);
        }
    }

    public void loadMarketItem(String base, String quoteCurrency, String orderBase, MarketSummaryCallback callback) {
        loadMarketItemFor(base, quoteCurrency, orderBase, true, callback);
    }

    public void loadMarketItemFor(String base, String quoteCurrency, String orderBase, boolean entryValue, MarketSummaryCallback callback) {
        subscriptions.add(OrdersRepository.getInstance(context).fetchMarketItem(base, quoteCurrency, orderBase)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<Pair<MarketSummaryItem, GenericError>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        if (callback != null)
                            callback.onResult(null, error);
                    }

                    @Override
                    public void onNext(Pair<MarketSummaryItem, GenericError> orderBook) {
                        GenericError error = null;
                        MarketSummaryItem marketItem = null;
                        if (orderBook == null) {
                            error = new GenericError();
                        } else if (orderBook.second != null) {
                            error = orderBook.second;
                        } else if (orderBook.first != null) {
                            marketItem = orderBook.first;
                        }

                        if (callback != null)
                            callback.onResult(marketItem, error);
                    }
                }));
    }

    /**
     * A null pair or a null price counts as 0, and the pair's error is passed beside it.
     */
    public void loadPrice(String base, String quoteCurrency, DoubleResultCallback callback) {
        subscriptions.add(OrdersRepository.getInstance(context).fetchPrice(base, quoteCurrency)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<Pair<Double, GenericError>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        if (callback != null)
                            callback.onResult(0d, error);
                    }

                    @Override
                    public void onNext(Pair<Double, GenericError> pricePair) {
                        double price = 0d;
                        GenericError error = null;
                        if (pricePair == null) {
                            error = new GenericError();
                        } else {
                            Double value = pricePair.first;
                            if (value != null)
                                price = value;
                            error = pricePair.second;
                        }

                        if (callback != null)
                            callback.onResult(price, error);
                    }
                }));
    }

    public String getOrderIdFor(String accountIndex, String isBuy, String base, boolean tempPrice) {
        return OrdersRepository.getInstance(context).getOrderIdValue(accountIndex, isBuy, base, tempPrice);
    }

    public int getOrderCount(String accountIndex, String isBuy) {
        return OrdersRepository.getInstance(context).countOrders(accountIndex, isBuy);
    }

    public double parseBalance(String orderId, String targetDate) {
        return parseBalance(orderId, targetDate, AppSettings.getInstance(context).getDefaultExchange());
    }

    /**
     * A null or empty key falls back to the default exchange, then the repository's string is
     * parsed. Any failure, such as a null or non-numeric string, gives 0. Example: "12.5" gives
     * 12.5 and "n/a" gives 0.
     */
    public double parseBalance(String orderId, String targetDate, String safeKey) {
        String entryTempBid = safeKey;
        if (safeKey == null || safeKey.isEmpty())
            entryTempBid = AppSettings.getInstance(context).getDefaultExchange();
        double entryValue = 0d;
        try {
            String balanceValue = OrdersRepository.getInstance(context).getBalanceValue(orderId, targetDate, entryTempBid);
            entryValue = Double.valueOf(balanceValue);
        } catch (Exception ex) {

        }

        return entryValue;
    }

    /**
     * Same fallback and parse rule as parseBalance, applied to getMarketPriceValue. getMarketPrice
     * calls this with an empty id.
     */
    public double parseMarketPrice(String exchange, String targetCurrency, String symbolId) {
        String entryTempBid = symbolId;
        if (symbolId == null || symbolId.isEmpty())
            entryTempBid = AppSettings.getInstance(context).getDefaultExchange();
        double marketCost = 0d;
        try {
            String marketPrice = OrdersRepository.getInstance(context).getMarketPriceValue(exchange, targetCurrency, entryTempBid);
            marketCost = Double.valueOf(marketPrice);
        } catch (Exception ex) {

        }
        return marketCost;
    }

    /**
     * Same fallback and parse rule, applied to getMarketRate. getMarketVolume calls this with an
     * empty id.
     */
    public double parseMarketRate(String exchange, String targetCurrency, String symbolId) {
        String entryTempBid = symbolId;
        if (symbolId == null || symbolId.isEmpty())
            entryTempBid = AppSettings.getInstance(context).getDefaultExchange();
        double marketCost = 0d;
        try {
            String marketPrice = OrdersRepository.getInstance(context).getMarketRate(exchange, targetCurrency, entryTempBid);
            marketCost = Double.valueOf(marketPrice);
        } catch (Exception ex) {

        }
        return marketCost;
    }

    /**
     * Same fallback and parse rule, applied to the repository's getOrderPriceValue.
     */
    public double parseOrderPrice(String exchange, String targetCurrency, String symbolId) {
        String entryTempBid = symbolId;
        if (symbolId == null || symbolId.isEmpty())
            entryTempBid = AppSettings.getInstance(context).getDefaultExchange();
        double orderPrice = 0d;
        try {
            String priceValue = OrdersRepository.getInstance(context).getOrderPriceValue(exchange, targetCurrency, entryTempBid);
            orderPrice = Double.valueOf(priceValue);
        } catch (Exception ex) {

        }
        return orderPrice;
    }

    /**
     * Delegates to estimateOrderCost. calculateOrderFee below passes identical arguments to
     * estimateFuturesOrderCost.
     */
    public double calculateOrderValue(String entryValue, String caller, String symbolName, double tempBid, double tempBuyPrice, double targetVolume, double adjustedBalance, double tempPrice, String orderBook) {
        return OrdersRepository.getInstance(context).estimateOrderCost(entryValue, caller, symbolName, tempBid, tempBuyPrice, targetVolume, adjustedBalance, tempPrice, orderBook);
    }

    public double calculateOrderFee(String entryValue, String caller, String symbolName, double tempBid, double tempBuyPrice, double targetVolume, double adjustedBalance, double tempPrice, String orderBook) {
        return OrdersRepository.getInstance(context).estimateFuturesOrderCost(entryValue, caller, symbolName, tempBid, tempBuyPrice, targetVolume, adjustedBalance, tempPrice, orderBook);
    }

    public int calculateLastPrice(String entryValue, String caller, double targetVolume) {
        return calculateLastPrice(entryValue, caller, targetVolume, AppSettings.getInstance(context).getDefaultExchange());
    }

    /**
     * Returns the repository's price decimals for the given values, using the default exchange
     * when symbolId is empty. loadMarketSummaryList uses the same repository call.
     */
    public int calculateLastPrice(String entryValue, String caller, double targetVolume, String symbolId) {
        String entryTempBid = symbolId;
        if (symbolId == null || symbolId.isEmpty())
            entryTempBid = AppSettings.getInstance(context).getDefaultExchange();
        return OrdersRepository.getInstance(context).getPriceDecimals(entryValue, caller, targetVolume, entryTempBid);
    }

    public int getMinOrderSize(String caller, String isBuy, double targetValue) {
        return OrdersRepository.getInstance(context).getMinOrderSize(caller, isBuy, targetValue);
    }

    public void loadAccountInfo(FlagCallback callback) {
        loadCredentials(true, callback);
    }

    /**
     * Stores the outcome in the repository's trade flag, then reports it. A stream error stores
     * and reports false.
     */
    public void loadCredentials(boolean canLoad, FlagCallback callback) {
        subscriptions.add(OrdersRepository.getInstance(context).fetchMarginFlag()
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<Pair<Boolean, GenericError>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        OrdersRepository.getInstance(context).setTradeFlag(false);
                        if (callback != null)
                            callback.onResult(false, error);
                    }

                    @Override
                    public void onNext(Pair<Boolean, GenericError> newAsset) {
                        boolean result = false;
                        GenericError error = null;
                        if (newAsset == null) {
                            error = new GenericError();
                        } else {
                            // A value that came with an error is not used. Example: (true, error)
                            // stores and reports false along with that error.
                            if (newAsset.first != null && newAsset.second == null)
                                result = newAsset.first;
                            error = newAsset.second;
                        }
                        // The flag is written before the callback runs, so code reacting to the
                        // callback already sees the new value.
                        OrdersRepository.getInstance(context).setTradeFlag(result);
                        if (callback != null)
                            callback.onResult(result, error);
                    }
                }));
    }

    public void refreshAccountWithCallback(FlagResultCallback callback) {
        refreshAccount(true, callback);
    }

    /**
     * Every emission, success or not, sets the market flag, records a connect with
     * AffiliateManager and resets the session. A stream error sets the flag to false and resets
     * the session without recording a connect. After a true result with valid credentials and auto
     * trade allowed, the stored key, secret and passphrase are saved again with all four flags
     * false.
     */
    public void refreshAccount(boolean canFetch, FlagResultCallback callback) {
        subscriptions.add(OrdersRepository.getInstance(context).fetchWalletBalanceAccount()
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<Pair<Boolean, GenericError>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        OrdersRepository.getInstance(context).setMarketFlag(false);
                        AppSettings.getInstance(context).resetSession();

                        if (callback != null)
                            callback.onResult(false, error);
                    }

                    @Override
                    public void onNext(Pair<Boolean, GenericError> newAsset) {
                        boolean result = false;
                        GenericError error = null;
                        if (newAsset == null) {
                            error = new GenericError();
                        } else {
                            if (newAsset.first != null && newAsset.second == null)
                                result = newAsset.first;
                            error = newAsset.second;
                        }
                        OrdersRepository.getInstance(context).setMarketFlag(result);
                        // Runs even when result is false or the pair is null, so every answered
                        // request counts as a connect.
                        AffiliateManager.getOrCreate(context).recordConnect();
                        AppSettings.getInstance(context).resetSession();

                        if (result) {
                            boolean isKeyInfoValid = AppSettings.getInstance().isCredentialsValid();
                            boolean isTradeAllowed = AppSettings.getInstance().isAutoTradeAllowed();
                            if (isKeyInfoValid && isTradeAllowed) {
                                APICredentials credentialsData = new APICredentials();
                                credentialsData.setApiKey(AppSettings.getInstance(context).getApiKey());
                                credentialsData.setApiSecret(AppSettings.getInstance(context).getApiSecret());
                                credentialsData.setApiPassphrase(AppSettings.getInstance(context).getApiPassphrase());
                                AppSettings.getInstance(context).saveCredentials(credentialsData, false, false, false, false);
                            }
                        }
                        if (callback != null)
                            callback.onResult(result, error);
                    }
                }));
    }

    public void loadMarketFlag(String base, FlagCallback callback) {
        loadMarketFlag(base, true, callback);
    }

    /**
     * Validates the keys for the base and sets the repository's market flag from the result, which
     * is true only for a non-null value with no error. Follow-up steps run only while auto trade
     * is on, and the callback runs last.
     */
    public void loadMarketFlag(String base, boolean canLoad, FlagCallback callback) {
        subscriptions.add(OrdersRepository.getInstance(context).validateApiKeys(base)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<Pair<Boolean, GenericError>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        OrdersRepository.getInstance(context).setMarketFlag(false);
                        if (callback != null)
                            callback.onResult(false, error);
                    }

                    @Override
                    public void onNext(Pair<Boolean, GenericError> newAsset) {
                        boolean result = false;
                        GenericError error = null;
                        if (newAsset == null) {
                            error = new GenericError();
                        } else {
                            if (newAsset.first != null && newAsset.second == null)
                                result = newAsset.first;
                            error = newAsset.second;
                        }
                        OrdersRepository.getInstance(context).setMarketFlag(result);
                        if (result) {
                            AppSettings.getInstance(context).setMarketEnabled(true);
                            boolean isAutoEnabled = isAutoTradeEnabled();
                            if (isAutoEnabled) {
                                if (ExchangeFuturesList.ACCOUNT_TYPES.length > 1) {
                                    int delay = 500;
                                    // The no-argument Handler binds to the looper of the thread
                                    // running onNext, so subscribeScheduler must deliver on a
                                    // thread that has one. After 500 ms it starts the chained key
                                    // checks for the selected account index.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            loadKeyStatusesForAll();
                                        }
                                    }, delay);
                                } else {
                                    int currentAccountIndex = AppSettings.getInstance(context).getAccountIndex();
                                    // With a single account type, a true validation marks the
                                    // current account's EXCHANGE keys valid without another
                                    // request.
                                    notifyKeyStatus(currentAccountIndex, "EXCHANGE", true);
                                }
                            }
                        } else {

                            boolean isAutoEnabled = isAutoTradeEnabled();
                            if (isAutoEnabled) {
                                // A failed validation marks every account type of the current
                                // account invalid without contacting the exchange.
                                refreshAllExchanges();
                            }
                        }
                        if (callback != null)
                            callback.onResult(result, error);
                    }
                }));
    }

    public void loadOrderFlagDefault(String base, FlagCallback callback) {
        loadOrderFlag(base, true, callback);
    }

    /**
     * Sets the repository's trade flag from the result. A true result also turns the order setting
     * on, while false leaves that stored setting as it was.
     */
    public void loadOrderFlag(String base, boolean entryValue, FlagCallback callback) {
        subscriptions.add(OrdersRepository.getInstance(context).getOrderFlag(base)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<Pair<Boolean, GenericError>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        OrdersRepository.getInstance(context).setTradeFlag(false);
                        if (callback != null)
                            callback.onResult(false, error);
                    }

                    @Override
                    public void onNext(Pair<Boolean, GenericError> newAsset) {
                        boolean result = false;
                        GenericError error = null;
                        if (newAsset == null) {
                            error = new GenericError();
                        } else {
                            if (newAsset.first != null && newAsset.second == null)
                                result = newAsset.first;
                            error = newAsset.second;
                        }

                        OrdersRepository.getInstance(context).setTradeFlag(result);
                        if (result) {
                            AppSettings.getInstance(context).setOrderEnabled(true);
                        }
                        if (callback != null)
                            callback.onResult(result, error);
                    }
                }));
    }

    /**
     * Passes on the stream's Boolean as it is. A stream error reports false.
     */
    public void loadPendingFlag(String base, String symbol, BooleanCallback callback) {
        subscriptions.add(OrdersRepository.getInstance(context).getPendingFlag(base, symbol)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        if (callback != null)
                            callback.onResult(false);
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (callback != null)
                            callback.onResult(result);
                    }
                }));
    }

    public void loadTradeEnabledDefault(String base, FlagCallback callback) {
        loadTradeEnabled(base, true, callback);
    }

    /**
     * Sets the repository's trade-enabled flag from the result. A true result also turns the trade
     * setting on, and false does not turn it off.
     */
    public void loadTradeEnabled(String base, boolean canLoad, FlagCallback callback) {
        subscriptions.add(OrdersRepository.getInstance(context).getTradeEnabled(base)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<Pair<Boolean, GenericError>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        OrdersRepository.getInstance(context).setTradeEnabledFlag(false);
                        if (callback != null)
                            callback.onResult(false, error);
                    }

                    @Override
                    public void onNext(Pair<Boolean, GenericError> newAsset) {
                        boolean result = false;
                        GenericError error = null;
                        if (newAsset == null) {
                            error = new GenericError();
                        } else {
                            if (newAsset.first != null && newAsset.second == null)
                                result = newAsset.first;
                            error = newAsset.second;
                        }

                        OrdersRepository.getInstance(context).setTradeEnabledFlag(result);
                        if (result) {
                            AppSettings.getInstance(context).setTradeEnabled(true);
                        }
                        if (callback != null)
                            callback.onResult(result, error);
                    }
                }));
    }

    public void loadAccountFlag(FlagCallback callback) {
        loadAccountFlag(true, callback);
    }

    /**
     * Stores the result with setTradeFlag. The value is true only for a non-null value that came
     * with no error.
     */
    public void loadAccountFlag(boolean canLoad, FlagCallback callback) {
        subscriptions.add(OrdersRepository.getInstance(context).fetchAccountFlag()
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler)
                .subscribe(new Subscriber<Pair<Boolean, GenericError>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GenericError error = new GenericError();
                        OrdersRepository.getInstance(context).setTradeEnabledFlag(false);
                        if (callback != null)
                            callback.onResult(false, error);
                    }

                    @Override
                    public void onNext(Pair<Boolean, GenericError> newAsset) {
                        boolean result = false;
                        GenericError error = null;
                        if (newAsset == null) {
                            error = new GenericError();
                        } else {
                            if (newAsset.first != null && newAsset.second == null)
                                result = newAsset.first;
                            error = newAsset.second;
                        }

                        OrdersRepository.getInstance(context).setTradeFlag(result);
                        if (callback != null)
                            callback.onResult(result, error);
                    }
                }));
    }

    /**
     * The repository's isTestMode flag counts as busy. executeTrade and updateOrder then answer
     * with an error, while placeTradeWithFlag, buyOrderFlags and loadHistoryWithFlags return
     * without calling back.
     */
    private boolean isBusy() {
        boolean isTradeLoading = OrdersRepository.getInstance(context).isTestMode();
        if (isTradeLoading)
            return true;
        return false;
    }

    // <editor-fold desc="Members the presenters call">
    private ExchangeInfoItem infoFor(String first, String second, String market) {
        // A null or empty market falls back to the trading mode setting, so figures read without a
        // market follow the mode currently selected.
        String mode = market != null && !market.isEmpty() ? market : AppSettings.getInstance(context).getTradingMode();
        return OrdersRepository.getInstance(context).findExchangeInfo(first, second, mode);
    }

    /**
     * Same fallback. MarketFormatUtils then decides whether the mode string is a futures market.
     */
    private boolean isFuturesMode(String market) {
        String mode = market != null && !market.isEmpty() ? market : AppSettings.getInstance(context).getTradingMode();
        return MarketFormatUtils.isFuturesMarket(mode);
    }

    /** Runs the call off the main thread and hands its single result, or null on failure, on. */
    private void deliver(Observable observable, final rx.functions.Action1<Object> receiver) {
        // The receiver is called once per emission with the raw value, or once with null when the
        // stream fails. A stream that completes empty never calls it. Receivers unwrap Pairs
        // themselves through valueOf and errorOf.
        subscriptions.add(observable.subscribeOn(observeScheduler).observeOn(subscribeScheduler).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                receiver.call(null);
            }

            @Override
            public void onNext(Object value) {
                receiver.call(value);
            }
        }));
    }

    /**
     * Anything that is not a Pair, including deliver's null on failure, counts as failure and gets
     * a fresh error. A Pair yields its second element only when that is a GenericError, otherwise
     * null.
     */
    private static GenericError errorOf(Object pairValue) {
        if (!(pairValue instanceof Pair)) return new GenericError();
        Object second = ((Pair) pairValue).second;
        return second instanceof GenericError ? (GenericError) second : null;
    }

    /**
     * Returns the Pair's first element, or null for a failure or a value that is not a Pair.
     */
    private static Object valueOf(Object pairValue) {
        return pairValue instanceof Pair ? ((Pair) pairValue).first : null;
    }

    // --- streams and caches ---
    public void addOrderBookListener(String first, String second, OrdersRepository.OrderBookListener listener) {
        // Passes an empty string as the third argument, unlike the two-value subscribeOrderBook
        // overload, which passes the default exchange setting.
        OrdersRepository.getInstance(context).subscribeOrderBook(first, second, "", listener);
    }

    public void removeOrderBookListener(OrdersRepository.OrderBookListener listener) {
        OrdersRepository.getInstance(context).removeOrderBookListener(listener);
    }

    /**
     * A null callback is replaced with a no-op, so checkMarkets still loads the map when it is
     * missing.
     */
    public void loadMarkets(MapCallback callback) {
        checkMarkets(callback != null ? callback : (map, error) -> { });
    }

    public void refreshFuturesData() {
        OrdersRepository.getInstance(context).loadExchangeInfoLocally();
    }

    public void resetOrderCache() {
        OrdersRepository.getInstance(context).clearOrderCache();
    }

    /**
     * cancelRequests, clearSubscriptions and unsubscribe all call clear. In RxJava 1 that
     * unsubscribes every member and leaves the set usable for new requests, unlike dispose, which
     * also drops the set.
     */
    public void cancelRequests() {
        subscriptions.clear();
    }

    public void clearSubscriptions() {
        subscriptions.clear();
    }

    public void unsubscribe() {
        subscriptions.clear();
    }

    // --- keys ---
    public boolean hasApiKey() {
        // These four answer the same thing: a key and a secret are both stored.
        return !isCredentialsMissing();
    }

    public boolean hasApiKeys() {
        return !isCredentialsMissing();
    }

    public boolean hasCredentials() {
        return !isCredentialsMissing();
    }

    public boolean isApiKeyActive() {
        return !isCredentialsMissing();
    }

    /**
     * Adds the stored key-validity setting to the presence check. The three methods below return
     * exactly this.
     */
    public boolean hasValidApiKeys() {
        return !isCredentialsMissing() && AppSettings.getInstance(context).isApiKeyValid();
    }

    public boolean hasValidCredentials() {
        return hasValidApiKeys();
    }

    public boolean hasValidExchangeKeys() {
        return hasValidApiKeys();
    }

    public boolean hasValidBotKeys() {
        return hasValidApiKeys();
    }

    public boolean hasIpListError() {
        return false;
    }

    /** Checks the stored keys with the exchange (GET /v5/user/query-api). */
    private void checkStoredKeys(final rx.functions.Action2<Boolean, GenericError> receiver) {
        // Only a Pair whose first element is Boolean.TRUE counts as valid. A failure reaches the
        // receiver as false with a fresh error, and a pair's error is passed along even when the
        // value is true.
        deliver(OrdersRepository.getInstance(context).checkSavedApiKeys(),
                value -> receiver.call(Boolean.TRUE.equals(valueOf(value)), errorOf(value)));
    }

    public void checkExchangeApiKeys(FlagResultCallback callback) {
        checkStoredKeys((ok, error) -> { if (callback != null) callback.onResult(ok, error); });
    }

    /** Checks the bot key pair of the account row chosen in Settings; an unknown pair answers false. */
    public void checkBotApiKeys(BooleanResultCallback callback) {
        // A BillingController on the same schedulers is built here only to read the bot key,
        // secret and multiplier index it holds.
        BillingController keys = new BillingController(subscribeScheduler, observeScheduler, context);
        // The emission is read as the status itself, not as a Pair. Anything else, or a failure,
        // answers false, and the error argument is always null.
        deliver(OrdersRepository.getInstance(context).checkKeyStatus(keys.getBotKey(), keys.getBotSecret(), keys.getMultiplierIndex()),
                value -> { if (callback != null) callback.onResult(value instanceof APIKeyStatus && ((APIKeyStatus) value).isValid(), null); });
    }

    /**
     * This and loadFuturesKeyFlag run the same stored-key check as checkExchangeApiKeys.
     */
    public void checkWalletPermission(FlagResultCallback callback) {
        checkStoredKeys((ok, error) -> { if (callback != null) callback.onResult(ok, error); });
    }

    public void loadFuturesKeyFlag(FlagCallback callback) {
        checkStoredKeys((ok, error) -> { if (callback != null) callback.onResult(ok, error); });
    }

    public void loadBrokerInfoByAccount(String apiKey, String apiSecret, String passphrase, int accountIndex, BrokerInfoCallback callback) {
        loadBrokerInfo(apiKey, apiSecret, passphrase, accountIndex, callback);
    }

    // --- tickers and prices ---
    public void getTicker(String first, String second, boolean useCache, String market, TickerCallback2 callback) {
        // Makes the same repository call as loadTickerWithKey but goes through deliver. A failure
        // reaches the callback as (null, fresh error), and a set cleared by dispose is not checked
        // first.
        deliver(OrdersRepository.getInstance(context).fetchTickerWithKey(first, second, useCache, market),
                value -> { if (callback != null) callback.onResult((TickerResponse) valueOf(value), errorOf(value)); });
    }

    public void getTicker(String first, String second, String market, TickerCallback2 callback) {
        getTicker(first, second, true, market, callback);
    }

    public void requestTicker(String first, String second, boolean useCache, String market, TickerCallback2 callback) {
        getTicker(first, second, useCache, market, callback);
    }

    public void getLastPrice(String first, String second, DoubleCallback callback) {
        deliver(OrdersRepository.getInstance(context).fetchPrice(first, second), value -> {
            Object price = valueOf(value);
            // Anything but a Double, including a failure, is reported as 0.0 together with
            // errorOf's error.
            if (callback != null) callback.onResult(price instanceof Double ? (Double) price : 0.0, errorOf(value));
        });
    }

    public void loadMarketPriceFor(String first, String second, DoubleResultCallback callback) {
        loadPrice(first, second, callback);
    }

    /** The available balance of the currency. */
    public void fetchMarginBalance(String currency, String pair, DoubleCallback callback) {
        // Passes a null account index and takes the market from the trading mode setting. A
        // failure or a value that is not a balance response is reported as 0.0.
        deliver(OrdersRepository.getInstance(context).requestCurrencyBalance(currency, null, AppSettings.getInstance(context).getTradingMode()),
                value -> {
                    Object balance = valueOf(value);
                    double available = balance instanceof CurrencyBalanceResponse ? ((CurrencyBalanceResponse) balance).getAvailable() : 0.0;
                    if (callback != null) callback.onResult(available, errorOf(value));
                });
    }

    /** Prices of the app's pairs are already in the quote currency. */
    public double convertPrice(double value, String first, String second) {
        // convertToQuote and convertSymbol below also return their input unchanged.
        return value;
    }

    public double convertToQuote(double value, String first, String second) {
        return value;
    }

    public String convertSymbol(String symbol, String market) {
        return symbol;
    }

    // --- orders ---
    private void cancelWith(String first, String second, String orderUuid, TradeResultCallback callback) {
        // Order ids that start with COND are flagged as conditional for the repository's
        // cancelOrder; null and other ids are not.
        boolean conditional = orderUuid != null && orderUuid.startsWith("COND");
        // Uses the trading mode setting as the market argument and the stored key and secret, with
        // a null passphrase and user id. The emission is read raw as a CancelOrderResponse; its
        // error, or a fresh one for anything else including a failure, goes to onError, which also
        // carries success.
        deliver(OrdersRepository.getInstance(context).cancelOrder(first, second, orderUuid, conditional, AppSettings.getInstance(context).getTradingMode(),
                AppSettings.getInstance(context).getApiKey(), AppSettings.getInstance(context).getApiSecret(), null, null),
                value -> { if (callback != null) callback.onError(value instanceof CancelOrderResponse ? ((CancelOrderResponse) value).getGenericError() : new GenericError()); });
    }

    public void cancelOpenOrder(String first, String second, OpenOrderResponse order, boolean isBuy, TradeResultCallback callback) {
        // A null order sends an empty id.
        cancelWith(first, second, order != null ? order.getOrderUuid() : "", callback);
    }

    public void cancelOrderDetail(String first, String second, String orderUuid, boolean isSell, TradeResultCallback callback) {
        cancelWith(first, second, orderUuid, callback);
    }

    public void cancelOrderWithCallback(String first, String second, String orderUuid, boolean isBuy, TradeResultCallback callback) {
        cancelWith(first, second, orderUuid, callback);
    }

    public void loadOpenOrders(String first, String second, boolean forceRefresh, callbacks3.ListCallback callback) {
        // The list and error are unwrapped from the emitted Pair, and a failure arrives as (null,
        // fresh error).
        deliver(OrdersRepository.getInstance(context).loadOrders(first, second, forceRefresh),
                value -> { if (callback != null) callback.onListLoaded((ArrayList) valueOf(value), errorOf(value)); });
    }

    /** Moves an amount of the coin from one wallet to another (POST /asset/v1/private/transfer). */
    public void loadSingleOrder(double amount, String coin, String fromAccountType, String toAccountType, ErrorOnlyNotifier13 callback) {
        // onErrorReturn turns a failed request into a fresh GenericError, so deliver's
        // null-on-failure path is never reached. An emission that is not a GenericError is
        // reported as null.
        deliver(OrdersRepository.getInstance(context).placeSingleOrder(amount, coin, fromAccountType, toAccountType).onErrorReturn(t -> new GenericError()),
                value -> { if (callback != null) callback.onResult(value instanceof GenericError ? (GenericError) value : null); });
    }

    public ArrayList getOrderTypes(String first, String second, String market) {
        return OrdersRepository.getInstance(context).getCoinList(first, second, market);
    }

    // --- instrument figures ---
    public int getPriceDecimals(String first, String second, double price) {
        // The five decimal getters here are aliases for getPrecision. Those called without a
        // market use the default exchange setting.
        return getPrecision(first, second, price);
    }

    public int getPriceDecimals(String first, String second, double price, String market) {
        return getPrecision(first, second, price, market);
    }

    public int getMarginPriceDecimals(String first, String second, double price, String market) {
        return getPrecision(first, second, price, market);
    }

    public int getOffsetDecimals(String first, String second, double price, String market) {
        return getPrecision(first, second, price, market);
    }

    public int getDecimalPlaces(String first, String second, double price) {
        return getPrecision(first, second, price);
    }

    /**
     * Unlike getPrecision, this reads the fixed figure from the exchange info for the trading
     * mode, and gives 0 when the pair has none.
     */
    public int getPricePrecision(String first, String second) {
        ExchangeInfoItem item = infoFor(first, second, null);
        return item != null ? item.getPriceDecimals() : 0;
    }

    /**
     * The market picks the exchange info as in infoFor, and 0 is returned when the pair has no
     * info.
     */
    public int getAmountDecimals(String first, String second, double price, String market) {
        ExchangeInfoItem item = infoFor(first, second, market);
        return item != null ? item.getAmountDecimals() : 0;
    }

    public int getQuantityDecimals(String first, String second, double price) {
        return getAmountDecimals(first, second, price, null);
    }

    public int calculateAmountPrecision(String first, String second, double price) {
        return getAmountDecimals(first, second, price, null);
    }

    /**
     * Tick size from the exchange info, or 0.0 when the pair is unknown. getTickSize,
     * getStopPriceStep and getRoundingStep return the same value.
     */
    public double getPriceStep(String first, String second, String market) {
        ExchangeInfoItem item = infoFor(first, second, market);
        return item != null ? item.getTickSize() : 0.0;
    }

    /** The price step when it is a whole number (1, 5, 10...), else 0. */
    public int getPriceStep(String first, String second, double price) {
        // The (String) null cast selects the market overload. The int cast truncates, so a step of
        // 1 or more gives its whole part and a smaller step gives 0. Example: 0.01 gives 0, 5
        // gives 5 and 2.5 gives 2.
        double step = getPriceStep(first, second, (String) null);
        return step >= 1 ? (int) step : 0;
    }

    public double getTickSize(String first, String second, String market) {
        return getPriceStep(first, second, market);
    }

    public double getStopPriceStep(String first, String second, String market) {
        return getPriceStep(first, second, market);
    }

    public double getRoundingStep(String first, String second) {
        return getPriceStep(first, second, (String) null);
    }

    /**
     * Quantity step size from the exchange info, or 0.0 when the pair is unknown. getAmountStep
     * returns the same value.
     */
    public double getQuantityStep(String first, String second, String market) {
        ExchangeInfoItem item = infoFor(first, second, market);
        return item != null ? item.getStepSize() : 0.0;
    }

    public double getAmountStep(String first, String second, String market) {
        return getQuantityStep(first, second, market);
    }

    /** The quantity step when it is a whole number, else 0. */
    public int getMinStep(String first, String second, double price) {
        // Uses the same truncation as the int getPriceStep: 0.001 gives 0 and 10 gives 10.
        double step = getQuantityStep(first, second, null);
        return step >= 1 ? (int) step : 0;
    }

    /**
     * supportsDynamicPrecision and hasDynamicDecimals both answer true whatever market is passed.
     */
    public boolean supportsDynamicPrecision(String market) {
        return true;
    }

    public boolean hasDynamicDecimals(String market) {
        return true;
    }

    public boolean hasExchangeInfo(String first, String second) {
        return infoFor(first, second, null) != null;
    }

    /**
     * Requires exchange info for the pair in the trading mode, and that info's tradable flag must
     * be set.
     */
    public boolean isMarketAvailable(String first, String second) {
        ExchangeInfoItem item = infoFor(first, second, null);
        return item != null && item.isTradable();
    }

    public ArrayList getMarketsByCurrency(String currency) {
        return getMarkets(currency);
    }

    /**
     * Returns the exchange's symbol for the pair, or an empty string when there is no info.
     */
    public String getMarketId(String first, String second, String market) {
        ExchangeInfoItem item = infoFor(first, second, market);
        return item != null ? item.getSymbol() : "";
    }

    /** The coin's pair against USDT in the market. */
    public String getDefaultSymbol(String coin, String market) {
        // Falls back to plain concatenation when the exchange info has no such pair. Example: coin
        // ETH with no info gives ETHUSDT.
        ExchangeInfoItem item = infoFor(coin, "USDT", market);
        return item != null ? item.getSymbol() : coin + "USDT";
    }

    public String getFuturesSymbol(String coin, String market) {
        return getDefaultSymbol(coin, market);
    }

    /** What is moved to trade the market: USDT margin for contracts, else the coin. */
    public String getTransferAsset(String coin, String market) {
        return isFuturesMode(market) ? "USDT" : coin;
    }

    public String getSymbolDisplayName(String first, String second, String market, boolean shortName) {
        ExchangeInfoItem item = infoFor(first, second, market);
        return item != null ? item.getPairName() : "";
    }

    public String getAmountUnit(String first, String second, String market, boolean shortName) {
        ExchangeInfoItem item = infoFor(first, second, market);
        return item != null ? item.getBaseCurrency() : "";
    }

    /**
     * These two always give opposite answers: non-futures markets use the quote currency balance
     * and futures markets use the available balance.
     */
    public boolean usesQuoteCurrencyBalance(String first, String second, String market) {
        return !isFuturesMode(market);
    }

    public boolean usesAvailableBalance(String first, String second, String market) {
        return isFuturesMode(market);
    }

    public boolean usesQuoteQuantity(String first, String second, String market) {
        return false;
    }

    public boolean isMarginAvailable() {
        return isFuturesAvailable();
    }

    /** Whether isolated margin can be used for the pair: the unified account has it once margin trading is available. */
    public void loadIsolatedMarginStatus(String currency, String pair, app.callbacks2.BooleanCallback callback) {
        // Answers synchronously on the calling thread from isFuturesAvailable, with no request.
        if (callback != null) callback.onResult(isMarginAvailable());
    }

    /** The unified account needs no separate isolated account: the request succeeds when margin trading is available. */
    public void createMarginAccount(String currency, String pair, app.callbacks2.SimpleErrorCallback callback) {
        // Answers at once: null when margin is available, otherwise a fresh error.
        if (callback != null) callback.onResult(isMarginAvailable() ? null : new GenericError());
    }

    /**
     * True exactly when the key or the secret is missing, the same test isCredentialsMissing
     * applies.
     */
    public boolean isBalanceUnavailable(String first, String second, String market) {
        return isCredentialsMissing();
    }
    // </editor-fold>

    // <editor-fold desc="API keys from a QR code">
    /**
     * Reads the keys of a scanned QR code, stores them for the account and checks them with the
     * exchange. The key pair check emits (BrokerInfoItem, error); the check with a passphrase
     * (futures keys) emits (Boolean valid, error).
     */
    @SuppressWarnings("unchecked")
    private Observable<Pair<Object, GenericError>> checkQrCodeKeys(String qrCode, int accountIndex, boolean withPassphrase) {
        // The passphrase variant and the key-pair variant emit different value types, so the raw
        // Observable is cast unchecked to Pairs of Object. Callers tell the types apart with
        // qrCodeBrokerItem's instanceof or by comparing with Boolean.TRUE.
        OrdersRepository repo = OrdersRepository.getInstance(context);
        Observable check = withPassphrase ? repo.authenticateWithPassphrase(qrCode, accountIndex) : repo.authenticateWithKeys(qrCode, accountIndex);
        // The scheduling is applied here, so the process methods below only subscribe and add the
        // result to the shared set.
        return ((Observable<Pair<Object, GenericError>>) check)
                .subscribeOn(observeScheduler)
                .observeOn(subscribeScheduler);
    }

    private static GenericError qrCodeError(Pair<Object, GenericError> pair) {
        // A null pair counts as failure. Otherwise the pair's error is returned, and it may be
        // null.
        return pair == null ? new GenericError() : pair.second;
    }

    private static BrokerInfoItem qrCodeBrokerItem(Pair<Object, GenericError> pair) {
        // Returns null unless the first element is a BrokerInfoItem, so the Boolean that the
        // passphrase check emits never passes.
        return pair != null && pair.first instanceof BrokerInfoItem ? (BrokerInfoItem) pair.first : null;
    }

    /** The bots' own keys (account 0). */
    public void processCredentialsQrCode(String qrCode, app.callbacks2.ThirdFlagCallback callback) {
        // Success means a broker item came back. The pair's error is passed as well and can be
        // non-null alongside success. A stream error reports (false, fresh error).
        subscriptions.add(checkQrCodeKeys(qrCode, 0, false).subscribe(pair -> {
            if (callback != null) callback.onResult(qrCodeBrokerItem(pair) != null, qrCodeError(pair));
        }, t -> {
            if (callback != null) callback.onResult(false, new GenericError());
        }));
    }

    /** The exchange keys of the selected account. */
    public void processExchangeQrCode(String qrCode, app.callbacks2.SecondFlagCallback callback) {
        // The selected account index from settings is the slot the scanned keys are stored for and
        // checked against.
        int accountIndex = AppSettings.getInstance(context).getSelectedAccountIndex();
        subscriptions.add(checkQrCodeKeys(qrCode, accountIndex, false).subscribe(pair -> {
            if (callback != null) callback.onResult(qrCodeBrokerItem(pair) != null, qrCodeError(pair));
        }, t -> {
            if (callback != null) callback.onResult(false, new GenericError());
        }));
    }

    /** The futures keys (with passphrase) of the selected account. */
    public void processBrokerQrCode(String qrCode, app.callbacks2.FourthFlagCallback callback) {
        int accountIndex = AppSettings.getInstance(context).getSelectedAccountIndex();
        subscriptions.add(checkQrCodeKeys(qrCode, accountIndex, true).subscribe(pair -> {
            // The passphrase check counts as success only when the first element equals
            // Boolean.TRUE. A null pair or a stream error reports false with a fresh error.
            if (callback != null) callback.onResult(pair != null && Boolean.TRUE.equals(pair.first), qrCodeError(pair));
        }, t -> {
            if (callback != null) callback.onResult(false, new GenericError());
        }));
    }

    /** The keys of one broker account, answering with the account's broker data. */
    public void processBrokerItemQrCode(String qrCode, int accountIndex, app.callbacks2.BrokerInfoNotifier callback) {
        // Hands on the broker item itself, or null, along with the error. processBrokerInfoQrCode
        // below does the same for a different callback type.
        subscriptions.add(checkQrCodeKeys(qrCode, accountIndex, false).subscribe(pair -> {
            if (callback != null) callback.onResult(qrCodeBrokerItem(pair), qrCodeError(pair));
        }, t -> {
            if (callback != null) callback.onResult(null, new GenericError());
        }));
    }

    public void processBrokerInfoQrCode(String qrCode, int accountIndex, app.callbacks2.BrokerInfoResultCallback callback) {
        subscriptions.add(checkQrCodeKeys(qrCode, accountIndex, false).subscribe(pair -> {
            if (callback != null) callback.onResult(qrCodeBrokerItem(pair), qrCodeError(pair));
        }, t -> {
            if (callback != null) callback.onResult(null, new GenericError());
        }));
    }
    // </editor-fold>
}
