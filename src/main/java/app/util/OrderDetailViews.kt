package app.util

import affiliate.ui.AffiliateFragment
import affiliate.ui.TradingPointsDialogFragment
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.trading.ui.ClosedPositionsFragment
import app.trading.ui.OrdersFragment
import app.trading.ui.TradingFragment
import app.trading.ui.TradingSearchMarketFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment.MarketsRDV2Fragment
import com.zalvelio.forbittrex.modules.settings.presentation.ui.fragment.SettingsRDV2Fragment
import com.zalvelio.forbittrex.modules.store.presentation.ui.fragment.LoginRDFragment
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.WalletRDFragment
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPartialTradeDetailItem

/**
 * Shared order views: the order and trade rows ("sc_order_row", "sc_trade_row"), the sheets that list
 * orders, positions and markets, and the confirmation and option dialogs the screens ask for.
 */
class OrderDetailViews {

    /** Fills an order row and routes its buttons to the listener. */
    object OrderDetailBinder {

        /** Row actions; each has an empty default so a listener implements only what it handles. */
        interface OrderActionListener {
            fun onOrderClick(order: KTOrderDetailItem) {}
            fun onEditRequested(order: KTOrderDetailItem) {}
            fun onCancelRequested(order: KTOrderDetailItem) {}
            fun onCancelClick(order: KTOrderDetailItem) {}
            fun onPrimaryAction(order: KTOrderDetailItem) {}
            fun onSecondaryAction(order: KTOrderDetailItem) {}
            fun onTertiaryAction(order: KTOrderDetailItem) {}
            fun onQuaternaryAction(order: KTOrderDetailItem) {}
        }

        @JvmStatic
        fun bindOrder(view: View, context: Context, order: KTOrderDetailItem, item: Any?, listener: OrderActionListener?) {
            bindValues(view, context, order)
            bindActions(view, order, listener, true)
        }

