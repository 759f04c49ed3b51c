package com.zalvelio.forbittrex.modules.alerts.presentation.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.alerts.domain.model.PriceAlertItem;

import java.util.ArrayList;

import alerts.presenter.PriceAlertsPresenter;
import app.base3.ThemedActivity;
import app.ui.PriceAlertAdapter;
import app.ui.callbacks2.PriceAlertListView;

/**
 * List of the user's price alerts (Navigator.openPriceAlerts). Each row's menu continues, pauses,
 * restarts or deletes the alert; a tap opens the alert for editing and the add button opens a new
 * one. The presenter loads the alerts and drives the loading, empty and error states.
 */
public class PriceAlertsActivity extends ThemedActivity implements PriceAlertListView {

    private Context context;
    private PriceAlertsPresenter presenter;
    private PriceAlertAdapter adapter;

    private RecyclerView mAlertsRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mEmptyView;
    private TextView mEmptyText;
    private View mErrorView;
    private TextView mErrorText;
    private View mLoadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alerts);
        this.context = this;

        mAlertsRecyclerView = findViewById(R.id.alertsRecyclerView);
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        mEmptyView = findViewById(R.id.emptyView);
        mEmptyText = findViewById(R.id.empty_text);
        mErrorView = findViewById(R.id.errorView);
        mErrorText = findViewById(R.id.error_text);
        mLoadingView = findViewById(R.id.loadingView);

        TextView title = findViewById(R.id.titleLabel);
        if (title != null) title.setText(R.string.alerts);

        mAlertsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        setAdapter(new ArrayList());

        presenter = new PriceAlertsPresenter(this, context, this);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
        View back = findViewById(R.id.backButton);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onBackPressed();
                }
            });
        }
        View add = findViewById(R.id.addAlertButton);
        if (add != null) {
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onAddPressed();
                }
            });
        }
    }

    private void setAdapter(ArrayList items) {
        adapter = new PriceAlertAdapter(context, items);
        adapter.setListener(new PriceAlertAdapter.PriceAlertActionListener() {
            @Override
            public void onContinue(PriceAlertItem item) {
                presenter.enableAlert(item);
            }

            @Override
            public void onDelete(PriceAlertItem item) {
                presenter.disableAlert(item);
            }

            @Override
            public void onEdit(PriceAlertItem item) {
                presenter.onItemEdit(item);
            }

            @Override
            public void onItemClick(PriceAlertItem item) {
                presenter.onItemClick(item);
            }

            @Override
            public void onPause(PriceAlertItem item) {
                presenter.pauseAlert(item);
            }

            @Override
            public void onRestart(PriceAlertItem item) {
                presenter.deleteAlert(item);
            }
        });
        mAlertsRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onStart();
        presenter.reload();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (presenter != null) presenter.onBackPressed();
        else super.onBackPressed();
    }

    @Override
    public void showListLoading() {
        if (mLoadingView != null) mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideListLoading() {
        if (mLoadingView != null) mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void showAlertList(ArrayList items) {
        setAdapter(items);
        presenter.updateEmptyState();
    }

    @Override
    public void onAlertAdded(PriceAlertItem alert) {
        if (adapter != null) adapter.updateItem(alert);
    }

    @Override
    public void onAlertRemoved(PriceAlertItem alert) {
        if (adapter != null) adapter.removeItem(alert);
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setEnabled(enabled);
    }

    @Override
    public void onItemsLoaded() {
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
        hideListLoading();
    }

    @Override
    public void onItemsCleared() {
        setAdapter(new ArrayList());
        showListLoading();
    }

    @Override
    public void showListEmpty() {
        if (mEmptyView != null) mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideListEmpty() {
        if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void onListRefreshed() {
        if (mErrorView != null) mErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showListError() {
        if (mErrorView != null) mErrorView.setVisibility(View.VISIBLE);
    }
}
