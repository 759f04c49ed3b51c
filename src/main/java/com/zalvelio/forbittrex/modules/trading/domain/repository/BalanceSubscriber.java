/*
 * Computes the share of the fetched available balance that an order would cost, using
 * OrdersRepository's cost helpers with the owner's order fields, and writes it onto the shared
 * config before emitting the config and completing. A bad balance result or a stream failure
 * instead sets the generic balance error message, and the config is still emitted and completed.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeMasterConfig;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceResponse;

import rx.Subscriber;

/**
 * Subscriber that computes the amount percentage of the order cost
 * against the available balance.
 */
class BalanceSubscriber extends Subscriber<androidx.core.util.Pair<CurrencyBalanceResponse,
        com.zalvelio.forbittrex.modules.common.domain.model.GenericError>> {

    final TradeOnSubscribe owner;
    final BrokerTradeMasterConfig config;
    final Subscriber subscriber;

    BalanceSubscriber(TradeOnSubscribe owner, BrokerTradeMasterConfig config, Subscriber subscriber) {
        this.owner = owner;
        this.config = config;
        this.subscriber = subscriber;
    }

    @Override
    public void onNext(androidx.core.util.Pair<CurrencyBalanceResponse,
            com.zalvelio.forbittrex.modules.common.domain.model.GenericError> balancePair) {
        if (balancePair != null && balancePair.first != null && balancePair.second == null) {
            double available = balancePair.first.getAvailable();
            // A leverage string that is not a number makes Double.valueOf throw
            // NumberFormatException here.
            double tradeLeverage = Double.valueOf(owner.leverage);
            double orderAmount = 0.0;

            // invertPair selects calculateOrderCost, passing price twice; otherwise
            // estimateOrderCost, passing price three times.
            if (owner.invertPair) {
                orderAmount = OrdersRepository.getInstance(BrokerTradeRepository.getContext(owner.repository))
                        .calculateOrderCost(owner.baseAsset, owner.quoteAsset, owner.marketType,
                                owner.price, owner.price, owner.amount,
                                tradeLeverage, owner.tradeType);
            } else {
                orderAmount = OrdersRepository.getInstance(BrokerTradeRepository.getContext(owner.repository))
                        .estimateOrderCost(owner.baseAsset, owner.quoteAsset, owner.marketType,
                                owner.price, owner.price, owner.price, owner.amount,
                                tradeLeverage, owner.tradeType);
            }

            double amountPercentage = 0.0;
            // Example: a cost of 50 against 200 available gives 0.25; a zero or negative balance
            // leaves 0.
            if (available > 0) {
                amountPercentage = orderAmount / available;
            }

            this.config.setAmountPercentage(amountPercentage);
            subscriber.onNext(this.config);
            subscriber.onCompleted();
        } else {
            // A missing balance and a GenericError map to the same text; the error's own message
            // is dropped.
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
     * Stream errors become an error message on the config, so the downstream gets the config and a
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
