/*
 * Final subscriber of the new-bot flow: each account result updates the shared botResult, which is
 * re-emitted to the caller's subscriber. A master error marks every sub-account as discarded and
 * ends the run with FINISHED_WITH_ERRORS. The result for the last listed account ends the run, and
 * a run that finished without errors has its bots created by the repository, which is then
 * released. Stream completion or a stream error also ends the run with a final emission.
 */
package app.bots2;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerCreateRenteNixAccountResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerCreateRenteNixResult;

import java.util.ArrayList;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

import app.util.TradingConstants;

class CreateBotResultSubscriber extends Subscriber {
    final CreateBotOnSubscribe parent;
    final BrokerCreateRenteNixResult botResult;
    final Subscriber subscriber;
    final CompositeSubscription subscription;

    CreateBotResultSubscriber(CreateBotOnSubscribe parent, BrokerCreateRenteNixResult botResult, Subscriber subscriber, CompositeSubscription subscription) {
        this.parent = parent;
        this.botResult = botResult;
        this.subscriber = subscriber;
        this.subscription = subscription;
    }

    public void onAccountResult(BrokerCreateRenteNixAccountResult accountResult) {
        if (accountResult != null) {
            int accountIndex = accountResult.getAccountIndex();
            // Index 0 is the master account; its failure discards every sub-account entry with the
            // master-trade error message and stops the run.
            if (accountResult.hasError() && accountIndex == 0) {
                //master error
                ArrayList<BrokerCreateRenteNixAccountResult> accountResults = this.botResult.getAccountResults();
                if (accountResults != null) {
                    for (BrokerCreateRenteNixAccountResult result : accountResults) {
                        if (result.getAccountIndex() > 0) {
                            result.discard();
                            result.setStatusMessage(TradingBotsRepository.getContext(this.parent.repository).getString(R.string.error_broker_master_trade));
                        }
                    }
                }
                this.botResult.setStatus(TradingConstants.TaskState.FINISHED_WITH_ERRORS);
                this.subscriber.onNext(botResult);
                this.subscriber.onCompleted();
                this.subscription.unsubscribe();
                return;
            }
            boolean lastAccount = false;
            if (this.botResult.getAccountResults() != null && !this.botResult.getAccountResults().isEmpty()) {
                // The end is detected by matching the index of the final entry in accountResults,
                // and only once that account has an error or has finished; a skip-error finish
                // does not count here.
                lastAccount = accountIndex == this.botResult.getAccountResults().get(this.botResult.getAccountResults().size()-1).getAccountIndex() && (accountResult.hasError() || accountResult.isFinished());
            }
            if (lastAccount) {
                // The outcome reflects every account recorded in botResult, so one failed
                // sub-account gives FINISHED_WITH_ERRORS.
                if (this.botResult.hasAccountError()) {
                    this.botResult.markFinishedWithErrors();
                } else {
                    this.botResult.markFinished();
                }
            }
            // Every update re-emits the same botResult, so the caller sees progress after each
            // account.
            this.subscriber.onNext(this.botResult);
            if (lastAccount) {
                this.subscriber.onCompleted();
                this.subscription.unsubscribe();

                // Bots are created only from a run that finished with no account errors, after the
                // subscriber has been completed.
                if (this.botResult.isFinished() && !this.botResult.isFinishedWithErrors()) {
                    this.parent.repository.createBotsFromResult(this.botResult);
                    this.parent.repository.release();
                }
            }
        }
    }

    @Override
    public void onCompleted() {
        // Completion of the chain is reported as finished, followed by completing the caller's
        // subscriber.
        this.botResult.markFinished();
        this.subscriber.onNext(this.botResult);
        this.subscriber.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        // Errors in any stage become an ERROR result and a completed subscriber instead of an
        // onError call.
        this.botResult.setStatus(TradingConstants.TaskState.ERROR);
        this.subscriber.onNext(this.botResult);
        this.subscriber.onCompleted();
    }

    @Override
    public void onNext(Object o) {
        this.onAccountResult((BrokerCreateRenteNixAccountResult) o);
    }
}
