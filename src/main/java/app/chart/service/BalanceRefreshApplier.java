/*
 * Prices the balances of a stored GenericBalanceResponse in place once a market-summary list
 * arrives, then hands the response to the stored listener. It reads the mode, response, listener
 * and manager from the BalanceRefreshCallback that created it. Every market lookup goes through
 * the manager's findBestMarket, which returns a pair of a market (or null) and an inverse flag. A
 * rate from the wallet total currency to the user's selected currency is derived first from a
 * default market. Each balance item then takes one of four pricing branches that set its price,
 * fiat value, wallet-currency value, last price and price increment, and finally the response
 * totals are scaled or summed according to the response subclass.
 */
package app.chart.service;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.FuturesBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.GenericBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarginBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.VirtualBalanceResponse;

import app.callbacks2.ArrayListCallback2;

import java.util.ArrayList;

import app.util.MarketFormatUtils;
import app.util.PriceCache;

/**
 * Second stage of BalanceRefreshCallback's refresh: a new instance is created for each request and
 * passed to loadMarketSummaryWithFlags, so each instance serves the market list requested for one
 * response.
 */
class BalanceRefreshApplier implements ArrayListCallback2 {

    /**
     * The creating callback. Its response is mutated here, and its manager supplies
     * findBestMarket, the context for the currency repository, and loadingState.
     */
    final BalanceRefreshCallback outer;

    BalanceRefreshApplier(BalanceRefreshCallback outer) {
        super();
        this.outer = outer;
    }

