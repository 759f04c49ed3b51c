/*
 * The key check starts when an RxJava subscriber subscribes. The request runs on the IO scheduler,
 * and ApiInfoSubscriber builds the status on the Android main thread. The account index and
 * trading mode are kept only so the emitted status can be matched to the account that was checked.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.modules.settings.domain.model.APIKeyStatus;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBAPIInfoResponseObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Validates Bybit API credentials by querying the /v5/user/query-api endpoint.
 *
 * <p>Signs a timestamp + apiKey + recvWindow payload with the API secret and calls
 * the endpoint; the result is wrapped in an {@link APIKeyStatus} value object and
 * emitted to the caller's subscriber.</p>
 */
class ApiKeyChecker implements Observable.OnSubscribe {

    final OrdersRepository repository;
    final String apiKey;
    final String apiSecret;
    final int accountIndex;
    final String tradingMode;

    ApiKeyChecker(OrdersRepository repository, String apiKey, String apiSecret, int accountIndex, String tradingMode) {
        this.repository = repository;
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
        this.accountIndex = accountIndex;
        this.tradingMode = tradingMode;
    }

    @Override
    public void call(Object subscriber) {
        // RxJava calls this once per subscription, so each subscriber triggers its own request
        // with a fresh timestamp.
        checkApiKey((Subscriber) subscriber);
    }


    public void checkApiKey(final Subscriber s) {
        // The repository's time offset is added so the timestamp follows server time. The same
        // string is both sent and signed, so one value must serve both.
        String timestamp = String.valueOf(System.currentTimeMillis() + OrdersRepository.getTimeOffset(repository));
        String url = OrdersRepository.normalizeSymbol(repository, "https://api.bybit.com/v5/user/query-api");
        // The receive window is part of the signed payload as well as a request value. Changing it
        // here changes both together.
        String recvWindow = "30000";
        String signWord = OrdersRepository.signRequest((timestamp + apiKey + recvWindow), apiSecret);

        Observable<BYBAPIInfoResponseObject> observable = repository.selectApiFor(true).fetchApiInfo(
                this.apiKey, timestamp, signWord, recvWindow, url);

        if (observable != null) {
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiInfoSubscriber(this, s));
        } else {
            // Without an observable the caller still gets a disabled status and completion,
            // synchronously on the subscribing thread.
            Boolean status = false;
            APIKeyStatus apiKeyStatus = new APIKeyStatus(accountIndex, tradingMode, status);
            s.onNext(apiKeyStatus);
            s.onCompleted();
        }
    }
}
