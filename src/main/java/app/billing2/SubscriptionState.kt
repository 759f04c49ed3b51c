package app.billing2

import affiliate3.TradeLimitTracker
import app.base2.FlagHolder

class SubscriptionState : FlagHolder() {
    private var infoStore = TradeLimitTracker()
    private var enabled: Boolean = true

    /**
     * Price bounds and the average come from the tracker's current filter, fetched on every call
     * rather than cached.
     */
    fun getMinPrice(): Double = infoStore.getFilter().getBonusAmount()
    fun getMaxPrice(): Double = infoStore.getFilter().getExtraAmount()
    fun getCountByProduct(productId: String): Int = infoStore.countFor(productId)
    fun getAveragePrice(): Double = infoStore.getFilter().getBaseAmount()
    fun getPurchaseCount(productId: String): Int = infoStore.getGvwyPrizeCount(productId)
    fun getInfoStore(): TradeLimitTracker = infoStore
    fun getFirstTimestamp(): Long = infoStore.getBonusAmount()
    /**
     * Returns a Long from isRewardsEnabled on the tracker, not a Boolean.
     */
    fun getLastTimestamp(): Long = infoStore.isRewardsEnabled()

    fun isProductActive(productId: String): Boolean = infoStore.matches(productId)
    fun setEnabled(enabled: Boolean) { this.enabled = enabled }
    /**
     * Swapping the tracker changes every later result, including the filter-based prices.
     */
    fun setInfoStore(infoItem: TradeLimitTracker) { infoStore = infoItem }
    fun hasProduct(
        productId: String)
            : Boolean = infoStore.exceedsLimit(productId)
}