    /**
     * The error argument is never read. Only a null list counts as failure; it skips all pricing
     * and total handling and returns the response unchanged to the listener.
     */
    @Override
    public void onResult(ArrayList items, GenericError error) {
        // Looked up through the manager's context on each call, so the rate below is the user's
        // selection at the moment the market list arrives.
        CurrenciesRepository currencyRepo = CurrenciesRepository.getOrCreateInstance(outer.manager.context);
        // Factor that turns a market last price into the user's selected currency. It multiplies
        // prices in the fiat-priced branches and feeds fiatRateCurrency.
        double selectedFiatRate = currencyRepo.getUserCurrencyRate();
        if (items != null) {
            ArrayList<CurrencyBalanceItem> balances = outer.response.getBalances();
            // Rate from the wallet total currency to the selected currency. It stays 1.0 when the
            // wallet currency is neither BTC nor fiat. It also stays 1.0 when the response has no
            // balances, in which case the total scaling further down leaves values unchanged.
            double fiatRateCurrency = 1.0f;
            if (balances != null) {
                // Must be non-null, since equalsIgnoreCase is called on it directly; every branch
                // below compares item currencies against it.
                String strCurrency = outer.response.getWalletTotalCurrency();
                boolean firstFiat = strCurrency.equalsIgnoreCase("BTC");
                MarketSummaryItem defMarketSummary = null;
                // Chooses the default market: a BTC wallet looks up BTC against USDT, and any
                // other wallet looks up its currency against BTC. When the response carries a
                // total instrument id, findBestMarket matches that id instead of building a
                // symbol.
                String defaultBaseCurrency = firstFiat ? "USDT" : "BTC";
                String contractName = outer.response.getTotalInstrumentId();
                // The result variable is reused for every later lookup in the loop; only
                // defMarketSummary keeps this first answer.
                Pair result = outer.manager.findBestMarket(items, strCurrency, defaultBaseCurrency, contractName);
                defMarketSummary = (MarketSummaryItem)result.first;

                // Stays 0 when no default market is found. The inverse fiat-priced branch checks
                // for this before dividing, and the other divisions by this ticker go through
                // safeDivide.
                double fiatTicker = 0.0;

                if (defMarketSummary != null) {
                    fiatTicker = defMarketSummary.getLast();
                }

                // Example: a BTC wallet, default market last 50000 and selectedFiatRate 0.9 give
                // fiatRateCurrency 45000, the value of one BTC in the selected currency. A fiat
                // wallet currency uses selectedFiatRate directly; any other currency keeps 1.0.
                if (strCurrency.equalsIgnoreCase("BTC")) {
                    fiatRateCurrency = fiatTicker * selectedFiatRate;
                } else if (MarketFormatUtils.isFiatCurrency(strCurrency)) {
                    fiatRateCurrency = selectedFiatRate;
                }

                // Each item takes the first matching branch in this order: fiat currency, item
                // with its own trading market, the wallet currency itself (or BUSD in a USDT
                // wallet), then a general market lookup. Reordering the tests changes which rule
                // prices an item.
                for (CurrencyBalanceItem balanceItem : balances) {

                    String coinPriceStr = balanceItem.getCurrency();
                    // Fiat coins are valued one to one. The raw balance becomes the fiat value
                    // without applying selectedFiatRate, and last and price are fixed at 1.0 with
                    // no price increment.
                    if (MarketFormatUtils.isFiatCurrency(balanceItem.getCurrency())) {
                        balanceItem.setBalanceFiat(balanceItem.getBalance());

                        // Value in the wallet currency depends on that currency. A USDT wallet
                        // uses the balance itself. A BTC wallet divides by the cached BTC price,
                        // so 1000 at a BTC price of 50000 gives 0.02. Any other wallet currency
                        // gives 0.
                        double btcValue = 0.0f;
                        if (strCurrency.equalsIgnoreCase("USDT")) {
                            btcValue = balanceItem.getBalance();
                        } else if (strCurrency.equalsIgnoreCase("BTC")) {
                            double btcPrice = PriceCache.lookup.getBtcPrice();
                            btcValue = MarketFormatUtils.safeDivide(balanceItem.getBalance(), btcPrice);
                        }

                        balanceItem.setBalanceCrypto(btcValue);

                        balanceItem.setBalanceFiat(balanceItem.getBalance());
                        balanceItem.setLast(1.0);
                        balanceItem.setPrice(1.0);
                        balanceItem.setPriceIncrement(0.0);
                    } else if (balanceItem.isWithTradingMarket()) {

                        String currency1 = balanceItem.getCurrency();
                        String currency2 = balanceItem.getTradingMarket();
                        double btcFiatVal = 0.0;
                        double btcCryptoVal = 0.0;
                        double lastPrice;
                        double priceIncrement;

                        // Fiat-priced coin leg: the market is found by instrument id, and its last
                        // price times selectedFiatRate becomes the item price. A non-inverse
                        // item's fiat value is balance × last × rate; an inverse one's is balance
                        // × rate. No wallet-currency value is added for this leg.
                        if (balanceItem.isPriceIsFiat()) {
                            result = outer.manager.findBestMarket(items, strCurrency, currency1, balanceItem.getInstrumentId());
                            // findBestMarket never returns null, but its market can be null.
                            if (result != null && result.first != null) {
                                MarketSummaryItem marketSummaryItem = (MarketSummaryItem)result.first;
                                balanceItem.setPrice(marketSummaryItem.getLast() * selectedFiatRate);
                                if (!balanceItem.isInverse()) {
                                    btcFiatVal += balanceItem.getBalance() * marketSummaryItem.getLast() * selectedFiatRate;
                                } else {
                                    btcFiatVal += balanceItem.getBalance() * selectedFiatRate;
                                }
                                if (balanceItem.isInverse()) {
                                    if (fiatTicker > 0.0f) {
                                        double usdValue = balanceItem.getBalance() / fiatTicker;
                                        balanceItem.setBalanceFiat(usdValue);
                                    }
                                } else {
                                    if (strCurrency.equalsIgnoreCase(balanceItem.getCurrency()))
                                        balanceItem.setBalanceFiat(balanceItem.getBalance());
                                }

                                // When no market matches, last price and increment fall back to 0
                                // and the coin leg adds nothing.
                                priceIncrement = marketSummaryItem.getPriceIncrement();
                                lastPrice = marketSummaryItem.getLast();
                            } else {
                                priceIncrement = 0.0;
                                lastPrice = 0.0;
                            }
                        } else if (currency1.equalsIgnoreCase(strCurrency)) {
                            balanceItem.setPrice(fiatRateCurrency);
                            btcFiatVal += balanceItem.getBalance()*fiatRateCurrency;
                            btcCryptoVal += balanceItem.getBalance();
                            priceIncrement = defMarketSummary != null ? defMarketSummary.getPriceIncrement() : 0.0f;
                            lastPrice = defMarketSummary != null ? defMarketSummary.getLast() : 0.0;
                        } else {
                            // Coin leg through a market: an inverted market divides by its last
                            // price, a direct one multiplies. Example: 2 ETH in a BTC wallet,
                            // ETH/BTC last 0.05 not inverted, fiatRateCurrency 45000 give price
                            // 2250, wallet value 0.1 and fiat value 4500. With no market,
                            // lastPrice is 0 and the flag is false, so the price is 0.
                            result = outer.manager.findBestMarket(items, strCurrency, currency1, balanceItem.getInstrumentId());
                            if (result != null) {
                                MarketSummaryItem marketSummaryItem = (MarketSummaryItem)result.first;
                                boolean marketSummaryInverted = (boolean)result.second;
                                lastPrice = marketSummaryItem != null ? marketSummaryItem.getLast() : 0.0f;
                                double valueFiat = 0.0f;
                                if (marketSummaryInverted) {
                                    valueFiat = fiatRateCurrency / lastPrice;
                                    double valueCrypto = balanceItem.getBalance() / lastPrice;
                                    btcCryptoVal += valueCrypto;
                                } else {
                                    valueFiat = fiatRateCurrency * lastPrice;
                                    double valueCrypto = balanceItem.getBalance()*lastPrice;
                                    btcCryptoVal += valueCrypto;
                                }

                                balanceItem.setPrice(valueFiat);
                                btcFiatVal += balanceItem.getBalance()*valueFiat;
                                priceIncrement = marketSummaryItem != null ? marketSummaryItem.getPriceIncrement() : 0.0;
                            } else {
                                lastPrice = 0.0;
                                priceIncrement = 0.0;
                            }
                        }
                        // Trading-market leg: a leg already in the wallet currency is added at
                        // face value and valued at fiatRateCurrency.
                        if (currency2.equalsIgnoreCase(strCurrency)) {
                            btcFiatVal += balanceItem.getTradingMarketBalance()*fiatRateCurrency;
                            btcCryptoVal += balanceItem.getTradingMarketBalance();
                        } else {
                            // Otherwise the leg is converted through its own market, the same way
                            // as the coin leg. Example: 100 USDT in a BTC wallet, via a market
                            // flagged inverted with last 50000, adds 0.002 to the wallet value. At
                            // fiatRateCurrency 45000 it adds 90 to the fiat value.
                            result = outer.manager.findBestMarket(items, strCurrency, currency2, balanceItem.getInstrumentId());
                            MarketSummaryItem marketSummaryItem = (MarketSummaryItem)result.first;
                            boolean marketSummaryInverted = (boolean)result.second;
                            double marketPrice = marketSummaryItem != null ? marketSummaryItem.getLast() : 0.0f;
                            double valueFiat = 0.0f;
                            if (marketSummaryInverted) {
                                valueFiat = fiatRateCurrency / marketPrice;
                                double valueBTC = balanceItem.getTradingMarketBalance() / marketPrice;
                                btcCryptoVal += valueBTC;
                            } else {
                                valueFiat = fiatRateCurrency * marketPrice;
                                double valueBTC = balanceItem.getTradingMarketBalance()*marketPrice;
                                btcCryptoVal += valueBTC;
                            }

                            btcFiatVal += balanceItem.getTradingMarketBalance()*valueFiat;
                        }
                        // The accumulated sums replace any fiat and wallet-currency values set
                        // earlier in this branch; the price was set per leg above and is not
                        // recomputed.
                        balanceItem.setBalanceFiat(btcFiatVal);
                        balanceItem.setBalanceCrypto(btcCryptoVal);
                        balanceItem.setLast(lastPrice);
                        balanceItem.setPriceIncrement(priceIncrement);
                    } else if (coinPriceStr.equalsIgnoreCase(strCurrency)
                            || (strCurrency.equalsIgnoreCase("USDT") && coinPriceStr.equalsIgnoreCase("BUSD"))) {
                        // BUSD in a USDT wallet is treated as the wallet currency itself and
                        // valued one to one at fiatRateCurrency; last price is not set here.
                        balanceItem.setPrice(fiatRateCurrency);
                        balanceItem.setBalanceFiat(balanceItem.getBalance()*fiatRateCurrency);
                        balanceItem.setBalanceCrypto(balanceItem.getBalance());
                        balanceItem.setPriceIncrement(defMarketSummary != null ? defMarketSummary.getPriceIncrement() : 0.0);
                        // Borrowed amounts are converted only when positive; otherwise the item's
                        // borrowed values are left untouched.
                        if (balanceItem.getBorrowed() > 0.0) {
                            balanceItem.setBorrowedFiat(balanceItem.getBorrowed() * fiatRateCurrency);
                            balanceItem.setBorrowedCrypto(balanceItem.getBorrowed());
                        }
                    } else {
                        // Any failure while pricing this item leaves it as computed so far and moves on.
                        try {
                            // General case: the coin is priced through the best market for the
                            // wallet currency. The blocks below each compute a price and a
                            // wallet-currency amount, and later blocks overwrite earlier ones, so
                            // the mode and trading-market overrides win over the basic cases.
                            result = outer.manager.findBestMarket(items, strCurrency, balanceItem.getCurrency(), balanceItem.getInstrumentId());
                            MarketSummaryItem marketSummaryItem = (MarketSummaryItem) result.first;
                            boolean isMarketInverse = (boolean) result.second;
                            double marketPrice = 0.0;
                            if (marketSummaryItem != null) {
                                marketPrice = marketSummaryItem.getLast();
                                // findBestMarket sets this flag when it fell back to a USDT or
                                // listed-currency market. Copying the flag and the market's
                                // trading market onto the item makes the cross-market block below
                                // apply.
                                if (marketSummaryItem.isWithNotMainTradingMarket()) {
                                    balanceItem.setWithNotMainTradingMarket(true);
                                    balanceItem.setTradingMarket(marketSummaryItem.getTradingMarket());
                                }
                            }

                            double btcFiatPrice;
                            double itemAmount;
                            // Fiat-priced item: the amount is balance × last, divided by the
                            // default-market ticker when the item is inverse, and the price is
                            // last × selectedFiatRate.
                            if (balanceItem.isPriceIsFiat()) {
                                marketPrice = marketSummaryItem.getLast();
                                itemAmount = balanceItem.getBalance() * marketPrice;
                                if (balanceItem.isInverse())
                                    itemAmount = MarketFormatUtils.safeDivide(itemAmount, fiatTicker);
                                btcFiatPrice = marketPrice * selectedFiatRate;
                            } else if (isMarketInverse) {
                                // An inverted market divides. Example: fiatRateCurrency 45000 and
                                // market last 20 give price 2250 and an amount of balance ÷ 20;
                                // borrowed amounts follow the same division.
                                btcFiatPrice = fiatRateCurrency / marketPrice;
                                itemAmount = balanceItem.getBalance() / marketPrice;
                                if (balanceItem.getBorrowed() > 0.0) {
                                    balanceItem.setBorrowedFiat(balanceItem.getBorrowed() * fiatRateCurrency / marketPrice);
                                    balanceItem.setBorrowedCrypto(balanceItem.getBorrowed() / marketPrice);
                                }
                            } else {
                                // A direct market multiplies: price is fiatRateCurrency × last,
                                // amount is balance × last.
                                btcFiatPrice = fiatRateCurrency * marketPrice;
                                itemAmount = balanceItem.getBalance() * marketPrice;
                                if (balanceItem.getBorrowed() > 0.0) {
                                    balanceItem.setBorrowedFiat(balanceItem.getBorrowed() * fiatRateCurrency * marketPrice);
                                    balanceItem.setBorrowedCrypto(balanceItem.getBorrowed() * marketPrice);
                                }
                            }

                            // FUT_COIN_M replaces the result of the branch above. Example:
                            // selectedFiatRate 0.9, last 3000, balance 2 and fiatRateCurrency
                            // 45000 give price 2700 and amount 2 × 2700 ÷ 45000 = 0.12.
                            if (outer.mode.equalsIgnoreCase("FUT_COIN_M")) {
                                btcFiatPrice = selectedFiatRate * marketPrice;
                                itemAmount = balanceItem.getBalance() * btcFiatPrice / fiatRateCurrency;
                            }

                            if (balanceItem.isWithTradingMarket()) {
                                // Item with its own trading market: the price is the currency
                                // repository's USD conversion of that market times the last price,
                                // and the amount is balance × last.
                                btcFiatPrice = currencyRepo.convertAmount(balanceItem.getTradingMarket(), "USD") * marketPrice;
                                itemAmount = balanceItem.getBalance() * marketPrice;
                            }

                            // Cross-market case, applied last so it overrides all of the above.
                            if (balanceItem.isWithNotMainTradingMarket()) {
                                if (marketSummaryItem != null && marketSummaryItem.isFiatMarketInverted()) {
                                    // Reversed USDT market: the price is inverted to express the
                                    // coin in USDT terms. The amount is turned into wallet
                                    // currency through the default market's last price when one
                                    // exists; otherwise the amount from the earlier blocks stays.
                                    double fiatPriceMultiplier = MarketFormatUtils.safeDivide(1.0, marketSummaryItem.getLast());
                                    btcFiatPrice = currencyRepo.convertAmount("USDT", "") * fiatPriceMultiplier;
                                    if (defMarketSummary != null) {
                                        itemAmount = MarketFormatUtils.safeDivide(fiatPriceMultiplier * balanceItem.getBalance(), defMarketSummary.getLast());
                                    }
                                } else {
                                    btcFiatPrice = currencyRepo.convertAmount(balanceItem.getTradingMarket(), "USD") * marketPrice;
                                    // Otherwise a second lookup prices the trading market in the
                                    // wallet currency, dividing by its last price when inverted
                                    // and multiplying when not; no such market gives an amount of
                                    // 0.
                                    Pair crossResult = outer.manager.findBestMarket(items, strCurrency, balanceItem.getTradingMarket(), balanceItem.getInstrumentId());
                                    MarketSummaryItem crossSummary = (MarketSummaryItem) crossResult.first;
                                    if (crossSummary == null) {
                                        itemAmount = 0.0;
                                    } else {
                                        itemAmount = (boolean) crossResult.second ? balanceItem.getBalance() * marketPrice / crossSummary.getLast() : balanceItem.getBalance() * marketPrice * crossSummary.getLast();
                                    }
                                }
                            }

                            // The fiat value derives from the final price, so it follows whichever
                            // override applied.
                            double balanceFiat = balanceItem.getBalance() * btcFiatPrice;
                            balanceItem.setBalanceFiat(balanceFiat);
                            balanceItem.setPrice(btcFiatPrice);
                            balanceItem.setBalanceCrypto(itemAmount);
                            balanceItem.setLast(marketPrice);
                            balanceItem.setPriceIncrement(marketSummaryItem != null ? marketSummaryItem.getPriceIncrement() : 0.0f);
                        } catch (Exception e) {
                        }
                    }
                }

            }

            // Totals follow the response subclass; a response of any other subclass keeps its
            // totals as received.
            GenericBalanceResponse response = outer.response;
            // Six futures totals are multiplied by fiatRateCurrency in place on the response.
            if (response instanceof FuturesBalanceResponse) {
                ((FuturesBalanceResponse) outer.response).setTotalWalletBalance(((FuturesBalanceResponse) outer.response).getTotalWalletBalance() * fiatRateCurrency);
                ((FuturesBalanceResponse) outer.response).setTotalUnrealizedProfit(((FuturesBalanceResponse) outer.response).getTotalUnrealizedProfit() * fiatRateCurrency);
                ((FuturesBalanceResponse) outer.response).setTotalPositionInitialMargin(((FuturesBalanceResponse) outer.response).getTotalPositionInitialMargin() * fiatRateCurrency);
                ((FuturesBalanceResponse) outer.response).setTotalInitialMargin(((FuturesBalanceResponse) outer.response).getTotalInitialMargin() * fiatRateCurrency);
                ((FuturesBalanceResponse) outer.response).setAvailableBalance(((FuturesBalanceResponse) outer.response).getAvailableBalance() * fiatRateCurrency);
                ((FuturesBalanceResponse) outer.response).setTotalMarginBalance(((FuturesBalanceResponse) outer.response).getTotalMarginBalance() * fiatRateCurrency);
                // A zero total value is replaced by the sum of the items' wallet-currency values
                // before the fiat total is derived from it.
                if (outer.response.getTotalValue() == 0.0f && balances != null) {
                    double totalBTC = 0.0;
                    for (CurrencyBalanceItem balanceItem : outer.response.getBalances()) {
                        totalBTC += balanceItem.getBalanceCrypto();
                    }
                    outer.response.setTotalValue(totalBTC);
                }
                double fiatVal = outer.response.getTotalValue()*fiatRateCurrency;
                outer.response.setTotalFiatValue(fiatVal);
            } else if (response instanceof MarginBalanceResponse) {
                // Margin responses keep their own total value and only derive the fiat total from
                // it.
                double fiatVal = response.getTotalValue()*fiatRateCurrency;
                outer.response.setTotalFiatValue(fiatVal);
            } else if (response instanceof ExchangeBalanceResponse) {
                // Exchange totals are recomputed as sums of the per-item values set above,
                // replacing any totals the response carried.
                if (balances != null) {
                    double totalVal = 0.0;
                    double totalFiatVal = 0.0;
                    for (CurrencyBalanceItem item : balances) {
                        double itemVal = item.getBalanceCrypto();
                        double itemFiatVal = item.getBalanceFiat();
                        totalVal += itemVal;
                        totalFiatVal += itemFiatVal;
                    }
                    outer.response.setTotalValue(totalVal);
                    outer.response.setTotalFiatValue(totalFiatVal);
                }
            } else if (response instanceof VirtualBalanceResponse) {
                // Virtual responses are summed the same way as exchange responses.
                if (balances != null) {
                    double totalVal = 0.0;
                    double totalFiatVal = 0.0;
                    for (CurrencyBalanceItem item : balances) {
                        double itemVal = item.getBalanceCrypto();
                        double itemFiatVal = item.getBalanceFiat();
                        totalVal += itemVal;
                        totalFiatVal += itemFiatVal;
                    }
                    outer.response.setTotalValue(totalVal);
                    outer.response.setTotalFiatValue(totalFiatVal);
                }
            }
            // This path notifies with a null error and leaves manager.loadingState as it was.
            if (outer.listener != null)
                outer.listener.onResult(outer.response, null);
            return;
        }
        // Null market list: the response goes back unpriced with a null error, and loadingState is
        // reset only when a listener exists.
        if (outer.listener != null) {
            outer.listener.onResult(outer.response, null);
            outer.manager.loadingState = 0;
        }
    }

}
