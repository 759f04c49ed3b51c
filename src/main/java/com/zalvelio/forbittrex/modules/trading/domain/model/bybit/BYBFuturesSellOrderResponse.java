/*
 * Maps an order-placement reply whose result is one object. It holds the new order's id, symbol,
 * type, price, quantity, time in force, status, stop order id and creation time.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

public class BYBFuturesSellOrderResponse extends BYBAPIResponseBaseObject {

    public class SellOrderResponseObject {
        @SerializedName("order_id")
        String orderId;

        @SerializedName("symbol")
        String symbol;

        @SerializedName("order_type")
        String orderType;

        @SerializedName("price")
        double price;

        @SerializedName("qty")
        double qty;

        @SerializedName("time_in_force")
        String timeInForce;

        @SerializedName("order_status")
        String orderStatus;

        /**
         * Null when the reply has no stop_order_id key.
         */
        @SerializedName("stop_order_id")
        String stopOrderId;

        @SerializedName("created_at")
        String createdAt;

    }

    @SerializedName("result")
    private SellOrderResponseObject result;

}
