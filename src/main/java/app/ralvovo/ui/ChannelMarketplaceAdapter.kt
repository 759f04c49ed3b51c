/*
 * Binds a list of signal-channel items into marketplace cards in a RecyclerView. Each card shows
 * an icon, texts, profit figures for three periods, a small performance line chart, pricing and a
 * set of status labels. setItems copies the items into the adapter's own list and triggers a full
 * rebind; onCreateViewHolder inflates one row layout, whose views ChannelViewHolder looks up once,
 * and bindItem then fills them for a position. Chart work lives in the companion object:
 * setupChart styles a chart only while it has no data set, and updatePerformanceChart then inserts
 * or replaces the entries for the adapter's period. Clicks on a card or on its review area go to
 * the optional ChannelActionListener.
 */
package app.ralvovo.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.MarketFormatUtils
import app.util.MarketFormatUtils.buildImageUrl
import app.util.MarketFormatUtils.resolveThemeColor
import app.util.StringResolver
import app.util.TradingConstants.ChartPeriod
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartPosNegRenderer
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGLiteChannelItem

/**
 * The context serves Glide loads, drawables, fonts and theme colors. The period picks which
 * performance series every chart, label and x-axis range uses, and nothing in this class reassigns
 * it after construction.
 */
class ChannelMarketplaceAdapter constructor(
    private var context: Context,
    private var period: ChartPeriod = ChartPeriod.PERIOD_6M,
    private var showPerformance: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val viewType = 1
    /**
     * A card click calls onSubscribeClick and a click on the review area calls onDetailsClick,
     * each with the item bound to that row.
     */
    interface ChannelActionListener {
        fun onDetailsClick(channel: CTSGLiteChannelItem)
        fun onSubscribeClick(channel: CTSGLiteChannelItem)
    }
    /**
     * Adapter-owned copy of the rows; bindItem indexes into it by position, so it changes only
     * through setItems, which notifies the RecyclerView.
     */
    private val items: ArrayList<CTSGLiteChannelItem> = ArrayList()
    private var listener: ChannelActionListener? = null
    /**
     * Null is allowed and makes both click handlers do nothing. The field is read when a click
     * happens, not at bind time, so a new listener also applies to rows already on screen.
     */
    fun setListener(listener: ChannelActionListener?) {
        this.listener = listener
    }
    /**
     * Copies the caller's elements, so later changes to the passed list are not seen until
     * setItems runs again. notifyDataSetChanged rebinds every visible row without per-item
     * animations; an empty list leaves zero rows.
     */
    fun setItems(items: ArrayList<CTSGLiteChannelItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return items.size
    }
    /**
     * Provides a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    class ChannelViewHolder constructor(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
        /**
         * Each lookup runs once per inflated row. Because each property has a non-null Kotlin
         * type, a missing id in the row layout makes construction throw instead of yielding null.
         */
        val container: ViewGroup = itemLayoutView.findViewById(R.id.containerView)
        val cardContainer: CardView = itemLayoutView.findViewById(R.id.cardContainer)
        val iconContainer: ViewGroup = itemLayoutView.findViewById(R.id.channelIconView)
        val channelIcon: ImageView = itemLayoutView.findViewById(R.id.channelIcon)
        val channelIconVip: ImageView = itemLayoutView.findViewById(R.id.channelIconVIP)
        val title: TextView = itemLayoutView.findViewById(R.id.title)
        val subtitle: TextView = itemLayoutView.findViewById(R.id.subtitle)
        val shortDescription: TextView = itemLayoutView.findViewById(R.id.shortDescription)
        val pnl1mValue: TextView = itemLayoutView.findViewById(R.id.pnl1MValue)
        val pnl1mSignals: TextView = itemLayoutView.findViewById(R.id.pnl1MNumSignals)
        val pnl3mValue: TextView = itemLayoutView.findViewById(R.id.pnl3MValue)
        val pnl3mSignals: TextView = itemLayoutView.findViewById(R.id.pnl3MNumSignals)
        val pnl6mValue: TextView = itemLayoutView.findViewById(R.id.pnl6MValue)
        val pnl6mSignals: TextView = itemLayoutView.findViewById(R.id.pnl6MNumSignals)
        val performanceChart: LineChart = itemLayoutView.findViewById(R.id.performanceChart)
        val performanceTimeLabel: TextView = itemLayoutView.findViewById(R.id.performanceTimeLabel)
        val performanceTimeValue: TextView = itemLayoutView.findViewById(R.id.performanceTimeValue)
        val signalsTypeView: ViewGroup = itemLayoutView.findViewById(R.id.signalsTypeView)
        val pricingView: ViewGroup = itemLayoutView.findViewById(R.id.pricingView)
        val price: TextView = itemLayoutView.findViewById(R.id.price)
        val priceCurrency: TextView = itemLayoutView.findViewById(R.id.priceCurrency)
        val priceOld: TextView = itemLayoutView.findViewById(R.id.priceOld)
        val priceOldCurrency: TextView = itemLayoutView.findViewById(R.id.priceOldCurrency)
        val priceDiscountValue: TextView = itemLayoutView.findViewById(R.id.priceDiscountValue)
        val pricePeriod: TextView = itemLayoutView.findViewById(R.id.pricePeriod)
        val customTagLabel1: TextView = itemLayoutView.findViewById(R.id.customTagLabel1)
        val customTagLabel2: TextView = itemLayoutView.findViewById(R.id.customTagLabel2)
        val featuredLabel: TextView = itemLayoutView.findViewById(R.id.featuredLabel)
        val freeTrialLabel: TextView = itemLayoutView.findViewById(R.id.freeTrialLabel)
        val freePlanLabel: TextView = itemLayoutView.findViewById(R.id.freePlanLabel)
        val premiumMasterView: TextView = itemLayoutView.findViewById(R.id.premiumMasterView)
        val tradingModeSpotLabel: TextView = itemLayoutView.findViewById(R.id.tradingModeSpotLabel)
        val tradingModeFuturesLabel: TextView = itemLayoutView.findViewById(R.id.tradingModeFuturesLabel)
        val publicLabel: TextView = itemLayoutView.findViewById(R.id.publicLabel)
        val privateLabel: TextView = itemLayoutView.findViewById(R.id.privateLabel)
        val freemiumLabel: TextView = itemLayoutView.findViewById(R.id.freemiumLabel)
        val newLabel: TextView = itemLayoutView.findViewById(R.id.newLabel)
        val leaksLabel: TextView = itemLayoutView.findViewById(R.id.leaksLabel)
        val notAvailableLabel: TextView = itemLayoutView.findViewById(R.id.notAvailableLabel)
        val averageSignalsContainer: ViewGroup = itemLayoutView.findViewById(R.id.averageSignalsContainer)
        val averageSignalsValue: TextView = itemLayoutView.findViewById(R.id.averageSignalsValue)
        val subscribersContainer: ViewGroup = itemLayoutView.findViewById(R.id.subscribersContainer)
        val subscribersValue: TextView = itemLayoutView.findViewById(R.id.subscribersValue)
        val subscribers: TextView = itemLayoutView.findViewById(R.id.subscribers)
        val privateChannelContainer: ViewGroup = itemLayoutView.findViewById(R.id.privateChannelContainer)
        val readReviewContainer: ViewGroup = itemLayoutView.findViewById(R.id.readReviewContainer)
    }
    /**
     * Every position gets the same row layout, whatever viewType is passed. attachToRoot is false
     * because RecyclerView adds the view itself, while passing the parent still gives the root its
     * layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v : View
        v = LayoutInflater.from(parent.context).inflate(
                R.layout.ctsg_marketplace_item_row, parent, false)
        return ChannelViewHolder(v)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ChannelViewHolder.
        bindItem(holder as ChannelViewHolder, position)
    }
    /**
     * Writes every view of the row for items[position]. Holders are recycled, so each visible or
     * gone choice is set in both branches; a branch that left a view untouched would keep what the
     * previous item bound there. The chart must be set up before updatePerformanceChart fills it.
     */
    fun bindItem(holder: ChannelViewHolder, position: Int) {
        val item = items[position]

        // Items without an icon URL clear channelIcon and any pending load for it.
        if (item.hasIconUrl()) {
            // into() on the ImageView replaces any earlier request for that view, so a recycled
            // row does not end up with the previous item's icon; RoundedCorners takes its radius
            // in pixels.
            Glide.with(context)
                .load(buildImageUrl(item.decodedIconUrl))
                .apply(RequestOptions.bitmapTransform(RoundedCorners(6)))
                .into(holder.channelIcon)
        } else {
            Glide.with(context).clear(holder.channelIcon)
        }
        // The VIP badge and the icon container's stroke drawable both follow isPrivateChannel, so
        // the two always change together.
        if (item.isPrivateChannel) {
            holder.channelIconVip.visibility = View.VISIBLE
            holder.iconContainer.background = ContextCompat.getDrawable(context, R.drawable.rounded_stroke_background_16_2)
        } else {
            holder.channelIconVip.visibility = View.GONE
            holder.iconContainer.background = ContextCompat.getDrawable(context, R.drawable.rounded_stroke_background_16_3)
        }
        holder.cardContainer.foreground = ContextCompat.getDrawable(context, R.drawable.rounded_stroke_background_11)
        holder.title.setText(item.name)
        holder.subtitle.setText(item.subtitle)
        holder.shortDescription.setText(item.shortDescription)
        // The lambda captures this item, so a click reports the item bound last to this holder;
        // the card click goes to onSubscribeClick.
        holder.cardContainer.setOnClickListener{if (listener != null) listener!!.onSubscribeClick(item)}
        val pnl1m: Double = item.pnl1M
        // The sign picks the color: 3.2 is green, -0.4 is red and 0.0 is the primary text color;
        // NaN fails both comparisons and also gets the primary color. The 3M and 6M figures below
        // follow the same rule.
        if (pnl1m > 0) {
            holder.pnl1mValue.setTextColor(resolveThemeColor(context, R.attr.positiveGreen))
        } else if (pnl1m < 0) {
            holder.pnl1mValue.setTextColor(resolveThemeColor(context, R.attr.negativeRed))
        } else {
            holder.pnl1mValue.setTextColor(resolveThemeColor(context, R.attr.textPrimaryColor))
        }
        holder.pnl1mValue.setText(item.getPnl1MString())
        holder.pnl1mSignals.setText(item.numSig1MString)
        val pnl3m: Double = item.pnl3M
        if (pnl3m > 0) {
            holder.pnl3mValue.setTextColor(resolveThemeColor(context, R.attr.positiveGreen))
        } else if (pnl3m < 0) {
            holder.pnl3mValue.setTextColor(resolveThemeColor(context, R.attr.negativeRed))
        } else {
            holder.pnl3mValue.setTextColor(resolveThemeColor(context, R.attr.textPrimaryColor))
        }
        holder.pnl3mValue.setText(item.getPnl3MString())
        holder.pnl3mSignals.setText(item.getNumSig3MString())
        val pnl6m: Double = item.pnl6M
        if (pnl6m > 0) {
            holder.pnl6mValue.setTextColor(resolveThemeColor(context, R.attr.positiveGreen))
        } else if (pnl6m < 0) {
            holder.pnl6mValue.setTextColor(resolveThemeColor(context, R.attr.negativeRed))
        } else {
            holder.pnl6mValue.setTextColor(resolveThemeColor(context, R.attr.textPrimaryColor))
        }
        holder.pnl6mValue.setText(item.getPnl6MString())
        holder.pnl6mSignals.setText(item.getNumSig6MString())
        // Chart styling, renderer and axis range are set only while the chart has no data set, and
        // the x-axis maximum is set again for every item bound to the holder.
        // updatePerformanceChart then replaces only the entries.
        if (holder.performanceChart.data == null || holder.performanceChart.getData().getDataSetCount() == 0) {
            setupChart(holder, this, item, period)
        }
        // Worked example: a count of 5 gives (5 - 1) * 2 + 2 = 10, while counts of 0 and 1 both
        // give 2, since the -1 from a count of 0 is raised to 0. setupChart computes the same
        // value, so this call matters for a recycled chart that was set up for another item.
        holder.performanceChart.getXAxis().setAxisMaximum(
            (item.getPerformanceCount(period).toFloat() - 1).coerceAtLeast(0f) * 2f + 2f
        )
        // Runs after the setup check so a freshly styled chart gets its data set; on a recycled
        // chart it swaps in this item's entries and colors.
        updatePerformanceChart(holder, this, item, period)
        // Public items show the signals-type area instead of pricing, and exactly one of the two
        // is visible.
        if (item.isPublic) {
            holder.pricingView.visibility = View.GONE
            holder.signalsTypeView.visibility = View.VISIBLE
        } else {
            holder.pricingView.visibility = View.VISIBLE
            holder.signalsTypeView.visibility = View.GONE
            // When there is no price, every price view is hidden. When there is a price without a
            // discount, the old price, old currency and discount views are hidden.
            if (item.hasPriceAndCurrency()) {
                if (item.hasDiscount()) {
                    // The strike-through flag is added to the existing paint flags.
                    holder.priceOld.paintFlags = holder.priceOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    holder.priceOld.text = item.oldPriceString
                    holder.priceOld.visibility = View.VISIBLE
                    holder.priceOldCurrency.paintFlags = holder.priceOldCurrency.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    holder.priceOldCurrency.text = item.priceCurrency
                    holder.priceOldCurrency.visibility = View.VISIBLE
                    holder.priceDiscountValue.text = item.getDiscountLabel()
                    holder.priceDiscountValue.visibility = View.VISIBLE
                } else {
                    // The strike-through flag is not removed here; these views are hidden instead,
                    // and the discount branch adds the flag again whenever it shows them.
                    holder.priceOld.visibility = View.GONE
                    holder.priceOldCurrency.visibility = View.GONE
                    holder.priceDiscountValue.visibility = View.GONE
                }
                // Current price, currency and period text are filled whether or not there is a
                // discount.
                holder.price.text = item.getPriceString()
                holder.priceCurrency.text = item.priceCurrency
                holder.pricePeriod.text = item.getPricePeriodText()
                holder.price.visibility = View.VISIBLE
                holder.priceCurrency.visibility = View.VISIBLE
                holder.pricePeriod.visibility = View.VISIBLE
            } else {
                holder.price.visibility = View.GONE
                holder.priceCurrency.visibility = View.GONE
                holder.priceOld.visibility = View.GONE
                holder.priceOldCurrency.visibility = View.GONE
                holder.pricePeriod.visibility = View.GONE
                holder.priceDiscountValue.visibility = View.GONE
            }
        }
        if (item.isFeatured) {
            holder.featuredLabel.visibility = View.VISIBLE
        } else {
            holder.featuredLabel.visibility = View.GONE
        }
        // Free-trial and free-plan labels can only appear on items where isPrivate is true; any
        // other item hides both.
        if (item.isPrivate) {
            if (item.isFreeTrial) {
                holder.freeTrialLabel.visibility = View.VISIBLE
            } else {
                holder.freeTrialLabel.visibility = View.GONE
            }
            if (item.isFreePlan) {
                holder.freePlanLabel.visibility = View.VISIBLE
            } else {
                holder.freePlanLabel.visibility = View.GONE
            }
        } else {
            holder.freeTrialLabel.visibility = View.GONE
            holder.freePlanLabel.visibility = View.GONE
        }
        // The label is shown and its text set before the color is parsed. If Color.parseColor
        // throws on a string it cannot read, or anything else here throws, the exception is caught
        // and ignored. The label then stays visible with its text but without a new color filter.
        if (item.hasCustomTag1()) {
            try {
                holder.customTagLabel1.visibility = View.VISIBLE
                holder.customTagLabel1.text = item.customTag1
                holder.customTagLabel1.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.parseColor(item.customTag1ColorOrDefault),
                    BlendModeCompat.SRC_ATOP
                )
            } catch (e: Exception) {
            }
        } else {
            holder.customTagLabel1.visibility = View.GONE
        }
        // Same handling as the first tag, using the second tag's text and color.
        if (item.hasCustomTag2()) {
            try {
                holder.customTagLabel2.visibility = View.VISIBLE
                holder.customTagLabel2.text = item.customTag2
                holder.customTagLabel2.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.parseColor(
                        item.customTag2ColorOrDefault
                    ), BlendModeCompat.SRC_ATOP
                )
            } catch (e: Exception) {
            }
        } else {
            holder.customTagLabel2.visibility = View.GONE
        }
        // An item that is both spot and futures gets one combined text in the spot label, built
        // with the short futures string, and the futures label is hidden. A futures-only item uses
        // the full string, and an item with neither flag hides both labels.
        if (item.isSpot && item.isFutures) {
            holder.tradingModeSpotLabel.text = (StringResolver.getString(R.string.spot) + "+" + StringResolver.getString(R.string.futures_short))
            holder.tradingModeSpotLabel.visibility = View.VISIBLE
            holder.tradingModeFuturesLabel.visibility = View.GONE
        } else {
            if (item.isSpot) {
                holder.tradingModeSpotLabel.text = StringResolver.getString(R.string.spot)
                holder.tradingModeSpotLabel.visibility = View.VISIBLE
            } else {
                holder.tradingModeSpotLabel.visibility = View.GONE
            }
            if (item.isFutures) {
                holder.tradingModeFuturesLabel.text = StringResolver.getString(R.string.futures)
                holder.tradingModeFuturesLabel.visibility = View.VISIBLE
            } else {
                holder.tradingModeFuturesLabel.visibility = View.GONE
            }
        }
        // Exactly one of the three access labels is shown, and isPrivate wins over isFreemium: an
        // item that is both private and freemium shows only the private label.
        if (item.isPrivate) {
            holder.privateLabel.visibility = View.VISIBLE
            holder.publicLabel.visibility = View.GONE
            holder.freemiumLabel.visibility = View.GONE
        } else {
            if (item.isFreemium) {
                holder.privateLabel.visibility = View.GONE
                holder.publicLabel.visibility = View.GONE
                holder.freemiumLabel.visibility = View.VISIBLE
            } else {
                holder.privateLabel.visibility = View.GONE
                holder.publicLabel.visibility = View.VISIBLE
                holder.freemiumLabel.visibility = View.GONE
            }
        }
        if (item.isNew) {
            holder.newLabel.visibility = View.VISIBLE
        } else {
            holder.newLabel.visibility = View.GONE
        }
        if (item.isLeaks) {
            holder.leaksLabel.visibility = View.VISIBLE
        } else {
            holder.leaksLabel.visibility = View.GONE
        }
        if (item.isNotAvailable) {
            holder.notAvailableLabel.visibility = View.VISIBLE
        } else {
            holder.notAvailableLabel.visibility = View.GONE
        }
        // For demo items subscribersContainer is shown with the demo text and the label hidden.
        // privateChannelContainer is not updated for demo items.
        if (item.isDemo) {
            holder.subscribersContainer.visibility = View.VISIBLE
            holder.subscribersValue.setText(StringResolver.getString(R.string.demo_parenth))
            holder.subscribers.visibility = View.GONE
        } else {
            // With subscribers, the private-channel area is hidden and the count shown. Without
            // them the subscriber area is hidden and isPrivateChannel decides whether the
            // private-channel area appears.
            if (item.hasSubscribers()) {
                holder.privateChannelContainer.visibility = View.GONE
                holder.subscribersContainer.visibility = View.VISIBLE
                holder.subscribersValue.text = item.getSubscribersString()
                holder.subscribers.visibility = View.VISIBLE
            } else {
                holder.subscribersContainer.visibility = View.GONE
                if (item.isPrivateChannel) {
                    if (holder.privateChannelContainer != null) {
                        holder.privateChannelContainer.visibility =
                                View.VISIBLE
                    }
                } else {
                    if (holder.privateChannelContainer != null) {
                        holder.privateChannelContainer.visibility =
                                View.GONE
                    }
                }
            }
        }
        // The review area opens details through the listener; when it is hidden, no new click
        // handler is set on it.
        if (item.hasReview()) {
            holder.readReviewContainer.visibility = View.VISIBLE
            holder.readReviewContainer.setOnClickListener{if (listener != null) listener!!.onDetailsClick(item)}
        } else {
            holder.readReviewContainer.visibility = View.GONE
        }
    }
    /**
     * Chart helpers take the holder, the adapter and the item as arguments; the adapter is used
     * only to reach its context.
     */
    companion object {
        /**
         * Puts the item's series for the period into the holder's chart and sets the performance
         * label and value. Data set index 0 is reused when it exists, so styling from the chart's
         * first bind is kept. With no performance data the chart data is set to null, which makes
         * the next bindItem on this holder run setupChart again.
         */
        private fun updatePerformanceChart(
            holder: ChannelViewHolder,
            adapter: ChannelMarketplaceAdapter,
            item: CTSGLiteChannelItem,
            period: ChartPeriod
        ) {
            val chart: LineChart = holder.performanceChart
            val performanceMap = item.getPerformanceData(period)
            if (item.hasPerformanceData(period)) {
                // Map keys are ignored: entries get x = 0, 1, 2 and so on in the map's iteration
                // order, and each value becomes the y. Three values 1.5, -0.2 and 0.8 give the
                // points (0, 1.5), (1, -0.2) and (2, 0.8).
                val dataEntries: ArrayList<Entry> = ArrayList()
                var i = 0
                for (entry in performanceMap.entries) {
                    dataEntries.add(Entry(i.toFloat(), entry.value.toFloat()))
                    i++
                }
                val set1: LineDataSet
                // An in-place update needs both notify calls. The first makes LineData recompute
                // its bounds from the new entries; the second lets the chart recompute axes and
                // offsets from that data before it draws again.
                if ((chart.data != null) && (chart.getData().getDataSetCount() > 0)) {
                    set1 = chart.getData().getDataSetByIndex(0) as LineDataSet
                    set1.setEntries(dataEntries)
                    chart.getData().notifyDataChanged()
                    chart.notifyDataSetChanged()
                } else {
                    // A new data set with an empty label, a thin line, and no circles, icons or
                    // value text. Its gradient fill drawable is used only when filling is turned
                    // on below.
                    set1 = LineDataSet(dataEntries, "")
                    set1.setDrawIcons(false)
                    set1.setLineWidth(0.5f)
                    set1.setDrawCircleHole(false)
                    set1.setDrawCircles(false)
                    set1.setDrawValues(false)
                    set1.setFillDrawable(
                        ContextCompat.getDrawable(
                            adapter.context,
                            R.drawable.positive_up_gradient2
                        )
                    )
                    val dataSets: ArrayList<ILineDataSet> =
                            ArrayList<ILineDataSet>()
                    dataSets.add(set1)
                    val data = LineData(dataSets)
                    chart.setData(data)
                }

                // line color and fill depend on the performance
                if (item.hasNonZeroPerformance(period)) {
                    // Applied after either branch, so a reused data set also switches between
                    // filled green and unfilled secondary color when a different item is bound.
                    set1.setDrawFilled(true)
                    set1.color = resolveThemeColor(adapter.context, R.attr.positiveGreen)
                } else {
                    set1.color = resolveThemeColor(adapter.context, R.attr.textSecondaryColor)
                    set1.setDrawFilled(false)
                }
                // Data can exist while the count is 0. In that case the label is hidden and
                // performanceTimeValue is emptied.
                if (item.getPerformanceCount(period) > 0) {
                    holder.performanceTimeLabel.text = item.getPerformanceAgeLabel(period) + ":"
                    holder.performanceTimeLabel.visibility = View.VISIBLE
                    // The value color follows the sign: positive is green, negative is red, and
                    // zero gets the secondary text color, unlike the primary color used for zero
                    // profit figures in bindItem.
                    val percentage = item.getPerformanceValue(period)
                    if (percentage > 0) {
                        holder.performanceTimeValue.setTextColor(
                            resolveThemeColor(
                                adapter.context,
                                R.attr.positiveGreen
                            )
                        )
                    } else if (percentage < 0) {
                        holder.performanceTimeValue.setTextColor(
                            resolveThemeColor(
                                adapter.context,
                                R.attr.negativeRed
                            )
                        )
                    } else {
                        holder.performanceTimeValue.setTextColor(
                            resolveThemeColor(
                                adapter.context,
                                R.attr.textSecondaryColor
                            )
                        )
                    }
                    holder.performanceTimeValue.text = item.getPerformancePercentage(period)
                } else {
                    holder.performanceTimeLabel.visibility = View.GONE
                    holder.performanceTimeValue.text = ""
                }
            } else {
                // Without data the chart shows its no-data text, which setupChart sets to an empty
                // string, and the next bind on this holder runs setupChart again.
                chart.setData(null)
                holder.performanceTimeLabel.visibility = View.GONE
                holder.performanceTimeValue.text = ""
            }
        }
        /**
         * Styles a chart that has no data set yet. It turns off interaction, installs the
         * positive/negative renderer, sets the x-axis range from the item's count, and shows only
         * the right y-axis, with a zero limit line and percent-style labels. It adds no entries;
         * updatePerformanceChart does that right after.
         */
        private fun setupChart(
            holder: ChannelViewHolder,
            adapter: ChannelMarketplaceAdapter,
            item: CTSGLiteChannelItem,
            period: ChartPeriod
        ) {
            val chart: LineChart = holder.performanceChart

            val entries: ArrayList<Entry> = ArrayList()
            chart.setNoDataText("")
            chart.setMaxVisibleValueCount(5)
            chart.setVisibleXRangeMinimum(1f)

            chart.setAutoScaleMinMaxEnabled(true)
            chart.setDoubleTapToZoomEnabled(false)
            chart.setDrawGridBackground(false)
            chart.setMinOffset(0f)
            chart.setLogEnabled(false)
            chart.setDragEnabled(false)
            chart.setScaleEnabled(false)
            chart.setPinchZoom(false)
            chart.setDoubleTapToZoomEnabled(false)
            chart.description = null
            chart.getLegend().setEnabled(false)
            // With touch disabled the chart does not handle touch events, so taps on it can reach
            // the card's click listener.
            chart.setTouchEnabled(false)

            // The minimum x scale of 2 is set together with an x-axis maximum of about twice the
            // performance count, as worked through in bindItem.
            chart.setScaleMinima(2f, 1f)

            // custom renderer to have a custom color above or below major grid line (like zero line/reference line)
            val mValueOverlappedColor = resolveThemeColor(adapter.context, R.attr.positiveGreen)
            val mReferenceLineColor = resolveThemeColor(adapter.context, R.attr.negativeRed)
            // The renderer gets the green and red theme colors and the positive and negative
            // gradient drawables; the data set's own fill drawable is set separately in
            // updatePerformanceChart.
            chart.setRenderer(
                LineChartPosNegRenderer(
                    chart,
                    chart.getAnimator(),
                    chart.getViewPortHandler(),
                    mValueOverlappedColor,
                    mReferenceLineColor,
                    ContextCompat.getDrawable(adapter.context, R.drawable.positive_up_gradient2),
                    ContextCompat.getDrawable(adapter.context, R.drawable.negative_down_gradient2)
                )
            )
            // X-axis labels and grid lines are off, so only the axis line is drawn; the range
            // starts at 0 and its end uses the formula bindItem repeats for every item.
            val xAxis: XAxis = chart.getXAxis()
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxis.setDrawGridLines(false)
            xAxis.setTextColor(Color.parseColor("#878d9b"))
            xAxis.setTextSize(9f)
            xAxis.setTypeface(ResourcesCompat.getFont(adapter.context, R.font.baloo2_regular))
            xAxis.setYOffset(2f)
            xAxis.setSplitYOffset(-4f)
            xAxis.setShowValueDashes(true)
            xAxis.setGranularity(1f)
            xAxis.setEnabled(true)
            xAxis.setDrawLabels(false)
            xAxis.setAxisMinimum(0f)
            xAxis.setAxisMaximum(
                (item.getPerformanceCount(period).toFloat() - 1).coerceAtLeast(
                    0f
                ) * 2f + 2f
            )
            xAxis.setDrawAxisLine(true)
            xAxis.setAxisLineColor(
                resolveThemeColor(
                    adapter.context,
                    R.attr.textSecondaryColor
                )
            )
            // Only the right y-axis is enabled. With one label and force set to false, the library
            // picks where that single label lands.
            val yLeftAxis: YAxis = chart.getAxisLeft()
            yLeftAxis.setEnabled(false)
            val yRightAxis: YAxis = chart.getAxisRight()
            yRightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            yRightAxis.setGridColor(Color.parseColor("#3E424B"))
            yRightAxis.setTextColor(Color.parseColor("#878d9b"))
            yRightAxis.setTextSize(8f)
            yRightAxis.setLabelCount(1, false)
            yRightAxis.setTypeface(ResourcesCompat.getFont(adapter.context, R.font.baloo2_medium))
            yRightAxis.setXOffset(2f)
            yRightAxis.setEnabled(true)
            yRightAxis.setDrawGridLines(false)
            yRightAxis.setShowValueDashes(true)
            yRightAxis.setFixedLabelWidth(34f)
            yRightAxis.setAxisLineColor(
                resolveThemeColor(
                    adapter.context,
                    R.attr.textSecondaryColor
                )
            )

            // zero reference line
            yRightAxis.removeAllLimitLines()
            // Limit lines are removed first because setupChart runs again each time the chart's
            // data was set to null; without the removal every rerun would add another zero line.
            val zeroLine = LimitLine(0f)
            zeroLine.setLineColor(
                resolveThemeColor(
                    adapter.context,
                    R.attr.textSecondaryAlt2Color
                )
            )
            zeroLine.setLineWidth(0.5f)
            yRightAxis.addLimitLine(zeroLine)

            // customize the text on the axes
            yRightAxis.setValueFormatter(object : IAxisValueFormatter {
                // Each right-axis label is produced by formatPercentLabel.
                override fun getFormattedValue(value: Float, axis: AxisBase): String {
                    return formatPercentLabel(value, axis)
                }
            })
        }
        // signed value scaled by 100; "%" only for values below 1
        private fun formatPercentLabel(value: Float, axis: AxisBase): String {
            // Zero counts as positive and gets a plus sign. For example 0.0 yields "+", the
            // formatted product and "%"; -0.5 gets no added sign and a "%"; 1.5 gets "+" and no
            // "%".
            val isPos = if ((value >= 0)) "+" else ""
            val isLess = if ((Math.abs(value) < 1)) "%" else ""

            // The value is multiplied by 100 through multiplyRounded, then formatted by
            // formatFixedDigits with 0 and false; the axis argument is not read.
            return (isPos + MarketFormatUtils.formatFixedDigits(MarketFormatUtils.multiplyRounded(value.toDouble(), 100.0), 0, false) + isLess)
        }

    }
}
