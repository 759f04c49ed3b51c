/*
 * Models one trading signal as flat text fields for each operation and derives prices, amounts,
 * profit figures and display strings from them. The operations are ENTRY from the op1 fields,
 * TARGET1–TARGET10 from cl1–cl10, STOPLOSS from sl1 and CLOSEALL from clA. Callers fill the public
 * fields, call loadAvailableOps to turn opsSequence into the op list, then updateLastTarget to
 * pick the highest target in that list. updateLastPrice pulls the market price from PriceCache,
 * and recomputeProfit turns that price into the cached profit ratio and fiat profit. Most getters
 * prefer an executed price or filled amount and fall back to the planned one, reading empty text
 * as 0.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.core.AppSettings
import app.util.MarketFormatUtils
import app.util.PriceCache
import app.util.StringResolver
import app.util.TradingConstants.PositionSide
import app.util.TradingConstants.SimpleOrderStatus
import app.util.TradingConstants.TakeProfitLevel
import app.util.TradingConstants.TriggerOrderStatus
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGLiteChannelItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBGenericSignalItem
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTPositionSide
import java.time.format.DateTimeFormatter

/**
 * infoItem supplies the symbol and trading mode for the PriceCache lookup in updateLastPrice, the
 * base asset shown in amount texts and the futures flag used by valueLabel.
 */
class KTSignalDetailItem(val infoItem: ExchangeInfoItem) {

    var signalId: String = ""
    var k5Label: String = ""
    var masterK5Label: String = ""
    var symbol: String = ""
    var tradingMode: String = ""
    /**
     * The side drives nearly every price comparison below: for LONG a higher price counts as
     * better, and SHORT reverses each inequality and each profit ratio.
     */
    var positionSide: KTPositionSide = KTPositionSide(PositionSide.LONG)
    /**
     * Set by setCurrentOpFromString; isCurrentOp and buildColoredOpsText compare ops against it.
     */
    var currentOp: TakeProfitLevel = TakeProfitLevel.ENTRY
    /**
     * Status of the whole signal, as opposed to the per-op statuses; isOpen, isStatusFilled and
     * isCanceled read its status field.
     */
    var status: KTSignalStatus = KTSignalStatus(SimpleOrderStatus.OPEN)
    var creationDate: String = ""
    var updateDate: String = ""
    var finishDate: String = ""
    var exchange: String = ""
    /**
     * Holds op keys separated by "-"; loadAvailableOps maps each key through parseOp and keeps
     * their order in the op list.
     */
    var opsSequence: String = ""
    var opsSequenceLong: String = ""
    /**
     * Planned ENTRY price. op1ExecutedPrice takes precedence in getOpExecPrice and openPriceValue
     * whenever it is non-empty, and op1FilledAmount likewise takes precedence over op1Amount in
     * getOpAmount.
     */
    var op1: String = ""
    var op1Status: KTSignalOpStatus = KTSignalOpStatus(TriggerOrderStatus.NONE)
    var op1Amount: String = ""
    var op1CreationDate: String = ""
    var op1FinishDate: String = ""
    var op1OrderId: String = ""
    var op1FilledAmount: String = ""
    var op1ExecutedPrice: String = ""
    var op2: String = ""
    var op2Status: KTSignalOpStatus = KTSignalOpStatus(TriggerOrderStatus.NONE)
    var op2Amount: String = ""
    var op2CreationDate: String = ""
    var op2FinishDate: String = ""
    var op2OrderId: String = ""
    var op2FilledAmount: String = ""
    var op2ExecutedPrice: String = ""
    var op3: String = ""
    var op3Status: KTSignalOpStatus = KTSignalOpStatus(TriggerOrderStatus.NONE)
    var op3Amount: String = ""
    var op3CreationDate: String = ""
    var op3FinishDate: String = ""
    var op3OrderId: String = ""
    var op3FilledAmount: String = ""
    var op3ExecutedPrice: String = ""
    /**
     * cl1 to cl10 back TARGET1 to TARGET10 in the same pattern: each has a planned price, a
     * status, planned and filled amounts, an executed price, dates and an order id.
     */
    var cl1: String = ""
    var cl1Status: KTSignalOpStatus = KTSignalOpStatus(TriggerOrderStatus.NONE)
    var cl1Amount: String = ""
    var cl1CreationDate: String = ""
    var cl1FinishDate: String = ""
    var cl1OrderId: String = ""
    var cl1FilledAmount: String = ""
    var cl1ExecutedPrice: String = ""
    var cl2: String = ""
    var cl2Status: KTSignalOpStatus = KTSignalOpStatus(TriggerOrderStatus.NONE)
    var cl2Amount: String = ""
    var cl2CreationDate: String = ""
    var cl2FinishDate: String = ""
    var cl2OrderId: String = ""
    var cl2FilledAmount: String = ""
    var cl2ExecutedPrice: String = ""
    var cl3: String = ""
    var cl3Status: KTSignalOpStatus = KTSignalOpStatus(TriggerOrderStatus.NONE)
    var cl3Amount: String = ""
    var cl3CreationDate: String = ""
    var cl3FinishDate: String = ""
    var cl3OrderId: String = ""
    var cl3FilledAmount: String = ""
    var cl3ExecutedPrice: String = ""
    var cl4: String = ""
    var cl4Status: KTSignalOpStatus = KTSignalOpStatus(TriggerOrderStatus.NONE)
    var cl4Amount: String = ""
    var cl4CreationDate: String = ""
    var cl4FinishDate: String = ""
    var cl4OrderId: String = ""
    var cl4FilledAmount: String = ""
    var cl4ExecutedPrice: String = ""
    var cl5: String = ""
    var cl5Status: KTSignalOpStatus = KTSignalOpStatus(TriggerOrderStatus.NONE)
    var cl5Amount: String = ""
    var cl5CreationDate: String = ""
    var cl5FinishDate: String = ""
    var cl5OrderId: String = ""
    var cl5FilledAmount: String = ""
    var cl5ExecutedPrice: String = ""
    var cl6: String = ""
    var cl6Status: KTSignalOpStatus = KTSignalOpStatus(TriggerOrderStatus.NONE)
    var cl6Amount: String = ""
    var cl6CreationDate: String = ""
    var cl6FinishDate: String = ""
    var cl6OrderId: String = ""
    var cl6FilledAmount: String = ""
    var cl6ExecutedPrice: String = ""
    var cl7: String = ""
    var cl7Status: KTSignalOpStatus = KTSignalOpStatus(TriggerOrderStatus.NONE)
    var cl7Amount: String = ""
    var cl7CreationDate: String = ""
    var cl7FinishDate: String = ""
    var cl7OrderId: String = ""
    var cl7FilledAmount: String = ""
    var cl7ExecutedPrice: String = ""
    var cl8: String = ""
    var cl8Status: KTSignalOpStatus = KTSignalOpStatus(TriggerOrderStatus.NONE)
    var cl8Amount: String = ""
    var cl8CreationDate: String = ""
    var cl8FinishDate: String = ""
    var cl8OrderId: String = ""
    var cl8FilledAmount: String = ""
    var cl8ExecutedPrice: String = ""
    var cl9: String = ""
    var cl9Status: KTSignalOpStatus = KTSignalOpStatus(TriggerOrderStatus.NONE)
    var cl9Amount: String = ""
    var cl9CreationDate: String = ""
    var cl9FinishDate: String = ""
    var cl9OrderId: String = ""
    var cl9FilledAmount: String = ""
    var cl9ExecutedPrice: String = ""
    var cl10: String = ""
    var cl10Status: KTSignalOpStatus = KTSignalOpStatus(TriggerOrderStatus.NONE)
    var cl10Amount: String = ""
    var cl10CreationDate: String = ""
    var cl10FinishDate: String = ""
    var cl10OrderId: String = ""
    var cl10FilledAmount: String = ""
    var cl10ExecutedPrice: String = ""
    /**
     * The sl1 group backs STOPLOSS in every per-op lookup, and sl1 alone also feeds
     * stopLoss1Price.
     */
    var sl1: String = ""
    var sl1Status: KTSignalOpStatus = KTSignalOpStatus(TriggerOrderStatus.NONE)
    var sl1Amount: String = ""
    var sl1CreationDate: String = ""
    var sl1FinishDate: String = ""
    var sl1OrderId: String = ""
    var sl1FilledAmount: String = ""
    var sl1ExecutedPrice: String = ""
    var sl2: String = ""
    var sl2Status: KTSignalOpStatus = KTSignalOpStatus(TriggerOrderStatus.NONE)
    var sl2Amount: String = ""
    var sl2CreationDate: String = ""
    var sl2FinishDate: String = ""
    var sl2OrderId: String = ""
    var sl2FilledAmount: String = ""
    var sl2ExecutedPrice: String = ""
    var sl3: String = ""
    var sl3Status: KTSignalOpStatus = KTSignalOpStatus(TriggerOrderStatus.NONE)
    var sl3Amount: String = ""
    var sl3CreationDate: String = ""
    var sl3FinishDate: String = ""
    var sl3OrderId: String = ""
    var sl3FilledAmount: String = ""
    var sl3ExecutedPrice: String = ""
    var ts1: String = ""
    var ts1StopOffset: String = ""
    var ts1StopExPrice: String = ""
    var ts2: String = ""
    var ts2StopOffset: String = ""
    var ts2StopExPrice: String = ""
    var ts3: String = ""
    var ts3StopOffset: String = ""
    var ts3StopExPrice: String = ""
    /**
     * The clA group backs CLOSEALL. The clA price text is also read directly by closeAllValue,
     * without the executed-price preference.
     */
    var clA: String = ""
    var clAStatus: KTSignalOpStatus = KTSignalOpStatus(TriggerOrderStatus.NONE)
    var clAAmount: String = ""
    var clACreationDate: String = ""
    var clAFinishDate: String = ""
    var clAOrderId: String = ""
    var clAFilledAmount: String = ""
    var clAExecutedPrice: String = ""
    var openTotalAmount: String = ""
    var openTotalFiat: String = ""
    /**
     * Leverage as text; leverageValue reads it as 1.0 unless it is a positive number.
     */
    var leverage: String = ""
    /**
     * Profit given as text. When it is a positive number, recomputeProfit uses it instead of
     * computing a profit.
     */
    var profitPercentage: String = ""
    var errorMessage: String = ""
    /**
     * Quote-to-fiat factor that recomputeProfit and computeEntryValue multiply in; empty text
     * parses to 0, which zeroes both results.
     */
    var initialQuoteFiatPrice: String = ""
    var currentPrice: String = ""
    var signalCodified: String = ""
    /**
     * Filled only by loadAvailableOps, which appends and never clears. The list keeps the order of
     * opsSequence and is not deduplicated.
     */
    private var mAvailableOps: ArrayList<TakeProfitLevel> = ArrayList()
    /**
     * Defaults to TARGET1 until updateLastTarget runs, and updateLastTarget also falls back to
     * TARGET1 when no target is present.
     */
    private var mLastTarget: TakeProfitLevel = TakeProfitLevel.TARGET1
    /**
     * Stays 0 until updateLastPrice runs. recomputeProfit and computeOpsProfit treat 0 as no price
     * and return a zero profit.
     */
    private var mLastPriceValue: Double = 0.0
    /**
     * A minimum of 0 counts as not set yet: updatePriceExtremes replaces it with the first
     * positive op price, and getPriceRatio triggers that update whenever either bound is 0.
     */
    private var mMinPriceValue: Double = 0.0
    private var mMaxPriceValue: Double = 0.0
    /**
     * Stored as a ratio, not a percent: 0.05 means 5%. The percent formatters multiply by 100 when
     * building text.
     */
    private var mProfitPercentage: Double = 0.0
    private var mProfitFiatRate: Double = 0.0
    /**
     * Picks the profit path in recomputeProfit. User signals use the amount-weighted
     * computeOpsProfit; the others use the average of projected target prices.
     */
    private var mIsUserSignal: Boolean = false
    private val SOURCE_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val DATE_FORMATTER_PATTERN: String = "dd/MM/yy HH:mm"
    private val DATE_FORMATTER_NO_YEAR_PATTERN: String = "dd MMM HH:mm"
    private val DATE_FORMATTER = DateTimeFormatter.ofPattern(DATE_FORMATTER_PATTERN)
    /**
     * Returns the backing list itself, so changes made through it are seen by every other method;
     * availableOps below returns the same reference.
     */
    val availableOpsList: ArrayList<TakeProfitLevel>
        get() = mAvailableOps
    val lastTarget: TakeProfitLevel
        get() = mLastTarget
    var liteChannel: CTSGLiteChannelItem? = null
    var errorOp: TakeProfitLevel? = null
    var isVirtual: Boolean = false
    var isHedge: Boolean = false
    var lastExecOp: TakeProfitLevel? = null
    var isIsolated: Boolean = false
    var slAdded: Boolean = false
    var slToBreakEvenOp: TakeProfitLevel? = null
    private var ignored: Boolean = false
    var isClosing: Boolean = false

