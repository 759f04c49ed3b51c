/*
 * Observable source that creates a new bot. On subscription it derives the master order amounts
 * from the item's first operation, checks futures permission, emits PREPARING and places a Limit
 * order. The returned master config passes through MasterConfigApplyFunc, which prepares
 * sub-accounts, then PrepareSubAccountsFunc, which builds the account list and runs the bots, and
 * then CreateBotResultSubscriber. All of these share one botResult, the caller's subscriber and
 * one CompositeSubscription. Here the amounts are computed before the permission check, and the
 * permission error completes the subscriber.
 */
package app.bots2;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixOperationItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerCreateRenteNixResult;
import com.zalvelio.forbittrex.modules.trading.domain.repository.BrokerTradeRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;

import app.core.AppSettings;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import app.util.TradingConstants;

class CreateBotOnSubscribe implements Observable.OnSubscribe {
    final TradingBotsRepository repository;
    final RenteNixItem item;
    /**
     * Live buy and sell prices that serve as the base of dynamic price offsets.
     */
    final double buyPrice;
    final double sellPrice;

    CreateBotOnSubscribe(TradingBotsRepository repository, RenteNixItem item, double buyPrice, double sellPrice) {
        this.repository = repository;
        this.item = item;
        this.buyPrice = buyPrice;
        this.sellPrice = sellPrice;
    }

    public void createRenteNix(Subscriber subscriber) {
        String tradingMode = this.item.getTradingMode();
        BrokerCreateRenteNixResult botResult = new BrokerCreateRenteNixResult();
        Observable masterConfigObservable;
        String mainAsset = this.item.getBaseCurrency();
        String secondAsset = this.item.getQuoteCurrency();
        // These defaults apply when there is no first operation: zero amounts, the sell side and
        // leverage "0".
        double units = 0.0d;
        double price = 0.0d;
        double total = 0.0d;
        boolean isBuy = false;
        String leverage = "0";
        RenteNixOperationItem tbuItem = this.item.getFirstOperation();
        if (tbuItem != null) {
            units = tbuItem.getUnits();
            price = tbuItem.getPrice();
            total = tbuItem.getTotal();
            isBuy = tbuItem.isBuy();
            leverage = tbuItem.getLeverage();
        }
        // operation type 5 computes the total from the trigger price
        if (tbuItem != null && tbuItem.getOperationType() == 5) {
                double invested = tbuItem.getTriggerPrice();
                if (tbuItem.isDynamicPrices()) {
                    // Dynamic prices move the trigger off the live buy price, e.g. buyPrice 80
                    // with offset 10 gives 88.
                    invested = this.buyPrice * (1 + (tbuItem.getSignedDynTriggerPriceOffset() / 100.));
                }
                // Example: a trigger of 10, a stop offset of 5, multiplier 2 and 3 units give
                // stopPrice 1.05 * 10 = 10.5 and a total of 10.5 * 2 * 3 = 63.
                double stopPrice = (tbuItem.getStopOffset() / 100.0 + 1) * invested;
                double movingStopLoss = stopPrice * tbuItem.getMultiplier() * tbuItem.getUnits();
                // For a mode the repository reports as a futures coin market, the total becomes
                // the fee-rate value at the trigger price times the units.
                if (TradingBotsRepository.delegateIsFuturesCoinMarket(this.repository, tradingMode)) {
                    OrdersRepository ordersRepo = OrdersRepository.getInstance(TradingBotsRepository.getContext(this.repository));
                    movingStopLoss = ordersRepo.getFeeRate(invested, mainAsset, secondAsset, tradingMode) * tbuItem.getUnits();
                }
                total = movingStopLoss;
        } else if (tbuItem != null) {
            // The price changes only with dynamic prices: a buy at buyPrice 100 with offset -1
            // gets 99, and a sell offsets sellPrice instead.
            if (tbuItem.isDynamicPrices()) {
                price = (tbuItem.isBuy() ? this.buyPrice * (1 + (tbuItem.getSignedDynPriceOffset() / 100.)) : this.sellPrice * (1 + (tbuItem.getSignedDynPriceOffset() / 100.)));
            }
        }
        // Without permission no order is placed; the subscriber receives one ERROR result and is
        // completed.
        if (!TradingBotsRepository.delegateHasFuturesPermission(this.repository, tradingMode)) {
            //send error before preparing
            botResult.setStatus(TradingConstants.TaskState.ERROR);
            GenericError genericError = new GenericError();
            genericError.setErrorMessage(TradingBotsRepository.getContext(this.repository).getString(R.string.master_account_not_elegible_broker));
            botResult.setGenericError(genericError);
            subscriber.onNext(botResult);
            subscriber.onCompleted();
            return;
        }
        // One CompositeSubscription is shared so that any later stage can cancel the whole chain.
        CompositeSubscription subscription = new CompositeSubscription();
        botResult.setStatus(TradingConstants.TaskState.PREPARING);
        // PREPARING is emitted before the order goes out; the later stages emit to this subscriber
        // and complete it.
        subscriber.onNext(botResult);
        masterConfigObservable = BrokerTradeRepository.getInstance(TradingBotsRepository.getContext(this.repository)).placeTradeOrder(mainAsset, secondAsset, units, price, total, leverage, tradingMode, isBuy, "Limit");
        // The order call runs on the io scheduler, and results arrive on the main thread;
        // concatMap applies the master config before sub-account preparation and keeps account
        // results in order.
        subscription.add(masterConfigObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap(new MasterConfigApplyFunc(this, botResult, subscriber, subscription))
                .concatMap(new PrepareSubAccountsFunc(this, botResult, subscriber, subscription))
                .subscribe(new CreateBotResultSubscriber(this, botResult, subscriber, subscription)));
    }

    @Override
    public void call(Object o) {
        this.createRenteNix((Subscriber) o);
    }
}
