/*
 * Models a single-line WMA indicator whose one integer parameter is stored in the field named
 * value. It loads that parameter from the seventh slash-separated field of the string form and
 * writes it back in toString. The legend shows the line as title:value in the line's color.
 */
package com.zalvelio.forbittrex.modules.charts.domain.model;

import android.util.Pair;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class WMAIndicatorItem extends NewChartIndicatorItem
{
    /**
     * The period, serialized as the last slash field; it is 0 when the saved string stops after
     * six fields.
     */
    int value;

    public WMAIndicatorItem(String stringData)
    {
        super(stringData);

        value = 0;

        if(stringData != null)
        {
            String[] dataList = stringData.split("/");

            if(dataList.length > 6)
            {
                // No catch surrounds this parse, so a non-numeric field throws
                // NumberFormatException from the constructor.
                value = Integer.valueOf(dataList[6]);
            }

            chartTitle = indicatorType + "(" + String.valueOf(value) + ")";
        }

        chartType = "LINEAR";
    }

    public WMAIndicatorItem(int value, String color)
    {
        super();

        this.value = value;

        indicatorType = "WMA";

        chartColor = color;
        chartType = "LINEAR";
        chartTitle = indicatorType + "(" + String.valueOf(value) + ")";
    }

    @Override
    public int getValue()
    {
        return value;
    }

    @Override
    public void setValue(int value)
    {
        // chartTitle is not rebuilt here, so the legend keeps the previous period until the object
        // is created again.
        this.value = value;
    }

    @Override
    public String toString()
    {
        String valueStr = super.toString();
        valueStr = valueStr + "/" + value;

        return valueStr;
    }


    @Override
    public ArrayList getLegendEntries(int selectedIndex)
    {
        ArrayList itemList = new ArrayList();

        if(values != null)
        {
            // -1 picks the newest point; with three points it becomes index 2.
            if(selectedIndex == -1)
            {
                selectedIndex = values.size() - 1;
            }

            if(selectedIndex >= 0 && selectedIndex < values.size())
            {
                // This local Double hides the period field of the same name, so it holds the chart
                // value, not the period.
                Double value = values.get(selectedIndex);
                String valueStr = MarketFormatUtils.formatFullAmount(value.doubleValue());
                String title = chartTitle;
                title = title + ":";
                title = title + valueStr;

                itemList.add(new Pair<>(title,chartColor));
            }
        }

        return itemList;
    }

}
