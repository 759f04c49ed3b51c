package com.zalvelio.forbittrex.modules.trading.domain.repository;

import android.content.Context;

import com.zalvelio.forbittrex.modules.settings.domain.model.APIKeyStatus;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.WalletHistoryItem;

import app.core.AppSettings;
import app.db.DatabaseHelper;
import app.util.ExchangeFuturesList;

/**
 * Keeps the wallet history: the snapshots the wallet screens take are stored in the local
 * database, and the periodic snapshot job is on only while some account has an active key.
 */
public class WalletHistoryScheduler {

    private static WalletHistoryScheduler instance;

    private final Context context;
    private boolean scheduled = false;

    private WalletHistoryScheduler(Context context) {
        this.context = context;
    }

    public static synchronized WalletHistoryScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new WalletHistoryScheduler(context != null ? context.getApplicationContext() : null);
        }
        return instance;
    }

    /** True while the periodic snapshot job runs. */
    public boolean isEnabled() {
        return scheduled && hasActiveKeys();
    }

    public boolean isScheduled() {
        return scheduled;
    }

    /** Turns the periodic snapshot job on. */
    public void schedule2() {
        scheduled = true;
    }

    public void cancel() {
        scheduled = false;
    }

    public void storeItem(WalletHistoryItem item) {
        if (item != null) {
            DatabaseHelper.getOrCreateInstance(context).insertWalletHistoryItem(item);
        }
    }

    /** Whether the selected account has a valid key in any trading mode. */
    public boolean hasActiveKeys() {
        int accountIndex = AppSettings.getInstance(context).getSelectedAccountIndex();
        for (String tradingMode : ExchangeFuturesList.ACCOUNT_TYPES) {
            APIKeyStatus status = AppSettings.getInstance(context).getApiKeyStatus(accountIndex, tradingMode);
            if (status != null && status.isValid()) {
                return true;
            }
        }
        return false;
    }
}
