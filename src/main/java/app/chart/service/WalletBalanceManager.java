/*
 * Fetches wallet balances per trading mode, prices them, and records one wallet-history snapshot
 * per mode and day in the local database. Each fetch method wraps a repository observable, adds
 * the subscription to one CompositeSubscription and reports through a typed callback with a
 * GenericError; dispose clears and nulls that set, after which the fetch methods do nothing.
 * Snapshots come from createBalanceObservable feeding createWalletHistoryObservable, which encode
 * coin balances and prices as strings. enrichWalletHistory and loadWalletHistoryItems parse those
 * strings back into balance items and fill day gaps through buildDailyHistory. findBestMarket is
 * the shared market lookup for this class and the two balance refresh callbacks.
 */
package app.chart.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.settings.domain.model.APIKeyStatus;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.FundingBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.FuturesBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.GenericBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarginBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.VirtualBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.WalletHistoryBackupItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.WalletHistoryItem;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.VirtualWalletRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.WalletHistoryScheduler;

import app.db.DatabaseHelper;
import app.core.AppSettings;
import app.backup.FirebaseBackup;
import app.base.SchedulerPair;

import app.callbacks2.ArrayListCallback;
import app.callbacks2.ArrayListCallback2;
import app.callbacks2.ArrayListOnlyCallback2;
import app.callbacks2.ArrayListOnlyCallback3;
import app.callbacks2.ArrayListResultCallback3;
import app.callbacks2.EmptyCallback;
import app.callbacks2.ErrorOnlyNotifier;
import app.callbacks2.ExchangeBalanceCallback;
import app.callbacks2.FundingBalanceCallback;
import app.callbacks2.FuturesBalanceCallback;
import app.callbacks2.FuturesBalanceListCallback;
import app.callbacks2.GenericBalanceCallback;
import app.callbacks2.GenericBalanceListCallback;
import app.callbacks2.MarginBalanceCallback;
import app.callbacks2.TickerCallback;
import app.callbacks2.TreeMapResultCallback;
import app.callbacks2.VirtualBalanceCallback;
import app.callbacks2.WalletHistoryCallback;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import app.util.AnalyticsEvents;
import app.util.CurrencyList;
import app.util.DateUtils;
import app.util.ExchangeFuturesList;
import app.util.ExchangeInfoCache;
import app.util.MarketFormatUtils;
import app.util.PriceCache;
import app.util.TradingConstants.LocaleConstants;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * SchedulerPair supplies the subscribeScheduler and observeScheduler fields used by the fetch
 * methods.
 */
public class WalletBalanceManager extends SchedulerPair {

    /**
     * Used for every settings, repository and backup lookup, and handed to the OrdersInteractor.
     */
    Context context;
    /**
     * Reset to 0 by the exchange balance refresh and by the null-list path of the balance refresh.
     */
    int loadingState = 0;
    /**
     * Stored history dates use this time-and-day pattern, and dateFormat below reduces them to a
     * day so that entries compare by day. SimpleDateFormat is not thread-safe, and these instances
     * are shared by all calls on this manager.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("HH:mm:ss dd-MM-yyyy");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds every subscription started here. dispose sets it to null, and each fetch method checks
     * for null before subscribing, so after dispose their callbacks are never invoked.
     */
    CompositeSubscription subscriptions;
    /**
     * The market-summary source for both refresh callbacks and for createWalletHistoryObservable.
     */
    OrdersInteractor balanceFetcher;

    /**
     * The two schedulers go to SchedulerPair and to the OrdersInteractor; as there, the fetch
     * methods work on the second (io) and deliver on the first (the main thread); the history
     * observables pin io and the main thread instead.
     */
    public WalletBalanceManager(Scheduler subscribeScheduler, Scheduler observeScheduler, Context context) {
        super(subscribeScheduler, observeScheduler);
        subscriptions = new CompositeSubscription();
        this.context = context;
        // Runs after context is assigned because the interactor receives this.context.
        initFetcher(subscribeScheduler, observeScheduler);
    }

    private void initFetcher(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        balanceFetcher = new OrdersInteractor(subscribeScheduler, observeScheduler, context);
    }

    // One entry per day from the first to the last history date; missing days get a copy of the nearest entry.
    private ArrayList buildDailyHistory(final ArrayList walletHistories, boolean missingCurrentDay) {
        // Null or empty input gives an empty list. Entries must be in ascending date order,
        // because the first and last entries set the day range.
        ArrayList dailyHistory = new ArrayList();
        if (walletHistories != null && !walletHistories.isEmpty()) {
            Date nowDate = new Date();
            String currentDateStr = DateUtils.formatDate(nowDate, dateFormat);
            // Day strings of the first and last entries; if either comes back null or empty, the
            // method returns an empty list.
            String minDateTime = DateUtils.reformatDate(((WalletHistoryItem)walletHistories.get(0)).getDate(), dateTimeFormat, dateFormat);
            String maxDateTime = DateUtils.reformatDate(((WalletHistoryItem)walletHistories.get(walletHistories.size()-1)).getDate(), dateTimeFormat, dateFormat);
            if (minDateTime != null && !minDateTime.isEmpty() &&
                    maxDateTime != null && !maxDateTime.isEmpty()) {
                boolean hasMore = true;
                // Walks day by day from the first entry's day. Day strings rather than times are
                // compared, so several entries on one day collapse to the first of them.
                Date nextDate = DateUtils.parseDate(minDateTime, dateFormat);
                while (hasMore) {
                    String nextDateStr = DateUtils.formatDate(nextDate, dateFormat);
                    boolean addedCurrentDateItem = false;
                    // With missingCurrentDay set, today's slot is skipped so a caller can append a
                    // fresh snapshot for today instead.
                    if (!missingCurrentDay || !nextDateStr.equalsIgnoreCase(currentDateStr)) {
                        WalletHistoryItem foundItem = null;
                        // Finds the first entry whose day is not before the current day. If it
                        // falls on that day it is used as is; otherwise the day gets a copy of
                        // that later entry. Example: entries on the 1st and 4th produce the 1st,
                        // copies of the 4th dated the 2nd and 3rd, then the 4th.
                        for (WalletHistoryItem item : (ArrayList<WalletHistoryItem>) walletHistories) {
                            foundItem = item;
                            String itemDateStr = DateUtils.reformatDate(item.getDate(), dateTimeFormat, dateFormat);
                            Date itemDate = DateUtils.parseDate(itemDateStr, dateFormat);
                            if (itemDate.before(nextDate))
                                continue;

                            addedCurrentDateItem = nextDate.compareTo(itemDate) == 0;
                            break;
                        }
                        if (addedCurrentDateItem) {
                            dailyHistory.add(foundItem);
                        } else {
                            // The copy keeps the later entry's values, takes the slot's day at
                            // 00:00:00 in the stored date-time pattern, and is flagged as
                            // generated.
                            WalletHistoryItem item = new WalletHistoryItem(foundItem);
                            String strDate = DateUtils.formatDate(nextDate, dateTimeFormat);
                            item.setDate(strDate);
                            item.setGeneratedNoData(true);
                            dailyHistory.add(item);
                        }

                    }

                    // The loop ends after the last entry's day has been handled; the comparison is
                    // on dd/MM/yyyy strings.
                    hasMore = !nextDateStr.equalsIgnoreCase(maxDateTime);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(nextDate);
                    cal.add(Calendar.DATE, 1);
                    nextDate = cal.getTime();
                }

            }
        }

        return dailyHistory;
    }

    public ArrayList loadWalletHistory() {
        return VirtualWalletRepository.getInstance(context).getMarketItems();
    }
    /**
     * Reads the snapshot written by saveBalancesSnapshot (currency/balance/wallet-value entries
     * joined by '#') and sums the third field. Example: 'BTC/1.0/1.0#ETH/10.0/0.5' gives 1.5.
     * Entries with fewer than three parts are skipped, so an empty snapshot gives 0; a non-numeric
     * third field throws NumberFormatException.
     */
    public double sumStoredBalances() {
        String formattedBalances = AppSettings.getInstance(context).getCachedBalanceData();
        double storedValue = 0.0d;
        if (formattedBalances != null) {
            String[] dataItems = formattedBalances.split("#");
            for (String dataItem : dataItems) {
                String[] parts = dataItem.split("/");
                if (parts.length >= 3)
                    storedValue += Double.valueOf(parts[2]);
            }
        }
        return storedValue;
    }

    /**
     * Seconds since the epoch. A stored 0 is replaced by the current time, and the value is
     * written back on every call, so the first call fixes the start time.
     */
    public long getLastSyncTime() {
        long lastUpdate = AppSettings.getInstance(context).getLastSyncTimeSeconds();
        if (lastUpdate == 0)
            lastUpdate = System.currentTimeMillis()/1000;
        AppSettings.getInstance(context).setLastSyncTime(lastUpdate);
        return lastUpdate;
    }

    /**
     * Key state is kept per account index, mode and demo flag; the index and the flag are taken
     * from the current settings.
     */
    public boolean hasValidApiKey(String tradingMode) {
        int accountIndex = AppSettings.getInstance(context).getSelectedAccountIndex();
        boolean demoMode = AppSettings.getInstance(context).isDemoMode();
        return AppSettings.getInstance(context).isKeyActive(accountIndex, tradingMode, demoMode);
    }
    public boolean isAutoRefreshEnabled() {
        return AppSettings.getInstance(context).isAutoBackupEnabled();
    }
    public void saveLastBalance(final String tradingMode, final double incrementBalance) {
        VirtualWalletRepository.getInstance(context).subtractFromBalance(tradingMode, incrementBalance);
    }

    /**
     * The backup list goes to the callback as delivered, with no error argument and no filtering.
     */
    public void requestHistoryUpdate(String tradingMode, final ArrayListOnlyCallback3 callback) {
        FirebaseBackup.getInstance(context).restoreWalletHistoryBackups(tradingMode, new FirebaseBackup.WalletHistoryListCallback() {
            @Override
            public void onWalletBackupsLoaded(ArrayList walletHistoryBackups) {
                if (callback != null)
                    callback.onResult(walletHistoryBackups);
            }
        });
    }

