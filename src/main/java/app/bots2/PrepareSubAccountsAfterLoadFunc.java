/*
 * Second stage of the existing-list flow. From the prepared master config it builds the account
 * result list, with the master at index 0 followed by each account configured for the config's
 * trading mode. It stores that list on botResult, emits EXECUTING and runs the bots through the
 * repository, passing true where the new-bot flow passes false. CreateBotAccountsResultSubscriber
 * treats the final list entry as the end of the run, so the order of the list matters. A prepare
 * error emits ERROR and unsubscribes.
 */
package app.bots2;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerCreateRenteNixAccountResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerCreateRenteNixResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoAccountItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerPrepareSubAccountsResult;

import java.util.ArrayList;

import app.core.AppSettings;

import rx.Observable;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import app.util.TradingConstants;

class PrepareSubAccountsAfterLoadFunc implements Func1 {
    final AccountsLoadedCallback parent;
    final BrokerCreateRenteNixResult botResult;
    final CompositeSubscription subscription;

    PrepareSubAccountsAfterLoadFunc(AccountsLoadedCallback parent, BrokerCreateRenteNixResult botResult, CompositeSubscription subscription) {
        this.parent = parent;
        this.botResult = botResult;
        this.subscription = subscription;
    }

    public Observable prepareSubAccounts(BrokerPrepareSubAccountsResult prepareResult) {
        // Stays null unless the prepare result is present and free of errors.
        Observable masterConfigObservable = null;
        if (prepareResult != null && !prepareResult.hasGenericError()) {
            ArrayList<BrokerCreateRenteNixAccountResult> accountResults = new ArrayList<>();
            //add master
            BrokerCreateRenteNixAccountResult master = new BrokerCreateRenteNixAccountResult(0);
            String masterAccountName = AppSettings.getInstance(TradingBotsRepository.getContext(this.parent.parent.repository)).getAccountName(0);
            master.setAccountName(masterAccountName);
            accountResults.add(master);

            // Sub-accounts are looked up for the trading mode recorded in the master config.
            String tradingMode = prepareResult.getBrokerTradeMasterConfig().getTradingMode();
            ArrayList<BrokerInfoAccountItem> subs = AppSettings.getInstance(TradingBotsRepository.getContext(this.parent.parent.repository)).getAccountItems(tradingMode);
            // Each configured account becomes a buy entry with its own settings index and name;
            // with no configured accounts the list holds only the master, which is then also the
            // last account.
            for (BrokerInfoAccountItem item : subs) {
                BrokerCreateRenteNixAccountResult subAccountResult = new BrokerCreateRenteNixAccountResult(item.getAccountIndex());
                TradingConstants.BrokerAction action = TradingConstants.BrokerAction.BROKER_BUY;
                subAccountResult.setTradeType(action);
                String subAccountName = AppSettings.getInstance(TradingBotsRepository.getContext(this.parent.parent.repository)).getAccountName(item.getAccountIndex());
                master.setAccountName(masterAccountName);
                subAccountResult.setAccountName(subAccountName);
                accountResults.add(subAccountResult);
            }
            // botResult is shared, so the result subscriber reads this same list to find the last
            // account.
            this.botResult.setAccountResults(accountResults);
            this.botResult.setStatus(TradingConstants.TaskState.EXECUTING);
            this.parent.subscriber.onNext(this.botResult);

            // The observable this returns carries the per-account results to
            // CreateBotAccountsResultSubscriber.
            masterConfigObservable = TradingBotsRepository.delegateRunTradingBots(this.parent.parent.repository, this.parent.parent.item, this.parent.parent.buyPrice, this.parent.parent.sellPrice, true, accountResults, this.botResult);
        } else if (prepareResult != null && prepareResult.hasGenericError()) {
            this.botResult.setStatus(TradingConstants.TaskState.ERROR);
            this.botResult.setGenericError(prepareResult.getGenericError());
            this.parent.subscriber.onNext(this.botResult);
            this.subscription.unsubscribe();
        }
        return masterConfigObservable;
    }

    @Override
    public Object call(Object o) {
        return this.prepareSubAccounts((BrokerPrepareSubAccountsResult) o);
    }
}
