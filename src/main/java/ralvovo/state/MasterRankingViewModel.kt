/*
 * Caches master ranking data and the users a screen has looked at, and turns them into ranked,
 * filtered lists and per-mode order views. setRankingInfo stores a ranking snapshot and stamps it
 * for isStale. rankedStats picks one list from that snapshot by defaultTradingMode and
 * rankingType, drops excluded labels and renumbers the rest; topLiteStats pages it. Users are
 * cached by label through putUser, and lastSelectedUser feeds the order and position getters.
 * Those getters choose the exchange or futures lists through activeTradingMode, which follows
 * tradingMode only while selectedUser is set.
 */
package ralvovo.state

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEPositionItem
import app.base2.FlagHolder
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMELiteUserStatsItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEMasterRankingInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUserItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUserStatsItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCTMERankingType
import app.util.TradingConstants

class MasterRankingViewModel : FlagHolder() {

    var reloadPending: Boolean = false
    /**
     * Source for modeOrders and the position getters. It changes only through putUser and
     * selectUserByLabel, separately from selectedUser.
     */
    var lastSelectedUser = CTMEUserItem()

    private var rankingInfo = CTMEMasterRankingInfoItem()

    private val usersByLabel = HashMap<String, CTMEUserItem>()
    private var lastUpdated = 0L

    var pageSize = 1000
    var defaultTradingMode = "EXCHANGE"
    var tradingMode = "EXCHANGE"
    var selectedUser: CTMEUserItem? = null

    var rankingType = KTCTMERankingType(TradingConstants.RankingType.CTME_RANKING_TOP_PROFIT)
    var rankingTab = RalvoVoTopTab.TAB_TOP_FIAT_PROFIT
    var positionsTab = TradingConstants.MyCopiesPositionStatus.CTME_OPEN_POSITIONS
    val isTopProfitRanking: Boolean
        get() = rankingType.type == TradingConstants.RankingType.CTME_RANKING_TOP_PROFIT

    val isTopRoeRanking: Boolean
        get() = rankingType.type == TradingConstants.RankingType.CTME_RANKING_TOP_ROE

    var liveUpdates: Boolean = true
    val isClosedPositionsTab: Boolean
        get() = positionsTab == TradingConstants.MyCopiesPositionStatus.CTME_CLOSED_POSITIONS

    private val excludedIds = ArrayList<String>()

    val isFuturesMode: Boolean
        get() = defaultTradingMode == "FUTURES"

    val isExchangeMode: Boolean
        get() = defaultTradingMode == "EXCHANGE"

    /**
     * The window is 5 * 60 * 1000 = 300000 ms and must be strictly exceeded. lastUpdated starts at
     * 0, so the data counts as stale until the first setRankingInfo.
     */
    val isStale: Boolean
        get() {
            val rankingCacheMillis = 5 * 60 * 1000
            val duration = System.currentTimeMillis() - lastUpdated
            return duration > rankingCacheMillis
        }

    val selectedLiteStats: CTMELiteUserStatsItem?
        get() = selectedUser?.getUserStatsByMode(tradingMode)

    val isSelectedUserActive: Boolean
        get() = selectedUser?.data?.isHidden == true

    val isSelectedUserPaused: Boolean
        get() = selectedUser?.data?.isPrivate == true

    fun hasModeTertiaryOrders(): Boolean {
        return modeTertiaryOrders.isNotEmpty()
    }

    /**
     * Replaces the whole exclusion set rather than adding to it. The elements are copied into this
     * object's own list, so later changes to the caller's list do not change the filtering.
     */
    fun setExcludedIds(items: ArrayList<String>) {
        excludedIds.clear()
        excludedIds.addAll(items)
    }

    /**
     * Setting the snapshot also resets the staleness clock that isStale reads.
     */
    fun setRankingInfo(rankingItem: CTMEMasterRankingInfoItem) {
        rankingInfo = rankingItem
        lastUpdated = System.currentTimeMillis()
    }

