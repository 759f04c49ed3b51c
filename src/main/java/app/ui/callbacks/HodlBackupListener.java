/*
 * UI callbacks for a holdings backup screen. They cover backup, restore and export progress and
 * completion, item selection, confirm and cancel, deletion, sharing, and list display. Every
 * method is abstract, so an implementer must supply all of them.
 */
package app.ui.callbacks;

import com.zalvelio.forbittrex.modules.backup.domain.model.HodlBackupItem;

import java.util.ArrayList;

public interface HodlBackupListener {
    void showBackupError(String str);

    void onBackupStarted();

    void onRestoreStarted();

    void onBackupItemSelected(String str, HodlBackupItem hodlBackupItem);

    void onBackupDone();

    void onRestoreDone();

    void onExportDone();

    void onCancel();

    void onConfirm();

    void onBackupCleared();

    void onShowProgress();

    void onHideProgress();

    void onListRefreshed();

    /**
     * Takes the same parameter types as showSummary: a list, a crypto total, a currency label, a
     * fiat total and a display currency.
     */
    void showBackupSummary(ArrayList arrayList, double d, String str, double d2, String str2);

    void onDeleteBackup();

    void onOpen();

    void onShare();

    void showBackupItems(ArrayList arrayList);

    void onSelectAll();

    void onClear();
    void onStop();
    void onRefresh5();
    void onRefresh6();
    void showSummary(ArrayList hodlItems, double totalCrypto, String usdCurrency, double totalFiat, String displayCurrency);
}
