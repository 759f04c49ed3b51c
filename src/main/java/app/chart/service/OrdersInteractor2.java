/*
 * Connects presenters to the order and broker repositories. Most request methods take an RxJava
 * Observable from OrdersRepository or BrokerTradeRepository, run it on subscribeScheduler and
 * deliver on observeScheduler. Each emission or failure becomes one callback call carrying a
 * result, a GenericError, or both. Those subscriptions all go into one shared
 * CompositeSubscription, which dispose clears and nulls and which the next request recreates, so a
 * disposed interactor can still take requests. The close operations check AppSettings broker mode
 * at call time, and a few methods read synchronously from OrdersRepository or the
 * OpenPositionHolder cache instead of subscribing.
 */
package app.chart.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CancelAllOrdersResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CancelOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CloseAllPositionsResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.LeverageItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.UserMargin;
import com.zalvelio.forbittrex.modules.trading.domain.repository.BrokerTradeRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OpenPositionHolder;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;

import app.base.SchedulerPair;
import app.callbacks2.ClosePositionCallback;
import app.callbacks2.ErrorOnlyCallback;
import app.callbacks2.ErrorOnlyNotifier2;
import app.callbacks2.ErrorOnlyNotifier3;
import app.callbacks2.ErrorOnlyNotifier4;
import app.callbacks2.ErrorOnlyNotifier5;
import app.callbacks2.ErrorOnlyNotifier6;
import app.callbacks2.ErrorOnlyNotifier7;
import app.callbacks2.ErrorOnlyNotifier8;
import app.callbacks2.ErrorOnlyNotifier10;
import app.callbacks2.ErrorOnlyNotifier12;
import app.callbacks2.ArrayListResultCallback4;
import app.callbacks2.ArrayListResultCallback5;
import app.callbacks2.LeverageCallback;
import app.callbacks2.UserMarginCallback;
import app.core.AppSettings;

import java.util.ArrayList;

import rx.Scheduler;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Extends SchedulerPair, from which every request below reads the subscribeScheduler and
 * observeScheduler fields that the constructor passes up.
 */
public class OrdersInteractor2 extends SchedulerPair {

    /**
     * Every lookup of a repository, AppSettings or OpenPositionHolder instance goes through this
     * context, so it must stay valid for as long as the interactor issues requests.
     */
    private Context context;
    /**
     * Bound to the main looper at construction; dispose drops this reference along with the
     * subscriptions.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Collects the subscription of each request so dispose can unsubscribe them together; it is
     * null after dispose until the next request method recreates it.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public OrdersInteractor2(Scheduler subscribeScheduler, Scheduler observeScheduler, Context context) {
        // Callers pass the main thread first and the io scheduler second, as to OrdersInteractor,
        // which works on the second and delivers on the first; the requests below subscribe on
        // subscribeScheduler and observe on observeScheduler, so the two are taken in that order.
        super(observeScheduler, subscribeScheduler);
        this.context = context;
        // The repository instance is looked up once here and the result discarded, so that lookup
        // happens at construction rather than on the first request; a null context skips it.
        if (context != null) {
            OrdersRepository.getInstance(context);
        }
    }

    /**
     * Empties the same OpenPositionHolder instance that getCachedPosition reads and
     * removePositionCache writes, so a following getCachedPosition sees the cleared state.
     */
    public void clearPositionCache(){
        OpenPositionHolder.getInstance(context).clear();
    }
    /**
     * Unsubscribes every pending request, so results still in flight are not delivered to their
     * subscribers, then nulls the container; each request method checks for null and builds a new
     * one, so calls made after dispose are tracked again instead of failing.
     */
    public void dispose() {
        if (subscriptions != null) {
            subscriptions.clear();
            subscriptions = null;
        }
        if(mainHandler != null){
            mainHandler = null;
        }
    }

