/*
 * Turns the shared OrdersRepository instance into a three-string function that looks up an
 * ExchangeInfoItem from base, quote and exchange.
 */
package ralvovo.data

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository

internal object ExchangeInfoLookup2 : (String, String, String) -> ExchangeInfoItem {
    override fun invoke(base: String, quote: String, exchange: String): ExchangeInfoItem {
        // Every call passes false as the third argument, so callers cannot choose it.
        return OrdersRepository.getInstance().getExchangeInfoItem(base, quote, false, exchange)
    }
}
