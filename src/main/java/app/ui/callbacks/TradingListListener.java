package app.ui.callbacks;

import java.util.ArrayList;

/**
 * UI callbacks for a trading list, covering loading, paging, search results, empty state, start
 * and stop.
 */
public interface TradingListListener {
    void onLoadingStarted();

    void onLoadingFinished();

    void onLoadMore();

    void showSearchResults(ArrayList arrayList, String str);

    void onEmptyList();

    void onStop();
    void onStart();
}
