/*
 * Displays copier configuration cards in a RecyclerView, one per CTMECopierInfoItem, and also
 * handles a loading row type. setItems replaces the adapter's own list and redraws it.
 * onCreateViewHolder inflates a layout for the view type, and onBindViewHolder sends each row to
 * the binder for that type. Taps on card controls go to the optional CopierActionListener given
 * through setListener, and each listener call uses a safe call, so with no listener set the taps
 * do nothing.
 */
package app.ralvovo.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.util.MarketFormatUtils
import app.util.StringResolver
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierInfoItem

class CopierInfoAdapter2(
    private var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list owned by the adapter; setItems copies the caller's entries into it, so adding
     * to or removing from the caller's list later changes nothing until setItems is called again.
     */
    private val items = ArrayList<CTMECopierInfoItem>()

    /**
     * View type codes that onCreateViewHolder and onBindViewHolder compare against; 0 is also
     * RecyclerView's default getItemViewType result.
     */
    private var itemViewType = 0
    private val loadingViewType = 1

    /**
     * Nullable on purpose: a null listener means every click handler set in bindCopierRow does
     * nothing.
     */
    private var listener: CopierActionListener? = null

    override fun getItemCount(): Int = items.size

    /**
     * Callbacks for the card's controls; onTradingModeClick gets the master label plus a tab
     * string that bindCopierRow sets to either "EXCHANGE" or "FUTURES".
     */
    interface CopierActionListener {
        fun onCardClick(item: CTMECopierInfoItem)
        fun onEditClick(item: CTMECopierInfoItem)
        fun onRemoveClick(item: CTMECopierInfoItem)
        fun onTradingModeClick(masterK5Label: String, mode: String)
    }

    fun setListener(listener: CopierActionListener?) {
        this.listener = listener
    }

    /**
     * Clears first and then adds, so passing an empty list empties the view; notifyDataSetChanged
     * redraws every row with no per-item animation.
     */
    fun setItems(items: ArrayList<CTMECopierInfoItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The casts rely on onCreateViewHolder having built the holder class that matches the same
     * view type; a type matching neither code is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == itemViewType) {
            bindCopierRow(holder as CopierInfoViewHolder, position)
        } else if (viewType == loadingViewType) {
            bindLoadingRow(holder as LoadingViewHolder, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Stays null for any view type other than the two codes, and the !! on return then throws
        // NullPointerException.
        var viewHolderToReturn: RecyclerView.ViewHolder? = null
        if (viewType == itemViewType) {
            // Inflating against the parent with attachToRoot false applies the row XML's layout
            // params, while RecyclerView itself attaches the view.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.ctme_copier_info_row, parent, false)
            viewHolderToReturn = CopierInfoViewHolder(view)
        } else if (viewType == loadingViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.paged_loading_row_v3, null)
            viewHolderToReturn = LoadingViewHolder(view)
        }
        return viewHolderToReturn!!
    }

    fun bindLoadingRow(currentHolder: LoadingViewHolder, position: Int) {

    }

    /**
     * Holders are recycled, so this writes most views on every branch, both text and visibility,
     * to stop the previous item's state from showing on a new item.
     */
    fun bindCopierRow(currentHolder: CopierInfoViewHolder, position: Int) {
        val copierItem = items[position]
        // Each handler captures the copierItem bound here; the next bind replaces it, so a tap
        // always reports the item the holder currently shows.
        currentHolder.userConfigView.setOnClickListener {
            listener?.onCardClick(
                copierItem
            )
        }
        // Always hides the no-config container and shows the value container and configure button,
        // whatever the item holds.
        currentHolder.noUserConfigContainer.isVisible = false
        currentHolder.userConfigValueContainer.isVisible = true
        currentHolder.configureUserButton.isVisible = true
        currentHolder.configureUserButton.setOnClickListener {
            listener?.onCardClick(
                copierItem
            )
        }

        currentHolder.alias.text = copierItem.alias
        val tradingTypeLabel = MarketFormatUtils.getMarketTypeLabel(copierItem.exchangeType)
        currentHolder.tradingModeValue.text = tradingTypeLabel
        if (copierItem.isVirtual) {
            currentHolder.isVirtualLabel.isVisible = true
            currentHolder.isVirtualLabel.text = "(${
                StringResolver.instance.getString(R.string.virtual)})"

        } else
            currentHolder.isVirtualLabel.isVisible = false
        // When hasApiCredentials() is true, the label shows the paused and loss strings whatever
        // paused holds; paused decides the label only when it is false.
        if (copierItem.hasApiCredentials()) {
            currentHolder.isPausedLabel.isVisible = true
            currentHolder.isPausedLabel.text =
                "(${StringResolver.instance.getString(R.string.paused)} ${StringResolver.instance.getString(R.string.loss)})"
        }
        else {
            if (copierItem.paused) {
                currentHolder.isPausedLabel.isVisible = true
                currentHolder.isPausedLabel.text =
                    "(${StringResolver.instance.getString(R.string.paused)})"
            }
            else
                currentHolder.isPausedLabel.isVisible = false
        }
        currentHolder.seeOrdersButton.setOnClickListener { listener?.onEditClick(copierItem) }
        currentHolder.seePositionsButton.setOnClickListener { listener?.onRemoveClick(copierItem) }

        // When stats are null, the four stat fields are cleared and reset to the primary colour.
        val userStats = copierItem.userStats
        // For each of the three signed stats, a positive value gets a "+" prefix and the theme's
        // green colour, a negative value gets red, and exactly zero gets the primary text colour.
        // No prefix is added here for zero or negative values.
        if (userStats != null) {
            val netROE = userStats.nROE
            val netROEString: String = if (netROE > 0) "+" else ""
            // Colours come from theme attributes resolved against the constructor's context, so
            // they follow the current theme.
            if (netROE > 0)
                currentHolder.nROEValue.setTextColor(MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.positiveGreen
                ))
            else if (netROE < 0)
                currentHolder.nROEValue.setTextColor(MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.negativeRed
                ))
            else
                currentHolder.nROEValue.setTextColor(MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.textPrimaryColor
                ))
            // nROE is scaled by 100 before formatting; for example 0.125 becomes 12.5, and the
            // text is "+" followed by formatPercentage(12.5), shown in green.
            val netROEPerc = netROE * 100
            val netROEFinalString =
                netROEString + MarketFormatUtils.formatPercentage(netROEPerc)
            currentHolder.nROEValue.text = netROEFinalString

            val netProfitFactor = userStats.nPF
            val netProfitFactorString: String = if (netProfitFactor > 0) "+" else ""
            if (netProfitFactor > 0)
                currentHolder.nProfitValue.setTextColor(MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.positiveGreen
                ))
            else if (netProfitFactor < 0)
                currentHolder.nProfitValue.setTextColor(MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.negativeRed
                ))
            else
                currentHolder.nProfitValue.setTextColor(MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.textPrimaryColor
                ))

            // Example: nPF of -3.2 gets no prefix, red text and formatSmallValue(-3.2) followed by
            // " USDT".
            val netProfitFactorFinalString =
                netProfitFactorString + MarketFormatUtils.formatSmallValue(
                    netProfitFactor
                ) + " USDT"
            currentHolder.nProfitValue.text = netProfitFactorFinalString

            // gOPF follows the same sign, colour and " USDT" rules as nPF above.
            val openProfitFactor = userStats.gOPF
            val openProfitFactorString: String = if (openProfitFactor > 0) "+" else ""
            if (openProfitFactor > 0)
                currentHolder.openProfitValue.setTextColor(MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.positiveGreen
                ))
            else if (openProfitFactor < 0)
                currentHolder.openProfitValue.setTextColor(MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.negativeRed
                ))
            else
                currentHolder.openProfitValue.setTextColor(MarketFormatUtils.resolveThemeColor(
                    context,
                    R.attr.textPrimaryColor
                ))

            val openProfitFactorFinalString =
                openProfitFactorString + MarketFormatUtils.formatSmallValue(openProfitFactor) + " USDT"
            currentHolder.openProfitValue.text = openProfitFactorFinalString
            val numPositions =
                userStats.nPos.toString()
            // Win rate is scaled the same way and the position count is appended in brackets; wR
            // 0.6 with nPos 5 gives formatPercentage(60.0) followed by " (5)".
            val winRate = MarketFormatUtils.formatPercentage(userStats.wR * 100)
            val winRateString = "$winRate ($numPositions)"
            currentHolder.winRateValue.text = winRateString
        } else {
            for (statView in listOf(currentHolder.nROEValue, currentHolder.nProfitValue, currentHolder.openProfitValue, currentHolder.winRateValue)) {
                statView.text = ""
                statView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
            }
        }

        // Virtual accounts hide the whole API header, so the key title, short key and status icon
        // are only filled in for non-virtual items.
        if (copierItem.isVirtual) {
            currentHolder.userApiHeader.isVisible = false
        } else {
            currentHolder.userApiHeader.isVisible = true
            currentHolder.apiKeyTitle.text =
                StringResolver.instance.getString(R.string.api_key) + ": "
            // An empty k5Sh shows the not_set string; otherwise the stored value is shown with
            // "..." appended.
            val apiKey: String = if (copierItem.k5Sh.isEmpty())
                StringResolver.instance.getString(R.string.not_set)
            else
                "${copierItem.k5Sh}..."
            currentHolder.apiKeyShortValue.text = apiKey
            // Spot is checked before futures, so when both are enabled only spotValid picks
            // between the tick and the cross.
            if (copierItem.hasSpotEnabled()) {
                if (copierItem.spotValid) {
                    currentHolder.apiKeyStatusImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.green_tick
                        )
                    )
                } else {
                    currentHolder.apiKeyStatusImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.red_cross
                        )
                    )
                }
            } else if (copierItem.hasFuturesEnabled()) {
                if (copierItem.futuresValid) {
                    currentHolder.apiKeyStatusImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.green_tick
                        )
                    )
                } else {
                    currentHolder.apiKeyStatusImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.red_cross
                        )
                    )
                }
            }
        }
        // Fiat amount wins over percentage. Example: fiatPerTrade 0.0 and balancePercentage 2.5
        // give formatFullDigits(2.5) followed by "%". With neither above zero, the master string
        // is shown.
        val balanceString = if (copierItem.fiatPerTrade > 0.0) {
            "${MarketFormatUtils.formatFullDigits(copierItem.fiatPerTrade)} USDT"
        } else if (copierItem.balancePercentage > 0.0) {
            "${MarketFormatUtils.formatFullDigits(copierItem.balancePercentage)}%"
        } else
            StringResolver.instance.getString(R.string.master)

        currentHolder.balancePerTradeParamValue.text = balanceString

        // The leverage row only appears for futures-enabled items. A positive leverageValue such
        // as 10.0 shows formatFullDigits(10.0) followed by "x"; otherwise updateLeverage chooses
        // between the master and current_short strings.
        if (copierItem.hasFuturesEnabled()) {
            currentHolder.leverageParamView.isVisible = true
            val leverageString = if (copierItem.leverageValue > 0.0) {
                "${MarketFormatUtils.formatFullDigits(copierItem.leverageValue)}x"
            } else {
                if (copierItem.updateLeverage)
                    StringResolver.instance.getString(R.string.master)
                else
                    StringResolver.instance.getString(R.string.current_short)
            }

            currentHolder.leverageParamValue.text = leverageString
        } else {
            currentHolder.leverageParamView.isVisible = false
        }


        currentHolder.masterLabel.text =
            "${StringResolver.instance.getString(R.string.master)}:"
        currentHolder.masterAlias.text = MarketFormatUtils.abbreviateName(copierItem.masterAlias)
        currentHolder.masterK5LabelValue.text = copierItem.masterK5Label

        // The tab string is worked out when the button is tapped, not when the row is bound: any
        // item without spot enabled sends "FUTURES".
        currentHolder.seeMasterDetailButton.setOnClickListener {
            val tabType = if (copierItem.hasSpotEnabled()) {
                "EXCHANGE"
            } else {
                "FUTURES"
            }
            listener?.onTradingModeClick(copierItem.masterK5Label, tabType)
        }
    }

    /**
     * Holder for the loading row; bindLoadingRow leaves its layout as inflated.
     */
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val loadingBar: ProgressBar = itemView.findViewById(R.id.loadingView)
    }

    /**
     * Looks up every row view once, when the holder is created, so bindCopierRow only assigns
     * values and never searches the layout.
     */
    class CopierInfoViewHolder(itemLayoutView: View) :
        RecyclerView.ViewHolder(itemLayoutView) {
        private val containerView: ViewGroup = itemLayoutView.findViewById(R.id.containerView)
        val userConfigView: ViewGroup = itemLayoutView.findViewById(R.id.userConfigView)
        val noUserConfigContainer: ViewGroup = itemLayoutView.findViewById(R.id.noUserConfigContainer)
        val userConfigValueContainer: ViewGroup = itemLayoutView.findViewById(R.id.userConfigValueContainerView)

        val alias: TextView = itemLayoutView.findViewById(R.id.alias)
        private val extraInfoButton: ImageView = itemLayoutView.findViewById(R.id.extraInfoButton)

        val tradingModeValue: TextView = itemLayoutView.findViewById(R.id.tradingModeValue)
        val isVirtualLabel: TextView = itemLayoutView.findViewById(R.id.isVirtualLabel)
        val isPausedLabel: TextView = itemLayoutView.findViewById(R.id.isPausedLabel)

        val configureUserButton: ImageView = itemLayoutView.findViewById(R.id.configureUserButton)
        val seeOrdersButton: ViewGroup = itemLayoutView.findViewById(R.id.seeOrdersButton)
        val seePositionsButton: ViewGroup = itemLayoutView.findViewById(R.id.seePositionsButton)


        val nROEValue: TextView = itemLayoutView.findViewById(R.id.nROEValue)
        val nProfitValue: TextView = itemLayoutView.findViewById(R.id.nProfitValue)
        private val numPositionsValue: TextView = itemLayoutView.findViewById(R.id.numPositionsValue)
        val openProfitValue: TextView = itemLayoutView.findViewById(R.id.openProfitValue)
        val winRateValue: TextView = itemLayoutView.findViewById(R.id.winRateValue)

        val userApiHeader: ViewGroup = itemLayoutView.findViewById(R.id.userApiHeader)

        val apiKeyStatusImage: ImageView = itemLayoutView.findViewById(R.id.apiKeyStatusImage)
        val apiKeyTitle: TextView = itemLayoutView.findViewById(R.id.apiKeyTitle)
        val apiKeyShortValue: TextView = itemLayoutView.findViewById(R.id.apiKeyShortValue)

        val balancePerTradeParamValue: TextView = itemLayoutView.findViewById(R.id.balancePerTradeParamValue)

        val leverageParamView: ViewGroup = itemLayoutView.findViewById(R.id.leverageParamView)
        val leverageParamValue: TextView = itemLayoutView.findViewById(R.id.leverageParamValue)

        val masterLabel: TextView = itemLayoutView.findViewById(R.id.masterLabel)
        val masterAlias: TextView = itemLayoutView.findViewById(R.id.masterAlias)
        val masterK5LabelValue: TextView = itemLayoutView.findViewById(R.id.masterK5LabelValue)

        val seeMasterDetailButton: TextView = itemLayoutView.findViewById(R.id.seeMasterDetailButton)
    }
}
