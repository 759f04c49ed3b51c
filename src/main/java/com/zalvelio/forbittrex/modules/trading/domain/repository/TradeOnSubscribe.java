/*
 * Builds a BrokerTradeMasterConfig for one trade and delivers it to the subscriber with either an
 * amount percentage or an error message. Futures modes (FUTURES, FUT_COIN_M) first pick which
 * currencies to query; with sub-accounts enabled they chain a margin-type lookup through
 * LeverageFunc into a balance call handled by MarginTypeSubscriber, and without them go straight
 * to a balance call handled by BalanceSubscriber, while other modes use
 * AvailableBalanceSubscriber. When trade aliases are on and invertPair is off, a positive cached
 * quantity for the pair turns the trade into a sell of a share of that earlier buy. The helper
 * subscribers read this object's fields directly for pair, order size and repository.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeMasterConfig;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.LeverageItem;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import app.core.AppSettings;

/**
 * Prepares the master config for a broker trade.
 * Handles balance checks, leverage and margin type lookup,
 * and the sell-from-previous-buy path when a cached trade exists.
 */
class TradeOnSubscribe implements Observable.OnSubscribe {

    final BrokerTradeRepository repository;
    final String baseAsset;
    final String quoteAsset;
    final String marketType;
    final String leverage;
    /**
     * Chooses the sizing formula in the helper subscribers and, for non-futures modes, the order
     * of the queried currencies; it also disables the cached-trade shortcut.
     */
    final boolean invertPair;
    /**
     * Order size; in the sell-from-previous-buy case it is divided by the cached buy quantity.
     */
    final double amount;
    final double price;
    final String tradeType;
    /**
     * Used by AvailableBalanceSubscriber only when amount times price is zero.
     */
    final double fallbackAmount;

    TradeOnSubscribe(BrokerTradeRepository repository, String baseAsset, String quoteAsset,
                     String marketType, String leverage, boolean invertPair,
                     double amount, double price, String tradeType, double fallbackAmount) {
        this.repository = repository;
        this.baseAsset = baseAsset;
        this.quoteAsset = quoteAsset;
        this.marketType = marketType;
        this.leverage = leverage;
        this.invertPair = invertPair;
        this.amount = amount;
        this.price = price;
        this.tradeType = tradeType;
        this.fallbackAmount = fallbackAmount;
    }

    @Override
    public void call(Object o) {
        // The raw OnSubscribe receives the subscriber as Object.
        executeTrade((Subscriber) o);
    }