    val availableOps: ArrayList<TakeProfitLevel>
        get() = mAvailableOps
    val currentFiatSymbol: String
        get() = AppSettings.getInstance().symbolForCurrentFiat
    /**
     * The unfavourable end of the price range: the lowest op price for a long and the highest for
     * a short.
     */
    val extremePrice: Double
        get() = if (this.isLongSide) mMinPriceValue else mMaxPriceValue

    fun setUserSignal(isUserSignal: Boolean) {
        mIsUserSignal = isUserSignal
    }

    fun hasSlToBreakEven(): Boolean = slToBreakEvenOp != null

    fun isCurrentOp(op: TakeProfitLevel): Boolean = op == currentOp

    fun isErrorOp(op: TakeProfitLevel): Boolean = op == errorOp

    fun isLastExecOp(op: TakeProfitLevel): Boolean = op == lastExecOp

    /**
     * Compares doubles exactly, so it is true only when the last price equals the stored extreme.
     * The positive check keeps an unset 0 price from matching an unset 0 extreme.
     */
    fun isLastPriceAtExtreme(): Boolean {
        val lastPrice = mLastPriceValue
        return this.extremePrice == lastPrice && lastPrice > 0.0
    }

    /**
     * Looks up by infoItem's symbol and trading mode. formatProfitLine reads the cache with this
     * item's own symbol and tradingMode fields instead.
     */
    fun updateLastPrice() {
        mLastPriceValue = PriceCache.getPrice(infoItem.symbol, infoItem.tradingMode)
    }

    // Builds the available ops list from the "-" separated ops sequence
    fun loadAvailableOps() {
        // Keys that parseOp does not recognise return null and are skipped, so "a-b" with an
        // unknown "b" adds only the op for "a".
        if (MarketFormatUtils.hasText(opsSequence)) {
            for (opKey in opsSequence.split("-")) {
                parseOp(opKey)?.let { mAvailableOps.add(it) }
            }
            // CLOSEALL is also appended when it is filled with a positive clA price. If
            // opsSequence already carried the close-all key, it then appears twice.
            if (hasFilledCloseAllWithVolume()) mAvailableOps.add(TakeProfitLevel.CLOSEALL)
        }
    }

    /**
     * Scans from TARGET10 down and takes the first target present in the op list. It must run
     * after loadAvailableOps; with no target in the list the result stays TARGET1.
     */
    fun updateLastTarget() {
        mLastTarget = when {
            mAvailableOps.contains(TakeProfitLevel.TARGET10) -> TakeProfitLevel.TARGET10
            mAvailableOps.contains(TakeProfitLevel.TARGET9) -> TakeProfitLevel.TARGET9
            mAvailableOps.contains(TakeProfitLevel.TARGET8) -> TakeProfitLevel.TARGET8
            mAvailableOps.contains(TakeProfitLevel.TARGET7) -> TakeProfitLevel.TARGET7
            mAvailableOps.contains(TakeProfitLevel.TARGET6) -> TakeProfitLevel.TARGET6
            mAvailableOps.contains(TakeProfitLevel.TARGET5) -> TakeProfitLevel.TARGET5
            mAvailableOps.contains(TakeProfitLevel.TARGET4) -> TakeProfitLevel.TARGET4
            mAvailableOps.contains(TakeProfitLevel.TARGET3) -> TakeProfitLevel.TARGET3
            mAvailableOps.contains(TakeProfitLevel.TARGET2) -> TakeProfitLevel.TARGET2
            else -> TakeProfitLevel.TARGET1
        }
    }

