package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBCreateOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;

import app.core.AppSettings;
import app.core.PurchaseManager;
import app.core.UserPrefs;
import translation.TranslationService;
import app.util.MarketFormatUtils;

/**
 * Handles one create-order reply; on a split close it calls placeClosePosition again and only the
 * last part emits the result.
 */
class ClosePositionOrderSubscriber extends Subscriber<BYBCreateOrderResponse> {

    final Subscriber<? super Pair<ClosePositionResponse, GenericError>> subscriber;
    final ClosePositionOnSubscribe owner;
    final ExchangeInfoItem exchangeInfo;
    final String orderType;
    final String exchangeSymbol;
    final String priceText;
    final String quantityText;
    final String side;
    final String requestSymbol;
    final String orderTypeParam;
    final String orderLinkId;

    ClosePositionOrderSubscriber(ClosePositionOnSubscribe owner,
                          Subscriber<? super Pair<ClosePositionResponse, GenericError>> subscriber,
                          ExchangeInfoItem exchangeInfo,
                          String orderType,
                          String exchangeSymbol,
                          String priceText,
                          String quantityText,
                          String side,
                          String requestSymbol,
                          String orderTypeParam,
                          String orderLinkId) {
        this.owner = owner;
        this.subscriber = subscriber;
        this.exchangeInfo = exchangeInfo;
        this.orderType = orderType;
        this.exchangeSymbol = exchangeSymbol;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.side = side;
        this.requestSymbol = requestSymbol;
        this.orderTypeParam = orderTypeParam;
        this.orderLinkId = orderLinkId;
    }

