package app.trading.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

import app.account.ui.ClosePositionListener;
import app.base2.BasePresenter;
import app.base3.ThemedActivity;
import app.billing.BillingController;
import app.callback.ListErrorCallback;
import app.callbacks2.ArrayListResultCallback4;
import app.callbacks2.ArrayListResultCallback6;
import app.callbacks2.DoubleCallback;
import app.callbacks2.ErrorOnlyCallback;
import app.callbacks2.ErrorOnlyNotifier12;
import app.callbacks2.ErrorOnlyNotifier4;
import app.callbacks2.ErrorOnlyNotifier5;
import app.callbacks2.ErrorOnlyNotifier6;
import app.callbacks2.ErrorOnlyNotifier7;
import app.callbacks2.ClosePositionCallback;
import app.chart.presenter.ChartIndicatorPresenter;
import app.chart.service.OrdersInteractor;
import app.chart.service.OrdersInteractor2;
import app.connectivity.ConnectivityMonitor;
import app.navigation.Navigator;
import app.util.AppStrings;
import app.util.DialogHelper3;
import app.util.MarketFormatUtils;
import app.util.OrderDetailViews;
import app.util.SelectionListener;
import app.util.TradingConstants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Polling starts through resumeUpdates, setPaused(false) or resumeRefresh and stops through
 * pauseRefresh, setPaused(true) or stopRefresh; configureFormats applies the number patterns, so
 * formatting before it uses the plain US-locale defaults.
 */
public class OpenPositionsPresenter3 extends BasePresenter {

