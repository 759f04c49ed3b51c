/*
 * Models a reply whose result is a JSON array of ticker objects. Each object holds the symbol,
 * best bid and ask, last, open, high and low prices, and base and quote volumes as raw strings. No
 * accessors are defined.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBTickersResponse extends BYBAPIResponseBaseObject{

    /**
     * Stays null if the result key is missing from the reply.
     */
    @SerializedName("result")
    private ArrayList<TickerResponseObject> result;

    public class TickerResponseObject {
        @SerializedName("symbol")
        String symbol;
        @SerializedName("bestBidPrice")
        String bestBidPrice;
        @SerializedName("bestAskPrice")
        String bestAskPrice;
        @SerializedName("lastPrice")
        String lastPrice;
        @SerializedName("openPrice")
        String openPrice;
        @SerializedName("highPrice")
        String highPrice;
        @SerializedName("lowPrice")
        String lowPrice;
        @SerializedName("volume")
        String volume;
        @SerializedName("quoteVolume")
        String quoteVolume;
    }
}
