/*
 * Shows a list of open trading sessions in a RecyclerView, one card per session, with an optional
 * spinner row at the end for paged loading. Rows are read from the list inside an
 * SCLiteOpenSessionsItem. setSessionsItem swaps that container, while addItem, addItems,
 * showLoadingRow and hideLoadingRow change its list in place and send fine-grained notifications.
 * The loadingShown flag marks the last element as an empty placeholder, which getItemViewType
 * turns into the loading view type; onCreateViewHolder and onBindViewHolder then route it to
 * LoadingViewHolder. Session rows are filled in bindSessionHolder, and row taps and popup menu
 * choices go to the SessionActionListener.
 */
package app.scalping.sessions

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionsItem
import app.util.MarketFormatUtils
import app.util.StringResolver

/**
 * The context passed here is kept for the life of the adapter and used for icon loading, theme
 * color lookups and the popup menu theme. optionsVisible is only set here, so whether the options
 * button shows is fixed for each adapter instance.
 */
class OpenSessionsAdapter(
        context: Context,
        private var optionsVisible: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callbacks for a row tap and the two menu actions. onSelect and onClose have empty default
     * bodies, so an implementer only has to provide onDelete.
     */
    interface SessionActionListener {
        fun onSelect(item: SCLiteOpenSessionItem) {}
        fun onClose(item: SCLiteOpenSessionItem) {}
        fun onDelete(item: SCLiteOpenSessionItem)
    }

    private var context: Context
    /**
     * Null means taps and menu choices do nothing, because every call goes through a safe call on
     * this field.
     */
    private var listener: SessionActionListener? = null

    /**
     * Does the same as setActionListener. Either one replaces the listener for rows bound later
     * and for rows already bound, since the click lambdas read this field when they fire rather
     * than when they are created.
     */
    fun setListener(listener: SessionActionListener?) {
        this.listener = listener
    }

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private val viewTypeItem = 0
    private val viewTypeLoading = 1
    /**
     * True while the last element of items is the placeholder row added by showLoadingRow.
     */
    private var loadingShown: Boolean = false
    private var sessionsItem = SCLiteOpenSessionsItem()
    /**
     * Read from sessionsItem on every access, so after setSessionsItem all adds and removes go to
     * the new container's list.
     */
    private val items: ArrayList<SCLiteOpenSessionItem>
        get() = sessionsItem.items

    init {
        this.context = context
    }

    fun setActionListener(listener: SessionActionListener?) {
        this.listener = listener
    }

    /**
     * Appends at the end and notifies only that position. For example, with 3 rows the new item
     * lands at index 3 and notifyItemInserted(3) is sent. While loadingShown is true,
     * getItemViewType and hideLoadingRow treat the last element as the placeholder, so rows must
     * not be appended between showLoadingRow and hideLoadingRow.
     */
    fun addItem(item: SCLiteOpenSessionItem) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    /**
     * Adds the items one by one and sends a separate insert notification for each; an empty list
     * changes nothing.
     */
    fun addItems(items: MutableList<SCLiteOpenSessionItem>) {
        items.forEach { this.addItem(it) }
    }

    /**
     * The guard keeps at most one placeholder, so a second call while it is shown is ignored. The
     * flag is set before addItem, so by the time the insert is reported the new last position
     * already maps to the loading type.
     */
    fun showLoadingRow() {
        if (!loadingShown) {
            val emptyItem = SCLiteOpenSessionItem()
            loadingShown = true
            addItem(emptyItem)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * While loadingShown is set, the last item is the placeholder that showLoadingRow added.
     */
    override fun getItemViewType(position: Int): Int {
        return if (loadingShown && position == items.size - 1) viewTypeLoading else viewTypeItem
    }

    /**
     * Replaces the whole list and redraws every row. The loading row goes with the old list, so
     * loadingShown is cleared with it.
     */
    fun setSessionsItem(sessionsItem: SCLiteOpenSessionsItem) {
        this.sessionsItem = sessionsItem
        loadingShown = false
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == viewTypeItem) {
            val v1 = inflater.inflate(R.layout.sc_open_session_row, parent, false)
            viewHolder = SessionViewHolder(v1)
        } else if (viewType == viewTypeLoading) {
            val v2 = inflater.inflate(R.layout.paged_loading_row_v3, null)
            viewHolder = LoadingViewHolder(v2)
        }
        // Only the two known view types produce a holder; any other type leaves it null and the !!
        // throws a NullPointerException.
        return viewHolder!!
    }

    /**
     * The loading row has no data, so nothing is bound for its position.
     */
    fun bindLoadingHolder(holder: LoadingViewHolder, position: Int) {
    }

    /**
     * Every view whose look depends on the item is set in both branches of each condition
     * (visibility, text and color). RecyclerView reuses holders, and a value left over from
     * another session would otherwise stay on screen.
     */
    fun bindSessionHolder(holder: SessionViewHolder, position: Int) {
        val item = items[position]
        val info = item.infoItem
        // A null or empty path hides the icon instead of loading it. Otherwise Glide loads it as a
        // circle and shows the logo drawable while loading and on error.
        val iconPath = MarketFormatUtils.buildCoinIconPath(info.coinIcon, context)

        if (iconPath.isNullOrEmpty()) {
            holder.currencyIcon.visibility = View.GONE
        } else {
            Glide.with(context)
                    .applyDefaultRequestOptions(
                            RequestOptions()
                                    .placeholder(R.drawable.logo_transparent_120)
                                    .error(R.drawable.logo_transparent_120)
                                    .circleCrop()
                    )
                    .load(iconPath)
                    .into(holder.currencyIcon)
            holder.currencyIcon.visibility = View.VISIBLE
        }

        val marketTypeLabel = MarketFormatUtils.marketTypeLabel(info.marketType, false)

        holder.tradingMode.text = marketTypeLabel
        holder.tradingMode.visibility = View.VISIBLE
        holder.marketTitle.text = info.marketTitle
        val tradingMarket = info.tradingMarketTitle
        // Appends the second market as a suffix, so "USDT" becomes " / USDT". A null or blank
        // value clears the text, so a recycled row keeps no old suffix.
        holder.tradingMarketTitle.text = if (tradingMarket.isNullOrBlank()) {
            ""
        } else {
            " / ${tradingMarket}"
        }

        holder.marketPrice.text = MarketFormatUtils.formatPlainDecimals(
                item.ticker24hItem.lastPrice,
                info.pricePrecision
        )
        // The sign of the 24h change picks the color for both the number and its percent symbol:
        // green above zero, red below zero, and the primary text color at exactly zero.
        val percentage = item.ticker24hItem.priceChangePercent
        when {
            percentage > 0 -> {
                holder.marketPercentage.setTextColor(
                        MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                )
                holder.marketPercentageSymbol.setTextColor(
                        MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                )
            }
            percentage < 0 -> {
                holder.marketPercentage.setTextColor(
                        MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                )
                holder.marketPercentageSymbol.setTextColor(
                        MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                )
            }
            else -> {
                holder.marketPercentage.setTextColor(
                        MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
                )
                holder.marketPercentageSymbol.setTextColor(
                        MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
                )
            }
        }
        // Zero and positive values get a "+" prefix, so 0 and 1.5 both show with "+" in front of
        // their two-decimal text; negative values get no prefix here.
        val percentagePrefix = if (percentage >= 0) "+" else ""
        holder.marketPercentage.text =
                percentagePrefix + MarketFormatUtils.formatPlainDecimals(percentage, 2)
        holder.updateDateValue.text = item.getFormattedUpdateDate()
        holder.openValue.text = MarketFormatUtils.formatIntValue(item.getOpenOrdersCount())
        holder.filledValue.text = MarketFormatUtils.formatIntValue(item.numClosedOrders)
        holder.sessionIdValue.text = item.getShortId()

        // The position block shows only while the session holds a position. Otherwise its three
        // containers are hidden and the empty-position text is shown in their place.
        if (item.isInPosition()) {
            if (item.positionViewData.isLong()) {
                // Futures sessions are labelled long or short and spot sessions buy or sell. The
                // long side is green and the other side red.
                holder.positionSide.text = StringResolver.getString(if(item.isFutures()) { R.string.long_title } else { R.string.buy})
                holder.positionSide.setTextColor(
                        MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                )
            } else {
                holder.positionSide.text = StringResolver.getString(if(item.isFutures()) { R.string.short_title } else { R.string.sell})
                holder.positionSide.setTextColor(
                        MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                )
            }

            // Unrealized profit colors the amount and its currency by sign, using the same
            // three-way rule as the market change.
            val profit = item.positionViewData.getUnrealizedProfit()
            when {
                profit > 0 -> {
                    holder.positionProfit.setTextColor(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                    )
                    holder.positionProfitCurrency.setTextColor(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                    )
                }
                profit < 0 -> {
                    holder.positionProfit.setTextColor(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                    )
                    holder.positionProfitCurrency.setTextColor(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                    )
                }
                else -> {
                    holder.positionProfit.setTextColor(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
                    )
                    holder.positionProfitCurrency.setTextColor(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
                    )
                }
            }
            holder.positionProfit.text = item.positionViewData.getUnrealizedProfitText()
            // Profit and total are shown in the quote currency, and the position size in the base
            // currency.
            holder.positionProfitCurrency.text = info.quoteCurrency

            // The profit percent colors all four parts of the bracketed percentage (opening
            // bracket, number, symbol, closing bracket), so the four always match.
            val profitPercent = item.positionViewData.getProfitPercent()
            when {
                profitPercent > 0 -> {
                    holder.positionPercentageOpenParth.setTextColor(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                    )
                    holder.positionPercentage.setTextColor(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                    )
                    holder.positionPercentageSymbol.setTextColor(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                    )
                    holder.positionPercentageCloseParth.setTextColor(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                    )
                }
                profitPercent < 0 -> {
                    holder.positionPercentageOpenParth.setTextColor(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                    )
                    holder.positionPercentage.setTextColor(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                    )
                    holder.positionPercentageSymbol.setTextColor(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                    )
                    holder.positionPercentageCloseParth.setTextColor(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                    )
                }
                else -> {
                    holder.positionPercentageOpenParth.setTextColor(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
                    )
                    holder.positionPercentage.setTextColor(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
                    )
                    holder.positionPercentageSymbol.setTextColor(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
                    )
                    holder.positionPercentageCloseParth.setTextColor(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
                    )
                }
            }
            holder.positionPercentage.text = item.positionViewData.getProfitPercentText()

            holder.positionValue.text = MarketFormatUtils.formatFullDigits(item.positionViewData.getAbsQuantity())
            holder.positionValueCurrency.text = info.baseCurrency
            holder.positionPrice.text = item.positionViewData.getAveragePriceText()
            holder.positionTotalValue.text = item.positionViewData.getApproximateValueText()
            holder.positionTotalCurrency.text = info.quoteCurrency
            holder.positionProfitValuesContainer.visibility = View.VISIBLE
            holder.positionValueContainer.visibility = View.VISIBLE
            holder.positionTotalContainer.visibility = View.VISIBLE
            holder.noPositionEmptyText.visibility = View.GONE
        } else {
            holder.positionProfitValuesContainer.visibility = View.GONE
            holder.positionValueContainer.visibility = View.GONE
            holder.positionTotalContainer.visibility = View.GONE
            holder.noPositionEmptyText.visibility = View.VISIBLE
        }

        // Session profit is bound whether or not a position is open.
        val sessionProfit = item.positionViewData.getSessionProfit()
        // Unlike the market percentage, only strictly positive profit gets "+", so zero shows with
        // no prefix. The same prefix is also put in front of the fiat value below.
        val sessionPrefix = if (sessionProfit > 0) "+" else ""
        when {
            sessionProfit > 0 -> {
                holder.sessionProfitValue.setTextColor(
                        MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                )
                holder.sessionProfitCurrency.setTextColor(
                        MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                )
            }
            sessionProfit < 0 -> {
                holder.sessionProfitValue.setTextColor(
                        MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                )
                holder.sessionProfitCurrency.setTextColor(
                        MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                )
            }
            else -> {
                holder.sessionProfitValue.setTextColor(
                        MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
                )
                holder.sessionProfitCurrency.setTextColor(
                        MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
                )
            }
        }
        holder.sessionProfitValue.text = sessionPrefix + item.positionViewData.getSessionProfitText()
        holder.sessionProfitCurrency.text = info.quoteCurrency
        // The fiat conversion uses userFiatInfo from the shared sessionsItem, so every row uses
        // the same fiat settings and symbol.
        holder.sessionProfitFiatValue.text =
                sessionPrefix + item.formatFiatValue(sessionsItem.userFiatInfo)
        holder.sessionProfitFiatCurrency.text = sessionsItem.userFiatInfo.fiatSymbol()
        if (optionsVisible) {
            holder.optionsButton.visibility = View.VISIBLE
        } else {
            holder.optionsButton.visibility = View.GONE
        }
        // Both listeners are set on every bind and capture this item, so a recycled holder always
        // reports the session it currently shows.
        holder.optionsButton.setOnClickListener { showSessionMenu(holder.optionsButton, item) }
        holder.container.setOnClickListener { listener?.onSelect(item) }
    }

    /**
     * Routes by the same type that getItemViewType reports, so each cast matches the holder
     * onCreateViewHolder built for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == viewTypeItem) {
            val ordersItemHolder = holder as SessionViewHolder
            bindSessionHolder(ordersItemHolder, position)
        } else if (viewType == viewTypeLoading) {
            val loadingHolder = holder as LoadingViewHolder
            bindLoadingHolder(loadingHolder, position)
        }
    }

    /**
     * Removes the last element, which is taken to be the placeholder. For example, with five
     * sessions plus the placeholder, index 5 is removed and notifyItemRemoved(5) is sent. Calling
     * it when no placeholder is shown does nothing.
     */
    fun hideLoadingRow() {
        if (loadingShown) {
            loadingShown = false
            val index = items.size - 1
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Holder for the spinner row; it only looks up the progress view in the loading layout.
     */
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val loadingBar: ProgressBar

        init {
            loadingBar = itemView.findViewById(R.id.loadingView)
        }
    }

    /**
     * Builds a new popup on each tap, themed by wrapping the adapter context in the popup style.
     */
    fun showSessionMenu(view: View, session: SCLiteOpenSessionItem) {
        val wrapper = ContextThemeWrapper(context, R.style.SCPopupMenuStyle)
        val popupMenu = PopupMenu(wrapper, view)
        popupMenu.inflate(R.menu.sc_open_sessions_item_menu)

        // Every choice, including an unknown id, returns true, so the click counts as handled.
        // Close and delete are passed on with the session captured at bind time.
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.close -> {
                    listener?.onClose(session)
                    true
                }

                R.id.delete -> {
                    listener?.onDelete(session)
                    true
                }

                else -> true
            }
        }
        // The delete entry's title is replaced with a span that colors every character, from index
        // 0 to the title length, with the theme's negative color.
        val menu = popupMenu.menu
        val deleteItem = menu.findItem(R.id.delete)
        val spannable = SpannableString(deleteItem.title.toString())
        spannable.setSpan(
                ForegroundColorSpan(
                        MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                ),
                0,
                spannable.length,
                0
        )
        deleteItem.title = spannable
        popupMenu.show()
    }



    /**
     * Looks up every view of a session row once, when the holder is created, so bindSessionHolder
     * only sets values on cached references.
     */
    class SessionViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
        val container: ViewGroup
        val currencyIcon: ImageView
        val tradingMode: TextView
        val marketTitle: TextView
        val tradingMarketTitle: TextView

        val marketPrice: TextView
        val marketPercentage: TextView
        val marketPercentageSymbol: TextView

        val positionProfitValuesContainer: ViewGroup
        val positionProfit: TextView
        val positionProfitCurrency: TextView
        val positionPercentageOpenParth: TextView
        val positionPercentage: TextView
        val positionPercentageSymbol: TextView
        val positionPercentageCloseParth: TextView
        val positionValueContainer: ViewGroup
        val positionTotalContainer: ViewGroup
        val positionTotalValue: TextView
        val positionTotalCurrency: TextView

        val openValue: TextView
        val filledValue: TextView
        val updateDateValue: TextView
        val sessionIdValue: TextView


        val sessionProfitValue: TextView
        val sessionProfitCurrency: TextView
        val sessionProfitFiatValue: TextView
        val sessionProfitFiatCurrency: TextView

        val positionSide: TextView
        val positionValue: TextView
        val positionValueCurrency: TextView
        val positionPrice: TextView
        val noPositionEmptyText: TextView

        val optionsButton: ImageView

        init {
            container = itemLayoutView.findViewById(R.id.containerView)
            currencyIcon = itemLayoutView.findViewById(R.id.currencyIcon)
            tradingMode = itemLayoutView.findViewById(R.id.tradingMode)
            marketTitle = itemLayoutView.findViewById(R.id.marketTitle)
            tradingMarketTitle = itemLayoutView.findViewById(R.id.tradingMarketTitle)
            marketPrice = itemLayoutView.findViewById(R.id.marketPrice)
            marketPercentage = itemLayoutView.findViewById(R.id.marketPercentage)
            marketPercentageSymbol = itemLayoutView.findViewById(R.id.marketPercentageSymbol)
            positionProfitValuesContainer = itemLayoutView.findViewById(R.id.positionProfitValuesContainer)
            positionProfit = itemLayoutView.findViewById(R.id.positionProfit)
            positionProfitCurrency = itemLayoutView.findViewById(R.id.positionProfitCurrency)
            positionPercentageOpenParth = itemLayoutView.findViewById(R.id.positionPercentageOpenParth)
            positionPercentage = itemLayoutView.findViewById(R.id.positionPercentage)
            positionPercentageSymbol = itemLayoutView.findViewById(R.id.positionPercentageSymbol)
            positionPercentageCloseParth = itemLayoutView.findViewById(R.id.positionPercentageCloseParth)
            positionValueContainer = itemLayoutView.findViewById(R.id.positionValueContainer)
            positionTotalContainer = itemLayoutView.findViewById(R.id.positionTotalContainer)
            positionTotalValue = itemLayoutView.findViewById(R.id.positionTotalValue)
            positionTotalCurrency = itemLayoutView.findViewById(R.id.positionTotalCurrency)
            openValue = itemLayoutView.findViewById(R.id.openValue)
            filledValue = itemLayoutView.findViewById(R.id.filledValue)
            updateDateValue = itemLayoutView.findViewById(R.id.updateDateValue)
            sessionIdValue = itemLayoutView.findViewById(R.id.sessionIdValue)
            sessionProfitValue = itemLayoutView.findViewById(R.id.sessionProfitValue)
            sessionProfitCurrency = itemLayoutView.findViewById(R.id.sessionProfitCurrency)
            sessionProfitFiatValue = itemLayoutView.findViewById(R.id.sessionProfitFiatValue)
            sessionProfitFiatCurrency = itemLayoutView.findViewById(R.id.sessionProfitFiatCurrency)
            positionSide = itemLayoutView.findViewById(R.id.positionSide)
            positionValue = itemLayoutView.findViewById(R.id.positionValue)
            positionValueCurrency = itemLayoutView.findViewById(R.id.positionValueCurrency)
            positionPrice = itemLayoutView.findViewById(R.id.positionPrice)
            noPositionEmptyText = itemLayoutView.findViewById(R.id.noPositionEmptyText)
            optionsButton = itemLayoutView.findViewById(R.id.optionsButton)
        }
    }
}
