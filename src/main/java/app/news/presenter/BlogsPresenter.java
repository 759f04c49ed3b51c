/*
 * Feeds the blogs list screen: on each resume and on retry it asks a BillingController for blog
 * items and passes them to the MarketsListener view, or sends the blogs_empty_text string through
 * onError when nothing comes back. Clicking an item opens its URL with Navigator in the held
 * activity.
 */
package app.news.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.news.domain.model.BlogItem;

import java.util.ArrayList;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.navigation.Navigator;
import lists.MarketsListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ─────────────────────────────────────────────────────────────────────────────
 * Presenter for the blogs list.
 * ─────────────────────────────────────────────────────────────────────────────
 */
public class BlogsPresenter extends BasePresenter {

    private MarketsListener view;
    protected Context context;
    protected AppCompatActivity activity;
    protected Fragment fragment;
    private BillingController blogsRepository;

    public BlogsPresenter(MarketsListener view, Context context, AppCompatActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        // The repository is built with main and io schedulers, but loadBlogs calls buildBlogItems
        // directly, so the build runs on whatever thread calls onResume or onRetry.
        blogsRepository = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
    }

    public void onStart()   {}
    public void onPause()   {}
    /**
     * Every resume rebuilds the list, so returning to the screen refreshes it.
     */
    public void onResume()  { loadBlogs(); }
    /**
     * Only sets the flag; loadBlogs does not read loading, so a later resume still delivers
     * items to the view.
     */
    public void onStop()    { loading = true; }

    private void loadBlogs() {
        ArrayList<BlogItem> blogItems = blogsRepository.buildBlogItems();
        // A null list and an empty list are handled alike: only onError is sent, and onCancel is
        // not called on that path.
        if (blogItems != null && !blogItems.isEmpty()) {
            view.onCancel();
            view.onItemsLoaded(blogItems);
        } else {
            view.onError(context.getString(R.string.blogs_empty_text));
        }
    }

    public void onBlogClicked(BlogItem item) {
        if (item != null) {
            Navigator.openUrl(activity, item.getUrl());
        }
    }

    public void onRetry() {
        loadBlogs();
    }

}
