/*
 * Drives the screen that lists the active bots of one ranked user, the one held as BotManager's
 * selected ranking. loadRankingUser should run before refresh or retry because the fetch uses that
 * user's nickname, and an empty name is used when none is set. A load keeps the full result in
 * bots and sends a search-filtered copy to the view. It then requests a ticker for each bot and
 * pushes each updated ask and bid to the view as the answers arrive. copyBot gates copying on
 * login, subscription, active-bot count and exchange eligibility, and logs an analytics event on
 * most branches. releaseServices disposes both service objects.
 */
package app.bots.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.UserRankingItem;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.RankingUserBotsRDActivity;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.bots.BotManager;
import app.bots.view.BotMenuListener;
import app.callbacks2.TickerCallback;
import app.chart.service.OrdersInteractor;
import app.navigation.Navigator;
import app.util.AnalyticsEvents;
import callbacks3.FetchListCallback;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RankingUserBotsPresenter2 extends BasePresenter {

    protected Context context;
    protected RankingUserBotsRDActivity activity;
    protected Fragment fragment;

    /**
     * toggleFilter flips this flag. It starts false, so the first toggle opens the menu and the
     * next one closes it.
     */
    private boolean filterOn = false;

    private BillingController accountManager;
    private OrdersInteractor tickerService;
    private BotMenuListener view;
    /**
     * Set by loadRankingUser. Until then it is null, and loadActiveBots asks for bots under an
     * empty nickname.
     */
    private UserRankingItem rankingUser;
    /**
     * Unfiltered result of the last successful load, reused by filterBots so a new search needs no
     * refetch. It is cleared when each load starts, so it stays empty while a fetch is pending and
     * after an error.
     */
    private ArrayList bots;

    /**
     * Last search text. It is also applied when a fresh load arrives, so a refresh keeps the
     * current filter.
     */
    private String searchQuery;

    public RankingUserBotsPresenter2(BotMenuListener v, Context c, RankingUserBotsRDActivity a, Fragment f) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        view = v;
        context = c;
        activity = a;
        fragment = f;

        tickerService = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        accountManager = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        bots = new ArrayList();
    }

    private void refreshAccount() {
        // The purchase refresh runs only for a logged-in user whose billing state asks for it.
        // Both purchase calls pass a null callback.
        if (accountManager.isUserLoggedIn() && accountManager.needsPurchaseRefresh()) {
            accountManager.purchaseBot(activity, null);
            accountManager.purchaseBotPack1(activity, null);
        }
    }

    public void loadRankingUser() {
        rankingUser = BotManager.getInstance(context).getSelectedRanking();
        initPlaceholder();
        refreshAccount();
    }

    private void initPlaceholder() {
    }

    public void releaseServices() {
        accountManager.disposeResources();

        tickerService.dispose();
    }

    public void openBotDetail(RenteNixItem bot) {
        view.onBotDelete(bot);
    }

    public void showProgress() {
        view.onClearAll();
    }

    public void openBotChart(final RenteNixItem bot) {
        // A bot on an unsupported exchange has no chart to open, so the tap does nothing.
        if (!bot.isExchangeSupported()) {
            return;
        }

        Navigator.openJalneBexRD2(activity, bot.getMarket(), bot.getTradingMarket(), bot.getTradingMode());
    }

    public void copyBot(final RenteNixItem bot) {

        // Branch order: not logged in, then no subscription, then an active bot count of zero or
        // less (the limit-reached branch). Each of these ends with its own view call and analytics
        // event. Only a subscribed user whose count is above zero reaches the copy path.
        if (accountManager.isUserLoggedIn()) {

            if (!accountManager.hasBotsSubscription()) {
                String eventName = "copy_bot_utp_not_purchased";
                Bundle params = new Bundle();
                params.putString("rank", String.valueOf(bot.getRank()));
                AnalyticsEvents.logEvent(context, eventName, params);

                view.onWait();

            } else if (BotManager.getInstance(context).getActiveBotCount() > 0) {


                // When extra bots are restricted by exchange, the selected exchange key must be
                // eligible. Otherwise an error is shown and the method returns before the
                // analytics event or any copy.
                if (accountManager.hasExtraBots() && accountManager.isExtraBotsExchangeRestricted()) {  // CHECK SELECTED EXCHANGE API IS ALLOWED FOR EXTRA BOTS
                    String exchangeKey = accountManager.getSelectedExchangeKey();
                    boolean eligibleExchangeKey = accountManager.isExchangeEligibleForExtraBots(exchangeKey);

                    if (!eligibleExchangeKey) {
                        String errorMsg = context.getString(R.string.api_keys_not_eligible_extra_bots_error);
                        view.showError(errorMsg);
                        return;
                    }
                }
                final RenteNixItem tb = bot;
                String eventName2 = "copy_bot_utp";
                Bundle params2 = new Bundle();
                params2.putString("rank", String.valueOf(bot.getRank()));
                params2.putString("botKey", bot.getBotKey());
                AnalyticsEvents.logEvent(context, eventName2, params2);

                // For an unsupported exchange, the view gets a display name for the bot's exchange
                // code instead of a copy. Two codes are mapped, and any other code gives an empty
                // string.
                if (!tb.isExchangeSupported()) {
                    String currentAppExchange;
                    if (tb.getExchangeCode().equalsIgnoreCase("BNC")) {
                        currentAppExchange = "Binance";
                    } else if (tb.getExchangeCode().equalsIgnoreCase("BTX")) {
                        currentAppExchange = "Bittrex";
                    } else {
                        currentAppExchange = "";
                    }
                    view.onBotRenamed(currentAppExchange);
                } else {
                    saveAndOpenBot(tb);
                }

            } else {
                String eventName2 = "copy_bot_utp_limit_reached";
                Bundle params2 = new Bundle();
                params2.putString("rank", String.valueOf(bot.getRank()));
                AnalyticsEvents.logEvent(context, eventName2, params2);

                view.onClose();

            }

        } else {
            // NORMAL: USER IS NOT LOGGED IN AND CANNOT COPY ANY BOT
            String eventName = "copy_bot_utp_not_logged";
            Bundle params = new Bundle();
            params.putString("rank", String.valueOf(bot.getRank()));
            AnalyticsEvents.logEvent(context, eventName, params);

            view.onInit();

        }


    }

    /**
     * The bot is stored as BotManager's selected bot first. Only then is the create screen opened
     * with all three flags set to true.
     */
    private void saveAndOpenBot(final RenteNixItem selectedBot) {

        BotManager.getInstance(context).setSelectedBot(selectedBot);
        Navigator.openCreateRenteNixWithCopy(activity, true, true, true);

    }

    public void toggleFilter() {
        filterOn = !filterOn;
        if (filterOn) {
            view.onMenuOpen();
        } else {
            view.onMenuClose();
        }
    }

    public void onStop() {
    }

    public void onRefresh() {
        view.onSubmit();

        loadActiveBots();
    }

    public void onRetry() {
        view.onSubmit();

        loadActiveBots();
    }

    /**
     * Because bots is cleared first, filterBots shows an empty list until the callback fills it
     * again.
     */
    private void loadActiveBots() {
        bots.clear();
        if (accountManager.isUserLoggedIn()) {

            view.onDone();
            view.onFinish();

            String selectedNickName = rankingUser != null ? rankingUser.getNickName() : "";

            FetchListCallback callback = new FetchListCallback() {
                @Override
                public void onListLoaded(ArrayList list, GenericError error) {
                    // On error the load ends with onKeep and onAttach, and bots stays empty.
                    if (error != null) {
                        view.onKeep();
                        view.onAttach();

                    } else if (list != null && !list.isEmpty()) {

                        // Copy buttons are enabled only when there is a bots subscription. That
                        // check runs when the result arrives, not when the load starts.
                        boolean enableCopyButton =
                                accountManager.hasBotsSubscription();
                        bots.clear();
                        bots.addAll(list);

                        ArrayList filtered = new ArrayList<>();
                        // Matching is a case-insensitive substring check on either market field.
                        // For example, the query "Eth" becomes "eth" and keeps a bot whose market
                        // or trading market contains "ETH" in any case.
                        if (searchQuery != null && !searchQuery.isEmpty()) {
                            String filterText = searchQuery.toLowerCase();
                            for (Object item : list) {
                                RenteNixItem bot = (RenteNixItem) item;
                                if (bot.getMarket().toLowerCase().contains(filterText) || bot.getTradingMarket().toLowerCase().contains(filterText)) {
                                    filtered.add(bot);
                                }
                            }
                        } else {
                            filtered.addAll(list);
                        }

                        view.onBotsFiltered(filtered, enableCopyButton);

                        // UPDATE PRICES
                        for (Object item : list) {
                            final RenteNixItem botItem = (RenteNixItem) item;
                            tickerService.loadTicker(botItem.getTradingMarket(), botItem.getMarket(), true, new TickerCallback() {
                                @Override
                                public void onResult(TickerResponse response, GenericError error) {
                                    if (error == null && response != null) {

                                        double lastBuyPrice = 0, lastSellPrice = 0;

                                        if (error == null) {
                                            lastBuyPrice = response.getAsk();
                                            lastSellPrice = response.getBid();
                                        }
                                        botItem.setAsk(lastBuyPrice);
                                        botItem.setBid(lastSellPrice);

                                        view.onBotFavorite(botItem);
                                    }
                                }
                            });
                        }

                        // onAttach is called right after the requests are sent. Price updates
                        // reach the view later, one by one and in any order.
                        view.onAttach();

                    } else {

                        // EMPTY ACTIVE BOTS LIST
                        view.onAttach();

                        String msg = context.getString(R.string.currently_no_active_bots);
                        view.showMessage(msg);
                    }
                }
            };

            BotManager.getInstance(context).loadBotsByName(selectedNickName, callback);

        } else {

            // When logged out, nothing is fetched. The view gets a message and an empty list with
            // copy disabled.
            view.onAttach();

            String msg = context.getString(R.string.login_to_see_user_active_bots);
            view.showMessage(msg);
            view.onBotsFiltered(new ArrayList(), false);

        }
    }

    /**
     * Filters the cached bots without refetching, and empty text restores the full list. Results
     * go to onBotsLoaded, while load results go to onBotsFiltered along with the copy flag. text
     * must be non-null because isEmpty is called on it directly.
     */
    public void filterBots(String text) {
        searchQuery = text;
        if (searchQuery.isEmpty()) {
            view.onBotsLoaded(bots);
        } else {
            String filterText = searchQuery.toLowerCase();
            ArrayList filtered = new ArrayList();
            for (Object item : bots) {
                RenteNixItem bot = (RenteNixItem) item;
                if (bot.getMarket().toLowerCase().contains(filterText) || bot.getTradingMarket().toLowerCase().contains(filterText)) {
                    filtered.add(bot);
                }
            }
            view.onBotsLoaded(filtered);
        }
    }
}
