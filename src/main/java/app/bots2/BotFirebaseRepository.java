/*
 * Reads and writes trading-bot records in Firebase Realtime Database. It turns each bot node into
 * a RenteNixItem and each ranking node into a UserRankingItem. Each fetch method pairs a private
 * load method with a parser: the load makes one single-value read and passes the snapshot, or
 * null, to a SnapshotCallback, and the parser walks the children, drops any child that throws,
 * sorts the list and reports it through BotsCallback or RankingCallback. The loads also store the
 * per-user references that the write methods reuse, so a matching load has to run before a bot is
 * paused, saved or finished. The tb flag picks a second, optional set of databases, and bot
 * templates are kept in AppSettings as one '#'-joined string.
 */
package app.bots2;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zalvelio.forbittrex.modules.bots.domain.model.BotTemplateItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixOperationItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.UserRankingItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.repository.FirebaseUpdatesRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import app.core.AppSettings;

import app.util.TradingConstants;
import app.util.MarketFormatUtils;
import app.util.DebugLog;

/**
 * Holds a single set of database references for the whole process, handed out by getInstance. The
 * reference fields below are shared state: the load methods assign the per-user ones, and the
 * write methods read them back later. The two counters are plain integers that other code sets and
 * decrements through the accessors near the middle of the class.
 */
public class BotFirebaseRepository {

    /**
     * Created on the first getInstance call and reused after that; it stays null until then.
     */
    private static BotFirebaseRepository instance = null;
    /**
     * Root of the separate database that finished bots are copied into; set once in initDatabases
     * and never reassigned.
     */
    private DatabaseReference finishedRoot;
    /**
     * Points at tradingBots/<userId> in the finished-bots database. Each non-tb loadRenteNix call
     * assigns it, storing null when no user id is saved, and replaceBot and removeBot write
     * through it later.
     */
    private DatabaseReference finishedBots;
    /**
     * Root of the tb finished-bots database. It is set only when the tb database setting was on at
     * initialization and stays null otherwise.
     */
    private DatabaseReference tbFinishedRoot;
    /**
     * tb counterpart of finishedBots, assigned when loadRenteNix is called with tb true.
     */
    private DatabaseReference tbFinishedBots;
    /**
     * Counter that setPendingCount clamps at zero and that decrementPendingCount lowers one step
     * at a time, never below zero.
     */
    private int pendingCount;
    /**
     * Second counter with the same clamp and decrement rules as pendingCount; only the ranking
     * setters change it.
     */
    private int rankingPendingCount;
    /**
     * Root of the main bots database. rankingRoot and mainV2Root are assigned this same reference
     * in initDatabases.
     */
    private DatabaseReference mainRoot;
    /**
     * Per-user bots node, tradingBots/<userId>. loadUserBots writes it and loadBotByKey overwrites
     * it, and every non-tb writer (pauseBot, saveBot, setRepeat and the rest) addresses bots
     * beneath whatever it last held.
     */
    private DatabaseReference mainBots;
    /**
     * Root of the tb bots database, taken from the FirebaseApp registered as tbDatabase. It is
     * null unless the tb setting was on at initialization.
     */
    private DatabaseReference tbRoot;
    /**
     * tb counterpart of mainBots. loadUserBots assigns it when called with tb true, and the tb
     * writers use it.
     */
    private DatabaseReference tbBots;
    /**
     * Source of the main tradingBotsV2 list; it holds the same reference as mainRoot.
     */
    private DatabaseReference mainV2Root;
    /**
     * Source of the tb tradingBotsV2 list; it holds the same reference as tbRoot, so it is also
     * null when the tb setting was off.
     */
    private DatabaseReference tbV2Root;
    /**
     * Root that userRankingV2 and each user's activeBots and profitBots lists are read from; it
     * holds the same reference as mainRoot.
     */
    private DatabaseReference rankingRoot;
    /**
     * Context kept from the first getInstance call. Every AppSettings, OrdersRepository and
     * FirebaseUpdatesRepository lookup in this class passes it on.
     */
    private Context appContext = null;

    /**
     * Private so that instances come only from getInstance, which also stores the context and
     * opens the databases in the required order.
     */
    private BotFirebaseRepository() {
    }

    /**
     * Opens the main and finished databases from the default FirebaseApp by address, and the two
     * tb databases from the named FirebaseApp instances tbDatabase and tbFinishedDatabase. It
     * reads AppSettings through appContext, so the context must be stored before this runs.
     */
    private void initDatabases() {
        // getReference() with no path returns the database root; every later path is built from
        // here with child() calls.
        mainRoot = FirebaseDatabase.getInstance("https://trading-bots-db.example/").getReference();
        // The user ranking (userRankingV2, with each ranked user's activeBots and profitBots) is read from the bots' database.
        rankingRoot = mainRoot;
        // The top bot lists (tradingBotsV2) are read from the database their root is named after.
        mainV2Root = mainRoot;
        // The tb setting is read only here, on first use. Turning it on later leaves tbRoot and
        // tbV2Root null for the life of this instance.
        if (AppSettings.getInstance(appContext).isTbDatabaseEnabled()) {
            // FirebaseApp.getInstance(name) looks up an app that was initialized under that name
            // and throws IllegalStateException if none was, so the named app must be set up before
            // this runs.
            tbRoot = FirebaseDatabase.getInstance(FirebaseApp.getInstance("tbDatabase")).getReference();
            tbV2Root = tbRoot;
        }

        // The finished-bots database is a separate instance. replaceBot copies finished bots into
        // it, and fetchFinishedBots and removeBot work on it.
        finishedRoot = FirebaseDatabase.getInstance("https://trading-bots-finished-db.example/").getReference();
        // The same setting is read again, so both tb roots are set together or both stay null.
        if (AppSettings.getInstance(appContext).isTbDatabaseEnabled()) {
            tbFinishedRoot = FirebaseDatabase.getInstance(FirebaseApp.getInstance("tbFinishedDatabase")).getReference();
        }
    }

