/*
 * Runs the screen for adding or editing an exchange API key. On creation it shows loading, then
 * builds an AccountCheckState for either an existing account (when an index was set) or a new
 * account slot, and passes it to the bound AddAccountView. Saving starts a main-dispatcher
 * coroutine. It checks the credentials on the IO dispatcher with a proxy picked by ProxyRotation
 * and stores them. It then records the key as valid, counts a failed attempt against retryCount,
 * or shows the mapped network error. viewData is the state that the handlers read and change; it
 * is assigned only inside launchSubmit's coroutine. Most view calls use safe calls on a view that
 * is looked up again on each access.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import accountinfo.state.AccountCheckState
import app.base2.LifecycleAwareViewModel
import app.core.AppSettings
import app.core.ProxyRepository
import app.navigation.Navigator
import app.trading.domain.TradingPresenter2
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.network.domain.ProxyRotation
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCheckAPICredentialsRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateAccountNameRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import de.cketti.mailto.EmailIntentBuilder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.AnalyticsEvents
import app.util.ErrorMessageMapper
import app.util.MarketFormatUtils
import app.util.OrderDetailViews
import app.util.StringResolver

@HiltViewModel
class AddAccountPresenter @Inject constructor(private val tradingInteractor: TradingPresenter2) : LifecycleAwareViewModel() {
    /**
     * -1 means no account index. hasAccountIndex compares against it, and launchSubmit uses the
     * result to choose between editing an existing account and creating a new one. So
     * setAccountIndex must run before launchSubmit's coroutine reads the index.
     */
    private var accountIndex = -1
    /**
     * Assigned only in launchSubmit. onSwitchChanged and onResume check isInitialized first; the
     * other readers assume the coroutine has already run.
     */
    private lateinit var viewData: AccountCheckState

    init {
        initialize()
    }

    fun setAccountIndex(accountIndex: Int) {
        this.accountIndex = accountIndex
    }

    fun hasAccountIndex(): Boolean {
        return accountIndex != -1
    }

    /**
     * This hook and the other empty ones below are still called from onCreate and refreshContent,
     * so code added to them runs at those points.
     */
    fun initialize() {}

    fun release() {}
    fun initListeners() {}
    override fun refreshContent() {
        release()
    }

    fun initDefaults() {}

    /**
     * Opens the API keys tutorial, from its URL when one is set.
     */
    fun openAccountHelp() {
        val view: AddAccountView? = activity
        view?.getActivity()?.let { hostActivity ->
            val tutorialUrl = tradingInteractor.getApiKeysTutorialUrl()
            // A URL with text opens through Navigator.openUrl; an empty or missing one falls back
            // to the built-in tutorial screen.
            if (MarketFormatUtils.hasText(tutorialUrl)) {
                Navigator.openUrl(hostActivity, tutorialUrl)
            } else {
                Navigator.openApiKeysTutorial(hostActivity)
            }
        }
    }

    fun openExternalLink() {
        viewContext?.let { context ->
            val url = tradingInteractor.getApiKeysTutorialVideo()
            // A null or empty URL returns before parsing. An ActivityNotFoundException is caught
            // and ignored, so when no app handles the link nothing happens.
            if (url.isNullOrEmpty()) return
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    fun openApiGuide() {
        val view: AddAccountView? = activity
        Navigator.openChooseKtAccount(view?.getActivity())
    }

    fun openVideoHelp() {
        val view: AddAccountView? = activity
        Navigator.openApiKeysQrReader(view?.getActivity(), true, false, false, false, 0)
    }

    fun openMainTutorial() {
        openTutorial(4, "")
    }

    /**
     * The host activity may be null here and is passed to Navigator as is.
     */
    fun openTutorial(tutorialId: Int, suffix: String) {
        Navigator.openWebTutorialsWithSuffix(activity?.getActivity(), tutorialId, suffix)
    }

    /**
     * Updates the broker flag and the IP addresses assigned to it.
     *
     * @param broker new broker flag
     */
    fun onSwitchChanged(broker: Boolean) {
        // Returns when viewData does not exist yet or the flag is unchanged, so IP addresses are
        // fetched and the view updated only on a real change. Example: isBroker is false and the
        // switch turns on; getIpAddresses(true) replaces assignedIPAddresses and updateView pushes
        // the state.
        if (!::viewData.isInitialized) return
        if (viewData.checkCredentialsRequest.credentials.isBroker == broker) {
            return
        }
        viewData.checkCredentialsRequest.credentials.isBroker = broker
        val addresses = tradingInteractor.getIpAddresses(broker)
        viewData.checkCredentialsRequest.credentials.assignedIPAddresses = addresses
        updateView(viewData)
    }

    /**
     * save account
     */
    fun onSaveClicked() {
        saveAccount()
    }


    fun onVideoClicked() {
        openVideoHelp()
    }

    fun onApiGuideClicked() {
        openApiGuide()
        // The activity is finished right after the chooser opens, so going back does not return to
        // this screen.
        finishActivity()
    }

    fun onHelpClicked() {
        openAccountHelp()
    }

    fun onLinkClicked() {
        openExternalLink()
    }

    fun onCloseClicked() {
        finishActivity()
    }

    fun onPreviewClicked() {
        submitViewData()
    }

    fun onTutorialClicked() {
        openTutorial(4, "")
    }

    fun onDefaultTutorialClicked() {
        openMainTutorial()
    }

    fun copyIpList() {
        val clipboard =
            viewContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val addresses = viewData.checkCredentialsRequest.credentials.assignedIPAddresses
        // Every comma becomes a space. For example, "a,b,c" is copied as "a b c", "a, b" gets two
        // spaces, and a list with no commas is copied unchanged.
        val list: String = addresses.replace(",".toRegex(), " ")
        val clipboardClip: ClipData = ClipData.newPlainText(StringResolver.getString(R.string.ip_list), list)
        clipboard.setPrimaryClip(clipboardClip)
        AnalyticsEvents.logSimpleEvent(viewContext, "copy_api_ip_list")
        MarketFormatUtils.showStyledToast(viewContext, StringResolver.getString(R.string.ip_list_copied), Toast.LENGTH_SHORT)
    }

    fun onShareAffiliateClicked() {
        shareAffiliateLink()
    }

    /**
     * Applies the new account name and comment, or shows the request's error.
     */
    fun updateAccountInfo(request: KTUpdateAccountNameRequest) {
        // An empty validationError counts as valid. The name and then the comment are each set on
        // the item and persisted through the interactor, and only then is the item shown and the
        // host notified. A non-empty error is shown, and nothing is stored.
        val error = request.validationError
        if (error.isEmpty()) {
            viewData.accountInfoItem.setAccountName(request.accountName)
            tradingInteractor.setAccountName(viewData.accountInfoItem)
            viewData.accountInfoItem.setAccountComment(request.comment)
            tradingInteractor.setAccountComment(viewData.accountInfoItem)
            showAccountInfo(viewData.accountInfoItem)
            notifyAccountUpdated()
        } else {
            showError(error)
        }
    }

    fun notifyAccountUpdated() {
        val view: AddAccountView? = activity
        view?.onAccountUpdated()
    }

    /**
     * Called from saveAccount inside withContext(Dispatchers.IO). The selected proxy is written
     * into the request's service before the check. Success stores the permissions, with the rebate
     * flag copied from settings, and returns null. Failure returns its GenericError. Any other
     * Resource result also returns null and leaves apiPermissions untouched.
     */
    suspend fun fetchApiPermissions(): GenericError? {
        val proxies = ProxyRepository.getInstance().getAvailableProxies()
        val rotation = ProxyRotation(proxies)
        viewData.checkCredentialsRequest.service = rotation.selectProxy()

        // launch network request
        val item = tradingInteractor.checkApiCredentials(viewData.checkCredentialsRequest)
        if (item is Resource.Success) {
            val permissionsItem = item.value
            permissionsItem.showRebateIndicators = AppSettings.getInstance().isRebateIndicatorsEnabled()
            viewData.apiPermissions = permissionsItem
        } else if (item is Resource.Failure) {
            return item.genericError
        }
        return null
    }

    fun launchSubmit() {
        GlobalScope.launch(Dispatchers.Main) {
            var request = KTCheckAPICredentialsRequest()
            var item = InfoAccountItem()
            // With an index set, that account's info is loaded. Otherwise a new item is requested,
            // and a null result shows max_account_created and ends the coroutine before viewData
            // is assigned.
            item = if (hasAccountIndex()) {
                tradingInteractor.getAccountInfo(accountIndex)
            } else {
                val accountInfo = tradingInteractor.getAccountInfo()
                if (accountInfo == null) {
                    showMessage(StringResolver.getString(R.string.max_account_created))
                    return@launch
                }
                accountInfo
            }

            var credentials: APICredentials
            if (hasAccountIndex()) {
                // For an existing account, the stored credentials for that index are loaded, with
                // "" as the first argument. For a new account, empty credentials get the new
                // item's account index, so the request carries that index.
                credentials = tradingInteractor.getApiCredentialsForAccount("", accountIndex)
                request = KTCheckAPICredentialsRequest().copyFrom(credentials)
            } else {
                credentials = tradingInteractor.createEmptyCredentials()
                credentials.accountIndex = item.getAccountIndex()
                request = KTCheckAPICredentialsRequest().copyFrom(credentials)
            }

            // update app view data with values, the rest keeps its defaults
            viewData = AccountCheckState(request, item)

            // A positive position count becomes the retry limit that saveAccount compares
            // attemptCount against. Zero or less clears pending instead, and saveAccount counts
            // attempts only while pending holds.
            val count = tradingInteractor.getPositionCount()
            if (count > 0) {
                viewData.retryCount = count
            } else {
                viewData.clearPending()
            }

            // display view data
            displayViewData(viewData)

            // When editing an account whose loaded credentials pass isCredentialsValid, a save
            // with edit=true starts at once. It re-checks the key without storing the credentials
            // again.
            if (hasAccountIndex()) {
                if (request.isCredentialsValid()) {
                    saveAccount(true)
                }
            }
        }
    }

    /**
     * submit app view data
     */
    fun submitViewData() {
        val view: AddAccountView? = activity
        view?.submitData(viewData)
    }

    /**
     * save account flow
     */
    fun saveAccount(edit: Boolean = false) {
        // Steps run in order on the main dispatcher: render any validation error, wait 200 ms,
        // post hideProgress and the change notice, check the key on IO, post hideLoadingView,
        // render, store the credentials, and then pick an outcome.
        GlobalScope.launch(Dispatchers.Main) {
            // A non-empty validation error is written into the permissions' error message and
            // rendered, but the flow does not stop here; the network check below still runs.
            val error: String = viewData.checkCredentialsRequest.validationError
            if (error.isNotEmpty()) {
                viewData.apiPermissions.setErrorMessage(error)
                // Only when not editing and the request isReady are the credentials stored and
                // biometrics enabled, even though a validation error is present.
                if (!edit && viewData.checkCredentialsRequest.isReady()) {
                    tradingInteractor.setCredentials(viewData.checkCredentialsRequest.credentials)
                    tradingInteractor.setBiometricEnabled(true)
                }
                refreshView()
            }

            // The hide-progress and change notices are posted to the main looper rather than
            // called directly, so they run when the looper reaches them.
            delay(200)
            postHideProgress()

            notifyViewUpdated()

            val networkError =
                withContext(Dispatchers.IO) { fetchApiPermissions() }
            postCloseView()

            // view data update
            refreshView()

            // A new account's credentials are stored whatever the check returned. In edit mode
            // they are not stored here.
            if (!edit) {
                tradingInteractor.setCredentials(viewData.checkCredentialsRequest.credentials)
                tradingInteractor.setBiometricEnabled(true)
            }

            // no networking error
            if ((null == networkError) &&
                !viewData.apiPermissions.hasError()
            ) {
                // The key passed the check: its status is stored as the settings and QR paths store it.
                AppSettings.getInstance().setApiKeyState(viewData.checkCredentialsRequest.credentials.accountIndex, "EXCHANGE", true, true)
                // Success needs both conditions: no network error, and no error on the permissions
                // after the check.
                return@launch
            }

            // if pending
            if (viewData.pending) {
                // increase attempt
                viewData.incrementAttemptCount()

                // fetch current attempt
                val count = viewData.attemptCount
                // retry count reached
                if (count >= viewData.retryCount) {
                    // Example: with retryCount 3 and pending true, failed saves raise attemptCount
                    // to 1, 2 and 3. On the third the invalid-keys dialog appears instead of the
                    // network error message.
                    showInvalidKeysDialog()
                    return@launch
                }
            }

            // display error now
            if (null != networkError) {
                // Reached without a dialog when pending is false or the limit is not yet reached.
                // If only apiPermissions has an error, nothing beyond the earlier render is shown.
                showMessage(ErrorMessageMapper.getErrorMessage(networkError))
                return@launch
            }
        }
    }

    fun postHideProgress() {
        // Posting to the main looper lets this run from any thread.
        Handler(Looper.getMainLooper()).post {
            hideProgressOnMain()
        }
    }

    private fun hideProgressOnMain() {
        val view: AddAccountView? = activity
        view?.hideProgress()
    }


    /**
     * The interactor calls back with a link that may be null. The e-mail is built in that
     * callback, using the context captured before the request.
     */
    fun shareAffiliateLink() {
        viewContext?.let { context ->

            tradingInteractor.requestAffiliateLink { link ->
                sendApiKeyHelpEmail(context, link)
            }
        }
    }

    /**
     * Sends the API key help e-mail, with the affiliate link when there is one.
     */
    private fun sendApiKeyHelpEmail(context: Context, link: String?) {
        // A null or empty link leaves affiliateMessage empty, so the body is only the help text.
        var affiliateMessage = ""
        link?.takeIf { it.isNotEmpty() }?.let { affiliateLink ->
            val points = tradingInteractor.getAffiliateInfo().calcTotalPoints()
            affiliateMessage = StringResolver.getString(R.string.my_affiliate_link_colon, affiliateLink)
            if (points > 0) {
                // Every ":\n" gets the point total added. With 12 points, "link:\n" becomes "link
                // (12p):\n". With 0 or fewer points the text is left unchanged.
                affiliateMessage = affiliateMessage.replace(":\n", " (${points}p):\n")
            }
            affiliateMessage = "———————————————————————\n" + affiliateMessage + "\n———————————————————————\n\n"
        }
        val emailText = affiliateMessage + StringResolver.getString(R.string.support_email_body_api_key_help)
        // The subject is the localized help subject followed by a fixed suffix in parentheses.
        EmailIntentBuilder.from(context)
            .to("support@mail.example")
            .subject(context.getString(R.string.support_email_subject_api_key_help) + " (Bybit)")
            .body(emailText)
            .start()
    }

    /**
     * show error message
     *
     * @param error as string
     */
    fun showError(error: String) {
        val view: AddAccountView? = activity
        view?.showErrorMessage(error)
    }

    /**
     * invalid key prompt handle
     */
    fun showInvalidKeysDialog() {
        // Confirming shares the affiliate link by e-mail. Declining clears pending, so later
        // failed saves skip attempt counting and go straight to the error message.
        OrderDetailViews.showConfirmDialog(
            viewContext,
            StringResolver.getString(R.string.settings_invalid_api_keys_title),
            StringResolver.getString(R.string.settings_invalid_api_keys_error_help_message),
            true
        ) { ok ->
            if (ok) {
                shareAffiliateLink()
            } else {
                viewData.clearPending()
            }
        }
    }

    /**
     * show message dialog
     */
    fun showMessage(description: String, title: String = StringResolver.getString(R.string.error)) {
        // Posted to the main looper so it can be called from any thread; the title defaults to the
        // generic error string.
        Handler(Looper.getMainLooper()).post {
            notifyDialogOnMain(title, description)
        }
    }

    private fun notifyDialogOnMain(title: String, description: String) {
        val view: AddAccountView? = activity
        view?.showDialog(title, description)
    }

    /**
     * show account's item
     */
    fun showAccountInfo(accountItem: InfoAccountItem) {
        val view: AddAccountView? = activity
        view?.showAccountItem(accountItem)
    }

    /**
     * post trigger on main
     */
    fun notifyViewUpdated() {
        Handler(Looper.getMainLooper()).post {
            notifyOnMain()
        }
    }

    private fun notifyOnMain() {
        val view: AddAccountView? = activity
        view?.onViewChanged()
    }

    fun refreshView() {
        val view: AddAccountView? = activity
        view?.renderViewData(viewData)
    }


    private fun closeViewOnMain() {
        val view: AddAccountView? = activity
        view?.hideLoadingView()
    }

    fun postCloseView() {
        // Only hides the loading view through the main looper; the activity stays open.
        Handler(Looper.getMainLooper()).post {
            closeViewOnMain()
        }
    }

    /**
     * Order: empty hooks, then the loading view and optional tutorial, then launchSubmit, which
     * builds viewData. The loading view is therefore shown before any data exists.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initDefaults()
        initListeners()
        setupViews()
        launchSubmit()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Keys read from a QR code (the scan button) fill the key and secret fields.
        val read = AppSettings.getInstance().takeReadApiCredentials()
        // Credentials read from a QR scan are applied only once viewData exists. If resume comes
        // before launchSubmit assigns it, they are not applied here.
        if (read != null && ::viewData.isInitialized) {
            viewData.checkCredentialsRequest.setApiKey(read.apiKey)
            viewData.checkCredentialsRequest.setApiSecret(read.apiSecret)
            displayViewData(viewData)
        }
    }

    /**
     * Shows the loading view, and the tutorial when the interactor allows it.
     */
    fun setupViews() {
        val view: AddAccountView? = activity
        // show loading screen
        view?.showLoading()
        // The tutorial is shown on top of the loading view only when the interactor reports
        // isCustomizable.
        if (tradingInteractor.isCustomizable()) {
            val view2: AddAccountView? = activity
            view2?.showTutorial()
        }
    }

    fun updateView(data: AccountCheckState) {
        val view: AddAccountView? = activity
        view?.updateViewData(data)
    }

    fun displayViewData(data: AccountCheckState) {
        val view: AddAccountView? = activity
        view?.displayViewData(data)
    }

    fun finishActivity() {
        val view: AddAccountView? = activity
        view?.getActivity()?.finish()
    }

    /**
     * Looks up the bound object on each access and casts it to the view, so every view call sees
     * the current binding; viewContext comes from that same lookup.
     */
    private val activity: AddAccountView? get() = peekBoundObject() as AddAccountView?
    val viewContext: Context? get() = activity?.getContext()

    /**
     * The host implements these callbacks. The presenter passes viewData through displayViewData,
     * updateViewData, renderViewData and submitData, and the host draws it.
     */
    interface AddAccountView : LifecycleAwareViewModel.ViewHost {
        fun displayViewData(data: AccountCheckState)
        fun onViewChanged()
        fun submitData(data: AccountCheckState)
        fun showTutorial()
        fun showLoading()
        fun showErrorMessage(error: String)
        fun showDialog(title: String, description: String)
        fun hideProgress()
        fun showAccountItem(item: InfoAccountItem)
        fun updateViewData(data: AccountCheckState)
        fun renderViewData(data: AccountCheckState)
        fun onAccountUpdated()
    }
}
