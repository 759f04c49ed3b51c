/*
 * Keeps six process-wide maps from symbol to price. Three hold last prices and three hold mark
 * prices, one of each per group of trading-mode strings. Writers store values with setLastPrice or
 * setPrice, and readers choose a map by the mode string, getting 0.0 for an unknown mode or a
 * missing symbol. BTC pair prices from these maps act as conversion rates: getCoinRate prices a
 * coin through its direct pair or through its BTC pair times the mode's BTC price, and
 * formatFiatValue scales that by the user's currency rate.
 */
package app.util

import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

/**
 * In-memory cache of symbol last prices and mark prices per trading mode.
 */
abstract class PriceCache {
    /**
     * All state lives in this companion, so every caller reads and writes the same maps without
     * needing an instance.
     */
    companion object lookup {
        // Symbol last prices:
        private var exchangePrices = HashMap<String, Double>()
        private var lastFuturesPrices = HashMap<String, Double>()
        private var coinMPrices = HashMap<String, Double>()
        // Symbol mark prices:
        private var marginPrices = HashMap<String, Double>()
        private var futuresPrices = HashMap<String, Double>()
        private var coinMFuturesPrices = HashMap<String, Double>()

        /**
         * Each getter returns the live map itself, so writes made through it change what the
         * lookups below return.
         */
        fun getMarginPrices(): HashMap<String, Double> = marginPrices
        fun getExchangePrices(): HashMap<String, Double> = exchangePrices
        fun getFuturesPrices(): HashMap<String, Double> = futuresPrices
        fun getCoinMFuturesPrices(): HashMap<String, Double> = coinMFuturesPrices
        fun getCoinMPrices(): HashMap<String, Double> = coinMPrices
        fun getLastFuturesPrices(): HashMap<String, Double> = lastFuturesPrices

        // --- SYMBOL MARK PRICES ---

        fun getSymbolPrice(symbol: String, tradingMode: String): Double {
            // "MARGIN", "MARGIN_ISO" and "EXCHANGE" share one map, so a price stored under any of
            // them is read back under all three; any other mode returns 0.0 at once.
            val prices = when (tradingMode) {
                "MARGIN", "MARGIN_ISO", "EXCHANGE" -> marginPrices
                "FUTURES" -> futuresPrices
                "FUT_COIN_M" -> coinMFuturesPrices
                else -> return 0.0
            }
            // A missing symbol yields 0.0 rather than null, so callers cannot tell an absent price
            // from a stored zero.
            return prices.get(symbol) ?: 0.0;
        }

        // --- SYMBOL LAST PRICES ---

        fun hasExchangePrices(): Boolean {
            // Becomes true once setLastPrice has stored any price for the margin or exchange
            // modes.
            return exchangePrices.isNotEmpty();
        }

        fun getPrice(symbol: String, tradingMode: String): Double {
            val prices = when (tradingMode) {
                "MARGIN", "MARGIN_ISO", "EXCHANGE" -> exchangePrices
                "FUTURES" -> lastFuturesPrices
                "FUT_COIN_M" -> coinMPrices
                else -> return 0.0
            }
            return prices.get(symbol) ?: 0.0;
        }

        fun getItemPrice(item: ExchangeInfoItem?): Double {
            if (item != null) {
                // The item's own trading mode picks the map exactly as in getPrice.
                return getPrice(item.symbol, item.tradingMode);
            } else {
                return 0.0;
            }
        }

        fun setPrice(symbol: String, price: Double, tradingMode: String) {
            // A mode matching no branch leaves every map unchanged and the price is not kept.
            when (tradingMode) {
                "FUTURES" -> futuresPrices.put(symbol, price)
                "MARGIN", "MARGIN_ISO", "EXCHANGE" -> marginPrices.put(symbol, price)
                "FUT_COIN_M" -> coinMFuturesPrices.put(symbol, price)
            }
        }

        fun setLastPrice(symbol: String, lastPrice: Double, tradingMode: String) {
            when (tradingMode) {
                "FUTURES" -> lastFuturesPrices.put(symbol, lastPrice)
                "MARGIN", "MARGIN_ISO", "EXCHANGE" -> exchangePrices.put(symbol, lastPrice)
                "FUT_COIN_M" -> coinMPrices.put(symbol, lastPrice)
            }
        }

        // --- CONVERSION RATES ---

        fun getBtcFuturesRate(): Double {
            return getPrice("BTCUSDT", "FUTURES");
        }

        fun getBtcFuturesPrice(): Double {
            return getPrice("BTCUSDT", "FUTURES");
        }

        fun getBtcUsdcFuturesPrice(): Double {
            return getPrice("BTCUSDC", "FUT_USDC");
        }

        /**
         * The exchange BTCUSDT price wins when positive; a zero or missing one falls back to the
         * FUTURES-mode BTCUSDT price.
         */
        fun getBtcPrice(): Double {
            val btcExchangePrice = getBtcExchangePrice()
            if (btcExchangePrice > 0) return btcExchangePrice
            return getBtcFuturesPrice()
        }

        fun getModePrice(tradingMode: String): Double {
            return getModePriceWithFallback(tradingMode, false)
        }

        /**
         * Example: in "FUTURES" with no BTCUSDT futures price cached, passing true returns the
         * exchange BTCUSDT price, while passing false returns 0.0. Unknown modes always give 0.0.
         */
        fun getModePriceWithFallback(tradingMode: String, useSymbolItemFallback: Boolean): Double {
            if (tradingMode == "EXCHANGE" || tradingMode == "MARGIN" || tradingMode == "MARGIN_ISO") {
                var modePrice = getBtcExchangePrice()
                if (modePrice == 0.0 && useSymbolItemFallback) {
                    modePrice = getBtcFuturesPrice()
                }
                return modePrice
            } else if (tradingMode == "FUTURES") {
                var modePrice = getBtcFuturesPrice()
                if (modePrice == 0.0 && useSymbolItemFallback) {
                    modePrice = getBtcExchangePrice()
                }
                return modePrice
            } else if (tradingMode == "FUT_USDC") {
                var modePrice = getBtcUsdcFuturesPrice()
                if (modePrice == 0.0 && useSymbolItemFallback) {
                    modePrice = getBtcExchangePrice()
                }
                return modePrice
            } else if (tradingMode == "FUT_COIN_M") {
                // COIN-M mode reads the FUTURES-mode BTCUSDT price, not a price from its own
                // coin-margined map.
                var modePrice = getBtcFuturesRate()
                if (modePrice == 0.0 && useSymbolItemFallback) {
                    modePrice = getBtcExchangePrice()
                }
                if (modePrice == 0.0 && useSymbolItemFallback) {
                    modePrice = getBtcFuturesPrice()
                }
                return modePrice
            }
            return 0.0
        }

        fun getBtcExchangePrice(): Double {
            return getPrice("BTCUSDT", "EXCHANGE");
        }

        /** Returns the cached conversion rate for a coin in the given trading mode. */
        fun getCoinRate(coin: String, tradingMode: String): Double {
            // Stablecoins are always 1:1
            if (TradingConstants.STABLE_COINS.contains(coin)) return 1.0

            // A direct pair wins, and its price is returned even when it is 0.0, so the BTC route
            // below is not tried in that case.
            val symbolItem = ExchangeInfoCache.getItemForCoin(coin, tradingMode)
            if (symbolItem != null) {
                return getPrice(symbolItem.symbol, tradingMode)
            }
            // Without a direct pair, the coin is priced through its BTC pair. For example, a pair
            // price of 0.002 times a mode BTC price of 50000 gives 100, and no fallback is used
            // for the BTC price.
            val btcItem = ExchangeInfoCache.getBtcPairItem(coin, tradingMode)
            if (btcItem != null) {
                val btcPrice = getPrice(btcItem.symbol, tradingMode)
                val btcRate = getModePrice(tradingMode)
                return MarketFormatUtils.multiply(btcPrice, btcRate)
            }

            // Neither pair is known for this mode, so the rate is 0.0.
            return 0.0
        }

        /** Formats the value of an amount of a coin in the user's selected currency. */
        fun formatFiatValue(coin: String, amount: Double, tradingMode: String): String {
            // The value is currencyRate times amount times coinRate; with a rate of 1.0, an amount
            // of 2 and a coinRate of 100 it is 200. A coin with no known rate therefore formats as
            // zero.
            val coinRate = getCoinRate(coin, tradingMode)
            val currencyRate = CurrenciesRepository.getInstance().getUserCurrencyRate()
            val fiatValue = MarketFormatUtils.multiplyThreeRounded(currencyRate, amount, coinRate)
            return MarketFormatUtils.getDecimalFormattedAmount(fiatValue, 2, false)
        }
    }
}
