/*
 * Keeps one market's kline series and order book, and turns the klines into three MPAndroidChart
 * CombinedData containers. mainData holds candles or a close-price line plus the main indicators,
 * volumeData holds one base-volume bar per kline, and indicatorData holds the lower-panel
 * indicators. configureCharts and initVolumeData create the labelled base data sets. setKlines
 * then rebuilds every base entry from the stored list, while applyUpdates merges streamed klines
 * and patches entries in place by kline index. chartType, set through selectInterval, decides
 * which base set is filled and shown, and getAxisLabel formats x-axis times from the same stored
 * klines.
 */
package app.chart2

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.chart.SignColoredBarDataSet
import app.chart.TickerColoredBarDataSet
import app.core.UserPrefs
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.Utils
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.charts.domain.model.NewChartIndicatorItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlineItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlinesList
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderBookItem
import app.util.ChartIntervalList.KLINE_INTERVALS
import app.util.IndicatorChartUtils
import app.util.MarketFormatUtils
import app.util.StringResolver
import app.util.TradingConstants.KlineInterval
import app.util.TradingConstants.OrderBookStream
import java.text.SimpleDateFormat
import java.util.ConcurrentModificationException
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

class ChartDataManager {

    // Data

    private var loaded = false
    /**
     * Written only by activate and deactivate and read back through isActive; no other method here
     * branches on it.
     */
    private var active = false

    /**
     * Source list for every entry builder below. setKlines replaces it with a copy, applyUpdates
     * merges updates into it and reset swaps in an empty list. Base entries use a kline's position
     * in this list as their x value.
     */
    private var klines = KTKlinesList()
    /**
     * Stored and returned as given; no method in this class reads its contents.
     */
    private var orderBook = KTOrderBookItem()

    /**
     * None of the three containers is reassigned after construction. Every rebuild goes through
     * setData, clearValues or entry lists on these same objects, so a chart holding them sees the
     * changes after notifyDataChanged.
     */
    var mainData = CombinedData()
        private set
    /**
     * Holds the single bar set labelled volumeLabel once initVolumeData has run with a non-null
     * context; the volume refresh and update methods do nothing until then.
     */
    var volumeData = CombinedData()
        private set
    /**
     * Filled only by applyIndicatorData. Each of its entries carries the kline at the same list
     * position as the value, which the append method keeps up for new points.
     */
    var indicatorData = CombinedData()
        private set

    /**
     * The base sets are found again by these labels through case-insensitive getDataSetByLabel.
     * clearIndicators and setSeriesVisible skip the set labelled lineLabel, which is how the
     * close-price line outlives indicator rebuilds in the shared lineData.
     */
    private val lineLabel = "mainLine"
    private val candleLabel = "mainCandle"
    /**
     * Also given as the label to non-POSITIVE_NEGATIVE indicator bar sets built in
     * applyMainIndicators and applyIndicatorData.
     */
    private val volumeLabel = "volume"

    // Main parameters

    var chartType = OrderBookStream.KLINES
    /**
     * Changed only by selectInterval. For a klines chart, getIntervalCount maps it back to a
     * picker position.
     */
    var interval: KlineInterval = KLINE_INTERVALS[3]

    // Indicators data

    var firstIndicator = ""
    /**
     * Indicator names for the three panels. An empty string counts as no indicator in
     * hasFirstIndicator, hasSecondIndicator and hasThirdIndicator.
     */
    var secondIndicator = ""
    var thirdIndicator = ""

    /**
     * Per-panel switches: the first and second start on and the third starts off. The toggle and
     * set methods change them, and the has…Indicator checks and the hidden properties read them.
     */
    private var firstEnabled = true
    private var secondEnabled = true
    private var thirdEnabled = false

    /**
     * Global switch read by hasVisibleIndicators together with the first and third indicator
     * checks.
     */
    private var indicatorsVisible = true

    // Localization

    private var timeOffset: Long = MarketFormatUtils.getTimeZoneOffset()

    /**
     * Patterns used by getAxisLabel. hourFormat is for times within a day, hourDayFormat for
     * labels whose step spans more than a day, and dayFormat for points at local midnight.
     */
    private var hourFormat = SimpleDateFormat("HH:mm")
    private var hourDayFormat = SimpleDateFormat("HH:mm\nd MMM")
    private var dayFormat = SimpleDateFormat("d MMM")
    private var monthFormat = SimpleDateFormat("MMM")

    /**
     * Raised by selectInterval when depth is chosen, or when the previous type was depth and
     * another type is chosen; read through isDepthSelected.
     */
    private var depthSelected: Boolean = false

    init {
        // The locale comes from the user's stored locale string. Only the three formats below are
        // rebuilt with it, and hourFormat keeps the instance created at its declaration.
        val locale = Locale(UserPrefs.getInstance().selectedLocale)

        hourDayFormat = SimpleDateFormat("HH:mm\nd MMM", locale)
        dayFormat = SimpleDateFormat("d MMM", locale)
        monthFormat = SimpleDateFormat("MMM", locale)
    }

    // Interface

    fun getKlines(): KTKlinesList {
        return klines
    }

    /**
     * The first call marks the manager loaded, and reset clears the flag again. After the list is
     * stored, main and volume entries are rebuilt from scratch, so chartType should already be set
     * when this runs.
     */
    fun setKlines(klines: KTKlinesList) {
        if (!loaded) loaded = true

        // Copying into a new ArrayList gives this.klines its own list. Later adds or removes on
        // the caller's list don't change it, though the kline objects themselves are shared.
        this.klines = KTKlinesList(ArrayList(klines.getItems()), klines.getInterval())

        refreshEntries()
        refreshVolumeEntries()
    }

