/*
 * Turns a successful sub-account preparation result into the per-account buy execution, as the
 * second concatMap step in PrepareTradeOnSubscribe's chain. It builds an account result list with
 * the master at index 0 followed by one entry per sub-account configured for the current broker,
 * all marked BROKER_BUY with their stored names. That list is stored on the shared trade result,
 * emitted in EXECUTING state, and the observable from executeTradesFor is returned. An error
 * result sets ERROR, emits the trade result and cancels the shared CompositeSubscription; a null
 * result cancels nothing and returns null.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoAccountItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerPrepareSubAccountsResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeAccountResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import app.core.AppSettings;
import app.util.TradingConstants;

class SubAccountsToBuyFunc implements Func1<BrokerPrepareSubAccountsResult, Observable> {

    private final PrepareTradeOnSubscribe owner;
    private final BrokerTradeResult tradeResult;
    private final Subscriber subscriber;
    private final CompositeSubscription compositeSubscription;

    SubAccountsToBuyFunc(PrepareTradeOnSubscribe prepareTradeOnSubscribe, BrokerTradeResult tradeResult, Subscriber subscriber, CompositeSubscription compositeSubscription) {
        this.owner = prepareTradeOnSubscribe;
        this.tradeResult = tradeResult;
        this.subscriber = subscriber;
        this.compositeSubscription = compositeSubscription;
    }

    @Override
    public Observable call(BrokerPrepareSubAccountsResult brokerPrepareSubAccountsResult) {
        if (brokerPrepareSubAccountsResult != null && !brokerPrepareSubAccountsResult.hasError()) {
            ArrayList<BrokerTradeAccountResult> brokerTradeAccountResults = new ArrayList<>();
            // The master always comes first with index 0; TradeAccountResultSubscriber uses index
            // 0 to detect a failed master and the last entry of this list to detect the end of the
            // task.
            BrokerTradeAccountResult brokerTradeAccountResult = new BrokerTradeAccountResult(0);
            brokerTradeAccountResult.setAction(TradingConstants.BrokerAction.BROKER_BUY);
            String masterAccountName = AppSettings.getInstance(BrokerTradeRepository.getContext(owner.repository)).getAccountName(0);
            brokerTradeAccountResult.setAccountName(masterAccountName);
            brokerTradeAccountResults.add(brokerTradeAccountResult);

            String brokerName = AppSettings.getInstance(BrokerTradeRepository.getContext(owner.repository)).getBrokerName();
            // Sub-accounts are read for the broker name currently in settings, the same name
            // passed to executeTradesFor.
            ArrayList<BrokerInfoAccountItem> brokerInfoAccountItems = AppSettings.getInstance(BrokerTradeRepository.getContext(owner.repository)).getSubAccounts(brokerName);
            // List order is kept, so the last configured sub-account becomes the entry whose end
            // finishes the task; with no sub-accounts that entry is the master itself.
            for (BrokerInfoAccountItem item : brokerInfoAccountItems) {
                BrokerTradeAccountResult accountResult = new BrokerTradeAccountResult(item.getAccountIndex());
                accountResult.setAction(TradingConstants.BrokerAction.BROKER_BUY);
                String subAccountName = AppSettings.getInstance(BrokerTradeRepository.getContext(owner.repository)).getAccountName(item.getAccountIndex());
                brokerTradeAccountResult.setAccountName(masterAccountName);
                accountResult.setAccountName(subAccountName);
                brokerTradeAccountResults.add(accountResult);
            }

            this.tradeResult.setAccountResults(brokerTradeAccountResults);
            this.tradeResult.setState(TradingConstants.TaskState.EXECUTING);

            // Subscribers get the full account list in EXECUTING state before executeTradesFor is
            // returned.
            this.subscriber.onNext(this.tradeResult);

            // The list and tradeResult are handed to executeTradesFor together with the owner's
            // order parameters and the broker name read above.
            return BrokerTradeRepository.executeTradesFor(owner.repository, TradingConstants.BrokerAction.BROKER_BUY, owner.symbol, owner.market, brokerName, owner.price, owner.quantity, owner.reduceOnly, owner.orderLinkId, owner.orderType, owner.extraParams, null, false, null, brokerTradeAccountResults, tradeResult);
        }

        if (brokerPrepareSubAccountsResult != null && brokerPrepareSubAccountsResult.hasError()) {
            this.tradeResult.setState(TradingConstants.TaskState.ERROR);
            this.tradeResult.setError(brokerPrepareSubAccountsResult.getError());
            this.subscriber.onNext(this.tradeResult);

            // Cancelling stops the chain, so no further results reach
            // TradeAccountResultSubscriber.
            compositeSubscription.unsubscribe();
        }

        return null;
    }
}
