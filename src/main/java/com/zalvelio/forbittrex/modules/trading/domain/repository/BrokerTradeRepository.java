/*
 * Coordinates broker trading across a master account (index 0) and its sub-accounts, and mirrors
 * per-user broker data in Firebase Realtime Database. A single lazily created instance holds the
 * application context, an in-memory map of broker items and a truncating number format.
 * Multi-account actions first build one result row per account and emit them. They then run each
 * account's work in list order through executeTrades, with sub-accounts delayed and stopped once
 * the master fails. Most public methods return cold RxJava Observables whose work starts only on
 * subscription, and the Firebase helpers write under users/<uid> only while AppSettings reports a
 * login.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import android.content.Context;

import androidx.core.util.Pair;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoAccountItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerPrepareSubAccountResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerPrepareSubAccountsResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeAccountResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeMasterConfig;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradePartialResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CancelOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;

import app.core.AppSettings;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;
import app.util.TradingConstants.BrokerAction;
import app.util.TradingConstants.TaskState;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Instances come only from getInstance because the constructor is private, and most methods call
 * context directly, so the first getInstance call needs a usable context.
 */
public class BrokerTradeRepository {
    private BrokerInfoItem selectedBroker;
    /**
     * Shared instance, created by the first getInstance call and never reset in this class.
     */
    private static BrokerTradeRepository instance;
    /**
     * Maps API key ids to BrokerInfoItem. mergeItem stores and updates entries under the full key
     * id, while findItem looks entries up by the last seven characters of the id it is given.
     */
    private HashMap brokerItems;
    private HashMap orderCache;
    /**
     * Context of the first getInstance caller, used for string resources and for the AppSettings
     * and OrdersRepository lookups.
     */
    private Context context = null;
    /**
     * Built from the locale constant in TradingConstants rather than the device default, and only
     * given its rounding and pattern in init, so it is configured once getInstance has run.
     */
    DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

    /**
     * Leaves context null and both maps unset; getInstance fills them in straight after
     * construction.
     */
    private BrokerTradeRepository() {
    }

    /**
     * Index 0 gives the master label alone, and any other index appends the number to the sub
     * label, so index 3 yields the sub string followed by 3.
     */
    private String accountLabel(int accountIndex) {
        return accountIndex == 0 ? context.getString(R.string.master) : context.getString(R.string.sub) + accountIndex;
    }

    /**
     * Only the first caller's context is stored and init runs only once; later calls return the
     * same object and ignore their context argument.
     */
    public static BrokerTradeRepository getInstance(Context context) {
        if (instance == null) {
            instance = new BrokerTradeRepository();
            instance.context = context;
            instance.init();
        }
        return instance;
    }

    // Accessors the subscribers and callbacks of this package use to reach the private members.
    static Context getContext(BrokerTradeRepository repository) {
        return repository.context;
    }

    static String getAccountLabel(BrokerTradeRepository repository, int accountIndex) {
        return repository.accountLabel(accountIndex);
    }

    static boolean isFuturesType(BrokerTradeRepository repository, String market) {
        return repository.isFuturesMarket(market);
    }

    static boolean isEligibleFor(BrokerTradeRepository repository, String market) {
        return repository.isEligible(market);
    }

    static Observable executeTradesFor(BrokerTradeRepository repository, BrokerAction tradeOrderType, String activateOrder, String buyOrderId, String atOrderLinkId, double baseOrderId, double argDerivativeType, boolean marginModeLinked, String baseOrderStatus, String descMarginType, HashMap hashMap, String orderLinkId, boolean conditional, ClosePositionRequest closePositionRequest, ArrayList<BrokerTradeAccountResult> accountResults, BrokerTradeResult tradeResult) {
        return repository.executeTrades(tradeOrderType, activateOrder, buyOrderId, atOrderLinkId, baseOrderId, argDerivativeType, marginModeLinked, baseOrderStatus, descMarginType, hashMap, orderLinkId, conditional, closePositionRequest, accountResults, tradeResult);
    }

    /**
     * Forwards to the private overload with the parameters in the same order.
     */
    static Observable closePositionFor(BrokerTradeRepository repository, ClosePositionRequest closePositionRequest, String apiKey, String apiSecret, String passphrase, String accountId, int accountIndex) {
        return repository.closePositionFor(closePositionRequest, apiKey, apiSecret, passphrase, accountId, accountIndex);
    }

    /**
     * Both maps start empty. The formatter truncates toward zero, uses no grouping and keeps up to
     * ten fraction digits with trailing zeros dropped, so 1234.56789012345 becomes 1234.5678901234
     * and 2.50 becomes 2.5.
     */
    private void init() {
        brokerItems = new HashMap();
        orderCache = new HashMap();
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        decimalFormat.applyPattern("########.##########");
    }

    /**
     * Case-insensitive match on exactly FUTURES and FUT_COIN_M; null and every other market type,
     * FUT_USDC included, count as not futures here.
     */
    private boolean isFuturesMarket(String market) {
        return market != null && (market.equalsIgnoreCase("FUTURES") || market.equalsIgnoreCase("FUT_COIN_M"));
    }

