/*
 * Renders a RecyclerView list of copied trading signals as cards. Each item gets a long or a short
 * row layout, and each card is filled from a KTSignalDetailItem together with its ExchangeInfoItem
 * and optional lite channel. setItems replaces the list and triggers a full rebind;
 * onBindViewHolder hands each row to bindItem, which runs a fixed sequence of bind steps, one per
 * area of the card. bindGraphicStatus draws a horizontal progress chart by turning each
 * operation's position ratio into a left margin over availableWidth, a width measured on the first
 * bind and then shared by every row. Taps on the card or on the targets text go to one optional
 * OnSignalClickListener, unless the adapter is read-only or the signal is closing.
 */
package app.ralvovo.ui

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.MarketFormatUtils
import app.util.StringResolver
import app.util.TradingConstants.TakeProfitLevel
import app.util.TradingConstants.TriggerOrderStatus
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGLiteChannelItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTSignalDetailItem
import kotlin.math.cos

/**
 * The Context supplies every drawable, color and Glide request. readOnly is fixed for the
 * adapter's lifetime; when true, the report icon is hidden, no listener is attached to the card or
 * targets text, and both are made non-clickable.
 */
class SignalDetailAdapter2(
    private val context: Context,
    private val readOnly: Boolean = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for long-side items, which onCreateViewHolder maps to the ctsg_copier_signal_row
     * layout.
     */
    private val longRowType = 0
    /**
     * View type for every item whose isLongSide is false, mapped to the short row layout. The two
     * values must stay distinct, or both sides would share one layout.
     */
    private val shortRowType = 1

    /**
     * Adapter-owned list that RecyclerView positions index into directly. Change it only through
     * setItems, which pairs each change with a notify call.
     */
    private val items = ArrayList<KTSignalDetailItem>()
    /**
     * Single optional receiver for both card taps and targets taps. While it is null, the dispatch
     * helpers drop the tap.
     */
    private var clickListener: OnSignalClickListener? = null

    /**
     * Minimum pixel distance between the entry marker and a line end before bindGraphicStatus
     * draws the left or right arrow. It is converted from 12 dp once, when the adapter is built.
     */
    private val minLabelGap = MarketFormatUtils.dpToPixels(12)
    /**
     * Pixel shift applied to the arrow indicators relative to the loss-strip start or the
     * reached-line end they are placed from.
     */
    private val labelOffset = MarketFormatUtils.dpToPixels(7)
    /**
     * Usable chart width in pixels; every op ratio is multiplied by it. 0.0 means not measured
     * yet, so ensureAvailableWidth measures on the first bind and again on any bind while the
     * value is still 0.0.
     */
    private var availableWidth = 0.0

    /**
     * Raised with the bound item when a clickable card area or the targets text is tapped.
     */
    interface OnSignalClickListener {
        fun onSignalClick(signal: KTSignalDetailItem)
    }

    /**
     * Looks up every view of a row once, when the holder is created, so binding only touches
     * fields. Both row layouts must contain every one of these ids, because a missing id fails the
     * non-null property initialisation.
     */
    class SignalViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
        private var itemLayout: View = itemLayoutView

        /**
         * Receives the status-dependent stroke foreground, and supplies the elevation and radius
         * that measureAvailableWidth uses.
         */
        val cardContainer: CardView = itemLayout.findViewById(R.id.cardContainer)
        val signalContainer: View = itemLayout.findViewById(R.id.signalContainer)
        private val signalContainerBorder: ViewGroup = itemLayout.findViewById(R.id.signalContainerBorderView)
        val channelIconContainer: ViewGroup = itemLayout.findViewById(R.id.channelIconView)
        val channelIcon: ImageView = itemLayout.findViewById(R.id.channelIcon)
        val channelIconVip: ImageView = itemLayout.findViewById(R.id.channelIconVIP)
        val channelName: TextView = itemLayout.findViewById(R.id.channelName)

        val currencyIcon: ImageView = itemLayout.findViewById(R.id.currencyIcon)
        val marketTitle: TextView = itemLayout.findViewById(R.id.marketTitle)
        val tradingMarketTitle: TextView = itemLayout.findViewById(R.id.tradingMarketTitle)
        val tradingMode: TextView = itemLayout.findViewById(R.id.tradingMode)
        val virtualLabel: TextView = itemLayout.findViewById(R.id.virtualLabel)
        val closingLabel: TextView = itemLayout.findViewById(R.id.closingLabel)
        val sideLabel: TextView = itemLayout.findViewById(R.id.sideLabel)
        val sideArrow: ImageView = itemLayout.findViewById(R.id.sideArrow)
        val leverageValue: TextView = itemLayout.findViewById(R.id.leverageValue)
        val costUsdtContainer: ViewGroup = itemLayout.findViewById(R.id.costUSDTContainer)
        val costUsdt: TextView = itemLayout.findViewById(R.id.costUSDT)
        val startDateLabel: TextView = itemLayout.findViewById(R.id.startDateLabel)
        val finishDateLabel: TextView = itemLayout.findViewById(R.id.finishDateLabel)
        val signalDurationContainer: ViewGroup = itemLayout.findViewById(R.id.signalDurationView)
        val signalDurationLabel: TextView = itemLayout.findViewById(R.id.signalDurationLabel)
        val elapsedTimeLabel: TextView = itemLayout.findViewById(R.id.elapsedTimeLabel)

        /**
         * These two containers switch between VISIBLE and INVISIBLE in bindError, so they keep
         * their space even for failed items.
         */
        val profitContainer: ViewGroup = itemLayout.findViewById(R.id.profitContainer)
        val fiatProfitContainer: ViewGroup = itemLayout.findViewById(R.id.fiatProfitContainer)
        val profitFinishedIcon: ImageView = itemLayout.findViewById(R.id.profitFinishedIcon)
        val profitValue: TextView = itemLayout.findViewById(R.id.profitValue)
        val quoteProfitValue: TextView = itemLayout.findViewById(R.id.quoteProfitValue)
        val profitFiatRate: TextView = itemLayout.findViewById(R.id.profitFiatRate)
        val profitFiatRateCurrency: TextView = itemLayout.findViewById(R.id.profitFiatRateCurrency)
        val failureTagsContainer: ViewGroup = itemLayout.findViewById(R.id.failureTagsContainer)
        val failureLabel: TextView = itemLayout.findViewById(R.id.failureLabel)

        val amountUsdt: TextView = itemLayout.findViewById(R.id.amountUSDT)
        val amountFiat: TextView = itemLayout.findViewById(R.id.amountFiat)
        val amountFiatCurrency: TextView = itemLayout.findViewById(R.id.amountFiatCurrency)
        val entryAmount: TextView = itemLayout.findViewById(R.id.entryAmount)
        val entryValue: TextView = itemLayout.findViewById(R.id.entryValue)
        val targetsValue: TextView = itemLayout.findViewById(R.id.targetsValue)

        val openStatusContainer: ViewGroup = itemLayout.findViewById(R.id.openStatusContainer)
        val openStatusOp: TextView = itemLayout.findViewById(R.id.openStatusOp)

        val stopLossLabel: TextView = itemLayout.findViewById(R.id.stopLossLabel)
        val stopLossLabelValue: TextView = itemLayout.findViewById(R.id.stopLossLabelValue)
        val stopLossLabelBreakEven: TextView = itemLayout.findViewById(R.id.stopLossLabelBreakEven)

        val closeAllContainer: ViewGroup = itemLayout.findViewById(R.id.closeAllContainer)
        private val closeAllLabel: TextView = itemLayout.findViewById(R.id.closeAllLabel)
        val closeAllLabelValue: TextView = itemLayout.findViewById(R.id.closeAllLabelValue)

        val lastPriceContainer: ViewGroup = itemLayout.findViewById(R.id.lastPriceContainer)
        val lastPriceValue: TextView = itemLayout.findViewById(R.id.lastPriceValue)
        val lastTargetLabel: TextView = itemLayout.findViewById(R.id.lastTargetLabel)
        val lastTargetValue: TextView = itemLayout.findViewById(R.id.lastTargetValue)

        private val waitingLabel: TextView = itemLayout.findViewById(R.id.waitingLabel)
        private val waitingLabelValue: TextView = itemLayout.findViewById(R.id.waitingLabelValue)
        private val waitingLastValue: TextView = itemLayout.findViewById(R.id.waitingLastValue)
        private val waitingImage: ImageView = itemLayout.findViewById(R.id.waitingImage)
        val graphicStatusLastIndicator: ImageView = itemLayout.findViewById(R.id.graphicStatusLastIndicator)
        val graphicStatusPriceGoBackIndicator: ImageView = itemLayout.findViewById(R.id.graphicStatusPriceGoBackIndicator)
        val graphicStatusArrowLeftIndicator: ImageView = itemLayout.findViewById(R.id.graphicStatusArrowLeftIndicator)
        val graphicStatusArrowRightIndicator: ImageView = itemLayout.findViewById(R.id.graphicStatusArrowRightIndicator)

        /**
         * One text label per operation, chosen by getOpLabel from a TakeProfitLevel: E for entry,
         * T1 to T10 for targets, Sl for stop loss and Ca for close all.
         */
        val signalResumeE: TextView = itemLayout.findViewById(R.id.signalResumeE)
        val signalResumeT1: TextView = itemLayout.findViewById(R.id.signalResumeT1)
        val signalResumeT2: TextView = itemLayout.findViewById(R.id.signalResumeT2)
        val signalResumeT3: TextView = itemLayout.findViewById(R.id.signalResumeT3)
        val signalResumeT4: TextView = itemLayout.findViewById(R.id.signalResumeT4)
        val signalResumeT5: TextView = itemLayout.findViewById(R.id.signalResumeT5)
        val signalResumeT6: TextView = itemLayout.findViewById(R.id.signalResumeT6)
        val signalResumeT7: TextView = itemLayout.findViewById(R.id.signalResumeT7)
        val signalResumeT8: TextView = itemLayout.findViewById(R.id.signalResumeT8)
        val signalResumeT9: TextView = itemLayout.findViewById(R.id.signalResumeT9)
        val signalResumeT10: TextView = itemLayout.findViewById(R.id.signalResumeT10)
        val signalResumeSl: TextView = itemLayout.findViewById(R.id.signalResumeSL)
        val signalResumeCa: TextView = itemLayout.findViewById(R.id.signalResumeCA)

        val reportIcon: ImageView = itemLayout.findViewById(R.id.reportIcon)
        /**
         * Stacked strips whose left margins bindGraphicStatus moves. The completed strip starts at
         * the entry margin, the main strip at the furthest filled target or price position, the
         * loss strip at the price position, and the completed-back strip at the larger of the
         * price and entry margins.
         */
        val floatingLineContainer: View = itemLayout.findViewById(R.id.floatingLineContainer)
        val floatingLineBackground: View = itemLayout.findViewById(R.id.floatingLineBackground)
        val floatingLineLossBackground: View = itemLayout.findViewById(R.id.floatingLineLossBackground)
        val floatingLineCompletedBackground: View = itemLayout.findViewById(R.id.floatingLineCompletedBackground)
        val floatingLineCompletedBackBackground: View = itemLayout.findViewById(R.id.floatingLineCompletedBackBackground)
        val floatingLineBaseBackground: View = itemLayout.findViewById(R.id.floatingLineBaseBackground)

        /**
         * Op markers on the chart, picked by index through getOpIcon. End is used for the last
         * executed op and Close for a close-all op.
         */
        val graphStatusIconStart: ImageView = itemLayout.findViewById(R.id.graphStatusIconStart)
        val graphStatusIcon1: ImageView = itemLayout.findViewById(R.id.graphStatusIcon1)
        val graphStatusIcon2: ImageView = itemLayout.findViewById(R.id.graphStatusIcon2)
        val graphStatusIcon3: ImageView = itemLayout.findViewById(R.id.graphStatusIcon3)
        val graphStatusIcon4: ImageView = itemLayout.findViewById(R.id.graphStatusIcon4)
        val graphStatusIcon5: ImageView = itemLayout.findViewById(R.id.graphStatusIcon5)
        val graphStatusIcon6: ImageView = itemLayout.findViewById(R.id.graphStatusIcon6)
        val graphStatusIcon7: ImageView = itemLayout.findViewById(R.id.graphStatusIcon7)
        val graphStatusIcon8: ImageView = itemLayout.findViewById(R.id.graphStatusIcon8)
        val graphStatusIcon9: ImageView = itemLayout.findViewById(R.id.graphStatusIcon9)
        val graphStatusIcon10: ImageView = itemLayout.findViewById(R.id.graphStatusIcon10)
        val graphStatusIconEnd: ImageView = itemLayout.findViewById(R.id.graphStatusIconEnd)
        val graphStatusIconClose: ImageView = itemLayout.findViewById(R.id.graphStatusIconClose)

        val lastTargetContainer: ViewGroup = itemLayout.findViewById(R.id.lastTargetContainer)
        val finishStatusContainer: ViewGroup = itemLayout.findViewById(R.id.finishStatusContainer)
        val finishedStatusImage: ImageView = itemLayout.findViewById(R.id.finishedStatusImage)
        val finishedStatusLabel: TextView = itemLayout.findViewById(R.id.finishedStatusLabel)
        val closePriceContainer: ViewGroup = itemLayout.findViewById(R.id.closePriceContainer)
        val closePriceValue: TextView = itemLayout.findViewById(R.id.closePriceValue)
        private val graphicStatusContainer: ViewGroup = itemLayout.findViewById(R.id.graphicStatusContainer)
        private val waitingStatusContainer: ViewGroup = itemLayout.findViewById(R.id.waitingStatusContainer)
        /**
         * Holds the divider layout that bindGraphicStatus inflates on every bind after removing
         * the previous one.
         */
        val graphicStatusDivContainer: ViewGroup = itemLayout.findViewById(R.id.graphicStatusDivContainer)

        private val completedIcon: ImageView = itemLayout.findViewById(R.id.completedIcon)
        private val orderStatus: TextView = itemLayout.findViewById(R.id.orderStatus)
        /**
         * Only bindError toggles the error row, and only for items whose isStatusOther is true.
         */
        val errorRow: ViewGroup = itemLayout.findViewById(R.id.errorRow)
        val errorMessage: TextView = itemLayout.findViewById(R.id.errorMessage)
    }

    /**
     * Replaces the listener. Rows that are already bound read this field at tap time, so the
     * change applies to them at once; passing null stops delivery without changing clickability.
     */
    fun setClickListener(listener: OnSignalClickListener?) {
        clickListener = listener
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's
     * ArrayList do not reach the adapter until setItems is called again.
     */
    fun setItems(items: ArrayList<KTSignalDetailItem>) {
        this.items.clear()
        this.items.addAll(items)
        // A full data-set change rebinds every visible row and re-reads view types, so an item
        // that switched side gets the other layout.
        notifyDataSetChanged()
    }

    /**
     * Example: an item with isLongSide true gets 0 and the long row; with false it gets 1 and the
     * short row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].isLongSide) longRowType else shortRowType
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: SignalViewHolder? = when (viewType) {
            longRowType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.ctsg_copier_signal_row, parent, false)
                SignalViewHolder(view)
            }
            shortRowType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.ctsg_copier_signal_short_row, parent, false)
                SignalViewHolder(view)
            }
            else -> null
        }
        // Only the two known types produce a holder. Any other viewType leaves null here, and the
        // !! throws NullPointerException.
        return viewHolder!!
    }

    override fun getItemCount(): Int = items.size

    /**
     * The cast holds because onCreateViewHolder only ever returns SignalViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SignalViewHolder
        bindItem(viewHolder, position)
    }

    /**
     * Public so a caller holding a SignalViewHolder can rebind one row directly; position must be
     * a valid index into items. The order of steps matters because later steps overwrite earlier
     * state. bindError resets the profit containers after bindProfit has filled them.
     * bindClickListener runs after the movement-method setup and bindTargetsArea, since both of
     * those make targetsValue clickable.
     */
    fun bindItem(holder: SignalViewHolder, position: Int) {
        // Must run before bindGraphicStatus, which multiplies op ratios by availableWidth; with a
        // width of 0.0, every marker would sit at margin 0.
        ensureAvailableWidth(holder)
        val item = items[position]
        val infoItem = item.infoItem
        val liteItem = item.liteChannel

        bindChannelIcon(holder, liteItem)
        bindChannelName(holder, liteItem)
        // The currency icon is loaded for every item.
        bindCurrencyIcon(holder, infoItem)
        bindContainerForeground(holder, item)

        // Requests layout, then installs a new ScrollingMovementMethod with horizontal scrolling,
        // so a long ops line scrolls sideways instead of wrapping. Setting a movement method also
        // makes the TextView clickable, which bindClickListener may switch off again.
        holder.targetsValue.requestLayout()
        holder.targetsValue.setMovementMethod(ScrollingMovementMethod())
        holder.targetsValue.setHorizontallyScrolling(true)

        bindTradingMode(holder, infoItem)
        bindMarketTitles(holder, infoItem)
        bindLabels(holder, item)
        bindSide(holder, item)
        bindLeverage(holder, item)
        bindAmounts(holder, item, infoItem)
        bindProfit(holder, item, infoItem)
        bindProfitFiat(holder, item)
        bindStartDate(holder, item, infoItem)
        bindFinishDate(holder, item)
        bindElapsedTime(holder, item)
        bindEntry(holder, item, infoItem)
        bindTargetsArea(holder, item, infoItem)
        bindOpenStatus(holder, item)
        bindLabelOps(holder, item, infoItem)
        bindStopLoss(holder, item, infoItem)
        bindCloseAll(holder, item, infoItem)
        bindLastPriceTarget(holder, item, infoItem)
        bindFinishStatus(holder, item)
        bindClosePrice(holder, item, infoItem)
        bindGraphicStatus(holder, item)
        bindError(holder, item)
        bindClickListener(holder, item)
    }

    /**
     * Measures only while availableWidth is still 0.0. After that, every row reuses the first
     * measurement, so all rows share one chart width.
     */
    private fun ensureAvailableWidth(holder: SignalViewHolder) {
        if (availableWidth == 0.0) {
            measureAvailableWidth(holder)
        }
    }

    /**
     * A null channel returns early, so a recycled holder keeps the icon, badge and frame from its
     * previous item.
     */
    private fun bindChannelIcon(holder: SignalViewHolder, liteItem: CTSGLiteChannelItem?) {
        if (liteItem == null) return

        if (liteItem.hasIconUrl()) {
            // Loads the address produced by buildImageUrl from decodedIconUrl, with rounded
            // corners applied as a bitmap transform.
            val imageUrl = MarketFormatUtils.buildImageUrl(liteItem.decodedIconUrl)
            Glide.with(context)
                .load(imageUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(6)))
                .into(holder.channelIcon)
        } else {
            // Clearing cancels any pending load into this view, so a recycled row does not show
            // the prior channel's icon.
            Glide.with(context).clear(holder.channelIcon)
        }

        // Private channels get the VIP badge and the _16_2 stroke frame; others hide the badge and
        // get _16_3. Both branches set both views.
        if (liteItem.isPrivateChannel) {
            holder.channelIconVip.visibility = View.VISIBLE
            holder.channelIconContainer.background = ContextCompat.getDrawable(
                context,
                R.drawable.rounded_stroke_background_16_2
            )
        } else {
            holder.channelIconVip.visibility = View.GONE
            holder.channelIconContainer.background = ContextCompat.getDrawable(
                context,
                R.drawable.rounded_stroke_background_16_3
            )
        }
    }

    /**
     * Same null rule as bindChannelIcon: without a lite channel, the previous name stays on the
     * row.
     */
    private fun bindChannelName(holder: SignalViewHolder, liteItem: CTSGLiteChannelItem?) {
        if (liteItem == null) return
        holder.channelName.setText(liteItem.nameShort)
    }

    /**
     * Feeds the same coin icon into the card header and into graphicStatusLastIndicator, the
     * last-price marker on the chart.
     */
    private fun bindCurrencyIcon(holder: SignalViewHolder, infoItem: ExchangeInfoItem) {
        val url = MarketFormatUtils.buildCoinIconPath(infoItem.coinSymbol, context)
        // With no path, the header icon is hidden and the chart marker falls back to the generic
        // coin drawable. The marker's pending load is cleared first, so an older request cannot
        // replace the fallback later.
        if (url.isNullOrEmpty()) {
            holder.currencyIcon.visibility = View.GONE
            Glide.with(context).clear(holder.graphicStatusLastIndicator)
            holder.graphicStatusLastIndicator.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_generic_coin2))
            return
        }

        // Placeholder and error both use the generic coin, so the view shows it while loading and
        // after a failed load; circleCrop makes the image round.
        Glide.with(context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(R.drawable.ic_generic_coin2)
                    .error(R.drawable.ic_generic_coin2)
                    .circleCrop()
            )
            .load(url)
            .into(holder.currencyIcon)

        Glide.with(context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(R.drawable.ic_generic_coin2)
                    .error(R.drawable.ic_generic_coin2)
                    .circleCrop()
            )
            .load(url)
            .into(holder.graphicStatusLastIndicator)

        // Visibility is set after the loads because the empty-path branch may have hidden this
        // icon on an earlier bind of the same holder.
        holder.currencyIcon.visibility = View.VISIBLE
    }

    /**
     * Picks the card stroke. Open items use _11_c1 when virtual and _11 otherwise. Closed, filled
     * items use _11_p when profit is non-negative and _11_n otherwise. Any other closed item gets
     * _11_n_2.
     */
    private fun bindContainerForeground(holder: SignalViewHolder, item: KTSignalDetailItem) {
        if (item.isOpen()) {
            if (item.isVirtual) {
                holder.cardContainer.foreground = ContextCompat.getDrawable(
                    context,
                    R.drawable.rounded_stroke_background_11_c1
                )
            } else {
                holder.cardContainer.foreground = ContextCompat.getDrawable(
                    context,
                    R.drawable.rounded_stroke_background_11
                )
            }
            // Open items stop here, so the filled-status checks below only ever see closed items.
            return
        }

        if (item.isStatusFilled()) {
            if (item.isProfitNonNegative()) {
                holder.cardContainer.foreground = ContextCompat.getDrawable(
                    context,
                    R.drawable.rounded_stroke_background_11_p
                )
            } else {
                holder.cardContainer.foreground = ContextCompat.getDrawable(
                    context,
                    R.drawable.rounded_stroke_background_11_n
                )
            }
        } else {
            holder.cardContainer.foreground = ContextCompat.getDrawable(
                context,
                R.drawable.rounded_stroke_background_11_n_2
            )
        }
    }

    /**
     * The label comes from marketTypeLabel with false as its second argument, and the view is
     * always made visible.
     */
    private fun bindTradingMode(holder: SignalViewHolder, infoItem: ExchangeInfoItem) {
        val labelText = MarketFormatUtils.marketTypeLabel(infoItem.marketType, false)
        holder.tradingMode.setText(labelText)
        holder.tradingMode.visibility = View.VISIBLE
    }

    /**
     * Example: name "BTC" with quoteCurrency "USDT" gives the titles "BTC" and " / USDT". A null
     * or blank quote gives an empty second title.
     */
    private fun bindMarketTitles(holder: SignalViewHolder, infoItem: ExchangeInfoItem) {
        val pair = infoItem.name
        holder.marketTitle.setText(pair)

        val suffix = infoItem.quoteCurrency?.takeIf { it.isNotBlank() }?.let {
            " / ${infoItem.quoteCurrency}"
        } ?: ""

        holder.tradingMarketTitle.setText(suffix)
    }

    /**
     * Each flag sets VISIBLE or GONE in both directions, so a recycled holder never keeps a label
     * from another item.
     */
    private fun bindLabels(holder: SignalViewHolder, item: KTSignalDetailItem) {
        if (item.isVirtual) {
            holder.virtualLabel.visibility = View.VISIBLE
        } else {
            holder.virtualLabel.visibility = View.GONE
        }

        if (item.isClosing) {
            holder.closingLabel.visibility = View.VISIBLE
        } else {
            holder.closingLabel.visibility = View.GONE
        }
    }

    /**
     * Long items get green text, the up-right arrow tinted positive_green and scaleX 1. Short
     * items get red text, the down-right arrow tinted negative_red and scaleX -1, which mirrors
     * the arrow horizontally. Text colors come from theme attributes; arrow tints come from color
     * resources.
     */
    private fun bindSide(holder: SignalViewHolder, item: KTSignalDetailItem) {
        val sideText = item.getSideTitle()

        if (item.isLongSide) {
            holder.sideLabel.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
            )
            holder.sideArrow.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.arrow_up_right)
            )
            ImageViewCompat.setImageTintList(
                holder.sideArrow,
                ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.positive_green)
                )
            )
            holder.sideArrow.scaleX = 1f
        } else {
            holder.sideLabel.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
            )
            holder.sideArrow.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.arrow_down_right)
            )
            ImageViewCompat.setImageTintList(
                holder.sideArrow,
                ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.negative_red)
                )
            )
            holder.sideArrow.scaleX = -1f
        }

        holder.sideLabel.setText(sideText)
        holder.sideLabel.visibility = View.VISIBLE
        holder.sideArrow.visibility = View.VISIBLE
    }

    /**
     * Shown only for futures items that have leverage. Example: leverage 10 with isolated prefix
     * "ISO" gives "10x ISO". When hasText rejects the prefix, it is appended as it is, without the
     * space.
     */
    private fun bindLeverage(holder: SignalViewHolder, item: KTSignalDetailItem) {
        if (item.isFuturesInfo() && item.hasLeverage()) {
            val isolatedPrefix = item.getIsolatedPrefix()
            val isolatedText = if (MarketFormatUtils.hasText(isolatedPrefix)) " $isolatedPrefix" else isolatedPrefix

            holder.leverageValue.visibility = View.VISIBLE
            holder.leverageValue.setText("${item.leverage}x$isolatedText")
        } else {
            holder.leverageValue.visibility = View.GONE
        }
    }

    private fun bindAmounts(
        holder: SignalViewHolder,
        item: KTSignalDetailItem,
        infoItem: ExchangeInfoItem
    ) {
        // The approximate cost row follows the same futures-with-leverage rule as bindLeverage,
        // prefixed with ≈.
        if (item.isFuturesInfo() && item.hasLeverage()) {
            holder.costUsdtContainer.visibility = View.VISIBLE
            holder.costUsdt.setText("≈${item.valueLabel}")
        } else {
            holder.costUsdtContainer.visibility = View.GONE
        }

        // The USDT amount, the ≈ fiat amount and the fiat symbol are set for every item.
        holder.amountUsdt.setText(item.usdtValueLabel)
        holder.amountFiat.setText("≈${item.fiatValueText}")
        holder.amountFiatCurrency.setText(item.currentFiatSymbol)
    }

    /**
     * Colors both the percent and the quote profit line by the sign of profitAdjustedPercent:
     * above 0.0 green, below red, exactly 0.0 primary text. Example: -1.8 makes both red, and the
     * percent from formatProfitPercent(true) is wrapped in parentheses.
     */
    private fun bindProfit(
        holder: SignalViewHolder,
        item: KTSignalDetailItem,
        infoItem: ExchangeInfoItem
    ) {
        val profitValue = item.profitAdjustedPercent
        val profitText = item.formatProfitPercent(true)

        when {
            profitValue > 0.0 -> holder.profitValue.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
            )
            profitValue < 0.0 -> holder.profitValue.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
            )
            else -> holder.profitValue.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
            )
        }

        holder.profitValue.setText("($profitText)")

        // The finished icon appears for items whose status is filled and is hidden for all others.
        if (item.isStatusFilled()) {
            holder.profitFinishedIcon.visibility = View.VISIBLE
        } else {
            holder.profitFinishedIcon.visibility = View.GONE
        }

        holder.quoteProfitValue.setText(item.formatProfitLine())

        when {
            profitValue > 0.0 -> holder.quoteProfitValue.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
            )
            profitValue < 0.0 -> holder.quoteProfitValue.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
            )
            else -> holder.quoteProfitValue.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
            )
        }
    }

    /**
     * Applies the same three-way sign rule as bindProfit to the fiat amount and its currency
     * symbol together. The color follows the percent value, not the fiat text.
     */
    private fun bindProfitFiat(holder: SignalViewHolder, item: KTSignalDetailItem) {
        val profitValue = item.profitAdjustedPercent

        holder.profitFiatRate.setText(item.formatProfitFiat())
        holder.profitFiatRateCurrency.setText(item.currentFiatSymbol)

        when {
            profitValue > 0.0 -> {
                holder.profitFiatRate.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                )
                holder.profitFiatRateCurrency.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                )
            }
            profitValue < 0.0 -> {
                holder.profitFiatRate.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                )
                holder.profitFiatRateCurrency.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                )
            }
            else -> {
                holder.profitFiatRate.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
                )
                holder.profitFiatRateCurrency.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
                )
            }
        }
    }

    private fun bindStartDate(
        holder: SignalViewHolder,
        item: KTSignalDetailItem,
        infoItem: ExchangeInfoItem
    ) {
        // Shows formattedCreationDate for every item, open or closed.
        holder.startDateLabel.setText(item.formattedCreationDate)
    }

    /**
     * Open items hide the finish date and the duration; closed items show getDisplayDate and
     * getDurationText.
     */
    private fun bindFinishDate(holder: SignalViewHolder, item: KTSignalDetailItem) {
        if (item.isOpen()) {
            holder.finishDateLabel.visibility = View.GONE
            holder.signalDurationContainer.visibility = View.GONE
            return
        }

        holder.finishDateLabel.setText(item.getDisplayDate())
        holder.finishDateLabel.visibility = View.VISIBLE
        holder.signalDurationLabel.setText(item.getDurationText())
        holder.signalDurationContainer.visibility = View.VISIBLE
    }

    /**
     * Example: ageText "2h" is shown as "(2h)"; text that fails hasText hides the label.
     */
    private fun bindElapsedTime(holder: SignalViewHolder, item: KTSignalDetailItem) {
        val ageText = item.relativeAgeText

        if (MarketFormatUtils.hasText(ageText)) {
            holder.elapsedTimeLabel.setText("($ageText)")
            holder.elapsedTimeLabel.visibility = View.VISIBLE
        } else {
            holder.elapsedTimeLabel.visibility = View.GONE
        }
    }

    /**
     * The entry price turns light_blue2 once isEntryFilled is true, the same color bindLabelOps
     * uses for a filled entry label.
     */
    private fun bindEntry(
        holder: SignalViewHolder,
        item: KTSignalDetailItem,
        infoItem: ExchangeInfoItem
    ) {
        holder.entryValue.setText(item.entryPrice)

        if (item.isEntryFilled()) {
            holder.entryValue.setTextColor(
                ContextCompat.getColor(context, R.color.light_blue2)
            )
        } else {
            holder.entryValue.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
            )
        }

        // Example: entryValueText "50 USDT" is shown as "(50 USDT)"; text that fails hasText hides
        // the view.
        val entryValue = item.entryValueText
        if (MarketFormatUtils.hasText(entryValue)) {
            holder.entryAmount.setText("($entryValue)")
            holder.entryAmount.visibility = View.VISIBLE
        } else {
            holder.entryAmount.visibility = View.GONE
        }
    }

    private fun bindTargetsArea(
        holder: SignalViewHolder,
        item: KTSignalDetailItem,
        infoItem: ExchangeInfoItem
    ) {
        // buildColoredOpsText returns styled text built with the context. The listener is attached
        // only when not read-only; attaching it also makes the view clickable, which
        // bindClickListener may reverse for closing items.
        val targetsText = item.buildColoredOpsText(context)
        holder.targetsValue.setText(targetsText)

        if (!readOnly) {
            holder.targetsValue.setOnClickListener { view ->
                dispatchOpenClick(item, view)
            }
        }
    }

    /**
     * Passes the bound item to the listener current at tap time; with no listener, nothing
     * happens.
     */
    private fun dispatchOpenClick(item: KTSignalDetailItem, view: View) {
        clickListener?.onSignalClick(item)
    }

    /**
     * Open items show the container with targetLabel; closed items hide it.
     */
    private fun bindOpenStatus(holder: SignalViewHolder, item: KTSignalDetailItem) {
        if (item.isOpen()) {
            holder.openStatusContainer.visibility = View.VISIBLE
            holder.openStatusOp.setText(item.targetLabel)
        } else {
            holder.openStatusContainer.visibility = View.GONE
        }
    }

    /**
     * Hides the target, stop-loss and close-all labels first, then re-shows and colors each op in
     * availableOps by its trigger status. The entry label is not part of that reset, so its
     * visibility only changes here when the entry op has a handled status.
     */
    private fun bindLabelOps(
        holder: SignalViewHolder,
        item: KTSignalDetailItem,
        infoItem: ExchangeInfoItem
    ) {
        // Hidden only in read-only mode. Nothing here sets it back to visible, so with readOnly
        // false it keeps the layout's own visibility.
        if (readOnly) {
            holder.reportIcon.visibility = View.GONE
        }

        hideTargetLabels(holder)

        // The one waiting target that gets the highlighted frame, and only while the item is open
        // and its entry order is filled.
        val nextTarget = item.nextWaitingTarget
        val waitingColor = MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)

        for (op in item.availableOps) {
            val opLabel = getOpLabel(holder, op)
            val opStatus = item.getOpStatus(op)

            // The background is cleared for every op, so a frame from an earlier bind does not
            // stay on a label that is no longer highlighted.
            opLabel.setBackground(null)

            when (opStatus.triggerStatus) {
                // For waiting ops, the entry op and the next target of an open, entry-filled item
                // get primary text with the _17 frame. Every other waiting op gets the dimmer
                // secondary color and no frame.
                TriggerOrderStatus.WAITING -> {
                    opLabel.visibility = View.VISIBLE

                    if (item.isEntryOp(op)) {
                        opLabel.setTextColor(waitingColor)
                        opLabel.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.rounded_stroke_background_17
                            )
                        )
                    } else if (item.isOpen() && op == nextTarget && item.isEntryOrderFilled) {
                        opLabel.setTextColor(waitingColor)
                        opLabel.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.rounded_stroke_background_17
                            )
                        )
                    } else {
                        opLabel.setTextColor(
                            MarketFormatUtils.resolveThemeColor(
                                context,
                                R.attr.textSecondaryAlt2Color
                            )
                        )
                    }
                }

                // Filled ops are colored by kind: entry light_blue2, stop loss red, close all
                // signal_close_all_color, any other op green.
                TriggerOrderStatus.FILLED -> {
                    opLabel.visibility = View.VISIBLE

                    when {
                        item.isEntryOp(op) -> opLabel.setTextColor(
                            ContextCompat.getColor(context, R.color.light_blue2)
                        )

                        item.isStopLossOp(op) -> opLabel.setTextColor(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                        )

                        item.isCloseAllOp(op) -> opLabel.setTextColor(
                            ContextCompat.getColor(context, R.color.signal_close_all_color)
                        )

                        else -> opLabel.setTextColor(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                        )
                    }
                }

                // Expired, canceled, rejected and none all show the label in the same secondary
                // color. Any other status leaves the label as hideTargetLabels left it.
                TriggerOrderStatus.EXPIRED -> {
                    opLabel.visibility = View.VISIBLE
                    opLabel.setTextColor(
                        MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryAlt2Color)
                    )
                }

                TriggerOrderStatus.CANCELED -> {
                    opLabel.visibility = View.VISIBLE
                    opLabel.setTextColor(
                        MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryAlt2Color)
                    )
                }

                TriggerOrderStatus.REJECTED -> {
                    opLabel.visibility = View.VISIBLE
                    opLabel.setTextColor(
                        MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryAlt2Color)
                    )
                }

                TriggerOrderStatus.NONE -> {
                    opLabel.visibility = View.VISIBLE
                    opLabel.setTextColor(
                        MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryAlt2Color)
                    )
                }

                else -> {
                }
            }
        }
    }

    /**
     * With a stop-loss op, the label reads the short stop-loss text in red and the value shows the
     * formatted STOPLOSS price. Without one, the same row shows the entry price instead.
     */
    private fun bindStopLoss(
        holder: SignalViewHolder,
        item: KTSignalDetailItem,
        infoItem: ExchangeInfoItem
    ) {
        if (item.hasStopLossOp) {
            holder.stopLossLabel.setText(
                StringResolver.instance.getString(R.string.stop_loss_short_colon)
            )
            holder.stopLossLabel.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
            )

            // Value color: primary while open, red for a closed item where isStopLoss1Filled2
            // holds, secondary for any other closed item.
            if (item.isOpen()) {
                holder.stopLossLabelValue.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
                )
            } else if (item.isStopLoss1Filled2()) {
                holder.stopLossLabelValue.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                )
            } else {
                holder.stopLossLabelValue.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryAlt2Color)
                )
            }

            holder.stopLossLabelValue.setText(
                item.formatOpPrice(TakeProfitLevel.STOPLOSS)
            )

            // The break-even tag appears only when the item has a stop loss and hasSlToBreakEven
            // is true; the entry branch below always hides it.
            if (item.hasSlToBreakEven()) {
                holder.stopLossLabelBreakEven.visibility = View.VISIBLE
            } else {
                holder.stopLossLabelBreakEven.visibility = View.GONE
            }
        } else {
            // Without a stop-loss op, the row shows the entry label in light_blue2 whether or not
            // the entry filled, unlike bindEntry, which colors only filled entries.
            holder.stopLossLabel.setText(
                StringResolver.instance.getString(R.string.entry_minified_colon)
            )
            holder.stopLossLabel.setTextColor(
                ContextCompat.getColor(context, R.color.light_blue2)
            )
            holder.stopLossLabelValue.setText(item.entryPrice)
            holder.stopLossLabelValue.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
            )
            holder.stopLossLabelBreakEven.visibility = View.GONE
        }
    }

    /**
     * Shown only when hasFilledCloseAllWithVolume holds. The price is red when
     * isCloseAllBeyondEntry is true and green otherwise, the same color rule as bindClosePrice,
     * which is gated by isCloseAllDone instead.
     */
    private fun bindCloseAll(
        holder: SignalViewHolder,
        item: KTSignalDetailItem,
        infoItem: ExchangeInfoItem
    ) {
        if (item.hasFilledCloseAllWithVolume()) {
            holder.closeAllContainer.visibility = View.VISIBLE
            holder.closeAllLabelValue.setText(item.formatOpPrice(TakeProfitLevel.CLOSEALL))

            if (item.isCloseAllBeyondEntry()) {
                holder.closeAllLabelValue.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                )
            } else {
                holder.closeAllLabelValue.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                )
            }
        } else {
            holder.closeAllContainer.visibility = View.GONE
        }
    }

    private fun bindLastPriceTarget(
        holder: SignalViewHolder,
        item: KTSignalDetailItem,
        infoItem: ExchangeInfoItem
    ) {
        // Open items show the last price and last target. The label is the target_short text
        // followed by lastTargetNumber and a colon, e.g. number 3 gives that text then "3:". The
        // last price color is set later, in bindGraphicStatus.
        if (item.isOpen()) {
            holder.lastPriceValue.setText(item.getLastPriceString())
            holder.lastPriceContainer.visibility = View.VISIBLE
            holder.lastTargetLabel.setText(
                StringResolver.instance.getString(R.string.target_short) +
                    item.lastTargetNumber +
                    ":"
            )
            holder.lastTargetValue.setText(item.lastTargetPrice)
            holder.lastTargetContainer.visibility = View.VISIBLE
        } else {
            holder.lastPriceContainer.visibility = View.GONE
            holder.lastTargetContainer.visibility = View.GONE
        }
    }

    /**
     * Open items hide the container and return. For closed, filled items the status is chosen from
     * stop loss, close by user and all targets completed, in that order. Canceled and other
     * statuses show a red cross with their own text.
     */
    private fun bindFinishStatus(holder: SignalViewHolder, item: KTSignalDetailItem) {
        if (item.isOpen()) {
            holder.finishStatusContainer.visibility = View.GONE
            return
        }

        when {
            item.isStatusFilled() -> {
                holder.finishStatusContainer.visibility = View.VISIBLE

                // Stop loss is checked first, so an item that is both stop-loss filled and
                // close-all filled reads as finished with stop loss.
                when {
                    item.isStopLoss1Filled2() -> {
                        holder.finishedStatusImage.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.red_tick)
                        )
                        holder.finishedStatusLabel.setText(
                            StringResolver.instance.getString(R.string.finished_with_stop_loss)
                        )
                        holder.finishedStatusLabel.setTextColor(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                        )
                    }

                    item.isCloseAllFilled -> {
                        holder.finishedStatusImage.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_stop)
                        )
                        holder.finishedStatusLabel.setText(
                            StringResolver.instance.getString(R.string.closed_by_user)
                        )
                        holder.finishedStatusLabel.setTextColor(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
                        )
                    }

                    else -> {
                        holder.finishedStatusImage.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.green_tick)
                        )
                        holder.finishedStatusLabel.setText(
                            StringResolver.instance.getString(R.string.finished_all_targets_completed)
                        )
                        holder.finishedStatusLabel.setTextColor(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
                        )
                    }
                }
            }

            // Reached only when isStatusFilled is false. If none of the three cases match, the
            // when has no else, and the container keeps its visibility from an earlier bind.
            item.isCanceled() -> {
                holder.finishStatusContainer.visibility = View.VISIBLE
                holder.finishedStatusImage.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.red_cross)
                )
                holder.finishedStatusLabel.setText(
                    StringResolver.instance.getString(R.string.trading_bot_status_canceled_by_user)
                )
                holder.finishedStatusLabel.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                )
            }

            item.isStatusOther() -> {
                holder.finishStatusContainer.visibility = View.VISIBLE
                holder.finishedStatusImage.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.red_cross)
                )
                holder.finishedStatusLabel.setText(
                    StringResolver.instance.getString(R.string.canceled_by_system)
                )
                holder.finishedStatusLabel.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                )
            }
        }
    }

    private fun bindClosePrice(
        holder: SignalViewHolder,
        item: KTSignalDetailItem,
        infoItem: ExchangeInfoItem
    ) {
        // Shows the CLOSEALL price once isCloseAllDone is true: red when beyond entry, green
        // otherwise.
        if (item.isCloseAllDone) {
            holder.closePriceContainer.visibility = View.VISIBLE
            holder.closePriceValue.setText(item.formatOpPrice(TakeProfitLevel.CLOSEALL))

            if (item.isCloseAllBeyondEntry()) {
                holder.closePriceValue.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                )
            } else {
                holder.closePriceValue.setTextColor(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                )
            }
        } else {
            holder.closePriceContainer.visibility = View.GONE
        }
    }

    private fun bindError(holder: SignalViewHolder, item: KTSignalDetailItem) {
        // Runs after bindProfit and bindProfitFiat and overrides their containers. For
        // isStatusOther items, the profit and fiat profit containers become INVISIBLE, keeping
        // their space, and the failure tag is shown. All other items get those containers back and
        // the error row hidden.
        if (item.isStatusOther()) {
            if (MarketFormatUtils.hasText(item.errorMessage)) {
                holder.errorRow.visibility = View.VISIBLE
                holder.errorMessage.setText(item.errorMessage)
            } else {
                holder.errorRow.visibility = View.GONE
            }

            holder.profitContainer.visibility = View.INVISIBLE
            holder.fiatProfitContainer.visibility = View.INVISIBLE
            holder.failureTagsContainer.visibility = View.VISIBLE

            // Example: an other-status item that is also canceled shows the canceled text;
            // otherwise it shows the failure text.
            if (item.isCanceled()) {
                holder.failureLabel.setText(
                    StringResolver.instance.getString(R.string.canceled)
                )
            } else {
                holder.failureLabel.setText(
                    StringResolver.instance.getString(R.string.failure)
                )
            }
        } else {
            holder.errorRow.visibility = View.GONE
            holder.profitContainer.visibility = View.VISIBLE
            holder.fiatProfitContainer.visibility = View.VISIBLE
            holder.failureTagsContainer.visibility = View.GONE
        }
    }

    private fun bindClickListener(holder: SignalViewHolder, item: KTSignalDetailItem) {
        // Closing items and read-only adapters get clickability turned off on the card and the
        // targets text. This runs last in bindItem so it overrides the clickability that the
        // movement method and the targets listener switched on.
        if (item.isClosing || readOnly) {
            holder.signalContainer.isClickable = false
            holder.targetsValue.isClickable = false
            return
        }

        // Clickability is turned back on here because a recycled holder may have been switched off
        // for a closing item.
        holder.signalContainer.isClickable = true
        holder.targetsValue.isClickable = true

        // The lambda captures this item, so each bind replaces the card listener with one for the
        // current item.
        holder.signalContainer.setOnClickListener { view ->
            dispatchDetailClick(item, view)
        }
    }

    private fun dispatchDetailClick(item: KTSignalDetailItem, view: View) {
        // Card taps report the same way as targets taps, through the listener current at tap time.
        clickListener?.onSignalClick(item)
    }

    private fun getOpLabel(holder: SignalViewHolder, op: TakeProfitLevel): TextView {
        // Maps each TakeProfitLevel to its label. The when has no else branch, so a new
        // TakeProfitLevel constant will not compile until it is mapped here.
        return when (op) {
            TakeProfitLevel.ENTRY -> holder.signalResumeE
            TakeProfitLevel.TARGET1 -> holder.signalResumeT1
            TakeProfitLevel.TARGET2 -> holder.signalResumeT2
            TakeProfitLevel.TARGET3 -> holder.signalResumeT3
            TakeProfitLevel.TARGET4 -> holder.signalResumeT4
            TakeProfitLevel.TARGET5 -> holder.signalResumeT5
            TakeProfitLevel.TARGET6 -> holder.signalResumeT6
            TakeProfitLevel.TARGET7 -> holder.signalResumeT7
            TakeProfitLevel.TARGET8 -> holder.signalResumeT8
            TakeProfitLevel.TARGET9 -> holder.signalResumeT9
            TakeProfitLevel.TARGET10 -> holder.signalResumeT10
            TakeProfitLevel.STOPLOSS -> holder.signalResumeSl
            TakeProfitLevel.CLOSEALL -> holder.signalResumeCa
        }
    }

    /**
     * Resets every op label except the entry label to GONE, before bindLabelOps shows the ones
     * this item has.
     */
    private fun hideTargetLabels(holder: SignalViewHolder) {
        holder.signalResumeT1.visibility = View.GONE
        holder.signalResumeT2.visibility = View.GONE
        holder.signalResumeT3.visibility = View.GONE
        holder.signalResumeT4.visibility = View.GONE
        holder.signalResumeT5.visibility = View.GONE
        holder.signalResumeT6.visibility = View.GONE
        holder.signalResumeT7.visibility = View.GONE
        holder.signalResumeT8.visibility = View.GONE
        holder.signalResumeT9.visibility = View.GONE
        holder.signalResumeT10.visibility = View.GONE
        holder.signalResumeSl.visibility = View.GONE
        holder.signalResumeCa.visibility = View.GONE
    }

    /**
     * Resets all chart state, then places one marker and one divider per op, then draws the price
     * indicator, the floating strips, the finish line and the arrows from margins gathered in the
     * loop. Every position is a left margin in pixels, computed as ratio × availableWidth.
     */
    private fun bindGraphicStatus(holder: SignalViewHolder, item: KTSignalDetailItem) {
        // The op equal to lastExecOp takes the End icon and the End divider, which keep their
        // layout position instead of a computed margin.
        val currentOp = item.lastExecOp
        // floatingLineMargin and firstOpMargin record the entry's margin. floatingGoLeftLine holds
        // the largest margin among filled targets. lastLineMargin feeds the right arrow and is
        // updated from filled targets, the price indicator and the close-all price. opCount counts
        // placed ops.
        var floatingLineMargin = 0
        var floatingGoLeftLine = 0
        var firstOpMargin = 0
        var lastLineMargin = 0
        var opCount = 0

        (holder.floatingLineCompletedBackground.layoutParams as RelativeLayout.LayoutParams).leftMargin = 0
        (holder.floatingLineBackground.layoutParams as RelativeLayout.LayoutParams).leftMargin = 0
        (holder.floatingLineBaseBackground.layoutParams as RelativeLayout.LayoutParams).leftMargin = 0
        (holder.floatingLineLossBackground.layoutParams as RelativeLayout.LayoutParams).leftMargin = 0

        // Together with the margin reset above, every marker and the go-back indicator start
        // hidden; only this item's ops are shown again below.
        holder.graphStatusIconStart.visibility = View.GONE
        holder.graphStatusIcon1.visibility = View.GONE
        holder.graphStatusIcon2.visibility = View.GONE
        holder.graphStatusIcon3.visibility = View.GONE
        holder.graphStatusIcon4.visibility = View.GONE
        holder.graphStatusIcon5.visibility = View.GONE
        holder.graphStatusIcon6.visibility = View.GONE
        holder.graphStatusIcon7.visibility = View.GONE
        holder.graphStatusIcon8.visibility = View.GONE
        holder.graphStatusIcon9.visibility = View.GONE
        holder.graphStatusIcon10.visibility = View.GONE
        holder.graphStatusIconEnd.visibility = View.GONE
        holder.graphStatusIconClose.visibility = View.GONE
        holder.graphicStatusPriceGoBackIndicator.visibility = View.GONE

        // The old divider layout is removed and a new one inflated on each bind, because each
        // ViewStub inflates only once. The new layout is added to the container only after the
        // loop.
        holder.graphicStatusDivContainer.removeAllViews()

        val divLayout = LayoutInflater.from(context)
            .inflate(R.layout.graphic_status_chart_div_layout, holder.graphicStatusDivContainer, false)

        // Example: availableOpsList [ENTRY, TARGET1, TARGET2, STOPLOSS] with lastExecOp TARGET1.
        // Index 0 uses the Start icon and Start stub, TARGET1 uses the End icon and End divider,
        // TARGET2 uses Icon2 and Div2, and STOPLOSS uses Icon3 and Div3.
        for ((index, op) in item.availableOpsList.withIndex()) {
            val shouldBeLast = op == currentOp
            // shouldGoRight equals shouldBeLast; it selects the End icon and skips the computed
            // margin.
            val shouldGoRight = shouldBeLast

            val opIcon = if (shouldGoRight) {
                holder.graphStatusIconEnd
            } else {
                getOpIcon(holder, index)
            }

            // Short items mirror the icon; only the entry icon is turned back below.
            if (item.isShortSide) {
                opIcon.scaleX = -1f
            }

            // Close-all ops always draw on graphStatusIconClose, whatever their index, and always
            // with ic_stop.
            val actualOpIcon = if (item.isCloseAllOp(op)) {
                holder.graphStatusIconClose
            } else {
                opIcon
            }

            // Drawable precedence: close all first, then finished-session for the last executed op
            // of a filled item, then entry, stop loss and target. An op matching none of these
            // keeps its previous drawable.
            if (item.isCloseAllOp(op)) {
                actualOpIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_stop)
                )
            } else if (item.isStatusFilled() && item.isLastExecOp(op)) {
                actualOpIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_finish_session)
                )
            } else if (item.isEntryOp(op)) {
                actualOpIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_entry)
                )
                // Undoes the mirror applied above, so the entry symbol keeps its normal
                // orientation on short items.
                if (item.isShortSide) {
                    actualOpIcon.scaleX = 1f
                }
            } else if (item.isStopLossOp(op)) {
                actualOpIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.red_cross2)
                )
            } else if (item.isTargetOp(op)) {
                actualOpIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_target)
                )
            }

            // Example: availableWidth 900.0 and ratio 0.25 give a 225 px left margin; the
            // multiplyRounded result is truncated by toInt.
            val opPositionRatio = item.getOpPositionRatio(op)
            val rawOpMargin = MarketFormatUtils.multiplyRounded(availableWidth, opPositionRatio)
            val marginLeft = rawOpMargin.toInt()

            if (!shouldGoRight) {
                (actualOpIcon.layoutParams as RelativeLayout.LayoutParams).leftMargin = marginLeft
            }

            // The entry margin sets the completed strip's start and firstOpMargin, used later as
            // the lower bound for the main strip and the arrows.
            if (item.isEntryOp(op)) {
                floatingLineMargin = marginLeft
                firstOpMargin = marginLeft
                (holder.floatingLineCompletedBackground.layoutParams as RelativeLayout.LayoutParams)
                    .leftMargin = floatingLineMargin
            } else if (item.isTargetOp(op)) {
                // Filled targets push the main strip right to the furthest filled target. The <
                // check makes list order irrelevant: targets at 450 and 300 leave 450.
                if (item.isOpFilled(op) && floatingGoLeftLine < marginLeft) {
                    floatingGoLeftLine = marginLeft
                    lastLineMargin = floatingGoLeftLine
                    (holder.floatingLineBackground.layoutParams as RelativeLayout.LayoutParams)
                        .leftMargin = floatingGoLeftLine
                }
            }

            actualOpIcon.visibility = View.VISIBLE

            // The last executed op uses the End divider, looked up by id; other ops take the stub
            // matching their index, so index 0 gets Start, 11 gets Div11 and anything higher gets
            // End.
            val divView = if (op == currentOp) {
                divLayout.findViewById<View>(R.id.graphicStatusDivEnd)
            } else {
                findDividerStub(index, divLayout)
            }

            // Filled ops use completed variants, with stop loss and a close all beyond entry using
            // the sl variant and entry its own. Unfilled ops become disabled once the item is
            // filled. Otherwise, a target is green if it is the last executed op, normal if it is
            // the current op of an open item, and disabled otherwise; stop loss is red and entry
            // is blue. Anything else gets 0, meaning no divider.
            val dividerLayout = when {
                item.isOpFilled(op) -> when {
                    item.isStopLossOp(op) -> R.layout.sg_graphic_divider_completed_sl_view
                    item.isCloseAllOp(op) -> if (item.isCloseAllBeyondEntry()) {
                        R.layout.sg_graphic_divider_completed_sl_view
                    } else {
                        R.layout.sg_graphic_divider_completed_view
                    }
                    item.isEntryOp(op) -> R.layout.sg_graphic_divider_completed_entry_view
                    else -> R.layout.sg_graphic_divider_completed_view
                }

                else -> when {
                    item.isStatusFilled() -> R.layout.sg_graphic_divider_disabled_view
                    item.isTargetOp(op) -> when {
                        shouldGoRight -> R.layout.sg_graphic_divider_green_view
                        item.isOpen() && item.currentOp == op -> R.layout.sg_graphic_divider_view
                        else -> R.layout.sg_graphic_divider_disabled_view
                    }
                    item.isStopLossOp(op) -> R.layout.sg_graphic_divider_red_view
                    item.isEntryOp(op) -> R.layout.sg_graphic_divider_blue_view
                    else -> 0
                }
            }

            // An inflated stub has no parent, so a second op mapping to the same stub skips the
            // margin and inflation step.
            if (divView.parent != null) {
                if (!shouldGoRight) {
                    (divView.layoutParams as RelativeLayout.LayoutParams).leftMargin = marginLeft
                }

                // Only stubs with a chosen layout are inflated. If the End divider is a plain
                // view, only its visibility changes, plus its margin when it is not on the
                // go-right path.
                if (divView is ViewStub && dividerLayout != 0) {
                    divView.layoutResource = dividerLayout
                    divView.inflate()
                }
            }

            // Hidden when no layout was chosen, or for a stop-loss op when hasSlToBreakEven is
            // true. Once a stub is inflated, ViewStub applies this visibility to the inflated
            // view.
            if (dividerLayout == 0 || (item.isStopLossOp(op) && item.hasSlToBreakEven())) {
                divView.visibility = View.GONE
            } else {
                divView.visibility = View.VISIBLE
            }

            // Ends equal to the size of availableOpsList and is used after the loop as the icon
            // index right after the last op.
            opCount++
        }

        // Added only now, so all margin and inflation work happens before the layout joins the
        // view tree.
        holder.graphicStatusDivContainer.addView(divLayout)

        // Short items mirror every divider, as their icons are mirrored. The ?. skips any id not
        // found in the added layout.
        var scaleLeftRight = 1f
        if (!item.isLongSide) {
            scaleLeftRight = -1f
        }

        holder.graphicStatusDivContainer.findViewById<View>(R.id.graphicStatusDivStart)?.scaleX = scaleLeftRight
        holder.graphicStatusDivContainer.findViewById<View>(R.id.graphicStatusDiv1)?.scaleX = scaleLeftRight
        holder.graphicStatusDivContainer.findViewById<View>(R.id.graphicStatusDiv2)?.scaleX = scaleLeftRight
        holder.graphicStatusDivContainer.findViewById<View>(R.id.graphicStatusDiv3)?.scaleX = scaleLeftRight
        holder.graphicStatusDivContainer.findViewById<View>(R.id.graphicStatusDiv4)?.scaleX = scaleLeftRight
        holder.graphicStatusDivContainer.findViewById<View>(R.id.graphicStatusDiv5)?.scaleX = scaleLeftRight
        holder.graphicStatusDivContainer.findViewById<View>(R.id.graphicStatusDiv6)?.scaleX = scaleLeftRight
        holder.graphicStatusDivContainer.findViewById<View>(R.id.graphicStatusDiv7)?.scaleX = scaleLeftRight
        holder.graphicStatusDivContainer.findViewById<View>(R.id.graphicStatusDiv8)?.scaleX = scaleLeftRight
        holder.graphicStatusDivContainer.findViewById<View>(R.id.graphicStatusDiv9)?.scaleX = scaleLeftRight
        holder.graphicStatusDivContainer.findViewById<View>(R.id.graphicStatusDiv10)?.scaleX = scaleLeftRight
        holder.graphicStatusDivContainer.findViewById<View>(R.id.graphicStatusDiv11)?.scaleX = scaleLeftRight
        holder.graphicStatusDivContainer.findViewById<View>(R.id.graphicStatusDivEnd)?.scaleX = scaleLeftRight

        val lastPriceValue = item.lastPriceValue
        var goLeftLine = 0

        if (item.isOpen()) {
            // For open items with a stop loss, the price indicator sits at the last price's ratio
            // only when the price is beyond the stop-loss level and not above the last target.
            // goLeftLine records that margin and otherwise stays 0.
            if (item.hasStopLossOp) {
                if (item.isLastPriceBeyondStopLossLevel && item.isLastPriceNotAboveLastTarget()) {
                    lastLineMargin = MarketFormatUtils
                        .multiplyRounded(availableWidth, item.getPriceRatio(lastPriceValue))
                        .toInt()

                    (holder.graphicStatusLastIndicator.layoutParams as RelativeLayout.LayoutParams).leftMargin = lastLineMargin
                    holder.graphicStatusLastIndicator.visibility = View.VISIBLE
                    goLeftLine = lastLineMargin
                } else {
                    holder.graphicStatusLastIndicator.visibility = View.GONE
                }
            } else {
                // Without a stop loss, when the last price is at an extreme, the icon slot right
                // after the last placed op is shown with no drawable. The indicator is always
                // shown in this branch, at whatever margin its layout params already hold.
                if (item.isLastPriceAtExtreme()) {
                    val opIcon = getOpIcon(holder, opCount)
                    opIcon.setImageDrawable(null)
                    opIcon.visibility = View.VISIBLE
                }

                holder.graphicStatusLastIndicator.visibility = View.VISIBLE
            }

            // Extends the main strip to the price indicator when the entry is filled and the price
            // is profitable and beyond the next target. Since goLeftLine stays 0 unless the
            // stop-loss branch set it, this moves the strip only for items with a stop loss.
            if (item.isEntryOrderFilled &&
                item.isLastPriceProfitable() &&
                item.isLastPriceBeyondNextTarget() &&
                item.isOpen()
            ) {
                if (floatingGoLeftLine < goLeftLine) {
                    (holder.floatingLineBackground.layoutParams as RelativeLayout.LayoutParams)
                        .leftMargin = goLeftLine
                }
            }
        } else {
            // Closed items hide the price indicator.
            holder.graphicStatusLastIndicator.visibility = View.GONE
        }

        // For a filled close all, the execution price becomes a margin, e.g. ratio 0.6 at width
        // 900 gives 540. That margin becomes lastLineMargin and goLeftLine, and it extends the
        // main strip if it lies beyond the furthest filled target.
        if (item.isCloseAllFilled) {
            lastLineMargin = MarketFormatUtils
                .multiplyRounded(
                    availableWidth,
                    item.getPriceRatio(item.getOpExecPrice(TakeProfitLevel.CLOSEALL))
                )
                .toInt()

            if (floatingGoLeftLine < lastLineMargin) {
                (holder.floatingLineBackground.layoutParams as RelativeLayout.LayoutParams)
                    .leftMargin = lastLineMargin
            }

            goLeftLine = lastLineMargin
        }

        // The loss strip shows in three cases. If stop loss 1 filled, it stays at margin 0 from
        // the reset. If an open, entry-filled item's price is worse than entry and beyond the
        // stop-loss level, or if close all is done beyond entry, it moves to goLeftLine and the
        // last price turns red.
        if (item.isStopLoss1Filled) {
            holder.floatingLineLossBackground.visibility = View.VISIBLE

            val lineLayoutParams = holder.floatingLineBackground.layoutParams as RelativeLayout.LayoutParams
            // Example: main strip margin 0 and entry margin 225 move the strip to 225, so in every
            // loss case the main strip never starts left of the entry.
            if (lineLayoutParams.leftMargin < firstOpMargin) {
                (holder.floatingLineBackground.layoutParams as RelativeLayout.LayoutParams)
                    .leftMargin = firstOpMargin
            }
        } else if (item.isLastPriceWorseThanEntry() &&
            item.isOpen() &&
            item.isEntryOrderFilled &&
            item.isLastPriceBeyondStopLossLevel
        ) {
            holder.floatingLineLossBackground.visibility = View.VISIBLE

            (holder.floatingLineLossBackground.layoutParams as RelativeLayout.LayoutParams)
                .leftMargin = goLeftLine

            val lineLayoutParams = holder.floatingLineBackground.layoutParams as RelativeLayout.LayoutParams
            if (lineLayoutParams.leftMargin < firstOpMargin) {
                (holder.floatingLineBackground.layoutParams as RelativeLayout.LayoutParams)
                    .leftMargin = firstOpMargin
            }

            holder.lastPriceValue.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
            )
        } else if (item.isCloseAllDone && item.isCloseAllBeyondEntry()) {
            holder.floatingLineLossBackground.visibility = View.VISIBLE

            (holder.floatingLineLossBackground.layoutParams as RelativeLayout.LayoutParams)
                .leftMargin = goLeftLine

            val lineLayoutParams = holder.floatingLineBackground.layoutParams as RelativeLayout.LayoutParams
            if (lineLayoutParams.leftMargin < firstOpMargin) {
                (holder.floatingLineBackground.layoutParams as RelativeLayout.LayoutParams)
                    .leftMargin = firstOpMargin
            }

            holder.lastPriceValue.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
            )
        } else {
            // With no loss case, the strip is hidden and the last price goes back to the primary
            // color.
            holder.floatingLineLossBackground.visibility = View.GONE
            holder.lastPriceValue.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
            )
        }

        // Hidden by default. It is shown only when the loss strip is visible, the entry is filled,
        // and the entry lies more than minLabelGap right of the loss strip's start.
        holder.graphicStatusArrowLeftIndicator.visibility = View.GONE

        if (holder.floatingLineLossBackground.visibility == View.VISIBLE) {
            val left = (holder.floatingLineLossBackground.layoutParams as RelativeLayout.LayoutParams).leftMargin

            if (item.isEntryOrderFilled && firstOpMargin - left > minLabelGap) {
                holder.graphicStatusArrowLeftIndicator.visibility = View.VISIBLE

                var moreSpace = 0
                // Example: left 200, with labelOffset 21 px and 2 dp of 6 px, gives 227. When left
                // is 0 or close all is done, no extra is added.
                if (left > 0 && !item.isCloseAllDone) {
                    moreSpace = MarketFormatUtils.dpToPixels(2)
                }

                val arrowLeft = left + labelOffset + moreSpace
                (holder.graphicStatusArrowLeftIndicator.layoutParams as RelativeLayout.LayoutParams)
                    .leftMargin = arrowLeft
            }
        }

        // The finish line shows when isHighestTargetCrossed holds, or when some target has filled
        // and either a filled item has isStopLoss1Filled2 or an open item has
        // isHighestFilledTargetCrossed.
        val showFinishLine = (floatingGoLeftLine > 0 &&
            ((item.isStatusFilled() && item.isStopLoss1Filled2()) ||
                (item.isOpen() && item.isHighestFilledTargetCrossed))) ||
            item.isHighestTargetCrossed

        // The completed-back strip is only updated on API 23 and later; on earlier versions it
        // keeps its layout visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (showFinishLine) {
                // The strip starts at the larger of goLeftLine and the entry margin: goLeftLine
                // 400 with entry 225 gives 400, and goLeftLine 0 gives 225.
                val isNotTargetTouched = goLeftLine > floatingLineMargin
                val finalLeftMargin = if (isNotTargetTouched) goLeftLine else floatingLineMargin

                (holder.floatingLineCompletedBackBackground.layoutParams as RelativeLayout.LayoutParams)
                    .leftMargin = finalLeftMargin

                holder.floatingLineCompletedBackBackground.visibility = View.VISIBLE
            } else {
                holder.floatingLineCompletedBackBackground.visibility = View.GONE
            }
        }

        // The go-back indicator copies the main strip's final margin, so this must run after every
        // strip adjustment above.
        if (showFinishLine) {
            val lineLayoutParams = holder.graphicStatusPriceGoBackIndicator.layoutParams as RelativeLayout.LayoutParams
            lineLayoutParams.leftMargin =
                (holder.floatingLineBackground.layoutParams as RelativeLayout.LayoutParams).leftMargin

            holder.graphicStatusPriceGoBackIndicator.visibility = View.VISIBLE
        } else {
            holder.graphicStatusPriceGoBackIndicator.visibility = View.GONE
        }

        // Hidden by default. It is shown when the entry is filled, lastLineMargin lies more than
        // minLabelGap right of the entry, and the item is fully filled, the entry is beyond close
        // all, or an open item's last price is in profit.
        holder.graphicStatusArrowRightIndicator.visibility = View.GONE

        if (item.isEntryOrderFilled &&
            lastLineMargin - firstOpMargin > minLabelGap &&
            (item.isFullyFilled() ||
                item.isEntryBeyondCloseAll() ||
                (item.isOpen() && item.isLastPriceInProfit()))
        ) {
            holder.graphicStatusArrowRightIndicator.visibility = View.VISIBLE

            var moreSpace2 = 0
            if (item.isOpen() && item.isLastPriceBelowLastTarget) {
                moreSpace2 = MarketFormatUtils.dpToPixels(2)
            }

            // Example: lastLineMargin 450 and labelOffset 21 give 429, or 423 with a 2 dp extra of
            // 6 px. A filled item not closed by close all then adds 4 dp, e.g. 12 px.
            var arrowLeft = lastLineMargin - labelOffset - moreSpace2

            if (item.isStatusFilled() && !item.isCloseAllDone) {
                arrowLeft += MarketFormatUtils.dpToPixels(4)
            }

            (holder.graphicStatusArrowRightIndicator.layoutParams as RelativeLayout.LayoutParams)
                .leftMargin = arrowLeft
        }

        // Margins were changed on existing LayoutParams objects without calling setLayoutParams,
        // so a layout pass is requested explicitly to apply them.
        holder.floatingLineContainer.requestLayout()
    }

    private fun getOpIcon(holder: SignalViewHolder, index: Int): ImageView {
        // Indices 0 to 10 map to Start and Icon1 to Icon10. Any larger index falls back to End,
        // the same icon the last executed op uses.
        return when (index) {
            0 -> holder.graphStatusIconStart
            1 -> holder.graphStatusIcon1
            2 -> holder.graphStatusIcon2
            3 -> holder.graphStatusIcon3
            4 -> holder.graphStatusIcon4
            5 -> holder.graphStatusIcon5
            6 -> holder.graphStatusIcon6
            7 -> holder.graphStatusIcon7
            8 -> holder.graphStatusIcon8
            9 -> holder.graphStatusIcon9
            10 -> holder.graphStatusIcon10
            else -> holder.graphStatusIconEnd
        }
    }

    private fun findDividerStub(index: Int, view: View): ViewStub {
        // Indices 0 to 11 map to Start and Div1 to Div11, and larger ones to End, looked up in the
        // given layout. The result is typed as ViewStub, so these ids must be ViewStub elements
        // there.
        return when (index) {
            0 -> view.findViewById(R.id.graphicStatusDivStart)
            1 -> view.findViewById(R.id.graphicStatusDiv1)
            2 -> view.findViewById(R.id.graphicStatusDiv2)
            3 -> view.findViewById(R.id.graphicStatusDiv3)
            4 -> view.findViewById(R.id.graphicStatusDiv4)
            5 -> view.findViewById(R.id.graphicStatusDiv5)
            6 -> view.findViewById(R.id.graphicStatusDiv6)
            7 -> view.findViewById(R.id.graphicStatusDiv7)
            8 -> view.findViewById(R.id.graphicStatusDiv8)
            9 -> view.findViewById(R.id.graphicStatusDiv9)
            10 -> view.findViewById(R.id.graphicStatusDiv10)
            11 -> view.findViewById(R.id.graphicStatusDiv11)
            else -> view.findViewById(R.id.graphicStatusDivEnd)
        }
    }

    // Horizontal space left for the status chart inside the card
    private fun measureAvailableWidth(holder: SignalViewHolder) {
        // The card's content inset is maxCardElevation + (1 − cos 45°) × radius, truncated.
        // Example: elevation 4 px and radius 10 px give 4 + 0.2929 × 10 = 6.93, which becomes 6.
        val maxCardElevation = holder.cardContainer.maxCardElevation
        val radius = holder.cardContainer.radius
        val imagePadding = (maxCardElevation + (1 - cos(Math.toRadians(45.0))) * radius).toInt()
        // The inset passes through pxToDpRounded, is added to 16, goes back through
        // dpToPixelsPrecise, and is doubled for both sides.
        val horizontalPadding =
            MarketFormatUtils.dpToPixelsPrecise(16 + MarketFormatUtils.pxToDpRounded(imagePadding)) * 2
        val gap = MarketFormatUtils.dpToPixels(12)

        // Derived from the screen width, not the RecyclerView's width. Example: a 1080 px screen
        // with 96 px of padding and a 36 px gap gives 948.0.
        availableWidth =
            (MarketFormatUtils.screenWidthPx() - horizontalPadding - gap).toDouble()
    }
}
