/*
 * Final subscriber of PrepareTradeOnSubscribe's chain: it receives per-account results from the
 * trade execution and re-emits the shared trade result after each one. A failed master account,
 * index 0, marks every sub-account entry as DISCARDED, finishes the task with errors and cancels
 * the shared CompositeSubscription. Otherwise the task ends when the account whose index matches
 * the last entry of the account list reports an error or finishes. Then the trade result is
 * finished with or without errors, the subscriber is completed, and when the result asks for it
 * the repository's trade count is incremented.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeAccountResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;

import java.util.ArrayList;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

import app.util.TradingConstants;

class TradeAccountResultSubscriber extends Subscriber<BrokerTradeAccountResult> {

    private final PrepareTradeOnSubscribe owner;
    private final BrokerTradeResult tradeResult;
    private final Subscriber subscriber;
    private final CompositeSubscription compositeSubscription;

    TradeAccountResultSubscriber(PrepareTradeOnSubscribe owner, BrokerTradeResult tradeResult, Subscriber subscriber, CompositeSubscription compositeSubscription) {
        this.owner = owner;
        this.tradeResult = tradeResult;
        this.subscriber = subscriber;
        this.compositeSubscription = compositeSubscription;
    }

    @Override
    public void onCompleted() {
        // Normal completion finishes the trade result even if the last-account check in onNext
        // never fired.
        tradeResult.finish();
        subscriber.onNext(tradeResult);
        subscriber.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is not recorded on the trade result; only the state is set to ERROR.
        tradeResult.setState(TradingConstants.TaskState.ERROR);
        subscriber.onNext(tradeResult);
        subscriber.onCompleted();
    }

    @Override
    public void onNext(BrokerTradeAccountResult brokerTradeAccountResult) {
        if (brokerTradeAccountResult != null) {
            // Set only by the last account's terminal result, and used both to seal the task and
            // to complete the subscriber.
            boolean checkSubAccountsStatus = false;
            int accountIndex = brokerTradeAccountResult.getAccountIndex();

                /*
                Si el compte màster falla, es cancel·len tots els demés subcomptes
                indicant el motiu.
                 */
            if (brokerTradeAccountResult.hasError() && accountIndex == 0) {
                ArrayList<BrokerTradeAccountResult> accountResults = tradeResult.getAccountResults();
                if (accountResults != null) {
                    for (BrokerTradeAccountResult item : accountResults) {
                        if (item.getAccountIndex() > 0) {
                            // Only entries with an index above 0 are changed, each getting the
                            // same master-failure message.
                            item.setStatus(TradingConstants.TaskState.DISCARDED);
                            item.setStatusMessage(BrokerTradeRepository.getContext(owner.repository).getString(R.string.error_broker_master_trade));
                        }
                    }
                }

                tradeResult.setState(TradingConstants.TaskState.FINISHED_WITH_ERRORS);
                subscriber.onNext(tradeResult);
                subscriber.onCompleted();
                // The outer subscriber is completed before the chain is cancelled, so no later
                // account result is processed.
                compositeSubscription.unsubscribe();
            }
            else {

                if (tradeResult.getAccountResults() != null && !tradeResult.getAccountResults().isEmpty()) {
                    // Completion is detected by index, not by counting: e.g. with accounts 0, 3
                    // and 5, only a finished or failed result for index 5 ends the task, even if
                    // index 3 is still running.
                    if (accountIndex == tradeResult.getAccountResults().get(tradeResult.getAccountResults().size() - 1).getAccountIndex() && (brokerTradeAccountResult.hasError() || brokerTradeAccountResult.isFinished())) {
                        checkSubAccountsStatus = true;
                    }
                }

                    /*
                    Quan l'últim compte de la llista ha acabat, es tanca la tasca.
                     */
                if (checkSubAccountsStatus) {
                    // hasErrors on the whole task decides between the two final states.
                    if (tradeResult.hasErrors()) {
                        tradeResult.finishWithErrors();
                    } else {
                        tradeResult.finish();
                    }
                }

                // Emitted on every account update, not just at the end, so the subscriber sees
                // progress as each account changes.
                this.subscriber.onNext(tradeResult);

                if (checkSubAccountsStatus) {
                    this.subscriber.onCompleted();
                    compositeSubscription.unsubscribe();

                    // The counter is incremented only after an end through the last account, not
                    // on the master-failure path.
                    if (tradeResult.shouldNotifyCompletion()) {
                        owner.repository.incrementTradeCount();
                    }
                }
            }
        }
    }
}
