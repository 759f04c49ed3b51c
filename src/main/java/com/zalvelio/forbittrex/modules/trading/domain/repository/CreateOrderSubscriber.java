/*
 * Turns the reply to a create-order request into one Pair of (BuyOrderResponse, GenericError) for
 * the downstream subscriber, then completes that subscriber. A successful reply with a result
 * records the order id and triggers side effects, each gated by AppSettings flags: a Firebase
 * order copy, trading-points details, a rebate record and OrdersRepository.recordPlacedOrder. A
 * failed reply turns its return code into text, which is sent for translation;
 * ErrorMessageSubscriber then emits the pair instead of this class. HTTP failures reaching onError
 * are mapped by status code to messages or coded errors. All repository access goes through
 * placeOrder.repository.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBCreateOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BuyOrderResponse;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;

import app.core.AppSettings;
import app.core.PurchaseManager;
import app.core.UserPrefs;
import translation.TranslationService;
import app.util.MarketFormatUtils;

class CreateOrderSubscriber extends Subscriber {

    /**
     * Sent to RebateRepository in place of the returned order id when placeOrder.positionIdx is
     * zero or more.
     */
    final String fallbackId;
    final PlaceOrderSubscribe placeOrder;
    final String category;
    final String symbol;
    final String orderType;
    final String quantity;
    final String price;
    final String side;
    final Subscriber subscriber;

    /**
     * Most of these parameters are Strings, so callers must keep this exact order; swapping two of
     * them still compiles.
     */
    CreateOrderSubscriber(PlaceOrderSubscribe placeOrderRef, String symbolRef, Subscriber subscriberRef, String orderTypeRef, String quantityRef, String priceRef, String sideRef, String categoryRef, String fallbackIdRef) {
        placeOrder = placeOrderRef;
        symbol = symbolRef;
        subscriber = subscriberRef;
        orderType = orderTypeRef;
        quantity = quantityRef;
        price = priceRef;
        side = sideRef;
        category = categoryRef;
        fallbackId = fallbackIdRef;
    }

    /**
     * Handles a null reply, a successful reply with or without a result, and a failed reply. All
     * paths except a started translation fall through to the shared emit at the bottom, with data
     * and genericError as they were set.
     */
    public void handleCreateOrder(BYBCreateOrderResponse bybCreateOrderResponse) {
        String language;
        BuyOrderResponse data = null;
        GenericError genericError = null;
        if (bybCreateOrderResponse != null) {
            // A successful reply with no result object leaves data null and sets an empty
            // GenericError in the else branch below.
            if (bybCreateOrderResponse.isSuccess()) {
                if (bybCreateOrderResponse.getResult() != null) {
                BYBCreateOrderResponse.CreateOrderResponseObject resultObj = bybCreateOrderResponse.getResult();
                // The order is marked as placed for this market type before any optional tracking
                // call runs, so a failing tracker cannot skip it.
                AppSettings.getInstance(OrdersRepository.getContext(placeOrder.repository)).markOrderPlaced(placeOrder.marketType);
                String oid = String.valueOf(resultObj.getOrderId());
                String orderId = oid;
                data = new BuyOrderResponse();
                data.setUuid(oid);
                // The Firebase copy is skipped in demo mode and needs tracking, order alerts and
                // the RalvoVo flag all on.
                if (!OrdersRepository.isDemoMode(placeOrder.repository)) {
                    boolean trackingOn = AppSettings.getInstance(OrdersRepository.getContext(placeOrder.repository)).isTrackingEnabled();
                    boolean copyTradeEnabled = AppSettings.getInstance(OrdersRepository.getContext(placeOrder.repository)).isOrderAlertsDefault();
                    // Once the order-alerts purchase exists, the purchase manager's notification
                    // setting replaces the default flag.
                    if (AppSettings.getInstance(OrdersRepository.getContext(placeOrder.repository)).hasOrderAlertsPurchase()) {
                        copyTradeEnabled = PurchaseManager.getInstanceWithContext(OrdersRepository.getContext(placeOrder.repository)).isOrderNotifEnabled();
                    }
                    boolean ralvoVo = AppSettings.getInstance(OrdersRepository.getContext(placeOrder.repository)).isRalvoVoActive();
                    if (trackingOn && copyTradeEnabled && ralvoVo) {
                        // The side is lowercased for this call, uppercased for recordPlacedOrder
                        // and passed unchanged to the rebate call.
                        FirebaseOrderRepository.createInstance(OrdersRepository.getContext(placeOrder.repository)).saveOrder(placeOrder.symbol,placeOrder.marketType,orderType,quantity, price,side.toLowerCase(),orderId,symbol);
                    }
                }
                // Unlike the Firebase copy, this block and the rebate block run whether or not
                // demo mode is on.
                if (AppSettings.getInstance(OrdersRepository.getContext(placeOrder.repository)).isTrackingEnabled() && AppSettings.getInstance(OrdersRepository.getContext(placeOrder.repository)).isTradingPointsEnabled()) {
                    // The price argument is placeOrder.price turned into text, not this
                    // subscriber's price string.
                    TradingPointsRepository.getInstance(OrdersRepository.getContext(placeOrder.repository)).savePendingOrderDetails(orderId, symbol, category, placeOrder.orderLinkId, String.valueOf(placeOrder.price));
                }
                if (AppSettings.getInstance(OrdersRepository.getContext(placeOrder.repository)).isRebateEnabled() && AppSettings.getInstance(OrdersRepository.getContext(placeOrder.repository)).isTrackingEnabled()) {
                    // Example: positionIdx 0 sends fallbackId, while positionIdx -1 sends the id
                    // the exchange returned.
                    String orderIdToPass = placeOrder.positionIdx >= 0 ? fallbackId : orderId;
                    RebateRepository.getInstance(OrdersRepository.getContext(placeOrder.repository)).placeOrder(orderIdToPass,orderType,symbol,side,placeOrder.orderLinkId,quantity,price,"",placeOrder.positionIdx);
                }
                try {
                    // amountD is the quote value; for example, price 25000 times quantity 0.002
                    // gives 50. Any exception thrown while parsing or recording is swallowed, so
                    // the success pair is still emitted.
                    double priceD = MarketFormatUtils.parseDouble(price);
                    double amountD = priceD * MarketFormatUtils.parseDouble(quantity);
                    OrdersRepository.recordPlacedOrder(placeOrder.repository,symbol,placeOrder.symbol,placeOrder.marketType,priceD,amountD,side.toUpperCase());
                } catch (Exception e) {
                }
            } else {
                genericError = new GenericError();
                }
            } else {
                // The text comes from the repository's lookup for the return code and symbol; a
                // null or empty result falls back to the reply's own message.
                String translatedText = OrdersRepository.buildKeyFragment(placeOrder.repository, bybCreateOrderResponse.getRetCode(),symbol);
                if (translatedText == null || translatedText.equalsIgnoreCase("")) {
                    translatedText = bybCreateOrderResponse.getRetMsg();
                }
                // The user's selected locale is the target language for the translation.
                language = UserPrefs.getInstanceWithContext(OrdersRepository.getContext(placeOrder.repository)).getSelectedLocale();
                // The error text is translated from English into the selected language
                Observable traduction = TranslationService.getInstance(OrdersRepository.getContext(placeOrder.repository)).translate(translatedText, "en", language);
                // The translated error is sent later by ErrorMessageSubscriber, so this method
                // returns without emitting on that path.
                if (traduction != null) {
                    traduction.subscribe(new ErrorMessageSubscriber(this, translatedText));
                    return;
                }
            }
        } else {
            // A null reply gives null data and an empty GenericError with no message.
            genericError = new GenericError();
        }
        // Emitting and then completing here means a caller gets one result for the request, not a
        // stream.
        subscriber.onNext(new Pair(data, genericError));
        subscriber.onCompleted();
    }

    /**
     * Upstream completion is ignored because the downstream subscriber is completed by
     * handleCreateOrder or onError instead.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Every error path emits a GenericError; a failure that is not an HttpException gets an
        // empty one with no message.
        BuyOrderResponse data = null;
        GenericError genericError = new GenericError();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // An HttpException with status 200 skips all mapping and keeps the empty GenericError.
            if (httpException.code() != 200) {
                // An OkHttp response body can be consumed only once, so it is read here and reused
                // by every parse below.
                String errorBodyText = readErrorBody(httpException);
                // For 400, the JSON msg field is checked for MIN_NOTIONAL, then PRICE_FILTER, and
                // otherwise shown as is; a parse failure leaves the message unset.
                if (httpException.code() == 400) {
                    try {
                        JSONObject errorOb = new JSONObject(errorBodyText);
                        if (errorOb.getString("msg").contains("MIN_NOTIONAL")) {
                            genericError.setErrorMessage("Error: Min trade - " + placeOrder.repository.getSymbolName(placeOrder.symbol, placeOrder.marketType, symbol));
                        } else {
                            if (errorOb.getString("msg").contains("PRICE_FILTER")) {
                                genericError.setErrorMessage("Error: Min price - " + placeOrder.repository.getMinPrice(placeOrder.symbol, placeOrder.marketType, symbol));
                            } else {
                                genericError.setErrorMessage(errorOb.getString("msg"));
                            }
                        }
                    } catch (Exception e2) {
                    }
                } else if (httpException.code() == 401) {
                    try {
                        JSONObject errorOb = new JSONObject(errorBodyText);
                        // For 401, a msg mentioning API-key is replaced by the localized
                        // invalid-keys text.
                        if (errorOb.getString("msg").contains("API-key")) {
                            genericError.setErrorMessage(OrdersRepository.getContext(placeOrder.repository).getString(R.string.invalid_api_keys_error));
                        } else {
                            genericError.setErrorMessage(errorOb.getString("msg"));
                        }
                    } catch (Exception e3) {
                    }
                } else if (httpException.code() == 429) {
                    // For 429 and 503, the empty error is replaced by a coded error with a
                    // localized message.
                    genericError = new GenericError("ERROR_CODE_0429");
                    genericError.setErrorMessage(OrdersRepository.getContext(placeOrder.repository).getString(R.string.too_many_api_requests_error_text));
                } else if (httpException.code() == 503) {
                    genericError = new GenericError("ERROR_CODE_0503");
                    genericError.setErrorMessage(OrdersRepository.getContext(placeOrder.repository).getString(R.string.unavailable_api_requests_error_text));
                } else {
                    // Other statuses get a coded error without a message.
                    genericError = new GenericError("ERROR_CODE_0000");
                    }
                // A clock drift error triggers a new sync with the server time
                try {
                    // The error body text read once above is reused here, and any failure is
                    // ignored.
                    JSONObject errorMsg = new JSONObject(errorBodyText);
                    // This check runs for every status other than 200, after the mapping above; a
                    // null body makes JSONObject throw, and that exception is caught.
                    if (errorMsg.getString("msg").contains("Timestamp for this request is outside")) {
                        placeOrder.repository.syncServerTime();
                    }
                } catch (Exception exception) {
                }
            }
        }
        subscriber.onNext(new Pair(data, genericError));
        subscriber.onCompleted();
    }

    /**
     * Returns null when the response, its error body or the read fails, so callers must accept
     * null.
     */
    private static String readErrorBody(HttpException httpException) {
        try {
            return httpException.response().errorBody().string();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onNext(Object restResponse) {
        // The upstream must emit BYBCreateOrderResponse; any other type throws ClassCastException
        // here.
        handleCreateOrder((BYBCreateOrderResponse) restResponse);
    }
}
