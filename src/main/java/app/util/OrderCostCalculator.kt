/*
 * Computes order sizes, costs and quote values for inverse, quanto and plain linear instruments,
 * using a different price formula for each kind. Prices come from effectivePrice, which every
 * sizing path calls first. solveOrderSize finds an order size by bisection: it calls
 * calculateOrderCost on each guess until the cost falls just under a target. availableBalance and
 * freeMargin feed a balance into that search. Results are snapped to the instrument's decimals and
 * tick or lot size through the format helpers. solveOrderSize also records its inputs and result
 * in private fields.
 */
package app.util

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLeverageItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarkInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalancesItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketPricesInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPositionInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTicker24hItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderRequest
import app.chart2.PositionSummary

/**
 * The class is abstract and every member is open, so subclasses can replace any formula; the
 * quanto branches depend on their unscaledRate override.
 */
abstract class OrderCostCalculator {

    companion object {
        /**
         * Caps the bisection loop in solveOrderSize, so it ends even when the cost never lands
         * inside the acceptance band.
         */
        const val MAX_ITERATIONS = 25
        /**
         * The search accepts a size when target/cost is between 1 and this value, so the cost is
         * at most the target and at least about 99.5% of it. maxOrderValue also uses this value as
         * its closeness threshold.
         */
        const val PROBE_MARGIN_BUFFER = 1.005
        /**
         * Tighter band used when there is no open position entry: the cost must reach about 99.9%
         * of the target.
         */
        const val DEFAULT_PROBE_MARGIN_BUFFER = 1.001
        /**
         * formatPrice treats a leftover and a tick as equal when the larger is under 1.0002 times
         * the smaller.
         */
        const val FLOAT_COMPARISON_TOLERANCE = 1.0002
        /**
         * The first search ceiling is twice the first guess, and the ceiling is doubled again
         * while guesses stay too cheap.
         */
        const val BINARY_SEARCH_CEILING_MULTIPLIER = 2.0
    }

    // Inputs and result of the last order size search
    private var lastTargetCost: Double = 0.0
    private var lastLeverage: Double = 0.0
    private var lastMarkPrice: Double = 0.0
    private var lastReferencePrice: Double = 0.0
    private var lastOrderSize: Double = 0.0
    private var lastSymbol: String = ""

    /**
     * Converts a quote-side value into a quantity. Inverse instruments multiply by price, quanto
     * divides by unscaledRate, and linear divides by price, so 100 at price 50 gives 2.
     */
    open fun scaleToQuantity(value: Double, orderRequest: KTOrderRequest, ticker24hItem: KTTicker24hItem): Double {
        if (orderRequest.infoItem.isInverse()) {
            return MarketFormatUtils.multiplyRounded(value, orderRequest.getEffectivePrice(ticker24hItem))
        } else if (orderRequest.infoItem.isQuanto()) {
            val rate = unscaledRate(orderRequest.infoItem, orderRequest.getEffectivePrice(ticker24hItem))
            return MarketFormatUtils.safeDivide(value, rate)
        } else {
            return MarketFormatUtils.safeDivide(value, orderRequest.getEffectivePrice(ticker24hItem))
        }
    }

    /**
     * Applies the same three formulas as scaleToQuantity, but to the request's totalValue.
     */
    open fun orderValue(orderRequest: KTOrderRequest, ticker24hItem: KTTicker24hItem): Double {
        return if (orderRequest.infoItem.isInverse()) {
            MarketFormatUtils.multiplyRounded(orderRequest.totalValue, orderRequest.getEffectivePrice(ticker24hItem))
        } else if (orderRequest.infoItem.isQuanto()) {
            val rate = unscaledRate(orderRequest.infoItem, orderRequest.getEffectivePrice(ticker24hItem))
            MarketFormatUtils.safeDivide(orderRequest.totalValue, rate)
        } else {
            MarketFormatUtils.safeDivide(orderRequest.totalValue, orderRequest.getEffectivePrice(ticker24hItem))
        }
    }

