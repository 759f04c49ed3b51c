package com.zalvelio.forbittrex.modules.trading.domain.repository;

import android.content.Context;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import app.core.AppSettings;
import app.util.MarketFormatUtils;
import app.util.TradingConstants.LocaleConstants;

public class FirebaseOrderRepository {

    private static FirebaseOrderRepository instance = null;
    private DatabaseReference rootRef;

    private Context context = null;
    private int orderCount = 0;
    private DatabaseReference ordersRef;
    private DatabaseReference userOrdersRef;
    private int syncCount = 0;
    private int removedCount = 0;

    public static FirebaseOrderRepository getInstance() {
        return createInstance(null);
    }

    public static FirebaseOrderRepository createInstance(Context context) {
        if (instance == null) {
            FirebaseOrderRepository firebaseOrderRepository = new FirebaseOrderRepository();
            instance = firebaseOrderRepository;
            firebaseOrderRepository.context = context;
            instance.initFirebase();
        }
        return instance;
    }

    private void initFirebase() {
        this.rootRef = FirebaseDatabase.getInstance("https://order-sync.example/").getReference();
    }

    private boolean isSyncDisabled() {
        return AppSettings.getInstance().isDisabled();
    }

    public interface SnapshotCallback {
        void onSnapshot(DataSnapshot dataSnapshot);
    }

