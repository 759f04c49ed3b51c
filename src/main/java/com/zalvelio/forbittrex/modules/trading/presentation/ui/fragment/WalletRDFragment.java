package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.databinding.FragmentWalletRdBinding;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.activity.BorrowRepayBalanceActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.FuturesBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarginBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.WalletHistoryBackupItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.WalletHistoryItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.account.ui.BalanceSummaryCallback;
import app.balance.BalanceAdapter2;
import app.balance.WalletBackupAdapter;
import app.base4.InflatedFragment;
import app.core.AppSettings;
import app.trading.presenter.WalletPresenter;
import app.util.DateUtils;
import app.util.DialogHelper3;
import app.util.MarketFormatUtils;

/**
 * Wallet page of the trading tabs: the balance header of the current trading mode (spot, margin,
 * isolated margin, USDT-M or COIN-M futures, or the virtual wallet), the balances list with its
 * sort headers and zero-balance filter, the reduced wallet history chart and the history backups
 * panel. Argument: "isHidden".
 */
public class WalletRDFragment extends InflatedFragment implements BalanceSummaryCallback {

    // Options menu entries that have no resource id of their own.
    private static final int MENU_DEPOSIT = Menu.FIRST;
    private static final int MENU_CLONE = Menu.FIRST + 1;

    private FragmentWalletRdBinding binding;
    private WalletPresenter presenter;
    private MainRDActivity activity;
    private boolean hidden;

    private BalanceAdapter2 balanceAdapter;
    private WalletBackupAdapter backupAdapter;
    private boolean depositVisible = false;
    private boolean virtualSwitchVisible = false;
    private boolean virtualSwitchOn = false;
    // The last full list, kept to come back to when the zero-balance filter is switched off.
    private ArrayList fullItems = new ArrayList();
    private boolean filtered = false;
    private String tradingMode = "EXCHANGE";
    private final SimpleDateFormat syncFormat = new SimpleDateFormat("HH:mm dd/MM/yyyy");

    public WalletRDFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWalletRdBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (MainRDActivity) getActivity();
        MarketFormatUtils.applyAppLocale(activity.getBaseContext());

        Bundle extras = getArguments();
        if (extras != null) {
            hidden = extras.getBoolean("isHidden");
        }

