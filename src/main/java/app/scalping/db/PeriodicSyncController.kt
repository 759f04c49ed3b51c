package app.scalping.db

import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCOpenSessionItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAllTickersItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketParametersItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTAllTickersRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarketParametersItemRequest
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.WebSocketRepository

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

    /** Tickers of the given markets of one trading mode. */
    suspend fun loadAllTickers(tradingMode: String, infoItems: ArrayList<ExchangeInfoItem>): KTAllTickersItem {
        return apiRepository.loadAllTickersByRequest(KTAllTickersRequest(tradingMode, infoItems), databaseRepository.isTestnet)
    }
}
