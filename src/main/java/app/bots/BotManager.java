/*
 * Acts as a single shared entry point for trading bots. Each load or lifecycle action goes to
 * TradingBotsRepository when AppSettings enables v2 bots, and to BotFirebaseRepository otherwise.
 * Loaded lists pass through repository callbacks that either enrich each bot (link group, expanded
 * state, quote-based quantity) or assign ranks and locks from plan limits, and then reach the
 * caller's callback. Closing positions sends trades through OrdersInteractor, using broker
 * credentials read from AppSettings, and parseBotFromUrl builds a new bot from a createbot deep
 * link. The expanded-bot ids, the initialized flag and the slot counters written by loadBots are
 * shared across calls, so getInstance must come first and the counters only mean something after a
 * load.
 */
package app.bots;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalvelio.forbittrex.modules.bots.domain.model.BotTemplateItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixOperationItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.UserRankingItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.markets.domain.model.LinkGroup;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerCreateRenteNixResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.repository.FirebaseUpdatesRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;

import app.base.SchedulerPair;
import app.bots2.BotFirebaseRepository;
import app.bots2.TradingBotsRepository;
import app.callbacks2.TradeResultCallback;
import app.chart.service.OrdersInteractor;
import app.core.AppSettings;
import app.core.PurchaseManager;
import app.util.MarketFormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import callbacks3.BotCreateCallback;
import callbacks3.BotEventListener;
import callbacks3.BotResultCallback;
import callbacks3.DeleteCallback;
import callbacks3.FavoritesCallback;
import callbacks3.FetchListCallback;
import callbacks3.RemoveCallback;
import callbacks3.SaveCallback;
import callbacks3.UpdateCallback;

import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Extends SchedulerPair to inherit the two scheduler fields used by the Rx chains in createBot and
 * startBot. Instances come only from getInstance, because the constructor is private.
 */
public class BotManager extends SchedulerPair {

    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    /**
     * Built by initTradeService. Used to compute order quantities while bots load and to send
     * closing trades in closeBotPositions.
     */
    private OrdersInteractor tradeService;
    /**
     * Gathers the Rx subscriptions opened by createBot and by the group-bot branch of startBot.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Despite its name, it holds BotEventListener objects. addListener and removeListener manage
     * it and never add the same listener twice.
     */
    private ArrayList selectedBots = new ArrayList();
    /**
     * Ids of bots shown expanded. On the first load with auto-start active, every loaded bot id is
     * added. After that, updateRunningBot keeps the list in step with the UI, and a pending bots
     * reset clears it.
     */
    private ArrayList runningBotIds;

    private RenteNixItem selectedBot = null;
    private BotTemplateItem selectedTemplate = null;
    private UserRankingItem selectedRanking;

    private static BotManager instance;

    /**
     * v2 bot count: loadBots resets it to 0 and then sets it to the loaded size, and createBot
     * adds one per v2 creation.
     */
    private int operationCount = 0;
    /**
     * Legacy bot count: loadBots resets it to 0 and BotLoadCallback sets it to the loaded size.
     * createBot compares it with the extra bots limit to choose the flag passed to addRenteNix.
     */
    private int createdCount = 0;
    /**
     * Whether the auto-start expansion has already run. The three loaders that expand bots share
     * this flag, so whichever of them finishes first with a non-null list consumes the auto-start.
     */
    private boolean initialized = false;
    /**
     * Deep link read by parseBotFromUrl. It starts as "" and clearRequestUrl sets it to null;
     * parseBotFromUrl returns null in both cases.
     */
    private String requestUrl = "";
    private boolean loading = false;
    private boolean rankingFlag = false;

    /**
     * Passes the two schedulers to SchedulerPair. getInstance supplies the Android main thread
     * first and Schedulers.io second.
     */
    private BotManager(Scheduler subscS, Scheduler observeS) {
        super(subscS, observeS);

        requestUrl = "";
        runningBotIds = new ArrayList();
    }

    /**
     * Must run after context is assigned, because OrdersInteractor receives that context.
     * getInstance keeps that order.
     */
    private void initTradeService() {
        tradeService = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
    }

    /**
     * Lazily creates the singleton on the first call. Only that first call's Context is stored;
     * later calls return the existing instance and ignore their argument. The check is not
     * synchronized, so it relies on callers using one thread.
     */
    public static BotManager getInstance(Context context) {
        if (instance == null) {
            instance = new BotManager(AndroidSchedulers.mainThread(), Schedulers.io());
            instance.context = context;
            instance.initTradeService();
        }

        return instance;
    }

    /**
     * Parses the link-groups setting as entries separated by ';', each with fields separated by
     * '#'. For example, "g1#Main#ic1;bad" yields two groups: the first has id g1, name Main and
     * icon ic1, and the second is an empty LinkGroup. A null or empty setting yields an empty
     * list.
     */
    public ArrayList getLinkGroups() {
        ArrayList retValue = new ArrayList();
        String groupsUrl = AppSettings.getInstance(context).getLinkGroupsConfig();
        if (groupsUrl == null || groupsUrl.isEmpty()) {
            return retValue;
        }
        String[] groups = groupsUrl.split(";");
        for (String groupText : groups) {
            String[] groupItems = groupText.split("#");
            LinkGroup linkGroup = new LinkGroup();
            // Entries with fewer than three fields are still added, but with nothing set, so list
            // positions match the entry order of the setting. Fields after the third are ignored.
            if (groupItems.length > 2) {
                linkGroup.setId(groupItems[0]);
                linkGroup.setName(groupItems[1]);
                linkGroup.setIcon(groupItems[2]);
            }
            retValue.add(linkGroup);
        }
        return retValue;
    }

    /**
     * The v2 flag decides which limit setting applies. loadBots uses this value to work out the
     * remaining slots.
     */
    public int getBotLimit() {
        if (AppSettings.getInstance(context).isBotsV2Enabled()) {
            return AppSettings.getInstance(context).getBotsV2Limit();
        }
        return AppSettings.getInstance(context).getBotsLimit();
    }

    /**
     * Returns the counter that loadBots stores, not a live count: the bot limit minus the bots
     * loaded. For example, with limit 10 and 4 loaded bots it returns 6. Before any load finishes
     * it holds the full limit, which loadBots writes up front.
     */
    public int getActiveBotCount() {
        if (AppSettings.getInstance(context).isBotsV2Enabled()) {
            return TradingBotsRepository.getInstance(context).getRetryCount();
        }
        return BotFirebaseRepository.getInstance(context).getPendingCount();
    }

    /**
     * Returns the ranking counter that legacy loadBots maintains: getMaxRankingBots minus the
     * loaded bots marked as from ranking. It is set to the full maximum before the load finishes.
     */
    public int getTotalBotCount() {
        return BotFirebaseRepository.getInstance(context).getRankingPendingCount();
    }

    public ArrayList getBotTemplates() {
        return BotFirebaseRepository.getInstance(context).loadTemplates();
    }

    public BotTemplateItem getBotTemplate(String templateName, boolean basicPlan) {
        return BotFirebaseRepository.getInstance(context).findTemplateByName(templateName, basicPlan);
    }

    /**
     * Ranks the repository's v2 bot list from 1 and locks each rank by plan limits. Example with
     * planLimit 3, paidLimit 2, viewLimit 4 and trading not blocked: rank 1 is unlocked, ranks 2
     * to 4 are locked because paidLimit <= rank, and the fifth bot gets rank 5 and a lock but is
     * not returned. A null list yields an empty list plus the repository's error.
     */
    public void loadActiveBots(FetchListCallback callback) {
        BotFirebaseRepository.getInstance(context).fetchTbV2Bots(new BotFirebaseRepository.BotsCallback() {
            @Override
            public void onBotsLoaded(ArrayList bots, GenericError error) {
                ArrayList retValue = new ArrayList();
                if (bots != null) {
                    int planLimit = AppSettings.getInstance(context).getActiveRankingPlanLimit();
                    int paidLimit = AppSettings.getInstance(context).getActiveRankingPaidLimit();
                    int viewLimit = AppSettings.getInstance(context).getActiveRankingViewLimit();
                    boolean tradesEnabled = isTradingEnabled();
                    // Combined with isTradingEnabled, this flag locks every rank when both are
                    // true, whatever the limits.
                    boolean tradesDisabled = AppSettings.getInstance(context).isLimitEnabled();
                    int botIndex = 1;
                    for (int botCounter = 0; botCounter < bots.size(); botCounter++) {
                        RenteNixItem botItem = (RenteNixItem)bots.get(botCounter);
                        // A paidLimit of 0 or less turns off the paid check. For example, with
                        // planLimit 3 and paidLimit 0, ranks 1 to 3 stay unlocked.
                        if (botIndex > planLimit || (paidLimit > 0 && paidLimit <= botIndex) || (tradesEnabled && tradesDisabled)) {
                            botItem.setLocked(true);
                        } else {
                            botItem.setLocked(false);
                        }
                        botItem.setRank(botIndex);

                        // The break comes after setLocked and setRank, so the first bot beyond
                        // viewLimit is changed but left out. The result therefore holds at most
                        // viewLimit bots.
                        if (botIndex > viewLimit) {
                            break;
                        }

                        retValue.add(botItem);
                        botIndex++;
                    }
                }

                if (callback != null) {
                    callback.onListLoaded(retValue, error);
                }
            }
        });
    }

