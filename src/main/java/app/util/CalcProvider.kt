/*
 * Routes trading calculations and formatting through one shared OrderCostCalculator, held in a
 * private companion field that starts as DefaultNum. Each wrapper, except getContractValue, hands
 * its arguments unchanged to a single calculator method and returns that result, so the wrapper's
 * name and the calculator method it reaches often differ. getContractValue is the only function
 * here that does its own arithmetic.
 */
package app.util

import app.chart2.PositionSummary
import app.ext.DefaultNum
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLeverageItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarkInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalancesItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketPricesInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPositionInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTicker24hItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderRequest

/**
 * Holds no instance state, so every function is called on the class name through its companion
 * object.
 */
abstract class CalcProvider {
    companion object {
        /**
         * Every wrapper reads this field at call time, and nothing here reassigns it, so all
         * callers share the DefaultNum instance.
         */
        private var calculator: OrderCostCalculator = DefaultNum()

        /**
         * Returns the same shared instance, giving access to calculator methods that have no
         * wrapper here.
         */
        fun getCalculator(): OrderCostCalculator = calculator

        /**
         * The amount is passed through unchanged to scaleToQuantity, and the ticker supplies the
         * market data it needs.
         */
        fun calcQuantityForPrice(amount: Double, orderRequest: KTOrderRequest, ticker24hItem: KTTicker24hItem): Double =
            calculator.scaleToQuantity(amount, orderRequest, ticker24hItem)

        fun calcRiskAmount(orderRequest: KTOrderRequest, ticker24hItem: KTTicker24hItem): Double =
            calculator.orderValue(orderRequest, ticker24hItem)

        /**
         * isBuyOrder is passed straight through to positionValue, which decides how the side
         * affects the result.
         */
        fun calcPositionPnl(positionViewData: PositionSummary, pricesInfo: KTMarketPricesInfoItem, isBuyOrder: Boolean): Double =
            calculator.positionValue(positionViewData, pricesInfo, isBuyOrder)

        // The calculator's own default is used for its trailing argument.
        fun calcLiquidationPrice(
            orderRequest: KTOrderRequest,
            pricesInfo: KTMarketPricesInfoItem,
            ticker24hItem: KTTicker24hItem,
            markInfoItem: KTMarkInfoItem,
            leverageItem: KTLeverageItem,
            posItem: KTPositionInfoItem?
        ): Double = calculator.calculateOrderCost(orderRequest, pricesInfo, ticker24hItem, markInfoItem, leverageItem, posItem)

        /**
         * posItem defaults to null here, unlike calcLiquidationPrice, where the caller must supply
         * it even if it is null.
         */
        fun calcInitialMargin(
            orderRequest: KTOrderRequest,
            balancesItem: KTMarketBalancesItem,
            pricesInfo: KTMarketPricesInfoItem,
            ticker24hItem: KTTicker24hItem,
            markInfoItem: KTMarkInfoItem,
            leverageItem: KTLeverageItem,
            posItem: KTPositionInfoItem? = null,
        ): Double = calculator.availableBalance(orderRequest, balancesItem, pricesInfo, ticker24hItem, markInfoItem, leverageItem, posItem)

        /**
         * This takes the same arguments as calcInitialMargin but routes them to freeMargin instead
         * of availableBalance.
         */
        fun calcMaintenanceMargin(
            orderRequest: KTOrderRequest,
            balancesItem: KTMarketBalancesItem,
            pricesInfo: KTMarketPricesInfoItem,
            ticker24hItem: KTTicker24hItem,
            markInfoItem: KTMarkInfoItem,
            leverageItem: KTLeverageItem,
            posItem: KTPositionInfoItem? = null,
        ): Double = calculator.freeMargin(orderRequest, balancesItem, pricesInfo, ticker24hItem, markInfoItem, leverageItem, posItem)

        /**
         * This delegates to sellValue with the same argument order as calcQuantityForPrice.
         */
        fun calcStopPrice(amount: Double, orderRequest: KTOrderRequest, ticker24hItem: KTTicker24hItem): Double =
            calculator.sellValue(amount, orderRequest, ticker24hItem)

        fun calcEntryPrice(orderRequest: KTOrderRequest, ticker24hItem: KTTicker24hItem): Double =
            calculator.maxOrderValue(orderRequest, ticker24hItem)

        /**
         * Rounding is left entirely to the calculator's roundToPrecision, using the market's
         * ExchangeInfoItem.
         */
        fun roundToTickSize(value: Double, infoItem: ExchangeInfoItem): Double =
            calculator.roundToPrecision(value, infoItem)

        fun formatPrice(value: String, infoItem: ExchangeInfoItem): String =
            calculator.formatPrice(value, infoItem)

        fun formatQuantity(value: String, infoItem: ExchangeInfoItem): String =
            calculator.formatQuantity(value, infoItem)

        /**
         * Rate text goes to passThroughText.
         */
        fun formatRate(value: String, infoItem: ExchangeInfoItem): String =
            calculator.passThroughText(value, infoItem)

        /**
         * The arguments reach unscaledRate with infoItem first and qty second.
         */
        fun calcNotional(infoItem: ExchangeInfoItem, qty: Double): Double =
            calculator.unscaledRate(infoItem, qty)

        /**
         * Value of one contract at the given price, in the settle coin: size times price for
         * linear markets, size divided by price for inverse ones (a size of 0 counts as 1).
         */
        fun getContractValue(infoItem: ExchangeInfoItem, price: Double): Double {
            // A contractSize of zero or below is treated as 1.0, so a market without a size is
            // valued per unit.
            val size = if (infoItem.contractSize > 0.0) infoItem.contractSize else 1.0
            // For example, a linear market with size 0.01 at price 30000 gives 300, and an inverse
            // market with size 100 at price 25000 gives 0.004.
            return if (infoItem.isInverse) MarketFormatUtils.safeDivide(size, price) else size * price
        }

        /**
         * Fee requests go to effectivePrice with the order and the ticker.
         */
        fun calcFee(orderRequest: KTOrderRequest, ticker24hItem: KTTicker24hItem): Double =
            calculator.effectivePrice(orderRequest, ticker24hItem)
    }
}
