/*
 * Models a single-line WR indicator with one integer length. The length is parsed from the seventh
 * slash-separated field of the string form and appended again by toString. The legend reports the
 * value at an index as title:value in the line's color.
 */
package com.zalvelio.forbittrex.modules.charts.domain.model;

import android.util.Pair;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class WRIndicatorItem extends NewChartIndicatorItem
{
    int length;

    public WRIndicatorItem(String stringData)
    {
        super(stringData);

        length = 0;

        if(stringData != null)
        {
            String[] dataList = stringData.split("/");

            if(dataList.length > 6)
            {
                // A non-numeric field throws NumberFormatException straight out of the
                // constructor, because nothing catches it here.
                length = Integer.valueOf(dataList[6]);
            }

            // Without a seventh field the length stays 0, so the title reads WR(0).
            chartTitle = indicatorType + "(" + String.valueOf(length) + ")";
        }

        chartType = "LINEAR";
    }

    public WRIndicatorItem(int length, String color)
    {
        super();

        this.length = length;

        indicatorType = "WR";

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
     * chartTitle still holds the old length after this call.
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

            // An empty list leaves the index at -1, so nothing is added; with ten points and index
            // 9 the entry reads "WR(14):" followed by the tenth value.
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
