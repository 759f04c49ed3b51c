/*
 * Feeds the videos list screen: on resume and on refresh it asks a BillingController for video
 * items and gives them to the SelectionListener view, or sends the videos_empty_text string
 * through onError when none come back. Clicking an item opens its URL with Navigator in the held
 * activity.
 */
package app.news.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.news.domain.model.VideoItem;

import java.util.ArrayList;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.navigation.Navigator;
import lists.SelectionListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ─────────────────────────────────────────────────────────────────────────────
 * Presenter for the videos list.
 * ─────────────────────────────────────────────────────────────────────────────
 */
public class VideosPresenter extends BasePresenter {

    private SelectionListener view;
    protected Context context;
    protected AppCompatActivity activity;
    protected Fragment fragment;
    private BillingController videosRepository;

    public VideosPresenter(SelectionListener view, Context context, AppCompatActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        videosRepository = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
    }

    public void onStart()   {}
    public void onPause()   {}
    /**
     * Each resume reloads, and buildVideoItems is called directly, so the build runs on the thread
     * delivering onResume rather than on the io scheduler passed to the repository.
     */
    public void onResume()  { loadVideos(); }
    public void onStop()    { loading = true; }

    private void loadVideos() {
        ArrayList<VideoItem> videoItems = videosRepository.buildVideoItems();
        // Null and empty results both take the error branch, which skips onCancel.
        if (videoItems != null && !videoItems.isEmpty()) {
            view.onCancel();
            view.onItemsLoaded(videoItems);
        } else {
            view.onError(context.getString(R.string.videos_empty_text));
        }
    }

    public void onVideoClicked(VideoItem item) {
        if (item != null) {
            Navigator.openUrl(activity, item.getUrl());
        }
    }

    public void onRefresh() {
        loadVideos();
    }

}
