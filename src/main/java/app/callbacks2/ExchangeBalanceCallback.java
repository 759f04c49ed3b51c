/*
 * Callback delivering an ExchangeBalanceResponse together with a GenericError, both passed in one
 * onResult call.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeBalanceResponse;

public interface ExchangeBalanceCallback {
    void onResult(ExchangeBalanceResponse exchangeBalanceResponse, GenericError genericError);
}
