/*
 * Loads the margin balances of the account, keeps them sorted, filters them by search text for
 * display, and drives a repay flow for one selected coin. The account type is read once at
 * construction and picks isolated or cross loading; initialize, onRefresh and onRetry all reach
 * loadBalances, whose callback refills balanceItems, sorts it, filters it and refreshes the
 * selected coin from the new data. Sort order, search text, selected item, repay amount and pair
 * key are shared state that later calls read. Repaying takes two steps in order:
 * onRepayAmountEntered validates and asks for confirmation, then onRepayConfirmed places the order
 * and reloads on success. Once markDestroyed sets the inherited loading flag, load and repay
 * callbacks drop their results.
 */
package app.trading.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.account.ui.OrderUpdateListener;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks2.ErrorOnlyNotifier9;
import app.callbacks2.MarginBalanceCallback;
import app.chart.service.OrdersInteractor;
import app.chart.service.WalletBalanceManager;
import app.connectivity.ConnectivityMonitor;
import app.util.TradingConstants;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarginBalanceResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarginBalancePresenter extends BasePresenter {

    /**
     * Coin shown in the detail panel; after a reload it is replaced by the matching item from the
     * new list, so its figures stay current.
     */
    private CurrencyBalanceItem selectedItem;
    private OrderUpdateListener view;
    protected Context context;
    protected AppCompatActivity activity;
    private WalletBalanceManager marginApi;
    private OrdersInteractor walletApi;
    private BillingController preferences;
    /**
     * Read once from the billing preferences; only "MARGIN_ISO" (any case) selects isolated
     * loading.
     */
    private String marginType = "";
    /**
     * One of "name_top_down", "name_down_top", "balance_down" or "balance_top"; sortBalances
     * leaves the list unchanged for any other value.
     */
    private String sortOrder;
    private String searchText;
    /**
     * Full sorted result of the last load; the filtered view list is derived from it and never
     * stored.
     */
    private ArrayList balanceItems;
    /**
     * Borrowed plus interest of the selected coin, computed in selectItem and read back by
     * onShowTotal.
     */
    private double totalBalance;
    /**
     * Set only after validation in onRepayAmountEntered, so onRepayConfirmed always sends an
     * amount in (0, 999999].
     */
    private double repayAmount;
    /**
     * Symbol pair built in selectConvertedItem; stays empty for selections made only through
     * selectItem, as in cross mode.
     */
    private String pairKey = "";

    /**
     * Defaults to largest balance first and an empty search, which matches every item with a
     * non-null name. Because the account type is read here, a later change of account type needs a
     * new presenter.
     */
    public MarginBalancePresenter(OrderUpdateListener view, Context context, AppCompatActivity activity) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.walletApi = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.marginApi = new WalletBalanceManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.preferences = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        sortOrder = "balance_down";
        searchText = "";
        balanceItems = new ArrayList<>();
        marginType = preferences.getAccountType();
    }

    /**
     * Used after a sort change so the visible list is rebuilt in the new order with the current
     * search text.
     */
    private void reapplyFilter() {
        applyFilter(searchText);
    }

    /**
     * Any account type other than "MARGIN_ISO", including an empty one, loads cross balances.
     */
    private void loadBalances() {
        if (marginType.equalsIgnoreCase("MARGIN_ISO")) {
            loadIsolatedBalances();
        } else {
            loadCrossBalances();
        }
    }

    /**
     * Fetches cross margin balances, then in the callback replaces balanceItems, sorts and filters
     * them for updateBalanceList, and re-selects the previously selected coin if it is still
     * present.
     */
    private void loadCrossBalances() {
        view.showLoading();
        view.hideEmptyView();
        view.hideEmptyView();
        marginApi.fetchMarginBalance(false, new MarginBalanceCallback() {
            @Override
            public void onResult(MarginBalanceResponse response, GenericError error) {
                if(view != null) {
                    // The loading flag is set by markDestroyed, so a result arriving after
                    // teardown touches neither the list nor the view.
                    if(!loading) {
                        balanceItems.clear();
                        // A response with no error but a null balance list is handled as a
                        // failure, with an empty list and a fallback message.
                        if(error == null && response.getBalances() != null) {
                            balanceItems.addAll(response.getBalances());
                            sortBalances();
                            ArrayList visibleItems = new ArrayList();
                            // The same filter as applyFilter; with empty search text contains("")
                            // is true, so every item with a currency or long name passes.
                            String lowerSearchText = searchText.toLowerCase();
                            Iterator itemIterator = balanceItems.iterator();

                            while(itemIterator.hasNext()) {
                                CurrencyBalanceItem item = (CurrencyBalanceItem)itemIterator.next();
                                // An item passes if either its symbol or its long name contains
                                // the text, case-insensitively; an item with both null is dropped.
                                if(item.getCurrency() != null && item.getCurrency().toLowerCase().contains(lowerSearchText) || item.getCurrencyLong() != null && item.getCurrencyLong().toLowerCase().contains(lowerSearchText)) {
                                    visibleItems.add(item);
                                }
                            }

                            view.updateBalanceList(visibleItems, sortOrder);
                            view.hideLoading();
                            // Matches on symbol alone, case-insensitively, so the selected panel
                            // is refreshed with the reloaded figures and total.
                            if(MarginBalancePresenter.this.selectedItem != null) {
                                Iterator matchIterator = balanceItems.iterator();

                                while(matchIterator.hasNext()) {
                                    CurrencyBalanceItem item = (CurrencyBalanceItem)matchIterator.next();
                                    if(item.getCurrency().equalsIgnoreCase(MarginBalancePresenter.this.selectedItem.getCurrency())) {
                                        MarginBalancePresenter.this.selectedItem = item;
                                        MarginBalancePresenter.this.selectItem(item);
                                    }
                                }
                            }
                        } else {
                            view.hideEmptyView();
                            view.hideLoading();
                            view.updateBalanceList(new ArrayList(), sortOrder);
                            // The three listed codes show the server message as it is; every other
                            // error goes through showLoadError, which may swap in a connection or
                            // API key message.
                            if(error != null) {
                                if(error.getErrorCode() != null) {
                                    if(!error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") && !error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") && !error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000")) {
                                        showLoadError(error.getErrorMessage());
                                    } else {
                                        view.showError(error.getErrorMessage());
                                    }
                                } else {
                                    // No error code means no message is trusted, so the empty
                                    // string makes showLoadError fall back to its own text.
                                    showLoadError("");
                                }
                            } else {
                                showLoadError("");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Like the cross load, but the filtered list goes to showMarginBalanceList and re-selection
     * matches on the currency and trading market pair.
     */
    private void loadIsolatedBalances() {
        view.showLoading();
        view.hideEmptyView();
        view.hideEmptyView();
        marginApi.fetchIsolatedMarginBalanceDefault(false, new MarginBalanceCallback() {
            @Override
            public void onResult(MarginBalanceResponse response, GenericError error) {
                if(view != null) {
                    if(!loading) {
                        balanceItems.clear();
                        if(error == null && response.getBalances() != null) {
                            balanceItems.addAll(response.getBalances());
                            sortBalances();
                            ArrayList visibleItems = new ArrayList();
                            String lowerSearchText = searchText.toLowerCase();
                            Iterator itemIterator = balanceItems.iterator();

                            while(itemIterator.hasNext()) {
                                CurrencyBalanceItem item = (CurrencyBalanceItem)itemIterator.next();
                                if(item.getCurrency() != null && item.getCurrency().toLowerCase().contains(lowerSearchText) || item.getCurrencyLong() != null && item.getCurrencyLong().toLowerCase().contains(lowerSearchText)) {
                                    visibleItems.add(item);
                                }
                            }

                            view.showMarginBalanceList(visibleItems, sortOrder);
                            view.hideLoading();
                            if(MarginBalancePresenter.this.selectedItem != null) {
                                Iterator matchIterator;
                                CurrencyBalanceItem item;
                                // An inverse selection was stored swapped by selectConvertedItem,
                                // so here the item is found with currency and trading market
                                // crossed, then swapped again when it is re-selected.
                                if(selectedItem.getTradingMarket() != null && !MarginBalancePresenter.this.selectedItem.getTradingMarket().isEmpty()) {
                                    if(selectedItem.isInverse()) {
                                        matchIterator = balanceItems.iterator();

                                        while(matchIterator.hasNext()) {
                                            item = (CurrencyBalanceItem)matchIterator.next();
                                            if(item.getCurrency().equalsIgnoreCase(MarginBalancePresenter.this.selectedItem.getTradingMarket()) && item.getTradingMarket().equalsIgnoreCase(MarginBalancePresenter.this.selectedItem.getCurrency())) {
                                                MarginBalancePresenter.this.selectConvertedItem(item, MarginBalancePresenter.this.selectedItem.isInverse());
                                            }
                                        }
                                    } else {
                                        matchIterator = balanceItems.iterator();

                                        while(matchIterator.hasNext()) {
                                            item = (CurrencyBalanceItem)matchIterator.next();
                                            if(item.getCurrency().equalsIgnoreCase(MarginBalancePresenter.this.selectedItem.getCurrency()) && item.getTradingMarket().equalsIgnoreCase(MarginBalancePresenter.this.selectedItem.getTradingMarket())) {
                                                MarginBalancePresenter.this.selectConvertedItem(item, MarginBalancePresenter.this.selectedItem.isInverse());
                                            }
                                        }
                                    }
                                } else {
                                    // A selected coin with no trading market is matched on
                                    // currency alone.
                                    matchIterator = balanceItems.iterator();

                                    while(matchIterator.hasNext()) {
                                        item = (CurrencyBalanceItem)matchIterator.next();
                                        if(item.getCurrency().equalsIgnoreCase(MarginBalancePresenter.this.selectedItem.getCurrency())) {
                                            MarginBalancePresenter.this.selectConvertedItem(item, MarginBalancePresenter.this.selectedItem.isInverse());
                                        }
                                    }
                                }
                            }
                        } else {
                            view.hideEmptyView();
                            view.hideLoading();
                            view.showMarginBalanceList(new ArrayList(), sortOrder);
                            if(error != null) {
                                if(error.getErrorCode() != null) {
                                    if(!error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") && !error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") && !error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000")) {
                                        showLoadError(error.getErrorMessage());
                                    } else {
                                        view.showError(error.getErrorMessage());
                                    }
                                } else {
                                    showLoadError("");
                                }
                            } else {
                                showLoadError("");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the repay for the given amount, currency and pair; success shows the completion
     * message and reloads balances of the current account type, so the selected coin is refreshed
     * too.
     */
    private void repay(double repayAmount, String baseCurrency, String pairKey) {
        view.showLoading();
        walletApi.placeLimitOrder(repayAmount, baseCurrency, pairKey, new ErrorOnlyNotifier9() {
            @Override
            public void onResult(GenericError error) {
                if(view != null) {
                    if(!loading) {
                        view.hideLoading();
                        if(error == null) {
                            showRepaySuccess();
                            loadBalances();
                        } else {
                            String errorMessage = error.getErrorMessage();
                            // An error with a null or empty message still tells the user
                            // something, using the generic error text.
                            if(errorMessage == null || errorMessage.isEmpty()) {
                                errorMessage = context.getString(R.string.generic_error);
                            }

                            showMessage(errorMessage);
                        }
                    }
                }
            }
        });
    }

    private void showMessage(String message) {
        view.showMessage(message);
    }

    /**
     * Order of precedence: no network wins over a missing API key, which wins over an empty
     * message; the given message is shown only when the network is up and a key exists.
     */
    private void showLoadError(String message) {
        if(!ConnectivityMonitor.getOrCreateInstance(context).isNetworkAvailable()) {
            message = context.getString(R.string.connection_error);
        } else if(!walletApi.hasApiKey()) {
            message = context.getString(R.string.wallet_api_key_error);
        } else if(message == null || message.isEmpty()) {
            message = context.getString(R.string.generic_data_error);
        }

        view.showError(message);
    }

    /**
     * The amount string comes first and the currency second, matching the order of the
     * placeholders in the confirmation resource.
     */
    private void confirmRepay(String repayAmount, String baseCurrency) {
        String message = String.format(context.getString(R.string.repay_balance_confirmation_message), new Object[]{repayAmount, baseCurrency});
        view.showConfirmationDialog(message);
    }

    private void showRepaySuccess() {
        String message = context.getString(R.string.repay_balance_completed_ok_message);
        view.showMessage(message);
    }

    /**
     * Sorts balanceItems in place; because applyFilter hands balanceItems itself to the view when
     * the search is empty, the view then sees this order directly.
     */
    private void sortBalances() {
        if(sortOrder != null && balanceItems != null) {
            if(sortOrder.equalsIgnoreCase("name_top_down")) {
                Collections.sort(balanceItems, new MarginBalancePresenter.NameAscComparator());
            } else if(sortOrder.equalsIgnoreCase("name_down_top")) {
                Collections.sort(balanceItems, new MarginBalancePresenter.NameDescComparator());
            } else if(sortOrder.equalsIgnoreCase("balance_down")) {
                Collections.sort(balanceItems, new MarginBalancePresenter.BalanceDescComparator());
            } else if(sortOrder.equalsIgnoreCase("balance_top")) {
                Collections.sort(balanceItems, new MarginBalancePresenter.BalanceAscComparator());
            }

        }
    }

    /**
     * The units field is cleared before the new coin is shown. Example: borrowed 2.0 and interest
     * 0.05 give a total of 2.05.
     */
    private void selectItem(CurrencyBalanceItem item) {
        if(item != null) {
            selectedItem = item;
            view.clearUnitsValue();
            totalBalance = selectedItem.getBorrowed() + selectedItem.getInterest();
            view.showSelectedCoin(selectedItem.getCurrencyLong(), selectedItem.getCurrency(), selectedItem.getAvailable(), selectedItem.getInterest(), selectedItem.getBorrowed(), totalBalance);
        }

    }

    private void hideProgress() {
        view.hideLoading();
    }

    /**
     * First load, once the view is built: its balance list, then the balances of the account type
     * read at construction.
     */
    public void initialize() {
        view.setupBalanceList();
        loadBalances();
    }

    public void onStart() {
    }

    public void onRefresh() {
        view.hideEmptyView();
        view.showLoading();
        loadBalances();
    }

    public void onRetry() {
        view.hideEmptyView();
        view.showLoading();
        loadBalances();
    }

    /**
     * Empty text sends balanceItems itself, not a copy; other text builds a new list of matches.
     * Results always go to updateBalanceList, whatever the account type.
     */
    public void applyFilter(String searchText) {
        this.searchText = searchText;
        view.showLoading();
        if(this.searchText.isEmpty()) {
            view.updateBalanceList(balanceItems, sortOrder);
        } else {
            ArrayList visibleItems = new ArrayList();
            String lowerSearchText = this.searchText.toLowerCase();
            if(balanceItems != null) {
                Iterator itemIterator = balanceItems.iterator();

                while(itemIterator.hasNext()) {
                    CurrencyBalanceItem item = (CurrencyBalanceItem)itemIterator.next();
                    if(item.getCurrency() != null && item.getCurrency().toLowerCase().contains(lowerSearchText) || item.getCurrencyLong() != null && item.getCurrencyLong().toLowerCase().contains(lowerSearchText)) {
                        visibleItems.add(item);
                    }
                }
            }

            view.updateBalanceList(visibleItems, sortOrder);
        }

        view.hideLoading();
    }

    public void onCancel() {
        hideProgress();
    }

    /**
     * Nothing here clears the flag again, so every later load or repay callback on this presenter
     * is ignored.
     */
    public void markDestroyed() {
        loading = true;
    }

    /**
     * Does nothing while no coin is selected. Text that does not parse as a number leaves the
     * amount at 0, which leads to the missing units message.
     */
    public void onRepayAmountEntered(String amountText) {
        if(selectedItem != null) {
            double amount = 0.0D;

            try {
                amount = Double.valueOf(amountText).doubleValue();
            } catch (NumberFormatException ignored) {
                ;
            }

            // Zero and negative values are rejected here.
            if(amount <= 0.0D) {
                view.showMissingUnitsMessage();
            } else if(amount > 999999.0D) {
                view.showInvalidAmountMessage();
            } else {
                repayAmount = amount;
                // The scale of 10 with HALF_DOWN tidies binary noise, then the formatter cuts down
                // to 2 to 8 decimals. Example: 1.5 shows as "1.50", and 0.123456789 becomes
                // 0.1234567890 and then "0.12345678".
                BigDecimal bd = (new BigDecimal(repayAmount)).setScale(10, RoundingMode.HALF_DOWN);
                DecimalFormat sdfNumber = (DecimalFormat)NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                sdfNumber.setRoundingMode(RoundingMode.DOWN);
                sdfNumber.applyPattern("0.00######");
                confirmRepay(sdfNumber.format(bd), selectedItem.getCurrency());
            }
        }
    }

    /**
     * Needs a selected coin and a repayAmount stored by onRepayAmountEntered, so it must follow a
     * confirmed prompt from that method.
     */
    public void onRepayConfirmed() {
        String baseCurrency = selectedItem.getCurrency();
        String pairKey = this.pairKey;
        repay(repayAmount, baseCurrency, pairKey);
    }

    /**
     * Sets pairKey to currency plus trading market, e.g. "ABC" and "XYZ" give "ABCXYZ", or empty
     * when there is no trading market; then selects the item, swapped first when inverse is true.
     */
    public void selectConvertedItem(CurrencyBalanceItem item, boolean inverse) {
        if(item != null) {
            String tradingMarket = item.getTradingMarket();
            pairKey = tradingMarket != null ? item.getCurrency() + tradingMarket : "";
            if(inverse) {
                // Build a swapped item so the trading market side is shown as the currency
                String tradingMarketLong = item.getTradingMarketLong();
                // Both the constructor's available value and setAvailable use the trading market's
                // available amount, so the swapped item shows the market side's funds.
                double available = item.getTradingMarketAvailable();
                String currency = item.getTradingMarket();
                String priceSymbol = item.getCurrency();
                double priceAvailable = item.getTradingMarketAvailable();
                double priceBorrowed = item.getTrMarketBorrowed();
                double priceInterests = item.getTrInterest();
                // With no trading market to swap to, the item keeps its own symbol and long name,
                // but still takes the market-side figures and the inverse flag.
                if(currency == null || currency.isEmpty()) {
                    tradingMarketLong = item.getCurrencyLong();
                    currency = priceSymbol;
                }

                item = new CurrencyBalanceItem(currency, tradingMarketLong, available);
                item.setTradingMarket(priceSymbol);
                item.setAvailable(priceAvailable);
                item.setBorrowed(priceBorrowed);
                item.setInterest(priceInterests);
                item.setInverse(true);
            }

            selectItem(item);
        }

    }

    /**
     * From balance_down it switches to balance_top; from any other order, including a name sort,
     * it switches to balance_down.
     */
    public void toggleBalanceSort() {
        if(sortOrder.equalsIgnoreCase("balance_down")) {
            sortOrder = "balance_top";
        } else {
            sortOrder = "balance_down";
        }

        sortBalances();
        reapplyFilter();
    }

    /**
     * From name_top_down it switches to name_down_top; from any other order it switches to
     * name_top_down.
     */
    public void toggleNameSort() {
        if(sortOrder.equalsIgnoreCase("name_top_down")) {
            sortOrder = "name_down_top";
        } else {
            sortOrder = "name_top_down";
        }

        sortBalances();
        reapplyFilter();
    }

    /**
     * Fills the units field with the borrowed plus interest total stored at the last selection;
     * does nothing with no coin selected.
     */
    public void onShowTotal() {
        if(selectedItem != null) {
            view.setUnitsValue(totalBalance);
        }

    }

    /**
     * Smaller balances come first; equal balances return 0, and since Collections.sort is stable
     * they keep their earlier relative order.
     */
    public class BalanceAscComparator implements Comparator {
        public BalanceAscComparator() {
        }

        public int compareBalancesAsc(CurrencyBalanceItem o1, CurrencyBalanceItem o2) {
            return o2.getBalance() > o1.getBalance()?-1:(o2.getBalance() < o1.getBalance()?1:0);
        }

        @Override
        public int compare(Object obj1, Object obj2) {
            return this.compareBalancesAsc((CurrencyBalanceItem)obj1, (CurrencyBalanceItem)obj2);
        }
    }

    /**
     * Larger balances come first; ties keep their earlier order.
     */
    public class BalanceDescComparator implements Comparator {
        public BalanceDescComparator() {
        }

        public int compareBalancesDesc(CurrencyBalanceItem o1, CurrencyBalanceItem o2) {
            return o1.getBalance() > o2.getBalance()?-1:(o1.getBalance() < o2.getBalance()?1:0);
        }

        @Override
        public int compare(Object obj1, Object obj2) {
            return this.compareBalancesDesc((CurrencyBalanceItem)obj1, (CurrencyBalanceItem)obj2);
        }
    }

    public class NameDescComparator implements Comparator {
        public NameDescComparator() {
        }

        public int compareNamesDesc(CurrencyBalanceItem o1, CurrencyBalanceItem o2) {
            // Items with a null currency are placed last.
            return o2.getCurrency() != null && o1.getCurrency() != null?o2.getCurrency().compareTo(o1.getCurrency()):(o1.getCurrency() != null?-1:(o2.getCurrency() != null?1:0));
        }

        @Override
        public int compare(Object obj1, Object obj2) {
            return this.compareNamesDesc((CurrencyBalanceItem)obj1, (CurrencyBalanceItem)obj2);
        }
    }

    /**
     * Uses String.compareTo, so the order is case-sensitive and uppercase symbols sort before
     * lowercase ones.
     */
    public class NameAscComparator implements Comparator {
        public NameAscComparator() {
        }

        public int compareNames(CurrencyBalanceItem o1, CurrencyBalanceItem o2) {
            // Items with a null currency are placed last.
            return o1.getCurrency() != null && o2.getCurrency() != null?o1.getCurrency().compareTo(o2.getCurrency()):(o1.getCurrency() != null?-1:(o2.getCurrency() != null?1:0));
        }

        @Override
        public int compare(Object obj1, Object obj2) {
            return this.compareNames((CurrencyBalanceItem)obj1, (CurrencyBalanceItem)obj2);
        }
    }
}
