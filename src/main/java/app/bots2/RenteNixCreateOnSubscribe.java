/*
 * Builds the bot setup result for one broker account. The master account (index 0) is finished at
 * once with the original bot item. A group account gets a copy of the item, and that copy takes
 * over this account's stored operation statuses when the master and account items agree. The
 * account's available balance is then fetched with its own keys, and TradeResultSubscriber does
 * the sizing and emits the result. A stop request ends the task early as DISCARDED.
 * `accountResult` is shared and filled in along the way, so every path reports through that single
 * object.
 */
package app.bots2;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixOperationItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerCreateRenteNixAccountResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerCreateRenteNixResult;
import com.zalvelio.forbittrex.modules.trading.domain.repository.BrokerTradeRepository;

import app.core.AppSettings;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import app.util.TradingConstants;

class RenteNixCreateOnSubscribe implements Observable.OnSubscribe {
	final TradingBotsRepository repository;
	final BrokerCreateRenteNixAccountResult accountResult;
	final BrokerCreateRenteNixResult tradeResult;
	final RenteNixItem botItem;
	final boolean closeFlag;
	final double primaryPrice;
	final double secondaryPrice;

	/* ===================== RenteNixCreateOnSubscribe ===================== */
	/**
	 * Creates a subscriber task to create a trading bot
	 */
	RenteNixCreateOnSubscribe(TradingBotsRepository innerRepository,
						 BrokerCreateRenteNixAccountResult innerAccountResult,
						 BrokerCreateRenteNixResult innerTradeResult,
						 RenteNixItem innerBotItem,
						 boolean innerCloseFlag,
						 double innerPrimaryPrice,
						 double innerSecondaryPrice) {
		this.repository = innerRepository;
		this.accountResult = innerAccountResult;
		this.tradeResult = innerTradeResult;
		this.botItem = innerBotItem;
		this.closeFlag = innerCloseFlag;
		this.primaryPrice = innerPrimaryPrice;
		this.secondaryPrice = innerSecondaryPrice;
	}

	/* ===================== OnSubscribe ===================== */
	@Override
	public void call(Object object) {
		createAndSubscribe((Subscriber) object);
	}

	/* ===================== auxiliary methods ===================== */

