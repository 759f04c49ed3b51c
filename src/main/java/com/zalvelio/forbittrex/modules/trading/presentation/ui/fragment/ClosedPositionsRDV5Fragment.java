package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.PositionHistoryResponse;

import java.util.ArrayList;

import app.account.ui.PositionHistoryCallback;
import app.balance.ClosedPositionsAdapter;
import app.base3.ThemedActivity;
import app.base4.InflatedFragment;
import app.trading.presenter.ClosedPositionsPresenter3;

/**
 * Closed positions list (v5 layout) driven by ClosedPositionsPresenter3: the rows are updated one
 * by one when their closing orders and candles arrive, and a tap opens the position's chart.
 * Arguments: "isHidden", "isReduced", "tradingMarket" and "market", as for the other positions
 * screens.
 */
public class ClosedPositionsRDV5Fragment extends InflatedFragment implements PositionHistoryCallback {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mClosedPositionsRecyclerView;
    private View mLoadingView;
    private ViewGroup mErrorView;
    private TextView mErrorText;
    private ViewGroup mEmptyView;
    private TextView mEmptyText;

    private final ArrayList<PositionHistoryResponse> positions = new ArrayList<>();
    private ClosedPositionsAdapter adapter;
    private ClosedPositionsPresenter3 presenter;
    private boolean hidden;

    public ClosedPositionsRDV5Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_closed_positions_v5_rd, container, false);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        mClosedPositionsRecyclerView = view.findViewById(R.id.closedPositionsRecyclerView);
        mLoadingView = view.findViewById(R.id.loadingView);
        mErrorView = view.findViewById(R.id.errorView);
        mErrorText = view.findViewById(R.id.error_text);
        mEmptyView = view.findViewById(R.id.emptyView);
        mEmptyText = view.findViewById(R.id.empty_text);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(this::refreshPositions);

        adapter = new ClosedPositionsAdapter(getActivity(), positions);
        adapter.setListener(position -> presenter.onPositionSelected(position));
        mClosedPositionsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mClosedPositionsRecyclerView.setAdapter(adapter);

        hidden = false;
        boolean reduced = false;
        String tradingMarket = "";
        String market = "";
        if (getArguments() != null) {
            hidden = getArguments().getBoolean("isHidden");
            reduced = getArguments().getBoolean("isReduced");
            tradingMarket = getArguments().getString("tradingMarket");
            market = getArguments().getString("market");
        }

        presenter = new ClosedPositionsPresenter3(this, context, (ThemedActivity) getActivity(), this, reduced, tradingMarket, market);
        presenter.onFirstLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null && !hidden) {
            presenter.onResumeLoad();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden && presenter != null) {
            presenter.onResumeLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * Swipe and host refresh: stops the indicator, re-reads the settings and reloads the list.
     */
    public void refreshPositions() {
        if (presenter != null) {
            presenter.onRefresh();
            presenter.onResumeLoad();
        }
    }

    @Override
    public boolean hasData() {
        return !positions.isEmpty();
    }

    @Override
    public void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyView(String message) {
        if (mEmptyView != null) {
            mEmptyText.setText(message);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEmptyView() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideErrorView() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * Retry from the error view: the list is loaded again.
     */
    @Override
    public void reloadView() {
        hideErrorView();
        if (presenter != null) {
            presenter.onResumeLoad();
        }
    }

    @Override
    public void stopRefreshing() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setItems(ArrayList items) {
        positions.clear();
        if (items != null) {
            positions.addAll(items);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateItem(PositionHistoryResponse position, int index) {
        refreshItem(position, index);
    }

    @Override
    public void refreshItem(PositionHistoryResponse position, int index) {
        if (index >= 0 && index < positions.size()) {
            positions.set(index, position);
            if (adapter != null) {
                adapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * Scrolls to the row of the given position and shows it with its latest data.
     */
    @Override
    public void showPositionDetails(PositionHistoryResponse position, int index) {
        refreshItem(position, index);
        if (mClosedPositionsRecyclerView != null && index >= 0 && index < positions.size()) {
            mClosedPositionsRecyclerView.scrollToPosition(index);
        }
    }

    @Override
    public void showToast(String message) {
        if (context != null && message != null && !message.isEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
