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

/**
 * Copies each successful partial result into the owner's trade result, caches the traded quantity
 * for this pair, and ends the stream on the first failure.
 */
class TradeResultSubscriber extends Subscriber<BrokerTradePartialResult> {

    TradeResultSubscriber(ExecuteTradeOnSubscribe owner, Subscriber subscriber,
                          CompositeSubscription subscription, int accountIndex) {
        this.owner = owner;
        this.subscriber = subscriber;
        this.subscription = subscription;
        this.accountIndex = accountIndex;
    }

    public void onCompleted() {
        // The final status comes from whether an error has accumulated on the trade result.
        if (owner.tradeResult.hasError()) {
            owner.tradeResult.setStatus(TradingConstants.TaskState.ERROR);
        } else {
            owner.tradeResult.setStatus(TradingConstants.TaskState.FINISHED);
        }

        subscriber.onNext(owner.tradeResult);
        subscriber.onCompleted();
    }

    public void onError(Throwable throwable) {
        GenericError error = new GenericError();
        // The message from the throwable is appended after the generic text and may be null.
        String errorMessage = throwable.getLocalizedMessage();
        error.setErrorMessage(BrokerTradeRepository.getContext(owner.repository).getString(R.string.error_generic_broker_trade) + ": " + errorMessage);
        owner.tradeResult.setGenericError(error);
        owner.tradeResult.setStatus(TradingConstants.TaskState.ERROR);
        subscriber.onNext(owner.tradeResult);
        subscription.unsubscribe();
        subscriber.onCompleted();
    }

    public void onNext(BrokerTradePartialResult partialResult) {
        if (partialResult != null && partialResult.getGenericError() == null) {
            owner.tradeResult.setTradeId(partialResult.getPartialTradeId());
            owner.tradeResult.setPrice(partialResult.getPrice());
            owner.tradeResult.setStopPrice(partialResult.getStopPrice());
            owner.tradeResult.setStopSign(partialResult.getStopSign());
            owner.tradeResult.setPegOffsetValue(partialResult.getPegOffsetValue());
            owner.tradeResult.setQuantity(partialResult.getQuantity());
            owner.tradeResult.setOrderFilled(partialResult.isOrderFilled());
            owner.tradeResult.setOrderType(partialResult.getOrderType());

            // Store the traded quantity for this pair
            String tradeAlias = owner.quoteAsset + owner.baseAsset;
            // The quantity is rounded to 10 decimal places half-down before formatting; a value
            // that is not numeric throws here.
            String formatted = owner.repository.decimalFormat.format(new BigDecimal(partialResult.getQuantity()).setScale(10, RoundingMode.HALF_DOWN));

            AppSettings settings = AppSettings.getInstance(BrokerTradeRepository.getContext(owner.repository));
            // Clearing before saving leaves only the latest quantity for this pair, which
            // TradeOnSubscribe later reads as the previous buy.
            settings.clearCachedTrade(tradeAlias, owner.marketType);
            settings.saveCachedPrice(tradeAlias, accountIndex, formatted, owner.marketType);

            // Success does not complete the stream; completion waits for the upstream's
            // onCompleted.
            subscriber.onNext(owner.tradeResult);
        } else {
            // A null partial result throws here, because only the error is checked below.
            GenericError error = partialResult.getGenericError();
            owner.tradeResult.setStatus(TradingConstants.TaskState.ERROR);
            if (error != null) owner.tradeResult.setGenericError(error);

            subscriber.onNext(owner.tradeResult);
            subscription.unsubscribe();
            subscriber.onCompleted();
        }
    }

    private final ExecuteTradeOnSubscribe owner;
    private final Subscriber subscriber;
    private final CompositeSubscription subscription;
    private final int accountIndex;
}
