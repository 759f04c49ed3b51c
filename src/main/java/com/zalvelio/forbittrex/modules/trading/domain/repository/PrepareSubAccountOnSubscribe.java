/*
 * Emits one BrokerPrepareSubAccountResult per subscription while preparing a futures sub-account.
 * For FUTURES or FUT_COIN_M with sub-accounts enabled it reads the credentials for accountIndex,
 * runs placeOrderWithTrigger with the margin type and then placeOrderWithStop with the leverage,
 * and lets PrepareResultObserver turn them into the result. With sub-accounts disabled it emits an
 * empty success result, and any other trading mode gets a result carrying an empty GenericError.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerPrepareSubAccountResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeMasterConfig;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import app.core.AppSettings;

class PrepareSubAccountOnSubscribe implements rx.Observable.OnSubscribe {

    PrepareSubAccountOnSubscribe(BrokerTradeRepository repository,
                                 BrokerTradeMasterConfig config, int accountIndex) {
        this.repository = repository;
        this.config = config;
        this.accountIndex = accountIndex;
    }

    public void call(Object o) {
        // The raw OnSubscribe receives the subscriber as Object.
        prepareSubAccount((Subscriber) o);
    }

    public void prepareSubAccount(final Subscriber subscriber) {
        String type = config.getTradingMode();

        if (type.equalsIgnoreCase("FUTURES") || type.equalsIgnoreCase("FUT_COIN_M")) {
            CompositeSubscription sub = new CompositeSubscription();
            // Adding the composite to the subscriber means unsubscribing downstream also cancels
            // the requests.
            subscriber.add(sub);
            boolean isSubAccountEnabled = AppSettings.getInstance(BrokerTradeRepository.getContext(repository)).isSubAccountEnabled();

            if (isSubAccountEnabled) {
                String key = AppSettings.getInstance(BrokerTradeRepository.getContext(repository)).getApiKey(accountIndex);
                String secret = AppSettings.getInstance(BrokerTradeRepository.getContext(repository)).getApiSecret(accountIndex);

                String subAccountKey = AppSettings.getInstance(BrokerTradeRepository.getContext(repository)).getSubAccountKey(accountIndex);

                String baseAsset = config.getTradingMarket();
                String quoteAsset = config.getMarket();
                String leverage = config.getLeverage();
                String marginType = config.getMarginType();

                // concat subscribes to the stop request only after the trigger request completes,
                // and delaySubscription waits a further 100 ms before starting it.
                sub.add(rx.Observable.concat(repository.placeOrderWithTrigger(marginType, baseAsset, quoteAsset, key, secret, subAccountKey, accountIndex),
                        repository.placeOrderWithStop(leverage, baseAsset, quoteAsset, "", "", key, secret, subAccountKey, null, accountIndex).delaySubscription(100, TimeUnit.MILLISECONDS))
                        .onBackpressureBuffer().doOnSubscribe(new EmptyAction(this)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PrepareResultObserver(this, subscriber)));
            } else {
                BrokerPrepareSubAccountResult prepareResult = new BrokerPrepareSubAccountResult();
                subscriber.onNext(prepareResult);
                subscriber.onCompleted();
            }
        } else {
            // Non-futures modes are reported as failures with an empty GenericError.
            BrokerPrepareSubAccountResult prepareResult = new BrokerPrepareSubAccountResult();
            prepareResult.setGenericError(new GenericError());
            subscriber.onNext(prepareResult);
            subscriber.onCompleted();
        }
    }

    final BrokerTradeRepository repository;
    final BrokerTradeMasterConfig config;
    final int accountIndex;
}
