/*
 * Drives a screen for picking a market to add as a favorite. It keeps a list of quote-market names
 * for a picker and a list of market items for the feed, and pushes both to the NewsCallbacks view.
 * Choosing a quote market or refreshing calls loadMarkets, which fetches items for the selected
 * quote market and market type, sorts them and passes them through the current search filter. The
 * sort order and search query survive reloads, so toggling the sort or typing re-renders from the
 * same marketItems list. Adding an item stores it under the market type, logs an analytics event
 * and finishes the activity.
 */
package app.favorites;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.favorites.presentation.ui.activity.AddFavoriteItemActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import app.base2.BasePresenter;
import app.billing.BillingController;
import callbacks4.NewsCallbacks;
import favorites.FavoritesInteractor;
import app.util.AnalyticsEvents;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddFavoritePresenter extends BasePresenter {

    private NewsCallbacks view;
    private FavoritesInteractor marketRepository;

    protected Context context;
    protected AppCompatActivity activity;

    private BillingController preferences;
    /**
     * Full, sorted result of the last load. Search results are built from it as new lists and
     * never replace it.
     */
    private ArrayList marketItems;
    private ArrayList marketNames;
    /**
     * Current quote market. It starts as USD and is compared ignoring case in selectMarket and
     * showMarketPicker.
     */
    private String selectedMarket = "USD";
    /**
     * Either name_top_down or name_down_top. For any other value, sortItems leaves the order
     * unchanged.
     */
    private String sortOrder;
    private String searchQuery;
    /**
     * Decides which quote-market list loadMarketNames reads, and is passed with every load and
     * add.
     */
    private String marketType;

    public AddFavoritePresenter(NewsCallbacks view, Context context, AddFavoriteItemActivity activity, String marketName) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        marketRepository = new FavoritesInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        preferences = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        sortOrder = "name_top_down";
        searchQuery = "";

        marketItems = new ArrayList();
        marketNames = new ArrayList();
        // The first picker names come from the exchange quote markets whatever marketType turns
        // out to be. onMarketTypeChanged rebuilds them for the actual type.
        for (String favItem : preferences.getExchangeQuoteMarkets()) {
            marketNames.add(favItem);
        }

        // A null or empty marketName falls back to the stored trading market type.
        if (marketName != null && !marketName.isEmpty()) {
            this.marketType = marketName;
        }
        else {
            this.marketType = preferences.getTradingMarketType();
        }
    }

    public void onPause() {

    }

    public void markDetached() {

        // Sets the flag inherited from BasePresenter; nothing in this class clears it.
        loading = true;
    }

    public void closeScreen() {

        activity.finish();
    }

    public void selectMarket(int pos) {

        // pos must be a valid index into marketNames, or get throws IndexOutOfBoundsException.
        // Reselecting the current market in any letter case returns early, so no reload happens.
        String market = (String) marketNames.get(pos);
        if (market.equalsIgnoreCase(selectedMarket)) {
            return;
        }

        selectedMarket = market;
        // The choice is also written to preferences, not just held in selectedMarket.
        preferences.setSelectedQuoteMarket(selectedMarket);
        view.onFeedEmpty();
        loadMarkets();
    }

    public void refreshMarkets() {

        view.onFeedCleared();
        view.onFeedEmpty();
        loadMarkets();
    }

    public void toggleSortOrder() {

        // Any value other than name_top_down, including name_down_top, switches back to
        // name_top_down.
        if (sortOrder.equalsIgnoreCase("name_top_down")) {
            sortOrder = "name_down_top";
        }
        else {
            sortOrder = "name_top_down";
        }
        sortItems();
        // Re-pushes the re-sorted list to the view, filtered by the current query.
        reapplySearch();
    }

    public void addFavorite(MarketItem item) {

        // A null item is ignored and the screen stays open.
        if (item == null) {
            return;
        }

        String tradingMarket = item.getBaseCurrency();
        String market = item.getMarketCurrency();
        // The favorite is stored under the screen's market type, not under the selected quote
        // market.
        marketRepository.addMarketFavorite(item, marketType);

        Bundle params = new Bundle();
        params.putString("tradingMarket", tradingMarket);
        params.putString("market", market);
        AnalyticsEvents.logEvent(context, "add_favorite_item", params);

        closeScreen();
    }

    public void onMarketTypeChanged() {

        loadMarketNames();
        // USD is used only when the new type has no quote markets. Otherwise the first name is
        // selected, e.g. [BTC, ETH] selects BTC.
        selectedMarket = "USD";
        if (!marketNames.isEmpty()) {
            selectedMarket = (String) marketNames.get(0);
        }
        // Only signals the view; no markets are reloaded here.
        refreshView();
    }

    public void resetToDefaultMarket() {

        view.onFeedCleared();
        view.onFeedEmpty();
        showMarketPicker();
        loadMarkets();
    }

    public void filterMarkets(String query) {

        searchQuery = query;
        view.onFeedEmpty();
        // An empty query shows the whole sorted marketItems list. Otherwise an item matches when
        // its short or long currency name contains the query, ignoring case, so "eth" matches
        // "ETH".
        if (searchQuery.isEmpty()) {
            view.onFeedLoaded(marketItems, sortOrder);
        }
        else {
            ArrayList filteredList = new ArrayList();
            String queryLower = searchQuery.toLowerCase();
            if (marketItems != null) {
                Iterator<MarketItem> it = marketItems.iterator();
                while (it.hasNext()) {
                    MarketItem currentItem = it.next();
                    boolean matchesShort = currentItem.getMarketCurrency() != null 
                            && currentItem.getMarketCurrency().toLowerCase().contains(queryLower);
                    boolean matchesLong = currentItem.getMarketCurrencyLong() != null 
                            && currentItem.getMarketCurrencyLong().toLowerCase().contains(queryLower);
                    
                    if (matchesShort || matchesLong) {
                        filteredList.add(currentItem);
                    }
                }
            }
            view.onFeedLoaded(filteredList, sortOrder);
        }
        // Called on both branches, after the list has been handed to the view.
        view.onLoading();
    }

    // Falls back to the first entry when the selected market is not in the list.
    private void showMarketPicker() {

        int selected = 0;
        int i = 0;
        Iterator it = marketNames.iterator();
        while (it.hasNext()) {
            String item = (String) it.next();
            if (item.equalsIgnoreCase(selectedMarket)) {
                selected = i;
                break;
            }
            i++;
        }
        if (selected >= marketNames.size()) {
            selected = 0;
        }
        // The view gets the full name list plus the index to highlight.
        view.onPageLoaded(marketNames, selected);
    }

    private void loadMarketNames() {

        marketNames.clear();

        // Only these five types fill the list; any other type leaves it empty, so
        // onMarketTypeChanged then falls back to USD. MARGIN_ISO reuses the margin quote markets,
        // and FUTURES reads getFavoriteList(false).
        if (marketType.equalsIgnoreCase("EXCHANGE")) {
            for (String favItem : preferences.getExchangeQuoteMarkets()) {
                marketNames.add(favItem);
            }
        }
        else if (marketType.equalsIgnoreCase("MARGIN")) {
            for (String favItem : preferences.getMarginQuoteMarkets()) {
                marketNames.add(favItem);
            }
        }
        else if (marketType.equalsIgnoreCase("MARGIN_ISO")) {
            for (String favItem : preferences.getMarginQuoteMarkets()) {
                marketNames.add(favItem);
            }
        }
        else if (marketType.equalsIgnoreCase("FUTURES")) {
            for (String favItem : preferences.getFavoriteList(false)) {
                marketNames.add(favItem);
            }
        }
        else if (marketType.equalsIgnoreCase("FUT_COIN_M")) {
            for (String favItem : preferences.getCoinFuturesQuoteMarkets()) {
                marketNames.add(favItem);
            }
        }
    }

    private void refreshView() {

        view.onRefresh4();
    }

    private void reapplySearch() {

        filterMarkets(searchQuery);
    }

    private void loadMarkets() {

        view.onFeedCleared();
        marketItems.clear();
        // The fetch returns its result directly. Null is treated as failure, while an empty list
        // is shown as an empty feed.
        ArrayList loadedItems = marketRepository.getNewMarkets(selectedMarket, marketType);
        if (loadedItems == null) {
            view.onLoading();
            // The error path hides the empty view and shows the generic error text instead.
            view.hideEmptyView();
            showError();
        }
        else {
            // Sorting acts on marketItems, a copy of loadedItems, so both branches below
            // pass the view the list in the chosen sort order.
            marketItems.addAll(loadedItems);
            sortItems();

            if (searchQuery.isEmpty()) {
                view.onFeedLoaded(marketItems, sortOrder);
                // Only the unfiltered branch hides the empty view.
                view.hideEmptyView();
            }
            else {
                ArrayList filteredList = new ArrayList();
                // Uses the same case-insensitive short-or-long name match as filterMarkets,
                // applied to the freshly sorted items.
                String queryLower = searchQuery.toLowerCase();
                for (Object obj : marketItems) {
                    MarketItem listItem = (MarketItem) obj;
                    boolean matchesShort = listItem.getMarketCurrency() != null 
                            && listItem.getMarketCurrency().toLowerCase().contains(queryLower);
                    boolean matchesLong = listItem.getMarketCurrencyLong() != null 
                            && listItem.getMarketCurrencyLong().toLowerCase().contains(queryLower);
                    
                    if (matchesShort || matchesLong) {
                        filteredList.add(listItem);
                    }
                }
                view.onFeedLoaded(filteredList, sortOrder);
            }
            view.onLoading();
        }
    }

    private void showError() {

        String errorMessage = context.getString(R.string.generic_error);
        view.onFeedError(errorMessage);
    }

    private void sortItems() {

        if (sortOrder != null && marketItems != null) {
            // Both comparators use String.compareTo, which is case-sensitive, so "ZEC" sorts
            // before "btc" in ascending order.
            if (sortOrder.equalsIgnoreCase("name_top_down")) {
                Collections.sort(marketItems, new NameAscendingComparator());
            }
            else if (sortOrder.equalsIgnoreCase("name_down_top")) {
                Collections.sort(marketItems, new NameDescendingComparator());
            }
        }
    }

    /**
     * Items with a null market currency sort before all others and compare equal to each
     * other.
     */
    public class NameAscendingComparator implements Comparator {
        /**
         * Example: "BTC" against "ETH" gives a negative value, so BTC comes first.
         */
        public int compareAscending(MarketItem a, MarketItem b) {
            if (a.getMarketCurrency() != null && b.getMarketCurrency() != null) {
                return a.getMarketCurrency().compareTo(b.getMarketCurrency());
            }
            return a.getMarketCurrency() == null ? (b.getMarketCurrency() == null ? 0 : -1) : 1;
        }

        @Override
        public int compare(Object a, Object b) {
            return compareAscending((MarketItem) a, (MarketItem) b);
        }
    }

    /**
     * Reverses the arguments of compareTo, so ETH sorts before BTC. A null market currency sorts
     * after all others, and two nulls compare equal.
     */
    public class NameDescendingComparator implements Comparator {
        public int compareDescending(MarketItem a, MarketItem b) {
            if (b.getMarketCurrency() != null && a.getMarketCurrency() != null) {
                return b.getMarketCurrency().compareTo(a.getMarketCurrency());
            }
            return b.getMarketCurrency() == null ? (a.getMarketCurrency() == null ? 0 : -1) : 1;
        }

        @Override
        public int compare(Object a, Object b) {
            return compareDescending((MarketItem) a, (MarketItem) b);
        }
    }

}
