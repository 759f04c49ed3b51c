/*
 * Drives an orders screen that lists open or filled orders, either for one market or for all
 * markets, and lets the user cancel, edit, inspect or reload them. Filters come in through
 * setFilters, and onCreate then runs loadViewData, which builds the shared OrderFormState in
 * mViewData and starts the first load. Loads follow one pattern: a Main-dispatched coroutine runs
 * a suspend request on Dispatchers.IO, stores the outcome in mViewData.orders, then posts view
 * updates to the main looper. Every view call goes through peekBoundObject, so nothing happens
 * when no view is bound, and result messages auto-hide after refreshDelayMs.
 */
package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.base2.LifecycleAwareViewModel
import app.navigation.Navigator
import app.trading.domain.TradingPresenter2
import app.trading.ui.TradingSearchMarketFragment
import app.trading.viewdata.OrderFormState
import app.trading.viewdata.TradingTabType
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.network.domain.ProxyRotation
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCancelOrderRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTClosedOrdersRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOpenOrdersRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderTradesRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateOrderRequest
import app.core.AppSettings
import app.core.ProxyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.DebugLog
import app.util.OrderDetailViews
import app.util.ErrorMessageMapper
import app.util.ExchangeFuturesList
import app.util.MarketFormatUtils
import app.util.StringResolver
import app.util.TradingConstants

/**
 * Every network call and settings lookup goes through the injected tradingInteractor; this class
 * only builds requests, keeps mViewData in step and tells the bound view what to render.
 */
