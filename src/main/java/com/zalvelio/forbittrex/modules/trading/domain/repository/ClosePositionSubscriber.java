/*
 * Receives the account's open positions, finds the one whose symbol matches the parent's close
 * request, and closes a share of it through BrokerTradeRepository.closePositionFor. The share is
 * the master config's amount percentage of the position quantity. It is formatted to the
 * exchange's amount decimals and truncated to a whole number of step sizes. A stream error, a
 * missing list, a reported error or no matching position marks the parent's shared accountResult
 * as ERROR, emits it and completes. Otherwise CloseResultSubscriber takes over emitting and
 * completing through this object's parent and downstream subscriber.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.util.MarketFormatUtils;
import app.util.TradingConstants.TaskState;

class ClosePositionSubscriber extends Subscriber<Pair<ArrayList<OpenPositionResponse>, GenericError>> {

	final AccountClosePositionOnSubscribe parent;
	final Subscriber subscriber;
	/**
	 * The four keys and the account index are only passed through to closePositionFor.
	 */
	final String keyOne;
	final String keyTwo;
	final String keyThree;
	final String keyFour;
	final int accountIndex;

	ClosePositionSubscriber(AccountClosePositionOnSubscribe parent, Subscriber subscriber, String keyOne, String keyTwo, String keyThree, String keyFour, int accountIndex) {
		this.parent = parent;
		this.subscriber = subscriber;
		this.keyOne = keyOne;
		this.keyTwo = keyTwo;
		this.keyThree = keyThree;
		this.keyFour = keyFour;
		this.accountIndex = accountIndex;
	}

	@Override
	public void onCompleted() {
		// Do nothing
	}

	@Override
	public void onError(Throwable e) {
		// A failed positions request reports the localized closing error, not the exception text.
		GenericError genericError = new GenericError();
		String msgError = BrokerTradeRepository.getContext(parent.repository).getString(R.string.error_closing_broker_position);
		genericError.setErrorMessage(msgError);
		parent.accountResult.setStatus(TaskState.ERROR);
		parent.accountResult.setGenericError(genericError);
		subscriber.onNext(parent.accountResult);
		subscriber.onCompleted();
	}

	@Override
	public void onNext(Pair<ArrayList<OpenPositionResponse>, GenericError> response) {
		handlePair(response);
	}

	public void handlePair(Pair<ArrayList<OpenPositionResponse>, GenericError> response) {
		if(response == null || response.first == null || response.second != null) {
			// A reported error keeps its own message; a missing list without an error gets the
			// localized closing error text.
			GenericError error =
				(response.second != null) ?
					response.second : new GenericError();
			if(response.second == null) {
				String msgError = BrokerTradeRepository.getContext(parent.repository).getString(R.string.error_closing_broker_position);
				error.setErrorMessage(msgError);
			}
			parent.accountResult.setStatus(TaskState.ERROR);
			parent.accountResult.setGenericError(error);
			subscriber.onNext(parent.accountResult);
			subscriber.onCompleted();
		} else {
			OpenPositionResponse positionToClose = null;
			ArrayList<OpenPositionResponse> positions = response.first;
			// The first case-insensitive symbol match is used; any later entry with the same
			// symbol is ignored.
			for(OpenPositionResponse currentPosition : positions) {
				if(currentPosition.getSymbol().equalsIgnoreCase(parent.closeRequest.getSymbol())) {
					positionToClose = currentPosition;
					break;
				}
			}
			if(positionToClose == null) {
				// PARENT POSITION NO LONGER EXISTS, ABORT
				GenericError error = new GenericError();
				String msgError = BrokerTradeRepository.getContext(parent.repository).getString(R.string.error_broker_position_not_exist);
				error.setErrorMessage(msgError);
				parent.accountResult.setStatus(TaskState.ERROR);
				parent.accountResult.setGenericError(error);
				subscriber.onNext(parent.accountResult);
				subscriber.onCompleted();
			} else {
				// The percentage is the master's closed share set in AccountClosePositionOnSubscribe. For
				// example, 0.5 of a 3.0 position gives 1.5.
				double percentage = parent.tradeResult.getBrokerTradeMasterConfig().getAmountPercentage();
				double qtyToClose = positionToClose.getQuantity() * percentage;
				// APPLY THE EXCHANGE AMOUNT DECIMALS AND STEP SIZE
				ExchangeInfoItem infoItem = positionToClose.getInfoItem();
				if(infoItem != null) {
					// The amount is formatted to the item's amount decimals and parsed back to a
					// double before the step is applied.
					qtyToClose = Double.valueOf(MarketFormatUtils.formatAmountDecimals(qtyToClose, infoItem.getAmountDecimals()));
					double minStep = Double.valueOf(infoItem.getStepSize());
					// A step of 0 or less skips the step rounding and keeps the formatted amount.
					if(minStep > 0) {
						BigDecimal bigDecMinStep = new BigDecimal(minStep).setScale(10, RoundingMode.HALF_DOWN);
						BigDecimal bigDecQty = new BigDecimal(qtyToClose).setScale(10, RoundingMode.HALF_DOWN);
						// divideToIntegralValue drops the fraction, so with step 0.01 a quantity
						// of 1.2345 gives 123 steps, that is 1.23.
						BigDecimal finalQty = bigDecQty.divideToIntegralValue(bigDecMinStep).multiply(bigDecMinStep);
						qtyToClose = finalQty.doubleValue();
					}
				}
				// CLOSE THE OPEN POSITION
				compositeClosePosition(qtyToClose);
			}
		}
	}

	private void compositeClosePosition(double quantity) {
		// A new request built from the parent's request carries the computed quantity.
		ClosePositionRequest newRequest = new ClosePositionRequest(parent.closeRequest);
		newRequest.setQuantity(quantity);
		// Partial results go to CloseResultSubscriber on the main thread, which reports them on
		// accountResult.
		BrokerTradeRepository.closePositionFor(parent.repository, newRequest, keyOne, keyTwo, keyThree, keyFour, accountIndex)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CloseResultSubscriber(this));
	}

}
