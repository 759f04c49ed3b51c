/*
 * Leverage setting with an overall value and separate long and short values, built either empty or
 * from a string.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import app.util.MarketFormatUtils;

public class LeverageItem {
    /**
     * The overall leverage starts at 1, while the long and short values start at 0 and the margin
     * type as an empty string.
     */
    public LeverageItem(){
        leverage = 1;
        marginType = "";
        longLeverage = 0;
        shortLeverage = 0;
    }
    /**
     * Parses the string only when isNumeric accepts it and otherwise keeps 1, so "20" gives 20.0
     * and "abc" gives 1.0.
     */
    public LeverageItem(String leverageString){
        double result = 1;
        if(MarketFormatUtils.isNumeric(leverageString)){
            result = Double.valueOf(leverageString);
        }
        leverage = result;
        marginType = "";
        longLeverage = 0;
        shortLeverage = 0;
    }
    public double getLeverage() {
        return leverage;
    }
    public String getFormattedLeverage() {
        return MarketFormatUtils.formatFixedDigits(leverage, 2, false);
    }
    /**
     * Uses Java's double formatting, so a leverage of 20 comes back as "20.0".
     */
    public String getLeverageAsString() {
        return String.valueOf(leverage);
    }
    public double getLongLeverage() {
        return longLeverage;
    }
    public String getMarginType() {
        return marginType;
    }
    public double getShortLeverage() {
        return shortLeverage;
    }
    public void setLeverage(double leverage) {
        this.leverage = leverage;
    }
    public void setLongLeverage(double longLeverage) {
        this.longLeverage = longLeverage;
    }
    public void setMarginType(String marginType) {
        this.marginType = marginType;
    }
    public void setShortLeverage(double shortLeverage) {
        this.shortLeverage = shortLeverage;
    }
    double leverage;
    String marginType;
    double longLeverage;
    double shortLeverage;
}
