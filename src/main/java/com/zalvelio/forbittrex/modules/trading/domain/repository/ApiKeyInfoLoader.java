/*
 * Sends a signed request to the Bybit API-key query endpoint and relays the result as a Pair of
 * broker item and error. As an OnSubscribe, each subscription calls fetchApiKeyInfo, which signs
 * the request and passes the response to an AccountInfoSubscriber that reads this loader's fields.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBAPIInfoResponseObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ApiKeyInfoLoader implements Observable.OnSubscribe<Pair<Object, GenericError>> {

    final String apiKey;

    final String apiSecret;

    final int accountIndex;

    final OrdersRepository repository;

    ApiKeyInfoLoader(OrdersRepository repository, String apiKey, String apiSecret, int accountIndex) {
        this.repository = repository;
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
        this.accountIndex = accountIndex;
    }

    public void fetchApiKeyInfo(Subscriber<? super Pair<Object, GenericError>> subscriber) {

        // The timestamp is the device clock in milliseconds corrected by the repository's time
        // offset. The signature covers the timestamp, the key and the "30000" literal in that
        // order, and the same literal is also sent as a request parameter, so the two must stay
        // identical.
        String timeStamp = String.valueOf(System.currentTimeMillis() + OrdersRepository.getTimeOffset(repository));
        String url = OrdersRepository.normalizeSymbol(repository, "https://api.bybit.com/v5/user/query-api");
        String sign = OrdersRepository.signRequest(timeStamp + apiKey + "30000", apiSecret);

        Observable<BYBAPIInfoResponseObject> infoObs = repository.selectApiFor(true).queryApiKey(apiKey, timeStamp, sign, "30000", url);
        if (infoObs != null) {
            // The request runs on the IO scheduler and results are delivered on the Android main
            // thread, so the downstream subscriber is called there.
            infoObs.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AccountInfoSubscriber(this, subscriber));
        } else {
            subscriber.onNext(new Pair<>(null, new GenericError()));
            subscriber.onCompleted();
        }
    }

    @Override
    public void call(Subscriber<? super Pair<Object, GenericError>> o) {
        fetchApiKeyInfo(o);
    }
}
