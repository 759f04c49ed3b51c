/*
 * Maps a spot order placement reply whose result object holds the order's identifiers, side, type,
 * status and quantities. All of these are strings exactly as sent, and there are no accessors.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

public class BYBBuyOrderResponse extends BYBAPIResponseBaseObject {

    @SerializedName("result")
    private BuyOrderResponseObject result;

    public class BuyOrderResponseObject {
        @SerializedName("symbolName")
        String symbolName;
        @SerializedName("orderId")
        String orderId;
        @SerializedName("symbol")
        String symbol;
        @SerializedName("accountId")
        String accountId;
        @SerializedName("status")
        String status;
        @SerializedName("origQty")
        String origQty;
        @SerializedName("timeInForce")
        String timeInForce;
        @SerializedName("price")
        String price;
        @SerializedName("orderLinkId")
        String orderLinkId;
        /**
         * executedQty and origQty are not parsed here, so any comparison of filled size against
         * ordered size has to parse these strings first.
         */
        @SerializedName("executedQty")
        String executedQty;
        @SerializedName("side")
        String side;
        @SerializedName("transactTime")
        String transactTime;
        @SerializedName("type")
        String type;
    }
}
