/*
 * Callback delivering a VirtualBalanceResponse together with a GenericError, both passed in one
 * onResult call.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.VirtualBalanceResponse;

public interface VirtualBalanceCallback {
    void onResult(VirtualBalanceResponse virtualBalanceResponse, GenericError genericError);
}
