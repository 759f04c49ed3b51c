/*
 * Presenter for the screen listing the user's copy-trading copiers, built as a lifecycle-aware
 * ViewModel. It drives a bound MyCopiesView, keeps all screen state in one MasterCopierSession
 * (mViewData) and gets all data through RalvoVoUseCase. A user action lands in a short public
 * handler. Work with the server runs in a GlobalScope coroutine on Main that hops to IO for a
 * suspend helper returning GenericError? (null on success), which also updates mViewData. Results
 * then go to the view, mostly posted to the main looper through a Handler. onCreate registers
 * settings listeners, sets up views and launches initializeSession; mViewData exists only once
 * that coroutine has run, and most methods read it without checking, so they must come after it.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAPIPermissionsItem
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.base2.LifecycleAwareViewModel
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierUserItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEDeleteCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEIgnoreCopierPositionRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEPositionItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEResetCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoType
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUserItem
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import app.ralvovo.RalvoVoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.navigation.Navigator
import app.util.AnalyticsEvents
import app.util.ErrorMessageMapper
import app.util.MarketFormatUtils
import app.util.OrderDetailViews
import app.util.StringResolver
import app.util.TradingConstants
import ralvovo.state.MasterCopierSession
import app.core.AppSettings

/**
 * ViewModel injected by Hilt with the use case. It works on whatever view object the base class
 * has bound, so every view call tolerates a missing view.
 */
