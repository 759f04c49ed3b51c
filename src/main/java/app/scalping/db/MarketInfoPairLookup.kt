/*
 * Exposes the repository's market-info lookup as a two-string function value, passing both strings
 * unchanged and in order to getMarketInfoItem.
 */
package app.scalping.db

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository

internal object MarketInfoPairLookup : (String, String) -> ExchangeInfoItem {
    override fun invoke(s: String, t: String): ExchangeInfoItem =
        OrdersRepository.getInstance().getMarketInfoItem(s, t)
}
