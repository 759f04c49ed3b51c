/*
 * UI callbacks for a full holdings screen. They combine backup and restore events with exchange
 * info, market selection, a typed HodlItem summary and HodlBackupItem lists. onListRefreshed is
 * the one method with a default, which does nothing.
 */
package app.ui.callbacks;

import com.zalvelio.forbittrex.modules.backup.domain.model.HodlBackupItem;
import com.zalvelio.forbittrex.modules.markets.domain.model.HodlItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;

import java.util.ArrayList;

public interface HodlFullListener {
    void showError(String str);

    void onBackupStarted();

    void onRestoreStarted();

    void onBackupItemSelected(String str, HodlBackupItem hodlBackupItem);

    void showExchangeInfo(ExchangeInfoItem exchangeInfoItem);

    void onMarketSelected(String str);

    void onBackupDone();

    void onRestoreDone();

    void onExportDone();

    void onCancel();

    void onConfirm();

    void onClear();

    void onShowProgress();

    void onDataChanged();

    void onHideProgress();

    default void onListRefreshed() { }

    /**
     * Same shape as HodlBackupListener's summary, but here the list is typed to HodlItem.
     */
    void showSummary(ArrayList<HodlItem> hodlItems, double totalCrypto, String usdCurrency, double totalFiat, String displayCurrency);

    void onDelete();

    void onOpen();

    void onShare();

    void showItems(ArrayList<HodlBackupItem> arrayList);

    void onSelectAll();

    void showHodlItem(HodlItem hodlItem);

    void onRefresh6();
}