    /**
     * The result is always scaled by the position's fee factor. In fiat mode it is converted by
     * the quote-fiat price divided by the exchange-fiat price.
     */
    open fun positionValue(positionViewData: PositionSummary, pricesInfo: KTMarketPricesInfoItem, convertToFiat: Boolean): Double {
        val fee = positionViewData.getFee()
        return if (positionViewData.getInfo().isFutures()) {
            if (convertToFiat) {
                val tradingPrice = pricesInfo.exchangeFiatTicker.getPrice()
                val valueFiatPrice = pricesInfo.quoteFiatTicker.getPrice()
                (positionViewData.getPositionValue() * fee) * MarketFormatUtils.safeDivide(valueFiatPrice, tradingPrice)
            } else {
                (positionViewData.getAbsQuantity() * positionViewData.getMarketPrice(pricesInfo)) * fee
            }
        } else {
            if (convertToFiat) {
                val tradingPrice = pricesInfo.exchangeFiatTicker.getPrice()
                val valueFiatPrice = pricesInfo.quoteFiatTicker.getPrice()
                (positionViewData.getPositionValue() * fee) * MarketFormatUtils.safeDivide(valueFiatPrice, tradingPrice)
            } else {
                // A spot short without fiat conversion uses quantity times fee, with no price
                // factor.
                if (positionViewData.isShort()) {
                    positionViewData.getAbsQuantity() * fee
                } else {
                    (positionViewData.getAbsQuantity() * positionViewData.getMarketPrice(pricesInfo)) * fee
                }
            }
        }
    }

    /**
     * Bisects the order size whose calculateOrderCost best matches targetCost. The returned size
     * never costs more than the target, unless the iteration cap is hit first.
     */
    open fun solveOrderSize(
        targetCost: Double,
        orderRequest: KTOrderRequest,
        pricesInfo: KTMarketPricesInfoItem,
        ticker24hItem: KTTicker24hItem,
        markInfoItem: KTMarkInfoItem,
        leverageItem: KTLeverageItem,
        item: KTPositionInfoItem?
    ): Double {
        // A zero target returns at once, so the recorded fields keep their previous values.
        if (targetCost == 0.0) return 0.0

        val refPrice = effectivePrice(orderRequest, ticker24hItem)
        // Leverage below 1 (including 0) is raised to 1 for the first guess only;
        // calculateOrderCost applies its own leverage rule.
        val leverage = Math.max(1.0, leverageItem.getLeverageValueForSide())
        var lowerBound = 0.0
        var upperBound: Double
        var guess: Double

        // The first guess is target times leverage, turned into a size. For linear instruments
        // this uses the mark price, not the reference price: target 100, mark 50, leverage 10
        // gives a guess of 20 and a ceiling of 40.
        if (orderRequest.infoItem.isInverse()) {
            guess = MarketFormatUtils.multiplyRounded(MarketFormatUtils.multiplyRounded(targetCost, refPrice), leverage)
        } else if (orderRequest.infoItem.isQuanto()) {
            guess = MarketFormatUtils.multiplyRounded(MarketFormatUtils.safeDivide(targetCost, unscaledRate(orderRequest.infoItem, refPrice)), leverage)
        } else {
            guess = MarketFormatUtils.multiplyRounded(MarketFormatUtils.safeDivide(targetCost, markInfoItem.getMarkPrice()), leverage)
        }

        // Outside hedge mode, or for sell orders, getEntry receives true; only a hedge-mode buy
        // asks for the other entry.
        val positionEntry = if (item != null) item.getEntry(!item.isHedgeMode() || !orderRequest.isBuy) else null
        val probeMargin = if (positionEntry != null && positionEntry.hasPosition()) PROBE_MARGIN_BUFFER else DEFAULT_PROBE_MARGIN_BUFFER
        upperBound = guess * BINARY_SEARCH_CEILING_MULTIPLIER

        lastTargetCost = targetCost
        lastLeverage = leverage
        lastMarkPrice = markInfoItem.getMarkPrice()
        lastReferencePrice = refPrice
        lastSymbol = orderRequest.infoItem.getSymbol()

        // Bisect the size until its cost lies between the target and target * probeMargin
        var iterations = 0
        while (true) {
            val calculatedCost = calculateOrderCost(orderRequest, pricesInfo, ticker24hItem, markInfoItem, leverageItem, item, guess)
            val nextGuess: Double

            // A size that is too expensive becomes the new ceiling, and the next guess is the
            // midpoint toward the floor.
            if (calculatedCost > targetCost) {
                nextGuess = MarketFormatUtils.safeDivide(lowerBound + guess, 2.0)
                upperBound = guess
            } else if (calculatedCost < targetCost) {
                // The guess has reached the ceiling, so the ceiling doubles to let the search grow
                // past the first estimate.
                if (upperBound == guess) {
                    upperBound = guess * BINARY_SEARCH_CEILING_MULTIPLIER
                }
                nextGuess = MarketFormatUtils.safeDivide(upperBound + guess, 2.0)
                lowerBound = guess
            } else {
                break
            }

            // Example with leverage 10, price 50 and taker fee 0.001: size 20 costs 102.1 against
            // a target of 100. The ratio is about 0.98, so the loop continues with a next guess of
            // 10.
            val ratio = MarketFormatUtils.safeDivide(targetCost, calculatedCost)
            iterations++
            val converged = !(ratio < 1.0) && !(ratio > probeMargin)

            // On exit the current guess, not nextGuess, is kept, because only that guess has a
            // measured cost.
            if (converged || iterations >= MAX_ITERATIONS) {
                break
            }
            guess = nextGuess
        }

        // The result is rounded by roundToPrecision, which follows the price decimals and tick
        // size in formatPrice.
        lastOrderSize = roundToPrecision(guess, orderRequest.infoItem)
        return lastOrderSize
    }

