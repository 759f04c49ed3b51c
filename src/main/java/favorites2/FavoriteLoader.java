/*
 * Makes a favorite loadable as an Observable. Each subscription requests the market summary for
 * the favorite's trading market and market, runs the request on the IO scheduler and delivers
 * results on the Android main thread. Results go to a MarketSummarySubscriber, which reads this
 * loader's cache, item and key and finishes the downstream subscriber.
 */
package favorites2;

import com.zalvelio.forbittrex.modules.favorites.domain.model.FavoriteItem;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class FavoriteLoader implements Observable.OnSubscribe
{
    final FavoritesCache cache;
    final FavoriteItem item;
    final String key;

    FavoriteLoader(FavoritesCache cache, FavoriteItem item, String key)
    {
        this.cache = cache;
        this.item = item;
        this.key = key;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void call(Object t)
    {
        // The raw OnSubscribe hands over a plain Object, so it is cast to the subscriber type that
        // load expects.
        Subscriber<? super FavoriteItem> subscriber = (Subscriber<? super FavoriteItem>)t;
        load(subscriber);
    }

    public void load(Subscriber<? super FavoriteItem> subscriber)
    {
        String tradeMarket = item.getTradingMarket();
        String market = item.getMarket();
        //observe
        OrdersRepository.getInstance(FavoritesCache.getContext(cache)).getMarketSummary(tradeMarket, market, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MarketSummarySubscriber(this, subscriber, tradeMarket, market));
    }
}
