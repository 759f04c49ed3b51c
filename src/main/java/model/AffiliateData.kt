package model

import affiliate3.AffiliateStatus
import app.billing2.BillingState
import app.core.AppSettings

/**
 * What the affiliate screen shows, read from the loaded affiliate state: the points of each
 * programme part, the prizes on offer, whether the user is signed in and the referral link.
 */
class AffiliateData(state: BillingState) {

    val status: AffiliateStatus = state.getStore()

    /** The programme is open to signed-in users only. */
    val loggedIn: Boolean = AppSettings.getInstance().isUserLogged()
    val referralLink: String = state.getAffiliateLink()

    val totalPoints: Int get() = status.getTotalPoints()
    val welcomePoints: Int get() = status.getWcPoints()
    val loginPoints: Int get() = status.getLgPoints()
    val tradePoints: Int get() = status.getTrdPoints()
    val referredPoints: Int get() = status.getRefPoints()

    val foundLinksCount: Int get() = status.getFndLinks()
    val foundLinksPoints: Int get() = status.getFndPoints()

    val referredFriendsCount: Int get() = status.getLgIdCount()
    val referredFriendsPoints: Int get() = status.getRfsLgPoints()
    val referredFriendsTradesCount: Int get() = status.getTrdIdCount()
    val referredFriendsTradesPoints: Int get() = status.getTrdIdPoints()
    val premiumReferredFriendsCount: Int get() = status.getTotalIdCount()
    val premiumReferredFriendsPoints: Int get() = status.getPurchaseBonus()

    val specialPoints: Int get() = status.getSpPoints()
    val usedPoints: Int get() = status.getUsedPoints()

    /**
     * Points not itemized above (resets and the remaining product counters); negative when they
     * take points away.
     */
    val otherPoints: Int
        get() = status.calcTotalPoints() - (welcomePoints + loginPoints + tradePoints + referredPoints +
                foundLinksPoints + referredFriendsPoints + referredFriendsTradesPoints +
                premiumReferredFriendsPoints + specialPoints - usedPoints)

    /** A prize is offered when it has a price in points. */
    fun hasPrize(productId: String): Boolean = status.getProductValue(productId) > 0

    /** The price of the prize in points. */
    fun prizePoints(productId: String): Int = status.getProductValue(productId)

    /** The amount the prize pays out (USDT prizes). */
    fun prizeValue(productId: String): Int = status.getPrizePoints(productId)
}
