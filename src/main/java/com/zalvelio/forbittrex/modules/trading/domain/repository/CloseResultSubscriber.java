/*
 * Follows the stream of partial results from closing a position and reflects them in the parent's
 * shared accountResult. Each successful partial puts its partial trade id into the status message
 * and emits accountResult again. Normal completion then sets FINISHED, or ERROR if accountResult
 * already holds an error, and completes downstream. An error result or a stream failure sets
 * ERROR, emits and completes at once.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradePartialResult;

import rx.Subscriber;

import app.util.TradingConstants.TaskState;

class CloseResultSubscriber extends Subscriber<BrokerTradePartialResult> {

	final ClosePositionSubscriber closeSubscriber;

	/**
	 * Set once an error result has already completed downstream, so the source's later onCompleted
	 * does not emit and complete a second time.
	 */
	private boolean completedDownstream;

	CloseResultSubscriber(ClosePositionSubscriber closeSubscriber) {
		this.closeSubscriber = closeSubscriber;
	}

	@Override
	public void onCompleted() {
		if (completedDownstream)
			return;
		// An error set earlier on accountResult still turns the final status into ERROR.
		if (closeSubscriber.parent.accountResult.hasGenericError())
			closeSubscriber.parent.accountResult.setStatus(TaskState.ERROR);
		else
			closeSubscriber.parent.accountResult.setStatus(TaskState.FINISHED);
		closeSubscriber.subscriber.onNext(closeSubscriber.parent.accountResult);
		closeSubscriber.subscriber.onCompleted();
	}

	@Override
	public void onError(Throwable e) {
		GenericError genericError = new GenericError();
		String exception = e.getLocalizedMessage();
		// The exception's localized message follows the generic broker-trade error after a colon.
		String msgError = BrokerTradeRepository.getContext(closeSubscriber.parent.repository).getString(R.string.error_generic_broker_trade) + ": " + exception;
		genericError.setErrorMessage(msgError);
		closeSubscriber.parent.accountResult.setGenericError(genericError);
		closeSubscriber.parent.accountResult.setStatus(TaskState.ERROR);
		closeSubscriber.subscriber.onNext(closeSubscriber.parent.accountResult);
		closeSubscriber.subscriber.onCompleted();
	}

	@Override
	public void onNext(BrokerTradePartialResult result) {
		handleResult(result);
	}

	public void handleResult(BrokerTradePartialResult result) {
		// A null result ends the task in the error state, like a result that carries an error.
		if(result == null || result.getGenericError() != null) {
			// A null result, or a result without an error object, leaves any error already on
			// accountResult in place.
			GenericError error = result != null ? result.getGenericError() : null;
			closeSubscriber.parent.accountResult.setStatus(TaskState.ERROR);
			if(error != null) {
				closeSubscriber.parent.accountResult.setGenericError(error);
			}
			completedDownstream = true;
			closeSubscriber.subscriber.onNext(closeSubscriber.parent.accountResult);
			closeSubscriber.subscriber.onCompleted();
		} else {
			String partialTradeId = result.getPartialTradeId();
			// Downstream receives the same accountResult object again for each partial, without
			// completion.
			closeSubscriber.parent.accountResult.setStatusMessage(partialTradeId);
			closeSubscriber.subscriber.onNext(closeSubscriber.parent.accountResult);
		}
	}

}
