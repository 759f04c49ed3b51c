/*
 * Maps a recent-trades reply whose result is an array of trades. Each trade holds symbol, side and
 * time as text and price and quantity as doubles, and no getters are declared.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBFuturesLastTradeResponse extends BYBAPIResponseBaseObject {

    public static class LastTradeResponseObject {

        @SerializedName("symbol")
        String symbol;

        @SerializedName("price")
        double price;

        @SerializedName("qty")
        double qty;

        @SerializedName("side")
        String side;

        @SerializedName("time")
        String time;
    }

    @SerializedName("result")
    private ArrayList<LastTradeResponseObject> result;

}
