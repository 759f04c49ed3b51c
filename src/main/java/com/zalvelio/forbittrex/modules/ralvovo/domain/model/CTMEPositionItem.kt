/*
 * Holds one trading position. Setters store its fields, mostly as strings, and getters turn them
 * into display values. updateFromTickers fills the current price, net ROE, gross fiat profit and
 * total fiat volume from a market ticker and an optional fiat ticker, or flags the position as
 * ignored instead. It reads the side, entry price, amount and contract size, so those setters must
 * run first. The ExchangeInfoItem gives a fallback contract size and tells whether the market
 * counts units in contracts.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import app.util.MarketFormatUtils
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTicker24hItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTPositionSide
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import app.util.StringResolver
import app.util.TradingConstants
class CTMEPositionItem(private val infoItem: ExchangeInfoItem) {

    // MARK: - Private properties
    private val SOURCE_DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val DATE_FORMATTER_PATTERN = "dd-MM-yy HH:mm:ss"
    private val DATE_FORMATTER = DateTimeFormatter.ofPattern(DATE_FORMATTER_PATTERN)
    private var amount = ""
    private var amountIsContracts = false
    private var averageBuyPrice = ""
    private var averageSellPrice = ""
    private var closeDate = ""
    private var closeReason = ""
    private var closeReasonCode = ""
    /**
     * Zero means unset, so amount conversion falls back to the exchange info item's contract size.
     */
    private var contractSize = 0.0
    private var currentPrice = ""
    private var feesFiat = ""
    private var grossProfitFiat = ""
    private var grossROE = ""
    private var isHedge = false
    private var ignored = false
    private var netProfitFiat = ""
    private var netROE = ""
    private var numOrders = 0
    private var openDate = ""
    private var openVolumeFiat = ""
    private var positionId = ""
    /**
     * Defaults to long, so until setPositionSide runs, the average buy price is used as the entry
     * price.
     */
    private var positionSide = KTPositionSide(TradingConstants.PositionSide.LONG)
    private var totalVolumeFiat = ""

    fun isLong(): Boolean {
        return positionSide.type == TradingConstants.PositionSide.LONG
    }

    /**
     * Subtracts the parsed open date from the current time in whole seconds and returns true when
     * the gap is at most maxValidOpenDays times 86400.
     */
    fun isOpenWithinValidDays(maxValidOpenDays: Int): Boolean {
        val openDateMillis = getOpenDateMillis()
        // For example, 2 days gives 172800.
        val openOffsetMillis = (maxValidOpenDays * 24 * 60 * 60).toLong()


        var actualDiff: Long = System.currentTimeMillis()/ 1000
        actualDiff -= openDateMillis

        if (actualDiff <= openOffsetMillis)
            return true

        return false
    }

    fun isShort(): Boolean {
        return positionSide.type == TradingConstants.PositionSide.SHORT
    }

    fun setAmount(amount: String) {
        this.amount = amount
    }

    fun setAmountIsContracts(amountIsContracts: Boolean) {
        this.amountIsContracts = amountIsContracts
    }

    /**
     * Long positions
     */
    fun setAverageBuyPrice(averageBuyPrice: String) {
        this.averageBuyPrice = averageBuyPrice
    }

    /**
     * Short positions
     */
    fun setAverageSellPrice(averageSellPrice: String) {
        this.averageSellPrice = averageSellPrice
    }

    fun setCloseDate(closeDate: String) {
        this.closeDate = closeDate
    }

    fun setCloseReason(closeReason: String) {
        this.closeReason = closeReason
    }

    fun setCloseReasonCode(closeReasonCode: String) {
        this.closeReasonCode = closeReasonCode
    }

    fun setContractSize(contractSize: Double) {
        this.contractSize = contractSize
    }

    fun setFeesFiat(feesFiat: String) {
        this.feesFiat = feesFiat
    }

    fun setGrossProfitFiat(grossProfitFiat: String) {
        this.grossProfitFiat = grossProfitFiat
    }

    fun setGrossROE(grossROE: String) {
        this.grossROE = grossROE
    }

    fun setHedge(isHedge: Boolean) {
        this.isHedge = isHedge
    }

    fun setIgnored(ignored: Boolean) {
        this.ignored = ignored
    }

    fun setNetProfitFiat(netProfitFiat: String) {
        this.netProfitFiat = netProfitFiat
    }

    fun setNetROE(netROE: String) {
        this.netROE = netROE
    }

    fun setNumOrders(numOrders: Int) {
        this.numOrders = numOrders
    }

    fun setOpenDate(openDate: String) {
        this.openDate = openDate
    }

    fun setOpenVolumeFiat(openVolumeFiat: String) {
        this.openVolumeFiat = openVolumeFiat
    }

    fun setPositionId(positionId: String) {
        this.positionId = positionId
    }

    fun setPositionSide(positionSide: KTPositionSide) {
        this.positionSide = positionSide
    }

    fun setTotalVolumeFiat(totalVolumeFiat: String) {
        this.totalVolumeFiat = totalVolumeFiat
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun updateFromTickers(ticker: KTTicker24hItem?, fiatTicker: KTTicker24hItem?) {
        if (ticker != null) {
            currentPrice = MarketFormatUtils.getStringValue(ticker.lastPrice)
        } else {
            return
        }

        val isLong = this.isLong()
        // The entry price depends on the side: average buy price for long, average sell price for
        // short. An unparseable string becomes zero, which skips the discard check below.
        var openPrice = if (isLong) MarketFormatUtils.parseDoubleOrZero(averageBuyPrice) else MarketFormatUtils.parseDoubleOrZero(averageSellPrice)
        val closePrice = ticker.lastPrice

        // Discard positions whose price differs too much from the ticker
        if (openPrice > 0.0 && closePrice > 0.0) {
            // Takes the ratio of the larger price to the smaller one. Entry 100 and last price
            // 1500 give 15, which flags the position as ignored and returns before ROE, profit and
            // volume are touched.
            val discardDiffSafeDiv = if (openPrice >= closePrice)
                MarketFormatUtils.safeDivide(openPrice, closePrice) else MarketFormatUtils.safeDivide(closePrice, openPrice)
            if (discardDiffSafeDiv > 10.0) {
                ignored = true
                return
            }
        }

        var amountValue = MarketFormatUtils.parseDoubleOrZero(amount)
        // An amount in contracts is turned into units with the position's own contract size, else
        // the exchange's. For example, 5 contracts of size 0.01 become 0.05. With no positive
        // size, the raw amount is kept.
        if (amountIsContracts) {
            val csize = if (contractSize > 0.0) contractSize else infoItem.contractSize
            if(csize > 0.0)
                amountValue = MarketFormatUtils.multiplyRounded(amountValue, csize)
        }

        // Long ROE is last/entry - 1 and short ROE is entry/last - 1. Long 100 to 110 gives 0.1,
        // and short 100 to 80 gives 0.25. The result is stored as the net ROE.
        val denominatorRoe = if (isLong) openPrice else closePrice
        val numeratorRoe = if (isLong) closePrice else openPrice
        val safeDivRoe = MarketFormatUtils.safeDivide(numeratorRoe, denominatorRoe) - 1
        netROE = MarketFormatUtils.getStringValue(safeDivRoe)

        // Profit and volume are refreshed only when a fiat ticker is given. Profit is the price
        // gain times the amount, for example long (110-100)*2 = 20.
        if (fiatTicker != null) {
            var profitSafeMultiEUR = MarketFormatUtils.multiplyRounded(numeratorRoe - denominatorRoe, amountValue)
            var convertedProfitMultEUR = 1.0

            // When the fiat ticker is a different market, its last price converts both profit and
            // volume. When it has the same symbol, the factor stays 1.
            if (ticker.symbol != fiatTicker.symbol) {
                profitSafeMultiEUR = MarketFormatUtils.multiplyRounded(profitSafeMultiEUR, fiatTicker.lastPrice)
                convertedProfitMultEUR = fiatTicker.lastPrice
            }

            grossProfitFiat = MarketFormatUtils.getStringValue(profitSafeMultiEUR)
            totalVolumeFiat = MarketFormatUtils.getStringValue((amountValue * openPrice) * convertedProfitMultEUR)
        }
    }


    fun getFormattedAmount(): String {
        var rawAmount = amount
        // Unlike updateFromTickers, this conversion also requires the market itself to count units
        // in contracts.
        if (infoItem.isUnitsAreContracts() && amountIsContracts) {
            val csize = if (contractSize > 0.0) contractSize else infoItem.contractSize
            if(csize > 0.0)
                rawAmount = MarketFormatUtils.getStringValue(MarketFormatUtils.multiplyRounded(MarketFormatUtils.parseDoubleOrZero(amount), csize))
        }

        return MarketFormatUtils.formatAmount(rawAmount)
    }

    fun getAverageBuyPrice() = averageBuyPrice

    fun getAverageSellPrice() = averageSellPrice

    fun getCloseDate() = closeDate

    fun getCloseReason() = closeReason

    fun getCloseReasonMessage(): String {
        var msg = ""
        // The two known codes map to localized messages. Any other code, or no code, falls back to
        // the free-text close reason, and then to an empty string.
        if(closeReasonCode.isNotEmpty())
            msg =
                if (closeReasonCode == "tle")
                    StringResolver.getString(R.string.close_reason_message_1)
                else if (closeReasonCode == "ple")
                    StringResolver.getString(R.string.close_reason_message_2)
                else ""
        if(msg.isNotEmpty()) return msg
        if(closeReason.isNotEmpty()) return closeReason
        return ""
    }

    fun getCurrentPrice() = currentPrice

    fun getFormattedCloseDate(): String = try {
        if(closeDate.isNotEmpty()) LocalDateTime.parse(closeDate, SOURCE_DATE_FORMATTER).format(DATE_FORMATTER) else "-"
    } catch (_: Exception) { "-" }


    fun getFormattedOpenDate(): String = try {
        if(openDate.isNotEmpty())
            // A numeric open date is read as a timestamp through getOpenDateMillis; other text is
            // parsed with the source pattern. An empty date or a failed parse gives "-".
            if(MarketFormatUtils.isNumeric(openDate))
                MarketFormatUtils.getFormattedDate(getOpenDateMillis(), DATE_FORMATTER_PATTERN)
            else LocalDateTime.parse(openDate, SOURCE_DATE_FORMATTER).format(DATE_FORMATTER)
        else "-"} catch (_: Exception) { "-" }

    fun getGrossProfitFiat() = grossProfitFiat

    fun isIgnored() = ignored

    /**
     * A position with a close date has been closed.
     */
    fun isClosed() = closeDate.isNotEmpty()

    fun getInfoItem() = infoItem

    fun getNetProfitFiat() = netProfitFiat

    fun getNetROE() = netROE

    fun getNumOrders() = numOrders

    fun getOpenDate() = openDate

    fun getOpenDateMillis(): Long {
        return MarketFormatUtils.parseLongOrZero(openDate)
    }

    /**
     * Picks the same side-dependent price that updateFromTickers uses as the open price.
     */
    fun getEntryPrice() = if (isLong()) averageBuyPrice else averageSellPrice

    fun getOpenVolumeFiat() = openVolumeFiat

    fun getPositionId() = positionId

    fun getTotalVolumeFiat() = totalVolumeFiat

    fun hasCloseReason(): Boolean = closeReason != ""

    fun hasCloseReasonCode(): Boolean = closeReasonCode != ""

    fun isContractBasedMarket(): Boolean = infoItem.isUnitsAreContracts()

    fun isHedge(): Boolean = isHedge

}
