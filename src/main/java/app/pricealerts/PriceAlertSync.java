/*
 * Keeps a user's price alerts in a Firebase Realtime Database tree under priceAlerts/<user key>,
 * with an in-memory copy of the alerts last fetched. A single lazily built instance holds the
 * database reference, that list and the first Context it was given. Each write method first checks
 * that price alerts are enabled in AppSettings. It then writes individual child fields, raises the
 * flag in FirebaseUpdatesRepository and notifies AppSettings, and most also append the
 * notification token. Reads go through queryUserAlerts, a one-shot read whose snapshot fetchAlerts
 * turns into sorted PriceAlertItem objects that findActiveAlerts and findAlertById later search.
 */
package app.pricealerts;

import android.content.Context;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zalvelio.forbittrex.modules.alerts.domain.model.PriceAlertItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.FirebaseUpdatesRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;

import app.core.AppSettings;

import app.util.DateUtils;
import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;

public class PriceAlertSync {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static PriceAlertSync instance;
    private DatabaseReference database;
    /**
     * Raw list holding PriceAlertItem objects; fetchAlerts clears and refills it and both find
     * methods read it, so they return nothing useful until a fetch has succeeded.
     */
    private ArrayList alerts;
    /**
     * The Context from the first getInstance call; contexts passed to later calls are not stored.
     */
    private Context context = null;

    /**
     * Pattern for the readable creationDate string that is written next to the numeric
     * creationDateTS.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private PriceAlertSync() {}

    /**
     * On the first call this builds the instance, stores the given context and runs init before
     * returning; every later call returns that same instance and ignores its argument.
     */
    public static PriceAlertSync getInstance(Context context){

        if(instance == null){

            instance = new PriceAlertSync();
            instance.context = context;

            instance.init();

        }

        return instance;

    }

    /**
     * Sets up the database root and an empty alert list; the other methods dereference both, so
     * this must run before them, which getInstance ensures.
     */
    private void init() {

        database = FirebaseDatabase.getInstance("https://alerts-database.example/").getReference();
        alerts = new ArrayList<PriceAlertItem>();


    }

    /**
     * Reads the whole priceAlerts/<user key> node once and hands it to the callback. The callback
     * gets null when database is null, the user key is null or empty, or the read is cancelled, so
     * callers treat null as failure.
     */
    private void queryUserAlerts(SnapshotCallback callback) {
        String key = AppSettings.getInstance(context).getUserKey();

        if (database != null && key != null && !key.isEmpty()) {

            final DatabaseReference ref = database.child("priceAlerts").child(key);

            // Asks the Firebase client to keep this node cached locally, so the single-value read
            // can be answered from the local copy.
            ref.keepSynced(true);
            ref.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    if (callback != null) {
                        callback.onSnapshot(snapshot);
                    }
                    // The listener detaches itself after its one delivery, both here and on
                    // cancellation.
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
        } else {
            if (callback != null) {
                callback.onSnapshot(null);
            }
        }
    }

    /**
     * Receives the user's node from queryUserAlerts, or null when the read could not be made or
     * failed.
     */
    public interface SnapshotCallback {
        void onSnapshot(DataSnapshot snapshot);
    }