    /**
     * Choosing a user resets tradingMode to the default, so a mode picked for an earlier user is
     * not carried over.
     */
    fun selectUser(user: CTMEUserItem) {
        selectedUser = user
        tradingMode = defaultTradingMode
    }

    fun hasUser(k5Label: String): Boolean {
        return usersByLabel.containsKey(k5Label)
    }

    /**
     * An unknown label leaves lastSelectedUser as it was.
     */
    fun selectUserByLabel(k5Label: String) {
        val lastUser = usersByLabel[k5Label]
        if (lastUser != null) {
            lastSelectedUser = lastUser
        }
    }

    /**
     * Storing a user also makes it the current source for the order getters. Reusing a label
     * overwrites the earlier entry.
     */
    fun putUser(k5Label: String, userItem: CTMEUserItem) {
        lastSelectedUser = userItem
        usersByLabel[k5Label] = userItem
    }

    fun clearSelectedUser() {
        selectedUser = null
    }

    fun getUserByLabel(k5Label: String): CTMEUserItem? {
        if (usersByLabel.containsKey(k5Label)) {
            return usersByLabel[k5Label]
        }
        return null
    }
    /**
     * Uses defaultTradingMode, not tradingMode. Any other mode or ranking type leaves stats empty.
     * The index written on each entry changes the objects held in rankingInfo. For example, with
     * entries A, B, C and B excluded, A gets index 1 and C gets 2, and the result is [A, C].
     */
    val rankedStats: ArrayList<CTMEUserStatsItem>
        get() {
            var stats = ArrayList<CTMEUserStatsItem>()
            if (defaultTradingMode == "EXCHANGE") {
                when (rankingType.type) {
                    TradingConstants.RankingType.CTME_RANKING_TOP_PROFIT -> {
                        stats = rankingInfo.exNetProfitFiatItems
                    }
                    TradingConstants.RankingType.CTME_RANKING_TOP_ROE -> {
                        stats = rankingInfo.exNetROEItems
                    }
                    TradingConstants.RankingType.CTME_RANKING_WIN_RATE -> {
                        stats = rankingInfo.exWinRateItems
                    }
                    TradingConstants.RankingType.CTME_RANKING_NUM_POSITIONS -> {
                        stats = rankingInfo.exNumPositionsItems
                    }
                }
            } else if (defaultTradingMode == "FUTURES") {
                when (rankingType.type) {
                    TradingConstants.RankingType.CTME_RANKING_TOP_PROFIT -> {
                        stats = rankingInfo.ftNetProfitFiatItems
                    }
                    TradingConstants.RankingType.CTME_RANKING_TOP_ROE -> {
                        stats = rankingInfo.ftNetROEItems
                    }
                    TradingConstants.RankingType.CTME_RANKING_WIN_RATE -> {
                        stats = rankingInfo.ftWinRateItems
                    }
                    TradingConstants.RankingType.CTME_RANKING_NUM_POSITIONS -> {
                        stats = rankingInfo.ftNumPositionsItems
                    }
                }
            }

            val filtered = ArrayList<CTMEUserStatsItem>()

            // Excluded users are skipped and the remaining ones are renumbered from 1
            var index = 1
            for (user in stats) {
                if (!excludedIds.contains(user.k5Label)) {
                    user.index = index
                    filtered.add(user)
                    index++
                }
            }

            return filtered
        }

    /**
     * While a user is selected, the per-user tradingMode applies. After clearSelectedUser, the
     * default mode applies again.
     */
    val activeTradingMode: String
        get() {
            if (selectedUser != null) {
                return tradingMode
            }
            return defaultTradingMode
        }

    /**
     * Returns the exchange or futures order list of lastSelectedUser. A mode other than "EXCHANGE"
     * or "FUTURES" gives a new empty list. The two position getters below follow the same pattern.
     */
    val modeOrders: ArrayList<KTOrderDetailItem>
        get() {
            var orderItems = ArrayList<KTOrderDetailItem>()
            val tradingMode = activeTradingMode
            if (tradingMode == "EXCHANGE") {
                orderItems = lastSelectedUser.exLastOrders
            } else if (tradingMode == "FUTURES") {
                orderItems = lastSelectedUser.ftLastOrders
            }
            return orderItems
        }

