/*
 * Computes technical chart indicators from candle lists and connects the chart screen to stored
 * settings, ticker lists and order history. The main path starts in calculateIndicators, which
 * answers from a per-side cache when it can and otherwise runs createIndicatorObservable on the
 * computation scheduler. That observable loads the configured indicator items for a key from
 * AppSettings and fills each enabled one through computeIndicator, which builds a ta4j bar series.
 * A primary side and a secondary side each keep their own cache key, result list and pending flag,
 * while lastOverlayKey and lastSubchartKey detect key changes. After releaseSubscriptions no new
 * indicator work starts, and resetCacheKeys makes the next calculation count as a key change
 * again.
 */
package app.chart.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Pair;

import app.base.SchedulerPair;
import app.callback.ListCallback;
import app.callback.ListErrorCallback;
import app.chart.service.WalletBalanceManager;
import app.core.AppSettings;
import app.indicator.TrailingStopIndicator;
import app.ticker.TickerListStore;
import app.util.TradingConstants;

import com.zalvelio.forbittrex.modules.charts.domain.model.ATRIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.BOLLIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.CCIIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.DMIIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.EMAIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.EMVIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.KDJIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.MACDIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.MAIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.MTMIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.NewChartIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.OBVIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.PSYIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.ROCIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.RSIIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.SARIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.StochRSIIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.TRIXIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.VWAPIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.WMAIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.WRIndicatorItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.TimeZone;

import org.ta4j.core.BarSeries;
import org.ta4j.core.BaseBarSeriesBuilder;
import org.ta4j.core.indicators.ATRIndicator;
import org.ta4j.core.indicators.CCIIndicator;
import org.ta4j.core.indicators.EMAIndicator;
import org.ta4j.core.indicators.EMVIndicator;
import org.ta4j.core.indicators.KDJIndicator;
import org.ta4j.core.indicators.MACDIndicator;
import org.ta4j.core.indicators.PSYIndicator;
import org.ta4j.core.indicators.ROCIndicator;
import org.ta4j.core.indicators.RSIIndicator;
import org.ta4j.core.indicators.SMAIndicator;
import org.ta4j.core.indicators.StochasticRSIIndicator;
import org.ta4j.core.indicators.TripleEMAIndicator;
import org.ta4j.core.indicators.WMAIndicator;
import org.ta4j.core.indicators.WilliamsRIndicator;
import org.ta4j.core.indicators.adx.ADXIndicator;
import org.ta4j.core.indicators.adx.MinusDIIndicator;
import org.ta4j.core.indicators.adx.PlusDIIndicator;
import org.ta4j.core.indicators.bollinger.BollingerBandsLowerIndicator;
import org.ta4j.core.indicators.bollinger.BollingerBandsMiddleIndicator;
import org.ta4j.core.indicators.bollinger.BollingerBandsUpperIndicator;
import org.ta4j.core.indicators.helpers.ClosePriceIndicator;
import org.ta4j.core.indicators.helpers.DifferenceIndicator;
import org.ta4j.core.indicators.helpers.PreviousValueIndicator;
import org.ta4j.core.indicators.statistics.StandardDeviationIndicator;
import org.ta4j.core.indicators.volume.OnBalanceVolumeIndicator;
import org.ta4j.core.indicators.volume.VWAPIndicator;
import org.ta4j.core.num.Num;
import org.ta4j.core.num.PrecisionNum;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Extends SchedulerPair, whose subscribeScheduler is where indicator and order results are
 * delivered back to callers.
 */
public class ChartIndicatorPresenter extends SchedulerPair {
    /**
     * Holds every Rx subscription started here so releaseSubscriptions can clear them together;
     * once that method sets it to null, calculateIndicators no longer starts any work.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private WalletBalanceManager dataService;
    /**
     * Key whose result currently sits in secondaryIndicators; the constructor starts it empty, and
     * only a delivered result with useCache set replaces it.
     */
    String secondaryCacheKey;
    private Context context;
    /**
     * Last result stored for the primary side. On a key change it first holds the quick 70-bar
     * result and is then replaced when the full pass arrives.
     */
    ArrayList primaryIndicators;
    /**
     * Last key seen for keys listed in MA_INDICATORS, while lastSubchartKey tracks all other keys;
     * a key that differs from it starts the quick-then-full sequence.
     */
    String lastOverlayKey = "";
    /**
     * Set while a follow-up full-range pass for that side is in flight; the follow-up applies its
     * result only if the flag is still set when it arrives.
     */
    boolean secondaryPending = false;
    boolean primaryPending = false;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    ArrayList secondaryIndicators;
    String primaryCacheKey;
    String lastSubchartKey = "";

    /**
     * Both cache keys start empty, so the first cached calculation for any non-empty key misses
     * the cache and computes.
     */
    public ChartIndicatorPresenter(Scheduler subscribeScheduler, Scheduler observeScheduler, Context context) {
        super(subscribeScheduler, observeScheduler);
        this.dataService = new WalletBalanceManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.context = context;
        this.primaryCacheKey = "";
        this.secondaryCacheKey = "";
    }

