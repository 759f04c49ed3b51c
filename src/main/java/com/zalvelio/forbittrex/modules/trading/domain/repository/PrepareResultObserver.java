/*
 * Collects the results of the sub-account preparation steps and turns them into a single
 * BrokerPrepareSubAccountResult for the downstream subscriber. The first failed step, a stream
 * error or normal completion emits one result and completes; the finished flag turns every later
 * event into a no-op, so the downstream gets at most one result. Successful steps emit nothing on
 * their own.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerPrepareSubAccountResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradePartialResult;

import rx.Observer;
import rx.Subscriber;

class PrepareResultObserver implements Observer<BrokerTradePartialResult> {

    PrepareResultObserver(PrepareSubAccountOnSubscribe owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    public void onCompleted() {
        if (finished) {
            return;
        }
        finished = true;
        // A result without a GenericError stands for success.
        BrokerPrepareSubAccountResult prepareResult = new BrokerPrepareSubAccountResult();
        subscriber.onNext(prepareResult);
        subscriber.onCompleted();
    }

    public void onError(Throwable throwable) {
        if (finished) {
            return;
        }
        finished = true;
        BrokerPrepareSubAccountResult prepareResult = new BrokerPrepareSubAccountResult();
        // A stream error is reported as an empty GenericError with no message.
        prepareResult.setGenericError(new GenericError());
        subscriber.onNext(prepareResult);
        subscriber.onCompleted();
    }

    public void onNext(BrokerTradePartialResult tradePartialResult) {
        // A failed step is emitted and completed here; the upstream is not cancelled, so any
        // later events are ignored.
        if (finished) {
            return;
        }
        // A null step result counts as a failure, just like one carrying a GenericError.
        if (tradePartialResult == null || tradePartialResult.getGenericError() != null) {
            finished = true;
            BrokerPrepareSubAccountResult prepareResult = new BrokerPrepareSubAccountResult();
            if (tradePartialResult != null && tradePartialResult.getGenericError() != null) {
                prepareResult.setGenericError(tradePartialResult.getGenericError());
            } else {
                GenericError error = new GenericError();
                // Null results get a message naming the account, formatted from the
                // error_preparing_broker_account string with the label for accountIndex.
                String accountName = BrokerTradeRepository.getAccountLabel(owner.repository, owner.accountIndex);
                error.setErrorMessage(String.format(BrokerTradeRepository.getContext(owner.repository).getString(R.string.error_preparing_broker_account), accountName));
                prepareResult.setGenericError(error);
            }
            subscriber.onNext(prepareResult);
            subscriber.onCompleted();
        }
    }

    final Subscriber subscriber;
    final PrepareSubAccountOnSubscribe owner;
    /**
     * Set by whichever of the three callbacks reports first.
     */
    private boolean finished;
}
