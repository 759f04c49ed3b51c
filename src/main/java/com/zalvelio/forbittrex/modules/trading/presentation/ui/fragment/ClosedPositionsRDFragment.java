/*
 * Shows closed positions in a single unpaged list, reusing the closed-orders layout, and is the
 * TradeHistoryCallback view for a ClosedPositionsPresenter2. onCreateView binds the views,
 * onActivityCreated reads the argument flags and builds the presenter, and the presenter fills the
 * list through showPositions and switches the loading, empty and error states. Pull-to-refresh,
 * the refresh menu entry and refreshPositions all call resumePositions, while onResume and
 * becoming visible call restartPositions.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.PositionHistoryResponse;

import java.util.ArrayList;

import app.account.ui.TradeHistoryCallback;
import app.balance.ClosedPositionsAdapter;
import app.base4.InflatedFragment;
import app.trading.presenter.ClosedPositionsPresenter2;
import app.util.MarketFormatUtils;

public class ClosedPositionsRDFragment extends InflatedFragment implements TradeHistoryCallback {

    private Unbinder unbinder;
    /**
     * Set in onActivityCreated; the host must be a MainRDActivity, since the cast there throws
     * otherwise.
     */
    private MainRDActivity activity;

    private ClosedPositionsAdapter adapter;
    /**
     * Seeded from isHidden and updated by onHiddenChanged; hidden instances skip building the
     * menu.
     */
    private boolean hidden;

    @BindView(R.id.closedOrdersRecyclerView)
    RecyclerView mClosedOrdersRecyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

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

    /**
     * Read from isReduced and passed to the presenter; unlike the orders fragment, it does not
     * suppress the menu here.
     */
    private boolean reduced = false;

    private ClosedPositionsPresenter2 presenter;

    public ClosedPositionsRDFragment() {
        // Required empty public constructor
    }

    /**
     * Builds a new adapter and layout manager on every call, replacing whatever list was shown,
     * and routes row taps to the presenter.
     */
    @Override
    public void showPositions(ArrayList positions) {
        adapter = new ClosedPositionsAdapter(getActivity(), positions);

        adapter.setListener(new ClosedPositionsAdapter.PositionClickListener() {
            @Override
            public void onPositionClick(PositionHistoryResponse position) {
                presenter.onPositionClicked(position);
            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mClosedOrdersRecyclerView.setLayoutManager(llm);
        mClosedOrdersRecyclerView.setHasFixedSize(true);
        mClosedOrdersRecyclerView.setAdapter(adapter);
    }

    @Override
    public void hideLoading() {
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
    public void hideEmpty() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Expects the views to be bound, that is, a call between onCreateView and onDestroy.
     */
    @Override
    public void showError(String message) {
        mErrorText.setText(message);
        mErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        mErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty(String message) {
        if (mEmptyView != null) {
            mEmptyText.setText(message);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isViewHidden() {
        return hidden;
    }

    /**
     * Creates the presenter, so it must run before onResume, onPause or any refresh hook, and it
     * uses the bound swipe layout, so onCreateView must already have run.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = (MainRDActivity) getActivity();
        MarketFormatUtils.applyAppLocale(activity.getBaseContext());

        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary));

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mSwipeRefreshLayout.setRefreshing(false);
            presenter.resumePositions();
        });

        // Reset so that a fragment without arguments is visible and unreduced; a missing string
        // key yields null in place of the empty default.
        hidden = false;
        reduced = false;

        // Leer los parametros del bundle
        String tradingMarket = "";
        String currentCoin = "";

        if (getArguments() != null) {
            hidden = getArguments().getBoolean("isHidden");
            reduced = getArguments().getBoolean("isReduced");

            tradingMarket = getArguments().getString("tradingMarket");
            currentCoin = getArguments().getString("market");
        }

        presenter = new ClosedPositionsPresenter2(
                this,
                context,
                activity,
                this,
                reduced,
                tradingMarket,
                currentCoin);

        presenter.initPositions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Skipped until onActivityCreated sets activity, and while hidden; otherwise the host's
        // items are cleared and replaced by this fragment's menu.
        if (activity == null || inflater == null || hidden) {
            return;
        }

        // Limpiar el menu y añadir le nuestro
        menu.clear();
        inflater.inflate(R.menu.closed_positions_fragment_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_closed_orders_rd, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Unbinding sets the view fields to null, after which only the null-guarded callbacks skip
     * their work; the presenter is released afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (presenter != null) {
            presenter.release();
        }
    }

    /**
     * Becoming visible again restarts the presenter, the same call onResume makes, rather than the
     * resumePositions used by refresh.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden && presenter != null) {
            presenter.restartPositions();
        }
    }

    /**
     * Only the refresh entry is consumed; every other item returns false so the host can handle
     * it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.refresh_positions:
                presenter.resumePositions();
                return true;
            default:
                break;
        }

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.restartPositions();
    }

    /**
     * Public refresh hook for the host; it does nothing until onActivityCreated has created the
     * presenter.
     */
    public void refreshPositions() {
        if (presenter != null) {
            presenter.resumePositions();
        }
    }

}
