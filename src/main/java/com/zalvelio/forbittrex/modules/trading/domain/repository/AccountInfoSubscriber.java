/*
 * Turns the API-key query response into a BrokerInfoItem for one account slot and sends it
 * downstream as a Pair of item and error. ApiKeyInfoLoader creates this subscriber with itself and
 * the downstream subscriber. onNext hands the response to buildBrokerInfo, which works out from
 * AppSettings whether the slot is allowed, stores the item through BrokerTradeRepository and
 * completes the downstream. onError also ends in onNext plus onCompleted, so the downstream only
 * receives result pairs from here, with either the item or the error set.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.R;
import app.connectivity.ConnectivityMonitor;
import app.core.AppSettings;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBAPIInfoResponseObject;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoItem;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

class AccountInfoSubscriber extends Subscriber<Object> {

    /**
     * Supplies apiKey, accountIndex and the repository (used for its Context) when the item is
     * built.
     */
    final ApiKeyInfoLoader loader;

    final Subscriber subscriber;

    AccountInfoSubscriber(ApiKeyInfoLoader loader, Subscriber subscriber) {
        this.loader = loader;
        this.subscriber = subscriber;
    }

    /**
     * A null or unsuccessful response becomes (null, empty GenericError) and nothing is stored.
     */
    public void buildBrokerInfo(BYBAPIInfoResponseObject accountInfoItem) {
        if (accountInfoItem == null || !accountInfoItem.isSuccess()) {
            subscriber.onNext(new Pair<>(null, new GenericError()));
            subscriber.onCompleted();
            return;
        }

        BrokerInfoItem brokerItem = new BrokerInfoItem();
        // Only the last seven characters of the key become its id, so the key must be at least
        // seven characters long; an 18-character key keeps characters 11 through 17.
        brokerItem.setApiKeyId(loader.apiKey.substring(loader.apiKey.length() - 7));
        brokerItem.setAccountIndex(loader.accountIndex);

        // Check if the user has a full account.
        if (AppSettings.getInstance(OrdersRepository.getContext(loader.repository)).hasFullAccess()) {
            brokerItem.setBrokerAllowed(true);
        } else {
            // Without full access, slot 0 follows the main-account setting and any other slot is
            // allowed only when its index is at most getMaxAccounts(); with a maximum of 3, index
            // 3 is allowed, while index 4 leaves brokerAllowed unset.
            if (loader.accountIndex == 0) {
                // Check if the main account is allowed
                brokerItem.setBrokerAllowed(AppSettings.getInstance(OrdersRepository.getContext(loader.repository)).isMainAccountAllowed());
            } else {
                // Check the index
                int maxAccounts = AppSettings.getInstance(OrdersRepository.getContext(loader.repository)).getMaxAccounts();
                if (loader.accountIndex <= maxAccounts) {
                    brokerItem.setBrokerAllowed(true);
                }
            }
        }

        // The spot and futures flags are set to true whatever the response contains, and wrongKeys
        // is cleared because the key query succeeded.
        brokerItem.setSpotEnabled(true);
        brokerItem.setSpotRebate(true);
        brokerItem.setSpotIsNew(true);

        brokerItem.setFuturesEnabled(true);
        brokerItem.setFuturesRebate(true);
        brokerItem.setFuturesIsNew(true);

        brokerItem.setWrongKeys(false);

        // Save
        BrokerTradeRepository.getInstance(OrdersRepository.getContext(loader.repository)).pushBrokerItem(brokerItem);
        subscriber.onNext(new Pair<>(brokerItem, null));
        subscriber.onCompleted();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {

        // Check the error.
        GenericError error = new GenericError();
        // With a network available, only an HttpException whose error body is JSON with a string
        // "msg" field yields a message; any other error, or a body that fails to parse, leaves the
        // GenericError without one. With no network, the connection_error string resource is used
        // instead.
        if (ConnectivityMonitor.getOrCreateInstance(OrdersRepository.getContext(loader.repository)).isNetworkAvailable()) {
            if (e instanceof HttpException) {
                try {
                    HttpException ex = (HttpException) e;
                    JSONObject jObjError = new JSONObject(ex.response().errorBody().string());
                    String errorMessage = jObjError.getString("msg");
                    error.setErrorMessage(errorMessage);
                } catch (Exception ignore) {
                }
            }
        } else {
            error.setErrorMessage(OrdersRepository.getContext(loader.repository).getString(R.string.connection_error));
        }

        subscriber.onNext(new Pair<>(null, error));
        subscriber.onCompleted();
    }

    @Override
    public void onNext(Object o) {
        buildBrokerInfo((BYBAPIInfoResponseObject) o);
    }
}
