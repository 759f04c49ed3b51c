/*
 * Models a ticker reply whose result wraps a list of ticker records, plus a top-level time string.
 * getTickers returns the whole list. getFirstTicker and getResult return its first element, and
 * when there is none they fall back to a new ticker whose fields are all null. The JSON keys
 * differ from the Java field names: prevPrice24h feeds openPrice, turnover24h feeds quoteVolume,
 * volume24h feeds volume, and bid1Price and ask1Price feed the best bid and ask. Because of this,
 * several getters are aliases of one field.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBTickerResponseV2 extends BYBAPIResponseBaseObject{

    @SerializedName("result")
    private TickerResponseObjectResult result;
    @SerializedName("time")
    private String time;

    /**
     * Returns a new empty list only when result is null. When result exists but its list key was
     * missing, getList yields null and that null is returned.
     */
    public ArrayList<TickerResponseObject> getTickers() {
        ArrayList<TickerResponseObject> tickers = new ArrayList<>();
        if (result != null){
            tickers = TickerResponseObjectResult.getList(result);
        }
        return tickers;
    }

    /**
     * Calls getList up to three times to test for null and emptiness, then takes index 0. With no
     * result, or with a missing or empty list, it returns a freshly built TickerResponseObject.
     * The caller therefore never gets null here, but may get an object whose fields are all null.
     */
    public TickerResponseObject getFirstTicker (){
        TickerResponseObject ticker = new TickerResponseObject();
        if (result!= null && TickerResponseObjectResult.getList(result) != null && !TickerResponseObjectResult.getList(result).isEmpty()){
            ticker = TickerResponseObjectResult.getList(result).get(0);
        }

        return ticker;
    }

    public String getTime() {
        return time;
    }

    /**
     * Declared static, unlike the ticker record class. Its private list is read only through
     * getList.
     */
    public static class TickerResponseObjectResult{
        @SerializedName("list")
        private ArrayList<TickerResponseObject> list;

        /**
         * Takes the wrapper as a parameter and throws NullPointerException if it is null, which is
         * why callers check result first.
         */
        static ArrayList<TickerResponseObject> getList (TickerResponseObjectResult result){
            return result.list;
        }
    }

    /**
     * One ticker. Its field names come from the older ticker model, while the annotations read the
     * 24-hour and level-one keys.
     */
    public class TickerResponseObject {

        @SerializedName("symbol")
        String symbol;

        @SerializedName("lastPrice")
        String lastPrice;
        @SerializedName("indexPrice")
        String indexPrice;
        @SerializedName("markPrice")
        String markPrice;
        /**
         * The previous 24-hour price is stored as openPrice, so getOpenPrice and getPrevPrice
         * return the same value.
         */
        @SerializedName("prevPrice24h")
        String openPrice;
        @SerializedName("highPrice24h")
        String highPrice;
        @SerializedName("lowPrice24h")
        String lowPrice;
        /**
         * turnover24h is stored in quoteVolume, so getQuoteVolume and getTurnover return the same
         * value.
         */
        @SerializedName("turnover24h")
        String quoteVolume;
        @SerializedName("price24hPcnt")
        String price24hPcnt;
        @SerializedName("volume24h")
        String volume;
        @SerializedName("ask1Price")
        String bestAskPrice;
        @SerializedName("bid1Price")
        String bestBidPrice;
        @SerializedName("fundingRate")
        String fundingRate;
        @SerializedName("nextFundingTime")
        String nextFundingTime;

        public String getBestAskPrice() {
            return bestAskPrice;
        }

        public String getBestBidPrice() {
            return bestBidPrice;
        }

        public String getFundingRate() {
            return fundingRate;
        }

        public String getHighPrice() {
            return highPrice;
        }

        public String getIndexPrice() {
            return indexPrice;
        }

        public String getLastPrice() {
            return lastPrice;
        }

        public String getLowPrice() {
            return lowPrice;
        }

        public String getMarkPrice() {
            return markPrice;
        }

        public String getNextFundingTime() {
            return nextFundingTime;
        }

        public String getOpenPrice() {
            return openPrice;
        }

        public String getPrice24hPcnt() {
            return price24hPcnt;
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

        public String getTurnover() {
            return quoteVolume;
        }

        /**
         * Alias of getBestBidPrice, just as getAskPrice below is an alias of getBestAskPrice.
         */
        public String getBidPrice() {
            return bestBidPrice;
        }

        public String getAskPrice() {
            return bestAskPrice;
        }

        public String getPrevPrice() {
            return openPrice;
        }
    }

    /** The first ticker of the answer, or null. */
    public TickerResponseObject getResult() {
        // Delegates to getFirstTicker, so it returns whatever that method picks, including its
        // freshly built fallback object.
        return getFirstTicker();
    }
}
