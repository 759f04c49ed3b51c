package app.news.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.news.domain.model.NewsItem;

import java.util.ArrayList;

import app.base2.BasePresenter;
import app.navigation.Navigator;
import app.news.callback.NewsCallback;
import app.news.NewsLoader;
import lists.ItemsListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ─────────────────────────────────────────────────────────────────────────────
 * Presenter for the news list.
 * Fetches news via NewsLoader.
 * ─────────────────────────────────────────────────────────────────────────────
 */
public class NewsPresenter extends BasePresenter {

    private ItemsListener view;
    protected Context context;
    protected AppCompatActivity activity;
    protected Fragment fragment;
    private NewsLoader newsRepository;

    public NewsPresenter(ItemsListener view, Context context, AppCompatActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        newsRepository = new NewsLoader(AndroidSchedulers.mainThread(), Schedulers.io(), context);
    }

    public void onStart()   {}
    public void onPause()   {}
    /**
     * Setting loading here makes late NewsCallback results be dropped after the screen stops.
     */
    public void onStop()    { loading = true; }

    /**
     * Loads the news and shows them, or the empty text when there are none.
     */
    private void loadNews() {
        if (newsRepository == null) return;
        // The view is put into its loading state before the request, and hideLoading in the
        // callback ends it.
        view.showLoading();
        view.onCancel();
        newsRepository.loadNews(new NewsCallback() {
            @Override
            public void onNewsLoaded(ArrayList<NewsItem> newsItems) {
                // Results arriving after onStop, or with no view, are discarded.
                if (view == null || loading) return;
                view.hideLoading();
                if (newsItems != null && !newsItems.isEmpty()) {
                    view.onItemsLoaded(newsItems);
                } else {
                    // An empty list is pushed before the error so rows from an earlier load are
                    // cleared.
                    view.onItemsLoaded(new ArrayList<>());
                    view.onError(context.getString(R.string.news_empty_text));
                }
            }
        });
    }

    public void onNewsClicked(NewsItem item) {
        if (item != null) {
            Navigator.openUrl(activity, item.getLink());
        }
    }

    /**
     * Opens feed selection, where NewsFeedsPresenter manages which feeds are selected.
     */
    public void onOpenSettings() {
        Navigator.openNewsFeedSelection(activity);
    }

    public void onRetry() {
        loadNews();
    }

    public void onRefresh() {
        loadNews();
    }

}
