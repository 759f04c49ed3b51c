/*
 * Receives chart history for one favorite and turns it into the favorite's price series, caching
 * the raw candles so later loads can skip the request. Each candle's close is copied in order,
 * then the favorite's current last price is appended. The candles and a timestamp in seconds go
 * into the shared cache maps under the same key the summary step uses. On success or error, the
 * downstream subscriber held by the parent summary step gets the favorite and is then completed.
 */
package favorites2;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;

import java.util.ArrayList;
import java.util.Date;

import rx.Subscriber;

class ChartHistorySubscriber extends Subscriber
{
    final MarketSummarySubscriber parent;

    ChartHistorySubscriber(MarketSummarySubscriber parent)
    {
        this.parent = parent;
    }

    public void handleHistory(Pair pair)
    {
        // A null pair or null first element leaves the series and the cache untouched, but the
        // favorite is still emitted below.
        if(pair!=null && pair.first!=null){
            ArrayList<ChartHistoryTickerItem> chart = (ArrayList<ChartHistoryTickerItem>)pair.first;
            parent.fl.item.getPriceValues().clear();
            for (ChartHistoryTickerItem tickerItem : chart) {
                double value = tickerItem.getClose();
                parent.fl.item.getPriceValues().add(value);
            }
            // Appending the last price makes the series end at the current quote; e.g. closes 1.0
            // and 1.2 with last 1.3 give 1.0, 1.2, 1.3.
            parent.fl.item.getPriceValues().add(parent.fl.item.getLast());
            //store chart values for cache
            if(FavoritesCache.getChartTimes(parent.fl.cache)!=null && FavoritesCache.getChartHistories(parent.fl.cache)!=null) {
                final String KEY_PREFIX = parent.tradingMarket + parent.market + parent.fl.key;
                // Seconds since the epoch, the unit MarketSummarySubscriber compares against its
                // one-hour window.
                long current = (new Date()).getTime() / 1000;
                FavoritesCache.getChartTimes(parent.fl.cache).put(KEY_PREFIX, current);
                FavoritesCache.getChartHistories(parent.fl.cache).put(KEY_PREFIX, chart);
            }
        }
        parent.subscriber.onNext(parent.fl.item);
        parent.subscriber.onCompleted();
    }

    @Override
    public void onCompleted()
    {

    }

    @Override
    public void onError(Throwable e)
    {
        parent.subscriber.onNext(parent.fl.item);
        parent.subscriber.onCompleted();
    }

    @Override
    public void onNext(Object o)
    {
        handleHistory((Pair) o);
    }
}
