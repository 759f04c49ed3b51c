/*
 * Models a momentum (MTM) line indicator with a single length parameter, exposed through the
 * inherited getLength/setLength and shown in the title, for example "MTM(12)". Its points sit in
 * the inherited values list; getLegendEntries formats one of them. toString appends length after
 * the six base fields, and the String constructor restores it.
 */
package com.zalvelio.forbittrex.modules.charts.domain.model;

import android.util.Pair;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class MTMIndicatorItem extends NewChartIndicatorItem {

    int length;

    @Override
    public ArrayList getLegendEntries(int index) {
        String value;
        ArrayList entries = new ArrayList();
        // An index of -1 selects the newest point, so 8 values give index 7; an out-of-range index
        // yields an empty list.
        ArrayList values = this.values;
        if (values != null) {
            if (index == -1) {
                index = values.size() - 1;
            }
            if (index >= 0 && index < this.values.size()) {
                value = MarketFormatUtils.formatFullAmountUSD(this.values.get(index).doubleValue());
                Pair pair = new Pair(this.chartTitle + ":" + value, this.chartColor);
                entries.add(pair);
            }
        }
        return entries;
    }

    @Override
    public int getLength() {
        return this.length;
    }

    @Override
    public String toString() {
        return super.toString() + "/" + this.length;
    }

    /**
     * Only the stored length changes; chartTitle keeps the length given at construction.
     */
    @Override
    public void setLength(int i) {
        this.length = i;
    }

    public MTMIndicatorItem(int length, String chartColor) {
        this.length = length;
        this.indicatorType = "MTM";
        this.chartColor = chartColor;
        this.chartType = "LINEAR";
        this.chartTitle = this.indicatorType + "(" + length + ")";
    }

    /**
     * Field 6 must be an integer, or NumberFormatException escapes, since no catch surrounds this
     * parse.
     */
    public MTMIndicatorItem(String r) {
        super(r);
        this.length = 0;
        if (r != null) {
            String[] tempArray = r.split("/");
            if (tempArray.length > 6) {
                this.length = Integer.valueOf(tempArray[6]).intValue();
            }
            // Needed because the base String constructor leaves chartTitle as the bare type "MTM".
            this.chartTitle = this.indicatorType + "(" + this.length + ")";
        }
        this.chartType = "LINEAR";
    }
}
