/*
 * Builds, signs and sends a sell order to the exchange's order-create endpoint when subscribed.
 * placeOrder looks up the symbol for the base/quote pair and the market type from settings. It
 * turns the quantity, price, order type and option map into exchange fields: time in force, order
 * type, trigger price and direction, take-profit, stop-loss, reduce-only, close-on-trigger and
 * position index. Only the set or numeric fields are written into a JSON body, which is signed and
 * posted. The response goes to a PlaceOrderResponseSubscriber along with the values sent. A
 * missing symbol or API observable emits (null, GenericError) and completes.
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

class PlaceOrderOnSubscribe implements Observable.OnSubscribe {
    final OrdersRepository repository;
    final String baseCoin;
    final String quoteCoin;
    final String apiKey;
    final int accountIndex;
    final double quantity;
    final double price;
    final boolean fillOrKill;
    /**
     * Option values are read as Strings under keys such as POST_ONLY, ORDER_EXECUTION,
     * TRIGGER_TYPE, TP_PRICE, SL_PRICE, REDUCE_ONLY, CLOSE and STOP_PRICE. A non-String value
     * throws ClassCastException.
     */
    final HashMap options;
    /**
     * Matched case-insensitively against StopLoss, TakeProfit, STOP_LOSS_LIMIT, TAKE_PROFIT_LIMIT,
     * CondLimit, CondMarket and Market. Any other value is sent as a plain limit order. A null
     * value throws.
     */
    final String orderType;
    final String apiSecret;

    PlaceOrderOnSubscribe(OrdersRepository orderRepository, String baseAsset, String quoteAsset, String selectedApiKey,
                                 int accountId, double requestedQuantity, double requestedPrice, boolean requestFillOrKill,
                                 HashMap requestOptions, String requestedOrderType, String selectedApiSecret) {
        this.repository = orderRepository;
        this.baseCoin = baseAsset;
        this.quoteCoin = quoteAsset;
        this.apiKey = selectedApiKey;
        this.accountIndex = accountId;
        this.quantity = requestedQuantity;
        this.price = requestedPrice;
        this.fillOrKill = requestFillOrKill;
        this.options = requestOptions;
        this.orderType = requestedOrderType;
        this.apiSecret = selectedApiSecret;
    }

    @Override
    public void call(Object subscriber) {
        placeOrder((Subscriber) subscriber);
    }

    public void placeOrder(final Subscriber subscriber) {
        // The market type comes from settings, not from the constructor. It decides the symbol
        // lookup, broker id, category and whether a trigger direction is computed.
        final String selectedMarketType = AppSettings.getInstance(OrdersRepository.getContext(repository)).getMarketType();
        ExchangeInfoItem selectedExchangeInfo = repository.getExchangeInfo(baseCoin, quoteCoin, selectedMarketType);
        // Without exchange info no request is made, and the subscriber gets (null, GenericError)
        // and completion.
        if (selectedExchangeInfo == null) {
            subscriber.onNext(new Pair<>(null, new GenericError()));
            subscriber.onCompleted();
        } else {
            final String effectiveOrderLinkId = repository.createOrderLinkId(apiKey, selectedMarketType, accountIndex);
            // The broker id stays empty for any market type other than EXCHANGE or FUTURES.
            String requestBrokerId = "";
            if (selectedMarketType.equalsIgnoreCase("EXCHANGE")) {
                requestBrokerId = AppSettings.getInstance(OrdersRepository.getContext(repository)).getSpotBrokerId();
            } else if (selectedMarketType.equalsIgnoreCase("FUTURES")) {
                requestBrokerId = AppSettings.getInstance(OrdersRepository.getContext(repository)).getFuturesBrokerId();
            }
            final String requestSymbol = selectedExchangeInfo.getSymbol();
            // The double goes through BigDecimal at scale 10 with HALF_DOWN before the
            // repository's formatter. For example, 0.1 as a double, whose exact value is slightly
            // above 0.1, becomes 0.1000000000.
            final String formattedQuantity = repository.decimalFormat.format(new BigDecimal(quantity).setScale(10, RoundingMode.HALF_DOWN));
            String formattedPrice = repository.decimalFormat.format(new BigDecimal(price).setScale(10, RoundingMode.HALF_DOWN));
            // FOK or GTC is only the starting value. POST_ONLY, ORDER_EXECUTION and the order-type
            // branches below may replace or clear it.
            String timeInForce = "";
            if (fillOrKill) {
                timeInForce = "FOK";
            } else {
                timeInForce = "GTC";
            }
            String bybitOrderType = "Limit";
            String triggerPrice = "";
            String triggerBy = "";
            // This default "1" survives only for CondLimit or CondMarket on a futures market whose
            // ticker is missing. Every other branch below sets or clears it.
            String bybitTriggerDirection = "1";
            String takeProfitPrice = "";
            String takeProfitTriggerBy = "";
            String stopLossPrice = "";
            String stopLossTriggerBy = "";
            String reduceOnly = "";
            String closeOnTrigger = "";
            String positionIdx = "";
            if (options != null) {
                // POST_ONLY wins over ORDER_EXECUTION. ORDER_EXECUTION is ignored for Market
                // orders, and an unknown value keeps the previous time in force.
                if (options.containsKey("POST_ONLY") && ((String) options.get("POST_ONLY")).equalsIgnoreCase("true")) {
                    timeInForce = "PostOnly";
                } else if (options.containsKey("ORDER_EXECUTION") && !orderType.equalsIgnoreCase("Market")) {
                    String orderExecution = (String) options.get("ORDER_EXECUTION");
                    if (orderExecution.equalsIgnoreCase("GTC")) {
                        timeInForce = "GTC";
                    } else if (orderExecution.equalsIgnoreCase("FOK")) {
                        timeInForce = "FOK";
                    } else if (orderExecution.equalsIgnoreCase("IOC")) {
                        timeInForce = "IOC";
                    }
                }
                // An unknown or missing TRIGGER_TYPE leaves triggerBy empty. triggerBy is only
                // sent with a numeric trigger price.
                String triggerType = (String) options.get("TRIGGER_TYPE");
                if (triggerType != null) {
                    if (triggerType.equalsIgnoreCase("MARK_PRICE")) {
                        triggerBy = "MarkPrice";
                    } else if (triggerType.equalsIgnoreCase("LAST_PRICE")) {
                        triggerBy = "LastPrice";
                    } else if (triggerType.equalsIgnoreCase("INDEX_PRICE")) {
                        triggerBy = "IndexPrice";
                    }
                }
                String takeProfit = (String) options.get("TP_PRICE");
                if (takeProfit != null) {
                    // The TP price string is parsed by BigDecimal outside the try block, so a
                    // non-numeric value throws NumberFormatException out of placeOrder.
                    takeProfitPrice = repository.decimalFormat.format(new BigDecimal(takeProfit).setScale(10, RoundingMode.HALF_DOWN));
                    takeProfitTriggerBy = (String) options.get("TP_TRIGGER_TYPE");
                    // A missing or unknown TP trigger type becomes empty, so tpTriggerBy is left
                    // out of the body.
                    if (takeProfitTriggerBy != null) {
                        if (takeProfitTriggerBy.equalsIgnoreCase("MARK_PRICE")) {
                            takeProfitTriggerBy = "MarkPrice";
                        } else if (takeProfitTriggerBy.equalsIgnoreCase("LAST_PRICE")) {
                            takeProfitTriggerBy = "LastPrice";
                        } else if (takeProfitTriggerBy.equalsIgnoreCase("INDEX_PRICE")) {
                            takeProfitTriggerBy = "IndexPrice";
                        } else {
                            takeProfitTriggerBy = "";
                        }
                    } else {
                        takeProfitTriggerBy = "";
                    }
                }
                String stopLoss = (String) options.get("SL_PRICE");
                if (stopLoss != null) {
                    // SL_PRICE is parsed the same way as TP_PRICE and throws the same way on a
                    // non-numeric value.
                    stopLossPrice = repository.decimalFormat.format(new BigDecimal(stopLoss).setScale(10, RoundingMode.HALF_DOWN));
                    stopLossTriggerBy = (String) options.get("SL_TRIGGER_TYPE");
                    if (stopLossTriggerBy != null) {
                        if (stopLossTriggerBy.equalsIgnoreCase("MARK_PRICE")) {
                            stopLossTriggerBy = "MarkPrice";
                        } else if (stopLossTriggerBy.equalsIgnoreCase("LAST_PRICE")) {
                            stopLossTriggerBy = "LastPrice";
                        } else if (stopLossTriggerBy.equalsIgnoreCase("INDEX_PRICE")) {
                            stopLossTriggerBy = "IndexPrice";
                        } else {
                            stopLossTriggerBy = "";
                        }
                    } else {
                        stopLossTriggerBy = "";
                    }
                }
                if (options.containsKey("REDUCE_ONLY") && ((String) options.get("REDUCE_ONLY")).equalsIgnoreCase("true")) {
                    reduceOnly = "true";
                }
                if (options.containsKey("CLOSE_ON_TRIGGER") && ((String) options.get("CLOSE_ON_TRIGGER")).equalsIgnoreCase("true")) {
                    closeOnTrigger = "true";
                }
                // CLOSE set to true also sets closeOnTrigger, exactly like CLOSE_ON_TRIGGER.
                if (options.containsKey("CLOSE") && ((String) options.get("CLOSE")).equalsIgnoreCase("true")) {
                    closeOnTrigger = "true";
                }
                // A position index is sent only when the hedge-mode map holds true for this
                // symbol. Then CLOSE set to true gives "1" and anything else gives "2".
                if (OrdersRepository.getHedgeModes(repository) != null && OrdersRepository.getHedgeModes(repository).containsKey(requestSymbol) && OrdersRepository.getHedgeModes(repository).get(requestSymbol)) {
                    if (options.containsKey("CLOSE") && ((String) options.get("CLOSE")).equalsIgnoreCase("true")) {
                        positionIdx = "1";
                    } else {
                        positionIdx = "2";
                    }
                }
            }
            // Stop-loss and take-profit become market orders. They use STOP_PRICE as given,
            // without reformatting, and clear the time in force and trigger direction. The
            // formatted price is still kept for the body.
            if (orderType.equalsIgnoreCase("StopLoss") || orderType.equalsIgnoreCase("TakeProfit")) {
                bybitOrderType = "Market";
                if (options != null && options.containsKey("STOP_PRICE")) {
                    triggerPrice = (String) options.get("STOP_PRICE");
                    if (triggerPrice == null || triggerPrice.isEmpty()) {
                        triggerPrice = "";
                    }
                }
                bybitTriggerDirection = "";
                timeInForce = "";
            } else if (orderType.equalsIgnoreCase("STOP_LOSS_LIMIT") || orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
                if (options != null && options.containsKey("STOP_PRICE")) {
                    triggerPrice = (String) options.get("STOP_PRICE");
                    if (triggerPrice == null || triggerPrice.isEmpty()) {
                        triggerPrice = "";
                    }
                }
                bybitTriggerDirection = "";
            } else if (orderType.equalsIgnoreCase("CondLimit")) {
                bybitOrderType = "Limit";
                if (options != null && options.containsKey("TRIGGER_PRICE")) {
                    triggerPrice = (String) options.get("TRIGGER_PRICE");
                    if (triggerPrice != null && !triggerPrice.isEmpty()) {
                        // Unlike STOP_PRICE, the conditional trigger price is normalised to scale
                        // 10 like the price and quantity.
                        triggerPrice = repository.decimalFormat.format(new BigDecimal(triggerPrice).setScale(10, RoundingMode.HALF_DOWN));
                    } else {
                        triggerPrice = "";
                    }
                }
                if (MarketFormatUtils.isFuturesMarket(selectedMarketType)) {
                    // Tickers are keyed by base, quote and market type joined together. For
                    // example, "BTC", "USDT" and "FUTURES" give "BTCUSDTFUTURES".
                    String symbol = baseCoin + quoteCoin + selectedMarketType;
                    if (OrdersRepository.getTickers(repository) != null && OrdersRepository.getTickers(repository).containsKey(symbol)) {
                        double currentPrice = OrdersRepository.getTickers(repository).get(symbol).getLastPrice();
                        double triggerPriceVal = MarketFormatUtils.parseDouble(triggerPrice);
                        if (currentPrice > 0 && triggerPriceVal > 0) {
                            // With a last price of 100, a trigger of 105 gives "1", and a trigger
                            // of 95 or 100 gives "2". If either value is not positive, "1" is
                            // used.
                            if (triggerPriceVal > currentPrice) {
                                bybitTriggerDirection = "1";
                            } else {
                                bybitTriggerDirection = "2";
                            }
                        } else {
                            bybitTriggerDirection = "1";
                        }
                    }
                } else {
                    bybitTriggerDirection = "";
                }
            } else if (orderType.equalsIgnoreCase("CondMarket")) {
                // A conditional market order clears both the time in force and the price it would
                // otherwise send.
                timeInForce = "";
                formattedPrice = "";
                bybitOrderType = "Market";
                if (options != null && options.containsKey("TRIGGER_PRICE")) {
                    triggerPrice = (String) options.get("TRIGGER_PRICE");
                    if (triggerPrice != null && !triggerPrice.isEmpty()) {
                        triggerPrice = repository.decimalFormat.format(new BigDecimal(triggerPrice).setScale(10, RoundingMode.HALF_DOWN));
                    } else {
                        triggerPrice = "";
                    }
                }
                if (MarketFormatUtils.isFuturesMarket(selectedMarketType)) {
                    String symbol = baseCoin + quoteCoin + selectedMarketType;
                    if (OrdersRepository.getTickers(repository) != null && OrdersRepository.getTickers(repository).containsKey(symbol)) {
                        double currentPrice = OrdersRepository.getTickers(repository).get(symbol).getLastPrice();
                        double triggerPriceVal = MarketFormatUtils.parseDouble(triggerPrice);
                        if (currentPrice > 0 && triggerPriceVal > 0) {
                            if (triggerPriceVal > currentPrice) {
                                bybitTriggerDirection = "1";
                            } else {
                                bybitTriggerDirection = "2";
                            }
                        } else {
                            bybitTriggerDirection = "1";
                        }
                    }
                } else {
                    bybitTriggerDirection = "";
                }
            } else if (orderType.equalsIgnoreCase("Market")) {
                timeInForce = "";
                bybitOrderType = "Market";
                bybitTriggerDirection = "";
            } else {
                bybitTriggerDirection = "";
            }
            // Each optional field is added only when it is set or numeric. A failing put is
            // swallowed, which leaves the fields added before it.
            JSONObject bybitOrderRequestObject = new JSONObject();
            try {
                if (selectedMarketType.equalsIgnoreCase("EXCHANGE")) {
                    // Spot maps to "spot" and futures to "linear". Other market types send no
                    // category.
                    bybitOrderRequestObject.put("category", "spot");
                } else if (selectedMarketType.equalsIgnoreCase("FUTURES")) {
                    bybitOrderRequestObject.put("category", "linear");
                }
                bybitOrderRequestObject.put("symbol", requestSymbol);
                bybitOrderRequestObject.put("side", "Sell");
                bybitOrderRequestObject.put("orderType", bybitOrderType);
                bybitOrderRequestObject.put("qty", formattedQuantity);
                // The quantity is counted in the base asset, matching the formatted base quantity
                // above.
                bybitOrderRequestObject.put("marketUnit", "baseCoin");
                if (MarketFormatUtils.isValidNumber(formattedPrice)) {
                    bybitOrderRequestObject.put("price", formattedPrice);
                }
                if (MarketFormatUtils.isValidNumber(triggerPrice)) {
                    bybitOrderRequestObject.put("triggerPrice", triggerPrice);
                    if (MarketFormatUtils.isNotEmpty(triggerBy)) {
                        bybitOrderRequestObject.put("triggerBy", triggerBy);
                    }
                    // On spot, a triggered order also needs orderFilter StopOrder, and it is added
                    // only when a trigger price is present.
                    if (selectedMarketType.equalsIgnoreCase("EXCHANGE")) {
                        bybitOrderRequestObject.put("orderFilter", "StopOrder");
                    }
                }
                if (MarketFormatUtils.isNotEmpty(timeInForce)) {
                    bybitOrderRequestObject.put("timeInForce", timeInForce);
                }
                if (MarketFormatUtils.isNotEmpty(positionIdx)) {
                    bybitOrderRequestObject.put("positionIdx", positionIdx);
                }
                if (MarketFormatUtils.isNotEmpty(effectiveOrderLinkId)) {
                    bybitOrderRequestObject.put("orderLinkId", effectiveOrderLinkId);
                }
                if (MarketFormatUtils.isValidNumber(takeProfitPrice)) {
                    bybitOrderRequestObject.put("takeProfit", takeProfitPrice);
                    if (MarketFormatUtils.isNotEmpty(takeProfitTriggerBy)) {
                        bybitOrderRequestObject.put("tpTriggerBy", takeProfitTriggerBy);
                    }
                }
                if (MarketFormatUtils.isValidNumber(stopLossPrice)) {
                    bybitOrderRequestObject.put("stopLoss", stopLossPrice);
                    if (MarketFormatUtils.isNotEmpty(stopLossTriggerBy)) {
                        bybitOrderRequestObject.put("slTriggerBy", stopLossTriggerBy);
                    }
                }
                if (MarketFormatUtils.isNotEmpty(bybitTriggerDirection)) {
                    bybitOrderRequestObject.put("triggerDirection", bybitTriggerDirection);
                }
                if (MarketFormatUtils.isNotEmpty(reduceOnly)) {
                    bybitOrderRequestObject.put("reduceOnly", reduceOnly);
                }
                if (MarketFormatUtils.isNotEmpty(closeOnTrigger)) {
                    bybitOrderRequestObject.put("closeOnTrigger", closeOnTrigger);
                }
            } catch (Exception ignored) {
            }
            String timestamp = String.valueOf(System.currentTimeMillis() + OrdersRepository.getTimeOffset(repository));
            String acookie = OrdersRepository.getRequestCookie(repository, "https://api.bybit.com/v5/order/create");
            // Newlines are stripped before both signing and sending, so the signed text and the
            // body are the same string.
            String requestJson = bybitOrderRequestObject.toString().replace("\n", "");
            RequestBody json = RequestBody.create(MediaType.parse("application/json"), requestJson);
            // The signed text is timestamp, key, the "30000" string and the exact body. The same
            // "30000" is sent as its own argument, so the two must stay equal.
            String sig = OrdersRepository.sign(timestamp + apiKey + "30000" + requestJson, apiSecret);
            Observable response = repository.getBybitApi(true).createOrder(apiKey, timestamp, sig, "30000", requestBrokerId, acookie, json);
            if (response != null) {
                // The response subscriber receives the market type, symbol (passed twice),
                // formatted price and quantity, the fixed Sell side and the order link id used in
                // the request.
                response.subscribe(new PlaceOrderResponseSubscriber(this, selectedMarketType, subscriber, requestSymbol, formattedPrice, formattedQuantity, "Sell", requestSymbol, effectiveOrderLinkId));
            } else {
                // As with missing exchange info, no observable from the API yields (null,
                // GenericError) and completion.
                subscriber.onNext(new Pair<>(null, new GenericError()));
                subscriber.onCompleted();
            }
        }
    }
}
