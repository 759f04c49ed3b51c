package app.presenter2;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.modules.news.presentation.ui.fragment.BlogsFragment;
import com.zalvelio.forbittrex.modules.news.presentation.ui.fragment.NewsFragment;
import com.zalvelio.forbittrex.modules.news.presentation.ui.fragment.VideosFragment;

import app.base2.BasePresenter;
import app.base3.ThemedActivity;
import app.ui.callbacks.StartupListener;
import app.util.AnalyticsEvents;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * This class contains the main logic of the top level navigation for news
 */
public class NewsTabsPresenter extends BasePresenter {

    /**
     * Manages the views for the current tab
     */
    private StartupListener view;

    /**
     * The calling context
     */
    protected Context context;

    /**
     * The calling activity
     */
    protected ThemedActivity host;

    /**
     * The calling fragment
     */
    protected Fragment fragment;

    /**
     * Tells if the current page is shown
     */
    private boolean visible;

    /**
     * This makes showDefaultTab open the blogs tab only on its first call.
     */
    private boolean firstLoad = true;

    private Fragment currentFragment;

    /**
     * Main constructor
     *
     * @param view The {@link StartupListener} used to manage the views and update
     * @param context The calling context for the presenter
     * @param activity The calling activity of the presenter
     * @param fragment The calling fragment of the presenter
     */
    public NewsTabsPresenter(StartupListener view, Context context, ThemedActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());

        this.visible = true;

        this.view = view;
        this.context = context;
        this.host = activity;
        this.fragment = fragment;
    }

    /**
     * Entered on the selected page
     */
    public void onEnter() {

    }

    /**
     * Marks the presenter as disposed
     */
    public void markDisposed() {
        loading = true;
    }

    /**
     * Blogs tab has been clicked
     */
    public void showBlogsTab() {
        //send analytics event
        AnalyticsEvents.logSimpleEvent(context, "blogs");

        //show the blogs page if it is not the current one
        if (currentFragment == null || !(currentFragment instanceof BlogsFragment)) {
            view.onLoginRequired();
        }
    }

    /**
     * Visibility has changed
     */
    public void onVisibilityChanged(boolean visible) {

        // The flag is forwarded unchanged as the onHiddenChanged argument; only blog, news and
        // video pages receive it.
        this.visible = visible;

        //forward the change to the active page
        if (currentFragment != null && currentFragment instanceof BlogsFragment) {
            ((BlogsFragment)currentFragment).onHiddenChanged(visible);

        } else if (currentFragment != null && currentFragment instanceof NewsFragment) {
            ((NewsFragment)currentFragment).onHiddenChanged(visible);

        } else if (currentFragment != null && currentFragment instanceof VideosFragment) {
            ((VideosFragment)currentFragment).onHiddenChanged(visible);
        }
    }

    /**
     * News tab has been clicked
     */
    public void showNewsTab() {
        //send analytics event
        AnalyticsEvents.logSimpleEvent(context, "news");

        //show the news page if it is not the current one
        if (currentFragment == null || !(currentFragment instanceof NewsFragment)) {
            view.onSplashDone();
        }
    }

    /**
     * Videos tab has been selected
     */
    public void showVideosTab() {
        //send analytics event
        AnalyticsEvents.logSimpleEvent(context, "videos");

        //show the videos page if it is not the current one
        if (currentFragment == null || !(currentFragment instanceof VideosFragment)) {
            view.onNetworkReady();
        }
    }

    /**
     * Left the current page
     */
    public void onLeave() {

    }

    public void showDefaultTab() {
        if (firstLoad) {
            firstLoad = false;
            view.onLoginRequired();
        }
    }

    /**
     * The host must call this after each tab switch; otherwise the tab checks compare against a
     * stale fragment.
     */
    public void setCurrentFragment(Fragment fragment) {
        //store the current view
        currentFragment = fragment;
    }
}
