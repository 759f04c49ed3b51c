/*
 * Drives the screen for creating or editing a price alert: it loads market summaries and favorite
 * pairs for the chosen market type and quote currency, lets the user sort, filter and pick a pair,
 * and saves the alert. The constructor sets up the repositories and, when given a non-empty key,
 * loads the existing alert, which switches the screen into edit mode. init must be called next; it
 * fixes the market type, fills the type and currency pickers and picks the first quote currency.
 * Selecting a type, currency or pair updates the shared fields (marketType, quoteCurrency,
 * marketItems, selectedItem) and triggers reloads. submitPriceAlert reads these fields when it
 * saves.
 */
package alerts.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.backup.callback.ArrayListCallback;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks2.ArrayListCallback2;
import app.callbacks2.TickerCallback;
import app.chart.service.OrdersInteractor;
import app.navigation.Navigator;
import app.ui.callbacks2.AlertsView;

import callbacks2.ErrorReceiver;
import callbacks2.GenericErrorListener;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.alerts.domain.model.PriceAlertItem;
import com.zalvelio.forbittrex.modules.alerts.presentation.ui.activity.AddPriceAlertActivity;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.favorites.domain.model.FavoriteItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;

import favorites.FavoritesInteractor;

import pricealerts.AppSettings;

