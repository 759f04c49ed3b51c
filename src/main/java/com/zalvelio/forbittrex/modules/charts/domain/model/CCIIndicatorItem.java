/*
 * Describes a single CCI line: its length, color and plotted points, with legend formatting and a
 * config string whose seventh slash field carries the length for the string constructor to read
 * back.
 */
package com.zalvelio.forbittrex.modules.charts.domain.model;

import android.util.Pair;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class CCIIndicatorItem extends NewChartIndicatorItem {

    int length;

    public CCIIndicatorItem(int length, String chartColor) {
        this.length = length;
        this.indicatorType = "CCI";
        this.chartColor = chartColor;
        this.chartType = "LINEAR";
        this.chartTitle = indicatorType + "(" + length + ")";

    }

    public CCIIndicatorItem(String serializedIndicatorConfig) {
        super(serializedIndicatorConfig);

        // This default is used when the config is null or too short to hold a length field.
        length = 0;

        if ((serializedIndicatorConfig != null)) {
            String[] values = serializedIndicatorConfig.split("/");
            if (values.length > 6) {
                length = Integer.valueOf(values[6]);
            }
            this.chartTitle = indicatorType + "(" + length + ")";
        }

        this.chartType = "LINEAR";
    }

    //it has 1 value to display
    //Make the chartTitle look like this: CCI(14):23543.0000
    @Override
    public ArrayList getLegendEntries(int index) {

        ArrayList legendList = new ArrayList<>();

        if (values != null) {

            int indexToGet = index;
            // With -1 the newest point is shown, e.g. 20 values give index 19; any index outside 0
            // to size-1 leaves the list empty.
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
    public int getLength() {
        return length;
    }

    /**
     * Does not rebuild chartTitle, so the legend still shows the previous length until the item is
     * recreated.
     */
    @Override
    public void setLength(int length) {
        this.length = length;
    }

    @Override
    public String toString() {
        String value = super.toString();
        value += "/" + length;

        return value;
    }
}
