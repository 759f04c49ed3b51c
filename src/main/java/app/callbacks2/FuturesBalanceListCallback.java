/*
 * Callback contract handing over one FuturesBalanceResponse and a GenericError together in a
 * single onResult.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.FuturesBalanceResponse;

public interface FuturesBalanceListCallback {
    void onResult(FuturesBalanceResponse futuresBalanceResponse, GenericError genericError);
}