    /**
     * Cost is the margin (base value / leverage) plus the taker fee on the base value plus (base +
     * margin). With base 1000, leverage 10 and fee 0.001, that is 100 + 2100 × 0.001 = 102.1.
     */
    open fun calculateOrderCost(
        orderRequest: KTOrderRequest,
        pricesInfo: KTMarketPricesInfoItem,
        ticker24hItem: KTTicker24hItem,
        markInfoItem: KTMarkInfoItem,
        leverageItem: KTLeverageItem,
        item: KTPositionInfoItem?,
        size: Double = orderRequest.amountValue
    ): Double {
        val infoItem = orderRequest.infoItem
        var leverage = leverageItem.getLeverageValueForSide()
        var cost = 0.0
        // A side leverage of 0 falls back to the maximum leverage. If that is also 0, the cost is
        // 0.
        if (leverage == 0.0) {
            leverage = leverageItem.getMaxLeverageValue()
            if (leverage == 0.0) return 0.0
        }

        val price = effectivePrice(orderRequest, ticker24hItem)
        // A non-positive price leaves the cost at 0. A search driven by this method then keeps
        // raising its guess until the iteration cap.
        if (price > 0.0) {
            val baseValue = unscaledRate(infoItem, price) * size
            val withMargin = MarketFormatUtils.safeDivide(1.0, leverage) * baseValue + baseValue
            cost = MarketFormatUtils.safeDivide(1.0, leverage) * baseValue + (baseValue + withMargin) * infoItem.getTakerFee()
        }
        return cost
    }

    open fun availableBalance(
        orderRequest: KTOrderRequest,
        balancesItem: KTMarketBalancesItem,
        pricesInfo: KTMarketPricesInfoItem,
        ticker24hItem: KTTicker24hItem,
        markInfoItem: KTMarkInfoItem,
        leverageItem: KTLeverageItem,
        item: KTPositionInfoItem?
    ): Double {
        effectivePrice(orderRequest, ticker24hItem)
        // Futures return the largest order size the available quote balance can pay for. Spot
        // returns the available base balance rounded by roundToPrecision, or 0 when there is no
        // base balance.
        return if (orderRequest.infoItem.isFutures()) {
            val quoteBalance = balancesItem.quoteBalance
            if (quoteBalance != null) {
                solveOrderSize(quoteBalance.available, orderRequest, pricesInfo, ticker24hItem, markInfoItem, leverageItem, item)
            } else 0.0
        } else {
            val baseBalance = balancesItem.baseBalance
            val availableBase = baseBalance?.available ?: 0.0
            roundToPrecision(availableBase, orderRequest.infoItem)
        }
    }