    /**
     * Uses the same ranking and locking as loadActiveBots, but on the main bots list. It reads the
     * inactive-ranking limits and uses isAllowTemplates instead of isLimitEnabled as the flag that
     * locks every rank.
     */
    public void loadInactiveBots(FetchListCallback callback) {
        BotFirebaseRepository.getInstance(context).fetchMainBots(new BotFirebaseRepository.BotsCallback() {
            @Override
            public void onBotsLoaded(ArrayList bots, GenericError error) {
                ArrayList retValue = new ArrayList();
                if (bots != null) {
                    int planLimit = AppSettings.getInstance(context).getInactiveRankingPlanLimit();
                    int paidLimit = AppSettings.getInstance(context).getInactiveRankingPaidLimit();
                    int viewLimit = AppSettings.getInstance(context).getInactiveRankingViewLimit();
                    boolean tradesEnabled = isTradingEnabled();
                    boolean tradesDisabled = AppSettings.getInstance(context).isAllowTemplates();
                    int botIndex = 1;
                    for (int botCounter = 0; botCounter < bots.size(); botCounter++) {
                        RenteNixItem botItem = (RenteNixItem)bots.get(botCounter);
                        if (botIndex > planLimit || (paidLimit > 0 && paidLimit <= botIndex) || (tradesEnabled && tradesDisabled)) {
                            botItem.setLocked(true);
                        } else {
                            botItem.setLocked(false);
                        }
                        botItem.setRank(botIndex);

                        if (botIndex > viewLimit) {
                            break;
                        }

                        retValue.add(botItem);
                        botIndex++;
                    }
                }

                if (callback != null) {
                    callback.onListLoaded(retValue, error);
                }
            }
        });
    }

    /**
     * Loads the user's own bots and resets the slot counters before the fetch, so the count
     * getters report the full limit until the callback corrects them. The v2 path handles the
     * result inline. The legacy path chains BotLoadCallback and, when extra bots are enabled,
     * ReloadCallback. The caller gets an empty list if the repository returns null.
     */
    public void loadBots(FetchListCallback callback) {
        ArrayList retValue = new ArrayList();

        if (AppSettings.getInstance(context).isBotsV2Enabled()) {
            operationCount = 0;
            int pendingCount = BotManager.getInstance(context).getBotLimit();
            // Seeds the remaining-slot counter with the whole limit. It is replaced by limit minus
            // loaded bots once the list arrives.
            TradingBotsRepository.getInstance(context).setRetryCount(pendingCount);
            TradingBotsRepository.getInstance(context).loadActiveBots(new TradingBotsRepository.BotsCallback() {
                @Override
                public void onBotsLoaded(ArrayList bots, GenericError error2) {
                    if (bots != null) {
                        boolean autoStartActive = AppSettings.getInstance(context).isAutoStartActive();
                        // A pending reset, such as one requested elsewhere, clears the flag, the
                        // expanded ids and initialized, so the auto-start expansion below runs
                        // again on this load.
                        if (AppSettings.getInstance(context).isBotsResetPending()) {
                            AppSettings.getInstance(context).setBotsResetPending(false);
                            initialized = false;
                            runningBotIds.clear();
                        }
                        for (int botIdx = 0; botIdx < bots.size(); botIdx++) {
                            RenteNixItem tempBot = (RenteNixItem)bots.get(botIdx);

                            String rankingUser = tempBot.getLinkGroupId();
                            if (rankingUser != null) {
                                tempBot.setLinkGroup(findLinkGroup(rankingUser));
                            }

                            String botKey = tempBot.getBotId();
                            // Only on the first load after start or a reset, and only with
                            // auto-start active, does every bot id become expanded. Later loads
                            // respect what updateRunningBot recorded.
                            if (!initialized && autoStartActive && !runningBotIds.contains(botKey)) {
                                runningBotIds.add(botKey);
                            }

                            if (runningBotIds.contains(botKey)) {
                                tempBot.setExpanded(true);
                            } else {
                                tempBot.setExpanded(false);
                            }

                            // A bot with a single operation is always shown expanded, overriding
                            // the running-id check just above.
                            if (tempBot.getOperationItems().size() == 1) {
                                tempBot.setExpanded(true);
                            }

                            // For operations whose amount is in quote currency, the quantity is
                            // the amount divided by the order price, with the last digit rounded
                            // up. The two digit counts come from tradeService for the bot's mode
                            // and symbol. For example, amount 100 at price 25 gives 4 before
                            // rounding.
                            int priceDigits = tradeService.getOrderCount(tempBot.getTradingMode(), tempBot.getSymbol());
                            for (int opIdx = 0; opIdx < tempBot.getOperationItems().size(); opIdx++) {
                                RenteNixOperationItem firstOp = tempBot.getOperationItems().get(opIdx);
                                if (firstOp.isAmountInQuote()) {
                                    int lastDigits = tradeService.calculateLastPrice(tempBot.getTradingMode(), tempBot.getSymbol(), firstOp.getOrderAmount(), tempBot.getLeverage());
                                    firstOp.setQuantity(MarketFormatUtils.roundLastDigitUp(firstOp.getOrderAmount() / firstOp.getOrderPrice(), priceDigits, lastDigits));
                                }
                            }
                        }

                        // Set only after all bots are processed, so every bot in this first list
                        // gets the auto-start treatment.
                        if (!initialized) {
                            initialized = true;
                        }
                    }

                    if (bots != null) {
                        operationCount = bots.size();
                        // Example: limit 10 with 7 loaded bots leaves a retry count of 3 for
                        // getActiveBotCount.
                        int remaining = BotManager.getInstance(context).getBotLimit() - bots.size();
                        TradingBotsRepository.getInstance(context).setRetryCount(remaining);
                    }

                    // If the repository returns null bots, the callback gets an empty list.
                    if (bots != null) {
                        retValue.addAll(bots);
                    }
                    if (callback != null) {
                        callback.onListLoaded(retValue, error2);
                    }
                }
            });
        } else {
            // Legacy counters are seeded with the full bot limit and the full ranking maximum.
            // BotLoadCallback then lowers them by what was loaded.
            createdCount = 0;
            int pendingCount = BotManager.getInstance(context).getBotLimit();
            BotFirebaseRepository.getInstance(context).setPendingCount(pendingCount);
            int maxCount = AppSettings.getInstance(context).getMaxRankingBots();
            BotFirebaseRepository.getInstance(context).setRankingPendingCount(maxCount);
            BotFirebaseRepository.getInstance(context).fetchUserBots(new BotLoadCallback(this, retValue, callback), false);
        }

    }

    /**
     * First stage of the legacy load. It enriches the user's bots just as the v2 path does, also
     * counts bots from ranking, updates both slot counters, and either answers the caller or
     * chains ReloadCallback for the extra bots. It holds the shared result list that later stages
     * append to.
     */
    private static class BotLoadCallback implements BotFirebaseRepository.BotsCallback {
        final BotManager manager;
        final ArrayList results;
        final FetchListCallback callback;

        BotLoadCallback(BotManager manager, ArrayList results, FetchListCallback callback) {
            this.manager = manager;
            this.results = results;
            this.callback = callback;
        }

        @Override
        public void onBotsLoaded(ArrayList bots2, GenericError error2) {
            int rankingBots = 0;
            if (bots2 != null) {
                boolean autoStartActive = AppSettings.getInstance(manager.context).isAutoStartActive();
                if (AppSettings.getInstance(manager.context).isBotsResetPending()) {
                    AppSettings.getInstance(manager.context).setBotsResetPending(false);
                    manager.initialized = false;
                    manager.runningBotIds.clear();
                }
                for (int botIdx = 0; botIdx < bots2.size(); botIdx++) {
                    RenteNixItem tempBot = (RenteNixItem) bots2.get(botIdx);
                    String rankingUser = tempBot.getLinkGroupId();
                    if (rankingUser != null) {
                        tempBot.setLinkGroup(manager.findLinkGroup(rankingUser));
                    }

                    // The bots counted here reduce the ranking counter read by getTotalBotCount.
                    // For example, a maximum of 5 with 2 ranking bots leaves 3.
                    if (tempBot.isFromRanking()) {
                        rankingBots++;
                    }
                    String botKey = tempBot.getBotId();
                    if (!manager.initialized && autoStartActive && !manager.runningBotIds.contains(botKey)) {
                        manager.runningBotIds.add(botKey);
                    }

                    if (manager.runningBotIds.contains(botKey)) {
                        tempBot.setExpanded(true);
                    } else {
                        tempBot.setExpanded(false);
                    }

                    if (tempBot.getOperationItems().size() == 1) {
                        tempBot.setExpanded(true);
                    }

                    int priceDigits = manager.tradeService.getOrderCount(tempBot.getTradingMode(), tempBot.getSymbol());
                    for (int opIdx = 0; opIdx < tempBot.getOperationItems().size(); opIdx++) {
                        RenteNixOperationItem firstOp = tempBot.getOperationItems().get(opIdx);
                        if (firstOp.isAmountInQuote()) {
                            int lastDigits = manager.tradeService.calculateLastPrice(tempBot.getTradingMode(), tempBot.getSymbol(), firstOp.getOrderAmount(), tempBot.getLeverage());
                            firstOp.setQuantity(MarketFormatUtils.roundLastDigitUp(firstOp.getOrderAmount() / firstOp.getOrderPrice(), priceDigits, lastDigits));
                        }
                    }
                }

                if (!manager.initialized) {
                    manager.initialized = true;
                }
            }

            if (bots2 != null) {
                // Counters are only updated when the list is non-null. After a failed fetch they
                // keep the full values seeded by loadBots.
                manager.createdCount = bots2.size();
                int remaining = BotManager.getInstance(manager.context).getBotLimit() - bots2.size();
                BotFirebaseRepository.getInstance(manager.context).setPendingCount(remaining);
                int rankingRemaining = AppSettings.getInstance(manager.context).getMaxRankingBots() - rankingBots;
                BotFirebaseRepository.getInstance(manager.context).setRankingPendingCount(rankingRemaining);
            }

            if (bots2 != null) {
                results.addAll(bots2);
            }

            // With extra bots enabled, the caller is only answered after the second fetch, and
            // with that fetch's error. Without them, the list goes out unsorted, in repository
            // order.
            if (AppSettings.getInstance(manager.context).isExtraBotsEnabled()) {
                BotFirebaseRepository.getInstance(manager.context).fetchUserBots(new ReloadCallback(this), true);
            } else {
                if (callback != null) {
                    callback.onListLoaded(results, error2);
                }
            }
        }
    }

    /**
     * Second legacy stage for the extra bots store. It resolves link groups but does not set
     * expansion or quantities for these bots. It then recomputes slots over the combined list and
     * sorts it.
     */
    private static class ReloadCallback implements BotFirebaseRepository.BotsCallback {
        final BotLoadCallback outer;

