/*
 * Callback delivering a GenericBalanceResponse together with a GenericError, both passed in one
 * onResult call.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.GenericBalanceResponse;

public interface GenericBalanceCallback {
    void onResult(GenericBalanceResponse genericBalanceResponse, GenericError genericError);
}
