package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;

import app.account.ui.DepositCallback;
import app.base3.ThemedActivity;
import app.base4.InflatedFragment;
import app.trading.presenter.OpenPositionsPresenter;

/**
 * Open positions list driven by OpenPositionsPresenter: loading, empty and error states, swipe to
 * reload, and the progress / error of take-profit and stop-loss orders placed for a position.
 * Arguments: "isHidden", "isReduced", "tradingMarket" and "market", as for the other positions
 * screens.
 */
public class OpenPositionsRDFragment extends InflatedFragment implements DepositCallback {

    private Unbinder unbinder;
    private ThemedActivity activity;
    private boolean hidden;
    private boolean reduced;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.openOrdersRecyclerView)
    RecyclerView mOpenOrdersRecyclerView;

    @BindView(R.id.loadingView)
    View mLoadingView;

    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;

    @BindView(R.id.errorView)
    ViewGroup mErrorView;
    @BindView(R.id.error_text)
    TextView mErrorText;

    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;
    @BindView(R.id.empty_text)
    TextView mEmptyText;

    private OpenPositionsPresenter presenter;

    public OpenPositionsRDFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_positions_rd, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = (ThemedActivity) getActivity();

        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary));
        // The spinner stops at once; the presenter's loading view covers the reload.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mSwipeRefreshLayout.setRefreshing(false);
            refreshPositions();
        });
        mOpenOrdersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        hidden = false;
        reduced = false;
        String tradingMarket = "";
        String market = "";
        if (getArguments() != null) {
            hidden = getArguments().getBoolean("isHidden");
            reduced = getArguments().getBoolean("isReduced");
            tradingMarket = getArguments().getString("tradingMarket");
            market = getArguments().getString("market");
        }

        presenter = new OpenPositionsPresenter(this, context, activity, this, reduced, hidden, tradingMarket, market);
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null && !hidden) {
            presenter.onResume();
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
            presenter.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * Public refresh entry point; has no effect before the presenter exists.
     */
    public void refreshPositions() {
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public boolean hasData() {
        return mOpenOrdersRecyclerView != null && mOpenOrdersRecyclerView.getAdapter() != null
                && mOpenOrdersRecyclerView.getAdapter().getItemCount() > 0;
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

    @Override
    public void refreshProductView() {
        if (mOpenOrdersRecyclerView != null && mOpenOrdersRecyclerView.getAdapter() != null) {
            mOpenOrdersRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void showOrderProgress() {
        showLoading();
    }

    @Override
    public void hideOrderProgress() {
        hideLoading();
    }

    /**
     * A failed take-profit / stop-loss order is shown in the error view.
     */
    @Override
    public void showOrderError(String message) {
        if (mErrorView != null) {
            mErrorText.setText(message);
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The order went through: the error of an earlier attempt is cleared.
     */
    @Override
    public void dismissPositionDialog() {
        hideErrorView();
    }

    @Override
    public void showToast(String message) {
        if (context != null && message != null && !message.isEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
