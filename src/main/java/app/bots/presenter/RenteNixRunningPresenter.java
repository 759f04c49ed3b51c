/*
 * Drives a trading-bot list screen: it asks BotManager for bots, keeps those whose demo flag
 * matches the app's virtual mode, narrows them by search text, status filter and page, and passes
 * the rows to a BotDetailViewActions view. allItems holds the mode-filtered list and visibleItems
 * the rows shown; both, with subscriptionKeys, are emptied when a load starts and refilled by its
 * answer. After a successful load a timer polls one ticker per distinct exchange, market and
 * account type, while quotes and history are cached by key for new rows. resume registers the
 * listener and loads; pause unregisters it and stops polling.
 */
package app.bots.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixOperationItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;

import app.base2.BasePresenter;
import app.base3.ThemedActivity;
import app.billing.BillingController;
import app.bots.BotManager;
import app.bots.view.BotDetailViewActions;
import app.callback.ListErrorCallback;
import app.callbacks2.TickerCallback;
import callbacks3.BotEventListener;
import callbacks3.DeleteCallback;
import callbacks3.FetchListCallback;
import callbacks3.RemoveCallback;
import callbacks3.SaveCallback;
import app.chart.presenter.ChartIndicatorPresenter;
import app.chart.service.OrdersInteractor;
import app.core.AppSettings;
import app.navigation.Navigator;
import app.util.AnalyticsEvents;
import app.util.DebugLog;
import app.util.MarketFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Listens to BotManager only between resume and pause. Its callback, onBotsUpdated, reloads the
 * list without the view's onSubmit step. Action methods such as createBot, onStartAll and
 * onStartBotClicked run a chain of account checks before navigating, and each refusal is reported
 * through a different view callback.
 */
public class RenteNixRunningPresenter extends BasePresenter implements BotEventListener {

    /**
     * Receives every outcome of this presenter, from list contents and row refreshes to error
     * texts and gate refusals, so any change to what the screen shows is a call on this interface.
     */
    private BotDetailViewActions view;

    protected Context context;
    /**
     * Every Navigator call opens its screen from this activity. openStoreMenu and
     * openTradingSection act only when it is a MainRDActivity and do nothing otherwise.
     */
    protected ThemedActivity host;
    protected Fragment fragment;

    /**
     * Answers most account questions asked here: connection, spot and margin flags, broker mode,
     * API-key eligibility, saved status filter, view options and the guide URL. syncAccount also
     * starts its purchase calls. Disposed in releaseResources.
     */
    private BillingController settings;
    /**
     * Queried only by refreshTickers for bid and ask quotes, and disposed in releaseResources.
     */
    private OrdersInteractor tickerService;
    /**
     * Queried only by loadHistory to fetch history lists for pairs that have none cached.
     */
    private ChartIndicatorPresenter historyService;

    /**
     * All bots from the last load whose isDemoBot matches the current virtual mode, before search
     * text and status filter are applied. loadNextPage takes later pages from it, and search
     * filters it again without a new load.
     */
    private ArrayList allItems;
    /**
     * Rows on screen, in view order. The index passed to onBotChanged and onBotStatusChanged is a
     * position in this list, so the list must match the view's order for row updates to land on
     * the right row.
     */
    private ArrayList visibleItems;

    /**
     * Null until search runs. Both null and empty mean no text search in reloadBots and
     * refreshIfUnfiltered.
     */
    private String searchQuery;
    /**
     * One of ALL, EXCHANGE, MARGIN, MARGIN_ISO, FUTURES or VIRTUAL, compared case-insensitively.
     * Any other value matches no item in both reloadBots and search, so the list ends up empty. It
     * must be non-null because it is dereferenced without a check.
     */
    private String statusFilter;

    /**
     * Null whenever no polling is scheduled; startRefreshTimer and stopRefreshTimer are the only
     * places that change it.
     */
    private Timer refreshTimer;

    /**
     * Keys have the form "exchange|market|accountType" and are deduplicated. They are split back
     * on "|", so a market name may itself contain "-".
     */
    private ArrayList subscriptionKeys;

    /**
     * Keys are "ask_" or "bid_" followed by exchange_market_accountType, and values are boxed
     * Doubles. putTicker fills it and applyPrices reads it. reloadBots does not clear it, so
     * quotes from earlier loads reach rows of the next load.
     */
    private HashMap askBidPrices;
    /**
     * Maps exchange_market_accountType to a history list. putHistory stores only non-empty lists,
     * and reloadBots does not clear the map, so a pair fetched once is served from memory on later
     * loads.
     */
    private HashMap historyByKey;

    /**
     * Rows per page for both the first-page cut in reloadBots and the offsets in loadNextPage.
     */
    private final int pageSize = 10;

    /**
     * Last value of settings.isAllowedNow, refreshed by loadAccountFlags, refresh and
     * refreshDelayed. It is forwarded to the view with each ticker update.
     */
    private boolean allowed;
    /**
     * Zero-based index of the last page appended. Only loadNextPage advances it and the
     * constructor sets it, so a reload after paging keeps it and shows that many pages at once.
     */
    private int pageIndex;
    /**
     * In unfiltered, history-disabled mode it is ceil(total / pageSize). A search or a specific
     * status filter sets it to 1, and the history-enabled ALL path leaves the previous value in
     * place.
     */
    private int totalPages;

    /**
     * From settings.isTradingAllowed in loadAccountFlags; only passed on to onDetailsLoaded.
     */
    private boolean canTrade = false;

    /**
     * Menu state shared by toggleMenu and onMenuToggleClicked, which flip it the same way.
     */
    private boolean viewToggled = false;

    /**
     * Load throttle. reloadBots sets it when a load starts, and a Handler clears it 1000 ms later
     * whether or not the answer has arrived. reloadWithSavedFilter clears it to force an immediate
     * load.
     */
    private boolean loadingPending = false;

    /**
     * Becomes true once a load ends in the empty, filled or disconnected path; the error path
     * leaves it unchanged. onStartAll keeps retrying until it is true.
     */
    private boolean initialized = false;
    /**
     * Set by a load error and cleared by the next successful load; it stops the retry loop in
     * onStartAll.
     */
    private boolean loadFailed = false;

    /**
     * Raised by each started load. A response whose captured number differs from the current one
     * is ignored, so only the newest load writes the lists.
     */
    private int loadGeneration = 0;

    /**
     * Size of the whole list BotManager returned, demo and real bots together, from the last
     * non-error load. createBot and onStartAll compare it with the bot limit.
     */
    private int openBotCount;
    /**
     * Count of items with isVirtual true in the last non-empty list, and reset to 0 for an empty
     * list.
     */
    private int activeCount;

    public RenteNixRunningPresenter(BotDetailViewActions view, Context context, ThemedActivity host, Fragment fragment) {
        // BasePresenter gets results on the main thread and work on the io scheduler, the same
        // pair handed to each helper service below.
        super(AndroidSchedulers.mainThread(), Schedulers.io());

        this.pageIndex = 0;
        this.totalPages = 0;

        this.allowed = true;

        this.statusFilter = "ALL";
        this.loadingPending = false;

        this.view = view;
        this.context = context;
        this.host = host;
        this.fragment = fragment;

        // Each helper is built with its own scheduler pair and the context. Only fields are set
        // here; no load or subscription starts until initialize or resume.
        this.tickerService = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.settings = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.historyService = new ChartIndicatorPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        this.openBotCount = 0;
        this.activeCount = 0;

        this.initialized = false;
        this.loadFailed = false;

        this.allItems = new ArrayList<>();
        this.subscriptionKeys = new ArrayList<>();

        this.askBidPrices = new HashMap<>();
        this.historyByKey = new HashMap<>();

        this.visibleItems = new ArrayList<>();
    }