    /**
     * Empties the list but keeps primaryCacheKey, so a cached calculateIndicators call for the
     * same key sees an empty list and recomputes, while getCachedIndicators still returns that
     * empty list.
     */
    public void clearPrimaryIndicators() {
        if (this.primaryIndicators != null) {
            this.primaryIndicators.clear();
        }
    }

    /**
     * Same as clearPrimaryIndicators for the secondary side; the cache key stays in place.
     */
    public void clearSecondaryIndicators() {
        if (this.secondaryIndicators != null) {
            this.secondaryIndicators.clear();
        }
    }

    /**
     * Compares keys without regard to case and never computes anything. For example, with
     * secondaryCacheKey "RSI", a call with primary false and key "rsi" returns
     * secondaryIndicators. A null key, or a key that does not match the chosen side, returns null.
     */
    public ArrayList getCachedIndicators(boolean primary, String key) {
        if (primary && key != null && key.equalsIgnoreCase(this.primaryCacheKey)) {
            return this.primaryIndicators;
        }
        if (primary || key == null || !key.equalsIgnoreCase(this.secondaryCacheKey)) {
            return null;
        }
        return this.secondaryIndicators;
    }

    public ArrayList getRecentTickers() {
        return TickerListStore.getInstance(this.context).getRecent();
    }

    public ArrayList getWatchedTickers() {
        return TickerListStore.getInstance(this.context).getWatched();
    }

    /**
     * Returns the same stored indicator items that createIndicatorObservable loads for a key, so
     * edits saved through saveIndicatorSettings show up in the next calculation.
     */
    public ArrayList loadIndicators(String key) {
        return AppSettings.getInstance(this.context).getIndicators(key);
    }

    /**
     * Clears and drops the subscription container, which unsubscribes any passes still running, so
     * their callbacks never fire. Later calculateIndicators calls return without doing anything.
     */
    public void releaseSubscriptions() {
        if (this.subscriptions != null) {
            this.subscriptions.clear();
            this.subscriptions = null;
        }
        if (this.mainHandler != null) {
            this.mainHandler = null;
        }
    }

    public String getSelectedChartType() {
        return AppSettings.getInstance(this.context).getSelectedChartType();
    }

    public String getSelectedInterval() {
        return AppSettings.getInstance(this.context).getSelectedInterval();
    }

    public String getSelectedMarket() {
        return AppSettings.getInstance(this.context).getSelectedMarket();
    }

