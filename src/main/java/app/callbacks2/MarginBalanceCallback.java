/*
 * Callback delivering a MarginBalanceResponse together with a GenericError, both passed in one
 * onResult call.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarginBalanceResponse;

public interface MarginBalanceCallback {
    void onResult(MarginBalanceResponse marginBalanceResponse, GenericError genericError);
}