        // The rows' prices name the user's currency, as the presenter's header totals do.
        balanceAdapter = new BalanceAdapter2(context, new ArrayList(), AppSettings.getInstance(context).getFiatSymbol());
        balanceAdapter.setListener(new BalanceAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(CurrencyBalanceItem item) {
                if (presenter != null) presenter.onCurrencyClicked(item);
            }
        });
        binding.walletRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.walletRecyclerView.setAdapter(balanceAdapter);

        backupAdapter = new WalletBackupAdapter(context, new ArrayList());
        backupAdapter.setListener(new WalletBackupAdapter.OnBackupRestoreListener() {
            @Override
            public void onBackupRestore(WalletHistoryBackupItem item) {
                if (presenter != null) presenter.confirmRestoreBackup(item);
            }
        });
        binding.backupsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.backupsRecyclerView.setAdapter(backupAdapter);
        setBackupsVisible(false);

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (presenter != null) presenter.reloadBalances();
            }
        });
        binding.coinTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) presenter.toggleNameSort();
            }
        });
        binding.priceTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) presenter.togglePriceSort();
            }
        });
        binding.holdingsTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) presenter.toggleHoldingsSort();
            }
        });
        // "All" shows every balance, the other option only the non-zero ones; the toggle turns
        // only when the touched option is not the one shown (walletTypeSplit is selected while filtered).
        View.OnClickListener zeroToggle = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null && binding.walletTypeSplit.isSelected() == (v == binding.walletTypeAll)) presenter.toggleHoldingsVisibility();
            }
        };
        binding.walletTypeAll.setOnClickListener(zeroToggle);
        binding.walletTypeSplit.setOnClickListener(zeroToggle);
        binding.estimatedLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) presenter.openExchangeInfo();
            }
        });
        binding.virtualWalletLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) presenter.openExchangeInfo();
            }
        });
        binding.walletHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) presenter.onWalletHistoryClick();
            }
        });
        binding.walletHistoryButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (presenter != null) presenter.onHistoryLongClick();
                return true;
            }
        });
        binding.fullScreenIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) presenter.onWalletHistoryClick();
            }
        });
        binding.walletHistoryNotEnabledView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) presenter.onEnableHistoryRequested();
            }
        });
        binding.walletHistoryIncrementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) presenter.onAllTimeToggleClick();
            }
        });
        binding.closeBackupViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) presenter.closeDialog();
            }
        });
        binding.optionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionsMenu();
            }
        });

        presenter = new WalletPresenter(this, context, activity, this);
        presenter.onTradingModeSelected();
        presenter.refreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null && !hidden) {
            presenter.onResume();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The trading pager repeats its page selection on layout passes; only a change reloads,
        // or each reload's layout would start the next one and the list would stay cleared.
        boolean changed = this.hidden != hidden;
        this.hidden = hidden;
        if (presenter != null && changed) {
            if (hidden) {
                presenter.dismissDialogs();
            } else {
                presenter.refreshLayout();
                presenter.reloadBalances();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.disconnectBroker();
        }
        binding = null;
    }

    /** Reloads the balances after the trading mode changed in the parent. */
    public void refreshWalletData() {
        if (presenter != null) {
            presenter.onTradingModeChanged(true);
            presenter.onTradingModeSelected();
        }
    }

    /** Reloads the balances of the current mode. */
    public void refreshWallet() {
        if (presenter != null) {
            presenter.reloadBalances();
        }
    }

    private void showOptionsMenu() {
        if (binding == null || presenter == null) {
            return;
        }
        PopupMenu popup = new PopupMenu(context, binding.optionsButton);
        Menu menu = popup.getMenu();
        if (depositVisible) {
            menu.add(Menu.NONE, MENU_DEPOSIT, Menu.NONE, context.getString(R.string.transfer));
        }
        if (virtualSwitchVisible) {
            MenuItem virtualItem = menu.add(Menu.NONE, R.id.virtual, Menu.NONE, context.getString(R.string.virtual_wallet));
            virtualItem.setCheckable(true);
            virtualItem.setChecked(virtualSwitchOn);
        }
        menu.add(Menu.NONE, R.id.refresh_wallet, Menu.NONE, context.getString(R.string.update));
        if (presenter.isBorrowRepayVisible()) {
            menu.add(Menu.NONE, R.id.borrow, Menu.NONE, BorrowRepayBalanceActivity.ACTION_BORROW);
            menu.add(Menu.NONE, R.id.repay, Menu.NONE, BorrowRepayBalanceActivity.ACTION_REPAY);
        }
        if (virtualSwitchOn) {
            menu.add(Menu.NONE, R.id.reset_profits, Menu.NONE, context.getString(R.string.reset_profits));
            menu.add(Menu.NONE, R.id.reset_wallet, Menu.NONE, context.getString(R.string.reset_wallet));
            menu.add(Menu.NONE, MENU_CLONE, Menu.NONE, context.getString(R.string.clone_virtual_wallet));
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (presenter == null) {
                    return false;
                }
                int itemId = item.getItemId();
                if (itemId == MENU_DEPOSIT) {
                    presenter.onDepositClick();
                } else if (itemId == R.id.virtual) {
                    presenter.toggleVirtualBalance();
                } else if (itemId == R.id.refresh_wallet) {
                    presenter.reloadBalances();
                } else if (itemId == R.id.borrow) {
                    presenter.openBorrowDialog();
                } else if (itemId == R.id.repay) {
                    presenter.openInfoPageRepay();
                } else if (itemId == R.id.reset_profits) {
                    presenter.showConfirmResetProfits();
                } else if (itemId == R.id.reset_wallet) {
                    presenter.showConfirmResetWallet();
                } else if (itemId == MENU_CLONE) {
                    presenter.showConfirmCloneDialog();
                } else {
                    return false;
                }
                return true;
            }
        });
        popup.show();
    }

    private void setBackupsVisible(boolean visible) {
        if (binding == null) {
            return;
        }
        int visibility = visible ? View.VISIBLE : View.GONE;
        binding.backupView.setVisibility(visibility);
        binding.backupsHeaderView.setVisibility(visibility);
        binding.backupsTitle.setVisibility(visibility);
        binding.backupsTip.setVisibility(visibility);
        binding.closeBackupViewButton.setVisibility(visibility);
        binding.backupsRecyclerView.setVisibility(visibility);
        if (!visible) {
            binding.emptyBackupsContainer.setVisibility(View.GONE);
        }
    }

    private void setAcceptDialog(String title, String message, MaterialDialog.SingleButtonCallback onAccept) {
        DialogHelper3.showConfirmDialog(context, title, message, onAccept, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
            }
        });
    }

    // Amounts: crypto totals with up to 8 decimals, fiat values with 2 and the currency symbol; a
    // fiat value of -1 is not available.
    private String formatCrypto(double value) {
        return MarketFormatUtils.formatAmountFull(value, true, false, 8, 2);
    }

    private String formatFiat(double value, String symbol) {
        if (value == -1) {
            return "-";
        }
        return (symbol != null ? symbol : "") + MarketFormatUtils.formatAmountRounded(value, true, false, 2);
    }

    private String formatPercent(double value) {
        String sign = value > 0 ? "+" : "";
        return sign + MarketFormatUtils.formatAmountRounded(value, true, false, 2) + "%";
    }

    private void showHeader(boolean total, boolean margin, boolean futures) {
        binding.totalBalanceContainer.setVisibility(View.VISIBLE);
        binding.totalBalanceView.setVisibility(total ? View.VISIBLE : View.GONE);
        binding.btcView.setVisibility(total ? View.VISIBLE : View.GONE);
        binding.marginHeaderView.setVisibility(margin ? View.VISIBLE : View.GONE);
        binding.totalDebtView.setVisibility(margin ? View.VISIBLE : View.GONE);
        binding.riskView.setVisibility(margin ? View.VISIBLE : View.GONE);
        binding.futuresHeaderView.setVisibility(futures ? View.VISIBLE : View.GONE);
        binding.unrealizedPNLView.setVisibility(futures ? View.VISIBLE : View.GONE);
        binding.marginUsedView.setVisibility(futures ? View.VISIBLE : View.GONE);
        binding.maintenanceMarginView.setVisibility(futures ? View.VISIBLE : View.GONE);
        binding.walletBalanceView.setVisibility(margin || futures ? View.VISIBLE : View.GONE);
        binding.accountEquityView.setVisibility(margin || futures ? View.VISIBLE : View.GONE);
    }

    private void showTotals(ArrayList items, double totalCrypto, double totalFiat, String symbol, boolean showDeposit) {
        showHeader(true, false, false);
        binding.btcBalance.setText(formatCrypto(totalCrypto));
        binding.fiatBalance.setText(formatFiat(totalFiat, symbol));
        depositVisible = showDeposit;
        showItems(items);
        binding.walletRecyclerView.setVisibility(View.VISIBLE);
    }

    private void showItems(ArrayList items) {
        fullItems = items != null ? new ArrayList(items) : new ArrayList();
        if (filtered) {
            setFilteredItems(fullItems, null);
        } else {
            balanceAdapter.setItems(fullItems);
        }
    }

    private void showAccountBalances(MarginBalanceResponse response, double fiatBalance, String symbol, boolean showDeposit) {
        showHeader(false, true, false);
        binding.walletBalanceValueLabel.setText(formatCrypto(response.getTotalAssetOfBtc()));
        binding.walletBalanceFiatValueLabel.setText(formatFiat(fiatBalance, symbol));
        binding.totalDebtValueLabel.setText(formatCrypto(response.getTotalLiabilityOfBtc()));
        binding.totalDebtFiatValueLabel.setText("");
        binding.accountEquityValueLabel.setText(formatCrypto(response.getTotalNetAssetOfBtc()));
        binding.accountEquityFiatValueLabel.setText("");
        // The margin level: assets over debt; without debt there is no risk to show.
        if (response.getTotalLiabilityOfBtc() > 0) {
            double level = response.getTotalAssetOfBtc() / response.getTotalLiabilityOfBtc();
            binding.riskValueLabel.setText(MarketFormatUtils.formatAmountRounded(level, true, false, 2));
        } else {
            binding.riskValueLabel.setText("-");
        }
        depositVisible = showDeposit;
        showItems(response.getBalances());
        binding.walletRecyclerView.setVisibility(View.VISIBLE);
    }

    private void showFuturesHeader(FuturesBalanceResponse response, double fiatBalance, String symbol, boolean showDeposit) {
        showHeader(false, false, true);
        binding.walletBalanceValueLabel.setText(formatCrypto(response.getTotalWalletBalance()));
        binding.walletBalanceFiatValueLabel.setText(formatFiat(fiatBalance, symbol));
        binding.unrealizedPNLValueLabel.setText(formatCrypto(response.getTotalUnrealizedProfit()));
        binding.unrealizedPNLFiatValueLabel.setText("");
        binding.marginUsedValueLabel.setText(formatCrypto(response.getTotalInitialMargin()));
        binding.marginUsedFiatValueLabel.setText("");
        binding.maintenanceMarginValueLabel.setText(formatCrypto(response.getTotalMaintMargin()));
        binding.maintenanceMarginFiatValueLabel.setText("");
        binding.accountEquityValueLabel.setText(formatCrypto(response.getTotalMarginBalance()));
        binding.accountEquityFiatValueLabel.setText("");
        depositVisible = showDeposit;
        showItems(response.getBalances());
        binding.walletRecyclerView.setVisibility(View.VISIBLE);
    }

    private void showInfo(int titleRes) {
        String message = binding != null ? binding.estimatedLabel.getText() + " " + binding.btcBalance.getText()
                + " " + binding.fiatBalance.getText() : "";
        DialogHelper3.showMessageDialog(context, context.getString(titleRes), message, true);
    }

    // region BalanceSummaryCallback: balances

    @Override
    public void clearBalances() {
        if (binding == null) return;
        fullItems = new ArrayList();
        balanceAdapter.clearItems();
    }

    @Override
    public void clearBalanceHeader() {
        if (binding == null) return;
        binding.btcBalance.setText("");
        binding.fiatBalance.setText("");
        binding.btcBalanceIncrement.setText("");
        binding.sinceBTCIncrement.setText("");
        binding.btcIncrementView.setVisibility(View.GONE);
    }

    @Override
    public void updateBalanceHeader() {
        if (binding == null) return;
        binding.estimatedLabel.setText(context.getString(R.string.total_balance));
    }

    @Override
    public void updateListHeader() {
        if (binding == null) return;
        binding.titleViewRD.setVisibility(View.VISIBLE);
    }

    @Override
    public void showExchangeBalance(ArrayList items, double totalCrypto, double totalFiat,
                                    String baseCurrencySymbol, boolean showDeposit) {
        if (binding == null) return;
        showTotals(items, totalCrypto, totalFiat, baseCurrencySymbol, showDeposit);
        binding.btcIncrementView.setVisibility(View.GONE);
        binding.sinceBTCIncrement.setVisibility(View.GONE);
    }

    @Override
    public void showVirtualBalance(ArrayList items, double totalCrypto, double totalFiat,
                                   String baseCurrencySymbol, double returns, long lastSync, boolean showDeposit) {
        if (binding == null) return;
        showTotals(items, totalCrypto, totalFiat, baseCurrencySymbol, showDeposit);
        binding.btcIncrementView.setVisibility(View.VISIBLE);
        binding.btcBalanceIncrement.setText(formatCrypto(returns));
        if (lastSync > 0) {
            binding.sinceBTCIncrement.setVisibility(View.VISIBLE);
            binding.sinceBTCIncrement.setText(DateUtils.formatDate(new Date(lastSync * 1000L), syncFormat));
        } else {
            binding.sinceBTCIncrement.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMarginBalance(MarginBalanceResponse response, double fiatBalance,
                                  String baseCurrencySymbol, boolean showDeposit) {
        if (binding == null) return;
        showAccountBalances(response, fiatBalance, baseCurrencySymbol, showDeposit);
    }

    /** The reduced margin header: the totals only, without the debt and risk rows. */
    @Override
    public void showSimpleMarginBalance(MarginBalanceResponse response, double fiatBalance,
                                        String baseCurrencySymbol, boolean showDeposit) {
        if (binding == null) return;
        showTotals(response.getBalances(), response.getTotalAssetOfBtc(), fiatBalance, baseCurrencySymbol, showDeposit);
    }

    @Override
    public void showIsolatedMarginBalance(MarginBalanceResponse response, double fiatBalance,
                                          String baseCurrencySymbol, boolean showDeposit) {
        if (binding == null) return;
        showAccountBalances(response, fiatBalance, baseCurrencySymbol, showDeposit);
    }

    @Override
    public void showFuturesBalance(FuturesBalanceResponse response, double fiatBalance,
                                   String baseCurrencySymbol, boolean showDeposit) {
        if (binding == null) return;
        showFuturesHeader(response, fiatBalance, baseCurrencySymbol, showDeposit);
        binding.usdtSymbol.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCoinFuturesBalance(FuturesBalanceResponse response, double fiatBalance,
                                       String baseCurrencySymbol, boolean showDeposit) {
        if (binding == null) return;
        showFuturesHeader(response, fiatBalance, baseCurrencySymbol, showDeposit);
        binding.usdtSymbol.setVisibility(View.GONE);
    }

    @Override
    public void updateSortedItems(ArrayList items, String sortOrder) {
        if (binding == null) return;
        showItems(items);
        binding.coinSortIcon.setVisibility(sortOrder.startsWith("name") ? View.VISIBLE : View.INVISIBLE);
        binding.priceSortIcon.setVisibility(sortOrder.startsWith("price") ? View.VISIBLE : View.INVISIBLE);
        binding.holdingsSortIcon.setVisibility(sortOrder.startsWith("holdings") ? View.VISIBLE : View.INVISIBLE);
        // The arrow points down for descending ("top_down") orders.
        float rotation = sortOrder.endsWith("top_down") ? 0f : 180f;
        binding.coinSortIcon.setRotation(rotation);
        binding.priceSortIcon.setRotation(rotation);
        binding.holdingsSortIcon.setRotation(rotation);
    }

    @Override
    public void hideBalanceList() {
        if (binding == null) return;
        binding.walletRecyclerView.setVisibility(View.GONE);
        binding.titleViewRD.setVisibility(View.GONE);
    }

    @Override
    public void showFullList() {
        if (binding == null) return;
        binding.walletRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFullList() {
        // The filtered items replace the full ones in the same list (setFilteredItems).
    }

    @Override
    public void showFilteredList() {
        if (binding == null) return;
        binding.walletRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFilteredList() {
        filtered = false;
        if (binding == null) return;
        balanceAdapter.setItems(fullItems);
    }

    /** Keeps the balances that are not zero. */
    @Override
    public void setFilteredItems(ArrayList items, String baseCurrencySymbol) {
        filtered = true;
        if (binding == null) return;
        ArrayList nonZero = new ArrayList();
        if (items != null) {
            for (Object item : items) {
                if (item instanceof CurrencyBalanceItem && ((CurrencyBalanceItem) item).getBalanceCrypto() != 0) {
                    nonZero.add(item);
                }
            }
        }
        balanceAdapter.setItems(nonZero);
    }

    @Override
    public void showZeroBalancesToggle(boolean zeroBalancesHidden) {
        if (binding == null) return;
        binding.walletTypeContainer.setVisibility(View.VISIBLE);
        binding.walletTypeAll.setSelected(!zeroBalancesHidden);
        binding.walletTypeSplit.setSelected(zeroBalancesHidden);
    }

    @Override
    public void hideZeroBalancesToggle() {
        if (binding == null) return;
        binding.walletTypeContainer.setVisibility(View.GONE);
    }

    @Override
    public void showCurrencyDetails(CurrencyBalanceItem item, String baseCurrencySymbol) {
        if (binding == null) return;
        binding.selectedPieContainer.setVisibility(View.VISIBLE);
        binding.selectedPieAmountValue.setText(formatCrypto(item.getBalanceCrypto()) + " " + item.getCurrency());
        binding.selectedPieFiatValue.setText(formatFiat(item.getBalanceFiat(), baseCurrencySymbol));
    }

    /** The USDT-M / COIN-M selector shows the futures mode in use; other modes hide it. */
    @Override
    public void setTradingMode(String tradingMode) {
        this.tradingMode = tradingMode != null ? tradingMode : "EXCHANGE";
        if (binding == null) return;
        boolean futures = this.tradingMode.equalsIgnoreCase("FUTURES");
        boolean coinFutures = this.tradingMode.equalsIgnoreCase("FUT_COIN_M");
        binding.walletFuturesModeContainer.setVisibility(futures || coinFutures ? View.VISIBLE : View.GONE);
        binding.walletFuturesModeUsdtM.setSelected(futures);
        binding.walletFuturesModeCoinM.setSelected(coinFutures);
    }

    // endregion

    // region BalanceSummaryCallback: state

    @Override
    public void showLoading() {
        if (binding == null) return;
        if (!binding.swipeRefreshLayout.isRefreshing()) {
            binding.loadingView.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (binding == null) return;
        binding.loadingView.getRoot().setVisibility(View.GONE);
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean isRefreshing() {
        return binding != null && binding.swipeRefreshLayout.isRefreshing();
    }

    @Override
    public void showProgressDialog() {
        if (binding == null) return;
        binding.backupLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        if (binding == null) return;
        binding.backupLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyMessage(String message) {
        if (binding == null) return;
        binding.emptyView.emptyText.setText(message);
        binding.emptyView.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyMessage() {
        if (binding == null) return;
        binding.emptyView.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {
        if (binding == null) return;
        binding.errorView.errorText.setText(message);
        binding.errorView.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        if (binding == null) return;
        binding.errorView.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), message, true);
    }

    @Override
    public void showLoginRequired() {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention),
                context.getString(R.string.virtual_wallet_user_not_logged_message), true);
    }

    @Override
    public void showApiKeyRequired() {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention),
                context.getString(R.string.virtual_wallet_clone_error_api_keys_message), true);
    }

    // endregion

    // region BalanceSummaryCallback: virtual wallet and deposit

    @Override
    public void setVirtualSwitch(boolean virtualMode) {
        virtualSwitchVisible = true;
        virtualSwitchOn = virtualMode;
    }

    @Override
    public void hideVirtualSwitch() {
        virtualSwitchVisible = false;
    }

    @Override
    public void showVirtualHeader() {
        if (binding == null) return;
        binding.virtualWalletLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRealHeader() {
        if (binding == null) return;
        binding.virtualWalletLabel.setVisibility(View.GONE);
        binding.btcIncrementView.setVisibility(View.GONE);
    }

    @Override
    public void showDepositButton() {
        depositVisible = true;
    }

    @Override
    public void hideDepositButton() {
        depositVisible = false;
    }

    @Override
    public void showCloneConfirmation(String message) {
        setAcceptDialog(context.getString(R.string.virtual_wallet), message, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                if (presenter != null) presenter.cloneVirtualWallet();
            }
        });
    }

    @Override
    public void showResetProfitsConfirmation(String message) {
        setAcceptDialog(context.getString(R.string.reset_profits), message, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                if (presenter != null) presenter.resetVirtualWalletProfits();
            }
        });
    }

    @Override
    public void showResetWalletConfirmation(String message) {
        setAcceptDialog(context.getString(R.string.reset_wallet), message, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                if (presenter != null) presenter.resetVirtualWallet();
            }
        });
    }

    @Override
    public void closeDialogs() {
        setBackupsVisible(false);
        if (binding != null) {
            binding.selectedPieContainer.setVisibility(View.GONE);
        }
    }

    // endregion

    // region BalanceSummaryCallback: mode information

    @Override
    public void showVirtualInfo() {
        showInfo(R.string.virtual_wallet);
    }

    @Override
    public void showExchangeInfo() {
        showInfo(R.string.transfer_exchange_wallet);
    }

    @Override
    public void showMarginInfo() {
        showInfo(R.string.transfer_margin_wallet);
    }

    @Override
    public void showIsolatedMarginInfo() {
        showInfo(R.string.transfer_margin_iso_wallet);
    }

    @Override
    public void showFuturesInfo() {
        showInfo(R.string.transfer_futures_wallet);
    }

    @Override
    public void showCoinFuturesInfo() {
        showInfo(R.string.transfer_futures_coin_m_wallet);
    }

    // endregion

    // region BalanceSummaryCallback: history

    @Override
    public void showHistoryContainer() {
        if (binding == null) return;
        binding.walletHistoryContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHistoryActions() {
        if (binding == null) return;
        binding.walletHistoryButton.setVisibility(View.VISIBLE);
        binding.fullScreenIcon.setVisibility(View.VISIBLE);
        binding.walletHistoryIncrementView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHistoryActions() {
        if (binding == null) return;
        binding.walletHistoryButton.setVisibility(View.GONE);
        binding.fullScreenIcon.setVisibility(View.GONE);
        binding.walletHistoryIncrementView.setVisibility(View.GONE);
    }

    @Override
    public void updateHistoryTitle() {
        if (binding == null) return;
        binding.walletHistoryNotEnabledLabel.setText(context.getString(R.string.wallet_history_reduced_not_enabled));
    }

    @Override
    public void showHistoryLoading() {
        if (binding == null) return;
        binding.walletHistoryNotEnoughDataView.setVisibility(View.GONE);
        binding.walletHistoryReducedChart.clear();
    }

    @Override
    public void showHistoryChart() {
        if (binding == null) return;
        binding.walletHistoryReducedChartView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHistoryChart() {
        if (binding == null) return;
        binding.walletHistoryReducedChartView.setVisibility(View.GONE);
    }

    /** One point a snapshot (oldest first); the increments compare the last total with the one before and the first. */
    @Override
    public void setHistoryData(ArrayList historyItems, String selectedCurrency) {
        if (binding == null) return;
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < historyItems.size(); i++) {
            WalletHistoryItem item = (WalletHistoryItem) historyItems.get(i);
            entries.add(new Entry(i, (float) item.getTotalVal()));
        }
        LineDataSet dataSet = new LineDataSet(entries, selectedCurrency);
        dataSet.setDrawCircles(false);
        binding.walletHistoryReducedChart.setData(new LineData(dataSet));
        binding.walletHistoryReducedChart.invalidate();
        binding.walletHistoryNotEnoughDataView.setVisibility(View.GONE);
        binding.walletHistoryReducedChartView.setVisibility(View.VISIBLE);

        double first = ((WalletHistoryItem) historyItems.get(0)).getTotalVal();
        double previous = ((WalletHistoryItem) historyItems.get(historyItems.size() - 2)).getTotalVal();
        double last = ((WalletHistoryItem) historyItems.get(historyItems.size() - 1)).getTotalVal();
        binding.walletHistoryLastIncrementValue.setText(previous != 0 ? formatPercent((last - previous) * 100 / previous) : "-");
        binding.walletHistoryAllTimeIncrementValue.setText(first != 0 ? formatPercent((last - first) * 100 / first) : "-");
    }

    @Override
    public void showHistoryUnavailable() {
        if (binding == null) return;
        binding.walletHistoryNotEnoughDataView.setVisibility(View.VISIBLE);
        binding.walletHistoryReducedChartView.setVisibility(View.GONE);
    }

    @Override
    public void showHistoryError(String message) {
        if (binding == null) return;
        binding.walletHistoryErrorLabel.setText(message);
        binding.walletHistoryErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHistoryError() {
        if (binding == null) return;
        binding.walletHistoryErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showLastIncrement() {
        if (binding == null) return;
        binding.walletHistoryLastIncrementView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLastIncrement() {
        if (binding == null) return;
        binding.walletHistoryLastIncrementView.setVisibility(View.GONE);
    }

    @Override
    public void showAllTimeIncrement() {
        if (binding == null) return;
        binding.walletHistoryAllTimeIncrementView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAllTimeIncrement() {
        if (binding == null) return;
        binding.walletHistoryAllTimeIncrementView.setVisibility(View.GONE);
    }

    @Override
    public void setAllTimeSelected(boolean allTime) {
        if (allTime) {
            showAllTimeIncrement();
            hideLastIncrement();
        } else {
            showLastIncrement();
            hideAllTimeIncrement();
        }
    }

    @Override
    public void showEnableHistoryButton() {
        if (binding == null) return;
        binding.walletHistoryNotEnabledView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEnableHistoryButton() {
        if (binding == null) return;
        binding.walletHistoryNotEnabledView.setVisibility(View.GONE);
    }

    @Override
    public void showEnableHistoryDialog() {
        setAcceptDialog(context.getString(R.string.wallet_history),
                context.getString(R.string.wallet_history_start_tracking_confirmation),
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (presenter != null) presenter.enableWalletHistory();
                    }
                });
    }

    @Override
    public void showHistoryMenu() {
        if (binding == null) return;
        PopupMenu popup = new PopupMenu(context, binding.walletHistoryButton);
        popup.getMenu().add(Menu.NONE, R.id.reset_wallet_history, Menu.NONE, context.getString(R.string.reset_wallet_history));
        popup.getMenu().add(Menu.NONE, R.id.restore_wallet_history, Menu.NONE, context.getString(R.string.restore_wallet_history));
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (presenter == null) {
                    return false;
                }
                if (item.getItemId() == R.id.reset_wallet_history) {
                    setAcceptDialog(context.getString(R.string.reset_wallet_history),
                            context.getString(R.string.wallet_history_reset_confirmation),
                            new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    if (presenter != null) presenter.resetWalletHistory();
                                }
                            });
                    return true;
                } else if (item.getItemId() == R.id.restore_wallet_history) {
                    presenter.onBackupsClick();
                    return true;
                }
                return false;
            }
        });
        popup.show();
    }

    // endregion

    // region BalanceSummaryCallback: backups

    @Override
    public void openBackupsDialog() {
        setBackupsVisible(true);
    }

    @Override
    public void closeBackupsDialog() {
        setBackupsVisible(false);
    }

    @Override
    public void setBackups(ArrayList backups) {
        if (binding == null) return;
        backupAdapter = new WalletBackupAdapter(context, backups != null ? backups : new ArrayList());
        backupAdapter.setListener(new WalletBackupAdapter.OnBackupRestoreListener() {
            @Override
            public void onBackupRestore(WalletHistoryBackupItem item) {
                if (presenter != null) presenter.confirmRestoreBackup(item);
            }
        });
        binding.backupsRecyclerView.setAdapter(backupAdapter);
    }

    @Override
    public void showNoBackups() {
        if (binding == null) return;
        binding.emptyBackupsContainer.setVisibility(View.VISIBLE);
        binding.backupsRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showBackupsList() {
        if (binding == null) return;
        binding.emptyBackupsContainer.setVisibility(View.GONE);
        binding.backupsRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRestoreConfirmation(String message, WalletHistoryBackupItem item) {
        setAcceptDialog(context.getString(R.string.restore_wallet_history), message, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                if (presenter != null) presenter.restoreBackup(item);
            }
        });
    }

    // endregion
}
