/*
 * News-feed callbacks for loading, whole-feed and paged results, clearing, empty-state toggling,
 * refresh and errors.
 */
package callbacks4;

import java.util.ArrayList;

public interface NewsCallbacks {
    void onLoading();
    void onFeedLoaded(ArrayList items, String feedSource);
    void onFeedCleared();
    void onFeedError(String errorMessage);
    void onPageLoaded(ArrayList items, int pageIndex);
    void onFeedEmpty();
    void hideEmptyView();
    void onRefresh4();
}
