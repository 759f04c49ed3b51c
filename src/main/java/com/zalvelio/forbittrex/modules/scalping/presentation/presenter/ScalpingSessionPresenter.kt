package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.base2.LifecycleAwareViewModel
import app.chart2.OrderEntryViewModel
import app.chart2.OrderInputField
import app.chart2.SessionStatus
import app.trading.ScalpingPresenter2
import app.util.ErrorMessageMapper
import app.util.MarketFormatUtils
import app.util.StringResolver
import app.util.TradingConstants
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCOpenSessionItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLeverageItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTWalletItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarginModeType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderParameterType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderSide
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTPositionActionType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTPositionModeType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateOrderRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Timer
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Presenter of the scalping session screen: shows the current session (its market, orders and
 * position), keeps it refreshed from the exchange and trades on its market.
 */
@HiltViewModel
class ScalpingSessionPresenter @Inject constructor(
    val scalpingInteractor: ScalpingPresenter2
) : LifecycleAwareViewModel() {

    /**
     * What the session screen draws. Every member has a default so a host draws only the parts
     * it holds.
     */
    interface ScalpingSessionView : LifecycleAwareViewModel.ViewHost {
        /** Hides the alert sheet shown at the top by showAlert. */
        fun hideTopSheet() {}
        fun showOrderForm(item: OrderEntryViewModel) {}
        fun showPositionList(item: OrderEntryViewModel) {}
        fun showStopLossForm(viewData: OrderEntryViewModel) {}
        fun showErrorDialog(title: String, description: String) {}
        fun showListTypeUpdate(listType: SessionStatus, item: OrderEntryViewModel) {}
        fun refreshSessionView() {}
        fun showEmptyState(item: OrderEntryViewModel) {}
        fun showBalance(item: OrderEntryViewModel) {}
        fun showOrderHistory(item: OrderEntryViewModel) {}
        fun showCredentials(apiCredentials: APICredentials) {}
        fun showListTypeChange(listType: SessionStatus, item: OrderEntryViewModel) {}
        fun showTradeSettings(item: OrderEntryViewModel) {}
        fun showUpdateOrderRequest(item: OrderEntryViewModel, updateOrderRequest: KTUpdateOrderRequest) {}
        fun showTakeProfitForm(viewData: OrderEntryViewModel) {}
        fun showFeeDetails(item: OrderEntryViewModel) {}
        fun showFieldValue(field: OrderInputField, value: String, keepSelection: Boolean) {}
        fun clearOrderFormView() {}
        fun showIdentifier(item: OrderEntryViewModel) {}
        fun showLeverage(viewData: OrderEntryViewModel) {}
        fun showOrderDetail(order: KTOrderDetailItem) {}
        fun showMarketPrice(viewData: OrderEntryViewModel) {}
        fun showLoading() {}
        fun showLimitOrder(item: OrderEntryViewModel) {}
        fun showLiquidity(item: OrderEntryViewModel) {}
        fun showExitDialog(finish: (() -> Unit)?) {}
        fun showMenu() {}
        fun dismissDialog() {}
        fun hideDialog() {}
        fun showAccountSelector() {}
        fun showSettingsView() {}
        fun showOptionSelector(title: String, options: ArrayList<String>, selectedIndex: Int) {}
        fun showOrderConfirmation(item: OrderEntryViewModel) {}
        fun showStopLossView(item: OrderEntryViewModel) {}
        fun showSessionPaused() {}
        fun hideOrderForm() {}
        fun showTakeProfitView(item: OrderEntryViewModel) {}
        fun showConnectionError() {}
        fun showReset() {}
        fun showOkState(item: OrderEntryViewModel) {}
        fun showLeverageSelector(title: String, leverageItem: KTLeverageItem) {}
        fun showOrderDescription(item: OrderEntryViewModel, description: String) {}
        fun showPositionsView() {}
        fun showTriggerPriceView(item: OrderEntryViewModel) {}
        fun showMarketClosed() {}
        fun showRiskMeter(item: OrderEntryViewModel) {}
        fun showNoFundsView() {}
        fun showOrderSummary(item: OrderEntryViewModel) {}
        fun showQuickOrderView(item: OrderEntryViewModel) {}
        fun showTimer(viewData: OrderEntryViewModel) {}
        fun showTotal(item: OrderEntryViewModel) {}
        fun showTrailing(item: OrderEntryViewModel) {}
        fun showAlert(title: String, description: String, success: Boolean) {}
        fun showOrderDetailUpdate(order: KTOrderDetailItem, item: OrderEntryViewModel) {}
        fun showOrderDetailList(session: OrderEntryViewModel, order: KTOrderDetailItem) {}
        fun showBack() {}
        fun showEmptyList() {}
        fun hideEmptyList() {}
        fun showExchange(session: OrderEntryViewModel) {}
        fun showAmount(session: OrderEntryViewModel) {}
        fun showBadge(session: OrderEntryViewModel, value: String) {}
        fun showIndicatorChart(chartName: String, indicators: ArrayList<String>, indexSelected: Int) {}
        fun showWarnings(session: OrderEntryViewModel) {}
        fun showZone(session: OrderEntryViewModel) {}
        fun showYield(session: OrderEntryViewModel) {}
        fun showHistory(session: OrderEntryViewModel) {}
        fun showToast(message: String) {}
        fun showRetry() {}
        fun setActive(session: OrderEntryViewModel, active: Boolean) {}
        /** Takes the session's order row off (the shown tab has no order). */
        fun hideOrderRow() {}
        fun closeView() {}
        fun showChange(item: OrderEntryViewModel) {}
        fun showDepth(item: OrderEntryViewModel) {}
        fun showDisconnected() {}
        fun showConnected() {}
        fun showDescription(item: OrderEntryViewModel) {}
        fun showEntry(viewData: OrderEntryViewModel) {}
        fun showFirstRun() {}
        fun showFee(item: OrderEntryViewModel) {}
        fun showFooter() {}
        fun showViewState(item: OrderEntryViewModel) {}
        fun showGrid() {}
        fun showIndicatorValues(indicatorValues: ArrayList<*>) {}
        fun showHeader() {}
        fun showHint() {}
        /** There is no session to show. */
        fun showHeight(viewData: OrderEntryViewModel) {}
        fun showHighlight(item: OrderEntryViewModel) {}
        fun showHistoryItem(item: OrderEntryViewModel) {}
        fun showInfo() {}
        fun setLoading(clear: Boolean) {}
        fun showIndexed(selectedX: Int, item: OrderEntryViewModel) {}
        fun showJump(item: OrderEntryViewModel) {}
        fun showStatus(errorMessage: String) {}
        fun showCloseButton() {}
        fun showKey(item: OrderEntryViewModel) {}
        fun showLock() {}
        fun showLabel(item: OrderEntryViewModel) {}
        fun isFieldEditable(field: OrderInputField): Boolean = false
        fun hideLoadingIndicator() {}
        fun showLeft(item: OrderEntryViewModel) {}
        fun showMore() {}
        fun showMargin(item: OrderEntryViewModel, description: String) {}
        fun showOrderDetailEdit(order: KTOrderDetailItem, item: OrderEntryViewModel) {}
        fun showNumber(item: OrderEntryViewModel) {}
        fun showNote(item: OrderEntryViewModel) {}
        fun showOptions() {}
        fun showOutput() {}
        fun pause() {}
        fun quit() {}
        fun showOrderText(item: OrderEntryViewModel, description: String) {}
        fun showQueue(item: OrderEntryViewModel) {}
        fun showQuote(item: OrderEntryViewModel) {}
        fun focusField(field: OrderInputField) {}
        fun showRange(item: OrderEntryViewModel) {}
        fun showRestart() {}
        fun showSubmitting() {}
        fun showSubtotal(item: OrderEntryViewModel) {}
        fun showTitle(errorMessage: String) {}
        fun showRenderedState(item: OrderEntryViewModel) {}
        fun showUnit(item: OrderEntryViewModel) {}
        fun showValue(item: OrderEntryViewModel) {}
        fun showVolume(item: OrderEntryViewModel) {}
        fun showWallet(item: OrderEntryViewModel) {}
        fun showIndicatorDetails(type: String, indicatorItems: ArrayList<*>, item: OrderEntryViewModel) {}
        fun dismiss() {}
        fun hideTitle() {}
        fun showZoom(item: OrderEntryViewModel) {}
    }

    /** The account the session trades on and its last loaded wallet. */
    class AccountInfo(
        var account: InfoAccountItem = InfoAccountItem(),
        var wallet: KTWalletItem = KTWalletItem()
    )

    var mViewData = OrderEntryViewModel()
    val accountInfo = AccountInfo()

    private val refreshDelayMs: Long = 4000L
    private val mainHandler = Handler(Looper.getMainLooper())
    private var screenTimer: Timer? = null
    private var pollJob: Job? = null
    private var fetching = false
    /** The ids of the orders the orders list last drew. */
    private var listed = listOf<String>()

    private fun listedIds() = mViewData.ordersOf(mViewData.listType).map { it.orderId }

    private fun getMView(): ScalpingSessionView? = peekBoundObject() as ScalpingSessionView?

    /** The order form drawn with the fields and options of the entered order's type. */
    private fun showLimitOrder() {
        mViewData.fillOrderForm()
        getMView()?.showLimitOrder(mViewData)
    }

    // region Lifecycle

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        accountInfo.account = scalpingInteractor.buildAccountInfo()
        mViewData.navDrawerInfo.accountInfoItem = accountInfo.account
        // The view sets its listeners and lists up once, before anything is drawn.
        getMView()?.closeView()
        reloadSession()
        if (mViewData.hasSession()) {
            showViewData(mViewData)
            getMView()?.showRiskMeter(mViewData)
            showLimitOrder()
        } else {
            hideViewData(mViewData)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        viewModelScope.launch { ResumeSessionCoroutine(this@ScalpingSessionPresenter)() }
        startUpdates()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        stopUpdates()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stopUpdates()
        super.onDestroy(owner)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) stopUpdates() else startUpdates()
    }

    override fun refreshContent() {
        viewModelScope.launch { RefreshSessionCoroutine(this@ScalpingSessionPresenter)() }
    }

    /**
     * Redraws the screen on a timer (while autoFill is on) and polls the session's orders; both
     * stop while the screen is paused or hidden.
     */
    private fun startUpdates() {
        if (screenTimer == null) {
            screenTimer = Timer().also { it.schedule(AutoRefreshTask(this), refreshDelayMs, refreshDelayMs) }
        }
        if (pollJob?.isActive != true) {
            pollJob = viewModelScope.launch {
                while (isActive) {
                    delay(refreshDelayMs)
                    if (mViewData.hasSession()) {
                        PollingDelayCoroutine(this@ScalpingSessionPresenter)()
                    }
                }
            }
        }
    }

    private fun stopUpdates() {
        screenTimer?.cancel()
        screenTimer = null
        pollJob?.cancel()
        pollJob = null
    }

    // endregion

    // region Session

    /** Takes the current session of the sync controller as the one on screen. */
    fun reloadSession() {
        scalpingInteractor.currentSession.userFiatInfo = scalpingInteractor.userFiatInfo
        mViewData.setSession(scalpingInteractor.currentSession)
    }

    /** A session picked in the list: it is opened (or loaded) and shown. */
    fun selectLiteSession(item: SCLiteOpenSessionItem) {
        viewModelScope.launch {
            getMView()?.showLoadingView()
            val result = withContext(Dispatchers.IO) { scalpingInteractor.openSession(item, true) }
            getMView()?.hideLoadingView()
            when (result) {
                is Resource.Success -> DelayedViewRefreshCoroutine(this@ScalpingSessionPresenter)()
                is Resource.Failure -> showError(result.genericError)
            }
        }
    }

    /** A session already loaded elsewhere is shown as it is. */
    fun selectSession(item: SCOpenSessionItem) {
        item.userFiatInfo = scalpingInteractor.userFiatInfo
        mViewData.setSession(item)
        applyViewData(mViewData)
        viewModelScope.launch { fetchOrdersCached(true) }
    }

    /** A session stopped in the list leaves the screen if it is the one shown. */
    fun onLiteSessionStopped(item: SCLiteOpenSessionItem) {
        if (mViewData.session.item.id == item.id) {
            mViewData.setSession(SCOpenSessionItem(ExchangeInfoItem()))
            hideViewData(mViewData)
        }
    }

    /** Saves a session built on screen (a new session on the market) and shows it. */
    suspend fun openSession(session: OrderEntryViewModel.SessionOrders) {
        val result = withContext(Dispatchers.IO) { scalpingInteractor.startSession(session.item) }
        when (result) {
            is Resource.Success -> {
                reloadSession()
                ShowViewDataAction(this)()
            }
            is Resource.Failure -> showError(result.genericError)
        }
    }

    /** Ends the session: it leaves the open sessions and the screen shows no session. */
    suspend fun closeSession(session: OrderEntryViewModel.SessionOrders) {
        if (session.item.id != scalpingInteractor.currentSession.id) return
        val result = withContext(Dispatchers.IO) { scalpingInteractor.closeCurrentSession() }
        when (result) {
            is Resource.Success -> {
                mViewData.setSession(SCOpenSessionItem(ExchangeInfoItem()))
                HideViewDataAction(this)()
            }
            is Resource.Failure -> showError(result.genericError)
        }
    }

    /** Saves the session on screen as an open session (see openSession(session)). */
    fun openSession() {
        viewModelScope.launch { OpenSessionTask(this@ScalpingSessionPresenter).run() }
    }

    /** Ends the session on screen (see closeSession(session)). */
    fun closeCurrentSession() {
        viewModelScope.launch { CloseSessionTask(this@ScalpingSessionPresenter).run() }
    }

    fun retry() {
        viewModelScope.launch { RestartSessionCoroutine(this@ScalpingSessionPresenter)() }
    }

    /** Re-reads the session's orders and redraws; a failed read is tried again once. */
    suspend fun refreshSession() {
        if (!fetchOrdersCached(false)) {
            RetryDelayCoroutine(this)()
        }
    }

    /**
     * Reads the session's open orders back from the exchange and the market's own order lists.
     * Without force a read already running is not started again. Returns false when a read
     * failed.
     */
    suspend fun fetchOrdersCached(force: Boolean): Boolean {
        if (!mViewData.hasSession()) return true
        if (fetching && !force) return true
        fetching = true
        try {
            var ok = true
            for (order in mViewData.session.grouped()) {
                if (!loadOrder(order.orderId)) ok = false
            }
            if (!loadOpenOrders()) ok = false
            if (!loadClosedOrders()) ok = false
            runLoadWallet()
            loadMarketPrices()
            mainHandler.post(PushViewDataAction(this))
            // The orders list is redrawn only when its orders changed since it was drawn (a redraw recycles its rows).
            if (listedIds() != listed) mainHandler.post { bindViewData(mViewData) }
            return ok
        } finally {
            fetching = false
        }
    }

    /**
     * The interactor syncs the session (orders, balances, prices) and keeps the market's ticker in
     * the session; that ticker is the one on screen.
     */
    private suspend fun loadMarketPrices() {
        scalpingInteractor.syncAccountData()
        mViewData.ticker = mViewData.session.item.pricesInfoItem.ticker24hItem
        val book = withContext(Dispatchers.IO) { scalpingInteractor.loadOrderBook(mViewData.exchangeInfo) }
        if (book is Resource.Success) mViewData.orderBook = book.value
    }

    // endregion

    // region Orders

    // The calls that change the session's orders run on the main thread, where the screen reads them;
    // their network requests go to the IO dispatcher on their own (safeApiCall).

    suspend fun placeOrder(request: KTOrderRequest, trackInSession: Boolean) {
        val result = scalpingInteractor.placeOrder(request, trackInSession)
        when (result) {
            is Resource.Success -> {
                reloadSession()
                // The order read back tells whether it filled at once (a market order) or rests.
                val read = withContext(Dispatchers.IO) { scalpingInteractor.loadOrder(result.value) }
                val order = if (read is Resource.Success) read.value else null
                val placed = if (request.orderSide.type == TradingConstants.OrderSide.BUY) R.string.buy_order_placed_not_filled
                else R.string.sell_order_placed_not_filled
                showAlert(if (order != null && order.isFilled) StringResolver.getString(R.string.order_filled_price_quantity, order.executedPrice, order.filledAmount)
                else StringResolver.getString(placed), true)
            }
            is Resource.Failure -> showError(result.genericError)
        }
        postScreenUpdate()
    }

    suspend fun cancelOrder(item: KTOrderDetailItem) {
        val result = scalpingInteractor.cancelOrder(item)
        if (result is Resource.Failure) {
            showError(result.genericError)
        }
        loadOpenOrders()
        bindViewData(mViewData)
        postScreenUpdate()
    }

    /** Closes what a filled order opened: a market order on the other side for its filled amount. */
    suspend fun closeOrder(item: KTOrderDetailItem) {
        val request = KTOrderRequest(item.infoItem)
        request.orderSide = KTOrderSide(if (item.isBuy) TradingConstants.OrderSide.SELL else TradingConstants.OrderSide.BUY)
        request.orderType = KTOrderType(TradingConstants.OrderType.MARKET)
        request.amount = item.filledAmount
        request.setPositionActionItem(KTPositionActionType(TradingConstants.PositionAction.POSITION_CLOSE))
        placeOrder(request, true)
    }

    /** Places the same order again (side, type, prices and amount of the captured order). */
    suspend fun reopenOrder(item: KTOrderDetailItem) {
        val request = KTOrderRequest(item.infoItem)
        request.orderSide = item.orderSide
        request.orderType = item.orderType
        request.price = item.price
        request.limit = item.limit
        request.stopPrice = item.stopPrice
        request.amount = item.amount
        placeOrder(request, true)
    }

    suspend fun updateOrder(request: KTUpdateOrderRequest) {
        val result = scalpingInteractor.updateOrder(request)
        when (result) {
            is Resource.Success -> reloadSession()
            is Resource.Failure -> showError(result.genericError)
        }
        postScreenUpdate()
    }

    fun editOrder(request: KTUpdateOrderRequest) {
        viewModelScope.launch { UpdateOrderCoroutine(this@ScalpingSessionPresenter, request)() }
    }

    suspend fun updateMarginMode(type: KTMarginModeType) {
        val result = withContext(Dispatchers.IO) { scalpingInteractor.updateMarginMode(mViewData.exchangeInfo, type) }
        if (result is Resource.Failure) showError(result.genericError)
    }

    suspend fun updatePositionMode(type: KTPositionModeType) {
        val result = withContext(Dispatchers.IO) { scalpingInteractor.updatePositionMode(mViewData.exchangeInfo, type) }
        if (result is Resource.Failure) showError(result.genericError)
    }

    fun setPositionMode(type: KTPositionModeType) {
        viewModelScope.launch { PositionModeCoroutine(this@ScalpingSessionPresenter, type)() }
    }

    /** Reads one of the session's orders back and applies it to the session. False when it failed. */
    suspend fun loadOrder(id: String): Boolean {
        val order = mViewData.session.item.findOpenOrder(id) ?: return true
        return when (val result = withContext(Dispatchers.IO) { scalpingInteractor.loadOrder(order) }) {
            is Resource.Success -> {
                processOrderDetail(result.value)
                true
            }
            is Resource.Failure -> false
        }
    }

    suspend fun processOrderDetail(item: KTOrderDetailItem) {
        val result = scalpingInteractor.processOrderDetail(item)
        if (result is Resource.Failure) showError(result.genericError)
    }

    /** The market's open orders on the exchange. False when the read failed. */
    suspend fun loadOpenOrders(): Boolean {
        return when (val result = withContext(Dispatchers.IO) { scalpingInteractor.loadOpenOrders(mViewData.exchangeInfo) }) {
            is Resource.Success -> {
                mViewData.openOrders.setOpenOrders(result.value.orderDetailItems)
                true
            }
            is Resource.Failure -> false
        }
    }

    /** The market's filled orders on the exchange. False when the read failed. */
    suspend fun loadClosedOrders(): Boolean {
        return when (val result = withContext(Dispatchers.IO) { scalpingInteractor.loadClosedOrders(mViewData.exchangeInfo) }) {
            is Resource.Success -> {
                mViewData.openOrders.setFilledOrders(result.value.orderDetailItems)
                true
            }
            is Resource.Failure -> false
        }
    }

    /** Balances of the session's market, kept as the account's wallet and shown in the drawer. */
    suspend fun loadWallet() {
        when (val result = withContext(Dispatchers.IO) { scalpingInteractor.loadMarketBalances(mViewData.exchangeInfo) }) {
            is Resource.Success -> {
                mViewData.balances = withContext(Dispatchers.IO) { scalpingInteractor.loadMarketBalances(result.value) }
                val wallet = KTWalletItem(userFiatInfo = scalpingInteractor.userFiatInfo)
                result.value.baseBalance?.let { wallet.addItem(it) }
                result.value.quoteBalance?.let { wallet.addItem(it) }
                accountInfo.wallet = wallet
                UpdateWalletTask(this).run()
            }
            is Resource.Failure -> showError(result.genericError)
        }
    }

    /** The keys must allow trading; otherwise the screen says so. */
    suspend fun loadPermissions() {
        val tradingMode = mViewData.exchangeInfo.tradingMode ?: return
        when (val result = withContext(Dispatchers.IO) { scalpingInteractor.loadPermissions(tradingMode) }) {
            is Resource.Success -> if (!result.value.canTradeMode(tradingMode)) {
                mainHandler.post {
                    getMView()?.showAlert(StringResolver.getString(R.string.error), StringResolver.getString(R.string.not_valid_permissions), false)
                }
            }
            is Resource.Failure -> showError(result.genericError)
        }
    }

    // endregion

    // region Actions of the session screen

    /** Raised while a change comes from a tap on a preset, lowered after it. */
    fun setOrderFlag(flag: Boolean) {
        mViewData.orderFlag = flag
    }

    /** Closes the newest sheet on screen. */
    fun closeDialog() {
        getMView()?.setLoading(false)
    }

    fun dismissTopSheet() {
        getMView()?.hideTopSheet()
    }

    fun closeScreen() {
        getMView()?.getActivity()?.finish()
    }

    /** Shows the order list of the given type (session or exchange, open or filled). */
    fun setExchangeStatus(status: SessionStatus) {
        mViewData.listType = status
        listed = listedIds()
        getMView()?.showListTypeUpdate(status, mViewData)
    }

    fun startSession() {
        openSession()
    }

    /**
     * The create order button: the entered order is confirmed in a sheet first, unless the user
     * chose to skip that question.
     */
    fun stopSession() {
        val request = mViewData.orderRequest
        if (mViewData.skipOrderConfirmation) {
            viewModelScope.launch { PlaceOrderTask(this@ScalpingSessionPresenter, request, true).run() }
        } else {
            val price = if (request.isMarketType) request.orderType.label else request.price + " " + mViewData.exchangeInfo.quoteCurrency
            getMView()?.showOrderText(mViewData, request.amount + " " + mViewData.exchangeInfo.baseCurrency + " @ " + price)
        }
    }

    fun showOpenTab() {
        mViewData.isOpenTab = true
        getMView()?.showOkState(mViewData)
        showViewData(mViewData)
    }

    fun showFilledTab() {
        mViewData.isOpenTab = false
        getMView()?.showOkState(mViewData)
        showViewData(mViewData)
    }

    /** The order form switches to the buy side. */
    fun placeBuyOrder() {
        setOrderSide(TradingConstants.OrderSide.BUY)
    }

    /** The order form switches to the sell side. */
    fun sellPosition() {
        setOrderSide(TradingConstants.OrderSide.SELL)
    }

    private fun setOrderSide(side: TradingConstants.OrderSide) {
        mViewData.createOrderData.orderSide = KTOrderSide(side)
        mViewData.orderRequest.orderSide = KTOrderSide(side)
        showLimitOrder()
    }

    /** Turns an order parameter (post only, reduce only, ...) of the order being entered on or off. */
    fun setOrderParameter(parameter: TradingConstants.OrderParameter, enabled: Boolean) {
        val parameters = mViewData.orderRequest.parameters
        parameters.removeAll { it.type == parameter }
        if (enabled) {
            mViewData.orderRequest.addParameter(KTOrderParameterType(parameter))
        }
    }

    /** The time-in-force row: the market's time-in-force values are offered in a list. */
    fun showTimeInForceSelector() {
        val form = mViewData.createOrderData
        val selected = form.timeInForceTypes.indexOfFirst { it.type == mViewData.orderRequest.timeInForce?.type }
        getMView()?.showOptionSelector(StringResolver.getString(R.string.time_in_force), form.getTimeInForceNames(), selected)
    }

    /** A time-in-force value picked in the list is the one of the order being entered. */
    fun onTimeInForceSelected(position: Int) {
        mViewData.orderRequest.timeInForce = mViewData.createOrderData.timeInForceTypes[position]
        closeDialog()
        showLimitOrder()
    }

    /** Shows the detail sheet of an order. */
    fun onOrderSelected(order: KTOrderDetailItem) {
        mViewData.selectedOrder = order
        getMView()?.showOrderDetailUpdate(order, mViewData)
    }

    fun onOrderTertiaryAction(order: KTOrderDetailItem) = onOrderSelected(order)

    fun handleOrderClick(order: KTOrderDetailItem) = onOrderSelected(order)

    fun onOrderClicked(order: KTOrderDetailItem) = onOrderSelected(order)

    fun onDetailDialogDismissed() {
        mViewData.selectedOrder = null
    }

    /** Opens the edit form of an order. */
    fun submitOrder(order: KTOrderDetailItem) {
        getMView()?.showOrderDetailEdit(order, mViewData)
    }

    /**
     * A cancel asked from an order row: confirmed in a sheet first, unless the user chose to skip
     * that question.
     */
    fun onOrderPrimaryAction(order: KTOrderDetailItem) {
        if (mViewData.skipCancelConfirmation) {
            viewModelScope.launch { CancelOrderTask(this@ScalpingSessionPresenter, order).run() }
        } else {
            getMView()?.showOrderDetailList(mViewData, order)
        }
    }

    /** The cancel was confirmed; skip means the next cancels are not confirmed again. The order's open detail closes too. */
    fun submitOrder(order: KTOrderDetailItem, skip: Boolean) {
        mViewData.skipCancelConfirmation = skip
        closeDialog()
        if (order == mViewData.selectedOrder) closeDialog()
        viewModelScope.launch { CancelOrderAgainTask(this@ScalpingSessionPresenter, order).run() }
    }

    /** The entered order was confirmed in its sheet: it is placed; skip turns that question off. */
    fun submitOrderWithConfirmation(skip: Boolean) {
        mViewData.skipOrderConfirmation = skip
        closeDialog()
        viewModelScope.launch { PlaceOrderTask(this@ScalpingSessionPresenter, mViewData.orderRequest, true).run() }
    }

    /** The sync was confirmed: the session is saved and its orders read again. */
    fun handleSyncConfirmation() {
        closeDialog()
        onSessionUpdate()
    }

    /**
     * A button row of an order's detail: the "in session" row adds the order to the session, or
     * removes it when the session already tracks it.
     */
    fun handleOrderAction(infoItem: KTOrderDetailInfoItem, order: KTOrderDetailItem) {
        val session = mViewData.session.item
        if (infoItem.type == TradingConstants.OrderField.ORDER_IN_SESSION) {
            if (session.isOrderTracked(order)) {
                if (order.isFilled) session.removeClosedOrder(order) else session.removeOpenOrder(order)
            } else {
                if (order.isFilled) session.addClosedOrder(order) else session.addOpenOrder(order)
            }
            session.refreshPositionView()
            closeDialog()
            viewModelScope.launch {
                val result = withContext(Dispatchers.IO) { scalpingInteractor.saveCurrentSession() }
                if (result is Resource.Failure) showError(result.genericError)
                postScreenUpdate()
            }
        }
    }

    /** Shows the session's order list of the shown tab: its open orders, or its filled ones. */
    fun showSessionTabs() {
        setExchangeStatus(if (mViewData.isOpenTab) SessionStatus.SESSION_OPEN else SessionStatus.SESSION_CLOSED)
    }

    /** Switches between the session's open orders and the exchange's open orders on the market. */
    fun toggleOpenOrderDiscovery() {
        val next = if (mViewData.listType == SessionStatus.EXCHANGE_OPEN) SessionStatus.SESSION_OPEN else SessionStatus.EXCHANGE_OPEN
        setExchangeStatus(next)
    }

    /** The order form starts over on the same side. */
    fun resetCurrentSelection() {
        val side = mViewData.orderRequest.orderSide
        mViewData.orderRequest = KTOrderRequest(mViewData.exchangeInfo).also { it.orderSide = side }
        showLimitOrder()
    }

    /** The order form takes the values of the session's latest order. */
    fun selectPrevious() {
        val order = mViewData.session.activeOrder() ?: mViewData.session.item.getFirstClosedOrder() ?: return
        mViewData.orderRequest = KTOrderRequest(mViewData.exchangeInfo).fromOrderDetail(order)
        showLimitOrder()
    }

    /** The amount is entered in the quote currency (true) or in the base currency (false). */
    fun setAmountInQuote(inQuote: Boolean) {
        mViewData.orderRequest.amountIsQuote = inQuote
        getMView()?.showLiquidity(mViewData)
    }

    /** Closes the session's position with a market order on the other side for its whole size. */
    fun closePosition() {
        val position = mViewData.session.position()
        if (!position.hasPosition()) return
        val request = KTOrderRequest(mViewData.exchangeInfo)
        request.orderSide = KTOrderSide(if (position.isLong()) TradingConstants.OrderSide.SELL else TradingConstants.OrderSide.BUY)
        request.orderType = KTOrderType(TradingConstants.OrderType.MARKET)
        request.amount = MarketFormatUtils.formatFullDigits(position.getAbsQuantity())
        request.setPositionActionItem(KTPositionActionType(TradingConstants.PositionAction.POSITION_CLOSE))
        viewModelScope.launch { placeOrder(request, true) }
    }

    /** A closed list sheet goes back to the session's open orders. */
    fun onListDialogDismissed(listType: SessionStatus) {
        if (mViewData.listType == listType) {
            mViewData.listType = SessionStatus.SESSION_OPEN
        }
    }

    fun resetListState() {
        mViewData.listType = SessionStatus.SESSION_OPEN
        bindViewData(mViewData)
    }

    /** Turns the timed redraw of the screen (autoFill) off or back on. */
    fun toggleSettingFlag() {
        mViewData.autoFill = !mViewData.autoFill
        if (mViewData.autoFill) postScreenUpdate()
    }

    /** The order type button: the order being entered switches between limit and market. */
    fun toggleTapAction() {
        val request = mViewData.orderRequest
        val next = if (request.orderType.type == TradingConstants.OrderType.MARKET) TradingConstants.OrderType.LIMIT else TradingConstants.OrderType.MARKET
        request.orderType = KTOrderType(next)
        showLimitOrder()
    }

    /** A chart type picked in the selector (a kline interval, the line or the depth chart). */
    fun onPositionSelected(position: Int) {
        mViewData.chartData.selectInterval(position)
        closeDialog()
        showViewData(mViewData)
    }

    /** A tab of the middle section was picked: 0 shows the charts, 1 the last trades, 2 the market info. */
    fun onActionSelected(position: Int) {
        when (position) {
            0 -> getMView()?.showSubmitting()
            1 -> getMView()?.showLock()
            2 -> {
                getMView()?.showStopLossForm(mViewData)
                getMView()?.showOptions()
            }
        }
    }

    /** The tab left in the middle section hides its part (see onActionSelected). */
    fun onOptionSelected(position: Int) {
        when (position) {
            0 -> getMView()?.showMore()
            1 -> getMView()?.showReset()
            2 -> getMView()?.showDisconnected()
        }
    }

    // Order form fields

    private fun fieldValue(field: OrderInputField): String {
        val request = mViewData.orderRequest
        return when (field) {
            OrderInputField.LIMIT_PRICE -> request.limit
            OrderInputField.PRICE -> request.price
            OrderInputField.TP -> request.tpPrice
            OrderInputField.SL -> request.slPrice
            OrderInputField.AMOUNT -> request.amount
            OrderInputField.STOP_PRICE -> request.stopPrice
            OrderInputField.ACTIVATE_PRICE -> request.activatePrice
            OrderInputField.DELTA_PERCENTAGE -> request.deltaPerc
        }
    }

    /** A field edited on screen is kept in the order being entered. */
    fun updateField(field: OrderInputField, value: String) {
        val request = mViewData.orderRequest
        when (field) {
            OrderInputField.LIMIT_PRICE -> request.limit = value
            OrderInputField.PRICE -> request.price = value
            OrderInputField.TP -> request.tpPrice = value
            OrderInputField.SL -> request.slPrice = value
            OrderInputField.AMOUNT -> request.amount = value
            OrderInputField.STOP_PRICE -> request.stopPrice = value
            OrderInputField.ACTIVATE_PRICE -> request.activatePrice = value
            OrderInputField.DELTA_PERCENTAGE -> request.deltaPerc = value
        }
    }

    private fun showField(field: OrderInputField, value: String) {
        updateField(field, value)
        getMView()?.showFieldValue(field, value, false)
    }

    /** Moves a price field one price step (the market's tick size) up. */
    fun incrementField(field: OrderInputField) = stepField(field, 1)

    fun decrementField(field: OrderInputField) = stepField(field, -1)

    private fun stepField(field: OrderInputField, direction: Int) {
        val decimals = mViewData.exchangeInfo.allowedPriceDecimals
        val tickSize = mViewData.exchangeInfo.tickSize
        val step = if (tickSize > 0.0) tickSize else 10.0.pow(-decimals)
        val value = max(0.0, MarketFormatUtils.parseDoubleOrZero(fieldValue(field)) + direction * step)
        showField(field, MarketFormatUtils.formattedToReq(value, decimals))
    }

    /** The price goes back to the market's last price. */
    fun resetPrice() {
        val decimals = mViewData.exchangeInfo.allowedPriceDecimals
        showField(OrderInputField.PRICE, MarketFormatUtils.formattedToReq(mViewData.ticker.lastPrice, decimals))
    }

    /** An edited price field is written back rounded to the market's price decimals. */
    fun onFieldEditDone(field: OrderInputField) {
        val value = MarketFormatUtils.parseDoubleOrZero(fieldValue(field))
        if (field == OrderInputField.AMOUNT || field == OrderInputField.DELTA_PERCENTAGE) {
            showField(field, MarketFormatUtils.formatFullDigits(value))
        } else {
            showField(field, MarketFormatUtils.formattedToReq(value, mViewData.exchangeInfo.allowedPriceDecimals))
        }
    }

    /**
     * The amount slider: the amount becomes that percentage of the available balance (quote
     * balance divided by the price when buying, base balance when selling).
     */
    fun onAmountPercentChanged(percent: Int) {
        val available = mViewData.availableAmount()
        showField(OrderInputField.AMOUNT, MarketFormatUtils.formatFullDigits(available * percent / 100.0))
    }

    fun refreshOrderList() {
        viewModelScope.launch { fetchOrdersCached(true) }
    }

    fun triggerRefreshAction() {
        refreshContent()
    }

    /** Saves the session as it stands and reads its orders again. */
    fun onSessionUpdate() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { scalpingInteractor.saveCurrentSession() }
            if (result is Resource.Failure) showError(result.genericError)
            fetchOrdersCached(true)
        }
    }

    // endregion

    // region Drawing

    /** Redraws the screen on the main thread with the data current at that moment. */
    fun postScreenUpdate() {
        mainHandler.post(ShowViewDataTask(this))
    }

    /**
     * Draws the session part by part: the market header, its last price, the order book, the position and
     * profit, the session's last order, the balances, the last trades and the market info.
     */
    fun showViewData(viewData: OrderEntryViewModel) {
        val view = getMView() ?: return
        view.showMarketPrice(viewData)
        view.showEntry(viewData)
        view.showDepth(viewData)
        view.showValue(viewData)
        // The order row: the shown tab's order (setActive), an open one drawn by showQuote on the Open tab; none, no row.
        if (viewData.orderEntry.lastOrder == null) view.hideOrderRow()
        view.setActive(viewData, viewData.isOpenTab)
        if (viewData.isOpenTab) view.showQuote(viewData)
        view.showTimer(viewData)
        view.showKey(viewData)
        view.showLeverage(viewData)
        view.showTakeProfitForm(viewData)
    }

    /** No session to draw (the session tab shows its empty view). */
    fun hideViewData(viewData: OrderEntryViewModel) {
        getMView()?.showHeight(viewData)
    }

    /** Recomputes the session's position before drawing. */
    fun applyViewData(viewData: OrderEntryViewModel) {
        viewData.session.item.refreshPositionView()
        showViewData(viewData)
    }

    /** Draws the order list of the list type on screen. */
    fun bindViewData(viewData: OrderEntryViewModel) {
        listed = listedIds()
        getMView()?.showListTypeChange(viewData.listType, viewData)
    }

    /** Draws the balances. */
    fun updateViewData(viewData: OrderEntryViewModel) {
        getMView()?.showTimer(viewData)
    }

    /** The list sheet's close: the newest sheet, that list's, is dismissed, which reports the list (onListDialogDismissed). */
    fun selectListType(listType: SessionStatus) {
        closeDialog()
    }

    private fun showAlert(message: String, success: Boolean) {
        mainHandler.post { getMView()?.showAlert(mViewData.exchangeInfo.symbol ?: "", message, success) }
    }

    private fun showError(error: GenericError) {
        val message = ErrorMessageMapper.getErrorMessage(error)
        mainHandler.post { getMView()?.showAlert(StringResolver.getString(R.string.error), message, false) }
    }

    // endregion


    /**
     * Holds the presenter and request so the update can run later as a suspend call; invoking it
     * twice sends the same request twice.
     */
    private class UpdateOrderCoroutine(
        private val presenter: ScalpingSessionPresenter,
        private val request: KTUpdateOrderRequest,
    ) {
        suspend operator fun invoke() = presenter.updateOrder(request)
    }

    private class PositionModeCoroutine(
        private val presenter: ScalpingSessionPresenter,
        private val type: KTPositionModeType,
    ) {
        suspend operator fun invoke() = presenter.updatePositionMode(type)
    }

    private class RefreshSessionCoroutine(
        private val presenter: ScalpingSessionPresenter,
    ) {
        suspend operator fun invoke() {
            // Passes false, as the resume and restart paths also do, so all three fetch orders the
            // same way.
            presenter.fetchOrdersCached(false)
        }
    }

    private class PushViewDataAction(
        private val presenter: ScalpingSessionPresenter,
    ) : () -> Unit {
        override fun invoke() {
            // Reads mViewData when invoked, not when built, so the view gets whatever data is
            // current at that moment.
            presenter.applyViewData(presenter.mViewData)
        }
    }

    private class ResumeSessionCoroutine(
        private val presenter: ScalpingSessionPresenter,
    ) {
        suspend operator fun invoke() {
            presenter.fetchOrdersCached(false)
        }
    }

    private class RestartSessionCoroutine(
        private val presenter: ScalpingSessionPresenter,
    ) {
        suspend operator fun invoke() {
            presenter.fetchOrdersCached(false)
        }
    }

    private class DelayedViewRefreshCoroutine(
        private val presenter: ScalpingSessionPresenter,
    ) {
        /**
         * The 200 ms pause comes before the reload, so the view is bound only after the session
         * reloads, and updated only after binding.
         */
        suspend operator fun invoke() {
            delay(200)
            presenter.reloadSession()
            presenter.bindViewData(presenter.mViewData)
            presenter.updateViewData(presenter.mViewData)
        }
    }

    private class PollingDelayCoroutine(
        private val presenter: ScalpingSessionPresenter,
    ) {
        suspend operator fun invoke() {
            // Waits 100 ms before each refresh; the same wait is used for retries, so polling and
            // retry run at the same pace.
            delay(100)
            presenter.refreshSession()
        }
    }

    private class RetryDelayCoroutine(
        private val presenter: ScalpingSessionPresenter,
    ) {
        suspend operator fun invoke() {
            delay(100)
            presenter.fetchOrdersCached(false)
        }
    }

    private class ShowViewDataAction(
        private val presenter: ScalpingSessionPresenter,
    ) {
        suspend operator fun invoke() {
            presenter.showViewData(presenter.mViewData)
        }
    }

    private class HideViewDataAction(
        private val presenter: ScalpingSessionPresenter,
    ) {
        suspend operator fun invoke() {
            presenter.hideViewData(presenter.mViewData)
        }
    }
}