    private void readOrdersSnapshot(final SnapshotCallback callback) {
        String userId = AppSettings.getInstance(this.context).getUserId();
        final DatabaseReference instancesRef = this.rootRef.child("orders").child(userId);
        this.userOrdersRef = instancesRef;
        DatabaseReference databaseReference = this.userOrdersRef;
        if (databaseReference != null) {
            this.ordersRef = databaseReference.child("orders");
            if (userId == null || userId.isEmpty()) {
                SnapshotCallback snapshotCallback = callback;
                if (snapshotCallback != null) {
                    snapshotCallback.onSnapshot(null);
                    return;
                }
                return;
            }
            instancesRef.keepSynced(true);
            instancesRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    FirebaseOrderRepository.this.orderCount = (int) dataSnapshot.child("orders").getChildrenCount();
                    SnapshotCallback snapshotCallback = callback;
                    if (snapshotCallback != null) {
                        snapshotCallback.onSnapshot(dataSnapshot);
                    }
                    instancesRef.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    SnapshotCallback snapshotCallback = callback;
                    if (snapshotCallback != null) {
                        snapshotCallback.onSnapshot(null);
                    }
                    instancesRef.removeEventListener(this);
                }
            });
        } else if (callback != null) {
            callback.onSnapshot(null);
        }
    }

    public void saveOpenOrder(final OpenOrderResponse openOrderResponse) {
        if (!isSyncDisabled()) {
            if (openOrderResponse != null) {
                readOrdersSnapshot(new SnapshotCallback() {
                    @Override
                    public void onSnapshot(DataSnapshot snapshot) {
                        try {
                            if (FirebaseOrderRepository.this.userOrdersRef != null) {
                                String orderUuid = openOrderResponse.getOrderUuid();
                                String userKeyA = AppSettings.getInstance(FirebaseOrderRepository.this.context).getUserKeyA();
                                String userKeyB = AppSettings.getInstance(FirebaseOrderRepository.this.context).getUserKeyB();
                                AppSettings.getInstance(FirebaseOrderRepository.this.context).getDefaultKey();
                                String userKeyC = AppSettings.getInstance(FirebaseOrderRepository.this.context).getUserKeyC();
                                String defaultKey = userKeyC == null || userKeyC.isEmpty() ? AppSettings.getInstance(FirebaseOrderRepository.this.context).getDefaultKey() : userKeyC + "00000000";
                                DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
                                decimalFormat.setRoundingMode(RoundingMode.DOWN);
                                decimalFormat.applyPattern("0.00000000");
                                String marketEncKeyA = new StringBuilder(openOrderResponse.getExchange().toUpperCase()).reverse().toString();
                                if (userKeyA != null) {
                                    userKeyA = MarketFormatUtils.encryptRotatedTen(userKeyA, MarketFormatUtils.md5Hex(marketEncKeyA).substring(16));
                                }
                                if (userKeyB != null) {
                                    userKeyB = MarketFormatUtils.encryptRotatedEight(userKeyB, MarketFormatUtils.md5Hex(marketEncKeyA).substring(16));
                                }
                                if (!(defaultKey == null || defaultKey.isEmpty())) {
                                    defaultKey = MarketFormatUtils.encryptRotatedEight(defaultKey, MarketFormatUtils.md5Hex(marketEncKeyA).substring(16));
                                }
                                FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("tradingMarket").setValue(openOrderResponse.getTradingMarket());
                                FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("market").setValue(openOrderResponse.getExchange());
                                FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("symbol").setValue(openOrderResponse.getSymbol());
                                String subaccount = AppSettings.getInstance(FirebaseOrderRepository.this.context).getSubaccount();
                                if (!(subaccount == null || subaccount.isEmpty())) {
                                    FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("subaccount").setValue(subaccount);
                                }
                                FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("k5").setValue(userKeyA);
                                FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("k6").setValue(userKeyB);
                                if (defaultKey != null && !defaultKey.isEmpty()) {
                                    FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("ph").setValue(defaultKey);
                                }
                                FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("creationDate").setValue(Long.valueOf(System.currentTimeMillis() / 1000));
                                String msgToken = AppSettings.getInstance(FirebaseOrderRepository.this.context).getNotifToken();
                                if (msgToken != null && !msgToken.isEmpty()) {
                                    FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("notifToken").setValue(msgToken);
                                }
                                String multiNotifToken = AppSettings.getInstance(FirebaseOrderRepository.this.context).getMultiNotifToken();
                                if (multiNotifToken != null && !multiNotifToken.isEmpty()) {
                                    FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("multiNotifToken").setValue(multiNotifToken);
                                }
                                double limit = openOrderResponse.getLimit();
                                double price = limit == 0.0d ? openOrderResponse.getStopPrice() : limit;
                                FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("price").setValue(Double.valueOf(price));
                                FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("amount").setValue(Double.valueOf(openOrderResponse.getQuantity()));
                                FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("type").setValue(openOrderResponse.getOrderType() != null ? openOrderResponse.getOrderType().toLowerCase() : "");
                                String tradingMode = openOrderResponse.getTradingMode();
                                if (tradingMode != null) {
                                    FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("tradingMode").setValue(tradingMode);
                                }
                                FirebaseOrderRepository.this.orderCount++;
                                FirebaseUpdatesRepository.getInstance(FirebaseOrderRepository.this.context).setOrdersFlag();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }
    }

    public void saveOrder(final String tradingMarket, final String market, final String symbol, final String price, final String amount, final String type, final String orderKey, final String tradingMode) {
        if (!isSyncDisabled()) {
            readOrdersSnapshot(new SnapshotCallback() {
                @Override
                public void onSnapshot(DataSnapshot snapshot) {
                    try {
                        if (FirebaseOrderRepository.this.userOrdersRef != null) {
                            String orderUuid = orderKey;
                            String userKeyA = AppSettings.getInstance(FirebaseOrderRepository.this.context).getUserKeyA();
                            String userKeyB = AppSettings.getInstance(FirebaseOrderRepository.this.context).getUserKeyB();
                            String userKeyC = AppSettings.getInstance(FirebaseOrderRepository.this.context).getUserKeyC();
                            String defaultKey = userKeyC == null || userKeyC.isEmpty() ? AppSettings.getInstance(FirebaseOrderRepository.this.context).getDefaultKey() : userKeyC + "00000000";
                            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
                            decimalFormat.setRoundingMode(RoundingMode.DOWN);
                            decimalFormat.applyPattern("0.00000000");
                            String marketEncKeyA = new StringBuilder(market.toUpperCase()).reverse().toString();
                            if (userKeyA != null) {
                                userKeyA = MarketFormatUtils.encryptRotatedTen(userKeyA, MarketFormatUtils.md5Hex(marketEncKeyA).substring(16));
                            }
                            if (userKeyB != null) {
                                userKeyB = MarketFormatUtils.encryptRotatedEight(userKeyB, MarketFormatUtils.md5Hex(marketEncKeyA).substring(16));
                            }
                            if (!(defaultKey == null || defaultKey.isEmpty())) {
                                defaultKey = MarketFormatUtils.encryptRotatedEight(defaultKey, MarketFormatUtils.md5Hex(marketEncKeyA).substring(16));
                            }
                            FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("tradingMarket").setValue(tradingMarket);
                            FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("market").setValue(market);
                            FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("symbol").setValue(symbol);
                            String subaccount = AppSettings.getInstance(FirebaseOrderRepository.this.context).getSubaccount();
                            if (!(subaccount == null || subaccount.isEmpty())) {
                                FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("subaccount").setValue(subaccount);
                            }
                            FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("k5").setValue(userKeyA);
                            FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("k6").setValue(userKeyB);
                            if (defaultKey != null && !defaultKey.isEmpty()) {
                                FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("ph").setValue(defaultKey);
                            }
                            FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("creationDate").setValue(Long.valueOf(System.currentTimeMillis() / 1000));
                            String msgToken = AppSettings.getInstance(FirebaseOrderRepository.this.context).getNotifToken();
                            if (msgToken != null && !msgToken.isEmpty()) {
                                FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("notifToken").setValue(msgToken);
                            }
                            String multiNotifToken = AppSettings.getInstance(FirebaseOrderRepository.this.context).getMultiNotifToken();
                            if (multiNotifToken != null && !multiNotifToken.isEmpty()) {
                                FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("multiNotifToken").setValue(multiNotifToken);
                            }
                            FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("price").setValue(price);
                            FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("amount").setValue(amount);
                            FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("type").setValue(type);
                            FirebaseOrderRepository.this.ordersRef.child(orderUuid).child("tradingMode").setValue(tradingMode);
                            FirebaseOrderRepository.this.orderCount++;
                            FirebaseUpdatesRepository.getInstance(FirebaseOrderRepository.this.context).setOrdersFlag();
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    public void clearOrders() {
        if (!isSyncDisabled() && this.ordersRef != null) {
            this.ordersRef.removeValue();
            FirebaseUpdatesRepository.getInstance(this.context).setOrdersFlag();
            this.orderCount = 0;
        }
    }

    public void removeOrder(String order_key) {
        if (!isSyncDisabled() && this.ordersRef != null) {
            DatabaseReference orderRef = this.ordersRef.child(order_key);
            if (orderRef != null) {
                orderRef.removeValue();
                FirebaseUpdatesRepository.getInstance(this.context).setOrdersFlag();
                this.orderCount--;
            }
        }
    }

    public int getOrderCountValue() {
        return this.orderCount;
    }

    public interface OrderKeysCallback {
        void onKeysListed(ArrayList<String> arrayList, GenericError genericError);
    }

    public void listOrderKeys(final OrderKeysCallback callback) {
        final ArrayList keys = new ArrayList();
        if (this.rootRef != null) {
            readOrdersSnapshot(new SnapshotCallback() {
                @Override
                public void onSnapshot(DataSnapshot snapshot) {
                    Iterable<DataSnapshot> orders;
                    GenericError genericError = null;
                    if (snapshot != null) {
                        orders = snapshot.child("orders").getChildren();
                        if (orders != null) {
                            for (DataSnapshot order : orders) {
                                try {
                                    keys.add(order.getKey());
                                } catch (Exception e) {
                                }
                            }
                        }
                    } else {
                        genericError = new GenericError();
                    }
                    if (callback != null) {
                        callback.onKeysListed(keys, genericError);
                    }
                }
            });
        } else if (callback != null) {
            callback.onKeysListed(keys, null);
        }
    }

    public void setEnabled(final boolean enabled) {
        readOrdersSnapshot(new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot snapshot) {
                try {
                    if (FirebaseOrderRepository.this.userOrdersRef != null) {
                        String enabledValue = !enabled ? "false" : "true";
                        FirebaseOrderRepository.this.userOrdersRef.child("enabled").setValue(enabledValue);
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
