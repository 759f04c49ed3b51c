/*
 * Drives the scalping sessions screen. It loads open sessions, closed sessions, leverage and
 * account data from the injected ScalpingPresenter2, keeps all of it in one SessionsViewModel2,
 * and asks the bound ScalpingSessionView to draw that state. Each load runs in a GlobalScope
 * coroutine on the main dispatcher, with some fetches moved to Dispatchers.IO. Each fetch helper
 * returns a GenericError or null, and the caller decides what to show. User actions on tabs,
 * filters, dialogs and session rows change mViewData and then redraw, either directly or by
 * posting to the main looper. Selected and stopped sessions are passed on through the
 * SessionListListener.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.base2.LifecycleAwareViewModel
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteClosedSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCOpenSessionItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTGetAllLeverageItemsRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import app.trading.ScalpingPresenter2
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.scalping.ScalpingFragment.SessionListListener
import app.util.ErrorMessageMapper
import app.util.ExchangeFuturesList
import app.util.StringResolver
import app.chart2.MarketFilter
import app.chart2.SelectionKind
import app.chart2.SessionsViewModel2
import app.chart2.TabPage
import app.chart2.TabStatus

/**
 * Hilt builds it with the interactor injected. The lifecycle callbacks below come from
 * LifecycleAwareViewModel, and the view is looked up again on every use rather than held in a
 * field.
 */
