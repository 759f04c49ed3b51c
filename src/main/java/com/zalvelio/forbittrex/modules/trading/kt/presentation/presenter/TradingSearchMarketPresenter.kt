/*
 * Runs a market search screen: on create it builds an ExchangeListState from the selected
 * exchange, fills a strip of market filter entries from saved settings, and searches markets for
 * the chosen filter. User actions such as picking an entry, typing, switching trading mode or
 * toggling a sort change the shared viewData and lead back to updateMarketView or fetchMarkets.
 * fetchMarkets runs the request on the IO dispatcher, then sorts the result and updates the empty
 * text and sort icons. Every view call goes through peekBoundObject cast to MarketView, so it is
 * skipped when no such view is bound. viewData is assigned only inside loadInitialState's
 * coroutine, so methods that read it depend on that assignment having run.
 */
package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.base2.LifecycleAwareViewModel
import app.billing.TradingMarkets
import app.trading.domain.TradingPresenter2
import app.trading.ui.TradingSearchMarketFragment
import app.trading.viewdata.ExchangeListState
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTSearchTradingMarketsRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.ErrorMessageMapper
import app.util.ExchangeFuturesList
import app.util.MarketFormatUtils
import app.util.MarketSorter
import app.util.StringResolver
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

/**
 * Hilt injects both interactors: tradingInteractor supplies the selected exchange and runs
 * searches, and settingsInteractor stores and returns the saved markets for each display type.
 */
