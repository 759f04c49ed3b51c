/*
 * Checks a selected API key and secret against the exchange's key-info endpoint once an Observable
 * built on this is subscribed. checkApiKeys signs a timestamped request, runs it on the IO
 * scheduler and hands the result to an ApiKeyInfoSubscriber on the main thread, which emits a
 * (valid, error) pair. That subscriber calls checkApiKeys again for its SSL retry. If the API
 * gives no observable, the keys are marked invalid at once.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBAPIInfoResponseObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.core.AppSettings;

class ApiKeyCheckOnSubscribe implements Observable.OnSubscribe {
    final OrdersRepository repository;
    final String apiKey;
    final String apiSecret;

    ApiKeyCheckOnSubscribe(OrdersRepository orderRepository, String selectedApiKey, String selectedApiSecret) {
        this.repository = orderRepository;
        this.apiKey = selectedApiKey;
        this.apiSecret = selectedApiSecret;
    }

    @Override
    public void call(Object subscriber) {
        checkApiKeys((Subscriber<? super Pair<Boolean, GenericError>>) subscriber);
    }

    public void checkApiKeys(final Subscriber<? super Pair<Boolean, GenericError>> subscriber) {
        // The repository's time offset is added to the local clock, so the signed timestamp
        // follows the server's time rather than the device's.
        String timestamp = String.valueOf(System.currentTimeMillis() + OrdersRepository.getTimeOffset(repository));
        final String rcookie = OrdersRepository.getRequestCookie(repository, "https://api.bybit.com/v5/user/query-api");
        // The signed text is timestamp, key and the "30000" string, which is also sent as its own
        // argument, so the two must change together.
        String sig = OrdersRepository.sign(timestamp + apiKey + "30000", apiSecret);
        Observable<BYBAPIInfoResponseObject> response = repository.getBybitApi(true).queryApiInfo(apiKey, timestamp, sig, "30000", rcookie);
        if (response != null) {
            response.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiKeyInfoSubscriber(this, subscriber));
        } else {
            OrdersRepository.setKeysValid(repository, false);
            AppSettings.getInstance(OrdersRepository.getContext(repository)).setBybitKeysValid(OrdersRepository.areKeysValid(repository));
            subscriber.onNext(new Pair<>(false, new GenericError()));
            subscriber.onCompleted();
        }
    }
}
