/*
 * Shows a list of trading positions as rows in a RecyclerView, one row layout per position.
 * Callers load the data with setItems and register a PositionActionListener to receive row and
 * options-button clicks. Each bind reads the position and its info item, then fills icon, mode,
 * side, market names, error banner, dates, side labels, amounts, average prices, open volume,
 * order count and profit. Every optional view is set visible or gone on each bind, so a recycled
 * row never keeps the state of the position it showed before.
 */
package app.ralvovo.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEPositionItem
import app.util.MarketFormatUtils
import app.util.StringResolver

class PositionAdapter(
    private val context: Context,
    private var optionsEnabled: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only onOptionsClicked must be implemented; onItemClicked has an empty default body, so
     * ignoring row taps needs no code.
     */
    interface PositionActionListener {
        fun onItemClicked(position: CTMEPositionItem) {}
        fun onOptionsClicked(position: CTMEPositionItem)
    }

    private val layoutType = 1
    /**
     * A null listener means both kinds of click are silently ignored.
     */
    private var listener: PositionActionListener? = null

    private val items = arrayListOf<CTMEPositionItem>()

    fun setListener(listener: PositionActionListener?) {
        this.listener = listener
    }

    /**
     * The given list's entries are copied into the adapter's own list, so later changes to the
     * caller's list are not seen until setItems is called again.
     */
    fun setItems(items: ArrayList<CTMEPositionItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Redraws every row from the current list without replacing it, for when the position objects
     * themselves have changed.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Reads the item at the adapter position and writes every field of the row; the order of the
     * sections does not matter, except that the profit colour and text both derive from one parsed
     * net profit.
     */
    fun bindItem(holder: PositionViewHolder, position: Int) {
        val item = items[position]
        val info = item.getInfoItem()

        // Icon
        val iconPath = MarketFormatUtils.buildCoinIconPath(info.baseCurrency, context)
        // The icon view is hidden rather than left with an old image whenever no icon path can be
        // built.
        if (!iconPath.isNullOrEmpty()) {
            // The same drawable serves as placeholder while loading and as fallback on a failed
            // load, cropped to a circle like the loaded icon.
            val options = RequestOptions()
                .placeholder(R.drawable.logo_transparent_120)
                .error(R.drawable.logo_transparent_120)
                .circleCrop()
            Glide.with(context).applyDefaultRequestOptions(options).load(iconPath).into(holder.currencyIcon)
            holder.currencyIcon.visibility = View.VISIBLE
        } else {
            holder.currencyIcon.visibility = View.GONE
        }

        // Trading mode
        val tradingModeText = MarketFormatUtils.marketTypeLabel(info.marketType, false).let {
            // Hedge positions get the translated hedge word in brackets after the market type
            // label.
            if (item.isHedge()) "$it (${StringResolver.getString(R.string.hedge)})" else it
        }
        holder.tradingMode.text = tradingModeText
        holder.tradingMode.visibility = View.VISIBLE

        // Only contract-based markets show a long or short side; other markets hide the side view
        // entirely.
        if (item.isContractBasedMarket()) {
            holder.positionSide.visibility = View.VISIBLE
            if (item.isLong()) {
                holder.positionSide.text = StringResolver.getString(R.string.long_title)
                holder.positionSide.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen))
            } else {
                holder.positionSide.text = StringResolver.getString(R.string.short_title)
                holder.positionSide.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
            }
        } else {
            holder.positionSide.visibility = View.GONE
        }

        holder.marketTitle.text = info.name
        // With a secondary name "X" the text becomes " / X"; a null or blank name clears it so a
        // reused row shows nothing.
        holder.tradingMarketTitle.text = if (!info.secondaryName.isNullOrBlank()) " / ${info.secondaryName}" else ""

        // Market errors
        if (info.isNotAvailable) {
            holder.marketErrorView.visibility = View.VISIBLE
            holder.marketErrorMessage.text = StringResolver.getFormattedString(R.string.market_not_available_on_exchange, "Bybit")
        } else if (item.isHedge()) {
            holder.marketErrorView.visibility = View.VISIBLE
            holder.marketErrorMessage.text = StringResolver.getFormattedString(R.string.hedge_not_available_on_exchange, "Bybit")
        } else if (item.hasCloseReasonCode()) {
            holder.marketErrorView.visibility = View.VISIBLE
            holder.marketErrorMessage.text = item.getCloseReasonMessage()
        } else if (item.hasCloseReason()) {
            holder.marketErrorView.visibility = View.VISIBLE
            holder.marketErrorMessage.text = item.getCloseReason()
        } else {
            holder.marketErrorView.visibility = View.GONE
        }

        holder.openDateValue.text = item.getFormattedOpenDate()
        holder.closedDateValue.text = item.getFormattedCloseDate()

        // Buy/Sell labels
        holder.buyLabel.text = if (item.isContractBasedMarket()) {
            val longLabel = StringResolver.getString(R.string.long_title).first().toString()
            if (item.isLong()) "($longLabel)" else longLabel
        } else StringResolver.getString(R.string.buy).first().toString()

        holder.sellLabel.text = if (item.isContractBasedMarket()) {
            val shortLabel = StringResolver.getString(R.string.short_title).first().toString()
            if (item.isShort()) "($shortLabel)" else shortLabel
        } else StringResolver.getString(R.string.sell).first().toString()

        val decimals = info.decimals

        // Position amount
        holder.positionValueContainer.visibility = View.VISIBLE
        holder.maxPositionAmountValue.text = item.getFormattedAmount()
        holder.maxPositionAmountCurrency.text = info.quoteAsset

        // Avg buy/sell
        val avgBuy = if (info.hasLivePrice()) MarketFormatUtils.formatStringAmount(item.getAverageBuyPrice(), decimals)
        else MarketFormatUtils.formatRoundedAmount(MarketFormatUtils.parseDoubleOrZero(item.getAverageBuyPrice()))
        // The leading-zero shortening is applied only to the two average prices.
        holder.avgBuyPrice.text = shortenZeros(avgBuy)

        val avgSell = if (info.hasLivePrice()) MarketFormatUtils.formatStringAmount(item.getAverageSellPrice(), decimals)
        else MarketFormatUtils.formatRoundedAmount(MarketFormatUtils.parseDoubleOrZero(item.getAverageSellPrice()))
        holder.avgSellPrice.text = shortenZeros(avgSell)

        // Open Volume
        val openLabel = StringResolver.getString(R.string.open) + " " + StringResolver.getString(R.string.volume_short) + ":"
        holder.tradedVolumeLabel.text = openLabel
        // The open volume, the profit and the percentage all carry a fixed currency label rather
        // than the market's quote asset shown above.
        holder.tradedVolumeValue.text = MarketFormatUtils.formatTwoDecimalsSigned(MarketFormatUtils.parseDoubleOrZero(item.getOpenVolumeFiat()))
        holder.tradedVolumeCurrency.text = "USDT"
        holder.filledValue.text = MarketFormatUtils.formatIntValue(item.getNumOrders())

        // Profit coloring logic
        val netProfit = MarketFormatUtils.parseDoubleOrZero(item.getNetProfitFiat())
        // Only positive profit gets an explicit "+"; for zero or negative values nothing is
        // prefixed here.
        val profitSign = if (netProfit > 0) "+" else ""

        // Profit value, its currency and the percentage all share one colour, chosen by the sign
        // of the parsed net profit; exactly zero uses the primary text colour.
        when {
            netProfit > 0.0 -> {
                holder.profitValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen))
                holder.profitCurrency.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen))
                holder.roeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen))
            }
            netProfit < 0.0 -> {
                holder.profitValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
                holder.profitCurrency.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
                holder.roeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
            }
            else -> {
                holder.profitValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                holder.profitCurrency.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                holder.roeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
            }
        }

        holder.profitValue.text = profitSign + MarketFormatUtils.formatTwoDecimalsSigned(MarketFormatUtils.parseDoubleOrZero(item.getNetProfitFiat()))
        holder.profitCurrency.text = "USDT"
        // The net ROE is treated as a fraction, so 0.05 becomes 5.0 before percentage formatting.
        val roePercent = MarketFormatUtils.formatPercentage(MarketFormatUtils.parseDoubleOrZero(item.getNetROE()) * 100)
        holder.roeValue.text = "(${profitSign}${roePercent})"

        // When options are disabled the button's visibility and click handler are not touched on
        // this bind.
        if (optionsEnabled) {
            holder.optionsButton.visibility = View.VISIBLE
            // The click handlers capture the item bound now; a later bind of the same row replaces
            // them, so a click always reports the row's current item.
            holder.optionsButton.setOnClickListener {
                listener?.onOptionsClicked(item)
            }
        }

        holder.containerView.setOnClickListener {
            listener?.onItemClicked(item)
        }
    }

    private fun shortenZeros(value: String): String {
        // Every "0.0000" that does not follow a digit is replaced, so "0.00001234" becomes
        // "0...1234", while "10.00005" stays as it is.
        return value.replace(Regex("(?<!\\d)0\\.0000"), "0...")
    }

    /**
     * There is one row layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.ctme_position_row, parent, false)
        return PositionViewHolder(layout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates PositionViewHolder
        // instances.
        bindItem(holder as PositionViewHolder, position)
    }

    /**
     * Looks up every child view once when the row is created, so each bind only writes to cached
     * references.
     */
    class PositionViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
        val avgBuyPrice: TextView = itemView.findViewById(R.id.avgBuyPrice)
        val currencyIcon: ImageView = itemView.findViewById(R.id.currencyIcon)
        val tradingMode: TextView = itemView.findViewById(R.id.tradingMode)
        val positionSide: TextView = itemView.findViewById(R.id.positionSide)
        val marketTitle: TextView = itemView.findViewById(R.id.marketTitle)
        val tradingMarketTitle: TextView = itemView.findViewById(R.id.tradingMarketTitle)
        val openDateValue: TextView = itemView.findViewById(R.id.openDateValue)
        val closedDateValue: TextView = itemView.findViewById(R.id.closedDateValue)
        val optionsButton: ViewGroup = itemView.findViewById(R.id.optionsButton)
        val containerView: ViewGroup = itemView.findViewById(R.id.containerView)
        val marketErrorView: ViewGroup = itemView.findViewById(R.id.marketErrorView)
        val marketErrorMessage: TextView = itemView.findViewById(R.id.marketErrorMessage)
        val buyLabel: TextView = itemView.findViewById(R.id.buyLabel)
        val sellLabel: TextView = itemView.findViewById(R.id.sellLabel)
        val positionValueContainer: ViewGroup = itemView.findViewById(R.id.positionValueContainer)
        val maxPositionAmountValue: TextView = itemView.findViewById(R.id.maxPositionAmountValue)
        val maxPositionAmountCurrency: TextView = itemView.findViewById(R.id.maxPositionAmountCurrency)
        val avgSellPrice: TextView = itemView.findViewById(R.id.avgSellPrice)
        val tradedVolumeValue: TextView = itemView.findViewById(R.id.tradedVolumeValue)
        val tradedVolumeCurrency: TextView = itemView.findViewById(R.id.tradedVolumeCurrency)
        val tradedVolumeLabel: TextView = itemView.findViewById(R.id.tradedVolumeLabel)
        val filledValue: TextView = itemView.findViewById(R.id.filledValue)
        val profitValue: TextView = itemView.findViewById(R.id.profitValue)
        val profitCurrency: TextView = itemView.findViewById(R.id.profitCurrency)
        val roeValue: TextView = itemView.findViewById(R.id.roeValue)
    }
}
