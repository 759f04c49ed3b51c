/*
 * Maps a conditional-order list reply: the result array holds one object per order, with order,
 * stop and trigger details read from snake_case keys.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBFuturesOpenConditionalOrdersResponse extends BYBAPIResponseBaseObject {

    public class OpenOrderObject {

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

        @SerializedName("stop_order_status")
        String stopOrderStatus;

        @SerializedName("order_link_id")
        String orderLinkId;

        @SerializedName("created_at")
        String createdAt;

        @SerializedName("updated_at")
        String updatedAt;

        @SerializedName("base_price")
        double basePrice;

        @SerializedName("stop_order_id")
        String stopOrderId;

        @SerializedName("stop_order_type")
        String stopOrderType;

        /**
         * Double fields such as price, qty, base_price and stop_px take JSON numbers and, through
         * Gson, quoted numeric text; non-numeric text fails the parse.
         */
        @SerializedName("stop_px")
        double stopPx;

        @SerializedName("trigger_by")
        String triggerBy;

        @SerializedName("sl_trigger_by")
        String slTriggerBy;

        @SerializedName("tp_trigger_by")
        String tpTriggerBy;

        /**
         * stop_loss, take_profit and trigger_price are kept as text, so no number in them is
         * parsed here.
         */
        @SerializedName("stop_loss")
        String stopLoss;

        @SerializedName("take_profit")
        String takeProfit;

        @SerializedName("trigger_price")
        String trigger_price;

        @SerializedName("created_time")
        String createdTime;

        @SerializedName("updated_time")
        String updatedTime;
    }

    @SerializedName("result")
    private ArrayList<OpenOrderObject> result;
}
