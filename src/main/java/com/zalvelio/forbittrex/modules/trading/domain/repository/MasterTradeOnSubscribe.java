/*
 * Starts a trade on the master account and then fans it out to broker sub-accounts. On
 * subscription it reads the master account from AppSettings and checks it with
 * BrokerTradeRepository.isEligibleFor. If the account passes, it places the master order on the io
 * scheduler and observes results on the main thread. The results then pass through
 * MasterTradeConfigFunc, PrepareSubAccountsFunc and finally MasterTradeResultSubscriber. All three
 * share one BrokerTradeResult, the caller's subscriber and one CompositeSubscription, so each
 * stage updates and re-emits the same result object.
 */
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
import app.util.TradingConstants.TaskState;

class MasterTradeOnSubscribe implements Observable.OnSubscribe {
    final double amount;
    final String clientId;
    final boolean hedge;
    final String orderType;
    final HashMap params;
    final double price;
    final BrokerTradeRepository repository;
    final String symbol;
    final String timeInForce;

    MasterTradeOnSubscribe(BrokerTradeRepository brokerTradeRepository, double amount, double price, String symbol, String orderType, String timeInForce, String clientId, boolean hedge, HashMap params) {
        this.repository = brokerTradeRepository;
        this.amount = amount;
        this.price = price;
        this.symbol = symbol;
        this.orderType = orderType;
        this.timeInForce = timeInForce;
        this.clientId = clientId;
        this.hedge = hedge;
        this.params = params;
    }

    public void call(Object obj) {
        startMasterTrade((Subscriber) obj);
    }

    public void startMasterTrade(Subscriber<? super BrokerTradeResult> subscriber) {
        String account = AppSettings.getInstance(BrokerTradeRepository.getContext(this.repository)).getMasterAccount();
        // Volume is quantity times price; for example, 0.5 at a price of 40000 gives 20000.
        double volume = this.amount * this.price;
        BrokerTradeResult tradeResult = new BrokerTradeResult();
        if (BrokerTradeRepository.isEligibleFor(this.repository, account)) {
            // The subscription is handed to each stage before the chain is subscribed, so that a
            // stage can unsubscribe the whole chain when it fails.
            CompositeSubscription subscription = new CompositeSubscription();
            tradeResult.setStatus(TaskState.PREPARING);
            // PREPARING is emitted before the master order is placed, so the caller sees progress
            // right away.
            subscriber.onNext(tradeResult);
            subscription.add(this.repository.placeTradeOrder(this.symbol, this.orderType, this.amount, this.price, volume, this.timeInForce, account, false, this.clientId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).concatMap(new MasterTradeConfigFunc(this, tradeResult, subscriber, subscription)).concatMap(new PrepareSubAccountsFunc(this, tradeResult, subscriber, subscription)).subscribe(new MasterTradeResultSubscriber(this, tradeResult, subscriber, subscription)));
            return;
        }
        // An ineligible master account gets an ERROR result with a localized message. onCompleted
        // is not called on this path.
        tradeResult.setStatus(TaskState.ERROR);
        GenericError error = new GenericError();
        error.setErrorMessage(BrokerTradeRepository.getContext(this.repository).getString(R.string.master_account_not_elegible_broker));
        tradeResult.setGenericError(error);
        subscriber.onNext(tradeResult);
    }
}
