/*
 * Shows video items in a vertical RecyclerView, acting as the SelectionListener view for a
 * VideosPresenter created in onActivityCreated. Results, errors and cancellation come back through
 * onItemsLoaded, onError and onCancel, and row taps go to presenter.onVideoClicked. Unlike the
 * other two list fragments, resuming or showing the fragment calls presenter.onResume, not
 * onRetry. onPause calls onPause, and onDestroy calls onStop after unbinding.
 */
package com.zalvelio.forbittrex.modules.news.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.news.domain.model.VideoItem;

import java.util.ArrayList;

import news.ui.VideoAdapter;
import app.base4.InflatedFragment;
import lists.SelectionListener;
import app.news.presenter.VideosPresenter;

public class VideosFragment extends InflatedFragment implements SelectionListener {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.videosRecyclerView)
    RecyclerView mVideosRecyclerView;
    @BindView(R.id.loadingView)
    View mLoadingView;
    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;
    @BindView(R.id.emptyView)
     ViewGroup mEmptyView;
    @BindView(R.id.empty_text)
     TextView mEmptyText;

    private AppCompatActivity activity;
    private VideosPresenter presenter;
    /**
     * Starts true from the constructor, is then read from the arguments in onActivityCreated, and
     * is updated by onHiddenChanged. The videos menu appears only while it is false.
     */
    private boolean isHidden;
    private Unbinder unbinder;
    private VideoAdapter adapter;


    public VideosFragment() {
        isHidden = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_videos);
        // Binding right after inflation populates the @BindView fields. The Unbinder is kept for
        // onDestroy.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (AppCompatActivity) getActivity();

        mSwipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary));

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The spinner is dismissed at once, and reloading is delegated to
                        // presenter.onRefresh.
                        mSwipeRefreshLayout.setRefreshing(false);
                        presenter.onRefresh();
                    }
                }
        );

        // A missing "isHidden" argument reads as false, so the fragment counts as shown.
        isHidden = false;
        Bundle arguments = getArguments();
        if (arguments != null) {
            isHidden = arguments.getBoolean("isHidden");
        }

        // onResume and onPause use presenter unchecked, so they assume this method has already
        // run.
        presenter = new VideosPresenter(this, context, activity, VideosFragment.this);
        presenter.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Replaces the current menu items with the videos menu only while the fragment is
        // attached, shown and visible.
        if (activity != null && inflater != null && !isHidden && isVisible()) {
            menu.clear();
            inflater.inflate(R.menu.videos_menu, menu);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item ids are matched, so every selection returns false.
        boolean result = false;
        switch (item.getItemId()) {

        }
        return result;
    }

    @Override
    public void onItemsLoaded(ArrayList items) {
        // Each load swaps in a new adapter and layout manager. Row taps are forwarded to
        // presenter.onVideoClicked.
        adapter = new VideoAdapter(context, items);
        adapter.setClickListener(new VideoAdapter.VideoClickListener() {
            @Override
            public void onVideoClick(VideoItem video) {
                presenter.onVideoClicked(video);
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mVideosRecyclerView.setLayoutManager(mLayoutManager);
        mVideosRecyclerView.setHasFixedSize(true);
        mVideosRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onCancel() {
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {
        // Skipped once unbind() has nulled the views. Otherwise the presenter's message is shown
        // in the empty panel.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyText.setText(message);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guards cover a destroy that happens before the view was created or before the
        // presenter existed.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-runs the presenter's onResume, which reloads or refreshes the list.
        presenter.onResume();
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        this.isHidden = isHidden;
        // Only the hidden-to-shown transition triggers the presenter. The null check covers this
        // callback arriving before onActivityCreated.
        if (!isHidden && presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

}
