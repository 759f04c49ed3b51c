package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.base2.FlagHolder
import app.base2.LifecycleAwareViewModel
import app.trading.domain.TradingPresenter2
import app.trading.viewdata.TradingState
import app.util.ErrorMessageMapper
import app.util.StringResolver
import app.util.TradingConstants
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTClosedOrdersRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarginModeType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOpenOrdersRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderDetailRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderSide
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTPositionModeType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTicker24hRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateMarginModeRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateOrderRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdatePositionModeRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Timer
import javax.inject.Inject

/**
 * Presenter of the trading screen: the selected market, its open and finished orders, the drawer
 * info and a status line. Data comes from TradingPresenter2; every view call runs on the main
 * thread.
 */
@HiltViewModel
class TradingPresenter @Inject constructor(
    val tradingRepository: TradingPresenter2
) : LifecycleAwareViewModel() {

    interface TradingView : LifecycleAwareViewModel.ViewHost {
        fun showViewData(viewData: TradingState)
        fun showOrders(viewData: TradingState)
        fun showConnectionStatus(viewData: TradingState)
        fun showText(text: String)
        fun showOrderForm(viewData: TradingState) {}
    }

    var mViewData = TradingState()

    /** Raised once the first load of the screen has finished. */
    val flagHolder: FlagHolder get() = mViewData

    private var pollingTimer: Timer? = null

    private val pollingPeriodMs = 5000L

    private fun view(): TradingView? = peekBoundObject<TradingView>()

    /** Keeps the given view data and shows it. */
    fun updateViewData(viewData: TradingState) {
        mViewData = viewData
        Handler(Looper.getMainLooper()).post { view()?.showViewData(viewData) }
    }

    fun applyViewData(viewData: TradingState) {
        updateViewData(viewData)
    }

    fun applyIfLoaded(viewData: TradingState) {
        if (viewData.isFlag()) {
            updateViewData(viewData)
        }
    }

    /** Shows whether the exchange is connected. */
    fun applyStatusC(viewData: TradingState) {
        viewData.isConnected = tradingRepository.isExchangeConnected()
        Handler(Looper.getMainLooper()).post { view()?.showConnectionStatus(viewData) }
    }

    /** Shows the order lists, with the error of the last order that came back with one. */
    fun applyStatusE(viewData: TradingState) {
        Handler(Looper.getMainLooper()).post { view()?.showOrders(viewData) }
    }

    fun startRefresh() {
        viewModelScope.launch { reloadData(false) }
    }

    /** Called from the polling timer's thread. */
    fun pollTradingData() {
        viewModelScope.launch { reloadData(true) }
    }

    fun syncOrders() {
        viewModelScope.launch {
            refreshOrders()
            applyStatusE(mViewData)
        }
    }

    /**
     * Reloads the screen. A first load (update false) takes the selected market, its price and the drawer
     * info again; an update only refreshes the orders.
     */
    suspend fun reloadData(update: Boolean) {
        if (!update) {
            mViewData.exchangeInfo = tradingRepository.getSelectedExchangeInfo()
            refreshPrice()
            refreshAccounts()
        }
        refreshOrders()
        mViewData.setFlag(true)
        applyStatusC(mViewData)
        updateViewData(mViewData)
    }

    /** Takes the market's last price from its ticker; a failed fetch keeps the previous price. */
    suspend fun refreshPrice() {
        val ticker = withContext(Dispatchers.IO) { tradingRepository.fetchTicker(KTTicker24hRequest(mViewData.exchangeInfo)) }
        if (ticker is Resource.Success) {
            mViewData.exchangeInfo.setLastPrice(ticker.value.lastPrice)
        }
    }

    suspend fun refreshAccounts() {
        mViewData.navDrawerInfo = tradingRepository.getNavDrawerInfo()
    }

    /** Loads the market's open and finished orders; a failed load keeps the previous lists. */
    suspend fun refreshOrders() {
        val infoItem = mViewData.exchangeInfo
        val open = withContext(Dispatchers.IO) { tradingRepository.fetchOpenOrders(KTOpenOrdersRequest(infoItem)) }
        val closed = withContext(Dispatchers.IO) { tradingRepository.fetchClosedOrders(KTClosedOrdersRequest(infoItem)) }
        if (open is Resource.Success && closed is Resource.Success) {
            mViewData.openOrders.replace(open.value.orderDetailItems, closed.value.orderDetailItems)
        } else if (open is Resource.Failure) {
            updateText(ErrorMessageMapper.getErrorMessage(open.genericError))
        } else if (closed is Resource.Failure) {
            updateText(ErrorMessageMapper.getErrorMessage(closed.genericError))
        }
    }

    suspend fun updateText(text: String) {
        mViewData.statusText = text
        withContext(Dispatchers.Main) { view()?.showText(text) }
    }

    /** The form's buy (true) or sell tab was picked. */
    fun selectOrderSide(buy: Boolean) {
        mViewData.orderSide = KTOrderSide(if (buy) TradingConstants.OrderSide.BUY else TradingConstants.OrderSide.SELL)
        view()?.showOrderForm(mViewData)
    }

    /** The form's order type button switches between a limit and a market order. */
    fun toggleOrderType() {
        val market = mViewData.orderType.type == TradingConstants.OrderType.MARKET
        mViewData.orderType = KTOrderType(if (market) TradingConstants.OrderType.LIMIT else TradingConstants.OrderType.MARKET)
        view()?.showOrderForm(mViewData)
    }

    /** The form's button: an order of the form's side and type on the market, unless the checks of an order refuse it. */
    fun placeOrder(price: String, amount: String) {
        val request = KTOrderRequest(mViewData.exchangeInfo)
        request.orderSide = mViewData.orderSide
        request.orderType = mViewData.orderType
        request.price = price
        request.amount = amount
        val error = OrdersPresenter.validateOrderRequest(request)
        if (error != null) {
            view()?.showErrorMessage(error.getErrorMessage(), StringResolver.getString(R.string.error))
            return
        }
        viewModelScope.launch { OrderRequestCoroutine(this@TradingPresenter, request, false).run() }
    }

    /** Places the order; the placed order is read back from the exchange and joins the open or finished orders. */
    suspend fun submitOrderRequest(request: KTOrderRequest, updateTrackedOrders: Boolean) {
        val result = withContext(Dispatchers.IO) { tradingRepository.placeOrder(request, updateTrackedOrders) }
        when (result) {
            is Resource.Success -> {
                val order = result.value
                if (order is KTOrderDetailItem) {
                    TradingOrderItemCoroutine(this, order).run()
                }
            }
            is Resource.Failure -> updateText(ErrorMessageMapper.getErrorMessage(result.genericError))
        }
    }

    /** Places a new order with the side, type, prices and amount of the given one. */
    suspend fun submitOrderItem(item: KTOrderDetailItem) {
        submitOrderRequest(KTOrderRequest(item.infoItem).fromOrderDetail(item), false)
    }

    /** Reads the order back from the exchange and shows it with its error state. */
    suspend fun updateOrderItem(item: KTOrderDetailItem) {
        val result = withContext(Dispatchers.IO) { tradingRepository.fetchOrderDetail(KTOrderDetailRequest(item)) }
        val order = if (result is Resource.Success) result.value else item
        withContext(Dispatchers.Main) { TradingOrderDetailUpdate(this@TradingPresenter, order).invoke() }
    }

    suspend fun updateOrder(request: KTUpdateOrderRequest) {
        when (val result = tradingRepository.updateOrder(request)) {
            is Resource.Success -> {
                refreshOrders()
                applyStatusE(mViewData)
            }
            is Resource.Failure -> updateText(ErrorMessageMapper.getErrorMessage(result.genericError))
        }
    }

    suspend fun changeMarginMode(type: KTMarginModeType) {
        val result = withContext(Dispatchers.IO) { tradingRepository.updateMarginMode(KTUpdateMarginModeRequest(mViewData.exchangeInfo, type)) }
        if (result is Resource.Failure) {
            updateText(ErrorMessageMapper.getErrorMessage(result.genericError))
        }
    }

    suspend fun changePositionMode(type: KTPositionModeType) {
        val result = withContext(Dispatchers.IO) { tradingRepository.updatePositionMode(KTUpdatePositionModeRequest(mViewData.exchangeInfo, type)) }
        if (result is Resource.Failure) {
            updateText(ErrorMessageMapper.getErrorMessage(result.genericError))
        }
    }

    override fun refreshContent() {
        startRefresh()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        startRefresh()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        pollingTimer?.cancel()
        pollingTimer = Timer().also { it.schedule(PollingTimerTask(this), pollingPeriodMs, pollingPeriodMs) }
    }

    override fun onPause(owner: LifecycleOwner) {
        pollingTimer?.cancel()
        pollingTimer = null
        super.onPause(owner)
    }
}
