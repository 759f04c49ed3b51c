/*
 * Loads market summaries for a chosen quote currency and market type, converts them with
 * UsdPriceConverter, sorts them and hands the list to a MarketListListener, optionally narrowed by
 * a search query. BillingController supplies the market type, the quote currency and the quote
 * list. The selected symbol is stored through UsdPriceConverter, and its list comes from
 * WalletBalanceManager. init, refreshSettings, resetCurrency and the select methods all lead to
 * loadMarkets, whose nested callbacks sort and publish the results. Async results are dropped once
 * onDestroy sets the inherited loading flag.
 */
package app.presenter2;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks2.ArrayListCallback2;
import app.callbacks2.TreeMapResultCallback;
import app.chart.service.OrdersInteractor;
import app.chart.service.WalletBalanceManager;
import app.melsatra.UsdPriceConverter;
import app.navigation.Navigator;
import app.ui.callbacks.MarketListListener;
import callbacks.ListErrorHandler;
import app.util.AnalyticsEvents;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketsPresenter extends BasePresenter {

    private MarketListListener view;
    protected Context context;
    protected AppCompatActivity activity;
    protected Fragment fragment;

    private BillingController accountRepository;
    private OrdersInteractor marketRepository;
    private UsdPriceConverter settingsRepository;
    private WalletBalanceManager symbolRepository;

    /**
     * Read from BillingController in the constructor and again on refresh or reset, so the
     * initializer is replaced before use. It picks the quote list in loadQuoteList and is sent
     * with the summary request and to navigation.
     */
    private String marketType = "EXCHANGE";

    /**
     * Latest summaries, sorted in place by sortMarkets. It is null until the first request
     * answers, then holds the raw results and then the converted list.
     */
    private ArrayList marketItems;
    /**
     * Sent with the summary request. It stays "USD" after construction until refreshSettings,
     * resetCurrency or selectQuote sets it.
     */
    private String quoteCurrency = "USD";
    /**
     * One of the eight keys matched in sortMarkets; it starts at change descending.
     */
    private String sortKey;
    /**
     * Upper-cased keys of the currency map in the map's iteration order; the index passed to
     * selectSymbol refers to this list.
     */
    private ArrayList symbols;
    private String selectedSymbol;
    /**
     * An empty string means no filtering; filterMarkets replaces it on each search.
     */
    private String searchQuery;
    /**
     * Quote currencies offered in the picker for the current market type; selectQuote indexes into
     * it.
     */
    private ArrayList quotes;

    public MarketsPresenter(MarketListListener view, Context context,
                            AppCompatActivity activity,
                            Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());

        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;

        marketRepository = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        settingsRepository = new UsdPriceConverter(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        symbolRepository = new WalletBalanceManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        accountRepository = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        sortKey = "increment_top_down";
        symbols = new ArrayList<>();
        searchQuery = "";
        quotes = new ArrayList<>();
        // marketType must be set before loadQuoteList, which branches on it.
        marketType = accountRepository.getMarketType();
        loadQuoteList();
    }

    /**
     * Opens the trade screen for a tapped row only when its currency is non-empty. For futures the
     * stored setting is mapped first: "COIN-M" gives "USD", and "USDT-PERP" gives "USDT" only when
     * the item has no info item, because otherwise the info item's quote currency wins.
     * Non-futures types pass the setting through unchanged.
     */
    private void openTrade(MarketSummaryItem item) {
        String title = item.getCurrency();
        if (title != null && !title.isEmpty()) {
            String currency = accountRepository.getQuoteCurrency();
            // futures settings map to the pair's own quote currency
            if (marketType.equalsIgnoreCase("FUTURES") && currency != null) {
                if (!currency.equalsIgnoreCase("USDT-M")) {
                    if (currency.equalsIgnoreCase("COIN-M")) {
                        currency = "USD";
                    } else if (item.getInfoItem() != null) {
                        currency = item.getInfoItem().getQuoteCurrency();
                    } else if (currency.equalsIgnoreCase("USDT-PERP")) {
                        currency = "USDT";
                    } else if (currency.equalsIgnoreCase("USDC-PERP")) {
                        currency = "USDC";
                    }
                } else {
                    // "USDT-M" maps straight to USDT without consulting the item.
                    currency = "USDT";
                }
            }

            Navigator.openJalneBexRD(activity, title, currency, marketType);
        }
    }

    /**
     * Re-runs the current search, so a re-sort is reflected in what the view shows.
     */
    private void refreshList() {
        filterMarkets(searchQuery);
    }

    /**
     * Rebuilds symbols from the fetched map and tells the view which index matches the stored
     * default currency.
     */
    private void loadSymbols() {
        symbolRepository.fetchCurrencies(new TreeMapResultCallback() {
            @Override
            public void onResult(TreeMap result, GenericError error) {
                // A null map, a missing view or a destroyed presenter leaves the previous symbols
                // untouched.
                if (view != null && !loading && result != null) {
                    symbols.clear();
                    for (Map.Entry entry : (Iterable<Map.Entry>) result.entrySet()) {
                        String key = (String) entry.getKey();
                        symbols.add(key.toUpperCase());
                    }

                    String selected = settingsRepository.getDefaultCurrency();
                    Iterator it = symbols.iterator();
                    int i = 0;
                    // i counts the entries before the first case-insensitive match. For
                    // ["BTC","ETH","USDT"] and "eth", BTC fails (i=1), then ETH matches and the
                    // loop stops with i=1. With no match, i ends at 3.
                    while (it.hasNext() && !((String) it.next()).equalsIgnoreCase(selected)) {
                        i++;
                    }

                    // A default that was not found (i equal to size) falls back to the first
                    // entry. An empty list also yields 0.
                    if (i >= symbols.size()) {
                        i = 0;
                    }

                    view.showSortedMarkets(symbols, i);
                }
            }
        });
    }

    /**
     * Runs in two stages: first it fetches summaries for quoteCurrency and marketType, then it
     * passes them to convertToUsd. Only the second callback sorts, reports empty data and
     * publishes the list.
     */
    private void loadMarkets() {
        view.onEmpty();

        marketRepository.loadMarketSummariesFor(quoteCurrency, marketType, new ArrayListCallback2() {
            @Override
            public void onResult(ArrayList results, GenericError error) {
                if (view != null && !loading) {
                    // Holds the unconverted results, or null, until the conversion callback
                    // replaces it.
                    marketItems = results;
                    if (results != null) {

                        settingsRepository.convertToUsd(quoteCurrency, marketItems, new ListErrorHandler() {
                            @Override
                            public void onListError(ArrayList items, GenericError genericError) {
                                // A conversion error hides the spinner and shows the generic
                                // error, and publishes no list.
                                if (genericError != null) {
                                    view.hideLoading();
                                    showGenericError();
                                } else {
                                    marketItems = items;
                                    view.hideLoading();
                                    view.onLoadMore();
                                    // Sorting marketItems before filtering lets the filtered copy
                                    // keep the sorted order.
                                    sortMarkets();
                                    // An empty converted list shows the no-data message and is
                                    // still published below.
                                    if (items.isEmpty()) {
                                        showNoDataError();
                                    }
                                    String currency = accountRepository.getQuoteLabel(quoteCurrency);
                                    String selected = accountRepository.getSymbolLabel(selectedSymbol);

                                    if (searchQuery.isEmpty()) {
                                        view.showMarkets(marketItems, sortKey, selected, currency);
                                    } else {
                                        // Uses the same case-insensitive substring match as
                                        // filterMarkets on the short or long name. For example,
                                        // "Eth" matches "ETH" and "Ethereum".
                                        ArrayList filtered = new ArrayList<>();
                                        String query = searchQuery.toLowerCase();
                                        for (Object obj : marketItems) {
                                            MarketSummaryItem item = (MarketSummaryItem) obj;
                                            if ((item.getCurrency() != null && item.getCurrency().toLowerCase().contains(query)) ||
                                                    (item.getCurrencyLong() != null && item.getCurrencyLong().toLowerCase().contains(query))) {
                                                filtered.add(obj);
                                            }
                                        }
                                        view.showMarkets(filtered, sortKey, selected, currency);
                                    }
                                }
                            }
                        });

                    } else {
                        // A null result shows the generic error and publishes an empty list with
                        // blank labels.
                        view.hideLoading();
                        showGenericError();
                        view.showMarkets(new ArrayList<>(), sortKey, "", "");
                    }
                }
            }
        });
    }

    /**
     * The no-data text is delivered through view.onSearch.
     */
    private void showNoDataError() {
        String errorMsg = context.getString(R.string.no_data_available_error);
        view.onSearch(errorMsg);
    }

    /**
     * The generic error text is delivered through view.onMarketSelected.
     */
    private void showGenericError() {
        String errorMsg = context.getString(R.string.generic_error);
        view.onMarketSelected(errorMsg);
    }

    /**
     * Sorts marketItems in place with the comparator chosen by sortKey, ignoring case. A null key,
     * an unknown key or no data leaves the order as it is. Collections.sort is stable, so items
     * with equal values keep their relative order.
     */
    private void sortMarkets() {
        if (sortKey != null && marketItems != null) {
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
                Collections.sort(marketItems, new ChangeDescComparator());
            } else if (sortKey.equalsIgnoreCase("increment_down_top")) {
                Collections.sort(marketItems, new ChangeAscComparator());
            }
        }
    }

    /**
     * Runs the same index search as loadSymbols, on quotes against quoteCurrency, and falls back
     * to 0 when there is no match.
     */
    private void updateQuotePicker() {
        Iterator it = quotes.iterator();
        int i = 0;
        while (it.hasNext() && !((String) it.next()).equalsIgnoreCase(quoteCurrency)) {
            i++;
        }
        if (i >= quotes.size()) {
            i = 0;
        }
        view.updateMarkets(quotes, i);
    }

    /**
     * Refills quotes by market type. Both margin types share the margin symbols, FUTURES uses
     * getFavoriteList(false), FUT_COIN_M uses the coin-margin symbols, and any other type leaves
     * the list empty.
     */
    private void loadQuoteList() {
        quotes.clear();
        if (marketType.equalsIgnoreCase("EXCHANGE")) {
            for (String quote : accountRepository.getExchangeSymbols()) {
                quotes.add(quote);
            }
        } else if (marketType.equalsIgnoreCase("MARGIN")) {
            for (String quote : accountRepository.getMarginSymbols()) {
                quotes.add(quote);
            }
        } else if (marketType.equalsIgnoreCase("MARGIN_ISO")) {
            for (String quote : accountRepository.getMarginSymbols()) {
                quotes.add(quote);
            }
        } else if (marketType.equalsIgnoreCase("FUTURES")) {
            for (String quote : accountRepository.getFavoriteList(false)) {
                quotes.add(quote);
            }
        } else if (marketType.equalsIgnoreCase("FUT_COIN_M")) {
            for (String quote : accountRepository.getCoinMarginSymbols()) {
                quotes.add(quote);
            }
        }
    }

    private void showLoading3() {
        view.onClearSearch();
    }

    private void hideLoading() {
        view.hideLoading();
    }

    public void onRefreshDone() {
        hideLoading();
    }

    /**
     * Pending callbacks in loadSymbols and loadMarkets check this flag and return without touching
     * the view.
     */
    public void onDestroy() {
        loading = true;
    }

    /**
     * Flips between the two name keys; from any other key it starts at name_top_down. Example:
     * price_top_down goes to name_top_down, then name_down_top, then back to name_top_down.
     */
    public void toggleNameSort() {
        sortKey = sortKey.equalsIgnoreCase("name_top_down")
                ? "name_down_top"
                : "name_top_down";
        sortMarkets();
        refreshList();
    }

    /**
     * Same toggle pattern for the change keys; it starts at increment_top_down from any other key.
     */
    public void toggleChangeSort() {
        sortKey = sortKey.equalsIgnoreCase("increment_top_down")
                ? "increment_down_top"
                : "increment_top_down";
        sortMarkets();
        refreshList();
    }

    public void onMarketClick(MarketSummaryItem item) {
        openTrade(item);
    }

    public void onRefreshStarted() {
        showLoading3();
    }

    /**
     * Same toggle pattern for the price keys.
     */
    public void togglePriceSort() {
        sortKey = sortKey.equalsIgnoreCase("price_top_down")
                ? "price_down_top"
                : "price_top_down";
        sortMarkets();
        refreshList();
    }

    /**
     * Same toggle pattern for the volume keys, starting at name_volume_down.
     */
    public void toggleVolumeSort() {
        sortKey = sortKey.equalsIgnoreCase("name_volume_down")
                ? "name_volume_top"
                : "name_volume_down";
        sortMarkets();
        refreshList();
    }

    public void onResume() {
    }

    /** The price alerts menu item is shown only to accounts that have price alerts. */
    public void onOptionsMenuCreated() {
        if (accountRepository.isLoggedIn() && accountRepository.isPriceAlertsEnabled()) {
            view.showPriceAlertsItem();
        }
    }

    /**
     * A logged-out user gets the login message before the availability check is made.
     */
    public void openPriceAlerts() {
        if (accountRepository.isLoggedIn()) {
            if (accountRepository.isPriceAlertsEnabled()) {
                Navigator.openPriceAlerts(activity);
            } else {
                String errorMsg = context.getString(R.string.price_alerts_not_available_error_text);
                view.showError(errorMsg);
            }
        } else {
            String errorMsg = context.getString(R.string.price_alerts_user_not_logged_message);
            view.showError(errorMsg);
        }

        // The analytics event is logged on every path, including the two error paths.
        AnalyticsEvents.logSimpleEvent(context, "price_alerts_icon");
    }

    /**
     * selectedSymbol is read before loadMarkets, whose callback labels the list with it.
     * loadSymbols starts right after, without waiting for the markets.
     */
    public void init() {
        view.initViews();
        view.showLoading();
        selectedSymbol = settingsRepository.getDefaultCurrency();
        loadMarkets();
        loadSymbols();
    }

    /**
     * Re-reads the market type, quote list and quote currency before updateQuotePicker, so the
     * picker index is computed against the new list.
     */
    public void refreshSettings() {
        view.onEmpty();
        view.showLoading();
        marketType = accountRepository.getMarketType();
        loadQuoteList();
        quoteCurrency = accountRepository.getQuoteCurrency();
        selectedSymbol = settingsRepository.getDefaultCurrency();
        updateQuotePicker();
        loadMarkets();
        loadSymbols();
    }

    /**
     * Publishes marketItems as they are for an empty query. Otherwise it publishes a new list of
     * items whose short or long name contains the query, ignoring case. The current order is kept
     * and no request is made.
     */
    public void filterMarkets(String query) {
        searchQuery = query;
        view.showLoading();
        String currency = accountRepository.getQuoteLabel(quoteCurrency);
        String selected = accountRepository.getSymbolLabel(selectedSymbol);
        if (searchQuery.isEmpty()) {
            view.showMarkets(marketItems, sortKey, selected, currency);
        } else {
            ArrayList filtered = new ArrayList<>();
            String lowerQuery = searchQuery.toLowerCase();
            if (marketItems != null) {
                for (Object obj : marketItems) {
                    MarketSummaryItem item = (MarketSummaryItem) obj;
                    if ((item.getCurrency() != null && item.getCurrency().toLowerCase().contains(lowerQuery)) ||
                            (item.getCurrencyLong() != null && item.getCurrencyLong().toLowerCase().contains(lowerQuery))) {
                        filtered.add(obj);
                    }
                }
            }
            view.showMarkets(filtered, sortKey, selected, currency);
        }

        view.hideLoading();
    }

    /**
     * Picks the first quote of the current market type, or "USD" when the list is empty, without
     * saving it, then re-runs init.
     */
    public void resetCurrency() {
        marketType = accountRepository.getMarketType();
        loadQuoteList();
        quoteCurrency = "USD";
        if (!quotes.isEmpty()) {
            quoteCurrency = (String) quotes.get(0);
        }
        updateQuotePicker();
        init();
    }

    /**
     * The title comes from getExchangeRate("BTC", marketType). The quote is "USDT", or empty for
     * FUT_COIN_M.
     */
    public void openDefaultPair() {

        String title = marketRepository.getExchangeRate("BTC", marketType);
        String mc = marketType.equalsIgnoreCase("FUT_COIN_M") ? "" : "USDT";
        Navigator.openJalneBexRD(activity, title, mc, marketType);
    }

    /**
     * pos must be a valid index into symbols. Picking the current symbol (ignoring case) does
     * nothing; otherwise the choice is saved as the default currency and the markets reload.
     */
    public void selectSymbol(int pos) {
        String selected = (String) symbols.get(pos);
        if (!selected.equalsIgnoreCase(selectedSymbol)) {
            selectedSymbol = selected;
            settingsRepository.setDefaultCurrency(selected);
            view.showLoading();
            loadMarkets();
        }
    }

    /**
     * pos must be a valid index into quotes. A different quote is saved through saveQuoteCurrency
     * before the reload.
     */
    public void selectQuote(int pos) {
        String selected = (String) quotes.get(pos);
        if (selected.equalsIgnoreCase(quoteCurrency)) {
            return;
        }

        quoteCurrency = selected;
        accountRepository.saveQuoteCurrency(selected);
        view.showLoading();
        loadMarkets();
    }

    /**
     * Ascending by price increment: it returns -1 when item1 is lower, so 1.5 sorts before 3.0,
     * and equal values return 0.
     */
    public class ChangeAscComparator implements Comparator {
        public int compareItems(MarketSummaryItem item1, MarketSummaryItem item2) {
            return item2.getPriceIncrement() > item1.getPriceIncrement() ? -1 :
                    item2.getPriceIncrement() < item1.getPriceIncrement() ? 1 : 0;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareItems((MarketSummaryItem) o1, (MarketSummaryItem) o2);
        }
    }

    /**
     * Descending by price increment: the larger value returns -1 and sorts first.
     */
    public class ChangeDescComparator implements Comparator {
        public int compareItems(MarketSummaryItem item1, MarketSummaryItem item2) {
            return item1.getPriceIncrement() > item2.getPriceIncrement() ? -1 :
                    item1.getPriceIncrement() < item2.getPriceIncrement() ? 1 : 0;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareItems((MarketSummaryItem) o1, (MarketSummaryItem) o2);
        }
    }

    /**
     * Descending by base volume, largest first.
     */
    public class VolumeDescComparator implements Comparator {
        public int compareItems(MarketSummaryItem item1, MarketSummaryItem item2) {
            return item1.getBaseVolume() > item2.getBaseVolume() ? -1 :
                    item1.getBaseVolume() < item2.getBaseVolume() ? 1 : 0;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareItems((MarketSummaryItem) o1, (MarketSummaryItem) o2);
        }
    }

    /**
     * Ascending by base volume, smallest first.
     */
    public class VolumeAscComparator implements Comparator {
        public int compareItems(MarketSummaryItem item1, MarketSummaryItem item2) {
            return item2.getBaseVolume() > item1.getBaseVolume() ? -1 :
                    item2.getBaseVolume() < item1.getBaseVolume() ? 1 : 0;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareItems((MarketSummaryItem) o1, (MarketSummaryItem) o2);
        }
    }

    /**
     * String.compareTo is case-sensitive, so upper-case names sort before lower-case ones.
     */
    public class NameAscComparator implements Comparator {
        public int compareItems(MarketSummaryItem item1, MarketSummaryItem item2) {
            // Items with a null currency sort after named ones and compare as equal to each other.
            return item1.getCurrency() == null ? (item2.getCurrency() == null ? 0 : 1)
                    : item2.getCurrency() == null ? -1 : item1.getCurrency().compareTo(item2.getCurrency());
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareItems((MarketSummaryItem) o1, (MarketSummaryItem) o2);
        }
    }

    /**
     * Reverses the string order for named items, so "XRP" comes before "ADA", but still puts null
     * currencies last.
     */
    public class NameDescComparator implements Comparator {
        public int compareItems(MarketSummaryItem item1, MarketSummaryItem item2) {
            return item1.getCurrency() == null ? (item2.getCurrency() == null ? 0 : 1)
                    : item2.getCurrency() == null ? -1 : item2.getCurrency().compareTo(item1.getCurrency());
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareItems((MarketSummaryItem) o1, (MarketSummaryItem) o2);
        }
    }

    /**
     * Ascending by last price.
     */
    public class PriceAscComparator implements Comparator {
        public int compareItems(MarketSummaryItem item1, MarketSummaryItem item2) {
            return item2.getLast() > item1.getLast() ? -1 :
                    item2.getLast() < item1.getLast() ? 1 : 0;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareItems((MarketSummaryItem) o1, (MarketSummaryItem) o2);
        }
    }

    /**
     * Descending by last price.
     */
    public class PriceDescComparator implements Comparator {
        public int compareItems(MarketSummaryItem item1, MarketSummaryItem item2) {
            return item1.getLast() > item2.getLast() ? -1 :
                    item1.getLast() < item2.getLast() ? 1 : 0;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareItems((MarketSummaryItem) o1, (MarketSummaryItem) o2);
        }
    }
}
