/*
 * Builds and refreshes a closed-positions screen state for a bound view host. loadViewData creates
 * the shared PositionListState on the main dispatcher from the fields set by configure, then fills
 * in the market type, the exchange info for the symbol and, when there are several futures
 * markets, the market codes with their labels. refreshPositions fetches the closed positions on
 * the IO dispatcher through loadClosedPositions and then posts either the content state or the
 * empty state, followed by a done signal and an item update. Most view calls are posted to the
 * main looper and do nothing when no object is bound. Account changes, unhiding and refreshContent
 * all end in refreshIfActive, which fetches only while the view reports that it is showing.
 */
package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LifecycleOwner

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.network.domain.ProxyRotation
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTClosedPositionsRequest

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import app.base2.LifecycleAwareViewModel

import app.core.AppSettings
import app.core.ProxyRepository

import app.trading.domain.TradingPresenter2
import app.trading.viewdata.PositionListState

import app.util.DebugLog
import app.util.MarketFormatUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Presents the closed positions for the selected trading mode and symbol.
 */
@HiltViewModel
class ClosedPositionsPresenter : LifecycleAwareViewModel {

    /**
     * Created only inside the loadViewData coroutine, so any member that reads it needs
     * loadViewData to have run first, unless it checks isInitialized as applySearchFilter does.
     */
    private lateinit var mViewData: PositionListState

    private var credentials: APICredentials? = null
    /**
     * Used as the market type of the next view data until configure replaces it.
     */
    private var tradingMode = "FUTURES"
    /**
     * When this is empty, hasText fails and loadViewData skips the exchange-info lookup.
     */
    private var symbol = ""
    private var onlySymbolOrders = false

    /**
     * The account listener is registered here, so the listener exists before onCleared tries to
     * unregister it.
     */
    @Inject constructor(tradingInteractor: TradingPresenter2) {
        this.tradingInteractor = tradingInteractor
        registerAccountListener()
    }

    interface View2 : LifecycleAwareViewModel.ViewHost {

        fun showLoading()
        fun showViewData(viewData: PositionListState)
        fun hideLoading()
        fun showEmptyState()
        fun showContentState()
        fun isViewShowing(): Boolean
        fun renderData(viewData: PositionListState)
        fun showItem(item: PositionListState)
    }

    private val tradingInteractor: TradingPresenter2

    fun postViewDone() {
        Handler(Looper.getMainLooper()).post(
            Runnable { notifyViewDone() }
        )
    }

    private fun notifyViewDone() {
        if (getBoundObject() != null) {
            (getBoundObject() as View2).hideLoadingView()
        }
    }

    fun dismissLoading() {
        if (getBoundObject() != null) {
            (getBoundObject() as View2).hideLoading()
        }
    }

    fun postEmptyState() {
        Handler(Looper.getMainLooper()).post(
            Runnable { notifyEmptyState() }
        )
    }

    private fun notifyEmptyState() {
        if (getBoundObject() != null) {
            (getBoundObject() as View2).showEmptyState()
        }
    }

    /**
     * These fields are read when the coroutine runs, so a later configure call has no effect on
     * the existing state until loadViewData runs again.
     */
    fun loadViewData() {
        GlobalScope.launch(Dispatchers.Main) {
            this@ClosedPositionsPresenter.mViewData = PositionListState(credentials)
            mViewData.marketType = tradingMode
            mViewData.isShowAll = tradingInteractor.isSafeMode()
            if (MarketFormatUtils.hasText(symbol)) {
                mViewData.infoItem = tradingInteractor.getExchangeInfoBySymbol(symbol, tradingMode)
            }

            if (MarketFormatUtils.hasMultipleFuturesMarkets()) {
                val tradingModes = MarketFormatUtils.getFuturesMarketCodes()
                // tradingModes holds the market codes and tradingModeLabels holds their labels. Both are built
                // in the same order, so index i in one matches index i in the other.
                mViewData.tradingModes = tradingModes

                // Builds one label per code in the same order. For example, two codes give a
                // two-entry labels list.
                val labels = mutableListOf<String>()
                tradingModes.forEach { code ->
                    labels += MarketFormatUtils.getMarketTypeLabel(code)
                }
                mViewData.tradingModeLabels = labels
            }

            // Posted to the main looper, so the view host reads mViewData after this coroutine
            // step finishes. renderViewData below calls the view immediately.
            this@ClosedPositionsPresenter.postViewDataChanged()
            this@ClosedPositionsPresenter.refreshIfActive()
            this@ClosedPositionsPresenter.renderViewData(mViewData)
            mViewData.isEnabled = tradingInteractor.isLowLatencyMode()
            onViewDataLoaded(mViewData)
        }
    }