import app.util.AnalyticsEvents;
import app.util.ExchangeFuturesList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddPriceAlertPresenter extends BasePresenter {

    private AlertsView view;

    protected Context context;

    protected AppCompatActivity activity;

    /**
     * Quote currencies offered for the current market type; loadCurrencies rebuilds it on each
     * type change, and picker positions index into it.
     */
    private ArrayList currencies;

    /**
     * Quote currency whose summaries are loaded; falls back to "USD" whenever the currency list
     * for a market type is empty.
     */
    private String quoteCurrency = "USD";

    private AppSettings alertRepository;

    private OrdersInteractor marketRepository;

    private BillingController symbolRepository;

    private FavoritesInteractor favoritesRepository;

    private ArrayList favorites;

    /**
     * Last summaries returned by the repository; applySort reorders this list in place, and
     * filtering copies matches out of it without changing it.
     */
    private ArrayList marketItems;

    private String searchQuery;

    /**
     * One of "name_top_down", "name_down_top", "price_top_down" or "price_down_top"; the toggle
     * methods switch between the two values of a pair.
     */
    private String sortOrder;

    private ArrayList marketTypeLabels;

    /**
     * Raw account type keys, parallel to marketTypeLabels; selectMarketType maps a picker position
     * to a key through this list.
     */
    private ArrayList marketTypes;

    private String marketType;

    /**
     * Non-null only when the constructor found an alert for the given key; it selects edit mode in
     * initializeState, updateAlertButtons and submitPriceAlert.
     */
    private PriceAlertItem alertItem;

    /**
     * Pair last passed to selectMarket; submitPriceAlert copies its market, currency and symbol
     * into the alert.
     */
    private MarketSummaryItem selectedItem;

    public AddPriceAlertPresenter(AlertsView view, Context context, AddPriceAlertActivity activity, String alertKey) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.alertRepository = new AppSettings(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.marketRepository = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.symbolRepository = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.favoritesRepository = new FavoritesInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.sortOrder = "name_top_down";
        this.searchQuery = "";
        this.currencies = new ArrayList();
        this.favorites = new ArrayList();
        // Seeds the list with spot quote currencies so it is usable before init; initializeState
        // replaces it with the list for the actual market type.
        ArrayList allCurrencies =  symbolRepository.getSpotQuoteCurrencies();

        for (int i = 0; i < allCurrencies.size(); i++) {
            String currency = (String) allCurrencies.get(i);
            currencies.add(currency);
        }

        // A null or empty key leaves alertItem null, so the screen creates a new alert instead of
        // editing one.
        if(alertKey != null && !alertKey.isEmpty()){
            this.alertItem = alertRepository.getAlert(alertKey);
        }
    }

    private void applyCurrentFilter() {
        applyFilter(searchQuery);
    }

    /**
     * Stores the query so later sorts and reloads filter again with it. Matching is a
     * case-insensitive substring test on the short or long currency name; for example, "bt"
     * matches an item with currency "BTC". An empty query passes marketItems through unfiltered,
     * which is still null before the first load finishes.
     */
    public void applyFilter(String query) {

        searchQuery = query;

        view.onAlertsCleared();

        if (searchQuery.isEmpty()) {
            view.showFilteredItems(marketItems, sortOrder);
        } else {
            ArrayList items = new ArrayList();
            String cur = "";
            String curLabel = "";
            query = searchQuery.toLowerCase();
            if (marketItems != null) {
                for (int i = 0; i < marketItems.size(); i++) {
                    MarketSummaryItem item = (MarketSummaryItem) marketItems.get(i);
                    cur = item.getCurrency();
                    curLabel = item.getCurrencyLong();
                    if ((cur != null && cur.toLowerCase().contains(query)) || (curLabel != null && curLabel.toLowerCase().contains(query))) {
                        items.add(item);
                    }
                }
            }
            
            view.showFilteredItems(items, sortOrder);
        }
        view.onAlertsLoaded();
    }

    /**
     * The callback shows the priced list only when data is non-null; a null result leaves the
     * unpriced favorites from loadFavorites on screen.
     */
    private void loadFavoritePrices(ArrayList favorites) {
        /**
         * Loads prices for favorite pairs
         */
        favoritesRepository.loadFavoriteDetails(favorites, marketType, new ArrayListCallback() {
            @Override
            public void onResult(ArrayList data) {
                if (data != null) {
                    view.showAlertItems(data);
                }
            }
        });
    }

    private void showLoadError() {
        /**
         * Generic error on loading
         */
        String message = context.getString(R.string.generic_error);
        view.showError(message);
    }

    /**
     * Requests summaries for the current quoteCurrency and marketType. The callback sorts the new
     * list, then filters it with the stored query in the same way as applyFilter, so one sort and
     * one filter apply to every fresh load.
     */
    private void loadMarketSummaries() {

        view.onAlertSaved();

        /**
         * Loads market data
         */

        marketRepository.loadMarketSummariesFor(quoteCurrency, marketType, new ArrayListCallback2() {
            @Override
            public void onResult(ArrayList result, GenericError e) {

                // Results are dropped when the view is gone or the inherited loading flag was set
                // by markCancelled. The error argument is not read; a null list alone selects the
                // error branch.
                if (view == null || loading) {
                    return;
                }

                marketItems = result;

                if (marketItems != null) {

                    applySort();

                    /**
                     * Filter data if needed
                     */

                    if (searchQuery.isEmpty()) {
                        view.showFilteredItems(marketItems, sortOrder);
                        view.showNoConnection();
                    } else {

                        ArrayList items = new ArrayList();
                        String cur = "";
                        String curLabel = "";

                        String query = searchQuery.toLowerCase();
                        for (int i = 0; i < marketItems.size(); i++) {
                            MarketSummaryItem item = (MarketSummaryItem) marketItems.get(i);
                            //filter
                            cur = item.getCurrency();
                            curLabel = item.getCurrencyLong();
                            if ((cur != null && cur.toLowerCase().contains(query)) || (curLabel != null && curLabel.toLowerCase().contains(query))) {
                                items.add(item);
                            }
                        }
                        view.showFilteredItems(items, sortOrder);
                    }

                    view.onAlertsLoaded();
                } else {
                    /**
                     * No data received
                     */
                    view.onAlertsLoaded();
                    view.showNoConnection();
                    showLoadError();
                }
            }
        });
    }

    /**
     * Clears the shared favorites list and refills it from the repository for the current market
     * type, so entries from a previous type never remain. The list is shown right away without
     * prices, and the same list object is then passed on to load prices.
     */
    private void loadFavorites() {

        /**
         * Loads pairs you have added to favorites
         */

        favorites.clear();

        ArrayList items = favoritesRepository.getFavorites(marketType);
        if (items != null && !items.isEmpty()) {
            view.hideLoading();
            favorites.addAll(items);
        } else {


            //show empty message
            String message = context.getString(R.string.favorites_empty_text);
            view.showMessage(message);
        }

        view.showAlertItems(favorites);

        /**
         * Once we have favorites, we call for the prices
         */

        loadFavoritePrices(favorites);
    }

    /**
     * marketType must be set before loadMarketTypes and loadCurrencies, since both read it. In
     * edit mode it comes from the stored alert, so the pickers open on that alert's account type
     * rather than on the saved selection.
     */
    private void initializeState() {

        /**
         * Sets your current selected market type (Spot, Futures, etc)
         */

        if(alertItem != null){
            view.showAlertDialog(alertItem, alertItem.isAbove(), alertItem.getNote());
            this.marketType = alertItem.getTradingMode();
        }else{
            marketType = symbolRepository.getSelectedMarketType();
        }

        loadMarketTypes();

        view.hideEmptyState();

        loadCurrencies();

        // Resets to "USD" first so an empty currency list for the type still leaves a usable
        // value; otherwise the first listed currency wins.
        quoteCurrency = "USD";

        if(!currencies.isEmpty()){
            quoteCurrency = (String) currencies.get(0);
        }

        view.onAlertsRefreshed();
    }

    private void refreshViewState() {
        view.dismissDialog();
        view.showRefreshing();
    }

    /**
     * Builds the uppercase short labels for the type picker and the parallel list of raw keys,
     * then preselects the current type. Labels are added only for the six recognized keys while
     * marketTypes takes every key, so positions line up only when every key is one of these six.
     */
    private void loadMarketTypes() {

        marketTypeLabels = new ArrayList();

        /**
         * Gets the abbreviation for each market type and adds them into an array (Spot, Futures, Isolated Margin, etc).
         */

        String type;
        String[] items = ExchangeFuturesList.ACCOUNT_TYPES;
        int n = items.length;
        int i;

        for (i = 0; i < n; i++) {
            type = items[i];

            if (type.equalsIgnoreCase("EXCHANGE")) {
                marketTypeLabels.add(context.getString(R.string.spot_short).toUpperCase());
            }
            else if (type.equalsIgnoreCase("MARGIN")) {
                marketTypeLabels.add(context.getString(R.string.margin_short).toUpperCase());
            }
            else if (type.equalsIgnoreCase("MARGIN_ISO")) {
                marketTypeLabels.add(context.getString(R.string.margin_iso_short).toUpperCase());
            }
            else if (type.equalsIgnoreCase("FUTURES")) {
                marketTypeLabels.add(context.getString(R.string.futures_short).toUpperCase());
            }
            else if (type.equalsIgnoreCase("FUT_USDC")) {
                marketTypeLabels.add(context.getString(R.string.futures_usdc_short).toUpperCase());
            }
            else if (type.equalsIgnoreCase("FUT_COIN_M")) {
                marketTypeLabels.add(context.getString(R.string.futures_coin_m_short).toUpperCase());
            }
        }

        marketTypes = new ArrayList();

        /**
         * Raw market type keys, in the same order as the account types
         */

        String item;

        for (String s : ExchangeFuturesList.ACCOUNT_TYPES) {
            item = s;
            marketTypes.add(item);
        }

        // The loop stops at the first case-insensitive match; for example, a match on the third
        // key leaves count at 2. With no match count reaches marketTypes.size(), and the check
        // below resets it to 0.
        int count = 0;
        /**
         * Finds the index of the current market type.
         */
        for (int j = 0; j < marketTypes.size(); j++) {
            if (((String) marketTypes.get(j)).equalsIgnoreCase(marketType)) {
                break;
            }
            count++;
        }

        /**
         * Avoids index out of bounds
         */
        if (count > marketTypes.size() - 1) {
            count = 0;
        }

        view.showPriceList(marketTypeLabels, count);
    }

    /**
     * Refills currencies for marketType by copying from the repository. MARGIN and MARGIN_ISO
     * share the margin list, and FUTURES reads getFavoriteList(false). A type not listed here
     * leaves the list empty, so callers fall back to "USD".
     */
    private void loadCurrencies() {

        /**
         * Gets currencies for the selected market type
         */

        currencies.clear();

        if(this.marketType.equalsIgnoreCase("EXCHANGE")){
            ArrayList allCurrencies =  symbolRepository.getSpotQuoteCurrencies();
            for (int i = 0; i < allCurrencies.size(); i++) {
                String currency = (String) allCurrencies.get(i);
                currencies.add(currency);
            }
        }
        else if(this.marketType.equalsIgnoreCase("MARGIN")){
            ArrayList allCurrencies =  symbolRepository.getMarginQuoteCurrencies();
            for (int i = 0; i < allCurrencies.size(); i++) {
                String currency = (String) allCurrencies.get(i);
                currencies.add(currency);
            }
        }
        else if(this.marketType.equalsIgnoreCase("MARGIN_ISO")){
            ArrayList allCurrencies =  symbolRepository.getMarginQuoteCurrencies();
            for (int i = 0; i < allCurrencies.size(); i++) {
                String currency = (String) allCurrencies.get(i);
                currencies.add(currency);
            }
        }
        else if(this.marketType.equalsIgnoreCase("FUTURES")){
            ArrayList allCurrencies =  symbolRepository.getFavoriteList(false);
            for (int i = 0; i < allCurrencies.size(); i++) {
                String currency = (String) allCurrencies.get(i);
                currencies.add(currency);
            }
        }
        else if(this.marketType.equalsIgnoreCase("FUT_USDC")){
            ArrayList allCurrencies =  symbolRepository.getUsdcFuturesQuotes();
            for (int i = 0; i < allCurrencies.size(); i++) {
                String currency = (String) allCurrencies.get(i);
                currencies.add(currency);
            }
        }
        else if(this.marketType.equalsIgnoreCase("FUT_COIN_M")){
            ArrayList allCurrencies =  symbolRepository.getCoinMQuoteCurrencies();
            for (int i = 0; i < allCurrencies.size(); i++) {
                String currency = (String) allCurrencies.get(i);
                currencies.add(currency);
            }
        }
    }

    public void init() {
        initializeState();
    }

    /**
     * Sets the inherited loading flag, which makes any summary callback still pending return
     * without touching the view.
     */
    public void markCancelled() {
        loading = true;
    }

    public void onPause() {

    }

    public void closeScreen() {
        activity.finish();
    }

    /**
     * Reloads summaries and favorites for the current type and currency without changing any
     * selection.
     */
    public void reload() {
        view.onAlertSaved();

        view.onAlertsCleared();

        loadMarketSummaries();
        loadFavorites();
    }

    /**
     * Called after marketType changes. The currency list is rebuilt and the picker is reset to
     * position 0 before the reloads, so the requests go out with the new type's first quote
     * currency rather than the old one.
     */
    public void onMarketTypeChanged() {

        /**
         * Loads the correct list if your selected market type has been changed
         */

        loadCurrencies();

        quoteCurrency = "USD";

        if(!currencies.isEmpty()){
            quoteCurrency = (String) currencies.get(0);
        }

        view.showSortedItems(currencies, 0);

        view.onAlertsCleared();

        loadMarketSummaries();
        loadFavorites();

        /**
         * Refreshes the ui accordingly
         */

        refreshViewState();
    }

    public void onFavoritesChanged() {
        view.showEmptyState();
    }

    /**
     * Position must lie within currencies. Choosing the currency that is already active
     * (case-insensitive) does nothing; otherwise the choice is stored in the repository and both
     * lists reload.
     */
    public void selectCurrency(int position) {

        String current = (String) currencies.get(position);

        if(current.equalsIgnoreCase(quoteCurrency)){
            return;
        }

        this.quoteCurrency = current;

        symbolRepository.setSelectedQuoteCurrency(current);

        view.onAlertsCleared();

        loadMarketSummaries();
        loadFavorites();
    }

    public void onCurrencySelected(){
        view.onAlertSaved();

        view.onAlertsCleared();

        updateCurrencyPosition();

        loadMarketSummaries();
        loadFavorites();
    }

    /**
     * Positions past the end of marketTypes and reselecting the active type are ignored. A new
     * type is stored in the repository first, then onMarketTypeChanged reloads the currencies and
     * lists.
     */
    public void selectMarketType(int position) {

        if(position < marketTypes.size()){
            String current = (String) marketTypes.get(position);
            if(!current.equalsIgnoreCase(this.marketType)){

                symbolRepository.changeActiveKey(current);
                marketType = current;
                onMarketTypeChanged();
            }
        }
    }

    /**
     * Finds the picker index of quoteCurrency the same way loadMarketTypes does: a failed search
     * leaves count equal to the list size, so the index falls back to 0.
     */
    private void updateCurrencyPosition(){
        int position = 0;
        int count = 0;
        String currency = "";
        for (int i = 0; i < currencies.size(); i++) {
            currency = (String) currencies.get(i);
            if(currency.equalsIgnoreCase(this.quoteCurrency)){
                break;
            }
            count++;
        }

        if(count < currencies.size()){
            position = count;
        }else{
            position = 0;
        }

        view.updateItems(currencies, position);
    }

    /**
     * Repeated taps alternate between ascending and descending by name; from a price order, the
     * first tap chooses ascending name order. The list is re-sorted and the stored query is
     * applied again so the view shows the new order.
     */
    public void toggleNameSort() {
        if (sortOrder.equalsIgnoreCase("name_top_down")) {
            sortOrder = "name_down_top";
        } else {
            sortOrder = "name_top_down";
        }

        applySort();

        applyCurrentFilter();
    }

    /**
     * Repeated taps alternate, and from a name order the first tap chooses "price_top_down", which
     * shows the highest price first.
     */
    public void togglePriceSort() {
        if (sortOrder.equalsIgnoreCase("price_top_down")) {
            sortOrder = "price_down_top";
        } else {
            sortOrder = "price_top_down";
        }

        applySort();

        applyCurrentFilter();
    }

    /**
     * Sorts marketItems in place; an unrecognized order or a null list leaves it as it is.
     */
    private void applySort() {

        if (sortOrder != null && marketItems != null) {

            if (sortOrder.equalsIgnoreCase("name_top_down")) {
                Collections.sort(marketItems, new NameAscComparator());
            } else if (sortOrder.equalsIgnoreCase("name_down_top")) {
                Collections.sort(marketItems, new NameDescComparator());
            } else if (sortOrder.equalsIgnoreCase("price_top_down")) {
                Collections.sort(marketItems, new PriceDescComparator());
            } else if (sortOrder.equalsIgnoreCase("price_down_top")) {
                Collections.sort(marketItems, new PriceAscComparator());
            }
        }
    }

    /**
     * Orders by last price, highest first; for example, prices 5 and 12 sort as 12, 5. Equal
     * prices compare as 0, so Collections.sort keeps them in their incoming order.
     */
    public class PriceDescComparator implements Comparator<MarketSummaryItem> {

        public int compareItems(MarketSummaryItem a, MarketSummaryItem b) {

            if (a.getLast() > b.getLast()) {
                return -1;

            } else if (a.getLast() < b.getLast()) {
                return 1;
            } else {
               return 0;
            }
        }

        @Override
        public int compare(MarketSummaryItem a, MarketSummaryItem b) {
            return compareItems(a, b);
        }
    }

    /**
     * Compares b against a, the reverse of PriceDescComparator, so the lowest last price comes
     * first.
     */
    public class PriceAscComparator implements Comparator<MarketSummaryItem> {

        public int compareItems(MarketSummaryItem a, MarketSummaryItem b) {

            if (b.getLast() > a.getLast()) {
                return -1;

            } else if (b.getLast() < a.getLast()) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public int compare(MarketSummaryItem a, MarketSummaryItem b) {
            return compareItems(a, b);
        }
    }

    /**
     * Lexicographic, case-sensitive order on the currency code, with items that have no currency
     * placed before all others.
     */
    public class NameAscComparator implements Comparator<MarketSummaryItem> {

        public int compareItems(MarketSummaryItem a, MarketSummaryItem b) {
            if (a.getCurrency() != null && b.getCurrency() != null) {
                return a.getCurrency().compareTo(b.getCurrency());
            } else if (a.getCurrency() == null && b.getCurrency() == null) {
                return 0;
            } else {
                return a.getCurrency() == null ? -1 : 1;
            }
        }

        @Override
        public int compare(MarketSummaryItem a, MarketSummaryItem b) {
            return compareItems(a, b);
        }
    }

    /**
     * Reverses the order of non-null codes, but a null currency still returns -1 and so still
     * sorts first, as in NameAscComparator.
     */
    public class NameDescComparator implements Comparator<MarketSummaryItem> {
        public int compareItems(MarketSummaryItem a, MarketSummaryItem b) {
            if (b.getCurrency() != null && a.getCurrency() != null) {
                return b.getCurrency().compareTo(a.getCurrency());
            } else if (a.getCurrency() == null && b.getCurrency() == null) {
                return 0;
            } else {
                return a.getCurrency() == null ? -1 : 1;
            }
        }

        @Override
        public int compare(MarketSummaryItem a, MarketSummaryItem b) {
            return compareItems(a, b);
        }
    }

    public void onBitcoinClicked(){
        loadBitcoinTicker();
    }

    /**
     * Resolves the BTC market name for the current type and fetches its ticker. Coin-margined
     * futures use an empty quote suffix and every other type uses "USDT". When the ticker result
     * is null the price is 0. The callback builds a summary item from the fetched data and selects
     * it like any other pair.
     */
    public void loadBitcoinTicker() {
        view.onAlertsCleared();

        String market = marketRepository.getExchangeRate("BTC", marketType);

        // Coin-margined futures have no quote currency suffix
        String tradingMarket = marketType.equalsIgnoreCase("FUT_COIN_M") ? "" : "USDT";

        marketRepository.loadTickerWithKey(tradingMarket, market, true, marketType, new TickerCallback() {
            @Override
            public void onResult(TickerResponse result, GenericError e) {

                view.onAlertsLoaded();

                double price = 0;
                if(result != null){
                    price = result.getLast();
                }

                MarketSummaryItem ms = new MarketSummaryItem();
                // The symbol is the market plus its quote, so for coin-margined futures it is just
                // the market name.
                String symbol = market + tradingMarket;

                ms.setTradingMarket(tradingMarket);
                ms.setCurrency(market);
                ms.setLast(price);
                ms.setCurrencyLong("Bitcoin");
                ms.setSymbol(symbol);
                selectMarket(ms);
            }
        });

    }

    private void openPairDetails(String cur, String market){
        Navigator.openJalneBexRD2(activity, cur, market, marketType);
    }

    /**
     * Opens pair details for the favorite's market and quote under the current market type; a null
     * item is ignored.
     */
    public void onFavoriteClicked(FavoriteItem selectedItem){

        if(selectedItem == null){
            return;
        }

        String item = selectedItem.getMarket();
        String quoteCurrency = selectedItem.getTradingMarket();

        openPairDetails(item, quoteCurrency);
    }

    public void onFavoriteSelected(FavoriteItem selectedItem){
        selectFavoritePair(selectedItem);
    }

    /**
     * Converts the favorite into a summary item so selectMarket handles favorites and market rows
     * alike; for example, market "ETH" with quote "USDT" yields symbol "ETHUSDT". Null items are
     * ignored.
     */
    public void selectFavoritePair(FavoriteItem item){
        if(item != null){

            MarketSummaryItem marketItem = new MarketSummaryItem();

            String pair = item.getMarket() + item.getTradingMarket();
            marketItem.setTradingMarket(item.getTradingMarket());
            marketItem.setCurrency(item.getMarket());
            marketItem.setLast(item.getLast());
            marketItem.setCurrencyLong(item.getNameLong());
            marketItem.setSymbol(pair);

            selectMarket(marketItem);
            view.showEmptyState();
        }
    }

    public void onScreenResumed(){
        view.clearAlerts();
    }

    /**
     * Remembers the pair for submitPriceAlert and shows its summary; a null item leaves the
     * previous selection in place.
     */
    public void selectMarket(MarketSummaryItem selectedItem) {
        if (selectedItem == null) {
            return;
        }

        this.selectedItem = selectedItem;

        String market = selectedItem.getTradingMarket();
        String cur = selectedItem.getCurrency();

        if(market == null || market.isEmpty()){
        }

        view.showMarketSummary(selectedItem);
        view.showLoading();
    }

    /**
     * Chooses the view state by mode: edit mode (alertItem set) versus creating a new alert.
     */
    public void updateAlertButtons(){
        if(alertItem != null){
            view.showLoading();
        }else{
            view.showRefreshing();
        }
    }

    /**
     * An unparsable price stays 0 and, like an explicit zero, only triggers the retry message; any
     * other parsed value, including a negative one, goes on. The bullish flag maps to ">=" and
     * otherwise to "<=". On success both paths log the same analytics event and finish the
     * activity; a reported error shows the generic message and the screen stays open.
     */
    public void submitPriceAlert(String price, String note, boolean isBullish){

        /**
         * Edits the existing alert or creates a new one for the selected market
         */

        double priceTofloat = 0;
        try{
            priceTofloat = Double.valueOf(price);
        }catch (NumberFormatException e){
        }

        if(priceTofloat == 0){
            view.showRetryMessage();
            return;
        }

        // In edit mode the alert keeps its old pair when nothing was selected, while price, mode,
        // note and side are always overwritten and both dates are cleared.
        if(alertItem != null){
            if(selectedItem != null){
                alertItem.setTradingMarket(selectedItem.getTradingMarket());
                alertItem.setMarket(selectedItem.getCurrency());
                alertItem.setSymbol(selectedItem.getSymbol());
            }
            alertItem.setPrice(priceTofloat);
            alertItem.setTradingMode(marketType);

            alertItem.setFinishedDate("");
            alertItem.setFinishedDateTS(0);
            alertItem.setCreationDate("");
            alertItem.setCreationDateTS(0);

            alertItem.setNote(note);

            String cond = "<=";
            if(isBullish){
                cond = ">=";
            }

            alertItem.setSide(cond);

            view.onAlertsCleared();

            //edit
            alertRepository.editAlert(alertItem, new ErrorReceiver() {
                @Override
                public void onError(GenericError e) {
                    view.onAlertsLoaded();
                    if(e != null){
                        showLoadError();
                    }else{
                        AnalyticsEvents.logSimpleEvent(context, "add_price_alert");
                        closeScreen();
                    }
                }
            });

        }else{
            // A new alert needs a selected pair; without one nothing is saved and no message is
            // shown. Only new alerts get status 0.
            if(selectedItem != null){
                PriceAlertItem item = new PriceAlertItem();
                item.setTradingMarket(selectedItem.getTradingMarket());
                item.setMarket(selectedItem.getCurrency());
                item.setSymbol(selectedItem.getSymbol());
                item.setPrice(priceTofloat);
                item.setTradingMode(marketType);
                item.setStatus(0);
                item.setFinishedDate("");
                item.setFinishedDateTS(0);
                item.setCreationDate("");
                item.setCreationDateTS(0);

                item.setNote(note);

                String cond = "<=";
                if(isBullish){
                    cond = ">=";
                }

                item.setSide(cond);

                view.onAlertsCleared();

                alertRepository.addAlert(item, new GenericErrorListener() {
                    @Override
                    public void onError(GenericError e) {
                        view.onAlertsLoaded();
                        if(e != null){
                            showLoadError();
                        }else{
                            AnalyticsEvents.logSimpleEvent(context, "add_price_alert");
                            closeScreen();
                        }
                    }
                });
            }
        }
    }
}
