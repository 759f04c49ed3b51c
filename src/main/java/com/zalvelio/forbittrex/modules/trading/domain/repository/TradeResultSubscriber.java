/*
 * Follows the order stream for one account and keeps owner.accountResult, held by the
 * TradeOnSubscribe2 that created it, up to date. Each successful partial result copies the order
 * details onto that shared result, caches the traded quantity under the owner's symbol and market,
 * and re-emits the result without completing. The first failed result or a stream error marks it
 * ERROR, emits it, cancels the upstream subscription and completes; normal completion sets
 * FINISHED or ERROR from hasError and emits once more.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradePartialResult;

import java.math.BigDecimal;
import java.math.RoundingMode;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

import app.core.AppSettings;
import app.util.TradingConstants;

class TradeResultSubscriber extends Subscriber<BrokerTradePartialResult> {

    TradeResultSubscriber(TradeOnSubscribe2 owner, Subscriber subscriber,
                          CompositeSubscription subscription, int accountIndex) {
        this.owner = owner;
        this.subscriber = subscriber;
        this.subscription = subscription;
        this.accountIndex = accountIndex;
    }

    /**
     * The status comes from any error already recorded on the shared result.
     */
    public void onCompleted() {
        if (owner.accountResult.hasError()) {
            owner.accountResult.setStatus(TradingConstants.TaskState.ERROR);
        } else {
            owner.accountResult.setStatus(TradingConstants.TaskState.FINISHED);
        }

        subscriber.onNext(owner.accountResult);
        subscriber.onCompleted();
    }

    public void onError(Throwable throwable) {
        GenericError error = new GenericError();
        String errorMessage = throwable.getLocalizedMessage();
        // The message is the generic broker-trade text, a colon and the throwable's localized
        // message, which shows as null when that message is null.
        error.setErrorMessage(BrokerTradeRepository.getContext(owner.repository).getString(R.string.error_generic_broker_trade) + ": " + errorMessage);
        owner.accountResult.setGenericError(error);
        owner.accountResult.setStatus(TradingConstants.TaskState.ERROR);
        subscriber.onNext(owner.accountResult);
        // Upstream is cancelled before completing so no more partial results arrive.
        subscription.unsubscribe();
        subscriber.onCompleted();
    }

    public void onNext(BrokerTradePartialResult partialResult) {
        if (partialResult != null && partialResult.getGenericError() == null) {
            owner.accountResult.setOrderId(partialResult.getPartialTradeId());
            owner.accountResult.setPrice(partialResult.getPrice());
            owner.accountResult.setStopPrice(partialResult.getStopPrice());
            owner.accountResult.setStopSign(partialResult.getStopSign());
            owner.accountResult.setPegOffsetValue(partialResult.getPegOffsetValue());
            owner.accountResult.setQuantity(partialResult.getQuantity());
            owner.accountResult.setOrderFilled(partialResult.isOrderFilled());
            owner.accountResult.setOrderType(partialResult.getOrderType());

            // Store the traded quantity for this pair
            String tradeAlias = owner.symbol;
            // The quantity is fixed to 10 decimals with HALF_DOWN before decimalFormat formats it;
            // e.g. about 0.123456789012 becomes 0.1234567890.
            String formatted = owner.repository.decimalFormat.format(new BigDecimal(partialResult.getQuantity()).setScale(10, RoundingMode.HALF_DOWN));

            AppSettings settings = AppSettings.getInstance(BrokerTradeRepository.getContext(owner.repository));
            // Clearing first drops any older entry for this alias and market before the new
            // quantity is stored for accountIndex.
            settings.clearCachedTrade(tradeAlias, owner.market);
            settings.storePartialTrade(tradeAlias, accountIndex, formatted, owner.market);

            // An intermediate emission: the subscriber can receive the same result object several
            // times before completion.
            subscriber.onNext(owner.accountResult);
        } else {
            // A null partial result carries no error of its own; only the error is checked below.
            GenericError error = partialResult != null ? partialResult.getGenericError() : null;
            // The status is ERROR even when no GenericError is attached.
            owner.accountResult.setStatus(TradingConstants.TaskState.ERROR);
            if (error != null) owner.accountResult.setGenericError(error);

            subscriber.onNext(owner.accountResult);
            // Cancelling here stops later partial results from overwriting the failed result.
            subscription.unsubscribe();
            subscriber.onCompleted();
        }
    }

    private final TradeOnSubscribe2 owner;
    private final Subscriber subscriber;
    private final CompositeSubscription subscription;
    private final int accountIndex;
}
