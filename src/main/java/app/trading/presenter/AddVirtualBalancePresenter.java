/*
 * Drives a screen for setting virtual wallet balances per market. It loads the market list
 * synchronously from WalletBalanceManager, keeps it sorted by symbol and filtered by a text query,
 * and passes the result to the BalanceCallback view. Selecting a market stores it in
 * selectedMarket and opens an edit dialog with the stored value. saveBalance or saveLastBalance
 * then validate the typed amount, persist it for that market's currency and set balanceChanged.
 * close and back finish the activity and set result code 1001 only after a save call has run to
 * its end.
 */
package app.trading.presenter;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.activity.AddVirtualBalanceActivity;

import app.account.ui.BalanceCallback;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.chart.service.OrdersInteractor;
import app.chart.service.WalletBalanceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddVirtualBalancePresenter extends BasePresenter {

    private BalanceCallback view;

    protected Context context;
    protected AppCompatActivity activity;
    private WalletBalanceManager marketService;
    private OrdersInteractor virtualBalanceService;
    private BillingController symbolService;

    /**
     * Either name_top_down or name_down_top; sortMarkets ignores any other value, and
     * toggleNameSort flips between the two.
     */
    private String sortOrder;
    /**
     * Last query given to filterMarkets, kept so that loadMarkets and toggleNameSort can apply it
     * again after the list is reloaded or resorted.
     */
    private String filterText;
    /**
     * Set by any save call that runs to its end and never cleared, so close reports a change for
     * the rest of this presenter's life.
     */
    private boolean balanceChanged;

    /**
     * Full, unfiltered list from the last load, sorted in place; null until a load has run, and
     * null again after a failed load.
     */
    private ArrayList marketItems;

    /**
     * Market chosen in selectMarket; both save methods write to its market currency.
     */
    private MarketItem selectedMarket;
    private ArrayList currencyNames;

    public AddVirtualBalancePresenter(BalanceCallback view, Context context, AddVirtualBalanceActivity activity) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());

        this.view = view;
        this.context = context;
        this.activity = activity;

        this.marketService = new WalletBalanceManager(AndroidSchedulers.mainThread(), Schedulers.io(), this.context);
        this.virtualBalanceService = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), this.context);
        this.symbolService = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), this.context);

        this.sortOrder = "name_top_down";
        this.filterText = "";
        this.balanceChanged = false;

        this.currencyNames = new ArrayList();
        // Each entry is cast to String while copying, so the constructor throws ClassCastException
        // if getCurrencyNames returns anything other than strings.
        ArrayList markets = this.symbolService.getCurrencyNames();

        for(Object marketItem : markets) {
            String itemName = (String) marketItem;
            this.currencyNames.add(itemName);
        }

    }

    private void hideEditDialog() {
        this.view.hideEditDialog();
    }

    private void applyFilter() {
        this.filterMarkets(this.filterText);
    }

    private void loadMarkets() {

        this.view.showLoading();

        // The load is a direct call that returns the list, so everything below runs on the calling
        // thread; a null list means the load failed.
        ArrayList marketItems = this.marketService.loadWalletHistory();

        this.marketItems = marketItems;

        if(marketItems != null) {

            // Sorting before filtering matters: the filter loop keeps the input order, so the
            // filtered list comes out already sorted.
            this.sortMarkets();

            // The loader is hidden on the unfiltered, filtered and error paths.
            if(this.filterText.isEmpty()) {
                this.view.showMarkets(marketItems, this.sortOrder);
                this.view.hideLoading();
            } else {
                ArrayList filteredItems = new ArrayList();
                String filterString = this.filterText.toLowerCase();
                for(Object item : marketItems) {
                    MarketItem marketItem = (MarketItem) item;
                    // Matching is a case-insensitive substring test on either the symbol or the
                    // long currency name, and a null field simply fails its half; for example, the
                    // filter "bt" keeps an item whose symbol is "BTC".
                    if(marketItem.getSymbol() != null && marketItem.getSymbol().toLowerCase().contains(filterString)
                    || marketItem.getMarketCurrencyLong() != null && marketItem.getMarketCurrencyLong().toLowerCase().contains(filterString)) {
                        filteredItems.add(marketItem);
                    }
                }
                this.view.showMarkets(filteredItems, this.sortOrder);
                this.view.hideLoading();
            }
        } else {
            this.view.hideLoading();
            this.showError();
        }

    }

    private void showError() {
        String message = this.context.getString(R.string.generic_error);
        this.view.showError(message);
    }

    private void sortMarkets() {
        if(this.sortOrder != null && this.marketItems != null) {
            if(this.sortOrder.equalsIgnoreCase("name_top_down")) {
                Collections.sort(this.marketItems, new MarketNameAscComparator());
            } else if(this.sortOrder.equalsIgnoreCase("name_down_top")) {
                Collections.sort(this.marketItems, new MarketNameDescComparator());
            }
        }
    }

    public void cancelEdit() {
        this.hideEditDialog();
    }

    public void stop() {
        // Sets the loading flag inherited from BasePresenter.
        this.loading = true;
    }

    public void close() {
        Intent returnIntent = new Intent();
        // Without a save, no result is set here before the activity finishes.
        if(this.balanceChanged) {
            this.activity.setResult(1001, returnIntent);
        }
        this.activity.finish();
    }

    public void saveBalance(String value) {

        String symbol = "";
        if(this.selectedMarket != null) {
            symbol = this.selectedMarket.getMarketCurrency();

            double parsedValue = 0;
            // An unparseable string leaves parsedValue at 0, so it is rejected as invalid instead
            // of throwing; "abc" and "0" both reach showInvalidAmount.
            try {parsedValue = Double.valueOf(value);} catch (NumberFormatException ex) {}

            if(parsedValue == 0) {
                this.view.showInvalidAmount();
                return;
            } else if(parsedValue > 999999.0) {
                this.view.showAmountTooHigh();
                return;
            }

            this.marketService.saveWalletAmount(symbol, parsedValue);
        }

        // This read, and the flag set below, also run when no market is selected, in which case
        // nothing was written first.
        double savedBalance = this.marketService.getStoredValue(symbol);

        this.view.showSavedBalance(savedBalance);

        this.balanceChanged = true;
    }

    public void back() {
        this.close();
    }

    /**
     * Flipping from any value other than name_top_down lands on name_top_down. After the stored
     * list is resorted, applyFilter reruns the current query, so the view gets the new order under
     * the same filter.
     */
    public void toggleNameSort() {
        if(this.sortOrder.equalsIgnoreCase("name_top_down")) {
            this.sortOrder = "name_down_top";
        } else {
            this.sortOrder = "name_top_down";
        }
        this.sortMarkets();
        this.applyFilter();
    }

    public void selectMarket(MarketItem marketItem) {
        if(marketItem != null) {
            this.selectedMarket = marketItem;
            double currentValue = this.marketService.getStoredValue(marketItem.getMarketCurrency());
            this.view.showEditDialog(marketItem.getMarketCurrencyLong(), marketItem.getMarketCurrency(), currentValue);
        }
    }

    /**
     * Same flow as saveBalance, but it persists through saveLastBalance and has no upper limit, so
     * any non-zero parsed amount is stored.
     */
    public void saveLastBalance(String amount) {

        String symbol = "";
        if(this.selectedMarket != null) {

            symbol = this.selectedMarket.getMarketCurrency();

            double parsedValue = 0;
            try {parsedValue = Double.valueOf(amount);} catch (NumberFormatException ex) {}

            if(parsedValue == 0) {
                this.view.showInvalidAmount();
                return;
            }

            this.marketService.saveLastBalance(symbol, parsedValue);
        }

        double savedBalance = this.marketService.getStoredValue(symbol);

        this.view.showSavedBalance(savedBalance);

        this.balanceChanged = true;
    }

    public void resume() {
    }

    public void start() {
        this.view.showLoading();
        this.loadMarkets();
    }

    /**
     * Same as start: a fresh synchronous load that resorts the list and reapplies the current
     * filter.
     */
    public void retry() {
        this.view.showLoading();
        this.loadMarkets();
    }

    public void filterMarkets(String filterText) {

        this.filterText = filterText;

        // An empty query shows the full stored list, which is null before the first successful
        // load.
        if(filterText.isEmpty()) {
            this.view.showMarkets(this.marketItems, this.sortOrder);
        } else {
            ArrayList filteredItems = new ArrayList();
            String filterString = this.filterText.toLowerCase();
            if (this.marketItems != null) {
                for (Object item : marketItems) {
                    MarketItem marketItem = (MarketItem) item;
                    if(marketItem.getSymbol() != null && marketItem.getSymbol().toLowerCase().contains(filterString)
                    || marketItem.getMarketCurrencyLong() != null && marketItem.getMarketCurrencyLong().toLowerCase().contains(filterString)) {
                        filteredItems.add(marketItem);
                    }
                }
            }
            this.view.showMarkets(filteredItems, this.sortOrder);
        }

        // refreshList runs on both paths, after showMarkets has received the new list.
        this.view.refreshList();

    }

    /**
     * Sorts markets by symbol, not by display name. Items with a null symbol sort before all
     * others.
     */
    public class MarketNameAscComparator implements Comparator<MarketItem> {
        public int compare(MarketItem left, MarketItem right) {
            return compareByName(left, right);
        }

        /**
         * Two non-null symbols are compared with String.compareTo, so the order is case-sensitive;
         * "BTC" sorts before "ada" because upper-case letters come first.
         */
        public int compareByName(MarketItem left, MarketItem right) {
            int result = -1;
            if(left.getSymbol() != null && right.getSymbol() != null) result = left.getSymbol().compareTo(right.getSymbol());
            else if(left.getSymbol() != null) result = 1;
            else if(right.getSymbol() == null) result = 0;
            return result;
        }
    }

    /**
     * Reverses the string order by swapping operands, but keeps the same null checks as the
     * ascending comparator, so items without a symbol still come first.
     */
    public class MarketNameDescComparator implements Comparator<MarketItem> {
        public int compare(MarketItem left, MarketItem right) {
            return compareByNameDesc(left, right);
        }

        public int compareByNameDesc(MarketItem left, MarketItem right) {
            int result = -1;
            if(right.getSymbol() != null && left.getSymbol() != null) result = right.getSymbol().compareTo(left.getSymbol());
            else if(left.getSymbol() != null) result = 1;
            else if(right.getSymbol() == null) result = 0;
            return result;
        }
    }

}