    public void executeTrade(Subscriber subscriber) {
        // A fresh config per subscription; the helper subscribers fill it in and emit it.
        BrokerTradeMasterConfig config = new BrokerTradeMasterConfig();
        config.setTradingMarket(baseAsset);
        config.setMarket(quoteAsset);
        config.setTradingMode(marketType);
        config.setLeverage(leverage);

        try {
            // The credentials come from the master account (0, the selected account).
            String accountKey = AppSettings.getInstance(BrokerTradeRepository.getContext(repository)).getApiKey(0);
            String accountSecret = AppSettings.getInstance(BrokerTradeRepository.getContext(repository)).getApiSecret(0);
            String accountPassphrase = AppSettings.getInstance(BrokerTradeRepository.getContext(repository)).getApiPassphrase(0);

            if (marketType.equalsIgnoreCase("FUTURES") ||
                    marketType.equalsIgnoreCase("FUT_COIN_M")) {

                boolean useSubAccount = AppSettings.getInstance(BrokerTradeRepository.getContext(repository)).isSubAccountEnabled();
                config.setLeverage(leverage);

                String balanceBase = baseAsset;
                String balanceQuote = quoteAsset;

                // Coin-margined futures query the balance with base and quote swapped, e.g. base
                // BTC and quote USD become USD and BTC.
                if (marketType.equalsIgnoreCase("FUT_COIN_M")) {
                    balanceBase = quoteAsset;
                    balanceQuote = baseAsset;
                } else {
                    // For FUTURES the exchange-info rule decides: an inverse or coin-margined
                    // symbol gets the same swap, and a missing rule keeps the original order.
                    ExchangeInfoItem assetRule = OrdersRepository.getInstance(
                            BrokerTradeRepository.getContext(repository)).findExchangeInfo(baseAsset, quoteAsset, marketType, false, true);
                    if (assetRule != null && (assetRule.isInverse() || assetRule.isCoinMargined())) {
                        balanceBase = quoteAsset;
                        balanceQuote = baseAsset;
                    }
                }

                if (useSubAccount) {
                    boolean skipBalance = false;
                    if (AppSettings.getInstance(BrokerTradeRepository.getContext(repository)).isTradeAliasEnabled() && !invertPair) {
                        // The alias is quote followed by base, e.g. USDTBTC for base BTC and quote
                        // USDT.
                        String tradeAlias = quoteAsset + baseAsset;
                        String cachedTradeId = AppSettings.getInstance(BrokerTradeRepository.getContext(repository))
                                .findCachedTradeId(tradeAlias, marketType);
                        if (cachedTradeId != null && !cachedTradeId.isEmpty()) {
                            String cachedQty = AppSettings.getInstance(BrokerTradeRepository.getContext(repository))
                                    .getCachedPrice(cachedTradeId, 0);
                            if (cachedQty != null && !cachedQty.isEmpty()) {
                                // A non-numeric cached value throws NumberFormatException, which
                                // the catch below reports as a master-account-info error.
                                double cachedAmount = Double.valueOf(cachedQty);
                                if (cachedAmount > 0) {
                                    double btcWanted = amount;
                                    // Example: amount 0.5 against a cached 2.0 gives 0.25, a
                                    // quarter of the earlier buy.
                                    double amountPercentage = btcWanted / cachedAmount;
                                    config.setSellFromPreviousBuy(true);
                                    config.setPreviousBuyInfo(cachedTradeId);
                                    config.setAmountPercentage(amountPercentage);
                                    // The cached trade is not cleared here; MarginTypeSubscriber
                                    // clears it after the margin lookup succeeds.
                                    skipBalance = true;
                                }
                            }
                        }
                    }

                    // Passed to LeverageFunc so its error path can cancel the margin chain.
                    CompositeSubscription subs = new CompositeSubscription();
                    Observable<Pair<LeverageItem, GenericError>> marginSubscription =
                            OrdersRepository.getInstance(BrokerTradeRepository.getContext(repository))
                                    .fetchMarginType(baseAsset, quoteAsset, accountKey, accountSecret, accountPassphrase, null);

                    Observable<?> balanceObs;
                    // With a cached buy the currency balance call is replaced by
                    // repository.fetchBalance, and MarginTypeSubscriber only checks that it
                    // succeeded.
                    if (!skipBalance) {
                        balanceObs = OrdersRepository.getInstance(BrokerTradeRepository.getContext(repository))
                                .getCurrencyBalance(balanceBase, balanceQuote, marketType);
                    } else {
                        balanceObs = repository.fetchBalance();
                    }

                    // Margin type runs on io, LeverageFunc writes leverage and margin type and
                    // switches to the balance call, and its result reaches MarginTypeSubscriber on
                    // the main thread.
                    subs.add(marginSubscription
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .concatMap(new LeverageFunc(this, config, subscriber, subs, (Observable) balanceObs))
                            .subscribe(new MarginTypeSubscriber(this, config, subscriber)));

                } else {
                    // No sub-account: check the balance directly
                    if (AppSettings.getInstance(BrokerTradeRepository.getContext(repository)).isTradeAliasEnabled() && !invertPair) {
                        String tradeAlias = quoteAsset + baseAsset;
                        String cachedTradeId = AppSettings.getInstance(BrokerTradeRepository.getContext(repository))
                                .findCachedTradeId(tradeAlias, marketType);
                        if (cachedTradeId != null && !cachedTradeId.isEmpty()) {
                            String cachedQty = AppSettings.getInstance(BrokerTradeRepository.getContext(repository))
                                    .getCachedPrice(cachedTradeId, 0);
                            if (cachedQty != null && !cachedQty.isEmpty()) {
                                double cachedAmount = Double.valueOf(cachedQty);
                                if (cachedAmount > 0) {
                                    double btcWanted = amount;
                                    double amountPercentage = btcWanted / cachedAmount;
                                    config.setSellFromPreviousBuy(true);
                                    config.setPreviousBuyInfo(cachedTradeId);
                                    config.setAmountPercentage(amountPercentage);
                                    // Without sub-accounts there is no margin step, so the cached
                                    // trade is cleared and the config emitted at once, skipping
                                    // the balance call.
                                    AppSettings.getInstance(BrokerTradeRepository.getContext(repository))
                                            .clearCachedTrade(tradeAlias, marketType);
                                    subscriber.onNext(config);
                                    subscriber.onCompleted();
                                    return;
                                }
                            }
                        }
                    }
                    // Otherwise the futures order cost is compared with the balance in
                    // BalanceSubscriber.
                    OrdersRepository.getInstance(BrokerTradeRepository.getContext(repository))
                            .getCurrencyBalance(balanceBase, balanceQuote, marketType)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BalanceSubscriber(this, config, subscriber));
                }

            } else {
                // Non-futures modes use the same cached-trade shortcut, also clearing the cache
                // and returning early.
                if (AppSettings.getInstance(BrokerTradeRepository.getContext(repository)).isTradeAliasEnabled() && !invertPair) {
                    String tradeAlias = quoteAsset + baseAsset;
                    String cachedTradeId = AppSettings.getInstance(BrokerTradeRepository.getContext(repository))
                            .findCachedTradeId(tradeAlias, marketType);
                    if (cachedTradeId != null && !cachedTradeId.isEmpty()) {
                        String cachedQty = AppSettings.getInstance(BrokerTradeRepository.getContext(repository))
                                .getCachedPrice(cachedTradeId, 0);
                        if (cachedQty != null && !cachedQty.isEmpty()) {
                            double cachedAmount = Double.valueOf(cachedQty);
                            if (cachedAmount > 0) {
                                double btcWanted = amount;
                                double amountPercentage = btcWanted / cachedAmount;
                                config.setSellFromPreviousBuy(true);
                                config.setPreviousBuyInfo(cachedTradeId);
                                config.setAmountPercentage(amountPercentage);
                                AppSettings.getInstance(BrokerTradeRepository.getContext(repository))
                                        .clearCachedTrade(tradeAlias, marketType);
                                subscriber.onNext(config);
                                subscriber.onCompleted();
                                return;
                            }
                        }
                    }
                }

                // invertPair queries base then quote; otherwise quote then base, e.g. base BTC and
                // quote USDT query USDT, BTC.
                String balanceBase = invertPair ? baseAsset : quoteAsset;
                String balanceQuote = invertPair ? quoteAsset : baseAsset;

                // AvailableBalanceSubscriber sizes by amount, or by amount times price with
                // invertPair, instead of using the order-cost helpers.
                OrdersRepository.getInstance(BrokerTradeRepository.getContext(repository))
                        .getCurrencyBalance(balanceBase, balanceQuote, marketType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AvailableBalanceSubscriber(this, config, subscriber));
            }
        } catch (Exception e) {
            // Only exceptions thrown while building the chain land here, such as a bad cached
            // quantity; failures inside the streams go to the helper subscribers' onError.
            config.setErrorMessage(BrokerTradeRepository.getContext(repository).getString(R.string.error_getting_master_account_info));
            subscriber.onNext(config);
            subscriber.onCompleted();
        }
    }
}