    fun getLastPriceString(): String = MarketFormatUtils.formatFullDigits(mLastPriceValue)
    /**
     * Reads the op's finish date as a number and formats it with the pattern chosen by
     * getDateFormat. Empty, non-numeric or zero input yields "", as does a level with no
     * finish-date field.
     */
    fun getOpFinishDateFormatted(op: TakeProfitLevel): String {
        fun parseDate(value: String) = MarketFormatUtils.parseLongOrZero(value)
        val finishTime = when (op) {
            TakeProfitLevel.ENTRY    -> parseDate(op1FinishDate)
            TakeProfitLevel.TARGET1  -> parseDate(cl1FinishDate)
            TakeProfitLevel.TARGET2  -> parseDate(cl2FinishDate)
            TakeProfitLevel.TARGET3  -> parseDate(cl3FinishDate)
            TakeProfitLevel.TARGET4  -> parseDate(cl4FinishDate)
            TakeProfitLevel.TARGET5  -> parseDate(cl5FinishDate)
            TakeProfitLevel.TARGET6  -> parseDate(cl6FinishDate)
            TakeProfitLevel.TARGET7  -> parseDate(cl7FinishDate)
            TakeProfitLevel.TARGET8  -> parseDate(cl8FinishDate)
            TakeProfitLevel.TARGET9  -> parseDate(cl9FinishDate)
            TakeProfitLevel.TARGET10 -> parseDate(cl10FinishDate)
            TakeProfitLevel.STOPLOSS -> parseDate(sl1FinishDate)
            TakeProfitLevel.CLOSEALL -> parseDate(clAFinishDate)
            else                     -> 0L
        }
        return if (finishTime > 0L) MarketFormatUtils.formatLocalizedDate(finishTime, getDateFormat(finishTime)) else ""
    }

    fun isProfitNonNegative(): Boolean = mProfitPercentage >= 0.0
    /**
     * True only for FILLED; waiting, none or any other trigger status gives false.
     */
    fun isOpFilled(op: TakeProfitLevel): Boolean =
        getOpStatus(op).status == TriggerOrderStatus.FILLED
    /**
     * Maps each level to its status field. This when has no else branch, so adding a
     * TakeProfitLevel value requires a branch here.
     */
    fun getOpStatus(op: TakeProfitLevel): KTSignalOpStatus {
        return when (op) {
            TakeProfitLevel.ENTRY -> op1Status
            TakeProfitLevel.TARGET1 -> cl1Status
            TakeProfitLevel.TARGET2 -> cl2Status
            TakeProfitLevel.TARGET3 -> cl3Status
            TakeProfitLevel.TARGET4 -> cl4Status
            TakeProfitLevel.TARGET5 -> cl5Status
            TakeProfitLevel.TARGET6 -> cl6Status
            TakeProfitLevel.TARGET7 -> cl7Status
            TakeProfitLevel.TARGET8 -> cl8Status
            TakeProfitLevel.TARGET9 -> cl9Status
            TakeProfitLevel.TARGET10 -> cl10Status
            TakeProfitLevel.STOPLOSS -> sl1Status
            TakeProfitLevel.CLOSEALL -> clAStatus
        }
    }
    /**
     * Needs both a positive clA price and a FILLED close-all status; a filled close-all whose
     * price text is empty or zero fails the check.
     */
    fun hasFilledCloseAllWithVolume(): Boolean =
        this.closeAllValue > 0.0 && clAStatus.status == TriggerOrderStatus.FILLED

    // Profit ratio from the filled entry value against the value of filled exits plus the still open amount at last price
    fun computeOpsProfit(): Double {
        // Before the entry fills there is nothing to value, so the result is 0.
        if (!isEntryOrderFilled) return 0.0
        var totalEntryAmount = 0.0
        var totalEntryValue = 0.0
        // Only ENTRY can pass isEntryOp, so this loop runs at most once and the value is entry
        // price times entry amount. If ENTRY is missing from the op list, the entry value stays 0
        // and the method returns 0.
        for (op in getFilledEntryOps()) {
            totalEntryAmount += getOpAmount(op)
            // The running amount is used here; with one entry op it equals that op's own amount.
            totalEntryValue += MarketFormatUtils.multiplyRounded(getOpExecPrice(op), totalEntryAmount)
        }
        var remainingAmount = totalEntryAmount
        var totalExitValue = 0.0
        // Each filled target, stop-loss and close-all adds amount × executed (or planned) price to
        // the exit value and reduces the amount still held.
        for (op in this.availableOpsList) {
            if ((isTargetOp(op) || isStopLossOp(op) || isCloseAllOp(op)) && isOpFilled(op)) {
                val opAmount = getOpAmount(op)
                totalExitValue += MarketFormatUtils.multiplyRounded(opAmount, getOpExecPrice(op))
                remainingAmount -= opAmount
            }
        }
        // Any amount still held is valued at the last price; without a loaded price the profit
        // cannot be known, so the method returns 0.
        if (remainingAmount > 0.0) {
            val last = mLastPriceValue
            if (last == 0.0) return 0.0
            totalExitValue += MarketFormatUtils.multiplyRounded(last, remainingAmount)
        }
        // Example: a long buys 2 at 100, giving an entry value of 200. T1 fills 1 at 110, and the
        // remaining 1 is valued at a last price of 120, so exit = 230 and the result is 230/200 −
        // 1 = 0.15. A short with the same numbers gives 200/230 − 1 ≈ −0.13.
        if (totalExitValue > 0.0 && totalEntryValue > 0.0) {
            return (if (isLongSide) MarketFormatUtils.safeDivide(totalExitValue, totalEntryValue)
            else MarketFormatUtils.safeDivide(totalEntryValue, totalExitValue)) - 1
        }
        return 0.0
    }

    /**
     * Builds a new list on each call, in the order of the op list.
     */
    fun getFilledEntryOps(): ArrayList<TakeProfitLevel> = ArrayList<TakeProfitLevel>().apply {
        this@KTSignalDetailItem.availableOpsList.forEach { if (this@KTSignalDetailItem.isEntryOp(it) && this@KTSignalDetailItem.isOpFilled(it)) add(it) }
    }
    /**
     * True when the signal status is FILLED and neither the stop-loss nor the close-all op filled,
     * so a signal closed by either is not reported as fully filled.
     */
    fun isFullyFilled(): Boolean = this.isStatusFilled() && !this.isStopLoss1Filled2() && !this.isCloseAllFilled
    /**
     * Sets both mProfitPercentage and mProfitFiatRate. Call updateLastPrice first, because with no
     * positive last price both are reset to 0 and the method returns early.
     */
    fun recomputeProfit() {
        val last = mLastPriceValue
        if (last <= 0.0) {
            mProfitPercentage = 0.0
            mProfitFiatRate = 0.0
            return
        }
        mProfitPercentage = 0.0
        // A positive stored profit text wins. Zero, negative or unparseable text falls through to
        // the computed paths.
        if (MarketFormatUtils.isPositiveNumber(profitPercentage)) {
            mProfitPercentage = MarketFormatUtils.parseDoubleOrZero(profitPercentage)
        } else if (!mIsUserSignal) {
            // For non-user signals a profit appears only once the entry has filled; otherwise it
            // stays 0.
            if (this.isEntryOrderFilled) {
                val totalTargets = this.availableTargetCount
                var filledTargetsCount = 0
                var sumFilledTargets = 0.0
                for (op in this.getFilledTargetOps()) {
                    sumFilledTargets += getOpPrice(op)
                    filledTargetsCount++
                }
                // Unfilled targets are projected at the stop-loss price once the stop-loss has
                // filled, and at the last price otherwise.
                val lastPriceForRemaining: Double = if (this.isStopLoss1Filled2()) this.stopLoss1Value else this.lastPriceValue
                val remainingTargets = totalTargets - filledTargetsCount
                // Example: 3 targets with T1 filled at 110, a last price of 105 and an entry at
                // 100 give (110 + 105×2)/3 ≈ 106.67. A long then yields ≈ 0.0667, and a short
                // yields 100/106.67 − 1 ≈ −0.0625.
                val totalProjectedValue = sumFilledTargets + lastPriceForRemaining * remainingTargets
                val entry = this.entryPriceValue
                val avgPriceProjected = MarketFormatUtils.divideBy(totalProjectedValue, totalTargets)
                mProfitPercentage = if (this.isLongSide) {
                    MarketFormatUtils.safeDivide(avgPriceProjected, entry) - 1
                } else {
                    MarketFormatUtils.safeDivide(entry, avgPriceProjected) - 1
                }
            }
        } else mProfitPercentage = this.computeOpsProfit()

        // The fiat profit passes the entry price, profit × entry amount, initialQuoteFiatPrice and
        // the user's currency rate to multiplyFourRounded. It runs after every branch that did not
        // return early, so it tracks whichever profit was chosen.
        val entryAmount = this.entryValue
        mProfitFiatRate = MarketFormatUtils.multiplyFourRounded(this.openPriceValue,
            MarketFormatUtils.multiplyRounded(mProfitPercentage, entryAmount),
            MarketFormatUtils.parseDoubleOrZero(initialQuoteFiatPrice), CurrenciesRepository.getInstance().userCurrencyRate)
    }

