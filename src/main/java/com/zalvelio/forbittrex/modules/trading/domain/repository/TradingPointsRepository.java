/*
 * Tracks a signed-in user's reward points against a Firebase Realtime Database tree and keeps
 * pending orders in a local preferences file. One shared instance, built on the first getInstance
 * call, opens the database root and the preferences file and registers a settings listener.
 * loadUserFromServer reads users/<userId> once, replaces the in-memory TradeLimitTracker with
 * those values, and only then runs the daily check, which compares day starts derived from server
 * time with the stored check markers to award app-open and install-day points. Awards pass through
 * awardPoints and incrementPoints, which add atomically on the server and to the local tracker,
 * and the award methods then notify each registered PointsObserver. recordOrder writes a
 * slash-joined summary of each order under orders/<userId>, while pending orders are stored as
 * semicolon-joined entries that loadPendingOrders rebuilds into detail requests carrying stored
 * credentials.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.Application;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTGenericRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderDetailRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderSide;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderStatus;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderType;
import com.zalvelio.forbittrex.modules.network.domain.ProxyRotation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.core.AppSettings;
import app.core.ProxyRepository;
import app.core.UserPrefs;
import affiliate3.PrizeSettings;
import affiliate3.TradeLimitTracker;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

public class TradingPointsRepository {

    private DatabaseReference rootRef;
    /**
     * Set by loadUserData to users/<userId> and read again by its listener's onCancelled.
     */
    private DatabaseReference userRef;
    private SharedPreferences prefs;
    /**
     * Shared editor; every write path calls commit, so the change is on disk before the method
     * returns.
     */
    private SharedPreferences.Editor prefsEditor;
    private static TradingPointsRepository instance = null;
    private Context context = null;
    /**
     * Current points state: replaced wholesale by applyServerSnapshot and the settings listener,
     * and changed in place by incrementPoints and the daily check. Observers get whichever object
     * is current at the moment they are notified.
     */
    private TradeLimitTracker points = new TradeLimitTracker();
    /**
     * Raw list whose entries are cast to PointsObserver when notified; addObserver is the only way
     * entries get in.
     */
    private ArrayList observers = new ArrayList<>();

    public interface PointsObserver
    {
        /**
         * Receives the live tracker, not a copy, so later in-place changes to that same object are
         * visible to the observer.
         */
        void onPointsChanged(TradeLimitTracker obj);
    }

    private TradingPointsRepository()
    {}

    /**
     * Calls observers in registration order. An observer must not add or remove observers from
     * inside onPointsChanged, since the ArrayList iterator would then throw
     * ConcurrentModificationException.
     */
    private void notifyObservers()
    {
        Iterator obsIterator = observers.iterator();
        while (obsIterator.hasNext())
        {
            PointsObserver obj = (PointsObserver) obsIterator.next();
            obj.onPointsChanged(points);
        }
    }

    /**
     * Reads the check markers that applyServerSnapshot loaded into points, so it must run after a
     * snapshot has been applied.
     */
    private void checkDailyRewards()
    {
        if (!AppSettings.getInstance(context).isSignedIn())
            return;

        if (!AppSettings.getInstance().isLoggedIn())
            return;

        if (rootRef == null)
            return;

        final String userId = AppSettings.getInstance(context).getUserId();

        // Server time is fetched on an io thread and delivered on the main thread; an error is
        // ignored, so that run awards nothing.
        AppSettings.getInstance().getServerTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable throwable) {}

                    @Override
                    public void onNext(Long serverTime) {
                        onTimeTick(serverTime);
                    }

                    public void onTimeTick(Long serverTime) {
                        // Both checks compare against this rounded day start, so repeated calls
                        // within one day see the same value.
                        long todayStart = MarketFormatUtils.roundToDayStart(serverTime);

                        // The marker is stored locally and at lastAppOpenCheck before the award is
                        // made, so the server records the day as checked even if the award itself
                        // writes nothing.
                        if (points.getBaseAmount() < todayStart) // aun no comprobado hoy
                        {
                            points.setPrimaryLimit(todayStart);
                            rootRef.child("users").child(userId).child("lastAppOpenCheck").setValue(todayStart);

                            // Open App
                            awardAppOpen(1);
                        }

                        // Install days
                        long lastCheck = points.getExtraAmount();
                        // lastCheck is read before the marker is overwritten, since the branches
                        // below need the previous value.
                        if (lastCheck < todayStart) // si hay dias sin procesar
                        {
                            points.setSecondaryLimit(todayStart);
                            rootRef.child("users").child(userId).child("lastInstallCheck").setValue(todayStart);

                            // An install date of zero or less still advances the marker but awards
                            // nothing for this day.
                            long installDate = UserPrefs.getInstance().getInstallDateTS();
                            if (installDate > 0) {
                                // One day is awarded when no check has run yet (lastCheck 0) or
                                // the app was installed after the last check.
                                if (lastCheck == 0 || installDate > lastCheck) {
                                    // Es la primera vez que comprobamos si hay dias que premiar
                                    awardInstallDays(1);
                                } else {
                                    // Hay dias sin premiar porque la app no se habia abierto.
                                    int missing_days = (int) ((todayStart - lastCheck) / 86400);
                                    // Dividing by 86400 treats these timestamps as seconds: a
                                    // lastCheck two days before todayStart gives 172800 / 86400 =
                                    // 2. The award is capped at the device calendar's day of
                                    // month, so on the 1st at most one day is paid however long
                                    // the gap.
                                    int max_days = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                                    awardInstallDays(Math.min(missing_days, max_days));
                                }
                            }
                        }

                    }


                });
    }

    /**
     * Builds a new tracker from the user's node and swaps it in, so increments made to the old
     * object are replaced by the server totals.
     */
    private void applyServerSnapshot(DataSnapshot snapshot)
    {
        TradeLimitTracker tso = new TradeLimitTracker();

        try
        {
            // A missing child keeps the new tracker's default; a child present with a null value
            // fails unboxing, and the catch then skips every field after it.
            if (snapshot.hasChild("monthPoints"))
            {
                long primary_count = snapshot.child("monthPoints").getValue(Long.class);
                tso.setPrimaryCount(primary_count);
            }

            if (snapshot.hasChild("totalPoints"))
            {
                long secondary_count = snapshot.child("totalPoints").getValue(Long.class);
                tso.setSecondaryCount(secondary_count);
            }

            if (snapshot.hasChild("lastAppOpenCheck"))
            {
                long primary_limit = snapshot.child("lastAppOpenCheck").getValue(Long.class);
                tso.setPrimaryLimit(primary_limit);
            }

            if (snapshot.hasChild("lastInstallCheck"))
            {
                long secondary_limit = snapshot.child("lastInstallCheck").getValue(Long.class);
                tso.setSecondaryLimit(secondary_limit);
            }

            if (snapshot.hasChild("banned"))
            {
                boolean banned = snapshot.child("banned").getValue(Boolean.class);
                tso.setBanned(banned);
            }
        }
        catch (Exception e)
        {}

        // The filter is reapplied because the new tracker does not inherit it from the old one.
        PrizeSettings filter = AppSettings.getInstance().getRewardFilter();
        tso.setFilter(filter);

        points = tso;

        Iterator obsIterator = observers.iterator();
        while (obsIterator.hasNext())
        {
            PointsObserver obj = (PointsObserver) obsIterator.next();
            obj.onPointsChanged(points);
        }
    }

    private void loadUserData(final AppSettings.UserDataCallback callback)
    {
        // Reads only when signed in, logged in and holding a non-empty user id; otherwise the
        // callback is never called.
        if (AppSettings.getInstance().isSignedIn() && AppSettings.getInstance().isLoggedIn())
        {
            String userId = AppSettings.getInstance().getUserId();
            if (userId != null && !userId.isEmpty())
            {
                userRef = rootRef.child("users").child(userId);
                if (userRef != null)
                {
                    // keepSynced keeps this node cached and updated locally, so later reads can be
                    // served without waiting for the network.
                    userRef.keepSynced(true);

                    ValueEventListener valueEventListener = new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                            if (callback != null)
                                callback.onDataReceived(dataSnapshot);

                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {

                            if (userRef != null)
                               userRef.removeEventListener(this);
                        }
                    };

                    // A single-value listener fires once and detaches itself; onCancelled removes
                    // it explicitly after a failed read.
                    userRef.addListenerForSingleValueEvent(valueEventListener);
                }
            }
        }
    }

    public static TradingPointsRepository getInstance()
    {
        return getInstance(null);
    }

    public static TradingPointsRepository getInstance(Context context)
    {
        // Only the first call creates and initialises; the context argument of any later call is
        // ignored.
        if (instance == null)
        {
            instance = new TradingPointsRepository();
            instance.context = context;
            instance.initRoot();
        }

        return instance;
    }

    private void initRoot()
    {
        // User point counters, check markers and order summaries all live under this one database
        // root.
        FirebaseDatabase botsTreeDB = FirebaseDatabase.getInstance("https://rewards-store.example/");
        rootRef = botsTreeDB.getReference();

        initPreferences();
        registerSessionCallback();
    }

    private void registerSessionCallback()
    {
        AppSettings.getInstance().addSettingsListener(new AppSettings.SettingsListener() {
            @Override
            public void onSettingsChanged() {

                // A settings change swaps in an empty tracker, re-applies the filter and tells
                // observers, without reading the server.
                points = new TradeLimitTracker();
                refreshPointsBalance();
                notifyObservers();
            }

            @Override
            public void onSettingsReset() {

                // A reset instead reloads the user's node and reruns the daily check.
                loadUserFromServer();
            }
        });
    }

    private void initPreferences()
    {
        // Falls back to the application's stored context when none was given; mode 0 is
        // Context.MODE_PRIVATE.
        if (context != null)
            prefs = context.getSharedPreferences("trading_points_prefs.xml", 0);
        else
            prefs = Application.getStoredContext().getSharedPreferences("trading_points_prefs.xml", 0);

        if (prefs != null)
            prefsEditor = prefs.edit();
    }

    public void loadUserFromServer()
    {
        AppSettings.UserDataCallback callback = new AppSettings.UserDataCallback() {
            @Override
            public void onDataReceived(DataSnapshot dataSnapshot) {

                // The snapshot must be applied first, since the daily check reads the check
                // markers it loads.
                applyServerSnapshot(dataSnapshot);

                checkDailyRewards();
            }

            @Override
            public void onError(GenericError error)
            {}
        };

        loadUserData(callback);
    }

    public void refreshPointsBalance()
    {
        PrizeSettings filter = AppSettings.getInstance().getRewardFilter();
        // Only the filter is refreshed; counts and markers are left as they are.
        points.setFilter(filter);
    }

    public void awardInstallDays(int days)
    {
        if (!AppSettings.getInstance().isLoggedIn())
            return;

        // Points are the configured install rate times days, via multiplyRounded, then truncated
        // and added by awardPoints.
        awardPoints(MarketFormatUtils.multiplyRounded(AppSettings.getInstance().getInstallPoints(), days));
        notifyObservers();
    }

    public void awardAppOpen(int times)
    {
        if (!AppSettings.getInstance().isLoggedIn())
            return;

        awardPoints(MarketFormatUtils.multiplyRounded(AppSettings.getInstance().getAppOpenPoints(), times));
        notifyObservers();
    }

    /**
     * Returns unless signed in, logged in and holding a database root; the order id and user id
     * must also be non-blank.
     */
    public void recordOrder(KTOrderDetailItem order, String traderName, double volume)
    {
        if (!AppSettings.getInstance(context).isSignedIn())
            return;

        if (!AppSettings.getInstance().isLoggedIn())
            return;

        if (rootRef == null)
            return;

        String accountName2 = "FUT_USDC";

        ExchangeInfoItem ei = order.getInfoItem();
        String orderId = order.getOrderId();
        String accountName1 = ei.getAccountType();
        // Uses the enum's toString, which the mapping below compares case-insensitively.
        String orderType = order.getOrderType().getType().toString();

        final String userId = AppSettings.getInstance(context).getUserId();

        DatabaseReference ordersRef = rootRef.child("orders").child(userId);
        if (ordersRef == null)
            return;

        if (!MarketFormatUtils.hasText(orderId) || !MarketFormatUtils.hasText(userId))
            return;

        try
        {
            // Maps the account type to a short code; an unknown type gives an empty segment, which
            // keeps the positions of later segments in the line.
            if (accountName1.equalsIgnoreCase("EXCHANGE"))
            {
                accountName2 = "SPOT";
            }
            else
            if (accountName1.equalsIgnoreCase("MARGIN"))
            {
                accountName2 = "MAR";
            }
            else
            if (accountName1.equalsIgnoreCase("MARGIN_ISO"))
            {
                accountName2 = "MAR_ISO";
            }
            else
            if (accountName1.equalsIgnoreCase("FUTURES"))
            {
                accountName2 = "FUT";
            }
            else
            if (accountName1.equalsIgnoreCase("FUT_USDC"))
            {
                accountName2 = "FUT_USDC";
            }
            else
            if (accountName1.equalsIgnoreCase("FUT_COIN_M"))
            {
                accountName2 = "FUT_CM";
            }
            else
            {
                accountName2 = "";
            }

            // Order types map to two- or three-letter codes; null, empty or unknown types become
            // an empty segment.
            if (orderType != null && !orderType.isEmpty())
            {
                if (orderType.equalsIgnoreCase("Limit"))
                {
                    orderType = "LM";
                }
                else if (orderType.equalsIgnoreCase("Market"))
                {
                    orderType = "MK";
                }
                else if (orderType.equalsIgnoreCase("StopLoss"))
                {
                    orderType = "SL";
                }
                else if (orderType.equalsIgnoreCase("TakeProfit"))
                {
                    orderType = "TP";
                }
                else if (orderType.equalsIgnoreCase("SETTLE-POSITION"))
                {
                    orderType = "SET";
                }
                else if (orderType.equalsIgnoreCase("STOP_LOSS_LIMIT"))
                {
                    orderType = "SLL";
                }
                else if (orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT"))
                {
                    orderType = "TPL";
                }
                else if (orderType.equalsIgnoreCase("CondLimit"))
                {
                    orderType = "CL";
                }
                else if (orderType.equalsIgnoreCase("CondMarket"))
                {
                    orderType = "CM";
                }
                else if (orderType.equalsIgnoreCase("TrailingStop"))
                {
                    orderType = "TS";
                }
                else if (orderType.equalsIgnoreCase("OCO"))
                {
                    orderType = "OC";
                }
                else
                {
                    orderType = "";
                }

            }
            else
            {
                orderType = "";
            }

            String stopPrice;

            // An empty or missing stop price is written as "0" so that segment is never blank.
            if (MarketFormatUtils.hasText(order.getStopPrice()))
                stopPrice = order.getStopPrice();
            else
                stopPrice = "0";

            String side = order.getOrderSide().getType().toString().toUpperCase();
            // Integer division drops the milliseconds, giving whole seconds.
            String timeStamp = ((Long)(System.currentTimeMillis() / 1000)).toString();
            String appVersion = "v" + AppSettings.getInstance(context).getAppVersion();

            String pairCode = ei.getBaseCurrency();

            String price = order.getPrice();
            String quantity = order.getAmount();

            // Eleven segments joined by "/": pair, account, side, type, price, amount, stop,
            // volume, seconds, trader, app version. A limit order on an EXCHANGE account with no
            // stop price reads
            // <base>/SPOT/<SIDE>/LM/<price>/<amount>/0/<volume>/<seconds>/<trader>/v<appVersion>.
            String orderLine = pairCode + "/";
            orderLine += accountName2 + "/";
            orderLine += side + "/";
            orderLine += orderType + "/";
            orderLine += price + "/";
            orderLine += quantity + "/";
            orderLine += stopPrice + "/";

            orderLine += MarketFormatUtils.formatFullDigits(volume) + "/";

            orderLine += timeStamp + "/";
            orderLine += traderName + "/";
            orderLine += appVersion;

            // Keyed by order id, so recording the same order again overwrites its line.
            ordersRef.child(orderId).setValue(orderLine);
        }
        catch (Exception e)
        {}
    }

    public void awardTradePoints(double volume)
    {
        if (!AppSettings.getInstance().isLoggedIn())
            return;

        // Volume times the configured trade rate; if multiplyRounded returns 12.8, awardPoints
        // adds 12.
        awardPoints(MarketFormatUtils.multiplyRounded(AppSettings.getInstance().getTradePointsRate(), volume));
        notifyObservers();
    }

    /**
     * Stores the order under its id as "accountId;accountName;baseCurrency;orderType" so
     * loadPendingOrders can rebuild it; any blank field skips the save. Unlike
     * savePendingOrderDetails, this variant has no testnet check.
     */
    public void savePendingOrder(KTOrderDetailItem order, String accountId)
    {
        try
        {
            if (!AppSettings.getInstance().isLoggedIn())
                return;

            if (order == null || !MarketFormatUtils.hasText(order.getOrderId()) || !MarketFormatUtils.hasText(accountId))
                return;

            String accountName = order.getInfoItem().getAccountType();
            String baseCurrency = order.getInfoItem().getBaseCurrency();
            String orderType = order.getOrderType().getType().toString();

            if (!MarketFormatUtils.hasText(accountName) || !MarketFormatUtils.hasText(baseCurrency) || !MarketFormatUtils.hasText(orderType))
                return;

            String data = accountId + ";" + accountName + ";" + baseCurrency + ";" + orderType;

            if (prefsEditor != null)
            {
                prefsEditor.putString(order.getOrderId(), data);
                prefsEditor.commit();
            }
        }
        catch (Exception e)
        {}
    }

    public void savePendingOrderDetails(String orderId, String accountName, String baseCurrency, String orderType, String accountId)
    {
        try {

            // Testnet orders are never stored by this variant.
            if (AppSettings.getInstance().isTestnet())
                return;

            if (!AppSettings.getInstance().isLoggedIn())
                return;

            if (!MarketFormatUtils.hasText(orderId) || !MarketFormatUtils.hasText(accountId))
                return;

            if (!MarketFormatUtils.hasText(accountName) || !MarketFormatUtils.hasText(baseCurrency) || !MarketFormatUtils.hasText(orderType))
                return;

            String data = accountId + ";" + accountName + ";" + baseCurrency + ";" + orderType;

            if (prefsEditor != null)
            {
                prefsEditor.putString(orderId, data);
                prefsEditor.commit();
            }
        }
        catch (Exception e)
        {}
    }

    public void addObserver(PointsObserver myObserver)
    {
        // contains uses equals, so registering the same observer twice keeps one entry.
        if (!observers.contains(myObserver))
            observers.add(myObserver);
    }

    public void awardPoints(double value)
    {
        // The cast truncates toward zero: 2.9 gives 2, and any value below 1 gives 0, which awards
        // nothing.
        int points = (int)value;
        if (points > 0)
        {
            incrementPoints(points);
        }
    }

    /**
     * Needs sign-in, login and a database root; otherwise returns without changing anything.
     */
    public void incrementPoints(int points)
    {
        try
        {
            if (!AppSettings.getInstance(context).isSignedIn())
                return;

            if (!AppSettings.getInstance().isLoggedIn())
                return;

            if (rootRef == null)
                return;

            final String userId = AppSettings.getInstance(context).getUserId();

            Map<String, Object> map = new HashMap<String, Object>();
            // ServerValue.increment adds on the server atomically, so concurrent writers add
            // rather than overwrite; both counters rise by the same amount.
            map.put("monthPoints", ServerValue.increment(points)); // incremento mensual
            map.put("totalPoints", ServerValue.increment(points)); // incremento total
            rootRef.child("users").child(userId).updateChildren(map);

            // this.points is needed because the parameter shadows the field; the local tracker is
            // updated so observers see the new totals without a re-read.
            long _points = (long)points;

            this.points.addPrimaryCount(_points);
            this.points.addSecondaryCount(_points);
        }
        catch (Exception e)
        {}
    }
    
    /**
     * Returns an empty list when not logged in.
     */
    public ArrayList<KTOrderDetailRequest> loadPendingOrders()
    {
        if (!AppSettings.getInstance().isLoggedIn())
            return new ArrayList<>();

        ArrayList orders = new ArrayList<>();

        ArrayList badPendingOrders = new ArrayList<>();

        if (prefs != null && prefs.getAll() != null && !prefs.getAll().isEmpty())
        {
            Iterator it = prefs.getAll().entrySet().iterator();

            while (it.hasNext())
            {
                Map.Entry pair = (Map.Entry)it.next();
                Object obj = pair.getValue();

                try
                {
                    // Values that are not Strings are neither loaded nor removed.
                    if (obj instanceof String)
                    {
                        String data = (String) obj;

                        String[] dataArray = data.split(";");

                        // Fewer than four fields marks the entry bad; any extra fields are
                        // ignored.
                        if (dataArray.length >= 4)
                        {
                            // ["accountId" ; "accountName" ; "baceCurrency" ; "orderType"]

                            String accountId = dataArray[0];
                            String accountName = dataArray[1];
                            String baseCurrency = dataArray[2];
                            String orderType = dataArray[3];

                            // Entries whose market can no longer be found are dropped.
                            ExchangeInfoItem ei = OrdersRepository.getInstance().findExchangeInfo(baseCurrency, accountName);
                            if (ei != null)
                            {
                                // Side is always BUY and status OPEN here, since only the id, type
                                // and market are stored; an unknown type name makes valueOf throw,
                                // and the catch marks the entry bad.
                                KTOrderDetailItem order = new KTOrderDetailItem(ei, new KTOrderType(TradingConstants.OrderType.valueOf(orderType)), new KTOrderSide(TradingConstants.OrderSide.BUY), new KTOrderStatus(TradingConstants.OrderStatus.OPEN));
                                order.setOrderId((String) pair.getKey());

                                KTGenericRequest request = new KTOrderDetailRequest(order);

                                APICredentials cd = AppSettings.getInstance().getCredentials(accountId);
                                // Kept only with credentials holding a key and secret for the
                                // stored account and a tradable market; otherwise the entry is
                                // removed.
                                if (cd != null && cd.hasKeyAndSecret() && ei.isTradable())
                                {
                                    request.setCredentials(cd);

                                    ArrayList proxies = ProxyRepository.getInstance().getAvailableProxies();
                                    // Each request gets its own service built from the currently
                                    // available proxies.
                                    ProxyRotation rotation = new ProxyRotation(proxies);
                                    request.setService(rotation.build());

                                    orders.add(request);
                                }
                                else
                                {
                                    badPendingOrders.add((String) pair.getKey());
                                }
                            }
                            else
                            {
                                badPendingOrders.add((String)pair.getKey());
                            }
                        }
                        else
                        {
                            badPendingOrders.add((String)pair.getKey());
                        }
                    }
                }
                catch (Exception e)
                {
                    badPendingOrders.add((String)pair.getKey());
                }
            }

            // Eliminamos las órdenes malas
            Iterator badIt = badPendingOrders.iterator();
            // Bad entries are removed only after the scan, so the preferences are not edited while
            // their entries are being walked.
            while (badIt.hasNext())
            {
                String uid = (String) badIt.next();
                removePendingOrder(uid);
            }

        }

        return orders;
    }

    /**
     * Returns the first stored field, or "" when the id is absent or its entry has fewer than four
     * fields.
     */
    public String getStoredAccountId(String uid)
    {
        if (prefs != null)
        {
            // ["accountId" ; "accountName" ; "baceCurrency" ; "orderType"]
            String data = prefs.getString(uid, "");
            String[] dataArray = data.split(";");

            if (dataArray.length >= 4)
                return dataArray[0];
        }

        return "";
    }

    /**
     * Returns the live tracker, not a copy.
     */
    public TradeLimitTracker getPointsState() { return points; };

    /**
     * Blank ids are ignored; a removal is committed at once.
     */
    public void removePendingOrder(String uid)
    {
        try
        {
            if (!MarketFormatUtils.hasText(uid))
                return;

            if (prefsEditor != null)
            {
                prefsEditor.remove(uid);
                prefsEditor.commit();
            }
        }
        catch (Exception e)
        {}
    }

    public void removeObserver(PointsObserver myObserver)
    {
        if (observers.contains(myObserver))
            observers.remove(myObserver);
    }
}
