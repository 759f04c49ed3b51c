/*
 * Callback delivering an OrderDetailResponse together with a GenericError, both in a single
 * onResult call.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;

public interface OrderDetailCallback {
    void onResult(OrderDetailResponse orderDetailResponse, GenericError genericError);
}
