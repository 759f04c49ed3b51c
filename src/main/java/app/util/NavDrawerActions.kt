package app.util

import android.app.Activity
import android.content.Context

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem

/**
 * Every drawer event and navigation request is handed to NavDrawerHelper's companion, and the
 * on... lifecycle callbacks are left as no-ops so that only the open and show requests have any
 * effect.
 */
class NavDrawerActions : NavDrawerHelper.Companion.NavActionListener {
    override fun onDrawerOpened() { }

    override fun onDrawerSliding() { }

    override fun onMenuLoaded() { }

    override fun onMenuRefreshed() { }

    override fun onAccountsLoaded() { }

    override fun onAccountSelected() { }

    override fun onExchangeSelected() { }

    override fun onThemeChanged() { }

    override fun onLanguageChanged() { }

    override fun onLoginStateChanged() { }

    override fun onLogoutRequested() { }

    override fun onDrawerHidden() { }

    override fun onDrawerShown() { }

    override fun onDrawerClosed() { }

    override fun openDynamicMenuItem(menuId: String, infoItem: KTNavDrawerInfoItem, activity: Activity) {
        // The dynamic entry is looked up by menuId inside this item's own menuInfo, so an id from
        // another item's menu is not resolved here.
        val menuItem = infoItem.menuInfo.getDynMenuInfo(menuId)
        NavDrawerHelper.Companion.launchDynamicMenu(menuItem, infoItem, activity)
    }

    override fun openItemFromActivity(activity: Activity) {
        NavDrawerHelper.Companion.launchFromActivity(activity)
    }

    override fun openItemWithContext(infoItem: KTNavDrawerInfoItem, context: Context, activity: Activity) {
        NavDrawerHelper.Companion.launchWithContext(infoItem, context, activity)
    }

    override fun openItemWithFlag(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        // This is openItemDirect with the flag passed as true, which launchItem does not take.
        NavDrawerHelper.Companion.launchFlaggedItem(infoItem, activity, true)
    }

    override fun openItemDirect(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        NavDrawerHelper.Companion.launchItem(infoItem, activity)
    }

    override fun openItemWithoutUi(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        NavDrawerHelper.Companion.launchItemWithoutUi(infoItem, activity)
    }

    override fun openItemFromDrawer(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        NavDrawerHelper.Companion.launchFromDrawer(infoItem, activity)
    }

    override fun openBrokerSettingsItem(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        NavDrawerHelper.Companion.launchBrokerSettings(infoItem, activity)
    }

    override fun openPanel(context: Context, activity: Activity) {
        NavDrawerHelper.Companion.launchPanel(context, activity)
    }

    override fun openSecondaryPanel(context: Context, activity: Activity) {
        NavDrawerHelper.Companion.launchSecondaryPanel(context, activity)
    }

    override fun showMainSection(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        NavDrawerHelper.Companion.launchMainSection(infoItem, activity)
    }

    override fun showDetailSection(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        // Detail requests open the same main section as showMainSection, so both calls have the
        // same result.
        NavDrawerHelper.Companion.launchMainSection(infoItem, activity)
    }

    override fun showHeaderSection(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        // Header, overview and recent requests all go to the same generic launchSection.
        NavDrawerHelper.Companion.launchSection(infoItem, activity)
    }

    override fun showOverviewSection(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        NavDrawerHelper.Companion.launchSection(infoItem, activity)
    }

    override fun showSecondarySection(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        NavDrawerHelper.Companion.launchSecondarySection(infoItem, activity)
    }

    override fun showShortcutSection(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        // Shortcut requests also go to the main section, not to a section of their own.
        NavDrawerHelper.Companion.launchMainSection(infoItem, activity)
    }

    override fun showExtraSection(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        NavDrawerHelper.Companion.launchExtraSection(infoItem, activity)
    }

    override fun showToolsSection(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        NavDrawerHelper.Companion.launchToolsSection(infoItem, activity)
    }

    override fun showTradeSection(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        NavDrawerHelper.Companion.launchTradeSection(infoItem, activity)
    }

    override fun openSettingsScreen(activity: Activity) {
        NavDrawerHelper.Companion.launchSettings(activity)
    }

    override fun openSettingsScreenFlagged(activity: Activity) {
        // The same settings launch as openSettingsScreen, with the extra flag set to true.
        NavDrawerHelper.Companion.launchSettings(activity, true)
    }

    override fun openContextSettings(context: Context) {
        NavDrawerHelper.Companion.launchContextSettings(context)
    }

    override fun showInterfaceChooser(infoItem: KTNavDrawerInfoItem, selectedInterface: TradingConstants.ChartQuality, activity: Activity) {
        NavDrawerHelper.Companion.launchInterfaceChooser(infoItem, selectedInterface, activity)
    }

    override fun showDialog(activity: Activity) {
        NavDrawerHelper.Companion.launchDialog(activity)
    }

    override fun showSheet(activity: Activity) {
        NavDrawerHelper.Companion.launchSheet(activity)
    }

    override fun showSecondarySheet(activity: Activity) {
        NavDrawerHelper.Companion.launchSecondarySheet(activity)
    }

    override fun showQuickDialog(activity: Activity) {
        NavDrawerHelper.Companion.launchQuickDialog(activity)
    }

    override fun showInfoDialog(activity: Activity) {
        NavDrawerHelper.Companion.launchInfoDialog(activity)
    }

    override fun showRecentSection(infoItem: KTNavDrawerInfoItem, activity: Activity) {
        NavDrawerHelper.Companion.launchSection(infoItem, activity)
    }

    /**
     * Balance, sync, notification and favorite events take no action in this listener.
     */
    override fun onBalancesHidden() { }

    override fun onBalancesShown() { }

    override fun onSyncStarted() { }

    override fun onSyncFinished() { }

    override fun onNotificationsChanged() { }

    override fun onFavoritesChanged() { }
}