    fun getOrderBook(): KTOrderBookItem {
        return orderBook
    }

    fun setOrderBook(orderBook: KTOrderBookItem) {
        this.orderBook = orderBook
    }

    fun isLoaded(): Boolean {
        return loaded
    }

    fun isActive(): Boolean {
        return active
    }

    fun activate() {
        this.active = true
    }

    fun deactivate() {
        this.active = false
    }

    /**
     * Returns true as soon as any update's index is at or past the stored size. For example, with
     * 100 stored klines an update at index 100 already gives true, while indices 0 to 99 give
     * false. An empty batch gives false.
     */
    fun needsReload(klines: CopyOnWriteArrayList<KTKlineItem>): Boolean {
        return try {
            for (kline in klines) {
                if (this.klines.getItems().size <= kline.getIndex()) return true
            }

            false
        } catch (e: ConcurrentModificationException) {
            false
        }
    }

    fun applyUpdates(klines: CopyOnWriteArrayList<KTKlineItem>) {
        // The stored klines are merged first, because the entry updaters below read
        // this.klines.getItems() to fill any gap between the entry count and an update's index.
        this.klines.mergeUpdates(klines)
        // Main and volume sets are patched in place with this batch rather than rebuilt, so their
        // entry positions must still match kline positions from the last setKlines.
        updateMainEntries(klines)
        updateVolumeEntries(klines)
    }