    open fun freeMargin(
        orderRequest: KTOrderRequest,
        balancesItem: KTMarketBalancesItem,
        pricesInfo: KTMarketPricesInfoItem,
        ticker24hItem: KTTicker24hItem,
        markInfoItem: KTMarkInfoItem,
        leverageItem: KTLeverageItem,
        item: KTPositionInfoItem?
    ): Double {
        val refPrice = effectivePrice(orderRequest, ticker24hItem)
        val infoItem = orderRequest.infoItem
        // For futures, the solved size is turned back into a quote value: divided by the price for
        // inverse, multiplied by unscaledRate for quanto, and multiplied by the price otherwise.
        // Spot returns the quote balance unrounded.
        return if (infoItem.isFutures()) {
            val quoteBalance = balancesItem.quoteBalance
            if (quoteBalance != null) {
                val available = quoteBalance.available
                when {
                    infoItem.isInverse() -> {
                        val size = solveOrderSize(available, orderRequest, pricesInfo, ticker24hItem, markInfoItem, leverageItem, item)
                        MarketFormatUtils.safeDivide(size, refPrice)
                    }
                    infoItem.isQuanto() -> {
                        val size = solveOrderSize(available, orderRequest, pricesInfo, ticker24hItem, markInfoItem, leverageItem, item)
                        MarketFormatUtils.multiplyRounded(size, unscaledRate(orderRequest.infoItem, refPrice))
                    }
                    else -> {
                        val size = solveOrderSize(available, orderRequest, pricesInfo, ticker24hItem, markInfoItem, leverageItem, item)
                        MarketFormatUtils.multiplyRounded(size, refPrice)
                    }
                }
            } else 0.0
        } else {
            val quoteBalance = balancesItem.quoteBalance
            if (quoteBalance != null) quoteBalance.available else 0.0
        }
    }

    /**
     * The reverse of scaleToQuantity: inverse divides by price, while quanto and linear multiply.
     * The value then goes through the quote currency's formatting and is parsed back, so the
     * number carries display rounding.
     */
    open fun sellValue(baseAmount: Double, orderRequest: KTOrderRequest, ticker24hItem: KTTicker24hItem): Double {
        val infoItem = orderRequest.infoItem
        val quoteValue = if (infoItem.isInverse()) {
            MarketFormatUtils.safeDivide(baseAmount, orderRequest.getEffectivePrice(ticker24hItem))
        } else if (infoItem.isQuanto()) {
            MarketFormatUtils.multiplyRounded(baseAmount, unscaledRate(infoItem, orderRequest.getEffectivePrice(ticker24hItem)))
        } else {
            MarketFormatUtils.multiplyRounded(baseAmount, orderRequest.getEffectivePrice(ticker24hItem))
        }
        val formatted = MarketFormatUtils.formatCurrencyAmount(infoItem.getQuoteCurrency(), quoteValue, orderRequest.getEffectivePrice(ticker24hItem), true)
        return MarketFormatUtils.parseDoubleOrZero(formatted)
    }

    open fun maxOrderValue(orderRequest: KTOrderRequest, ticker24hItem: KTTicker24hItem): Double {
        val infoItem = orderRequest.infoItem
        var computed = if (infoItem.isInverse()) {
            MarketFormatUtils.safeDivide(orderRequest.amountValue, orderRequest.getEffectivePrice(ticker24hItem))
        } else if (infoItem.isQuanto()) {
            val rate = unscaledRate(infoItem, orderRequest.getEffectivePrice(ticker24hItem))
            MarketFormatUtils.multiplyRounded(orderRequest.amountValue, rate)
        } else {
            MarketFormatUtils.multiplyRounded(orderRequest.amountValue, orderRequest.getEffectivePrice(ticker24hItem))
        }

        // A computed value within 0.5% of a positive totalValue, on either side, is replaced by
        // totalValue. With total 100, computed 100.3 gives 100, while computed 101 stays 101.
        if (orderRequest.totalValue > 0.0 && computed > 0.0) {
            val ratio = if (orderRequest.totalValue > computed) {
                MarketFormatUtils.safeDivide(orderRequest.totalValue, computed) < PROBE_MARGIN_BUFFER
            } else {
                orderRequest.totalValue < computed && MarketFormatUtils.safeDivide(computed, orderRequest.totalValue) < PROBE_MARGIN_BUFFER
            }
            computed = if (ratio) orderRequest.totalValue else computed
        }

        val formatted = MarketFormatUtils.formatCurrencyAmount(infoItem.getQuoteCurrency(), computed, orderRequest.getEffectivePrice(ticker24hItem), true)
        return MarketFormatUtils.parseDoubleOrZero(formatted)
    }

    /**
     * By default the rate equals the price, which makes quanto formulas behave like linear ones.
     */
    open fun unscaledRate(infoItem: ExchangeInfoItem, rate: Double): Double = rate

