/*
 * Builds an in-memory view of one user's signals and profit figures from database items.
 * initWithDBItem fills the open signals, the closed totals and the per-period performance series,
 * while initWithClosedSignals and initWithFailureSignals fill the other two lists separately and
 * set their fetched flags. Open profit and win counts are cached fields that only updateOpenStats
 * recomputes from openSignals. Each performance series ends with a point for the current total
 * profit, so open stats and closed totals must be set before loadPerformance runs.
 * cancelOpenSignal and removeSignal move or drop signals by signalId across the three lists.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBClosedSignalsItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBFailureSignalsItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBGenericSignalItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBUserItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTSignalDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTSignalStatus
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.HashMap
import java.util.TreeMap
import kotlin.math.max
import app.util.MarketFormatUtils
import app.util.StringResolver
import app.util.TradingConstants.ChartPeriod
import app.util.TradingConstants.SimpleOrderStatus

class CTSGUserItem {
    /**
     * Signals from both maps are converted and appended to openSignals, and any the converter
     * returns null for are skipped; the list is then sorted newest creationDate first. openSignals
     * is not cleared first, so a second call on the same instance appends the signals again.
     */
    fun initWithDBItem(
        item: CTSGDBUserItem,
        k5Label: String,
        getInfoItem: (String, String) -> ExchangeInfoItem?
    ): CTSGUserItem {
        this.data = CTSGUserDataItem().copyFromDbItem(item.data)
        this.statsData = CTSGUserStatusItem().loadStats(item.statsData)

        val dbOpenSignals = item.exOpenSignals
        if (!dbOpenSignals.isNullOrEmpty()) {
            for ((key, value) in dbOpenSignals) {
                CTSGDBGenericSignalItem.toSignalDetailItem(key, value, k5Label, getInfoItem, false)
                    ?.let { signal -> openSignals.add(signal) }
            }
        }
        val dbFtOpenSignals = item.ftOpenSignals
        if (!dbFtOpenSignals.isNullOrEmpty()) {
            for ((key, value) in dbFtOpenSignals) {
                CTSGDBGenericSignalItem.toSignalDetailItem(key, value, k5Label, getInfoItem, false)
                    ?.let { signal -> openSignals.add(signal) }
            }
        }
        if (!openSignals.isNullOrEmpty()) {
            openSignals.sortByDescending { x -> x.creationDate }
        }
        // Each closed total keeps its previous value (0 on a new instance) when the matching
        // database field is null.
        item.closedInfo.fiatProfit?.let { fiatProfit ->
            closedFiatProfit = MarketFormatUtils.parseDoubleOrZero(fiatProfit)
        }
        item.closedInfo.wins?.let { wins ->
            closedWins = wins.toInt()
        }
        item.closedInfo.count?.let { count ->
            closedSgCount = count.toInt()
        }
        // Must run before loadPerformance, whose last point uses getTotalFiatProfit and so reads
        // both the open and the closed profit.
        updateOpenStats()
        loadPerformance(item.performance)

        return this
    }

    /**
     * Replaced as a whole by initWithDBItem; setUserId and setK5Label write through to the current
     * instance.
     */
    var data: CTSGUserDataItem = CTSGUserDataItem()
        private set
    private var statsData: CTSGUserStatusItem = CTSGUserStatusItem()

    // Open signal groups for this user
    val openSignals = ArrayList<KTSignalDetailItem>()

    private var isPremium = false

    private var isPrivate = false

    // Closed signal groups for this user
    val closedSignals = ArrayList<KTSignalDetailItem>()

    val failureSignals = ArrayList<KTSignalDetailItem>()

    /**
     * Set to true only at the end of initWithClosedSignals and initWithFailureSignals; nothing in
     * this class sets them back to false.
     */
    var closedSignalsFetched = false
    var failureSignalsFetched = false

    fun resetData() {
        data.reset()
    }

    /**
     * Orders by finishDate newest first, and breaks ties by the newer creationDate.
     */
    fun sortClosedSignals() {
        if (!closedSignals.isNullOrEmpty()) {
            closedSignals.sortWith(
                compareByDescending<KTSignalDetailItem> { x -> x.finishDate }
                    .then(compareByDescending { x -> x.creationDate })
            )
        }
    }

    /**
     * Same ordering as sortClosedSignals, applied to failureSignals.
     */
    fun sortFailureSignals() {
        if (!failureSignals.isNullOrEmpty()) {
            failureSignals.sortWith(
                compareByDescending<KTSignalDetailItem> { x -> x.finishDate }
                    .then(compareByDescending { x -> x.creationDate })
            )
        }
    }

    fun setK5Label(k5Label: String) {
        data.k5Label = k5Label
    }

    /**
     * Builds a new list on each access, in the order open, then closed, then failure. The signal
     * objects are shared, so adding to or removing from the result leaves the three lists
     * unchanged, but changing a signal changes it everywhere.
     */
    val allSignals: ArrayList<KTSignalDetailItem>
        get() {
            return ArrayList<KTSignalDetailItem>().apply {
                addAll(openSignals)
                addAll(closedSignals)
                addAll(failureSignals)
            }
        }

    private var closedFiatProfit: Double = 0.0
    private var closedWins: Int = 0
    private var closedSgCount: Int = 0

    fun getClosedFiatProfit(): Double = closedFiatProfit

    /**
     * Adds a + prefix for zero and positive values, so 0.0 also shows as + followed by its
     * two-decimal form; negatives get no added prefix.
     */
    fun getClosedFiatProfitText(): String {
        val value = getClosedFiatProfit()
        val sign = if (value >= 0.0) "+" else ""
        return sign + MarketFormatUtils.formatTwoDecimals(value)
    }

    /**
     * Clamped at zero: a count of 3 with 5 wins gives 0, not -2.
     */
    fun getClosedLosses(): Int = max(0, closedSgCount - closedWins)

    fun getClosedSgCount(): Int = closedSgCount

    fun getClosedWins(): Int = closedWins

    /**
     * Each entry maps a period key to "start/v1,v2,...", where start is yyyy-MM-dd. Value i is
     * stored under the epoch second of UTC midnight on start plus i days, then a final point at
     * the current time holds getTotalFiatProfit. For "D/1.5,-2" the series gets 1.5 at D, -2 at
     * D+1, then the total at now. Entries without a slash are skipped, and any exception silently
     * stops the parse while keeping the series already stored.
     */
    fun loadPerformance(values: HashMap<String, String>?) {
        if (values != null) {
            try {
                for ((key, value) in values) {
                    val parts = value.split("/")
                    if (parts.size >= 2) {
                        val performance = TreeMap<Long, Double>()
                        val startDateString: String = parts[0]
                        val performanceString: String = parts[1]

                        // Parse the start date
                        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                        val localStartDate = LocalDate.parse(startDateString, formatter)

                        // Parse the performance values
                        val fiatProfitStringList = performanceString.split(",")
                        var current = localStartDate
                        for (fiatProfitString in fiatProfitStringList) {
                            val timeKey = current.atStartOfDay(ZoneOffset.UTC).toEpochSecond()
                            val fiatProfit = MarketFormatUtils.parseDoubleOrZero(fiatProfitString)
                            performance[timeKey] = fiatProfit
                            current = current.plusDays(1)
                        }
                        // Divided by 1000 so this key is in epoch seconds, the same unit as the
                        // day keys above.
                        performance[System.currentTimeMillis() / 1000] = getTotalFiatProfit()
                        // Looked up later by ChartPeriod.label in getPerformance.
                        performanceData[key] = performance
                    }
                }
            } catch (_: Exception) {
            }
        } else {
            // With no map at all, only an "all" series is stored, and it holds just the
            // current-total point.
            val performance = TreeMap<Long, Double>()
            performance[System.currentTimeMillis() / 1000] = getTotalFiatProfit()
            performanceData["all"] = performance
        }
    }

    fun setUser(userId: String, k5Label: String) {
        setUserId(userId)
        setK5Label(k5Label)
    }

    /**
     * Refreshed only by updateOpenStats. cancelOpenSignal and removeSignal do not refresh them, so
     * call updateOpenStats after those to keep wins, losses and profit in step with openSignals.
     */
    private var openWins: Int = 0
    private var openFiatProfit: Double = 0.0


    fun getOpenWins(): Int = openWins

    /**
     * Combines the live list size with the cached win count, so the result is consistent only
     * after updateOpenStats.
     */
    fun getOpenLosses(): Int = getOpenSignalCount() - getOpenWins()

    fun getOpenSignalCount(): Int = openSignals.size

    fun getOpenFiatProfit(): Double = openFiatProfit

    fun getOpenFiatProfitText(): String {
        val value = getOpenFiatProfit()
        val sign = if (value >= 0.0) "+" else ""
        return sign + MarketFormatUtils.formatTwoDecimals(value)
    }

    fun setUserId(userId: String) {
        data.userId = userId
    }

    /**
     * Clears and rebuilds closedSignals from both maps and skips null conversions, so repeated
     * calls replace the list rather than append to it.
     */
    fun initWithClosedSignals(
        item: CTSGDBClosedSignalsItem,
        k5Label: String,
        getInfoItem: (String, String) -> ExchangeInfoItem?
    ): CTSGUserItem {
        closedSignals.clear()
        if (!item.exClosedSignals.isNullOrEmpty()) {
            for ((key, value) in item.exClosedSignals) {
                CTSGDBGenericSignalItem.toSignalDetailItem(key, value, k5Label, getInfoItem, false)
                    ?.let { signal -> closedSignals.add(signal) }
            }
        }
        if (!item.ftClosedSignals.isNullOrEmpty()) {
            for ((key, value) in item.ftClosedSignals) {
                CTSGDBGenericSignalItem.toSignalDetailItem(key, value, k5Label, getInfoItem, false)
                    ?.let { signal -> closedSignals.add(signal) }
            }
        }
        sortClosedSignals()
        closedSignalsFetched = true
        return this
    }

    /**
     * Same flow as initWithClosedSignals, applied to failureSignals and its flag.
     */
    fun initWithFailureSignals(
        item: CTSGDBFailureSignalsItem,
        k5Label: String,
        getInfoItem: (String, String) -> ExchangeInfoItem?
    ): CTSGUserItem {
        failureSignals.clear()
        if (!item.exFailureSignals.isNullOrEmpty()) {
            for ((key, value) in item.exFailureSignals) {
                CTSGDBGenericSignalItem.toSignalDetailItem(key, value, k5Label, getInfoItem, false)
                    ?.let { signal -> failureSignals.add(signal) }
            }
        }
        if (!item.ftFailureSignals.isNullOrEmpty()) {
            for ((key, value) in item.ftFailureSignals) {
                CTSGDBGenericSignalItem.toSignalDetailItem(key, value, k5Label, getInfoItem, false)
                    ?.let { signal -> failureSignals.add(signal) }
            }
        }
        sortFailureSignals()
        failureSignalsFetched = true
        return this
    }

    /**
     * A profitFiatRate of exactly 0.0 counts as a win. For example, rates 2.0, 0.0 and -1.5 give a
     * profit of 0.5 and 2 wins, so getOpenLosses returns 1.
     */
    fun updateOpenStats() {
        var totalFiatProfit = 0.0
        var wins = 0
        for (signal in openSignals) {
            val profit = signal.profitFiatRate
            totalFiatProfit += profit
            if (profit >= 0.0) {
                wins++
            }
        }
        openFiatProfit = totalFiatProfit
        openWins = wins
    }

    /**
     * Matches on signalId and changes the list's own element, not the argument. It marks that
     * element canceled with the reduced current timestamp and a localized message, then moves it
     * to failureSignals unless it is already there. Open stats are not recomputed.
     */
    fun cancelOpenSignal(signalDetail: KTSignalDetailItem) {
        for (signal in openSignals) {
            if (signalDetail.signalId == signal.signalId) {
                // Mark as cancelled and move it to the failure signals
                signal.status = KTSignalStatus(SimpleOrderStatus.CANCELED)
                signal.finishDate = MarketFormatUtils.getReducedTS()
                signal.errorMessage = StringResolver.getString(R.string.trading_bot_status_canceled_by_user)
                // The break right after this removal is needed: advancing the for-each iterator
                // after the ArrayList has changed would throw ConcurrentModificationException.
                openSignals.remove(signal)
                if (!failureSignals.contains(signal)) {
                    failureSignals.add(signal)
                }
                break
            }
        }
    }

    /**
     * Only sets the flag on the object passed in; no list is searched or changed.
     */
    fun flagSignal(signalDetail: KTSignalDetailItem) {
        signalDetail.isClosing = true
    }

    /**
     * Removes at most one match per list, by signalId; each loop breaks right after removing, for
     * the same iterator reason as in cancelOpenSignal.
     */
    fun removeSignal(signalDetail: KTSignalDetailItem) {
        // Remove the signal from all lists
        for (signal in openSignals) {
            if (signalDetail.signalId == signal.signalId) {
                openSignals.remove(signal)
                break
            }
        }
        for (signal in closedSignals) {
            if (signalDetail.signalId == signal.signalId) {
                closedSignals.remove(signal)
                break
            }
        }
        for (signal in failureSignals) {
            if (signalDetail.signalId == signal.signalId) {
                failureSignals.remove(signal)
                break
            }
        }
    }

    /**
     * Keyed by period label; each TreeMap keeps its points in ascending epoch-second order.
     */
    private var performanceData = HashMap<String, TreeMap<Long, Double>>()

    fun getPerformanceCount(period: ChartPeriod): Int {
        return getPerformance(period).size
    }

    /**
     * For a missing period this returns a fresh one-point map {0: 0.0} that is not stored, so the
     * result is never empty and getPerformanceCount returns 1 for it.
     */
    fun getPerformance(period: ChartPeriod): TreeMap<Long, Double> {
        return performanceData[period.label] ?: (TreeMap<Long, Double>().apply {
            put(0, 0.0)
        })
    }

    /**
     * Uses the cached open profit, so the result lags behind openSignals until updateOpenStats
     * runs.
     */
    fun getTotalFiatProfit(): Double {
        return getOpenFiatProfit() + getClosedFiatProfit()
    }

    fun hasPerformance(period: ChartPeriod): Boolean {
        return getPerformance(period).isNotEmpty()
    }

    /**
     * True if any point is non-zero, including the current-total point; the fallback map for a
     * missing period gives false.
     */
    fun hasNonZeroPerformance(period: ChartPeriod): Boolean {
        for ((_, value) in getPerformance(period)) {
            if (value != 0.0) return true
        }
        return false
    }
}
