/*
 * Presenter for a screen that manages a master user and its copier users, built around one mutable
 * ApiCredentialsState held in mViewData, which is filled from the interactor and handed by
 * reference to a RalvoVoView bound through peekBoundObject. Long work follows one pattern: a
 * main-dispatcher coroutine shows loading, runs a suspend *Async method on the IO dispatcher,
 * hides loading, then posts a render or a message. Each *Async method calls the interactor, and
 * all but ignorePositionAsync and fetchApiPermissions re-read masterUser through fetchLatestOrders
 * on success. Most view calls are posted to the main looper and do nothing when no view is bound.
 * onCreate registers listeners and starts loadInitialData, whose coroutine must assign mViewData
 * before other methods read it; onDestroy removes the listeners.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAPIPermissionsItem
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import app.base2.LifecycleAwareViewModel
import app.ralvovo.RalvoVoUseCases
import app.navigation.Navigator
import app.core.AppSettings
import ralvovo.state.ApiCredentialsState
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkUserInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTDeleteUserInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTIgnorePositionRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEPositionItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTResetUserInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTUpdateUserInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTUpdateUserInfoType
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.AnalyticsEvents
import app.util.DebugLog
import app.util.ErrorMessageMapper
import app.util.MarketFormatUtils
import app.util.OrderDetailViews
import app.util.StringResolver
import app.util.TradingConstants

@HiltViewModel
class RalvoVoBkUsersPresenter @Inject constructor(
    ralvoVoInteractor: RalvoVoUseCases
) : LifecycleAwareViewModel() {

    /**
     * Every read and write of users, credentials, settings and accounts goes through this use-case
     * object; the presenter keeps no other data source.
     */
    private val interactor: RalvoVoUseCases = ralvoVoInteractor

    /**
     * The one screen state shared by all methods and passed to the view by reference, so view code
     * sees later mutations. It is lateinit and assigned inside loadInitialData's coroutine;
     * reading it before that throws UninitializedPropertyAccessException. onResume is the only
     * reader that checks isInitialized first.
     */
    private lateinit var mViewData: ApiCredentialsState

    /**
     * Safe-casts whatever is bound, so every getView()?.call below is skipped when nothing is
     * bound or the bound object is not a RalvoVoView.
     */
    private fun getView() = peekBoundObject() as? RalvoVoView

    /**
     * Contract the bound screen implements. The presenter only calls into it, mostly through
     * main-looper posts, and also reads activity and context, which come from ViewHost because
     * this interface does not declare them.
     */
    interface RalvoVoView : LifecycleAwareViewModel.ViewHost {
        fun showAlertDialog(errorTitle: String, infoMessage: String)
        fun displayApiCredentials(apiCredentials: APICredentials)
        fun renderUpdate(viewData: ApiCredentialsState)
        fun renderSyncState(viewData: ApiCredentialsState)
        fun renderViewData(viewData: ApiCredentialsState)
        fun renderUserInfo(viewData: ApiCredentialsState)
        /**
         * callback receives an index into options. showAvailableCredentials passes -1 as
         * initSelection and maps the index back into availableCredentials.
         */
        fun showSelectionDialog(title: String, options: ArrayList<String>, initSelection: Int, callback: (Int) -> Unit)
        fun showPositionAction(userInfo: CTBkUserInfoItem, position: CTMEPositionItem)
        fun applyCredentials(apiCredentials: APICredentials)
        fun clearView()
        fun showViewDataNow(viewData: ApiCredentialsState)
        fun renderEnabledState(viewData: ApiCredentialsState)
        fun reloadView()
        fun setRefreshing(refreshing: Boolean)
        fun showUserInfo(userInfo: CTBkUserInfoItem)
        fun renderState(viewData: ApiCredentialsState)
        fun displayLoading()
        fun renderReloaded(viewData: ApiCredentialsState)
        fun showPositions(userInfo: CTBkUserInfoItem, openPositions: Boolean)
        fun userInfoChanged(userInfo: CTBkUserInfoItem)
        fun refreshViewData(viewData: ApiCredentialsState)
        fun hideLoading()
        fun showProgress()
        fun hideProgress()
        fun showInfoDialog(title: String, message: String)
    }

    /**
     * Null until registerListeners runs; onDestroy passes it to removeSettingsListener whether or
     * not it was set.
     */
    private var settingsListener: AppSettings.SettingsListener? = null
    /**
     * Holds the value returned by addBooleanListener, not the anonymous object built below, so
     * onDestroy removes whatever the interactor handed back.
     */
    private var booleanListener: AppSettings.BooleanListener? = null

    // The instances are kept so onDestroy can remove them.
    fun registerListeners() {
        // Both settings callbacks, and the boolean callback below, react the same way: they hop to
        // the main dispatcher and call loadUserData, which launches a further coroutine to
        // re-check permissions.
        settingsListener = object : AppSettings.SettingsListener {
            override fun onSettingsChanged() {
                GlobalScope.launch(Dispatchers.Main) { loadUserData() }
            }

            override fun onSettingsReset() {
                GlobalScope.launch(Dispatchers.Main) { loadUserData() }
            }
        }
        // The non-null assertion cannot fail here because the field was assigned on the previous
        // statement.
        interactor.addSettingsListener(settingsListener!!)

        booleanListener = interactor.addBooleanListener(object : AppSettings.BooleanListener {
            override fun onChanged(enabled: Boolean) {
                GlobalScope.launch(Dispatchers.Main) { loadUserData() }
            }
        })
    }

    /**
     * Replaces the whole state, so any earlier check request, selection or availableCredentials
     * are discarded, then fills accountInfo and masterUser. showViewDataNow and renderViewData are
     * queued on the main looper in that order. hideLoadingState runs directly, so the progress
     * indicator hides before either queued render runs.
     */
    fun loadInitialData() {
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingState()
            mViewData = ApiCredentialsState()
            mViewData.accountInfo = interactor.getAccountInfo()
            mViewData.masterUser = interactor.fetchLatestOrders()
            postViewDataChanged(mViewData)
            postRenderViewData(mViewData)
            hideLoadingState()
        }
    }

    /**
     * Same sequence as loadInitialData, except it keeps the existing state and replaces only
     * masterUser, and it uses fetchMasterUser rather than fetchLatestOrders.
     */
    fun loadMasterUser() {
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingState()
            mViewData.masterUser = interactor.fetchMasterUser()
            postViewDataChanged(mViewData)
            postRenderViewData(mViewData)
            hideLoadingState()
        }
    }

    fun showTutorialById(tutorialId: Int, suffix: String) {
        // The activity may be null when no view is bound; it is passed to Navigator as is.
        Navigator.openWebTutorialsWithSuffix(getView()?.activity, tutorialId, suffix)
    }

    // Validate API Credentials
    fun setApiKey(value: String) {
        // These three setters only fill checkRequest. loadUserData later reads its
        // validationError, and fetchApiPermissions sends it to the interactor.
        mViewData.checkRequest.setApiKey(value)
    }

    fun setApiSecret(value: String) {
        mViewData.checkRequest.setApiSecret(value)
    }

    fun setApiPassword(value: String) {
        mViewData.checkRequest.setApiPassphrase(value)
    }

    /**
     * Writes the master's alias onto the object returned by getApiCredentials, then posts
     * showUserInfo for the master item.
     */
    fun applyCredentialsChange() {
        val masterInfo = mViewData.masterUser.masterInfo
        val credentials = masterInfo.getApiCredentials()
        credentials.alias = mViewData.masterUser.masterInfo.getAlias()
        publishUserInfo(mViewData.masterUser.masterInfo)
    }

    /**
     * Same as applyCredentialsChange, but for any given user item.
     */
    fun updateApiCredentials(infoItem: CTBkUserInfoItem) {
        infoItem.getApiCredentials().alias = infoItem.getAlias()
        publishUserInfo(infoItem)
    }

    fun publishUserInfo(infoItem: CTBkUserInfoItem) {
        // Posting to the main looper lets this be called from any thread; the view call runs on a
        // later loop pass.
        Handler(Looper.getMainLooper()).post {
            getView()?.showUserInfo(infoItem)
        }
    }

    /**
     * Called with no argument, it passes false. The cancel and validation paths use that; the
     * success paths of updateUserInfo, deleteUserInfo and resetUserInfo pass true.
     */
    fun setRefreshing(clear: Boolean = false) {
        getView()?.setRefreshing(clear)
    }

    /**
     * Order matters. Listeners are registered first, resetView touches only the view because
     * mViewData does not exist yet, and loadInitialData then creates the state.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        registerListeners()
        resetView()
        loadInitialData()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Sets the current section before anything else, so the interactor knows this screen is
        // active while credentials are redisplayed.
        interactor.setCurrentSection(TradingConstants.CopyTradeSection.CT_BK_USERS)
        DebugLog.logMemoryUsage(getView()?.activity, "RalvoVoUsersPresenter resume -> start")

        // isLoaded is set by onLoadingFinished and cleared by clearUpdateFlag. When the state is
        // missing or not loaded, resume only logs. reloadSettings runs only when getCredentials
        // returns non-null.
        if (::mViewData.isInitialized && mViewData.isLoaded) {
            interactor.getCredentials()?.let {
                showApiCredentials(it)
                interactor.reloadSettings()
            }
        }
        DebugLog.logMemoryUsage(getView()?.activity, "RalvoVoUsersPresenter resume -> finish")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Removes the same instances stored by registerListeners; both fields stay null if
        // registration never ran.
        interactor.removeSettingsListener(settingsListener)
        interactor.removeBooleanListener(booleanListener)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onShown is empty, so becoming visible currently triggers nothing more.
        if (!hidden) {
            onShown()
        }
    }

    override fun onDetached() {
        // Refetches the master user on detach only when the state reports itself stale and the
        // copier feature is off.
        if (mViewData.isStale() && !interactor.isCopierFeatureEnabled()) {
            loadMasterUser()
        }
    }

    /**
     * Empty lifecycle hooks; of these, only onShown has a caller here.
     */
    fun onStart() {}

    fun onShown() {}

    fun onFinish() {}

    /**
     * These three handlers only stop the refresh indicator through setRefreshing(false).
     */
    fun onDialogDismissed() {
        setRefreshing()
    }

    fun onRefreshDone() {
        setRefreshing()
    }

    fun onCancelClicked() {
        setRefreshing()
    }

    fun onUserListRefresh() {
        loadUserData()
    }

    fun onSupportClicked() {
        openApiKeysReader()
    }

    fun onHelpCenterClicked() {
        openSupportPage()
    }

    fun onGuideClicked() {
        showDefaultTutorial()
    }

    fun onTutorialClicked() {
        // Makes the same call as showDefaultTutorial.
        showTutorialById(4, "")
    }

    fun onEditMasterClicked() {
        showUserInfoDialog()
    }

    fun onEnableClicked() {
        postEnabledState()
    }

    fun onReloadClicked() {
        postReloaded()
    }

    fun onSyncRequested() {
        postSyncState()
    }

    fun onResumeSync() {
        // Loads credentials before onLoadingFinished, so the renderState it posts sees the
        // refreshed list.
        loadAvailableCredentials()
        onLoadingFinished()
    }

    fun onLoadingFinished() {
        // Setting isLoaded lets a later onResume redisplay the interactor's current credentials.
        mViewData.isLoaded = true
        Handler(Looper.getMainLooper()).post {
            getView()?.renderState(mViewData)
        }
    }

    fun loadAvailableCredentials() {
        // Runs synchronously on the caller's thread and stores the whole list in the state for
        // showAvailableCredentials.
        val list = interactor.getAllCredentials()
        mViewData.updateAvailableCredentials(list)
    }

    /**
     * Unlike the post helpers, these call the view directly and must run on the main thread;
     * loadInitialData and loadMasterUser call them from Dispatchers.Main.
     */
    fun showLoadingState() {
        getView()?.showProgress()
    }

    fun hideLoadingState() {
        getView()?.hideProgress()
    }

    /**
     * Null when no view is bound; copyIpList and the confirm dialogs pass it on.
     */
    fun getContext() = getView()?.context

    fun resetView() {
        getView()?.clearView()
    }

    fun showApiCredentials(apiCredentials: APICredentials) {
        getView()?.displayApiCredentials(apiCredentials)
    }

    fun showDefaultTutorial() {
        showTutorialById(4, "")
    }

    fun showBrokerLoginError() {
        // Both errors go through showMessage, so they use the default error title and show an info
        // dialog.
        showMessage(StringResolver.getString(R.string.broker_ct_login_error))
    }

    fun showMaxCopiersError() {
        showMessage(StringResolver.getString(R.string.max_copiers_reached))
    }

    /**
     * Runs on the IO dispatcher from updateUserInfo, so on success masterUser is replaced off the
     * main thread before the caller posts a render. A Failure returns its GenericError, and any
     * other Resource variant counts as no error. The explicit return null inside the branch leaves
     * the function at once.
     */
    suspend fun updateUserInfoAsync(request: CTUpdateUserInfoRequest): GenericError? {
        val result = interactor.updateCopierUser(request)
        return when (result) {
            is Resource.Success -> {
                mViewData.masterUser = interactor.fetchLatestOrders()
                return null
            }
            is Resource.Failure -> result.genericError
            else -> null
        }
    }

    /**
     * Same pattern with resetCopierUser; resetUserInfo picks it when getIsResetRequired is false.
     */
    suspend fun resetUserInfoAsync(request: CTResetUserInfoRequest): GenericError? {
        val result = interactor.resetCopierUser(request)
        return when (result) {
            is Resource.Success -> {
                mViewData.masterUser = interactor.fetchLatestOrders()
                return null
            }
            is Resource.Failure -> result.genericError
            else -> null
        }
    }

    /**
     * Same pattern with deleteCopierUser; deleteUserInfo picks it for non-master requests.
     */
    suspend fun deleteUserInfoAsync(request: CTDeleteUserInfoRequest): GenericError? {
        val result = interactor.deleteCopierUser(request)
        return when (result) {
            is Resource.Success -> {
                mViewData.masterUser = interactor.fetchLatestOrders()
                return null
            }
            is Resource.Failure -> result.genericError
            else -> null
        }
    }

    /**
     * Same pattern with updateMasterUser; updateUserInfo picks it when request.isMaster is true.
     */
    suspend fun updateMasterInfoAsync(request: CTUpdateUserInfoRequest): GenericError? {
        val result = interactor.updateMasterUser(request)
        return when (result) {
            is Resource.Success -> {
                mViewData.masterUser = interactor.fetchLatestOrders()
                return null
            }
            is Resource.Failure -> result.genericError
            else -> null
        }
    }

    /**
     * Same pattern with resetMasterUser; resetUserInfo picks it when getIsResetRequired is true.
     */
    suspend fun resetMasterInfoAsync(request: CTResetUserInfoRequest): GenericError? {
        val result = interactor.resetMasterUser(request)
        return when (result) {
            is Resource.Success -> {
                mViewData.masterUser = interactor.fetchLatestOrders()
                return null
            }
            is Resource.Failure -> result.genericError
            else -> null
        }
    }

    /**
     * Unlike the other *Async methods, success does not refetch masterUser. Only a Failure yields
     * an error, and ignorePosition then renders whatever masterUser it already holds.
     */
    suspend fun ignorePositionAsync(request: CTIgnorePositionRequest): GenericError? {
        val result = interactor.ignorePosition(request)
        return if (result !is Resource.Success && result is Resource.Failure) {
            result.genericError
        } else {
            null
        }
    }

    /**
     * Same pattern with deleteMasterUser; deleteUserInfo picks it when isMasterUser is true.
     */
    suspend fun removeUserAsync(request: CTDeleteUserInfoRequest): GenericError? {
        val result = interactor.deleteMasterUser(request)
        return when (result) {
            is Resource.Success -> {
                mViewData.masterUser = interactor.fetchLatestOrders()
                return null
            }
            is Resource.Failure -> result.genericError
            else -> null
        }
    }

    suspend fun fetchApiPermissions(): GenericError? {
        // Sends the current checkRequest together with the isFresh flag. This runs inside
        // loadUserData's IO block, so every state write below happens off the main thread.
        val result = interactor.checkApiCredentials(
            mViewData.checkRequest,
            mViewData.isFresh
        )

        if (result is Resource.Success) {
            // The cast assumes a Success value is a KTAPIPermissionsItem; any other type throws
            // ClassCastException inside loadUserData's coroutine.
            mViewData.permissions = result.value as KTAPIPermissionsItem
            mViewData.applyCredentials()
        } else if (result is Resource.Failure) {
            // applyCredentials runs on both Success and Failure but is skipped for any other
            // Resource variant, which also returns null.
            mViewData.applyCredentials()
            return result.genericError
        }

        return null
    }

    fun openSupportPage() {
        // Navigates only when an activity is available; openApiKeysReader below passes a possibly
        // null activity straight to Navigator.
        getView()?.activity?.let {
            Navigator.openSupport(it)
        }
    }

    fun openApiKeysReader() {
        Navigator.openApiKeysQrReader(getView()?.activity, true, false, false, false, 0)
    }

    // Posiciones
    fun openExchangeLink(infoItem: ExchangeInfoItem) {
        // The market is identified to Navigator by the base currency, quote currency and market
        // type of the position's info item.
        Navigator.openJalneBexRD2(getView()?.activity, infoItem.baseCurrency, infoItem.quoteCurrency, infoItem.marketType)
    }

    fun onPositionSelected(userItem: CTBkUserInfoItem, position: CTMEPositionItem) {
        // Selecting a position only posts showPositionAction; the view decides what follows.
        postPositionAction(userItem, position)
    }

    fun onPositionExchangeClicked(position: CTMEPositionItem) {
        // The exchange click and the info click behave the same: both open the market link, and
        // only when the info item is valid.
        if (position.getInfoItem().isValid) {
            openExchangeLink(position.getInfoItem())
        }
    }

    fun onPositionInfoClicked(position: CTMEPositionItem) {
        if (position.getInfoItem().isValid) {
            openExchangeLink(position.getInfoItem())
        }
    }

    fun ignoreOpenPosition(userItem: CTBkUserInfoItem, position: CTMEPositionItem) {
        // Stops the refresh indicator before the request starts; loading is then shown by
        // ignorePosition.
        setRefreshing()
        ignorePosition(CTIgnorePositionRequest(userItem, position))
    }

    fun onSetupUserClicked(userItem: CTBkUserInfoItem) {
        showUserSetupDialog(userItem)
    }

    fun onUserSettingsClicked(userItem: CTBkUserInfoItem) {
        showUserSettingsDialog(userItem)
    }

    fun onAccountClicked(userItem: CTBkUserInfoItem) {
        showAccountDialog(userItem)
    }

    fun onSelectExchangeClicked(userItem: CTBkUserInfoItem) {
        showExchangeDialog(userItem)
    }

    fun onTradeAccountClicked(userItem: CTBkUserInfoItem) {
        checkTradingAccount(userItem)
    }

    fun showExchangeDialog(userItem: CTBkUserInfoItem) {
        // The same guard opens every per-user dialog and checkTradingAccount: without both key and
        // secret, an api_key_not_set message is shown and nothing opens.
        if (!userItem.getApiCredentials().hasKeyAndSecret()) {
            showMessage(StringResolver.getString(R.string.api_key_not_set))
            return
        }

        getView()?.activity?.let {
            // A user with futures enabled searches markets under "FUTURES"; any other user
            // searches under "EXCHANGE". showUserSetupDialog and showUserSettingsDialog choose
            // their market the same way.
            val market = if (userItem.isFuturesEnabled()) "FUTURES" else "EXCHANGE"
            OrderDetailViews.showSearchMarket(it.supportFragmentManager, userItem.getApiCredentials(), market)
        }
    }

    fun showAccountDialog(userItem: CTBkUserInfoItem) {
        if (!userItem.getApiCredentials().hasKeyAndSecret()) {
            showMessage(StringResolver.getString(R.string.api_key_not_set))
            return
        }

        getView()?.activity?.let {
            // Opens the positions view for this user's credentials; unlike the other dialogs, no
            // market string is passed.
            OrderDetailViews.showPositions(it.supportFragmentManager, userItem.getApiCredentials())
        }
    }

    fun showUserSetupDialog(userItem: CTBkUserInfoItem) {
        if (!userItem.getApiCredentials().hasKeyAndSecret()) {
            showMessage(StringResolver.getString(R.string.api_key_not_set))
            return
        }

        getView()?.activity?.let {
            val market = if (userItem.isFuturesEnabled()) "FUTURES" else "EXCHANGE"
            // Despite its name, this opens the orders view for the user's credentials and market,
            // passing null and true to showOrders.
            OrderDetailViews.showOrders(it.supportFragmentManager, userItem.getApiCredentials(), market, null, true)
        }
    }

    fun showUserSettingsDialog(userItem: CTBkUserInfoItem) {
        if (!userItem.getApiCredentials().hasKeyAndSecret()) {
            showMessage(StringResolver.getString(R.string.api_key_not_set))
            return
        }

        getView()?.activity?.let {
            val market = if (userItem.isFuturesEnabled()) "FUTURES" else "EXCHANGE"
            // Despite its name, this opens the trade history view, with the same arguments as
            // showUserSetupDialog.
            OrderDetailViews.showTradeHistory(it.supportFragmentManager, userItem.getApiCredentials(), market, null, true)
        }
    }

    fun postViewUpdate() {
        // Helpers that take no argument read mViewData when the posted block runs, not when it is
        // posted, so any state change made in between is rendered too.
        Handler(Looper.getMainLooper()).post {
            getView()?.renderUpdate(mViewData)
        }
    }

    fun postSyncState() {
        Handler(Looper.getMainLooper()).post {
            getView()?.renderSyncState(mViewData)
        }
    }

    fun postReloadView() {
        Handler(Looper.getMainLooper()).post {
            getView()?.reloadView()
        }
    }

    fun postReloaded() {
        Handler(Looper.getMainLooper()).post {
            getView()?.renderReloaded(mViewData)
        }
    }

    fun postEnabledState() {
        Handler(Looper.getMainLooper()).post {
            getView()?.renderEnabledState(mViewData)
        }
    }

    fun postRenderViewData(viewData: ApiCredentialsState) {
        // The state passed in is captured at post time. Every caller here passes mViewData, so
        // this renders the same object.
        Handler(Looper.getMainLooper()).post {
            getView()?.renderViewData(viewData)
        }
    }

    fun postViewDataChanged(viewData: ApiCredentialsState) {
        Handler(Looper.getMainLooper()).post {
            getView()?.showViewDataNow(viewData)
        }
    }

    fun refreshViewData() {
        // Not posted, so it must run on the main thread. loadUserData calls it from its
        // Dispatchers.Main coroutine.
        getView()?.refreshViewData(mViewData)
    }

    fun showLoading() {
        Handler(Looper.getMainLooper()).post {
            getView()?.displayLoading()
        }
    }

    fun postHideLoading() {
        Handler(Looper.getMainLooper()).post {
            getView()?.hideLoading()
        }
    }

    /**
     * A posted alert dialog, used for mapped network errors in loadUserData. showMessage below is
     * a direct info dialog; both default the title to the error string.
     */
    fun postErrorMessage(description: String, title: String = StringResolver.getString(R.string.error)) {
        Handler(Looper.getMainLooper()).post {
            getView()?.showAlertDialog(title, description)
        }
    }

    fun showMessage(message: String, title: String = StringResolver.getString(R.string.error)) {
        getView()?.showInfoDialog(title, message)
    }

    fun postUserInfoChanged(userItem: CTBkUserInfoItem) {
        Handler(Looper.getMainLooper()).post {
            getView()?.userInfoChanged(userItem)
        }
    }

    fun postPositionAction(userItem: CTBkUserInfoItem, position: CTMEPositionItem) {
        Handler(Looper.getMainLooper()).post {
            getView()?.showPositionAction(userItem, position)
        }
    }

    fun loadUserData(justRead: Boolean = false) {
        GlobalScope.launch(Dispatchers.Main) {
            // A non-empty validation error is written into permissions and shown, and the
            // coroutine stops without any network call.
            val keyError = mViewData.checkRequest.validationError
            if (keyError.isNotEmpty()) {
                mViewData.permissions.setErrorMessage(keyError)
                refreshViewData()
                return@launch
            }
            // Waits 200 ms before showing loading and reloading the view, then checks permissions
            // on the IO dispatcher.
            delay(200)
            showLoading()
            postReloadView()
            val error: GenericError? = withContext(Dispatchers.IO) {
                return@withContext fetchApiPermissions()
            }
            // postHideLoading is queued while refreshViewData runs at once, so the refresh reaches
            // the view before the loading indicator is hidden.
            postHideLoading()
            refreshViewData()
            if (error != null) {
                // The GenericError is turned into display text by ErrorMessageMapper and shown in
                // a posted alert with the default error title.
                postErrorMessage(ErrorMessageMapper.getErrorMessage(error))
            }
        }
    }

    fun discardUserUpdate(request: CTUpdateUserInfoRequest?) {
        // The refresh indicator stops in all cases. Only a non-null request has its pending fields
        // cleared and a renderUpdate posted.
        setRefreshing()
        if (request != null) {
            request.updateFields.clear()
            postViewUpdate()
        }
    }

    fun deleteUserFromRequest(request: CTUpdateUserInfoRequest?) {
        // Nothing is deleted when the request or its infoItem is null; only the refresh indicator
        // stops.
        setRefreshing()
        request?.infoItem?.let { userInfo ->
            deleteUserInfo(CTDeleteUserInfoRequest(userInfo))
        }
    }

    fun resetUserFromRequest(request: CTUpdateUserInfoRequest?) {
        // Same handling as deleteUserFromRequest, but builds a reset request.
        setRefreshing()
        request?.infoItem?.let { userInfo ->
            resetUserInfo(CTResetUserInfoRequest(userInfo))
        }
    }

    fun onUpdateClicked() {
        val updateRequest = mViewData.userInfoRequest
        // No pending request only stops the refresh indicator.
        if (updateRequest == null) {
            setRefreshing()
            return
        }

        // A request with no update fields also just stops refreshing. Otherwise it is validated
        // against masterUser, and a non-empty error is shown while the refresh state stays as it
        // is.
        if (updateRequest.hasUpdateFields) {
            val error = updateRequest.validateUserInfo(mViewData.masterUser)
            if (error.isNotEmpty()) {
                showMessage(error)
                return
            }
            updateUserInfo(updateRequest)
        } else {
            setRefreshing()
        }
    }

    fun copyIpList() {
        // The ClipboardManager is taken from the bound view's context.
        val manager = getContext()?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val ipList = Regex(",").replace(mViewData.checkRequest.credentials.assignedIPAddresses, " ")
        manager.setPrimaryClip(
            ClipData.newPlainText(StringResolver.getString(R.string.ip_list), ipList)
        )

        // Logs the analytics event before confirming the copy with a short styled toast.
        AnalyticsEvents.logSimpleEvent(getContext(), "copy_api_ip_list")
        MarketFormatUtils.showStyledToast(getContext(), StringResolver.getString(R.string.ip_list_copied), Toast.LENGTH_SHORT)
    }

    fun showAvailableCredentials() {
        val list = arrayListOf<String>()
        // Labels are built in the list's own order, so the index the dialog returns picks the
        // matching entry of availableCredentials.
        for (credentials in mViewData.availableCredentials) {
            list.add("${credentials.alias} - ${credentials.getDisplayKey()}...")
        }

        getView()?.showSelectionDialog(
            StringResolver.getString(R.string.choose_from_available_api),
            list,
            -1
        ) { index ->
            val credentials = mViewData.availableCredentials.get(index)
            // The chosen credentials go to the view, which fills the form; the interactor is not
            // called here.
            getView()?.applyCredentials(credentials)
            setRefreshing()
        }
    }

    fun saveUserInfo(infoItem: CTBkUserInfoItem) {
        // The master is edited through showUserInfoDialog, which also checks for a broker login
        // error. A copier is loaded straight into the state without that check.
        if (infoItem.isMaster()) {
            showUserInfoDialog()
        } else {
            mViewData.initUserInfo(infoItem)
            Handler(Looper.getMainLooper()).post {
                getView()?.setRefreshing(false)
                getView()?.renderUserInfo(mViewData)
            }
        }
    }

    fun selectUserInfo(infoItem: CTBkUserInfoItem? = null) {
        // A broker login error blocks selection and shows an error message instead.
        if (mViewData.hasBrokerLoginError()) {
            showBrokerLoginError()
            return
        }

        // Called with no argument from checkCopierLimit, so initUserInfo receives null in that
        // path.
        mViewData.initUserInfo(infoItem)
        Handler(Looper.getMainLooper()).post { getView()?.renderUserInfo(mViewData) }
    }

    fun showUserInfoDialog() {
        if (mViewData.hasBrokerLoginError()) {
            showBrokerLoginError()
            return
        }

        // The request is built from the master's info, so the dialog rendered next edits the
        // master.
        mViewData.initUserInfoRequest(mViewData.masterUser.masterInfo)
        Handler(Looper.getMainLooper()).post {
            getView()?.setRefreshing(false)
            getView()?.renderUserInfo(mViewData)
        }
    }

    fun checkCopierLimit() {
        // The value returned by getRalvoVoStatus serves as the copier limit here.
        val maxCopiers = interactor.getRalvoVoStatus()

        // With a limit of 5, a master holding 5 copiers gets the max-copiers error, and one
        // holding 4 goes on to selectUserInfo.
        if (mViewData.masterUser.getCopierCount() >= maxCopiers) {
            showMaxCopiersError()
            return
        }
        selectUserInfo()
    }

    fun clearUpdateFlag() {
        // Clearing isLoaded stops onResume from redisplaying credentials until onLoadingFinished
        // runs again.
        mViewData.isLoaded = false

        val updateRequest = mViewData.userInfoRequest
        // renderUpdate is posted once, and the flag is reset right away, so the posted block
        // already sees apiKeysUpdated as false.
        if (updateRequest != null && updateRequest.apiKeysUpdated) {
            postViewUpdate()
            mViewData.userInfoRequest?.apiKeysUpdated = false
        }
    }

    fun updateUserInfo(request: CTUpdateUserInfoRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            showLoading()
            val error: GenericError? = withContext(Dispatchers.IO) {
                // request.isMaster picks the master or copier update; both refetch masterUser on
                // success.
                return@withContext if (request.isMaster) updateMasterInfoAsync(request) else updateUserInfoAsync(request)
            }
            postHideLoading()
            if (error != null) {
                // On failure a fixed string is shown rather than the returned GenericError, and
                // the refresh state is left as it is.
                showMessage(StringResolver.getString(R.string.update_master_info_error))
            } else {
                // On success refreshing is set to true, then the master case posts showViewDataNow
                // and the copier case posts renderViewData.
                setRefreshing(true)
                if (request.isMaster) {
                    postViewDataChanged(mViewData)
                } else {
                    postRenderViewData(mViewData)
                }
            }
        }
    }

    fun ignorePosition(request: CTIgnorePositionRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            showLoading()
            val error: GenericError? = withContext(Dispatchers.IO) {
                return@withContext ignorePositionAsync(request)
            }
            postHideLoading()
            if (error != null) {
                showMessage(StringResolver.getString(R.string.generic_error))
            } else {
                // userInfoChanged gets the request's item as the view currently knows it, because
                // ignorePositionAsync does not refetch it. Unlike the update, delete and reset
                // flows, setRefreshing(true) is not called.
                postUserInfoChanged(request.getInfoItem())
                if (request.isMasterUser()) {
                    postViewDataChanged(mViewData)
                } else {
                    postRenderViewData(mViewData)
                }
            }
        }
    }

    fun deleteUserInfo(request: CTDeleteUserInfoRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            showLoading()
            val error: GenericError? = withContext(Dispatchers.IO) {
                // The master is removed with deleteMasterUser; any other user goes through
                // deleteCopierUser.
                return@withContext if (request.isMasterUser()) removeUserAsync(request) else deleteUserInfoAsync(request)
            }
            postHideLoading()
            if (error != null) {
                showMessage(StringResolver.getString(R.string.delete_user_info_error))
            } else {
                setRefreshing(true)
                if (request.isMasterUser()) {
                    postViewDataChanged(mViewData)
                } else {
                    postRenderViewData(mViewData)
                }
            }
        }
    }

    fun resetUserInfo(request: CTResetUserInfoRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            showLoading()
            val error: GenericError? = withContext(Dispatchers.IO) {
                // Unlike the update and delete flows, the branch is chosen by getIsResetRequired,
                // not by whether the user is the master.
                return@withContext if (request.getIsResetRequired()) resetMasterInfoAsync(request) else resetUserInfoAsync(request)
            }
            postHideLoading()
            if (error != null) {
                // Reset failures reuse the delete error string.
                showMessage(StringResolver.getString(R.string.delete_user_info_error))
            } else {
                setRefreshing(true)
                if (request.getIsResetRequired()) {
                    postViewDataChanged(mViewData)
                } else {
                    postRenderViewData(mViewData)
                }
            }
        }
    }

    fun confirmDeleteUser(infoItem: CTBkUserInfoItem) {
        // Title and message are both chosen by isMaster, and deletion starts only when the dialog
        // reports confirmation.
        val title = StringResolver.getString(if (infoItem.isMaster()) R.string.delete_master else R.string.delete_copier)
        val infoMessage = StringResolver.getString(if (infoItem.isMaster()) R.string.delete_master_confirmation_text else R.string.delete_copier_confirmation_text)

        OrderDetailViews.showConfirmDialog(getContext(), title, infoMessage) { isDeleted ->
            if (isDeleted) {
                deleteUserInfo(CTDeleteUserInfoRequest(infoItem))
            }
        }
    }

    fun confirmResetUser(infoItem: CTBkUserInfoItem) {
        OrderDetailViews.showConfirmDialog(
            getContext(),
            StringResolver.getString(R.string.reset_user),
            StringResolver.getString(R.string.reset_user_confirmation_text)
        ) { isReset ->
            if (isReset) {
                // Reset starts only on confirmation; nothing happens when the dialog is declined.
                resetUserInfo(CTResetUserInfoRequest(infoItem))
            }
        }
    }

    fun toggleUserPaused(infoItem: CTBkUserInfoItem) {
        // Builds the request around a new item made with the same user id and filled from
        // infoItem, then flips paused on that item, so a paused user sends false and an active
        // user sends true.
        val request = CTUpdateUserInfoRequest(CTBkUserInfoItem(infoItem.getUserId()).copyFrom(infoItem))
        if (infoItem.isPaused()) {
            request.infoItem.setPaused(false)
        } else {
            request.infoItem.setPaused(true)
        }

        // Only PAUSED is marked, so only that field counts as changed for the update.
        request.addUpdateField(CTUpdateUserInfoType.PAUSED)
        updateUserInfo(request)
    }

    fun showPositionsDialog(userItem: CTBkUserInfoItem, showOpenPositions: Boolean) {
        Handler(Looper.getMainLooper()).post {
            // Posted, so it can be called from any thread; the flag picks open (true) or closed
            // (false) positions.
            getView()?.showPositions(userItem, showOpenPositions)
        }
    }

    fun onShowOpenPositions(userItem: CTBkUserInfoItem) {
        // The closed-positions list below is gated on hasPendingPositions, not on a count of closed
        // positions.
        if (userItem.hasOpenPositions()) {
            showPositionsDialog(userItem, true)
        } else {
            showMessage(StringResolver.getString(R.string.no_open_positions_text))
        }
    }

    fun onShowClosedPositions(userItem: CTBkUserInfoItem) {
        if (userItem.hasPendingPositions()) {
            showPositionsDialog(userItem, false)
        } else {
            showMessage(StringResolver.getString(R.string.no_closed_positions_text))
        }
    }

    fun checkTradingAccount(userItem: CTBkUserInfoItem) {
        if (!userItem.getApiCredentials().hasKeyAndSecret()) {
            showMessage(StringResolver.getString(R.string.api_key_not_set))
            return
        }

        val accountId = interactor.getAccountIdFor(userItem.getApiCredentials())
        // An accountId of -1 means no trading account is linked to these credentials. The user is
        // offered to create one; otherwise they are asked whether to trade the linked account.
        if (accountId == -1) {
            val title = StringResolver.getString(R.string.attention)
            val infoMessage = StringResolver.getString(R.string.no_trading_account_associated_text)

            OrderDetailViews.showConfirmDialogWithOption(getContext(), title, infoMessage, true) { isCreate ->
                if (isCreate) {
                    // A null result from createAccount is answered with the max-accounts message
                    // and nothing else changes.
                    val infoAccount = interactor.createAccount()
                    if (infoAccount == null) {
                        showMessage(StringResolver.getString(R.string.max_account_created))
                        return@showConfirmDialogWithOption
                    }

                    // The copier's credentials are copied into a new APICredentials, given the new
                    // account index and the user's alias, and applied before that account is made
                    // current.
                    val copierCredentials = APICredentials().copyFrom(userItem.getApiCredentials())
                    copierCredentials.accountIndex = infoAccount.accountIndex
                    copierCredentials.alias = userItem.getAlias()
                    interactor.applyCredentials(copierCredentials)
                    interactor.setAccountId(infoAccount.accountIndex)
                    setRefreshing()
                    (getView()?.activity as? MainRDActivity)?.let { activity ->
                        activity.clickTradingMenu()
                    }
                }
            }
        } else {
            val title = StringResolver.getString(R.string.attention)
            val infoMessage = StringResolver.format(R.string.trade_this_account_ask_text, userItem.getAlias())

            OrderDetailViews.showConfirmDialogWithOption(getContext(), title, infoMessage, true) { isTrade ->
                if (isTrade) {
                    setRefreshing()
                    // setAccountId runs only when the activity is a MainRDActivity; with any other
                    // activity, or none, only refreshing stops.
                    when (val activity = getView()?.activity) {
                        is MainRDActivity -> {
                            interactor.setAccountId(accountId)
                            activity.clickTradingMenu()
                        }
                    }
                }
            }
        }
    }
}
