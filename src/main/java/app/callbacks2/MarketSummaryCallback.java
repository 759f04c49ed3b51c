/*
 * Single-method callback that returns a MarketSummaryItem plus a GenericError in the same onResult
 * call.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

public interface MarketSummaryCallback {
    void onResult(MarketSummaryItem marketSummaryItem, GenericError genericError);
}
