/*
 * Holds the state of a sessions screen: open and closed session lists, the active tab, a market
 * filter and a page index. buildOpenSessions and buildClosedSessions narrow the lists by the tab's
 * market type and the filter, cache the result, and can cut out one page of
 * ScalpingConstants.getLimit() items. getPageCount, isLastPage and the hasFiltered checks read
 * only those caches, so a build must run after the tab or filter changes. Profit getters scale the
 * stored USDT totals by userFiatInfo's rate, and the text variants add a leading "+" for gains.
 */
package app.chart2

import app.base2.FlagHolder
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
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketPricesInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTUserFiatInfo
import app.util.MarketFormatUtils
import kotlin.math.ceil
import kotlin.math.roundToInt

class SessionsViewModel2(
    val currentSession: SCOpenSessionItem,
    var openSessions: SCLiteOpenSessionsItem = SCLiteOpenSessionsItem(),
    var closedSessions: SCLiteClosedSessionsItem = SCLiteClosedSessionsItem(),
    var closedSessionsInfo: SCLiteClosedSessionsInfoItem = SCLiteClosedSessionsInfoItem(),
    var userFiatInfo: KTUserFiatInfo = KTUserFiatInfo(),
    val profitDetailViewData: PagedRows = PagedRows(),
    var allLeverageItems: KTAllLeverageItems = KTAllLeverageItems(),
    var accountInfoItem: InfoAccountItem = InfoAccountItem()) : FlagHolder() {

    var selection: SelectionKind? = null
    /**
     * Zero-based page index, changed only by the loadNext methods and resetPage.
     */
    var page: Int = 0
        private set

    var closedSession: SCClosedSessionItem? = null

    /**
     * Picks both which profit totals are reported and which market type the build methods keep.
     */
    var activeTab: TabPage = TabPage.TAB_OVERVIEW
    /**
     * Decides whether getPageCount counts the cached open list or the cached closed list.
     */
    var openType: TabStatus = TabStatus.TAB_OPEN_TYPE
    var ready: Boolean = true

    var newSession: SCOpenSessionItem = SCOpenSessionItem(ExchangeInfoItem())
    private var filter: MarketFilter = MarketFilter()

    /**
     * Filled by buildOpenSessions and empty until it first runs.
     */
    private var filteredOpenSessions: SCLiteOpenSessionsItem = SCLiteOpenSessionsItem()
    private var filteredClosedSessions: SCLiteClosedSessionsItem = SCLiteClosedSessionsItem()

    fun isOpenTypeTab(): Boolean {
        return openType == TabStatus.TAB_OPEN_TYPE
    }

    fun isSpotTab(): Boolean {
        return activeTab == TabPage.TAB_SPOT
    }

    fun isOverviewTab(): Boolean {
        return activeTab == TabPage.TAB_OVERVIEW
    }

    fun isFuturesTab(): Boolean {
        return activeTab == TabPage.TAB_FUTURES
    }

    /**
     * Builds a price info from the fiat prices stored on the closed session, then computes and
     * recalculates the position's profit and adds its detail rows. Returns silently when no closed
     * session is set.
     */
    fun applyClosedSession() {
        if (closedSession == null)
            return
        // CLOSED SESSION PROFIT FIAT
        val quotePrice = closedSession!!.quoteFiatPrice
        val exchangePrice = closedSession!!.exchangeFeeFiatPrice
        val pricesInfo = KTMarketPricesInfoItem(closedSession!!.infoItem)
        pricesInfo.quoteFiatTicker.lastPrice = quotePrice
        pricesInfo.exchangeFiatTicker.lastPrice = exchangePrice

        var positionViewData = closedSession!!.positionViewData
        positionViewData.calculateProfit(closedSession!!.partialTrades, userFiatInfo, pricesInfo)
        positionViewData.recalculate(userFiatInfo, pricesInfo, false)

        profitDetailViewData.addClosedSessionRows(closedSession!!, userFiatInfo)
    }

    fun hasFilteredClosedSessions(): Boolean {
        return !filteredClosedSessions.isEmpty()
    }

    fun hasFilteredOpenSessions(): Boolean {
        return !filteredOpenSessions.isEmpty()
    }

    fun setFilter(filter: MarketFilter) {
        this.filter = filter
    }

    fun getFiatCurrency(): String {
        return userFiatInfo.getCurrency()
    }

    fun getFilter(): MarketFilter {
        return filter
    }

    /**
     * Uses closedSessionsInfo's own totals, so the market filter does not change this figure. If
     * activeTab matches none of the three tabs, it stays 0.0.
     */
    fun getClosedSessionsProfit(): Double {
        var totalClosedUsdt = 0.0
        when {
            isOverviewTab() -> totalClosedUsdt = closedSessionsInfo.totalProfitUSDT * userFiatInfo.getRate()
            isSpotTab() -> totalClosedUsdt = closedSessionsInfo.totalProfitSpotUSDT * userFiatInfo.getRate()
            isFuturesTab() -> totalClosedUsdt = closedSessionsInfo.totalProfitFuturesUSDT * userFiatInfo.getRate()
        }
        return totalClosedUsdt
    }

    fun getClosedSessionsProfitText(): String {
        val totalClosedUsdt = getClosedSessionsProfit()
        var closedProfitText = ""
        // Only strictly positive values get "+"; for example 12.5 becomes "+" followed by the
        // formatted number, while zero gets no sign.
        if (totalClosedUsdt > 0) {
            closedProfitText = "+"
        }
        closedProfitText = closedProfitText + MarketFormatUtils.formatTwoDecimals(totalClosedUsdt)
        return closedProfitText
    }

    /**
     * Both parts are already scaled by the same fiat rate and chosen by the same tab, so they can
     * be added directly.
     */
    fun getTotalProfit(): Double {
        val closedProfit = getClosedSessionsProfit()
        val openProfit = getOpenSessionsProfit()
        return closedProfit + openProfit
    }

    fun getTotalProfitText(): String {
        val totalClosedUsdt = getTotalProfit()
        var closedProfitText = ""
        if (totalClosedUsdt > 0) {
            closedProfitText = "+"
        }
        closedProfitText = closedProfitText + MarketFormatUtils.formatTwoDecimals(totalClosedUsdt)
        return closedProfitText
    }

    /**
     * Example: 25 filtered items and a limit of 10 give 3 pages, so page 2 is last. With no items
     * the count is 0 and every page counts as last.
     */
    fun isLastPage(): Boolean {
        return (getPageCount() <= page + 1)
    }
    fun getPageSize(): Int {
        return ScalpingConstants.getLimit()
    }

    fun getPageCount(): Int {
        var list: List<Any> = filteredClosedSessions.items
        if (isOpenTypeTab()) {
            list = filteredOpenSessions.items
        }
        // The quotient is rounded up so a partial final page still counts, for example 25 / 10 =
        // 2.5 gives 3 pages.
        return ceil(MarketFormatUtils.safeDivideInts(list.size, getPageSize())).roundToInt()
    }

    fun loadNextOpenPage(): ArrayList<SCLiteOpenSessionItem> {
        // Increments before building, so the first call after resetPage returns the second page.
        // Page 0 comes from getOpenSessionsPage.
        page++
        return getOpenSessionsPage().items
    }

    fun loadNextClosedPage(): ArrayList<SCLiteClosedSessionItem> {
        // Increments before building, so the first call after resetPage returns the second page.
        // Page 0 comes from getClosedSessionsPage.
        page++
        return getClosedSessionsPage().items
    }

    fun resetPage() {
        page = 0
    }

    fun getClosedSessionsPage(): SCLiteClosedSessionsItem {
        return buildClosedSessions(true)
    }

    /**
     * Works on a shallow copy so closedSessions itself is not altered. With paginate false, it
     * returns the whole filtered list.
     */
    fun buildClosedSessions(paginate: Boolean): SCLiteClosedSessionsItem {
        val filteredSessions = ArrayList(closedSessions.items)
        val pageSessions = arrayListOf<SCLiteClosedSessionItem>()

        // Keep only the sessions of the selected tab's market type
        if (!isOverviewTab()) {
            // Spot keeps "EXCHANGE" markets, and any other non-overview tab keeps "FUTURES".
            var marketType = "FUTURES"
            if (isSpotTab()) {
                marketType = "EXCHANGE"
            }
            // reversed() iterates a separate list, so removing from filteredSessions inside the
            // loop does not disturb the iteration.
            for (session in filteredSessions.reversed()) {
                if (session.infoItem.getMarketType() != marketType) {
                    filteredSessions.remove(session)
                }
            }
        }
        // The market filter applies only when it both has selected items and is marked as having a
        // selection; identifiers outside selectedItems are dropped.
        if (filter.hasSelectedItems() && filter.hasSelection) {
            for (session in filteredSessions.reversed()) {
                val identifier: String = session.infoItem.identifier
                if (!filter.hasIdentifierIn(identifier, filter.selectedItems)) {
                    filteredSessions.remove(session)
                }
            }
        }
        // Cached before paging, so getPageCount sees the full filtered size rather than one page.
        filteredClosedSessions = SCLiteClosedSessionsItem(filteredSessions)
        if (paginate) {
            // Example with limit 10 and page 2: indices 20 until 30. The size check skips indices
            // past the end, so the last page may be shorter and a page beyond it is empty.
            val from = page * ScalpingConstants.getLimit()
            val to = (page + 1) * ScalpingConstants.getLimit()
            for (i in from until to) {
                if (filteredSessions.size > i) {
                    pageSessions.add(filteredSessions.get(i))
                }
            }
        }
        val paginatedSessions: SCLiteClosedSessionsItem
        if (paginate) {
            paginatedSessions = SCLiteClosedSessionsItem(pageSessions)
        } else {
            paginatedSessions = SCLiteClosedSessionsItem(filteredSessions)
        }
        // The returned item carries the user's fiat info for later display.
        paginatedSessions.userFiatInfo = userFiatInfo
        return paginatedSessions
    }

    fun getOpenSessionsPage(): SCLiteOpenSessionsItem {
        return buildOpenSessions(true)
    }

    /**
     * Mirrors buildClosedSessions for open sessions and caches into filteredOpenSessions.
     */
    fun buildOpenSessions(paginate: Boolean): SCLiteOpenSessionsItem {
        val filteredSessions = ArrayList(openSessions.items)
        val pageSessions = arrayListOf<SCLiteOpenSessionItem>()

        // Keep only the sessions of the selected tab's market type
        if (!isOverviewTab()) {
            var marketType = "FUTURES"
            if (isSpotTab()) {
                marketType = "EXCHANGE"
            }
            for (session in filteredSessions.reversed()) {
                if (session.infoItem.getMarketType() != marketType) {
                    filteredSessions.remove(session)
                }
            }
        }
        if (filter.hasSelectedItems() && filter.hasSelection) {
            for (session in filteredSessions.reversed()) {
                val identifier: String = session.infoItem.identifier
                if (!filter.hasIdentifierIn(identifier, filter.selectedItems)) {
                    filteredSessions.remove(session)
                }
            }
        }
        filteredOpenSessions = SCLiteOpenSessionsItem(filteredSessions)
        if (paginate) {
            val from = page * ScalpingConstants.getLimit()
            val to = (page + 1) * ScalpingConstants.getLimit()
            for (i in from until to) {
                if (filteredSessions.size > i) {
                    pageSessions.add(filteredSessions.get(i))
                }
            }
        }
        val paginatedSessions: SCLiteOpenSessionsItem
        if (paginate) {
            paginatedSessions =  SCLiteOpenSessionsItem(pageSessions)
        } else {
            paginatedSessions = SCLiteOpenSessionsItem(filteredSessions)
        }
        paginatedSessions.userFiatInfo = userFiatInfo
        return paginatedSessions
    }

    /**
     * Uses openSessions' own totals, unaffected by the filter. Returns 0.0 when no tab matches.
     */
    fun getOpenSessionsProfit(): Double {
        var openSessionsUsdt = 0.0
        when {
            isOverviewTab() -> openSessionsUsdt = openSessions.totalProfitUSDT * userFiatInfo.getRate()
            isSpotTab() -> openSessionsUsdt = openSessions.totalProfitSpotUSDT * userFiatInfo.getRate()
            isFuturesTab() -> openSessionsUsdt = openSessions.totalProfitFuturesUSDT * userFiatInfo.getRate()
        }
        return openSessionsUsdt
    }

    fun getOpenSessionsProfitText(): String {
        val openSessionsUsdt = getOpenSessionsProfit()
        var openProfitText = ""
        // Same sign rule as the closed profit text: only values above zero get "+".
        if (openSessionsUsdt > 0) {
            openProfitText = "+"
        }
        openProfitText += MarketFormatUtils.formatTwoDecimals(openSessionsUsdt)
        return openProfitText
    }
}
