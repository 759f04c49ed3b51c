/*
 * Two-method callback for closing a position: onResult gets the ClosePositionResponse with a
 * GenericError, onBrokerResult a BrokerTradeResult; cannot be a lambda.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionResponse;

public interface ClosePositionCallback {
    void onResult(ClosePositionResponse closePositionResponse, GenericError genericError);

    void onBrokerResult(BrokerTradeResult brokerTradeResult);
}
