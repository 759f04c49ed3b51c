/*
 * Backs up per-account holdings and wallet history to Firebase Realtime Database and reads them
 * back for restore. Each backup lives at hodl or walletHistory, then userId, deviceModel, accountN
 * and the lowercased mode. That slot holds a "date" and a "value" made of each item's toString
 * joined by semicolons. The backup methods fill those slots from local storage, writing or
 * clearing one slot per account and mode. The restore methods first list every non-empty slot
 * across all devices, then load one chosen slot back into items. All reads go through one-shot
 * snapshot fetches whose callbacks receive null on failure.
 */
package app.backup;

import android.content.Context;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zalvelio.forbittrex.modules.backup.domain.model.HodlBackupItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.markets.domain.model.HodlItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.WalletHistoryBackupItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.WalletHistoryItem;

import app.core.AppSettings;
import app.db.DatabaseHelper;
import app.rallaro.HodlItemManager;
import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;

import java.util.ArrayList;

/**
 * One shared instance per process; its context and database reference are set once, on the first
 * getInstance call, and every method uses them.
 */
@SuppressWarnings("unchecked")
public class FirebaseBackup {
    private static FirebaseBackup instance = null;
    private Context context = null;
    private DatabaseReference databaseRef = null;

    private FirebaseBackup() {

    }

