/*
 * Manages favorite markets keyed by a fiat string: it adds and removes them in the FavoritesCache
 * singleton, lists the markets that are not yet favorites, and reloads market data for the stored
 * favorites. Each method reaches FavoritesCache, OrdersRepository, CurrenciesRepository or
 * AppSettings through static instance lookups that use the stored Context, so the class holds no
 * favorites list of its own. getNewMarkets combines the OrdersRepository market list with the
 * cached favorites and an exclusion list, then fills in coin names and exchange info.
 * loadFavoriteDetails zips one observable per favorite, runs on an io scheduler and reports on the
 * Android main thread.
 */
package favorites;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.favorites.domain.model.FavoriteItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;

import java.util.ArrayList;
import java.util.List;

import app.backup.callback.ArrayListCallback;
import app.base.SchedulerPair;
import app.core.AppSettings;
import favorites2.FavoritesCache;
import app.util.EmptyStringList;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FavoritesInteractor extends SchedulerPair {

    private Context context;
    private CompositeSubscription subscriptions;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The two schedulers go to SchedulerPair; loadFavoriteDetails below uses Schedulers.io and the
     * main thread directly rather than these.
     */
    public FavoritesInteractor(Scheduler subscribeScheduler, Scheduler observeScheduler, Context context) {
        super(subscribeScheduler, observeScheduler);
        this.context = context;
        subscriptions = new CompositeSubscription();
    }

    /**
     * Wraps the exchange info in a FavoriteItem and stores it under the fiat key. fiat must be
     * non-null, because equalsIgnoreCase is called on it.
     */
    public void addFavorite(ExchangeInfoItem infoItem, String fiat) {
        FavoriteItem item = new FavoriteItem(infoItem);
        // The market name is copied onto the item only under the "FUT_COIN_M" key, compared
        // ignoring case, and only when infoItem is non-null.
        if (fiat.equalsIgnoreCase("FUT_COIN_M") && infoItem != null) {
            item.setMarket(infoItem.getMarketName());
        }
        FavoritesCache.getInstance(context).addFavorite(item, fiat);
    }

    /**
     * Takes the exchange-info path when the market already has info and its name holds no
     * contract. Otherwise it builds the favorite from the base and market currencies and looks up
     * the info by symbol for this fiat.
     */
    public void addMarketFavorite(MarketItem item, String fiat){
        ExchangeInfoItem infoItem = item.getInfoItem();
        if (infoItem != null && !item.isContractInMarketName()) {
            addFavorite(infoItem, fiat);
        } else {
            String base = item.getBaseCurrency();
            String name = item.getMarketCurrency();
            // The lookup can return null. The favorite is then stored with null info and no
            // symbol.
            ExchangeInfoItem defaultItem = OrdersRepository.getInstance(context).getExchangeInfo(item.getSymbol(), fiat);
            FavoriteItem favorite = new FavoriteItem(base, name);
            favorite.setInfoItem(defaultItem);
            if (defaultItem != null) {
                favorite.setSymbol(defaultItem.getSymbol());
            }
            FavoritesCache.getInstance(context).addFavorite(favorite, fiat);
        }
    }

    public void removeFavorite(FavoriteItem item, String fiat) {
        FavoritesCache.getInstance(context).removeFavorite(item, fiat);
    }

    /**
     * Removal passes a newly built FavoriteItem, not the instance stored in the cache.
     */
    public void removeExchangeFavorite(ExchangeInfoItem infoItem, String fiatCurrency) {
        FavoriteItem item = new FavoriteItem(infoItem);
        FavoritesCache.getInstance(context).removeFavorite(item, fiatCurrency);
    }

    public ArrayList getFavorites(String currency) {
        return FavoritesCache.getInstance(context).getFavorites(currency);
    }

    /**
     * Returns the markets of currency that are neither favorites under fiat nor excluded, with
     * coin names and exchange info filled in. If there is no market list, the result is empty.
     */
    public ArrayList getNewMarkets(String currency, String fiat) {
        ArrayList availableItems = new ArrayList<MarketItem>();
        ArrayList<FavoriteItem> favorites = FavoritesCache.getInstance(context).getFavorites(fiat);
        boolean isFavorite = false;
        ArrayList<MarketItem> markets = OrdersRepository.getInstance(context).getMarkets(currency);
        if (markets != null) {
            for (MarketItem marketItem : markets) {
                isFavorite = false;
                for (FavoriteItem item : favorites)  {
                    // A market counts as a favorite when the favorite's symbol equals the market
                    // currency and its name equals the base currency, both ignoring case. For
                    // example, a favorite with symbol "eth" and name "BTC" matches market ETH with
                    // base btc.
                    isFavorite = item.getSymbol().equalsIgnoreCase(marketItem.getMarketCurrency()) && item.getName().equalsIgnoreCase(marketItem.getBaseCurrency());
                    if (isFavorite) {
                        break;
                    }
                }
                if (!isFavorite) {
                    // Excluded entries are "market/base" or "market/base/fiat"
                    String[] exclusions = EmptyStringList.EMPTY;
                    if (exclusions.length > 0) {
                        for (String s : exclusions) {
                            // Entries with fewer than two parts are ignored. A third part limits
                            // the exclusion to that fiat: "ETH/BTC/USD" hides ETH/BTC only when
                            // fiat is USD, while "ETH/BTC" hides it for any fiat.
                            String parts[] = s.split("/");
                            String exclusionFiat = "";
                            if (parts.length == 3) {
                                exclusionFiat = parts[2];
                            }
                            if (parts.length >= 2) {
                                String market = parts[0];
                                String base = parts[1];
                                if (exclusionFiat.isEmpty()) {
                                    if (market.equalsIgnoreCase(marketItem.getMarketCurrency()) && base.equalsIgnoreCase(marketItem.getBaseCurrency())) {
                                         // Reusing isFavorite marks the market as excluded, so the
                                         // check below keeps it out of the result. The break ends
                                         // the scan at the first matching entry.
                                         isFavorite = true;
                                         break;
                                    }
                                } else {
                                    if (market.equalsIgnoreCase(marketItem.getMarketCurrency()) && base.equalsIgnoreCase(marketItem.getBaseCurrency())) {
                                        if (exclusionFiat.equalsIgnoreCase(fiat)) {
                                            isFavorite = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This rename runs on every non-favorite market, excluded ones included, and
                    // changes the MarketItem object returned by getMarkets. The favorite check
                    // above compared the name as it was before the rename.
                    marketItem.setMarketCurrency(marketItem.getMarketCurrency().replace("XBT", "BTC"));
                    if (!isFavorite) {
                        availableItems.add(marketItem);
                    }
                }
            }
        }
        // Missing exchange info is looked up with the app-wide fiat from AppSettings, not with the
        // fiat argument.
        String appFiat = AppSettings.getInstance(context).getFiatCurrency();
        for (MarketItem marketItem : (List<MarketItem>) availableItems) {
            // The coin name is resolved from the renamed currency, so a market listed as XBT gets
            // the name for BTC.
            marketItem.setMarketCurrencyLong(CurrenciesRepository.getOrCreateInstance(context).getCoinName(marketItem.getMarketCurrency()));
            if (marketItem.getInfoItem() == null) {
                marketItem.setInfoItem(OrdersRepository.getInstance(context).getExchangeInfo(marketItem.getSymbol(), appFiat));
            }
        }
        return availableItems;
    }

    /**
     * Reloads details for the favorites of the app's current fiat and passes no callback, so no
     * result reaches a caller.
     */
    public void refreshFavorites() {
        String fiat = AppSettings.getInstance(context).getFiatCurrency();
        ArrayList<FavoriteItem> favorites = FavoritesCache.getInstance(context).getFavorites(fiat);
        loadFavoriteDetails(favorites, fiat, null);
    }

    /**
     * The second argument is passed to the cache as the fiat key.
     */
    public boolean isFavorite(ExchangeInfoItem infoItem, String couponUSD) {
        return FavoritesCache.getInstance(context).hasFavorite(infoItem, couponUSD);
    }

    /**
     * Builds one market-data observable per favorite and zips them, so the combined list is
     * emitted only after each source has emitted. Every element is cast to FavoriteItem, so any
     * other element type throws ClassCastException here.
     */
    public void loadFavoriteDetails(ArrayList favorites, String fiat, ArrayListCallback callback) {
        List result = new ArrayList();
        for (FavoriteItem favorite : (List<FavoriteItem>) favorites) {
            result.add(FavoritesCache.getInstance(context).observeMarketData(favorite, fiat));
        }
        // The zip function receives one value per source, in the order of the favorites list, and
        // collects them into a new list.
        Observable.zip(result, new FuncN<ArrayList>() {
            @Override
            public ArrayList call(Object... args) {
                ArrayList result = new ArrayList<FavoriteItem>();
                for (Object data : args) {
                    result.add((FavoriteItem) data);
                }
                return result;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {
                // nothing to do
            }

            @Override
            public void onError(Throwable e) {
                // On failure the callback still gets the original favorites list, unchanged.
                if (callback != null) {
                    callback.onResult(favorites);
                }
            }

            @Override
            public void onNext(ArrayList result) {
                deliverResult((ArrayList<FavoriteItem>) result);
            }

            // Passes the input favorites list, not items, so the callback receives the same list
            // whether the zip succeeds or fails.
            public void deliverResult(ArrayList<FavoriteItem> items) {
                if (callback != null) {
                    callback.onResult(favorites);
                }
            }
        });
    }

    public void saveFavorites(ArrayList items, String fiat) {
        FavoritesCache.getInstance(context).saveFavorites(items, fiat);
    }

}
