/*
 * Exposes the same pass-through as MarketInfoPairLookup: both strings go unchanged, in order, to
 * the repository's getMarketInfoItem.
 */
package app.scalping.db

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository

internal object MarketInfoPairLookupAlt : (String, String) -> ExchangeInfoItem {
    override fun invoke(s: String, t: String): ExchangeInfoItem =
        OrdersRepository.getInstance().getMarketInfoItem(s, t)
}
