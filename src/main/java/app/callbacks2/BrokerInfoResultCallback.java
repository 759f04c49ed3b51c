/*
 * Callback delivering one BrokerInfoItem plus a GenericError, both passed in the same onResult
 * call.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoItem;

public interface BrokerInfoResultCallback {
    void onResult(BrokerInfoItem brokerInfoItem, GenericError genericError);
}
