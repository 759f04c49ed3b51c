/*
 * Carries the result of cancelling all orders as a single optional GenericError; getError and
 * setError read and write the same field as getGenericError and setGenericError, and a null error
 * means no failure was recorded.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public class CancelAllOrdersResponse {

    // Error info
    GenericError genericError;

    public CancelAllOrdersResponse() {
    }

    public GenericError getGenericError() {
        return genericError;
    }

    public void setGenericError(GenericError genericError) {
        this.genericError = genericError;
    }

    public GenericError getError() {
        return genericError;
    }

    public void setError(GenericError genericError) {
        this.genericError = genericError;
    }
}
