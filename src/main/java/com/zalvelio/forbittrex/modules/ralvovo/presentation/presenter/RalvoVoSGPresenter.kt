/*
 * Presenter for a copy-trade screen that reads state from RalvoVoFacade and pushes it to the bound
 * RalvoVoView, which it looks up on every call instead of holding a reference. In onCreate it
 * shows the current section, sets up the navigation drawer for that same section, shows the host
 * activity's loading indicator, and then chooses between the empty state and the disabled message.
 * The other methods open a link from text, a web tutorial, or a support email. The last two are
 * delayed 250 ms by a Timer and posted back to the main thread.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.base2.LifecycleAwareViewModel
import app.ralvovo.RalvoVoFacade
import app.navigation.Navigator
import app.util.MarketFormatUtils
import app.util.TradingConstants
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem
import dagger.hilt.android.lifecycle.HiltViewModel
import de.cketti.mailto.EmailIntentBuilder
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

@HiltViewModel
class RalvoVoSGPresenter @Inject constructor(
    private val interactor: RalvoVoFacade
) : LifecycleAwareViewModel() {

    interface RalvoVoView : LifecycleAwareViewModel.ViewHost {
        fun showMode(section: TradingConstants.CopyTradeSection)
        fun showEmptyState()
        fun refreshContent()
        fun showError(message: String?)
        fun showNavItem(navItem: KTNavDrawerInfoItem?)
    }

    fun showMessage(message: String) {
        // The bound view can be absent, so every view call in this class is null-safe and is
        // skipped when no view is bound.
        val view = peekBoundObject() as RalvoVoView?
        view?.showError(message)
    }

    companion object {
        /**
         * When the referral link is non-empty, the body holds the affiliate-link line framed by
         * rule lines; otherwise the body is empty.
         */
        private fun sendReferralEmail(context: Context, referralLink: String) {
            val emailBuilder = EmailIntentBuilder.from(context)

            var finalBody = ""
            if (referralLink.isNotEmpty()) {
                val stringBuilder = String.format(context.getString(R.string.my_affiliate_link_colon), referralLink)
                finalBody = "———————————————————————\n${stringBuilder}\n———————————————————————\n\n"
            }
            emailBuilder.to("support@mail.example")
                .subject(context.getString(R.string.support_email_signals_subject) + " (Bybit)")
                .body(finalBody)
                .start()
        }
    }

    fun reloadView() {
        val view = peekBoundObject() as RalvoVoView?
        view?.refreshContent()
    }

    /**
     * Each change in visibility re-runs the decision between the empty state and the disabled
     * message.
     */
    override fun setHidden(hidden: Boolean) {
        super.setHidden(hidden)
        updateView()
    }

    fun updateView() {
        // The empty state is shown only when the copier is enabled and trading is not allowed;
        // every other combination shows the facade's disabledMessage through showError.
        if (interactor.isCopierEnabled() && !interactor.isTradingAllowed) {
            showEmptyState()
        } else {
            showMessage(interactor.disabledMessage)
        }
    }

    /**
     * 0 selects marketplace, 1 my channels and 2 default; any other value leaves the drawer
     * unchanged.
     */
    fun selectNavItem(which: Int) {
        when (which) {
            0 -> {
                applyMarketplaceNav()
            }
            1 -> {
                applyMyChannelsNav()
            }
            2 -> {
                applyDefaultNav()
            }
        }
    }

    fun setupMode() {
        val mode = interactor.ralvoVoScreen
        val view = peekBoundObject() as RalvoVoView?
        view?.showMode(mode)
        // The drawer setup follows the same section that was just shown.
        applyNavForMode()
    }

    fun applyNavForMode() {
        val mode = interactor.ralvoVoScreen
        when (mode) {
            TradingConstants.CopyTradeSection.CTSG_MARKETPLACE -> {
                applyMarketplaceNav()
            }
            TradingConstants.CopyTradeSection.CTSG_MY_CHANNELS -> {
                applyMyChannelsNav()
            }
            else -> {
                applyDefaultNav()
            }
        }
    }

    /**
     * Sets the same flags as the other two drawer setups plus showCTSGCloseSignalParams; the
     * marketplace and my-channels setups set identical flags.
     */
    fun applyDefaultNav() {
        val navInfo = interactor.buildNavDrawerInfo().apply {
            showTradingParams = false
            showMarketsParams = true
            showConfigurationParams = true
            showTradingParametersMenuItem = true
            showSupportParams = true
            showSessionParams = true
            showCTSGParams = true
            showCTSGCloseSignalParams = true
        }

        val view = getBoundObject() as RalvoVoView?
        view?.showNavItem(navInfo)
    }

    fun applyMyChannelsNav() {
        val navInfo = interactor.buildNavDrawerInfo().apply {
            showTradingParams = false
            showMarketsParams = true
            showConfigurationParams = true
            showTradingParametersMenuItem = true
            showSupportParams = true
            showSessionParams = true
            showCTSGParams = true
        }

        val view = getBoundObject() as RalvoVoView?
        view?.showNavItem(navInfo)
    }

    fun applyMarketplaceNav() {
        val navInfo = interactor.buildNavDrawerInfo().apply {
            showTradingParams = false
            showMarketsParams = true
            showConfigurationParams = true
            showTradingParametersMenuItem = true
            showSupportParams = true
            showSessionParams = true
            showCTSGParams = true
        }

        val view = getBoundObject() as RalvoVoView?
        view?.showNavItem(navInfo)
    }

    fun currentContext(): Context? {
        return (peekBoundObject() as RalvoVoView?)?.context
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        setupMode()
        initActivity()
        updateView()
    }

    /**
     * The hosting activity is expected to be MainRDActivity; the cast throws for any other
     * activity type.
     */
    fun initActivity() {
        (peekBoundObject() as RalvoVoView?)?.activity?.let { activity ->
            (activity as MainRDActivity).showLoading()
        }
    }

    fun showEmptyState() {
        val view = peekBoundObject() as RalvoVoView?
        view?.showEmptyState()
    }

    fun openLink(text: String) {
        // Only the first URL found in the text is opened; a failure to start the viewer activity
        // is ignored.
        val links = MarketFormatUtils.extractWebUrls(text)
        if (links.isNotEmpty()) {
            val uri = android.net.Uri.parse(links[0])
            val view = peekBoundObject() as RalvoVoView?
            view?.activity?.let { act ->
                try {
                    act.startActivity(android.content.Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                }
            }
        }
    }

    fun showRatingDialog() {
        Navigator.openWebTutorialsWithSuffix((peekBoundObject() as RalvoVoView?)?.activity, 9, "")
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    /**
     * Does nothing when there is no context; otherwise the email is sent from the settings
     * subscription callback with the referral link it delivers.
     */
    private fun requestReferralLink() {
        currentContext()?.let { ctx ->
            interactor.subscribeToSettings { referralLink ->
                sendReferralEmail(ctx, referralLink)
            }
        }
    }

    /**
     * Timer runs the task on its own thread after 250 ms. The task cancels the timer so that
     * thread ends, then posts the work to the main looper because it touches the view and its
     * context.
     */
    fun scheduleReferralRequest() {
        val timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                timer.cancel()
                Handler(Looper.getMainLooper()).post {
                    requestReferralLink()
                }
            }
        }
        timer.schedule(task, 250)
    }

    /**
     * Uses the same 250 ms delay and main-thread hand-off as scheduleReferralRequest, and ends by
     * opening the web tutorial through Navigator.
     */
    fun scheduleRatingDialog() {
        val timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                timer.cancel()
                Handler(Looper.getMainLooper()).post {
                    showRatingDialog()
                }
            }
        }
        timer.schedule(task, 250)
    }
}