    /**
     * Filled targets in op-list order; recomputeProfit uses their count and the sum of their
     * prices.
     */
    fun getFilledTargetOps(): ArrayList<TakeProfitLevel> {
        return ArrayList<TakeProfitLevel>().apply {
            this@KTSignalDetailItem.availableOpsList.forEach { if (this@KTSignalDetailItem.isTargetOp(it) && this@KTSignalDetailItem.isOpFilled(it)) add(it) }
        }
    }
    /**
     * Builds a new list on every access, so availableTargetCount scans the op list again each time
     * it is read.
     */
    val availableTargetOps: ArrayList<TakeProfitLevel>
        get() = ArrayList<TakeProfitLevel>().apply {
            this@KTSignalDetailItem.availableOpsList.forEach { if (this@KTSignalDetailItem.isTargetOp(it)) add(it) }
        }
    val availableTargetCount: Int
        get() = availableTargetOps.size

    /**
     * Text form of mLastTarget; any non-target value yields "".
     */
    val lastTargetNumber: String
        get() = when (mLastTarget) {
            TakeProfitLevel.TARGET1  -> "1"
            TakeProfitLevel.TARGET2  -> "2"
            TakeProfitLevel.TARGET3  -> "3"
            TakeProfitLevel.TARGET4  -> "4"
            TakeProfitLevel.TARGET5  -> "5"
            TakeProfitLevel.TARGET6  -> "6"
            TakeProfitLevel.TARGET7  -> "7"
            TakeProfitLevel.TARGET8  -> "8"
            TakeProfitLevel.TARGET9  -> "9"
            TakeProfitLevel.TARGET10 -> "10"
            else                     -> ""
        }

    /**
     * Checks statuses from TARGET1 upward whether or not a target is in the op list, and returns
     * the first WAITING one, or null when none waits.
     */
    val nextWaitingTarget: TakeProfitLevel?
        get() {
            if (cl1Status.status == TriggerOrderStatus.WAITING) return TakeProfitLevel.TARGET1
            if (cl2Status.status == TriggerOrderStatus.WAITING) return TakeProfitLevel.TARGET2
            if (cl3Status.status == TriggerOrderStatus.WAITING) return TakeProfitLevel.TARGET3
            if (cl4Status.status == TriggerOrderStatus.WAITING) return TakeProfitLevel.TARGET4
            if (cl5Status.status == TriggerOrderStatus.WAITING) return TakeProfitLevel.TARGET5
            if (cl6Status.status == TriggerOrderStatus.WAITING) return TakeProfitLevel.TARGET6
            if (cl7Status.status == TriggerOrderStatus.WAITING) return TakeProfitLevel.TARGET7
            if (cl8Status.status == TriggerOrderStatus.WAITING) return TakeProfitLevel.TARGET8
            if (cl9Status.status == TriggerOrderStatus.WAITING) return TakeProfitLevel.TARGET9
            return if (cl10Status.status == TriggerOrderStatus.WAITING) TakeProfitLevel.TARGET10 else null
        }

    /**
     * Executed-or-planned price of the next waiting target, or 0 when none waits.
     */
    val nextTargetValue: Double
        get() {
            val op = this.nextWaitingTarget
            return if (op != null) getOpPrice(op) else 0.0
        }

    val nextTargetNumber: String
        get() = when (this.nextWaitingTarget) {
            TakeProfitLevel.TARGET10 -> "10"
            TakeProfitLevel.TARGET9  -> "9"
            TakeProfitLevel.TARGET8  -> "8"
            TakeProfitLevel.TARGET7  -> "7"
            TakeProfitLevel.TARGET6  -> "6"
            TakeProfitLevel.TARGET5  -> "5"
            TakeProfitLevel.TARGET4  -> "4"
            TakeProfitLevel.TARGET3  -> "3"
            TakeProfitLevel.TARGET2  -> "2"
            TakeProfitLevel.TARGET1  -> "1"
            else                     -> ""
        }
    /**
     * Shows the entry label until the entry fills, then "T" plus the next waiting target number
     * such as "T3", and "-" once no target is waiting.
     */
    val targetLabel: String
        get() = if (!this.isEntryOrderFilled) StringResolver.getString(R.string.entry) else if (MarketFormatUtils.hasText(this.nextTargetNumber)) "T${this.nextTargetNumber}" else "-"
    /**
     * Scans from TARGET10 down to TARGET1 and returns the first filled target, or null when no
     * target has filled.
     */
    val highestFilledTarget: TakeProfitLevel?
        get() {
            if (this.isOpFilled(TakeProfitLevel.TARGET10)) return TakeProfitLevel.TARGET10
            if (this.isOpFilled(TakeProfitLevel.TARGET9)) return TakeProfitLevel.TARGET9
            if (this.isOpFilled(TakeProfitLevel.TARGET8)) return TakeProfitLevel.TARGET8
            if (this.isOpFilled(TakeProfitLevel.TARGET7)) return TakeProfitLevel.TARGET7
            if (this.isOpFilled(TakeProfitLevel.TARGET6)) return TakeProfitLevel.TARGET6
            if (this.isOpFilled(TakeProfitLevel.TARGET5)) return TakeProfitLevel.TARGET5
            if (this.isOpFilled(TakeProfitLevel.TARGET4)) return TakeProfitLevel.TARGET4
            if (this.isOpFilled(TakeProfitLevel.TARGET3)) return TakeProfitLevel.TARGET3
            if (this.isOpFilled(TakeProfitLevel.TARGET2)) return TakeProfitLevel.TARGET2
            return if (this.isOpFilled(TakeProfitLevel.TARGET1)) TakeProfitLevel.TARGET1 else null
        }
    /**
     * Same scan as highestFilledTarget, but a filled close-all takes precedence and a filled ENTRY
     * is the final fallback; the stop-loss is never returned.
     */
    val highestFilledOp: TakeProfitLevel?
        get() {
            if (this.isOpFilled(TakeProfitLevel.CLOSEALL)) return TakeProfitLevel.CLOSEALL
            if (this.isOpFilled(TakeProfitLevel.TARGET10)) return TakeProfitLevel.TARGET10
            if (this.isOpFilled(TakeProfitLevel.TARGET9)) return TakeProfitLevel.TARGET9
            if (this.isOpFilled(TakeProfitLevel.TARGET8)) return TakeProfitLevel.TARGET8
            if (this.isOpFilled(TakeProfitLevel.TARGET7)) return TakeProfitLevel.TARGET7
            if (this.isOpFilled(TakeProfitLevel.TARGET6)) return TakeProfitLevel.TARGET6
            if (this.isOpFilled(TakeProfitLevel.TARGET5)) return TakeProfitLevel.TARGET5
            if (this.isOpFilled(TakeProfitLevel.TARGET4)) return TakeProfitLevel.TARGET4
            if (this.isOpFilled(TakeProfitLevel.TARGET3)) return TakeProfitLevel.TARGET3
            if (this.isOpFilled(TakeProfitLevel.TARGET2)) return TakeProfitLevel.TARGET2
            if (this.isOpFilled(TakeProfitLevel.TARGET1)) return TakeProfitLevel.TARGET1
            return if (this.isOpFilled(TakeProfitLevel.ENTRY)) TakeProfitLevel.ENTRY else null
        }
    /**
     * Returns the planned price text, not the executed price, of the last target chosen by
     * updateLastTarget.
     */
    val lastTargetPrice: String
        get() = when (mLastTarget) {
            TakeProfitLevel.TARGET10 -> cl10
            TakeProfitLevel.TARGET9  -> cl9
            TakeProfitLevel.TARGET8  -> cl8
            TakeProfitLevel.TARGET7  -> cl7
            TakeProfitLevel.TARGET6  -> cl6
            TakeProfitLevel.TARGET5  -> cl5
            TakeProfitLevel.TARGET4  -> cl4
            TakeProfitLevel.TARGET3  -> cl3
            TakeProfitLevel.TARGET2  -> cl2
            TakeProfitLevel.TARGET1  -> cl1
            else                     -> ""
        }
    val isLongSide: Boolean get() = positionSide.type == PositionSide.LONG
    val isShortSide: Boolean get() = positionSide.type == PositionSide.SHORT
    fun getSideTitle(): String =
        StringResolver.getString(if (this.isLongSide) R.string.long_title else R.string.short_title)
    /**
     * True only after a close-all fill at a worse price than the highest filled target. Example: a
     * long with T2 filled at 120 and a close-all at 115 returns true; a close-all at 125 returns
     * false.
     */
    val isHighestTargetCrossed: Boolean
        get() {
            if (this.isCloseAllFilled) {
                val op = this.highestFilledTarget
                if (op != null) {
                    if (this.isLongSide) {
                        if (this.closeAllValue < getOpPrice(op)) return true
                    } else if (getOpPrice(op) < this.closeAllValue) return true
                }
            }
            return false
        }

    val lastTargetValue: Double
        get() = MarketFormatUtils.parseDoubleOrZero(this.lastTargetPrice)

