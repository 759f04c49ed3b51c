package app.util

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.MenuItem
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem
import app.util.NavDrawerHelper.NavDrawerActions

/**
 * Routes navigation drawer selections to one listener. The drawer item and the activity are passed
 * along for actions that need the current screen. A null listener makes every selection only close
 * the drawer.
 */
class NavigationItemListener(
    private val listener: NavDrawerActions.NavActionListener?,
    private val item: KTNavDrawerInfoItem,
    private val activity: Activity,
    private val context: Context,
    private val layout: DrawerLayout
) : NavigationView.OnNavigationItemSelectedListener {

    /**
     * Ids with no branch perform no action, but the drawer still closes.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.addBKCopier -> {
                listener?.addBkCopier()
            }
            R.id.addCTMECopier -> {
                listener?.addCtmeCopier()
            }
            R.id.addToFavorites -> {
                listener?.addToFavorites()
            }
            R.id.bkTutorial -> {
                listener?.showBkTutorial()
            }
            R.id.closeSCSession -> {
                listener?.closeScSession()
            }
            R.id.ctmeTutorial -> {
                listener?.showCtmeTutorial()
            }
            R.id.ctsgTutorial -> {
                listener?.showCtsgTutorial()
            }
            // The dynamic tool key passed to the listener matches the menu id's name. Keep both in
            // step when adding a variant.
            R.id.dyn -> {
                listener?.openDynamicTool("dyn", this.item, this.activity)
            }
            R.id.dyn2 -> {
                listener?.openDynamicTool("dyn2", this.item, this.activity)
            }
            R.id.dyn3 -> {
                listener?.openDynamicTool("dyn3", this.item, this.activity)
            }
            R.id.dynB -> {
                listener?.openDynamicTool("dynB", this.item, this.activity)
            }
            R.id.dynRegExc -> {
                listener?.openDynamicTool("dynRegExc", this.item, this.activity)
            }
            R.id.exchangeAccount -> {
                listener?.openExchangeAccount(this.item, this.activity)
            }
            R.id.hodlAdd -> {
                listener?.addHodl()
            }
            // Both alert entries open the same alert screen.
            R.id.hodlAlerts, R.id.marketsAlerts -> {
                listener?.showAlerts(this.item, this.activity)
            }
            R.id.hodlBackup -> {
                listener?.hodlBackup()
            }
            R.id.login -> {
                listener?.login(this.activity)
            }
            // Logout and share receive the separate context argument rather than only the
            // activity.
            R.id.logout -> {
                listener?.logout(this.context)
            }
            R.id.markets -> {
                listener?.showMarkets(this.activity)
            }
            R.id.newSCSession -> {
                listener?.createScSession()
            }
            R.id.quickBotOpenOrders -> {
                listener?.openQuickBotOrders(this.item, this.activity)
            }
            R.id.quickBotSettings -> {
                listener?.openQuickBotSettings()
            }
            // The quick bot wallet, the tb wallet and the plain wallet entries all call the same
            // showWallet action.
            R.id.quickBotShowWallet -> {
                listener?.showWallet(this.item, this.activity)
            }
            R.id.removeFromFavorites -> {
                listener?.removeFromFavorites()
            }
            R.id.scSessionsList -> {
                listener?.showScSessions()
            }
            R.id.settings -> {
                listener?.openSettings(this.activity)
            }
            R.id.share -> {
                listener?.share(this.context, this.activity)
            }
            R.id.showAllOpenOrders -> {
                listener?.showAllOpenOrders(this.item, this.activity)
            }
            R.id.showTransactions -> {
                listener?.showTransactions(this.item, this.activity)
            }
            R.id.showTutorial -> {
                listener?.showTutorial()
            }
            R.id.showWallet -> {
                listener?.showWallet(this.item, this.activity)
            }
            R.id.signalProvidersDisclaimer -> {
                listener?.showSignalDisclaimer()
            }
            R.id.support -> {
                listener?.support(this.item, this.context, this.activity)
            }
            R.id.survey -> {
                listener?.showSurvey(this.item, this.activity)
            }
            R.id.switchAccount -> {
                listener?.switchAccount(this.activity)
            }
            R.id.tbNew -> {
                listener?.openNewTab()
            }
            R.id.tbOpenOrders -> {
                listener?.showTbOpenOrders(this.item, this.activity)
            }
            R.id.tbShowWallet -> {
                listener?.showWallet(this.item, this.activity)
            }
            R.id.telAccount -> {
                listener?.openTelAccount(this.item, this.activity)
            }
            R.id.updateBKMaster -> {
                listener?.updateBkMaster()
            }
            R.id.youtube -> {
                listener?.openYoutube(this.item, this.activity)
            }
        }

        // Runs after the chosen action, so the drawer closes even when the listener is null or the
        // id is unknown. The listener is attached to the right-edge drawer.
        layout.closeDrawer(Gravity.RIGHT)
        // Returning false tells NavigationView not to show the tapped item as selected, so no
        // entry stays highlighted.
        return false
    }
}
