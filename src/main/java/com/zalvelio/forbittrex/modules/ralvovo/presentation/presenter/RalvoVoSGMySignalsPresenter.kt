/*
 * Drives a signal-copier "my signals" screen. It keeps one SignalCopierViewModel in mViewData,
 * which loadSignals builds in a coroutine started from onCreate. Work runs in GlobalScope
 * coroutines on Dispatchers.Main, network requests switch to Dispatchers.IO, and results go to
 * whichever MySignalsView peekBoundObject returns, skipping silently when none is bound. Tab
 * switches, settings and auth listeners and visibility changes route through refreshCopierState,
 * onDetached and refreshAndRoute, while signal actions build request objects from selectedSignal
 * and turn each Resource into a nullable GenericError. Only refreshCopierState, onPause and
 * onResume check that mViewData is initialized; every other method that reads it assumes
 * loadSignals has already assigned it.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.base2.LifecycleAwareViewModel
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCancelCopierSignalRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCloseCopierSignalRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierUserItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGDeleteCopierSignalRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUserItem
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.network.domain.ProxyRotation
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTSignalDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCTSGVirtualType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderDetailRequest
import app.ralvovo.RalvoVoFacade
import app.core.AppSettings
import app.core.ProxyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ralvovo.state.RalvoVoPositionTabType
import ralvovo.state.SignalCopierViewModel
import app.trading.domain.TradingPresenter2
import app.util.DialogHelper
import app.util.MarketFormatUtils
import app.util.StringResolver
import app.util.TradingConstants

/**
 * Hilt supplies RalvoVoFacade for all copier calls, and TradingPresenter2, which only
 * fetchOrderDetail uses to look up a single order.
 */