@HiltViewModel
class TradingSearchMarketPresenter @Inject constructor(
    val tradingInteractor: TradingPresenter2,
    private val settingsInteractor: TradingMarkets
) : LifecycleAwareViewModel() {

    /**
     * Used only as the delay, 4000 ms, before showMessage hides an auto-hiding top sheet; it does
     * not throttle searches.
     */
    private val searchDelayMs: Long = 4000L

    /**
     * The bound fragment implements this; showLoadingView and hideLoadingView are called on it too
     * and come from ViewHost.
     */
    interface MarketView : LifecycleAwareViewModel.ViewHost {
        fun renderTradingMarkets(items: ArrayList<String>)
        fun showTradingModes(viewData: ExchangeListState)
        fun hideEmptyText()
        fun showEmptyText()
        fun showMarketsScrollView()
        fun hideMarketsScrollView()
        fun showMarketsTitle()
        fun showRecentTitle()
        fun showSearchView()
        fun hideSearchView()
        fun hideTopSheet()
        fun bindClickListeners()
        fun showTopSheet(message: String, detail: String, isSuccessful: Boolean)
        fun updateSortIcons(viewData: ExchangeListState)
        fun close()
        fun highlightMarket(viewData: ExchangeListState)
        fun highlightTradingMode(viewData: ExchangeListState)
    }

    /**
     * Receives the chosen ExchangeInfoItem in selectMarket and a hideLoading call from close.
     */
    var listener: TradingSearchMarketFragment.SearchMarketsListener? = null
    /**
     * Set by configure and read only by loadInitialState; an empty value falls back to the
     * selected exchange's trading mode.
     */
    private var tradingMode: String = ""
    private var onlyTradingMarkets: Boolean = false
    private lateinit var viewData: ExchangeListState
    /**
     * Each loadTradingMarkets call increments this. For example, search A takes 1 and search B
     * takes 2; if A finishes after B, 1 no longer matches 2 and A's result is dropped.
     */
    private val searchGeneration = AtomicInteger(0)

    fun renderViewData(viewData: ExchangeListState) {
        (peekBoundObject() as? MarketView)?.showTradingModes(viewData)
    }

    /**
     * Posting to the main looper lets these helpers be called from any thread, and the view is
     * looked up when the message runs, not when it is posted.
     */
    fun postHideEmptyText() {
        val handler = Handler(Looper.getMainLooper())
        handler.post { (peekBoundObject() as? MarketView)?.hideEmptyText() }
    }

    fun postShowEmptyText() {
        val handler = Handler(Looper.getMainLooper())
        handler.post { (peekBoundObject() as? MarketView)?.showEmptyText() }
    }

    fun postHideMarketsScroll() {
        val handler = Handler(Looper.getMainLooper())
        handler.post { (peekBoundObject() as? MarketView)?.hideMarketsScrollView() }
    }

    fun postShowMarketsScroll() {
        val handler = Handler(Looper.getMainLooper())
        handler.post { (peekBoundObject() as? MarketView)?.showMarketsScrollView() }
    }

    fun hideSearch() {
        // isExpanded records the state that onTradingMarketSelected reads to decide between hiding
        // and showing.
        viewData.isExpanded = false
        (peekBoundObject() as? MarketView)?.hideSearchView()
    }

    fun showSearch() {
        viewData.isExpanded = true
        (peekBoundObject() as? MarketView)?.showSearchView()
    }

    fun postHideTopSheet() {
        val handler = Handler(Looper.getMainLooper())
        handler.post{
            (peekBoundObject() as? MarketView)?.hideTopSheet()
            // Clearing the flag means a pending auto-hide timer from showMessage finds it false
            // and does not hide again.
            viewData.isShowingAll = false
        }
    }

    fun setup() {
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Click listeners are bound before the initial load, so the view is interactive while the
        // exchange info is still loading.
        setup()
        bindView()
        loadInitialState()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    fun loadInitialState() {
        GlobalScope.launch(Dispatchers.Main) {

            showLoadingView()

            val selectedExchange = tradingInteractor.getSelectedExchangeInfo()

            viewData = ExchangeListState(selectedExchange)
            if (MarketFormatUtils.hasText(tradingMode)) {
                viewData.displayType = tradingMode
            } else {
                // Default to the trading mode of the selected exchange if no specific tradingMode is provided
                viewData.displayType = selectedExchange.tradingMode
            }

            // onlyTradingMarkets picks the margin types instead of the account types as the
            // selectable trading modes.
            var items = if (onlyTradingMarkets) {
                ArrayList(ExchangeFuturesList.MARGIN_TYPES.toList())
            } else {
                ArrayList(ExchangeFuturesList.ACCOUNT_TYPES.toList())
            }

            viewData.tradingModes = items

            // Populate detail items for the UI
            val detailItems = ArrayList<String>()
            // Labels are added in the same order as items, so detail item i describes trading mode
            // i.
            for (type in items) {
                detailItems.add(MarketFormatUtils.getMarketTypeLabel(type))
            }

            viewData.setDetailItems(detailItems)

            // This ends in updateMarketView and fetchMarkets, which launches its own Main
            // coroutine for the first search.
            populateMarketList()

            // Render the first state
            renderViewData(viewData)

            // Hide the loader
            hideLoading()
        }
    }

    /**
     * Its values are read by loadInitialState, so they must be set before that coroutine reads
     * them.
     */
    fun configure(onlyTradingMarkets: Boolean, tradingMode: String) {
        this.onlyTradingMarkets = onlyTradingMarkets
        this.tradingMode = tradingMode
    }

    fun showMessage(title: String, description: String, success: Boolean, autohide: Boolean) {
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            // Setting the flag before showing lets the timer and postHideTopSheet tell whether
            // this sheet is still open.
            viewData.isShowingAll = true
            (peekBoundObject() as? MarketView)?.showTopSheet(title, description, success)

            if (autohide) {
                val timer = Timer()
                // The timer runs on its own thread, cancels itself after one run, and hides the
                // sheet only if it is still showing. For example, if the sheet is shown at 0 s and
                // dismissed at 1 s, the check at 4 s finds false and does nothing.
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        timer.cancel()
                        if (viewData.isShowingAll) {
                            postHideTopSheet()
                        }
                    }
                }, searchDelayMs)
            }
        }
    }

    /**
     * Errors always auto-hide and are shown as unsuccessful, with the error string resource as the
     * default title.
     */
    fun showError(description: String, title: String = StringResolver.getString(R.string.error)) {
        showMessage(title, description, false, true)
    }

    fun fetchMarkets() {
        GlobalScope.launch(Dispatchers.Main) {

            showLoadingView() // Show loading before network call

            // Perform the network call on the IO dispatcher
            val error = withContext(Dispatchers.IO) {
                // The suspend call runs on IO, and the coroutine resumes on Main with the returned
                // error or null.
                loadTradingMarkets()
            }

            // Back on the Main thread to update UI
            hideLoading()

            if (error != null) {
                // Handle the error on the Main thread
                showError(ErrorMessageMapper.getErrorMessage(error))
                // On error the empty text and sort icon updates are skipped, and the earlier list
                // stays as it was.
                return@launch
            }

            // No error, process the data
            if (viewData.selectedItems.isEmpty()) {

                // The check reads whatever selectedItems holds now, which may be the previous list
                // if this result was dropped by the generation check.
                postShowEmptyText()

            } else {
                // Data is loaded, sort it and update UI
                MarketSorter.sortMarketSummaries(viewData.sortMode, viewData.selectedItems)

                postHideEmptyText()
            }

            // Update any related UI elements needed after the data fetch (like icons)
            postUpdateSortIcons()
        }
    }

    /**
     * Runs on the IO dispatcher when called from fetchMarkets, so the write to
     * viewData.selectedItems happens off the main thread. Only a Success result of the most recently
     * started search replaces selectedItems, so an older search finishing later is dropped. A
     * Failure returns its error and leaves the previous list in place, and any other result returns
     * null without changing anything.
     */
    suspend fun loadTradingMarkets(): GenericError? {
        val generation = searchGeneration.incrementAndGet()
        // The request uses the display type, name filter and search text as they are at call time.
        val request = KTSearchTradingMarketsRequest(viewData.displayType, viewData.nameFilter, viewData.searchText)
        val result = tradingInteractor.searchTradingMarkets(request)
        if (result is Resource.Success) {
            if (generation == searchGeneration.get()) viewData.setSelectedItems(result.value)
        } else if (result is Resource.Failure) {
            return result.genericError
        }

        return null
    }

    private fun populateMarketList() {

        // The first saved market serves as the filter when filterText is null or empty, and an
        // empty list falls back to an empty string.
        val displayList = settingsInteractor.getSortedMarkets(viewData.displayType)

        var currentlySearched = viewData.filterText
        val lastSearchedFromList = if (displayList.isNotEmpty()) displayList[0] else ""
        currentlySearched = if (currentlySearched.isNullOrEmpty()) lastSearchedFromList else currentlySearched

        if (viewData.displayType == "FUTURES") {

        }

        // Add special items
        displayList.add(0, "⭐")
        // The three marker entries are inserted at indices 0 to 2 and push the saved markets after
        // them.
        displayList.add(1, "\uD83D\uDD52")
        displayList.add(2, "☑\uFE0F")

        viewData.nameFilter = currentlySearched

        // The last saved market replaces the filter only if it appears in the list, either as a
        // saved market or as one of the three markers.
        val lastSearchString = settingsInteractor.getLastSearchMarket(viewData.displayType)
        if (displayList.contains(lastSearchString)) {
            viewData.filterText = lastSearchString
            viewData.nameFilter = lastSearchString
        }

        // Sort mode and search text are reset every time the list is rebuilt, including on a
        // trading mode switch.
        viewData.sortMode = "name_top_down"
        viewData.searchText = ""

        // View handles rendering
        (peekBoundObject() as? MarketView)?.renderTradingMarkets(displayList)

        updateMarketView()
    }

    fun onTradingMarketSelected(selectedItem: String) {
        // The search toggle entry only opens or closes the search view and starts no fetch.
        if (selectedItem == "\uD83D\uDD0D") { // Magnifier icon
            if (viewData.isExpanded) hideSearch() else showSearch()
            return
        }


        // The comparison ignores case, so picking the current filter again starts no new search.
        if (viewData.nameFilter.equals(selectedItem, ignoreCase = true)) return // Don't search again if already selected

        viewData.nameFilter = selectedItem
        // The choice is saved per display type, so populateMarketList can restore it for that type
        // later.
        settingsInteractor.saveTradingMarket(selectedItem, viewData.displayType)

        updateMarketView()
    }

    fun updateMarketView() {

        // The marker compared here puts the list into recents mode, sorted by recency.
        if (viewData.nameFilter.equals("\uD83D\uDD52", ignoreCase = true)) { // Clock icon for recents
            viewData.isRefreshing = true
            viewData.sortMode = "recent_top_down"
        } else {
            // Sort mode resets only when leaving recents. For example, a user who chose a price
            // sort and moves between two ordinary entries keeps the price sort.
            if (viewData.isRefreshing) {
                viewData.sortMode = "name_top_down"
            }
            viewData.isRefreshing = false
        }

        if (viewData.isRefreshing) {
            (peekBoundObject() as? MarketView)?.showRecentTitle()
        } else {
            (peekBoundObject() as? MarketView)?.showMarketsTitle()
        }

        (peekBoundObject() as? MarketView)?.highlightMarket(viewData)

        // Every filter change ends in a new fetch with the updated nameFilter and sortMode.
        fetchMarkets()
    }

    fun refreshMarkets() {
        // View handles highlighting
        (peekBoundObject() as? MarketView)?.highlightTradingMode(viewData)
        // Rebuilding the list also resets the sort and search text and starts a fetch.
        populateMarketList()
    }

    fun bindView() {
        (peekBoundObject() as? MarketView)?.bindClickListeners()
    }

    fun hideLoading() {
        (peekBoundObject() as? MarketView)?.hideLoadingView()
    }

    fun showLoadingView() {
        (peekBoundObject() as? MarketView)?.showLoadingView()
    }

    fun postUpdateSortIcons() {
        val handler = Handler(Looper.getMainLooper())
        handler.post { (peekBoundObject() as? MarketView)?.updateSortIcons(viewData) }
    }

    fun onBackClicked() {
        close()
    }

    fun onTopSheetDismissed() {
        postHideTopSheet()
    }

    fun toggleNameSort() {
        // Each toggle flips within its own family, and coming from another family starts at
        // top_down. For example, "price_top_down" followed by toggleNameSort gives
        // "name_top_down". The current list is sorted in place without a fetch.
        if (viewData.sortMode == "name_top_down") {
            viewData.sortMode = "name_down_top"
        } else {
            viewData.sortMode = "name_top_down"
        }
        MarketSorter.sortMarketSummaries(viewData.sortMode, viewData.selectedItems)
        postUpdateSortIcons()
    }

    fun toggleIncrementSort() {
        if (viewData.sortMode == "increment_top_down") {
            viewData.sortMode = "increment_down_top"
        } else {
            viewData.sortMode = "increment_top_down"
        }
        MarketSorter.sortMarketSummaries(viewData.sortMode, viewData.selectedItems)
        postUpdateSortIcons()
    }

    fun togglePriceSort() {
        if (viewData.sortMode == "price_top_down") {
            viewData.sortMode = "price_down_top"
        } else {
            viewData.sortMode = "price_top_down"
        }
        MarketSorter.sortMarketSummaries(viewData.sortMode, viewData.selectedItems)
        postUpdateSortIcons()
    }

    fun selectMarket(marketSummary: MarketSummaryItem) {
        val selectedExchange = marketSummary.infoItem
        if (selectedExchange != null) {
            val resultExchangeInfo = ExchangeInfoItem().copyFrom(selectedExchange)
            resultExchangeInfo.setTradingMode(viewData.displayType)
            // The summary's ask, bid and last prices are written into the infoItem before it is
            // saved and handed to the listener.
            selectedExchange.setAskPrice(marketSummary.ask)
            selectedExchange.setBidPrice(marketSummary.bid)
            selectedExchange.setLastPrice(marketSummary.last)
            val searchedTag = selectedExchange.symbol
            val name = selectedExchange.tradingMode
            // The searched symbol is saved under the infoItem's own trading mode.
            settingsInteractor.saveLastSearch(searchedTag, name)
            listener?.onExchangeInfoSelected(selectedExchange)
            // Closing after the listener call means the listener receives the item while the
            // screen is still bound.
            close()
        }
    }

    fun close() {
        (peekBoundObject() as? MarketView)?.close()
        // The listener's hideLoading runs even when no view is bound, because it does not depend
        // on peekBoundObject.
        listener?.hideLoading()
    }

    fun setTradingMode(tradingMode: String) {
        // Changing displayType through refreshMarkets rebuilds the strip for the new type and
        // searches again.
        viewData.displayType = tradingMode
        refreshMarkets()
    }

    fun onSearchTextChanged(searchTag: String) {
        viewData.searchText = searchTag
        // The markets strip is visible only while the search text is empty.
        if (searchTag.isEmpty()) {
            postShowMarketsScroll()
        } else {
            postHideMarketsScroll()
        }
        // Each keystroke starts a fetch, and searchGeneration makes only the newest of overlapping
        // searches update the list.
        fetchMarkets()
    }
}
