/*
 * Drives a copy-trading subscription screen. It reads feature flags, the last chosen section and
 * purchase data from RalvoVoUseCases, and pushes the results to a bound View obtained through
 * peekBoundObject. Purchases go through PurchaseManager, while manual trials first pass a
 * confirmation dialog and then updateCoinProduct. View updates are posted to the main looper, so
 * callers on other threads can invoke them. Each posted block re-reads the view and does nothing
 * if none is bound by then. Support actions pick an experts or a broker variant from the last
 * selected section.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.base2.LifecycleAwareViewModel
import app.billing.PurchaseManager
import app.common.callbacks.ErrorOrCompleteCallback
import app.ralvovo.RalvoVoUseCases
import app.navigation.Navigator
import app.util.DialogHelper
import app.util.MarketFormatUtils
import app.util.StringResolver
import app.util.TradingConstants.CopyTradeSection
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProduct
import com.zalvelio.forbittrex.modules.settings.domain.model.PurchaseScreenInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import de.cketti.mailto.EmailIntentBuilder
import javax.inject.Inject

/**
 * Holds no state of its own beyond the two collaborators, so every screen decision is read afresh
 * from the interactor on each call.
 */
@HiltViewModel
class RalvoVoPresenter @Inject constructor(
    private val ralvoVoInteractor: RalvoVoUseCases,
    private val coinsInteractor: PurchaseManager
) : LifecycleAwareViewModel() {

    /**
     * Yields null when nothing is bound or the bound object is not a View, which is why every call
     * site uses safe calls and silently skips work in that case.
     */
    private fun getView() = peekBoundObject() as? View

    /**
     * Members used below such as activity, context, showErrorMessage and showDialog are not
     * declared in this interface.
     */
    interface View : LifecycleAwareViewModel.ViewHost {
        fun closeScreen()
        fun showSubscriptionState(section: CopyTradeSection, enabled: Boolean)
        fun hideLoaderView()
        fun showLoader()
        fun hideLoader()
        fun showPurchaseScreen()
        fun refreshSubscriptions()
    }

    /**
     * Pushes the stored section and auto-copy state to the view, then asks the hosting
     * MainRDActivity to show its loading state.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        refreshView()
        openNavigation()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    /**
     * Entitlement is re-checked on every visibility change, whether the screen is being shown or
     * hidden.
     */
    override fun setHidden(hidden: Boolean) {
        super.setHidden(hidden)
        checkSubscriptionState()
    }

    /**
     * Either flag is enough. For example, copier off and master on still counts as subscribed and
     * only hides the loader; the purchase screen is requested only when both are off.
     */
    fun checkSubscriptionState() {
        val enabled = ralvoVoInteractor.isCopierFeatureEnabled() || ralvoVoInteractor.isMasterFeatureEnabled()
        if (!enabled) {
            requestPurchaseScreen()
        } else {
            requestHideLoader()
        }
    }

    fun getPurchaseInfo(productId: String): PurchaseScreenInfo? {
        return ralvoVoInteractor.getPurchaseScreenInfo(productId)
    }

    fun refreshView() {
        val section = ralvoVoInteractor.getLastSelectedScreen()
        val isEnabled = ralvoVoInteractor.isAutoCopyEnabled()
        getView()?.showSubscriptionState(section, isEnabled)
    }

    /**
     * The broker and experts checks cover disjoint pairs of sections, so at most one is true. Any
     * other section makes both false, and the support actions below then do nothing.
     */
    fun isCopyBrokerMode(): Boolean {
        val selection = ralvoVoInteractor.getLastSelectedScreen()
        return selection == CopyTradeSection.CT_BK_USERS || selection == CopyTradeSection.CT_BK_ORDERS
    }

    fun isCopyExpertsMode(): Boolean {
        val selection = ralvoVoInteractor.getLastSelectedScreen()
        return selection == CopyTradeSection.CTME_RANKING || selection == CopyTradeSection.CTME_MY_COPIES
    }

    fun openNavigation() {
        val nav = getView()?.activity as MainRDActivity?
        nav?.showLoading()
    }

    fun openBrokerSupport() {
        val activity = getView()?.activity
        // Broker and experts support differ only in the numeric argument passed to Navigator; both
        // pass an empty suffix.
        Navigator.openWebTutorialsWithSuffix(activity, 6, "")
    }

    fun openExpertsSupport() {
        val activity = getView()?.activity
        Navigator.openWebTutorialsWithSuffix(activity, 7, "")
    }

    fun showMainMenu() {
        if (getView()?.activity is MainRDActivity) {
            (getView()?.activity as MainRDActivity).openStoreMenu()
        }
    }

    /**
     * Sends nothing when the last section belongs to neither mode.
     */
    fun openSupportEmail() {
        if (isCopyExpertsMode()) {
            sendRalvoVoEmail()
        } else if (isCopyBrokerMode()) {
            sendBrokerSupportEmail()
        }
    }

    fun closeSubscriptionScreen() {
        getView()?.refreshSubscriptions()
    }

    /**
     * Asks the view to refresh its subscriptions before opening the store menu; showMainMenu acts
     * only when the hosting activity is a MainRDActivity.
     */
    fun closeSubscriptionAndMain() {
        closeSubscriptionScreen()
        showMainMenu()
    }

    fun onTrialClicked(coinProduct: CoinProduct) {
        showTrialConfirmation(coinProduct)
    }

    /**
     * Posted rather than called directly, so it runs on the main thread even when
     * checkSubscriptionState is reached from a background callback.
     */
    fun requestPurchaseScreen() {
        Handler(Looper.getMainLooper()).post { getView()?.showPurchaseScreen() }
    }

    /**
     * The loader is shown before the interactor call and hidden in its callback whatever the
     * outcome. Success ends in an info dialog whose button closes the screen via
     * refreshAfterPurchase; failure ends in an error message.
     */
    private fun subscribeTrial(coinProduct: CoinProduct) {
        requestShowProgress()
        ralvoVoInteractor.updateCoinProduct(coinProduct) { success ->
            hideProgress()
            if (success) {
                showDialog(StringResolver.getString(R.string.manual_trial_subscription_ok_message), StringResolver.getString(R.string.info))
            } else {
                showMessage(StringResolver.getString(R.string.manual_trial_generic_error))
            }
        }
    }

    /**
     * The confirmation text combines the service name with the product's formatted trial end. Only
     * the accept button starts subscribeTrial; cancel does nothing.
     */
    private fun showTrialConfirmation(coinProduct: CoinProduct) {
        val productId = coinProduct.productId
        val service = serviceNameFor(productId)
        val endDate = coinProduct.formattedTrialEndFromNow
        val message = StringResolver.getFormattedString(R.string.manual_trial_start_confirmation, service, endDate)

        DialogHelper.showConfirmDialog(
            getContext(),
            StringResolver.getString(R.string.attention),
            message,
            StringResolver.getString(R.string.accept),
            { _: MaterialDialog, _: DialogAction -> subscribeTrial(coinProduct) },
            StringResolver.getString(R.string.cancel),
            { _: MaterialDialog, _: DialogAction -> },
            null,
            null
        )
    }

    fun refreshAfterPurchase() {
        Handler(Looper.getMainLooper()).post { getView()?.closeScreen() }
    }

    fun purchaseProduct(coinProduct: CoinProduct) {
        // Products that are both in-app and subscription skip billing entirely: the screen is
        // closed, the store menu opened and subscriptions refreshed instead.
        if (coinProduct.isInAppAndSubs()) {
            refreshAfterPurchase()
            showMainMenu()
            closeSubscriptionScreen()
            return
        }

        // The product's activeStatus is passed along, and the outcome is handled only in onError,
        // since onComplete is empty.
        coinsInteractor.startPurchase(
            getView()?.activity,
            getContext(),
            coinProduct,
            coinProduct.activeStatus,
            object : ErrorOrCompleteCallback {
                // A null error means the purchase completed
                override fun onError(exception: GenericError?) {
                    // An error with code ERROR_CODE_1010 is dropped without any message. Otherwise
                    // its title is shown, falling back to a generic purchase error when the title
                    // is null or empty.
                    if (exception != null) {
                        var errorText = exception.errorTitle
                        if (exception.errorCode == "ERROR_CODE_1010") {
                            return
                        }
                        if (errorText == null || errorText.isEmpty()) {
                            errorText = StringResolver.getString(R.string.purchase_not_completed_error)
                        }
                        showMessage(errorText)
                    } else {
                        // A null error is treated as success, and dismissing this dialog closes
                        // the screen through refreshAfterPurchase.
                        showDialog(
                            StringResolver.getString(R.string.completed_successfully),
                            StringResolver.getString(R.string.subscribed)
                        )
                    }
                }

                override fun onComplete() {}
            }
        )
    }

    /**
     * showLoader and hideLoader pair with each other, while hideProgress calls a separate
     * hideLoaderView. requestHideLoader follows an entitlement check and hideProgress follows the
     * trial request.
     */
    fun requestShowProgress() {
        Handler(Looper.getMainLooper()).post { getView()?.showLoader() }
    }

    fun requestHideLoader() {
        Handler(Looper.getMainLooper()).post { getView()?.hideLoader() }
    }

    fun hideProgress() {
        Handler(Looper.getMainLooper()).post { getView()?.hideLoaderView() }
    }

    /**
     * The title defaults to the error string, so callers passing only a message get an
     * error-titled message.
     */
    fun showMessage(message: String, title: String = StringResolver.getString(R.string.error)) {
        Handler(Looper.getMainLooper()).post { getView()?.showErrorMessage(title, message) }
    }

    /**
     * Takes message then title but hands them to the view as title then message. Every dialog
     * shown this way closes the screen when its button callback fires.
     */
    fun showDialog(message: String, title: String) {
        Handler(Looper.getMainLooper()).post {
            getView()?.showDialog(title, message) { _: MaterialDialog, _: DialogAction ->
                refreshAfterPurchase()
            }
        }
    }

    /**
     * Ids match case-insensitively, so "TRADING_BOT_PRODUCT" also maps to the trading bots name,
     * which ext_pack1_product shares. A blank or unknown id yields an empty string, leaving the
     * service blank in the trial confirmation text.
     */
    private fun serviceNameFor(productId: String): String {
        if (MarketFormatUtils.isBlank(productId)) return ""
        return if (productId.equals("trading_bot_product", ignoreCase = true)) {
            StringResolver.getString(R.string.trading_bots_service)
        } else if (productId.equals("ext_pack1_product", ignoreCase = true)) {
            StringResolver.getString(R.string.trading_bots_service)
        } else if (productId.equals("ord_notif_product", ignoreCase = true)) {
            StringResolver.getString(R.string.order_notifications_service)
        } else if (productId.equals("ctme_product_1", ignoreCase = true)) {
            StringResolver.getString(R.string.copy_experts_service)
        } else if (productId.equals("ctsg_product_1", ignoreCase = true)) {
            StringResolver.getString(R.string.copy_signals_service)
        } else ""
    }

    fun openSupportScreen() {
        if (isCopyExpertsMode()) {
            openExpertsSupport()
        } else if (isCopyBrokerMode()) {
            openBrokerSupport()
        }
    }

    /**
     * Does nothing for an empty videoLink or when no activity is available. Any exception from
     * startActivity, such as no app handling the URI, is swallowed, so the tap simply has no
     * effect.
     */
    fun openPurchaseLink(screenInfo: PurchaseScreenInfo) {
        val url = screenInfo.videoLink
        if (url.isNotEmpty()) {
            val uri = Uri.parse(url)
            val ctx = getView()?.activity
            ctx?.let {
                try {
                    it.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Returns null without asking the interactor when no view context is available.
     */
    fun getCoinProduct(productId: String): CoinProduct? {
        val context = getContext()
        if (context != null) {
            return ralvoVoInteractor.findCoinProduct(context, productId)
        }
        return null
    }

    fun getContext(): Context? {
        val view = getView()
        return view?.context
    }

    /**
     * The callback uses the context captured here rather than looking it up again after the
     * asynchronous referral link request returns.
     */
    private fun sendBrokerSupportEmail() {
        val context = getContext()
        if (context != null) {
            ralvoVoInteractor.requestReferralLink { referralLink ->
                sendBrokerSupportEmailWithLink(context, referralLink)
            }
        }
    }

    private fun sendRalvoVoEmail() {
        val context = getContext()
        if (context != null) {
            ralvoVoInteractor.requestReferralLink { referralLink ->
                sendRalvoVoEmailWithLink(context, referralLink)
            }
        }
    }

    /**
     * The body holds only the formatted affiliate link, framed by two separator lines and followed
     * by a blank line; an empty link gives an empty body. The subject is the resource string plus
     * a fixed suffix.
     */
    private fun sendRalvoVoEmailWithLink(context: Context, referralLink: String) {
        var body = ""
        if (referralLink.isNotEmpty()) {
            val emailFormat = context.getString(R.string.my_affiliate_link_colon)
            val fullLink = String.format(emailFormat, referralLink)
            body = "———————————————————————\n$fullLink\n———————————————————————\n\n"
        }

        val supportEmail = "support@mail.example"
        val subject = context.getString(R.string.support_email_copy_trading_subject) + " (Bybit)"

        EmailIntentBuilder.from(context)
            .to(supportEmail)
            .subject(subject)
            .body(body)
            .start()
    }

    /**
     * Identical to the experts email except for the subject string resource.
     */
    private fun sendBrokerSupportEmailWithLink(context: Context, referralLink: String) {
        var body = ""
        if (referralLink.isNotEmpty()) {
            val emailFormat = context.getString(R.string.my_affiliate_link_colon)
            val fullLink = String.format(emailFormat, referralLink)
            body = "———————————————————————\n$fullLink\n———————————————————————\n\n"
        }

        val supportEmail = "support@mail.example"
        val subject = context.getString(R.string.support_email_broker_subject) + " (Bybit)"

        EmailIntentBuilder.from(context)
            .to(supportEmail)
            .subject(subject)
            .body(body)
            .start()
    }
}
