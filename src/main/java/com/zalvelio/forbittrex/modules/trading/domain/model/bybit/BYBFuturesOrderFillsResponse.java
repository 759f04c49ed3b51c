/*
 * Maps a fills reply whose data array holds one trade per element. Price, size, value and fee
 * figures stay as text, while createdAt and tradeTime are longs and forceTaker is a boolean.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBFuturesOrderFillsResponse extends BYBAPIResponseBaseObject {

    public class OrdersResponseObject {

        /**
         * Long timestamps must be whole JSON numbers: a fractional value makes Gson reject the
         * reply, and a missing key leaves 0.
         */
        @SerializedName("createdAt")
        private long createdAt;

        @SerializedName("symbol")
        private String symbol;

        @SerializedName("orderType")
        private String orderType;

        @SerializedName("side")
        private String side;

        @SerializedName("price")
        private String price;

        @SerializedName("size")
        private String size;

        @SerializedName("value")
        private String value;

        @SerializedName("tradeId")
        private String tradeId;

        @SerializedName("fee")
        private String fee;

        @SerializedName("feeRate")
        private String feeRate;

        @SerializedName("tradeTime")
        private long tradeTime;

        @SerializedName("liquidity")
        private String liquidity;

        @SerializedName("feeCurrency")
        private String feeCurrency;

        @SerializedName("stop")
        private String stop;

        @SerializedName("fixFee")
        private String fixFee;

        @SerializedName("tradeType")
        private String tradeType;

        @SerializedName("settleCurrency")
        private String settleCurrency;

        /**
         * False when the key is absent.
         */
        @SerializedName("forceTaker")
        private boolean forceTaker;

        @SerializedName("orderId")
        private String orderId;
    }

    /**
     * Keyed data rather than result; null when the key is absent.
     */
    @SerializedName("data")
    private ArrayList<OrdersResponseObject> data;
}
