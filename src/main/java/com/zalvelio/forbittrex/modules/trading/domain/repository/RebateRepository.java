/*
 * Keeps one process-wide rebate summary filled from a Firebase realtime database and pushes it to
 * registered listeners. It also writes and deletes order records in the same database. The first
 * getInstance call builds the number format, hooks settings and foreground events, and starts a
 * first rebate read. Each later settings change or return to the foreground reads again. Reads are
 * one-shot reads of the current user's node, so the summary changes only when a subscribe method
 * runs. Placing an order encodes its arguments into one slash-separated string, stored under the
 * user's orders node and keyed by the caller's id.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import android.content.Context;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;

import app.core.AppSettings;
import app.injection2.AppForegroundObserver;
import affiliate3.AmountSummary;
import app.util.TradingConstants;

public class RebateRepository {
    /**
     * Created lazily by getInstance and never reset, so the context from the first call is kept
     * for the life of the process.
     */
    private static RebateRepository instance = null;

    private Context context = null;

    private DatabaseReference rootRef = null;
    private DatabaseReference rebateRef = null;
    private DatabaseReference rebateSignalsRef = null;
    /**
     * Uses US symbols, rounds toward zero, has no grouping and keeps up to eight fraction digits,
     * so 1234.567891239 formats as "1234.56789123".
     */
    DecimalFormat priceFormat = null;

    private int counter = 0;

    public interface RebateListener {
        void onRebateUpdated(AmountSummary rebate);
    }
    /**
     * Shared mutable summary. The first amount and label come from the rebate node, and the second
     * amount comes from the rebateSignals node. Listeners receive this same object.
     */
    private AmountSummary rebate = new AmountSummary();
    private ArrayList<RebateListener> listeners = new ArrayList<>();

    private RebateRepository() {
    }

    public static RebateRepository getInstance() {
        return getInstance(null);
    }

    /**
     * Only the first call creates the instance and runs init, so a context passed later is
     * ignored. If the first call is the no-argument one, context stays null and
     * AppSettings.getInstance(context) is later called with null.
     */
    public static RebateRepository getInstance(Context context) {
        if (instance == null) {
            instance = new RebateRepository();
            instance.context = context;
            instance.init();
        }
        return instance;
    }


    //region INIT
    private void init() {
        // Number format with a dot as decimal separator
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(TradingConstants.LocaleConstants.US_LOCALE);
        symbols.setDecimalSeparator('.');

        priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        priceFormat.setRoundingMode(RoundingMode.DOWN);
        priceFormat.setDecimalFormatSymbols(symbols);
        priceFormat.applyPattern("#######0.########");
        priceFormat.setGroupingUsed(false);

        rootRef = FirebaseDatabase.getInstance("https://trades-db.example/").getReference();

        // Each subscription reads its node only once, so these settings and foreground hooks are
        // what trigger later reads.
        registerCallbacks();
        subscribeRebate();
    }

    private void registerCallbacks() {
        // handle Settings update events
        AppSettings.getInstance().addSettingsListener(new AppSettings.SettingsListener() {
            @Override
            public void onSettingsReset() {
                // Reset summary and notify listeners
                rebate = new AmountSummary();
                // Listeners get the new empty object, but a reference obtained earlier from
                // getRebate still points at the old summary.
                notifyAllListeners();
            }

            @Override
            public void onSettingsChanged() {
                // Resubscribe on settings changes
                subscribeRebate();
            }
        });

        // handle app foreground, background
        AppForegroundObserver.registry.addListener(new AppForegroundObserver.ForegroundListener() {
            @Override
            public void onForeground() {
                // Reads the rebate node again on each return to the foreground. Going to the
                // background does nothing, since no listener stays attached.
                subscribeRebate();
            }

            @Override
            public void onBackground() {
            }
        });
    }

    private void notifyAllListeners() {
        for (RebateListener listener : listeners) {
            listener.onRebateUpdated(rebate);
        }
    }

    /**
     * Called from subscribeRebateSignals, so it stores the rebateSignals node value as the second
     * amount.
     */
    private void applyRebateValue(DataSnapshot snapshot) {
        if (this.rebate == null) {
            this.rebate = new AmountSummary();
        }

        if (snapshot != null) {
            try {
                // A missing node yields null and unboxing it throws, while a non-numeric value
                // makes getValue throw. Both are swallowed, the amount keeps its old value, and
                // listeners are still notified below.
                double value = Double.valueOf(snapshot.getValue(Double.class));
                this.rebate.setSecondAmount(value);
            } catch (Exception ex) {

            }
        }

        for (RebateListener listener : listeners) {
            listener.onRebateUpdated(this.rebate);
        }
    }

    /**
     * Called from subscribeRebate with the rebate node value, which it stores as the first amount
     * together with the user label.
     */
    private void applySignalsValue(DataSnapshot snapshot) {
        if (this.rebate == null) {
            this.rebate = new AmountSummary();
        }

        if (snapshot != null) {
            try {
                double value = Double.valueOf(snapshot.getValue(Double.class));
                this.rebate.setFirstAmount(value);
                // The label is set only when the number was read, because an exception on the line
                // above skips this line.
                this.rebate.setLabel(AppSettings.getInstance(context).getUserLabel());
            } catch (Exception ex) {

            }
        }

        for (RebateListener listener : listeners) {
            listener.onRebateUpdated(this.rebate);
        }
    }

    // region LISTENERS
    public interface SnapshotCallback {
        void onSnapshot(DataSnapshot snapshot);
    }

    private void listenRebateValue(final SnapshotCallback callback) {
        // If any gate fails (logged out, rebate off, no user id), it returns without a read, so
        // the callback never runs and listeners are not notified.
        if (!AppSettings.getInstance().isLoggedIn()) return;
        if (!AppSettings.getInstance().isRebateEnabled()) return;

        String uid = AppSettings.getInstance().getUserId();
        if (uid == null || uid.isEmpty()) return;

        rebateRef = rootRef.child("rebate")
                .child("currentMonth")
                .child(uid);

        if (rebateRef != null) {
            // keepSynced keeps this node mirrored in the local cache, so later one-shot reads can
            // be answered from up-to-date local data.
            rebateRef.keepSynced(true);

            ValueEventListener singleUserListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    if (callback != null) callback.onSnapshot(snapshot);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    if (rebateRef != null) {
                        // Removes the listener from whatever reference the field holds at
                        // cancellation time, which a later subscribe may already have replaced.
                        rebateRef.removeEventListener(this);
                    }
                }
            };

            // A single-value listener fires once and detaches, so changes after this read are seen
            // only when a subscribe method runs again.
            rebateRef.addListenerForSingleValueEvent(singleUserListener);
        }
    }

    /**
     * Same gates, caching and one-shot read as listenRebateValue, but on the rebateSignals node
     * and its own reference field.
     */
    private void listenRebateSignals(final SnapshotCallback callback) {
        if (!AppSettings.getInstance().isLoggedIn()) return;
        if (!AppSettings.getInstance().isRebateEnabled()) return;

        String uid = AppSettings.getInstance().getUserId();
        if (uid == null || uid.isEmpty()) return;

        rebateSignalsRef = rootRef.child("rebateSignals")
                .child("currentMonth")
                .child(uid);

        if (rebateSignalsRef != null) {
            rebateSignalsRef.keepSynced(true);

            ValueEventListener singleUserListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    if (callback != null) callback.onSnapshot(snapshot);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    if (rebateSignalsRef != null) {
                        rebateSignalsRef.removeEventListener(this);
                    }
                }
            };

            rebateSignalsRef.addListenerForSingleValueEvent(singleUserListener);
        }
    }
    //endregion

    //endregion

    //region GETTERS & SETTERS & LISTENER
    public AmountSummary getRebate() {
        return rebate;
    }

    //endregion

    //region METHODS
    public void addListener(RebateListener listener) {
        // A listener already present by equals is not added again, so it is notified at most once
        // per update.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    // PlaceOrder
    // Stores the order as "symbol/product/side/type/price/amount/stop/time/account/version"
    public void placeOrder(String uuid, String symbol, String marketType,
                    String orderSide, String orderType, String price,
                    String amount, String stopLoss, int branch) {
        // Writes nothing when logged out or before init has set rootRef.
        if (!AppSettings.getInstance(context).isLoggedIn()) return;
        if (rootRef == null) return;

        String uid = AppSettings.getInstance(context).getUserId();

        DatabaseReference ordersRef = rootRef.child("orders")
                .child(uid);
        if (ordersRef == null) return;

        String data = "";

        try {
            String productType = "";
            // A market type that matches no branch leaves an empty segment, as in
            // "BTCUSDT//BUY/...". A null marketType throws, and the catch drops the whole write.
            if(marketType.equalsIgnoreCase("EXCHANGE")) {
                productType = "SPOT"; // Spot
            } else if (marketType.equalsIgnoreCase("MARGIN")) {
                productType = "MAR";
            } else if (marketType.equalsIgnoreCase("MARGIN_ISO")) {
                productType = "MAR_ISO";
            } else if (marketType.equalsIgnoreCase("FUTURES")) {
                productType = "FUT";
            } else if (marketType.equalsIgnoreCase("FUT_USDC")) {
                productType = "FUT_USDC";
            } else if (marketType.equalsIgnoreCase("FUT_COIN_M")) {
                productType = "FUT_CM";
            }

            String orderTypeStr = "";
            // A null, empty or unknown order type gives an empty segment without throwing.
            if (orderType != null && !orderType.isEmpty()) {
                if (orderType.equalsIgnoreCase("Limit")) {
                    orderTypeStr = "LM";
                } else if (orderType.equalsIgnoreCase("Market")) {
                    orderTypeStr = "MK";
                } else if (orderType.equalsIgnoreCase("StopLoss")) {
                    orderTypeStr = "SL";
                } else if (orderType.equalsIgnoreCase("TakeProfit")) { // TakeProfit
                    orderTypeStr = "TP";
                } else if (orderType.equalsIgnoreCase("SETTLE-POSITION")) { // SETTLE-POSITION
                    orderTypeStr = "SET";
                } else if (orderType.equalsIgnoreCase("STOP_LOSS_LIMIT")) { // STOP_LOSS_LIMIT
                    orderTypeStr = "SLL";
                } else if (orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) { // TAKE_PROFIT_LIMIT
                    orderTypeStr = "TPL";
                } else if (orderType.equalsIgnoreCase("CondLimit")) { // CondLimit
                    orderTypeStr = "CL";
                } else if (orderType.equalsIgnoreCase("CondMarket")) { // CondMarket
                    orderTypeStr = "CM";
                } else if (orderType.equalsIgnoreCase("TrailingStop")) { // TrailingStop
                    orderTypeStr = "TS";
                } else if (orderType.equalsIgnoreCase("OCO")) { // OCO
                    orderTypeStr = "OC";
                }
            }

            // An absent stop value is written as "0", so the stop segment is never empty.
            if (stopLoss == null || stopLoss.isEmpty()) {
                stopLoss = "0";
            }

            // A null orderSide throws here, and nothing is stored.
            orderSide = orderSide.toUpperCase();

            String accountStr;
            // Zero or a positive branch wins, so branch 3 gives "BR3". Any negative branch falls
            // back to the account id, so id 7 gives "AC7".
            if (branch >= 0) {
                accountStr = "BR" + branch;
            } else {
                accountStr = "AC" + AppSettings.getInstance(context).getAccountId();
            }

            // Seconds, not milliseconds: 1700000000123 ms becomes "1700000000".
            String epochTime = Long.valueOf(System.currentTimeMillis()/1000).toString();

            String ver = "v" + AppSettings.getInstance(context).getAppVersion();

            // For example, "BTCUSDT", "FUTURES", "buy", "Limit", price "100", amount "2", empty
            // stop, branch -1 and account id 7 give
            // "BTCUSDT/FUT/BUY/LM/100/2/0/<seconds>/AC7/v<app version>". Price and amount are
            // copied as given.
            data = symbol + "/"
                    + productType + "/"
                    + orderSide + "/"
                    + orderTypeStr + "/"
                    + price + "/"
                    + amount + "/"
                    + stopLoss + "/"
                    + epochTime + "/"
                    + accountStr + "/"
                    + ver;


            // Stored under orders/<user id>/<uuid>. setValue replaces any earlier order that has
            // the same uuid.
            ordersRef.child(uuid).setValue(data);
        } catch (Exception ex) {

        }
    }

    // CancelOrder
    public void cancelOrder(String accountGuid) {
        if (!AppSettings.getInstance(context).isLoggedIn()) return;
        if (rootRef == null) return;

        String uid = AppSettings.getInstance(context).getUserId();

        DatabaseReference ordersRef = rootRef.child("orders")
                .child(uid);
        if (ordersRef == null) return;

        try {
            // Deletes the record keyed by the argument, so pass the key that was used as uuid in
            // placeOrder. Failures are swallowed.
            ordersRef.child(accountGuid).removeValue();
        } catch (Exception ex) {

        }
    }

    public void removeListener(RebateListener listener) {
        if (listeners.contains(listener)) listeners.remove(listener);
    }

    /**
     * Reads the rebate node once. The result goes to applySignalsValue and lands in the first
     * amount along with the user label.
     */
    public void subscribeRebate() {
        if (!AppSettings.getInstance().isRebateEnabled()) return;

        listenRebateValue(new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot snapshot) {
                applySignalsValue(snapshot);
            }
        });
    }

    /**
     * Reads the rebateSignals node once. The result goes to applyRebateValue and lands in the
     * second amount. No hook in this class calls it, so the second amount updates only when a
     * caller invokes this.
     */
    public void subscribeRebateSignals() {
        if (!AppSettings.getInstance().isRebateEnabled()) return;

        listenRebateSignals(new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot snapshot) {
                applyRebateValue(snapshot);
            }
        });
    }
    //endregion
}
