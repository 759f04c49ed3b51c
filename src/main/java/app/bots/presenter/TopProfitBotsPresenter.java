/*
 * Drives the Top Profit bots screen by fetching the list BotManager returns from loadInactiveBots.
 * A load first passes a one-second debounce flag, a settings switch and a login check. It then
 * keeps the full list in bots, sends the view a copy narrowed by the current search text, and
 * requests a ticker for each bot, updating that bot in place and notifying the view once per
 * answer. Searches are served from the kept list without fetching. Copying a bot runs through
 * login, subscription, template, slot and API-key checks, each failing check ending in its own
 * view call, before the bot is stored as selected and the creation screen opens.
 */
package app.bots.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.bots.BotManager;
import app.bots.view.BotSummaryListener;
import app.callbacks2.TickerCallback;
import callbacks3.FetchListCallback;
import app.chart.service.OrdersInteractor;
import app.core.AppSettings;
import app.navigation.Navigator;
import app.util.AnalyticsEvents;

import java.util.ArrayList;
import java.util.Collections;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopProfitBotsPresenter extends BasePresenter {

    //region Variables
    private BotSummaryListener view;
    private OrdersInteractor repository;
    private BillingController accountManager;

    protected Context context;
    protected MainRDActivity activity;
    protected Fragment fragment;

    /**
     * Toggled by toggleLayout; since it starts false, the first toggle opens the menu and the next
     * one closes it.
     */
    private boolean gridMode = false;
    /**
     * Null until filterBots runs; loadTopProfitBots treats null like an empty query and shows
     * every bot.
     */
    private String searchQuery;
    /**
     * Holds the unfiltered result of the most recent successful fetch. It is emptied when each
     * load begins, so filtering during a pending fetch yields nothing.
     */
    private ArrayList bots;
    /**
     * Raised when a load begins and lowered by a 1000 ms timer, independent of the fetch: a resume
     * at 0 ms followed by a scheduleReload firing at 200 ms produces only one fetch.
     */
    private boolean loadingInProgress = false;
    //endregion

    /**************************************************************************************** Init */

    public TopProfitBotsPresenter(BotSummaryListener view, Context context, MainRDActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        // The interactor and billing controller share the presenter's main-thread and io
        // schedulers, and onStop disposes both.
        this.repository = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.accountManager = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        bots = new ArrayList();
    }

    /**************************************************************************************** Methods
     * L I F E C Y C L E
     **************************************************************************************/

    public void onStart() {
        prepareView();
        syncAccount();
    }

    public void onResume() {
        loadTopProfitBots();
    }

    /** Reloads the bots after a short delay. */
    public void scheduleReload() {
        // The Handler uses the calling thread's looper; the load it posts 200 ms later is still
        // dropped if another load began less than a second earlier.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadTopProfitBots();
            }
        }, 200);
    }

    /** Releases the account manager and repository resources. */
    public void onStop() {
        accountManager.disposeResources();
        repository.dispose();
    }

    public void onDetach() {

    }

    public void onSwipeRefresh() {
        loadTopProfitBots();
    }

    public void onBotClicked(RenteNixItem bot) {
        view.onBotDelete(bot);
    }

    public void onErrorRetry() {
        view.onClearAll();
    }

    /**
     * Filters the local list of bots by coin or market.
     * @param query search string.
     */
    public void filterBots(String query) {
        // Kept so the next fetch reapplies it; a null query fails here because isEmpty is called
        // on it.
        searchQuery = query;
        if (searchQuery.isEmpty()) {
            // With no query the kept list itself goes to the view, not a copy.
            view.onBotsLoaded(bots);
        } else {
            ArrayList filteredList = new ArrayList();
            String lowerQuery = searchQuery.toLowerCase();
            for (Object o : bots) {
                RenteNixItem bot = (RenteNixItem) o;
                // Lower-cases both market fields and the query, then matches substrings: "usd"
                // keeps a bot whose trading market is "USDT". Both getters must return non-null
                // strings.
                if (bot.getTradingMarket().toLowerCase().contains(lowerQuery)
                        || bot.getMarket().toLowerCase().contains(lowerQuery)) {
                    filteredList.add(bot);
                }
            }
            view.onBotsLoaded(filteredList);
        }
    }

    /** Toggles the grid mode and opens or closes the menu accordingly. */
    public void toggleLayout() {
        gridMode = !gridMode;
        if (gridMode) {
            view.onMenuOpen();
        } else {
            view.onMenuClose();
        }
    }

    /**
     * Opens the chart of the bot if its exchange is supported.
     * @param bot bot item.
     */
    public void openBotChart(RenteNixItem bot) {
        // Unsupported exchanges return quietly without telling the view.
        if (!bot.isExchangeSupported()) return;
        Navigator.openJalneBexRD2(activity, bot.getTradingMarket(), bot.getMarket(), bot.getMarketType());
    }

    /**
     * Starts copying the selected bot after checking login, purchase,
     * remaining bot slots and API key eligibility.
     *
     * @param bot The selected bot to copy.
     */
    public void onCopyBotClicked(RenteNixItem bot) {
        // Each check that fails logs or notifies and returns, so later checks run only when every
        // earlier one passed.
        if (accountManager.isLoggedIn()) {
            if (!accountManager.hasBotsSubscription()) {
                Bundle params = new Bundle();
                params.putString("rank", String.valueOf(bot.getRank()));
                AnalyticsEvents.logEvent(context, "copy_bot_tp_not_purchased", params);
                view.onWait();
                return;
            }
            if (!BotManager.getInstance(context).isAllowTemplates()) {
                view.onRefresh3();
                return;
            }
            // When BotManager reports zero or fewer, the limit event is logged with the rank and
            // the view's onClose ends the flow.
            if (BotManager.getInstance(context).getActiveBotCount() <= 0) {
                Bundle params = new Bundle();
                params.putString("rank", String.valueOf(bot.getRank()));
                AnalyticsEvents.logEvent(context, "copy_bot_tp_limit_reached", params);
                view.onClose();
                return;
            }

            // API keys must be eligible for extra bots
            if (accountManager.hasApiKeys() && accountManager.requiresEligibleApiKeys()) {
                // This check applies only when keys are stored and the controller demands eligible
                // keys; eligibility is decided by the keys' exchange.
                String brokerType = accountManager.getApiKeysExchange();
                if (!accountManager.isEligibleForExtraBots(brokerType)) {
                    view.showError(context.getString(R.string.api_keys_not_eligible_extra_bots_error));
                    return;
                }
            }

            // Logged before the exchange check, so the event with rank and bot key is recorded
            // even for a bot whose exchange is unsupported.
            Bundle params = new Bundle();
            params.putString("rank", String.valueOf(bot.getRank()));
            params.putString("botKey", bot.getBotKey());
            AnalyticsEvents.logEvent(context, "copy_bot_tp_not", params);

            if (!bot.isExchangeSupported()) {
                // Two exchange codes, compared ignoring case, map to display names; any other code
                // reaches the view as an empty string.
                String accountName = "";
                if (bot.getExchangeCode().equalsIgnoreCase("BNC")) {
                    accountName = "Binance";
                } else if (bot.getExchangeCode().equalsIgnoreCase("BTX")) {
                    accountName = "Bittrex";
                }
                view.onBotRenamed(accountName);
                return;
            }
            saveAndOpenBot(bot);
        } else {
            // Logged-out users get their own analytics event with the rank, then the view's
            // onInit.
            Bundle params = new Bundle();
            params.putString("rank", String.valueOf(bot.getRank()));
            AnalyticsEvents.logEvent(context, "copy_bot_tp_not_logged", params);
            view.onInit();
        }
    }

    /**************************************************************************************** Methods
     * L O G I C
     **************************************************************************************/

    private void syncAccount() {
        // A purchase sync happens only when logged in and when the controller says one is due;
        // null is passed as the second argument of both calls.
        if (accountManager.isLoggedIn()) {
            if (accountManager.shouldSyncPurchases()) {
                accountManager.purchaseBot(activity, null);
                accountManager.purchaseBotPack1(activity, null);
            }
        }
    }

    private void prepareView() {
    }

    private void saveAndOpenBot(RenteNixItem item) {
        // The bot is saved on the BotManager singleton before the creation screen is opened.
        BotManager.getInstance(context).setSelectedBot(item);
        Navigator.openCreateRenteNix(activity, true, true);
    }

    /**
     * Fetches the top bots, shows them filtered by the current query
     * and then loads the ticker of each bot.
     */
    private void loadTopProfitBots() {
        if (loadingInProgress) {
            return;
        }
        loadingInProgress = true;
        // This timer lowers the flag after one second whether the fetch has finished or not.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingInProgress = false;
            }
        }, 1000);
        view.onSubmit();
        // Emptied before fetching, so any search run while waiting sees no bots.
        bots.clear();
        // When settings disable the feature, the view is given an empty list with both flags false
        // and nothing is fetched.
        if (AppSettings.getInstance(activity).isTopProfitBotsDisabled()) {
            view.onAttach();
            view.showMessage("Top Profit bots currently not available");
            view.onSummaryLoaded(new ArrayList<>(), false, false);
            return;
        }

        if (accountManager.isLoggedIn()) {
            view.onDone();
            view.onFinish();
            // searchQuery is read when this callback runs, so text typed while waiting is applied
            // to the new list.
            BotManager.getInstance(context).loadInactiveBots(new FetchListCallback() {
                @Override
                public void onListLoaded(ArrayList list, GenericError error) {
                    // On error the list stays empty and no message text is shown; the view only
                    // receives onKeep and onAttach.
                    if (error != null) {
                        view.onKeep();
                        view.onAttach();
                    } else {
                        if (list != null && !list.isEmpty()) {
                            boolean isAllowed = accountManager.hasBotsSubscription();
                            boolean isAutoStart = BotManager.getInstance(context).isAutoStart();
                            // Without a subscription and with auto start off, the list is reversed
                            // in place before being stored or filtered: X, Y, Z is kept, shown and
                            // priced as Z, Y, X.
                            if (!isAllowed && !isAutoStart) {
                                Collections.reverse(list);
                            }
                            // Emptied again so that bots reflects only this response, even if
                            // another response was stored after this load began.
                            bots.clear();
                            bots.addAll(list);
                            // Repeats the filterBots match; the unfiltered list is what bots
                            // keeps.
                            ArrayList filteredList = new ArrayList();
                            if (searchQuery != null && !searchQuery.isEmpty()) {
                                String lowerQuery = searchQuery.toLowerCase();
                                for (Object o : list) {
                                    RenteNixItem bot = (RenteNixItem) o;
                                    if (bot.getTradingMarket().toLowerCase().contains(lowerQuery)
                                            || bot.getMarket().toLowerCase().contains(lowerQuery)) {
                                        filteredList.add(bot);
                                    }
                                }
                            } else {
                                filteredList.addAll(list);
                            }
                            boolean showCopy = BotManager.getInstance(context).isAllowTemplates();
                            view.onSummaryLoaded(filteredList, isAllowed, showCopy);
                            // Every fetched bot gets a ticker request, including those hidden by
                            // the search, so their prices are already set when the search is
                            // cleared.
                            for (Object o : list) {
                                RenteNixItem bot = (RenteNixItem) o;
                                repository.loadTicker(bot.getMarket(), bot.getTradingMarket(), true, new TickerCallback() {
                                    @Override
                                    public void onResult(TickerResponse tickerModel, GenericError error) {
                                        // Errors and null responses leave the bot unchanged and
                                        // send nothing to the view.
                                        if (error != null || tickerModel == null) {
                                            return;
                                        }
                                        double last = 0, bid = 0;
                                        if (error == null) {
                                            last = tickerModel.getAsk();
                                            bid = tickerModel.getBid();
                                        }
                                        // The item is changed in place; it is the same object held
                                        // in bots and in the list passed to the view, so both see
                                        // the new ask and bid.
                                        bot.setAsk(last);
                                        bot.setBid(bid);
                                        view.onBotFavorite(bot);
                                    }
                                });
                            }
                            // Runs as soon as the requests are sent, before any ticker answer has
                            // arrived.
                            view.onAttach();
                        } else {
                            // A successful but empty or null response shows a message and sends no
                            // summary to the view.
                            view.onAttach();
                            view.showMessage("Top Profit bots not available right now");
                        }
                    }
                }
            });
        } else {
            // Without login the view gets a message and an empty summary with both flags false.
            view.onAttach();
            view.showMessage("Please login to see the Top Profit bots");
            view.onSummaryLoaded(new ArrayList<>(), false, false);
        }
    }
}