@HiltViewModel
class OrdersPresenter @Inject constructor(
    private val tradingInteractor: TradingPresenter2
) : LifecycleAwareViewModel() {

   /**
    * Contract the bound screen implements. Members used below but not declared here, such as
    * activity, context, showLoadingView, hideLoadingView and showErrorMessage, come from
    * LifecycleAwareViewModel.ViewHost.
    */
   interface OrdersView : LifecycleAwareViewModel.ViewHost {
        fun closeView()
        fun showBottomSheetLoading()
        fun hideTopSheet()
        fun showTopSheet(title: String, description: String, success: Boolean)
        fun dismissOrderDialogs(dismissAll: Boolean)
        fun highlightOrdersTab(viewData: OrderFormState)
        fun onItemIgnored(viewData: OrderFormState)
        fun bindViewData(viewData: OrderFormState)
        fun updateMarketTitles(viewData: OrderFormState)
        fun enableAllMarkets()
        fun renderOpenOrders(viewState: OrderFormState)
        fun renderOrdersState(viewState: OrderFormState)
        fun selectOrdersTab(viewData: OrderFormState)
        fun showOrderDetail(order: KTOrderDetailItem, viewState: OrderFormState)
        fun showOrderTrades(order: KTOrderDetailItem)
        fun showUpdateOrder(viewState: OrderFormState, updateOrderRequest: KTUpdateOrderRequest)
        fun selectTradingMode(viewData: OrderFormState)
        fun showBottomSheetError(viewData: OrderFormState)
        fun isFragmentVisible(): Boolean
        fun onHideRequested()
        fun setupListeners()
    }

    // Delay before an auto-hiding result message is dismissed
    private val refreshDelayMs = 4000L

    /**
     * Passed into the OrderFormState constructor. The request builders later read
     * mViewData.credentials, not this field.
     */
    private var credentials: APICredentials? = null

    /**
     * Chooses MARGIN_TYPES over ACCOUNT_TYPES as the market type entries, and is also handed to
     * the market selector.
     */
    private var onlyTradingMarkets = false
    /**
     * Market looked up when the view data is built; an empty value skips the lookup.
     */
    private var symbol: String = ""
    /**
     * When true, keeps the looked-up market even on the open tab or when it is flagged invalid.
     */
    private var onlySymbolOrders = false
    /**
     * Copied into mViewData.exchangeName and used to look up the symbol's market.
     */
    private var tradingMode: String = "FUTURES"
    /**
     * When true, the view data is switched to the filled tab as soon as it is created.
     */
    private var filledOrders = false

    /**
     * Assigned only inside loadViewData's coroutine, so any read before that coroutine runs throws
     * UninitializedPropertyAccessException. The account callbacks check isInitialized for this
     * reason.
     */
    lateinit var mViewData: OrderFormState

    // Skips the next trading mode change after a market of another mode was picked
    private var suppressTabChange = false

    /**
     * The account listener is registered at construction and unregistered in onCleared, so the two
     * calls always come as a pair.
     */
    init {
        registerAccountCallbacks()
    }

    /**
     * Empty hook; onCreate calls it and then prepare before the view data is built.
     */
    fun prepareData() {
    }

    fun prepare() {
    }

    /**
     * Runs on the main thread. It builds a fresh OrderFormState from the filter fields, resolves
     * the market, starts the first load through refreshAll and updates the titles. setFilters must
     * have run before this coroutine starts, or the defaults apply.
     */
    fun loadViewData() {
        GlobalScope.launch(Dispatchers.Main) {
            mViewData = OrderFormState(credentials)

            mViewData.isExpanded = tradingInteractor.isSafeMode()
            mViewData.exchangeName = tradingMode
            // changeTab posts a tab render only when the type actually changes.
            if (filledOrders) {
                changeTab(TradingTabType.TAB_FILLED_TYPE)
            }
            mViewData.isDirty = tradingInteractor.isAdvancedMode()

            // A copy of the constant list is taken, so the view data never shares the constant
            // array.
            val entries = if (onlyTradingMarkets) {
                ArrayList(ExchangeFuturesList.MARGIN_TYPES.toList())
            } else {
                ArrayList(ExchangeFuturesList.ACCOUNT_TYPES.toList())
            }
            mViewData.setEntries(entries)
            // The labels are built from entries in the same order, so a position in the history
            // list matches the same position in the entries list.
            mViewData.setHistory(entries.map { item ->
                return@map MarketFormatUtils.getMarketTypeLabel(item)
            } as ArrayList<String>)

            if (MarketFormatUtils.hasText(symbol)) {
                val infoItem = tradingInteractor.getExchangeInfoBySymbol(symbol, tradingMode)
                mViewData.infoItem = infoItem
                mViewData.selectedItem = infoItem
            }

            // On the open tab, or when the looked-up market reports isValid false, the market
            // filter is dropped unless onlySymbolOrders is set. selectedItem keeps the market so
            // onClosingChanged(false) can restore it. If no symbol was given, infoItem is null,
            // the second test is false and only the tab decides.
            if ((mViewData.isOpenTab || mViewData.infoItem?.isValid == false) && !onlySymbolOrders) {
                mViewData.isClosing = true
                mViewData.infoItem = null
            } else {
                mViewData.isClosing = false
            }

            // Starts the first load for the current tab and binds the view. It only loads if the
            // fragment is already visible.
            refreshAll()
            showOrderForm(mViewData)

            mViewData.isLowLatency = tradingInteractor.isLowLatencyMode()
            onViewDataChanged(mViewData)
        }
    }

    /**
     * Pushes the whole state to the view; later callers use it after changing mViewData.
     */
    fun bindViewState(item: OrderFormState) {
        peekBoundObject<OrdersView>()?.bindViewData(item)
    }

    fun resetUi() {
        peekBoundObject<OrdersView>()?.enableAllMarkets()
    }

    fun refreshTradingMode() {
        peekBoundObject<OrdersView>()?.selectTradingMode(mViewData)
    }

    /**
     * Both this and onClearEntries dismiss dialogs with the default false flag.
     */
    fun resetFilters() {
        clearEntries()
    }

    fun onClearEntries() {
        clearEntries()
    }

    /**
     * Fetches the order's trades on the IO dispatcher. On success it opens the trades view; on
     * failure it shows a mapped error in the top sheet.
     */
    fun loadOrderItem(order: KTOrderDetailItem) {
        GlobalScope.launch(Dispatchers.Main) {
            // Posts the view's loading indicator before the request; it is hidden again once the
            // request returns.
            postHideLoading()

            val error = withContext(Dispatchers.IO) {
                orderItemCoroutine(order)
            }

            postHideLoadingView()

            if (error != null) {
                showFailure(ErrorMessageMapper.getErrorMessage(error))
            } else {
                openEditOrder(order)
            }
        }
    }

    fun openEditOrder(order: KTOrderDetailItem) {
        peekBoundObject<OrdersView>()?.showOrderTrades(order)
    }

    /**
     * Orders that already carry trades open at once; the others fetch their trades first.
     */
    fun onOrderClick(order: KTOrderDetailItem) {
        if (order.hasTrades) {
            openEditOrder(order)
        } else {
            loadOrderItem(order)
        }
    }

    /**
     * When confirmation is enabled, the cancel runs only after the dialog returns true.
     * currentContext may be null if no view is bound.
     */
    fun onCancelOrder(order: KTOrderDetailItem) {
        if (tradingInteractor.isOrderConfirmationEnabled()) {
            OrderDetailViews.showConfirmDialog(
                currentContext(),
                StringResolver.getString(R.string.cancel_order),
                StringResolver.getString(R.string.cancel_order_confirmation_text)
            ) { confirmed ->
                if (confirmed) {
                    cancelOrderAsync(order)
                }
            }
        } else {
            cancelOrderAsync(order)
        }
    }

    /**
     * Cancels the order off the main thread. On success it dismisses all dialogs, reloads the
     * current tab, shows a success message and posts onHideRequested. On failure only the error
     * message is shown.
     */
    fun cancelOrderAsync(order: KTOrderDetailItem) {
        GlobalScope.launch(Dispatchers.Main) {
            postHideLoading()

            val error = withContext(Dispatchers.IO) {
                orderDetailUpdate(order)
            }

            if (error != null) {
                showFailure(ErrorMessageMapper.getErrorMessage(error))
            } else {
                clearEntries(true)
                refreshViewState(mViewData)
                postResult(
                        StringResolver.getString(R.string.cancel_order_ok),
                        StringResolver.getString(R.string.order_canceled_text))

                postRefreshOrders()
            }
        }
    }

    /**
     * Sends an edit. Whatever the outcome, it then dismisses all dialogs, reloads the current tab
     * and posts onHideRequested. A failure message puts the cancel_order_create_new_error text and
     * a blank line before the mapped error.
     */
    fun submitOrderUpdate(orderRequest: KTUpdateOrderRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            showUpdatingIndicator()

            val error = withContext(Dispatchers.IO) {
                updateOrderCoroutine(orderRequest)
            }

            clearEntries(true)
            refreshViewState(mViewData)

            if (error != null) {
                showFailure(StringResolver.getString(R.string.cancel_order_create_new_error) +
                        "\n\n" + ErrorMessageMapper.getErrorMessage(error))
            } else {
                postResult(
                    StringResolver.getString(R.string.order_updated_text),
                    StringResolver.getString(R.string.order_updated_ok_text))
            }

            postRefreshOrders()
        }
    }

    /**
     * Checks the replacement order locally before any network call. A rejected order is reported
     * through postErrorMessage, not the top sheet.
     */
    fun onUpdateOrderConfirmed(updateOrderRequest: KTUpdateOrderRequest) {
        val validationError = validateOrderRequest(updateOrderRequest.newOrder)
        if (validationError == null) {
            submitOrderUpdate(updateOrderRequest)
        } else {
            postErrorMessage(validationError.getErrorMessage())
        }
    }

    /**
     * Kept in the companion so the checks can run without a presenter instance.
     */
    companion object {
    /**
     * Returns null when the order passes, otherwise an error carrying only the first failed check.
     * A field counts as missing only when it is exactly 0.0; any other value, negative included,
     * passes.
     */
    fun validateOrderRequest(orderRequest: KTOrderRequest): GenericError? {
        var checkStop = false
        var checkPrice = false
        var checkActivation = false
        var checkDelta = false
        // Order types not listed here set no flags, so only the amount is checked for them.
        when (orderRequest.orderType.type) {
            TradingConstants.OrderType.LIMIT,
            TradingConstants.OrderType.CONDITIONAL_LIMIT,
            TradingConstants.OrderType.OCO -> {
                checkPrice = true
            }
            TradingConstants.OrderType.TRAILING_STOP -> {
                // Trailing stops always check the delta, even for an unknown or null subtype. The
                // plain take-profit and stop-loss subtypes add the activation price, and their
                // limit variants add both the activation price and the price.
                when (orderRequest.orderSubType?.type) {
                    TradingConstants.TrailingStopType.TS_TYPE_TAKE_PROFIT,
                    TradingConstants.TrailingStopType.TS_TYPE_STOP_LOSS -> {
                        checkActivation = true
                    }
                    TradingConstants.TrailingStopType.TS_TYPE_TAKE_PROFIT_LIMIT,
                    TradingConstants.TrailingStopType.TS_TYPE_STOP_LOSS_LIMIT -> {
                        checkActivation = true
                        checkPrice = true
                    }
                    else -> {
                    }
                }
                checkDelta = true
            }
            TradingConstants.OrderType.STOP_LOSS_LIMIT,
            TradingConstants.OrderType.TAKE_PROFIT_LIMIT -> {
                checkStop = true
                checkPrice = true
            }
            TradingConstants.OrderType.STOP_LOSS,
            TradingConstants.OrderType.TAKE_PROFIT,
            TradingConstants.OrderType.CONDITIONAL_MARKET -> {
                checkStop = true
            }
            else -> {
            }
        }

        // Checks run in a fixed order: stop, activation, price, amount, delta. Example: a
        // STOP_LOSS_LIMIT with stopPriceValue 5.0, priceValue 0.0 and amountValue 0.0 fails on the
        // price first, so only price_empty_error is returned.
        var error: GenericError? = null
        if (checkStop && orderRequest.stopPriceValue == 0.0) {
            error = GenericError()
            error.setErrorMessage(StringResolver.getString(R.string.invalid_stop_value))
        } else if (checkActivation && orderRequest.activatePriceValue == 0.0) {
            error = GenericError()
            error.setErrorMessage(StringResolver.getString(R.string.invalid_activation_price))
        } else if (checkPrice && orderRequest.priceValue == 0.0) {
            error = GenericError()
            error.setErrorMessage(StringResolver.getString(R.string.price_empty_error))
        } else if (orderRequest.amountValue == 0.0) {
            error = GenericError()
            error.setErrorMessage(StringResolver.getString(R.string.amount_below_minimum_required))
        } else if (checkDelta && orderRequest.deltaPercValue == 0.0) {
            error = GenericError()
            error.setErrorMessage(StringResolver.getString(R.string.delta_perc_below_minimum_required))
        }
        return error
    }
    }

    /**
     * Does nothing unless the fragment is visible. It reloads only the tab the user is on.
     */
    fun refreshByTab() {
        if (isViewVisible()) {
            if (mViewData.isOpenTab) {
                refreshOpenTab()
            } else {
                refreshClosedTab()
            }
        }
    }

    /**
     * Without all markets and without a symbol there is nothing to query. The closed list is
     * cleared, a select_a_market error is stored and rendered, and no request is sent.
     */
    fun refreshClosedTab() {
        GlobalScope.launch(Dispatchers.Main) {
            if (!mViewData.isAllMarkets && !mViewData.hasSymbol) {
                mViewData.orders.clearClosedOrders()
                mViewData.orders.setClosedOrdersError(GenericError("ERROR_CODE_0001")
                        .withErrorMessage(StringResolver.getString(R.string.select_a_market)))
                postOrderFormItem(mViewData)
                return@launch
            }

            postHideLoading()

            // On failure the error is stored in the orders state and also shown in the top sheet;
            // either way the list is rendered afterwards.
            val error = withContext(Dispatchers.IO) {
                loadClosedOrders(mViewData.isAllMarkets)
            }

            postHideLoadingView()

            if (error != null) {
                showFailure(ErrorMessageMapper.getErrorMessage(error))
            }
            postOrderFormItem(mViewData)
        }
    }

    /**
     * Same flow as refreshClosedTab, but for the open list, which it renders through
     * renderOpenOrders.
     */
    fun refreshOpenTab() {
        GlobalScope.launch(Dispatchers.Main) {
            if (!mViewData.isAllMarkets && !mViewData.hasSymbol) {
                mViewData.orders.clearOpenOrders()
                mViewData.orders.setOpenOrdersError(GenericError("ERROR_CODE_0001")
                        .withErrorMessage(StringResolver.getString(R.string.select_a_market)))
                postUpdatedItem(mViewData)
                return@launch
            }

            postHideLoading()

            val error = withContext(Dispatchers.IO) {
                loadOpenOrders(mViewData.isAllMarkets)
            }

            postHideLoadingView()

            if (error != null) {
                showFailure(ErrorMessageMapper.getErrorMessage(error))
            }
            postUpdatedItem(mViewData)
        }
    }

    /**
     * Builds the request from filterInfoItem. Credentials and a proxy are attached only when
     * credentials exist. A new ProxyRotation over the repository's current list is made for each
     * request. On success the orders are added and sorted; on failure the error is stored and
     * returned. It returns null on success.
     */
    suspend fun loadOpenOrders(allMarkets: Boolean): GenericError? {
        val request = KTOpenOrdersRequest(mViewData.filterInfoItem, allMarkets)
        val apiCredentials = mViewData.credentials
        if (apiCredentials != null) {
            request.credentials = apiCredentials
            val proxyList = ProxyRepository.getInstance().proxyList
            request.service = ProxyRotation(proxyList).nextProxy()
        }
        when (val resource = tradingInteractor.fetchOpenOrders(request)) {
            is Resource.Success -> {
                mViewData.orders.addOpenOrders(resource.value.orderDetailItems)
                mViewData.orders.sortOpenOrders()
            }
            is Resource.Failure -> {
                mViewData.orders.setOpenOrdersError(resource.genericError)
                return resource.genericError
            }
        }
        return null
    }

    /**
     * Closed-order twin of loadOpenOrders, with the same credential, proxy, success and failure
     * handling.
     */
    suspend fun loadClosedOrders(allMarkets: Boolean): GenericError? {
        val request = KTClosedOrdersRequest(mViewData.filterInfoItem, allMarkets)
        val apiCredentials = mViewData.credentials
        if (apiCredentials != null) {
            request.credentials = apiCredentials
            val proxyList = ProxyRepository.getInstance().proxyList
            request.service = ProxyRotation(proxyList).nextProxy()
        }
        when (val resource = tradingInteractor.fetchClosedOrders(request)) {
            is Resource.Success -> {
                mViewData.orders.addClosedOrders(resource.value.orderDetailItems)
                mViewData.orders.sortClosedOrders()
            }
            is Resource.Failure -> {
                mViewData.orders.setClosedOrdersError(resource.genericError)
                return resource.genericError
            }
        }
        return null
    }

    /**
     * All fetched trades are added to the order before updateFromPartialTrades runs once. On
     * failure the order is left untouched and the error is returned.
     */
    suspend fun orderItemCoroutine(order: KTOrderDetailItem): GenericError? {
        val request = KTOrderTradesRequest(mViewData.filterInfoItem, order)
        val apiCredentials = mViewData.credentials
        if (apiCredentials != null) {
            request.credentials = apiCredentials
            val proxyList = ProxyRepository.getInstance().proxyList
            request.service = ProxyRotation(proxyList).nextProxy()
        }
        when (val resource = tradingInteractor.fetchOrderTrades(request)) {
            is Resource.Success -> {
                for (trade in resource.value) {
                    order.addPartialTrade(trade)
                }
                order.updateFromPartialTrades()
            }
            is Resource.Failure -> {
                return resource.genericError
            }
        }
        return null
    }

    /**
     * The same credentials and the same proxy are set on both the outer request and its newOrder.
     * Without credentials neither is set. A successful result is discarded; only a failure is
     * returned.
     */
    suspend fun updateOrderCoroutine(updateOrderRequest: KTUpdateOrderRequest): GenericError? {
        val apiCredentials = mViewData.credentials
        if (apiCredentials != null) {
            updateOrderRequest.credentials = apiCredentials
            val proxyList = ProxyRepository.getInstance().proxyList
            val proxy = ProxyRotation(proxyList).nextProxy()
            updateOrderRequest.service = proxy
            updateOrderRequest.newOrder.service = proxy
            updateOrderRequest.newOrder.credentials = apiCredentials
        }
        when (val resource = tradingInteractor.updateOrder(updateOrderRequest)) {
            is Resource.Success -> {
            }
            is Resource.Failure -> {
                return resource.genericError
            }
        }
        return null
    }

    /**
     * Sends the cancel request built from the order, attaching credentials and a proxy only when
     * credentials exist. It returns only the failure.
     */
    suspend fun orderDetailUpdate(order: KTOrderDetailItem): GenericError? {
        val request = KTCancelOrderRequest(order)
        val apiCredentials = mViewData.credentials
        if (apiCredentials != null) {
            request.credentials = apiCredentials
            val proxyList = ProxyRepository.getInstance().proxyList
            request.service = ProxyRotation(proxyList).nextProxy()
        }
        when (val resource = tradingInteractor.cancelOrder(request)) {
            is Resource.Success -> {
            }
            is Resource.Failure -> {
                return resource.genericError
            }
        }
        return null
    }

    /**
     * The flag is passed on to dismissOrderDialogs; the cancel and update flows pass true.
     */
    fun clearEntries(clear: Boolean = false) {
        peekBoundObject<OrdersView>()?.dismissOrderDialogs(clear)
    }

    /**
     * When the screen becomes visible again, onDetached runs and reloads the current tab.
     */
    override fun setHidden(hidden: Boolean) {
        super.setHidden(hidden)
        if (!hidden) {
            onDetached()
        }
    }

    /**
     * Called by onCreate before loadViewData, so the view's listeners are set up before the first
     * render.
     */
    fun showLoadingState() {
        peekBoundObject<OrdersView>()?.setupListeners()
    }

    /**
     * The argument only chooses the branch; the posts and loads use mViewData. The open tab posts
     * onItemIgnored before reloading, and the filled tab posts showBottomSheetError first. With
     * neither tab, or no visible view, nothing happens.
     */
    fun refreshViewState(viewData: OrderFormState) {
        if (this.isViewVisible()) {
            if (viewData.isOpenTab) {
                this.postRemoveItem(this.mViewData)
                this.refreshOpenTab()
            } else if (viewData.isFilledTab) {
                this.onItemDetails(this.mViewData)
                this.refreshClosedTab()
            }
        }
    }

    /**
     * Assigned during init, so it is always set by the time onCleared unregisters it.
     */
    private lateinit var accountListener: AppSettings.AccountListener

    /**
     * An account change rebuilds the tabs, the current load and the binding. A loading-state
     * change only reloads the current tab. Both run on the main thread and wait for mViewData to
     * exist.
     */
    fun registerAccountCallbacks() {
        accountListener = object : AppSettings.AccountListener {
            override fun onAccountChanged(accountItem: InfoAccountItem) {
                GlobalScope.launch(Dispatchers.Main) {
                    if (!::mViewData.isInitialized) return@launch
                    refreshAll()
                }
            }

            override fun onAccountChanged(isLoading: Boolean) {
                GlobalScope.launch(Dispatchers.Main) {
                    if (!::mViewData.isInitialized) return@launch
                    refreshByTab()
                }
            }
        }
        tradingInteractor.registerAccountListener(accountListener)
    }

    override fun onCleared() {
        tradingInteractor.unregisterAccountListener(accountListener)
        super.onCleared()
    }

    /**
     * Builds a new order request from the order's market, filled from the existing order. It is
     * paired with the original order so the view can show the edit form.
     */
    fun prepareOrderUpdate(order: KTOrderDetailItem) {
        val itemRequest = KTOrderRequest(order.infoItem).fromOrderDetail(order)
        val updateRequest = KTUpdateOrderRequest(order, itemRequest)
        peekBoundObject<OrdersView>()?.showUpdateOrder(mViewData, updateRequest)
    }

    fun onEditOrder(order: KTOrderDetailItem) {
        prepareOrderUpdate(order)
    }

    /**
     * Posted to the main looper, so it can be called from any thread. It marks the state busy and
     * shows the top sheet. With autohide, a Timer thread fires once after refreshDelayMs, so a
     * message posted at 0 ms closes at about 4000 ms. The timer then cancels itself so its thread
     * ends.
     */
    fun postResult(title: String, description: String, success: Boolean = true, autohide: Boolean = true) {
        Handler(Looper.getMainLooper()).post {
            mViewData.isBusy = true
            peekBoundObject<OrdersView>()?.showTopSheet(title, description, success)
            if (autohide) {
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        postHideSpinner()
                        timer.cancel()
                    }
                }, refreshDelayMs)
            }
        }
    }

    /**
     * The same as postResult with success false; the title defaults to the error string.
     */
    fun showFailure(description: String, title: String = StringResolver.getString(R.string.error), autohide: Boolean = true) {
        postResult(title, description, false, autohide)
    }

    fun showOrderForm(viewData: OrderFormState) {
        peekBoundObject<OrdersView>()?.updateMarketTitles(viewData)
    }

    /**
     * Order matters: hooks first, then listener setup, then the view data build that starts the
     * first load. The memory logging only brackets these steps.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        DebugLog.logMemoryUsage(peekBoundObject<OrdersView>()?.activity, "OrdersPresenter onCreate -> start")
        prepareData()
        prepare()
        showLoadingState()
        loadViewData()
        DebugLog.logMemoryUsage(peekBoundObject<OrdersView>()?.activity, "OrdersPresenter onCreate -> finished")
    }

    /**
     * Only logs memory use and starts no refresh; reloads come from setHidden, refreshContent and
     * the account callbacks.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        DebugLog.logMemoryUsage(peekBoundObject<OrdersView>()?.activity, "OrdersPresenter onResume -> start")
        DebugLog.logMemoryUsage(peekBoundObject<OrdersView>()?.activity, "OrdersPresenter onResume -> finished")
    }

    fun postShowTabs() {
        Handler(Looper.getMainLooper()).post {
            peekBoundObject<OrdersView>()?.highlightOrdersTab(mViewData)
        }
    }

    /**
     * Posts the tab highlight, reloads the current tab when visible, then binds the state.
     */
    fun refreshAll() {
        postShowTabs()
        refreshViewState(mViewData)
        bindViewState(mViewData)
    }

    /**
     * Null credentials leave any earlier value in place. The values take effect only when
     * loadViewData next builds the view data.
     */
    fun setFilters(onlyTradingMarkets: Boolean, tradingMode: String, symbol: String, onlySymbolOrders: Boolean,
                   apiCredentials: APICredentials?,
                   filledOrders: Boolean) {
        this.onlyTradingMarkets = onlyTradingMarkets
        this.symbol = symbol
        this.onlySymbolOrders = onlySymbolOrders
        this.tradingMode = tradingMode
        apiCredentials?.let {
            this.credentials = it
        }
        this.filledOrders = filledOrders
    }

    fun onViewDataChanged(viewData: OrderFormState) {
    }

    /**
     * Setting the same tab again is a no-op, so no render is posted.
     */
    fun changeTab(type: TradingTabType) {
        if (mViewData.tabType != type) {
            mViewData.tabType = type
            postRenderTabs()
        }
    }

    fun postRenderTabs() {
        Handler(Looper.getMainLooper()).post {
            peekBoundObject<OrdersView>()?.selectOrdersTab(mViewData)
        }
    }

    /**
     * Tapping the tab that is already selected is ignored; otherwise the tab changes and the list
     * reloads and rebinds.
     */
    fun onFilledTabClick() {
        if (!mViewData.isFilledTab) {
            changeTab(TradingTabType.TAB_FILLED_TYPE)
            resetUi()
            refreshViewState(mViewData)
            bindViewState(mViewData)
        }
    }

    fun onOpenTabClick() {
        if (!mViewData.isOpenTab) {
            changeTab(TradingTabType.TAB_OPEN_TYPE)
            resetUi()
            refreshViewState(mViewData)
            bindViewState(mViewData)
        }
    }

    /**
     * False when no view is bound, which makes every visibility-gated refresh a no-op.
     */
    fun isViewVisible(): Boolean {
        return peekBoundObject<OrdersView>()?.isFragmentVisible() == true
    }

    fun openAddAccount() {
        Navigator.openAddKtAccount(peekBoundObject<OrdersView>()?.activity)
    }

    fun onCloseTapped() {
        peekBoundObject<OrdersView>()?.closeView()
    }

    fun onAddAccountClick() {
        openAddAccount()
    }

    /**
     * Checked drops the market filter and unchecked restores the last picked market. The list then
     * rebinds and reloads with the new filter.
     */
    fun onClosingChanged(checked: Boolean) {
        mViewData.isClosing = checked
        if(checked) {
            mViewData.infoItem = null
        } else {
            mViewData.infoItem = mViewData.selectedItem
        }
        bindViewState(mViewData)

        refreshByTab()
    }

    /**
     * Returns at once when no activity is available. The selector is limited by onlyTradingMarkets
     * and the current mode.
     */
    fun onSelectMarketClick() {
        val activity = peekBoundObject<OrdersView>()?.activity ?: return
        val supportFragmentManager = activity.supportFragmentManager
        val listener = object : TradingSearchMarketFragment.SearchMarketsListener {
            override fun hideLoading() {
            }

            override fun onExchangeInfoSelected(infoItem: ExchangeInfoItem) {
                mViewData.infoItem = infoItem
                mViewData.selectedItem = infoItem
                // A market from another mode switches the mode and sets suppressTabChange. The
                // next onTradingModeChanged call then returns early and does not clear the market
                // just picked.
                if (infoItem.tradingMode != mViewData.exchangeName) {
                    mViewData.exchangeName = infoItem.tradingMode
                    suppressTabChange = true
                    refreshTradingMode()
                }
                bindViewState(mViewData)
                refreshByTab()
            }
        }
        OrderDetailViews.showMarketSelector(supportFragmentManager, listener, onlyTradingMarkets, mViewData.exchangeName)
    }

    /**
     * A mode change drops the market and all loaded orders, then rebinds and reloads the current
     * tab.
     */
    fun onTradingModeChanged(tradingMode: String) {
        if (suppressTabChange) {
            suppressTabChange = false
            return
        }
        mViewData.exchangeName = tradingMode
        mViewData.infoItem = null
        mViewData.resetOrders()
        if (!mViewData.isOpenTab) {
            mViewData.isFilledTab
        }
        resetUi()
        bindViewState(mViewData)
        refreshByTab()
    }

    /**
     * Only the ADD_TO_HODL field reacts to a tap; it adds the order to the hodl list and closes
     * dialogs without the clear flag.
     */
    fun onOrderInfoItemClick(orderInfoItem: KTOrderDetailInfoItem, order: KTOrderDetailItem) {
        if (orderInfoItem.type == TradingConstants.OrderField.ADD_TO_HODL) {
            tradingInteractor.addHodlItem(order)
            clearEntries()
        }
    }

    /**
     * Both this and onDetached reload the current tab through refreshViewState.
     */
    override fun refreshContent() {
        refreshCurrent()
    }

    override fun onDetached() {
        refreshViewState(mViewData)
    }

    fun refreshCurrent() {
        refreshViewState(mViewData)
    }

    fun showUpdatingIndicator() {
        Handler(Looper.getMainLooper()).post {
            peekBoundObject<OrdersView>()?.showBottomSheetLoading()
        }
    }

    fun onListRefresh() {
        postRefreshList()
    }

    /**
     * Called directly rather than posted, so it must run on the main thread; it re-renders the
     * lists without a network request.
     */
    fun postRefreshList() {
        peekBoundObject<OrdersView>()?.let { if (mViewData.isOpenTab) it.renderOpenOrders(mViewData) else it.renderOrdersState(mViewData) }
    }

    /**
     * Posts the hide call, so it runs after work already queued on the main looper, such as the
     * earlier show call.
     */
    fun postHideLoadingView() {
        Handler(Looper.getMainLooper()).post {
            peekBoundObject<OrdersView>()?.hideLoadingView()
        }
    }

    /**
     * Posts showLoadingView on the view; the load flows call it before their IO request.
     */
    fun postHideLoading() {
        Handler(Looper.getMainLooper()).post {
            peekBoundObject<OrdersView>()?.showLoadingView()
        }
    }

    fun onItemDetails(item: OrderFormState) {
        Handler(Looper.getMainLooper()).post {
            peekBoundObject<OrdersView>()?.showBottomSheetError(item)
        }
    }

    fun currentContext(): Context? {
        return peekBoundObject<OrdersView>()?.context
    }

    fun onOrderEdit(order: KTOrderDetailItem) = beginOrderEdit(order)

    /**
     * isActive blocks opening a second detail until onOrderDetailsClosed clears it. The order id
     * is stored as the title and the order book is updated before the view opens.
     */
    fun beginOrderEdit(order: KTOrderDetailItem) {
        if(!mViewData.isActive) {
            mViewData.isActive = true
            mViewData.orderTitle = order.orderId
            tradingInteractor.updateOrderBook(order)
            peekBoundObject<OrdersView>()?.showOrderDetail(order, mViewData)
        }
    }

    fun onOrderDetailsClosed() {
        mViewData.isActive = false
    }

    /**
     * This and the post methods below queue their view call on the main looper, so they are safe
     * to call after an IO switch or from the timer thread.
     */
    fun postRemoveItem(item: OrderFormState) {
        Handler(Looper.getMainLooper()).post {
            peekBoundObject<OrdersView>()?.onItemIgnored(item)
        }
    }

    fun postUpdatedItem(item: OrderFormState) {
        Handler(Looper.getMainLooper()).post {
            peekBoundObject<OrdersView>()?.renderOpenOrders(item)
        }
    }

    fun postOrderFormItem(item: OrderFormState) {
        Handler(Looper.getMainLooper()).post {
            peekBoundObject<OrdersView>()?.renderOrdersState(item)
        }
    }

    fun postRefreshOrders() {
        Handler(Looper.getMainLooper()).post {
            peekBoundObject<OrdersView>()?.onHideRequested()
        }
    }

    /**
     * isBusy is cleared on the main thread together with hiding the sheet, which matches where
     * postResult set it.
     */
    fun postHideSpinner() {
        Handler(Looper.getMainLooper()).post {
            peekBoundObject<OrdersView>()?.hideTopSheet()
            mViewData.isBusy = false
        }
    }

    fun onHideSpinner() {
        postHideSpinner()
    }

    /**
     * Shows validation messages; the title defaults to the error string.
     */
    fun postErrorMessage(message: String, title: String = StringResolver.getString(R.string.error)) {
        Handler(Looper.getMainLooper()).post {
            peekBoundObject<OrdersView>()?.showErrorMessage(message, title)
        }
    }
}
