/*
 * Drives a market search screen for scalping sessions. On creation it builds view data from the
 * interactor's current session, fills the market spinner and starts a search. Searches, session
 * loads and session opening run as coroutines on a main-thread scope, do their network work on IO,
 * then update the bound view, or show an auto-hiding top sheet on failure. `mViewData` is the
 * shared state for every step and is only assigned inside `loadInitialState`'s coroutine. Picking
 * a market either opens a session directly or shows a session selector, and the opened session is
 * handed to `listener`.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.base2.LifecycleAwareViewModel
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionsItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCOpenSessionItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTSearchTradingMarketsRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.trading.ScalpingPresenter2
import app.billing.TradingMarkets
import app.ui.scalping.ScalpingSearchMarketFragment
import app.util.ErrorMessageMapper
import app.util.ExchangeFuturesList
import app.util.MarketFormatUtils
import app.util.MarketSorter
import app.util.StringResolver
import app.chart2.SearchMarketViewData

/**
 * `scalpingInteractor` does the search, session lookup and session opening; `settingsInteractor`
 * provides sorted market lists and stores the last search and market choices.
 */
@HiltViewModel
class ScalpingSearchMarketPresenter @Inject constructor(
        val scalpingInteractor: ScalpingPresenter2,
        val settingsInteractor: TradingMarkets
) : LifecycleAwareViewModel() {

    /**
     * The view contract. Every call goes through `peekBoundObject()` with a null-safe call, so
     * calls made while no view is bound are skipped.
     */
    interface SearchMarketView : LifecycleAwareViewModel.ViewHost {
        fun setTradingMode(viewData: SearchMarketViewData)
        fun highlightTradingMode(viewData: SearchMarketViewData)

        fun highlightSortOption(viewData: SearchMarketViewData)
        fun applySortOrder(viewData: SearchMarketViewData)
        fun showRecentTitle()
        fun showMarketsTitle()
        fun showEmptyText()
        fun hideEmptyText()
        fun showMarketsList()
        fun hideMarketsList()

        fun showTradingMarkets(markets: ArrayList<String>)
        fun showSessionSelector(viewModel: SearchMarketViewData)
        fun dismissSessionSelector()

        fun showTopSheet(message: String, action: String, success: Boolean)
        fun hideTopSheet()

        fun bindCloseButton()
    }

    /**
     * Used only by `postTopSheet`'s auto-hide timer.
     */
    private val refreshDelay: Long = 4000L
    /**
     * Assigned asynchronously by `loadInitialState`; any method that reads it before that
     * coroutine runs throws `UninitializedPropertyAccessException`.
     */
    private lateinit var mViewData: SearchMarketViewData
    var listener: ScalpingSearchMarketFragment.SearchMarketsListener? = null
    /**
     * `SupervisorJob` keeps one failing launch from cancelling the others. The Main dispatcher
     * makes view calls after `withContext(Dispatchers.IO)` run on the UI thread. `onCleared`
     * cancels the scope.
     */
    private val presenterScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Incremented once per search. A search applies its result only if the counter still equals
     * the value it took at start.
     */
    private val searchGeneration = AtomicInteger(0)
    @Volatile
    private var topSheetToken = 0
    /** Initial orchestration */

    fun setUp() {

    }

    /**
     * `loadInitialState` only launches a coroutine, so `mViewData` is still unassigned when
     * `onCreate` returns.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        setUp()
        bindCloseButton()
        loadInitialState()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onCleared() {
        presenterScope.cancel()
        super.onCleared()
    }

    /**
     * Mutates the list returned by `getSortedMarkets`. It picks a default market, prepends three
     * fixed entries, restores a saved market and resets sorting and the name filter. It ends with
     * `updateSortState`, which also starts a search.
     */
    private fun setupMarkets() {
        val marketsSpinnerList =  settingsInteractor.getSortedMarkets(mViewData.groupMode)
        // Example: with markets ["BTC", "USDT"], a null `exchangeFilter` gives "BTC". The next
        // line covers an empty filter, which also falls back to "BTC".
        var market =  mViewData.exchangeFilter ?: if (marketsSpinnerList.isNotEmpty()) marketsSpinnerList[0] else ""
        if (market.isNullOrEmpty()) market = if (marketsSpinnerList.isNotEmpty()) marketsSpinnerList[0] else ""
        if (mViewData.groupMode == "FUTURES") {
            // No futures-specific entries
        }
        // The default market is picked before these insertions, so it is never one of the three
        // fixed entries.
        marketsSpinnerList.add(0,"⭐")
        marketsSpinnerList.add(1,"\uD83D\uDD52")
        marketsSpinnerList.add(2,"☑\uFE0F")
        mViewData.searchText = market
        /// REMEMBER MARKET
        val lastMarket = settingsInteractor.getLastSearchMarket(mViewData.groupMode)
        // The check includes the three inserted entries, so a saved fixed entry is restored too.
        if (marketsSpinnerList.contains(lastMarket)) {
            mViewData.exchangeFilter = lastMarket
            mViewData.searchText = lastMarket
        }


        // Applied after the saved market, so each rebuild starts from name order with no name
        // filter.
        mViewData.sortOrder = "name_top_down"
        mViewData.nameFilter = ""
        (peekBoundObject() as SearchMarketView?)?.showTradingMarkets(marketsSpinnerList)

        updateSortState()

    }

    /**
     * Returns null on success and the failure's error otherwise; visibleItems is replaced only on
     * success of the most recently started search, so a failed or older search keeps the results.
     */
    suspend fun searchMarkets(): GenericError? {
        // Example: search A takes 1 and search B takes 2. When A's response arrives the counter is
        // 2, so A's items are dropped. A failure is still returned whatever the generation.
        val generation = searchGeneration.incrementAndGet()
        val request = KTSearchTradingMarketsRequest(mViewData.groupMode, mViewData.searchText, mViewData.nameFilter)
        when (val response =  scalpingInteractor.searchTradingMarkets(request)) {
            is Resource.Success -> {
                if (generation == searchGeneration.get()) {
                    mViewData.visibleItems = response.value
                }
            }
            is Resource.Failure -> {
                return response.genericError
            }
        }
        return null
    }

    suspend fun loadExchangeSessions(infoItem: ExchangeInfoItem): GenericError? {
        when (val response =  scalpingInteractor.loadSessionsForExchange(infoItem)) {
            is Resource.Success -> {
                // The fiat info is attached before `recalculateProfits` runs. This runs inside
                // `withContext(Dispatchers.IO)` from `selectExchange`.
                mViewData.sessions = SCLiteOpenSessionsItem(response.value.items)
                mViewData.sessions.userFiatInfo = scalpingInteractor.userFiatInfo
                mViewData.sessions.recalculateProfits()
            }
            is Resource.Failure -> {
                return response.genericError
            }
        }
        return null
    }

    suspend fun fetchOpenSession(item: SCLiteOpenSessionItem): GenericError? {
        when (val response =  scalpingInteractor.openSession(item, true)) {
            is Resource.Success -> {
                // `openLiteSession` reads this field back after a null result.
                mViewData.openSession = response.value
            }
            is Resource.Failure -> {
                return response.genericError
            }
        }
        return null
    }
    
    private fun loadInitialState() {
        presenterScope.launch {
            showLoading()

            val currentSession = scalpingInteractor.currentSession
            // Everything below reads `mViewData`, so it must be built first.
            mViewData = SearchMarketViewData(currentSession)

            mViewData.groupMode = currentSession.infoItem.tradingMode
            mViewData.filteredItems = ArrayList(ExchangeFuturesList.FUTURES_TYPES.asList())
            // Holds one label per `FUTURES_TYPES` entry, in the same order as `filteredItems`.
            mViewData.pinnedItems = ArrayList<String>().apply {
                ExchangeFuturesList.FUTURES_TYPES.forEach {
                    this.add(MarketFormatUtils.getMarketTypeLabel(it))
                }
            }
            // The search that `setupMarkets` triggers is queued as its own launch. It runs after
            // the `hideLoadingView` below and shows its own loader.
            setupMarkets()
            applyTradingMode(mViewData)

            hideLoadingView()
        }
    }

    fun refreshSearchMarkets() {
        presenterScope.launch {
            showLoading()
            // Only the search runs on IO; the view calls after it run back on Main.
            val errorMessage: GenericError? = withContext(Dispatchers.IO) {
                return@withContext searchMarkets()
            }
            hideLoadingView()
            errorMessage?.apply {
                showFailureSheet(
                    ErrorMessageMapper.getErrorMessage(
                        this
                    )
                )
            } ?: run {
                // Even when an outdated search left `visibleItems` unchanged, the current list is
                // re-sorted and the sort order is re-applied.
                if (mViewData.visibleItems.isEmpty()) {
                    scheduleShowEmptyText()
                } else {
                    // Sorts `visibleItems` in place by the current `sortOrder` before the view is
                    // told to apply it.
                    MarketSorter.sortMarketSummaries(
                            mViewData.sortOrder,
                            mViewData.visibleItems
                    )
                    scheduleHideEmptyText()
                }
                scheduleApplySortOrder()

            }
        }
    }

    /**
     * `loading` marks recent mode here. Selecting the entry inserted at index 1 by `setupMarkets`
     * sets recent order. Leaving it restores name order only when recent mode was on, so a sort
     * chosen elsewhere survives other market changes.
     */
    fun updateSortState() {
        val searchText = mViewData.searchText


        // Example: "BTC" → clock entry sets `recent_top_down`. Clock → "USDT" resets to
        // `name_top_down`. "USDT" → "BTC" keeps the current order.
        if (searchText.equals("\uD83D\uDD52", ignoreCase = true)) {
            mViewData.loading = true
            mViewData.sortOrder = "recent_top_down"
        } else {
            if (mViewData.loading) {
                mViewData.sortOrder = "name_top_down"
            }
            mViewData.loading = false
        }

        if (mViewData.loading) {
            (peekBoundObject() as SearchMarketView?)?.showRecentTitle()
        } else {
            (peekBoundObject() as SearchMarketView?)?.showMarketsTitle()
        }


        (peekBoundObject() as SearchMarketView?)?.apply {
            this.highlightSortOption(mViewData)
        }
        // Every sort state change starts a new search, so calling this repeatedly launches
        // overlapping searches; only the most recently started one replaces the results.
        refreshSearchMarkets()
    }

    /**
     * Rebuilds the spinner for the new `groupMode` set by `onTradingModeSelected`.
     */
    fun updateTradingMode() {
        (peekBoundObject() as SearchMarketView?)?.apply {
            this.highlightTradingMode(mViewData)
        }
        setupMarkets()
    }


    /**
     * Posted to the main looper, so it runs after the current message even on the main thread. The
     * view is looked up when the post runs.
     */
    fun scheduleShowEmptyText() {
        Handler(Looper.getMainLooper()).post {
            (peekBoundObject() as SearchMarketView?)?.showEmptyText()
        }
    }

    fun scheduleHideEmptyText() {
        Handler(Looper.getMainLooper()).post {
            (peekBoundObject() as SearchMarketView?)?.hideEmptyText()
        }
    }

    fun scheduleShowMarketsList() {
        Handler(Looper.getMainLooper()).post {
            (peekBoundObject() as SearchMarketView?)?.showMarketsList()
        }
    }

    fun scheduleHideMarketsList() {
        Handler(Looper.getMainLooper()).post {
            (peekBoundObject() as SearchMarketView?)?.hideMarketsList()
        }
    }

    fun scheduleShowSessionSelector() {
        Handler(Looper.getMainLooper()).post {
            (peekBoundObject() as SearchMarketView?)?.apply {
                showSessionSelector(mViewData)
            }
        }
    }

    /**
     * Clearing the flag is what stops a pending auto-hide timer from hiding the sheet again.
     */
    fun scheduleHideTopSheet() {
        Handler(Looper.getMainLooper()).post {
            (peekBoundObject() as SearchMarketView?)?.hideTopSheet()
            mViewData.showAllExchanges = false
        }
    }

    fun postTopSheet(title: String, description: String, success: Boolean, autohide: Boolean) {
        Handler(Looper.getMainLooper()).post {
            // The flag is set before the sheet is shown; the timer below hides the sheet only if
            // the flag is still set after refreshDelay (4000 ms) and no newer sheet was shown, so
            // a sheet hidden manually is not hidden again.
            val sheetToken = ++topSheetToken
            mViewData.showAllExchanges = true
            (peekBoundObject() as SearchMarketView?)?.apply {
                showTopSheet(
                    title, 
                    description, 
                    success
                )
            }
            if (autohide) {
                // A new `Timer` per sheet. `run` executes on the timer's thread, and
                // `scheduleHideTopSheet` posts the hide back to the main looper. Example: sheet 1
                // at 0 s (token 1) and sheet 2 at 2 s (token 2). At 4 s timer 1 sees token 2 and
                // does nothing; timer 2 hides at 6 s.
                Timer().schedule(
                    object : TimerTask() {
                        override fun run() {
                            if(mViewData.showAllExchanges && sheetToken == topSheetToken) {
                                scheduleHideTopSheet()
                            }
                        }
                    }, 
                    refreshDelay
                )
            }
        }
    }

    /**
     * Failure sheets always auto-hide, and the title defaults to the error string resource.
     */
    fun showFailureSheet(description: String, title: String = StringResolver.getString(R.string.error)) {
        postTopSheet(title, description, false, autohide = true)
    }

    fun showErrorMessage(message: String, title: String = StringResolver.getString(R.string.error)) {
        (peekBoundObject() as SearchMarketView?)?.apply {
            showErrorMessage(title, message)
        }
    }

    fun showLoading() {
        (peekBoundObject() as SearchMarketView?)?.showLoadingView()
    }

    fun hideLoadingView() {
        (peekBoundObject() as SearchMarketView?)?.hideLoadingView()
    }



    /** INTERACTIONS  */
    fun onSessionSelectorDismissed() {
        hideSessionSelector()
    }

    fun onSearchCleared() {
        notifySearchCleared()
    }

    fun onTopSheetHidden() {
        scheduleHideTopSheet()
    }

    fun onOpenSessionClicked() {
        // When `hasEnoughBalance()` is false, the max-open-sessions error is shown and nothing
        // opens.
        if (!scalpingInteractor.hasEnoughBalance()) {
            showMaxSessionsError()
            return
        }
        // Set by `selectExchange` just before it shows the session selector.
        val selectedExchange = mViewData.selectedExchange
        val item = SCLiteOpenSessionItem(selectedExchange, true)
        openLiteSession(item)
    }

    fun onMarketSelected(marketSummary: MarketSummaryItem) {
        // Does nothing when the summary has no `infoItem`. The current `groupMode` is set on a new
        // `ExchangeInfoItem` filled by `copyFrom`, not on `marketSummary.infoItem`.
        marketSummary.infoItem?.apply {
            val infoItemAux =  ExchangeInfoItem().copyFrom(this)
            infoItemAux.setTradingMode(mViewData.groupMode)
            selectExchange(infoItemAux)
        }
    }

    fun selectLiteSession(item: SCLiteOpenSessionItem) {
        when {
            // Choosing the session already in use only closes the selector and notifies the
            // listener, with no network call.
            item.id != mViewData.currentSession.id -> {
                openLiteSession(item)
            }
            else -> {
                hideSessionSelector()
                notifySearchCleared()
            }
        }
    }

    fun onTradingModeSelected(tradingMode: String) {
        mViewData.groupMode = tradingMode
        updateTradingMode()
    }

    fun notifySearchCleared() {
        listener?.apply {
            onSearchCleared()
        }
    }

    fun hideSessionSelector() {
        (peekBoundObject() as SearchMarketView?)?.apply {
            dismissSessionSelector()
        }
    }

    fun showMaxSessionsError() {
        showErrorMessage(StringResolver.getString(R.string.max_open_sessions_error))
    }

    fun selectExchange(infoItem: ExchangeInfoItem) {
        presenterScope.launch {
            showLoading()
            // Reset first so sessions from a previously selected exchange cannot decide the branch
            // below.
            mViewData.sessions = SCLiteOpenSessionsItem()
            // With no session for this exchange, `sessions` stays empty and the code goes straight
            // to opening a new session.
            if (scalpingInteractor.hasSessionFor(infoItem)) {
                val errorMessage: GenericError? = withContext(Dispatchers.IO) {
                    return@withContext loadExchangeSessions(infoItem)
                }
                errorMessage?.apply {
                    hideLoadingView()
                    showFailureSheet(
                        ErrorMessageMapper.getErrorMessage(
                            this
                        )
                    )
                    // On a load failure the last search is not saved.
                    return@launch
                }
            }

            hideLoadingView()
            // Example: zero loaded sessions opens a new session for `infoItem`; one or more stores
            // the exchange and shows the selector.
            if (mViewData.sessions.isEmpty()) {
                val item = SCLiteOpenSessionItem(infoItem, true)
                selectLiteSession(item)
            } else {
                mViewData.selectedExchange = infoItem
                scheduleShowSessionSelector()
            }
            val exchangeName = infoItem.symbol
            val groupMode: String = infoItem.tradingMode
            // Runs right after `openLiteSession` launches its own coroutine, so the save does not
            // wait for the session to open.
            settingsInteractor.saveLastSearch(exchangeName, groupMode)
        }
    }

    fun openLiteSession(item: SCLiteOpenSessionItem) {
        presenterScope.launch {
            showLoading()
            val errorMessage: GenericError? = withContext(Dispatchers.IO) {
                return@withContext fetchOpenSession(item)
            }
            hideLoadingView()
            errorMessage?.apply {
                showFailureSheet(
                    ErrorMessageMapper.getErrorMessage(
                        this
                    )
                )
            } ?: run {
                // A null error means `fetchOpenSession` stored the session in
                // `mViewData.openSession`.
                onSessionOpened(mViewData.openSession)
            }
        }
    }

    fun onSessionOpened(item: SCOpenSessionItem) {
        hideSessionSelector()
        listener?.apply {
            onSessionChosen(item)
        }
    }

    /** Sort settings */
    fun onTradingMarketSelected(tradingMarket: String) {
        // A case-insensitive repeat of the current market does nothing, so no setting is saved and
        // no search starts.
        if (!mViewData.searchText.equals(tradingMarket, ignoreCase = true)) {
            mViewData.searchText = tradingMarket
            settingsInteractor.saveTradingMarket(tradingMarket, mViewData.groupMode)
            updateSortState()
        }
    }

    fun onSearchTagChanged(searchTag: String) {
        mViewData.nameFilter = searchTag
        // An empty tag shows the market list and a non-empty one hides it; both cases start a new
        // search.
        if (searchTag.isEmpty()) {
            scheduleShowMarketsList()
        } else {
            scheduleHideMarketsList()
        }
        refreshSearchMarkets()
    }

    fun bindCloseButton() {
        (peekBoundObject() as SearchMarketView?)?.apply {
            bindCloseButton()
        }
    }

    fun applyTradingMode(viewData: SearchMarketViewData) {
        (peekBoundObject() as SearchMarketView?)?.apply {
            setTradingMode(viewData)
        }
    }

    /**
     * Called after every successful search, empty or not, so the view always gets the current
     * `sortOrder`.
     */
    fun scheduleApplySortOrder() {
        Handler(Looper.getMainLooper()).post {
            (peekBoundObject() as SearchMarketView?)?.apply {
                applySortOrder(mViewData)
            }
        }
    }

}
