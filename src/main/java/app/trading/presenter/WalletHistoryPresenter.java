/*
 * Presents the history of wallet snapshots for one account type, either as a chart over all
 * snapshots or as a calendar grouped by day. loadHistory fetches snapshots asynchronously into
 * chartItems, the list the chart indexes, and into historyItems, the same objects minus generated
 * no-data entries, which the day and month filters read. Selecting a chart point or a calendar day
 * sets selectedItem and shows its balances, sorted by the current sortOrder. chartMode decides
 * whether one view's selection moves the other. From a balance line, chooseConversion picks a
 * currency pair and opens its market through Navigator.
 */
package app.trading.presenter;

import android.content.Context;
import android.os.Handler;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.WalletHistoryItem;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.activity.WalletHistoryActivity;

import app.account.ui.WalletCallback;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks2.ArrayListResultCallback3;
import app.chart.service.OrdersInteractor;
import app.chart.service.WalletBalanceManager;
import app.navigation.Navigator;
import app.util.AnalyticsEvents;
import app.util.DateUtils;
import app.util.ExchangeFuturesList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletHistoryPresenter extends BasePresenter {

    private WalletCallback view;
    protected Context context;
    protected WalletHistoryActivity activity;

    private BillingController formatter;
    private WalletBalanceManager walletService;
    private OrdersInteractor converter;

    /**
     * Display currency passed to setTotalLabels, chosen once in the constructor from marketType.
     */
    private String currency;

    private String totalText;

    /**
     * Snapshots from chartItems that are not generated no-data entries; holds the same object
     * references, which selectCalendarDate matches by identity.
     */
    private ArrayList historyItems;
    /**
     * Last date picked in the calendar; picking an equal date again is ignored.
     */
    private Date selectedCalendarDate;
    private String marketType;
    /**
     * False from construction on; while it is false, the currency, the account type and the
     * conversion pair all follow marketType.
     */
    private boolean exchangeOnly;

    /**
     * Parses the date strings of history items; dayFormat and monthFormat then turn those dates
     * into day and month keys for grouping and filtering.
     */
    private SimpleDateFormat dayTimeFormat;
    private SimpleDateFormat monthYearFormat;
    private SimpleDateFormat dayFormat;
    private SimpleDateFormat monthFormat;

    /**
     * Month being browsed; starts at the current date in updateHeader and changes in selectMonth.
     */
    private Date selectedDate;

    /**
     * Snapshot whose balances are on screen, and the one deleteSelectedEntry removes; null when
     * nothing is selected.
     */
    private WalletHistoryItem selectedItem;

    /**
     * One of six keys read by sortItems; it starts as holdings_top_down, which puts the largest
     * fiat balances first.
     */
    private String sortOrder;

    /**
     * Every snapshot from the last load in received order, plus a copy in front when only one came
     * back; indices into this list are chart indices.
     */
    private ArrayList chartItems;

    /**
     * True while the chart tab is shown. Calendar picks move the chart only when it is false, and
     * chart picks move the calendar only when it is true.
     */
    private boolean chartMode;

    public WalletHistoryPresenter(WalletCallback view, Context context, WalletHistoryActivity activity, String marketTypeParam) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());

        this.exchangeOnly = false;
        this.currency = "";
        this.totalText = "";
        this.selectedCalendarDate = null;
        this.dayTimeFormat = new SimpleDateFormat("HH:mm:ss dd-MM-yyyy");
        this.monthYearFormat = new SimpleDateFormat("MMMM yyyy");
        this.dayFormat = new SimpleDateFormat("dd/MM/yyyy");
        this.monthFormat = new SimpleDateFormat("MM/yyyy");
        this.chartMode = false;

        this.view = view;
        this.context = context;
        this.activity = activity;

        this.walletService = new WalletBalanceManager(AndroidSchedulers.mainThread(), Schedulers.io(), this.context);
        this.formatter = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), this.context);
        this.converter = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), this.context);
        // marketTypeParam must be non-null, because the currency choice below calls
        // equalsIgnoreCase on it.
        this.marketType = marketTypeParam;
        this.historyItems = new ArrayList();
        this.chartItems = new ArrayList();

        String baseCurrency = this.walletService.getBaseCurrency();
        this.sortOrder = "holdings_top_down";
        // BTC is the fallback for any market type not listed below.
        this.currency = "BTC";
        if (this.exchangeOnly) {
            this.currency = "USD";
        } else if (this.marketType.equalsIgnoreCase("EXCHANGE")) {
            this.currency = "BTC";
        } else if (this.marketType.equalsIgnoreCase("MARGIN")) {
            this.currency = "USD";
        } else if (this.marketType.equalsIgnoreCase("MARGIN_ISO")) {
            this.currency = "USD";
        } else if (this.marketType.equalsIgnoreCase("FUTURES")) {
            this.currency = "BTC";
        }

        // The total label uses the wallet's base currency, which is read separately from the
        // display currency chosen above.
        this.totalText = this.formatter.getTotalLabel(baseCurrency);

    }

    /**
     * Reloads all snapshots for marketType. Once the callback runs, it refills chartItems and
     * historyItems, updates the summary and the chart, then rebuilds the month groups.
     */
    private void loadHistory() {
        // Both lists are cleared before the request, so until the callback runs the chart and the
        // day filters see no data.
        this.view.clearContent();
        this.view.showLoading();

        this.historyItems.clear();
        this.chartItems.clear();

        this.walletService.loadWalletHistoryItems(this.marketType, new ArrayListResultCallback3() {
            @Override
            public void onResult(ArrayList items, GenericError error) {
                // Results are dropped once stop has set loading, so a late response does not touch
                // a stopped screen.
                if (view != null && !loading) {
                    // A result is used when there is no error and a list exists, or when an error
                    // arrives together with a non-empty list; every other case goes to the error
                    // branch.
                    if((error == null && items != null) || (error != null && items != null && !items.isEmpty())) {

                        if(items.isEmpty()) {
                            view.showMessage("");
                            view.showEmptyHistory();
                            view.hideLoading();
                        } else {

                            for(Object item : items) {
                                WalletHistoryItem walletHistoryItem = (WalletHistoryItem) item;
                                chartItems.add(walletHistoryItem);
                            }

                            // Duplico el objeto si solo quedo uno
                            if(chartItems.size() == 1) {
                                // The copy is inserted at index 0, so the original snapshot stays
                                // last and the chart gets two points.
                                WalletHistoryItem first = new WalletHistoryItem((WalletHistoryItem) chartItems.get(0));
                                chartItems.add(0, first);
                            }
                            for(Object item : chartItems) {
                                WalletHistoryItem walletHistoryItem = (WalletHistoryItem) item;
                                // Generated no-data snapshots stay on the chart but are left out
                                // of historyItems, so they never show up in the calendar groups or
                                // the day filter.
                                if(!walletHistoryItem.isGeneratedNoData()) historyItems.add(walletHistoryItem);
                            }

                            // Even after a copy has been inserted, the last entry is still the
                            // original snapshot.
                            WalletHistoryItem lastItem = (WalletHistoryItem) chartItems.get(chartItems.size() - 1);

                            view.showSummary(lastItem, totalText);

                            view.showChartItems(chartItems);

                            // The loader hides 500 ms after the chart items reach the view, while
                            // the empty and error paths hide it at once.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    view.hideLoading();
                                }
                            }, 500);
                        }
                    } else {
                        view.showChartItems(new ArrayList());
                        String message = context.getString(R.string.wallet_history_generic_chart_error);
                        view.showError(message);
                        view.hideLoading();
                    }

                    // Runs on every accepted callback, including empty and error results, so the
                    // calendar groups are rebuilt for the current month, not for the month chosen
                    // in selectMonth.
                    groupByDate(new Date());
                }
            }
        });
    }

    /**
     * Sorts the snapshot's balance list in place, so the order stays on the object; an unknown
     * sortOrder or a null list leaves it as it is.
     */
    private void sortItems(WalletHistoryItem historyItem) {
        if(historyItem != null) {
            ArrayList items = historyItem.getBalanceItems();
            if(this.sortOrder != null && items != null) {
                if(this.sortOrder.equalsIgnoreCase("name_top_down")) {
                    Collections.sort(items, new NameAscComparator());
                } else if(this.sortOrder.equalsIgnoreCase("name_down_top")) {
                    Collections.sort(items, new NameDescComparator());
                } else if(this.sortOrder.equalsIgnoreCase("price_top_down")) {
                    Collections.sort(items, new PriceAscComparator());
                } else if(this.sortOrder.equalsIgnoreCase("price_down_top")) {
                    Collections.sort(items, new PriceDescComparator());
                } else if(this.sortOrder.equalsIgnoreCase("holdings_top_down")) {
                    Collections.sort(items, new HoldingsAscComparator());
                } else if(this.sortOrder.equalsIgnoreCase("holdings_down_top")) {
                    Collections.sort(items, new HoldingsDescComparator());
                }
            }
        }
    }

    /**
     * Builds a map from each day key to that day's snapshots, for the month of referenceDate, and
     * hands it to showCalendarGroups.
     */
    private void groupByDate(Date referenceDate) {

        // Groups are built from runs of consecutive items with the same day key; when a key comes
        // back after another key, put replaces the earlier run's list.
        String lastKey = "";

        ArrayList filteredItems = filterByMonth(referenceDate);
        HashMap groupedItems = new HashMap();
        ArrayList itemList = new ArrayList();

        for(Object item : filteredItems) {
            WalletHistoryItem walletHistoryItem = (WalletHistoryItem) item;
            String itemKey = DateUtils.reformatDate(walletHistoryItem.getDate(), dayTimeFormat, dayFormat);

            if(!itemKey.equalsIgnoreCase(lastKey)) {
                if(!itemList.isEmpty()) {
                    // A copy is stored because itemList is cleared and reused for the next run.
                    groupedItems.put(lastKey, new ArrayList(itemList));
                    itemList.clear();
                }
                lastKey = itemKey;
            }

            itemList.add(walletHistoryItem);
        }

        // Flushes the last run, which the loop never reaches a key change for.
        if(!itemList.isEmpty()) {
            groupedItems.put(lastKey, new ArrayList(itemList));
            itemList.clear();
        }

        this.view.showCalendarGroups(groupedItems);
    }

    /**
     * Sets the header for marketType and resets the screen to its starting chart view on the
     * current month.
     */
    private void updateHeader() {

        String title = "";
        // The account title is shown only when there is more than one account type; otherwise an
        // empty title is set, just as for an unknown marketType.
        if(ExchangeFuturesList.ACCOUNT_TYPES.length > 1) {

            if (marketType.equalsIgnoreCase("EXCHANGE")) {
                title = this.context.getString(R.string.spot).toUpperCase();
            } else if (marketType.equalsIgnoreCase("MARGIN")) {
                title = this.context.getString(R.string.margin).toUpperCase();
            } else if (marketType.equalsIgnoreCase("MARGIN_ISO")) {
                title = this.context.getString(R.string.margin_iso).toUpperCase();
            } else if (marketType.equalsIgnoreCase("FUTURES")) {
                title = this.context.getString(R.string.futures).toUpperCase();
            }

        }

        this.view.setAccountTitle(title);

        this.view.setTotalLabels(this.totalText, this.currency);

        this.view.setupViews();
        this.view.showChart();
        this.view.hideCalendar();
        this.view.hideDatePicker();
        this.view.selectChartTab();

        // Browsing starts at the current month, and the screen starts in chart mode.
        this.selectedDate = new Date();
        String historyDate = this.formatMonthYear(selectedDate);

        this.view.setMonthLabel(historyDate);

        this.chartMode = true;

    }

    private void showItem(WalletHistoryItem historyItem) {
        if(historyItem != null) {
            this.sortItems(historyItem);
            this.view.showItemDetail(historyItem);
        }
    }

    private String formatMonthYear(Date inputDate) {
        return this.monthYearFormat.format(inputDate);
    }

    private ArrayList filterByDay(Date target) {
        ArrayList result = new ArrayList();

        if(this.historyItems != null) {
            // A null key gives an empty result. An item matches when its date string, parsed with
            // dayTimeFormat, gives the same dd/MM/yyyy text as the target.
            String key = DateUtils.formatDate(target, this.dayFormat);
            if(key != null) {
                for(Object item : this.historyItems) {
                    WalletHistoryItem walletHistoryItem = (WalletHistoryItem) item;
                    String itemKey = DateUtils.reformatDate(walletHistoryItem.getDate(), this.dayTimeFormat, this.dayFormat);
                    if(key.equalsIgnoreCase(itemKey)) result.add(walletHistoryItem);
                }
            }
        }

        return result;
    }

    private ArrayList filterByMonth(Date target) {
        ArrayList result = new ArrayList();

        if(this.historyItems != null) {
            // Same matching as filterByDay, but on MM/yyyy text, so every snapshot of the target's
            // month is kept.
            String key = DateUtils.formatDate(target, this.monthFormat);
            if(key != null) {
                for(Object item : this.historyItems) {
                    WalletHistoryItem walletHistoryItem = (WalletHistoryItem) item;
                    String itemKey = DateUtils.reformatDate(walletHistoryItem.getDate(), this.dayTimeFormat, this.monthFormat);
                    if(key.equalsIgnoreCase(itemKey)) result.add(walletHistoryItem);
                }
            }
        }

        return result;
    }

    /**
     * Works out a currency pair for a balance line from the account type, checks which way round
     * that market exists, and opens it; a null or empty currency does nothing.
     */
    private void chooseConversion(CurrencyBalanceItem selectedItem) {

        String sourceSymbol = selectedItem.getCurrency();
        if(sourceSymbol != null && !sourceSymbol.isEmpty()) {

            String accountType = this.exchangeOnly ? "EXCHANGE" : this.marketType;

            // USD is the default target; the branches below may replace it, and a market type
            // outside the four known ones clears it.
            String targetSymbol = "USD";

            if(this.exchangeOnly) {
                if(sourceSymbol.equalsIgnoreCase("USD")) {}
            } else if(this.marketType.equalsIgnoreCase("EXCHANGE")) {
                // On EXCHANGE, BTC pairs with USDT and every other currency pairs with BTC; for
                // example, ETH gives target BTC.
                if(sourceSymbol.equalsIgnoreCase("BTC")) {
                    targetSymbol = "USDT";
                } else {
                    targetSymbol = "BTC";
                }
            } else if(this.marketType.equalsIgnoreCase("MARGIN")) {
                // When the item has a trading market, margin accounts pair the currency with that
                // market; otherwise the target stays USD.
                if(selectedItem.isWithTradingMarket()) {
                    targetSymbol = selectedItem.getTradingMarket();
                } else {
                    if(sourceSymbol.equalsIgnoreCase("USD")) {}
                }
            } else if(this.marketType.equalsIgnoreCase("MARGIN_ISO")) {
                if(selectedItem.isWithTradingMarket()) {
                    targetSymbol = selectedItem.getTradingMarket();
                } else {
                    if(sourceSymbol.equalsIgnoreCase("USD")) {}
                }
            } else if(this.marketType.equalsIgnoreCase("FUTURES")) {
                if(selectedItem.isWithTradingMarket()) {
                    // Futures rename the source through convertSymbol before pairing it with the
                    // item's trading market. Without a trading market, BTC keeps USD and any other
                    // currency pairs with BTC.
                    sourceSymbol = this.converter.convertSymbol(sourceSymbol, this.marketType);
                    targetSymbol = selectedItem.getTradingMarket();
                } else if(!sourceSymbol.equalsIgnoreCase("BTC")) {
                    targetSymbol = "BTC";
                }
            } else {
                targetSymbol = "";
            }

            // 1 and -1 give the order in which the pair is opened; any other value retries with the pair currency
            int direction = this.walletService.getMarketDirection(targetSymbol, sourceSymbol, accountType);

            if(direction == 1) {
                this.startConversion(sourceSymbol, targetSymbol, accountType);
            } else if(direction == -1) {
                this.startConversion(targetSymbol, sourceSymbol, accountType);
            } else {
                // The fallback uses the item's trading market even if that was the target just
                // tried; if the second lookup also returns neither 1 nor -1, no market opens.
                targetSymbol = selectedItem.getTradingMarket();
                direction = this.walletService.getMarketDirection(targetSymbol, sourceSymbol, accountType);
                if(direction == 1) {
                    this.startConversion(sourceSymbol, targetSymbol, accountType);
                } else if(direction == -1) {
                    this.startConversion(targetSymbol, sourceSymbol, accountType);
                }
            }

        }

    }

    private void startConversion(String sourceSymbol, String targetSymbol, String accountType) {
        Navigator.openMarket(this.activity, sourceSymbol, targetSymbol, accountType);
    }

    public void openConversion(CurrencyBalanceItem value) {
        this.chooseConversion(value);
    }

    public void showEntryOptions() {
        this.view.showEntryOptions();
    }

    public void initView() {
        this.updateHeader();
    }

    /**
     * The analytics event is logged whether or not an entry was selected; a deletion triggers a
     * full reload, which shows the loader.
     */
    public void deleteSelectedEntry() {
        if(this.selectedItem != null) {
            this.walletService.deleteHistoryItem(selectedItem);
            this.reloadHistory();
        }

        AnalyticsEvents.logSimpleEvent(this.context, "wallet_history_detail_delete_entry");
    }

    public void stop() {
        this.loading = true;
    }

    /**
     * In calendar mode, moves the chart to the first snapshot of the chosen day, or clears the
     * detail panel when that day has none.
     */
    public void selectCalendarDate(Date value) {
        if(value != null) {
            // compareTo checks for an equal instant, so picking the same date twice does the work
            // only once.
            if(this.selectedCalendarDate == null || (this.selectedCalendarDate.compareTo(value) != 0)) {
                AnalyticsEvents.logSimpleEvent(this.context, "wallet_history_select_calendar_date");
                this.selectedCalendarDate = value;
                if(!this.chartMode) {
                    ArrayList filteredItems = this.filterByDay(value);

                    if(!filteredItems.isEmpty()) {
                        WalletHistoryItem targetItem = (WalletHistoryItem) filteredItems.get(0);
                        int index = -1;
                        for(int i = 0; i < this.chartItems.size(); i++) {
                            WalletHistoryItem historyItem = (WalletHistoryItem) this.chartItems.get(i);
                            // Identity comparison works because historyItems holds the very
                            // objects taken from chartItems; the loop keeps the last match.
                            if(targetItem == historyItem) index = i;
                        }

                        if(index != -1) {
                            this.view.selectChartIndex(index);
                        }
                    } else {
                        // A day with no entries clears the detail panel.
                        this.clearSelectedItem();
                    }
                }
            }
        }
    }

    public void selectMonth(Date value) {
        // Regrouping happens before the date is selected, so the calendar groups for the new month
        // are in place first.
        this.selectedDate = value;
        this.groupByDate(this.selectedDate);
        this.selectCalendarDate(this.selectedDate);
        String label = this.formatMonthYear(this.selectedDate);

        this.view.setMonthLabel(label);
    }

    public void clearSelectedItem() {
        this.selectedItem = null;
        this.view.showItemDetail(null);
    }

    public void selectChartItem(int index) {
        // Only the upper bound is checked, so callers must pass a non-negative index.
        if(chartItems.size() > index) {
            // The view is told to unselect the previous item before the new one replaces it.
            if(this.selectedItem != null) this.view.unselectCurrentItem();
            this.selectedItem = (WalletHistoryItem) this.chartItems.get(index);

            this.showItem(this.selectedItem);

            if(chartMode) {
                // The calendar follows the chart only in chart mode.
                Date selectedDate = DateUtils.parseDate(this.selectedItem.getDate(), this.dayTimeFormat);
                this.view.setCalendarDate(selectedDate);
            }

            AnalyticsEvents.logSimpleEvent(this.context, "wallet_history_select_chart_date");
        }
    }

    public void toggleNameSort() {

        // From a price or holdings order this lands on name_top_down; only a second call flips it
        // to descending. The holdings and price toggles below behave the same way with their own
        // pair of keys.
        if(this.sortOrder.equalsIgnoreCase("name_top_down")) {
            this.sortOrder = "name_down_top";
        } else {
            this.sortOrder = "name_top_down";
        }

        // With no selection, showItem does nothing, so only the view's sort indicator changes.
        this.view.updateSortOrder(this.selectedItem, this.sortOrder);

        this.showItem(this.selectedItem);
    }

    public void confirmResetProfits() {
        if(this.view != null) {
            String message = this.context.getString(R.string.wallet_history_confirm_reset_profits_message);
            this.view.showResetProfitsConfirmation(message);
        }
    }

    public void toggleHoldingsSort() {

        if(this.sortOrder.equalsIgnoreCase("holdings_top_down")) {
            this.sortOrder = "holdings_down_top";
        } else {
            this.sortOrder = "holdings_top_down";
        }

        this.view.updateSortOrder(this.selectedItem, this.sortOrder);

        this.showItem(this.selectedItem);
    }

    public void closeDatePicker() {
        this.view.hideDatePicker();
    }

    public void togglePriceSort() {

        if(this.sortOrder.equalsIgnoreCase("price_top_down")) {
            this.sortOrder = "price_down_top";
        } else {
            this.sortOrder = "price_top_down";
        }

        this.view.updateSortOrder(this.selectedItem, this.sortOrder);

        this.showItem(this.selectedItem);
    }

    public void showCalendarMode() {
        this.chartMode = false;

        this.view.showCalendar();
        this.view.hideChart();
        this.view.showDatePicker();
        this.view.selectCalendarTab();

        AnalyticsEvents.logSimpleEvent(this.context, "wallet_history_detail_show_calendar");
    }

    public void showChartMode() {
        this.chartMode = true;

        this.view.showChart();
        this.view.hideCalendar();
        this.view.hideDatePicker();
        this.view.selectChartTab();

        // Without a selection, the chart jumps to the latest entry
        if(this.selectedItem == null) {
            if(this.chartItems != null && this.chartItems.size() > 0) {
                this.view.selectChartIndex(this.chartItems.size() - 1);
            }
        }

        AnalyticsEvents.logSimpleEvent(this.context, "wallet_history_detail_show_chart");
    }

    public void resume() {
    }

    /**
     * Both reload paths call loadHistory, which shows the loader itself; they differ only in when
     * the extra showLoading call runs.
     */
    public void reloadHistory() {
        this.view.showLoading();
        this.loadHistory();
    }

    public void refreshHistory() {
        this.loadHistory();
        this.view.showLoading();
    }

    /**
     * Comparators for the balances of a snapshot. Name comparators place items with a null
     * currency last.
     */
    public class NameAscComparator implements Comparator<CurrencyBalanceItem> {
        public int compare(CurrencyBalanceItem left, CurrencyBalanceItem right) {
            return compareByName(left, right);
        }

        /**
         * Two non-null currencies are compared with case-sensitive String.compareTo, and two nulls
         * compare equal.
         */
        public int compareByName(CurrencyBalanceItem left, CurrencyBalanceItem right) {
            int result = -1;
            if(left.getCurrency() != null && right.getCurrency() != null) result = left.getCurrency().compareTo(right.getCurrency());
            else if(left.getCurrency() == null) result = right.getCurrency() == null ? 0 : 1;
            return result;
        }
    }

    public class NameDescComparator implements Comparator<CurrencyBalanceItem> {
        public int compare(CurrencyBalanceItem left, CurrencyBalanceItem right) {
            return compareByNameDesc(left, right);
        }

        public int compareByNameDesc(CurrencyBalanceItem left, CurrencyBalanceItem right) {
            int result = -1;
            // Swapping operands reverses the string order, while the null checks match the
            // ascending comparator.
            if(right.getCurrency() != null && left.getCurrency() != null) result = right.getCurrency().compareTo(left.getCurrency());
            else if(left.getCurrency() == null) result = right.getCurrency() == null ? 0 : 1;
            return result;
        }
    }

    /**
     * Puts the higher getPriceFiat first: left 5.0 against right 2.0 returns -1. Equal prices, and
     * any comparison involving NaN, return 0.
     */
    public class PriceAscComparator implements Comparator<CurrencyBalanceItem> {
        public int compare(CurrencyBalanceItem left, CurrencyBalanceItem right) {
            return compareByPrice(left, right);
        }

        public int compareByPrice(CurrencyBalanceItem left, CurrencyBalanceItem right) {
            int result = 0;
            if(left.getPriceFiat() > right.getPriceFiat()) result = -1;
            if(left.getPriceFiat() < right.getPriceFiat()) result = 1;
            return result;
        }
    }

    /**
     * Lower fiat price first; the mirror image of PriceAscComparator.
     */
    public class PriceDescComparator implements Comparator<CurrencyBalanceItem> {
        public int compare(CurrencyBalanceItem left, CurrencyBalanceItem right) {
            return compareByPriceDesc(left, right);
        }

        public int compareByPriceDesc(CurrencyBalanceItem left, CurrencyBalanceItem right) {
            int result = 0;
            if(right.getPriceFiat() > left.getPriceFiat()) result = -1;
            if(right.getPriceFiat() < left.getPriceFiat()) result = 1;
            return result;
        }
    }

    /**
     * Orders by getBalanceFiat with the largest holdings first, the order the presenter starts in
     * through holdings_top_down; a balance of 10.0 against 3.0 returns -1.
     */
    public class HoldingsAscComparator implements Comparator<CurrencyBalanceItem> {
        public int compare(CurrencyBalanceItem left, CurrencyBalanceItem right) {
            return compareByHoldings(left, right);
        }

        public int compareByHoldings(CurrencyBalanceItem left, CurrencyBalanceItem right) {
            int result = 0;
            if(left.getBalanceFiat() > right.getBalanceFiat()) result = -1;
            if(left.getBalanceFiat() < right.getBalanceFiat()) result = 1;
            return result;
        }
    }

    /**
     * Smallest fiat balance first; ties return 0.
     */
    public class HoldingsDescComparator implements Comparator<CurrencyBalanceItem> {
        public int compare(CurrencyBalanceItem left, CurrencyBalanceItem right) {
            return compareByHoldingsDesc(left, right);
        }

        public int compareByHoldingsDesc(CurrencyBalanceItem left, CurrencyBalanceItem right) {
            int result = 0;
            if(right.getBalanceFiat() > left.getBalanceFiat()) result = -1;
            if(right.getBalanceFiat() < left.getBalanceFiat()) result = 1;
            return result;
        }
    }

}
