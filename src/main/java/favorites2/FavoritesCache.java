/*
 * Holds favorites per account type in memory and persists each list as "#"-joined item text
 * through AppSettings. The saved text is parsed back only while the single instance is first
 * created. Four maps, shared with the loader subscribers, keep market summaries and chart candles
 * together with timestamps in seconds. Their keys are trading market plus market plus account
 * type, and fillMarketData copies those cached values onto a favorite. Reads return copies of the
 * stored lists, while saveFavorites replaces the stored list and rewrites the saved text.
 */
package favorites2;

import android.content.Context;

import app.core.AppSettings;
import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;

import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.favorites.domain.model.FavoriteItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import rx.Observable;

public class FavoritesCache {
    /**
     * Created on the first getInstance call; later calls return it and ignore their Context.
     */
    private static FavoritesCache instance;
    private Context context;
    /**
     * Keyed by tradingMarket + market + account key; the two time maps hold Long seconds, the
     * others a MarketSummaryItem or an ArrayList of ChartHistoryTickerItem.
     */
    private Map chartTimes;
    private Map chartHistories;
    private Map summaryTimes;
    private Map summaries;
    /**
     * Account type to its current favorites list; the lists handed out by getFavorites are copies
     * of these.
     */
    private Map favoritesByKey;

    private FavoritesCache() {
        context = null;
    }

    /**
     * These static accessors let the same-package loader and subscribers reach the private state.
     */
    static Context getContext(FavoritesCache cache) {
        return cache.context;
    }

    static Map getChartTimes(FavoritesCache cache) {
        return cache.chartTimes;
    }

    static Map getChartHistories(FavoritesCache cache) {
        return cache.chartHistories;
    }

    static Map getSummaryTimes(FavoritesCache cache) {
        return cache.summaryTimes;
    }

    static Map getSummaries(FavoritesCache cache) {
        return cache.summaries;
    }

    public static FavoritesCache getInstance(Context context) {
        if(instance == null) {
            instance = new FavoritesCache();
            // The instance is assigned before init runs, so the getInstance call inside
            // loadFavorites returns this object instead of building another one.
            instance.context = context;
            instance.init();
        }
        return instance;
    }

    private void init() {
        chartTimes = new HashMap();
        chartHistories = new HashMap();
        summaryTimes = new HashMap();
        summaries = new HashMap();
        favoritesByKey = new HashMap();

        // The false flag makes loadFavorites parse the saved text, because the in-memory map is
        // still empty at this point.
        for(String accountType : ExchangeFuturesList.ACCOUNT_TYPES){
            ArrayList<FavoriteItem> favorites = loadFavorites(accountType, false);
            this.favoritesByKey.put(accountType, favorites);
        }
    }

    public void addFavorite(FavoriteItem item, String accountType) {
        // The list returned here is a copy, so the add takes effect only when saveFavorites stores
        // it; an item already present is added again.
        ArrayList<FavoriteItem> currentItems = this.getFavorites(accountType);
        currentItems.add(item);
        this.saveFavorites(currentItems, accountType);
    }

    public void removeFavorite(FavoriteItem item, String accountType) {
        ArrayList<FavoriteItem> currentItems = this.getFavorites(accountType);
        ArrayList<FavoriteItem> filteredItems = new ArrayList();
        com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem infoItem = item.getInfoItem();
        // An entry is kept only if it matches the removed item by none of three tests: the same
        // market id when both info items exist, the same trading market and market ignoring case,
        // or the same non-empty symbol. E.g. removing trading market BTC with market ETH also
        // drops an entry for the same pair that has no info item.
        if(currentItems != null && currentItems.size() > 0) {
            Iterator iterator = currentItems.iterator();

            while(true) {
                while(true) {
                    FavoriteItem it;
                    String itItemSymbol;
                    com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem itInfoItem;
                    do {
                        if(!iterator.hasNext()) {
                            // The filtered list is saved only once the iterator is exhausted,
                            // which is the loop's only exit.
                            this.saveFavorites(filteredItems, accountType);
                            return;
                        }

                        it = (FavoriteItem)iterator.next();
                        itItemSymbol = it.getSymbol();
                        itInfoItem = it.getInfoItem();
                    } while(infoItem != null && itInfoItem != null && infoItem.getMarketId().equalsIgnoreCase(itInfoItem.getMarketId()));

                    if(!it.getTradingMarket().equalsIgnoreCase(item.getTradingMarket()) || !it.getMarket().equalsIgnoreCase(item.getMarket())) {
                        if(itItemSymbol == null || itItemSymbol.isEmpty() || !itItemSymbol.equalsIgnoreCase(item.getSymbol())) {
                            filteredItems.add(it);
                        }
                    }
                }
            }
        } else {
            // A null or empty list saves an empty list, clearing the saved text for that account
            // type.
            this.saveFavorites(filteredItems, accountType);
        }
    }

