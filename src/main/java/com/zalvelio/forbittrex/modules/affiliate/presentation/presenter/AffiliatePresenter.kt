/*
 * Drives an affiliate screen by loading affiliate info and a link into a BillingState, showing it
 * through the bound AffiliateView, and handling share, copy, support-email and product taps.
 * onCreate registers a settings listener, binds click handlers, dismisses bottom sheets and calls
 * loadData; any later settings change calls loadData again. loadData builds a fresh state, fetches
 * info and link on the IO dispatcher, then posts a coupon render and hides the loading view.
 * Product taps all go through onProductSelected, which opens a support email for owned products
 * and otherwise shows a not-enough-points message.
 */
package com.zalvelio.forbittrex.modules.affiliate.presentation.presenter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import affiliate.AffiliateUseCase
import app.base2.LifecycleAwareViewModel
import app.billing2.BillingState
import app.core.AppSettings
import app.navigation.Navigator
import app.util.AnalyticsEvents
import app.util.MarketFormatUtils
import app.util.StringResolver
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import dagger.hilt.android.lifecycle.HiltViewModel
import de.cketti.mailto.EmailIntentBuilder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import model.AffiliateData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class AffiliatePresenter @Inject constructor(
    private val affiliateInteractor: AffiliateUseCase
) : LifecycleAwareViewModel() {

    /**
     * Assigned a new instance only at the start of loadData, so shareAffiliateLink,
     * contactSupport, onProductSelected and both render methods rely on loadData having run first.
     */
    private lateinit var mViewData: BillingState

    fun shareAffiliateLink() {
        // Returns without sharing when no view is bound or its activity is not a MainRDActivity;
        // the send intent is started from that activity.
        val host = peekBoundObject<AffiliateView>()?.activity as MainRDActivity? ?: return
        val context = viewContext() ?: return
        AnalyticsEvents.logShareEvent(context)

        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            // The share format string receives two arguments: the fixed exchange name and the link
            // stored by loadAffiliateLink.
            putExtra(Intent.EXTRA_TEXT,
                String.format(context.getString(R.string.generic_share_text2), "Bybit", mViewData.getAffiliateLink()))
            type = "text/plain"
        }
        host.startActivity(intent)
    }

    interface AffiliateView : LifecycleAwareViewModel.ViewHost {
        var loaded: Boolean
        fun showSummary(item: AffiliateData)
        fun showSelectorDialog(title: String, options: ArrayList<String>, selectedIndex: Int, callback: ((Int) -> Unit)?)
        fun dismissBottomSheets(clear: Boolean)
        fun showDetails(item: AffiliateData)
        fun bindClickListeners()
        fun closeScreen()
    }

    fun onRalvoVoClicked() { onProductSelected("copy_trading_subscription") }
    fun onReload() { reload() }
    fun onInfoClicked() { openInfo() }

    fun onCouponClicked() {
        // When affiliate is disabled only an analytics event is logged; the share screen opens
        // only in the enabled branch.
        if (affiliateInteractor.isAffiliateEnabled()) {
            AnalyticsEvents.logSimpleEvent(viewContext(), "get_coupon")
            openShareScreen()
        } else {
            AnalyticsEvents.logSimpleEvent(viewContext(), "get_coupon_not_logged")
        }
    }

    fun onOrdersNotifClicked() { onProductSelected("orders_notif_enabled") }
    fun onPrize1Clicked() { onProductSelected("prizeUSDT1") }
    fun onPrize2Clicked() { onProductSelected("prizeUSDT2") }
    fun onPrize3Clicked() { onProductSelected("prizeUSDT3") }
    fun onPrize4Clicked() { onProductSelected("prizeUSDT4") }
    fun onPrize5Clicked() { onProductSelected("prizeUSDT5") }
    fun onStatusRefresh() { refreshStatus() }

    fun showShareOptions() {
        val options = ArrayList<String>()
        options.add(StringResolver.getString(R.string.share_affiliate_link))
        options.add(StringResolver.getString(R.string.share_affiliate_coupon))
        options.add(StringResolver.getString(R.string.copy_affiliate_link))

        // Selected index -1 means no option starts preselected. Indices 0, 1 and 2 follow the
        // order the options were added above, and after any choice reload dismisses bottom sheets
        // without clearing them.
        peekBoundObject<AffiliateView>()?.showSelectorDialog(StringResolver.getString(R.string.share_options), options, -1, { selectedOption ->
            when (selectedOption) {
                0 -> shareAffiliateLink()
                1 -> onCouponClicked()
                2 -> copyAffiliateLink()
            }
            reload()
        })
    }

    fun onTutorialClicked() {
        // An empty tutorial URL shows a not-available alert instead of navigating.
        if (affiliateInteractor.getTutorialUrl().isNotEmpty()) openTutorial()
        else showAlert(StringResolver.getString(R.string.not_available), StringResolver.getString(R.string.info))
    }

    fun onPumpEnabledClicked() { onProductSelected("pump_enabled") }

    suspend fun loadAffiliateInfo(): GenericError? {
        val result = affiliateInteractor.fetchAffiliateInfo()
        // Returns the failure's error, or null on success; a success carrying a null value leaves
        // the store unset.
        when(result) {
            is Resource.Failure -> return result.genericError
            is Resource.Success -> result.value?.let { mViewData.setStore(it) }
        }
        return null
    }

    suspend fun loadAffiliateLink(): GenericError? {
        val result = affiliateInteractor.fetchSessionToken()
        when(result) {
            is Resource.Failure -> return result.genericError
            is Resource.Success -> mViewData.setAffiliateLink(result.value ?: "")
        }
        return null
    }

    fun contactSupport(productId: String) {
        val context = viewContext() ?: return
        val productName = mViewData.getProductTitle(productId)
        // The link in the email comes from the interactor, while sharing and copying read it from
        // mViewData.
        val affiliateLink = affiliateInteractor.getAffiliateLink()
        val subject = StringResolver.getString(R.string.support_email_subject_affiliate_apply) + " " + productName
        val body = String.format(context.getString(R.string.support_email_body_affiliate_apply), productName, affiliateLink)

        EmailIntentBuilder.from(context).to("support@affiliates.example").subject("$subject (Bybit)").body(body).start()
    }

    /**
     * Both this and showAlert hand the view the title first and the message second; here the title
     * defaults to the generic error string.
     */
    fun showErrorMessage(message: String, title: String = StringResolver.getString(R.string.error)) {
        peekBoundObject<AffiliateView>()?.showErrorMessage(title, message)
    }

    fun showAlert(message: String, title: String) {
        peekBoundObject<AffiliateView>()?.showErrorMessage(title, message)
    }

    fun resetLoadingState() {
        peekBoundObject<AffiliateView>()?.showLoadingView()
    }

    fun showNotEnoughPoints() {
        // Shows the not-available string as the title and the not-enough-points string as the
        // message.
        peekBoundObject<AffiliateView>()?.showErrorMessage(StringResolver.getString(R.string.not_available), StringResolver.getString(R.string.not_enough_points))
    }

    fun refreshStatus() {
        // Posting to the main looper runs the render on the UI thread whatever thread calls this;
        // the view is looked up only when the post runs, so one unbound by then is skipped.
        Handler(Looper.getMainLooper()).post { renderStatus() }
    }

    private fun renderStatus() {
        val view = peekBoundObject<AffiliateView>() ?: return
        // A new AffiliateData is built from the current state on every render.
        view.showSummary(AffiliateData(mViewData))
    }

    fun refreshCoupon() {
        Handler(Looper.getMainLooper()).post { renderCoupon() }
    }

    private fun renderCoupon() {
        val view = peekBoundObject<AffiliateView>() ?: return
        view.showDetails(AffiliateData(mViewData))
    }

    override fun setHidden(hidden: Boolean) { super.setHidden(hidden) }

    fun onProductSelected(productId: String) {
        // For example, onPrize1Clicked passes "prizeUSDT1": if the state marks it owned a support
        // email opens, otherwise the points message appears.
        if (mViewData.isProductOwned(productId)) contactSupport(productId)
        else showNotEnoughPoints()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Runs on every onCreate; the listener's onSettingsChanged calls loadData, which replaces
        // the whole state.
        registerSettingsListener()
        peekBoundObject<AffiliateView>()?.bindClickListeners()
        // dismissDialog passes clear as true, unlike reload, whose default is false.
        dismissDialog()
        loadData()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    fun dismissDialog() {
        peekBoundObject<AffiliateView>()?.dismissBottomSheets(true)
    }

    fun viewContext(): Context? {
        return peekBoundObject<AffiliateView>()?.context
    }

    fun reload(clear: Boolean = false) {
        peekBoundObject<AffiliateView>()?.dismissBottomSheets(clear)
    }

    fun hideLoading() {
        peekBoundObject<AffiliateView>()?.hideLoadingView()
    }

    fun openInfo() {
        onTutorialClicked()
    }

    fun onCloseClicked() {
        peekBoundObject<AffiliateView>()?.closeScreen()
    }

    // Loads the affiliate info and link off the main thread, then renders the coupon
    fun loadData() {
        // The coroutine runs on Main so every view call stays on the UI thread; only the two
        // fetches switch to IO.
        GlobalScope.launch(Dispatchers.Main) {
            resetLoadingState()
            // A fresh state per run keeps values from an earlier load from carrying over.
            mViewData = BillingState()
            mViewData.setEnabled(affiliateInteractor.isAffiliateEnabled())

            val loadError = withContext(Dispatchers.IO) { loadAffiliateInfo() }
            // A failed info fetch only shows a message; the link fetch and the coupon render still
            // run.
            if (loadError != null) {
                showErrorMessage(StringResolver.getString(R.string.affiliate_info_not_read_error))
            }

            // Any error returned from the link fetch is discarded.
            withContext(Dispatchers.IO) { loadAffiliateLink() }
            // refreshCoupon only posts the render, so hideLoading on the next line runs before the
            // details are shown.
            refreshCoupon()
            hideLoading()
        }
    }

    fun copyAffiliateLink() {
        // With affiliate disabled nothing is copied, logged or toasted.
        if (!affiliateInteractor.isAffiliateEnabled()) return
        val clipboard = viewContext()?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Affiliate Link", mViewData.getAffiliateLink())
        clipboard.setPrimaryClip(clip)
        AnalyticsEvents.logSimpleEvent(viewContext(), "copy_affiliate")
        MarketFormatUtils.showStyledToast(viewContext(), StringResolver.getString(R.string.affiliate_link_copied), Toast.LENGTH_SHORT)
    }

    fun registerSettingsListener() {
        affiliateInteractor.saveSetting(object : AppSettings.SettingsListener {
            // Each settings change starts a new loadData run, which resets the state and shows the
            // loading view again.
            override fun onSettingsChanged() { loadData() }
            override fun onSettingsReset() {}
        })
    }

    fun openTutorial() {
        Navigator.openWebTutorialsWithSuffix(peekBoundObject<AffiliateView>()?.activity, 8, "")
    }
    private fun openShareScreen() {
        // Same guard as shareAffiliateLink: no bound view or a host of another activity type skips
        // navigation.
        val host = peekBoundObject<AffiliateView>()?.activity as MainRDActivity? ?: return
        Navigator.openShare(host)
    }
}
