/*
 * Holds a replaceable TradeLimitTracker and forwards price, count and product queries to it under
 * subscription names. The three price getters read fields of the tracker's filter, which
 * getFilter() fetches again on each call. An enabled flag is kept beside it with a plain setter.
 */
package app.billing2

import affiliate3.TradeLimitTracker
import app.base2.FlagHolder

class SubscriptionState : FlagHolder() {
    private var infoStore = TradeLimitTracker()
    private var enabled: Boolean = true

    fun getMinPrice(): Double = infoStore.getFilter().bonusAmount
    fun getMaxPrice(): Double = infoStore.getFilter().extraAmount
    fun getCountByProduct(productId: String): Int = infoStore.countFor(productId)
    fun getAveragePrice(): Double = infoStore.getFilter().baseAmount
    fun getPurchaseCount(productId: String): Int = infoStore.getGvwyPrizeCount(productId)
    fun getInfoStore(): TradeLimitTracker = infoStore
    fun getFirstTimestamp(): Long = infoStore.getBonusAmount()
    /**
     * The tracker's secondary count, the counterpart of getFirstTimestamp's primary count.
     */
    fun getLastTimestamp(): Long = infoStore.getSecondaryCount()

    /**
     * Backed by the tracker's matches, while hasProduct uses exceedsLimit, so the two answers are
     * computed independently.
     */
    fun isProductActive(productId: String): Boolean = infoStore.matches(productId)
    fun setEnabled(enabled: Boolean) { this.enabled = enabled }
    fun setInfoStore(infoItem: TradeLimitTracker) { infoStore = infoItem }
    fun hasProduct(
        productId: String)
            : Boolean = infoStore.exceedsLimit(productId)
}
