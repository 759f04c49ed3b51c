/*
 * Stores the last-searched symbol and the chosen trading market per trading mode in AppSettings,
 * and builds the market list for a mode from OrdersRepository with the main quote markets pinned
 * first.
 */
package app.billing

import app.core.AppSettings
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository
import java.util.Collections

open class TradingMarkets {

    fun saveLastSearch(symbol: String, tradingMode: String) {
        AppSettings.getInstance().saveLastSearch(symbol, tradingMode)
    }

    fun getLastSearchMarket(tradingMode: String): String {
        return AppSettings.getInstance().getLastSearchTradingMarket(tradingMode)
    }

    /**
     * Sorts the symbols, then moves each known market to the front in turn, so the last one moved
     * ends up first: sorted [ADA, BTC, ETH, USD, USDT] becomes [USDT, USD, BTC, ADA, ETH]. The
     * overall order is USDT, USD, BTC, USDT-PERP, INV-PERP, INV-FUT, USDT-M, then the rest
     * alphabetically. Matching ignores case, but the entry is re-added in upper case, and the list
     * is sorted and reordered in place.
     */
    fun getSortedMarkets(tradingMode: String): ArrayList<String> {
        val trMarkets = OrdersRepository.getInstance().getSymbolsForMarket(tradingMode)
        Collections.sort(trMarkets)
        // Each loop breaks right after the remove, which keeps the iterator from failing on the
        // modified list.
        for (marketIndex in trMarkets) {
            if (marketIndex.equals("USDT-M", true)) {
                trMarkets.remove(marketIndex)
                trMarkets.add(0, "USDT-M")
                break
            }
        }
        for (marketIndex in trMarkets) {
            if (marketIndex.equals("INV-FUT", true)) {
                trMarkets.remove(marketIndex)
                trMarkets.add(0, "INV-FUT")
                break
            }
        }
        for (marketIndex in trMarkets) {
            if (marketIndex.equals("INV-PERP", true)) {
                trMarkets.remove(marketIndex)
                trMarkets.add(0, "INV-PERP")
                break
            }
        }
        for (marketIndex in trMarkets) {
            if (marketIndex.equals("USDT-PERP", true)) {
                trMarkets.remove(marketIndex)
                trMarkets.add(0, "USDT-PERP")
                break
            }
        }
        for (marketIndex in trMarkets) {
            if (marketIndex.equals("BTC", true)) {
                trMarkets.remove(marketIndex)
                trMarkets.add(0, "BTC")
                break
            }
        }
        for (marketIndex in trMarkets) {
            if (marketIndex.equals("USD", true)) {
                trMarkets.remove(marketIndex)
                trMarkets.add(0, "USD")
                break
            }
        }
        for (marketIndex in trMarkets) {
            if (marketIndex.equals("USDT", true)) {
                trMarkets.remove(marketIndex)
                trMarkets.add(0, "USDT")
                break
            }
        }
        for (marketIndex in trMarkets) {
            if (marketIndex.equals("USDT", true)) {
                trMarkets.remove(marketIndex)
                trMarkets.add(0, "USDT")
                break
            }
        }
        return trMarkets
    }

    fun saveTradingMarket(tradingMarket: String, tradingMode: String) {
        AppSettings.getInstance().saveTradingMarket(tradingMarket, tradingMode)
    }
}