    /**
     * loadAccountFlags runs first, so allowed and canTrade are set and the view has had
     * onTimerTick before onAddPair. Until this runs statusFilter stays "ALL"; a filter saved in
     * settings is applied only here and in reloadWithSavedFilter.
     */
    public void initialize()
    {
        loadAccountFlags();

        syncAccount();

        // Filtro
        statusFilter = settings.getSavedStatusFilter();

        // Iniciar
        view.onAddPair();
    }

    /**
     * Registers for bot events and then loads. Until pause runs, every bot update also triggers
     * reloadBots(true).
     */
    public void resume()
    {
        DebugLog.logMemoryUsage(host, "RenteNixRunningPresenter resume -> start");

        BotManager.getInstance(context).addListener(this);

        reload();

        // reload empties allItems before asking BotManager, so this check finds items only when
        // the throttle skipped the reload or the list was filled at once. Otherwise the successful
        // load callback starts the timer itself.
        if((allItems != null) && (allItems.isEmpty() == false))
        {
            startRefreshTimer();
        }

        DebugLog.logMemoryUsage(host, "RenteNixRunningPresenter resume -> finished");
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must be called from a
     * thread that has one. The reload then runs 200 ms later, still subject to the 1000 ms
     * throttle.
     */
    public void refreshDelayed()
    {
        allowed = settings.isAllowedNow();

        // Cargar todo
        new Handler().postDelayed(new Runnable() {

            public void run() {

                reload();

            }

        }, 200);
    }

    /**
     * Same as refreshDelayed without the delay: allowed is refreshed first, so ticker updates
     * after the load carry the new value.
     */
    public void refresh()
    {
        allowed = settings.isAllowedNow();

        // Cargar todo
        reload();
    }

    public void updateTradingModeSelectable()
    {
        // Seleccionable
        boolean selectable = AppSettings.getInstance(context).isTradingModeSelectable();

        // Verificar
        view.setSelected(selectable);
    }

    /**
     * onPauseAll, onStopAll and onCancelAllOrders each act only on visibleItems, not on rows that
     * were never loaded into the view.
     */
    public void onPauseAll()
    {
        pauseBots();
    }

    public void onStopAll()
    {
        stopBots();
    }

    /**
     * Disposes the account and ticker helpers. The refresh timer is stopped by pause, not here.
     */
    public void releaseResources()
    {
        settings.disposeResources();
        tickerService.dispose();
    }

    /**
     * The listener is removed before the timer stops. After this no new ticker tick is scheduled,
     * and bot events no longer trigger reloads.
     */
    public void pause()
    {
        BotManager.getInstance(context).removeListener(this);

        stopRefreshTimer();
    }

    /**
     * Gate chain, in order: no connected account leads to onInit. A spot account with spot enabled
     * needs openBotCount under the bot limit, or onClose. Otherwise a margin account with margin
     * enabled needs at least one bot in total and switches to virtual trading, or onItemClick. Any
     * other account gives onBottomReached. When the trading mode is selectable, the MARGIN_ISO
     * broker mode, an invalid licence, a blocked account or virtual trading each end the call. The
     * real path also checks the API key before opening the create screen.
     */
    public void createBot()
    {
        if(settings.isAccountConnected() == true)
        {
            boolean virtualTrading = false;

            // Buscar bloqueos de cuentas
            if((settings.isSpotAccount() == true) && (settings.isSpotEnabled() == true))
            {
                // With a bot limit of 5 and openBotCount 5, 5 >= 5 holds and creation is refused
                // with onClose. openBotCount is only as current as the last successful load.
                if(openBotCount >= BotManager.getInstance(context).getBotLimit())
                {
                    view.onClose();

                    return;
                }
            }
            else if((settings.isMarginAccount() == true) && (settings.isMarginEnabled() == true))
            {
                // Cantidad de bots
                int totalBots = BotManager.getInstance(context).getTotalBotCount();

                // Verificar cantidad de bots
                if(totalBots > 0)
                {
                    // A margin account with at least one bot goes to virtual trading; with none,
                    // onItemClick is shown instead.
                    virtualTrading = true;
                }
                else
                {
                    view.onItemClick();

                    return;
                }
            }
            else
            {
                view.onBottomReached();

                return;
            }

            // Seleccionable
            boolean selectable = AppSettings.getInstance(context).isTradingModeSelectable();

            // Verificar suscripción
            if(selectable == true)
            {
                // getBrokerMode is dereferenced here without a check, so it must return non-null.
                // A mode of MARGIN_ISO ends the call with an error text before the licence checks
                // run.
                if(settings.getBrokerMode().equalsIgnoreCase("MARGIN_ISO") == true)
                {
                    view.showError(context.getString(R.string.trading_bot_broker_mode_not_available_trading_mode_error));

                    return;
                }
                else
                {
                    // Verificar contrato
                    if(AppSettings.getInstance(context).isLicenseValid() == false)
                    {
                        // Aviso
                        view.onWarningShown();

                        return;
                    }
                    else if(AppSettings.getInstance(context).isAccountBlocked() == true)
                    {
                        // Cuenta bloqueada
                        view.onAlertClick();

                        // Refrescar vista
                        view.onAttach();

                        return;
                    }
                    else
                    {
                        // When the mode is selectable, virtual trading stops here with
                        // onBottomReached. So openVirtualRenteNix below is reached only when
                        // isTradingModeSelectable is false.
                        if(virtualTrading == true)
                        {
                            view.onBottomReached();

                            return;
                        }
                    }
                }
            }

            // Abrir
            if(virtualTrading == true)
            {
                // The virtual path opens its screen directly, with no API-key check.
                Navigator.openVirtualRenteNix(host);
            }
            else
            {
                // Verificar API
                if((settings.requiresApiKeyCheck() == true) && (settings.isApiKeyCheckEnabled() == true))
                {
                    // Tipo
                    String mode = settings.getBrokerMode();

                    // Verificar API
                    if(settings.canUseBrokerType(mode) == false)
                    {
                        // Reached only when both settings ask for an API-key check and the current
                        // broker mode is not an allowed type.
                        view.showError(context.getString(R.string.api_keys_not_eligible_extra_bots_error));

                        return;
                    }
                }

                // Abrir
                Navigator.openCreateRenteNix(host, false, false);
            }
        }
        else
        {
            // Disconnected accounts get onInit whatever the other flags say.
            view.onInit();
        }
    }

    /**
     * Runs the same account gates as createBot, except that there is no MARGIN_ISO broker check
     * and virtual margin access does not end the call. Both spot and margin routes finish in
     * openBotSetup, with tradeAllowed forced to true for margin.
     */
    public void onStartAll()
    {
        // Si no se ha cargado
        if(initialized == false)
        {
            // Before the first completed load it starts one and calls itself again after 1000 ms.
            // Each retry repeats this until initialized becomes true, or stops after a load error
            // sets loadFailed.
            reload();

            new Handler().postDelayed(new Runnable() {

                public void run() {

                    if(loadFailed == false)
                    {
                        onStartAll();
                    }
                }

            }, 1000);

            return;
        }

        // Trading allowed
        boolean tradeAllowed = settings.isExchangeTradeAllowed();

        // Buscar bloqueos de cuentas
        if(settings.isAccountConnected() == true)
        {
            if((settings.isSpotAccount() == true) && (settings.isSpotEnabled() == true))
            {
                // Same limit rule as createBot. For example, 3 open bots against a limit of 3 show
                // onClose.
                if(openBotCount >= BotManager.getInstance(context).getBotLimit())
                {
                    view.onClose();

                    return;
                }
            }
            else if((settings.isMarginAccount() == true) && (settings.isMarginEnabled() == true))
            {
                // Cantidad de bots
                int totalBots = BotManager.getInstance(context).getTotalBotCount();

                // Verificar cantidad de bots
                if(totalBots > 0)
                {
                    // A margin account with any bot is given trade privilege regardless of the
                    // exchange flag read above.
                    tradeAllowed = true;
                }
                else
                {
                    view.onItemClick();

                    return;
                }
            }
            else
            {
                view.onBottomReached();

                return;
            }

            // Seleccionable
            boolean selectable = AppSettings.getInstance(context).isTradingModeSelectable();

            // Verificar suscripción
            if(selectable == true)
            {
                // Verificar contrato
                if(AppSettings.getInstance(context).isLicenseValid() == false)
                {
                    // Aviso
                    view.onWarningShown();

                    return;
                }
                else if(AppSettings.getInstance(context).isAccountBlocked() == true)
                {
                    // Cuenta bloqueada
                    view.onAlertClick();

                    // Refrescar vista
                    view.onAttach();

                    return;
                }
            }

            // Verificar API
            if((settings.requiresApiKeyCheck() == true) && (settings.isApiKeyCheckEnabled() == true))
            {
                // Tipo
                String mode = settings.getBrokerMode();

                // Verificar API
                if(settings.canUseBrokerType(mode) == false)
                {
                    view.showError(context.getString(R.string.api_keys_not_eligible_extra_bots_error));

                    return;
                }
            }

            // Reached only after every gate above has passed; the flag decides the last argument
            // of the setup screen.
            openBotSetup(tradeAllowed);
        }
        else
        {
            view.onInit();
        }
    }

    public void onCancelAllOrders()
    {
        cancelAllOrders();
    }

    //--------------------------------------
    // Scroll Methods
    //--------------------------------------

    public void loadNextPage()
    {
        // Elementos de la página
        ArrayList loadedItems = new ArrayList<>();

        // Appends the next page from allItems. With pageIndex 0 it becomes 1, so positions 10 to
        // 19 are copied. With 25 items and pageIndex moving to 2, only 20 to 24 exist and the size
        // check skips 25 to 29. The items go through the same subscription, price and history
        // steps as a full load, without a new request.
        if(allItems != null)
        {
            // Siguiente página
            pageIndex = pageIndex + 1;

            int startIndex = pageIndex * pageSize;
            int endIndex = (pageIndex + 1) * pageSize;

            for(int position = startIndex; position < endIndex; position++)
            {
                if(allItems.size() > position)
                {
                    RenteNixItem itemFromList = (RenteNixItem)allItems.get(position);

                    loadedItems.add(itemFromList);
                }
            }

            // Agregar a lista visible
            visibleItems.addAll(loadedItems);

            // Adds keys for the appended rows, so the next timer tick also polls their tickers.
            collectSubscriptionKeys();

            // Verificar si quedan páginas
            boolean lastPage = (totalPages > (pageIndex + 1));

            // Historial guardado
            for(RenteNixItem item : (ArrayList<RenteNixItem>)loadedItems)
            {
                // Cached quotes and history are applied before the view gets the rows, so the rows
                // show values before the next poll.
                applyPrices(item);

                // Buscar en memoria
                ArrayList foundHistory = findHistory(item.getExchange(), item.getMarket(), item.getAccountType());

                // Asignar
                if(foundHistory != null)
                {
                    item.setHistory(foundHistory);
                }
            }

            // Agrega
            view.onItemsLoaded(loadedItems, !lastPage);
        }
    }

    /**
     * BotEventListener callback. The query argument is not used, and the reload passes filtering =
     * true so the view's onSubmit step is skipped; the 1000 ms throttle still applies.
     */
    public void onBotsUpdated(String query)
    {
        // Recargar
        reloadBots(true);
    }

    /**
     * Accepts 0 to 100 inclusive: "50.5" and "100" pass, "100.01", "-1" and "abc" fail.
     * Double.parseDouble trims whitespace and reads forms like "1e1" (10). "NaN" fails, because
     * every comparison with NaN is false.
     */
    public boolean isValidPercent(String text)
    {
        try
        {
            if(text != null)
            {
                double newValue = Double.parseDouble(text);

                return newValue >= 0.0 && newValue <= 100.0;
            }
        }
        catch (NumberFormatException e)
        {
            // Texto no numérico
        }

        return false;
    }

    /**
     * Leaves the list alone while search text or a status filter other than ALL is active, so an
     * automatic refresh does not undo what the user is looking at.
     */
    public void refreshIfUnfiltered()
    {
        // Con búsqueda activa no se refresca
        if(searchQuery != null)
        {
            if(searchQuery.isEmpty() == false)
            {
                return;
            }
        }

        if(statusFilter.equalsIgnoreCase("ALL") == false)
        {
            // Con filtro no se refresca
            return;
        }

        // Refrescar
        refresh();
    }

    /**
     * query must be non-null because isEmpty is called on it. An empty query shows every item in
     * allItems, ignoring the status filter. Otherwise it matches market or exchange by
     * case-insensitive substring, so "btc" finds market "BTC-USDT", and then applies the status
     * filter. subscriptionKeys are not touched here, so polling keeps every pair already
     * collected.
     */
    public void search(String query)
    {
        searchQuery = query;

        if(query.isEmpty() == true)
        {
            // Mostrar todos
            visibleItems.clear();
            visibleItems.addAll(allItems);

            view.onListChanged(allItems, false);
            view.onFilterChanged();
        }
        else
        {
            // Resultados
            ArrayList foundItems = new ArrayList<>();

            // Convertir
            String keyword = searchQuery.toLowerCase();

            // Buscar
            for(RenteNixItem dbItem : (ArrayList<RenteNixItem>)allItems)
            {
                if((dbItem.getMarket().toLowerCase().contains(keyword) == true) || (dbItem.getExchange().toLowerCase().contains(keyword) == true))
                {
                    foundItems.add(dbItem);
                }
            }

            // Filtrado por categoría
            ArrayList filteredItems = new ArrayList<>();

            // Account-type filters keep only non-virtual items whose type matches, and skip a null
            // type. VIRTUAL ignores the type and keeps virtual items. An unknown filter keeps
            // nothing.
            if(statusFilter.equalsIgnoreCase("ALL") == true)
            {
                filteredItems.addAll(foundItems);
            }
            else if(statusFilter.equalsIgnoreCase("EXCHANGE") == true)
            {
                for(RenteNixItem dbItem : (ArrayList<RenteNixItem>)foundItems)
                {
                    if((dbItem.getAccountType() != null) && (dbItem.getAccountType().equalsIgnoreCase("EXCHANGE") == true) && (dbItem.isVirtual() == false))
                    {
                        filteredItems.add(dbItem);
                    }
                }
            }
            else if(statusFilter.equalsIgnoreCase("MARGIN") == true)
            {
                for(RenteNixItem dbItem : (ArrayList<RenteNixItem>)foundItems)
                {
                    if((dbItem.getAccountType() != null) && (dbItem.getAccountType().equalsIgnoreCase("MARGIN") == true) && (dbItem.isVirtual() == false))
                    {
                        filteredItems.add(dbItem);
                    }
                }
            }
            else if(statusFilter.equalsIgnoreCase("MARGIN_ISO") == true)
            {
                for(RenteNixItem dbItem : (ArrayList<RenteNixItem>)foundItems)
                {
                    if((dbItem.getAccountType() != null) && (dbItem.getAccountType().equalsIgnoreCase("MARGIN_ISO") == true) && (dbItem.isVirtual() == false))
                    {
                        filteredItems.add(dbItem);
                    }
                }
            }
            else if(statusFilter.equalsIgnoreCase("FUTURES") == true)
            {
                for(RenteNixItem dbItem : (ArrayList<RenteNixItem>)foundItems)
                {
                    if((dbItem.getAccountType() != null) && (dbItem.getAccountType().equalsIgnoreCase("FUTURES") == true) && (dbItem.isVirtual() == false))
                    {
                        filteredItems.add(dbItem);
                    }
                }
            }
            else if(statusFilter.equalsIgnoreCase("VIRTUAL") == true)
            {
                for(RenteNixItem dbItem : (ArrayList<RenteNixItem>)foundItems)
                {
                    if(dbItem.isVirtual() == true)
                    {
                        filteredItems.add(dbItem);
                    }
                }
            }

            // Lista visible
            visibleItems.clear();
            visibleItems.addAll(filteredItems);

            // An empty result is signalled with onHeaderClick and a non-empty one with
            // onFilterChanged. The list is then sent with true, while the empty-query branch above
            // sends false.
            if(filteredItems.isEmpty() == true)
            {
                view.onHeaderClick();
            }
            else
            {
                view.onFilterChanged();
            }

            view.onListChanged(filteredItems, true);
        }
    }

    /**
     * The running flag is cleared before BotManager.cancelBot is called, so a redraw shows the new
     * state at once. The callback redraws the row whether or not an error came back, and an error
     * also shows its text.
     */
    public void continueBot(RenteNixItem item)
    {
        // Desactiva flag
        item.setRunning(false);

        // Continuar
        BotManager.getInstance(context).cancelBot(item, new DeleteCallback() {

            @Override
            public void onError(GenericError error)
            {
                if(error != null)
                {
                    view.showError(context.getString(R.string.trading_bot_not_continued_error));
                }

                view.onBotFavorite(item);
            }

        });
    }

    /**
     * Refuses with onNavigate while the current operation is pending, or when the operation at
     * getCurrentOperationIndex reports early stop-limit orders. The index is used only when it is
     * below the size of getOperationItems: with 3 operations and index 3 the check is skipped.
     * Otherwise the running flag is set true and the item goes to BotManager.deleteBot.
     */
    public void pauseBot(RenteNixItem item)
    {
        if(item != null)
        {
            // Si está pendiente
            if(item.isCurrentOpPending() == true)
            {
                view.onNavigate();

                // Salir
                return;
            }

            // Posición
            int position = item.getCurrentOperationIndex();

            // Operaciones
            if((item.getOperations() != null) && (item.getOperationItems().size() > position))
            {
                // Operación
                RenteNixOperationItem operation = item.getOperationItems().get(item.getCurrentOperationIndex());

                // Operación EO en curso
                if((operation != null) && (operation.isEarlyStopLimitOrders() == true))
                {
                    view.onNavigate();

                    // Salir
                    return;
                }
            }

            // Actualiza flag
            item.setRunning(true);

            // Pausar
            BotManager.getInstance(context).deleteBot(item, new SaveCallback() {

                // The row is redrawn on every callback, and an error adds the pause error text.
                @Override
                public void onError(GenericError error) {

                    if(error != null)
                    {
                        view.showError(context.getString(R.string.trading_bot_not_paused_error));
                    }

                    view.onBotFavorite(item);
                }

            });
        }
    }

    /**
     * Same early stop-limit guard as pauseBot, reported as an error text. Then BotManager must
     * report the bot through isBotRunning; the edit screen opens only for items that are running
     * or locked, and others get onGroupToggle.
     */
    public void editBot(RenteNixItem item)
    {
        if(item != null)
        {
            // Posición
            int position = item.getCurrentOperationIndex();

            // Operaciones
            if((item.getOperations() != null) && (item.getOperationItems().size() > position))
            {
                // Operación
                RenteNixOperationItem operation = item.getOperationItems().get(item.getCurrentOperationIndex());

                // Operación EO en curso
                if((operation != null) && (operation.isEarlyStopLimitOrders() == true))
                {
                    view.showError(context.getString(R.string.trading_bot_edit_trailing_stop_eo_error));

                    // Salir
                    return;
                }
            }

            // Verificar cuenta del bot
            if(BotManager.getInstance(context).isBotRunning(item) == true)
            {
                if((item.isRunning() == true) || (item.isLocked() == true))
                {
                    // openBotEdit stores the item as BotManager's selected bot before navigating.
                    openBotEdit(item);
                }
                else
                {
                    view.onGroupToggle();
                }
            }
            else
            {
                // Mostrar error
                view.showError(context.getString(R.string.trading_bot_edit_account_error));
            }
        }
    }

    /**
     * The null callback means a failed stop is not reported. The row is redrawn at once, and the
     * notice appears only the first time, because the settings flag is set before it is shown.
     */
    public void stopBot(RenteNixItem item)
    {
        BotManager.getInstance(context).stopBot(item, null);

        view.onBotFavorite(item);

        // Aviso mostrado una sola vez
        if(settings.isBotStopNoticeShown() == false)
        {
            settings.setBotStopNoticeShown();

            view.showBotStopNotice();
        }
    }

    /**
     * Unlike createBot, this does not check the connection or the API key. If the spot account
     * with spot enabled does not apply, a margin account with margin enabled and at least one bot
     * is needed, plus the licence and block checks when the mode is selectable, and that path
     * becomes virtual. Every path then needs an active bot count above zero, or onClose.
     */
    public void onStartBotClicked(RenteNixItem item)
    {
        boolean virtualTrading = false;

        // Buscar bloqueos de cuentas
        if((settings.isSpotAccount() == false) || (settings.isSpotEnabled() == false))
        {
            if((settings.isMarginAccount() == false) || (settings.isMarginEnabled() == false))
            {
                view.onBottomReached();

                return;
            }

            if(BotManager.getInstance(context).getTotalBotCount() <= 0)
            {
                view.onItemClick();

                return;
            }

            // Verificar suscripción
            if(AppSettings.getInstance(context).isTradingModeSelectable() == true)
            {
                if(AppSettings.getInstance(context).isLicenseValid() == false)
                {
                    view.onWarningShown();

                    return;
                }

                if(AppSettings.getInstance(context).isAccountBlocked() == true)
                {
                    view.onAlertClick();

                    view.onAttach();

                    return;
                }
            }

            virtualTrading = true;
        }

        // Bots activos
        if(BotManager.getInstance(context).getActiveBotCount() <= 0)
        {
            view.onClose();

            return;
        }

        // Both start routes store the item as the selected bot; they differ in the Navigator call
        // and its flags.
        if(virtualTrading == true)
        {
            startBotWithCheck(item);
        }
        else
        {
            startBot(item);
        }
    }

    public void requestBotPause(RenteNixItem item)
    {
        // Llamar
        BotManager.getInstance(context).pauseBot(item);
    }

    public void requestBotUpdate(RenteNixItem item)
    {
        // Actualiza
        BotManager.getInstance(context).updateBot(item);
    }

    /**
     * value must pass isValidPercent and also parse as an integer. Text such as "12.5" passes the
     * first check but throws here; an error is shown and nothing changes.
     */
    public void updateBotAmount(RenteNixItem item, boolean limited, String value, boolean pending)
    {
        if(item != null)
        {
            // Verifica
            if(isValidPercent(value) == false)
            {
                view.showError(context.getString(R.string.invalid_amount_error));

                // Salir
                return;
            }

            // limited is stored as the string "true" or "false" before the amount and pending flag
            // are set. The row redraw, zoom reset and resumeBot follow in that order. An exception
            // from any of these steps shows the same invalid-amount text, even if the item was
            // already changed.
            try
            {
                // Número
                int amount = Integer.valueOf(value);

                // Edición
                item.setFlagValue(limited ? "true" : "false");

                // Actualiza
                item.setAmountWithFlag(amount, pending);

                // Refrescar
                view.onBotFavorite(item);

                // Zoom
                view.onZoomReset();

                // Actualizar ESTADO de BOT
                BotManager.getInstance(context).resumeBot(item);
            }
            catch (Exception e)
            {
                view.showError(context.getString(R.string.invalid_amount_error));
            }
        }
    }

    /**
     * reload runs inside the callback whether or not there is an error, so the list reflects the
     * outcome. A reload within 1000 ms of another is still dropped by the throttle.
     */
    public void cancelBotOrders(RenteNixItem item)
    {
        BotManager.getInstance(context).closeBotPositions(item, new RemoveCallback() {

            @Override
            public void onError(GenericError error)
            {
                if(error != null)
                {
                    view.showError(context.getString(R.string.order_could_not_cancel_error));
                }

                // Recargar
                reload();
            }

        });
    }

    /**
     * The item's market, exchange and account type are passed on unchanged to the chart screen.
     */
    public void openChart(RenteNixItem item)
    {
        // Abrir navegación
        Navigator.openJalneBexRD2(host, item.getMarket(), item.getExchange(), item.getAccountType());
    }

    /**
     * openSymbolChart does nothing for a null item or a null or empty chart symbol.
     */
    public void openBotSymbolChart(RenteNixItem item)
    {
        openSymbolChart(item);
    }

    /**
     * Same toggle as onMenuToggleClicked; both flip viewToggled and call onMenuClose or onMenuOpen
     * to match.
     */
    public void toggleMenu()
    {
        // Verificar
        if(viewToggled == true)
        {
            viewToggled = false;

            view.onMenuClose();
        }
        else
        {
            viewToggled = true;

            view.onMenuOpen();
        }
    }

    public void onMenuToggleClicked()
    {
        // Verificar
        if(viewToggled == true)
        {
            viewToggled = false;

            view.onMenuClose();
        }
        else
        {
            viewToggled = true;

            view.onMenuOpen();
        }
    }

    /**
     * Clearing loadingPending lets this load start even within 1000 ms of the last one. The
     * generation counter then ignores the older answer, and the earlier Handler clearing the flag
     * later does no harm.
     */
    public void reloadWithSavedFilter()
    {
        // Filtro
        statusFilter = settings.getSavedStatusFilter();

        // Indicador
        loadingPending = false;

        // Recargar
        reload();
    }

    /**
     * This method and the three after it only forward to the view; the presenter keeps no state
     * for them.
     */
    public void onClearAll()
    {
        // Limpiar
        view.onClearAll();
    }

    public void refreshAll()
    {
        view.onRefreshAll();
    }

    public void showItemMenu()
    {
        view.onItemMenu();
    }

    public void onPanelClicked()
    {
        view.onPanelRequested();
    }

    public void onTutorialClicked()
    {
        // Muestra
        openTutorial();
    }

    /**
     * The analytics event is logged before navigation, so it is recorded even if the tutorial
     * screen fails to open.
     */
    public void openTutorial()
    {
        // Analítica
        AnalyticsEvents.logSimpleEvent(context, "trading_bot_tutorial");

        // Abrir navegación
        Navigator.openRenteNixTutorial(host, true);
    }

    /**
     * The URL from settings is passed to Navigator.openUrl without any check here.
     */
    public void openGuide()
    {
        // Url
        String value = settings.getGuideUrl();

        // Abrir
        Navigator.openUrl(host, value);
    }

    /**
     * For any other host type this does nothing.
     */
    public void openStoreMenu()
    {
        // Si es el caso
        if(host instanceof MainRDActivity)
        {
            ((MainRDActivity)host).openStoreMenu();
        }
    }

    public void openTradingSection()
    {
        // Si es el caso
        if(host instanceof MainRDActivity)
        {
            ((MainRDActivity)host).openTradingSection();
        }
    }

    /**
     * Only forwards to the view; this presenter does not remove the bot itself.
     */
    public void onDeleteBot(RenteNixItem item)
    {
        view.onBotDelete(item);
    }

    //--------------------------------------
    // BOT Data Logic
    //--------------------------------------

    private void loadAccountFlags()
    {
        // Bloqueos
        allowed = settings.isAllowedNow();

        // Trading
        canTrade = settings.isTradingAllowed();

        // Vista
        view.onTimerTick();
    }

    /**
     * Runs only when an account is connected and settings report a pending sync. Both purchase
     * calls get null callbacks, so their results are not seen here.
     */
    private void syncAccount()
    {
        // Validar
        if((settings.isAccountConnected() == false) || (settings.isSyncPending() == false))
        {
            return;
        }

        // Sincronizar
        settings.purchaseBot(host, null);

        // Sincronización de packs
        settings.purchaseBotPack1(host, null);
    }

    /**
     * Opens the setup screen with fixed flags; only the trade-privilege argument comes from the
     * caller.
     */
    private void openBotSetup(boolean hasTradePrivilege)
    {
        // Abrir
        Navigator.openCreateRenteNixNew(host, false, false, false, true, hasTradePrivilege);
    }

    private void openBotEdit(RenteNixItem item)
    {
        // Guardar
        BotManager.getInstance(context).setSelectedBot(item);

        // Abrir
        Navigator.openCreateRenteNix(host, true, false);
    }

    /**
     * Returns quietly when there is no usable symbol, so the caller gets no error.
     */
    private void openSymbolChart(RenteNixItem item)
    {
        if(item != null)
        {
            // Link
            String url = item.getChartSymbol();

            // Verificar
            if((url == null) || (url.isEmpty() == true))
            {
                return;
            }

            // Abrir
            Navigator.openSymbolChart(host, url);
        }
    }

    /**
     * Stores the selection before navigating, like openBotEdit, but opens the create screen with
     * its second flag set true.
     */
    private void startBot(RenteNixItem item)
    {
        // Guardar
        BotManager.getInstance(context).setSelectedBot(item);

        // Abrir
        Navigator.openCreateRenteNix(host, true, true);
    }

    /**
     * Unlike startBot, this opens openCreateRenteNixNew with a fixed set of flags.
     */
    private void startBotWithCheck(RenteNixItem item)
    {
        // Guardar
        BotManager.getInstance(context).setSelectedBot(item);

        // Abrir
        Navigator.openCreateRenteNixNew(host, true, true, false, false, true);
    }

    /**
     * Works only on visibleItems and skips null entries. Items with a pending operation are
     * skipped but noted, and after the loop one onDetailsOpen tells the user about them. Unlike
     * pauseBot there is no early stop-limit check. Each other item is flagged running and sent to
     * deleteBot with no callback.
     */
    private void pauseBots()
    {
        // Hay bots pendientes
        boolean differentPages = false;

        // Cambia estados
        for(int index = 0; index < visibleItems.size(); index++)
        {
            // Obtener
            RenteNixItem item = (RenteNixItem)visibleItems.get(index);

            // Verifica
            if(item == null)
            {
                continue;
            }

            // Verifica
            if(item.isCurrentOpPending() == true)
            {
                differentPages = true;

                continue;
            }

            // Iniciar
            item.setRunning(true);

            // Actualizar
            BotManager.getInstance(context).deleteBot(item, null);

            // Redraw
            view.onBotFavorite(item);
        }

        if(differentPages == true)
        {
            view.onDetailsOpen();
        }
    }

    /**
     * Only items whose running flag is true are changed: the flag is cleared, cancelBot gets no
     * callback, and the row is redrawn.
     */
    private void stopBots()
    {
        // Detener los bots activos
        for(int index = 0; index < visibleItems.size(); index++)
        {
            // Obtener
            RenteNixItem item = (RenteNixItem)visibleItems.get(index);

            if(item.isRunning() == true)
            {
                // Pausar
                item.setRunning(false);

                // Llamar Método
                BotManager.getInstance(context).cancelBot(item, null);

                // UI
                view.onBotFavorite(item);
            }
        }
    }

    /**
     * Sends one closeBotPositions per non-null visible item, each reporting its own error. reload
     * runs right after the requests are sent, not after their answers.
     */
    private void cancelAllOrders()
    {
        // Cancelar órdenes
        for(RenteNixItem item : (ArrayList<RenteNixItem>)visibleItems)
        {
            // Verificar
            if(item != null)
            {
                // Comando
                BotManager.getInstance(context).closeBotPositions(item, new RemoveCallback() {

                    @Override
                    public void onError(GenericError error)
                    {
                        if(error != null)
                        {
                            view.showError(context.getString(R.string.order_could_not_cancel_error));
                        }
                    }

                });
            }
        }

        // Recargar
        reload();
    }

    private void reload()
    {
        reloadBots(false);
    }

    /**
     * The lists are emptied at once and refilled only by the answer, so during a load the view's
     * data and these lists disagree. The connected path filters the BotManager list by demo mode,
     * then by search text or paging, then by status filter. It then applies cached prices, updates
     * the view, collects subscription keys, restarts the timer and, when history is disabled in
     * settings, loads history.
     */
    private void reloadBots(final boolean filtering)
    {
        // Verificar
        if(loadingPending == true)
        {
            // A call within 1000 ms of the previous start is dropped, even if that load has
            // already answered.
            return;
        }

        // Enviado
        loadingPending = true;

        // Captured for the callback; any later call raises loadGeneration and makes this answer
        // stale.
        final int generation = ++loadGeneration;

        // Iniciar temporizador
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run()
            {
                // Indicador
                loadingPending = false;
            }

        }, 1000);

