/*
 * Receives the fetched fiat-rate map and starts the market-summary load for its mode with an
 * ExchangeBalanceApplier. The applier prices the stored response from cached rates and notifies
 * the stored listener.
 */
package app.chart.service;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.GenericBalanceResponse;

import app.callbacks2.GenericBalanceCallback;
import app.callbacks2.TreeMapResultCallback;

import java.util.TreeMap;

class ExchangeBalanceRefreshCallback implements TreeMapResultCallback {

    final String mode;
    final GenericBalanceResponse response;
    final GenericBalanceCallback listener;
    final WalletBalanceManager manager;

    ExchangeBalanceRefreshCallback(WalletBalanceManager manager, String mode, GenericBalanceResponse response, GenericBalanceCallback listener) {
        super();
        this.manager = manager;
        this.mode = mode;
        this.response = response;
        this.listener = listener;
    }

    @Override
    public void onResult(TreeMap currencies, GenericError error) {
        // The map and error are ignored, so pricing runs even after a failed rate fetch.
        ExchangeBalanceApplier applier = new ExchangeBalanceApplier(this);
        manager.balanceFetcher.loadMarketSummaryWithFlags(mode, true, true, false, applier);
    }

}
