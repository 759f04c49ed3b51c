/*
 * Drives a marketplace screen of signal channels. It loads marketplace and channel data through
 * the injected facade, keeps all screen state in one MarketplaceViewModel, and pushes that state
 * to whichever bound object implements the nested RalvoVoSGMarketplaceView contract. onCreate
 * registers the settings and auth listeners, sets up the views and starts the first load, and
 * later lifecycle callbacks re-check or reload. Work runs in coroutines launched on the main
 * dispatcher, with some facade calls moved to the IO dispatcher through withContext, and each
 * Resource.Failure becomes a dialog or a fallback view state. Most entry points read the lateinit
 * viewData, which is assigned only inside loadInitialData's coroutine, so they must not run before
 * that coroutine has started.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.base2.LifecycleAwareViewModel
import app.ralvovo.RalvoVoFacade
import app.ralvovo.ui2.FuturesModeFragment
import app.core.AppSettings
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGChannelItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGLiteChannelItem
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTSignalDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCTSGMarketplaceType
import ralvovo.state.RalvoVoTabType
import ralvovo.state.MarketplaceViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.cketti.mailto.EmailIntentBuilder
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.MarketFormatUtils
import app.util.NavDrawerHelper
import app.util.OrderDetailViews
import app.util.StringResolver
import app.util.TradingConstants

/**
 * Hilt creates this view model and injects the facade that performs every data call and settings
 * lookup.
 */