@HiltViewModel
class KTScalpingSessionListPresenter @Inject constructor(
    val scalpingInteractor: ScalpingPresenter2
) : LifecycleAwareViewModel() {

    /**
     * Casts the currently bound object to the screen interface. When nothing is bound it returns
     * null, and every getMView()?. call in this class then does nothing.
     */
    private fun getMView(): ScalpingSessionView? = peekBoundObject() as ScalpingSessionView?

    private var listener: SessionListListener? = null

    /**
     * Assigned only inside loadInitialData's coroutine, and replaced with a fresh object on each
     * run. As with any lateinit property, reading it before the first assignment throws, so the
     * tab, filter and click handlers assume the initial load has reached that point.
     */
    lateinit var mViewData: SessionsViewModel2
    /**
     * Milliseconds an auto-hiding status sheet stays up before showStatus hides it again.
     */
    private val refreshDelayMs: Long = 4000L

    /**
     * The screen implements the abstract drawing members, and the defaulted members map the
     * presenter's calls onto them. Several names therefore end in the same drawing call: showTabs,
     * renderViewData and renderSessionList all draw the list for the current open/closed tab.
     */
    interface ScalpingSessionView : LifecycleAwareViewModel.ViewHost {
        // Drawn by the sessions list screen
        fun setupListeners()
        fun dismissBottomSheets(clearAll: Boolean)
        fun showTopSheet(title: String, description: String, isSuccess: Boolean)
        fun hideTopSheet()
        fun closeScreen()
        fun renderAccount(state: SessionsViewModel2)
        fun renderProfitTotals(state: SessionsViewModel2)
        fun renderOpenSessions(state: SessionsViewModel2)
        fun renderClosedSessions(state: SessionsViewModel2)
        fun showClosedSessionDetail(sessionItem: SCLiteClosedSessionItem)
        fun showClosedSessionDetail(state: SessionsViewModel2)
        fun showCloseSessionDialog(session: SCLiteOpenSessionItem)
        fun showDeleteOpenDialog(session: SCLiteOpenSessionItem)
        fun showDeleteClosedDialog(session: SCLiteClosedSessionItem)
        fun showFilterDialog(state: SessionsViewModel2)
        fun renderFilterMarkets(state: SessionsViewModel2)
        fun updateFiltersTint(state: SessionsViewModel2)
        fun showSelector(title: String, options: ArrayList<String>, selectedIndex: Int)

        // What the presenter asks for, drawn with the members above

        /** Closes the sheet on top (all sheets with clear) once its action has been taken. */
        fun setLoading(clear: Boolean) = dismissBottomSheets(clear)
        /**
         * Goes through showOpenSessionOptions, so showing an open session's detail ends in
         * showCloseSessionDialog for that session.
         */
        fun showOpenSessionDetail(sessionItem: SCLiteOpenSessionItem) = showOpenSessionOptions(sessionItem)
        fun showOpenSessionOptions(sessionItem: SCLiteOpenSessionItem) = showCloseSessionDialog(sessionItem)
        /**
         * Same as setLoading(false): only the sheet on top is dismissed.
         */
        fun hideDialog() = dismissBottomSheets(false)
        fun showTabs(viewData: SessionsViewModel2) = renderSessionList(viewData)
        fun showStatus(title: String, message: String, isSuccess: Boolean) = showTopSheet(title, message, isSuccess)
        /**
         * Draws the account, the profit totals and the filter tint, in that order, from the same
         * state.
         */
        fun renderOverview(sessionsViewModel2: SessionsViewModel2) {
            renderAccount(sessionsViewModel2)
            renderProfitTotals(sessionsViewModel2)
            updateFiltersTint(sessionsViewModel2)
        }
        fun renderSummary(sessionsViewModel2: SessionsViewModel2) = renderProfitTotals(sessionsViewModel2)
        /** Drawn once the selected closed session's detail has been loaded. */
        fun renderFilterOptions(sessionsViewModel2: SessionsViewModel2) = showClosedSessionDetail(sessionsViewModel2)
        fun showSelectionDialog(title: String, items: ArrayList<String>, selectedIndex: Int) = showSelector(title, items, selectedIndex)
        fun renderSessionList(sessionsViewModel2: SessionsViewModel2) {
            // The open/closed choice comes from the state's openType at draw time, not from the
            // caller.
            if (sessionsViewModel2.isOpenTypeTab()) renderOpenSessions(sessionsViewModel2)
            else renderClosedSessions(sessionsViewModel2)
        }
        /** Hides the status sheet once its time is up. */
        fun hideProgress() = hideTopSheet()
        /**
         * Redraws the selected filter markets and the filter tint after a filter change.
         */
        fun renderTabContent(sessionsViewModel2: SessionsViewModel2) {
            renderFilterMarkets(sessionsViewModel2)
            updateFiltersTint(sessionsViewModel2)
        }
        fun renderViewData(sessionsViewModel2: SessionsViewModel2) = renderSessionList(sessionsViewModel2)
        /**
         * Only the account section is redrawn.
         */
        fun renderFilters(sessionsViewModel2: SessionsViewModel2) = renderAccount(sessionsViewModel2)
        /** Sets the screen up: no sheet open, listeners in place. */
        fun clearViews() {
            // true dismisses every sheet, not just the top one, before the listeners are set up.
            dismissBottomSheets(true)
            setupListeners()
        }
    }


    /**
     * Draws at once on the calling thread, unlike the post* helpers.
     */
    fun renderTabs() {
        getMView()?.showTabs(mViewData)
    }

    fun loadInitialData() {
        // launch on Dispatchers.Main runs this body later on the main thread. The suspend fetches
        // in it are not moved to IO, unlike in the reload methods.
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingView()

            // Initialize view data
            val currentSession = scalpingInteractor.currentSession
            // Each run replaces the whole view data, so tab, filter and list values held by the
            // previous object are no longer used.
            mViewData = SessionsViewModel2(currentSession)
            val userFiatInfo = scalpingInteractor.userFiatInfo
            mViewData.userFiatInfo = userFiatInfo

            // Holds one or two tasks: closed sessions always, and leverage only when a session
            // already has pending orders.
            val currentTasks = ArrayList<Deferred<GenericError?>>()
            // Closed sessions and, when needed, leverage are fetched concurrently on the main
            // dispatcher; every task is awaited before open sessions load, and an error they
            // return is shown when open sessions load without error.
            val refreshTask = async {
                loadClosedSessions()
            }
            currentTasks.add(refreshTask)
            // Load leverage concurrently when available
            val hasLeverage = scalpingInteractor.hasSessionWithPendingOrders()
            if (hasLeverage) {
                val loadTask = async {
                    loadLeverage()
                }
                currentTasks.add(loadTask)
            }
            var tasksError: GenericError? = null
            for (task in currentTasks) {
                // The last non-null error wins, and a later successful task does not clear an
                // earlier error. Example: if closed sessions fail and leverage succeeds, the
                // closed-session error is kept; if both fail, the leverage error is kept.
                tasksError = task.await() ?: tasksError
            }

            // Load open sessions
            val sessionsError = loadOpenSessions()

            // Load leverage if it was not loaded before
            if (!hasLeverage && scalpingInteractor.hasSessionWithPendingOrders()) {
                // Pending orders may only show up once open sessions have loaded. This second
                // leverage fetch runs sequentially, and the error it returns is not reported.
                loadLeverage()
            }
            // Calculate fee rate
            val openSessions = mViewData.openSessions
            // Sets a fee rate on every open session from the leverage multiplier for its info
            // item, reading allLeverageItems as the loads above left it. With no open sessions the
            // loop does nothing.
            for (i in openSessions.items.indices) {
                val openSessionItem = mViewData.openSessions.items[i]
                val positionViewData = openSessionItem.positionViewData
                val leverageItems = mViewData.allLeverageItems
                val feeRate = leverageItems.getLeverageMultiplier(openSessionItem.infoItem)
                positionViewData.setFeeRate(feeRate)
            }
            // Update filter pair options
            val filter = MarketFilter()
            // A new filter is built on every initial load. Its trading mode options come from
            // POSITION_TYPES and its markets from the open sessions just loaded; closed sessions
            // are added to it only in reloadClosedSessions.
            val tradingModeOptions = ExchangeFuturesList.POSITION_TYPES.toList()
            filter.setTradingModeOptions(ArrayList(tradingModeOptions))
            mViewData.setFilter(filter)
            val openSessionsItem = mViewData.openSessions
            mViewData.getFilter().loadOpenSessions(openSessionsItem)
            // The overview is drawn directly here, while the summary and list below are posted to
            // the main looper and draw after this coroutine step.
            publishOverview(mViewData)

            val accountInfo = scalpingInteractor.buildAccountInfo()
            mViewData.accountInfoItem = accountInfo
            // Redraws the account section now that accountInfoItem is set, because the overview
            // above was drawn before it.
            publishFilters()
            // Suspends until the closed-session info is fetched; the error it returns is not used
            // here.
            loadClosedSessionsInfo()

            // Show summary screen
            postSummary(mViewData)
            hideLoadingView()

            postRenderViewData(mViewData)

            // Open-session errors take precedence over closed-session or leverage errors, and only
            // one message is shown.
            val shownError = sessionsError ?: tasksError
            if (shownError != null) {
                val error = ErrorMessageMapper.getErrorMessage(shownError)
                showError(error)
            }
        }
    }

    /**
     * Selecting the tab that is already active does nothing. Otherwise the list goes back to its
     * first page, is redrawn, and the summary is posted; the futures and overview tabs below
     * follow the same pattern.
     */
    fun selectSpotTab() {
        if (mViewData.activeTab !== TabPage.TAB_SPOT) {
            mViewData.activeTab = TabPage.TAB_SPOT
            refreshViewData()
            postSummary(mViewData)
        }
    }

    fun selectFuturesTab() {
        if (mViewData.activeTab !== TabPage.TAB_FUTURES) {
            mViewData.activeTab = TabPage.TAB_FUTURES
            refreshViewData()
            postSummary(mViewData)
        }
    }

    fun selectOverviewTab() {
        if (mViewData.activeTab !== TabPage.TAB_OVERVIEW) {
            mViewData.activeTab = TabPage.TAB_OVERVIEW
            refreshViewData()
            postSummary(mViewData)
        }
    }

    /**
     * Switching to the open list refetches open sessions rather than only redrawing; reselecting
     * it does nothing.
     */
    fun selectOpenTab() {
        if (mViewData.openType !== TabStatus.TAB_OPEN_TYPE) {
            mViewData.openType = TabStatus.TAB_OPEN_TYPE
            reloadOpenSessions()
        }
    }

    /**
     * Switching to the closed list refetches closed sessions; reselecting it does nothing.
     */
    fun showClosedTabInternal() {
        if (mViewData.openType !== TabStatus.TAB_CLOSED_TYPE) {
            mViewData.openType = TabStatus.TAB_CLOSED_TYPE
            reloadClosedSessions()
        }
    }

    fun reloadClosedSessions() {
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingView()

            // Run closed load in background thread
            val closedError = withContext(Dispatchers.IO) {
                loadClosedSessions()
            }

            // Update filter with the loaded sessions
            val filter = mViewData.getFilter()
            val closedSessions = mViewData.closedSessions
            // On failure the previous closedSessions stay in place, so the filter and list are
            // rebuilt from the old data and the error is shown after the redraw.
            filter.loadClosedSessions(closedSessions)
            // Paging restarts from the first page before the posted redraw.
            mViewData.resetPage()
            hideLoadingView()
            postRenderSessionList(mViewData)

            // Notify errors
            if (closedError != null) {
                val error = ErrorMessageMapper.getErrorMessage(closedError)
                showError(error)
            }
        }
    }

    fun reloadOpenSessions() {
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingView()

            // Run open load in background thread
            val openError = withContext(Dispatchers.IO) {
                loadOpenSessions()
            }

            // Update filter with the loaded sessions
            val filter = mViewData.getFilter()
            val openSessions = mViewData.openSessions
            filter.loadOpenSessions(openSessions)
            mViewData.resetPage()
            hideLoadingView()
            // Unlike the closed reload, the summary is posted too after the list redraw.
            postRenderViewData(mViewData)
            postSummary(mViewData)

            // Notify errors
            if (openError != null) {
                val error = ErrorMessageMapper.getErrorMessage(openError)
                showError(error)
            }
        }
    }

    /**
     * Goes back to the first page of the profit detail, then posts a redraw of the closed-session
     * detail from the whole state.
     */
    fun reloadSessionsView() {
        mViewData.profitDetailViewData.resetPage()
        Handler(Looper.getMainLooper()).post { getMView()?.renderFilterOptions(mViewData) }
    }

    /**
     * Error statuses use the generic error title unless one is passed. They are marked
     * unsuccessful and hide themselves after refreshDelayMs.
     */
    fun showError(description: String, title: String = StringResolver.getString(R.string.error)) {
        showStatus(title, description, false, true)
    }

    fun onCloseClicked() {
        getMView()?.closeScreen()
    }

    fun onFiltersClicked() {
        getMView()?.showFilterDialog(mViewData)
    }

    fun onDeleteOpenSessionClicked(session: SCLiteOpenSessionItem) {
        getMView()?.showDeleteOpenDialog(session)
    }

    fun onDeleteClosedSessionClicked(session: SCLiteClosedSessionItem) {
        getMView()?.showDeleteClosedDialog(session)
    }

    /** The profit detail sheet was closed: no closed session is selected any more. */
    fun onProfitDetailDismissed() {
        mViewData.closedSession = null
    }

    fun onTabsChanged() {
        renderTabs()
    }

    fun setListener(listener: SessionListListener?) {
        this.listener = listener
    }

    fun openSelectionDialog(
        title: String,
        options: ArrayList<String>,
        selectedIndex: Int
    ) {
        getMView()?.showSelectionDialog(title, options, selectedIndex)
    }

    fun onAddMarketClick() {
        showMarketSelectionDialog()
    }

    fun onTradingModeClick() {
        showTradingModeDialog()
    }

    /**
     * Order matters. selectFilterPosition reads mViewData.selection to tell a trading mode pick
     * from a market pick, so selection is cleared only afterwards; a pick that arrives with
     * selection null is ignored. The top sheet is dismissed first.
     */
    fun onTradingModeSelected(position: Int) {
        updateLoading()
        selectFilterPosition(position)
        mViewData.selection = null
    }


    /**
     * Everything runs inside a main-looper post, so it can be called from any thread. ready is
     * true from the moment the sheet is shown until postHideLoading clears it.
     */
    fun showStatus(
        title: String,
        description: String,
        success: Boolean = true,
        autohide: Boolean = true
    ) {
        Handler(Looper.getMainLooper()).post {
            mViewData.ready = true
            val view = getMView()
            view?.showStatus(title, description, success)
            if (autohide) {
                // A one-shot Timer fires after refreshDelayMs, 4000 ms, posts the hide back to
                // main, and cancels itself so that its thread ends.
                val timer = Timer()
                // Hide the status again after the delay
                val task = object : TimerTask() {
                    override fun run() {
                        postHideLoading()
                        timer.cancel()
                    }
                }
                timer.schedule(task, refreshDelayMs)
            }
        }
    }


    /**
     * Goes through setLoading to dismissBottomSheets: the top sheet by default, every sheet when
     * clear is true.
     */
    fun updateLoading(clear: Boolean = false) {
        val view = getMView()
        view?.setLoading(clear)
    }

    fun showLoadingView() {
        val view = getMView()
        view?.showLoadingView()
    }

    fun hideLoadingView() {
        val view = getMView()
        view?.hideLoadingView()
    }

    /**
     * The confirm sheet is dismissed before the close request starts.
     */
    fun onCloseSession(session: SCLiteOpenSessionItem) {
        updateLoading()
        closeOpenSession(session)
    }

    fun onCloseFilterPanel() {
        // enabled is set by each filter change, so closing the panel refreshes the list once after
        // changes and not at all when nothing changed.
        if (mViewData.getFilter().enabled) {
            refreshViewData()
            mViewData.getFilter().enabled = false
        }
    }


    fun onRefreshOpenSessions() {
        // Runs when the screen becomes visible again. If the interactor is not running, the top
        // sheet is dismissed; no sessions are refetched.
        if (!scalpingInteractor.isRunning) {
            hideDialog()
        }
    }

    /**
     * Both branches end in renderSessionList, which itself picks open or closed from openType. The
     * overview is drawn directly, before the posted list draw runs.
     */
    fun refreshViewData() {
        mViewData.resetPage()
        if (mViewData.isOpenTypeTab()) {
            postRenderViewData(mViewData)
        } else {
            postRenderSessionList(mViewData)
        }
        publishOverview(mViewData)
    }

    fun showMarketSelectionDialog() {
        val title = StringResolver.getString(R.string.add_market_to_filters)
        val items = mViewData.getFilter().buildMarketLabels()
        // -1 is passed as the selected index instead of a position. selection is set after the
        // dialog request, which is enough because it is read only when the user picks.
        openSelectionDialog(title, items, -1)
        mViewData.selection = SelectionKind.SELECT_MARKET
    }

    fun showTradingModeDialog() {
        val title = StringResolver.getString(R.string.select_trading_mode)
        val items = mViewData.getFilter().getTradingModeLabels()
        // The dialog preselects the filter's current trading mode.
        openSelectionDialog(title, items, mViewData.getFilter().indexOfTradingMode())
        mViewData.selection = SelectionKind.SELECT_TRADING_MODE
    }

    /**
     * A trading mode pick equal to the current index changes nothing and leaves enabled untouched,
     * while a market pick is always applied. Any other selection value, including null, is
     * ignored.
     */
    fun selectFilterPosition(position: Int) {
        val filter = mViewData.getFilter()
        val selection = mViewData.selection
        when (selection) {
            SelectionKind.SELECT_TRADING_MODE -> {
                if (filter.indexOfTradingMode() != position) {
                    mViewData.getFilter().selectTradingMode(position)
                    publishTabContent()
                    mViewData.getFilter().enabled = true
                }
            }
            SelectionKind.SELECT_MARKET -> {
                mViewData.getFilter().selectMarketOption(position)
                publishTabContent()
                mViewData.getFilter().enabled = true
            }
            else -> {}
        }
    }

    /**
     * Removes the filter entry at index, redraws the filter markets and tint, and marks the filter
     * changed so that closing the panel refreshes the list.
     */
    fun onFilterOptionSelected(index: Int) {
        mViewData.getFilter().removeSelectedAt(index)
        publishTabContent()
        mViewData.getFilter().enabled = true
    }

    fun showAccountChangeWarning() {
        val msg =
            StringResolver.getString(R.string.sessions_list_change_account_message)
        val account = StringResolver.getString(R.string.account)
        // Once the warning is confirmed the account chooser opens; the account picked there is
        // the one the next sessions trade on.
        getMView()?.showDialog(account, msg) { _, _ ->
            app.navigation.Navigator.openChooseKtAccount(getMView()?.getActivity())
        }
    }


    fun onPullRefresh() {
        updateLoading()
    }

    fun onCloseSessionCancelled() {
        updateLoading()
    }

    fun onDeleteSessionCancelled() {
        updateLoading()
    }

    /**
     * Hides the status sheet and clears ready through a main-looper post.
     */
    fun onStatusClosed() {
        postHideLoading()
    }

    /**
     * A session in a position, or one with no closed orders, gets an error dialog titled with
     * close_session. Any other session gets the same close dialog as a tap.
     */
    fun onRetry(item: SCLiteOpenSessionItem) {
        if (item.isInPosition()) {
            val message =
                StringResolver.getString(R.string.position_should_be_closed_error)
            val title = StringResolver.getString(R.string.close_session)
            showErrorDialog(message, title)
        } else {
            if (!item.hasClosedOrders()) {
                val message =
                    StringResolver.getString(R.string.session_no_trades_done_error)
                val title = StringResolver.getString(R.string.close_session)
                showErrorDialog(message, title)
            } else {
                showSessionOptions(item)
            }
        }
    }

    /**
     * Returns the failure's error or null. On success, nothing fetched is stored in mViewData.
     */
    suspend fun fetchSessionInfo(session: SCLiteOpenSessionItem): GenericError? {
        val result = scalpingInteractor.fetchOpenSession(session)
        if (result is Resource.Failure) {
            return result.genericError
        }
        return null
    }

    /**
     * On success the closed list receives the user fiat info already held in mViewData, which
     * loadInitialData sets before this runs. A failure leaves mViewData as it was, and results
     * that are neither Success nor Failure return null without changes.
     */
    suspend fun loadClosedSessions() : GenericError? {
        val result = scalpingInteractor.getClosedSessions()
        if (result is Resource.Success) {
            mViewData.closedSessions = result.value
            val closedSessionsItem = mViewData.closedSessions
            val userFiatInfo = mViewData.userFiatInfo
            closedSessionsItem.userFiatInfo = userFiatInfo
        } else if (result is Resource.Failure) {
            return result.genericError
        }
        return null
    }

    suspend fun loadClosedSessionsInfo(): GenericError? {
        val result = scalpingInteractor.getClosedSessionsInfo()
        if (result is Resource.Success) {
            mViewData.closedSessionsInfo = result.value
        } else if (result is Resource.Failure) {
            return result.genericError
        }
        return null
    }

    /**
     * Stores the detail in closedSession, which onProfitDetailDismissed sets back to null.
     */
    suspend fun loadClosedSessionDetail(sessionItem: SCLiteClosedSessionItem): GenericError? {
        val result = scalpingInteractor.loadClosedSession(sessionItem)
        if (result is Resource.Success) {
            mViewData.closedSession = result.value
        } else if (result is Resource.Failure) {
            return result.genericError
        }
        return null
    }

    /**
     * Called from deleteClosedSession for the chosen closed session.
     */
    suspend fun closeLiteSession(session: SCLiteClosedSessionItem): GenericError? {
        val result = scalpingInteractor.closeLiteSession(session)
        if (result is Resource.Failure) {
            return result.genericError
        }
        return null
    }

    /**
     * Called from deleteOpenSession for the chosen open session.
     */
    suspend fun stopLiteSession(session: SCLiteOpenSessionItem): GenericError? {
        val result = scalpingInteractor.stopLiteSession(session)
        if (result is Resource.Failure) {
            return result.genericError
        }
        return null
    }

    /**
     * Sends a new request built with no arguments, and on success replaces the whole leverage
     * list.
     */
    suspend fun loadLeverage(): GenericError? {
        val request = KTGetAllLeverageItemsRequest()
        val result = scalpingInteractor.fetchLeverage(request)
        if (result is Resource.Success) {
            val leverage = result.value
            mViewData.allLeverageItems = leverage
        } else if (result is Resource.Failure) {
            return result.genericError
        }
        return null
    }

    /**
     * After storing the list it copies the fiat info onto it and recalculates profits, so profit
     * values are in place before any render reads them.
     */
    suspend fun loadOpenSessions(): GenericError? {
        val result = scalpingInteractor.fetchOpenSessions()
        if (result is Resource.Success) {
            val openSessions = result.value
            mViewData.openSessions = openSessions
            val viewData = mViewData
            val openSessionsItem = viewData.openSessions
            openSessionsItem.userFiatInfo = viewData.userFiatInfo
            openSessionsItem.recalculateProfits()
        } else if (result is Resource.Failure) {
            return result.genericError
        }
        return null
    }

    fun onOpenSessionClick(item: SCLiteOpenSessionItem) {
        showOpenSessionItem(item)
    }

    fun showOpenSessionItem(session: SCLiteOpenSessionItem) {
        getMView()?.showOpenSessionDetail(session)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the change to visible triggers the check; hiding does nothing beyond the base call.
        if (!hidden) {
            onRefreshOpenSessions()
        }
    }

    fun onNoop() {}

    fun onOpenSessionSelected(item: SCLiteOpenSessionItem) {
        // Picking the session that is already current just closes the dialog, and no open request
        // is sent.
        if (item.id != mViewData.currentSession.id) {
            selectOpenSession(item)
        } else {
            hideDialog()
        }
    }

    /**
     * Passes true to the interactor as given. The opened session is kept in newSession for
     * selectOpenSession to hand on.
     */
    suspend fun openSession(item: SCLiteOpenSessionItem): GenericError? {
        val result = scalpingInteractor.openSession(item, true)
        if (result is Resource.Success) {
            mViewData.newSession = result.value
        } else if (result is Resource.Failure) {
            return result.genericError
        }
        return null
    }

    fun onClearClosedSession(item: SCLiteClosedSessionItem) {
        // Loads and shows the full closed-session detail; deletion goes through
        // onDeleteClosedSession instead.
        clearClosedSession(item)
    }

    fun onClosedSessionClick(item: SCLiteClosedSessionItem) {
        // Shows the lite item directly without fetching its detail, unlike onClearClosedSession.
        showClosedSessionDetail(item)
    }

    fun onDeleteClosedSession(session: SCLiteClosedSessionItem) {
        updateLoading()
        deleteClosedSession(session)
    }

    fun showClosedSessionDetail(session: SCLiteClosedSessionItem) {
        getMView()?.showClosedSessionDetail(session)
    }

    fun onOpenSessionDelete(session: SCLiteOpenSessionItem) {
        updateLoading()
        deleteOpenSession(session)
    }

    /**
     * The open request runs on IO. An error is shown as a status; on success the listener gets
     * newSession and the dialog is dismissed.
     */
    fun selectOpenSession(item: SCLiteOpenSessionItem) {
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingView()

            // Run session opening in background thread
            val openError = withContext(Dispatchers.IO) {
                openSession(item)
            }
            hideLoadingView()
            if (openError != null) {
                val error = ErrorMessageMapper.getErrorMessage(openError)
                showError(error)
            } else {
                notifySessionOpened(mViewData.newSession)
            }
        }
    }

    fun notifySessionOpened(item: SCOpenSessionItem) {
        listener?.onSessionSelected(item)
        hideDialog()
    }

    fun onListRefresh() {
        updateLoading()
    }

    fun onDialogDismissed() {
        hideDialog()
    }

    /**
     * Paired with showStatus: hides the sheet and then clears ready, on the main thread.
     */
    fun postHideLoading() {
        Handler(Looper.getMainLooper()).post {
            getMView()?.hideProgress()
            mViewData.ready = false
        }
    }

    /**
     * The post* helpers queue the draw on the main looper, so they can be called from a coroutine
     * or timer thread and run after the current main task finishes.
     */
    fun postSummary(item: SessionsViewModel2) {
        Handler(Looper.getMainLooper()).post {
            getMView()?.renderSummary(item)
        }
    }

    fun postRenderViewData(item: SessionsViewModel2) {
        Handler(Looper.getMainLooper()).post {
            getMView()?.renderViewData(item)
        }
    }

    fun postRenderSessionList(item: SessionsViewModel2) {
        Handler(Looper.getMainLooper()).post {
            getMView()?.renderSessionList(item)
        }
    }


    // Messages and dialogs

    fun showSessionOptions(session: SCLiteOpenSessionItem) {
        getMView()?.showOpenSessionOptions(session)
    }

    fun hideDialog() {
        getMView()?.hideDialog()
    }

    fun publishOverview(item: SessionsViewModel2) {
        getMView()?.renderOverview(item)
    }

    fun publishFilters() {
        val view = getMView()
        view?.renderFilters(mViewData)
    }

    fun publishTabContent() {
        val view = getMView()
        view?.renderTabContent(mViewData)
    }

    fun clearViews() {
        getMView()?.clearViews()
    }

    /**
     * Swaps message and title into showErrorMessage's (title, message) order; showErrorDialog
     * below does exactly the same.
     */
    fun showMessageDialog(message: String, title: String) {
        getMView()?.let { view ->
            view.showErrorMessage(title, message)
        }
    }

    fun showErrorDialog(message: String, title: String) {
        getMView()?.let { view ->
            view.showErrorMessage(title, message)
        }
    }

    fun clearClosedSession(sessionItem: SCLiteClosedSessionItem) {
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingView()
            // The detail fetch runs on IO, and applyClosedSession then runs on main once it has
            // returned.
            val error = withContext(Dispatchers.IO) {
                loadClosedSessionDetail(sessionItem)
            }
            // applyClosedSession and the detail redraw run only when the detail loaded.
            if (error == null) mViewData.applyClosedSession()
            hideLoadingView()
            if (error == null) {
                reloadSessionsView()
            } else {
                val msg = ErrorMessageMapper.getErrorMessage(error)
                showError(msg)
            }
        }
    }

    fun closeOpenSession(session: SCLiteOpenSessionItem) {
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingView()

            // Run session closure in background thread
            val closureError = withContext(Dispatchers.IO) {
                // The session is ended as a closed one; after it succeeds the whole screen is
                // reloaded and the listener is told the lite session stopped.
                (scalpingInteractor.closeOpenSession(session) as? Resource.Failure)?.genericError
            }
            hideLoadingView()
            if (closureError != null) {
                val error = ErrorMessageMapper.getErrorMessage(closureError)
                showError(error)
            } else {
                // Notify closure ok
                val title = StringResolver.getString(R.string.session_closed_ok)
                val message =
                    StringResolver.getString(R.string.session_has_been_closed_ok)
                // The success status hides itself after the delay. loadInitialData then starts a
                // separate coroutine that is not awaited, so the listener hears that the session
                // stopped before the reload finishes.
                showStatus(title, message)
                // Reload inner values
                loadInitialData()
                // Pass event to main screen
                listener?.onLiteSessionStopped(session)
            }
        }
    }

    fun deleteClosedSession(session: SCLiteClosedSessionItem) {
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingView()

            // Run session deletion in background thread
            val closureError = withContext(Dispatchers.IO) {
                closeLiteSession(session)
            }
            hideLoadingView()
            if (closureError != null) {
                val error = ErrorMessageMapper.getErrorMessage(closureError)
                showError(error)
            } else {
                // Notify deletion ok
                val title = StringResolver.getString(R.string.session_deleted_ok)
                val message =
                    StringResolver.getString(R.string.session_has_been_deleted_ok)
                // reloadClosedSessions starts its own coroutine, while loadClosedSessionsInfo is
                // awaited here. The summary is therefore queued after the info arrives but
                // possibly before the closed list reload ends.
                showStatus(title, message)
                // Reload filters values
                reloadClosedSessions()
                // Reload inner values
                loadClosedSessionsInfo()
                postSummary(mViewData)
            }
        }
    }

    fun initState() {

    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Setup view
        initState()
        // All sheets are dismissed and listeners set up before the first load starts showing
        // loading and drawing.
        clearViews()
        loadInitialData()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    fun deleteOpenSession(session: SCLiteOpenSessionItem) {
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingView()

            // Run session deletion in background thread
            val closureError = withContext(Dispatchers.IO) {
                stopLiteSession(session)
            }
            hideLoadingView()
            if (closureError != null) {
                val error = ErrorMessageMapper.getErrorMessage(closureError)
                showError(error)
            } else {
                // Notify deletion ok
                val title = StringResolver.getString(R.string.session_deleted_ok)
                val message =
                    StringResolver.getString(R.string.session_has_been_deleted_ok)
                // Same sequence as deleteClosedSession but for the open list. The listener is also
                // told the lite session stopped, right after the refreshes are started.
                showStatus(title, message)
                // Reload filters values
                reloadOpenSessions()
                // Reload inner values
                loadClosedSessionsInfo()
                postSummary(mViewData)
                listener?.onLiteSessionStopped(session)
            }
        }
    }

}
