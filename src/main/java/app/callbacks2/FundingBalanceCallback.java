/*
 * Callback delivering a FundingBalanceResponse together with a GenericError, both passed in one
 * onResult call.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.FundingBalanceResponse;

public interface FundingBalanceCallback {
    void onResult(FundingBalanceResponse fundingBalanceResponse, GenericError genericError);
}