    /**
     * Delivers one indicator list per pass through listCallback.onSuccess and may call it twice:
     * first with a short result and then with the full one. The useCache flag controls both
     * reading and writing of the side's cache. The primary flag picks which side's cache and
     * pending flag are used. The forceFullRange flag makes the pass cover every ticker.
     */
    public void calculateIndicators(String key, ArrayList tickers, boolean primary, boolean forceFullRange, boolean useCache, ListCallback listCallback) {
        // Null or empty candles give onSuccess(null) at once, and no cache or key state changes.
        if (tickers == null || tickers.isEmpty()) {
            if (listCallback != null) {
                listCallback.onSuccess(null);
                return;
            }
            return;
        }
        // A hit needs the same side, a key matching without regard to case, and a non-empty list.
        // A cleared list therefore falls through to a fresh computation.
        if (useCache) {
            if (primary && this.primaryCacheKey.equalsIgnoreCase(key)) {
                if (this.primaryIndicators != null && !this.primaryIndicators.isEmpty()) {
                    if (listCallback != null) {
                        listCallback.onSuccess(this.primaryIndicators);
                        return;
                    }
                    return;
                }
            }
            if (!primary && this.secondaryCacheKey.equalsIgnoreCase(key) && this.secondaryIndicators != null && !this.secondaryIndicators.isEmpty()) {
                if (listCallback != null) {
                    listCallback.onSuccess(this.secondaryIndicators);
                    return;
                }
                return;
            }
        }
        // When the key changes to one of these indicators, a quick pass over the last 70 bars
        // runs first and a full pass follows.
        boolean pending = false;
        // By default every ticker is kept in the series; size drops to 70 only for a key change to
        // one of the five windowed indicators.
        int size = tickers.size();
        boolean keyChanged;
        // Keys listed in MA_INDICATORS are compared against lastOverlayKey and all other keys
        // against lastSubchartKey, so switching the overlay does not count as a sub-chart change.
        if (isOverlayIndicator(key)) {
            keyChanged = true ^ this.lastOverlayKey.equalsIgnoreCase(key);
            if (keyChanged) {
                this.lastOverlayKey = key;
                if (key.equalsIgnoreCase("BOLL") || key.equalsIgnoreCase("RSI") || key.equalsIgnoreCase("StRSI") || key.equalsIgnoreCase("CCI") || key.equalsIgnoreCase("DMI")) {
                    size = 70;
                    pending = true;
                }
            }
        } else {
            keyChanged = true ^ this.lastSubchartKey.equalsIgnoreCase(key);
            if (keyChanged) {
                this.lastSubchartKey = key;
                if (key.equalsIgnoreCase("BOLL") || key.equalsIgnoreCase("RSI") || key.equalsIgnoreCase("StRSI") || key.equalsIgnoreCase("CCI") || key.equalsIgnoreCase("DMI")) {
                    size = 70;
                    pending = true;
                }
            }
        }
        // Assigned on every call, so a later call for the same side with an unchanged key sets the
        // flag to false. That drops an earlier full pass that has not yet delivered.
        if (primary) {
            this.primaryPending = pending;
        } else {
            this.secondaryPending = pending;
        }
        // Forcing the full range clears this side's pending flag, which cancels this side's
        // in-flight full pass result.
        if (forceFullRange) {
            if (primary) {
                this.primaryPending = false;
            } else {
                this.secondaryPending = false;
            }
            // Restores size to every ticker so the first pass is already complete and no quick
            // preview is produced.
            size = tickers.size();
        }
        // A null container means releaseSubscriptions already ran, and nothing is scheduled.
        if (this.subscriptions != null) {
            // First pass, limited to size bars. It is computed on the computation scheduler and
            // delivered on subscribeScheduler.
            this.subscriptions.add(createIndicatorObservable(key, tickers, size).subscribeOn(Schedulers.computation()).observeOn(this.subscribeScheduler).subscribe(new Subscriber<ArrayList>() {
                public void onCompleted() {
                }

                // Failures reach the caller as a null success result, the same signal as empty
                // input, so callers cannot tell the two apart.
                public void onError(Throwable error) {
                    if (listCallback != null) {
                        listCallback.onSuccess(null);
                    }
                }

                // Stores the result under this key before notifying the caller, so a cache lookup
                // made inside the callback already sees it. With a quick pass this stored list
                // covers only the last 70 bars until the full pass replaces it.
                public void handleResult(ArrayList result) {
                    if (useCache) {
                        if (primary) {
                            ChartIndicatorPresenter.this.primaryCacheKey = key;
                            ChartIndicatorPresenter.this.primaryIndicators = result;
                        } else {
                            ChartIndicatorPresenter.this.secondaryCacheKey = key;
                            ChartIndicatorPresenter.this.secondaryIndicators = result;
                        }
                    }
                    if (listCallback != null) {
                        listCallback.onSuccess(result);
                    }
                }

                public void onNext(ArrayList result) {
                    handleResult(result);
                }
            }));
            // The follow-up full-range pass is queued only when this call set the pending flag for
            // its own side; forceFullRange clears this side's flag first, so a forced call never
            // schedules a second pass.
            if (!(!this.primaryPending || !primary) || (this.secondaryPending && !primary)) {
                // Full-range pass over all tickers, scheduled right after the quick one.
                this.subscriptions.add(createIndicatorObservable(key, tickers, tickers.size()).subscribeOn(Schedulers.computation()).observeOn(this.subscribeScheduler).subscribe(new Subscriber<ArrayList>() {
                    public void onCompleted() {
                    }

                    // Clears the side's pending flag so a later call does not wait on this pass,
                    // then reports null just as the first pass does.
                    public void onError(Throwable error) {
                        if (primary) {
                            ChartIndicatorPresenter.this.primaryPending = false;
                        } else {
                            ChartIndicatorPresenter.this.secondaryPending = false;
                        }
                        if (listCallback != null) {
                            listCallback.onSuccess(null);
                        }
                    }

                    public void handleResult(ArrayList result) {
                        // Applies the result only if this side is still pending. A newer call that
                        // reset the flag, or a forced full-range call, makes this result be
                        // ignored entirely, with no cache write and no callback.
                        if ((ChartIndicatorPresenter.this.primaryPending && primary) || (ChartIndicatorPresenter.this.secondaryPending && !primary)) {
                            if (useCache) {
                                if (primary) {
                                    ChartIndicatorPresenter.this.primaryCacheKey = key;
                                    ChartIndicatorPresenter.this.primaryIndicators = result;
                                } else {
                                    ChartIndicatorPresenter.this.secondaryCacheKey = key;
                                    ChartIndicatorPresenter.this.secondaryIndicators = result;
                                }
                            }
                            if (primary) {
                                ChartIndicatorPresenter.this.primaryPending = false;
                            } else {
                                ChartIndicatorPresenter.this.secondaryPending = false;
                            }
                            if (listCallback != null) {
                                listCallback.onSuccess(result);
                            }
                        }
                    }

                    public void onNext(ArrayList result) {
                        handleResult(result);
                    }
                }));
            }
        }
    }

