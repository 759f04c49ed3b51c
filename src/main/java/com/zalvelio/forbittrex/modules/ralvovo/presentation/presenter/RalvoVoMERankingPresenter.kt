/*
 * Drives a master-ranking screen by keeping one MasterRankingViewModel state object, changing it
 * on tab, picker and click events, and pushing it to whatever RalvoVoView is bound through
 * peekBoundObject. Selections are saved through the interactor, and loadInitialData reads them
 * back when it builds a fresh state. Network work runs in GlobalScope coroutines on the Main
 * dispatcher, and most fetches switch to IO. Failures come back as GenericError and are shown as
 * messages. onCreate registers the settings listeners, resets the view and loads the state, and
 * onDestroy removes the listeners. Methods that touch mViewData without an isInitialized guard
 * need loadInitialData to have assigned it first.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.base2.LifecycleAwareViewModel
import app.base2.LifecycleAwareViewModel.ViewHost
import app.ralvovo.RalvoVoUseCase
import app.ralvovo.ui2.SpotModeFragment
import app.core.AppSettings
import app.navigation.Navigator
import app.util.ErrorMessageMapper
import app.util.StringResolver
import app.util.TradingConstants
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMELiteUserStatsItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEMasterRankingInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEPositionItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUserItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCTMERankingType
import ralvovo.state.RalvoVoTopTab
import ralvovo.state.MasterRankingViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Hilt builds this ViewModel, and the interactor is its only constructor dependency, kept in the
 * interactor field.
 */
