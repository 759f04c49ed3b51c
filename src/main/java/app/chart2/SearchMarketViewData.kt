package app.chart2

import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionsItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCOpenSessionItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

/**
 * State of the scalping market search screen (ScalpingSearchMarketPresenter and its fragment):
 * trading mode, market filter, search results and the sessions on the chosen market.
 */
class SearchMarketViewData(val currentSession: SCOpenSessionItem) {
    /** Trading mode shown ("EXCHANGE" or "FUTURES"). */
    var groupMode: String = currentSession.infoItem.tradingMode ?: ""
    /** Selected quote market; also the search text sent with the market search. */
    var searchText: String = ""
    var nameFilter: String = ""
    var exchangeFilter: String? = null
    var sortOrder: String = "name_top_down"
    var loading: Boolean = false
    var showAllExchanges: Boolean = false
    /** Futures types and, at the same indices, their labels. */
    var filteredItems: ArrayList<String> = ArrayList()
    var pinnedItems: ArrayList<String> = ArrayList()
    /** Market summaries found by the last search. */
    var visibleItems: ArrayList<*> = ArrayList<Any>()
    var selectedExchange: ExchangeInfoItem = ExchangeInfoItem()
    /** Open sessions on the selected market. */
    var sessions: SCLiteOpenSessionsItem = SCLiteOpenSessionsItem()
    var openSession: SCOpenSessionItem = currentSession
}