    fun appendMainIndicatorPoints(apiIndicators: ArrayList<NewChartIndicatorItem>) {
        // Indicators with sub-indicators contribute only their enabled sub-indicators; indicators
        // without any are used as they are. The same flattening opens the other three indicator
        // methods.
        val indicators = ArrayList<NewChartIndicatorItem>()

        for (apiIndicator in apiIndicators) {
            if (apiIndicator.subIndicators.isNotEmpty()) {
                for (subIndicator in apiIndicator.subIndicators) {
                    if (subIndicator.isEnabled) indicators.add(subIndicator)
                }
            } else {
                indicators.add(apiIndicator)
            }
        }

        // Any exception ends the loop where it happens, and mainData is still notified below.
        try {
            for (indicator in indicators) {
                val data = indicator.values
                val chartTitle = indicator.chartTitle
                // An indicator without values has nothing to append and is skipped.
                if (data.isEmpty()) continue
                // Only the newest value is appended, at x = startX + last index. For example, with
                // startX 20 and 81 values, the point goes to x 100 with values[80]. An indicator
                // whose set has no label matching chartTitle in mainData is skipped, as is a
                // chartType other than the three handled.
                val dataPos: Int = data.indices.last()

                when (indicator.chartType) {
                    "BAR" -> {
                        // Bar
                        val dataSet = mainData.barData.getDataSetByLabel(chartTitle, true) as BarDataSet?

                        if (dataSet != null) {
                            dataSet.entries.add(BarEntry((dataPos + indicator.startX).toFloat(), data[dataPos].toFloat()))
                            // Lets the set recompute its min and max after the entry list was
                            // changed directly.
                            dataSet.notifyDataSetChanged()
                        }
                    }
                    "SCATTER" -> {
                        // Scatter
                        val dataSet = mainData.scatterData.getDataSetByLabel(chartTitle, true) as ScatterDataSet?

                        if (dataSet != null) {
                            dataSet.entries.add(Entry((indicator.startX + dataPos).toFloat(), data[dataPos].toFloat()))
                            dataSet.notifyDataSetChanged()
                        }
                    }
                    "LINEAR" -> {
                        // Line
                        val dataSet = mainData.lineData.getDataSetByLabel(chartTitle, true) as LineDataSet?

                        if (dataSet != null) {
                            dataSet.entries.add(Entry((indicator.startX + dataPos).toFloat(), data[dataPos].toFloat()))
                            dataSet.notifyDataSetChanged()
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

        mainData.notifyDataChanged()
    }

    /**
     * Works like appendMainIndicatorPoints but targets indicatorData and attaches a kline to the
     * new point.
     */
    fun appendIndicatorDataPoints(apiIndicators: ArrayList<NewChartIndicatorItem>) {
        val indicators = ArrayList<NewChartIndicatorItem>()

        for (apiIndicator in apiIndicators) {
            if (apiIndicator.subIndicators.isNotEmpty()) {
                for (subIndicator in apiIndicator.subIndicators) {
                    if (subIndicator.isEnabled) indicators.add(subIndicator)
                }
            } else {
                indicators.add(apiIndicator)
            }
        }

        try {
            for (indicator in indicators) {
                val data = indicator.values
                val chartTitle = indicator.chartTitle
                if (data.isEmpty()) continue
                val dataPos: Int = data.indices.last()
                // The kline is picked by dataPos, not by startX + dataPos, which matches how
                // applyIndicatorData attaches klines. If the stored list is shorter, the point
                // carries null.
                val klineItem: KTKlineItem? =
                    if (klines.getItems().size > dataPos) klines.getItems()[dataPos] else null

                when (indicator.chartType) {
                    "BAR" -> {
                        // Bar
                        val dataSet = indicatorData.barData.getDataSetByLabel(chartTitle, true) as BarDataSet?

                        if (dataSet != null) {
                            dataSet.entries.add(
                                BarEntry((dataPos + indicator.startX).toFloat(), data[dataPos].toFloat(), klineItem)
                            )
                            dataSet.notifyDataSetChanged()
                        }
                    }
                    "SCATTER" -> {
                        // Scatter
                        val dataSet =
                            indicatorData.scatterData.getDataSetByLabel(chartTitle, true) as ScatterDataSet?

                        if (dataSet != null) {
                            dataSet.entries.add(
                                Entry((indicator.startX + dataPos).toFloat(), data[dataPos].toFloat(), klineItem)
                            )
                            dataSet.notifyDataSetChanged()
                        }
                    }
                    "LINEAR" -> {
                        // Line
                        val dataSet = indicatorData.lineData.getDataSetByLabel(chartTitle, true) as LineDataSet?

                        if (dataSet != null) {
                            dataSet.entries.add(
                                Entry((indicator.startX + dataPos).toFloat(), data[dataPos].toFloat(), klineItem)
                            )
                            dataSet.notifyDataSetChanged()
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

        indicatorData.notifyDataChanged()
    }

    /**
     * Builds new scatter and bar data for mainData that replace the old ones, while line sets are
     * added to the existing lineData so the base close-price line stays. Line sets from an earlier
     * call therefore remain unless clearIndicators ran first.
     */
    fun applyMainIndicators(apiIndicators: ArrayList<NewChartIndicatorItem>, context: Context?) {
        val indicators = ArrayList<NewChartIndicatorItem>()

        for (apiIndicator in apiIndicators) {
            if (apiIndicator.subIndicators.isNotEmpty()) {
                for (subIndicator in apiIndicator.subIndicators) {
                    if (subIndicator.isEnabled) indicators.add(subIndicator)
                }
            } else {
                indicators.add(apiIndicator)
            }
        }

        // A new LineData is created only when mainData has none yet, which happens when
        // configureCharts didn't run with a context.
        val lineData = mainData.lineData ?: LineData()
        val scatterData = ScatterData()
        val barData = BarData()

        for (indicator in indicators) {
            val values = arrayListOf<Entry>()
            val data = indicator.values
            val chartTitle = indicator.chartTitle

            // Values map to x = startX + j. For example, startX 14 puts data[0] at x 14, which
            // lines the indicator up with kline 14.
            for (j in 0 until data.size) {
                values.add(Entry((indicator.startX + j).toFloat(), data[j].toFloat()))
            }

            when (indicator.chartType) {
                "BAR" -> {
                    // Bar
                    val barEntries = arrayListOf<BarEntry>()

                    for (y in 0 until data.size) {
                        barEntries.add(BarEntry((y + indicator.startX).toFloat(), data[y].toFloat()))
                    }

                    // Only chartBarType POSITIVE_NEGATIVE gives a SignColoredBarDataSet titled
                    // with the indicator's chartTitle. Every other bar indicator becomes a
                    // TickerColoredBarDataSet labelled volumeLabel.
                    val dataSet: BarDataSet =
                        if (indicator.chartBarType != null && indicator.chartBarType == "POSITIVE_NEGATIVE") SignColoredBarDataSet(
                            barEntries,
                            indicator.chartTitle
                        )
                        else TickerColoredBarDataSet(barEntries, volumeLabel)

                    dataSet.apply {
                        setDrawIcons(false)
                        // Both bar kinds receive the theme's positive and negative colours,
                        // resolved from the given context.
                        setColors(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen),
                            MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                        )
                        setAxisDependency(YAxis.AxisDependency.RIGHT)
                    }

                    barData.apply {
                        setValueTextSize(10f)
                        barWidth = 0.76f
                        addDataSet(dataSet)
                    }
                }
                "SCATTER" -> {
                    // Scatter

                    val dataSet = ScatterDataSet(values, chartTitle).apply {
                        // Color.parseColor throws IllegalArgumentException on a colour string it
                        // can't parse, and nothing in this method catches it.
                        color = Color.parseColor(indicator.chartColor)
                        valueTextSize = 10f
                        setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                        scatterShapeSize = 10f
                        setDrawValues(false)
                        axisDependency = YAxis.AxisDependency.RIGHT
                    }

                    scatterData.addDataSet(dataSet)
                }
                "LINEAR" -> {
                    // Line
                    val dataSet = LineDataSet(values, chartTitle).apply {
                        color = Color.parseColor(indicator.chartColor)
                        // Width codes 1, 2 and 3 map to 1, 1.5 and 2 px. Any other code leaves the
                        // library's default width.
                        when (indicator.width) {
                            1 -> lineWidth = 1F
                            2 -> lineWidth = 1.5F
                            3 -> lineWidth = 2F
                        }
                        mode = LineDataSet.Mode.LINEAR
                        valueTextSize = 10f
                        // Dashes are 6 units on and 12 off, with phase 0.
                        if (indicator.isDashed) enableDashedLine(6f, 12f, 0f)
                        setDrawValues(false)
                        setDrawCircles(false)
                        axisDependency = YAxis.AxisDependency.RIGHT
                    }

                    lineData.addDataSet(dataSet)
                }
            }
        }

        // Each setData call replaces the CombinedData's data of that one type, so candle data set
        // by configureCharts is untouched.
        mainData.setData(lineData)
        mainData.setData(scatterData)
        mainData.setData(barData)
        mainData.notifyDataChanged()
    }

    /**
     * Rebuilds all three indicatorData types from new objects, so every earlier indicator set in
     * the lower panel is replaced. Each entry carries the stored kline at the same position j, or
     * null past the end of the list.
     */
    fun applyIndicatorData(apiIndicators: ArrayList<NewChartIndicatorItem>, context: Context?) {
        val indicators = ArrayList<NewChartIndicatorItem>()

        for (apiIndicator in apiIndicators) {
            if (apiIndicator.subIndicators.isNotEmpty()) {
                for (subIndicator in apiIndicator.subIndicators) {
                    if (subIndicator.isEnabled) indicators.add(subIndicator)
                }
            } else {
                indicators.add(apiIndicator)
            }
        }

        val lineData = LineData()
        val scatterData = ScatterData()
        val barData = BarData()

        for (indicator in indicators) {
            val values = arrayListOf<Entry>()
            val data = indicator.values
            val chartTitle = indicator.chartTitle

            for (j in 0 until data.size) {
                val klineItem: KTKlineItem? = if (klines.getItems().size > j) klines.getItems()[j] else null
                values.add(Entry((indicator.startX + j).toFloat(), data[j].toFloat(), klineItem))
            }

            when (indicator.chartType) {
                "BAR" -> {
                    // Bar

                    val barEntries = arrayListOf<BarEntry>()

                    for (y in 0 until data.size) {
                        val klineItem: KTKlineItem? =
                            if (klines.getItems().size > y) klines.getItems()[y] else null
                        barEntries.add(BarEntry((y + indicator.startX).toFloat(), data[y].toFloat(), klineItem))
                    }

                    val dataSet: BarDataSet =
                        if (indicator.chartBarType != null && indicator.chartBarType == "POSITIVE_NEGATIVE") SignColoredBarDataSet(
                            barEntries,
                            indicator.chartTitle
                        )
                        else TickerColoredBarDataSet(barEntries, volumeLabel)

                    dataSet.apply {
                        setDrawIcons(false)
                        setColors(
                            MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen),
                            MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                        )
                        setAxisDependency(YAxis.AxisDependency.RIGHT)
                    }

                    barData.apply {
                        setValueTextSize(10f)
                        barWidth = 0.76f
                        addDataSet(dataSet)
                    }
                }
                "SCATTER" -> {
                    // Scatter

                    val dataSet = ScatterDataSet(values, chartTitle).apply {
                        color = Color.parseColor(indicator.chartColor)
                        valueTextSize = 10f
                        setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                        scatterShapeSize = 10f
                        setDrawValues(false)
                        axisDependency = YAxis.AxisDependency.RIGHT
                    }

                    scatterData.addDataSet(dataSet)
                }
                "LINEAR" -> {
                    // Line
                    val dataSet = LineDataSet(values, chartTitle).apply {
                        color = Color.parseColor(indicator.chartColor)
                        when (indicator.width) {
                            1 -> lineWidth = 1F
                            2 -> lineWidth = 1.5F
                            3 -> lineWidth = 2F
                        }
                        mode = LineDataSet.Mode.LINEAR
                        valueTextSize = 10f
                        if (indicator.isDashed) enableDashedLine(6f, 12f, 0f)
                        setDrawValues(false)
                        setDrawCircles(false)
                        axisDependency = YAxis.AxisDependency.RIGHT
                    }

                    lineData.addDataSet(dataSet)
                }
            }
        }

        indicatorData.setData(lineData)
        indicatorData.setData(scatterData)
        indicatorData.setData(barData)
        indicatorData.notifyDataChanged()
    }

    // Logic

    fun getLastIndex(): Int {
        // Gives -1 when no klines are stored.
        return klines.getItems().size - 1
    }

    fun isDepthChart(): Boolean {
        return chartType == OrderBookStream.DEPTH
    }

    fun isKlinesChart(): Boolean {
        return chartType == OrderBookStream.KLINES
    }

    fun isLineChart(): Boolean {
        return chartType == OrderBookStream.LINE
    }

    fun isFirstEnabled(): Boolean {
        return firstEnabled
    }

    fun isSecondEnabled(): Boolean {
        return secondEnabled
    }

    fun isThirdEnabled(): Boolean {
        return thirdEnabled
    }

    // Names used by the indicator panel: main is the first indicator, sub1 the second (volume)
    // and sub2 the third (oscillator); a disabled indicator shows as hidden.
    val mainIndicator: String get() = firstIndicator
    val sub1Indicator: String get() = secondIndicator
    val sub2Indicator: String get() = thirdIndicator
    val isMainIndicatorsHidden: Boolean get() = !firstEnabled
    val isSub1IndicatorsHidden: Boolean get() = !secondEnabled
    val isSub2IndicatorsHidden: Boolean get() = !thirdEnabled

    fun isIndicatorsVisible(): Boolean {
        return indicatorsVisible
    }

    fun setIndicatorsVisible(indicatorsVisible: Boolean) {
        this.indicatorsVisible = indicatorsVisible
    }

    fun hasManyItems(): Boolean {
        return klines.getItems().size > 305
    }

    fun hasVisibleIndicators(): Boolean {
        // Only the first and third indicators count here; the second is not considered.
        return this.indicatorsVisible && (hasFirstIndicator() || hasThirdIndicator())
    }

    fun hasFirstIndicator(): Boolean {
        return firstEnabled && firstIndicator.isNotEmpty()
    }

    fun hasSecondIndicator(): Boolean {
        return secondEnabled && secondIndicator.isNotEmpty()
    }

    fun hasThirdIndicator(): Boolean {
        return thirdEnabled && thirdIndicator.isNotEmpty()
    }

    fun toggleFirstEnabled() {
        firstEnabled = !firstEnabled
    }

    fun toggleSecondEnabled() {
        secondEnabled = !secondEnabled
    }

    fun toggleThirdEnabled() {
        thirdEnabled = !thirdEnabled
    }

    /**
     * Builds the x-axis label for kline position index. stepSec is the span of one label step,
     * stepsCount times the kline duration in seconds. For example, 10 steps of 4-hour klines give
     * 144000 s, which is over 86400 (one day), so the label is time plus date. 30 steps of
     * 1-minute klines give 1800 s, so the label is an hour or day label. An index past the stored
     * list, or any formatting exception, returns an empty string.
     */
    fun getAxisLabel(index: Int, stepsCount: Int): String {
        val stepSec: Long = (stepsCount) * this.klines.getTimeStepSeconds()
        var axisLabel = ""

        if (this.klines.getItems().size > index) {
            val time = this.klines.getItems()[index].getTimestamp()

            try {
                if (stepSec > 86400L) {
                    axisLabel = hourDayFormat.format(Date(time))
                } else {
                    // The offset is in seconds, so it is scaled to ms before testing for local
                    // midnight. For example, with offset 3600 and time 82,800,000 ms (23:00 UTC),
                    // the sum is 86,400,000, the remainder is 0, and the label is the day.
                    axisLabel = if ((time + (this@ChartDataManager.timeOffset * 1000)) % 86400000 != 0L) {
                        hourFormat.format(Date(time))
                    } else {
                        dayFormat.format(Date(time))
                    }

                    try {
                        if (axisLabel == "1") axisLabel = monthFormat.format(Date(time))
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Exception) {
            }
        }

        return axisLabel
    }

    /**
     * Returns the manager to its not-loaded state. Base sets lose their entries, main indicator
     * sets are removed or emptied, indicatorData's sets are cleared, and all three containers are
     * notified.
     */
    fun reset() {
        loaded = false

        klines = KTKlinesList()

        clearMainEntries()
        resetIndicators()
        resetIndicatorData()

        mainData.clearValues()
        volumeData.clearValues()
        indicatorData.clearValues()

        mainData.notifyDataChanged()
        volumeData.notifyDataChanged()
        indicatorData.notifyDataChanged()
    }

    /**
     * Shows or hides every main-panel indicator set. The close-price line is skipped by its label,
     * and the candle set isn't touched because it lives in candle data.
     */
    fun setSeriesVisible(isVisible: Boolean) {
        if (mainData.lineData != null) {
            for (set in mainData.lineData.dataSets) {
                if (set.label != lineLabel) {
                    set.isVisible = isVisible
                }
            }
        }

        if (mainData.scatterData != null) {
            for (set in mainData.scatterData.dataSets) {
                set.isVisible = isVisible
            }
        }

        if (mainData.barData != null) {
            for (set in mainData.barData.dataSets) {
                set.isVisible = isVisible
            }
        }
    }

    /**
     * Position maps to chart type. With n entries in KLINE_INTERVALS, positions 0 to n-1 pick a
     * klines interval, n picks the line chart with interval M1, and anything above n picks depth
     * while keeping the current interval. depthSelected ends up true when depth is chosen or when
     * the chart was depth before this call.
     */
    fun selectInterval(position: Int) {
        depthSelected = false

        if (position < KLINE_INTERVALS.size) {
            if (chartType == OrderBookStream.DEPTH) depthSelected = true

            chartType = OrderBookStream.KLINES
            interval = KLINE_INTERVALS[position]

        } else if (position == KLINE_INTERVALS.size) {
            if (chartType == OrderBookStream.DEPTH) depthSelected = true

            chartType = OrderBookStream.LINE
            interval = KlineInterval.M1

        } else {
            chartType = OrderBookStream.DEPTH
            depthSelected = true
        }
    }

    /**
     * The candle set shows only for klines and the base line only for line charts, so a depth
     * chart hides both.
     */
    fun updateVisibility() {
        if (mainData.candleData != null) {
            val dataSet = mainData.candleData.getDataSetByLabel(candleLabel, true) as CandleDataSet?
            dataSet?.isVisible = isKlinesChart()
        }

        if (mainData.lineData != null) {
            val dataSet = mainData.lineData.getDataSetByLabel(lineLabel, true) as LineDataSet?
            dataSet?.isVisible = isLineChart()
        }
    }

    /**
     * Maps the chart type back to a picker position. The line and depth cases return n and n + 1,
     * exactly the positions selectInterval maps to those types. Other chart types give 0.
     */
    fun getIntervalCount(): Int {
        return when (chartType) {
            OrderBookStream.KLINES -> IndicatorChartUtils.indexOf(this.interval)
            OrderBookStream.LINE -> KLINE_INTERVALS.size
            OrderBookStream.DEPTH -> KLINE_INTERVALS.size + 1
            else -> 0
        }
    }

    /**
     * The order matches selectInterval: interval names at 0 to n-1, then the line name at n and
     * the depth name at n + 1.
     */
    fun getChartTypeNames(): ArrayList<String> {
        val types = arrayListOf<String>()

        for (interval in KLINE_INTERVALS) {
            types.add(interval.toString())
        }

        types.add(StringResolver.getString(R.string.line))
        types.add(StringResolver.getString(R.string.depth))

        return types
    }

    fun isDepthSelected(): Boolean {
        return depthSelected
    }

    // Config Charts

    fun configureCharts(context: Context?) {
        // Creates the empty candle set and base line set that the entry methods look up by label.
        // With a null context nothing is created, and the refresh and update methods then find no
        // base set and do nothing.
        if (context != null) {
            // Main

            val candleDataSet = CandleDataSet(ArrayList(), candleLabel).apply {
                setDrawIcons(false)
                axisDependency = YAxis.AxisDependency.RIGHT
                shadowWidth = 0.7f
                decreasingColor = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                decreasingPaintStyle = Paint.Style.FILL_AND_STROKE
                increasingColor =
                    MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                increasingPaintStyle = Paint.Style.FILL_AND_STROKE
                neutralColor = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                setShadowColorSameAsCandle(true)
                barSpace = 0.15f
            }

            val candleData = CandleData(candleDataSet)
            candleData.setDrawValues(true)
            mainData.setData(candleData)

            val lineDataSet = LineDataSet(ArrayList(), lineLabel).apply {

                // Fill drawables are used from SDK 18 upward, and older devices get a plain fill
                // colour instead.
                if (Utils.getSDKInt() >= 18) {
                    fillDrawable = ContextCompat.getDrawable(context, R.drawable.fade_line_chart)
                } else {
                    fillColor = ContextCompat.getColor(context, R.color.chart_type_line_color)
                }

                lineWidth = 1.5f
                mode = LineDataSet.Mode.LINEAR
                valueTextSize = 10f
                setDrawValues(false)
                setDrawCircles(false)
                setDrawFilled(true)
                axisDependency = YAxis.AxisDependency.RIGHT
            }

            val lineData = LineData(lineDataSet)
            lineData.setDrawValues(true)
            mainData.setData(lineData)
        }

    }

    fun initVolumeData(context: Context?) {
        // With a non-null context, installs one empty bar set labelled volumeLabel. Entries arrive
        // later through refreshVolumeEntries and updateVolumeEntries.
        if (context != null) {
            val barEntries = ArrayList<BarEntry>()
            val barSets = ArrayList<IBarDataSet>()
            val barSet = TickerColoredBarDataSet(barEntries, volumeLabel)

            barSet.apply {
                setDrawIcons(false)
                setColors(
                    MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen),
                    MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
                )
                setAxisDependency(YAxis.AxisDependency.RIGHT)
            }

            barSets.add(barSet)

            val barData = BarData(barSets).apply {
                setValueTextSize(10f)
                barWidth = 0.76f
            }

            barData.notifyDataChanged()

            volumeData.setData(barData)
        }
    }

    fun setFirstEnabled(enabled: Boolean) {
        this.firstEnabled = enabled
    }

    fun setSecondEnabled(enabled: Boolean) {
        this.secondEnabled = enabled
    }

    fun setThirdEnabled(enabled: Boolean) {
        this.thirdEnabled = enabled
    }

    // Updaters

    fun refreshEntries() {
        // Visibility is set first so the set filled below matches the chart type. Depth charts
        // also get their candle entries rebuilt, although updateVisibility has just hidden the
        // candle set.
        updateVisibility()

        if (isKlinesChart() || isDepthChart()) {
            if (mainData.candleData != null) {
                val dataSet =
                    mainData.candleData.getDataSetByLabel(candleLabel, true) as CandleDataSet?

                dataSet?.let {
                    try {
                        val entries = arrayListOf<CandleEntry>()
                        var index = 0f

                        // Entries take their list position as x and carry their kline as data, so
                        // x matches kline positions used by the update methods.
                        for (item in klines.getItems()) {
                            entries.add(
                                CandleEntry(
                                    index,
                                    item.getHighFloat(),
                                    item.getLowFloat(),
                                    item.getOpenFloat(),
                                    item.getCloseFloat(),
                                    item
                                )
                            )

                            index++
                        }

                        // Assigning a new list replaces all earlier candle entries at once.
                        it.entries = entries
                        mainData.notifyDataChanged()
                    } catch (e: Exception) {

                    }
                }
            }

        } else if (isLineChart()) {
            if (mainData.lineData != null) {
                val dataSet =
                    mainData.lineData.getDataSetByLabel(lineLabel, true) as LineDataSet?

                dataSet?.let {
                    try {
                        val entries = arrayListOf<Entry>()
                        var index = 0f

                        for (item in klines.getItems()) {
                            entries.add(
                                Entry(index, item.getClose().toFloat(), item)
                            )
                            index++
                        }

                        it.entries = entries
                        mainData.notifyDataChanged()
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }

    /**
     * Patches the base set for each update by comparing its index with the current entry count.
     * Index below the count updates the candle in place, index equal to the count appends a new
     * candle, and index above the count fills the gap from this.klines. Only klines and line
     * charts are handled, so depth charts are left unchanged here.
     */
    fun updateMainEntries(klines: CopyOnWriteArrayList<KTKlineItem>) {
        if (isKlinesChart()) {
            if (mainData.candleData != null) {
                val dataSet =
                    mainData.candleData.getDataSetByLabel(candleLabel, true) as CandleDataSet?

                dataSet?.let {
                    try {
                        val entries = it.entries

                        for (item in klines) {
                            if (entries.size > item.getIndex()) {
                                val entry = entries[item.getIndex()]

                                // The open stays as it was. Close takes the update, and high only
                                // grows.
                                entry.close = item.getCloseFloat()
                                entry.high = maxOf(item.getHighFloat(), entry.high)

                                val low = item.getLowFloat()
                                // A stored low of 0 or below is replaced outright. Otherwise the
                                // smaller low wins: an old low of 10 with an update of 9.5 gives
                                // 9.5.
                                entry.low = if (entry.low > 0f) minOf(low, entry.low) else low

                            } else if (entries.size == item.getIndex()) {
                                entries.add(
                                    CandleEntry(
                                        item.getIndex().toFloat(),
                                        item.getHighFloat(),
                                        item.getLowFloat(),
                                        item.getOpenFloat(),
                                        item.getCloseFloat(),
                                        item
                                    )
                                )
                            } else if (entries.size <= item.getIndex()) {
                                // The range includes the update's own index. With 98 entries and
                                // an update at index 100, positions 98, 99 and 100 are taken from
                                // the merged list, and positions missing from it are skipped.
                                for (j in entries.size..item.getIndex()) {
                                    if (this.klines.getItems().size > j) {
                                        val fillItem = this.klines.getItems()[j]

                                        entries.add(
                                            CandleEntry(
                                                fillItem.getIndex().toFloat(),
                                                fillItem.getHighFloat(),
                                                fillItem.getLowFloat(),
                                                fillItem.getOpenFloat(),
                                                fillItem.getCloseFloat(),
                                                fillItem
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        mainData.notifyDataChanged()
                    } catch (e: Exception) {

                    }
                }
            }

        } else if (isLineChart()) {
            if (mainData.lineData != null) {
                val dataSet =
                    mainData.lineData.getDataSetByLabel(lineLabel, true) as LineDataSet?

                dataSet?.let {
                    try {
                        val entries = it.entries

                        for (item in klines) {
                            if (entries.size > item.getIndex()) {
                                // For a line chart only the y value, the close, changes for an
                                // existing point.
                                entries[item.getIndex()].y = item.getCloseFloat()

                            } else if (entries.size == item.getIndex()) {
                                entries.add(
                                    Entry(
                                        item.getIndex().toFloat(),
                                        item.getClose().toFloat(),
                                        item
                                    )
                                )
                            } else if (entries.size <= item.getIndex()) {
                                for (j in entries.size..item.getIndex()) {
                                    if (this.klines.getItems().size > j) {
                                        val fillItem = this.klines.getItems()[j]
                                        // Each fill entry takes its index, close and attached data
                                        // from the fill item.
                                        entries.add(Entry(fillItem.getIndex().toFloat(), fillItem.getClose().toFloat(), fillItem))
                                    }
                                }
                            }
                        }

                        mainData.notifyDataChanged()
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }

    /**
     * Rebuilds every volume bar from the stored klines, with x = list position and y = base
     * volume. This runs after refreshEntries in setKlines.
     */
    fun refreshVolumeEntries() {
        if (volumeData.barData != null) {
            val dataSet =
                volumeData.barData.getDataSetByLabel(volumeLabel, true) as BarDataSet?

            dataSet?.let {
                try {
                    val barEntries = arrayListOf<BarEntry>()
                    var index = 0f

                    for (item in klines.getItems()) {
                        barEntries.add(
                            BarEntry(index, item.getBaseVolumeFloat(), item)
                        )
                        index++
                    }

                    it.entries = barEntries
                    volumeData.notifyDataChanged()
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Uses the same three index cases as updateMainEntries, with base volume as the bar height.
     */
    fun updateVolumeEntries(klines: CopyOnWriteArrayList<KTKlineItem>) {
        if (volumeData.barData != null) {
            val dataSet = volumeData.barData.getDataSetByLabel(volumeLabel, true) as BarDataSet?

            dataSet?.let {
                try {
                    val entries = it.entries

                    for (item in klines) {
                        if (entries.size > item.getIndex()) {
                            val baseVolumeFloat = item.getBaseVolumeFloat()

                            // A volume of 0 or below leaves the existing bar as it is. For
                            // example, an update with volume 0 keeps a bar at 12.5 instead of
                            // flattening it.
                            if (baseVolumeFloat > 0f) {
                                entries[item.getIndex()].y = baseVolumeFloat
                            }
                        } else if (entries.size == item.getIndex()) {
                            val baseVolumeFloat = item.getBaseVolumeFloat()

                            // A new bar is appended only when the volume is above 0. Otherwise the
                            // entry count stays the same, and a later update at a higher index
                            // falls into the gap fill.
                            if (baseVolumeFloat > 0f) {
                                entries.add(
                                    BarEntry(item.getIndex().toFloat(), baseVolumeFloat, item)
                                )
                            }
                        } else if (entries.size <= item.getIndex()) {
                            for (j in entries.size..item.getIndex()) {
                                if (this.klines.getItems().size > j) {
                                    val fillItem = this.klines.getItems()[j]
                                    // Gap fill entries use the fill item's index and base volume.
                                    entries.add(BarEntry(fillItem.getIndex().toFloat(), fillItem.getBaseVolumeFloat(), fillItem))
                                }
                            }
                        }
                    }

                    // The set recomputes its bounds before the container is notified.
                    it.notifyDataSetChanged()
                    volumeData.notifyDataChanged()
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Removes or empties the main-panel indicator sets.
     */
    fun resetIndicators() {
        clearIndicators()
    }

    /**
     * Clears the indicator panel's data sets.
     */
    fun resetIndicatorData() {
        clearIndicatorData()
    }

    /**
     * Line, scatter and bar data of indicatorData are cleared here.
     */
    fun clearIndicatorData() {
        // ChartData.clearValues removes the data sets themselves. The append and value lookups
        // then find no set by title until applyIndicatorData rebuilds them.
        if (indicatorData.lineData != null) {
            indicatorData.lineData.clearValues()
        }

        if (indicatorData.scatterData != null) {
            indicatorData.scatterData.clearValues()
        }

        if (indicatorData.barData != null) {
            indicatorData.barData.clearValues()
        }
    }

    /**
     * Removes every line set except the base line, and clears scatter and bar data entirely, since
     * neither holds a base set.
     */
    fun clearIndicators() {
        if (mainData.lineData != null) {
            val it = mainData.lineData.dataSets.iterator()

            while (it.hasNext()) {
                val dataSet = it.next()

                if (dataSet.label != lineLabel) {
                    it.remove()
                }
            }
        }

        if (mainData.scatterData != null) {
            mainData.scatterData.clearValues()
        }

        if (mainData.barData != null) {
            mainData.barData.clearValues()
        }
    }

    /**
     * The base sets stay in place with empty entry lists, so refreshEntries can fill them again
     * without calling configureCharts.
     */
    fun clearMainEntries() {
        if (mainData.candleData != null) {
            val dataSet =
                mainData.candleData.getDataSetByLabel(candleLabel, true) as CandleDataSet?

            dataSet?.entries = ArrayList()
        }

        if (mainData.lineData != null) {
            val dataSet =
                mainData.lineData.getDataSetByLabel(lineLabel, true) as LineDataSet?

            dataSet?.entries = ArrayList()
        }
    }

    /**
     * Reads an indicator's value from mainData by chartTitle and list position.
     * highlightedPosition indexes the entry list, not x, so with startX 14 position 20 returns the
     * value drawn at x 34. A missing data type, a missing set, a position past the end or an
     * unknown chartType returns 0f.
     */
    fun getIndicatorValue(
        chartIndicatorItem: NewChartIndicatorItem,
        highlightedPosition: Int,
    ): Float {
        val chartTitle = chartIndicatorItem.chartTitle

        when (chartIndicatorItem.chartType) {
            "LINEAR" -> {
                if (mainData.lineData != null) {
                    val dataSet = mainData.lineData.getDataSetByLabel(chartTitle, true) as LineDataSet?

                    if (dataSet != null && dataSet.entries != null
                        && dataSet.entries.size > highlightedPosition
                    ) {
                        val entry = dataSet.entries[highlightedPosition]
                        return entry.y
                    }
                }
            }

            "SCATTER" -> {
                if (mainData.scatterData != null) {
                    val dataSet = mainData.scatterData.getDataSetByLabel(chartTitle, true) as ScatterDataSet?

                    if (dataSet != null && dataSet.entries != null
                        && dataSet.entries.size > highlightedPosition
                    ) {
                        val entry = dataSet.entries[highlightedPosition]
                        return entry.y
                    }
                }
            }

            "BAR" -> {
                if (mainData.barData != null) {
                    val dataSet = mainData.barData.getDataSetByLabel(chartTitle, true) as BarDataSet?

                    if (dataSet != null && dataSet.entries != null
                        && dataSet.entries.size > highlightedPosition
                    ) {
                        val entry = dataSet.entries[highlightedPosition]
                        return entry.y
                    }
                }
            }
        }

        return 0f
    }

    /**
     * Same lookup as getIndicatorValue, but over indicatorData. It returns 0f when the data type,
     * the set or the position is missing.
     */
    fun getIndicatorDataValue(
        chartIndicatorItem: NewChartIndicatorItem,
        highlightedPosition: Int,
    ): Float {
        val chartTitle = chartIndicatorItem.chartTitle

        when (chartIndicatorItem.chartType) {
            "LINEAR" -> {
                if (indicatorData.lineData != null) {
                    val dataSet =
                        indicatorData.lineData.getDataSetByLabel(chartTitle, true) as LineDataSet?

                    if (dataSet != null && dataSet.entries != null
                        && dataSet.entries.size > highlightedPosition
                    ) {
                        val entry = dataSet.entries[highlightedPosition]
                        return entry.y
                    }
                }
            }

            "SCATTER" -> {
                if (indicatorData.scatterData != null) {
                    val dataSet =
                        indicatorData.scatterData.getDataSetByLabel(chartTitle, true) as ScatterDataSet?

                    if (dataSet != null && dataSet.entries != null
                        && dataSet.entries.size > highlightedPosition
                    ) {
                        val entry = dataSet.entries[highlightedPosition]
                        return entry.y
                    }
                }
            }

            "BAR" -> {
                if (indicatorData.barData != null) {
                    val dataSet =
                        indicatorData.barData.getDataSetByLabel(chartTitle, true) as BarDataSet?

                    if (dataSet != null && dataSet.entries != null
                        && dataSet.entries.size > highlightedPosition
                    ) {
                        val entry = dataSet.entries[highlightedPosition]
                        return entry.y
                    }
                }
            }
        }

        return 0f
    }
}
