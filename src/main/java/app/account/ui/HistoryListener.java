package app.account.ui;

import java.util.ArrayList;

/**
 * Callback contract for history lists.
 */
public interface HistoryListener {
    void onAttach();
    void onDetach();
    void onResume();
    void onPause();
    void onRefresh();

    void onHistoryLoaded(ArrayList historyItems);
    void onHistoryItems(ArrayList displayList);
    void onHistoryStart();
    void onHistoryStop();
    void onHistoryEnd();
    void onHistoryFinish();

    void onHistoryReset();
    void onHistoryClear();
    /**
     * totalPages lets the receiver know when further paging stops.
     */
    void onHistoryPage(ArrayList pageItems, int totalPages);

    /**
     * Result and filterType describe the filter that produced the list.
     */
    void onHistoryFiltered(ArrayList filteredItems, String result, String filterType);

    void onHistorySymbol(String symbol);
    void onHistoryIndex(int index);
    void onHistoryScale(double scale);
    void onHistoryRows(ArrayList rowItems, int rowCount);
    /**
     * threshold is numeric while result and value remain text for display.
     */
    void onHistoryValue(String result, String value, double threshold);

    /**
     * The error arrives as a note string instead of an exception.
     */
    void onHistoryError(String note);
    void onRetry();
    void onHistoryNote(String note);

    void onMessage(String status);
    void onStatus(String status);
}
