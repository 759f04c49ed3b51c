/*
 * Turns a fetched currency balance into the share of that balance an order would use, or into an
 * error message, written on the shared BrokerTradeMasterConfig. The order size comes from the
 * owning TradeOnSubscribe's amount, price and fallbackAmount, read on each event. Each handled
 * path then hands the config downstream followed by onCompleted.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeMasterConfig;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceResponse;

import rx.Subscriber;

/**
 * Subscriber that computes the amount percentage against the available balance
 * and reports an error when no balance is available.
 */
class AvailableBalanceSubscriber extends Subscriber<androidx.core.util.Pair<CurrencyBalanceResponse,
        com.zalvelio.forbittrex.modules.common.domain.model.GenericError>> {

    final TradeOnSubscribe owner;
    final BrokerTradeMasterConfig config;
    final Subscriber subscriber;

    AvailableBalanceSubscriber(TradeOnSubscribe owner, BrokerTradeMasterConfig config, Subscriber subscriber) {
        this.owner = owner;
        this.config = config;
        this.subscriber = subscriber;
    }

    @Override
    public void onNext(androidx.core.util.Pair<CurrencyBalanceResponse,
            com.zalvelio.forbittrex.modules.common.domain.model.GenericError> balancePair) {
        if (balancePair != null && balancePair.first != null && balancePair.second == null) {
            double available = balancePair.first.getAvailable();
            double usdAmount = 0.0;
            double amountPercentage = 0.0;

            // With invertPair the size is amount times price: amount 2 at price 50 gives 100, and
            // with 400 available the percentage is 0.25.
            if (owner.invertPair) {
                usdAmount = owner.amount * owner.price;
                // A zero product, from a zero amount or price, falls back to fallbackAmount.
                if (usdAmount == 0.0) {
                    usdAmount = owner.fallbackAmount;
                }
                if (usdAmount > 0 && available > 0) {
                    amountPercentage = usdAmount / available;
                }
            } else {
                usdAmount = owner.amount;
                // A zero or negative balance leaves the percentage at 0 instead of dividing by it.
                if (available > 0) {
                    amountPercentage = usdAmount / available;
                }
            }

            // Only an exactly zero balance is reported as insufficient; a negative one passes
            // through with percentage 0.
            if (available == 0.0) {
                config.setErrorMessage(BrokerTradeRepository.getContext(owner.repository)
                        .getString(R.string.broker_insufficient_available_balance));
                subscriber.onNext(config);
                subscriber.onCompleted();
            } else {
                config.setAmountPercentage(amountPercentage);
                subscriber.onNext(config);
                subscriber.onCompleted();
            }
        } else {
            // A missing balance and a returned GenericError both map to the generic balance error
            // text; the error's own message is not passed on.
            if (balancePair.second != null) {
                balancePair.second.getErrorMessage();
            }
            config.setErrorMessage(BrokerTradeRepository.getContext(owner.repository)
                    .getString(R.string.error_getting_master_account_balance));
            subscriber.onNext(config);
            subscriber.onCompleted();
        }
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Stream failures are reported like a bad result, so the downstream receives the config and a
     * completion instead of an error.
     */
    @Override
    public void onError(Throwable e) {
        config.setErrorMessage(BrokerTradeRepository.getContext(owner.repository)
                .getString(R.string.error_getting_master_account_balance));
        subscriber.onNext(config);
        subscriber.onCompleted();
    }
}