    /**
     * Only the context of the first call is stored; contexts passed on later calls are ignored.
     */
    public static FirebaseBackup getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseBackup();
            instance.context = context;
            instance.initDatabase();
        }
        return instance;
    }

    /**
     * Keeps the root reference of the database at a fixed URL; every read and write below builds
     * its path from this root.
     */
    private void initDatabase() {
        this.databaseRef = FirebaseDatabase.getInstance("https://YOUR_DATABASE_NAME.firebaseio.com/").getReference();
    }

    /**
     * Reads the current user's whole hodl subtree once and passes it to the callback. The callback
     * gets null when there is no database reference, the user id is null or empty, or the read is
     * cancelled, so callers treat null as no data.
     */
    private void fetchHodlSnapshot(SnapshotCallback callback) {
        String userId = AppSettings.getInstance(this.context).getUserId();
        if (this.databaseRef == null || userId == null || userId.isEmpty()) {
            if (callback != null) {
                callback.onSnapshot(null);
            }
            return;
        }
        DatabaseReference ref = this.databaseRef.child("hodl").child(userId);
        // keepSynced asks the SDK to keep this path in its local cache, so the single read can be
        // answered from cached data.
        ref.keepSynced(true);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (callback != null) {
                    callback.onSnapshot(snapshot);
                }
                ref.removeEventListener(this);
            }
            @Override
            public void onCancelled(DatabaseError error) {
                if (callback != null) {
                    callback.onSnapshot(null);
                }
                ref.removeEventListener(this);
            }
        });
    }

    /**
     * Same one-shot read as fetchHodlSnapshot, but for the walletHistory subtree, with the same
     * null cases.
     */
    private void fetchWalletHistorySnapshot(SnapshotCallback callback) {
        String userId = AppSettings.getInstance(this.context).getUserId();
        if (this.databaseRef == null || userId == null || userId.isEmpty()) {
            if (callback != null) {
                callback.onSnapshot(null);
            }
            return;
        }
        DatabaseReference ref = this.databaseRef.child("walletHistory").child(userId);
        ref.keepSynced(true);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (callback != null) {
                    callback.onSnapshot(snapshot);
                }
                ref.removeEventListener(this);
            }
            @Override
            public void onCancelled(DatabaseError error) {
                if (callback != null) {
                    callback.onSnapshot(null);
                }
                ref.removeEventListener(this);
            }
        });
    }

    /**
     * Writes or clears one wallet-history slot for this device. Nothing happens unless backup is
     * enabled in settings. Any exception, including one from a null databaseRef, is swallowed, so
     * a failed backup gives no signal.
     */
    private void writeWalletHistory(ArrayList list, String tradingMode, String userId, String accountId) {
        try {
            if(AppSettings.getInstance(this.context).isBackupEnabled()) {
                String deviceModel = MarketFormatUtils.deviceIdentifier();
                // The mode key is lowercased here, so callers may pass it in any case and restore
                // finds it under the lowercased name.
                tradingMode = tradingMode.toLowerCase();
                if(list != null && !list.isEmpty()) {
                    // The date goes in as seconds since the epoch, the current milliseconds
                    // divided by 1000, and is written before the value.
                    this.databaseRef.child("walletHistory").child(userId).child(deviceModel).child(accountId).child(tradingMode).child("date").setValue(System.currentTimeMillis() / 1000);
                    String value = "";
                    // Example: items whose toString gives "a", "b" and "c" produce "a;b;c", which
                    // restore splits on the same separator. Every item in the list is written,
                    // with no count limit.
                    for (WalletHistoryItem item : (ArrayList<WalletHistoryItem>) list) {
                        if (!value.isEmpty()) {
                            value += ";";
                        }
                        value += item.toString();
                    }
                    this.databaseRef.child("walletHistory").child(userId).child(deviceModel).child(accountId).child(tradingMode).child("value").setValue(value);
                } else {
                    // A null or empty list removes the whole slot, date included, so the restore
                    // listing no longer shows it.
                    this.databaseRef.child("walletHistory").child(userId).child(deviceModel).child(accountId).child(tradingMode).removeValue();
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Refreshes every slot for this device: accounts 1 through 100, each crossed with every entry
     * of ExchangeFuturesList.ACCOUNT_TYPES, giving 100 times that many writes or removals. Without
     * a non-empty user id it does nothing.
     */
    public void backupAllHodlItems() {
        try {
            String userId = AppSettings.getInstance(this.context).getUserId();
            if (userId != null && !userId.isEmpty()) {
                for (int i = 1; i <= 100; i++) {
                    for (String modeTag : ExchangeFuturesList.ACCOUNT_TYPES) {
                        String tradingMode = modeTag.toLowerCase();
                        // The list is filtered by account and by the trading mode as given, so each
                        // trading-mode key holds only its own items.
                        ArrayList list = HodlItemManager.getInstance(this.context).getItemsByTypeAndTag(i, modeTag);
                        String accountId = "account" + i;
                        // getInstance returns the existing singleton here, so this call runs on
                        // the current object.
                        FirebaseBackup.getInstance(this.context).writeHodlItems(list, tradingMode, userId, accountId);
                    }
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Backs up a single account and mode. The mode is passed as given to the item lookup and
     * lowercased only for the key, inside writeHodlItems.
     */
    public void backupHodlAccount(int accountId, String tradingMode) {
        try {
            String userId = AppSettings.getInstance(this.context).getUserId();
            if (userId != null && !userId.isEmpty()) {
                ArrayList list = HodlItemManager.getInstance(this.context).getItemsByTypeAndTag(accountId, tradingMode);
                String accountKey = "account" + accountId;
                FirebaseBackup.getInstance(this.context).writeHodlItems(list, tradingMode, userId, accountKey);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Wallet-history counterpart of backupAllHodlItems over the same 100 accounts and account
     * types.
     */
    public void backupAllWalletHistory() {
        try {
            String userId = AppSettings.getInstance(this.context).getUserId();
            if (userId != null && !userId.isEmpty()) {
                // This int mode is read once and filters every lookup, but it is not part of the
                // Firebase path; only the lowercased account type is.
                int tradingMode = AppSettings.getInstance(this.context).getCurrentMode();
                for (int i = 1; i <= 100; i++) {
                    for (String futuresAccount : ExchangeFuturesList.ACCOUNT_TYPES) {
                        String lowerAccount = futuresAccount.toLowerCase();
                        ArrayList list = DatabaseHelper.getInstance().getWalletHistoryLimited(i, futuresAccount, tradingMode);
                        String accountId = "account" + i;
                        FirebaseBackup.getInstance(this.context).writeWalletHistory(list, lowerAccount, userId, accountId);
                    }
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Single-account version of backupAllWalletHistory; writeWalletHistory lowercases
     * futuresAccount for the key.
     */
    public void backupWalletHistoryAccount(int accountId, String futuresAccount) {
        try {
            String userId = AppSettings.getInstance(this.context).getUserId();
            if (userId != null && !userId.isEmpty()) {
                int tradingMode = AppSettings.getInstance(this.context).getCurrentMode();
                ArrayList list = DatabaseHelper.getInstance().getWalletHistoryLimited(accountId, futuresAccount, tradingMode);
                String accountKey = "account" + accountId;
                FirebaseBackup.getInstance(this.context).writeWalletHistory(list, futuresAccount, userId, accountKey);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Lists the user's hodl backups for one account type across all devices. For each device node,
     * whose key is the device model, it probes account1 through account100 and adds a
     * HodlBackupItem for every slot whose value is a non-empty string. The date is null when that
     * child is missing. The callback always gets a list, which is empty when the fetch failed.
     */
    public void restoreHodlBackups(String futuresAccount, HodlListCallback callback) {
        this.fetchHodlSnapshot(new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot snapshot) {
                ArrayList list = new ArrayList();
                Iterable<DataSnapshot> groupIterable = snapshot != null ? snapshot.getChildren() : null;
                if (groupIterable != null) {
                    String lowerAccount = futuresAccount.toLowerCase();
                    for (DataSnapshot groupSnapshot : groupIterable) {
                        String model = groupSnapshot.getKey();
                        for (int i = 1; i <= 100; i++) {
                            try {
                                String accountId = "account" + i;
                                // The cast throws ClassCastException when a stored value is not a
                                // String; the catch skips that slot and the scan goes on.
                                String value = (String) groupSnapshot.child(accountId).child(lowerAccount).child("value").getValue();
                                Long date = groupSnapshot.child(accountId).child(lowerAccount).child("date").getValue(Long.class);
                                if (value != null && !value.isEmpty()) {
                                    HodlBackupItem item = new HodlBackupItem(i, lowerAccount, date, model);
                                    list.add(item);
                                }
                            } catch (Exception ignored) {}
                        }
                    }
                }
                if (callback != null) {
                    callback.onBackupsLoaded(list);
                }
            }
        });
    }

    /**
     * Same listing as restoreHodlBackups, but over the walletHistory subtree, producing
     * WalletHistoryBackupItem entries.
     */
    public void restoreWalletHistoryBackups(String futuresAccount, WalletHistoryListCallback callback) {
        this.fetchWalletHistorySnapshot(new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot snapshot) {
                ArrayList list = new ArrayList();
                Iterable<DataSnapshot> groupIterable = snapshot != null ? snapshot.getChildren() : null;
                if (groupIterable != null) {
                    String lowerAccount = futuresAccount.toLowerCase();
                    for (DataSnapshot groupSnapshot : groupIterable) {
                        String model = groupSnapshot.getKey();
                        for (int i = 1; i <= 100; i++) {
                            try {
                                String accountId = "account" + i;
                                String value = (String) groupSnapshot.child(accountId).child(lowerAccount).child("value").getValue();
                                Long date = groupSnapshot.child(accountId).child(lowerAccount).child("date").getValue(Long.class);
                                if (value != null && !value.isEmpty()) {
                                    WalletHistoryBackupItem item = new WalletHistoryBackupItem(i, lowerAccount, date, model);
                                    list.add(item);
                                }
                            } catch (Exception ignored) {}
                        }
                    }
                }
                if (callback != null) {
                    callback.onWalletBackupsLoaded(list);
                }
            }
        });
    }

    /**
     * Loads the items of one slot chosen from restoreHodlBackups, whose mode is already lowercase
     * and so matches the written key. Segments that do not build a valid HodlItem are dropped.
     */
    public void restoreHodlItems(HodlBackupItem backup, HodlItemsCallback callback) {
        this.fetchHodlSnapshot(new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot snapshot) {
                GenericError error = null;
                String accountKey = "account" + backup.getAccountId();
                String tradingMode = backup.getTradingMode();
                String deviceModel = backup.getDeviceModel();
                ArrayList list = new ArrayList();
                String value = snapshot != null
                        ? (String) snapshot.child(deviceModel).child(accountKey).child(tradingMode).child("value").getValue()
                        : null;
                if (value != null) {
                    // String.split drops trailing empty strings, so "a;b;" gives two segments,
                    // while an empty value gives one empty segment that then faces the validity
                    // check.
                    String[] itemsList = value.split(";");
                    for (String itemStr : itemsList) {
                        HodlItem item = new HodlItem(itemStr);
                        if (item.isValid()) {
                            list.add(item);
                        }
                    }
                }
                if (callback != null) {
                    callback.onItemsLoaded(list, error);
                }
            }
        });
    }

    /**
     * Loads the items of one wallet-history slot, keeping only segments for which hasCompleteData
     * is true.
     */
    public void restoreWalletHistoryItems(WalletHistoryBackupItem backup, WalletHistoryItemsCallback callback) {
        this.fetchWalletHistorySnapshot(new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot snapshot) {
                // A failed download is an error, so the restore keeps the stored history.
                GenericError error = snapshot == null ? new GenericError() : null;
                String accountId = "account" + backup.getAccountId();
                String futuresAccount = backup.getTradingMode();
                String deviceModel = backup.getDeviceModel();
                ArrayList list = new ArrayList();
                String value = snapshot != null
                        ? (String) snapshot.child(deviceModel).child(accountId).child(futuresAccount).child("value").getValue()
                        : null;
                if (value != null) {
                    String[] itemsList = value.split(";");
                    for (String itemStr : itemsList) {
                        WalletHistoryItem item = new WalletHistoryItem(itemStr);
                        if (item.hasCompleteData()) {
                            list.add(item);
                        }
                    }
                }
                if (callback != null) {
                    callback.onWalletItemsLoaded(list, error);
                }
            }
        });
    }

    /**
     * Hodl counterpart of writeWalletHistory, with the same gate, key layout and empty-list
     * removal, except that it joins at most 100 items. Example: a list of 150 items stores only
     * items 1 to 100.
     */
    public void writeHodlItems(ArrayList list, String tradingMode, String userId, String accountId) {
        try {
            if(AppSettings.getInstance(this.context).isBackupEnabled()) {
                String deviceModel = MarketFormatUtils.deviceIdentifier();
                tradingMode = tradingMode.toLowerCase();
                if(list != null && !list.isEmpty()) {
                    this.databaseRef.child("hodl").child(userId).child(deviceModel).child(accountId).child(tradingMode).child("date").setValue(System.currentTimeMillis() / 1000);
                    String value = "";
                    int limit = 100;
                    int i = 0;
                    for (Object obj : list) {
                        HodlItem item = (HodlItem) obj;
                        if (value.isEmpty() == false) {
                            value += ";";
                        }
                        value += item.toString();
                        i++;
                        // The counter is checked after appending, so exactly limit items are
                        // joined before the loop stops.
                        if (i >= limit) {
                            break;
                        }
                    }
                    this.databaseRef.child("hodl").child(userId).child(deviceModel).child(accountId).child(tradingMode).child("value").setValue(value);
                }
                else {
                    this.databaseRef.child("hodl").child(userId).child(deviceModel).child(accountId).child(tradingMode).removeValue();
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Receives the raw snapshot, or null on a failed read or a missing user id.
     */
    public interface SnapshotCallback {
        public void onSnapshot(DataSnapshot snapshot);
    }

    /**
     * Receives HodlBackupItem entries.
     */
    public interface HodlListCallback {
        public void onBackupsLoaded(ArrayList list);
    }

    /**
     * Receives WalletHistoryBackupItem entries.
     */
    public interface WalletHistoryListCallback {
        public void onWalletBackupsLoaded(ArrayList list);
    }

    public interface HodlItemsCallback {
        public void onItemsLoaded(ArrayList list, GenericError error);
    }

    /**
     * Receives parsed WalletHistoryItem objects; error is non-null only when the snapshot fetch
     * failed.
     */
    public interface WalletHistoryItemsCallback {
        public void onWalletItemsLoaded(ArrayList list, GenericError error);
    }
}