    /**
     * Side-aware "beyond the last target". With no price text, lastTargetValue is 0, so any
     * positive last price on a long counts as above.
     */
    val isLastPriceAboveLastTarget: Boolean
        get() = if (this.isLongSide) {
            lastPriceValue > this.lastTargetValue
        } else this.lastTargetValue > lastPriceValue

    /**
     * Not the complement of the property above: an exact equality makes both false.
     */
    val isLastPriceBelowLastTarget: Boolean
        get() = if (this.isLongSide) {
            lastPriceValue < this.lastTargetValue
        } else this.lastTargetValue < lastPriceValue

    /**
     * Uses highestFilledOp, so before any target fills it compares against the entry price.
     * Example: a long whose entry filled at 100 with a last price of 98 returns true.
     */
    val isHighestFilledTargetCrossed: Boolean
        get() {
            val op = this.highestFilledOp
            if (op != null) {
                if (this.isLongSide) {
                    if (lastPriceValue < getOpPrice(op)) return true
                } else if (getOpPrice(op) < lastPriceValue) return true
            }
            return false
        }
    val hasStopLossOp: Boolean get() = mAvailableOps.contains(TakeProfitLevel.STOPLOSS)
    val isStopLoss1Filled: Boolean get() = sl1Status.status == TriggerOrderStatus.FILLED
    val isEntryOrderFilled: Boolean get() = op1Status.status == TriggerOrderStatus.FILLED
    /**
     * Defaults to true when the op list has no STOPLOSS. Otherwise a long needs a last price above
     * the sl1 price, and a short needs one below it.
     */
    val isLastPriceBeyondStopLossLevel: Boolean
        get() {
            var isBeyond = true
            if (this.hasStopLossOp) isBeyond = if (this.isLongSide) {
                lastPriceValue > this.stopLoss1Value
            } else this.stopLoss1Value > lastPriceValue
            return isBeyond
        }
    fun formatOpPrice(op: TakeProfitLevel): String = MarketFormatUtils.formatPlainAmount(getOpExecPrice(op))

    /**
     * ENTRY shows only for longs, while target, stop-loss and close-all ops show only for shorts;
     * any other level always shows.
     */
    fun isOpVisible(op: TakeProfitLevel): Boolean {
        if (isEntryOp(op)) return this.isLongSide
        if (!this.isTargetOp(op) && !isStopLossOp(op) && !isCloseAllOp(op)) return true
        return !this.isLongSide
    }
    fun isEntryOp(op: TakeProfitLevel): Boolean =
        op == TakeProfitLevel.ENTRY
    fun isTargetOp(op: TakeProfitLevel): Boolean =
        op == TakeProfitLevel.TARGET1 || op == TakeProfitLevel.TARGET2 || op == TakeProfitLevel.TARGET3 ||
            op == TakeProfitLevel.TARGET4 || op == TakeProfitLevel.TARGET5 || op == TakeProfitLevel.TARGET6 ||
            op == TakeProfitLevel.TARGET7 || op == TakeProfitLevel.TARGET8 || op == TakeProfitLevel.TARGET9 ||
            op == TakeProfitLevel.TARGET10
    fun isCloseAllOp(op: TakeProfitLevel): Boolean =
        op == TakeProfitLevel.CLOSEALL
    /**
     * When no target waits, nextTargetValue is 0, so a long gets false and a short gets true for
     * any positive last price.
     */
    fun isLastPriceBeyondNextTarget(): Boolean = if (this.isLongSide) lastPriceValue < this.nextTargetValue else this.nextTargetValue < lastPriceValue

    fun isStopLossOp(op: TakeProfitLevel): Boolean =
        op == TakeProfitLevel.STOPLOSS
    /**
     * Prefers the filled amount text, falls back to the planned amount and returns 0 when both are
     * empty. Each level reads its own pair of fields.
     */
    fun getOpAmount(op: TakeProfitLevel): Double {
        var amount = 0.0
        when (op) {
            TakeProfitLevel.ENTRY -> if (MarketFormatUtils.hasText(this.op1FilledAmount)) {
                amount = MarketFormatUtils.parseDoubleOrZero(this.op1FilledAmount)
            } else if (MarketFormatUtils.hasText(this.op1Amount)) {
                amount = MarketFormatUtils.parseDoubleOrZero(this.op1Amount)
            }
            TakeProfitLevel.TARGET1 -> if (MarketFormatUtils.hasText(this.cl1FilledAmount)) {
                amount = MarketFormatUtils.parseDoubleOrZero(this.cl1FilledAmount)
            } else if (MarketFormatUtils.hasText(this.cl1Amount)) {
                amount = MarketFormatUtils.parseDoubleOrZero(this.cl1Amount)
            }
            TakeProfitLevel.TARGET2 -> if (MarketFormatUtils.hasText(this.cl2FilledAmount)) {
                amount = MarketFormatUtils.parseDoubleOrZero(this.cl2FilledAmount)
            } else if (MarketFormatUtils.hasText(this.cl2Amount)) {
                amount = MarketFormatUtils.parseDoubleOrZero(this.cl2Amount)
            }

            TakeProfitLevel.TARGET3 -> if (MarketFormatUtils.hasText(this.cl3FilledAmount)) {
                amount = MarketFormatUtils.parseDoubleOrZero(this.cl3FilledAmount)
            } else if (MarketFormatUtils.hasText(this.cl3Amount)) {
                amount = MarketFormatUtils.parseDoubleOrZero(this.cl3Amount)
            }

            TakeProfitLevel.TARGET4 -> if (MarketFormatUtils.hasText(this.cl4FilledAmount)) {
                amount = MarketFormatUtils.parseDoubleOrZero(this.cl4FilledAmount)
            } else if (MarketFormatUtils.hasText(this.cl4Amount)) {
                amount = MarketFormatUtils.parseDoubleOrZero(this.cl4Amount)
            }

            TakeProfitLevel.TARGET5 -> if (MarketFormatUtils.hasText(this.cl5FilledAmount)) {
                amount = MarketFormatUtils.parseDoubleOrZero(this.cl5FilledAmount)
            } else if (MarketFormatUtils.hasText(this.cl5Amount)) {
                amount = MarketFormatUtils.parseDoubleOrZero(this.cl5Amount)
            }

            // This branch returns directly instead of assigning, but it yields the same
            // filled-then-planned result as the other branches.
            TakeProfitLevel.TARGET6 -> return if (MarketFormatUtils.hasText(this.cl6FilledAmount)) {
                MarketFormatUtils.parseDoubleOrZero(this.cl6FilledAmount)
            } else if (MarketFormatUtils.hasText(this.cl6Amount)) {
                MarketFormatUtils.parseDoubleOrZero(this.cl6Amount)
            } else amount

            TakeProfitLevel.TARGET7 -> if (MarketFormatUtils.hasText(this.cl7FilledAmount)) {
                amount = MarketFormatUtils.parseDoubleOrZero(this.cl7FilledAmount)
            } else if (MarketFormatUtils.hasText(this.cl7Amount)) {
                amount = MarketFormatUtils.parseDoubleOrZero(this.cl7Amount)
            }

            TakeProfitLevel.TARGET8 -> if (MarketFormatUtils.hasText(this.cl8FilledAmount)) {
                amount = MarketFormatUtils.parseDoubleOrZero(this.cl8FilledAmount)
            } else if (MarketFormatUtils.hasText(this.cl8Amount)) {
                amount = MarketFormatUtils.parseDoubleOrZero(this.cl8Amount)
            }

            TakeProfitLevel.TARGET9 -> if (MarketFormatUtils.hasText(this.cl9FilledAmount)) {
                amount = MarketFormatUtils.parseDoubleOrZero(this.cl9FilledAmount)
            } else if (MarketFormatUtils.hasText(this.cl9Amount)) {
                amount = MarketFormatUtils.parseDoubleOrZero(this.cl9Amount)
            }

            TakeProfitLevel.TARGET10 -> if (MarketFormatUtils.hasText(this.cl10FilledAmount)) {
                amount = MarketFormatUtils.parseDoubleOrZero(this.cl10FilledAmount)
            } else if (MarketFormatUtils.hasText(this.cl10Amount)) {
                amount = MarketFormatUtils.parseDoubleOrZero(this.cl10Amount)
            }

            TakeProfitLevel.STOPLOSS -> if (MarketFormatUtils.hasText(this.sl1FilledAmount)) {
                amount = MarketFormatUtils.parseDoubleOrZero(this.sl1FilledAmount)
            } else if (MarketFormatUtils.hasText(this.sl1Amount)) {
                amount = MarketFormatUtils.parseDoubleOrZero(this.sl1Amount)
            }

            TakeProfitLevel.CLOSEALL -> if (MarketFormatUtils.hasText(this.clAFilledAmount)) {
                amount = MarketFormatUtils.parseDoubleOrZero(this.clAFilledAmount)
            } else if (MarketFormatUtils.hasText(this.clAAmount)) {
                amount = MarketFormatUtils.parseDoubleOrZero(this.clAAmount)
            }
        }
        return amount
    }
    fun getOpPositionRatio(op: TakeProfitLevel): Double = getPriceRatio(getOpPrice(op))

