/*
 * Holds a 24-hour ticker stream update for one symbol: best bid and ask, last, mark and index
 * prices, 24-hour range and volume, and funding details. Every value stays the string the JSON
 * carried. The getters return those strings unchanged, so parsing is left to callers. A key
 * missing from a partial update leaves its field null.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

public class BYBWSTicker24hUpdateResponse {

    @SerializedName("symbol") private String symbol;
    @SerializedName("bid1Price") private String bid1Price;
    /**
     * Bid size as sent, a string like ask1Size; it has no getter.
     */
    @SerializedName("bid1Size") private String bid1Size;
    @SerializedName("ask1Price") private String ask1Price;
    /**
     * Like bid1Size, this best-ask size has no getter.
     */
    @SerializedName("ask1Size") private String ask1Size;
    @SerializedName("lastPrice") private String lastPrice;
    @SerializedName("highPrice24h") private String highPrice24h;
    @SerializedName("lowPrice24h") private String lowPrice24h;
    @SerializedName("prevPrice24h") private String prevPrice24h;
    @SerializedName("volume24h") private String volume24h;
    @SerializedName("turnover24h") private String turnover24h;
    /**
     * The 24-hour price change, kept as the string received; nothing here scales or parses it.
     */
    @SerializedName("price24hPcnt") private String price24hPcnt;
    @SerializedName("markPrice") private String markPrice;
    @SerializedName("indexPrice") private String indexPrice;
    @SerializedName("fundingRate") private String fundingRate;
    /**
     * Next funding time kept as a string, with no conversion to a time type.
     */
    @SerializedName("nextFundingTime") private String nextFundingTime;

    /**
     * Each getter returns its field directly, and null if the update lacked that key.
     */
    public String getAsk1Price() { return ask1Price; }
    public String getBid1Price() { return bid1Price; }
    public String getFundingRate() { return fundingRate; }
    public String getHighPrice24h() { return highPrice24h; }
    public String getIndexPrice() { return indexPrice; }
    public String getLastPrice() { return lastPrice; }
    public String getLowPrice24h() { return lowPrice24h; }
    public String getMarkPrice() { return markPrice; }
    public String getNextFundingTime() { return nextFundingTime; }
    public String getPrevPrice24h() { return prevPrice24h; }
    /**
     * Returns price24hPcnt exactly as received.
     */
    public String getPrice24hPcnt() { return price24hPcnt; }
    public String getSymbol() { return symbol; }
    public String getTurnover24h() { return turnover24h; }
    public String getVolume24h() { return volume24h; }
}