@HiltViewModel
class RalvoVoMERankingPresenter @Inject constructor(ralvoVoMEInteractor: RalvoVoUseCase) :
    LifecycleAwareViewModel() {

    /**
     * Returns the bound view or null, so every view call below uses a safe cast and does nothing
     * when no view is bound.
     */
    private fun peekView() = peekBoundObject()

    /**
     * Replaced with a new instance on each loadInitialData run, so the selected user, cached users
     * and tab choices reset each time; the lifecycle overrides check isInitialized before using
     * it.
     */
    private lateinit var mViewData: MasterRankingViewModel
    private val interactor: RalvoVoUseCase = ralvoVoMEInteractor
    /**
     * Notified only after a follow succeeds; when it is null, a successful follow notifies nobody.
     */
    private var ralvoVoListener: SpotModeFragment.RalvoVoListener? = null

    /**
     * The loading, error and activity calls used on this view are not declared here and come from
     * ViewHost.
     */
    interface RalvoVoView : ViewHost {
        fun setRefreshing(isForcedSync: Boolean)
        fun renderViewData(viewData: MasterRankingViewModel)
        fun renderSummary(viewData: MasterRankingViewModel)
        fun renderPremiumRanking(viewData: MasterRankingViewModel)
        fun renderOrders(viewData: MasterRankingViewModel)
        fun renderTrades(viewData: MasterRankingViewModel)
        fun renderUserStats(viewData: MasterRankingViewModel)
        /**
         * onSelected receives the index chosen from types, in the same order as the list.
         */
        fun showRankingTypePicker(title: String, types: ArrayList<String>, selectedIndex: Int, onSelected: (Int) -> Unit)
        fun onLoadingEnd()
        fun onViewRefreshDone()
        fun refreshViewData(viewData: MasterRankingViewModel)
        fun resetView()
        fun displayPurchaseReason(productId: String, showReason: String)
    }

    fun setRalvoVoListener(ralvoVoListener: SpotModeFragment.RalvoVoListener?) {
        this.ralvoVoListener = ralvoVoListener
    }

    @DelicateCoroutinesApi
    fun openExchangeInfo(infoItem: ExchangeInfoItem) {
        // With no bound view the activity is null, and it is passed to Navigator unchanged.
        val activity = (peekView() as RalvoVoView?)?.activity
        Navigator.openJalneBexRD2(
            activity,
            infoItem.exchange,
            infoItem.symbol,
            infoItem.marketType
        )
    }

    /**
     * Only shows the refreshing indicator (not forced); no data is fetched here.
     */
    fun onRefresh() {
        setRefreshing()
    }

    /**
     * Same as onRefresh: it only shows the refreshing indicator.
     */
    fun onRetry() {
        setRefreshing()
    }

    /**
     * Acts only when the state is not already in futures mode, so a repeat tap neither reposts nor
     * saves again; the saved value is what loadInitialData reads to restore futures mode.
     */
    fun selectFuturesTab() {
        if (!mViewData.isFuturesMode) {
            mViewData.defaultTradingMode = "FUTURES"
            postViewData(mViewData)
            interactor.setLastSelectedRankingTradingMode(TradingConstants.RankingMarket.CTME_RANKING_FUTURES)
        }
    }

    /**
     * Saved as the spot value; loadInitialData restores only futures explicitly, so exchange mode
     * on reload comes from the new state's default.
     */
    fun selectExchangeTab() {
        if (!mViewData.isExchangeMode) {
            mViewData.defaultTradingMode = "EXCHANGE"
            postViewData(mViewData)
            interactor.setLastSelectedRankingTradingMode(TradingConstants.RankingMarket.CTME_RANKING_SPOT)
        }
    }

    /**
     * The ranking tab is not saved, so a reload starts from the default tab.
     */
    fun selectTopFiatProfitTab() {
        if (!mViewData.isTopProfitRanking) {
            mViewData.rankingTab = RalvoVoTopTab.TAB_TOP_FIAT_PROFIT
            postViewData(mViewData)
        }
    }

    fun selectTopRoeTab() {
        if (!mViewData.isTopRoeRanking) {
            mViewData.rankingTab = RalvoVoTopTab.TAB_TOP_ROE
            postViewData(mViewData)
        }
    }

    /**
     * Private is checked before hidden, so an item that is both shows the private-user message.
     */
    fun followUserStats(statsItem: CTMELiteUserStatsItem) {
        if (statsItem.isPrivate) {
            showErrorMessage(StringResolver.getString(R.string.user_private_error))
            return
        }

        if (statsItem.isHidden) {
            showErrorMessage(StringResolver.getString(R.string.user_not_found))
            return
        }

        followCopyTrader(statsItem)
    }

    /**
     * Trades load only for items whose hasPositions() is true; the others get a no-trades message
     * without a fetch.
     */
    fun onTradesClicked(statsItem: CTMELiteUserStatsItem) {
        if (statsItem.isPrivate) {
            showErrorMessage(StringResolver.getString(R.string.user_private_error))
            return
        }

        if (statsItem.isHidden) {
            showErrorMessage(StringResolver.getString(R.string.user_not_found))
            return
        }

        if (statsItem.hasPositions()) {
            loadUserTrades(statsItem)
        } else {
            showErrorMessage(StringResolver.getString(R.string.no_trades_found))
        }
    }

    /**
     * Unlike trades, orders load without checking for positions.
     */
    fun onOrdersClicked(statsItem: CTMELiteUserStatsItem) {
        if (statsItem.isPrivate) {
            showErrorMessage(StringResolver.getString(R.string.user_private_error))
            return
        }

        if (statsItem.isHidden) {
            showErrorMessage(StringResolver.getString(R.string.user_not_found))
            return
        }

        loadUserOrders(statsItem)
    }

    /**
     * Saves the open-positions choice and stores it in the state; nothing is pushed to the view
     * here.
     */
    fun selectOpenPositions() {
        selectPositionsTab(TradingConstants.MyCopiesPositionStatus.CTME_OPEN_POSITIONS)

    }

    fun selectClosedPositions() {
        selectPositionsTab(TradingConstants.MyCopiesPositionStatus.CTME_CLOSED_POSITIONS)
    }

    /**
     * The picker opens at the saved ranking type's index, but the callback compares against the
     * index in mViewData. For example, if saved index 2 is picked again, nothing is stored and
     * only the refreshing indicator runs.
     */
    fun showRankingTypePicker() {
        val rankingType = KTCTMERankingType(interactor.lastSelectedRankingType)
        val title =
            "${StringResolver.getString(R.string.ranking)} ${StringResolver.getString(R.string.type)}"
        (peekView() as RalvoVoView?)?.showRankingTypePicker(
            title,
            KTCTMERankingType.allLabels(),
            rankingType.rankIndex,
            ) { selectedRankIndex ->
            if (mViewData.rankingType.rankIndex != selectedRankIndex) {
                // On a change, the index is turned into a type, stored in the state, saved for the
                // next load, then the premium ranking is rendered and the whole state is posted.
                val updatedRankingType = KTCTMERankingType.fromIndex(selectedRankIndex)
                mViewData.rankingType = updatedRankingType
                interactor.setLastSelectedRankingType(updatedRankingType.type)
                showPremiumRanking(mViewData)
                postViewData(mViewData)
            }
            setRefreshing()
        }
    }

    /**
     * Saves and stores the positions tab without rendering; the view sees it on its next refresh
     * or render.
     */
    private fun selectPositionsTab(type: TradingConstants.MyCopiesPositionStatus) {
        interactor.setLastSelectedPositionScreenType(type)
        mViewData.positionsTab = type
    }

    /**
     * The fetched user is not used; a null return means success, otherwise the failure's error is
     * returned.
     */
    suspend fun fetchTraderDetails(k5Label: String): GenericError? {
        when (val response = interactor.fetchCopierUser(k5Label)) {
            is Resource.Success -> {
            }
            is Resource.Failure -> return response.genericError
        }
        return null
    }

    /**
     * On success the ranking info goes into the state; a failure leaves the state as it was and
     * returns the error.
     */
    suspend fun fetchMasterRanking(refreshPremiumUsers: Boolean): GenericError? {
        when (val response = interactor.syncRalvoVoData(refreshPremiumUsers)) {
            is Resource.Success<CTMEMasterRankingInfoItem> -> {
                mViewData.setRankingInfo(response.value)
            }
            is Resource.Failure -> return response.genericError
        }
        return null
    }

    /**
     * cache defaults to false, so the trades and orders paths always fetch. With cache true and a
     * known label, the user is only selected and no request is made.
     */
    suspend fun loadUserDetails(
        rankingItem: CTMELiteUserStatsItem,
        cache: Boolean = false,
    ): GenericError? {
        val k5Label = rankingItem.k5Label
        if (cache && mViewData.hasUser(k5Label)) {
            mViewData.selectUserByLabel(k5Label)
            return null
        }

        when (val response = interactor.fetchAccountInfo(k5Label)) {
            is Resource.Success<CTMEUserItem> -> {
                // The fetched user is stored under the ranking item's label, which later hasUser
                // checks find.
                mViewData.putUser(rankingItem.k5Label, response.value)
            }
            is Resource.Failure -> return response.genericError
        }
        return null
    }

    fun displayViewData() {
        showViewData(mViewData)
    }

    /**
     * Loading is shown around a user fetch on IO. On error only the trades-specific message
     * appears; otherwise trades render from the updated state.
     */
    fun loadUserTrades(statsItem: CTMELiteUserStatsItem) {
        GlobalScope.launch(Dispatchers.Main) {
            showLoading()
            val error = withContext(Dispatchers.IO) { loadUserDetails(statsItem) }
            hideLoading()
            if (error != null) {
                showErrorMessage(StringResolver.getString(R.string.error_getting_trades))
                return@launch
            }
            showTradesView(mViewData)
        }
    }

    /**
     * Same flow as loadUserTrades but ends in the orders view with an orders-specific error
     * message.
     */
    fun loadUserOrders(statsItem: CTMELiteUserStatsItem) {
        GlobalScope.launch(Dispatchers.Main) {
            showLoading()
            val error = withContext(Dispatchers.IO) { loadUserDetails(statsItem) }
            hideLoading()
            if (error != null) {
                showErrorMessage(StringResolver.getString(R.string.error_getting_orders))
                return@launch
            }
            showOrdersView(mViewData)
        }
    }

    /**
     * Builds the state in a fixed order: excluded ids, page size and live-update flag from the
     * interactor come first, because the ranking fetch happens only when liveUpdates is on.
     */
    fun loadInitialData() {
        GlobalScope.launch(Dispatchers.Main) {
            showLoading()

            mViewData = MasterRankingViewModel()
            mViewData.setExcludedIds(interactor.k5MasterLabels)
            mViewData.pageSize = interactor.minTradeSize
            mViewData.liveUpdates = interactor.isUdEnabled

            if (mViewData.liveUpdates) {
                // This suspend fetch runs inside the Main coroutine without switching to IO, and
                // it finishes before anything is rendered.
                fetchMasterRanking(true)
            }

            // Only futures is restored explicitly; any other saved value keeps the state's default
            // mode.
            if (interactor.lastSelectedRankingTradingMode == TradingConstants.RankingMarket.CTME_RANKING_FUTURES) {
                mViewData.defaultTradingMode = "FUTURES"
            }

            // Saved position tab and ranking type are restored before the summary and premium
            // ranking render, so both render with the saved choices.
            mViewData.positionsTab = interactor.lastSelectedPositionScreenType
            mViewData.rankingType = KTCTMERankingType(interactor.lastSelectedRankingType)
            showSummary(mViewData)
            showPremiumRanking(mViewData)
            postViewData(mViewData)

            // The loading view hides before the in-app purchases are fetched, so the purchase sync never holds
            // the screen in a loading state.
            hideLoading()
            interactor.fetchInAppPurchases()
        }
    }

    /**
     * A fetch error with the code compared below leads to the purchase-reason path, using the
     * first product for the label; an empty product list gives a generic error. Any other error is
     * mapped to a message. Success saves the trader and notifies the listener.
     */
    @DelicateCoroutinesApi
    fun followCopyTrader(statsItem: CTMELiteUserStatsItem) {
        GlobalScope.launch(Dispatchers.Main) {
            showLoading()

            val error = withContext(Dispatchers.IO) { fetchTraderDetails(statsItem.k5Label) }
            hideLoading()

            error?.let {
                if (it.errorCode == "ERROR_CODE_1201") {
                    val copiers = interactor.getProductsForK5Label(statsItem.k5Label)
                    if (copiers.isNotEmpty()) {
                        showPurchaseReason(
                            copiers.first(),
                            StringResolver.getString(R.string.show_purchase_reason_ctme1_1)
                        )
                    } else {
                        showErrorMessage(StringResolver.getString(R.string.generic_error))
                    }
                } else {
                    showErrorMessage(ErrorMessageMapper.getErrorMessage(it))
                }
                return@launch
            }
            setRefreshing()

            // Only alias, label, user id and exSrc are copied from the stats item into the saved
            // user.
            val userItem = CTMEUserItem().apply {
                data.alias = statsItem.alias
                data.k5Label = statsItem.k5Label
                data.userId = statsItem.userId
                data.exSrc = statsItem.exSrc
            }
            interactor.saveCopierUser(userItem, statsItem.tradingMode)
            ralvoVoListener?.onCopierFollowed()
        }
    }

    @DelicateCoroutinesApi
    fun onSearch(searchText: String) {
        // Root-locale uppercasing keeps the label's letters unchanged by device locale rules
        // before the search.
        searchUser(searchText.uppercase(Locale.ROOT))
    }

    /**
     * Clears the selected user in the state only; the view is not refreshed here.
     */
    fun clearFilters() {
        mViewData.clearSelectedUser()
    }

    /**
     * Empty body; setHidden calls it each time the screen becomes visible.
     */
    @DelicateCoroutinesApi
    fun onVisible() {
    }

    override fun setHidden(hidden: Boolean) {
        super.setHidden(hidden)
        if (!hidden) {
            onVisible()
        }
    }

    /**
     * Marks a reload as pending only once the state exists, for the next onResume to check.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (::mViewData.isInitialized) {
            mViewData.reloadPending = true
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        interactor.setLastSelectedScreen(TradingConstants.CopyTradeSection.CTME_RANKING)
        // The reload runs only when a pause happened and the state reports itself stale; if it is
        // not stale, the pending flag stays set for a later resume.
        if (::mViewData.isInitialized && mViewData.reloadPending && mViewData.isStale) {
            // The reload reuses onDetached's path, so it runs only under the conditions that
            // method checks.
            onDetached()
            mViewData.reloadPending = false
        }
    }

    override fun onDetached() {
        if (::mViewData.isInitialized) {
            // Refetching happens only with live updates on and the secondary feature enabled;
            // otherwise the call does nothing.
            if (mViewData.liveUpdates && interactor.isSecondaryFeatureEnabled) {
                loadMasterOrders()
            }
        }
    }

    /**
     * Listeners are registered before the first load, so a settings change during that load still
     * triggers a reload.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        registerInteractorListeners()
        resetViewState()
        loadInitialData()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Removes the same instances stored at registration; the flag listener is the object
        // addSettingsListener returned.
        interactor.removeUpdateListener(updateListener)
        interactor.removeSettingsListener(flagListener)
    }

    /**
     * Orders whose info item is invalid are ignored, so navigation gets only valid exchange data.
     */
    @DelicateCoroutinesApi
    fun onOrderClicked(order: KTOrderDetailItem) {
        if (order.infoItem.isValid) {
            openExchangeInfo(order.infoItem)
        }
    }

    fun onPositionClicked(position: CTMEPositionItem) {
        if (position.getInfoItem().isValid) {
            openExchangeInfo(position.getInfoItem())
        }
    }

    /**
     * Null until registerInteractorListeners runs, and then kept for removal in onDestroy.
     */
    private var updateListener: AppSettings.SettingsListener? = null
    private var flagListener: AppSettings.BooleanListener? = null

    // The instances are kept so onDestroy can remove them.
    fun registerInteractorListeners() {
        // A settings change waits one second, shows a forced refresh, then rebuilds the whole
        // state; a reset does the same without the refreshing indicator.
        updateListener = object : AppSettings.SettingsListener {
            @DelicateCoroutinesApi
            override fun onSettingsChanged() {
                GlobalScope.launch(Dispatchers.Main) {
                    delay(1000L)
                    setRefreshing(true)
                    loadInitialData()
                }
            }

            @DelicateCoroutinesApi
            override fun onSettingsReset() {
                GlobalScope.launch(Dispatchers.Main) {
                    delay(1000L)
                    loadInitialData()
                }
            }

        }
        // The not-null assertion holds because the field was assigned just above.
        interactor.addUpdateListener(updateListener!!)

        // A flag change reloads after a 200 ms delay with a forced refresh indicator.
        flagListener = interactor.addSettingsListener(object : AppSettings.BooleanListener {
            @DelicateCoroutinesApi
            override fun onChanged(flag: Boolean) {
                GlobalScope.launch(Dispatchers.Main) {
                    delay(200L)
                    setRefreshing(true)
                    loadInitialData()
                }
            }
        })

    }

    /**
     * Refetches the ranking with premium users on IO. An error shows a message, but the excluded
     * ids are still re-read and the state is still posted.
     */
    @DelicateCoroutinesApi
    fun loadMasterOrders() {
        GlobalScope.launch(Dispatchers.Main) {
            showLoading()

            val e = withContext(Dispatchers.IO) { fetchMasterRanking(true) }
            hideLoading()
            if (e != null) {
                showErrorMessage(StringResolver.getString(R.string.update_master_orders_error))
            }

            mViewData.setExcludedIds(interactor.k5MasterLabels)
            postViewData(mViewData)

            hideLoading()
        }

    }

    /**
     * Runs the view-refresh-done callback, loads the user on IO, ends loading, then leaves it to
     * showUserStatsView to decide from the state what to show.
     */
    fun searchUser(k5Label: String) {
        GlobalScope.launch(Dispatchers.Main) {
            postViewRefresh()

            withContext(Dispatchers.IO) { loadUserByLabel(k5Label) }
            postLoadingStop()
            showUserStatsView(mViewData)
        }
    }

    /**
     * cache defaults to true, so a label already in the state is selected without a request.
     */
    suspend fun loadUserByLabel(k5Label: String, cache: Boolean = true): GenericError? {
        if (cache && mViewData.hasUser(k5Label)) {
            mViewData.selectedUser = mViewData.getUserByLabel(k5Label)
            return null
        }

        // The selection is cleared before the fetch, so a failed lookup leaves no user selected.
        mViewData.selectedUser = null
        when (val response = interactor.fetchAccountInfo(k5Label)) {
            is Resource.Success<CTMEUserItem> -> {
                mViewData.selectUser(response.value)
            }

            is Resource.Failure -> {
                val genericError = response.genericError
                return genericError
            }
        }
        return null
    }

    fun resetViewState() {
        (peekView() as RalvoVoView?)?.resetView()
    }

    /**
     * clear is passed to the view as its isForcedSync flag.
     */
    fun setRefreshing(clear: Boolean = false) {
        (peekView() as RalvoVoView?)?.setRefreshing(clear)
    }

    /**
     * Always goes through the main looper, so the refresh runs as a later main-thread message even
     * from Main. The state object is passed by reference, so changes made before it runs are
     * visible to the view.
     */
    fun postViewData(viewData: MasterRankingViewModel) {
        Handler(Looper.getMainLooper())
            .post { postViewDataRefresh(viewData) }
    }

    private fun postViewDataRefresh(viewData: MasterRankingViewModel) {
        (peekView() as RalvoVoView?)?.refreshViewData(viewData)
    }

    /**
     * Calls the view directly on the caller's thread, unlike the posted variants.
     */
    fun showViewData(viewData: MasterRankingViewModel) {
        (peekView() as RalvoVoView?)?.renderViewData(viewData)
    }

    fun showSummary(viewData: MasterRankingViewModel) {
        (peekView() as RalvoVoView?)?.renderSummary(viewData)
    }

    fun showPremiumRanking(viewData: MasterRankingViewModel) {
        (peekView() as RalvoVoView?)?.renderPremiumRanking(viewData)
    }

    fun showOrdersView(viewData: MasterRankingViewModel) {
        (peekView() as RalvoVoView?)?.renderOrders(viewData)
    }

    fun showTradesView(viewData: MasterRankingViewModel) {
        (peekView() as RalvoVoView?)?.renderTrades(viewData)
    }

    /**
     * Posted to the main looper, like postViewData.
     */
    fun showPurchaseReason(productId: String, showReason: String) {
        Handler(Looper.getMainLooper()).post { postPurchaseReason(productId, showReason) }
    }

    private fun postPurchaseReason(productId: String, showReason: String) {
        (peekView() as RalvoVoView?)?.displayPurchaseReason(productId, showReason)
    }

    /**
     * The checks read mViewData, not the argument: a paused selected user gives the private-user
     * message, an active one the not-found message, and only otherwise are the stats rendered.
     */
    fun showUserStatsView(viewData: MasterRankingViewModel) {
        if (mViewData.isSelectedUserPaused) {
            showErrorMessage(StringResolver.getString(R.string.user_private_error))
            return
        }

        if (mViewData.isSelectedUserActive) {
            showErrorMessage(StringResolver.getString(R.string.user_not_found))
            return
        }
        (peekView() as RalvoVoView?)?.renderUserStats(viewData)
    }

    fun showLoading() {
        (peekView() as RalvoVoView?)?.showLoadingView()
    }

    fun hideLoading() {
        (peekView() as RalvoVoView?)?.hideLoadingView()
    }

    /**
     * Posted to the main looper, so onLoadingEnd runs after the current main-thread work.
     */
    fun postLoadingStop() {
        Handler(Looper.getMainLooper()).post { postLoadingEnd() }
    }

    /**
     * Posted the same way; searchUser triggers it before its fetch starts.
     */
    fun postViewRefresh() {
        Handler(Looper.getMainLooper()).post { runViewRefreshDone() }
    }

    private fun runViewRefreshDone() {
        (peekView() as RalvoVoView?)?.onViewRefreshDone()
    }

    private fun postLoadingEnd() {
        (peekView() as RalvoVoView?)?.onLoadingEnd()
    }

    /**
     * The default title is resolved on each call, so it follows the current string resources.
     */
    fun showErrorMessage(message: String, title: String = StringResolver.getString(R.string.error)) {
        (peekView() as RalvoVoView?)?.showErrorMessage(title, message)
    }

}
