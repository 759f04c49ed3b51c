/*
 * Gson target for an open-orders reply: the result array becomes one OpenOrderObject per order,
 * with every value kept as a JSON string except the isWorking flag.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit.old;

import com.google.gson.annotations.SerializedName;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBAPIResponseBaseObject;

import java.util.ArrayList;

public class BYBOpenOrdersResponseOld extends BYBAPIResponseBaseObject {

    @SerializedName("result")
    private ArrayList<OpenOrderObject> result;

    public class OpenOrderObject {
        /**
         * Fields are package-private and have no accessors, so only code in this package or
         * reflection can read them.
         */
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
         * The key keeps the spelling "cummulative"; changing the annotation would stop Gson from
         * matching the JSON field.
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
        /**
         * Times and quantities are strings, so sorting or comparing them needs parsing first.
         */
        @SerializedName("time")
        String time ;
        @SerializedName("updateTime")
        String updateTime ;
        @SerializedName("isWorking")
        boolean isWorking ;
    }
}
