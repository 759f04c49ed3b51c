/*
 * Holds the display text of one row. fiatValue and quoteValue are stored as strings, and the
 * formatted getters re-parse them through parseDoubleOrZero on each read before applying
 * formatSmallValue.
 */
package app.chart2

import app.util.MarketFormatUtils

class TradeRow(
    var type: OrderSide = OrderSide.BUY,
    var amount: String = "",
    var amountCurrency: String = "",
    var price: String = "",
    var priceCurrency: String = "",
    var fiatValue: String = "",
    var quoteValue: String = ""
) {

    val formattedFiatValue: String
        get() = MarketFormatUtils.formatSmallValue(MarketFormatUtils.parseDoubleOrZero(fiatValue))
    
    val formattedQuoteValue: String
        get() = MarketFormatUtils.formatSmallValue(MarketFormatUtils.parseDoubleOrZero(quoteValue))
}
