/*
 * Holds one trade order as plain mutable data: a double price, a buy-or-sell flag and an int
 * x-axis start, all set by the constructor and each replaceable later through a setter that
 * performs no checks.
 */
package com.github.mikephil.charting.components;

public class ChartTradeOrder {
    private double mPrice;
    private boolean mIsBuy;
    private int mxAxisStart;

    public ChartTradeOrder(double price, boolean isBuy, int xAxisStart) {
        mPrice = price;
        mIsBuy = isBuy;
        mxAxisStart = xAxisStart;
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

    public void setIsBuy(boolean isBuy) {
        mIsBuy = isBuy;
    }

    public void setPrice(double price) {
        mPrice = price;
    }

    public void setXAxisStart(int xAxisStart) {
        mxAxisStart = xAxisStart;
    }
}
