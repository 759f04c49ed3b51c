/*
 * Renders closed trading positions as RecyclerView rows, one row per entry of the filtered
 * position list held by PositionListState. setViewData stores the state and refreshes everything.
 * getItemCount and bindPosition both read rows through mPositions, which copies the state's
 * filtered list on every access. For each row, bindPosition takes market metadata from the item's
 * ExchangeInfoItem and fills the icon, market type, side, titles, dates, amount, entry and exit
 * prices, volume, fills, PnL in margin asset and fiat, and ROE, colouring values by side or sign.
 * setViewData must run before the RecyclerView asks for the item count, because the state field is
 * lateinit.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.trading.viewdata.PositionListState
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTClosedPositionDetailItem
import kotlin.math.abs
import app.util.MarketFormatUtils
import app.util.PriceCache
import app.util.StringResolver

/**
 * Binds closed-position list data using the closed position row layout.
 */
class ClosedPositionAdapter(
    private val context: Context,
    private val fiatSymbol: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned only through setViewData; reading it before the first call throws
     * UninitializedPropertyAccessException, so the adapter must not be measured or bound before
     * then.
     */
    private lateinit var mViewData: PositionListState

    /**
     * Replaces the whole state and redraws every row with notifyDataSetChanged, since no per-item
     * difference is computed.
     */
    fun setViewData(viewData: PositionListState) {
        mViewData = viewData
        notifyDataSetChanged()
    }

    /**
     * Each read builds a new ArrayList from filteredPositions, so the size and the rows always
     * reflect the state's list at the moment of the call, and each bindPosition call copies the
     * list once.
     */
    private val mPositions: ArrayList<KTClosedPositionDetailItem>
        get() {
            return ArrayList(mViewData.filteredPositions)
        }

    /**
     * Shortens tiny prices by replacing a leading "0.0000" once: "0.00001234" becomes "0...1234",
     * while "0.0001" (only three zeros after the dot) and "-0.00001" (the ^ anchor fails on the
     * minus sign) stay unchanged.
     */
    private fun abbreviateZeros(text: String): String {
        return text.replaceFirst(
            Regex("^0\\.0000"),
            "0..."
        )
    }

    /**
     * Fills one recycled row. Every view whose text, visibility or colour varies is set on both
     * branches, so values from the row's previous item never show through.
     */
    fun bindPosition(
        holder: ClosedPositionViewHolder,
        position: Int
    ) {
        val item = mPositions[position]
        val exchangeInfoItem: ExchangeInfoItem = item.infoItem

        // A null or empty path hides the icon instead of loading it. Otherwise Glide loads it
        // circle-cropped, using the transparent logo as both the placeholder and the error image.
        val iconUrl = MarketFormatUtils.buildCoinIconPath(exchangeInfoItem.getCoinIcon(), context)
        if (iconUrl.isNullOrEmpty()) {
            holder.currencyIcon.visibility = View.GONE
        } else {
            Glide.with(context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(R.drawable.logo_transparent_120)
                        .error(R.drawable.logo_transparent_120)
                        .circleCrop()
                )
                .load(iconUrl)
                .into(holder.currencyIcon)
            holder.currencyIcon.visibility = View.VISIBLE
        }

        // The market type label gets the localized hedge word appended in parentheses for hedge
        // positions, giving "<type> (<hedge>)"; other positions show the bare type.
        val baseType = MarketFormatUtils.marketTypeLabel(
            exchangeInfoItem.getMarketType(),
            false
        )
        val tradingModeText = if (item.isHedge) {
            baseType + " (" + StringResolver.getString(R.string.hedge) + ")"
        } else {
            baseType
        }
        holder.tradingMode.text = tradingModeText
        holder.tradingMode.visibility = View.VISIBLE

        // Side text and colour follow isLong: a long shows the long title in positiveGreen,
        // anything else shows the short title in negativeRed.
        holder.positionSide.visibility = View.VISIBLE
        if (item.isLong) {
            holder.positionSide.setText(StringResolver.getString(R.string.long_title))
            holder.positionSide.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.positiveGreen
                )
            )
        } else {
            holder.positionSide.setText(StringResolver.getString(R.string.short_title))
            holder.positionSide.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.negativeRed
                )
            )
        }

        holder.marketTitle.text = exchangeInfoItem.getMarketTitle()

        // Shown as a " / X" suffix after the market title. A null or blank value sets an empty
        // string, so a recycled row drops the previous item's suffix.
        val marketTitle = if (!exchangeInfoItem.getTradingMarketTitle().isNullOrBlank()) {
            " / ${exchangeInfoItem.getTradingMarketTitle()}"
        } else {
            ""
        }
        holder.tradingMarketTitle.text = marketTitle

        holder.closedDateValue.text = item.getUpdateDateFormatted()

        // A start timestamp of zero or below counts as absent and hides the whole open-date block.
        if (item.getStartDateTimestamp() > 0) {
            holder.openDateContainer.visibility = View.VISIBLE
            holder.openDateValue.text = item.getStartDateFormatted()
        } else {
            holder.openDateContainer.visibility = View.GONE
        }

        // Precision matters only for the fixed-precision price format chosen below.
        val precision = exchangeInfoItem.getPricePrecision()
        holder.positionValueContainer.visibility = View.VISIBLE

        // The raw amount string appears only when its parsed value is non-zero in either sign. The
        // currency label is set in every case.
        val amountValue = MarketFormatUtils.parseDoubleOrZero(item.amount)
        if (abs(amountValue) > 0.0) {
            holder.maxPositionAmountValue.visibility = View.VISIBLE
            holder.maxPositionAmountValue.text = item.amount
        } else {
            holder.maxPositionAmountValue.visibility = View.GONE
        }
        holder.maxPositionAmountCurrency.text = exchangeInfoItem.getAmountCurrency()

        // When hasLivePrice is true, the entry price is formatted to the market's price precision;
        // otherwise formatRoundedAmount is used. Either result then passes through
        // abbreviateZeros.
        val entryPriceText = if (exchangeInfoItem.hasLivePrice()) {
            MarketFormatUtils.formatAmountFixed(item.getEntryPriceValue(), precision)
        } else {
            MarketFormatUtils.formatRoundedAmount(item.getEntryPriceValue())
        }
        val entryShort = abbreviateZeros(entryPriceText)

        // The entry side is a buy for longs and a sell for shorts. The label and the price share
        // that side's colour: green for buy, red for sell.
        if (item.isLong) {
            holder.entryLabel.setText(StringResolver.getString(R.string.buy))
            holder.entryLabel.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.positiveGreen
                )
            )
            holder.entryPrice.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.positiveGreen
                )
            )
        } else {
            holder.entryLabel.setText(StringResolver.getString(R.string.sell))
            holder.entryLabel.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.negativeRed
                )
            )
            holder.entryPrice.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.negativeRed
                )
            )
        }
        holder.entryPrice.text = entryShort

        val exitPriceText = if (exchangeInfoItem.hasLivePrice()) {
            MarketFormatUtils.formatAmountFixed(item.getExitPriceValue(), precision)
        } else {
            MarketFormatUtils.formatRoundedAmount(item.getExitPriceValue())
        }
        val exitShort = abbreviateZeros(exitPriceText)

        // Exit mirrors entry: a long closes with a sell shown in red, a short with a buy shown in
        // green.
        if (item.isLong) {
            holder.exitLabel.setText(StringResolver.getString(R.string.sell))
            holder.exitLabel.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.negativeRed
                )
            )
            holder.exitPrice.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.negativeRed
                )
            )
        } else {
            holder.exitLabel.setText(StringResolver.getString(R.string.buy))
            holder.exitLabel.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.positiveGreen
                )
            )
            holder.exitPrice.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.positiveGreen
                )
            )
        }
        holder.exitPrice.text = exitShort

        // The open-volume block appears only for a positive entry value. Its label is built as
        // "<open> <volume_short>:", and its currency text is fixed to USDT for every market.
        if (MarketFormatUtils.passThrough(item.getEntryValueValue()) > 0.0) {
            holder.positionVolumeContainer.visibility = View.VISIBLE
            holder.tradedVolumeLabel.text =
                StringResolver.getString(R.string.open) +
                    " " + StringResolver.getString(R.string.volume_short) + ":"
            holder.tradedVolumeValue.text = MarketFormatUtils
                .formatTwoDecimalsSigned(MarketFormatUtils.passThrough(item.getEntryValueValue()))
            holder.tradedVolumeCurrency.text = "USDT"
        } else {
            holder.positionVolumeContainer.visibility = View.GONE
        }

        // This block is shown or hidden on the numeric fills value, but it displays the raw
        // totalFills string.
        if (item.getTotalFillsValue() > 0.0) {
            holder.filledContainer.visibility = View.VISIBLE
            holder.filledValue.text = item.totalFills
        } else {
            holder.filledContainer.visibility = View.GONE
        }

        // PnL has three cases. A positive value gets a "+" prefix and green, a negative value gets
        // red with no added prefix, and exactly zero gets the primary text colour. The value and
        // currency views always share the same colour.
        val pnlValue = MarketFormatUtils.passThrough(item.getClosedPnlValue())
        val pnlPrefix = if (pnlValue > 0.0) "+" else ""
        if (pnlValue > 0.0) {
            holder.profitValue.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.positiveGreen
                )
            )
            holder.profitCurrency.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.positiveGreen
                )
            )
        } else if (pnlValue < 0.0) {
            holder.profitValue.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.negativeRed
                )
            )
            holder.profitCurrency.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.negativeRed
                )
            )
        } else {
            holder.profitValue.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.textPrimaryColor
                )
            )
            holder.profitCurrency.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.textPrimaryColor
                )
            )
        }
        holder.profitValue.text = pnlPrefix + MarketFormatUtils
            .formatTwoDecimalsSigned(item.getClosedPnlValue())
        // The PnL currency shown is the market's margin asset, the same asset passed to the fiat
        // conversion below.
        holder.profitCurrency.text = exchangeInfoItem.getMarginAsset()

        // The fiat equivalent comes from PriceCache, given the margin asset, the closed PnL and
        // the "FUTURES" market kind. Its symbol is the fiatSymbol supplied at construction.
        val fiatPnl = PriceCache
            .formatFiatValue(
                exchangeInfoItem.getMarginAsset(),
                item.getClosedPnlValue(),
                "FUTURES"
            )
        holder.profitFiatValue.text = fiatPnl
        holder.profitFiatCurrency.text = fiatSymbol

        // ROE is scaled by 100 before percentage formatting. For example, 0.125 becomes 12.5 and,
        // being positive, gets a "+" prefix and green. A zero value gets no prefix and the primary
        // text colour.
        val roeRaw = MarketFormatUtils.passThrough(item.getRoeValue())
        val roePrefix = if (roeRaw > 0.0) "+" else ""
        val roePercent = MarketFormatUtils.formatPercentage(roeRaw * 100)
        if (roeRaw > 0.0) {
            holder.roeValue.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.positiveGreen
                )
            )
        } else if (roeRaw < 0.0) {
            holder.roeValue.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.negativeRed
                )
            )
        } else {
            holder.roeValue.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.textPrimaryColor
                )
            )
        }
        holder.roeValue.text = roePrefix + roePercent

        // The options button is hidden on every closed-position row.
        holder.optionsButton.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return mPositions.size
    }

    /**
     * The cast holds because onCreateViewHolder always creates a ClosedPositionViewHolder,
     * whatever the viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindPosition(holder as ClosedPositionViewHolder, position)
    }

    /**
     * Inflates with attachToRoot false, so RecyclerView attaches the row itself while the parent's
     * layout params still apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.closed_position_v3_row, parent, false)
        return ClosedPositionViewHolder(view)
    }

    /**
     * Looks up every row view once, when the holder is created, so each bind only sets text,
     * colour and visibility on the cached references.
     */
    class ClosedPositionViewHolder(
        itemLayoutView: View
    ) : RecyclerView.ViewHolder(itemLayoutView) {
        private val containerView: ViewGroup =
            itemLayoutView.findViewById(R.id.containerView)
        val currencyIcon: ImageView =
            itemLayoutView.findViewById(R.id.currencyIcon)
        val tradingMode: TextView =
            itemLayoutView.findViewById(R.id.tradingMode)
        val positionSide: TextView =
            itemLayoutView.findViewById(R.id.positionSide)
        val marketTitle: TextView =
            itemLayoutView.findViewById(R.id.marketTitle)
        val tradingMarketTitle: TextView =
            itemLayoutView.findViewById(R.id.tradingMarketTitle)
        private val marketErrorView: ViewGroup =
            itemLayoutView.findViewById(R.id.marketErrorView)
        private val marketErrorMessage: TextView =
            itemLayoutView.findViewById(R.id.marketErrorMessage)
        val positionValueContainer: ViewGroup =
            itemLayoutView.findViewById(R.id.positionValueContainer)
        val positionVolumeContainer: ViewGroup =
            itemLayoutView.findViewById(R.id.positionVolumeContainer)
        val tradedVolumeLabel: TextView =
            itemLayoutView.findViewById(R.id.tradedVolumeLabel)
        val tradedVolumeValue: TextView =
            itemLayoutView.findViewById(R.id.tradedVolumeValue)
        val tradedVolumeCurrency: TextView =
            itemLayoutView.findViewById(R.id.tradedVolumeCurrency)
        val filledContainer: ViewGroup =
            itemLayoutView.findViewById(R.id.filledContainer)
        val filledValue: TextView =
            itemLayoutView.findViewById(R.id.filledValue)
        val openDateContainer: ViewGroup =
            itemLayoutView.findViewById(R.id.openDateContainer)
        val openDateValue: TextView =
            itemLayoutView.findViewById(R.id.openDateValue)
        val closedDateValue: TextView =
            itemLayoutView.findViewById(R.id.closedDateValue)
        val profitValue: TextView =
            itemLayoutView.findViewById(R.id.profitValue)
        val profitCurrency: TextView =
            itemLayoutView.findViewById(R.id.profitCurrency)
        val profitFiatValue: TextView =
            itemLayoutView.findViewById(R.id.profitFiatValue)
        val profitFiatCurrency: TextView =
            itemLayoutView.findViewById(R.id.profitFiatCurrency)
        val roeValue: TextView =
            itemLayoutView.findViewById(R.id.roeValue)
        val maxPositionAmountValue: TextView =
            itemLayoutView.findViewById(R.id.maxPositionAmountValue)
        val maxPositionAmountCurrency: TextView =
            itemLayoutView.findViewById(R.id.maxPositionAmountCurrency)
        val entryLabel: TextView =
            itemLayoutView.findViewById(R.id.entryLabel)
        val entryPrice: TextView =
            itemLayoutView.findViewById(R.id.entryPrice)
        val exitLabel: TextView =
            itemLayoutView.findViewById(R.id.exitLabel)
        val exitPrice: TextView =
            itemLayoutView.findViewById(R.id.exitPrice)
        val optionsButton: ViewGroup =
            itemLayoutView.findViewById(R.id.optionsButton)
    }
}