    /**
     * Market orders use the ask for a buy and the bid for a sell. Other orders use priceValue,
     * then activatePriceValue, then the same ticker side. A remaining 0 is looked up in PriceCache
     * by symbol and trading mode.
     */
    open fun effectivePrice(orderRequest: KTOrderRequest, ticker24hItem: KTTicker24hItem): Double {
        var price = if (orderRequest.isMarketType) {
            if (orderRequest.isBuy) ticker24hItem.askPrice else ticker24hItem.bidPrice
        } else {
            var p = orderRequest.priceValue
            if (p == 0.0 && orderRequest.activatePriceValue > 0.0) {
                p = orderRequest.activatePriceValue
            }
            if (p == 0.0) {
                if (orderRequest.isBuy) ticker24hItem.askPrice else ticker24hItem.bidPrice
            } else p
        }
        if (price == 0.0) {
            price = PriceCache.getPrice(orderRequest.infoItem.getSymbol(), orderRequest.infoItem.getTradingMode())
        }
        return price
    }

    /**
     * Goes through a string so that formatPrice can count and trim decimals.
     */
    open fun roundToPrecision(value: Double, infoItem: ExchangeInfoItem): Double {
        val str = MarketFormatUtils.getStringValue(value)
        return MarketFormatUtils.parseDoubleOrZero(formatPrice(str, infoItem))
    }

    /**
     * First trims to the price decimals, then floors to a multiple of the tick. If the floored-off
     * remainder is within 0.02% of a full tick, one tick is added back, which covers division
     * landing just under a whole count. Example: tick 0.5 and 1.5/0.5 giving 2.9999 floors to 1.0;
     * the remainder 0.5 matches the tick, so the result becomes 1.5.
     */
    open fun formatPrice(value: String, infoItem: ExchangeInfoItem): String {
        var result = value
        if (MarketFormatUtils.countDecimalPlaces(result) > infoItem.getPriceDecimals()) {
            result = MarketFormatUtils.formatAmountDecimals(MarketFormatUtils.parseDoubleOrZero(result), infoItem.getPriceDecimals())
        }
        val tickSize = infoItem.getTickSize()
        if (tickSize > 0.0) {
            val ticks = MarketFormatUtils.safeDivide(MarketFormatUtils.parseDoubleOrZero(result), tickSize).toLong().toDouble()
            result = MarketFormatUtils.getStringValue(MarketFormatUtils.multiplyRounded(ticks, tickSize))
            // The remainder is measured against the untrimmed input, so decimals trimmed earlier
            // also count toward it.
            val delta = MarketFormatUtils.parseDoubleOrZero(value) - MarketFormatUtils.parseDoubleOrZero(result)
            if (delta > 0.0 && MarketFormatUtils.safeDivide(Math.max(tickSize, delta), Math.min(tickSize, delta)) < FLOAT_COMPARISON_TOLERANCE) {
                result = MarketFormatUtils.getStringValue(MarketFormatUtils.parseDoubleOrZero(result) + tickSize)
            }
        }
        // Negative results become "0".
        return if (MarketFormatUtils.parseDoubleOrZero(result) < 0.0) "0" else result
    }

    open fun formatQuantity(value: String, infoItem: ExchangeInfoItem): String {
        var result = value
        if (MarketFormatUtils.countDecimalPlaces(result) > infoItem.getAmountDecimals()) {
            result = MarketFormatUtils.formatAmountDecimals(MarketFormatUtils.parseDoubleOrZero(result), infoItem.getAmountDecimals())
        }
        val lotSize = infoItem.getLotSize()
        // Lot flooring applies only when the lot size is above 1; smaller lots rely on decimal
        // trimming and roundLastDigitUp.
        if (lotSize > 1.0) {
            result = MarketFormatUtils.getStringValue(MarketFormatUtils.multiplyRounded(MarketFormatUtils.safeDivide(MarketFormatUtils.parseDoubleOrZero(result), lotSize).toLong().toDouble(), lotSize))
        }
        val loteMax = MarketFormatUtils.roundLastDigitUp(MarketFormatUtils.parseDoubleOrZero(result), infoItem.getLotSize(), infoItem.getAmountDecimals())
        val formatted = MarketFormatUtils.getStringValue(loteMax)
        // Negative results become "0", the same as in formatPrice.
        return if (MarketFormatUtils.parseDoubleOrZero(formatted) < 0.0) "0" else formatted
    }

    /**
     * Returns its input unchanged.
     */
    open fun passThroughText(value: String, infoItem: ExchangeInfoItem): String = value

}
