/*
 * Holds one market ticker snapshot: ask, bid, last, mark and index prices, plus range, volume and
 * change fields. Only the five prices have getters and setters; the range, volume, change,
 * currency and timestamp fields have no accessors.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

public class TickerResponse
{
    double              ask;

    double              baseVolume;

    double              bid;

    String              currency;

    double              high;

    double              index;

    double              last;

    double              low;

    double              mark;

    double              priceChange;

    double              priceChangePercent;

    String              timestamp;

    double              volume;

    public double getAsk()
    {
        return ask;
    }

    public double getBid()
    {
        return bid;
    }

    public double getIndex()
    {
        return index;
    }

    public double getLast()
    {
        return last;
    }

    public double getMark()
    {
        return mark;
    }

    public void setAsk(double ask)
    {
        this.ask = ask;
    }

    public void setBid(double bid)
    {
        this.bid = bid;
    }

    public void setIndex(double index)
    {
        this.index = index;
    }

    public void setLast(double last)
    {
        this.last = last;
    }

    public void setMark(double mark)
    {
        this.mark = mark;
    }

    /**
     * getLastPrice, getMarkPrice and getIndexPrice return the same fields as getLast, getMark and
     * getIndex. So after setLast(5.0), both getLast and getLastPrice give 5.0.
     */
    public double getLastPrice()
    {
        return last;
    }

    public double getMarkPrice()
    {
        return mark;
    }

    public double getIndexPrice()
    {
        return index;
    }
}
