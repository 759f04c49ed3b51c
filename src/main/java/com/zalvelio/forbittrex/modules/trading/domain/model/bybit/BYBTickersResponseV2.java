/*
 * Models a ticker-list reply whose result object wraps a list of ticker records. getTickers
 * unwraps it through the static getList helper. Each ticker maps the 24-hour JSON keys onto fields
 * named for the open price, quote volume and volume, and maps bid1Price and ask1Price onto the
 * best bid and ask. It mirrors BYBTickerResponseV2 but lacks the index price, mark price, funding
 * and price-change fields and the top-level time.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBTickersResponseV2 extends BYBAPIResponseBaseObject{

    @SerializedName("result")
    private TickerResponseObjectResult result;

    /**
     * Returns a new empty list only for a null result. A result without a list key gives null, so
     * callers should check for both an empty list and null.
     */
    public ArrayList<TickerResponseObject> getTickers() {
        ArrayList<TickerResponseObject> tickers = new ArrayList<>();
        if (result != null){
            tickers = TickerResponseObjectResult.getList(result);
        }
        return tickers;
    }

    public static class TickerResponseObjectResult{
        @SerializedName("list")
        private ArrayList<TickerResponseObject> list;

        /**
         * Throws NullPointerException on a null argument; getTickers checks result before calling
         * it.
         */
        static ArrayList<TickerResponseObject> getList (TickerResponseObjectResult result){
            return result.list;
        }
    }

    public class TickerResponseObject {

        @SerializedName("symbol")
        String symbol;

        @SerializedName("lastPrice")
        String lastPrice;
        /**
         * prevPrice24h is read into openPrice, and turnover24h into quoteVolume below, so the
         * getters for those fields return the 24-hour values.
         */
        @SerializedName("prevPrice24h")
        String openPrice;
        @SerializedName("highPrice24h")
        String highPrice;
        @SerializedName("lowPrice24h")
        String lowPrice;
        @SerializedName("turnover24h")
        String quoteVolume;
        @SerializedName("volume24h")
        String volume;
        @SerializedName("bid1Price")
        String bestBidPrice;
        @SerializedName("ask1Price")
        String bestAskPrice;

        public String getBestAskPrice() {
            return bestAskPrice;
        }

        public String getBestBidPrice() {
            return bestBidPrice;
        }

        public String getHighPrice() {
            return highPrice;
        }

        public String getLastPrice() {
            return lastPrice;
        }

        public String getLowPrice() {
            return lowPrice;
        }

        public String getOpenPrice() {
            return openPrice;
        }

        public String getQuoteVolume() {
            return quoteVolume;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getVolume() {
            return volume;
        }
    }
}
