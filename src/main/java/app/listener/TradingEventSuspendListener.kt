package app.listener

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalanceItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPositionInfoItem

/**
 * Trading event listener whose order callbacks are suspend functions. This is the Kotlin form of
 * TradingEventSuspendListener.java (the same contract, which the Kotlin implementers override with
 * `suspend fun`); only one of the two is built.
 */
interface TradingEventSuspendListener {
    suspend fun onOrderSuspended(item: KTOrderDetailItem)

    fun onSymbol(value: String)

    fun onError(error: GenericError)

    /**
     * The flag defaults to false when the caller omits it.
     */
    fun onPositionUpdated(item: KTPositionInfoItem, flag: Boolean = false)

    fun onSymbolToggled(tradingMode: String, enabled: Boolean)

    fun onBalanceUpdated(item: KTMarketBalanceItem)

    suspend fun onOrderResumed(item: KTOrderDetailItem)

    suspend fun onOrderQueued(item: KTOrderDetailItem)

    suspend fun onOrderSettled(item: KTOrderDetailItem)

    suspend fun onOrderVoided(item: KTOrderDetailItem)
}
