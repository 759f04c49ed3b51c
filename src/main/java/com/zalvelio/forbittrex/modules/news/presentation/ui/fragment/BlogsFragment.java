/*
 * Shows blog items in a vertical RecyclerView. The fragment acts as the MarketsListener view for a
 * BlogsPresenter, which it creates in onActivityCreated. The presenter delivers results through
 * onItemsLoaded, and reports failures or cancellation through onError and onCancel. Lifecycle
 * callbacks drive the presenter: onResume and onHiddenChanged call onRetry, onPause calls onPause,
 * and onDestroy calls onStop after the views are unbound. The isHidden flag gates the options
 * menu.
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
import com.zalvelio.forbittrex.modules.news.domain.model.BlogItem;

import java.util.ArrayList;

import news.ui.BlogAdapter;
import app.base4.InflatedFragment;
import lists.MarketsListener;
import app.news.presenter.BlogsPresenter;

public class BlogsFragment extends InflatedFragment implements MarketsListener {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.blogsRecyclerView)
    RecyclerView mBlogsRecyclerView;
    @BindView(R.id.loadingView)
    View mLoadingView;
    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;
    @BindView(R.id.emptyView)
     ViewGroup mEmptyView;
    @BindView(R.id.empty_text)
     TextView mEmptyText;

    private AppCompatActivity activity;
    private BlogsPresenter presenter;
    /**
     * Starts true from the constructor. onActivityCreated resets it from the arguments, and
     * onHiddenChanged updates it afterwards. The blogs menu is inflated only while it is false.
     */
    private boolean isHidden;
    private Unbinder unbinder;
    private BlogAdapter adapter;


    public BlogsFragment() {
        isHidden = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_blogs);
        // Binding right after inflation makes every @BindView field non-null. The returned
        // Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (AppCompatActivity) getActivity();

        // The same primary color is passed three times, so the refresh spinner never cycles
        // colors.
        mSwipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary));

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The spinner is dismissed at once. Reloading is then left to
                        // presenter.onResume, not onRetry.
                        mSwipeRefreshLayout.setRefreshing(false);
                        presenter.onResume();
                    }
                }
        );

        // Bundle.getBoolean returns false for a missing key, so without an "isHidden" argument the
        // fragment counts as shown.
        isHidden = false;
        Bundle arguments = getArguments();
        if (arguments != null) {
            isHidden = arguments.getBoolean("isHidden");
        }

        // The presenter exists only from here on. onResume and onPause dereference it without a
        // null check, so they rely on this method running first.
        presenter = new BlogsPresenter(this, context, activity, BlogsFragment.this);
        presenter.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the framework never calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // menu.clear() drops items added by the host or by other fragments before this fragment's
        // own menu is inflated. It runs only while the fragment is attached, shown and visible.
        if (activity != null && inflater != null && !isHidden && isVisible() && activity != null) {
            menu.clear();
            inflater.inflate(R.menu.blogs_menu, menu);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item ids are matched, so every selection returns false and passes on to other
        // handlers.
        boolean result = false;
        switch (item.getItemId()) {

        }
        return result;
    }

    @Override
    public void onItemsLoaded(ArrayList items) {
        // Each load builds a fresh adapter and layout manager, replacing the previous list
        // wholesale. Taps on a row are forwarded to presenter.onBlogClicked.
        adapter = new BlogAdapter(context, items);
        adapter.setClickListener(new BlogAdapter.BlogClickListener() {
            @Override
            public void onBlogClick(BlogItem blog) {
                presenter.onBlogClicked(blog);
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mBlogsRecyclerView.setLayoutManager(mLayoutManager);
        mBlogsRecyclerView.setHasFixedSize(true);
        mBlogsRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onCancel() {
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {
        // After unbind() nulls mEmptyView, late errors are ignored instead of touching views.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyText.setText(message);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreateView never ran. presenter stays null if onActivityCreated
        // never ran.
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
        // Each return to the foreground asks the presenter to retry loading.
        presenter.onRetry();
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        this.isHidden = isHidden;
        // The null check covers this callback firing before onActivityCreated has created the
        // presenter. Only the hidden-to-shown transition triggers a retry.
        if (!isHidden && presenter != null) {
            presenter.onRetry();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

}
