/*
 * Two-method callback: onError receives a lone GenericError, onTradeResult a BrokerTradeResult;
 * having two abstract methods, it cannot be a lambda.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;

public interface TradeResultCallback {
    void onError(GenericError genericError);

    void onTradeResult(BrokerTradeResult brokerTradeResult);
}
