/*
 * Converts a fee into a fiat rate based on the asset the fee is charged in. An empty asset name
 * gives the exchange fiat rate, and the quote asset gives the quote fiat rate times the last
 * price.
 */
package app.chart2

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketPricesInfoItem
import app.util.MarketFormatUtils

abstract class FeeValueCalculator {

    fun calculateFee(feeAsset: String, infoItem: ExchangeInfoItem, pricesInfo: KTMarketPricesInfoItem): Double {
        // Branches are checked top to bottom. If quote and base assets are equal, the quote branch
        // wins, and an unmatched asset yields 0.0.
        when(feeAsset) {
            "" -> return pricesInfo.exchangeFiatRate
            infoItem.getQuoteAsset() -> return pricesInfo.quoteFiatRate * pricesInfo.ticker24hItem.lastPrice
            infoItem.getBaseAsset() -> {
                var rate = pricesInfo.quoteFiatRate
                if (MarketFormatUtils.isFiatCurrency(infoItem.getBaseAsset())) {
                    rate = 1.0
                }
                return rate
            }
            else ->  return 0.0
        }
    }
}
