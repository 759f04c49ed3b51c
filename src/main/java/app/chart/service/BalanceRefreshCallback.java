/*
 * Receives the fiat-rate map fetched by the manager's fetchCurrencies and starts the
 * market-summary load for its mode. It passes along a BalanceRefreshApplier, which prices the
 * stored response and notifies the stored listener.
 */
package app.chart.service;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.GenericBalanceResponse;

import app.callbacks2.GenericBalanceCallback;
import app.callbacks2.TreeMapResultCallback;

import java.util.TreeMap;

class BalanceRefreshCallback implements TreeMapResultCallback {

    final String mode;
    final GenericBalanceResponse response;
    final GenericBalanceCallback listener;
    final WalletBalanceManager manager;

    BalanceRefreshCallback(WalletBalanceManager manager, String mode, GenericBalanceResponse response, GenericBalanceCallback listener) {
        super();
        this.manager = manager;
        this.mode = mode;
        this.response = response;
        this.listener = listener;
    }

    @Override
    public void onResult(TreeMap currencies, GenericError error) {
        // The map and error are ignored, so the refresh continues even when the rate fetch failed.
        BalanceRefreshApplier applier = new BalanceRefreshApplier(this);
        manager.balanceFetcher.loadMarketSummaryWithFlags(mode, true, true, false, applier);
    }

}
