/*
 * Callback contract for market data streams, covering connection state, errors, order books,
 * klines, 24h tickers, last trades, balances, market info and mark info. Five methods have empty
 * default bodies, so implementers must supply only the rest.
 */
package app.listener

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlineItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlinesList
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradeValueItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradesList
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarkInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalancesItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderBookItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTicker24hItem
import java.util.concurrent.CopyOnWriteArrayList

interface StreamListener {

    /**
     * The star projection erases the element type, so implementers must check or cast each item. A
     * CopyOnWriteArrayList can be iterated safely while another thread modifies it.
     */
    fun onListLoaded(items: CopyOnWriteArrayList<*>) {}

    /**
     * Receives the stream's new open or closed state.
     */
    fun onStateChanged(isOpen: Boolean)

    fun onError2(error: GenericError)

    fun onOrderBookLoaded(item: KTOrderBookItem) {}

    fun onOrderBookUpdated(item: KTOrderBookItem) {}

    fun onKlineLoaded(item: KTKlineItem) {}

    fun onKlinesLoaded(items: KTKlinesList)

    fun onTicker24hLoaded(item: KTTicker24hItem)

    fun onTicker24hUpdated(item: KTTicker24hItem)

    fun onTicker24hChanged(item: KTTicker24hItem)

    fun onLastTradeValueLoaded(item: KTLastTradeValueItem) {}

    fun onLastTradesLoaded(items: KTLastTradesList)

    fun onMarketBalancesLoaded(items: KTMarketBalancesItem)

    fun onMarketInfoLoaded(items: KTMarketInfoItem)

    fun onMarkInfoLoaded(items: KTMarkInfoItem)

    fun onOrderBookChanged(item: KTOrderBookItem)
}
