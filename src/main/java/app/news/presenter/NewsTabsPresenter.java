package app.news.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.modules.news.presentation.ui.activity.NewsRDActivity;
import com.zalvelio.forbittrex.modules.news.presentation.ui.fragment.BlogsFragment;
import com.zalvelio.forbittrex.modules.news.presentation.ui.fragment.NewsFragment;
import com.zalvelio.forbittrex.modules.news.presentation.ui.fragment.VideosFragment;

import app.base2.BasePresenter;
import lists.PagingListener;
import app.util.AnalyticsEvents;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ─────────────────────────────────────────────────────────────────────────────
 * Tabs presenter for NewsRDActivity.
 * Logs tab selections, switches tabs when another one is shown, and shows
 * the blogs tab on the first resume.
 * ─────────────────────────────────────────────────────────────────────────────
 */
public class NewsTabsPresenter extends BasePresenter {

    private PagingListener view;
    protected Context context;
    protected NewsRDActivity activity;
    private Fragment currentFragment;
    private boolean firstLoad = true;

    public NewsTabsPresenter(PagingListener view, Context context, NewsRDActivity activity) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
    }

    public void onStart()   {}
    public void onPause()   {}
    public void onStop()    { loading = true; }

    /**
     * Shows blogs once per presenter instance; later resumes keep whatever tab the user left.
     */
    public void onResume() {
        // On the first resume, show the blogs tab
        if (firstLoad) {
            firstLoad = false;
            view.showBlogsTab();
        }
    }

    /**
     * Must be called whenever the shown fragment changes, or the tab handlers below will reopen
     * the tab already visible.
     */
    public void setCurrentFragment(Fragment fragment) {
        this.currentFragment = fragment;
    }

    /**
     * The event is logged even when the blogs tab is already showing; only the switch is skipped.
     */
    public void onBlogsTabSelected() {
        AnalyticsEvents.logSimpleEvent(context, "blogs");
        // A null currentFragment counts as "another tab", so the first selection always switches.
        if (currentFragment == null || !(currentFragment instanceof BlogsFragment)) {
            view.showBlogsTab();
        }
    }

    /**
     * The news tab is shown through view.showNewsTab on the PagingListener.
     */
    public void onNewsTabSelected() {
        AnalyticsEvents.logSimpleEvent(context, "news");
        if (currentFragment == null || !(currentFragment instanceof NewsFragment)) {
            view.showNewsTab();
        }
    }

    /**
     * The videos tab is shown through view.showVideosTab on the PagingListener.
     */
    public void onVideosTabSelected() {
        AnalyticsEvents.logSimpleEvent(context, "videos");
        if (currentFragment == null || !(currentFragment instanceof VideosFragment)) {
            view.showVideosTab();
        }
    }

}