    public ArrayList<FavoriteItem> getFavorites(String accountType) {
        // Serves only the in-memory copy; an account type never loaded or saved gives an empty
        // list.
        return this.loadFavorites(accountType, true);
    }

    public FavoriteItem getFirstFavorite(String accountType) {
        ArrayList<FavoriteItem> items = this.getFavorites(accountType);
        return (items != null && !items.isEmpty()) ? items.get(0) : null;
    }

    public boolean hasFavorite(ExchangeInfoItem infoItem, String accountType) {
        // A null account type falls back to the info item's own; favorites match only by market id
        // ignoring case, so those without an info item never match.
        if(infoItem == null){
            return false;
        }
        if(accountType == null){
            accountType = infoItem.getAccountType();
            if(accountType == null)
                return false;
        }
        ArrayList<FavoriteItem> favorites = getFavorites(accountType);
        for(FavoriteItem f : favorites){
            if(f.getInfoItem() != null && f.getInfoItem().getMarketId().equalsIgnoreCase(infoItem.getMarketId())){
                return true;
            }
        }
        return false;
    }

    public void saveFavorites(ArrayList<FavoriteItem> items, String accountType) {
        // Items are joined by toString with "#" between them, e.g. three items give "a#b#c"; null
        // items save an empty string.
        String itemsStr = "";
        int counter = 0;
        if(items != null) {
            for (FavoriteItem item : items) {
                if (counter > 0) {
                    itemsStr += "#";
                }
                itemsStr += item.toString();
                ++counter;
            }
        }
        // The caller's list object itself is stored, then the text is written.
        this.favoritesByKey.put(accountType, items);
        this.saveFavoritesText(itemsStr, accountType);
    }

    private ArrayList<FavoriteItem> loadFavorites(String accountType, boolean reLoadFavoritesText) {
        // True serves a copy from memory; false parses the saved text, which only init requests.
        if(reLoadFavoritesText) {
            if(this.favoritesByKey!=null && this.favoritesByKey.containsKey(accountType))
                return (ArrayList<FavoriteItem>) new ArrayList((Collection) this.favoritesByKey.get(accountType));
            return new ArrayList<FavoriteItem>();
        }

        ArrayList<FavoriteItem> favorites = new ArrayList();
        String itemsStr = this.readFavoritesText(accountType);
        if(itemsStr != null && !itemsStr.isEmpty()) {
            String[] itemsStrArray = itemsStr.split("#");
            String[] parts = itemsStrArray;
            int count = itemsStrArray.length;

            for(int i = 0; i < count; ++i) {
                String coinStr = parts[i];

                try {
                    FavoriteItem fave = new FavoriteItem(coinStr);
                    String tradeMarket = fave.getTradingMarket();
                    String market = fave.getMarket();
                    String symbol = fave.getSymbol();
                    String marketName = fave.getMarket();
                    if (marketName != null) {
                        // Currency codes are removed only when ExchangeFuturesList.EMPTY_LIST has
                        // any entries.
                        if (ExchangeFuturesList.EMPTY_LIST.length > 0)
                            marketName = MarketFormatUtils.removeCurrencyCodes(marketName);
                        if (marketName.endsWith(tradeMarket))
                            marketName = marketName.replace(tradeMarket, "");
                        marketName = marketName.replace("XBT", "BTC");
                        fave.setName(marketName);
                        // The short name is set before the parenthetical part is stripped; only
                        // the stripped name is used to look up the long coin name.
                        marketName = MarketFormatUtils.stripParenthetical(marketName);
                        String marketName_long = CurrenciesRepository.getOrCreateInstance(context).getCoinName(marketName);
                        fave.setNameLong(marketName_long);
                        // This runs only from init, when the summary and chart maps are still
                        // empty, so the item comes back with no cached values added.
                        fave = FavoritesCache.getInstance(context).fillMarketData(fave, accountType);
                    }
                    ExchangeInfoItem infoItem = null;
                    // A non-empty symbol is looked up directly; otherwise the lookup uses trading
                    // market and market.
                    if (symbol != null && !symbol.isEmpty()) {
                        infoItem = OrdersRepository.getInstance(context).findInfoItemBySymbol(symbol, accountType);
                    } else {
                        infoItem = OrdersRepository.getInstance(context).findInfoItem(tradeMarket, market, accountType, false, true);
                    }
                    // A null lookup result throws here, and the catch below then leaves this entry
                    // out of the list.
                    infoItem.setFavorite(true);
                    fave.setInfoItem(infoItem);

                    favorites.add(fave);
                } catch (Exception ex) {
                    // entries that cannot be restored are skipped
                }
            }
        }

        return favorites;
    }

