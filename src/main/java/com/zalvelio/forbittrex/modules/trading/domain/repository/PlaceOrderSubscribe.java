/*
 * Builds, signs and sends a Bybit V5 create-order request when an Rx subscriber subscribes.
 * `placeOrder` looks up the exchange rule for the coin pair and the current market type. It turns
 * `orderType` and the optional `orderParams` map into time-in-force, trigger, take-profit,
 * stop-loss, reduce-only, close and position-index values, and writes the non-empty ones into a
 * JSON body. It signs timestamp + API key + receive window + body with the secret, then subscribes
 * a `CreateOrderSubscriber` to the call. Early failures send one `Pair(null, GenericError)` and
 * complete; `symbol`, `marketType` and `orderLinkId` are filled in before the request is made.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

import app.core.AppSettings;
import app.util.MarketFormatUtils;

class PlaceOrderSubscribe implements Observable.OnSubscribe {

    /**
     * Source of the context, exchange rules, decimal format, tickers, hedge-mode map, server time
     * offset, URL and API client used below.
     */
    final OrdersRepository repository;
    final String baseCoin, quoteCoin, apiKey, orderType, apiSecret;
    final double quantity, price;
    final boolean fillOrKill;
    /**
     * Optional map of String keys to String values (for example `NOTIONAL`, `POST_ONLY`,
     * `TP_PRICE`, `CLOSE`); when null, all the option handling is skipped.
     */
    final HashMap orderParams;
    /**
     * Used only to generate the order link id; the `positionIdx` sent in the body comes from the
     * hedge-mode map instead.
     */
    final int positionIdx;
    // Kept for the reply handler (CreateOrderSubscriber).
    String symbol;
    String marketType;
    String orderLinkId;

    PlaceOrderSubscribe(OrdersRepository repository, String baseCoin, String quoteCoin, String apiKey, int positionIdx, double quantity, double price, boolean fillOrKill, HashMap orderParams, String orderType, String apiSecret) {
        this.repository = repository;
        this.baseCoin = baseCoin;
        this.quoteCoin = quoteCoin;
        this.apiKey = apiKey;
        this.positionIdx = positionIdx;
        this.quantity = quantity;
        this.price = price;
        this.fillOrKill = fillOrKill;
        this.orderParams = orderParams;
        this.orderType = orderType;
        this.apiSecret = apiSecret;


    }

    @Override
    public void call(Object o) {
        // Rx passes the subscriber as a plain `Object`, so it is cast before placing the order.
        placeOrder((Subscriber) o);
    }

    /**
     * Every option is gathered into local strings first; an empty string means "leave this field
     * out", because the body builder adds fields only when they pass `hasText` or
     * `isPositiveNumber`.
     */
    public void placeOrder(Subscriber subscriber) {
        // The market type is read from settings at subscribe time, not fixed when this object is
        // built.
        final String MARKET_TYPE = AppSettings.getInstance(repository.getContext()).getMarketType();
        final ExchangeInfoItem rule = repository.getExchangeInfoItem(baseCoin, quoteCoin, MARKET_TYPE);

        // Without an exchange rule there is no symbol to trade, so a blank error is sent and no
        // request is made.
        if (rule == null) {
            subscriber.onNext(new Pair<>(null, new GenericError()));
            subscriber.onCompleted();
            return;
        }

        final String ORDER_LINK_ID = repository.generateOrderLinkId(apiKey, MARKET_TYPE, positionIdx);
        // The same receive window goes into both the signature pre-hash and the request, so the
        // two must match.
        String recvWindow = "30000";
        // `EXCHANGE` uses the exchange account id and `FUTURES` the futures account id; any other
        // market type sends an empty account id.
        String accountId = MARKET_TYPE.equalsIgnoreCase("EXCHANGE") ?
                AppSettings.getInstance(repository.getContext()).getExchangeAccountId() : (MARKET_TYPE.equalsIgnoreCase("FUTURES") ?
                AppSettings.getInstance(repository.getContext()).getFuturesAccountId() : "");
        final String SYMBOL_NAME = rule.getSymbol();
        this.symbol = SYMBOL_NAME;
        this.marketType = MARKET_TYPE;
        this.orderLinkId = ORDER_LINK_ID;
        String timeInForce = "GTC";
        String side = "Buy";


        // Rounds the double through `BigDecimal` to 10 places before formatting. For example, `new
        // BigDecimal(0.1)` is 0.1000000000000000055…, which becomes 0.1000000000 and so drops the
        // binary noise.
        String quantityExp = repository.decimalFormat.format(new BigDecimal(quantity).setScale(10, RoundingMode.HALF_DOWN));
        String priceFormatted = repository.decimalFormat.format(new BigDecimal(price).setScale(10, RoundingMode.HALF_DOWN));

        String triggerType = "";
        String triggerPrice = "";
        String takeProfitPriceFormatted = "";
        String takeProfitTriggerType = "";
        String stopLossPriceFormatted = "";
        String stopLossTriggerType = "";
        String reduceOnly = "";
        String closeOnTrigger = "";
        String triggerDirection = "";
        String positionIdxStr = "";

        // This is only a starting value: `POST_ONLY` or `ORDER_EXECUTION` below can override it,
        // and market-style order types clear it.
        if (fillOrKill) {
            timeInForce = "FOK";
        }

        if (orderParams != null) {

            // `NOTIONAL` applies only to spot Market and CondMarket orders; it replaces the base
            // quantity with a quote-coin amount.
            if (MARKET_TYPE.equalsIgnoreCase("EXCHANGE") && orderParams.containsKey("NOTIONAL")) {
                if (orderType.equalsIgnoreCase("Market") ||
                        orderType.equalsIgnoreCase("CondMarket")) {
                    // send the notional value
                    String notional = (String) orderParams.get("NOTIONAL");
                    // A missing or empty NOTIONAL keeps the base quantity.
                    if (notional != null && !notional.isEmpty()) {
                        quantityExp = repository.decimalFormat.format(new BigDecimal(notional).setScale(10, RoundingMode.HALF_DOWN));
                        // A positive quote precision rescales the notional. For example,
                        // "12.345678" at precision 2 gives 12.35 under `HALF_DOWN`. A precision of
                        // 0 or less keeps the 10-place value.
                        int quoteAssetPrecision = rule.getQuoteAssetPrecision();
                        if (quoteAssetPrecision > 0) {
                            quantityExp = repository.decimalFormat.format(new BigDecimal(notional).setScale(quoteAssetPrecision, RoundingMode.HALF_DOWN));
                        }
                    }
                }
            }

            // `POST_ONLY` takes priority; `ORDER_EXECUTION` is consulted only when it is absent or
            // not "true", and never for Market orders.
            if (orderParams.containsKey("POST_ONLY") &&
                    ((String) orderParams.get("POST_ONLY")).equalsIgnoreCase("true")) {
                timeInForce = "PostOnly";

            } else if (orderParams.containsKey("ORDER_EXECUTION") &&
                    !orderType.equalsIgnoreCase("Market")) {
                // An unrecognized execution value leaves `timeInForce` as it was (GTC, or FOK when
                // `fillOrKill` is set).
                String orderExecType = (String) orderParams.get("ORDER_EXECUTION");
                if (orderExecType.equalsIgnoreCase("GTC")) {
                    timeInForce = "GTC";
                } else if (orderExecType.equalsIgnoreCase("FOK")) {
                    timeInForce = "FOK";
                } else if (orderExecType.equalsIgnoreCase("IOC")) {
                    timeInForce = "IOC";
                }
            }

            // Maps the app's trigger names to the exchange's (for example `MARK_PRICE` to
            // "MarkPrice"); an unrecognized name stays empty, so no `triggerBy` is sent.
            String paramTriggerType = (String) orderParams.get("TRIGGER_TYPE");
            if (paramTriggerType != null) {
                if (paramTriggerType.equalsIgnoreCase("MARK_PRICE")) {
                    triggerType = "MarkPrice";
                } else if (paramTriggerType.equalsIgnoreCase("LAST_PRICE")) {
                    triggerType = "LastPrice";
                } else if (paramTriggerType.equalsIgnoreCase("INDEX_PRICE")) {
                    triggerType = "IndexPrice";
                }
            }

            // Take-profit price is rounded like the quantity; its trigger type is mapped only when
            // a price is given.
            String takeProfitPrice = (String) orderParams.get("TP_PRICE");
            if (takeProfitPrice != null) {
                takeProfitPriceFormatted = repository.decimalFormat.format(new BigDecimal(takeProfitPrice).setScale(10, RoundingMode.HALF_DOWN));

                String tpTriggerType = (String) orderParams.get("TP_TRIGGER_TYPE");
                if (tpTriggerType != null) {
                    if (tpTriggerType.equalsIgnoreCase("MARK_PRICE")) {
                        takeProfitTriggerType = "MarkPrice";
                    } else if (tpTriggerType.equalsIgnoreCase("LAST_PRICE")) {
                        takeProfitTriggerType = "LastPrice";
                    } else if (tpTriggerType.equalsIgnoreCase("INDEX_PRICE")) {
                        takeProfitTriggerType = "IndexPrice";
                    }
                }
            }

            // Stop-loss follows the same rounding and trigger-type mapping as take-profit.
            String stopLossPrice = (String) orderParams.get("SL_PRICE");
            if (stopLossPrice != null) {
                stopLossPriceFormatted = repository.decimalFormat.format(new BigDecimal(stopLossPrice).setScale(10, RoundingMode.HALF_DOWN));

                String slTriggerType = (String) orderParams.get("SL_TRIGGER_TYPE");
                if (slTriggerType != null) {
                    if (slTriggerType.equalsIgnoreCase("MARK_PRICE")) {
                        stopLossTriggerType = "MarkPrice";
                    } else if (slTriggerType.equalsIgnoreCase("LAST_PRICE")) {
                        stopLossTriggerType = "LastPrice";
                    } else if (slTriggerType.equalsIgnoreCase("INDEX_PRICE")) {
                        stopLossTriggerType = "IndexPrice";
                    }
                }
            }

            if (orderParams.containsKey("REDUCE_ONLY") &&
                    ((String) orderParams.get("REDUCE_ONLY")).equalsIgnoreCase("true")) {
                reduceOnly = "true";
            }

            if (orderParams.containsKey("CLOSE_ON_TRIGGER") &&
                    ((String) orderParams.get("CLOSE_ON_TRIGGER")).equalsIgnoreCase("true")) {
                closeOnTrigger = "true";
            }

            // `CLOSE` set to "true" also turns on `closeOnTrigger`, the same as
            // `CLOSE_ON_TRIGGER`.
            if (orderParams.containsKey("CLOSE") &&
                    ((String) orderParams.get("CLOSE")).equalsIgnoreCase("true")) {
                closeOnTrigger = "true";
            }

            // For a symbol marked as hedge mode, a closing order gets position index "2" and any
            // other gets "1". A non-hedge symbol, or one missing from the map, sends no
            // `positionIdx`.
            if (repository.getHedgeModeBySymbol() != null && repository.getHedgeModeBySymbol().containsKey(SYMBOL_NAME)) {
                Boolean isHedgeMode = repository.getHedgeModeBySymbol().get(SYMBOL_NAME);
                if (isHedgeMode) {
                    if (orderParams.containsKey("CLOSE") &&
                            ((String) orderParams.get("CLOSE")).equalsIgnoreCase("true")) {
                        positionIdxStr = "2";
                    } else {
                        positionIdxStr = "1";
                    }
                } else {
                    positionIdxStr = "";
                }
            }
        }


        // Chooses the exchange order type, trigger price and trigger direction from `orderType`.
        // StopLoss and TakeProfit become Market orders using the raw `STOP_PRICE` string, without
        // rounding, and with `timeInForce` cleared.
        String bybitOrderType;
        if (orderType.equalsIgnoreCase("StopLoss") ||
                orderType.equalsIgnoreCase("TakeProfit")) {

            if (this.orderParams != null) {
                if (this.orderParams.containsKey("STOP_PRICE")) {
                    triggerPrice = (String) this.orderParams.get("STOP_PRICE");
                    if (triggerPrice == null || triggerPrice.isEmpty())
                        triggerPrice = "";
                }
            }

            bybitOrderType = "Market";
            timeInForce = "";
            triggerDirection = "";

        } else if (orderType.equalsIgnoreCase("STOP_LOSS_LIMIT") ||
                orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {

            if (this.orderParams != null) {
                if (this.orderParams.containsKey("STOP_PRICE")) {
                    triggerPrice = (String) this.orderParams.get("STOP_PRICE");
                    if (triggerPrice == null || triggerPrice.isEmpty())
                        triggerPrice = "";
                }
            }

            bybitOrderType = "Limit";
            triggerDirection = "";

        } else {
            // `CondLimit` rounds `TRIGGER_PRICE` to 10 places. On futures the direction is "1"
            // when the trigger is above the current ask and "2" otherwise. For example, with an
            // ask of 100, a trigger of 105 gives "1" and 95 gives "2". It stays "2" when the
            // ticker is missing or either value is not positive.
            if (orderType.equalsIgnoreCase("CondLimit")) {

                if (this.orderParams.containsKey("TRIGGER_PRICE")) {
                    triggerPrice = (String) this.orderParams.get("TRIGGER_PRICE");
                    if (triggerPrice == null || triggerPrice.isEmpty())
                        triggerPrice = "";
                    else
                        triggerPrice = repository.decimalFormat.format(new BigDecimal(triggerPrice).setScale(10, RoundingMode.HALF_DOWN));

                    // for futures, set trigger direction based on the current ask price
                    if (MarketFormatUtils.isFuturesMarket(MARKET_TYPE)) {
                        triggerDirection = "2";
                        // Tickers are keyed by base coin + quote coin + market type, not by the
                        // exchange symbol name.
                        String symbol = baseCoin + quoteCoin + MARKET_TYPE;
                        if (repository.getTickers() != null && repository.getTickers().containsKey(symbol)) {
                            TickerResponse ticker = repository.getTickers().get(symbol);
                            double askPrice = ticker.getAsk();
                            double triggerPriceDouble = MarketFormatUtils.parseDoubleOrZero(triggerPrice);

                            if (askPrice > 0 && triggerPriceDouble > 0) {
                                triggerDirection = triggerPriceDouble > askPrice ? "1" : "2";
                            }
                        }
                    } else {
                        triggerDirection = "";
                    }

                } else {
                    triggerPrice = "";
                    triggerDirection = "";
                }

                bybitOrderType = "Limit";
            } else if (orderType.equalsIgnoreCase("CondMarket")) {

                if (this.orderParams.containsKey("TRIGGER_PRICE")) {
                    triggerPrice = (String) this.orderParams.get("TRIGGER_PRICE");
                    if (triggerPrice == null || triggerPrice.isEmpty())
                        triggerPrice = "";
                    else
                        triggerPrice = repository.decimalFormat.format(new BigDecimal(triggerPrice).setScale(10, RoundingMode.HALF_DOWN));

                    // for futures, set trigger direction based on the current ask price
                    if (MarketFormatUtils.isFuturesMarket(MARKET_TYPE)) {
                        triggerDirection = "2";
                        String symbol = baseCoin + quoteCoin + MARKET_TYPE;
                        if (repository.getTickers() != null && repository.getTickers().containsKey(symbol)) {
                            TickerResponse ticker = repository.getTickers().get(symbol);
                            double askPrice = ticker.getAsk();
                            double triggerPriceDouble = MarketFormatUtils.parseDoubleOrZero(triggerPrice);

                            if (askPrice > 0 && triggerPriceDouble > 0) {
                                triggerDirection = triggerPriceDouble > askPrice ? "1" : "2";
                            }
                        }
                    } else {
                        triggerDirection = "";
                    }

                } else {
                    triggerPrice = "";
                    triggerDirection = "";
                }

                bybitOrderType = "Market";
                priceFormatted = "";
                timeInForce = "";

            } else if (orderType.equalsIgnoreCase("Market")) {
                bybitOrderType = "Market";
                timeInForce = "";
                triggerDirection = "";
            } else {
                bybitOrderType = "Limit";
                triggerDirection = "";
            }
        }

        // Build Bybit V5 create order body
        JSONObject body = new JSONObject();
        // A failing `put` is swallowed, so the request is still sent with the fields added so far.
        // `category` is set only for `EXCHANGE` (spot) and `FUTURES` (linear); other market types
        // send none.
        try {
            if (MARKET_TYPE.equalsIgnoreCase("EXCHANGE")) {
                body.put("category", "spot");
            } else if (MARKET_TYPE.equalsIgnoreCase("FUTURES")) {
                body.put("category", "linear");
            }
            body.put("symbol", SYMBOL_NAME);
            body.put("side", "Buy");
            body.put("orderType", bybitOrderType);
            body.put("qty", quantityExp);

            // This repeats the `NOTIONAL` test used when choosing the quantity, so `marketUnit`
            // says quoteCoin exactly when `qty` was replaced with the notional.
            if (MARKET_TYPE.equalsIgnoreCase("EXCHANGE") && orderParams != null && MarketFormatUtils.hasText((String) orderParams.get("NOTIONAL")) &&
                    (orderType.equalsIgnoreCase("Market") || orderType.equalsIgnoreCase("CondMarket"))) {
                // for spot market orders sent with a NOTIONAL, qty holds the quote coin value
                body.put("marketUnit", "quoteCoin");
            } else {
                body.put("marketUnit", "baseCoin");
            }

            // The price is sent only when `isPositiveNumber` accepts it, which leaves out the
            // empty price of CondMarket orders.
            if (MarketFormatUtils.isPositiveNumber(priceFormatted)) {
                body.put("price", priceFormatted);
            }

            // trigger order fields (for StopLoss / TakeProfit / CondMarket / CondLimit)
            if (MarketFormatUtils.isPositiveNumber(triggerPrice)) {
                // `triggerBy` and the spot `StopOrder` filter are sent only together with a
                // trigger price.
                body.put("triggerPrice", triggerPrice);
                if (MarketFormatUtils.hasText(triggerType)) {
                    body.put("triggerBy", triggerType);
                }
                // for spot stop orders use StopOrder filter
                if (MARKET_TYPE.equalsIgnoreCase("EXCHANGE")) {
                    body.put("orderFilter", "StopOrder");
                }
            }

            if (MarketFormatUtils.hasText(timeInForce)) {
                body.put("timeInForce", timeInForce);
            }
            if (MarketFormatUtils.hasText(positionIdxStr)) {
                body.put("positionIdx", positionIdxStr);
            }
            if (MarketFormatUtils.hasText(ORDER_LINK_ID)) {
                body.put("orderLinkId", ORDER_LINK_ID);
            }

            if (MarketFormatUtils.isPositiveNumber(takeProfitPriceFormatted)) {
                body.put("takeProfit", takeProfitPriceFormatted);
                if (MarketFormatUtils.hasText(takeProfitTriggerType)) {
                    body.put("tpTriggerBy", takeProfitTriggerType);
                }
            }
            if (MarketFormatUtils.isPositiveNumber(stopLossPriceFormatted)) {
                body.put("stopLoss", stopLossPriceFormatted);
                if (MarketFormatUtils.hasText(stopLossTriggerType)) {
                    body.put("slTriggerBy", stopLossTriggerType);
                }
            }
            // Only futures conditional orders set a direction, so spot and plain orders leave it
            // out.
            if (MarketFormatUtils.hasText(triggerDirection)) {
                body.put("triggerDirection", triggerDirection);
            }

            if (MarketFormatUtils.hasText(reduceOnly)) {
                body.put("reduceOnly", reduceOnly);
            }
            if (MarketFormatUtils.hasText(closeOnTrigger)) {
                body.put("closeOnTrigger", closeOnTrigger);
            }
        } catch (Exception ignored) { }

        // Local clock plus the repository's server offset. For example, a local 1000000 ms with an
        // offset of -250 gives "999750".
        final String TIME_STAMP = String.valueOf(System.currentTimeMillis() + repository.getServerTimeOffset());
        Observable call = null;

        String url = repository.getRequestUrl("https://api.bybit.com/v5/order/create");

        // Newlines are stripped before both signing and sending, so the signed text and the posted
        // body are the same string.
        String bodyStr = body.toString().replace("\n", "");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), bodyStr);
        // The signature input is the timestamp, API key, receive window and exact body, joined in
        // that order with no separators.
        String preHash = TIME_STAMP + apiKey + recvWindow + bodyStr;
        String signature = OrdersRepository.generateSignature(preHash, apiSecret);
        call = repository.selectApiFor(true)
                .createOrder(apiKey, TIME_STAMP, signature, recvWindow, accountId, url, requestBody);

        if (call != null) {
            // From here the reply handler owns delivery to `subscriber`; this method sends nothing
            // more.
            call.subscribe(new CreateOrderSubscriber(this, MARKET_TYPE, subscriber, SYMBOL_NAME, priceFormatted, quantityExp, side, SYMBOL_NAME, ORDER_LINK_ID));
        } else {
            // With no call to run, a blank error is sent so the subscriber still receives one
            // result and completes.
            subscriber.onNext(new Pair<>(null, new GenericError()));
            subscriber.onCompleted();
        }


    }

}
