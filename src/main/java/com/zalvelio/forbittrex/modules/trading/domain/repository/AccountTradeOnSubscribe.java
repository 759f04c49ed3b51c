/*
 * Runs one account's share of a trade as an RxJava 1 OnSubscribe: on subscription it either
 * reports the account as discarded or places its orders and streams the updated account result to
 * the subscriber. Account index 0 places market orders directly and hands the partial results to
 * PartialResultSubscriber. Any other index first fetches its available amount, lets
 * SubAccountAmountFunc size and place the order through concatMap, and reports through
 * PartialResultFinalSubscriber. A CompositeSubscription created per call is shared with those
 * helpers so whichever step fails can cancel the chain, and the helpers read and mutate this
 * object's package-private fields, with accountResult as their shared state.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeAccountResult;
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
 * Order parameters are package-private final fields because the helper subscribers and
 * SubAccountAmountFunc read them through their owner reference; price is private and is only used
 * here for the index-0 order.
 */
class AccountTradeOnSubscribe implements Observable.OnSubscribe {

    final BrokerTradeRepository repository;
    /**
     * Mutable result for this single account; the helpers set its state, error and order details
     * and re-emit this same instance on every update.
     */
    final BrokerTradeAccountResult accountResult;
    /**
     * Parent task result, read for its discarded flag and, for sub-accounts, for the master
     * configuration that SubAccountAmountFunc also uses.
     */
    final BrokerTradeResult tradeResult;
    final String marketType;
    final String baseCurrency;
    final String quoteCurrency;
    private final double price;
    final double quantity;
    final boolean reduceOnly;
    final String orderType;
    final String stopPriceText;
    final HashMap extraParams;

    AccountTradeOnSubscribe(BrokerTradeRepository repository, BrokerTradeAccountResult accountResult, BrokerTradeResult tradeResult, String marketType, String baseCurrency, String quoteCurrency, double price, double quantity, boolean reduceOnly, String orderType, String stopPriceText, HashMap extraParams) {
        this.repository = repository;
        this.accountResult = accountResult;
        this.tradeResult = tradeResult;
        this.marketType = marketType;
        this.baseCurrency = baseCurrency;
        this.quoteCurrency = quoteCurrency;
        this.price = price;
        this.quantity = quantity;
        this.reduceOnly = reduceOnly;
        this.orderType = orderType;
        this.stopPriceText = stopPriceText;
        this.extraParams = extraParams;
    }

    @Override
    public void call(Object o) {
        Subscriber subscriberA = (Subscriber) o;
        // The index selects both the stored credentials and the branch below, with 0 treated as
        // the master account.
        final int accountIndex = this.accountResult.getAccountIndex();

                /*
                Si la tasca s'ha descartat, marquem el resultat del compte
                com a `descartat`.
                 */
                if (tradeResult.isDiscarded()) {
                    // A discarded task emits the account result once in DISCARDED state and places
                    // no order; this branch calls no onCompleted.
                    this.accountResult.setStatusMessage(BrokerTradeRepository.getContext(repository).getString(R.string.trading_bot_status_discarded));
                    this.accountResult.setState(TradingConstants.TaskState.DISCARDED);
                    subscriberA.onNext(this.accountResult);
                }
                else {
                    // Credentials are looked up per account index, so each account's requests use
                    // that account's stored key, secret and passphrase.
                    String apiKey = AppSettings.getInstance(BrokerTradeRepository.getContext(repository)).getApiKey(accountIndex);
                    String apiSecret = AppSettings.getInstance(BrokerTradeRepository.getContext(repository)).getApiSecret(accountIndex);
                    String apiPassphrase = AppSettings.getInstance(BrokerTradeRepository.getContext(repository)).getApiPassphrase(accountIndex);

                    /*
                    Delegarem el control del fil responsable de l'execució de les operacions de
                    trading i dels efectes secundaris mitjançant una instància de `CompositeSubscription`.
                    Aquest element el subministrarem a les funcions de processament dels resultats per
                    finalitzar el fil d'aquesta tasca en qualsevol de les iteracions de subscripció.
                     */
                    final CompositeSubscription compositeSubscription = new CompositeSubscription();

                    /*
                    Si l'índex del compte és 0 es tracta del compte màster, que opera
                    directament sense passos encadenats.
                     */
                    if (accountIndex == 0) {
                        // The master order uses its own price and passes null previous-buy info
                        // and -1 as the available amount; SubAccountAmountFunc passes real values
                        // for sub-accounts. Network work runs on the IO scheduler and results
                        // arrive on the Android main thread.
                        Observable observableAs0 = repository.placeMarketOrders(this.baseCurrency, this.quoteCurrency, this.price, this.quantity, this.reduceOnly, this.orderType, this.stopPriceText, this.extraParams, apiKey, apiSecret, apiPassphrase, null, accountIndex, -1)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                        // PartialResultSubscriber emits the account result after each partial
                        // result and sets FINISHED or ERROR on completion.
                        observableAs0.subscribe(new PartialResultSubscriber(this, subscriberA, compositeSubscription));
                    }
                    else {
                        // The master config stored on tradeResult by MasterConfigFunc supplies the
                        // previous-buy info for the sub-account's balance request.
                        String masterOrderInfo = this.tradeResult.getMasterConfig().getPreviousBuyInfo();
                        // concatMap turns the balance result into the order stream built by
                        // SubAccountAmountFunc, so the order is placed only after the balance
                        // arrives.
                        Observable observable = repository.fetchAvailableAmount(this.baseCurrency, this.quoteCurrency, this.marketType, this.stopPriceText, apiKey, apiSecret, apiPassphrase, null, accountIndex, false, masterOrderInfo)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .concatMap(new SubAccountAmountFunc(this, apiKey, apiSecret, apiPassphrase, null, accountIndex, subscriberA, compositeSubscription));
                        // Adding the subscription to the composite lets the helpers' unsubscribe
                        // calls stop this whole chain.
                        compositeSubscription.add(observable.subscribe(new PartialResultFinalSubscriber(this, subscriberA, compositeSubscription)));
                    }
                }
    }
}
