/*
 * Callback delivering a TickerResponse together with a GenericError in one onResult call.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;

public interface TickerCallback {
    void onResult(TickerResponse tickerResponse, GenericError genericError);
}
