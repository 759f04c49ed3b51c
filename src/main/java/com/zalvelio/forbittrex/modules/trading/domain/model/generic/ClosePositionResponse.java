/*
 * Reports whether a close-position request succeeded as a single flag that stays false until
 * setClosed(true) is called.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

public class ClosePositionResponse {

    boolean isClosed = false;

    public ClosePositionResponse() {
    }

    public boolean isClosed() {
        return isClosed;
    }

    public void setClosed(boolean closed) {
        isClosed = closed;
    }
}
