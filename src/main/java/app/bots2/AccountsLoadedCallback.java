/*
 * Runs the account-creation flow for an existing bot list once that list has loaded. A missing
 * list or a load error sends the subscriber a result with only the not-eligible message. A trading
 * mode without futures permission sends it a single ERROR result. Otherwise PREPARING is emitted
 * and a master observable is built. In operation mode 0 that observable places a Limit order built
 * from the first operation; in other modes the repository supplies the master config. The
 * observable runs on the io scheduler and is observed on the main thread. It then passes through
 * MasterConfigApplyAfterLoadFunc and PrepareSubAccountsAfterLoadFunc into
 * CreateBotAccountsResultSubscriber, which all share one botResult and one CompositeSubscription.
 */
package app.bots2;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixOperationItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerCreateRenteNixResult;
import com.zalvelio.forbittrex.modules.trading.domain.repository.BrokerTradeRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;

import java.util.ArrayList;

import app.core.AppSettings;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import app.util.TradingConstants;

class AccountsLoadedCallback implements TradingBotsRepository.BotsCallback {
    /**
     * Holds the repository, the bot item and the live buy and sell prices, which every later stage
     * reads through this callback.
     */
    final CreateBotAccountsOnSubscribe parent;
    /**
     * Downstream subscriber that receives every result of this flow, including those emitted by
     * the chained functions and the result subscriber.
     */
    final Subscriber subscriber;

    AccountsLoadedCallback(CreateBotAccountsOnSubscribe parent, Subscriber subscriber) {
        this.parent = parent;
        this.subscriber = subscriber;
    }

    @Override
    public void onBotsLoaded(ArrayList items, GenericError genericError) {
        // A null list and an error are treated alike; the result carries no status, and the
        // subscriber is not completed on this path.
        if (items == null || genericError != null) {
            BrokerCreateRenteNixResult errorResult = new BrokerCreateRenteNixResult();
            GenericError gerror = new GenericError();
            gerror.setErrorMessage(TradingBotsRepository.getContext(this.parent.repository).getString(R.string.master_account_not_elegible_broker));
            errorResult.setGenericError(gerror);
            subscriber.onNext(errorResult);
            return;
        }
        String tradingMode = this.parent.item.getTradingMode();
        BrokerCreateRenteNixResult botResult = new BrokerCreateRenteNixResult();
        botResult.setRenteNixUpdateItems(items);
        Observable masterConfigObservable;
        // The permission check runs before PREPARING is emitted, so a mode without permission
        // yields exactly one ERROR result and places no order; the subscriber is not completed
        // here either.
        if (!TradingBotsRepository.delegateHasFuturesPermission(this.parent.repository, tradingMode)) {
            //send error before preparing
            botResult.setStatus(TradingConstants.TaskState.ERROR);
            GenericError genericError1 = new GenericError();
            genericError1.setErrorMessage(TradingBotsRepository.getContext(this.parent.repository).getString(R.string.master_account_not_elegible_broker));
            botResult.setGenericError(genericError1);
            subscriber.onNext(botResult);
            return;
        }
        // One CompositeSubscription is shared by every stage so that any of them can tear down the
        // whole pipeline.
        CompositeSubscription subscription = new CompositeSubscription();
        botResult.setStatus(TradingConstants.TaskState.PREPARING);
        subscriber.onNext(botResult);

        // mode 0 places the master order first
        if (this.parent.item.getOperationMode() == 0) {
            String mainAsset = this.parent.item.getBaseCurrency();
            String secondAsset = this.parent.item.getQuoteCurrency();
            // These defaults apply when the item has no first operation: zero amounts, the sell
            // side and leverage "0".
            double units = 0.0d;
            double price = 0.0d;
            double total = 0.0d;
            boolean isBuy = false;
            String leverage = "0";
            RenteNixOperationItem tbuItem = this.parent.item.getFirstOperation();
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
                    // With dynamic prices the trigger follows the live buy price shifted by a
                    // signed percentage, e.g. buyPrice 200 with offset -5 gives 200 * 0.95 = 190.
                    invested = this.parent.buyPrice * (1 + (tbuItem.getSignedDynTriggerPriceOffset() / 100.));
                }
                // Example: a trigger of 100, a stop offset of -2, multiplier 1 and 0.5 units give
                // stopPrice 0.98 * 100 = 98 and a total of 98 * 1 * 0.5 = 49.
                double stopPrice = (tbuItem.getStopOffset() / 100.0 + 1) * invested;
                double movingStopLoss = stopPrice * tbuItem.getMultiplier() * tbuItem.getUnits();
                // When the repository reports a futures coin market for this mode, the stop-based
                // figure is replaced by the fee-rate value at the trigger price times the units.
                if (TradingBotsRepository.delegateIsFuturesCoinMarket(this.parent.repository, tradingMode)) {
                    OrdersRepository ordersRepo = OrdersRepository.getInstance(TradingBotsRepository.getContext(this.parent.repository));
                    movingStopLoss = ordersRepo.getFeeRate(invested, mainAsset, secondAsset, tradingMode) * tbuItem.getUnits();
                }
                total = movingStopLoss;
            } else {
                if (tbuItem != null && tbuItem.isDynamicPrices()) {
                    // A dynamic limit price follows the order side: buys offset from buyPrice,
                    // sells from sellPrice, e.g. sellPrice 50 with offset 2 gives 51.
                    price = (tbuItem.isBuy() ? this.parent.buyPrice * (1 + (tbuItem.getSignedDynPriceOffset() / 100.)) : this.parent.sellPrice * (1 + (tbuItem.getSignedDynPriceOffset() / 100.)));
                }
            }

            masterConfigObservable = BrokerTradeRepository.getInstance(TradingBotsRepository.getContext(this.parent.repository)).placeTradeOrder(mainAsset, secondAsset, units, price, total, leverage, tradingMode, isBuy, "Limit");
        } else {
            // In this mode no order is placed here; the master config comes from the repository
            // for the item.
            masterConfigObservable = TradingBotsRepository.delegateTradeMasterConfig(this.parent.repository, this.parent.item);
        }
        // concatMap keeps the stages in sequence: the master config is applied before sub-accounts
        // are prepared, and account results then arrive in order.
        subscription.add(masterConfigObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap(new MasterConfigApplyAfterLoadFunc(this, botResult, subscription))
                .concatMap(new PrepareSubAccountsAfterLoadFunc(this, botResult, subscription))
                .subscribe(new CreateBotAccountsResultSubscriber(this, botResult, subscription)));

    }
}
