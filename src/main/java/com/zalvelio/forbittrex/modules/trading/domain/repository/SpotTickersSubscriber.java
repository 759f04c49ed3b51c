/*
 * Filters a spot ticker list fetched by TickersFetch to symbols that end in the requested quote
 * currency and have exchange info. Each one is mapped into a MarketSummaryItem with a 24h change
 * computed from its last and open prices. The list goes downstream once as a Pair of list and
 * error, followed by completion. Nothing is written to the subscriptions map or to PriceCache.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBTickersResponseV2;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

import java.util.ArrayList;

import rx.Subscriber;

import app.util.MarketFormatUtils;

class SpotTickersSubscriber extends Subscriber {

    final TickersFetch fetch;
    final Subscriber subscriber;

    SpotTickersSubscriber(TickersFetch fetch, Subscriber subscriber) {
        this.fetch = fetch;
        this.subscriber = subscriber;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Request errors pass straight through.
        subscriber.onError(e);
    }

    @Override
    public void onNext(Object o) {
        handleSpotTickers((BYBTickersResponseV2) o);
    }

    public void handleSpotTickers(BYBTickersResponseV2 response) {
        GenericError error = null;
        ArrayList<MarketSummaryItem> marketSummaries = null;

        if (response != null) {
            if (response.getTickers() != null) {
                marketSummaries = new ArrayList<MarketSummaryItem>();
                for (BYBTickersResponseV2.TickerResponseObject ticker : response.getTickers()) {
                    MarketSummaryItem market = new MarketSummaryItem();
                    String symbol = ticker.getSymbol();
                    // The suffix test is case-sensitive: with quote "USDT", "BTCUSDT" passes,
                    // while "BTCusdt" and "ETHBTC" do not.
                    if (symbol.endsWith(fetch.quoteCurrency)) {
                        ExchangeInfoItem infoItem = fetch.repository.findExchangeInfo(symbol, fetch.marketType);
                        // Symbols that pass the suffix test but lack exchange info are dropped
                        // silently.
                        if (infoItem != null) {
                            market.setMarketName(infoItem.getSymbol());

                            // No per-ticker try surrounds this mapping, so an exception leaves the
                            // loop and escapes onNext without any emission.
                            market.setHigh(MarketFormatUtils.parseDoubleOrZero(ticker.getHighPrice()));
                            market.setLow(MarketFormatUtils.parseDoubleOrZero(ticker.getLowPrice()));
                            market.setVolume(MarketFormatUtils.parseDoubleOrZero(ticker.getVolume()));
                            market.setLast(MarketFormatUtils.parseDoubleOrZero(ticker.getLastPrice()));
                            market.setBaseVolume(MarketFormatUtils.parseDoubleOrZero(ticker.getQuoteVolume()));
                            market.setTimestamp("");
                            market.setBid(MarketFormatUtils.parseDoubleOrZero(ticker.getBestBidPrice()));
                            market.setAsk(MarketFormatUtils.parseDoubleOrZero(ticker.getBestAskPrice()));
                            market.setOpenBuyOrders(0);
                            market.setOpenSellOrders(0);
                            market.setPrevDay(MarketFormatUtils.parseDoubleOrZero(ticker.getOpenPrice()));
                            market.setCreated("");

                            market.setCurrency(infoItem.getCurrency());
                            market.setSymbol(infoItem.getSymbol());
                            market.setInfoItem(infoItem);
                            CurrenciesRepository currencies = CurrenciesRepository.getOrCreateInstance(OrdersRepository.getContext(fetch.repository));
                            market.setCurrencyLong(currencies.getCoinName(infoItem.getCurrency()));
                            market.setFiatValue(0);
                            // The trading market is set to the requested quote currency, not to a
                            // field of the exchange info.
                            market.setTradingMarket(fetch.quoteCurrency);

                            double priceIncrement = 0;
                            // Guarded by a positive open price, so an open of 0 keeps the change
                            // at 0. Example: last 48 with open 50 gives (48 / 50 - 1) × 100 = -4.
                            if (market.getPrevDay() > 0) {
                                //BTC-PCT=(BTC_second/BTC_first-1)x100
                                priceIncrement = ((market.getLast() / market.getPrevDay()) - 1) * 100;
                            }

                            // A NaN quotient leaves the setter uncalled.
                            if (!Double.isNaN(priceIncrement)) {
                                market.setPriceIncrement(priceIncrement);
                            }
                            marketSummaries.add(market);
                        }
                    }
                }
            } else {
                error = new GenericError();
            }

            // A missing ticker list gives (null, GenericError); otherwise the filtered list,
            // possibly empty, is sent with a null error.
            subscriber.onNext(new Pair<>(marketSummaries, error));
            subscriber.onCompleted();
            return;
        }

        // A null response goes to onError with a null throwable.
        subscriber.onError(null);
    }
}
