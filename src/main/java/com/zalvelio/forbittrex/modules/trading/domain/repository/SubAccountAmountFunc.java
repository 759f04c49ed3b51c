/*
 * Sizes and places a sub-account's order once its available-amount result arrives, as the
 * concatMap step of AccountTradeOnSubscribe's sub-account branch. It scales the available amount
 * by the master config's amount percentage, and for futures markets that do not sell from a
 * previous buy lets OrdersRepository recompute the quantity. The value is then rounded to eight
 * decimals and to the pair's precision, and for futures trimmed down to a whole number of lot
 * steps. The resulting amount goes to placeMarketOrders in the price position, together with the
 * owner's order parameters and this account's credentials, while validation failures and failed
 * balance results mark the owner's account result as ERROR.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradePartialResult;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import app.util.MarketFormatUtils;
import app.util.TradingConstants;

class SubAccountAmountFunc implements Func1<BrokerTradePartialResult, Observable> {

    private final AccountTradeOnSubscribe owner;
    private final String apiKey;
    private final String apiSecret;
    private final String apiPassphrase;
    /**
     * Passed on to placeMarketOrders unchanged; AccountTradeOnSubscribe supplies null here.
     */
    private final String previousBuyInfo;
    private final int accountIndex;
    private final Subscriber subscriber;
    private final CompositeSubscription compositeSubscription;

    SubAccountAmountFunc(AccountTradeOnSubscribe accountTradeOnSubscribe, String apiKey, String apiSecret, String apiPassphrase, String previousBuyInfo, int accountIndex, Subscriber subscriber, CompositeSubscription compositeSubscription) {
        this.owner = accountTradeOnSubscribe;
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
        this.apiPassphrase = apiPassphrase;
        this.previousBuyInfo = previousBuyInfo;
        this.accountIndex = accountIndex;
        this.subscriber = subscriber;
        this.compositeSubscription = compositeSubscription;
    }

    @Override
    public Observable call(BrokerTradePartialResult brokerTradePartialResult) {
        // A null result or one carrying an error skips sizing and ends the account in ERROR in the
        // else branch.
        if (brokerTradePartialResult != null && brokerTradePartialResult.getError() == null) {
            double availableAmount = brokerTradePartialResult.getAvailableAmount();
            double amountPercentage = this.owner.tradeResult.getMasterConfig().getAmountPercentage();

            // A zero balance cannot be scaled into an order, so the account is flagged instead; a
            // negative amount does not match this check.
            if (availableAmount == 0 ) {
                GenericError genericError = new GenericError();
                genericError.setMessage(BrokerTradeRepository.getContext(owner.repository).getString(R.string.invalid_subaccount_amount_error));

                this.owner.accountResult.setState(TradingConstants.TaskState.ERROR);
                this.owner.accountResult.setError(genericError);

                return null;
            }

            /*
             * Validem el percentatge del master que determina la quantitat a assignar als subcomptes.
             */
            if (amountPercentage <= 0 || amountPercentage > 100 ) {
                GenericError genericError = new GenericError();

                // US locale fixes the decimal separator to a dot, and DOWN truncates, e.g. a
                // percentage of 150.129 is shown as 150.12 in the message.
                DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                df.setRoundingMode(RoundingMode.DOWN);
                df.applyPattern("0.00");

                String formattedPercentageString = df.format(amountPercentage);
                genericError.setMessage(BrokerTradeRepository.getContext(owner.repository).getString(R.string.invalid_master_percentage_error) + " (" + formattedPercentageString + "%)");

                this.owner.accountResult.setState(TradingConstants.TaskState.ERROR);
                this.owner.accountResult.setError(genericError);

                return null;
            }

            // e.g. an available amount of 2.0 with a percentage of 25 gives 50.0.
            double subAccountQuantity = availableAmount * amountPercentage;

            // Only futures markets not selling from a previous buy recompute the quantity from the
            // stop price; an unparsable stopPriceText throws here, which RxJava routes to the
            // subscriber's onError.
            if (!owner.tradeResult.getMasterConfig().isSellFromPreviousBuy() && BrokerTradeRepository.isFuturesType(owner.repository, owner.marketType)) {
                double stopPrice = Double.valueOf(owner.stopPriceText);

                OrdersRepository ordersRepository = OrdersRepository.getInstance(BrokerTradeRepository.getContext(owner.repository));
                subAccountQuantity = ordersRepository.calculateOrderQuantity(owner.baseCurrency, owner.quoteCurrency, owner.marketType, owner.quantity, owner.quantity, subAccountQuantity, stopPrice, owner.orderType);
            }

            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            decimalFormat.applyPattern("0.########");
            // Rounds to at most eight decimals with HALF_UP and drops trailing zeros, e.g.
            // 0.123456789 becomes 0.12345679, then parses it back to a double.
            String formattedString = decimalFormat.format(subAccountQuantity);
            double threshold = Double.valueOf(formattedString);

            OrdersRepository ordersRepository = OrdersRepository.getInstance(BrokerTradeRepository.getContext(owner.repository));
            int precision = ordersRepository.getPrecision(owner.baseCurrency, owner.quoteCurrency, owner.quantity, owner.marketType);
            // The eight-decimal value is formatted again to the pair's precision by
            // MarketFormatUtils and parsed back into a double.
            double thresholdAmount = Double.valueOf(MarketFormatUtils.formatAmountDecimals(threshold, precision));

            // En mercats de futurs, la quantitat s'ajusta a un múltiple de la mida del lot.
            if (BrokerTradeRepository.isFuturesType(owner.repository, owner.marketType)) {
                OrdersRepository ordersRepository2 = OrdersRepository.getInstance(BrokerTradeRepository.getContext(owner.repository));
                double stepSize = ordersRepository2.getStepSize(owner.baseCurrency, owner.quoteCurrency, owner.marketType);
                if (stepSize > 0) {
                    // Both values are scaled to ten decimals so the division works on short
                    // decimal forms rather than the double's full binary expansion; e.g. an amount
                    // of 1.2345 with a step of 0.01 gives 123 whole steps, so 1.23.
                    final BigDecimal perfectLotSize = new BigDecimal(stepSize).setScale(10, RoundingMode.HALF_DOWN);

                    BigDecimal bdThresholdAmount = new BigDecimal(thresholdAmount);
                    bdThresholdAmount = bdThresholdAmount.setScale(10, RoundingMode.HALF_DOWN);
                    BigDecimal fixedAmount = bdThresholdAmount.divideToIntegralValue(perfectLotSize);
                    fixedAmount = fixedAmount.multiply(perfectLotSize);

                    // divideToIntegralValue truncates toward zero, so for positive amounts the
                    // result never exceeds the amount before trimming.
                    thresholdAmount = fixedAmount.doubleValue();
                }
            }

            // availableAmount is passed as the last argument, where the master path in
            // AccountTradeOnSubscribe passes -1.
            return owner.repository.placeMarketOrders(owner.baseCurrency, owner.quoteCurrency, thresholdAmount, owner.quantity, owner.reduceOnly, owner.orderType, owner.stopPriceText, owner.extraParams, apiKey, apiSecret, apiPassphrase, previousBuyInfo, accountIndex, availableAmount);
        }
        else {
            /*
                Finalitzem la traçabilitat de la tasca segellant el seu estat
                en `error` i liberant recursos...
                 */
            GenericError genericError = brokerTradePartialResult != null ? brokerTradePartialResult.getError() : null;

            // Same closing order as the subscribers' error paths: set ERROR, emit, cancel the
            // composite, then complete the outer subscriber.
            this.owner.accountResult.setState(TradingConstants.TaskState.ERROR);
            if (genericError != null) {
                this.owner.accountResult.setError(genericError);
            }

            this.subscriber.onNext(this.owner.accountResult);

            compositeSubscription.unsubscribe();
            this.subscriber.onCompleted();

            return null;
        }
    }
}
