/*
 * Drives a borrow screen: it loads cross or isolated margin balances depending on the margin mode
 * read at construction, sorts them and filters them by text, and lets the user pick an item, enter
 * an amount, confirm and submit a borrow. State is shared across calls: applyItem sets pair and
 * selectedItem, onAmountChanged stores amount, and onConfirmClicked uses both, so the expected
 * order is select, enter amount, confirm. Each async callback first checks that view is set and
 * that the inherited loading flag is false; markDestroyed sets that flag so late results are
 * dropped. After a successful borrow the list reloads and the selection is re-applied from the
 * fresh data.
 */
package app.trading.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarginBalanceResponse;

import app.account.ui.PendingTransferCallback;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks2.DoubleResultCallback;
import app.callbacks2.ErrorCallback;
import app.callbacks2.MarginBalanceCallback;
import app.chart.service.OrdersInteractor;
import app.chart.service.WalletBalanceManager;
import app.connectivity.ConnectivityMonitor;
import app.util.TradingConstants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BorrowBalancePresenter extends BasePresenter {
    private PendingTransferCallback view;
    /**
     * amount holds the last valid value from onAmountChanged and is what onConfirmClicked submits;
     * balance is the last max-borrowable value, reset to 0 each time a fetch starts so Max shows 0
     * until the reply arrives.
     */
    private double amount, balance;
    /**
     * sortMode takes one of name_top_down, name_down_top, balance_down or balance_top; filterText
     * is matched case-insensitively against currency code and long name; marginMode is read once
     * in the constructor, so a later change is not seen here.
     */
    private String sortMode, filterText, marginMode = "";
    /**
     * Concatenation of the applied item's currency and trading market, e.g. ETH and BTC give
     * ETHBTC; empty until applyItem runs.
     */
    private String pair = "";
    /**
     * Full sorted list from the last load; filtered results are built as new lists so this one
     * keeps every item. It is cleared at the start of each load result, so after a failed load it
     * is empty.
     */
    private ArrayList items;
    private WalletBalanceManager marginService;
    private OrdersInteractor borrowService;
    private BillingController walletService;
    /**
     * Kept across reloads so the same coin can be re-selected with fresh figures after the list
     * changes.
     */
    private CurrencyBalanceItem selectedItem;
    protected Context context;
    protected AppCompatActivity activity;

    public BorrowBalancePresenter(PendingTransferCallback view, Context context, AppCompatActivity activity) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());

        this.view = view;
        this.context = context;
        this.activity = activity;

        borrowService = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        marginService = new WalletBalanceManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        walletService = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        sortMode = "balance_down";
        filterText = "";
        items = new ArrayList<CurrencyBalanceItem>();

        marginMode = walletService.getMarginMode();
    }

    private void reapplyFilter() {
        filterItems(filterText);
    }

    private void loadBalances() {
        // Only MARGIN_ISO, in any case, selects isolated loading; every other value, including
        // empty, loads cross balances.
        if (marginMode.equalsIgnoreCase("MARGIN_ISO")){
            loadIsolatedBalances();
        }
        else{
            loadCrossBalances();
        }
    }

    private void borrowBalance(double borrowAmount, String asset, String pair) {
        view.showLoading();
        // The result is dropped if markDestroyed has run. On success the whole list reloads, which
        // also re-applies the current selection; an error with a null or empty message falls back
        // to the generic text.
        borrowService.cancelOrderWithRate(borrowAmount, asset, pair, new ErrorCallback() {
            @Override
            public void onResult(GenericError error) {
                if (view != null && loading == false) {
                    view.hideLoading();
                    if (error == null) {
                        showSuccess();
                        loadBalances();
                    } else {
                        String errorMsg = error.getErrorMessage();
                        if (errorMsg == null || errorMsg.isEmpty()) {
                            errorMsg = context.getString(R.string.generic_error);
                        }
                        showBorrowError(errorMsg);
                    }
                }
            }
        });
    }

    private void loadCrossBalances() {
        view.showLoading();
        view.hideEmptyView();
        view.clearUnitsValue();
        // Filtering is repeated here rather than through filterItems so the current search text
        // survives the reload; an empty filter matches every item because contains("") is true.
        marginService.fetchMarginBalance(false, new MarginBalanceCallback() {
            @Override
            public void onResult(MarginBalanceResponse response, GenericError error) {
                if (view != null && loading == false) {
                    items.clear();
                    if (error == null && response.getBalances() != null) {
                        items.addAll(response.getBalances());
                        sortItems();
                        ArrayList newItems = new ArrayList();
                        String filter = filterText.toLowerCase();
                        for (CurrencyBalanceItem item : (ArrayList<CurrencyBalanceItem>) items) {
                            if ((item.getCurrency() != null && item.getCurrency().toLowerCase().contains(filter)) || (item.getCurrencyLong() != null && item.getCurrencyLong().toLowerCase().contains(filter))) {
                                newItems.add(item);
                            }
                        }
                        view.showBalances(newItems, sortMode);
                        view.hideLoading();
                        // Re-selection by currency code refreshes the selected item's borrowed
                        // amount and max borrowable value from the new data.
                        if (selectedItem != null) {
                            for (CurrencyBalanceItem item : (ArrayList<CurrencyBalanceItem>) items) {
                                if (item.getCurrency().equalsIgnoreCase(selectedItem.getCurrency())) {
                                    selectedItem = item;
                                    selectItem(item);
                                }
                            }
                        }
                    } else {
                        // An empty list is shown before the message so stale rows do not stay on
                        // screen.
                        view.clearUnitsValue();
                        view.hideLoading();
                        view.showBalances(new ArrayList<CurrencyBalanceItem>(), sortMode);
                        if (error != null) {
                            if (error.getErrorCode() != null) {
                                // Rate limit / unavailable errors are shown as they come
                                if (error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") || error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") || error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000")) {
                                    view.showError(error.getErrorMessage());
                                } else {
                                    // Other coded errors go through resolveError, which prefers
                                    // connectivity and API-key messages over the server text.
                                    resolveError(error.getErrorMessage());
                                }
                            } else {
                                // With no code or no error object, resolveError picks
                                // connectivity, API-key or generic data text.
                                resolveError("");
                            }
                        } else {
                            resolveError("");
                        }
                    }
                }
            }
        });
    }

    private void loadIsolatedBalances(){
        view.showLoading();
        view.hideEmptyView();
        view.clearUnitsValue();
        marginService.fetchIsolatedMarginBalanceDefault(false, new MarginBalanceCallback() {
            @Override
            public void onResult(MarginBalanceResponse response, GenericError error) {
                if (view != null && loading == false) {
                    items.clear();
                    if (error == null && response.getBalances() != null) {
                        items.addAll(response.getBalances());
                        sortItems();
                        ArrayList newItems = new ArrayList();
                        String filter = filterText.toLowerCase();
                        for (CurrencyBalanceItem item : (ArrayList<CurrencyBalanceItem>) items) {
                            if ((item.getCurrency() != null && item.getCurrency().toLowerCase().contains(filter)) || (item.getCurrencyLong() != null && item.getCurrencyLong().toLowerCase().contains(filter))) {
                                newItems.add(item);
                            }
                        }
                        // Isolated results go to showBorrowList instead of showBalances.
                        view.showBorrowList(newItems, sortMode);
                        view.hideLoading();
                        if (selectedItem != null) {
                            // A selection with a trading market must match on both currencies; one
                            // without matches on currency alone.
                            if(selectedItem.getTradingMarket() != null && !selectedItem.getTradingMarket().isEmpty()) {
                                // A swapped selection has its currencies in reverse order
                                if (selectedItem.isBTCBased()){
                                    for (CurrencyBalanceItem item : (ArrayList<CurrencyBalanceItem>) items) {
                                        // Here the item's currency is compared with the
                                        // selection's trading market and the item's trading market
                                        // with the selection's currency, the reverse of the branch
                                        // below.
                                        if (item.getCurrency().equalsIgnoreCase(selectedItem.getTradingMarket()) && item.getTradingMarket().equalsIgnoreCase(selectedItem.getCurrency())) {
                                            // isBTCBased of the old selection is passed as
                                            // applyItem's isIsolated flag, so the rebuilt
                                            // selection takes the same swapped or plain form.
                                            applyItem(item, selectedItem.isBTCBased());
                                        }
                                    }
                                }
                                else {
                                    for (CurrencyBalanceItem item : (ArrayList<CurrencyBalanceItem>) items) {
                                        if (item.getCurrency().equalsIgnoreCase(selectedItem.getCurrency()) && item.getTradingMarket().equalsIgnoreCase(selectedItem.getTradingMarket())) {
                                            applyItem(item, selectedItem.isBTCBased());
                                        }
                                    }
                                }
                            }
                            else {
                                for (CurrencyBalanceItem item : (ArrayList<CurrencyBalanceItem>) items) {
                                    if (item.getCurrency().equalsIgnoreCase(selectedItem.getCurrency())) {
                                        applyItem(item, selectedItem.isBTCBased());
                                    }
                                }
                            }
                        }
                    } else {
                        view.clearUnitsValue();
                        view.hideLoading();
                        view.showBorrowList(new ArrayList<CurrencyBalanceItem>(), sortMode);
                        if (error != null) {
                            if (error.getErrorCode() != null) {
                                // Rate limit / unavailable errors are shown as they come
                                if (error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") || error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") || error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000")) {
                                    view.showError(error.getErrorMessage());
                                } else {
                                    resolveError(error.getErrorMessage());
                                }
                            } else {
                                resolveError("");
                            }
                        } else {
                            resolveError("");
                        }
                    }
                }
            }
        });
    }

    private void fetchMaxBorrowable(String baseCurrency, String marketCurrency) {
        // The view and balance are zeroed before the request so a value from the previously
        // selected coin is not shown while waiting.
        view.showMaxBorrowed(0);
        balance = 0;
        borrowService.loadMarketPriceFor(baseCurrency, marketCurrency, new DoubleResultCallback() {
            @Override
            public void onResult(double val, GenericError error) {
                if (view != null && loading == false) {
                    // The value is shown and stored whether or not error is set.
                    view.showMaxBorrowed(val);
                    balance = val;
                }
            }
        });
    }

    private void showConfirmation(String formattedAmount, String asset) {
        // The resource string takes the formatted amount first and the asset second.
        String message = String.format(context.getString(R.string.borrow_balance_confirmation_message), formattedAmount, asset);
        view.showConfirm(message);
    }

    private void showSuccess() {
        String message = context.getString(R.string.borrow_balance_completed_ok_message);
        view.showNotice(message);
    }

    private void showBorrowError(String errorMessage) {
        view.showAlert(errorMessage);
    }

    /**
     * Precedence: no network gives the connection message, then missing API keys give the key
     * message, and only then is defaultMessage used, falling back to generic data text when it is
     * null or empty.
     */
    private void resolveError(String defaultMessage) {
        String errorMessage;
        ConnectivityMonitor connectivityMonitor = ConnectivityMonitor.getOrCreateInstance(context);
        if (!connectivityMonitor.isNetworkAvailable()) {
            errorMessage = context.getString(R.string.connection_error);
        }
        else {
            if (!borrowService.hasApiKeys()) {
                errorMessage = context.getString(R.string.wallet_api_key_error);
            }
            else {
                if (defaultMessage != null && !defaultMessage.isEmpty()) {
                    errorMessage = defaultMessage;
                } else {
                    errorMessage = context.getString(R.string.generic_data_error);
                }
            }
        }
        view.showError(errorMessage);
    }

    /**
     * Sorts items in place with the comparator for sortMode; an unknown mode leaves the order
     * unchanged. For balances 5, 2 and 9, balance_down gives 9, 5, 2 and balance_top gives 2, 5,
     * 9.
     */
    private void sortItems() {
        if (sortMode == null || items == null) {
            return;
        }
        if (sortMode.equalsIgnoreCase("name_top_down")) {
            Collections.sort(items, new NameAscComparator());
        } else if (sortMode.equalsIgnoreCase("name_down_top")) {
            Collections.sort(items, new NameDescComparator());
        } else if (sortMode.equalsIgnoreCase("balance_down")) {
            Collections.sort(items, new BalanceDescComparator());
        } else if (sortMode.equalsIgnoreCase("balance_top")) {
            Collections.sort(items, new BalanceAscComparator());
        }
    }

    private void selectItem(CurrencyBalanceItem balanceItem) {
        if (balanceItem == null) {
            return;
        }
        selectedItem = balanceItem;
        view.focusInputsDelayed();
        view.selectCoin(selectedItem.getCurrencyLong(), selectedItem.getCurrency(), selectedItem.getBorrowed());
        // pair is whatever applyItem last set; on the cross reload path, which calls selectItem
        // directly, it can still be empty.
        fetchMaxBorrowable(selectedItem.getCurrency(), pair);
    }

    private void hideProgress() {
        view.hideLoading();
    }

    public void onAmountChanged(String input) {
        if (selectedItem == null) {
            return;
        }
        // Input that is not a number leaves parsedAmount at 0 and is reported as invalid, like
        // zero or negative input.
        double parsedAmount = 0;
        try {
            parsedAmount = Double.valueOf(input);
        }
        catch (NumberFormatException ex) { }

        if (parsedAmount <= 0) {
            view.showInvalidAmountError();
        }
        else if (parsedAmount > 999999) {
            view.showInvalidAmountError();
        }
        else {
            amount = parsedAmount;
            // Scale 10 with HALF_DOWN, then the US-locale pattern keeps at least two and at most
            // eight decimals, cutting extra digits with DOWN: 0.5 shows as 0.50 and 1.123456789 as
            // 1.12345678.
            BigDecimal amountBD = new BigDecimal(amount).setScale(10, RoundingMode.HALF_DOWN);
            DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
            numberFormat.setRoundingMode(RoundingMode.DOWN);
            numberFormat.applyPattern("0.00######");
            String formattedAmount = numberFormat.format(amountBD);
            showConfirmation(formattedAmount, selectedItem.getCurrency());
        }
    }

    public void toggleNameSort() {
        // Any mode other than name_top_down, including the balance modes, switches to
        // name_top_down.
        if (sortMode.equalsIgnoreCase("name_top_down")) {
            sortMode = "name_down_top";
        } else {
            sortMode = "name_top_down";
        }
        sortItems();
        // reapplyFilter calls filterItems, which pushes the resorted list to the view with the
        // current search text.
        reapplyFilter();
    }

    public void onMaxClicked() {
        if (selectedItem != null) {
            // Shows balance, the last max-borrowable value, which is 0 if the fetch has not
            // answered yet.
            view.showUnitsValue(balance);
        }
    }

    public void onConfirmClicked() {
        // Needs a selected item and uses amount from the last valid onAmountChanged.
        String asset = selectedItem.getCurrency();
        String pair = this.pair;
        borrowBalance(amount, asset, pair);
    }

    public void onPause() {

    }

    public void onResume() {
        view.hideEmptyView();
        view.showLoading();
        loadBalances();
    }

    public void onRefreshBalances() {
        view.hideEmptyView();
        view.showLoading();
        loadBalances();
    }

    /**
     * Empty text shows the whole sorted list; otherwise items whose currency code or long name
     * contains the lower-cased text are shown, e.g. "bt" matches the code BTC.
     */
    public void filterItems(String searchText) {
        filterText = searchText;
        view.showLoading();
        if (filterText.isEmpty()) {
            view.showBalances(items, sortMode);
        }
        else {
            ArrayList newItems = new ArrayList();
            String filter = filterText.toLowerCase();
            if (items != null) {
                for (CurrencyBalanceItem item : (ArrayList<CurrencyBalanceItem>) items) {
                    if ((item.getCurrency() != null && item.getCurrency().toLowerCase().contains(filter)) || (item.getCurrencyLong() != null && item.getCurrencyLong().toLowerCase().contains(filter))) {
                        newItems.add(item);
                    }
                }
            }
            view.showBalances(newItems, sortMode);
        }
        view.hideLoading();
    }

    public void onDestroy() {
        hideProgress();
    }

    public void markDestroyed() {
        // Sets the inherited loading flag that every callback here checks, so results arriving
        // after this are ignored.
        loading = true;
    }

    public void applyItem(CurrencyBalanceItem item, boolean isIsolated){
        if (item == null){ return; }

        String currencyB = item.getTradingMarket();
        String currencyA = item.getCurrency();
        // e.g. currency ETH with trading market BTC gives pair ETHBTC and, in MARGIN_ISO mode, the
        // symbol (ETH-BTC).
        pair = currencyA + currencyB;

        CurrencyBalanceItem newItem = item;

        // In isolated form the item is rebuilt with its trading-market side as the main currency,
        // name and balance, its own currency moved to trading market, its interest carried over,
        // and the reversed-pair flag set.
        if (isIsolated){

            String netAssetInterest = item.getTradingMarketLong();
            double netAssetRemaining = item.getTradingMarketBalance();
            String netAssetDebtItemName = item.getTradingMarket();
            String myAsset = item.getCurrency();
            double myAssetInterest = item.getTrInterest();

            // With no paired currency the item keeps its own currency as main, and its name is
            // taken from its own currency name field.
            if (netAssetDebtItemName == null || netAssetDebtItemName.isEmpty()){
                netAssetInterest = item.getCurrencyLong();
                netAssetDebtItemName = myAsset;
            }

            newItem = new CurrencyBalanceItem(netAssetDebtItemName, netAssetInterest, netAssetRemaining);
            newItem.setTradingMarket(myAsset);
            newItem.setTrInterest(myAssetInterest);
            newItem.setReversedPair(true);
        }

        if (marginMode.equalsIgnoreCase("MARGIN_ISO")){
            String pairFormatted = "("+currencyA+"-"+currencyB+")";
            view.showSymbol(pairFormatted);
        }
        // selectItem stores newItem as selectedItem, so in isolated form later reloads compare
        // against the rebuilt currencies.
        selectItem(newItem);
    }

    public void toggleBalanceSort() {
        if (sortMode.equalsIgnoreCase("balance_down")) {
            sortMode = "balance_top";
        }
        else {
            sortMode = "balance_down";
        }
        sortItems();
        reapplyFilter();
    }

    /**
     * Case-sensitive String order by currency code.
     */
    public class NameAscComparator implements Comparator {
        public int compareItems(CurrencyBalanceItem lhs, CurrencyBalanceItem rhs) {
            if (lhs.getCurrency() != null && rhs.getCurrency() != null) {
                return lhs.getCurrency().compareTo(rhs.getCurrency());
            }
            // Items with a null currency are placed last.
            return lhs.getCurrency() != null ? -1 : (rhs.getCurrency() != null ? 1 : 0);
        }

        @Override
        public int compare(Object obj, Object obj2) {
            return compareItems((CurrencyBalanceItem) obj, (CurrencyBalanceItem) obj2);
        }
    }

    public class NameDescComparator implements Comparator {
        public int compareItems(CurrencyBalanceItem lhs, CurrencyBalanceItem rhs) {
            if (rhs.getCurrency() != null && lhs.getCurrency() != null) {
                return rhs.getCurrency().compareTo(lhs.getCurrency());
            }
            // Null currencies are placed last here as well; only the order of non-null codes is
            // reversed.
            return lhs.getCurrency() != null ? -1 : (rhs.getCurrency() != null ? 1 : 0);
        }

        @Override
        public int compare(Object obj, Object obj2) {
            return compareItems((CurrencyBalanceItem) obj, (CurrencyBalanceItem) obj2);
        }
    }

    public class BalanceDescComparator implements Comparator {
        public int compareItems(CurrencyBalanceItem lhs, CurrencyBalanceItem rhs) {
            // Larger balances come first; equal balances return 0, so the stable Collections.sort
            // keeps their previous relative order.
            if (lhs.getBalance() > rhs.getBalance()) {
                return -1;
            }
            if (lhs.getBalance() < rhs.getBalance()) {
                return 1;
            }
            return 0;
        }

        @Override
        public int compare(Object obj, Object obj2) {
            return compareItems((CurrencyBalanceItem) obj, (CurrencyBalanceItem) obj2);
        }
    }

    public class BalanceAscComparator implements Comparator {
        public int compareItems(CurrencyBalanceItem lhs, CurrencyBalanceItem rhs) {
            // Compares in the opposite direction, placing smaller balances first.
            if (rhs.getBalance() > lhs.getBalance()) {
                return -1;
            }
            if (rhs.getBalance() < lhs.getBalance()) {
                return 1;
            }
            return 0;
        }

        @Override
        public int compare(Object obj, Object obj2) {
            return compareItems((CurrencyBalanceItem) obj, (CurrencyBalanceItem) obj2);
        }
    }
}
