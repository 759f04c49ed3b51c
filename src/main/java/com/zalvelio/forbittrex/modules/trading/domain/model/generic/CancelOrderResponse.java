/*
 * Carries the result of cancelling one order as an optional GenericError, returned by both
 * getGenericError and getError; null means no error was recorded.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public class CancelOrderResponse {

    // Error info
    GenericError genericError;

    public CancelOrderResponse() {
    }

    public GenericError getGenericError() {
        return genericError;
    }

    public GenericError getError() {
        return genericError;
    }
}