@HiltViewModel
class RalvoVoSGMarketplacePresenter @Inject constructor(
    private val interactor: RalvoVoFacade
) : LifecycleAwareViewModel() {

    /**
     * getView and getAttachedView cast the same bound object and return null when nothing is bound
     * or it is not a T, so every view call below does nothing without a matching host.
     */
    private inline fun <reified T> getView(): T? = peekBoundObject() as? T
    private inline fun <reified T> getAttachedView(): T? = peekBoundObject() as? T

    /**
     * Notified through onCopied by startCopying once copying has been started; may be null.
     */
    private var ralvoVoListener: FuturesModeFragment.RalvoVoListener? = null
    /**
     * Keeps registerListeners from adding a second pair of listeners, and is cleared again in
     * onDestroy.
     */
    private var listenersRegistered = false
    /**
     * Assigned a new instance on every loadInitialData run, so selection, filters and the active
     * tab from before a reload are dropped.
     */
    private lateinit var viewData: MarketplaceViewModel

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Listeners are registered before the load, so a settings or auth change arriving during
        // the load triggers another load.
        registerListeners()
        setupView()
        loadInitialData()
        // loadInitialData only launches on the main dispatcher, which posts the body to the main
        // looper, so on a first create viewData is still uninitialized here and this call does
        // nothing.
        refreshSubscription()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Reads viewData without an isInitialized check, so it relies on the first load having
        // started.
        viewData.selected = true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Removes the exact instances stored by registerListeners, and clearing the flag lets a
        // later onCreate register again.
        interactor.removeListener(settingsListener)
        interactor.removeAuthListener(authListener)
        listenersRegistered = false
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        interactor.setCurrentScreen(TradingConstants.CopyTradeSection.CTSG_MARKETPLACE)
        // onResume can run before the load coroutine has assigned viewData, so everything below is
        // skipped in that case.
        if (::viewData.isInitialized) {
            // markViewed sets isRefreshing before opening an external link, so on return the
            // channel detail is re-checked once and the flag is cleared.
            if (viewData.isRefreshing) {
                setLoading()
                loadChannelDetail(viewData.channelDetail)
                viewData.isRefreshing = false
            }
            refreshSubscription()
            // Reloads only when nothing is loaded, no marketplace fetch is running
            // (loadMarketplaceInfo holds isLoading) and auto trade was on at the last load.
            if (!viewData.isDataLoaded() && !viewData.isLoading && viewData.isEnabled) {
                loadInitialData()
            }
        }
    }

    override fun setHidden(hidden: Boolean) {
        super.setHidden(hidden)
        // onShown runs each time the screen becomes visible, and its body is empty.
        if (!hidden) onShown()
    }

    fun onShown() {
    }

    override fun onDetached() {
        // Reads viewData without an isInitialized check, and refetches only when both the stored
        // auto trade flag and the facade's copier flag are true.
        if (viewData.isEnabled && interactor.isCopierEnabled()) {
            loadMarketplace()
        }
    }

    // ── Initial Data Load ─────────────────────────────────────────────────────

    fun loadInitialData() {
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingIndicator()
            // The fresh instance is created before any fetch, so every later write in this run
            // goes to the new state.
            viewData = MarketplaceViewModel()
            // Marketplace info is fetched only when auto trade is on. Its error result is shown
            // in place of the list states.
            viewData.isEnabled = interactor.isAutoTrade()
            // Stays null both when the fetch succeeds and when it is skipped because auto trade is
            // off.
            var infoError: GenericError? = null
            if (viewData.isEnabled) {
                infoError = loadMarketplaceInfo()
            }
            // Only the futures mode writes tradingMode, and any other mode keeps the
            // MarketplaceViewModel default.
            if (interactor.getMarketplaceTradingMode() == TradingConstants.RankingMarket.CTME_RANKING_FUTURES) {
                viewData.tradingMode = "FUTURES"
            }
            viewData.listType = interactor.getPositionScreenType()
            viewData.marketplaceType = KTCTSGMarketplaceType(interactor.getMarketplaceType())
            // Posted to the main looper, so it reaches the view after the direct show calls below,
            // which run at once on this main-thread coroutine.
            postViewDataUpdate(viewData)
            // Cases: an info error gives the error dialog and then the no-data view; no error with
            // signals enabled and auto trade on gives the empty list; signals enabled with auto
            // trade off gives no data; signals disabled gives no data.
            if (infoError != null) {
                showLoadError(infoError)
                showNoData()
            } else if (interactor.isSignalEnabled()) {
                if (viewData.isEnabled) {
                    showEmptyList()
                } else {
                    showNoData()
                }
            } else {
                showNoData()
            }
            // Reached on every branch, so the loading indicator shown at the start is always
            // hidden.
            hideLoading()
        }
    }

    // ── Marketplace Load & Refresh ────────────────────────────────────────────

    fun reloadViewData() {
        // Clears the selection before redrawing, so the view gets the state without a selected
        // item.
        viewData.resetSelection()
        showViewData()
    }

    fun loadMarketplace() {
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingIndicator()
            // Runs on the main coroutine without an IO switch and with cache set to false.
            val error = loadMarketplaceInfo()
            hideLoading()
            // A failure shows a fixed update message instead of the server text, and the data is
            // still posted, so the view shows whatever viewData holds.
            if (error != null) {
                showDialog(StringResolver.instance.getString(R.string.update_marketplace_error))
            }
            postViewDataUpdate(viewData)
            hideLoading()
        }
    }

    /**
     * Does nothing until viewData exists. When the facade holds a lite channel, the cache is
     * cleared and that channel's detail is fetched again.
     */
    fun refreshSubscription() {
        if (::viewData.isInitialized) {
            val liteItem = interactor.getLiteChannel()
            if (liteItem != null) {
                interactor.clearCache()
                viewData.selected = true
                loadChannelDetailLite(liteItem)
            }
        }
    }

    fun performSubscribe(channelItem: CTSGChannelItem, isVirtual: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            // Cleared first because updateSubscriptionFlag writes the facade's answer into this
            // field, and the check below reads it as an existing subscription.
            viewData.isFilterApplied = false
            showProgress()
            val error = withContext(Dispatchers.IO) {
                updateSubscriptionFlag(channelItem, isVirtual)
            }
            if (error != null) {
                hideProgress()
                showDialog(StringResolver.instance.getString(R.string.generic_subscription_error))
                return@launch
            }
            // Real and virtual subscriptions use different facade checks. A Failure maps to false
            // in both, so a failed request also shows the limit message.
            if (!isVirtual) {
                if (!fetchCopyStatus()) {
                    hideProgress()
                    showMaxCopiersReached()
                    return@launch
                }
            } else {
                if (!fetchEnabledFlag()) {
                    hideProgress()
                    showMaxVirtualCopiersReached()
                    return@launch
                }
            }
            hideProgress()
            // Example: a true flag from loadSettings with the account not suspended shows the
            // already-subscribed alert and copies nothing, while the same flag with a suspended
            // account goes on to startCopying.
            if (viewData.isFilterApplied && !interactor.isSuspended()) {
                if (isVirtual) {
                    showAlert(StringResolver.instance.getString(R.string.already_have_channel_virtual_subscription))
                } else {
                    showAlert(StringResolver.instance.getString(R.string.already_have_channel_subscription))
                }
                viewData.isFilterApplied = false
            } else {
                startCopying(channelItem, isVirtual)
                setLoading()
            }
        }
    }

    // ── Presenter Initialization ──────────────────────────────────────────────

    private var settingsListener: AppSettings.SettingsListener? = null
    /**
     * Both listener fields are nullable, are set once by registerListeners and are read back in
     * onDestroy for removal.
     */
    private var authListener: AppSettings.BooleanListener? = null

    // The instances are kept so onDestroy can remove them.
    fun registerListeners() {
        // onCreate can run more than once on this instance, and without the guard each run would
        // add another pair of listeners and reload on each change.
        if (listenersRegistered) return
        listenersRegistered = true
        // Every callback, including a settings reset, reruns loadInitialData, which replaces
        // viewData and so discards filters and tab state. The auth callback ignores its Boolean
        // value.
        settingsListener = object : AppSettings.SettingsListener {
            override fun onSettingsChanged() {
                // loadInitialData launches its own coroutine, so this outer launch only moves the
                // call onto the main thread.
                GlobalScope.launch(Dispatchers.Main) {
                    loadInitialData()
                }
            }
            override fun onSettingsReset() {
                GlobalScope.launch(Dispatchers.Main) {
                    loadInitialData()
                }
            }
        }
        // The non-null assertion holds because the field was assigned just above.
        interactor.addListener(settingsListener!!)
        authListener = object : AppSettings.BooleanListener {
            override fun onChanged(value: Boolean) {
                GlobalScope.launch(Dispatchers.Main) {
                    loadInitialData()
                }
            }
        }
        interactor.addAuthListener(authListener!!)
    }

    fun setupView() {
        // Does nothing when no view is bound at the time of the call.
        getView<RalvoVoSGMarketplaceView>()?.setupViews()
    }

    fun setRalvoVoListener(listener: FuturesModeFragment.RalvoVoListener?) {
        // Passing null detaches the listener, so startCopying then notifies no one.
        ralvoVoListener = listener
    }

    fun setSearchTag(searchTag: String) {
        // The text filter is stored in viewData before the whole state is posted to the view.
        viewData.setTextFilter(searchTag)
        postViewDataUpdate(viewData)
    }

    fun markViewed() {
        // Set before leaving the screen, so the next onResume reloads the channel detail.
        viewData.isRefreshing = true
        val activity = getView<RalvoVoSGMarketplaceView>()?.getActivity()
        if (activity != null) {
            NavDrawerHelper.openTelegramLink(activity)
        }
    }

    fun onMarkViewed() {
        markViewed()
    }

    fun selectTab(position: Int) {
        // The sort is changed and posted only when the index differs, but setLoading runs in both
        // cases.
        if (viewData.filterState.getSortTypeIndex() != position) {
            viewData.setSortOption(position)
            postViewDataUpdate(viewData)
        }
        setLoading()
    }

    /**
     * The filters sheet edits the pending filter in place; saving applies it to the list and
     * closes the sheet.
     */
    fun saveFilters() {
        viewData.applyPendingFilter()
        postViewDataUpdate(viewData)
        setLoading()
    }

    fun updateSignal(signal: KTSignalDetailItem) {
        // Stored so onSignalClicked can open it later, and shown through showViewDataChanged
        // rather than updateViewData.
        viewData.signalDetail = signal
        postViewData(viewData)
    }

    fun dismissLoading() {
        setLoading()
    }

    fun onClose() {
        setLoading()
    }

    // ── Tab & Data Loading ────────────────────────────────────────────────────

    fun loadOpenTab(refresh: Boolean = false) {
        // The active tab is set before the load starts, so a second call for the same tab without
        // refresh is ignored, even while the first load is still running.
        if (!viewData.isOpenTab() || refresh) {
            viewData.activeTab = RalvoVoTabType.TAB_OPEN_TYPE
            loadOpenPositions()
        }
    }

    fun loadClosedTab(refresh: Boolean = false) {
        if (!viewData.isClosedTab() || refresh) {
            viewData.activeTab = RalvoVoTabType.TAB_CLOSED_TYPE
            loadClosedPositions()
        }
    }

    fun loadFailedTab(refresh: Boolean = false) {
        if (!viewData.isFailureTab() || refresh) {
            viewData.activeTab = RalvoVoTabType.TAB_FAILURE_TYPE
            loadFailedPositions()
        }
    }

    fun loadChannelDetail(channelItem: CTSGChannelItem) {
        // Blank user id shows the subscribe view. A false or failed access check shows the info
        // view. Only a true check leads to the copy options.
        GlobalScope.launch(Dispatchers.Main) {
            showProgress()
            val userId = interactor.getUserTelId()
            if (MarketFormatUtils.isBlank(userId)) {
                showSubscribeState(viewData)
                hideProgress()
                return@launch
            }
            val hasAccess = withContext(Dispatchers.IO) {
                // The channel's k5Label is passed as the channel id for the access check.
                fetchUserChannel(userId, channelItem.data.k5Label)
            }
            hideProgress()
            if (!hasAccess) {
                showInfoState(viewData)
                return@launch
            }
            showChannelDetail(channelItem)
        }
    }

    fun loadChannelDetailLite(channelItem: CTSGLiteChannelItem) {
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingIndicator()
            // On success fetchChannelItem replaces viewData.channelDetail, and the detail view
            // then reads that new value.
            val error = withContext(Dispatchers.IO) {
                fetchChannelItem(channelItem.k5Label)
            }
            hideLoading()
            if (error != null) {
                showDialog(StringResolver.instance.getString(R.string.error_getting_channel_detail))
                return@launch
            }
            showChannelDetailLiteState(viewData)
        }
    }

    fun loadOpenPositions() {
        GlobalScope.launch(Dispatchers.Main) {
            // Captured once, so a change to channelDetail while this coroutine is suspended does
            // not change which channel is loaded.
            val channelItem = viewData.channelDetail
            // The Telegram user check is skipped once it has been done
            if (!viewData.isLoading) {
                // Runs only while viewData.isLoading is false. A blank user id or a false or
                // failed access check shows the open signals view and ends the load.
                showProgress()
                val userId = interactor.getUserTelId()
                if (MarketFormatUtils.isBlank(userId)) {
                    showSignals(viewData, true)
                    hideProgress()
                    return@launch
                }
                val success = withContext(Dispatchers.IO) {
                    fetchUserChannel(userId, channelItem.data.k5Label)
                }
                if (!success) {
                    showSignals(viewData, true)
                    hideProgress()
                    return@launch
                }
            }
            // When the channel is locked, the current state is shown without fetching open
            // signals.
            if (viewData.isChannelLocked()) {
                showUpdatedState(viewData)
                hideProgress()
                return@launch
            }
            // Progress may be posted twice on the path through the access check, and each post
            // reaches the view through the main looper.
            showProgress()
            val error = withContext(Dispatchers.IO) {
                loadOpenSignals(channelItem)
            }
            // showLoadError does nothing for null, and the updated state is shown after both
            // success and failure.
            showLoadError(error)
            showUpdatedState(viewData)
            hideProgress()
        }
    }

    /**
     * Same flow as the open tab, but the fallback passes false to showSignals and the fetch is
     * skipped when isChannelActive is true.
     */
    fun loadClosedPositions() {
        GlobalScope.launch(Dispatchers.Main) {
            val channelItem = viewData.channelDetail
            if (!viewData.isLoading) {
                showProgress()
                val userId = interactor.getUserTelId()
                if (MarketFormatUtils.isBlank(userId)) {
                    showSignals(viewData, false)
                    hideProgress()
                    return@launch
                }
                val success = withContext(Dispatchers.IO) {
                    fetchUserChannel(userId, channelItem.data.k5Label)
                }
                if (!success) {
                    showSignals(viewData, false)
                    hideProgress()
                    return@launch
                }
            }
            if (viewData.isChannelActive()) {
                showUpdatedState(viewData)
                hideProgress()
                return@launch
            }
            showProgress()
            val error = withContext(Dispatchers.IO) {
                loadClosedSignals(channelItem)
            }
            showLoadError(error)
            showUpdatedState(viewData)
            hideProgress()
        }
    }

    /**
     * Same flow as the closed tab, and the fetch is skipped when isChannelReady is true.
     */
    fun loadFailedPositions() {
        GlobalScope.launch(Dispatchers.Main) {
            val channelItem = viewData.channelDetail
            if (!viewData.isLoading) {
                showProgress()
                val userId = interactor.getUserTelId()
                if (MarketFormatUtils.isBlank(userId)) {
                    showSignals(viewData, false)
                    hideProgress()
                    return@launch
                }
                val success = withContext(Dispatchers.IO) {
                    fetchUserChannel(userId, channelItem.data.k5Label)
                }
                if (!success) {
                    showSignals(viewData, false)
                    hideProgress()
                    return@launch
                }
            }
            if (viewData.isChannelReady()) {
                showUpdatedState(viewData)
                hideProgress()
                return@launch
            }
            showProgress()
            val error = withContext(Dispatchers.IO) {
                loadFailedSignals(channelItem)
            }
            showLoadError(error)
            showUpdatedState(viewData)
            hideProgress()
        }
    }

    /**
     * The server message is shown when it has text, a generic error string is used otherwise, and
     * null shows nothing.
     */
    private fun showLoadError(error: GenericError?) {
        if (error != null) {
            if (MarketFormatUtils.hasText(error.errorMessage)) {
                showDialog(error.errorMessage)
            } else {
                showDialog(StringResolver.instance.getString(R.string.generic_error))
            }
        }
    }

    /**
     * isLoading stays true for the whole fetch and is cleared on both outcomes, so onResume does
     * not start a second load meanwhile. It runs on the caller's dispatcher.
     */
    suspend fun loadMarketplaceInfo(cache: Boolean = false): GenericError? {
        viewData.isLoading = true
        when (val result = interactor.fetchUsers(cache)) {
            is Resource.Success -> {
                viewData.setMarketplaceInfo(result.value)
            }
            is Resource.Failure -> {
                viewData.isLoading = false
                return result.genericError
            }
        }
        viewData.isLoading = false
        return null
    }

    /**
     * Success writes the facade's Boolean into isFilterApplied. Failure returns the error and
     * leaves the field as performSubscribe cleared it.
     */
    suspend fun updateSubscriptionFlag(channelItem: CTSGChannelItem, isVirtual: Boolean): GenericError? {
        val k5Label = channelItem.data.k5Label
        when (val result = interactor.loadSettings(k5Label, isVirtual)) {
            is Resource.Success -> {
                viewData.isFilterApplied = result.value
            }
            is Resource.Failure -> {
                return result.genericError
            }
        }
        return null
    }

    /**
     * A Failure becomes false, so callers cannot tell a failed request from a refusal; the same
     * holds for the next two checks.
     */
    suspend fun fetchCopyStatus(): Boolean {
        return when (val result = interactor.syncData()) {
            is Resource.Success -> result.value
            is Resource.Failure -> false
        }
    }

    suspend fun fetchEnabledFlag(): Boolean {
        return when (val result = interactor.fetchOrders()) {
            is Resource.Success -> result.value
            is Resource.Failure -> false
        }
    }

    suspend fun fetchUserChannel(telUserId: String?, channelId: String?): Boolean {
        return when (val result = interactor.validateCredentials(telUserId, channelId)) {
            is Resource.Success -> result.value
            is Resource.Failure -> false
        }
    }

    /**
     * The Success content is not read here, and only an error is returned to the caller; the next
     * two loaders follow the same pattern.
     */
    suspend fun loadClosedSignals(channelItem: CTSGChannelItem): GenericError? {
        when (val result = interactor.fetchClosedSignals(channelItem)) {
            is Resource.Success -> {}
            is Resource.Failure -> return result.genericError
        }
        return null
    }

    suspend fun loadFailedSignals(channelItem: CTSGChannelItem): GenericError? {
        when (val result = interactor.fetchFailedSignals(channelItem)) {
            is Resource.Success -> {}
            is Resource.Failure -> return result.genericError
        }
        return null
    }

    suspend fun loadOpenSignals(channelItem: CTSGChannelItem): GenericError? {
        when (val result = interactor.fetchOpenSignals(channelItem)) {
            is Resource.Success -> {}
            is Resource.Failure -> return result.genericError
        }
        return null
    }

    /**
     * On success the result replaces viewData.channelDetail. The cache argument is not passed to
     * the facade.
     */
    suspend fun fetchChannelItem(k5Label: String, cache: Boolean = false): GenericError? {
        when (val result = interactor.fetchChannelInfo(k5Label)) {
            is Resource.Success -> {
                viewData.channelDetail = result.value
            }
            is Resource.Failure -> {
                return result.genericError
            }
        }
        return null
    }

    // ── Channel Subscription Actions ──────────────────────────────────────────

    fun copyChannel(channelItem: CTSGChannelItem) {
        // Example: copier enabled and product bought, a lite-verified channel goes through the
        // access check in loadChannelDetail, and any other channel that passes canCopy goes
        // straight to the copy options.
        if (interactor.isCopierEnabled()) {
            // The purchase check receives the view context, which is null when no view is bound.
            if (!interactor.isProductPurchased("ctsg_product_1", getViewContext())) {
                postProductReason("ctsg_product_1")
                return
            }
            if (channelItem.isLiteVerified()) {
                loadChannelDetail(channelItem)
            } else if (canCopy(channelItem)) {
                showChannelDetail(channelItem)
            } else {
                showDialog(StringResolver.instance.getString(R.string.channel_cant_copy_generic_error))
            }
        } else {
            showDialog(StringResolver.instance.getString(R.string.sg_copy_trading_not_available))
        }
    }

    fun onCopyClicked(channel: CTSGChannelItem) {
        // The archived check uses the stored channelDetail, not the channel passed in.
        if (viewData.channelDetail.isLiteArchived()) {
            showChannelUnavailable()
            return
        }
        copyChannel(channel)
    }

    fun onStopCopy() {
        // Stopping a copy resets the sort to index 0 and posts the state.
        viewData.setSortOption(0)
        postViewDataUpdate(viewData)
        setLoading()
    }

    fun onSignalClicked() {
        // Null until updateSignal has stored a signal, and then the click does nothing.
        val signalDetail = viewData.signalDetail
        if (signalDetail != null) {
            openSignal(signalDetail)
        }
    }

    /**
     * Returns true for every channel.
     */
    fun canCopy(channelItem: CTSGChannelItem): Boolean {
        return true
    }

    // ── Navigation & UI Actions ───────────────────────────────────────────────

    fun openSignal(signalDetail: KTSignalDetailItem) {
        // The loading flag is set and the signal info is handed to the facade before the host
        // activity switches to its trading menu.
        setLoading(true)
        interactor.setSelectedSignalInfo(signalDetail.infoItem)
        openMainActivity()
    }

    fun openChannelDetail(channelItem: CTSGChannelItem) {
        // The loading call runs in every case, but the lite detail is loaded only when a linked
        // channel exists.
        setLoading()
        val liteChannel = channelItem.linkedChannelItem
        if (liteChannel != null) {
            loadChannelDetailLite(liteChannel)
        }
    }

    fun openChannelDetailLite(channelItem: CTSGLiteChannelItem) {
        loadChannelDetailLite(channelItem)
    }

    fun openLiteChannelUrl(channelItem: CTSGLiteChannelItem) {
        // Each link opener below passes a field of the channel to openUrl, which skips null or
        // blank values.
        openUrl(channelItem.review)
    }

    fun openYoutube(channelItem: CTSGChannelItem) {
        openUrl(channelItem.data.youtube)
    }

    fun openTwitter(channelItem: CTSGChannelItem) {
        openUrl(channelItem.data.twitter)
    }

    fun openInstagram(channelItem: CTSGChannelItem) {
        openUrl(channelItem.data.instagram)
    }

    fun openWebsite(channelItem: CTSGChannelItem) {
        openUrl(channelItem.data.website)
    }

    fun openDiscord(channelItem: CTSGChannelItem) {
        openUrl(channelItem.data.discord)
    }

    fun contactByEmail(channelItem: CTSGChannelItem) {
        // sendEmail does nothing for a null address.
        sendEmail(channelItem.data.email)
    }

    fun openAdminLink(channelItem: CTSGChannelItem) {
        openUrl(channelItem.data.tgAdminUrl)
    }

    fun openTelegramChannel(channelItem: CTSGChannelItem) {
        openUrl(channelItem.data.tgChannelUrl)
    }

    fun openTelegramAdmin(channelItem: CTSGChannelItem) {
        openUrl(channelItem.data.tgAdminUrl)
        setLoading()
    }

    fun openSecondaryUrl(channelItem: CTSGChannelItem) {
        openUrl(channelItem.liteChannelItem.review)
    }

    fun openSupportUrl() {
        // The add-channel URL comes from the facade and is opened only when it has text.
        val url = interactor.getAddChannelUrl()
        if (MarketFormatUtils.hasText(url)) {
            openUrl(url)
        }
    }

    fun reportChannel(channelItem: CTSGChannelItem) {
        sendChannelReportEmail(channelItem)
    }

    // ── State Display Methods ─────────────────────────────────────────────────

    fun showListView(viewData: MarketplaceViewModel, showClosed: Boolean) {
        // getAttachedView behaves exactly like getView.
        getAttachedView<RalvoVoSGMarketplaceView>()?.showListState(viewData, showClosed)
    }

    fun showSignals(viewData: MarketplaceViewModel, openSignals: Boolean) {
        getAttachedView<RalvoVoSGMarketplaceView>()?.showSignalsView(viewData, openSignals)
    }

    fun showUpdatedState(viewData: MarketplaceViewModel) {
        getAttachedView<RalvoVoSGMarketplaceView>()?.showUpdatedView(viewData)
    }

    fun showLoadingIndicator() {
        getView<RalvoVoSGMarketplaceView>()?.showLoading()
    }

    fun showViewData() {
        getView<RalvoVoSGMarketplaceView>()?.showViewDataState(viewData)
    }

    fun showNoData() {
        getView<RalvoVoSGMarketplaceView>()?.showNoDataView()
    }

    fun showOpenPositions() {
        val hostView = getView<RalvoVoSGMarketplaceView>()
        if (hostView != null) {
            // The sort names and the current index both come from filterState, so the view can
            // mark the active sort.
            val items = viewData.filterState.getSortTypeNames()
            val sort = viewData.filterState.getSortTypeIndex()
            hostView.showOpenPositions(items, sort)
        }
    }

    fun showEmptyList() {
        getView<RalvoVoSGMarketplaceView>()?.showEmptyListView()
    }

    fun showMaxCopiersReached() {
        showDialog(StringResolver.instance.getString(R.string.max_copiers_reached))
    }

    fun showMaxVirtualCopiersReached() {
        showDialog(StringResolver.instance.getString(R.string.max_virtual_copiers_reached))
    }

    fun showChannelDetailLiteState(viewData: MarketplaceViewModel) {
        getView<RalvoVoSGMarketplaceView>()?.showChannelDetailView(viewData)
    }

    fun showInfoState(viewData: MarketplaceViewModel) {
        getView<RalvoVoSGMarketplaceView>()?.showInfoView(viewData)
    }

    fun showCopyOptions(viewData: MarketplaceViewModel) {
        getView<RalvoVoSGMarketplaceView>()?.showCopyOptionsView(viewData)
    }

    fun showSubscribeState(viewData: MarketplaceViewModel) {
        getView<RalvoVoSGMarketplaceView>()?.showSubscribeView(viewData)
    }

    fun showChannelDetail(channelItem: CTSGChannelItem) {
        // The channel argument is not used; the copy options are built from viewData.
        showCopyOptions(viewData)
    }

    // ── Dialog & Error Methods ────────────────────────────────────────────────

    fun showDialog(message: String, title: String = StringResolver.instance.getString(R.string.error)) {
        // showDialog defaults to the error title and showAlert to the info title, and both go
        // through showMessage.
        getView<RalvoVoSGMarketplaceView>()?.showMessage(title, message)
    }

    fun showAlert(message: String, title: String = StringResolver.instance.getString(R.string.info)) {
        getView<RalvoVoSGMarketplaceView>()?.showMessage(title, message)
    }

    fun showChannelUnavailable() {
        val channel = viewData.channelDetail
        // With an admin URL, a confirm dialog offers to open it; without one, only an info alert
        // is shown. The dialog context is null when no view is bound.
        if (channel.hasTelegramAdminUrl()) {
            val dialogViews = OrderDetailViews
            val context = getAttachedView<RalvoVoSGMarketplaceView>()?.getContext()
            val sRes = StringResolver.instance
            dialogViews.showConfirmDialog(
                context,
                sRes.getString(R.string.channel_not_available),
                sRes.getString(R.string.channel_not_availble_contact_admin_message),
                true
            ) { confirmed ->
                if (confirmed) {
                    openUrl(channel.data.tgAdminUrl)
                }
            }
        } else {
            showAlert(StringResolver.instance.getString(R.string.channel_not_availble_message))
        }
    }

    // ── Post / UI Thread Helpers ──────────────────────────────────────────────

    fun postViewDataUpdate(viewData: MarketplaceViewModel) {
        // Posting lets this be called from any thread. The view is looked up when the runnable
        // runs, so a view unbound in between gets nothing.
        Handler(Looper.getMainLooper()).post {
            getView<RalvoVoSGMarketplaceView>()?.updateViewData(viewData)
        }
    }

    fun postViewData(viewData: MarketplaceViewModel) {
        Handler(Looper.getMainLooper()).post {
            getView<RalvoVoSGMarketplaceView>()?.showViewDataChanged(viewData)
        }
    }

    fun showProgress() {
        // Progress show and hide are posted, while showLoadingIndicator and hideLoading call the
        // view directly, so the two kinds can reach the view in a different order than they were
        // called.
        Handler(Looper.getMainLooper()).post {
            getView<RalvoVoSGMarketplaceView>()?.showProgressView()
        }
    }

    fun hideProgress() {
        Handler(Looper.getMainLooper()).post {
            getView<RalvoVoSGMarketplaceView>()?.hideProgressView()
        }
    }

    fun postProductReason(productId: String, showReason: String = "") {
        // The reason defaults to an empty string, which is what copyChannel passes.
        Handler(Looper.getMainLooper()).post {
            getView<RalvoVoSGMarketplaceView>()?.showProductReason(productId, showReason)
        }
    }

    fun hideLoading() {
        getView<RalvoVoSGMarketplaceView>()?.hideLoading()
    }

    fun setLoading(clear: Boolean = false) {
        // The clear flag is forwarded unchanged and defaults to false.
        getView<RalvoVoSGMarketplaceView>()?.setLoadingVisible(clear)
    }

    fun getViewContext(): Context? {
        return getView<RalvoVoSGMarketplaceView>()?.getContext()
    }

    // ── External Actions ──────────────────────────────────────────────────────

    fun subscribe(channelItem: CTSGChannelItem, isVirtual: Boolean) {
        performSubscribe(channelItem, isVirtual)
    }

    fun startCopying(channel: CTSGChannelItem, isVirtual: Boolean) {
        // The subscription is recorded with the channel's lite item before the loading flag is set
        // and the listener is told.
        interactor.updateChannelSubscription(channel.liteChannelItem, isVirtual)
        setLoading(true)
        ralvoVoListener?.onCopied()
    }

    fun onSubscribeConfirmed(isVirtual: Boolean?, disclaimerAccepted: Boolean) {
        // Cases: a declined disclaimer gives an alert; a blank user id gives the subscribe view; a
        // chosen type subscribes the stored channelDetail; a null type asks for real or virtual.
        if (!disclaimerAccepted) {
            showAlert(StringResolver.instance.getString(R.string.confirm_disclaimer_needed), StringResolver.instance.getString(R.string.attention))
        } else if (MarketFormatUtils.isBlank(interactor.getUserTelId())) {
            showSubscribeState(viewData)
        } else if (isVirtual != null) {
            subscribe(viewData.channelDetail, isVirtual)
        } else {
            showAlert(StringResolver.instance.getString(R.string.virtual_or_real_error), StringResolver.instance.getString(R.string.attention))
        }
    }

    fun onOpenListReady() {
        showOpenPositions()
    }

    fun onClosedTabClicked() {
        // The closed list view gets true and the tab reload is forced, while the open tab below
        // passes false.
        if (viewData.channelDetail.isLiteArchived()) {
            showChannelUnavailable()
            return
        }
        showListView(viewData, true)
        loadClosedTab(true)
    }

    fun onOpenTabClicked() {
        if (viewData.channelDetail.isLiteArchived()) {
            showChannelUnavailable()
            return
        }
        showListView(viewData, false)
        loadOpenTab(true)
    }

    /**
     * Opens the trading menu when hosted in MainRDActivity.
     */
    fun openMainActivity() {
        val activity = getView<RalvoVoSGMarketplaceView>()?.getActivity()
        if (activity != null && activity is MainRDActivity) {
            activity.clickTradingMenu()
        }
    }

    /**
     * Opens a URL with a view intent; failures are ignored.
     */
    fun openUrl(url: String?) {
        val hostView = getView<RalvoVoSGMarketplaceView>()
        val androidContext = hostView?.getActivity()
        if (androidContext != null && url != null && MarketFormatUtils.hasText(url)) {
            // Any exception from parsing or starting the activity, such as no app handling the
            // intent, is swallowed.
            try {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                androidContext.startActivity(intent)
            } catch (_: Exception) {}
        }
    }

    /**
     * Open the default email client pre-addressed to a specific address.
     */
    fun sendEmail(to: String?) {
        val activity = getView<RalvoVoSGMarketplaceView>()?.getActivity()
        if (activity != null && to != null) {
            EmailIntentBuilder.from(activity)
                .to(to)
                .start()
        }
    }

    /**
     * Open a pre-filled report email to the support address, referencing the channel name.
     */
    fun sendChannelReportEmail(channelItem: CTSGChannelItem) {
        // Returns early without an activity or a context. The subject is the formatted report
        // string with the lite channel name plus a fixed suffix, and the body is empty.
        val activity = getView<RalvoVoSGMarketplaceView>()?.getActivity() ?: return
        if (getViewContext() == null) return
        EmailIntentBuilder.from(activity)
            .to("support@app.example")
            .subject(
                StringResolver.instance.getFormattedString(
                    R.string.channel_report_email_subject,
                    channelItem.liteChannelItem.name
                ) + " (Bybit)"
            )
            .body("")
            .start()
    }

    // ── View Contract ─────────────────────────────────────────────────────────

    interface RalvoVoSGMarketplaceView : LifecycleAwareViewModel.ViewHost {
        /**
         * The contract the bound host must implement. A host that does not implement it receives
         * none of these calls, since the presenter finds it only by casting.
         */
        fun showOpenPositions(items: ArrayList<*>?, sort: Int)
        fun showChannelDetailView(vm: MarketplaceViewModel)
        fun showViewDataChanged(vm: MarketplaceViewModel)
        fun showUpdatedView(vm: MarketplaceViewModel)
        fun showInfoView(vm: MarketplaceViewModel)
        fun showNoDataView()
        fun showEmptyListView()
        fun showCopyOptionsView(vm: MarketplaceViewModel)
        fun setupViews()
        fun showSubscribeView(vm: MarketplaceViewModel)
        fun showListState(vm: MarketplaceViewModel, showClosed: Boolean)
        fun updateViewData(vm: MarketplaceViewModel)
        fun setLoadingVisible(clear: Boolean)
        fun showViewDataState(vm: MarketplaceViewModel)
        fun showSignalsView(vm: MarketplaceViewModel, openSignals: Boolean)
        fun showProgressView()
        fun showProductReason(productId: String, showReason: String)
        fun hideProgressView()
        /**
         * loadingText defaults to null, and the presenter never passes a value.
         */
        fun showLoading(loadingText: String? = null)
        fun hideLoading()
        fun showMessage(title: String, message: String)
    }
}
