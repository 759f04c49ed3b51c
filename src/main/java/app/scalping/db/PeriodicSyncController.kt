package app.scalping.db

import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCClosedSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCOpenSessionItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAPIPermissionsItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAllTickersItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTEmptyResponse
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalancesItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderBookItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderBookRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItems
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCancelOrderRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCheckAPICredentialsRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTClosedOrdersRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarginModeType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarketBalancesRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOpenOrdersRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderDetailRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTPositionModeType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateMarginModeRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateOrderRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdatePositionModeRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketParametersItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTAllTickersRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarketParametersItemRequest
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.WebSocketRepository
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTicker24hItem
import app.util.TradingConstants.STABLE_COINS

/**
 * Keeps the scalping session that is open on screen in step with the scalping database: opens
 * sessions (detail + lite entry), loads a listed session into the current one, and loads the
 * tickers the session list needs. Built by RepositoryModule.provideScRepository.
 */
class PeriodicSyncController(
    private val websocketRepository: WebSocketRepository,
    private val apiRepository: TradingRepository,
    private val databaseRepository: ScalpingDatabaseRepository
) {
    /** The session last opened or loaded; a blank one until then. */
    var currentSession: SCOpenSessionItem = SCOpenSessionItem(ExchangeInfoItem())
        private set

    /** True while a session is being opened or loaded. */
    @Volatile
    var isRunning: Boolean = false
        private set

    /**
     * Saves the session (detail document and its lite entry) and makes it the current one when the
     * save succeeds.
     */
    suspend fun openSession(item: SCOpenSessionItem): Resource<SCOpenSessionItem> {
        isRunning = true
        try {
            val result = databaseRepository.saveOpenSession(item)
            if (result is Resource.Success) {
                currentSession = result.value
            }
            return result
        } finally {
            isRunning = false
        }
    }

    /**
     * A new lite session is opened as a new session on its market; a listed one is read back from
     * its detail document. Either way the result becomes the current session.
     */
    suspend fun processLiteOpenSession(item: SCLiteOpenSessionItem): Resource<SCOpenSessionItem> {
        if (item.isNewSession()) {
            return openSession(SCOpenSessionItem(item.infoItem, true).updateFrom(item))
        }
        isRunning = true
        try {
            val result = databaseRepository.getOpenSession(item.id)
            if (result is Resource.Success) {
                currentSession = result.value
            }
            return result
        } finally {
            isRunning = false
        }
    }

    /** Leverage settings of one market (futures; other markets give default parameters). */
    suspend fun loadMarketParameters(infoItem: ExchangeInfoItem): Resource<KTMarketParametersItem> {
        return apiRepository.getMarketParameters(KTMarketParametersItemRequest(infoItem))
    }

    // region Trading on the current session's market

    /**
     * Places an order on the exchange (in the position mode of the last synced market parameters);
     * with trackInSession the placed order joins the current session's open orders and the session is saved.
     */
    suspend fun placeOrder(request: KTOrderRequest, trackInSession: Boolean): Resource<KTOrderDetailItem> {
        if (!request.hasMarketParameters) marketParameters?.let { request.marketParametersItem = it }
        val result = apiRepository.placeOrder(request, trackInSession)
        if (result is Resource.Success && trackInSession) {
            currentSession.addOpenOrder(result.value)
            saveCurrentSession()
        }
        return result
    }

    /** Cancels the order on the exchange and drops it from the current session's open orders. */
    suspend fun cancelOrder(order: KTOrderDetailItem): Resource<KTEmptyResponse> {
        val result = apiRepository.cancelOrder(KTCancelOrderRequest(order))
        if (result is Resource.Success && currentSession.hasOpenOrder(order)) {
            currentSession.cancelOrder(order.orderId)
            currentSession.removeOpenOrder(order)
            saveCurrentSession()
        }
        return result
    }

    /** Replaces an open order with the new request; the session keeps the updated order. */
    suspend fun updateOrder(request: KTUpdateOrderRequest): Resource<KTOrderDetailItem> {
        val result = apiRepository.updateOrder(request)
        if (result is Resource.Success && currentSession.hasOpenOrder(request.currentOrder)) {
            currentSession.removeOpenOrder(request.currentOrder)
            currentSession.addOpenOrder(result.value)
            saveCurrentSession()
        }
        return result
    }

    /** Permissions of the stored keys of the trading mode's selected account. */
    suspend fun loadPermissions(tradingMode: String): Resource<KTAPIPermissionsItem> {
        val request = KTCheckAPICredentialsRequest().copyFrom(apiRepository.getCredentials(tradingMode))
        return apiRepository.checkApiCredentials(request)
    }

    /** Reads one order back from the exchange. */
    suspend fun loadOrder(order: KTOrderDetailItem): Resource<KTOrderDetailItem> {
        return apiRepository.getOrderDetail(KTOrderDetailRequest(order))
    }

    suspend fun loadOpenOrders(infoItem: ExchangeInfoItem): Resource<KTOrderDetailItems> {
        return apiRepository.getOpenOrders(KTOpenOrdersRequest(infoItem))
    }

    suspend fun loadClosedOrders(infoItem: ExchangeInfoItem): Resource<KTOrderDetailItems> {
        return apiRepository.getClosedOrders(KTClosedOrdersRequest(infoItem))
    }

    suspend fun loadMarketBalances(infoItem: ExchangeInfoItem): Resource<KTMarketBalancesItem> {
        return apiRepository.getMarketBalances(KTMarketBalancesRequest(infoItem), false)
    }

    suspend fun updateMarginMode(infoItem: ExchangeInfoItem, type: KTMarginModeType): Resource<KTEmptyResponse> {
        return apiRepository.updateMarginMode(KTUpdateMarginModeRequest(infoItem, type))
    }

    suspend fun updatePositionMode(infoItem: ExchangeInfoItem, type: KTPositionModeType): Resource<Boolean?> {
        return apiRepository.updatePositionMode(KTUpdatePositionModeRequest(infoItem, type))
    }

    /**
     * Applies an order read from the exchange to the current session: a filled order moves from
     * the open orders to the closed ones, an open one replaces its tracked copy, a cancelled one
     * leaves the session. Orders the session does not track are ignored.
     */
    suspend fun processOrderDetail(order: KTOrderDetailItem): Resource<SCOpenSessionItem> {
        val session = currentSession
        if (!session.hasOpenOrderId(order.orderId)) {
            return Resource.Success(session)
        }
        session.removeOpenOrder(order)
        when {
            order.isFilled -> session.addClosedOrder(order)
            order.isOpen -> session.addOpenOrder(order)
        }
        session.refreshPositionView()
        return saveCurrentSession()
    }

    /** Saves the current session (detail document and lite entry). */
    suspend fun saveCurrentSession(): Resource<SCOpenSessionItem> {
        currentSession.markUpdated()
        return databaseRepository.saveOpenSession(currentSession)
    }

    /**
     * Removes the current session (or the open session given) from the open sessions and saves it,
     * with its orders and position totals, as a closed session whose profit is added to the closed
     * sessions' totals; a blank session takes its place when it is the current one.
     */
    suspend fun closeCurrentSession(session: SCOpenSessionItem = currentSession): Resource<SCOpenSessionItem> {
        val result = databaseRepository.deleteOpenSession(session)
        if (result is Resource.Success) {
            val closed = SCClosedSessionItem().copyFromOpen(session)
            if (databaseRepository.saveClosedSession(closed) is Resource.Success) {
                databaseRepository.updateTotalProfit(closed.positionViewData.getTotalValueFiat(), closed.infoItem.tradingMode)
            }
            // the closed session and its totals are stored before the finish shows, so a list opened then has them
            databaseRepository.flushQueue()
            if (session === currentSession) currentSession = SCOpenSessionItem(ExchangeInfoItem())
        }
        return result
    }

    // endregion

    /** The market's order book, the levels the session screen draws on each side. */
    suspend fun loadOrderBook(infoItem: ExchangeInfoItem): Resource<KTOrderBookItem> {
        return apiRepository.getOrderBook(KTOrderBookRequest(infoItem, 7))
    }

    /** Tickers of the given markets of one trading mode. */
    suspend fun loadAllTickers(tradingMode: String, infoItems: ArrayList<ExchangeInfoItem>): KTAllTickersItem {
        return apiRepository.loadAllTickersByRequest(KTAllTickersRequest(tradingMode, infoItems), databaseRepository.isTestnet)
    }

    // region Periodic sync of the current session: orders, position, balances, market data

    /** What the periodic sync covers beyond the session's orders. */
    inner class SyncSettings {
        /** Balances and market data are synced only for a session on a known market. */
        fun isConditionalEnabled(): Boolean = currentSession.infoItem.isValid()
    }

    val syncSettings = SyncSettings()

    /** Balances of the current session's market, with fiat prices; null until the first sync. */
    var marketBalances: KTMarketBalancesItem? = null
        private set

    /** Leverage settings of the current session's market; null until the first sync. */
    var marketParameters: KTMarketParametersItem? = null
        private set

    /** True from the start of a sync until its state is updated. */
    @Volatile
    var isSyncing: Boolean = false
        private set

    /** When the last sync finished (ms); 0 until then. */
    var lastSyncTime: Long = 0L
        private set

    /** Told each time a sync has finished. */
    var syncListener: (() -> Unit)? = null

    /** A step runs while a session is being opened or loaded only when forced. */
    private fun canSync(force: Boolean): Boolean = force || !isRunning

    /** Step A: reads each tracked open order back from the exchange and applies it. */
    suspend fun runStepA(force: Boolean = false): Boolean {
        if (!canSync(force)) return false
        var allRead = true
        for (order in currentSession.copyOpenOrders()) {
            val result = loadOrder(order)
            if (result is Resource.Success) processOrderDetail(result.value) else allRead = false
        }
        return allRead
    }

    /** Step B: applies the market's open orders to the tracked ones. */
    suspend fun runStepB(force: Boolean = false): Boolean {
        if (!canSync(force) || !currentSession.hasOpenOrders()) return false
        val result = loadOpenOrders(currentSession.infoItem)
        if (result !is Resource.Success) return false
        for (order in result.value.orderDetailItems) processOrderDetail(order)
        return true
    }

    /** Step C: applies the market's closed orders to the tracked ones, so filled orders move over. */
    suspend fun runStepC(force: Boolean = false): Boolean {
        if (!canSync(force) || !currentSession.hasOpenOrders()) return false
        val result = loadClosedOrders(currentSession.infoItem)
        if (result !is Resource.Success) return false
        for (order in result.value.orderDetailItems) processOrderDetail(order)
        return true
    }

    /** Step D: recomputes the position view from the session's orders. */
    fun runStepD() {
        currentSession.refreshPositionView()
    }

    /** Step E: loads the market's balances and their fiat prices. */
    suspend fun runStepE(force: Boolean = false): Boolean {
        if (!canSync(force) || !syncSettings.isConditionalEnabled()) return false
        val result = loadMarketBalances(currentSession.infoItem)
        if (result !is Resource.Success) return false
        onMarketBalancesLoaded(loadMarketBalances(result.value))
        return true
    }

    /** Step F: loads the leverage settings of the session's market. */
    suspend fun runStepF(force: Boolean = false): Boolean {
        if (!canSync(force) || !syncSettings.isConditionalEnabled()) return false
        val result = loadMarketParameters(currentSession.infoItem)
        if (result is Resource.Success) marketParameters = result.value
        return result is Resource.Success
    }

    /** Step G: updates the session's prices from the market's ticker. */
    suspend fun runStepG(force: Boolean = false): Boolean {
        if (!canSync(force) || !syncSettings.isConditionalEnabled()) return false
        val ticker = loadSessionTicker() ?: return false
        currentSession.pricesInfoItem.updateTicker24hItem(ticker)
        return true
    }

    /** Step H: saves the synced session, once it holds orders. */
    suspend fun runStepH(force: Boolean = false): Boolean {
        if (!canSync(force) || !currentSession.hasOrders()) return false
        return saveCurrentSession() is Resource.Success
    }

    /** The ticker of the current session's market, or null when it cannot be read. */
    private suspend fun loadSessionTicker(): KTTicker24hItem? {
        val infoItem = currentSession.infoItem
        return try {
            loadAllTickers(infoItem.tradingMode, arrayListOf(infoItem)).getTicker(infoItem.identifier)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Fills the fiat prices of the balances: stable coins count 1.0, the base coin of a market
     * quoted in a stable coin its last price; other coins keep 0.0.
     */
    suspend fun loadMarketBalances(balances: KTMarketBalancesItem): KTMarketBalancesItem {
        val infoItem = currentSession.infoItem
        val basePrice = if (infoItem.quoteCoin in STABLE_COINS) loadSessionTicker()?.lastPrice ?: 0.0 else 0.0
        for (balance in listOfNotNull(balances.baseBalance, balances.quoteBalance)) {
            when {
                balance.coin in STABLE_COINS -> balance.fiatPrice = 1.0
                balance.coin == infoItem.baseCoin -> balance.fiatPrice = basePrice
            }
        }
        return balances
    }

    fun onMarketBalancesLoaded(balances: KTMarketBalancesItem) {
        marketBalances = balances
    }

    /**
     * Syncs the session's orders (market lists first; with fallbackEnabled each tracked order is
     * read on its own when a list cannot be read), then its position, then saves it.
     */
    suspend fun launchSync(fallbackEnabled: Boolean = false) {
        isSyncing = true
        try {
            val listsRead = runStepB(force = true) and runStepC(force = true)
            if (!listsRead && fallbackEnabled) runStepA(force = true)
            runStepD()
            runStepH(force = true)
        } finally {
            updateSyncState()
            notifySyncFinished()
        }
    }

    /**
     * Syncs balances, leverage settings and prices; with fallbackEnabled balances that cannot be
     * read keep their last values, else they are cleared.
     */
    suspend fun launchConditionalSync(fallbackEnabled: Boolean = false) {
        if (!runStepE(force = true) && !fallbackEnabled) marketBalances = null
        runStepF(force = true)
        runStepG(force = true)
    }

    /** Marks the sync as finished now. */
    fun updateSyncState() {
        isSyncing = false
        lastSyncTime = System.currentTimeMillis()
    }

    fun notifySyncFinished() {
        syncListener?.invoke()
    }

    // endregion
}
