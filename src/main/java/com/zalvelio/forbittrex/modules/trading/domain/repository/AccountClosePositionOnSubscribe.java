package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeAccountResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeMasterConfig;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionRequest;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.util.TradingConstants.TaskState;
import app.core.AppSettings;

/**
 * Closes a position on one account. Account 0 is the master, whose close ratio is recorded for the
 * follower accounts to mirror.
 */
class AccountClosePositionOnSubscribe implements Observable.OnSubscribe<BrokerTradeAccountResult> {

	final BrokerTradeRepository repository;
	final BrokerTradeAccountResult accountResult;
	final BrokerTradeResult tradeResult;
	final ClosePositionRequest closeRequest;

	AccountClosePositionOnSubscribe(BrokerTradeRepository repository,
							 BrokerTradeAccountResult accountResult,
							 BrokerTradeResult tradeResult,
							 ClosePositionRequest closeRequest) {
		this.repository = repository;
		this.accountResult = accountResult;
		this.tradeResult = tradeResult;
		this.closeRequest = closeRequest;
	}

	@Override
	public void call(Subscriber subscriber) {
		subscribeTo(subscriber);
	}

	public void subscribeTo(Subscriber subscriber) {
		int accountIndex = accountResult.getAccountIndex();
		// A stopped execution reports DISCARDED without calling onCompleted, unlike every other
		// path.
		if(tradeResult.isStopExecution()) {
			accountResult.setStatusMessage(BrokerTradeRepository.getContext(repository).getString(R.string.trading_bot_status_discarded));
			accountResult.setStatus(TaskState.DISCARDED);
			subscriber.onNext(accountResult);
			return;
		}
		String keyOne = AppSettings.getInstance(BrokerTradeRepository.getContext(repository)).getKeyOne(accountIndex);
		String keyTwo = AppSettings.getInstance(BrokerTradeRepository.getContext(repository)).getKeyTwo(accountIndex);
		String keyThree = AppSettings.getInstance(BrokerTradeRepository.getContext(repository)).getKeyThree(accountIndex);
		// Only the master closes the requested quantity directly. Other accounts size their close
		// from their own open positions.
		if(accountIndex == 0) {
			// SHARE OF THE OPEN QUANTITY TO CLOSE
			double amountTrade = Math.abs(closeRequest.getQuantity());
			double amountTarget = Math.abs(closeRequest.getOpenQuantity());
			double percent = 0;
			// Without an open quantity the ratio stays 0, so followers would close nothing. For
			// example, 2 of 8 gives 0.25.
			if(amountTarget > 0) {
				percent = Math.abs(amountTrade / amountTarget);
			}
			BrokerTradeMasterConfig masterConfig = new BrokerTradeMasterConfig();
			masterConfig.setAmountPercentage(percent);
			// This must be set before followers run, because ClosePositionSubscriber reads it
			// through tradeResult.
			tradeResult.setBrokerTradeMasterConfig(masterConfig);
			BrokerTradeRepository.closePositionFor(repository, closeRequest, keyOne, keyTwo, keyThree, null, accountIndex)
		        .subscribeOn(Schedulers.io())
		        .observeOn(AndroidSchedulers.mainThread())
		        .subscribe(new MasterTradeSubscriber(this, subscriber));
		} else {
			OrdersRepository.getInstance(BrokerTradeRepository.getContext(repository))
				.fetchPositionsFiltered(closeRequest.getTradingMarket(), closeRequest.getExchange(), false, false,
					keyOne, keyTwo, keyThree, null, null, null)
		        .subscribeOn(Schedulers.io())
		        .observeOn(AndroidSchedulers.mainThread())
		        .subscribe(new ClosePositionSubscriber(this, subscriber, keyOne, keyTwo, keyThree, null, accountIndex));
		}
	}

}
