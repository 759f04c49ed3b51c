/*
 * Second stage of loading a favorite. It receives the market summary, writes last price, change,
 * percentage change and fiat price onto the favorite, then caches the summary with a timestamp. If
 * a chart for the same key was cached less than an hour ago, its closes fill the price series and
 * the downstream subscriber is completed here. Otherwise chart history is requested on the IO
 * scheduler, observed on the main thread and handed to a ChartHistorySubscriber, which completes
 * the chain. A failed summary request still emits the favorite as it stands.
 */
package favorites2;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;

import java.util.ArrayList;
import java.util.Date;

import app.core.AppSettings;
import app.util.MarketFormatUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class MarketSummarySubscriber extends Subscriber
{
    /**
     * The loader supplies the cache, the favorite being updated and the account key; the
     * downstream subscriber is also finished by ChartHistorySubscriber.
     */
    final FavoriteLoader fl;
    final Subscriber subscriber;
    final String tradingMarket;
    final String market;

    MarketSummarySubscriber(FavoriteLoader fl, Subscriber subscriber, String tradingMarket, String market)
    {
        this.fl = fl;
        this.subscriber = subscriber;
        this.tradingMarket = tradingMarket;
        this.market = market;
    }

    public void handleSummary(Pair pair)
    {
        MarketSummaryItem summary;
        // A null summary skips these updates and caching but still proceeds to the chart step.
        if(pair!=null && pair.first!=null){
            summary = (MarketSummaryItem) pair.first;
            double last = summary.getLast();
            double inc = summary.getLast()-summary.getPrevDay();
            double incPerc = summary.getPriceIncrement();
            // Same sign rule as FavoritesCache.fillMarketData: a falling price gives a negative
            // percentage.
            if(inc < 0 && incPerc > 0){
                incPerc *= -1;
            }
            fl.item.setLast(last);
            fl.item.setIncrement(inc);
            fl.item.setIncrementPerc(incPerc);
            //fiat price obtaining...
            double fiatPrice = 0;
            String fiatSymbol = AppSettings.getInstance(FavoritesCache.getContext(fl.cache)).getFiatSymbol();
            String fiatCurrency = AppSettings.getInstance(FavoritesCache.getContext(fl.cache)).getFiatCurrency();
            // A fiat trading market uses the fiat rate directly; e.g. rate 1.1 and last 2 give
            // 2.2. Markets that are neither fiat nor "BTC" get 0.
            if(MarketFormatUtils.isFiatCurrency(tradingMarket)){
                double usdRate = CurrenciesRepository.getOrCreateInstance(FavoritesCache.getContext(fl.cache)).getFiatRate(fiatCurrency);
                fiatPrice = usdRate;
            }else if(tradingMarket.equalsIgnoreCase("BTC")){
                double btcRate = OrdersRepository.getInstance(FavoritesCache.getContext(fl.cache)).getLastTickerPrice();
                fiatPrice = btcRate>0?btcRate*CurrenciesRepository.getOrCreateInstance(FavoritesCache.getContext(fl.cache)).getFiatRate(fiatCurrency):0;
            }
            fiatPrice = fiatPrice>0?last*fiatPrice:0;
            fl.item.setPriceFiat(fiatPrice);
            fl.item.setFiatSymbol(fiatSymbol);
            //store summary value for cache
            if(FavoritesCache.getSummaryTimes(fl.cache)!=null && FavoritesCache.getSummaries(fl.cache)!=null) {
                // Built the same way as in FavoritesCache.fillMarketData and
                // ChartHistorySubscriber, so entries written here are found there.
                final String KEY_PREFIX = tradingMarket + market + fl.key;
                long current = (new Date()).getTime() / 1000;
                FavoritesCache.getSummaryTimes(fl.cache).put(KEY_PREFIX, current);
                FavoritesCache.getSummaries(fl.cache).put(KEY_PREFIX, summary);
            }
        }
        //if the chart was cached less than an hour ago... we don't need load chart info
        if(FavoritesCache.getChartTimes(fl.cache)!=null && FavoritesCache.getChartHistories(fl.cache)!=null){
            final String KEY_PREFIX = tradingMarket + market + fl.key;
            long chartUpdated = 0;
            if(FavoritesCache.getChartTimes(fl.cache).get(KEY_PREFIX)!=null) {
                chartUpdated = (Long) FavoritesCache.getChartTimes(fl.cache).get(KEY_PREFIX);
                long current = (new Date()).getTime() / 1000;
                // Timestamps are in seconds, so the window is 3600; e.g. cached at 1000 and now
                // 4500 gives 3500 and is reused, while 4600 triggers a fetch.
                if (current - chartUpdated < 60 * 60) {
                    fl.item.getPriceValues().clear();
                    ArrayList<ChartHistoryTickerItem> chart = (ArrayList<ChartHistoryTickerItem>) FavoritesCache.getChartHistories(fl.cache).get(KEY_PREFIX);
                    if(chart!=null){
                        for (ChartHistoryTickerItem tickerItem : chart) {
                            double value = tickerItem.getClose();
                            fl.item.getPriceValues().add(value);
                        }
                    }
                    // Completing here skips the history request; this reused series has no
                    // appended last price.
                    subscriber.onNext(fl.item);
                    subscriber.onCompleted();
                    return;
                }
            }
        }
        //chart data not cached... lets load it
        boolean isFuturesMarket = MarketFormatUtils.isFuturesMarket(fl.key);
        final String fromDate = isFuturesMarket?"24":"24";
        final String interval = isFuturesMarket?"60":"60";
        // ChartHistorySubscriber now owns emitting and completing the downstream subscriber.
        OrdersRepository.getInstance(FavoritesCache.getContext(fl.cache)).fetchHistory(tradingMarket, market, interval, fl.key, fromDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChartHistorySubscriber(this));
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The error is not forwarded; the consumer gets the favorite with its existing values and
        // a normal completion.
        subscriber.onNext(fl.item);
        subscriber.onCompleted();
    }

    @Override
    public void onNext(Object o) {
        handleSummary((Pair) o);
    }
}