    private lateinit var accountListener: AppSettings.AccountListener

    /**
     * Both callbacks wait 100 ms on Main and then call onDetached, which refetches only if the
     * view is still showing.
     */
    fun registerAccountListener() {
        accountListener = object : AppSettings.AccountListener {
            override fun onAccountChanged(accountItem: InfoAccountItem) {
                GlobalScope.launch(Dispatchers.Main) {
                    kotlinx.coroutines.delay(100)
                    this@ClosedPositionsPresenter.onDetached()
                }
            }

            override fun onAccountChanged(isEmpty: Boolean) {
                GlobalScope.launch(Dispatchers.Main) {
                    kotlinx.coroutines.delay(100)
                    this@ClosedPositionsPresenter.onDetached()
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
     * A null apiCredentials keeps the credentials set earlier, while the other three fields are
     * always overwritten.
     */
    fun configure(tradingMode: String, symbol: String, onlySymbolOrders: Boolean, apiCredentials: APICredentials?) {
        this.tradingMode = tradingMode
        this.symbol = symbol
        this.onlySymbolOrders = onlySymbolOrders
        if (apiCredentials != null) {
            this.credentials = apiCredentials
        }
    }

    /**
     * Needs both a bound object and a view that reports itself as showing. Otherwise refreshes are
     * skipped.
     */
    fun isViewActive(): Boolean {
        return (getBoundObject() != null) && (getBoundObject() as View2).isViewShowing()
    }

    fun stopLoading() {
        dismissLoading()
    }

    fun setTradingMode(tradingMode: String) {
        // Needs loadViewData to have run, because mViewData is lateinit. The new mode is picked up
        // by the next loadClosedPositions request.
        mViewData.marketType = tradingMode
        refreshIfActive()
    }

    fun reloadData() {
        refreshIfActive()
    }

    /** Loads the closed positions into the view data; returns the error, or null when none occurred. */
    suspend fun loadClosedPositions(): GenericError? {
        // Without view-data credentials, the request is sent with neither credentials nor a proxy
        // service.
        val request = KTClosedPositionsRequest()
        request.tradingMode = mViewData.marketType
        val credentialsViewData = mViewData.credentials

        if (credentialsViewData != null) {
            request.credentials = credentialsViewData
            // Builds the proxy-rotated service off the main thread from the proxies currently
            // available in the repository.
            request.service = withContext(Dispatchers.IO) {
                ProxyRotation(
                    ProxyRepository.getInstance().getAvailableProxies()
                ).createService()
            }
        }

        // Cleared before each fetch, so a failure message from an earlier attempt doesn't remain
        // after a later success.
        mViewData.searchText = null

        // On Failure the error message goes into searchText and the error is returned. Any
        // Resource state other than Success or Failure returns null and leaves the positions
        // unchanged.
        return when (val result = withContext(Dispatchers.IO) { tradingInteractor.fetchClosedPositions(request) }) {
            is Resource.Success -> {
                mViewData.setPositions(result.value.positionItems)
                null
            }
            is Resource.Failure -> {
                mViewData.searchText = result.genericError.errorMessage
                result.genericError
            }
            else -> null
        }
    }

    fun postViewRefresh() {
        Handler(Looper.getMainLooper()).post(
            Runnable { notifyViewRefresh() }
        )
    }

    private fun notifyViewRefresh() {
        if (getBoundObject() != null) {
            (getBoundObject() as View2).showLoadingView()
        }
    }

    fun postContentState() {
        Handler(Looper.getMainLooper()).post(
            Runnable { notifyContentState() }
        )
    }

    private fun notifyContentState() {
        if (getBoundObject() != null) {
            (getBoundObject() as View2).showContentState()
        }
    }

    fun refreshPositions() {
        GlobalScope.launch(Dispatchers.Main) {
            this@ClosedPositionsPresenter.postViewRefresh()
            // Only the fetch runs on the IO dispatcher; the view data is written on Main, so the
            // state checks and posts below always see the result written by loadClosedPositions.
            val mainError = loadClosedPositions()
            // Chooses the content state when exceedsPositionLimit holds for the loaded positions,
            // and the empty state otherwise.
            if (mViewData.exceedsPositionLimit()) {
                postContentState()
            } else {
                postEmptyState()
            }
            // Posted after the state post on the same looper, so the loading indicator is hidden
            // only after the content or empty state has been shown.
            this@ClosedPositionsPresenter.postViewDone()
            this@ClosedPositionsPresenter.postItemUpdate(mViewData)
        }
    }

    fun setupPresenter() {}

    fun applySearchFilter(searchTag: String) {
        // mViewData is lateinit, so this check lets a search filter arrive before loadViewData
        // without throwing, in which case the filter is dropped.
        if (this::mViewData.isInitialized) {
            mViewData.symbolFilter = searchTag
            postItemUpdate(mViewData)
        }
    }

    fun refreshIfActive() {
        if (isViewActive()) {
            refreshPositions()
        }
    }

    fun postItemUpdate(item: PositionListState) {
        // Updates the fiat quote filter on mViewData synchronously before posting. The posted item
        // is usually the same object, so the view sees this value.
        mViewData.quoteFilter = tradingInteractor.getCurrentFiatSymbol()

        Handler(Looper.getMainLooper()).post(
            Runnable {
                notifyItemShown(item)
            }
        )
    }

    private fun notifyItemShown(item: PositionListState) {
        if (getBoundObject() != null) {
            (getBoundObject() as View2).showItem(item)
        }
    }

    fun renderViewData(viewData: PositionListState) {
        if (getBoundObject() != null) {
            (getBoundObject() as View2).renderData(viewData)
        }
    }

    override fun refreshContent() {
        reloadData()
    }

    /**
     * Becoming visible again triggers a refresh through onDetached.
     */
    override fun setHidden(hidden: Boolean) {
        super.setHidden(hidden)
        if (!hidden) {
            this.onDetached()
        }
    }

    /**
     * Despite its name, this only refreshes when the view is active. Account changes and unhiding
     * route through it.
     */
    override fun onDetached() {
        this.refreshIfActive()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        DebugLog.logMemoryUsage((getBoundObject() as View2?)?.activity, "ClosedPositionsPresenter onCreate -> start")
        setupPresenter()
        // Loading is shown before loadViewData, so the indicator is up while the state is built
        // and the first fetch runs.
        setupBindings()
        showLoadingView()
        loadViewData()
        DebugLog.logMemoryUsage((getBoundObject() as View2?)?.activity, "ClosedPositionsPresenter onCreate -> finished")
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        DebugLog.logMemoryUsage((getBoundObject() as View2?)?.activity, "ClosedPositionsPresenter onResume -> start")
        DebugLog.logMemoryUsage((getBoundObject() as View2?)?.activity, "ClosedPositionsPresenter onResume -> finished")
    }

    fun postViewDataChanged() {
        Handler(Looper.getMainLooper()).post(
            Runnable { notifyViewDataChanged() }
        )
    }

    /**
     * Reads mViewData when the posted runnable executes, not when it was posted.
     */
    private fun notifyViewDataChanged() {
        if (getBoundObject() != null) {
            (getBoundObject() as View2).showViewData(mViewData)
        }
    }

    fun setupBindings() {}
    fun onViewDataLoaded(viewData: PositionListState) {}
    fun showLoadingView() {
        if (getBoundObject() != null) {
            (getBoundObject() as View2).showLoading()
        }
    }
}
