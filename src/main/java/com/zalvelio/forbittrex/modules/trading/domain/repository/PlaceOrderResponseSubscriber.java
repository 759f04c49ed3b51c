/*
 * Turns the reply to a create-order call into one `Pair` of (`SellOrderResponse`, `GenericError`)
 * and sends it to the downstream subscriber, followed by `onCompleted`. `onNext` casts each item
 * and passes it to `handleResponse`. On success, `handleResponse` stores the quote coin and,
 * depending on app settings, records the order for Firebase, trading points, cashback and volume
 * tracking. On an exchange-level failure it builds a message key; when a translation observable
 * exists, it hands delivery to `TranslatedErrorSubscriber`, which completes the downstream itself.
 * `onError` maps HTTP failures to messages by status code and asks the repository to resync server
 * time when the body reports an out-of-range timestamp.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBCreateOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.SellOrderResponse;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;

import app.core.AppSettings;
import app.core.PurchaseManager;
import app.core.UserPrefs;
import translation.TranslationService;
import app.util.MarketFormatUtils;

class PlaceOrderResponseSubscriber extends Subscriber {
    final PlaceOrderOnSubscribe owner;
    /**
     * Per-order values used in the success bookkeeping. `orderLinkId` replaces the exchange order
     * id for cashback when the owner's account index is zero or more.
     */
    final String marketType, symbol, quantity, price, side, orderType, orderLinkId;
    /**
     * Downstream that receives the result. Each path in this class either sends exactly one `Pair`
     * and completes it, or leaves delivery to `TranslatedErrorSubscriber`.
     */
    final Subscriber subscriber;

    PlaceOrderResponseSubscriber(PlaceOrderOnSubscribe owner, String marketType, Subscriber subscriber, String symbol, String quantity, String price, String side, String orderType, String orderLinkId) {
        this.owner = owner;
        this.marketType = marketType;
        this.subscriber = subscriber;
        this.symbol = symbol;
        this.quantity = quantity;
        this.price = price;
        this.side = side;
        this.orderType = orderType;
        this.orderLinkId = orderLinkId;
    }

    /**
     * Sorts the reply into three cases. A null reply or a success with a null result becomes a
     * blank error. A real success yields an order id plus side effects. An exchange failure yields
     * a translated message.
     */
    public void handleResponse(BYBCreateOrderResponse response) {

        String key = "";
        SellOrderResponse bittrexSellOrderResponse = null;
        GenericError error = null;

        if (response == null) {
            error = new GenericError();
        } else if (response.isSuccess()) {
            if (response.getResult() == null) {
                error = new GenericError();
            } else {
                BYBCreateOrderResponse.CreateOrderResponseObject result = response.getResult();

                // The quote coin is saved only after a placement that returned a result.
                AppSettings.getInstance(owner.repository.getContext()).saveLastQuoteCoin(owner.quoteCoin);

                // Map Bybit orderId to SellOrderResponse.uuid for compatibility
                String orderId = String.valueOf(result.getOrderId());
                bittrexSellOrderResponse = new SellOrderResponse();
                bittrexSellOrderResponse.setUuid(orderId);

                // Firebase order saving is skipped in demo mode and needs the Firebase,
                // notification and exit-point flags all true.
                if (!owner.repository.isDemoMode()) {
                    boolean firebaseOrdersEnabled = AppSettings.getInstance(owner.repository.getContext()).isFirebaseOrdersEnabled();
                    boolean orderNotificationsEnabled = AppSettings.getInstance(owner.repository.getContext()).isOrderNotificationsEnabled();
                    if  (AppSettings.getInstance(owner.repository.getContext()).isNotificationPurchaseRequired()) {
                        // When a purchase is required, the purchase manager's flag replaces the
                        // settings flag rather than being combined with it.
                        orderNotificationsEnabled = PurchaseManager.getInstanceWithContext(owner.repository.getContext()).isOrderNotifEnabled();
                    }
                    boolean exitPointsEnabled = AppSettings.getInstance(owner.repository.getContext()).isExitPointsEnabled();
                    if (firebaseOrdersEnabled && orderNotificationsEnabled && exitPointsEnabled) {
                        FirebaseOrderRepository orderRepository = FirebaseOrderRepository.createInstance(owner.repository.getContext());
                        // The side is lowercased for storage, so "Buy" is saved as "buy".
                        orderRepository.saveOrder(owner.baseCoin, owner.quoteCoin, this.symbol, this.quantity, this.price, this.side.toLowerCase(), orderId, this.marketType);
                    }
                }

                // Unlike the Firebase order save, trading points are recorded in demo mode too.
                // Both this reply's order type and the owner's order type are passed, with the API
                // key shortened by `truncateToSevenChars`.
                if (AppSettings.getInstance(owner.repository.getContext()).isFirebaseOrdersEnabled() &&
                        AppSettings.getInstance(owner.repository.getContext()).isTradingPointsEnabled()) {
                    TradingPointsRepository.getInstance(owner.repository.getContext())
                            .savePendingOrderDetails(orderId, this.marketType, this.orderType, owner.orderType, MarketFormatUtils.truncateToSevenChars(owner.apiKey));
                }

                if (AppSettings.getInstance(owner.repository.getContext()).isCashbackEnabled() && AppSettings.getInstance(owner.repository.getContext()).isFirebaseOrdersEnabled()) {
                    // record cashback trading points

                    String tradeOrderId = owner.accountIndex >= 0 ? orderLinkId : orderId;
                    // An account index of 0 or more sends the client `orderLinkId` as the trade
                    // id; -1 sends the exchange `orderId`.
                    RebateRepository.getInstance(owner.repository.getContext()).placeOrder(tradeOrderId, this.symbol, this.marketType, this.side, owner.orderType, this.quantity, this.price, "", owner.accountIndex);
                }

                // Volume tracking failures are swallowed so they cannot stop the success result
                // from being sent.
                try {
                    // Unparsable text becomes 0, so a bad price yields volume 0 rather than an
                    // exception. For example, price "2.5" and quantity "4" give a volume of 10.0.
                    double priceDbl = MarketFormatUtils.parseDoubleOrZero(this.price);
                    double volume = priceDbl * MarketFormatUtils.parseDoubleOrZero(this.quantity); // currency volume
                    owner.repository.trackOrderVolume(this.marketType, owner.baseCoin, owner.quoteCoin, priceDbl, volume, this.side.toUpperCase());
                } catch (Exception ignored) { }
            }

        } else {
            // Prefers a key built from the return code and market type, and falls back to the
            // exchange's own `retMsg` when that key is null or empty.
            key = owner.repository.buildKeyFragment(response.getRetCode(), this.marketType);
            if (key == null || key.equalsIgnoreCase("")) {
                key = response.getRetMsg();
            }

            // translate the error message
            String languageCode = UserPrefs.getInstanceWithContext(owner.repository.getContext()).getSelectedLocale();
            // Source language is fixed to English; the target is the user's selected locale.
            String defaultLanguage = "en";
            Observable<String> translationObservable = TranslationService
                    .getInstance(owner.repository.getContext()).translate(key, defaultLanguage, languageCode);
            if (translationObservable != null) {
                // The translated error is delivered by the translation subscriber.
                translationObservable.subscribe(new TranslatedErrorSubscriber(this, key));
                // Returning here stops a second `Pair` from being sent; the translation subscriber
                // sends the only one.
                return;
            }
            // With no translation observable, the untranslated key becomes the error text.
            error = new GenericError();
            error.setErrorMessage(key);
        }

        // On success the error half is null; on every failure above, the response half is null.
        subscriber.onNext(new Pair<>(bittrexSellOrderResponse, error));
        subscriber.onCompleted();
    }

    /**
     * Downstream completion is sent from `handleResponse`, `onError` or the translation
     * subscriber, so upstream completion is not forwarded.
     */
    @Override
    public void onCompleted() {
        // ignore, no logic
    }

    @Override
    public void onError(Throwable e) {
        // Blank error kept for non-HTTP exceptions and for an `HttpException` carrying status 200.
        GenericError error = new GenericError();
        if (e instanceof HttpException) {
            retrofit2.HttpException httpException = (HttpException) e;
            if (httpException.code() != 200) {
                String errorBodyText = null;
                try {
                    // If the body can't be read, the text stays null; the JSON parses below then
                    // fail and are ignored, leaving only the status-based error.
                    errorBodyText = httpException.response().errorBody().string();
                } catch (Exception ignored) { }
                // For 400, the `MIN_NOTIONAL` and `PRICE_FILTER` substrings in "msg" are swapped
                // for messages naming the symbol or the minimum price; any other "msg" is shown as
                // is. A body without "msg" leaves the error blank.
                if (httpException.code() == 400) {
                    try {
                        JSONObject jsonObject = new JSONObject(errorBodyText);
                        if (jsonObject.getString("msg").contains("MIN_NOTIONAL")) {
                            error.setErrorMessage("Error: Min trade - " + owner.repository.getSymbolName(owner.baseCoin, owner.quoteCoin, this.marketType));
                        } else if (jsonObject.getString("msg").contains("PRICE_FILTER")) {
                            error.setErrorMessage("Error: Min price - " + owner.repository.getMinPrice(owner.baseCoin, owner.quoteCoin, this.marketType));
                        } else {
                            error.setErrorMessage(jsonObject.getString("msg"));
                        }
                    } catch (Exception ignored) { }
                } else if (httpException.code() == 401) {
                    // For 401, a "msg" mentioning "API-key" is replaced by the localized
                    // invalid-keys text.
                    try {
                        JSONObject jsonObject = new JSONObject(errorBodyText);
                        if (jsonObject.getString("msg").contains("API-key")) {
                            error.setErrorMessage(owner.repository.getContext().getString(R.string.invalid_api_keys_error));
                        } else {
                            error.setErrorMessage(jsonObject.getString("msg"));
                        }
                    } catch (Exception ignored) { }
                } else if (httpException.code() == 429) {
                    // 429 and 503 replace the error with coded instances carrying localized text;
                    // any other non-200 status gets "ERROR_CODE_0000" with no message.
                    error = new GenericError("ERROR_CODE_0429");
                    error.setErrorMessage(owner.repository.getContext().getString(R.string.too_many_api_requests_error_text));
                } else if (httpException.code() == 503) {
                    error = new GenericError("ERROR_CODE_0503");
                    error.setErrorMessage(owner.repository.getContext().getString(R.string.unavailable_api_requests_error_text));
                } else {
                    error = new GenericError("ERROR_CODE_0000");
                }

                // The error body text read above is parsed again here for the time sync check.
                try {
                    // Runs after the status mapping and for every non-200 status, so a timestamp
                    // complaint triggers `syncServerTime` whatever the code.
                    JSONObject jsonObject = new JSONObject(errorBodyText);
                    if (jsonObject.getString("msg").contains("Timestamp for this request is outside")) { // timestamp out of range
                        owner.repository.syncServerTime();
                    }
                } catch (Exception ignored) { }
            }
        }

        // Errors are always sent with a null response half, then the stream completes.
        subscriber.onNext(new Pair<>(null, error));
        subscriber.onCompleted();
    }

    @Override
    public void onNext(Object response) {
        // Items must be `BYBCreateOrderResponse`; any other type throws `ClassCastException` here.
        handleResponse((BYBCreateOrderResponse) response);
    }
}
