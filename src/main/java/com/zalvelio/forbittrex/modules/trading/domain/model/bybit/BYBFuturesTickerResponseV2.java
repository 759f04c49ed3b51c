/*
 * Maps a camelCase ticker reply in which result wraps a list of per-symbol tickers, with all
 * figures kept as text. getTickerList and getFirstTicker reach into that wrapper, each with its
 * own null rules, and getResult is a shortcut to the first ticker. Several getters are aliases of
 * each other.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBFuturesTickerResponseV2 extends BYBAPIResponseBaseObject {

    public class TickerResponseObjectResult {

        @SerializedName("list")
        private ArrayList<TickerResponseObject> list;

    }

    public class TickerResponseObject {

        @SerializedName("symbol")
        String symbol;

        @SerializedName("bid1Price")
        String bidPrice;

        @SerializedName("ask1Price")
        String askPrice;

        @SerializedName("indexPrice")
        String indexPrice;

        @SerializedName("markPrice")
        String markPrice;

        @SerializedName("highPrice24h")
        String highPrice24h;

        @SerializedName("lowPrice24h")
        String lowPrice24h;

        /**
         * The prevPrice24h key lands in a field named openValue, so getOpenValue and getPrevPrice
         * both return the previous 24-hour price text.
         */
        @SerializedName("prevPrice24h")
        String openValue;

        /**
         * These two keep snake_case keys, unlike the rest of this class, and have no getters.
         */
        @SerializedName("total_turnover")
        String totalTurnover;

        @SerializedName("turnover24h")
        String turnover24h;

        @SerializedName("total_volume")
        String totalVolume;

        @SerializedName("volume24h")
        String volume24h;

        @SerializedName("lastPrice")
        String lastPrice;

        @SerializedName("price24hPcnt")
        String price24hPcnt;

        public String getAskPrice() {
            return askPrice;
        }

        public String getBidPrice() {
            return bidPrice;
        }

        public String getHighPrice24h() {
            return highPrice24h;
        }

        public String getIndexPrice() {
            return indexPrice;
        }

        public String getLastPrice() {
            return lastPrice;
        }

        public String getLowPrice24h() {
            return lowPrice24h;
        }

        public String getMarkPrice() {
            return markPrice;
        }

        public String getOpenValue() {
            return openValue;
        }

        public String getPrice24hPcnt() {
            return price24hPcnt;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getTurnover24h() {
            return turnover24h;
        }

        public String getVolume24h() {
            return volume24h;
        }

        /**
         * getHighPrice, getLowPrice, getVolume, getTurnover and getPricePercent delegate to the
         * 24h getters and return the same fields.
         */
        public String getHighPrice() {
            return getHighPrice24h();
        }

        public String getLowPrice() {
            return getLowPrice24h();
        }

        public String getVolume() {
            return getVolume24h();
        }

        public String getTurnover() {
            return getTurnover24h();
        }

        public String getPrevPrice() {
            return openValue;
        }

        public String getPricePercent() {
            return getPrice24hPcnt();
        }
    }

    /**
     * Null when the reply has no result key; both list methods guard against that.
     */
    @SerializedName("result")
    private TickerResponseObjectResult result;

    /**
     * Returns a fresh empty list when result is absent, but returns result.list itself, which may
     * be null, when result exists without a list key.
     */
    public ArrayList<TickerResponseObject> getTickerList() {

        if (result != null) {
            return result.list;
        } else {
            return new ArrayList<>();
        }
    }

    public TickerResponseObject getFirstTicker() {

        if (result != null) {
            // A missing list and an empty one both lead to null, so callers see one outcome for no
            // tickers.
            if (this.result.list != null && !this.result.list.isEmpty()) {
                return this.result.list.get(0);
            }
        }

        return null;
    }

    /** The first ticker of the answer, or null. */
    public TickerResponseObject getResult() {
        return getFirstTicker();
    }
}
