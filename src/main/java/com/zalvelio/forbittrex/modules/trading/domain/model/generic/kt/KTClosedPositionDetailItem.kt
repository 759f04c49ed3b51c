/*
 * Describes one closed position. Prices, values, amounts and dates are kept as strings and parsed
 * on demand, and text that does not parse becomes zero. Dates are numeric timestamp strings,
 * rendered with DATE_FORMAT only when numeric. ROE is only filled by calculateRoe, so call it
 * after entryValue and exitValue are set, or getRoeValue returns 0. Whether the position is long
 * comes from positionSide.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTPositionSide
import app.util.MarketFormatUtils
import app.util.TradingConstants

class KTClosedPositionDetailItem {

    //region Const

    private val DATE_FORMAT = "dd MMM yy HH:mm:ss"

    //endregion

    var entryPrice: String = ""
    var closedPnl = ""
    var entryValue = ""
    private var startDateTS: Long = 0
    var totalFills: String = ""
    var updateDateTS: Long = 0
    var isHedge: Boolean = false
    var error: GenericError? = null
    var updateDate :String = ""
    var startDate :String = ""
    /**
     * Set once at construction as the millisecond time followed by a generated code, joined as
     * text.
     */
    private var id :String = "" + System.currentTimeMillis() + MarketFormatUtils.generateFiveDigitCode()
    var positionId :String = ""
    var amount :String = ""
    var total :String = ""
    var leverage :String = ""
    private var positionSide : KTPositionSide
    val infoItem : ExchangeInfoItem
    private var roe = ""

    var exitPrice: String = ""
    var exitValue = ""

    constructor(infoItem: ExchangeInfoItem, positionSide: KTPositionSide) {
        this.infoItem = infoItem
        this.positionSide = positionSide
    }

    //region Setter / Calculators
    fun calculateRoe() {
        // Gives a ratio, not a percent. Long: entry 100 and exit 110 give 110/100 - 1 = 0.1.
        // Short: entry 100 and exit 80 give 100/80 - 1 = 0.25, so a falling value is a gain.
        if (isLong) {
            roe = MarketFormatUtils.formatFullDigits(MarketFormatUtils.safeDivide(getExitValueValue(), getEntryValueValue()) - 1)
        } else {
            roe = MarketFormatUtils.formatFullDigits(MarketFormatUtils.safeDivide(getEntryValueValue(), getExitValueValue()) - 1)
        }
    }
    //endregion

    //region Getters

    fun getAmountValue(): Double {
        return MarketFormatUtils.parseDoubleOrZero(amount)
    }
    fun getClosedPnlValue(): Double {
        return MarketFormatUtils.parseDoubleOrZero(closedPnl)
    }
    fun getEntryPriceValue(): Double {
        return MarketFormatUtils.parseDoubleOrZero(entryPrice)
    }
    fun getEntryValueValue(): Double {
        return MarketFormatUtils.parseDoubleOrZero(entryValue)
    }
    fun getExitPriceValue() : Double {
        return MarketFormatUtils.parseDoubleOrZero(exitPrice)
    }
    fun getExitValueValue() : Double {
        return MarketFormatUtils.parseDoubleOrZero(exitValue)
    }
    fun getUpdateDateTimestamp() : Long {
        return MarketFormatUtils.parseLongOrZero(updateDate)
    }
    fun getUpdateDateFormatted() : String {
        // A non-numeric updateDate yields an empty string instead of a formatted epoch date.
        return if (MarketFormatUtils.isNumeric(updateDate)) MarketFormatUtils.formatLocalizedDate(getUpdateDateTimestamp(), DATE_FORMAT) else ""
    }
    fun getStartDateFormatted() : String {
        return if (MarketFormatUtils.isNumeric(startDate)) MarketFormatUtils.formatLocalizedDate(getStartDateTimestamp(), DATE_FORMAT) else ""
    }
    fun getRoeValue() : Double {
        return MarketFormatUtils.parseDoubleOrZero(roe)
    }
    fun getStartDateTimestamp() : Long {
        return MarketFormatUtils.parseLongOrZero(startDate)
    }
    fun getTotalFillsValue() : Double {
        return MarketFormatUtils.parseDoubleOrZero(totalFills)
    }
    //endregion

    //region Is

    val isLong : Boolean
        get() {
            // Any side type other than LONG is treated as short by calculateRoe.
            return (positionSide.type == TradingConstants.PositionSide.LONG)
        }

    //endregion
}
