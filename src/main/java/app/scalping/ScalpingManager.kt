package app.scalping

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalanceItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalancesItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPositionInfoEntryItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPositionInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import app.listener.TradingEventSuspendListener
import app.util.MarketFormatUtils

class ScalpingManager(val exchangeInfo: KTMarketExchangeInfoItem) {
    private val recentItems = arrayListOf<TradingEventSuspendListener>()

    private var positionInfo: KTPositionInfoItem? = null

    var marketBalances: KTMarketBalancesItem? = null; private set

    // Keeps the cached position in sync and forwards every event to the registered listeners
    private val tradingEventListener = object : TradingEventSuspendListener {

        override suspend fun onOrderSettled(item: KTOrderDetailItem) {
            this@ScalpingManager.recentItems.forEach { it.onOrderSettled(item) }
            // Listeners see the settled order before it is removed from the pending orders in the
            // repository.
            TradingRepository.instance.removePendingOrder(item.orderId)
        }

        override suspend fun onOrderSuspended(item: KTOrderDetailItem) {
            this@ScalpingManager.recentItems.forEach { it.onOrderSuspended(item) }
        }

        override suspend fun onOrderVoided(item: KTOrderDetailItem) {
            this@ScalpingManager.recentItems.forEach { it.onOrderVoided(item) }

            // Waits a second after the listeners have run before looking up the stored account id,
            // so the order detail is reprocessed a second later rather than at once.
            delay(1000)

            val storedAccountId = TradingRepository.instance.getStoredAccountId(item.orderId)
            // An order with no stored account id is not reprocessed; only the listeners hear of
            // the void.
            if (!MarketFormatUtils.hasText(storedAccountId)) return
            this@ScalpingManager.processOrderDetail(item, storedAccountId)
        }

        override suspend fun onOrderResumed(item: KTOrderDetailItem) {
            this@ScalpingManager.recentItems.forEach { it.onOrderResumed(item) }
        }

        override suspend fun onOrderQueued(item: KTOrderDetailItem) {
            this@ScalpingManager.recentItems.forEach { it.onOrderQueued(item) }
        }

        override fun onSymbol(value: String) {
            val positionEntry: KTPositionInfoEntryItem? = this@ScalpingManager.positionInfo?.getEntry()
            // Only the cached entry's leverage is changed; if no position is cached the value is
            // just forwarded.
            positionEntry?.leverage = value

            this@ScalpingManager.recentItems.forEach { it.onSymbol(value) }
        }

        override fun onError(error: GenericError) {
            // Any error drops the cached position, so onSymbol has no entry to update until the
            // next onPositionUpdated.
            this@ScalpingManager.positionInfo = null
            this@ScalpingManager.recentItems.forEach { it.onError(error) }
        }

        override fun onPositionUpdated(position: KTPositionInfoItem, isNew: Boolean) {
            this@ScalpingManager.positionInfo = position
            this@ScalpingManager.recentItems.forEach { it.onPositionUpdated(position, isNew) }
        }

        override fun onBalanceUpdated(balance: KTMarketBalanceItem) {
            this@ScalpingManager.recentItems.forEach { it.onBalanceUpdated(balance) }
        }

        override fun onSymbolToggled(tradingMode: String, enabled: Boolean) {
            this@ScalpingManager.recentItems.forEach { it.onSymbolToggled(tradingMode, enabled) }
        }

    }

    class BalanceSyncTask(
        private val owner: ScalpingManager,
        private val item: KTMarketBalancesItem
    ) {
        suspend fun run() {
            val newMarketBalances = owner.fillBalancePrices(item)
            // The balances are replaced only after fillBalancePrices returns; until then readers
            // see the previous value.
            owner.marketBalances = newMarketBalances
        }
    }

    class DelayedStartTask(
        private val delayMs: Long,
        private val scalpingManager: ScalpingManager
    ) {
        suspend fun run(scope: CoroutineScope) {

            // A zero or negative delay starts at once.
            if (delayMs > 0L) {
                delay(delayMs)
            }

            // The deferred results are not awaited, so run returns without waiting for either
            // request.
            scope
                .async { ServiceManager.sendRequest(ForceTaskA(scalpingManager)) }

            // The second request is sent only when the exchange info is ready; the first is always
            // sent.
            if (scalpingManager.exchangeInfo.isReady) {
                scope
                    .async { ServiceManager.sendRequest(ForceTaskB(scalpingManager)) }
            }
        }
    }

}