        // Loads triggered by bot events come in with filtering = true and skip onSubmit.
        if(filtering == false)
        {
            // Proceso visual
            view.onSubmit();
        }

        // Verificar historial
        boolean historyEnabled = settings.isHistoryEnabled();

        // Vaciar lista anteriores
        allItems.clear();

        // Lista actual visible
        visibleItems.clear();

        // Borrar Subscription
        subscriptionKeys.clear();

        // Verificar cuenta
        if(settings.isAccountConnected() == true)
        {
            // These view calls run before the request is sent, while allItems and visibleItems are
            // already empty.
            view.onDone();

            view.onFinish();

            view.onTimerTick();

            // Cargar bots
            BotManager.getInstance(context).loadBots(new FetchListCallback() {

                @Override
                public void onListLoaded(ArrayList botList, GenericError error)
                {
                    // Stale answers are dropped before touching any state, so an older load cannot
                    // overwrite a newer one.
                    if(generation != loadGeneration)
                    {
                        return;
                    }

                    // Respuesta
                    if(error != null)
                    {
                        // The error path sets loadFailed and leaves initialized as it was, so
                        // onStartAll stops retrying and the old counts stay.
                        view.onKeep();

                        view.onAttach();

                        view.onHeaderClick();

                        // Error de carga
                        loadFailed = true;

                        // Salir
                        return;
                    }

                    // Tamaño
                    if((botList == null) || (botList.isEmpty() == true))
                    {
                        // Counts are reset only for a non-null empty list; a null list keeps the
                        // previous counts. Either way the empty text is shown and initialized is
                        // set.
                        if(botList != null)
                        {
                            openBotCount = 0;
                            activeCount = 0;
                        }

                        // Vista
                        view.onAttach();

                        // Sin bots
                        String emptyText = context.getString(R.string.no_bots_empty_text);

                        // Visible
                        if(settings.hasTradingGroups() == true)
                        {
                            emptyText = context.getString(R.string.no_bots_empty_trading_groups_text);
                        }

                        // Vista
                        view.onFlagChanged(emptyText, true);

                        // Verificar filtro
                        boolean hasVirtualView = settings.isCompactView();

                        // Bots activos
                        int activeBots = BotManager.getInstance(context).getActiveBotCount();

                        // Cargar
                        view.onDetailsLoaded(new ArrayList(), hasVirtualView, activeBots, totalPages, pageSize, historyEnabled, canTrade);

                        // Icono
                        view.onHeaderClick();

                        // Indicador
                        initialized = true;
                        loadFailed = false;

                        // Salir
                        return;
                    }

                    // Conteo bots abiertos
                    openBotCount = botList.size();
                    activeCount = 0;

                    // Verificar
                    for(RenteNixItem item : (ArrayList<RenteNixItem>)botList)
                    {
                        if(item.isVirtual() == true)
                        {
                            activeCount++;
                        }
                    }

                    // Verificar filtro
                    boolean compactView = settings.isCompactView();

                    // Bots activos
                    int activeBots = BotManager.getInstance(context).getActiveBotCount();

                    // Verificar tipo de trading
                    boolean virtualMode = AppSettings.getInstance(context).isVirtualMode();

                    // Filtro
                    ArrayList tempList = new ArrayList<>();

                    // Buscar virtuales o reales
                    for(RenteNixItem dbItem : (ArrayList<RenteNixItem>)botList)
                    {
                        // Keeps bots whose demo flag equals the app's virtual mode; the other kind
                        // never reaches allItems.
                        if(dbItem.isDemoBot() == virtualMode)
                        {
                            tempList.add(dbItem);
                        }
                    }

                    // Agregar a la lista completa
                    allItems.addAll(tempList);

                    // Resultados
                    ArrayList foundItems = new ArrayList();

                    // Búsqueda exclusiva
                    if((searchQuery != null) && (searchQuery.isEmpty() == false))
                    {
                        // Convertir
                        String keyword = searchQuery.toLowerCase();

                        // Buscar
                        for(RenteNixItem dbItem : (ArrayList<RenteNixItem>)tempList)
                        {
                            // Comparar
                            if((dbItem.getMarket().toLowerCase().contains(keyword) == true) || (dbItem.getExchange().toLowerCase().contains(keyword) == true))
                            {
                                // A search ignores paging and keeps every match, so totalPages
                                // becomes 1.
                                foundItems.add(dbItem);
                            }
                        }

                        // Sin páginas
                        totalPages = 1;
                    }
                    else
                    {
                        // Estado
                        if((historyEnabled == true) || (statusFilter.equalsIgnoreCase("ALL") == false))
                        {
                            // With history enabled, or any specific filter, every item is kept
                            // without paging. For ALL with history enabled, totalPages is not
                            // reassigned and keeps its previous value.
                            foundItems.addAll(tempList);
                        }
                        else
                        {
                            // Cantidad
                            if(tempList.isEmpty() == false)
                            {
                                // With 23 items, totalPages = (23 + 10 - 1) / 10 = 3. The limit is
                                // pageIndex * 10 + 10, so pageIndex 0 keeps items 0 to 9, and
                                // pageIndex 1 keeps 0 to 19 after a reload.
                                int total = tempList.size();

                                // Páginas
                                totalPages = (total + pageSize - 1) / pageSize;

                                // Límite
                                int limit = (pageIndex * pageSize) + pageSize;

                                // Agregar
                                for(int index = 0; index < limit; index++)
                                {
                                    // Lista
                                    if(tempList.size() > index)
                                    {
                                        RenteNixItem tempItem = (RenteNixItem)tempList.get(index);

                                        foundItems.add(tempItem);
                                    }
                                }
                            }
                        }
                    }

                    // Lista
                    ArrayList realTempList = new ArrayList();

                    // Filtrado por categoría
                    if(statusFilter.equalsIgnoreCase("ALL") == true)
                    {
                        // Cargar
                        realTempList.addAll(foundItems);
                    }
                    else
                    {
                        // Filtrado por categoría
                        if(statusFilter.equalsIgnoreCase("EXCHANGE") == true)
                        {
                            // Buscar
                            for(RenteNixItem dbItem : (ArrayList<RenteNixItem>)foundItems)
                            {
                                // A null account type never matches a specific account filter; the
                                // VIRTUAL branch below does not read the type.
                                if(dbItem.getAccountType() == null)
                                {
                                    continue;
                                }

                                // Comparar
                                if((dbItem.getAccountType().equalsIgnoreCase("EXCHANGE") == true) && (dbItem.isVirtual() == false))
                                {
                                    realTempList.add(dbItem);
                                }
                            }

                            // Páginas
                            totalPages = 1;
                        }
                        else
                        {
                            if(statusFilter.equalsIgnoreCase("MARGIN") == true)
                            {
                                // Buscar
                                for(RenteNixItem dbItem : (ArrayList<RenteNixItem>)foundItems)
                                {
                                    if(dbItem.getAccountType() == null)
                                    {
                                        continue;
                                    }

                                    // Comparar
                                    if((dbItem.getAccountType().equalsIgnoreCase("MARGIN") == true) && (dbItem.isVirtual() == false))
                                    {
                                        realTempList.add(dbItem);
                                    }
                                }

                                // Páginas
                                totalPages = 1;
                            }
                            else
                            {
                                if(statusFilter.equalsIgnoreCase("MARGIN_ISO") == true)
                                {
                                    // Buscar
                                    for(RenteNixItem dbItem : (ArrayList<RenteNixItem>)foundItems)
                                    {
                                        if(dbItem.getAccountType() == null)
                                        {
                                            continue;
                                        }

                                        // Comparar
                                        if((dbItem.getAccountType().equalsIgnoreCase("MARGIN_ISO") == true) && (dbItem.isVirtual() == false))
                                        {
                                            realTempList.add(dbItem);
                                        }
                                    }

                                    // Páginas
                                    totalPages = 1;
                                }
                                else
                                {
                                    if(statusFilter.equalsIgnoreCase("FUTURES") == true)
                                    {
                                        // Buscar
                                        for(RenteNixItem dbItem : (ArrayList<RenteNixItem>)foundItems)
                                        {
                                            if(dbItem.getAccountType() == null)
                                            {
                                                continue;
                                            }

                                            // Comparar
                                            if((dbItem.getAccountType().equalsIgnoreCase("FUTURES") == true) && (dbItem.isVirtual() == false))
                                            {
                                                realTempList.add(dbItem);
                                            }
                                        }

                                        // Páginas
                                        totalPages = 1;
                                    }
                                    else
                                    {
                                        if(statusFilter.equalsIgnoreCase("VIRTUAL") == true)
                                        {
                                            // Buscar
                                            for(RenteNixItem dbItem : (ArrayList<RenteNixItem>)foundItems)
                                            {
                                                // Comparar
                                                if(dbItem.isVirtual() == true)
                                                {
                                                    realTempList.add(dbItem);
                                                }
                                            }

                                            // Páginas
                                            totalPages = 1;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Agregar lista real (VISTA)
                    visibleItems.addAll(realTempList);

                    // Precios guardados
                    for(RenteNixItem item : (ArrayList<RenteNixItem>)realTempList)
                    {
                        // Precios
                        applyPrices(item);

                        // Actualizar
                        item.updateSpread(item.getAskPrice(), item.getBidPrice());

                        // Actualiza
                        item.updateTargets(item.getAskPrice(), item.getBidPrice());
                    }

                    // Cargar
                    view.onDetailsLoaded(realTempList, compactView, activeBots, totalPages, pageSize, historyEnabled, canTrade);

                    // Verificar
                    if(realTempList.isEmpty() == true)
                    {
                        String text = context.getString(R.string.no_bots_with_selected_filter);

                        // Mostrar
                        view.onFlagChanged(text, false);

                        // Icono
                        view.onHeaderClick();
                    }
                    else
                    {
                        view.onDone();

                        // Filtro
                        view.onFilterChanged();
                    }

                    // Más acciones
                    view.onMoreActions();

                    // Respuesta
                    view.onAttach();

                    // Auto update
                    collectSubscriptionKeys();

                    // Timer
                    startRefreshTimer();

                    // Sin historial habilitado
                    if(historyEnabled == false)
                    {
                        // Cargar historial
                        loadHistory();
                    }

                    // Cargado
                    initialized = true;
                    loadFailed = false;
                }

            });
        }
        else
        {
            // Respuesta
            view.onAttach();

            // Sin bots
            String emptyText = context.getString(R.string.no_bots_empty_text);

            // Visible
            if(settings.hasTradingGroups() == true)
            {
                emptyText = context.getString(R.string.no_bots_empty_trading_groups_text);
            }

            // Vista
            view.onFlagChanged(emptyText, true);

            // Vacío
            view.onDetailsLoaded(new ArrayList(), false, 0, totalPages, pageSize, historyEnabled, canTrade);

            // Icono
            view.onHeaderClick();

            initialized = true;
        }
    }

    /**
     * Each side is overwritten only when the cache holds it, so a pair with only an ask cached
     * keeps the item's own bid. The cache key joins parts with "_", unlike the "|" used in
     * subscriptionKeys.
     */
    private void applyPrices(RenteNixItem item)
    {
        // Verificar
        if(item != null)
        {
            // Clave
            String pair = item.getExchange() + "_" + item.getMarket() + "_" + item.getAccountType();

            // Verificar
            if(askBidPrices != null)
            {
                double pricedAsk = 0.0;
                double pricedBid = 0.0;

                // Compare
                if(askBidPrices.containsKey("ask_" + pair) == true)
                {
                    pricedAsk = (Double)askBidPrices.get("ask_" + pair);

                    // Agregar
                    item.setAskPrice(pricedAsk);
                }

                // Compare
                if(askBidPrices.containsKey("bid_" + pair) == true)
                {
                    pricedBid = (Double)askBidPrices.get("bid_" + pair);

                    // Agregar
                    item.setBidPrice(pricedBid);
                }
            }
        }
    }

    /**
     * Restarting cancels any previous timer, so at most one timer is active. The task first runs
     * at once and then every 3000 ms on the timer's own thread, and posts refreshTickers to the
     * main thread, where loads clear and refill the lists it reads.
     */
    private void startRefreshTimer()
    {
        // Limpiar
        stopRefreshTimer();

        // Crear una instancia del temporizador
        refreshTimer = new Timer();

        // Bound to the main Looper explicitly, because the TimerTask runs on the timer's own
        // thread, where a no-argument Handler would not work.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // Tarea
        TimerTask timerTask = new TimerTask() {

            @Override
            public void run() {

                // Refrescar
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshTickers();
                    }
                });
            }
        };

        // Ejecutar el temporizador cada 3 segundos
        refreshTimer.schedule(timerTask, 0, 3000);
    }

    private void stopRefreshTimer()
    {
        if(refreshTimer != null)
        {
            // Temporizador
            refreshTimer.cancel();

            // Limpiar
            refreshTimer = null;
        }
    }

    /**
     * Polls each subscription key on the copy taken below, so keys added while looping wait for
     * the next tick. A key such as "X|AAA-BBB|MARGIN" splits into 3 parts; a market containing "|"
     * would give 4 parts and is skipped. A ticker answer updates every visible row with that
     * exchange, market and account type, ignoring case.
     */
    public void refreshTickers()
    {
        // Verificar lista
        if((visibleItems == null) || (visibleItems.isEmpty() == true))
        {
            return;
        }

        // Verificar lista
        if((subscriptionKeys == null) || (subscriptionKeys.isEmpty() == true))
        {
            return;
        }

        // Crear una nueva lista para iterar sobre ella y evitar modificar la lista original mientras se itera
        ArrayList tempList = new ArrayList<>();

        // Datos
        tempList.addAll(subscriptionKeys);

        // Verificar
        for(String item : (ArrayList<String>)tempList)
        {
            // Guardar
            final String exchange;
            final String market;
            final String accountType;

            // Partir
            String[] parts = item.split("\\|");

            if(parts.length == 3)
            {
                // Guardar
                exchange = parts[0];
                market = parts[1];
                accountType = parts[2];
            }
            else
            {
                continue;
            }

            // Servicio
            tickerService.loadTickerWithKey(exchange, market, true, accountType, new TickerCallback() {

                @Override
                public void onResult(TickerResponse ticker, GenericError error)
                {
                    // Verificar respuesta
                    if((error == null) && (ticker != null))
                    {
                        // Índice
                        int index = 0;

                        // Valor de precio
                        double askPrice = 0.0;
                        double bidPrice = 0.0;

                        // Respuesta
                        if(error == null)
                        {
                            askPrice = ticker.getAsk();
                            bidPrice = ticker.getBid();
                        }

                        // Buscar
                        for(RenteNixItem currentItem : (ArrayList<RenteNixItem>)visibleItems)
                        {
                            // String.valueOf turns a null account type into "null", which matches
                            // the "null" that string concatenation put into the key, so such rows
                            // still update. index counts every visible row, so it is the row's
                            // position.
                            if((currentItem.getExchange().equalsIgnoreCase(exchange) == true) && (currentItem.getMarket().equalsIgnoreCase(market) == true) && (accountType.equalsIgnoreCase(String.valueOf(currentItem.getAccountType())) == true))
                            {
                                // Cargar
                                currentItem.setAskPrice(askPrice);
                                currentItem.setBidPrice(bidPrice);

                                // Actualizar
                                currentItem.updateSpread(askPrice, bidPrice);

                                // Actualiza
                                currentItem.updateTargets(askPrice, bidPrice);

                                // Actualizar vista
                                view.onBotChanged(currentItem, index, allowed);
                            }

                            // Indicador
                            index++;
                        }
                    }

                    // Verificar
                    if(ticker != null)
                    {
                        // Guardar precios
                        putTicker(exchange, market, ticker.getAsk(), ticker.getBid(), accountType);
                    }
                }

            });
        }
    }

    /**
     * Only adds keys, in order of first appearance, and skips duplicates. Keys are removed only by
     * the clear in reloadBots, so after a search the timer still polls pairs that are no longer
     * shown.
     */
    private void collectSubscriptionKeys()
    {
        // Verificar lista
        if((visibleItems == null) || (visibleItems.isEmpty() == true))
        {
            return;
        }

        // Verificar
        for(RenteNixItem item : (ArrayList<RenteNixItem>)visibleItems)
        {
            // Key
            String pair = item.getExchange() + "|" + item.getMarket() + "|" + item.getAccountType();

            // Agregar al Subscription
            if(subscriptionKeys.contains(pair) == false)
            {
                subscriptionKeys.add(pair);
            }
        }
    }

    /**
     * For each subscription key it uses cached history when present and updates matching rows.
     * Otherwise it requests history with the fixed interval "60" and limit "24", passed as
     * strings. Rows are matched the same way as in refreshTickers.
     */
    private void loadHistory()
    {
        // Verificar lista
        if((visibleItems == null) || (visibleItems.isEmpty() == true))
        {
            return;
        }

        // Verificar lista
        if((subscriptionKeys == null) || (subscriptionKeys.isEmpty() == true))
        {
            return;
        }

        // Crear una nueva lista para iterar sobre ella y evitar modificar la lista original mientras se itera
        ArrayList tempList = new ArrayList<>();

        // Datos
        tempList.addAll(subscriptionKeys);

        // Verificar
        for(String item : (ArrayList<String>)tempList)
        {
            // Guardar
            final String exchange;
            final String market;
            final String accountType;

            // Partir
            String[] parts = item.split("\\|");

            if(parts.length == 3)
            {
                // Guardar
                exchange = parts[0];
                market = parts[1];
                accountType = parts[2];
            }
            else
            {
                continue;
            }

            // Buscar en memoria
            ArrayList foundHistory = findHistory(exchange, market, accountType);

            // Historial guardado
            if(foundHistory != null)
            {
                // Índice
                int index = 0;

                // Buscar
                for(RenteNixItem currentItem : (ArrayList<RenteNixItem>)visibleItems)
                {
                    // Cached history is set on every matching row and each is redrawn by position;
                    // the continue skips the network request for this pair.
                    if((currentItem.getExchange().equalsIgnoreCase(exchange) == true) && (currentItem.getMarket().equalsIgnoreCase(market) == true) && (accountType.equalsIgnoreCase(String.valueOf(currentItem.getAccountType())) == true))
                    {
                        // Cargar
                        currentItem.setHistory(foundHistory);

                        // Actualizar vista
                        view.onBotStatusChanged(currentItem, index);
                    }

                    // Siguiente
                    index++;
                }

                // Salir
                continue;
            }

            MarketFormatUtils.isFuturesMarket(accountType);

            // Intervalo y cantidad de velas
            String interval = "60";
            String limit = "24";

            // Servicio
            historyService.loadOrdersFiltered(exchange, market, interval, accountType, limit, new ListErrorCallback() {

                @Override
                public void onError(ArrayList list, GenericError error)
                {
                    // Índice
                    int index = 0;

                    // Verificar
                    for(RenteNixItem currentItem : (ArrayList<RenteNixItem>)visibleItems)
                    {
                        // A non-null list is set on matching rows even when it is empty or an
                        // error also came back. Only non-empty lists are cached, so an empty
                        // answer is requested again on the next load.
                        if((currentItem.getExchange().equalsIgnoreCase(exchange) == true) && (currentItem.getMarket().equalsIgnoreCase(market) == true) && (accountType.equalsIgnoreCase(String.valueOf(currentItem.getAccountType())) == true))
                        {
                            // Cargar
                            if(list != null)
                            {
                                currentItem.setHistory(list);

                                // Actualizar vista
                                view.onBotStatusChanged(currentItem, index);
                            }
                        }

                        // Siguiente
                        index++;
                    }

                    // Agregar
                    if((list != null) && (list.isEmpty() == false))
                    {
                        putHistory(exchange, market, accountType, list);
                    }
                }

            });
        }
    }

    //--------------------------------------
    // Guardado de elementos en memoria
    //--------------------------------------

    private void putTicker(String exchange, String market, double askPrice, double bidPrice, String accountType)
    {
        // Key
        String pair = exchange + "_" + market + "_" + accountType;

        // Agregar
        if(askBidPrices != null)
        {
            // Both sides are stored under one pair; a later ticker for the same pair replaces both
            // values.
            askBidPrices.put("ask_" + pair, askPrice);

            // Agregar
            askBidPrices.put("bid_" + pair, bidPrice);
        }
    }

    private void putHistory(String exchange, String market, String accountType, ArrayList list)
    {
        // Key
        String pair = exchange + "_" + market + "_" + accountType;

        // Agregar
        if(historyByKey != null)
        {
            // Replaces any earlier list for the same pair.
            historyByKey.put(pair, list);
        }
    }

    /**
     * Returns the stored list itself, so rows given it by applyPrices' callers and loadHistory
     * share one list object. Returns null when the map holds no entry for the pair.
     */
    private ArrayList findHistory(String exchange, String market, String accountType)
    {
        if(historyByKey != null)
        {
            // Key
            String pair = exchange + "_" + market + "_" + accountType;

            // Valida
            if(historyByKey.containsKey(pair) == true)
            {
                // Obtener
                return (ArrayList)historyByKey.get(pair);
            }
        }

        // Por defecto
        return null;
    }
}
