/*
 * Stores and reads the current user's grid trading bots under gridBots/<userId> in Firebase
 * Realtime Database. fetchBotSnapshot gets the user id from AppSettings, reads that node once and
 * records it in gridBotsRef. saveBot and loadBots both start from that read. saveBot writes a new
 * bot field by field, stores numeric settings as strings and transforms the credential fields with
 * a key derived from the market. loadBots parses each child back into a GridBotItem, drops records
 * it cannot read or that report deleted, and sorts newest first. deleteBot, markFinished and
 * saveNotifEnabled write directly through gridBotsRef.
 */
package app.bots2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zalvelio.forbittrex.modules.bots.domain.model.GridBotItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.repository.FirebaseUpdatesRepository;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import app.core.AppSettings;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

/**
 * Repositorio de bots que encapsula el acceso a Firebase Realtime Database.
 */
public class GridBotRepository {

    /**
     * Receives the result of loadBots. The list is never null, and the GenericError is non-null
     * only when no snapshot could be read.
     */
    public interface BotsCallback {
        void onBotsLoaded(ArrayList<GridBotItem> items, GenericError error);
    }

    /**
     * Orders bots by creationDate in descending order, so the newest comes first. For example,
     * dates 100 and 250 give compare(100-bot, 250-bot) = 150, which puts the 250 bot ahead. The
     * double difference is truncated to int, so two dates less than one unit apart compare as
     * equal.
     */
    public static class BotComparator implements Comparator<GridBotItem> {
        @Override
        public int compare(GridBotItem obj1, GridBotItem obj2) {
            return (int) (obj2.getCreationDate() - obj1.getCreationDate());
        }
    }

    /**
     * Internal hand-off from fetchBotSnapshot. The snapshot is null when there is no user id or
     * when the read was cancelled.
     */
    public interface SnapshotCallback {
        void onSnapshot(DataSnapshot snapshot);
    }

    /**
     * Singleton created lazily and shared by every getInstance caller.
     */
    private static GridBotRepository instance;

    /**
     * Database root. It is set once in init and used to build each user path.
     */
    private DatabaseReference rootRef;
    /**
     * The most recent user bots node resolved by fetchBotSnapshot. It stays null until saveBot or
     * loadBots has run with a non-empty user id. deleteBot, markFinished and saveNotifEnabled
     * dereference it directly.
     */
    private DatabaseReference gridBotsRef;
    /**
     * Context from the first getInstance call. It is used for every AppSettings and
     * FirebaseUpdatesRepository lookup.
     */
    private Context context = null;
    /**
     * US-locale formatter that saveBot uses for numeric fields. init switches it to truncating
     * rounding with up to ten optional fraction digits.
     */
    DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

    private GridBotRepository() {
        // Empty
    }

    /**
     * Only the first call creates the instance, stores its context and runs init. Later calls
     * return that same instance and ignore their context argument.
     */
    public static GridBotRepository getInstance(Context context) {
        if (instance == null) {
            instance = new GridBotRepository();
            instance.context = context;
            instance.init();
        }
        return instance;
    }

    private void init() {
        rootRef = FirebaseDatabase.getInstance("").getReference();
        // The ten fraction digits in the pattern are optional, so 2.5 prints as 2.5 rather than
        // 2.5000000000. DOWN truncates instead of rounding up.
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        decimalFormat.applyPattern("########.##########");
    }

