/*
 * Represents one candle of chart history, deserialized by Gson from single-letter JSON keys into
 * open, high, low, close, volume, base volume and time. The symbol and the minutes-chart flag
 * carry no SerializedName, so Gson maps them only under their field names, and setters let callers
 * fill them after parsing.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ChartHistoryTickerItem {

    String symbol;

    @SerializedName("BV")
    double bv;

    @SerializedName("C")
    double close;

    @SerializedName("H")
    double high;

    @SerializedName("L")
    double low;

    @SerializedName("O")
    double open;

    /**
     * T becomes a java.util.Date, so the Gson instance that reads it decides which date text
     * format is accepted.
     */
    @SerializedName("T")
    Date time;

    @SerializedName("V")
    double volume;

    // Whether the selected chart interval is in minutes
    boolean isMinutesChart = false;

    public double getClose() {
        return close;
    }

    public double getHigh() {
        return high;
    }

    public double getLow() {
        return low;
    }

    public double getOpen() {
        return open;
    }

    public String getSymbol() {
        return symbol;
    }

    public Date getTime() {
        return time;
    }

    public double getVolume() {
        return volume;
    }

    /**
     * Defaults to false, so a candle is treated as non-minute until setMinutesChart(true) is
     * called.
     */
    public boolean isMinutesChart() {
        return isMinutesChart;
    }

    public void setBv(double bv) {
        this.bv = bv;
    }

    public void setClose(double close) {
        this.close = close;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public void setMinutesChart(boolean minutesChart) {
        isMinutesChart = minutesChart;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }
}
