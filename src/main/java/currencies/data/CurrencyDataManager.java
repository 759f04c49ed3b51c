package currencies.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.base.SchedulerPair;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import app.chart2.MarketFilter;

import rx.Scheduler;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Wraps the currencies repository: it reloads coin data only when it is missing, fetches fiat
 * rates when the repository has none, and converts amounts between currencies. Each call looks the
 * repository up again through getOrCreateInstance with the stored context. Rate fetches subscribe
 * on one scheduler, deliver on the other and are kept in a composite subscription.
 */
public class CurrencyDataManager extends SchedulerPair {
    private Context context;
    private Handler handler = new Handler(Looper.getMainLooper());
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public CurrencyDataManager(Scheduler observeScheduler, Scheduler subscribeScheduler,
                                 Context context) {
        super(observeScheduler, subscribeScheduler);
        this.context = context;
    }

    /**
     * Reloads the currencies unless the repository already has them
     */
    public void ensureCurrenciesLoaded() {
        CurrenciesRepository repo = CurrenciesRepository.getOrCreateInstance(context);
        // Skips the reload when coin data is already present, so repeated calls cost a single
        // check.
        if (!repo.hasCoinData()) {
            refreshCurrencies();
        }
    }

    /**
     * Loads fiat exchange rates
     */
    public void loadMarkets(MarketFilter filter) {
        CurrenciesRepository repo = CurrenciesRepository.getOrCreateInstance(context);
        // The filter argument is not used; the fetch runs only when fiat data is missing, and its
        // result is not stored here.
        if (!repo.hasFiatData()) {
            subscriptions.add(repo.fetchFiatRates()
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
                    .subscribe(new Subscriber<java.util.TreeMap<String, Double>>() {
                        @Override public void onCompleted() {}
                        @Override public void onError(Throwable e) {
                            new GenericError();
                        }
                        @Override public void onNext(java.util.TreeMap<String, Double> data) {
                            if (data == null) {
                                new GenericError();
                            }
                        }
                    }));
        }
    }

    /**
     * Gets exchange rate between two currencies
     */
    public double getExchangeRate(String fromCurrency, String toCurrency) {
        return CurrenciesRepository.getOrCreateInstance(context).convertAmount(fromCurrency, toCurrency);
    }

    /**
     * Reloads the currency data
     */
    public void refreshCurrencies() {
        CurrenciesRepository repo = CurrenciesRepository.getOrCreateInstance(context);
        // Both loaders run on every call, unlike ensureCurrenciesLoaded, which calls this method
        // only when coin data is missing.
        repo.loadCoins();
        repo.loadCoinsV2();
    }
}
