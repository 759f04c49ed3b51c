package com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base4.InflatedFragment;
import app.bots.presenter.TopRankingPresenter;
import app.bots.view.BotFilterCallbacks;
import app.navigation.Navigator;
import app.rentenix.adapter.RankingAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.UserRankingItem;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;

import java.util.ArrayList;

/**
 * Expert tab with the ranking of bot users; tapping a user opens that user's bots.
 */
public class RenteNixTopRankingRDFragment extends InflatedFragment implements BotFilterCallbacks {

    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;
    @BindView(R.id.empty_text)
    TextView mEmptyText;
    @BindView(R.id.errorView)
    ViewGroup mErrorView;
    @BindView(R.id.loadingView)
    View mLoadingView;
    @BindView(R.id.tradingRecyclerView)
    RecyclerView mTradingRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private Unbinder unbinder;
    private TopRankingPresenter presenter;
    private MainRDActivity activity;
    private RankingAdapter adapter;

    public RenteNixTopRankingRDFragment() {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_trading_bot_top_ranking_rd);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (MainRDActivity) getActivity();
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
                presenter.onRefresh();
            }
        });
        mTradingRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        presenter = new TopRankingPresenter(this, context, activity, this);
        presenter.onStart();
        presenter.scheduleLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && presenter != null) {
            presenter.onRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    // Loaded rankings: "purchased" highlights the top of the list, "hidden" shows compact rows.
    @Override
    public void onFilterApplied(ArrayList filteredBots, boolean forceRefresh, boolean shouldClear) {
        if (mTradingRecyclerView == null) {
            return;
        }
        adapter = new RankingAdapter(getActivity(), filteredBots, shouldClear, forceRefresh);
        adapter.setListener(new RankingAdapter.ItemClickListener() {
            @Override
            public void onItemClick(UserRankingItem rankingItem) {
                presenter.onItemClick(rankingItem);
            }
        });
        mTradingRecyclerView.setAdapter(adapter);
        mTradingRecyclerView.setVisibility(filteredBots == null || filteredBots.isEmpty() ? View.GONE : View.VISIBLE);
    }

    // The user has not bought access to the bot details: show the bots pack.
    @Override
    public void onWait() {
        Navigator.openTBPack1Tutorial(activity);
    }

    @Override
    public void onAttach() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSubmit() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDone() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinish() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String message) {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
            if (mEmptyText != null) {
                mEmptyText.setText(message);
            }
        }
    }

    // Not logged in.
    @Override
    public void onInit() {
        showMessage(getString(R.string.login_to_see_user_active_bots));
    }

    // The ranking could not be loaded.
    @Override
    public void onKeep() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFilterReset() {
        if (presenter != null) {
            presenter.onRefresh();
        }
    }
}
