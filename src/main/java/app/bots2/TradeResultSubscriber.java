/*
 * Turns one group account's available-balance reply into a sized copy of the master bot, then
 * reports it through the parent's shared `accountResult` on the downstream subscriber. When the
 * master sits at its first operation, the first amount is derived from balance, master percentage
 * and a price, trimmed to market decimals and, for contract markets, to step multiples. Otherwise
 * the amount is taken from units already recorded. Later operations are scaled from the master's
 * units by a ratio. Missing data, a zero balance, a percentage outside 0–100 or a zero-unit
 * trading operation all end in ERROR. The shared `priceFormat` has its pattern changed here, and
 * that change stays in effect for the repository's other users.
 */
package app.bots2;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixOperationItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradePartialResult;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

import app.util.MarketFormatUtils;
import app.util.TradingConstants;

class TradeResultSubscriber extends Subscriber<BrokerTradePartialResult> {
	final RenteNixCreateOnSubscribe parent;
	final Subscriber subscriber;
	final CompositeSubscription subscription;
	final RenteNixItem item;
	final boolean closeFlag;
	final String marketType;
	final String masterName;
	final String baseSymbol;
	final String quoteSymbol;

	/* ===================== TradeResultSubscriber ===================== */

	TradeResultSubscriber(
		RenteNixCreateOnSubscribe renteNixCreateOnSubscribe,
		Subscriber innerSubscriber,
		CompositeSubscription innerSubscription,
		RenteNixItem renteNixItem,
		boolean innerCloseFlag,
		String innerMarketType,
		String innerMasterName,
		String innerBaseSymbol,
		String innerQuoteSymbol) {
		this.parent = renteNixCreateOnSubscribe;
		this.subscriber = innerSubscriber;
		this.subscription = innerSubscription;
		this.item = renteNixItem;
		this.closeFlag = innerCloseFlag;
		this.marketType = innerMarketType;
		this.masterName = innerMasterName;
		this.baseSymbol = innerBaseSymbol;
		this.quoteSymbol = innerQuoteSymbol;
	}

