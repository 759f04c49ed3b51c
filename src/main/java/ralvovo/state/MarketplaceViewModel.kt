/*
 * Holds the screen state for a signal marketplace: the last stored marketplace info, the applied
 * and pending channel filters, the selected channel's details and the active signal tab.
 * getVisibleChannels filters the stored lite channels through filterState and sorts them by its
 * sort type, recomputing on every call. Filter edits go into pendingFilterState;
 * applyPendingFilter copies them into filterState, while resetPendingFilter rebuilds the pending
 * filter from the applied one. setMarketplaceInfo is the only writer of marketplaceInfo and
 * lastUpdated, so isDataLoaded turns true after its first call.
 */
package ralvovo.state

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGChannelItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGLiteChannelItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGMarketplaceInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTSignalDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCTSGMarketplaceType
import app.base2.FlagHolder
import app.util.TradingConstants

class MarketplaceViewModel : FlagHolder() {

    /**
     * Epoch milliseconds of the last setMarketplaceInfo call; 0 means no data yet.
     */
    private var lastUpdated: Long = 0
    private var marketplaceInfo: CTSGMarketplaceInfoItem = CTSGMarketplaceInfoItem()
    var isEnabled: Boolean = true
    var isLoading = false
    var selected: Boolean = false
    var marketplaceType: KTCTSGMarketplaceType =
        KTCTSGMarketplaceType(TradingConstants.MarketplaceRankingType.CTSG_MARKETPLACE_TOP_PROFIT)
    var tradingMode = "EXCHANGE"
    var listType = TradingConstants.CopyPositionStatus.CTSG_OPEN_POSITIONS
    var channelDetail: CTSGChannelItem = CTSGChannelItem()

    private var selectedMode = "EXCHANGE"
    var filterState = ChannelFilter()

    /**
     * A separate ChannelFilter from filterState, so edits here have no effect on visible channels
     * until applyPendingFilter.
     */
    var pendingFilterState = ChannelFilter()

    var isFilterApplied: Boolean = false

    var signalDetail: KTSignalDetailItem? = null

    var activeTab: RalvoVoTabType = RalvoVoTabType.TAB_OPEN_TYPE

    fun isOpenTab(): Boolean = activeTab == RalvoVoTabType.TAB_OPEN_TYPE
    fun isClosedTab(): Boolean = activeTab == RalvoVoTabType.TAB_CLOSED_TYPE
    fun isFailureTab(): Boolean = activeTab == RalvoVoTabType.TAB_FAILURE_TYPE
    var isRefreshing = false

    /**
     * Returns the marketplace channels matching the current filter, sorted by the selected order.
     */
    fun getVisibleChannels(): ArrayList<CTSGLiteChannelItem> {
        // A new list is built on each call, so sorting it leaves marketplaceInfo.liteChannels in
        // its stored order.
        val base = ArrayList<CTSGLiteChannelItem>()
        for (d in marketplaceInfo.liteChannels) {
            if (filterState.matchesChannel(d)) base.add(d)
        }
        // Sort based on sortType
        when (filterState.sortType.sortType) {
            // DEFAULT always sorts, ascending by orderSpecialIndex, ties broken by orderIndex3,
            // then orderIndex2, orderIndex1 and creationDate. The other orders skip sorting for 0
            // or 1 items; sortWith is stable, so equal keys keep filter order.
            RalvoVoSortOrder.DEFAULT -> base.sortWith(compareBy({ it.orderSpecialIndex }, { it.orderIndex3 }, { it.orderIndex2 }, { it.orderIndex1 }, { it.creationDate }))
            RalvoVoSortOrder.NAME_UP -> if (base.size > 1) base.sortWith(compareBy { it.name })
            RalvoVoSortOrder.NAME_DOWN -> if (base.size > 1) base.sortWith(compareByDescending { it.name })
            RalvoVoSortOrder.PNL_UP -> if (base.size > 1) base.sortWith(compareBy { it.getPerformanceValue() })
            RalvoVoSortOrder.PNL_DOWN -> if (base.size > 1) base.sortWith(compareByDescending { it.getPerformanceValue() })
            RalvoVoSortOrder.ADDED_DATE_UP -> if (base.size > 1) base.sortWith(compareBy { it.creationDate })
            RalvoVoSortOrder.ADDED_DATE_DOWN -> if (base.size > 1) base.sortWith(compareByDescending { it.creationDate })
        }

        return base
    }

    /**
     * Signals of the channel for the active tab.
     */
    fun getTabChannels(): ArrayList<KTSignalDetailItem> {
        // Named tabs return channelDetail's own lists; any other tab type gets a new empty list.
        return when (activeTab) {
            RalvoVoTabType.TAB_OPEN_TYPE -> channelDetail.openSignals
            RalvoVoTabType.TAB_CLOSED_TYPE -> channelDetail.closedSignals
            RalvoVoTabType.TAB_FAILURE_TYPE -> channelDetail.failureSignals
            else -> ArrayList()
        }
    }

    fun hasVisibleChannels(): Boolean {
        // Builds and sorts the full filtered list just to test emptiness.
        return getVisibleChannels().isNotEmpty()
    }

    fun hasMarketplaceChannels(): Boolean = marketplaceInfo.liteChannels.isNotEmpty()

    /** True once marketplace data has been stored at least once. */
    fun isDataLoaded(): Boolean = lastUpdated > 0

    /** Drops the signal picked from the list, so nothing stays selected. */
    fun resetSelection() {
        signalDetail = null
    }

    fun hasFilterChanges(): Boolean = filterState.isFiltered()

    /**
     * returns true, if proper flag is set in channel depending on active tab
     */
    fun hasTabFlag(): Boolean {
        // Only one tab check can match; any other tab type gives false.
        if (isOpenTab()) return channelDetail.isLiteRestricted()
        if (isClosedTab()) return channelDetail.isLiteVerified()
        if (isFailureTab()) return channelDetail.isLiteActive()
        return false
    }

    fun isChannelActive(): Boolean = channelDetail.isClosedSignalsFetched()

    fun isChannelReady(): Boolean = channelDetail.isFailureSignalsFetched()

    fun isChannelLocked(): Boolean = channelDetail.isOpenSignalsFetched()

    fun setMarketplaceInfo(marketplaceItem: CTSGMarketplaceInfoItem) {
        marketplaceInfo = marketplaceItem
        // Stamping the time here is what makes isDataLoaded true.
        lastUpdated = System.currentTimeMillis()
    }

    fun applyPendingFilter() {
        // Takes effect on the next getVisibleChannels call.
        filterState.copyFrom(pendingFilterState)
    }

    fun setTextFilter(textFilter: String) {
        // Writes the applied filter directly, bypassing pendingFilterState.
        filterState.channelQuery = textFilter
    }

    fun setSortOption(sortIndex: Int) {
        filterState.selectSortType(sortIndex)
    }

    fun resetPendingFilter() {
        // A fresh instance copied from filterState, so earlier unapplied pending edits are
        // discarded.
        pendingFilterState = ChannelFilter()
        pendingFilterState.copyFrom(filterState)
    }
}
