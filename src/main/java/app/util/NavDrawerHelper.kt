/*
 * Binds the app's right-edge navigation drawer to one KTNavDrawerInfoItem snapshot and turns taps
 * in it into screen changes, URLs, mails, dialogs and share intents. bindNavigationMenu shows or
 * hides each menu group and header container from the snapshot's flags, fills titles, tints and
 * server-described entries, and wires action-view clicks to a NavActionListener, closing the
 * drawer after each call. The listener's default methods call the companion's open…Delayed
 * helpers, which post work to the main looper after 250 ms, or after 0 ms, and call into
 * MainRDActivity only if the activity is that type when the work runs. The bindNavigationMenuWith…
 * variants pass listeners that override a few actions and leave the rest to the defaults. Nothing
 * is stored between calls, so the drawer's views keep whatever the last bind set on them.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.core.AppSettings
import app.core.PendingActionGate
import app.navigation.Navigator
import app.referral2.AffiliateManager
import app.util.TradingConstants.ChartQuality
import app.util.TradingConstants.DynamicSourceList
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.navigation.NavigationView
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.settings.domain.model.DynamicMenuItemInfo
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem
import de.cketti.mailto.EmailIntentBuilder

/**
 * Holds no instance state: every member is in the companion object or is a nested type, so callers
 * reach the helpers as NavDrawerHelper.name without creating an instance.
 */
abstract class NavDrawerHelper {

    /**
     * Callbacks of the screens whose drawer forwards a few actions to the page on show: the hodl
     * actions of the markets screen and the bot actions of the bots screen.
     */
    abstract class NavDrawerActions {

        /**
         * Screen-side callback handed to bindNavigationMenuWithProfile, which passes it, possibly
         * null, together with a freshly built accountListener into NavActionsWrapperB.
         */
        interface ProfileCallback {
            fun onProfileLoaded()

            fun onProfileCleared()
        }

        /**
         * Screen-side callback handed to bindNavigationMenuWithSession, which passes it, possibly
         * null, together with a freshly built accountListener into NavActionsWrapperC.
         */
        interface SessionCallback {
            fun onSessionStart()

            fun onSessionEnd()

            fun onSessionRefresh()
        }
    }

    /**
     * Stateless helpers: each call reads only its arguments and the app singletons it names, and
     * its effects stay on the given views, on the activity or in main-thread work it posts.
     */
    companion object {

        /**
         * Sets an SRC_ATOP colour filter on the item's icon, so the icon keeps its own shape and
         * alpha and takes the given colour. A null item or a null icon does nothing, and any
         * exception is caught, which leaves the icon as it was. When it runs after
         * tintMenuItemThemed on the same item, this filter replaces the themed one, because both
         * write the same colorFilter property.
         */
        fun tintMenuItem(item: MenuItem?, color: Int, context: Context) {
            try {
                val drawable = item?.icon

                drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        color, BlendModeCompat.SRC_ATOP)
            }
            catch (ex: Exception) {}
        }