    /**
     * Reads users/<uid> once and hands the snapshot to the callback, or null when uid is null or
     * empty or the read is cancelled. The listener detaches itself after its single delivery, and
     * a null callback is tolerated, in which case the read still happens but nothing is reported.
     */
    private void fetchUserSnapshot(String uid, final SnapshotCallback snapshotCallback) {
        if (uid != null && !uid.isEmpty()) {
            final DatabaseReference reference = FirebaseDatabase.getInstance("https://broker-database.example/").getReference().child("users").child(uid);
            // keepSynced(true) tells the Firebase client to keep this node mirrored locally, so
            // later single reads can be answered from the local copy.
            reference.keepSynced(true);
            reference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError databaseError) {
                    if (snapshotCallback != null) {
                        snapshotCallback.onSnapshot(null);
                    }
                    reference.removeEventListener(this);
                }

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    if (snapshotCallback != null) {
                        snapshotCallback.onSnapshot(dataSnapshot);
                    }
                    reference.removeEventListener(this);
                }
            });
        } else if (snapshotCallback != null) {
            snapshotCallback.onSnapshot(null);
        }
    }

    /**
     * Cold Observable: PrepareSubAccountOnSubscribe is built now, but its work begins only when
     * the concat in prepareSubAccounts subscribes to it.
     */
    private Observable tradeSubAccount(int accountIndex, BrokerTradeMasterConfig config) {
        return Observable.create(new PrepareSubAccountOnSubscribe(this, config, accountIndex));
    }

    /**
     * executeTrades fills these parameters positionally from its own arguments, so category
     * receives activateOrder, symbol buyOrderId, marginMode atOrderLinkId, price baseOrderId,
     * quantity argDerivativeType and so on. TradeOnSubscribe2 takes the row and aggregate results
     * first and the order fields after them.
     */
    private Observable buyTrade(final String category, final String symbol, final String marginMode, final double price, final double quantity, final boolean orderIsX, final String positionIdx, final String tag, final HashMap orderMap, final BrokerTradeAccountResult orderState, final BrokerTradeResult currentTrade) {
        return Observable.create(new TradeOnSubscribe2(this, orderState, currentTrade, marginMode, category, symbol, price, quantity, orderIsX, positionIdx, tag, orderMap));
    }

    /**
     * Same argument layout as buyTrade but built on AccountTradeOnSubscribe, so a change to the
     * positional slots in executeTrades affects both.
     */
    private Observable sellTrade(final String category, final String symbol, final String marginMode, final double price, final double quantity, final boolean orderIsX, final String positionIdx, final String tag, final HashMap orderMap, final BrokerTradeAccountResult orderState, final BrokerTradeResult currentTrade) {
        return Observable.create(new AccountTradeOnSubscribe(this, orderState, currentTrade, marginMode, category, symbol, price, quantity, orderIsX, positionIdx, tag, orderMap));
    }

    /**
     * A null market or no stored master account gives false. A master with broker access allowed
     * passes for any market; otherwise FUTURES and FUT_COIN_M need futures enabled and every other
     * market needs spot enabled. Example: with access not allowed, spot on and futures off,
     * EXCHANGE passes and FUTURES fails.
     */
    private boolean isEligible(String market) {
        if (market != null) {
            BrokerInfoAccountItem masterAccount = AppSettings.getInstance(this.context).getBrokerMasterAccount();
            if (masterAccount == null) {
                return false;
            }
            return masterAccount.isBrokerAllowed() || (!(market.equalsIgnoreCase("FUTURES") || market.equalsIgnoreCase("FUT_COIN_M")) ? masterAccount.isSpotEnabled() : masterAccount.isFuturesEnabled());
        }
        return false;
    }

    /**
     * Emits a single BrokerPrepareSubAccountsResult carrying the config, then completes. Outside
     * the FUTURES and FUT_COIN_M trading modes it emits at once. Otherwise it prepares every
     * sub-account of that mode one after another and stops at the first failure, copying that
     * failure's error into the aggregate.
     */
    public Observable prepareSubAccounts(final BrokerTradeMasterConfig config) {
        return Observable.create(new Observable.OnSubscribe<BrokerPrepareSubAccountsResult>() {
            @Override
            public void call(final Subscriber<? super BrokerPrepareSubAccountsResult> subscriber) {
                final BrokerPrepareSubAccountsResult brokerPrepareSubAccountsResult = new BrokerPrepareSubAccountsResult();
                brokerPrepareSubAccountsResult.setBrokerTradeMasterConfig(config);
                // getTradingMode is dereferenced directly, so the config needs a mode set before
                // subscription.
                String currentTradingNetworkMode = config.getTradingMode();
                if (currentTradingNetworkMode.equalsIgnoreCase("FUTURES") || currentTradingNetworkMode.equalsIgnoreCase("FUT_COIN_M")) {
                    // Only sub-accounts that AppSettings lists for the current mode are prepared.
                    ArrayList<BrokerInfoAccountItem> accountsToConfig = AppSettings.getInstance(BrokerTradeRepository.this.context).getBrokerSubAccounts(currentTradingNetworkMode);
                    final CompositeSubscription subscriptions = new CompositeSubscription();
                    List<Observable<BrokerPrepareSubAccountResult>> orderObservables = new ArrayList<>();
                    // One cold Observable per sub-account, in the order AppSettings returns them;
                    // none of them runs until concat subscribes.
                    Iterator it = accountsToConfig.iterator();
                    while (it.hasNext()) {
                        BrokerInfoAccountItem item = (BrokerInfoAccountItem) it.next();
                        orderObservables.add(BrokerTradeRepository.this.tradeSubAccount(item.getAccountIndex(), config));
                    }
                    // concat subscribes to the next sub-account only after the previous one
                    // completes, so preparation is strictly sequential. Subscribing on io and
                    // observing on the main thread puts the callbacks below on the main thread,
                    // and an empty sub-account list completes at once and reports success.
                    subscriptions.add(Observable.concat(Observable.from(orderObservables)).onBackpressureBuffer().doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BrokerPrepareSubAccountResult>() {
                        // Reached only when every sub-account emitted without error, so the
                        // aggregate goes out with no error set.
                        @Override
                        public void onCompleted() {
                            subscriber.onNext(brokerPrepareSubAccountsResult);
                            subscriber.onCompleted();
                        }

                        // A thrown failure is reported as a value holding an empty GenericError
                        // rather than forwarded as onError, so the caller always sees a value
                        // followed by completion.
                        @Override
                        public void onError(Throwable th) {
                            brokerPrepareSubAccountsResult.setGenericError(new GenericError());
                            subscriber.onNext(brokerPrepareSubAccountsResult);
                            subscriber.onCompleted();
                            subscriptions.unsubscribe();
                        }

                        // Successful items are ignored. The first null or failing item ends the
                        // whole run, and unsubscribing keeps the remaining sub-accounts from being
                        // subscribed. A null item gets a fresh GenericError because there is no
                        // error to copy.
                        @Override
                        public void onNext(BrokerPrepareSubAccountResult brokerPrepareSubaccountResult) {
                            if (brokerPrepareSubaccountResult == null || brokerPrepareSubaccountResult.hasGenericError()) {
                                brokerPrepareSubAccountsResult.setGenericError(brokerPrepareSubaccountResult != null ? brokerPrepareSubaccountResult.getGenericError() : new GenericError());
                                subscriber.onNext(brokerPrepareSubAccountsResult);
                                subscriber.onCompleted();
                                subscriptions.unsubscribe();
                            }
                        }
                    }));
                    // Returning here keeps the immediate emission below for non-futures modes
                    // only.
                    return;
                }
                subscriber.onNext(brokerPrepareSubAccountsResult);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Cold Observable over MasterTradeOnSubscribe. Its constructor takes quantity and price first,
     * then symbol, baseCoin, coin2, orderType, the sell flag and the map, so the arguments are not
     * in this method's order.
     */
    public Observable placeMarketOrder(String symbol, String baseCoin, double quantity, double price, boolean resultCurrencyWiseSell, String orderType, String coin2, HashMap hashMap) {
        return Observable.create(new MasterTradeOnSubscribe(this, quantity, price, symbol, baseCoin, coin2, orderType, resultCurrencyWiseSell, hashMap));
    }

    /**
     * Same reordering as placeMarketOrder, with PrepareTradeOnSubscribe and orderBase in place of
     * baseCoin.
     */
    public Observable placeLimitOrder(String symbol, String orderBase, double quantity, double price, boolean resultCurrencyWiseSell, String orderType, String coin2, HashMap hashMap) {
        return Observable.create(new PrepareTradeOnSubscribe(this, quantity, price, symbol, orderBase, coin2, orderType, resultCurrencyWiseSell, hashMap));
    }

    /**
     * Makes no request: each subscriber receives one empty CurrencyBalanceResponse paired with a
     * null error, then completion. That matches the success shape, a response with no error, that
     * fetchAvailableAmount tests for.
     */
    public Observable fetchBalance() {
        return Observable.create(new Observable.OnSubscribe<Pair<CurrencyBalanceResponse, GenericError>>() {
            @Override
            public void call(Subscriber<? super Pair<CurrencyBalanceResponse, GenericError>> subscriber) {
                CurrencyBalanceResponse emptyBalance = new CurrencyBalanceResponse();
                subscriber.onNext(new Pair<CurrencyBalanceResponse, GenericError>(emptyBalance, null));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Wraps TradeOnSubscribe, whose constructor order is orderBase, coin, type, market, newOthers,
     * quantity, price, orderType, total, which differs from this method's order, so both need
     * checking when a parameter is added.
     */
    public Observable placeTradeOrder(final String orderBase, final String coin, final double quantity, final double price, final double total, final String market, final String type, final boolean newOthers, final String orderType) {
        return Observable.create(new TradeOnSubscribe(this, orderBase, coin, type, market, newOthers, quantity, price, orderType, total));
    }

    /**
     * Reads users/<uid>/alias once. The callback gets null for a missing uid, a cancelled read or
     * an absent alias child, and a null aliasCallback is tolerated.
     */
    public void fetchAlias(String uid, final AliasCallback aliasCallback) {
        fetchUserSnapshot(uid, new SnapshotCallback() {
            @Override
            public void onSnapshot(DataSnapshot dataSnapshot) {
                String alias = dataSnapshot != null ? dataSnapshot.child("alias").getValue(String.class) : null;
                if (aliasCallback != null) {
                    aliasCallback.onAlias(alias);
                }
            }
        });
    }

    /**
     * Writes users/<uid>/alias for the logged-in user and does nothing while logged out. A null
     * alias passed to setValue removes the child in Firebase.
     */
    public void setAlias(String alias) {
        if (AppSettings.getInstance(this.context).isLoggedIn()) {
            String userUid = AppSettings.getInstance(this.context).getUserUid();
            FirebaseDatabase.getInstance("https://broker-database.example/").getReference().child("users").child(userUid).child("alias").setValue(alias);
        }
    }

    /**
     * Index 0 targets the user node itself and any other index targets users/<uid>/sub/<index>, so
     * for index 2 the flag lands at users/<uid>/sub/2/disabled. Nothing is written while logged
     * out.
     */
    public void setSubDisabled(int accountIndex, boolean disabled) {
        if (AppSettings.getInstance(this.context).isLoggedIn()) {
            String userUid = AppSettings.getInstance(this.context).getUserUid();
            String item = String.valueOf(accountIndex);
            DatabaseReference accountRef = accountIndex == 0
                    ? FirebaseDatabase.getInstance("https://broker-database.example/").getReference().child("users").child(userUid)
                    : FirebaseDatabase.getInstance("https://broker-database.example/").getReference().child("users").child(userUid).child("sub").child(item);
            accountRef.child("disabled").setValue(Boolean.valueOf(disabled));
        }
    }

    /** The broker account whose keys were checked last. */
    public void setSelectedBroker(BrokerInfoItem brokerItem) {
        this.selectedBroker = brokerItem;
    }

    /**
     * Publishes one account's key id and permissions under the same per-index path that
     * setSubDisabled uses. It then rewrites the user-level masterAllowed, numSubsAllowed and alias
     * from AppSettings. Each value is a separate setValue call, so the writes are not applied as
     * one atomic update.
     */
    public void pushBrokerItem(BrokerInfoItem brokerItem) {
        if (AppSettings.getInstance(this.context).isLoggedIn()) {
            String userUid = AppSettings.getInstance(this.context).getUserUid();
            int accountIndex = brokerItem.getAccountIndex();
            String item = String.valueOf(accountIndex);
            DatabaseReference accountRef = accountIndex == 0
                    ? FirebaseDatabase.getInstance("https://broker-database.example/").getReference().child("users").child(userUid)
                    : FirebaseDatabase.getInstance("https://broker-database.example/").getReference().child("users").child(userUid).child("sub").child(item);
            accountRef.child("key").setValue(brokerItem.getApiKeyId());
            // Permissions are spot and futures joined with a pipe: both enabled gives
            // "spot|futures", only futures gives "futures", and neither gives an empty string.
            String permissions = "";
            if (brokerItem.isSpotEnabled()) {
                permissions = "".concat("spot");
            }
            if (brokerItem.isFuturesEnabled()) {
                if (!permissions.isEmpty()) {
                    permissions = permissions.concat("|");
                }
                permissions = permissions.concat("futures");
            }
            accountRef.child("permissions").setValue(permissions);
            boolean masterAllowed = AppSettings.getInstance(this.context).isBrokerMasterAllowed();
            FirebaseDatabase.getInstance("https://broker-database.example/").getReference().child("users").child(userUid).child("masterAllowed").setValue(Boolean.valueOf(masterAllowed));
            int numSubs = AppSettings.getInstance(this.context).getBrokerNumSubsAllowed();
            FirebaseDatabase.getInstance("https://broker-database.example/").getReference().child("users").child(userUid).child("numSubsAllowed").setValue(Integer.valueOf(numSubs));
            // The alias written is always account 0's, whichever account index was pushed, and
            // setAlias repeats the login check.
            String alias = AppSettings.getInstance(this.context).getBrokerAccountAlias(0);
            setAlias(alias);
        }
    }

    /**
     * Reads users/<uid>/numTrades once and writes the value plus one back. A missing or
     * non-integer value makes getValue return null or throw, which the catch turns into 0, so the
     * first write stores 1. A cancelled read or a logged-out user leaves the count unchanged.
     */
    public void incrementTradeCount() {
        if (AppSettings.getInstance(this.context).isLoggedIn()) {
            final String userUid = AppSettings.getInstance(this.context).getUserUid();
            fetchUserSnapshot(userUid, new SnapshotCallback() {
                @Override
                public void onSnapshot(DataSnapshot snapshot) {
                    if (snapshot == null) {
                        return;
                    }
                    int numTrades = 0;
                    if (snapshot.child("numTrades") != null) {
                        try {
                            numTrades = snapshot.child("numTrades").getValue(Integer.class).intValue();
                        } catch (Exception e) {
                            numTrades = 0;
                        }
                    }
                    FirebaseDatabase.getInstance("https://broker-database.example/").getReference().child("users").child(userUid).child("numTrades").setValue(Integer.valueOf(numTrades + 1));
                }
            });
        }
    }

    /**
     * A null item or a null or empty market type is ignored. The first item seen for a key id is
     * stored as is, and no flag is applied to it. Later items for the same id only update the
     * stored entry: EXCHANGE copies the spot flag, FUTURES or FUT_USDC copies the futures flag,
     * and other types change nothing. A key that is present with a null value stops the merge.
     */
    public void mergeItem(BrokerInfoItem brokerItem, String brokerMarketType) {
        if (brokerItem != null && brokerMarketType != null && !brokerMarketType.isEmpty()) {
            BrokerInfoItem item;
            String keyId = brokerItem.getApiKeyId();
            if (this.brokerItems.containsKey(keyId)) {
                item = (BrokerInfoItem) this.brokerItems.get(keyId);
                if (item == null) {
                    return;
                }
            } else {
                this.brokerItems.put(keyId, brokerItem);
                return;
            }
            if (brokerMarketType.equalsIgnoreCase("EXCHANGE")) {
                item.setSpotEnabled(brokerItem.isSpotEnabled());
            } else if (brokerMarketType.equalsIgnoreCase("FUTURES") || brokerMarketType.equalsIgnoreCase("FUT_USDC")) {
                item.setFuturesEnabled(brokerItem.isFuturesEnabled());
            }
        }
    }

    /**
     * A null key or one shorter than eight characters returns null without a lookup. For
     * "ABCDEFGHIJ" the lookup key is "DEFGHIJ", and a miss also returns null.
     */
    public BrokerInfoItem findItem(String keyId) {
        BrokerInfoItem brokerItem = null;
        if (keyId != null && keyId.length() > 7) {
            // Items are stored under the last 7 characters of the key id
            String key = keyId.substring(keyId.length() - 7);
            brokerItem = (BrokerInfoItem) this.brokerItems.get(key);
        }
        return brokerItem;
    }

    /**
     * Only the request and the two result objects reach AccountClosePositionOnSubscribe;
     * newOthers, positionPrice and resultCurrencyWiseSell are not passed on.
     */
    private Observable closeTrade(final ClosePositionRequest closePositionRequest, final double newOthers, final double positionPrice, final String resultCurrencyWiseSell, final BrokerTradeAccountResult accountResult, final BrokerTradeResult result) {
        return Observable.create(new AccountClosePositionOnSubscribe(this, accountResult, result, closePositionRequest));
    }

    /**
     * Emits one BrokerTradePartialResult tagged "Available Amount" that holds either the available
     * balance or a GenericError. A positive cached value for cacheKey and the account index
     * short-circuits the request. Otherwise spot and futures markets each query OrdersRepository
     * with an asset pair chosen for that market.
     */
    public Observable fetchAvailableAmount(final String baseAsset, final String quoteAsset, final String market, final String orderType, final String apiKey, final String apiSecret, final String passphrase, final String subAccountId, final int accountIndex, final boolean inverted, final String cacheKey) {
        return Observable.create(new Observable.OnSubscribe<BrokerTradePartialResult>() {
            @Override
            public void call(final Subscriber<? super BrokerTradePartialResult> subscriber) {
                // A cached string that is null, unparsable, zero or negative leaves cachedAmount
                // at 0 and falls through to a live request, while "12.5" is returned at once as
                // 12.5.
                if (cacheKey != null && !cacheKey.isEmpty()) {
                    String cachedBalance = AppSettings.getInstance(BrokerTradeRepository.this.context).getCachedAvailableAmount(cacheKey, accountIndex);
                    double cachedAmount = 0.0d;
                    try {
                        cachedAmount = Double.valueOf(cachedBalance).doubleValue();
                    } catch (Exception e) {
                    }
                    if (cachedAmount > 0.0d) {
                        BrokerTradePartialResult partialResult = new BrokerTradePartialResult();
                        partialResult.setPartialTradeId("Available Amount");
                        partialResult.setTradeAvailableAmount(cachedAmount);
                        subscriber.onNext(partialResult);
                        subscriber.onCompleted();
                        return;
                    }
                }
                // For spot markets, inverted picks the balance asset. With base BTC and quote
                // USDT, inverted false passes USDT as symbol and BTC as baseCurrency, and inverted
                // true swaps them.
                if (!market.equalsIgnoreCase("FUTURES") && !market.equalsIgnoreCase("FUT_COIN_M")) {
                    String symbol = inverted ? baseAsset : quoteAsset;
                    String baseCurrency = inverted ? quoteAsset : baseAsset;
                    OrdersRepository.getInstance(BrokerTradeRepository.this.context).requestCurrencyBalanceWithParams(symbol, baseCurrency, market, apiKey, apiSecret, passphrase, subAccountId, accountIndex).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Pair<CurrencyBalanceResponse, GenericError>>() {
                        @Override
                        public void onCompleted() {
                            subscriber.onCompleted();
                        }

                        // A thrown request error yields a result with an empty GenericError,
                        // without the localized balance message that onNext uses.
                        @Override
                        public void onError(Throwable th) {
                            GenericError genericError = new GenericError();
                            BrokerTradePartialResult errorResult = new BrokerTradePartialResult();
                            errorResult.setPartialTradeId("Available Amount");
                            errorResult.setGenericError(genericError);
                            subscriber.onNext(errorResult);
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onNext(Pair<CurrencyBalanceResponse, GenericError> currencyBalanceResponseGenericErrorPair) {
                            BrokerTradePartialResult result = new BrokerTradePartialResult();
                            result.setPartialTradeId("Available Amount");
                            // Success needs a non-null pair holding a response and no error.
                            // Anything else, including a response paired with an error, becomes
                            // the localized balance error.
                            if (currencyBalanceResponseGenericErrorPair != null && currencyBalanceResponseGenericErrorPair.first != null && currencyBalanceResponseGenericErrorPair.second == null) {
                                result.setTradeAvailableAmount(currencyBalanceResponseGenericErrorPair.first.getAvailable());
                            } else {
                                GenericError genericError = new GenericError();
                                genericError.setErrorMessage(BrokerTradeRepository.this.context.getString(R.string.error_getting_account_balance));
                                result.setGenericError(genericError);
                            }
                            subscriber.onNext(result);
                            subscriber.onCompleted();
                        }
                    });
                    return;
                }
                // Futures start with base as the balance asset and quote as its pair. FUT_COIN_M
                // always swaps them, and FUTURES swaps them only when the exchange info marks the
                // pair as inverse perpetual or inverse futures; if no exchange info is found, the
                // default order stays.
                String orderBase = baseAsset;
                String baseCurrency = quoteAsset;
                if (market.equalsIgnoreCase("FUT_COIN_M")) {
                    orderBase = quoteAsset;
                    baseCurrency = baseAsset;
                } else {
                    ExchangeInfoItem exchangeInfoItem = OrdersRepository.getInstance(BrokerTradeRepository.this.context).findExchangeInfo(baseAsset, quoteAsset, market, false, true);
                    if (exchangeInfoItem != null && (exchangeInfoItem.isInversePerpetual() || exchangeInfoItem.isInverseFutures())) {
                        orderBase = quoteAsset;
                        baseCurrency = baseAsset;
                    }
                }
                OrdersRepository.getInstance(BrokerTradeRepository.this.context).requestCurrencyBalanceWithParams(orderBase, baseCurrency, market, apiKey, apiSecret, passphrase, subAccountId, accountIndex).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Pair<CurrencyBalanceResponse, GenericError>>() {
                    // The outer subscriber is completed by onNext and onError below, so nothing is
                    // done here.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable th) {
                        GenericError genericError = new GenericError();
                        BrokerTradePartialResult errorResult = new BrokerTradePartialResult();
                        errorResult.setPartialTradeId("Available Amount");
                        errorResult.setGenericError(genericError);
                        subscriber.onNext(errorResult);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onNext(Pair<CurrencyBalanceResponse, GenericError> currencyBalanceResponseGenericErrorPair) {
                        BrokerTradePartialResult result = new BrokerTradePartialResult();
                        result.setPartialTradeId("Available Amount");
                        if (currencyBalanceResponseGenericErrorPair != null && currencyBalanceResponseGenericErrorPair.first != null && currencyBalanceResponseGenericErrorPair.second == null) {
                            result.setTradeAvailableAmount(currencyBalanceResponseGenericErrorPair.first.getAvailable());
                        } else {
                            GenericError genericError = new GenericError();
                            genericError.setErrorMessage(BrokerTradeRepository.this.context.getString(R.string.error_getting_account_balance));
                            result.setGenericError(genericError);
                        }
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * Wraps BuyOrderOnSubscribe. Its constructor takes newOthers before positionPrice and coin1
     * before the sell flag, the reverse of this method's order, with the credentials, account
     * index and available amount passed last.
     */
    public Observable placeLimitOrders(final String baseAsset, final String quoteAsset, final double positionPrice, final double newOthers, final boolean resultCurrencyWiseSell, final String coin1, final String coin2, HashMap hashMap, final String apiKey, final String apiSecret, final String passphrase, final String accountId, final int accountIndex, final double availableAmount) {
        return Observable.create(new BuyOrderOnSubscribe(this, baseAsset, quoteAsset, newOthers, positionPrice, coin1, resultCurrencyWiseSell, coin2, hashMap, apiKey, apiSecret, passphrase, accountId, accountIndex, availableAmount));
    }

    /**
     * Same argument layout as placeLimitOrders, built on SellOrderOnSubscribe.
     */
    public Observable placeMarketOrders(final String baseAsset, final String quoteAsset, final double positionPrice, final double newOthers, final boolean resultCurrencyWiseSell, final String coin1, final String coin2, HashMap hashMap, final String apiKey, final String apiSecret, final String passphrase, final String accountId, final int accountIndex, final double availableAmount) {
        return Observable.create(new SellOrderOnSubscribe(this, baseAsset, quoteAsset, newOthers, positionPrice, coin1, resultCurrencyWiseSell, coin2, hashMap, apiKey, apiSecret, passphrase, accountId, accountIndex, availableAmount));
    }

    /**
     * Cancels the order named by orderLinkId on the master and on every sub-account of the stored
     * broker market. The subscriber first gets the aggregate in EXECUTING state with one row per
     * account. It then receives the same object again after each row update, and a last emission
     * once the final row ends or the master fails.
     */
    public Observable cancelAllOrders(final String baseCurrency, final String quoteCurrency, final String orderLinkId, final boolean conditional, final String market) {
        return Observable.create(new Observable.OnSubscribe<BrokerTradeResult>() {
            @Override
            public void call(final Subscriber<? super BrokerTradeResult> subscriber) {
                // The variable holds the broker market from AppSettings. That value drives the
                // eligibility check and the sub-account list, and through executeTrades it becomes
                // the market passed to each cancel.
                String masterAccountId = AppSettings.getInstance(BrokerTradeRepository.this.context).getBrokerMarket();
                final BrokerTradeResult tradeResult = new BrokerTradeResult();
                // An ineligible market produces a single ERROR result with a message and returns
                // before any account row or request is created.
                if (!BrokerTradeRepository.this.isEligible(masterAccountId)) {
                    tradeResult.setStatus(TaskState.ERROR);
                    GenericError genericError = new GenericError();
                    genericError.setErrorMessage(BrokerTradeRepository.this.context.getString(R.string.master_account_not_elegible_broker));
                    tradeResult.setGenericError(genericError);
                    subscriber.onNext(tradeResult);
                    return;
                }
                final CompositeSubscription subscriptions = new CompositeSubscription();
                ArrayList<BrokerTradeAccountResult> accountResults = new ArrayList<>();
                // The master row is always first, with index 0; executeTrades and the last-row
                // test below both rely on this list order.
                BrokerTradeAccountResult masterAccountResult = new BrokerTradeAccountResult(0);
                masterAccountResult.setTradeType(BrokerAction.BROKER_CANCEL_ORDER);
                String accountAlias = AppSettings.getInstance(BrokerTradeRepository.this.context).getBrokerAccountAlias(0);
                masterAccountResult.setAccountName(accountAlias);
                accountResults.add(masterAccountResult);

                // Sub-account rows follow in the order AppSettings returns them, each labelled
                // with its own alias.
                ArrayList<BrokerInfoAccountItem> subAccounts = AppSettings.getInstance(BrokerTradeRepository.this.context).getBrokerSubAccounts(masterAccountId);
                Iterator it = subAccounts.iterator();
                while (it.hasNext()) {
                    BrokerInfoAccountItem item = (BrokerInfoAccountItem) it.next();
                    BrokerTradeAccountResult subAccountResult = new BrokerTradeAccountResult(item.getAccountIndex());
                    subAccountResult.setTradeType(BrokerAction.BROKER_CANCEL_ORDER);
                    String alias = AppSettings.getInstance(BrokerTradeRepository.this.context).getBrokerAccountAlias(item.getAccountIndex());
                    masterAccountResult.setAccountName(accountAlias);
                    subAccountResult.setAccountName(alias);
                    accountResults.add(subAccountResult);
                }

                tradeResult.setAccountResults(accountResults);
                tradeResult.setStatus(TaskState.EXECUTING);
                // This first emission carries every row before any request runs, and later
                // emissions reuse the same object.
                subscriber.onNext(tradeResult);

                // baseCurrency and quoteCurrency fill the activateOrder and buyOrderId slots of
                // executeTrades and the broker market fills atOrderLinkId. The order fields that
                // cancellation does not need are left zero or null.
                subscriptions.add(executeTrades(BrokerAction.BROKER_CANCEL_ORDER, baseCurrency, quoteCurrency, masterAccountId, 0.0d, 0.0d, false, null, null, null, orderLinkId, conditional, null, accountResults, tradeResult)
                        .subscribe(new Subscriber<BrokerTradeAccountResult>() {
                            @Override
                            public void onCompleted() {
                                tradeResult.markFinished();
                                subscriber.onNext(tradeResult);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(Throwable th) {
                                tradeResult.setStatus(TaskState.ERROR);
                                subscriber.onNext(tradeResult);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onNext(BrokerTradeAccountResult brokerTradeAccountResultResult) {
                                if (brokerTradeAccountResultResult != null) {
                                    int accountIndex = brokerTradeAccountResultResult.getAccountIndex();
                                    // A failed master discards every sub-account row with the
                                    // master-trade message, then emits, completes and
                                    // unsubscribes, which stops executeTrades before any
                                    // sub-account trade is subscribed.
                                    if (brokerTradeAccountResultResult.hasGenericError() && accountIndex == 0) {
                                        ArrayList<BrokerTradeAccountResult> orders = tradeResult.getAccountResults();
                                        if (orders != null) {
                                            Iterator orderIterator = orders.iterator();
                                            while (orderIterator.hasNext()) {
                                                BrokerTradeAccountResult subOrder = (BrokerTradeAccountResult) orderIterator.next();
                                                if (subOrder.getAccountIndex() > 0) {
                                                    subOrder.markDiscarded();
                                                    subOrder.setStatusMessage(BrokerTradeRepository.this.context.getString(R.string.error_broker_master_trade));
                                                }
                                            }
                                        }
                                        subscriber.onNext(tradeResult);
                                        subscriber.onCompleted();
                                        subscriptions.unsubscribe();
                                        return;
                                    }
                                    boolean isLastSubAccount = false;
                                    // The run is over when the row whose index equals the last
                                    // list entry's index has failed or finished. With rows for
                                    // accounts 0, 2 and 5, a finished result for 5 closes the run,
                                    // while results for earlier rows only trigger an intermediate
                                    // emission.
                                    if (tradeResult.getAccountResults() != null && !tradeResult.getAccountResults().isEmpty() && accountIndex == tradeResult.getAccountResults().get(tradeResult.getAccountResults().size() - 1).getAccountIndex()) {
                                        isLastSubAccount = brokerTradeAccountResultResult.hasGenericError() || brokerTradeAccountResultResult.isFinished();
                                    }
                                    if (isLastSubAccount) {
                                        // Which finish state is set depends on
                                        // tradeResult.hasAccountError at the moment the last row
                                        // reports.
                                        if (tradeResult.hasAccountError()) {
                                            tradeResult.markFinishedWithErrors();
                                        } else {
                                            tradeResult.markFinished();
                                        }
                                    }
                                    subscriber.onNext(tradeResult);
                                    if (isLastSubAccount) {
                                        subscriber.onCompleted();
                                        subscriptions.unsubscribe();
                                    }
                                }
                            }
                        }));
            }
        });
    }

    /**
     * Cold Observable over UpdateMarginTypeOnSubscribe, with the arguments passed in this method's
     * order.
     */
    public Observable placeOrderWithTrigger(final String marginType, final String baseAsset, final String quoteAsset, final String apiKey, final String apiSecret, final String currentOrderId, final int accountIndex) {
        return Observable.create(new UpdateMarginTypeOnSubscribe(this, marginType, baseAsset, quoteAsset, apiKey, apiSecret, currentOrderId, accountIndex));
    }

    /**
     * Cold Observable over UpdateLeverageOnSubscribe, with the arguments passed in this method's
     * order.
     */
    public Observable placeOrderWithStop(final String leverage, final String baseAsset, final String quoteAsset, final String marginModeLinked, final String derivativeTypeBase, final String apiKey, final String apiSecret, final String marketNetworkBase, final String marketNetworkLinked, final int accountIndex) {
        return Observable.create(new UpdateLeverageOnSubscribe(this, leverage, baseAsset, quoteAsset, marginModeLinked, derivativeTypeBase, apiKey, apiSecret, marketNetworkBase, marketNetworkLinked, accountIndex));
    }

    /**
     * Same flow as cancelAllOrders, but with BROKER_CLOSE_POSITION rows and the request forwarded
     * to each account. Here conditional is passed as true, no currencies or link id are given, and
     * a run that ends completed also increments the user's trade count.
     */
    public Observable closeAllPositions(final ClosePositionRequest request) {
        return Observable.create(new Observable.OnSubscribe<BrokerTradeResult>() {
            @Override
            public void call(final Subscriber<? super BrokerTradeResult> subscriber) {
                String masterAccountId = AppSettings.getInstance(BrokerTradeRepository.this.context).getBrokerMarket();
                final BrokerTradeResult tradeResult = new BrokerTradeResult();
                if (!BrokerTradeRepository.this.isEligible(masterAccountId)) {
                    tradeResult.setStatus(TaskState.ERROR);
                    GenericError genericError = new GenericError();
                    genericError.setErrorMessage(BrokerTradeRepository.this.context.getString(R.string.master_account_not_elegible_broker));
                    tradeResult.setGenericError(genericError);
                    subscriber.onNext(tradeResult);
                    return;
                }
                final CompositeSubscription subscriptions = new CompositeSubscription();
                ArrayList<BrokerTradeAccountResult> accountResults = new ArrayList<>();
                BrokerTradeAccountResult masterAccountResult = new BrokerTradeAccountResult(0);
                masterAccountResult.setTradeType(BrokerAction.BROKER_CLOSE_POSITION);
                String accountAlias = AppSettings.getInstance(BrokerTradeRepository.this.context).getBrokerAccountAlias(0);
                masterAccountResult.setAccountName(accountAlias);
                accountResults.add(masterAccountResult);

                ArrayList<BrokerInfoAccountItem> subAccounts = AppSettings.getInstance(BrokerTradeRepository.this.context).getBrokerSubAccounts(masterAccountId);
                Iterator it = subAccounts.iterator();
                while (it.hasNext()) {
                    BrokerInfoAccountItem item = (BrokerInfoAccountItem) it.next();
                    BrokerTradeAccountResult subAccountResult = new BrokerTradeAccountResult(item.getAccountIndex());
                    subAccountResult.setTradeType(BrokerAction.BROKER_CLOSE_POSITION);
                    String alias = AppSettings.getInstance(BrokerTradeRepository.this.context).getBrokerAccountAlias(item.getAccountIndex());
                    masterAccountResult.setAccountName(accountAlias);
                    subAccountResult.setAccountName(alias);
                    accountResults.add(subAccountResult);
                }

                tradeResult.setAccountResults(accountResults);
                tradeResult.setStatus(TaskState.EXECUTING);
                subscriber.onNext(tradeResult);

                // executeTrades routes BROKER_CLOSE_POSITION to closeTrade, which receives only
                // the request and the row objects, so the zero and null slots here do not reach
                // the close.
                subscriptions.add(executeTrades(BrokerAction.BROKER_CLOSE_POSITION, null, null, masterAccountId, 0.0d, 0.0d, false, null, null, null, null, true, request, accountResults, tradeResult)
                        .subscribe(new Subscriber<BrokerTradeAccountResult>() {
                            @Override
                            public void onCompleted() {
                                tradeResult.markFinished();
                                subscriber.onNext(tradeResult);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(Throwable th) {
                                tradeResult.setStatus(TaskState.ERROR);
                                subscriber.onNext(tradeResult);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onNext(BrokerTradeAccountResult brokerTradeAccountResultResult) {
                                if (brokerTradeAccountResultResult != null) {
                                    int accountIndex = brokerTradeAccountResultResult.getAccountIndex();
                                    if (brokerTradeAccountResultResult.hasGenericError() && accountIndex == 0) {
                                        ArrayList<BrokerTradeAccountResult> orders = tradeResult.getAccountResults();
                                        if (orders != null) {
                                            Iterator orderIterator = orders.iterator();
                                            while (orderIterator.hasNext()) {
                                                BrokerTradeAccountResult subOrder = (BrokerTradeAccountResult) orderIterator.next();
                                                if (subOrder.getAccountIndex() > 0) {
                                                    subOrder.markDiscarded();
                                                    subOrder.setStatusMessage(BrokerTradeRepository.this.context.getString(R.string.error_broker_master_trade));
                                                }
                                            }
                                        }
                                        subscriber.onNext(tradeResult);
                                        subscriber.onCompleted();
                                        subscriptions.unsubscribe();
                                        return;
                                    }
                                    boolean isLastSubAccount = false;
                                    if (tradeResult.getAccountResults() != null && !tradeResult.getAccountResults().isEmpty() && accountIndex == tradeResult.getAccountResults().get(tradeResult.getAccountResults().size() - 1).getAccountIndex()) {
                                        isLastSubAccount = brokerTradeAccountResultResult.hasGenericError() || brokerTradeAccountResultResult.isFinished();
                                    }
                                    if (isLastSubAccount) {
                                        if (tradeResult.hasAccountError()) {
                                            tradeResult.markFinishedWithErrors();
                                        } else {
                                            tradeResult.markFinished();
                                        }
                                    }
                                    subscriber.onNext(tradeResult);
                                    if (isLastSubAccount) {
                                        subscriber.onCompleted();
                                        subscriptions.unsubscribe();
                                        // Master failures return earlier in this handler, so they
                                        // never reach this increment.
                                        if (tradeResult.isCompleted()) {
                                            BrokerTradeRepository.this.incrementTradeCount();
                                        }
                                    }
                                }
                            }
                        }));
            }
        });
    }

    /**
     * Wraps ClosePositionWithParamsOnSubscribe with explicit credentials; callers outside the
     * class reach it through the static closePositionFor accessor.
     */
    private Observable closePositionFor(final ClosePositionRequest closePositionRequest, final String apiKey, final String apiSecret, final String passphrase, final String accountId, final int accountIndex) {
        return Observable.create(new ClosePositionWithParamsOnSubscribe(this, closePositionRequest, apiKey, apiSecret, passphrase, accountId, accountIndex));
    }

    /**
     * Cancels the order for one row. Every path emits the row and completes, which lets concat in
     * executeTrades move on to the next account.
     */
    private Observable cancelTrade(final String baseCurrency, final String quoteCurrency, final String orderLinkId, final boolean conditional, final String market, final BrokerTradeAccountResult accountResult, final BrokerTradeResult result) {
        return Observable.create(new Observable.OnSubscribe<BrokerTradeAccountResult>() {
            @Override
            public void call(final Subscriber<? super BrokerTradeAccountResult> subscriber) {
                final int accountIndex = accountResult.getAccountIndex();
                // A stop request on the aggregate discards this row without contacting the
                // exchange.
                if (result.isStopExecution()) {
                    accountResult.setStatusMessage(BrokerTradeRepository.this.context.getString(R.string.trading_bot_status_discarded));
                    accountResult.setStatus(TaskState.DISCARDED);
                    subscriber.onNext(accountResult);
                    subscriber.onCompleted();
                    return;
                }
                // Credentials are read by account index, so each row cancels with its own keys,
                // and cancelBrokerOrder receives a null account id.
                String apikey = AppSettings.getInstance(BrokerTradeRepository.this.context).getBrokerApiKey(accountIndex);
                String secretKey = AppSettings.getInstance(BrokerTradeRepository.this.context).getBrokerApiSecret(accountIndex);
                String passphrase = AppSettings.getInstance(BrokerTradeRepository.this.context).getBrokerApiPassphrase(accountIndex);
                cancelBrokerOrder(baseCurrency, quoteCurrency, orderLinkId, conditional, market, apikey, secretKey, passphrase, null, accountIndex).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BrokerTradePartialResult>() {
                    @Override
                    public void onCompleted() {
                        // The final status follows whether a GenericError ended up on the row:
                        // ERROR if one did, FINISHED otherwise.
                        if (accountResult.hasGenericError()) {
                            accountResult.setStatus(TaskState.ERROR);
                        } else {
                            accountResult.setStatus(TaskState.FINISHED);
                        }
                        subscriber.onNext(accountResult);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable th) {
                        GenericError genericError = new GenericError();
                        genericError.setErrorMessage(BrokerTradeRepository.this.context.getString(R.string.error_canceling_broker_order));
                        accountResult.setGenericError(genericError);
                        accountResult.setStatus(TaskState.ERROR);
                        subscriber.onNext(accountResult);
                        subscriber.onCompleted();
                    }

                    // A clean partial result only updates the status message. A failed one marks
                    // the row ERROR and copies the partial result's error onto the row when it has
                    // one.
                    @Override
                    public void onNext(BrokerTradePartialResult brokerTradePartialResultResult) {
                        if (brokerTradePartialResultResult != null && brokerTradePartialResultResult.getGenericError() == null) {
                            accountResult.setStatusMessage(brokerTradePartialResultResult.getPartialTradeId());
                            subscriber.onNext(accountResult);
                            return;
                        }
                        GenericError genericError = brokerTradePartialResultResult != null ? brokerTradePartialResultResult.getGenericError() : null;
                        accountResult.setStatus(TaskState.ERROR);
                        if (genericError != null) {
                            accountResult.setGenericError(genericError);
                        }
                        subscriber.onNext(accountResult);
                    }
                });
            }
        });
    }

    /**
     * Runs one trade per row of accountResults in list order, choosing buyTrade, sellTrade,
     * cancelTrade or closeTrade from tradeOrderType, and forwards every row update to the
     * subscriber. The parameter names do not describe the values; each branch reuses the same
     * positional slots for its own data, as the calls below show.
     */
    private Observable executeTrades(final BrokerAction tradeOrderType, final String activateOrder, final String buyOrderId, final String atOrderLinkId, final double baseOrderId, final double argDerivativeType, final boolean marginModeLinked, final String baseOrderStatus, final String descMarginType, final HashMap hashMap, final String orderLinkId, final boolean conditional, final ClosePositionRequest closePositionRequest, final ArrayList<BrokerTradeAccountResult> accountResults, final BrokerTradeResult tradeResult) {
        return Observable.create(new Observable.OnSubscribe<BrokerTradeAccountResult>() {
            @Override
            public void call(final Subscriber<? super BrokerTradeAccountResult> subscriber) {
                final CompositeSubscription compositeSubscription = new CompositeSubscription();
                List<Observable<BrokerTradeAccountResult>> trades = new ArrayList<>();
                Iterator it = accountResults.iterator();
                while (it.hasNext()) {
                    BrokerTradeAccountResult item = (BrokerTradeAccountResult) it.next();
                    int accountIndex = item.getAccountIndex();
                    // Sub-account trades start after the configured delay (seconds)
                    long delay = accountIndex == 0 ? 0L : Double.valueOf(AppSettings.getInstance(BrokerTradeRepository.this.context).getBrokerSubAccountDelay() * 1000.0d).longValue();
                    if (BrokerAction.BROKER_BUY == tradeOrderType) {
                        Observable brokerOrderTrade = BrokerTradeRepository.this.buyTrade(activateOrder, buyOrderId, atOrderLinkId, baseOrderId, argDerivativeType, marginModeLinked, baseOrderStatus, descMarginType, hashMap, item, tradeResult);
                        trades.add(brokerOrderTrade.delaySubscription(delay, TimeUnit.MILLISECONDS));
                    } else {
                        if (BrokerAction.BROKER_SELL == tradeOrderType) {
                            Observable brokerOrderTrade = BrokerTradeRepository.this.sellTrade(activateOrder, buyOrderId, atOrderLinkId, baseOrderId, argDerivativeType, marginModeLinked, baseOrderStatus, descMarginType, hashMap, item, tradeResult);
                            trades.add(brokerOrderTrade.delaySubscription(delay, TimeUnit.MILLISECONDS));
                        } else {
                            if (BrokerAction.BROKER_CANCEL_ORDER == tradeOrderType) {
                                String brokerOpenOrderLinkId = orderLinkId;
                                // Sub-accounts use their own link id, derived from the master's and ending in the account index
                                if (accountIndex > 0) {
                                    // Example for sub-account 2: a master id containing "_PTA" has
                                    // the marker removed, passes through dropLastChar, gets 2
                                    // appended and "_PTA" put back, so it ends in "2_PTA". Without
                                    // the marker the id ends in "2". The master keeps orderLinkId
                                    // unchanged.
                                    if (brokerOpenOrderLinkId.contains("_PTA")) {
                                        brokerOpenOrderLinkId = MarketFormatUtils.dropLastChar(orderLinkId.replace("_PTA", "")) + accountIndex + "_PTA";
                                    } else {
                                        brokerOpenOrderLinkId = MarketFormatUtils.dropLastChar(orderLinkId) + accountIndex;
                                    }
                                }
                                // cancelTrade's market argument receives atOrderLinkId, which
                                // cancelAllOrders fills with the broker market.
                                Observable brokerTrades = BrokerTradeRepository.this.cancelTrade(activateOrder, buyOrderId, brokerOpenOrderLinkId, conditional, atOrderLinkId, item, tradeResult);
                                trades.add(brokerTrades.delaySubscription(delay, TimeUnit.MILLISECONDS));
                            } else {
                                // Any other action adds no trade for that row.
                                if (BrokerAction.BROKER_CLOSE_POSITION == tradeOrderType) {
                                    Observable brokerClosePositionTrade = BrokerTradeRepository.this.closeTrade(closePositionRequest, argDerivativeType, baseOrderId, baseOrderStatus, item, tradeResult);
                                    trades.add(brokerClosePositionTrade.delaySubscription(delay, TimeUnit.MILLISECONDS));
                                }
                            }
                        }
                    }
                }

                // idx is advanced as each account's trade is subscribed. onError reports against
                // the entry just before the one idx points to at that moment.
                final int[] idx = {0};
                // Runs when concat subscribes to a trade, which happens in list order and before
                // the delaySubscription wait, so a row shows as executing during its delay. It
                // emits straight to the outer subscriber on the subscribing thread, not through
                // the main-thread observeOn below.
                final Action0 markExecuting = new Action0() {
                    @Override
                    public void call() {
                        BrokerTradeAccountResult accountResult = accountResults.get(idx[0]);
                        accountResult.markExecuting();
                        accountResult.setStatusMessage(BrokerTradeRepository.this.context.getString(R.string.executing) + "... ");
                        idx[0]++;
                        subscriber.onNext(accountResult);
                    }
                };
                Observable<Observable<BrokerTradeAccountResult>> tradesObservable = Observable.from(trades).map(new Func1<Observable<BrokerTradeAccountResult>, Observable<BrokerTradeAccountResult>>() {
                    @Override
                    public Observable<BrokerTradeAccountResult> call(Observable<BrokerTradeAccountResult> trade) {
                        return trade.doOnSubscribe(markExecuting);
                    }
                });

                // concat keeps only one account's trade active at a time. Subscribing on io starts
                // the chain off the caller's thread, and results are delivered on the main thread.
                compositeSubscription.add(Observable.concat(tradesObservable).onBackpressureBuffer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BrokerTradeAccountResult>() {
                    // Completion is not forwarded; callers end the run themselves when the last
                    // row reports.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable th) {
                        int i = idx[0] - 1;
                        BrokerTradeAccountResult accountResult = accountResults.get(i);
                        GenericError error = new GenericError();
                        String errorMessage = th.getLocalizedMessage();
                        error.setErrorMessage(BrokerTradeRepository.this.context.getString(R.string.error_generic_broker_trade) + ": " + errorMessage);
                        accountResult.setGenericError(error);
                        accountResult.setStatus(TaskState.ERROR);
                        subscriber.onNext(accountResult);
                    }

                    @Override
                    public void onNext(BrokerTradeAccountResult orderResult) {
                        // A master row carrying an error is forwarded and ends the run, and
                        // unsubscribing stops concat from subscribing to any sub-account trade.
                        // Sub-account errors are only forwarded, and the next account still runs.
                        if (orderResult.getAccountIndex() == 0 && orderResult.hasGenericError()) {
                            subscriber.onNext(orderResult);
                            subscriber.onCompleted();
                            compositeSubscription.unsubscribe();
                            return;
                        }
                        subscriber.onNext(orderResult);
                    }
                }));
            }
        });
    }

    /**
     * Asks OrdersRepository to cancel one order and turns the outcome into a single
     * BrokerTradePartialResult followed by completion; failures become results carrying a
     * GenericError rather than onError.
     */
    private Observable cancelBrokerOrder(final String baseCurrency, final String quoteCurrency, final String orderLinkId, final boolean conditional, final String market, final String apiKey, final String apiSecret, final String passphrase, final String accountId, final int accountIndex) {
        return Observable.create(new Observable.OnSubscribe<BrokerTradePartialResult>() {
            @Override
            public void call(final Subscriber<? super BrokerTradePartialResult> subscriber) {
                // Label used as the id of error results: the cancel text, " - " and the link id. A
                // success uses the plain confirmation string instead.
                final String id = BrokerTradeRepository.this.context.getString(R.string.cancel_order) + " - " + orderLinkId;
                OrdersRepository.getInstance(BrokerTradeRepository.this.context).cancelOrderRequest(baseCurrency, quoteCurrency, orderLinkId, conditional, market, apiKey, apiSecret, passphrase, accountId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CancelOrderResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable th) {
                        GenericError error = new GenericError();
                        String errorMessage = th.getLocalizedMessage();
                        String genericMessage = BrokerTradeRepository.this.context.getString(R.string.error_canceling_broker_order);
                        // The throwable's message is appended only when it is non-empty, so a
                        // failure without a message shows just the generic cancel error.
                        if (errorMessage != null && !errorMessage.isEmpty()) {
                            genericMessage = genericMessage + ": " + errorMessage;
                        }
                        error.setErrorMessage(genericMessage);
                        BrokerTradePartialResult errorResult = new BrokerTradePartialResult();
                        errorResult.setPartialTradeId(id);
                        errorResult.setGenericError(error);
                        subscriber.onNext(errorResult);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onNext(CancelOrderResponse cancelOrderResponse) {
                        GenericError error;
                        BrokerTradePartialResult result = new BrokerTradePartialResult();
                        result.setPartialTradeId(BrokerTradeRepository.this.context.getString(R.string.cancel_order_ok));
                        // A null response becomes the generic cancel error, and a response
                        // carrying its own error passes that error through. Otherwise the error
                        // stays null, which cancelTrade treats as success.
                        if (cancelOrderResponse == null) {
                            error = new GenericError();
                            error.setErrorMessage(BrokerTradeRepository.this.context.getString(R.string.error_canceling_broker_order));
                        } else {
                            error = null;
                        }
                        result.setGenericError(cancelOrderResponse != null && cancelOrderResponse.getGenericError() != null ? cancelOrderResponse.getGenericError() : error);
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * Receives the user snapshot, or null when there is no uid or the read was cancelled, so
     * implementations must handle null.
     */
    public interface SnapshotCallback {
        void onSnapshot(DataSnapshot snapshot);
    }

    /**
     * Receives the alias string, or null when it could not be read or is not set.
     */
    public interface AliasCallback {
        void onAlias(String alias);
    }
}
