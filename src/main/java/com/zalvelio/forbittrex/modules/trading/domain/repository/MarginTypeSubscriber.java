/*
 * Last step of the sub-account futures flow: it receives the balance result after LeverageFunc has
 * put leverage and margin type on the shared config. For a config marked as selling from a
 * previous buy it clears that cached trade and emits the config as is; otherwise it prices the
 * order with OrdersRepository and stores the cost as a fraction of the available balance. Bad
 * results and stream errors set an error message, and each handled path emits the config and
 * completes.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeMasterConfig;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceResponse;

import rx.Subscriber;

import app.core.AppSettings;

/**
 * Subscriber that handles the balance fetched after the margin type.
 * When the config sells from a previous buy, the cached trade is cleared;
 * otherwise the amount percentage is computed from the available balance.
 */
class MarginTypeSubscriber extends Subscriber<androidx.core.util.Pair<CurrencyBalanceResponse,
        com.zalvelio.forbittrex.modules.common.domain.model.GenericError>> {

    final TradeOnSubscribe owner;
    final BrokerTradeMasterConfig config;
    final Subscriber subscriber;

    MarginTypeSubscriber(TradeOnSubscribe owner, BrokerTradeMasterConfig config, Subscriber subscriber) {
        this.owner = owner;
        this.config = config;
        this.subscriber = subscriber;
    }

    @Override
    public void onNext(androidx.core.util.Pair<CurrencyBalanceResponse,
            com.zalvelio.forbittrex.modules.common.domain.model.GenericError> balancePair) {
        if (balancePair != null && balancePair.first != null && balancePair.second == null) {
            // The balance value is not used here, since TradeOnSubscribe already set the
            // percentage from the cached quantity.
            if (this.config.isSellFromPreviousBuy()) {
                // The key is quote then base, e.g. base BTC and quote USDT give USDTBTC, the same
                // alias TradeOnSubscribe used to find the cached trade.
                String pair = owner.quoteAsset + owner.baseAsset;
                AppSettings appSettings = AppSettings.getInstance(BrokerTradeRepository.getContext(owner.repository));
                // Clearing only here, after the margin lookup succeeded, keeps the cached trade
                // when that lookup fails.
                appSettings.clearCachedTrade(pair, owner.marketType);
                subscriber.onNext(this.config);
                subscriber.onCompleted();
            } else {
                double available = balancePair.first.getAvailable();
                // A non-numeric leverage string makes Double.valueOf throw NumberFormatException.
                double tradeLeverage = Double.valueOf(owner.leverage);
                double orderAmount;

                // invertPair uses calculateOrderCost with price twice; otherwise estimateOrderCost
                // with price three times.
                if (owner.invertPair) {
                    orderAmount = OrdersRepository.getInstance(BrokerTradeRepository.getContext(owner.repository))
                            .calculateOrderCost(owner.baseAsset, owner.quoteAsset, owner.marketType,
                                    owner.price, owner.price, owner.amount, tradeLeverage, owner.tradeType);
                } else {
                    orderAmount = OrdersRepository.getInstance(BrokerTradeRepository.getContext(owner.repository))
                            .estimateOrderCost(owner.baseAsset, owner.quoteAsset, owner.marketType,
                                    owner.price, owner.price, owner.price, owner.amount,
                                    tradeLeverage, owner.tradeType);
                }

                double amountPercentage = 0.0;
                // Example: cost 30 with 120 available gives 0.25; a zero or negative balance
                // leaves 0.
                if (available > 0) {
                    amountPercentage = orderAmount / available;
                }

                config.setAmountPercentage(amountPercentage);
                subscriber.onNext(config);
                subscriber.onCompleted();
            }
        } else {
            // A missing balance or GenericError is reported with the margin-type message, not a
            // balance message.
            if (balancePair.second != null) {
                balancePair.second.getErrorMessage();
            }
            config.setErrorMessage(BrokerTradeRepository.getContext(owner.repository).getString(R.string.error_getting_margin_type));
            subscriber.onNext(config);
            subscriber.onCompleted();
        }
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Stream failures use the master-account-info message instead.
     */
    @Override
    public void onError(Throwable e) {
        config.setErrorMessage(BrokerTradeRepository.getContext(owner.repository).getString(R.string.error_getting_master_account_info));
        subscriber.onNext(config);
        subscriber.onCompleted();
    }
}
