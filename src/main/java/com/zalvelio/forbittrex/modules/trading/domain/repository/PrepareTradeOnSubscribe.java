package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import app.core.AppSettings;
import app.util.TradingConstants;

/**
 * Entry point of a master trade: checks broker eligibility, places the master order, then chains
 * config, sub-account preparation and per-account results.
 */
class PrepareTradeOnSubscribe implements Observable.OnSubscribe {

    final BrokerTradeRepository repository;
    final double price;
    final double quantity;
    final String symbol;
    final String market;
    final String orderType;
    final String orderLinkId;
    final boolean reduceOnly;
    final HashMap extraParams;

    PrepareTradeOnSubscribe(BrokerTradeRepository repository, double price, double quantity, String symbol, String market, String orderType, String orderLinkId, boolean reduceOnly, HashMap extraParams) {
        this.repository = repository;
        this.price = price;
        this.quantity = quantity;
        this.symbol = symbol;
        this.market = market;
        this.orderType = orderType;
        this.orderLinkId = orderLinkId;
        this.reduceOnly = reduceOnly;
        this.extraParams = extraParams;
    }

    @Override
    public void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        // The broker comes from the saved settings, not from a parameter.
        String myBroker = myBroker = AppSettings.getInstance(BrokerTradeRepository.getContext(repository)).getBrokerName();
        // Order cost is price times quantity, e.g. 2.5 × 4 = 10.
        double cost = price * quantity;
        final BrokerTradeResult tradeResult = new BrokerTradeResult();

            /*
            Validem que el broker del compte màster sigui elegible per a
            poder operar. En cas contrari la tasca de trading es deixa en estat
            d'error.
             */
        if (!BrokerTradeRepository.isEligibleFor(repository, myBroker)) {
            tradeResult.setState(TradingConstants.TaskState.ERROR);

            GenericError genericError = new GenericError();
            genericError.setMessage(BrokerTradeRepository.getContext(repository).getString(R.string.master_account_not_elegible_broker));

            tradeResult.setError(genericError);
            // On an ineligible broker only one ERROR emission is sent, with no onCompleted.
            subscriber.onNext(tradeResult);
        }
        else {
            /*
            Delegarem el control del fil responsable de l'execució de les operacions de
            trading i dels efectes secundaris mitjançant una instància de `CompositeSubscription`.
            Aquest element el subministrarem a les funcions de processament dels resultats per
            finalitzar el fil d'aquesta tasca en qualsevol de les iteracions de subscripció.
             */
            final CompositeSubscription compositeSubscription = new CompositeSubscription();

            tradeResult.setState(TradingConstants.TaskState.PREPARING);
            // PREPARING is emitted before the network work starts, so the subscriber sees progress
            // right away.
            subscriber.onNext(tradeResult);

            // Network calls run on the io scheduler and results come back on the Android main
            // thread; every stage shares one CompositeSubscription so any stage can end the whole
            // chain.
            compositeSubscription.add(this.repository.placeTradeOrder(this.symbol, this.market, this.price, this.quantity, cost, this.orderType, myBroker, true, this.orderLinkId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .concatMap(new MasterConfigFunc(this, tradeResult, subscriber, compositeSubscription))
                    .concatMap(new SubAccountsToBuyFunc(this, tradeResult, subscriber, compositeSubscription))
                    .subscribe(new TradeAccountResultSubscriber(this, tradeResult, subscriber, compositeSubscription)));
        }
    }
}