    val modeSecondaryOrders: ArrayList<CTMEPositionItem>
        get() {
            var orderItems = ArrayList<CTMEPositionItem>()
            val tradingMode = activeTradingMode
            if (tradingMode == "EXCHANGE") {
                orderItems = lastSelectedUser.exLastPositions
            } else if (tradingMode == "FUTURES") {
                orderItems = lastSelectedUser.ftLastPositions
            }
            return orderItems
        }

    val modeTertiaryOrders: ArrayList<CTMEPositionItem>
        get() {
            var orderItems = ArrayList<CTMEPositionItem>()
            val tradingMode = activeTradingMode
            if (tradingMode == "EXCHANGE") {
                orderItems = lastSelectedUser.exOpenPositions
            } else if (tradingMode == "FUTURES") {
                orderItems = lastSelectedUser.ftOpenPositions
            }
            return orderItems
        }

    // The user's order list is sorted in place, newest first, with the order id as tie-breaker
    val sortedCanceledOrders: ArrayList<KTOrderDetailItem>
        get() {
            val sortedItems = ArrayList<KTOrderDetailItem>()
            val activeItems = modeOrders
            val dtSorter = compareBy<KTOrderDetailItem> { it.updateDate }
            activeItems.sortWith(dtSorter.thenBy { it.orderId })
            activeItems.reverse()
            for (item in activeItems) {
                if (item.isCanceled) {
                    sortedItems.add(item)
                }
            }
            return sortedItems
        }

    val sortedErrorOrders: ArrayList<KTOrderDetailItem>
        get() {
            val sortedItems = ArrayList<KTOrderDetailItem>()
            val activeItems = modeOrders
            val dtSorter = compareBy<KTOrderDetailItem> { it.updateDate }
            activeItems.sortWith(dtSorter.thenBy { it.orderId })
            activeItems.reverse()
            for (item in activeItems) {
                if (item.hasError) {
                    sortedItems.add(item)
                }
            }
            return sortedItems
        }

    /**
     * Same ordering as the canceled list, but keyed on finishDate.
     */
    val sortedFilledOrders: ArrayList<KTOrderDetailItem>
        get() {
            val sortedItems = ArrayList<KTOrderDetailItem>()
            val activeItems = modeOrders
            val dtSorter = compareBy<KTOrderDetailItem> { it.finishDate }
            activeItems.sortWith(dtSorter.thenBy { it.orderId })
            activeItems.reverse()
            for (item in activeItems) {
                if (item.isFilled) {
                    sortedItems.add(item)
                }
            }
            return sortedItems
        }

    /**
     * Same ordering as the canceled list, but keyed on startDate.
     */
    val sortedOpenOrders: ArrayList<KTOrderDetailItem>
        get() {
            val sortedItems = ArrayList<KTOrderDetailItem>()
            val activeItems = modeOrders
            val dtSorter = compareBy<KTOrderDetailItem> { it.startDate }
            activeItems.sortWith(dtSorter.thenBy { it.orderId })
            activeItems.reverse()
            for (item in activeItems) {
                if (item.isOpen) {
                    sortedItems.add(item)
                }
            }
            return sortedItems
        }

    fun hasRankedStats(): Boolean {
        return rankedStats.isNotEmpty()
    }

    /**
     * Converts ranked entries into lite items for defaultTradingMode and stops once pageSize items
     * are added. With the default of 1000, a ranking of 1500 gives 1000 items.
     */
    val topLiteStats: ArrayList<CTMELiteUserStatsItem>
        get() {
            val stats = rankedStats
            val liteStats = ArrayList<CTMELiteUserStatsItem>()

            var counter = 0
            for (user in stats) {
                val item = CTMELiteUserStatsItem().copyFrom(user, defaultTradingMode)
                liteStats.add(item)
                counter++
                if (counter >= pageSize) {
                    break
                }
            }

            return liteStats
        }
}
