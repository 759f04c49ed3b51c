/*
 * Shows other users' ranked bots for the selected ranking. loadRanking stores the ranking chosen
 * in BotManager. loadBots, reached through swipe refresh and retry, fetches that ranking's bots,
 * keeps the full list in bots, and shows the subset matching the current search text. It then
 * fetches a ticker for each bot to fill in ask and bid. filterBots re-filters the stored list
 * without a new request, and loadBots reuses the same text. onCopyClick checks login, purchase,
 * slots and API key before copying a bot into the create screen, and logs an analytics event on
 * every path except the ineligible-key error.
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
import app.bots.view.BotMenuCallbacks;
import app.callbacks2.TickerCallback;
import callbacks3.FetchListCallback;
import app.chart.service.OrdersInteractor;
import app.navigation.Navigator;
import app.util.AnalyticsEvents;

import java.util.ArrayList;
import java.util.Iterator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RankingUserBotsPresenter extends BasePresenter {

    protected Context context;
    protected RankingUserBotsRDActivity activity;
    protected Fragment fragment;

    private BotMenuCallbacks view;
    private BillingController sessionManager;
    private OrdersInteractor repository;
    /**
     * Toggled by toggleView to switch the view's menu between open and closed.
     */
    private boolean showProfit = false;
    private ArrayList bots;
    /**
     * Null until filterBots runs; null or empty means no filtering in loadBots.
     */
    private String searchQuery;

    /**
     * Set by loadRanking and passed unchanged to loadRankingBots, so loadRanking has to run before
     * any refresh.
     */
    private UserRankingItem userRanking;

    public RankingUserBotsPresenter(BotMenuCallbacks view, Context context, RankingUserBotsRDActivity activity, Fragment fragment, String sort, boolean desc) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;

        this.repository = new OrdersInteractor(
                AndroidSchedulers.mainThread(),
                Schedulers.io(),
                context
        );
        this.sessionManager = new BillingController(
                AndroidSchedulers.mainThread(),
                Schedulers.io(),
                context
        );

        bots = new ArrayList();
    }

    private void syncAccount() {
        if (sessionManager.isLoggedIn() &&
                sessionManager.hasPendingPurchase()) {

            sessionManager.purchaseBot(activity, null);
            sessionManager.purchaseBotPack1(activity, null);
        }
    }

    private void prepareLoad() {

    }

    private void loadBots() {
        bots.clear();
        if (sessionManager.isLoggedIn()) {
            view.onDone();
            view.onFinish();

            BotManager.getInstance(context).loadRankingBots(userRanking, new FetchListCallback() {
                @Override
                public void onListLoaded(ArrayList botItems, GenericError error) {
                    // On an error the view gets onKeep and onAttach, and bots stays empty from the
                    // clear above.
                    if (error != null) {
                        view.onKeep();
                        view.onAttach();
                    } else {
                        if (botItems == null || botItems.isEmpty()) {
                            view.onAttach();
                            String message = context.getString(R.string.currently_no_active_bots);
                            view.showMessage(message);
                        } else {
                            boolean isPlusPlan = sessionManager.isUtaPurchased();
                            // bots keeps every loaded bot, unfiltered, so filterBots can narrow it
                            // later without reloading.
                            bots.clear();
                            bots.addAll(botItems);

                            ArrayList filteredBots = new ArrayList();

                            if (searchQuery == null || searchQuery.isEmpty()) {
                                filteredBots.addAll(botItems);
                            } else {
                                // Case-insensitive substring match on symbol or market. The query
                                // "eth" keeps a bot whose symbol is "ETH" and any bot whose market
                                // contains "eth".
                                String symbol = searchQuery.toLowerCase();
                                Iterator<RenteNixItem> it = botItems.iterator();
                                while (it.hasNext()) {
                                    RenteNixItem bot = it.next();
                                    if (bot.getSymbol().toLowerCase().contains(symbol)
                                            || bot.getMarket().toLowerCase().contains(symbol)) {
                                        filteredBots.add(bot);
                                    }
                                }
                            }

                            // The view gets the filtered subset, but tickers below are requested
                            // for every loaded bot, including ones the filter hides.
                            view.onBotsFiltered(filteredBots, isPlusPlan);

                            Iterator<RenteNixItem> it = botItems.iterator();
                            while (it.hasNext()) {
                                RenteNixItem bot = it.next();

                                // Passes getMarket() then getSymbol() as the pair.
                                repository.loadTicker(bot.getMarket(), bot.getSymbol(), true, new TickerCallback() {
                                    @Override
                                    public void onResult(TickerResponse tickerResponse, GenericError error) {
                                        if (error == null && tickerResponse != null) {
                                            double buy = 0;
                                            double sell = 0;

                                            if (error == null) {
                                                // The ticker's ask is stored as the bot's ask and
                                                // its bid as the bot's bid before the row is
                                                // redrawn.
                                                buy = tickerResponse.getAsk();
                                                sell = tickerResponse.getBid();
                                            }

                                            bot.setAsk(buy);
                                            bot.setBid(sell);
                                            view.onBotFavorite(bot);
                                        }
                                    }
                                });
                            }
                            view.onAttach();
                        }
                    }
                }
            });
        } else {
            view.onAttach();
            String message = context.getString(R.string.login_to_see_user_active_bots);
            view.showMessage(message);
            // Logged-out users get an empty list with the plus-plan flag false.
            view.onBotsFiltered(new ArrayList(), false);
        }
    }

    /**
     * Only stores the ranking and retries pending purchases; the bot list itself is fetched by
     * onSwipeRefresh or onRetryClick.
     */
    public void loadRanking() {
        userRanking = BotManager.getInstance(context).getSelectedRanking();

        prepareLoad();
        syncAccount();
    }

    public void releaseResources() {
        sessionManager.disposeResources();
        repository.dispose();
    }

    public void showBotDetail(RenteNixItem bot) {
        view.onBotDelete(bot);
    }

    public void openTraderProfile(RenteNixItem bot) {
        // Bots not available on the user's exchange do nothing on tap.
        if (bot.isAvailableOnExchange() == false) {
            return;
        }
        Navigator.openJalneBexRD2(activity, bot.getSymbol(), bot.getMarket(), bot.getTradingMode());
    }

    /**
     * Stores the bot as BotManager's selected bot, then opens the create screen with three true
     * flags.
     */
    private void copyBot(RenteNixItem bot) {
        BotManager.getInstance(context).setSelectedBot(bot);
        Navigator.openCreateRenteNixWithCopy(activity, true, true, true);
    }

    /**
     * The checks run in order: login, then purchase, then active bot count, then the key check for
     * limited extra bots. Each outcome ends in exactly one view call or a copy.
     */
    public void onCopyClick(RenteNixItem item) {
        if (sessionManager.isLoggedIn()) {
            if (!sessionManager.isUtaPurchased()) {
                Bundle params = new Bundle();
                params.putString("rank", String.valueOf(item.getRank()));
                AnalyticsEvents.logEvent(context, "copy_bot_uta_not_purchased", params);
                view.onWait();
            } else if (BotManager.getInstance(context).getActiveBotCount() <= 0) {
                Bundle params = new Bundle();
                params.putString("rank", String.valueOf(item.getRank()));
                AnalyticsEvents.logEvent(context, "copy_bot_uta_limit_reached", params);
                view.onClose();
            } else if (sessionManager.isApiKeyConnected() && sessionManager.isExtraBotsLimited()) {
                String key = sessionManager.getApiKeyName();
                if (!sessionManager.canUseBrokerType(key)) {
                    String message = context.getString(R.string.api_keys_not_eligible_extra_bots_error);
                    view.showError(message);
                } else {
                    Bundle params = new Bundle();
                    params.putString("rank", String.valueOf(item.getRank()));
                    params.putString("botKey", String.valueOf(item.getBotKey()));
                    AnalyticsEvents.logEvent(context, "copy_bot_uta", params);
                    // For a bot the user's exchange lacks, the view gets a display name for the
                    // bot's exchange code instead of a copy. Unrecognised codes give an empty
                    // name.
                    if (item.isAvailableOnExchange() == false) {
                        String exchangeName = "";
                        if (item.getExchange().equalsIgnoreCase("BNC")) {
                            exchangeName = "Binance";
                        } else if (item.getExchange().equalsIgnoreCase("BTX")) {
                            exchangeName = "Bittrex";
                        }
                        view.onBotRenamed(exchangeName);
                    } else {
                        copyBot(item);
                    }
                }
            } else {
                Bundle params = new Bundle();
                params.putString("rank", String.valueOf(item.getRank()));
                params.putString("botKey", String.valueOf(item.getBotKey()));
                AnalyticsEvents.logEvent(context, "copy_bot_uta", params);
                if (item.isAvailableOnExchange() == false) {
                    String exchangeName = "";
                    if (item.getExchange().equalsIgnoreCase("BNC")) {
                        exchangeName = "Binance";
                    } else if (item.getExchange().equalsIgnoreCase("BTX")) {
                        exchangeName = "Bittrex";
                    }
                    view.onBotRenamed(exchangeName);
                } else {
                    copyBot(item);
                }
            }
        } else {
            Bundle params = new Bundle();
            params.putString("rank", String.valueOf(item.getRank()));
            AnalyticsEvents.logEvent(context, "copy_bot_uta_not_logged", params);
            view.onInit();
        }
    }

    public void toggleView() {
        showProfit = !showProfit;

        if (showProfit) {
            view.onMenuOpen();
        } else {
            view.onMenuClose();
        }
    }

    public void onFilterClick() {
        view.onClearAll();
    }

    public void onPageSelected() {

    }

    public void onSwipeRefresh() {
        view.onSubmit();
        loadBots();
    }

    public void onRetryClick() {
        view.onSubmit();
        loadBots();
    }

    /**
     * Empty text shows the whole stored list; otherwise it applies the same symbol-or-market match
     * as loadBots. It filters bots, which holds the last successful load.
     */
    public void filterBots(String symbol) {
        searchQuery = symbol;
        if (symbol.isEmpty()) {
            view.onBotsLoaded(bots);
        } else {
            ArrayList filteredBots = new ArrayList();
            symbol = searchQuery.toLowerCase();
            Iterator<RenteNixItem> it = bots.iterator();
            while (it.hasNext()) {
                RenteNixItem bot = it.next();
                if (bot.getSymbol().toLowerCase().contains(symbol)
                        || bot.getMarket().toLowerCase().contains(symbol)) {
                    filteredBots.add(bot);
                }
            }
            view.onBotsLoaded(filteredBots);
        }
    }
}
