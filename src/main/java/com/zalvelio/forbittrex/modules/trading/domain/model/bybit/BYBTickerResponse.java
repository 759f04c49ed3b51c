/*
 * Models a reply whose result is one ticker object holding the best bid and ask, last, open, high
 * and low prices, and base and quote volumes, all kept as raw strings.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

public class BYBTickerResponse extends BYBAPIResponseBaseObject {
    /**
     * Null when the reply has no result key. No getter is defined for it.
     */
    @SerializedName("result")
    private TickerResponseObject result;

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
