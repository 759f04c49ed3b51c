/*
 * Models a single-line moving-average indicator whose only parameter, stored in value and exposed
 * through the inherited getValue/setValue, appears in the title, for example "MA(20)". Points go
 * into the inherited values list, and getLegendEntries reports one of them. toString appends value
 * after the base fields, and the String constructor reads it back.
 */
package com.zalvelio.forbittrex.modules.charts.domain.model;

import android.util.Pair;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class MAIndicatorItem extends NewChartIndicatorItem {

    int value;

    @Override
    public void setValue(int i) {
        this.value = i;
    }

    public MAIndicatorItem(int value, String chartColor) {
        this.value = value;
        this.indicatorType = "MA";
        this.chartColor = chartColor;
        this.chartType = "LINEAR";
        this.chartTitle = this.indicatorType + "(" + value + ")";
    }

    @Override
    public ArrayList getLegendEntries(int index) {
        String formattedValue;
        ArrayList entries = new ArrayList();
        // -1 picks the last point; with 10 values it becomes 9, and any index outside 0..size-1
        // returns an empty list.
        ArrayList values = this.values;
        if (values != null) {
            if (index == -1) {
                index = values.size() - 1;
            }
            if (index >= 0 && index < this.values.size()) {
                formattedValue = MarketFormatUtils.formatFullAmountUSD(this.values.get(index).doubleValue());
                Pair pair = new Pair(this.chartTitle + ":" + formattedValue, this.chartColor);
                entries.add(pair);
            }
        }
        return entries;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return super.toString() + "/" + this.value;
    }

    /**
     * Field 6 of the "/" text is the period; there is no try block, so a non-numeric field throws
     * NumberFormatException out of the constructor.
     */
    public MAIndicatorItem(String r) {
        super(r);
        this.value = 0;
        if (r != null) {
            String[] tempArray = r.split("/");
            if (tempArray.length > 6) {
                this.value = Integer.valueOf(tempArray[6]).intValue();
            }
            // Rebuilt here because super(r) sets chartTitle to the bare type; with r null the
            // title stays as the base sets it.
            this.chartTitle = this.indicatorType + "(" + this.value + ")";
        }
        this.chartType = "LINEAR";
    }
}
