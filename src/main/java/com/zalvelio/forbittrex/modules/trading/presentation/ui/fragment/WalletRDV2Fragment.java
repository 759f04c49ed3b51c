package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.databinding.FragmentWalletV2RdBinding;
import com.zalvelio.forbittrex.databinding.TrNavDrawerHeaderBinding;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.FuturesBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.GenericBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarginBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.WalletHistoryBackupItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.WalletHistoryItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.activity.BorrowRepayBalanceActivity;

import java.util.ArrayList;

import app.account.ui.NavDrawerBalanceCallback;
import app.balance.BalanceAdapter2;
import app.balance.WalletBackupAdapter;
import app.base4.InflatedFragment;
import app.core.AppSettings;
import app.trading.presenter.WalletPresenter2;
import app.util.DialogHelper3;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

/**
 * The wallet section of the main screen (MainRDPresenterImpl's wallet_section), driven by
 * WalletPresenter2: the balance header of the account's trading mode (or of the virtual wallet),
 * the balances list, the wallet history and its backups. Arguments: "tradingMode",
 * "fromNewTrading", "IS_MAIN_SECTION".
 */
public class WalletRDV2Fragment extends InflatedFragment implements NavDrawerBalanceCallback {

    private FragmentWalletV2RdBinding binding;
    private WalletPresenter2 presenter;
    private BalanceAdapter2 balanceAdapter;
    private ArrayList<TradingConstants.WalletType> walletTypes = new ArrayList<>();
    private boolean chartMode = false;

    public WalletRDV2Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWalletV2RdBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MainRDActivity activity = (MainRDActivity) getActivity();
        Bundle extras = getArguments();
        String tradingMode = extras != null ? extras.getString("tradingMode") : null;

        balanceAdapter = new BalanceAdapter2(context, new ArrayList(), AppSettings.getInstance(context).getFiatSymbol());
        balanceAdapter.setListener(item -> presenter.onCurrencyClicked(item));
        binding.walletRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.walletRecyclerView.setAdapter(balanceAdapter);
        binding.backupsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        closeBackupDialog();
        refreshChartSection();
        clearSelection();

