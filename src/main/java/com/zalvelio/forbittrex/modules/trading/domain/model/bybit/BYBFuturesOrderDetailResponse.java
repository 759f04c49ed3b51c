/*
 * Maps the reply to a single-order query. Here result is one object, not a list, holding the
 * order's identity, prices and timestamps as text and quantities as doubles.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

public class BYBFuturesOrderDetailResponse extends BYBAPIResponseBaseObject {

    public class OrderDetailResponseObject {

        @SerializedName("order_id")
        String orderId;

        @SerializedName("symbol")
        String symbol;

        @SerializedName("side")
        String side;

        @SerializedName("order_type")
        String orderType;

        /**
         * price and last_exec_price are text here, while qty, cum_exec_qty and leaves_qty are
         * doubles.
         */
        @SerializedName("price")
        String price;

        @SerializedName("qty")
        double qty;

        @SerializedName("time_in_force")
        String timeInForce;

        @SerializedName("order_status")
        String orderStatus;

        @SerializedName("last_exec_price")
        String lastExecPrice;

        @SerializedName("cum_exec_qty")
        double cumExecQty;

        @SerializedName("leaves_qty")
        double leavesQty;

        /**
         * This is an int, so a user_id that is fractional or outside the int range makes Gson fail
         * the parse.
         */
        @SerializedName("user_id")
         int userId;

        @SerializedName("created_at")
        String createdAt;

        @SerializedName("updated_at")
        String updatedAt;

        @SerializedName("created_time")
        String createdTime;

        @SerializedName("updated_time")
        String updatedTime;


        /**
         * These are unannotated flags, set only from keys named exactly like the fields and false
         * otherwise.
         */
        boolean isUSDTPerpetual;
        boolean isInverseFutures;
        boolean isInversePerpetual;

    }

    @SerializedName("result")
    private OrderDetailResponseObject result;
}
