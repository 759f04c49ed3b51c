/*
 * Wraps a replaceable AffiliateStatus store and exposes its lookups under billing names. Every
 * per-product query and count property forwards to whichever store setStore last installed, so
 * nothing is cached here. An affiliate link string and an enabled flag are kept alongside it with
 * plain getters and setters. A new instance starts with a default AffiliateStatus until a store is
 * set.
 */
package app.billing2

import affiliate3.AffiliateStatus
import app.base2.FlagHolder

class BillingState : FlagHolder() {
    private var store = AffiliateStatus()
    private var affiliateLink = ""
    private var enabled: Boolean = true
    /**
     * Answers from the store's hasExceededLimit, while isProductPurchased uses the store's
     * isProductOwned, so these two checks can differ for the same id.
     */
    fun isProductOwned(productId: String): Boolean = getStore().hasExceededLimit(productId)
    fun getStore(): AffiliateStatus = store
    fun getAffiliateLink(): String = affiliateLink

    fun getProductTitle(productId: String): String = getStore().getProductCode(productId)
    fun getProductQuantity(productId: String): Int = getStore().getPrizePoints(productId)
    fun getProductStatus(productId: String): Int = getStore().getProductValue(productId)
    fun getFndPoints(): Int = getStore().getFndPoints()
    /**
     * These inline getters call getStore() on every read, so each count follows the current store
     * after setStore. The names do not match the store methods, for example ownedCount reads
     * getFndLinks.
     */
    inline val ownedCount: Int get() = getStore().getFndLinks()
    inline val pendingCount: Int get() = getStore().getLgPoints()
    inline val expiredCount: Int get() = getStore().getRemainingPoints()
    inline val canceledCount: Int get() = getStore().getTotalPoints()
    inline val refundedCount: Int get() = getStore().getPurchaseBonus()
    inline val pausedCount: Int get() = getStore().getTotalIdCount()
    inline val graceCount: Int get() = getStore().getRfsLgPoints()
    inline val onHoldCount: Int get() = getStore().getLgIdCount()
    inline val acknowledgedCount: Int get() = getStore().getRefPoints()
    inline val restoredCount: Int get() = getStore().getSpPoints()
    inline val activeCount: Int get() = getStore().getTrdIdPoints()
    inline val unverifiedCount: Int get() = getStore().getTrdIdCount()
    inline val pendingRenewalCount: Int get() = getStore().getTrdPoints()
    inline val abandonedCount: Int get() = getStore().getUsedPoints()
    inline val completedCount: Int get() = getStore().getWcPoints()
    fun getEnabled(): Boolean = enabled
    fun isProductPurchased(productId: String): Boolean = getStore().isProductOwned(productId)
    fun setEnabled(enabled: Boolean) { this.enabled = enabled }
    /**
     * Replaces the whole store reference, and every forwarding member above reads the new object
     * from its next call on.
     */
    fun setStore(infoItem: AffiliateStatus) { store = infoItem }
    fun setAffiliateLink(affiliateLink: String) { this.affiliateLink = affiliateLink }
}
