/*
 * Shows closed sessions in a RecyclerView, one row each, with an optional loading row at the end.
 * Rows come from the items list of the current SCLiteClosedSessionsItem. showLoading appends an
 * empty placeholder and sets the loading flag, getItemViewType then maps the last position to the
 * loading layout, and hideLoading removes that placeholder again. setSessionsItem swaps in a whole
 * new data object and resets the flag, while addItem and addItems append one session at a time
 * with per-item insert notifications. Row taps and the Delete entry of each row's popup menu go to
 * the optional Listener.
 */
package app.scalping.sessions

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.util.MarketFormatUtils
import app.util.StringResolver
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteClosedSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteClosedSessionsItem

/**
 * showOptions is fixed at construction and sets the options button's visibility on every row;
 * context supplies Glide, the theme colours and the popup's theme.
 */
class ClosedSessionsAdapter(private var context: Context, private var showOptions: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; they
     * must stay distinct or the loading row would be inflated as a session row.
     */
    private var viewTypeItem = 0

    private val viewTypeLoading = 1

    /**
     * Null by default; while it is null, row taps and Delete do nothing.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    // Attributes
    private var loading = false

    /**
     * setSessionsItem stores the caller's object itself, so addItem and hideLoading later add to
     * and remove from that object's items list.
     */
    private var sessionsItem: SCLiteClosedSessionsItem = SCLiteClosedSessionsItem()

    private fun getItems(): ArrayList<SCLiteClosedSessionItem> {
        return sessionsItem.items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {

        var viewHolder: RecyclerView.ViewHolder? = null

        if(viewType == viewTypeItem) {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view = layoutInflater.inflate(R.layout.sc_closed_session_row, parent, false)
            viewHolder = SessionViewHolder(view)
        } else if(viewType == viewTypeLoading) {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflated with a null root, unlike the session row, so the layout's own root width
            // and height attributes are not applied.
            val view = layoutInflater.inflate(R.layout.paged_loading_row_v3, null)
            viewHolder = LoadingViewHolder(view)
        }

        // Throws if viewType is neither known type.
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Both casts hold because onCreateViewHolder built the holder from the same view type for
        // this position.
        when (getItemViewType(position)) {
            viewTypeItem -> bindSessionViewHolder(holder as SessionViewHolder, position)
            viewTypeLoading -> bindLoadingViewHolder(holder as LoadingViewHolder, position)
        }
    }

    fun bindSessionViewHolder(holder: SessionViewHolder, position: Int) {

        // The placeholder at the end is never bound here while loading, since getItemViewType
        // sends that position to the loading branch.
        val currentItem = getItems()[position]
        val currentInfoItem = currentItem.infoItem

        // Set currency icon
        val currencyIconUrl = MarketFormatUtils.buildCoinIconPath(currentInfoItem.coinIcon, context)
        // Visibility is set in both branches because holders are recycled; a row without an icon
        // path must hide an icon left by an earlier bind.
        if( !currencyIconUrl.isNullOrEmpty() ) {
            Glide.with(context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(R.drawable.logo_transparent_120)
                        .error(R.drawable.logo_transparent_120)
                        .circleCrop()
                )
                .load(currencyIconUrl)
                .into(holder.currencyIcon)
            holder.currencyIcon.visibility = View.VISIBLE
        }
        else {
            holder.currencyIcon.visibility = View.GONE
        }

        // Trading mode
        val tradingModeLabel = MarketFormatUtils.marketTypeLabel(currentInfoItem.marketType, false)
        holder.tradingMode.text = tradingModeLabel
        holder.tradingMode.visibility = View.VISIBLE

        // Market
        holder.marketTitle.text = currentInfoItem.marketName

        // Trading market
        holder.tradingMarketTitle.text = if (currentInfoItem.tradingMarket.isNullOrBlank()) "" else  " / ${currentInfoItem.tradingMarket}"

        // Decimals
        var marketDecimals = currentInfoItem.decimals

        // Market price
        holder.marketPrice.text = MarketFormatUtils.formatPlainDecimals(currentItem.ticker24hItem.lastPrice, marketDecimals)

        // Market Percentage
        var marketPercentage = currentItem.ticker24hItem.priceChangePercent
        // Each branch sets both views, so a recycled row never keeps an old colour. For example,
        // 1.5 is green, -0.3 red and exactly 0.0 the primary text colour.
        if(marketPercentage > 0.0) {
            holder.marketPercentage.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen) )
            holder.marketPercentageSymbol.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
            )
        }
        else if(marketPercentage < 0.0) {
            holder.marketPercentage.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed))
            holder.marketPercentageSymbol.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
            )
        }
        else {
            holder.marketPercentage.setTextColor( MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
            holder.marketPercentageSymbol.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
            )
        }

        // Uses >=, unlike the profit prefix, so a 0.0 change reads '+' followed by the formatted
        // zero; negatives get no prefix and keep whatever sign the formatter writes.
        val marketPercentagePrefix = if (marketPercentage >= 0.0) "+" else ""
        holder.marketPercentage.text =
            "$marketPercentagePrefix" + MarketFormatUtils.formatPlainDecimals( marketPercentage, 2)

        // Date
        holder.finishedDateValue.text = currentItem.formattedUpdateDate

        // Position values
        val buyLabelText = if (currentItem.isFutures) {
            // Takes only the first character of the localized string, so a title of Long gives L;
            // first() throws on an empty string.
            StringResolver.getString(R.string.long_title).first().toString()
        } else {
            StringResolver.getString(R.string.buy).first().toString()
        }
        holder.buyLabel.text = buyLabelText
        val sellLabelText = if (currentItem.isFutures) {
            StringResolver.getString(R.string.short_title).first().toString()
        } else {
            StringResolver.getString(R.string.sell).first().toString()
        }
        holder.sellLabel.text = sellLabelText
        // Forced visible on each bind, so any hiding done elsewhere on a recycled row is undone.
        holder.positionValueContainer.visibility = View.VISIBLE
        holder.maxPositionAmountValue.text =
            MarketFormatUtils.formatFullDigits(currentItem.maxPositionAmount)
        holder.maxPositionAmountCurrency.text = currentInfoItem.baseCurrency
        holder.avgBuyPrice.text = currentItem.formattedAvgBuyPrice
        holder.avgSellPrice.text = currentItem.formattedAvgSellPrice

        // Others values
        holder.tradedVolumeValue.text = currentItem.formattedTotalTradedVolume
        holder.tradedVolumeCurrency.text = currentItem.infoItem.quoteCurrency
        holder.filledValue.text = MarketFormatUtils.formatIntValue(currentItem.numClosedOrders)

        // Session id
        holder.sessionIdValue.text = currentItem.shortId

        // Profit
        val profitQuoteValue = currentItem.profitQuote
        // Strictly greater than zero: a profit of 2.0 gets '+' and green, while 0.0 gets no prefix
        // and the primary colour.
        val sessionProfitPrefix = if (profitQuoteValue > 0.0) "+" else ""
        if(profitQuoteValue > 0.0) {
            holder.sessionProfitValue.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
            )
            holder.sessionProfitCurrency.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
            )
        }
        else if(profitQuoteValue < 0.0) {
            holder.sessionProfitValue.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
            )
            holder.sessionProfitCurrency.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
            )
        }
        else {
            holder.sessionProfitValue.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
            )
            holder.sessionProfitCurrency.setTextColor(
                MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
            )
        }
        holder.sessionProfitValue.text = sessionProfitPrefix + currentItem.formattedProfitQuote
        holder.sessionProfitCurrency.text = currentItem.infoItem.quoteCurrency
        // Reuses the quote-profit prefix, so the fiat figure's '+' follows the sign of profitQuote
        // rather than the fiat value itself.
        holder.sessionProfitFiatValue.text = sessionProfitPrefix + currentItem.fiatFormattedProfitUSDT
        // The fiat currency comes from the shared sessionsItem, so every row shows the same one.
        holder.sessionProfitFiatCurrency.text = sessionsItem.userFiatInfo.currency

        // Options button
        if(showOptions) {
            holder.optionsButton.visibility = View.VISIBLE
        }
        else {
            holder.optionsButton.visibility = View.GONE
        }
        // Listeners are replaced on every bind, so the captured currentItem always matches the
        // row's current position; the click handler is set even when the button is hidden.
        holder.optionsButton.setOnClickListener {
            showPopupMenu(holder.optionsButton, currentItem)
        }

        // Container
        holder.container.setOnClickListener {
            listener?.onItemClick(currentItem)
        }
    }

    /**
     * The loading row carries no per-item data, so nothing is bound.
     */
    fun bindLoadingViewHolder(holder: LoadingViewHolder, position: Int) {

    }

    /**
     * Counts the placeholder too while loading is on.
     */
    override fun getItemCount(): Int {
        return getItems().size
    }

    /**
     * While loading is set, the last item is the placeholder that showLoading added.
     */
    override fun getItemViewType(position: Int): Int {
        // For example, with four sessions plus the placeholder, position 4 is the loading row and
        // positions 0 to 3 are sessions. Only the last index is checked, so items added while
        // loading would land after the placeholder; hideLoading has to run before new items are
        // added.
        return if (loading && position == getItems().size - 1) viewTypeLoading else viewTypeItem
    }

    fun addItem(session : SCLiteClosedSessionItem) {
        // The list grows before the notify, so size - 1 is the new item's index: going from 3 to 4
        // items notifies position 3.
        getItems().add(session)
        notifyItemInserted(getItems().size - 1)
    }

    fun addItems(sessions : List<SCLiteClosedSessionItem>) {
        // Notifies one insertion per session rather than a single range.
        sessions.forEach {
            addItem(it)
        }
    }

    fun showLoading() {
        // The flag stops a second placeholder from being added when showLoading is called twice in
        // a row.
        if(!loading) {
            loading = true
            // Add dummy item
            addItem(SCLiteClosedSessionItem())
        }
    }

    fun hideLoading() {
        // Guarded so a call without a pending placeholder never removes a real session from the
        // end.
        if(loading) {
            loading = false

            val position = getItems().size - 1
            // Assumes the placeholder is still the last element, as showLoading left it.
            getItems().removeAt(position)

            notifyItemRemoved(position)
        }
    }

    /**
     * Resolves every view once when the holder is created, so binding only writes to the stored
     * references.
     */
    class SessionViewHolder : RecyclerView.ViewHolder {

        // UI elements
        val container: ViewGroup
        val currencyIcon: ImageView
        val tradingMode: TextView
        val marketTitle: TextView
        val tradingMarketTitle: TextView
        val marketPrice: TextView
        val marketPercentage: TextView
        val marketPercentageSymbol: TextView

        // Position values
        val positionValueContainer: ViewGroup
        val buyLabel: TextView
        val sellLabel: TextView
        val maxPositionAmountValue: TextView
        val maxPositionAmountCurrency: TextView
        val avgBuyPrice: TextView
        val avgSellPrice: TextView

        // Values
        val tradedVolumeValue: TextView
        val tradedVolumeCurrency: TextView
        val filledValue: TextView
        val finishedDateValue: TextView
        val sessionIdValue: TextView
        val sessionProfitValue: TextView
        val sessionProfitCurrency: TextView
        val sessionProfitFiatValue: TextView
        val sessionProfitFiatCurrency: TextView
        val optionsButton: ImageView

        constructor(itemLayoutView: View) : super(itemLayoutView) {

            container = itemLayoutView.findViewById(R.id.containerView)
            currencyIcon = itemLayoutView.findViewById(R.id.currencyIcon)
            tradingMode = itemLayoutView.findViewById(R.id.tradingMode)
            marketTitle = itemLayoutView.findViewById(R.id.marketTitle)
            tradingMarketTitle = itemLayoutView.findViewById(R.id.tradingMarketTitle)
            marketPrice = itemLayoutView.findViewById(R.id.marketPrice)
            marketPercentage = itemLayoutView.findViewById(R.id.marketPercentage)
            marketPercentageSymbol = itemLayoutView.findViewById(R.id.marketPercentageSymbol)

            // Position values
            positionValueContainer = itemLayoutView.findViewById(R.id.positionValueContainer)
            buyLabel = itemLayoutView.findViewById(R.id.buyLabel)
            sellLabel = itemLayoutView.findViewById(R.id.sellLabel)
            maxPositionAmountValue = itemLayoutView.findViewById(R.id.maxPositionAmountValue)
            maxPositionAmountCurrency = itemLayoutView.findViewById(R.id.maxPositionAmountCurrency)
            avgBuyPrice = itemLayoutView.findViewById(R.id.avgBuyPrice)
            avgSellPrice = itemLayoutView.findViewById(R.id.avgSellPrice)

            // Others values
            tradedVolumeValue = itemLayoutView.findViewById(R.id.tradedVolumeValue)
            tradedVolumeCurrency = itemLayoutView.findViewById(R.id.tradedVolumeCurrency)
            filledValue = itemLayoutView.findViewById(R.id.filledValue)
            finishedDateValue = itemLayoutView.findViewById(R.id.finishedDateValue)
            sessionIdValue = itemLayoutView.findViewById(R.id.sessionIdValue)
            sessionProfitValue = itemLayoutView.findViewById(R.id.sessionProfitValue)
            sessionProfitCurrency = itemLayoutView.findViewById(R.id.sessionProfitCurrency)
            sessionProfitFiatValue = itemLayoutView.findViewById(R.id.sessionProfitFiatValue)
            sessionProfitFiatCurrency = itemLayoutView.findViewById(R.id.sessionProfitFiatCurrency)
            optionsButton = itemLayoutView.findViewById(R.id.optionsButton)
        }
    }

    class LoadingViewHolder : RecyclerView.ViewHolder {

        private var loadingBar: ProgressBar

        constructor(itemView: View) : super(itemView) {
            loadingBar = itemView!!.findViewById(R.id.loadingView)
        }
    }

    /**
     * Builds and inflates a new popup on every tap, so the colouring below is applied afresh each
     * time.
     */
    fun showPopupMenu(view: View, session : SCLiteClosedSessionItem) {

        // Create a ContextThemeWrapper to apply custom popup menu theme
        val wrapper = ContextThemeWrapper(context, R.style.SCPopupMenuStyle)
        val popup = PopupMenu(wrapper, view)
        popup.inflate(R.menu.sc_closed_sessions_item_menu)

        // Returns true for every item, marking any click as handled; only delete triggers a
        // callback, with the session captured at bind time.
        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {

            override fun onMenuItemClick(item: MenuItem): Boolean {

                when (item.itemId) {

                    R.id.delete -> {
                        listener?.onItemDelete(session)
                    }
                }

                return true
            }
        })

        // Colorea el texto del item en rojo
        val deleteItem = popup.menu.findItem(R.id.delete)
        // The span covers the title from 0 to its full length, so the entire label takes the
        // theme's negativeRed.
        val spannableString = SpannableString(deleteItem.title.toString())
        spannableString.setSpan(
            ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)),
            0,
            spannableString.length,
            0
        )
        deleteItem.title = spannableString


        popup.show()
    }

    /**
     * Callbacks receive the session object held in the list, the same one that was bound to the
     * row.
     */
    interface Listener {

        fun onItemClick(session : SCLiteClosedSessionItem)

        fun onItemDelete(session : SCLiteClosedSessionItem)
    }

    /**
     * Función para reemplazar la información actual
     */
    fun setSessionsItem(sessionsItem : SCLiteClosedSessionsItem) {
        // Replaces the data wholesale and redraws every row; it clears the loading flag but
        // removes no placeholder, so the new object should not contain one.
        this.sessionsItem = sessionsItem
        loading = false
        notifyDataSetChanged()
    }
}