	/**
	 * Completion of the downstream subscriber is driven from onNext and onError, so this is left
	 * empty.
	 */
	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable e) {
		// An error already recorded on the result is kept, and only a missing one gets the generic
		// broker-trade message.
		if (null == this.parent.accountResult.getGenericError()) {
			GenericError tempError = new GenericError();
			tempError.setErrorMessage(TradingBotsRepository.getContext(this.parent.repository).getString(R.string.error_generic_broker_trade));
			this.parent.accountResult.setGenericError(tempError);
		}
		this.parent.accountResult.setStatus(TradingConstants.TaskState.ERROR);
		// This local reference points at the shared subscription field, so unsubscribing it below
		// cancels the shared chain.
		CompositeSubscription tempSubscription = this.subscription;
		subscriber.onNext(this.parent.accountResult);

		tempSubscription.unsubscribe();
		subscriber.onCompleted();
	}

	@Override
	public void onNext(BrokerTradePartialResult tempResult1) {
		handlePartialResult(tempResult1);
	}

	public void handlePartialResult(BrokerTradePartialResult tempResult1) {
		if (tempResult1 != null && tempResult1.getGenericError() == null) {
			double tempAvailableAmount = tempResult1.getTradeAvailableAmount();
			double percentage = this.parent.tradeResult.getBrokerTradeMasterConfig().getAmountPercentage();
			// An exact zero balance is treated as an unusable subaccount and reported as ERROR.
			if (tempAvailableAmount == 0.0) {
				GenericError tempError = new GenericError();
				tempError.setErrorMessage(TradingBotsRepository.getContext(this.parent.repository).getString(R.string.invalid_subaccount_amount_error));
				this.parent.accountResult.setStatus(TradingConstants.TaskState.ERROR);
				this.parent.accountResult.setGenericError(tempError);
				subscriber.onNext(this.parent.accountResult);
				subscription.unsubscribe();

			} else {
				// Valid percentages lie in (0, 100]. The value shown in the message is cut to two
				// decimals in US format, so 150.456 becomes "150.45".
				if (percentage <= 0 || percentage > 100) {
					GenericError tempError = new GenericError();
					DecimalFormat tempDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
					tempDecimalFormat.setRoundingMode(RoundingMode.DOWN);
					tempDecimalFormat.applyPattern("0.00");
					String tempPercentage = tempDecimalFormat.format(percentage);

					tempError.setErrorMessage(TradingBotsRepository.getContext(this.parent.repository).getString(R.string.invalid_master_percentage_error) + " (" + tempPercentage + "%)");
					this.parent.accountResult.setStatus(TradingConstants.TaskState.ERROR);
					this.parent.accountResult.setGenericError(tempError);
					subscriber.onNext(this.parent.accountResult);
					subscription.unsubscribe();

					return;
				}


				boolean singlePair = false;

				// Only the master's first operation is sized from the balance. Later operations
				// reuse units that are already recorded.
				if (this.parent.botItem.getCurrentOperationIndex() == 0) {
					// first operation
					singlePair = true;
				} else {
					singlePair = false;
				}

				double masterAmount = 0.0;
				double cumulativeQuantity = 0.0;
				double firstOperationFilledQuantity = 0.0;

				double currentPrice = 0.0;


				RenteNixOperationItem tempMasterOp = this.parent.botItem.getCurrentOperation();
				RenteNixOperationItem tempCurrentOp = item.getCurrentOperation();
				if (singlePair) {
					if (tempMasterOp != null) {
						firstOperationFilledQuantity = tempMasterOp.getUnits();
						currentPrice = tempMasterOp.getPrice();
					}
					// no price set yet: derive it from the trigger or dynamic price settings
					if (currentPrice == 0.0 && tempMasterOp != null) {
						// Example for type 5 with dynamic prices: primary 200 and offset -5 give a
						// trigger of 190. A stop offset of -2 then gives 190 × 0.98 = 186.2, which
						// is then scaled by the multiplier.
						if (tempMasterOp.getOperationType() == 5) {
							// if stop loss, we take the trigger price and the final stop price
							double tempTriggerPrice = tempMasterOp.getTriggerPrice();
							if (tempMasterOp.isDynamicPrices()) {
								tempTriggerPrice = this.parent.primaryPrice * ((tempMasterOp.getSignedDynTriggerPriceOffset() / 100.0) + 1.0);
							}

							currentPrice = tempTriggerPrice * ((tempMasterOp.getStopOffset() / 100.0) + 1.0) * tempMasterOp.getMultiplier();
						} else {
							// this is a price limit operation
							if (tempMasterOp.isDynamicPrices()) {
								// A dynamic limit price uses the primary price for a closing
								// operation and the secondary price otherwise. A non-dynamic limit
								// keeps price 0 here.
								if (tempMasterOp.isClose()) {
									currentPrice = this.parent.primaryPrice * ((tempMasterOp.getSignedDynPriceOffset() / 100.0) + 1.0);
								} else {
									currentPrice = this.parent.secondaryPrice * ((tempMasterOp.getSignedDynPriceOffset() / 100.0) + 1.0);
								}
							}
						}
					}

					// amount for this account from its available balance and the master percentage
					double tempAmount = tempAvailableAmount * percentage;
					masterAmount = tempAmount / currentPrice;
					// With closeFlag, the price-divided amount replaces tempAmount, so the later
					// fallbacks below also end up with the quotient.
					if (closeFlag) {
						tempAmount = masterAmount;
					}
					// For an inverse contract, the amount is available × price × percentage over
					// the contract value. A non-inverse contract keeps the quotient unless the
					// price is not positive. Any other market takes tempAmount.
					if (MarketFormatUtils.isContractMarket(marketType)) {
						if (MarketFormatUtils.isInverseMarket(marketType)) {
							masterAmount = tempAvailableAmount * currentPrice * percentage
								/ OrdersRepository.getInstance(TradingBotsRepository.getContext(this.parent.repository)).getContractValue(currentPrice, baseSymbol, quoteSymbol, marketType);
						} else if (!(currentPrice > 0.0)) {
							masterAmount = tempAmount;
						}
					} else {
						masterAmount = tempAmount;
					}

					try {
						// Limit the amount to the decimals allowed for this market
						int tempDecimals = OrdersRepository.getInstance(TradingBotsRepository.getContext(this.parent.repository)).getAmountDecimals(baseSymbol, quoteSymbol, currentPrice, marketType);
						String tempDecimalsPattern = "";
						for (int i = 0; i < tempDecimals; i++) {
							tempDecimalsPattern = tempDecimalsPattern + "#";
						}
						String tempPattern = "#" + (!tempDecimalsPattern.isEmpty() ? "." + tempDecimalsPattern : tempDecimalsPattern);
						this.parent.repository.priceFormat.applyPattern(tempPattern);
						String tempAmountString = this.parent.repository.priceFormat.format(masterAmount);
						masterAmount = this.parent.repository.priceFormat.parse(tempAmountString).doubleValue();

						if (MarketFormatUtils.isContractMarket(marketType)) {
							double tempTickSize = OrdersRepository.getInstance(TradingBotsRepository.getContext(this.parent.repository)).getStepSize(baseSymbol, quoteSymbol, marketType);

							// Ensure that the amount is multiple of this value
							if (tempTickSize > 0.0) {
								// The step and amount are both scaled to 10 decimals and the
								// amount is floored to a whole number of steps. For example, 12.37
								// with step 0.5 gives 24 steps, which is 12.0.
								BigDecimal tempBDstep = new BigDecimal(tempTickSize);
								tempBDstep = tempBDstep.setScale(10, RoundingMode.HALF_DOWN);
								BigDecimal tempBDQuantity = new BigDecimal(masterAmount);
								tempBDQuantity = tempBDQuantity.setScale(10, RoundingMode.HALF_DOWN);
								tempBDQuantity = tempBDQuantity.divideToIntegralValue(tempBDstep);
								tempBDQuantity = tempBDQuantity.multiply(tempBDstep);
								masterAmount = tempBDQuantity.doubleValue();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// A zero here makes the loop below use masterAmount as the base for the later
					// operations.
					cumulativeQuantity = 0.0;
				} else {
					// an operation was already filled: take the filled units
					if (tempMasterOp != null) {
						// On a later operation, the master's filled units form the ratio base, and
						// the clone's current operation supplies the amounts.
						firstOperationFilledQuantity = tempMasterOp.getStatusFilledUnits();
						if (tempCurrentOp != null) {
							// get the units and filled units from the current operation
							masterAmount = tempCurrentOp.getUnits();
							cumulativeQuantity = tempCurrentOp.getStatusFilledUnits();
						}
					}
				}

				RenteNixOperationItem masterOp = null;
				double operationRatio = 0.0;
				double adjustedUnits = 0.0;

				int opCounter = 0;

				// Operation 0 takes masterAmount. Each later one takes (master units ÷
				// firstOperationFilledQuantity) × base, where the base is cumulativeQuantity if
				// positive and masterAmount otherwise. For example, 1 ÷ 2 × 10 gives 5.
				for (RenteNixOperationItem operation : item.getOperationItems()) {
					if (opCounter == 0) {
						// first operation -> we already have the adjustedUnits
						adjustedUnits = masterAmount;
					} else {
						// The master's operations are read at the same position, which relies on
						// the clone having been built from botItem with the same list order.
						masterOp = this.parent.botItem.getOperationItems().get(opCounter);
						if (firstOperationFilledQuantity > 0.0) {
							operationRatio = masterOp.getUnits() / firstOperationFilledQuantity;
						} else {
							// A zero or negative first quantity gives a ratio of 0, so every later
							// operation gets 0 units.
							operationRatio = 0.0;
						}

						if (cumulativeQuantity > 0.0) {
							masterAmount = cumulativeQuantity;
						}

						adjustedUnits = operationRatio * masterAmount;
						try {
							// Convert to string and with max decimals
							String tempNumberOp1String = this.parent.repository.priceFormat.format(adjustedUnits);
							adjustedUnits = this.parent.repository.priceFormat.parse(tempNumberOp1String).doubleValue();

							if (MarketFormatUtils.isContractMarket(marketType)) {
								double tempTickSize = OrdersRepository.getInstance(TradingBotsRepository.getContext(this.parent.repository)).getStepSize(baseSymbol, quoteSymbol, marketType);

								// Ensure that the amount is multiple of this value
								if (tempTickSize > 0.0) {
									BigDecimal tempBDstep = new BigDecimal(tempTickSize);
									tempBDstep = tempBDstep.setScale(10, RoundingMode.HALF_DOWN);
									BigDecimal tempBDQuantity = new BigDecimal(adjustedUnits);
									tempBDQuantity = tempBDQuantity.setScale(10, RoundingMode.HALF_DOWN);
									tempBDQuantity = tempBDQuantity.divideToIntegralValue(tempBDstep);
									tempBDQuantity = tempBDQuantity.multiply(tempBDstep);
									adjustedUnits = tempBDQuantity.doubleValue();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					operation.setUnits(adjustedUnits);
					opCounter++;
				}

				// operations of types 0, 1, 4 and 5 need a non-zero amount
				boolean foundError = false;
				// Only operation types 0, 1, 4 and 5 must have units. Other types may be left at
				// zero, and the first zero found stops the scan.
				for (RenteNixOperationItem operation : item.getOperationItems()) {

					if (operation.getOperationType() == 0
						|| operation.getOperationType() == 1
						|| operation.getOperationType() == 5
						|| operation.getOperationType() == 4) {

						if (operation.getUnits() == 0.0) {
							foundError = true;
							break;
						}
					}

				}

				if (foundError) {
					GenericError tempError = new GenericError();
					tempError.setErrorMessage(TradingBotsRepository.getContext(this.parent.repository).getString(R.string.broker_insufficient_available_balance));
					this.parent.accountResult.setStatus(TradingConstants.TaskState.ERROR);
					this.parent.accountResult.setGenericError(tempError);
					subscriber.onNext(this.parent.accountResult);
					subscription.unsubscribe();

					return;
				} else {
					// On success the sized clone becomes the account's item and the downstream
					// subscriber is completed.
					item.refreshOperations();

					this.parent.accountResult.setRenteNixItem(item);
					this.parent.accountResult.setStatusMessage(TradingBotsRepository.getContext(this.parent.repository).getString(R.string.broker_trading_bot_configuration_ok));
					this.parent.accountResult.setStatus(TradingConstants.TaskState.FINISHED);
					subscriber.onNext(this.parent.accountResult);
					subscriber.onCompleted();
				}
			}
		} else {
			// This branch covers a null reply or a reply that carries its own error.
			GenericError tempError;

			// tempResult1 may be null on this path. That case gets a new error, whose message is
			// set below.
			tempError = tempResult1 != null ? tempResult1.getGenericError() : new GenericError();
			this.parent.accountResult.setStatus(TradingConstants.TaskState.ERROR);
			if (tempError != null) {
				this.parent.accountResult.setGenericError(tempError);
			}

			// The message is replaced with the could-not-get-info text, so a broker's own message
			// never reaches the result.
			tempError.setErrorMessage(TradingBotsRepository.getContext(this.parent.repository).getString(R.string.broker_could_not_get_info_error));
			this.parent.accountResult.setStatus(TradingConstants.TaskState.ERROR);
			this.parent.accountResult.setGenericError(tempError);
			subscriber.onNext(this.parent.accountResult);

			subscription.unsubscribe();
			subscriber.onCompleted();
		}
	}
}
