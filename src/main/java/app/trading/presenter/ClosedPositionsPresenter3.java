/*
 * Drives a screen of closed trading positions. The quote currency and market come from the
 * constructor or from stored settings. Closed positions are fetched through OrdersInteractor2 and
 * mirrored in closedPositions. A non-empty list then triggers two follow-up passes: candle history
 * for each distinct market and symbol, served from an in-memory map once loaded, and, when
 * settings drive the screen, a replay of closed orders that attaches the matching orders to each
 * position. The fetching flag stops overlapping loads, and the inherited loading flag, set by
 * onDestroy, stops callbacks from touching the view. onFirstLoad is the only place exchange is
 * read, so it should run before any load that builds candle keys.
 */
package app.trading.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.account.ui.PositionHistoryCallback;
import app.base2.BasePresenter;
import app.base3.ThemedActivity;
import app.billing.BillingController;
import app.callback.ListErrorCallback;
import app.callbacks2.ArrayListResultCallback5;
import app.callbacks2.ArrayListCallback;
import app.chart.presenter.ChartIndicatorPresenter;
import app.chart.service.OrdersInteractor;
import app.chart.service.OrdersInteractor2;
import app.connectivity.ConnectivityMonitor;
import app.navigation.Navigator;
import app.util.MarketFormatUtils;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderHistoryResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.PositionHistoryResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The raw HashMap and ArrayList fields are cast to typed lists inside the loops, which is why
 * unchecked warnings are suppressed for the class.
 */
@SuppressWarnings("unchecked")
public class ClosedPositionsPresenter3 extends BasePresenter {

    protected Context context;
    protected ThemedActivity host;
    protected Fragment fragment;

    // --- Data Repositories ---
    private OrdersInteractor historyRepository;
    private OrdersInteractor2 closedRepository;
    private ChartIndicatorPresenter candleRepository;
    private BillingController settings;

    // --- State Variables ---
    private PositionHistoryCallback view;
    /**
     * Product type read from settings in onFirstLoad. It becomes the third part of every pending
     * candle key and the exchange argument of each candle request.
     */
    private String exchange;
    /**
     * Kept at USD unless the constructor gets a non-empty value, and replaced from settings by
     * loadSettings whenever useDefaults is false.
     */
    private String quoteCurrency = "USD";
    /**
     * Set at the start of fetchClosedPositions and cleared when its callback returns or when no
     * API key exists. While it is true, onResumeLoad starts no new load.
     */
    private boolean fetching = false;
    /**
     * Zeroed when a fetch starts and on every error path; set to the list size only after a
     * successful response.
     */
    private int positionCount = 0;
    /**
     * When true, the constructor's currency and market are kept, the repository flag is passed as
     * false, and order-history matching is skipped.
     */
    private boolean useDefaults;
    private boolean autoRefresh = true;
    private String marketName;
    private double profitTotal = 0.0;
    private double feeTotal = 0.0;
    private double balanceTotal = 0.0;

    private String priceSourceType = "LAST_PRICE";
    private String markPriceSource = "LAST_PRICE";

    /**
     * Candle lists keyed by market, symbol and exchange joined with underscores. Only non-empty
     * responses are stored, and nothing here removes entries.
     */
    private HashMap candleCache;
    /**
     * Distinct market-symbol-exchange keys joined with hyphens. They accumulate across loads and
     * are never removed, so fetchCandles also revisits keys from earlier lists; those simply match
     * no current row.
     */
    private ArrayList pendingKeys;
    /**
     * Same order as the list given to setItems, so a loop index over this list is used as the row
     * index for updateItem and refreshItem.
     */
    private ArrayList closedPositions;
    private ArrayList orderHistory;
    private ArrayList leverageOptions;
    private ArrayList percentOptions;

