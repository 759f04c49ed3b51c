/*
 * Models the JSON body of an execution-list reply for Gson. result wraps a list of execution
 * records and a nextPageCursor. getOrders unwraps that list with the same fallback as the
 * order-history response. Each record exposes its execution id, price, quantity, fee, fee currency
 * and time as raw strings, and its maker flag as a boolean.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBOrderTradesResponse extends BYBAPIResponseBaseObject{

    @SerializedName("result")
    private OrderTradeResultObject result;

    /**
     * Returns a fresh empty list if result or its list is null or empty; otherwise it returns the
     * deserialized list itself.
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
     * Both fields stay null when their keys are missing from the reply.
     */
    public class OrderTradeResultObject{
        @SerializedName("list")
        ArrayList<OrderHistoryObject> list;
        @SerializedName("nextPageCursor")
        String nextPageCursor;
    }

    public class OrderHistoryObject{
        @SerializedName("symbol")
        String symbol;
        @SerializedName("orderType")
        String orderType;
        @SerializedName("stopOrderType")
        String stopOrderType;
        @SerializedName("side")
        String side;
        @SerializedName("execId")
        String execId;
        @SerializedName("orderId")
        String orderId;
        @SerializedName("orderLinkId")
        String orderLinkId;
        @SerializedName("blockTradeId")
        String blockTradeId;
        @SerializedName("execPrice")
        String execPrice;
        @SerializedName("execQty")
        String execQty;
        @SerializedName("execFee")
        String execFee;
        @SerializedName("feeCurrency")
        String feeCurrency;
        /**
         * This is a primitive boolean, so a missing isMaker key leaves it false rather than null.
         */
        @SerializedName("isMaker")
        boolean isMaker;
        @SerializedName("execTime")
        String execTime;
        @SerializedName("execValue")
        String execValue;
        @SerializedName("timeInForce")
        String timeInForce;

        public String getExecFee() {
            return execFee;
        }

        public String getExecId() {
            return execId;
        }

        public String getExecPrice() {
            return execPrice;
        }

        public String getExecQty() {
            return execQty;
        }

        public String getExecTime() {
            return execTime;
        }

        public String getFeeCurrency() {
            return feeCurrency;
        }

        public String getOrderId() {
            return orderId;
        }

        /**
         * Case-insensitive comparison with "Buy" that returns false, not an exception, when side
         * is null.
         */
        public boolean isBuy() {
            return "Buy".equalsIgnoreCase(side);
        }

        public boolean isMaker() {
            return isMaker;
        }
    }
}
