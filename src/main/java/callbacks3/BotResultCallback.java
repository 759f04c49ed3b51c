/*
 * Same two-way contract as BotCreateCallback: a BrokerCreateRenteNixResult on success, or a
 * GenericError on failure.
 */
package callbacks3;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerCreateRenteNixResult;

public interface BotResultCallback {
    void onSuccess(BrokerCreateRenteNixResult result);
    void onError(GenericError error);
}