    /**
     * Handles order creation success or error and triggers follow-up actions.
     *
     * @param createOrderResponse API response for order creation
     */
    public void handleCreateResponse(BYBCreateOrderResponse createOrderResponse) {
        if (createOrderResponse != null && createOrderResponse.isSuccess()) {
            ClosePositionResponse closeResponse = new ClosePositionResponse();
            ExchangeInfoItem exchangeInfoItem = this.exchangeInfo;
            String quoteCoin = exchangeInfoItem.getQuoteCoin();
            String baseCoin = this.exchangeInfo.getBaseCoin();
            GenericError err = null;
            BYBCreateOrderResponse.CreateOrderResponseObject createOrderResponseObject = createOrderResponse.getResult();
            if (createOrderResponseObject != null) {
                // Only market orders are marked closed; limit and triggered orders may still be
                // resting.
                if (this.orderType.equalsIgnoreCase("Market")) {
                    closeResponse.setClosed(true);
                }
                String orderId = String.valueOf(createOrderResponseObject.getOrderId());
                if (!OrdersRepository.isDemoMode(owner.repository)) {
                    boolean apiEnabled = AppSettings.getInstance(OrdersRepository.getContext(this.owner.repository)).isApiEnabled();
                    boolean unifiedAccount = AppSettings.getInstance(OrdersRepository.getContext(this.owner.repository)).isUnifiedAccount();
                    boolean orderNotifEnabled = AppSettings.getInstance(OrdersRepository.getContext(this.owner.repository)).isPositionModeEnabled()
                            ? PurchaseManager.getInstanceWithContext(OrdersRepository.getContext(this.owner.repository)).isOrderNotifEnabled()
                            : unifiedAccount;
                    boolean rebateEnabled = AppSettings.getInstance(OrdersRepository.getContext(this.owner.repository)).isRebateEnabled();
                    if (apiEnabled && orderNotifEnabled && rebateEnabled) {
                        FirebaseOrderRepository.createInstance(
                                OrdersRepository.getContext(this.owner.repository)
                        ).saveOrder(
                                quoteCoin,
                                baseCoin,
                                this.exchangeSymbol,
                                this.priceText,
                                this.quantityText,
                                this.side.toLowerCase(),
                                orderId,
                                this.requestSymbol
                        );
                    }
                }
                if (AppSettings.getInstance(OrdersRepository.getContext(this.owner.repository)).isApiEnabled() &&
                        AppSettings.getInstance(OrdersRepository.getContext(this.owner.repository)).isPointsTrackingEnabled()) {
                    TradingPointsRepository.getInstance(
                            OrdersRepository.getContext(this.owner.repository)
                    ).savePendingOrderDetails(
                            orderId,
                            this.requestSymbol,
                            this.exchangeSymbol,
                            this.orderTypeParam,
                            MarketFormatUtils.truncateToSevenChars(
                                    this.owner.apiKey
                            )
                    );
                }
                if (AppSettings.getInstance(OrdersRepository.getContext(this.owner.repository)).isRebateOrderEnabled() &&
                        AppSettings.getInstance(OrdersRepository.getContext(this.owner.repository)).isApiEnabled()) {
                    // A non-negative position index makes the order link id replace the exchange
                    // order id in the rebate record.
                    if (this.owner.positionIdx >= 0) {
                        orderId = this.orderLinkId;
                    }
                    RebateRepository.getInstance(
                            OrdersRepository.getContext(this.owner.repository)
                    ).placeOrder(
                            orderId,
                            this.exchangeSymbol,
                            this.requestSymbol,
                            this.side,
                            this.orderType,
                            this.priceText,
                            this.quantityText,
                            "",
                            this.owner.positionIdx
                    );
                }
            } else {
                err = new GenericError();
            }
            // Volume is recorded even when the result object is missing; parse failures are
            // ignored so they cannot block the reply.
            try {
                double quantity = MarketFormatUtils.parseDoubleOrZero(this.quantityText);
                double total = MarketFormatUtils.parseDoubleOrZero(this.priceText) * quantity;
                OrdersRepository.registerOrderVolume(this.owner.repository, this.requestSymbol, quoteCoin, baseCoin, quantity, total, this.side.toUpperCase());
            } catch (Exception ignored) {
            }
            // A remaining quantity sends the next chunk with the same subscriber, so all chunks
            // end in one emission.
            if (this.owner.request.getQuantityRemaining() > 0.0d) {
                this.owner.placeClosePosition(this.subscriber);
            } else {
                this.subscriber.onNext(new Pair<>(closeResponse, err));
                this.subscriber.onCompleted();
            }
        } else {
            // This branch also runs when the response itself is null, and then getRetCode throws.
            String errorMessage = OrdersRepository.buildKeyFragment(owner.repository, createOrderResponse.getRetCode(), this.requestSymbol);
            if (errorMessage == null || errorMessage.equalsIgnoreCase("")) {
                errorMessage = createOrderResponse.getRetMsg();
            }
            String locale = UserPrefs.getInstanceWithContext(OrdersRepository.getContext(owner.repository)).getSelectedLocale();
            Observable<String> translationCall = TranslationService.getInstance(OrdersRepository.getContext(this.owner.repository)).translate(errorMessage, "en", locale);
            // If no translation call is returned, nothing is emitted and the subscriber never
            // completes.
            if (translationCall != null) {
                translationCall.subscribe(new OrderErrorMessageSubscriber(this, errorMessage));
            }
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
        String errorMessage;
        GenericError err = new GenericError();
        if (th instanceof HttpException) {
            HttpException retrofitException = (HttpException) th;
            // Non-HTTP failures fall through with a plain GenericError.
            if (retrofitException.code() != 200) {
                // The error body can only be read once.
                String errorBody = null;
                try {
                    errorBody = retrofitException.response().errorBody().string();
                } catch (Exception ignored) {
                }
                if (retrofitException.code() == 400) {
                    try {
                        errorMessage = new JSONObject(errorBody).getString("msg");
                        err.setErrorMessage(errorMessage);
                    } catch (Exception ignored) {
                    }
                } else if (retrofitException.code() == 401) {
                    try {
                        JSONObject json = new JSONObject(errorBody);
                        if (json.getString("msg").contains("API-key")) {
                            err.setErrorMessage(OrdersRepository.getContext(this.owner.repository).getString(R.string.invalid_api_keys_error));
                        } else {
                            err.setErrorMessage(json.getString("msg"));
                        }
                    } catch (Exception ignored) {
                    }
                } else if (retrofitException.code() == 429) {
                    err = new GenericError("ERROR_CODE_0429");
                    err.setErrorMessage(OrdersRepository.getContext(this.owner.repository).getString(R.string.too_many_api_requests_error_text));
                } else if (retrofitException.code() == 503) {
                    err = new GenericError("ERROR_CODE_0503");
                    err.setErrorMessage(OrdersRepository.getContext(this.owner.repository).getString(R.string.unavailable_api_requests_error_text));
                } else {
                    err = new GenericError("ERROR_CODE_0000");
                }
                // A clock-skew message triggers a server time sync so later requests sign with a
                // corrected offset; the current one still fails.
                try {
                    if (new JSONObject(errorBody).getString("msg").contains("Timestamp for this request is outside")) {
                        this.owner.repository.syncServerTime();
                    }
                } catch (Exception ignored) {
                }
            }
        }
        this.subscriber.onNext(new Pair<>(null, err));
        this.subscriber.onCompleted();
    }

    @Override
    public void onNext(BYBCreateOrderResponse obj) {
        handleCreateResponse(obj);
    }
}
