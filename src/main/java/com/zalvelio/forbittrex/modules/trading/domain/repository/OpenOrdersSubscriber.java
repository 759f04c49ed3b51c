/*
 * Converts one page of open orders into OpenOrderResponse items and merges them into the fetcher's
 * shared list. It then either requests the next page through the fetcher, or emits the whole
 * sorted list as (orders, null) and completes. HTTP failures become (null, GenericError), with
 * separate codes for rate limiting (429), unavailability (503) and other statuses. A timestamp
 * complaint in the error body also asks the repository to resync server time. Because the next
 * page is requested from inside onNext, the downstream subscriber receives one result for a
 * successful multi-page fetch, after its last page.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.google.gson.JsonSyntaxException;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBOpenOrdersResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

import app.util.MarketFormatUtils;

class OpenOrdersSubscriber extends Subscriber<BYBOpenOrdersResponse> {
    final OpenOrdersFetcher fetcher;
    final Subscriber downstream;
    /**
     * Category the request was built with. It is used to look up each order's symbol and is stored
     * on every item.
     */
    final String tradingMode;

    OpenOrdersSubscriber(OpenOrdersFetcher fetcher, Subscriber downstream, String tradingMode) {
        this.fetcher = fetcher;
        this.downstream = downstream;
        this.tradingMode = tradingMode;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Throwables that are neither HTTP nor JSON errors fall through with this code-less error.
        GenericError error = new GenericError();
        if (e instanceof HttpException) {
            HttpException ex = (HttpException) e;
            // A 200 status keeps the code-less error but still reaches the body check below.
            if (ex.code() != 200) {
                if (ex.code() == 429) {
                    error = new GenericError("ERROR_CODE_0429");
                    error.setErrorMessage(OrdersRepository.getContext(fetcher.repository).getString(R.string.too_many_api_requests_error_text));
                } else if (ex.code() == 503) {
                    error = new GenericError("ERROR_CODE_0503");
                    error.setErrorMessage(OrdersRepository.getContext(fetcher.repository).getString(R.string.unavailable_api_requests_error_text));
                } else {
                    error = new GenericError("ERROR_CODE_0000");
                }
            }

            try {
                // The body is parsed only to read its "msg" text. Any failure while reading or
                // parsing is ignored, and the error below is emitted anyway.
                String errorBody = ex.response().errorBody().string();
                JSONObject json = new JSONObject(errorBody);
                String msg = json.getString("msg");
                if (msg.contains("Timestamp for this request is outside")) {
                    // The repository is asked to resync server time; this request is not retried
                    // and still reports its error.
                    fetcher.repository.syncServerTime();
                }
            } catch (Exception er) {
                // ignore the error exception
            }
        } else if ( e instanceof JsonSyntaxException) {
            // A malformed body is treated as an empty order list
            downstream.onNext(new Pair(new ArrayList<>(), null));
            downstream.onCompleted();
            return;
        }

        // Reached for every HTTP failure and for any other throwable that is not a JSON syntax
        // error.
        downstream.onNext(new Pair(null, error));
        downstream.onCompleted();
        return;
    }

    @Override
    public void onNext(BYBOpenOrdersResponse response) {
        // A missing body or result is reported with onError(null), not as a Pair.
        if (response != null && response.getResult() != null) {
            // Holds the items from this page only; they are merged into fetcher.orders after the
            // loop.
            ArrayList items = new ArrayList();
            Iterator<BYBOpenOrdersResponse.OpenOrderObject> i = response.getOpenOrders()
                    .iterator();
            while (i.hasNext()) {
                BYBOpenOrdersResponse.OpenOrderObject openOrderObject = i.next();
                OpenOrderResponse item = new OpenOrderResponse();
                // Each order's own symbol is looked up, since an all-symbols request mixes
                // contracts. Orders whose symbol is unknown are skipped without notice.
                ExchangeInfoItem infoItem = fetcher.repository.findExchangeInfo(openOrderObject.getSymbol(), this.tradingMode);
                if (infoItem == null) {
                    continue;
                }
                item.setInfoItem(infoItem);
                item.setTradingMode(tradingMode);
                String tradingMarket = infoItem.getTradingMarket();
                String exchangeName = infoItem.getExchangeName();
                item.setSymbol(openOrderObject.getSymbol());
                item.setExchange(exchangeName.toUpperCase());
                item.setTradingMarket(tradingMarket.toUpperCase());
                item.setOrderUuid(openOrderObject.getOrderId());
                item.setClientOrderId(openOrderObject.getOrderLinkId());
                item.setType(openOrderObject.getOrderType());
                // Type receives the order type, while OrderType receives the order side.
                item.setOrderType(openOrderObject.getSide());
                item.setQuantity(MarketFormatUtils.parseDoubleOrZero(openOrderObject.getQty()));
                // Remaining is qty minus cumExecValue. For example, qty "2" and cumExecValue "0.5"
                // give 1.5.
                item.setQuantityRemaining(MarketFormatUtils.parseDoubleOrZero(openOrderObject.getQty()) - MarketFormatUtils.parseDoubleOrZero(openOrderObject.getCumExecValue()));
                item.setLimit(MarketFormatUtils.parseDoubleOrZero(openOrderObject.getPrice()));
                item.setTriggerPrice(MarketFormatUtils.parseDoubleOrZero(openOrderObject.getTriggerPrice()));
                // "UNKNOWN" in any letter case leaves the trigger type unset; the same rule
                // applies to the take-profit and stop-loss trigger fields below.
                if (!"UNKNOWN".equalsIgnoreCase(openOrderObject.getTriggerBy())) {
                    item.setTriggerType(openOrderObject.getTriggerBy());
                }
                // The stop price mirrors the trigger price.
                item.setStopPrice(MarketFormatUtils.parseDoubleOrZero(openOrderObject.getTriggerPrice()));
                item.setTakeProfitPrice(MarketFormatUtils.parseDoubleOrZero(openOrderObject.getTakeProfit()));
                item.setStopLossPrice(MarketFormatUtils.parseDoubleOrZero(openOrderObject.getStopLoss()));
                if (!"UNKNOWN".equalsIgnoreCase(openOrderObject.getTpTriggerBy())) {
                    item.setTpTriggerBy(openOrderObject.getTpTriggerBy());
                }
                if (!"UNKNOWN".equalsIgnoreCase(openOrderObject.getSlTriggerBy())) {
                    item.setSlTriggerBy(openOrderObject.getSlTriggerBy());
                }
                item.setCancelInitiated(false);
                // The empty opened text stays if createdTime cannot be parsed. The exception is
                // printed and the order is still kept.
                item.setOpened("");
                try {
                    Date date = new Date(Long.valueOf(openOrderObject.getCreatedTime()).longValue());
                    date.setTime(date.getTime());
                    // createdTime is read as epoch milliseconds, and creationTS keeps whole
                    // seconds, so 12,345 ms becomes 12.
                    item.setCreationTS(date.getTime() / 1000);
                    item.setOpened(OrdersRepository.getIsoMillisFormat(fetcher.repository).format(date));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String strOrderType = openOrderObject.getOrderType();
                String strStopType = openOrderObject.getStopOrderType();
                // A stop order type that is neither empty nor UNKNOWN marks a conditional order.
                // Limit and Market become CondLimit and CondMarket; other types keep their own
                // name.
                if (strStopType != null && !strStopType.isEmpty() &&
                    !strStopType.equalsIgnoreCase("UNKNOWN") &&
                    strOrderType != null && !strOrderType.isEmpty()) {

                    if (strOrderType.equalsIgnoreCase("Limit")) {
                        item.setType("CondLimit");
                    } else if (strOrderType.equalsIgnoreCase("Market")) {
                        item.setType("CondMarket");
                    } else {
                        item.setType(openOrderObject.getOrderType());
                    }
                }
                // The stop sign is the comparison that fires the trigger. Direction "1" gives
                // ">=", and any other non-zero text gives "<=".
                String strStopSign = ">=";
                if (MarketFormatUtils.hasText(openOrderObject.getTriggerDirection()) &&
                    !openOrderObject.getTriggerDirection().equalsIgnoreCase("0")) {

                    if (openOrderObject.getTriggerDirection().equalsIgnoreCase("1")) {
                        strStopSign = ">=";
                    } else {
                        strStopSign = "<=";
                    }
                } else {
                    // With no direction, the cached last price is compared with the trigger price.
                    // Last 100 and trigger 105 give ">=", while last 110 gives "<=". A missing
                    // cache entry also gives "<=". The cache key is built from the fetcher's
                    // symbol, not from the order's.
                    String key = fetcher.exchangeType + fetcher.symbol + tradingMode;
                    if (OrdersRepository.getTickerCache(fetcher.repository) != null &&
                            OrdersRepository.getTickerCache(fetcher.repository).containsKey(key) &&
                            OrdersRepository.getTickerCache(fetcher.repository).get(key).getLast() <= MarketFormatUtils.parseDoubleOrZero(openOrderObject.getTriggerPrice())) {
                        strStopSign = ">=";
                    } else {
                        strStopSign = "<=";
                    }
                }
                item.setStopSign(strStopSign);
                items.add(item);
            }

            if (fetcher.orders != null) {
                // Appended before sorting so that earlier pages and this one are ordered together.
                fetcher.orders.addAll(items);
            }

            //Sort all orders:
            if (fetcher.orders != null && !fetcher.orders.isEmpty()) {
                // OrderComparator is an inner class of the repository, hence the qualified new.
                Collections.sort(fetcher.orders, fetcher.repository.new OrderComparator());
            }

            boolean isPagination = false;
            // If a full page was fetched, fetch the next page (up to the depth levels)
            if (items.size() == OrdersRepository.getDepthLimit(fetcher.repository)) {
                int rExecution = 0;
                if (fetcher.params.containsKey("executedRequests")) {
                    rExecution = MarketFormatUtils.parseIntOrZero((String) fetcher.params.get("executedRequests"));
                }
                rExecution++;
                if (rExecution < OrdersRepository.getDepthLevels(fetcher.repository)) {
                    // This response's cursor is stored so that the next call appends it to its
                    // query.
                    fetcher.params.put("nextPageCursor", response.getResult().getNextPageCursor());
                    fetcher.params.put("executedRequests", MarketFormatUtils.formatIntValue(rExecution));
                    isPagination = true;
                    // Re-enters the fetcher with the same downstream. That call's subscriber emits
                    // or pages again, so this one must not emit.
                    fetcher.fetchOpenOrders(downstream);
                }
            }

            if (!isPagination) {
                // Emits the accumulated list, which is null if the fetcher was given no list.
                downstream.onNext(new Pair(fetcher.orders, null));
                downstream.onCompleted();
            }
        } else {
            // this is something else went wrong!
            downstream.onError(null);
        }
    }
}