    /**
     * Reads the current user's node in the finished-bots database once and passes the snapshot to
     * cb. tb chooses between the tb user id with the tb finished root and the main user id with
     * the main finished root. The chosen reference is also stored in tbFinishedBots or
     * finishedBots for replaceBot and removeBot. cb receives null when no user id is stored, when
     * it is empty, or when the read is cancelled.
     */
    private void loadRenteNix(SnapshotCallback cb, boolean tb) {

        String key;
        DatabaseReference ref;
        if (tb) {
            key = AppSettings.getInstance(appContext).getTbUserId();
            // A null id gives a null reference here instead of a child() call; that null is still
            // stored in the field below.
            ref = key != null ? tbFinishedRoot.child("tradingBots").child(key) : null;
            // Stored before the read completes, so the callback of replaceBot finds it already
            // set.
            tbFinishedBots = ref;
        } else {
            key = AppSettings.getInstance(appContext).getUserId();
            ref = key != null ? finishedRoot.child("tradingBots").child(key) : null;
            finishedBots = ref;
        }

        // Both a null and an empty id skip the read. ref is used only on this branch, where key is
        // non-null.
        if (key != null && (!key.isEmpty())) {
            // keepSynced(true) keeps this location cached and synchronized by the client even
            // without listeners. It is left on after the read.
            ref.keepSynced(true);
            // A single-value listener fires once with the current data, or once through
            // onCancelled if the read is refused.
            ref.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError error) {
                    if (cb != null) {
                        // A null snapshot is how every parser in this class tells a failed read
                        // from an empty one; each parser turns it into a GenericError.
                        cb.onSnapshot(null);
                    }
                    // The SDK detaches single-value listeners after they fire, so this removal
                    // only makes that explicit.
                    ref.removeEventListener(this);
                }

                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    if (cb != null) {
                        cb.onSnapshot(snapshot);
                    }
                    ref.removeEventListener(this);
                }
            });
        } else {
            // cb still gets exactly one call, with null, so a caller waiting on the callback is
            // not left without an answer.
            if (cb != null) {
                cb.onSnapshot(null);
            }
        }
    }

    /**
     * Reads the whole tradingBotsV2 node of the tb database once. tbV2Root must be non-null, which
     * is the case only when the tb setting was on at initialization.
     */
    private void loadTbV2Bots(SnapshotCallback cb) {

        // The path has no user component, so unlike the per-user loaders there is no null-key
        // branch.
        DatabaseReference ref = tbV2Root.child("tradingBotsV2");
        ref.keepSynced(true);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                if (cb != null) {
                    cb.onSnapshot(null);
                }
                ref.removeEventListener(this);
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (cb != null) {
                    cb.onSnapshot(snapshot);
                }
                ref.removeEventListener(this);
            }
        });

    }

    /**
     * Same read as loadTbV2Bots, against the main database's tradingBotsV2 node. cb receives null
     * only when the read is cancelled.
     */
    private void loadMainV2Bots(SnapshotCallback cb) {

        DatabaseReference ref = mainV2Root.child("tradingBotsV2");
        ref.keepSynced(true);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                if (cb != null) {
                    cb.onSnapshot(null);
                }
                ref.removeEventListener(this);
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (cb != null) {
                    cb.onSnapshot(snapshot);
                }
                ref.removeEventListener(this);
            }
        });

    }

    /**
     * Reads the whole userRankingV2 node once. cb receives null only on cancellation; an existing
     * but empty node gives a snapshot with no children.
     */
    private void loadUserRanking(SnapshotCallback cb) {

        DatabaseReference ref = rankingRoot.child("userRankingV2");
        ref.keepSynced(true);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                if (cb != null) {
                    cb.onSnapshot(null);
                }
                ref.removeEventListener(this);
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (cb != null) {
                    cb.onSnapshot(snapshot);
                }
                ref.removeEventListener(this);
            }
        });

    }

    /**
     * Reads tradingBots/<userId> from the main or tb bots database and stores that reference in
     * mainBots or tbBots. The write methods later use the stored reference. cb receives null for a
     * missing or empty id or a cancelled read.
     */
    private void loadUserBots(SnapshotCallback cb, boolean tb) {

        String key;
        DatabaseReference ref;
        if (tb) {
            key = AppSettings.getInstance(appContext).getTbUserId();
            // tbRoot is null when the tb setting was off at initialization, so a tb call needs
            // that setting to have been on.
            ref = key != null ? tbRoot.child("tradingBots").child(key) : null;
            tbBots = ref;
        } else {
            key = AppSettings.getInstance(appContext).getUserId();
            ref = key != null ? mainRoot.child("tradingBots").child(key) : null;
            mainBots = ref;
        }

        // As in loadRenteNix, the read runs only for a non-empty id, and ref is used only here.
        if (key != null && (!key.isEmpty())) {
            ref.keepSynced(true);
            ref.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError error) {
                    if (cb != null) {
                        cb.onSnapshot(null);
                    }
                    ref.removeEventListener(this);
                }

                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    if (cb != null) {
                        cb.onSnapshot(snapshot);
                    }
                    ref.removeEventListener(this);
                }
            });
        } else {
            if (cb != null) {
                cb.onSnapshot(null);
            }
        }
    }

    /**
     * Reads userRankingV2/<user>/activeBots once. Unlike the other loaders, it turns keepSynced
     * back off after either outcome, so this per-user node does not stay cached.
     */
    private void loadRankingActiveBots(SnapshotCallback cb, String user) {
        // child() is called here, before the user check below, so user has to be non-null when
        // this method is entered.
        DatabaseReference ref = rankingRoot.child("userRankingV2").child(user).child("activeBots");

        if (user != null && (!user.isEmpty())) {
            ref.keepSynced(true);
            ref.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError error) {
                    if (cb != null) {
                        cb.onSnapshot(null);
                    }
                    // Caching stops once the single value has arrived or the read has failed; the
                    // success branch does the same.
                    ref.keepSynced(false);
                    ref.removeEventListener(this);
                }

                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    if (cb != null) {
                        cb.onSnapshot(snapshot);
                    }
                    ref.keepSynced(false);
                    ref.removeEventListener(this);
                }
            });
        } else {
            if (cb != null) {
                cb.onSnapshot(null);
            }
        }
    }

    /**
     * Reads tradingBots/<key> from the main database and stores that reference in mainBots,
     * replacing the per-user reference that loadUserBots set. After this call, non-tb writes go
     * beneath tradingBots/<key>.
     */
    private void loadBotByKey(SnapshotCallback cb, String key) {

        DatabaseReference ref = mainRoot.child("tradingBots").child(key);
        // This assignment happens even when key is empty, because it comes before the emptiness
        // check.
        mainBots = ref;

        // As with the other loaders, an empty key yields a null snapshot instead of a read.
        if (key != null && (!key.isEmpty())) {
            ref.keepSynced(true);
            ref.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError error) {
                    if (cb != null) {
                        cb.onSnapshot(null);
                    }
                    ref.removeEventListener(this);
                }

                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    if (cb != null) {
                        cb.onSnapshot(snapshot);
                    }
                    ref.removeEventListener(this);
                }
            });
        } else {
            if (cb != null) {
                cb.onSnapshot(null);
            }
        }
    }

    /**
     * Same shape as loadRankingActiveBots, but for the profitBots child, and keepSynced stays on
     * after the read.
     */
    private void loadRankingProfitBots(SnapshotCallback cb, String user) {
        // child() is called here, before the user check, so user must be non-null on entry.
        DatabaseReference ref = rankingRoot.child("userRankingV2").child(user).child("profitBots");

        if (user != null && (!user.isEmpty())) {
            ref.keepSynced(true);
            ref.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError error) {
                    if (cb != null) {
                        cb.onSnapshot(null);
                    }
                    ref.removeEventListener(this);
                }

                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    if (cb != null) {
                        cb.onSnapshot(snapshot);
                    }
                    ref.removeEventListener(this);
                }
            });
        } else {
            if (cb != null) {
                cb.onSnapshot(null);
            }
        }
    }

    /**
     * Creates the single instance lazily. Only the context passed on that first call is kept;
     * later calls ignore their argument.
     */
    public static BotFirebaseRepository getInstance(Context context) {
        if (instance == null) {
            instance = new BotFirebaseRepository();
            // The context is stored before initDatabases, because that method reads AppSettings
            // through it.
            instance.appContext = context;
            instance.initDatabases();
        }
        return instance;
    }

    /**
     * Loads the tb database's tradingBotsV2 list, parses every child into a RenteNixItem and
     * returns them with the highest usdtProfit first. A null snapshot gives an empty list plus a
     * GenericError. A snapshot with no children gives an empty list and no error.
     */
    public void fetchTbV2Bots(final BotsCallback cb) {
        loadTbV2Bots(new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot snapshot) {
                GenericError err = null;
                ArrayList<RenteNixItem> bots = new ArrayList<>();
                // null means the read was cancelled; only that case produces an error.
                if (snapshot != null) {
                    Iterable<DataSnapshot> children = snapshot.getChildren();
                    if (children != null) {
                        Iterator<DataSnapshot> it = children.iterator();
                        while (it.hasNext()) {
                            DataSnapshot child = it.next();
                            // Each child is parsed inside its own try. A child that throws
                            // anywhere below is left out, and the loop moves on to the next one.
                            try {
                                RenteNixItem item = new RenteNixItem();
                                // These four values drive the exchange lookup and are also stored
                                // on the item unchanged.
                                String TRADING_MODE = child.child("tradingMode").getValue(String.class);
                                String SYMBOL = child.child("symbol").getValue(String.class);
                                String TRADING_MARKET = child.child("tradingMarket").getValue(String.class);
                                String MARKET = child.child("market").getValue(String.class);

                                ExchangeInfoItem currentInfo = null;
                                // A non-empty symbol is looked up by symbol and mode. Otherwise
                                // the lookup falls back to the trading market and market pair,
                                // together with the mode.
                                if (SYMBOL != null && (!SYMBOL.isEmpty())) {
                                    currentInfo = OrdersRepository.getInstance(appContext).getExchangeInfo(SYMBOL, TRADING_MODE);
                                } else {
                                    currentInfo = OrdersRepository.getInstance(appContext).getExchangeInfo(TRADING_MARKET, MARKET, TRADING_MODE);
                                }
                                // The exchange info is set before the item is added, so later code
                                // such as saveBotDetails can read its symbol.
                                item.setExchangeInfo(currentInfo);

                                item.setKey(child.getKey());
                                item.setSymbol(SYMBOL);
                                item.setTradingMarket(TRADING_MARKET);
                                item.setMarket(MARKET);
                                item.setTradingMode(TRADING_MODE);

                                // Values in this group may be stored as strings or as numbers. The
                                // string read is parsed first, and if that fails the numeric read
                                // is used. Example: a stored "3" gives 3 from the first read; if
                                // that read fails, a stored number 3 is taken from the second. An
                                // exception from the second read escapes to the per-child catch
                                // and drops the bot.
                                try {
                                    item.setStatus(Integer.valueOf(child.child("status").getValue(String.class)));
                                } catch (Exception e) {
                                    item.setStatus(child.child("status").getValue(Integer.class));
                                }

                                // The flags are stored as the raw strings read; the item's own
                                // accessors interpret them.
                                item.setDeleted(child.child("deleted").getValue(String.class));
                                item.setFinished(child.child("finished").getValue(String.class));
                                item.setFinishedByUser(child.child("finishedByUser").getValue(String.class));
                                item.setPaused(child.child("paused").getValue(String.class));
                                item.setNotifEnabled(child.child("notifEnabled").getValue(String.class));

                                // Same string-then-number fallback for the creation date, which
                                // BotCreationDiffComparator and the other date comparators sort
                                // on.
                                try {
                                    item.setCreationDate(Double.valueOf(child.child("creationDate").getValue(String.class)));
                                } catch (Exception e) {
                                    item.setCreationDate(child.child("creationDate").getValue(Double.class));
                                }
                                // Same fallback for the finished date; a 0 here makes
                                // BotFinishedComparator fall back to the creation date.
                                try {
                                    item.setFinishedDate(Double.valueOf(child.child("finishedDate").getValue(String.class)));
                                } catch (Exception e) {
                                    item.setFinishedDate(child.child("finishedDate").getValue(Double.class));
                                }

                                // Optional fields are set only when present, so a missing one
                                // leaves the item's own default in place.
                                if (child.child("botVersion").getValue() != null) {
                                    item.setBotVersion(child.child("botVersion").getValue(String.class));
                                }

                                // usdtProfit uses the same fallback and is the key of the final
                                // BotProfitComparator sort.
                                try {
                                    item.setUsdtProfit(Double.valueOf(child.child("usdtProfit").getValue(String.class)));
                                } catch (Exception e) {
                                    item.setUsdtProfit(child.child("usdtProfit").getValue(Double.class));
                                }

                                // Bots with an operations field carry their steps as parallel
                                // ';'-separated lists. Without one, this reader builds no
                                // operation items and does not read older per-operation fields.
                                if (child.child("operations").getValue() != null) {
                                    item.setOperations(child.child("operations").getValue(String.class));

                                    try {
                                        // currentOp uses the same string-then-number fallback.
                                        item.setCurrentOp(Integer.valueOf(child.child("currentOp").getValue(String.class)));
                                    } catch (Exception e) {
                                        item.setCurrentOp(child.child("currentOp").getValue(Integer.class));
                                    }

                                    // The error message is stored as is, or as null when the child
                                    // is missing.
                                    item.setErrorMessage(child.child("errorMessage").getValue(String.class));

                                    // operations is read a second time for splitting; it is the
                                    // same value stored just above.
                                    String operations = child.child("operations").getValue(String.class);
                                    String statusList = child.child("statusList").getValue(String.class);

                                    // On this path order ids are stored on the item as read, but
                                    // they are not split into the operation items.
                                    item.setOrderIds(child.child("orderIds").getValue(String.class));
                                    item.setStatusList(statusList);

                                    // Both lists must be present. Otherwise the item keeps the raw
                                    // strings but gets no operation items.
                                    if (operations != null && statusList != null) {
                                        // split(";") drops trailing empty entries. "0;2;" gives
                                        // two entries, and a string of separators only, such as
                                        // ";;", gives none, which the length check below rejects.
                                        String[] opsList = operations.split(";");
                                        String[] statusOrdList = statusList.split(";");

                                        // Entries pair up by position, so the counts must match
                                        // exactly. Example: operations "0;2;3" with statusList
                                        // "1;0;0" builds three items; with statusList "1;0" it
                                        // builds none.
                                        if (opsList.length > 0 && opsList.length == statusOrdList.length) {
                                            // Positions are handled in stored order, which matters
                                            // because the visibility rule below depends on how
                                            // many items were added before.
                                            for (int i = 0; i < opsList.length; i++) {
                                                String type = opsList[i];
                                                String status = statusOrdList[i];

                                                // Order ids are not used for these bots
                                                String realOrderId = "0";
                                                // The RenteNixOperationItem constructor parses the
                                                // type and status text for this position.
                                                RenteNixOperationItem op = new RenteNixOperationItem(type, status, realOrderId);

                                                // Visibility rule: an active item of type 0, 1 or 4
                                                // is shown only when nothing has been added to the
                                                // list yet. Active types 2, 3 and 5 are shown, and
                                                // inactive items are shown. An active item of any
                                                // other type keeps the visibility the constructor
                                                // gave it.
                                                if (op.isActive()) {
                                                    if (op.getType() == 0) {
                                                        // The size counts every item added so far, inactive
                                                        // ones included. Example: an inactive first item is
                                                        // added, so an active type 0 item in second place
                                                        // sees size 1 and is hidden.
                                                        if (item.getOperationItems().size() == 0) {
                                                            op.setVisible(true);
                                                        } else {
                                                            op.setVisible(false);
                                                        }
                                                    } else if (op.getType() == 1) {
                                                        if (item.getOperationItems().size() == 0) {
                                                            op.setVisible(true);
                                                        } else {
                                                            op.setVisible(false);
                                                        }
                                                    } else if (op.getType() == 2) {
                                                        // Types 2, 3 and 5 do not depend on earlier items.
                                                        op.setVisible(true);
                                                    } else if (op.getType() == 3) {
                                                        op.setVisible(true);
                                                    } else if (op.getType() == 5) {
                                                        op.setVisible(true);
                                                    } else if (op.getType() == 4) {
                                                        if (item.getOperationItems().size() == 0) {
                                                            op.setVisible(true);
                                                        } else {
                                                            op.setVisible(false);
                                                        }
                                                    }
                                                } else {
                                                    // Inactive items are shown whatever their type.
                                                    op.setVisible(true);
                                                }

                                                // Items whose type info is null are not added, so
                                                // they do not count toward the size checks for later
                                                // positions either.
                                                if (op.getTypeInfo() != null) {
                                                    item.getOperationItems().add(op);
                                                }
                                            }
                                        }
                                    }
                                }

                                // repeat is kept as the raw string; the other writers store "true"
                                // or "false" here.
                                if (child.child("repeat").getValue() != null) {
                                    item.setRepeat(child.child("repeat").getValue(String.class));
                                }

                                // An empty opAgg is treated like a missing one. A present one is
                                // stored raw and also passed to loadOpAgg.
                                String opAgg = child.child("opAgg").getValue(String.class);
                                if (opAgg != null && (!opAgg.isEmpty())) {
                                    item.setOpAgg(opAgg);
                                    // loadOpAgg runs after the operation items above are built,
                                    // and before updateOperations and updateState below.
                                    item.loadOpAgg(opAgg);
                                }

                                // trTop must parse from a string read. If that read or the parse
                                // fails, the value is left unset and parsing continues.
                                if (child.child("trTop").getValue() != null) {
                                    try {
                                        item.setTrTop(Double.valueOf(child.child("trTop").getValue(String.class)));
                                    } catch (Exception e) { }
                                }

                                // The link group id is stored only when present; addRenteNix and
                                // replaceBot write it back only when non-empty.
                                if (child.child("linkGroup").getValue() != null) {
                                    item.setLinkGroupId(child.child("linkGroup").getValue(String.class));
                                }

                                if (child.child("virtualBot").getValue() != null) {
                                    item.setVirtualBot(child.child("virtualBot").getValue(String.class));
                                }

                                if (child.child("hedge").getValue() != null) {
                                    item.setHedge(child.child("hedge").getValue(String.class));
                                }

                                if (child.child("repeatWithLoss").getValue() != null) {
                                    item.setRepeatWithLoss(child.child("repeatWithLoss").getValue(String.class));
                                }

                                if (child.child("repeatConditions").getValue() != null) {
                                    item.setRepeatConditions(child.child("repeatConditions").getValue(String.class));
                                }

                                // A present but unreadable count is stored as 0 instead of being
                                // skipped. Example: a stored "4" gives 4, while text such as "x"
                                // leaves cycles at 0.
                                if (child.child("repeatLossCycles").getValue() != null) {
                                    int cycles = 0;
                                    try {
                                        // Here the count is parsed from a string read. The
                                        // user-bot readers read it as a number instead.
                                        cycles = Integer.valueOf(child.child("repeatLossCycles").getValue(String.class));
                                    } catch (Exception e) { }
                                    item.setRepeatLossCycles(cycles);
                                }

                                if (child.child("testnet").getValue() != null) {
                                    item.setTestnet(child.child("testnet").getValue(String.class));
                                }

                                if (child.child("subaccount").getValue() != null) {
                                    item.setSubaccount(child.child("subaccount").getValue(String.class));
                                }

                                // exchange and availableOnExchange are read only on the
                                // tradingBotsV2 and ranking paths; a failed read leaves them
                                // unset.
                                if (child.child("exchange").getValue() != null) {
                                    try {
                                        item.setExchange(child.child("exchange").getValue(String.class));
                                    } catch (Exception e) { }
                                }

                                // Failure here is swallowed for the same reason, so one bad field
                                // does not drop the whole bot.
                                if (child.child("availableOnExchange").getValue() != null) {
                                    try {
                                        item.setAvailableOnExchange(child.child("availableOnExchange").getValue(String.class));
                                    } catch (Exception e) { }
                                }

                                // updateOperations and updateState are called once every field
                                // above is filled in, and before the contract value is looked up.
                                item.updateOperations();
                                item.updateState();
                                // A null trading mode throws here and the per-child catch drops
                                // the bot, so every bot returned by this reader has a trading
                                // mode.
                                boolean isFuturesCoinM = item.getTradingMode().equalsIgnoreCase("FUT_COIN_M");
                                if (isFuturesCoinM) {
                                    // Only bots whose mode equals FUT_COIN_M, ignoring case, get a
                                    // contract value. It is looked up with a zero first argument
                                    // and the bot's market pair and mode.
                                    item.setContractValue(OrdersRepository.getInstance(appContext).getContractValue(0.0, item.getTradingMarket(), item.getMarket(), item.getTradingMode()));
                                }

                                // Reached only when nothing above threw, so each added item is
                                // fully populated.
                                bots.add(item);
                            } catch (Exception e) { }
                        }
                        // Sorted by usdtProfit, highest first. The sort runs only inside the
                        // non-null children branch.
                        Collections.sort(bots, new BotProfitComparator());
                    }
                } else {
                    // The error goes out with the empty list; the list itself is never null.
                    err = new GenericError();
                }

                // cb is called once per fetch, from the snapshot callback, whether or not any bot
                // parsed.
                if (cb != null) {
                    cb.onBotsLoaded(bots, err);
                }
            }
        });
    }

    /**
     * Loads the current user's bots from the main or tb bots database, keeps those that are
     * neither deleted nor finished, and returns them newest first. Unlike the tradingBotsV2
     * readers, it reads status, creation date and current op as numbers only, needs an order id
     * for each operation, reads the older fixed-operation fields when operations is absent, and
     * records the tb flag on each item.
     */
    public void fetchUserBots(final BotsCallback cb, final boolean tb) {

        // loadUserBots also sets mainBots or tbBots, so after this call the write methods address
        // this user's node.
        loadUserBots(new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot snapshot) {
                // The error and list follow the same rules as fetchTbV2Bots: an error only for a
                // null snapshot, and an empty list otherwise.
                GenericError err = null;
                ArrayList<RenteNixItem> bots = new ArrayList<>();
                if (snapshot != null) {
                    Iterable<DataSnapshot> children = snapshot.getChildren();
                    if (children != null) {
                        Iterator<DataSnapshot> it = children.iterator();
                        while (it.hasNext()) {
                            DataSnapshot child = it.next();
                            // One try per child, so a malformed bot is left out without stopping
                            // the others.
                            try {
                                RenteNixItem item = new RenteNixItem();

                                // deleted and finished are read first, so skipped bots cost no
                                // exchange lookup or further parsing.
                                item.setDeleted(child.child("deleted").getValue(String.class));
                                item.setFinished(child.child("finished").getValue(String.class));

                                // Deleted or finished bots are left out here;
                                // fetchUserFinishedBots reads the same node and keeps the finished
                                // ones.
                                if (!item.isDeleted() && !item.isFinished()) {
                                    String TRADING_MODE = child.child("tradingMode").getValue(String.class);
                                    String SYMBOL = child.child("symbol").getValue(String.class);
                                    String TRADING_MARKET = child.child("tradingMarket").getValue(String.class);
                                    String MARKET = child.child("market").getValue(String.class);

                                    // Same symbol-first exchange lookup as the tradingBotsV2
                                    // readers, with the market pair as the fallback.
                                    ExchangeInfoItem currentInfo = null;
                                    if (SYMBOL != null && (!SYMBOL.isEmpty())) {
                                        currentInfo = OrdersRepository.getInstance(appContext).getExchangeInfo(SYMBOL, TRADING_MODE);
                                    } else {
                                        currentInfo = OrdersRepository.getInstance(appContext).getExchangeInfo(TRADING_MARKET, MARKET, TRADING_MODE);
                                    }
                                    item.setExchangeInfo(currentInfo);

                                    item.setKey(child.getKey());
                                    item.setSymbol(SYMBOL);
                                    item.setTradingMarket(TRADING_MARKET);
                                    item.setMarket(MARKET);
                                    item.setTradingMode(TRADING_MODE);

                                    // status has no string fallback here, unlike the tradingBotsV2
                                    // readers; an exception escapes to the per-child catch.
                                    item.setStatus(child.child("status").getValue(Integer.class));
                                    item.setFinishedByUser(child.child("finishedByUser").getValue(String.class));
                                    item.setPaused(child.child("paused").getValue(String.class));
                                    item.setNotifEnabled(child.child("notifEnabled").getValue(String.class));
                                    // creationDate is read only as a number on this path.
                                    item.setCreationDate(child.child("creationDate").getValue(Double.class));
                                    // A missing or unreadable finished date on an active bot
                                    // leaves it unset instead of dropping the bot.
                                    try {
                                        item.setFinishedDate(child.child("finishedDate").getValue(Double.class));
                                    } catch (Exception e) { }

                                    if (child.child("botVersion").getValue() != null) {
                                        item.setBotVersion(child.child("botVersion").getValue(String.class));
                                    }

                                    // k5 and k6 are stored only when present. k5 is also the key
                                    // that the slot lookup below searches for.
                                    if (child.child("k5").getValue() != null) {
                                        item.setK5(child.child("k5").getValue(String.class));
                                    }
                                    if (child.child("k6").getValue() != null) {
                                        item.setK6(child.child("k6").getValue(String.class));
                                    }

                                    // Slot names are resolved only when the setting is on.
                                    // resolveSlotName checks up to 100 slots for each bot that has
                                    // a k5.
                                    if (AppSettings.getInstance(appContext).isShowSlotNames()) {
                                        String slotEnc = child.child("k5").getValue(String.class);
                                        if (slotEnc != null && (!slotEnc.isEmpty())) {
                                            // The market and mode passed here are the raw node
                                            // values read above, not values taken from the item.
                                            String slotName = resolveSlotName(slotEnc, MARKET, TRADING_MODE);
                                            item.setSlotName(slotName);
                                        }
                                    }

                                    // Newer bots have an operations list, and older ones fall
                                    // through to the three fixed operations in the else branch.
                                    if (child.child("operations").getValue() != null) {
                                        item.setOperations(child.child("operations").getValue(String.class));
                                        // currentOp is read as a number only on this path.
                                        item.setCurrentOp(child.child("currentOp").getValue(Integer.class));
                                        item.setErrorMessage(child.child("errorMessage").getValue(String.class));

                                        String operations = child.child("operations").getValue(String.class);
                                        String statusList = child.child("statusList").getValue(String.class);
                                        String orderIdsList = child.child("orderIds").getValue(String.class);

                                        item.setOrderIds(orderIdsList);
                                        item.setStatusList(statusList);

                                        // All three lists must be present, and below they must
                                        // have equal lengths; a bot without orderIds gets no
                                        // operation items.
                                        if (operations != null && statusList != null && orderIdsList != null) {
                                            String[] opsList = operations.split(";");
                                            String[] statusOrdList = statusList.split(";");
                                            String[] orderIds = orderIdsList.split(";");

                                            // Example: operations "0;1", statuses "1;1" and order
                                            // ids "a;b" build two items; the same with order ids
                                            // "a" builds none.
                                            if (opsList.length > 0 && opsList.length == statusOrdList.length && opsList.length == orderIds.length) {
                                                for (int i = 0; i < opsList.length; i++) {
                                                    String type = opsList[i];
                                                    String status = statusOrdList[i];
                                                    String orderId = orderIds[i];

                                                    // Unlike the tradingBotsV2 readers, each item gets
                                                    // the real order id from the matching position.
                                                    RenteNixOperationItem op = new RenteNixOperationItem(type, status, orderId);

                                                    // Same visibility rule as in fetchTbV2Bots: an
                                                    // active type 0, 1 or 4 item is shown only while the
                                                    // list is still empty.
                                                    if (op.isActive()) {
                                                        if (op.getType() == 0) {
                                                            if (item.getOperationItems().size() == 0) {
                                                                op.setVisible(true);
                                                            } else {
                                                                op.setVisible(false);
                                                            }
                                                        } else if (op.getType() == 1) {
                                                            if (item.getOperationItems().size() == 0) {
                                                                op.setVisible(true);
                                                            } else {
                                                                op.setVisible(false);
                                                            }
                                                        } else if (op.getType() == 2) {
                                                            op.setVisible(true);
                                                        } else if (op.getType() == 3) {
                                                            op.setVisible(true);
                                                        } else if (op.getType() == 5) {
                                                            op.setVisible(true);
                                                        } else if (op.getType() == 4) {
                                                            if (item.getOperationItems().size() == 0) {
                                                                op.setVisible(true);
                                                            } else {
                                                                op.setVisible(false);
                                                            }
                                                        }
                                                    } else {
                                                        // Inactive items are shown regardless of type.
                                                        op.setVisible(true);
                                                    }

                                                    // Items with null type info are left out and do not
                                                    // count toward later size checks.
                                                    if (op.getTypeInfo() != null) {
                                                        item.getOperationItems().add(op);
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Older bots keep three fixed operations
                                        item.setOp1Type(child.child("op1Type").getValue(String.class));
                                        // Each of the three fixed operations is read field by
                                        // field; getValue returns null for a missing child.
                                        item.setOp1Price(child.child("op1Price").getValue(Double.class));
                                        item.setOp1Amount(child.child("op1Amount").getValue(Double.class));
                                        item.setOp1Multiplier(child.child("op1Multiplier").getValue(Double.class));
                                        item.setOp1FilledPrice(child.child("op1FilledPrice").getValue(Double.class));
                                        item.setOp1PlacedDate(child.child("op1PlacedDate").getValue(String.class));
                                        item.setOp1FilledDate(child.child("op1FilledDate").getValue(String.class));
                                        item.setOp1OrderId(child.child("op1OrderId").getValue(String.class));
                                        item.setOp1Error(child.child("op1Error").getValue(String.class));
                                        item.setOp2Type(child.child("op2Type").getValue(String.class));
                                        item.setOp2Price(child.child("op2Price").getValue(Double.class));
                                        item.setOp2Amount(child.child("op2Amount").getValue(Double.class));
                                        item.setOp2Multiplier(child.child("op2Multiplier").getValue(Double.class));
                                        item.setOp2FilledPrice(child.child("op2FilledPrice").getValue(Double.class));
                                        item.setOp2PlacedDate(child.child("op2PlacedDate").getValue(String.class));
                                        item.setOp2FilledDate(child.child("op2FilledDate").getValue(String.class));
                                        item.setOp2OrderId(child.child("op2OrderId").getValue(String.class));
                                        item.setOp2Error(child.child("op2Error").getValue(String.class));
                                        item.setOp3Type(child.child("op3Type").getValue(String.class));
                                        // The third fixed operation has a trigger price and no
                                        // amount, unlike the first two.
                                        item.setOp3TriggerPrice(child.child("op3TriggerPrice").getValue(Double.class));
                                        item.setOp3Price(child.child("op3Price").getValue(Double.class));
                                        item.setOp3Multiplier(child.child("op3Multiplier").getValue(Double.class));
                                        item.setOp3FilledPrice(child.child("op3FilledPrice").getValue(Double.class));
                                        item.setOp3PlacedDate(child.child("op3PlacedDate").getValue(String.class));
                                        item.setOp3FilledDate(child.child("op3FilledDate").getValue(String.class));
                                        item.setOp3OrderId(child.child("op3OrderId").getValue(String.class));
                                        item.setOp3Error(child.child("op3Error").getValue(String.class));
                                    }

                                    // The optional fields from here on are set only when present,
                                    // matching the tradingBotsV2 readers.
                                    if (child.child("repeat").getValue() != null) {
                                        item.setRepeat(child.child("repeat").getValue(String.class));
                                    }

                                    // An empty opAgg is treated like a missing one; a present one
                                    // is stored and loaded into the item.
                                    String opAgg = child.child("opAgg").getValue(String.class);
                                    if (opAgg != null && (!opAgg.isEmpty())) {
                                        item.setOpAgg(opAgg);
                                        item.loadOpAgg(opAgg);
                                    }

                                    // trTop is parsed from a string read here too; a failure
                                    // leaves it unset.
                                    if (child.child("trTop").getValue() != null) {
                                        try {
                                            item.setTrTop(Double.valueOf(child.child("trTop").getValue(String.class)));
                                        } catch (Exception e) { }
                                    }

                                    if (child.child("linkGroup").getValue() != null) {
                                        item.setLinkGroupId(child.child("linkGroup").getValue(String.class));
                                    }

                                    if (child.child("virtualBot").getValue() != null) {
                                        item.setVirtualBot(child.child("virtualBot").getValue(String.class));
                                    }

                                    if (child.child("hedge").getValue() != null) {
                                        item.setHedge(child.child("hedge").getValue(String.class));
                                    }

                                    if (child.child("repeatWithLoss").getValue() != null) {
                                        item.setRepeatWithLoss(child.child("repeatWithLoss").getValue(String.class));
                                    }

                                    if (child.child("repeatConditions").getValue() != null) {
                                        item.setRepeatConditions(child.child("repeatConditions").getValue(String.class));
                                    }

                                    // Read as a number on this path; a missing or non-numeric
                                    // value leaves cycles at 0 because the exception is swallowed.
                                    if (child.child("repeatLossCycles").getValue() != null) {
                                        int cycles = 0;
                                        try {
                                            cycles = child.child("repeatLossCycles").getValue(Integer.class);
                                        } catch (Exception e) { }
                                        item.setRepeatLossCycles(cycles);
                                    }

                                    if (child.child("testnet").getValue() != null) {
                                        item.setTestnet(child.child("testnet").getValue(String.class));
                                    }

                                    if (child.child("subaccount").getValue() != null) {
                                        item.setSubaccount(child.child("subaccount").getValue(String.class));
                                    }

                                    // Records on the item which database side it was read from.
                                    item.setTbBot(tb);

                                    // Called after all fields, including the fixed operations, are
                                    // set, and before the contract value lookup.
                                    item.updateOperations();
                                    item.updateState();
                                    // A null trading mode throws here and the per-child catch
                                    // drops the bot.
                                    boolean isFuturesCoinM = item.getTradingMode().equalsIgnoreCase("FUT_COIN_M");
                                    if (isFuturesCoinM) {
                                        item.setContractValue(OrdersRepository.getInstance(appContext).getContractValue(0.0, item.getTradingMarket(), item.getMarket(), item.getTradingMode()));
                                    }

                                    // Only active bots reach this point because of the filter at
                                    // the top of the try.
                                    bots.add(item);
                                }
                            } catch (Exception e) { }
                        }
                        // Newest first. The comparator subtracts creation dates and truncates the
                        // result to int, so dates less than one unit apart compare as equal and
                        // keep their read order, because Collections.sort is stable.
                        Collections.sort(bots, new BotCreationDiffComparator());
                    }
                } else {
                    // A cancelled read, or a missing or empty user id, ends here with an empty
                    // list.
                    err = new GenericError();
                }

                // Exactly one callback per fetch, delivered from the snapshot callback.
                if (cb != null) {
                    cb.onBotsLoaded(bots, err);
                }
            }
        }, tb);
    }

    /**
     * Loads userRankingV2 and builds one UserRankingItem per child, using the child's key as the
     * user id and starting each with an empty bot list. The result is ordered by usdtProfit,
     * highest first, not by the stored rank field.
     */
    public void fetchUserRanking(final RankingCallback cb) {

        // No user id is involved, so cb receives null only when the read is cancelled.
        loadUserRanking(new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot snapshot) {
                // The error and list follow the same rules as the bot readers.
                GenericError err = null;
                ArrayList<UserRankingItem> rankings = new ArrayList<>();
                if (snapshot != null) {
                    Iterable<DataSnapshot> children = snapshot.getChildren();
                    if (children != null) {
                        Iterator<DataSnapshot> it = children.iterator();
                        while (it.hasNext()) {
                            // One try per ranking child; a child whose numeric reads throw is left
                            // out.
                            DataSnapshot child = it.next();
                            try {
                                UserRankingItem item = new UserRankingItem();

                                // The node key becomes the user id, which fetchActiveBotsForUser
                                // and fetchProfitBotsForUser expect as their user argument.
                                item.setUserId(child.getKey());
                                // numBots, rank and usdtProfit are read as numbers only, with no
                                // string fallback.
                                item.setNumBots(child.child("numBots").getValue(Integer.class));

                                // rank is stored but does not affect the order; the sort below
                                // uses usdtProfit.
                                item.setRank(child.child("rank").getValue(Integer.class));
                                item.setUsdtProfit(child.child("usdtProfit").getValue(Double.class));
                                item.setExchange(child.child("exchange").getValue(String.class));
                                item.setUserLocalId(child.child("userLocalId").getValue(String.class));
                                // Each ranking starts with a fresh empty list; this reader does
                                // not fill it.
                                item.setBots(new ArrayList<RenteNixItem>());

                                // Reached only when every read above succeeded.
                                rankings.add(item);
                            } catch (Exception e) { }
                        }
                        // Highest usdtProfit first, compared with Double.compare, so fractional
                        // differences still order the entries.
                        Collections.sort(rankings, new UserRankingComparator());
                    }
                } else {
                    // Only a null snapshot produces an error.
                    err = new GenericError();
                }

                // The rankings list is empty but non-null when the error is set.
                if (cb != null) {
                    cb.onRankingLoaded(rankings, err);
                }
            }
        });
    }

    /**
     * Same parsing as fetchTbV2Bots, reading tradingBotsV2 from the main database instead. The
     * results are ordered by usdtProfit, highest first.
     */
    public void fetchMainBots(final BotsCallback cb) {

        // mainV2Root is set from mainRoot at initialization, so this read needs no tb setting.
        loadMainV2Bots(new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot snapshot) {
                GenericError err = null;
                ArrayList<RenteNixItem> bots = new ArrayList<>();
                // A null snapshot comes only from a cancelled read here.
                if (snapshot != null) {
                    Iterable<DataSnapshot> children = snapshot.getChildren();
                    if (children != null) {
                        Iterator<DataSnapshot> it = children.iterator();
                        while (it.hasNext()) {
                            DataSnapshot child = it.next();
                            try {
                                RenteNixItem item = new RenteNixItem();
                                // Symbol, trading market, market and mode are read once and used
                                // both for the exchange lookup and as stored values.
                                String TRADING_MODE = child.child("tradingMode").getValue(String.class);
                                String SYMBOL = child.child("symbol").getValue(String.class);
                                String TRADING_MARKET = child.child("tradingMarket").getValue(String.class);
                                String MARKET = child.child("market").getValue(String.class);

                                ExchangeInfoItem currentInfo = null;
                                if (SYMBOL != null && (!SYMBOL.isEmpty())) {
                                    // The symbol lookup is preferred whenever the symbol is
                                    // non-empty.
                                    currentInfo = OrdersRepository.getInstance(appContext).getExchangeInfo(SYMBOL, TRADING_MODE);
                                } else {
                                    // The fallback lookup uses the market pair with the mode; if
                                    // it finds nothing, the item just carries what this call
                                    // returns.
                                    currentInfo = OrdersRepository.getInstance(appContext).getExchangeInfo(TRADING_MARKET, MARKET, TRADING_MODE);
                                }
                                item.setExchangeInfo(currentInfo);

                                item.setKey(child.getKey());
                                item.setSymbol(SYMBOL);
                                item.setTradingMarket(TRADING_MARKET);
                                item.setMarket(MARKET);
                                item.setTradingMode(TRADING_MODE);

                                // The string-then-number fallback lets the same parser handle both
                                // storage forms; an exception from the numeric read drops the bot.
                                try {
                                    item.setStatus(Integer.valueOf(child.child("status").getValue(String.class)));
                                } catch (Exception e) {
                                    item.setStatus(child.child("status").getValue(Integer.class));
                                }

                                item.setDeleted(child.child("deleted").getValue(String.class));
                                item.setFinished(child.child("finished").getValue(String.class));
                                item.setFinishedByUser(child.child("finishedByUser").getValue(String.class));
                                item.setPaused(child.child("paused").getValue(String.class));
                                item.setNotifEnabled(child.child("notifEnabled").getValue(String.class));

                                // Creation and finished dates use the same fallback, so either a
                                // numeric string or a number is accepted.
                                try {
                                    item.setCreationDate(Double.valueOf(child.child("creationDate").getValue(String.class)));
                                } catch (Exception e) {
                                    item.setCreationDate(child.child("creationDate").getValue(Double.class));
                                }
                                try {
                                    item.setFinishedDate(Double.valueOf(child.child("finishedDate").getValue(String.class)));
                                } catch (Exception e) {
                                    item.setFinishedDate(child.child("finishedDate").getValue(Double.class));
                                }

                                // Version is kept only when the child exists.
                                if (child.child("botVersion").getValue() != null) {
                                    item.setBotVersion(child.child("botVersion").getValue(String.class));
                                }

                                // This profit value decides the item's position after the final
                                // sort.
                                try {
                                    item.setUsdtProfit(Double.valueOf(child.child("usdtProfit").getValue(String.class)));
                                } catch (Exception e) {
                                    item.setUsdtProfit(child.child("usdtProfit").getValue(Double.class));
                                }

                                // Without an operations field, this reader builds no operation
                                // items and skips the older fixed fields.
                                if (child.child("operations").getValue() != null) {
                                    item.setOperations(child.child("operations").getValue(String.class));

                                    try {
                                        item.setCurrentOp(Integer.valueOf(child.child("currentOp").getValue(String.class)));
                                    } catch (Exception e) {
                                        item.setCurrentOp(child.child("currentOp").getValue(Integer.class));
                                    }

                                    item.setErrorMessage(child.child("errorMessage").getValue(String.class));

                                    // The split lists come from the same operations value stored
                                    // above.
                                    String operations = child.child("operations").getValue(String.class);
                                    String statusList = child.child("statusList").getValue(String.class);

                                    item.setOrderIds(child.child("orderIds").getValue(String.class));
                                    item.setStatusList(statusList);

                                    // Only operations and statusList are required on this path;
                                    // order ids are not split.
                                    if (operations != null && statusList != null) {
                                        String[] opsList = operations.split(";");
                                        String[] statusOrdList = statusList.split(";");

                                        // Counts must match. Example: "0;2" with "1;0" builds two
                                        // items, and "0;2" with "1" builds none.
                                        if (opsList.length > 0 && opsList.length == statusOrdList.length) {
                                            for (int i = 0; i < opsList.length; i++) {
                                                String type = opsList[i];
                                                String status = statusOrdList[i];

                                                // Order ids are not used for these bots
                                                String realOrderId = "0";
                                                RenteNixOperationItem op = new RenteNixOperationItem(type, status, realOrderId);

                                                // Same visibility rule as in fetchTbV2Bots, applied
                                                // in stored order.
                                                if (op.isActive()) {
                                                    if (op.getType() == 0) {
                                                        if (item.getOperationItems().size() == 0) {
                                                            op.setVisible(true);
                                                        } else {
                                                            op.setVisible(false);
                                                        }
                                                    } else if (op.getType() == 1) {
                                                        if (item.getOperationItems().size() == 0) {
                                                            op.setVisible(true);
                                                        } else {
                                                            op.setVisible(false);
                                                        }
                                                    } else if (op.getType() == 2) {
                                                        op.setVisible(true);
                                                    } else if (op.getType() == 3) {
                                                        op.setVisible(true);
                                                    } else if (op.getType() == 5) {
                                                        op.setVisible(true);
                                                    } else if (op.getType() == 4) {
                                                        if (item.getOperationItems().size() == 0) {
                                                            op.setVisible(true);
                                                        } else {
                                                            op.setVisible(false);
                                                        }
                                                    }
                                                } else {
                                                    op.setVisible(true);
                                                }

                                                // Only items with type info are kept, so unknown
                                                // types neither appear nor affect later size checks.
                                                if (op.getTypeInfo() != null) {
                                                    item.getOperationItems().add(op);
                                                }
                                            }
                                        }
                                    }
                                }

                                if (child.child("repeat").getValue() != null) {
                                    item.setRepeat(child.child("repeat").getValue(String.class));
                                }

                                // opAgg is stored raw and loaded; empty values are skipped.
                                String opAgg = child.child("opAgg").getValue(String.class);
                                if (opAgg != null && (!opAgg.isEmpty())) {
                                    item.setOpAgg(opAgg);
                                    item.loadOpAgg(opAgg);
                                }

                                if (child.child("trTop").getValue() != null) {
                                    try {
                                        item.setTrTop(Double.valueOf(child.child("trTop").getValue(String.class)));
                                    } catch (Exception e) { }
                                }

                                if (child.child("linkGroup").getValue() != null) {
                                    item.setLinkGroupId(child.child("linkGroup").getValue(String.class));
                                }

                                if (child.child("virtualBot").getValue() != null) {
                                    item.setVirtualBot(child.child("virtualBot").getValue(String.class));
                                }

                                if (child.child("hedge").getValue() != null) {
                                    item.setHedge(child.child("hedge").getValue(String.class));
                                }

                                if (child.child("repeatWithLoss").getValue() != null) {
                                    item.setRepeatWithLoss(child.child("repeatWithLoss").getValue(String.class));
                                }

                                if (child.child("repeatConditions").getValue() != null) {
                                    item.setRepeatConditions(child.child("repeatConditions").getValue(String.class));
                                }

                                // A present but unparseable count becomes 0.
                                if (child.child("repeatLossCycles").getValue() != null) {
                                    int cycles = 0;
                                    try {
                                        cycles = Integer.valueOf(child.child("repeatLossCycles").getValue(String.class));
                                    } catch (Exception e) { }
                                    item.setRepeatLossCycles(cycles);
                                }

                                if (child.child("testnet").getValue() != null) {
                                    item.setTestnet(child.child("testnet").getValue(String.class));
                                }

                                if (child.child("subaccount").getValue() != null) {
                                    item.setSubaccount(child.child("subaccount").getValue(String.class));
                                }

                                // exchange is read on this path only when present; a failure is
                                // swallowed.
                                if (child.child("exchange").getValue() != null) {
                                    try {
                                        item.setExchange(child.child("exchange").getValue(String.class));
                                    } catch (Exception e) { }
                                }

                                // availableOnExchange is handled the same way.
                                if (child.child("availableOnExchange").getValue() != null) {
                                    try {
                                        item.setAvailableOnExchange(child.child("availableOnExchange").getValue(String.class));
                                    } catch (Exception e) { }
                                }

                                // Derived state is updated after every field is set.
                                item.updateOperations();
                                item.updateState();
                                // A null mode throws here, and the bot is dropped by the per-child
                                // catch.
                                boolean isFuturesCoinM = item.getTradingMode().equalsIgnoreCase("FUT_COIN_M");
                                if (isFuturesCoinM) {
                                    item.setContractValue(OrdersRepository.getInstance(appContext).getContractValue(0.0, item.getTradingMarket(), item.getMarket(), item.getTradingMode()));
                                }

                                // Added only after the whole parse succeeded.
                                bots.add(item);
                            } catch (Exception e) { }
                        }
                        // Highest usdtProfit first, compared with Double.compare.
                        Collections.sort(bots, new BotProfitComparator());
                    }
                } else {
                    // Error path for a cancelled read.
                    err = new GenericError();
                }

                // One callback per fetch.
                if (cb != null) {
                    cb.onBotsLoaded(bots, err);
                }
            }
        });
    }

    /**
     * Reads tradingBots/<key> from the main database and treats each child of that node as a bot,
     * keeping those that are neither deleted nor finished. Each child is parsed in full before the
     * filter, and exchange info is looked up only for bots that pass it. This call replaces
     * mainBots, so later non-tb writes go beneath tradingBots/<key>.
     */
    public void fetchBotByKey(final BotsCallback cb, String key) {

        // key is passed to loadBotByKey, which returns a null snapshot for an empty key.
        loadBotByKey(new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot snapshot) {
                GenericError err = null;
                ArrayList<RenteNixItem> bots = new ArrayList<>();
                // Null only for an empty key or a cancelled read.
                if (snapshot != null) {
                    Iterable<DataSnapshot> children = snapshot.getChildren();
                    if (children != null) {
                        Iterator<DataSnapshot> it = children.iterator();
                        while (it.hasNext()) {
                            DataSnapshot child = it.next();
                            try {
                                RenteNixItem item = new RenteNixItem();

                                // Unlike the other readers, the exchange lookup is deferred to the
                                // filter below, so deleted or finished bots cost no lookup.
                                String TRADING_MODE = child.child("tradingMode").getValue(String.class);
                                String SYMBOL = child.child("symbol").getValue(String.class);
                                String TRADING_MARKET = child.child("tradingMarket").getValue(String.class);
                                String MARKET = child.child("market").getValue(String.class);
                                // The basic fields are set once here.
                                item.setKey(child.getKey());
                                item.setSymbol(SYMBOL);
                                item.setTradingMarket(TRADING_MARKET);
                                item.setMarket(MARKET);
                                item.setTradingMode(TRADING_MODE);

                                // The key, trading market and market are set again below with the
                                // same values read above; the repeated sets change nothing.
                                item.setKey(child.getKey());

                                // Same values as the TRADING_MARKET and MARKET locals.
                                item.setTradingMarket(child.child("tradingMarket").getValue(String.class));
                                item.setMarket(child.child("market").getValue(String.class));

                                // status is read as a number only, as in fetchUserBots.
                                item.setStatus(child.child("status").getValue(Integer.class));
                                item.setDeleted(child.child("deleted").getValue(String.class));
                                item.setFinished(child.child("finished").getValue(String.class));
                                item.setFinishedByUser(child.child("finishedByUser").getValue(String.class));
                                item.setPaused(child.child("paused").getValue(String.class));

                                item.setNotifEnabled(child.child("notifEnabled").getValue(String.class));
                                // creationDate has no string fallback on this path.
                                item.setCreationDate(child.child("creationDate").getValue(Double.class));
                                // A missing or unreadable finished date leaves it unset instead of
                                // dropping the bot.
                                try {
                                    item.setFinishedDate(child.child("finishedDate").getValue(Double.class));
                                } catch (Exception e) { }

                                if (child.child("botVersion").getValue() != null) {
                                    item.setBotVersion(child.child("botVersion").getValue(String.class));
                                }

                                // Newer bots use the operation lists, and older ones the fixed
                                // fields in the else branch.
                                if (child.child("operations").getValue() != null) {
                                    item.setOperations(child.child("operations").getValue(String.class));

                                    // currentOp likewise has no string fallback here.
                                    item.setCurrentOp(child.child("currentOp").getValue(Integer.class));
                                    item.setErrorMessage(child.child("errorMessage").getValue(String.class));

                                    String operations = child.child("operations").getValue(String.class);
                                    String statusList = child.child("statusList").getValue(String.class);
                                    String orderIdsList = child.child("orderIds").getValue(String.class);

                                    item.setOrderIds(orderIdsList);
                                    item.setStatusList(statusList);

                                    // All three lists are required, as in fetchUserBots.
                                    if (operations != null && statusList != null && orderIdsList != null) {
                                        String[] opsList = operations.split(";");
                                        String[] statusOrdList = statusList.split(";");
                                        String[] orderIds = orderIdsList.split(";");

                                        // Equal counts are required across all three lists, so
                                        // each operation gets its own order id.
                                        if (opsList.length > 0 && opsList.length == statusOrdList.length && opsList.length == orderIds.length) {
                                            for (int i = 0; i < opsList.length; i++) {
                                                String type = opsList[i];
                                                String status = statusOrdList[i];
                                                String orderId = orderIds[i];

                                                // Real order ids are passed through here.
                                                RenteNixOperationItem op = new RenteNixOperationItem(type, status, orderId);

                                                if (op.isActive()) {
                                                    if (op.getType() == 0) {
                                                        if (item.getOperationItems().size() == 0) {
                                                            op.setVisible(true);
                                                        } else {
                                                            op.setVisible(false);
                                                        }
                                                    } else if (op.getType() == 1) {
                                                        if (item.getOperationItems().size() == 0) {
                                                            op.setVisible(true);
                                                        } else {
                                                            op.setVisible(false);
                                                        }
                                                    } else if (op.getType() == 2) {
                                                        op.setVisible(true);
                                                    } else if (op.getType() == 3) {
                                                        op.setVisible(true);
                                                    } else if (op.getType() == 5) {
                                                        op.setVisible(true);
                                                    } else if (op.getType() == 4) {
                                                        if (item.getOperationItems().size() == 0) {
                                                            op.setVisible(true);
                                                        } else {
                                                            op.setVisible(false);
                                                        }
                                                    }
                                                } else {
                                                    op.setVisible(true);
                                                }

                                                // Items with null type info are not added.
                                                if (op.getTypeInfo() != null) {
                                                    item.getOperationItems().add(op);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Older bots keep three fixed operations
                                    item.setOp1Type(child.child("op1Type").getValue(String.class));
                                    // The older fields are read one by one; a missing child reads
                                    // as null.
                                    item.setOp1Price(child.child("op1Price").getValue(Double.class));
                                    item.setOp1Amount(child.child("op1Amount").getValue(Double.class));
                                    item.setOp1Multiplier(child.child("op1Multiplier").getValue(Double.class));
                                    item.setOp1FilledPrice(child.child("op1FilledPrice").getValue(Double.class));
                                    item.setOp1PlacedDate(child.child("op1PlacedDate").getValue(String.class));
                                    item.setOp1FilledDate(child.child("op1FilledDate").getValue(String.class));
                                    item.setOp1OrderId(child.child("op1OrderId").getValue(String.class));
                                    item.setOp1Error(child.child("op1Error").getValue(String.class));
                                    item.setOp2Type(child.child("op2Type").getValue(String.class));
                                    item.setOp2Price(child.child("op2Price").getValue(Double.class));
                                    item.setOp2Amount(child.child("op2Amount").getValue(Double.class));
                                    item.setOp2Multiplier(child.child("op2Multiplier").getValue(Double.class));
                                    item.setOp2FilledPrice(child.child("op2FilledPrice").getValue(Double.class));
                                    item.setOp2PlacedDate(child.child("op2PlacedDate").getValue(String.class));
                                    item.setOp2FilledDate(child.child("op2FilledDate").getValue(String.class));
                                    item.setOp2OrderId(child.child("op2OrderId").getValue(String.class));
                                    item.setOp2Error(child.child("op2Error").getValue(String.class));
                                    item.setOp3Type(child.child("op3Type").getValue(String.class));
                                    item.setOp3TriggerPrice(child.child("op3TriggerPrice").getValue(Double.class));
                                    item.setOp3Price(child.child("op3Price").getValue(Double.class));
                                    item.setOp3Multiplier(child.child("op3Multiplier").getValue(Double.class));
                                    item.setOp3FilledPrice(child.child("op3FilledPrice").getValue(Double.class));
                                    item.setOp3PlacedDate(child.child("op3PlacedDate").getValue(String.class));
                                    item.setOp3FilledDate(child.child("op3FilledDate").getValue(String.class));
                                    item.setOp3OrderId(child.child("op3OrderId").getValue(String.class));
                                    item.setOp3Error(child.child("op3Error").getValue(String.class));
                                }

                                // The optional fields follow, each set only when present.
                                if (child.child("repeat").getValue() != null) {
                                    item.setRepeat(child.child("repeat").getValue(String.class));
                                }

                                // Empty opAgg values are skipped.
                                String opAgg = child.child("opAgg").getValue(String.class);
                                if (opAgg != null && (!opAgg.isEmpty())) {
                                    item.setOpAgg(opAgg);
                                    item.loadOpAgg(opAgg);
                                }

                                if (child.child("trTop").getValue() != null) {
                                    try {
                                        item.setTrTop(Double.valueOf(child.child("trTop").getValue(String.class)));
                                    } catch (Exception e) { }
                                }

                                if (child.child("linkGroup").getValue() != null) {
                                    item.setLinkGroupId(child.child("linkGroup").getValue(String.class));
                                }

                                if (child.child("virtualBot").getValue() != null) {
                                    item.setVirtualBot(child.child("virtualBot").getValue(String.class));
                                }

                                // tradingMode is set again when present; when it is absent, the
                                // earlier set has already stored null.
                                if (child.child("tradingMode").getValue() != null) {
                                    item.setTradingMode(child.child("tradingMode").getValue(String.class));
                                }

                                if (child.child("hedge").getValue() != null) {
                                    item.setHedge(child.child("hedge").getValue(String.class));
                                }

                                if (child.child("repeatWithLoss").getValue() != null) {
                                    item.setRepeatWithLoss(child.child("repeatWithLoss").getValue(String.class));
                                }

                                if (child.child("repeatConditions").getValue() != null) {
                                    item.setRepeatConditions(child.child("repeatConditions").getValue(String.class));
                                }

                                // Read as a number here; a failure leaves cycles at 0.
                                if (child.child("repeatLossCycles").getValue() != null) {
                                    int cycles = 0;
                                    try {
                                        cycles = child.child("repeatLossCycles").getValue(Integer.class);
                                    } catch (Exception e) { }
                                    item.setRepeatLossCycles(cycles);
                                }

                                if (child.child("testnet").getValue() != null) {
                                    item.setTestnet(child.child("testnet").getValue(String.class));
                                }

                                if (child.child("subaccount").getValue() != null) {
                                    item.setSubaccount(child.child("subaccount").getValue(String.class));
                                }

                                // Derived state is computed before the deleted and finished
                                // filter, so it runs even for bots that are then discarded.
                                item.updateOperations();
                                item.updateState();
                                // A bot with no trading mode throws here and is dropped before the
                                // filter below.
                                boolean isFuturesCoinM = item.getTradingMode().equalsIgnoreCase("FUT_COIN_M");
                                if (isFuturesCoinM) {
                                    item.setContractValue(OrdersRepository.getInstance(appContext).getContractValue(0.0, item.getTradingMarket(), item.getMarket(), item.getTradingMode()));
                                }

                                // Only bots that are neither deleted nor finished are returned.
                                if (!item.isDeleted() && !item.isFinished()) {
                                    // The exchange lookup runs only for bots that will be
                                    // returned.
                                    ExchangeInfoItem currentInfo = null;
                                    if (SYMBOL != null && (!SYMBOL.isEmpty())) {
                                        currentInfo = OrdersRepository.getInstance(appContext).getExchangeInfo(SYMBOL, TRADING_MODE);
                                    } else {
                                        currentInfo = OrdersRepository.getInstance(appContext).getExchangeInfo(TRADING_MARKET, MARKET, TRADING_MODE);
                                    }
                                    item.setExchangeInfo(currentInfo);
                                    // Added after its exchange info is set.
                                    bots.add(item);
                                }

                            } catch (Exception e) { }
                        }
                        // Newest first with truncated date differences, as in fetchUserBots.
                        Collections.sort(bots, new BotCreationDiffComparator());
                    }
                } else {
                    // Empty key or cancelled read.
                    err = new GenericError();
                }

                if (cb != null) {
                    cb.onBotsLoaded(bots, err);
                }
            }
        }, key);
    }

    /**
     * Loads the activeBots list under the given user's ranking entry and parses it with the
     * string-or-number fallbacks of the tradingBotsV2 readers. Results are newest first. An empty
     * user id, like a cancelled read, gives an empty list plus an error.
     */
    public void fetchActiveBotsForUser(final BotsCallback cb, String user) {

        // loadRankingActiveBots turns caching off again after the read, so each call fetches the
        // node anew.
        loadRankingActiveBots(new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot snapshot) {
                GenericError err = null;
                ArrayList<RenteNixItem> bots = new ArrayList<>();
                // Null for an empty user or a cancelled read.
                if (snapshot != null) {
                    Iterable<DataSnapshot> children = snapshot.getChildren();
                    if (children != null) {
                        Iterator<DataSnapshot> it = children.iterator();
                        while (it.hasNext()) {
                            DataSnapshot child = it.next();
                            try {
                                RenteNixItem item = new RenteNixItem();

                                String TRADING_MODE = child.child("tradingMode").getValue(String.class);
                                String SYMBOL = child.child("symbol").getValue(String.class);
                                String TRADING_MARKET = child.child("tradingMarket").getValue(String.class);
                                String MARKET = child.child("market").getValue(String.class);

                                // Exchange info is looked up for every parsed bot; there is no
                                // deleted or finished filter on this path.
                                ExchangeInfoItem currentInfo = null;
                                if (SYMBOL != null && (!SYMBOL.isEmpty())) {
                                    currentInfo = OrdersRepository.getInstance(appContext).getExchangeInfo(SYMBOL, TRADING_MODE);
                                } else {
                                    currentInfo = OrdersRepository.getInstance(appContext).getExchangeInfo(TRADING_MARKET, MARKET, TRADING_MODE);
                                }
                                item.setExchangeInfo(currentInfo);

                                item.setKey(child.getKey());
                                item.setSymbol(SYMBOL);
                                item.setTradingMarket(TRADING_MARKET);
                                item.setMarket(MARKET);
                                item.setTradingMode(TRADING_MODE);

                                // The string-then-number fallback also covers status values stored
                                // in either form.
                                try {
                                    item.setStatus(Integer.valueOf(child.child("status").getValue(String.class)));
                                } catch (Exception e) {
                                    item.setStatus(child.child("status").getValue(Integer.class));
                                }

                                item.setDeleted(child.child("deleted").getValue(String.class));
                                item.setFinished(child.child("finished").getValue(String.class));
                                item.setFinishedByUser(child.child("finishedByUser").getValue(String.class));
                                item.setPaused(child.child("paused").getValue(String.class));
                                item.setNotifEnabled(child.child("notifEnabled").getValue(String.class));

                                // The dates fall back in the same way.
                                try {
                                    item.setCreationDate(Double.valueOf(child.child("creationDate").getValue(String.class)));
                                } catch (Exception e) {
                                    item.setCreationDate(child.child("creationDate").getValue(Double.class));
                                }
                                try {
                                    item.setFinishedDate(Double.valueOf(child.child("finishedDate").getValue(String.class)));
                                } catch (Exception e) {
                                    item.setFinishedDate(child.child("finishedDate").getValue(Double.class));
                                }

                                if (child.child("botVersion").getValue() != null) {
                                    item.setBotVersion(child.child("botVersion").getValue(String.class));
                                }

                                // Profit is parsed here even though this reader sorts by creation
                                // date.
                                try {
                                    item.setUsdtProfit(Double.valueOf(child.child("usdtProfit").getValue(String.class)));
                                } catch (Exception e) {
                                    item.setUsdtProfit(child.child("usdtProfit").getValue(Double.class));
                                }

                                // Without an operations field, no operation items are built and no
                                // fixed fields are read.
                                if (child.child("operations").getValue() != null) {
                                    item.setOperations(child.child("operations").getValue(String.class));

                                    // currentOp accepts either a numeric string or a number.
                                    try {
                                        item.setCurrentOp(Integer.valueOf(child.child("currentOp").getValue(String.class)));
                                    } catch (Exception e) {
                                        item.setCurrentOp(child.child("currentOp").getValue(Integer.class));
                                    }

                                    item.setErrorMessage(child.child("errorMessage").getValue(String.class));

                                    String operations = child.child("operations").getValue(String.class);
                                    String statusList = child.child("statusList").getValue(String.class);

                                    item.setOrderIds(child.child("orderIds").getValue(String.class));
                                    item.setStatusList(statusList);

                                    // Order ids are not required on this path.
                                    if (operations != null && statusList != null) {
                                        String[] opsList = operations.split(";");
                                        String[] statusOrdList = statusList.split(";");

                                        // Counts of operations and statuses must match, or the
                                        // item gets no operation items.
                                        if (opsList.length > 0 && opsList.length == statusOrdList.length) {
                                            for (int i = 0; i < opsList.length; i++) {
                                                String type = opsList[i];
                                                String status = statusOrdList[i];

                                                // Order ids are not used for these bots
                                                String realOrderId = "0";
                                                // Each position's type and status text are parsed by
                                                // the constructor.
                                                RenteNixOperationItem op = new RenteNixOperationItem(type, status, realOrderId);

                                                // Same visibility rule as in the other readers,
                                                // applied in stored order.
                                                if (op.isActive()) {
                                                    if (op.getType() == 0) {
                                                        if (item.getOperationItems().size() == 0) {
                                                            op.setVisible(true);
                                                        } else {
                                                            op.setVisible(false);
                                                        }
                                                    } else if (op.getType() == 1) {
                                                        if (item.getOperationItems().size() == 0) {
                                                            op.setVisible(true);
                                                        } else {
                                                            op.setVisible(false);
                                                        }
                                                    } else if (op.getType() == 2) {
                                                        op.setVisible(true);
                                                    } else if (op.getType() == 3) {
                                                        op.setVisible(true);
                                                    } else if (op.getType() == 5) {
                                                        op.setVisible(true);
                                                    } else if (op.getType() == 4) {
                                                        if (item.getOperationItems().size() == 0) {
                                                            op.setVisible(true);
                                                        } else {
                                                            op.setVisible(false);
                                                        }
                                                    }
                                                } else {
                                                    op.setVisible(true);
                                                }

                                                // Items without type info are left out.
                                                if (op.getTypeInfo() != null) {
                                                    item.getOperationItems().add(op);
                                                }
                                            }
                                        }
                                    }
                                }

                                if (child.child("repeat").getValue() != null) {
                                    item.setRepeat(child.child("repeat").getValue(String.class));
                                }

                                // opAgg is loaded only when non-empty.
                                String opAgg = child.child("opAgg").getValue(String.class);
                                if (opAgg != null && (!opAgg.isEmpty())) {
                                    item.setOpAgg(opAgg);
                                    item.loadOpAgg(opAgg);
                                }

                                if (child.child("trTop").getValue() != null) {
                                    try {
                                        item.setTrTop(Double.valueOf(child.child("trTop").getValue(String.class)));
                                    } catch (Exception e) { }
                                }

                                if (child.child("linkGroup").getValue() != null) {
                                    item.setLinkGroupId(child.child("linkGroup").getValue(String.class));
                                }

                                if (child.child("virtualBot").getValue() != null) {
                                    item.setVirtualBot(child.child("virtualBot").getValue(String.class));
                                }

                                if (child.child("hedge").getValue() != null) {
                                    item.setHedge(child.child("hedge").getValue(String.class));
                                }

                                if (child.child("repeatWithLoss").getValue() != null) {
                                    item.setRepeatWithLoss(child.child("repeatWithLoss").getValue(String.class));
                                }

                                if (child.child("repeatConditions").getValue() != null) {
                                    item.setRepeatConditions(child.child("repeatConditions").getValue(String.class));
                                }

                                // Present counts are read as numbers here; unreadable ones become
                                // 0.
                                if (child.child("repeatLossCycles").getValue() != null) {
                                    int cycles = 0;
                                    try {
                                        // A null result makes the unboxing throw, and the catch
                                        // leaves 0 in place.
                                        cycles = child.child("repeatLossCycles").getValue(Integer.class);
                                    } catch (Exception e) { }
                                    item.setRepeatLossCycles(cycles);
                                }

                                if (child.child("testnet").getValue() != null) {
                                    item.setTestnet(child.child("testnet").getValue(String.class));
                                }

                                if (child.child("subaccount").getValue() != null) {
                                    item.setSubaccount(child.child("subaccount").getValue(String.class));
                                }

                                // exchange is set when present; failures are swallowed.
                                if (child.child("exchange").getValue() != null) {
                                    try {
                                        item.setExchange(child.child("exchange").getValue(String.class));
                                    } catch (Exception e) { }
                                }

                                if (child.child("availableOnExchange").getValue() != null) {
                                    try {
                                        item.setAvailableOnExchange(child.child("availableOnExchange").getValue(String.class));
                                    } catch (Exception e) { }
                                }

                                // Derived state is computed once all fields are filled in.
                                item.updateOperations();
                                item.updateState();
                                // A missing mode drops the bot through the per-child catch.
                                boolean isFuturesCoinM = item.getTradingMode().equalsIgnoreCase("FUT_COIN_M");
                                if (isFuturesCoinM) {
                                    item.setContractValue(OrdersRepository.getInstance(appContext).getContractValue(0.0, item.getTradingMarket(), item.getMarket(), item.getTradingMode()));
                                }

                                // Every successfully parsed bot is added, whatever its flags.
                                bots.add(item);
                            } catch (Exception e) { }
                        }
                        // Newest first, with creation-date differences truncated to int.
                        Collections.sort(bots, new BotCreationDiffComparator());
                    }
                } else {
                    // Empty user or cancelled read.
                    err = new GenericError();
                }

                if (cb != null) {
                    cb.onBotsLoaded(bots, err);
                }
            }
        }, user);
    }

    /**
     * Same parsing as fetchActiveBotsForUser, applied to the user's profitBots list. It orders
     * with BotCreationComparator, which compares creation dates as doubles instead of truncating
     * their difference.
     */
    public void fetchProfitBotsForUser(final BotsCallback cb, String user) {

        // keepSynced stays on for this node after the read, unlike the activeBots loader.
        loadRankingProfitBots(new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot snapshot) {
                GenericError err = null;
                ArrayList<RenteNixItem> bots = new ArrayList<>();
                // Null for an empty user or a cancelled read.
                if (snapshot != null) {
                    Iterable<DataSnapshot> children = snapshot.getChildren();
                    if (children != null) {
                        Iterator<DataSnapshot> it = children.iterator();
                        while (it.hasNext()) {
                            DataSnapshot child = it.next();
                            try {
                                RenteNixItem item = new RenteNixItem();

                                String TRADING_MODE = child.child("tradingMode").getValue(String.class);
                                String SYMBOL = child.child("symbol").getValue(String.class);
                                String TRADING_MARKET = child.child("tradingMarket").getValue(String.class);
                                String MARKET = child.child("market").getValue(String.class);

                                // Every parsed bot gets an exchange lookup, symbol first.
                                ExchangeInfoItem currentInfo = null;
                                if (SYMBOL != null && (!SYMBOL.isEmpty())) {
                                    currentInfo = OrdersRepository.getInstance(appContext).getExchangeInfo(SYMBOL, TRADING_MODE);
                                } else {
                                    currentInfo = OrdersRepository.getInstance(appContext).getExchangeInfo(TRADING_MARKET, MARKET, TRADING_MODE);
                                }
                                item.setExchangeInfo(currentInfo);

                                item.setKey(child.getKey());
                                item.setSymbol(SYMBOL);
                                item.setTradingMarket(TRADING_MARKET);
                                item.setMarket(MARKET);
                                item.setTradingMode(TRADING_MODE);

                                // Status accepts a numeric string or a number.
                                try {
                                    item.setStatus(Integer.valueOf(child.child("status").getValue(String.class)));
                                } catch (Exception e) {
                                    item.setStatus(child.child("status").getValue(Integer.class));
                                }

                                item.setDeleted(child.child("deleted").getValue(String.class));
                                item.setFinished(child.child("finished").getValue(String.class));
                                item.setFinishedByUser(child.child("finishedByUser").getValue(String.class));
                                item.setPaused(child.child("paused").getValue(String.class));
                                item.setNotifEnabled(child.child("notifEnabled").getValue(String.class));

                                try {
                                    item.setCreationDate(Double.valueOf(child.child("creationDate").getValue(String.class)));
                                } catch (Exception e) {
                                    item.setCreationDate(child.child("creationDate").getValue(Double.class));
                                }
                                try {
                                    item.setFinishedDate(Double.valueOf(child.child("finishedDate").getValue(String.class)));
                                } catch (Exception e) {
                                    item.setFinishedDate(child.child("finishedDate").getValue(Double.class));
                                }

                                if (child.child("botVersion").getValue() != null) {
                                    item.setBotVersion(child.child("botVersion").getValue(String.class));
                                }

                                // Profit is parsed with the same fallback.
                                try {
                                    item.setUsdtProfit(Double.valueOf(child.child("usdtProfit").getValue(String.class)));
                                } catch (Exception e) {
                                    item.setUsdtProfit(child.child("usdtProfit").getValue(Double.class));
                                }

                                // Operation items come only from the operations and statusList
                                // fields.
                                if (child.child("operations").getValue() != null) {
                                    item.setOperations(child.child("operations").getValue(String.class));

                                    try {
                                        item.setCurrentOp(Integer.valueOf(child.child("currentOp").getValue(String.class)));
                                    } catch (Exception e) {
                                        item.setCurrentOp(child.child("currentOp").getValue(Integer.class));
                                    }

                                    item.setErrorMessage(child.child("errorMessage").getValue(String.class));

                                    String operations = child.child("operations").getValue(String.class);
                                    String statusList = child.child("statusList").getValue(String.class);

                                    item.setOrderIds(child.child("orderIds").getValue(String.class));
                                    item.setStatusList(statusList);

                                    // Both lists must be present.
                                    if (operations != null && statusList != null) {
                                        String[] opsList = operations.split(";");
                                        String[] statusOrdList = statusList.split(";");

                                        // Lists of different lengths yield no operation items.
                                        if (opsList.length > 0 && opsList.length == statusOrdList.length) {
                                            for (int i = 0; i < opsList.length; i++) {
                                                String type = opsList[i];
                                                String status = statusOrdList[i];

                                                // Order ids are not used for these bots
                                                String realOrderId = "0";
                                                // The type and status text for this position.
                                                RenteNixOperationItem op = new RenteNixOperationItem(type, status, realOrderId);

                                                // Same visibility rule as the other readers.
                                                if (op.isActive()) {
                                                    if (op.getType() == 0) {
                                                        if (item.getOperationItems().size() == 0) {
                                                            op.setVisible(true);
                                                        } else {
                                                            op.setVisible(false);
                                                        }
                                                    } else if (op.getType() == 1) {
                                                        if (item.getOperationItems().size() == 0) {
                                                            op.setVisible(true);
                                                        } else {
                                                            op.setVisible(false);
                                                        }
                                                    } else if (op.getType() == 2) {
                                                        op.setVisible(true);
                                                    } else if (op.getType() == 3) {
                                                        op.setVisible(true);
                                                    } else if (op.getType() == 5) {
                                                        op.setVisible(true);
                                                    } else if (op.getType() == 4) {
                                                        if (item.getOperationItems().size() == 0) {
                                                            op.setVisible(true);
                                                        } else {
                                                            op.setVisible(false);
                                                        }
                                                    }
                                                } else {
                                                    op.setVisible(true);
                                                }

                                                // Only items with type info are kept.
                                                if (op.getTypeInfo() != null) {
                                                    item.getOperationItems().add(op);
                                                }
                                            }
                                        }
                                    }
                                }

                                if (child.child("repeat").getValue() != null) {
                                    item.setRepeat(child.child("repeat").getValue(String.class));
                                }

                                // opAgg is loaded only when non-empty.
                                String opAgg = child.child("opAgg").getValue(String.class);
                                if (opAgg != null && (!opAgg.isEmpty())) {
                                    item.setOpAgg(opAgg);
                                    item.loadOpAgg(opAgg);
                                }

                                if (child.child("trTop").getValue() != null) {
                                    try {
                                        item.setTrTop(Double.valueOf(child.child("trTop").getValue(String.class)));
                                    } catch (Exception e) { }
                                }

                                if (child.child("linkGroup").getValue() != null) {
                                    item.setLinkGroupId(child.child("linkGroup").getValue(String.class));
                                }

                                if (child.child("virtualBot").getValue() != null) {
                                    item.setVirtualBot(child.child("virtualBot").getValue(String.class));
                                }

                                if (child.child("hedge").getValue() != null) {
                                    item.setHedge(child.child("hedge").getValue(String.class));
                                }

                                if (child.child("repeatWithLoss").getValue() != null) {
                                    item.setRepeatWithLoss(child.child("repeatWithLoss").getValue(String.class));
                                }

                                if (child.child("repeatConditions").getValue() != null) {
                                    item.setRepeatConditions(child.child("repeatConditions").getValue(String.class));
                                }

                                // A present but unreadable count becomes 0.
                                if (child.child("repeatLossCycles").getValue() != null) {
                                    int cycles = 0;
                                    try {
                                        // Read as a number here, unlike the string parse in the
                                        // tradingBotsV2 readers.
                                        cycles = child.child("repeatLossCycles").getValue(Integer.class);
                                    } catch (Exception e) { }
                                    item.setRepeatLossCycles(cycles);
                                }

                                if (child.child("testnet").getValue() != null) {
                                    item.setTestnet(child.child("testnet").getValue(String.class));
                                }

                                if (child.child("subaccount").getValue() != null) {
                                    item.setSubaccount(child.child("subaccount").getValue(String.class));
                                }

                                // The exchange field is optional; failures are swallowed.
                                if (child.child("exchange").getValue() != null) {
                                    try {
                                        item.setExchange(child.child("exchange").getValue(String.class));
                                    } catch (Exception e) { }
                                }

                                // availableOnExchange is optional in the same way.
                                if (child.child("availableOnExchange").getValue() != null) {
                                    try {
                                        item.setAvailableOnExchange(child.child("availableOnExchange").getValue(String.class));
                                    } catch (Exception e) { }
                                }

                                // Derived state is updated last, before the contract value.
                                item.updateOperations();
                                item.updateState();
                                boolean isFuturesCoinM = item.getTradingMode().equalsIgnoreCase("FUT_COIN_M");
                                if (isFuturesCoinM) {
                                    item.setContractValue(OrdersRepository.getInstance(appContext).getContractValue(0.0, item.getTradingMarket(), item.getMarket(), item.getTradingMode()));
                                }

                                // No filter on flags; every parsed bot is returned.
                                bots.add(item);
                            } catch (Exception e) { }
                        }
                        // Example: creation dates 100.7 and 100.2 put the 100.7 bot first here,
                        // while BotCreationDiffComparator would treat them as equal.
                        Collections.sort(bots, new BotCreationComparator());
                    }
                } else {
                    // Empty user or cancelled read.
                    err = new GenericError();
                }

                // One callback per fetch.
                if (cb != null) {
                    cb.onBotsLoaded(bots, err);
                }
            }
        }, user);
    }

    /**
     * Loads the current user's node in the finished-bots database, main or tb, keeps every bot not
     * marked deleted, and orders them by finish time, newest first. As a side effect, loadRenteNix
     * sets finishedBots or tbFinishedBots, which replaceBot and removeBot then use.
     */
    public void fetchFinishedBots(final BotsCallback cb, final boolean tb) {

        // The tb flag selects both the user id and the finished database.
        loadRenteNix(new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot snapshot) {
                GenericError err = null;
                ArrayList<RenteNixItem> bots = new ArrayList<>();
                // Null for a missing or empty user id or a cancelled read.
                if (snapshot != null) {
                    Iterable<DataSnapshot> children = snapshot.getChildren();
                    if (children != null) {
                        Iterator<DataSnapshot> it = children.iterator();
                        while (it.hasNext()) {
                            DataSnapshot child = it.next();
                            try {
                                RenteNixItem item = new RenteNixItem();

                                // As in fetchBotByKey, the exchange lookup waits until after the
                                // deleted filter.
                                String TRADING_MODE = child.child("tradingMode").getValue(String.class);
                                String SYMBOL = child.child("symbol").getValue(String.class);
                                String TRADING_MARKET = child.child("tradingMarket").getValue(String.class);
                                String MARKET = child.child("market").getValue(String.class);
                                // The key is the node name under the user's finished list, the
                                // same key the bot had in the live node, because replaceBot copies
                                // it across.
                                item.setKey(child.getKey());
                                item.setSymbol(SYMBOL);
                                item.setTradingMarket(TRADING_MARKET);
                                item.setMarket(MARKET);
                                item.setTradingMode(TRADING_MODE);

                                // status is read as a number only.
                                item.setStatus(child.child("status").getValue(Integer.class));
                                item.setDeleted(child.child("deleted").getValue(String.class));
                                item.setFinished(child.child("finished").getValue(String.class));
                                item.setFinishedByUser(child.child("finishedByUser").getValue(String.class));
                                item.setPaused(child.child("paused").getValue(String.class));
                                item.setNotifEnabled(child.child("notifEnabled").getValue(String.class));
                                // creationDate has no string fallback here.
                                item.setCreationDate(child.child("creationDate").getValue(Double.class));
                                // An unreadable finished date leaves it unset;
                                // BotFinishedComparator then treats the item according to whatever
                                // default the item holds.
                                try {
                                    item.setFinishedDate(child.child("finishedDate").getValue(Double.class));
                                } catch (Exception e) { }

                                if (child.child("botVersion").getValue() != null) {
                                    item.setBotVersion(child.child("botVersion").getValue(String.class));
                                }

                                // Newer bots use operation lists, and older ones the fixed fields.
                                if (child.child("operations").getValue() != null) {
                                    item.setOperations(child.child("operations").getValue(String.class));
                                    // currentOp is numeric only on this path.
                                    item.setCurrentOp(child.child("currentOp").getValue(Integer.class));
                                    item.setErrorMessage(child.child("errorMessage").getValue(String.class));

                                    String operations = child.child("operations").getValue(String.class);
                                    String statusList = child.child("statusList").getValue(String.class);
                                    // orderIds is read for splitting.
                                    String orderIdsList = child.child("orderIds").getValue(String.class);

                                    // Unlike the other readers, orderIds is not stored on the item
                                    // here.
                                    item.setStatusList(statusList);

                                    // All three lists are required.
                                    if (operations != null && statusList != null && orderIdsList != null) {
                                        String[] opsList = operations.split(";");
                                        String[] statusOrdList = statusList.split(";");
                                        String[] orderIds = orderIdsList.split(";");

                                        // All three counts must match. Example: three operations
                                        // with two order ids build no items.
                                        if (opsList.length > 0 && opsList.length == statusOrdList.length && opsList.length == orderIds.length) {
                                            for (int i = 0; i < opsList.length; i++) {
                                                String type = opsList[i];
                                                String status = statusOrdList[i];
                                                String orderId = orderIds[i];

                                                // Real order ids from the matching position.
                                                RenteNixOperationItem op = new RenteNixOperationItem(type, status, orderId);

                                                // Same visibility rule as the other readers.
                                                if (op.isActive()) {
                                                    if (op.getType() == 0) {
                                                        if (item.getOperationItems().size() == 0) {
                                                            op.setVisible(true);
                                                        } else {
                                                            op.setVisible(false);
                                                        }
                                                    } else if (op.getType() == 1) {
                                                        if (item.getOperationItems().size() == 0) {
                                                            op.setVisible(true);
                                                        } else {
                                                            op.setVisible(false);
                                                        }
                                                    } else if (op.getType() == 2) {
                                                        op.setVisible(true);
                                                    } else if (op.getType() == 3) {
                                                        op.setVisible(true);
                                                    } else if (op.getType() == 5) {
                                                        op.setVisible(true);
                                                    } else if (op.getType() == 4) {
                                                        if (item.getOperationItems().size() == 0) {
                                                            op.setVisible(true);
                                                        } else {
                                                            op.setVisible(false);
                                                        }
                                                    }
                                                } else {
                                                    op.setVisible(true);
                                                }

                                                // Items without type info are left out.
                                                if (op.getTypeInfo() != null) {
                                                    item.getOperationItems().add(op);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Older bots keep three fixed operations
                                    item.setOp1Type(child.child("op1Type").getValue(String.class));
                                    // Older fixed-operation fields; missing children read as null.
                                    item.setOp1Price(child.child("op1Price").getValue(Double.class));
                                    item.setOp1Amount(child.child("op1Amount").getValue(Double.class));
                                    item.setOp1Multiplier(child.child("op1Multiplier").getValue(Double.class));
                                    item.setOp1FilledPrice(child.child("op1FilledPrice").getValue(Double.class));
                                    item.setOp1PlacedDate(child.child("op1PlacedDate").getValue(String.class));
                                    item.setOp1FilledDate(child.child("op1FilledDate").getValue(String.class));
                                    item.setOp1OrderId(child.child("op1OrderId").getValue(String.class));
                                    item.setOp1Error(child.child("op1Error").getValue(String.class));
                                    item.setOp2Type(child.child("op2Type").getValue(String.class));
                                    item.setOp2Price(child.child("op2Price").getValue(Double.class));
                                    item.setOp2Amount(child.child("op2Amount").getValue(Double.class));
                                    item.setOp2Multiplier(child.child("op2Multiplier").getValue(Double.class));
                                    item.setOp2FilledPrice(child.child("op2FilledPrice").getValue(Double.class));
                                    item.setOp2PlacedDate(child.child("op2PlacedDate").getValue(String.class));
                                    item.setOp2FilledDate(child.child("op2FilledDate").getValue(String.class));
                                    item.setOp2OrderId(child.child("op2OrderId").getValue(String.class));
                                    item.setOp2Error(child.child("op2Error").getValue(String.class));
                                    item.setOp3Type(child.child("op3Type").getValue(String.class));
                                    item.setOp3TriggerPrice(child.child("op3TriggerPrice").getValue(Double.class));
                                    item.setOp3Price(child.child("op3Price").getValue(Double.class));
                                    item.setOp3Multiplier(child.child("op3Multiplier").getValue(Double.class));
                                    item.setOp3FilledPrice(child.child("op3FilledPrice").getValue(Double.class));
                                    item.setOp3PlacedDate(child.child("op3PlacedDate").getValue(String.class));
                                    item.setOp3FilledDate(child.child("op3FilledDate").getValue(String.class));
                                    item.setOp3OrderId(child.child("op3OrderId").getValue(String.class));
                                    item.setOp3Error(child.child("op3Error").getValue(String.class));
                                }

                                if (child.child("repeat").getValue() != null) {
                                    item.setRepeat(child.child("repeat").getValue(String.class));
                                }

                                // opAgg is loaded only when non-empty.
                                String opAgg = child.child("opAgg").getValue(String.class);
                                if (opAgg != null && (!opAgg.isEmpty())) {
                                    item.setOpAgg(opAgg);
                                    item.loadOpAgg(opAgg);
                                }

                                if (child.child("trTop").getValue() != null) {
                                    try {
                                        item.setTrTop(Double.valueOf(child.child("trTop").getValue(String.class)));
                                    } catch (Exception e) { }
                                }

                                if (child.child("linkGroup").getValue() != null) {
                                    item.setLinkGroupId(child.child("linkGroup").getValue(String.class));
                                }

                                if (child.child("virtualBot").getValue() != null) {
                                    item.setVirtualBot(child.child("virtualBot").getValue(String.class));
                                }

                                if (child.child("hedge").getValue() != null) {
                                    item.setHedge(child.child("hedge").getValue(String.class));
                                }

                                if (child.child("repeatWithLoss").getValue() != null) {
                                    item.setRepeatWithLoss(child.child("repeatWithLoss").getValue(String.class));
                                }

                                if (child.child("repeatConditions").getValue() != null) {
                                    item.setRepeatConditions(child.child("repeatConditions").getValue(String.class));
                                }

                                // A present count is read as a number; failures leave 0.
                                if (child.child("repeatLossCycles").getValue() != null) {
                                    int cycles = 0;
                                    try {
                                        cycles = child.child("repeatLossCycles").getValue(Integer.class);
                                    } catch (Exception e) { }
                                    item.setRepeatLossCycles(cycles);
                                }

                                if (child.child("testnet").getValue() != null) {
                                    item.setTestnet(child.child("testnet").getValue(String.class));
                                }

                                if (child.child("subaccount").getValue() != null) {
                                    item.setSubaccount(child.child("subaccount").getValue(String.class));
                                }

                                // Slot names only when the setting is on; the raw market and mode
                                // read above are passed.
                                if (AppSettings.getInstance(appContext).isShowSlotNames()) {
                                    String slotEnc = child.child("k5").getValue(String.class);
                                    if (slotEnc != null && (!slotEnc.isEmpty())) {
                                        // resolveSlotName returns "-" when no slot matches, so
                                        // every checked bot with a k5 gets some label.
                                        item.setSlotName(resolveSlotName(slotEnc, MARKET, TRADING_MODE));
                                    }
                                }

                                // The tb flag is recorded on each finished item as well.
                                item.setTbBot(tb);

                                // Derived state is updated after all fields are set.
                                item.updateOperations();
                                item.updateState();
                                // A null mode throws and the per-child catch drops the bot.
                                boolean isFuturesCoinM = item.getTradingMode().equalsIgnoreCase("FUT_COIN_M");
                                if (isFuturesCoinM) {
                                    item.setContractValue(OrdersRepository.getInstance(appContext).getContractValue(0.0, item.getTradingMarket(), item.getMarket(), item.getTradingMode()));
                                }

                                // Finished state is not checked here: every non-deleted bot in
                                // this database is returned.
                                if (!item.isDeleted()) {
                                    // The exchange lookup runs only for bots that are kept.
                                    ExchangeInfoItem currentInfo = null;
                                    if (SYMBOL != null && (!SYMBOL.isEmpty())) {
                                        currentInfo = OrdersRepository.getInstance(appContext).getExchangeInfo(SYMBOL, TRADING_MODE);
                                    } else {
                                        currentInfo = OrdersRepository.getInstance(appContext).getExchangeInfo(TRADING_MARKET, MARKET, TRADING_MODE);
                                    }
                                    item.setExchangeInfo(currentInfo);
                                    // Added with its exchange info in place.
                                    bots.add(item);
                                }
                            } catch (Exception e) { }
                        }
                        // Bots with a finished date of 0 are placed by their creation date
                        // instead. Example: a bot finished at 800 comes before one with finished
                        // date 0 created at 500.
                        Collections.sort(bots, new BotFinishedComparator());
                    }
                } else {
                    // Missing or empty user id, or a cancelled read.
                    err = new GenericError();
                }

                if (cb != null) {
                    cb.onBotsLoaded(bots, err);
                }
            }
        }, tb);
    }

    /**
     * Reads the same tradingBots/<userId> node as fetchUserBots but keeps the opposite set: bots
     * that are finished and not deleted, newest first. Like fetchUserBots, it sets mainBots or
     * tbBots as a side effect.
     */
    public void fetchUserFinishedBots(final BotsCallback cb, final boolean tb) {

        // loadUserBots refreshes mainBots or tbBots before the callback runs.
        loadUserBots(new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot snapshot) {
                GenericError err = null;
                ArrayList<RenteNixItem> bots = new ArrayList<>();
                // Null for a missing or empty user id or a cancelled read.
                if (snapshot != null) {
                    Iterable<DataSnapshot> children = snapshot.getChildren();
                    if (children != null) {
                        Iterator<DataSnapshot> it = children.iterator();
                        while (it.hasNext()) {
                            DataSnapshot child = it.next();
                            try {
                                // One try per child, so a malformed bot is skipped.
                                RenteNixItem item = new RenteNixItem();

                                // symbol is not read on this path, and the trading mode is set
                                // further down, only when present.
                                item.setKey(child.getKey());
                                item.setTradingMarket(child.child("tradingMarket").getValue(String.class));
                                item.setMarket(child.child("market").getValue(String.class));

                                // status is numeric only.
                                item.setStatus(child.child("status").getValue(Integer.class));
                                item.setDeleted(child.child("deleted").getValue(String.class));
                                item.setFinished(child.child("finished").getValue(String.class));
                                item.setFinishedByUser(child.child("finishedByUser").getValue(String.class));
                                item.setPaused(child.child("paused").getValue(String.class));

                                item.setNotifEnabled(child.child("notifEnabled").getValue(String.class));
                                item.setCreationDate(child.child("creationDate").getValue(Double.class));
                                try {
                                    item.setFinishedDate(child.child("finishedDate").getValue(Double.class));
                                } catch (Exception e) { }

                                if (child.child("botVersion").getValue() != null) {
                                    item.setBotVersion(child.child("botVersion").getValue(String.class));
                                }

                                // Newer bots use operation lists, and older ones the fixed fields
                                // below.
                                if (child.child("operations").getValue() != null) {
                                    item.setOperations(child.child("operations").getValue(String.class));

                                    item.setCurrentOp(child.child("currentOp").getValue(Integer.class));
                                    item.setErrorMessage(child.child("errorMessage").getValue(String.class));

                                    String operations = child.child("operations").getValue(String.class);
                                    String statusList = child.child("statusList").getValue(String.class);
                                    String orderIdsList = child.child("orderIds").getValue(String.class);

                                    item.setOrderIds(orderIdsList);
                                    item.setStatusList(statusList);

                                    // All three lists are required.
                                    if (operations != null && statusList != null && orderIdsList != null) {
                                        String[] opsList = operations.split(";");
                                        String[] statusOrdList = statusList.split(";");
                                        String[] orderIds = orderIdsList.split(";");

                                        // All three counts must match for any operation items to
                                        // be built.
                                        if (opsList.length > 0 && opsList.length == statusOrdList.length && opsList.length == orderIds.length) {
                                            for (int i = 0; i < opsList.length; i++) {
                                                String type = opsList[i];
                                                String status = statusOrdList[i];
                                                String orderId = orderIds[i];

                                                // Real order ids from the matching position.
                                                RenteNixOperationItem op = new RenteNixOperationItem(type, status, orderId);

                                                if (op.isActive()) {
                                                    if (op.getType() == 0) {
                                                        if (item.getOperationItems().size() == 0) {
                                                            op.setVisible(true);
                                                        } else {
                                                            op.setVisible(false);
                                                        }
                                                    } else if (op.getType() == 1) {
                                                        if (item.getOperationItems().size() == 0) {
                                                            op.setVisible(true);
                                                        } else {
                                                            op.setVisible(false);
                                                        }
                                                    } else if (op.getType() == 2) {
                                                        op.setVisible(true);
                                                    } else if (op.getType() == 3) {
                                                        op.setVisible(true);
                                                    } else if (op.getType() == 5) {
                                                        op.setVisible(true);
                                                    } else if (op.getType() == 4) {
                                                        if (item.getOperationItems().size() == 0) {
                                                            op.setVisible(true);
                                                        } else {
                                                            op.setVisible(false);
                                                        }
                                                    }
                                                } else {
                                                    op.setVisible(true);
                                                }

                                                // Items without type info are left out.
                                                if (op.getTypeInfo() != null) {
                                                    item.getOperationItems().add(op);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Older bots keep three fixed operations
                                    item.setOp1Type(child.child("op1Type").getValue(String.class));
                                    // Older fixed-operation fields; missing children read as null.
                                    item.setOp1Price(child.child("op1Price").getValue(Double.class));
                                    item.setOp1Amount(child.child("op1Amount").getValue(Double.class));
                                    item.setOp1Multiplier(child.child("op1Multiplier").getValue(Double.class));
                                    item.setOp1FilledPrice(child.child("op1FilledPrice").getValue(Double.class));
                                    item.setOp1PlacedDate(child.child("op1PlacedDate").getValue(String.class));
                                    item.setOp1FilledDate(child.child("op1FilledDate").getValue(String.class));
                                    item.setOp1OrderId(child.child("op1OrderId").getValue(String.class));
                                    item.setOp1Error(child.child("op1Error").getValue(String.class));
                                    item.setOp2Type(child.child("op2Type").getValue(String.class));
                                    item.setOp2Price(child.child("op2Price").getValue(Double.class));
                                    item.setOp2Amount(child.child("op2Amount").getValue(Double.class));
                                    item.setOp2Multiplier(child.child("op2Multiplier").getValue(Double.class));
                                    item.setOp2FilledPrice(child.child("op2FilledPrice").getValue(Double.class));
                                    item.setOp2PlacedDate(child.child("op2PlacedDate").getValue(String.class));
                                    item.setOp2FilledDate(child.child("op2FilledDate").getValue(String.class));
                                    item.setOp2OrderId(child.child("op2OrderId").getValue(String.class));
                                    item.setOp2Error(child.child("op2Error").getValue(String.class));
                                    item.setOp3Type(child.child("op3Type").getValue(String.class));
                                    item.setOp3TriggerPrice(child.child("op3TriggerPrice").getValue(Double.class));
                                    item.setOp3Price(child.child("op3Price").getValue(Double.class));
                                    item.setOp3Multiplier(child.child("op3Multiplier").getValue(Double.class));
                                    item.setOp3FilledPrice(child.child("op3FilledPrice").getValue(Double.class));
                                    item.setOp3PlacedDate(child.child("op3PlacedDate").getValue(String.class));
                                    item.setOp3FilledDate(child.child("op3FilledDate").getValue(String.class));
                                    item.setOp3OrderId(child.child("op3OrderId").getValue(String.class));
                                    item.setOp3Error(child.child("op3Error").getValue(String.class));
                                }

                                if (child.child("repeat").getValue() != null) {
                                    item.setRepeat(child.child("repeat").getValue(String.class));
                                }

                                String opAgg = child.child("opAgg").getValue(String.class);
                                if (opAgg != null && (!opAgg.isEmpty())) {
                                    item.setOpAgg(opAgg);
                                    item.loadOpAgg(opAgg);
                                }

                                if (child.child("trTop").getValue() != null) {
                                    try {
                                        item.setTrTop(Double.valueOf(child.child("trTop").getValue(String.class)));
                                    } catch (Exception e) { }
                                }

                                if (child.child("linkGroup").getValue() != null) {
                                    item.setLinkGroupId(child.child("linkGroup").getValue(String.class));
                                }

                                if (child.child("virtualBot").getValue() != null) {
                                    item.setVirtualBot(child.child("virtualBot").getValue(String.class));
                                }

                                // Set only when present, so an item without it keeps its default
                                // and may then throw at the mode check below.
                                if (child.child("tradingMode").getValue() != null) {
                                    item.setTradingMode(child.child("tradingMode").getValue(String.class));
                                }

                                if (child.child("hedge").getValue() != null) {
                                    item.setHedge(child.child("hedge").getValue(String.class));
                                }

                                if (child.child("repeatWithLoss").getValue() != null) {
                                    item.setRepeatWithLoss(child.child("repeatWithLoss").getValue(String.class));
                                }

                                if (child.child("repeatConditions").getValue() != null) {
                                    item.setRepeatConditions(child.child("repeatConditions").getValue(String.class));
                                }

                                // A present count is read as a number; failures leave 0.
                                if (child.child("repeatLossCycles").getValue() != null) {
                                    int cycles = 0;
                                    try {
                                        cycles = child.child("repeatLossCycles").getValue(Integer.class);
                                    } catch (Exception e) { }
                                    item.setRepeatLossCycles(cycles);
                                }

                                if (child.child("testnet").getValue() != null) {
                                    item.setTestnet(child.child("testnet").getValue(String.class));
                                }

                                if (child.child("subaccount").getValue() != null) {
                                    item.setSubaccount(child.child("subaccount").getValue(String.class));
                                }

                                // Market and mode are read again from the node here, because this
                                // path keeps no local copies of them.
                                if (AppSettings.getInstance(appContext).isShowSlotNames()) {
                                    String marketName = child.child("market").getValue(String.class);
                                    String slotEnc = child.child("k5").getValue(String.class);
                                    // Passed straight to resolveSlotName along with the market and
                                    // encoded key.
                                    String tradingMode = child.child("tradingMode").getValue(String.class);
                                    if (slotEnc != null && (!slotEnc.isEmpty())) {
                                        item.setSlotName(resolveSlotName(slotEnc, marketName, tradingMode));
                                    }
                                }

                                // The tb flag is recorded on each item.
                                item.setTbBot(tb);

                                item.updateOperations();
                                item.updateState();
                                // A missing mode throws here and drops the bot.
                                boolean isFuturesCoinM = item.getTradingMode().equalsIgnoreCase("FUT_COIN_M");
                                if (isFuturesCoinM) {
                                    item.setContractValue(OrdersRepository.getInstance(appContext).getContractValue(0.0, item.getTradingMarket(), item.getMarket(), item.getTradingMode()));
                                }

                                // Only finished, non-deleted bots are kept; active ones are left
                                // to fetchUserBots.
                                if (!item.isDeleted() && item.isFinished()) {
                                    // Exchange info is looked up by trading market, market and
                                    // mode only, without trying a symbol first.
                                    item.setExchangeInfo(OrdersRepository.getInstance(appContext).getExchangeInfo(item.getTradingMarket(), item.getMarket(), item.getTradingMode()));
                                    bots.add(item);
                                }
                            } catch (Exception e) { }
                        }
                        // Newest first, with truncated creation-date differences.
                        Collections.sort(bots, new BotCreationDiffComparator());
                    }
                } else {
                    // Missing or empty user id, or a cancelled read.
                    err = new GenericError();
                }

                if (cb != null) {
                    cb.onBotsLoaded(bots, err);
                }
            }
        }, tb);
    }

    /**
     * Stores count, replacing a negative value with 0. Example: -3 stores 0, and 5 stores 5.
     */
    public void setPendingCount(int count) {
        this.pendingCount = count;
        if (count < 0) {
            this.pendingCount = 0;
        }
    }

    /**
     * Lowers the counter by one but not below zero: at 0 it stays 0.
     */
    public void decrementPendingCount() {
        if (pendingCount > 0) {
            pendingCount = pendingCount - 1;
        }
    }

    public int getPendingCount() {
        return pendingCount;
    }

    /**
     * Same clamp as setPendingCount, applied to the ranking counter. Example: -1 stores 0.
     */
    public void setRankingPendingCount(int count) {
        this.rankingPendingCount = count;
        if (count < 0) {
            this.rankingPendingCount = 0;
        }
    }

    /**
     * Same floor at zero as decrementPendingCount.
     */
    public void decrementRankingPendingCount() {
        if (rankingPendingCount > 0) {
            rankingPendingCount = rankingPendingCount - 1;
        }
    }

    public int getRankingPendingCount() {
        return rankingPendingCount;
    }

    /**
     * Writes the string "true" to the bot's paused child under tbBots or mainBots, then raises the
     * matching update flag in FirebaseUpdatesRepository. The reference comes from the last
     * user-bots or bot-by-key load on that side, so one of those must have run first.
     */
    public void pauseBot(final RenteNixItem bot, boolean tb) {
        // A null bot does nothing, and no flag is raised.
        if (bot == null) {
            return;
        }
        DatabaseReference ref;
        if (tb) {
            ref = tbBots;
        } else {
            ref = mainBots;
        }
        // setValue is asynchronous; the flag below is raised without waiting for the write to
        // finish.
        ref.child(bot.getKey()).child("paused").setValue("true");

        // tb writes raise the secondary flag, and main writes raise the main flag.
        if (tb) {
            FirebaseUpdatesRepository.getInstance(appContext).setSecondaryTradingBotsFlag();
        } else {
            FirebaseUpdatesRepository.getInstance(appContext).setTradingBotsFlag();
        }
    }

    /**
     * Writes "false" to paused with the same reference rules and flag as pauseBot.
     */
    public void resumeBot(final RenteNixItem bot, boolean tb) {
        if (bot == null) {
            return;
        }
        DatabaseReference ref;
        if (tb) {
            ref = tbBots;
        } else {
            ref = mainBots;
        }
        // The flags are stored as strings, matching what the readers pass to setPaused.
        ref.child(bot.getKey()).child("paused").setValue("false");

        if (tb) {
            FirebaseUpdatesRepository.getInstance(appContext).setSecondaryTradingBotsFlag();
        } else {
            FirebaseUpdatesRepository.getInstance(appContext).setTradingBotsFlag();
        }
    }

    /**
     * Marks the bot finished, and finished by the user, in the live bots node, raises the update
     * flag, then copies the bot into the finished-bots database through replaceBot.
     */
    public void finishBot(final RenteNixItem bot, boolean tb) {
        if (bot == null) {
            return;
        }
        DatabaseReference ref;
        if (tb) {
            ref = tbBots;
        } else {
            ref = mainBots;
        }
        // Two separate writes; the readers use finished to filter active and finished lists.
        ref.child(bot.getKey()).child("finished").setValue("true");
        ref.child(bot.getKey()).child("finishedByUser").setValue("true");

        if (tb) {
            FirebaseUpdatesRepository.getInstance(appContext).setSecondaryTradingBotsFlag();
        } else {
            FirebaseUpdatesRepository.getInstance(appContext).setTradingBotsFlag();
        }

        // replaceBot also sets both flags on the in-memory item before copying it.
        replaceBot(bot, tb);
    }

    /**
     * Finds the settings slot whose decoded key contains the bot's k5, then compares that slot's
     * API key with the current API key, ignoring case. It returns false for a null bot, when no
     * slot matches, or when the slot's key is null or empty.
     */
    public boolean isOwnedByCurrentUser(RenteNixItem bot) {
        boolean isOwnedByCurrentUser = false;
        if (bot != null) {
            String mSlot = "";
            // -1 from findBotSlot leaves mSlot empty, which makes the result false.
            int slotPos = getInstance(appContext).findBotSlot(bot);
            if (slotPos > -1) {
                mSlot = AppSettings.getInstance(appContext).getSlotApiKey(slotPos);
            }

            String realUser = AppSettings.getInstance(appContext).getApiKey();
            // An empty or null slot key cannot match, even if the current API key is also empty.
            if (mSlot != null && (!mSlot.isEmpty())) {
                if (mSlot.equalsIgnoreCase(realUser)) {
                    isOwnedByCurrentUser = true;
                }
            }
        }
        return isOwnedByCurrentUser;
    }

    /**
     * Deletes the bot's node from the tb or main finished-bots database. The reference comes from
     * the last loadRenteNix call on that side, and any exception here is swallowed, so a failed
     * call leaves no trace.
     */
    public void removeBot(final RenteNixItem bot, boolean tb) {
        if (bot == null) {
            return;
        }
        try {
            DatabaseReference ref;
            if (tb) {
                ref = tbFinishedBots;
            } else {
                ref = finishedBots;
            }
            ref.child(bot.getKey()).removeValue();
        } catch (Exception e) { }
    }

    /**
     * Sets deleted to "true" instead of removing the node. fetchUserBots, fetchBotByKey and
     * fetchUserFinishedBots then leave the bot out.
     */
    public void markBotDeleted(final RenteNixItem bot, boolean tb) {
        if (bot == null) {
            return;
        }
        DatabaseReference ref;
        if (tb) {
            ref = tbBots;
        } else {
            ref = mainBots;
        }
        ref.child(bot.getKey()).child("deleted").setValue("true");

        if (tb) {
            FirebaseUpdatesRepository.getInstance(appContext).setSecondaryTradingBotsFlag();
        } else {
            FirebaseUpdatesRepository.getInstance(appContext).setTradingBotsFlag();
        }
    }

    /**
     * Writes the bot's state fields one by one under mainBots or tbBots, then raises the update
     * flag. A field written with a null value is removed from the node, because setValue(null)
     * deletes the location. hedge, repeatWithLoss and repeatConditions are written only when
     * non-null, so a null there keeps the stored value.
     */
    public void saveBot(RenteNixItem bot, boolean tb) {
        if (bot == null) {
            return;
        }
        DatabaseReference ref;
        if (tb) {
            ref = tbBots;
        } else {
            ref = mainBots;
        }

        // The operation list and its status and order id lists are all written, so the parallel
        // lists stay the same length only if the item's values are consistent.
        ref.child(bot.getKey()).child("operations").setValue(bot.getOperations());
        ref.child(bot.getKey()).child("status").setValue(bot.getStatus());
        ref.child(bot.getKey()).child("finished").setValue(bot.getFinished());
        ref.child(bot.getKey()).child("finishedByUser").setValue(bot.getFinishedByUser());
        ref.child(bot.getKey()).child("paused").setValue(bot.getPaused());

        ref.child(bot.getKey()).child("creationDate").setValue(bot.getCreationDate());
        ref.child(bot.getKey()).child("finishedDate").setValue(bot.getFinishedDate());

        ref.child(bot.getKey()).child("opAgg").setValue(bot.getOpAgg());
        ref.child(bot.getKey()).child("errorMessage").setValue(bot.getErrorMessage());

        ref.child(bot.getKey()).child("currentOp").setValue(bot.getCurrentOp());
        ref.child(bot.getKey()).child("orderIds").setValue(bot.getOrderIds());
        ref.child(bot.getKey()).child("statusList").setValue(bot.getStatusList());

        if (bot.getHedge() != null) {
            ref.child(bot.getKey()).child("hedge").setValue(bot.getHedge());
        }
        if (bot.getRepeatWithLoss() != null) {
            ref.child(bot.getKey()).child("repeatWithLoss").setValue(bot.getRepeatWithLoss());
        }

        if (bot.getRepeatConditions() != null) {
            ref.child(bot.getKey()).child("repeatConditions").setValue(bot.getRepeatConditions());
        }

        // repeatLossCycles and testnet are written unconditionally.
        ref.child(bot.getKey()).child("repeatLossCycles").setValue(bot.getRepeatLossCycles());
        ref.child(bot.getKey()).child("testnet").setValue(bot.getTestnet());

        // The flag is raised after all writes have been issued.
        if (tb) {
            FirebaseUpdatesRepository.getInstance(appContext).setSecondaryTradingBotsFlag();
        } else {
            FirebaseUpdatesRepository.getInstance(appContext).setTradingBotsFlag();
        }
    }

    /**
     * Appends to the local template list and rewrites the whole stored string; nothing checks for
     * an existing template with the same id.
     */
    public void addTemplate(BotTemplateItem template) {
        ArrayList<BotTemplateItem> templates = loadTemplates();
        templates.add(template);
        saveTemplates(templates);
    }

    /**
     * Rebuilds the list without every template whose id equals the given id, ignoring case, then
     * saves it. If none match, the same list is saved back.
     */
    public void removeTemplate(BotTemplateItem template) {
        ArrayList<BotTemplateItem> templates = loadTemplates();
        ArrayList<BotTemplateItem> newTemplates = new ArrayList<>();
        if (templates != null) {
            Iterator<BotTemplateItem> it = templates.iterator();
            while (it.hasNext()) {
                BotTemplateItem t = it.next();
                // Each stored template's id must be non-null for this comparison.
                if (!t.getId().equalsIgnoreCase(template.getId())) {
                    newTemplates.add(t);
                }
            }
        }
        saveTemplates(newTemplates);
    }

    /**
     * Joins each template's toString with '#' and writes the result both to the local setting and
     * through syncBotTemplates. Example: templates that print as A and B give "A#B", and an empty
     * or null list stores the empty string. A '#' inside a template's text would split it into two
     * entries on the next load.
     */
    public void saveTemplates(ArrayList<BotTemplateItem> templates) {
        String tmplString = "";

        if (templates != null) {
            int i = 0;
            Iterator<BotTemplateItem> it = templates.iterator();
            while (it.hasNext()) {
                BotTemplateItem t = it.next();
                // A separator goes before every template except the first, so there is no leading
                // or trailing '#'.
                if (i > 0) {
                    tmplString = tmplString + "#";
                }
                tmplString = tmplString + t.toString();
                i++;
            }
        }
        // The local copy is written first, then the same string goes to syncBotTemplates.
        AppSettings.getInstance(appContext).setBotTemplates(tmplString);
        AppSettings.getInstance(appContext).syncBotTemplates(tmplString);
    }

    /**
     * Splits the stored string on '#' and parses each piece; a piece whose constructor throws is
     * skipped. Names are reassigned on every load as "Template 1", "Template 2" and so on, in
     * successful-parse order.
     */
    public ArrayList<BotTemplateItem> loadTemplates() {
        String templatesStr = AppSettings.getInstance(appContext).getBotTemplates();
        ArrayList<BotTemplateItem> templates = new ArrayList<>();

        if (templatesStr != null && (!templatesStr.isEmpty())) {
            String[] templatesList = templatesStr.split("#");
            int i = 1;
            for (String str : templatesList) {
                try {
                    BotTemplateItem template = new BotTemplateItem(str);
                    // The stored name is replaced here, so names shown to the user depend only on
                    // position.
                    template.setName("Template " + i);
                    templates.add(template);
                    // The number advances only after a successful parse. Example: "a#bad#c" with
                    // "bad" failing names the others Template 1 and Template 2.
                    i++;
                } catch (Exception e) { }
            }
        }
        return templates;
    }

    /**
     * Parses the remote template string in the same way but keeps each template's own name.
     */
    public ArrayList<BotTemplateItem> loadRemoteTemplates() {
        ArrayList<BotTemplateItem> templates = new ArrayList<>();

        String templatesStr = AppSettings.getInstance(appContext).getRemoteBotTemplates();
        if (templatesStr != null && (!templatesStr.isEmpty())) {
            String[] templatesList = templatesStr.split("#");
            for (String str : templatesList) {
                try {
                    BotTemplateItem template = new BotTemplateItem(str);
                    templates.add(template);
                } catch (Exception e) { }
            }
        }
        return templates;
    }

    /**
     * Counts only templates that parse, so unparseable pieces in the stored string are not
     * included.
     */
    public int countTemplates() {
        int count = 0;
        ArrayList<BotTemplateItem> templates = loadTemplates();
        if (templates != null) {
            count = templates.size();
        }
        return count;
    }

    /**
     * Writes "1" or "0" according to the item's flag. This field uses digits, while paused and
     * repeat use "true" and "false".
     */
    public void setNotifEnabled(RenteNixItem bot, boolean tb) {
        if (bot == null) {
            return;
        }
        DatabaseReference ref;
        if (tb) {
            ref = tbBots;
        } else {
            ref = mainBots;
        }

        if (bot.isNotifEnabled()) {
            ref.child(bot.getKey()).child("notifEnabled").setValue("1");
        } else {
            ref.child(bot.getKey()).child("notifEnabled").setValue("0");
        }

        if (tb) {
            FirebaseUpdatesRepository.getInstance(appContext).setSecondaryTradingBotsFlag();
        } else {
            FirebaseUpdatesRepository.getInstance(appContext).setTradingBotsFlag();
        }
    }

    /**
     * Writes "true" or "false" to repeat from the item's flag, then raises the update flag.
     */
    public void setRepeat(RenteNixItem bot, boolean tb) {
        if (bot == null) {
            return;
        }
        DatabaseReference ref;
        if (tb) {
            ref = tbBots;
        } else {
            ref = mainBots;
        }

        if (bot.isRepeat()) {
            ref.child(bot.getKey()).child("repeat").setValue("true");
        } else {
            ref.child(bot.getKey()).child("repeat").setValue("false");
        }

        if (tb) {
            FirebaseUpdatesRepository.getInstance(appContext).setSecondaryTradingBotsFlag();
        } else {
            FirebaseUpdatesRepository.getInstance(appContext).setTradingBotsFlag();
        }
    }

    /**
     * Writes the three repeat-with-loss fields, including nulls, which removes those children,
     * then raises the update flag. A null item does nothing.
     */
    public void saveRepeatSettings(final RenteNixItem item, boolean tb) {
        if (item != null) {
            DatabaseReference ref;
            if (tb) {
                ref = tbBots;
            } else {
                ref = mainBots;
            }
            ref.child(item.getKey()).child("repeatWithLoss").setValue(item.getRepeatWithLoss());
            ref.child(item.getKey()).child("repeatConditions").setValue(item.getRepeatConditions());
            ref.child(item.getKey()).child("repeatLossCycles").setValue(item.getRepeatLossCycles());

            if (tb) {
                FirebaseUpdatesRepository.getInstance(appContext).setSecondaryTradingBotsFlag();
            } else {
                FirebaseUpdatesRepository.getInstance(appContext).setTradingBotsFlag();
            }
        }
    }

    /**
     * Replaces, in place, every stored template whose id matches newData's id ignoring case,
     * keeping the list order. When nothing matches, the list is saved unchanged and newData is not
     * added.
     */
    public void updateTemplate(BotTemplateItem newData) {
        ArrayList<BotTemplateItem> itemList = loadTemplates();
        ArrayList<BotTemplateItem> itemList2 = new ArrayList<>();
        if (itemList != null) {
            int count = itemList.size();
            for (int i = 0; i < count; i++) {
                BotTemplateItem bti = itemList.get(i);
                if (!bti.getId().equalsIgnoreCase(newData.getId())) {
                    itemList2.add(bti);
                } else {
                    itemList2.add(newData);
                }
            }
        }
        saveTemplates(itemList2);
    }

    /**
     * Rewrites an existing bot's full record under its current key. It re-encodes the current API
     * key, secret and passphrase with a key derived from the bot's market, stamps editedDate with
     * the current time in seconds, and resets finishedDate to 0. The target reference is taken
     * from mainBots or tbBots before loadUserBots runs, and the writes happen in that load's
     * callback.
     */
    public void saveBotDetails(final RenteNixItem bot, final boolean tb) {
        final DatabaseReference root;
        if (tb) {
            root = tbBots;
        } else {
            root = mainBots;
        }
        // The writes run inside this load's callback; the snapshot itself is not read.
        loadUserBots(new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot snapshot) {
                String key = bot.getKey();

                // The credentials come from the current settings, not from the bot, so saving
                // re-stores them under the user's present key and secret.
                String k5 = AppSettings.getInstance(appContext).getApiKey();
                String k6 = AppSettings.getInstance(appContext).getApiSecret();

                // A stored passphrase gets the fixed eight-zero suffix before encoding; when there
                // is none, the fallback passphrase from settings is used as it is.
                String ph = "";
                String ph2 = AppSettings.getInstance(appContext).getPassphrase();
                if (ph2 != null && (!ph2.isEmpty())) {
                    ph = ph2 + "00000000";
                } else {
                    ph = AppSettings.getInstance(appContext).getFallbackPassphrase();
                }

                DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                df.setRoundingMode(RoundingMode.DOWN);
                df.applyPattern("0.00000000");

                String tradingMarket = bot.getTradingMarket();
                String marketName = bot.getMarket();
                String exchangeCode = "";

                // Credentials are encoded with a key derived from the reversed market name
                String revKey = new StringBuilder(marketName.toUpperCase()).reverse().toString();
                // key2 is the result of md5Hex on the reversed upper-case market, and only its
                // part from index 16 on is passed to the encoders. Example: market "btc" becomes
                // "BTC" and is reversed to "CTB" before hashing.
                String key2 = MarketFormatUtils.md5Hex(revKey);
                if (k5 != null) {
                    // The API key goes through the ten variant, and the secret and passphrase
                    // through the eight variant. findBotSlot and resolveSlotName apply the ten
                    // variant to the stored slot keys.
                    k5 = MarketFormatUtils.encryptRotatedTen(k5, key2.substring(16));
                }
                if (k6 != null) {
                    k6 = MarketFormatUtils.encryptRotatedEight(k6, key2.substring(16));
                }
                if (ph != null && (!ph.isEmpty())) {
                    ph = MarketFormatUtils.encryptRotatedEight(ph, key2.substring(16));
                }

                // The market names are upper-cased with newlines removed before they are stored.
                // The credential key above was derived before this cleanup, from the market as
                // held on the item.
                if (tradingMarket != null) {
                    tradingMarket = tradingMarket.toUpperCase().replace("\n", "");
                }
                if (marketName != null) {
                    marketName = marketName.toUpperCase().replace("\n", "");
                }
                // Without exchange info, the symbol is stored as the empty string, and the readers
                // then fall back to the market-pair lookup.
                if (bot.getExchangeInfo() != null) {
                    exchangeCode = bot.getExchangeInfo().getSymbol();
                }

                root.child(key).child("symbol").setValue(exchangeCode);
                root.child(key).child("tradingMarket").setValue(tradingMarket);
                root.child(key).child("market").setValue(marketName);

                root.child(key).child("operations").setValue(bot.getOperations());
                root.child(key).child("statusList").setValue(bot.getStatusList());
                root.child(key).child("orderIds").setValue(bot.getOrderIds());
                root.child(key).child("currentOp").setValue(bot.getCurrentOp());
                root.child(key).child("status").setValue(bot.getStatus());
                root.child(key).child("deleted").setValue(bot.getDeleted());
                root.child(key).child("finished").setValue(bot.getFinished());
                root.child(key).child("finishedByUser").setValue(bot.getFinishedByUser());
                root.child(key).child("paused").setValue(bot.getPaused());

                root.child(key).child("notifEnabled").setValue(bot.getNotifEnabled());
                root.child(key).child("repeat").setValue(bot.getRepeat());

                root.child(key).child("opAgg").setValue(bot.getOpAgg());

                root.child(key).child("k5").setValue(k5);
                root.child(key).child("k6").setValue(k6);
                // ph is written only when non-empty; otherwise any stored ph is left unchanged.
                if (ph != null && (!ph.isEmpty())) {
                    root.child(key).child("ph").setValue(ph);
                }

                // Seconds since the epoch, from milliseconds divided by 1000 with integer
                // division.
                root.child(key).child("editedDate").setValue(System.currentTimeMillis() / 1000);
                root.child(key).child("finishedDate").setValue(0);
                // Every bot written by saveBotDetails, addRenteNix or replaceBot is given
                // botVersion V3.
                root.child(key).child("botVersion").setValue("V3");

                // The notification token is stored only when one is set.
                String notifToken = AppSettings.getInstance(appContext).getNotifToken();
                if (notifToken != null && (!notifToken.isEmpty())) {
                    root.child(key).child("notifToken").setValue(notifToken);
                }

                // Here the flag is raised before the last few fields are written.
                if (tb) {
                    FirebaseUpdatesRepository.getInstance(appContext).setSecondaryTradingBotsFlag();
                } else {
                    FirebaseUpdatesRepository.getInstance(appContext).setTradingBotsFlag();
                }

                String appVersion = AppSettings.getInstance(appContext).getAppVersion();
                root.child(key).child("appVersion").setValue(appVersion);

                root.child(key).child("virtualBot").setValue(bot.getVirtualBot());
                root.child(key).child("tradingMode").setValue(bot.getTradingMode());

                // hedge comes from the exchange's hedge-mode setting for this symbol and mode, not
                // from the item's hedge field, and is stored as "true" or "false".
                boolean availableOnExchange = OrdersRepository.getInstance(appContext).isHedgeMode(exchangeCode, bot.getTradingMode());
                String availStr = "false";
                if (availableOnExchange) {
                    availStr = "true";
                }
                root.child(key).child("hedge").setValue(availStr);

                root.child(key).child("repeatWithLoss").setValue(bot.getRepeatWithLoss());
                root.child(key).child("repeatConditions").setValue(bot.getRepeatConditions());
                root.child(key).child("repeatLossCycles").setValue(bot.getRepeatLossCycles());

                root.child(key).child("testnet").setValue(bot.getTestnet());
            }
        }, tb);
    }

    /**
     * Creates a new bot under a random eight-character key in mainBots or tbBots. It stores market
     * data, operation lists, state flags, encoded credentials, the creation time in seconds and
     * the repeat settings, then raises the update flag. The reference is read inside the
     * loadUserBots callback, so it is the one that load has just set.
     */
    public void addRenteNix(final RenteNixItem bot, final boolean tb) {

        loadUserBots(new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot snapshot) {
                DatabaseReference root;
                if (tb) {
                    root = tbBots;
                } else {
                    root = mainBots;
                }

                // A fresh random key on each call; nothing here checks it against existing
                // children.
                String key = MarketFormatUtils.randomAlphanumeric(8);

                String k5 = AppSettings.getInstance(appContext).getApiKey();
                String k6 = AppSettings.getInstance(appContext).getApiSecret();

                String ph = "";
                String ph2 = AppSettings.getInstance(appContext).getPassphrase();
                if (ph2 != null && (!ph2.isEmpty())) {
                    ph = ph2 + "00000000";
                } else {
                    ph = AppSettings.getInstance(appContext).getFallbackPassphrase();
                }

                DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                df.setRoundingMode(RoundingMode.DOWN);
                df.applyPattern("0.00000000");

                String tradingMarket = bot.getTradingMarket();
                String marketName = bot.getMarket();
                String exchangeCode = "";

                // Credentials are encoded with a key derived from the reversed market name
                String revKey = new StringBuilder(marketName.toUpperCase()).reverse().toString();
                String key2 = MarketFormatUtils.md5Hex(revKey);
                if (k5 != null) {
                    k5 = MarketFormatUtils.encryptRotatedTen(k5, key2.substring(16));
                }
                if (k6 != null) {
                    k6 = MarketFormatUtils.encryptRotatedEight(k6, key2.substring(16));
                }
                if (ph != null && (!ph.isEmpty())) {
                    try {
                        String newPh = MarketFormatUtils.encryptRotatedEight(ph, key2.substring(16));
                        // If encoding returns text equal to its input, ignoring case, a non-fatal
                        // exception is recorded in Crashlytics; the result is still used.
                        if (ph.equalsIgnoreCase(newPh)) {
                            FirebaseCrashlytics.getInstance().setCustomKey("errorMessage", "Passhprase was not correclty encoded");
                            FirebaseCrashlytics.getInstance().log("Passhprase was not correclty encoded");
                            Exception ex = new Exception("Passhprase was not correclty encoded");
                            FirebaseCrashlytics.getInstance().recordException(ex);
                        }
                        ph = newPh;
                    } catch (Exception ex) {
                        DebugLog.logWithElapsed("TRADING-BOT", "addRenteNixItem Encoding Passphrase error");
                        FirebaseCrashlytics.getInstance().log("addRenteNixItem Encoding Passphrase error");
                        FirebaseCrashlytics.getInstance().recordException(ex);
                    }
                }

                if (tradingMarket != null) {
                    tradingMarket = tradingMarket.toUpperCase().replace("\n", "");
                }
                if (marketName != null) {
                    marketName = marketName.toUpperCase().replace("\n", "");
                }
                if (bot.getExchangeInfo() != null) {
                    exchangeCode = bot.getExchangeInfo().getSymbol();
                }

                root.child(key).child("symbol").setValue(exchangeCode);
                root.child(key).child("tradingMarket").setValue(tradingMarket);
                root.child(key).child("market").setValue(marketName);

                root.child(key).child("operations").setValue(bot.getOperations());
                root.child(key).child("statusList").setValue(bot.getStatusList());
                root.child(key).child("orderIds").setValue(bot.getOrderIds());
                root.child(key).child("currentOp").setValue(bot.getCurrentOp());
                root.child(key).child("status").setValue(bot.getStatus());
                root.child(key).child("deleted").setValue(bot.getDeleted());
                root.child(key).child("finished").setValue(bot.getFinished());
                root.child(key).child("finishedByUser").setValue(bot.getFinishedByUser());
                root.child(key).child("paused").setValue(bot.getPaused());

                root.child(key).child("notifEnabled").setValue(bot.getNotifEnabled());
                root.child(key).child("repeat").setValue(bot.getRepeat());

                root.child(key).child("k5").setValue(k5);
                root.child(key).child("k6").setValue(k6);
                if (ph != null && (!ph.isEmpty())) {
                    root.child(key).child("ph").setValue(ph);
                }

                // The creation time in seconds, which the readers later sort on.
                root.child(key).child("creationDate").setValue(System.currentTimeMillis() / 1000);
                root.child(key).child("finishedDate").setValue(0);
                root.child(key).child("botVersion").setValue("V3");

                // linkGroup is stored only when non-empty.
                String linkGroup = bot.getLinkGroupId();
                if (linkGroup != null && (!linkGroup.isEmpty())) {
                    root.child(key).child("linkGroup").setValue(linkGroup);
                }

                String notifToken = AppSettings.getInstance(appContext).getNotifToken();
                if (notifToken != null && (!notifToken.isEmpty())) {
                    root.child(key).child("notifToken").setValue(notifToken);
                }

                String appVersion = AppSettings.getInstance(appContext).getAppVersion();
                root.child(key).child("appVersion").setValue(appVersion);

                root.child(key).child("virtualBot").setValue(bot.getVirtualBot());
                root.child(key).child("tradingMode").setValue(bot.getTradingMode());

                boolean availableOnExchange = OrdersRepository.getInstance(appContext).isHedgeMode(exchangeCode, bot.getTradingMode());
                String availStr = "false";
                if (availableOnExchange) {
                    availStr = "true";
                }
                root.child(key).child("hedge").setValue(availStr);

                root.child(key).child("repeatWithLoss").setValue(bot.getRepeatWithLoss());
                root.child(key).child("repeatConditions").setValue(bot.getRepeatConditions());
                root.child(key).child("repeatLossCycles").setValue(bot.getRepeatLossCycles());

                root.child(key).child("testnet").setValue(bot.getTestnet());

                // The flag is raised after all writes have been issued.
                if (tb) {
                    FirebaseUpdatesRepository.getInstance(appContext).setSecondaryTradingBotsFlag();
                } else {
                    FirebaseUpdatesRepository.getInstance(appContext).setTradingBotsFlag();
                }
            }
        }, tb);
    }

    /**
     * Copies a bot into the finished-bots database under its existing key. The copy runs inside
     * the loadRenteNix callback, so finishedBots or tbFinishedBots has just been set. It first
     * marks the item finished by the user in memory, stores finishedDate as the current time in
     * seconds, and keeps only short prefixes of the stored credential fields.
     */
    public void replaceBot(final RenteNixItem bot, final boolean tb) {
        loadRenteNix(new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot snapshot) {
                DatabaseReference root;
                if (tb) {
                    root = tbFinishedBots;
                } else {
                    root = finishedBots;
                }

                String key = bot.getKey();

                // These change the caller's object as well as what is written below.
                bot.setFinishedByUser("true");
                bot.setFinished("true");

                String tradingMarket = bot.getTradingMarket();
                String marketName = bot.getMarket();

                // Without exchange info, the symbol is stored as the empty string.
                String exchangeCode = "";

                if (tradingMarket != null) {
                    tradingMarket = tradingMarket.toUpperCase().replace("\n", "");
                }
                if (marketName != null) {
                    marketName = marketName.toUpperCase().replace("\n", "");
                }
                if (bot.getExchangeInfo() != null) {
                    exchangeCode = bot.getExchangeInfo().getSymbol();
                }

                root.child(key).child("symbol").setValue(exchangeCode);
                root.child(key).child("tradingMarket").setValue(tradingMarket);
                root.child(key).child("market").setValue(marketName);

                root.child(key).child("operations").setValue(bot.getOperations());
                root.child(key).child("statusList").setValue(bot.getStatusList());
                root.child(key).child("orderIds").setValue(bot.getOrderIds());
                root.child(key).child("currentOp").setValue(bot.getCurrentOp());
                root.child(key).child("status").setValue(bot.getStatus());
                root.child(key).child("deleted").setValue(bot.getDeleted());
                root.child(key).child("finished").setValue(bot.getFinished());
                root.child(key).child("finishedByUser").setValue(bot.getFinishedByUser());
                root.child(key).child("paused").setValue(bot.getPaused());

                root.child(key).child("notifEnabled").setValue(bot.getNotifEnabled());
                root.child(key).child("repeat").setValue(bot.getRepeat());

                root.child(key).child("opAgg").setValue(bot.getOpAgg());

                // The defaults are empty strings; k5 and k6 are written whatever their value, and
                // ph only when non-empty.
                String k5 = "";
                String k6 = "";
                String ph = "";
                try {
                    // substring(0, 8 - 1) keeps the first seven characters. Example: "abcdefghij"
                    // becomes "abcdefg". A value shorter than seven characters throws, and the
                    // shared catch then leaves that field and any later ones at the empty string.
                    if (bot.getK5() != null && (!bot.getK5().isEmpty())) {
                        k5 = bot.getK5().substring(0, 8 - 1);
                    }
                    if (bot.getK6() != null && (!bot.getK6().isEmpty())) {
                        k6 = bot.getK6().substring(0, 8 - 1);
                    }
                    if (bot.getPh() != null && (!bot.getPh().isEmpty())) {
                        ph = bot.getPh().substring(0, 8 - 1);
                    }
                } catch (Exception ex) { }
                root.child(key).child("k5").setValue(k5);
                root.child(key).child("k6").setValue(k6);
                if (ph != null && (!ph.isEmpty())) {
                    root.child(key).child("ph").setValue(ph);
                }

                // The original creation time is carried over unchanged.
                root.child(key).child("creationDate").setValue(bot.getCreationDate());
                // The finish time is now, in seconds; BotFinishedComparator orders by it.
                root.child(key).child("finishedDate").setValue(System.currentTimeMillis() / 1000);
                root.child(key).child("botVersion").setValue("V3");

                String linkGroup = bot.getLinkGroupId();
                if (linkGroup != null && (!linkGroup.isEmpty())) {
                    root.child(key).child("linkGroup").setValue(linkGroup);
                }

                String notifToken = AppSettings.getInstance(appContext).getNotifToken();
                if (notifToken != null && (!notifToken.isEmpty())) {
                    root.child(key).child("notifToken").setValue(notifToken);
                }

                String appVersion = AppSettings.getInstance(appContext).getAppVersion();
                root.child(key).child("appVersion").setValue(appVersion);

                root.child(key).child("virtualBot").setValue(bot.getVirtualBot());
                root.child(key).child("tradingMode").setValue(bot.getTradingMode());

                // hedge is copied from the item here, unlike saveBotDetails and addRenteNix, which
                // derive it from the exchange.
                root.child(key).child("hedge").setValue(bot.getHedge());

                root.child(key).child("repeatWithLoss").setValue(bot.getRepeatWithLoss());
                root.child(key).child("repeatConditions").setValue(bot.getRepeatConditions());
                root.child(key).child("repeatLossCycles").setValue(bot.getRepeatLossCycles());

                root.child(key).child("testnet").setValue(bot.getTestnet());

                // A zero trTop is not written.
                if (bot.getTrTop() != 0) {
                    try {
                        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                        df.setRoundingMode(RoundingMode.DOWN);
                        // The pattern has no grouping and only optional digits, so trailing zeros
                        // and a zero fraction are dropped. setScale(10, HALF_DOWN) first rounds
                        // the double's exact value to ten places, leaving the DOWN mode nothing
                        // more to cut. Example: 42.125 becomes 42.1250000000 and is formatted as
                        // "42.125".
                        df.applyPattern("########.##########");
                        String stopPrice = df.format(new BigDecimal(bot.getTrTop()).setScale(10, RoundingMode.HALF_DOWN));
                        root.child(key).child("trTop").setValue(stopPrice);
                    } catch (Exception e) { }
                }
            }
        }, tb);
    }

    // Returns the first of the 100 account slots whose encoded API key contains the bot's stored key
    public int findBotSlot(RenteNixItem bot) {
        // -1 means no slot matched or the bot had no stored k5.
        int slotPos = -1;
        if (bot != null) {
            String asset = bot.getMarket();
            String key = bot.getK5();
            // Nothing is searched without a stored k5.
            if (key != null && (!key.isEmpty())) {
                // The market is reversed as stored on the item. The writers upper-case it before
                // reversing, so both agree when the stored market is already upper case, as the
                // writers store it.
                String revKey = new StringBuilder(asset).reverse().toString();
                String key2 = MarketFormatUtils.md5Hex(revKey).substring(16);
                bot.getTradingMode();

                int i = 1;
                // Slots 1 to 100 are checked in order and the first match wins; a null slot is
                // passed over.
                while (i <= 100) {
                    String mSlot = AppSettings.getInstance(appContext).getSlotApiKey(i);
                    if (mSlot != null) {
                        // Each slot's stored key is run through encryptRotatedTen with the
                        // market-derived key before the comparison.
                        String decodedSlot = MarketFormatUtils.encryptRotatedTen(mSlot, key2);
                        if (decodedSlot != null) {
                            // The check is contains, not equals: the result only has to include
                            // the bot's k5.
                            if (decodedSlot.contains(key)) {
                                slotPos = i;
                                break;
                            }
                        }
                    }
                    i++;
                }
            }
        }
        return slotPos;
    }

    /**
     * Runs the same slot scan as findBotSlot, but takes the encoded key and market directly and
     * returns the matching slot's name. It returns "-" when the key is empty or no slot matches.
     */
    public String resolveSlotName(String key, String market, String tradingMode) {
        String botSlot = "-";
        if (key != null && (!key.isEmpty())) {
            String revKey = new StringBuilder(market).reverse().toString();
            String key2 = MarketFormatUtils.md5Hex(revKey).substring(16);

            int i = 1;
            while (i <= 100) {
                String mSlot = AppSettings.getInstance(appContext).getSlotApiKey(i);
                if (mSlot != null) {
                    String decodedSlot = MarketFormatUtils.encryptRotatedTen(mSlot, key2);
                    if (decodedSlot != null) {
                        if (decodedSlot.contains(key)) {
                            // Stops at the first slot whose result contains the key.
                            botSlot = AppSettings.getInstance(appContext).getSlotName(i);
                            break;
                        }
                    }
                }
                i++;
            }
        }
        return botSlot;
    }

    /** A bot runs while it is neither finished, deleted nor paused. */
    public boolean isBotRunning(RenteNixItem bot) {
        return bot != null && !bot.isFinished() && !bot.isDeleted() && !bot.isPaused();
    }

    /** Stores each active bot's place in the given order, so the list comes back in that order. */
    public void saveBotOrder(ArrayList activeBots) {
        // A null list writes nothing.
        if (activeBots == null) {
            return;
        }
        for (int i = 0; i < activeBots.size(); i++) {
            RenteNixItem bot = (RenteNixItem) activeBots.get(i);
            // Extra bots go to tbBots and the rest to mainBots. A bot whose reference or key is
            // null is skipped but still uses up its index. Example: for [A, B, C] with B skipped,
            // A gets 0 and C gets 2.
            DatabaseReference ref = bot.isExtraBot() ? tbBots : mainBots;
            if (ref != null && bot.getKey() != null) {
                ref.child(bot.getKey()).child("order").setValue(i);
            }
        }
    }

    public BotTemplateItem findTemplateByName(String name, boolean tb) {
        // tb selects the local templates, otherwise the remote ones.
        ArrayList<BotTemplateItem> templateList = tb ? loadTemplates() : loadRemoteTemplates();
        if (templateList != null) {
            Iterator it = templateList.iterator();
            while (it.hasNext()) {
                BotTemplateItem t = (BotTemplateItem) it.next();
                // Matches the argument against template ids, ignoring case, and returns the first
                // match; it returns null when none match.
                if (t.getId().equalsIgnoreCase(name)) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Receives the raw snapshot, or null when the read failed or no user id, user or key was
     * available.
     */
    public interface SnapshotCallback {
        void onSnapshot(DataSnapshot snapshot);
    }

    /**
     * error is non-null only when the snapshot was null, and bots is then empty but not null.
     */
    public interface BotsCallback {
        void onBotsLoaded(ArrayList<RenteNixItem> bots, GenericError error);
    }

    /**
     * Same contract as BotsCallback, for ranking entries.
     */
    public interface RankingCallback {
        void onRankingLoaded(ArrayList<UserRankingItem> rankings, GenericError error);
    }

    /**
     * Highest usdtProfit first, using Double.compare on the swapped arguments.
     */
    public static class BotProfitComparator implements Comparator<RenteNixItem> {

        @Override
        public int compare(RenteNixItem bi1, RenteNixItem bi2) {
            return Double.compare(bi2.getUsdtProfit(), bi1.getUsdtProfit());
        }
    }

    /**
     * Latest creation date first, compared exactly as doubles.
     */
    public static class BotCreationComparator implements Comparator<RenteNixItem> {

        @Override
        public int compare(RenteNixItem bi1, RenteNixItem bi2) {
            return Double.compare(bi2.getCreationDate(), bi1.getCreationDate());
        }
    }

    /**
     * Uses finishedDate, or creationDate when finishedDate is 0, and puts the later time first;
     * the difference is truncated to an int.
     */
    public static class BotFinishedComparator implements Comparator<RenteNixItem> {

        @Override
        public int compare(RenteNixItem bi1, RenteNixItem bi2) {
            // The names are crossed: b1CompTime comes from bi2 and b2CompTime from bi1, which is
            // what makes the order descending.
            double b1CompTime = bi2.getFinishedDate() == 0 ? bi2.getCreationDate() : bi2.getFinishedDate();
            double b2CompTime = bi1.getFinishedDate() == 0 ? bi1.getCreationDate() : bi1.getFinishedDate();

            // Example: with bi1 at 500 and bi2 at 800, the result is 300, so bi1 sorts after bi2.
            // Times 100.9 and 100.1 give (int) 0.8 = 0, a tie.
            return (int) (b1CompTime - b2CompTime);
        }
    }

    /**
     * Latest creation date first, using a truncated difference instead of Double.compare.
     */
    public static class BotCreationDiffComparator implements Comparator<RenteNixItem> {

        @Override
        public int compare(RenteNixItem bi1, RenteNixItem bi2) {
            // Example: creation dates 150 for bi1 and 200 for bi2 give 50, so bi1 sorts after bi2.
            return (int) (bi2.getCreationDate() - bi1.getCreationDate());
        }
    }

    /**
     * Highest usdtProfit first for ranking entries, compared with Double.compare.
     */
    public static class UserRankingComparator implements Comparator<UserRankingItem> {

        @Override
        public int compare(UserRankingItem bi1, UserRankingItem bi2) {
            return Double.compare(bi2.getUsdtProfit(), bi1.getUsdtProfit());
        }
    }
}
