/*
 * Handles the key-info response or failure for ApiKeyCheckOnSubscribe and emits one (valid, error)
 * pair to the downstream subscriber. On a response, the success flag decides validity. Valid keys
 * are stored in settings together with the account type, and a BrokerInfoItem built from the key's
 * tail and its trade permission is merged, saved and selected. On failure, an SSL handshake error
 * repeats the whole check once over an alternative connection. Other errors become a message
 * chosen by status code and connectivity, and the keys are marked invalid.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBAPIInfoResponseObject;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoItem;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

import app.connectivity.ConnectivityMonitor;
import app.core.AppSettings;
import app.core.UserPrefs;

class ApiKeyInfoSubscriber extends Subscriber {
    /**
     * The parent supplies the repository, the key and the secret, and its checkApiKeys is reused
     * for the SSL retry.
     */
    final ApiKeyCheckOnSubscribe parent;
    final Subscriber subscriber;

    ApiKeyInfoSubscriber(ApiKeyCheckOnSubscribe apiKeyCheckCombinedOnSubscribe, Subscriber subscriber) {
        this.parent = apiKeyCheckCombinedOnSubscribe;
        this.subscriber = subscriber;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {

        // The error starts with no message. When no branch below sets one, for example a non-HTTP
        // error while the network is up, or an HttpException whose code is 200, the emitted
        // GenericError stays blank.
        GenericError genericError = new GenericError();

        // After an SSL handshake failure, preferences and the HTTP client are reset and the check
        // is repeated once, on the alternative connection. Nothing is emitted here; the retry
        // emits instead, and a further failure there is reported below.
        UserPrefs prefs = UserPrefs.getInstanceWithContext(OrdersRepository.getContext(parent.repository));
        if (e instanceof SSLHandshakeException && !prefs.hasAlternativeConnection()) {
            prefs.reset();
            prefs.setAlternativeConnection();
            OrdersRepository.resetClient(parent.repository);
            parent.checkApiKeys(subscriber);
            return;
        } else if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            // Connectivity is checked before the status code, so an HTTP error while offline
            // reports the connection error and not the server's reason.
            if (ConnectivityMonitor.getOrCreateInstance(OrdersRepository.getContext(parent.repository)).isNetworkAvailable()) {
                if (exception.code() != 200) {
                    // Any 5xx status is reported as the server being down. Other codes try to show
                    // the JSON msg field, and a body that cannot be parsed gives the generic
                    // invalid-keys message.
                    if (String.valueOf(exception.code()).startsWith("5")) {
                        genericError.setMessage("Bybit API server down. Please try again later.");
                    } else {
                        try {
                            String errorBody = exception.response().errorBody().string();
                            JSONObject json = new JSONObject(errorBody);
                            String apiError = OrdersRepository.getContext(parent.repository).getString(R.string.api_key) + ": " + parent.apiKey + "\n";
                            // The message reads: the invalid-keys text, a newline, the api_key
                            // label and the key, a newline, then the server's msg in parentheses.
                            genericError.setMessage(OrdersRepository.getContext(parent.repository).getString(R.string.settings_invalid_api_keys_error) + "\n" + apiError + "(" + json.getString("msg") + ")");

                        } catch (Exception ignored) {
                            genericError.setMessage(OrdersRepository.getContext(parent.repository).getString(R.string.settings_invalid_api_keys_error));
                        }
                    }
                }
            } else {
                genericError.setMessage(OrdersRepository.getContext(parent.repository).getString(R.string.connection_error));
            }
        } else if (!ConnectivityMonitor.getOrCreateInstance(OrdersRepository.getContext(parent.repository)).isNetworkAvailable()) {
            genericError.setMessage(OrdersRepository.getContext(parent.repository).getString(R.string.connection_error));
        }

        // Each failure that reaches this point marks the keys invalid in the repository and
        // mirrors that flag into settings. The SSL retry returned earlier and leaves this to the
        // retried check.
        OrdersRepository.setKeysValid(parent.repository, false);
        AppSettings.getInstance(OrdersRepository.getContext(parent.repository)).setBybitKeysValid(OrdersRepository.areKeysValid(parent.repository));
        subscriber.onNext(new Pair<>(false, genericError));
    }

    @Override
    public void onNext(Object value) {
        handleApiKeyInfo((BYBAPIInfoResponseObject) value);
    }

    public void handleApiKeyInfo(BYBAPIInfoResponseObject response) {
        GenericError genericError = null;
        // Validity comes only from the response's success flag.
        boolean areKeysValid = response != null && response.isSuccess();
        OrdersRepository.setKeysValid(parent.repository, areKeysValid);
        // Permissions are stored whether or not the keys turned out valid.
        OrdersRepository.setPermissions(parent.repository, response.getPermissions());
        if (areKeysValid) {
            AppSettings.getInstance(OrdersRepository.getContext(parent.repository)).setBybitApiKey(parent.apiKey);
            AppSettings.getInstance(OrdersRepository.getContext(parent.repository)).setBybitApiSecret(parent.apiSecret);
            // Wallet and position requests ask for UNIFIED or SPOT/CONTRACT wallets by this setting.
            AppSettings.getInstance(OrdersRepository.getContext(parent.repository)).setUnifiedAccountSelected(response.isUnifiedAccount());
            UserPrefs.getInstance().setKeysConfigured(true);

            // The tag is the key's last seven characters; a key "ABCDEFGHIJ" gives "DEFGHIJ". A
            // key shorter than seven characters makes substring throw
            // StringIndexOutOfBoundsException.
            String apiKeyTag = parent.apiKey.substring(parent.apiKey.length() - 7);
            int accountIndex = AppSettings.getInstance(OrdersRepository.getContext(parent.repository)).getAccountIndex();

            // One trade-permission flag turns on trade, margin and futures together.
            boolean activate = response.hasTradePermission();
            AppSettings.getInstance(OrdersRepository.getContext(parent.repository)).saveApiKey(parent.apiKey, "EXCHANGE");
            BrokerInfoItem brokerInfo = new BrokerInfoItem();
            brokerInfo.setApiKeyTag(apiKeyTag);
            brokerInfo.setAccountIndex(accountIndex);
            brokerInfo.setTradeEnabled(activate);
            brokerInfo.setMarginEnabled(activate);
            brokerInfo.setFuturesEnabled(activate);

            // The same BrokerInfoItem is merged into the broker repository, saved in settings
            // under its tag, made the selected broker and set on the orders repository.
            BrokerTradeRepository.getInstance(OrdersRepository.getContext(parent.repository)).mergeItem(brokerInfo, "EXCHANGE");
            AppSettings.getInstance(OrdersRepository.getContext(parent.repository)).saveBrokerInfo(brokerInfo, apiKeyTag, "EXCHANGE");
            BrokerTradeRepository.getInstance(OrdersRepository.getContext(parent.repository)).setSelectedBroker(brokerInfo);
            OrdersRepository.setBrokerInfo(parent.repository, brokerInfo);
        } else {

            GenericError invalidKeysError = new GenericError();
            String apiKeys = OrdersRepository.getContext(parent.repository).getString(R.string.api_key) + ": " + parent.apiKey + "\n";
            invalidKeysError.setMessage(OrdersRepository.getContext(parent.repository).getString(R.string.settings_invalid_api_keys_error) + "\n" + apiKeys + "(" + response.getMessage() + ")");
            genericError = invalidKeysError;
        }
        AppSettings.getInstance(OrdersRepository.getContext(parent.repository)).setBybitKeysValid(OrdersRepository.areKeysValid(parent.repository));
        // On success the error half of the pair is null. On failure it carries the message with
        // the server's reason.
        subscriber.onNext(new Pair<>(areKeysValid, genericError));
    }
}
