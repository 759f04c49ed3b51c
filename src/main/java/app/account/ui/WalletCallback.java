package app.account.ui;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.WalletHistoryItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * The wallet history screen as WalletHistoryPresenter drives it: a chart of the balance
 * snapshots, a month calendar of the days that have snapshots, and the balances of the picked
 * snapshot.
 */
public interface WalletCallback {
    void setupViews();
    void clearContent();
    void showLoading();
    void hideLoading();
    void showMessage(String message);
    void showEmptyHistory();
    void showError(String message);
    void setAccountTitle(String title);
    void setTotalLabels(String totalText, String currency);
    void showSummary(WalletHistoryItem lastItem, String totalText);
    /** Every snapshot, oldest first; chart index i is item i. */
    void showChartItems(ArrayList chartItems);
    void selectChartIndex(int index);
    void unselectCurrentItem();
    /** The month's snapshots grouped under "dd/MM/yyyy" day keys. */
    void showCalendarGroups(HashMap groupedItems);
    void setCalendarDate(Date date);
    void setMonthLabel(String label);
    void showChart();
    void hideChart();
    void showCalendar();
    void hideCalendar();
    void showDatePicker();
    void hideDatePicker();
    void selectChartTab();
    void selectCalendarTab();
    /** A null item means no snapshot is picked. */
    void showItemDetail(WalletHistoryItem item);
    void updateSortOrder(WalletHistoryItem item, String sortOrder);
    void showEntryOptions();
    void showResetProfitsConfirmation(String message);
}
