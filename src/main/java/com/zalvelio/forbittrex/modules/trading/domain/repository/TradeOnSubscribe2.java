package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeAccountResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;

import java.util.HashMap;

import app.core.AppSettings;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import app.util.TradingConstants.TaskState;

class TradeOnSubscribe2 implements Observable.OnSubscribe {

    final BrokerTradeRepository repository;
    final BrokerTradeAccountResult accountResult;
    final BrokerTradeResult tradeResult;
    final String market;
    final String symbol;
    final String category;
    final double price;
    final double quantity;
    final boolean reduceOnly;
    final String marginMode;
    final String leverage;
    final HashMap params;

    TradeOnSubscribe2(BrokerTradeRepository aRepository, BrokerTradeAccountResult anAccountResult, BrokerTradeResult aTradeResult, String aMarket, String aSymbol, String aCategory, double aPrice, double aQuantity, boolean aReduceOnly, String aMarginMode, String aLeverage, HashMap aParams) {
        this.repository = aRepository;
        this.accountResult = anAccountResult;
        this.tradeResult = aTradeResult;
        this.market = aMarket;
        this.symbol = aSymbol;
        this.category = aCategory;
        this.price = aPrice;
        this.quantity = aQuantity;
        this.reduceOnly = aReduceOnly;
        this.marginMode = aMarginMode;
        this.leverage = aLeverage;
        this.params = aParams;
    }

    @Override
    public void call(Object obj) {
        performTrade((Subscriber) obj);
    }

    public void performTrade(Subscriber subscriber) {
        int accountIndex = this.accountResult.getAccountIndex();
        if (this.tradeResult.isStopExecution()) {
            this.accountResult.setStatusMessage(BrokerTradeRepository.getContext(this.repository).getString(R.string.trading_bot_status_discarded));
            this.accountResult.setStatus(TaskState.DISCARDED);
            subscriber.onNext(this.accountResult);
            return;
        }
        String apiKey = AppSettings.getInstance(BrokerTradeRepository.getContext(this.repository)).getApiKey(accountIndex);
        String apiSecret = AppSettings.getInstance(BrokerTradeRepository.getContext(this.repository)).getApiSecret(accountIndex);
        String passphrase = AppSettings.getInstance(BrokerTradeRepository.getContext(this.repository)).getPassphrase(accountIndex);
        CompositeSubscription subscription = new CompositeSubscription();
        if (accountIndex == 0) {
            this.repository.placeLimitOrders(this.symbol, this.category, this.price, this.quantity, this.reduceOnly, this.marginMode, this.leverage, this.params, apiKey, apiSecret, passphrase, null, accountIndex, -1.0d).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TradeResultSubscriber(this, subscriber, subscription, accountIndex));
        } else {
            subscription.add(this.repository.fetchAvailableAmount(this.symbol, this.category, this.market, this.leverage, apiKey, apiSecret, passphrase, null, accountIndex, true, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).concatMap(new TradeAmountMapper(this, apiKey, apiSecret, passphrase, null, accountIndex, subscriber, subscription)).subscribe(new TradePartialResultSubscriber(this, subscriber, accountIndex, subscription)));
        }
    }
}
