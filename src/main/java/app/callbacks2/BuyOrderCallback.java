/*
 * Two-method callback for a buy order: onResult gets the BuyOrderResponse with a GenericError,
 * onTradeResult gets a BrokerTradeResult; not implementable as a lambda.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BuyOrderResponse;

public interface BuyOrderCallback {
    void onResult(BuyOrderResponse buyOrderResponse, GenericError genericError);

    void onTradeResult(BrokerTradeResult brokerTradeResult);
}