        ReloadCallback(BotLoadCallback outer) {
            this.outer = outer;
        }

        @Override
        public void onBotsLoaded(ArrayList bots, GenericError error) {
            if (bots != null) {
                for (int botIdx = 0; botIdx < bots.size(); botIdx++) {
                    RenteNixItem tempBot = (RenteNixItem) bots.get(botIdx);
                    String rankingUser = tempBot.getLinkGroupId();
                    if (rankingUser != null) {
                        tempBot.setLinkGroup(outer.manager.findLinkGroup(rankingUser));
                    }
                }
            }

            if (bots != null) {
                outer.results.addAll(bots);
            }
            // Counts both stages together. For example, limit 10 with 3 own bots and 2 extra bots
            // leaves 5 pending slots.
            int remaining = BotManager.getInstance(outer.manager.context).getBotLimit() - outer.results.size();
            BotFirebaseRepository.getInstance(outer.manager.context).setPendingCount(remaining);

            // Sorting happens only on this path, so the combined list is ordered by the creation
            // comparator while the single-stage list is not.
            Collections.sort(outer.results, new BotFirebaseRepository.BotCreationDiffComparator());

            if (outer.callback != null) {
                outer.callback.onListLoaded(outer.results, error);
            }
        }
    }

    /**
     * Loads the bots of one list id from the v2 repository and applies the same reset, auto-start
     * expansion and quantity rules as loadBots. Unlike loadBots, it leaves every slot counter
     * untouched.
     */
    public void loadBotsByGroup(String groupId, FetchListCallback callback) {
        ArrayList retValue = new ArrayList();
        TradingBotsRepository.getInstance(context).loadBotsForListId(groupId, new TradingBotsRepository.BotsCallback() {
            @Override
            public void onBotsLoaded(ArrayList bots, GenericError error) {
                if (bots != null) {
                    boolean autoStartActive = AppSettings.getInstance(context).isAutoStartActive();
                    if (AppSettings.getInstance(context).isBotsResetPending()) {
                        AppSettings.getInstance(context).setBotsResetPending(false);
                        initialized = false;
                        runningBotIds.clear();
                    }
                    for (int botIdx = 0; botIdx < bots.size(); botIdx++) {
                        RenteNixItem tempBot = (RenteNixItem)bots.get(botIdx);

                        String rankingUser = tempBot.getLinkGroupId();
                        if (rankingUser != null) {
                            tempBot.setLinkGroup(findLinkGroup(rankingUser));
                        }

                        String botKey = tempBot.getBotId();
                        if (!initialized && autoStartActive && !runningBotIds.contains(botKey)) {
                            runningBotIds.add(botKey);
                        }

                        if (runningBotIds.contains(botKey)) {
                            tempBot.setExpanded(true);
                        } else {
                            tempBot.setExpanded(false);
                        }

                        if (tempBot.getOperationItems().size() == 1) {
                            tempBot.setExpanded(true);
                        }

                        int priceDigits = tradeService.getOrderCount(tempBot.getTradingMode(), tempBot.getSymbol());
                        for (int opIdx = 0; opIdx < tempBot.getOperationItems().size(); opIdx++) {
                            RenteNixOperationItem firstOp = tempBot.getOperationItems().get(opIdx);
                            if (firstOp.isAmountInQuote()) {
                                int lastDigits = tradeService.calculateLastPrice(tempBot.getTradingMode(), tempBot.getSymbol(), firstOp.getOrderAmount(), tempBot.getLeverage());
                                firstOp.setQuantity(MarketFormatUtils.roundLastDigitUp(firstOp.getOrderAmount() / firstOp.getOrderPrice(), priceDigits, lastDigits));
                            }
                        }
                    }

                    if (!initialized) {
                        initialized = true;
                    }
                }

                if (bots != null) {
                    retValue.addAll(bots);
                }
                if (callback != null) {
                    callback.onListLoaded(retValue, error);
                }
            }
        });
    }

    /**
     * Loads the bots behind one ranking entry. A null entry returns without calling the callback.
     * The bot key picks the source: both stores, only the key lookup, or only the user's active
     * bots. The alias, when set, replaces the user id as the lookup key for fetchBotByKey.
     * fetchActiveBotsForUser always gets the user id.
     */
    public void loadRankingBots(final UserRankingItem entry, final FetchListCallback callback) {
        if (entry == null) {
            return;
        }

        String botKey = entry.getBotKey();
        final String rankingKey = entry.getUserId();
        String userKey;
        if (entry.getAlias() == null || entry.getAlias().isEmpty()) {
            userKey = rankingKey;
        } else {
            userKey = entry.getAlias();
        }

        boolean flagUser = false;
        boolean useV2 = false;
        // Example keys: null or "" sets only flagUser. "BYB-1" sets both flags because of the
        // dash. "BYB" sets only flagUser. "abc" sets only useV2. At least one flag is always set,
        // so one of the three branches below always runs.
        if (botKey == null || botKey.isEmpty() || botKey.contains("BYB")) {
            flagUser = true;
        }

        if ((botKey != null) && (botKey.contains("-"))) {
            useV2 = true;
        } else if ((botKey != null) && (!botKey.isEmpty()) && (!botKey.contains("BYB"))) {
            useV2 = true;
        }

        if (flagUser && useV2) {
            final ArrayList combined = new ArrayList();
            BotFirebaseRepository.getInstance(context).fetchBotByKey(new RankingBotsCallback(this, combined, callback, rankingKey), userKey);
        } else if (flagUser) {
            BotFirebaseRepository.getInstance(context).fetchBotByKey(new BotFirebaseRepository.BotsCallback() {
                @Override
                public void onBotsLoaded(ArrayList bots, GenericError error) {
                    // Keeps only bots that are neither private nor archived. Ranks count only the
                    // kept bots, so a skipped bot leaves no gap. Every returned bot is locked.
                    ArrayList list = new ArrayList();
                    if (bots != null) {
                        int botIndex = 1;
                        for (int botCounter = 0; botCounter < bots.size(); botCounter++) {
                            RenteNixItem botItem = (RenteNixItem)bots.get(botCounter);
                            if (!botItem.isPrivate() && !botItem.isArchived()) {
                                botItem.setLocked(true);
                                botItem.setRank(botIndex);
                                list.add(botItem);
                                botIndex++;
                            }
                        }
                    }

                    if (callback != null) {
                        callback.onListLoaded(list, error);
                    }
                }
            }, userKey);
        } else if (useV2) {
            BotFirebaseRepository.getInstance(context).fetchActiveBotsForUser(new BotFirebaseRepository.BotsCallback() {
                @Override
                public void onBotsLoaded(ArrayList bots, GenericError error) {
                    // No filtering here: every bot from fetchActiveBotsForUser is locked and
                    // ranked 1 to n in repository order.
                    ArrayList list = new ArrayList();
                    if (bots != null) {
                        int botIndex = 1;
                        for (int botCounter = 0; botCounter < bots.size(); botCounter++) {
                            RenteNixItem botItem = (RenteNixItem) bots.get(botCounter);
                            botItem.setLocked(true);
                            botItem.setRank(botIndex);
                            botIndex++;
                        }

                        list.addAll(bots);
                    }

                    if (callback != null) {
                        callback.onListLoaded(list, error);
                    }
                }
            }, rankingKey);
        }
    }

    /**
     * First stage for keys that set both flags. It keeps the public, unarchived bots from the key
     * lookup and then always fetches the user's active bots, so a failed first lookup still yields
     * the second list.
     */
    private static class RankingBotsCallback implements BotFirebaseRepository.BotsCallback {
        final BotManager manager;
        final ArrayList results;
        final FetchListCallback callback;
        final String userId;

        RankingBotsCallback(BotManager manager, ArrayList results, FetchListCallback callback, String userId) {
            this.manager = manager;
            this.results = results;
            this.callback = callback;
            this.userId = userId;
        }

        @Override
        public void onBotsLoaded(ArrayList bots, GenericError error) {
            if (bots != null) {
                for (int botIdx = 0; botIdx < bots.size(); botIdx++) {
                    RenteNixItem tempBot = (RenteNixItem) bots.get(botIdx);

                    if (!tempBot.isPrivate() && !tempBot.isArchived()) {
                        results.add(tempBot);
                    }
                }
            }

            BotFirebaseRepository.getInstance(manager.context).fetchActiveBotsForUser(new RankingSortCallback(this), userId);
        }
    }

    /**
     * Merges the user's active bots, unfiltered, into the kept key-lookup bots. It sorts the
     * combined list by the creation comparator and only then ranks it 1 to n, so ranks follow the
     * sorted order rather than the fetch order. Every bot is locked. The error passed on is the
     * one from this second fetch.
     */
    private static class RankingSortCallback implements BotFirebaseRepository.BotsCallback {
        final RankingBotsCallback outer;

        RankingSortCallback(RankingBotsCallback outer) {
            this.outer = outer;
        }

        @Override
        public void onBotsLoaded(ArrayList bots, GenericError error) {
            if (bots != null) {
                outer.results.addAll(bots);
            }

            if (outer.results != null) {
                Collections.sort(outer.results, new BotFirebaseRepository.BotCreationDiffComparator());

                for (int sortIdx = 0; sortIdx < outer.results.size(); sortIdx++) {
                    RenteNixItem item = (RenteNixItem)outer.results.get(sortIdx);
                    item.setLocked(true);
                    item.setRank(sortIdx + 1);
                }
            }

            if (outer.callback != null) {
                outer.callback.onListLoaded(outer.results, error);
            }
        }
    }

    /**
     * Ranks the bots returned for the given name 1 to n in repository order and locks all of them.
     */
    public void loadBotsByName(String botName, FetchListCallback callback) {
        BotFirebaseRepository.getInstance(context).fetchProfitBotsForUser(new BotFirebaseRepository.BotsCallback() {
            @Override
            public void onBotsLoaded(ArrayList bots, GenericError error) {
                ArrayList list = new ArrayList();
                if (bots != null) {
                    for (int botIdx = 0; botIdx < bots.size(); botIdx++) {
                        RenteNixItem tempBot = (RenteNixItem)bots.get(botIdx);
                        tempBot.setLocked(true);
                        tempBot.setRank(botIdx + 1);
                    }

                    list.addAll(bots);
                }

                if (callback != null) {
                    callback.onListLoaded(list, error);
                }
            }
        }, botName);
    }