@OptIn(DelicateCoroutinesApi::class)
@HiltViewModel
class RalvoVoMEMyCopiesPresenter @Inject constructor(
    private val ralvoVoMEInteractor: RalvoVoUseCase
) : LifecycleAwareViewModel() {
    /**
     * Replaced as a whole by initializeSession and refreshCopierUser, not mutated in place there.
     * Work already posted with the old object, such as a pending pushViewDataAsync, still renders
     * that old object.
     */
    private lateinit var mViewData: MasterCopierSession

    /**
     * Makes registerListeners idempotent, so a second onCreate on the same presenter does not add
     * duplicate listeners.
     */
    private var listenersRegistered = false

    /**
     * Looked up on each access, so it is null whenever no view is bound. Every use goes through ?.
     * and is silently dropped in that case.
     */
    private val view: MyCopiesView?
        get() = peekBoundObject() as MyCopiesView?

    public override fun setHidden(hidden: Boolean) {
        super.setHidden(hidden)
        // Only the hidden-to-visible change matters. restoreIfVisible then refreshes only a
        // session that is both checked and idle.
        if (!hidden) {
            restoreIfVisible()
        }
    }

    public override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Listeners go first and views are set up before the session starts. The session itself is
        // created later, inside the coroutine that initializeSession launches.
        registerListeners()
        initViews()
        initializeSession()
    }

    public override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // The guard is needed because mViewData is filled asynchronously, so a pause can come
        // before initializeSession's coroutine has run.
        if (this::mViewData.isInitialized) {
            mViewData.paused = true
        }
    }

    public override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // Tells the use case this screen is the current copy-trade section on every resume.
        ralvoVoMEInteractor.setCurrentSection(TradingConstants.CopyTradeSection.CTME_MY_COPIES)

        if (this::mViewData.isInitialized) {
            // After a pause, stored API credentials are pushed back into the form and the use case
            // session is reset. If no credentials are stored, only the paused flag is cleared.
            if (mViewData.paused) {
                val apiCredentials = ralvoVoMEInteractor.apiCredentials
                if (apiCredentials != null) {
                    applyApiCredentials(apiCredentials)
                    ralvoVoMEInteractor.resetSession()
                }
                mViewData.paused = false
            }
            // A non-null ctmeUserItem is a master picked elsewhere to be copied. Limits are
            // checked before any new request is started for it.
            val ctmeUserItem = ralvoVoMEInteractor.ctmeUserItem
            if (ctmeUserItem != null) {
                // Leader limit without the product: with maxLeaders 1 and copiersCount 1, a user
                // who has not purchased the product gets the purchase prompt. The early return
                // also skips the refresh further down.
                if (mViewData.copierUser.copiersCount >= ralvoVoMEInteractor.maxLeaders && !ralvoVoMEInteractor.isCtmeProductPurchased("ctme_product_1", currentContext()))
                {
                    promptPurchase(
                        "ctme_product_1",
                        StringResolver.getString(R.string.show_purchase_reason_ctme1_2)
                    )
                    return
                }
                // Hard copier limit that applies even with the product. It is checked only after
                // the leader check has passed.
                if (mViewData.copierUser.copiersCount >= ralvoVoMEInteractor.maxCopiers) {
                    showMaxCopiersReached()
                    return
                }
                // A request already in progress is kept, so a resume does not overwrite fields the
                // user has begun filling.
                if (mViewData.updateRequest == null) {
                    startMasterSession(ctmeUserItem, ralvoVoMEInteractor.ctmeUserId)
                }
                ralvoVoMEInteractor.clearCopierCache()
                mViewData.paused = false
            }

            // A loaded and checked session goes through onDetached, which reloads the copier user
            // only when the session is idle.
            if (mViewData.loaded && mViewData.checked) {
                onDetached()
                mViewData.paused = false
            }
        }
    }

    /**
     * Called from resume, restore and both settings listeners. It reads mViewData without an
     * initialization check, so it needs an existing session.
     */
    override fun onDetached() {
        if (mViewData.idle) {
            refreshCopierUser()
        }
    }

    fun restoreIfVisible() {
        if (mViewData.checked) {
            onDetached()
        }
    }

    /**
     * These three setters write into the credentials request of the current session.
     * loadInitialData validates that same object.
     */
    fun setApiKey(value: String) {
        mViewData.credentialsRequest.setApiKey(value)
    }

    fun setApiSecret(value: String) {
        mViewData.credentialsRequest.setApiSecret(value)
    }

    fun setApiPassphrase(value: String) {
        mViewData.credentialsRequest.setApiPassphrase(value)
    }

    /**
     * Entry for checking the typed credentials. The false flag is passed on as justRead.
     */
    fun onLoadInitial() {
        loadInitialData(false)
    }

    fun onRenderMain() {
        renderAllAsync()
    }

    fun onShowMainState() {
        showMainStateAsync()
    }

    fun onRefreshView() {
        refreshViewAsync()
    }

    /**
     * Labels are looked up upper-cased, so typing "ab12" searches for "AB12".
     */
    fun onSearch(searchText: String) {
        loadCopierByK5Label(searchText.uppercase())
    }

    fun onOpenQr() {
        openQrReader()
    }

    fun onOpenApiKeys() {
        openApiKeysHelp()
    }

    /**
     * Same tutorial, id 4 with an empty suffix, as onOpenCopyTutorial.
     */
    fun onOpenTutorial() {
        openTutorial(4, "")
    }

    fun onOpenCopyTutorial() {
        openCopyTutorial()
    }

    fun onShowOrders(userItem: CTMECopierInfoItem) {
        openOrdersDialog(userItem)
    }

    fun onShowSignals(userItem: CTMECopierInfoItem) {
        openSignals(userItem)
    }

    fun onShowCredentials(userItem: CTMECopierInfoItem) {
        openCredentialsDialog(userItem)
    }

    fun onOpenWallet(userItem: CTMECopierInfoItem) {
        openWalletAccount(userItem)
    }

    fun onShowAccount(userItem: CTMECopierInfoItem) {
        openTradeAccount(userItem)
    }

    fun onShowApiKeys() {
        // The credential list is filled before the form opens, so the form and
        // showCredentialsSelector read the current stored keys.
        loadAvailableCredentials()
        showApiKeysForm()
    }

    fun onCloseDialog() {
        closeDialogs()
    }

    fun onCancel() {
        // Dropping updateRequest first means the next onResume with a followed master can start a
        // new request.
        clearSelectedUser()
        closeDialogs()
    }

    fun onDismiss() {
        closeDialogs()
    }

    // Options of the copy last selected in the list (selectedCopier)

    fun onEditCopyClicked() {
        // Unlike the other options, this one runs even with no selection. startEditCopier(null)
        // then prepares a blank request the same way creation does.
        startEditCopier(mViewData.selectedCopier)
    }

    fun onPauseCopyClicked() {
        // Pause and resume both call togglePaused, which flips the copier's current paused flag.
        // The result depends on the item's state, not on which option was tapped.
        mViewData.selectedCopier?.let { togglePaused(it) }
    }

    fun onResumeCopyClicked() {
        mViewData.selectedCopier?.let { togglePaused(it) }
    }

    fun onStopCopyClicked() {
        mViewData.selectedCopier?.let { onDeleteCopier(it) }
    }

    fun onCopyDetailsClicked() {
        // Loads the master of the selected copy fresh before showing its trades.
        mViewData.selectedCopier?.let { showTradesForCopier(it) }
    }

    fun onClosePositionsClicked() {
        // Shows the trades list for the selected copy, or a no-trades error when its user has no
        // positions in its exchange type.
        mViewData.selectedCopier?.let { loadCopierTrades(it) }
    }

    /** Drops the API keys of the copy being edited. */
    fun onDisconnectClicked() {
        // With no request being edited, onApiKeysCleared only closes the dialogs.
        onApiKeysCleared(mViewData.updateRequest)
    }

    /** A new virtual copy is allowed while the user is under the virtual copies limit. */
    fun canUseVirtual(): Boolean =
        mViewData.copierUser.countVirtualCopiers() < ralvoVoMEInteractor.maxVirtualCopiers

    /** Virtual copies keep fixed amounts, so their value fields are not editable. */
    fun isEditionEnabled(): Boolean = mViewData.updateRequest?.infoItem?.isVirtual != true

    fun onPositionClicked(position: CTMEPositionItem) {
        onPositionSelected(position)
    }

    fun onSubmitCopierInfo() {
        // Whenever no request is pending, or the request has no changed fields, this submit only
        // closes the dialogs.
        val updateRequest = mViewData.updateRequest
        if (updateRequest != null) {
            val maxNumberOfVirtualCopiers: Int = ralvoVoMEInteractor.maxVirtualCopiers
            // The virtual limit applies only to new virtual copies. With a limit of 2 and 2
            // virtual copies, a third is refused, but editing an existing virtual copy is not
            // blocked.
            if (!updateRequest.infoItem.isEditing && updateRequest.infoItem.isVirtual) {
                if (mViewData.copierUser.countVirtualCopiers() >= maxNumberOfVirtualCopiers) {
                    showMaxVirtualCopiersReached()
                    return
                }
            }
            if (updateRequest.hasUpdateFields()) {
                val updateRequestError = updateRequest.getValidationError()
                // getValidationError returns an empty string when the request is valid. Any other
                // text is shown as is and nothing is sent.
                if (updateRequestError.isNotEmpty()) {
                    showErrorDialog(updateRequestError)
                    return
                }
                // Editing sends an update. A new copy is created, and its credentials are saved
                // right after the create is launched, before its outcome is known.
                if (updateRequest.infoItem.isEditing) {
                    submitCopierUpdate(updateRequest)
                } else {
                    submitCopierInfo(updateRequest)
                    ralvoVoMEInteractor.saveCredentials(updateRequest.infoItem.apiCredentials)
                }
            } else closeDialogs()
        } else closeDialogs()
    }

    /**
     * Both listener instances are kept so onCleared can pass the same objects back for removal.
     */
    private var updateListener: AppSettings.SettingsListener? = null
    private var flagListener: AppSettings.BooleanListener? = null

    // Registered once per presenter; the instances are kept so onCleared can remove them.
    fun registerListeners() {
        if (listenersRegistered) return
        listenersRegistered = true
        updateListener = object :
            AppSettings.SettingsListener {
            override fun onSettingsChanged() {
                // Each callback posts onDetached to Main through GlobalScope, which onCleared does
                // not cancel. Removing the listeners there is what stops new launches.
                GlobalScope.launch(Dispatchers.Main) {
                    onDetached()
                }
            }

            override fun onSettingsReset() {
                GlobalScope.launch(Dispatchers.Main) {
                    onDetached()
                }
            }
        }
        // The !! is safe here because the listener was assigned on the line above.
        ralvoVoMEInteractor.addUpdateListener(updateListener!!)

        // The use case hands back the listener it registered, and that returned object is what
        // gets removed later.
        flagListener = ralvoVoMEInteractor.addSettingsListener(object : AppSettings.BooleanListener {
            override fun onChanged(value: Boolean) {
                GlobalScope.launch(Dispatchers.Main) {
                    onDetached()
                }
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Both fields are still null if registerListeners never ran, so the remove calls must
        // accept null.
        ralvoVoMEInteractor.removeUpdateListener(updateListener)
        ralvoVoMEInteractor.removeSettingsListener(flagListener)
    }

    fun initializeSession() {
        // Runs on Main, so showLoading and hideLoading call the view directly instead of posting.
        GlobalScope.launch(Dispatchers.Main) {
            showLoading()
            val credentialsState = ralvoVoMEInteractor.userId
            // Starts from an empty CTMECopierUserItem tied to the current userId. The saved
            // settings replace it a few lines below.
            mViewData = MasterCopierSession(CTMECopierUserItem(), credentialsState)
            mViewData.udEnabled = ralvoVoMEInteractor.isUdEnabled
            mViewData.autoCopyEnabled = ralvoVoMEInteractor.isAutoCopyEnabled

            // Called without the reload flag and assigned straight to copierUser.
            // refreshCopierUser instead passes true and goes through updateCopierUser.
            val copierUserItem = ralvoVoMEInteractor.loadRalvoVoSettings()
            mViewData.copierUser = copierUserItem
            mViewData.positionFilter = ralvoVoMEInteractor.lastSelectedPositionScreenType
            // Posted with this exact session object, so the view renders the state built above.
            pushViewDataAsync(mViewData)
            hideLoading()
            // A master followed on the ranking opened this page for the first time: its onResume ran
            // before the session existed, so the followed master is taken up now.
            if (ralvoVoMEInteractor.ctmeUserItem != null) {
                (view as? LifecycleOwner)?.takeIf { it.lifecycle.currentState == Lifecycle.State.RESUMED }?.let { onResume(it) }
            }
        }
    }

    fun refreshCopierUser() {
        // Builds a brand-new session rather than updating the current one. Values set on the old
        // object, such as updateRequest, selectedCopier or masterUser, are not carried over by
        // this method.
        GlobalScope.launch(Dispatchers.Main) {
            showLoading()
            val credentialsState = ralvoVoMEInteractor.userId
            mViewData = MasterCopierSession(CTMECopierUserItem(), credentialsState)
            mViewData.udEnabled = ralvoVoMEInteractor.isUdEnabled
            mViewData.autoCopyEnabled = ralvoVoMEInteractor.isAutoCopyEnabled

            // Reloads settings with the flag set and merges them through updateCopierUser, where
            // initializeSession assigns them directly.
            val copierUser = ralvoVoMEInteractor.loadRalvoVoSettings(true)
            mViewData.updateCopierUser(copierUser)
            mViewData.positionFilter = ralvoVoMEInteractor.lastSelectedPositionScreenType
            pushViewDataAsync(mViewData)
            hideLoading()
        }
    }

    /**
     * Flow: validate locally, wait 200 ms, show the loading and checking states, check on IO, then
     * hide loading and push the permissions.
     */
    fun loadInitialData(justRead: Boolean = false) {
        GlobalScope.launch(Dispatchers.Main) {
            // A local validation error is shown without asking the server
            val validationError = mViewData.credentialsRequest.validationError
            if (validationError.isNotEmpty()) {
                mViewData.permissions.setErrorMessage(validationError)
                pushViewData()
                return@launch
            }
            // The short delay comes before any loading UI appears. It runs only for input that
            // passed local validation.
            delay(200L)
            showLoadingView()
            showCheckingCredentials()
            // checkCredentials updates permissions and the pending copy on the IO thread. The view
            // reads them afterwards in pushViewData on Main.
            val error = withContext(Dispatchers.IO) {
                checkCredentials()
            }
            hideLoadingView()
            pushViewData()
            // The permissions are pushed whether or not the check failed. A failure adds a message
            // mapped from the GenericError.
            if (error != null) {
                showMessage(ErrorMessageMapper.getErrorMessage(error))
            }
        }
    }

    suspend fun checkCredentials(): GenericError? {
        val response = ralvoVoMEInteractor.checkApiCredentials(mViewData.credentialsRequest)
        // The checked keys are copied onto the pending copy on both success and failure. Only
        // success replaces permissions. Any other Resource result leaves permissions unchanged and
        // returns null.
        if (response is Resource.Success) {
            // The cast assumes a successful check always carries a KTAPIPermissionsItem. Any other
            // value type would throw here.
            mViewData.permissions = response.value as KTAPIPermissionsItem
            mViewData.applyApiCheck()
        } else if (response is Resource.Failure) {
            mViewData.applyApiCheck()
            return response.genericError
        }
        return null
    }

    /**
     * Only checks that the account lookup succeeds, and its value is not kept. A Failure gives its
     * error; success or any other result gives null.
     */
    suspend fun fetchCopierByLabel(k5Label: String): GenericError? {
        val response = ralvoVoMEInteractor.fetchAccountInfo(k5Label)
        if (response !is Resource.Success && response is Resource.Failure) {
            return response.genericError
        }
        return null
    }

    suspend fun createCopierInfo(request: CTMEUpdateCopierInfoRequest): GenericError? {
        val response = ralvoVoMEInteractor.createCopierInfo(request)
        // A result that is neither Success nor Failure returns null without reloading settings.
        // Callers treat null as success.
        if (response !is Resource.Success) {
            if (response is Resource.Failure) {
                return response.genericError
            }
            return null
        }
        // After a successful create, settings are reloaded from the store so that copier counts
        // and the list reflect the new copier as saved, with its master (the cached record holds
        // it without). The same reload follows delete, reset and update. The request is done, so
        // the next master chosen on the ranking starts a new one.
        mViewData.copierUser = ralvoVoMEInteractor.loadRalvoVoSettings(true)
        clearSelectedUser()
        return null
    }

    /**
     * On success, settings are reloaded from the store. A Failure returns its error and leaves
     * copierUser untouched.
     */
    suspend fun deleteCopierInfo(request: CTMEDeleteCopierInfoRequest): GenericError? {
        val response = ralvoVoMEInteractor.ctmeDeleteCopierInfo(request)
        if (response !is Resource.Success) {
            if (response is Resource.Failure) {
                return response.genericError
            }
            return null
        }
        mViewData.copierUser = ralvoVoMEInteractor.loadRalvoVoSettings(true)
        return null
    }

    /**
     * No settings reload here. ignorePositionRequest re-shows the positions view instead.
     */
    suspend fun ignoreCopierPosition(request: CTMEIgnoreCopierPositionRequest): GenericError? {
        val response = ralvoVoMEInteractor.ignoreCopierPosition(request)
        if (response !is Resource.Success && response is Resource.Failure) {
            return response.genericError
        }
        return null
    }

    /**
     * Same pattern as delete: reload only on Success, the error only on Failure.
     */
    suspend fun resetCopierInfo(request: CTMEResetCopierInfoRequest): GenericError? {
        val response = ralvoVoMEInteractor.ctmeResetCopierInfo(request)
        if (response !is Resource.Success) {
            if (response is Resource.Failure) {
                return response.genericError
            }
            return null
        }
        mViewData.copierUser = ralvoVoMEInteractor.loadRalvoVoSettings(true)
        return null
    }

    suspend fun loadMasterUser(k5Label: String): GenericError? {
        // The master user on the session and on the pending update request is cleared before the
        // lookup. If the lookup fails, masterUser stays null.
        mViewData.masterUser = null
        mViewData.updateRequest?.masterUser = null
        val response = ralvoVoMEInteractor.fetchCopierUser(k5Label)
        if (response is Resource.Success) {
            mViewData.masterUser = response.value
        } else if (response is Resource.Failure) {
            return response.genericError
        }
        return null
    }

    /**
     * Used by both edits and pause toggles through submitCopierUpdate. A successful update is
     * followed by a settings reload.
     */
    suspend fun updateCopierInfo(request: CTMEUpdateCopierInfoRequest): GenericError? {
        val response = ralvoVoMEInteractor.ctmeUpdateCopierInfo(request)
        if (response !is Resource.Success) {
            if (response is Resource.Failure) {
                return response.genericError
            }
            return null
        }
        mViewData.copierUser = ralvoVoMEInteractor.loadRalvoVoSettings(true)
        return null
    }

    /**
     * Upper-casing is left to callers such as onSearch. The result goes to the view through
     * showUserDataChecked, which first checks the private and not-found flags.
     */
    fun loadCopierByK5Label(k5Label: String) {
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingView()
            val error = withContext(Dispatchers.IO) {
                loadMasterUser(k5Label)
            }
            hideLoadingView()
            showUserDataChecked(mViewData)
        }
    }

    /**
     * A null user does nothing. The lookup runs on IO between direct showLoading and hideLoading
     * calls on Main.
     */
    fun loadCopierUser(userItem: CTMEUserItem?) {
        if (userItem != null) {
            GlobalScope.launch(Dispatchers.Main) {
                showLoading()
                val error = withContext(Dispatchers.IO) {
                    fetchCopierByLabel(userItem.data.k5Label)
                }
                hideLoading()
                if (error != null) {
                    // This one error code is routed to a purchase prompt for the first product
                    // tied to the label. A generic error is shown when no product is known for it.
                    if (error.errorCode == "ERROR_CODE_1201") {
                        val products = ralvoVoMEInteractor
                            .getProductsForK5Label(userItem.data.k5Label)
                        if (products.isNotEmpty()) {
                            promptPurchase(
                                products.first(),
                                StringResolver.getString(R.string.show_purchase_reason_ctme1_1)
                            )
                        } else {
                            showErrorDialog(StringResolver.getString(R.string.generic_error))
                        }
                    } else {
                        showErrorDialog(ErrorMessageMapper.getErrorMessage(error))
                    }
                    return@launch
                }
                // fetchCopierByLabel stores nothing, so this applies the masterUser already on the
                // session, which an earlier loadMasterUser set, together with the current trading
                // mode.
                mViewData.applyMasterSelection(mViewData.masterUser, mViewData.tradingMode)
                closeDialogs()
                loadCopierTradesAsync()
            }
        }
    }

    /**
     * Returns right away with a cached secondaryUser. Otherwise loadMasterUser runs, which also
     * overwrites masterUser and clears the pending request's masterUser.
     */
    fun ensureUserLoaded(k5Label: String, callback: () -> Unit) {
        if (mViewData.secondaryUser != null) {
            callback.invoke()
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingView()
            val error = withContext(Dispatchers.IO) {
                loadMasterUser(k5Label)
            }
            // On a failed lookup masterUser is null, so secondaryUser becomes null too. The
            // callback still runs, which is why every caller checks secondaryUser for null.
            mViewData.secondaryUser = mViewData.masterUser
            hideLoadingView()
            callback.invoke()
        }
    }

    /**
     * On success the dialogs are closed with clearing and the session, already holding the
     * reloaded settings, is pushed. Any error shows this fixed English message.
     */
    fun submitCopierUpdate(request: CTMEUpdateCopierInfoRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingView()
            val error = withContext(Dispatchers.IO) {
                updateCopierInfo(request)
            }

            hideLoadingView()
            if (error != null) {
                showErrorDialog("Error updating the copier info")
            } else {
                closeDialogs(true)
                pushViewDataAsync(mViewData)
            }
        }
    }

    /**
     * Delete runs without its own confirmation here. onDeleteCopier and onDeleteRequest are the
     * paths that ask or close the dialogs first.
     */
    fun submitDeleteCopier(request: CTMEDeleteCopierInfoRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingView()
            val error = withContext(Dispatchers.IO) {
                deleteCopierInfo(request)
            }

            hideLoadingView()
            if (error != null) {
                showErrorDialog(StringResolver.getString(R.string.delete_user_info_error))
            } else {
                closeDialogs(true)
                pushViewDataAsync(mViewData)
            }
        }
    }

    fun submitCopierInfo(request: CTMEUpdateCopierInfoRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingView()
            val error = withContext(Dispatchers.IO) {
                createCopierInfo(request)
            }
            hideLoadingView()
            if (error != null) {
                // A message returned by the server is preferred, with the generic create error
                // used only when that message is empty.
                if (error.errorMessage.isNotEmpty()) {
                    showErrorDialog(error.errorMessage)
                } else {
                    showErrorDialog(StringResolver.getString(R.string.ctme_create_copier_error))
                }
            } else {
                closeDialogs(true)
                pushViewDataAsync(mViewData)
            }
        }
    }

    /**
     * Same flow as delete: clearing close and push on success, a fixed reset error on failure.
     */
    fun resetCopier(request: CTMEResetCopierInfoRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingView()
            val error = withContext(Dispatchers.IO) {
                resetCopierInfo(request)
            }

            hideLoadingView()
            if (error != null) {
                showErrorDialog(StringResolver.getString(R.string.reset_user_info_error))
            } else {
                closeDialogs(true)
                pushViewDataAsync(mViewData)
            }
        }
    }

    /**
     * On success the positions for the request's user are shown again before the session is
     * pushed.
     */
    fun ignorePositionRequest(request: CTMEIgnoreCopierPositionRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            showLoadingView()
            val error = withContext(Dispatchers.IO) {
                ignoreCopierPosition(request)
            }
            hideLoadingView()
            if (error != null) {
                showErrorDialog(StringResolver.getString(R.string.generic_error))
            } else {
                showPositionsFor(request.infoItem.userItem)
                pushViewDataAsync(mViewData)
            }
        }
    }

    /**
     * Posted to the main looper, so it can be called from any thread.
     */
    fun promptPurchase(productId: String, showReason: String) {
        Handler(Looper.getMainLooper()).post {
            view?.showPurchaseReason(productId, showReason)
        }
    }

    /**
     * Returns false after showing the prompt, so callers can stop when the product has not been
     * purchased.
     */
    fun requireCtmeProduct(): Boolean {
        currentContext()
        if (!ralvoVoMEInteractor.isCtmeProductPurchased("ctme_product_1", currentContext())) {
            promptPurchase(
                "ctme_product_1",
                StringResolver.getString(R.string.show_purchase_reason_ctme1_4)
            )
            return false
        }
        return true
    }

    /**
     * Same check as requireCtmeProduct, with a different reason text for trading.
     */
    fun requireCtmeProductForTrade(): Boolean {
        if (!ralvoVoMEInteractor.isCtmeProductPurchased("ctme_product_1", currentContext())) {
            promptPurchase(
                "ctme_product_1",
                StringResolver.getString(R.string.show_purchase_reason_ctme1_3)
            )
            return false
        }
        return true
    }

    fun copyIpList() {
        // Needs a bound view, because with no context the cast of null to ClipboardManager throws.
        val clipboardManager = currentContext()?.getSystemService("clipboard") as ClipboardManager
        val ipList = mViewData.credentialsRequest.credentials.assignedIPAddresses
        // Turns each comma into a space, so "a,b,c" is copied as "a b c".
        val text = Regex(",").replace(ipList, " ")
        clipboardManager.setPrimaryClip(
            ClipData.newPlainText(StringResolver.getString(R.string.ip_list), text)
        )
        AnalyticsEvents.logSimpleEvent(currentContext(), "copy_api_ip_list")
        MarketFormatUtils.showToast(currentContext(), StringResolver.getString(R.string.ip_list_copied), 0)
    }

    /**
     * Each of the four openers below needs both key and secret on the copier. They pick FUTURES or
     * EXCHANGE from the copier's futures flag and do nothing without an activity.
     */
    fun openWalletAccount(userItem: CTMECopierInfoItem) {
        if (!userItem.apiCredentials.hasKeyAndSecret()) {
            showErrorDialog(StringResolver.getString(R.string.api_key_not_set))
            return
        }

        view?.activity?.let {
            val type = if (userItem.hasFuturesEnabled()) "FUTURES" else "EXCHANGE"
            OrderDetailViews.showWallet(
                it.supportFragmentManager,
                userItem.apiCredentials,
                type
            )
        }
    }

    fun openOrdersDialog(userItem: CTMECopierInfoItem) {
        if (!userItem.apiCredentials.hasKeyAndSecret()) {
            showErrorDialog(StringResolver.getString(R.string.api_key_not_set))
            return
        }
        view?.activity?.let {
            val type = if (userItem.hasFuturesEnabled()) "FUTURES" else "EXCHANGE"
            OrderDetailViews.showOrders(
                it.supportFragmentManager,
                userItem.apiCredentials,
                type,
                null,
                true
            )
        }
    }

    fun openSignals(userItem: CTMECopierInfoItem) {
        if (!userItem.apiCredentials.hasKeyAndSecret()) {
            showErrorDialog(StringResolver.getString(R.string.api_key_not_set))
            return
        }

        view?.activity?.let {
            val type = if (userItem.hasFuturesEnabled()) "FUTURES" else "EXCHANGE"
            OrderDetailViews.showTradeHistory(
                it.supportFragmentManager,
                userItem.apiCredentials,
                type,
                null,
                true
            )
        }
    }

    /**
     * Despite its name, this opens the positions view for the copier's credentials. It has no
     * futures or exchange switch.
     */
    fun openCredentialsDialog(userItem: CTMECopierInfoItem) {
        if (!userItem.apiCredentials.hasKeyAndSecret()) {
            showErrorDialog(StringResolver.getString(R.string.api_key_not_set))
            return
        }

        view?.activity?.let {
            OrderDetailViews.showPositions(
                it.supportFragmentManager,
                userItem.apiCredentials
            )
        }
    }

    /**
     * Goes to the trading section with an account for this copier's credentials. findAccountId
     * returns -1 when no stored account matches them.
     */
    fun openTradeAccount(userItem: CTMECopierInfoItem) {
        if (!userItem.apiCredentials.hasKeyAndSecret()) {
            showErrorDialog(StringResolver.getString(R.string.api_key_not_set))
            return
        }
        val idx = ralvoVoMEInteractor.findAccountId(userItem.apiCredentials)
        if (idx == -1) {
            // With no matching account, the user is asked to attach the keys to the selected
            // account slot. A null slot means no slot is left and gives the max-accounts error.
            OrderDetailViews.showCancelableConfirmDialog(
                currentContext(),
                StringResolver.getString(R.string.attention),
                StringResolver.getString(R.string.no_trading_account_associated_text),
                true
            ) { confirmed ->
                if (confirmed) {
                    val accountInfoItem = ralvoVoMEInteractor.selectedInfoAccountItem
                    if (accountInfoItem == null) {
                        showErrorDialog(StringResolver.getString(R.string.max_account_created))
                        return@showCancelableConfirmDialog
                    }
                    // The keys are taken into a new APICredentials and then given the slot's index
                    // and the copier's alias before being applied and selected.
                    val apiCredentials = APICredentials().copyFrom(userItem.apiCredentials)
                    apiCredentials.accountIndex = accountInfoItem.accountIndex
                    apiCredentials.alias = userItem.alias
                    ralvoVoMEInteractor.applyCredentials(apiCredentials)
                    ralvoVoMEInteractor.setSelectedAccountId(accountInfoItem.accountIndex)
                    closeDialogs()
                    val activity = view?.activity
                    // Only MainRDActivity can switch to the trading section. In any other host the
                    // credentials are still applied and selected.
                    if (activity != null && activity is MainRDActivity) {
                        activity.showTradingSection()
                    }
                }
            }
        } else {
            // A matching account exists, so after confirmation only that index is selected and the
            // trading section opened.
            OrderDetailViews.showCancelableConfirmDialog(
                currentContext(),
                StringResolver.getString(R.string.attention),
                StringResolver.getFormattedString(R.string.trade_this_account_ask_text, userItem.alias),
                true
            ) { confirmed ->
                if (confirmed) {
                    closeDialogs()
                    val activity = view?.activity ?: return@showCancelableConfirmDialog
                    if (activity is MainRDActivity) {
                        ralvoVoMEInteractor.setSelectedAccountId(idx)
                        activity.showTradingSection()
                    }
                }
            }
        }
    }

    fun ignorePosition(position: CTMEPositionItem) {
        // Dialogs close first, even when no copier is selected and nothing else happens.
        closeDialogs()
        val infoItem = mViewData.selectedCopier ?: return
        val request = CTMEIgnoreCopierPositionRequest(
            infoItem,
            position
        )
        ignorePositionRequest(request)
    }

    fun showPositionsFor(userItem: CTMEUserItem?) {
        // Needs both a user and a selected copier with an exchange type. Otherwise nothing is
        // shown.
        if (userItem != null) {
            val exchangeType = mViewData.selectedCopier?.exchangeType
            if (exchangeType != null) {
                view?.showPositionsFor(userItem, exchangeType)
            }
        }
    }

    fun showTradesForCopier(infoItem: CTMECopierInfoItem) {
        // Clearing secondaryUser forces ensureUserLoaded to fetch this copier's own master instead
        // of one left over from an earlier call.
        mViewData.secondaryUser = null
        ensureUserLoaded(infoItem.masterK5Label) {
            val secondary = mViewData.secondaryUser
            if (secondary != null) {
                showTradesFor(secondary, infoItem.exchangeType)
            }
        }
    }

    /**
     * Unlike showTradesForCopier, secondaryUser is not cleared here, so any user already cached
     * there is reused.
     */
    fun loadTradesFor(infoItem: CTMECopierInfoItem) {
        ensureUserLoaded(infoItem.masterK5Label) {
            val secondary = mViewData.secondaryUser
            if (secondary != null) {
                postTradesList(mViewData, infoItem.exchangeType, secondary)
            }
        }
    }

    fun loadOrdersFor(infoItem: CTMECopierInfoItem) {
        ensureUserLoaded(infoItem.masterK5Label) {
            val secondary = mViewData.secondaryUser
            if (secondary != null) {
                postOrdersView(mViewData, infoItem.exchangeType, secondary)
            }
        }
    }

    /**
     * Same two limits as onResume. With maxLeaders 1 and one copy, a user who has not purchased
     * the product gets the prompt. Otherwise copiersCount at maxCopiers gives the limit error, and
     * below both a new copier is started.
     */
    fun checkCopierLimits() {
        val maxNumberOfLeaders: Int = ralvoVoMEInteractor.maxLeaders
        if (mViewData.copierUser.copiersCount >= maxNumberOfLeaders && !ralvoVoMEInteractor.isCtmeProductPurchased("ctme_product_1", currentContext()))
        {
            promptPurchase(
                "ctme_product_1",
                StringResolver.getString(R.string.show_purchase_reason_ctme1_2)
            )
            return
        }
        val maxNumberOfCopiers: Int = ralvoVoMEInteractor.maxCopiers
        if (mViewData.copierUser.copiersCount >= maxNumberOfCopiers) {
            showMaxCopiersReached()
            return
        }
        startCopierCreation()
    }

    fun switchTradingMode(k5Label: String, tradingMode: String) {
        // A manual mode switch turns off autoSelect and clears the cached secondary user before
        // the master is looked up again in that mode.
        mViewData.secondaryUser = null
        mViewData.autoSelect = false
        mViewData.tradingMode = tradingMode
        refreshCopierSetup(mViewData)
        loadCopierByK5Label(k5Label)
    }

    fun resetToExchangeMode() {
        mViewData.secondaryUser = null
        mViewData.autoSelect = true
        val updateRequest = mViewData.updateRequest
        // Spot copying chooses EXCHANGE. Anything else, including having no pending request,
        // chooses FUTURES.
        mViewData.tradingMode = if (updateRequest != null && updateRequest.isCopySpotEnabled()) {
            "EXCHANGE"
        } else {
            "FUTURES"
        }
        refreshCopierSetup(mViewData)
    }

    fun refreshCopierSetup(viewData: MasterCopierSession) {
        view?.showCopierSetup(viewData)
    }

    fun onResetCopier(infoItem: CTMECopierInfoItem) {
        // The reset request is built and sent only after the user confirms.
        OrderDetailViews.showConfirmDialog(
            currentContext(),
            StringResolver.getString(R.string.reset_user),
            StringResolver.getString(R.string.reset_user_confirmation_text)
        ) { confirmed ->
            if (confirmed) {
                resetCopier(CTMEResetCopierInfoRequest(infoItem))
            }
        }
    }

    fun onDeleteCopier(infoItem: CTMECopierInfoItem) {
        val title = StringResolver.getString(R.string.delete_copier)
        val text = StringResolver.getString(R.string.delete_copier_confirmation_text)
        OrderDetailViews.showConfirmDialog(
            currentContext(),
            title,
            text
        ) { confirmed ->
            if (confirmed) {
                // The delete request is built and sent only after the user confirms.
                submitDeleteCopier(CTMEDeleteCopierInfoRequest(infoItem))
            }
        }
    }

    fun onResetRequest(request: CTMEUpdateCopierInfoRequest?) {
        // Dialogs close first. A null request stops there without sending anything.
        closeDialogs()
        request?.infoItem?.let {
            resetCopier(CTMEResetCopierInfoRequest(it))
        }
    }

    fun onDeleteRequest(request: CTMEUpdateCopierInfoRequest?) {
        closeDialogs()
        request?.infoItem?.let {
            submitDeleteCopier(CTMEDeleteCopierInfoRequest(it))
        }
    }

    fun startCopierCreation() {
        // While the session's active flag is set, the login error is shown and no request is
        // prepared.
        if (mViewData.active) {
            showLoginRequired()
            return
        }
        // A null info item prepares a blank request. The view then closes its dialogs without
        // clearing and redraws from the session.
        mViewData.applyCopierInfo(null)
        Handler(Looper.getMainLooper()).post {
            view?.closeDialogs(false)
            view?.refreshData(mViewData)
        }
    }

    fun startEditCopier(infoItem: CTMECopierInfoItem?) {
        if (mViewData.active) {
            showLoginRequired()
            return
        }
        // Same as creation, but the existing copier's values are loaded and the open dialogs are
        // kept.
        mViewData.applyCopierInfo(infoItem)
        Handler(Looper.getMainLooper()).post {
            view?.refreshData(mViewData)
        }
    }

    fun startMasterSession(masterUser: CTMEUserItem, tradingMode: String) {
        if (mViewData.active) {
            showLoginRequired()
            return
        }
        // Prepares a default request and then fills it with the chosen master and mode.
        mViewData.applyCopierInfo()
        mViewData.applyMasterSelection(masterUser, tradingMode)
        Handler(Looper.getMainLooper()).post {
            view?.refreshData(mViewData)
        }
    }

    fun openCopierInfo(infoItem: CTMECopierInfoItem) {
        // Attaches the first copier found for the master label, or null if there is none, and
        // replaces the credentials with stored ones when the k5Sh is known.
        infoItem.userItem = ralvoVoMEInteractor.getCopiersForK5Label(infoItem.masterK5Label).firstOrNull()
        ralvoVoMEInteractor.getCredentials(infoItem.k5Sh)?.let { infoItem.apiCredentials = it }
        infoItem.apiCredentials.alias = infoItem.alias
        // Cleared so trades and orders opened from this info load this copier's master afresh.
        mViewData.secondaryUser = null
        showCopierInfoAsync(infoItem)
    }

    fun showCopierInfoAsync(infoItem: CTMECopierInfoItem) {
        Handler(Looper.getMainLooper()).post {
            view?.showCopierInfo(infoItem)
        }
    }

    fun loadCopierOrders(copierUser: CTMECopierInfoItem) {
        // The copier becomes the selection that the option handlers act on, even when nothing can
        // be shown.
        mViewData.selectedCopier = copierUser
        val user = copierUser.userItem
        if (user != null) {
            val type = copierUser.exchangeType
            // Orders are shown only when the user has last orders in the copier's exchange type. A
            // missing user gives the same no-orders error.
            if (user.hasLastOrdersByMode(type)) {
                postOrdersView(mViewData, type, user)
            } else {
                showErrorDialog(StringResolver.getString(R.string.no_orders_found))
            }
            return
        }
        showErrorDialog(StringResolver.getString(R.string.no_orders_found))
    }

    fun loadCopierTrades(copierUser: CTMECopierInfoItem) {
        mViewData.selectedCopier = copierUser
        val user = copierUser.userItem
        if (user != null) {
            val type = copierUser.exchangeType
            // Trades are shown only when the user has positions in the copier's exchange type.
            if (user.hasAnyPositionsByMode(type)) {
                postTradesList(mViewData, type, user)
            } else {
                showErrorDialog(StringResolver.getString(R.string.no_trades_found))
            }
            return
        }
        showErrorDialog(StringResolver.getString(R.string.no_trades_found))
    }

    /**
     * The four methods below check the same two session flags first: private user, then user not
     * found.
     */
    fun loadOrdersForMaster() {
        if (mViewData.isUserPrivate) {
            showErrorDialog(StringResolver.getString(R.string.user_private_error))
            return
        }
        if (mViewData.isUserNotFound) {
            showErrorDialog(StringResolver.getString(R.string.user_not_found))
            return
        }
        val user = mViewData.masterUser
        if (user != null) {
            postOrdersView(mViewData, mViewData.tradingMode, user)
        } else {
            showErrorDialog(StringResolver.getString(R.string.no_trades_found))
        }
    }

    fun loadTradesForMaster() {
        if (mViewData.isUserPrivate) {
            showErrorDialog(StringResolver.getString(R.string.user_private_error))
            return
        }
        if (mViewData.isUserNotFound) {
            showErrorDialog(StringResolver.getString(R.string.user_not_found))
            return
        }
        val user = mViewData.masterUser
        if (user != null) {
            postTradesList(mViewData, mViewData.tradingMode, user)
        } else {
            showErrorDialog(StringResolver.getString(R.string.no_trades_found))
        }
    }

    fun fetchCopierUser() {
        if (mViewData.isUserPrivate) {
            showErrorDialog(StringResolver.getString(R.string.user_private_error))
            return
        }
        if (mViewData.isUserNotFound) {
            showErrorDialog(StringResolver.getString(R.string.user_not_found))
            return
        }
        // Passes masterUser on to loadCopierUser, which does nothing when it is null.
        loadCopierUser(mViewData.masterUser)
    }

    /**
     * The flags are read from mViewData. The viewData argument is only handed to the view.
     */
    fun showUserDataChecked(viewData: MasterCopierSession) {
        if (mViewData.isUserPrivate) {
            showErrorDialog(StringResolver.getString(R.string.user_private_error))
            return
        }
        if (mViewData.isUserNotFound) {
            showErrorDialog(StringResolver.getString(R.string.user_not_found))
            return
        }
        view?.showUserData(viewData)
    }

    fun togglePaused(infoItem: CTMECopierInfoItem) {
        // The copy goes into a fresh request, and the flipped paused value is set only on that
        // copy.
        val updateRequest = CTMEUpdateCopierInfoRequest(
            CTMECopierInfoItem(infoItem.userId).copyFrom(
                infoItem
            ), true)
        if (infoItem.paused) {
            updateRequest.infoItem.paused = false
        } else {
            updateRequest.infoItem.paused = true
        }
        // PAUSED is the only field marked as changed, and the request goes straight to the update
        // path without the checks in onSubmitCopierInfo.
        updateRequest.addUpdateField(CTMEUpdateCopierInfoType.PAUSED)

        submitCopierUpdate(updateRequest)
    }

    fun onApiKeysCleared(updateRequest: CTMEUpdateCopierInfoRequest?) {
        closeDialogs()
        if (updateRequest != null) {
            updateRequest.clearApiKeys()
            // After the keys are cleared, the view is told to redraw from the session.
            loadCopierTradesAsync()
        }
    }

    fun clearUpdateFlags() {
        mViewData.apiFormVisible = false
        val updateRequest = mViewData.updateRequest
        // Redraws once for new API keys and then resets the flag, so a later close does not redraw
        // again.
        if (updateRequest != null && updateRequest.apiKeysUpdated) {
            loadCopierTradesAsync()
            mViewData.updateRequest?.apiKeysUpdated = false
        }
    }

    fun clearSelectedUser() {
        mViewData.updateRequest = null
    }

    fun loadAvailableCredentials() {
        val list = ralvoVoMEInteractor.allAvailableCredentials
        // The same list object is refilled in place, so the view and the selector indexes see the
        // new contents.
        mViewData.credentialList.clear()
        mViewData.credentialList.addAll(list)
    }

    fun showApiKeysForm() {
        mViewData.apiFormVisible = true
        Handler(Looper.getMainLooper()).post {
            view?.showApiKeysForm(mViewData)
        }
    }

    fun showCredentialsSelector() {
        val items = ArrayList<String>()
        for (credentials in mViewData.credentialList) {
            // Each entry reads "alias - displayKey...". Entries are in the same order as
            // credentialList, so the chosen index maps back to it.
            items.add("${credentials.alias} - ${credentials.getDisplayKey()}...")
        }
        view?.showSelector(
            StringResolver.getString(R.string.choose_from_available_api),
            items,
            -1
        ) { index ->
            val selected = mViewData.credentialList.get(index)
            view?.applyApiCredentials(selected)
            closeDialogs()
        }
    }

    fun applyApiCredentials(apiCredentials: APICredentials) {
        view?.applyApiCredentials(apiCredentials)
    }

    fun showClosedPositions() {
        // The filter is saved through the use case and set on the session, but not pushed to the
        // view here. The same holds for showOpenPositions.
        val filter = TradingConstants.MyCopiesPositionStatus.CTME_CLOSED_POSITIONS
        ralvoVoMEInteractor.setLastSelectedPositionScreenType(filter)
        mViewData.positionFilter = filter
    }

    fun showOpenPositions() {
        val filter = TradingConstants.MyCopiesPositionStatus.CTME_OPEN_POSITIONS
        ralvoVoMEInteractor.setLastSelectedPositionScreenType(filter)
        mViewData.positionFilter = filter
    }

    fun openOrderMarket(order: KTOrderDetailItem) {
        // Charts open only for a valid info item. Invalid ones are ignored silently.
        if (order.infoItem.isValid) {
            openMarketChart(order.infoItem)
        }
    }

    fun openPositionMarket(position: CTMEPositionItem) {
        if (position.getInfoItem().isValid) {
            openMarketChart(position.getInfoItem())
        }
    }

    fun onPositionSelected(position: CTMEPositionItem) {
        Handler(Looper.getMainLooper()).post {
            view?.showPositionDetail(mViewData, position)
        }
    }

    fun openQrReader() {
        // Does nothing when no activity is available.
        val activity = view?.activity
        if (activity != null) {
            Navigator.openQrReader(activity)
        }
    }

    fun openMarketChart(infoItem: ExchangeInfoItem) {
        Navigator.openMarketChart(view?.activity, infoItem.tradingMode, infoItem.marketId, infoItem.symbol)
    }

    fun openApiKeysHelp() {
        Navigator.openApiKeysHelp(view?.activity, true, false, false, false, 0)
    }

    fun openCopyTutorial() {
        openTutorial(4, "")
    }

    fun openTutorial(tutorialId: Int, suffix: String) {
        Navigator.openTutorial(view?.activity, tutorialId, suffix)
    }

    fun showMaxCopiersReached() {
        showErrorDialog(
            StringResolver.getString(R.string.max_copiers_reached)
        )
    }

    fun showMaxVirtualCopiersReached() {
        showErrorDialog(
            StringResolver.getString(R.string.max_virtual_copiers_reached)
        )
    }

    fun showLoginRequired() {
        showErrorDialog(
            StringResolver.getString(R.string.ctme_login_error)
        )
    }

    /**
     * Runs on the calling thread, unlike showMessage, which posts. The title defaults to the
     * generic error string.
     */
    fun showErrorDialog(message: String, title: String = StringResolver.getString(R.string.error)) {
        view?.showErrorMessage(title, message)
    }

    fun showMessage(description: String, title: String = StringResolver.getString(R.string.error)) {
        Handler(Looper.getMainLooper()).post {
            view?.showMessage(title, description)
        }
    }

    /**
     * Null when no view is bound. Callers that need a context, such as copyIpList, depend on a
     * bound view.
     */
    fun currentContext(): Context? {
        return view?.context
    }

    fun initViews() {
        view?.setupViews()
    }

    fun closeDialogs(clear: Boolean = false) {
        view?.closeDialogs(clear)
    }

    /**
     * Called directly, so it must run on Main. showLoadingView below posts instead.
     */
    fun showLoading() {
        view?.showLoading()
    }

    fun hideLoading() {
        view?.hideLoading()
    }

    fun showLoadingView() {
        Handler(Looper.getMainLooper()).post {
            view?.showLoadingView()
        }
    }

    fun hideLoadingView() {
        Handler(Looper.getMainLooper()).post {
            view?.hideLoadingView()
        }
    }

    fun showCheckingCredentials() {
        Handler(Looper.getMainLooper()).post {
            view?.showCheckingCredentials()
        }
    }

    /**
     * Direct call that shows permissions from the current session. loadInitialData calls it on
     * Main.
     */
    fun pushViewData() {
        view?.showPermissions(mViewData)
    }

    /**
     * Posts the given object rather than reading mViewData when the post runs.
     */
    fun pushViewDataAsync(viewData: MasterCopierSession) {
        Handler(Looper.getMainLooper()).post {
            view?.showViewData(viewData)
        }
    }

    /**
     * Despite its name, this only posts notifyUpdate with the current session.
     */
    fun loadCopierTradesAsync() {
        Handler(Looper.getMainLooper()).post {
            view?.notifyUpdate(mViewData)
        }
    }

    fun renderAllAsync() {
        Handler(Looper.getMainLooper()).post {
            view?.renderAll(mViewData)
        }
    }

    fun showMainStateAsync() {
        Handler(Looper.getMainLooper()).post {
            view?.showMainState(mViewData)
        }
    }

    fun refreshViewAsync() {
        Handler(Looper.getMainLooper()).post {
            view?.showRefreshedData(mViewData)
        }
    }

    fun postOrdersView(viewData: MasterCopierSession, tradingMode: String, userItem: CTMEUserItem) {
        Handler(Looper.getMainLooper()).post {
            view?.showOrdersTrades(viewData, tradingMode, userItem)
        }
    }

    fun postTradesList(
        viewData: MasterCopierSession,
        tradingMode: String,
        userItem: CTMEUserItem
    ) {
        Handler(Looper.getMainLooper()).post {
            view?.showTradesList(viewData, tradingMode, userItem)
        }
    }

    fun showTradesFor(infoItem: CTMEUserItem, tradingMode: String) {
        Handler(Looper.getMainLooper()).post {
            view?.showTradesFor(infoItem, tradingMode)
        }
    }

    /**
     * Contract the bound view implements. The presenter calls it either directly on Main or
     * through posts to the main looper, and each call is skipped when no view is bound.
     */
    interface MyCopiesView : LifecycleAwareViewModel.ViewHost {
        fun showCopierSetup(viewData: MasterCopierSession)

        fun showMessage(title: String, description: String)

        fun showApiKeysForm(viewData: MasterCopierSession)

        fun showTradesList(viewData: MasterCopierSession, tradingMode: String, userItem: CTMEUserItem)

        fun showUserData(viewData: MasterCopierSession)

        fun showCopierInfo(infoItem: CTMECopierInfoItem)

        fun showTradesFor(userItem: CTMEUserItem, tradingMode: String)

        fun showRefreshedData(viewData: MasterCopierSession)

        fun showPositionDetail(viewData: MasterCopierSession, position: CTMEPositionItem)

        fun showViewData(viewData: MasterCopierSession)

        fun showSelector(title: String, items: ArrayList<String>, selectedIndex: Int, onSelected: (Int) -> Unit)

        fun applyApiCredentials(credentials: APICredentials)

        fun showPermissions(viewData: MasterCopierSession)

        fun renderAll(viewData: MasterCopierSession)

        fun setupViews()

        fun showCheckingCredentials()

        fun refreshData(viewData: MasterCopierSession)

        fun closeDialogs(clear: Boolean)

        fun notifyUpdate(viewData: MasterCopierSession)

        fun showMainState(viewData: MasterCopierSession)

        fun showOrdersTrades(viewData: MasterCopierSession, tradingMode: String, userItem: CTMEUserItem)

        fun showLoadingView()

        fun showPositionsFor(userItem: CTMEUserItem, tradingMode: String)

        fun showPurchaseReason(productId: String, showReason: String)

        fun showLoading()

        fun hideLoading()

        /**
         * Marked override, so the base ViewHost already declares it, while showLoadingView is
         * declared here.
         */
        override fun hideLoadingView()
    }
}