    /**
     * Synchronous, with no subscription: the result comes straight from the repository on the
     * calling thread. The account alias is read from AppSettings on every call, so a changed
     * selection takes effect without rebuilding the interactor.
     */
    public ArrayList getOrders(String symbol, String exchangeaccount){
        String sb = AppSettings.getInstance(context).getSelectedAlias();
        return OrdersRepository.getInstance(context).getOrders(symbol, exchangeaccount, sb);
    }
    /**
     * No request is made; this returns whatever OpenPositionHolder currently stores, which
     * removePositionCache sets and clearPositionCache empties.
     */
    public OpenPositionResponse getCachedPosition(){
        return OpenPositionHolder.getInstance(context).getOpenPosition();
    }

    /**
     * Fetches the wallet balance for the given account and broker id and hands the callback a
     * UserMargin and a GenericError taken from the emitted pair.
     */
    public void getUserMargin(String exchangeAccount, String brokerId, final UserMarginCallback callback) {
        // Recreating the container here is what keeps the interactor usable after dispose; the new
        // subscription is then added so a later dispose cancels it.
        if(subscriptions == null){
            subscriptions = new CompositeSubscription();
        }
        if(subscriptions != null){
            // subscribeOn moves the fetch onto the worker scheduler and observeOn brings each
            // callback back to the delivery scheduler, so the callback runs there and not on the
            // fetching thread.
            subscriptions.add(OrdersRepository.getInstance(context).fetchWalletBalance(exchangeAccount, brokerId).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                    .subscribe(new Subscriber<Pair<UserMargin, GenericError>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable th) {
                            // The Throwable itself is not passed on; the callback only sees a null
                            // margin and a newly built GenericError, whatever the cause of the
                            // failure.
                            GenericError error = new GenericError();
                            if(callback != null){
                                callback.onResult(null, error);
                            }
                        }

                        @Override
                        public void onNext(Pair<UserMargin, GenericError> pair) {
                            handleResult(pair);
                        }

                        // Maps the emitted pair for the callback: a null pair becomes (null, new
                        // GenericError()), otherwise both halves pass through unchanged, so a pair
                        // of (margin, null) reaches the callback as that margin with a null error.
                        public void handleResult(Pair<UserMargin, GenericError> pair){
                            GenericError error = null;
                            UserMargin um = null;
                            if(pair == null){
                                error = new GenericError();
                                um = null;
                            }else{
                                um = pair.first;
                                error = pair.second;
                            }
                            if(callback != null){
                                callback.onResult(um, error);
                            }
                        }
                    }));
        }
    }

    /**
     * Cancels all orders for the given exchange, credentials and account and reports only the
     * error; the CancelAllOrdersResponse itself is not forwarded to the callback.
     */
    public void cancelAllOrders(ExchangeInfoItem exchangeInfo, APICredentials apiCredentials, String exchangeAccount, final ErrorOnlyCallback callback) {
        if(subscriptions == null){
            subscriptions = new CompositeSubscription();
        }
        if(subscriptions != null){
            subscriptions.add(OrdersRepository.getInstance(context).cancelAllOrders(exchangeInfo, apiCredentials, exchangeAccount).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                    .subscribe(new Subscriber<CancelAllOrdersResponse>() {
                        @Override
                        public void onCompleted() {
                        }
                        @Override
                        public void onError(Throwable th) {
                            GenericError error = new GenericError();
                            if(callback != null){
                                callback.onResult(error);
                            }
                        }

                        @Override
                        public void onNext(CancelAllOrdersResponse res) {
                            handleResult(res);
                        }
                        // A null response is reported as a new GenericError; otherwise the
                        // response's own getError() value is passed on as it is, including null.
                        public void handleResult(CancelAllOrdersResponse res) {
                            GenericError error = null;
                            if(res == null){
                                error = new GenericError();
                            }else{
                                error = res.getError();
                            }
                            if(callback != null){
                                callback.onResult(error);
                            }
                        }
                    }));
        }
    }


    /**
     * Passes symbol, orderID and symbol2 to the repository together with the fixed arguments false
     * and an empty string, and reports only the error to the callback.
     */
    public void cancelOrder(String symbol, String orderID, final String symbol2, final ErrorOnlyNotifier3 callback) {
        if(subscriptions == null){
            subscriptions = new CompositeSubscription();
        }
        if(subscriptions != null){
            subscriptions.add(OrdersRepository.getInstance(context).cancelOrder(symbol, orderID, symbol2, false, "").subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                    .subscribe(new Subscriber<CancelOrderResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable th) {
                            GenericError error = new GenericError();
                            if(callback != null){
                                callback.onResult(error);
                            }
                        }

                        @Override
                        public void onNext(CancelOrderResponse response) {
                            handleResult(response);
                        }
                        // Same mapping as in cancelAllOrders: a null response gives a new
                        // GenericError, any other response gives its getError() value.
                        public void handleResult(CancelOrderResponse response) {
                            GenericError error = null;
                            if(response == null){
                                error = new GenericError();
                            }else{
                                error = response.getError();
                            }
                            if(callback != null){
                                callback.onResult(error);
                            }
                        }
                    }));
        }
    }

    /**
     * Supplies the fixed value true and the margin coin and quote currency read from AppSettings
     * at call time, then delegates.
     */
    public void closeAllPositions(ArrayList positions, String str, ErrorOnlyNotifier4 callback) {
        closeAllPositionsWithParams(positions, str, true, AppSettings.getInstance(context).getMarginCoin(), AppSettings.getInstance(context).getQuoteCurrency(), callback);
    }

    /**
     * Outside broker mode, subscribes to the repository's fetchOrderBooks stream for positions and
     * str and reports the error part of the CloseAllPositionsResponse it emits.
     */
    public void closeAllPositionsWithParams(final ArrayList positions, final String str, final boolean flag, final String marginCoin, String quoteCurrency, final ErrorOnlyNotifier4 callback) {
        if(subscriptions == null){
            subscriptions = new CompositeSubscription();
        }
        // Nothing is closed here in broker mode
        if(AppSettings.getInstance(context).isBrokerMode()){
            // In broker mode the method ends here without invoking the callback or adding a
            // subscription, so callers must not wait on a result in that mode.
            return;
        }
        if(subscriptions != null){
            subscriptions.add(OrdersRepository.getInstance(context).fetchOrderBooks(positions, str).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                    .subscribe(new Subscriber<CloseAllPositionsResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable th) {
                            GenericError error = new GenericError();
                            if(callback != null){
                                callback.onResult(error);
                            }
                        }

                        @Override
                        public void onNext(CloseAllPositionsResponse response) {
                            handleResult(response);
                        }
                        // A null response becomes a new GenericError; otherwise
                        // response.getError() is forwarded, so one response reaches the callback
                        // as exactly one error value.
                        public void handleResult(CloseAllPositionsResponse response) {
                            GenericError error = null;
                            if(response == null){
                                error = new GenericError();
                            }else{
                                error = response.getError();
                            }
                            if(callback != null){
                                callback.onResult(error);
                            }
                        }
                    }));
        }
    }

    /**
     * Picks the backend by reading broker mode when called. Broker mode sends the request to
     * BrokerTradeRepository and answers through onBrokerResult; otherwise
     * OrdersRepository.closePosition answers through onResult. A ClosePositionCallback must handle
     * both methods, but only one of them is used for a given call.
     */
    public void closePosition(ClosePositionRequest request, final ClosePositionCallback callback) {
        if(subscriptions == null){
            subscriptions = new CompositeSubscription();
        }
        if(AppSettings.getInstance(context).isBrokerMode()){
            // The subscription is added without a null check because the container was just
            // ensured above.
            subscriptions.add(BrokerTradeRepository.getInstance(context).closeAllPositions(request).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                    .subscribe(new Subscriber<BrokerTradeResult>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable th) {
                            // A broker failure reaches the callback as onBrokerResult(null), which
                            // a null emission passed through handleResult would also produce, so
                            // the callback cannot tell the two apart.
                            if(callback != null){
                                callback.onBrokerResult(null);
                            }
                        }

                        @Override
                        public void onNext(BrokerTradeResult response) {
                            handleResult(response);
                        }
                        public void handleResult(BrokerTradeResult result) {
                            if(callback != null){
                                callback.onBrokerResult(result);
                            }
                        }
                    }));
        }else{
            subscriptions.add(OrdersRepository.getInstance(context).closePosition(request).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                    .subscribe(new Subscriber<Pair<ClosePositionResponse, GenericError>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable th) {
                            // In the non-broker path a failure gives (null, new GenericError()),
                            // which matches the null-pair case below.
                            GenericError error = new GenericError();
                            if(callback != null){
                                callback.onResult(null, error);
                            }
                        }

                        @Override
                        public void onNext(Pair<ClosePositionResponse, GenericError> pair) {
                            handleResult(pair);
                        }
                        // A null pair becomes (null, new GenericError()); otherwise response and
                        // error are taken from the pair unchanged, so (response, null) reaches the
                        // callback as a result with no error.
                        public void handleResult(Pair<ClosePositionResponse, GenericError> pair) {
                            GenericError error = null;
                            ClosePositionResponse response = null;
                            if(pair == null){
                                error = new GenericError();
                            }else{
                                response = pair.first;
                                error = pair.second;
                            }
                            if(callback != null){
                                callback.onResult(response, error);
                            }
                        }
                    }));
        }

    }

    /**
     * Wraps the open position in a ClosePositionRequest with the given amount and option, then
     * sends it down the same broker or non-broker path and callback methods as closePosition.
     */
    public void closePositionPartial(OpenPositionResponse openPositionResponse, double closeAmount, String closeOption, final ClosePositionCallback callback) {
        if(subscriptions == null){
            subscriptions = new CompositeSubscription();
        }
        if(AppSettings.getInstance(context).isBrokerMode()){
            // closeAmount and closeOption go into the request as given, with no range or value
            // check here; a caller passing 0.5 and some option gets exactly those in the request.
            ClosePositionRequest request = new ClosePositionRequest(openPositionResponse);
            request.setCloseAmount(closeAmount);
            request.setCloseOption(closeOption);

            subscriptions.add(BrokerTradeRepository.getInstance(context).closeAllPositions(request).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                    .subscribe(new Subscriber<BrokerTradeResult>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable th) {
                            if(callback != null){
                                // As in closePosition, a failure in broker mode reaches the
                                // callback only as a null BrokerTradeResult.
                                callback.onBrokerResult(null);
                            }
                        }

                        @Override
                        public void onNext(BrokerTradeResult response) {
                            handleResult(response);
                        }
                        public void handleResult(BrokerTradeResult result) {
                            if(callback != null){
                                callback.onBrokerResult(result);
                            }
                        }
                    }));
        }else{
            // Built the same way as in the broker branch, so the two paths differ only in which
            // repository receives the request and which callback method answers.
            ClosePositionRequest request = new ClosePositionRequest(openPositionResponse);
            request.setCloseAmount(closeAmount);
            request.setCloseOption(closeOption);

            subscriptions.add(OrdersRepository.getInstance(context).closePosition(request).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                    .subscribe(new Subscriber<Pair<ClosePositionResponse, GenericError>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable th) {
                            GenericError error = new GenericError();
                            if(callback != null){
                                callback.onResult(null, error);
                            }
                        }

                        @Override
                        public void onNext(Pair<ClosePositionResponse, GenericError> pair) {
                            handleResult(pair);
                        }
                        // Same mapping as in closePosition: a null pair gives (null, new
                        // GenericError()), otherwise both halves pass through.
                        public void handleResult(Pair<ClosePositionResponse, GenericError> pair) {
                            GenericError error = null;
                            ClosePositionResponse response = null;
                            if(pair == null){
                                error = new GenericError();
                            }else{
                                response = pair.first;
                                error = pair.second;
                            }
                            if(callback != null){
                                callback.onResult(response, error);
                            }
                        }
                    }));
        }


    }

    /**
     * Reads the selected alias from AppSettings at call time and delegates, so a caller that
     * already knows the alias can call fetchLeverage directly.
     */
    public void getLeverage(String symbol, String margin, LeverageCallback callback) {
        String sb = AppSettings.getInstance(context).getSelectedAlias();
       fetchLeverage(symbol, margin, sb, callback);
    }

    /**
     * Fetches leverage for the symbol, margin and alias; unlike the other handlers, this one never
     * hands the callback a null LeverageItem.
     */
    public void fetchLeverage(String symbol, String margin, String alias, final LeverageCallback callback) {
        if(subscriptions == null){
            subscriptions = new CompositeSubscription();
        }
        if(subscriptions != null){
            subscriptions.add(OrdersRepository.getInstance(context).fetchLeverage(symbol, margin, alias).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                    .subscribe(new Subscriber<Pair<LeverageItem, GenericError>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable th) {
                            GenericError error = new GenericError();
                            if(callback != null){
                                // A failure gives an empty new LeverageItem together with a new
                                // GenericError rather than a null item.
                                callback.onResult(new LeverageItem(), error);
                            }
                        }

                        @Override
                        public void onNext(Pair<LeverageItem, GenericError> pair) {
                            handleResult(pair);
                        }
                        // A null pair yields an empty item and a null error, not a new
                        // GenericError as elsewhere. A pair whose first half is null also gets an
                        // empty item but keeps its second half, so (null, err) reaches the
                        // callback as (new LeverageItem(), err).
                        public void handleResult(Pair<LeverageItem, GenericError> pair) {
                            GenericError error = null;
                            LeverageItem item = null;
                            if(pair != null){
                                error = pair.second;
                                item = pair.first;
                            }
                            if(item == null){
                                item = new LeverageItem();
                            }
                            if(callback != null){
                                callback.onResult(item, error);
                            }
                        }
                    }));
        }
    }

    /**
     * Subscribes to the repository's fetchPositions stream with these arguments and passes the
     * list and error from each emitted raw pair to the callback.
     */
    public void getTradeHistory(String symbol, String market, boolean ix, APICredentials apiCredentials, String exchangeaccount, final ArrayListResultCallback4 callback) {
        if(subscriptions == null){
            subscriptions = new CompositeSubscription();
        }
        if(subscriptions != null){
            subscriptions.add(OrdersRepository.getInstance(this.context).fetchPositions(symbol, market, ix, apiCredentials, exchangeaccount).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                    .subscribe(new Subscriber<Pair>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable th) {
                            GenericError error = new GenericError();
                            if(callback != null){
                                callback.onResult(null, error);
                            }
                        }

                        @Override
                        public void onNext(Pair pair) {
                            handleResult(pair);
                        }
                        // Because the pair is raw, both halves are cast. A first half that is not
                        // an ArrayList or a second half that is not a GenericError throws
                        // ClassCastException before the callback runs. RxJava's subscribe wrapper
                        // then routes that exception to onError, so the callback gets (null, new
                        // GenericError()).
                        public void handleResult(Pair pair) {
                            GenericError error = null;
                            ArrayList items = null;
                            if(pair == null){
                                error = new GenericError();
                            }else{
                                items = (ArrayList) pair.first;
                                error = (GenericError) pair.second;
                            }
                            if(callback != null){
                                callback.onResult(items, error);
                            }
                        }
                    }));
        }
    }

    /**
     * Calls getTradeHistory with null credentials and a null account, so only symbol, margin and
     * flag reach fetchPositions from this entry point.
     */
    public void getTradeHistoryDefault(String symbol, String margin, boolean flag, ArrayListResultCallback4 callback) {
        getTradeHistory(symbol, margin, flag, null, null, callback);
    }


    /**
     * Subscribes to the repository's subscribeOrderUpdates stream. The callback runs once for each
     * emitted pair, so if that stream emits repeatedly the callback keeps running until dispose
     * unsubscribes it.
     */
    public void getActiveOrders(String sym, String coin, boolean testing, final ArrayListResultCallback5 callback) {
        if(subscriptions == null){
            subscriptions = new CompositeSubscription();
        }
        if(subscriptions != null){
            subscriptions.add(OrdersRepository.getInstance(this.context).subscribeOrderUpdates(sym, coin, testing).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                    .subscribe(new Subscriber<Pair>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable th) {
                            GenericError error = new GenericError();
                            if(callback != null){
                                callback.onResult(null, error);
                            }
                        }

                        @Override
                        public void onNext(Pair pair) {
                            handleResult(pair);
                        }
                        // Same raw-pair handling as in getTradeHistory: a null pair gives (null,
                        // new GenericError()), otherwise both halves are cast and forwarded.
                        public void handleResult(Pair pair) {
                            GenericError error = null;
                            ArrayList items = null;
                            if(pair == null){
                                error = new GenericError();
                            }else{
                                items = (ArrayList) pair.first;
                                error = (GenericError) pair.second;
                            }
                            if(callback != null){
                                callback.onResult(items, error);
                            }

                        }
                    }));
        }
    }

    /**
     * Sends the position to the repository's updatePosition; that stream emits a GenericError
     * directly, which handleResult forwards unchanged, including null.
     */
    public void modifyPosition(OpenPositionResponse request, final ErrorOnlyNotifier5 callback) {
        if(subscriptions == null){
            subscriptions = new CompositeSubscription();
        }
        if(subscriptions != null){
            subscriptions.add(OrdersRepository.getInstance(context).updatePosition(request).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                    .subscribe(new Subscriber<GenericError>() {
                        @Override
                        public void onCompleted() {
                        }

                        // As in the other error-only requests, a thrown failure is reduced to a
                        // new GenericError with no detail from the Throwable.
                        @Override
                        public void onError(Throwable th) {
                            GenericError error = new GenericError();
                            if(callback != null){
                                callback.onResult(error);
                            }
                        }

                        @Override
                        public void onNext(GenericError response) {
                            handleResult(response);
                        }
                        public void handleResult(GenericError response) {
                            if(callback != null){
                                callback.onResult(response);
                            }
                        }
                    }));
        }
    }

    /**
     * Forwards its four arguments in the same order to the repository's changePositionMargin and
     * reports the emitted GenericError.
     */
    public void placeOrder(double orderId, boolean ix, String quantity, boolean atX, final ErrorOnlyNotifier6 callback) {
        if(subscriptions == null){
            subscriptions = new CompositeSubscription();
        }
        if(subscriptions != null){
            subscriptions.add(OrdersRepository.getInstance(context).changePositionMargin(orderId, ix, quantity, atX).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                    .subscribe(new Subscriber<GenericError>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable th) {
                            GenericError error = new GenericError();
                            if(callback != null){
                                callback.onResult(error);
                            }
                        }

                        @Override
                        public void onNext(GenericError response) {
                            handleResult(response);
                        }
                        public void handleResult(GenericError response) {
                            if(callback != null){
                                callback.onResult(response);
                            }
                        }
                    }));
        }
    }

    /**
     * Reads the selected alias from AppSettings at call time and delegates, so the order goes to
     * whichever account is selected at that moment.
     */
    public void placeLimitOrder(String leverage, String param2, String param3, String side, String param5, final ErrorOnlyNotifier7 callback) {
        String alias = AppSettings.getInstance(context).getSelectedAlias();
        placeOrderWithAccount(leverage, param2, param3, side, param5, alias, callback);
    }

    /**
     * Calls createOrderWithDefaultCredentials with the five order fields and the alias; the
     * emitted GenericError goes to the callback unchanged, and a failure becomes a new
     * GenericError.
     */
    public void placeOrderWithAccount(String leverage, String param2, String param3, String side, String param5, String alias, final ErrorOnlyNotifier7 callback) {
        if(subscriptions == null){
            subscriptions = new CompositeSubscription();
        }
        if(subscriptions != null){
            subscriptions.add(OrdersRepository.getInstance(context).createOrderWithDefaultCredentials(leverage, param2, param3, side, param5, alias).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                    .subscribe(new Subscriber<GenericError>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable th) {
                            GenericError error = new GenericError();
                            if(callback != null){
                                callback.onResult(error);
                            }
                        }

                        @Override
                        public void onNext(GenericError response) {
                            handleResult(response);
                        }
                        public void handleResult(GenericError response) {
                            if(callback != null){
                                callback.onResult(response);
                            }
                        }
                    }));
        }

    }


    /**
     * Forwards symbol, margin type and alias to the repository's setMarginType; the callback gets
     * the emitted GenericError, or a new one on failure.
     */
    public void setMarginMode(String symbol, String marginType, String alias, final ErrorOnlyNotifier8 callback) {
        if(subscriptions == null){
            subscriptions = new CompositeSubscription();
        }
        if(subscriptions != null){
            subscriptions.add(OrdersRepository.getInstance(context).setMarginType(symbol, marginType, alias).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                    .subscribe(new Subscriber<GenericError>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable th) {
                            GenericError error = new GenericError();
                            if(callback != null){
                                callback.onResult(error);
                            }
                        }

                        @Override
                        public void onNext(GenericError response) {
                            handleResult(response);
                        }
                        public void handleResult(GenericError response) {
                            if(callback != null){
                                callback.onResult(response);
                            }
                        }
                    }));
        }

    }

    /**
     * Subscribes to the repository's getOrdersStub stream for the given mode and reports the
     * GenericError it emits, or a new one on failure.
     */
    public void setHedgeMode(String mode, final ErrorOnlyNotifier10 callback) {
        if(subscriptions == null){
            subscriptions = new CompositeSubscription();
        }
        if(subscriptions != null){
            subscriptions.add(OrdersRepository.getInstance(context).getOrdersStub(mode).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                    .subscribe(new Subscriber<GenericError>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable th) {
                            GenericError error = new GenericError();
                            if(callback != null){
                                callback.onResult(error);
                            }
                        }

                        @Override
                        public void onNext(GenericError response) {
                            handleResult(response);
                        }
                        public void handleResult(GenericError response) {
                            if(callback != null){
                                callback.onResult(response);
                            }
                        }
                    }));
        }
    }

    /**
     * Sends the request to the repository's updatePositionTpsl and reports the emitted
     * GenericError, or a new GenericError if the stream fails.
     */
    public void submitClosingOrder(ClosePositionRequest request, final ErrorOnlyNotifier12 callback) {
        if(subscriptions == null){
            subscriptions = new CompositeSubscription();
        }
        if(subscriptions != null){
            subscriptions.add(OrdersRepository.getInstance(context).updatePositionTpsl(request).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                    .subscribe(new Subscriber<GenericError>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable th) {
                            GenericError error = new GenericError();
                            if(callback != null){
                                callback.onResult(error);
                            }
                        }

                        @Override
                        public void onNext(GenericError response) {
                            handleResult(response);
                        }
                        public void handleResult(GenericError response) {
                            if(callback != null){
                                callback.onResult(response);
                            }
                        }
                    }));
        }

    }

    /**
     * Passes the three price values, the two price types, str2 and str3 in the same order to the
     * repository's setTrailingStop; only the resulting GenericError reaches the callback.
     */
    public void openPosition(double takeProfit, double stopLoss, double trailingStop, String stopPriceType, String takeProfitPriceType, String str2, String str3, final ErrorOnlyNotifier2 callback) {
        if(subscriptions == null){
            subscriptions = new CompositeSubscription();
        }
        if(subscriptions != null){
            subscriptions.add(OrdersRepository.getInstance(context).setTrailingStop(takeProfit, stopLoss, trailingStop, stopPriceType, takeProfitPriceType, str2, str3).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                    .subscribe(new Subscriber<GenericError>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable th) {
                            GenericError error = new GenericError();
                            if(callback != null){
                                callback.onResult(error);
                            }
                        }

                        @Override
                        public void onNext(GenericError response) {
                            handleResult(response);
                        }
                        public void handleResult(GenericError response) {
                            if(callback != null){
                                callback.onResult(response);
                            }
                        }
                    }));
        }
    }

    /**
     * Stores the given response as the holder's open position, replacing what was there, so the
     * next getCachedPosition returns it.
     */
    public void removePositionCache(OpenPositionResponse openPositionResponse) {
        OpenPositionHolder openPositionHolder = OpenPositionHolder.getInstance(context);
        openPositionHolder.setOpenPosition(openPositionResponse);
    }

    // Presenters call these under the names of what they do.
    public void setLeverage(String leverage, String param2, String param3, String side, String param5, final ErrorOnlyNotifier7 callback) {
        // Reaches createOrderWithDefaultCredentials through placeLimitOrder, so the alias is the
        // one selected in AppSettings when this is called.
        placeLimitOrder(leverage, param2, param3, side, param5, callback);
    }

    public void getOpenPositions(String symbol, String margin, boolean flag, ArrayListResultCallback4 callback) {
        // Goes through getTradeHistoryDefault to getTradeHistory with null credentials and
        // account, so it has the same raw-pair casting and error mapping.
        getTradeHistoryDefault(symbol, margin, flag, callback);
    }

    public void getPositionHistory(String sym, String coin, boolean testing, final ArrayListResultCallback5 callback) {
        // Ends in getActiveOrders, so the callback runs once for each pair the
        // subscribeOrderUpdates stream emits.
        getActiveOrders(sym, coin, testing, callback);
    }

    public void changePositionMode(String mode, final ErrorOnlyNotifier10 callback) {
        // Ends in setHedgeMode and so in the repository's getOrdersStub call for the same mode.
        setHedgeMode(mode, callback);
    }

    public void updatePosition(double takeProfit, double stopLoss, double trailingStop, String stopPriceType, String takeProfitPriceType, String str2, String str3, final ErrorOnlyNotifier2 callback) {
        // Keeps openPosition's argument order, which is passed on unchanged to setTrailingStop.
        openPosition(takeProfit, stopLoss, trailingStop, stopPriceType, takeProfitPriceType, str2, str3, callback);
    }

    public void cancelCloseOrder(String symbol, String orderID, final String symbol2, final ErrorOnlyNotifier3 callback) {
        // Same as cancelOrder, including its fixed false and empty-string arguments to the
        // repository.
        cancelOrder(symbol, orderID, symbol2, callback);
    }

    public void updatePositionPrice(double orderId, boolean ix, String quantity, boolean atX, final ErrorOnlyNotifier6 callback) {
        // Ends in the repository's changePositionMargin through placeOrder, with the arguments in
        // the same order.
        placeOrder(orderId, ix, quantity, atX, callback);
    }

    public ArrayList getLeverageOptions(String base, String quote) {
        // Synchronous: returns the list straight from buildLeverageOptions with an empty string as
        // its third argument; no subscription is made, so dispose does not affect it.
        return OrdersRepository.getInstance(context).buildLeverageOptions(base, quote, "");
    }

    public ArrayList getLeverages(String base, String quote) {
        // Returns the same list as getLeverageOptions for the same base and quote.
        return getLeverageOptions(base, quote);
    }
}
