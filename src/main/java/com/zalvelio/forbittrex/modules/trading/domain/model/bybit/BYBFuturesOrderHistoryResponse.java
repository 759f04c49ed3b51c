/*
 * Maps an order-history reply in which result is an object wrapping a data array of orders.
 * Reaching an order therefore takes two hops, first result and then data. Each order holds its
 * symbol, side, type, price and quantity figures, its status and two timestamp pairs.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBFuturesOrderHistoryResponse extends BYBAPIResponseBaseObject {

    public class OrderHistoryObject {

        boolean isUSDTPerpetual;
        boolean isInverseFutures;
        boolean isInversePerpetual;

        @SerializedName("symbol")
        String symbol;

        @SerializedName("side")
        String side;

        @SerializedName("order_type")
        String orderType;

        @SerializedName("price")
        double price;

        @SerializedName("qty")
        double qty;

        @SerializedName("time_in_force")
        String time_in_force;

        @SerializedName("order_status")
        String orderStatus;

        @SerializedName("last_exec_price")
        double lastExecPrice;

        @SerializedName("leaves_qty")
        double leavesQty;

        @SerializedName("created_at")
        String createdAt;

        @SerializedName("updated_at")
        String updatedAt;

        @SerializedName("order_id")
        String orderId;

        @SerializedName("created_time")
        String createdTime;

        @SerializedName("updated_time")
        String updatedTime;

    }

    public class OrderHistoryResultObject {

        @SerializedName("data")
        private ArrayList<OrderHistoryObject> data;

    }

    /**
     * Null when the key is missing.
     */
    @SerializedName("result")
    private OrderHistoryResultObject result;
}
