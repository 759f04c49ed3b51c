/*
 * Maps a snake_case ticker reply whose result is an array of per-symbol tickers. Every price,
 * volume, turnover and percentage figure is kept as a String, so no number is parsed here, and no
 * getters are declared.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBFuturesTickerResponse extends BYBAPIResponseBaseObject {

    public class TickerResponseObject {

        @SerializedName("symbol")
        String symbol;

        /**
         * Gson copies a JSON number into these String fields as its literal text, and a missing
         * key leaves null.
         */
        @SerializedName("last_price")
        String lastPrice;

        @SerializedName("mark_price")
        String markPrice;

        @SerializedName("index_price")
        String indexPrice;

        @SerializedName("bid_price")
        String bidPrice;

        @SerializedName("ask_price")
        String askPrice;

        @SerializedName("high_price_24h")
        String highPrice24h;

        @SerializedName("low_price_24h")
        String lowPrice24h;

        @SerializedName("open_value")
        String openValue;

        @SerializedName("total_turnover")
        String totalTurnover;

        @SerializedName("turnover_24h")
        String turnover24h;

        @SerializedName("total_volume")
        String totalVolume;

        @SerializedName("volume_24h")
        String volume24h;

        @SerializedName("prev_price_24h")
        String prevPrice24h;

        @SerializedName("price_24h_pcnt")
        String price24hPcnt;
    }

    @SerializedName("result")
    private ArrayList<TickerResponseObject> result;
}