    /**
     * Reads the current user's bots node once and passes the snapshot to the callback. It passes
     * null when the user id is missing or empty, which is reported synchronously, or when the read
     * is cancelled.
     */
    private void fetchBotSnapshot(final SnapshotCallback callback) {
        final String userId = AppSettings.getInstance(context).getUserId();
        if (userId == null || userId.isEmpty()) {
            if (callback != null) {
                callback.onSnapshot(null);
            }
            return;
        }
        // The path is gridBots/<userId>. Storing it in gridBotsRef before the read lets the later
        // single-field writers reach the same node.
        final DatabaseReference botsRef = rootRef.child("gridBots").child(userId);
        gridBotsRef = botsRef;
        // keepSynced(true) asks the SDK to keep this node mirrored in its local cache.
        botsRef.keepSynced(true);
        botsRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                if (callback != null) {
                    callback.onSnapshot(null);
                }
                botsRef.removeEventListener(this);
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (callback != null) {
                    callback.onSnapshot(snapshot);
                }
                botsRef.removeEventListener(this);
            }
        });
    }

    /**
     * Crea un bot nuevo en la base de datos.
     */
    public void saveBot(final GridBotItem item) {
        // Uses fetchBotSnapshot only to resolve the node. A null snapshot, from a missing user or
        // a cancelled read, means nothing is written.
        fetchBotSnapshot(new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot snapshot) {
                if (snapshot == null) {
                    return;
                }
                final DatabaseReference botsRef = snapshot.getRef();
                // Random key for the new bot. Every field below is written under it.
                String id = MarketFormatUtils.randomAlphanumeric(8);
                String keyA = AppSettings.getInstance(context).getKeyA();
                String keyB = AppSettings.getInstance(context).getKeyB();
                String keyC = AppSettings.getInstance(context).getKeyC();
                // The credential stored as ph is keyC plus a fixed suffix when keyC is set.
                // Otherwise it is the fallback key from AppSettings.
                String passwordHash = keyC != null && !keyC.isEmpty() ? keyC + "00000000" : AppSettings.getInstance(context).getFallbackKey();
                DecimalFormat fixedFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                fixedFormat.setRoundingMode(RoundingMode.DOWN);
                fixedFormat.applyPattern("0.00000000");

                // Las claves se cifran con una clave derivada del mercado invertido en mayúsculas.
                String kTemp = new StringBuilder(item.getMarket().toUpperCase()).reverse().toString();
                // The transform key is the MD5 hex of the reversed market string, taken from index
                // 16 on. For example, btc-eth becomes BTC-ETH, then HTE-CTB, before hashing. A
                // null keyA stays null.
                if (keyA != null) {
                    keyA = MarketFormatUtils.encryptRotatedTen(keyA, MarketFormatUtils.md5Hex(kTemp).substring(16));
                }
                if (keyB != null) {
                    keyB = MarketFormatUtils.encryptRotatedEight(keyB, MarketFormatUtils.md5Hex(kTemp).substring(16));
                }
                // The credential is transformed and written only when it is non-empty, so an empty
                // fallback key leaves ph unwritten.
                if (passwordHash != null && !passwordHash.isEmpty()) {
                    passwordHash = MarketFormatUtils.encryptRotatedEight(passwordHash, MarketFormatUtils.md5Hex(kTemp).substring(16));
                }

                // Each setValue is a separate write, so the bot's fields are stored one by one
                // rather than atomically.
                botsRef.child(id).child("tradingMarket").setValue(item.getTradingMarket());
                botsRef.child(id).child("market").setValue(item.getMarket());
                botsRef.child(id).child("status").setValue(item.getStatus());
                botsRef.child(id).child("deleted").setValue(item.getDeleted());
                botsRef.child(id).child("finished").setValue(item.getFinished());
                botsRef.child(id).child("notifEnabled").setValue(item.getNotifEnabled());

                // Firebase treats setValue(null) as a delete, so a null keyA or keyB leaves k5 or
                // k6 absent.
                botsRef.child(id).child("k5").setValue(keyA);
                botsRef.child(id).child("k6").setValue(keyB);
                if (passwordHash != null && !passwordHash.isEmpty()) {
                    botsRef.child(id).child("ph").setValue(passwordHash);
                }

                // Creation time in whole seconds; for example, 1234567 ms becomes 1234.
                // BotComparator sorts on this value after loadBots reads it back.
                botsRef.child(id).child("creationDate").setValue(System.currentTimeMillis() / 1000);
                String notifToken = AppSettings.getInstance(context).getNotifToken();
                if (notifToken != null && !notifToken.isEmpty()) {
                    botsRef.child(id).child("notifToken").setValue(notifToken);
                }
                botsRef.child(id).child("gridResume").setValue(item.getGrdResume());

                // Each double is converted exactly to BigDecimal, rounded to ten places with
                // HALF_DOWN, then printed by decimalFormat. So 2.5 is stored as the string "2.5",
                // and loadBots parses it back with Double.valueOf.
                String gridQtyStr = decimalFormat.format(new BigDecimal(item.getGridQty()).setScale(10, RoundingMode.HALF_DOWN));
                botsRef.child(id).child("gridQty").setValue(gridQtyStr);

                String minPriceStr = decimalFormat.format(new BigDecimal(item.getMinPrice()).setScale(10, RoundingMode.HALF_DOWN));
                botsRef.child(id).child("minPrice").setValue(minPriceStr);

                String maxPriceStr = decimalFormat.format(new BigDecimal(item.getMaxPrice()).setScale(10, RoundingMode.HALF_DOWN));
                botsRef.child(id).child("maxPrice").setValue(maxPriceStr);
                botsRef.child(id).child("nGrids").setValue(item.getNumberOfGrids());

                String stopLossStr = decimalFormat.format(new BigDecimal(item.getStopLoss()).setScale(10, RoundingMode.HALF_DOWN));
                botsRef.child(id).child("stopLoss").setValue(stopLossStr);
                String investStr = decimalFormat.format(new BigDecimal(item.getTotalInvest()).setScale(10, RoundingMode.HALF_DOWN));
                botsRef.child(id).child("invest").setValue(investStr);

                // Called after all writes are issued. The writes themselves are not awaited.
                FirebaseUpdatesRepository.getInstance(context).setGridBotsFlag();
            }
        });
    }

    /**
     * Soft delete: sets finished and deleted to the string "true" instead of removing the node. It
     * needs gridBotsRef to have been set by an earlier saveBot or loadBots. A null item does
     * nothing.
     */
    public void deleteBot(GridBotItem item) {
        if (item != null) {
            final DatabaseReference botsRef = gridBotsRef;
            botsRef.child(item.getId()).child("finished").setValue("true");
            botsRef.child(item.getId()).child("deleted").setValue("true");
            FirebaseUpdatesRepository.getInstance(context).setGridBotsFlag();
        }
    }

    /**
     * Lee una lista de bots desde la base de datos.
     */
    public void loadBots(final BotsCallback callback) {
        // A null snapshot yields an empty list plus a GenericError. A user with no bots yields an
        // empty list with a null error.
        fetchBotSnapshot(new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot snapshot) {
                GenericError error = null;
                ArrayList<GridBotItem> items = new ArrayList<>();
                if (snapshot != null) {
                    Iterable<DataSnapshot> children = snapshot.getChildren();
                    if (children != null) {
                        Iterator<DataSnapshot> it = children.iterator();
                        while (it.hasNext()) {
                            DataSnapshot gridSnapshot = it.next();
                            // Each child is parsed in its own try, so one bad record is dropped
                            // without affecting the rest. For example, a missing gridQty makes
                            // Double.valueOf receive null and throw, and that bot is skipped.
                            try {
                                final GridBotItem item = new GridBotItem();
                                item.setId(gridSnapshot.getKey());
                                item.setTradingMarket(gridSnapshot.child("tradingMarket").getValue(String.class));
                                item.setMarket(gridSnapshot.child("market").getValue(String.class));
                                item.setErrorMessage(gridSnapshot.child("errorMessage").getValue(String.class));
                                item.setStatus(gridSnapshot.child("status").getValue(Integer.class));
                                item.setDeleted(gridSnapshot.child("deleted").getValue(String.class));
                                item.setFinished(gridSnapshot.child("finished").getValue(String.class));
                                item.setCreationDate(gridSnapshot.child("creationDate").getValue(Double.class));
                                // finishedDate, stopLoss, stopLossFilledPrice, stopLossQty and
                                // invest default to 0.0 when absent. gridQty, minPrice and
                                // maxPrice have no default, so they must exist.
                                if (gridSnapshot.child("finishedDate").getValue() != null) {
                                    item.setFinishedDate(gridSnapshot.child("finishedDate").getValue(Double.class));
                                } else {
                                    item.setFinishedDate(0.0);
                                }
                                item.setNotifEnabled(gridSnapshot.child("notifEnabled").getValue(String.class));

                                item.setComplOrd(gridSnapshot.child("complOrd").getValue(String.class));
                                item.setGrdResume(gridSnapshot.child("gridResume").getValue(String.class));
                                item.setGridQty(Double.valueOf(gridSnapshot.child("gridQty").getValue(String.class)));
                                item.setMinPrice(Double.valueOf(gridSnapshot.child("minPrice").getValue(String.class)));
                                item.setMaxPrice(Double.valueOf(gridSnapshot.child("maxPrice").getValue(String.class)));
                                item.setNumberOfGrids(gridSnapshot.child("nGrids").getValue(Integer.class));
                                if (gridSnapshot.child("stopLoss").getValue() != null) {
                                    item.setStopLoss(Double.valueOf(gridSnapshot.child("stopLoss").getValue(String.class)));
                                } else {
                                    item.setStopLoss(0.0);
                                }
                                if (gridSnapshot.child("stopLossFilledPrice").getValue() != null) {
                                    item.setStopLossFilledPrice(Double.valueOf(gridSnapshot.child("stopLossFilledPrice").getValue(String.class)));
                                } else {
                                    item.setStopLossFilledPrice(0.0);
                                }
                                if (gridSnapshot.child("stopLossQty").getValue() != null) {
                                    item.setStopLossQty(Double.valueOf(gridSnapshot.child("stopLossQty").getValue(String.class)));
                                } else {
                                    item.setStopLossQty(0.0);
                                }
                                if (gridSnapshot.child("invest").getValue() != null) {
                                    item.setTotalInvest(Double.valueOf(gridSnapshot.child("invest").getValue(String.class)));
                                } else {
                                    item.setTotalInvest(0.0);
                                }
                                // loadOrders runs before the deleted check, so it is called for
                                // every parsed bot, including ones filtered out next.
                                item.loadOrders();
                                if (!item.isDeleted()) {
                                    items.add(item);
                                }
                            } catch (Exception e) {

                            }
                        }
                        // Sorts newest first after filtering. This runs only when getChildren
                        // returned non-null.
                        Collections.sort(items, new BotComparator());
                    }
                } else {
                    error = new GenericError();
                }
                if (callback != null) {
                    callback.onBotsLoaded(items, error);
                }
            }
        });
    }

    /**
     * Sets only finished to "true" and leaves deleted untouched. It writes through gridBotsRef,
     * which an earlier fetch must have set.
     */
    public void markFinished(GridBotItem item) {
        if (item != null) {
            gridBotsRef.child(item.getId()).child("finished").setValue("true");
            FirebaseUpdatesRepository.getInstance(context).setGridBotsFlag();
        }
    }

    /**
     * Persiste la activación o desactivación de notificaciones para el bot.
     */
    public void saveNotifEnabled(GridBotItem item) {
        // Stores the flag as the string "1" or "0", whereas deleteBot and markFinished write
        // "true". loadBots reads notifEnabled back as a String.
        if (item != null) {
            final DatabaseReference botsRef = gridBotsRef;
            if (item.isNotifEnabled()) {
                botsRef.child(item.getId()).child("notifEnabled").setValue("1");
            } else {
                botsRef.child(item.getId()).child("notifEnabled").setValue("0");
            }
            FirebaseUpdatesRepository.getInstance(context).setGridBotsFlag();
        }
    }
}
