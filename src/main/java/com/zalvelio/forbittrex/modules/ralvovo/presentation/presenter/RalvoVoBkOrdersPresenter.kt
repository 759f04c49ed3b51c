/*
 * Runs the copy-trading orders screen. When created, it registers settings listeners, hides the
 * progress view and loads master orders into a new CopierOrdersViewModel, then renders the list
 * for the selected status tab. Every coroutine shares the one viewData field. loadInitialOrders
 * swaps in a new instance, while tab changes and the fetch helpers change it in place. Master
 * orders are fetched only when the interactor reports premium enabled. Clicking an order that has
 * copiers fetches its copier orders and shows the details, then loads detail items half a second
 * later if there are any.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.base2.LifecycleAwareViewModel
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTGetCopierOrdersRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import app.ralvovo.RalvoVoUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.AppSettings
import app.util.DebugLog
import app.util.StringResolver
import app.util.TradingConstants
import ralvovo.state.CopierOrdersViewModel
import ralvovo.state.RalvoVoStatusTab

/**
 * Hilt injects the RalvoVoUseCases interactor, which provides the settings listeners, the premium
 * flag, the last-selected-screen setting and every order fetch.
 */
@HiltViewModel
class RalvoVoBkOrdersPresenter @Inject constructor(
    private val interactor: RalvoVoUseCases
) : LifecycleAwareViewModel() {

    /**
     * Every UI call casts this to View2? and uses a safe call, so a null binding skips rendering
     * without an error.
     */
    private fun boundView() = peekBoundObject()
    /**
     * Assigned only inside loadInitialOrders' coroutine, so it stays uninitialized until that
     * coroutine first runs; each later call replaces it with a newly built instance.
     */
    private lateinit var viewData: CopierOrdersViewModel

    /**
     * The initial load is launched on the main dispatcher, so viewData is assigned only after
     * onCreate has returned.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        registerListeners()
        showEmptyState()
        loadInitialOrders()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The activity for the memory log comes from the bound View2, or is null when no view is
        // bound.
        DebugLog.logMemoryUsage((boundView() as View2?)?.activity, "RalvoVoOrdersPresenter resume -> start" )
        interactor.setLastSelectedScreen(TradingConstants.CopyTradeSection.CT_BK_ORDERS)
        DebugLog.logMemoryUsage((boundView() as View2?)?.activity, "RalvoVoOrdersPresenter resume -> finish" )
    }

    /// LifeCycle  ------------------------------------------------------------------------------------------------------

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        interactor.removeSettingsListener(settingsListener)
        interactor.removeBooleanListener(booleanListener)
    }

    /**
     * Refetches master orders on detach only when the most recent initial load found premium
     * enabled.
     */
    override fun onDetached() {
        if (viewData.includeAll) {
            loadMasterOrders()
        }
    }

    override fun setHidden(hidden: Boolean) {
        super.setHidden(hidden)
        // Becoming visible goes through reloadIfNeeded, which tolerates viewData not yet being
        // assigned.
        if (!hidden) {
            reloadIfNeeded()
        }
    }

    fun onOrderClicked(order: KTOrderDetailItem) {
        // Orders with zero or fewer copiers are ignored.
        if (order.numCopiers > 0) {
            loadCopierOrders(order)
        }
    }

    /// Listeners ------------------------------------------------------------------------------------------------------

    private var settingsListener: AppSettings.SettingsListener? = null
    private var booleanListener: AppSettings.BooleanListener? = null

    // The instances are kept so onDestroy can remove them.
    fun registerListeners() {
        // Both callbacks wait one second on the main dispatcher. onSettingsChanged first turns the
        // refreshing indicator off, while onSettingsReset only reloads.
        settingsListener = object : AppSettings.SettingsListener {
            override fun onSettingsChanged() {
                GlobalScope.launch(Dispatchers.Main) {
                    delay(1000L)
                    refreshOrders(false)
                    loadInitialOrders()
                }
            }

            override fun onSettingsReset() {
                GlobalScope.launch(Dispatchers.Main) {
                    delay(1000L)
                    loadInitialOrders()
                }
            }
        }
        // The field was assigned just above, so this !! cannot fail.
        interactor.addSettingsListener(settingsListener!!)

        // The field stores what addBooleanListener returns, and onDestroy later passes that same
        // value to removeBooleanListener.
        booleanListener = interactor.addBooleanListener(object : AppSettings.BooleanListener {
            override fun onChanged(newValue: Boolean) {
                GlobalScope.launch(Dispatchers.Main) {
                    // Uses a shorter 200 ms delay than the settings callbacks, followed by the
                    // same refresh-off and full reload.
                    delay(200L)
                    refreshOrders(false)
                    loadInitialOrders()
                }
            }
        })
    }

    /// Network calls --------------------------------------------------------------------------------------------------

    fun loadMasterOrders() {
        // The fetch runs on IO and writes viewData.masterOrders there. The list is dispatched even
        // after an error, so the view re-renders with the masterOrders it already held.
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingIndicator()
            val errResp: GenericError? = withContext(Dispatchers.IO) {
                fetchMasterOrders()
            }
            hideLoadingIndicator()
            if (errResp != null) {
                showErrorMessage(StringResolver.getString(R.string.update_master_orders_error))
            }
            dispatchViewData(viewData)
        }
    }

    fun loadCopierOrders(order: KTOrderDetailItem) {
        // Details are shown even if the fetch failed, using the previous copierOrders. The detail
        // load runs only when copierHasOrders() is true, after a 500 ms pause.
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingIndicator()
            val error: GenericError? = withContext(Dispatchers.IO) {
                fetchCopierOrders(order)
            }
            hideLoadingIndicator()
            if (error != null) {
                showErrorMessage(StringResolver.getString(R.string.get_copier_orders_error))
            }
            showOrderDetails(viewData, order)
            if (viewData.copierHasOrders()) {
                delay(500L)
                loadOrderDetail(order)
            }
        }
    }

    fun loadOrderDetail(order: KTOrderDetailItem) {
        // Runs in its own main-dispatcher coroutine: it suspends on the interactor first, then
        // passes the updated viewData to the view.
        GlobalScope.launch(Dispatchers.Main) {
            loadOrderItems(order)
            updateOrderItem(viewData, order)
        }
    }


    /// UI functions --------------------------------------------------------------------------------------------------

    fun onRefreshOrders() {
        // Turns the refreshing indicator off before the conditional reload.
        refreshOrders(false)
        reloadIfNeeded()
    }

    /**
     * Choosing the tab that is already active does nothing. Otherwise the tab changes in place,
     * and the master-order refetch also dispatches the render for the new tab. Without premium the
     * tab changes but nothing is re-rendered.
     */
    fun selectOpenTab() {
        if (!viewData.isOpenTab) {
            viewData.orderTab = RalvoVoStatusTab.TAB_OPEN
            if (viewData.includeAll) {
                loadMasterOrders()
            }
        }
    }

    fun selectCanceledTab() {
        if (!viewData.isCanceledTab) {
            viewData.orderTab = RalvoVoStatusTab.TAB_CANCELED
            if (viewData.includeAll) {
                loadMasterOrders()
            }
        }
    }

    fun selectClosedTab() {
        if (!viewData.isClosedTab) {
            viewData.orderTab = RalvoVoStatusTab.TAB_CLOSED
            if (viewData.includeAll) {
                loadMasterOrders()
            }
        }
    }

    fun reloadIfNeeded() {
        // The isInitialized check covers calls that arrive before loadInitialOrders' coroutine
        // first assigns viewData.
        if (::viewData.isInitialized && viewData.includeAll) {
            loadMasterOrders()
        }
    }

    /**
     * The title defaults to the generic error string. Nothing is shown when no view is bound.
     */
    fun showErrorMessage(message: String, title: String = StringResolver.getString(R.string.error)) {
        (boundView() as View2?)?.let {
            it.showErrorMessage(title, message)
        }
    }

    /**
     * Each call reads the premium flag again, so a settings change can switch master-order loading
     * on or off. The loading view is hidden only after dispatch.
     */
    fun loadInitialOrders() {
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingIndicator()
            viewData = CopierOrdersViewModel()
            viewData.includeAll = interactor.isPremiumEnabled()
            if (viewData.includeAll) {
                // A failed first fetch shows a message and still dispatches the empty list.
                val errResp: GenericError? = fetchMasterOrders()
                if (errResp != null) {
                    showErrorMessage(StringResolver.getString(R.string.update_master_orders_error))
                }
            }
            dispatchViewData(viewData)
            hideLoadingIndicator()
        }
    }

    /**
     * The parameter shadows the field, so rendering uses the instance passed in. This posts to the
     * main looper and each post helper posts again, so rendering happens two loop turns later.
     * Only one renderer runs, and none runs if no tab flag is set.
     */
    fun dispatchViewData(viewData: CopierOrdersViewModel) {
        Handler(Looper.getMainLooper()).post {
            if (viewData.isOpenTab) {
                postOpenOrders(viewData)
            } else if (viewData.isClosedTab) {
                postClosedOrders(viewData)
            } else if (viewData.isCanceledTab) {
                postCanceledOrders(viewData)
            }
        }
    }

    fun postCanceledOrders(viewData: CopierOrdersViewModel) {
        Handler(Looper.getMainLooper()).post {
            (boundView() as View2?)?.renderCanceledOrders(viewData)
        }
    }

    fun postClosedOrders(viewData: CopierOrdersViewModel) {
        Handler(Looper.getMainLooper()).post {
            (boundView() as View2?)?.renderClosedOrders(viewData)
        }
    }

    /**
     * Like the canceled and closed variants, this renders the instance it was given, even if
     * loadInitialOrders has since replaced the field.
     */
    fun postOpenOrders(viewData: CopierOrdersViewModel) {
        Handler(Looper.getMainLooper()).post {
            (boundView() as View2?)?.renderOpenOrders(viewData)
        }
    }

    /// Update UI ----------------------------------------------------------------------------------------------------------
    fun showEmptyState() {
        (boundView() as View2?)?.let {
            // Only hides the progress view. No list appears until dispatchViewData runs.
            it.hideProgress()
        }
    }

    /**
     * clear is passed straight to setRefreshing. Every caller here passes false, which turns the
     * indicator off.
     */
    fun refreshOrders(clear: Boolean = false) {
        (boundView() as View2?)?.let {
            it.setRefreshing(clear)
        }
    }

    fun showLoadingIndicator() {
        (boundView() as View2?)?.let {
            it.showLoadingView()
        }
    }

    fun hideLoadingIndicator() {
        (boundView() as View2?)?.let {
            it.hideLoadingView()
        }
    }

    fun showOrderDetails(viewData: CopierOrdersViewModel, order: KTOrderDetailItem) {
        (boundView() as View2?)?.let {
            it.renderOrderDetails(viewData, order)
        }
    }

    fun updateOrderItem(viewData: CopierOrdersViewModel, order: KTOrderDetailItem) {
        (boundView() as View2?)?.let {
            it.renderOrderItemUpdate(viewData, order)
        }
    }

    /// Helpers ------------------------------------------------------------------------------------------------------------
    suspend fun loadOrderItems(order: KTOrderDetailItem) {
        // Fetches details for the filtered copier orders, keyed by the clicked order's id, and
        // writes the returned items back into viewData.
        val copierOrders = viewData.filteredCopierOrders
        val orderViewData = interactor.fetchOrderDetails(copierOrders, order.orderId)
        viewData.updateCopierOrders(orderViewData.orderDetailItems)
    }

    /**
     * Success stores the copier orders and returns null. Failure returns its error and leaves
     * copierOrders unchanged. Any other Resource returns null and changes nothing.
     */
    suspend fun fetchCopierOrders(order: KTOrderDetailItem): GenericError? {
        val masterUser = interactor.fetchMasterUser()
        // Combines the clicked order with the master user fetched just above.
        val request = CTGetCopierOrdersRequest(order, masterUser)
        val resource = interactor.fetchCopierOrders(request)
        if (resource is Resource.Success) {
            viewData.copierOrders = resource.value
        } else if (resource is Resource.Failure) {
            return resource.genericError
        }
        return null
    }

    /**
     * Same contract as fetchCopierOrders, except that Success replaces masterOrders.
     */
    suspend fun fetchMasterOrders(): GenericError? {
        val resource = interactor.fetchMasterOrders()
        if (resource is Resource.Success) {
            viewData.masterOrders = resource.value
        } else if (resource is Resource.Failure) {
            return resource.genericError
        }
        return null
    }

    /// Interfaces ----------------------------------------------------------------------------------------------------------

    interface View2 : LifecycleAwareViewModel.ViewHost {
        /**
         * The three list renderers match the open, closed and canceled tabs that dispatchViewData
         * chooses between.
         */
        fun renderOpenOrders(viewData: CopierOrdersViewModel)
        fun renderOrderItemUpdate(viewData: CopierOrdersViewModel, order: KTOrderDetailItem)
        fun renderOrderDetails(viewData: CopierOrdersViewModel, order: KTOrderDetailItem)
        fun renderClosedOrders(viewData: CopierOrdersViewModel)
        fun renderCanceledOrders(viewData: CopierOrdersViewModel)
        /**
         * Called only from showEmptyState.
         */
        fun hideProgress()
        fun setRefreshing(refreshing: Boolean)
    }
}
