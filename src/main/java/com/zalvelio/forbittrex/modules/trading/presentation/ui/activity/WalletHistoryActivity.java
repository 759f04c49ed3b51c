package com.zalvelio.forbittrex.modules.trading.presentation.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;
import com.roomorama.caldroid.CaldroidListener;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.WalletHistoryItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.account.ui.WalletCallback;
import app.balance.CalendarDayAdapter;
import app.balance.WalletBalanceAdapter;
import app.base3.ThemedActivity;
import app.core.AppSettings;
import app.trading.presenter.WalletHistoryPresenter;
import app.util.DialogHelper3;
import app.util.MarketFormatUtils;

/**
 * History of the wallet balance of one trading mode (TRADING_MODE extra): a chart of the saved
 * snapshots and a month calendar of the days that have them; picking a point or a day shows the
 * coin balances of that snapshot, and a coin opens its market.
 */
public class WalletHistoryActivity extends ThemedActivity implements WalletCallback {

    private WalletHistoryPresenter presenter;
    private Unbinder unbinder;
    private WalletBalanceAdapter balanceAdapter;
    private HistoryCalendarFragment calendarFragment;
    private final HashMap<String, Object> calendarExtraData = new HashMap<>();
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("dd/MM/yyyy");
    private boolean chartTabSelected = true;

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.genericToolbarTitle) TextView mToolbarTitle;
    @BindView(R.id.tradingMode) TextView mTradingMode;
    @BindView(R.id.loadingView) View mLoadingView;
    @BindView(R.id.loadingImage) ImageView mLoadingImage;
    @BindView(R.id.emptyView) ViewGroup mEmptyView;
    @BindView(R.id.empty_text) TextView mEmptyText;
    @BindView(R.id.errorView) ViewGroup mErrorView;
    @BindView(R.id.error_text) TextView mErrorText;
    @BindView(R.id.priceChart) LineChart mPriceChart;
    @BindView(R.id.btcBalance) TextView mBtcBalance;
    @BindView(R.id.fiatBalance) TextView mFiatBalance;
    @BindView(R.id.btcSymbol) ImageView mBtcSymbol;
    @BindView(R.id.usdtSymbol) TextView mUsdtSymbol;
    @BindView(R.id.coinTitleRD) TextView mCoinTitle;
    @BindView(R.id.holdingsTitleRD) TextView mHoldingsTitle;
    @BindView(R.id.priceTitleRD) TextView mPriceTitle;
    @BindView(R.id.coinSortIcon) ImageView mCoinSortIcon;
    @BindView(R.id.priceSortIcon) ImageView mPriceSortIcon;
    @BindView(R.id.holdingsSortIcon) ImageView mHoldingsSortIcon;
    @BindView(R.id.historyDateLabel) TextView mHistoryDateLabel;
    @BindView(R.id.totalHistoryBalance) TextView mTotalHistoryBalance;
    @BindView(R.id.btcHistorySymbol) ImageView mBtcHistorySymbol;
    @BindView(R.id.usdtHistorySymbol) TextView mUsdtHistorySymbol;
    @BindView(R.id.fiatHistoryBalance) TextView mFiatHistoryBalance;
    @BindView(R.id.walletRecyclerView) RecyclerView mWalletRecyclerView;
    @BindView(R.id.legendFiatLabel) TextView mLegendFiatLabel;
    @BindView(R.id.legendBTCLabel) TextView mLegendBTCLabel;
    @BindView(R.id.noMinChartEntriesView) ViewGroup mNoMinChartEntriesView;
    @BindView(R.id.historyChartContainer) ViewGroup mHistoryChartContainer;
    @BindView(R.id.historyCalendarContainer) ViewGroup mHistoryCalendarContainer;
    @BindView(R.id.calendarLoadingView) View mCalendarLoadingView;
    @BindView(R.id.calendarLoadingImage) ImageView mCalendarLoadingImage;
    @BindView(R.id.selectedMonthLabelFirstLetter) TextView mSelectedMonthLabelFirstLetter;
    @BindView(R.id.selectedMonthLabel) TextView mSelectedMonthLabel;
    @BindView(R.id.noDetailDataView) ViewGroup mNoDetailDataView;
    @BindView(R.id.futuresHeaderView) ViewGroup mFuturesHeaderView;
    @BindView(R.id.walletBalanceValueLabel) TextView mWalletBalanceValueLabel;
    @BindView(R.id.unrealizedPNLValueLabel) TextView mUnrealizedPNLValueLabel;

    /**
     * The calendar of the history: days are drawn by CalendarDayAdapter from the day groups the
     * presenter sends (MAP_DATES_EXTRA) and the picked day (SELECTED_DATE_EXTRA).
     */
    public static class HistoryCalendarFragment extends CaldroidFragment {
        @Override
        public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
            return new CalendarDayAdapter(getActivity(), month, year,
                    new HashMap<>(getCaldroidData()), (HashMap<String, Object>) getExtraData());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_history);
        unbinder = ButterKnife.bind(this);

        String tradingMode = getIntent().getStringExtra("TRADING_MODE");
        if (tradingMode == null) {
            tradingMode = "EXCHANGE";
        }

        presenter = new WalletHistoryPresenter(this, this, this, tradingMode);
        presenter.initView();
        presenter.reloadHistory();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.coinTitleView)
    public void onCoinTitleView() {
        presenter.toggleNameSort();
    }

    @OnClick(R.id.holdingsTitleView)
    public void onHoldingsTitleView() {
        presenter.toggleHoldingsSort();
    }

    @OnClick(R.id.priceTitleView)
    public void onPriceTitleView() {
        presenter.togglePriceSort();
    }

    @Override
    public void setupViews() {
        setSupportActionBar(mToolbar);
        mToolbar.setTitle("");
        mToolbar.setNavigationOnClickListener(v -> finish());
        mToolbarTitle.setText(getString(R.string.wallet_history));
        // The title switches between the chart and the calendar.
        mToolbarTitle.setOnClickListener(v -> {
            if (chartTabSelected) {
                presenter.showCalendarMode();
            } else {
                presenter.showChartMode();
            }
        });

        balanceAdapter = new WalletBalanceAdapter(this, null, AppSettings.getInstance(this).getFiatCurrency());
        balanceAdapter.setListener(item -> presenter.openConversion(item));
        mWalletRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mWalletRecyclerView.setAdapter(balanceAdapter);

        mPriceChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                presenter.selectChartItem((int) e.getX());
            }

            @Override
            public void onNothingSelected() {
                presenter.clearSelectedItem();
            }
        });
        mHistoryDateLabel.setOnLongClickListener(v -> {
            presenter.showEntryOptions();
            return true;
        });

        if (calendarFragment == null) {
            calendarFragment = new HistoryCalendarFragment();
            Bundle args = new Bundle();
            Calendar now = Calendar.getInstance();
            args.putInt(CaldroidFragment.MONTH, now.get(Calendar.MONTH) + 1);
            args.putInt(CaldroidFragment.YEAR, now.get(Calendar.YEAR));
            calendarFragment.setArguments(args);
            calendarFragment.setExtraData(calendarExtraData);
            calendarFragment.setCaldroidListener(new CaldroidListener() {
                @Override
                public void onSelectDate(Date date, View view) {
                    presenter.selectCalendarDate(date);
                }

                @Override
                public void onChangeMonth(int month, int year) {
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(year, month - 1, 1);
                    presenter.selectMonth(c.getTime());
                }
            });
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.calendarFrameLayout, calendarFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void clearContent() {
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mNoMinChartEntriesView.setVisibility(View.GONE);
        mPriceChart.clear();
        balanceAdapter.updateItems(null);
    }

    @Override
    public void showLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
        mCalendarLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
            mCalendarLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String message) {
        mEmptyText.setText(message);
    }

    @Override
    public void showEmptyHistory() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        mErrorText.setText(message);
        mErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAccountTitle(String title) {
        mTradingMode.setText(title);
        mTradingMode.setVisibility(MarketFormatUtils.hasText(title) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTotalLabels(String totalText, String currency) {
        mLegendFiatLabel.setText(totalText);
        mLegendBTCLabel.setText(currency);
    }

    @Override
    public void showSummary(WalletHistoryItem lastItem, String totalText) {
        mBtcBalance.setText(MarketFormatUtils.formatAmountNoGroup(lastItem.getTotalVal(), true));
        mFiatBalance.setText(MarketFormatUtils.formatAmountNoGroup(lastItem.getBtcFiatTotalVal(), false) + " " + totalText);
        boolean futures = "FUTURES".equalsIgnoreCase(lastItem.getTradingMode());
        mFuturesHeaderView.setVisibility(futures ? View.VISIBLE : View.GONE);
        if (futures) {
            mWalletBalanceValueLabel.setText(MarketFormatUtils.formatAmountNoGroup(lastItem.getWalletVal(), false));
            mUnrealizedPNLValueLabel.setText(MarketFormatUtils.formatAmountNoGroup(lastItem.getUnrPNLVal(), false));
        }
    }

    @Override
    public void showChartItems(ArrayList chartItems) {
        // Two lines over the same snapshots: the total in the wallet currency and its fiat value.
        List<Entry> totals = new ArrayList<>();
        List<Entry> fiatTotals = new ArrayList<>();
        for (int i = 0; i < chartItems.size(); i++) {
            WalletHistoryItem item = (WalletHistoryItem) chartItems.get(i);
            totals.add(new Entry(i, (float) item.getTotalVal(), item));
            fiatTotals.add(new Entry(i, (float) item.getBtcFiatTotalVal(), item));
        }
        mNoMinChartEntriesView.setVisibility(chartItems.size() < 2 ? View.VISIBLE : View.GONE);
        if (chartItems.isEmpty()) {
            mPriceChart.clear();
            return;
        }
        LineDataSet totalSet = new LineDataSet(totals, mLegendBTCLabel.getText().toString());
        totalSet.setColor(Color.rgb(247, 147, 26));
        totalSet.setDrawCircles(false);
        LineDataSet fiatSet = new LineDataSet(fiatTotals, mLegendFiatLabel.getText().toString());
        fiatSet.setColor(Color.rgb(38, 166, 154));
        fiatSet.setDrawCircles(false);
        mPriceChart.setData(new LineData(totalSet, fiatSet));
        mPriceChart.invalidate();
    }

    @Override
    public void selectChartIndex(int index) {
        mPriceChart.highlightValue(index, 0, true);
    }

    @Override
    public void unselectCurrentItem() {
        mPriceChart.highlightValue(null, false);
    }

    @Override
    public void showCalendarGroups(HashMap groupedItems) {
        calendarExtraData.put(CalendarDayAdapter.MAP_DATES_EXTRA, groupedItems);
        if (calendarFragment != null && calendarFragment.isAdded()) {
            calendarFragment.refreshView();
        }
    }

    @Override
    public void setCalendarDate(Date date) {
        if (date == null) {
            return;
        }
        calendarExtraData.put(CalendarDayAdapter.SELECTED_DATE_EXTRA, dayFormat.format(date));
        if (calendarFragment != null && calendarFragment.isAdded()) {
            calendarFragment.clearSelectedDates();
            calendarFragment.setSelectedDate(date);
            calendarFragment.moveToDate(date);
            calendarFragment.refreshView();
        }
    }

    @Override
    public void setMonthLabel(String label) {
        if (MarketFormatUtils.hasText(label)) {
            mSelectedMonthLabelFirstLetter.setText(label.substring(0, 1).toUpperCase());
            mSelectedMonthLabel.setText(label.substring(1));
        } else {
            mSelectedMonthLabelFirstLetter.setText("");
            mSelectedMonthLabel.setText("");
        }
    }

    @Override
    public void showChart() {
        mHistoryChartContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideChart() {
        mHistoryChartContainer.setVisibility(View.GONE);
    }

    @Override
    public void showCalendar() {
        mHistoryCalendarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCalendar() {
        mHistoryCalendarContainer.setVisibility(View.GONE);
    }

    @Override
    public void showDatePicker() {
        mSelectedMonthLabel.setVisibility(View.VISIBLE);
        mSelectedMonthLabelFirstLetter.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDatePicker() {
        mSelectedMonthLabel.setVisibility(View.GONE);
        mSelectedMonthLabelFirstLetter.setVisibility(View.GONE);
    }

    @Override
    public void selectChartTab() {
        chartTabSelected = true;
    }

    @Override
    public void selectCalendarTab() {
        chartTabSelected = false;
    }

    @Override
    public void showItemDetail(WalletHistoryItem item) {
        if (item == null) {
            mNoDetailDataView.setVisibility(View.VISIBLE);
            mWalletRecyclerView.setVisibility(View.GONE);
            mHistoryDateLabel.setText("");
            mTotalHistoryBalance.setText("");
            mFiatHistoryBalance.setText("");
            balanceAdapter.updateItems(null);
        } else {
            mNoDetailDataView.setVisibility(View.GONE);
            mWalletRecyclerView.setVisibility(View.VISIBLE);
            mHistoryDateLabel.setText(item.getDate());
            mTotalHistoryBalance.setText(MarketFormatUtils.formatAmountNoGroup(item.getTotalVal(), true));
            mFiatHistoryBalance.setText(MarketFormatUtils.formatAmountNoGroup(item.getBtcFiatTotalVal(), false));
            balanceAdapter.updateItems(item);
        }
    }

    @Override
    public void updateSortOrder(WalletHistoryItem item, String sortOrder) {
        // Only the arrow of the sorted column is shown; it points up for the descending orders.
        float rotation = sortOrder != null && sortOrder.endsWith("_down_top") ? 180f : 0f;
        mCoinSortIcon.setVisibility(sortOrder != null && sortOrder.startsWith("name") ? View.VISIBLE : View.INVISIBLE);
        mPriceSortIcon.setVisibility(sortOrder != null && sortOrder.startsWith("price") ? View.VISIBLE : View.INVISIBLE);
        mHoldingsSortIcon.setVisibility(sortOrder != null && sortOrder.startsWith("holdings") ? View.VISIBLE : View.INVISIBLE);
        mCoinSortIcon.setRotation(rotation);
        mPriceSortIcon.setRotation(rotation);
        mHoldingsSortIcon.setRotation(rotation);
    }

    @Override
    public void showEntryOptions() {
        DialogHelper3.showConfirmDialog(this, getString(R.string.attention), getString(R.string.wallet_history_reset_confirmation),
                (dialog, which) -> presenter.deleteSelectedEntry(),
                (dialog, which) -> { });
    }

    @Override
    public void showResetProfitsConfirmation(String message) {
        DialogHelper3.showConfirmDialog(this, getString(R.string.attention), message,
                (dialog, which) -> presenter.deleteSelectedEntry(),
                (dialog, which) -> { });
    }
}