        presenter = new WalletPresenter2(this, context, activity, this, tradingMode, null);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> presenter.refreshWallet());
        binding.customIconButton.setOnClickListener(v -> presenter.onAddVirtualBalanceClicked());
        binding.transferButton.setOnClickListener(v -> presenter.onTransferClicked());
        binding.optionsButton.setOnClickListener(v -> presenter.onVirtualOptionsClicked());
        binding.menuButton.setOnClickListener(v -> presenter.onMenuClicked());
        binding.backButton.setOnClickListener(v -> presenter.onCloseClicked());
        binding.coinTitleView.setOnClickListener(v -> presenter.sortByName());
        binding.priceTitleView.setOnClickListener(v -> presenter.sortByPrice());
        binding.holdingsTitleView.setOnClickListener(v -> presenter.sortByValue());
        binding.estimatedLabel.setOnClickListener(v -> presenter.onInfoClicked());
        binding.totalSymbolArrow.setOnClickListener(v -> presenter.toggleExpanded());
        binding.totalSymbolSelector.setOnClickListener(v -> presenter.onDisplayCurrencyClicked());
        binding.walletHistoryButton.setOnClickListener(v -> presenter.onWalletHistoryButtonClicked());
        binding.walletHistoryButton.setOnLongClickListener(v -> { presenter.onHistoryOptionsClicked(); return true; });
        binding.fullScreenIcon.setOnClickListener(v -> presenter.onWalletHistoryClicked());
        binding.walletHistoryNotEnabledView.setOnClickListener(v -> presenter.showEnableHistoryDialog());
        binding.walletHistoryLastIncrementView.setOnClickListener(v -> presenter.onLastClicked());
        binding.walletHistoryAllTimeIncrementView.setOnClickListener(v -> presenter.onAllTimeClicked());
        binding.closeBackupViewButton.setOnClickListener(v -> presenter.closeBackupDialog());
        binding.walletTypeAll.setOnClickListener(v -> { chartMode = false; presenter.showListMode(); });
        binding.walletTypeSplit.setOnClickListener(v -> { chartMode = true; presenter.showChartMode(); });
        binding.walletFuturesModeUsdtM.setOnClickListener(v -> presenter.setTradingMode("FUTURES"));
        binding.walletFuturesModeCoinM.setOnClickListener(v -> presenter.setTradingMode("FUT_COIN_M"));
        binding.connectExchangeView.getRoot().setOnClickListener(v -> presenter.onAddAccountClicked());
        presenter.attach();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) presenter.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (presenter != null && !hidden) {
            presenter.onWalletTabSelected();
            presenter.refreshWallet();
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) presenter.detach();
        super.onDestroy();
    }

    /** Reloads the wallet in the trading mode the account now has. */
    public void refreshWalletData() {
        if (presenter != null) presenter.setTradingMode(AppSettings.getInstance(context).getTradingMode());
    }

    private static void vis(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private static String crypto(double value) {
        return MarketFormatUtils.formatAmountFull(value, true, false, 8, 2);
    }

    private static String fiat(double value, String symbol) {
        return value == -1 ? "-" : (symbol != null ? symbol : "") + MarketFormatUtils.formatAmountRounded(value, true, false, 2);
    }

    private void confirm(int titleRes, String message, Runnable onAccept) {
        DialogHelper3.showConfirmDialog(context, getString(titleRes), message, (dialog, which) -> onAccept.run(),
                (MaterialDialog.SingleButtonCallback) (dialog, which) -> dialog.dismiss());
    }

    private void showInfo(int titleRes) {
        showDialog(getString(titleRes), binding.estimatedLabel.getText() + " " + binding.btcBalance.getText()
                + " " + binding.fiatBalance.getText());
    }

    private void showDialog(String title, String message) {
        DialogHelper3.showMessageDialog(context, title, message, true);
    }

    private TrNavDrawerHeaderBinding navHeader() {
        return binding.navView.getHeaderCount() > 0 ? TrNavDrawerHeaderBinding.bind(binding.navView.getHeaderView(0)) : null;
    }

    /** The header rows of a wallet kind: margin (assets, debt, risk) or futures (PnL, margins); both have equity. */
    private void showHeaderRows(boolean virtual, boolean margin, boolean futures) {
        vis(binding.virtualWalletLabel, virtual);
        vis(binding.btcIncrementView, virtual);
        vis(binding.marginHeaderView, margin);
        vis(binding.totalDebtView, margin);
        vis(binding.riskView, margin);
        vis(binding.futuresHeaderView, futures);
        vis(binding.unrealizedPNLView, futures);
        vis(binding.marginUsedView, futures);
        vis(binding.maintenanceMarginView, futures);
        vis(binding.walletBalanceView, margin || futures);
        vis(binding.accountEquityView, margin || futures);
    }

    /** The total of a wallet (coin total and its value) and its balances list. */
    private void showBalances(GenericBalanceResponse response, double fiatTotal, String symbol) {
        showHeaderRows(false, response instanceof MarginBalanceResponse, response instanceof FuturesBalanceResponse);
        vis(binding.totalBalanceContainer, true);
        refreshChartSection();
        ArrayList items = response != null && response.getBalances() != null ? response.getBalances() : new ArrayList();
        binding.btcBalance.setText(response != null ? crypto(response.getDisplayTotalValue()) : "-");
        binding.btcSymbol.setText(response != null ? response.getWalletTotalCurrency() : "");
        binding.fiatBalance.setText(fiat(fiatTotal, symbol));
        balanceAdapter.setItems(items);
        vis(binding.walletRecyclerView, !items.isEmpty());
        vis(binding.titleViewRD, !items.isEmpty());
    }

    private double walletTotal(GenericBalanceResponse response) {
        return response != null && response.getBalances() != null ? response.calculateWalletBalance() : -1;
    }

    // region Header and account

    @Override
    public void setupHeader(String nickname, String tradingMode, boolean hasCredentials, boolean hasPermissionError) {
        binding.aliasLabel.setText(nickname);
        vis(binding.aliasLabel, hasCredentials);
        vis(binding.backButton, hasCredentials);
        vis(binding.testnetLabel, AppSettings.getInstance(context).isTestnet());
        if (hasPermissionError) showError(getString(R.string.wallet_api_key_error));
    }

    @Override
    public void resetHeader() {
        binding.btcBalance.setText("");
        binding.fiatBalance.setText("");
        binding.btcBalanceIncrement.setText("");
        vis(binding.btcIncrementView, false);
    }

    @Override
    public void refreshHeader() {
        binding.estimatedLabel.setText(getString(R.string.total_balance));
    }

    @Override
    public void showTradingModeTitle(String tradingMode) {
        binding.titleLabel.setText(tradingMode);
        boolean futures = "FUTURES".equalsIgnoreCase(tradingMode) || "FUT_COIN_M".equalsIgnoreCase(tradingMode);
        vis(binding.walletFuturesModeContainer, futures);
        binding.walletFuturesModeUsdtM.setSelected("FUTURES".equalsIgnoreCase(tradingMode));
        binding.walletFuturesModeCoinM.setSelected("FUT_COIN_M".equalsIgnoreCase(tradingMode));
    }

    @Override
    public void showGenericTitle() {
        binding.titleLabel.setText(getString(R.string.total_balance));
        vis(binding.walletFuturesModeContainer, false);
    }

    @Override
    public void showAccountInfo(String accountName, boolean partial) {
        binding.accountTitle.setText(accountName);
    }

    @Override
    public void showNavDrawerInfo(KTNavDrawerInfoItem item) {
        TrNavDrawerHeaderBinding header = navHeader();
        if (header != null) header.affiliateTitle.setText(item.getUserEmail());
    }

    @Override
    public void updateAffiliateInfo(KTNavDrawerInfoItem item) {
        TrNavDrawerHeaderBinding header = navHeader();
        if (header != null) vis(header.affiliateContainer, item.isExchAffiliate());
    }

    @Override
    public void updatePointsInfo(KTNavDrawerInfoItem item) {
        TrNavDrawerHeaderBinding header = navHeader();
        if (header != null) header.affiliatePointsValue.setText(String.valueOf(item.getTradingPointsInfo().getBaseAmount()));
    }

    @Override
    public void setupWalletTypeSelector() {
        binding.walletTypeTabLayout.clearOnTabSelectedListeners();
        binding.walletTypeTabLayout.removeAllTabs();
    }

    @Override
    public void setWalletTypes(ArrayList<TradingConstants.WalletType> walletTypes) {
        this.walletTypes = walletTypes;
        for (TradingConstants.WalletType type : walletTypes) {
            binding.walletTypeTabLayout.addTab(binding.walletTypeTabLayout.newTab().setText(type.name()));
        }
        binding.walletTypeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.setWalletType(WalletRDV2Fragment.this.walletTypes.get(tab.getPosition()));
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
    public void setupColumns() {
        binding.coinTitleRD.setText(getString(R.string.amount));
        binding.priceTitleRD.setText(getString(R.string.price));
        binding.holdingsTitleRD.setText(getString(R.string.total_balance));
    }

    @Override
    public void openMenu() {
        binding.drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void close() {
        requireActivity().onBackPressed();
    }

    // endregion

    // region Balances

    @Override
    public void showExchangeBalance(GenericBalanceResponse response, boolean hasAccess, String displayCurrency) {
        showBalances(response, walletTotal(response), displayCurrency);
        vis(binding.transferButton, hasAccess);
    }

    @Override
    public void showGenericBalance(GenericBalanceResponse response) {
        showBalances(response, walletTotal(response), response != null ? response.getFiatSymbol() : "");
    }

    @Override
    public void showVirtualBalance(ArrayList items, double total, double totalFiat, String displayCurrency,
                                   double returns, long lastSync, boolean hasAccess) {
        showHeaderRows(true, false, false);
        vis(binding.totalBalanceContainer, true);
        binding.btcBalance.setText(crypto(total));
        binding.fiatBalance.setText(fiat(totalFiat, displayCurrency));
        binding.btcBalanceIncrement.setText(crypto(returns));
        balanceAdapter.setItems(items);
        vis(binding.walletRecyclerView, !items.isEmpty());
    }

    @Override
    public void showMarginBalance(MarginBalanceResponse response, double total, String baseCurrency,
                                  boolean hasAccess, String displayCurrency) {
        showBalances(response, total, baseCurrency);
        if (response == null) return;
        binding.walletBalanceValueLabel.setText(crypto(response.getTotalAssetOfBtc()));
        binding.totalDebtValueLabel.setText(crypto(response.getTotalLiabilityOfBtc()));
        binding.accountEquityValueLabel.setText(crypto(response.getTotalNetAssetOfBtc()));
    }

    @Override
    public void showMarginChartBalance(MarginBalanceResponse response, double total, String baseCurrency, boolean hasAccess) {
        showMarginBalance(response, total, baseCurrency, hasAccess, baseCurrency);
    }

    @Override
    public void showMarginIsoBalance(MarginBalanceResponse response, double total, String baseCurrency,
                                     boolean hasAccess, String displayCurrency) {
        showMarginBalance(response, total, baseCurrency, hasAccess, displayCurrency);
    }

    @Override
    public void showFuturesBalance(FuturesBalanceResponse response, double total, String baseCurrency, boolean hasAccess) {
        showBalances(response, total, baseCurrency);
        if (response == null) return;
        binding.walletBalanceValueLabel.setText(crypto(response.getTotalWalletBalance()));
        binding.unrealizedPNLValueLabel.setText(crypto(response.getTotalUnrealizedProfit()));
        binding.marginUsedValueLabel.setText(crypto(response.getTotalInitialMargin()));
        binding.maintenanceMarginValueLabel.setText(crypto(response.getTotalMaintMargin()));
        binding.accountEquityValueLabel.setText(crypto(response.getTotalMarginBalance()));
    }

    @Override
    public void showCoinMFuturesBalance(FuturesBalanceResponse response, double total, String baseCurrency,
                                        boolean hasAccess, String displayCurrency) {
        showFuturesBalance(response, total, baseCurrency, hasAccess);
    }

    @Override
    public void showMarketDataOnlyState() {
        vis(binding.connectExchangeView.getRoot(), true);
        hideBalanceList();
    }

    @Override
    public void updateSortedList(ArrayList items, String sortOrder) {
        balanceAdapter.setItems(items);
        vis(binding.coinSortIcon, sortOrder.startsWith("name"));
        vis(binding.priceSortIcon, sortOrder.startsWith("price"));
        vis(binding.holdingsSortIcon, !sortOrder.startsWith("name") && !sortOrder.startsWith("price"));
    }

    @Override
    public void hideBalanceList() {
        vis(binding.walletRecyclerView, false);
        vis(binding.titleViewRD, false);
    }

    @Override
    public void hideContent() {
        hideBalanceList();
        vis(binding.totalBalanceContainer, false);
    }

    @Override
    public void setExpanded(boolean expanded) {
        binding.totalSymbolArrow.setRotation(expanded ? 180f : 0f);
    }

    @Override
    public void showExpandedHeader() {
        vis(binding.walletTypeContainer, true);
    }

    @Override
    public void hideExpandedHeader() {
        vis(binding.walletTypeContainer, false);
    }

    @Override
    public void showExpandedContainer() {
        vis(binding.walletValuesContainer, true);
    }

    @Override
    public void hideExpandedContainer() {
        vis(binding.walletValuesContainer, false);
    }

    @Override
    public void showExpandedItems(ArrayList items, String displayCurrency) {
        balanceAdapter.setItems(items);
        vis(binding.walletRecyclerView, true);
    }

    @Override
    public void showCurrencyDetail(CurrencyBalanceItem item, String displayCurrency) {
        if (item == null) return;
        vis(binding.selectedPieContainer, true);
        binding.selectedPieAmountValue.setText(crypto(item.getBalanceCrypto()) + " " + item.getCurrency());
        binding.selectedPieFiatValue.setText(fiat(item.getBalanceFiat(), displayCurrency));
    }

    @Override
    public void clearSelection() {
        vis(binding.selectedPieContainer, false);
    }

    @Override
    public void showTip() {
        vis(binding.connectExchangeView.getRoot(), true);
    }

    @Override
    public void refreshChartSection() {
        vis(binding.walletPieContainer, chartMode);
        binding.walletPieChart.invalidate();
    }

    // endregion

    // region State

    @Override
    public void showLoading() {
        vis(binding.loadingView.getRoot(), true);
    }

    @Override
    public void hideLoading() {
        vis(binding.loadingView.getRoot(), false);
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void stopRefreshing() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void stopSyncIndicator() {
        binding.loadingView.loadingImage.clearAnimation();
    }

    @Override
    public void showMessage(String message) {
        showDialog(getString(R.string.attention), message);
    }

    @Override
    public void hideMessage() {
        vis(binding.emptyView.getRoot(), false);
        vis(binding.errorView.getRoot(), false);
    }

    @Override
    public void showEmptyMessage(String message) {
        binding.emptyView.emptyText.setText(message);
        vis(binding.emptyView.getRoot(), true);
    }

    @Override
    public void showError(String message) {
        binding.errorView.errorText.setText(message);
        vis(binding.errorView.getRoot(), true);
    }

    @Override
    public void showApiKeyRequired() {
        showMessage(getString(R.string.virtual_wallet_clone_error_api_keys_message));
    }

    // endregion

    // region Virtual wallet

    @Override
    public void showVirtualOptions() {
        PopupMenu popup = new PopupMenu(context, binding.optionsButton);
        Menu menu = popup.getMenu();
        menu.add(Menu.NONE, R.id.virtual, Menu.NONE, getString(R.string.virtual_funds));
        menu.add(Menu.NONE, R.id.reset_profits, Menu.NONE, getString(R.string.reset_profits));
        menu.add(Menu.NONE, R.id.reset_wallet, Menu.NONE, getString(R.string.reset_wallet));
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, getString(R.string.clone_virtual_wallet));
        if (presenter.isBorrowRepayVisible()) {
            menu.add(Menu.NONE, R.id.borrow, Menu.NONE, BorrowRepayBalanceActivity.ACTION_BORROW);
            menu.add(Menu.NONE, R.id.repay, Menu.NONE, BorrowRepayBalanceActivity.ACTION_REPAY);
        }
        popup.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.virtual) presenter.onAddVirtualBalanceClicked();
            else if (id == R.id.reset_profits) presenter.onResetProfitsClicked();
            else if (id == R.id.reset_wallet) presenter.onResetWalletClicked();
            else if (id == R.id.borrow) presenter.onBorrowClicked();
            else if (id == R.id.repay) presenter.onRepayClicked();
            else presenter.onCloneWalletClicked();
            return true;
        });
        popup.show();
    }

    @Override
    public void showCloneWalletConfirmation(String message) {
        confirm(R.string.clone_virtual_wallet, message, () -> presenter.cloneRealWallet());
    }

    @Override
    public void showResetProfitsConfirmation(String message) {
        confirm(R.string.reset_profits, message, () -> presenter.resetVirtualProfits());
    }

    @Override
    public void showResetWalletConfirmation(String message) {
        confirm(R.string.reset_wallet, message, () -> presenter.resetVirtualWallet());
    }

    // endregion

    // region Mode information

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
    public void showMarginIsoInfo() {
        showInfo(R.string.transfer_margin_iso_wallet);
    }

    @Override
    public void showFuturesInfo() {
        showInfo(R.string.transfer_futures_wallet);
    }

    @Override
    public void showCoinMFuturesInfo() {
        showInfo(R.string.transfer_futures_coin_m_wallet);
    }

    // endregion

    // region History

    @Override
    public void showHistorySection() {
        vis(binding.walletHistoryContainer, true);
    }

    @Override
    public void showHistoryContainer() {
        vis(binding.walletHistoryContainer, true);
    }

    @Override
    public void hideHistoryContainer() {
        vis(binding.walletHistoryContainer, false);
    }

    @Override
    public void showHistoryHeader() {
        vis(binding.walletHistoryButton, true);
        vis(binding.fullScreenIcon, true);
    }

    @Override
    public void showHistoryOptions() {
        PopupMenu popup = new PopupMenu(context, binding.walletHistoryButton);
        popup.getMenu().add(Menu.NONE, R.id.reset_wallet_history, Menu.NONE, getString(R.string.reset_wallet_history));
        popup.getMenu().add(Menu.NONE, R.id.restore_wallet_history, Menu.NONE, getString(R.string.restore_wallet_history));
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.reset_wallet_history) {
                confirm(R.string.reset_wallet_history, getString(R.string.wallet_history_reset_confirmation),
                        () -> presenter.resetWalletHistory());
            } else {
                presenter.onBackupsClicked();
            }
            return true;
        });
        popup.show();
    }

    @Override
    public void showHistoryToggle() {
        vis(binding.walletHistoryIncrementView, true);
    }

    @Override
    public void showHistoryProgress() {
        binding.walletHistoryReducedChart.clear();
        vis(binding.walletHistoryNotEnoughDataView, false);
    }

    @Override
    public void hideHistoryChart() {
        vis(binding.walletHistoryReducedChartView, false);
    }

    /** One point a snapshot, oldest first; the changes compare the last total with the one before and the first. */
    @Override
    public void showWalletHistory(ArrayList historyItems, String currency) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < historyItems.size(); i++) {
            entries.add(new Entry(i, (float) ((WalletHistoryItem) historyItems.get(i)).getTotalVal()));
        }
        binding.walletHistoryReducedChart.setData(new LineData(new LineDataSet(entries, currency)));
        binding.walletHistoryReducedChart.invalidate();
        vis(binding.walletHistoryNotEnoughDataView, false);
        vis(binding.walletHistoryReducedChartView, true);
        double first = ((WalletHistoryItem) historyItems.get(0)).getTotalVal();
        double previous = ((WalletHistoryItem) historyItems.get(historyItems.size() - 2)).getTotalVal();
        double last = ((WalletHistoryItem) historyItems.get(historyItems.size() - 1)).getTotalVal();
        binding.walletHistoryLastIncrementValue.setText(previous != 0 ? crypto((last - previous) * 100 / previous) + "%" : "-");
        binding.walletHistoryAllTimeIncrementValue.setText(first != 0 ? crypto((last - first) * 100 / first) + "%" : "-");
    }

    @Override
    public void showEmptyWalletHistory() {
        vis(binding.walletHistoryNotEnoughDataView, true);
        vis(binding.walletHistoryReducedChartView, false);
    }

    @Override
    public void showHistoryError(String message) {
        binding.walletHistoryErrorLabel.setText(message);
        vis(binding.walletHistoryErrorView, true);
    }

    @Override
    public void hideHistoryError() {
        vis(binding.walletHistoryErrorView, false);
    }

    @Override
    public void hideHistoryMessage() {
        vis(binding.walletHistoryNotEnoughDataView, false);
        vis(binding.walletHistoryErrorView, false);
    }

    @Override
    public void showLastChange() {
        vis(binding.walletHistoryLastIncrementView, true);
    }

    @Override
    public void hideLastChange() {
        vis(binding.walletHistoryLastIncrementView, false);
    }

    @Override
    public void showAllTimeChange() {
        vis(binding.walletHistoryAllTimeIncrementView, true);
    }

    @Override
    public void hideAllTimeChange() {
        vis(binding.walletHistoryAllTimeIncrementView, false);
    }

    @Override
    public void setAllTimeSelected(boolean allTime) {
        vis(binding.walletHistoryAllTimeIncrementView, allTime);
        vis(binding.walletHistoryLastIncrementView, !allTime);
    }

    @Override
    public void showEnableHistoryButton() {
        vis(binding.walletHistoryNotEnabledView, true);
    }

    @Override
    public void showEnableHistoryDialog() {
        confirm(R.string.wallet_history, getString(R.string.wallet_history_start_tracking_confirmation),
                () -> presenter.enableWalletHistory());
    }

    // endregion

    // region Backups

    @Override
    public void showBackupDialog() {
        vis(binding.backupView, true);
        vis(binding.backupsHeaderView, true);
        vis(binding.backupsTitle, true);
        vis(binding.swipeRefreshLayout, true);
        vis(binding.backupsRecyclerView, true);
        vis(binding.closeBackupViewButton, true);
    }

    @Override
    public void closeBackupDialog() {
        vis(binding.backupView, false);
        vis(binding.backupsHeaderView, false);
        vis(binding.backupsTitle, false);
        vis(binding.backupsTip, false);
        vis(binding.swipeRefreshLayout, false);
        vis(binding.backupsRecyclerView, false);
        vis(binding.closeBackupViewButton, false);
        vis(binding.emptyBackupsContainer, false);
    }

    @Override
    public void showBackupLoading() {
        vis(binding.backupLoadingView, true);
    }

    @Override
    public void hideBackupLoading() {
        vis(binding.backupLoadingView, false);
    }

    @Override
    public void setBackupItems(ArrayList backups) {
        WalletBackupAdapter adapter = new WalletBackupAdapter(context, backups != null ? backups : new ArrayList());
        adapter.setListener(item -> presenter.onBackupSelected(item));
        binding.backupsRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showBackupList() {
        vis(binding.emptyBackupsContainer, false);
        vis(binding.backupsRecyclerView, true);
    }

    @Override
    public void showNoBackups() {
        vis(binding.emptyBackupsContainer, true);
        vis(binding.backupsRecyclerView, false);
    }

    @Override
    public void showRestoreConfirmation(String message, WalletHistoryBackupItem item) {
        confirm(R.string.restore_wallet_history, message, () -> presenter.restoreBackup(item));
    }

    // endregion
}
