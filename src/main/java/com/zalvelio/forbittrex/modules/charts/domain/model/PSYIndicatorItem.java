/*
 * Models a single-line PSY chart indicator with one integer length. The length appears in the
 * title, as in PSY(12), and is appended to the base toString as a seventh "/" field so that the
 * String constructor can read it back.
 */
package com.zalvelio.forbittrex.modules.charts.domain.model;

import android.util.Pair;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class PSYIndicatorItem extends NewChartIndicatorItem {

    int length;

    public PSYIndicatorItem(int length, String chartColor)
    {
        super();
        this.length = length;
        this.indicatorType = "PSY";
        this.chartColor = chartColor;
        chartType = "LINEAR";
        chartTitle = indicatorType+"("+length+")";
    }

    /**
     * Returns one "title:value" row in the line color for the given index, or an empty list when
     * the index is out of range. Position -1 selects the last value, so 20 values give index 19.
     */
    @Override
    public ArrayList getLegendEntries(int position) {
        ArrayList<Pair<String,String>> entries = new ArrayList<>();
        if(values != null)
        {
            if(position == -1){ position = this.values.size()-1; }
            if(position >= 0 && position < this.values.size())
            {
                String lblVal = MarketFormatUtils.formatFullAmount(this.values.get(position).doubleValue());
                String label = chartTitle+":"+lblVal;
                Pair<String,String> item = new Pair<String, String>(label, chartColor);
                entries.add(item);
            }
        }
        return entries;
    }

    @Override
    public int getLength() {
        return length;
    }


    @Override
    public String toString() {


        String result = super.toString();

        // The length goes last because the String constructor reads it at index 6.
        result += "/"+length;

        return result;
    }

    @Override
    public void setLength(int newLength) {
        this.length = newLength;
    }

    /**
     * A missing seventh field leaves length 0 and the title PSY(0). A non-numeric field throws
     * NumberFormatException from Integer.valueOf, since nothing catches it here. chartType is set
     * to LINEAR again after the base constructor runs.
     */
    public PSYIndicatorItem(String content)
    {
        super(content);

        length = 0;

        if(content != null)
        {
            String[] parts = content.split("/");

            if(parts.length > 6)
            {
               length = Integer.valueOf(parts[6]);
            }

            // ... TITLE format example: PSY(4)
            chartTitle = indicatorType+"("+length+")";

        }

        chartType = "LINEAR";
    }

}
