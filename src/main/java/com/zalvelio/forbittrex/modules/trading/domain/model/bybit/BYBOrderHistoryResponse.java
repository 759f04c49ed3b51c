/*
 * Models the JSON body of an order-history reply for Gson. The result object holds a list of order
 * records and a nextPageCursor string. getOrders unwraps result.list so that callers always get an
 * ArrayList, even when result or its list is absent. getNextPageCursor on the result exposes the
 * cursor for fetching a further page. Each order record keeps every field as the raw JSON string,
 * and only a few getters convert them, either by a case-insensitive text comparison or by parsing
 * through MarketFormatUtils.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class BYBOrderHistoryResponse extends BYBAPIResponseBaseObject{

    /**
     * Gson fills this from the "result" key and leaves it null if the key is missing, which is why
     * the getters below check it before reading the list.
     */
    @SerializedName("result")
    private OrderHistoryResultObject result;

    /**
     * Returns a new empty list when result or its list is null or empty. Otherwise it returns
     * result.list itself, not a copy, so a caller that changes the returned list changes this
     * response's list too. For example, a reply with two orders yields that same two-element list.
     */
    public ArrayList<OrderHistoryObject> getOrders() {
        ArrayList<OrderHistoryObject> orders = new ArrayList<>();
        if (result != null){
            if (result.list != null && !result.list.isEmpty()){
                orders = result.list;
            }
        }
        return orders;
    }

    /**
     * May return null when the JSON had no result key; unlike getOrders, it has no fallback.
     */
    public OrderHistoryResultObject getResult() {
        return result;
    }

    /**
     * Page wrapper: list holds the order records and nextPageCursor the token for the next page,
     * and each is null if its key is absent from the JSON.
     */
    public class OrderHistoryResultObject{
        @SerializedName("list")
        ArrayList<OrderHistoryObject> list;
        @SerializedName("nextPageCursor")
        String nextPageCursor;

        public String getNextPageCursor() {
            return nextPageCursor;
        }
    }

    /**
     * One order record. Every field is kept as the JSON string, so numbers and flags stay unparsed
     * unless one of the converting getters below is used.
     */
    public class OrderHistoryObject{
        @SerializedName("orderId")
        String orderId;
        @SerializedName("orderLinkId")
        String orderLinkId;
        @SerializedName("blockTradeId")
        String blockTradeId;
        public String getOrderId() {
            return orderId;
        }

        public String getOrderLinkId() {
            return orderLinkId;
        }

        @SerializedName("symbol")
        String symbol;
        @SerializedName("price")
        String price;
        @SerializedName("qty")
        String qty;
        @SerializedName("side")
        String side;
        @SerializedName("isLeverage")
        String isLeverage;
        @SerializedName("positionIdx")
        String positionIdx;
        @SerializedName("orderStatus")
        String orderStatus;
        @SerializedName("cancelType")
        String cancelType;
        @SerializedName("rejectReason")
        String rejectReason;
        @SerializedName("avgPrice")
        String avgPrice;
        @SerializedName("leavesQty")
        String leavesQty;
        @SerializedName("leavesValue")
        String leavesValue;
        @SerializedName("cumExecQty")
        String cumExecQty;
        @SerializedName("cumExecValue")
        String cumExecValue;
        @SerializedName("cumExecFee")
        String cumExecFee;
        @SerializedName("timeInForce")
        String timeInForce;
        @SerializedName("orderType")
        String orderType;
        @SerializedName("stopOrderType")
        String stopOrderType;
        @SerializedName("orderIv")
        String orderIv;
        @SerializedName("triggerPrice")
        String triggerPrice;
        @SerializedName("takeProfit")
        String takeProfit;
        @SerializedName("stopLoss")
        String stopLoss;
        @SerializedName("tpTriggerBy")
        String tpTriggerBy;
        @SerializedName("slTriggerBy")
        String slTriggerBy;
        @SerializedName("triggerDirection")
        String triggerDirection;
        @SerializedName("triggerBy")
        String triggerBy;
        @SerializedName("lastPriceOnCreated")
        String lastPriceOnCreated;
        @SerializedName("reduceOnly")
        String reduceOnly;
        @SerializedName("closeOnTrigger")
        String closeOnTrigger;
        @SerializedName("smpType")
        String smpType;
        @SerializedName("smpGroup")
        String smpGroup;
        @SerializedName("smpOrderId")
        String smpOrderId;
        @SerializedName("tpslMode")
        String tpslMode;
        @SerializedName("tpLimitPrice")
        String tpLimitPrice;
        @SerializedName("slLimitPrice")
        String slLimitPrice;
        @SerializedName("placeType")
        String placeType;
        @SerializedName("createdTime")
        String createdTime;
        @SerializedName("updatedTime")
        String updatedTime;
        @SerializedName("basePrice")

        String basePrice;

        public String getAvgPrice() {
            return avgPrice;
        }

        /**
         * Unlike the other price getters, this one does not return the string: it converts
         * basePrice to a double through MarketFormatUtils.parseDoubleOrZero.
         */
        public double getBasePrice() {
            return MarketFormatUtils.parseDoubleOrZero(basePrice);
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getCumExecQty() {
            return cumExecQty;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getPrice() {
            return price;
        }

        public String getQty() {
            return qty;
        }

        public String getSide() {
            return side;
        }

        public String getTimeInForce() {
            return timeInForce;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        /**
         * The comparison ignores case, so "buy" and "BUY" also count as a buy. A null side gives
         * false rather than an exception, because the literal is the receiver of the call.
         */
        public boolean isBuy() {
            return "Buy".equalsIgnoreCase(side);
        }

        /**
         * Tests stopOrderType the same way as isBuy: case-insensitive, and false on null.
         */
        public boolean isTrailingStop() {
            return "TrailingStop".equalsIgnoreCase(stopOrderType);
        }

        public String getTriggerPrice() {
            return triggerPrice;
        }

        /**
         * Numeric form of triggerPrice, parsed the same way as getBasePrice, while getTriggerPrice
         * keeps the raw text.
         */
        public double getTriggerPriceValue() {
            return MarketFormatUtils.parseDoubleOrZero(triggerPrice);
        }

        public String getSymbol() {
            return symbol;
        }

        public String getStopOrderType() {
            return stopOrderType;
        }
    }
}
