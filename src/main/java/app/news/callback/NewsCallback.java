package app.news.callback;

import com.zalvelio.forbittrex.modules.news.domain.model.NewsItem;

import java.util.ArrayList;

/**
 * Receives the merged news list of the selected feeds, or null when no feed is selected or the
 * load failed.
 */
public interface NewsCallback {
    void onNewsLoaded(ArrayList<NewsItem> newsItems);
}
