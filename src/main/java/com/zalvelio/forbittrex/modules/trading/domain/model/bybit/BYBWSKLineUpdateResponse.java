/*
 * Holds one candle from a kline stream update, with open, high, low, close, volume and turnover
 * kept as strings.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

public class BYBWSKLineUpdateResponse {

    @SerializedName("open") private String open;
    @SerializedName("close") private String close;
    @SerializedName("high") private String high;
    @SerializedName("low") private String low;
    /**
     * Start and end mark the candle's bounds; end and timestamp have no getters.
     */
    @SerializedName("start") private String start;
    @SerializedName("end") private String end;
    @SerializedName("volume") private String volume;
    @SerializedName("turnover") private String turnover;
    @SerializedName("timestamp") private String timestamp;

    /**
     * Getters return the raw strings, or null where the key was absent.
     */
    public String getClose() { return close; }
    public String getHigh() { return high; }
    public String getLow() { return low; }
    public String getOpen() { return open; }
    public String getStart() { return start; }
    public String getTurnover() { return turnover; }
    public String getVolume() { return volume; }
}
