/*
 * Binds a list of KTOrderDetailItem records into order-row cards for a RecyclerView, inflating
 * ctme_order_row once per holder and filling it again on every bind. setItems replaces the backing
 * list and asks for a full rebind; onBindViewHolder then routes each position to bindOrder.
 * bindOrder builds the header (icon, market, side and type, hedge, leverage, date), then up to
 * four value rows chosen by filled state and order type, and finally the border, status badge and
 * error row. Because holders are recycled, bindOrder resets shared visibilities and colours before
 * the per-type branches change them, and later steps overwrite earlier ones. Row taps go to the
 * optional OnOrderClickListener set through setOrderClickListener.
 */
package app.ralvovo.ui

import android.content.Context
import android.graphics.PorterDuff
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
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import java.util.Locale

/**
 * Keeps its own item list and an optional click listener. copyEnabled is fixed at construction and
 * is read only to decide whether multi-leg orders show the copy icon.
 */
class OrderListAdapter2(
    private val context: Context,
    private var copyEnabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewType = 1
    /**
     * Nullable so rows can be bound before a listener is registered; taps then do nothing because
     * the listener is called with a safe call.
     */
    private var orderClickListener: OnOrderClickListener? = null
    /**
     * Backing list read by getItemCount and bindOrder. It is replaced only through setItems, which
     * copies the given entries into this list rather than keeping the caller's list.
     */
    private val items = ArrayList<KTOrderDetailItem>()

    /**
     * Callback that receives the whole KTOrderDetailItem bound to the tapped row.
     */
    interface OnOrderClickListener { fun onOrderClick(orderDetail: KTOrderDetailItem) }

    /**
     * Looks up every view of one order row once, at creation, so each bind only assigns text,
     * colours and visibility instead of searching the layout again. Each id is expected to exist
     * in ctme_order_row.
     */
    class OrderViewHolder(itemLayoutView: View) :
        RecyclerView.ViewHolder(itemLayoutView) {
        /**
         * Clickable area of the row; bindOrder attaches the order-click handler here, not to the
         * whole item view.
         */
        val orderContainer: View = itemLayoutView.findViewById(R.id.orderContainer)
        /**
         * Receives the coloured stroke drawable that marks filled, failed or pending orders.
         */
        val orderContainerBorder: ViewGroup = itemLayoutView.findViewById(R.id.orderContainerBorderView)
        val currencyIcon: ImageView = itemLayoutView.findViewById(R.id.currencyIcon)
        val marketTitle: TextView = itemLayoutView.findViewById(R.id.marketTitle)
        val tradingMarketTitle: TextView = itemLayoutView.findViewById(R.id.tradingMarketTitle)
        private val tradingMode: TextView = itemLayoutView.findViewById(R.id.tradingMode)
        /**
         * Side and type badge; both its text and its green or red background are set on every
         * bind.
         */
        val typeLabel: TextView = itemLayoutView.findViewById(R.id.typeLabel)
        /**
         * Tinted icon shown only for multi-leg orders when copying is enabled.
         */
        val onlyFilledCopyIcon: ImageView = itemLayoutView.findViewById(R.id.onlyFilledCopyIcon)
        /**
         * Badge used for the error and liquidation states and hidden otherwise.
         */
        val statusLabel: TextView = itemLayoutView.findViewById(R.id.statusLabel)
        /**
         * Container for the open or close position-side line of hedge orders.
         */
        val hedgeView: ViewGroup = itemLayoutView.findViewById(R.id.hedgeView)
        val hedgeTypeLabel: TextView = itemLayoutView.findViewById(R.id.hedgeTypeLabel)
        /**
         * Shows the finish, update or start date, depending on whether the order is filled,
         * canceled or neither.
         */
        val orderDateLabel: TextView = itemLayoutView.findViewById(R.id.orderDateLabel)
        /**
         * Row one: amount label, optional balance-percentage caption, amount value and base
         * currency.
         */
        val valuesFirstLabel: TextView = itemLayoutView.findViewById(R.id.valuesFirstLabel)
        val valuesFirstLabelAux: TextView = itemLayoutView.findViewById(R.id.valuesFirstLabelAux)
        val valuesFirstValue: TextView = itemLayoutView.findViewById(R.id.valuesFirstValue)
        val valuesFirstValueAux: TextView = itemLayoutView.findViewById(R.id.valuesFirstValueAux)
        /**
         * Row two: price or trigger label with an optional trigger-type caption, plus up to three
         * value and currency pairs used by stop-limit and trailing-stop orders.
         */
        val valuesSecondLabel: TextView = itemLayoutView.findViewById(R.id.valuesSecondLabel)
        val valuesSecondLabelAux: TextView = itemLayoutView.findViewById(R.id.valuesSecondLabelAux)
        private val valuesSecondLabelAux2: TextView = itemLayoutView.findViewById(R.id.valuesSecondLabelAux2)
        val valuesSecondValue: TextView = itemLayoutView.findViewById(R.id.valuesSecondValue)
        val valuesSecondValue2: TextView = itemLayoutView.findViewById(R.id.valuesSecondValue2)
        val valuesSecondValue3: TextView = itemLayoutView.findViewById(R.id.valuesSecondValue3)
        val valuesSecondValueAux: TextView = itemLayoutView.findViewById(R.id.valuesSecondValueAux)
        val valuesSecondValue2Aux: TextView = itemLayoutView.findViewById(R.id.valuesSecondValue2Aux)
        val valuesSecondValue3Aux: TextView = itemLayoutView.findViewById(R.id.valuesSecondValue3Aux)
        /**
         * Row three holds the approximate total in quote currency; its auxiliary label carries the
         * leverage caption.
         */
        val valuesThirdView: View = itemLayoutView.findViewById(R.id.valuesThirdView)
        private val valuesThirdLabel: TextView = itemLayoutView.findViewById(R.id.valuesThirdLabel)
        val valuesThirdLabelAux: TextView = itemLayoutView.findViewById(R.id.valuesThirdLabelAux)
        private val valuesThirdLabelAux2: TextView = itemLayoutView.findViewById(R.id.valuesThirdLabelAux2)
        val valuesThirdValue: TextView = itemLayoutView.findViewById(R.id.valuesThirdValue)
        val valuesThirdValueAux: TextView = itemLayoutView.findViewById(R.id.valuesThirdValueAux)
        /**
         * Row four is shown only by filled trailing-stop orders, for the trailing delta.
         */
        val valuesFourthView: View = itemLayoutView.findViewById(R.id.valuesFourthView)
        val valuesFourthLabel: TextView = itemLayoutView.findViewById(R.id.valuesFourthLabel)
        private val valuesFourthLabelAux: TextView = itemLayoutView.findViewById(R.id.valuesFourthLabelAux)
        private val valuesFourthLabelAux2: TextView = itemLayoutView.findViewById(R.id.valuesFourthLabelAux2)
        val valuesFourthValue: TextView = itemLayoutView.findViewById(R.id.valuesFourthValue)
        private val valuesFourthValueAux: TextView = itemLayoutView.findViewById(R.id.valuesFourthValueAux)
        private val valuesFourthValue2: TextView = itemLayoutView.findViewById(R.id.valuesFourthValue2)
        private val valuesFourthValue2Aux: TextView = itemLayoutView.findViewById(R.id.valuesFourthValue2Aux)
        private val completedIcon: ImageView = itemLayoutView.findViewById(R.id.completedIcon)
        /**
         * Text status line used only by pending trailing-stop orders.
         */
        val orderStatus: TextView = itemLayoutView.findViewById(R.id.orderStatus)
        /**
         * Row that shows an error, a close reason or a market-availability message.
         */
        val errorRow: ViewGroup = itemLayoutView.findViewById(R.id.errorRow)
        val errorMessage: TextView = itemLayoutView.findViewById(R.id.errorMessage)
    }

    override fun getItemCount(): Int { return items.size }

    /**
     * Every holder comes from onCreateViewHolder, which only builds OrderViewHolder, so the cast
     * holds for all positions.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindOrder(holder as OrderViewHolder, position)
    }

    /**
     * Ignores viewType because all rows share one layout. The view is inflated with attachToRoot
     * false because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemLayoutView = inflater.inflate(R.layout.ctme_order_row, parent, false)
        return OrderViewHolder(itemLayoutView)
    }

    /**
     * Fills one recycled holder from items[pos] in a fixed order: header, leverage and date, the
     * value rows chosen by filled state and order type, then border, status and error row, then
     * copy icon, availability notice and click handler. Later steps may overwrite what earlier
     * ones set, so reordering them changes what is shown. Views that some branch changes are reset
     * or set again here, because a holder may still carry the state of another order.
     */
    fun bindOrder(holder: OrderViewHolder, pos: Int) {
        val item = items[pos]
        val orderRecord = item.infoItem
        // A null or empty path hides the icon view rather than loading anything into it.
        val iconFileName = MarketFormatUtils.buildCoinIconPath(orderRecord.baseCurrency, context)
        if (iconFileName.isNullOrEmpty()) {
            holder.currencyIcon.visibility = View.GONE
        } else {
            // The same transparent logo is used while loading and on failure, and the image is
            // cropped to a circle.
            val requestOptions = RequestOptions()
                .placeholder(R.drawable.logo_transparent_120)
                .error(R.drawable.logo_transparent_120)
                .circleCrop()
            // The options are applied as defaults of the request manager for this context before
            // the load. Glide ties the request to the ImageView and replaces any earlier request
            // for that view, so a recycled row does not show the previous order's icon once this
            // load starts.
            Glide.with(context)
                .applyDefaultRequestOptions(requestOptions)
                .load(iconFileName)
                .into(holder.currencyIcon)
            holder.currencyIcon.visibility = View.VISIBLE
        }
        holder.marketTitle.text = orderRecord.name
        val tradingMarketTitleStr = orderRecord.tradingMarket
        // A blank or null trading market gives an empty suffix, so the title never keeps a stale "
        // / ..." part from a recycled row.
        holder.tradingMarketTitle.text = if (!tradingMarketTitleStr.isNullOrBlank()) " / $tradingMarketTitleStr" else ""
        // Flagged info items use the item's own side title; all other items use the order side's
        // label.
        val audOrderRecord: String = if (item.isInfoItemFlagged) item.sideTitle else item.orderSide.label
        val otOrderRecord = item.orderType.label
        // Built as "<side> <type>", with " (<oco title>)" appended for OCO orders. The OCO title
        // is lowercased with Locale.ROOT, so the result does not depend on the device locale.
        var typeLabel = "$audOrderRecord $otOrderRecord"
        if (item.isOco) {
            typeLabel += " (${StringResolver.instance.getString(R.string.order_type_oco_title).lowercase(Locale.ROOT)})"
        }
        holder.typeLabel.text = typeLabel
        // Buy orders get green text on a positive background; all others get red on a negative
        // one. Both branches set both properties, so recycled rows never mix the two styles.
        if (item.isBuy) {
            holder.typeLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen))
            holder.typeLabel.background = ContextCompat.getDrawable(context, R.drawable.rounded_positive_light_button)
        } else {
            holder.typeLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
            holder.typeLabel.background = ContextCompat.getDrawable(context, R.drawable.rounded_negative_light_button)
        }
        if (item.isLiquidated) {
            holder.statusLabel
        }
        // Hedge orders show "<Open or Close> <position side>", coloured by buy or sell like the
        // type badge; other orders hide the whole hedge container.
        if (item.isHedge) {
            val actionLabel = if (item.isClose) StringResolver.instance.getString(R.string.close) else StringResolver.instance.getString(R.string.open)
            holder.hedgeTypeLabel.text = "$actionLabel ${item.positionSide.label}"
            if (item.isBuy) {
                holder.hedgeTypeLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen))
            } else {
                holder.hedgeTypeLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
            }
            holder.hedgeView.visibility = View.VISIBLE
        } else {
            holder.hedgeView.visibility = View.GONE
        }
        // The leverage caption appears only for flagged info items that have a non-empty formatted
        // leverage, for example "(10x ISOLATED)" or "(10x)". Otherwise the label is
        // cleared.
        holder.valuesThirdLabelAux.text = ""
        if (item.isInfoItemFlagged) {
            val levObj = item.leverage
            if (levObj != null) {
                val levStr = levObj.formattedLeverage
                if (levStr.isNotEmpty()) {
                    val isolatedSuffix = if (item.isIsolated) " ${StringResolver.instance.getString(R.string.isolated_reduced_upper)}" else ""
                    holder.valuesThirdLabelAux.text = "(${levStr}x$isolatedSuffix)"
                }
            }
        }
        // Filled is checked before canceled, so an order that is both shows its finish date.
        // Orders that are neither show their start date.
        val orderDate = if (item.isFilled) {
            item.formattedFinishDate
        } else if (item.isCanceled) {
            item.formattedUpdateDate
        } else {
            item.formattedStartDate
        }
        holder.orderDateLabel.text = orderDate
        //Values and labels
        //Row 1
        holder.valuesFirstLabel.text = if (item.isClose) {
            val amount = StringResolver.instance.getString(R.string.amount)
            amount.substring(0, 2) + ":" // Amount
        } else {
            StringResolver.instance.getString(R.string.amount) + ":" // Amount
        }
        //Row 1 Aux
        if (item.balancePercentage > 0) {
            holder.valuesFirstLabelAux.visibility = View.VISIBLE
            // For example, a formatted percentage of 12.5 gives "(≈12.5%)". A closing order
            // extends it to "(≈12.5%) (<short close text>)", upper-cased with the default locale
            // and coloured red.
            var perTxt = "(≈${item.formattedBalancePercentage}%)"
            // Copies the neutral colours of the leverage caption first, so a caption turned red
            // for an earlier closing order does not stay red after recycling.
            holder.valuesFirstLabelAux.setTextColor(holder.valuesThirdLabelAux.textColors)
            if (item.isClose) {
                val close = context.getString(R.string.close_short)
                perTxt += " (${close.uppercase(Locale.getDefault())})"
                holder.valuesFirstLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
            }
            holder.valuesFirstLabelAux.text = perTxt
        } else { holder.valuesFirstLabelAux.visibility = View.GONE }
        // Resets shared by all order-type branches. The trigger caption is hidden until a branch
        // with a stop trigger type shows it. Row two values return to row one's colours after an
        // earlier working order turned them green. The third value pair and the status text are
        // hidden, and row three is visible until a branch hides it for a missing total.
        holder.valuesSecondLabelAux.visibility = View.GONE
        holder.valuesSecondValue.setTextColor(holder.valuesFirstValue.textColors)
        holder.valuesSecondValueAux.setTextColor(holder.valuesFirstValueAux.textColors)
        holder.valuesSecondValue2.setTextColor(holder.valuesFirstValue.textColors)
        holder.valuesSecondValue2Aux.setTextColor(holder.valuesFirstValueAux.textColors)
        holder.valuesSecondValue3.visibility = View.GONE
        holder.valuesSecondValue3Aux.visibility = View.GONE
        holder.valuesThirdView.visibility = View.VISIBLE
        holder.orderStatus.visibility = View.GONE
        // Filled orders show what was executed, meaning the filled amount and the executed price.
        // Pending orders, in the else branch, show the requested amount and their set prices.
        if (item.isFilled) {
            // Flagged info items use the display form of the filled amount; others use the raw
            // filledAmount.
            val filledAmount = if (item.isInfoItemFlagged) item.getDisplayFilledAmount() else item.filledAmount
            // Order types without a branch here set none of the row values.
            when (item.orderType.type) {
                // MARKET, LIMIT and LIMIT_TPSL render the same way when filled: amount, executed
                // price, an approximate total when item.total is non-empty, and no fourth row.
                OrderType.MARKET -> {
                    holder.valuesFirstValue.text = filledAmount
                    holder.valuesFirstValueAux.text = orderRecord.baseCurrency
                    holder.valuesSecondValue.text = item.executedPrice
                    holder.valuesSecondValueAux.text = orderRecord.quoteCurrency
                    // The row-two label is set in every branch because the same view shows the
                    // price, stop, take-profit or activation label for other types.
                    holder.valuesSecondLabel.text = StringResolver.instance.getString(R.string.price_colon) // Price
                    holder.valuesSecondValue2.visibility = View.GONE
                    holder.valuesSecondValue2Aux.visibility = View.GONE
                    if (!item.total.isNullOrEmpty()) {
                        // The total is shown as "≈<amount in quote coin>" only when item.total is
                        // non-empty. A null or empty total removes row three entirely with GONE.
                        holder.valuesThirdValue.text = "≈${item.getAmountInCoin(orderRecord.quoteCurrency)}"
                        holder.valuesThirdValueAux.text = orderRecord.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                    holder.valuesFourthView.visibility = View.GONE
                }
                // Same rendering as the filled MARKET branch.
                OrderType.LIMIT -> {
                    holder.valuesFirstValue.text = filledAmount
                    holder.valuesFirstValueAux.text = orderRecord.baseCurrency
                    holder.valuesSecondValue.text = item.executedPrice
                    holder.valuesSecondValueAux.text = orderRecord.quoteCurrency
                    holder.valuesSecondLabel.text = StringResolver.instance.getString(R.string.price_colon) // Price
                    holder.valuesSecondValue2.visibility = View.GONE
                    holder.valuesSecondValue2Aux.visibility = View.GONE
                    if (!item.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "≈${item.getAmountInCoin(orderRecord.quoteCurrency)}"
                        holder.valuesThirdValueAux.text = orderRecord.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                    holder.valuesFourthView.visibility = View.GONE
                }
                // Same rendering as the filled MARKET branch.
                OrderType.LIMIT_TPSL -> {
                    holder.valuesFirstValue.text = filledAmount
                    holder.valuesFirstValueAux.text = orderRecord.baseCurrency
                    holder.valuesSecondValue.text = item.executedPrice
                    holder.valuesSecondValueAux.text = orderRecord.quoteCurrency
                    holder.valuesSecondLabel.text = StringResolver.instance.getString(R.string.price_colon) // Price
                    holder.valuesSecondValue2.visibility = View.GONE
                    holder.valuesSecondValue2Aux.visibility = View.GONE
                    if (!item.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "≈${item.getAmountInCoin(orderRecord.quoteCurrency)}"
                        holder.valuesThirdValueAux.text = orderRecord.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                    holder.valuesFourthView.visibility = View.GONE
                }
                // Filled take-profit shows the executed price under the take-profit label. When a
                // stop trigger type is set, the caption "(<reduced label>)" is added in the
                // secondary text colour.
                OrderType.TAKE_PROFIT -> {
                    holder.valuesFirstValue.text = filledAmount
                    holder.valuesFirstValueAux.text = orderRecord.baseCurrency
                    //Row 2
                    holder.valuesSecondLabel.text = StringResolver.instance.getString(R.string.take_profit) // TakeProfit
                    val stopType = item.stopTriggerType
                    if (stopType != null) {
                        holder.valuesSecondLabelAux.text = "(${stopType.reducedLabel})"
                        holder.valuesSecondLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryColor))
                        holder.valuesSecondLabelAux.visibility = View.VISIBLE
                    }
                    holder.valuesSecondValue.text = item.executedPrice
                    // Trigger rows use 13 sp; TextView.setTextSize with one float argument uses
                    // scaled pixels.
                    holder.valuesSecondValue.textSize = 13f
                    holder.valuesSecondValueAux.text = orderRecord.quoteCurrency
                    holder.valuesSecondValue2.visibility = View.GONE
                    holder.valuesSecondValue2Aux.visibility = View.GONE
                    //Row 3
                    if (!item.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "≈${item.getAmountInCoin(orderRecord.quoteCurrency)}"
                        holder.valuesThirdValueAux.text = orderRecord.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                    holder.valuesFourthView.visibility = View.GONE
                }
                // Same layout as filled take-profit, but with the stop label.
                OrderType.STOP_LOSS -> {
                    holder.valuesFirstValue.text = filledAmount
                    holder.valuesFirstValueAux.text = orderRecord.baseCurrency
                    holder.valuesSecondLabel.text = StringResolver.instance.getString(R.string.stop_colon) // Stop
                    val stopType = item.stopTriggerType
                    if (stopType != null) {
                        holder.valuesSecondLabelAux.text = "(${stopType.reducedLabel})"
                        holder.valuesSecondLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryColor))
                        holder.valuesSecondLabelAux.visibility = View.VISIBLE
                    }
                    holder.valuesSecondValue.text = item.executedPrice
                    holder.valuesSecondValue.textSize = 13f
                    holder.valuesSecondValueAux.text = orderRecord.quoteCurrency
                    holder.valuesSecondValue2.visibility = View.GONE
                    holder.valuesSecondValue2Aux.visibility = View.GONE
                    if (!item.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "≈${item.getAmountInCoin(orderRecord.quoteCurrency)}"
                        holder.valuesThirdValueAux.text = orderRecord.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                    holder.valuesFourthView.visibility = View.GONE
                }
                // Filled stop-limit rows show two prices: the signed stop price in the first slot
                // and the executed price in the second, both in quote currency.
                OrderType.STOP_LOSS_LIMIT -> {
                    holder.valuesFirstValue.text = filledAmount
                    holder.valuesFirstValueAux.text = orderRecord.baseCurrency
                    holder.valuesSecondLabel.text = "${StringResolver.instance.getString(R.string.stop)} / ${StringResolver.instance.getString(R.string.price)}" // Stop / Price
                    val stopType = item.stopTriggerType
                    if (stopType != null) {
                        holder.valuesSecondLabelAux.text = "(${stopType.reducedLabel})"
                        holder.valuesSecondLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryColor))
                        holder.valuesSecondLabelAux.visibility = View.VISIBLE
                    }
                    // The prefix from getStopSignSpaced is joined to the stop price with no
                    // separator, so any spacing comes from that method.
                    holder.valuesSecondValue.text = "${item.getStopSignSpaced()}${item.stopPrice}"
                    holder.valuesSecondValue.textSize = 13f
                    holder.valuesSecondValueAux.text = orderRecord.quoteCurrency
                    holder.valuesSecondValue2.visibility = View.VISIBLE
                    holder.valuesSecondValue2.text = item.executedPrice
                    holder.valuesSecondValue2.textSize = 13f
                    holder.valuesSecondValue2Aux.visibility = View.VISIBLE
                    holder.valuesSecondValue2Aux.text = orderRecord.quoteCurrency
                    if (!item.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "≈${item.getAmountInCoin(orderRecord.quoteCurrency)}"
                        holder.valuesThirdValueAux.text = orderRecord.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                    holder.valuesFourthView.visibility = View.GONE
                }
                // Filled take-profit-limit uses the same stop / price label and two-price layout
                // as filled stop-limit.
                OrderType.TAKE_PROFIT_LIMIT -> {
                    holder.valuesFirstValue.text = filledAmount
                    holder.valuesFirstValueAux.text = orderRecord.baseCurrency
                    holder.valuesSecondLabel.text = "${StringResolver.instance.getString(R.string.stop)} / ${StringResolver.instance.getString(R.string.price)}" // Stop / Price
                    val stopType = item.stopTriggerType
                    if (stopType != null) {
                        holder.valuesSecondLabelAux.text = "(${stopType.reducedLabel})"
                        holder.valuesSecondLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryColor))
                        holder.valuesSecondLabelAux.visibility = View.VISIBLE
                    }
                    holder.valuesSecondValue.text = "${item.getStopSignSpaced()}${item.stopPrice}"
                    holder.valuesSecondValue.textSize = 13f
                    holder.valuesSecondValueAux.text = orderRecord.quoteCurrency
                    holder.valuesSecondValue2.visibility = View.VISIBLE
                    holder.valuesSecondValue2.text = item.executedPrice
                    holder.valuesSecondValue2.textSize = 13f
                    holder.valuesSecondValue2Aux.visibility = View.VISIBLE
                    holder.valuesSecondValue2Aux.text = orderRecord.quoteCurrency
                    if (!item.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "≈${item.getAmountInCoin(orderRecord.quoteCurrency)}"
                        holder.valuesThirdValueAux.text = orderRecord.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                    holder.valuesFourthView.visibility = View.GONE
                }
                // Filled trailing stops show the activation price with the executed price beside
                // it. A fourth row shows the trailing delta as a percentage after the direction
                // arrow, for example "<arrow>1.5%".
                OrderType.TRAILING_STOP -> {
                    holder.valuesFirstValue.text = filledAmount
                    holder.valuesFirstValueAux.text = orderRecord.baseCurrency
                    holder.valuesSecondLabel.text = "${StringResolver.instance.getString(R.string.activation_short)}/${StringResolver.instance.getString(R.string.price)}" // Activation/Price
                    val stopType = item.stopTriggerType
                    if (stopType != null) {
                        holder.valuesSecondLabelAux.text = "(${stopType.reducedLabel})"
                        holder.valuesSecondLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryColor))
                        holder.valuesSecondLabelAux.visibility = View.VISIBLE
                    }
                    holder.valuesSecondValue.text = "${item.getStopSignSpaced()}${item.activatePrice}"
                    holder.valuesSecondValue.textSize = 13f
                    holder.valuesSecondValueAux.text = orderRecord.quoteCurrency
                    holder.valuesSecondValue2.visibility = View.VISIBLE
                    holder.valuesSecondValue2.text = item.executedPrice
                    holder.valuesSecondValue2.textSize = 13f
                    holder.valuesSecondValue2Aux.visibility = View.VISIBLE
                    holder.valuesSecondValue2Aux.text = orderRecord.quoteCurrency
                    if (!item.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "≈${item.getAmountInCoin(orderRecord.quoteCurrency)}"
                        holder.valuesThirdValueAux.text = orderRecord.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                    holder.valuesFourthView.visibility = View.VISIBLE
                    holder.valuesFourthLabel.text = StringResolver.instance.getString(R.string.trailing_delta_perc_hint) // Trailing Delta (%)
                    holder.valuesFourthValue.text = "${item.getOrderDirectionArrow()}${item.trailingDelta}%"
                    // Raises the fourth row's LinearLayout weight to 1.2 so it takes a larger
                    // share of the width. The cast requires the fourth row's parent to be a
                    // LinearLayout.
                    val tdParams = holder.valuesFourthView.layoutParams as LinearLayout.LayoutParams
                    tdParams.weight = 1.2f
                    holder.valuesFourthView.layoutParams = tdParams
                }
                else -> {}
            }
        } else {
            // Pending orders use the requested amount, in its display form for flagged info items.
            val amount = if (item.isInfoItemFlagged) item.getDisplayAmount() else item.amount
            when (item.orderType.type) {
                // A pending market order has no set price, so the price slot shows the localized
                // market text.
                OrderType.MARKET -> {
                    holder.valuesFirstValue.text = amount
                    holder.valuesFirstValueAux.text = orderRecord.baseCurrency
                    holder.valuesSecondValue.text = StringResolver.instance.getString(R.string.market) // Market
                    holder.valuesSecondValueAux.text = orderRecord.quoteCurrency
                    holder.valuesSecondLabel.text = StringResolver.instance.getString(R.string.price_colon) // Price
                    holder.valuesSecondValue2.visibility = View.GONE
                    holder.valuesSecondValue2Aux.visibility = View.GONE
                    //Show total
                    if (!item.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "≈${item.getAmountInCoin(orderRecord.quoteCurrency)}"
                        holder.valuesThirdValueAux.text = orderRecord.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                    holder.valuesFourthView.visibility = View.GONE
                }
                // Pending LIMIT shows the limit price from item.price.
                OrderType.LIMIT -> {
                    holder.valuesFirstValue.text = amount
                    holder.valuesFirstValueAux.text = orderRecord.baseCurrency
                    holder.valuesSecondValue.text = item.price // Price value
                    holder.valuesSecondValueAux.text = orderRecord.quoteCurrency
                    holder.valuesSecondLabel.text = StringResolver.instance.getString(R.string.price_colon) // Price
                    holder.valuesSecondValue2.visibility = View.GONE
                    holder.valuesSecondValue2Aux.visibility = View.GONE
                    //Show total
                    if (!item.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "≈${item.getAmountInCoin(orderRecord.quoteCurrency)}"
                        holder.valuesThirdValueAux.text = orderRecord.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                    holder.valuesFourthView.visibility = View.GONE
                }
                // Same rendering as pending LIMIT.
                OrderType.LIMIT_TPSL -> {
                    holder.valuesFirstValue.text = amount
                    holder.valuesFirstValueAux.text = orderRecord.baseCurrency
                    holder.valuesSecondValue.text = item.price // Price value
                    holder.valuesSecondValueAux.text = orderRecord.quoteCurrency
                    holder.valuesSecondLabel.text = StringResolver.instance.getString(R.string.price_colon) // Price
                    holder.valuesSecondValue2.visibility = View.GONE
                    holder.valuesSecondValue2Aux.visibility = View.GONE
                    //Show total
                    if (!item.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "≈${item.getAmountInCoin(orderRecord.quoteCurrency)}"
                        holder.valuesThirdValueAux.text = orderRecord.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                    holder.valuesFourthView.visibility = View.GONE
                }
                // Pending take-profit shows the signed stop price. A closing order whose amount
                // parses to 0.0 shows the close-all text instead of a zero amount.
                OrderType.TAKE_PROFIT -> {
                    // For example, amount "0" with isClose shows close-all, while amount "0"
                    // without isClose shows the amount as it is.
                    if (MarketFormatUtils.parseDoubleOrZero(item.amount)==0.0 && item.isClose) {
                        holder.valuesFirstValue.text = StringResolver.instance.getString(R.string.close_all)
                    } else {
                        holder.valuesFirstValue.text = amount
                    }
                    holder.valuesFirstValueAux.text = orderRecord.baseCurrency
                    //Row 2
                    holder.valuesSecondLabel.text = StringResolver.instance.getString(R.string.take_profit) // TakeProfit
                    val stopType = item.stopTriggerType
                    if (stopType != null) {
                        holder.valuesSecondLabelAux.text = "(${stopType.reducedLabel})"
                        holder.valuesSecondLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryColor))
                        holder.valuesSecondLabelAux.visibility = View.VISIBLE
                    }
                    holder.valuesSecondValue.text = "${item.getStopSignSpaced()}${item.stopPrice}"
                    holder.valuesSecondValue.textSize = 13f
                    holder.valuesSecondValueAux.text = orderRecord.quoteCurrency
                    //Row 3
                    holder.valuesSecondValue2.visibility = View.GONE
                    holder.valuesSecondValue2Aux.visibility = View.GONE
                    //Show total
                    if (!item.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "≈${item.getAmountInCoin(orderRecord.quoteCurrency)}"
                        holder.valuesThirdValueAux.text = orderRecord.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                    holder.valuesFourthView.visibility = View.GONE
                }
                // Pending stop-loss mirrors pending take-profit, but with the stop label.
                OrderType.STOP_LOSS -> {
                    if (MarketFormatUtils.parseDoubleOrZero(item.amount)==0.0 && item.isClose) {
                        holder.valuesFirstValue.text = StringResolver.instance.getString(R.string.close_all)
                    } else {
                        holder.valuesFirstValue.text = amount
                    }
                    holder.valuesFirstValueAux.text = orderRecord.baseCurrency
                    //Row 2
                    holder.valuesSecondLabel.text = StringResolver.instance.getString(R.string.stop_colon) // Stop
                    val stopType = item.stopTriggerType
                    if (stopType != null) {
                        holder.valuesSecondLabelAux.text = "(${stopType.reducedLabel})"
                        holder.valuesSecondLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryColor))
                        holder.valuesSecondLabelAux.visibility = View.VISIBLE
                    }
                    holder.valuesSecondValue.text = "${item.getStopSignSpaced()}${item.stopPrice}"
                    holder.valuesSecondValue.textSize = 13f
                    holder.valuesSecondValueAux.text = orderRecord.quoteCurrency
                    //Row 3
                    holder.valuesSecondValue2.visibility = View.GONE
                    holder.valuesSecondValue2Aux.visibility = View.GONE
                    //Show total
                    if (!item.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "≈${item.getAmountInCoin(orderRecord.quoteCurrency)}"
                        holder.valuesThirdValueAux.text = orderRecord.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                    holder.valuesFourthView.visibility = View.GONE
                }
                // Pending stop-limit shows the signed stop price and, in the second slot, the
                // limit price from item.price.
                OrderType.STOP_LOSS_LIMIT -> {
                    if (MarketFormatUtils.parseDoubleOrZero(item.amount)==0.0 && item.isClose) {
                        holder.valuesFirstValue.text = StringResolver.instance.getString(R.string.close_all)
                    } else {
                        holder.valuesFirstValue.text = amount
                    }
                    holder.valuesFirstValueAux.text = orderRecord.baseCurrency
                    //Row 2
                    holder.valuesSecondLabel.text = "${StringResolver.instance.getString(R.string.stop_limit_colon2)}"
                    val stopType = item.stopTriggerType
                    if (stopType != null) {
                        holder.valuesSecondLabelAux.text = "(${stopType.reducedLabel})"
                        holder.valuesSecondLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryColor))
                        holder.valuesSecondLabelAux.visibility = View.VISIBLE
                    }
                    holder.valuesSecondValue.text = "${item.getStopSignSpaced()}${item.stopPrice}"
                    holder.valuesSecondValue.textSize = 13f
                    holder.valuesSecondValueAux.text = orderRecord.quoteCurrency
                    //Row 3
                    if (item.isWorking) {
                        val color = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                        holder.valuesSecondValue.setTextColor(color)
                        holder.valuesSecondValueAux.setTextColor(color)
                    }
                    holder.valuesSecondValue2.visibility = View.VISIBLE
                    holder.valuesSecondValue2.text = item.price
                    holder.valuesSecondValue2.textSize = 13f
                    holder.valuesSecondValue2Aux.visibility = View.VISIBLE
                    holder.valuesSecondValue2Aux.text = orderRecord.quoteCurrency
                    //Show total
                    if (!item.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "≈${item.getAmountInCoin(orderRecord.quoteCurrency)}"
                        holder.valuesThirdValueAux.text = orderRecord.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                    holder.valuesFourthView.visibility = View.GONE
                }
                // Pending take-profit-limit uses the same two slots as stop-limit, but a working
                // order turns the limit price green instead of the stop price.
                OrderType.TAKE_PROFIT_LIMIT -> {
                    if (MarketFormatUtils.parseDoubleOrZero(item.amount)==0.0 && item.isClose) {
                        holder.valuesFirstValue.text = StringResolver.instance.getString(R.string.close_all)
                    } else {
                        holder.valuesFirstValue.text = amount
                    }
                    holder.valuesFirstValueAux.text = orderRecord.baseCurrency
                    //Row 2
                    holder.valuesSecondLabel.text = "${StringResolver.instance.getString(R.string.stop_limit_colon2)}"
                    val stopType = item.stopTriggerType
                    if (stopType != null) {
                        holder.valuesSecondLabelAux.text = "(${stopType.reducedLabel})"
                        holder.valuesSecondLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryColor))
                        holder.valuesSecondLabelAux.visibility = View.VISIBLE
                    }
                    holder.valuesSecondValue.text = "${item.getStopSignSpaced()}${item.stopPrice}"
                    holder.valuesSecondValue.textSize = 13f
                    holder.valuesSecondValueAux.text = orderRecord.quoteCurrency
                    //Row 3
                    holder.valuesSecondValue2.visibility = View.VISIBLE
                    holder.valuesSecondValue2.text = item.price
                    holder.valuesSecondValue2.textSize = 13f
                    holder.valuesSecondValue2Aux.visibility = View.VISIBLE
                    holder.valuesSecondValue2Aux.text = orderRecord.quoteCurrency
                    if (item.isWorking) {
                        val color = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                        holder.valuesSecondValue2.setTextColor(color)
                        holder.valuesSecondValue2Aux.setTextColor(color)
                    }
                    //Show total
                    if (!item.total.isNullOrEmpty()) {
                        holder.valuesThirdValue.text = "≈${item.getAmountInCoin(orderRecord.quoteCurrency)}"
                        holder.valuesThirdValueAux.text = orderRecord.quoteCurrency
                    } else {
                        holder.valuesThirdView.visibility = View.GONE
                    }
                    holder.valuesFourthView.visibility = View.GONE
                }
                // Pending trailing stops show up to three values in row two: activation price,
                // trailing delta and, for limit subtypes, the limit price. The subtype also
                // decides the label and whether the total row is kept.
                OrderType.TRAILING_STOP -> {
                    holder.valuesFirstValue.text = amount
                    holder.valuesFirstValueAux.text = orderRecord.baseCurrency
                    // Market subtypes use the activation and trailing-delta title; limit subtypes
                    // use the title that also names the price.
                    when (item.orderSubType?.type) {
                        TrailingStopType.TS_TYPE_TAKE_PROFIT -> {
                            holder.valuesSecondLabel.text = StringResolver.instance.getString(R.string.act_td_title)
                        }
                        TrailingStopType.TS_TYPE_STOP_LOSS -> {
                            holder.valuesSecondLabel.text = StringResolver.instance.getString(R.string.act_td_title)
                        }
                        TrailingStopType.TS_TYPE_TAKE_PROFIT_LIMIT -> {
                            holder.valuesSecondLabel.text = StringResolver.instance.getString(R.string.act_td_price_title)
                        }
                        TrailingStopType.TS_TYPE_STOP_LOSS_LIMIT -> {
                            holder.valuesSecondLabel.text = StringResolver.instance.getString(R.string.act_td_price_title)
                        }
                        else -> {
                        }
                    }
                    val stopType = item.stopTriggerType
                    if (stopType != null) {
                        holder.valuesSecondLabelAux.text = "(${stopType.reducedLabel})"
                        holder.valuesSecondLabelAux.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryColor))
                        holder.valuesSecondLabelAux.visibility = View.VISIBLE
                    }
                    // The activation price carries the same stop-sign prefix used for stop prices.
                    holder.valuesSecondValue.text = "${item.getStopSignSpaced()}${item.activatePrice}"
                    holder.valuesSecondValue.textSize = 13f
                    holder.valuesSecondValueAux.text = orderRecord.quoteCurrency
                    //Row 3
                    if (item.isTrailingDateValid) {
                        val color = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                        holder.valuesSecondValue.setTextColor(color)
                        holder.valuesSecondValueAux.setTextColor(color)
                    }
                    holder.valuesSecondValue2.visibility = View.VISIBLE
                    // For example, a trailing delta of 2 gives "<arrow>2%", with the arrow taken
                    // from getOrderDirectionArrow.
                    holder.valuesSecondValue2.text = "${item.getOrderDirectionArrow()}${item.trailingDelta}%"
                    holder.valuesSecondValue2.textSize = 13f
                    if (item.isWorking) {
                        val color = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                        holder.valuesSecondValue2.setTextColor(color)
                    }
                    // Only the limit subtypes fill the third value slot; for all others it stays
                    // hidden from the reset before the branches.
                    when (item.orderSubType?.type) {
                        TrailingStopType.TS_TYPE_TAKE_PROFIT_LIMIT -> {
                            holder.valuesSecondValue3.visibility = View.VISIBLE
                            holder.valuesSecondValue3.text = item.price
                            holder.valuesSecondValue3.textSize = 13f
                            holder.valuesSecondValue3Aux.visibility = View.VISIBLE
                            holder.valuesSecondValue3Aux.text = orderRecord.quoteCurrency
                        }
                        TrailingStopType.TS_TYPE_STOP_LOSS_LIMIT -> {
                            holder.valuesSecondValue3.visibility = View.VISIBLE
                            holder.valuesSecondValue3.text = item.price
                            holder.valuesSecondValue3.textSize = 13f
                            holder.valuesSecondValue3Aux.visibility = View.VISIBLE
                            holder.valuesSecondValue3Aux.text = orderRecord.quoteCurrency
                        }
                        else -> {}
                    }
                    // Market subtypes make row three INVISIBLE rather than GONE, so it keeps its
                    // space and the rows stay aligned. Other subtypes show the total, or remove
                    // the row when the total is empty.
                    if (item.orderSubType?.type == TrailingStopType.TS_TYPE_TAKE_PROFIT
                        || item.orderSubType?.type == TrailingStopType.TS_TYPE_STOP_LOSS) {
                        //Hide total
                        holder.valuesThirdView.visibility = View.INVISIBLE
                    } else  {
                        //Show total
                        if (!item.total.isNullOrEmpty()) {
                            holder.valuesThirdValue.text = "≈${item.getAmountInCoin(orderRecord.quoteCurrency)}"
                            holder.valuesThirdValueAux.text = orderRecord.quoteCurrency
                        } else {
                            holder.valuesThirdView.visibility = View.GONE
                        }
                    }
                    //Row 4
                    holder.orderStatus.visibility = View.VISIBLE
                    // Working takes precedence over a valid trailing date. With neither, the
                    // status line stays visible but empty.
                    if (item.isWorking) {
                        holder.orderStatus.text = StringResolver.instance.getString(R.string.stop_placed)
                    } else if (item.isTrailingDateValid) {
                        holder.orderStatus.text = StringResolver.instance.getString(R.string.trading_bot_status_trailing)
                    } else {
                        holder.orderStatus.text = ""
                    }
                }
                else -> {}
            }
        }
        //Border color depending on status
        if (item.isFilled) {
            // Filled is checked first, so a filled order keeps the positive stroke even if it is
            // also canceled or has an error.
            holder.orderContainerBorder.background = ContextCompat.getDrawable(context, R.drawable.stroke_positive_color_background)
        } else if (item.isCanceled || item.hasError) {
            holder.orderContainerBorder.background = ContextCompat.getDrawable(context, R.drawable.stroke_negative_color_background)
        } else {
            holder.orderContainerBorder.background = ContextCompat.getDrawable(context, R.drawable.stroke_white_color_background)
        }
        //Reset error message
        holder.errorMessage.text = ""
        //Check for an error
        if (item.hasError && !item.isFilled) {
            //Error
            holder.errorRow.visibility = View.VISIBLE
            // Only unfilled orders reach this branch; a filled order with an error goes on to the
            // liquidation and close-reason checks instead.
            holder.statusLabel.visibility = View.VISIBLE
            holder.statusLabel.text = StringResolver.instance.getString(R.string.error)
            holder.statusLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
            holder.statusLabel.background = ContextCompat.getDrawable(context, R.drawable.rounded_negative_light_button)
            // A null error or an empty message falls back to the generic check-order-status text.
            var errorMsg = item.error?.errorMessage
            if (errorMsg.isNullOrEmpty()) {
                errorMsg = StringResolver.instance.getString(R.string.check_order_status_error)
            }
            holder.errorMessage.text = errorMsg
            // Sets the negative stroke again; in this branch it matches what the border step above
            // already chose.
            holder.orderContainerBorder.background = ContextCompat.getDrawable(context, R.drawable.stroke_negative_color_background)
        } else {
            //No error
            if (item.isLiquidated) {
                //Closed as LIQUIDATION
                holder.statusLabel.visibility = View.VISIBLE
                // The liquidation badge reuses a label resource with every colon removed.
                holder.statusLabel.text = StringResolver.instance.getString(R.string.liq_minified_colon).replace(":", "")
                holder.statusLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
                holder.statusLabel.background = ContextCompat.getDrawable(context, R.drawable.rounded_negative_light_button)
                //Hide error
                holder.errorRow.visibility = View.GONE
            } else {
                // A close reason code takes precedence over free-text close reason. In every case
                // the status label is hidden.
                holder.statusLabel.visibility = View.GONE
                if (item.hasCloseReasonCode) {
                    holder.errorRow.visibility = View.VISIBLE
                    holder.errorMessage.text = item.closeReasonMessage
                } else if (item.hasCloseReason) {
                    holder.errorRow.visibility = View.VISIBLE
                    holder.errorMessage.text = item.closeReason
                } else {
                    //Clean
                    holder.statusLabel.visibility = View.GONE
                    // With no close reason the error row is hidden, so a recycled row does not
                    // keep an earlier order's message.
                    holder.errorRow.visibility = View.GONE
                }
            }
        }
        // The copy icon appears only when copying is enabled and the order is multi-leg. Tapping
        // it shows a styled toast with the order_copy_when_filled text.
        if (item.isMultiLeg && copyEnabled) {
            holder.onlyFilledCopyIcon.visibility = View.VISIBLE
            // SRC_IN tints every opaque pixel of the icon with the secondary text colour.
            holder.onlyFilledCopyIcon.setColorFilter(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryColor), PorterDuff.Mode.SRC_IN)
            holder.onlyFilledCopyIcon.setOnClickListener {
                MarketFormatUtils.showStyledToast(context, StringResolver.instance.getString(R.string.order_copy_when_filled), 0)
            }
        } else {
            holder.onlyFilledCopyIcon.visibility = View.GONE
        }
        // Runs after the error handling, so for an unavailable market this notice replaces any
        // error or close-reason text and forces the error row visible.
        if (orderRecord.isNotAvailable) {
            holder.errorRow.visibility = View.VISIBLE
            // The formatted resource receives a fixed exchange name as its argument.
            holder.errorMessage.text = StringResolver.instance.getFormattedString(R.string.market_not_available_on_exchange, "Bybit")
        }
        // The listener field is read when the row is tapped, so a listener set after binding still
        // receives taps. The item passed is the one captured at this bind.
        holder.orderContainer.setOnClickListener {
            orderClickListener?.onOrderClick(item)
        }
    }

    /**
     * Passing null detaches the callback; rows already bound then ignore taps.
     */
    fun setOrderClickListener(listener: OnOrderClickListener?) { orderClickListener = listener }
    /**
     * Clears and refills the internal list, then asks for a full rebind of every row; no
     * item-level change events are sent.
     */
    fun setItems(items: ArrayList<KTOrderDetailItem>) { this.items.clear(); this.items.addAll(items); notifyDataSetChanged() }

}
