/*
 * Represents a single EMV line with a length and a divisor, producing legend text and a config
 * string whose seventh slash field holds both values as length--divisor. The string constructor
 * parses that field back, while the title lists the two values in the opposite order.
 */
package com.zalvelio.forbittrex.modules.charts.domain.model;

import android.util.Pair;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class EMVIndicatorItem extends NewChartIndicatorItem {

    int length;
    int divisor;

    public EMVIndicatorItem(int length, int divisor, String chartColor) {

        this.length = length;
        this.divisor = divisor;
        this.indicatorType = "EMV";
        this.chartColor = chartColor;
        this.chartType = "LINEAR";
        // The title puts divisor before length: length 14 and divisor 100 give EMV(100,14), while
        // toString writes /14--100.
        this.chartTitle = indicatorType + "(" + divisor + "," + length + ")";
    }

    public EMVIndicatorItem(String serializedIndicatorConfig) {
        super(serializedIndicatorConfig);

        length = 0;
        divisor = 0;

        if ((serializedIndicatorConfig != null)) {
            String values[] = serializedIndicatorConfig.split("/");
            if (values.length > 6) {
                String lengthDivisorString = values[6];
                String[] lengthDivisorData = lengthDivisorString.split("--");
                // Both parts must be present; with fewer, length and divisor stay 0 and the title
                // becomes EMV(0,0). Extra parts are ignored.
                if (lengthDivisorData.length >= 2) {
                    length = Integer.valueOf(lengthDivisorData[0]);
                    divisor = Integer.valueOf(lengthDivisorData[1]);
                }
            }
            this.chartTitle = indicatorType + "(" + divisor + "," + length + ")";
        }

        this.chartType = "LINEAR";
    }

    //it has 1 value to display
    //Make the chartTitle look like this: EMV(400,100):23543.0000
    @Override
    public ArrayList getLegendEntries(int index) {

        ArrayList legendList = new ArrayList<>();

        if (values != null) {

            int indexToGet = index;
            // -1 means the newest point; an empty series yields -1 and so an empty list.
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


    /**
     * Changes only the field; chartTitle is not rebuilt.
     */
    @Override
    public void setLength(int length) {
        this.length = length;
    }

    @Override
    public int getLength() {
        return length;
    }

    public int getDivisor() {
        return divisor;
    }

    public void setDivisor(int divisor) {
        this.divisor = divisor;
    }


    @Override
    public String toString() {
        String value = super.toString();
        // This order must match the parser: length first, divisor second.
        value += "/" + length + "--" + divisor;

        return value;
    }

}
