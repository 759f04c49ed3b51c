/*
 * Second concatMap stage of the master trade chain. It turns the sub-account preparation result
 * into the observable of per-account trades. It builds one BrokerTradeAccountResult per account:
 * the master account plus the broker accounts AppSettings lists for the trading mode in the master
 * config. It stores the list on the shared trade result, emits EXECUTING, and hands everything to
 * BrokerTradeRepository.executeTradesFor. When preparation reports an error, it emits ERROR and
 * unsubscribes the shared CompositeSubscription to stop the chain.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoAccountItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerPrepareSubAccountsResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeAccountResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;

import java.util.ArrayList;
import java.util.Iterator;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import app.core.AppSettings;
import app.util.TradingConstants.BrokerAction;
import app.util.TradingConstants.TaskState;

class PrepareSubAccountsFunc implements Func1 {
    final MasterTradeOnSubscribe parent;
    final BrokerTradeResult tradeResult;
    final Subscriber subscriber;
    final CompositeSubscription subscription;

    PrepareSubAccountsFunc(MasterTradeOnSubscribe masterTradeOnSubscribe, BrokerTradeResult brokerTradeResult, Subscriber subscriber, CompositeSubscription compositeSubscription) {
        this.parent = masterTradeOnSubscribe;
        this.tradeResult = brokerTradeResult;
        this.subscriber = subscriber;
        this.subscription = compositeSubscription;
    }

    public Observable prepareSubAccounts(BrokerPrepareSubAccountsResult brokerPrepareSubAccountsResult) {
        if (brokerPrepareSubAccountsResult != null && !brokerPrepareSubAccountsResult.hasGenericError()) {
            // Master account (index 0) first, then one result per broker sub-account
            ArrayList<BrokerTradeAccountResult> accountResults = new ArrayList();
            BrokerTradeAccountResult accountResult = new BrokerTradeAccountResult(0);
            // Every account entry, the master included, is fixed to BROKER_SELL here, and the same
            // action is passed to executeTradesFor.
            accountResult.setTradeType(BrokerAction.BROKER_SELL);
            String masterName = AppSettings.getInstance(BrokerTradeRepository.getContext(this.parent.repository)).getAccountName(0);
            accountResult.setAccountName(masterName);
            accountResults.add(accountResult);
            // The master config's trading mode decides which broker accounts are fetched, and the
            // same mode is passed on to executeTradesFor.
            String tradeMode = brokerPrepareSubAccountsResult.getBrokerTradeMasterConfig().getTradingMode();
            Iterator it = AppSettings.getInstance(BrokerTradeRepository.getContext(this.parent.repository)).getBrokerAccounts(tradeMode).iterator();
            // For example, if the mode lists broker accounts with indices 3 and 5, the list ends
            // as [0, 3, 5], with each name looked up by index.
            while (it.hasNext()) {
                BrokerInfoAccountItem item = (BrokerInfoAccountItem) it.next();
                BrokerTradeAccountResult subAccountResult = new BrokerTradeAccountResult(item.getAccountIndex());
                subAccountResult.setTradeType(BrokerAction.BROKER_SELL);
                String accountName = AppSettings.getInstance(BrokerTradeRepository.getContext(this.parent.repository)).getAccountName(item.getAccountIndex());
                accountResult.setAccountName(masterName);
                subAccountResult.setAccountName(accountName);
                accountResults.add(subAccountResult);
            }
            // The list is attached and EXECUTING is emitted before any sub-account trade runs, so
            // the caller can show every account as pending.
            this.tradeResult.setAccountResults(accountResults);
            this.tradeResult.setStatus(TaskState.EXECUTING);
            this.subscriber.onNext(this.tradeResult);
            // The trades use the parameters captured by MasterTradeOnSubscribe, including hedge
            // and params. The shared trade result is passed in so the per-account outcomes can be
            // filled in on the same object.
            return BrokerTradeRepository.executeTradesFor(this.parent.repository, BrokerAction.BROKER_SELL, this.parent.symbol, this.parent.orderType, tradeMode, this.parent.amount, this.parent.price, this.parent.hedge, this.parent.clientId, this.parent.timeInForce, this.parent.params, null, false, null, accountResults, this.tradeResult);
        }
        // On a preparation error the error is copied onto the shared result and emitted.
        // Unsubscribing the CompositeSubscription then tears down the chain, including
        // MasterTradeResultSubscriber.
        if (brokerPrepareSubAccountsResult != null && brokerPrepareSubAccountsResult.hasGenericError()) {
            this.tradeResult.setStatus(TaskState.ERROR);
            this.tradeResult.setGenericError(brokerPrepareSubAccountsResult.getGenericError());
            this.subscriber.onNext(this.tradeResult);
            this.subscription.unsubscribe();
        }
        return null;
    }

    public Object call(Object obj) {
        return prepareSubAccounts((BrokerPrepareSubAccountsResult) obj);
    }
}
