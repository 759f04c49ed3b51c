/*
 * Builds and sends a linear order with reduceOnly and closeOnTrigger set, to close a position when
 * subscribed. placeClosePosition finds the exchange listing for the request's symbol, caps the
 * size to the listing limit and writes any excess back to the request as its remaining quantity.
 * It then maps the order type and trigger type onto order fields and signs the JSON body with the
 * API secret before posting it. ClosePositionOrderSubscriber handles the reply using the values
 * computed here. An unknown symbol or a missing post observable gives the downstream a null
 * response with a GenericError and completion.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBCreateOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;

import java.math.BigDecimal;
import java.math.RoundingMode;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

import app.core.AppSettings;
import app.util.MarketFormatUtils;

/**
 * Places a reduce-only order to close the open position.
 */
class ClosePositionOnSubscribe implements Observable.OnSubscribe<Pair<ClosePositionResponse, GenericError>> {

    final OrdersRepository repository;
    final ClosePositionRequest request;
    final String apiKey;
    final int positionIdx;
    final String apiSecret;

    ClosePositionOnSubscribe(OrdersRepository repository, ClosePositionRequest request, String apiKey, int positionIdx, String apiSecret) {
        this.repository = repository;
        this.request = request;
        this.apiKey = apiKey;
        this.positionIdx = positionIdx;
        this.apiSecret = apiSecret;
    }

