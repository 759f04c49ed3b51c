package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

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
import com.zalvelio.forbittrex.databinding.FragmentPositionsV2RdBinding;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;

import java.util.ArrayList;

import app.account.ui.StatusListener;
import app.base4.InflatedFragment;
import app.trading.presenter.FuturesPositionsPresenter;
import app.util.MarketFormatUtils;

/**
 * Futures positions page of the trading tabs: a header with the account alias and the futures
 * market types, the coin spinner, and the open (RDV7) or closed (RDV5) positions child in
 * positionsRootLayout. Arguments: "isHidden", "tradingMode", "fromNewTrading" and
 * "HIDE_HEADER_EXTRA".
 */
public class PositionsRDV2Fragment extends InflatedFragment implements StatusListener {

    private FragmentPositionsV2RdBinding binding;
    private FuturesPositionsPresenter presenter;
    private MainRDActivity activity;
    private boolean hidden;
    private boolean fromNewTrading;
    private String tradingMode = "";
    private ArrayList<String> marketCodes = new ArrayList<>();

    public PositionsRDV2Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPositionsV2RdBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (MainRDActivity) getActivity();
        MarketFormatUtils.applyAppLocale(activity.getBaseContext());

        boolean hideHeader = false;
        Bundle extras = getArguments();
        if (extras != null) {
            hidden = extras.getBoolean("isHidden");
            fromNewTrading = extras.getBoolean("fromNewTrading", false);
            hideHeader = extras.getBoolean("HIDE_HEADER_EXTRA", false);
            if (extras.getString("tradingMode") != null) {
                tradingMode = extras.getString("tradingMode");
            }
        }

        binding.headerView.setVisibility(hideHeader ? View.GONE : View.VISIBLE);
        binding.selectorView.setVisibility(View.GONE);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        binding.openPositionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) presenter.refreshOrderBook();
            }
        });
        View.OnClickListener closedClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) presenter.refreshTimeChart();
            }
        };
        binding.closedPositionsButton.setOnClickListener(closedClick);
        binding.showClosedPositionsButton.setOnClickListener(closedClick);
        binding.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) presenter.showMarketDialog();
            }
        });

        presenter = new FuturesPositionsPresenter(this, context, activity, this, tradingMode, null);
        presenter.initializeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null && !hidden) {
            presenter.loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (presenter != null) {
            if (!hidden) {
                presenter.loadData();
            }
            presenter.notifyHiddenChanged(hidden);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
            presenter.detach();
        }
        binding = null;
    }

    // The open and closed children are swapped into positionsRootLayout, tagged by class name.
    private void showChild(Fragment child, boolean open) {
        if (binding == null) {
            return;
        }
        binding.openPositionsButton.setSelected(open);
        binding.closedPositionsButton.setSelected(!open);
        try {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.positionsRootLayout, child, child.getClass().getName());
            ft.commit();
            presenter.setCurrentFragment(child);
        } catch (Exception e) {
            binding.openPositionsButton.setSelected(!open);
            binding.closedPositionsButton.setSelected(open);
        }
    }

    /** Shows the open positions child. */
    @Override
    public void showOrderBook() {
        Fragment child = new OpenPositionsRDV7Fragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHidden", hidden);
        bundle.putBoolean("fromNewTrading", fromNewTrading);
        child.setArguments(bundle);
        showChild(child, true);
    }

    /** Shows the closed positions child. */
    @Override
    public void showTimeChart() {
        Fragment child = new ClosedPositionsRDV5Fragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHidden", hidden);
        child.setArguments(bundle);
        showChild(child, false);
    }

    @Override
    public void showCurrencies(ArrayList currencies, int position) {
        if (binding == null) {
            return;
        }
        ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.spinner_fiat_main_item, currencies);
        adapter.setDropDownViewResource(R.layout.spinner_wallet_fiat_layout);
        binding.marketSpinner.setAdapter(adapter);
        binding.marketSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                presenter.onCurrencySelected(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        if (position >= 0 && position < currencies.size()) {
            binding.marketSpinner.setSelection(position);
        }
        // With one entry or none there is nothing to choose.
        binding.marketSpinner.setEnabled(currencies.size() > 1);
    }

    @Override
    public void showAccount(String alias, boolean hasCredentials) {
        if (binding == null) {
            return;
        }
        binding.aliasLabel.setText(alias);
        binding.aliasLabel.setVisibility(hasCredentials && MarketFormatUtils.hasText(alias) ? View.VISIBLE : View.GONE);
    }

    /** One tab per futures market type; picking one reloads the positions of that type. */
    @Override
    public void showMarkets(ArrayList codes, String marketType) {
        if (binding == null) {
            return;
        }
        marketCodes = new ArrayList<>();
        for (Object code : codes) {
            marketCodes.add(String.valueOf(code));
        }
        TabLayout tabs = binding.selectTradingModeViewContainer.tradingModeTabLayout;
        tabs.clearOnTabSelectedListeners();
        tabs.removeAllTabs();
        int selected = 0;
        for (int i = 0; i < marketCodes.size(); i++) {
            String code = marketCodes.get(i);
            tabs.addTab(tabs.newTab().setText(code), false);
            if (code.equalsIgnoreCase(marketType)) {
                selected = i;
            }
        }
        if (tabs.getTabCount() > 0) {
            TabLayout.Tab tab = tabs.getTabAt(selected);
            if (tab != null) tab.select();
        }
        binding.selectTradingModeViewCont.setVisibility(marketCodes.size() > 1 ? View.VISIBLE : View.GONE);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                if (presenter != null && index >= 0 && index < marketCodes.size()) {
                    presenter.onMarketTypeChanged(marketCodes.get(index));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onReady() {
        if (presenter != null && !hidden) {
            presenter.loadData();
        }
    }

    // Progress of a broker trade is shown in brokerOrderInfoContainerView.
    @Override
    public void onProgressStart() {
        if (binding != null) binding.brokerOrderInfoContainerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressUpdate(ArrayList progressData, int progressPercentage) {
        if (binding != null) binding.brokerOrderInfoContainerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressStop() {
        if (binding != null) binding.brokerOrderInfoContainerView.setVisibility(View.GONE);
    }

    @Override
    public void onStatusCleared() {
        if (binding != null) {
            binding.brokerOrderInfoContainerView.removeAllViews();
            binding.brokerOrderInfoContainerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStatusChanged(String status, boolean isWaiting) {
        if (binding != null) binding.titleLabel.setText(status);
    }

    /** A change in the listed items reloads the visible positions child. */
    @Override
    public void onItemsChanged(ArrayList items, String status) {
        if (presenter != null) presenter.onRefreshRequested();
    }
}