    /**
     * A null or empty currency or market leaves the default (USD, or a null market) in place. Each
     * helper is built with the same main-thread and io schedulers as the superclass.
     */
    public ClosedPositionsPresenter3(PositionHistoryCallback positionHistoryCallback, Context context, ThemedActivity host, Fragment fragment, boolean useDefaults, String quoteCurrency, String marketName) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = positionHistoryCallback;
        this.context = context;
        this.host = host;
        this.fragment = fragment;
        this.useDefaults = useDefaults;
        if (quoteCurrency != null && !quoteCurrency.isEmpty()) {
            this.quoteCurrency = quoteCurrency;
        }
        if (marketName != null && !marketName.isEmpty()) {
            this.marketName = marketName;
        }
        this.historyRepository = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.closedRepository = new OrdersInteractor2(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.settings = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.candleRepository = new ChartIndicatorPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.candleCache = new HashMap();
        this.pendingKeys = new ArrayList();
        this.closedPositions = new ArrayList();
        this.orderHistory = new ArrayList();
        this.leverageOptions = new ArrayList();
        this.leverageOptions.add("25%");
        this.leverageOptions.add("50%");
        this.leverageOptions.add("75%");
        this.leverageOptions.add("100%");
        this.leverageOptions.add("150%");
        this.leverageOptions.add("200%");
        this.percentOptions = new ArrayList();
        this.percentOptions.add("5%");
        this.percentOptions.add("15%");
        this.percentOptions.add("25%");
        this.percentOptions.add("50%");
    }

    public void onRetry() {
        this.view.reloadView();
    }

    /**
     * Stored settings override the constructor values only when useDefaults is false. If the
     * market is still null or empty, the first open market for the currency is taken and
     * upper-cased, so a first item with market currency btc yields BTC. A null or empty market
     * list leaves the market unset.
     */
    private void loadSettings() {
        if (!this.useDefaults) {
            this.quoteCurrency = this.settings.getQuoteCurrency();
            this.marketName = this.settings.getMarketName();
        }

        if (this.marketName == null || this.marketName.isEmpty()) {
            ArrayList markets = this.historyRepository.getOpenMarkets(this.quoteCurrency);
            if (markets != null && !markets.isEmpty()) {
                this.marketName = ((MarketItem) markets.get(0)).getMarketCurrency().toUpperCase();
            }
        }
    }

    /**
     * Without an API key no request is made. The rows are replaced by an empty list and the flag
     * is cleared directly, since no callback will do it.
     */
    private void loadPositions() {
        this.view.hideErrorView();
        if (this.historyRepository.hasApiKey()) {
            fetchClosedPositions();
        } else {
            PositionHistoryCallback positionHistoryCallback = this.view;
            positionHistoryCallback.hideLoading();
            this.view.hideEmptyView();
            this.view.setItems(new ArrayList());
            // With the network up and no key, showError picks the API-key message; the empty text
            // only matters if both of those checks pass.
            showError("");
            this.fetching = false;
        }
    }

