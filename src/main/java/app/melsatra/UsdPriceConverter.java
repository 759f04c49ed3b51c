/*
 * Sets a fiat value on each market summary by multiplying its last price by a USD rate for the
 * origin currency, using a per-summary fallback rate when that lookup gives exactly zero, then
 * hands the same list to the callback. It also reads and writes the default currency kept in
 * AppSettings.
 */
package app.melsatra;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

import app.base.SchedulerPair;
import app.chart.service.WalletBalanceManager;
import app.core.AppSettings;

import callbacks.ListErrorHandler;

import java.util.ArrayList;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UsdPriceConverter extends SchedulerPair {

    private CompositeSubscription subscriptions;
    private WalletBalanceManager walletBalanceManager;
    private Context context;

    private Handler handler;

    public UsdPriceConverter(Scheduler subscribe, Scheduler observeOn, Context c)
    {
        super(subscribe, observeOn);

       subscriptions = new CompositeSubscription();
       handler = new Handler(Looper.getMainLooper());
       this.walletBalanceManager = new WalletBalanceManager(AndroidSchedulers.mainThread(), Schedulers.io(), c);
       this.context = c;
    }

    /**
     * Changes the summaries in place; with a null list nothing is converted and the callback is
     * never called.
     */
    public void convertToUsd(final String originCurrency, final ArrayList marketSummaries, final ListErrorHandler callback)
    {
        if(marketSummaries != null) {

            for(MarketSummaryItem summary : (ArrayList<MarketSummaryItem>)marketSummaries) {

                // A rate of exactly zero means no fiat rate for the origin currency (a crypto quote
                // such as BTC): the summary's trading market is valued through its USDT market,
                // the exchange's USD (BTC/USDT), at the rate USDT itself gets.
                double rate = CurrenciesRepository.getOrCreateInstance(context).convertAmount(originCurrency, "USD");
                if(rate == 0)
                    rate = CurrenciesRepository.getOrCreateInstance(context).convertAtExchange(summary.getTradingMarket());

                // Example: last 2.5 at rate 1.1 gives a fiat value of 2.75; a fallback rate that
                // is also 0 leaves the value at 0.
                summary.setFiatValue(summary.getLast() * rate);
            }


            // Runs once after the loop, with the same list and a null error.
            if(callback != null)
                callback.onListError(marketSummaries, null);
        }
    }

    /**
     * Both default-currency methods pass straight through to AppSettings, with no checking or
     * conversion here.
     */
    public String getDefaultCurrency()
    {
        return AppSettings.getInstance(context).getDefaultCurrency();
    }

    public void setDefaultCurrency(String currency)
    {
        AppSettings.getInstance(context).setDefaultCurrency(currency);
    }
}
