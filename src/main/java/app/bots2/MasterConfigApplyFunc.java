/*
 * First stage after the master order in the new-bot flow. It stores the returned master config on
 * botResult and asks BrokerTradeRepository to prepare sub-accounts from it. The result of that
 * call feeds PrepareSubAccountsFunc. A config with an error message ends the flow: the subscriber
 * gets an ERROR result and is completed, and the shared subscription is unsubscribed.
 */
package app.bots2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerCreateRenteNixResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeMasterConfig;
import com.zalvelio.forbittrex.modules.trading.domain.repository.BrokerTradeRepository;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import app.util.TradingConstants;

class MasterConfigApplyFunc implements Func1 {
    final CreateBotOnSubscribe parent;
    final BrokerCreateRenteNixResult botResult;
    final Subscriber subscriber;
    final CompositeSubscription subscription;

    MasterConfigApplyFunc(CreateBotOnSubscribe parent, BrokerCreateRenteNixResult botResult, Subscriber subscriber, CompositeSubscription subscription) {
        this.parent = parent;
        this.botResult = botResult;
        this.subscriber = subscriber;
        this.subscription = subscription;
    }

    public Observable submitMasterConfig(BrokerTradeMasterConfig masterConfig) {
        if (masterConfig != null) {
            // The config is stored first, so the error result sent below still includes it.
            this.botResult.setBrokerTradeMasterConfig(masterConfig);
            if (masterConfig.hasErrorMessage()) {
                //send error and unsubscribe
                this.botResult.setStatus(TradingConstants.TaskState.ERROR);
                GenericError genericError = new GenericError();
                genericError.setErrorMessage(masterConfig.getErrorMessage());
                this.botResult.setGenericError(genericError);
                this.subscriber.onNext(this.botResult);
                this.subscriber.onCompleted();
                this.subscription.unsubscribe();
                return null;
            }
            // Sub-account preparation is a broker call here, whereas the existing-list flow builds
            // its prepare result locally.
            return BrokerTradeRepository.getInstance(TradingBotsRepository.getContext(this.parent.repository)).prepareSubAccounts(masterConfig);
        }
        // A null config tears down the chain without emitting a result or completing the
        // subscriber.
        this.subscription.unsubscribe();
        return null;
    }

    @Override
    public Object call(Object o) {
        return this.submitMasterConfig((BrokerTradeMasterConfig) o);
    }
}
