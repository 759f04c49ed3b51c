/*
 * Drives the copy-trading screen's navigation drawer and status display. It reads the last chosen
 * section from the use-case object and pushes matching drawer settings to whichever RalvoVoView is
 * bound. It also re-applies those settings when account, settings, user, affiliate or points data
 * change. Listener objects are created and registered in init, kept in fields and unregistered in
 * onCleared, so they live as long as the presenter. Every view call goes through the nullable
 * bound object, so work done while no view is attached is skipped. The delayed helpers return to
 * the main thread before they touch the view or start intents.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingPointsRepository
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.base2.LifecycleAwareViewModel
import app.ralvovo.RalvoVoUseCases
import app.ralvovo.ui2.RalvoVoBkOrdersFragment
import app.ralvovo.ui2.RalvoVoBkUsersFragment
import app.core.AppSettings
import app.navigation.Navigator
import app.util.MarketFormatUtils
import app.util.TradingConstants
import affiliate2.AffiliateRepository
import affiliate3.AffiliateStatus
import affiliate3.TradeLimitTracker
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import de.cketti.mailto.EmailIntentBuilder
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@HiltViewModel
class RalvoVoBkPresenter @Inject constructor(
    private val ralvoVoInteractor: RalvoVoUseCases
) : LifecycleAwareViewModel() {

    /**
     * Looked up again on every access, so a view bound or unbound later is seen at once; a bound
     * object that is not a RalvoVoView yields null through the safe cast.
     */
    private val boundObject: RalvoVoView? get() = peekBoundObject() as? RalvoVoView
    /**
     * Same lookup under a second name; the two drawer-configuring methods read this one.
     */
    private val attachedView: RalvoVoView? get() = boundObject

    interface RalvoVoView : LifecycleAwareViewModel.ViewHost {
        fun setTradeSection(selectedSection: TradingConstants.CopyTradeSection)
        fun showUnavailable()
        fun refreshLayout()
        fun showMessage(message: String)
        fun selectNavDrawerItem(infoItem: KTNavDrawerInfoItem)
        fun removeNavDrawerItem(infoItem: KTNavDrawerInfoItem)
        fun addNavDrawerItem(infoItem: KTNavDrawerInfoItem)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The stored section is applied before the loading indicator and the message or
        // unavailable state, so the drawer already matches the section when the view first shows.
        applySection()
        showActivityLoading()
        updateViewState()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun setHidden(hidden: Boolean) {
        super.setHidden(hidden)
        // Visibility changes re-run the same feature check as creation, so a screen shown again
        // picks up changed feature flags.
        updateViewState()
    }

    // Kept so onCleared can remove them; declared before init, which assigns them.
    private var accountListener: AppSettings.AccountListener? = null
    private var settingsListener: AppSettings.SettingsListener? = null
    private var tradingListener: AppSettings.TelUserListener? = null
    private var affiliateListener: AffiliateRepository.AffiliateRepositoryListener? = null
    private var pointsListener: TradingPointsRepository.PointsObserver? = null

    /**
     * Listeners are registered once when the presenter is constructed, before any view is bound,
     * so early callbacks reach a null boundObject and are dropped by the safe calls. They are
     * removed when the presenter is cleared.
     */
    init {
        registerListeners()
    }

    fun refreshView() {
        boundObject?.refreshLayout()
    }

    fun onFragmentSelected(fragment: Fragment) {
        when (fragment) {
            is RalvoVoBkUsersFragment -> {
                configureUsersNav()
            }

            is RalvoVoBkOrdersFragment -> {
                configureOrdersNav()
            }
        }
    }

    fun updateViewState() {
        // Either flag being on sends the text from getDisabledMessage to the view; only when both
        // are off does the view switch to its unavailable state.
        if (ralvoVoInteractor.isCopierFeatureEnabled() || ralvoVoInteractor.isMasterFeatureEnabled()) {
            showMessage(ralvoVoInteractor.getDisabledMessage())
        } else {
            showUnavailableState()
        }
    }

    fun showMessage(message: String) {
        boundObject?.showMessage(message)
    }

    fun applySection() {
        val section = ralvoVoInteractor.getLastSelectedScreen()
        boundObject?.setTradeSection(section)
        // Any section other than CT_BK_ORDERS, including an unexpected one, gets the users drawer.
        if (section == TradingConstants.CopyTradeSection.CT_BK_ORDERS) {
            configureOrdersNav()
        } else {
            configureUsersNav()
        }
    }

    fun configureOrdersNav() {
        // The orders and users variants set the same flags except the two BK menu items, which are
        // hidden here and shown in configureUsersNav.
        val info = ralvoVoInteractor.buildNavDrawerInfo().apply {
            showTradingParams = false
            showMarketsParams = true
            showConfigurationParams = true
            showTradingParametersMenuItem = true
            showSupportParams = true
            showSessionParams = true
            showBKParams = true
            showBKAddCopierMenuItem = false
            showBKUpdateMasterMenuItem = false
        }
        attachedView?.selectNavDrawerItem(info)
    }

    fun configureUsersNav() {
        val info = ralvoVoInteractor.buildNavDrawerInfo().apply {
            showTradingParams = false
            showMarketsParams = true
            showConfigurationParams = true
            showTradingParametersMenuItem = true
            showSupportParams = true
            showSessionParams = true
            showBKParams = true
            showBKAddCopierMenuItem = true
            showBKUpdateMasterMenuItem = true
        }
        attachedView?.selectNavDrawerItem(info)
    }

    /**
     * Null when no view is bound; requestAffiliateLink relies on this to give up early.
     */
    fun currentContext(): Context? = boundObject?.context

    fun registerListeners() {
        accountListener = object : AppSettings.AccountListener {
            override fun onAccountChanged(accountItem: InfoAccountItem) {
                refreshNavDrawer()
            }

            override fun onAccountChanged(balanceTransferEnabled: Boolean) {
            }
        }
        // The field was assigned on the line above, so the non-null assertion cannot fail here.
        ralvoVoInteractor.addAccountListener(accountListener!!)

        settingsListener = object : AppSettings.SettingsListener {
            override fun onSettingsChanged() {
                refreshNavDrawer()
            }

            override fun onSettingsReset() {
                refreshNavDrawer()
            }
        }
        ralvoVoInteractor.addSettingsListener(settingsListener!!)

        tradingListener = object : AppSettings.TelUserListener {
            override fun onTelUserChanged(telUser: String) {
                // The coroutine moves the drawer refresh onto the main dispatcher before it
                // touches the view. GlobalScope jobs are not cancelled by onCleared.
                GlobalScope.launch(Dispatchers.Main) {
                    refreshNavDrawer()
                }
            }
        }
        ralvoVoInteractor.addTradingListener(tradingListener!!)

        affiliateListener = object : AffiliateRepository.AffiliateRepositoryListener {
            override fun onInfoChanged(infoItem: AffiliateStatus) {
                GlobalScope.launch(Dispatchers.Main) {
                    // A fresh item carrying only the affiliate status is passed for removal; the
                    // points listener below builds its item the same way but adds it instead.
                    val item = KTNavDrawerInfoItem()
                    item.affiliateInfo = infoItem
                    removeNavItem(item)
                }
            }
        }
        ralvoVoInteractor.addAffiliateListener(affiliateListener!!)

        pointsListener = object :
            TradingPointsRepository.PointsObserver {
            override fun onPointsChanged(infoItem: TradeLimitTracker) {
                GlobalScope.launch(Dispatchers.Main) {
                    val item = KTNavDrawerInfoItem()
                    item.tradingPointsInfo = infoItem
                    addNavItem(item)
                }
            }
        }
        ralvoVoInteractor.addTradingPointsListener(pointsListener!!)
    }

    override fun onCleared() {
        super.onCleared()
        // The fields are passed as they are, so removal gets exactly the objects that
        // registerListeners added.
        ralvoVoInteractor.removeAccountListener(accountListener)
        ralvoVoInteractor.removeSettingsListener(settingsListener)
        ralvoVoInteractor.removeTradingListener(tradingListener)
        ralvoVoInteractor.removeAffiliateListener(affiliateListener)
        ralvoVoInteractor.removeTradingPointsListener(pointsListener)
    }

    fun openTutorial() {
        // With no bound view the navigator receives a null activity.
        Navigator.openWebTutorialsWithSuffix(boundObject?.activity, 6, "")
    }

    fun showUnavailableState() {
        boundObject?.showUnavailable()
    }

    private fun requestAffiliateLink() {
        // The context is captured before the asynchronous request, and the e-mail callback uses
        // that captured context. With no view bound, no request is made at all.
        val context = currentContext() ?: return
        ralvoVoInteractor.requestDataSync { referralLink ->
            sendAffiliateEmail(context, referralLink)
        }
    }

    fun openFirstLink(message: String) {
        val links = MarketFormatUtils.extractWebUrls(message)
        // Only the first URL found in the message is opened; a message without URLs does nothing.
        if (links.isNotEmpty()) {
            val webLink = links.first()
            val uri = Uri.parse(webLink)
            try {
                // Any exception from startActivity, such as no app being able to handle the view
                // intent, is swallowed, so the call just has no effect.
                boundObject?.activity?.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: Exception) {
            }
        }
    }

    fun showActivityLoading() {
        // The bound activity must be a MainRDActivity or null: null returns early, while another
        // activity type makes the cast throw.
        val activity = (boundObject?.activity as MainRDActivity?) ?: return
        activity.showLoading()
    }

    fun scheduleAffiliateLink() {
        // Each call creates its own Timer, whose thread fires once after 250 ms. The handler then
        // posts the work to the main looper, because it touches the view and starts an intent.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                Handler(Looper.getMainLooper()).post { requestAffiliateLink() }
            }
        }, 250)
    }

    fun scheduleSupportDialog() {
        // Same 250 ms timer-then-main-looper pattern as scheduleAffiliateLink, here opening the
        // tutorial.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                Handler(Looper.getMainLooper()).post { openTutorial() }
            }
        }, 250)
    }

    fun removeNavItem(info: KTNavDrawerInfoItem) {
        boundObject?.removeNavDrawerItem(info)
    }

    fun addNavItem(info: KTNavDrawerInfoItem) {
        boundObject?.addNavDrawerItem(info)
    }

    fun refreshNavDrawer() {
        // Makes the same section choice as applySection but never calls setTradeSection, so
        // listener callbacks rebuild the drawer without changing the shown section.
        if (ralvoVoInteractor.getLastSelectedScreen() === TradingConstants.CopyTradeSection.CT_BK_ORDERS) {
            configureOrdersNav()
        } else {
            configureUsersNav()
        }
    }

    companion object {
        // Opens a support e-mail, prefixed with the user's affiliate link when one is available
        private fun sendAffiliateEmail(context: Context, referralLink: String) {
            var body = ""
            // An empty link leaves the body empty, so the e-mail opens with no affiliate block.
            if (referralLink.length > 0) {
                var affiliateLine = context.getString(R.string.my_affiliate_link_colon)
                // The resource text is used as a format pattern that receives the link.
                affiliateLine = String.format(affiliateLine, referralLink)
                // The formatted line is placed between two horizontal rules of dash characters and
                // followed by a blank line, so anything the user types goes below the block.
                body =
                    "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\n" + affiliateLine + "\n\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\n\n"
            }
            // The subject is the localized resource text followed by a fixed suffix; start
            // launches the mail app from the given context.
            EmailIntentBuilder.from(context)
                .to("support@support.example")
                .subject(context.getString(R.string.support_email_copy_trading_subject) + " (Bybit)")
                .body(body)
                .start()
        }
    }
}
