package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeAccountResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;

import java.util.ArrayList;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

import app.util.TradingConstants;

/**
 * Final stage of a master trade: merges per-account results into the shared trade result and
 * decides when the whole trade is done.
 */
class MasterTradeResultSubscriber extends Subscriber<BrokerTradeAccountResult> {
    final MasterTradeOnSubscribe parent;
    final BrokerTradeResult finalTradeResult;
    final Subscriber subscriber;
    final CompositeSubscription subscription;

    MasterTradeResultSubscriber(MasterTradeOnSubscribe masterTradeOnSubscribe, BrokerTradeResult brokerTradeResult, Subscriber subscriber, CompositeSubscription compositeSubscription) {
        this.parent = masterTradeOnSubscribe;
        this.finalTradeResult = brokerTradeResult;
        this.subscriber = subscriber;
        this.subscription = compositeSubscription;
    }

    public void onCompleted() {
        this.finalTradeResult.markFinished();
        this.subscriber.onNext(this.finalTradeResult);
        this.subscriber.onCompleted();
    }

    /**
     * The upstream error is reported as an ERROR status on the shared result, followed by normal
     * completion.
     */
    public void onError(Throwable e) {
        this.finalTradeResult.setStatus(TradingConstants.TaskState.ERROR);
        this.subscriber.onNext(this.finalTradeResult);
        this.subscriber.onCompleted();
    }

    public void onNext(BrokerTradeAccountResult brokerTradeAccountResult) {
        handleAccountResult(brokerTradeAccountResult);
    }

    public void handleAccountResult(BrokerTradeAccountResult brokerTradeAccountResult) {
        if (brokerTradeAccountResult != null) {
            int accountIndex = brokerTradeAccountResult.getAccountIndex();
            // A failure on the master account discards every sub-account trade
            if (brokerTradeAccountResult.hasGenericError() && accountIndex == 0) {
                ArrayList<BrokerTradeAccountResult> results = this.finalTradeResult.getAccountResults();
                if (results != null) {
                    for (BrokerTradeAccountResult resultForSubAccount : results) {
                        if (resultForSubAccount.getAccountIndex() > 0) {
                            resultForSubAccount.markDiscarded();
                            resultForSubAccount.setStatusMessage(BrokerTradeRepository.getContext(this.parent.repository).getString(R.string.error_broker_master_trade));
                        }
                    }
                }
                // The shared subscription is cancelled after completing, so later sub-account
                // results from the pipeline are not delivered.
                this.subscriber.onNext(this.finalTradeResult);
                this.subscriber.onCompleted();
                this.subscription.unsubscribe();
                return;
            }
            boolean finishedTrade;
            // The trade finishes only when this result belongs to the last account in the list and
            // that account has either failed or finished; an empty or missing list never finishes
            // here.
            if (this.finalTradeResult.getAccountResults() == null || this.finalTradeResult.getAccountResults().isEmpty() || accountIndex != this.finalTradeResult.getAccountResults().get(this.finalTradeResult.getAccountResults().size() - 1).getAccountIndex() || (!brokerTradeAccountResult.hasGenericError() && !brokerTradeAccountResult.isFinished())) {
                finishedTrade = false;
            } else {
                finishedTrade = true;
            }
            if (finishedTrade) {
                if (this.finalTradeResult.hasAccountError()) {
                    this.finalTradeResult.markFinishedWithErrors();
                } else {
                    this.finalTradeResult.markFinished();
                }
            }
            // Every intermediate result is emitted too, so the UI can follow progress account by
            // account.
            this.subscriber.onNext(this.finalTradeResult);
            if (finishedTrade) {
                this.subscriber.onCompleted();
                this.subscription.unsubscribe();
                // The trade count goes up only for a completed trade, not for one that finished
                // with errors.
                if (this.finalTradeResult.isCompleted()) {
                    this.parent.repository.incrementTradeCount();
                }
            }
        }
    }
}
