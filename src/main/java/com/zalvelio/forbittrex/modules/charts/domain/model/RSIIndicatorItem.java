/*
 * Models a single-line RSI chart indicator whose integer period is kept in the field named value.
 * The period builds the title, as in RSI(14), and is appended to the base toString as the seventh
 * "/" field for the String constructor to restore.
 */
package com.zalvelio.forbittrex.modules.charts.domain.model;

import android.util.Pair;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class RSIIndicatorItem extends NewChartIndicatorItem {

    int value;

    public RSIIndicatorItem(int value, String chartColor)
    {
        super();
        this.value = value;
        this.indicatorType = "RSI";
        this.chartColor = chartColor;
        chartType = "LINEAR";
        chartTitle = indicatorType+"("+value+")";
    }

    /**
     * Changes only the period field; chartTitle keeps the text built when the item was created.
     */
    @Override
    public void setValue(int newValue)
    {
        this.value = newValue;
    }

    /**
     * Produces one "title:value" entry in the line color for the index, or an empty list if it is
     * out of bounds. Index -1 stands for the newest value, so 50 values give 49.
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
    public int getValue() {
        return value;
    }


    @Override
    public String toString() {

        String result = super.toString();

        // Appended last so that it lands at "/" index 6, where the String constructor reads it.
        result += "/"+this.value;

        return result;
    }

    /**
     * A string with fewer than seven "/" fields restores period 0 and the title RSI(0). A
     * non-numeric seventh field throws NumberFormatException out of the constructor.
     */
    public RSIIndicatorItem(String content)
    {
        super(content);

        this.value = 0;

        if(content != null)
        {
            String[] parts = content.split("/");

            if(parts.length > 6)
            {
                this.value = Integer.valueOf(parts[6]);
            }

            // ... TITLE format example: RSI(4)
            this.chartTitle = indicatorType+"("+value+")";

        }

        chartType = "LINEAR";
    }

}