    private ClosePositionListener view;
    protected Context context;
    protected Fragment fragment;
    /**
     * Row count at which loadPositions shows the search view; with fewer positions the search text
     * is reset to empty so every row passes filterPositions.
     */
    private final int pageSize = 4;
    /**
     * Selects which price computeTargetPrice reads and which request field setTriggerPrice writes:
     * CLOSE_POSITION uses the market or typed price, TAKE_PROFIT and STOP_LOSS use the matching
     * trigger price.
     */
    public enum OrderMode { CLOSE_POSITION, TAKE_PROFIT, STOP_LOSS }
    /**
     * Built in the constructor with the main-thread and io schedulers; here it serves API-key
     * checks, open markets, open orders and balances.
     */
    private OrdersInteractor ordersRepository;
    /**
     * Carries the write side used here: trade history loading, closing, modifying and close-all
     * orders, order cancelling and the leverage and margin calls.
     */
    private OrdersInteractor2 tradeRepository;
    /**
     * Reads and saves the user settings used here: default exchange, quote, symbol and trigger
     * type, broker account state, and the confirmation and step-rounding switches.
     */
    private BillingController settingsRepository;
    /**
     * Only fetchCandleData uses it, to request candle lists.
     */
    private ChartIndicatorPresenter marketRepository;
    /**
     * Stays USD unless the constructor receives a non-empty value; loadSymbolDefaults replaces it
     * from settings outside demo mode.
     */
    private String quoteCurrency = "USD";
    /**
     * Stays null unless given; loadSymbolDefaults may fill it from settings or from the first open
     * market.
     */
    private String symbol;
    /**
     * True from the start of a loadPositions request until its callback; blocks overlapping
     * refresh loads and stops resumeUpdates from starting the timer.
     */
    private boolean refreshing = false;
    /**
     * When true, startRefreshTimer does nothing, matchOrders skips, and loadPositions results
     * don't reach the view.
     */
    boolean paused = false;
    private boolean demoMode = false;
    /**
     * When true, tapping a row opens the inline close panel instead of navigating, and the first
     * load callback that reaches the view calls onNewPositionsDetected once, tracked by
     * alertShown.
     */
    private boolean directClose = false;
    private boolean alertShown = false;
    /**
     * Every position from the last full load; filterPositions copies the matching ones into
     * filteredPositions.
     */
    private ArrayList allPositions = new ArrayList();
    /**
     * Created once and refilled in place by loadOpenOrders; matchOrders groups it per row, and
     * showConfirmation and submitClose check whether it is empty.
     */
    private ArrayList openOrders;
    private String lastStatus = "NONE";
    private double leverage = 0.0;
    protected ThemedActivity themedActivity;
    /**
     * Passed to showCloseOrdersConfirm; when true after a successful close, submitClose also
     * cancels the open orders. onPositionSelected resets it on each tap.
     */
    private boolean awaitingConfirm = false;
    private APICredentials credentials;
    /**
     * Replaced in the constructor by the settings default or the argument; it is the third part of
     * each candle key and decides whether the amount setters apply lot-size snapping.
     */
    private String exchangeName = "EXCHANGE";
    /**
     * When false, resumeUpdates reloads exchangeName from settings each time; it also picks which
     * Navigator chart route openMarketChart uses.
     */
    private boolean multiExchange = false;
    // Solicitud de cierre en edición.
    ClosePositionRequest request;
    /**
     * Base, quote and exchange joined with dashes; collectCandleKeys only adds, so keys from
     * earlier loads stay and are requested again on each full load.
     */
    private ArrayList candleRequests;
    private ArrayList pendingRequests;
    /**
     * Case-sensitive substring applied by filterPositions; the empty default lets every symbol
     * through.
     */
    private String searchText = "";
    /**
     * The list handed to the view: rows filtered from allPositions, updated in place by the merge
     * path and given candles and orders by index.
     */
    private ArrayList filteredPositions;
    /**
     * Set by setPendingPosition; reselectPending opens the first row with the same symbol and side
     * after a load, then clears it.
     */
    OpenPositionResponse pendingPosition;
    // Posición actualmente en edición.
    private OpenPositionResponse selectedPosition;
    /**
     * While true, reloadAndRefresh asks for a full load; loadPositions clears it, and
     * resumeUpdates, resumeRefresh, setSearchQuery and placeCloseOrder set it again.
     */
    boolean initialLoad = true;
    /**
     * True while submitClose waits for a result; loadPositions returns at once and the load
     * callbacks leave the loading indicator visible.
     */
    boolean orderInFlight = false;
    /**
     * Candle lists keyed by the three key parts joined with underscores, filled by cacheCandles.
     */
    private HashMap candleCache;
    // Formateador de precios con 8 decimales (configurado en configureFormats()).
    DecimalFormat priceFormat;
    // Formateador con 2 decimales.
    DecimalFormat shortFormat;
    // Formateador de cantidades (de 2 a 8 decimales).
    DecimalFormat amountFormat;
    // Temporizador de refresco periódico de posiciones.
    private Timer refreshTimer;
    // Cuenta atrás de 6 segundos tras un resultado del broker.
    private CountDownTimer countdownTimer;
    // Modo de orden activo en la solicitud de cierre.
    OrderMode orderMode = OrderMode.CLOSE_POSITION;
    /**
     * Set by closePositionNow; keeps list padding applied, makes merge refreshes call
     * updateRequestPrices, and is cleared by resetCloseState.
     */
    private boolean singleCloseMode = false;
    /**
     * True between beginEditClose and cancelEdit; while set, refreshCloseMode keeps the padding
     * and hides nothing else.
     */
    private boolean editingClose = false;
    /**
     * While true, timer-driven refresh loads are skipped and only full loads run; set by
     * setReduceOnly, setReduceOnlyView and setTriggerVisible, cleared by resetCloseState.
     */
    private boolean reduceOnly = false;
    /**
     * Blocks every loadPositions call while a close-all request is pending.
     */
    private boolean closeAllInFlight = false;
    /**
     * Set by pauseRefresh and cleared only by resumeUpdates; while true, load results are ignored
     * and matchOrders skips.
     */
    boolean stopped;
    boolean liveMode = false;
    /**
     * Only stores arguments and builds collaborators; nothing is loaded and the timer isn't
     * started until a resume method runs.
     */
    public OpenPositionsPresenter3(ClosePositionListener view, Context context, ThemedActivity themedActivity, Fragment fragment, boolean demoMode, boolean directClose, String quoteCurrency, String symbol, boolean paused, String exchangeName, APICredentials credentials, boolean multiExchange) {
        // The main-thread and io schedulers go to BasePresenter and, below, to each collaborator.
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        // The three formatters start as plain US-locale number formats, so the decimal separator
        // is a dot; their patterns and rounding modes are set later in configureFormats.
        priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        shortFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        this.view = view;
        this.context = context;
        this.themedActivity = themedActivity;
        this.fragment = fragment;
        this.demoMode = demoMode;
        this.directClose = directClose;
        this.paused = paused;
        // Demo mode is never live. liveMode is passed to the view as the animate flag when the
        // close panel and the TP/SL panel are hidden.
        if (demoMode){
            liveMode = false;
        } else {
            liveMode = true;
        }
        if (quoteCurrency != null && !quoteCurrency.isEmpty()) {
            this.quoteCurrency = quoteCurrency;
        }
        if (symbol != null && !symbol.isEmpty()) {
            this.symbol = symbol;
        }
        this.ordersRepository = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.tradeRepository = new OrdersInteractor2(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.settingsRepository = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.marketRepository = new ChartIndicatorPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.candleCache = new HashMap();
        this.candleRequests = new ArrayList();
        this.filteredPositions = new ArrayList();
        this.openOrders = new ArrayList();
        this.pendingRequests = new ArrayList();
        request = null;
        // The settings default is read first so a blank exchangeName argument falls back to it.
        this.exchangeName = settingsRepository.getDefaultExchangeName();
        if (MarketFormatUtils.hasText(exchangeName)){
            this.exchangeName = exchangeName;
        }
        this.credentials = credentials;
        this.multiExchange = multiExchange;
    }
    // Muestra mensaje de error cuando el usuario no está autenticado en su cuenta de broker.
    private void showNotLoggedIn() {
        view.showAttentionError(context.getString(R.string.broker_user_not_logged_message));
    }
    // Muestra mensaje de error contextual para fallos de carga de posiciones.
    private void showPositionError(String apiMessage) {
        String msg;
        // Checks go from network, to API keys, to the server's message, so an offline device shows
        // the connection text even when the server sent one.
        if (!ConnectivityMonitor.getOrCreateInstance(context).isNetworkAvailable()) {
            msg = context.getString(R.string.connection_error);
        } else if (!ordersRepository.hasApiKeys()) {
            msg = context.getString(R.string.positions_api_key_error);
        } else {
            msg = (apiMessage != null && !apiMessage.isEmpty()) ? apiMessage : context.getString(R.string.generic_data_error);
        }
        view.showError(msg);
    }
    // Notifica el mensaje al host.
    private void notifyHost(String message) {
        if (themedActivity != null) themedActivity.logScreen(message);
    }
    // Inicia la cuenta atrás de 6 segundos; al finalizar cierra el diálogo.
    private void beginCountdown() {
        // Cancelling first keeps a single countdown running, so a second broker result restarts
        // the six seconds.
        cancelCountdown();
        countdownTimer = new CountDownTimer(6000, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Progress runs from 0 to 10000: with 1500 ms left, (6000 - 1500) * 10000 / 6000 =
                // 7500.
                view.setBrokerInfoProgress((int) ((6000 - millisUntilFinished) * 10000.0f / 6000.0f));
            }

            @Override
            public void onFinish() {
                view.hideBrokerOrderInfo();
            }
        }.start();
    }
    // Inicia el refresco periódico cada 2 segundos salvo en pausa.
    private void startRefreshTimer() {
        // setPaused(false) clears paused before calling resumeUpdates, so this check passes on
        // unpause.
        if (paused) return;
        // Cancelling any earlier timer keeps only one two-second tick active.
        stopRefreshTimer();
        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer ticks run on the Timer's own thread; the null check drops ticks after
                // stopRefreshTimer, and the post moves the load onto the main thread where the
                // view and lists are touched.
                if (refreshTimer != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            reloadAndRefresh();
                        }
                    });
                }
            }
        }, 0, 2000);
    }
    // Cancela el temporizador de cuenta atrás.
    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }
    // Detiene el temporizador de refresco.
    private void stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }
    // Almacena en caché local los datos de velas recibidos para un par/exchange dado.
    private void cacheCandles(String symbol, String exch, String marketName, ArrayList candleData) {
        // Example: BTC, USDT and EXCHANGE give BTC_USDT_EXCHANGE, which is not the dash-joined
        // form used in candleRequests.
        String key = symbol + "_" + exch + "_" + marketName;
        if (candleCache != null) {
            candleCache.put(key, candleData);
        }
    }
    // Recalcula precios, PnL y ROE del ClosePositionRequest en función del modo (CLOSE/TP/SL).
    private void updateRequestPrices(boolean priceChanged) {
        double qty = Math.abs(request.getAmount());
        // The target depends on orderMode and order type; it is stored as the request's trigger
        // price, which showConfirmation prints for trigger orders.
        double targetPrice = computeTargetPrice();
        boolean isLong = selectedPosition.isLong();
        request.setTargetPrice(targetPrice);
        // PnL uses the whole position amount, not the request amount: a long entered at 100 with
        // amount 2 and target 110 gives (110 - 100) * 2 = 20; a short gives -20.
        double pnl = isLong
                ? (targetPrice - selectedPosition.getEntryPrice()) * Math.abs(selectedPosition.getAmount())
                : (selectedPosition.getEntryPrice() - targetPrice) * Math.abs(selectedPosition.getAmount());
        double baseMargin = selectedPosition.getMargin();
        // ROE as a percent of margin: 20 on margin 50 is 40; zero or negative margin gives 0
        // instead of dividing.
        double roe = baseMargin > 0.0 ? pnl / baseMargin * 100.0 : 0.0;
        request.setRoe(roe);
        ExchangeInfoItem exchInfo = selectedPosition.getExchangeInfo();
        String settleCurrency = "USD";
        int marginCurrencyDecimals = 6;
        // A fiat settle currency per isFiatCurrency switches to USDT, otherwise an inverse
        // contract uses its margin currency; without exchange info USD and 6 decimals stay.
        if (exchInfo != null) {
            String feeCur = exchInfo.getSettleCurrency();
            if (feeCur != null && MarketFormatUtils.isFiatCurrency(feeCur)) {
                settleCurrency = "USDT";
            } else if (exchInfo.isInverse()) {
                settleCurrency = exchInfo.getMarginCurrency();
            }
            marginCurrencyDecimals = MarketFormatUtils.isFiatCurrency(settleCurrency) ? 2 : 6;
        }
        request.setMarginDecimals(marginCurrencyDecimals);
        CurrenciesRepository currencyService = CurrenciesRepository.getOrCreateInstance(context);
        // Rate from the settle currency to USD, stored on the request with the $ or ₿ sign for the
        // view.
        double currentPrice = currencyService.convertAmount(settleCurrency, "USD");
        String symbol = MarketFormatUtils.isFiatCurrency(settleCurrency) ? "$" : "₿";
        request.setPnl(pnl);
        request.setConversionRate(currentPrice);
        request.setCurrencySymbol(symbol);
        // priceChanged is forwarded unchanged: closePositionNow passes false on the first bind,
        // the input setters pass true.
        view.bindCloseOrder(selectedPosition, request, orderMode, priceChanged);
    }
    // Aplica el modo de cierre actual (panel lista o formulario plano) según el modo activo.
    private void refreshCloseMode() {
        // Padding is applied in every branch but the last; the options button shows only when no
        // single close or edit is open, the account isn't a broker account, the filtered list has
        // rows and demo mode is off.
        if (singleCloseMode) {
            view.setPositionsPadding();
        } else if (editingClose) {
            view.setPositionsPadding();
        } else if (settingsRepository.isBrokerAccount()) {
            view.setPositionsPadding();
            view.hideOptionsButton();
        } else if (filteredPositions == null || filteredPositions.isEmpty() || demoMode) {
            view.setPositionsPadding();
            view.hideOptionsButton();
        } else {
            view.showOptionsButton();
            view.resetPositionsPadding();
        }
    }
    // Recarga las posiciones y finaliza el indicador de pull-to-refresh.
    private void reloadAndRefresh() {
        if (view != null) {
            view.hideError();
            // Passes !initialLoad: after initialLoad is set the next call is a full load that
            // replaces the list, later calls are refreshes that may merge in place.
            loadPositions(!initialLoad);
        }
    }
    // Vincula las órdenes abiertas a su posición correspondiente por símbolo.
    private void matchOrders() {
        if (!paused && !stopped) {
            // Posted to the main looper so it runs after the current work; the inner check skips
            // it once loading is set or the view is gone.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (view != null && !loading && filteredPositions != null && openOrders != null) {
                        int position = 0;

                        // Each row gets a fresh list of orders whose symbol equals its own
                        // ignoring case; a row with none gets an empty list, clearing older
                        // orders, and is redrawn at its index.
                        for(Iterator positionIterator = filteredPositions.iterator(); positionIterator.hasNext(); ++position) {
                            OpenPositionResponse item = (OpenPositionResponse)positionIterator.next();
                            ArrayList itemOrders = new ArrayList();
                            Iterator orderIterator = openOrders.iterator();

                            while(orderIterator.hasNext()) {
                                OpenOrderResponse openOrder = (OpenOrderResponse)orderIterator.next();
                                if (item.getSymbol().equalsIgnoreCase(openOrder.getSymbol())) {
                                    itemOrders.add(openOrder);
                                }
                            }
                            item.setOpenOrders(itemOrders);
                            view.refreshRowHolder(item, position);
                        }
                    }
                }
            });
        }
    }
    // Filtra la lista de posiciones en memoria aplicando el texto de búsqueda activo.
    private void filterPositions() {
        filteredPositions.clear();
        if (!allPositions.isEmpty()) {
            Iterator iterator = allPositions.iterator();

            while(iterator.hasNext()) {
                OpenPositionResponse position = (OpenPositionResponse)iterator.next();
                // String.contains is case-sensitive and an empty searchText matches every symbol:
                // BTC matches BTCUSDT, btc does not.
                if (position.getSymbol().contains(searchText)) {
                    filteredPositions.add(position);
                }
            }
        }
    }
    // Selecciona la posición pendiente tras cargar las posiciones.
    private void reselectPending() {
        if (pendingPosition != null) {
            // The 250 ms delay lets the view take the new list before the close panel opens on a
            // row index.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (view != null && view.isActive()) {
                        int idx = 0;
                        Iterator iterator = filteredPositions.iterator();

                        while (iterator.hasNext()) {
                            OpenPositionResponse p = (OpenPositionResponse) iterator.next();
                            // Matches by symbol ignoring case and by side, so a long and a short
                            // on one symbol are told apart; only the first match is opened.
                            if (p.getSymbol().equalsIgnoreCase(pendingPosition.getSymbol()) && p.isLong() == pendingPosition.isLong()) {
                                closePositionNow(p, idx);
                                break;
                            }
                            ++idx;
                        }
                        // Cleared whether or not a row matched, but only when the view is active;
                        // otherwise the next load tries again.
                        pendingPosition = null;
                    }
                }
            }, 250);
        }
    }
    // Resetea el estado visual de la vista.
    private void refreshView() {
        view.inflateClosePositionView();
        view.bindListeners();
    }
    // Recoge las claves (moneda, mercado y exchange) de las posiciones para pedir sus velas.
    private void collectCandleKeys() {
        if (filteredPositions != null && !filteredPositions.isEmpty()) {
            Iterator iterator = filteredPositions.iterator();

            while(iterator.hasNext()) {
                OpenPositionResponse item = (OpenPositionResponse)iterator.next();
                // Example key: ETH-USD-EXCHANGE; fetchCandleData splits it on dashes, so a part
                // that itself contains a dash makes the key skipped there.
                String key = item.getBaseCurrency() + "-" + item.getQuoteCurrency() + "-" + exchangeName;
                // The contains check keeps keys unique across loads.
                if (!candleRequests.contains(key)) {
                    candleRequests.add(key);
                }
            }
        }
    }
    // Calcula el precio objetivo que se mostrará en el campo del ticket, según el modo activo.
    private double computeTargetPrice() {
        // Starts from mark price, or last price when the position uses last price; this is also
        // the result when orderType or orderMode is null.
        double price = selectedPosition.getMarkPrice();
        String orderType = request.getOrderType();
        boolean useLastPrice = selectedPosition.usesLastPrice();
        if (useLastPrice) {
            price = selectedPosition.getLastPrice();
        }
        if (orderType != null && orderMode != null) {
            if (orderMode == OrderMode.CLOSE_POSITION) {
                price = selectedPosition.getMarkPrice();
                if (useLastPrice) {
                    price = selectedPosition.getLastPrice();
                }
                // A CLOSE_POSITION order of any type other than Market, compared ignoring case,
                // uses the price the user typed.
                boolean isMarketOrder = orderType.equalsIgnoreCase("Market");
                if (!isMarketOrder) {
                    price = request.getPrice();
                }
            } else if (orderMode == OrderMode.TAKE_PROFIT) {
                price = request.getTakeProfitPrice();
            } else if (orderMode == OrderMode.STOP_LOSS) {
                price = request.getStopLossPrice();
            }
        }
        return price;
    }
    // Devuelve el precio de la solicitud de cierre, o 0 si no hay ninguna.
    private double getCostBasis() {
        // Basis of every percent conversion in the TP/SL setters; with no request it is 0.
        return request != null ? request.getPrice() : 0.0;
    }

    // Sale del modo de cierre individual y refresca la vista.
    private void resetCloseState() {
        singleCloseMode = false;
        // reduceOnly is reset with the mode, so refresh loads resume once the panel closes.
        reduceOnly = false;
        view.hideClosePosition(liveMode);
        refreshCloseMode();
    }
    private void openInTrade(OpenPositionResponse position) {
        // Drops tradeRepository's cached copy of this position before leaving the screen.
        tradeRepository.removePositionCache(position);
        Navigator.openRankingUserBots(themedActivity);
    }
    // LÓGICA DE NEGOCIO
    // Carga la moneda de cotización y el símbolo por defecto.
    private void loadSymbolDefaults() {
        // Outside demo mode settings win over constructor values; in demo mode the constructor's
        // quote and symbol stay.
        if (!demoMode) {
            quoteCurrency = settingsRepository.getDefaultQuoteCurrency();
            symbol = settingsRepository.getDefaultSymbol();
        }
        if (symbol == null || symbol.isEmpty()) {
            // With no symbol, the first open market for the quote currency gives one, uppercased;
            // an empty market list leaves symbol unset.
            ArrayList markets = ordersRepository.getOpenMarkets(quoteCurrency);
            if (markets != null && !markets.isEmpty()) {
                symbol = ((MarketItem) markets.get(0)).getMarketCurrency().toUpperCase();
            }
        }
    }
    private void cancelOrders(ExchangeInfoItem itemExchange){
        // Cancels all orders for the given market with the current credentials; only a failure is
        // reported, as submitClose already schedules a reload.
        tradeRepository.cancelAllOrders(itemExchange, credentials, exchangeName, new ErrorOnlyCallback() {
            @Override
            public void onResult(GenericError error) {
            if (view != null && !loading && error != null) {
                    view.showAttentionError(context.getString(R.string.order_could_not_cancel_error));

            }
            }
        });
    }
    private void loadOpenOrders(){
        // The quote currency is passed for both currency arguments; results replace openOrders in
        // place before matchOrders hands each row its orders.
        ordersRepository.loadOpenOrdersWithState(quoteCurrency, quoteCurrency, true, new ArrayListResultCallback6() {
            @Override
            public void onResult(ArrayList openOrders, GenericError error) {
                if (view != null && !loading) {
                    // While a close order is pending, its own callback hides the indicator.
                    if (!orderInFlight){
                        view.hideLoading();
                    }
                    if (error == null && openOrders != null) {
                        OpenPositionsPresenter3.this.openOrders.clear();
                        OpenPositionsPresenter3.this.openOrders.addAll(openOrders);
                        OpenPositionsPresenter3.this.matchOrders();
                    }
                }
            }
        });
    }
    // Carga las posiciones abiertas del usuario y actualiza la vista y los gráficos.
    private void loadPositions(boolean refresh) {
        // Guards in order: a pending close order, an overlapping refresh, a refresh while
        // reduceOnly is on, and a pending close-all each return before any request is sent.
        if (orderInFlight) return;
        if (refreshing && refresh) return;
        if (refresh && reduceOnly) return;
        if (closeAllInFlight) return;
        refreshing = true;
        initialLoad = false;
        String selectedQuote = quoteCurrency;
        String selectedSymbol = symbol;
        view.showLoading();
        view.hideError();
        // isActive is false in demo mode and true otherwise.
        boolean isActive = demoMode ? false : true;
        tradeRepository.getTradeHistory(selectedQuote, selectedSymbol, isActive, credentials, exchangeName, new ArrayListResultCallback4() {
            @Override
            public void onResult(ArrayList tradeHistory, GenericError error) {
                refreshing = false;
                // A refresh that finishes after reduceOnly turned on is discarded whole, including
                // refreshCloseMode.
                if (refresh && reduceOnly) {
                    if (view != null && !loading && !orderInFlight) view.hideLoading();
                    return;
                }
                if (view != null && !loading && !paused && !stopped) {
                    // alertShown makes this fire only on the first callback that gets here while
                    // directClose is set.
                    if (!alertShown && directClose) {
                        alertShown = true;
                        view.onNewPositionsDetected();
                    }
                    if (!orderInFlight) {
                        view.hideLoading();
                    }
                    // A full load empties both lists before reading the result.
                    if (!refresh) {
                        allPositions.clear();
                        filteredPositions.clear();
                    }
                    if (error != null) {
                        // These three codes and ERROR_CODE_0401 show the server message, log it
                        // through notifyHost and stop the timer, so polling ends until a resume
                        // method restarts it; other errors go through showPositionError and keep
                        // polling.
                        if (error.getErrorCode() != null && (error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") || error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") || error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000"))) {
                            notifyHost(error.getErrorMessage());
                            view.showError(error.getErrorMessage());
                            stopRefresh();
                        } else if (error.getErrorCode() != null && error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0401")) {
                            notifyHost(error.getErrorMessage());
                            view.showError(error.getErrorMessage());
                            stopRefresh();
                        } else {
                            showPositionError(error.getErrorMessage());
                        }
                        view.setPositions(new ArrayList());
                    } else if (tradeHistory != null) {
                        // Equal counts decide between merging and replacing; the else branch only
                        // sets sameSize to true again.
                        boolean sameSize = allPositions.size() == tradeHistory.size();
                        if (!sameSize) {
                            allPositions.clear();
                        } else {
                            sameSize = true;
                        }
                        // Full replace on any full load or any change in count.
                        if (!refresh || !sameSize) {
                            allPositions.clear();
                            allPositions.addAll(tradeHistory);
                            // With 4 or more positions the search view shows; fewer hides it and
                            // clears the query before filtering.
                            if (tradeHistory.size() >= pageSize) {
                                view.showSearchView();
                            } else {
                                searchText = "";
                                view.hideSearchView();
                            }
                            filterPositions();
                            if (!tradeHistory.isEmpty()) {
                                // Candles and open orders are fetched only here, after a full
                                // replace; merge refreshes keep what rows already hold.
                                collectCandleKeys();
                                fetchCandleData();
                                if (!demoMode) {
                                    loadOpenOrders();
                                }
                            } else {
                                view.showEmptyView(context.getString(R.string.no_open_positions_text));
                                // No positions stops polling; a resume method has to start it
                                // again.
                                stopRefreshTimer();
                            }
                            view.setPositions(filteredPositions);
                            view.hideError();
                        } else {
                            // Merge updated data into existing filteredPositions in-place
                            for (OpenPositionResponse existing : (ArrayList<OpenPositionResponse>) filteredPositions) {
                                for (OpenPositionResponse updated : (ArrayList<OpenPositionResponse>) tradeHistory) {
                                    String exchFrom = updated.getSide();
                                    String posSym = updated.getSymbol();
                                    if (exchFrom != null && posSym != null && posSym.equalsIgnoreCase(existing.getSymbol()) && exchFrom.equalsIgnoreCase(existing.getSide())) {
                                        existing.setAmount(updated.getAmount());
                                        existing.setValue(updated.getValue());
                                        existing.setPosValue(updated.getPositionValue());
                                        existing.setMarkPrice(updated.getMarkPrice());
                                        existing.setLiquidationPrice(updated.getLiquidationPrice());
                                        existing.setLeverage(updated.getLeverage());
                                        existing.setUnrealizedPnl(updated.getUnrealizedPnl());
                                        existing.setPnlPercent(updated.getPnlPercent());
                                        existing.setRoe(updated.getRoe());
                                        existing.setMargin(updated.getMargin());
                                        existing.setMaintenanceMargin(updated.getMaintenanceMargin());
                                        existing.setInitialMargin(updated.getInitialMargin());
                                        existing.setRealizedPnl(updated.getRealizedPnl());
                                        existing.setEntryPrice(updated.getEntryPrice());
                                        existing.setOpenFee(updated.getOpenFee());
                                        existing.setCloseFee(updated.getCloseFee());
                                        existing.setUnrealizedPnlUsd(updated.getUnrealizedPnlUsd());
                                        existing.setPnlPercentUsd(updated.getPnlPercentUsd());
                                    }
                                }
                            }
                            view.setPositions(filteredPositions);
                            if (singleCloseMode) {
                                // Recomputes PnL and ROE from the new numbers when the open
                                // panel's position is one of these rows.
                                updateRequestPrices(true);
                            }
                            reselectPending();
                            // Returns here, skipping the refreshCloseMode call at the end.
                            return;
                        }
                    } else {
                        // A null history without error shows the generic text after
                        // showPositionError's network and key checks.
                        showPositionError(context.getString(R.string.generic_error));
                        view.setPositions(new ArrayList<>());
                    }
                    reselectPending();
                }
                // Runs for every result except a discarded reduceOnly refresh and a merge, even
                // when the view checks above failed.
                refreshCloseMode();
            }
        });
    }
    // Pide las velas de cada clave recogida y las asigna a sus posiciones.
    private void fetchCandleData() {
        // Iterates a copy so changes to candleRequests during the loop can't break the iterator.
        ArrayList keys = candleRequests;
        if (keys != null && !keys.isEmpty()) {
            ArrayList copy = new ArrayList();
            copy.addAll(candleRequests);
            Iterator keyIterator = copy.iterator();
            while(keyIterator.hasNext()) {
                String candleKey = (String)keyIterator.next();
                String[] parts = candleKey.split("-");
                // Parts are base, quote and exchange name in that order, whatever the local names
                // say.
                if (parts.length == 3) {
                    final String tradingMarket = parts[0];
                    final String exchange = parts[1];
                    final String marketName = parts[2];
                    boolean isFuturesMarket = MarketFormatUtils.isFuturesMarket(marketName);
                    // Requests candles with the fixed arguments shown; the callback named onError
                    // also receives the candle list.
                    this.marketRepository.loadOrdersFiltered(tradingMarket, exchange, "60", marketName, "24", new ListErrorCallback() {
                        @Override
                        public void onError(ArrayList candles, GenericError error) {
                            int position = 0;

                            for(Iterator positionIterator = filteredPositions.iterator(); positionIterator.hasNext(); ++position) {
                                OpenPositionResponse item = (OpenPositionResponse)positionIterator.next();
                                // Every row with the same base and quote, ignoring case, gets the
                                // list even when it is empty, and its header is redrawn; a null
                                // list keeps the old candles.
                                if (item.getBaseCurrency().equalsIgnoreCase(tradingMarket) && item.getQuoteCurrency().equalsIgnoreCase(exchange) && candles != null) {
                                    item.setCandles(candles);
                                    view.refreshRowHeader(item, position);
                                }
                            }

                            // Only non-empty lists are cached.
                            if (candles != null && !candles.isEmpty()) {
                                cacheCandles(tradingMarket, exchange, marketName, candles);
                            }

                        }
                    });
                }
            }
        }
    }

    public void clearSelectedPosition() {
        // Hides the transfer panel and drops the selection, so the fill* helpers return early
        // until another position is selected.
        view.hideTransferMargin();
        selectedPosition = null;
    }
    public void setLeverageFromAmount(final OpenPositionResponse position, double amount, boolean isTrigger) {
        // A null position does nothing, not even the loading indicator.
        if (position != null) {
            view.showTransferLoading();
            // Sends the amount and trigger flag with the position's symbol and side; success
            // closes the panel and runs a full load, failure shows the server message.
            tradeRepository.placeOrder(amount, isTrigger, position.getSymbol(), position.isLong(), new ErrorOnlyNotifier6() {
                @Override
                public void onResult(GenericError error) {
                if (view != null && !loading) {
                    view.hideTransferLoading();
                    if (error != null) {
                        String msg = error.getErrorMessage();
                        view.showAttentionMessage(msg);
                    } else {
                        view.hideTransferMargin();
                        loadPositions(false);
                    }
                }
                }
            });
        }
    }
    public void showInfo(){
        view.hideUpdateLeverage();
    }
    public void setLeverageValue(final String strValue) {
        if (selectedPosition != null) {
            view.showUpdateLeverageLoading();
            // Sends the entered text with the selected position's base and quote and the fixed
            // LONG value.
            tradeRepository.placeLimitOrder(strValue, selectedPosition.getBaseCurrency(), selectedPosition.getQuoteCurrency(), "LONG", null, new ErrorOnlyNotifier7() {
                @Override
                public void onResult(GenericError error) {
                if (view != null && !loading) {
                    view.hideUpdateLeverageLoading();
                    if (error != null) {
                        String msg;
                        // Same order of checks as showPositionError, with leverage texts and a
                        // dialog instead of a banner.
                        if (!ConnectivityMonitor.getOrCreateInstance(context).isNetworkAvailable()) {
                            msg = context.getString(R.string.connection_error);
                        } else if (!ordersRepository.hasApiKeys()) {
                            msg = context.getString(R.string.update_leverage_api_keys_error_text);
                        } else {
                            String apiMsg = error.getErrorMessage();
                            msg = (apiMsg != null && apiMsg.isEmpty() == false) ? apiMsg : context.getString(R.string.update_leverage_generic_error_text);
                        }
                        view.showAttentionDialog(msg);
                    } else {
                        // Éxito
                        view.hideUpdateLeverage();
                        try {
                            // Both fields are written only when the text parses; a bad number
                            // leaves them as they were, but the reload still runs.
                            leverage = Double.valueOf(strValue);
                            lastStatus = strValue;
                        } catch (Exception e) {
                        }
                        reloadAndRefresh();
                    }
                }
                }
            });
        }
    }
    // Abre el selector de mercados de futuros.
    public void openFuturesDialog() {
        OrderDetailViews.Companion.showMarketPicker(themedActivity.getSupportFragmentManager(), null, "FUTURES", null);
    }

    // --- Operaciones de cierre ---
    // Envía la orden de cierre al broker con el CloseRequest recibido.
    public void placeCloseOrder(final ClosePositionRequest request) {
        view.showLoading();
        // Success hides the TP/SL container and sets initialLoad so the reload replaces the whole
        // list instead of merging.
        tradeRepository.submitClosingOrder(request, new ErrorOnlyNotifier12() {
            @Override
            public void onResult(GenericError error) {
                if (view != null && !loading) {
                    view.hideLoading();
                    if (error != null) {
                        String genericMsg = context.getString(R.string.generic_error);
                        String msg = (MarketFormatUtils.hasText(error.getErrorMessage())) ? error.getErrorMessage() : genericMsg;
                        view.showAttentionError(msg);
                    } else {
                        view.hideTpSlContainer(true);
                        initialLoad = true;
                        reloadAndRefresh();
                    }
                }
            }
        });
    }
    public void requestConfirmation() {
        // The settings switch decides whether a dialog is shown; without it the request goes
        // straight to submitClose.
        if (settingsRepository.isConfirmationEnabled()) {
            showConfirmation();
        } else {
            submitClose();
        }
    }
    public void resumeUpdates() {
        // Clearing stopped lets load callbacks update the view again.
        stopped = false;
        if (!multiExchange){
            exchangeName = settingsRepository.getDefaultExchangeName();
        }
        initialLoad = true;
        loadSymbolDefaults();
        // The timer only starts when the view is visible and no load is running; refreshCloseMode
        // runs either way.
        if (!view.isViewHidden() && !refreshing) {
            view.showLoading();
            startRefreshTimer();
        }
        refreshCloseMode();
    }
    public void submitCurrent() {
        placeCloseOrder(request);
    }
    public void setReduceOnly(boolean enabled) {
        reduceOnly = enabled;
        if (enabled) {
            // The price adder appears only when a trigger type is set and isn't MARK_PRICE;
            // turning the option off hides it.
            String trigger = request.getTriggerPriceType();
            if (trigger != null && !trigger.equalsIgnoreCase("MARK_PRICE")) {
                view.showPriceAdder();
            }
        } else {
            view.hidePriceAdder();
        }
    }
    /**
     * Pausing only stops the timer; unpausing goes through resumeUpdates, which also clears
     * stopped and reloads settings.
     */
    public void setPaused(boolean isPaused) {
        paused = isPaused;
        if (isPaused) {
            stopRefreshTimer();
        } else {
            resumeUpdates();
        }
    }
    /**
     * Like setReduceOnly, this writes reduceOnly, so showing the trigger adder also blocks refresh
     * loads.
     */
    public void setReduceOnlyView(boolean enabled) {
        reduceOnly = enabled;
        if (enabled) {
            view.showTriggerPriceAdder();
        } else {
            view.hideTriggerPriceAdder();
        }
    }
    public void hideDialog() {
        view.hideBrokerOrderInfo();
    }

    /**
     * Also writes reduceOnly, so showing the units adder blocks refresh loads too.
     */
    public void setTriggerVisible(boolean visible) {
        reduceOnly = visible;
        if (visible) {
            view.showUnitsAdder();
        } else {
            view.hideUnitsAdder();
        }
    }
    public void onResetClicked() {
        resetCloseState();
    }
    public void onModeChanged() {
        view.hideOpenOrders();
        refreshCloseMode();
    }
    public void setPendingPosition(OpenPositionResponse position) {
        pendingPosition = position;
    }
    public void cancelEdit() {
        // Dropping the request makes the null-guarded setters ignore input until another edit
        // starts.
        editingClose = false;
        request = null;
        view.hideTpSlContainer(liveMode);
        refreshCloseMode();
    }
    public void hideEditor() {
        view.showOptionsMenu();
    }
    public void onStart() {}
    public void openChart(OpenPositionResponse position) {
        if (position != null) {
            openMarketChart(position.getBaseCurrency(), position.getQuoteCurrency());
        }
    }
    /**
     * Unparseable text becomes 0 and is still sent.
     */
    public void onAmountEntered(String charAmount) {
        double amount = 0.0;
        try { amount = Double.valueOf(charAmount); } catch (NumberFormatException e) {}
        setLeverageFromAmount(selectedPosition, amount, false);
    }
    public void showTips() {
        view.showMaxRemovableView();
    }
    /**
     * STOP_LOSS_LIMIT for limit requests, otherwise StopLoss; showConfirmation picks its template
     * by these exact names.
     */
    public void setStopLossMode() {
        orderMode = OrderMode.STOP_LOSS;
        boolean isLimit = request.isLimit();
        request.setOrderType(isLimit ? "STOP_LOSS_LIMIT" : "StopLoss");
        view.hidePriceContainer();
        view.showUnitsContainer();
        boolean orderIsLong = selectedPosition != null && selectedPosition.isLong();
        // A long's stop triggers at or below the price, a short's at or above.
        String operator = orderIsLong ? "<=" : ">=";
        view.showStopLossTrigger(operator);
    }
    public void fillStopLossDistance() {
        if (selectedPosition == null) return;
        ExchangeInfoItem ex = selectedPosition.getExchangeInfo();
        if (ex == null) return;
        double increment = ex.getPriceStep();
        // One price step down, floored at 0, then snapped and rounded by setLimitPrice: 100.5 with
        // step 0.5 gives 100 before that rounding.
        double raw = request.getPrice() - increment;
        double newPrice = Math.max(0.0, raw);
        setLimitPrice(priceFormat.format(newPrice));
        view.moveCursorToPriceEnd();
    }
    public void stopRefresh() {
        stopRefreshTimer();
    }
    public void fillTakeProfitDistance() {
        if (selectedPosition == null) return;
        ExchangeInfoItem ex = selectedPosition.getExchangeInfo();
        if (ex == null) return;
        double step = ex.getPriceStep();
        // In CLOSE_POSITION mode this reads the stop-loss price, and setTriggerPrice then stores
        // neither trigger, only refreshing the view.
        double current = orderMode == OrderMode.TAKE_PROFIT ? request.getTakeProfitPrice() : request.getStopLossPrice();
        // One step down, floored at 0: 42 with step 1 gives 41.
        double newVal = Math.max(0.0, current - step);
        setTriggerPrice(priceFormat.format(newVal));
        view.moveCursorToTriggerEnd();
    }
    public void fillTrailingDistance() {
        if (selectedPosition == null) return;
        ExchangeInfoItem ex = selectedPosition.getExchangeInfo();
        if (ex == null) return;
        double step = ex.getAmountStep();
        // One amount step down via subtractRounded, floored at 0; setAmountValue then caps and
        // rounds it. The text is made with priceFormat, so up to 8 decimals.
        double newVal = Math.max(0.0, MarketFormatUtils.subtractRounded(request.getAmount(), step));
        setAmountValue(priceFormat.format(newVal));
        view.moveCursorToUnitsEnd();
    }
    public void onTriggerEntered(String triggerAmount) {
        double value = 0.0;
        try { value = Double.valueOf(triggerAmount); } catch (NumberFormatException e) {}
        setLeverageFromAmount(selectedPosition, value, true);
    }
    public void setTakeProfitMode() {
        orderMode = OrderMode.TAKE_PROFIT;
        boolean isLimit = request.isLimit();
        // TAKE_PROFIT_LIMIT for limit requests, otherwise TakeProfit.
        request.setOrderType(isLimit ? "TAKE_PROFIT_LIMIT" : "TakeProfit");
        view.hidePriceContainer();
        view.showUnitsContainer();
        boolean orderIsLong = selectedPosition != null && selectedPosition.isLong();
        // Opposite of the stop loss: a long takes profit at or above, a short at or below.
        String operator = orderIsLong ? ">=" : "<=";
        view.showTakeProfitTrigger(operator);
    }
    public void onLeverageEntered(String strLeverage) {
        setLeverageValue(strLeverage);
    }
    public void selectPosition(final OpenPositionResponse position) {
        if (position != null) {
            selectedPosition = position;
            view.showTransferMargin(position);
            view.showTransferLoading();
            // Loads the balance for the position's margin currency; on success the available
            // margin is shown, on error only the indicator goes away.
            ordersRepository.loadBalance(position.getMarginCurrency(), position.getQuoteCurrency(), new DoubleCallback() {
                @Override
                public void onResult(double balance, GenericError error) {
                view.hideTransferLoading();
                    if (error == null) {
                        view.setAvailableMargin(balance, position.getMarginCurrency());
                    }
                }
            });
        }
    }
    public void setSearchQuery(String searchText) {
        OpenPositionsPresenter3.this.searchText = searchText;
        // initialLoad makes the next tick a full load; the filter applies to the current list at
        // once.
        initialLoad = true;
        filterPositions();
        view.setPositions(filteredPositions);
    }
    public void onPositionClicked(OpenPositionResponse position, int index) {
        view.setPositionsPadding();
        view.showPositionSettings(position, index);
    }
    public void setIndexPriceReference() {
        if (request != null) {
            // These three write the request's price reference and the take-profit trigger label;
            // with no request they do nothing.
            request.setPriceReference("INDEX_PRICE");
            view.setTpTriggerType("INDEX_PRICE");
        }
    }
    public void setLastPriceReference() {
        if (request != null) {
            request.setPriceReference("LAST_PRICE");
            view.setTpTriggerType("LAST_PRICE");
        }
    }
    public void setMarkPriceReference() {
        if (request != null) {
            request.setPriceReference("MARK_PRICE");
            view.setTpTriggerType("MARK_PRICE");
        }
    }
    // Muestra el selector de fuente de precio (último, marca, índice).
    public void showTriggerPicker() {
        ArrayList<String> list = new ArrayList();
        // The order of entries fixes the mapping in onItemSelected: 0 last, 1 mark, 2 index.
        list.add(AppStrings.Companion.getString(R.string.last));
        list.add(AppStrings.Companion.getString(R.string.mark));
        list.add(AppStrings.Companion.getString(R.string.index));
        DialogHelper3.showSelectorSheet(themedActivity, AppStrings.Companion.getString(R.string.trigger), list, -1, new SelectionListener() {
            @Override
            public void onItemSelected(int pos) {
                switch (pos) {
                    case 0: setLastPriceReference(); break;
                    case 1: setMarkPriceReference(); break;
                    case 2: setIndexPriceReference(); break;
                }
            }
        });
    }
    public void setAwaitingConfirm(boolean awaiting) {
        awaitingConfirm = awaiting;
    }
    public void onSubmitClose() {
        submitClose();
    }
    public void beginEditClose(OpenPositionResponse position) {
        // editingClose is set before refreshCloseMode so its padding branch applies;
        // selectedPosition is not changed here.
        editingClose = true;
        refreshCloseMode();
        request = new ClosePositionRequest(position);
        request.setPosition(position);
        view.showTpSlContainer(request, true, true);
    }
    public void setPriceText(String strPrice) {
        setPriceValue(strPrice, false);
    }
    public void setMarketCloseType() {
        orderMode = OrderMode.CLOSE_POSITION;
        boolean isLimit = request.isLimit();
        // Limit for limit requests, otherwise Market; the price container shows for both.
        request.setOrderType(isLimit ? "Limit" : "Market");
        view.showUnitsContainer();
        view.showPriceContainer();
        view.showNoTriggerType();
    }
    public void setIndexTriggerReference() {
        if (request != null) {
            request.setTriggerReference("INDEX_PRICE");
            view.setSlTriggerType("INDEX_PRICE");
        }
    }
    public void setPriceValue(String strPrice, boolean updatePercent) {
        if (strPrice != null) {
            double price = 0.0;
            // Unparseable text becomes 0, so clearing the field sets the value to 0.
            try { price = Double.parseDouble(strPrice); } catch (NumberFormatException e) {}
            try {
                // Ajusta el precio al paso de precio del mercado
                ExchangeInfoItem eInfo = request.getExchangeInfo();
                if (eInfo != null) {
                    // The step is cast to int, so snapping applies only to steps of 1 or more:
                    // 1237 with step 5 becomes 247 * 5 = 1235, while a step of 0.01 becomes 0 and
                    // only the decimal trim and last-digit rounding run.
                    int increment = (int) eInfo.getPriceStep();
                    if (increment > 0) {
                        BigDecimal stepDecimal = new BigDecimal(increment).setScale(10, RoundingMode.HALF_DOWN);
                        BigDecimal valueDecimal = new BigDecimal(price).setScale(10, RoundingMode.HALF_DOWN);
                        price = valueDecimal.divideToIntegralValue(stepDecimal).multiply(stepDecimal).doubleValue();
                    }
                    int precision = eInfo.getPriceDecimals();
                    price =Double.valueOf(MarketFormatUtils.formatAmountDecimals( price, precision));
                    price = MarketFormatUtils.roundLastDigitUp(price, eInfo.getPriceRounding(), precision);
                }
            } catch (Exception e) {
                // Any failure while snapping or formatting keeps the last value reached before it.
                e.printStackTrace();
            }
            // This method writes the stop-loss value and the SL field; setStopPriceValue is the
            // take-profit counterpart.
            request.setStopLoss(price);
            view.setSlPriceValue(price);
            if (updatePercent) {
                String change = "0";
                if (price > 0.0) {
                    double basePrice = getCostBasis();
                    // Percent distance from the request price: basis 50 and price 55 give |1 -
                    // 1.1| * 100 = 10.0.
                    double raw = (1.0 - price / basePrice) * 100.0;
                    change = MarketFormatUtils.formatOneDecimal(Math.abs(raw));
                }
                view.setSlPercent(change);
            }
        }
    }
    public void setLastTriggerReference() {
        if (request != null) {
            request.setTriggerReference("LAST_PRICE");
            view.setSlTriggerType("LAST_PRICE");
        }
    }
    public void configureFormats() {
        // Short values get at most 2 decimals, cut down; prices up to 8, half-down; amounts 2 to
        // 8, cut down, so 0.123456789 shows as 0.12345678 and 3 as 3.00.
        shortFormat.setRoundingMode(RoundingMode.DOWN);
        shortFormat.applyPattern("0.##");
        priceFormat.setRoundingMode(RoundingMode.HALF_DOWN);
        priceFormat.applyPattern("0.########");
        amountFormat.setRoundingMode(RoundingMode.DOWN);
        amountFormat.applyPattern("0.00######");
        // Then inflates and binds the close panel and loads the default quote and symbol, so this
        // call also prepares the view.
        refreshView();
        loadSymbolDefaults();
    }
    public void setMarkTriggerReference() {
        if (request != null) {
            request.setTriggerReference("MARK_PRICE");
            view.setSlTriggerType("MARK_PRICE");
        }
    }
    public void setStopPriceText(String strPrice) {
        setStopPriceValue(strPrice, false);
    }
    public void releaseResources() {
        ordersRepository.dispose();
        settingsRepository.disposeResources();
        // Setting the inherited loading flag makes every callback here that checks !loading ignore
        // later results.
        loading = true;
    }
    // Muestra el selector de fuente de precio del stop (último, marca, índice).
    public void showStopTriggerPicker() {
        ArrayList<String> sources = new ArrayList();
        sources.add(AppStrings.Companion.getString(R.string.last));
        sources.add(AppStrings.Companion.getString(R.string.mark));
        sources.add(AppStrings.Companion.getString(R.string.index));
        DialogHelper3.showSelectorSheet(themedActivity, AppStrings.Companion.getString(R.string.trigger), sources, -1, new SelectionListener() {
            @Override
            public void onItemSelected(int pos) {
                switch (pos) {
                    case 0: setLastTriggerReference(); break;
                    case 1: setMarkTriggerReference(); break;
                    case 2: setIndexTriggerReference(); break;
                }
            }
        });
    }
    public void setStopPriceValue(String strPrice, boolean updatePercent) {
        if (strPrice == null || request == null) return;
            double price = 0.0;
            try { price = Double.parseDouble(strPrice); } catch (NumberFormatException e) {}
            try {
                // Uses the request's exchange info, while setLimitPrice and setTriggerPrice use
                // the selected position's.
                ExchangeInfoItem eInfo = request.getExchangeInfo();
                if (eInfo != null) {
                    int increment = (int) eInfo.getPriceStep();
                    if (increment > 0) {
                        BigDecimal stepDecimal = new BigDecimal(increment).setScale(10, RoundingMode.HALF_DOWN);
                        BigDecimal valueDecimal = new BigDecimal(price).setScale(10, RoundingMode.HALF_DOWN);
                        price = valueDecimal.divideToIntegralValue(stepDecimal).multiply(stepDecimal).doubleValue();
                    }
                    int precision = eInfo.getPriceDecimals();
                    price = Double.valueOf(MarketFormatUtils.formatAmountDecimals(price, precision));
                    price = MarketFormatUtils.roundLastDigitUp(price, eInfo.getPriceRounding(), precision);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            request.setTakeProfit(price);
            view.setTpPriceValue(price);
            // This is the take-profit field's price; its percentage works the same as the stop
            // loss's: with basis 200 and price 190, |1 - 0.95| * 100 gives 5.0.
            if (updatePercent) {
                String change = "0";
                if (price > 0.0) {
                    double basePrice = getCostBasis();
                    change = MarketFormatUtils.formatOneDecimal(Math.abs((1.0 - price / basePrice) * 100.0));
                }
                view.setTpPercent(change);
            }
    }
    public void setLimitPrice(String strPrice) {
        if (strPrice == null || request == null) {
            return;
        }
        // Non-numeric text is read as 0 before snapping.
        double price = Double.parseDouble(MarketFormatUtils.isNumeric(strPrice) ? strPrice : "0");
        try {
            ExchangeInfoItem eInfo = selectedPosition.getExchangeInfo();
            if (eInfo != null) {
                int increment = (int) eInfo.getPriceStep();
                if (increment > 0) {
                    BigDecimal stepDecimal = new BigDecimal(increment).setScale(10, RoundingMode.HALF_DOWN);
                    BigDecimal valueDecimal = new BigDecimal(price).setScale(10, RoundingMode.HALF_DOWN);
                    price = valueDecimal.divideToIntegralValue(stepDecimal).multiply(stepDecimal).doubleValue();
                }
                int precision = eInfo.getPriceDecimals();
                price = Double.valueOf(MarketFormatUtils.formatAmountDecimals(price, precision));
                price = MarketFormatUtils.roundLastDigitUp(price, eInfo.getPriceRounding(), precision);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        request.setPrice(price);
        view.setPriceText(request);
        // Recomputes target, PnL and ROE and rebinds the panel with the new price.
        updateRequestPrices(true);
    }
    public void setExchange(String exch) {
        exchangeName = exch;
    }
    public void setAmountPercent(int percent) {
        if (request == null) return;
        // Integer percent of the full position size: amount -3 at 50 gives 1.5; with step rounding
        // on, a futures exchange and lot size 1 it becomes 1.0.
        double qty = Math.abs(selectedPosition.getAmount()) * percent / 100.0;
        ExchangeInfoItem eInfo = selectedPosition.getExchangeInfo();
        if (eInfo != null) {
            int precision = eInfo.getAmountDecimals();
            qty = Double.valueOf(MarketFormatUtils.formatAmountDecimals(qty, precision));
            boolean roundToStep = settingsRepository.isStepRoundingEnabled();
            // Lot snapping runs only when the setting is on and exchangeName counts as a futures
            // market; otherwise only the amount decimals apply.
            if (roundToStep && MarketFormatUtils.isFuturesMarket(exchangeName)) {
                double lotSize = Double.valueOf(eInfo.getLotSize());
                if (lotSize > 0.0) {
                    BigDecimal stepDecimal = new BigDecimal(lotSize).setScale(10, RoundingMode.HALF_DOWN);
                    BigDecimal valueDecimal = new BigDecimal(qty).setScale(10, RoundingMode.HALF_DOWN);
                    qty = valueDecimal.divideToIntegralValue(stepDecimal).multiply(stepDecimal).doubleValue();
                }
            }
        }
        request.setAmount(qty);
        view.setUnitsText(request);
        updateRequestPrices(true);
    }
    public void setTriggerPrice(String strPrice) {
        if (strPrice == null || request == null) return;
            double price = Double.parseDouble(MarketFormatUtils.isNumeric(strPrice) ? strPrice : "0");
            try {
                ExchangeInfoItem eInfo = selectedPosition.getExchangeInfo();
                if (eInfo != null) {
                    int increment = (int) eInfo.getPriceStep();
                    if (increment > 0) {
                        BigDecimal stepDecimal = new BigDecimal(increment).setScale(10, RoundingMode.HALF_DOWN);
                        BigDecimal valueDecimal = new BigDecimal(price).setScale(10, RoundingMode.HALF_DOWN);
                        price = valueDecimal.divideToIntegralValue(stepDecimal).multiply(stepDecimal).doubleValue();
                    }
                    int precision = eInfo.getPriceDecimals();
                    price = Double.valueOf(MarketFormatUtils.formatAmountDecimals(price, precision));
                    price = MarketFormatUtils.roundLastDigitUp(price, eInfo.getPriceRounding(), precision);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // CLOSE_POSITION mode stores no trigger, but the view and prices are still refreshed.
            if (orderMode == OrderMode.TAKE_PROFIT) {
                request.setTakeProfitPrice(price);
            } else if (orderMode == OrderMode.STOP_LOSS) {
                request.setStopLossPrice(price);
            }
            view.setTriggerPriceText(request);
            updateRequestPrices(true);
    }
    public void setAmountValue(String amount) {
        if (amount == null || request == null) return;
            double parsed = 0.0;
            // Empty or non-numeric input counts as 0.
            if (!amount.isEmpty() && MarketFormatUtils.isNumeric(amount)) {
                parsed = Double.parseDouble(amount);
            }
            double maxVal = Math.abs(selectedPosition.getAmount());
            // Capped at the open size: a position of -2 with 5 typed gives 2.
            if (parsed > maxVal) {
                parsed = maxVal;
            }
            ExchangeInfoItem eInfo = selectedPosition.getExchangeInfo();
            if (eInfo != null) {
                int precision = eInfo.getAmountDecimals();
                parsed = Double.valueOf(MarketFormatUtils.formatAmountDecimals(parsed, precision));
                boolean roundToStep = settingsRepository.isStepRoundingEnabled();
                if (roundToStep && MarketFormatUtils.isFuturesMarket(exchangeName)) {
                    double lotSize = Double.valueOf(eInfo.getLotSize());
                    if (lotSize > 0.0) {
                        BigDecimal stepDecimal = new BigDecimal(lotSize).setScale(10, RoundingMode.HALF_DOWN);
                        BigDecimal valueDecimal = new BigDecimal(parsed).setScale(10, RoundingMode.HALF_DOWN);
                        parsed = valueDecimal.divideToIntegralValue(stepDecimal).multiply(stepDecimal).doubleValue();
                    }
                }
            }
            request.setAmount(parsed);
            view.setUnitsText(request);
            updateRequestPrices(true);
    }
    public void openMarketChart(String exchange, String parMoneda) {

        // openChart passes the base currency first and the quote second; multi-exchange hosts also
        // get the current exchangeName.
        if (multiExchange){
            Navigator.openJalneBexRD2(themedActivity, parMoneda, exchange, exchangeName);
        } else {
            Navigator.openJalneBex(themedActivity, parMoneda, exchange);
        }
    }
    public void setTakeProfitPercent(double percent) {
        if (request == null) return;
            double price;
            double basePrice = getCostBasis();
            // A buy request's target sits above the basis, a sell's below: basis 200 and 10
            // percent give 220 or 180.
            if (request.isBuy()) {
                price = basePrice * ((Double.valueOf(percent) / 100) + 1.0);
            } else {
                price = basePrice * (1.0 - Double.valueOf(percent) / 100);
            }
            // Zero or negative percent sends empty text, which setPriceValue reads as 0.
            if (percent > 0.0) {
                if (request.getExchangeInfo() != null) {
                    try {
                        // Ajusta el precio al paso de precio del mercado
                        int increment = (int) request.getExchangeInfo().getPriceStep();
                        if (increment > 0) {
                            BigDecimal stepDecimal = new BigDecimal(increment).setScale(10, RoundingMode.HALF_DOWN);
                            BigDecimal valueDecimal = new BigDecimal(price).setScale(10, RoundingMode.HALF_DOWN);
                            price = valueDecimal.divideToIntegralValue(stepDecimal).multiply(stepDecimal).doubleValue();
                        }
                        int precision = request.getExchangeInfo().getPriceDecimals();
                        price = Double.valueOf(MarketFormatUtils.formatAmountDecimals(price, precision));
                        price = MarketFormatUtils.roundLastDigitUp(price, request.getExchangeInfo().getPriceRounding(), precision);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The result goes through setPriceText, so it lands in the request's stop-loss
                // value and SL price field, and the percent in the SL percent field.
                setPriceText(priceFormat.format(price));
            } else {
                setPriceText("");
            }
            view.setSlPercent(MarketFormatUtils.formatFullDigits(percent));
    }
    public void onStopPercentEntered(String stopPercent) {
        double amount = 0.0;
        try { amount = Double.valueOf(stopPercent); } catch (NumberFormatException e) {}
        setLeverageFromAmount(selectedPosition, amount, true);
    }
    public void setTakeProfitPercentText(String strPercent) {
        // The price is computed from the one-decimal text shown, not the raw input, so field and
        // price agree.
        double parsed = MarketFormatUtils.parseDoubleOrZero(strPercent);
        String display = MarketFormatUtils.formatOneDecimal(parsed);
        view.setSlPercent(display);
        setTakeProfitPercent(MarketFormatUtils.parseDoubleOrZero(display));
    }
    public void showKeypad() {
        view.showMarginAvailable();
    }
    public void setStopLossPercent(double percent) {
        if (request == null) return;
            double price;
            double basePrice = getCostBasis();
            // Mirror of setTakeProfitPercent: a buy goes below the basis and a sell above, so
            // basis 200 and 5 percent give 190 or 210.
            if (request.isBuy()) {
                price = basePrice * (1.0 - Double.valueOf(percent) / 100);
            } else {
                price = basePrice * ((Double.valueOf(percent) / 100) + 1.0);
            }
            if (percent > 0.0) {
                if (request.getExchangeInfo() != null) {
                    try {
                        // Ajusta el precio al paso de precio del mercado
                        int increment = (int) request.getExchangeInfo().getPriceStep();
                        if (increment > 0) {
                            BigDecimal stepDecimal = new BigDecimal(increment).setScale(10, RoundingMode.HALF_DOWN);
                            BigDecimal valueDecimal = new BigDecimal(price).setScale(10, RoundingMode.HALF_DOWN);
                            price = valueDecimal.divideToIntegralValue(stepDecimal).multiply(stepDecimal).doubleValue();
                        }
                        int precision = request.getExchangeInfo().getPriceDecimals();
                        price = Double.valueOf(MarketFormatUtils.formatAmountDecimals(price, precision));
                        price = MarketFormatUtils.roundLastDigitUp(price, request.getExchangeInfo().getPriceRounding(), precision);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The price goes through setStopPriceText, which stores it as the request's
                // take-profit value with the TP field, and the percent in the TP percent field.
                setStopPriceText(priceFormat.format(price));
            } else {
                setStopPriceText("");
            }
            view.setTpPercent(MarketFormatUtils.formatFullDigits(percent));
    }
    public void fillNextStopPrice() {
        if (selectedPosition == null) return;
        ExchangeInfoItem ex = selectedPosition.getExchangeInfo();
        if (ex == null) return;
        double increment = ex.getPriceStep();
        // One price step up, then snapped and rounded by setLimitPrice.
        double newPrice = request.getPrice() + increment;
        setLimitPrice(priceFormat.format(newPrice));
        view.moveCursorToPriceEnd();
    }
    public void setStopLossPercentText(String strPercent) {
        double parsed = MarketFormatUtils.parseDoubleOrZero(strPercent);
        String display = MarketFormatUtils.formatOneDecimal(parsed);
        view.setTpPercent(display);
        setStopLossPercent(MarketFormatUtils.parseDoubleOrZero(display));
    }
    public void fillTakeProfitAbove() {
        if (selectedPosition == null) return;
        ExchangeInfoItem ex = selectedPosition.getExchangeInfo();
        if (ex == null) return;
        double increment = ex.getPriceStep();
        double current = orderMode == OrderMode.TAKE_PROFIT ? request.getTakeProfitPrice() : request.getStopLossPrice();
        // One step up on the active mode's trigger; in CLOSE_POSITION mode it reads the stop-loss
        // price and setTriggerPrice stores nothing.
        double newVal = current + increment;
        setTriggerPrice(priceFormat.format(newVal));
        view.moveCursorToTriggerEnd();
    }
    public void pauseRefresh() {
        // Unlike setPaused(true) this also sets stopped, so callbacks already in flight don't
        // update the view.
        stopped = true;
        stopRefreshTimer();
    }
    public void fillTrailingAmount() {
        if (selectedPosition == null) return;
        ExchangeInfoItem ex = selectedPosition.getExchangeInfo();
        if (ex == null) return;
        double step = ex.getAmountStep();
        // One amount step up via addRounded; setAmountValue caps it at the position size.
        double newVal = MarketFormatUtils.addRounded(request.getAmount(), step);
        setAmountValue(priceFormat.format(newVal));
        view.moveCursorToUnitsEnd();
    }
    public void resumeRefresh() {
        // Clears paused but not stopped, which only resumeUpdates clears; the timer starts without
        // checking view visibility.
        paused = false;
        loadSymbolDefaults();
        initialLoad = true;
        view.showLoading();
        startRefreshTimer();
    }
    public void closeSelectedPosition(OpenPositionResponse position) {
        submitPositionClose(position);
    }
    public void onViewPaused() {
        cancelCountdown();
        view.hideBrokerInfo();
    }
    public void confirmCloseAll() {
        // Only shows the dialog; the close-all request itself is sent by closeAllPositions.
        String confirmMsg = context.getString(R.string.close_all_positions_confirmation_text);
        view.showConfirmCloseAll(confirmMsg);
    }
    // Cierra el panel de detalle.
    public void dismissEditor() {
        view.hideBrokerOrderInfo();
    }
    public void setIndexPriceAsTrigger() {
        if (request == null) return;
        String current = request.getTriggerPriceType();
        if (current == null || !current.equalsIgnoreCase("INDEX_PRICE")) {
            settingsRepository.saveTriggerType("INDEX_PRICE");
            request.setTriggerPriceType("INDEX_PRICE");
            view.applyCloseRequest(request);
        }
    }
    public void closeAllPositions() {
        boolean isBroker = settingsRepository.isBrokerAccount();
        boolean isVerified = settingsRepository.isBrokerVerified();
        // An unverified broker account stops here with the not-logged-in message and sends
        // nothing.
        if (isBroker && isVerified == false) {
            showNotLoggedIn();
            return;
        }
        view.showLoading();
        ArrayList requests = new ArrayList();
        // One request per row in filteredPositions, so under an active search only the rows shown
        // are closed.
        if (filteredPositions != null) {
            for (OpenPositionResponse pos : (ArrayList<OpenPositionResponse>) filteredPositions) {
                requests.add(new ClosePositionRequest(pos));
            }
        }
        // Set before sending so polling loads wait; the callback clears it before its view checks.
        closeAllInFlight = true;
        tradeRepository.closeAllPositions(requests, exchangeName, new ErrorOnlyNotifier4() {
            @Override
            public void onResult(GenericError error) {
                closeAllInFlight = false;
                if (view != null && !loading) {
                    view.hideLoading();
                    if (error == null) {
                        // The full reload waits one second after success.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadPositions(false);
                            }
                        }, 1000);
                        String msg = context.getString(R.string.close_position_order_ok);
                        view.showInfoMessage(msg);
                    } else {
                        String msg = context.getString(R.string.close_position_error_text);
                        view.showAttentionWarning(msg);
                    }
                }
            }
        });
    }
    public void setLastPriceAsTrigger() {
        if (request == null) return;
        String current = request.getTriggerPriceType();
        if (current == null || !current.equalsIgnoreCase("LAST_PRICE")) {
            settingsRepository.saveTriggerType("LAST_PRICE");
            request.setTriggerPriceType("LAST_PRICE");
            view.applyCloseRequest(request);
        }
    }
    public void closeAllNow() {
        closeAllPositions();
    }
    public void fillAmountFromPosition() {
        // Does nothing for a missing or already-limit request; otherwise turns it into the limit
        // type of the active mode.
        if (request == null || request.isLimit()) return;
            String type = "Limit";
            if (orderMode != OrderMode.CLOSE_POSITION) {
                if (orderMode == OrderMode.STOP_LOSS) {
                    type = "STOP_LOSS_LIMIT";
                } else if (orderMode == OrderMode.TAKE_PROFIT) {
                    type = "TAKE_PROFIT_LIMIT";
                }
            }
            request.setOrderType(type);
            // Starts from the position's close price, snapped and rounded like the other price
            // inputs.
            double price = selectedPosition.getClosePrice();
            try {
                ExchangeInfoItem eInfo = selectedPosition.getExchangeInfo();
                if (eInfo != null) {
                    int increment = (int) eInfo.getPriceStep();
                    if (increment > 0) {
                        BigDecimal stepDecimal = new BigDecimal(increment).setScale(10, RoundingMode.HALF_DOWN);
                        BigDecimal valueDecimal = new BigDecimal(price).setScale(10, RoundingMode.HALF_DOWN);
                        price = valueDecimal.divideToIntegralValue(stepDecimal).multiply(stepDecimal).doubleValue();
                    }
                    int precision = eInfo.getPriceDecimals();
                    price = Double.valueOf(MarketFormatUtils.formatAmountDecimals(price, precision));
                    price = MarketFormatUtils.roundLastDigitUp(price, eInfo.getPriceRounding(), precision);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            request.setPrice(price);
            view.applyCloseRequest(request);
            updateRequestPrices(true);
    }
    // Muestra el diálogo de confirmación previo a enviar la orden.
    public void showConfirmation() {
        if (request == null || selectedPosition == null) return;
        boolean isMarket = request.isMarket();
        String quote = settingsRepository.getCurrencyLabel(request.getCurrency());
        double price = request.getPrice();
        // A non-market request needs a price: one at 0 shows an alert and stops.
        if (isMarket == false && price == 0.0) {
            String err = context.getString(R.string.select_a_closing_price);
            view.showAttentionAlert(err);
            return;
        }
        double amount = request.getAmount();
        // A zero amount stops too; negative amounts are shown by magnitude.
        if (amount == 0.0) {
            String err = context.getString(R.string.invalid_amount_error);
            view.showAttentionAlert(err);
            return;
        }
        double absAmount = Math.abs(amount);
        // amountFormat keeps 2 to 8 decimals, so -2.5 appears as 2.50.
        String amountStr = amountFormat.format(new BigDecimal(absAmount).setScale(10, RoundingMode.HALF_DOWN));
        // For trigger orders the printed price is the request's trigger price, which
        // updateRequestPrices sets to the computed target.
        String marginStr = amountFormat.format(new BigDecimal(request.getTriggerPrice()).setScale(10, RoundingMode.HALF_DOWN));
        String title = context.getString(R.string.close_position_margin_confirmation_title);
        double posPrice = selectedPosition.getLastPrice();
        String priceStr;
        // Market orders show the position's last price with spaces around it; a last price of 0
        // picks the no-price templates below.
        if (isMarket) {
            priceStr = " " + amountFormat.format(new BigDecimal(posPrice).setScale(10, RoundingMode.HALF_DOWN)) + " ";
        } else {
            priceStr = MarketFormatUtils.formatAmountFull(price, false, false, 8, 2);
        }
        String label = selectedPosition.getSymbol();
        // The label is base/quote when exchange info exists, otherwise the raw symbol.
        ExchangeInfoItem exInfo = selectedPosition.getExchangeInfo();
        if (exInfo != null) {
            label = exInfo.getBaseCurrency() + "/" + exInfo.getQuoteCurrency();
        }
        String message = "";
        String type = request.getOrderType();
        // Templates are chosen by the request's side and order type ignoring case; a type not
        // listed leaves message empty.
        boolean isLong = request.isBuy();
        if (isLong) {
            if (type.equalsIgnoreCase("Limit")) {
                String template = context.getString(R.string.order_type_buy_limit_confirmation_text);
                message = String.format(template, amountStr, label, priceStr, quote, "");
            } else if (type.equalsIgnoreCase("Market")) {
                if (posPrice == 0.0) {
                    String template = context.getString(R.string.order_type_buy_market_no_price_confirmation_text);
                    message = String.format(template, amountStr, label);
                } else {
                    String template = context.getString(R.string.order_type_buy_market_confirmation_text);
                    message = String.format(template, amountStr, label, priceStr);
                }
            } else if (type.equalsIgnoreCase("StopLoss")) {
                String template = context.getString(R.string.order_type_buy_stop_loss_confirmation_text);
                message = String.format(template, amountStr, label, marginStr, quote, "");
            } else if (type.equalsIgnoreCase("TakeProfit")) {
                String template = context.getString(R.string.order_type_buy_take_profit_confirmation_text);
                message = String.format(template, amountStr, label, marginStr, quote, "");
            } else if (type.equalsIgnoreCase("STOP_LOSS_LIMIT")) {
                String template = context.getString(R.string.order_type_buy_stop_loss_limit_confirmation_text);
                message = String.format(template, amountStr, label, priceStr, marginStr);
            } else if (type.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
                String template = context.getString(R.string.order_type_buy_take_profit_limit_confirmation_text);
                message = String.format(template, amountStr, label, priceStr, marginStr);
            }
        } else if (type.equalsIgnoreCase("Limit")) {
            String template = context.getString(R.string.order_type_sell_limit_confirmation_text);
            message = String.format(template, amountStr, label, priceStr, quote, "");
        } else if (type.equalsIgnoreCase("Market")) {
            if (posPrice == 0.0) {
                String template = context.getString(R.string.order_type_sell_market_no_price_confirmation_text);
                message = String.format(template, amountStr, label);
            } else {
                String template = context.getString(R.string.order_type_sell_market_confirmation_text);
                message = String.format(template, amountStr, label, priceStr);
            }
        } else if (type.equalsIgnoreCase("StopLoss")) {
            String template = context.getString(R.string.order_type_sell_stop_loss_confirmation_text);
            message = String.format(template, amountStr, label, marginStr, quote, "");
        } else if (type.equalsIgnoreCase("TakeProfit")) {
            String template = context.getString(R.string.order_type_sell_take_profit_confirmation_text);
            message = String.format(template, amountStr, label, marginStr, quote, "");
        } else if (type.equalsIgnoreCase("STOP_LOSS_LIMIT")) {
            String template = context.getString(R.string.order_type_sell_stop_loss_limit_confirmation_text);
            message = String.format(template, amountStr, label, priceStr, marginStr);
        } else if (type.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
            String template = context.getString(R.string.order_type_sell_take_profit_limit_confirmation_text);
            message = String.format(template, amountStr, label, priceStr, marginStr);
        }
        // Closing at market with open orders present uses the dialog that also takes
        // awaitingConfirm; every other case shows the plain one.
        if (openOrders.isEmpty() == false && request.getOrderType().equalsIgnoreCase("Market")) {
            view.showCloseOrdersConfirm(title, message, awaitingConfirm);
        } else {
            view.showConfirmDialog(title, message);
        }
    }
    /**
     * Each *AsTrigger method acts only when the type changes and saves it as the default
     * closePositionNow reads; choosing mark price also turns reduceOnly off and hides the price
     * adder.
     */
    public void setMarkPriceAsTrigger() {
        if (request == null) return;
        String current = request.getTriggerPriceType();
        if (current == null || !current.equalsIgnoreCase("MARK_PRICE")) {
            settingsRepository.saveTriggerType("MARK_PRICE");
            request.setTriggerPriceType("MARK_PRICE");
            view.applyCloseRequest(request);
            setReduceOnly(false);
        }
    }
    // Envía la solicitud de cierre actual al repositorio de trading.
    public void submitClose() {
        if (request == null) return;
        boolean isBroker = settingsRepository.isBrokerAccount();
        boolean isVerified = settingsRepository.isBrokerVerified();
        if (isBroker && isVerified == false) {
            showNotLoggedIn();
            return;
        }
        // orderInFlight holds off polling loads until a result arrives.
        orderInFlight = true;
        view.showLoading();
        tradeRepository.closePosition(request, new ClosePositionCallback() {
            @Override
            public void onResult(ClosePositionResponse response, GenericError error) {
                if (view != null && !loading) {
                    view.hideLoading();
                    if (error != null) {
                        view.showAttentionAlert(error.getErrorMessage());
                    } else {
                        view.showInfoMessage(context.getString(R.string.close_position_order_ok));
                        resetCloseState();
                        // resetCloseState doesn't drop request, so its exchange info is still
                        // there for cancelling the open orders.
                        if (openOrders.isEmpty() == false && awaitingConfirm) {
                            cancelOrders(request.getExchangeInfo());
                        }
                    }
                    orderInFlight = false;
                    // Reload 500 ms after any result, success or error.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reloadAndRefresh();
                        }
                    }, 500);
                }
            }
            @Override
            public void onBrokerResult(BrokerTradeResult result) {
                // Broker results clear the in-flight flag without the view and loading checks used
                // above.
                orderInFlight = false;
                view.hideLoading();
                view.showBrokerOrderInfo(result);
                if (singleCloseMode) {
                    resetCloseState();
                }
                // Only completed trades trigger a full load after 500 ms and the six-second
                // countdown that hides the info panel.
                if (result.isCompleted()) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadPositions(false);
                        }
                    }, 500);
                    beginCountdown();
                }
            }
        });
    }
    // Cambia la orden a tipo de mercado según el modo activo.
    public void setMarketTriggerType() {
        if (request == null) return;
            boolean isMarket = request.isMarket();
            // Acts only when the request isn't market already; the new type follows the active
            // mode: Market, StopLoss or TakeProfit.
            if (!isMarket) {
                String type = "Market";
                if (orderMode != OrderMode.CLOSE_POSITION) {
                    if (orderMode == OrderMode.STOP_LOSS) {
                        type = "StopLoss";
                    } else if (orderMode == OrderMode.TAKE_PROFIT) {
                        type = "TakeProfit";
                    }
                }
                request.setOrderType(type);
                view.applyCloseRequest(request);
                updateRequestPrices(true);
            }
    }
    // Prepara la solicitud de cierre de la posición indicada y pide confirmación o la envía.
    public void startEdit(OpenPositionResponse position) {
        // Doesn't open the panel: the new request goes straight to confirmation or submission with
        // its initial values.
        selectedPosition = position;
        request = new ClosePositionRequest(position);
        request.setPosition(position);
        requestConfirmation();
    }
    // Configura el presenter en modo selección de posición única (single-close mode).
    public void closePositionNow(final OpenPositionResponse position, final int index) {
        selectedPosition = position;
        // Resetting to CLOSE_POSITION makes computeTargetPrice start from the market price for the
        // new request.
        orderMode = OrderMode.CLOSE_POSITION;
        singleCloseMode = true;
        refreshCloseMode();
        request = new ClosePositionRequest(position);
        request.setPosition(position);
        // The trigger type comes from the saved default written by the *AsTrigger methods.
        String trigger = settingsRepository.getDefaultTriggerType();
        request.setTriggerPriceType(trigger);
        // closeQty holds the position's close price and closePrice its mark price; both get the
        // same snapping, decimal trim and rounding.
        double closeQty = position.getClosePrice();
        double closePrice = position.getMarkPrice();
        try {
            ExchangeInfoItem eInfo = position.getExchangeInfo();
            if (eInfo != null) {
                int increment = (int) eInfo.getPriceStep();
                if (increment > 0) {
                    BigDecimal stepDecimal = new BigDecimal(increment).setScale(10, RoundingMode.HALF_DOWN);
                    BigDecimal valueDecimal = new BigDecimal(closeQty).setScale(10, RoundingMode.HALF_DOWN);
                    closeQty = valueDecimal.divideToIntegralValue(stepDecimal).multiply(stepDecimal).doubleValue();
                    valueDecimal = new BigDecimal(closePrice).setScale(10, RoundingMode.HALF_DOWN);
                    closePrice = valueDecimal.divideToIntegralValue(stepDecimal).multiply(stepDecimal).doubleValue();
                }
                int precision = eInfo.getPriceDecimals();
                closeQty = Double.valueOf(MarketFormatUtils.formatAmountDecimals(closeQty, precision));
                closePrice = Double.valueOf(MarketFormatUtils.formatAmountDecimals(closePrice, precision));
                double rounding = eInfo.getPriceRounding();
                closeQty = MarketFormatUtils.roundLastDigitUp(closeQty, rounding, precision);
                closePrice = MarketFormatUtils.roundLastDigitUp(closePrice, rounding, precision);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Price, stop-loss and take-profit all start from the close price, and the mark price from
        // the rounded mark.
        request.setPrice(closeQty);
        request.setMarkPrice(closePrice);
        request.setStopLossPrice(closeQty);
        request.setTakeProfitPrice(closeQty);
        view.showNoTriggerType();
        view.applyCloseRequest(request);
        view.showUnitsContainer();
        view.showPriceContainer();
        // false marks this as the first binding, not a price change.
        updateRequestPrices(false);
        // Posting defers the panel until the current main-thread work, including the bind above,
        // is done.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                view.showClosePosition(position, request, index, liveMode, exchangeName);
            }
        });
    }
    // Abre la posición pulsada: cierre directo, detalle en la actividad principal o en trading.
    public void onPositionSelected(OpenPositionResponse position, int index) {
        if (themedActivity != null) {
            // Each tap starts with awaitingConfirm off.
            awaitingConfirm = false;
            if (directClose) {
                closePositionNow(position, index);
            } else if (themedActivity instanceof MainRDActivity) {
                ((MainRDActivity) themedActivity).openPositionFromTrading(position);
            } else {
                // Hosts other than MainRDActivity leave through openInTrade, which clears the
                // position's cache first.
                openInTrade(position);
            }
        }
    }
    // Envía la modificación de la posición abierta indicada.
    public void submitPositionClose(final OpenPositionResponse position) {
        view.showLoading();
        // Sends the position to modifyPosition; only failure is handled, with a notice and a
        // reload, while success just hides the indicator.
        tradeRepository.modifyPosition(position, new ErrorOnlyNotifier5() {
            @Override
            public void onResult(GenericError error) {
                if (view != null && loading == false) {
                    view.hideLoading();
                    if (error != null) {
                        String msg = context.getString(R.string.generic_error);
                        view.showAttentionNotice(msg);
                        reloadAndRefresh();
                    }
                }
            }
        });
    }
}
