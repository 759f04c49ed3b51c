/*
 * Models the reply to placing a sell order. result is one object holding the order's account,
 * symbol and link identifiers, transaction time, price, original and executed quantities, status,
 * time in force, type and side. Every value is kept as the raw JSON string, and no accessors are
 * defined for any of them.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

public class BYBSellOrderResponse extends BYBAPIResponseBaseObject{

    @SerializedName("result")
    private SellOrderResponseObject result;

    public class SellOrderResponseObject {
        @SerializedName("accountId")
        String accountId;
        @SerializedName("symbol")
        String symbol;
        @SerializedName("symbolName")
        String symbolName;
        @SerializedName("orderLinkId")
        String orderLinkId;
        @SerializedName("orderId")
        String orderId;
        @SerializedName("transactTime")
        String transactTime;
        @SerializedName("price")
        String price;
        @SerializedName("origQty")
        String origQty;
        @SerializedName("executedQty")
        String executedQty;
        @SerializedName("status")
        String status;
        @SerializedName("timeInForce")
        String timeInForce;
        @SerializedName("type")
        String type;
        @SerializedName("side")
        String side;
    }
}
