/*
 * Tracks one market position and its profit. updateFromTrades rebuilds the signed quantity and
 * average entry price from a trade list. calculateProfit sums realized profit and fees.
 * recalculate derives unrealized profit, totals and percentages from current prices. Results live
 * in private fields shared by these methods, so recalculate gives current figures only after the
 * other two have run, because it reads the quantity, averagePrice, realizedProfit and fee fields
 * they set. The getters and text methods only read or format stored fields, scaling fiat values by
 * the user's fiat rate.
 */
package app.chart2

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketPricesInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPartialTradeDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTUserFiatInfo
import app.util.CalcProvider
import app.util.MarketFormatUtils
import kotlin.math.abs
import kotlin.math.absoluteValue

/**
 * Quantity is signed: positive for long, negative for short, zero for no position. defaultFee is
 * the fallback fee fraction when no fee was learned from trades, and feeFree forces a zero fee.
 */
class PositionSummary(
    infoItem: ExchangeInfoItem = ExchangeInfoItem(),
    private var quantity: Double = 0.0,
    private var averagePrice: Double = 0.000,
    private var priceChangePercent: Double = 0.0,
    private var profitPercent: Double = 0.0,
    private var fee: Double = 0.00,
    private var defaultFee: Double = 0.001,
    private var feeFree: Boolean = false,
    private var feeRate: Double = 1.0) : FeeValueCalculator() {

    private var info: ExchangeInfoItem = infoItem
    private var realizedProfit: Double = 0.0
    private var realizedProfitFiat: Double = 0.0
    private var unrealizedProfit: Double = 0.0
    private var unrealizedProfitFiat: Double = 0.0
    private var tradeProfitFiat: Double = 0.0
    private var realizedFees = 0.0
    private var unrealizedFees = 0.0
    private var tradeFees = 0.0
    private var unrealizedFeesFiat = 0.0
    private var sessionProfit = 0.0
    private var sessionProfitText = ""
    private var totalValueFiat = 0.0
    private var totalProfit = 0.0


    /**
     * Overrides the passed defaultFee by mode: 0.1% for exchange mode, 0.05% for futures,
     * otherwise the constructor value stays. Exchange mode is checked first.
     */
    init {
        if (info.isExchangeMode()) {
            defaultFee = 0.001
        } else if (info.isFutures()) {
            defaultFee = 0.0005
        }
    }


    fun getQuantity() = quantity

    /** Realized profit in the stable (fiat-rate) unit; stored with the lite open session. */
    var realizedProfitStable: Double
        get() = realizedProfitFiat
        set(value) { realizedProfitFiat = value }
    /**
     * Converts the stored fiat total by the user's fiat rate before rounding.
     */
    fun getTotalValueFiatText(userFiatInfo: KTUserFiatInfo): String = MarketFormatUtils.rnd(MarketFormatUtils.rmult(totalValueFiat, userFiatInfo.fiatRate))

    /**
     * Fee fraction used for opening fees: zero when updateFees found a fee-free trade, otherwise
     * the learned fee. A learned fee of exactly 0.0 falls back to defaultFee, e.g. 0.0005 in
     * futures mode.
     */
    fun getFee() : Double {
        if (feeFree) return 0.0
        return if (fee == 0.0) defaultFee else fee
    }

    fun getUnrealizedProfitFiatText(userFiatInfo: KTUserFiatInfo): String = MarketFormatUtils.rndS(MarketFormatUtils.rmult(unrealizedProfitFiat, userFiatInfo.fiatRate))
    fun getUnrealizedProfit() = unrealizedProfit
    fun getUnrealizedProfitText(): String = MarketFormatUtils.amt(info.quoteCurrency, unrealizedProfit, 0.0)

    /**
     * Copies every field except info, so the target keeps its own exchange info; returns this for
     * chaining.
     */
    fun copyFrom(item: PositionSummary): PositionSummary {

        quantity = item.quantity
        averagePrice = item.averagePrice
        priceChangePercent = item.priceChangePercent
        profitPercent = item.profitPercent
        fee = item.fee
        defaultFee = item.defaultFee
        feeFree = item.feeFree
        feeRate = item.feeRate
        realizedProfit = item.realizedProfit
        realizedProfitFiat = item.realizedProfitFiat
        unrealizedProfit = item.unrealizedProfit
        unrealizedProfitFiat = item.unrealizedProfitFiat
        tradeProfitFiat = item.tradeProfitFiat
        realizedFees = item.realizedFees
        unrealizedFees = item.unrealizedFees
        tradeFees = item.tradeFees
        unrealizedFeesFiat = item.unrealizedFeesFiat
        sessionProfit = item.sessionProfit
        sessionProfitText = item.sessionProfitText
        totalValueFiat = item.totalValueFiat
        totalProfit = item.totalProfit
        return this

    }

    fun hasPosition(): Boolean = quantity != 0.0
    /**
     * A zero quantity also counts as long, so callers check hasPosition first.
     */
    fun isLong(): Boolean = quantity >= 0.0
    fun isShort(): Boolean = quantity < 0.0

    fun updateFromTrades(trades: ArrayList<KTPartialTradeDetailItem>) {

        var avgPrice: Double
        var posAmount = 0.0
        var posValue = 0.0
        val tradesReversed: ArrayList<TradeValue> = ArrayList()
        val plTrades : ArrayList<TradeValue> = ArrayList()

        trades.forEach { item ->
            tradesReversed.add(0, TradeValue(abs(item.getFilledAmountValue()), item.getExecutedPriceAmount(), item.isBuy()))
        }

        tradesReversed.forEach { trade ->


            if (plTrades.isEmpty()) {
                plTrades.add(trade)
            } else {
                // All lots in plTrades share one side, so the first lot's side is the side of the
                // whole open position.
                if (trade.isBuy == plTrades.first().isBuy) {
                    plTrades.add(trade)
                } else {
                    // Opposite side: close the open trades oldest first; any remainder opens a position on the new side
                    var tempPosAmount = trade.amount
                    val iterator = plTrades.iterator()
                    while(iterator.hasNext()) {
                        val item = iterator.next()
                        // A lot no larger than the remainder closes completely. A larger lot is
                        // reduced in place, which works because TradeValue.amount is mutable.
                        if (item.amount <= tempPosAmount) {
                            iterator.remove()
                            tempPosAmount = MarketFormatUtils.rsub(tempPosAmount, item.amount)
                        } else if (item.amount > tempPosAmount)   {
                            item.amount = MarketFormatUtils.rsub(item.amount, tempPosAmount)

                            tempPosAmount = 0.0
                        }
                        // Stops once the closing trade is used up, so later lots are not touched.
                        if (tempPosAmount == 0.0) break
                    }
                    // A leftover amount flips the position: one buy lot of 1 followed by a sell of
                    // 3 leaves a sell lot of 2 at the sell price.
                    if (tempPosAmount > 0.0) {
                        plTrades.add(TradeValue(tempPosAmount, trade.price, trade.isBuy))
                    }
                }
            }
        }

        // posValue sums amount times price over the remaining lots. Because they share one side,
        // posAmount ends as their signed total.
        plTrades.forEach { trade ->
            posValue = MarketFormatUtils.radd(posValue, MarketFormatUtils.rmult(trade.amount, trade.price))
            if (trade.isBuy)  {
                posAmount = MarketFormatUtils.radd(posAmount, trade.amount)
            } else {
                posAmount =  MarketFormatUtils.rsub(posAmount, trade.amount)
            }
        }

        avgPrice = MarketFormatUtils.safediv(posValue, abs(posAmount))

        quantity = posAmount
        averagePrice = avgPrice
    }

    /**
     * Realized profit is the net cash flow over all given trades: sells add their total value and
     * buys subtract it. Each fee amount is weighted by calculateFee for its asset, then the sum is
     * divided by coinPrice into quote units. Example: buy 100, sell 110, weighted fees 0.2,
     * coinPrice 1 gives realizedProfit 9.8 and realizedProfitFiat 9.8.
     */
    fun calculateProfit(
        trades: ArrayList<KTPartialTradeDetailItem>,
        userFiatInfo: KTUserFiatInfo,
        pricesInfo: KTMarketPricesInfoItem) {

        // 1 when the quote currency is itself fiat, else the quote-to-fiat rate.
        val coinPrice: Double = if (MarketFormatUtils.isFiatCurrency(info.quoteCurrency)) 1.0 else pricesInfo.quoteFiatRate

        var profit: Double = 0.0
        var feeValue : Double = 0.0



        trades.forEach { trade ->
            profit += if (trade.isBuy()) (-trade.getTotalValue()) else (trade.getTotalValue())
            feeValue += calculateFee(trade.feeAsset, info, pricesInfo) * trade.getFeeAmountValue()
        }

        // Refreshes fee and feeFree from these trades, which getFee later reads in recalculate.
        if (!trades.isEmpty()) {
            updateFees(trades, pricesInfo)
        }

        val feeConverted = MarketFormatUtils.safediv(feeValue, coinPrice)
        val profitConverted = profit - feeConverted
        val profitFiat = coinPrice * profitConverted

        realizedProfit = profitConverted
        realizedProfitFiat = profitFiat
        realizedFees = feeConverted
        // Keeps the unconverted fee sum; getFeesFiatText adds it to unrealized fiat fees.
        tradeFees = feeValue
        tradeProfitFiat = profitFiat
    }



    /**
     * Values the open position at bid for long or ask for short. A zero coinPrice, or, with a
     * position, a zero market price, ticker price or average price, sets sessionProfit to 0 and
     * returns early, leaving every other field at its previous value.
     */
    fun recalculate(
        userFiatInfo: KTUserFiatInfo,
        pricesInfo: KTMarketPricesInfoItem,
        excludePriceExchangeFee: Boolean
    ) {

        var coinPrice: Double

        // SETTING COIN PRICE
        coinPrice = if (MarketFormatUtils.isFiatCurrency(info.quoteCurrency)) 1.0 else pricesInfo.quoteFiatRate
        val marketPrice = getMarketPrice(pricesInfo)

        if (hasPosition() && marketPrice == 0.0) {
            sessionProfit = 0.0
            return
        }

        if (coinPrice == 0.0) {
            sessionProfit = 0.0
            return
        }

        if (hasPosition() && pricesInfo.tickerPrice == 0.0) {
            sessionProfit = 0.0
            return
        }

        if (this.hasPosition() && averagePrice == 0.0) {
            sessionProfit = 0.0
            return
        }

        var unrealizedProfit = 0.0
        var unrealizedProfitAmount = 0.0
        var value: Double = 0.0
        var unrealizedFees = 0.0
        var unrealizedFeesConverted = 0.0
        var invested = 0.0
        var openFee = 0.0
        var profit = 0.0

        // Example: long 2 @100, bid 110, fee 0.001. Cost is 200, invested -200, openFee 0.2, value
        // 220, and totalProfit becomes -200.2 + (220 - unrealizedFees).
        if (hasPosition() && averagePrice > 0) {

            val feePercent = getFee()
            val absQuantity = getAbsQuantity()
            value = abs(marketPrice * absQuantity)
            val cost = abs(absQuantity * averagePrice)
            // Signed opening cost: paid for a long, received for a short
            invested = if (isShort()) cost else -cost
            openFee = cost * feePercent
            // Currency whose fee factor calculateFee looks up: empty when excludePriceExchangeFee
            // is set, else base for shorts and quote for longs. Futures always use quote.
            var priceFiatCurrency = if (excludePriceExchangeFee)  "" else  if (isShort()) info.baseCurrency else  info.quoteCurrency
            if (info.isFutures()) priceFiatCurrency = info.quoteCurrency
            val closingFee = CalcProvider.calcPositionPnl(this, pricesInfo, excludePriceExchangeFee)
            // The CalcProvider result is scaled by that fee factor and divided by coinPrice, the
            // same quote-unit conversion calculateProfit uses.
            unrealizedFees = MarketFormatUtils.safediv(closingFee * calculateFee(priceFiatCurrency, info, pricesInfo), coinPrice)
            unrealizedFeesConverted = unrealizedFees * coinPrice

            // Negating a short's value makes closing a cost, so adding it to the positive invested
            // amount yields the short's gain.
            value = if (isShort()) -value else value
            profit += value

            unrealizedProfit = profit - unrealizedFees
            unrealizedProfitAmount = coinPrice * unrealizedProfit

        }

        this.unrealizedProfit = unrealizedProfit
        this.unrealizedProfitFiat = unrealizedProfitAmount
        this.unrealizedFees = unrealizedFees
        this.unrealizedFeesFiat = unrealizedFeesConverted

        // Includes opening cost, opening fee and unrealized result, but not realizedProfit, which
        // goes into sessionProfit instead.
        val totalProfitValue = invested - openFee + unrealizedProfit
        totalProfit = totalProfitValue

        sessionProfit = realizedProfit + unrealizedProfit
        totalValueFiat = realizedProfitFiat + unrealizedProfitAmount

        sessionProfitText = MarketFormatUtils.amt(info.quoteCurrency, sessionProfit, 0.0)
        if (hasPosition()) {
            val absValue = invested.absoluteValue
            // Closing value net of both fees, compared with absValue for the spot percentage.
            val absOneMinusFee = (profit - unrealizedFees - openFee).absoluteValue
            val direction = if (isLong()) 1 else -1
            profitPercent = if (info.isFutures()) {
                // feeRate acts as the leverage dividing the invested margin
                val x = MarketFormatUtils.safediv(totalProfitValue, MarketFormatUtils.safediv(absValue, feeRate))
                x * 100
            } else {
                (MarketFormatUtils.safediv(absOneMinusFee, absValue) - 1) * direction * 100
            }
            // Uses the ticker price, not the bid or ask used for value: ticker 105 over average
            // 100 gives 5%.
            priceChangePercent = (MarketFormatUtils.safediv(pricesInfo.tickerPrice, averagePrice) - 1) * 100
        } else {
            // priceChangePercent keeps its previous value when there is no position.
            profitPercent = 0.0
        }

    }

    fun setInfo(newInfo: ExchangeInfoItem) {
        this.info = newInfo
    }

    fun setFeeRate(rate: Double) {
        feeRate = rate
    }

    fun setTradeProfitFiat(inputValue: Double) {
        tradeProfitFiat = inputValue
    }

    fun setQuantity(inputValue: Double) { this.quantity = inputValue   }
    fun setFeeRateText(value: String) { feeRate = MarketFormatUtils.prettyRound(value) }
    fun setDefaultFeeText(value: String) { defaultFee = MarketFormatUtils.prettyRound(value) }

    /**
     * Each trade overwrites fee, so the last one wins, unless a trade with a zero fee amount
     * appears; that sets fee 0 and feeFree and stops. A base-asset fee is divided by filled
     * amount, a quote-asset fee by total value: fee 0.1 on total 100 gives 0.001.
     */
    fun updateFees(trades: ArrayList<KTPartialTradeDetailItem>, pricesInfo: KTMarketPricesInfoItem)  {

        if (!trades.isEmpty()) {

            var feeFree = false

            for (item in trades) {
                if (item.getFeeAmountValue() == 0.0) {
                    feeFree = true
                    fee = 0.0
                    break
                } else {
                    if (item.feeAsset == info.baseCurrency) {
                        fee = MarketFormatUtils.safediv(item.getFeeAmountValue(), item.getFilledAmountValue())
                    } else if (item.feeAsset == info.quoteCurrency) {
                        fee = MarketFormatUtils.safediv(item.getFeeAmountValue(), item.getTotalValue())
                    } else if (item.feeAsset == "" && "".length > 0 ) {
                        val exchangeFiatPrice = pricesInfo.exchangeFiatTicker.lastPrice
                        val quoteFiatPrice = pricesInfo.quoteFiatTicker.lastPrice

                        if (quoteFiatPrice > 0) {
                            val x = MarketFormatUtils.safediv(quoteFiatPrice, exchangeFiatPrice)
                            fee = MarketFormatUtils.safediv(item.getFeeAmountValue(), item.getTotalValue() * x)
                        } else if (MarketFormatUtils.isFiatCurrency(info.quoteCurrency)) {
                            fee = MarketFormatUtils.safediv(item.getFeeAmountValue(), item.getFilledAmountValue())
                        } else {
                            fee = 0.000
                        }

                    } else {

                        // Any other fee asset gets a fixed 0.1%, i.e. 0.001.
                        fee = 1.0 * 0.1 / 100

                    }
                }
            }

            // Only reached for a non-empty list; an empty list leaves fee and feeFree unchanged.
            this.feeFree = feeFree
        }
    }

    fun getAbsQuantity(): Double = abs(quantity)
    fun getAveragePrice(): Double = averagePrice
    fun getAverageCost(): Double = averagePrice

    /**
     * A long closes by selling at bid, a short by buying at ask; 0 without a position.
     */
    fun getMarketPrice(pricesInfo: KTMarketPricesInfoItem) : Double {
        return if (hasPosition()) {
            if (isLong()) {
                pricesInfo.ticker24hItem.bidPrice
            } else {
                pricesInfo.ticker24hItem.askPrice
            }
        } else {
            0.0
        }
    }

    fun getFeesFiatText(userFiatInfo: KTUserFiatInfo): String = MarketFormatUtils.rndS(MarketFormatUtils.rmult(tradeFees + unrealizedFeesFiat, userFiatInfo.fiatRate))
    /**
     * Sums realized and unrealized fees, both held in quote units.
     */
    fun getUnrealizedFeesText(): String = MarketFormatUtils.rndS(realizedFees + unrealizedFees)
    fun getAveragePriceText(): String = MarketFormatUtils.formattedToReq(averagePrice, info.allowedPriceDecimals)

    fun getInfo() : ExchangeInfoItem {return info}

    fun getProfitPercentText() : String {
        // Only strictly positive values get a '+'; zero gets none.
        return (if (profitPercent > 0)  "+" else "") + MarketFormatUtils.rndSS(profitPercent, 2)
    }
    fun getTotalProfitText()  : String  {
        return  (if (totalProfit > 0) "+" else "") + MarketFormatUtils.amt(info.quoteCurrency, totalProfit, 0.0)  }
    fun getTotalProfit() = totalProfit
    /**
     * Valued at the average entry price, not the current market price.
     */
    fun getApproximateValueText() : String {
        val value = abs(quantity * averagePrice)
        return  "\u2248" + MarketFormatUtils.amt(info.quoteCurrency, value.absoluteValue, 0.0)
    }
    fun getPositionValue() : Double  { return  abs(quantity * averagePrice)  }
    fun getPriceChangePercent() : Double { return priceChangePercent }
    fun getProfitPercent() : Double { return profitPercent }

    /**
     * Longs target a price above average, shorts below: average 100 and 5 gives 105 long, 95
     * short. Zero quantity counts as long.
     */
    fun getTargetPrice(profitPercent: Double): Double {
        val value = if (isLong()) {
            averagePrice * (1 + MarketFormatUtils.safediv(profitPercent, 100.0))
        } else {
            averagePrice * (1 - MarketFormatUtils.safediv(profitPercent, 100.0))
        }
        return value
    }

    fun getProfitFiatText(userFiatInfo: KTUserFiatInfo): String = MarketFormatUtils.rndS(MarketFormatUtils.rmult(realizedProfitFiat, userFiatInfo.fiatRate))
    fun getTradeProfitFiat() = tradeProfitFiat

    fun getRealizedProfit() = realizedProfit
    fun getRealizedProfitText(): String = MarketFormatUtils.amt(info.quoteCurrency, realizedProfit, 0.0)
    fun getTotalValueFiat() = totalValueFiat
    fun getSessionProfitFormatted(): String = MarketFormatUtils.amt(info.quoteCurrency, sessionProfit, 0.0)
    fun getSessionProfit() = sessionProfit
    fun getSessionProfitText() = sessionProfitText



}
