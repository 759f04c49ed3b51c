/*
 * Shows trading positions in a RecyclerView, one row per CTMEPositionItem. The caller fills the
 * list through setItems, which replaces the adapter's own list and redraws everything.
 * onCreateViewHolder inflates one row layout, and onBindViewHolder passes each row to
 * bindPosition, which reads the item and its info object to fill the icon, labels, prices, profit
 * and colours. Taps on a row and the ignore action in the optional popup menu go to the
 * PositionActionListener set through setListener. While no listener is set, both do nothing. The
 * Context passed in supplies theme colours, Glide loading and the popup menu.
 */
package app.ralvovo.ui

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEPositionItem
import app.util.MarketFormatUtils
import app.util.StringResolver

/**
 * When optionsEnabled is true, each row shows an options button that opens the ignore menu;
 * otherwise that button is hidden.
 */
class CtmePositionAdapter(
    private val context: Context,
    private val optionsEnabled: Boolean = false) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nullable and replaceable at any time; every use goes through a safe call, so events are
     * dropped while it is null.
     */
    private var listener: PositionActionListener? = null
    /**
     * Owned by the adapter: setItems copies the entries in, so later changes to the caller's list
     * are not seen until setItems is called again.
     */
    private val items = ArrayList<CTMEPositionItem>()
    private val viewType = 1

    /**
     * Holds references to every view that bindPosition writes. Each lookup happens once per
     * inflated row, and the references are reused while RecyclerView recycles the row.
     */
    class PositionViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
        val mainContainerView: ViewGroup = itemView.findViewById(R.id.mainContainerView)
        val containerView: ViewGroup = itemView.findViewById(R.id.containerView)
        val currencyIcon: ImageView = itemView.findViewById(R.id.currencyIcon)
        val tradingMode: TextView = itemView.findViewById(R.id.tradingMode)
        val positionSide: TextView = itemView.findViewById(R.id.positionSide)
        val marketTitle: TextView = itemView.findViewById(R.id.marketTitle)
        val tradingMarketTitle: TextView = itemView.findViewById(R.id.tradingMarketTitle)
        val marketErrorView: ViewGroup = itemView.findViewById(R.id.marketErrorView)
        val marketErrorMessage: TextView = itemView.findViewById(R.id.marketErrorMessage)
        val positionValueContainer: ViewGroup =
            itemView.findViewById(R.id.positionValueContainer)
        val tradedVolumeLabel: TextView = itemView.findViewById(R.id.tradedVolumeLabel)
        val tradedVolumeValue: TextView = itemView.findViewById(R.id.tradedVolumeValue)
        val tradedVolumeCurrency: TextView = itemView.findViewById(R.id.tradedVolumeCurrency)
        val openDateValue: TextView = itemView.findViewById(R.id.openDateValue)
        val profitValue: TextView = itemView.findViewById(R.id.profitValue)
        val profitCurrency: TextView = itemView.findViewById(R.id.profitCurrency)
        val roeValue: TextView = itemView.findViewById(R.id.roeValue)
        val sideLabel: TextView = itemView.findViewById(R.id.sideLabel)
        val maxPositionAmountValue: TextView =
            itemView.findViewById(R.id.maxPositionAmountValue)
        val maxPositionAmountCurrency: TextView =
            itemView.findViewById(R.id.maxPositionAmountCurrency)
        val openPrice: TextView = itemView.findViewById(R.id.openPrice)
        val currentPrice: TextView = itemView.findViewById(R.id.currentPrice)
        val currentPrice2: TextView = itemView.findViewById(R.id.currentPrice2)
        val optionsButton: ViewGroup = itemView.findViewById(R.id.optionsButton)


    }

    /**
     * Redraws all rows without changing the list. Use it after the items themselves changed state,
     * for example after being marked ignored.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    fun setListener(listener: PositionActionListener?) {
        this.listener = listener
    }

    /**
     * The position item is captured by the click lambda, so the ignore callback reports the item
     * that was bound when the menu was opened.
     */
    fun showPopupMenu(view: View, position: CTMEPositionItem) {
        // Wrapping the context with the popup style makes the menu take that style instead of the
        // row's theme.
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.SCPopupMenuStyle)

        val popupMenu = PopupMenu(contextThemeWrapper, view)
        popupMenu.inflate(R.menu.ct_position_item_menu)
        // Returning true for every click, including ids other than ignore_position, marks the
        // click as handled.
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.ignore_position -> listener?.onPositionIgnored(position)
            }

            true
        }

        val menu = popupMenu.menu
        val ignoreItem = menu.findItem(R.id.ignore_position)
        // The title is rebuilt as a span covering its full length, so the whole ignore label is
        // drawn in the theme's negative colour.
        val spannable = SpannableString(ignoreItem.title.toString())
        val color = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
        spannable.setSpan(
            ForegroundColorSpan(color),
            0,
            spannable.length,
            0)
        ignoreItem.title = spannable
        popupMenu.show()
    }

    /**
     * Clears the list before copying the new items in. An empty list therefore leaves the
     * RecyclerView with zero rows.
     */
    fun setItems(newItems: ArrayList<CTMEPositionItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * The viewType argument is not read; every row uses the same layout and holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rowLayoutId = R.layout.ctme_open_position_row

        val view = LayoutInflater.from(parent.context).inflate(rowLayoutId, parent, false)
        return PositionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns PositionViewHolder.
        bindPosition(holder as PositionViewHolder, position)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Rows are recycled, so each branch below sets visibility, text and colour on both sides of
     * every condition. A branch that set a property only in one case would leave the value from an
     * earlier item on the reused row.
     */
    fun bindPosition(holder: PositionViewHolder, position: Int) {
        val item = items[position]
        val info = item.getInfoItem()

        val iconUrl = MarketFormatUtils.buildCoinIconPath(info.baseCurrency, context)

        // When the icon path is null or empty, the ImageView is hidden instead of showing the
        // placeholder. Glide shows the placeholder while loading and the same drawable if loading
        // fails.
        if (iconUrl.isNullOrEmpty().not()) {
            Glide.with(context)
                .applyDefaultRequestOptions(RequestOptions()
                    .placeholder(R.drawable.logo_transparent_120)
                    .error(R.drawable.logo_transparent_120)
                    .circleCrop())
                .load(iconUrl)
                .into(holder.currencyIcon)

            holder.currencyIcon.visibility = View.VISIBLE
        } else {
            holder.currencyIcon.visibility = View.GONE
        }

        val baseMode = MarketFormatUtils.marketTypeLabel(info.marketType, false)
        // For a hedge item, the label becomes the market type followed by the hedge word in
        // parentheses. For example, a base label "Futures" turns into "Futures (Hedge)".
        val mode = if (item.isHedge()) "$baseMode (${StringResolver.getString(R.string.hedge)})"
        else baseMode
        holder.tradingMode.text = mode
        holder.tradingMode.visibility = View.VISIBLE

        // The long/short tag appears only for contract-based markets. Other markets hide it
        // entirely.
        if (item.isContractBasedMarket()) {
            holder.positionSide.visibility = View.VISIBLE

            if (item.isLong()) {
                holder.positionSide.text = StringResolver.getString(R.string.long_title)
                holder.positionSide.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                )
            } else {
                holder.positionSide.text = StringResolver.getString(R.string.short_title)
                holder.positionSide.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                )
            }
        } else {
            holder.positionSide.visibility = View.GONE
        }

        val marketTitle = info.name
        holder.marketTitle.text = marketTitle
        // A secondary name "ABC" gives " / ABC", appended after the main title. A null or blank
        // secondary name gives an empty string, so the title stands alone.
        val tradingMarket = info.secondaryName?.let {
            if (it.isNotBlank()) " / ${info.secondaryName}" else ""
        } ?: ""
        holder.tradingMarketTitle.text = tradingMarket

        // Ignored items keep their slot in the list, but both containers are hidden.
        if (item.isIgnored()) {
            holder.mainContainerView.visibility = View.GONE
            holder.containerView.visibility = View.GONE
        } else {
            holder.mainContainerView.visibility = View.VISIBLE
            holder.containerView.visibility = View.VISIBLE
        }

        // Unavailability is checked before hedge, so a market that is both unavailable and hedged
        // shows only the not-available message.
        if (info.isNotAvailable) {
            holder.marketErrorView.visibility = View.VISIBLE
            holder.marketErrorMessage.text = StringResolver.getFormattedString(
                R.string.market_not_available_on_exchange, "Bybit")
        } else if (item.isHedge()) {
            holder.marketErrorView.visibility = View.VISIBLE
            holder.marketErrorMessage.text = StringResolver.getFormattedString(
                R.string.hedge_not_available_on_exchange, "Bybit")
        } else {
            holder.marketErrorView.visibility = View.GONE
        }

        holder.openDateValue.text = item.getFormattedOpenDate()
        // Contract markets show long or short. Every other market is labelled buy. The colour
        // chosen below still follows isLong.
        val sideText = if (item.isContractBasedMarket()) {
            if (item.isLong()) StringResolver.getString(R.string.long_title)
            else StringResolver.getString(R.string.short_title)
        } else {
            StringResolver.getString(R.string.buy)
        }
        holder.sideLabel.text = sideText
        if (item.isLong()) {
            holder.sideLabel.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
            )
        } else {
            holder.sideLabel.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
            )
        }
        val pricePrecision = info.pricePrecision
        holder.positionValueContainer.visibility = View.VISIBLE
        holder.maxPositionAmountValue.text = item.getFormattedAmount()
        holder.maxPositionAmountCurrency.text = info.quoteAsset

        // With a live price, the entry price is formatted to the market's price precision. Without
        // one, it is parsed to a Double and rounded, and a string that fails to parse counts as
        // zero.
        val openPrice = item.getEntryPrice()
        val openPriceText = if (info.hasLivePrice()) {
            MarketFormatUtils.formatStringAmount(openPrice, pricePrecision)
        } else {
            MarketFormatUtils.formatRoundedAmount(MarketFormatUtils.parseDoubleOrZero(openPrice))
        }
        holder.openPrice.text = openPriceText.abbreviateZeros()

        // Without a live price, current price, volume and profit show a dash and ROE shows
        // nothing. The colours are still set from the parsed profit.
        val currentPriceText = if (info.hasLivePrice()) {
            MarketFormatUtils.formatStringAmount(item.getCurrentPrice(), pricePrecision)
        } else {
            "-"
        }
        holder.currentPrice.text = currentPriceText.abbreviateZeros()
        // Both current-price views get the same text here and the same colour below.
        holder.currentPrice2.text = currentPriceText.abbreviateZeros()

        holder.tradedVolumeLabel.text = StringResolver.getString(R.string.open) + " " +
                StringResolver.getString(R.string.volume_short) + ":"
        holder.tradedVolumeValue.text = if (info.hasLivePrice()) {
            MarketFormatUtils.formatTwoDecimalsSigned(
                MarketFormatUtils.parseDoubleOrZero(item.getTotalVolumeFiat())
            )
        } else {
            "-"
        }
        holder.tradedVolumeCurrency.text = "USDT"

        // Text that cannot be parsed yields zero, which falls into the neutral colour branch and
        // gets no plus sign.
        val grossProfitValue = MarketFormatUtils.parseDoubleOrZero(item.getGrossProfitFiat())
        // Only a strictly positive profit gets an explicit plus, so zero shows with no sign.
        val profitPrefix = if (grossProfitValue > 0) "+" else ""

        // Green for gain, red for loss, primary text colour for exactly zero. The same choice is
        // applied to both price views, the profit value, its currency and ROE.
        when {
            grossProfitValue > 0 -> {
                holder.currentPrice.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                )
                holder.currentPrice2.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                )
                holder.profitValue.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                )
                holder.profitCurrency.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                )
                holder.roeValue.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                )
            }

            grossProfitValue < 0 -> {
                holder.currentPrice.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                )
                holder.currentPrice2.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                )
                holder.profitValue.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                )
                holder.profitCurrency.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                )
                holder.roeValue.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                )
            }

            else -> {
                holder.currentPrice.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
                )
                holder.currentPrice2.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
                )
                holder.profitValue.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
                )
                holder.profitCurrency.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
                )
                holder.roeValue.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
                )
            }
        }

        holder.profitValue.text = if (info.hasLivePrice()) {
            "$profitPrefix${MarketFormatUtils.formatTwoDecimalsSigned(grossProfitValue)}"
        } else {
            "-"
        }
        holder.profitCurrency.text = "USDT"

        // The net ROE is treated as a fraction and scaled by 100 before formatting. For example,
        // "0.053" becomes 5.3.
        val roeValue = MarketFormatUtils.formatPercentage(
            MarketFormatUtils.parseDoubleOrZero(item.getNetROE()) * 100
        )
        // ROE is wrapped in parentheses with the same sign prefix as the profit. For example, a
        // positive profit and ROE 5.3 show as "(+" followed by the formatted percentage and ")".
        holder.roeValue.text = if (info.hasLivePrice()) {
            "($profitPrefix$roeValue)"
        } else {
            ""
        }

        if (optionsEnabled) {
            holder.optionsButton.visibility = View.VISIBLE
            // The listener is reassigned on every bind so it captures the item now in this row,
            // not one from before recycling.
            holder.optionsButton.setOnClickListener { view ->
                showPopupMenu(holder.optionsButton, item)
            }
        } else {
            holder.optionsButton.visibility = View.GONE
        }

        // Set on every bind, like the options listener, so a recycled row reports its current
        // item.
        holder.containerView.setOnClickListener {
            listener?.onPositionClicked(item)
        }
    }

    /**
     * onPositionClicked has an empty default body, so implementers only have to provide
     * onPositionIgnored.
     */
    interface PositionActionListener {
        fun onPositionClicked(position: CTMEPositionItem) {}

        fun onPositionIgnored(position: CTMEPositionItem)
    }

    /**
     * Shortens a leading zero followed by four decimal zeros. For example, "0.000012" becomes
     * "0...12". The lookbehind rejects a zero that follows another digit, so "10.00005" is left
     * unchanged.
     */
    private fun String.abbreviateZeros(): String {
        return this.replace(Regex("(?<!\\d)0\\.0000"), "0...")
    }
}
