/*
 * Filters a linear ticker list fetched by TickersFetch and maps the markets that pass into
 * MarketSummaryItem objects. A market passes if it has known exchange info and is either a USDT
 * perpetual or has a trading market matching the requested quote currency. The result goes
 * downstream once as a Pair of list and error. Unlike FuturesSummariesSubscriber, it does not wait
 * for the info cache, does not cache the list and does not touch PriceCache.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBFuturesTickerResponseV2;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

import java.util.ArrayList;

import rx.Subscriber;

import app.util.MarketFormatUtils;

class FuturesTickersSubscriber extends Subscriber {

    /**
     * The fetch supplies the repository, the market type and the quote currency used by the
     * filter.
     */
    final TickersFetch fetch; final Subscriber subscriber;

    FuturesTickersSubscriber(TickersFetch fetch, Subscriber subscriber) {
        this.fetch = fetch;
        this.subscriber = subscriber;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Errors from the request pass straight through to the downstream subscriber.
        subscriber.onError(e);
    }

    @Override
    public void onNext(Object response) {
        handleFuturesTickers((BYBFuturesTickerResponseV2) response);
    }

    public void handleFuturesTickers(BYBFuturesTickerResponseV2 response) {
        GenericError error = null;
        ArrayList<MarketSummaryItem> marketSummaries = null;

        if (response != null) {
            if (response.getTickerList() != null) {
                marketSummaries = new ArrayList<MarketSummaryItem>();
                // No per-ticker try surrounds this loop, so an exception while mapping leaves the
                // loop and escapes onNext without any emission.
                for (BYBFuturesTickerResponseV2.TickerResponseObject ticker : response.getTickerList()) {
                    MarketSummaryItem market = new MarketSummaryItem();
                    String symbol = ticker.getSymbol();
                    ExchangeInfoItem infoItem = fetch.repository.findExchangeInfo(symbol, fetch.marketType);
                    // USDT perpetuals pass regardless of quote currency. Other markets must match
                    // it ignoring case, so a quote of "usdt" matches a trading market "USDT".
                    // Symbols with no exchange info are dropped silently.
                    if (infoItem != null && (infoItem.isUsdtPerpetual() || infoItem.getTradingMarket().equalsIgnoreCase(fetch.quoteCurrency))) {
                        market.setMarketName(infoItem.getSymbol());
                        market.setHigh(MarketFormatUtils.parseDoubleOrZero(ticker.getHighPrice24h()));
                        market.setLow(MarketFormatUtils.parseDoubleOrZero(ticker.getLowPrice24h()));
                        // Volume takes the 24h turnover and base volume takes the 24h volume, the
                        // reverse of FuturesSummariesSubscriber.
                        market.setVolume(MarketFormatUtils.parseDoubleOrZero(ticker.getTurnover24h()));
                        market.setLast(MarketFormatUtils.parseDoubleOrZero(ticker.getLastPrice()));
                        market.setBaseVolume(MarketFormatUtils.parseDoubleOrZero(ticker.getVolume24h()));
                        market.setTimestamp("");
                        market.setBid(MarketFormatUtils.parseDoubleOrZero(ticker.getBidPrice()));
                        market.setAsk(MarketFormatUtils.parseDoubleOrZero(ticker.getAskPrice()));
                        market.setOpenBuyOrders(0);
                        market.setOpenSellOrders(0);
                        market.setPrevDay(MarketFormatUtils.parseDoubleOrZero(ticker.getOpenValue()));
                        market.setCreated("");

                        market.setCurrency(infoItem.getCurrency());
                        market.setSymbol(infoItem.getSymbol());
                        market.setInfoItem(infoItem);
                        CurrenciesRepository currencies = CurrenciesRepository.getOrCreateInstance(OrdersRepository.getContext(fetch.repository));
                        market.setCurrencyLong(currencies.getCoinName(infoItem.getCurrency()));
                        market.setFiatValue(0);
                        market.setTradingMarket(infoItem.getTradingMarket());
                        // The 24h change string is scaled by 100 to a percent, so "-0.025" becomes
                        // -2.5.
                        double priceIncrement = MarketFormatUtils.parseDoubleOrZero(ticker.getPrice24hPcnt()) * 100;
                        market.setPriceIncrement(priceIncrement);
                        marketSummaries.add(market);
                    }
                }
            } else {
                error = new GenericError();
            }
            // With no ticker list the Pair is (null, GenericError); otherwise the list, possibly
            // empty, is sent with a null error.
            subscriber.onNext(new Pair<>(marketSummaries, error));
            subscriber.onCompleted();
            return;
        }
        // A null response reaches downstream as onError with no throwable.
        subscriber.onError(null);
    }
}