    /**
     * Case-insensitive membership test against MA_INDICATORS; a null key is never an overlay.
     */
    private boolean isOverlayIndicator(String key) {
        if (key != null) {
            for (String overlayType : TradingConstants.IndicatorConstants.MA_INDICATORS) {
                if (key.equalsIgnoreCase(overlayType)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isOrderCancellable(String interval) {
        return OrdersRepository.getInstance(this.context).isValidInterval(interval);
    }

    public boolean isOrderClosable(String symbol) {
        return OrdersRepository.getInstance(this.context).isSymbolSupported(symbol);
    }

    /**
     * Checks the indicators stored under the selected chart type key; a null or empty list both
     * give false.
     */
    public boolean hasSelectedIndicators() {
        ArrayList indicators = AppSettings.getInstance(this.context).getIndicators(AppSettings.getInstance(this.context).getSelectedChartType());
        return indicators != null && !indicators.isEmpty();
    }

    /**
     * Builds a cold observable, so each subscription reloads the indicator items from settings and
     * recomputes them. Each subscription emits exactly one list followed by completion, or an
     * error.
     */
    public Observable createIndicatorObservable(final String key, final ArrayList tickers, final int maxBarCount) {
        return Observable.create(new Observable.OnSubscribe<ArrayList<NewChartIndicatorItem>>() {
            public void call(Subscriber subscriber) {
                emit(subscriber);
            }

            public void emit(Subscriber subscriber) {
                // Only enabled items are computed and added, so disabled items are missing from
                // the emitted list rather than present and empty.
                ArrayList result = new ArrayList();
                try {
                    // A settings list that is empty, or a null tickers argument, also leaves the
                    // result empty, and it is still emitted as a success.
                    ArrayList<NewChartIndicatorItem> indicators = AppSettings.getInstance(ChartIndicatorPresenter.this.context).getIndicators(key);
                    // A null indicator list from settings gives an empty result.
                    if (indicators != null && !indicators.isEmpty() && tickers != null) {
                        for (NewChartIndicatorItem indicatorItem : indicators) {
                            if (indicatorItem.isEnabled()) {
                                // Any exception here aborts the whole list. This includes a
                                // ClassCastException when an item's type string does not match its
                                // class, and the IllegalStateException thrown for a bad bar.
                                ChartIndicatorPresenter.this.computeIndicator(indicatorItem, tickers, maxBarCount);
                                result.add(indicatorItem);
                            }
                        }
                    }
                } catch (NoClassDefFoundError ignored) {
                } catch (Exception error) {
                    // A NoClassDefFoundError, caught just above, is swallowed, and whatever items
                    // were finished before it are emitted as a normal result. Every other
                    // exception becomes onError, and the list is not emitted.
                    subscriber.onError(error);
                    return;
                }
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Rebuilds a ta4j series from every ticker and then writes into the item the values for its
     * type, matched without regard to case. Windowed types fill only the last maxBarCount
     * positions and record the first one through setStartX. Other types fill one value per ticker.
     * An unknown or null type leaves the item untouched.
     */
    private void computeIndicator(NewChartIndicatorItem item, ArrayList tickers, int maxBarCount) {
        if (item != null) {
            BarSeries series = new BaseBarSeriesBuilder().build();
            // ta4j drops the oldest bars once the series holds more than maxBarCount. For example,
            // 500 tickers with a limit of 70 leave bars 430 to 499 in memory, which is what the
            // windowed loops below read.
            series.setMaximumBarCount(maxBarCount);
            for (ChartHistoryTickerItem ticker : (ArrayList<ChartHistoryTickerItem>) tickers) {
                try {
                    // Each ticker's time is converted from epoch milliseconds into the device's
                    // default time zone. Open, high, low, close and volume are passed as doubles.
                    series.addBar(ZonedDateTime.ofInstant(Instant.ofEpochMilli(ticker.getTime().getTime()), ZoneId.of(TimeZone.getDefault().getID())), Double.valueOf(ticker.getOpen()), Double.valueOf(ticker.getHigh()), Double.valueOf(ticker.getLow()), Double.valueOf(ticker.getClose()), Double.valueOf(ticker.getVolume()));
                } catch (Exception e) {
                    // Wrapping the failure keeps it an Exception, so createIndicatorObservable
                    // reports it through onError.
                    throw new IllegalStateException(e);
                }
            }
            ClosePriceIndicator closePriceIndicator = new ClosePriceIndicator(series);
            String indicatorType = item.getIndicatorType();
            // The series is already built at this point, but an item without a type gets no
            // values.
            if (indicatorType == null) {
                return;
            }
            if (indicatorType.equalsIgnoreCase("MA")) {
                MAIndicatorItem maItem = (MAIndicatorItem) item;
                // Simple moving average of closes over the item's value as period, one value per
                // ticker index.
                SMAIndicator smaIndicator = new SMAIndicator(closePriceIndicator, maItem.getValue());
                for (int index = 0; index < tickers.size(); index++) {
                    maItem.addValue(smaIndicator.getValue(index).doubleValue());
                }
            } else if (indicatorType.equalsIgnoreCase("EMA")) {
                EMAIndicatorItem emaItem = (EMAIndicatorItem) item;
                EMAIndicator emaIndicator = new EMAIndicator(closePriceIndicator, emaItem.getValue());
                for (int index = 0; index < tickers.size(); index++) {
                    emaItem.addValue(emaIndicator.getValue(index).doubleValue());
                }
            } else if (indicatorType.equalsIgnoreCase("WMA")) {
                WMAIndicatorItem wmaItem = (WMAIndicatorItem) item;
                WMAIndicator wmaIndicator = new WMAIndicator(closePriceIndicator, wmaItem.getValue());
                for (int index = 0; index < tickers.size(); index++) {
                    wmaItem.addValue(wmaIndicator.getValue(index).doubleValue());
                }
            } else if (indicatorType.equalsIgnoreCase("BOLL")) {
                BOLLIndicatorItem bollItem = (BOLLIndicatorItem) item;
                // Bollinger middle line is the SMA of closes over the period. The lower and upper
                // bands come from the middle line, the standard deviation over the same period,
                // and the bandwidth multiplier.
                BollingerBandsMiddleIndicator middleIndicator = new BollingerBandsMiddleIndicator(new SMAIndicator(closePriceIndicator, bollItem.getPeriod()));
                StandardDeviationIndicator deviationIndicator = new StandardDeviationIndicator(closePriceIndicator, bollItem.getPeriod());
                BollingerBandsLowerIndicator lowerIndicator = new BollingerBandsLowerIndicator(middleIndicator, deviationIndicator, PrecisionNum.valueOf(bollItem.getBandwidth()));
                BollingerBandsUpperIndicator upperIndicator = new BollingerBandsUpperIndicator(middleIndicator, deviationIndicator, PrecisionNum.valueOf(bollItem.getBandwidth()));
                // Clears earlier band values first, so a quick result and a later full result do
                // not pile up in the same item.
                bollItem.clearValues();
                // For 500 tickers and a limit of 70, start is 430, and 70 triples are written for
                // indexes 430 to 499. With the full range the limit equals the size, so start is
                // 0.
                int start = Math.max(0, tickers.size() - maxBarCount);
                for (int index = start; index < tickers.size(); index++) {
                    bollItem.setDownValue(lowerIndicator.getValue(index).doubleValue());
                    bollItem.setMiddleValue(middleIndicator.getValue(index).doubleValue());
                    bollItem.setUpValue(upperIndicator.getValue(index).doubleValue());
                }
                // Tells the chart which ticker index the first band value belongs to.
                bollItem.setStartX(start);
            } else if (indicatorType.equalsIgnoreCase("SAR")) {
                SARIndicatorItem sarItem = (SARIndicatorItem) item;
                double[] highs = new double[tickers.size()];
                double[] lows = new double[tickers.size()];
                for (int index = 0; index < tickers.size(); index++) {
                    highs[index] = ((ChartHistoryTickerItem) tickers.get(index)).getHigh();
                    lows[index] = ((ChartHistoryTickerItem) tickers.get(index)).getLow();
                }
                TrailingStopIndicator trailingStopIndicator = new TrailingStopIndicator();
                // Computed with the custom TrailingStopIndicator over raw highs and lows, using
                // the item's step and maximum, rather than from the ta4j series.
                trailingStopIndicator.compute(highs, lows, sarItem.getStep(), sarItem.getMaximum());
                for (int index = 0; index < tickers.size(); index++) {
                    // The first point takes the second computed value
                    if (index != 0 || tickers.size() <= 1) {
                        sarItem.addValue(trailingStopIndicator.getValues()[index]);
                    } else {
                        sarItem.addValue(trailingStopIndicator.getValues()[1]);
                    }
                }
            } else if (indicatorType.equalsIgnoreCase("MACD")) {
                MACDIndicatorItem macdItem = (MACDIndicatorItem) item;
                // DIF is the short-minus-long EMA difference from MACDIndicator, and DEA is an EMA
                // of DIF over the item's MA period.
                MACDIndicator macdIndicator = new MACDIndicator(closePriceIndicator, macdItem.getShortPeriod(), macdItem.getLongPeriod());
                EMAIndicator signalIndicator = new EMAIndicator(macdIndicator, macdItem.getMaPeriod());
                for (int index = 0; index < tickers.size(); index++) {
                    double diff = macdIndicator.getValue(index).doubleValue();
                    double dea = signalIndicator.getValue(index).doubleValue();
                    macdItem.addDiffValue(diff);
                    macdItem.addDeaValue(dea);
                    // Histogram value is DIF minus DEA; for example, DIF 1.2 and DEA 0.8 give 0.4.
                    macdItem.addMacdValue(diff - dea);
                }
            } else if (indicatorType.equalsIgnoreCase("KDJ")) {
                KDJIndicatorItem kdjItem = (KDJIndicatorItem) item;
                // K, D and J lines come from one KDJIndicator built with the item's period and two
                // smoothing periods; J is read directly as a double.
                KDJIndicator kdjIndicator = KDJIndicator.create(series, kdjItem.getPeriod(), kdjItem.getMaPeriod1(), kdjItem.getMaPeriod2());
                for (int index = 0; index < tickers.size(); index++) {
                    kdjItem.addKValue(kdjIndicator.getKIndicator().getValue(index).doubleValue());
                    kdjItem.addDValue(kdjIndicator.getDIndicator().getValue(index).doubleValue());
                    kdjItem.addJValue(kdjIndicator.getJValue(index));
                }
            } else if (indicatorType.equalsIgnoreCase("RSI")) {
                RSIIndicatorItem rsiItem = (RSIIndicatorItem) item;
                RSIIndicator rsiIndicator = new RSIIndicator(closePriceIndicator, rsiItem.getValue());
                // Same windowing as BOLL. With 500 tickers and a limit of 70, values are written
                // for indexes 430 to 499, and setStartX receives 430.
                int start = Math.max(0, tickers.size() - maxBarCount);
                for (int index = start; index < tickers.size(); index++) {
                    // The first point takes the next bar's value
                    if (index != start || tickers.size() <= start) {
                        rsiItem.addValue(rsiIndicator.getValue(index).doubleValue());
                    } else {
                        rsiItem.addValue(rsiIndicator.getValue(start + 1).doubleValue());
                    }
                }
                rsiItem.setStartX(start);
            } else if (indicatorType.equalsIgnoreCase("StRSI")) {
                StochRSIIndicatorItem stochRsiItem = (StochRSIIndicatorItem) item;
                // Stochastic RSI over the item's stochastic length. K is its SMA over smoothK, and
                // D is an SMA of K over smoothD, both windowed like RSI.
                StochasticRSIIndicator stochasticRsiIndicator = new StochasticRSIIndicator(closePriceIndicator, stochRsiItem.getLengthStoch());
                int start = Math.max(0, tickers.size() - maxBarCount);
                SMAIndicator kIndicator = new SMAIndicator(stochasticRsiIndicator, stochRsiItem.getSmoothK());
                for (int index = start; index < tickers.size(); index++) {
                    stochRsiItem.setKValue(kIndicator.getValue(index).doubleValue());
                }
                SMAIndicator dIndicator = new SMAIndicator(kIndicator, stochRsiItem.getSmoothD());
                for (int index = start; index < tickers.size(); index++) {
                    stochRsiItem.setDValue(dIndicator.getValue(index).doubleValue());
                }
                stochRsiItem.setStartX(start);
            } else if (indicatorType.equalsIgnoreCase("TRIX")) {
                TRIXIndicatorItem trixItem = (TRIXIndicatorItem) item;
                // The TRIX line here is the triple EMA of closes over the MA period. The second
                // line is an EMA of that triple EMA over the signal period.
                TripleEMAIndicator tripleEmaIndicator = new TripleEMAIndicator(closePriceIndicator, trixItem.getMaPeriod());
                for (int index = 0; index < tickers.size(); index++) {
                    trixItem.setTrixValue(tripleEmaIndicator.getValue(index).doubleValue());
                }
                EMAIndicator signalIndicator = new EMAIndicator(tripleEmaIndicator, trixItem.getSignalPeriod());
                for (int index = 0; index < tickers.size(); index++) {
                    trixItem.setMatrixValue(signalIndicator.getValue(index).doubleValue());
                }
            } else if (indicatorType.equalsIgnoreCase("OBV")) {
                OBVIndicatorItem obvItem = (OBVIndicatorItem) item;
                // On-balance volume per ticker, followed by an EMA of it over the item's MA period
                // as the second line.
                OnBalanceVolumeIndicator onBalanceVolumeIndicator = new OnBalanceVolumeIndicator(series);
                for (int index = 0; index < tickers.size(); index++) {
                    obvItem.setObvValue(onBalanceVolumeIndicator.getValue(index).doubleValue());
                }
                EMAIndicator emaIndicator = new EMAIndicator(onBalanceVolumeIndicator, obvItem.getMaPeriod());
                for (int index = 0; index < tickers.size(); index++) {
                    obvItem.setMatrixValue(emaIndicator.getValue(index).doubleValue());
                }
            } else if (indicatorType.equalsIgnoreCase("WR")) {
                WRIndicatorItem wrItem = (WRIndicatorItem) item;
                // Williams %R over the item's length, read from highs, lows and closes in the
                // series.
                WilliamsRIndicator williamsRIndicator = new WilliamsRIndicator(series, wrItem.getLength());
                for (int index = 0; index < tickers.size(); index++) {
                    wrItem.addValue(williamsRIndicator.getValue(index).doubleValue());
                }
            } else if (indicatorType.equalsIgnoreCase("CCI")) {
                CCIIndicatorItem cciItem = (CCIIndicatorItem) item;
                // CCI uses the full bar series, and it is windowed with setStartX exactly like
                // RSI, but with no first-point substitution.
                CCIIndicator cciIndicator = new CCIIndicator(series, cciItem.getLength());
                int start = Math.max(0, tickers.size() - maxBarCount);
                for (int index = start; index < tickers.size(); index++) {
                    cciItem.addValue(cciIndicator.getValue(index).doubleValue());
                }
                cciItem.setStartX(start);
            } else if (indicatorType.equalsIgnoreCase("ROC")) {
                ROCIndicatorItem rocItem = (ROCIndicatorItem) item;
                ROCIndicator rocIndicator = new ROCIndicator(closePriceIndicator, rocItem.getLength());
                for (int index = 0; index < tickers.size(); index++) {
                    rocItem.addValue(rocIndicator.getValue(index).doubleValue());
                }
            } else if (indicatorType.equalsIgnoreCase("ATR")) {
                ATRIndicatorItem atrItem = (ATRIndicatorItem) item;
                ATRIndicator atrIndicator = new ATRIndicator(series, atrItem.getLength());
                for (int index = 0; index < tickers.size(); index++) {
                    atrItem.addValue(atrIndicator.getValue(index).doubleValue());
                }
            } else if (indicatorType.equalsIgnoreCase("DMI")) {
                DMIIndicatorItem dmiItem = (DMIIndicatorItem) item;
                // Plus DI and minus DI share the length. ADX additionally takes the item's ADX
                // smoothing period, and all three lines share the same window start.
                PlusDIIndicator plusDIIndicator = new PlusDIIndicator(series, dmiItem.getLength());
                MinusDIIndicator minusDIIndicator = new MinusDIIndicator(series, dmiItem.getLength());
                ADXIndicator adxIndicator = new ADXIndicator(series, dmiItem.getLength(), dmiItem.getAdxSmooth());
                int start = Math.max(0, tickers.size() - maxBarCount);
                for (int index = start; index < tickers.size(); index++) {
                    dmiItem.setPdiValue(plusDIIndicator.getValue(index).doubleValue());
                    dmiItem.setMdiValue(minusDIIndicator.getValue(index).doubleValue());
                    dmiItem.setAdxValue(adxIndicator.getValue(index).doubleValue());
                }
                dmiItem.setStartX(start);
            } else if (indicatorType.equalsIgnoreCase("MTM")) {
                MTMIndicatorItem mtmItem = (MTMIndicatorItem) item;
                // Momentum is the close minus the close length bars earlier; for example, length
                // 12 with closes 100 and 95 gives 5.
                DifferenceIndicator differenceIndicator = new DifferenceIndicator(closePriceIndicator, new PreviousValueIndicator(closePriceIndicator, mtmItem.getLength()));
                for (int index = 0; index < tickers.size(); index++) {
                    mtmItem.addValue(differenceIndicator.getValue(index).doubleValue());
                }
            } else if (indicatorType.equalsIgnoreCase("PSY")) {
                PSYIndicatorItem psyItem = (PSYIndicatorItem) item;
                // PSY over the item's length, computed from closes, one value per ticker.
                PSYIndicator psyIndicator = new PSYIndicator(closePriceIndicator, psyItem.getLength());
                for (int index = 0; index < tickers.size(); index++) {
                    psyItem.addValue(psyIndicator.getValue(index).doubleValue());
                }
            } else if (indicatorType.equalsIgnoreCase("VWAP")) {
                VWAPIndicatorItem vwapItem = (VWAPIndicatorItem) item;
                // Volume-weighted average price over a rolling window of the item's length, read
                // from the full series.
                VWAPIndicator vwapIndicator = new VWAPIndicator(series, vwapItem.getLength());
                for (int index = 0; index < tickers.size(); index++) {
                    vwapItem.addValue(vwapIndicator.getValue(index).doubleValue());
                }
            } else if (indicatorType.equalsIgnoreCase("EMV")) {
                EMVIndicatorItem emvItem = (EMVIndicatorItem) item;
                // EMV is built from closes and the item's divisor and then smoothed by an SMA over
                // the item's length.
                SMAIndicator smaIndicator = new SMAIndicator(new EMVIndicator(closePriceIndicator, emvItem.getDivisor()), item.getLength());
                for (int index = 0; index < tickers.size(); index++) {
                    emvItem.addValue(smaIndicator.getValue(index).doubleValue());
                }
            }
        }
    }

    /**
     * Same as loadOrdersFiltered with no filter.
     */
    public void loadOrders(String firstKey, String secondKey, String thirdKey, String fourthKey, ListErrorCallback listErrorCallback) {
        loadOrdersFiltered(firstKey, secondKey, thirdKey, fourthKey, null, listErrorCallback);
    }

    /**
     * Fetches order history from the repository and always answers through
     * ListErrorCallback.onError, which carries both the order list and an error object, on success
     * as well as failure.
     */
    public void loadOrdersFiltered(String firstKey, String secondKey, String thirdKey, String fourthKey, String filter, final ListErrorCallback listErrorCallback) {
        this.subscriptions.add(OrdersRepository.getInstance(this.context).fetchHistory(firstKey, secondKey, thirdKey, fourthKey, filter).subscribeOn(this.observeScheduler).observeOn(this.subscribeScheduler).subscribe(new Subscriber<Pair>() {
            public void onCompleted() {
            }

            // A stream failure gives null orders and a new GenericError.
            public void onError(Throwable error) {
                GenericError genericError = new GenericError();
                if (listErrorCallback != null) {
                    listErrorCallback.onError(null, genericError);
                }
            }

            // The repository emits a Pair of the order list and an error. A null pair is treated
            // like a failure, with null orders and a new GenericError.
            public void handleResult(Pair pair) {
                GenericError genericError;
                ArrayList orders;
                if (pair == null) {
                    genericError = new GenericError();
                    orders = null;
                } else {
                    orders = (ArrayList) pair.first;
                    genericError = (GenericError) pair.second;
                }
                if (listErrorCallback != null) {
                    listErrorCallback.onError(orders, genericError);
                }
            }

            public void onNext(Pair pair) {
                handleResult(pair);
            }
        }));
    }

    /**
     * Replaces the stored favorites list in TickerListStore with the given one.
     */
    public void saveFavorites(ArrayList favorites) {
        TickerListStore.getInstance(this.context).setFavorites(favorites);
    }

    /**
     * Persists one indicator's settings; createIndicatorObservable and loadIndicators read them
     * back on their next call.
     */
    public void saveIndicatorSettings(NewChartIndicatorItem item) {
        AppSettings.getInstance(this.context).saveIndicator(item);
    }

    // The indicators chosen for the trading screen's main chart and its two sub charts
    public void setSelectedMainIndicator(String indicatorId) {
        AppSettings.getInstance(this.context).put("tradingMainIndicator", indicatorId);
    }

    public void setSelectedSub1Indicator(String indicatorId) {
        AppSettings.getInstance(this.context).put("tradingSub1Indicator", indicatorId);
    }

    public void setSelectedSub2Indicator(String indicatorId) {
        AppSettings.getInstance(this.context).put("tradingSub2Indicator", indicatorId);
    }

    /**
     * Returns an empty string when nothing has been stored yet; the two sub-chart getters below
     * behave the same way.
     */
    public String getSelectedMainIndicator() {
        return AppSettings.getInstance(this.context).str("tradingMainIndicator", "");
    }

    public String getSelectedSub1Indicator() {
        return AppSettings.getInstance(this.context).str("tradingSub1Indicator", "");
    }

    public String getSelectedSub2Indicator() {
        return AppSettings.getInstance(this.context).str("tradingSub2Indicator", "");
    }

    public void saveSelectedChartType(String chartType) {
        AppSettings.getInstance(this.context).setSelectedInterval(chartType);
    }

    public void saveSelectedExchange(String exchange) {
        AppSettings.getInstance(this.context).setSelectedChartType(exchange);
    }

    public void saveSelectedMarket(String market) {
        AppSettings.getInstance(this.context).setSelectedMarket(market);
    }

    public String placeOrder(String firstKey, String secondKey, String thirdKey) {
        return OrdersRepository.getInstance(this.context).getItemName(firstKey, secondKey, thirdKey);
    }

    /**
     * Clears both change-detection keys, so the next calculation for a windowed indicator counts
     * as a key change and runs the quick 70-bar pass again. The caches are left untouched.
     */
    public void resetCacheKeys() {
        this.lastOverlayKey = "";
        this.lastSubchartKey = "";
    }

    /**
     * True for the market types whose candles the repository loads (spot EXCHANGE and linear
     * FUTURES), so the native indicator chart can show them.
     */
    public boolean supportsMarketType(String marketType) {
        return marketType != null
                && (marketType.equalsIgnoreCase("EXCHANGE") || marketType.equalsIgnoreCase("FUTURES"));
    }

    /**
     * Building an empty series makes the ta4j classes load; if they cannot be linked, the
     * resulting NoClassDefFoundError means false.
     */
    public boolean isIndicatorLibraryAvailable() {
        try {
            new BaseBarSeriesBuilder().build();
            return true;
        } catch (NoClassDefFoundError ignored) {
            return false;
        }
    }

    /**
     * Convenience entry with caching on and no forced full range, so a key change to BOLL, RSI,
     * StRSI, CCI or DMI can deliver twice.
     */
    public void requestIndicators(String key, ArrayList tickers, boolean primary, ListCallback listCallback) {
        calculateIndicators(key, tickers, primary, false, true, listCallback);
    }
}
