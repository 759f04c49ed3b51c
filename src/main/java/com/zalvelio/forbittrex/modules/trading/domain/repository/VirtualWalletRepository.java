/*
 * Stores a wallet of currency balances and its open and closed orders in a Firebase Realtime
 * Database under virtualWallet/<accountId>, in the children wallet, openOrders and closedOrders.
 * The wallet is one string of CODE/balance entries joined by '#', which getBalances caches in
 * walletData. The balance edits work on that cache and write the whole string back, and getBalance
 * reads only the cache. Order children map a key to a side/market/price/quantity/timestamp string,
 * which the order reads parse into sorted lists. Call getBalances before editing, since an edit on
 * a null cache starts from an empty wallet.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import android.content.Context;

import androidx.core.util.Pair;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CancelOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.GenericBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderHistoryResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.VirtualBalanceResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import rx.Observable;
import rx.Subscriber;
import app.core.AppSettings;

public class VirtualWalletRepository {
    /**
     * Single shared instance, created by the first getInstance call and kept in this static field
     * from then on.
     */
    private static VirtualWalletRepository instance = null;
    /**
     * Context from the first getInstance call; every settings and repository lookup in this class
     * goes through it.
     */
    private Context context = null;
    /**
     * Cached wallet string such as 'BTC/1.5#ETH/2.0'. It is null until getBalances loads it, and
     * null again if the stored node is absent. It becomes '' after clearWallet and is replaced by
     * each balance edit.
     */
    private String walletData;
    /**
     * Root database reference set once by initDatabase; the write and delete methods check it for
     * null before use.
     */
    private DatabaseReference databaseReference;

    /**
     * Formats order timestamps, which are stored in seconds, for the opened and timeStamp fields
     * of order responses; one instance is shared by every parse.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS");

    private VirtualWalletRepository(){
        // Empty constructor
    }

    /**
     * Only the first call stores its context and opens the database reference; later calls return
     * the same instance and ignore their argument.
     */
    public static VirtualWalletRepository getInstance(Context context){
        if(instance==null){
            instance = new VirtualWalletRepository();
            instance.context = context;
            instance.initDatabase();
        }
        return instance;
    }

    /**
     * Receives the snapshot of one read, or null when the read is cancelled or no account ID is
     * set.
     */
    public interface SnapshotCallback{
        void onResult(DataSnapshot snapshot);
    }

    /**
     * Takes the root reference of the database instance at a fixed URL; every path this class uses
     * hangs off its virtualWallet child.
     */
    private void initDatabase(){
        databaseReference = FirebaseDatabase.getInstance("https://virtual-wallet-db.example/").getReference();
    }

    /**
     * Reads the wallet string once. The path is built only after accountID is checked, so a null
     * or empty ID reaches the empty-ID branch.
     */
    private void readWallet(final SnapshotCallback callback){
        String accountID = AppSettings.getInstance(context).getAccountId();

        if(accountID != null && !accountID.isEmpty()) {
            final DatabaseReference reference = databaseReference.child("virtualWallet").child(accountID).child("wallet");

            // keepSynced(true) makes the client keep this location cached and synced locally, so
            // reads can be answered from the local copy.
            reference.keepSynced(true);

            // Exactly one of the two handlers runs, and each passes its result to the callback
            // before detaching the listener.
            reference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    if (callback != null) {
                        callback.onResult(snapshot);
                    }
                    reference.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    if (callback != null) {
                        callback.onResult(null);
                    }

                    reference.removeEventListener(this);
                }
            });
        }else{
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }

    /**
     * Same one-shot read as readWallet, on the openOrders child; the callback gets null when the
     * account ID is null or empty or the read is cancelled.
     */
    private void readOpenOrders(final SnapshotCallback callback){
        String accountID = AppSettings.getInstance(context).getAccountId();

        if(accountID != null && !accountID.isEmpty()) {
            final DatabaseReference reference = databaseReference.child("virtualWallet").child(accountID).child("openOrders");

            reference.keepSynced(true);

            reference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    if (callback != null) {
                        callback.onResult(snapshot);
                    }
                    reference.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    if (callback != null) {
                        callback.onResult(null);
                    }

                    reference.removeEventListener(this);
                }
            });
        }else{
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }

    /**
     * Same one-shot read as readWallet, on the closedOrders child, with the same null cases.
     */
    private void readClosedOrders(final SnapshotCallback callback){
        String accountID = AppSettings.getInstance(context).getAccountId();

        if(accountID != null && !accountID.isEmpty()) {
            final DatabaseReference reference = databaseReference.child("virtualWallet").child(accountID).child("closedOrders");

            reference.keepSynced(true);

            reference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    if (callback != null) {
                        callback.onResult(snapshot);
                    }
                    reference.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    if (callback != null) {
                        callback.onResult(null);
                    }

                    reference.removeEventListener(this);
                }
            });
        }else{
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }

    /**
     * Acts only for a virtual wallet. It empties the cache and writes '' to the wallet node, so a
     * later getBalances yields an empty balance list. Orders are left as they are.
     */
    public void clearWallet(){
        if(!AppSettings.getInstance(context).isVirtualWallet()){
            return;
        }
        walletData = "";
        String accountID = AppSettings.getInstance(context).getAccountId();

        if(databaseReference!=null) {
            databaseReference.child("virtualWallet").child(accountID).child("wallet").setValue(walletData);
        }
    }

    /**
     * Rebuilds the cached string entry by entry and adds balance to the currency that matches,
     * ignoring case. Example: cache 'BTC/1.5#ETH/2.0' and addToBalance('btc', 0.5) give
     * 'btc/2.0#ETH/2.0', because the rebuilt entry takes the code as passed and 1.5 + 0.5 prints
     * as 2.0. A negative balance lowers the entry without removing it, even below zero.
     */
    public void addToBalance(String currencyCode, double balance){

        // This operation can only be used in case of virtual wallet
        if(!AppSettings.getInstance(context).isVirtualWallet()){
            return;
        }

        String newWalletData = "";

        if(walletData!=null && !walletData.equalsIgnoreCase("")){
            // Split each currency
            String[] currencies = walletData.split("#");

            boolean updated = false;
            // i counts the entries already written, so the '#' separator goes only between kept
            // entries.
            int i = 0;

            for (String currency:currencies){
                // Get the currency name and balance
                String[] currencyParts = currency.split("/");

                // Entries without a '/' are dropped from the rewritten string. A matched entry is
                // rebuilt from its first two parts only, while other entries are copied whole.
                if(currencyParts.length>=2) {
                    String currencyName = currencyParts[0];

                    if(i > 0){
                        newWalletData += "#";
                    }

                    // Update the balance if the currency is found
                    if(currencyName.equalsIgnoreCase(currencyCode)){
                        String balanceS = currencyParts[1];

                        // Double.valueOf throws NumberFormatException for an unparsable stored
                        // balance, which ends the whole call before anything is written.
                        Double lastBalanceD = Double.valueOf(balanceS);
                        Double newBalance = (lastBalanceD + balance);

                        currency = currencyCode + "/" + newBalance;
                        updated = true;
                    }

                    newWalletData += currency;

                    i++;
                }
            }

            // Add currency at end
            if(!updated && i>0){
                newWalletData+="#";
                newWalletData+=currencyCode+"/"+balance;
            }
        }else{
            // A null or empty cache yields a single entry with the code upper-cased:
            // addToBalance('eth', 3) writes 'ETH/3.0'.
            newWalletData += currencyCode.toUpperCase()+"/"+balance;
        }

        String accountID = AppSettings.getInstance(context).getAccountId();

        // The whole string replaces the stored wallet. setValue is not awaited, and the cache
        // takes the new string even when no database reference exists.
        if(databaseReference!=null) {
            databaseReference.child("virtualWallet").child(accountID).child("wallet").setValue(newWalletData);
        }

        walletData = newWalletData;
    }

    /**
     * Rebuilds the cached string, subtracting balance from the matching currency and dropping that
     * entry when the result is zero or less. Example: cache 'BTC/1.0#ETH/2.0' and
     * subtractFromBalance('BTC', 1.0) give 0.0 for BTC, so the result is 'ETH/2.0'.
     */
    public void subtractFromBalance(String currencyCode, double balance){

        // This operation can only be used in case of virtual wallet
        if(!AppSettings.getInstance(context).isVirtualWallet()){
            return;
        }

        String newWalletData = "";

        // A currency not in the wallet is left untouched. Subtracting from an empty wallet writes
        // nothing unless the result is positive.
        if(walletData!=null && !walletData.equalsIgnoreCase("")){
            // Split each currency
            String[] currencies = walletData.split("#");

            int i = 0;
            for (String currency:currencies){
                // Get the currency name and balance
                String[] currencyParts = currency.split("/");

                // Malformed entries are dropped, as in addToBalance.
                if(currencyParts.length>=2) {
                    String currencyName = currencyParts[0];

                    if(i > 0){
                        newWalletData += "#";
                    }

                    boolean remove = false;

                    // Update or remove the balance if the currency is found and the value is lower or equals to the current value
                    if(currencyName.equalsIgnoreCase(currencyCode)){
                        String balanceS = currencyParts[1];

                        Double lastBalanceD = Double.valueOf(balanceS);
                        Double newBalance = (lastBalanceD - balance);

                        // A non-positive result removes the entry, so the matched currency is
                        // never left at zero or below.
                        if(newBalance<=0){
                            remove = true;
                        }

                        currency = currencyCode + "/" + newBalance;
                    }

                    // i grows only for kept entries, so dropping the first entry leaves no leading
                    // '#': in the example above ETH is written without a separator.
                    if(!remove){
                        newWalletData += currency;

                        i++;
                    }
                }
            }
        }else{
            // Subtracting a negative amount from an empty wallet stores its magnitude: -2 for
            // 'btc' writes 'BTC/2.0'.
            if(balance < 0){
                newWalletData += currencyCode.toUpperCase()+"/"+(-balance);
            }
        }

        // As in addToBalance, the write is not awaited and the cache takes the new string at once.
        String accountID = AppSettings.getInstance(context).getAccountId();

        if(databaseReference!=null) {
            databaseReference.child("virtualWallet").child(accountID).child("wallet").setValue(newWalletData);
        }

        walletData = newWalletData;
    }

    /**
     * Reads only the cached string, never the database, and returns 0 when nothing is cached or
     * the currency is absent. If a code appears twice, the last entry wins, and an unparsable
     * balance for that code throws NumberFormatException.
     */
    public double getBalance(String currencyCode){

        double walletBalance = 0;

        if(walletData!=null){
            // Split each currency
            String[] currencies = walletData.split("#");

            for (String currency:currencies){
                // Get the currency name and balance
                String[] currencyParts = currency.split("/");

                // Read the balance if the currency is found
                if(currencyParts.length>=2 && currencyParts[0].equalsIgnoreCase(currencyCode)) {
                    String balanceS = currencyParts[1];
                    walletBalance = Double.valueOf(balanceS);
                }
            }
        }

        return walletBalance;
    }

    /**
     * Each subscription reads the wallet node once and emits a single pair before completing. On
     * success the first element holds the parsed items plus settings values and the second is
     * null. On a failed read the first is a fresh VirtualBalanceResponse with nothing set and the
     * second is a new GenericError.
     */
    public Observable getBalances(boolean onlyPositives){
        return Observable.create(new Observable.OnSubscribe<Pair<GenericBalanceResponse, GenericError>>() {
            @Override
            public void call(final Subscriber<? super Pair<GenericBalanceResponse, GenericError>> subscriber) {
                readWallet(new SnapshotCallback() {
                    @Override
                    public void onResult(DataSnapshot snapshot) {
                        GenericBalanceResponse error = new VirtualBalanceResponse();
                        ArrayList<CurrencyBalanceItem> balanceList = new ArrayList<>();

                        GenericError genericError = null;

                        if(snapshot!=null){
                            // The cast expects the node to hold a string; the value is null when
                            // the node does not exist.
                            String data = (String)snapshot.getValue();

                            if(data!=null){
                                // Split each currency
                                String[] currencies = data.split("#");

                                for (String currency:currencies){
                                    // Get the currency name and balance
                                    String[] currencyParts = currency.split("/");

                                    if(currencyParts.length>=2) {
                                        String currencyName = currencyParts[0];
                                        String balanceS = currencyParts[1];

                                        CurrencyBalanceItem balanceItem = new CurrencyBalanceItem();

                                        // Available and balance both get the stored amount, since
                                        // the string keeps only one number per currency.
                                        double balance = Double.valueOf(balanceS);

                                        balanceItem.setCurrency(currencyName);
                                        balanceItem.setAvailable(balance);
                                        balanceItem.setBalance(balance);

                                        // With onlyPositives false, every item is added.
                                        if(!onlyPositives || balance > 0) {
                                            balanceList.add(balanceItem);
                                        }
                                    }
                                }
                            }

                            // Set even when data is null, so an absent wallet node still reports
                            // success with an empty list.
                            error.setBalances(balanceList);
                            error.setWalletTotalCurrency(AppSettings.getInstance(context).getWalletTotalCurrency("EXCHANGE"));
                            error.setFiatSymbol(AppSettings.getInstance(context).getFiatSymbol());

                            // Refreshes the cache that getBalance and the balance edits use; an
                            // absent node sets it back to null.
                            walletData = data;
                        }else{
                            genericError = new GenericError();
                        }

                        Pair<GenericBalanceResponse, GenericError> responsePair = new Pair<>(error, genericError);
                        subscriber.onNext(responsePair);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * Each child of openOrders is keyed by order ID and holds
     * 'side/market/price/quantity/timestamp'. Example: 'TS/eth_usd/250.0/1.5/120' gives a sell
     * order with tradingMarket 'ETH', exchange 'USD', limit 250.0, quantity and remaining 1.5, and
     * creationTS 120.
     */
    public Observable getOpenOrders(){
        return Observable.create(new Observable.OnSubscribe<Pair<ArrayList<OpenOrderResponse>, GenericError>>() {
            @Override
            public void call(final Subscriber<? super Pair<ArrayList<OpenOrderResponse>, GenericError>> subscriber) {
                readOpenOrders(new SnapshotCallback() {
                    @Override
                    public void onResult(DataSnapshot snapshot) {
                        ArrayList<OpenOrderResponse> openOrders = new ArrayList<>();

                        GenericError genericError = null;

                        if(snapshot!=null){
                            Iterable<DataSnapshot> iterable = snapshot.getChildren();

                            if(iterable!=null) {
                                for (DataSnapshot snap : iterable) {
                                    try {
                                        String data = (String) snap.getValue();

                                        if (data != null) {
                                            // Get dataS
                                            String[] dataS = data.split("/");

                                            // Values with fewer than five parts are skipped
                                            // without error; parts after the fifth are ignored.
                                            if(dataS.length>=5){
                                                OpenOrderResponse orderResponse = new OpenOrderResponse();

                                                String uuid = snap.getKey();
                                                String orderSide = dataS[0];
                                                String marketName = dataS[1];
                                                double price = Double.valueOf(dataS[2]);
                                                double quantity = Double.valueOf(dataS[3]);
                                                long timestamp = Long.valueOf(dataS[4]);

                                                String currency = "";
                                                String exchange = "";

                                                // Get the MarketName splitting with "_"
                                                String[] marketSplitted = marketName.split("_");

                                                // A market name without exactly one '_' leaves both
                                                // fields as ''.
                                                if (marketSplitted.length == 2) {
                                                    currency = marketSplitted[0];
                                                    exchange = marketSplitted[1];
                                                }

                                                // Unknown side codes keep the default 'buy'.
                                                String type = "buy";

                                                if (orderSide.equalsIgnoreCase("B") ||
                                                        orderSide.equalsIgnoreCase("TB") ||
                                                        orderSide.equalsIgnoreCase("BS")) {
                                                    type = "buy";
                                                } else if (orderSide.equalsIgnoreCase("S") ||
                                                        orderSide.equalsIgnoreCase("TS") ||
                                                        orderSide.equalsIgnoreCase("SL")) {
                                                    type = "sell";
                                                }

                                                orderResponse.setOrderUuid(uuid);
                                                orderResponse.setQuantity(quantity);
                                                // An open order counts as wholly unfilled, so the
                                                // remaining quantity equals the quantity.
                                                orderResponse.setQuantityRemaining(quantity);
                                                orderResponse.setLimit(price);
                                                orderResponse.setExchange(exchange.toUpperCase());
                                                orderResponse.setTradingMarket(currency.toUpperCase());
                                                orderResponse.setType("Limit");
                                                orderResponse.setOrderType(type);
                                                orderResponse.setCancelInitiated(false);

                                                try{
                                                    // The stored timestamp is in seconds and Date needs
                                                    // milliseconds, so 120 becomes 120000. If this block
                                                    // throws, opened and creationTS stay unset but the
                                                    // order is still added.
                                                    Date openDate = new Date(timestamp*1000);
                                                    String openDateS = dateFormat.format(openDate);
                                                    orderResponse.setOpened(openDateS);
                                                    orderResponse.setCreationTS(timestamp);
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                                orderResponse.setVirtual(true);

                                                openOrders.add(orderResponse);
                                            }
                                        }
                                    }catch (Exception e){
                                        // Skip orders that cannot be parsed
                                    }
                                }

                                Collections.sort(openOrders, new OpenOrderComparator());
                            }
                        }else{
                            // A null snapshot means the read failed or no account ID was set; the
                            // pair then carries an empty list and a GenericError.
                            genericError = new GenericError();
                        }

                        Pair<ArrayList<OpenOrderResponse>, GenericError> responsePair = new Pair<>(openOrders, genericError);
                        subscriber.onNext(responsePair);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * Removes the order node after stripping every 'VIRTUAL_' from the ID, so 'VIRTUAL_abc'
     * becomes 'abc'. The removal is not awaited: a CancelOrderResponse is emitted at once whatever
     * the outcome, or null when no database reference exists. The wallet balance is not touched.
     */
    public Observable cancelOpenOrder(final String orderId){
        return Observable.create(new Observable.OnSubscribe<CancelOrderResponse>() {
            @Override
            public void call(final Subscriber<? super CancelOrderResponse> subscriber) {
                String orderToDelete = orderId.replaceAll("VIRTUAL_", "");

                if(databaseReference!=null) {
                    String accountID = AppSettings.getInstance(context).getAccountId();
                    databaseReference.child("virtualWallet").child(accountID).child("openOrders").child(orderToDelete).removeValue();
                    CancelOrderResponse response = new CancelOrderResponse();

                    subscriber.onNext(response);
                    subscriber.onCompleted();
                }else{
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Parses closedOrders children in the same format as getOpenOrders and emits the same kind of
     * pair. The order counts as fully filled with remaining 0 and commission 0, and price feeds
     * limit, price and pricePerUnit. Exchange and market keep their stored case, and creationTS is
     * set before the formatting step.
     */
    public Observable getClosedOrders(){
        return Observable.create(new Observable.OnSubscribe<Pair<ArrayList<OrderHistoryResponse>, GenericError>>() {
            @Override
            public void call(final Subscriber<? super Pair<ArrayList<OrderHistoryResponse>, GenericError>> subscriber) {
                readClosedOrders(new SnapshotCallback() {
                    @Override
                    public void onResult(DataSnapshot snapshot) {
                        ArrayList<OrderHistoryResponse> closedOrders = new ArrayList<>();

                        GenericError genericError = null;

                        if(snapshot!=null){
                            Iterable<DataSnapshot> iterable = snapshot.getChildren();

                            if(iterable!=null) {
                                for (DataSnapshot snap : iterable) {
                                    try{
                                        String data = (String) snap.getValue();

                                        if (data != null) {
                                            // Get dataS
                                            String[] dataS = data.split("/");

                                            if (dataS.length >= 5) {
                                                OrderHistoryResponse orderResponse = new OrderHistoryResponse();

                                                String uuid = snap.getKey();
                                                String orderSide = dataS[0];
                                                String marketName = dataS[1];
                                                double price = Double.valueOf(dataS[2]);
                                                double quantity = Double.valueOf(dataS[3]);
                                                long timestamp = Long.valueOf(dataS[4]);

                                                String currency = "";
                                                String exchange = "";

                                                // Get the MarketName splitting with "_"
                                                String[] marketSplitted = marketName.split("_");

                                                if (marketSplitted.length == 2) {
                                                    currency = marketSplitted[0];
                                                    exchange = marketSplitted[1];
                                                }

                                                String type = "buy";

                                                if (orderSide.equalsIgnoreCase("B") ||
                                                        orderSide.equalsIgnoreCase("TB") ||
                                                        orderSide.equalsIgnoreCase("BS")) {
                                                    type = "buy";
                                                } else if (orderSide.equalsIgnoreCase("S") ||
                                                        orderSide.equalsIgnoreCase("TS") ||
                                                        orderSide.equalsIgnoreCase("SL")) {
                                                    type = "sell";
                                                }

                                                orderResponse.setOrderUuid(String.valueOf(uuid));
                                                orderResponse.setQuantity(quantity);
                                                orderResponse.setQuantityRemaining(0.0);
                                                orderResponse.setType("Limit");
                                                orderResponse.setLimit(price);
                                                orderResponse.setPrice(price);
                                                orderResponse.setPricePerUnit(price);
                                                orderResponse.setCommission(0.0);

                                                orderResponse.setExchange(exchange);
                                                orderResponse.setTradingMarket(currency);
                                                orderResponse.setOrderType(type);
                                                orderResponse.setCreationTS(timestamp);

                                                try{
                                                    // Seconds become milliseconds as in getOpenOrders; a
                                                    // failure here leaves only timeStamp unset.
                                                    Date openDate = new Date(timestamp*1000);
                                                    String openDateS = dateFormat.format(openDate);
                                                    orderResponse.setTimeStamp(openDateS);
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                                orderResponse.setIsVirtual(true);

                                                closedOrders.add(orderResponse);
                                            }
                                        }
                                    }catch (Exception e){
                                        // Skip orders that cannot be parsed
                                    }
                                }

                                Collections.sort(closedOrders, new OrderHistoryComparator());
                            }
                        }else{
                            // A null snapshot gives an empty list plus a GenericError, as for open
                            // orders.
                            genericError = new GenericError();
                        }

                        Pair<ArrayList<OrderHistoryResponse>, GenericError> responsePair = new Pair<>(closedOrders, genericError);
                        subscriber.onNext(responsePair);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * Strips 'VIRTUAL_' as cancelOpenOrder does and starts removing the closed order without
     * waiting. It emits null once the removal is issued, or a GenericError when no database
     * reference exists, then completes.
     */
    public Observable deleteClosedOrder(final String deleteOrderId){
        return Observable.create(new Observable.OnSubscribe<GenericError>() {
            @Override
            public void call(final Subscriber<? super GenericError> subscriber) {
                String orderToDelete = deleteOrderId.replaceAll("VIRTUAL_", "");
                GenericError error = null;

                if(databaseReference!=null) {
                    String accountID = AppSettings.getInstance(context).getAccountId();
                    databaseReference.child("virtualWallet").child(accountID).child("closedOrders").child(orderToDelete).removeValue();
                }else{
                    error = new GenericError();
                }

                subscriber.onNext(error);
                subscriber.onCompleted();
            }
        });
    }

    /*
     * Sorts by creation timestamp in a descending way: latest first
     */
    public static class OrderHistoryComparator implements Comparator {
        @Override
        public int compare(Object a, Object b) {
            // Raw Comparator: elements that are not OrderHistoryResponse throw ClassCastException
            // here.
            return compareByDate((OrderHistoryResponse) a, (OrderHistoryResponse) b);
        }

        public int compareByDate(OrderHistoryResponse a, OrderHistoryResponse b) {
            // Returns b minus a, so the larger timestamp sorts first. Example: a = 200, b = 100
            // gives -100, placing a before b. The long difference is cast to int.
            return  ((int)(b.getCreationTS() - a.getCreationTS()));
        }
    }


    /*
     * Sorts by creation timestamp in a descending way: latest first
     */
    public static class OpenOrderComparator implements Comparator {
        @Override
        public int compare(Object a, Object b) {
            // Raw Comparator: elements that are not OpenOrderResponse throw ClassCastException
            // here.
            return compareByDate((OpenOrderResponse) a, (OpenOrderResponse) b);
        }

        public int compareByDate(OpenOrderResponse a, OpenOrderResponse b) {
            // Same rule as OrderHistoryComparator.compareByDate, for open orders: a = 80, b = 50
            // gives -30, so a comes first.
            return  ((int)(b.getCreationTS() - a.getCreationTS()));
        }
    }

    /* GET AVAILABLE MARKETS LIST */

    public ArrayList getMarketItems(){

        // A. Wallet markets
        ArrayList<MarketItem> marketItems = new ArrayList<>();

        // Starts from the wallet markets that OrdersRepository returns for 'USD' and 'EXCHANGE'; a
        // null result leaves the list empty.
        ArrayList<MarketItem> walletMarkets = OrdersRepository.getInstance(context)
                .getWalletMarkets("USD", "EXCHANGE");

        if(walletMarkets!=null){
            marketItems.addAll(walletMarkets);
        }

        // B. Add USD to wallets list
        MarketItem marketItemUsd = new MarketItem();
        // USD is appended without a check, so it appears twice if the wallet markets already hold
        // it.
        marketItemUsd.setCurrency("USD");
        marketItems.add(marketItemUsd);

        // C. Add the markets from the settings that are not in the list yet
        ArrayList<String> favMarkets = AppSettings.getInstance(context).getFavoriteMarkets();

        // A favorite is appended only when no item so far has the same code, ignoring case. The
        // inner loop also sees favorites added earlier, so a favorite listed twice is added once.
        for(String currencyCode:favMarkets){
            boolean currencyCodeFound = false;
            for(MarketItem marketItem:marketItems){
                if(marketItem.getCurrency().equalsIgnoreCase(currencyCode)){
                    currencyCodeFound = true;
                    break;
                }
            }
            if(!currencyCodeFound){
                MarketItem marketItem = new MarketItem();
                marketItem.setCurrency(currencyCode);
                marketItems.add(marketItem);
            }
        }

        // D. Add fullName
        for(MarketItem item:marketItems){
            // Every item, including USD and the added favorites, gets its full name from
            // CurrenciesRepository by currency code.
            CurrenciesRepository repository = CurrenciesRepository.getOrCreateInstance(context);
            String name = repository.getCoinName(item.getCurrency());
            item.setFullName(name);
        }

        // The list is new on each call, in the order wallet markets, USD, then missing favorites.
        // The wallet-market items are the objects OrdersRepository returned, so setFullName
        // changes those objects too.
        return marketItems;
    }


}
