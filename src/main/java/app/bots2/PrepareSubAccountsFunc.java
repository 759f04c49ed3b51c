/*
 * Second stage of the new-bot flow. From the prepared master config it builds the account result
 * list, with the master at index 0 followed by each account configured for the config's trading
 * mode. It stores that list on botResult, emits EXECUTING and runs the bots through the
 * repository, passing false where the existing-list flow passes true. CreateBotResultSubscriber
 * treats the final list entry as the end of the run. A prepare error emits ERROR, completes the
 * subscriber and unsubscribes. A null prepare result returns a null observable.
 */
package app.bots2;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerCreateRenteNixAccountResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerCreateRenteNixResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoAccountItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerPrepareSubAccountsResult;

import java.util.ArrayList;

import app.core.AppSettings;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import app.util.TradingConstants;

class PrepareSubAccountsFunc implements Func1 {
    final CreateBotOnSubscribe parent;
    final BrokerCreateRenteNixResult botResult;
    final Subscriber subscriber;
    final CompositeSubscription subscription;

    PrepareSubAccountsFunc(CreateBotOnSubscribe parent, BrokerCreateRenteNixResult botResult, Subscriber subscriber, CompositeSubscription subscription) {
        this.parent = parent;
        this.botResult = botResult;
        this.subscriber = subscriber;
        this.subscription = subscription;
    }

    public Observable prepareSubAccounts(BrokerPrepareSubAccountsResult prepareResult) {
        // Remains null unless the prepare result is present and error-free.
        Observable masterConfigObservable = null;
        if (prepareResult != null && !prepareResult.hasGenericError()) {
            ArrayList<BrokerCreateRenteNixAccountResult> accountResults = new ArrayList<>();
            //add master
            BrokerCreateRenteNixAccountResult master = new BrokerCreateRenteNixAccountResult(0);
            String masterAccountName = AppSettings.getInstance(TradingBotsRepository.getContext(this.parent.repository)).getAccountName(0);
            master.setAccountName(masterAccountName);
            accountResults.add(master);

            // Sub-accounts are taken from settings for the trading mode stored in the master
            // config.
            String tradingMode = prepareResult.getBrokerTradeMasterConfig().getTradingMode();
            ArrayList<BrokerInfoAccountItem> subs = AppSettings.getInstance(TradingBotsRepository.getContext(this.parent.repository)).getAccountItems(tradingMode);
            // Each configured account is added as a buy entry under its own settings index and
            // name; if none are configured, the master alone is both first and last.
            for (BrokerInfoAccountItem item : subs) {
                BrokerCreateRenteNixAccountResult subAccountResult = new BrokerCreateRenteNixAccountResult(item.getAccountIndex());
                TradingConstants.BrokerAction action = TradingConstants.BrokerAction.BROKER_BUY;
                subAccountResult.setTradeType(action);
                String subAccountName = AppSettings.getInstance(TradingBotsRepository.getContext(this.parent.repository)).getAccountName(item.getAccountIndex());
                master.setAccountName(masterAccountName);
                subAccountResult.setAccountName(subAccountName);
                accountResults.add(subAccountResult);
            }
            // botResult is shared with the result subscriber, which reads this list to find the
            // last account.
            this.botResult.setAccountResults(accountResults);
            this.botResult.setStatus(TradingConstants.TaskState.EXECUTING);
            // The run's results go to the same subscriber, which completes after the last account.
            this.subscriber.onNext(botResult);

            // The returned observable emits per-account results, which CreateBotResultSubscriber
            // consumes.
            masterConfigObservable = TradingBotsRepository.delegateRunTradingBots(this.parent.repository, this.parent.item, this.parent.buyPrice, this.parent.sellPrice, false, accountResults, this.botResult);
        } else if (prepareResult != null && prepareResult.hasGenericError()) {
            this.botResult.setStatus(TradingConstants.TaskState.ERROR);
            this.botResult.setGenericError(prepareResult.getGenericError());
            this.subscriber.onNext(this.botResult);
            this.subscriber.onCompleted();
            this.subscription.unsubscribe();
        }
        return masterConfigObservable;
    }

    @Override
    public Object call(Object o) {
        return this.prepareSubAccounts((BrokerPrepareSubAccountsResult) o);
    }
}
