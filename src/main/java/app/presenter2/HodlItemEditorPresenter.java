/*
 * Drives a screen for adding or editing a holding: the user picks an account type and a quote
 * currency, browses market summaries loaded for them, searches and sorts that list, picks a
 * market, sets a date and saves. save() fills the form and the type and currency selectors.
 * onStart, onRefresh and each selector change call loadMarkets, whose callback sorts marketItems
 * and reapplies searchQuery. The methods share currency, marketType, sortOrder, searchQuery,
 * marketItems, selectedItem and date as state. saveHolding checks the typed numbers, hands the
 * holding to HodlManager and finishes the activity.
 */
package app.presenter2;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.markets.domain.model.HodlItem;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.activity.AddHodlItemActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;

import app.base2.BasePresenter;

import app.billing.BillingController;
import app.callbacks2.ArrayListCallback2;
import app.chart.service.OrdersInteractor;
import app.melsatra.HodlManager;
import app.ui.callbacks.HodlScreenListener;
import app.util.DateUtils;
import app.util.ExchangeFuturesList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HodlItemEditorPresenter extends BasePresenter {

    protected Context context;

    /**
     * Account type keys in the order of ExchangeFuturesList.ACCOUNT_TYPES, filled by
     * loadTradeTypes; selectTradeType maps a selector position to a key through this list.
     */
    private ArrayList tradeTypes;

    /**
     * Quote currencies shown in the currency selector; selectCurrency and selectDefaultCurrency
     * work with positions in this list.
     */
    private ArrayList currencies;

    private ArrayList tradeTypeLabels;

    /**
     * Quote currency passed to loadMarketSummariesFor; it starts as "USD" and is reset whenever
     * the currency list is rebuilt.
     */
    private String currency = "USD";

    private HodlScreenListener view;
    protected AppCompatActivity activity;

    private OrdersInteractor marketRepository;

    private HodlManager hodlRepository;

    /**
     * Account type key; it is read from preferences at construction and replaced only by
     * selectTradeType.
     */
    private String marketType;

    private BillingController preferences;

    /**
     * Last list returned by loadMarkets; sortItems sorts it in place, and both filter paths read
     * it.
     */
    private ArrayList marketItems;
    private SimpleDateFormat dateFormat;
    private MarketSummaryItem selectedItem;
    /**
     * Date stored with a new or edited holding; it starts at construction time, and setDate
     * replaces it.
     */
    private Date date;

    private HodlItem hodlItem;

    /**
     * An empty query means no filtering, and a non-empty one keeps items whose code or long name
     * contains it, ignoring case.
     */
    private String searchQuery;

    /**
     * One of four keys, name_top_down, name_down_top, price_top_down or price_down_top, which
     * sortItems matches ignoring case.
     */
    private String sortOrder;

    public HodlItemEditorPresenter(final HodlScreenListener view, final Context context, final AddHodlItemActivity activity, long id) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        // Day, month and two-digit year, then 24-hour hours and minutes, used for every date shown
        // on the form.
        this.dateFormat = new SimpleDateFormat("dd-MM-yy HH:mm");
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.hodlRepository = new HodlManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.marketRepository = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.preferences = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        this.sortOrder = "name_top_down";
        this.searchQuery = "";

        this.marketType = this.preferences.getMarketType();

        this.currencies = new ArrayList();


        // Initial list always uses the spot quote markets, whatever market type is stored.
        ArrayList<String> namesExchange = preferences.getExchangeSymbols();
        for(String currency:namesExchange) {
            this.currencies.add(currency);
        }

        // An id of 0 means a new holding, so hodlItem stays null and saveHolding takes the create
        // path.
        if (id != 0) {
            this.hodlItem = hodlRepository.getItem(id);
        }

        date = new Date();
    }

    /**
     * Reapplies the current query to the freshly sorted marketItems, so the view shows the new
     * order with the same filter.
     */
    private void refilter() {
        this.filterBySearch(this.searchQuery);
    }

    /**
     * Asynchronous: the list and view updates happen later in the callback, so callers cannot rely
     * on marketItems having changed when this returns.
     */
    private void loadMarkets() {
        this.view.onShowLoading();
        this.marketRepository.loadMarketSummariesFor(this.currency, this.marketType, new ArrayListCallback2() {
            @Override
            public void onResult(ArrayList result, GenericError error) {

                // ignore results once the view is gone or cancel() was called
                if (HodlItemEditorPresenter.this.view != null && !HodlItemEditorPresenter.this.loading) {

                    // Stored before the null check, so a failed load leaves marketItems null; a
                    // later filterBySearch with an empty query then passes null to the view.
                    HodlItemEditorPresenter.this.marketItems = result;
                    if (result != null) {
                        // Sorting comes first so that the filtered copy built below keeps the
                        // chosen order.
                        HodlItemEditorPresenter.this.sortItems();

                        if (HodlItemEditorPresenter.this.searchQuery.isEmpty()) {
                            HodlItemEditorPresenter.this.view.showFilteredItems(HodlItemEditorPresenter.this.marketItems, HodlItemEditorPresenter.this.sortOrder);
                            HodlItemEditorPresenter.this.view.hideEmptyView();
                        } else {
                            // Same match rule as filterBySearch: the query "BT" lowercases to "bt"
                            // and matches an item whose code is "BTC".
                            ArrayList matches = new ArrayList();
                            String pattern = HodlItemEditorPresenter.this.searchQuery.toLowerCase();

                            for(MarketSummaryItem market: (ArrayList<MarketSummaryItem>) HodlItemEditorPresenter.this.marketItems) {
                                if (market.getCurrency() != null && market.getCurrency().toLowerCase().contains(pattern) || market.getCurrencyLong() != null && market.getCurrencyLong().toLowerCase().contains(pattern)) {
                                    matches.add(market);
                                }
                            }

                            HodlItemEditorPresenter.this.view.showFilteredItems(matches, HodlItemEditorPresenter.this.sortOrder);
                        }
                        HodlItemEditorPresenter.this.view.onRetry();
                    } else {
                        // A null result is the failure case: the generic error text is shown
                        // through onSymbolSelected after the empty view is hidden.
                        HodlItemEditorPresenter.this.view.onRetry();
                        HodlItemEditorPresenter.this.view.hideEmptyView();
                        HodlItemEditorPresenter.this.showError();
                    }
                }
            }
        });
    }

    private void showError() {
        String errorMsg = context.getString(R.string.generic_error);
        this.view.onSymbolSelected(errorMsg);
    }

    /**
     * Sorts marketItems in place; a null list or an unrecognised key leaves it unchanged.
     */
    private void sortItems() {
        if (this.sortOrder != null && this.marketItems != null) {
            if (this.sortOrder.equalsIgnoreCase("name_top_down")) {
                Collections.sort(this.marketItems, new NameAscComparator());
            } else if (this.sortOrder.equalsIgnoreCase("name_down_top")) {
                Collections.sort(this.marketItems, new NameDescComparator());
            } else if (this.sortOrder.equalsIgnoreCase("price_top_down")) {
                Collections.sort(this.marketItems, new PriceDescComparator());
            } else if (this.sortOrder.equalsIgnoreCase("price_down_top")) {
                Collections.sort(this.marketItems, new PriceAscComparator());
            }
        }

    }

    private void showDefaultState() {
        this.view.onClearSelection();
        this.view.onSwipeRefresh();
    }

    private void selectDefaultCurrency() {

        int index = 0;
        // The loop body is empty: index counts the items skipped before one equals currency,
        // ignoring case. With [USDT, BTC] and currency "btc", index ends at 1; with "EUR" it
        // reaches 2, the list size.
        for(Iterator iterator = this.currencies.iterator(); iterator.hasNext() && !((String)iterator.next()).equalsIgnoreCase(currency); ++index) {
            ;
        }

        // No match falls back to the first position.
        if (index >= this.currencies.size()) {
            index = 0;
        }

        this.view.updateItems(this.currencies, index);
    }

    /**
     * Rebuilds the currency list from preferences for the current marketType; MARGIN and
     * MARGIN_ISO share the margin names, and any other key, such as FUT_USDC, leaves the list
     * empty, so callers then fall back to "USD".
     */
    private void loadCurrencies() {

        this.currencies.clear();

        if (this.marketType.equalsIgnoreCase("EXCHANGE")) {
            ArrayList<String> namesExchange = preferences.getExchangeSymbols();
            for(String currency:namesExchange) {
                this.currencies.add(currency);
            }
        } else if (this.marketType.equalsIgnoreCase("MARGIN")) {
            ArrayList<String> namesMargin = preferences.getMarginNames();
            for(String currency:namesMargin) {
                this.currencies.add(currency);
            }
        } else if (this.marketType.equalsIgnoreCase("MARGIN_ISO")) {
            ArrayList<String> namesMargin = preferences.getMarginNames();
            for(String currency:namesMargin) {
                this.currencies.add(currency);
            }
        } else if (this.marketType.equalsIgnoreCase("FUTURES")) {
            ArrayList<String> namesFuturesUSDT = preferences.getFavoriteList(false);
            for(String currency:namesFuturesUSDT) {
                this.currencies.add(currency);
            }
        } else if (this.marketType.equalsIgnoreCase("FUT_COIN_M")) {
            ArrayList<String> namesFuturesCoinM = preferences.getCoinMarginNames();
            for(String currency:namesFuturesCoinM) {
                this.currencies.add(currency);
            }
        }


    }

    /**
     * Builds the account type selector: labels come from short string resources in upper case, and
     * only the six keys tested here get a label. The selected position is found with the same
     * skip-count loop as selectDefaultCurrency, and the check at the end is the same as index >=
     * size.
     */
    private void loadTradeTypes() {
        this.tradeTypeLabels = new ArrayList();
        String[] types = ExchangeFuturesList.ACCOUNT_TYPES;
        int length = types.length;
        int i;
        for(i = 0; i < length; ++i) {
            String type = types[i];
            if (type.equalsIgnoreCase("EXCHANGE")) {
                this.tradeTypeLabels.add(this.context.getString(R.string.spot_short).toUpperCase());
            } else if (type.equalsIgnoreCase("MARGIN")) {
                this.tradeTypeLabels.add(this.context.getString(R.string.margin_short).toUpperCase());
            } else if (type.equalsIgnoreCase("MARGIN_ISO")) {
                this.tradeTypeLabels.add(this.context.getString(R.string.margin_iso_short).toUpperCase());
            } else if (type.equalsIgnoreCase("FUTURES")) {
                this.tradeTypeLabels.add(this.context.getString(R.string.futures_short).toUpperCase());
            } else if (type.equalsIgnoreCase("FUT_USDC")) {
                this.tradeTypeLabels.add(this.context.getString(R.string.futures_usdc_short).toUpperCase());
            } else if (type.equalsIgnoreCase("FUT_COIN_M")) {
                this.tradeTypeLabels.add(this.context.getString(R.string.futures_coin_m_short).toUpperCase());
            }
        }

        this.tradeTypes = new ArrayList();
        String[] accountTypes = ExchangeFuturesList.ACCOUNT_TYPES;
        int typeCount = accountTypes.length;

        for(i = 0; i < typeCount; ++i) {
            String type = accountTypes[i];
            this.tradeTypes.add(type);
        }

        int index = 0;
        for(Iterator iterator = this.tradeTypes.iterator(); iterator.hasNext() && !((String)iterator.next()).equalsIgnoreCase(this.marketType); ++index) {
            ;
        }

        if (index > this.tradeTypes.size() - 1) {
            index = 0;
        }

        this.view.showItems(this.tradeTypeLabels, index);
    }

    /**
     * Fills the form rather than storing anything: an existing holding shows its saved fields, and
     * a new one shows only the current date. Then the selectors are loaded and a refresh is
     * requested.
     */
    private void saveHodlItem() {

        if (this.hodlItem != null) {
            String orderText = this.hodlItem.getFormattedDate();

            String tradingMarket = this.hodlItem.getTradingMarket();
            String currencyCode = this.hodlItem.getCurrency();
            // Builds a pair label such as "ETH/BTC" when a trading market is set; otherwise only
            // the currency code is shown.
            if (tradingMarket != null && !tradingMarket.isEmpty()) {
                currencyCode = currencyCode + "/" + tradingMarket;
            }

            this.view.showHoldingItem(this.hodlItem.getCurrencyLong(), this.hodlItem.getCurrency(), currencyCode, this.hodlItem.getBuyPrice(), this.hodlItem.getAmount(),orderText);
        } else {
            String orderText = DateUtils.formatDate(this.date, this.dateFormat);
            this.view.showMessage(orderText);
        }

        this.loadTradeTypes();
        this.view.onHideLoading();

        // Currency precedence: first entry of the rebuilt list, then "USD" if the list is empty,
        // and for an existing holding its own trading market overrides both.
        this.loadCurrencies();
        this.currency = "USD";
        if (!currencies.isEmpty()) {
            this.currency = (String) this.currencies.get(0);
        }

        if (hodlItem != null) {
            this.currency = hodlItem.getTradingMarket();
        }

        this.view.onRefreshRequested();

    }

    /**
     * Both numbers are parsed in one try block, so a bad price also stops the amount from being
     * parsed: ("abc", "2") leaves the amount at 0 and shows the empty state. A price of 0 is
     * accepted, and only a zero amount blocks saving.
     */
    public void saveHolding(String buyPriceStr, String amountStr) {
        if (this.hodlItem != null) {

            // In edit mode, picking a market replaces the holding's currency names; without a pick
            // the stored ones are kept.
            if (this.selectedItem != null) {
                this.hodlItem.setCurrency(this.selectedItem.getCurrency());
                this.hodlItem.setCurrencyLong(this.selectedItem.getCurrencyLong());
            }

            double buyPrice = 0.0D;
            double amount = 0.0D;

            try {
                buyPrice = Double.valueOf(buyPriceStr).doubleValue();
                amount = Double.valueOf(amountStr).doubleValue();
            } catch (NumberFormatException e) {
                // invalid input leaves the amount at zero
            }

            if (amount == 0.0D) {
                this.view.onEmptyState();
                return;
            } else {
                this.hodlItem.setBuyPrice(buyPrice);
                this.hodlItem.setAmount(amount);
                this.hodlItem.setDate(this.date);

                this.hodlRepository.deleteItem(this.hodlItem);
            }

        } else {
            // In create mode with no market picked nothing is stored, but close() below still
            // finishes the activity.
            if (this.selectedItem != null) {
                String currencyName = this.selectedItem.getCurrency();
                String currencyLongName = this.selectedItem.getCurrencyLong();

                double buyPrice = 0.0D;
                double buyAmount = 0.0D;

                try {
                    buyPrice = Double.valueOf(buyPriceStr).doubleValue();
                    buyAmount = Double.valueOf(amountStr).doubleValue();
                } catch (NumberFormatException e) {
                    // invalid input leaves the amount at zero
                }

                if (buyAmount == 0.0D) {
                    this.view.onEmptyState();
                    return;
                } else {
                    String market = this.currency;
                    // Futures group names map to a stored market currency: USDT-M to USDT, COIN-M
                    // to USD.
                    if (this.currency.equalsIgnoreCase("USDT-M")) {
                        market = "USDT";
                    } else if (this.currency.equalsIgnoreCase("COIN-M")) {
                        market = "USD";
                    }

                    // The holding records the account type and the date chosen with setDate, along
                    // with the mapped market.
                    this.hodlRepository.createItem(currencyName, currencyLongName, buyPrice, buyAmount, market, this.date, this.marketType);
                }
            }
        }

        this.close();
    }

    public void onPause() {

    }

    /**
     * Loads markets for the current currency and type; it assumes save() has already set them up.
     */
    public void onStart() {
        this.view.onShowLoading();

        this.view.onDismiss();

        this.loadMarkets();
    }

    /**
     * Moves the currency selector back to the current currency before reloading, so the selector
     * and the list agree.
     */
    public void onRefresh() {
        this.view.onShowLoading();

        this.view.onDismiss();

        this.selectDefaultCurrency();
        this.loadMarkets();
    }

    /**
     * Uses Calendar's zero-based months, so month 0 is January. Seconds and milliseconds are
     * zeroed so the stored time matches the minute shown in the form.
     */
    public void setDate(int year, int month, int day, int hour, int min) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(this.date);

        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, day);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, min);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        this.date = cal.getTime();
        String orderText = DateUtils.formatDate(this.date, this.dateFormat);
        this.view.showMessage(orderText);



    }

    /**
     * text must not be null. An empty query passes marketItems unchanged, even if null, and a
     * non-empty query on a null list gives an empty match list.
     */
    public void filterBySearch(String text) {

        this.searchQuery = text;
        this.view.onDismiss();

        if (this.searchQuery.isEmpty()) {
            this.view.showFilteredItems(this.marketItems, this.sortOrder);
        } else {
            ArrayList matches = new ArrayList();
            String pattern = this.searchQuery.toLowerCase();
            if (this.marketItems != null) {
                Iterator iterator = this.marketItems.iterator();

                while(iterator.hasNext()) {
                    MarketSummaryItem market = (MarketSummaryItem)iterator.next();
                    if (market.getCurrency() != null && market.getCurrency().toLowerCase().contains(pattern) || market.getCurrencyLong() != null && market.getCurrencyLong().toLowerCase().contains(pattern)) {
                        matches.add(market);
                    }
                }
            }

            this.view.showFilteredItems(matches, this.sortOrder);

        }

        this.view.onRetry();

    }

    /**
     * Used after the account type changes: the currency becomes the first entry, the selector
     * shows position 0 to match, and the list reloads. showDefaultState clears the view's
     * selection, but selectedItem keeps its value.
     */
    public void reloadCurrencies() {
        this.loadCurrencies();
        this.currency = "USD";
        if (!currencies.isEmpty()) {
            this.currency = (String) this.currencies.get(0);
        }

        this.view.showSortedItems(this.currencies, 0);
        this.view.onDismiss();

        this.loadMarkets();
        this.showDefaultState();
    }

    /**
     * index must be within currencies, because there is no bounds check; choosing the current
     * currency again, in any case, does nothing.
     */
    public void selectCurrency(int index) {

        String newCurrency = (String) this.currencies.get(index);
        if (newCurrency.equalsIgnoreCase(this.currency)) {
            return;
        }

        this.currency = newCurrency;
        // The choice is also saved to preferences before the reload.
        this.preferences.setMarketCurrency(this.currency);
        this.view.onDismiss();

        this.loadMarkets();
    }

    /**
     * Out-of-range positions and the current type are ignored. marketType must be set before
     * reloadCurrencies, because loadCurrencies reads it.
     */
    public void selectTradeType(int index) {

        if (index < this.tradeTypes.size()) {
            String newType = (String)this.tradeTypes.get(index);
            if (!newType.equalsIgnoreCase(this.marketType)) {
                this.preferences.changeActiveKey(newType);
                this.marketType = newType;

                this.reloadCurrencies();

            }
        }

    }

    public void save() {
        this.saveHodlItem();
    }

    public void cancel() {
        // Sets the loading flag inherited from BasePresenter, which the loadMarkets callback
        // checks, so later results are dropped; nothing in this class resets it.
        this.loading = true;
    }

    public void close() {
        this.activity.finish();
    }

    /**
     * Any order other than name ascending, including a price order, switches to name ascending:
     * "price_top_down" becomes "name_top_down".
     */
    public void toggleNameSort() {
        if (this.sortOrder.equalsIgnoreCase("name_top_down")) {
            this.sortOrder = "name_down_top";
        } else {
            this.sortOrder = "name_top_down";
        }

        this.sortItems();
        this.refilter();
    }

    /**
     * A null market is ignored. The pick is kept for saveHolding, and the view gets the same
     * "CODE/MARKET" label rule as saveHodlItem plus the last price.
     */
    public void selectMarket(MarketSummaryItem market) {

        if (market != null) {
            this.selectedItem = market;

            String currencyCode = market.getTradingMarket();
            String pairLabel = market.getCurrency();
            if (currencyCode != null && !currencyCode.isEmpty()) {
                pairLabel = pairLabel + "/" + currencyCode;
            }

            this.view.showTradeSuccess(market.getCurrencyLong(), market.getCurrency(), pairLabel, market.getLast());

            this.view.onLoadStarted();
        }

    }

    /**
     * Editing and creating put the view into different states: an existing holding is treated as
     * if a market were already picked.
     */
    public void updateDisplay() {
        if (this.hodlItem != null) {
            this.view.onLoadStarted();
        } else {
            this.view.onSwipeRefresh();
        }
    }

    /**
     * Any order other than price descending switches to price descending, so the first tap sorts
     * the highest price first.
     */
    public void togglePriceSort() {
        if (this.sortOrder.equalsIgnoreCase("price_top_down")) {
            this.sortOrder = "price_down_top";
        } else {
            this.sortOrder = "price_top_down";
        }

        this.sortItems();

        this.refilter();
    }

    /**
     * Uses String.compareTo, which is case-sensitive, so upper-case names such as "ZRX" come
     * before lower-case ones such as "abc".
     */
    public class NameAscComparator implements Comparator<MarketSummaryItem> {
        public NameAscComparator() {
        }

        public int compareItems(MarketSummaryItem a, MarketSummaryItem b) {
            // Items with a null name sort before named items and compare equal to each other.
            return a.getCurrency() != null && b.getCurrency() != null ? a.getCurrency().compareTo(b.getCurrency()) : a.getCurrency() == null ? (b.getCurrency() == null ? 0 : -1) : 1;
        }

        @Override
        public int compare(MarketSummaryItem object, MarketSummaryItem object1) {
            return this.compareItems(object, object1);
        }
    }

    /**
     * Reverses the order of named items only; null names stay in front, as in the ascending order.
     */
    public class NameDescComparator implements Comparator<MarketSummaryItem> {
        public NameDescComparator() {
        }

        public int compareItems(MarketSummaryItem a, MarketSummaryItem b) {
            // Same null handling as the ascending comparator; named items are in descending order.
            return b.getCurrency() != null && a.getCurrency() != null ? b.getCurrency().compareTo(a.getCurrency()) : a.getCurrency() == null ? (b.getCurrency() == null ? 0 : -1) : 1;
        }

        @Override
        public int compare(MarketSummaryItem object, MarketSummaryItem object1) {
            return this.compareItems(object, object1);
        }
    }

    /**
     * Highest last price first: prices 1, 3 and 2 sort as 3, 2, 1. Equal prices compare as 0, so
     * Collections.sort, being stable, keeps their earlier order.
     */
    public class PriceDescComparator implements Comparator<MarketSummaryItem> {
        public PriceDescComparator() {
        }

        public int compareItems(MarketSummaryItem a, MarketSummaryItem b) {
            if (a.getLast() > b.getLast()) {
                return -1;
            } else {
                return a.getLast() < b.getLast() ? 1 : 0;
            }
        }

        @Override
        public int compare(MarketSummaryItem object, MarketSummaryItem object1) {
            return this.compareItems(object, object1);
        }
    }

    /**
     * Mirror of the descending comparator with the operands swapped, so the lowest last price
     * comes first and ties keep their order.
     */
    public class PriceAscComparator implements Comparator<MarketSummaryItem> {
        public PriceAscComparator() {
        }

        public int compareItems(MarketSummaryItem a, MarketSummaryItem b) {
            if (b.getLast() > a.getLast()) {
                return -1;
            } else {
                return b.getLast() < a.getLast() ? 1 : 0;
            }
        }

        @Override
        public int compare(MarketSummaryItem object, MarketSummaryItem object1) {
            return this.compareItems(object, object1);
        }
    }
}