    public String readFavoritesText(String accountType) {
        return AppSettings.getInstance(this.context).getFavoritesText(accountType);
    }

    public Observable observeMarketData(FavoriteItem item, String accountType) {
        // Each subscription creates a fresh network load through FavoriteLoader, with the account
        // type used as the loader's cache key.
        return Observable.create(new FavoriteLoader(this, item, accountType));
    }

    public FavoriteItem fillMarketData(FavoriteItem item, String accountType) {
        String tradeMarket = item.getTradingMarket();
        String KEY_PREFIX = tradeMarket+item.getMarket()+accountType;
        // Cached summaries are applied whenever a time is recorded, with no age check here.
        if(summaryTimes!=null && !summaryTimes.isEmpty() && summaryTimes.get(KEY_PREFIX)!=null){
            //actual summary stored, let's map data
            MarketSummaryItem summary = (MarketSummaryItem)summaries.get(KEY_PREFIX);
            if(summary!=null){
                double last = summary.getLast();
                double inc = summary.getLast()-summary.getPrevDay();
                double incPerc = summary.getPriceIncrement();
                // The percentage is forced negative when the absolute change is negative; e.g.
                // last 90 and previous day 100 give -10, turning an increment of 10 into -10.
                if(inc < 0 && incPerc > 0){
                    incPerc *= -1;
                }
                item.setLast(last);
                item.setIncrement(inc);
                item.setIncrementPerc(incPerc);
                //fiat price obtaining...
                double fiatPrice = 0;
                String fiatSymbol = AppSettings.getInstance(context).getFiatSymbol();
                String fiatCurrency = AppSettings.getInstance(context).getFiatCurrency();
                // A fiat trading market multiplies by the configured fiat rate; a "BTC" market
                // multiplies by the last ticker price times that rate. Any other market, or a rate
                // of 0 or less, leaves the fiat price at 0.
                if(MarketFormatUtils.isFiatCurrency(tradeMarket)){
                    double usdRate = CurrenciesRepository.getOrCreateInstance(context).getFiatRate(fiatCurrency);
                    fiatPrice = usdRate;
                }else if(tradeMarket.equalsIgnoreCase("BTC")){
                    double btcRate = OrdersRepository.getInstance(context).getLastTickerPrice();
                    fiatPrice = btcRate>0?btcRate*CurrenciesRepository.getOrCreateInstance(context).getFiatRate(fiatCurrency):0;
                }
                // The per-unit rate is multiplied by last; e.g. a BTC market with last 0.05,
                // ticker price 40000 and fiat rate 1 gives 2000. A rate of 0 or less gives 0.
                fiatPrice = fiatPrice>0?last*fiatPrice:0;
                item.setPriceFiat(fiatPrice);
                item.setFiatSymbol(fiatSymbol);
            }
        }
        if(chartTimes!=null && !chartTimes.isEmpty() && chartTimes.get(KEY_PREFIX)!=null){
            //actual chart info stored, let's map data
            ArrayList<ChartHistoryTickerItem> chart = (ArrayList<ChartHistoryTickerItem>)chartHistories.get(KEY_PREFIX);
            if(chart!=null){
                // The series is replaced by the cached closes only; unlike ChartHistorySubscriber,
                // no last price is appended.
                item.getPriceValues().clear();
                for (ChartHistoryTickerItem tickerItem : chart){
                    double value = tickerItem.getClose();
                    item.getPriceValues().add(value);
                }
            }
        }
        return item;
    }

    public void saveFavoritesText(String itemsStr, String accountType) {
        AppSettings.getInstance(this.context).setFavoritesText(itemsStr, accountType);
    }
}
