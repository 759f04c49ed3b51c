/*
 * Models a single-line VWAP indicator with one integer length. The length is read from and written
 * to the seventh slash-separated field of the string form. The legend shows the line as
 * title:value in the line's color.
 */
package com.zalvelio.forbittrex.modules.charts.domain.model;

import android.util.Pair;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class VWAPIndicatorItem extends NewChartIndicatorItem
{
    int length;

    public VWAPIndicatorItem(String stringData)
    {
        super(stringData);

        length = 0;

        if(stringData != null)
        {
            String[] dataList = stringData.split("/");

            if(dataList.length > 6)
            {
                // This parse has no catch around it, so a non-numeric length throws
                // NumberFormatException out of the constructor.
                length = Integer.valueOf(dataList[6]);
            }

            // The title is built from indicatorType as the base constructor leaves it: length 14
            // gives VWAP(14), and a string without a seventh field gives VWAP(0).
            chartTitle = indicatorType + "(" + String.valueOf(length) + ")";
        }

        chartType = "LINEAR";
    }

    public VWAPIndicatorItem(int length, String color)
    {
        super();

        this.length = length;

        indicatorType = "VWAP";

        chartColor = color;
        chartType = "LINEAR";
        chartTitle = indicatorType + "(" + String.valueOf(length) + ")";
    }

    @Override
    public int getLength()
    {
        return length;
    }

    @Override
    public String toString()
    {
        String valueStr = super.toString();
        valueStr = valueStr + "/" + length;

        return valueStr;
    }

    /**
     * Only the field changes; chartTitle keeps showing the old length.
     */
    @Override
    public void setLength(int length)
    {
        this.length = length;
    }


    @Override
    public ArrayList getLegendEntries(int selectedIndex)
    {
        ArrayList itemList = new ArrayList();

        if(values != null)
        {
            if(selectedIndex == -1)
            {
                selectedIndex = values.size() - 1;
            }

            // An empty list leaves the index at -1 and adds nothing; otherwise the single entry
            // reads, for example, "VWAP(14):" followed by the formatted value.
            if((selectedIndex >= 0) && (selectedIndex < values.size()))
            {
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