        /**
         * Works like tintMenuItem, but the colour is the theme attribute iconTintColor resolved
         * against context, so the icon follows the current theme. Failures are swallowed the same
         * way.
         */
        fun tintMenuItemThemed(item: MenuItem?, context: Context) {
            try {
                val drawable = item?.icon

                drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        MarketFormatUtils.resolveThemeColor(context, R.attr.iconTintColor),
                        BlendModeCompat.SRC_ATOP)
            }
            catch (ex: Exception) {}
        }

        /**
         * Runs one server-described drawer entry. The login gate comes first: for an entry flagged
         * isLoginToOpen, a logged-out user sees the attention dialog with the login-needed text
         * and nothing else happens. Otherwise the action string picks a handler. It is reached
         * through NavActionListener.onDynamicMenuItem, which looks the entry up by its menu id.
         */
        fun handleDynamicMenuItem(
                menuInfoItem: DynamicMenuItemInfo, infoItem: KTNavDrawerInfoItem,
                activity: Activity) {

            if (menuInfoItem.isLoginToOpen && !infoItem.isUserLogged) {
                val title = StringResolver.getString(R.string.attention)
                val msg = StringResolver.getString(R.string.login_needed)

                DialogHelper.showInfoDialog(activity, title, msg)

                return
            }

            // Exact, case-sensitive match on the action string. An action matching none of the six
            // cases does nothing. The store and ralvoVoSection cases act only when the activity is
            // MainRDActivity. affiliateSection is posted with the default 250 ms delay, and the
            // others run at once.
            when (menuInfoItem.action) {
                "storeSection" -> {
                    openStore(activity)
                }
                "openUrl" -> {
                    // A null url, or one that isValidString rejects, makes openUrl return without
                    // doing anything.
                    openUrl(menuInfoItem.url, activity)
                }
                "openAppStore" -> {
                    openAppStore(activity)
                }
                "affiliateSection" -> {
                    openAffiliateSection(activity)
                }
                "sendEmail" -> {
                    sendSupportEmail(menuInfoItem, activity)
                }
                "ralvoVoSection" -> {
                    openRalvoVo(activity)
                }
            }
        }

        /**
         * Opens the mail composer with the entry's own recipient, subject and body. A null subject
         * or body becomes an empty string. A recipient that MarketFormatUtils.isValidString
         * rejects is replaced by the fixed support address. Any exception from building or
         * starting the intent is caught, and the tap then has no visible effect.
         */
        fun sendSupportEmail(menuInfoItem: DynamicMenuItemInfo, activity: Activity) {
            try {
                val body = menuInfoItem.emailBody ?: ""
                val subject = menuInfoItem.emailSubject ?: ""
                val email = if (MarketFormatUtils.isValidString(menuInfoItem.emailTo))
                    menuInfoItem.emailTo else "help@support.example"
                val builder = EmailIntentBuilder.from(activity)
                        .to(email)
                        .subject(subject)
                        .body(body)

                builder.start()
            }
            catch (ex: Exception) {}
        }

        /**
         * Opens the store listing through a market: URI for a fixed package id. If no activity
         * handles that scheme, startActivity throws ActivityNotFoundException, the catch swallows
         * it and nothing is shown.
         */
        fun openAppStore(activity: Activity) {
            try {
                val uri = Uri.parse("market://details?id=com.example.tradingapp")
                val intent = Intent(Intent.ACTION_VIEW, uri)

                activity.startActivity(intent)
            }
            catch (ex: Exception) {}
        }

        /**
         * Only MainRDActivity has a store section. For any other activity this call does nothing,
         * and it runs at once with no delay.
         */
        fun openStore(activity: Activity) {
            if (activity is MainRDActivity) {
                activity.showStoreSection()
            }
        }

        /**
         * Same type check as openStore. With another activity type the ralvoVoSection dynamic
         * action does nothing.
         */
        fun openRalvoVo(activity: Activity) {
            if (activity is MainRDActivity) {
                activity.showRalvoVoSection()
            }
        }

        /**
         * Both the null check and isValidString must pass. The parsed URI goes to ACTION_VIEW, and
         * a launch failure such as a missing handler is swallowed. openTelegramGroup, openYoutube,
         * openTelegramLink and the openUrl dynamic action all end here.
         */
        fun openUrl(url: String?, activity: Activity) {
            if (url != null && MarketFormatUtils.isValidString(url)) {
                try {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)

                    activity.startActivity(intent)
                }
                catch (ex: Exception) {}
            }
        }

        /**
         * The open…Delayed helpers share this shape. withDelay true waits 250 ms. false posts with
         * 0 ms, which still runs later on the main thread, not inline. The activity type is
         * checked when the runnable runs, not when it is posted, and the lambda holds the activity
         * until then. The drawer click handlers call closeDrawer right after the listener returns,
         * so the screen change always comes after that call.
         */
        fun openOpenOrdersDelayed(
                infoItem: KTNavDrawerInfoItem, activity: Activity, withDelay: Boolean = true) {

            val delay: Long

            if (withDelay) {
                delay = 250
            }
            else {
                delay = 0
            }

            // A new Handler on the main looper for each call, so the helper can be called from any
            // thread. The handler is not kept, so nothing here can remove the posted work once
            // queued.
            Handler(Looper.getMainLooper()).postDelayed({
                if (activity is MainRDActivity) {
                    activity.showOpenOrders(infoItem)
                }
            }, delay)
        }

        /**
         * Posts showTrading, which takes no arguments, after the same 250 ms or 0 ms delay.
         */
        fun openTradingDelayed(
                infoItem: KTNavDrawerInfoItem, activity: Activity, withDelay: Boolean = true) {

            val delay: Long

            if (withDelay) {
                delay = 250
            }
            else {
                delay = 0
            }

            Handler(Looper.getMainLooper()).postDelayed({
                if (activity is MainRDActivity) {
                    activity.showTrading()
                }
            }, delay)
        }

        /**
         * Posts showPortfolio to MainRDActivity after 250 ms, or after 0 ms when withDelay is
         * false.
         */
        fun openPortfolioDelayed(
                infoItem: KTNavDrawerInfoItem, activity: Activity, withDelay: Boolean = true) {

            val delay: Long

            if (withDelay) {
                delay = 250
            }
            else {
                delay = 0
            }

            Handler(Looper.getMainLooper()).postDelayed({
                if (activity is MainRDActivity) {
                    activity.showPortfolio()
                }
            }, delay)
        }

        /**
         * Posts showWallet with the snapshot. NavActionListener's onShowWallet default sends the
         * trading, RenteNix and QuickBot wallet entries here.
         */
        fun openWalletDelayed(
                infoItem: KTNavDrawerInfoItem, activity: Activity, withDelay: Boolean = true) {

            val delay: Long

            if (withDelay) {
                delay = 250
            }
            else {
                delay = 0
            }

            Handler(Looper.getMainLooper()).postDelayed({
                if (activity is MainRDActivity) {
                    activity.showWallet(infoItem)
                }
            }, delay)
        }

        /**
         * Needs no snapshot. The trading points header's click handler reaches it through
         * onTradingPoints.
         */
        fun openTradingPointsDelayed(activity: Activity, withDelay: Boolean = true) {
            val delay: Long

            if (withDelay) {
                delay = 250
            }
            else {
                delay = 0
            }

            Handler(Looper.getMainLooper()).postDelayed({
                if (activity is MainRDActivity) {
                    activity.showTradingPoints()
                }
            }, delay)
        }

        /**
         * Asks for confirmation, and signs out through AppSettings only when the callback receives
         * true. Any other answer changes nothing.
         */
        fun showLogoutDialog(context: Context) {
            val title = StringResolver.getString(R.string.attention)
            val msg = StringResolver.getString(R.string.logout_confirmation_text)

            // Confirming signs the user out; the settings listeners are told of the reset.
            OrderDetailViews.showConfirmDialog(context, title, msg) { confirmed ->
                if (confirmed) AppSettings.getInstance().signOut()
            }
        }

        /**
         * start goes straight to showDemoTrading; withDelay chooses between the 250 ms delay and none,
         * as in the other delayed openers.
         */
        fun openDemoDelayed(activity: Activity, start: Boolean = false,
                withDelay: Boolean = true) {

            val delay: Long

            if (withDelay) {
                delay = 250
            }
            else {
                delay = 0
            }

            // start is captured when the work is posted, so the value given at call time reaches
            // showDemoTrading. onStartDemoTrading passes false and onFinishDemoTrading passes
            // true.
            Handler(Looper.getMainLooper()).postDelayed({
                if (activity is MainRDActivity) {
                    activity.showDemoTrading(start)
                }
            }, delay)
        }

        /**
         * Posts showShareSection to the activity. shareApp is separate: it starts a plain-text
         * ACTION_SEND at once, without going through the activity.
         */
        fun openShareDelayed(activity: Activity, withDelay: Boolean = true) {
            val delay: Long

            if (withDelay) {
                delay = 250
            }
            else {
                delay = 0
            }

            Handler(Looper.getMainLooper()).postDelayed({
                if (activity is MainRDActivity) {
                    activity.showShareSection()
                }
            }, delay)
        }

        /**
         * Posts showNotifications to MainRDActivity after the usual delay. No snapshot is
         * involved.
         */
        fun openNotificationsDelayed(activity: Activity, withDelay: Boolean = true) {
            val delay: Long

            if (withDelay) {
                delay = 250
            }
            else {
                delay = 0
            }

            Handler(Looper.getMainLooper()).postDelayed({
                if (activity is MainRDActivity) {
                    activity.showNotifications()
                }
            }, delay)
        }

        /**
         * Posts showOrderHistory, which takes no arguments, after the usual delay.
         */
        fun openOrderHistoryDelayed(
                infoItem: KTNavDrawerInfoItem, activity: Activity, withDelay: Boolean = true) {

            val delay: Long

            if (withDelay) {
                delay = 250
            }
            else {
                delay = 0
            }

            Handler(Looper.getMainLooper()).postDelayed({
                if (activity is MainRDActivity) {
                    activity.showOrderHistory()
                }
            }, delay)
        }

        /**
         * Shown when the account already has a linked user (see onTelegramAccount). A confirmed
         * answer calls PendingActionGate.disablePending, the counterpart of the markPending call
         * that openTelegramLink makes before opening the link.
         */
        fun showUnlinkTelegramDialog(context: Context) {
            val title = StringResolver.getString(R.string.attention)
            val msg = StringResolver.getString(R.string.unlink_telegram_confirmation_text)

            OrderDetailViews.showConfirmDialog(context, title, msg) { confirmed ->
                if (confirmed) PendingActionGate.getInstance().disablePending()
            }
        }

        /**
         * findItem returns null for an id the menu lacks, and the safe calls skip such items, so
         * this works on a drawer menu that holds only some of the three entries.
         */
        fun setAccountItemsVisible(navView: NavigationView, visible: Boolean) {
            val item = navView.menu.findItem(R.id.exchangeAccount)
            val item2 = navView.menu.findItem(R.id.switchAccount)
            val item3 = navView.menu.findItem(R.id.tradingInterface)

            item?.setVisible(visible)

            item2?.setVisible(visible)

            item3?.setVisible(visible)
        }

        /**
         * Fills the affiliate part of header view 0. Each view is looked up and cast to a non-null
         * type, so the header must contain all five ids or the cast throws. The exchange-affiliate
         * image shows only when isExchAffiliate is set. The tier string picks the label and the
         * badge: for example, "gold" shows the gold text in parentheses with ic_gold. Any other
         * tier, including a different case such as "Gold", hides the level container.
         */
        fun bindAffiliateHeader(
                navView: NavigationView,
                drawerLayout: DrawerLayout, infoItem: KTNavDrawerInfoItem,
                context: Context) {

            val headerBar = navView.getHeaderView(0).findViewById<View>(R.id.affiliateExchImage) as ImageView
            val levelContainer = navView.getHeaderView(0).findViewById<View>(R.id.affiliateLevelView) as ViewGroup
            val levelText = navView.getHeaderView(0).findViewById<View>(R.id.affiliateLevelValue) as TextView
            val levelIcon = navView.getHeaderView(0).findViewById<View>(R.id.affiliateLevelImage) as ImageView
            val pointsText = navView.getHeaderView(0).findViewById<View>(R.id.affiliatePointsValue) as TextView

            if (infoItem.isExchAffiliate) {
                headerBar.visibility = View.VISIBLE
            }
            else {
                headerBar.visibility = View.GONE
            }

            val aInfo = infoItem.affiliateInfo

            when (aInfo.getTier()) {
                "bronze" -> {
                    levelContainer.visibility = View.VISIBLE

                    levelText.setText("(" + StringResolver.getString(R.string.bronze) + ")")

                    levelIcon.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_bronze))
                }
                "silver" -> {
                    levelContainer.visibility = View.VISIBLE

                    levelText.setText("(" + StringResolver.getString(R.string.silver) + ")")

                    levelIcon.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_silver))
                }
                "gold" -> {
                    levelContainer.visibility = View.VISIBLE

                    levelText.setText("(" + StringResolver.getString(R.string.gold) + ")")

                    levelIcon.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_gold))
                }
                "platinum" -> {
                    // The platinum tier is shown with the ic_diamond drawable and the platinum
                    // label.
                    levelContainer.visibility = View.VISIBLE

                    levelText.setText("(" + StringResolver.getString(R.string.platinum) + ")")

                    levelIcon.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_diamond))
                }
                else -> {
                    levelContainer.visibility = View.GONE
                }
            }

            // The total points are written as plain toString text in every case, whichever tier
            // branch ran above.
            pointsText.text = aInfo.calcTotalPoints().toString()
        }

        /**
         * Writes the two trading-points counters of header view 0. Both ids must exist in the
         * header, or the non-null casts throw.
         */
        fun bindTradingPointsHeader(
                navView: NavigationView, drawerLayout: DrawerLayout,
                infoItem: KTNavDrawerInfoItem, context: Context) {

            val line1 = navView.getHeaderView(0).findViewById<View>(R.id.tradingPointsMonthValue) as TextView
            val line2 = navView.getHeaderView(0).findViewById<View>(R.id.tradingPointsTotalValue) as TextView
            val tpInfo = infoItem.tradingPointsInfo

            // Both counts are written out as plain toString text: the month (primary) count and
            // the total (secondary) count.
            line1.setText(tpInfo.bonusAmount.toString())

            line2.setText(tpInfo.secondaryCount.toString())
        }

        /**
         * Decides the linked chat account entry. It is shown only to a logged-in user while
         * AppSettings has the feature enabled. Its title is the linked user name, or a
         * press-to-link prompt when none is linked. bindNavigationMenu calls this after its own
         * session-group visibility, so the feature flag here has the last word. The cast throws if
         * the menu lacks telAccount.
         */
        fun bindAccountMenuItem(
                navView: NavigationView, drawerLayout: DrawerLayout,
                infoItem: KTNavDrawerInfoItem, context: Context) {

            val item = navView.menu.findItem(R.id.telAccount) as MenuItem

            if (infoItem.isUserLogged && AppSettings.getInstance().isTelegramEnabled) {
                item.setVisible(true)

                if (infoItem.hasUserTelUser) {
                    item.setTitle(infoItem.userTelUser)
                }
                else {
                    item.setTitle(StringResolver.getString(R.string.not_linked_press))
                }
            }
            else {
                item.setVisible(false)
            }
        }

        // Listener that only uses the default actions.
        fun defaultListener(): NavActionListener {
            // An anonymous object with no overrides. The empty defaults such as onSettings,
            // onSwitchAccount and the tutorial actions therefore do nothing through it.
            return object : NavActionListener {}
        }

        // Listener of the main screen's drawers (its own and its sections'): the account entries
        // open the account chooser and the screen of the drawer's exchange account, once the drawer
        // has closed; settings opens the settings section, account and login the profile (with its
        // sign-in form), the tutorial entries the web tutorials (the copy experts' one for ctme).
        fun accountListener(infoItem: KTNavDrawerInfoItem, activity: Activity): NavActionListener {
            return object : NavActionListener {
                override fun onSwitchAccount() {
                    // Fixed 250 ms, not controlled by a withDelay flag like the open…Delayed
                    // helpers. Each tap queues its own ShowActivityRunnable.
                    Handler(Looper.getMainLooper()).postDelayed(ShowActivityRunnable(activity), 250)
                }

                override fun onExchangeAccount() {
                    // infoItem is the snapshot captured when this listener was built.
                    // bindNavigationMenuWithProfile and bindNavigationMenuWithSession build a new
                    // listener on each bind, so it matches that bind's snapshot.
                    Handler(Looper.getMainLooper()).postDelayed(OpenItemRunnable(activity, infoItem), 250)
                }

                /**
                 * The safe cast and the safe call make this a no-op for other activity types, or
                 * while presenter is null.
                 */
                override fun onSettings() {
                    (activity as? MainRDActivity)?.presenter?.selectSection(R.id.settings_section)
                }

                /**
                 * Same call as onLogin. Other activity types ignore it.
                 */
                override fun onAccount() {
                    (activity as? MainRDActivity)?.openStoreMenu()
                }

                override fun onLogin() {
                    (activity as? MainRDActivity)?.openStoreMenu()
                }

                /**
                 * Goes through the presenter, so it does nothing while presenter is null or the
                 * activity is another type.
                 */
                override fun onTutorial() {
                    (activity as? MainRDActivity)?.presenter?.openTutorials()
                }

                /**
                 * The int and the empty suffix are passed straight to Navigator. This listener
                 * does not interpret them, and the same applies to the two tutorial overrides
                 * below.
                 */
                override fun onCtmeTutorial() {
                    Navigator.openWebTutorialsWithSuffix(activity, 7, "")
                }

                override fun onCtsgTutorial() {
                    Navigator.openWebTutorialsWithSuffix(activity, 9, "")
                }

                override fun onBkTutorial() {
                    Navigator.openWebTutorialsWithSuffix(activity, 6, "")
                }
            }
        }

        /**
         * The chosen ChartQuality is captured when posted and handed to selectTradingInterface.
         * The drawer's three interface buttons reach this through onTradingInterfaceSelected.
         */
        fun openInterfaceDelayed(infoItem: KTNavDrawerInfoItem,
                selectedInterface: ChartQuality, activity: Activity,
                withDelay: Boolean = true) {

            val delay: Long

            if (withDelay) {
                delay = 250
            }
            else {
                delay = 0
            }

            Handler(Looper.getMainLooper()).postDelayed({
                if (activity is MainRDActivity) {
                    activity.selectTradingInterface(selectedInterface)
                }
            }, delay)
        }

        /**
         * Posts showTransactions with the snapshot. The trading group's transactions action view
         * reaches it through onShowTransactions.
         */
        fun openTransactionsDelayed(infoItem: KTNavDrawerInfoItem,
                activity: Activity, withDelay: Boolean = true) {

            val delay: Long

            if (withDelay) {
                delay = 250
            }
            else {
                delay = 0
            }

            Handler(Looper.getMainLooper()).postDelayed({
                if (activity is MainRDActivity) {
                    activity.showTransactions(infoItem)
                }
            }, delay)
        }

        /**
         * Posts showMarkets. The markets group's first action view reaches it through onMarkets.
         */
        fun openMarketsDelayed(activity: Activity, withDelay: Boolean = true) {
            val delay: Long

            if (withDelay) {
                delay = 250
            }
            else {
                delay = 0
            }

            Handler(Looper.getMainLooper()).postDelayed({
                if (activity is MainRDActivity) {
                    activity.showMarkets()
                }
            }, delay)
        }

        /**
         * Private: only openSurvey uses it. It hands a possibly null url and message to
         * MainRDActivity.showWebPage after the delay, passing null values through as they are.
         */
        private fun showDelayedMessage(url: String?, activity: Activity,
                message: String?, withDelay: Boolean = true) {

            val delay: Long

            if (withDelay) {
                delay = 250
            }
            else {
                delay = 0
            }

            Handler(Looper.getMainLooper()).postDelayed({
                if (activity is MainRDActivity) {
                    activity.showWebPage(url, message)
                }
            }, delay)
        }

        /**
         * Logged-in users get the survey page, titled with the survey string read through
         * activity.getString. Others get a dialog with the same string as title and the
         * login-needed text, and nothing is posted.
         */
        fun openSurvey(infoItem: KTNavDrawerInfoItem, activity: Activity) {
            if (infoItem.isUserLogged) {
                val site = infoItem.surveyUrl
                val msg = activity.getString(R.string.survey)

                showDelayedMessage(site, activity, msg)
            }
            else {
                val title = StringResolver.getString(R.string.survey)
                val msg = StringResolver.getString(R.string.login_needed)

                DialogHelper.showInfoDialog(activity, title, msg)
            }
        }

        /**
         * A null or invalid telegramUrl means nothing happens, as openUrl decides.
         */
        fun openTelegramGroup(infoItem: KTNavDrawerInfoItem, activity: Activity) {
            openUrl(infoItem.telegramUrl, activity)
        }

        /**
         * markPending runs before the URL check. It is therefore set even when the link is invalid
         * and the error dialog is shown instead.
         */
        fun openTelegramLink(activity: Activity) {
            PendingActionGate.getInstance().markPending()

            val url = AppSettings.getInstance().telegramLinkUrl

            if (MarketFormatUtils.isValidString(url)) {
                openUrl(url, activity)
            }
            else {
                val title = StringResolver.getString(R.string.attention)
                val msg = StringResolver.getString(R.string.telegram_link_error_text)

                DialogHelper.showInfoDialog(activity, title, msg)
            }
        }

        /**
         * Same path as openTelegramGroup, using the snapshot's youtubeUrl.
         */
        fun openYoutube(infoItem: KTNavDrawerInfoItem, activity: Activity) {
            openUrl(infoItem.youtubeUrl, activity)
        }

        /**
         * The subject is the feedback resource string followed by a fixed exchange name in
         * parentheses, and the body starts empty. There is no catch here, so an exception from
         * start reaches the caller, which is the support click handler.
         */
        fun sendFeedbackEmail(context: Context, activity: Activity) {
            val builder = EmailIntentBuilder.from(activity)
                    .to("help@support.example")
                    .subject(context.getString(R.string.feedback_email_subject) + " (Bybit)")
                    .body("")

            builder.start()
        }

        /**
         * Builds the support mail only when AffiliateManager's createShareLink calls back, so the
         * composer opens asynchronously, once for each callback. A null or empty link gives an
         * empty body. Otherwise the body is the formatted link message between two separator
         * lines, followed by a blank line.
         */
        fun sendSupportEmailWithAffiliateLink(infoItem: KTNavDrawerInfoItem,
                context: Context, activity: Activity) {

            val myAffLink = AppSettings.getInstance().myAffiliateLink

            AffiliateManager.getInstance().createShareLink(myAffLink, false) { link ->
                val securedUserInfo: String

                if (!link.isNullOrEmpty()) {
                    val calcedPts = infoItem.affiliateInfo.calcTotalPoints()
                    val msg = StringResolver.getString(R.string.my_affiliate_link_colon, link)

                    // With points above zero, every ":\n" in the message gains the count. For
                    // example, 40 points turns "Link:\nX" into "Link (40p):\nX". At zero or below,
                    // the message stays as it is. A resource text with no colon before a newline
                    // is left unchanged.
                    securedUserInfo = "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\n" +
                            (if (calcedPts > 0) msg.replace(":\n", " (" + calcedPts + "p):\n") else msg) +
                            "\n\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\n\n"
                }
                else {
                    securedUserInfo = ""
                }

                val builder = EmailIntentBuilder.from(activity)
                        .to("help@support.example")
                        .subject(context.getString(R.string.support_email_subject) + " (Bybit)")
                        .body(securedUserInfo)

                builder.start()
            }
        }

        /**
         * Logs the share event first, then starts a text/plain ACTION_SEND with the share string
         * formatted with a fixed link. No chooser intent is built, and the intent goes straight to
         * startActivity.
         */
        fun shareApp(context: Context, activity: Activity) {
            AnalyticsEvents.logShareEvent(context)

            val intentForShare = Intent()

            intentForShare.action = Intent.ACTION_SEND
            intentForShare.putExtra(Intent.EXTRA_TEXT, StringResolver.getString(R.string.generic_share_text,
                    "http://link.example/share"))
            intentForShare.type = "text/plain"
            activity.startActivity(intentForShare)
        }

        /**
         * The affiliate header click and the affiliateSection dynamic action both reach this with
         * the default 250 ms delay.
         */
        fun openAffiliateSection(activity: Activity, withDelay: Boolean = true) {
            val delay: Long

            if (withDelay) {
                delay = 250
            }
            else {
                delay = 0
            }

            Handler(Looper.getMainLooper()).postDelayed({
                if (activity is MainRDActivity) {
                    activity.showAffiliateSection()
                }
            }, delay)
        }

        /**
         * withDelay has no default here, unlike the other openers. Logged-out users get a dialog
         * titled with the alerts string, and nothing is posted.
         */
        fun openAlerts(
                infoItem: KTNavDrawerInfoItem, activity: Activity, withDelay: Boolean) {

            if (infoItem.isUserLogged) {
                val delay: Long

                if (withDelay) {
                    delay = 250
                }
                else {
                    delay = 0
                }

                Handler(Looper.getMainLooper()).postDelayed({
                    if (activity is MainRDActivity) {
                        activity.showAlerts()
                    }
                }, delay)
            }
            else {
                val title = StringResolver.getString(R.string.alerts)
                val msg = StringResolver.getString(R.string.login_needed)

                DialogHelper.showInfoDialog(activity, title, msg)
            }
        }

        /**
         * The drawer shows at most one of the add and remove favourite entries, and both call
         * this. The activity decides the direction from the snapshot.
         */
        fun toggleFavoriteDelayed(
                infoItem: KTNavDrawerInfoItem, activity: Activity, withDelay: Boolean = true) {

            val delay: Long

            if (withDelay) {
                delay = 250
            }
            else {
                delay = 0
            }

            Handler(Looper.getMainLooper()).postDelayed({
                if (activity is MainRDActivity) {
                    activity.toggleFavorite(infoItem)
                }
            }, delay)
        }

        /**
         * Only the three scalping actions are overridden and forwarded to the nullable listener,
         * and a null listener turns them into no-ops. No accountListener is involved, so settings,
         * account, login and the tutorial actions stay empty defaults, while the rest keep their
         * forwarding defaults.
         */
        fun bindNavigationMenuWithScalping(
                navView: NavigationView, drawerLayout: DrawerLayout,
                infoItem: KTNavDrawerInfoItem, context: Context, activity: Activity,
                scalpingListener: ScalpingSessionListener?) {

            return bindNavigationMenu(
                    navView, drawerLayout, infoItem, context, activity,
                    object : NavActionListener {

                        override fun onNewScalpingSession() {
                            scalpingListener?.onNewSession()
                        }

                        override fun onCloseScalpingSession() {
                            scalpingListener?.onCloseSession()
                        }

                        override fun onScalpingSessionsList() {
                            scalpingListener?.onSessionsList()
                        }
                    })
        }

        /**
         * Forwards only settings and switch account to the nullable AccountActionsListener.
         * onExchangeAccount, onAccount, onLogin and the tutorial actions stay empty defaults here.
         */
        fun bindNavigationMenuWithAccount(navView: NavigationView,
                drawerLayout: DrawerLayout, infoItem: KTNavDrawerInfoItem,
                context: Context, activity: Activity,
                accountListener: AccountActionsListener?) {

            return bindNavigationMenu(
                    navView, drawerLayout, infoItem, context, activity,
                    object : NavActionListener {

                        override fun onSettings() {
                            accountListener?.onSettings()
                        }

                        override fun onSwitchAccount() {
                            accountListener?.onSwitchAccount()
                        }
                    })
        }

        /**
         * The hodl add and backup actions are forwarded to profileCallback; all other actions go to
         * accountListener, as on the main screen's drawer.
         */
        fun bindNavigationMenuWithProfile(navView: NavigationView,
                drawerLayout: DrawerLayout, infoItem: KTNavDrawerInfoItem,
                context: Context, activity: Activity,
                profileCallback: NavDrawerActions.ProfileCallback?) {

            // A new accountListener is built for each bind, capturing this call's infoItem and
            // activity.
            return bindNavigationMenu(
                    navView, drawerLayout, infoItem, context, activity,
                    NavActionsWrapperB(profileCallback, accountListener(infoItem, activity)))
        }

        /**
         * The new bot, quick bot settings and signal disclaimer actions are forwarded to
         * sessionCallback; all other actions go to accountListener, as on the main screen's drawer.
         */
        fun bindNavigationMenuWithSession(navView: NavigationView,
                drawerLayout: DrawerLayout, infoItem: KTNavDrawerInfoItem,
                context: Context, activity: Activity,
                sessionCallback: NavDrawerActions.SessionCallback?) {

            // As in bindNavigationMenuWithProfile, a new accountListener captures this call's
            // infoItem.
            return bindNavigationMenu(
                    navView, drawerLayout, infoItem, context, activity,
                    NavActionsWrapperC(sessionCallback, accountListener(infoItem, activity)))
        }

        /**
         * Rewrites the drawer for one snapshot. It sets the header containers first, then the
         * trading interface buttons, then each menu group in turn, then the header texts and
         * clicks. Each group follows the same pattern: its show flag sets the group's visibility,
         * and only when the group is shown are its items looked up, tinted, given action-view
         * clicks and shown or hidden one by one. Lookups use non-null casts and actionView!!, so
         * every item a shown group touches must exist and carry an action view with itemContainer.
         */
        fun bindNavigationMenu(
                navView: NavigationView, drawerLayout: DrawerLayout,
                infoItem: KTNavDrawerInfoItem, context: Context, activity: Activity,
                listener: NavActionListener?) {

            // A null tint list makes the NavigationView draw each icon in its own colours, so the
            // filters set by tintMenuItem and tintMenuItemThemed are what the user sees.
            navView.setItemIconTintList(null)

            // With a null listener no item selection handler is set, and the click handlers below
            // do nothing beyond closing the drawer. Selections go through NavigationItemListener,
            // which routes every drawer entry and closes the drawer.
            if (listener != null) {
                navView.setNavigationItemSelectedListener(
                        NavigationItemListener(listener, infoItem, activity, context, drawerLayout))
            }

            val headerBar = navView.getHeaderView(0).findViewById<View>(R.id.tradingPointsContainer) as ViewGroup
            val headerBar2 = navView.getHeaderView(0).findViewById<View>(R.id.affiliateContainer) as ViewGroup
            val headerBar3 = navView.getHeaderView(0).findViewById<View>(R.id.demoContainer) as ViewGroup

            // Demo mode swaps the header: only the demo container shows, and the trading points
            // and affiliate containers are hidden. Outside demo mode it is the reverse.
            if (infoItem.isDemoEnabled) {
                headerBar3.visibility = View.VISIBLE
                headerBar.visibility = View.GONE
                headerBar2.visibility = View.GONE
            }
            else {
                headerBar3.visibility = View.GONE
                headerBar.visibility = View.VISIBLE
                headerBar2.visibility = View.VISIBLE
            }

            // The trading interface row is disabled as a menu item, and its container is not
            // clickable, so only the three buttons inside react to taps.
            val iTMenuItem = navView.menu.findItem(R.id.tradingInterface) as MenuItem
            val iTContainer = iTMenuItem.actionView!!.findViewById<View>(R.id.itemContainer) as ViewGroup
            val optBtn = iTContainer.findViewById<View>(R.id.optimalButton) as TextView
            val advBtn = iTContainer.findViewById<View>(R.id.advancedButton) as TextView
            val liteBtn = iTContainer.findViewById<View>(R.id.liteButton) as TextView

            iTMenuItem.isEnabled = false

            iTContainer.isClickable = false

            // The selected interface gets the background2e drawable and the others get the plain
            // one. For example, tradingInterface ADVANCED marks only advBtn, and a value matching
            // none of the three leaves all three plain.
            if (infoItem.tradingInterface == ChartQuality.OPTIMAL) {
                optBtn.background = ContextCompat.getDrawable(context, R.drawable.rounded_bottom_custom_background2e)
            }
            else {
                optBtn.background = ContextCompat.getDrawable(context, R.drawable.rounded_bottom_custom_background2)
            }

            // Each button reports its own fixed ChartQuality and then closes the drawer. With a
            // null listener, only the close happens. closeDrawer(Gravity.RIGHT) throws
            // IllegalArgumentException if the layout has no drawer at that edge, and every click
            // handler below relies on the same edge.
            optBtn.setOnClickListener(View.OnClickListener {
                listener?.onTradingInterfaceSelected(infoItem, ChartQuality.OPTIMAL,
                        activity)

                drawerLayout.closeDrawer(Gravity.RIGHT)
            })

            if (infoItem.tradingInterface == ChartQuality.ADVANCED) {
                advBtn.background = ContextCompat.getDrawable(context, R.drawable.rounded_bottom_custom_background2e)
            }
            else {
                advBtn.background = ContextCompat.getDrawable(context, R.drawable.rounded_bottom_custom_background2)
            }

            advBtn.setOnClickListener(View.OnClickListener {
                listener?.onTradingInterfaceSelected(infoItem, ChartQuality.ADVANCED,
                        activity)

                drawerLayout.closeDrawer(Gravity.RIGHT)
            })

            if (infoItem.tradingInterface == ChartQuality.LITE) {
                liteBtn.background = ContextCompat.getDrawable(context, R.drawable.rounded_bottom_custom_background2e)
            }
            else {
                liteBtn.background = ContextCompat.getDrawable(context, R.drawable.rounded_bottom_custom_background2)
            }

            liteBtn.setOnClickListener(View.OnClickListener {
                listener?.onTradingInterfaceSelected(infoItem, ChartQuality.LITE,
                        activity)

                drawerLayout.closeDrawer(Gravity.RIGHT)
            })

            if (infoItem.showTradingParams) {
                navView.menu.setGroupVisible(R.id.tradingGroup, true)

                val item = navView.menu.findItem(R.id.showAllOpenOrders) as MenuItem
                val container = item.actionView!!.findViewById<View>(R.id.itemContainer) as ViewGroup
                val item2 = navView.menu.findItem(R.id.showWallet) as MenuItem
                val container2 = item2.actionView!!.findViewById<View>(R.id.itemContainer) as ViewGroup
                val item3 = navView.menu.findItem(R.id.showTransactions) as MenuItem
                val container3 = item3.actionView!!.findViewById<View>(R.id.itemContainer) as ViewGroup
                val demoTxt = container3.findViewById<View>(R.id.demoTitle) as TextView
                val demoImg = container3.findViewById<View>(R.id.demoIcon) as ImageView

                // The transactions item gets no menu-icon tint here. The demo icon inside its
                // action view is tinted further down instead.
                tintMenuItemThemed(item, context)
                tintMenuItemThemed(item2, context)

                container.setOnClickListener(View.OnClickListener {
                    listener?.onShowAllOpenOrders(infoItem, activity)

                    drawerLayout.closeDrawer(Gravity.RIGHT)
                })

                container2.setOnClickListener(View.OnClickListener {
                    listener?.onShowWallet(infoItem, activity)

                    drawerLayout.closeDrawer(Gravity.RIGHT)
                })

                // A tap anywhere in this action view calls onShowTransactions, whatever the demo
                // label below says.
                container3.setOnClickListener(View.OnClickListener {
                    listener?.onShowTransactions(infoItem, activity)

                    drawerLayout.closeDrawer(Gravity.RIGHT)
                })

                // With showDemoMenuItem, the title is the short transactions string and the demo
                // part is shown. Otherwise the title is the full string and the action view is
                // GONE, which also removes its click target.
                if (infoItem.showDemoMenuItem) {
                    item3.setTitle(StringResolver.getString(R.string.transactions_short))
                    container3.visibility = View.VISIBLE

                    // In demo mode the label offers to finish and the icon takes colorPrimary.
                    // Otherwise the label offers demo trading and the icon uses the theme tint.
                    if (infoItem.isDemoEnabled) {
                        demoTxt.setText(StringResolver.getString(R.string.finish_demo_trading))

                        demoImg.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                ContextCompat.getColor(context, R.color.colorPrimary), BlendModeCompat.SRC_ATOP)
                    }
                    else {
                        demoTxt.setText(StringResolver.getString(R.string.demo_trading))

                        demoImg.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                MarketFormatUtils.resolveThemeColor(context, R.attr.iconTintColor),
                                BlendModeCompat.SRC_ATOP)
                    }
                }
                else {
                    item3.setTitle(StringResolver.getString(R.string.transactions))
                    container3.visibility = View.GONE
                }
            }
            else {
                navView.menu.setGroupVisible(R.id.tradingGroup, false)
            }

            if (infoItem.showMarketsParams) {
                navView.menu.setGroupVisible(R.id.marketsGroup, true)

                val item = navView.menu.findItem(R.id.markets) as MenuItem
                val container = item.actionView!!.findViewById<View>(R.id.itemContainer) as ViewGroup
                val item2 = navView.menu.findItem(R.id.addToFavorites) as MenuItem
                val container2 = item2.actionView!!.findViewById<View>(R.id.itemContainer) as ViewGroup
                val item3 = navView.menu.findItem(R.id.removeFromFavorites) as MenuItem
                val container3 = item3.actionView!!.findViewById<View>(R.id.itemContainer) as ViewGroup

                tintMenuItemThemed(item, context)
                tintMenuItemThemed(item2, context)
                tintMenuItemThemed(item3, context)

                container.setOnClickListener(View.OnClickListener {
                    listener?.onMarkets(activity)

                    drawerLayout.closeDrawer(Gravity.RIGHT)
                })

                container2.setOnClickListener(View.OnClickListener {
                    listener?.onToggleFavorite(infoItem, activity)

                    drawerLayout.closeDrawer(Gravity.RIGHT)
                })

                container3.setOnClickListener(View.OnClickListener {
                    listener?.onToggleFavorite(infoItem, activity)

                    drawerLayout.closeDrawer(Gravity.RIGHT)
                })

                // For the favourite entries: if the market is available and a favourite, only
                // remove is shown; if available and not a favourite, only add is shown; if not
                // available in the exchange, both are hidden. Both entries call onToggleFavorite.
                if (infoItem.infoItem.isAvailableInExchange) {
                    if (infoItem.infoItem.isFavorite) {
                        item2.setVisible(false)
                        item3.setVisible(true)
                    }
                    else {
                        item2.setVisible(true)
                        item3.setVisible(false)
                    }
                }
                else {
                    item2.setVisible(false)
                    item3.setVisible(false)
                }
            }
            else {
                navView.menu.setGroupVisible(R.id.marketsGroup, false)
            }

            if (infoItem.showConfigurationParams) {
                navView.menu.setGroupVisible(R.id.configurationGroup, true)

                // The session title is rewritten only when a session id exists. Otherwise the item
                // keeps its existing title, including one set by an earlier bind. The text is the
                // scalping manager string, a spaced dash separator, the short session-id label, a
                // space and the id.
                if (infoItem.hasSessionId) {
                    val titleItem = navView.menu.findItem(R.id.scalpingManagerGroupTitle) as MenuItem

                    titleItem.setTitle(context.getString(R.string.scalping_manager) +
                            "   ---   " + context.getString(R.string.session_id_short_colon) +
                            " " + infoItem.sessionId)
                }

                val item = navView.menu.findItem(R.id.settings) as MenuItem
                val container = item.actionView!!.findViewById<View>(R.id.itemContainer) as ViewGroup
                val item2 = navView.menu.findItem(R.id.switchAccount) as MenuItem
                val s = context.getString(R.string.switch_exchange_account)

                // The switch-account title is the resource string formatted with a fixed exchange
                // name. The account item's title is that name followed by the account string.
                item2.setTitle(String.format(s, "Bybit"))

                val item3 = navView.menu.findItem(R.id.exchangeAccount) as MenuItem

                item3.setTitle("Bybit " + StringResolver.getString(R.string.account))

                val exchangeAccountActionView = item3.actionView!!.findViewById<View>(R.id.itemContainer) as ViewGroup
                val accName: TextView = exchangeAccountActionView.findViewById(R.id.accountName)
                val exchImg: ImageView = exchangeAccountActionView.findViewById(R.id.brokerIcon)
                val rAdjContainer: ViewGroup = exchangeAccountActionView.findViewById(R.id.rebateContainer)
                val gImg: ImageView = exchangeAccountActionView.findViewById(R.id.spotRebateIndicator)
                val rGImg: ImageView = exchangeAccountActionView.findViewById(R.id.futuresRebateIndicator)

                tintMenuItemThemed(item, context)
                tintMenuItemThemed(item2, context)
                // This runs after the themed tint on switchAccount, so the fixed colour is the one
                // that shows.
                tintMenuItem(item2, Color.parseColor("#EBAA3B"), context)

                // Both rebate indicators follow spotRebate alone. true gives both the positive
                // circle, and false gives both the negative circle. With the flag off, the whole
                // rebate container is hidden.
                if (infoItem.showRebateIndicators) {
                    rAdjContainer.visibility = View.VISIBLE

                    val isEnabled: Boolean = infoItem.accountInfoItem.spotRebate

                    if (isEnabled) {
                        gImg.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.small_positive_circle_indicator))

                        rGImg.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.small_positive_circle_indicator))
                    }
                    else {
                        gImg.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.small_negative_circle_indicator))

                        rGImg.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.small_negative_circle_indicator))
                    }
                }
                else {
                    rAdjContainer.visibility = View.GONE
                }

                // The account name is shown in parentheses, and the broker icon appears only when
                // the account is a broker account.
                accName.text = "(" + infoItem.accountInfoItem.accountName + ")"

                val isExchAccount: Boolean = infoItem.accountInfoItem.isBroker

                if (isExchAccount) {
                    exchImg.visibility = View.VISIBLE
                }
                else {
                    exchImg.visibility = View.GONE
                }

                // The settings action view and its click exist only with
                // showTradingParametersMenuItem. When it is hidden, any listener set by an earlier
                // bind stays on the invisible view.
                if (infoItem.showTradingParametersMenuItem) {
                    container.visibility = View.VISIBLE

                    container.setOnClickListener(View.OnClickListener {
                        listener?.onSettings()

                        drawerLayout.closeDrawer(Gravity.RIGHT)
                    })
                }
                else {
                    container.visibility = View.GONE
                }
            }
            else {
                navView.menu.setGroupVisible(R.id.configurationGroup, false)
            }

            if (infoItem.showSupportParams) {
                navView.menu.setGroupVisible(R.id.supportGroup, true)

                val item = navView.menu.findItem(R.id.survey) as MenuItem
                val item2 = navView.menu.findItem(R.id.support) as MenuItem
                val container2 = item2.actionView!!.findViewById<View>(R.id.itemContainer) as ViewGroup
                val item3 = navView.menu.findItem(R.id.share) as MenuItem
                val container3 = item3.actionView!!.findViewById<View>(R.id.itemContainer) as ViewGroup
                val item4 = navView.menu.findItem(R.id.youtube) as MenuItem
                val container4 = item4.actionView!!.findViewById<View>(R.id.itemContainer) as ViewGroup

                // The survey and youtube icons use fixed colour resources, while support and share
                // follow the theme.
                tintMenuItem(item, ContextCompat.getColor(context, R.color.light_blue2), context)
                tintMenuItemThemed(item2, context)
                tintMenuItemThemed(item3, context)
                tintMenuItem(item4, ContextCompat.getColor(context, R.color.red_color), context)

                // The support action view calls onSendFeedback, not onSupportEmail. The survey
                // item gets no action-view click in this block.
                container2.setOnClickListener(View.OnClickListener {
                    listener?.onSendFeedback(context, activity)

                    drawerLayout.closeDrawer(Gravity.RIGHT)
                })

                container3.setOnClickListener(View.OnClickListener {
                    listener?.onShare(activity)

                    drawerLayout.closeDrawer(Gravity.RIGHT)
                })

                container4.setOnClickListener(View.OnClickListener {
                    listener?.onYoutube(infoItem, activity)

                    drawerLayout.closeDrawer(Gravity.RIGHT)
                })

                if (infoItem.showSurveyMenuItem) {
                    item.setVisible(true)
                }
                else {
                    item.setVisible(false)
                }
            }
            else {
                navView.menu.setGroupVisible(R.id.supportGroup, false)
            }

            if (infoItem.showSessionParams) {
                navView.menu.setGroupVisible(R.id.sessionGroup, true)

                val item = navView.menu.findItem(R.id.account) as MenuItem
                val item2 = navView.menu.findItem(R.id.telAccount) as MenuItem
                val item3 = navView.menu.findItem(R.id.logout) as MenuItem
                val item4 = navView.menu.findItem(R.id.login) as MenuItem

                // Logged in: the account entry is shown with the e-mail as title, the chat entry
                // and logout are shown, and login is hidden. Logged out: only login is shown.
                if (infoItem.isUserLogged) {
                    item.setVisible(true)

                    item2.setVisible(true)

                    item3.setVisible(true)

                    item4.setVisible(false)

                    item.setTitle(infoItem.userEmail)

                    if (infoItem.hasUserTelUser) {
                        item2.setTitle(infoItem.userTelUser)
                    }
                    else {
                        item2.setTitle(StringResolver.getString(R.string.not_linked_press))
                    }
                }
                else {
                    item.setVisible(false)

                    item2.setVisible(false)

                    item3.setVisible(false)

                    item4.setVisible(true)
                }

                // Runs after the visibility above and can hide the chat entry again when
                // AppSettings has the feature off.
                bindAccountMenuItem(navView, drawerLayout, infoItem, context)
                tintMenuItemThemed(item, context)
                tintMenuItemThemed(item3, context)

                // Every known dynamic slot is hidden first, so a slot missing from this snapshot's
                // menuInfo stays hidden. A source name outside the five handled ones maps to null
                // and is skipped.
                for (dynItem in DynamicSourceList.DYN_SOURCES) {
                    val dItem: MenuItem? = when (dynItem) {
                        "dyn" -> navView.menu.findItem(R.id.dyn) as MenuItem
                        "dyn2" -> navView.menu.findItem(R.id.dyn2) as MenuItem
                        "dyn3" -> navView.menu.findItem(R.id.dyn3) as MenuItem
                        "dynB" -> navView.menu.findItem(R.id.dynB) as MenuItem
                        "dynRegExc" -> navView.menu.findItem(R.id.dynRegExc) as MenuItem
                        else -> null
                    }

                    dItem?.setVisible(false)
                }

                val menuInfo = infoItem.menuInfo

                if (menuInfo.hasItems()) {
                    // visitedMenuIds keeps the first entry for each menu id, and later entries
                    // with the same id are skipped. An id is recorded only once its slot was
                    // found, so entries with unknown ids are ignored without affecting anything.
                    // For example, the items dyn, dyn, dynX bind only the first dyn.
                    val visitedMenuIds = ArrayList<String>()

                    for (dynamicMenuInfoItem in menuInfo.items) {
                        var dItem: MenuItem? = null

                        if (visitedMenuIds.contains(dynamicMenuInfoItem.menuId)) {
                            continue
                        }

                        when (dynamicMenuInfoItem.menuId) {
                            "dyn" -> dItem = navView.menu.findItem(R.id.dyn) as MenuItem
                            "dyn2" -> dItem = navView.menu.findItem(R.id.dyn2) as MenuItem
                            "dyn3" -> dItem = navView.menu.findItem(R.id.dyn3) as MenuItem
                            "dynB" -> dItem = navView.menu.findItem(R.id.dynB) as MenuItem
                            "dynRegExc" -> dItem = navView.menu.findItem(R.id.dynRegExc) as MenuItem
                        }

                        if (dItem != null) {
                            dItem!!.isVisible = true

                            val itemContainer = dItem!!.actionView!!.findViewById<View>(R.id.itemContainer) as ViewGroup

                            // Glide loads asynchronously, so the icon changes when the bitmap
                            // arrives, possibly after the drawer is already visible. onLoadCleared
                            // leaves the last icon in place. Without an icon URL, the slot keeps
                            // its existing icon.
                            if (dynamicMenuInfoItem.hasIconUrl()) {
                                // The loaded bitmap becomes the menu item's icon.
                                Glide.with(context).asBitmap()
                                        .load(dynamicMenuInfoItem.iconUrl).apply(RequestOptions.noTransformation())
                                        .into(object : CustomTarget<Bitmap>() {

                                            override fun onResourceReady(resource: Bitmap,
                                                    transition: Transition<in Bitmap>?) {

                                                dItem?.icon = BitmapDrawable(context.resources, resource)
                                            }

                                            override fun onLoadCleared(placeholder: Drawable?) {}
                                        })
                            }
                            else if (dynamicMenuInfoItem.menuId == "dynRegExc") {
                            }

                            // An image-type entry shows the dynamicImage view loaded from
                            // menuImageUrl. A text-type entry shows dynamicText with menuTitle. If
                            // neither flag is set, neither view is touched.
                            if (dynamicMenuInfoItem.isImageType) {
                                val dynamicImage = dItem!!.actionView!!.findViewById<View>(R.id.dynamicImage) as ImageView

                                dynamicImage.visibility = View.VISIBLE

                                Glide.with(context).load(dynamicMenuInfoItem.menuImageUrl)
                                        .apply(RequestOptions.noTransformation())
                                        .into(dynamicImage)
                            }
                            else if (dynamicMenuInfoItem.isTextType) {
                                val dynamicText = dItem!!.actionView!!.findViewById<View>(R.id.dynamicText) as TextView

                                dynamicText.visibility = View.VISIBLE

                                dynamicText.setText(dynamicMenuInfoItem.menuTitle)
                            }

                            // The tap passes only the menu id. The default onDynamicMenuItem looks
                            // the entry up again in infoItem.menuInfo by that id.
                            itemContainer.setOnClickListener(View.OnClickListener {
                                listener?.onDynamicMenuItem(
                                        dynamicMenuInfoItem.menuId, infoItem, activity)

                                drawerLayout.closeDrawer(Gravity.RIGHT)
                            })

                            visitedMenuIds.add(dynamicMenuInfoItem.menuId)
                        }
                    }
                }
            }
            else {
                navView.menu.setGroupVisible(R.id.sessionGroup, false)
            }

            if (infoItem.showScalpingManagerParams) {
                navView.menu.setGroupVisible(R.id.scalpingManagerGroup, true)

                val item = navView.menu.findItem(R.id.newSCSession) as MenuItem
                val container = item.actionView!!.findViewById<View>(R.id.itemContainer) as ViewGroup
                val item2 = navView.menu.findItem(R.id.closeSCSession) as MenuItem
                val container2 = item2.actionView!!.findViewById<View>(R.id.itemContainer) as ViewGroup
                val item3 = navView.menu.findItem(R.id.scSessionsList) as MenuItem
                val container3 = item3.actionView!!.findViewById<View>(R.id.itemContainer) as ViewGroup

                tintMenuItemThemed(item, context)
                tintMenuItemThemed(item2, context)
                tintMenuItemThemed(item3, context)

                // There are three separate flags: showSCCloseSessionMenuItem controls the
                // close-session item itself, showSCClosePositionMenuItem controls its action view,
                // and showSCDeleteSessionMenuItem controls the new-session action view.
                if (infoItem.showSCCloseSessionMenuItem) {
                    item2.setVisible(true)
                }
                else {
                    item2.setVisible(false)
                }

                if (infoItem.showSCClosePositionMenuItem) {
                    container2.visibility = View.VISIBLE
                }
                else {
                    container2.visibility = View.GONE
                }

                if (infoItem.showSCDeleteSessionMenuItem) {
                    container.visibility = View.VISIBLE
                }
                else {
                    container.visibility = View.GONE
                }

                // Click handlers are set even on action views hidden above. They can fire only
                // once a later bind shows those views.
                container.setOnClickListener(View.OnClickListener {
                    listener?.onNewScalpingSession()

                    drawerLayout.closeDrawer(Gravity.RIGHT)
                })

                container2.setOnClickListener(View.OnClickListener {
                    listener?.onCloseScalpingSession()

                    drawerLayout.closeDrawer(Gravity.RIGHT)
                })

                container3.setOnClickListener(View.OnClickListener {
                    listener?.onScalpingSessionsList()

                    drawerLayout.closeDrawer(Gravity.RIGHT)
                })
            }
            else {
                navView.menu.setGroupVisible(R.id.scalpingManagerGroup, false)
            }

            if (infoItem.showBKParams) {
                // setGroupVisible shows or hides every item in the group, so the per-item
                // visibility below has to come after it to take effect.
                navView.menu.setGroupVisible(R.id.brokerGroup, true)

                val item = navView.menu.findItem(R.id.addBKCopier) as MenuItem
                val item2 = navView.menu.findItem(R.id.updateBKMaster) as MenuItem

                tintMenuItemThemed(item, context)
                tintMenuItemThemed(item2, context)

                if (infoItem.showBKAddCopierMenuItem) {
                    item.setVisible(true)
                }
                else {
                    item.setVisible(false)
                }

                if (infoItem.showBKUpdateMasterMenuItem) {
                    item2.setVisible(true)
                }
                else {
                    item2.setVisible(false)
                }
            }
            else {
                navView.menu.setGroupVisible(R.id.brokerGroup, false)
            }

            if (infoItem.showCTMEParams) {
                navView.menu.setGroupVisible(R.id.ctmeGroup, true)

                val item = navView.menu.findItem(R.id.addCTMECopier) as MenuItem

                // Only the add-copier item is tinted and shown per flag. No click handler is
                // attached in this block.
                tintMenuItemThemed(item, context)

                if (infoItem.showCTMEAddCopierMenuItem) {
                    item.setVisible(true)
                }
                else {
                    item.setVisible(false)
                }
            }
            else {
                navView.menu.setGroupVisible(R.id.ctmeGroup, false)
            }

            if (infoItem.showCTSGParams) {
                // Only the group's visibility is set here. Its items keep their existing tint and
                // per-item visibility.
                navView.menu.setGroupVisible(R.id.ctsgGroup, true)
            }
            else {
                navView.menu.setGroupVisible(R.id.ctsgGroup, false)
            }

            if (infoItem.showRenteNixParams) {
                navView.menu.setGroupVisible(R.id.renteNixGroup, true)

                // tbNew is only tinted and gets no action-view click here. Open orders go to
                // onRenteNixOpenOrders, and the wallet entry goes to the shared onShowWallet.
                val item = navView.menu.findItem(R.id.tbNew) as MenuItem
                val item2 = navView.menu.findItem(R.id.tbOpenOrders) as MenuItem
                val container2 = item2.actionView!!.findViewById<View>(R.id.itemContainer) as ViewGroup

                container2.setOnClickListener(View.OnClickListener {
                    listener?.onRenteNixOpenOrders(infoItem, activity)

                    drawerLayout.closeDrawer(Gravity.RIGHT)
                })

                val item3 = navView.menu.findItem(R.id.tbShowWallet) as MenuItem
                val container3 = item3.actionView!!.findViewById<View>(R.id.itemContainer) as ViewGroup

                tintMenuItemThemed(item, context)
                tintMenuItemThemed(item2, context)
                tintMenuItemThemed(item3, context)

                container3.setOnClickListener(View.OnClickListener {
                    listener?.onShowWallet(infoItem, activity)

                    drawerLayout.closeDrawer(Gravity.RIGHT)
                })
            }
            else {
                navView.menu.setGroupVisible(R.id.renteNixGroup, false)
            }

            if (infoItem.showQuickBotParams) {
                navView.menu.setGroupVisible(R.id.quickBotGroup, true)

                val item = navView.menu.findItem(R.id.quickBotOpenOrders) as MenuItem
                val container = item.actionView!!.findViewById<View>(R.id.itemContainer) as ViewGroup

                // onQuickBotOpenOrders defaults to the same open-orders screen as the trading
                // group's entry.
                container.setOnClickListener(View.OnClickListener {
                    listener?.onQuickBotOpenOrders(infoItem, activity)

                    drawerLayout.closeDrawer(Gravity.RIGHT)
                })

                val item2 = navView.menu.findItem(R.id.quickBotShowWallet) as MenuItem
                val container2 = item2.actionView!!.findViewById<View>(R.id.itemContainer) as ViewGroup

                tintMenuItemThemed(item, context)
                tintMenuItemThemed(item2, context)

                container2.setOnClickListener(View.OnClickListener {
                    listener?.onShowWallet(infoItem, activity)

                    drawerLayout.closeDrawer(Gravity.RIGHT)
                })
            }
            else {
                navView.menu.setGroupVisible(R.id.quickBotGroup, false)
            }

            if (infoItem.showSignalProvidersParams) {
                // Only the disclaimer item is tinted, before the group is shown. No click handlers
                // are attached in this block.
                val item = navView.menu.findItem(R.id.signalProvidersDisclaimer) as MenuItem

                tintMenuItemThemed(item, context)

                navView.menu.setGroupVisible(R.id.signalProvidersGroup, true)
            }
            else {
                navView.menu.setGroupVisible(R.id.signalProvidersGroup, false)
            }

            if (infoItem.showHodlParams) {
                // The three hodl items are only tinted here, and they get no action-view clicks.
                val item = navView.menu.findItem(R.id.hodlAdd) as MenuItem
                val item2 = navView.menu.findItem(R.id.hodlAlerts) as MenuItem
                val item3 = navView.menu.findItem(R.id.hodlBackup) as MenuItem

                tintMenuItemThemed(item, context)
                tintMenuItemThemed(item2, context)
                tintMenuItemThemed(item3, context)

                navView.menu.setGroupVisible(R.id.hodlGroup, true)
            }
            else {
                navView.menu.setGroupVisible(R.id.hodlGroup, false)
            }

            if (infoItem.showMarkets2Params) {
                // Only the alerts item is tinted before the group is shown.
                val item = navView.menu.findItem(R.id.marketsAlerts) as MenuItem

                tintMenuItemThemed(item, context)

                navView.menu.setGroupVisible(R.id.marketsGroup2, true)
            }
            else {
                navView.menu.setGroupVisible(R.id.marketsGroup2, false)
            }

            // Tests the same flag as the markets block above. The three markets icons are tinted
            // again with the same theme colour.
            if (infoItem.showMarketsParams) {
                val item = navView.menu.findItem(R.id.markets) as MenuItem
                val item2 = navView.menu.findItem(R.id.addToFavorites) as MenuItem
                val item3 = navView.menu.findItem(R.id.removeFromFavorites) as MenuItem

                tintMenuItemThemed(item, context)
                tintMenuItemThemed(item2, context)
                tintMenuItemThemed(item3, context)

                navView.menu.setGroupVisible(R.id.marketsGroup, true)
            }
            else {
                navView.menu.setGroupVisible(R.id.marketsGroup, false)
            }

            // Header taps: the trading points container calls onTradingPoints, and the affiliate
            // container calls onAffiliate. Both containers are hidden in demo mode, so these fire
            // only outside it.
            headerBar.setOnClickListener(View.OnClickListener {
                listener?.onTradingPoints(activity)

                drawerLayout.closeDrawer(Gravity.RIGHT)
            })

            // The header texts are filled on every bind, including in demo mode, where their
            // containers are hidden.
            bindAffiliateHeader(navView, drawerLayout, infoItem, context)
            bindTradingPointsHeader(navView, drawerLayout, infoItem, context)

            val headerView = navView.getHeaderView(0)
            // Unlike the other header lookups, this one is nullable, so a header without
            // drawerTitle is allowed. When the view is present, it is hidden.
            val tV: TextView? = headerView?.findViewById(R.id.drawerTitle)

            if (tV != null) {
                tV.visibility = View.GONE
            }

            headerBar2.setOnClickListener(View.OnClickListener {
                listener?.onAffiliate(activity)

                drawerLayout.closeDrawer(Gravity.RIGHT)
            })
        }

        /**
         * Every method has a default body, so an implementer overrides only what its screen needs.
         * Defaults with a body forward to the companion helpers. The empty ones, from
         * onNewScalpingSession down, do nothing unless overridden, and the bindNavigationMenuWith…
         * variants and accountListener fill some of them.
         */
        interface NavActionListener {

            fun onTrading(infoItem: KTNavDrawerInfoItem, activity: Activity) {
                NavDrawerHelper.openTradingDelayed(infoItem, activity)
            }

            fun onPortfolio(infoItem: KTNavDrawerInfoItem, activity: Activity) {
                NavDrawerHelper.openPortfolioDelayed(infoItem, activity)
            }

            fun onShowWallet(infoItem: KTNavDrawerInfoItem, activity: Activity) {
                NavDrawerHelper.openWalletDelayed(infoItem, activity)
            }

            fun onShowTransactions(infoItem: KTNavDrawerInfoItem, activity: Activity) {
                NavDrawerHelper.openTransactionsDelayed(infoItem, activity)
            }

            fun onToggleFavorite(infoItem: KTNavDrawerInfoItem, activity: Activity) {
                NavDrawerHelper.toggleFavoriteDelayed(infoItem, activity)
            }

            /**
             * onToggleFavorite, onAddToFavorites and onRemoveFromFavorites all call the same
             * toggle. The direction is left to MainRDActivity.toggleFavorite.
             */
            fun onAddToFavorites(infoItem: KTNavDrawerInfoItem, activity: Activity) {
                NavDrawerHelper.toggleFavoriteDelayed(infoItem, activity)
            }

            fun onRemoveFromFavorites(infoItem: KTNavDrawerInfoItem, activity: Activity) {
                NavDrawerHelper.toggleFavoriteDelayed(infoItem, activity)
            }

            fun onOrderHistory(infoItem: KTNavDrawerInfoItem, activity: Activity) {
                NavDrawerHelper.openOrderHistoryDelayed(infoItem, activity)
            }

            fun onShowAllOpenOrders(infoItem: KTNavDrawerInfoItem, activity: Activity) {
                NavDrawerHelper.openOpenOrdersDelayed(infoItem, activity)
            }

            /**
             * RenteNix open orders and QuickBot open orders both default to the same open-orders
             * screen as the trading group.
             */
            fun onRenteNixOpenOrders(infoItem: KTNavDrawerInfoItem, activity: Activity) {
                NavDrawerHelper.openOpenOrdersDelayed(infoItem, activity)
            }

            fun onQuickBotOpenOrders(infoItem: KTNavDrawerInfoItem, activity: Activity) {
                NavDrawerHelper.openOpenOrdersDelayed(infoItem, activity)
            }

            fun onSurvey(infoItem: KTNavDrawerInfoItem, activity: Activity) {
                NavDrawerHelper.openSurvey(infoItem, activity)
            }

            fun onTelegramAccount(infoItem: KTNavDrawerInfoItem, activity: Activity) {
                // A linked account gets the unlink confirmation. An unlinked one starts linking
                // through openTelegramLink.
                if (infoItem.hasUserTelUser) {
                    NavDrawerHelper.showUnlinkTelegramDialog(activity)
                }
                else {
                    NavDrawerHelper.openTelegramLink(activity)
                }
            }

            fun onTelegramGroup(infoItem: KTNavDrawerInfoItem, activity: Activity) {
                NavDrawerHelper.openTelegramGroup(infoItem, activity)
            }

            fun onYoutube(infoItem: KTNavDrawerInfoItem, activity: Activity) {
                NavDrawerHelper.openYoutube(infoItem, activity)
            }

            fun onAlerts(infoItem: KTNavDrawerInfoItem, activity: Activity) {
                // Passes withDelay explicitly, because openAlerts has no default for it.
                NavDrawerHelper.openAlerts(infoItem, activity, true)
            }

            fun onStartDemoTrading(activity: Activity) {
                NavDrawerHelper.openDemoDelayed(activity)
            }

            fun onFinishDemoTrading(activity: Activity) {
                // true here is the start argument passed to showDemoTrading; the delay keeps its
                // default of 250 ms.
                NavDrawerHelper.openDemoDelayed(activity, true)
            }

            fun onShare(activity: Activity) {
                NavDrawerHelper.openShareDelayed(activity)
            }

            fun onMarkets(activity: Activity) {
                NavDrawerHelper.openMarketsDelayed(activity)
            }

            fun onNotifications(activity: Activity) {
                NavDrawerHelper.openNotificationsDelayed(activity)
            }

            fun onAffiliate(activity: Activity) {
                NavDrawerHelper.openAffiliateSection(activity)
            }

            fun onTradingPoints(activity: Activity) {
                NavDrawerHelper.openTradingPointsDelayed(activity)
            }

            fun onRateApp(activity: Activity) {
                NavDrawerHelper.openAppStore(activity)
            }

            fun onSupportEmail(infoItem: KTNavDrawerInfoItem, context: Context, activity: Activity) {
                // Attaches the affiliate link when one can be created. onSendFeedback, which the
                // support action view uses, sends an empty body instead.
                NavDrawerHelper.sendSupportEmailWithAffiliateLink(infoItem, context, activity)
            }

            fun onTradingInterfaceSelected(infoItem: KTNavDrawerInfoItem,
                    selectedInterface: ChartQuality, activity: Activity) {

                NavDrawerHelper.openInterfaceDelayed(infoItem, selectedInterface, activity)
            }

            fun onLogout(context: Context) {
                NavDrawerHelper.showLogoutDialog(context)
            }

            fun onSendFeedback(context: Context, activity: Activity) {
                NavDrawerHelper.sendFeedbackEmail(context, activity)
            }

            fun onShareApp(context: Context, activity: Activity) {
                NavDrawerHelper.shareApp(context, activity)
            }

            fun onDynamicMenuItem(menuId: String, infoItem: KTNavDrawerInfoItem, activity: Activity) {
                // findItemByMenuId resolves the id again against this snapshot's menu info.
                // handleDynamicMenuItem then applies the login gate and runs the action.
                NavDrawerHelper.handleDynamicMenuItem(
                        infoItem.menuInfo.findItemByMenuId(menuId), infoItem, activity)
            }

            fun onNewScalpingSession() {}

            fun onCloseScalpingSession() {}

            fun onScalpingSessionsList() {}

            fun onSettings() {}

            fun onSwitchAccount() {}

            fun onExchangeAccount() {}

            fun onAccount() {}

            fun onLogin() {}

            fun onAddBrokerCopier() {}

            fun onUpdateBrokerMaster() {}

            fun onAddRalvoVoCopier() {}

            fun onNewRenteNix() {}

            fun onSignalProvidersDisclaimer() {}

            fun onHodlAdd() {}

            fun onHodlAlerts() {}

            fun onHodlBackup() {}

            fun onMarketsAlerts() {}

            fun onTradingInterface() {}

            fun onRalvoVoSignals() {}

            fun onScalpingManagerTitle() {}

            fun onQuickBotNew() {}

            fun onQuickBotSettings() {}

            fun onTutorial() {}

            fun onBkTutorial() {}

            fun onCtmeTutorial() {}

            fun onCtsgTutorial() {}
        }

        /**
         * Target of bindNavigationMenuWithScalping, with one method for each scalping drawer
         * action.
         */
        interface ScalpingSessionListener {

            fun onNewSession()

            fun onCloseSession()

            fun onSessionsList()
        }

        /**
         * Target of bindNavigationMenuWithAccount. Only these two actions are forwarded to it.
         */
        interface AccountActionsListener {

            fun onSettings()

            fun onSwitchAccount()
        }
    }
}