    private void fetchClosedPositions() {
        this.fetching = true;
        // Currency and market are captured when the call is made, so settings changed during the
        // request do not affect it.
        final String currency = this.quoteCurrency;
        final String market = this.marketName;
        this.positionCount = 0;
        this.view.showLoading();
        this.view.hideEmptyView();
        this.view.hideErrorView();
        // The repository flag is the inverse of useDefaults.
        boolean isVisible = !this.useDefaults;
        closedRepository.getActiveOrders(currency, market, isVisible, new ArrayListResultCallback5() {
            @Override
            public void onResult(ArrayList closedList, GenericError genericError) {
                // After onDestroy or without a view the result is ignored. fetching is still
                // cleared after this block in every case, so later loads are not blocked.
                if (ClosedPositionsPresenter3.this.view != null && !ClosedPositionsPresenter3.this.loading) {
                    ClosedPositionsPresenter3.this.view.hideLoading();
                    // Emptied before the result is examined, so after any error or null list the
                    // candle and order passes find no positions.
                    ClosedPositionsPresenter3.this.closedPositions.clear();
                    if (genericError == null) {
                        if (closedList != null) {
                            ClosedPositionsPresenter3.this.closedPositions.addAll(closedList);
                            ClosedPositionsPresenter3.this.view.setItems(closedList);

                            if (!closedList.isEmpty()) {
                                // Keys must be collected before fetchCandles runs, because
                                // fetchCandles only reads pendingKeys.
                                ClosedPositionsPresenter3.this.collectPendingKeys();
                                ClosedPositionsPresenter3.this.fetchCandles();

                                if (!ClosedPositionsPresenter3.this.useDefaults) {
                                    ClosedPositionsPresenter3.this.fetchOrderHistory();
                                }
                            } else {
                                ClosedPositionsPresenter3.this.view.showEmptyView(context.getString(R.string.no_closed_positions_text));
                            }

                            ClosedPositionsPresenter3.this.positionCount = closedList.size();
                            ClosedPositionsPresenter3.this.view.hideErrorView();
                        } else {
                            ClosedPositionsPresenter3.this.showError("");
                            ClosedPositionsPresenter3.this.positionCount = 0;
                            ClosedPositionsPresenter3.this.view.setItems(new ArrayList());
                        }
                    } else {
                        PositionHistoryCallback positionHistoryCallback = ClosedPositionsPresenter3.this.view;
                        positionHistoryCallback.hideLoading();
                        // Three specific error codes go to both the host's logScreen and the
                        // view's toast as received. Any other error goes through showError, which
                        // may replace the text with a connectivity or API-key message.
                        if (genericError.getErrorCode() != null && (genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") || genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") || genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000"))) {
                            ClosedPositionsPresenter3.this.showToast(genericError.getErrorMessage());
                            ClosedPositionsPresenter3.this.view.showToast(genericError.getErrorMessage());
                        } else {
                            ClosedPositionsPresenter3.this.showError(genericError.getErrorMessage());
                        }
                        ClosedPositionsPresenter3.this.positionCount = 0;
                        ClosedPositionsPresenter3.this.view.setItems(new ArrayList());
                    }
                }
                ClosedPositionsPresenter3.this.fetching = false;
            }
        });
    }

    /**
     * Both of the first two arguments are the quote currency. The result is matched against the
     * positions held in closedPositions, so this must run after they are stored.
     */
    private void fetchOrderHistory() {
        OrdersInteractor ordersInteractor = this.historyRepository;
        String currency = this.quoteCurrency;
        ordersInteractor.loadClosedOrders(currency, currency, true, new ArrayListCallback() {
            @Override
            public void onResult(ArrayList tickerList, GenericError genericError) {
                if (ClosedPositionsPresenter3.this.view != null && !ClosedPositionsPresenter3.this.loading) {
                    ClosedPositionsPresenter3.this.view.hideLoading();
                    // A failed or null response leaves the previous order history and the
                    // positions' attached orders unchanged.
                    if (genericError == null && tickerList != null) {
                        ClosedPositionsPresenter3.this.orderHistory.clear();
                        ClosedPositionsPresenter3.this.orderHistory.addAll(tickerList);

                        // Counts every position, matched or not, so it stays equal to the row
                        // index.
                        int idx = 0;
                        for (PositionHistoryResponse closedPosition : (ArrayList<PositionHistoryResponse>) ClosedPositionsPresenter3.this.closedPositions) {
                            ArrayList ordersMatch = new ArrayList();
                            // The balance starts at minus the position quantity, and each buy for
                            // the same symbol adds to it while each sell subtracts. For quantity 2
                            // with orders buy 2, sell 1, buy 1: the buy 2 reaches 0 and ends the
                            // skipped phase, the sell 1 gives -1 and is collected, and the buy 1
                            // returns to 0, is collected and stops the loop.
                            BigDecimal balance = BigDecimal.valueOf(closedPosition.getQuantity()).negate();
                            // While set, matching orders are skipped until the running balance first reaches zero
                            boolean isFirst = (balance.signum() != 0);

                            for (OrderHistoryResponse order : (ArrayList<OrderHistoryResponse>) ClosedPositionsPresenter3.this.orderHistory) {
                                // Symbols are compared ignoring case.
                                if (!closedPosition.getSymbol().equalsIgnoreCase(order.getSymbol())) continue;
                                
                                if (order.isBuy()) {
                                    balance = balance.add(BigDecimal.valueOf(order.getQuantity()));
                                } else {
                                    balance = balance.subtract(BigDecimal.valueOf(order.getQuantity()));
                                }

                                if (!isFirst) {
                                    ordersMatch.add(order);
                                }
                                // A phase ends when the decimal balance reaches zero, so fractional
                                // quantities that cancel out end it as well.
                                if (balance.signum() != 0) {
                                    continue;
                                }
                                if (!isFirst) {
                                    break;
                                }
                                isFirst = false;
                            }

                            // Only a replay that ends at exactly zero attaches its orders.
                            // Quantity 2 with orders buy 2, sell 1 ends at -1 and gets null.
                            // Quantity 2 with a single buy 2 ends at zero and gets an empty list.
                            if (balance.signum() == 0) {
                                closedPosition.setClosedOrders(ordersMatch);
                            } else {
                                closedPosition.setClosedOrders(null);
                            }
                            ClosedPositionsPresenter3.this.view.updateItem(closedPosition, idx++);
                        }
                    }
                }
            }
        });


    }

