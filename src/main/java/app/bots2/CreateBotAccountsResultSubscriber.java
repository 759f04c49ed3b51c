/*
 * Final subscriber of the existing-list flow: each account result updates the shared botResult,
 * which is then re-emitted downstream. A master error discards the sub-accounts and ends the run
 * with FINISHED_WITH_ERRORS. The last listed account ends the run with a finished status, and a
 * run that finished without errors saves its results and releases the repository. Stream
 * completion or a stream error also emits a final state and completes the subscriber.
 */
package app.bots2;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerCreateRenteNixAccountResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerCreateRenteNixResult;

import java.util.ArrayList;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

import app.util.TradingConstants;

class CreateBotAccountsResultSubscriber extends Subscriber {
    final AccountsLoadedCallback parent;
    final BrokerCreateRenteNixResult botResult;
    final CompositeSubscription subscription;

    CreateBotAccountsResultSubscriber(AccountsLoadedCallback parent, BrokerCreateRenteNixResult botResult,  CompositeSubscription subscription) {
        this.parent = parent;
        this.botResult = botResult;
        this.subscription = subscription;
    }

    public void onAccountResult(BrokerCreateRenteNixAccountResult accountResult) {
        if (accountResult != null) {
            int accountIndex = accountResult.getAccountIndex();
            // Index 0 is the master; once it fails, every entry with a higher index is discarded
            // and given the master-trade error message.
            if (accountResult.hasError() && accountIndex == 0) {
                //master error
                ArrayList<BrokerCreateRenteNixAccountResult> accountResults = this.botResult.getAccountResults();
                if (accountResults != null) {
                    for (BrokerCreateRenteNixAccountResult result : accountResults) {
                        if (result.getAccountIndex() > 0) {
                            result.discard();
                            result.setStatusMessage(TradingBotsRepository.getContext(this.parent.parent.repository).getString(R.string.error_broker_master_trade));
                        }
                    }
                }
                this.botResult.setStatus(TradingConstants.TaskState.FINISHED_WITH_ERRORS);
                this.parent.subscriber.onNext(botResult);
                this.parent.subscriber.onCompleted();
                this.subscription.unsubscribe();
                return;
            }
            boolean lastAccount = false;
            if (this.botResult.getAccountResults() != null && !this.botResult.getAccountResults().isEmpty()) {
                // The last account is the final entry of accountResults, not the highest index,
                // and it only counts as done when it has an error, has finished, or has finished
                // with a skip error; intermediate updates for it do not end the run.
                lastAccount = accountIndex == this.botResult.getAccountResults().get(this.botResult.getAccountResults().size()-1).getAccountIndex() && (accountResult.hasError() || (accountResult.isFinished() || accountResult.isFinishedWithSkipError()));
            }
            if (lastAccount) {
                // The overall status depends on whether any account in botResult has an error, not
                // only on this result.
                if (this.botResult.hasAccountError()) {
                    this.botResult.markFinishedWithErrors();
                } else {
                    this.botResult.markFinished();
                }
            }
            // The same botResult object is emitted after each update, so the subscriber sees
            // progress account by account.
            this.parent.subscriber.onNext(this.botResult);
            if (lastAccount) {
                this.parent.subscriber.onCompleted();
                this.subscription.unsubscribe();

                // Saving and releasing happen after completion and unsubscribe, and only when the
                // run finished without errors.
                if (this.botResult.isFinished() && !this.botResult.isFinishedWithErrors()) {
                    this.parent.parent.repository.saveFinishedResults(botResult);
                    this.parent.parent.repository.release();
                }
            }
        }
    }

    @Override
    public void onCompleted() {
        // Normal completion of the chain reports the result as finished and completes the
        // subscriber.
        this.botResult.markFinished();
        this.parent.subscriber.onNext(this.botResult);
        this.parent.subscriber.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        // A stream error is not forwarded as a throwable; the subscriber gets an ERROR result and
        // is completed.
        this.botResult.setStatus(TradingConstants.TaskState.ERROR);
        this.parent.subscriber.onNext(this.botResult);
        this.parent.subscriber.onCompleted();
    }

    @Override
    public void onNext(Object o) {
        this.onAccountResult((BrokerCreateRenteNixAccountResult) o);
    }
}
