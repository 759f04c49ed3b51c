/*
 * Maps a spot ticker list into MarketSummaryItem objects for MarketSummariesFetch, computing each
 * market's 24h change from its last and open prices. Until the repository's spot info cache has
 * entries, the response is held and retried every 200 ms on the main looper through
 * SpotSummariesRetry. The mapped list is stored in the subscriptions map under the market type for
 * later cache reads. Each item's last price and change go into PriceCache, and downstream gets one
 * Pair of list and error, then completion.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBTickersResponseV2;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

import java.util.ArrayList;

import rx.Subscriber;

import app.util.MarketFormatUtils;
import app.util.PriceCache;

class SpotSummariesSubscriber extends Subscriber {

    final MarketSummariesFetch fetch;
    final Subscriber subscriber;

    SpotSummariesSubscriber(MarketSummariesFetch fetch, Subscriber subscriber) {
        this.fetch = fetch;
        this.subscriber = subscriber;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Request errors pass straight to the downstream subscriber.
        subscriber.onError(e);
    }

    @Override
    public void onNext(Object poll) {
        handleSpotSummaries((BYBTickersResponseV2) poll);
    }

    public void handleSpotSummaries(BYBTickersResponseV2 response) {
        // Each run re-checks the cache and re-posts while it is empty, with no limit; the retried
        // handling then runs on the main thread.
        if (OrdersRepository.getSpotInfoCache(fetch.repository).isEmpty()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new SpotSummariesRetry(this, response), 200);
            return;
        }
        GenericError error = null;
        ArrayList<MarketSummaryItem> marketSummaries = null;

        if (response != null) {
            if (response.getTickers() != null) {
                marketSummaries = new ArrayList<MarketSummaryItem>();
                for (BYBTickersResponseV2.TickerResponseObject ticker : response.getTickers()) {
                    MarketSummaryItem market = new MarketSummaryItem();
                    String symbol = ticker.getSymbol();
                    ExchangeInfoItem infoItem = fetch.repository.findExchangeInfo(symbol, fetch.marketType);
                    // Tickers without exchange info are skipped before mapping, and a throw during
                    // mapping drops only that ticker through the catch below.
                    if (infoItem != null) {
                        try {
                            market.setSymbol(symbol);
                            market.setInstrumentId(symbol);
                            // Market name holds the trading market from the exchange info, while
                            // symbol and instrument id keep the raw ticker symbol.
                            market.setMarketName(infoItem.getTradingMarket());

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
                            market.setTradingMarket(infoItem.getQuoteCoin());
                            market.setInfoItem(infoItem);
                            CurrenciesRepository currencies = CurrenciesRepository.getOrCreateInstance(OrdersRepository.getContext(fetch.repository));
                            market.setCurrencyLong(currencies.getCoinName(infoItem.getCurrency()));
                            market.setFiatValue(0);
                            market.setTradingMarket(infoItem.getQuoteCoin());

                            // The change is computed only when the open price is positive, so a
                            // zero or missing open leaves it at 0 instead of dividing by zero.
                            // Example: last 105 and open 100 give (105 / 100 - 1) × 100 = 5.
                            double priceIncrement = 0;
                            if (market.getPrevDay() > 0) {
                                //BTC-PCT=(BTC_second/BTC_first-1)x100
                                priceIncrement = ((market.getLast() / market.getPrevDay()) - 1) * 100;
                            }

                            // If the quotient is NaN, the setter is skipped and the item's
                            // increment stays as it was.
                            if (!Double.isNaN(priceIncrement)) {
                                market.setPriceIncrement(priceIncrement);
                            }

                            marketSummaries.add(market);

                            // PriceCache gets the increment read back from the item, so in the
                            // skipped NaN case it stores whatever the item already held.
                            PriceCache.lookup.setLastPrice(market.getSymbol(), market.getLast(), fetch.marketType);
                            PriceCache.lookup.setPrice(market.getSymbol(), market.getPriceIncrement(), fetch.marketType);
                        } catch (Exception e) {
                            // tickers that fail to map are skipped
                        }
                    }
                }
                // An empty list is cached as well; MarketSummariesFetch ignores empty cached lists
                // and fetches again.
                OrdersRepository.getSubscriptions(fetch.repository).put(fetch.marketType, marketSummaries);
            } else {
                error = new GenericError();
            }
            // Downstream receives (null, GenericError) if the ticker list is missing, otherwise
            // (list, null).
            subscriber.onNext(new Pair<>(marketSummaries, error));
            subscriber.onCompleted();
            return;
        }
        // A null response becomes onError with a null throwable.
        subscriber.onError(null);
    }
}