	public void createAndSubscribe(Subscriber subscriber) {
		final int accountIndex = this.accountResult.getAccountIndex();
		// A stop request wins over everything else: the result is emitted as DISCARDED and no keys
		// are read and no fetch is made.
		if (this.tradeResult.isStopRequested()) {
			accountResult.setStatusMessage(TradingBotsRepository.getContext(this.repository).getString(R.string.trading_bot_status_discarded));
			this.accountResult.setStatus(TradingConstants.TaskState.DISCARDED);
			subscriber.onNext(accountResult);

			return;
		}

		// Each account index has its own three credentials, and these are passed to the balance
		// fetch for a group account.
		String apiKey = AppSettings.getInstance(TradingBotsRepository.getContext(this.repository)).getKeyOne(accountIndex);
		String apiSecret = AppSettings.getInstance(TradingBotsRepository.getContext(this.repository)).getKeyTwo(accountIndex);
		String passphrase = AppSettings.getInstance(TradingBotsRepository.getContext(this.repository)).getKeyThree(accountIndex);

		// This container is created fresh for each call and handed to TradeResultSubscriber, which
		// unsubscribes it on its failure paths.
		final CompositeSubscription subscription = new CompositeSubscription();

		// Index 0 skips the balance fetch: the original bot item is attached as-is, and the task
		// completes synchronously with FINISHED.
		if (accountIndex == 0) {
			// master account: its bot is stored and listed under the selected account (whose keys it trades with)
			botItem.setBrokerAccountIndex(AppSettings.getInstance(TradingBotsRepository.getContext(this.repository)).getSelectedAccountIndex());
			botItem.setMainAccount(true);
			this.accountResult.setRenteNixItem(botItem);
			this.accountResult.setStatusMessage(TradingBotsRepository.getContext(this.repository).getString(R.string.broker_trading_bot_configuration_ok));
			this.accountResult.setStatus(TradingConstants.TaskState.FINISHED);
			subscriber.onNext(this.accountResult);
			subscriber.onCompleted();

		} else {
			// a group account
			// 1- copy the newTradeItem
			final RenteNixItem botItemClone = new RenteNixItem(this.botItem, closeFlag);
			botItemClone.setBrokerAccountIndex(accountIndex);

			final String baseSymbol = botItem.getBaseSymbol();
			final String quoteSymbol = botItem.getQuoteSymbol();
			final String currentMarketType = AppSettings.getInstance(TradingBotsRepository.getContext(this.repository)).getCurrentMarketType();
			// The master config's margin type is passed to the fetch as its master-name argument.
			final String masterName = this.tradeResult.getBrokerTradeMasterConfig().getMarginType();

			// 2- look up the items already stored for the master and for this account
			RenteNixItem masterItem = this.tradeResult.findRenteNixUpdateItem(0);
			RenteNixItem currentItem = this.tradeResult.findRenteNixUpdateItem(accountIndex);

			// If either stored item is missing, no comparison or status copying happens and the
			// code goes straight to the balance fetch.
			if (masterItem != null && currentItem != null) {
				// master will be == 0 in every call
				// 3- both items must be at the same operation, with matching status ids
				int masterOType = masterItem.getOutcomeType();
				// The items must agree in three things, in order: outcome type, current operation
				// index, and the status id at that index.
				int currentOType = currentItem.getOutcomeType();

				boolean sameResult = false;
				sameResult = (masterOType == currentOType);

				if (sameResult) {
					// check the current operation index of both items and their status ids
					int masterOIdx = masterItem.getCurrentOperationIndex();
					int currentOIdx = currentItem.getCurrentOperationIndex();
					sameResult = (masterOIdx == currentOIdx);

					if (sameResult) {
						RenteNixOperationItem tempMasterOp = masterItem.getOperationItems().get(masterOIdx);
						RenteNixOperationItem tempOp = currentItem.getOperationItems().get(currentOIdx);
						if (tempMasterOp != null && tempOp != null) {
							String tempMasterStatusId = tempMasterOp.getStatusId();
							String tempStatusId = tempOp.getStatusId();
							if (tempMasterStatusId != null && tempStatusId != null) {
								// The status ids mismatch only when both are non-null and differ
								// ignoring case, so a null id on either side counts as agreeing.
								if (!tempMasterStatusId.equalsIgnoreCase(tempStatusId)) {
									sameResult = false;
								}
							}
						}
					}
				}

				// reuse the stored statuses of this account for the new item
				if (sameResult) {
					int opIdx = 0;
					// Statuses are copied by position from this account's stored item. Clone
					// operations beyond that item's size keep their own values.
					for (RenteNixOperationItem tempNewOp : botItemClone.getOperationItems()) {
						if (currentItem.getOperationItems().size() > opIdx) {
							RenteNixOperationItem tempMasterOp = currentItem.getOperationItems().get(opIdx);
							tempNewOp.setStatusId(tempMasterOp.getStatusId());
							tempNewOp.setStatusFilledPrice(tempMasterOp.getStatusFilledPrice());
							tempNewOp.setStatusFilledUnits(tempMasterOp.getStatusFilledUnits());
							tempNewOp.setStatusTrailingTop(tempMasterOp.getStatusTrailingTop());
							tempNewOp.setStatusFinishedDate(tempMasterOp.getStatusFinishedDate());
							tempNewOp.setOrderId(tempMasterOp.getOrderId());
							tempNewOp.setUnits(tempMasterOp.getUnits());
						}
						opIdx++;
					}

					// The operations are refreshed after the bulk overwrite of units and statuses.
					botItemClone.refreshOperations();
				} else {
					// On disagreement the account is reported as FINISHED_WITH_SKIP_ERROR and
					// completed, and no balance is fetched for it.
					GenericError tempError = new GenericError();
					tempError.setErrorMessage(TradingBotsRepository.getContext(this.repository).getString(R.string.error_updating_broker_bot_status));
					accountResult.setStatus(TradingConstants.TaskState.FINISHED_WITH_SKIP_ERROR);
					accountResult.setGenericError(tempError);
					subscriber.onNext(accountResult);
					subscriber.onCompleted();

					return;
				}
			}

			boolean closePositionFlag = false;

			// The close flag comes from the master item's current operation and defaults to false
			// when there is none.
			RenteNixOperationItem tempOp = this.botItem.getCurrentOperation();
			if (tempOp != null) {
				closePositionFlag = tempOp.isClose();
			}

			// The fetch runs on the IO scheduler and delivers on the main thread. This method
			// returns before TradeResultSubscriber emits the account result.
			BrokerTradeRepository.getInstance(TradingBotsRepository.getContext(this.repository))
				.fetchAvailableAmount(
					baseSymbol,
					quoteSymbol,
					currentMarketType,
					masterName,
					apiKey,
					apiSecret,
					passphrase,
					null,
					accountIndex,
					closePositionFlag,
					"")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new TradeResultSubscriber(this, subscriber, subscription, botItemClone, closePositionFlag,
					currentMarketType, masterName, baseSymbol, quoteSymbol));

		}
	}

}
