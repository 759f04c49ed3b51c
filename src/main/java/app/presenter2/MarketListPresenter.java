package app.presenter2;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks2.ArrayListCallback2;
import app.chart.service.OrdersInteractor;
import app.melsatra.UsdPriceConverter;
import app.navigation.Navigator;
import app.ui.callbacks.MarketDetailListener;
import callbacks.ListErrorHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.util.AnalyticsEvents;
import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;
import app.util.OrderDetailViews;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * This class contains the main logic of the Markets view and fragment.
 */
public class MarketListPresenter extends BasePresenter {
    /**
     * The {@link MarketDetailListener} of the main fragment
     */
    private MarketDetailListener view;

    //parent values
    protected Context context;
    protected AppCompatActivity activity;
    protected Fragment fragment;

    private OrdersInteractor marketRepository;
    private UsdPriceConverter marketStore;
    private BillingController settingsRepository;

    //current sort
    private String sortKey;

    //current search text
    private String searchQuery;

    //currency of values
    private String quoteCurrency = "USD";

    //market type filter like spot or futures
    private String marketType = "EXCHANGE";

    //list of all available quote options for the current type
    private ArrayList optionList;

    //list of markets
    private ArrayList marketItems;

    private String timestamp;

    /**
     * Main constructor
     *
     * @param view     the {@link MarketDetailListener} used on the callbacks
     * @param context  the calling context for the presenter
     * @param activity the calling activity of the presenter
     * @param fragment the calling fragment of the presenter
     */
    public MarketListPresenter(MarketDetailListener view, Context context, AppCompatActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        //init the other objects
        marketRepository = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        marketStore = new UsdPriceConverter(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        settingsRepository = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        sortKey = "increment_top_down";
        searchQuery = "";
        optionList = new ArrayList();
        //init the filters
        quoteCurrency = settingsRepository.getMarketsQuote();
        marketType = settingsRepository.getMarketsType();
        //load allowed options
        loadOptions();
    }

    /**
     * Loads markets for the current filters
     */
    private void loadMarkets() {
        view.onEmpty();
        // run task to get markets
        marketRepository.loadMarketSummariesFor(quoteCurrency, marketType,
                new ArrayListCallback2() {
                    @Override
                    public void onResult(final ArrayList list, GenericError error) {

                        // The base class's loading flag doubles as a disposed marker: markDisposed
                        // sets it, so results that arrive after disposal are dropped here before
                        // touching the view.
                        if (view == null || loading == true) {
                            return;
                        }

                        // The raw list is kept even when null; sortItems and filterItems both
                        // check for null, so a failed load leaves them with nothing to show
                        // instead of throwing.
                        marketItems = list;

                        if (list != null) {

                            // Conversion runs on the fetched list and its result replaces
                            // marketItems, so sorting and filtering always work on the converted
                            // values.
                            marketStore.convertToUsd(quoteCurrency, marketItems, new ListErrorHandler() {
                                @Override
                                public void onListError(ArrayList list, GenericError error) {

                                    if (error != null) {
                                        view.hideLoading();
                                        //show generic error
                                        MarketListPresenter.this.showGenericError();

                                    } else {

                                        // Sorting happens after this assignment, so the order
                                        // shown matches sortKey. The empty-data message is shown,
                                        // but showDetails is still called with the empty list.
                                        marketItems = list;

                                        view.hideLoading();
                                        view.onLoadMore();
                                        //sort the data
                                        sortItems();
                                        //check if data is empty
                                        if (list.isEmpty()) {
                                            //show no data error
                                            showNoDataError();
                                        }

                                        String unitName = settingsRepository.getUnitName(quoteCurrency);
                                        String formattedTip = settingsRepository.formatTimestamp(timestamp);

                                        //check if we have to filter the "marketItems"
                                        if (searchQuery.isEmpty()) {
                                            view.showDetails(marketItems, sortKey, formattedTip, unitName);

                                        } else {

                                            // This repeats the match used by filterItems:
                                            // case-insensitive substring on the short or long
                                            // currency name, with null names never matching.
                                            ArrayList marketItems_Filtered = new ArrayList();
                                            //FILTER
                                            String compProductLow = searchQuery.toLowerCase();

                                            for (MarketSummaryItem item : (ArrayList<MarketSummaryItem>) marketItems) {
                                                if ((item.getCurrency() != null && item.getCurrency().toLowerCase().contains(compProductLow)) ||
                                                        (item.getCurrencyLong() != null && item.getCurrencyLong().toLowerCase().contains(compProductLow))) {
                                                    //add filtered
                                                    marketItems_Filtered.add(item);
                                                }
                                            }

                                            view.showDetails(marketItems_Filtered, sortKey, formattedTip, unitName);
                                        }
                                    }
                                }
                            });

                        } else {
                            // A null list means the load failed; an empty list with empty tip and
                            // unit clears stale rows from the view.
                            view.hideLoading();
                            //show generic error
                            MarketListPresenter.this.showGenericError();
                            //show an empty list
                            view.showDetails(new ArrayList(), sortKey, "", "");
                        }
                    }
                });
    }

    /**
     * Sorts the market list
     */
    private void sortItems() {

        // An unknown sortKey leaves the list in its current order. Collections.sort is stable, so
        // items that compare equal keep their relative order.
        if (sortKey != null && marketItems != null) {

            // The keys are paired for toggling by the on...SortClicked handlers; a new key must be
            // added both here and in its handler.
            if (sortKey.equalsIgnoreCase("name_top_down")) {
                Collections.sort(marketItems, new NameAscComparator());
            } else if (sortKey.equalsIgnoreCase("name_down_top")) {
                Collections.sort(marketItems, new NameDescComparator());
            } else if (sortKey.equalsIgnoreCase("name_volume_down")) {
                Collections.sort(marketItems, new VolumeDescComparator());
            } else if (sortKey.equalsIgnoreCase("name_volume_top")) {
                Collections.sort(marketItems, new VolumeAscComparator());
            } else if (sortKey.equalsIgnoreCase("price_top_down")) {
                Collections.sort(marketItems, new PriceDescComparator());
            } else if (sortKey.equalsIgnoreCase("price_down_top")) {
                Collections.sort(marketItems, new PriceAscComparator());
            } else if (sortKey.equalsIgnoreCase("increment_top_down")) {
                Collections.sort(marketItems, new IncrementDescComparator());
            } else if (sortKey.equalsIgnoreCase("increment_down_top")) {
                Collections.sort(marketItems, new IncrementAscComparator());
            }
        }
    }

    /**
     * Dismisses the progress
     */
    private void dismissProgress() {
        view.hideLoading();
    }

    /**
     * Dismisses the search
     */
    private void dismissSearch() {
        view.onClearSearch();
    }

    /**
     * Shows the current quote currency
     */
    private void showQuote() {
        //show current currency
        view.showLogin(quoteCurrency);
    }

    /**
     * Shows the current market type
     */
    private void showMarketType() {
        view.onMarketSelected(MarketFormatUtils.marketTypeLabel(marketType, false));
    }

    /**
     * Loads the allowed options to the "optionList" for the current {@link #marketType}
     */
    private void loadOptions() {
        // Clearing first keeps options from a previous market type from mixing in. An unknown type
        // leaves the list empty, so changeMarketType falls back to "USD".
        optionList.clear();

        if (marketType.equalsIgnoreCase("EXCHANGE")) {
            //exchange
            ArrayList<String> values_list = settingsRepository.getExchangeQuotes();

            for (String item : values_list) {
                optionList.add(item);
            }
        } else if (marketType.equalsIgnoreCase("MARGIN")) {
            //margin cross
            ArrayList<String> values_list = settingsRepository.getMarginQuotes();
            for (String item : values_list) {
                optionList.add(item);
            }
        } else if (marketType.equalsIgnoreCase("MARGIN_ISO")) {
            //margin isolated
            ArrayList<String> values_list = settingsRepository.getMarginQuotes();
            for (String item : values_list) {
                optionList.add(item);
            }
        } else if (marketType.equalsIgnoreCase("FUTURES")) {
            //futures
            ArrayList<String> values_list = settingsRepository.getFavoriteList(false);
            for (String item : values_list) {
                optionList.add(item);
            }
        } else if (marketType.equalsIgnoreCase("FUT_USDC")) {
            //usdc futures
            ArrayList<String> values_list = settingsRepository.getUsdcFuturesQuotes();
            for (String item : values_list) {
                optionList.add(item);
            }
        } else if (marketType.equalsIgnoreCase("FUT_COIN_M")) {
            //coin-m futures
            ArrayList<String> values_list = settingsRepository.getCoinMFuturesQuotes();
            for (String item : values_list) {
                optionList.add(item);
            }
        }
    }

    /**
     * Shows the callback with a "no data error" message
     */
    private void showNoDataError() {
        String msg = context.getString(R.string.no_data_available_error);
        view.onSearch(msg);
    }

    /**
     * Shows the callback with a "generic error" message
     */
    private void showGenericError() {
        String msg = context.getString(R.string.generic_error);
        view.onItemSelected(msg);
    }

    /**
     * Shows a selection dialog for the quote display (like USD)
     * and loads all the {@link #optionList} to the dialog, then allows to select one of them
     * and changes current {@link #quoteCurrency}
     */
    private void showQuoteDialog() {

        String strTitle = context.getString(R.string.choose_an_option);

        ArrayList symbols = optionList;

        // indexOf returns -1 when the current quote is not among the options, so the dialog opens
        // with no preselected entry.
        OrderDetailViews.Companion.showOptionsDialog(context, strTitle, symbols, symbols.indexOf(quoteCurrency), new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                return MarketListPresenter.this.onQuoteSelected(integer);
            }
        });
    }

    private Unit onQuoteSelected(Integer index) {
        //event
        selectQuote(index);
        // Returning null satisfies the Kotlin Function1 signature; the caller gets no Unit
        // instance.
        return null;
    }

    /**
     * Shows a market type selection dialog
     */
    private void showMarketTypeDialog() {

        String strTitle = context.getString(R.string.choose_an_option);
        ArrayList marketTypes = new ArrayList();
        // The preselected index comes from the raw type keys, while the dialog shows their labels.
        // Both lists follow ACCOUNT_TYPES order, so a chosen index maps straight back to a key.
        int selectedIndex = Arrays.asList(ExchangeFuturesList.ACCOUNT_TYPES).indexOf(marketType);

        for (String accountType : ExchangeFuturesList.ACCOUNT_TYPES) {
            marketTypes.add(MarketFormatUtils.marketTypeLabel(accountType, false));
        }

        OrderDetailViews.Companion.showOptionsDialog(context, strTitle, marketTypes, selectedIndex, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                return MarketListPresenter.this.onMarketTypeSelected(integer);
            }
        });
    }

    private Unit onMarketTypeSelected(Integer index) {
        //event
        changeMarketType(ExchangeFuturesList.ACCOUNT_TYPES[index]);
        return null;
    }

    /**
     * Opens the chart of the chosen pair for the current {@link #marketType}
     */
    private void openTradePage(MarketSummaryItem item) {

        String exchange = item.getCurrency();
        // Items without a currency code cannot open a chart, so the click is ignored.
        if (exchange == null || exchange.isEmpty()) {
            return;
        }

        String quote = quoteCurrency;
        //check if futures
        if (marketType.equalsIgnoreCase("FUTURES") && quote != null) {
            // For FUTURES the quote option names are mapped to the quote passed to the chart:
            // "USDT-M" becomes "USDT" and "COIN-M" becomes "USD". Other quotes pass through
            // unchanged.
            if (quote.equalsIgnoreCase("USDT-M")) {
                quote = "USDT";
            } else if (quote.equalsIgnoreCase("COIN-M")) {
                quote = "USD";
            }
        }

        Navigator.openJalneBexRD2(activity, exchange, quote, marketType);
    }


    /**
     * Refreshes the values for the "filterItems" list
     */
    private void refreshFilter() {
        //refresh the filters
        filterItems(searchQuery);
    }

    /**
     * Name ascending comparator
     */
    public class NameAscComparator implements Comparator<MarketSummaryItem> {

        public NameAscComparator() {
        }

        @Override
        public int compare(MarketSummaryItem object1, MarketSummaryItem object2) {

            // Items with a null name are ordered before named items and compare equal to each other.
            if (object1.getCurrency() == null || object2.getCurrency() == null) {
                return object1.getCurrency() == null ? (object2.getCurrency() == null ? 0 : -1) : 1;
            }

            return (object1.getCurrency().compareTo(object2.getCurrency()));
        }
    }

    /**
     * Name descending comparator
     */
    public class NameDescComparator implements Comparator<MarketSummaryItem> {

        public NameDescComparator() {
        }

        @Override
        public int compare(MarketSummaryItem object1, MarketSummaryItem object2) {

            if (object2.getCurrency() == null || object1.getCurrency() == null) {
                return object1.getCurrency() == null ? (object2.getCurrency() == null ? 0 : -1) : 1;
            }

            return (object2.getCurrency().compareTo(object1.getCurrency()));
        }
    }

    /**
     * Increment descending comparator
     */
    public class IncrementDescComparator implements Comparator<MarketSummaryItem> {

        public IncrementDescComparator() {
        }

        @Override
        public int compare(MarketSummaryItem object1, MarketSummaryItem object2) {

            // The comparisons use primitive relational operators, so NaN values compare equal to
            // everything.
            if (object1.getPriceIncrement() > object2.getPriceIncrement()) {
                return -1;
            } else if (object1.getPriceIncrement() < object2.getPriceIncrement()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Increment ascending comparator
     */
    public class IncrementAscComparator implements Comparator<MarketSummaryItem> {

        public IncrementAscComparator() {
        }

        @Override
        public int compare(MarketSummaryItem object1, MarketSummaryItem object2) {

            if (object2.getPriceIncrement() > object1.getPriceIncrement()) {
                return -1;
            } else if (object2.getPriceIncrement() < object1.getPriceIncrement()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Price descending comparator
     */
    public class PriceDescComparator implements Comparator<MarketSummaryItem> {

        public PriceDescComparator() {
        }

        @Override
        public int compare(MarketSummaryItem object1, MarketSummaryItem object2) {

            if (object1.getLast() > object2.getLast()) {
                return -1;
            } else if (object1.getLast() < object2.getLast()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Price ascending comparator
     */
    public class PriceAscComparator implements Comparator<MarketSummaryItem> {

        public PriceAscComparator() {
        }

        @Override
        public int compare(MarketSummaryItem object1, MarketSummaryItem object2) {

            if (object2.getLast() > object1.getLast()) {
                return -1;
            } else if (object2.getLast() < object1.getLast()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Volume descending comparator
     */
    public class VolumeDescComparator implements Comparator<MarketSummaryItem> {

        public VolumeDescComparator() {
        }

        @Override
        public int compare(MarketSummaryItem object1, MarketSummaryItem object2) {

            if (object1.getBaseVolume() > object2.getBaseVolume()) {
                return -1;
            } else if (object1.getBaseVolume() < object2.getBaseVolume()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Volume ascending comparator
     */
    public class VolumeAscComparator implements Comparator<MarketSummaryItem> {

        public VolumeAscComparator() {
        }

        @Override
        public int compare(MarketSummaryItem object1, MarketSummaryItem object2) {

            if (object2.getBaseVolume() > object1.getBaseVolume()) {
                return -1;
            } else if (object2.getBaseVolume() < object1.getBaseVolume()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Loading has finished
     */
    public void onLoadingFinished() {
        view.setupMarketsList();
        dismissProgress();
    }

    /**
     * Marks the presenter as disposed
     */
    public void markDisposed() {
        // Only this flag is set; requests already in flight still complete, but loadMarkets
        // discards their results.
        loading = true;
    }

    /**
     * Name asc/desc has been clicked
     */
    public void onNameSortClicked() {
        // Any other current key, including a different column's, switches to ascending name order.
        // The other sort handlers follow the same pattern.
        if (sortKey.equalsIgnoreCase("name_top_down")) {
            sortKey = "name_down_top";
        } else {
            sortKey = "name_top_down";
        }
        //refresh the sort
        sortItems();
        //refresh the filter
        refreshFilter();
    }

    /**
     * Increment asc/desc has been clicked
     */
    public void onIncrementSortClicked() {

        if (sortKey.equalsIgnoreCase("increment_top_down")) {
            sortKey = "increment_down_top";
        } else {
            sortKey = "increment_top_down";
        }
        //refresh the sort
        sortItems();
        //refresh the filter
        refreshFilter();
    }

    /**
     * A {@link MarketSummaryItem} has been clicked
     *
     * @param item the selected item
     */
    public void onMarketItemClick(MarketSummaryItem item) {
        //open the current item
        openTradePage(item);
    }

    /**
     * The filter button has been clicked
     */
    public void onFilterClicked() {
        dismissSearch();
    }

    /**
     * Price asc/desc has been clicked
     */
    public void onPriceSortClicked() {
        if (sortKey.equalsIgnoreCase("price_top_down")) {
            sortKey = "price_down_top";
        } else {
            sortKey = "price_top_down";
        }
        //refresh the sort
        sortItems();
        //refresh the filter
        refreshFilter();
    }

    /**
     * Quote has been clicked
     */
    public void onQuoteClicked() {
        showQuoteDialog();
    }

    /**
     * Market type has been clicked
     */
    public void onMarketTypeClicked() {
        showMarketTypeDialog();
    }

    /**
     * Volume asc/desc has been clicked
     */
    public void onVolumeSortClicked() {
        if (sortKey.equalsIgnoreCase("name_volume_down")) {
            sortKey = "name_volume_top";
        } else {
            sortKey = "name_volume_down";
        }
        //refresh the sort
        sortItems();
        //refresh the filter
        refreshFilter();
    }

    /**
     * Page is shown
     */
    public void onPageShown() {
    }

    /**
     * Alert icon has been clicked
     */
    public void onPriceAlertsClicked() {

        if (settingsRepository.isUserLoggedIn()) {
            //check if alerts are available
            if (settingsRepository.arePriceAlertsAvailable()) {
                //open alert list
                Navigator.openPriceAlerts(activity);

            } else {
                //display not available
                view.showError(context.getString(R.string.price_alerts_not_available_error_text));
            }

        } else {
            //require login
            view.showError(context.getString(R.string.price_alerts_user_not_logged_message));
        }
        //analytics
        AnalyticsEvents.logSimpleEvent(context, "price_alerts_icon");
    }

    /**
     * Refresh button has been clicked
     */
    public void refresh() {
        view.onEmpty();
        view.showLoading();
        //get current timestamp
        timestamp = marketStore.getDefaultCurrency();
        //reload the data based on current filters
        loadMarkets();
    }

    /**
     * Used to reload completely the values of the current view
     */
    public void reloadFromStart() {
        view.onEmpty();
        view.showLoading();
        //get current timestamp
        timestamp = marketStore.getDefaultCurrency();
        //refresh header
        showMarketType();
        //refresh the quote
        showQuote();
        //reload the data based on current filters
        loadMarkets();
    }

    /**
     * Filters the current displayed data
     *
     * @param text search query for the values
     */
    public void filterItems(String text) {
        searchQuery = text;
        // The view is stopped while the list is rebuilt and started again at the end, so each call
        // shows one complete update.
        view.showLoading();
        // price & change units
        String unitName = settingsRepository.getUnitName(quoteCurrency);
        // timestamp
        String formattedTip = settingsRepository.formatTimestamp(timestamp);
        //check if we have to filter the "marketItems"
        if (searchQuery.isEmpty()) {
            // With an empty query the full list is passed, which may be null before the first load
            // finishes.
            view.showDetails(marketItems, sortKey, formattedTip, unitName);
        } else {
            ArrayList marketItems_Filtered = new ArrayList();
            //FILTER
            String compProductLow = searchQuery.toLowerCase();
            if (marketItems != null) {
                for (MarketSummaryItem item : (ArrayList<MarketSummaryItem>) marketItems) {
                    if ((item.getCurrency() != null && item.getCurrency().toLowerCase().contains(compProductLow)) ||
                            (item.getCurrencyLong() != null && item.getCurrencyLong().toLowerCase().contains(compProductLow))) {
                        //add filtered
                        marketItems_Filtered.add(item);
                    }
                }
            }
            //show filtered
            view.showDetails(marketItems_Filtered, sortKey, formattedTip, unitName);
        }
        view.hideLoading();
    }

    /**
     * Changes the current market type and sets the new important values
     *
     * @param newType the new marketType to use
     */
    public void changeMarketType(String newType) {
        marketType = newType;
        //show the current marketType
        showMarketType();
        //load current options and set the first one as current for quote field
        loadOptions();
        // "USD" is the default when the new type has no options; otherwise the first option is
        // used.
        quoteCurrency = "USD";

        if (!optionList.isEmpty()) {
            quoteCurrency = (String) optionList.get(0);
        }
        //change the quote
        showQuote();
        //refresh the data
        refresh();
    }

    /**
     * Opens BTC for the current {@link #marketType}
     */
    public void openBtcMarket() {
        String exchange = marketRepository.getExchangeRate("BTC", marketType);
        String quoteName = "USDT";
        //coin-m futures have no quote
        if (marketType.equalsIgnoreCase("FUT_COIN_M")) {
            // Coin-m futures are opened with an empty quote name, while every other type uses
            // "USDT".
            quoteName = "";
        }

        Navigator.openJalneBexRD2(activity, exchange, quoteName, marketType);
    }

    /**
     * Selects the quote at the given index as the current {@link #quoteCurrency}
     *
     * @param selectedIndex new index for quote name
     */
    public void selectQuote(int selectedIndex) {
        //check if the quote is already selected
        String newQuote = (String) optionList.get(selectedIndex);

        // Re-choosing the current quote (compared ignoring case) skips the reload.
        if (newQuote.equalsIgnoreCase(quoteCurrency)) {
            return;
        }
        //load new quote
        quoteCurrency = newQuote;
        //refresh screen
        showQuote();
        view.showLoading();
        loadMarkets();
    }
}
