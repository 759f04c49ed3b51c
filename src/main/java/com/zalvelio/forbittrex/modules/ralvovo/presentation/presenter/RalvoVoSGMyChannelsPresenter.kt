/*
 * Lists a user's copier entries and their channels on one screen, and edits, creates, pauses,
 * resets and deletes them through RalvoVoFacade. All screen state lives in one CopierSession,
 * mViewData, which loadInitialData and loadCopierData replace with a fresh session and fill from
 * the facade; later actions read or change it. Actions that change data follow one pattern: a
 * main-dispatcher coroutine shows progress, runs a submit* method on the IO dispatcher that calls
 * the facade and, on success, refetches the copier user, then shows an error dialog or re-renders
 * mViewData. Lifecycle callbacks register settings and auth listeners that reload the list, and
 * onResume applies credentials, channels and API checks that were left pending while the screen
 * was away. View calls go through attachedView, which may be null, so each one does nothing when
 * no View2 is bound.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import app.util.MarketFormatUtils
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.base2.LifecycleAwareViewModel
import app.ralvovo.RalvoVoFacade
import app.core.AppSettings
import app.ralvovo.ui2.FuturesModeFragment
import app.util.ErrorMessageMapper
import app.util.OrderDetailViews
import app.util.TradingConstants
import app.util.StringResolver
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierUserItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGDeleteCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGLiteChannelItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGResetCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUpdateCopierChannelMembershipRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUpdateCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUpdateCopierInfoType
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAPIPermissionsItem
import ralvovo.state.CopierSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.navigation.Navigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt builds it with the facade injected; that facade is its only injected dependency and the
 * source of the user, channel and credential data it reads.
 */
