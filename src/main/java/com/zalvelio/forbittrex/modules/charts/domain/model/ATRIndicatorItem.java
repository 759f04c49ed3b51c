/*
 * Holds one ATR line's settings and computed points, and turns them into legend text and a
 * slash-separated config string. The string constructor rebuilds an item from toString's output,
 * reading the length back from the seventh slash field.
 */
package com.zalvelio.forbittrex.modules.charts.domain.model;

import android.util.Pair;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class ATRIndicatorItem extends NewChartIndicatorItem {

    int length;

    public ATRIndicatorItem(int length, String chartColor) {
        this.length = length;
        this.indicatorType = "ATR";
        this.chartColor = chartColor;
        this.chartType = "LINEAR";
        this.chartTitle = indicatorType + "(" + length + ")";
    }

    public ATRIndicatorItem(String serializedIndicatorConfig) {
        super(serializedIndicatorConfig);

        length = 0;

        if ((serializedIndicatorConfig != null)) {
            String[] parts = serializedIndicatorConfig.split("/");
            if (parts.length > 6) {
                // A non-numeric field throws NumberFormatException out of the constructor; with
                // six or fewer fields the length stays 0 and the title reads ATR(0).
                length = Integer.valueOf(parts[6]);
            }
            this.chartTitle = indicatorType + "(" + length + ")";
        }

        this.chartType = "LINEAR";
    }

    //it has 1 value to display
    //Make the chartTitle look like this: ATR(14):23543.0000
    @Override
    public ArrayList getLegendEntries(int index) {

        ArrayList legendList = new ArrayList<>();

        if (values != null) {

            int indexToGet = index;
            // -1 asks for the latest point: 5 values give index 4, while no values give -1, which
            // the range check turns into an empty list.
            if (index == -1) {
                indexToGet = values.size() - 1;
            }

            if (indexToGet >= 0 && indexToGet < values.size()) {
                String value = MarketFormatUtils.formatFullAmount(values.get(indexToGet));

                String legend = chartTitle + ":" + value;
                legendList.add(new Pair(legend, this.chartColor));
            }
        }

        return legendList;
    }


    /**
     * Only the field changes; chartTitle, which the legend uses, keeps the old length.
     */
    @Override
    public void setLength(int length) {
        this.length = length;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public String toString() {
        String value = super.toString();
        value += "/" + length;

        return value;
    }

}