    /**
     * Gathers unique ticker+market keys from closed positions
     * so we can fetch candlestick data for each one.
     */
    private void collectPendingKeys() {
        if (this.closedPositions != null && !this.closedPositions.isEmpty()) {
            for (PositionHistoryResponse position : (ArrayList<PositionHistoryResponse>) this.closedPositions) {
                // A list lookup keeps each key once, so several positions on the same market and
                // symbol produce one candle request.
                String key = position.getTradingMarket() + "-" + position.getSymbol() + "-" + this.exchange;
                if (!this.pendingKeys.contains(key)) {
                    this.pendingKeys.add(key);
                }
            }
        }
    }

    private void fetchCandles() {
        if (this.pendingKeys != null && !this.pendingKeys.isEmpty()) {
            // The loop walks a copy, so the key list it iterates cannot change during the pass.
            ArrayList keysCopy = new ArrayList();
            keysCopy.addAll(this.pendingKeys);

            Iterator keyIter = keysCopy.iterator();
            for (;keyIter.hasNext();) {
                String key = (String) keyIter.next();
                String pair[] = key.split("-");

                // Keys are split on hyphens, so a market, symbol or exchange containing a hyphen
                // gives more than three parts and that key is skipped.
                if (pair.length == 3) {
                    String ticker = pair[0];
                    String marketName = pair[1];
                    String exchange = pair[2];
                    // The lookup and the store below build the key from the same three values in
                    // the same order, so a stored response is found here on the next pass.
                    ArrayList cached = getCachedCandles(ticker, marketName, exchange);
                    if (cached != null) {
                        int idx = 0;
                        for (PositionHistoryResponse pos : (ArrayList<PositionHistoryResponse>) this.closedPositions) {
                            // Every position for this market and symbol gets the cached list and
                            // its row is refreshed straight away, without a request.
                            if (pos.getTradingMarket().equalsIgnoreCase(ticker) && pos.getSymbol().equalsIgnoreCase(marketName)) {
                                pos.setHistoryTicker(cached);
                                this.view.refreshItem(pos, idx);
                            }
                            idx++;
                        }
                    } else {
                        MarketFormatUtils.isFuturesMarket(exchange);
                        this.candleRepository.loadOrdersFiltered(ticker, marketName, "60", exchange, "24", new ListErrorCallback() {
                            @Override
                            public void onError(ArrayList candleHistory, GenericError genericError) {
                                // The candle list and the error both arrive here. A null list
                                // updates no rows, and an empty list is not cached, so it is
                                // requested again on the next pass.
                                int idx = 0;
                                for (Iterator posIter = ClosedPositionsPresenter3.this.closedPositions.iterator(); posIter.hasNext(); ) {
                                    PositionHistoryResponse position = (PositionHistoryResponse) posIter.next();
                                    if (position.getTradingMarket().equalsIgnoreCase(ticker) && position.getSymbol().equalsIgnoreCase(marketName) && candleHistory != null) {
                                        position.setHistoryTicker(candleHistory);
                                        ClosedPositionsPresenter3.this.view.refreshItem(position, idx);
                                    }
                                    idx++;
                                }

                                if (candleHistory != null && !candleHistory.isEmpty()) {
                                    ClosedPositionsPresenter3.this.cacheCandles(ticker, marketName, exchange, candleHistory);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Chosen in priority order: no network, then no API key, then an empty message, then the given
     * text. With network and a key, showError("") yields the generic data error string.
     */
    private void showError(String errorMessage) {
        String message;
        if (!ConnectivityMonitor.getOrCreateInstance(this.context).isNetworkAvailable()) {
            message = this.context.getString(R.string.connection_error);
        } else if (!this.historyRepository.hasApiKey()) {
            message = this.context.getString(R.string.positions_api_key_error);
        } else if (errorMessage == null || errorMessage.isEmpty()) {
            message = this.context.getString(R.string.generic_data_error);
        } else {
            message = errorMessage;
        }
        this.view.showToast(message);
    }

    /**
     * Shows nothing itself; it only forwards the message to the host's logScreen when a host is
     * present.
     */
    private void showToast(String message) {
        if (this.host != null) {
            this.host.logScreen(message);
        }
    }

    private void stopRefresh() {
        this.view.stopRefreshing();
    }

    /**
     * Opens the charts for the closed position the user tapped.
     */
    public void onPositionSelected(PositionHistoryResponse position) {
        if (position != null) {
            // The position's trading market becomes marketType and its symbol becomes symbolName.
            openTrade(position.getTradingMarket(), position.getSymbol());
        }
    }

    public void onReady() {
    }

    /**
     * Settings are reread on every resume. A load starts only when no fetch is in flight, so a
     * resume during a request does not start a second call.
     */
    public void onResumeLoad() {
        this.loadSettings();
        if (!this.fetching) {
            this.loadPositions();
        }
    }

    public void onFirstLoad() {
        // The product type must be read before loading, because the candle keys built after the
        // fetch include it.
        this.exchange = this.settings.getProductType();
        this.loadSettings();
        // Skipped when the view already holds rows, so first display does not refetch existing
        // data.
        if (!this.view.hasData()) {
            this.loadPositions();
        }
    }

    /**
     * Stops the refresh indicator and rereads settings, but starts no fetch of its own.
     */
    public void onRefresh() {
        this.stopRefresh();
        this.loadSettings();
    }

    public void onDestroy() {
        this.historyRepository.dispose();
        this.settings.disposeResources();
        // From here on, callbacks that check this flag leave the view untouched.
        this.loading = true;
    }

    public void onStop() {
    }

    public void openTrade(String marketType, String symbolName) {
        // Navigator receives the symbol before the market type, the reverse of this method's
        // parameter order.
        Navigator.openJalneBex(this.host, symbolName, marketType);
    }

    public void notifyPositionChanged(PositionHistoryResponse position, int idx) {
        this.view.showPositionDetails(position, idx);
    }

    /**
     * Builds a cache key from ticker + marketName + exchange and stores the result.
     */
    private void cacheCandles(String marketType, String ticker, String exchangeType, ArrayList data) {
        // Underscore-joined, unlike the hyphen-joined pending keys, so the two key forms never
        // collide.
        String key = marketType + "_" + ticker + "_" + exchangeType;
        if (this.candleCache != null) {
            this.candleCache.put(key, data);
        }
    }

    /**
     * Looks up candle cache for the given position combination.
     * Returns null if not cached yet.
     */
    private ArrayList getCachedCandles(String marketType, String ticker, String exchangeType) {
        if (this.candleCache != null) {
            String key = marketType + "_" + ticker + "_" + exchangeType;
            if (this.candleCache.containsKey(key)) {
                return (ArrayList) this.candleCache.get(key);
            }
        }
        return null;
    }
}
