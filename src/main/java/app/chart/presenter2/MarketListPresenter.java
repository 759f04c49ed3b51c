/*
 * Backs a searchable market list: it builds the quote-currency filter tabs for one market type,
 * tracks the selected tab, search text and sort order, and loads sorted market summaries through
 * OrdersInteractor into the WatchlistCallback view. populateFilters must run first, because it
 * sets the selection, sort order and search text that the sort toggles and refresh read. Picking a
 * quote tab saves it per market type and reloads; picking a market records it as recent and
 * forwards it to the search listener.
 */
package app.chart.presenter2;

import android.app.Activity;
import android.content.Context;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks2.ArrayListOnlyCallback;
import app.chart.service.OrdersInteractor;
import app.util.MarketSorter;
import app.view.WatchlistCallback;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment.SearchMarketGenericRDFragment;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

import java.util.ArrayList;
import java.util.Collections;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketListPresenter extends BasePresenter {

    // ── Fields ───────────────────────────────────────────────────────────────
    private String defaultMarket;
    /**
     * Null until populateFilters runs, which makes selectMarket and refresh do nothing before
     * then.
     */
    private String selectedMarket;
    private OrdersInteractor marketDataService;
    private BillingController preferences;
    /**
     * True while the second fixed filter entry is selected; it decides which sort family
     * toggleRecentSort flips.
     */
    private boolean sortedByRecent;
    private WatchlistCallback view;
    /**
     * One of the name_, recent_ or increment_ orders, each in a top_down or down_top direction;
     * read when a load result arrives.
     */
    private String sortOrder;
    private String searchText;

    protected Context context;
    protected Activity activity;
    private String marketType;
    private SearchMarketGenericRDFragment.MarketSelectionListener searchListener;

    // ── Constructor ──────────────────────────────────────────────────────────

    public MarketListPresenter(WatchlistCallback watchlistView,
                                Context context, Activity activity,
                                String defaultMarket, String marketType) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = watchlistView;
        this.context = context;
        this.activity = activity;
        this.defaultMarket = defaultMarket;
        this.marketDataService = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.preferences = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        // A null or empty argument falls back to the stored selection, which populateFilters
        // compares by name.
        if (marketType != null && !marketType.isEmpty()) {
            this.marketType = marketType;
        } else {
            this.marketType = preferences.getSelectedMarketType();
        }
    }

    // ── Public API ───────────────────────────────────────────────────────────

    public void onResume() {
        // no-op
    }

    public void onPause() {
        // no-op
    }

    public void onDestroy() {
        // no-op
    }

    public void stop() {
        marketDataService.dispose();
        // Both helpers are released here; the lifecycle hooks above do nothing.
        preferences.release();
    }

    /** Wires up the search listener so the caller can be notified. */
    public void setSearchListener(SearchMarketGenericRDFragment.MarketSelectionListener listener) {
        this.searchListener = listener;
    }

    public void closeSearch() {
        if (searchListener != null) {
            searchListener.onCancel();
        }
    }

    /** Reloads the markets for the given search text. */
    public void applySearchText(String newText) {
        searchText = newText;
        // newText must be non-null; an empty text shows the scroll of quote tabs, any other text
        // hides it.
        if (newText.isEmpty()) {
            view.showMarketsScroll();
        } else {
            view.hideMarketsScroll();
        }
        loadMarkets(marketType, selectedMarket, newText);
    }

    public void populateFilters() {
        ArrayList<String> quoteCurrencies = new ArrayList<>();
        // MARGIN and MARGIN_ISO share the margin quote list; an unknown type leaves the list
        // empty, with "" as default.
        if (marketType.equalsIgnoreCase("EXCHANGE")) {
            for (String currency : preferences.getExchangeQuoteCurrencies()) {
                quoteCurrencies.add(currency);
            }
        } else if (marketType.equalsIgnoreCase("MARGIN")) {
            for (String currency : preferences.getMarginQuoteCurrencies()) {
                quoteCurrencies.add(currency);
            }
        } else if (marketType.equalsIgnoreCase("MARGIN_ISO")) {
            for (String currency : preferences.getMarginQuoteCurrencies()) {
                quoteCurrencies.add(currency);
            }
        } else if (marketType.equalsIgnoreCase("FUTURES")) {
            for (String currency : preferences.getFuturesQuoteCurrencies(false)) {
                quoteCurrencies.add(currency);
            }
        } else if (marketType.equalsIgnoreCase("FUT_COIN_M")) {
            for (String currency : preferences.getCoinMarginedQuoteCurrencies()) {
                quoteCurrencies.add(currency);
            }
        }
        // Alphabetical first, so without a priority match the first name is the default.
        Collections.sort(quoteCurrencies);

        String defaultSelection = "";
        if (!quoteCurrencies.isEmpty()) {
            defaultSelection = quoteCurrencies.get(0);
        }
        // Each loop moves its match to the front, so later loops win: with ["BTC","ETH","USDT"]
        // the result is ["USDT","BTC","ETH"] and the default is USDT. The break right after remove
        // and add ends the iteration, so the list change cannot break the loop.
        for (String currency : quoteCurrencies) {
            if (currency.equalsIgnoreCase("USD")) {
                defaultSelection = "USD";
                quoteCurrencies.remove(currency);
                quoteCurrencies.add(0, "USD");
                break;
            }
        }
        for (String currency : quoteCurrencies) {
            if (currency.equalsIgnoreCase("USDT-M")) {
                defaultSelection = "USDT-M";
                quoteCurrencies.remove(currency);
                quoteCurrencies.add(0, "USDT-M");
                break;
            }
        }
        for (String currency : quoteCurrencies) {
            if (currency.equalsIgnoreCase("INV-FUT")) {
                defaultSelection = "INV-FUT";
                quoteCurrencies.remove(currency);
                quoteCurrencies.add(0, "INV-FUT");
                break;
            }
        }
        for (String currency : quoteCurrencies) {
            if (currency.equalsIgnoreCase("INV-PERP")) {
                defaultSelection = "INV-PERP";
                quoteCurrencies.remove(currency);
                quoteCurrencies.add(0, "INV-PERP");
                break;
            }
        }
        for (String currency : quoteCurrencies) {
            if (currency.equalsIgnoreCase("USDT-PERP")) {
                defaultSelection = "USDT-PERP";
                quoteCurrencies.remove(currency);
                quoteCurrencies.add(0, "USDT-PERP");
                break;
            }
        }
        for (String currency : quoteCurrencies) {
            if (currency.equalsIgnoreCase("BTC")) {
                defaultSelection = "BTC";
                quoteCurrencies.remove(currency);
                quoteCurrencies.add(0, "BTC");
                break;
            }
        }
        for (String currency : quoteCurrencies) {
            if (currency.equalsIgnoreCase("USDT")) {
                defaultSelection = "USDT";
                quoteCurrencies.remove(currency);
                quoteCurrencies.add(0, "USDT");
                break;
            }
        }
        // A default passed to the constructor overrides the priority choice.
        if (defaultMarket != null && !defaultMarket.isEmpty()) {
            defaultSelection = defaultMarket;
        }
        // Two fixed entries go ahead of the currencies; selecting the second one switches
        // applyFilter to recent sorting.
        quoteCurrencies.add(0, "\u2b50");
        quoteCurrencies.add(1, "\uD83D\uDD52");
        selectedMarket = defaultSelection;

        // Use the last selected market for this market type if available
        String lastSelected = preferences.getLastQuoteCurrency(marketType);
        // contains is case-sensitive, so the saved quote wins only when it matches an entry
        // exactly; it also replaces defaultMarket.
        if (quoteCurrencies.contains(lastSelected)) {
            defaultMarket = lastSelected;
            defaultSelection = lastSelected;
            selectedMarket = defaultSelection;
        }

        // Sort order and search text are reset on every population, so the toggles and
        // reloadWithSearch see non-null values from here on.
        sortOrder = "name_top_down";
        searchText = "";

        // An unknown or null type gets an empty label.
        String label = "";
        if (marketType != null) {
            if (marketType.equalsIgnoreCase("EXCHANGE")) {
                label = context.getString(R.string.spot);
            } else if (marketType.equalsIgnoreCase("MARGIN")) {
                label = context.getString(R.string.margin);
            } else if (marketType.equalsIgnoreCase("MARGIN_ISO")) {
                label = context.getString(R.string.margin_iso);
            } else if (marketType.equalsIgnoreCase("FUTURES")) {
                label = context.getString(R.string.futures);
            } else if (marketType.equalsIgnoreCase("FUT_COIN_M")) {
                label = context.getString(R.string.futures_coin_m);
            }
        }
        view.showMarkets(quoteCurrencies, label);
        applyFilter(defaultSelection);
    }

    public void selectMarket(String market) {
        // Ignores calls before populateFilters and re-selection of the same tab, compared
        // case-insensitively; only a real change is saved for this market type.
        if (selectedMarket != null && !selectedMarket.equalsIgnoreCase(market)) {
            selectedMarket = market;
            preferences.saveLastQuoteCurrency(market, marketType);
            applyFilter(selectedMarket);
        }
    }

    /** Reloads the markets of the selected quote with the current search text. */
    public void refresh() {
        if (selectedMarket != null) {
            // A null search text is sent as empty.
            loadMarkets(marketType, selectedMarket, searchText != null ? searchText : "");
        }
    }

    public void toggleRecentSort() {
        // Flips direction within the active family; when the order is an increment_ order and
        // recent sorting is off, it resets to name_top_down.
        if (sortedByRecent) {
            if (sortOrder.equalsIgnoreCase("recent_top_down")) {
                sortOrder = "recent_down_top";
            } else {
                sortOrder = "recent_top_down";
            }
        } else {
            if (sortOrder.equalsIgnoreCase("name_top_down")) {
                sortOrder = "name_down_top";
            } else {
                sortOrder = "name_top_down";
            }
        }
        reloadWithSearch();
    }

    public void toggleIncrementSort() {
        // Any order other than increment_top_down becomes increment_top_down, so the first toggle
        // from a name order sorts top-down.
        if (sortOrder.equalsIgnoreCase("increment_top_down")) {
            sortOrder = "increment_down_top";
        } else {
            sortOrder = "increment_top_down";
        }
        reloadWithSearch();
    }

    public void onMarketSelected(MarketSummaryItem marketSummaryItem) {
        // Nothing is recorded as recent when no listener is set or the item is null.
        if (searchListener != null && marketSummaryItem != null) {
            String pairName = marketSummaryItem.getSymbol();
            preferences.addRecentMarket(pairName, marketType);
            searchListener.onMarketSelected(marketSummaryItem);
        }
    }

    // ── Private helpers ──────────────────────────────────────────────────────

    private void reloadWithSearch() {
        applySearchText(searchText);
    }

    /**
     * The parameter shadows the field of the same name.
     */
    private void applyFilter(String selectedMarket) {
        if (selectedMarket == null) {
            return;
        }
        // Entering the recent entry forces recent_top_down; leaving it resets to name_top_down;
        // switching between other tabs keeps the current order.
        if (selectedMarket.equalsIgnoreCase("\uD83D\uDD52")) {
            sortedByRecent = true;
            sortOrder = "recent_top_down";
        } else if (sortedByRecent) {
            sortedByRecent = false;
            sortOrder = "name_top_down";
        } else {
            sortedByRecent = false;
        }
        if (sortedByRecent) {
            view.showRecentTitle();
        } else {
            view.showMarketsTitle();
        }
        view.selectMarket(selectedMarket);
        loadMarkets(marketType, selectedMarket, searchText);
    }

    /** Loads the markets, sorts them by the current order and passes them to the view. */
    private void loadMarkets(String marketType, String selectedMarket, String searchText) {
        // The result is sorted with sortOrder as it is when the callback runs, which a toggle in
        // between may have changed.
        marketDataService.loadOrderPrices(marketType, selectedMarket, searchText, new ArrayListOnlyCallback() {
            @Override
            public void onResult(ArrayList arrayList) {
                if (arrayList != null && !arrayList.isEmpty()) {
                    // Sorting happens in place on the received list before the view reads it.
                    MarketSorter.sortMarketSummaries(sortOrder, arrayList);
                    view.hideEmptyText();
                } else {
                    view.showEmptyText();
                }
                // The view gets the list and sort order even when the list is null or empty.
                view.updateSortIcons(arrayList, sortOrder);
            }
        });
    }
}