    /**
     * Places a price inside the op price range. Example: with a range of 90 to 130, a price of 120
     * gives (120 − 90)/40 = 0.75 for a long and 0.25 for a short.
     */
    fun getPriceRatio(price: Double): Double {
        // The extremes are computed lazily on first use; if they are still non-positive after the
        // update, the ratio falls back to 0.
        if (mMinPriceValue == 0.0 || mMaxPriceValue == 0.0) this.updatePriceExtremes()
        return if (this.mMinPriceValue <= 0.0 || this.mMaxPriceValue <= 0.0) 0.0
        else {
            if (this.isLongSide) {
                MarketFormatUtils.safeDivide(price - mMinPriceValue, mMaxPriceValue - mMinPriceValue)
            } else 1 - MarketFormatUtils.safeDivide(price - mMinPriceValue, mMaxPriceValue - mMinPriceValue)
        }
    }
    fun hasOpOrderId(op: TakeProfitLevel): Boolean =
        MarketFormatUtils.hasText(this.getOpOrderId(op))

    fun isOpen(): Boolean = this.status.status == SimpleOrderStatus.OPEN
    fun isStatusFilled(): Boolean = this.status.status == SimpleOrderStatus.FILLED
    /**
     * Covers every status other than OPEN and FILLED, canceled included.
     */
    fun isStatusOther(): Boolean = !isStatusFilled() && !isOpen()
    fun isCanceled(): Boolean = this.status.status == SimpleOrderStatus.CANCELED
    fun getOpOrderId(op: TakeProfitLevel): String = when (op) {
        TakeProfitLevel.ENTRY -> op1OrderId
        TakeProfitLevel.TARGET1 -> cl1OrderId
        TakeProfitLevel.TARGET2 -> cl2OrderId
        TakeProfitLevel.TARGET3 -> cl3OrderId
        TakeProfitLevel.TARGET4 -> cl4OrderId
        TakeProfitLevel.TARGET5 -> cl5OrderId
        TakeProfitLevel.TARGET6 -> cl6OrderId
        TakeProfitLevel.TARGET7 -> cl7OrderId
        TakeProfitLevel.TARGET8 -> cl8OrderId
        TakeProfitLevel.TARGET9 -> cl9OrderId
        TakeProfitLevel.TARGET10 -> cl10OrderId
        TakeProfitLevel.STOPLOSS -> sl1OrderId
        TakeProfitLevel.CLOSEALL -> clAOrderId
        else -> ""
    }
    fun isEntryFilled(): Boolean = op1Status.status == TriggerOrderStatus.FILLED
    fun isStopLoss1Filled2(): Boolean =
        sl1Status.status == TriggerOrderStatus.FILLED
    fun hasLeverage(): Boolean =
        MarketFormatUtils.isPositiveNumber(leverage)
    /**
     * Any non-positive or unparseable leverage reads as 1.0, so profits and values stay unscaled.
     */
    val leverageValue: Double
        get() = if (MarketFormatUtils.isPositiveNumber(leverage)) MarketFormatUtils.parseDoubleOrZero(leverage) else 1.0
    fun isFuturesInfo(): Boolean = infoItem.isFutures
    val isCloseAllFilled: Boolean
        get() = clAStatus.status == TriggerOrderStatus.FILLED
    val isCloseAllDone: Boolean
        get() = this.isCloseAllFilled
    /**
     * Opposite of isEntryBeyondCloseAll below; equal prices make both false.
     */
    fun isCloseAllBeyondEntry(): Boolean = if (this.isLongSide) this.entryPriceValue > this.closeAllValue else this.closeAllValue > this.entryPriceValue
    fun isEntryBeyondCloseAll(): Boolean = if (this.isLongSide) this.closeAllValue > this.entryPriceValue else this.entryPriceValue > this.closeAllValue
    /**
     * Same comparison as isLastPriceProfitable, and isLastPriceWorseThanEntry is the strict
     * opposite, so all three are false when the last price equals the entry price.
     */
    fun isLastPriceInProfit(): Boolean =
        if (this.isLongSide) lastPriceValue > this.entryPriceValue else this.entryPriceValue > lastPriceValue
    fun isLastPriceProfitable(): Boolean = if (this.isLongSide) lastPriceValue > this.entryPriceValue else this.entryPriceValue > lastPriceValue
    fun isLastPriceWorseThanEntry(): Boolean = if (this.isLongSide) lastPriceValue < this.entryPriceValue else this.entryPriceValue < lastPriceValue
    fun isLastPriceNotAboveLastTarget(): Boolean = !this.isLastPriceAboveLastTarget

    /**
     * Planned close-all price only; clAExecutedPrice is not consulted here.
     */
    val closeAllValue: Double get() = MarketFormatUtils.parseDoubleOrZero(clA)

    val entryValue: Double get() = getOpAmount(TakeProfitLevel.ENTRY)

    /**
     * Executed entry price when present, otherwise the planned op1 price.
     */
    val entryPriceValue: Double get() = getOpExecPrice(TakeProfitLevel.ENTRY)

    val stopLoss1Price: Double get() = MarketFormatUtils.parseDoubleOrZero(sl1)

    val stopLoss1Value: Double get() = this.stopLoss1Price

    fun getOpPrice(op: TakeProfitLevel): Double = getOpExecPrice(op)

    /**
     * Same precedence as getOpExecPrice(ENTRY): the executed price first, then op1, then 0.
     */
    val openPriceValue: Double
        get() = if (MarketFormatUtils.hasText(this.op1ExecutedPrice)) MarketFormatUtils.parseDoubleOrZero(this.op1ExecutedPrice) else if (MarketFormatUtils.hasText(this.op1)) MarketFormatUtils.parseDoubleOrZero(this.op1) else 0.0