        internal fun bindValues(view: View, context: Context, order: KTOrderDetailItem) {
            val quote = order.infoItem.quoteCurrency ?: ""
            val base = order.infoItem.baseCurrency ?: ""
            view.text(R.id.typeLabel, order.sideTitle + " " + order.orderType.label)
            view.findViewById<TextView>(R.id.typeLabel)?.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, if (order.isBuy) R.attr.positiveGreen else R.attr.negativeRed)
            )
            view.text(R.id.orderStatus, order.status.label)
            view.text(R.id.orderDateLabel, order.formattedStartDate)
            view.text(R.id.valuesFirstLabel, context.getString(R.string.amount))
            view.text(R.id.valuesFirstValue, order.getDisplayAmount())
            view.text(R.id.valuesFirstValueAux, base)
            view.text(R.id.valuesSecondLabel, context.getString(R.string.price))
            val price = if (order.executedPrice.isNotEmpty() && MarketFormatUtils.isPositiveNumber(order.executedPrice))
                order.executedPrice else order.price
            view.text(R.id.valuesSecondValue, MarketFormatUtils.formatNumeric(price))
            view.text(R.id.valuesSecondValueAux, quote)
            view.text(R.id.valuesThirdLabel, context.getString(R.string.filled))
            view.text(R.id.valuesThirdValue, order.getDisplayFilledAmount())
            view.text(R.id.valuesThirdValueAux, base)
            if (MarketFormatUtils.isPositiveNumber(order.stopPrice)) {
                view.text(R.id.valuesFourthLabel, context.getString(R.string.stop_price))
                view.text(R.id.valuesFourthValue, order.getStopSignSpaced() + MarketFormatUtils.formatNumeric(order.stopPrice))
                view.findViewById<View>(R.id.valuesFourthView)?.visibility = View.VISIBLE
            } else {
                view.findViewById<View>(R.id.valuesFourthView)?.visibility = View.GONE
            }
            view.text(R.id.filledProgressValue, "${order.fillPercent}%")
            view.findViewById<View>(R.id.completedIcon)?.visibility = if (order.isFilled) View.VISIBLE else View.GONE
        }

        internal fun bindActions(view: View, order: KTOrderDetailItem, listener: OrderActionListener?, showActions: Boolean) {
            view.setOnClickListener { listener?.onOrderClick(order) }
            val open = showActions && order.isOpen
            view.findViewById<View>(R.id.cancelButton)?.apply {
                visibility = if (open) View.VISIBLE else View.GONE
                setOnClickListener {
                    listener?.onCancelClick(order)
                    listener?.onCancelRequested(order)
                    listener?.onPrimaryAction(order)
                }
            }
            view.findViewById<View>(R.id.editButton)?.apply {
                visibility = if (open) View.VISIBLE else View.GONE
                setOnClickListener {
                    listener?.onEditRequested(order)
                    listener?.onSecondaryAction(order)
                }
            }
            view.findViewById<View>(R.id.tradesButton)?.apply {
                visibility = if (showActions && order.partialTrades.isNotEmpty()) View.VISIBLE else View.GONE
                setOnClickListener { listener?.onTertiaryAction(order) }
            }
            view.findViewById<View>(R.id.orderDateLabel)?.setOnClickListener { listener?.onQuaternaryAction(order) }
        }

        private fun View.text(id: Int, value: CharSequence?) {
            findViewById<TextView>(id)?.text = value ?: ""
        }
    }

    companion object {

        /** The same helpers under the names the Java screens use. */
        @JvmField
        val companion: Companion = this

        @JvmField
        val INSTANCE: Companion = this

        @JvmField
        val instance: Companion = this

        private const val ORDERS_TAG = "orderDetailOrders"
        private const val POSITIONS_TAG = "orderDetailPositions"
        private const val MARKETS_TAG = "orderDetailMarkets"
        private val SHEET_TAGS = listOf(ORDERS_TAG, POSITIONS_TAG, MARKETS_TAG, "affiliate", "tradingPoints", "markets", "login")

        interface OrderActionListener : OrderDetailBinder.OrderActionListener

        interface OrderDetailListener : OrderDetailBinder.OrderActionListener {
            fun onOrderEditTapped(order: KTOrderDetailItem) {}
            fun onOrderRemoveTapped(order: KTOrderDetailItem) {}
        }

        /** Told when a sheet finished its work (for example, the top sheet was hidden). */
        interface ActionCallback {
            fun onComplete()
        }

        // ------------------------------------------------------------ rows

        @JvmStatic
        fun bind(view: View, context: Context, item: KTOrderDetailItem, viewData: Any?, listener: OrderDetailBinder.OrderActionListener?) {
            OrderDetailBinder.bindOrder(view, context, item, viewData, listener)
        }

        @JvmStatic
        fun bind2(view: View, context: Context, order: KTOrderDetailItem, session: Any?, listener: OrderDetailBinder.OrderActionListener?) {
            OrderDetailBinder.bindOrder(view, context, order, session, listener)
        }

        @JvmStatic
        fun bindOrderView(orderView: View, context: Context, order: Any?, item: Any?, actionListener: OrderDetailBinder.OrderActionListener?) {
            if (order is KTOrderDetailItem) OrderDetailBinder.bindOrder(orderView, context, order, item, actionListener)
        }

        /** Refreshes the values of a row bound before; no row or no order leaves it as it is. */
        @JvmStatic
        fun bindOrderValues(orderView: View?, context: Context, order: KTOrderDetailItem?, item: Any?) {
            if (orderView != null && order != null) OrderDetailBinder.bindValues(orderView, context, order)
        }

        @JvmStatic
        @JvmOverloads
        fun showOrderDetails(
            view: View, context: Context, order: KTOrderDetailItem, item: Any?,
            listener: OrderDetailBinder.OrderActionListener?, showActions: Boolean = true
        ) {
            OrderDetailBinder.bindValues(view, context, order)
            OrderDetailBinder.bindActions(view, order, listener, showActions)
        }

        /** One fill of an order: side, date, amount, price and fee. */
        @JvmStatic
        fun renderTrade(view: View, context: Context, order: KTOrderDetailItem, trade: KTPartialTradeDetailItem) {
            val base = order.infoItem.baseCurrency ?: ""
            val quote = order.infoItem.quoteCurrency ?: ""
            fun text(id: Int, value: String) { view.findViewById<TextView>(id)?.text = value }
            text(R.id.typeLabel, order.sideTitle + " " + order.orderType.label)
            view.findViewById<TextView>(R.id.typeLabel)?.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, if (trade.isBuy()) R.attr.positiveGreen else R.attr.negativeRed)
            )
            text(R.id.orderDateLabel, trade.getFormattedDate())
            text(R.id.valuesFirstLabel, context.getString(R.string.amount))
            text(R.id.valuesFirstValue, MarketFormatUtils.formatNumeric(trade.filledAmount))
            text(R.id.valuesFirstValueAux, base)
            text(R.id.valuesSecondLabel, context.getString(R.string.price))
            text(R.id.valuesSecondValue, MarketFormatUtils.formatNumeric(trade.executedPrice))
            text(R.id.valuesSecondValueAux, quote)
            text(R.id.feeLabel, context.getString(R.string.fee))
            text(R.id.feeValue, MarketFormatUtils.formatNumeric(trade.feeAmount))
            text(R.id.feeCurrency, trade.feeAsset)
        }

        // ------------------------------------------------------------ sheets

        private fun DialogFragment.showOnce(manager: FragmentManager, tag: String) {
            if (manager.isStateSaved || manager.isDestroyed) return
            (manager.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
            show(manager, tag)
        }

        private fun listArguments(credentials: APICredentials?, tradingMode: String?, symbol: String?, onlySymbol: Boolean): Bundle {
            val args = Bundle()
            if (credentials != null) args.putParcelable("API_CREDENTIALS_EXTRA", credentials)
            if (tradingMode != null) args.putString("TRADING_MODE", tradingMode)
            if (symbol != null) args.putString("SYMBOL_EXTRA", symbol)
            args.putBoolean("ONLY_SYMBOL_ORDERS", onlySymbol)
            return args
        }

        @JvmStatic
        @JvmOverloads
        fun showOrders(manager: FragmentManager, credentials: APICredentials?, tradingMode: String?, symbol: String? = null, onlySymbol: Boolean = false) {
            val fragment = OrdersFragment()
            fragment.arguments = listArguments(credentials, tradingMode, symbol, onlySymbol)
            fragment.showOnce(manager, ORDERS_TAG)
        }

        @JvmStatic
        @JvmOverloads
        fun showOrdersWithCallback(manager: FragmentManager, credentials: APICredentials?, tradingMode: String?, symbol: String? = null, onlySymbol: Boolean = false) {
            showOrders(manager, credentials, tradingMode, symbol, onlySymbol)
        }

        /** The orders sheet opened on its filled orders tab. */
        @JvmStatic
        @JvmOverloads
        fun showTradeHistory(manager: FragmentManager, credentials: APICredentials?, tradingMode: String?, symbol: String? = null, onlySymbol: Boolean = false) {
            val fragment = OrdersFragment()
            fragment.arguments = listArguments(credentials, tradingMode, symbol, onlySymbol).apply {
                putBoolean("FILLED_ORDERS_EXTRA", true)
            }
            fragment.showOnce(manager, ORDERS_TAG)
        }

        @JvmStatic
        @JvmOverloads
        fun showPositions(manager: FragmentManager, credentials: APICredentials?, tradingMode: String? = "FUTURES") {
            val fragment = ClosedPositionsFragment()
            fragment.arguments = listArguments(credentials, tradingMode, null, false)
            fragment.showOnce(manager, POSITIONS_TAG)
        }

        private fun showMarketSearch(manager: FragmentManager, listener: TradingSearchMarketFragment.SearchMarketsListener?, onlyTradingMarkets: Boolean, tradingMode: String?) {
            val fragment = TradingSearchMarketFragment(listener)
            fragment.arguments = Bundle().apply {
                putBoolean("ONLY_TRADING_MARKETS_EXTRA", onlyTradingMarkets)
                if (tradingMode != null) putString("SELECTED_TRADING_MODE_EXTRA", tradingMode)
            }
            fragment.showOnce(manager, MARKETS_TAG)
        }

        @JvmStatic
        fun showSearchMarket(manager: FragmentManager, credentials: APICredentials?, tradingMode: String?) {
            showMarketSearch(manager, null, true, tradingMode)
        }

        @JvmStatic
        fun showSearchMarket(manager: FragmentManager, label: String?, isFutures: Boolean) {
            showMarketSearch(manager, null, true, if (isFutures) "FUTURES" else "EXCHANGE")
        }

        @JvmStatic
        fun showMarketPicker(manager: FragmentManager, listener: TradingSearchMarketFragment.SearchMarketsListener?, tradingMode: String?, symbol: String?) {
            showMarketSearch(manager, listener, false, tradingMode)
        }

        @JvmStatic
        fun showMarketSelector(manager: FragmentManager, listener: TradingSearchMarketFragment.SearchMarketsListener?, onlyTradingMarkets: Boolean, tradingMode: String?) {
            showMarketSearch(manager, listener, onlyTradingMarkets, tradingMode)
        }

        @JvmStatic
        fun showExchangePicker(manager: FragmentManager, listener: TradingSearchMarketFragment.SearchMarketsListener?, onlyTradingMarkets: Boolean, tradingMode: String?) {
            showMarketSearch(manager, listener, onlyTradingMarkets, tradingMode)
        }

        @JvmStatic
        fun showAffiliate(manager: FragmentManager, hideHeader: Boolean) {
            val fragment = AffiliateFragment()
            fragment.arguments = Bundle().apply { putBoolean("HIDE_HEADER_EXTRA", hideHeader) }
            fragment.showOnce(manager, "affiliate")
        }

        @JvmStatic
        fun showTradingPoints(manager: FragmentManager, hideHeader: Boolean) {
            val fragment = TradingPointsDialogFragment()
            fragment.arguments = Bundle().apply { putBoolean("HIDE_HEADER_EXTRA", hideHeader) }
            fragment.showOnce(manager, "tradingPoints")
        }

        /** Screens that are plain fragments are laid over the activity's content; back closes them. */
        private fun Fragment.showOver(manager: FragmentManager, tag: String) {
            if (manager.isStateSaved || manager.isDestroyed) return
            manager.beginTransaction().add(android.R.id.content, this, tag).addToBackStack(tag).commit()
        }

        @JvmStatic
        fun showMarkets(manager: FragmentManager, hideHeader: Boolean) {
            val fragment = MarketsRDV2Fragment()
            fragment.arguments = Bundle().apply { putBoolean("HIDE_HEADER_EXTRA", hideHeader) }
            fragment.showOnce(manager, "markets")
        }

        @JvmStatic
        fun showLogin(manager: FragmentManager) {
            LoginRDFragment().showOnce(manager, "login")
        }

        @JvmStatic
        fun showSettings(manager: FragmentManager) {
            SettingsRDV2Fragment().showOver(manager, "settings")
        }

        @JvmStatic
        fun showWallet(manager: FragmentManager, credentials: APICredentials?, tradingMode: String?) {
            val fragment = WalletRDFragment()
            fragment.arguments = listArguments(credentials, tradingMode, null, false)
            fragment.showOver(manager, "wallet")
        }

        @JvmStatic
        @JvmOverloads
        fun showTrading(manager: FragmentManager, credentials: APICredentials?, tradingMode: String?, symbol: String? = null, onlySymbol: Boolean = false) {
            val fragment = TradingFragment()
            fragment.arguments = listArguments(credentials, tradingMode, symbol, onlySymbol)
            fragment.showOver(manager, "trading")
        }

        /** The sheet form of showTrading: the market's orders sheet. */
        @JvmStatic
        @JvmOverloads
        fun showTradingSheet(manager: FragmentManager, credentials: APICredentials?, tradingMode: String?, symbol: String? = null, onlySymbol: Boolean = false) {
            showOrders(manager, credentials, tradingMode, symbol, onlySymbol)
        }

        /** Closes the order, position and market sheets opened through these helpers. */
        @JvmStatic
        fun closeOrderDetail(manager: FragmentManager, allowStateLoss: Boolean) {
            for (tag in SHEET_TAGS) {
                val sheet = manager.findFragmentByTag(tag) as? DialogFragment ?: continue
                if (allowStateLoss || manager.isStateSaved) sheet.dismissAllowingStateLoss() else sheet.dismiss()
            }
        }

        /** With visible false, the open sheets are closed (the screen dropped its selection). */
        @JvmStatic
        fun show(manager: FragmentManager, visible: Boolean) {
            if (!visible) closeOrderDetail(manager, true)
        }

        // ------------------------------------------------------------ dialogs

        private fun builder(context: Context, title: String?, message: String?, cancelable: Boolean): MaterialDialog.Builder {
            val textColor = MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
            return MaterialDialog.Builder(context)
                .backgroundColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor))
                .titleColor(textColor)
                .contentColor(textColor)
                .positiveColor(textColor)
                .negativeColor(textColor)
                .title(title ?: "")
                .content(message ?: "")
                .cancelable(cancelable)
        }

        /** Accept / cancel dialog; the callback gets true on accept, false on cancel or dismissal. */
        @JvmStatic
        @JvmOverloads
        fun showConfirmDialog(context: Context?, title: String?, message: String?, cancelable: Boolean = false, callback: (Boolean) -> Unit) {
            if (context == null) return
            var answered = false
            builder(context, title, message, cancelable)
                .positiveText(context.getString(R.string.accept))
                .negativeText(context.getString(R.string.cancel))
                .onPositive { _, _ -> answered = true; callback(true) }
                .onNegative { _, _ -> answered = true; callback(false) }
                .dismissListener { if (!answered) { answered = true; callback(false) } }
                .show()
        }

        @JvmStatic
        fun showCancelableConfirmDialog(context: Context?, title: String?, message: String?, cancelable: Boolean, callback: (Boolean) -> Unit) {
            showConfirmDialog(context, title, message, cancelable, callback)
        }

        @JvmStatic
        fun showConfirmDialogWithOption(context: Context?, title: String?, message: String?, cancelable: Boolean, callback: (Boolean) -> Unit) {
            showConfirmDialog(context, title, message, cancelable, callback)
        }

        /**
         * A list to pick one item from; the callback gets the picked index. The selected item is
         * marked, and the items in selectedItems are drawn in the warning color (delete and the like).
         */
        @JvmStatic
        @JvmOverloads
        fun showOptionsDialog(
            context: Context?, title: String?, items: List<String>, selectedItem: Int,
            selectedItems: List<Int>? = null, callback: (Int) -> Unit
        ) {
            if (context == null) return
            val labels = items.mapIndexed { index, label ->
                if (selectedItems?.contains(index) == true) {
                    val span = android.text.SpannableString(label)
                    span.setSpan(
                        android.text.style.ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)),
                        0, label.length, 0
                    )
                    span
                } else label
            }
            val dialog = builder(context, title, null, true).items(labels)
            if (selectedItem >= 0) {
                dialog.itemsCallbackSingleChoice(selectedItem) { _, _, which, _ -> callback(which); true }
            } else {
                dialog.itemsCallback { _, _, which, _ -> callback(which) }
            }
            dialog.show()
        }

        @JvmStatic
        fun showPicker(context: Context?, title: String?, items: List<String>, selectedItem: Int, callback: (Int) -> Unit) {
            showOptionsDialog(context, title, items, selectedItem, null, callback)
        }

        /** The text on the clipboard, or "" when it holds none. */
        @JvmStatic
        fun readClipboardText(context: Context): String {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return ""
            val clip = clipboard.primaryClip ?: return ""
            if (clip.itemCount == 0) return ""
            return clip.getItemAt(0).coerceToText(context)?.toString()?.trim() ?: ""
        }
    }
}
