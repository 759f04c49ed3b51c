/*
 * Carries the outcome of preparing one sub-account: it holds only an optional GenericError, and a
 * null error means no failure was recorded.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public class BrokerPrepareSubAccountResult {

    // Error info
    GenericError genericError;

    public BrokerPrepareSubAccountResult() {
    }

    public GenericError getGenericError() {
        return genericError;
    }

    /**
     * True only when an error object was set; an error object with empty text still counts as an
     * error.
     */
    public boolean hasGenericError() {
        return genericError != null;
    }

    public void setGenericError(GenericError genericError) {
        this.genericError = genericError;
    }
}
