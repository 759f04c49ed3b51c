/*
 * Maps an open-order list reply: the result array holds one object per order, read from snake_case
 * keys, and no accessors are declared.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBFuturesOpenOrdersResponse extends BYBAPIResponseBaseObject {

    public class OpenOrderObject {

        /**
         * These are unannotated flags, filled only by keys that match their exact field names and
         * false otherwise.
         */
        boolean isUSDTPerpetual;
        boolean isInverseFutures;
        boolean isInversePerpetual;

        @SerializedName("order_id")
        String orderId;

        @SerializedName("side")
        String side;


        @SerializedName("symbol")
        String symbol;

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

        /**
         * cum_exec_qty and leaves_qty are doubles that stay 0 when the key is missing; Gson also
         * reads a quoted number into them.
         */
        @SerializedName("cum_exec_qty")
        double cumExecQty;

        @SerializedName("leaves_qty")
        double leavesQty;

        @SerializedName("order_link_id")
        String orderLinkId;

        @SerializedName("created_at")
        String createdAt;

        @SerializedName("updated_at")
        String updatedAt;

        /**
         * Take-profit and stop-loss values are kept as text rather than parsed numbers.
         */
        @SerializedName("take_profit")
        String takeProfit;

        @SerializedName("stop_loss")
        String stopLoss;

        @SerializedName("sl_trigger_by")
        String slTriggerBy;

        @SerializedName("tp_trigger_by")
        String tpTriggerBy;

        /**
         * Both the created_at/updated_at pair and the created_time/updated_time pair are mapped,
         * and either pair may be null if absent.
         */
        @SerializedName("created_time")
        String createdTime;

        @SerializedName("updated_time")
        String updatedTime;

    }

    @SerializedName("result")
    private ArrayList<OpenOrderObject> result;
}
