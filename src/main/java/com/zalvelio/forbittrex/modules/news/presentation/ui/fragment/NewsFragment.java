/*
 * Shows news items in a vertical RecyclerView, acting as the ItemsListener view for a
 * NewsPresenter that is created in onActivityCreated. The presenter pushes results through
 * onItemsLoaded, showLoading, hideLoading, onError and onCancel. Two buttons and the "add" menu
 * item all lead to presenter.onOpenSettings. Lifecycle callbacks forward to the presenter:
 * onResume and showing the fragment call onRetry, onPause calls onPause, and onDestroy calls
 * onStop after unbinding. The isHidden flag gates the news menu.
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.news.domain.model.NewsItem;

import java.util.ArrayList;

import news.ui.NewsAdapter;
import app.base4.InflatedFragment;
import lists.ItemsListener;
import app.news.presenter.NewsPresenter;

public class NewsFragment extends InflatedFragment implements ItemsListener {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.newsRecyclerView)
    RecyclerView mNewsRecyclerView;
    @BindView(R.id.loadingView)
    View mLoadingView;
    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;
    @BindView(R.id.emptyView)
     ViewGroup mEmptyView;
    @BindView(R.id.empty_text)
     TextView mEmptyText;

    private AppCompatActivity activity;
    private NewsPresenter presenter;
    /**
     * There is no constructor here, so the flag starts false until onActivityCreated reads the
     * arguments.
     */
    private boolean isHidden;
    private NewsAdapter adapter;
    private Unbinder unbinder;


    /**
     * Both buttons share one action. The debounced listeners from the binding call these methods,
     * so presenter must already exist when they are tapped.
     */
    @OnClick(R.id.addButton)
    public void onAddButtonClicked() {
        presenter.onOpenSettings();
    }

    @OnClick(R.id.addNewsButton)
    public void onAddNewsButtonClicked() {
        presenter.onOpenSettings();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_news);
        // The binding also attaches the two button listeners, which unbind() later detaches.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (AppCompatActivity) getActivity();

        // Three identical colors keep the refresh spinner a single color.
        mSwipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary));

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The spinner is hidden immediately. Any progress display is left to
                        // showLoading and hideLoading, driven by the presenter through onRefresh.
                        mSwipeRefreshLayout.setRefreshing(false);
                        presenter.onRefresh();
                    }
                }
        );

        // Bundle.getBoolean yields false when the "isHidden" key is absent.
        isHidden = false;
        Bundle arguments = getArguments();
        if (arguments != null) {
            isHidden = arguments.getBoolean("isHidden");
        }

        // onResume, onPause and the click handlers use presenter without a null check, so they
        // depend on this assignment happening first.
        presenter = new NewsPresenter(this, context, activity, NewsFragment.this);
        presenter.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for the framework to call onCreateOptionsMenu at all.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is inflated only while the fragment is attached, shown and visible. It clears
        // existing items first, so the news menu replaces the host's menu.
        if (activity != null && inflater != null && !isHidden && isVisible()) {
            menu.clear();
            inflater.inflate(R.menu.news_menu, menu);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // "add" is the only handled item, and it returns true to consume the selection. Every
            // other id returns false.
            case R.id.add:
                presenter.onOpenSettings();
                result = true;
                break;
        }
        return result;
    }

    @Override
    public void onItemsLoaded(ArrayList items) {

        // A new adapter and layout manager are built on every load. Row taps go to
        // presenter.onNewsClicked.
        adapter = new NewsAdapter(context, items);
        adapter.setClickListener(new NewsAdapter.OnNewsClickListener() {
            @Override
            public void onNewsClick(NewsItem news) {
                presenter.onNewsClicked(news);
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mNewsRecyclerView.setLayoutManager(mLayoutManager);
        mNewsRecyclerView.setHasFixedSize(true);
        mNewsRecyclerView.setAdapter(adapter);
    }

    @Override
    public void hideLoading() {
        // The null check skips presenter callbacks that arrive after unbind() has nulled the view.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCancel() {
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {
        // Errors after unbinding are dropped. Otherwise the empty panel is shown with the
        // presenter's message.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyText.setText(message);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both guards cover a destroy that happens before onCreateView or onActivityCreated ran.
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
        // Each resume re-requests data through onRetry.
        presenter.onRetry();
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        this.isHidden = isHidden;
        // A retry happens only when the fragment becomes shown and the presenter has been created.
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
