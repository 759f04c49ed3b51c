/*
 * Maps an order placement reply in snake_case form. Its result keeps the order and stop order IDs,
 * type, status, symbol, time in force and creation time as strings. Price and qty are kept as
 * doubles.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

public class BYBFuturesBuyOrderResponse extends BYBAPIResponseBaseObject {

    @SerializedName("result")
    private BuyOrderResponseObject result;

    public class BuyOrderResponseObject {
        @SerializedName("price")
        double price;
        @SerializedName("order_id")
        String orderId;
        @SerializedName("stop_order_id")
        String stopOrderId;
        @SerializedName("order_type")
        String orderType;
        @SerializedName("qty")
        double qty;
        @SerializedName("created_at")
        String createdAt;
        @SerializedName("order_status")
        String orderStatus;
        @SerializedName("symbol")
        String symbol;
        @SerializedName("time_in_force")
        String timeInForce;
    }
}
