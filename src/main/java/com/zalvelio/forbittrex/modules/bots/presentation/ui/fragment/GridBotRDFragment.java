package com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.databinding.FragmentGridBotRdBinding;
import com.zalvelio.forbittrex.modules.bots.domain.model.GridBotItem;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;

import java.util.ArrayList;

import app.base4.InflatedFragment;
import app.bots.presenter.GridBotPresenter2;
import app.bots.view.GridBotEditCallbacks;
import app.core.AppSettings;
import app.rentenix.adapter.GridBotAdapter;
import app.util.DialogHelper3;

/**
 * Grid bots tab of the bots section: the user's grid bots with their last price, the remaining
 * slots, pull to refresh and the row actions (detail, share, stop, delete).
 */
public class GridBotRDFragment extends InflatedFragment implements GridBotEditCallbacks {

    private FragmentGridBotRdBinding binding;
    private GridBotPresenter2 presenter;
    private GridBotAdapter adapter;
    private final ArrayList<GridBotItem> bots = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_grid_bot_rd);
        binding = FragmentGridBotRdBinding.bind(v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MainRDActivity mainActivity = getActivity() instanceof MainRDActivity ? (MainRDActivity) getActivity() : null;
        presenter = new GridBotPresenter2(this, context, mainActivity, this);

        adapter = new GridBotAdapter(context, bots);
        adapter.setListener(new GridBotAdapter.GridBotActionListener() {
            @Override
            public void onShareClick(GridBotItem item) {
                presenter.shareBotImage(binding.sharingView);
            }

            @Override
            public void onDetailClick(GridBotItem item) {
                presenter.showBotDetails(item);
            }

            @Override
            public void onNotificationToggle(GridBotItem item) {
                presenter.selectBot(item);
            }

            @Override
            public void onItemClick(GridBotItem item) {
                presenter.openBotDetail(item);
            }

            @Override
            public void onDeleteClick(GridBotItem item) {
                presenter.cancelBot(item);
            }

            @Override
            public void onStopClick(GridBotItem item) {
                presenter.pauseBot(item);
            }
        });
        binding.tradingRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.tradingRecyclerView.setAdapter(adapter);

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.onSwipeRefresh();
            }
        });
        binding.checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onNewBot();
            }
        });

        presenter.loadBotDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onSwipeRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.releaseServices();
        }
    }

    /** Reloads the grid bots. */
    public void reloadData() {
        if (presenter != null) {
            presenter.onSwipeRefresh();
        }
    }

    // <editor-fold desc="GridBotEditCallbacks">

    @Override
    public void onGridEdit(GridBotItem gridBot) {
        presenter.showBotDetails(gridBot);
    }

    @Override
    public void onHeaderClick() {
        presenter.onTutorialClick();
    }

    @Override
    public void onSymbolChanged(String symbol) {
        Fragment parent = getParentFragment();
        if (parent instanceof BotsRDV2Fragment && context != null) {
            ((BotsRDV2Fragment) parent).onNavItemToggle(symbol, AppSettings.getInstance(context).isTestnet());
        }
    }

    @Override
    public void onGridReset() {
        onSymbolChanged("");
    }

    /** Loading finished. */
    @Override
    public void onAttach() {
        if (binding != null) {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.loadingView.getRoot().setVisibility(View.GONE);
        }
    }

    /** A refresh started from the list. */
    @Override
    public void onSubmit() {
        if (binding != null) {
            binding.swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onDone() {
        if (binding != null) {
            binding.emptyView.setVisibility(View.GONE);
            binding.errorView.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String message) {
        if (context != null) {
            DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), message, false);
        }
    }

    /** Loading started. */
    @Override
    public void onFinish() {
        if (binding != null) {
            binding.loadingView.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLevelsUpdated(ArrayList levels, int activeCount) {
        bots.clear();
        if (levels != null) {
            bots.addAll((ArrayList<GridBotItem>) levels);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (binding != null) {
            binding.remainingValue.setText(String.valueOf(activeCount));
            binding.remainingView.setVisibility(View.VISIBLE);
        }
    }

    /** Shown when there is no grid bot to list. */
    @Override
    public void showMessage(String message) {
        if (binding != null && bots.isEmpty()) {
            binding.emptyText.setText(message);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onInit() {
        if (context != null) {
            DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), context.getString(R.string.user_not_logged_error_message), false);
        }
    }

    @Override
    public void onKeep() {
        if (binding != null) {
            binding.errorView.errorText.setText(context.getString(R.string.generic_data_error));
            binding.errorView.getRoot().setVisibility(View.VISIBLE);
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /** The row of this bot changed (new last price, stopped). */
    @Override
    public void onGridDelete(GridBotItem gridBot) {
        if (adapter != null) {
            adapter.refreshItem(gridBot);
        }
    }

    /** No plan or no free slot for a new grid bot. */
    @Override
    public void onUpdateFields() {
        if (context != null) {
            DialogHelper3.showMessageDialog(context, context.getString(R.string.info), context.getString(R.string.bot_premium_not_enabled_message), false);
        }
    }

    @Override
    public void onClose() {
        if (context != null) {
            DialogHelper3.showMessageDialog(context, context.getString(R.string.info), context.getString(R.string.max_bots_reached_error_text), false);
        }
    }

    // </editor-fold>
}
