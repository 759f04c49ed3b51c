/*
 * Holds one trade position as plain mutable data: the same price, buy-or-sell flag and int x-axis
 * start that an order carries, plus a profit flag and a ready-made percentage string. The
 * constructor sets every field, and each field can be replaced later by a setter that performs no
 * checks.
 */
package com.github.mikephil.charting.components;

public class ChartTradePosition {
    private double mPrice;

    private boolean mIsBuy;

    private boolean mIsProfit;

    /**
     * Kept as text exactly as supplied; nothing here derives it from the price or the profit flag.
     */
    private String mPercentageStr;

    private int mxAxisStart;

    public ChartTradePosition(double price, boolean isBuy, boolean isProfit, String percentageStr, int xAxisStart) {
        mPrice = price;
        mIsBuy = isBuy;
        mIsProfit = isProfit;
        mPercentageStr = percentageStr;
        mxAxisStart = xAxisStart;
    }

    public String getPercentageStr() {
        return mPercentageStr;
    }

    public double getPrice() {
        return mPrice;
    }

    public int getXAxisStart() {
        return mxAxisStart;
    }

    public boolean isIsBuy() {
        return mIsBuy;
    }

    public boolean isIsProfit() {
        return mIsProfit;
    }

    public void setIsBuy(boolean isBuy) {
        mIsBuy = isBuy;
    }

    public void setIsProfit(boolean isProfit) {
        mIsProfit = isProfit;
    }

    public void setPercentageStr(String percentageStr) {
        mPercentageStr = percentageStr;
    }

    public void setPrice(double price) {
        mPrice = price;
    }

    public void setXAxisStart(int xAxisStart) {
        mxAxisStart = xAxisStart;
    }
}
