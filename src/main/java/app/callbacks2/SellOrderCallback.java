/*
 * Two-method callback for a sell order: onResult gets the SellOrderResponse with a GenericError,
 * onTradeResult a BrokerTradeResult; cannot be a lambda.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.SellOrderResponse;

public interface SellOrderCallback {
    void onResult(SellOrderResponse sellOrderResponse, GenericError genericError);

    void onTradeResult(BrokerTradeResult brokerTradeResult);
}
