/*
 * Binds a list of trading signal items into RecyclerView cards. Each card shows the market header,
 * side, profit, dates, an entry/targets/stop-loss summary, a finish status and a horizontal
 * progress chart. setItems copies the items into the adapter and triggers a full refresh;
 * RecyclerView then calls onCreateViewHolder, which picks one of two row layouts by the item's
 * side, and onBindViewHolder, which hands off to bindSignal. bindSignal fills the text and color
 * state, then calls bindGraphicChart, which places icons, dividers, lines and arrows as pixel
 * margins derived from maxChartWidth; that width is computed once on the first bind and reused by
 * every later row. Taps go to one optional OnSignalClickListener unless the adapter is read-only.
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
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTSignalDetailItem
import kotlin.math.cos
import app.util.MarketFormatUtils
import app.util.StringResolver
import app.util.TradingConstants.TakeProfitLevel
import app.util.TradingConstants.TriggerOrderStatus

/**
 * The readOnly flag is fixed for the adapter's lifetime. When true, bindSignal installs no click
 * listeners, marks the card as not clickable, hides the report icon and shifts the right chart
 * arrow 4 dp further right on finished signals.
 */
class SignalDetailAdapter(
    private val context: Context,
    private val readOnly: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callback that receives the item whose card or targets text was tapped; both tap paths in
     * bindSignal deliver the same item through this one method.
     */
    interface OnSignalClickListener {
        fun onSignalClick(signal: KTSignalDetailItem)
    }

    /**
     * View type ids returned by getItemViewType: items with isLongSide get 0 and the full row
     * layout, all others get 1 and the short row layout. RecyclerView only rebinds a holder to
     * items of the type it was created for, so a holder is only ever rebound to items with the
     * same isLongSide value.
     */
    private var fullRowType = 0
    private val shortRowType = 1

    /**
     * Optional receiver for taps; while it is null the click handlers do nothing, because they
     * call it with a safe call.
     */
    private var listener: OnSignalClickListener? = null
    /**
     * The adapter's own list of rows; setItems replaces its contents, and getItemCount,
     * getItemViewType and bindSignal all read positions from it.
     */
    private val items = ArrayList<KTSignalDetailItem>()

    // Max graph pixel width (set once on first bind)
    private var maxChartWidth: Double = 0.0

    // Minimum pixel gap between line ends for the edge arrows to be drawn.
    private val MIN_GAP = MarketFormatUtils.dpToPixels(12)

    // Horizontal offset (in pixels) applied to the edge arrows.
    private val LABEL_OFFSET = MarketFormatUtils.dpToPixels(7)

    /**
     * Looks up every child view of a row once, when the holder is created, so rebinding only
     * changes properties instead of searching the view tree. Both row layouts must contain each id
     * looked up in init, because the results are stored in non-null properties and a missing id
     * fails as soon as the holder is built.
     */
    class SignalViewHolder(private val itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
        val cardContainer: CardView
        val signalContainer: View
        private val signalContainerBorderView: ViewGroup

        val currencyIcon: ImageView
        val marketTitle: TextView
        val tradingMarketTitle: TextView
        val tradingMode: TextView
        val sideLabel: TextView
        val sideArrow: ImageView
        val startDateLabel: TextView
        val finishDateLabel: TextView
        val signalDurationView: ViewGroup
        val signalDurationLabel: TextView
        val elapsedTimeLabel: TextView
        val profitContainer: ViewGroup
        val fiatProfitContainer: ViewGroup
        val profitFinishedIcon: ImageView
        val profitValue: TextView

        val failureTagsContainer: ViewGroup
        val failureLabel: TextView

        val entryValue: TextView
        val targetsValue: TextView
        val openStatusContainer: ViewGroup  //visible only when isOpen = true
        val openStatusOp: TextView
        val stopLossLabel: TextView
        val stopLossLabelValue: TextView
        val stopLossLabelBreakEven: TextView

        val lastPriceContainer: ViewGroup
        val lastPriceValue: TextView

        val lastTargetContainer: ViewGroup
        val lastTargetLabel: TextView
        val lastTargetValue: TextView

        private val waitingLabel: TextView
        private val waitingLabelValue: TextView
        private val waitingLastValue: TextView
        private val waitingImage: ImageView

        val graphicStatusLastIndicator: ImageView
        val graphicStatusPriceGoBackIndicator: ImageView
        val graphicStatusArrowLeftIndicator: ImageView
        val graphicStatusArrowRightIndicator: ImageView

        // One summary label per take-profit level, chosen by getOpTextView; the stop-loss label is
        // shared by STOPLOSS and CLOSEALL.
        val signalResumeE: TextView
        val signalResumeT1: TextView
        val signalResumeT2: TextView
        val signalResumeT3: TextView
        val signalResumeT4: TextView
        val signalResumeT5: TextView
        val signalResumeT6: TextView
        val signalResumeT7: TextView
        val signalResumeT8: TextView
        val signalResumeT9: TextView
        val signalResumeT10: TextView
        val signalResumeSL: TextView
        val reportIcon: ImageView

        private val graphicStatusChart: ViewGroup
        val floatingLineContainer: View
        val floatingLineBackground: View
        val floatingLineLossBackground: View
        val floatingLineCompletedBackground: View
        val floatingLineCompletedBackBackground: View
        val floatingLineBaseBackground: View
        // Icon slots on the chart: getGraphIcon hands out Start and 1 to 10 by list position, and
        // the End icon is used for the last executed op and for any position past 10.
        val graphStatusIconStart: ImageView
        val graphStatusIcon1: ImageView
        val graphStatusIcon2: ImageView
        val graphStatusIcon3: ImageView
        val graphStatusIcon4: ImageView
        val graphStatusIcon5: ImageView
        val graphStatusIcon6: ImageView
        val graphStatusIcon7: ImageView
        val graphStatusIcon8: ImageView
        val graphStatusIcon9: ImageView
        val graphStatusIcon10: ImageView
        val graphStatusIconEnd: ImageView

        val finishStatusContainer: ViewGroup
        val finishedStatusImage: ImageView
        val finishedStatusLabel: TextView

        private val graphicStatusContainer: ViewGroup
        private val waitingStatusContainer: ViewGroup
        val graphicStatusDivContainer: ViewGroup

        private val completedIcon: ImageView
        private val orderStatus: TextView

        // Error row
        val errorRow: ViewGroup
        val errorMessage: TextView

        // Runs the lookups once per holder against whichever of the two row layouts
        // onCreateViewHolder inflated.
        init {
            cardContainer = itemLayoutView.findViewById(R.id.cardContainer)
            signalContainer = itemLayoutView.findViewById(R.id.signalContainer)
            signalContainerBorderView = itemLayoutView.findViewById(R.id.signalContainerBorderView)
            currencyIcon = itemLayoutView.findViewById(R.id.currencyIcon)
            marketTitle = itemLayoutView.findViewById(R.id.marketTitle)
            tradingMarketTitle = itemLayoutView.findViewById(R.id.tradingMarketTitle)
            tradingMode = itemLayoutView.findViewById(R.id.tradingMode)
            sideLabel = itemLayoutView.findViewById(R.id.sideLabel)
            sideArrow = itemLayoutView.findViewById(R.id.sideArrow)
            startDateLabel = itemLayoutView.findViewById(R.id.startDateLabel)
            finishDateLabel = itemLayoutView.findViewById(R.id.finishDateLabel)
            signalDurationView = itemLayoutView.findViewById(R.id.signalDurationView)
            signalDurationLabel = itemLayoutView.findViewById(R.id.signalDurationLabel)
            elapsedTimeLabel = itemLayoutView.findViewById(R.id.elapsedTimeLabel)
            profitContainer = itemLayoutView.findViewById(R.id.profitContainer)
            fiatProfitContainer = itemLayoutView.findViewById(R.id.fiatProfitContainer)
            profitFinishedIcon = itemLayoutView.findViewById(R.id.profitFinishedIcon)
            profitValue = itemLayoutView.findViewById(R.id.profitValue)

            failureTagsContainer = itemLayoutView.findViewById(R.id.failureTagsContainer)
            failureLabel = itemLayoutView.findViewById(R.id.failureLabel)

            entryValue = itemLayoutView.findViewById(R.id.entryValue)
            targetsValue = itemLayoutView.findViewById(R.id.targetsValue)
            openStatusContainer = itemLayoutView.findViewById(R.id.openStatusContainer)
            openStatusOp = itemLayoutView.findViewById(R.id.openStatusOp)
            stopLossLabel = itemLayoutView.findViewById(R.id.stopLossLabel)
            stopLossLabelValue = itemLayoutView.findViewById(R.id.stopLossLabelValue)
            stopLossLabelBreakEven = itemLayoutView.findViewById(R.id.stopLossLabelBreakEven)

            lastPriceContainer = itemLayoutView.findViewById(R.id.lastPriceContainer)
            lastPriceValue = itemLayoutView.findViewById(R.id.lastPriceValue)

            lastTargetContainer = itemLayoutView.findViewById(R.id.lastTargetContainer)
            lastTargetLabel = itemLayoutView.findViewById(R.id.lastTargetLabel)
            lastTargetValue = itemLayoutView.findViewById(R.id.lastTargetValue)

            waitingLabel = itemLayoutView.findViewById(R.id.waitingLabel)
            waitingLabelValue = itemLayoutView.findViewById(R.id.waitingLabelValue)
            waitingLastValue = itemLayoutView.findViewById(R.id.waitingLastValue)
            waitingImage = itemLayoutView.findViewById(R.id.waitingImage)

            graphicStatusLastIndicator = itemLayoutView.findViewById(R.id.graphicStatusLastIndicator)
            graphicStatusPriceGoBackIndicator = itemLayoutView.findViewById(R.id.graphicStatusPriceGoBackIndicator)
            graphicStatusArrowLeftIndicator = itemLayoutView.findViewById(R.id.graphicStatusArrowLeftIndicator)
            graphicStatusArrowRightIndicator = itemLayoutView.findViewById(R.id.graphicStatusArrowRightIndicator)

            signalResumeE = itemLayoutView.findViewById(R.id.signalResumeE)
            signalResumeT1 = itemLayoutView.findViewById(R.id.signalResumeT1)
            signalResumeT2 = itemLayoutView.findViewById(R.id.signalResumeT2)
            signalResumeT3 = itemLayoutView.findViewById(R.id.signalResumeT3)
            signalResumeT4 = itemLayoutView.findViewById(R.id.signalResumeT4)
            signalResumeT5 = itemLayoutView.findViewById(R.id.signalResumeT5)
            signalResumeT6 = itemLayoutView.findViewById(R.id.signalResumeT6)
            signalResumeT7 = itemLayoutView.findViewById(R.id.signalResumeT7)
            signalResumeT8 = itemLayoutView.findViewById(R.id.signalResumeT8)
            signalResumeT9 = itemLayoutView.findViewById(R.id.signalResumeT9)
            signalResumeT10 = itemLayoutView.findViewById(R.id.signalResumeT10)
            signalResumeSL = itemLayoutView.findViewById(R.id.signalResumeSL)
            reportIcon = itemLayoutView.findViewById(R.id.reportIcon)

            graphicStatusChart = itemLayoutView.findViewById(R.id.graphicStatusChart)
            floatingLineContainer = itemLayoutView.findViewById(R.id.floatingLineContainer)
            floatingLineBackground = itemLayoutView.findViewById(R.id.floatingLineBackground)
            floatingLineLossBackground = itemLayoutView.findViewById(R.id.floatingLineLossBackground)
            floatingLineCompletedBackground = itemLayoutView.findViewById(R.id.floatingLineCompletedBackground)
            floatingLineCompletedBackBackground = itemLayoutView.findViewById(R.id.floatingLineCompletedBackBackground)
            floatingLineBaseBackground = itemLayoutView.findViewById(R.id.floatingLineBaseBackground)
            graphStatusIconStart = itemLayoutView.findViewById(R.id.graphStatusIconStart)
            graphStatusIcon1 = itemLayoutView.findViewById(R.id.graphStatusIcon1)
            graphStatusIcon2 = itemLayoutView.findViewById(R.id.graphStatusIcon2)
            graphStatusIcon3 = itemLayoutView.findViewById(R.id.graphStatusIcon3)
            graphStatusIcon4 = itemLayoutView.findViewById(R.id.graphStatusIcon4)
            graphStatusIcon5 = itemLayoutView.findViewById(R.id.graphStatusIcon5)
            graphStatusIcon6 = itemLayoutView.findViewById(R.id.graphStatusIcon6)
            graphStatusIcon7 = itemLayoutView.findViewById(R.id.graphStatusIcon7)
            graphStatusIcon8 = itemLayoutView.findViewById(R.id.graphStatusIcon8)
            graphStatusIcon9 = itemLayoutView.findViewById(R.id.graphStatusIcon9)
            graphStatusIcon10 = itemLayoutView.findViewById(R.id.graphStatusIcon10)
            graphStatusIconEnd = itemLayoutView.findViewById(R.id.graphStatusIconEnd)

            finishStatusContainer = itemLayoutView.findViewById(R.id.finishStatusContainer)
            finishedStatusImage = itemLayoutView.findViewById(R.id.finishedStatusImage)
            finishedStatusLabel = itemLayoutView.findViewById(R.id.finishedStatusLabel)

            graphicStatusContainer = itemLayoutView.findViewById(R.id.graphicStatusContainer)
            waitingStatusContainer = itemLayoutView.findViewById(R.id.waitingStatusContainer)
            graphicStatusDivContainer = itemLayoutView.findViewById(R.id.graphicStatusDivContainer)

            completedIcon = itemLayoutView.findViewById(R.id.completedIcon)
            orderStatus = itemLayoutView.findViewById(R.id.orderStatus)

            errorRow = itemLayoutView.findViewById(R.id.errorRow)
            errorMessage = itemLayoutView.findViewById(R.id.errorMessage)
        }
    }

    /**
     * Derives the pixel width of the chart track by taking the screen width and subtracting the
     * card's visible border on both sides and the list's start padding, then stores it in
     * maxChartWidth. It reads elevation and corner radius from the holder it is given, so the
     * cached value reflects whichever holder triggered the first bind.
     */
    private fun computeChartWidth(signalViewHolder: SignalViewHolder, self: SignalDetailAdapter) {
        // Elevation plus (1 - cos 45°) times the corner radius is the inset CardView uses for its
        // shadow padding. The pixel sum is truncated to Int before pxToDpRounded: elevation 4 px
        // and radius 10 px give 4 + 0.293 × 10 ≈ 6.93, which becomes 6.
        val localBorderVisiblePx = MarketFormatUtils.pxToDpRounded((signalViewHolder.cardContainer.getMaxCardElevation() + (1 - cos(Math.toRadians(45.0))) * signalViewHolder.cardContainer.radius).toInt()).toInt()
        // Adds 16 to the rounded value and works in dp from here on, as a Double for the precise
        // conversion in the next step.
        val localBorderVisibleDp: Double = (localBorderVisiblePx + 16).toDouble()
        // Doubled because the border is taken off both the left and right edges of the card.
        val cardDiffWidth = MarketFormatUtils.dpToPixelsPrecise(localBorderVisibleDp) * 2
        val recyclerPaddingStart = MarketFormatUtils.dpToPixels(12)
        // Worked example: if the previous step yields 114 px, dpToPixels(12) returns 36 and the
        // screen is 1080 px wide, the chart is 1080 - 114 - 36 = 930 px wide. Every xPos in
        // bindGraphicChart is a fraction of this value.
        self.maxChartWidth = (MarketFormatUtils.screenWidthPx() - cardDiffWidth - recyclerPaddingStart).toDouble()
    }

    /**
     * Lays out one item's chart in three passes. First it resets the reusable views; then it walks
     * availableOpsList, placing an icon and a divider for each op at its ratio of maxChartWidth;
     * last it places the last-price marker, the profit and loss lines and the edge arrows. Three x
     * positions are tracked along the way: leftRedLineMargin for the entry op,
     * finalRightLineMaxMargin for the rightmost filled target, and finalRightLineMargin for that
     * target or, in one open-signal case, the live price. All positions are left margins on
     * RelativeLayout params, so computeChartWidth must run first or every x collapses to 0.
     */
    private fun bindGraphicChart(
        signalViewHolder: SignalViewHolder,
        self: SignalDetailAdapter,
        signalDetailItem: KTSignalDetailItem
    ) {
        // The op the item reports as last executed gets the End icon and End divider. When it is
        // null, no op matches, all ops use indexed slots and the End icon stays hidden.
        val highlightedOp: TakeProfitLevel? = signalDetailItem.lastExecOp

        // A recycled holder still carries the previous item's margins, so the four line views go
        // back to x = 0 before this item's positions are applied; any line not moved later starts
        // at the left edge.
        run {
            val params = signalViewHolder.floatingLineCompletedBackground.layoutParams as RelativeLayout.LayoutParams
            params.leftMargin = 0
        }
        run {
            val params = signalViewHolder.floatingLineBackground.layoutParams as RelativeLayout.LayoutParams
            params.leftMargin = 0
        }
        run {
            val params = signalViewHolder.floatingLineBaseBackground.layoutParams as RelativeLayout.LayoutParams
            params.leftMargin = 0
        }
        run {
            val params = signalViewHolder.floatingLineLossBackground.layoutParams as RelativeLayout.LayoutParams
            params.leftMargin = 0
        }

        // Hides every icon slot and the go-back marker; the loop then shows only the slots it
        // fills, so leftover icons from a previous item with more ops disappear.
        signalViewHolder.graphStatusIconStart.setVisibility(View.GONE)
        signalViewHolder.graphStatusIcon1.setVisibility(View.GONE)
        signalViewHolder.graphStatusIcon2.setVisibility(View.GONE)
        signalViewHolder.graphStatusIcon3.setVisibility(View.GONE)
        signalViewHolder.graphStatusIcon4.setVisibility(View.GONE)
        signalViewHolder.graphStatusIcon5.setVisibility(View.GONE)
        signalViewHolder.graphStatusIcon6.setVisibility(View.GONE)
        signalViewHolder.graphStatusIcon7.setVisibility(View.GONE)
        signalViewHolder.graphStatusIcon8.setVisibility(View.GONE)
        signalViewHolder.graphStatusIcon9.setVisibility(View.GONE)
        signalViewHolder.graphStatusIcon10.setVisibility(View.GONE)
        signalViewHolder.graphStatusIconEnd.setVisibility(View.GONE)
        signalViewHolder.graphicStatusPriceGoBackIndicator.setVisibility(View.GONE)

        // A ViewStub inflates only once and is then replaced in its parent. The previous wrapper
        // is therefore discarded and a fresh one inflated, giving every divider an untouched stub
        // for this item's layout. It is inflated detached and added only after the loop.
        signalViewHolder.graphicStatusDivContainer.removeAllViews()
        val divWrapper: View = LayoutInflater.from(self.context).inflate(
            R.layout.graphic_status_chart_div_layout, signalViewHolder.graphicStatusDivContainer, false
        )

        // finalRightLineMargin and finalRightLineMaxMargin move together in the loop and diverge
        // only when the open-signal last-price branch below overwrites the former;
        // leftRedLineMargin stays 0 unless an entry op appears.
        var finalRightLineMargin = 0
        var finalRightLineMaxMargin = 0
        var leftRedLineMargin: Int = 0

        // Slots are picked by list position. The first op uses the Start slot unless it is the
        // highlighted one, and positions past 10 for icons and past 11 for dividers fall back to
        // the End slots through getGraphIcon and getDivStub.
        var index = 0
        for (op in signalDetailItem.availableOpsList) {
            // Identity comparison is enough because the levels are enum constants, so this is true
            // only for the op equal to lastExecOp.
            val isEnd = op === highlightedOp

            val graphIconImageView: ImageView = if (isEnd)
                signalViewHolder.graphStatusIconEnd
            else
                self.getGraphIcon(signalViewHolder, index)

            // Short-side items mirror the icon horizontally; the entry branch below undoes this so
            // the entry icon keeps its normal orientation.
            if (signalDetailItem.isShortSide) {
                graphIconImageView.setScaleX(-1f)
            }

            // On a filled signal the last executed op shows the finish icon instead of its own
            // type icon. Every other op gets the entry, stop-loss or target icon, and an op
            // matching none of these keeps whatever drawable the slot already held.
            if (signalDetailItem.isStatusFilled() && signalDetailItem.isLastExecOp(op)) {
                graphIconImageView.setImageDrawable(ContextCompat.getDrawable(self.context, R.drawable.ic_finish_session))
            } else {
                if (signalDetailItem.isEntryOp(op)) {
                    graphIconImageView.setImageDrawable(ContextCompat.getDrawable(self.context, R.drawable.ic_entry))
                    if (signalDetailItem.isShortSide) {
                        graphIconImageView.setScaleX(1f)
                    }
                } else if (signalDetailItem.isStopLossOp(op)) {
                    graphIconImageView.setImageDrawable(ContextCompat.getDrawable(self.context, R.drawable.red_cross2))
                } else if (signalDetailItem.isTargetOp(op)) {
                    graphIconImageView.setImageDrawable(ContextCompat.getDrawable(self.context, R.drawable.ic_target))
                }
            }

            // Converts the op's position ratio into a pixel x: with maxChartWidth 930 and a ratio
            // of 0.2, the icon lands 186 px from the left.
            val ratio = signalDetailItem.getOpPositionRatio(op)
            val xPos: Int = MarketFormatUtils.multiplyRounded(self.maxChartWidth, ratio).toInt()
            // The End icon is not moved here, so it keeps its current margin.
            if (!isEnd) {
                val params = graphIconImageView.getLayoutParams() as RelativeLayout.LayoutParams
                params.leftMargin = xPos
            }

            // The completed line begins at the entry op, and that x is kept as leftRedLineMargin
            // for the loss line and both arrows.
            if (signalDetailItem.isEntryOp(op)) {
                val params = signalViewHolder.floatingLineCompletedBackground.getLayoutParams() as RelativeLayout.LayoutParams
                params.leftMargin = xPos
                leftRedLineMargin = xPos
            } else if (signalDetailItem.isTargetOp(op)) {
                // Only filled targets move the profit line, and only rightward. With filled
                // targets at 186 and 372 px and an unfilled one at 558 px, the line's left margin
                // ends at 372 and finalRightLineMaxMargin holds 372, whatever the list order.
                val isSelectedIsTarget = signalDetailItem.isOpFilled(op)
                if (isSelectedIsTarget) {
                    if (finalRightLineMaxMargin < xPos) {    // last filled target
                        (signalViewHolder.floatingLineBackground.layoutParams as RelativeLayout.LayoutParams).leftMargin = xPos
                        finalRightLineMaxMargin = xPos
                        finalRightLineMargin = finalRightLineMaxMargin
                    }
                }
            }

            graphIconImageView.setVisibility(View.VISIBLE)

            // The highlighted op's divider is the End stub; the others take the stub for their
            // position from getDivStub.
            val divStubs: View = if (op === highlightedOp) {
                divWrapper.findViewById(R.id.graphicStatusDivEnd)
            } else {
                self.getDivStub(index, divWrapper)
            }

            // Chooses the divider style. Filled ops use a completed style by type, and on a filled
            // signal every unfilled op is disabled. Otherwise stop loss is red, entry is blue, the
            // highlighted target is green, the open signal's current target uses the plain divider
            // and other targets are disabled. Example: an open signal with currentOp TARGET2 and
            // lastExecOp TARGET4, all three unfilled, gives TARGET2 the plain divider, TARGET4
            // green and TARGET3 disabled.
            val layoutRes: Int
            if (signalDetailItem.isOpFilled(op)) {
                if (signalDetailItem.isStopLossOp(op)) {
                    layoutRes = R.layout.sg_graphic_divider_completed_sl_view
                } else if (signalDetailItem.isEntryOp(op)) {
                    layoutRes = R.layout.sg_graphic_divider_completed_entry_view
                } else {
                    layoutRes = R.layout.sg_graphic_divider_completed_view
                }
            } else {
                if (signalDetailItem.isStatusFilled()) {
                    layoutRes = R.layout.sg_graphic_divider_disabled_view
                } else {
                    if (!signalDetailItem.isTargetOp(op)) {
                        if (signalDetailItem.isStopLossOp(op)) {
                            layoutRes = R.layout.sg_graphic_divider_red_view
                        } else if (signalDetailItem.isEntryOp(op)) {
                            layoutRes = R.layout.sg_graphic_divider_blue_view
                        } else {
                            // An op that is neither a target, a stop loss nor the entry gets no
                            // divider: its stub is left uninflated and is hidden below.
                            layoutRes = 0
                        }
                    } else {
                        val isLast = isEnd
                        if (isLast) {
                            layoutRes = R.layout.sg_graphic_divider_green_view
                        } else {
                            if (signalDetailItem.isOpen() && signalDetailItem.currentOp === op) {
                                layoutRes = R.layout.sg_graphic_divider_view
                            } else {
                                layoutRes = R.layout.sg_graphic_divider_disabled_view
                            }
                        }
                    }
                }
            }
            // A stub still attached to the fresh wrapper has not been inflated. When two ops
            // resolve to the same End slot, this check stops the already inflated stub from being
            // inflated a second time, which ViewStub rejects once it has no parent.
            if (divStubs.getParent() != null) {

                // The margin is set on the stub's params before inflation; ViewStub passes its
                // layout params to the inflated view, so the divider appears at xPos.
                if (!isEnd) {
                    val params = divStubs.getLayoutParams() as RelativeLayout.LayoutParams
                    params.leftMargin = xPos
                }

                // Inflates only when a style was chosen; the type check covers the End lookup,
                // which is typed as a plain View.
                if (divStubs is ViewStub && layoutRes != 0) {
                    divStubs.setLayoutResource(layoutRes)
                    divStubs.inflate()
                }
            }

            // A stop loss moved to break even hides its divider, as does an op with no style. On
            // an already inflated stub, setVisibility is applied to the inflated view.
            if (layoutRes == 0 || (signalDetailItem.isStopLossOp(op) && signalDetailItem.hasSlToBreakEven())) {
                divStubs.visibility = View.GONE
            } else {
                divStubs.visibility = View.VISIBLE
            }

            // Also counts the highlighted op, so the op after it still uses the slot for its own
            // list position.
            index++
        }

        // Attached after the loop; the id lookups below search this container, so they must run
        // after this.
        signalViewHolder.graphicStatusDivContainer.addView(divWrapper)

        // Despite its name, this value is applied to scaleX: every item that is not long mirrors
        // all dividers horizontally.
        var scaleY = 1f
        if (!signalDetailItem.isLongSide) {
            scaleY = -1f
        }

        // A lookup may find the stub itself, its inflated view or nothing, depending on the ids
        // the divider layouts carry, so each flip checks for null first.
        val divStart = signalViewHolder.graphicStatusDivContainer.findViewById<View?>(R.id.graphicStatusDivStart)
        if (divStart != null) divStart.setScaleX(scaleY)
        val div1 = signalViewHolder.graphicStatusDivContainer.findViewById<View?>(R.id.graphicStatusDiv1)
        if (div1 != null) div1.setScaleX(scaleY)
        val div2 = signalViewHolder.graphicStatusDivContainer.findViewById<View?>(R.id.graphicStatusDiv2)
        if (div2 != null) div2.setScaleX(scaleY)
        val div3 = signalViewHolder.graphicStatusDivContainer.findViewById<View?>(R.id.graphicStatusDiv3)
        if (div3 != null) div3.setScaleX(scaleY)
        val div4 = signalViewHolder.graphicStatusDivContainer.findViewById<View?>(R.id.graphicStatusDiv4)
        if (div4 != null) div4.setScaleX(scaleY)
        val div5 = signalViewHolder.graphicStatusDivContainer.findViewById<View?>(R.id.graphicStatusDiv5)
        if (div5 != null) div5.setScaleX(scaleY)
        val div6 = signalViewHolder.graphicStatusDivContainer.findViewById<View?>(R.id.graphicStatusDiv6)
        if (div6 != null) div6.setScaleX(scaleY)
        val div7 = signalViewHolder.graphicStatusDivContainer.findViewById<View?>(R.id.graphicStatusDiv7)
        if (div7 != null) div7.setScaleX(scaleY)
        val div8 = signalViewHolder.graphicStatusDivContainer.findViewById<View?>(R.id.graphicStatusDiv8)
        if (div8 != null) div8.setScaleX(scaleY)
        val div9 = signalViewHolder.graphicStatusDivContainer.findViewById<View?>(R.id.graphicStatusDiv9)
        if (div9 != null) div9.setScaleX(scaleY)
        val div10 = signalViewHolder.graphicStatusDivContainer.findViewById<View?>(R.id.graphicStatusDiv10)
        if (div10 != null) div10.setScaleX(scaleY)
        val div11 = signalViewHolder.graphicStatusDivContainer.findViewById<View?>(R.id.graphicStatusDiv11)
        if (div11 != null) div11.setScaleX(scaleY)
        val divEnd = signalViewHolder.graphicStatusDivContainer.findViewById<View?>(R.id.graphicStatusDivEnd)
        if (divEnd != null) divEnd.setScaleX(scaleY)

        // Left edge of the chart, used whenever the last-price marker has no computed position.
        val startX: Int = 0

        val lastPrice = signalDetailItem.lastPriceValue
        var lastPriceXRight = 0

        // The last-price marker and loss line follow live prices only while the signal is open. A
        // closed signal hides the marker and treats the price as sitting at x = 0.
        if (signalDetailItem.isOpen()) {
            if (signalDetailItem.hasStopLossOp) {
                // With a stop-loss op present, the marker is placed only while the price is beyond
                // the stop-loss level and not above the last target; otherwise it is hidden and
                // the price x falls back to 0.
                if (signalDetailItem.isLastPriceBeyondStopLossLevel && !signalDetailItem.isLastPriceAboveLastTarget) {
                    val ratio = signalDetailItem.getPriceRatio(lastPrice)
                    val xPos: Int = (MarketFormatUtils.multiplyRounded(self.maxChartWidth, ratio)).toInt()
                    // This overwrites the filled-target position, so in this case the right arrow
                    // below measures from the live price instead of from the last filled target.
                    finalRightLineMargin = xPos
                    lastPriceXRight = xPos

                    (signalViewHolder.graphicStatusLastIndicator.layoutParams as RelativeLayout.LayoutParams).leftMargin = xPos
                    signalViewHolder.graphicStatusLastIndicator.setVisibility(View.VISIBLE)
                } else {
                    lastPriceXRight = startX
                    signalViewHolder.graphicStatusLastIndicator.setVisibility(View.GONE)
                }
            } else {
                // Without a stop-loss op, the marker is pinned at the left edge and shown.
                lastPriceXRight = startX
                (signalViewHolder.graphicStatusLastIndicator.layoutParams as RelativeLayout.LayoutParams).leftMargin = startX

                // Uses the icon slot after the last op, since index now equals the op count, and
                // shows it with its drawable cleared and its margin unchanged.
                if (signalDetailItem.isLastPriceAtExtreme()) {
                    val graphIconImageView: ImageView = self.getGraphIcon(signalViewHolder, index)
                    graphIconImageView.setImageDrawable(null)
                    graphIconImageView.setVisibility(View.VISIBLE)
                }

                signalViewHolder.graphicStatusLastIndicator.setVisibility(View.VISIBLE)
            }

            // Pushes the profit line's left edge out to the live price, but only when the price
            // lies right of the last filled target. With the last filled target at 372 px, a price
            // at 450 px moves the margin to 450, while a price at 300 px leaves it at 372.
            // lastPriceXRight is nonzero here only when the stop-loss branch above placed the
            // marker.
            if (signalDetailItem.isEntryOrderFilled) {
                if (signalDetailItem.isLastPriceProfitable()) {
                    if (signalDetailItem.isLastPriceBeyondNextTarget() && signalDetailItem.isOpen()) {
                        if (finalRightLineMaxMargin < lastPriceXRight) {
                            val newMargin = lastPriceXRight
                            (signalViewHolder.floatingLineBackground.layoutParams as RelativeLayout.LayoutParams).leftMargin = newMargin
                        }
                    }
                }
            }
        } else {
            lastPriceXRight = startX
            signalViewHolder.graphicStatusLastIndicator.setVisibility(View.GONE)
        }

        // A filled first stop loss shows the loss line from its reset margin of 0 and keeps the
        // profit line from starting left of the entry.
        if (signalDetailItem.isStopLoss1Filled) {
            signalViewHolder.floatingLineLossBackground.setVisibility(View.VISIBLE)

            val params = signalViewHolder.floatingLineBackground.getLayoutParams() as RelativeLayout.LayoutParams
            if (params.leftMargin < leftRedLineMargin) params.leftMargin = leftRedLineMargin
        } else {
            // An open, entry-filled signal whose price is worse than the entry and beyond the
            // stop-loss level starts the loss line at the live price and turns the last-price text
            // red. Every other case hides the loss line and sets the text back to the primary
            // color, which a recycled holder may have left red.
            if (signalDetailItem.isLastPriceWorseThanEntry() && signalDetailItem.isOpen()
                && signalDetailItem.isEntryOrderFilled && signalDetailItem.isLastPriceBeyondStopLossLevel
            ) {
                signalViewHolder.floatingLineLossBackground.setVisibility(View.VISIBLE)

                val params = signalViewHolder.floatingLineLossBackground.getLayoutParams() as RelativeLayout.LayoutParams
                params.leftMargin = lastPriceXRight

                val lineLayoutParams = signalViewHolder.floatingLineBackground.getLayoutParams() as RelativeLayout.LayoutParams
                if (lineLayoutParams.leftMargin < leftRedLineMargin) lineLayoutParams.leftMargin = leftRedLineMargin

                signalViewHolder.lastPriceValue.setTextColor(MarketFormatUtils.resolveThemeColor( self.context, R.attr.negativeRed))
            } else {
                signalViewHolder.floatingLineLossBackground.setVisibility(View.GONE)

                signalViewHolder.lastPriceValue.setTextColor(MarketFormatUtils.resolveThemeColor( self.context, R.attr.textPrimaryColor))
            }
        }

        // Hidden first so a recycled holder does not keep the arrow; it reappears only when the
        // loss line is visible and wide enough.
        signalViewHolder.graphicStatusArrowLeftIndicator.setVisibility(View.GONE)
        if (signalViewHolder.floatingLineLossBackground.getVisibility() == View.VISIBLE) {
            val layoutParams = signalViewHolder.floatingLineLossBackground.getLayoutParams() as RelativeLayout.LayoutParams
            val leftLossWidth = layoutParams.leftMargin

            // The gap runs from the loss line's left margin to the entry. If MIN_GAP were 36 px,
            // an entry at 300 px and a loss start at 200 px give a 100 px gap, and the arrow goes
            // to 200 + LABEL_OFFSET + dpToPixels(2); a loss start of 0 drops the extra 2 dp.
            if (signalDetailItem.isEntryOrderFilled && (leftRedLineMargin - leftLossWidth) > self.MIN_GAP) {
                signalViewHolder.graphicStatusArrowLeftIndicator.setVisibility(View.VISIBLE)
                val offset = (if (leftLossWidth > 0) MarketFormatUtils.dpToPixels(2) else 0)
                (signalViewHolder.graphicStatusArrowLeftIndicator.layoutParams as RelativeLayout.LayoutParams).leftMargin = leftLossWidth + LABEL_OFFSET + offset
            }
        }

        // True only when at least one filled target lies right of x = 0 and either a finished
        // signal's first stop loss filled or an open signal has isHighestFilledTargetCrossed set.
        val hasProfitableTargetToGoBack = finalRightLineMaxMargin > 0 && ((signalDetailItem.isStatusFilled() && signalDetailItem.isStopLoss1Filled2())
                ||
                (signalDetailItem.isOpen() && signalDetailItem.isHighestFilledTargetCrossed))

        // Below API level 23 this background's visibility is not changed here. When it is shown,
        // it starts at whichever is further right, the entry x or the last-price x.
        if (Build.VERSION.SDK_INT >= 23) {
            if (hasProfitableTargetToGoBack) {
                (signalViewHolder.floatingLineCompletedBackBackground.layoutParams as RelativeLayout.LayoutParams).leftMargin = Math.max(leftRedLineMargin, lastPriceXRight)
                signalViewHolder.floatingLineCompletedBackBackground.setVisibility(View.VISIBLE)
            } else {
                signalViewHolder.floatingLineCompletedBackBackground.setVisibility(View.GONE)
            }
        }

        // The go-back marker sits on the profit line's current left edge, which by now reflects
        // the last filled target, the entry floor or a live-price extension from above.
        if (hasProfitableTargetToGoBack) {
            val componentParams: RelativeLayout.LayoutParams =
                signalViewHolder.graphicStatusPriceGoBackIndicator.getLayoutParams() as RelativeLayout.LayoutParams
            componentParams.leftMargin = (signalViewHolder.floatingLineBackground.getLayoutParams() as RelativeLayout.LayoutParams).leftMargin
            signalViewHolder.graphicStatusPriceGoBackIndicator.setVisibility(View.VISIBLE)
        } else {
            signalViewHolder.graphicStatusPriceGoBackIndicator.setVisibility(View.GONE)
        }

        // Hidden first, for the same recycling reason as the left arrow.
        signalViewHolder.graphicStatusArrowRightIndicator.setVisibility(View.GONE)
        // Measures from the entry to finalRightLineMargin; the arrow also needs a filled entry and
        // either a fully filled signal or an open one in profit.
        if (signalDetailItem.isEntryOrderFilled && (finalRightLineMargin - leftRedLineMargin) > self.MIN_GAP) {
            if (signalDetailItem.isFullyFilled() || (signalDetailItem.isOpen() && signalDetailItem.isLastPriceInProfit())) {
                signalViewHolder.graphicStatusArrowRightIndicator.setVisibility(View.VISIBLE)
                val offset =
                    (if (signalDetailItem.isOpen() && signalDetailItem.isLastPriceBelowLastTarget) MarketFormatUtils.dpToPixels(2) else 0)

                // Places the arrow just left of the right end. If finalRightLineMargin is 372 and
                // LABEL_OFFSET were 21 px, an open signal below its last target gets 372 - 21 -
                // dpToPixels(2), and any other case gets 351.
                val newMargin = finalRightLineMargin - self.LABEL_OFFSET - offset
                var leftMargin = newMargin

                // Finished signals in a read-only adapter shift the arrow 4 dp right;
                // dpToPixels(0) leaves the interactive case unchanged.
                if (signalDetailItem.isStatusFilled()) leftMargin += (MarketFormatUtils.dpToPixels(if (self.readOnly) 4 else 0))

                (signalViewHolder.graphicStatusArrowRightIndicator.layoutParams as RelativeLayout.LayoutParams).leftMargin = leftMargin
            }
        }

        // The margins above were changed on existing LayoutParams objects, which does not trigger
        // layout by itself, so a layout pass is requested on the line container.
        signalViewHolder.floatingLineContainer.requestLayout()
    }

    /**
     * Exhaustive mapping from level to its summary label; bindSignal first hides every label
     * through this mapping, then shows the ones the item has.
     */
    private fun getOpTextView(
        signalViewHolder: SignalViewHolder,
        op: TakeProfitLevel
    ): TextView {
        return when (op) {
            TakeProfitLevel.ENTRY -> {
                signalViewHolder.signalResumeE
            }

            TakeProfitLevel.TARGET1 -> {
                signalViewHolder.signalResumeT1
            }

            TakeProfitLevel.TARGET2 -> {
                signalViewHolder.signalResumeT2
            }

            TakeProfitLevel.TARGET3 -> {
                signalViewHolder.signalResumeT3
            }

            TakeProfitLevel.TARGET4 -> {
                signalViewHolder.signalResumeT4
            }

            TakeProfitLevel.TARGET5 -> {
                signalViewHolder.signalResumeT5
            }

            TakeProfitLevel.TARGET6 -> {
                signalViewHolder.signalResumeT6
            }

            TakeProfitLevel.TARGET7 -> {
                signalViewHolder.signalResumeT7
            }

            TakeProfitLevel.TARGET8 -> {
                signalViewHolder.signalResumeT8
            }

            TakeProfitLevel.TARGET9 -> {
                signalViewHolder.signalResumeT9
            }

            TakeProfitLevel.TARGET10 -> {
                signalViewHolder.signalResumeT10
            }

            TakeProfitLevel.STOPLOSS -> {
                signalViewHolder.signalResumeSL
            }

            // Shares the stop-loss label, so if an item lists both STOPLOSS and CLOSEALL,
            // whichever comes later in availableOps sets the label's final color.
            TakeProfitLevel.CLOSEALL -> {
                signalViewHolder.signalResumeSL
            }
        }
    }

    /**
     * Maps a list position to a divider stub in the given wrapper: 0 is Start, 1 to 11 are the
     * numbered stubs, and anything else, negatives included, falls back to End.
     */
    private fun getDivStub(
        index: Int,
        divWrapper: View
    ): ViewStub {
        val divStub: ViewStub
        when (index) {
            0 -> {
                divStub = divWrapper.findViewById(R.id.graphicStatusDivStart)
            }

            1 -> {
                divStub = divWrapper.findViewById(R.id.graphicStatusDiv1)
            }

            2 -> {
                divStub = divWrapper.findViewById(R.id.graphicStatusDiv2)
            }

            3 -> {
                divStub = divWrapper.findViewById(R.id.graphicStatusDiv3)
            }

            4 -> {
                divStub = divWrapper.findViewById(R.id.graphicStatusDiv4)
            }

            5 -> {
                divStub = divWrapper.findViewById(R.id.graphicStatusDiv5)
            }

            6 -> {
                divStub = divWrapper.findViewById(R.id.graphicStatusDiv6)
            }

            7 -> {
                divStub = divWrapper.findViewById(R.id.graphicStatusDiv7)
            }

            8 -> {
                divStub = divWrapper.findViewById(R.id.graphicStatusDiv8)
            }

            9 -> {
                divStub = divWrapper.findViewById(R.id.graphicStatusDiv9)
            }

            10 -> {
                divStub = divWrapper.findViewById(R.id.graphicStatusDiv10)
            }

            11 -> {
                divStub = divWrapper.findViewById(R.id.graphicStatusDiv11)
            }

            else -> {
                // Positions 12 and above all share this stub, so only the first op to reach it can
                // inflate it.
                divStub = divWrapper.findViewById(R.id.graphicStatusDivEnd)
            }
        }
        return divStub
    }

    /**
     * Same slot mapping as getDivStub but with ten numbered icons, so every position above 10
     * shares the End icon.
     */
    private fun getGraphIcon(signalViewHolder: SignalViewHolder, index: Int): ImageView {
        val graphIcon: ImageView
        when (index) {
            0 -> {
                graphIcon = signalViewHolder.graphStatusIconStart
            }

            1 -> {
                graphIcon = signalViewHolder.graphStatusIcon1
            }

            2 -> {
                graphIcon = signalViewHolder.graphStatusIcon2
            }

            3 -> {
                graphIcon = signalViewHolder.graphStatusIcon3
            }

            4 -> {
                graphIcon = signalViewHolder.graphStatusIcon4
            }

            5 -> {
                graphIcon = signalViewHolder.graphStatusIcon5
            }

            6 -> {
                graphIcon = signalViewHolder.graphStatusIcon6
            }

            7 -> {
                graphIcon = signalViewHolder.graphStatusIcon7
            }

            8 -> {
                graphIcon = signalViewHolder.graphStatusIcon8
            }

            9 -> {
                graphIcon = signalViewHolder.graphStatusIcon9
            }

            10 -> {
                graphIcon = signalViewHolder.graphStatusIcon10
            }

            else -> {
                graphIcon = signalViewHolder.graphStatusIconEnd
            }
        }
        return graphIcon
    }

    /**
     * Taps read the listener only when they happen, so a change also applies to rows that are
     * already bound.
     */
    fun setListener(listener: OnSignalClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only these two values are ever returned, and onCreateViewHolder relies on that.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items.get(position)
        if (item.isLongSide) {
            return fullRowType
        } else {
            return shortRowType
        }
    }

    /**
     * Copies the references into the adapter's own list, so later changes to the caller's list are
     * not seen until setItems is called again. notifyDataSetChanged rebinds every visible row,
     * since no diff is computed.
     */
    fun setItems(items: ArrayList<KTSignalDetailItem>) {
        this.items.clear()
        this.items.addAll(items)
        this.notifyDataSetChanged()
    }


    /**
     * Inflates against the parent without attaching, as RecyclerView requires, and wraps either
     * layout in the same holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == fullRowType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.ctsg_channel_signal_row, parent, false)
            viewHolder = SignalViewHolder(view)
        } else if (viewType == shortRowType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.ctsg_channel_signal_short_row, parent, false)
            viewHolder = SignalViewHolder(view)
        }
        // Non-null here because getItemViewType returns only the two types handled above.
        return viewHolder!!
    }

    /**
     * Every holder this adapter creates is a SignalViewHolder, so the cast holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val signalViewHolder = holder as SignalViewHolder
        bindSignal(signalViewHolder, position)
    }

    /**
     * Fills one holder from the item at position; most sections set both their shown and hidden
     * states because holders are recycled between positions. The chart is bound after the text
     * sections, and bindGraphicChart also sets lastPriceValue's color, which this method only
     * fills with text.
     */
    fun bindSignal(signalViewHolder: SignalViewHolder, position: Int) {
        // Measured lazily from the first holder bound, because it needs a real CardView's
        // elevation and radius; 0.0 marks the not-yet-computed state.
        if (this.maxChartWidth == 0.0) computeChartWidth(signalViewHolder, this)

        val signalDetailItem = items.get(position)

        val info = signalDetailItem.infoItem
        // The same coin icon is loaded into the header and into the last-price marker on the
        // chart. A null or empty path hides the header icon and puts the generic coin on the marker.
        val coinIconPath: String? = MarketFormatUtils.buildCoinIconPath(info.baseCurrency, context)
        if (coinIconPath != null && coinIconPath.length != 0) {
            // Two separate Glide requests, one per target view, share the same placeholder, error
            // drawable and circle crop.
            Glide.with(context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(R.drawable.ic_generic_coin2)
                        .error(R.drawable.ic_generic_coin2)
                        .circleCrop()
                )
                .load(coinIconPath)
                .into(signalViewHolder.currencyIcon)

            Glide.with(context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(R.drawable.ic_generic_coin2)
                        .error(R.drawable.ic_generic_coin2)
                        .circleCrop()
                )
                .load(coinIconPath)
                .into(signalViewHolder.graphicStatusLastIndicator)
            signalViewHolder.currencyIcon.visibility = View.VISIBLE
        } else {
            signalViewHolder.currencyIcon.visibility = View.GONE
            // Cancels any load still pending from this holder's previous item, so it cannot later
            // replace the generic coin set next.
            Glide.with(context).clear(signalViewHolder.graphicStatusLastIndicator)
            signalViewHolder.graphicStatusLastIndicator.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_generic_coin2))
        }

        // The card outline encodes state. Open signals use one of two strokes depending on
        // isVirtual, closed filled signals use a positive or negative stroke by
        // isProfitNonNegative, and other closed signals use a third.
        if (signalDetailItem.isOpen()) {
            if (signalDetailItem.isVirtual) {
                signalViewHolder.cardContainer.foreground = ContextCompat.getDrawable(context, R.drawable.rounded_stroke_background_11_c1)
            } else {
                signalViewHolder.cardContainer.foreground = ContextCompat.getDrawable(context, R.drawable.rounded_stroke_background_11)
            }
        } else {
            if (signalDetailItem.isStatusFilled()) {
                if (signalDetailItem.isProfitNonNegative()) {
                    signalViewHolder.cardContainer.foreground = ContextCompat.getDrawable(context, R.drawable.rounded_stroke_background_11_p)
                } else {
                    signalViewHolder.cardContainer.foreground = ContextCompat.getDrawable(context, R.drawable.rounded_stroke_background_11_n)
                }
            } else {
                signalViewHolder.cardContainer.foreground = ContextCompat.getDrawable(context, R.drawable.rounded_stroke_background_11_n_2)
            }
        }

        // Horizontal scrolling lets the colored ops text run past the view's width instead of
        // wrapping; a new movement method is installed on every bind.
        signalViewHolder.targetsValue.requestLayout()
        signalViewHolder.targetsValue.movementMethod = ScrollingMovementMethod()
        signalViewHolder.targetsValue.setHorizontallyScrolling(true)

        val tradeTypeString = MarketFormatUtils.marketTypeLabel(info.marketType, false)
        signalViewHolder.tradingMode.text = tradeTypeString
        signalViewHolder.tradingMode.visibility = View.VISIBLE

        signalViewHolder.marketTitle.text = info.name
        // A null or blank quote currency shows nothing; otherwise a separator is prefixed, so
        // "BTC" is shown as " / BTC" after the market name.
        val coinString = if (info.quoteCurrency.isNullOrBlank()) "" else " / " + info.quoteCurrency
        signalViewHolder.tradingMarketTitle.text = coinString

        // Long items get a green up-right arrow; short ones get a red down-right arrow mirrored
        // horizontally. The scale is set in both branches, so a recycled view does not keep the
        // other side's flip.
        val positionTitle: String = signalDetailItem.getSideTitle()
        val titleColor: Int
        if (signalDetailItem.isLongSide) {
            titleColor = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
            signalViewHolder.sideArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_up_right))
            ImageViewCompat.setImageTintList(
                signalViewHolder.sideArrow,
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.positive_green))
            )
            signalViewHolder.sideArrow.setScaleX(1f)
        } else {
            titleColor = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
            signalViewHolder.sideArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_down_right))
            ImageViewCompat.setImageTintList(
                signalViewHolder.sideArrow,
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.negative_red))
            )
            signalViewHolder.sideArrow.setScaleX(-1f)
        }
        signalViewHolder.sideLabel.setTextColor(titleColor)
        signalViewHolder.sideLabel.text = positionTitle
        signalViewHolder.sideLabel.visibility = View.VISIBLE
        signalViewHolder.sideArrow.visibility = View.VISIBLE

        // The color follows the numeric profit while the text comes from the preformatted string.
        val profitPercentageDouble: Double = signalDetailItem.profitPercentageValue
        val percentageString = signalDetailItem.percentageString2

        val profitColor: Int
        // A value of exactly 0, or NaN since both comparisons are then false, falls through to the
        // primary text color.
        if (profitPercentageDouble > 0) {
            profitColor = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
        } else if (profitPercentageDouble < 0) {
            profitColor = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
        } else {
            profitColor = MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
        }
        signalViewHolder.profitValue.setTextColor(profitColor)
        signalViewHolder.profitValue.text = percentageString

        // A finished icon next to the profit marks signals whose status is filled.
        if (signalDetailItem.isStatusFilled()) {
            signalViewHolder.profitFinishedIcon.visibility = View.VISIBLE
        } else {
            signalViewHolder.profitFinishedIcon.visibility = View.GONE
        }

        val startDateSpanned: CharSequence? = signalDetailItem.formattedCreationDate

        signalViewHolder.startDateLabel.text = startDateSpanned

        // Finish date and duration exist only for closed signals; open signals hide both rows.
        if (!signalDetailItem.isOpen()) {
            val endDateSpanned = signalDetailItem.getDisplayDate()
            signalViewHolder.finishDateLabel.text = endDateSpanned
            signalViewHolder.finishDateLabel.visibility = View.VISIBLE

            val durationText = signalDetailItem.getDurationText()
            signalViewHolder.signalDurationLabel.text = durationText
            signalViewHolder.signalDurationView.visibility = View.VISIBLE
        } else {
            signalViewHolder.finishDateLabel.visibility = View.GONE
            signalViewHolder.signalDurationView.visibility = View.GONE
        }

        // Elapsed time
        val relativeAge = signalDetailItem.relativeAgeText
        // Wrapped in parentheses, so an age text of "3h" displays as "(3h)"; text that hasText
        // rejects hides the label.
        if (MarketFormatUtils.hasText(relativeAge)) {
            signalViewHolder.elapsedTimeLabel.text = "(" + relativeAge + ")"
            signalViewHolder.elapsedTimeLabel.visibility = View.VISIBLE
        } else {
            signalViewHolder.elapsedTimeLabel.visibility = View.GONE
        }

        // The entry price turns light blue once the entry is filled.
        signalViewHolder.entryValue.text = signalDetailItem.entryPrice
        if (signalDetailItem.isEntryFilled()) {
            signalViewHolder.entryValue.setTextColor(ContextCompat.getColor(context, R.color.light_blue2))
        } else {
            signalViewHolder.entryValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
        }

        // In interactive mode, tapping the targets text reports the item through onCardClick. The
        // lambda captures this position's item, and each rebind replaces it.
        signalViewHolder.targetsValue.text = signalDetailItem.buildColoredOpsText(context)
        if (!readOnly) signalViewHolder.targetsValue.setOnClickListener { v: View? ->
            onCardClick(
                this,
                signalDetailItem,
                v
            )
        }

        // Open signals show which target is current.
        if (signalDetailItem.isOpen()) {
            signalViewHolder.openStatusContainer.visibility = View.VISIBLE
            signalViewHolder.openStatusOp.text = signalDetailItem.targetLabel
        } else {
            signalViewHolder.openStatusContainer.visibility = View.GONE
        }

        // Only ever hidden, never shown again, which holds because readOnly does not change for
        // the adapter.
        if (readOnly) signalViewHolder.reportIcon.visibility = View.GONE

        // Read once before the loop and compared by identity with each op to decide which waiting
        // target is highlighted.
        val nextTarget: TakeProfitLevel? = signalDetailItem.nextWaitingTarget
        // Hides every level label first, so labels for levels this item lacks stay hidden on a
        // recycled holder.
        for (level in TakeProfitLevel.values()) {
            getOpTextView(signalViewHolder, level).visibility = View.GONE
        }
        for (op in signalDetailItem.availableOps) {
            val opTextView = getOpTextView(signalViewHolder, op)
            // Every listed op is made visible whatever its status; only its color and outline vary
            // by status.
            val status = signalDetailItem.getOpStatus(op)

            // Cleared on each bind so that only the highlighted waiting ops below keep an outline.
            opTextView.background = null
            when (status.status) {
                TriggerOrderStatus.WAITING -> {
                    opTextView.visibility = View.VISIBLE

                    // A waiting entry is always outlined in the primary color.
                    if (signalDetailItem.isEntryOp(op)) {
                        opTextView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                        opTextView.background = ContextCompat.getDrawable(context, R.drawable.rounded_stroke_background_17)
                    } else {
                        // Among waiting non-entry ops, only the next waiting target of an open
                        // signal with a filled entry is outlined in the primary color; the rest
                        // are dimmed.
                        if (signalDetailItem.isOpen() && (op === nextTarget &&
                                    signalDetailItem.isEntryOrderFilled)
                        ) {
                            opTextView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                            opTextView.background = ContextCompat.getDrawable(context, R.drawable.rounded_stroke_background_17)
                        } else {
                            opTextView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryAlt2Color))
                        }
                    }
                }

                // A filled entry is blue, a filled stop loss red and any other filled op green.
                TriggerOrderStatus.FILLED -> {
                    opTextView.visibility = View.VISIBLE
                    if (signalDetailItem.isEntryOp(op)) {
                        opTextView.setTextColor(ContextCompat.getColor(context, R.color.light_blue2))
                    } else if (signalDetailItem.isStopLossOp(op)) {
                        opTextView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
                    } else {
                        opTextView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen))
                    }
                }

                // Expired, canceled, rejected and NONE statuses all share the dimmed color.
                TriggerOrderStatus.EXPIRED -> {
                    opTextView.visibility = View.VISIBLE
                    opTextView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryAlt2Color))
                }

                TriggerOrderStatus.CANCELED -> {
                    opTextView.visibility = View.VISIBLE
                    opTextView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryAlt2Color))
                }

                TriggerOrderStatus.REJECTED -> {
                    opTextView.visibility = View.VISIBLE
                    opTextView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryAlt2Color))
                }

                TriggerOrderStatus.NONE -> {
                    opTextView.visibility = View.VISIBLE
                    opTextView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryAlt2Color))
                }
            }
        }

        // The stop-loss row doubles as an entry row when the item has no stop-loss op: it then
        // shows the entry label and price and hides the break-even tag.
        if (signalDetailItem.hasStopLossOp) {
            //add stop loss
            signalViewHolder.stopLossLabel.setText(StringResolver.instance.getString(R.string.stop_loss_short_colon))
            signalViewHolder.stopLossLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
            if (signalDetailItem.isOpen()) {
                signalViewHolder.stopLossLabelValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
            } else { // if closed
                // On a closed signal the stop-loss value is red only if the first stop loss filled
                // and dimmed otherwise; open signals keep the primary color.
                if (signalDetailItem.isStopLoss1Filled2()) {
                    signalViewHolder.stopLossLabelValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
                } else {
                    signalViewHolder.stopLossLabelValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryAlt2Color))
                }
            }
            signalViewHolder.stopLossLabelValue.text = signalDetailItem.stopLossValue

            // The break-even tag follows hasSlToBreakEven, the same condition that hides the stop
            // loss's divider on the chart.
            if (signalDetailItem.hasSlToBreakEven()) {
                signalViewHolder.stopLossLabelBreakEven.visibility = View.VISIBLE
            } else {
                signalViewHolder.stopLossLabelBreakEven.visibility = View.GONE
            }
        } else {
            //show entry here
            signalViewHolder.stopLossLabel.setText(StringResolver.instance.getString(R.string.entry_minified_colon))
            signalViewHolder.stopLossLabel.setTextColor(ContextCompat.getColor(context, R.color.light_blue2))
            signalViewHolder.stopLossLabelValue.setText(signalDetailItem.entryPrice)
            signalViewHolder.stopLossLabelValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
            signalViewHolder.stopLossLabelBreakEven.visibility = View.GONE
        }

        // The last-price and last-target rows exist only for open signals.
        if (signalDetailItem.isOpen()) {
            signalViewHolder.lastPriceValue.text = signalDetailItem.getLastPriceString()
            signalViewHolder.lastPriceContainer.visibility = View.VISIBLE

            // Concatenates the resource text, the target number and a colon, so number 3 yields
            // that text followed by "3:".
            signalViewHolder.lastTargetLabel.text = StringResolver.instance.getString(R.string.target_short) + signalDetailItem.lastTargetNumber + ":"
            signalViewHolder.lastTargetValue.text = signalDetailItem.lastTargetPrice
            signalViewHolder.lastTargetContainer.visibility = View.VISIBLE
        } else {
            signalViewHolder.lastPriceContainer.visibility = View.GONE
            signalViewHolder.lastTargetContainer.visibility = View.GONE
        }

        // Closed signals show an outcome line: finished with stop loss, finished with all targets,
        // canceled by the user, or canceled by the system for the isStatusOther case.
        if (signalDetailItem.isOpen()) {
            signalViewHolder.finishStatusContainer.visibility = View.GONE
        } else { //finished/closed
            if (signalDetailItem.isStatusFilled()) {
                if (signalDetailItem.isStopLoss1Filled2()) {
                    signalViewHolder.finishStatusContainer.visibility = View.VISIBLE
                    signalViewHolder.finishedStatusImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_tick))
                    signalViewHolder.finishedStatusLabel.text = StringResolver.instance.getString(R.string.finished_with_stop_loss)
                    signalViewHolder.finishedStatusLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
                } else {
                    signalViewHolder.finishStatusContainer.visibility = View.VISIBLE
                    signalViewHolder.finishedStatusImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.green_tick))
                    signalViewHolder.finishedStatusLabel.text = StringResolver.instance.getString(R.string.finished_all_targets_completed)
                    signalViewHolder.finishedStatusLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                }
            } else {
                if (signalDetailItem.isCanceled()) {
                    signalViewHolder.finishStatusContainer.visibility = View.VISIBLE
                    signalViewHolder.finishedStatusImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_cross))
                    signalViewHolder.finishedStatusLabel.text = StringResolver.instance.getString(R.string.trading_bot_status_canceled_by_user)
                    signalViewHolder.finishedStatusLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
                } else {
                    if (signalDetailItem.isStatusOther()) {
                        signalViewHolder.finishStatusContainer.visibility = View.VISIBLE
                        signalViewHolder.finishedStatusImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_cross))
                        signalViewHolder.finishedStatusLabel.text = StringResolver.instance.getString(R.string.canceled_by_system)
                        signalViewHolder.finishedStatusLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
                    }
                }
            }
        }

        // Bound after the text sections; see the method comment about lastPriceValue's color.
        bindGraphicChart(signalViewHolder, this, signalDetailItem)

        // Error message row
        if (signalDetailItem.isStatusOther()) {
            // The error row needs both a status-other item and error text that hasText accepts;
            // otherwise it is hidden.
            if (MarketFormatUtils.hasText(signalDetailItem.errorMessage)) {
                signalViewHolder.errorRow.visibility = View.VISIBLE
                signalViewHolder.errorMessage.text = signalDetailItem.errorMessage
            } else {
                signalViewHolder.errorRow.visibility = View.GONE
            }
            // INVISIBLE rather than GONE keeps the profit areas' space while the failure tag is
            // shown.
            signalViewHolder.profitContainer.visibility = View.INVISIBLE
            signalViewHolder.fiatProfitContainer.visibility = View.INVISIBLE
            signalViewHolder.failureTagsContainer.visibility = View.VISIBLE
            // Canceled items get the canceled tag; every other status-other item is tagged as a
            // failure.
            if (signalDetailItem.isCanceled()) {
                signalViewHolder.failureLabel.text = StringResolver.instance.getString(R.string.canceled)
            } else {
                signalViewHolder.failureLabel.text = StringResolver.instance.getString(R.string.failure)
            }
        } else {
            signalViewHolder.errorRow.visibility = View.GONE
            signalViewHolder.profitContainer.visibility = View.VISIBLE
            signalViewHolder.failureTagsContainer.visibility = View.GONE
        }

        // In read-only mode no card listener is attached and the card is marked not clickable.
        if (readOnly) {
            signalViewHolder.signalContainer.setClickable(false)
        } else {
            signalViewHolder.signalContainer.setClickable(true)

            // Tapping anywhere on the card reports the same item as tapping the targets text.
            signalViewHolder.signalContainer.setOnClickListener { v: View? ->
                onActionClick(
                    this,
                    signalDetailItem,
                    v
                )
            }
        }
    }

    /**
     * Forwards the captured item to the listener if one is set.
     */
    private fun onCardClick(self: SignalDetailAdapter, signalDetailItem: KTSignalDetailItem, v: View?) {
        self.listener?.onSignalClick(signalDetailItem)
    }

    /**
     * Same forwarding as onCardClick, used for taps on the whole card.
     */
    private fun onActionClick(self: SignalDetailAdapter, signalDetailItem: KTSignalDetailItem, v: View?) {
        self.listener?.onSignalClick(signalDetailItem)
    }
}
