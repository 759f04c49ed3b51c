/*
 * Keeps one shared instance that manages grid trading bots. Bot storage goes to GridBotRepository,
 * and order cancellation goes to an OrdersInteractor built from the context captured on first use.
 * placeOrders and restartBot send one cancel request per open order of the bot and forward each
 * cancel failure to the caller's callback. They then update the bot in the repository without
 * waiting on those results. loadBots copies the repository's list into a fresh list before handing
 * it on, and currentBot is a plain slot that callers set and read.
 */
package app.bots;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalvelio.forbittrex.modules.bots.domain.model.GridBotItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.GridBotOrderItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;

import app.callbacks2.TradeResultCallback;
import app.core.AppSettings;

import java.util.ArrayList;

import app.base.SchedulerPair;
import app.bots2.GridBotRepository;
import callbacks3.ErrorCallback;
import callbacks3.FailureCallback;
import callbacks3.ListCallback;
import callbacks3.ResultCallback;
import app.chart.service.OrdersInteractor;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GridBotManager extends SchedulerPair {
    /**
     * Created lazily by getInstance and never reset, so the first context and its order service
     * stay in place for every later caller.
     */
    private static GridBotManager instance;
    private Context context;
    private OrdersInteractor orderService;
    private Handler mainHandler;
    private CompositeSubscription subscriptions;
    /**
     * Starts null and changes only through setCurrentBot; getCurrentBot is its only reader here.
     */
    private GridBotItem currentBot;

    /**
     * Private, so getInstance is the only way to build one; context and orderService are still
     * null when this returns and are filled in by getInstance.
     */
    private GridBotManager(Scheduler mainThread, Scheduler io) {
        super(mainThread, io);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.subscriptions = new CompositeSubscription();
        this.currentBot = null;
    }

    public static GridBotManager getInstance(Context ctx) {
        // Only the first call builds the instance; the ctx passed on later calls is ignored.
        if (instance == null) {
            instance = new GridBotManager(AndroidSchedulers.mainThread(), Schedulers.io());
            // The context must be set before initOrderService, which hands it to the
            // OrdersInteractor constructor.
            instance.context = ctx;
            instance.initOrderService();
        }
        return instance;
    }

    private void initOrderService() {
        this.orderService = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
    }

    /**
     * Stores the given bot through the repository's saveBot, then calls the callback's onError
     * with null once saveBot returns.
     */
    public void deleteBot(GridBotItem bot, ErrorCallback callback) {
        GridBotRepository.getInstance(context).saveBot(bot);
        if (callback != null) callback.onError(null);
    }

    public void placeOrders(GridBotItem bot, FailureCallback callback) {
        // A null or empty list skips the cancel loop, but the bot is still removed from the
        // repository below.
        final ArrayList<GridBotOrderItem> orderList = bot.getOpenOrdersList();
        if (orderList != null && !orderList.isEmpty()) {
            int i = 0;
            for (GridBotOrderItem item : orderList) {
                final GridBotOrderItem order = item;
                final int position = i;
                // Each cancel request carries the bot's trading market and market plus the order's
                // id and side, and is sent without waiting for the previous one to answer.
                orderService.cancelOrderWithCallback(
                        bot.getTradingMarket(),
                        bot.getMarket(),
                        order.getOrderId(),
                        order.isBuy(),
                        new TradeResultCallback() {
                            @Override
                            public void onTradeResult(BrokerTradeResult result) { }

                            @Override
                            public void onError(GenericError error) {
                                // Any failed cancel is reported.
                                if (callback != null)
                                    callback.onError(error);
                            }
                        });
                i++;
            }
        }
        // Runs right after the cancel requests are sent, whatever their outcome, so the repository
        // delete never depends on a cancel succeeding.
        GridBotRepository.getInstance(context).deleteBot(bot);
    }

    public GridBotItem getCurrentBot() {
        return currentBot;
    }

    public void loadBots(ListCallback callback) {
        final ArrayList<GridBotItem> botList = new ArrayList<>();
        // The repository answers through BotsCallback; its bots are copied into botList and passed
        // on together with the repository's error, unchanged.
        GridBotRepository.getInstance(context).loadBots(new GridBotRepository.BotsCallback() {
            @Override
            public void onBotsLoaded(ArrayList<GridBotItem> bots, GenericError error) {
                // bots must not be null here, because ArrayList.addAll throws a
                // NullPointerException on a null collection.
                botList.addAll(bots);
                if (callback != null) callback.onListLoaded(botList, error);
            }
        });
    }

    public int getMaxBots() {
        // Reads the limit from AppSettings on every call instead of caching it.
        return AppSettings.getInstance(context).getMaxBots();
    }

    public void setCurrentBot(GridBotItem bot) {
        this.currentBot = bot;
    }

    public void restartBot(GridBotItem bot, ResultCallback callback) {
        // Same cancel loop as placeOrders; every failed cancel is reported to the callback.
        final ArrayList<GridBotOrderItem> orderList = bot.getOpenOrdersList();
        if (orderList != null && !orderList.isEmpty()) {
            int i = 0;
            for (GridBotOrderItem item : orderList) {
                final GridBotOrderItem order = item;
                final int position = i;
                orderService.cancelOrderWithCallback(
                        bot.getTradingMarket(),
                        bot.getMarket(),
                        order.getOrderId(),
                        order.isBuy(),
                        new TradeResultCallback() {
                            @Override
                            public void onTradeResult(BrokerTradeResult result) { }

                            @Override
                            public void onError(GenericError error) {
                                if (callback != null)
                                    callback.onError(error);
                            }
                        });
                i++;
            }
        }
        // Called once the cancel requests are sent, regardless of their outcome and even when
        // there are no open orders; here the bot is marked finished instead of deleted.
        GridBotRepository.getInstance(context).markFinished(bot);
    }

    public void pauseBot(GridBotItem bot) {
        // Only passes the bot to the repository's saveNotifEnabled; no orders are cancelled or
        // placed.
        GridBotRepository.getInstance(context).saveNotifEnabled(bot);
    }
}