    /**
     * Prefers each level's executed price text, falls back to its planned price text and returns 0
     * when both are empty; getOpPrice is just this method.
     */
    fun getOpExecPrice(op: TakeProfitLevel): Double {
        var price = 0.0
        when (op) {
            TakeProfitLevel.ENTRY -> if (MarketFormatUtils.hasText(this.op1ExecutedPrice)) {
                price = MarketFormatUtils.parseDoubleOrZero(this.op1ExecutedPrice)
            } else if (MarketFormatUtils.hasText(this.op1)) {
                price = MarketFormatUtils.parseDoubleOrZero(this.op1)
            }

            TakeProfitLevel.TARGET1 -> if (MarketFormatUtils.hasText(this.cl1ExecutedPrice)) {
                price = MarketFormatUtils.parseDoubleOrZero(this.cl1ExecutedPrice)
            } else if (MarketFormatUtils.hasText(this.cl1)) {
                price = MarketFormatUtils.parseDoubleOrZero(this.cl1)
            }

            TakeProfitLevel.TARGET2 -> if (MarketFormatUtils.hasText(this.cl2ExecutedPrice)) {
                price = MarketFormatUtils.parseDoubleOrZero(this.cl2ExecutedPrice)
            } else if (MarketFormatUtils.hasText(this.cl2)) {
                price = MarketFormatUtils.parseDoubleOrZero(this.cl2)
            }

            TakeProfitLevel.TARGET3 -> if (MarketFormatUtils.hasText(this.cl3ExecutedPrice)) {
                price = MarketFormatUtils.parseDoubleOrZero(this.cl3ExecutedPrice)
            } else if (MarketFormatUtils.hasText(this.cl3)) {
                price = MarketFormatUtils.parseDoubleOrZero(this.cl3)
            }

            TakeProfitLevel.TARGET4 -> if (MarketFormatUtils.hasText(this.cl4ExecutedPrice)) {
                price = MarketFormatUtils.parseDoubleOrZero(this.cl4ExecutedPrice)
            } else if (MarketFormatUtils.hasText(this.cl4)) {
                price = MarketFormatUtils.parseDoubleOrZero(this.cl4)
            }

            TakeProfitLevel.TARGET5 -> if (MarketFormatUtils.hasText(this.cl5ExecutedPrice)) {
                price = MarketFormatUtils.parseDoubleOrZero(this.cl5ExecutedPrice)
            } else if (MarketFormatUtils.hasText(this.cl5)) {
                price = MarketFormatUtils.parseDoubleOrZero(this.cl5)
            }

            TakeProfitLevel.TARGET6 -> return if (MarketFormatUtils.hasText(this.cl6ExecutedPrice)) {
                MarketFormatUtils.parseDoubleOrZero(this.cl6ExecutedPrice)
            } else if (MarketFormatUtils.hasText(this.cl6)) {
                MarketFormatUtils.parseDoubleOrZero(this.cl6)
            } else price

            TakeProfitLevel.TARGET7 -> if (MarketFormatUtils.hasText(this.cl7ExecutedPrice)) {
                price = MarketFormatUtils.parseDoubleOrZero(this.cl7ExecutedPrice)
            } else if (MarketFormatUtils.hasText(this.cl7)) {
                price = MarketFormatUtils.parseDoubleOrZero(this.cl7)
            }

            TakeProfitLevel.TARGET8 -> if (MarketFormatUtils.hasText(this.cl8ExecutedPrice)) {
                price = MarketFormatUtils.parseDoubleOrZero(this.cl8ExecutedPrice)
            } else if (MarketFormatUtils.hasText(this.cl8)) {
                price = MarketFormatUtils.parseDoubleOrZero(this.cl8)
            }

            TakeProfitLevel.TARGET9 -> if (MarketFormatUtils.hasText(this.cl9ExecutedPrice)) {
                price = MarketFormatUtils.parseDoubleOrZero(this.cl9ExecutedPrice)
            } else if (MarketFormatUtils.hasText(this.cl9)) {
                price = MarketFormatUtils.parseDoubleOrZero(this.cl9)
            }

            TakeProfitLevel.TARGET10 -> if (MarketFormatUtils.hasText(this.cl10ExecutedPrice)) {
                price = MarketFormatUtils.parseDoubleOrZero(this.cl10ExecutedPrice)
            } else if (MarketFormatUtils.hasText(this.cl10)) {
                price = MarketFormatUtils.parseDoubleOrZero(this.cl10)
            }

            // The stop-loss fallback goes through stopLoss1Price, which parses the same sl1 text
            // as the other branches do for their fields.
            TakeProfitLevel.STOPLOSS -> if (MarketFormatUtils.hasText(this.sl1ExecutedPrice)) {
                price = MarketFormatUtils.parseDoubleOrZero(this.sl1ExecutedPrice)
            } else if (MarketFormatUtils.hasText(this.sl1)) {
                price = this.stopLoss1Price
            }

            TakeProfitLevel.CLOSEALL -> if (MarketFormatUtils.hasText(this.clAExecutedPrice)) {
                price = MarketFormatUtils.parseDoubleOrZero(this.clAExecutedPrice)
            } else if (MarketFormatUtils.hasText(this.clA)) {
                price = MarketFormatUtils.parseDoubleOrZero(this.clA)
            }
        }
        return price
    }

    val lastPriceValue: Double get() = mLastPriceValue
    val profitPercentageValue: Double get() = mProfitPercentage
    /**
     * Shows the unlevered ratio times 100; profitAdjustedPercent is the leveraged variant.
     */
    val percentageString2: String get() = MarketFormatUtils.formatPercentage(MarketFormatUtils.multiplyRounded(this.profitPercentageValue, 100.0))

    /**
     * Example: a ratio of 0.015 at leverage 10 gives 0.15.
     */
    val profitAdjustedPercent: Double get() = MarketFormatUtils.multiplyRounded(mProfitPercentage, this.leverageValue)

    val profitFiatRate: Double get() = mProfitFiatRate
    /**
     * Only widens the range and never resets it, so once a bound is set a later, narrower set of
     * prices does not shrink it. Non-positive op prices are skipped.
     */
    fun updatePriceExtremes() {
        for (op in this.availableOpsList) {
            val priceValue = this.getOpPrice(op)
            if (priceValue > 0.0) {
                if (priceValue > mMaxPriceValue) mMaxPriceValue = priceValue
                if (priceValue < mMinPriceValue || mMinPriceValue == 0.0) mMinPriceValue = priceValue
            }
            // With no stop-loss op, the last price stretches the unfavourable end of the range.
            // This check runs once per op, so a long with a last price of 0 ends with a minimum of
            // 0, and getPriceRatio then returns 0.
            if (this.isLongSide) {
                if (!this.hasStopLossOp) {
                    val lastPrice = lastPriceValue
                    if (lastPrice < mMinPriceValue) mMinPriceValue = lastPrice
                }
            } else if (!this.hasStopLossOp) {
                val lastPrice = lastPriceValue
                if (lastPrice > mMaxPriceValue) mMaxPriceValue = lastPrice
            }
        }
    }

    /**
     * These convert the stored numbers with toEpochSeconds, which relativeAgeText and
     * getDurationText subtract from each other; finishTimeRaw and the *Parsed getters keep the raw
     * values for date formatting.
     */
    val creationTimeUnix: Long get() = MarketFormatUtils.toEpochSeconds(MarketFormatUtils.parseLongOrZero(creationDate))
    val finishTimeRaw: Long get() = MarketFormatUtils.parseLongOrZero(finishDate)
    val finishTime: Long get() = MarketFormatUtils.toEpochSeconds(MarketFormatUtils.parseLongOrZero(finishDate))
    val updateTimeUnix: Long get() = MarketFormatUtils.toEpochSeconds(MarketFormatUtils.parseLongOrZero(updateDate))
    /**
     * Prefers the finish date, then the update date, and returns "" when neither is numeric. The
     * raw values are passed to formatLocalizedDate and getDateFormat.
     */
    fun getDisplayDate(): String {
        return when {
            MarketFormatUtils.isNumeric(finishDate) -> {
                val finishTime = finishTimeRaw
                MarketFormatUtils.formatLocalizedDate(finishTime, getDateFormat(finishTime))
            }
            MarketFormatUtils.isNumeric(updateDate) -> {
                val updateTime = updateTimeParsed
                MarketFormatUtils.formatLocalizedDate(updateTime, getDateFormat(updateTime))
            }
            else -> ""
        }
    }

    val formattedCreationDate: String get() {
        if (MarketFormatUtils.isNumeric(creationDate)) {
            val creationTime = creationTimeParsed
            return MarketFormatUtils.formatLocalizedDate(creationTime, getDateFormat(creationTime))
        } else return ""
    }
    /**
     * The reference time is the creation time while open, the finish time once filled, and
     * otherwise the finish time or, failing that, the update time. Example: 5400 seconds elapsed
     * falls in the hour band and shows safeDivideLongs(5400, 3600) followed by the short hour
     * label.
     */
    val relativeAgeText: String get() {
        val nowSeconds = System.currentTimeMillis() / 1000L
        val lastMovementSeconds = if (this.isOpen()) creationTimeUnix else if (this.isStatusFilled()) finishTime else if (this.finishTime > 0L) this.finishTime else this.updateTimeUnix
        return if (lastMovementSeconds > 0L && nowSeconds > 0L) {
            val elapsedSeconds = nowSeconds - lastMovementSeconds
            when {
                elapsedSeconds < 3600L -> MarketFormatUtils.safeDivideLongs(elapsedSeconds, 60L).toInt().toString() + StringResolver.getString(R.string.minute_short)
                elapsedSeconds < 86400L -> MarketFormatUtils.safeDivideLongs(elapsedSeconds, 3600L).toInt().toString() + StringResolver.getString(R.string.hour_short)
                else -> MarketFormatUtils.safeDivideLongs(elapsedSeconds, 86400L).toInt().toString() + StringResolver.getString(R.string.day_short)
            }
        } else ""
    }
    val creationTimeParsed: Long
        get() = MarketFormatUtils.parseLongOrZero(creationDate)
    val updateTimeParsed: Long
        get() = MarketFormatUtils.parseLongOrZero(updateDate)
    fun formatOpAmount(op: TakeProfitLevel): String = MarketFormatUtils.formatPlainAmount(getOpAmount(op))

    /**
     * Multiplies the entry amount by the planned op1 price, not the executed price, and by
     * initialQuoteFiatPrice.
     */
    fun computeEntryValue(): Double = MarketFormatUtils.multiplyThreeRounded(this.entryValue,
        MarketFormatUtils.parseDoubleOrZero(op1), MarketFormatUtils.parseDoubleOrZero(initialQuoteFiatPrice))

    /**
     * Futures values are divided by leverageValue, so 1000 at leverage 10 shows as 100.00 with the
     * literal " USDT" suffix; spot values are shown whole.
     */
    val valueLabel: String get() {
        val totalValue = this.computeEntryValue()
        val valueToDisplay = if (this.isFuturesInfo()) MarketFormatUtils.safeDivide(totalValue, this.leverageValue) else totalValue
        return MarketFormatUtils.formatTwoDecimals(valueToDisplay) + " USDT"
    }
    val usdtValueLabel: String get() = MarketFormatUtils.formatTwoDecimals(this.computeEntryValue()) + " USDT"

