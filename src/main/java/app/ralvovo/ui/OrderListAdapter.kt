/*
 * Renders a list of trading orders as RecyclerView rows, with one row layout per order. Each row's
 * views are cached once in an OrderViewHolder, together with the colors, label text and column
 * weight the layout starts with. submitItems replaces the whole backing list and redraws every
 * row, and onBindViewHolder passes each position to bindOrder. bindOrder first puts back the views
 * that earlier bindings may have changed, then fills the amount, price, total and stop fields
 * according to whether the order is filled and what its order type is. Taps on the row and on the
 * copiers area go to an optional OrderActionListener, and setActionsEnabled decides whether the
 * copiers area appears on the next bind.
 */
package app.ralvovo.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.MarketFormatUtils
import app.util.StringResolver
import app.util.TradingConstants.OrderType
import app.util.TradingConstants.TrailingStopType
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.LeverageItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import java.util.Locale

/**
 * Adapter with a single row layout and no view-type switching. Rows are recycled, so any view that
 * bindOrder changes only in some cases has to be set again on every bind, or the previous order's
 * state stays visible in the row.
 */
class OrderListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks for the two tap targets of a row. Each callback receives the order that was
     * captured when the row was last bound, not one looked up again at tap time.
     */
    interface OrderActionListener {
        fun onPrimaryAction(order: KTOrderDetailItem)
        fun onSecondaryAction(order: KTOrderDetailItem)
    }

    /**
     * Stays null until setOrderActionListener is called, and taps do nothing while it is null. The
     * notify methods read this field when the tap happens, so a listener set after binding still
     * receives taps from rows already on screen.
     */
    private var listener: OrderActionListener? = null
    private val viewType = 1

    /**
     * Owned by the adapter. submitItems copies the caller's elements into it, so adding to or
     * removing from the caller's list later does not change what the adapter shows until that list
     * is submitted again. The order objects themselves are shared, not copied.
     */
    private val mItems = ArrayList<KTOrderDetailItem>()
    /**
     * Read only inside bindOrder, so a change affects rows on their next bind. The setter requests
     * no redraw by itself.
     */
    private var actionsEnabled: Boolean = true
    /**
     * Used for Glide loads, theme color lookups and drawable loading during binding.
     */
    private var mContext: Context = context

    /**
     * Resolves every view of the row once, when the holder is created, so binding runs no
     * findViewById calls. The holder lives as long as the recycled row view, not as long as one
     * order.
     */
    class OrderViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
        // Order Views
        val orderContainer: View = itemLayoutView.findViewById(R.id.orderContainer)
        val orderContainerBorder: ViewGroup = itemLayoutView.findViewById(R.id.orderContainerBorderView)
        val currencyIcon: ImageView = itemLayoutView.findViewById(R.id.currencyIcon)
        val marketTitle: TextView = itemLayoutView.findViewById(R.id.marketTitle)
        val tradingMarketTitle: TextView = itemLayoutView.findViewById(R.id.tradingMarketTitle)
        val tradingMode: TextView = itemLayoutView.findViewById(R.id.tradingMode)
        val typeLabel: TextView = itemLayoutView.findViewById(R.id.typeLabel)
        val hedgeView: ViewGroup = itemLayoutView.findViewById(R.id.hedgeView)
        val hedgeTypeLabel: TextView = itemLayoutView.findViewById(R.id.hedgeTypeLabel)
        val orderDateLabel: TextView = itemLayoutView.findViewById(R.id.orderDateLabel)

        val valuesFirstLabel: TextView = itemLayoutView.findViewById(R.id.valuesFirstLabel)
        val valuesFirstLabelAux: TextView = itemLayoutView.findViewById(R.id.valuesFirstLabelAux)
        val valuesFirstValue: TextView = itemLayoutView.findViewById(R.id.valuesFirstValue)
        val valuesFirstValueAux: TextView = itemLayoutView.findViewById(R.id.valuesFirstValueAux)
        val valuesSecondLabel: TextView = itemLayoutView.findViewById(R.id.valuesSecondLabel)
        val valuesSecondLabelAux: TextView = itemLayoutView.findViewById(R.id.valuesSecondLabelAux)
        val valuesSecondLabelAux2: TextView = itemLayoutView.findViewById(R.id.valuesSecondLabelAux2)
        val valuesSecondValue: TextView = itemLayoutView.findViewById(R.id.valuesSecondValue)
        val valuesSecondValue2: TextView = itemLayoutView.findViewById(R.id.valuesSecondValue2)
        val valuesSecondValue3: TextView = itemLayoutView.findViewById(R.id.valuesSecondValue3)
        val valuesSecondValueAux: TextView = itemLayoutView.findViewById(R.id.valuesSecondValueAux)
        val valuesSecondValue2Aux: TextView = itemLayoutView.findViewById(R.id.valuesSecondValue2Aux)
        val valuesSecondValue3Aux: TextView = itemLayoutView.findViewById(R.id.valuesSecondValue3Aux)
        val valuesThirdView: View = itemLayoutView.findViewById(R.id.valuesThirdView)
        private val valuesThirdLabel: TextView = itemLayoutView.findViewById(R.id.valuesThirdLabel)
        val valuesThirdLabelAux: TextView = itemLayoutView.findViewById(R.id.valuesThirdLabelAux)
        private val valuesThirdLabelAux2: TextView = itemLayoutView.findViewById(R.id.valuesThirdLabelAux2)
        val valuesThirdValue: TextView = itemLayoutView.findViewById(R.id.valuesThirdValue)
        val valuesThirdValueAux: TextView = itemLayoutView.findViewById(R.id.valuesThirdValueAux)

        val valuesFourthView: View = itemLayoutView.findViewById(R.id.valuesFourthView)
        val valuesFourthLabel: TextView = itemLayoutView.findViewById(R.id.valuesFourthLabel)
        private val valuesFourthLabelAux: TextView = itemLayoutView.findViewById(R.id.valuesFourthLabelAux)
        private val valuesFourthLabelAux2: TextView = itemLayoutView.findViewById(R.id.valuesFourthLabelAux2)
        val valuesFourthValue: TextView = itemLayoutView.findViewById(R.id.valuesFourthValue)
        val valuesFourthValueAux: TextView = itemLayoutView.findViewById(R.id.valuesFourthValueAux)
        val valuesFourthValue2: TextView = itemLayoutView.findViewById(R.id.valuesFourthValue2)
        val valuesFourthValue2Aux: TextView = itemLayoutView.findViewById(R.id.valuesFourthValue2Aux)

        private val completedIcon: ImageView = itemLayoutView.findViewById(R.id.completedIcon)
        val orderStatus: TextView = itemLayoutView.findViewById(R.id.orderStatus)

        val copiersContainer: ViewGroup = itemLayoutView.findViewById(R.id.copiersContainer)
        val copiersValue: TextView = itemLayoutView.findViewById(R.id.copiersValue)

        val errorRow: ViewGroup = itemLayoutView.findViewById(R.id.errorRow)
        val errorMessage: TextView = itemLayoutView.findViewById(R.id.errorMessage)

        // Values the layout starts with, restored when a row is bound again.
        val defaultSecondLabelText: CharSequence = valuesSecondLabel.text
        /**
         * Taken from the freshly inflated layout, before any binding recolors these views. The
         * reset step in bindOrder can then restore the layout's own color state lists instead of a
         * fixed color, which also keeps pressed or disabled state colors working.
         */
        val defaultFirstLabelAuxColors = valuesFirstLabelAux.textColors
        val defaultSecondValueColors = valuesSecondValue.textColors
        val defaultSecondValueAuxColors = valuesSecondValueAux.textColors
        val defaultSecondValue2Colors = valuesSecondValue2.textColors
        val defaultSecondValue2AuxColors = valuesSecondValue2Aux.textColors
        /**
         * The weight the fourth column has in the inflated layout, or 0 when its params are not
         * LinearLayout params. A filled trailing-stop row widens that column to 1.2, and the reset
         * step of every bind writes this value back so the wider column does not carry over to
         * other orders.
         */
        val defaultFourthWeight: Float = (valuesFourthView.layoutParams as? LinearLayout.LayoutParams)?.weight ?: 0f
    }

    /**
     * Passing null disconnects the callbacks. Rows already bound keep their click listeners, but
     * those listeners do nothing while the field is null.
     */
    fun setOrderActionListener(listener: OrderActionListener?) {
        this.listener = listener
    }

    /**
     * Affects only binds that happen after the call. Visible rows change only when they are bound
     * again, for example after submitItems.
     */
    fun setActionsEnabled(enabled: Boolean) {
        actionsEnabled = enabled
    }

    /**
     * Replaces the contents completely and redraws every row through notifyDataSetChanged, with no
     * diffing. An empty list clears the display. Calls belong on the main thread, because the list
     * is read during binding.
     */
    fun submitItems(newItems: ArrayList<KTOrderDetailItem>) {
        mItems.clear()
        mItems.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * The cast holds because onCreateViewHolder creates only OrderViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindOrder(holder as OrderViewHolder, position)
    }

    /**
     * Builds one row in a fixed order: icon, market titles, type badge, hedge tag, leverage, date,
     * amount label, a reset of the changeable views, the type-specific value rows, the copiers
     * area, the error row, the border and the row click. The reset has to come before the when
     * branches, because those branches only set what their type needs and rely on the reset for
     * everything else. position must be a valid index into mItems.
     */
    fun bindOrder(holder: OrderViewHolder, position: Int) {
        val order: KTOrderDetailItem = mItems[position]
        val currencyInfo: ExchangeInfoItem = order.infoItem
        // The icon path is derived from the base currency alone, so all orders on markets with the
        // same base currency show the same icon.
        val iconUrl = MarketFormatUtils.buildCoinIconPath(currencyInfo.baseCurrency, mContext)

        // A null or empty path hides the icon instead of leaving the previous row's image.
        // Otherwise Glide loads asynchronously into this ImageView. Calling into on a recycled
        // target replaces any request still pending for it, and the transparent logo appears while
        // the image loads or if the load fails. The image is cropped to a circle.
        if (iconUrl != null && iconUrl.isNotEmpty()) {
            Glide.with(mContext)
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

        // The second argument to marketTypeShortLabel is always false here. The mode label is made
        // visible on every bind, so no reset is needed for it.
        val tradingModeStr = MarketFormatUtils.marketTypeShortLabel(currencyInfo.marketType, false)
        holder.tradingMode.text = tradingModeStr
        holder.tradingMode.visibility = View.VISIBLE

        val tradingMarket = currencyInfo.marketName
        holder.marketTitle.text = tradingMarket
        val tradingMode = currencyInfo.tradingMode
        // A market trading mode "X" produces the suffix " / X" next to the market name. A null or
        // blank mode produces empty text, so a recycled row does not keep an old suffix.
        val tradingModeTitle = if (tradingMode.isNullOrBlank()) "" else " / " + currencyInfo.tradingMode
        holder.tradingMarketTitle.text = tradingModeTitle

        // Order type
        val orderTypeTitle = (if (order.isInfoItemFlagged) order.sideTitle else order.orderSide.label) + " " + order.orderType.label +
                // OCO label
                if (order.isOco) " (" + StringResolver.getString(
                    R.string.order_type_oco_title).lowercase(Locale.ROOT) + ")" else ""
        // The title is the side, then the type label, then the OCO suffix for OCO orders. Flagged
        // info items use sideTitle instead of the side enum's label. For example, side label S,
        // type label T and isOco give "S T (o)", where o is the OCO title lowercased with
        // Locale.ROOT so that the result does not depend on the device language.
        holder.typeLabel.text = orderTypeTitle
        // Text color and pill background both follow the buy or sell side. Both are set in each
        // branch, so a recycled row cannot keep the other side's styling.
        if (order.isBuy) {
            holder.typeLabel.setTextColor(MarketFormatUtils.resolveThemeColor(mContext,
                R.attr.positiveGreen))
            holder.typeLabel.background = ContextCompat.getDrawable(mContext, R.drawable.rounded_positive_light_button)
        } else {
            holder.typeLabel.setTextColor(MarketFormatUtils.resolveThemeColor(mContext,
                R.attr.negativeRed))
            holder.typeLabel.background = ContextCompat.getDrawable(mContext, R.drawable.rounded_negative_light_button)
        }

        // Hedge
        if (order.isHedge) {
            // Builds "hedge" + open or close + position side from string resources. isClose picks
            // the close or open word, and the position side label is added unchanged.
            val hedgeType = ((if (order.isClose) StringResolver.getString(R.string.close) else StringResolver.getString(R.string.open)) + " " +
                    order.positionSide.label)
            holder.hedgeTypeLabel.text = StringResolver.getString(R.string.hedge) + " " + hedgeType
            // The tag color follows the buy or sell side, not open versus close. A closing buy
            // therefore still shows green.
            if (order.isBuy)
                holder.hedgeTypeLabel.setTextColor(MarketFormatUtils.resolveThemeColor(mContext,
                    R.attr.positiveGreen))
            else
                holder.hedgeTypeLabel.setTextColor(MarketFormatUtils.resolveThemeColor(mContext,
                    R.attr.negativeRed))
            holder.hedgeView.visibility = View.VISIBLE
        } else {
            holder.hedgeView.visibility = View.GONE
        }

        // Leverage
        holder.valuesThirdLabelAux.text = ""
        if (order.isInfoItemFlagged) {
            val leverage: LeverageItem? = order.leverage
            if (leverage != null) {
                val leverageStr: String = leverage.formattedLeverage
                if (leverageStr.isNotEmpty()) {
                    val leverageTitle = "(" + leverageStr + "x" +
                            (if (order.isIsolated) (" " + StringResolver.getString(R.string.isolated_reduced_upper)) else "") +
                            ")"
                    holder.valuesThirdLabelAux.text = leverageTitle
                }
            }
        }

        // Date
        val orderDateInfo = if (order.isFilled) order.formattedFinishDate
        else if (order.isCanceled) order.formattedUpdateDate
        else order.formattedStartDate
        // The date is chosen in priority order: filled uses the finish date, canceled uses the
        // update date, and anything else uses the start date. An order that reports both filled
        // and canceled shows the finish date.
        holder.orderDateLabel.text = orderDateInfo

        // Amount
        val orderAmountTitle = if (order.isClose) StringResolver.getString(
            R.string.amount).substring(0, 2) else StringResolver.getString(
            R.string.amount)
        // Close orders use only the first two characters of the amount string as the label, while
        // other orders use the whole string. A colon is appended in both cases.
        holder.valuesFirstLabel.text = "$orderAmountTitle:"

        // The balance share appears only when balancePercentage is above zero, and zero or
        // negative values hide it. The color is reset to the layout default first because close
        // orders turn it red. For example, a formatted percentage of 25 on a close order gives
        // "(≈25%) (C)", where C is the short close word uppercased in the device locale.
        if (order.balancePercentage > 0.0) {
            holder.valuesFirstLabelAux.visibility = View.VISIBLE
            holder.valuesFirstLabelAux.setTextColor(holder.defaultFirstLabelAuxColors)
            var orderBalanceTitle: String = "(≈" + order.formattedBalancePercentage + "%)"
            if (order.isClose) {
                orderBalanceTitle = orderBalanceTitle + " (" + mContext.getString(R.string.close_short).uppercase(
                    Locale.getDefault()) + ")"
                holder.valuesFirstLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(mContext,
                    R.attr.negativeRed))
            }
            holder.valuesFirstLabelAux.text = orderBalanceTitle
        } else {
            holder.valuesFirstLabelAux.visibility = View.GONE
        }
        // Filled orders show the filled amount and others show the ordered amount. Flagged info
        // items use the display getters instead of the raw amount fields.
        val orderAmount: String = if (order.isFilled) {
            if (order.isInfoItemFlagged)
                order.getDisplayFilledAmount()
            else
                order.filledAmount
        } else {
            if (order.isInfoItemFlagged)
                order.getDisplayAmount()
            else
                order.amount
        }

        // Puts back the second-row label, aux text and colors, hides the extra second and fourth
        // values, shows the third row, hides the fourth row and restores its weight. The type
        // branches below depend on this baseline. A branch that starts changing another view
        // property needs a matching reset here, or that change will leak into recycled rows.
        holder.valuesSecondLabel.text = holder.defaultSecondLabelText
        holder.valuesSecondLabelAux.text = ""
        holder.valuesSecondValue.setTextColor(holder.defaultSecondValueColors)
        holder.valuesSecondValueAux.setTextColor(holder.defaultSecondValueAuxColors)
        holder.valuesSecondValue2.setTextColor(holder.defaultSecondValue2Colors)
        holder.valuesSecondValue2Aux.setTextColor(holder.defaultSecondValue2AuxColors)
        holder.valuesSecondValue2.visibility = View.GONE
        holder.valuesSecondValue2Aux.visibility = View.GONE
        holder.valuesSecondValue3.visibility = View.GONE
        holder.valuesSecondValue3Aux.visibility = View.GONE
        // The third row (approximate total) starts visible. Each branch hides it with GONE when
        // total is null or empty.
        holder.valuesThirdView.visibility = View.VISIBLE
        holder.valuesFourthView.visibility = View.GONE
        holder.valuesFourthValue2.visibility = View.GONE
        holder.valuesFourthValue2Aux.visibility = View.GONE
        (holder.valuesFourthView.layoutParams as? LinearLayout.LayoutParams)?.let {
            it.weight = holder.defaultFourthWeight
            holder.valuesFourthView.layoutParams = it
        }
        // The status text starts hidden. Only the open trailing-stop branch shows it.
        holder.orderStatus.visibility = View.GONE
        // Filled orders: the second row shows the executed price rather than the order price or
        // stop price. The branch is picked by orderType.type.
        if (order.isFilled) {
            when (order.orderType.type) {
                OrderType.LIMIT, OrderType.LIMIT_TPSL, OrderType.MARKET -> {
                    holder.valuesFirstValue.text = orderAmount
                    holder.valuesFirstValueAux.text = currencyInfo.baseCurrency

                    holder.valuesSecondValue.text = order.executedPrice
                    holder.valuesSecondValueAux.text = currencyInfo.quoteCurrency

                    // total is tested only for emptiness. The figure shown comes from
                    // getAmountInCoin in the quote currency, prefixed with ≈ and labelled with
                    // that currency.
                    if (!order.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "≈" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                        holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                    }
                    else holder.valuesThirdView.visibility = View.GONE
                }

                OrderType.STOP_LOSS, OrderType.TAKE_PROFIT -> {
                    holder.valuesFirstValue.text = orderAmount
                    holder.valuesFirstValueAux.text = currencyInfo.baseCurrency
                    val title = StringResolver.getString(
                        if (order.orderType.type == OrderType.STOP_LOSS) R.string.stop_colon
                        else R.string.take_profit)
                    // The label becomes the stop or take-profit title instead of the default. The
                    // trigger type, when present, is added in brackets in the secondary text
                    // color.
                    holder.valuesSecondLabel.text = title
                    order.stopTriggerType?.let {
                        holder.valuesSecondLabelAux.text = "(" + it.reducedLabel + ")"
                        holder.valuesSecondLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(mContext, R.attr.textSecondaryColor))
                        holder.valuesSecondLabelAux.visibility = View.VISIBLE
                    }

                    holder.valuesSecondValue.text = order.executedPrice
                    // A 13 sp text size is set for the stop and trailing values. The reset step
                    // does not restore it.
                    holder.valuesSecondValue.textSize = 13f
                    holder.valuesSecondValueAux.text = currencyInfo.quoteCurrency

                    if (!order.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "≈" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                        holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                    }
                    else holder.valuesThirdView.visibility = View.GONE
                }

                OrderType.STOP_LOSS_LIMIT, OrderType.TAKE_PROFIT_LIMIT -> {
                    holder.valuesFirstValue.text = orderAmount
                    holder.valuesFirstValueAux.text = currencyInfo.baseCurrency

                    holder.valuesSecondValue.text = order.executedPrice
                    holder.valuesSecondValueAux.text = currencyInfo.quoteCurrency

                    if (!order.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "≈" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                        holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                    }
                    else holder.valuesThirdView.visibility = View.GONE

                    // Filled stop-limit and take-profit-limit rows add a fourth row that holds the
                    // signed stop price first and the limit price second, both in the quote
                    // currency.
                    holder.valuesFourthView.visibility = View.VISIBLE
                    holder.valuesFourthLabel.text = StringResolver.getString(R.string.stop_limit_colon2)

                    holder.valuesFourthValue.text = order.getStopSignSpaced() + order.stopPrice
                    holder.valuesFourthValueAux.text = currencyInfo.quoteCurrency

                    holder.valuesFourthValue2.visibility = View.VISIBLE
                    holder.valuesFourthValue2.text = order.price
                    holder.valuesFourthValue2Aux.visibility = View.VISIBLE
                    holder.valuesFourthValue2Aux.text = currencyInfo.quoteCurrency
                }

                // Filled trailing stop: the second row pairs the signed activation price with the
                // executed price, and the fourth row shows the trailing delta with a direction
                // arrow, such as an arrow followed by "1.5%".
                OrderType.TRAILING_STOP -> {
                    holder.valuesFirstValue.text = orderAmount
                    holder.valuesFirstValueAux.text = currencyInfo.baseCurrency

                    holder.valuesSecondLabel.text = StringResolver.getString(R.string.activation_short) + "/" + StringResolver.getString(R.string.price)
                    order.stopTriggerType?.let {
                        holder.valuesSecondLabelAux.text = "(" + it.reducedLabel + ")"
                        holder.valuesSecondLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(mContext, R.attr.textSecondaryColor))
                        holder.valuesSecondLabelAux.visibility = View.VISIBLE
                    }

                    holder.valuesSecondValue.text = order.getStopSignSpaced() + order.activatePrice
                    holder.valuesSecondValue.textSize = 13f
                    holder.valuesSecondValueAux.text = currencyInfo.quoteCurrency

                    holder.valuesSecondValue2.visibility = View.VISIBLE
                    holder.valuesSecondValue2.text = order.executedPrice
                    holder.valuesSecondValue2.textSize = 13f
                    holder.valuesSecondValue2Aux.visibility = View.VISIBLE
                    holder.valuesSecondValue2Aux.text = currencyInfo.quoteCurrency

                    if (!order.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "≈" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                        holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                    }
                    else holder.valuesThirdView.visibility = View.GONE

                    holder.valuesFourthView.visibility = View.VISIBLE
                    holder.valuesFourthLabel.text = StringResolver.getString(R.string.trailing_delta_perc_hint)
                    holder.valuesFourthValue.text = order.getOrderDirectionArrow() + order.trailingDelta + "%"
                    val fourthLayoutParams = holder.valuesFourthView.layoutParams as LinearLayout.LayoutParams
                    // Widens the delta column for this row only. The reset step restores
                    // defaultFourthWeight on the next bind.
                    fourthLayoutParams.weight = 1.2f
                    holder.valuesFourthView.layoutParams = fourthLayoutParams
                }

                else -> {}
            }
        } else {
            // Open orders: the second row shows the order's own price, stop price or activation
            // price instead of an executed price, and some values turn green once the order is
            // working.
            when (order.orderType.type) {
                OrderType.TRAILING_STOP -> {
                    holder.valuesFirstValue.text = orderAmount
                    holder.valuesFirstValueAux.text = currencyInfo.baseCurrency

                    // The second label depends on the trailing subtype. Plain take-profit and
                    // stop-loss subtypes get one title, and their limit variants get the title
                    // that includes price. A null or other subtype keeps the default label set by
                    // the reset step.
                    when (order.orderSubType?.type) {
                        TrailingStopType.TS_TYPE_TAKE_PROFIT, TrailingStopType.TS_TYPE_STOP_LOSS -> {
                            holder.valuesSecondLabel.text = StringResolver.getString(R.string.act_td_title)
                        }
                        TrailingStopType.TS_TYPE_TAKE_PROFIT_LIMIT, TrailingStopType.TS_TYPE_STOP_LOSS_LIMIT -> {
                            holder.valuesSecondLabel.text = StringResolver.getString(R.string.act_td_price_title)
                        }
                        else -> {}
                    }
                    order.stopTriggerType?.let {
                        holder.valuesSecondLabelAux.text = "(" + it.reducedLabel + ")"
                        holder.valuesSecondLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(mContext, R.attr.textSecondaryColor))
                        holder.valuesSecondLabelAux.visibility = View.VISIBLE
                    }

                    holder.valuesSecondValue.text = order.getStopSignSpaced() + order.activatePrice
                    holder.valuesSecondValue.textSize = 13f
                    holder.valuesSecondValueAux.text = currencyInfo.quoteCurrency

                    // The activation price and its currency turn green while the trailing date is
                    // valid. The reset step restores the default colors on the next bind.
                    if (order.isTrailingDateValid) {
                        holder.valuesSecondValue.setTextColor(MarketFormatUtils.resolveThemeColor(mContext, R.attr.positiveGreen))
                        holder.valuesSecondValueAux.setTextColor(MarketFormatUtils.resolveThemeColor(mContext, R.attr.positiveGreen))
                    }

                    holder.valuesSecondValue2.visibility = View.VISIBLE
                    // Shows the trailing delta with a direction arrow. It turns green when the
                    // order is already working.
                    holder.valuesSecondValue2.text = order.getOrderDirectionArrow() + order.trailingDelta + "%"
                    holder.valuesSecondValue2.textSize = 13f
                    if (order.isWorking) holder.valuesSecondValue2.setTextColor(MarketFormatUtils.resolveThemeColor(mContext, R.attr.positiveGreen))

                    // Only the limit subtypes show a third value, the limit price in the quote
                    // currency.
                    if (order.orderSubType?.type == TrailingStopType.TS_TYPE_TAKE_PROFIT_LIMIT || order.orderSubType?.type == TrailingStopType.TS_TYPE_STOP_LOSS_LIMIT) {
                        holder.valuesSecondValue3.visibility = View.VISIBLE
                        holder.valuesSecondValue3.text = order.price
                        holder.valuesSecondValue3.textSize = 13f

                        holder.valuesSecondValue3Aux.visibility = View.VISIBLE
                        holder.valuesSecondValue3Aux.text = currencyInfo.quoteCurrency
                    }

                    // The plain take-profit and stop-loss subtypes set the third row to INVISIBLE,
                    // which keeps its space but hides the total. Every other subtype, including
                    // null, shows the total or collapses the row with GONE when total is empty.
                    if (order.orderSubType?.type != TrailingStopType.TS_TYPE_TAKE_PROFIT && order.orderSubType?.type != TrailingStopType.TS_TYPE_STOP_LOSS) {
                        if (!order.total.isNullOrEmpty()) {
                            holder.valuesThirdValue.text = "≈" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                            holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                        }
                        else holder.valuesThirdView.visibility = View.GONE
                    }
                    else holder.valuesThirdView.visibility = View.INVISIBLE

                    // The status is visible for every open trailing stop. It reads "stop placed"
                    // while working, otherwise the trailing text while the date is valid,
                    // otherwise empty text that still takes up space.
                    holder.orderStatus.visibility = View.VISIBLE
                    if (order.isWorking) holder.orderStatus.text = StringResolver.getString(R.string.stop_placed)
                    else if (order.isTrailingDateValid) holder.orderStatus.text = StringResolver.getString(R.string.trading_bot_status_trailing)
                    else holder.orderStatus.text = ""
                }

                OrderType.LIMIT, OrderType.LIMIT_TPSL -> {
                    holder.valuesFirstValue.text = orderAmount
                    holder.valuesFirstValueAux.text = currencyInfo.baseCurrency

                    // Open limit orders show the order price. Market orders below show the market
                    // string with the quote currency instead of a price.
                    holder.valuesSecondValue.text = order.price
                    holder.valuesSecondValueAux.text = currencyInfo.quoteCurrency

                    if (!order.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "≈" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                        holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                    }
                    else holder.valuesThirdView.visibility = View.GONE
                }

                OrderType.MARKET -> {
                    holder.valuesFirstValue.text = orderAmount
                    holder.valuesFirstValueAux.text = currencyInfo.baseCurrency

                    holder.valuesSecondValue.text = StringResolver.getString(R.string.market)
                    holder.valuesSecondValueAux.text = currencyInfo.quoteCurrency

                    if (!order.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "≈" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                        holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                    }
                    else holder.valuesThirdView.visibility = View.GONE
                }

                // Open stop and take-profit orders show the signed stop price in the second row.
                // For example, an amount that parses to 0.0 on a close order shows the close-all
                // text, while the same amount on a non-close order shows orderAmount.
                OrderType.STOP_LOSS, OrderType.TAKE_PROFIT -> {
                    // An empty close order closes the whole position
                    if (MarketFormatUtils.parseDouble(order.amount) == 0.0 && order.isClose)
                        holder.valuesFirstValue.text = StringResolver.getString(R.string.close_all)
                    else
                        holder.valuesFirstValue.text = orderAmount
                    holder.valuesFirstValueAux.text = currencyInfo.baseCurrency
                    val title = StringResolver.getString(
                        if (order.orderType.type == OrderType.STOP_LOSS) R.string.stop_colon
                        else R.string.take_profit)
                    holder.valuesSecondLabel.text = title
                    order.stopTriggerType?.let {
                        holder.valuesSecondLabelAux.text = "(" + it.reducedLabel + ")"
                        holder.valuesSecondLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(mContext, R.attr.textSecondaryColor))
                        holder.valuesSecondLabelAux.visibility = View.VISIBLE
                    }

                    holder.valuesSecondValue.text = order.getStopSignSpaced() + order.stopPrice
                    holder.valuesSecondValue.textSize = 13f
                    holder.valuesSecondValueAux.text = currencyInfo.quoteCurrency

                    if (!order.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "≈" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                        holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                    }
                    else holder.valuesThirdView.visibility = View.GONE
                }

                // Open stop-loss limit: the second row holds the signed stop price and then the
                // limit price. The stop price and its currency turn green while the order is
                // working.
                OrderType.STOP_LOSS_LIMIT -> {
                    if (MarketFormatUtils.parseDouble(order.amount) == 0.0 && order.isClose)
                        holder.valuesFirstValue.text = StringResolver.getString(R.string.close_all)
                    else
                        holder.valuesFirstValue.text = orderAmount
                    holder.valuesFirstValueAux.text = currencyInfo.baseCurrency
                    holder.valuesSecondLabel.text = StringResolver.getString(R.string.stop_limit_colon2)
                    order.stopTriggerType?.let {
                        holder.valuesSecondLabelAux.text = "(" + it.reducedLabel + ")"
                        holder.valuesSecondLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(mContext, R.attr.textSecondaryColor))
                        holder.valuesSecondLabelAux.visibility = View.VISIBLE
                    }

                    holder.valuesSecondValue.text = order.getStopSignSpaced() + order.stopPrice
                    holder.valuesSecondValue.textSize = 13f
                    holder.valuesSecondValueAux.text = currencyInfo.quoteCurrency

                    if (order.isWorking) {
                        holder.valuesSecondValue.setTextColor(MarketFormatUtils.resolveThemeColor(mContext, R.attr.positiveGreen))
                        holder.valuesSecondValueAux.setTextColor(MarketFormatUtils.resolveThemeColor(mContext, R.attr.positiveGreen))
                    }

                    holder.valuesSecondValue2.visibility = View.VISIBLE
                    holder.valuesSecondValue2.text = order.price
                    holder.valuesSecondValue2.textSize = 13f

                    holder.valuesSecondValue2Aux.visibility = View.VISIBLE
                    holder.valuesSecondValue2Aux.text = currencyInfo.quoteCurrency

                    if (!order.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "≈" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                        holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                    }
                    else holder.valuesThirdView.visibility = View.GONE
                }

                // Open take-profit limit uses the same label and layout as stop-loss limit.
                // However, here the limit price, not the stop price, turns green while the order
                // is working.
                OrderType.TAKE_PROFIT_LIMIT -> {
                    if (MarketFormatUtils.parseDouble(order.amount) == 0.0 && order.isClose)
                        holder.valuesFirstValue.text = StringResolver.getString(R.string.close_all)
                    else
                        holder.valuesFirstValue.text = orderAmount
                    holder.valuesFirstValueAux.text = currencyInfo.baseCurrency
                    holder.valuesSecondLabel.text = StringResolver.getString(R.string.stop_limit_colon2)
                    order.stopTriggerType?.let {
                        holder.valuesSecondLabelAux.text = "(" + it.reducedLabel + ")"
                        holder.valuesSecondLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(mContext, R.attr.textSecondaryColor))
                        holder.valuesSecondLabelAux.visibility = View.VISIBLE
                    }

                    holder.valuesSecondValue.text = order.getStopSignSpaced() + order.stopPrice
                    holder.valuesSecondValue.textSize = 13f
                    holder.valuesSecondValueAux.text = currencyInfo.quoteCurrency

                    holder.valuesSecondValue2.visibility = View.VISIBLE
                    holder.valuesSecondValue2.text = order.price
                    holder.valuesSecondValue2.textSize = 13f

                    holder.valuesSecondValue2Aux.visibility = View.VISIBLE
                    holder.valuesSecondValue2Aux.text = currencyInfo.quoteCurrency

                    if (order.isWorking) {
                        holder.valuesSecondValue2.setTextColor(MarketFormatUtils.resolveThemeColor(mContext, R.attr.positiveGreen))
                        holder.valuesSecondValue2Aux.setTextColor(MarketFormatUtils.resolveThemeColor(mContext, R.attr.positiveGreen))
                    }

                    if (!order.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "≈" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                        holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                    }
                    else holder.valuesThirdView.visibility = View.GONE
                }

                else -> {}
            }
        }

        // The copiers count and its tap target appear only while actions are enabled. Otherwise
        // the whole container is hidden, so taps on it cannot reach the listener.
        if (actionsEnabled) {
            holder.copiersValue.text = MarketFormatUtils.formatIntValue(order.numCopiers)
            // The lambda captures this bind's order. Each bind replaces the lambda, so a recycled
            // row reports its current order.
            holder.copiersContainer.setOnClickListener { view -> notifySecondaryAction(this, order, view) }
            holder.copiersContainer.visibility = View.VISIBLE
        } else {
            holder.copiersContainer.visibility = View.GONE
        }

        // Rows for markets flagged not available show an error row. The message is formatted with
        // a fixed exchange name, and the row is hidden again for available markets.
        if (currencyInfo.isNotAvailable) {
            holder.errorRow.visibility = View.VISIBLE
            holder.errorMessage.text =
                StringResolver.getFormattedString(R.string.market_not_available_on_exchange, "Bybit")
        } else {
            holder.errorRow.visibility = View.GONE
        }

        // The border follows the same priority as the date: filled gives the positive stroke,
        // canceled gives the negative stroke, and anything else gives the white stroke.
        if (order.isFilled)
            holder.orderContainerBorder.background = ContextCompat.getDrawable(mContext, R.drawable.stroke_positive_color_background)
        else if (order.isCanceled)
            holder.orderContainerBorder.background = ContextCompat.getDrawable(mContext, R.drawable.stroke_negative_color_background)
        else
            holder.orderContainerBorder.background = ContextCompat.getDrawable(mContext, R.drawable.stroke_white_color_background)

        // The row tap reports the order captured at this bind through the primary callback.
        holder.orderContainer.setOnClickListener { view -> notifyPrimaryAction(this, order, view) }
    }

    /**
     * The adapter argument is always this adapter at the call sites here. The listener is read
     * when the tap happens, so a null listener makes the tap do nothing.
     */
    private fun notifyPrimaryAction(adapter: OrderListAdapter, order: KTOrderDetailItem, view: View) {
        if (adapter.listener != null) {
            adapter.listener?.onPrimaryAction(order)
        }
    }

    /**
     * Works the same way as the primary path but calls onSecondaryAction. It is reached only from
     * the copiers container, which exists only while actions are enabled.
     */
    private fun notifySecondaryAction(adapter: OrderListAdapter, order: KTOrderDetailItem, view: View) {
        if (adapter.listener != null) {
            adapter.listener?.onSecondaryAction(order)
        }
    }

    /**
     * viewType is ignored and every row inflates the same layout. attachToRoot is false so that
     * RecyclerView attaches the view itself while the parent's layout params still apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.ct_master_order_row, parent, false)
        return OrderViewHolder(view)
    }
}
