/*
 * Fills a RecyclerView with one card per user entry and reports taps on the card's buttons to a
 * UserInfoListener. Each card shows the user's alias, trading modes, API key status and trade
 * statistics. setItems copies the entries and redraws the list. onCreateViewHolder inflates a row
 * whose UserInfoViewHolder looks up every child view once, and bindUserHolder then writes each
 * item into those views. Rows are recycled, so bindUserHolder sets visibility, text and colour on
 * each path instead of relying on a row's earlier state.
 */
package app.ralvovo.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkUserInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMELiteUserStatsItem
import app.util.MarketFormatUtils
import app.util.StringResolver

class UserInfoAdapter constructor(private var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var contentViewType: Int = 0
    private val loadingViewType: Int = 1

    /**
     * The adapter's own copy of the entries; setItems replaces its contents, so the caller's list
     * can change afterwards without affecting the rows.
     */
    private val items: ArrayList<CTBkUserInfoItem> = ArrayList()
    private var listener: UserInfoListener? = null

    fun setListener(listener: UserInfoListener?) {
        this.listener = listener
    }

    fun setItems(items: ArrayList<CTBkUserInfoItem>) {
        this.items.clear()

        this.items.addAll(items)

        // notifyDataSetChanged rebinds every visible row, since the new list is not compared with
        // the old one.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemViewType is not overridden, so RecyclerView's default of 0 is returned for each
        // position and every row takes the user branch.
        val viewType = getItemViewType(position)
        if (viewType == contentViewType) {
            bindUserHolder(holder as UserInfoViewHolder, position)
        } else if (viewType == loadingViewType) {
            bindLoadingHolder(holder as UserLoadingViewHolder, position)
        }
    }

    /**
     * Binds one user entry in two halves. The alias branch fills or hides the configuration area,
     * and the stats block fills the four statistic texts, falling back to literal zeros when
     * getActiveStats is null. Click listeners capture this item, so a recycled row reports the
     * item it was last bound to.
     */
    fun bindUserHolder(holder: UserInfoViewHolder, position: Int) {
        val item = items[position]

        // Set on every bind, even for entries without an alias, where the button is then hidden.
        holder.configureButton.setOnClickListener {
            listener?.onConfigure(item)
        }

        holder.apiKeyTitle.text = StringResolver.getString(R.string.api_key) + ": "

        holder.apiKeyStatusTitle.text = StringResolver.getString(R.string.api_status) + ": "

        // An entry with an alias counts as configured: the value container and configure button
        // show and the placeholder container hides; the else branch reverses all three.
        if (item.hasAlias()) {
            holder.noUserConfigContainer.visibility = View.GONE
            holder.userConfigValueContainer.visibility = View.VISIBLE

            holder.configureButton.visibility = View.VISIBLE

            // Tapping the configuration area itself also calls onConfigure, in addition to the
            // configure button.
            holder.userConfigView.setOnClickListener {
                listener?.onConfigure(item)
            }

            holder.aliasView.text = item.getAlias()

            // The info button shows only when there is contact info; otherwise it is hidden so a
            // recycled row cannot keep a previous entry's button visible.
            if (item.hasContactInfo()) {
                holder.extraInfoButton.visibility = View.VISIBLE

                holder.extraInfoButton.setOnClickListener {
                    // A new popup is inflated on every tap and is not kept by the adapter.
                    val popup: PopupWindow = PopupWindow(context)

                    val layoutInflater =
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val popupView = layoutInflater.inflate(R.layout.popup_content_rd, null)

                    popup.contentView = popupView
                    popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Outside touches and focus let the user dismiss the popup by tapping
                    // elsewhere or pressing back.
                    popup.isOutsideTouchable = true
                    popup.isFocusable = true

                    val popupDescription = popupView.findViewById<TextView>(R.id.info)

                    // Builds up to two lines, each only when its value is non-empty: the email
                    // label and address, then the notes label and notes, with a newline only when
                    // both exist. With neither, the popup shows empty text.
                    var text: String = ""

                    if (item.getEmail().isNotEmpty()) {
                        text = StringResolver.getString(R.string.email_colon) + " " + item.getEmail()
                    }

                    if (item.getNotes().isNotEmpty()) {
                        if (text.isNotEmpty()) {
                            text += "\n"
                        }

                        text += StringResolver.getString(R.string.notes_colon) + " " + item.getNotes()
                    }

                    popupDescription.text = text

                    // On older Android versions PopupWindow dismisses on an outside touch only
                    // when a background is set, and the empty BitmapDrawable provides one before
                    // the popup is shown under the info button.
                    popup.setBackgroundDrawable(BitmapDrawable())
                    popup.showAsDropDown(holder.extraInfoButton)
                }
            } else {
                holder.extraInfoButton.visibility = View.GONE
            }

            // Spot and futures labels are shown independently, so an entry can show both, either
            // or neither.
            if (item.isSpotEnabled()) {
                holder.spotLabel.visibility = View.VISIBLE
            } else {
                holder.spotLabel.visibility = View.GONE
            }

            if (item.isFuturesEnabled()) {
                holder.futuresLabel.visibility = View.VISIBLE
            } else {
                holder.futuresLabel.visibility = View.GONE
            }

            if (item.isPaused()) {
                holder.pausedLabel.visibility = View.VISIBLE

                // The paused text is wrapped in parentheses.
                holder.pausedLabel.text = "(" + StringResolver.getString(R.string.paused) + ")"
            } else {
                holder.pausedLabel.visibility = View.GONE
            }

            // Each mode's API validity picks a green tick or a red cross, set on every bind so the
            // image matches the current entry.
            if (item.isSpotValid()) {
                holder.spotStatusImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.green_tick
                    )
                )
            } else {
                holder.spotStatusImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.red_cross
                    )
                )
            }

            if (item.isFuturesValid()) {
                holder.futuresStatusImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.green_tick
                    )
                )
            } else {
                holder.futuresStatusImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.red_cross
                    )
                )
            }

            var keyText: String

            // An empty key hash shows the not-set string; otherwise the hash is followed by an
            // ellipsis, so a hash "ab12" shows as "ab12...".
            if (item.getApiKeyHash().isEmpty()) {
                keyText = StringResolver.getString(R.string.api_key_not_set)
            } else {
                keyText = item.getApiKeyHash() + "..."
            }

            holder.apiKeyShortValue.text = keyText

            // The last-check text is taken from the item as it is, with no formatting here.
            holder.lastCheckedValue.text = item.getLastApiCheckedText()
        } else {
            // Unconfigured entries clear the alias so a recycled row does not show a previous
            // user's name; the views inside the value container are not reset while that container
            // is hidden.
            holder.aliasView.text = ""
            holder.noUserConfigContainer.visibility = View.VISIBLE
            holder.userConfigValueContainer.visibility = View.GONE

            holder.configureButton.visibility = View.GONE
        }

        // nROE is multiplied by 100 before formatting. 0.125 becomes formatPercentage(12.5) with a
        // "+" prefix and the positive colour. A negative value gets no added prefix and takes the
        // negative colour. Exactly 0.0 uses the primary text colour.
        if (item.getActiveStats() != null) {
            // Each !! relies on getActiveStats returning non-null on every call within this block,
            // not only in the check above.
            val value: Double = item.getActiveStats()!!.nROE
            var prefix: String = ""

            if (value > 0.00) {
                prefix = "+"
            }

            if (value > 0.00) {
                holder.roeValue.setTextColor(
                    MarketFormatUtils.resolveThemeColor(
                        context,
                        R.attr.positiveGreen
                    )
                )
            } else if (value < 0.00) {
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

            holder.roeValue.text = prefix + MarketFormatUtils.formatPercentage(value * 100)

            // Profit uses the same sign, prefix and colour rules as ROE but is formatted with
            // formatSmallValue and suffixed " USDT", e.g. 3.5 gives "+" + formatSmallValue(3.5) +
            // " USDT".
            val profit: Double = item.getActiveStats()!!.nPF
            var valPrefix: String = ""

            if (profit > 0.00) {
                valPrefix = "+"
            }

            if (profit > 0.00) {
                holder.profitValue.setTextColor(
                    MarketFormatUtils.resolveThemeColor(
                        context,
                        R.attr.positiveGreen
                    )
                )
            } else if (profit < 0.00) {
                holder.profitValue.setTextColor(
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
            }

            holder.profitValue.text =
                valPrefix + MarketFormatUtils.formatSmallValue(profit) + " USDT"

            // Open profit comes from gOPF and follows the same rules as profit.
            val openProfit: Double = item.getActiveStats()!!.gOPF
            var openPrefix: String = ""

            if (openProfit > 0.00) {
                openPrefix = "+"
            }

            if (openProfit > 0.00) {
                holder.openProfitValue.setTextColor(
                    MarketFormatUtils.resolveThemeColor(
                        context,
                        R.attr.positiveGreen
                    )
                )
            } else if (openProfit < 0.00) {
                holder.openProfitValue.setTextColor(
                    MarketFormatUtils.resolveThemeColor(
                        context,
                        R.attr.negativeRed
                    )
                )
            } else {
                holder.openProfitValue.setTextColor(
                    MarketFormatUtils.resolveThemeColor(
                        context,
                        R.attr.textPrimaryColor
                    )
                )
            }

            holder.openProfitValue.text =
                openPrefix + MarketFormatUtils.formatSmallValue(openProfit) + " USDT"

            // Win rate wR is also multiplied by 100, and nPos is shown in parentheses after it: wR
            // 0.6 with nPos 5 gives formatPercentage(60.0) followed by " (5)".
            val pos: String = item.getActiveStats()!!.nPos.toString()

            val winRate: String =
                MarketFormatUtils.formatPercentage(item.getActiveStats()!!.wR * 100)

            holder.winRateValue.text = "$winRate (${pos})"
        }
        // Without stats the texts fall back to zeros in the primary text colour.
        if (item.getActiveStats() == null) {
            // One colour is resolved once and applied to all three texts; the zero strings are
            // literals, not passed through MarketFormatUtils.
            val zeroColor = MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)
            holder.openProfitValue.setTextColor(zeroColor)
            holder.profitValue.setTextColor(zeroColor)
            holder.roeValue.setTextColor(zeroColor)
            holder.openProfitValue.text = "0 USDT"
            holder.winRateValue.text = "0% (0)"
            holder.profitValue.text = "0 USDT"
            holder.roeValue.text = "0%"
        }

        // The open-positions button reports onEdit and the closed-positions button onDelete; both
        // are wired for every entry, configured or not.
        holder.seeOpenPositionsButton.setOnClickListener {
            listener?.onEdit(item)
        }

        holder.seeClosedPositionsButton.setOnClickListener {
            listener?.onDelete(item)
        }
    }

    fun bindLoadingHolder(holder: UserLoadingViewHolder?, position: Int) {

    }

    /**
     * Content rows inflate against the parent without attaching, so they get the parent's layout
     * params. The loading row inflates with no parent. A view type matching neither constant makes
     * the !! throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null

        if (i == contentViewType) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.ct_user_info_row, parent, false)

            viewHolder = UserInfoViewHolder(v)
        } else if (i == loadingViewType) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.paged_loading_row_v3, null)

            viewHolder = UserLoadingViewHolder(v)
        }

        return viewHolder!!
    }

    /**
     * Holds the loading row's progress bar, looked up once when the row is created.
     */
    class UserLoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var progressBar: ProgressBar

        init {
            progressBar = itemView.findViewById(R.id.loadingView)
        }
    }

    /**
     * Resolves every child view by id once when the row is inflated, so each bind writes straight
     * to these fields instead of searching the layout again.
     */
    class UserInfoViewHolder constructor(itemLayoutView: View) :
        RecyclerView.ViewHolder(itemLayoutView) {

        private val containerView: ViewGroup = itemLayoutView.findViewById(R.id.containerView)

        val userConfigView: ViewGroup = itemLayoutView.findViewById(R.id.userConfigView)

        val noUserConfigContainer: ViewGroup = itemLayoutView.findViewById(R.id.noUserConfigContainer)

        val userConfigValueContainer: ViewGroup = itemLayoutView.findViewById(R.id.userConfigValueContainerView)

        val aliasView: TextView = itemLayoutView.findViewById(R.id.alias)

        val extraInfoButton: ImageView = itemLayoutView.findViewById(R.id.extraInfoButton)

        val spotLabel: TextView = itemLayoutView.findViewById(R.id.tradingModeSpotLabel)

        val futuresLabel: TextView = itemLayoutView.findViewById(R.id.tradingModeFuturesLabel)

        private val disabledLabel: TextView = itemLayoutView.findViewById(R.id.tradingModeDisabledLabel)

        val pausedLabel: TextView = itemLayoutView.findViewById(R.id.isPausedLabel)

        val configureButton: ImageView = itemLayoutView.findViewById(R.id.configureUserButton)

        val profitValue: TextView = itemLayoutView.findViewById(R.id.nProfitValue)

        val roeValue: TextView = itemLayoutView.findViewById(R.id.nROEValue)

        private val positionsValue: TextView = itemLayoutView.findViewById(R.id.numPositionsValue)

        val openProfitValue: TextView = itemLayoutView.findViewById(R.id.openProfitValue)

        val winRateValue: TextView = itemLayoutView.findViewById(R.id.winRateValue)

        val seeOpenPositionsButton: ViewGroup = itemLayoutView.findViewById(R.id.seeOpenPositionsButton)

        val seeClosedPositionsButton: ViewGroup = itemLayoutView.findViewById(R.id.seeClosedPositionsButton)

        val spotStatusImage: ImageView = itemLayoutView.findViewById(R.id.spotStatusImage)

        val futuresStatusImage: ImageView = itemLayoutView.findViewById(R.id.futuresStatusImage)

        val apiKeyTitle: TextView = itemLayoutView.findViewById(R.id.apiKeyTitle)

        val apiKeyStatusTitle: TextView = itemLayoutView.findViewById(R.id.apiKeyStatusTitle)

        val apiKeyShortValue: TextView = itemLayoutView.findViewById(R.id.apiKeyShortValue)

        val lastCheckedValue: TextView = itemLayoutView.findViewById(R.id.lastCheckedValue)
    }

    /**
     * Receives the item of the tapped row: onConfigure from the configure button or configuration
     * area, onEdit from the open-positions button, onDelete from the closed-positions button.
     */
    interface UserInfoListener {
        fun onEdit(item: CTBkUserInfoItem)

        fun onDelete(item: CTBkUserInfoItem)

        fun onConfigure(item: CTBkUserInfoItem)
    }
}
