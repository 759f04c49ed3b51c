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
import app.util.TradingConstants.LocaleConstants;
import app.util.TradingConstants.TaskState;

class TradeAmountMapper implements Func1 {

    final TradeOnSubscribe2 tradeOnSubscribe;
    final String apiKey;
    final String apiSecret;
    final String subaccountId;
    final String passphrase;
    final int accountIndex;
    final Subscriber subscriber;
    final CompositeSubscription subscription;

    TradeAmountMapper(TradeOnSubscribe2 tradeOnSubscribe, String apiKey, String apiSecret, String subaccountId, String passphrase, int accountIndex, Subscriber subscriber, CompositeSubscription subscription) {
        this.tradeOnSubscribe = tradeOnSubscribe;
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
        this.subaccountId = subaccountId;
        this.passphrase = passphrase;
        this.accountIndex = accountIndex;
        this.subscriber = subscriber;
        this.subscription = subscription;
    }

    @Override
    public Observable call(Object partialResultObj) {
        BrokerTradePartialResult partialResult = (BrokerTradePartialResult) partialResultObj;
        if (partialResult == null || partialResult.getGenericError() != null) {
            GenericError emergencyError = partialResult != null ? partialResult.getGenericError() : null;
            this.tradeOnSubscribe.accountResult.setStatus(TaskState.ERROR);
            if (emergencyError != null) {
                this.tradeOnSubscribe.accountResult.setGenericError(emergencyError);
            }
            this.subscriber.onNext(this.tradeOnSubscribe.accountResult);
            this.subscription.unsubscribe();
            this.subscriber.onCompleted();
            return null;
        }
        double availableAmount = partialResult.getTradeAvailableAmount();
        double globalPercent = this.tradeOnSubscribe.tradeResult.getBrokerTradeMasterConfig().getAmountPercentage();
        if (availableAmount == 0.0d) {
            GenericError tradeError = new GenericError();
            tradeError.setErrorMessage(BrokerTradeRepository.getContext(this.tradeOnSubscribe.repository).getString(R.string.invalid_subaccount_amount_error));
            this.tradeOnSubscribe.accountResult.setStatus(TaskState.ERROR);
            this.tradeOnSubscribe.accountResult.setGenericError(tradeError);
            return null;
        } else if (globalPercent <= 0.0d || globalPercent > 100.0d) {
            GenericError tradeError = new GenericError();
            DecimalFormat percentFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
            percentFormat.setRoundingMode(RoundingMode.DOWN);
            percentFormat.applyPattern("0.00");
            tradeError.setErrorMessage(BrokerTradeRepository.getContext(this.tradeOnSubscribe.repository).getString(R.string.invalid_master_percentage_error) + " (" + percentFormat.format(globalPercent) + "%)");
            this.tradeOnSubscribe.accountResult.setStatus(TaskState.ERROR);
            this.tradeOnSubscribe.accountResult.setGenericError(tradeError);
            return null;
        } else {
            double availableAmount2 = availableAmount * globalPercent;
            double originalQuantity = availableAmount2 / this.tradeOnSubscribe.quantity;
            this.tradeOnSubscribe.params.put("NOTIONAL", this.tradeOnSubscribe.repository.decimalFormat.format(new BigDecimal(this.tradeOnSubscribe.quantity * originalQuantity).setScale(10, RoundingMode.HALF_DOWN)));
            if (BrokerTradeRepository.isFuturesType(this.tradeOnSubscribe.repository, this.tradeOnSubscribe.market)) {
                originalQuantity = OrdersRepository.getInstance(BrokerTradeRepository.getContext(this.tradeOnSubscribe.repository)).calculateOrderQuantity(this.tradeOnSubscribe.symbol, this.tradeOnSubscribe.category, this.tradeOnSubscribe.market, this.tradeOnSubscribe.quantity, this.tradeOnSubscribe.quantity, availableAmount2, Double.valueOf(this.tradeOnSubscribe.leverage).doubleValue(), this.tradeOnSubscribe.marginMode);
            }
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            if (originalQuantity > 0.01d) {
                decimalFormat.applyPattern("0.###");
            } else if (originalQuantity > 0.001d) {
                decimalFormat.applyPattern("0.####");
            } else if (originalQuantity > 1.0E-4d) {
                decimalFormat.applyPattern("0.#####");
            } else {
                decimalFormat.applyPattern("0.########");
            }
            double originalQuantity2 = Double.valueOf(decimalFormat.format(originalQuantity)).doubleValue();
            double originalQuantity3 = Double.valueOf(MarketFormatUtils.formatAmountDecimals(originalQuantity2, OrdersRepository.getInstance(BrokerTradeRepository.getContext(this.tradeOnSubscribe.repository)).getPrecision(this.tradeOnSubscribe.symbol, this.tradeOnSubscribe.category, this.tradeOnSubscribe.quantity, this.tradeOnSubscribe.market))).doubleValue();
            if (BrokerTradeRepository.isFuturesType(this.tradeOnSubscribe.repository, this.tradeOnSubscribe.market)) {
                double lotSize = OrdersRepository.getInstance(BrokerTradeRepository.getContext(this.tradeOnSubscribe.repository)).getLotSize(this.tradeOnSubscribe.symbol, this.tradeOnSubscribe.category, this.tradeOnSubscribe.market);
                if (lotSize > 0.0d) {
                    // Round the quantity down to a whole number of lots
                    BigDecimal originalQuantityBd = new BigDecimal(lotSize).setScale(10, RoundingMode.HALF_DOWN);
                    originalQuantity3 = new BigDecimal(originalQuantity3).setScale(10, RoundingMode.HALF_DOWN).divideToIntegralValue(originalQuantityBd).multiply(originalQuantityBd).doubleValue();
                }
            }
            return this.tradeOnSubscribe.repository.placeLimitOrders(this.tradeOnSubscribe.symbol, this.tradeOnSubscribe.category, originalQuantity3, this.tradeOnSubscribe.quantity, this.tradeOnSubscribe.reduceOnly, this.tradeOnSubscribe.marginMode, this.tradeOnSubscribe.leverage, this.tradeOnSubscribe.params, this.apiKey, this.apiSecret, this.subaccountId, this.passphrase, this.accountIndex, availableAmount);
        }
    }
}