    /**
     * Starts the two-step refresh: fiat rates first, then the market summary and
     * BalanceRefreshApplier, which mutates balance in place. A null balance returns at once
     * without calling the callback.
     */
    public void refreshBalanceWith(final GenericBalanceResponse balance, final String tradingMode, final GenericBalanceCallback callback) {
        if (balance == null) return;

        fetchCurrencies(new BalanceRefreshCallback(this, tradingMode, balance, callback));
    }

    /**
     * Same chain, ending in ExchangeBalanceApplier, which prices from cached rates.
     */
    public void refreshExchangeBalanceWith(final GenericBalanceResponse balance, final String tradingMode, final GenericBalanceCallback callback) {
        if (balance == null) return;

        fetchCurrencies(new ExchangeBalanceRefreshCallback(this, tradingMode, balance, callback));
    }

    /**
     * This method sets the pattern for the fetch methods below. Work is subscribed on
     * observeScheduler and delivered on subscribeScheduler, as the constructor describes. onError
     * reports a null result with a new GenericError, and so does a null pair; otherwise the pair's
     * own result and error are passed on. onCompleted does nothing, so a stream that completes
     * without a value never calls back.
     */
    public void fetchExchangeBalance(boolean fetch, APICredentials apiCredentials, final ExchangeBalanceCallback callback) {
        if (subscriptions != null) {
            subscriptions.add(OrdersRepository.getInstance(context).fetchDefaultWalletBalances(fetch, apiCredentials)
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<Pair<ExchangeBalanceResponse, GenericError>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                            if (callback != null)
                                callback.onResult(null, error);
                        }

                        @Override
                        public void onNext(Pair<ExchangeBalanceResponse, GenericError> balanceData) {
                            GenericError error;
                            ExchangeBalanceResponse balances;
                            if (balanceData == null) {
                                error = new GenericError();
                                balances = null;
                            } else {
                                balances = balanceData.first;
                                error = balanceData.second;
                            }
                            if (callback != null)
                                callback.onResult(balances, error);
                        }

                    }));
        }
    }
    public void fetchExchangeBalanceDefault(boolean fetch, final ExchangeBalanceCallback callback) {
        fetchExchangeBalance(fetch, null, callback);
    }
    /**
     * Fiat-rate fetch that starts both refresh chains. A null map is reported with a new
     * GenericError and still passed on as null.
     */
    public void fetchCurrencies(final TreeMapResultCallback callback) {
        if (subscriptions != null) {
            subscriptions.add(CurrenciesRepository.getOrCreateInstance(context).fetchFiatRates()
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<TreeMap>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                            if (callback != null)
                                callback.onResult(null, error);
                        }

                        @Override
                        public void onNext(TreeMap currencies) {
                            GenericError error = null;
                            if (currencies == null) {
                                error = new GenericError();
                            }
                            if (callback != null)
                                callback.onResult(currencies, error);
                        }
                    }));
        }
    }
    /**
     * Funding balance through the repository's getBalance, with the shared error mapping.
     */
    public void fetchFundingBalance(boolean fetch, APICredentials apiCredentials, final FundingBalanceCallback callback) {
        if (subscriptions != null) {
            subscriptions.add(OrdersRepository.getInstance(context).getBalance(fetch, apiCredentials)
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<Pair<FundingBalanceResponse, GenericError>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                            if (callback != null)
                                callback.onResult(null, error);
                        }

                        @Override
                        public void onNext(Pair<FundingBalanceResponse, GenericError> balanceData) {
                            GenericError error;
                            FundingBalanceResponse balances;
                            if (balanceData == null) {
                                error = new GenericError();
                                balances = null;
                            } else {
                                balances = balanceData.first;
                                error = balanceData.second;
                            }
                            if (callback != null)
                                callback.onResult(balances, error);
                        }

                    }));
        }
    }
    public void fetchFundingBalanceDefault(boolean fetch, final FundingBalanceCallback callback) {
        fetchFundingBalance(fetch, null, callback);
    }
    /**
     * Futures balance obtained from the repository's fetchOrders; the pair is reported as is.
     */
    public void fetchFuturesBalance(boolean fetch, APICredentials apiCredentials, final FuturesBalanceCallback callback) {
        if (subscriptions != null) {
            subscriptions.add(OrdersRepository.getInstance(context).fetchOrders(fetch, apiCredentials)
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<Pair<FuturesBalanceResponse, GenericError>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                            if (callback != null)
                                callback.onResult(null, error);
                        }

                        @Override
                        public void onNext(Pair<FuturesBalanceResponse, GenericError> balanceData) {
                            GenericError error;
                            FuturesBalanceResponse balances;
                            if (balanceData == null) {
                                error = new GenericError();
                                balances = null;
                            } else {
                                balances = balanceData.first;
                                error = balanceData.second;
                            }
                            if (callback != null)
                                callback.onResult(balances, error);
                        }

                    }));
        }
    }
    public void fetchFuturesBalanceDefault(boolean fetch, final FuturesBalanceCallback callback) {
        fetchFuturesBalance(fetch, null, callback);
    }
    /**
     * Futures balance from fetchPositionsWithCredentials; fetchFuturesUsdcBalanceDefault calls
     * this with null credentials.
     */
    public void fetchFuturesPositionsBalance(boolean fetch, APICredentials apiCredentials, final FuturesBalanceCallback callback) {
        if (subscriptions != null) {
            subscriptions.add(OrdersRepository.getInstance(context).fetchPositionsWithCredentials(fetch, apiCredentials)
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<Pair<FuturesBalanceResponse, GenericError>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                            if (callback != null)
                                callback.onResult(null, error);
                        }

                        @Override
                        public void onNext(Pair<FuturesBalanceResponse, GenericError> balanceData) {
                            GenericError error;
                            FuturesBalanceResponse balances;
                            if (balanceData == null) {
                                error = new GenericError();
                                balances = null;
                            } else {
                                balances = balanceData.first;
                                error = balanceData.second;
                            }
                            if (callback != null)
                                callback.onResult(balances, error);
                        }

                    }));
        }
    }

    public void fetchFuturesUsdcBalanceDefault(boolean fetch, final FuturesBalanceCallback callback) {
        fetchFuturesPositionsBalance(fetch, null, callback);
    }

    /**
     * Same pair type as the other futures fetches, with fetchOrderHistoryFor as its source and
     * delivery to a FuturesBalanceListCallback.
     */
    public void fetchFuturesCoinBalance(boolean fetch, APICredentials apiCredentials, final FuturesBalanceListCallback callback) {
        if (subscriptions != null) {
            subscriptions.add(OrdersRepository.getInstance(context).fetchOrderHistoryFor(fetch, apiCredentials)
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<Pair<FuturesBalanceResponse, GenericError>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                            if (callback != null)
                                callback.onResult(null, error);
                        }

                        @Override
                        public void onNext(Pair<FuturesBalanceResponse, GenericError> balanceData) {
                            GenericError error;
                            FuturesBalanceResponse balances;
                            if (balanceData == null) {
                                error = new GenericError();
                                balances = null;
                            } else {
                                balances = balanceData.first;
                                error = balanceData.second;
                            }
                            if (callback != null)
                                callback.onResult(balances, error);
                        }

                    }));
        }
    }
    public void fetchFuturesCoinBalanceDefault(boolean fetch, final FuturesBalanceListCallback callback) {
        fetchFuturesCoinBalance(fetch, null, callback);
    }
    /**
     * Margin fetch with exchangeBalance set to true and no credentials.
     */
    public void fetchMarginBalance(boolean fetch, final MarginBalanceCallback callback) {
        fetchMarginBalanceFull(fetch, true, null, callback);
    }
    /**
     * exchangeBalance and the credentials go straight to fetchWalletByMode; the result mapping
     * matches the other fetches.
     */
    public void fetchMarginBalanceFull(boolean fetch, boolean exchangeBalance, APICredentials apiCredentials, final MarginBalanceCallback callback) {
        if (subscriptions != null) {
            subscriptions.add(OrdersRepository.getInstance(context).fetchWalletByMode(fetch, exchangeBalance, apiCredentials)
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<Pair<MarginBalanceResponse, GenericError>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                            if (callback != null)
                                callback.onResult(null, error);
                        }

                        @Override
                        public void onNext(Pair<MarginBalanceResponse, GenericError> balanceData) {
                            GenericError error;
                            MarginBalanceResponse balances;
                            if (balanceData == null) {
                                error = new GenericError();
                                balances = null;
                            } else {
                                balances = balanceData.first;
                                error = balanceData.second;
                            }
                            if (callback != null)
                                callback.onResult(balances, error);
                        }

                    }));
        }
    }

    public void fetchMarginBalanceWithFlag(boolean fetch, boolean exchangeBalance, final MarginBalanceCallback callback) {
        fetchMarginBalanceFull(fetch, exchangeBalance, null, callback);
    }

    /**
     * Isolated margin balance from fetchOrdersByAccount, reported as a MarginBalanceResponse.
     */
    public void fetchIsolatedMarginBalance(boolean fetch, APICredentials credentials, final MarginBalanceCallback callback) {
        if (subscriptions != null) {
            subscriptions.add(OrdersRepository.getInstance(context).fetchOrdersByAccount(fetch, credentials)
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<Pair<MarginBalanceResponse, GenericError>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                            if (callback != null)
                                callback.onResult(null, error);
                        }

                        @Override
                        public void onNext(Pair<MarginBalanceResponse, GenericError> balanceData) {
                            GenericError error;
                            MarginBalanceResponse balances;
                            if (balanceData == null) {
                                error = new GenericError();
                                balances = null;
                            } else {
                                balances = balanceData.first;
                                error = balanceData.second;
                            }
                            if (callback != null)
                                callback.onResult(balances, error);
                        }

                    }));
        }
    }
    public void fetchIsolatedMarginBalanceDefault(boolean fetch, final MarginBalanceCallback callback) {
        fetchIsolatedMarginBalance(fetch, null, callback);
    }

    /**
     * Builds a display history from stored rows for the selected account and mode, read with a
     * limit of 30. Each row's totals are converted to the selected currency and its coin strings
     * are parsed into balance items added to the row. The rows are then expanded to one per day,
     * leaving out today. Demo mode returns an empty list with no error.
     */
    public void enrichWalletHistory(final String tradingMode, final ArrayListCallback callback) {
        int selectedAccount = AppSettings.getInstance(context).getSelectedAccountIndex();
        boolean demoMode = AppSettings.getInstance(context).isDemoMode();
        if (demoMode) {
            if (callback != null)
                callback.onResult(new ArrayList(), null);
            return;
        }

        ArrayList walletHistory = DatabaseHelper.getInstance().getWalletHistoryLimited(selectedAccount, tradingMode, 30);
        final String selectedCurrency = getBaseCurrency();
        final CurrenciesRepository currenciesRepo = CurrenciesRepository.getOrCreateInstance(context);

        // The rate for the raw selected currency; loadWalletHistoryItems uses getUserCurrencyRate
        // instead.
        final double selectedCurrencyFiat = currenciesRepo.getFiatRate(selectedCurrency);

        for (WalletHistoryItem item : (ArrayList<WalletHistoryItem>) walletHistory) {
            // The wallet currency is looked up per row, from that row's own trading mode.
            String currency = AppSettings.getInstance(context).getWalletCurrencyForMode(item.getTradingMode());
            String preferredCurrency = getPreferredCurrency();
            double fiatRateCurrency = 1.0f;
            boolean isFiat = MarketFormatUtils.isFiatCurrency(currency);
            // Each row carries btcFiatVal, the default-market price saved with its snapshot, so a
            // BTC wallet is converted at that day's price. Example: btcFiatVal 50000 and rate 0.9
            // give 45000 per BTC. A fiat wallet uses the rate, and other wallets use 1.0.
            if (currency.equalsIgnoreCase("BTC")) {
                fiatRateCurrency = item.getBtcFiatVal()*selectedCurrencyFiat;
            } else if (isFiat) {
                fiatRateCurrency = selectedCurrencyFiat;
            }
            item.setFiatSymbol(preferredCurrency);
            item.setWalletTotalCurrency(currency);
            item.setBtcFiatTotalVal(item.getTotalVal()*fiatRateCurrency);

            // createWalletHistoryObservable writes the coin strings as 'CUR_amount' and
            // 'CUR_price' entries joined by '/', one entry per coin in the same order. Lists of
            // different lengths add no items.
            String coinBalancesStr = item.getCoinBalances();
            String coinPricesStr = item.getCoinPrices();
            if (coinBalancesStr != null) {
                // Any parse failure, such as a non-numeric field, stops parsing this row's coins;
                // items already added stay.
                try {
                    String[] coinBalances = coinBalancesStr.split("/");
                    String[] coinPrices = coinPricesStr.split("/");
                    if (coinBalances.length == coinPrices.length) {
                        for (int i=0; i<coinBalances.length; i++) {
                            String coinBalance = coinBalances[i];
                            String coinPrice = coinPrices[i];
                            String[] coinBalanceItems = coinBalance.split("_");
                            String[] coinPriceItems = coinPrice.split("_");
                            if (coinBalanceItems.length <= 0 || coinPriceItems.length <= 0)
                                continue;

                            CurrencyBalanceItem balanceItem = new CurrencyBalanceItem();

                            String currencyName = coinBalanceItems[0];
                            // The full string, for example 'ETH-BTC', stays as the item currency,
                            // and the part after the first dash becomes the trading market. Only
                            // the coin-name lookup uses the first part. Three or more
                            // dash-separated parts mark a reversed pair.
                            String coinName = currencyName;
                            String baseMarket = "";
                            boolean isReversedPair = false;
                            boolean withBaseMarket = currencyName.contains("-");
                            if (withBaseMarket) {
                                String[] currencies = currencyName.split("-");
                                if (currencies.length >= 2) {
                                    coinName = currencies[0];
                                    baseMarket = currencies[1];
                                }
                                isReversedPair = currencies.length >= 3;

                                balanceItem.setHasBaseMarket(true);
                            }

                            balanceItem.setCurrency(currencyName);
                            balanceItem.setTradingMarket(baseMarket);
                            balanceItem.setReversedPair(isReversedPair);
                            String fullCurrencyName = currenciesRepo.getCoinName(coinName);
                            balanceItem.setCurrencyName(fullCurrencyName);
                            // A coin entry without an amount counts as 0.
                            double balanceAmount = coinBalanceItems.length > 1 ? Double.valueOf(coinBalanceItems[1]) : 0.0f;

                            balanceItem.setBalance(balanceAmount);
                            balanceItem.setAvailableBalance(balanceAmount);
                            double balanceFiat, balanceCrypto, btcFiatPrice;
                            btcFiatPrice = balanceCrypto = balanceFiat = 0.0f;
                            // The price is the stored price times the row's rate. Example: stored
                            // 0.05, rate 45000 and amount 2 give price 2250, fiat value 4500 and
                            // wallet value 0.1. A reversed pair on a fiat market instead takes the
                            // amount as the fiat value and divides it by the price to get the
                            // wallet value.
                            if (coinPriceItems.length > 1) {
                                btcFiatPrice = Double.valueOf(coinPriceItems[1])*fiatRateCurrency;
                                if (isReversedPair) {
                                    if (baseMarket != null && MarketFormatUtils.isFiatCurrency(baseMarket)) {
                                        balanceCrypto = balanceAmount / btcFiatPrice;
                                        balanceFiat = balanceAmount;
                                    } else {
                                        balanceFiat = balanceAmount * btcFiatPrice;
                                        balanceCrypto = balanceAmount * Double.valueOf(coinPriceItems[1]);
                                    }
                                } else {
                                    balanceFiat = balanceAmount * btcFiatPrice;
                                    balanceCrypto = balanceAmount * Double.valueOf(coinPriceItems[1]);
                                }
                            }

                            balanceItem.setPrice(btcFiatPrice);
                            balanceItem.setBalanceFiat(balanceFiat);
                            balanceItem.setBalanceCrypto(balanceCrypto);

                            item.getBalanceItems().add(balanceItem);
                        }
                    }
                } catch (Exception e) {

                }
            }

            // Rows stored with a zero total get the sum of their parsed wallet values, and their
            // fiat total is recomputed from that sum.
            if (item.getTotalVal() == 0.0f) {
                double totalBTC = 0.0f;
                for (CurrencyBalanceItem balanceItem : (ArrayList<CurrencyBalanceItem>) item.getBalanceItems()) {
                    totalBTC += balanceItem.getBalanceCrypto();
                }
                item.setTotalVal(totalBTC);
                item.setBtcFiatTotalVal(totalBTC*fiatRateCurrency);
            }
        }

        // Today is skipped, and this method adds no fresh snapshot for it.
        ArrayList dailyWalletHistory = buildDailyHistory(walletHistory, true);
        if (callback != null)
            callback.onResult(dailyWalletHistory, null);
    }



    /**
     * Replaces the selected account's stored history for the backup's mode with the restored
     * items. When auto backup is on, it then backs up that account's history again. The callback
     * gets null on success and a GenericError otherwise.
     */
    public void restoreWalletHistory(final WalletHistoryBackupItem walletHistoryBackup, final ErrorOnlyNotifier callback) {
        if (walletHistoryBackup != null) {
            FirebaseBackup.getInstance(context).restoreWalletHistoryItems(walletHistoryBackup, new FirebaseBackup.WalletHistoryItemsCallback() {
                @Override
                public void onWalletItemsLoaded(ArrayList walletHistoryItems, GenericError error) {
                    int selectedAccount = AppSettings.getInstance(context).getSelectedAccountIndex();
                    // On an error or a null list nothing is deleted, and the callback receives the
                    // given error or a new one.
                    if (error != null || walletHistoryItems == null) {
                        if (callback != null)
                            callback.onResult(error != null ? error : new GenericError());
                        return;
                    }
                    // Existing rows are deleted only once the restored list has loaded.
                    DatabaseHelper.getInstance().deleteWalletHistoriesByMode(selectedAccount, walletHistoryBackup.getTradingMode());
                    if (walletHistoryItems != null) {
                        for (WalletHistoryItem item : (ArrayList<WalletHistoryItem>) walletHistoryItems) {
                            // Restored items are filed under the backup's mode in upper case and
                            // under the currently selected account, replacing the account index
                            // they carried.
                            String walletMode = walletHistoryBackup.getTradingMode();
                            if (walletMode != null)
                                walletMode = walletMode.toUpperCase();
                            item.setTradingMode(walletMode);

                            item.setAccountIndex(selectedAccount);
                            DatabaseHelper.getInstance().insertWalletHistoryItem(item);
                        }
                    }
                    boolean autoBackup = AppSettings.getInstance(context).isAutoBackupEnabled();
                    if (autoBackup)
                        FirebaseBackup.getInstance(context).backupWalletHistoryAccount(selectedAccount, walletHistoryBackup.getTradingMode());

                    if (callback != null)
                        callback.onResult(null);
                }
            });
        } else {
            // A null backup reports a new error. The callback is called here without a null check,
            // so callers must pass one.
            GenericError error = new GenericError();
            callback.onResult(error);
        }
    }

    /**
     * Ticker for one pair in a given mode, requested with the flag set to true, and reported
     * through the shared error mapping.
     */
    public void fetchTicker(String baseCurrency, String quoteCurrency, String tradingMode, final TickerCallback callback) {
        if (subscriptions != null) {
            subscriptions.add(OrdersRepository.getInstance(context).fetchTickerForMarket(baseCurrency, quoteCurrency, true, tradingMode)
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<Pair<TickerResponse, GenericError>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                            if (callback != null)
                                callback.onResult(null, error);
                        }

                        @Override
                        public void onNext(Pair<TickerResponse, GenericError> balanceData) {
                            GenericError error;
                            TickerResponse response;
                            if (balanceData == null) {
                                error = new GenericError();
                                response = null;
                            } else {
                                response = balanceData.first;
                                error = balanceData.second;
                            }
                            if (callback != null)
                                callback.onResult(response, error);
                        }

                    }));
        }
    }

    /**
     * Unified balance fetch that also prices the response before delivery. It uses EXCHANGE prices
     * from PriceCache the same way ExchangeBalanceApplier does, but without trading-market legs.
     */
    public void fetchGenericBalance(boolean fetch, APICredentials apiCredentials, final GenericBalanceListCallback callback) {
        if (subscriptions != null) {
            subscriptions.add(OrdersRepository.getInstance(context).fetchUnifiedWalletBalances(fetch, apiCredentials)
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<Pair<ExchangeBalanceResponse, GenericError>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                            if (callback != null)
                                callback.onResult(null, error);
                        }

                        @Override
                        public void onNext(Pair<ExchangeBalanceResponse, GenericError> balanceData) {
                            GenericError error;
                            GenericBalanceResponse response;
                            if (balanceData == null) {
                                error = new GenericError();
                                response = null;
                            } else {
                                response = balanceData.first;
                                error = balanceData.second;

                                if (response != null) {
                                    double fiatRate = CurrenciesRepository.getInstance().getUserCurrencyRate();
                                    
                                    // The EXCHANGE BTC price, requested with fallback; every
                                    // item's BTC value is divided by it.
                                    double btcPrice = PriceCache.lookup.getModePriceWithFallback("EXCHANGE", true);
                                    // A BTC price that is not positive, or an empty balance list,
                                    // leaves both totals at 0. The list must be non-null, since
                                    // isEmpty is called on it. On both paths the wallet currency
                                    // becomes BTC.
                                    if (btcPrice > 0 && !response.getBalances().isEmpty()) {
                                        double totalBtc = 0.0;
                                        double totalFiat = 0.0;
                                        
                                        ArrayList<CurrencyBalanceItem> balances = response.getBalances();
                                        for (CurrencyBalanceItem item : balances) {
                                            String currencyStr = item.getCurrency();
                                            double price = PriceCache.lookup.getCoinRate(currencyStr, "EXCHANGE");
                                            
                                            item.setPrice(price);
                                            item.setUserFiatPrice(MarketFormatUtils.multiplyRounded(price, fiatRate));
                                            
                                            // Example: balance 3 at price 2000 gives a fiat value
                                            // of 6000, which at a BTC price of 60000 is a BTC
                                            // value of 0.1.
                                            double btcValue = MarketFormatUtils.multiplyRounded(item.getBalance(), price);
                                            item.setBalanceFiat(btcValue);
                                            item.setBalanceCrypto(MarketFormatUtils.safeDivide(btcValue, btcPrice));
                                            
                                            // Fiat currencies get no price increment; other
                                            // currencies get one only when exchange info exists
                                            // for the symbol.
                                            if (MarketFormatUtils.isFiatCurrency(currencyStr)) {
                                                item.setPriceIncrement(0.0);
                                            } else {
                                                ExchangeInfoItem infoItem = ExchangeInfoCache.Companion.getItem(currencyStr, "EXCHANGE");
                                                if (infoItem != null) {
                                                    item.setPriceIncrement(PriceCache.lookup.getSymbolPrice(infoItem.getSymbol(), "EXCHANGE"));
                                                }
                                            }
                                            
                                            totalBtc += item.getBalanceCrypto();
                                            totalFiat += item.getBalanceFiat();
                                        }
                                        
                                        response.setTotalValue(totalBtc);
                                        response.setTotalFiatValue(totalFiat);
                                        
                                        response.setWalletTotalCurrency("BTC");
                                    } else {
                                        response.setTotalValue(0.0);
                                        response.setTotalFiatValue(0.0);
                                        response.setWalletTotalCurrency("BTC");
                                    }
                                }
                            }
                            if (callback != null)
                                callback.onResult(response, error);
                        }
                    }));
        }
    }

    /**
     * Virtual wallet fetch that names each coin and, for coins with a positive balance, records
     * the change since the last saved snapshot.
     */
    public void fetchVirtualBalance(boolean fetch, final VirtualBalanceCallback callback) {
        if (subscriptions != null) {
            subscriptions.add(VirtualWalletRepository.getInstance(context).getBalances(fetch)
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<Pair<VirtualBalanceResponse, GenericError>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            GenericError error = new GenericError();
                            if (callback != null)
                                callback.onResult(null, error);
                        }

                        @Override
                        public void onNext(Pair<VirtualBalanceResponse, GenericError> balanceData) {
                            GenericError error;
                            VirtualBalanceResponse response = null;
                            ArrayList<CurrencyBalanceItem> balances2 = new ArrayList<CurrencyBalanceItem>();
                            if (balanceData == null) {
                                error = new GenericError();
                            } else {
                                response = balanceData.first;
                                error = balanceData.second;
                                if (response != null) {
                                    ArrayList<CurrencyBalanceItem> balances = response.getBalances();
                                    // The snapshot from saveBalancesSnapshot, with
                                    // currency/balance/wallet-value entries joined by '#'.
                                    String formattedBalances = AppSettings.getInstance(context).getCachedBalanceData();
                                    if (balances != null) {
                                        for (CurrencyBalanceItem balanceItem : balances) {
                                            String fullCurrencyName = CurrenciesRepository.getOrCreateInstance(context).getCoinName(balanceItem.getCurrency());
                                            balanceItem.setCurrencyName(fullCurrencyName);
                                            // Zero and negative balances get a coin name but no
                                            // increment.
                                            if (balanceItem.getBalance() > 0.0f) {
                                                double balanceIncrement = balanceItem.getBalance();
                                                // The first snapshot entry for the coin supplies the
                                                // stored balance. Example: stored 'BTC/1.5/0.1' and
                                                // a current balance of 2.0 give an increment of 0.5.
                                                // A coin with no entry, or an empty snapshot, gets
                                                // its whole balance as the increment.
                                                if (formattedBalances != null && !formattedBalances.isEmpty()) {
                                                    String[] dataItems = formattedBalances.split("#");
                                                    for (String dataItem : dataItems) {
                                                        String[] parts = dataItem.split("/");
                                                        String currency = parts[0];
                                                        double storedValue = Double.valueOf(parts[1]);
                                                        if (currency.equalsIgnoreCase(balanceItem.getCurrency())) {
                                                            balanceIncrement = balanceItem.getBalance() - storedValue;
                                                            break;
                                                        }
                                                    }
                                                }
                                                balanceItem.setBalanceIncrement(balanceIncrement);
                                                balanceItem.setBalanceItemType(CurrencyBalanceItem.BalanceItemType.BALANCE_VIRTUAL);
                                                balances2.add(balanceItem);
                                            }
                                        }
                                    }
                                } else {
                                    // This path reports a null response with a new error and
                                    // returns.
                                    if (callback != null) {
                                        error = new GenericError();
                                        callback.onResult(null, error);
                                        return;
                                    }
                                }
                            }
                            if (callback != null)
                                callback.onResult(response, error);
                        }

                    }));
        }
    }
    public void saveWalletAmount(String tradingMode, double virtualValue) {
        VirtualWalletRepository.getInstance(context).addToBalance(tradingMode, virtualValue);
    }
    /**
     * Emits one GenericBalanceResponse for the mode, or null on error or a null pair, and then
     * completes. An unknown mode subscribes to nothing and emits null, then completes.
     */
    public Observable createBalanceObservable(final int accountIndex, final boolean forceUpdate, final String tradingMode) {
        // Observable.create defers the work: the mode's source is chosen and subscribed only when
        // something subscribes to the returned observable.
        return Observable.create(new Observable.OnSubscribe<Subscriber>() {
            @Override
            public void call(final Subscriber subscriber) {

                Observable observable = null;
                // MARGIN and MARGIN_ISO make the same call. FUT_COIN_M and any other mode get no
                // source and emit null.
                if (tradingMode.equalsIgnoreCase("EXCHANGE")) {
                    observable = OrdersRepository.getInstance(context).fetchExchangeWalletBalance(accountIndex, forceUpdate, true, null);
                } else if (tradingMode.equalsIgnoreCase("MARGIN")) {
                    observable = OrdersRepository.getInstance(context).fetchMarginWalletBalanceByFlags(accountIndex, forceUpdate, true, true, null);
                } else if (tradingMode.equalsIgnoreCase("MARGIN_ISO")) {
                    observable = OrdersRepository.getInstance(context).fetchMarginWalletBalanceByFlags(accountIndex, forceUpdate, true, true, null);
                } else if (tradingMode.equalsIgnoreCase("FUTURES")) {
                    observable = OrdersRepository.getInstance(context).getWalletBalance(accountIndex, forceUpdate, true, null);
                } else if (tradingMode.equalsIgnoreCase("FUT_USDC")) {
                    observable = OrdersRepository.getInstance(context).fetchOrderHistory(accountIndex, forceUpdate, true, null);
                }

                if (observable != null) {
                    // The inner subscription joins the manager's set, so dispose also cancels it.
                    subscriptions.add(observable
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<Pair<GenericBalanceResponse, GenericError>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Errors become a null value, so subscribers see one value and
                                    // completion rather than onError.
                                    subscriber.onNext(null);
                                    subscriber.onCompleted();
                                }

                                @Override
                                public void onNext(Pair<GenericBalanceResponse, GenericError> balanceData) {
                                    GenericBalanceResponse response = null;
                                    if (balanceData != null) {
                                        response = balanceData.first;
                                    }
                                    // Only the response is passed on and the pair's error is
                                    // dropped, so a non-null response is emitted even when an
                                    // error came with it.
                                    subscriber.onNext(response);
                                    subscriber.onCompleted();
                                }
                            }));
                } else {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Produces one WalletHistoryItem snapshot for a mode and account, or null. The balance is
     * fetched first, and the item gets the current time, the futures wallet and unrealized values,
     * and a coin-balance string. The market summary is then loaded to build the matching
     * coin-price string and the total. If subscriptions is null at subscription time, nothing is
     * emitted and the observable never completes.
     */
    public Observable createWalletHistoryObservable(final String tradingMode, final int accountIndex, final boolean forceUpdate) {
        return Observable.create(new Observable.OnSubscribe<Subscriber>() {
            @Override
            public void call(final Subscriber subscriber) {

                if (subscriptions != null) {
                    subscriptions.add(createBalanceObservable(accountIndex, forceUpdate, tradingMode)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<GenericBalanceResponse>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    subscriber.onNext(null);
                                    subscriber.onCompleted();
                                }

                                @Override
                                public void onNext(final GenericBalanceResponse walletBalance) {
                                    // A null balance or a null balance list emits null.
                                    if (walletBalance != null && walletBalance.getBalances() != null) {
                                        final ArrayList<CurrencyBalanceItem> balances = walletBalance.getBalances();
                                        final WalletHistoryItem walletHistoryItem = new WalletHistoryItem();
                                        walletHistoryItem.setTradingMode(tradingMode);
                                        walletHistoryItem.setAccountIndex(accountIndex);

                                        Date nowDate = new Date();
                                        // Same pattern as dateTimeFormat, so buildDailyHistory and
                                        // updateWalletHistory can reparse the date.
                                        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss dd-MM-yyyy");
                                        String dateStr = df.format(nowDate);
                                        walletHistoryItem.setDate(dateStr);
                                        // Futures responses also store their wallet and unrealized
                                        // values, which loadWalletHistoryItems later converts for
                                        // the FUTURES mode.
                                        if (walletBalance instanceof FuturesBalanceResponse) {
                                            FuturesBalanceResponse futurBalance = (FuturesBalanceResponse)walletBalance;
                                            double walletVal = futurBalance.getWalletValue();
                                            double unrPnlVal = futurBalance.getUnrealizedPnlValue();
                                            walletHistoryItem.setWalletVal(walletVal);
                                            walletHistoryItem.setUnrPNLVal(unrPnlVal);
                                        }

                                        // With no balances, the item is emitted without coin
                                        // strings or a total, and no market summary is loaded.
                                        if (balances.isEmpty()) {
                                            subscriber.onNext(walletHistoryItem);
                                            subscriber.onCompleted();
                                            return;
                                        }
                                        // Formats amounts with 2 to 8 decimals and truncates
                                        // further digits. Example: 0.123456789 becomes
                                        // '0.12345678' and 1.5 becomes '1.50'.
                                        final DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
                                        formatter.setRoundingMode(RoundingMode.DOWN);
                                        formatter.applyPattern("0.00######");
                                        String coinBalances = "";
                                        for (CurrencyBalanceItem item : balances) {
                                            String coinBalanceStr = item.getCurrency();
                                            // Each balance is first rounded half-down to 10
                                            // decimals, then the truncating formatter cuts it to
                                            // 8.
                                            String balanceStr = formatter.format(new BigDecimal(item.getBalance()).setScale(10, BigDecimal.ROUND_HALF_DOWN));
                                            if (!coinBalances.isEmpty()) {
                                                coinBalances += "/";
                                            }
                                            // Entries are 'CUR_amount' joined by '/'. The currency
                                            // is written as given, and the readers treat dashes in
                                            // it as coin-market separators.
                                            coinBalances += coinBalanceStr + "_" + balanceStr;
                                        }
                                        walletHistoryItem.setCoinBalances(coinBalances);

                                        // The market summary for the same mode prices the coins,
                                        // using the same flags as both balance refresh callbacks.
                                        balanceFetcher.loadMarketSummaryWithFlags(tradingMode, true, true, false, new ArrayListCallback2() {
                                            @Override
                                            public void onResult(ArrayList items, GenericError error) {
                                                // A null or empty market list, or any error, emits
                                                // null, and no snapshot is made.
                                                if (items != null && !items.isEmpty() && error == null) {
                                                    String strCurrency = walletBalance.getWalletTotalCurrency();
                                                    MarketSummaryItem defMarketSummary = null;

                                                    // Same default market as the balance refresh. Its
                                                    // last price is saved as btcFiatVal so later readers
                                                    // can convert this day's BTC totals at that price.
                                                    String defaultBaseCurrency = strCurrency.equalsIgnoreCase("BTC") ? "USDT" : "BTC";
                                                    String contractName = walletBalance.getTotalInstrumentId();
                                                    Pair result = findBestMarket(items, strCurrency, defaultBaseCurrency, contractName);
                                                    defMarketSummary = (MarketSummaryItem) result.first;

                                                    double fiatTicker = 0.0f;

                                                    if (defMarketSummary != null) {
                                                        fiatTicker = defMarketSummary.getLast();
                                                    }

                                                    walletHistoryItem.setBtcFiatVal(fiatTicker);
                                                    String coinPrices = "";
                                                    double totalBTC = 0.0f;

                                                    for (CurrencyBalanceItem balanceItem : balances) {
                                                        double marketPrice = 0.0f;
                                                        double itemAmount = 0.0f;

                                                        String coinPriceStr = balanceItem.getCurrency();
                                                        // The wallet currency without a trading market
                                                        // counts at price 1 with its full balance.
                                                        if (coinPriceStr.equalsIgnoreCase(walletBalance.getWalletTotalCurrency()) &&
                                                            (balanceItem.getTradingMarket() == null || balanceItem.getTradingMarket().isEmpty())) {
                                                            itemAmount = balanceItem.getBalance();
                                                            totalBTC += itemAmount;
                                                            marketPrice = 1.0f;
                                                        } else {
                                                            contractName = balanceItem.getInstrumentId();
                                                            // A coin whose market is not found is still written,
                                                            // with price and amount 0.
                                                            Pair bestMarket = findBestMarket(items, strCurrency, balanceItem.getCurrency(), contractName);
                                                            boolean isMarketInverse = (boolean) bestMarket.second;
                                                            // Market flags set by findBestMarket are copied to
                                                            // the balance item so the cross-market block below
                                                            // applies.
                                                            if (bestMarket.first != null) {
                                                                MarketSummaryItem summary = (MarketSummaryItem) bestMarket.first;
                                                                if (summary.isWithNotMainTradingMarket()) {
                                                                    balanceItem.setWithNotMainTradingMarket(true);
                                                                    balanceItem.setTradingMarket(summary.getTradingMarket());
                                                                }
                                                                double lastPrice = summary.getLast();

                                                                // Price per unit in the wallet currency. BTC-based
                                                                // items use 1 ÷ last, and items with an instrument
                                                                // id use last ÷ the default ticker, or 1 without a
                                                                // ticker. Others use last, inverted when the market
                                                                // is. Example: ETH/BTC last 0.05, not inverted, with
                                                                // balance 2 gives price 0.05 and amount 0.1.
                                                                if (lastPrice > 0.0f) {
                                                                    if (balanceItem.isBTCBased()) {
                                                                        marketPrice = 1.0 / lastPrice;
                                                                    } else if (contractName != null && !contractName.isEmpty()) {
                                                                        marketPrice = (fiatTicker > 0.0f) ? lastPrice / fiatTicker : 1.0f;
                                                                    } else {
                                                                        marketPrice = isMarketInverse ? 1.0 / lastPrice : lastPrice;
                                                                    }

                                                                    // BTC-based and inverse items are valued as balance
                                                                    // ÷ default ticker, or 0 without a ticker; others
                                                                    // are valued as balance × price.
                                                                    if (balanceItem.isBTCBased()) {
                                                                        itemAmount = (fiatTicker > 0.0f) ? balanceItem.getBalance() / fiatTicker : 0.0f;
                                                                    } else if (!balanceItem.isInverse()) {
                                                                        itemAmount = balanceItem.getBalance() * marketPrice;
                                                                    } else {
                                                                        itemAmount = (fiatTicker > 0.0f) ? balanceItem.getBalance() / fiatTicker : 0.0f;
                                                                    }
                                                                    // Cross-market items are revalued through a second
                                                                    // market for their trading market. Example: last
                                                                    // 3000 and a cross market flagged inverted with last
                                                                    // 60000 give price 0.05 and an amount of balance ×
                                                                    // 0.05. With no cross market, both become 0.
                                                                    if (balanceItem.isWithNotMainTradingMarket()) {
                                                                        Pair crossResult = findBestMarket(items, strCurrency, balanceItem.getTradingMarket(), balanceItem.getInstrumentId());
                                                                        MarketSummaryItem crossSummary = (MarketSummaryItem) crossResult.first;
                                                                        if (crossSummary != null) {
                                                                            itemAmount = (boolean) crossResult.second ? (balanceItem.getBalance() * lastPrice) / crossSummary.getLast() : (balanceItem.getBalance() * lastPrice) * crossSummary.getLast();
                                                                            marketPrice = (boolean) crossResult.second ? lastPrice / crossSummary.getLast() : lastPrice * crossSummary.getLast();
                                                                        } else {
                                                                            marketPrice = 0.0f;
                                                                            itemAmount = 0.0f;
                                                                        }
                                                                    }
                                                                } else {
                                                                    // A found market with a last price of 0 or less
                                                                    // abandons the whole snapshot and emits null.
                                                                    subscriber.onNext(null);
                                                                    subscriber.onCompleted();
                                                                    return;
                                                                }
                                                            }
                                                            totalBTC += itemAmount;
                                                        }

                                                        // Prices use the same truncating formatter as
                                                        // balances, so a price below 0.00000001 is stored as
                                                        // '0.00'.
                                                        BigDecimal btcValueBD = new BigDecimal(marketPrice).setScale(10, BigDecimal.ROUND_HALF_DOWN);
                                                        String priceStr = formatter.format(btcValueBD);

                                                        if (!coinPrices.isEmpty()) {
                                                            coinPrices += "/";
                                                        }
                                                        coinPrices += coinPriceStr + "_" + priceStr;
                                                    }

                                                    walletHistoryItem.setCoinPrices(coinPrices);
                                                    double totalVal;
                                                    // The total depends on the mode. EXCHANGE uses the
                                                    // sum of item amounts. MARGIN and MARGIN_ISO use the
                                                    // response's total value, falling back to the sum
                                                    // when that value is 0 and the sum is positive.
                                                    // FUTURES and FUT_USDC use the available balance,
                                                    // and any other mode stores 0.
                                                    if (!tradingMode.equalsIgnoreCase("EXCHANGE")) {
                                                        if (tradingMode.equalsIgnoreCase("MARGIN")) {
                                                            if (walletBalance instanceof MarginBalanceResponse) {
                                                                totalVal = ((MarginBalanceResponse) walletBalance).getTotalValue();
                                                                totalVal = totalVal == 0.0f && totalBTC > 0.0f ? totalBTC : totalVal;
                                                            } else {
                                                                totalVal = 0.0f;
                                                            }
                                                        } else if (tradingMode.equalsIgnoreCase("MARGIN_ISO")) {
                                                            if (walletBalance instanceof MarginBalanceResponse) {
                                                                totalVal = ((MarginBalanceResponse) walletBalance).getTotalValue();
                                                                totalVal = totalVal == 0.0f && totalBTC > 0.0f ? totalBTC : totalVal;
                                                            } else {
                                                                totalVal = 0.0f;
                                                            }
                                                        } else if (tradingMode.equalsIgnoreCase("FUTURES")) {
                                                            if (walletBalance instanceof FuturesBalanceResponse) {
                                                                totalVal = ((FuturesBalanceResponse) walletBalance).getAvailableBalance();
                                                            } else {
                                                                totalVal = 0.0f;
                                                            }
                                                        } else if (tradingMode.equalsIgnoreCase("FUT_USDC")) {
                                                            totalVal = !(walletBalance instanceof FuturesBalanceResponse) ?
                                                                    0.0f : ((FuturesBalanceResponse) walletBalance).getAvailableBalance();
                                                        } else {
                                                            totalVal = 0.0;
                                                        }
                                                    } else {
                                                        totalVal = totalBTC;
                                                    }
                                                    // The item is emitted here but not saved;
                                                    // updateWalletHistory inserts it, while
                                                    // loadWalletHistoryItems only displays it.
                                                    walletHistoryItem.setTotalVal(totalVal);

                                                    subscriber.onNext(walletHistoryItem);
                                                    subscriber.onCompleted();
                                                } else {
                                                    subscriber.onNext(null);
                                                    subscriber.onCompleted();
                                                }
                                            }
                                        });
                                    } else {
                                        subscriber.onNext(null);
                                        subscriber.onCompleted();
                                    }
                                }
                            })
                    );
                }
            }
        });
    }

    /**
     * Loads the full stored history for the selected account and mode, expands it to one entry per
     * day and converts each entry for display. A fresh snapshot for today is added when one can be
     * made; it is only shown, not saved. The callback gets the list together with the snapshot
     * fetch's error.
     */
    public void loadWalletHistoryItems(final String tradingMode, final ArrayListResultCallback3 callback) {
        final int accountIndex = AppSettings.getInstance(context).getSelectedAccountIndex();

        // The fresh snapshot is fetched first, and the stored history is read afterwards inside
        // the callback.
        fetchWalletHistoryItem(tradingMode, accountIndex, new WalletHistoryCallback() {
            @Override
            public void onResult(WalletHistoryItem walletHistoryItem, GenericError error) {
                // A null or empty stored history gives an empty daily list, so with a fresh
                // snapshot the result holds only that item.
                ArrayList<WalletHistoryItem> walletHistory = DatabaseHelper.getInstance().getWalletHistory(accountIndex, tradingMode);
                ArrayList<WalletHistoryItem> dailyHistory = null;
                // With a fresh snapshot, any stored entry for today is left out and the snapshot
                // is appended last; without one, today's stored entry is kept.
                if (walletHistoryItem != null) {
                    dailyHistory = buildDailyHistory(walletHistory, true);
                    dailyHistory.add(walletHistoryItem);
                } else {
                    dailyHistory = buildDailyHistory(walletHistory, false);
                }

                final CurrenciesRepository currenciesRepo = CurrenciesRepository.getOrCreateInstance(context);
                // The user currency rate, unlike the base-currency rate that enrichWalletHistory
                // uses.
                final double selectedCurrencyFiat = currenciesRepo.getUserCurrencyRate();
                for (WalletHistoryItem item : dailyHistory) {
                    String currency = AppSettings.getInstance(context).getWalletCurrencyForMode(item.getTradingMode());
                    String preferredCurrency = getPreferredCurrency();
                    double fiatRateCurrency = 1.0;
                    boolean isFiat = MarketFormatUtils.isFiatCurrency(currency);
                    if (currency.equalsIgnoreCase("BTC")) {
                        fiatRateCurrency = item.getBtcFiatVal()*selectedCurrencyFiat;
                    } else if (isFiat) {
                        fiatRateCurrency = selectedCurrencyFiat;
                    }
                    item.setFiatSymbol(preferredCurrency);
                    item.setWalletTotalCurrency(currency);
                    // The fiat total is the stored total at this entry's rate; it is recomputed
                    // below when the stored total is 0.
                    item.setBtcFiatTotalVal(item.getTotalVal()*fiatRateCurrency);

                    String coinBalancesStr = item.getCoinBalances();
                    String coinPricesStr = item.getCoinPrices();
                    if (coinBalancesStr != null) {
                        try {
                            String[] coinBalances = coinBalancesStr.split("/");
                            String[] coinPrices = coinPricesStr.split("/");
                            if (coinBalances.length == coinPrices.length) {
                                for (int i=0; i<coinBalances.length; i++) {
                                    String coinBalance = coinBalances[i];
                                    String coinPrice = coinPrices[i];
                                    String[] coinBalanceItems = coinBalance.split("_");
                                    String[] coinPriceItems = coinPrice.split("_");
                                    if (coinBalanceItems.length <= 0 || coinPriceItems.length <= 0)
                                        continue;

                                    CurrencyBalanceItem balanceItem = new CurrencyBalanceItem();

                                    // Unlike enrichWalletHistory, a dashed entry such as 'ETH-BTC'
                                    // is cut to 'ETH' for the item currency, with 'BTC' as the
                                    // trading market.
                                    String currencyName = coinBalanceItems[0];
                                    String baseMarket = "";
                                    boolean isReversedPair = false;
                                    boolean withBaseMarket = currencyName.contains("-");
                                    if (withBaseMarket) {
                                        String[] currencies = currencyName.split("-");
                                        if (currencies.length >= 2) {
                                            currencyName = currencies[0];
                                            baseMarket = currencies[1];
                                        }
                                        isReversedPair = currencies.length >= 3;

                                        balanceItem.setHasBaseMarket(true);
                                    }

                                    balanceItem.setCurrency(currencyName);
                                    balanceItem.setTradingMarket(baseMarket);
                                    balanceItem.setReversedPair(isReversedPair);
                                    String fullCurrencyName = currenciesRepo.getCoinName(currencyName);
                                    balanceItem.setCurrencyName(fullCurrencyName);
                                    double balanceAmount = coinBalanceItems.length > 1 ? Double.valueOf(coinBalanceItems[1]) : 0.0;

                                    balanceItem.setBalance(balanceAmount);
                                    balanceItem.setAvailableBalance(balanceAmount);
                                    double balanceFiat, balanceCrypto, btcFiatPrice;
                                    btcFiatPrice = balanceCrypto = balanceFiat = 0.0;
                                    if (coinPriceItems.length > 1) {
                                        btcFiatPrice = Double.valueOf(coinPriceItems[1])*fiatRateCurrency;
                                        if (isReversedPair) {
                                            if (baseMarket != null && MarketFormatUtils.isFiatCurrency(baseMarket)) {
                                                balanceCrypto = balanceAmount / btcFiatPrice;
                                                balanceFiat = balanceAmount;
                                            } else {
                                                balanceFiat = balanceAmount * btcFiatPrice;
                                                balanceCrypto = balanceAmount * Double.valueOf(coinPriceItems[1]);
                                            }
                                        } else {
                                            balanceFiat = balanceAmount * btcFiatPrice;
                                            balanceCrypto = balanceAmount * Double.valueOf(coinPriceItems[1]);
                                        }
                                    }

                                    balanceItem.setPrice(btcFiatPrice);
                                    balanceItem.setBalanceFiat(balanceFiat);
                                    balanceItem.setBalanceCrypto(balanceCrypto);

                                    item.getBalanceItems().add(balanceItem);
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                    if (item.getTotalVal() == 0.0) {
                        double totalBTC = 0.0;
                        for (CurrencyBalanceItem balanceItem : (ArrayList<CurrencyBalanceItem>) item.getBalanceItems()) {
                            totalBTC += balanceItem.getBalanceCrypto();
                        }
                        item.setTotalVal(totalBTC);
                        item.setBtcFiatTotalVal(totalBTC*fiatRateCurrency);
                    }

                    String modeCheck = item.getTradingMode();
                    // Only FUTURES entries have their wallet and unrealized values converted, at
                    // the entry's own rate.
                    if (modeCheck.equalsIgnoreCase("FUTURES")) {
                        item.setWalletVal(item.getWalletVal() * fiatRateCurrency);
                        item.setUnrPNLVal(item.getUnrPNLVal() * fiatRateCurrency);
                    }
                }
                if (callback != null)
                    callback.onResult(dailyHistory, error);
            }
        });
    }

    /**
     * Subscribes to one snapshot without forcing an update; a null snapshot reaches the callback
     * with a new GenericError.
     */
    public void fetchWalletHistoryItem(final String tradingMode, final int accountIndex, final WalletHistoryCallback callback) {
        if (subscriptions != null) {
            subscriptions.add(createWalletHistoryObservable(tradingMode, accountIndex, false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<WalletHistoryItem>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (callback != null)
                                callback.onResult(null, new GenericError());
                        }

                        @Override
                        public void onNext(WalletHistoryItem item) {
                            if (callback != null) {
                                GenericError error = null;
                                if (item == null)
                                    error = new GenericError();

                                callback.onResult(item, error);
                            }
                        }
                    })
            );
        }
    }

    /**
     * Removes rows only for the currently selected account.
     */
    public void clearWalletHistory(String tradingMode) {
        int selectedAccount = AppSettings.getInstance(context).getSelectedAccountIndex();
        DatabaseHelper.getInstance().deleteWalletHistoriesByMode(selectedAccount, tradingMode);
    }

    /**
     * Returns 1 when a market listed for currency1 has currency2 as its market currency, and -1
     * when the reverse holds. It returns 0 when neither holds or either input is blank. Example:
     * if BTC's markets include one with market currency ETH, (BTC, ETH) gives 1 and (ETH, BTC)
     * gives -1, unless ETH's own markets list BTC first.
     */
    public int compareMarketDirection(String currency1, String currency2, String instrumentId) {
        if (currency1 == null || currency1.isEmpty() || currency2 == null || currency2.isEmpty())
            return 0;

        ArrayList<MarketItem> markets = OrdersRepository.getInstance(context).getMarketItemsFor(currency1, instrumentId);
        if (markets != null) {
            for (MarketItem item : markets) {
                if (currency2.equalsIgnoreCase(item.getMarketCurrency()))
                    return 1;
            }
        }
        markets = OrdersRepository.getInstance(context).getMarketItemsFor(currency2, instrumentId);
        if (markets != null) {
            for (MarketItem item : markets) {
                if (currency1.equalsIgnoreCase(item.getMarketCurrency()))
                    return -1;
            }
        }
        return 0;
    }

    /**
     * Returns without scheduling when the scheduler reports enabled; otherwise schedule2 runs only
     * when isScheduled is false.
     */
    public void ensureSyncScheduled() {
        boolean isEnabled = WalletHistoryScheduler.getInstance(context).isEnabled();
        if (isEnabled)
            return;
        boolean isScheduled = WalletHistoryScheduler.getInstance(context).isScheduled();
        if (!isScheduled)
            WalletHistoryScheduler.getInstance(context).schedule2();
    }

    /**
     * Empties the balance snapshot, restarts the sync time and clears the virtual wallet.
     */
    public void resetSync() {
        saveBalancesSnapshot(null);
        long currentTime = System.currentTimeMillis()/1000;
        AppSettings.getInstance(context).setLastSyncTime(currentTime);
        VirtualWalletRepository.getInstance(context).clearWallet();
    }

    public void setSelectedCurrency(String selectedCurrency) {
        AppSettings.getInstance(context).setSelectedCurrency(selectedCurrency);
    }

    public void addWalletHistoryItem(WalletHistoryItem walletHistoryItem) {
        WalletHistoryScheduler.getInstance(context).storeItem(walletHistoryItem);

    }

    /**
     * Writes the snapshot that sumStoredBalances and fetchVirtualBalance read:
     * 'currency/balance/wallet value' entries joined by '#', or an empty string for null. It also
     * stamps the sync time. Doubles are appended in Java's default form, which Double.valueOf
     * parses back, including forms like 1.0E-5.
     */
    public void saveBalancesSnapshot(ArrayList balances) {
        String formattedBalances = "";
        if (balances != null) {
            int i = 0;
            for (CurrencyBalanceItem balanceItem : (ArrayList<CurrencyBalanceItem>)balances) {
                if (i > 0) {
                    formattedBalances += "#";
                }

                formattedBalances += balanceItem.getCurrency();
                formattedBalances += "/";
                formattedBalances += balanceItem.getBalance();
                formattedBalances += "/";
                formattedBalances += balanceItem.getBalanceCrypto();
                i++;
            }
        }
        AppSettings.getInstance(context).setCachedBalanceData(formattedBalances);
        long currentTime = System.currentTimeMillis()/1000;
        AppSettings.getInstance(context).setLastSyncTime(currentTime);
    }

    /**
     * After this, every fetch method returns without subscribing and its callback is never called;
     * clear unsubscribes the subscriptions still running.
     */
    public void dispose() {
        if (subscriptions != null) {
            subscriptions.clear();
            subscriptions = null;
        }
        mainHandler = null;
    }

    /**
     * Saves today's snapshot for each account from 1 to 100 and each account type that has an
     * active, valid key and no entry dated today. The snapshots run one after another through
     * concatWith, and each non-null one is inserted. The callback fires once as many values have
     * arrived as were queued; with nothing to do, it fires at once.
     */
    public void updateWalletHistory(boolean forceUpdate, final EmptyCallback callback) {
        final ArrayList observables = new ArrayList();
        AnalyticsEvents.logSimpleEvent(context,"update_wallet_history");
        Date nowDate = new Date();
        String nowDateStr = DateUtils.formatDate(nowDate, dateFormat);
        Observable walletHistoryObservables = null;

        for (int accountIndex = 1; accountIndex <= 100; accountIndex++) {
            ArrayList<APIKeyStatus> apiKeyStatusList = AppSettings.getInstance(context).getApiKeyStatuses(accountIndex, forceUpdate);
            for (String tradingMode : ExchangeFuturesList.ACCOUNT_TYPES) {
                // The demo-mode flag is passed, as in the other key checks.
                if (!AppSettings.getInstance(context).isKeyActive(accountIndex, tradingMode, AppSettings.getInstance(context).isDemoMode()))
                    continue;
                APIKeyStatus selectedItem = null;
                for (APIKeyStatus item : apiKeyStatusList) {
                    if (item.getTradingMode().equalsIgnoreCase(tradingMode)) {
                        selectedItem = item;
                        break;
                    }
                }
                // A mode needs both an active key and a valid status entry for its account.
                if (selectedItem == null || !selectedItem.isValid())
                    continue;
                // The latest stored row decides, by comparing day strings, whether today is
                // already covered.
                WalletHistoryItem lastWalletHistoryItem = DatabaseHelper.getInstance().getLatestWalletHistory(accountIndex, tradingMode);
                if (lastWalletHistoryItem != null) {
                    String lastHistoryDateStr = DateUtils.reformatDate(lastWalletHistoryItem.getDate(), dateTimeFormat, dateFormat);
                    if (lastHistoryDateStr != null && lastHistoryDateStr.equalsIgnoreCase(nowDateStr))
                        continue;
                }
                Observable walletHistoryObservable = createWalletHistoryObservable(tradingMode, accountIndex, false).delay(0, TimeUnit.MILLISECONDS);
                walletHistoryObservables = walletHistoryObservables != null ? walletHistoryObservables.concatWith(walletHistoryObservable) : walletHistoryObservable;
                // The list size counts queued snapshots, and each onNext removes one.
                observables.add(0);
            }
        }

        // Subscribed on observeScheduler and observed on subscribeScheduler, like the fetch
        // methods. If subscriptions has been disposed, nothing runs and the callback is not
        // called.
        if (walletHistoryObservables != null) {
            if (subscriptions != null) {
                subscriptions.add(walletHistoryObservables
                        .subscribeOn(observeScheduler)
                        .observeOn(subscribeScheduler)
                        .subscribe(new Observer<WalletHistoryItem>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (observables.size() > 0)
                                    observables.remove(0);
                                if (observables.isEmpty()) {
                                    if (callback != null)
                                        callback.onResult();
                                }
                            }

                            @Override
                            public void onNext(WalletHistoryItem item) {
                                if (observables.size() > 0)
                                    observables.remove(0);
                                if (item != null) {
                                    DatabaseHelper.getInstance().insertWalletHistoryItem(item);
                                    // With auto backup on, the whole history is backed up after
                                    // every inserted snapshot, not once at the end.
                                    boolean autoBackup = AppSettings.getInstance(context).isAutoBackupEnabled();
                                    if (autoBackup)
                                        FirebaseBackup.getInstance(context).backupAllWalletHistory();
                                }
                                // The callback runs when the counter empties after the last queued
                                // snapshot, whether that snapshot produced an item or null.
                                if (observables.isEmpty()) {
                                    if (callback != null)
                                        callback.onResult();
                                }
                            }
                        }));
            }
        } else {
            if (callback != null)
                callback.onResult();
        }
    }

    public void deactivateApiKey(String tradingMode) {
        int accountIndex = AppSettings.getInstance(context).getSelectedAccountIndex();
        setApiKeyInactive(tradingMode, accountIndex);
    }
    /**
     * Marks the key inactive for the current demo flag, and cancels the history schedule once no
     * active key remains.
     */
    public void setApiKeyInactive(String tradingMode, int accountIndex) {
        boolean demoMode = AppSettings.getInstance(context).isDemoMode();
        AppSettings.getInstance(context).setApiKeyState(accountIndex, tradingMode, false, demoMode);
        boolean hasApiKeys = WalletHistoryScheduler.getInstance(context).hasActiveKeys();
        if (!hasApiKeys) {
            WalletHistoryScheduler.getInstance(context).cancel();
        }
    }

    /**
     * Only modes with a stored key status are deactivated.
     */
    public void deactivateAllKeys(int accountIndex) {
        for (String tradingMode : ExchangeFuturesList.ACCOUNT_TYPES) {
            boolean hasKey = AppSettings.getInstance(context).getApiKeyStatus(accountIndex, tradingMode) != null;
            if (!hasKey)
                continue;
            setApiKeyInactive(tradingMode, accountIndex);
        }
    }

    public void activateApiKey(String tradingMode) {
        int accountIndex = AppSettings.getInstance(context).getSelectedAccountIndex();
        setApiKeyActive(tradingMode, accountIndex);
    }
    /**
     * Activating any key also makes sure the history schedule exists.
     */
    public void setApiKeyActive(String tradingMode, int accountIndex) {
        boolean demoMode = AppSettings.getInstance(context).isDemoMode();
        AppSettings.getInstance(context).setApiKeyState(accountIndex, tradingMode, true, demoMode);
        ensureSyncScheduled();
    }

    /**
     * Account indexes 1 to 100, the same range updateWalletHistory scans.
     */
    public void refreshAllAccounts() {
        for (int i = 1; i <= 100; i++) {
            refreshAccount(i);
        }
    }

    /**
     * Reactivates each valid key except MARGIN_ISO and FUT_COIN_M, which are never reactivated
     * here; each activation also calls ensureSyncScheduled.
     */
    public void refreshAccount(int accountIndex) {
        for (String tradingMode : ExchangeFuturesList.ACCOUNT_TYPES) {
            if (tradingMode.equalsIgnoreCase("MARGIN_ISO"))
                continue;
            if (tradingMode.equalsIgnoreCase("FUT_COIN_M"))
                continue;
            APIKeyStatus selectedItem = AppSettings.getInstance(context).getApiKeyStatus(accountIndex, tradingMode);

            if (selectedItem == null || !selectedItem.isValid())
                continue;

            setApiKeyActive(tradingMode, accountIndex);
        }
    }

    /**
     * The selected currency passed through resolveCurrency; getBaseCurrency returns it unresolved.
     */
    public String getPreferredCurrency() {
        String defaultCurrency = AppSettings.getInstance(context).getSelectedCurrency();
        defaultCurrency = AppSettings.getInstance(context).resolveCurrency(defaultCurrency);
        return defaultCurrency;
    }

    /**
     * Converts each value with the MARGIN USDT/BTC ticker and the base-currency fiat rate.
     * Example: 0.5 × ticker 60000 × rate 0.9 gives 27000. A failed ticker fetch leaves the ticker
     * at 0, so every result is 0, and null values give an empty list.
     */
    public void convertWithTicker(final ArrayList values, final ArrayListOnlyCallback2 callback) {
        fetchTicker("USDT", "BTC", "MARGIN", new TickerCallback() {
            @Override
            public void onResult(TickerResponse tickerResponse, GenericError error) {
                ArrayList result = new ArrayList();
                double ticker = 0.0;
                if (tickerResponse != null) {
                    ticker = tickerResponse.getLast();
                }
                String selectedCurrency = getBaseCurrency();
                double fiatRate = CurrenciesRepository.getOrCreateInstance(context).getFiatRate(selectedCurrency);
                if (values != null) {
                    for (Double value : (ArrayList<Double>) values) {
                        double converted = value * ticker * fiatRate;
                        result.add(converted);
                    }
                }

                if (callback != null)
                    callback.onResult(result);
            }
        });
    }

    /**
     * Lookup without an instrument id, so the symbol and pair stages of findBestMarket apply.
     */
    public Pair findMarketSummary(ArrayList marketSummary, String baseCurrency, String marketCurrency) {
        return findBestMarket(marketSummary, baseCurrency, marketCurrency, "");
    }

    /**
     * Finds the market that prices marketCurrency in baseCurrency. It returns a new Pair of that
     * market, or null, and a Boolean inverse flag that is false whenever no market is found.
     * Stages run in order until one matches. The fallback stages also set flags on the matched
     * item inside the list, so those flags stay on that object for later lookups on the same list.
     */
    public Pair findBestMarket(ArrayList marketSummary, String baseCurrency, String marketCurrency, String instrumentId) {
        MarketSummaryItem marketItem = null;
        Boolean isMarketInverse = false;
        if (marketSummary != null) {
            // The exchange-specific symbol is built from the first item's exchange type; with an
            // empty list or no info item it stays empty and the symbol stage is skipped.
            String market = "";
            if (!marketSummary.isEmpty()) {
                MarketSummaryItem first = (MarketSummaryItem)marketSummary.get(0);
                ExchangeInfoItem infoItem = first.getInfoItem();

                if (infoItem != null) {
                    String exchange = infoItem.getExchangeType();
                    market = OrdersRepository.getDefaultInstance().buildMarketSymbol(baseCurrency, marketCurrency, exchange);
                }
            }
            // An instrument id switches to matching by id alone and marks the match inverse; the
            // symbol and pair stages are then skipped even when no id matches.
            if (instrumentId != null && !instrumentId.isEmpty()) {
                for (MarketSummaryItem marketSummaryItem : (ArrayList<MarketSummaryItem>) marketSummary) {
                    if (marketSummaryItem.getInstrumentId().equalsIgnoreCase(instrumentId)) {
                        marketItem = marketSummaryItem;
                        isMarketInverse = true;
                        break;
                    }
                }
            } else {
                // The symbol match has no break, so the last item with that symbol wins.
                if (MarketFormatUtils.hasText(market)) {
                    for (MarketSummaryItem marketSummaryItem : (ArrayList<MarketSummaryItem>) marketSummary) {
                        if (marketSummaryItem.getSymbol().equalsIgnoreCase(market)) {
                            marketItem = marketSummaryItem;
                            isMarketInverse = false;
                        }
                    }
                }
                // Pair scan: baseCurrency as trading market with marketCurrency as coin is a
                // direct match, and the reverse is an inverse one. Example: for base BTC and coin
                // ETH, an ETH item on the BTC market matches directly.
                if (marketItem == null) {
                    for (MarketSummaryItem marketSummaryItem : (ArrayList<MarketSummaryItem>) marketSummary) {
                        if (baseCurrency.equalsIgnoreCase(marketSummaryItem.getTradingMarket()) &&
                                marketCurrency.equalsIgnoreCase(marketSummaryItem.getCurrency())) {
                            marketItem = marketSummaryItem;
                            isMarketInverse = false;
                            break;
                        } else if (marketCurrency.equalsIgnoreCase(marketSummaryItem.getTradingMarket()) &&
                                baseCurrency.equalsIgnoreCase(marketSummaryItem.getCurrency())) {
                            marketItem = marketSummaryItem;
                            isMarketInverse = true;
                            break;
                        }
                    }
                }
            }
        }
        // BTC fallback through USDT. An item for the coin on the USDT market matches directly; a
        // USDT item on the coin's market matches inverse and is flagged fiat-market-inverted. Both
        // are flagged as not on the main trading market, which makes callers price them through a
        // second lookup.
        if (marketItem == null && baseCurrency.equalsIgnoreCase("BTC")) {
            for (MarketSummaryItem marketSummaryItem : (ArrayList<MarketSummaryItem>) marketSummary) {
                if ("USDT".equalsIgnoreCase(marketSummaryItem.getTradingMarket()) &&
                        marketCurrency.equalsIgnoreCase(marketSummaryItem.getCurrency())) {
                    marketItem = marketSummaryItem;
                    marketItem.setWithNotMainTradingMarket(true);
                    isMarketInverse = false;
                    break;
                } else if ("USDT".equalsIgnoreCase(marketSummaryItem.getCurrency()) &&
                        marketCurrency.equalsIgnoreCase(marketSummaryItem.getTradingMarket())) {
                    marketItem = marketSummaryItem;
                    marketItem.setFiatMarketInverted(true);
                    marketItem.setWithNotMainTradingMarket(true);
                    isMarketInverse = true;
                    break;
                }
            }
        }
        // Last fallback, which applies only when baseCurrency appears in CurrencyList.CURRENCIES.
        // The first item whose coin is marketCurrency matches directly, or whose trading market is
        // marketCurrency matches inverse, checked item by item. A match is flagged as not on the
        // main trading market.
        if (marketItem == null) {
            boolean hasMarketItem = false;
            for (String smallerCurrency : CurrencyList.CURRENCIES) {
                for (MarketSummaryItem defaultMarket : (ArrayList<MarketSummaryItem>) marketSummary) {
                    if (baseCurrency.equalsIgnoreCase(smallerCurrency) &&
                            marketCurrency.equalsIgnoreCase(defaultMarket.getCurrency())) {
                        marketItem = defaultMarket;
                        isMarketInverse = false;
                        hasMarketItem = true;
                        break;
                    } else if (marketCurrency.equalsIgnoreCase(defaultMarket.getTradingMarket()) &&
                            baseCurrency.equalsIgnoreCase(smallerCurrency)) {
                        marketItem = defaultMarket;
                        isMarketInverse = true;
                        hasMarketItem = true;
                        break;
                    }
                }
                if (hasMarketItem) {
                    break;
                }
            }
            if (marketItem != null) {
                marketItem.setWithNotMainTradingMarket(true);
            }
        }

        // Never returns null, so callers can read first and second without a null check.
        return new Pair(marketItem, isMarketInverse);
    }

    public String getBaseCurrency() {
        return AppSettings.getInstance(context).getSelectedCurrency();
    }

    public double getStoredValue(String tradingMode) {
        return VirtualWalletRepository.getInstance(context).getBalance(tradingMode);
    }

    // Presenters call these under the names of what they do.
    public int getMarketDirection(String currency1, String currency2, String instrumentId) {
        return compareMarketDirection(currency1, currency2, instrumentId);
    }

    public int getPairDirection(String currency1, String currency2, String instrumentId) {
        return compareMarketDirection(currency1, currency2, instrumentId);
    }

    public void fetchBackups(String tradingMode, final ArrayListOnlyCallback3 callback) {
        requestHistoryUpdate(tradingMode, callback);
    }

    public void loadBalanceDetails(final GenericBalanceResponse balance, final String tradingMode, final GenericBalanceCallback callback) {
        refreshBalanceWith(balance, tradingMode, callback);
    }

    public void restoreBackup(final WalletHistoryBackupItem backup, final ErrorOnlyNotifier callback) {
        restoreWalletHistory(backup, callback);
    }

    public void loadVirtualBalance(boolean fetch, final VirtualBalanceCallback callback) {
        fetchVirtualBalance(fetch, callback);
    }

    public void loadWalletHistory(final String tradingMode, final ArrayListCallback callback) {
        enrichWalletHistory(tradingMode, callback);
    }

    public void resetHistory(String tradingMode) {
        clearWalletHistory(tradingMode);
    }

    public void loadBalances(boolean forceUpdate, final EmptyCallback callback) {
        updateWalletHistory(forceUpdate, callback);
    }

    public void refreshBalances() {
        refreshAllAccounts();
    }

    /**
     * The scheduler is shared by all modes, so this method and the next two do not use
     * tradingMode.
     */
    public boolean isHistoryEnabled(String tradingMode) {
        return WalletHistoryScheduler.getInstance(context).isScheduled();
    }

    public void enableHistory(String tradingMode) {
        WalletHistoryScheduler.getInstance(context).schedule2();
    }

    public void disableHistory(String tradingMode) {
        WalletHistoryScheduler.getInstance(context).cancel();
    }

    public boolean hasExchangeConnection() {
        return hasValidApiKey(AppSettings.getInstance(context).getTradingMode());
    }

    public void cancelRequests() {
        dispose();
    }

    public void selectBaseCurrency(String currency) {
        setSelectedCurrency(currency);
    }

    public void deleteHistoryItem(WalletHistoryItem item) {
        app.db.DatabaseHelper.getOrCreateInstance(context).deleteWalletHistoryItem(item);
    }

    public void clearVirtualWallet() {
        VirtualWalletRepository.getInstance(context).clearWallet();
    }

    public void resetVirtualWallet() {
        VirtualWalletRepository.getInstance(context).clearWallet();
    }

    public void saveVirtualBalances(ArrayList balances) {
        saveBalancesSnapshot(balances);
    }

    public void saveInitialBalances(ArrayList balances) {
        saveBalancesSnapshot(balances);
    }

    public void setVirtualBalance(String currency, double amount) {
        saveWalletAmount(currency, amount);
    }

    /**
     * Sum of the snapshot's wallet values, as computed by sumStoredBalances.
     */
    public double getInitialVirtualBalance() {
        return sumStoredBalances();
    }

    public long getVirtualStartTime() {
        return getLastSyncTime();
    }

    /**
     * True when that sum is positive, so an empty snapshot reads as no profits.
     */
    public boolean hasVirtualProfits() {
        return sumStoredBalances() > 0;
    }
}
