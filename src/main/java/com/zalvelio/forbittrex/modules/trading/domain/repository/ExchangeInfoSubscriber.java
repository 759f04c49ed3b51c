/*
 * Handles the spot instrument list requested by SpotInfoLoader. It builds one ExchangeInfoItem per
 * market into the repository's working map, copies that map into the exchange cache, then requests
 * the linear futures list and passes it to FuturesInfoSubscriber, which emits the final result.
 * With useCache set and both caches filled, it emits the cached spot data without rebuilding. A
 * first failure switches the repository to the broker API and restarts the load; a later failure
 * goes downstream. The repository's exchangeInfoLoading flag is shared with SpotInfoLoader, which
 * sets it.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBExchangeInfoResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

class ExchangeInfoSubscriber extends Subscriber {
    /**
     * Supplies the repository and useCache, and is reused to restart the load in onError.
     */
    final SpotInfoLoader loader;
    final Subscriber subscriber;

    ExchangeInfoSubscriber(SpotInfoLoader ownerRef, Subscriber subscriberRef) {
        loader = ownerRef;
        subscriber = subscriberRef;
    }

    public void handleExchangeInfo(BYBExchangeInfoResponse bybExchangeInfoResponse) {
        ExchangeInfoItem exchangeInfoItem;
        // A missing reply or list emits the current exchange cache with an empty GenericError and
        // does not request futures.
        if (bybExchangeInfoResponse == null || bybExchangeInfoResponse.getList() == null) {
            GenericError genericError = new GenericError();
            subscriber.onNext(new Pair(OrdersRepository.getExchangeCache(loader.repository), genericError));
            subscriber.onCompleted();
        } else if (loader.useCache && !OrdersRepository.getExchangeCache(loader.repository).isEmpty() && !OrdersRepository.getFuturesCache(loader.repository).isEmpty()) {
            // Both caches are filled, so the cached data is returned without reloading
            subscriber.onNext(new Pair(OrdersRepository.getExchangeCache(loader.repository), null));
            subscriber.onCompleted();
            // The flag is cleared here because the return skips the shared reset at the end of the
            // method.
            loader.repository.exchangeInfoLoading = false;
            return;
        } else {
            // The working map is emptied first so entries from an earlier load are not mixed into
            // this one.
            OrdersRepository.getExchangeItems(loader.repository).clear();
            for (BYBExchangeInfoResponse.ExchangeInfo stMarket : (ArrayList<BYBExchangeInfoResponse.ExchangeInfo>) bybExchangeInfoResponse.getList()) {
                exchangeInfoItem = new ExchangeInfoItem();
                String symbol = stMarket.getSymbol();
                String quoteCurrency = stMarket.getQuoteCoin();
                String baseCurrency = stMarket.getBaseCoin();
                exchangeInfoItem.setSymbol(symbol);
                exchangeInfoItem.setSymbolName(symbol);
                exchangeInfoItem.setQuoteCoin(quoteCurrency);
                exchangeInfoItem.setBaseCoin(baseCurrency);
                exchangeInfoItem.setTradingMarket(quoteCurrency);
                exchangeInfoItem.setMarket(baseCurrency);
                // A null base coin gives an empty lowercase name instead of throwing.
                exchangeInfoItem.setBaseCoinLower(baseCurrency != null ? baseCurrency.toLowerCase() : "");
                exchangeInfoItem.setQuoteCurrency(stMarket.getQuoteCoin());
                exchangeInfoItem.setBaseCurrency(stMarket.getBaseCoin());
                exchangeInfoItem.setQuoteCoinName(quoteCurrency);
                exchangeInfoItem.setBaseCoinName(baseCurrency);
                exchangeInfoItem.setBasePrecisionScale(stMarket.getBasePrecisionScale());
                exchangeInfoItem.setTickSizeScale(stMarket.getTickSizeScale());
                exchangeInfoItem.setTickSizeFivePosition(stMarket.getTickSizeFivePosition());
                exchangeInfoItem.setMinOrderQty(String.valueOf(stMarket.getMinOrderQty()));
                exchangeInfoItem.setMinOrderAmount(stMarket.getMinOrderAmount());
                exchangeInfoItem.setTickSize(String.valueOf(stMarket.getTickSize()));
                exchangeInfoItem.setTickSizeValue(stMarket.getTickSize());
                exchangeInfoItem.setBasePrecision(stMarket.getBasePrecision());
                exchangeInfoItem.setQuotePrecisionScale(stMarket.getQuotePrecisionScale());
                exchangeInfoItem.setCoinName(CurrenciesRepository.getOrCreateInstance(OrdersRepository.getContext(loader.repository)).getCoinName(baseCurrency));
                exchangeInfoItem.setMarketType("EXCHANGE");
                // The item is tagged EXCHANGE both on the item and in this call, and the
                // repository files it by symbol.
                OrdersRepository.handleExchangeInfo(loader.repository,symbol,exchangeInfoItem,"EXCHANGE");
            }
            // The cache is replaced as a whole, and the working map is then cleared for the next
            // load.
            OrdersRepository.getExchangeCache(loader.repository).clear();
            OrdersRepository.getExchangeCache(loader.repository).putAll(OrdersRepository.getExchangeItems(loader.repository));
            OrdersRepository.getExchangeItems(loader.repository).clear();
            // The futures URL goes through the same normalizeSymbol step as the spot URL, and the
            // same useCache value is passed on.
            Observable observableFuturesInfo = OrdersRepository.requestFuturesExchangeInfo(loader.repository,OrdersRepository.normalizeSymbol(loader.repository, "https://api.bybit.com/v5/market/instruments-info?category=linear&limit=1000"), loader.useCache);

            if (observableFuturesInfo != null) {
                observableFuturesInfo.subscribe(new FuturesInfoSubscriber(this));
            } else {
                // With no futures request available, downstream receives null rather than a Pair,
                // so consumers must handle a null value.
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        }
        // This runs right after the futures request is subscribed, so it may clear the flag before
        // that request returns.
        loader.repository.exchangeInfoLoading = false;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Retries once with the broker API before passing the error on; the load ends there.
        if (!OrdersRepository.isUsingBrokerApi(loader.repository)) {
            // The flag is set before retrying, so a second failure takes the else branch and does
            // not loop.
            OrdersRepository.setUsingBrokerApi(loader.repository,true);
            // The restart keeps the same downstream subscriber; loadSpotInfo sets the loading flag
            // again.
            loader.loadSpotInfo(subscriber);
        } else {
            loader.repository.exchangeInfoLoading = false;
            subscriber.onError(e);
        }
    }

    @Override
    public void onNext(Object o) {
        handleExchangeInfo((BYBExchangeInfoResponse) o);
    }
}
