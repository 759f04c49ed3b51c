/*
 * Process-wide in-memory lookup of ExchangeInfoItem by trading symbol, split into two maps chosen
 * by the trading-mode string "EXCHANGE" or "FUTURES". Items are stored with putItem and read with
 * getItem, or through coin helpers that build a symbol by uppercasing the coin and appending a
 * quote asset such as USDT or BTC. The maps live in the companion object, so every caller shares
 * the same instances.
 */
package app.util

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

abstract class ExchangeInfoCache {
    companion object {
        private val exchangeItems = HashMap<String, ExchangeInfoItem>()
        private val futuresItems = HashMap<String, ExchangeInfoItem>()
        private val coinCache = HashMap<String, Any>()
        private val marketCache = HashMap<String, Any>()

        /**
         * The mode must match exactly and case-sensitively. Any other mode drops the item without
         * notice, and storing a symbol again replaces the earlier item.
         */
        fun putItem(symbol: String, infoItem: ExchangeInfoItem, tradingMode: String) {
            if (tradingMode == "EXCHANGE") {
                getExchangeMap()[symbol] = infoItem
            } else if (tradingMode == "FUTURES") {
                getFuturesMap()[symbol] = infoItem
            }
        }

        fun getBtcPairItem(coin: String, tradingMode: String): ExchangeInfoItem? {
            return getItem(buildSymbol(coin, "BTC", tradingMode), tradingMode)
        }

        /**
         * Fiat coins, as decided by MarketFormatUtils.isFiatCurrency, map to the BTCUSDT item; any
         * other coin maps to its USDT pair. For example, "eth" in "EXCHANGE" looks up "ETHUSDT".
         */
        fun getItemForCoin(coin: String, tradingMode: String): ExchangeInfoItem? {
            return if (MarketFormatUtils.isFiatCurrency(coin)) {
                getDefaultItem(tradingMode)
            } else {
                getUsdtItem(coin, tradingMode)
            }
        }

        /**
         * The mode is compared case-sensitively here, but buildSymbol ignores case. So "exchange"
         * still builds "ETHUSDT", yet this lookup returns null for it.
         */
        fun getItem(symbol: String?, tradingMode: String): ExchangeInfoItem? {
            if (symbol != null) {
                if (tradingMode == "EXCHANGE") {
                    return getExchangeMap()[symbol]
                } else if (tradingMode == "FUTURES") {
                    return getFuturesMap()[symbol]
                }
            }

            return null
        }

        /**
         * Returns the live shared map rather than a copy, so changes made by callers affect every
         * later lookup.
         */
        fun getExchangeMap(): HashMap<String, ExchangeInfoItem> {
            return exchangeItems
        }

        fun getFuturesMap(): HashMap<String, ExchangeInfoItem> {
            return futuresItems
        }

        fun getDefaultItem(tradingMode: String): ExchangeInfoItem? {
            return getItem("BTCUSDT", tradingMode)
        }

        fun getUsdtItem(coin: String, tradingMode: String): ExchangeInfoItem? {
            return getItem(getUsdtSymbol(coin, tradingMode), tradingMode)
        }

        fun getUsdtSymbol(coin: String, tradingMode: String): String {
            return if (tradingMode.equals("EXCHANGE", ignoreCase = true)) {
                buildSymbol(coin, "USDT", tradingMode)
            } else buildSymbol(coin, "USDT", tradingMode)
        }

        /**
         * For either mode the result is the uppercased coin followed by tradingMarket unchanged;
         * for example, ("btc", "USDT", "futures") gives "BTCUSDT". Any other mode returns "", and
         * getItem then finds nothing unless an item was stored under "".
         */
        fun buildSymbol(coin: String, tradingMarket: String, tradingMode: String): String {
            return if (tradingMode.equals("EXCHANGE", ignoreCase = true)) {
                coin.uppercase() + tradingMarket
            } else if (tradingMode.equals("FUTURES", ignoreCase = true)) {
                coin.uppercase() + tradingMarket
            } else ""
        }
    }
}
