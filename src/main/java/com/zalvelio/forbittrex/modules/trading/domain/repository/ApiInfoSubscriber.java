/*
 * Turns the single key-info response for one account into an APIKeyStatus for the caller's
 * subscriber. Success and failure each produce one status value followed by completion.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.modules.settings.domain.model.APIKeyStatus;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBAPIInfoResponseObject;

import rx.Subscriber;

class ApiInfoSubscriber extends Subscriber<BYBAPIInfoResponseObject> {
    final ApiKeyChecker checker;
    final Subscriber downstream;

    ApiInfoSubscriber(ApiKeyChecker checker, Subscriber downstream) {
        this.checker = checker;
        this.downstream = downstream;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Any failure of the request, network or HTTP, is reported as a disabled key instead of
        // being passed on as an error.
        Boolean status = false;
        APIKeyStatus apiKeyStatus = new APIKeyStatus(checker.accountIndex, checker.tradingMode, status);

        downstream.onNext(apiKeyStatus);
        downstream.onCompleted();
    }

    @Override
    public void onNext(BYBAPIInfoResponseObject accountInfo) {
        // A null body counts as disabled; otherwise the response's enabled flag decides the
        // status.
        Boolean status = accountInfo != null && accountInfo.isEnabled();
        APIKeyStatus apiKeyStatus = new APIKeyStatus(checker.accountIndex, checker.tradingMode, status);

        downstream.onNext(apiKeyStatus);
        downstream.onCompleted();
    }
}
