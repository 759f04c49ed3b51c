/*
 * Keeps hodl items in the HodlItemManager singleton and, after each local change, pushes the
 * selected account's hodl data through FirebaseBackup. recalculateProfits loads market summaries
 * through OrdersInteractor, picks each item's market with WalletBalanceManager, and writes last
 * price, percent change and two profit figures onto the same item objects before passing the list
 * on. restoreBackup swaps the stored items for an account and trading mode with a backup's items
 * and pushes them again. The two market helpers are built once in the constructor and shared by
 * every call; dispose releases the subscription set and the handler.
 */
package app.melsatra;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.backup.domain.model.HodlBackupItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.markets.domain.model.HodlItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;

import app.backup.FirebaseBackup;
import app.base.SchedulerPair;
import app.callbacks2.ArrayListCallback2;
import app.chart.service.OrdersInteractor;
import app.chart.service.WalletBalanceManager;
import app.core.AppSettings;
import app.rallaro.HodlItemManager;
import app.util.AnalyticsEvents;
import app.util.MarketFormatUtils;

import callbacks.ErrorCallback;
import callbacks.ListCallback;
import callbacks.ListErrorCallback;

import java.util.ArrayList;
import java.util.Date;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HodlManager extends SchedulerPair {

    private CompositeSubscription subscriptions;
    private int pendingCount;
    private WalletBalanceManager walletBalanceManager;
    private OrdersInteractor ordersInteractor;
    private Context context;

    private Handler handler;

    /**
     * The schedulers given go to SchedulerPair only; both helpers are always built with the
     * main-thread and io schedulers instead, and they share the given Context.
     */
    public HodlManager(Scheduler subscribe, Scheduler observeOn, Context c)
    {
        super(subscribe, observeOn);

        pendingCount = 0;
        subscriptions = new CompositeSubscription();
        handler = new Handler(Looper.getMainLooper());
        this.walletBalanceManager = new WalletBalanceManager(AndroidSchedulers.mainThread(), Schedulers.io(), c);
        this.ordersInteractor = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), c);
        this.context = c;
    }

    /**
     * Stores the item and backs it up only when it carries an ExchangeInfoItem; an item without
     * one is dropped silently, with no backup and no analytics event.
     */
    public void addItem(HodlItem item)
    {
        ExchangeInfoItem info = item.getInfoItem();
        if(info != null) {
            HodlItemManager.getInstance(context).addItem(item);
            int account = AppSettings.getInstance(context).getSelectedAccountIndex();
            // The backup is keyed by the currently selected account index and the info item's
            // trading mode, not by any account stored on the item itself.
            FirebaseBackup.getInstance(context).backupHodlAccount(account, info.getTradingMode());

            Bundle bundle = new Bundle();
            bundle.putString("currency", info.getCurrency());
            AnalyticsEvents.logEvent(context, "add_hodl_item", bundle);
        }
    }

    /**
     * Builds a new item from raw fields and stores it tagged with accountKey; unlike addItem there
     * is no precondition, so every call stores, backs up and logs.
     */
    public void createItem(String coinId, String coinLong, double amount, double buyPrice, String tradingMarket, Date buyDate, String accountKey)
    {
        // The constructor takes buyDate before tradingMarket, the reverse of this method's
        // parameter order.
        HodlItem item = new HodlItem(coinId, coinLong, amount, buyPrice, buyDate, tradingMarket, accountKey);
        HodlItemManager.getInstance(context).addItemWithTag(item, accountKey);
        int account = AppSettings.getInstance(context).getSelectedAccountIndex();
        // accountKey fills the slot where addItem and restoreBackup pass a trading mode.
        FirebaseBackup.getInstance(context).backupHodlAccount(account, accountKey);

        Bundle bundle = new Bundle();
        bundle.putString("currency", coinId);
        AnalyticsEvents.logEvent(context, "add_hodl_item", bundle);
    }

    public void updateItem(HodlItem item)
    {
        HodlItemManager.getInstance(context).removeItem(item);
        int account = AppSettings.getInstance(context).getSelectedAccountIndex();
        FirebaseBackup.getInstance(context).backupHodlAccount(account, item.getTradingMode());
    }

    /**
     * A second call does nothing, since both fields are already null by then; the two helper
     * managers are not released here.
     */
    public void dispose()
    {
        if(subscriptions != null) {
            subscriptions.clear();
            subscriptions = null;
        }

        if(handler != null)
            handler = null;
    }

    public void deleteItem(HodlItem item)
    {
        HodlItemManager.getInstance(context).updateItem(item);
        int account = AppSettings.getInstance(context).getSelectedAccountIndex();
        FirebaseBackup.getInstance(context).backupHodlAccount(account, item.getTradingMode());
    }

    /**
     * Returns null when no item has that id. A non-empty coin name from CurrenciesRepository
     * overwrites the item's long name; a null or empty one leaves the stored name unchanged.
     */
    public HodlItem getItem(long id)
    {
        HodlItem item = HodlItemManager.getInstance(context).getItem(id);
        if(item != null)
        {
            String coinName = CurrenciesRepository.getOrCreateInstance(context).getCoinName(item.getCurrency());
            if(coinName != null && !coinName.isEmpty())
                item.setCurrencyLong(coinName);
        }
        return item;
    }

    /**
     * Returns the manager's sorted list for the trading mode, or null when the manager gives null,
     * after refreshing each item's long name in place on those same objects.
     */
    public ArrayList getItems(String tradingMode)
    {
        ArrayList items = HodlItemManager.getInstance(context).getSortedItems(tradingMode);
        if(items != null)
        {
            for (HodlItem item : (ArrayList<HodlItem>)items) {

                String coinName = CurrenciesRepository.getOrCreateInstance(context).getCoinName(item.getCurrency());
                // With no name for the item's own currency, the base coin of its info item is
                // tried when one exists; if both lookups fail the previous long name stays.
                if(coinName == null || coinName.isEmpty())
                {
                    if(item.getInfoItem() != null)
                        coinName = CurrenciesRepository.getOrCreateInstance(context).getCoinName(item.getInfoItem().getBaseCoin());
                }
                if(coinName != null && !coinName.isEmpty())
                    item.setCurrencyLong(coinName);
            }
        }

        return items;
    }

    /**
     * Despite the name, loads the hodl backups stored for accountKey and passes that list
     * unchanged to listCallback; with a null callback the loaded list is dropped.
     */
    public void fetchSummaries(String accountKey, ListCallback listCallback)
    {
        FirebaseBackup.getInstance(context).restoreHodlBackups(accountKey, new FirebaseBackup.HodlListCallback() {
            @Override
            public void onBackupsLoaded(ArrayList items) {

                if(listCallback != null)
                    listCallback.onListLoaded(items);
            }
        });
    }

    // Fills each item's last price, increment and profit (in the trading coin and in fiat) from the market summaries
    public void recalculateProfits(final ArrayList items, final String tradingMarket, final ListErrorCallback callback)
    {
        // A null or empty list skips the market load entirely and goes straight back to the
        // callback with no error.
        if(items != null && !items.isEmpty()) {
            ordersInteractor.loadMarketSummary(tradingMarket, true, new ArrayListCallback2() {
                @Override
                public void onResult(ArrayList summaries, GenericError error) {

                    // Read once per response and applied to every item's fiat profit in the loop
                    // below.
                    double userRate = CurrenciesRepository.getOrCreateInstance(context).getUserCurrencyRate();
                    // With null summaries no item is touched, yet the callback below still
                    // receives the list with a null error; the error given to this listener is not
                    // passed on.
                    if(summaries != null) {
                        // The profits below are in US dollars (the exchange's USDT), so one unit of
                        // profit is worth the user rate in fiat.
                        double usdPrice = 1;

                        for (HodlItem it : (ArrayList<HodlItem>) items) {

                            double profitSats;
                            double profitUsd;

                            Pair<MarketSummaryItem,Boolean> marketSummary = walletBalanceManager.findBestMarket(summaries, it.getTradingMarket(), it.getCurrency(), "");
                            // An item with no matching market keeps whatever last price, increment
                            // and profit values it had before.
                            if(marketSummary == null || marketSummary.first == null)
                                continue;

                            String tradingCoin = it.getTradingMarket();
                            String coin = it.getCurrency();

                            double last = marketSummary.first.getLast();
                            it.setLast(last);

                            // Display precision comes from the chosen market's own trading market,
                            // currency and last price, plus this call's tradingMarket argument.
                            int decimals = OrdersRepository.getInstance(context).getPrecision(marketSummary.first.getTradingMarket(), marketSummary.first.getCurrency(), marketSummary.first.getLast(), tradingMarket);
                            it.setPriceMaxDecimals(decimals);

                            double amount = it.getAmount();
                            double buyPrice = it.getBuyPrice();

                            double priceDiff = marketSummary.first.getLast() - buyPrice;
                            // Percent change from the buy price: buy 50, last 60 gives (60 / 50 -
                            // 1) * 100 = 20. A buy price of 0 yields Infinity, or NaN when last is
                            // also 0.
                            it.setIncrement((marketSummary.first.getLast() / buyPrice - 1) * 100);

                            // Pairs quoted in USD, USDT or USDC: profit is amount times the price
                            // change, e.g. 2 * (60 - 50) = 20.
                            if(MarketFormatUtils.isUsd(tradingCoin)) {
                                profitSats = amount * priceDiff;
                                double satsUsd = usdPrice * userRate;
                                // With usdPrice fixed at 1, fiat profit is simply userRate times
                                // profitSats: 20 * 0.9 = 18.
                                profitUsd = satsUsd * profitSats;
                            }
                            else if(coin.equalsIgnoreCase("USD")) {
                                // When the item's coin is USD the profit is divided by last:
                                // amount 2, change 10, last 60 gives 20 / 60 ≈ 0.333.
                                profitSats = amount * priceDiff / last;
                                double satsUsd = usdPrice * userRate;
                                profitUsd = satsUsd * profitSats;
                            }
                            else {

                                // Other pairs convert through the trading coin's USD market
                                // (the exchange's USDT); its base coin tells which way it is quoted.
                                Pair<MarketSummaryItem,Boolean> usdSummary = walletBalanceManager.findMarketSummary(summaries, tradingCoin, "USDT");
                                // usdSummary itself is not null-checked, only its first element;
                                // with no USDT market both profits become zero.
                                if(usdSummary.first == null) {
                                    profitSats = 0;
                                    profitUsd = 0;
                                }
                                else
                                {
                                    double usd;
                                    if(tradingCoin.equalsIgnoreCase(usdSummary.first.getCurrency()))
                                    {
                                        // When the market prices the trading coin in USD the profit
                                        // is multiplied by its price; otherwise it is divided by it below.
                                        profitSats = amount * priceDiff * usdSummary.first.getLast();
                                        usd = usdPrice * userRate;
                                    }
                                    else
                                    {
                                        // Divide path: amount 2, change 0.01 and a market last of
                                        // 3000 give 0.02 / 3000 ≈ 0.0000067, where the multiply
                                        // path above gives 60; a last of 0 here yields Infinity.
                                        profitSats = amount * priceDiff / usdSummary.first.getLast();
                                        usd = usdPrice * userRate;
                                    }

                                    profitUsd = usd * profitSats;
                                }
                            }

                            // Both profits are written even when they are 0 from a missing USDT
                            // market, overwriting any earlier values.
                            it.setIncrementFiat(profitUsd);
                            it.setIncrementCrypto(profitSats);
                        }
                    }

                    // The callback gets back the very list it passed in, items changed in place,
                    // and always a null error.
                    if(callback != null)
                        callback.onListResult(items, null);
                }
            });
        }
        else {
            callback.onListResult(items, null);
        }
    }

    /**
     * Restores one backup: items are read through FirebaseBackup, and only an error-free,
     * non-empty result replaces the local items and is pushed back. The outcome goes to
     * callback.onError, where null means success.
     */
    public void restoreBackup(final HodlBackupItem backupItem, final ErrorCallback callback)
    {
        if(backupItem != null) {
            FirebaseBackup.getInstance(context).restoreHodlItems(backupItem, new FirebaseBackup.HodlItemsCallback() {

                @Override
                public void onItemsLoaded(ArrayList items, GenericError error) {

                    // The account index is read when the backup answer arrives, so switching
                    // accounts during the load changes which account gets replaced.
                    int account = AppSettings.getInstance(context).getSelectedAccountIndex();
                    // A failed read or a backup no longer stored returns no items: the current
                    // items stay, and nothing is pushed.
                    if (error != null || items == null || items.isEmpty()) {
                        // A failure with no error object is reported with a new GenericError, so
                        // the caller never sees null for a failed restore.
                        if (callback != null)
                            callback.onError(error != null ? error : new GenericError());
                        return;
                    }
                    // The current items for the account and mode are replaced by the restored ones.
                    HodlItemManager.getInstance(context).removeItems(account, backupItem.getTradingMode());

                    if (items != null) {

                        for (HodlItem item : (ArrayList<HodlItem>) items) {
                            // Each restored item is tagged with its own trading mode rather than
                            // the backup's, so an item whose mode differs lands outside the set
                            // just cleared.
                            HodlItemManager.getInstance(context).addItemWithTag(item, item.getTradingMode());
                        }
                    }

                    // Pushes the account and mode again only after the local replacement has
                    // finished.
                    FirebaseBackup.getInstance(context).backupHodlAccount(account, backupItem.getTradingMode());

                    // A null error tells the caller the restore completed.
                    if(callback != null)
                        callback.onError(null);
                }
            });
        }
        else
            callback.onError(new GenericError());
    }
}
