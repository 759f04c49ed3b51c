/*
 * Runs a copy-trading screen as a Hilt view model. Lifecycle hooks and listener callbacks decide
 * which drawer menu and section the bound view shows. The state it reads, such as the last
 * selected screen, the feature flags and the drawer info, comes from the use case. Each result
 * goes to the View returned by peekBoundObject, and nothing happens when no View is bound.
 * Listeners set up at construction rebuild the menu on account, settings and user changes, and add
 * or remove drawer items on affiliate and points updates, until onCleared removes them. Delayed
 * actions wait 250 ms on a Timer thread and then move to the main looper.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingPointsRepository.PointsObserver

import dagger.hilt.android.lifecycle.HiltViewModel

import de.cketti.mailto.EmailIntentBuilder

import app.core.AppSettings.AccountListener
import app.core.AppSettings.SettingsListener
import app.core.AppSettings.TelUserListener
import affiliate2.AffiliateRepository.AffiliateRepositoryListener
import app.base2.LifecycleAwareViewModel
import app.base2.LifecycleAwareViewModel.ViewHost
import app.ralvovo.ui2.RalvoVoMeRankingFragment
import app.ralvovo.ui2.MyCopiesFragment
import app.ralvovo.RalvoVoUseCase
import affiliate3.AffiliateStatus
import affiliate3.TradeLimitTracker
import app.navigation.Navigator
import app.util.MarketFormatUtils
import app.util.TradingConstants

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@HiltViewModel
class RalvoVoMEPresenter @Inject constructor(
    private val ralvoVoMEInteractor: RalvoVoUseCase
) : LifecycleAwareViewModel() {

    /**
     * The contract the host implements. The presenter reaches it only through boundView, so a host
     * of another type is skipped without error.
     */
    interface View : ViewHost {
        fun showToast(message: String)
        fun showSettings()
        fun selectNavDrawerItem(navDrawerInfo: KTNavDrawerInfoItem)
        fun showUnavailableView()
        fun removeNavDrawerItem(infoItem: KTNavDrawerInfoItem)
        fun addNavDrawerItem(info: KTNavDrawerInfoItem)
        fun showSection(section: TradingConstants.CopyTradeSection)
    }

    /**
     * Read again on every access, so it follows the current binding. It is null when nothing is
     * bound or when the bound object is not a View.
     */
    private val boundView: View?
        get() = peekBoundObject() as? View

    // Kept so onCleared can remove them; declared before init, which assigns them.
    private var accountListener: AccountListener? = null
    private var updateListener: SettingsListener? = null
    private var preferenceListener: TelUserListener? = null
    private var affiliateListener: AffiliateRepositoryListener? = null
    private var pointsListener: PointsObserver? = null

    init {
        registerListeners()
    }

    fun showMessage(message: String) {
        boundView?.showToast(message)
    }

    fun removeNavItem(infoItem: KTNavDrawerInfoItem) {
        boundView?.removeNavDrawerItem(infoItem)
    }

    fun addNavItem(infoItem: KTNavDrawerInfoItem) {
        boundView?.addNavDrawerItem(infoItem)
    }

    private fun sendAffiliateLink() {
        val context = currentContext() ?: return
        // The context is taken before the request starts, and the callback builds the email with
        // that context and the returned link.
        ralvoVoMEInteractor.requestDisabledMessage { referralLink ->
            sendAffiliateEmail(context, referralLink)
        }
    }

    /**
     * Both hiding and showing run the availability check again.
     */
    override fun setHidden(hidden: Boolean) {
        super.setHidden(hidden)
        checkAvailability()
    }

    fun checkAvailability() {
        // The unavailable view appears only when the secondary feature is enabled and CTME is not
        // available. Any other combination, such as the feature being off, shows
        // ctmeDisabledMessage as a toast instead.
        if (ralvoVoMEInteractor.isSecondaryFeatureEnabled && !ralvoVoMEInteractor.isCtmeAvailable) {
            showUnavailable()
        } else {
            showMessage(ralvoVoMEInteractor.ctmeDisabledMessage)
        }
    }

    fun refreshMenuItems() {
        val section = ralvoVoMEInteractor.lastSelectedScreen

        // Only CTME_MY_COPIES selects the my-copies menu, and every other section falls through to
        // the ranking menu. Unlike initMenu, this does not call showSection.
        if (section == TradingConstants.CopyTradeSection.CTME_MY_COPIES) {
            configureMyCopiesMenu()
        } else {
            configureRankingMenu()
        }
    }

    fun configureMyCopiesMenu() {
        // Each call builds new drawer info from the use case. This menu and the ranking menu
        // differ only in showCTMEAddCopierMenuItem.
        val navDrawer = ralvoVoMEInteractor.buildNavDrawerInfo()
        navDrawer.showTradingParams = false
        navDrawer.showMarketsParams = true
        navDrawer.showConfigurationParams = true
        navDrawer.showTradingParametersMenuItem = true
        navDrawer.showSupportParams = true
        navDrawer.showSessionParams = true
        navDrawer.showCTMEParams = true

        navDrawer.showCTMEAddCopierMenuItem = true

        (peekBoundObject() as? View)?.selectNavDrawerItem(navDrawer)
    }

    fun configureRankingMenu() {
        val navDrawer = ralvoVoMEInteractor.buildNavDrawerInfo()
        navDrawer.showTradingParams = false
        navDrawer.showMarketsParams = true
        navDrawer.showConfigurationParams = true
        navDrawer.showTradingParametersMenuItem = true
        navDrawer.showSupportParams = true
        navDrawer.showSessionParams = true
        navDrawer.showCTMEParams = true
        navDrawer.showCTMEAddCopierMenuItem = false

        (peekBoundObject() as? View)?.selectNavDrawerItem(navDrawer)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Order matters: the section and menu are set first, then the loading indicator is shown
        // on the host activity, and then availability is checked.
        super.onCreate(owner)
        initMenu()
        showLoadingIndicator()
        checkAvailability()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    fun initMenu() {
        val section = ralvoVoMEInteractor.lastSelectedScreen
        // The stored section is shown before the matching menu is selected, so both agree on first
        // display.
        boundView?.showSection(section)

        if (section == TradingConstants.CopyTradeSection.CTME_MY_COPIES) {
            configureMyCopiesMenu()
        } else {
            configureRankingMenu()
        }
    }

    fun currentContext(): Context? = boundView?.context

    fun showLoadingIndicator() {
        // This only has an effect when the host activity is a MainRDActivity. With no bound view
        // or no activity, nothing happens.
        val act = boundView?.activity as MainRDActivity?
        act?.showLoading()
    }

    fun showUnavailable() {
        boundView?.showUnavailableView()
    }

    /**
     * Called from init, so the listeners are in place before any view is bound; the callbacks use
     * boundView and do nothing while none is attached. They are removed when the presenter is
     * cleared.
     */
    fun registerListeners() {
        // Only a changed account item rebuilds the menu. The Boolean overload below does nothing.
        accountListener = object : AccountListener {
            override fun onAccountChanged(accountItem: InfoAccountItem) {
                refreshMenuItems()
            }

            override fun onAccountChanged(enabled: Boolean) {

            }
        }
        ralvoVoMEInteractor.addAccountListener(accountListener!!)

        // Both a change and a reset rebuild the drawer. These run on the calling thread, unlike
        // the three listeners below.
        updateListener = object : SettingsListener {
            override fun onSettingsChanged() {
                refreshMenuItems()
            }

            override fun onSettingsReset() {
                refreshMenuItems()
            }
        }
        ralvoVoMEInteractor.addUpdateListener(updateListener!!)
        preferenceListener = object : TelUserListener {
            override fun onTelUserChanged(telUser: String) {
                // Launched on Dispatchers.Main, so the refresh touches the view on the main thread
                // whatever thread sent the change.
                GlobalScope.launch(Dispatchers.Main) {
                    refreshMenuItems()
                }
            }
        }
        ralvoVoMEInteractor.addPreferenceListener(preferenceListener!!)

        affiliateListener = object : AffiliateRepositoryListener {
            override fun onInfoChanged(infoItem: AffiliateStatus) {
                GlobalScope.launch(Dispatchers.Main) {
                    // A new drawer item that carries only the affiliate status is passed to
                    // removeNavItem. The view decides what to remove based on it.
                    val navDrawerItem = KTNavDrawerInfoItem()
                    navDrawerItem.affiliateInfo = infoItem
                    removeNavItem(navDrawerItem)
                }
            }
        }
        ralvoVoMEInteractor.addAffiliateListener(affiliateListener!!)

        pointsListener = object : PointsObserver {
            override fun onPointsChanged(infoItem: TradeLimitTracker) {
                GlobalScope.launch(Dispatchers.Main) {
                    // Same pattern as the affiliate listener, but the item holds only the points
                    // tracker and is added instead of removed.
                    val navDrawerItem = KTNavDrawerInfoItem()
                    navDrawerItem.tradingPointsInfo = infoItem
                    addNavItem(navDrawerItem)
                }
            }
        }
        ralvoVoMEInteractor.addTradingPointsListener(pointsListener!!)
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the same instances that registerListeners added, one call for each of the five
        // listeners.
        ralvoVoMEInteractor.removeAccountListener(accountListener)
        ralvoVoMEInteractor.removeUpdateListener(updateListener)
        ralvoVoMEInteractor.removePreferenceListener(preferenceListener)
        ralvoVoMEInteractor.removeAffiliateListener(affiliateListener)
        ralvoVoMEInteractor.removeTradingPointsListener(pointsListener)
    }

    /**
     * When no view is bound, a null activity is passed straight to the navigator.
     */
    fun openTutorialPage() = Navigator.openWebTutorialsWithSuffix(boundView?.activity, 7, "")

    fun scheduleSendAffiliateLink() {
        val timer = Timer()
        // The task runs once on the Timer's own thread after 250 ms. Cancelling inside run ends
        // that thread after this single run, and the Handler moves sendAffiliateLink onto the main
        // thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                Handler(Looper.getMainLooper()).post { sendAffiliateLink() }
            }
        }, 250)
    }

    fun openFirstLink(message: String) {
        // Only the first URL found is opened. A message with no URL does nothing, and an exception
        // from startActivity, such as no app to handle the intent, is caught and ignored.
        val links = MarketFormatUtils.extractWebUrls(message)
        if (links.isNotEmpty()) {
            val uri = Uri.parse(links.first())
            boundView?.activity?.let {
                try {
                    it.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {

                }
            }
        }
    }

    fun openSettings() {
        boundView?.showSettings()
    }

    fun onFragmentSelected(fragment: Fragment) {
        // Fragments of any other type leave the menu unchanged.
        if (fragment is RalvoVoMeRankingFragment) {
            configureRankingMenu()
        } else if (fragment is MyCopiesFragment) {
            configureMyCopiesMenu()
        }
    }

    fun scheduleOpenTutorial() {
        val timer = Timer()
        // Uses the same pattern as scheduleSendAffiliateLink: one run after 250 ms on the Timer
        // thread, then the work is posted to the main looper.
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                Handler(Looper.getMainLooper()).post { openTutorialPage() }
            }
        }, 250)
    }

    companion object {
        /**
         * Builds and launches the support email. With an empty referral link the body is empty;
         * with a link, the body is a separator, the formatted link line, a separator and a blank
         * line.
         */
        private fun sendAffiliateEmail(context: Context, referralLink: String) {
            // The affiliate link, framed by separator lines, opens the mail body when there is one
            val body = if (referralLink.isNotEmpty()) {
                val format = context.getString(R.string.my_affiliate_link_colon)
                val withLink = String.format(format, referralLink)
                // Twenty-three copies of one character, so both separator lines have the same
                // fixed width.
                val separator = "\u2014".repeat(23)

                "$separator\n${withLink}\n$separator\n\n"
            } else {
                ""
            }

            // The recipient is fixed, and the subject is a localized string followed by a constant
            // suffix. start() launches the mail app from the given context.
            EmailIntentBuilder.from(context)
                .to("support@mail.example")
                .subject(context.getString(R.string.support_email_copy_trading_subject) + " (Bybit)")
                .body(body)
                .start()
        }
    }
}
