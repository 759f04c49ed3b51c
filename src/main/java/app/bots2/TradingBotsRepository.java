/*
 * Stores and reads a user's trading bots in two Firebase realtime databases, one for live bots and
 * one for finished copies, each under tradingBots/<userId>. getInstance builds one shared instance
 * and re-points it whenever the signed-in user id changes. The loaders run a one-shot query by
 * account or list id and parse each child into a RenteNixItem, while the write methods set fields
 * one by one on the user's node and then raise the FirebaseUpdatesRepository flag. Bots created
 * together share a listId, so pause, resume, repeat and finish on one list bot reach every bot
 * found under that id. The Rx part chains the per-account creation steps and reports each
 * account's progress, and the static delegate methods let helper classes of the package reach the
 * private members.
 */
package app.bots2;

import android.content.Context;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixOperationItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.TradingBotsList;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerCreateRenteNixAccountResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerCreateRenteNixResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoAccountItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeMasterConfig;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.repository.FirebaseUpdatesRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.core.AppSettings;

import app.util.MarketFormatUtils;
import app.util.TradingConstants;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TradingBotsRepository {

    /**
     * The one shared repository. getInstance creates it on first use and re-binds it when the user
     * id changes; the context given on later calls is not stored, so the first one stays in use.
     */
    private static TradingBotsRepository instance;
    /**
     * Context from the first getInstance call, used for settings, string resources and the other
     * repositories' singletons; it must be set before initDatabases runs, which reads the user id
     * through it.
     */
    private Context context = null;

    /**
     * Roots of the database holding live bots and of the one holding finished copies; every read
     * and write in this class goes below tradingBots/<userId> in one of them.
     */
    private DatabaseReference activeDatabase;
    private DatabaseReference finishedDatabase;
    /**
     * Live bots node of the current user. Pause, resume, repeat, save and delete flags are written
     * below it by bot id, and its key, which is the user id as its last path segment, is compared
     * with the settings user id in getInstance.
     */
    private DatabaseReference activeBotsRef;

    /**
     * Listeners of the per-account and per-list queries. Each is kept in a field so it can detach
     * itself through that field on its first answer, which makes these queries one-shot even
     * though they are added as value listeners.
     */
    private ValueEventListener activeAccountListener;
    private ValueEventListener activeListIdListener;
    private ValueEventListener finishedListIdListener;
    private ValueEventListener finishedAccountListener;

    /**
     * Plain decimal output with a dot, no grouping and at most eight decimals cut toward zero, for
     * example 0.123456789 prints as 0.12345678; it is set up in initDatabases.
     */
    DecimalFormat priceFormat;
    /**
     * Receiver of the pending per-account live query. It is cleared after one answer, and a newer
     * listenActiveByAccount call replaces it, so only the latest caller is answered.
     */
    SnapshotCallback pendingCallback;
    /**
     * Counter kept for callers through the getter and setter; the setter never stores a negative
     * value.
     */
    private int retryCount;

    /**
     * Result of a bot load: the parsed RenteNixItem list, which is empty but non-null on failure,
     * and a GenericError that is non-null only when the query gave no snapshot.
     */
    public interface BotsCallback {
        void onBotsLoaded(ArrayList bots, GenericError error);
    }

    /**
     * Raw query answer. The query helpers pass null instead of a snapshot when the user id or list
     * id is missing or the read is cancelled.
     */
    public interface SnapshotCallback {
        void onSnapshot(DataSnapshot snapshot);
    }

    /**
     * Snapshots of the list's bots that are not finished, or null when the query gave no snapshot.
     */
    public interface BotListCallback {
        void onListLoaded(ArrayList bots);
    }

    /**
     * Emits exactly one BrokerTradeMasterConfig built from the bot's markets, the app's trading
     * mode and the bot's current operation, then completes; nothing is built until it is
     * subscribed.
     */
    private Observable buildTradeMasterConfig(final RenteNixItem item) {
        return Observable.create(new Observable.OnSubscribe<BrokerTradeMasterConfig>() {
            @Override
            public void call(Subscriber<? super BrokerTradeMasterConfig> subscriber) {
                BrokerTradeMasterConfig config = new BrokerTradeMasterConfig();
                config.setTradingMarket(item.getTradingMarket());
                config.setMarket(item.getMarket());
                // The trading mode comes from app settings, not from the bot item.
                config.setTradingMode(AppSettings.getInstance(context).getTradingMode());
                RenteNixOperationItem op = item.getCurrentOperation();
                // The amount percentage is units divided by filled units: 2 units with 4 filled
                // gives 0.5. With no current operation, or nothing filled yet, it stays 0, so no
                // division by zero can happen.
                double ratio = 0.0d;
                if (op != null) {
                    double different = op.getStatusFilledUnits();
                    if (different > 0.0d) {
                        ratio = op.getUnits() / different;
                    }
                    // Leverage is only set when a current operation exists; otherwise the config
                    // keeps its default.
                    config.setLeverage(op.getLeverage());
                }
                config.setAmountPercentage(ratio);
                subscriber.onNext(config);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Binds the two database roots, builds priceFormat and points activeBotsRef at the settings
     * user id. It runs on the first getInstance and again whenever that id changes, so later
     * writes go to the new user's node.
     */
    private void initDatabases() {
        this.activeDatabase = FirebaseDatabase.getInstance("https://bots-db.example/").getReference();
        this.finishedDatabase = FirebaseDatabase.getInstance("https://bots-db-finished.example/").getReference();
        // The separator is forced to a dot so formatted prices never pick up a comma from the
        // device language.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(TradingConstants.LocaleConstants.US_LOCALE);
        symbols.setDecimalSeparator('.');
        this.priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        // DOWN truncates rather than rounds: 1.999999999 prints as 1.99999999, never as 2.
        this.priceFormat.setRoundingMode(RoundingMode.DOWN);
        this.priceFormat.setDecimalFormatSymbols(symbols);
        this.priceFormat.setGroupingUsed(false);
        this.priceFormat.applyPattern("0.########");
        String userId = AppSettings.getInstance(this.context).getUserId();
        this.activeBotsRef = this.activeDatabase.child("tradingBots").child(userId);
        // keepSynced keeps the user's live bots cached and fetched while the app runs, so the
        // queries below can be answered from local data.
        this.activeBotsRef.keepSynced(true);
    }

    /**
     * True only for the coin-margined futures mode, matched without regard to case; null and every
     * other mode return false.
     */
    private boolean isCoinMarginedFutures(String tradingMode) {
        if (tradingMode != null) {
            if (tradingMode.equalsIgnoreCase("FUT_COIN_M")) {
                return true;
            }
            MarketFormatUtils.isFuturesMarket(tradingMode);
        }
        return false;
    }

    /**
     * Wraps one account's creation step in RenteNixCreateOnSubscribe, handing it this repository
     * and both result objects; the step starts only when runTradingBots' chain subscribes to it.
     */
    private Observable createOrderObservable(final RenteNixItem item, final double coinDiff, final double totalUnitsDiff, final boolean isSellProfitBar, final BrokerCreateRenteNixAccountResult accountResult, final BrokerCreateRenteNixResult brokerResult) {
        return Observable.create(new RenteNixCreateOnSubscribe(this, accountResult, brokerResult, item, isSellProfitBar, coinDiff, totalUnitsDiff));
    }

    // Runs the per-account creations one after another; accounts other than the main one start after the configured delay.
    private Observable runTradingBots(final RenteNixItem item, final double coinDiff, final double totalUnitsDiff, final boolean isSellProfitBar, final ArrayList accountResults, final BrokerCreateRenteNixResult brokerResult) {
        // The returned observable first reports each account as it starts, then passes on whatever
        // that account's step emits; a failed step is turned into an ERROR result instead of an
        // error signal.
        return Observable.create(new Observable.OnSubscribe<BrokerCreateRenteNixAccountResult>() {
            @Override
            public void call(final Subscriber<? super BrokerCreateRenteNixAccountResult> subscriber) {
                // Holds the inner chain so that a failed main account can cut off the accounts
                // still waiting.
                final CompositeSubscription subscriptions = new CompositeSubscription();
                // One-element array so the anonymous classes can change it; it counts started
                // accounts and so also gives the position of the account currently running.
                final int[] startedCount = {0};
                // Runs when an account's step is subscribed, which with delaySubscription is after
                // its wait: it takes the next result by position, flags it executing with a status
                // text and emits it. It relies on accountResults being in the same order as the
                // observables built below.
                final Action0 markStarted = new Action0() {
                    @Override
                    public void call() {
                        int position = startedCount[0];
                        BrokerCreateRenteNixAccountResult result = (BrokerCreateRenteNixAccountResult) accountResults.get(position);
                        result.markExecuting();
                        result.setStatusMessage(context.getString(R.string.executing) + "... ");
                        startedCount[0]++;
                        subscriber.onNext(result);
                    }
                };
                List<Observable<BrokerCreateRenteNixAccountResult>> createOrdersObservables = new ArrayList<>();
                Iterator<BrokerCreateRenteNixAccountResult> iterator = accountResults.iterator();
                while (iterator.hasNext()) {
                    final BrokerCreateRenteNixAccountResult accountResult = iterator.next();
                    // The main account (index 0) starts at once; the others wait the accounts
                    // delay, set in seconds: a setting of 1.5 gives 1500 ms before that account's
                    // step.
                    long delayMillis = accountResult.getAccountIndex() == 0 ? 0L : Double.valueOf(AppSettings.getInstance(context).getAccountsDelay() * 1000.0d).longValue();
                    Observable obsOrderCreation = createOrderObservable(item, coinDiff, totalUnitsDiff, isSellProfitBar, accountResult, brokerResult);
                    // delaySubscription postpones the subscription itself, so markStarted fires
                    // after the wait and not when concat first reaches the entry.
                    createOrdersObservables.add(obsOrderCreation.doOnSubscribe(markStarted).delaySubscription(delayMillis, TimeUnit.MILLISECONDS));
                }
                // concat subscribes to each step only after the previous one completes, so the
                // accounts run one after another. Example with accounts 0, 1, 2 and a 2 s delay: 0
                // runs at once, 1 starts 2 s after 0 ends, 2 starts 2 s after 1 ends. Work runs on
                // the io scheduler and results arrive on the main thread.
                subscriptions.add(Observable.concat(Observable.from(createOrdersObservables)).onBackpressureBuffer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BrokerCreateRenteNixAccountResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failing step is the last one started, hence count minus one: with
                        // two accounts started, position 1 gets the error. concat stops after an
                        // error, so later accounts never start.
                        int position = startedCount[0] - 1;
                        BrokerCreateRenteNixAccountResult result = (BrokerCreateRenteNixAccountResult) accountResults.get(position);
                        GenericError ge = new GenericError();
                        ge.setErrorMessage(context.getString(R.string.error_generic_broker_trade));
                        result.setGenericError(ge);
                        result.setStatus(TradingConstants.TaskState.ERROR);
                        subscriber.onNext(result);
                    }

                    @Override
                    public void onNext(BrokerCreateRenteNixAccountResult res) {
                        // A failure on the main account ends the whole run: the result is
                        // forwarded, the outer stream completes and the inner chain is
                        // unsubscribed, so no further account starts. Results of other accounts,
                        // errors included, are passed on and the run goes on.
                        if (res.getAccountIndex() == 0 && res.hasError()) {
                            subscriber.onNext(res);
                            subscriber.onCompleted();
                            subscriptions.unsubscribe();
                        } else {
                            subscriber.onNext(res);
                        }
                    }
                }));
            }
        });
    }

    /**
     * Decides whether the current broker account may trade in the given mode. Example: with a
     * broker record that is not broker-allowed, FUTURES and FUT_COIN_M return isFuturesEnabled and
     * any other mode returns isSpotEnabled; a null mode always gives false.
     */
    private boolean hasFuturesPermission(String tradingMode) {
        if (tradingMode != null) {
            BrokerInfoAccountItem accountInfo = AppSettings.getInstance(this.context).getBrokerInfoAccount();
            if (accountInfo != null && !accountInfo.isEmpty()) {
                return accountInfo.isBrokerAllowed() || ((tradingMode.equalsIgnoreCase("FUTURES") || tradingMode.equalsIgnoreCase("FUT_COIN_M")) ? accountInfo.isFuturesEnabled() : accountInfo.isSpotEnabled());
            }
            // A normal account has no broker record: nothing restricts it.
            return true;
        }
        return false;
    }

    /**
     * Reads the user's whole finished node once; the callback gets the snapshot, or null when the
     * read is cancelled or no user id is set.
     */
    private void fetchAllFinishedBots(final SnapshotCallback callback) {
        String userId = AppSettings.getInstance(this.context).getUserId();
        if (userId != null && !userId.isEmpty()) {
            final DatabaseReference ref = this.finishedDatabase.child("tradingBots").child(userId);
            // Keeps the finished node synced too, so later reads of it can be served from the
            // local cache.
            ref.keepSynced(true);
            ref.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    if (callback != null) {
                        callback.onSnapshot(dataSnapshot);
                    }
                    ref.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    if (callback != null) {
                        callback.onSnapshot(null);
                    }
                    ref.removeEventListener(this);
                }
            });
            return;
        }
        if (callback != null) {
            callback.onSnapshot(null);
        }
    }

    /**
     * Asks the finished database for the user's bots whose listId equals the given id and answers
     * once, since the listener detaches on its first data or cancel. A missing user id or list id
     * answers null at once, without any query.
     */
    private void listenFinishedByListId(String listId, final SnapshotCallback callback) {
        String userId = AppSettings.getInstance(this.context).getUserId();
        if (userId != null && !userId.isEmpty() && listId != null && !listId.isEmpty()) {
            final DatabaseReference ref = this.finishedDatabase.child("tradingBots").child(userId);
            ref.keepSynced(true);
            this.finishedListIdListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Detaching comes before the callback, so later changes to the node do not
                    // call back again. Removal goes through the shared field, so with overlapping
                    // calls it detaches whichever listener the field holds at that moment.
                    if (finishedListIdListener != null) {
                        ref.removeEventListener(finishedListIdListener);
                    }
                    if (callback != null) {
                        callback.onSnapshot(dataSnapshot);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    if (callback != null) {
                        callback.onSnapshot(null);
                    }
                    if (finishedListIdListener != null) {
                        ref.removeEventListener(finishedListIdListener);
                    }
                }
            };
            ref.orderByChild("listId").equalTo(listId).addValueEventListener(this.finishedListIdListener);
            return;
        }
        if (callback != null) {
            callback.onSnapshot(null);
        }
    }

    /**
     * Queries the live bots of one list and keeps only the snapshots whose finished flag is not
     * the text true; a null snapshot is passed on as a null list.
     */
    private void loadBotsByListId(String listId, final BotListCallback callback) {
        final ArrayList<DataSnapshot> list = new ArrayList<>();
        queryBotsByListId(listId, new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot dataSnapshot) {
                if (dataSnapshot == null) {
                    if (callback != null) {
                        callback.onListLoaded(null);
                        return;
                    }
                    return;
                }
                Iterable<DataSnapshot> childrenUnfinished = dataSnapshot.getChildren();
                for (DataSnapshot botSnapshot : childrenUnfinished) {
                    boolean isFinished = false;
                    try {
                        // A missing finished value makes getValue return null, so equalsIgnoreCase
                        // throws and is caught; such a bot counts as unfinished and is kept.
                        // Example: finished "TRUE" is dropped, finished absent is kept.
                        isFinished = botSnapshot.child("finished").getValue(String.class).equalsIgnoreCase("true");
                    } catch (Exception e) {
                    }
                    if (!isFinished) {
                        list.add(botSnapshot);
                    }
                }
                if (callback != null) {
                    callback.onListLoaded(list);
                }
            }
        });
    }

    /**
     * One-shot query of finished bots whose brokerAccountIndex equals the given index, detaching
     * through finishedAccountListener; with no user id it answers null at once.
     */
    private void listenFinishedByAccount(int accountIndex, final SnapshotCallback callback) {
        String userId = AppSettings.getInstance(this.context).getUserId();
        if (userId != null && !userId.isEmpty()) {
            final DatabaseReference ref = this.finishedDatabase.child("tradingBots").child(userId);
            if (ref != null) {
                this.finishedAccountListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (finishedAccountListener != null) {
                            ref.removeEventListener(finishedAccountListener);
                        }
                        if (callback != null) {
                            callback.onSnapshot(dataSnapshot);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        if (finishedAccountListener != null) {
                            ref.removeEventListener(finishedAccountListener);
                        }
                        if (callback != null) {
                            callback.onSnapshot(null);
                        }
                    }
                };
                ref.orderByChild("brokerAccountIndex").equalTo(accountIndex).addValueEventListener(this.finishedAccountListener);
                return;
            }
            return;
        }
        if (callback != null) {
            callback.onSnapshot(null);
        }
    }

    /**
     * One-shot query of live bots sharing a listId; the listener removes itself through this, as
     * long as activeListIdListener is set. It backs the list-wide load, pause, resume and repeat
     * paths.
     */
    private void queryBotsByListId(String listId, final SnapshotCallback callback) {
        String userId = AppSettings.getInstance(this.context).getUserId();
        if (userId != null && !userId.isEmpty() && listId != null && !listId.isEmpty()) {
            final DatabaseReference ref = this.activeDatabase.child("tradingBots").child(userId);
            ref.keepSynced(true);
            this.activeListIdListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    if (activeListIdListener != null) {
                        ref.removeEventListener(this);
                    }
                    if (callback != null) {
                        callback.onSnapshot(dataSnapshot);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    if (callback != null) {
                        callback.onSnapshot(null);
                    }
                    if (activeListIdListener != null) {
                        ref.removeEventListener(this);
                    }
                }
            };
            ref.orderByChild("listId").equalTo(listId).addValueEventListener(this.activeListIdListener);
            return;
        }
        if (callback != null) {
            callback.onSnapshot(null);
        }
    }

    /**
     * Queries the live bots of one account once. The callback is held in pendingCallback and
     * cleared after its single answer; a call made before that answer replaces the stored
     * callback, so only the latest caller hears back.
     */
    private void listenActiveByAccount(int accountIndex, final SnapshotCallback callback) {
        String userId = AppSettings.getInstance(this.context).getUserId();
        this.pendingCallback = callback;
        if (userId != null && !userId.isEmpty()) {
            final DatabaseReference ref = this.activeDatabase.child("tradingBots").child(userId);
            ref.keepSynced(true);
            this.activeAccountListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    if (activeAccountListener != null) {
                        ref.removeEventListener(activeAccountListener);
                    }
                    if (pendingCallback != null) {
                        pendingCallback.onSnapshot(dataSnapshot);
                        pendingCallback = null;
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    if (activeAccountListener != null) {
                        ref.removeEventListener(activeAccountListener);
                    }
                    if (pendingCallback != null) {
                        pendingCallback.onSnapshot(null);
                        pendingCallback = null;
                    }
                }
            };
            ref.orderByChild("brokerAccountIndex").equalTo(accountIndex).addValueEventListener(this.activeAccountListener);
            return;
        }
        if (callback != null) {
            callback.onSnapshot(null);
        }
    }

    /**
     * Same test as isCoinMarginedFutures, under the name the helper classes call through the
     * delegate.
     */
    private boolean isFuturesCoinMarket(String symbol) {
        return isCoinMarginedFutures(symbol);
    }

    // Accessors for the helper classes of this package (Rx steps and callbacks), which reach the
    // repository's private state through them.
    static Context getContext(TradingBotsRepository repository) {
        return repository.context;
    }

    static boolean delegateHasFuturesPermission(TradingBotsRepository repository, String tradingMode) {
        return repository.hasFuturesPermission(tradingMode);
    }

    static boolean delegateIsFuturesCoinMarket(TradingBotsRepository repository, String symbol) {
        return repository.isFuturesCoinMarket(symbol);
    }

    static Observable delegateTradeMasterConfig(TradingBotsRepository repository, RenteNixItem item) {
        return repository.buildTradeMasterConfig(item);
    }

    static Observable delegateRunTradingBots(TradingBotsRepository repository, RenteNixItem item, double coinDiff, double totalUnitsDiff, boolean isSellProfitBar, ArrayList accountResults, BrokerCreateRenteNixResult brokerResult) {
        return repository.runTradingBots(item, coinDiff, totalUnitsDiff, isSellProfitBar, accountResults, brokerResult);
    }

    static void delegateListenFinishedByListId(TradingBotsRepository repository, String listId, SnapshotCallback callback) {
        repository.listenFinishedByListId(listId, callback);
    }

    /**
     * Builds the singleton on the first call. Later calls compare the settings user id with the
     * key of activeBotsRef, which is the user id it was built for.
     */
    public static TradingBotsRepository getInstance(Context ctx) {
        if (instance == null) {
            instance = new TradingBotsRepository();
            instance.context = ctx;
            instance.initDatabases();
        } else if (!AppSettings.getInstance(instance.context).getUserId().equals(instance.activeBotsRef.getKey())) {
            // Another user signed in since: his bots are read and written under his own id.
            instance.initDatabases();
        }
        return instance;
    }

    private TradingBotsRepository() {
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    /**
     * Loads the live bots of the selected account: one query on brokerAccountIndex, then each
     * child is parsed into a RenteNixItem. Deleted and finished bots are left out, the rest are
     * sorted newest first, and a null snapshot yields an empty list with a GenericError.
     */
    public void loadActiveBots(final BotsCallback callback) {
        final int accountIndex = AppSettings.getInstance(this.context).getSelectedAccountIndex();
        listenActiveByAccount(accountIndex, new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot dataSnapshot) {
                ArrayList<RenteNixItem> result = new ArrayList<>();
                GenericError error = null;
                if (dataSnapshot != null) {
                    Iterable<DataSnapshot> children = dataSnapshot.getChildren();
                    for (DataSnapshot botSnapshot : children) {
                        RenteNixItem item = new RenteNixItem();
                        // Any exception in this block drops only this bot: a missing status or
                        // creationDate makes getValue return null and its unboxing throws, so that
                        // child is skipped and parsing goes on with the next.
                        try {
                            item.setId(botSnapshot.getKey());
                            item.setTradingMarket(botSnapshot.child("tradingMarket").getValue(String.class));
                            item.setMarket(botSnapshot.child("market").getValue(String.class));
                            item.setStatus(botSnapshot.child("status").getValue(Integer.class).intValue());
                            item.setDeleted(botSnapshot.child("deleted").getValue(String.class));
                            item.setFinished(botSnapshot.child("finished").getValue(String.class));
                            item.setFinishedByUser(botSnapshot.child("finishedByUser").getValue(String.class));
                            item.setPaused(botSnapshot.child("paused").getValue(String.class));
                            item.setNotifEnabled(botSnapshot.child("notifEnabled").getValue(String.class));
                            item.setCreationDate(botSnapshot.child("creationDate").getValue(Double.class).doubleValue());
                            // finishedDate is optional: when it is absent the unboxing throws, is
                            // caught, and the item keeps its default.
                            try {
                                item.setFinishedDate(botSnapshot.child("finishedDate").getValue(Double.class).doubleValue());
                            } catch (Exception e) {
                            }
                            if (botSnapshot.child("botVersion").getValue() != null) {
                                item.setBotVersion(botSnapshot.child("botVersion").getValue(String.class));
                            }
                            // k5 and k6 hold the encrypted keys written by createBot and saveBot;
                            // they are read exactly as stored.
                            if (botSnapshot.child("k5").getValue() != null) {
                                item.setApiKey(botSnapshot.child("k5").getValue(String.class));
                            }
                            if (botSnapshot.child("k6").getValue() != null) {
                                item.setSecretKey(botSnapshot.child("k6").getValue(String.class));
                            }
                            // Operations, statuses and order ids are parallel lists split on ';'.
                            // They are split only when all three exist and become items only when
                            // the counts match: ops a;b with statuses 1;2 and ids x;y give two
                            // items, while ids x alone give none.
                            if (botSnapshot.child("operations").getValue() != null) {
                                item.setOperations(botSnapshot.child("operations").getValue(String.class));
                                item.setCurrentOp(botSnapshot.child("currentOp").getValue(Integer.class).intValue());
                                item.setErrorMessage(botSnapshot.child("errorMessage").getValue(String.class));
                                String ops = botSnapshot.child("operations").getValue(String.class);
                                String statuses = botSnapshot.child("statusList").getValue(String.class);
                                String orderIDs = botSnapshot.child("orderIds").getValue(String.class);
                                item.setOrderIds(orderIDs);
                                item.setStatusList(statuses);
                                if (ops != null && statuses != null && orderIDs != null) {
                                    String[] operations = ops.split(";");
                                    String[] status = statuses.split(";");
                                    String[] orderIds = orderIDs.split(";");
                                    if (operations.length > 0 && operations.length == status.length && operations.length == orderIds.length) {
                                        for (int i = 0; i < operations.length; i++) {
                                            RenteNixOperationItem opItem = new RenteNixOperationItem(operations[i], status[i], orderIds[i]);
                                            // For dynamic-price operations, types 0, 1 and 4 get
                                            // the total only if no item was added before them,
                                            // types 2, 3 and 5 always get it, and other types are
                                            // left unset; non-dynamic operations always get it.
                                            // Example: two type-0 entries give true, then false.
                                            if (opItem.isDynamicPrices()) {
                                                if (opItem.getOperationType() == 0) {
                                                    if (item.getOperationItems().size() == 0) {
                                                        opItem.setTotalAvailable(true);
                                                    } else {
                                                        opItem.setTotalAvailable(false);
                                                    }
                                                } else if (opItem.getOperationType() == 1) {
                                                    if (item.getOperationItems().size() == 0) {
                                                        opItem.setTotalAvailable(true);
                                                    } else {
                                                        opItem.setTotalAvailable(false);
                                                    }
                                                } else if (opItem.getOperationType() == 2) {
                                                    opItem.setTotalAvailable(true);
                                                } else if (opItem.getOperationType() == 3) {
                                                    opItem.setTotalAvailable(true);
                                                } else if (opItem.getOperationType() == 5) {
                                                    opItem.setTotalAvailable(true);
                                                } else if (opItem.getOperationType() == 4) {
                                                    if (item.getOperationItems().size() == 0) {
                                                        opItem.setTotalAvailable(true);
                                                    } else {
                                                        opItem.setTotalAvailable(false);
                                                    }
                                                }
                                            } else {
                                                opItem.setTotalAvailable(true);
                                            }
                                            // Entries whose getStatusId is null are not added, so
                                            // the item list can be shorter than the stored
                                            // operations, and the size checks above count only
                                            // added items.
                                            if (opItem.getStatusId() != null) {
                                                item.getOperationItems().add(opItem);
                                            }
                                        }
                                    }
                                }
                            }
                            if (botSnapshot.child("repeat").getValue() != null) {
                                item.setRepeat(botSnapshot.child("repeat").getValue(String.class));
                            }
                            // opAgg is stored as raw text and also parsed into the item; empty
                            // text is treated like an absent field.
                            String opAgg = botSnapshot.child("opAgg").getValue(String.class);
                            if (opAgg != null && !opAgg.isEmpty()) {
                                item.setOpAgg(opAgg);
                                item.parseOpAgg(opAgg);
                            }
                            // trTop is stored as text and parsed here; text that does not parse as
                            // a number is caught and leaves trTop unset.
                            if (botSnapshot.child("trTop").getValue() != null) {
                                try {
                                    item.setTrTop(Double.valueOf(Double.valueOf(botSnapshot.child("trTop").getValue(String.class)).doubleValue()));
                                } catch (Exception e2) {
                                }
                            }
                            if (botSnapshot.child("linkGroup").getValue() != null) {
                                item.setLinkGroupId(botSnapshot.child("linkGroup").getValue(String.class));
                            }
                            if (botSnapshot.child("virtualBot").getValue() != null) {
                                item.setVirtualBot(botSnapshot.child("virtualBot").getValue(String.class));
                            }
                            if (botSnapshot.child("tradingMode").getValue() != null) {
                                item.setTradingMode(botSnapshot.child("tradingMode").getValue(String.class));
                            }
                            if (botSnapshot.child("hedge").getValue() != null) {
                                item.setHedge(botSnapshot.child("hedge").getValue(String.class));
                            }
                            if (botSnapshot.child("repeatWithLoss").getValue() != null) {
                                item.setRepeatWithLoss(botSnapshot.child("repeatWithLoss").getValue(String.class));
                            }
                            if (botSnapshot.child("repeatConditions").getValue() != null) {
                                item.setRepeatConditions(botSnapshot.child("repeatConditions").getValue(String.class));
                            }
                            // An unreadable repeatLossCycles value is caught and stored as 0, so
                            // the bot is not dropped for it.
                            if (botSnapshot.child("repeatLossCycles").getValue() != null) {
                                int v = 0;
                                try {
                                    v = botSnapshot.child("repeatLossCycles").getValue(Integer.class).intValue();
                                } catch (Exception e3) {
                                }
                                item.setRepeatLossCycles(v);
                            }
                            if (botSnapshot.child("testnet").getValue() != null) {
                                item.setTestnet(botSnapshot.child("testnet").getValue(String.class));
                            }
                            // Defaults to 0 when the field is absent or unreadable; this value
                            // picks the account name below even when nothing was stored on the
                            // item.
                            int botAccountIndex = 0;
                            if (botSnapshot.child("brokerAccountIndex").getValue() != null) {
                                try {
                                    botAccountIndex = botSnapshot.child("brokerAccountIndex").getValue(Integer.class).intValue();
                                } catch (Exception e4) {
                                }
                                item.setBrokerAccountIndex(botAccountIndex);
                            }
                            // Account names are filled in only when several accounts are enabled.
                            if (AppSettings.getInstance(context).isMultiAccountEnabled()) {
                                item.setAccountName(getAccountName(botAccountIndex));
                            }
                            if (botSnapshot.child("listId").getValue() != null) {
                                item.setListId(botSnapshot.child("listId").getValue(String.class));
                                // Made through the broker creation path for a list: the bot manager lists the list's bots.
                                item.setBroker(!item.getListId().isEmpty());
                            }
                            item.prepareOperations();
                            item.prepareStatus();
                            // Coin-margined futures bots also get a contract value from
                            // OrdersRepository; other modes keep the default.
                            if (item.getTradingMode().equalsIgnoreCase("FUT_COIN_M")) {
                                item.setContractValue(OrdersRepository.getInstance(context).getContractValue(0.0d, item.getTradingMarket(), item.getMarket(), item.getTradingMode()));
                            }
                            // The main-account flag follows the selected account, not the bot's
                            // own field; since the query already filters on that index, with
                            // account 2 selected every loaded bot is marked non-main.
                            if (accountIndex == 0) {
                                item.setMainAccount(true);
                            } else {
                                item.setMainAccount(false);
                            }
                            item.setActive(true);
                            item.setSynced(true);
                            // Only bots that are neither deleted nor finished reach the result.
                            if (!item.isDeleted()) {
                                if (!item.isFinished()) {
                                    result.add(item);
                                }
                            }
                        } catch (Exception e5) {
                        }
                    }
                    // CreationDateComparator puts the newest creation date first.
                    Collections.sort(result, new CreationDateComparator());
                } else {
                    error = new GenericError();
                }
                if (callback != null) {
                    callback.onBotsLoaded(result, error);
                }
            }
        });
    }

    /**
     * Loads the unfinished live bots of one list and parses them like loadActiveBots. Only deleted
     * bots are removed here, since loadBotsByListId already dropped finished ones, and neither the
     * main-account nor the broker flag is set on these items.
     */
    public void loadBotsForListId(final String listId, final BotsCallback callback) {
        AppSettings.getInstance(this.context).getSelectedAccountIndex();
        loadBotsByListId(listId, new BotListCallback() {
            @Override
            public void onListLoaded(ArrayList bots) {
                ArrayList<RenteNixItem> result = new ArrayList<>();
                GenericError error = null;
                if (bots != null) {
                    Iterator iterator = bots.iterator();
                    while (iterator.hasNext()) {
                        DataSnapshot botSnapshot = (DataSnapshot) iterator.next();
                        RenteNixItem item = new RenteNixItem();
                        try {
                            item.setId(botSnapshot.getKey());
                            item.setTradingMarket(botSnapshot.child("tradingMarket").getValue(String.class));
                            item.setMarket(botSnapshot.child("market").getValue(String.class));
                            item.setStatus(botSnapshot.child("status").getValue(Integer.class).intValue());
                            item.setDeleted(botSnapshot.child("deleted").getValue(String.class));
                            item.setFinished(botSnapshot.child("finished").getValue(String.class));
                            item.setFinishedByUser(botSnapshot.child("finishedByUser").getValue(String.class));
                            item.setPaused(botSnapshot.child("paused").getValue(String.class));
                            item.setNotifEnabled(botSnapshot.child("notifEnabled").getValue(String.class));
                            item.setCreationDate(botSnapshot.child("creationDate").getValue(Double.class).doubleValue());
                            try {
                                item.setFinishedDate(botSnapshot.child("finishedDate").getValue(Double.class).doubleValue());
                            } catch (Exception e) {
                            }
                            if (botSnapshot.child("botVersion").getValue() != null) {
                                item.setBotVersion(botSnapshot.child("botVersion").getValue(String.class));
                            }
                            if (botSnapshot.child("k5").getValue() != null) {
                                item.setApiKey(botSnapshot.child("k5").getValue(String.class));
                            }
                            if (botSnapshot.child("k6").getValue() != null) {
                                item.setSecretKey(botSnapshot.child("k6").getValue(String.class));
                            }
                            if (botSnapshot.child("operations").getValue() != null) {
                                item.setOperations(botSnapshot.child("operations").getValue(String.class));
                                item.setCurrentOp(botSnapshot.child("currentOp").getValue(Integer.class).intValue());
                                item.setErrorMessage(botSnapshot.child("errorMessage").getValue(String.class));
                                String ops = botSnapshot.child("operations").getValue(String.class);
                                String statuses = botSnapshot.child("statusList").getValue(String.class);
                                String orderIDs = botSnapshot.child("orderIds").getValue(String.class);
                                item.setOrderIds(orderIDs);
                                item.setStatusList(statuses);
                                if (ops != null && statuses != null && orderIDs != null) {
                                    String[] operations = ops.split(";");
                                    String[] status = statuses.split(";");
                                    String[] orderIds = orderIDs.split(";");
                                    if (operations.length > 0 && operations.length == status.length && operations.length == orderIds.length) {
                                        for (int i = 0; i < operations.length; i++) {
                                            RenteNixOperationItem opItem = new RenteNixOperationItem(operations[i], status[i], orderIds[i]);
                                            if (opItem.isDynamicPrices()) {
                                                if (opItem.getOperationType() == 0) {
                                                    if (item.getOperationItems().size() == 0) {
                                                        opItem.setTotalAvailable(true);
                                                    } else {
                                                        opItem.setTotalAvailable(false);
                                                    }
                                                } else if (opItem.getOperationType() == 1) {
                                                    if (item.getOperationItems().size() == 0) {
                                                        opItem.setTotalAvailable(true);
                                                    } else {
                                                        opItem.setTotalAvailable(false);
                                                    }
                                                } else if (opItem.getOperationType() == 2) {
                                                    opItem.setTotalAvailable(true);
                                                } else if (opItem.getOperationType() == 3) {
                                                    opItem.setTotalAvailable(true);
                                                } else if (opItem.getOperationType() == 5) {
                                                    opItem.setTotalAvailable(true);
                                                } else if (opItem.getOperationType() == 4) {
                                                    if (item.getOperationItems().size() == 0) {
                                                        opItem.setTotalAvailable(true);
                                                    } else {
                                                        opItem.setTotalAvailable(false);
                                                    }
                                                }
                                            } else {
                                                opItem.setTotalAvailable(true);
                                            }
                                            if (opItem.getStatusId() != null) {
                                                item.getOperationItems().add(opItem);
                                            }
                                        }
                                    }
                                }
                            }
                            if (botSnapshot.child("repeat").getValue() != null) {
                                item.setRepeat(botSnapshot.child("repeat").getValue(String.class));
                            }
                            String opAgg = botSnapshot.child("opAgg").getValue(String.class);
                            if (opAgg != null && !opAgg.isEmpty()) {
                                item.setOpAgg(opAgg);
                                item.parseOpAgg(opAgg);
                            }
                            if (botSnapshot.child("trTop").getValue() != null) {
                                try {
                                    item.setTrTop(Double.valueOf(Double.valueOf(botSnapshot.child("trTop").getValue(String.class)).doubleValue()));
                                } catch (Exception e2) {
                                }
                            }
                            if (botSnapshot.child("linkGroup").getValue() != null) {
                                item.setLinkGroupId(botSnapshot.child("linkGroup").getValue(String.class));
                            }
                            if (botSnapshot.child("virtualBot").getValue() != null) {
                                item.setVirtualBot(botSnapshot.child("virtualBot").getValue(String.class));
                            }
                            if (botSnapshot.child("tradingMode").getValue() != null) {
                                item.setTradingMode(botSnapshot.child("tradingMode").getValue(String.class));
                            }
                            if (botSnapshot.child("hedge").getValue() != null) {
                                item.setHedge(botSnapshot.child("hedge").getValue(String.class));
                            }
                            if (botSnapshot.child("repeatWithLoss").getValue() != null) {
                                item.setRepeatWithLoss(botSnapshot.child("repeatWithLoss").getValue(String.class));
                            }
                            if (botSnapshot.child("repeatConditions").getValue() != null) {
                                item.setRepeatConditions(botSnapshot.child("repeatConditions").getValue(String.class));
                            }
                            if (botSnapshot.child("repeatLossCycles").getValue() != null) {
                                int v = 0;
                                try {
                                    v = botSnapshot.child("repeatLossCycles").getValue(Integer.class).intValue();
                                } catch (Exception e3) {
                                }
                                item.setRepeatLossCycles(v);
                            }
                            if (botSnapshot.child("testnet").getValue() != null) {
                                item.setTestnet(botSnapshot.child("testnet").getValue(String.class));
                            }
                            // Defaults to 0 when missing; it is used for the account name even
                            // when brokerAccountIndex was not stored.
                            int accountIndex = 0;
                            if (botSnapshot.child("brokerAccountIndex").getValue() != null) {
                                try {
                                    accountIndex = botSnapshot.child("brokerAccountIndex").getValue(Integer.class).intValue();
                                } catch (Exception e4) {
                                }
                                item.setBrokerAccountIndex(accountIndex);
                            }
                            if (AppSettings.getInstance(context).isMultiAccountEnabled()) {
                                item.setAccountName(getAccountName(accountIndex));
                            }
                            if (botSnapshot.child("listId").getValue() != null) {
                                item.setListId(botSnapshot.child("listId").getValue(String.class));
                            }
                            item.prepareOperations();
                            item.prepareStatus();
                            boolean isFuturesCoin = item.getTradingMode().equalsIgnoreCase("FUT_COIN_M");
                            if (isFuturesCoin) {
                                item.setContractValue(OrdersRepository.getInstance(context).getContractValue(0.0d, item.getTradingMarket(), item.getMarket(), item.getTradingMode()));
                            }
                            item.setSynced(true);
                            item.setActive(true);
                            // Here only the deleted flag hides a bot.
                            boolean hideBot = item.isDeleted();
                            if (!hideBot) {
                                result.add(item);
                            }
                        } catch (Exception e5) {
                        }
                    }
                    // Same newest-first order as loadActiveBots.
                    Collections.sort(result, new CreationDateComparator());
                } else {
                    error = new GenericError();
                }
                if (callback != null) {
                    callback.onBotsLoaded(result, error);
                }
            }
        });
    }

    /**
     * Sets paused to the text true. A list bot pauses every live bot sharing its listId, found by
     * a one-shot query, and the flag is raised only when that query returned a snapshot; a single
     * bot is written by its id directly.
     */
    public void pauseBot(RenteNixItem botItem) {
        if (botItem != null) {
            if (botItem.isListBot()) {
                queryBotsByListId(botItem.getListId(), new SnapshotCallback() {
                    @Override
                    public void onSnapshot(DataSnapshot dataSnapshot) {
                        String botKey;
                        if (dataSnapshot != null) {
                            Iterable<DataSnapshot> children = dataSnapshot.getChildren();
                            for (DataSnapshot botSnapshot : children) {
                                botKey = botSnapshot.getKey();
                                // Each member is written through activeBotsRef by its own key, so
                                // list members of other accounts are paused too.
                                activeBotsRef.child(botKey).child("paused").setValue("true");
                            }
                            // Raised once after the loop rather than once per bot.
                            FirebaseUpdatesRepository.getInstance(context).setBmTradingBotsFlag();
                        }
                    }
                });
            } else {
                this.activeBotsRef.child(botItem.getId()).child("paused").setValue("true");
                FirebaseUpdatesRepository.getInstance(this.context).setBmTradingBotsFlag();
            }
        }
    }

    /**
     * Returns a cold observable whose work is done by CreateBotOnSubscribe with this repository,
     * the bot, the quantity and the price; nothing runs until it is subscribed.
     */
    public Observable buildCloseOrderObservable(final RenteNixItem renteNixItem, final double quantity, final double price) {
        return Observable.create(new CreateBotOnSubscribe(this, renteNixItem, quantity, price));
    }

    /**
     * Same shape as buildCloseOrderObservable, with the work done by CreateBotAccountsOnSubscribe.
     */
    public Observable buildCancelOrderObservable(final RenteNixItem renteNixItem, final double quantity, final double price) {
        return Observable.create(new CreateBotAccountsOnSubscribe(this, renteNixItem, quantity, price));
    }

    /**
     * Negative values are stored as 0: -2 gives 0, while 3 stays 3.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        if (retryCount < 0) {
            this.retryCount = 0;
        }
    }

    public void release() {
    }

    /**
     * Writes the item's notification choice as the text 1 or 0 under its id and raises the flag;
     * list bots are not expanded here, so only this bot changes.
     */
    public void setNotifEnabled(RenteNixItem botItem) {
        if (botItem != null) {
            DatabaseReference ref = this.activeBotsRef;
            if (botItem.isNotifEnabled()) {
                ref.child(botItem.getId()).child("notifEnabled").setValue("1");
            } else {
                ref.child(botItem.getId()).child("notifEnabled").setValue("0");
            }
            FirebaseUpdatesRepository.getInstance(this.context).setBmTradingBotsFlag();
        }
    }

    /**
     * Writes the three repeat-with-loss settings: a list bot copies the given item's values onto
     * every live bot of its list, a single bot only onto itself. repeatLossCycles is stored as a
     * number, the other two as given.
     */
    public void saveRepeatSettings(final RenteNixItem botItem) {
        if (botItem != null) {
            if (botItem.isListBot()) {
                queryBotsByListId(botItem.getListId(), new SnapshotCallback() {
                    @Override
                    public void onSnapshot(DataSnapshot dataSnapshot) {
                        String botKey;
                        if (dataSnapshot != null) {
                            Iterable<DataSnapshot> children = dataSnapshot.getChildren();
                            for (DataSnapshot botSnapshot : children) {
                                botKey = botSnapshot.getKey();
                                activeBotsRef.child(botKey).child("repeatWithLoss").setValue(botItem.getRepeatWithLoss());
                                activeBotsRef.child(botKey).child("repeatConditions").setValue(botItem.getRepeatConditions());
                                activeBotsRef.child(botKey).child("repeatLossCycles").setValue(Integer.valueOf(botItem.getRepeatLossCycles()));
                            }
                            FirebaseUpdatesRepository.getInstance(context).setBmTradingBotsFlag();
                        }
                    }
                });
            } else {
                DatabaseReference ref = this.activeBotsRef;
                ref.child(botItem.getId()).child("repeatWithLoss").setValue(botItem.getRepeatWithLoss());
                ref.child(botItem.getId()).child("repeatConditions").setValue(botItem.getRepeatConditions());
                ref.child(botItem.getId()).child("repeatLossCycles").setValue(Integer.valueOf(botItem.getRepeatLossCycles()));
                FirebaseUpdatesRepository.getInstance(this.context).setBmTradingBotsFlag();
            }
        }
    }

    /**
     * Stores repeat as the text true or false, for one bot or for every bot of its list, then
     * raises the flag.
     */
    public void saveRepeatFlag(final RenteNixItem botItem) {
        if (botItem != null) {
            if (botItem.isListBot()) {
                queryBotsByListId(botItem.getListId(), new SnapshotCallback() {
                    @Override
                    public void onSnapshot(DataSnapshot dataSnapshot) {
                        String botKey;
                        if (dataSnapshot != null) {
                            Iterable<DataSnapshot> children = dataSnapshot.getChildren();
                            for (DataSnapshot botSnapshot : children) {
                                botKey = botSnapshot.getKey();
                                if (botItem.isRepeat()) {
                                    activeBotsRef.child(botKey).child("repeat").setValue("true");
                                } else {
                                    activeBotsRef.child(botKey).child("repeat").setValue("false");
                                }
                            }
                            FirebaseUpdatesRepository.getInstance(context).setBmTradingBotsFlag();
                        }
                    }
                });
            } else {
                DatabaseReference ref = this.activeBotsRef;
                if (botItem.isRepeat()) {
                    ref.child(botItem.getId()).child("repeat").setValue("true");
                } else {
                    ref.child(botItem.getId()).child("repeat").setValue("false");
                }
                FirebaseUpdatesRepository.getInstance(this.context).setBmTradingBotsFlag();
            }
        }
    }

    /**
     * Overwrites an existing live bot field by field under its id. Keys are encrypted with a key
     * taken from the helper's MD5 hex of the upper-cased, reversed market, from index 16 on, with
     * different rotations for API key and secret. creationDate, listId and linkGroup are not
     * written, so the values left by createBot stay.
     */
    public void saveBot(RenteNixItem bot, String apiKey, String secretKey) {
        String tradingMode;
        DatabaseReference ref = this.activeBotsRef;
        String botId = bot.getId();
        Locale locale = TradingConstants.LocaleConstants.US_LOCALE;
        DecimalFormat priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(locale);
        priceFormat.setRoundingMode(RoundingMode.DOWN);
        priceFormat.applyPattern("0.00000000");
        StringBuilder sb = new StringBuilder();
        String market = bot.getMarket();
        // Example: market usdt becomes TDSU before it is hashed.
        String reversedMarket = sb.append(market.toUpperCase()).reverse().toString();
        if (apiKey != null) {
            apiKey = MarketFormatUtils.encryptRotatedTen(apiKey, MarketFormatUtils.md5Hex(reversedMarket).substring(16));
        }
        String encryptedSecretKey = secretKey != null ? MarketFormatUtils.encryptRotatedEight(secretKey, MarketFormatUtils.md5Hex(reversedMarket).substring(16)) : secretKey;
        String tradingMarket = bot.getTradingMarket();
        if (tradingMarket != null) {
            // Markets are upper-cased and stripped of newlines so they are stored in one form: btc
            // followed by a newline becomes BTC.
            tradingMarket = tradingMarket.toUpperCase().replace("\n", "");
        }
        String upperMarket = bot.getMarket();
        if (upperMarket != null) {
            upperMarket = upperMarket.toUpperCase().replace("\n", "");
        }
        // This tradingMode holds the exchange symbol, or empty text without exchange info; it is
        // only passed to isHedgeMode below.
        ExchangeInfoItem exchangeInfo = bot.getExchangeInfo();
        if (exchangeInfo != null) {
            tradingMode = exchangeInfo.getSymbol();
        } else {
            tradingMode = "";
        }
        // Each setValue is a separate write, so a listener on this node can see the bot half
        // updated between calls.
        ref.child(botId).child("tradingMarket").setValue(tradingMarket);
        ref.child(botId).child("market").setValue(upperMarket);
        ref.child(botId).child("operations").setValue(bot.getOperations());
        ref.child(botId).child("statusList").setValue(bot.getStatusList());
        ref.child(botId).child("orderIds").setValue(bot.getOrderIds());
        ref.child(botId).child("currentOp").setValue(Integer.valueOf(bot.getCurrentOp()));
        ref.child(botId).child("status").setValue(Integer.valueOf(bot.getStatus()));
        ref.child(botId).child("deleted").setValue(bot.getDeleted());
        ref.child(botId).child("finished").setValue(bot.getFinished());
        ref.child(botId).child("finishedByUser").setValue(bot.getFinishedByUser());
        ref.child(botId).child("paused").setValue(bot.getPaused());
        ref.child(botId).child("notifEnabled").setValue(bot.getNotifEnabled());
        ref.child(botId).child("repeat").setValue(bot.getRepeat());
        ref.child(botId).child("opAgg").setValue(bot.getOpAgg());
        ref.child(botId).child("k5").setValue(apiKey);
        ref.child(botId).child("k6").setValue(encryptedSecretKey);
        String prKey = "";
        if (!prKey.isEmpty()) {
            ref.child(botId).child("ph").setValue(prKey);
        }
        // editedDate is in whole seconds: 5432 ms is stored as 5.
        ref.child(botId).child("editedDate").setValue(Long.valueOf(System.currentTimeMillis() / 1000));
        // finishedDate is reset to 0, which ProfitComparator treats as unset, falling back to the
        // creation date.
        ref.child(botId).child("finishedDate").setValue(0);
        ref.child(botId).child("botVersion").setValue("V3");
        // The notification token is written only when present, so an empty token never replaces a
        // stored one.
        String firebaseToken = AppSettings.getInstance(this.context).getNotificationToken();
        if (firebaseToken != null && !firebaseToken.isEmpty()) {
            ref.child(botId).child("notifToken").setValue(firebaseToken);
        }
        FirebaseUpdatesRepository.getInstance(this.context).setBmTradingBotsFlag();
        String versionName = AppSettings.getInstance(this.context).getAppVersion();
        ref.child(botId).child("appVersion").setValue(versionName);
        ref.child(botId).child("virtualBot").setValue(bot.getVirtualBot());
        ref.child(botId).child("tradingMode").setValue(bot.getTradingMode());
        // hedge is worked out from the symbol and mode by OrdersRepository and stored as the text
        // true or false.
        boolean isHedge = OrdersRepository.getInstance(this.context).isHedgeMode(tradingMode, bot.getTradingMode());
        String isHedgeStr = isHedge ? "true" : "false";
        ref.child(botId).child("hedge").setValue(isHedgeStr);
        ref.child(botId).child("repeatWithLoss").setValue(bot.getRepeatWithLoss());
        ref.child(botId).child("repeatConditions").setValue(bot.getRepeatConditions());
        ref.child(botId).child("repeatLossCycles").setValue(Integer.valueOf(bot.getRepeatLossCycles()));
        ref.child(botId).child("brokerAccountIndex").setValue(Integer.valueOf(bot.getBrokerAccountIndex()));
    }

    /**
     * Saves each item with saveBot after rebuilding its id from listId and account: the main
     * account always uses suffix 0, others their index, so list L1 on account 3 gives L1_3.
     * Main-account keys come from the account key getters, others from getKeyOne and getKeyTwo.
     */
    public void saveBotList(TradingBotsList botList) {
        if (botList != null) {
            ArrayList<RenteNixItem> bots = botList.getItems();
            if (bots != null) {
                Iterator<RenteNixItem> iterator = bots.iterator();
                while (iterator.hasNext()) {
                    RenteNixItem item = iterator.next();
                    int accountIndex = item.getBrokerAccountIndex();
                    String listId = item.getListId();
                    item.setId(listId + "_" + (item.isMainAccount() ? 0 : accountIndex));
                    String apiKey = item.isMainAccount() ? AppSettings.getInstance(this.context).getAccountApiKey(accountIndex) : AppSettings.getInstance(this.context).getKeyOne(accountIndex);
                    String secretKey = item.isMainAccount() ? AppSettings.getInstance(this.context).getAccountSecretKey(accountIndex) : AppSettings.getInstance(this.context).getKeyTwo(accountIndex);
                    saveBot(item, apiKey, secretKey);
                }
                // Raised again after the whole list, on top of the one saveBot raises per bot.
                FirebaseUpdatesRepository.getInstance(this.context).setBmTradingBotsFlag();
            }
        }
    }

    /**
     * Only account results in FINISHED state that carry a bot are saved; an empty list still goes
     * to saveBotList, which then writes only the flag.
     */
    public void saveFinishedResults(BrokerCreateRenteNixResult brokerResult) {
        if (brokerResult != null) {
            TradingBotsList list = new TradingBotsList();
            if (brokerResult.getAccountResults() != null) {
                Iterator iterator = brokerResult.getAccountResults().iterator();
                while (iterator.hasNext()) {
                    BrokerCreateRenteNixAccountResult currentResult = (BrokerCreateRenteNixAccountResult) iterator.next();
                    if (currentResult.getStatus() == TradingConstants.TaskState.FINISHED) {
                        RenteNixItem bot = currentResult.getRenteNixItem();
                        if (bot != null) {
                            list.addItem(bot);
                        }
                    }
                }
            }
            saveBotList(list);
        }
    }

    /**
     * Writes a new live bot under bot.getId() with encrypted keys, creationDate, listId and link
     * group. The passphrase comes from the account's stored one for the main account or
     * getKeyThree otherwise; when that is empty the global passphrase is used instead, otherwise a
     * fixed suffix is appended, and the result is encrypted with the same market-derived key as
     * the secret.
     */
    public void createBot(RenteNixItem bot, String apiKey, String secretKey, int accountIndex) {
        String tradingMode;
        DatabaseReference ref = this.activeBotsRef;
        String botId = bot.getId();
        String prKey = bot.isMainAccount() ? AppSettings.getInstance(this.context).getAccountPassphrase(accountIndex) : AppSettings.getInstance(this.context).getKeyThree(accountIndex);
        if (prKey == null || prKey.isEmpty()) {
            prKey = AppSettings.getInstance(this.context).getPassphrase();
        } else {
            prKey = prKey + "00000000";
        }
        Locale locale = TradingConstants.LocaleConstants.US_LOCALE;
        DecimalFormat priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(locale);
        priceFormat.setRoundingMode(RoundingMode.DOWN);
        priceFormat.applyPattern("0.00000000");
        String reversedMarket = new StringBuilder().append(bot.getMarket().toUpperCase()).reverse().toString();
        if (apiKey != null) {
            apiKey = MarketFormatUtils.encryptRotatedTen(apiKey, MarketFormatUtils.md5Hex(reversedMarket).substring(16));
        }
        if (secretKey != null) {
            secretKey = MarketFormatUtils.encryptRotatedEight(secretKey, MarketFormatUtils.md5Hex(reversedMarket).substring(16));
        }
        // ph is written only when a passphrase remains after the fallback, so accounts without one
        // get no ph field.
        if (prKey != null && !prKey.isEmpty()) {
            prKey = MarketFormatUtils.encryptRotatedEight(prKey, MarketFormatUtils.md5Hex(reversedMarket).substring(16));
        }
        String tradingMarket = bot.getTradingMarket();
        if (tradingMarket != null) {
            tradingMarket = tradingMarket.toUpperCase().replace("\n", "");
        }
        String market = bot.getMarket();
        if (market != null) {
            market = market.toUpperCase().replace("\n", "");
        }
        ExchangeInfoItem exchangeInfo = bot.getExchangeInfo();
        if (exchangeInfo != null) {
            tradingMode = exchangeInfo.getSymbol();
        } else {
            tradingMode = "";
        }
        ref.child(botId).child("tradingMarket").setValue(tradingMarket);
        ref.child(botId).child("market").setValue(market);
        ref.child(botId).child("operations").setValue(bot.getOperations());
        ref.child(botId).child("statusList").setValue(bot.getStatusList());
        ref.child(botId).child("orderIds").setValue(bot.getOrderIds());
        ref.child(botId).child("currentOp").setValue(Integer.valueOf(bot.getCurrentOp()));
        ref.child(botId).child("status").setValue(Integer.valueOf(bot.getStatus()));
        ref.child(botId).child("deleted").setValue(bot.getDeleted());
        ref.child(botId).child("finished").setValue(bot.getFinished());
        ref.child(botId).child("finishedByUser").setValue(bot.getFinishedByUser());
        ref.child(botId).child("paused").setValue(bot.getPaused());
        ref.child(botId).child("notifEnabled").setValue(bot.getNotifEnabled());
        ref.child(botId).child("repeat").setValue(bot.getRepeat());
        ref.child(botId).child("k5").setValue(apiKey);
        ref.child(botId).child("k6").setValue(secretKey);
        if (prKey != null && !prKey.isEmpty()) {
            ref.child(botId).child("ph").setValue(prKey);
        }
        // creationDate in whole seconds, the value CreationDateComparator orders by.
        ref.child(botId).child("creationDate").setValue(Long.valueOf(System.currentTimeMillis() / 1000));
        ref.child(botId).child("finishedDate").setValue(0);
        ref.child(botId).child("botVersion").setValue("V3");
        String linkGroup = bot.getLinkGroupId();
        if (linkGroup != null && !linkGroup.isEmpty()) {
            ref.child(botId).child("linkGroup").setValue(linkGroup);
        }
        String firebaseToken = AppSettings.getInstance(this.context).getNotificationToken();
        if (firebaseToken != null && !firebaseToken.isEmpty()) {
            ref.child(botId).child("notifToken").setValue(firebaseToken);
        }
        String versionName = AppSettings.getInstance(this.context).getAppVersion();
        ref.child(botId).child("appVersion").setValue(versionName);
        ref.child(botId).child("virtualBot").setValue(bot.getVirtualBot());
        ref.child(botId).child("tradingMode").setValue(bot.getTradingMode());
        boolean isHedge = OrdersRepository.getInstance(this.context).isHedgeMode(tradingMode, bot.getTradingMode());
        String isHedgeStr = isHedge ? "true" : "false";
        ref.child(botId).child("hedge").setValue(isHedgeStr);
        ref.child(botId).child("repeatWithLoss").setValue(bot.getRepeatWithLoss());
        ref.child(botId).child("repeatConditions").setValue(bot.getRepeatConditions());
        ref.child(botId).child("repeatLossCycles").setValue(Integer.valueOf(bot.getRepeatLossCycles()));
        ref.child(botId).child("brokerAccountIndex").setValue(Integer.valueOf(bot.getBrokerAccountIndex()));
        // listId ties the bot to its list; list-wide load, pause, resume, repeat and finish find
        // the bots through this field.
        ref.child(botId).child("listId").setValue(bot.getListId());
    }

    /**
     * Creates each bot of a list with createBot under the id listId_0 for the main account or
     * listId_<index> otherwise, the same scheme saveBotList uses; a second item for the same
     * account gets the same id and its writes land on the first.
     */
    public void createBotList(TradingBotsList botList) {
        if (botList != null) {
            String listId = botList.getId();
            ArrayList<RenteNixItem> bots = botList.getItems();
            if (bots != null) {
                Iterator<RenteNixItem> iterator = bots.iterator();
                while (iterator.hasNext()) {
                    RenteNixItem item = iterator.next();
                    int accountIndex = item.getBrokerAccountIndex();
                    item.setId(listId + "_" + (item.isMainAccount() ? 0 : accountIndex));
                    String apiKey = item.isMainAccount() ? AppSettings.getInstance(this.context).getAccountApiKey(accountIndex) : AppSettings.getInstance(this.context).getKeyOne(accountIndex);
                    String secretKey = item.isMainAccount() ? AppSettings.getInstance(this.context).getAccountSecretKey(accountIndex) : AppSettings.getInstance(this.context).getKeyTwo(accountIndex);
                    createBot(item, apiKey, secretKey, accountIndex);
                }
                FirebaseUpdatesRepository.getInstance(this.context).setBmTradingBotsFlag();
            }
        }
    }

    /**
     * Puts every account result that carries a bot under a fresh random 8-character list id and
     * creates them all, whatever their status; results without a bot are skipped.
     */
    public void createBotsFromResult(BrokerCreateRenteNixResult brokerResult) {
        if (brokerResult != null) {
            TradingBotsList botList = new TradingBotsList();
            String listId = MarketFormatUtils.randomAlphanumeric(8);
            botList.setId(listId);
            if (brokerResult.getAccountResults() != null) {
                Iterator iterator = brokerResult.getAccountResults().iterator();
                while (iterator.hasNext()) {
                    BrokerCreateRenteNixAccountResult currentResult = (BrokerCreateRenteNixAccountResult) iterator.next();
                    RenteNixItem bot = currentResult.getRenteNixItem();
                    if (bot != null) {
                        bot.setListId(listId);
                        botList.addItem(bot);
                    }
                }
            }
            createBotList(botList);
        }
    }

    /**
     * Copies a bot into the finished database under the same id, marked finished by the user. The
     * copy is written inside the callback of a full read of the finished node; the snapshot itself
     * is not used, so the write also happens when that read is cancelled.
     */
    public void saveFinishedBot(final RenteNixItem item) {
        fetchAllFinishedBots(new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot dataSnapshot) {
                String tradingMarket;
                String market;
                String userId = AppSettings.getInstance(context).getUserId();
                if (userId != null && !userId.isEmpty()) {
                    final DatabaseReference ref = finishedDatabase.child("tradingBots").child(userId);
                    String botId = item.getId();
                    // The item itself is changed as well, so the caller's object reads as finished
                    // afterwards.
                    item.setFinishedByUser("true");
                    item.setFinished("true");
                    String rawTradingMarket = item.getTradingMarket();
                    if (rawTradingMarket != null) {
                        tradingMarket = rawTradingMarket.toUpperCase().replace("\n", "");
                    } else {
                        tradingMarket = rawTradingMarket;
                    }
                    String rawMarket = item.getMarket();
                    if (rawMarket != null) {
                        market = rawMarket.toUpperCase().replace("\n", "");
                    } else {
                        market = rawMarket;
                    }
                    ref.child(botId).child("tradingMarket").setValue(tradingMarket);
                    ref.child(botId).child("market").setValue(market);
                    ref.child(botId).child("operations").setValue(item.getOperations());
                    ref.child(botId).child("statusList").setValue(item.getStatusList());
                    ref.child(botId).child("orderIds").setValue(item.getOrderIds());
                    ref.child(botId).child("currentOp").setValue(Integer.valueOf(item.getCurrentOp()));
                    ref.child(botId).child("status").setValue(Integer.valueOf(item.getStatus()));
                    ref.child(botId).child("deleted").setValue(item.getDeleted());
                    ref.child(botId).child("finished").setValue(item.getFinished());
                    ref.child(botId).child("finishedByUser").setValue(item.getFinishedByUser());
                    ref.child(botId).child("paused").setValue(item.getPaused());
                    ref.child(botId).child("notifEnabled").setValue(item.getNotifEnabled());
                    ref.child(botId).child("repeat").setValue(item.getRepeat());
                    ref.child(botId).child("opAgg").setValue(item.getOpAgg());
                    // Only a prefix of the stored API key is copied: its first seven characters,
                    // or empty text when it is missing or shorter, since the caught exception
                    // leaves the empty default.
                    String k5 = "";
                    String k6 = "";
                    String ph = "";
                    try {
                        k5 = item.getApiKey() == null || item.getApiKey().isEmpty() ? "" : item.getApiKey().substring(0, 7);
                        k6 = item.getSecretKey() == null || item.getSecretKey().isEmpty() ? "" : "".substring(0, 7);
                        ph = item.getPassphrase() == null || item.getPassphrase().isEmpty() ? "" : "".substring(0, 7);
                    } catch (Exception e) {
                    }
                    ref.child(botId).child("k5").setValue(k5);
                    ref.child(botId).child("k6").setValue(k6);
                    if (ph != null && !ph.isEmpty()) {
                        ref.child(botId).child("ph").setValue(ph);
                    }
                    // creationDate keeps the original value, while finishedDate is the current
                    // time in seconds.
                    ref.child(botId).child("creationDate").setValue(Double.valueOf(item.getCreationDate()));
                    ref.child(botId).child("finishedDate").setValue(Long.valueOf(System.currentTimeMillis() / 1000));
                    ref.child(botId).child("botVersion").setValue("V3");
                    String linkGroup = item.getLinkGroupId();
                    if (linkGroup != null && !linkGroup.isEmpty()) {
                        ref.child(botId).child("linkGroup").setValue(linkGroup);
                    }
                    String firebaseToken = AppSettings.getInstance(context).getNotificationToken();
                    if (firebaseToken != null && !firebaseToken.isEmpty()) {
                        ref.child(botId).child("notifToken").setValue(firebaseToken);
                    }
                    String versionName = AppSettings.getInstance(context).getAppVersion();
                    ref.child(botId).child("appVersion").setValue(versionName);
                    ref.child(botId).child("virtualBot").setValue(item.getVirtualBot());
                    ref.child(botId).child("tradingMode").setValue(item.getTradingMode());
                    ref.child(botId).child("hedge").setValue(item.getHedge());
                    ref.child(botId).child("repeatWithLoss").setValue(item.getRepeatWithLoss());
                    ref.child(botId).child("repeatConditions").setValue(item.getRepeatConditions());
                    ref.child(botId).child("repeatLossCycles").setValue(Integer.valueOf(item.getRepeatLossCycles()));
                    ref.child(botId).child("brokerAccountIndex").setValue(Integer.valueOf(item.getBrokerAccountIndex()));
                    ref.child(botId).child("listId").setValue(item.getListId());
                    // trTop is written as text only when non-zero: scaled to ten decimals, then
                    // printed without grouping and with at most ten decimals, so 12.5 stays 12.5
                    // and 3.00000000001 becomes 3. The loaders parse it back with Double.valueOf.
                    double percent = item.getTrTop();
                    if (percent != 0.0d) {
                        try {
                            DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                            df.setRoundingMode(RoundingMode.DOWN);
                            df.applyPattern("########.##########");
                            String percentStr = df.format(new BigDecimal(item.getTrTop()).setScale(10, RoundingMode.HALF_DOWN));
                            ref.child(botId).child("trTop").setValue(percentStr);
                        } catch (Exception e2) {
                        }
                    }
                }
            }
        });
    }

    /**
     * True when the stored API key of the bot's account equals the default API key, ignoring case;
     * a negative account index or an empty key gives false.
     */
    public boolean isDefaultAccountBot(RenteNixItem bot) {
        if (bot != null) {
            int accountIndex = bot.getBrokerAccountIndex();
            String apiKey = accountIndex > -1 ? AppSettings.getInstance(this.context).getAccountApiKey(accountIndex) : "";
            String defaultApiKey = AppSettings.getInstance(this.context).getDefaultApiKey();
            return apiKey != null && !apiKey.isEmpty() && apiKey.equalsIgnoreCase(defaultApiKey);
        }
        return false;
    }

    /**
     * Sets paused to the text false, for one bot or, through a one-shot listId query, for every
     * live bot of its list.
     */
    public void resumeBot(RenteNixItem botItem) {
        if (botItem != null) {
            if (botItem.isListBot()) {
                queryBotsByListId(botItem.getListId(), new SnapshotCallback() {
                    @Override
                    public void onSnapshot(DataSnapshot dataSnapshot) {
                        String botKey;
                        if (dataSnapshot != null) {
                            Iterable<DataSnapshot> children = dataSnapshot.getChildren();
                            for (DataSnapshot botSnapshot : children) {
                                botKey = botSnapshot.getKey();
                                activeBotsRef.child(botKey).child("paused").setValue("false");
                            }
                            FirebaseUpdatesRepository.getInstance(context).setBmTradingBotsFlag();
                        }
                    }
                });
            } else {
                this.activeBotsRef.child(botItem.getId()).child("paused").setValue("false");
                FirebaseUpdatesRepository.getInstance(this.context).setBmTradingBotsFlag();
            }
        }
    }

    /**
     * Removes the bot's copy from the finished database; the live database is not touched, and any
     * exception here is swallowed.
     */
    public void deleteBot(RenteNixItem botItem) {
        if (botItem != null) {
            try {
                String userId = AppSettings.getInstance(this.context).getUserId();
                if (userId != null && !userId.isEmpty()) {
                    this.finishedDatabase.child("tradingBots").child(userId).child(botItem.getId()).removeValue();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Soft delete: sets deleted to true on the live bot, so the loaders skip it while the record
     * itself stays.
     */
    public void markBotDeleted(RenteNixItem botItem) {
        if (botItem != null) {
            this.activeBotsRef.child(botItem.getId()).child("deleted").setValue("true");
            FirebaseUpdatesRepository.getInstance(this.context).setBmTradingBotsFlag();
        }
    }

    /**
     * Marks the bot finished, and finished by the user, in the live database and copies it to the
     * finished one through saveFinishedBot. A list bot does this for each unfinished, undeleted
     * bot of its list, loaded with loadBotsForListId; if that load fails nothing is written.
     */
    public void finishBot(final RenteNixItem botItem) {
        if (botItem != null) {
            if (botItem.isListBot()) {
                loadBotsForListId(botItem.getListId(), new BotsCallback() {
                    @Override
                    public void onBotsLoaded(ArrayList bots, GenericError error) {
                        String botKey;
                        if (error == null) {
                            // Only members still unfinished come back from the list load, so
                            // members already finished are not copied again.
                            for (Object listBot : bots) {
                                botKey = ((RenteNixItem) listBot).getId();
                                activeBotsRef.child(botKey).child("finished").setValue("true");
                                activeBotsRef.child(botKey).child("finishedByUser").setValue("true");
                                saveFinishedBot((RenteNixItem) listBot);
                            }
                            FirebaseUpdatesRepository.getInstance(context).setBmTradingBotsFlag();
                        }
                    }
                });
                return;
            }
            // The copy is made from botItem, whose own finished fields saveFinishedBot also sets.
            this.activeBotsRef.child(botItem.getId()).child("finished").setValue("true");
            this.activeBotsRef.child(botItem.getId()).child("finishedByUser").setValue("true");
            FirebaseUpdatesRepository.getInstance(this.context).setBmTradingBotsFlag();
            saveFinishedBot(botItem);
        }
    }

    /** A bot runs while it is neither finished, deleted nor paused. */
    public boolean isBotRunning(RenteNixItem bot) {
        return bot != null && !bot.isFinished() && !bot.isDeleted() && !bot.isPaused();
    }

    /** Drops the order ids of a stopped bot, so no order is followed any longer. */
    public void clearBotOrders(RenteNixItem botItem) {
        if (botItem != null) {
            this.activeBotsRef.child(botItem.getId()).child("orderIds").setValue("");
            FirebaseUpdatesRepository.getInstance(this.context).setBmTradingBotsFlag();
        }
    }

    /**
     * Finds which secondary account a bot belongs to: for accounts 1 to 100 it applies
     * encryptRotatedTen with the market-derived key to the stored API key and returns the first
     * index whose result contains the bot's key. Account 0 is never checked, and -1 means no match
     * or no key on the bot.
     */
    public int findBotAccountIndex(RenteNixItem bot) {
        if (bot != null) {
            String market = bot.getMarket();
            String apiKey = bot.getApiKey();
            if (apiKey != null && !apiKey.isEmpty()) {
                String bagId = new StringBuilder(market).reverse().toString();
                String key = MarketFormatUtils.md5Hex(bagId).substring(16);
                for (int resultAccountIndex = 1; resultAccountIndex <= 100; resultAccountIndex++) {
                    String botAccountApiKey = AppSettings.getInstance(this.context).getAccountApiKey(resultAccountIndex);
                    if (botAccountApiKey != null) {
                        String apiKeyDecrypted = MarketFormatUtils.encryptRotatedTen(botAccountApiKey, key);
                        if (apiKeyDecrypted != null && apiKeyDecrypted.contains(apiKey)) {
                            return resultAccountIndex;
                        }
                    }
                }
            }
        }
        return -1;
    }

    public String getAccountName(int accountIndex) {
        return AppSettings.getInstance(this.context).getAccountName(accountIndex);
    }

    /**
     * Loads the selected account's bots from the finished database, parsed like loadActiveBots but
     * without keys or order ids. Only deleted bots are removed, and the list is sorted by
     * ProfitComparator, most recently finished first.
     */
    public void loadFinishedBots(final BotsCallback callback) {
        final int globalAccountIndex = AppSettings.getInstance(this.context).getSelectedAccountIndex();
        listenFinishedByAccount(globalAccountIndex, new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot dataSnapshot) {
                ArrayList<RenteNixItem> result = new ArrayList<>();
                GenericError error = null;
                if (dataSnapshot == null) {
                    error = new GenericError();
                } else {
                    Iterable<DataSnapshot> children = dataSnapshot.getChildren();
                    if (children != null) {
                        for (DataSnapshot botSnapshot : children) {
                            RenteNixItem item = new RenteNixItem();
                            try {
                                item.setId(botSnapshot.getKey());
                                item.setTradingMarket(botSnapshot.child("tradingMarket").getValue(String.class));
                                item.setMarket(botSnapshot.child("market").getValue(String.class));
                                item.setStatus(botSnapshot.child("status").getValue(Integer.class).intValue());
                                item.setDeleted(botSnapshot.child("deleted").getValue(String.class));
                                item.setFinished(botSnapshot.child("finished").getValue(String.class));
                                item.setFinishedByUser(botSnapshot.child("finishedByUser").getValue(String.class));
                                item.setPaused(botSnapshot.child("paused").getValue(String.class));
                                item.setNotifEnabled(botSnapshot.child("notifEnabled").getValue(String.class));
                                item.setCreationDate(botSnapshot.child("creationDate").getValue(Double.class).doubleValue());
                                try {
                                    item.setFinishedDate(botSnapshot.child("finishedDate").getValue(Double.class).doubleValue());
                                } catch (Exception e) {
                                }
                                if (botSnapshot.child("botVersion").getValue() != null) {
                                    item.setBotVersion(botSnapshot.child("botVersion").getValue(String.class));
                                }
                                if (botSnapshot.child("operations").getValue() != null) {
                                    item.setOperations(botSnapshot.child("operations").getValue(String.class));
                                    item.setCurrentOp(botSnapshot.child("currentOp").getValue(Integer.class).intValue());
                                    item.setErrorMessage(botSnapshot.child("errorMessage").getValue(String.class));
                                    String ops = botSnapshot.child("operations").getValue(String.class);
                                    String statuses = botSnapshot.child("statusList").getValue(String.class);
                                    String orderIDs = botSnapshot.child("orderIds").getValue(String.class);
                                    item.setStatusList(statuses);
                                    if (ops != null && statuses != null && orderIDs != null) {
                                        String[] operations = ops.split(";");
                                        String[] status = statuses.split(";");
                                        String[] orderIds = orderIDs.split(";");
                                        if (operations.length > 0 && operations.length == status.length && operations.length == orderIds.length) {
                                            for (int i = 0; i < operations.length; i++) {
                                                RenteNixOperationItem opItem = new RenteNixOperationItem(operations[i], status[i], orderIds[i]);
                                                if (opItem.isDynamicPrices()) {
                                                    if (opItem.getOperationType() == 0) {
                                                        if (item.getOperationItems().size() == 0) {
                                                            opItem.setTotalAvailable(true);
                                                        } else {
                                                            opItem.setTotalAvailable(false);
                                                        }
                                                    } else if (opItem.getOperationType() == 1) {
                                                        if (item.getOperationItems().size() == 0) {
                                                            opItem.setTotalAvailable(true);
                                                        } else {
                                                            opItem.setTotalAvailable(false);
                                                        }
                                                    } else if (opItem.getOperationType() == 2) {
                                                        opItem.setTotalAvailable(true);
                                                    } else if (opItem.getOperationType() == 3) {
                                                        opItem.setTotalAvailable(true);
                                                    } else if (opItem.getOperationType() == 5) {
                                                        opItem.setTotalAvailable(true);
                                                    } else if (opItem.getOperationType() == 4) {
                                                        if (item.getOperationItems().size() == 0) {
                                                            opItem.setTotalAvailable(true);
                                                        } else {
                                                            opItem.setTotalAvailable(false);
                                                        }
                                                    }
                                                } else {
                                                    opItem.setTotalAvailable(true);
                                                }
                                                if (opItem.getStatusId() != null) {
                                                    item.getOperationItems().add(opItem);
                                                }
                                            }
                                        }
                                    }
                                }
                                if (botSnapshot.child("repeat").getValue() != null) {
                                    item.setRepeat(botSnapshot.child("repeat").getValue(String.class));
                                }
                                String opAgg = botSnapshot.child("opAgg").getValue(String.class);
                                if (opAgg != null && !opAgg.isEmpty()) {
                                    item.setOpAgg(opAgg);
                                    item.parseOpAgg(opAgg);
                                }
                                if (botSnapshot.child("trTop").getValue() != null) {
                                    try {
                                        item.setTrTop(Double.valueOf(Double.valueOf(botSnapshot.child("trTop").getValue(String.class)).doubleValue()));
                                    } catch (Exception e2) {
                                    }
                                }
                                if (botSnapshot.child("linkGroup").getValue() != null) {
                                    item.setLinkGroupId(botSnapshot.child("linkGroup").getValue(String.class));
                                }
                                if (botSnapshot.child("virtualBot").getValue() != null) {
                                    item.setVirtualBot(botSnapshot.child("virtualBot").getValue(String.class));
                                }
                                if (botSnapshot.child("tradingMode").getValue() != null) {
                                    item.setTradingMode(botSnapshot.child("tradingMode").getValue(String.class));
                                }
                                if (botSnapshot.child("hedge").getValue() != null) {
                                    item.setHedge(botSnapshot.child("hedge").getValue(String.class));
                                }
                                if (botSnapshot.child("repeatWithLoss").getValue() != null) {
                                    item.setRepeatWithLoss(botSnapshot.child("repeatWithLoss").getValue(String.class));
                                }
                                if (botSnapshot.child("repeatConditions").getValue() != null) {
                                    item.setRepeatConditions(botSnapshot.child("repeatConditions").getValue(String.class));
                                }
                                if (botSnapshot.child("repeatLossCycles").getValue() != null) {
                                    int v = 0;
                                    try {
                                        v = botSnapshot.child("repeatLossCycles").getValue(Integer.class).intValue();
                                    } catch (Exception e3) {
                                    }
                                    item.setRepeatLossCycles(v);
                                }
                                if (botSnapshot.child("testnet").getValue() != null) {
                                    item.setTestnet(botSnapshot.child("testnet").getValue(String.class));
                                }
                                int accountIndex = 0;
                                if (botSnapshot.child("brokerAccountIndex").getValue() != null) {
                                    try {
                                        accountIndex = botSnapshot.child("brokerAccountIndex").getValue(Integer.class).intValue();
                                    } catch (Exception e4) {
                                    }
                                    item.setBrokerAccountIndex(accountIndex);
                                }
                                if (AppSettings.getInstance(context).isMultiAccountEnabled()) {
                                    item.setAccountName(getAccountName(accountIndex));
                                }
                                if (botSnapshot.child("listId").getValue() != null) {
                                    item.setListId(botSnapshot.child("listId").getValue(String.class));
                                }
                                item.prepareOperations();
                                item.prepareStatus();
                                if (item.getTradingMode().equalsIgnoreCase("FUT_COIN_M")) {
                                    item.setContractValue(OrdersRepository.getInstance(context).getContractValue(0.0d, item.getTradingMarket(), item.getMarket(), item.getTradingMode()));
                                }
                                if (globalAccountIndex == 0) {
                                    item.setMainAccount(true);
                                } else {
                                    item.setMainAccount(false);
                                }
                                // Marked inactive, which sets these apart from loadActiveBots
                                // items, which get true.
                                item.setActive(false);
                                item.setSynced(true);
                                if (!item.isDeleted()) {
                                    result.add(item);
                                }
                            } catch (Exception e5) {
                            }
                        }
                        Collections.sort(result, new ProfitComparator());
                    }
                }
                if (callback != null) {
                    callback.onBotsLoaded(result, error);
                }
            }
        });
    }

    /**
     * Newest first: item2 minus item1, so item1 created at 900 and item2 at 1000 gives 100 and
     * item1 sorts after item2. The difference is cut to an int, so a gap below one second compares
     * as equal.
     */
    public static class CreationDateComparator implements Comparator<RenteNixItem> {
        public int compare(RenteNixItem item1, RenteNixItem item2) {
            return (int) (item2.getCreationDate() - item1.getCreationDate());
        }
    }

    // Newest first by finish date, falling back to the creation date when no finish date is set.
    public static class ProfitComparator implements Comparator<RenteNixItem> {
        /**
         * Example: item1 finished at 2000, item2 unfinished but created at 2500; 2500 minus 2000
         * is positive, so item2 comes first.
         */
        public int compare(RenteNixItem item1, RenteNixItem item2) {
            double n1 = item2.getFinishedDate();
            if (n1 == 0.0d) {
                n1 = item2.getCreationDate();
            }
            double n2 = item1.getFinishedDate();
            if (n2 == 0.0d) {
                n2 = item1.getCreationDate();
            }
            return (int) (n1 - n2);
        }
    }

}
