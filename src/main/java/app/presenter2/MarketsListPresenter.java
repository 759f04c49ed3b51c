/*
 * Loads market summaries through OrdersInteractor and shows them sorted in the TradingListListener
 * view. The last result is kept in items and the active sort key in sortOrder. Each toggle method
 * flips between the two directions of one key, re-sorts items in place with the matching
 * comparator and shows them again. sortOrder starts at the descending increment key, so the first
 * load is ordered from highest to lowest price increment. Loads only start from reloadData or
 * refreshData, and results arriving after onDetach are discarded.
 */
package app.presenter2;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.chart.service.OrdersInteractor;
import app.callbacks2.ArrayListCallback2;
import app.melsatra.UsdPriceConverter;
import app.navigation.Navigator;
import app.ui.callbacks.TradingListListener;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketsListPresenter extends BasePresenter {
    private OrdersInteractor backupInteractor;
    private BillingController userSettings;
    private UsdPriceConverter marketsInteractor;

    private TradingListListener view;
    private ArrayList exchangeNames;
    /**
     * One of the eight keys matched in sortItems; any other value leaves the list in its current
     * order.
     */
    private String sortOrder;
    /**
     * Replaced by each load's result, including null; the comparators sort this list in place.
     */
    private ArrayList items;

    protected Context context;
    protected AppCompatActivity activity;
    protected Fragment fragment;

    public MarketsListPresenter(TradingListListener view, final Context context, final AppCompatActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());

        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;

        backupInteractor = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        marketsInteractor = new UsdPriceConverter(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        userSettings = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        sortOrder = "increment_top_down";

        exchangeNames = new ArrayList<>();
        exchangeNames.addAll(userSettings.getExchangeNames());
    }

    public void onStart() {
    }

    public void onRefresh() {
        refreshView();
    }

    public void onDetach() {
        // Sets the inherited loading flag checked by the loadMarkets callback.
        this.loading = true;
    }

    public void toggleNameSort() {
        // Starting from any other key, the first call selects ascending names, and only a second
        // call in a row switches to descending.
        if(sortOrder.equalsIgnoreCase("name_top_down"))
            sortOrder = "name_down_top";
        else
            sortOrder = "name_top_down";
        sortItems();
        showSorted();
    }

    public void toggleIncrementSort() {
        // From the descending increment key this switches to ascending; from any other key,
        // including ascending increment, it returns to descending.
        if(sortOrder.equalsIgnoreCase("increment_top_down"))
            sortOrder = "increment_down_top";
        else
            sortOrder = "increment_top_down";
        sortItems();
        showSorted();
    }

    public void onItemClick(MarketSummaryItem marketSummaryItem) {
        openLink(marketSummaryItem.getCurrency(), marketSummaryItem.getTradingMarket());
    }

    public void togglePriceSort() {
        // The first call from another key selects highest last price first; a repeat call reverses
        // it.
        if(sortOrder.equalsIgnoreCase("price_top_down"))
            sortOrder = "price_down_top";
        else
            sortOrder = "price_top_down";
        sortItems();
        showSorted();
    }

    public void toggleVolumeSort() {
        // The first call from another key selects largest base volume first; a second call gives
        // smallest first.
        if(sortOrder.equalsIgnoreCase("name_volume_down"))
            sortOrder = "name_volume_top";
        else
            sortOrder = "name_volume_down";
        sortItems();
        showSorted();
    }

    private void refreshView() {
        view.onLoadMore();
    }

    private void openLink(String currency, String tradingMarket) {
        // A null or empty currency opens nothing; the trading market is passed without a check.
        if (currency != null && !currency.isEmpty() ) {
            Navigator.openJalneBex(activity, currency, tradingMarket);
        }
    }

    private void showSorted() {
        view.onStop();
        view.showSearchResults(items, sortOrder);
        view.onStart();
    }

    private void loadMarkets() {
            backupInteractor.loadMarketSummaries("", new ArrayListCallback2() {
                @Override
                public void onResult(ArrayList result, GenericError error) {
                    // Drops results once onDetach has run or the view is gone. items is assigned
                    // even when the result is null; in that case the view is not updated and later
                    // sorts return early.
                    if (view == null || loading) {
                        return;
                    }
                    items = result;
                    if (result != null) {
                        items = (result);
                        view.onStart();
                        sortItems();
                        view.showSearchResults(items, sortOrder);
                    }
                }
            });
    }


    /**
     * When either long name is null, items without a long name are placed after the rest.
     */
    public class NameAscComparator implements Comparator<MarketSummaryItem> {

        @Override
        public int compare(MarketSummaryItem left, MarketSummaryItem right) {
            if (left.getCurrencyLong() != null && right.getCurrencyLong() != null)
                return left.getCurrencyLong().compareTo(right.getCurrencyLong());
            else if (left.getCurrencyLong() == null && right.getCurrencyLong() == null)
                return 0;
            else
                return left.getCurrencyLong() == null ? 1 : -1;
        }

    }

    /**
     * Operands are swapped to get reverse alphabetical order, but items without a long name still
     * go last, as in the ascending comparator.
     */
    public class NameDescComparator implements Comparator<MarketSummaryItem> {

        @Override
        public int compare(MarketSummaryItem left, MarketSummaryItem right) {
            if (right.getCurrencyLong() != null && left.getCurrencyLong() != null)
                return right.getCurrencyLong().compareTo(left.getCurrencyLong());
            else if (left.getCurrencyLong() == null && right.getCurrencyLong() == null)
                return 0;
            else
                return left.getCurrencyLong() == null ? 1 : -1;
        }

    }

    /**
     * Base volumes 5 and 2 compare as -1, so 5 comes first. Equal values, and a NaN against
     * anything, give 0, and the stable Collections.sort keeps such items in their previous order.
     */
    public class VolumeDescComparator implements Comparator<MarketSummaryItem> {

        @Override
        public int compare(MarketSummaryItem left, MarketSummaryItem right) {
            if (left.getBaseVolume() > right.getBaseVolume())
                return -1;
            else if (left.getBaseVolume() < right.getBaseVolume())
                return 1;
            else return 0;
        }

    }

    /**
     * Operands are swapped relative to VolumeDescComparator, so volumes 2 and 5 compare as -1 and
     * the smaller comes first.
     */
    public class VolumeAscComparator implements Comparator<MarketSummaryItem> {

        @Override
        public int compare(MarketSummaryItem left, MarketSummaryItem right) {
            if (right.getBaseVolume() > left.getBaseVolume())
                return -1;
            else if (right.getBaseVolume() < left.getBaseVolume())
                return 1;
            else return 0;
        }

    }

    /**
     * Orders by last price from highest to lowest; prices 3.0 and 1.5 compare as -1.
     */
    public class PriceDescComparator implements Comparator<MarketSummaryItem> {

        @Override
        public int compare(MarketSummaryItem left, MarketSummaryItem right) {
            if (left.getLast() > right.getLast())
                return -1;
            else if (left.getLast() < right.getLast())
                return 1;
            else return 0;
        }

    }

    /**
     * Swapped operands give lowest last price first.
     */
    public class PriceAscComparator implements Comparator<MarketSummaryItem> {

        @Override
        public int compare(MarketSummaryItem left, MarketSummaryItem right) {
            if (right.getLast() > left.getLast())
                return -1;
            else if (right.getLast() < left.getLast())
                return 1;
            else return 0;
        }

    }

    /**
     * Orders by price increment from highest to lowest; this is the comparator for the initial
     * sort key.
     */
    public class IncrementDescComparator implements Comparator<MarketSummaryItem> {

        @Override
        public int compare(MarketSummaryItem left, MarketSummaryItem right) {
            if (left.getPriceIncrement() > right.getPriceIncrement())
                return -1;
            else if (left.getPriceIncrement() < right.getPriceIncrement())
                return 1;
            else return 0;
        }

    }

    /**
     * Swapped operands give lowest price increment first, so an increment of -4 comes before 2.
     */
    public class IncrementAscComparator implements Comparator<MarketSummaryItem> {

        @Override
        public int compare(MarketSummaryItem left, MarketSummaryItem right) {
            if (right.getPriceIncrement() > left.getPriceIncrement())
                return -1;
            else if (right.getPriceIncrement() < left.getPriceIncrement())
                return 1;
            else return 0;
        }

    }

    private void sortItems() {
        // Returns without sorting when there is no key or no list; key matching ignores case.
        if(sortOrder == null || items == null)
            return;
        if(sortOrder.equalsIgnoreCase("name_top_down"))
            Collections.sort(items, new NameAscComparator());
        else if(sortOrder.equalsIgnoreCase("name_down_top"))
            Collections.sort(items, new NameDescComparator());
        else if(sortOrder.equalsIgnoreCase("name_volume_down"))
            Collections.sort(items, new VolumeDescComparator());
        else if(sortOrder.equalsIgnoreCase("name_volume_top"))
            Collections.sort(items, new VolumeAscComparator());
        else if(sortOrder.equalsIgnoreCase("price_top_down"))
            Collections.sort(items, new PriceDescComparator());
        else if(sortOrder.equalsIgnoreCase("price_down_top"))
            Collections.sort(items, new PriceAscComparator());
        else if(sortOrder.equalsIgnoreCase("increment_top_down"))
            Collections.sort(items, new IncrementDescComparator());
        else if(sortOrder.equalsIgnoreCase("increment_down_top"))
            Collections.sort(items, new IncrementAscComparator());
    }


    public void openTrade() {
        // Asks OrdersInteractor for a value for BTC on the selected exchange and passes it to the
        // trade screen with USDT as the currency.
        String exchange = userSettings.getSelectedExchange();
        String name = backupInteractor.getExchangeRate("BTC", exchange);
        String currency = "USDT";
        // coin-margined futures are opened without a quote currency
        if (exchange.equalsIgnoreCase("FUT_COIN_M"))
            currency = "";
        Navigator.openJalneBexRD(activity, name, currency, exchange);
    }

    public void reloadData() {
        // Clears and stops the view, then starts the asynchronous load; refreshData below does
        // exactly the same.
        view.onEmptyList();
        view.onStop();
        loadMarkets();
    }

    public void refreshData() {
        view.onEmptyList();
        view.onStop();
        loadMarkets();
    }
}
