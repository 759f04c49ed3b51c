/*
 * First stage after the master observable in the existing-list flow. It records the master config
 * on botResult and, when there is no error message, wraps the config in a
 * BrokerPrepareSubAccountsResult emitted with Observable.just. No broker call is made at this
 * stage. An error message becomes an ERROR result for the subscriber, and then the shared
 * subscription is unsubscribed.
 */
package app.bots2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerCreateRenteNixResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerPrepareSubAccountsResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeMasterConfig;

import rx.Observable;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import app.util.TradingConstants;

class MasterConfigApplyAfterLoadFunc implements Func1 {
    final AccountsLoadedCallback parent;
    final BrokerCreateRenteNixResult botResult;
    final CompositeSubscription subscription;

    MasterConfigApplyAfterLoadFunc(AccountsLoadedCallback parent, BrokerCreateRenteNixResult botResult, CompositeSubscription subscription) {
        this.parent = parent;
        this.botResult = botResult;
        this.subscription = subscription;
    }

    public Observable submitMasterConfig(BrokerTradeMasterConfig masterConfig) {
        if (masterConfig != null) {
            // The config is stored before the error check, so an error result still carries it.
            this.botResult.setBrokerTradeMasterConfig(masterConfig);
            if (masterConfig.hasErrorMessage()) {
                //send error and unsubscribe
                this.botResult.setStatus(TradingConstants.TaskState.ERROR);
                GenericError genericError = new GenericError();
                genericError.setErrorMessage(masterConfig.getErrorMessage());
                this.botResult.setGenericError(genericError);
                this.parent.subscriber.onNext(this.botResult);
                this.subscription.unsubscribe();
                // On this path the subscriber gets the ERROR result but is not completed; the
                // pipeline is only unsubscribed.
                return null;
            }
            BrokerPrepareSubAccountsResult result = new BrokerPrepareSubAccountsResult();
            result.setBrokerTradeMasterConfig(masterConfig);
            return Observable.just(result);
        }
        // A null config unsubscribes without emitting anything to the subscriber.
        this.subscription.unsubscribe();
        return null;
    }

    @Override
    public Object call(Object o) {
        return this.submitMasterConfig((BrokerTradeMasterConfig) o);
    }
}
