package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradePartialResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionResponse;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Handles the broker's answer to a close request, checking it again against the open positions
 * when closure is not confirmed.
 */
class ClosePositionWithParamsSubscriber extends Subscriber<Pair<ClosePositionResponse, GenericError>> {
    final ClosePositionWithParamsOnSubscribe parent;
    final String closeLabel;
    final Subscriber subscriber;

    ClosePositionWithParamsSubscriber(ClosePositionWithParamsOnSubscribe closePositionOnSubscribe, String closeLabel, Subscriber subscriber) {
        this.parent = closePositionOnSubscribe;
        this.closeLabel = closeLabel;
        this.subscriber = subscriber;
    }

    public void onCompleted() {
    }

    /**
     * Reports the stream error as an error partial result and completes normally; the message is
     * only the generic cancel-order text.
     */
    public void onError(Throwable e) {
        GenericError error = new GenericError();
        String accountLabel = BrokerTradeRepository.getAccountLabel(this.parent.repository, this.parent.accountIndex);
        String msg = error.getErrorMessage();
        String errorMsg = BrokerTradeRepository.getContext(this.parent.repository).getString(R.string.error_canceling_broker_order);
        if (msg == null || msg.isEmpty()) {
            error.setErrorMessage(errorMsg);
        } else {
            error.setErrorMessage(errorMsg + ": " + msg);
        }
        BrokerTradePartialResult result = new BrokerTradePartialResult();
        result.setPartialTradeId(this.closeLabel);
        result.setGenericError(error);
        this.subscriber.onNext(result);
        this.subscriber.onCompleted();
    }

    public void onNext(Pair<ClosePositionResponse, GenericError> pair) {
        handleCloseResult(pair);
    }

    /**
     * onCompleted does nothing here, so the downstream subscriber is completed only from this
     * method or its verification step.
     */
    public void handleCloseResult(Pair<ClosePositionResponse, GenericError> pair) {
        BrokerTradePartialResult result = new BrokerTradePartialResult();
        result.setPartialTradeId(this.closeLabel);
        // Any missing or error response is first recorded as an error on the result; the
        // verification step may still replace the trade id.
        if (pair == null || pair.first == null || pair.second != null) {
            GenericError error;
            if (pair.second != null) {
                error = pair.second;
            } else {
                error = new GenericError();
                error.setErrorMessage(BrokerTradeRepository.getContext(this.parent.repository).getString(R.string.close_position_error_text));
            }
            result.setGenericError(error);
        }
        // Only an explicit closed flag skips the verification; otherwise open positions are always
        // re-read.
        if (!(pair == null || pair.first == null || !pair.first.isClosed())) {
            String message = BrokerTradeRepository.getContext(this.parent.repository).getString(R.string.close_position_ok);
            result.setPartialTradeId(message);
            this.subscriber.onNext(result);
            this.subscriber.onCompleted();
            return;
        }
        // Not confirmed as closed: re-read the open positions shortly after to check
        OrdersRepository.getInstance(BrokerTradeRepository.getContext(this.parent.repository)).fetchPositionsFiltered(this.parent.request.getTradingMarket(), this.parent.request.getExchange(), false, false, this.parent.leverage, this.parent.marginType, this.parent.positionMode, this.parent.orderSide, null, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).delaySubscription(250, TimeUnit.MILLISECONDS).subscribe(new ClosePositionVerifySubscriber(this, result));
    }
}