    /**
     * Builds the reduce-only order payload and submits it.
     *
     * @param subscriber the downstream subscriber
     */
    public void placeClosePosition(Subscriber<? super Pair<ClosePositionResponse, GenericError>> subscriber) {
        // The fallback symbol from settings is used only when the request carries no info item.
        // The symbol is looked up in the market of that info item, or of the selected trading mode.
        String defaultSymbol = AppSettings.getInstance(OrdersRepository.getContext(this.repository)).getFallbackSymbol();
        String marketType = AppSettings.getInstance(OrdersRepository.getContext(this.repository)).getTradingMode();
        ExchangeInfoItem infoItem = this.request.getInfoItem();
        if (infoItem != null) {
            defaultSymbol = infoItem.getDefaultSymbol();
            marketType = infoItem.getTradingMode();
        }
        // Without a listing for the symbol in the chosen market no order can be built, so the
        // caller gets an error pair and nothing is posted.
        ExchangeInfoItem exchangeInfo = this.repository.findExchangeInfo(this.request.getSymbol(), marketType);
        if (exchangeInfo == null) {
            subscriber.onNext(new Pair<>(null, new GenericError()));
            subscriber.onCompleted();
            return;
        }
        // The link id comes from the API key, the fixed "FUTURES" label and the position index
        // given at construction, and the same id is handed to the response subscriber.
        String orderLinkId = this.repository.generateOrderLinkId(this.apiKey, "FUTURES", this.positionIdx);
        // This settings value is what postOrder receives as its baseCoin argument.
        String baseCoin = AppSettings.getInstance(OrdersRepository.getContext(this.repository)).getDefaultAccountType();
        String orderType = this.request.getOrderType();
        String exchangeSymbol = exchangeInfo.getSymbol();
        // The absolute request quantity is used unless a remainder from an earlier capped order is
        // pending; quantity -5 with remaining 2 sends 2.
        double abs = Math.abs(this.request.getQuantity());
        if (this.request.getQuantityRemaining() > 0.0d) {
            abs = this.request.getQuantityRemaining();
        }
        // Zero means no cap, and it stays zero when the request carries no info item.
        double maxQuantity = 0.0d;
        if (infoItem != null) {
            // Market, stop-loss and take-profit orders use the market quantity cap when one is set.
            boolean useMarketLimit = orderType.equalsIgnoreCase("Market") || orderType.equalsIgnoreCase("StopLoss") || orderType.equalsIgnoreCase("TakeProfit");
            maxQuantity = infoItem.getMaxQuantity();
            // With a limit of 100 and a market limit of 20, a Market close is capped at 20 and a
            // Limit close at 100; a market limit of 0 keeps 100 for both.
            if (useMarketLimit && infoItem.getMarketMaxQuantity() > 0.0d) {
                maxQuantity = infoItem.getMarketMaxQuantity();
            }
        }
        // A size of 12 with cap 5 sends 5 and leaves 7 remaining; if each remainder is sent again,
        // the orders come out as 5, 5 and 2.
        if (maxQuantity > 0.0d && abs > 0.0d && abs > maxQuantity) {
            this.request.setQuantityRemaining(abs - maxQuantity);
            abs = maxQuantity;
        } else {
            // Clearing the remainder here stops ClosePositionOrderSubscriber from placing a further
            // order.
            this.request.setQuantityRemaining(0.0d);
        }
        // Values are set to ten decimal places with HALF_DOWN and then rendered by the
        // repository's decimalFormat, so the final text also depends on that format's pattern.
        String quantityText = this.repository.decimalFormat.format(new BigDecimal(abs).setScale(10, RoundingMode.HALF_DOWN));
        String priceText = this.repository.decimalFormat.format(new BigDecimal(this.request.getLimit()).setScale(10, RoundingMode.HALF_DOWN));
        String side = "Buy";
        if (!this.request.isBuy()) {
            side = "Sell";
        }
        // Formatted like the other prices, but it only reaches the body as triggerPrice for the
        // four stop-loss and take-profit types.
        String formattedProtectivePrice = this.repository.decimalFormat.format(new BigDecimal(this.request.getProtectivePrice()).setScale(10, RoundingMode.HALF_DOWN));
        String triggerBy = "";
        String triggerType = this.request.getTriggerType();
        // The match ignores case; a null or unrecognised trigger type leaves triggerBy empty.
        if (triggerType != null && triggerType.equalsIgnoreCase("MARK_PRICE")) {
            triggerBy = "MarkPrice";
        } else if (triggerType != null && triggerType.equalsIgnoreCase("LAST_PRICE")) {
            triggerBy = "LastPrice";
        } else if (triggerType != null && triggerType.equalsIgnoreCase("INDEX_PRICE")) {
            triggerBy = "IndexPrice";
        }
        // Position index 0 is used outside hedge mode; in hedge mode a buy sends 2 and a sell
        // sends 1.
        String positionIdxValue = "0";
        if (this.request.isHedge()) {
            if (this.request.isBuy()) {
                positionIdxValue = "2";
            } else {
                positionIdxValue = "1";
            }
        }
        String takeProfitTriggerBy = "";
        String orderTypeParam;
        String stopLossTriggerPrice = "";
        String stopLossTriggerBy = "";
        String takeProfitTriggerPrice = "";
        String timeInForce = "";
        // StopLoss and TakeProfit become triggered market orders, and the two _LIMIT types become
        // triggered limit orders with GTC. Market stays a plain market order, and any other type
        // is sent as a GTC limit order.
        if (orderType.equalsIgnoreCase("StopLoss")) {
            orderTypeParam = "Market";
            stopLossTriggerPrice = formattedProtectivePrice;
            stopLossTriggerBy = triggerBy;
        } else if (orderType.equalsIgnoreCase("TakeProfit")) {
            takeProfitTriggerBy = triggerBy;
            orderTypeParam = "Market";
            takeProfitTriggerPrice = formattedProtectivePrice;
        } else if (orderType.equalsIgnoreCase("STOP_LOSS_LIMIT")) {
            stopLossTriggerBy = triggerBy;
            orderTypeParam = "Limit";
            stopLossTriggerPrice = formattedProtectivePrice;
            timeInForce = "GTC";
        } else if (orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
            orderTypeParam = "Limit";
            takeProfitTriggerBy = triggerBy;
            takeProfitTriggerPrice = formattedProtectivePrice;
            timeInForce = "GTC";
        } else if (orderType.equalsIgnoreCase("Market")) {
            orderTypeParam = "Market";
        } else {
            orderTypeParam = "Limit";
            timeInForce = "GTC";
        }
        JSONObject orderJson = new JSONObject();
        try {
            orderJson.put("category", "linear");
            orderJson.put("symbol", exchangeSymbol);
            orderJson.put("side", side);
            orderJson.put("orderType", orderTypeParam);
            orderJson.put("qty", quantityText);
            orderJson.put("marketUnit", "baseCoin");
            if (MarketFormatUtils.hasText(priceText)) {
                orderJson.put("price", priceText);
            }
            if (MarketFormatUtils.hasText(timeInForce)) {
                orderJson.put("timeInForce", timeInForce);
            }
            if (MarketFormatUtils.hasText(positionIdxValue)) {
                orderJson.put("positionIdx", positionIdxValue);
            }
            if (MarketFormatUtils.hasText(orderLinkId)) {
                orderJson.put("orderLinkId", orderLinkId);
            }
            // At most one of the two trigger prices is filled by the mapping above, so this block
            // and the stop-loss one never both write triggerPrice. The direction is 2 for a
            // take-profit buy and 1 for a sell, the reverse of the stop-loss block.
            if (MarketFormatUtils.hasText(takeProfitTriggerPrice)) {
                orderJson.put("triggerPrice", takeProfitTriggerPrice);
                if (MarketFormatUtils.hasText(takeProfitTriggerBy)) {
                    orderJson.put("triggerBy", takeProfitTriggerBy);
                }
                if (this.request.isBuy()) {
                    orderJson.put("triggerDirection", "2");
                } else {
                    orderJson.put("triggerDirection", "1");
                }
            }
            if (MarketFormatUtils.hasText(stopLossTriggerPrice)) {
                orderJson.put("triggerPrice", stopLossTriggerPrice);
                if (MarketFormatUtils.hasText(stopLossTriggerBy)) {
                    orderJson.put("triggerBy", stopLossTriggerBy);
                }
                if (this.request.isBuy()) {
                    orderJson.put("triggerDirection", "1");
                } else {
                    orderJson.put("triggerDirection", "2");
                }
            }
            if (MarketFormatUtils.hasText("true")) {
                orderJson.put("reduceOnly", "true");
            }
            if (MarketFormatUtils.hasText("true")) {
                orderJson.put("closeOnTrigger", "true");
            }
        } catch (Exception ignored) {
        }
        // The device clock is corrected by the repository's time offset, and this one value is
        // both signed and passed to postOrder.
        String timestamp = String.valueOf(System.currentTimeMillis() + OrdersRepository.getTimeOffset(this.repository));
        String url = OrdersRepository.normalizeSymbol(this.repository, "https://api.bybit.com/v5/order/create");
        String payload = orderJson.toString().replace("\n", "");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), payload);
        String recv_window = "30000";
        // The signed text joins timestamp, API key, receive window and body in that order;
        // timestamp 1000, key K, window 30000 and body {} give "1000K30000{}". The same payload
        // string is sent as the body, so changing it after signing breaks the match.
        String signed_payload = timestamp + this.apiKey + recv_window + payload;
        String signature = OrdersRepository.signRequest(signed_payload, this.apiSecret);
        Observable<BYBCreateOrderResponse> orderObserver = this.repository.selectApiFor(true).postOrder(this.apiKey, timestamp, signature, recv_window, baseCoin, url, body);
        if (orderObserver != null) {
            // The response subscriber gets the listing, the texts and the link id computed above,
            // and, as noted above, it places a further order when a remainder was set.
            orderObserver.subscribe(new ClosePositionOrderSubscriber(this, subscriber, exchangeInfo, orderType, exchangeSymbol, priceText, quantityText, side, defaultSymbol, orderTypeParam, orderLinkId));
        } else {
            subscriber.onNext(new Pair<>(null, new GenericError()));
            subscriber.onCompleted();
        }
    }

    @Override
    public void call(Subscriber<? super Pair<ClosePositionResponse, GenericError>> subscriber) {
        placeClosePosition(subscriber);
    }
}
