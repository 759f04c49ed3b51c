/*
 * Declares the events and display commands for a history screen that also carries balance and
 * transfer controls. Most event hooks default to empty bodies, but onResume and onPause do not.
 * Every display method from clearUnitsInput onward must be implemented, and the lists they take
 * are untyped.
 */
package app.account.ui;

import java.util.ArrayList;

public interface HistoryListener {
    default void onAttach() { }
    default void onDetach() { }
    /**
     * onResume and onPause have no default, unlike the hooks around them, so every implementer
     * must define both.
     */
    void onResume();
    void onPause();
    default void onRefresh() { }

    default void onHistoryLoaded(ArrayList historyItems) { }
    default void onHistoryItems(ArrayList displayList) { }
    default void onHistoryStart() { }
    default void onHistoryStop() { }
    default void onHistoryEnd() { }
    default void onHistoryFinish() { }

    default void onHistoryReset() { }
    default void onHistoryClear() { }
    /**
     * The page list comes with the total page count, not the current page number.
     */
    default void onHistoryPage(ArrayList pageItems, int totalPages) { }

    /**
     * Passes the filtered items together with a result string and the filter type that produced
     * them.
     */
    default void onHistoryFiltered(ArrayList filteredItems, String result, String filterType) { }

    default void onHistorySymbol(String symbol) { }
    default void onHistoryIndex(int index) { }
    default void onHistoryScale(double scale) { }
    default void onHistoryRows(ArrayList rowItems, int rowCount) { }
    default void onHistoryValue(String result, String value, double threshold) { }

    default void onHistoryError(String note) { }
    default void onRetry() { }
    default void onHistoryNote(String note) { }

    default void onMessage(String status) { }
    default void onStatus(String status) { }

    /**
     * No method from here on has a body.
     */
    void clearUnitsInput();
    void disableMarketFromSpinner();
    void hideErrorView();
    void hideEmptyView();
    void hideLoading();
    void hideSelectedCoin();
    void showAttention(String msg);
    void showInvalidAmountError();
    void showWarning(String msg);
    void showIntroduceUnitsError();
    void showConfirmDialog(String msg);
    void hideMarketFromView();
    void hideMarketToView();
    /**
     * The market spinners receive only a list. The transfer spinners below also receive the index
     * to preselect.
     */
    void showMarketToSpinner(ArrayList l);
    void showMarketFromSpinner(ArrayList l);
    void showTransferFromSpinner(ArrayList l, int selPos);
    void showTransferToSpinner(ArrayList l, int selPos);
    void showLoading();
    void showErrorText(String errorText);
    /**
     * Passes a coin's name, symbol and balance as separate values rather than one item.
     */
    void selectCoin(String coinName, String coinSymbol, double balance);
    void initBalancesList();
    void showEmptyText(String emptyText);
    void setMarketFromSelection(int sel);
    void setUnitsValue(double units);
    /**
     * Takes the items along with the current order and filter, so the implementer can derive each
     * sort icon's state.
     */
    void updateSortIcons(ArrayList items, String order, String filter);
}
