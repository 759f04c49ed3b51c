/*
 * Gson target for an order-history reply, shaped like the open-orders reply: each result entry
 * becomes an OrderHistoryObject with the same twenty keys, all strings except isWorking.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit.old;

import com.google.gson.annotations.SerializedName;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBAPIResponseBaseObject;

import java.util.ArrayList;

public class BYBOrderHistoryResponseOld extends BYBAPIResponseBaseObject {

    @SerializedName("result")
    private ArrayList<OrderHistoryObject> result;

    /**
     * Declared separately from OpenOrderObject, so the two types can't be assigned to each other
     * even though their fields match.
     */
    public class OrderHistoryObject {
        @SerializedName("accountId")
        String accountId ;
        @SerializedName("exchangeId")
        String exchangeId ;
        @SerializedName("symbol")
        String symbol ;
        @SerializedName("symbolName")
        String symbolName ;
        @SerializedName("orderLinkId")
        String orderLinkId ;
        @SerializedName("orderId")
        String orderId ;
        @SerializedName("price")
        String price ;
        @SerializedName("origQty")
        String origQty ;
        @SerializedName("executedQty")
        String executedQty ;
        /**
         * As in the open-orders model, this key's spelling must match the JSON exactly for Gson to
         * fill the field.
         */
        @SerializedName("cummulativeQuoteQty")
        String cummulativeQuoteQty ;
        @SerializedName("avgPrice")
        String avgPrice ;
        @SerializedName("status")
        String status ;
        @SerializedName("timeInForce")
        String timeInForce ;
        @SerializedName("type")
        String type ;
        @SerializedName("side")
        String side ;
        @SerializedName("stopPrice")
        String stopPrice ;
        @SerializedName("icebergQty")
        String icebergQty ;
        @SerializedName("time")
        String time ;
        @SerializedName("updateTime")
        String updateTime ;
        /**
         * isWorking is the only boolean; a missing key leaves it false.
         */
        @SerializedName("isWorking")
        boolean isWorking ;
    }
}