    /**
     * Read-modify-write of the comma-separated notifTokens string under the user's node. For
     * example, stored "a1,b2" plus token "c3" is written as "a1,b2,c3", and a missing or empty
     * value gives just "c3". Nothing is written if the feature is off or the read returns null.
     */
    public void saveNotificationToken(String token) {
        if (!AppSettings.getInstance(context).isPriceAlertsEnabled()) {
            return;
        }

        queryUserAlerts(new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot snapshot) {
                if (snapshot == null) {
                    return;
                }
                String value = snapshot.child("notifTokens").getValue(String.class);

                String tokens = "";

                if(value!=null && !value.isEmpty()){

                    // This is a substring test, so a token found anywhere in the stored string,
                    // even inside a longer token, counts as already present and nothing is
                    // written.
                    if(value.contains(token)){
                        return;
                    }

                    tokens = value;

                    // Separador de tokens no banco de dados
                    tokens += ",";
                }

                tokens+= token;

                // The user key is read again here, when the read has completed, rather than
                // captured before the read.
                String key = AppSettings.getInstance(context).getUserKey();

                database.child("priceAlerts").child(key).child("notifTokens").setValue(tokens);
            }
        });
    }

    /**
     * The server status is written only when the alert already has a key, but the local item's
     * status is set in either case, as are the token save and change notice.
     */
    public void enableAlert(PriceAlertItem alert){

        if(!AppSettings.getInstance(context).isPriceAlertsEnabled()){
            return;
        }

        if(alert==null){
            return;
        }

        // Any exception from the writes or settings calls is caught and dropped, so the caller
        // gets no failure signal.
        try {

            // Status 0 is written when enabling and status 1 when disabling; the local item is
            // changed after the write.
            String key = AppSettings.getInstance(context).getUserKey();

            String alertKey = alert.getAlertKey();

            if(alertKey!=null){

                database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("status").setValue(0);
                FirebaseUpdatesRepository.getInstance(context).setPriceAlertsFlag();
            }

            alert.setStatus(0);

            // Adiciona token de notificação
            saveNotificationToken(AppSettings.getInstance(context).getNotificationToken());
            AppSettings.getInstance(context).onPriceAlertsChanged();

        } catch (Exception e) {}
    }

    /**
     * Mirror of enableAlert with status 1: a server write only for keyed alerts, a local status
     * change, the token save and the change notice.
     */
    public void disableAlert(PriceAlertItem alert){

        if(!AppSettings.getInstance(context).isPriceAlertsEnabled()){
            return;
        }

        if(alert==null){
            return;
        }

        try {

            String key = AppSettings.getInstance(context).getUserKey();

            String alertKey = alert.getAlertKey();

            if(alertKey!=null){

                database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("status").setValue(1);
                FirebaseUpdatesRepository.getInstance(context).setPriceAlertsFlag();
            }

            alert.setStatus(1);

            // Adiciona token de notificação
            saveNotificationToken(AppSettings.getInstance(context).getNotificationToken());
            AppSettings.getInstance(context).onPriceAlertsChanged();

        } catch (Exception e) {}
    }

    /**
     * Puts an alert back to status 0 and restamps it as if new: the creation date becomes now and
     * both finished fields are cleared to "" and 0.
     */
    public void restartAlert(PriceAlertItem alert){

        if(!AppSettings.getInstance(context).isPriceAlertsEnabled()){
            return;
        }

        if(alert==null){
            return;
        }

        try {

            String key = AppSettings.getInstance(context).getUserKey();

            String alertKey = alert.getAlertKey();

            if(alertKey!=null){

                database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("status").setValue(0);


                Date now = new Date();
                String currentDate = DateUtils.formatDate(now, dateFormat);
                database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("creationDate").setValue(currentDate);
                // Stored in whole seconds; integer division drops the milliseconds, so 12,345 ms
                // becomes 12.
                database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("creationDateTS").setValue(now.getTime() / 1000);
                database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("finishedDate").setValue("");
                database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("finishedDateTS").setValue(0);

                FirebaseUpdatesRepository.getInstance(context).setPriceAlertsFlag();
            }

            // Like enableAlert, the local status changes even when the alert has no key and
            // nothing was written.
            alert.setStatus(0);

            // Adiciona token de notificação
            saveNotificationToken(AppSettings.getInstance(context).getNotificationToken());
            AppSettings.getInstance(context).onPriceAlertsChanged();

        } catch (Exception e) {}
    }


    /**
     * Marks the alert by writing the string "true" to its deleted child rather than removing the
     * node; fetchAlerts reads that field back and leaves such alerts out. The local list is not
     * touched and no token is saved here.
     */
    public void deleteAlert(PriceAlertItem alert){

        if(!AppSettings.getInstance(context).isPriceAlertsEnabled()){
            return;
        }

        if(alert==null){
            return;
        }

        try {

            String key = AppSettings.getInstance(context).getUserKey();

            String alertKey = alert.getAlertKey();

            if(alertKey!=null){

                database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("deleted").setValue("true");
                FirebaseUpdatesRepository.getInstance(context).setPriceAlertsFlag();

                // The change notice is sent only when a key existed and the write was issued.
                AppSettings.getInstance(context).onPriceAlertsChanged();
            }


        } catch (Exception e) {}
    }



    /**
     * Filters the alerts from the last fetch. An alert is kept when its tradingMarket equals mode,
     * its market equals symbol and its tradingMode equals marketTerm, all ignoring case, and isNew
     * is true. A null argument or a null cache gives an empty list.
     */
    public ArrayList findActiveAlerts(String mode, String symbol, String marketTerm){

        ArrayList alertList = new ArrayList<PriceAlertItem>();

        if(mode==null || symbol==null || marketTerm==null){
            return alertList;
        }

        if(alerts==null){
            return alertList;
        }

        Iterator<PriceAlertItem> iterator = alerts.iterator();

        while(iterator.hasNext()){
            PriceAlertItem alert = iterator.next();
            // The getters are called on each cached alert, so tradingMarket, market and
            // tradingMode must be non-null there for the scan to complete.
            if(alert.getTradingMarket().equalsIgnoreCase(mode)){
                if(alert.getMarket().equalsIgnoreCase(symbol)){
                    if(alert.getTradingMode().equalsIgnoreCase(marketTerm)){
                        if(alert.isNew()){
                            alertList.add(alert);
                        }
                    }
                }
            }
        }

        return alertList;

    }


    /**
     * Returns the first cached alert whose key equals id ignoring case, or null when none matches
     * or nothing has been fetched.
     */
    public PriceAlertItem findAlertById(String id){


        if(alerts==null){
            return null;
        }

        PriceAlertItem foundItem = null;

        Iterator<PriceAlertItem> iterator = alerts.iterator();

        while(iterator.hasNext()){
            PriceAlertItem item = iterator.next();
            if(item.getAlertKey().equalsIgnoreCase(id)){
                foundItem = item;
                break;
            }
        }

        return  foundItem;

    }

    /**
     * Writes a new alert under a random 8-character key, one child field per setValue call, then
     * stamps the creation time and clears the finished fields.
     */
    public void createAlert(PriceAlertItem alert){

        if(!AppSettings.getInstance(context).isPriceAlertsEnabled()){
            return;
        }

        if(alert==null){
            return;
        }

        if(database==null){
            return;
        }

        String key = AppSettings.getInstance(context).getUserKey();

        // The generated key is not stored back on the alert object, so the item only carries a key
        // after a later fetchAlerts reads it from the server.
        String alertKey = MarketFormatUtils.randomAlphanumeric(8);

        database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("tradingMarket").setValue(alert.getTradingMarket());
        database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("market").setValue(alert.getMarket());

        String symbol;

        if(alert.getSymbol()!=null){
            symbol = alert.getSymbol();
        } else{
            // Fallback symbol is market followed by tradingMarket, e.g. market "ETH" and
            // tradingMarket "BTC" give "ETHBTC".
            symbol = alert.getMarket() + alert.getTradingMarket();
        }

        database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("symbol").setValue(symbol);

        database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("tradingMode").setValue(alert.getTradingMode());
        database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("price").setValue(alert.getPrice());
        database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("side").setValue(alert.getSide());
        // The caller's current status is written as given; it is not forced to 0 here.
        database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("status").setValue(alert.getStatus());
        database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("note").setValue(alert.getNote());

        // Date and time
        Date now = new Date();
        String currentDate = DateUtils.formatDate(now, dateFormat);
        database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("creationDate").setValue(currentDate);
        database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("creationDateTS").setValue(now.getTime() / 1000);
        // Not finished yet
        database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("finishedDate").setValue("");
        database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("finishedDateTS").setValue(0);

        FirebaseUpdatesRepository.getInstance(context).setPriceAlertsFlag();

        // Adiciona token de notificação
        saveNotificationToken(AppSettings.getInstance(context).getNotificationToken());
        AppSettings.getInstance(context).onPriceAlertsChanged();
    }

    /**
     * Writes every field of an existing alert at its own key using the same sequence as
     * createAlert. The creation time is also reset to now and the finished fields are cleared, so
     * saving counts as creating afresh.
     */
    public void saveAlert(PriceAlertItem alert){

        if(!AppSettings.getInstance(context).isPriceAlertsEnabled()){
            return;
        }

        if(alert==null){
            return;
        }

        if(database==null){
            return;
        }

        String key = AppSettings.getInstance(context).getUserKey();

        // The key comes from the alert itself, so this path updates the node that fetchAlerts read
        // it from.
        String alertKey = alert.getAlertKey();

        database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("tradingMarket").setValue(alert.getTradingMarket());
        database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("market").setValue(alert.getMarket());

        String symbol;

        if(alert.getSymbol()!=null){
            symbol = alert.getSymbol();
        } else{
            symbol = alert.getMarket() + alert.getTradingMarket();
        }

        database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("symbol").setValue(symbol);
        database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("tradingMode").setValue(alert.getTradingMode());
        database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("price").setValue(alert.getPrice());
        database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("side").setValue(alert.getSide());
        database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("status").setValue(alert.getStatus());
        database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("note").setValue(alert.getNote());

        // Date and time
        Date now = new Date();
        String currentDate = DateUtils.formatDate(now, dateFormat);
        database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("creationDate").setValue(currentDate);
        database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("creationDateTS").setValue(now.getTime() / 1000);
        // Not finished yet
        database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("finishedDate").setValue("");
        database.child("priceAlerts").child(key).child("alerts").child(alertKey).child("finishedDateTS").setValue(0);

        FirebaseUpdatesRepository.getInstance(context).setPriceAlertsFlag();

        // Adiciona token de notificação
        saveNotificationToken(AppSettings.getInstance(context).getNotificationToken());
        AppSettings.getInstance(context).onPriceAlertsChanged();
    }


    /**
     * Reads the user's node once and rebuilds both the cache and the returned list from its alerts
     * children. On success the callback gets the sorted list and a null error; on a failed read it
     * gets an empty list and a GenericError.
     */
    public void fetchAlerts(AlertsCallback callback) {
        queryUserAlerts(new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot snapshot) {
                ArrayList list = new ArrayList<PriceAlertItem>();
                GenericError error = null;

                if (snapshot != null) {
                    // Cleared only once a snapshot has arrived, so a failed read leaves the
                    // previous cache in place.
                    alerts.clear();
                    Iterable<DataSnapshot> dataList = snapshot.child("alerts").getChildren();

                    if (dataList != null) {

                        for (DataSnapshot k : dataList) {
                            // An entry that throws while being read is skipped, and the loop
                            // carries on with the next one.
                            try {
                                PriceAlertItem alert = new PriceAlertItem();

                                String mode = k.child("tradingMarket").getValue(String.class);
                                String symbol = k.child("symbol").getValue(String.class);
                                String marketTerm = k.child("market").getValue(String.class);
                                String tradingType = k.child("tradingMode").getValue(String.class);

                                // Exchange info is looked up by symbol and trading mode when a
                                // symbol is stored, otherwise by tradingMarket, market and trading
                                // mode.
                                alert.setInfoItem(symbol != null
                                        ? OrdersRepository.getInstance(context)
                                                .findExchangeInfo(symbol, tradingType)
                                        : OrdersRepository.getInstance(context)
                                                .findExchangeInfo(mode, marketTerm, tradingType));

                                alert.setAlertKey(k.getKey());
                                alert.setTradingMarket(mode);
                                alert.setMarket(marketTerm);
                                alert.setSymbol(k.child("symbol").getValue(String.class));
                                alert.setTradingMode(tradingType);
                                alert.setPrice(k.child("price").getValue(Double.class));
                                alert.setSide(k.child("side").getValue(String.class));
                                alert.setStatus(k.child("status").getValue(Integer.class));
                                alert.setNote(k.child("note").getValue(String.class));
                                alert.setCreationDate(k.child("creationDate").getValue(String.class));
                                alert.setCreationDateTS(k.child("creationDateTS").getValue(Double.class));

                                // Read in their own try, so a bad finished value leaves those
                                // fields unset while the rest of the alert is kept.
                                try {
                                    alert.setFinishedDate(k.child("finishedDate").getValue(String.class));
                                    alert.setFinishedDateTS(k.child("finishedDateTS").getValue(Double.class));
                                } catch (Exception e) {}

                                // The string written by deleteAlert; isDeleted below decides from
                                // it whether the alert is kept.
                                alert.setDeleted(k.child("deleted").getValue(String.class));

                                String name = alert.getMarket();

                                if (name != null) {
                                    // Currency-code stripping is applied only when
                                    // ExchangeFuturesList.EMPTY_LIST has elements.
                                    if (ExchangeFuturesList.EMPTY_LIST.length > 0) {
                                        name = MarketFormatUtils.removeCurrencyCodes(name);
                                    }

                                    // A market name that ends with the trading market loses that
                                    // text; for example "ETHBTC" with mode "BTC" becomes "ETH".
                                    // Only the trailing occurrence is removed.
                                    if (name.endsWith(mode)) {
                                        name = name.substring(0, name.length() - mode.length());
                                    }

                                    // Every "XBT" in the trimmed name becomes "BTC" before the
                                    // name is used for the coin-name lookup below.
                                    name = name.replace("XBT", "BTC");
                                    alert.setName(name);

                                    CurrenciesRepository currenciesRepository =
                                            CurrenciesRepository.getOrCreateInstance(context);
                                    alert.setNameLong(currenciesRepository.getCoinName(name));
                                }

                                // Deleted alerts are left out of both the returned list and the
                                // cache.
                                if (!alert.isDeleted()) {
                                    list.add(alert);
                                }

                            } catch (Exception e) {}

                            // The sort runs after each entry, so the list is in order when the
                            // loop ends, including after a skipped entry.
                            Collections.sort(list, new AlertComparator());
                        }
                    }

                    // The cache and the list passed to the callback hold the same item objects.
                    alerts.addAll(list);
                } else {
                    // A null snapshot means the read failed or no user key was set; the cache is
                    // left as it was.
                    error = new GenericError();
                }

                if (callback != null) {
                    callback.onResult(list, error);
                }
            }
        });
    }

    /**
     * Gets the rebuilt list with a null error on success, or an empty list with a GenericError on
     * failure.
     */
    public interface AlertsCallback {
        void onResult(ArrayList alerts, GenericError error);
    }

    /**
     * Orders alerts newest first by getRelevantDateTS: with values 100 and 200,
     * Double.compare(200, 100) is positive, so the alert at 200 sorts ahead.
     */
    public static class AlertComparator implements Comparator {
        public int compareAlerts(PriceAlertItem alert1, PriceAlertItem alert2) {
            return Double.compare(alert2.getRelevantDateTS(), alert1.getRelevantDateTS());
        }

        // Descending order of the relevant date
        @Override
        public int compare(Object o1, Object o2) {
            // Both arguments are cast, so the list being sorted must contain only PriceAlertItem
            // objects.
            return compareAlerts((PriceAlertItem) o1, (PriceAlertItem) o2);
        }
    }

}
