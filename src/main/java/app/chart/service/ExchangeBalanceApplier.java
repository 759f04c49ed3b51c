/*
 * Prices an exchange balance response from PriceCache rates once the market summary has loaded,
 * without reading the list itself. Each item gets a price, a fiat value of balance × price, and a
 * BTC value found by dividing by the mode's BTC price; trading-market balances are added the same
 * way. Totals are summed, the wallet currency is set to BTC, loadingState is reset and the
 * listener is notified with a null error.
 */
package app.chart.service;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.GenericBalanceResponse;

import app.callbacks2.ArrayListCallback2;

import java.util.ArrayList;

import app.util.ExchangeInfoCache;
import app.util.MarketFormatUtils;
import app.util.PriceCache;

class ExchangeBalanceApplier implements ArrayListCallback2 {

    final ExchangeBalanceRefreshCallback outer;

    ExchangeBalanceApplier(ExchangeBalanceRefreshCallback outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void onResult(ArrayList items, GenericError error) {
        GenericBalanceResponse response = outer.response;
        if (response != null) {
            double selectedFiatRate = CurrenciesRepository.getInstance().getUserCurrencyRate();

            double totalUsdtVal = 0.0;
            double totalFiatVal = 0.0;
            double btcPrice = PriceCache.lookup.getModePriceWithFallback(outer.mode, true);
            // Without a positive BTC price the loop is skipped and both totals are written as 0.
            if (btcPrice > 0) {
                for (CurrencyBalanceItem item : outer.response.getBalances()) {
                    String symbol = item.getCurrency();
                    double price = PriceCache.lookup.getCoinRate(symbol, outer.mode);
                    item.setPrice(price);
                    item.setUserFiatPrice(MarketFormatUtils.multiplyRounded(price, selectedFiatRate));
                    // Example: balance 2 at price 3000 gives 6000, which at a BTC price of 60000
                    // is 0.1 BTC.
                    double btcValue = MarketFormatUtils.multiplyRounded(item.getBalance(), price);
                    item.setBalanceFiat(btcValue);
                    double btcValueCrypto = MarketFormatUtils.safeDivide(btcValue, btcPrice);
                    item.setBalanceCrypto(btcValueCrypto);
                    ExchangeInfoItem infoItem = ExchangeInfoCache.Companion.getItem(symbol, outer.mode);
                    if (infoItem != null) {
                        // A price increment is set only for items with exchange info, and it is 0
                        // for fiat currencies.
                        if (MarketFormatUtils.isFiatCurrency(symbol)) {
                            item.setPriceIncrement(0.0);
                        } else {
                            item.setPriceIncrement(PriceCache.lookup.getSymbolPrice(infoItem.getSymbol(), outer.mode));
                        }
                    }
                    totalUsdtVal += item.getBalanceCrypto();
                    totalFiatVal += item.getBalanceFiat();
                    double tradingBalance = item.getTradingMarketBalance();
                    // A positive trading-market balance adds its value to the item's BTC value and
                    // to both totals. Its fiat value is stored separately and is not added to the
                    // item's fiat value.
                    if (tradingBalance > 0) {
                        double tradingPrice = PriceCache.lookup.getCoinRate(item.getTradingMarket(), outer.mode);
                        double tradingPriceFiat = MarketFormatUtils.multiplyRounded(tradingBalance, tradingPrice);
                        item.setTradingMarketBalanceFiat(tradingPriceFiat);
                        double tradingValueBTC = MarketFormatUtils.safeDivide(tradingPriceFiat, btcPrice);
                        item.setBalanceCrypto(btcValueCrypto + tradingValueBTC);
                        totalUsdtVal += tradingValueBTC;
                        totalFiatVal += tradingPriceFiat;
                    }
                }
            }
            response.setTotalValue(totalUsdtVal);
            response.setTotalFiatValue(totalFiatVal);
            response.setWalletTotalCurrency("BTC");
        }
        // Reset before notifying, on both the priced and the null-response paths.
        outer.manager.loadingState = 0;
        if (outer.listener != null)
            outer.listener.onResult(outer.response, null);
    }
}
