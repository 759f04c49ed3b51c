/*
 * Callback delivering a LeverageItem together with a GenericError in one onResult call.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.LeverageItem;

public interface LeverageCallback {
    void onResult(LeverageItem leverageItem, GenericError genericError);
}
