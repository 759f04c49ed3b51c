/*
 * Carries the result of closing all positions as an optional GenericError, returned by both
 * getGenericError and getError; null means no failure was recorded.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public class CloseAllPositionsResponse {

    // Error info
    GenericError genericError;

    public CloseAllPositionsResponse() {
    }

    public GenericError getGenericError() {
        return genericError;
    }

    public GenericError getError() {
        return genericError;
    }
}
