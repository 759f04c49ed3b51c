/*
 * Checks that a position close took effect by looking for the closed symbol among the account's
 * open positions. ClosePositionWithParamsSubscriber supplies the downstream subscriber, and
 * through its parent the repository and the close request. Every outcome resets the
 * OrdersRepository singleton first. The subscriber then emits the shared BrokerTradePartialResult
 * once, either with a status message or with an error, and completes it.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradePartialResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

import java.util.ArrayList;
import java.util.Iterator;

import rx.Subscriber;

class ClosePositionVerifySubscriber extends Subscriber<Pair<ArrayList<OpenPositionResponse>, GenericError>> {
    /**
     * Gives access to the downstream subscriber, and through its parent to the repository context
     * and the close request whose symbol is checked.
     */
    final ClosePositionWithParamsSubscriber closeSubscriber;
    final BrokerTradePartialResult result;

    ClosePositionVerifySubscriber(ClosePositionWithParamsSubscriber closePositionSubscriber, BrokerTradePartialResult brokerTradePartialResult) {
        this.closeSubscriber = closePositionSubscriber;
        this.result = brokerTradePartialResult;
    }

    /**
     * Left empty because both onError and handleVerifyResult complete the downstream subscriber
     * themselves.
     */
    public void onCompleted() {
    }

    public void onError(Throwable e) {
        // A failed verification is not passed on as an error. The result is emitted as it stands,
        // with no message or error set here, and the stream completes.
        OrdersRepository.getInstance(BrokerTradeRepository.getContext(this.closeSubscriber.parent.repository)).reset();
        this.closeSubscriber.subscriber.onNext(this.result);
        this.closeSubscriber.subscriber.onCompleted();
    }

    public void onNext(Pair<ArrayList<OpenPositionResponse>, GenericError> pair) {
        handleVerifyResult(pair);
    }

    public void handleVerifyResult(Pair<ArrayList<OpenPositionResponse>, GenericError> pair) {
        OrdersRepository.getInstance(BrokerTradeRepository.getContext(this.closeSubscriber.parent.repository)).reset();
        // Goes on only when the pair is non-null, its list is non-null and it carries no error.
        // Any other case falls through to the not-info error below.
        if (!(pair == null || pair.first == null || pair.second != null)) {
            Iterator it = ((ArrayList) pair.first).iterator();
            OpenPositionResponse matchingPosition = null;
            while (it.hasNext()) {
                OpenPositionResponse openPosition = (OpenPositionResponse) it.next();
                // The match ignores case, so a request for "btcusdt" matches an open "BTCUSDT"
                // position, which means the position is still open.
                if (openPosition.getSymbol().equalsIgnoreCase(this.closeSubscriber.parent.request.getSymbol())) {
                    matchingPosition = openPosition;
                    break;
                }
            }
            if (matchingPosition == null) {
                String message = BrokerTradeRepository.getContext(this.closeSubscriber.parent.repository).getString(R.string.close_position_ok);
                // The outcome text goes in the partial trade id field, not in an error, so both
                // the success and the still-open outcome arrive without a GenericError.
                this.result.setPartialTradeId(message);
                this.closeSubscriber.subscriber.onNext(this.result);
                this.closeSubscriber.subscriber.onCompleted();
                return;
            }
            String message = BrokerTradeRepository.getContext(this.closeSubscriber.parent.repository).getString(R.string.error_closing_broker_position_still_open);
            this.result.setPartialTradeId(message);
            this.closeSubscriber.subscriber.onNext(this.result);
            this.closeSubscriber.subscriber.onCompleted();
            return;
        }
        GenericError error = new GenericError();
        error.setErrorMessage(BrokerTradeRepository.getContext(this.closeSubscriber.parent.repository).getString(R.string.error_broker_position_not_info));
        this.result.setGenericError(error);
        this.closeSubscriber.subscriber.onNext(this.result);
        this.closeSubscriber.subscriber.onCompleted();
    }
}
