/*
 * Renders a list of copier orders as RecyclerView rows. setItems copies the caller's list into the
 * adapter and asks for a full redraw, onCreateViewHolder inflates one row layout into a
 * CopierOrderViewHolder, and onBindViewHolder passes each row to bindOrder. bindOrder builds the
 * row from the order's side, type, status, dates and prices, branching first on whether the order
 * is filled and then on its order type. Because rows are recycled, bindOrder first resets the
 * views that some branches change, using defaults the holder captured right after inflation, and
 * only then fills in type-specific values. Colours and backgrounds come from the adapter's own
 * context, while the layout is inflated from the parent's context.
 */
package app.ralvovo.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.MarketFormatUtils
import app.util.StringResolver
import app.util.TradingConstants.OrderType
import app.util.TradingConstants.TrailingStopType
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkCopierOrderItem

/**
 * Adapter with a single row type: it never overrides getItemViewType, so onCreateViewHolder
 * creates every row as a CopierOrderViewHolder, and that is what lets onBindViewHolder cast
 * without a check. bindOrder uses the context passed in for theme colours and drawables, so rows
 * take their colours from this context's theme.
 */
class CopierOrderAdapter(private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewType = 1
    /**
     * Adapter-owned copy of the rows. setItems replaces its content, and getItemCount and
     * bindOrder read it by position.
     */
    private val items = ArrayList<CTBkCopierOrderItem>()
    /**
     * Kept for callers of setListener and stays null until one is set.
     */
    private var listener: OrderClickListener? = null

    /**
     * Replaces the stored listener; passing null clears it.
     */
    fun setListener(listener: OrderClickListener?) {
        this.listener = listener
    }

    /**
     * Copies the given orders into the adapter's own list, so later adds or removes on the
     * caller's list do not change what is shown, though the order objects themselves are shared.
     * notifyDataSetChanged then rebinds every visible row, so passing an empty list clears the
     * display.
     */
    fun setItems(items: ArrayList<CTBkCopierOrderItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The cast holds because onCreateViewHolder only ever returns CopierOrderViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindOrder(holder as CopierOrderViewHolder, position)
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; the new
     * holder looks up all child views and records their layout defaults here, once per holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemLayoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.ct_copier_order_row, parent, false)
        return CopierOrderViewHolder(itemLayoutView)
    }

    /**
     * Fills one recycled row for the order at position. The order of steps matters: header labels
     * first, then the reset of every view a branch may alter, then the filled or not-filled branch
     * by order type, then the border, and last the error block, which may override the status
     * label and border set before it. Example: a filled LIMIT buy with an empty total shows the
     * filled amount, the executed price and a green border, and has no total row.
     */
    fun bindOrder(holder: CopierOrderViewHolder, position: Int) {
        val copierOrder = items[position]
        val order = copierOrder.order

        // Set order type
        var orderSideStr = if (order.isInfoItemFlagged) order.sideTitle else order.orderSide.label
        orderSideStr += " " + order.orderType.label
        // For OCO orders the resolved OCO title is lowercased and appended in parentheses after
        // the side and type text.
        if (order.isOco) {
            val ocoTitle = StringResolver.getString(R.string.order_type_oco_title).lowercase()
            orderSideStr += " ($ocoTitle)"
        }
        holder.typeLabel.text = orderSideStr
        // Only isBuy picks the colour: any order that is not a buy gets the red text and
        // background, whatever its side label says.
        if (order.isBuy) {
            holder.typeLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen))
            holder.typeLabel.background = ContextCompat.getDrawable(context, R.drawable.rounded_positive_light_button)
        } else {
            holder.typeLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
            holder.typeLabel.background = ContextCompat.getDrawable(context, R.drawable.rounded_negative_light_button)
        }

        // Set the order date
        holder.orderDateLabel.text =
            if (order.isFilled) {
                // Filled orders show when they finished.
                order.formattedFinishDate
            } else if (order.isCanceled) {
                // Canceled orders prefer the finish date but fall back to the start date when the
                // formatted finish date is empty; every other state shows the start date.
                var finishDate = order.formattedFinishDate
                if (finishDate.isEmpty()) {
                    finishDate = order.formattedStartDate
                }
                finishDate
            } else {
                order.formattedStartDate
            }

        // Set the order status
        holder.statusLabel.text = order.status.label
        // Status colour is green when filled, red when canceled and yellow otherwise. The end of
        // bindOrder hides this label again unless the order has an error, and in the error case it
        // replaces this text and these colours.
        if (order.isFilled) {
            holder.statusLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen))
            holder.statusLabel.background = ContextCompat.getDrawable(context, R.drawable.rounded_positive_light_button)
        } else if (order.isCanceled) {
            holder.statusLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
            holder.statusLabel.background = ContextCompat.getDrawable(context, R.drawable.rounded_negative_light_button)
        } else {
            holder.statusLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.neutralYellow))
            holder.statusLabel.background = ContextCompat.getDrawable(context, R.drawable.rounded_neutral_light_button)
        }

        // Both the first label and its aux view are set on every bind, so no branch below needs to
        // reset them.
        holder.valuesFirstLabel.text = StringResolver.getString(R.string.amount) + ":"
        holder.valuesFirstLabelAux.visibility = View.GONE

        holder.alias.text = copierOrder.alias

        // Rows are recycled, so the views that some order types change are first put back to
        // their defaults.
        holder.valuesSecondLabel.text = holder.defaultSecondLabelText
        holder.valuesSecondLabelAux.visibility = View.GONE
        // The default size was read from TextView.textSize, which is in pixels, so it must be put
        // back with COMPLEX_UNIT_PX. The branches below set 13 in sp units.
        holder.valuesSecondValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultSecondValueTextSize)
        // The colour state lists captured at inflation undo the green that working or trailing
        // orders receive further down.
        holder.valuesSecondValue.setTextColor(holder.defaultSecondValueColors)
        holder.valuesSecondValueAux.setTextColor(holder.defaultSecondValueAuxColors)
        holder.valuesSecondValue2.setTextColor(holder.defaultSecondValueColors)
        holder.valuesSecondValue2Aux.setTextColor(holder.defaultSecondValueAuxColors)
        // The second and third values of the second row are extra columns that only the stop-limit
        // and trailing branches turn on.
        holder.valuesSecondValue2.visibility = View.GONE
        holder.valuesSecondValue2Aux.visibility = View.GONE
        holder.valuesSecondValue3.visibility = View.GONE
        holder.valuesSecondValue3Aux.visibility = View.GONE
        // The third view starts visible. Branches hide it with GONE when there is no total, or
        // with INVISIBLE for some trailing orders.
        holder.valuesThirdView.visibility = View.VISIBLE
        holder.valuesFourthView.visibility = View.GONE
        holder.valuesFourthValue2.visibility = View.GONE
        holder.valuesFourthValue2Aux.visibility = View.GONE
        (holder.valuesFourthView.layoutParams as? LinearLayout.LayoutParams)?.let {
            it.weight = holder.defaultFourthWeight
            holder.valuesFourthView.layoutParams = it
        }
        // Only the not-filled trailing stop branch shows the order status text.
        holder.orderStatus.visibility = View.GONE

        // Filled orders show what was executed: the filled amount and, for most types, the
        // executed price.
        if (order.isFilled) {
            // Flagged orders use the display form of the filled amount; other orders show
            // filledAmount unchanged.
            val amountText = if (order.isInfoItemFlagged) order.getDisplayFilledAmount() else order.filledAmount
            // Types not listed fall to the empty else branch, which sets no value fields.
            when (order.orderType.type) {
                OrderType.LIMIT -> {
                    holder.valuesFirstValue.text = amountText /* Row with values in Base currency */
                    holder.valuesFirstValueAux.text = order.infoItem.baseCurrency
                    // Filled LIMIT rows show the executed price in the second row, not the limit
                    // price.
                    holder.valuesSecondValue.text = order.executedPrice /* Row with values in Quote currency */
                    holder.valuesSecondValueAux.text = order.infoItem.quoteCurrency

                    /* Row with values in Total */
                    if (!order.total.isNullOrEmpty()) {
                        // The total only decides whether the row is shown. The figure itself comes
                        // from getAmountInCoin in the quote currency, prefixed with the
                        // approximately-equal sign. A null or empty total hides the row with GONE,
                        // so it takes no space.
                        holder.valuesThirdValue.text = "\u2248" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                        holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                }

                // Filled LIMIT_TPSL rows are laid out exactly like filled LIMIT rows.
                OrderType.LIMIT_TPSL -> {
                    holder.valuesFirstValue.text = amountText /* Row with values in Base currency */
                    holder.valuesFirstValueAux.text = order.infoItem.baseCurrency
                    holder.valuesSecondValue.text = order.executedPrice /* Row with values in Quote currency */
                    holder.valuesSecondValueAux.text = order.infoItem.quoteCurrency

                    /* Row with values in Total */
                    if (!order.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "\u2248" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                        holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                }

                // Filled MARKET rows show the executed price, whereas not-filled MARKET rows show
                // the market text instead of a price.
                OrderType.MARKET -> {
                    holder.valuesFirstValue.text = amountText /* Row with values in Base currency */
                    holder.valuesFirstValueAux.text = order.infoItem.baseCurrency
                    holder.valuesSecondValue.text = order.executedPrice /* Row with values in Quote currency */
                    holder.valuesSecondValueAux.text = order.infoItem.quoteCurrency

                    /* Row with values in Total */
                    if (!order.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "\u2248" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                        holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                }

                // For a filled stop loss, the second row is relabelled as the stop and shows the
                // executed price. The reset on the next bind undoes the label, the size and the
                // aux visibility.
                OrderType.STOP_LOSS -> {
                    holder.valuesFirstValue.text = amountText /* Row with values in Base currency */
                    holder.valuesFirstValueAux.text = order.infoItem.baseCurrency

                    holder.valuesSecondLabel.text = StringResolver.getString(R.string.stop_colon)
                    // The trigger type's short label appears in parentheses beside the second
                    // label only when a trigger type is set; otherwise the aux label stays hidden
                    // from the reset.
                    order.stopTriggerType?.let { triggerType ->
                        holder.valuesSecondLabelAux.text = "(" + triggerType.reducedLabel + ")"
                        holder.valuesSecondLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryColor))
                        holder.valuesSecondLabelAux.visibility = View.VISIBLE
                    }
                    holder.valuesSecondValue.text = order.executedPrice
                    // Sets a fixed 13 sp size in place of the layout size; the reset puts back the
                    // saved pixel size.
                    holder.valuesSecondValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                    holder.valuesSecondValueAux.text = order.infoItem.quoteCurrency

                    /* Row with values in Total */
                    if (!order.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "\u2248" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                        holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                }

                // A filled take profit mirrors a filled stop loss, with the take-profit label in
                // place of the stop label.
                OrderType.TAKE_PROFIT -> {
                    holder.valuesFirstValue.text = amountText /* Row with values in Base currency */
                    holder.valuesFirstValueAux.text = order.infoItem.baseCurrency

                    holder.valuesSecondLabel.text = StringResolver.getString(R.string.take_profit)
                    order.stopTriggerType?.let { triggerType ->
                        holder.valuesSecondLabelAux.text = "(" + triggerType.reducedLabel + ")"
                        holder.valuesSecondLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryColor))
                        holder.valuesSecondLabelAux.visibility = View.VISIBLE
                    }
                    holder.valuesSecondValue.text = order.executedPrice
                    holder.valuesSecondValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                    holder.valuesSecondValueAux.text = order.infoItem.quoteCurrency

                    /* Row with values in Total */
                    if (!order.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "\u2248" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                        holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                }

                // A filled stop-loss-limit keeps the default second label with the executed price
                // and adds a fourth column holding the stop price and the limit price.
                OrderType.STOP_LOSS_LIMIT -> {
                    holder.valuesFirstValue.text = amountText /* Row with values in Base currency */
                    holder.valuesFirstValueAux.text = order.infoItem.baseCurrency
                    holder.valuesSecondValue.text = order.executedPrice /* Row with values in Quote currency */
                    holder.valuesSecondValueAux.text = order.infoItem.quoteCurrency

                    /* Row with values in Total */
                    if (!order.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "\u2248" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                        holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }

                    // The reset hides the fourth column, so each branch that uses it must show it
                    // again.
                    holder.valuesFourthView.visibility = View.VISIBLE
                    holder.valuesFourthLabel.text = StringResolver.getString(R.string.stop_limit_colon2)
                    // The arrow from getOrderDirectionArrow is prepended to the stop price; the
                    // limit price goes in the second fourth-column value without an arrow.
                    holder.valuesFourthValue.text = order.getOrderDirectionArrow() + order.stopPrice
                    holder.valuesFourthValueAux.text = order.infoItem.quoteCurrency
                    holder.valuesFourthValue2.visibility = View.VISIBLE
                    holder.valuesFourthValue2.text = order.price
                    holder.valuesFourthValue2Aux.visibility = View.VISIBLE
                    holder.valuesFourthValue2Aux.text = order.infoItem.quoteCurrency
                }

                // A filled take-profit-limit is laid out like a filled stop-loss-limit, including
                // the same stop-limit label in the fourth column.
                OrderType.TAKE_PROFIT_LIMIT -> {
                    holder.valuesFirstValue.text = amountText /* Row with values in Base currency */
                    holder.valuesFirstValueAux.text = order.infoItem.baseCurrency
                    holder.valuesSecondValue.text = order.executedPrice /* Row with values in Quote currency */
                    holder.valuesSecondValueAux.text = order.infoItem.quoteCurrency

                    /* Row with values in Total */
                    if (!order.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "\u2248" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                        holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }

                    holder.valuesFourthView.visibility = View.VISIBLE
                    holder.valuesFourthLabel.text = StringResolver.getString(R.string.stop_limit_colon2)
                    holder.valuesFourthValue.text = order.getOrderDirectionArrow() + order.stopPrice
                    holder.valuesFourthValueAux.text = order.infoItem.quoteCurrency
                    holder.valuesFourthValue2.visibility = View.VISIBLE
                    holder.valuesFourthValue2.text = order.price
                    holder.valuesFourthValue2Aux.visibility = View.VISIBLE
                    holder.valuesFourthValue2Aux.text = order.infoItem.quoteCurrency
                }

                // A filled trailing stop shows the activation price and the executed price side by
                // side in the second row, and the trailing delta in the fourth column.
                OrderType.TRAILING_STOP -> {
                    holder.valuesFirstValue.text = amountText /* Row with values in Base currency */
                    holder.valuesFirstValueAux.text = order.infoItem.baseCurrency

                    holder.valuesSecondLabel.text = StringResolver.getString(R.string.activation_short) + "/" + StringResolver.getString(R.string.price)
                    order.stopTriggerType?.let { triggerType ->
                        holder.valuesSecondLabelAux.text = "(" + triggerType.reducedLabel + ")"
                        holder.valuesSecondLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryColor))
                        holder.valuesSecondLabelAux.visibility = View.VISIBLE
                    }
                    // Shows the arrow plus the activation price, where other filled types show the
                    // executed price in this slot.
                    holder.valuesSecondValue.text = order.getOrderDirectionArrow() + order.activatePrice
                    holder.valuesSecondValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                    holder.valuesSecondValueAux.text = order.infoItem.quoteCurrency
                    // The second extra value carries the executed price and its quote currency;
                    // both are turned on here and hidden again by the next reset.
                    holder.valuesSecondValue2.visibility = View.VISIBLE
                    holder.valuesSecondValue2.text = order.executedPrice
                    holder.valuesSecondValue2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                    holder.valuesSecondValue2Aux.visibility = View.VISIBLE
                    holder.valuesSecondValue2Aux.text = order.infoItem.quoteCurrency

                    /* Row with values in Total */
                    if (!order.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "\u2248" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                        holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }

                    holder.valuesFourthView.visibility = View.VISIBLE
                    holder.valuesFourthLabel.text = StringResolver.getString(R.string.trailing_delta_perc_hint)
                    // The delta is shown as a percentage after the arrow: a trailingDelta of 1.5
                    // becomes the arrow followed by 1.5%.
                    holder.valuesFourthValue.text = order.getOrderDirectionArrow() + order.trailingDelta + "%"

                    // Widens the fourth column to weight 1.2 for the delta. Unlike the reset, this
                    // cast is not optional, so the view must sit in a LinearLayout, or binding
                    // throws ClassCastException.
                    val lp = holder.valuesFourthView.layoutParams as LinearLayout.LayoutParams
                    lp.weight = 1.2f
                    holder.valuesFourthView.layoutParams = lp
                }

                else -> {}
            }
        } else {
            // Orders that are not filled show the ordered amount, in display form when flagged.
            val amountText = if (order.isInfoItemFlagged) order.getDisplayAmount() else order.amount
            // Same dispatch as the filled branch; types not listed fall to the empty else branch.
            when (order.orderType.type) {
                OrderType.LIMIT -> {
                    holder.valuesFirstValue.text = amountText /* Row with values in Base currency */
                    holder.valuesFirstValueAux.text = order.infoItem.baseCurrency
                    // Not-filled LIMIT rows show the limit price rather than an executed price.
                    holder.valuesSecondValue.text = order.price /* Row with values in Quote currency */
                    holder.valuesSecondValueAux.text = order.infoItem.quoteCurrency

                    /* Row with values in Total */
                    if (!order.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "\u2248" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                        holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                }

                OrderType.LIMIT_TPSL -> {
                    holder.valuesFirstValue.text = amountText /* Row with values in Base currency */
                    holder.valuesFirstValueAux.text = order.infoItem.baseCurrency
                    holder.valuesSecondValue.text = order.price /* Row with values in Quote currency */
                    holder.valuesSecondValueAux.text = order.infoItem.quoteCurrency
                    /* Row with values in Total */
                    if (!order.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "\u2248" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                        holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                }

                OrderType.MARKET -> {
                    holder.valuesFirstValue.text = amountText /* Row with values in Base currency */
                    holder.valuesFirstValueAux.text = order.infoItem.baseCurrency
                    // The market text takes the price slot, and the quote currency is still shown
                    // beside it.
                    holder.valuesSecondValue.text = StringResolver.getString(R.string.market) /* Row with values in Quote currency */
                    holder.valuesSecondValueAux.text = order.infoItem.quoteCurrency

                    /* Row with values in Total */
                    if (!order.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "\u2248" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                        holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                }

                OrderType.STOP_LOSS -> {
                    // The close-all text replaces the amount only when the raw amount reads as 0.0
                    // and the order is a close order. Example: an amount of 0 with isClose true
                    // shows close all, while 0.5, or 0 with isClose false, shows amountText. The
                    // test reads order.amount, not the flagged display amount.
                    if (MarketFormatUtils.parseDoubleOrZero(order.amount) == 0.0 && order.isClose) {
                        holder.valuesFirstValue.text = StringResolver.getString(R.string.close_all)
                    } else {
                        holder.valuesFirstValue.text = amountText /* Row with values in Base currency */
                    }
                    // The base currency label is set even when the close-all text is shown.
                    holder.valuesFirstValueAux.text = order.infoItem.baseCurrency

                    holder.valuesSecondLabel.text = StringResolver.getString(R.string.stop_colon)
                    order.stopTriggerType?.let { triggerType ->
                        holder.valuesSecondLabelAux.text = "(" + triggerType.reducedLabel + ")"
                        holder.valuesSecondLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryColor))
                        holder.valuesSecondLabelAux.visibility = View.VISIBLE
                    }
                    // Not-filled stop orders show the stop price with the direction arrow, where
                    // filled ones show the executed price.
                    holder.valuesSecondValue.text = order.getOrderDirectionArrow() + order.stopPrice
                    holder.valuesSecondValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                    holder.valuesSecondValueAux.text = order.infoItem.quoteCurrency

                    /* Row with values in Total */
                    if (!order.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "\u2248" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                        holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                }

                OrderType.TAKE_PROFIT -> {
                    if (MarketFormatUtils.parseDoubleOrZero(order.amount) == 0.0 && order.isClose) {
                        holder.valuesFirstValue.text = StringResolver.getString(R.string.close_all)
                    } else {
                        holder.valuesFirstValue.text = amountText /* Row with values in Base currency */
                    }
                    holder.valuesFirstValueAux.text = order.infoItem.baseCurrency

                    holder.valuesSecondLabel.text = StringResolver.getString(R.string.take_profit)
                    order.stopTriggerType?.let { triggerType ->
                        holder.valuesSecondLabelAux.text = "(" + triggerType.reducedLabel + ")"
                        holder.valuesSecondLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryColor))
                        holder.valuesSecondLabelAux.visibility = View.VISIBLE
                    }
                    holder.valuesSecondValue.text = order.getOrderDirectionArrow() + order.stopPrice
                    holder.valuesSecondValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                    holder.valuesSecondValueAux.text = order.infoItem.quoteCurrency

                    /* Row with values in Total */
                    if (!order.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "\u2248" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                        holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                }

                // A not-filled stop-loss-limit puts the stop and limit prices side by side in the
                // second row under the stop-limit label, instead of using the fourth column as the
                // filled layout does.
                OrderType.STOP_LOSS_LIMIT -> {
                    if (MarketFormatUtils.parseDoubleOrZero(order.amount) == 0.0 && order.isClose) {
                        holder.valuesFirstValue.text = StringResolver.getString(R.string.close_all)
                    } else {
                        holder.valuesFirstValue.text = amountText /* Row with values in Base currency */
                    }
                    holder.valuesFirstValueAux.text = order.infoItem.baseCurrency

                    holder.valuesSecondLabel.text = StringResolver.getString(R.string.stop_limit_colon2)
                    order.stopTriggerType?.let { triggerType ->
                        holder.valuesSecondLabelAux.text = "(" + triggerType.reducedLabel + ")"
                        holder.valuesSecondLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryColor))
                        holder.valuesSecondLabelAux.visibility = View.VISIBLE
                    }
                    holder.valuesSecondValue.text = order.getOrderDirectionArrow() + order.stopPrice
                    holder.valuesSecondValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                    holder.valuesSecondValueAux.text = order.infoItem.quoteCurrency

                    // A working order has its stop price and currency coloured green; the reset
                    // restores the default colours on the next bind.
                    if (order.isWorking) {
                        holder.valuesSecondValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen))
                        holder.valuesSecondValueAux.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen))
                    }

                    // The limit price follows in the second extra column, with its own quote
                    // currency label.
                    holder.valuesSecondValue2.visibility = View.VISIBLE
                    holder.valuesSecondValue2.text = order.price
                    holder.valuesSecondValue2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                    holder.valuesSecondValue2Aux.visibility = View.VISIBLE
                    holder.valuesSecondValue2Aux.text = order.infoItem.quoteCurrency

                    /* Row with values in Total */
                    if (!order.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "\u2248" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                        holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                }

                // A not-filled take-profit-limit matches a not-filled stop-loss-limit, except that
                // when it is working, the limit price turns green rather than the stop price.
                OrderType.TAKE_PROFIT_LIMIT -> {
                    if (MarketFormatUtils.parseDoubleOrZero(order.amount) == 0.0 && order.isClose) {
                        holder.valuesFirstValue.text = StringResolver.getString(R.string.close_all)
                    } else {
                        holder.valuesFirstValue.text = amountText /* Row with values in Base currency */
                    }
                    holder.valuesFirstValueAux.text = order.infoItem.baseCurrency

                    holder.valuesSecondLabel.text = StringResolver.getString(R.string.stop_limit_colon2)
                    order.stopTriggerType?.let { triggerType ->
                        holder.valuesSecondLabelAux.text = "(" + triggerType.reducedLabel + ")"
                        holder.valuesSecondLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryColor))
                        holder.valuesSecondLabelAux.visibility = View.VISIBLE
                    }
                    holder.valuesSecondValue.text = order.getOrderDirectionArrow() + order.stopPrice
                    holder.valuesSecondValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                    holder.valuesSecondValueAux.text = order.infoItem.quoteCurrency

                    holder.valuesSecondValue2.visibility = View.VISIBLE
                    holder.valuesSecondValue2.text = order.price
                    holder.valuesSecondValue2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                    holder.valuesSecondValue2Aux.visibility = View.VISIBLE
                    holder.valuesSecondValue2Aux.text = order.infoItem.quoteCurrency

                    // Colours the limit price and its currency, leaving the stop price in its
                    // default colours.
                    if (order.isWorking) {
                        holder.valuesSecondValue2.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen))
                        holder.valuesSecondValue2Aux.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen))
                    }

                    /* Row with values in Total */
                    if (!order.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "\u2248" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                        holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                }

                // A not-filled trailing stop gets a label chosen by sub-type, the activation price
                // and trailing delta in the second row, an optional limit price, and a status
                // line.
                OrderType.TRAILING_STOP -> {
                    holder.valuesFirstValue.text = amountText /* Row with values in Base currency */
                    holder.valuesFirstValueAux.text = order.infoItem.baseCurrency

                    val orderSubType = order.orderSubType
                    // TAKE_PROFIT and STOP_LOSS sub-types get the activation-and-delta title, and
                    // their limit variants get the title that also names the price. A null or any
                    // other sub-type keeps the default second label restored by the reset.
                    when (orderSubType?.type) {
                        TrailingStopType.TS_TYPE_TAKE_PROFIT, TrailingStopType.TS_TYPE_STOP_LOSS -> {
                            holder.valuesSecondLabel.text = StringResolver.getString(R.string.act_td_title)
                        }

                        TrailingStopType.TS_TYPE_TAKE_PROFIT_LIMIT, TrailingStopType.TS_TYPE_STOP_LOSS_LIMIT -> {
                            holder.valuesSecondLabel.text = StringResolver.getString(R.string.act_td_price_title)
                        }

                        else -> {}
                    }
                    order.stopTriggerType?.let { triggerType ->
                        holder.valuesSecondLabelAux.text = "(" + triggerType.reducedLabel + ")"
                        holder.valuesSecondLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryColor))
                        holder.valuesSecondLabelAux.visibility = View.VISIBLE
                    }

                    // The activation price gets the direction arrow, the same arrow later
                    // prepended to the delta.
                    holder.valuesSecondValue.text = order.getOrderDirectionArrow() + order.activatePrice
                    holder.valuesSecondValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                    holder.valuesSecondValueAux.text = order.infoItem.quoteCurrency

                    // The activation price turns green when isTrailingDateValid is true,
                    // regardless of isWorking.
                    if (order.isTrailingDateValid) {
                        holder.valuesSecondValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen))
                        holder.valuesSecondValueAux.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen))
                    }

                    // The delta has no currency, and its aux view stays hidden from the reset.
                    holder.valuesSecondValue2.visibility = View.VISIBLE
                    holder.valuesSecondValue2.text = order.getOrderDirectionArrow() + order.trailingDelta + "%"
                    holder.valuesSecondValue2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                    // For a working order only the delta text turns green.
                    if (order.isWorking) {
                        holder.valuesSecondValue2.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen))
                    }

                    // Limit sub-types add the limit price as a third value with its quote
                    // currency.
                    if (orderSubType?.type == TrailingStopType.TS_TYPE_TAKE_PROFIT_LIMIT || orderSubType?.type == TrailingStopType.TS_TYPE_STOP_LOSS_LIMIT) {
                        holder.valuesSecondValue3.visibility = View.VISIBLE
                        holder.valuesSecondValue3.text = order.price
                        holder.valuesSecondValue3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                        holder.valuesSecondValue3Aux.visibility = View.VISIBLE
                        holder.valuesSecondValue3Aux.text = order.infoItem.quoteCurrency
                    }

                    // Non-limit sub-types hide the total row with INVISIBLE, which keeps its
                    // space. Limit sub-types, and a null or any other sub-type, either show the
                    // total or remove the row when the total is null or empty.
                    if (orderSubType?.type == TrailingStopType.TS_TYPE_TAKE_PROFIT || orderSubType?.type == TrailingStopType.TS_TYPE_STOP_LOSS) {
                        holder.valuesThirdView.visibility = View.INVISIBLE
                    } else {
                        /* Row with values in Total */
                        if (!order.total.isNullOrEmpty()) {
                            holder.valuesThirdValue.text = "\u2248" + order.getAmountInCoin(order.infoItem.quoteCurrency)
                            holder.valuesThirdValueAux.text = order.infoItem.quoteCurrency
                        } else {
                            holder.valuesThirdView.visibility = View.GONE
                        }
                    }

                    /* Order status */
                    holder.orderStatus.visibility = View.VISIBLE
                    // isWorking takes precedence over isTrailingDateValid; when neither is true,
                    // the status view stays visible with empty text.
                    if (order.isWorking) {
                        holder.orderStatus.text = StringResolver.getString(R.string.stop_placed)
                    } else if (order.isTrailingDateValid) {
                        holder.orderStatus.text = StringResolver.getString(R.string.trading_bot_status_trailing)
                    } else {
                        holder.orderStatus.text = ""
                    }
                }

                else -> {}
            }
        }

        // The border follows the same filled, canceled or other split as the status colour, and an
        // error may replace it below.
        if (order.isFilled) {
            holder.orderContainerBorder.background = ContextCompat.getDrawable(context, R.drawable.stroke_positive_color_background)
        } else if (order.isCanceled) {
            holder.orderContainerBorder.background = ContextCompat.getDrawable(context, R.drawable.stroke_negative_color_background)
        } else {
            holder.orderContainerBorder.background = ContextCompat.getDrawable(context, R.drawable.stroke_white_color_background)
        }

        /* Error color and row */
        if (order.hasError && !order.isFilled) {
            // Errors are shown only for orders that are not filled. Here the status label becomes
            // visible, and the error text and red styling overwrite the text and colours set
            // earlier.
            holder.errorRow.visibility = View.VISIBLE
            holder.statusLabel.visibility = View.VISIBLE
            holder.statusLabel.text = StringResolver.getString(R.string.error)
            holder.statusLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
            holder.statusLabel.background = ContextCompat.getDrawable(context, R.drawable.rounded_negative_light_button)

            // Falls back to the generic check-status message when there is no error object, or
            // when its message is null or empty.
            var errorString: String? = null
            val error = order.error
            if (error != null) {
                errorString = error.errorMessage
            }
            if (errorString == null || errorString.isEmpty()) {
                errorString = StringResolver.getString(R.string.check_order_status_error)
            }
            holder.errorMessage.text = errorString
            // The red border overrides the one chosen above, even for a canceled or pending order.
            holder.orderContainerBorder.background = ContextCompat.getDrawable(context, R.drawable.stroke_negative_color_background)
        } else {
            // Without an error the status label is hidden, so the status text and colours set
            // earlier are not shown.
            holder.statusLabel.visibility = View.GONE
            holder.errorRow.visibility = View.GONE
        }
    }

    /**
     * Holds references to the row's child views, looked up once when the holder is created, plus
     * the layout defaults that bindOrder uses to undo per-type changes when a row is recycled.
     */
    class CopierOrderViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
        private val orderContainer: View = itemLayoutView.findViewById(R.id.orderContainer)
        val orderContainerBorder: ViewGroup = itemLayoutView.findViewById(R.id.orderContainerBorderView)
        val typeLabel: TextView = itemLayoutView.findViewById(R.id.typeLabel)
        val orderDateLabel: TextView = itemLayoutView.findViewById(R.id.orderDateLabel)
        val alias: TextView = itemLayoutView.findViewById(R.id.alias)
        val statusLabel: TextView = itemLayoutView.findViewById(R.id.statusLabel)
        val valuesFirstLabel: TextView = itemLayoutView.findViewById(R.id.valuesFirstLabel)
        val valuesFirstLabelAux: TextView = itemLayoutView.findViewById(R.id.valuesFirstLabelAux)
        val valuesFirstValue: TextView = itemLayoutView.findViewById(R.id.valuesFirstValue)
        val valuesFirstValueAux: TextView = itemLayoutView.findViewById(R.id.valuesFirstValueAux)
        private val secondRow: ViewGroup = itemLayoutView.findViewById(R.id.secondRow)
        val valuesSecondLabel: TextView = itemLayoutView.findViewById(R.id.valuesSecondLabel)
        val valuesSecondLabelAux: TextView = itemLayoutView.findViewById(R.id.valuesSecondLabelAux)
        private val valuesSecondLabelAux2: TextView = itemLayoutView.findViewById(R.id.valuesSecondLabelAux2)
        val valuesSecondValue: TextView = itemLayoutView.findViewById(R.id.valuesSecondValue)
        val valuesSecondValue2: TextView = itemLayoutView.findViewById(R.id.valuesSecondValue2)
        val valuesSecondValue3: TextView = itemLayoutView.findViewById(R.id.valuesSecondValue3)
        val valuesSecondValueAux: TextView = itemLayoutView.findViewById(R.id.valuesSecondValueAux)
        val valuesSecondValue2Aux: TextView = itemLayoutView.findViewById(R.id.valuesSecondValue2Aux)
        val valuesSecondValue3Aux: TextView = itemLayoutView.findViewById(R.id.valuesSecondValue3Aux)
        private val thirdRow: ViewGroup = itemLayoutView.findViewById(R.id.thirdRow)
        val valuesThirdView: View = itemLayoutView.findViewById(R.id.valuesThirdView)
        private val valuesThirdLabel: TextView = itemLayoutView.findViewById(R.id.valuesThirdLabel)
        private val valuesThirdLabelAux: TextView = itemLayoutView.findViewById(R.id.valuesThirdLabelAux)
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
        val errorRow: ViewGroup = itemLayoutView.findViewById(R.id.errorRow)
        val errorMessage: TextView = itemLayoutView.findViewById(R.id.errorMessage)
        val orderStatus: TextView = itemLayoutView.findViewById(R.id.orderStatus)
        /**
         * Defaults are read in the constructor, right after inflation and before any bind, so they
         * hold the values from the row layout rather than from a previous order.
         */
        val defaultSecondLabelText: CharSequence = valuesSecondLabel.text
        val defaultSecondValueTextSize: Float = valuesSecondValue.textSize
        /**
         * Full colour state lists are kept, so restoring them brings back the colour for every
         * view state rather than one flat colour.
         */
        val defaultSecondValueColors: ColorStateList = valuesSecondValue.textColors
        val defaultSecondValueAuxColors: ColorStateList = valuesSecondValueAux.textColors
        /**
         * Falls back to a weight of 0 when the fourth view's params are not LinearLayout ones; the
         * reset skips such views anyway.
         */
        val defaultFourthWeight: Float = (valuesFourthView.layoutParams as? LinearLayout.LayoutParams)?.weight ?: 0f
    }

    /**
     * Declares no members; within this adapter an instance is only stored through setListener.
     */
    interface OrderClickListener
}
