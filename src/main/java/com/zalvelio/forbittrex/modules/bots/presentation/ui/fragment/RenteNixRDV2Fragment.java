package com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.databinding.FragmentRenteNixV2RdBinding;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;

import java.util.ArrayList;

import app.base4.InflatedFragment;
import app.bots.presenter.TradingBotsTabPresenter;
import app.bots.view.ChartCallbacks;
import app.core.AppSettings;

/**
 * Trading bots tab of the bots section: a running / finished selector over one child fragment
 * (RenteNixRunningRDFragment or RenteNixFinishedRDFragment), the bots filter and the create bot
 * button. TradingBotsTabPresenter forwards this fragment's lifecycle to the child on screen.
 */
public class RenteNixRDV2Fragment extends InflatedFragment implements ChartCallbacks {

    private static final int TAB_RUNNING = 0;
    private static final int TAB_FINISHED = 1;

    private FragmentRenteNixV2RdBinding binding;
    private TradingBotsTabPresenter presenter;
    private RenteNixRunningRDFragment runningFragment;
    private RenteNixFinishedRDFragment finishedFragment;
    private Fragment currentFragment;
    /** The spinner reports its first selection on its own; that one is not a user choice. */
    private boolean filterReady = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_trading_bot_v2_rd);
        binding = FragmentRenteNixV2RdBinding.bind(v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MainRDActivity mainActivity = getActivity() instanceof MainRDActivity ? (MainRDActivity) getActivity() : null;
        presenter = new TradingBotsTabPresenter(this, context, mainActivity, this);

        runningFragment = new RenteNixRunningRDFragment();
        finishedFragment = new RenteNixFinishedRDFragment();

        if (binding.tabLayout.getTabCount() == 0) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(context.getString(R.string.running).toUpperCase()));
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(context.getString(R.string.finished).toUpperCase()));
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showChild(tab.getPosition() == TAB_FINISHED ? finishedFragment : runningFragment);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                reloadData();
            }
        });

        // Creating goes through the running list's presenter, which checks account and limits.
        binding.createBotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runningFragment.refreshBots();
            }
        });

        showChild(runningFragment);
        presenter.onPagerReady();
    }

    private void showChild(Fragment fragment) {
        if (fragment == currentFragment || !isAdded()) {
            return;
        }
        // Hidden, not replaced: a replaced list fragment is destroyed, and when it comes back it
        // keeps its adapter on the old list view, so the new one stays empty.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.botsRootLayout, fragment);
        }
        currentFragment = fragment;
        transaction.commitAllowingStateLoss();
        presenter.setFragment(fragment);
    }

    private void selectTab(int index) {
        TabLayout.Tab tab = binding != null ? binding.tabLayout.getTabAt(index) : null;
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onFragmentStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.checkLogin();
            presenter.onViewResumed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onFragmentPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onFragmentStop();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (presenter != null) {
            presenter.setFragmentHidden(hidden);
        }
    }

    // <editor-fold desc="Calls from the bots section">

    /** Reloads the account name and the list on screen. */
    public void refreshTab() {
        if (presenter != null) {
            presenter.reloadAccount();
            presenter.onResume();
        }
    }

    /** Back to the running bots, refreshed. */
    public void onTabReopened() {
        selectTab(TAB_RUNNING);
        if (presenter != null) {
            presenter.onResume();
        }
    }

    /** The drawer's new bot: the Create bot button's path (account, limits and licence checked). */
    public void onNavSessionStart() {
        if (runningFragment != null) {
            runningFragment.refreshBots();
        }
    }

    public void onMenuActionRequested() {
        refreshTab();
    }

    public void reloadData() {
        if (currentFragment == runningFragment && runningFragment != null) {
            runningFragment.refreshData();
        } else if (currentFragment == finishedFragment && finishedFragment != null) {
            finishedFragment.onParentVisible();
        }
    }

    // </editor-fold>

    // <editor-fold desc="ChartCallbacks (TradingBotsTabPresenter)">

    @Override
    public void onPageNext() {
        selectTab(TAB_RUNNING);
    }

    @Override
    public void onChartClick() {
        selectTab(TAB_FINISHED);
    }

    @Override
    public void onLegendToggle() {
        if (binding != null) {
            binding.botsFilterView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMarkerAdded() {
        if (binding != null) {
            binding.botsFilterView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSymbolChanged(String accountName) {
        Fragment parent = getParentFragment();
        if (parent instanceof BotsRDV2Fragment && context != null) {
            ((BotsRDV2Fragment) parent).onNavItemToggle(accountName, AppSettings.getInstance(context).isTestnet());
        }
    }

    @Override
    public void onGridReset() {
        onSymbolChanged("");
    }

    @Override
    public void onCancel() {
        if (binding != null) {
            binding.selectorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSeriesUpdated(ArrayList series, int updateStart) {
        if (binding == null || context == null) {
            return;
        }
        filterReady = false;
        ArrayAdapter<String> filterAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, (ArrayList<String>) series);
        filterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.botsFilterSpinner.setAdapter(filterAdapter);
        binding.botsFilterSpinner.setSelection(updateStart, false);
        binding.botsFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (filterReady) {
                    presenter.selectExchange(position);
                }
                filterReady = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    // </editor-fold>
}