    /**
     * Converts the entry value with the user's currency rate from CurrenciesRepository; no symbol
     * is appended.
     */
    val fiatValueText: String get() = MarketFormatUtils.formatTwoDecimals(MarketFormatUtils.multiplyRounded(this.computeEntryValue(), CurrenciesRepository.getInstance().userCurrencyRate))
    val entryValueText: String get() {
        val entryValue = this.entryValue
        return if (entryValue > 0.0) MarketFormatUtils.formatPlainAmount(entryValue) + " " + infoItem.baseAsset else ""
    }
    /**
     * Only non-virtual isolated signals get a prefix: the resource text with its periods removed,
     * the first letter capitalised and one "." appended.
     */
    fun getIsolatedPrefix(): String {
        return if (!this.isVirtual && this.isIsolated) {
            MarketFormatUtils.capitalizeFirst(StringResolver.getString(R.string.isolated_reduced_upper).replace(".", "")) + "."
        } else ""
    }
    /**
     * Uses the value cached by recomputeProfit and puts the prefix from signPrefix in front of the
     * two-decimal amount.
     */
    fun formatProfitFiat(): String {
        val fiatRate = this.profitFiatRate
        return MarketFormatUtils.signPrefix(fiatRate) + MarketFormatUtils.formatTwoDecimals(fiatRate)
    }
    val entryPrice: String get() {
        val price = this.openPriceValue
        return MarketFormatUtils.formatPlainAmount(price)
    }
    val stopLossValue: String get() {
        val price = this.stopLoss1Price
        return MarketFormatUtils.formatPlainAmount(price)
    }

    /**
     * Uses the leveraged ratio times 100. The "+" is added only when addPlus is set and the value
     * is non-negative, so a negative value carries no added prefix.
     */
    fun formatProfitPercent(addPlus: Boolean): String {
        val adjustedPercent = this.profitAdjustedPercent
        return (if (adjustedPercent >= 0.0 && addPlus) "+" else "") + MarketFormatUtils.formatPercentage(MarketFormatUtils.multiplyRounded(adjustedPercent, 100.0))
    }

    /**
     * The sign comes from the cached ratio. The magnitude is |ratio| × entry amount in the base
     * asset, formatted with the cached price for this item's own symbol and tradingMode and a
     * digit argument of 8.
     */
    fun formatProfitLine(): String {
        val entryVal = this.entryValue
        val sign = if (mProfitPercentage >= 0.0) "+" else "-"
        return "$sign${MarketFormatUtils.formatPriceForSymbol(infoItem.baseAsset, MarketFormatUtils.multiplyRounded(Math.abs(mProfitPercentage), entryVal), PriceCache.getPrice(symbol, tradingMode), false, 8)} ${infoItem.baseAsset}"
    }

    /**
     * Measures from creation to the finish time, or to the last update when there is no finish, in
     * the same minute, hour and day bands as relativeAgeText; it returns "" when either end is 0.
     */
    fun getDurationText(): String {
        val startTime = creationTimeUnix
        val finishTime = if (this.finishTime > 0L) this.finishTime else this.updateTimeUnix
        return if (startTime > 0L && finishTime > 0L) {
            val durationSeconds = finishTime - startTime
            when {
                durationSeconds < 3600L -> MarketFormatUtils.safeDivideLongs(durationSeconds, 60L).toInt().toString() + StringResolver.getString(R.string.minute_short)
                durationSeconds < 86400L -> MarketFormatUtils.safeDivideLongs(durationSeconds, 3600L).toInt().toString() + StringResolver.getString(R.string.hour_short)
                else -> MarketFormatUtils.safeDivideLongs(durationSeconds, 86400L).toInt().toString() + StringResolver.getString(R.string.day_short)
            }
        } else ""
    }

    /**
     * Lists only target prices, in op-list order. Filled targets are coloured green, and the
     * current op uses the theme's primary text colour while the signal is open.
     */
    fun buildColoredOpsText(context: Context): SpannableStringBuilder {
        val result = SpannableStringBuilder("")
        for (op in this.availableOpsList) {
            if (!this.isTargetOp(op)) continue
            val opText: String = this.formatOpPrice(op)
            // The separator goes before every price except the first, so the span offsets below
            // always cover just the price appended last.
            if (result.isNotEmpty()) result.append("  |  ")
            result.append(opText)
            if (this.isOpFilled(op)) {
                result.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.positive_green)), result.length - opText.length, result.length, 33)
            } else if (this.isOpen() && this.currentOp == op) {
                result.setSpan(ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)), result.length - opText.length, result.length, 33)
            }
        }
        return result
    }

    /**
     * Short labels: targets get the shared short target text plus their number, such as the short
     * text followed by "3"; other levels without a branch get "".
     */
    fun getOpShortLabel(op: TakeProfitLevel): String {
        return when (op) {
            TakeProfitLevel.ENTRY    -> StringResolver.getString(R.string.entry_short)
            TakeProfitLevel.TARGET1  -> StringResolver.getString(R.string.target_short) + "1"
            TakeProfitLevel.TARGET2  -> StringResolver.getString(R.string.target_short) + "2"
            TakeProfitLevel.TARGET3  -> StringResolver.getString(R.string.target_short) + "3"
            TakeProfitLevel.TARGET4  -> StringResolver.getString(R.string.target_short) + "4"
            TakeProfitLevel.TARGET5  -> StringResolver.getString(R.string.target_short) + "5"
            TakeProfitLevel.TARGET6  -> StringResolver.getString(R.string.target_short) + "6"
            TakeProfitLevel.TARGET7  -> StringResolver.getString(R.string.target_short) + "7"
            TakeProfitLevel.TARGET8  -> StringResolver.getString(R.string.target_short) + "8"
            TakeProfitLevel.TARGET9  -> StringResolver.getString(R.string.target_short) + "9"
            TakeProfitLevel.TARGET10 -> StringResolver.getString(R.string.target_short) + "10"
            TakeProfitLevel.STOPLOSS -> StringResolver.getString(R.string.stop_loss_short)
            TakeProfitLevel.CLOSEALL -> StringResolver.getString(R.string.close_all_short)
            else                     -> ""
        }
    }

    /**
     * Picks the pattern without a year when isAfterMonthStart holds for the time, and the pattern
     * with a two-digit year otherwise.
     */
    fun getDateFormat(ms: Long): String = if (MarketFormatUtils.isAfterMonthStart(ms)) DATE_FORMATTER_NO_YEAR_PATTERN else DATE_FORMATTER_PATTERN

    /**
     * Takes the last six characters, so an id of "abc1234567" gives "234567". Ids shorter than six
     * give "".
     */
    fun getSignalIdSuffix(): String = if (signalId.length >= 6) signalId.takeLast(6) else ""

    /**
     * Reads only the key before the first "-". If that key is unknown, currentOp keeps its
     * previous value.
     */
    fun setCurrentOpFromString(opStr: String) { parseOp(opStr.split("-").first()).also { it?.let { currentOp = it } } }

    /**
     * Matches the keys from CTSGDBGenericSignalItem in order, so the first matching branch wins.
     * Any other text returns null, which loadAvailableOps skips.
     */
    fun parseOp(opStr: String): TakeProfitLevel? {
        return when (opStr) {
            CTSGDBGenericSignalItem.open1Key()   -> TakeProfitLevel.ENTRY
            CTSGDBGenericSignalItem.close1Key()   -> TakeProfitLevel.TARGET1
            CTSGDBGenericSignalItem.close2Key()   -> TakeProfitLevel.TARGET2
            CTSGDBGenericSignalItem.close3Key()   -> TakeProfitLevel.TARGET3
            CTSGDBGenericSignalItem.close4Key()   -> TakeProfitLevel.TARGET4
            CTSGDBGenericSignalItem.close5Key()   -> TakeProfitLevel.TARGET5
            CTSGDBGenericSignalItem.close6Key()   -> TakeProfitLevel.TARGET6
            CTSGDBGenericSignalItem.close7Key()   -> TakeProfitLevel.TARGET7
            CTSGDBGenericSignalItem.close8Key()   -> TakeProfitLevel.TARGET8
            CTSGDBGenericSignalItem.close9Key()   -> TakeProfitLevel.TARGET9
            CTSGDBGenericSignalItem.close10Key()  -> TakeProfitLevel.TARGET10
            CTSGDBGenericSignalItem.stopLoss1Key()   -> TakeProfitLevel.STOPLOSS
            CTSGDBGenericSignalItem.closeAllKey()   -> TakeProfitLevel.CLOSEALL
            else                             -> null
        }
    }
}
