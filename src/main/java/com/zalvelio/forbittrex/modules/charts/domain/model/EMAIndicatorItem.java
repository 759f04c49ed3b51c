/*
 * Models one EMA line, keeping its period in a field named value, and provides legend text plus a
 * slash-separated config string that the string constructor parses back.
 */
package com.zalvelio.forbittrex.modules.charts.domain.model;

import android.util.Pair;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class EMAIndicatorItem extends NewChartIndicatorItem {

    /**
     * This period is shown as EMA(value); getValue and setValue override the parent to read and
     * write this field.
     */
    int value;

    public EMAIndicatorItem(int value, String chartColor) {
        this.value = value;
        this.indicatorType = "EMA";
        this.chartColor = chartColor;
        this.chartType = "LINEAR";
        this.chartTitle = indicatorType + "(" + value + ")";
    }

    public EMAIndicatorItem(String serializedIndicatorConfig) {
        super(serializedIndicatorConfig);

        value = 0;

        if ((serializedIndicatorConfig != null)) {
            String[] values = serializedIndicatorConfig.split("/");
            if (values.length > 6) {
                // Throws NumberFormatException on a non-integer field; a short string keeps 0.
                value = Integer.valueOf(values[6]);
            }
            this.chartTitle = indicatorType + "(" + value + ")";
        }

        this.chartType = "LINEAR";
    }

    //it has 1 value to display
    //Make the chartTitle look like this: EMA(14):23543.0000
    @Override
    public ArrayList getLegendEntries(int index) {

        ArrayList legendList = new ArrayList<>();

        if (values != null) {

            int indexToGet = index;
            // -1 selects the last point, e.g. size 3 reads index 2.
            if (index == -1) {
                indexToGet = values.size() - 1;
            }

            if (indexToGet >= 0 && indexToGet < values.size()) {
                String value = MarketFormatUtils.formatFullAmount((double) values.get(indexToGet));

                String legend = chartTitle + ":" + value;
                legendList.add(new Pair(legend, this.chartColor));
            }
        }

        return legendList;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Leaves chartTitle unchanged.
     */
    @Override
    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        String value = super.toString();
        // this.value is needed because the local String named value hides the int field.
        value += "/" + this.value;

        return value;
    }
}
