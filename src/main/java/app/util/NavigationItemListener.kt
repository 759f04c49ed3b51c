/*
 * Turns a tap on a navigation drawer menu item into one call on a nullable NavActionListener,
 * chosen by the tapped item's id, and then closes the drawer. The constructor captures the drawer
 * info item, activity, context and layout once. Each tap then passes whichever of these the chosen
 * listener method takes. When the listener is null or the id has no branch, nothing is called, but
 * the drawer still closes.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.MenuItem
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem

/**
 * The item property is the drawer info object. In onNavigationItemSelected a parameter of the same
 * name shadows it, so the branches write this.item to reach the property rather than the tapped
 * MenuItem.
 */
class NavigationItemListener(
    private val listener: NavDrawerHelper.Companion.NavActionListener?,
    private val item: KTNavDrawerInfoItem,
    private val activity: Activity,
    private val context: Context,
    private val layout: DrawerLayout
) : NavigationView.OnNavigationItemSelectedListener {

    /**
     * NavigationView calls this on each tap. Returning false tells it not to show the tapped entry
     * as selected, so the menu's checked state never follows taps.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Branches match on the MenuItem id alone. If the listener is a NavActionsWrapperB or
        // NavActionsWrapperC, some of these calls reach a callback instead of the account
        // listener; for example, hodlAdd ends in onProfileLoaded.
        when (item.itemId) {
            R.id.account -> {
                listener?.onAccount()
            }
            R.id.addBKCopier -> {
                listener?.onAddBrokerCopier()
            }
            R.id.addCTMECopier -> {
                listener?.onAddRalvoVoCopier()
            }
            R.id.addToFavorites -> {
                listener?.onAddToFavorites(this.item, this.activity)
            }
            R.id.bkTutorial -> {
                listener?.onBkTutorial()
            }
            R.id.closeSCSession -> {
                listener?.onCloseScalpingSession()
            }
            R.id.ctmeTutorial -> {
                listener?.onCtmeTutorial()
            }
            R.id.ctsgTutorial -> {
                listener?.onCtsgTutorial()
            }
            // The five dyn ids share one listener method and are told apart only by the string
            // key, which repeats the id's resource name.
            R.id.dyn -> {
                listener?.onDynamicMenuItem("dyn", this.item, this.activity)
            }
            R.id.dyn2 -> {
                listener?.onDynamicMenuItem("dyn2", this.item, this.activity)
            }
            R.id.dyn3 -> {
                listener?.onDynamicMenuItem("dyn3", this.item, this.activity)
            }
            R.id.dynB -> {
                listener?.onDynamicMenuItem("dynB", this.item, this.activity)
            }
            R.id.dynRegExc -> {
                listener?.onDynamicMenuItem("dynRegExc", this.item, this.activity)
            }
            R.id.exchangeAccount -> {
                listener?.onExchangeAccount()
            }
            R.id.hodlAdd -> {
                listener?.onHodlAdd()
            }
            // Both alert entries reach the same call with the same arguments, so the listener
            // cannot tell which one was tapped.
            R.id.hodlAlerts, R.id.marketsAlerts -> {
                listener?.onAlerts(this.item, this.activity)
            }
            R.id.hodlBackup -> {
                listener?.onHodlBackup()
            }
            R.id.login -> {
                listener?.onLogin()
            }
            R.id.logout -> {
                listener?.onLogout(this.context)
            }
            R.id.markets -> {
                listener?.onMarkets(this.activity)
            }
            R.id.newSCSession -> {
                listener?.onNewScalpingSession()
            }
            R.id.quickBotOpenOrders -> {
                listener?.onQuickBotOpenOrders(this.item, this.activity)
            }
            R.id.quickBotSettings -> {
                listener?.onQuickBotSettings()
            }
            // quickBotShowWallet, showWallet and tbShowWallet all make this identical onShowWallet
            // call.
            R.id.quickBotShowWallet -> {
                listener?.onShowWallet(this.item, this.activity)
            }
            R.id.removeFromFavorites -> {
                listener?.onRemoveFromFavorites(this.item, this.activity)
            }
            R.id.scSessionsList -> {
                listener?.onScalpingSessionsList()
            }
            R.id.settings -> {
                listener?.onSettings()
            }
            R.id.share -> {
                listener?.onShareApp(this.context, this.activity)
            }
            R.id.showAllOpenOrders -> {
                listener?.onShowAllOpenOrders(this.item, this.activity)
            }
            R.id.showTransactions -> {
                listener?.onShowTransactions(this.item, this.activity)
            }
            R.id.showTutorial -> {
                listener?.onTutorial()
            }
            R.id.showWallet -> {
                listener?.onShowWallet(this.item, this.activity)
            }
            R.id.signalProvidersDisclaimer -> {
                listener?.onSignalProvidersDisclaimer()
            }
            R.id.support -> {
                listener?.onSupportEmail(this.item, this.context, this.activity)
            }
            R.id.survey -> {
                listener?.onSurvey(this.item, this.activity)
            }
            R.id.switchAccount -> {
                listener?.onSwitchAccount()
            }
            R.id.tbNew -> {
                listener?.onNewRenteNix()
            }
            R.id.tbOpenOrders -> {
                listener?.onRenteNixOpenOrders(this.item, this.activity)
            }
            R.id.tbShowWallet -> {
                listener?.onShowWallet(this.item, this.activity)
            }
            R.id.telAccount -> {
                listener?.onTelegramAccount(this.item, this.activity)
            }
            R.id.updateBKMaster -> {
                listener?.onUpdateBrokerMaster()
            }
            R.id.youtube -> {
                listener?.onYoutube(this.item, this.activity)
            }
        }

        // This runs after every branch, but only if the listener call returned normally.
        // DrawerLayout throws when it has no drawer with right gravity, so the layout must hold
        // one on that edge.
        layout.closeDrawer(Gravity.RIGHT)
        return false
    }
}
