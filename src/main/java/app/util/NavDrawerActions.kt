package app.util

import android.app.Activity
import android.content.Context

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem

/**
 * Every navigation request is handed to the NavDrawerHelper companion opener that the matching
 * NavActionListener default uses, and the on... lifecycle callbacks are left as no-ops so that
 * only the open and show requests have any effect.
 */
class NavDrawerActions : NavDrawerHelper.Companion.NavActionListener {
    fun onDrawerOpened() { }

    fun onDrawerSliding() { }

    fun onMenuLoaded() { }

    fun onMenuRefreshed() { }

    fun onAccountsLoaded() { }

    fun onAccountSelected() { }

    fun onExchangeSelected() { }

    fun onThemeChanged() { }

    fun onLanguageChanged() { }

    fun onLoginStateChanged() { }

    fun onLogoutRequested() { }

    fun onDrawerHidden() { }

    fun onDrawerShown() { }

    fun onDrawerClosed() { }

    fun openDynamicMenuItem(menuId: String, infoItem: KTNavDrawerInfoItem, activity: Activity) {
        // The dynamic entry is looked up by menuId inside this item's own menuInfo, so an id from
        // another item's menu is not resolved here.
        val menuItem = infoItem.menuInfo.findItemByMenuId(menuId)
        NavDrawerHelper.Companion.handleDynamicMenuItem(menuItem, infoItem, activity)
    }

    fun openItemFromActivity(activity: Activity) {
        NavDrawerHelper.Companion.openMarketsDelayed(activity)
    }

    fun openItemWithContext(infoItem: KTNavDrawerInfoItem, context: Context, activity: Activity) {
        NavDrawerHelper.Companion.sendSupportEmailWithAffiliateLink(infoItem, context, activity)
    }

    fun openItemWithFlag(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        // This is openItemDirect with the flag passed as true: the alerts open after the 250 ms
        // delay instead of at once.
        NavDrawerHelper.Companion.openAlerts(infoItem, activity, true)
    }

    fun openItemDirect(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        NavDrawerHelper.Companion.openAlerts(infoItem, activity, false)
    }

    fun openItemWithoutUi(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        NavDrawerHelper.Companion.openTelegramGroup(infoItem, activity)
    }

    fun openItemFromDrawer(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        NavDrawerHelper.Companion.openSurvey(infoItem, activity)
    }

    fun openBrokerSettingsItem(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        NavDrawerHelper.Companion.openWalletDelayed(infoItem, activity)
    }

    fun openPanel(context: Context, activity: Activity) {
        NavDrawerHelper.Companion.sendFeedbackEmail(context, activity)
    }

    fun openSecondaryPanel(context: Context, activity: Activity) {
        NavDrawerHelper.Companion.shareApp(context, activity)
    }

    fun showMainSection(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        NavDrawerHelper.Companion.openOpenOrdersDelayed(infoItem, activity)
    }

    fun showDetailSection(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        // Detail requests open the same open orders section as showMainSection, so both calls
        // have the same result.
        NavDrawerHelper.Companion.openOpenOrdersDelayed(infoItem, activity)
    }

    fun showHeaderSection(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        // Header, overview and recent requests all go to the same favourite toggle.
        NavDrawerHelper.Companion.toggleFavoriteDelayed(infoItem, activity)
    }

    fun showOverviewSection(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        NavDrawerHelper.Companion.toggleFavoriteDelayed(infoItem, activity)
    }

    fun showSecondarySection(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        NavDrawerHelper.Companion.openPortfolioDelayed(infoItem, activity)
    }

    fun showShortcutSection(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        // Shortcut requests also go to the open orders section, not to a section of their own.
        NavDrawerHelper.Companion.openOpenOrdersDelayed(infoItem, activity)
    }

    fun showExtraSection(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        NavDrawerHelper.Companion.openTransactionsDelayed(infoItem, activity)
    }

    fun showToolsSection(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        NavDrawerHelper.Companion.openOrderHistoryDelayed(infoItem, activity)
    }

    fun showTradeSection(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        NavDrawerHelper.Companion.openTradingDelayed(infoItem, activity)
    }

    fun openSettingsScreen(activity: Activity) {
        NavDrawerHelper.Companion.openDemoDelayed(activity)
    }

    fun openSettingsScreenFlagged(activity: Activity) {
        // The same demo launch as openSettingsScreen, with the extra flag set to true.
        NavDrawerHelper.Companion.openDemoDelayed(activity, true)
    }

    fun openContextSettings(context: Context) {
        NavDrawerHelper.Companion.showLogoutDialog(context)
    }

    fun showInterfaceChooser(infoItem: KTNavDrawerInfoItem, selectedInterface: TradingConstants.ChartQuality, activity: Activity) {
        NavDrawerHelper.Companion.openInterfaceDelayed(infoItem, selectedInterface, activity)
    }

    fun showDialog(activity: Activity) {
        NavDrawerHelper.Companion.openAppStore(activity)
    }

    fun showSheet(activity: Activity) {
        NavDrawerHelper.Companion.openShareDelayed(activity)
    }

    fun showSecondarySheet(activity: Activity) {
        NavDrawerHelper.Companion.openAffiliateSection(activity)
    }

    fun showQuickDialog(activity: Activity) {
        NavDrawerHelper.Companion.openNotificationsDelayed(activity)
    }

    fun showInfoDialog(activity: Activity) {
        NavDrawerHelper.Companion.openTradingPointsDelayed(activity)
    }

    fun showRecentSection(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        NavDrawerHelper.Companion.toggleFavoriteDelayed(infoItem, activity)
    }

    /**
     * Balance, sync, notification and favorite events take no action in this listener.
     */
    fun onBalancesHidden() { }

    fun onBalancesShown() { }

    fun onSyncStarted() { }

    fun onSyncFinished() { }

    fun onNotificationsChanged() { }

    fun onFavoritesChanged() { }
}
