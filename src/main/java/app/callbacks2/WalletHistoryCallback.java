/*
 * Single-method callback that returns a WalletHistoryItem plus a GenericError in the same onResult
 * call.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.WalletHistoryItem;

public interface WalletHistoryCallback {
    void onResult(WalletHistoryItem walletHistoryItem, GenericError genericError);
}
