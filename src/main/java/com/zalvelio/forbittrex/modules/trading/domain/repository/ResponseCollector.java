/*
 * Gathers the results of the parallel cancel requests into one list, in argument order, for
 * CancelAllOrdersSubscriber to inspect. An argument that is not a CancelAllOrdersResponse makes
 * the cast throw.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CancelAllOrdersResponse;

import java.util.ArrayList;

import rx.functions.FuncN;

class ResponseCollector implements FuncN {
    final CancelOrdersSubscriber parent;

    ResponseCollector(CancelOrdersSubscriber cancelOrdersSubscriber) {
        this.parent = cancelOrdersSubscriber;
    }

    @Override
    public ArrayList call(Object... args) {
        ArrayList<CancelAllOrdersResponse> responses = new ArrayList();
        for (Object r : args) {
            responses.add((CancelAllOrdersResponse) r);
        }
        return responses;
    }
}
