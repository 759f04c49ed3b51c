/*
 * Callback delivering a UserMargin value together with a GenericError in one onResult call.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.UserMargin;

public interface UserMarginCallback {
    void onResult(UserMargin userMargin, GenericError genericError);
}