    /**
     * Builds the user ranking with the same plan, paid and view limits as the bot rankings, using
     * the isHidden flag as the lock-all flag. It also drops the entry whose user id or alias
     * matches the hidden-user setting, ignoring case.
     */
    public void loadRankingList(FavoritesCallback callback) {
        BotFirebaseRepository.getInstance(context).fetchUserRanking(new BotFirebaseRepository.RankingCallback() {
            @Override
            public void onRankingLoaded(ArrayList rankingList, GenericError error) {
                ArrayList list = new ArrayList();
                if (rankingList != null) {
                    int botIndex = 1;
                    int planLimit = AppSettings.getInstance(context).getUserRankingPlanLimit();
                    int paidLimit = AppSettings.getInstance(context).getUserRankingPaidLimit();
                    int viewLimit = AppSettings.getInstance(context).getUserRankingViewLimit();
                    boolean tradesEnabled = isTradingEnabled();
                    boolean tradesDisabled = AppSettings.getInstance(context).isHidden();
                    for (int botCounter = 0; botCounter < rankingList.size(); botCounter++) {
                        UserRankingItem botItem = (UserRankingItem)rankingList.get(botCounter);
                        // This is the complement of the lock test in loadActiveBots. An entry is
                        // unlocked only when it is within planLimit, below a positive paidLimit,
                        // and not blocked by trading enabled together with isHidden.
                        if ((botIndex <= planLimit) && ((paidLimit <= 0) || (paidLimit > botIndex)) && (!tradesEnabled || !tradesDisabled)) {
                            botItem.setLocked(false);
                        } else {
                            botItem.setLocked(true);
                        }
                        // A hidden entry still receives a position before it is skipped. Because
                        // botIndex does not advance for it, the next entry takes the same
                        // position. For example, hiding the second entry gives the third entry
                        // position 2.
                        botItem.setPosition(botIndex);

                        // Checked before the hidden-user filter, so viewLimit bounds the positions
                        // handed out. Hidden entries do not use up a slot.
                        if (botIndex > viewLimit) {
                            break;
                        }

                        String hiddenTraders = AppSettings.getInstance(context).getHiddenRankingUser();
                        if (hiddenTraders != null && !hiddenTraders.isEmpty() && botItem.getUserId().equalsIgnoreCase(hiddenTraders)) {
                            continue;
                        }
                        String followedTraders = botItem.getAlias();
                        if ((hiddenTraders != null && followedTraders != null && !hiddenTraders.isEmpty() && followedTraders.equalsIgnoreCase(hiddenTraders))) {
                            continue;
                        }

                        list.add(botItem);
                        botIndex++;
                    }
                }

                if (callback != null) {
                    callback.onListLoaded(list, error);
                }
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * With the purchase check enabled, premium status from PurchaseManager decides the result.
     * Otherwise the plain setting does. The ranking loaders use this as one half of their lock-all
     * condition.
     */
    public boolean isTradingEnabled() {
        if (AppSettings.getInstance(context).isPurchaseCheckEnabled()) {
            return PurchaseManager.getInstanceWithContext(context).isPremium();
        } else {
            return AppSettings.getInstance(context).isTradingEnabled();
        }
    }

    public boolean isAutoRestart() {
        return AppSettings.getInstance(context).isAutoRestart();
    }

    public boolean isLimitEnabled() {
        return AppSettings.getInstance(context).isLimitEnabled();
    }

    public boolean isAutoStart() {
        return AppSettings.getInstance(context).isAutoStart();
    }

    public boolean isAllowTemplates() {
        return AppSettings.getInstance(context).isAllowTemplates();
    }

    public boolean isBalanceLocked() {
        return AppSettings.getInstance(context).isBalanceLocked();
    }

    public boolean isHidden() {
        return AppSettings.getInstance(context).isHidden();
    }

    /**
     * Both paths report completion at once by calling onError with null, without waiting for the
     * repository.
     */
    public void deleteBot(RenteNixItem aBot, SaveCallback callback) {
        if (AppSettings.getInstance(context).isBotsV2Enabled()) {
            TradingBotsRepository.getInstance(context).deleteBot(aBot);
            if (callback != null) {
                callback.onError(null);
            }
        } else {
            BotFirebaseRepository.getInstance(context).markBotDeleted(aBot, aBot.isExtraBot());
            if (callback != null) {
                callback.onError(null);
            }
        }
    }

    /**
     * Does nothing for a null listener or one that was never added.
     */
    public void removeListener(BotEventListener aListener) {
        if (selectedBots != null && aListener != null && selectedBots.contains(aListener)) {
            selectedBots.remove(aListener);
        }
    }

    public void setSelectedRanking(UserRankingItem aValue) {
        selectedRanking = aValue;
    }

    public void setRequestUrl(String aValue) {
        requestUrl = aValue;
    }

    public void setSelectedTemplate(BotTemplateItem aValue) {
        selectedTemplate = aValue;
    }

    public void setSelectedBot(RenteNixItem bot) {
        this.selectedBot = bot;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Mirrors a bot's expanded state into runningBotIds, so later loads keep that state once the
     * auto-start expansion has run. Adding is guarded against duplicates, and removing a missing
     * id does nothing.
     */
    public void updateRunningBot(RenteNixItem bot) {
        if (bot != null) {
            String botKey = bot.getBotId();
            if (bot.isExpanded()) {
                if (!runningBotIds.contains(botKey)) {
                    runningBotIds.add(botKey);
                }
            } else {
                runningBotIds.remove(botKey);
            }
        }
    }

    public void saveTemplate(BotTemplateItem aTemplate) {
        BotFirebaseRepository.getInstance(context).updateTemplate(aTemplate);
    }

    /**
     * v2 saves carry the key and secret of the bot's broker account index from AppSettings. Legacy
     * saves pass only the extra-bot flag.
     */
    public void updateBot(RenteNixItem aBot) {
        if (AppSettings.getInstance(context).isBotsV2Enabled()) {
            TradingBotsRepository.getInstance(context).saveBot(aBot, AppSettings.getInstance(context).getAccountKey(aBot.getBrokerAccountIndex()), AppSettings.getInstance(context).getAccountSecret(aBot.getBrokerAccountIndex()));
        } else {
            BotFirebaseRepository.getInstance(context).saveBot(aBot, aBot.isExtraBot());
        }
    }

    public void resumeBot(RenteNixItem aBot) {
        if (AppSettings.getInstance(context).isBotsV2Enabled()) {
            TradingBotsRepository.getInstance(context).resumeBot(aBot);
        } else {
            BotFirebaseRepository.getInstance(context).resumeBot(aBot, aBot.isExtraBot());
        }
    }

    public void addTemplate(BotTemplateItem aTemplate) {
        BotFirebaseRepository.getInstance(context).addTemplate(aTemplate);
    }

    public void pauseBot(RenteNixItem aBot) {
        if (AppSettings.getInstance(context).isBotsV2Enabled()) {
            TradingBotsRepository.getInstance(context).pauseBot(aBot);
        } else {
            BotFirebaseRepository.getInstance(context).pauseBot(aBot, aBot.isExtraBot());
        }
    }

    /**
     * v2 creation counts the attempt and, when creation is enabled, subscribes to the repository's
     * observable. Success arrives as onSuccess with the result, and both a failure and disabled
     * creation arrive as onSuccess(null). Legacy creation stores the bot right away and reports
     * completion with onError(null).
     */
    public void createBot(RenteNixItem aBot, double aInitValue, double aSafetyOrder, BotCreateCallback callback) {
        boolean autoRestart = AppSettings.getInstance(context).isExtraBotsEnabled();
        boolean isV2Bot = AppSettings.getInstance(context).isBotsV2Enabled();
        if (isV2Bot) {
            operationCount++;
            if (AppSettings.getInstance(context).isBotsCreationEnabled())
            {
                // The observable runs on the inherited observeScheduler and is observed on
                // subscribeScheduler. Each emitted value is cast to BrokerCreateRenteNixResult in
                // onNext.
                subscriptions.add(TradingBotsRepository.getInstance(context).buildCloseOrderObservable(aBot, aInitValue, aSafetyOrder)
                        .subscribeOn(observeScheduler)
                        .observeOn(subscribeScheduler)
                        .subscribe(new Subscriber() {
                            public void handleResult(BrokerCreateRenteNixResult result) {
                                if (callback != null) {
                                    callback.onSuccess(result);
                                }
                            }

                            @Override
                            public void onCompleted() {
                            }

                            // Errors are not passed on as errors. Callers have to treat a null
                            // result as a failed creation.
                            @Override
                            public void onError(Throwable throwable) {
                                if (callback != null) {
                                    callback.onSuccess(null);
                                }
                            }

                            @Override
                            public void onNext(Object value) {
                                handleResult((BrokerCreateRenteNixResult) value);
                            }
                        }));
            } else {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        } else {
            // once the extra bots limit is reached, new bots are created as extra bots
            boolean initialBot = true;
            // Example with extras enabled and an extra bots limit of 3: createdCount values 0 to 2
            // are counted and pass false, while at 3 the count stays and addRenteNix receives
            // true. With extras disabled, every bot is counted and passes false.
            if (!autoRestart || createdCount < AppSettings.getInstance(context).getExtraBotsLimit()) {
                createdCount++;
                initialBot = false;
            }
            BotFirebaseRepository.getInstance(context).addRenteNix(aBot, initialBot);
            if (callback != null) {
                callback.onError(null);
            }
        }
    }

    /**
     * Resets the bot's state and writes it back. A linked copy only saves its details. Any other
     * bot is added again, marked deleted, and removed when it has a linked copy, in that order.
     * Afterwards the update flags are raised, with the extra ranking flag for bots from ranking.
     */
    public void refreshBot(RenteNixItem aBot) {
        aBot.resetState();
        if (aBot.isLinkedCopy()) {
            BotFirebaseRepository.getInstance(context).saveBotDetails(aBot, aBot.isExtraBot());
        } else {
            BotFirebaseRepository.getInstance(context).addRenteNix(aBot, aBot.isExtraBot());
            BotFirebaseRepository.getInstance(context).markBotDeleted(aBot, aBot.isExtraBot());
            if (aBot.hasLinkedCopy()) {
                BotFirebaseRepository.getInstance(context).removeBot(aBot, aBot.isExtraBot());
            }
        }

        FirebaseUpdatesRepository.getInstance(context).setTradingBotsFlag();
        if (aBot.isFromRanking()) {
            FirebaseUpdatesRepository.getInstance(context).setBmTradingBotsFlag();
        }
    }

    public void addListener(BotEventListener aListener) {
        if (selectedBots != null && aListener != null && !selectedBots.contains(aListener)) {
            selectedBots.add(aListener);
        }
    }

    public void saveBotOrder(ArrayList activeBots) {
        BotFirebaseRepository.getInstance(context).saveBotOrder(activeBots);
    }

    public boolean isBotRunning(RenteNixItem aBot) {
        if (AppSettings.getInstance(context).isBotsV2Enabled()) {
            return TradingBotsRepository.getInstance(context).isBotRunning(aBot);
        } else {
            return BotFirebaseRepository.getInstance(context).isBotRunning(aBot);
        }
    }

    /**
     * With createBot true, this delegates to createBot and forwards both callback kinds unchanged.
     * Otherwise it restarts an existing bot: v2 group bots go through the cancel-order observable,
     * other v2 bots are saved with their account credentials, and legacy bots are resumed. Every
     * non-observable branch reports completion with onError(null).
     */
    public void startBot(RenteNixItem aBot, boolean createBot, double aInitValue, double aSafetyOrder, BotResultCallback callback) {
        if (createBot) {
            createBot(aBot, aInitValue, aSafetyOrder, new BotCreateCallback() {
                @Override
                public void onSuccess(BrokerCreateRenteNixResult result) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }

                @Override
                public void onError(GenericError error) {
                    if (callback != null) {
                        callback.onError(error);
                    }
                }
            });
        } else {
            if (AppSettings.getInstance(context).isBotsV2Enabled()) {
                // Group bots follow the same subscription pattern as createBot. A failure reaches
                // the caller as onSuccess(null).
                if (aBot.isGroupBot()) {
                    subscriptions.add(TradingBotsRepository.getInstance(context).buildCancelOrderObservable(aBot, aInitValue, aSafetyOrder)
                            .subscribeOn(observeScheduler)
                            .observeOn(subscribeScheduler)
                            .subscribe(new Subscriber() {
                                public void handleResult(BrokerCreateRenteNixResult result) {
                                    if (callback != null) {
                                        callback.onSuccess(result);
                                    }
                                }

                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    if (callback != null) {
                                        callback.onSuccess(null);
                                    }
                                }

                                @Override
                                public void onNext(Object value) {
                                    handleResult((BrokerCreateRenteNixResult) value);
                                }
                            }));
                } else {
                    // The broker account index selects which stored key and secret are saved along
                    // with the bot.
                    int templateIndex = aBot.getBrokerAccountIndex();

                    String initValue = AppSettings.getInstance(context).getAccountKey(templateIndex);
                    String safetyOrderValue = AppSettings.getInstance(context).getAccountSecret(templateIndex);
                    TradingBotsRepository.getInstance(context).saveBot(aBot, initValue, safetyOrderValue);

                    if (callback != null) {
                        callback.onError(null);
                    }
                }
            } else {
                BotFirebaseRepository.getInstance(context).resumeBot(aBot, aBot.isExtraBot());
                if (callback != null) {
                    callback.onError(null);
                }
            }
        }
    }

    /**
     * Both paths mark the bot deleted and answer with onError(null) right away.
     */
    public void cancelBot(RenteNixItem initialBot, DeleteCallback callback) {
        boolean isV2Bot = AppSettings.getInstance(context).isBotsV2Enabled();
        if (isV2Bot) {
            TradingBotsRepository.getInstance(context).markBotDeleted(initialBot);

            if (callback != null) {
                callback.onError(null);
            }
        } else {
            BotFirebaseRepository.getInstance(context).markBotDeleted(initialBot, initialBot.isExtraBot());

            if (callback != null) {
                callback.onError(null);
            }
        }
    }

    public void scheduleRestart(int seconds) {
        // The Handler is bound to the calling thread's Looper, so the calling thread must have
        // one. Android throws when it does not.
        Handler handler = new Handler();
        // The delay is seconds times 1000 in int arithmetic. For example, 30 gives 30000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FirebaseUpdatesRepository.getInstance(context).setTradingBotsFlag();
            }
        }, seconds * 1000);
    }

    /**
     * Null and the constructor's "" both make parseBotFromUrl return null.
     */
    public void clearRequestUrl() {
        requestUrl = null;
    }

    public void clearSelectedBot() {
        selectedBot = null;
    }

    public void deleteTemplate(BotTemplateItem aTemplate) {
        BotFirebaseRepository.getInstance(context).removeTemplate(aTemplate);
    }

    /**
     * v2 finishes the bot, clears its orders, and answers with onError(null). Legacy linked copies
     * are only removed and get no callback. Other legacy bots are finished, removed when they have
     * a linked copy, and then answered.
     */
    public void stopBot(RenteNixItem aBot, UpdateCallback callback) {
        if (AppSettings.getInstance(context).isBotsV2Enabled()) {
            TradingBotsRepository.getInstance(context).finishBot(aBot);
            TradingBotsRepository.getInstance(context).clearBotOrders(aBot);
            if (callback != null) {
                callback.onError(null);
            }
        } else {
            if (aBot.isLinkedCopy()) {
                BotFirebaseRepository.getInstance(context).removeBot(aBot, aBot.isExtraBot());
            } else {
                BotFirebaseRepository.getInstance(context).finishBot(aBot, aBot.isExtraBot());
                if (aBot.hasLinkedCopy()) {
                    BotFirebaseRepository.getInstance(context).removeBot(aBot, aBot.isExtraBot());
                }
                if (callback != null) {
                    callback.onError(null);
                }
            }
        }
    }

    /**
     * Marks bots closed and finished, then sends a closing trade for the current operation when it
     * has a live order. Group bots process every bot sharing the group id. Single v2 bots use
     * their own operation. Legacy bots use legacy credentials and skip ranking bots. Where a trade
     * is sent, its errors reach the caller through onError.
     */
    public void closeBotPositions(RenteNixItem aBot, RemoveCallback callback) {
        if (AppSettings.getInstance(context).isBotsV2Enabled()) {
            if (aBot.isGroupBot())
            {
                String botKey = aBot.getGroupId();
                TradingBotsRepository.getInstance(context).loadBotsForListId(botKey, new TradingBotsRepository.BotsCallback() {
                    @Override
                    public void onBotsLoaded(ArrayList bots, GenericError error) {
                        if (bots != null) {
                            // Each bot's operation index is saved before markClosed and finishBot
                            // run, so the second loop finds the operation by the index the bot had
                            // while open.
                            int[] currentOps = new int[bots.size()];
                            for (int botIdx = 0; botIdx < bots.size(); botIdx++) {
                                RenteNixItem tempBot = (RenteNixItem)bots.get(botIdx);
                                currentOps[botIdx] = tempBot.getCurrentOperationIndex();
                                tempBot.markClosed();
                                TradingBotsRepository.getInstance(context).finishBot(tempBot);
                            }

                            for (int botIdx = 0; botIdx < bots.size(); botIdx++) {
                                RenteNixItem tempBot = (RenteNixItem)bots.get(botIdx);
                                int currentOp = currentOps[botIdx];

                                if (tempBot.getOperations() != null && tempBot.getOperationItems().size() > currentOp)
                                {
                                    RenteNixOperationItem firstOp = tempBot.getOperationItems().get(currentOp);
                                    // Only an operation with a non-empty order id other than "0",
                                    // whose status is "P" in any case or whose amount is in quote,
                                    // gets a closing trade. The true argument marks the trade as a
                                    // close.
                                    if (firstOp.getOrderId() != null && !firstOp.getOrderId().isEmpty() && !firstOp.getOrderId().equalsIgnoreCase("0") && (firstOp.getStatus().equalsIgnoreCase("P") || firstOp.isAmountInQuote())) {

                                        int templateIndex = tempBot.getBrokerAccountIndex();

                                        String initValue = "";
                                        String safetyOrder = "";
                                        String sellOffset = "";
                                        // An index of -1 sends the trade with empty key, secret
                                        // and passphrase.
                                        if (templateIndex > -1) {
                                            initValue = AppSettings.getInstance(context).getAccountKey(templateIndex);
                                            safetyOrder = AppSettings.getInstance(context).getAccountSecret(templateIndex);
                                            sellOffset = AppSettings.getInstance(context).getAccountPassphrase(templateIndex);
                                        }

                                        tradeService.executeTrade(tempBot.getTradingMode(), tempBot.getSymbol(), firstOp.getOrderId(), firstOp.getOrderType(), tempBot.getLeverage(), true, initValue, safetyOrder, sellOffset, null, new TradeResultCallback()
                                        {
                                            @Override
                                            public void onError(GenericError error)
                                            {
                                                // Here, only real errors are forwarded. A null error
                                                // from a trade does not trigger a second completion
                                                // call.
                                                if (error != null && callback != null) {
                                                    callback.onError(error);
                                                }
                                            }

                                            @Override
                                            public void onTradeResult(BrokerTradeResult result)
                                            {
                                            }
                                        });
                                    }
                                }
                            }

                            // Made once, right after the loop, independent of the trade callbacks.
                            // When the group list is null, no callback happens at all.
                            if (callback != null) {
                                callback.onError(null);
                            }
                        }
                    }
                });
            } else {
                int currentOp = aBot.getCurrentOperationIndex();
                aBot.markClosed();
                TradingBotsRepository.getInstance(context).finishBot(aBot);
                // The single v2 bot is answered before its trade is sent. A later trade error
                // calls onError again with that error, so the caller can receive two calls.
                if (callback != null) {
                    callback.onError(null);
                }

                if (aBot.getOperations() != null && aBot.getOperationItems().size() > currentOp)
                {
                    RenteNixOperationItem firstOp = aBot.getOperationItems().get(currentOp);
                    // This is the inverse of the group condition above: no live order means no
                    // trade, and the caller has already had its answer.
                    if (firstOp.getOrderId() == null || firstOp.getOrderId().isEmpty() || firstOp.getOrderId().equalsIgnoreCase("0") || (!firstOp.getStatus().equalsIgnoreCase("P") && !firstOp.isAmountInQuote())){
                        return;
                    }

                    // Unlike the group branch, the account index comes from the repository's
                    // lookup, not from getBrokerAccountIndex.
                    int templateIndex = TradingBotsRepository.getInstance(context).findBotAccountIndex(aBot);

                    String initValue = "";
                    String safetyOrder = "";
                    String sellOffset = "";

                    if (templateIndex > -1) {
                        initValue = AppSettings.getInstance(context).getAccountKey(templateIndex);
                        safetyOrder = AppSettings.getInstance(context).getAccountSecret(templateIndex);
                        sellOffset = AppSettings.getInstance(context).getAccountPassphrase(templateIndex);
                    }

                    tradeService.executeTrade(aBot.getTradingMode(), aBot.getSymbol(), firstOp.getOrderId(), firstOp.getOrderType(), aBot.getLeverage(), true, initValue, safetyOrder, sellOffset, null, new TradeResultCallback()
                    {
                        @Override
                        public void onError(GenericError error)
                        {
                            if (callback != null) {
                                callback.onError(error);
                            }
                        }

                        @Override
                        public void onTradeResult(BrokerTradeResult result)
                        {
                        }
                    });
                }
            }
        } else {
            // For legacy bots, the callback runs only when the trade is skipped or fails. When the
            // operation index is out of range, this path makes no callback.
            int currentOp = aBot.getCurrentOperationIndex();
            aBot.markClosed();
            BotFirebaseRepository.getInstance(context).finishBot(aBot, aBot.isExtraBot());

            if (aBot.getOperations() != null && aBot.getOperationItems().size() > currentOp)
            {
                RenteNixOperationItem firstOp = aBot.getOperationItems().get(currentOp);
                // Bots from ranking never trigger a closing trade, even with a live order.
                if (firstOp.getOrderId() == null || firstOp.getOrderId().isEmpty() || firstOp.getOrderId().equalsIgnoreCase("0") || (!firstOp.getStatus().equalsIgnoreCase("P") && !firstOp.isAmountInQuote()) || aBot.isFromRanking()){
                    if (callback != null) {
                        callback.onError(null);
                    }
                    return;
                }

                // Uses the repository's slot index with the legacy credential getters, which
                // differ from the v2 account getters.
                int templateIndex = BotFirebaseRepository.getInstance(context).findBotSlot(aBot);

                String initValue = "";
                String safetyOrder = "";
                String sellOffset = "";

                if (templateIndex > -1) {
                    initValue = AppSettings.getInstance(context).getLegacyAccountKey(templateIndex);
                    safetyOrder = AppSettings.getInstance(context).getLegacyAccountSecret(templateIndex);
                    sellOffset = AppSettings.getInstance(context).getLegacyAccountPassphrase(templateIndex);
                }

                tradeService.executeTrade(aBot.getTradingMode(), aBot.getSymbol(), firstOp.getOrderId(), firstOp.getOrderType(), aBot.getLeverage(), true, initValue, safetyOrder, sellOffset, null, new TradeResultCallback() {
                    @Override
                    public void onError(GenericError error)
                    {
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }

                    @Override
                    public void onTradeResult(BrokerTradeResult result)
                    {
                    }
                });
            }
        }
    }

    public UserRankingItem getSelectedRanking() {
        return selectedRanking;
    }

    /**
     * Builds an unsaved bot from the query after "createbot?" in requestUrl. For example, a tail
     * such as createbot?pair=BTC-USDT&tm=futures&op1T=B&op1P=100 gives a FUTURES bot with one buy
     * operation at 100. The result is null when the URL is null, has no createbot part, or has no
     * pair. Any exception while parsing is swallowed, and the item built so far is returned.
     */
    public RenteNixItem parseBotFromUrl() {
        if (requestUrl != null) {
            RenteNixItem item = null;
            try {
                item = new RenteNixItem();
                // The item is created before the URL checks, but the early returns below discard
                // it and return null.
                item.setSimulated((AppSettings.getInstance(context).isSimulatedTrading()) ? "true" : "false");

                // A URL without "createbot?" has nothing to parse.
                if (requestUrl.indexOf("createbot?") < 0 || requestUrl.length() < requestUrl.indexOf("createbot?") + "createbot?".length()) {
                    return null;
                }
                // Takes everything after the first "createbot?". Any text before it, such as the
                // scheme and host, is ignored.
                String strParams = requestUrl.substring(requestUrl.indexOf("createbot?") + "createbot?".length());

                String[] parts = strParams.split("&");
                Map<String,String> map = new HashMap<String, String>();
                for (String part : parts) {
                    // "lv=5" stores key lv with value 5. A part without '=' or with an empty value
                    // is dropped, and "a=b=c" keeps only b. Values are not percent-decoded, and a
                    // repeated key keeps its last value.
                    String[] pairs = part.split("=");
                    if (pairs.length > 1) {
                        map.put(pairs[0], pairs[1]);
                    }
                }

                // The default is EXCHANGE. "futures" in any case becomes FUTURES, and any other tm
                // value is stored as given.
                String mode = "EXCHANGE";
                if (map.containsKey("tm")) {
                    mode = map.get("tm");
                    if (mode != null && !mode.isEmpty() && mode.equalsIgnoreCase("futures")) {
                        mode = "FUTURES";
                    }
                }

                item.setTradingMode(mode);
                item.setAccountName("");
                item.setExchange(AppSettings.getInstance(context).getDefaultExchange());

                String[] values;
                String baseCoin = "";
                String marketCoin = "";

                if (!map.containsKey("pair")){
                    return null;
                }

                // "BTC-USDT" gives base BTC and market USDT. A pair without a dash leaves both
                // coins as "" on the item's operations, but parsing goes on.
                values = map.get("pair").split("-");
                if (values.length > 1) {
                    baseCoin = values[0];
                    marketCoin = values[1];
                    item.setBaseCoin(baseCoin);
                    item.setMarketCoin(marketCoin);
                }

                // The gr value is kept only if it names a configured link group, and the group's
                // own id is stored rather than the raw value.
                if (map.containsKey("gr")) {
                    LinkGroup group = findLinkGroup(map.get("gr"));
                    if (group != null) {
                        item.setLinkGroupId(group.getId());
                    }
                }

                // An unparseable lv sets leverage to 0.0. A missing lv leaves the leverage unset.
                if (map.containsKey("lv")) {
                    Double aValue = 0.0;

                    String sValue = map.get("lv");
                    if (sValue != null) {
                        try {
                            aValue = Double.valueOf(sValue);
                        } catch (Exception error) {
                        }
                    }

                    item.setLeverage(aValue);
                }

                // Used as the first operation's opposite-side percentage at the end. Operation 1's
                // SP or BP replaces it, and BP wins when both are present because it is read last.
                double defaultStepPercentage = AppSettings.getInstance(context).getDefaultStepPercentage();
                double stepPercantage = defaultStepPercentage;

                int counter = 1;
                boolean buyOrders = false, sellOrders = false;
                // Reads operations op1 to op99 in order.
                while (counter < 100) {
                    String typeKey = "op" + counter + "T";
                    String priceKey = "op" + counter + "P";
                    String stopKey = "op" + counter + "SO";
                    String takeKey = "op" + counter + "TP";
                    String lastKey = "op" + counter + "LTP";
                    String hardKey = "op" + counter + "HTP";
                    String modeKey = "op" + counter + "M";
                    String initKey = "op" + counter + "SP";
                    String safetyKey = "op" + counter + "BP";
                    String techKey = "op" + counter + "CO";
                    String protectKey = "op" + counter + "MVS";

                    // Parsing stops at the first number that has neither both a type and a price
                    // nor a TP key. For example, op1 and op3 without op2 give one operation.
                    if (!map.containsKey(typeKey) || !map.containsKey(priceKey)) {
                        if (!map.containsKey(takeKey)) {
                            break;
                        }
                    }

                    RenteNixOperationItem aOperation = new RenteNixOperationItem();
                    String optType = map.get(typeKey);
                    String optPrice = map.get(priceKey);
                    String optStop = map.get(stopKey);
                    String optTake = map.get(takeKey);
                    String optLast = map.get(lastKey);
                    String optRange = map.get(hardKey);
                    String optMode = map.get(modeKey);
                    String initEntry = map.get(initKey);
                    String safetyEntry = map.get(safetyKey);
                    String techOption = map.get(techKey);
                    String protectOption = map.get(protectKey);

                    // Defaults applied before the type mapping: nothing executed yet and a
                    // multiplier of 1.0, which stop types and an M key replace.
                    aOperation.setExecutedAmount(0.0);
                    aOperation.setMultiplier(1.0);
                    int opType = -1;
                    String opTitle = "";

                    // Type codes: B is 0, S is 1, SL is 2, BS is 3, TS is 4 and TB is 5. Each sets
                    // a down or up triangle symbol and a "<=" or ">=" condition. SL and TS use the
                    // sell stop factor as the multiplier, and BS and TB use the buy stop factor.
                    if (optType.equalsIgnoreCase("B")) {
                        aOperation.setDirectionSymbol("\u25BC");
                        aOperation.setDisplaySymbol("\u25BC");
                        opType = 0;
                        opTitle = "<=";
                    } else if (optType.equalsIgnoreCase("S")) {
                        aOperation.setDirectionSymbol("\u25B2");
                        aOperation.setDisplaySymbol("\u25B2");
                        opType = 1;
                        opTitle = ">=";
                    } else if (optType.equalsIgnoreCase("SL")) {
                        aOperation.setMultiplier(AppSettings.getInstance(context).getSellStopFactor());
                        aOperation.setDirectionSymbol("\u25BC");
                        aOperation.setDisplaySymbol("\u25BC");
                        opType = 2;
                        opTitle = "<=";
                    } else if (optType.equalsIgnoreCase("BS")) {
                        aOperation.setMultiplier(AppSettings.getInstance(context).getBuyStopFactor());
                        aOperation.setDirectionSymbol("\u25B2");
                        aOperation.setDisplaySymbol("\u25B2");
                        opType = 3;
                        opTitle = ">=";
                    } else if (optType.equalsIgnoreCase("TS")) {
                        aOperation.setMultiplier(AppSettings.getInstance(context).getSellStopFactor());
                        aOperation.setDirectionSymbol("\u25B2");
                        aOperation.setDisplaySymbol("\u25B2");
                        opType = 4;
                        opTitle = ">=";
                    } else if (optType.equalsIgnoreCase("TB")) {
                        aOperation.setMultiplier(AppSettings.getInstance(context).getBuyStopFactor());
                        aOperation.setDirectionSymbol("\u25BC");
                        aOperation.setDisplaySymbol("\u25BC");
                        opType = 5;
                        opTitle = "<=";
                    }

                    // An unknown type keeps -1 and an empty condition, and the operation is still
                    // added.
                    aOperation.setOperationType(opType);
                    aOperation.setCondition(opTitle);
                    aOperation.setMarketCoin(marketCoin);
                    aOperation.setBaseCoin(baseCoin);

                    // Only "T", in any case, gives close option T. Any other value or a missing CO
                    // gives N.
                    if (!(techOption == null || techOption.isEmpty())) {
                        if (techOption.equalsIgnoreCase("T")) {
                            aOperation.setCloseOption("T");
                        } else {
                            aOperation.setCloseOption("N");
                        }
                    } else {
                        aOperation.setCloseOption("N");
                    }

                    // Move-stop can only be switched on for SL and BS operations, by MVS=T in any
                    // case.
                    aOperation.setMoveStop(false);
                    if (optType.equalsIgnoreCase("SL") || optType.equalsIgnoreCase("BS")) {
                        if (protectOption != null && !protectOption.isEmpty() && protectOption.equalsIgnoreCase("T")) {
                            aOperation.setMoveStop(true);
                        }
                    }

                    // P sets both trigger and target. An unparseable P sets the trigger to 0 and
                    // leaves the target unset.
                    if (optPrice != null) {
                        try {
                            aOperation.setTriggerPrice(Double.valueOf(optPrice));
                            aOperation.setTargetPrice(Double.valueOf(optPrice));
                        }
                        catch (Exception e) {
                            aOperation.setTriggerPrice(0.0);
                        }
                    } else {
                        aOperation.setTriggerPrice(0.0);
                    }

                    if (optStop != null && !optStop.isEmpty()) {
                        try {
                            aOperation.setStopOffset(Double.valueOf(optStop));
                        }
                        catch (Exception e) {
                        }
                    }

                    // Target precedence is P, then TP, then LTP, the last one present winning. For
                    // example, P=100, TP=105 and LTP=103 give a target of 103.
                    if (optTake != null && !optTake.isEmpty()) {
                        try {
                            aOperation.setTargetPrice(Double.valueOf(optTake));
                        }
                        catch (Exception e) {
                        }
                    }

                    if (optLast != null && !optLast.isEmpty()) {
                        try {
                            aOperation.setTargetPrice(Double.valueOf(optLast));
                        }
                        catch (Exception e) {
                        }
                    }

                    // A valid HTP sets the range top and replaces the "<=" or ">=" condition with
                    // RANGE.
                    if (optRange != null && !optRange.isEmpty()) {
                        try {
                            aOperation.setRangeHighPrice(Double.valueOf(optRange));
                            aOperation.setCondition("RANGE");
                        }
                        catch (Exception e) {
                        }
                    }

                    // An M value overrides the multiplier that the type mapping chose.
                    if (optMode != null && !optMode.isEmpty()) {
                        try {
                            aOperation.setMultiplier(Double.valueOf(optMode));
                        }
                        catch (Exception e) {
                        }
                    }

                    // SP sets the sell percentage and the shared percentage. When BP is also
                    // given, the shared percentage ends up as BP because BP is read second.
                    if (initEntry != null && !initEntry.isEmpty()) {
                        try {
                            double aAmount = Double.valueOf(initEntry);
                            aOperation.setSellPercentage(aAmount);
                            aOperation.setPercentage(aAmount);

                            if (counter == 1) {
                                stepPercantage = aAmount;
                            }
                        }
                        catch (Exception e) {
                        }
                    }

                    if (safetyEntry != null && !safetyEntry.isEmpty()) {
                        try {
                            double aAmount = Double.valueOf(safetyEntry);
                            aOperation.setBuyPercentage(aAmount);
                            aOperation.setPercentage(aAmount);

                            if (counter == 1) {
                                stepPercantage = aAmount;
                            }
                        }
                        catch (Exception e) {
                        }
                    }

                    // Operations go through getOperationItems, and the split logic below reads
                    // back the same list.
                    item.getOperationItems().add(aOperation);
                    counter++;
                }

                // only the type of the first operation decides how the percentages are split
                ArrayList buyOperations;
                buyOperations = item.getOperationItems();
                // The first operation alone sets the mode, and only when there are at least two
                // operations. B first sets sellOrders and S first sets buyOrders. Any other first
                // type, or a single operation, sets neither.
                if (buyOperations != null && !buyOperations.isEmpty()) {
                    RenteNixOperationItem operation = (RenteNixOperationItem) buyOperations.get(0);
                    if (operation.getOperationType() == 0) {
                        if (buyOperations.size() > 1) {
                            sellOrders = true;
                        }
                    } else if (operation.getOperationType() == 1) {
                        if (buyOperations.size() > 1) {
                            buyOrders = true;
                        }
                    }
                }

                // Shares buy percentages among type 0 and type 5 operations and marks each of them
                // PFB. Percentages above 0 are added up, and the rest are counted as needing a
                // share.
                if (buyOrders) {
                    double accumulatedValue = 0.0;
                    int countedItems = 0;

                    for (RenteNixOperationItem tempItem : (ArrayList<RenteNixOperationItem>) buyOperations) {
                        if (tempItem.getOperationType() == 0 || tempItem.getOperationType() == 5) {
                            if (tempItem.getBuyPercentage() > 0) {
                                accumulatedValue = accumulatedValue + tempItem.getBuyPercentage();
                            } else {
                                countedItems++;
                            }

                            tempItem.setAmountMode("PFB");
                        }
                    }

                    // Example: buy percentages 60 and 70 add to 130, so the remainder is clamped
                    // to 0 and no operation receives a share.
                    double remainingValue = 100 - accumulatedValue;
                    if (remainingValue < 0) {
                        remainingValue = 0;
                    }

                    // the rest up to 100% is shared among operations without a percentage
                    double allocatedValue = remainingValue / countedItems;
                    // The division above is in doubles, so countedItems of 0 does not throw. Only
                    // operations with exactly 0 receive the share, and only while some remainder
                    // is left.
                    if (remainingValue > 0) {
                        for (RenteNixOperationItem tempItem : (ArrayList<RenteNixOperationItem>) buyOperations) {
                            if (tempItem.getOperationType() == 0 || tempItem.getOperationType() == 5) {
                                if (tempItem.getBuyPercentage() == 0) {
                                    tempItem.setBuyPercentage(allocatedValue);
                                    tempItem.setPercentage(allocatedValue);
                                }
                            }
                        }
                    }
                } else if (sellOrders) {
                    // Example: B first, then S with SP 30, then two S without SP. The sum is 30
                    // with two counted, so the remaining 70 gives 35 each, and every S operation
                    // is marked PFB.
                    double accumulatedValue = 0.0;
                    int countedItems = 0;

                    for (RenteNixOperationItem tempItem : (ArrayList<RenteNixOperationItem>) buyOperations) {
                        if (tempItem.getOperationType() == 1 || tempItem.getOperationType() == 4) {
                            if (tempItem.getSellPercentage() > 0) {
                                accumulatedValue = accumulatedValue + tempItem.getSellPercentage();
                            } else {
                                countedItems++;
                            }

                            tempItem.setAmountMode("PFB");
                        }
                    }

                    double remainingValue = 100 - accumulatedValue;
                    if (remainingValue < 0) {
                        remainingValue = 0;
                    }

                    double allocatedValue = remainingValue / countedItems;
                    if (remainingValue > 0) {
                        for (RenteNixOperationItem tempItem : (ArrayList<RenteNixOperationItem>) buyOperations) {
                            if (tempItem.getOperationType() == 1 || tempItem.getOperationType() == 4) {
                                if (tempItem.getSellPercentage() == 0) {
                                    tempItem.setSellPercentage(allocatedValue);
                                    tempItem.setPercentage(allocatedValue);
                                }
                            }
                        }
                    }
                }

                // The first operation gets the step percentage on the side opposite the split. For
                // example, a first B without SP or BP and a default step of 2.0 gets a buy
                // percentage of 2.0.
                if (sellOrders) {
                    if (item.getOperationItems().size() > 1) {
                        item.getOperationItems().get(0).setBuyPercentage(stepPercantage);
                    }
                } else if (buyOrders) {
                    if (item.getOperationItems().size() > 1) {
                        item.getOperationItems().get(0).setSellPercentage(stepPercantage);
                    }
                }

                item.setSplitSells(sellOrders);
                item.setSplitBuys(buyOrders);

            } catch (Exception ex) {
            }

            // Any exception above still returns the item, with whatever fields and operations were
            // set before it.
            return item;
        }

        return null;
    }

    public BotTemplateItem getSelectedTemplate() {
        return selectedTemplate;
    }

    public RenteNixItem getSelectedBot() {
        return selectedBot;
    }

    /**
     * Returns the same template list as getBotTemplates.
     */
    public ArrayList getBots() {
        return BotFirebaseRepository.getInstance(context).loadTemplates();
    }

    /**
     * Returns the repository's template count, not a count of running bots.
     */
    public int getRunningCount() {
        return BotFirebaseRepository.getInstance(context).countTemplates();
    }


    /**
     * Builds one list of finished bots sorted by the finished comparator. The v2 path
     * marks every bot unfinished. A null bots list never calls the callback.
     */
    public void loadSortedBots(FetchListCallback callback) {
        final ArrayList results = new ArrayList();

        // The v2 path needs a single fetch. Its bots are all marked unfinished, given their link
        // group, and sorted with the finished comparator, and a null list means no callback.
        if (AppSettings.getInstance(context).isBotsV2Enabled()) {
            TradingBotsRepository.getInstance(context).loadFinishedBots(new TradingBotsRepository.BotsCallback() {
                @Override
                public void onBotsLoaded(ArrayList bots, GenericError error) {
                    if (bots != null) {
                        for (RenteNixItem botItem : (ArrayList<RenteNixItem>) bots) {
                            botItem.setFinished(false);
                        }

                        for (int botIdx = 0; botIdx < bots.size(); botIdx++) {
                            RenteNixItem tempBot = (RenteNixItem)bots.get(botIdx);
                            String rankingUser = tempBot.getLinkGroupId();
                            if (rankingUser != null) {
                                tempBot.setLinkGroup(findLinkGroup(rankingUser));
                            }
                        }

                        results.addAll(bots);
                        Collections.sort(results, new BotFirebaseRepository.BotFinishedComparator());

                        if (callback != null) {
                            callback.onListLoaded(results, error);
                        }
                    }
                }
            });
        } else {
            BotFirebaseRepository.getInstance(context).fetchFinishedBots(new SortedBotsCallback(this, results, callback), false);
        }

    }

    /**
     * Legacy chain: the finished store's bots (linked copies), then the bots store's finished bots,
     * then, when extra bots are enabled, the extra ones of both. The callback is only called at the last stage, and a null list at
     * any stage stops the chain silently.
     */
    private static class SortedBotsCallback implements BotFirebaseRepository.BotsCallback {
        final BotManager manager;
        final ArrayList results;
        final FetchListCallback callback;

        SortedBotsCallback(BotManager manager, ArrayList results, FetchListCallback callback) {
            this.manager = manager;
            this.results = results;
            this.callback = callback;
        }

        @Override
        public void onBotsLoaded(ArrayList finishedBots, GenericError error) {
            // Bots from this first store are marked finished and duplicated, which the dedupe
            // stage uses to recognize linked copies. Link groups are resolved, and a second fetch
            // for the bots store follows.
            if (finishedBots != null) {
                for (RenteNixItem botItem : (ArrayList<RenteNixItem>) finishedBots) {
                    botItem.setFinished(true);
                    botItem.setFinishedDuplicated(true);
                }

                for (int botIdx = 0; botIdx < finishedBots.size(); botIdx++) {
                    RenteNixItem tempBot = (RenteNixItem)finishedBots.get(botIdx);
                    String rankingUser = tempBot.getLinkGroupId();
                    if (rankingUser != null) {
                        tempBot.setLinkGroup(manager.findLinkGroup(rankingUser));
                    }
                }

                results.addAll(finishedBots);
                BotFirebaseRepository.getInstance(manager.context).fetchUserFinishedBots(new SortedBotsInnerCallback(this), false);
            }
        }
    }

    private static class SortedBotsInnerCallback implements BotFirebaseRepository.BotsCallback {
        final SortedBotsCallback outer;

        SortedBotsInnerCallback(SortedBotsCallback outer) {
            this.outer = outer;
        }

        @Override
        public void onBotsLoaded(ArrayList runningTemplates, GenericError error) {
            // These bots are marked unfinished, appended, and the combined list is sorted before
            // dedupe or the extra-bot stages run.
            if (runningTemplates != null) {
                for (RenteNixItem botItem : (ArrayList<RenteNixItem>) runningTemplates) {
                    botItem.setFinished(false);
                }

                for (int botIdx = 0; botIdx < runningTemplates.size(); botIdx++) {
                    RenteNixItem tempBot = (RenteNixItem)runningTemplates.get(botIdx);
                    String rankingUser = tempBot.getLinkGroupId();
                    if (rankingUser != null) {
                        tempBot.setLinkGroup(outer.manager.findLinkGroup(rankingUser));
                    }
                }

                outer.results.addAll(runningTemplates);
                Collections.sort(outer.results, new BotFirebaseRepository.BotFinishedComparator());

                // With extra bots enabled, answering and dedupe move to DedupeCallback, after two
                // more fetches.
                if (AppSettings.getInstance(outer.manager.context).isExtraBotsEnabled()) {
                    BotFirebaseRepository.getInstance(outer.manager.context).fetchFinishedBots(new MergeCallback(this), true);
                } else {
                    // drop linked copies of bots that are already in the list
                    ArrayList removeBots = new ArrayList();
                    // Each pair with equal bot ids, ignoring case, drops the linked copy and flags
                    // the other bot. Example: an original with id "x" and a linked copy with id
                    // "X" leave only the original, flagged. Two linked copies sharing an id remove
                    // each other, so neither stays.
                    for (RenteNixItem item1 : (ArrayList<RenteNixItem>) outer.results) {
                        for (RenteNixItem item2 : (ArrayList<RenteNixItem>) outer.results) {
                            if (item1 != item2 && item1.getBotId().equalsIgnoreCase(item2.getBotId())) {
                                if (item2.isLinkedCopy()) {
                                    removeBots.add(item2);
                                    item1.setLinkedCopyFound(true);
                                }
                            }
                        }
                    }

                    if (!removeBots.isEmpty()) {
                        outer.results.removeAll(removeBots);
                    }

                    if (outer.callback != null) {
                        outer.callback.onListLoaded(outer.results, error);
                    }
                }
            }
        }
    }

    private static class MergeCallback implements BotFirebaseRepository.BotsCallback {
        final SortedBotsInnerCallback outer;

        MergeCallback(SortedBotsInnerCallback outer) {
            this.outer = outer;
        }

        @Override
        public void onBotsLoaded(ArrayList variableBots, GenericError error) {
            // The extra store's finished bots are marked finished and duplicated like those of the
            // first stage, and then the extra bots store's finished bots are fetched.
            if (variableBots != null) {
                for (RenteNixItem botItem : (ArrayList<RenteNixItem>) variableBots) {
                    botItem.setFinished(true);
                    botItem.setFinishedDuplicated(true);
                }

                for (int botIdx = 0; botIdx < variableBots.size(); botIdx++) {
                    RenteNixItem tempBot = (RenteNixItem)variableBots.get(botIdx);
                    String rankingUser = tempBot.getLinkGroupId();
                    if (rankingUser != null) {
                        tempBot.setLinkGroup(outer.outer.manager.findLinkGroup(rankingUser));
                    }
                }

                outer.outer.results.addAll(variableBots);

                BotFirebaseRepository.getInstance(outer.outer.manager.context).fetchUserFinishedBots(new DedupeCallback(this), true);
            }
        }
    }

    /**
     * Last stage of the extra-bots chain: it adds the extra bots store's finished bots, sorts the full list
     * again, and removes linked copies the same way as the non-extra path.
     */
    private static class DedupeCallback implements BotFirebaseRepository.BotsCallback {
        final MergeCallback outer;

        DedupeCallback(MergeCallback outer) {
            this.outer = outer;
        }

        @Override
        public void onBotsLoaded(ArrayList autoBots, GenericError error) {
            // Marked unfinished like the second stage. The full list is sorted again, so bots from
            // all four fetches are ordered together before dedupe.
            if (autoBots != null) {
                for (RenteNixItem botItem : (ArrayList<RenteNixItem>) autoBots) {
                    botItem.setFinished(false);
                }

                for (int botIdx = 0; botIdx < autoBots.size(); botIdx++) {
                    RenteNixItem tempBot = (RenteNixItem)autoBots.get(botIdx);
                    String rankingUser = tempBot.getLinkGroupId();
                    if (rankingUser != null) {
                        tempBot.setLinkGroup(outer.outer.outer.manager.findLinkGroup(rankingUser));
                    }
                }

                outer.outer.outer.results.addAll(autoBots);
                Collections.sort(outer.outer.outer.results, new BotFirebaseRepository.BotFinishedComparator());

                ArrayList removeBots = new ArrayList();
                for (RenteNixItem item1 : (ArrayList<RenteNixItem>) outer.outer.outer.results) {
                    for (RenteNixItem item2 : (ArrayList<RenteNixItem>) outer.outer.outer.results) {
                        if (item1 != item2 && item1.getBotId().equalsIgnoreCase(item2.getBotId())) {
                            if (item2.isLinkedCopy()) {
                                removeBots.add(item2);
                                item1.setLinkedCopyFound(true);
                            }
                        }
                    }
                }

                if (!removeBots.isEmpty()) {
                    outer.outer.outer.results.removeAll(removeBots);
                }

                if (outer.outer.outer.callback != null) {
                    outer.outer.outer.callback.onListLoaded(outer.outer.outer.results, error);
                }
            }
        }
    }

    /**
     * Re-parses the settings string on every call, so lookups inside loops repeat that work. It
     * matches keys ignoring case and returns null when nothing matches. Placeholder groups from
     * short entries have no key and are skipped.
     */
    public LinkGroup findLinkGroup(String user) {
        // Resolution depends on getLinkGroups, so changing the settings format also changes which
        // bots get a link group.
        ArrayList groups = getLinkGroups();
        if (groups != null) {
            for (LinkGroup lGroup : (ArrayList<LinkGroup>) groups) {
                if (lGroup.getId() != null && lGroup.getId().equalsIgnoreCase(user)) {
                    return lGroup;
                }
            }
        }

        return null;
    }

}
