/*
 * Lists a market's recent trades in a RecyclerView with pull-to-refresh and loading, empty and
 * error overlays. onActivityCreated reads the market names and trading mode from the arguments and
 * builds an AutoRefreshPresenter. The presenter calls back through ChartHistoryCallback to show
 * trades or toggle the overlays. Automatic refreshing runs between onResume and onPause, while a
 * pull or becoming visible again triggers refreshAll; every callback method checks its view for
 * null because views are cleared on unbind.
 */
package com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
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

import app.charts.ui.LastTradeAdapter;
import app.base4.InflatedFragment;
import app.view.ChartHistoryCallback;
import com.zalvelio.forbittrex.R;
import app.chart.presenter2.AutoRefreshPresenter;
import app.util.MarketFormatUtils;

import java.util.ArrayList;

public class LastTradesRDFragment extends InflatedFragment implements ChartHistoryCallback {
    private Unbinder unbinder;
    private Activity activity;
    /**
     * Set from onHiddenChanged and used there to decide whether to refresh.
     */
    private boolean hidden;
    private AutoRefreshPresenter presenter;
    /**
     * Replaced on every showTrades call.
     */
    private LastTradeAdapter adapter;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.lastTradesRecyclerView)
    RecyclerView mLastTraderRecyclerView;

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


    /**
     * These keep their defaults when there are no arguments; a bundle missing a key gives null.
     */
    private String tradingMarket = "";
    private String market = "";

    @Override
    public void showTrades(ArrayList tradesModels, String timeFrameSelected, String dateFormat, int scaleModeSelected, int onDemandMarketNameSelected) {
        if (mLastTraderRecyclerView != null) {
            // Each call builds a new adapter and layout manager instead of updating the old ones,
            // so the list restarts at its top with the new data.
            adapter = new LastTradeAdapter(getActivity(), tradesModels, timeFrameSelected, dateFormat, scaleModeSelected, onDemandMarketNameSelected);
            RecyclerView.LayoutManager layoutManager =  new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            mLastTraderRecyclerView.setLayoutManager(layoutManager);
            // Tells the RecyclerView that adapter changes never alter its own size, so it can skip
            // re-measuring its bounds.
            mLastTraderRecyclerView.setHasFixedSize(true);
            mLastTraderRecyclerView.setAdapter(adapter);
        }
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
    public void showError() {
        // Only mErrorText is checked, but the binder sets and clears it together with mErrorView,
        // so both are null or non-null together.
        if (mErrorText != null) {
            mErrorText.setText(context.getString(R.string.generic_data_error));
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmptyView() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // Applies the app locale to the activity's base context before any text is formatted.
        MarketFormatUtils.applyAppLocale(activity.getBaseContext());

        // Passing the same colour three times gives the refresh spinner a single colour.
        mSwipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary)
        );

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The spinner is stopped at once rather than when data arrives, so its
                        // state does not depend on the presenter.
                        mSwipeRefreshLayout.setRefreshing(false);
                        presenter.refreshAll();
                    }
                }
        );

        // Stays empty when there are no arguments.
        String selectedTradingMode = "";
        final Bundle bundle = getArguments();
        if (bundle != null) {
            tradingMarket = bundle.getString("tradingMarket");
            market = bundle.getString("market");
            selectedTradingMode = bundle.getString("selectedTradingMode");
        }

        // reloadCounts runs once at creation, while periodic refreshing starts separately in
        // onResume.
        presenter = new AutoRefreshPresenter(this, context, activity, tradingMarket, market, selectedTradingMode);
        presenter.reloadCounts();
        hidden = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_last_trades_rd);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            // Released after unbinding, so any later callback finds null views and does nothing.
            presenter.release();
        }
    }

    @Override
    public void onHiddenChanged(boolean dontReDrawChart) {
        super.onHiddenChanged(dontReDrawChart);
        hidden = dontReDrawChart;

        // Re-showing the tab fetches fresh data at once; hiding leaves auto refresh running until
        // onPause.
        if (!hidden) {
            if (presenter != null) {
                presenter.refreshAll();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop and start pair with the visible lifecycle, so no refresh runs while paused; the
        // presenter exists because onActivityCreated precedes both.
        presenter.stopAutoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.startAutoRefresh();
    }


}