@HiltViewModel
class RalvoVoSGMyChannelsPresenter @Inject constructor(private val ralvoVoSGInteractor: RalvoVoFacade) :
    LifecycleAwareViewModel() {

    /**
     * Casts whatever object the base class has bound to View2. It returns null when nothing is
     * bound or the bound object is another type, which turns each view call below into a no-op in
     * that case.
     */
    private fun attachedView() = peekBoundObject() as? View2

    /**
     * Session state for the screen. As a lateinit it has no value until loadInitialData's
     * coroutine assigns it, and reading it earlier throws UninitializedPropertyAccessException;
     * onResume checks isInitialized, while the other methods assume it is already set.
     */
    private lateinit var mViewData: CopierSession

    /**
     * The presenter renders into this. It also calls getActivity, getContext, showLoadingView and
     * hideLoadingView on it; these are not declared here, so they come from the inherited
     * ViewHost.
     */
    interface View2 : LifecycleAwareViewModel.ViewHost {
        fun showToast(productId: String, showReason: String)
        fun showCopiersList(data: CopierSession)
        fun showCopierInfo(item: CTSGCopierInfoItem)
        fun showCopierOptions(data: CopierSession)
        fun showChannelData(data: CopierSession)
        fun showChannelList(data: CopierSession)
        fun showAccount(data: CopierSession)

        fun showViewDataView(data: CopierSession)
        fun renderViewDataView(data: CopierSession)
        fun showDetails(data: CopierSession)
        fun showLoading()

        /**
         * The listener receives the chosen position in items; showCredentialsPicker passes -1 for
         * selectedIndex and uses that position to index its own credential list.
         */
        fun showSingleChoiceDialog(
            title: String,
            items: ArrayList<String>,
            selectedIndex: Int,
            listener: (Int) -> Unit,
        )
        fun showDialog(title: String, description: String)

        fun showCredentials(credentials: APICredentials)
        fun initViewState()
        fun setRefreshingView(clear: Boolean)

        fun showProgressView()
        fun hideProgressView()
        fun showMessageDialog(title: String, message: String)
    }

    /**
     * Set by the host through setRalvoVoListener. Only disableCopier notifies it, and a null value
     * skips that call.
     */
    private var ralvoVoListener: FuturesModeFragment.RalvoVoListener? = null

    /**
     * Listeners are registered first, then the view state is reset, then the first load starts,
     * which is what assigns mViewData.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        registerCallbacks()
        initViewState()
        loadInitialData()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Tells the facade which copy-trade section is in front before any pending results are
        // applied below.
        ralvoVoSGInteractor.setCurrentScreen(TradingConstants.CopyTradeSection.CTSG_MY_CHANNELS)
        // Apply the results that arrived while the screen was in the background
        if (::mViewData.isInitialized) {
            // Pending credentials are shown once and then cleared in the facade, so a later resume
            // does not show them again.
            if (mViewData.isRefreshDue()) {
                val credentials = ralvoVoSGInteractor.getPendingCredentials()
                if (credentials != null) {
                    showCredentials(credentials)
                    ralvoVoSGInteractor.clearPendingCredentials()
                }
                // Clearing idle means onDetached, and so checkPending, will not reload until the
                // next onPause sets idle again.
                mViewData.idle = false
            }

            // A channel picked elsewhere is applied here. When the copier count already reaches
            // the facade's limit, an error is shown and the rest of onResume is skipped, leaving
            // the channel pending; with a limit of 3 and 3 copiers, 3 >= 3 blocks it.
            val item = ralvoVoSGInteractor.getLiteChannel()
            if (item != null) {
                val limit = ralvoVoSGInteractor.getChannelLimit()
                val hasValue = mViewData.copierUser.getCopierCount() >= limit
                if (hasValue) {
                    showMaxRealCopiersError()
                    return
                }
                // An edit already in progress keeps its request; the pending channel is then only
                // cleared, not applied.
                if (mViewData.updateRequest == null) {
                    setChannelInfo(item, ralvoVoSGInteractor.isChannelActive())
                }
                ralvoVoSGInteractor.clearPendingChannel()
                mViewData.idle = false
            }

            // onDetached reloads only while idle is still true, so if either block above already
            // cleared idle, this step does nothing.
            if (mViewData.ready) {
                if (mViewData.credentialsValid) {
                    onDetached()
                    mViewData.idle = false
                }
            }

            // showCredentialsPicker sets checkingApi before it opens the lock screen when no
            // credentials exist. On return, credentials are loaded only if the pending request's
            // isK5ShEmpty is true, and the flag is cleared only in that case.
            if (mViewData.checkingApi) {
                val request = mViewData.updateRequest
                if (request != null && request.isK5ShEmpty) {
                    loadApiCredentials()
                    mViewData.checkingApi = false
                }
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Marks the session idle so onDetached and checkPending may reload after the screen comes
        // back.
        mViewData.idle = true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Unregisters the same instances that registerCallbacks added, so settings and auth
        // changes stop triggering reloads for this screen.
        ralvoVoSGInteractor.removeListener(settingsListener)
        ralvoVoSGInteractor.removeAuthListener(authListener)
    }

    /**
     * Besides any call from the base class, onResume and checkPending call it directly.
     */
    override fun onDetached() {
        // Reload only when idle and not already loading
        if (mViewData.idle && !mViewData.running) {
            loadCopierData()
        }
    }

    override fun setHidden(hidden: Boolean) {
        super.setHidden(hidden)
        // Becoming visible runs checkPending, which reloads when the session's credentials are
        // valid and the session is idle.
        if (!hidden) checkPending()
    }

    fun setRalvoVoListener(listener: FuturesModeFragment.RalvoVoListener?) {
        this.ralvoVoListener = listener
    }

    fun initViewState() {
        attachedView()?.initViewState()
    }

    /**
     * First load of the screen. It uses fetchUsers and setCopierUser, while loadCopierData uses
     * fetchAllCopiers(true) and refreshCopierUser. The fetch waits for the network first. The
     * session is made at once, so the first onResume finds it and applies a pending channel.
     */
    fun loadInitialData() {
        // Main.immediate runs the block inline up to its first suspension when onCreate is already
        // on the main thread, so mViewData is assigned before onCreate returns; plain
        // Dispatchers.Main would queue the whole block instead.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            showBaseLoading()
            val mode = ralvoVoSGInteractor.getUserId()
            mViewData = CopierSession(CTSGCopierUserItem(), mode)
            // positionFilter is first taken from getPositionScreenType and then, after the fetch,
            // overwritten from getPositionFilter.
            mViewData.positionFilter = ralvoVoSGInteractor.getPositionScreenType()
            mViewData.autoTrade = ralvoVoSGInteractor.isAutoTrade()
            ralvoVoSGInteractor.waitForNetwork()

            val copierUser = ralvoVoSGInteractor.fetchUsers()
            mViewData.copierUser = copierUser
            mViewData.positionFilter = ralvoVoSGInteractor.getPositionFilter()
            // postViewData queues the render on the main looper, while finishLoading hides the
            // loading view at once, so the loading view goes away just before the list is drawn.
            postViewData(mViewData)
            finishLoading()
        }
    }

    private var settingsListener: AppSettings.SettingsListener? = null
    private var authListener: AppSettings.BooleanListener? = null

    /**
     * Every settings or auth change reloads the whole list on the main dispatcher. The Boolean
     * value of an auth change is not used. The instances are kept so onDestroy can remove them.
     */
    fun registerCallbacks() {
        settingsListener =
            object : AppSettings.SettingsListener {
                override fun onSettingsChanged() {
                    GlobalScope.launch(Dispatchers.Main) {
                        loadCopierData()
                    }
                }

                override fun onSettingsReset() {
                    GlobalScope.launch(Dispatchers.Main) {
                        loadCopierData()
                    }
                }
            }
        // The field was assigned on the line above, so the !! cannot fail here.
        ralvoVoSGInteractor.addListener(settingsListener!!)

        authListener =
            object : AppSettings.BooleanListener {
                override fun onChanged(value: Boolean) {
                    GlobalScope.launch(Dispatchers.Main) {
                        loadCopierData()
                    }
                }
            }
        ralvoVoSGInteractor.addAuthListener(authListener!!)
    }

    fun postErrorMessage(description: String, title: String = StringResolver.getString(R.string.error)) {
        // Posted to the main looper, so callers may be on any thread. The view is looked up when
        // the post runs, not when it is queued.
        Handler(Looper.getMainLooper()).post {
            attachedView()?.showDialog(title, description)
        }
    }

    fun postViewData(viewData: CopierSession) {
        // Renders the session object passed in, which may differ from the current mViewData.
        // Changes made to that object before the post runs are what get drawn.
        Handler(Looper.getMainLooper()).post {
            attachedView()?.renderViewDataView(viewData)
        }
    }

    fun showErrorMessage(message: String, title: String = StringResolver.getString(R.string.error)) {
        // Unlike postErrorMessage, this calls the view directly on the caller's thread; the
        // coroutine callers run on Dispatchers.Main when they call it.
        attachedView()?.showMessageDialog(title, message)
    }

    fun showInfoMessage(message: String, title: String = StringResolver.getString(R.string.info)) {
        attachedView()?.showMessageDialog(title, message)
    }

    fun postAccountInfo() {
        // Reads mViewData when the post runs, so it shows the session current at that moment, even
        // if mViewData was replaced after the post was queued.
        Handler(Looper.getMainLooper()).post {
            attachedView()?.showAccount(mViewData)
        }
    }

    fun openCopierDialog(userItem: CTSGCopierInfoItem) {
        // Both key and secret are needed on the copier's credentials; otherwise only an error
        // dialog is shown.
        if (!userItem.apiCredentials.hasKeyAndSecret()) {
            showErrorMessage(StringResolver.getString(R.string.api_key_not_set))
            return
        }

        attachedView()?.getActivity()?.let {
            // FUTURES when the copier has futures enabled, else EXCHANGE; a spot-only copier
            // therefore opens its orders with EXCHANGE.
            val accountType = if (userItem.isFuturesEnabled()) "FUTURES" else "EXCHANGE"
            OrderDetailViews.showOrders(it.supportFragmentManager, userItem.apiCredentials, accountType, null, true)
        }
    }

    fun openCopierFuturesDialog(userItem: CTSGCopierInfoItem) {
        // Same credential check and account type as openCopierDialog, but through
        // showOrdersWithCallback.
        if (!userItem.apiCredentials.hasKeyAndSecret()) {
            showErrorMessage(StringResolver.getString(R.string.api_key_not_set))
            return
        }

        attachedView()?.getActivity()?.let {
            val accountType = if (userItem.isFuturesEnabled()) "FUTURES" else "EXCHANGE"
            OrderDetailViews.showOrdersWithCallback(it.supportFragmentManager, userItem.apiCredentials, accountType, null, true)
        }
    }

    fun openCopierPermissionDialog(userItem: CTSGCopierInfoItem) {
        if (!userItem.apiCredentials.hasKeyAndSecret()) {
            showErrorMessage(StringResolver.getString(R.string.api_key_not_set))
            return
        }

        attachedView()?.getActivity()?.let {
            // Positions take only the credentials, no account type.
            OrderDetailViews.showPositions(it.supportFragmentManager, userItem.apiCredentials)
        }
    }

    fun openUserDialog(userItem: CTSGCopierInfoItem) {
        if (!userItem.apiCredentials.hasKeyAndSecret()) {
            showErrorMessage(StringResolver.getString(R.string.api_key_not_set))
            return
        }

        attachedView()?.getActivity()?.let {
            // Wallet view for the copier's credentials, with the same FUTURES or EXCHANGE choice.
            val accountType = if (userItem.isFuturesEnabled()) "FUTURES" else "EXCHANGE"
            OrderDetailViews.showWallet(it.supportFragmentManager, userItem.apiCredentials, accountType)
        }
    }

    /**
     * Runs the update on IO, then on the main dispatcher either shows a fixed error text, which
     * leaves the GenericError's own message unused, or calls setRefreshing(true) and re-renders
     * mViewData, whose copier user submitCopierUpdate has already refetched.
     */
    fun updateCopierRequest(request: CTSGUpdateCopierInfoRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            showProgress()
            val error = withContext(Dispatchers.IO) {
                submitCopierUpdate(request)
            }
            hideProgress()
            if (error != null) {
                showErrorMessage("Error updating the copier info")
            } else {
                setRefreshing(true)
                postViewData(mViewData)
            }
        }
    }

    fun confirmResetUser(infoItem: CTSGCopierInfoItem) {
        // Channels without membership cannot be reset; the info message takes the place of the
        // confirm dialog.
        if (infoItem.isNoMemberChannel()) {
            showChannelMembersOnly()
            return
        }
        // Null when no view is bound; it is passed to the dialog as it is.
        val context = getContext()
        OrderDetailViews.showConfirmDialog(
            context,
            StringResolver.getString(R.string.reset_user),
            StringResolver.getString(R.string.reset_user_confirmation_text),
        ) { resetByCopier ->
            if (resetByCopier) {
                // The reset request is built only after the user confirms; a declined dialog does
                // nothing.
                val request = CTSGResetCopierInfoRequest(infoItem)
                resetCopier(request)
            }
        }
    }

    /**
     * With a request, its API keys are cleared and the account view is posted; a null request only
     * calls setRefreshing(false).
     */
    fun onUpdateSuccess(request: CTSGUpdateCopierInfoRequest?) {
        setRefreshing(false)
        if (request != null) {
            request.clearApiKeys()
            postAccountInfo()
        }
    }

    /**
     * Unlike confirmResetUser, no membership check is made before asking.
     */
    fun confirmDeleteCopier(infoItem: CTSGCopierInfoItem) {
        val title = StringResolver.getString(R.string.delete_copier)
        val message = StringResolver.getString(R.string.delete_copier_confirmation_text)
        OrderDetailViews.showConfirmDialog(getContext(), title, message) { deleteByCopier ->
            if (deleteByCopier) {
                val request = CTSGDeleteCopierInfoRequest(infoItem)
                deleteCopier(request)
            }
        }
    }

    /**
     * On success the copier user is refetched with fetchUsers before null is returned, so callers
     * that then render mViewData show the data as the server now has it. On failure the Resource's
     * error is returned and mViewData is left as it was.
     */
    suspend fun submitCopierUpdate(request: CTSGUpdateCopierInfoRequest): GenericError? {
        when (val result = ralvoVoSGInteractor.updateCopierInfo(request)) {
            is Resource.Success -> {
                mViewData.copierUser = ralvoVoSGInteractor.fetchUsers()
                return null
            }

            is Resource.Failure -> return result.genericError
        }
        return null
    }

    /**
     * Same steps as submitCopierUpdate, with createCopierUser as the call.
     */
    suspend fun submitCopierCreate(request: CTSGUpdateCopierInfoRequest): GenericError? {
        when (val result = ralvoVoSGInteractor.createCopierUser(request)) {
            is Resource.Success -> {
                mViewData.copierUser = ralvoVoSGInteractor.fetchUsers()
                return null
            }

            is Resource.Failure -> return result.genericError
        }
        return null
    }

    /**
     * The delete, reset and membership methods below follow the same steps: call the facade,
     * refetch with fetchUsers on success, and return the error on failure.
     */
    suspend fun submitDeleteCopier(request: CTSGDeleteCopierInfoRequest): GenericError? {
        when (val result = ralvoVoSGInteractor.deleteCopierInfo(request)) {
            is Resource.Success -> {
                mViewData.copierUser = ralvoVoSGInteractor.fetchUsers()
                return null
            }

            is Resource.Failure -> return result.genericError
        }
        return null
    }

    suspend fun submitResetCopier(request: CTSGResetCopierInfoRequest): GenericError? {
        when (val result = ralvoVoSGInteractor.resetCopierInfo(request)) {
            is Resource.Success -> {
                mViewData.copierUser = ralvoVoSGInteractor.fetchUsers()
                return null
            }

            is Resource.Failure -> return result.genericError
        }
        return null
    }

    suspend fun submitMembershipUpdate(request: CTSGUpdateCopierChannelMembershipRequest): GenericError? {
        when (val result = ralvoVoSGInteractor.updateChannelMembership(request)) {
            is Resource.Success -> {
                mViewData.copierUser = ralvoVoSGInteractor.fetchUsers()
                return null
            }

            is Resource.Failure -> return result.genericError
        }
        return null
    }

    /** Reloads the copier user and its channels' signals; returns the failure's error, or null. */
    suspend fun loadCopierInfo(): GenericError? {
        return when (val result = ralvoVoSGInteractor.fetchAllCopiers()) {
            is Resource.Success -> null
            is Resource.Failure -> result.genericError
        }
    }

    fun postChannelList() {
        Handler(Looper.getMainLooper()).post {
            attachedView()?.showChannelList(mViewData)
        }
    }

    /**
     * Like the other post* methods, this reads mViewData only when the post runs.
     */
    fun postCopierOptions() {
        Handler(Looper.getMainLooper()).post {
            attachedView()?.showCopierOptions(mViewData)
        }
    }

    fun postViewDataView() {
        Handler(Looper.getMainLooper()).post {
            attachedView()?.showViewDataView(mViewData)
        }
    }

    fun showCopierOptionsView() {
        postCopierOptions()
    }

    fun showChannelListView() {
        postChannelList()
    }

    fun showViewDataScreen() {
        postViewDataView()
    }

    fun notifyViewDataNow() {
        // Calls the view directly, unlike the post* methods; loadChannels calls it from its
        // main-dispatcher coroutine.
        attachedView()?.showDetails(mViewData)
    }

    /**
     * If the credentials request already has an alias, it is copied onto the pending copier info
     * and the details are shown without calling the API. The justRead argument is not read.
     */
    fun loadChannels(justRead: Boolean = false) {
        GlobalScope.launch(Dispatchers.Main) {
            val label = mViewData.credentialsRequest.credentials.alias
            if (label.isNotEmpty()) {
                // With no pending update request, the alias is not stored anywhere, but the
                // details are still shown.
                mViewData.updateRequest?.infoItem?.alias = label
                notifyViewDataNow()
                return@launch
            }
            // Waits 200 ms before showing progress and the loading view; the API check then runs
            // on IO.
            delay(200)
            showProgress()
            showLoadingIndicator()
            val error = withContext(Dispatchers.IO) {
                checkApiPermissions()
            }
            hideProgress()
            // The copiers list is shown whether the check passed or failed; only on failure is an
            // error dialog then posted, with text from ErrorMessageMapper.
            showViewData()

            if (error != null) {
                postErrorMessage(ErrorMessageMapper.getErrorMessage(error))
            }
        }
    }

    fun openCopierOptions(infoItem: CTSGCopierInfoItem) {
        updateCopierUser(infoItem)
    }

    /**
     * Checks run in order: a user id must exist, then the server must confirm channel membership
     * for the item's k5Sh. Each failure hides progress and shows its own error, and only after
     * both checks does a no-member channel get its membership updated.
     */
    fun updateCopierUser(infoItem: CTSGCopierInfoItem) {
        GlobalScope.launch(Dispatchers.Main) {
            showProgress()
            val userId = ralvoVoSGInteractor.getUserId()
            // An empty or null id stops here, before any network call.
            if (MarketFormatUtils.isNullOrEmpty(userId)) {
                showTelegramNeededError()
                hideProgress()
                return@launch
            }

            val isMember = withContext(Dispatchers.IO) {
                fetchChannelMembership(userId, infoItem.k5Sh)
            }

            // fetchChannelMembership turns any failure into false, so a network error shows the
            // same no-member message as a real non-member.
            if (!isMember) {
                hideProgress()
                showNoMemberChannelError()
                return@launch
            }

            var error: GenericError? = null

            // Membership is written only while the item is still flagged as no-member; otherwise
            // error stays null and the flow goes straight to the refresh.
            if (infoItem.isNoMemberChannel()) {
                error = withContext(Dispatchers.IO) {
                    submitMembershipUpdate(CTSGUpdateCopierChannelMembershipRequest(infoItem))
                }
            }
            hideProgress()

            if (error != null) {
                showErrorMessage(StringResolver.getString(R.string.update_user_info_error))
                return@launch
            }

            // Shows the refreshed list, then the info view for the item passed in rather than an
            // item from the refetched user.
            setRefreshing(true)
            postViewData(mViewData)
            postCopierInfo(infoItem)
        }
    }

    /**
     * Same user id and membership checks as updateCopierUser, but instead of showing info it
     * builds a PAUSED update and hands it to updateCopierRequest, which starts a second coroutine
     * with its own progress.
     */
    fun createCopierUpdate(infoItem: CTSGCopierInfoItem) {
        GlobalScope.launch(Dispatchers.Main) {
            showProgress()
            val userId = ralvoVoSGInteractor.getUserId()
            if (MarketFormatUtils.isNullOrEmpty(userId)) {
                showTelegramNeededError()
                hideProgress()
                return@launch
            }
            val isMember = withContext(Dispatchers.IO) {
                fetchChannelMembership(userId, infoItem.k5Sh)
            }
            if (!isMember) {
                hideProgress()
                showNoMemberChannelError()
                return@launch
            }

            var error: GenericError? = null

            if (infoItem.isNoMemberChannel()) {
                error = withContext(Dispatchers.IO) {
                    submitMembershipUpdate(CTSGUpdateCopierChannelMembershipRequest(infoItem))
                }
            }

            hideProgress()

            if (error != null) {
                showErrorMessage(StringResolver.getString(R.string.update_user_info_error))
                return@launch
            }

            // The request wraps a new CTSGCopierInfoItem built from the k5Sh and filled by
            // copyFrom; default custom targets are then set on that new item, and PAUSED is marked
            // as the field to update.
            val request = CTSGUpdateCopierInfoRequest(CTSGCopierInfoItem(infoItem.k5Sh).copyFrom(infoItem), userId, true)
            request.infoItem.setDefaultCustomTargets()
            request.addUpdateField(CTSGUpdateCopierInfoType.PAUSED)
            updateCopierRequest(request)
        }
    }

    fun clearViewData() {
        // onResume only calls setChannelInfo while updateRequest is null, so clearing it lets the
        // next pending channel be applied.
        mViewData.updateRequest = null
    }

    fun deleteCopier(request: CTSGDeleteCopierInfoRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            showProgress()
            val error = withContext(Dispatchers.IO) {
                submitDeleteCopier(request)
            }
            hideProgress()
            if (error != null) {
                // Fixed error text; on success the refetched list is rendered.
                showErrorMessage(StringResolver.getString(R.string.delete_user_info_error))
            } else {
                setRefreshing(true)
                postViewData(mViewData)
            }
        }
    }

    /**
     * showReason defaults to empty; checkCopierState passes only the product id.
     */
    fun postProductInfo(productId: String, showReason: String = "") {
        Handler(Looper.getMainLooper()).post {
            attachedView()?.showToast(productId, showReason)
        }
    }

    /**
     * Runs on every settings or auth change and from onDetached. Replacing mViewData with a new
     * session drops any updateRequest, credentials request or flags held by the old one.
     */
    fun loadCopierData() {
        GlobalScope.launch(Dispatchers.Main) {
            showBaseLoading()
            val mode = ralvoVoSGInteractor.getUserId()
            mViewData = CopierSession(CTSGCopierUserItem(), mode)
            mViewData.positionFilter = ralvoVoSGInteractor.getPositionScreenType()
            mViewData.autoTrade = ralvoVoSGInteractor.isAutoTrade()
            ralvoVoSGInteractor.waitForNetwork()

            val copierUser = ralvoVoSGInteractor.fetchAllCopiers(true)
            mViewData.updateCopierUser(copierUser)
            mViewData.positionFilter = ralvoVoSGInteractor.getPositionFilter()
            postViewData(mViewData)
            finishLoading()
        }
    }

    fun openCopierSettings(infoItem: CTSGCopierInfoItem?) {
        // A busy session shows the login error and stops. A null infoItem skips the membership
        // check and reaches applyCopierInfo as null.
        if (mViewData.isBusy()) {
            showLoginError()
            return
        }
        if (infoItem != null && infoItem.isNoMemberChannel()) {
            showChannelMembersOnly()
            return
        }

        val userId = ralvoVoSGInteractor.getUserId()
        mViewData.applyCopierInfo(infoItem, userId)
        // Posted, so the channel data view sees the session after applyCopierInfo has run.
        Handler(Looper.getMainLooper()).post {
            showChannelDataNow()
        }
    }

    /**
     * onResume calls this with the facade's pending channel and passes the facade's active flag as
     * isVirtual.
     */
    fun setChannelInfo(liteChannelItem: CTSGLiteChannelItem, isVirtual: Boolean) {
        if (mViewData.isBusy()) {
            showLoginError()
            return
        }

        val userId = ralvoVoSGInteractor.getUserId()
        // No info item is passed; the channel's label is then set on the session from
        // liteChannelItem.
        mViewData.applyCopierInfo(null, userId, isVirtual)
        mViewData.updateChannelLabel(liteChannelItem)
        Handler(Looper.getMainLooper()).post {
            showChannelDataNow()
        }
    }

    /**
     * Only the first stored credential is considered. An empty list, or a first entry without key
     * and secret, does nothing; a usable one is shown, applied to the session and checked through
     * loadChannels.
     */
    fun loadApiCredentials() {
        val exchanges = ralvoVoSGInteractor.getAllCredentials()
        if (exchanges.isNotEmpty()) {
            val active = exchanges.first()
            if (active.hasKeyAndSecret()) {
                attachedView()?.showCredentials(active)
                mViewData.applyCredentials(active)
                loadChannels()
            }
        }
    }

    fun resetCopier(request: CTSGResetCopierInfoRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            showProgress()
            val error = withContext(Dispatchers.IO) {
                submitResetCopier(request)
            }
            hideProgress()

            if (error != null) {
                showErrorMessage(StringResolver.getString(R.string.reset_user_info_error))
            } else {
                setRefreshing(true)
                postViewData(mViewData)
            }
        }
    }

    fun createCopier(request: CTSGUpdateCopierInfoRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            showProgress()
            val error = withContext(Dispatchers.IO) {
                submitCopierCreate(request)
            }
            hideProgress()
            if (error != null) {
                // Shows the server's error message when it has text and falls back to a fixed
                // string when it is empty.
                val text = error.errorMessage
                if (text.isNotEmpty()) {
                    showErrorMessage(text)
                } else {
                    showErrorMessage(StringResolver.getString(R.string.ctme_create_copier_error))
                }
            } else {
                setRefreshing(true)
                postViewData(mViewData)
            }
        }
    }

    fun checkPending() {
        // onDetached still requires the session to be idle and not running before it reloads.
        if (mViewData.credentialsValid) {
            onDetached()
        }
    }

    fun showViewData() {
        attachedView()?.showCopiersList(mViewData)
    }

    /**
     * This overload takes no argument and is separate from the suspend submitCopierUpdate above.
     * No request, or a request without update fields, only resets refreshing; a non-empty
     * validationError is shown and stops the flow.
     */
    fun submitCopierUpdate() {
        val request = mViewData.updateRequest
        if (request != null) {
            if (request.hasUpdateFields()) {
                val error = request.validationError
                if (error.isNotEmpty()) {
                    showErrorMessage(error)
                    return
                }

                // Items with isEditing are updated; others are created. createCopier only queues
                // its coroutine on Dispatchers.Main, so storeCredentials runs before the create
                // request is sent and the credentials stay stored whatever the create result is.
                if (request.infoItem.isEditing) {
                    updateCopierRequest(request)
                } else {
                    createCopier(request)
                    ralvoVoSGInteractor.storeCredentials(request.infoItem.apiCredentials)
                }
            } else {
                setRefreshing(false)
            }
        } else {
            setRefreshing(false)
        }
    }

    /**
     * applyApiCheck runs on both success and failure, copying the checked keys onto the request. A
     * successful result is cast to KTAPIPermissionsItem.
     */
    suspend fun checkApiPermissions(): GenericError? {
        val request = mViewData.credentialsRequest
        when (val result = ralvoVoSGInteractor.checkApiCredentials(request)) {
            is Resource.Success -> {
                val perms = result.value as KTAPIPermissionsItem
                mViewData.permissions = perms
                mViewData.applyApiCheck()
            }

            is Resource.Failure -> {
                mViewData.applyApiCheck()
                return result.genericError
            }
        }
        return null
    }

    fun getContext(): Context? {
        // Null when no view is bound; the confirm dialogs receive it as it is.
        return attachedView()?.getContext()
    }

    fun showCredentialsPicker() {
        val exchanges = ralvoVoSGInteractor.getAllCredentials()
        mViewData.credentialList = exchanges

        if (exchanges.isNotEmpty()) {
            val choices = ArrayList<String>()
            for (item in mViewData.credentialList) {
                // Each choice is the alias, " - ", the display key and "..."; alias Main with
                // display key ab12 gives "Main - ab12...".
                choices.add(item.alias + " - " + item.getDisplayKey() + "...")
            }

            attachedView()?.showSingleChoiceDialog(
                StringResolver.getString(R.string.choose_from_available_api),
                choices,
                -1,
            ) { index ->
                val credentials = exchanges[index]
                attachedView()?.showCredentials(credentials)
                setRefreshing(false)
                mViewData.applyCredentials(credentials)
                loadChannels()
            }
        } else {
            // With no stored credentials, checkingApi is set before leaving for the lock screen,
            // so onResume knows to load credentials on return.
            mViewData.checkingApi = true
            Navigator.openLockScreenChoose(attachedView()?.getActivity())
        }
    }

    fun openTradingAccountDialog(userItem: CTSGCopierInfoItem) {
        if (!userItem.apiCredentials.hasKeyAndSecret()) {
            showErrorMessage(StringResolver.getString(R.string.api_key_not_set))
            return
        }

        // -1 means no stored account holds these credentials; any other value is that account's
        // index and is selected below.
        val credentialsIndex = ralvoVoSGInteractor.findCredentialsIndex(userItem.apiCredentials)
        if (credentialsIndex == -1) {
            val title = StringResolver.getString(R.string.attention)
            val message = StringResolver.getString(R.string.no_trading_account_associated_text)
            OrderDetailViews.showConfirmDialog(
                getContext(),
                title,
                message,
                true,
            ) { allowUpdate ->
                if (allowUpdate) {
                    // A null default account shows the max-account error. Otherwise a copy of the
                    // credentials gets that account's index and the copier's alias, is saved and
                    // selected, and the trading menu opens when the activity is a MainRDActivity.
                    val accountItem = ralvoVoSGInteractor.getDefaultAccountInfo()
                    if (accountItem == null) {
                        showErrorMessage(StringResolver.getString(R.string.max_account_created))
                    } else {
                        val credentials = APICredentials().copyFrom(userItem.apiCredentials)
                        credentials.accountIndex = accountItem.accountIndex
                        credentials.alias = userItem.alias
                        ralvoVoSGInteractor.saveApiCredentials(credentials)
                        ralvoVoSGInteractor.setSelectedAccount(accountItem.accountIndex)
                        setRefreshing(false)

                        attachedView()?.getActivity()?.let {
                            if (it is MainRDActivity) {
                                it.clickTradingMenu()
                            }
                        }
                    }
                }
            }
        } else {
            val title = StringResolver.getString(R.string.attention)
            val message = StringResolver.getFormattedString(R.string.trade_this_account_ask_text, userItem.alias)
            OrderDetailViews.showConfirmDialog(getContext(), title, message, true) { tradeThis ->
                if (tradeThis) {
                    setRefreshing(false)
                    attachedView()?.getActivity()?.let {
                        if (it is MainRDActivity) {
                            // The account is selected only when the activity is a MainRDActivity;
                            // with any other activity, confirming only resets refreshing.
                            ralvoVoSGInteractor.setSelectedAccount(credentialsIndex)
                            it.clickTradingMenu()
                        }
                    }
                }
            }
        }
    }

    fun disableCopier(infoItem: CTSGCopierInfoItem) {
        // Marks the channel inactive in the facade and notifies the listener; no server request or
        // list reload is made here.
        ralvoVoSGInteractor.setChannelActive(infoItem.liteChannelItem, false)
        setRefreshing(true)
        ralvoVoListener?.onRalvoVoChanged()
    }

    fun refreshCopierInfo(infoItem: CTSGCopierInfoItem) {
        // Replaces the item's credentials with the stored ones found by k5Label when there are
        // any, then posts the info view with the item.
        ralvoVoSGInteractor.getCredentialsByLabel(infoItem.k5Label)?.let { infoItem.apiCredentials = it }
        postCopierInfo(infoItem)
    }

    fun checkCopierState(infoItem: CTSGCopierInfoItem) {
        // Resuming a paused copier requires the product
        if (infoItem.paused && !ralvoVoSGInteractor.isProductPurchased("ctsg_product_1", getContext())) {
            postProductInfo("ctsg_product_1")
            return
        }

        if (infoItem.isNoMemberChannel()) {
            showChannelMembersOnly()
            return
        }

        // Paused copiers on private channels take the membership-checked path in
        // createCopierUpdate; all others get a PAUSED update built here.
        if (infoItem.paused && infoItem.liteChannelItem.isPrivate) {
            createCopierUpdate(infoItem)
        } else {
            val userId = ralvoVoSGInteractor.getUserId()
            val request = CTSGUpdateCopierInfoRequest(
                CTSGCopierInfoItem(infoItem.k5Sh).copyFrom(infoItem),
                userId,
                true,
            )
            // spotEnabled is set to the opposite of paused: a paused copier is sent with false, a
            // running one with true.
            if (infoItem.paused) {
                request.infoItem.spotEnabled = false
            } else {
                request.infoItem.spotEnabled = true
            }
            request.addUpdateField(CTSGUpdateCopierInfoType.PAUSED)
            updateCopierRequest(request)
        }
    }

    fun searchLabelFutures(copierUser: CTSGCopierInfoItem) {
        // Both search methods reset refreshing and open the search dialog with the copier's label
        // at once, differing only in the futures flag.
        setRefreshing(false)
        showLabelDialog(copierUser.k5Label, true)
    }

    fun searchLabel(copierUser: CTSGCopierInfoItem) {
        setRefreshing(false)
        showLabelDialog(copierUser.k5Label, false)
    }

    fun setRefreshing(clear: Boolean = false) {
        // clear is passed on unchanged; callers use true after a successful change and false
        // elsewhere.
        attachedView()?.setRefreshingView(clear)
    }

    /**
     * Turns an update request into a delete of its info item; a null request or item only resets
     * refreshing.
     */
    fun deleteCopierAfterUpdate(request: CTSGUpdateCopierInfoRequest?) {
        setRefreshing(false)
        if (request != null) {
            val item = request.infoItem
            if (item != null) {
                deleteCopier(CTSGDeleteCopierInfoRequest(item))
            }
        }
    }

    /**
     * Same as deleteCopierAfterUpdate, but starts a reset of the item.
     */
    fun resetCopierAfterUpdate(request: CTSGUpdateCopierInfoRequest?) {
        setRefreshing(false)
        if (request != null) {
            val item = request.infoItem
            if (item != null) {
                resetCopier(CTSGResetCopierInfoRequest(item))
            }
        }
    }

    fun showChannelMembersOnly() {
        showInfoMessage(StringResolver.getString(R.string.only_available_for_channel_members))
    }

    fun showCredentials(apiCredentials: APICredentials) {
        attachedView()?.showCredentials(apiCredentials)
    }

    fun openCopierTrading(userItem: CTSGCopierInfoItem) {
        openTradingAccountDialog(userItem)
    }

    fun openOrders(userItem: CTSGCopierInfoItem) {
        openCopierDialog(userItem)
    }

    fun openOrdersWithCallback(userItem: CTSGCopierInfoItem) {
        openCopierFuturesDialog(userItem)
    }

    fun openPositions(userItem: CTSGCopierInfoItem) {
        openCopierPermissionDialog(userItem)
    }

    fun openWallet(userItem: CTSGCopierInfoItem) {
        openUserDialog(userItem)
    }

    /**
     * Returns the Boolean from a successful fetch and false for any failure.
     */
    suspend fun fetchChannelMembership(telUserId: String, channelId: String): Boolean {
        return when (val result = ralvoVoSGInteractor.fetchChannelInfo(telUserId, channelId)) {
            is Resource.Success -> {
                result.value
            }

            is Resource.Failure -> {
                false
            }
        }
    }

    /**
     * Calls the view directly, so it runs on the caller's thread; its callers are main-dispatcher
     * coroutines.
     */
    fun finishLoading() {
        attachedView()?.hideLoadingView()
    }

    fun showBaseLoading() {
        attachedView()?.showLoadingView()
    }

    fun showSearchMarketDialog() {
    }

    fun initVirtual() {
    }

    fun onCopierItemNoop(infoItem: CTSGCopierInfoItem) {
    }

    fun onCopierSelectedNoop(infoItem: CTSGCopierInfoItem) {
    }

    /**
     * Shows the search label dialog on the main thread, optionally after a short delay.
     */
    fun showLabelDialog(k5Label: String, isFutures: Boolean = false, delayed: Boolean = false) {
        // 250 ms when delayed is true, otherwise 0; searchLabel and searchLabelFutures leave
        // delayed false.
        val delay = if (delayed) 250L else 0L

        Handler(Looper.getMainLooper()).postDelayed({
            attachedView()?.getActivity()?.let { ctx ->
                OrderDetailViews.showSearchMarket(ctx.supportFragmentManager, k5Label, isFutures)
            }
        }, delay)
    }

    fun showTelegramNeededError() {
        showErrorMessage(StringResolver.getString(R.string.connect_telegram_needed_error))
    }

    fun isEnabled(): Boolean = true

    fun confirmDelete(infoItem: CTSGCopierInfoItem) {
        confirmDeleteCopier(infoItem)
    }

    fun onCloseClicked() {
        setRefreshing(false)
    }

    fun onCancelClicked() {
        setRefreshing(false)
    }

    fun postCopierInfo(infoItem: CTSGCopierInfoItem) {
        Handler(Looper.getMainLooper()).post {
            attachedView()?.showCopierInfo(infoItem)
        }
    }

    fun showProgress() {
        // Posted, unlike showBaseLoading, so inside a coroutine the progress view appears after
        // the current step; a hideProgress posted later still runs after it, because the main
        // looper keeps post order.
        Handler(Looper.getMainLooper()).post {
            attachedView()?.showProgressView()
        }
    }

    fun hideProgress() {
        Handler(Looper.getMainLooper()).post {
            attachedView()?.hideProgressView()
        }
    }

    fun showLoadingIndicator() {
        Handler(Looper.getMainLooper()).post {
            attachedView()?.showLoading()
        }
    }

    /**
     * These three errors use showInfoMessage and so get the info title rather than the error
     * title.
     */
    fun showAmountError() {
        showInfoMessage(StringResolver.getString(R.string.virtual_amount_to_use_not_modify_error))
    }

    fun showLeverageError() {
        showInfoMessage(StringResolver.getString(R.string.virtual_leverage_not_modify_error))
    }

    fun showBudgetError() {
        showInfoMessage(StringResolver.getString(R.string.virtual_budget_not_modify_error))
    }

    /**
     * onResume shows this when the copier count reaches the facade's channel limit.
     */
    fun showMaxRealCopiersError() {
        showErrorMessage(StringResolver.getString(R.string.max_real_copiers_reached))
    }

    /**
     * Shown by openCopierSettings and setChannelInfo when the session reports isBusy.
     */
    fun showLoginError() {
        showErrorMessage(StringResolver.getString(R.string.ctme_login_error))
    }

    fun showNoMemberChannelError() {
        showErrorMessage(StringResolver.getString(R.string.no_member_channel_error))
    }

    /**
     * Calls the view directly; openCopierSettings and setChannelInfo post it to the main looper
     * themselves.
     */
    fun showChannelDataNow() {
        attachedView()?.showChannelData(mViewData)
    }
}
