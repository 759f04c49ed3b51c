package app.trading

import affiliate2.AffiliateRepository
import app.core.AppSettings
import app.scalping.db.PeriodicSyncController
import app.scalping.db.ScalpingDatabaseRepository
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCClosedSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteClosedSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteClosedSessionsInfoItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteClosedSessionsItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionsItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCOpenSessionItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAllLeverageItems
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAllTickersItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTUserFiatInfo
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAPIPermissionsItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTEmptyResponse
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalancesItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderBookItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItems
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarginModeType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTPositionModeType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateOrderRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTGetAllLeverageItemsRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTSearchTradingMarketsRequest
import app.chart.service.OrdersInteractor
import app.callbacks2.ArrayListOnlyCallback
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Scalping sessions use case (market search, session list and opening a session) over the
 * session sync controller and the scalping database. Built by DaggerAppComponent.scalpingPresenter2.
 */
class ScalpingPresenter2(
    private val syncController: PeriodicSyncController,
    private val databaseRepository: ScalpingDatabaseRepository,
    private val affiliateRepository: AffiliateRepository
) {
    private val marketInteractor = OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), null)

    /** The open sessions of the last load; hasSessionFor and the balance check read it. */
    private var openSessions = SCLiteOpenSessionsItem()

    val currentSession: SCOpenSessionItem
        get() = syncController.currentSession

    val userFiatInfo: KTUserFiatInfo
        get() = databaseRepository.userFiatInfo

    val isRunning: Boolean
        get() = syncController.isRunning

    /** Syncs the current session's orders, then (when the session has a market) its balances and prices. */
    suspend fun syncAccountData() {
        syncController.launchSync(fallbackEnabled = true)
        if (syncController.syncSettings.isConditionalEnabled()) {
            syncController.launchConditionalSync(fallbackEnabled = true)
        }
    }

    fun buildAccountInfo(): InfoAccountItem {
        return AppSettings.getInstance().getSelectedInfoAccountItem() ?: InfoAccountItem()
    }

    fun hasSessionWithPendingOrders(): Boolean {
        return openSessions.getItemsCopy().any { it.hasOpenOrders() }
    }

    fun hasSessionFor(infoItem: ExchangeInfoItem): Boolean {
        return openSessions.getItemsCopy().any { infoItem.isSameInstrument(it.infoItem) }
    }

    /** False once the open sessions reach the cap of 10 (the max-open-sessions error). */
    fun hasEnoughBalance(): Boolean {
        return openSessions.items.size < MAX_OPEN_SESSIONS
    }

    suspend fun searchTradingMarkets(request: KTSearchTradingMarketsRequest): Resource<ArrayList<*>> {
        // The callback fires once, with null for a failed load.
        return suspendCoroutine { continuation ->
            marketInteractor.loadOrderPrices(
                request.tradingMode,
                request.searchTradingMarket,
                request.currentSearchTag,
                object : ArrayListOnlyCallback {
                    override fun onResult(responseData: ArrayList<*>?) {
                        if (responseData != null) {
                            continuation.resume(Resource.Success(responseData))
                        } else {
                            continuation.resume(Resource.Failure(GenericError()))
                        }
                    }
                }
            )
        }
    }

    /**
     * Lite open sessions with their tickers loaded (all trading modes at once) and profits
     * recalculated; the result is kept for hasSessionFor and the balance check.
     */
    suspend fun fetchOpenSessions(): Resource<SCLiteOpenSessionsItem> {
        val result = databaseRepository.getLiteOpenSessions()
        if (result is Resource.Success) {
            val sessions = result.value
            sessions.userFiatInfo = userFiatInfo
            val tradingModes = ArrayList(sessions.getItemsCopy().map { it.infoItem.tradingMode }.distinct())
            val tickers = KTAllTickersItem()
            coroutineScope {
                FetchAllTickersLambda(tradingModes, tickers, this@ScalpingPresenter2, sessions).invoke(this)
            }
            for (session in sessions.getItemsCopy()) {
                tickers.getTicker(session.infoItem.identifier)?.let {
                    session.pricesInfoItem.updateTicker24hItem(it)
                    session.ticker24hItem = it // the sessions list's row shows its price and 24 h change
                }
            }
            sessions.recalculateProfits()
            openSessions = sessions
        }
        return result
    }

    /** Tickers of the sessions' markets of one trading mode. */
    suspend fun fetchAllTickers(tradingMode: String, session: SCLiteOpenSessionsItem): KTAllTickersItem {
        val infoItems = ArrayList(session.getItemsCopy().filter { it.infoItem.tradingMode == tradingMode }.map { it.infoItem })
        return syncController.loadAllTickers(tradingMode, infoItems)
    }

    /**
     * Leverage of the futures markets with an open session (from the last load of open sessions);
     * the first failing market fails the whole load.
     */
    suspend fun fetchLeverage(request: KTGetAllLeverageItemsRequest): Resource<KTAllLeverageItems> {
        val leverageItems = KTAllLeverageItems()
        val markets = openSessions.getItemsCopy().map { it.infoItem }.filter { it.isFutures() }
        for (infoItem in markets.distinctBy { it.symbolKey }) {
            when (val result = syncController.loadMarketParameters(infoItem)) {
                is Resource.Success -> leverageItems.putLeverageItem(infoItem, result.value.leverage)
                is Resource.Failure -> return result
            }
        }
        return Resource.Success(leverageItems)
    }

    /** The open sessions on the given market. */
    suspend fun loadSessionsForExchange(infoItem: ExchangeInfoItem): Resource<SCLiteOpenSessionsItem> {
        return when (val result = fetchOpenSessions()) {
            is Resource.Success -> Resource.Success(
                SCLiteOpenSessionsItem(ArrayList(result.value.getItemsCopy().filter { infoItem.isSameInstrument(it.infoItem) }))
            )
            is Resource.Failure -> result
        }
    }

    suspend fun fetchOpenSession(session: SCLiteOpenSessionItem): Resource<SCOpenSessionItem> {
        return databaseRepository.getOpenSession(session.id)
    }

    /**
     * Opens the session: a new one is saved, a listed one loaded; either becomes the current
     * session. With saveLite the lite entry is written again as well.
     */
    suspend fun openSession(item: SCLiteOpenSessionItem, saveLite: Boolean): Resource<SCOpenSessionItem> {
        val result = syncController.processLiteOpenSession(item)
        if (saveLite && result is Resource.Success) {
            databaseRepository.updateLiteOpenSession(SCLiteOpenSessionItem().updateFrom(result.value))
        }
        return result
    }

    /** Deletes an open session (detail and lite entry). */
    suspend fun stopLiteSession(session: SCLiteOpenSessionItem): Resource<SCOpenSessionItem> {
        val result = databaseRepository.deleteOpenSessionFromLite(session)
        if (result is Resource.Success) {
            openSessions.removeSession(session)
        }
        return result
    }

    /**
     * Ends a listed open session as closeCurrentSession ends the current one; another session is
     * read back from its detail first, its profit worked out at the prices the list loaded.
     */
    suspend fun closeOpenSession(session: SCLiteOpenSessionItem): Resource<SCOpenSessionItem> {
        if (session.id == currentSession.id) return closeCurrentSession()
        val result = fetchOpenSession(session)
        if (result !is Resource.Success) return result
        result.value.userFiatInfo = userFiatInfo
        result.value.pricesInfoItem = session.pricesInfoItem
        result.value.refreshPositionView()
        return syncController.closeCurrentSession(result.value)
    }

    /** Deletes a closed session (detail and lite entry). */
    suspend fun closeLiteSession(session: SCLiteClosedSessionItem): Resource<SCClosedSessionItem> {
        return databaseRepository.deleteClosedSessionFromLite(session)
    }

    suspend fun getClosedSessions(): Resource<SCLiteClosedSessionsItem> {
        return databaseRepository.getLiteClosedSessions()
    }

    suspend fun loadClosedSession(session: SCLiteClosedSessionItem): Resource<SCClosedSessionItem> {
        return databaseRepository.getClosedSession(session.id)
    }

    /** Profit totals of the closed sessions; none stored yet gives zero totals. */
    suspend fun getClosedSessionsInfo(): Resource<SCLiteClosedSessionsInfoItem> {
        return when (val info = databaseRepository.getSessionsInfo()) {
            is Resource.Failure -> info
            is Map<*, *> -> Resource.Success(
                SCLiteClosedSessionsInfoItem(
                    toDouble(info["totalProfitUSDT"]),
                    toDouble(info["totalProfitSpotUSDT"]),
                    toDouble(info["totalProfitFuturesUSDT"])
                )
            )
            else -> Resource.Success(SCLiteClosedSessionsInfoItem())
        }
    }

    // region The session on screen (trading on its market through the sync controller)

    /** Saves a session built on screen and makes it the current one. */
    suspend fun startSession(item: SCOpenSessionItem): Resource<SCOpenSessionItem> {
        val result = syncController.openSession(item)
        if (result is Resource.Success) {
            databaseRepository.updateLiteOpenSession(SCLiteOpenSessionItem().updateFrom(result.value))
        }
        return result
    }

    /** Removes the current session from the open sessions. */
    suspend fun closeCurrentSession(): Resource<SCOpenSessionItem> = syncController.closeCurrentSession()

    suspend fun saveCurrentSession(): Resource<SCOpenSessionItem> = syncController.saveCurrentSession()

    suspend fun placeOrder(request: KTOrderRequest, trackInSession: Boolean): Resource<KTOrderDetailItem> =
        syncController.placeOrder(request, trackInSession)

    suspend fun cancelOrder(order: KTOrderDetailItem): Resource<KTEmptyResponse> = syncController.cancelOrder(order)

    suspend fun updateOrder(request: KTUpdateOrderRequest): Resource<KTOrderDetailItem> = syncController.updateOrder(request)

    suspend fun loadOrder(order: KTOrderDetailItem): Resource<KTOrderDetailItem> = syncController.loadOrder(order)

    suspend fun loadOpenOrders(infoItem: ExchangeInfoItem): Resource<KTOrderDetailItems> = syncController.loadOpenOrders(infoItem)

    suspend fun loadClosedOrders(infoItem: ExchangeInfoItem): Resource<KTOrderDetailItems> = syncController.loadClosedOrders(infoItem)

    suspend fun loadMarketBalances(infoItem: ExchangeInfoItem): Resource<KTMarketBalancesItem> = syncController.loadMarketBalances(infoItem)

    /** Fills the balances' fiat prices, as the periodic sync does. */
    suspend fun loadMarketBalances(balances: KTMarketBalancesItem): KTMarketBalancesItem = syncController.loadMarketBalances(balances)

    suspend fun loadOrderBook(infoItem: ExchangeInfoItem): Resource<KTOrderBookItem> = syncController.loadOrderBook(infoItem)

    suspend fun loadPermissions(tradingMode: String): Resource<KTAPIPermissionsItem> = syncController.loadPermissions(tradingMode)

    suspend fun updateMarginMode(infoItem: ExchangeInfoItem, type: KTMarginModeType): Resource<KTEmptyResponse> =
        syncController.updateMarginMode(infoItem, type)

    suspend fun updatePositionMode(infoItem: ExchangeInfoItem, type: KTPositionModeType): Resource<Boolean?> =
        syncController.updatePositionMode(infoItem, type)

    suspend fun processOrderDetail(order: KTOrderDetailItem): Resource<SCOpenSessionItem> = syncController.processOrderDetail(order)

    // endregion

    private fun toDouble(value: Any?): Double {
        return when (value) {
            is Number -> value.toDouble()
            is String -> value.toDoubleOrNull() ?: 0.0
            else -> 0.0
        }
    }

    companion object {
        private const val MAX_OPEN_SESSIONS = 10
    }
}
