/*
 * Bridges the margin-type lookup to the balance lookup inside a concatMap. A good LeverageItem
 * copies its leverage and margin type onto the shared config and returns the prepared balance
 * observable, while a missing item or a GenericError sets an error message, emits and completes
 * the config, and cancels the composite subscription.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeMasterConfig;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.LeverageItem;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class LeverageFunc implements Func1<androidx.core.util.Pair<LeverageItem,
        com.zalvelio.forbittrex.modules.common.domain.model.GenericError>,
        rx.Observable<androidx.core.util.Pair<CurrencyBalanceResponse,
                com.zalvelio.forbittrex.modules.common.domain.model.GenericError>>> {

    final TradeOnSubscribe owner;
    final BrokerTradeMasterConfig config;
    final Subscriber subscriber;
    /**
     * The composite holding the whole margin chain, so the error path can cancel it.
     */
    final CompositeSubscription compositeSubscription;
    /**
     * Balance observable built by the caller; it is only subscribed once the leverage result is
     * good.
     */
    final Observable<Pair<CurrencyBalanceResponse, GenericError>> nextObservable;

    LeverageFunc(TradeOnSubscribe owner, BrokerTradeMasterConfig config, Subscriber subscriber,
                 CompositeSubscription compositeSubscription,
                 Observable<Pair<CurrencyBalanceResponse, GenericError>> nextObservable) {
        this.owner = owner;
        this.config = config;
        this.subscriber = subscriber;
        this.compositeSubscription = compositeSubscription;
        this.nextObservable = nextObservable;
    }

    @Override
    public rx.Observable<androidx.core.util.Pair<CurrencyBalanceResponse,
            com.zalvelio.forbittrex.modules.common.domain.model.GenericError>> call(
            androidx.core.util.Pair<LeverageItem,
                    com.zalvelio.forbittrex.modules.common.domain.model.GenericError> leveragePair) {

        // The margin-type error text is used whether the item is missing or an error came back.
        if (leveragePair == null || leveragePair.first == null || leveragePair.second != null) {
            if (leveragePair.second != null) {
                leveragePair.second.getErrorMessage();
            }
            config.setErrorMessage(BrokerTradeRepository.getContext(owner.repository).getString(R.string.error_getting_margin_type));
            subscriber.onNext(config);
            subscriber.onCompleted();
            // Cancelling after onCompleted stops further work in the chain this function feeds.
            compositeSubscription.unsubscribe();
            return null;
        }

        config.setLeverage(String.valueOf(leveragePair.first.getLeverage()));
        config.setMarginType(leveragePair.first.getMarginType());

        // The balance call runs on the io scheduler and its result is delivered on the Android
        // main thread.
        return nextObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