@HiltViewModel
class RalvoVoSGMySignalsPresenter @Inject
constructor(
    private val ralvoVoSGInteractor: RalvoVoFacade,
    private val tradingInteractor: TradingPresenter2
) : LifecycleAwareViewModel() {

    // Views & ViewData

    private lateinit var mViewData: SignalCopierViewModel

    // Callbacks this presenter makes on the bound view; most of them take the whole
    // SignalCopierViewModel instead of separate fields.
    interface MySignalsView : LifecycleAwareViewModel.ViewHost {
        fun showSummary(viewData: SignalCopierViewModel)
        fun showOrderDetails(order: KTOrderDetailItem, viewData: SignalCopierViewModel)
        fun showClosedNotice()
        fun showActionCompleted()
        /**
         * The callback receives the index the user picked, and showTypeFilter compares it with the
         * current filter index.
         */
        fun showTypePicker(title: String, types: ArrayList<KTCTSGVirtualType>, currentType: Int, callback: (Int) -> Unit)
        fun showTabs(viewData: SignalCopierViewModel)
        fun displayFilters(viewData: SignalCopierViewModel)
        fun showViewData(viewData: SignalCopierViewModel)
        fun showInitialView()
        /**
         * clearSignals passes its reset argument straight into this parameter.
         */
        fun setListCleared(enabled: Boolean)
        fun hideDetailsView()
        override fun hideLoadingView()
        fun displayDetails()
        fun showLoading()
        fun onViewDataChanged(viewData: SignalCopierViewModel)
        fun hideRefresh()
        fun renderViewData(viewData: SignalCopierViewModel)
        fun hideLoading()
        fun showProgressIndicator()
        fun hideProgressIndicator()
    }

    // Null when no view is bound; showMessage reads it inside a posted runnable, so the view is
    // looked up when the dialog is about to open.
    val viewContext: Context?
        get() {
            val view = peekBoundObject() as MySignalsView?
            return view?.context
        }

    // POST TO UI THREAD ASYNC

    fun renderViewDataAsync(viewData: SignalCopierViewModel) {
        // The bound view is resolved inside the posted runnable, so a view that detaches between
        // post and run gets no call.
        Handler(Looper.getMainLooper()).post {
            val view = peekBoundObject() as MySignalsView?
            view?.renderViewData(viewData)
        }
    }

    // Despite the name this only posts showViewData; nearly every reload, filter change and action
    // ends here.
    fun refreshViewData(viewData: SignalCopierViewModel) {
        Handler(Looper.getMainLooper()).post {
            val view = peekBoundObject() as MySignalsView?
            view?.showViewData(viewData)
        }
    }

    fun hideLoadingAsync() {
        Handler(Looper.getMainLooper()).post {
            val view = peekBoundObject() as MySignalsView?
            view?.hideLoading()
        }
    }

    fun showLoadingAsync() {
        Handler(Looper.getMainLooper()).post {
            val view = peekBoundObject() as MySignalsView?
            view?.showLoading()
        }
    }

    // mViewData is read when the runnable runs, so the view sees the state at that moment, not at
    // posting.
    fun refreshTabsAsync() {
        Handler(Looper.getMainLooper()).post {
            val view = peekBoundObject() as MySignalsView?
            view?.showTabs(mViewData)
        }
    }

    fun refreshSummaryAsync() {
        Handler(Looper.getMainLooper()).post {
            val view = peekBoundObject() as MySignalsView?
            view?.showSummary(mViewData)
        }
    }

    fun refreshFiltersAsync() {
        Handler(Looper.getMainLooper()).post {
            val view = peekBoundObject() as MySignalsView?
            view?.displayFilters(mViewData)
        }
    }

    fun showOrderDetailAsync(order: KTOrderDetailItem) {
        Handler(Looper.getMainLooper()).post {
            val view = peekBoundObject() as MySignalsView?
            view?.showOrderDetails(order, mViewData)
        }
    }

    // Passed into SignalCopierViewModel when loadSignals builds it, so an update after that does
    // not reach the existing mViewData; onResume also checks whether it is blank.
    private var k5Label: String = ""
    // One-shot flag that loadSignals consumes: when true it shows the closed notice once and
    // resets the flag to false.
    private var showClosedTab = false

    fun updateK5Label(k5Label: String) {
        this.k5Label = k5Label
    }

    fun updateShowClosedTab(showClosedTab: Boolean) {
        this.showClosedTab = showClosedTab
    }

    // The isInitialized guard covers listener callbacks and setHidden arriving before loadSignals
    // has assigned mViewData. When a refresh is due, onDetached reloads, and only for subscribed
    // users. Otherwise only the copier user is fetched again.
    fun refreshCopierState() {
        if (!::mViewData.isInitialized) return
        if (mViewData.isRefreshDue) onDetached()
        else loadCopierUser()
    }

    fun loadCopierUser() {
        // Updates the data only, with fetchChannels(false); it shows no progress and does not
        // re-render the view.
        GlobalScope.launch(Dispatchers.Main) {
            mViewData.copierUser = ralvoVoSGInteractor.fetchChannels(false)
        }
    }

    private var settingsListener: AppSettings.SettingsListener? = null
    private var authListener: AppSettings.BooleanListener? = null

    // Listener callbacks may arrive off the main thread, so each one hops to Dispatchers.Main
    // before touching mViewData or the view. The instances are kept so onDestroy can remove them.
    fun subscribeListeners() {
        settingsListener = object : AppSettings.SettingsListener {
            override fun onSettingsChanged() {
                GlobalScope.launch(Dispatchers.Main) { refreshCopierState() }
            }

            override fun onSettingsReset() {
                GlobalScope.launch(Dispatchers.Main) { refreshCopierState() }
            }
        }
        ralvoVoSGInteractor.addListener(settingsListener!!)
        authListener = object : AppSettings.BooleanListener {
            override fun onChanged(enabled: Boolean) {
                GlobalScope.launch(Dispatchers.Main) { refreshCopierState() }
            }
        }
        ralvoVoSGInteractor.addAuthListener(authListener!!)
    }

    // Operations

    fun refreshAndRoute() {
        // Full reload that routes by the current tab: closed runs refreshUserItem, failure runs
        // loadFailedSignals, and any other tab renders right away. Unlike loadCopierUser, it calls
        // fetchChannels(true).
        GlobalScope.launch(Dispatchers.Main) {
            showProgressDialog()
            mViewData.subscribed = ralvoVoSGInteractor.isAutoTrade()
            mViewData.retryAllowed = ralvoVoSGInteractor.isRestricted
            val copierUser = ralvoVoSGInteractor.fetchChannels(true)
            mViewData.copierUser = copierUser
            // The closed and failure branches do not hide the indicator here; the coroutine they
            // launch shows it again and hides it after its own request.
            if (mViewData.isClosedTabType) refreshUserItem()
            else if (mViewData.isFailureTabType) loadFailedSignals()
            else {
                refreshViewData(mViewData)
                hideLoading()
            }
        }
    }

    // Acts only when switching from another tab; selecting the failure tab again just dismisses
    // the pull-to-refresh. When every copier is suspended, no request is made and the view is
    // re-rendered.
    fun onFailureTabSelected() {
        if (!mViewData.isFailureTabType) {
            mViewData.tabType = RalvoVoPositionTabType.TAB_FAILURE_TYPE
            if (!mViewData.areAllCopiersSuspended()) {
                loadFailedSignals()
            } else {
                hideLoading()
                refreshViewData(mViewData)
            }
        }
        // Runs whether or not the tab changed, so a refresh gesture never stays visible.
        dismissRefresh()
    }

    fun onOpenTabSelected() {
        if (!mViewData.isOpenTabType) {
            mViewData.tabType = RalvoVoPositionTabType.TAB_OPEN_TYPE
            // With copier users, a reload happens only for subscribed users through onDetached;
            // unsubscribed users with copier users see no change beyond the dismissed refresh.
            if (mViewData.hasCopierUsers()) onDetached()
            else refreshViewData(mViewData)
        }
        dismissRefresh()
    }

    fun dismissRefresh() {
        val view = peekBoundObject() as MySignalsView?
        view?.hideRefresh()
    }

    fun onTabClosed() {
        if (!mViewData.isClosedTabType) {
            mViewData.tabType = RalvoVoPositionTabType.TAB_CLOSED_TYPE
            // When every copier is active, the save request is skipped and the current data is
            // rendered.
            if (!mViewData.areAllCopiersActive()) {
                refreshUserItem()
            } else {
                hideLoading()
                refreshViewData(mViewData)
            }
        }
        dismissRefresh()
    }

    // Saves copierUserItem through saveUser on the IO dispatcher. If there is no item, the error
    // is null, as on success, and the view is simply re-rendered.
    fun refreshUserItem() {
        GlobalScope.launch(Dispatchers.Main) {
            showProgressDialog()
            val userItem = mViewData.copierUserItem
            val error = withContext(Dispatchers.IO) { userItem?.let { submitUserItem(it) } }
            if (error != null) {
                // The server's message is shown when it has text, otherwise the generic error
                // string.
                if (MarketFormatUtils.hasText(error.errorMessage)) showMessage(error.errorMessage)
                else showMessage(StringResolver.getString(R.string.generic_error))
            }
            refreshViewData(mViewData)
            hideLoading()
        }
    }

    // Same flow as refreshUserItem, except the item is removed through removeUser.
    fun loadFailedSignals() {
        GlobalScope.launch(Dispatchers.Main) {
            showProgressDialog()
            val userItem = mViewData.copierUserItem
            val error = withContext(Dispatchers.IO) { userItem?.let { updateUserItem(it) } }
            if (error != null) {
                if (MarketFormatUtils.hasText(error.errorMessage)) showMessage(error.errorMessage)
                else showMessage(StringResolver.getString(R.string.generic_error))
            }
            refreshViewData(mViewData)
            hideLoading()
        }
    }

    // Credentials are looked up by the signal's k5Label and must carry both key and secret before
    // any request is sent. The fetched order reaches this method through mViewData.selectedOrder,
    // which fetchOrderDetail sets on success.
    fun loadOrderDetail(orderId: String, signal: KTSignalDetailItem) {
        GlobalScope.launch(Dispatchers.Main) {
            // Uses showLoading and hideLoadingAsync, a different indicator from the
            // showProgressIndicator pair used by the reload flows.
            showLoadingAsync()
            val credentials: APICredentials? = ralvoVoSGInteractor.getCredentialsByLabel(signal.k5Label)
            //Check Keys
            if (credentials == null || !credentials.hasKeyAndSecret()) {
                showMessage(StringResolver.getString(R.string.order_detail_api_keys_not_found_error))
                hideLoadingAsync()
                return@launch
            }
            val error = withContext(Dispatchers.IO) { fetchOrderDetail(orderId, signal, credentials) }
            hideLoadingAsync()
            //Display error if any
            if (error != null) {
                if (MarketFormatUtils.hasText(error.errorMessage)) showMessage(error.errorMessage)
                else showMessage(StringResolver.getString(R.string.order_detail_show_error))
            } else {
                // A null selected order after an error-free fetch is reported with the same
                // order-detail error text.
                val selectedOrder: KTOrderDetailItem? = mViewData.selectedOrder
                if (selectedOrder != null) showOrderDetailAsync(selectedOrder)
                else showMessage(StringResolver.getString(R.string.order_detail_show_error))
            }
        }
    }

    // The list is cleared with reset false before the request starts; with no selected signal,
    // clearing is all that happens.
    fun deleteSignal() {
        clearSignals()
        mViewData.selectedSignal?.also {
            deleteCopierSignal(CTSGDeleteCopierSignalRequest(it))
        }
    }

    fun closeSelectedSignal() {
        clearSignals()
        mViewData.selectedSignal?.also {
            closeCopierSignal(CTSGCloseCopierSignalRequest(it))
        }
    }

    fun cancelSelectedSignal() {
        clearSignals()
        mViewData.selectedSignal?.also {
            cancelCopierSignal(CTSGCancelCopierSignalRequest(it))
        }
    }

    fun hideDetailsAction() {
        hideDetails()
    }

    fun refreshFilters() {
        refreshFiltersAsync()
    }

    fun refreshTabs() {
        refreshTabsAsync()
    }

    // The view is updated from the expanded value before toggleExpanded flips it, so true shows
    // the details and leaves expanded false.
    fun refreshTabView() {
        if (mViewData.expanded) showDetails()
        else hideDetails()
        mViewData.toggleExpanded()
    }

    fun refreshSummary() {
        refreshSummaryAsync()
    }

    fun resetList() {
        clearSignals()
    }

    // Filtering happens inside mViewData and is re-rendered without any network call.
    fun applySearchTag(searchTag: String) {
        mViewData.setTextFilter(searchTag)
        refreshViewData(mViewData)
    }

    // Opens only when a view is bound. In the callback, with current index 0, picking 2 sets
    // fromIndex(2) and re-renders, while picking 0 changes nothing; clearSignals runs in both
    // cases.
    fun showTypeFilter() {
        val title = StringResolver.getString(R.string.type)
        val view = peekBoundObject() as MySignalsView?
        if (view != null) {
            val k5TypeIndex: Int = mViewData.signalFilter.virtualType.typeIndex
            view.showTypePicker(title, KTCTSGVirtualType.getTypeList(), k5TypeIndex) { typeInt: Int ->
                if (mViewData.signalFilter.virtualType.typeIndex != typeInt) {
                    val k5virtualType = KTCTSGVirtualType.fromIndex(typeInt)
                    mViewData.setVirtualType(k5virtualType)
                    refreshViewData(mViewData)
                }
                clearSignals()
            }
        }
    }

    // Updates for a signal that is closing are ignored. Otherwise the signal replaces
    // selectedSignal and the view re-renders.
    fun onSignalUpdated(signal: KTSignalDetailItem) {
        if (signal.isClosing) return
        //Show Updated Position
        mViewData.selectedSignal = signal
        renderViewDataAsync(mViewData)
    }

    // getOpOrderId picks the order id for the given take-profit level, which then goes through the
    // normal order-detail lookup.
    fun onSignalOperation(op: TradingConstants.TakeProfitLevel, signal: KTSignalDetailItem) {
        val orderId = signal.getOpOrderId(op)
        loadOrderDetail(orderId, signal)
    }

    fun onShowSignal() {
        mViewData.selectedSignal?.also {
            openSignalDetail(it)
        }
    }

    // Applies the signal's exchange info to the facade, then switches to the trading menu, but
    // only when the hosting activity is MainRDActivity.
    fun openSignalDetail(signal: KTSignalDetailItem) {
        clearSignals(true)
        ralvoVoSGInteractor.applyExchangeInfo(signal.infoItem)
        hideDetails()
        navigateToMainScreen()
    }

    // Navigation

    fun navigateToMainScreen() {
        val view = peekBoundObject() as MySignalsView?
        if (view != null) {
            val activity = view.activity
            if (activity is MainRDActivity) activity.clickTradingMenu()
        }
    }

    override fun setHidden(hidden: Boolean) {
        super.setHidden(hidden)
        // Becoming visible again (hidden false) triggers the same refresh check as a settings
        // change.
        if (!hidden) refreshCopierState()
    }

    // Sets the ready flag that onResume inspects.
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (::mViewData.isInitialized) mViewData.ready = true
    }

    // The last selected screen is recorded only when k5Label is blank.
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        //Last Screen Changed
        if (MarketFormatUtils.isBlank(k5Label)) ralvoVoSGInteractor.setLastSelectedScreen(TradingConstants.CopyTradeSection.CTSG_MY_SIGNALS)
        if (::mViewData.isInitialized) {
            // Clears ready only when it was set and a refresh is due; nothing is reloaded here.
            if (mViewData.ready) if (mViewData.isRefreshDue) mViewData.ready = false
        }
    }

    // Listeners are registered before loadSignals assigns mViewData, so early callbacks rely on
    // the guard in refreshCopierState.
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        subscribeListeners()
        showInitialState()
        loadSignals()
    }

    // Removes the same listener instances that subscribeListeners stored.
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        ralvoVoSGInteractor.removeListener(settingsListener)
        ralvoVoSGInteractor.removeAuthListener(authListener)
    }

    // Within this class it serves as a conditional reload: refreshAndRoute runs only for
    // subscribed users.
    override fun onDetached() {
        if (mViewData.subscribed) refreshAndRoute()
    }

    // Views

    fun showInitialState() {
        val view = peekBoundObject() as MySignalsView?
        view?.showInitialView()
    }

    // reset is true after a completed action or when opening a signal, and false for plain clears
    // such as filter changes.
    fun clearSignals(reset: Boolean = false) {
        val view = peekBoundObject() as MySignalsView?
        view?.setListCleared(reset)

    }

    // Pairs with hideLoading below, not with showLoading.
    fun showProgressDialog() {
        (peekBoundObject() as MySignalsView?)?.showProgressIndicator()
    }

    // Hides the progress indicator shown by showProgressDialog; showLoadingAsync's indicator is
    // hidden by hideLoadingAsync.
    fun hideLoading() {
        (peekBoundObject() as MySignalsView?)?.hideProgressIndicator()
    }

    // Hides the base class's loading view, separate from both indicators above.
    fun hideProgress() {
        (peekBoundObject() as MySignalsView?)?.hideLoadingView()
    }

    fun showDetails() {
        (peekBoundObject() as MySignalsView?)?.displayDetails()
    }

    fun hideDetails() {
        (peekBoundObject() as MySignalsView?)?.hideDetailsView()
    }

    // Builds a fresh mViewData with an empty CTSGCopierUserItem, the user id and the current
    // k5Label, then fills the subscription flags and the copier user from fetchCopierUser.
    fun loadSignals() {
        GlobalScope.launch(Dispatchers.Main) {
            showProgressDialog()
            val userID = ralvoVoSGInteractor.getUserId()
            // mViewData is uninitialized until this assignment, and it happens after the
            // suspending getUserId call.
            mViewData = SignalCopierViewModel(CTSGCopierUserItem(), userID, k5Label)
            mViewData.subscribed = ralvoVoSGInteractor.isAutoTrade()
            mViewData.retryAllowed = ralvoVoSGInteractor.isRestricted
            val copierUser = ralvoVoSGInteractor.fetchCopierUser()
            mViewData.copierUser = copierUser
            // The view is told about changed data only when an account label is present; rendering
            // happens either way.
            if (mViewData.hasAccountLabel()) notifyViewChanged()
            refreshViewData(mViewData)
            if (showClosedTab) {
                showClosedTab = false
                showClosedNotice()
            }
            hideLoading()
        }
    }

    // Each request helper maps a Resource the same way: Failure yields its genericError, and both
    // Success and any other state count as no error.
    internal suspend fun fetchCopierSignals(): GenericError? {
        return when (val res = ralvoVoSGInteractor.fetchSummary()) {
            is Resource.Success -> null
            is Resource.Failure -> res.genericError
            else -> null
        }
    }

    internal suspend fun fetchCopierInfo(): GenericError? {
        return when (val res = ralvoVoSGInteractor.fetchAllCopiers()) {
            is Resource.Success -> null
            is Resource.Failure -> res.genericError
            else -> null
        }
    }

    internal suspend fun requestCancelCopierSignal(request: CTSGCancelCopierSignalRequest): GenericError? {
        return when (val res = ralvoVoSGInteractor.cancelCopierSignal(request)) {
            is Resource.Success -> null
            is Resource.Failure -> res.genericError
            else -> null
        }
    }

    internal suspend fun requestCloseCopierSignal(request: CTSGCloseCopierSignalRequest): GenericError? {
        return when (val res = ralvoVoSGInteractor.closeCopierSignal(request)) {
            is Resource.Success -> null
            is Resource.Failure -> res.genericError
            else -> null
        }
    }

    internal suspend fun requestDeleteCopierSignal(request: CTSGDeleteCopierSignalRequest): GenericError? {
        return when (val res = ralvoVoSGInteractor.deleteCopierSignal(request)) {
            is Resource.Success -> null
            is Resource.Failure -> res.genericError
            else -> null
        }
    }

    // On failure the fixed close-error text is shown, not the server message. On success the list
    // is reset and re-rendered without reloading.
    fun closeCopierSignal(request: CTSGCloseCopierSignalRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingAsync()
            val error = withContext(Dispatchers.IO) { requestCloseCopierSignal(request) }
            hideLoadingAsync()
            if (error != null) showMessage(StringResolver.getString(R.string.close_copier_signal_error))  //Error occurred
            else {
                clearSignals(true)
                refreshViewData(mViewData)
            }
        }
    }

    // On success the list is reset and onDetached reloads, but only for subscribed users.
    fun deleteCopierSignal(request: CTSGDeleteCopierSignalRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingAsync()
            val error = withContext(Dispatchers.IO) {
                requestDeleteCopierSignal(request)
            }
            hideLoadingAsync()
            if (error != null) showMessage(StringResolver.getString(R.string.delete_copier_signal_error)) //Error occurred
            else {
                clearSignals(true)
                onDetached()
            }
        }
    }

    // On success the view only reports completion; mViewData is not re-rendered.
    fun cancelCopierSignal(request: CTSGCancelCopierSignalRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingAsync()
            val error = withContext(Dispatchers.IO) { requestCancelCopierSignal(request) }
            hideLoadingAsync()
            if (error != null) showMessage(StringResolver.getString(R.string.cancel_copier_signal_error)) //Error occurred
            else {
                clearSignals(true)
                showActionCompleted()
            }
        }
    }

    fun showClosedNotice() {
        val view = peekBoundObject() as MySignalsView?
        view?.showClosedNotice()
    }

    fun notifyViewChanged() {
        val view = peekBoundObject() as MySignalsView?
        view?.onViewDataChanged(mViewData)
    }

    fun showActionCompleted() {
        val view = peekBoundObject() as MySignalsView?
        view?.showActionCompleted()
    }

    // Removes the user through removeUser; loadFailedSignals calls it on the IO dispatcher.
    internal suspend fun updateUserItem(userItem: CTSGUserItem): GenericError? {
        return when (val res = ralvoVoSGInteractor.removeUser(userItem)) {
            is Resource.Success -> null
            is Resource.Failure -> res.genericError
            else -> null
        }
    }

    // Saves the user through saveUser; refreshUserItem calls it on the IO dispatcher.
    internal suspend fun submitUserItem(userItem: CTSGUserItem): GenericError? {
        return when (val res = ralvoVoSGInteractor.saveUser(userItem)) {
            is Resource.Success -> null
            is Resource.Failure -> res.genericError
            else -> null
        }
    }

    // Builds an order-detail request from the signal's infoItem and the order id, attaches the
    // credentials and a service from ProxyRotation over proxies ordered by the credentials'
    // assigned IP list. On success the order is written to mViewData.selectedOrder from the IO
    // dispatcher.
    internal suspend fun fetchOrderDetail(orderId: String, signal: KTSignalDetailItem, credentials: APICredentials): GenericError? {
        val orderDetail = KTOrderDetailItem(signal.infoItem)
        orderDetail.orderId = orderId
        val request = KTOrderDetailRequest(orderDetail)
        request.credentials = credentials
        //Set Proxies
        val assignedIPList = credentials.getAssignedIPList(true)
        val orderedProxies = ProxyRepository.getInstance().getOrderedProxies(assignedIPList)
        val rotation = ProxyRotation(orderedProxies)
        request.service = rotation.createService()
        return when (val result = tradingInteractor.fetchOrderDetail(request)) {
            is Resource.Success -> {
                mViewData.selectedOrder = result.value
                null
            }
            is Resource.Failure -> result.genericError
            else -> null
        }
    }

    // The title defaults to the generic error string. The dialog is posted to the main thread with
    // whatever context viewContext returns when it runs.
    fun showMessage(message: String, title: String = StringResolver.getString(R.string.error)) {
        Handler(Looper.getMainLooper()).post { DialogHelper.showInfoDialog(viewContext, title, message) }
    }

}
