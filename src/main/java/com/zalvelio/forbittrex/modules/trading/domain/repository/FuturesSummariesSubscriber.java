/*
 * Maps a linear (futures) ticker response into MarketSummaryItem objects for MarketSummariesFetch
 * and hands them downstream as a Pair of list and error. The mapping needs exchange info for each
 * symbol. While the repository's futures info cache is empty, the same response is held and
 * retried on the main looper every 200 ms through FuturesSummariesRetry. Once mapped, the list is
 * stored in the repository's subscriptions map under the market type, where MarketSummariesFetch
 * reads it back when asked to use the cache. Each item's last price and 24h change are also pushed
 * into PriceCache.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBFuturesTickerResponseV2;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

import java.util.ArrayList;

import rx.Subscriber;

import app.util.MarketFormatUtils;
import app.util.PriceCache;

class FuturesSummariesSubscriber extends Subscriber {

    final MarketSummariesFetch fetch;
    /**
     * Downstream subscriber that receives the Pair, errors and completion; this class's own
     * onCompleted does nothing.
     */
    final Subscriber subscriber;

    FuturesSummariesSubscriber(MarketSummariesFetch fetch, Subscriber subscriber) {
        this.fetch = fetch;
        this.subscriber = subscriber;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Upstream network errors pass straight through, with no connection-switch retry as the
        // single-ticker subscribers have.
        subscriber.onError(e);
    }

    @Override
    public void onNext(Object poll) {
        handleFuturesSummaries((BYBFuturesTickerResponseV2) poll);
    }

    public void handleFuturesSummaries(BYBFuturesTickerResponseV2 response) {
        // There is no retry limit: each run re-checks the cache and re-posts itself, so it loops
        // every 200 ms until the cache holds entries. The retried call, and so the whole mapping,
        // then runs on the main thread.
        if (OrdersRepository.getFuturesInfoCache(fetch.repository).isEmpty()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new FuturesSummariesRetry(this, response), 200);
            return;
        }

        GenericError error = null;
        ArrayList<MarketSummaryItem> marketSummaries = null;

        if (response != null) {
            if (response.getTickerList() != null) {
                marketSummaries = new ArrayList<MarketSummaryItem>();
                for (BYBFuturesTickerResponseV2.TickerResponseObject ticker : response.getTickerList()) {
                    // Each ticker is mapped inside its own try. A ticker whose exchange-info
                    // lookup yields null is dropped, because the dereference when setting the
                    // market name throws. A ticker whose mapping fails in any other way is also
                    // dropped, and the rest still go out.
                    try {
                        MarketSummaryItem market = new MarketSummaryItem();
                        String symbol = ticker.getSymbol();
                        ExchangeInfoItem infoItem = fetch.repository.findExchangeInfo(symbol, fetch.marketType);
                        market.setSymbol(symbol);
                        market.setInstrumentId(symbol);
                        market.setMarketName(infoItem.getTradingMarket());
                        market.setHigh(MarketFormatUtils.parseDoubleOrZero(ticker.getHighPrice24h()));
                        market.setLow(MarketFormatUtils.parseDoubleOrZero(ticker.getLowPrice24h()));
                        market.setVolume(MarketFormatUtils.parseDoubleOrZero(ticker.getVolume24h()));
                        market.setLast(MarketFormatUtils.parseDoubleOrZero(ticker.getLastPrice()));
                        market.setMarkPrice(MarketFormatUtils.parseDoubleOrZero(ticker.getMarkPrice()));
                        market.setIndexPrice(MarketFormatUtils.parseDoubleOrZero(ticker.getIndexPrice()));

                        // Base volume takes the 24h turnover and volume takes the 24h volume;
                        // FuturesTickersSubscriber assigns these two the other way round.
                        market.setBaseVolume(MarketFormatUtils.parseDoubleOrZero(ticker.getTurnover24h()));
                        market.setTimestamp("");
                        market.setBid(MarketFormatUtils.parseDoubleOrZero(ticker.getBidPrice()));
                        market.setAsk(MarketFormatUtils.parseDoubleOrZero(ticker.getAskPrice()));
                        market.setOpenBuyOrders(0);
                        market.setOpenSellOrders(0);
                        market.setPrevDay(MarketFormatUtils.parseDoubleOrZero(ticker.getOpenValue()));
                        market.setCreated("");

                        market.setCurrency(infoItem.getCurrency());
                        market.setTradingMarket(infoItem.getQuoteCoin());
                        market.setInfoItem(infoItem);
                        CurrenciesRepository currencies = CurrenciesRepository.getOrCreateInstance(OrdersRepository.getContext(fetch.repository));
                        market.setCurrencyLong(currencies.getCoinName(infoItem.getCurrency()));
                        market.setFiatValue(0);
                        market.setPrettyMarket(infoItem.getPrettyMarket());
                        market.setPrettyTradingMarket(infoItem.getPrettyTradingMarket());
                        market.setMarketTag(infoItem.getMarketTag());
                        market.setInversePerpetual(infoItem.isInversePerpetual());
                        market.setIsUSDTPerpetual(infoItem.isUsdtPerpetual());
                        market.setInverseFutures(infoItem.isInverseFutures());
                        // The 24h change string is multiplied by 100, so "0.0123" becomes 1.23.
                        double priceIncrement = MarketFormatUtils.parseDoubleOrZero(ticker.getPrice24hPcnt()) * 100;
                        market.setPriceIncrement(priceIncrement);
                        marketSummaries.add(market);

                        PriceCache.lookup.setLastPrice(market.getSymbol(), market.getLast(), fetch.marketType);
                        PriceCache.lookup.setPrice(market.getSymbol(), market.getPriceIncrement(), fetch.marketType);
                    } catch (Exception e) {
                        // tickers that fail to map are skipped
                    }
                }
                // The list is cached even when empty; MarketSummariesFetch treats an empty cached
                // list as a miss and goes back to the network.
                OrdersRepository.getSubscriptions(fetch.repository).put(fetch.marketType, marketSummaries);
            } else {
                error = new GenericError();
            }

            // A missing ticker list yields (null, GenericError); a present one yields (list,
            // null), even when every ticker was dropped.
            subscriber.onNext(new Pair<>(marketSummaries, error));
            subscriber.onCompleted();
            return;
        }

        // A null response is reported as onError with a null throwable, and onCompleted is not
        // called.
        subscriber.onError(null);
    }
}
