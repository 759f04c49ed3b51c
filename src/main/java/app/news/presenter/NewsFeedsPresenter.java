/*
 * Drives the news feed selection screen. A toggle or refresh shows the loading indicator, waits
 * 500 ms, then reads every feed config from NewsLoader and splits them by isSelected into a
 * selected list and a remaining list for the PairsListener view. The loading flag set by onStop
 * decides whether that delayed result still reaches the view.
 */
package app.news.presenter;

import android.content.Context;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvelio.forbittrex.modules.news.domain.model.NewsConfigItem;

import java.util.ArrayList;

import app.base2.BasePresenter;
import app.news.NewsLoader;
import lists.PairsListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ─────────────────────────────────────────────────────────────────────────────
 * News feed configuration presenter.
 * Loads the feeds and splits them into selected and unselected ones.
 * ─────────────────────────────────────────────────────────────────────────────
 */
public class NewsFeedsPresenter extends BasePresenter {

    private PairsListener view;
    protected Context context;
    protected AppCompatActivity activity;
    private NewsLoader feedsRepository;

    public NewsFeedsPresenter(PairsListener view, Context context, AppCompatActivity activity) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        feedsRepository = new NewsLoader(AndroidSchedulers.mainThread(), Schedulers.io(), context);
    }

    public void onStart()   {}
    public void onPause()   {}
    public void onStop()    { loading = true; }

    private void loadFeeds() {
        if (feedsRepository == null) return;
        view.showLoading();

        // new Handler() binds to the calling thread's looper, so loadFeeds needs a looper thread,
        // and the delayed run, loadNewsConfigs included, executes back on that same thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ArrayList<NewsConfigItem> feedItems = feedsRepository.loadNewsConfigs();
                ArrayList<NewsConfigItem> selectedFeeds = new ArrayList<>();
                ArrayList<NewsConfigItem> moreFeeds = new ArrayList<>();

                // The split keeps source order: for feeds A (selected), B and C (not selected),
                // the view gets [A] and [B, C].
                for (NewsConfigItem item : feedItems) {
                    if (item.isSelected()) {
                        selectedFeeds.add(item);
                    } else {
                        moreFeeds.add(item);
                    }
                }

                // Once onStop has set loading, a pending delayed run still splits the list but
                // no longer touches the view.
                if (view != null && !loading) {
                    view.hideLoading();
                    // The empty check is on the full list, so when no feed is selected the view
                    // still gets an empty selected list plus all feeds as more.
                    if (!feedItems.isEmpty()) {
                        view.onListsLoaded(selectedFeeds, moreFeeds);
                    } else {
                        view.onError("Currently there are not any feeds in the list");
                    }
                }
            }
        }, 500);
    }

    public void onFeedToggled(NewsConfigItem item) {
        if (item != null) {
            // The toggle is written before reloading so the reread configs include it; each toggle
            // posts its own delayed run.
            feedsRepository.toggleSource(item);
            loadFeeds();
        }
    }

    public void onRefresh() {
        loadFeeds();
    }

}
