/*
 * Holds a single TRIX triple EMA line with one period; its legend shows the title and the value at
 * the chosen index in the line's color.
 */
package com.zalvelio.forbittrex.modules.charts.domain.model;

import android.util.Pair;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class TRIXTripleEmaIndicatorItem extends NewChartIndicatorItem
{
    /**
     * toString writes the period as one extra slash-separated field after the base data.
     */
    int period;


    @Override
    public ArrayList getLegendEntries(int selectedIndex)
    {
        ArrayList itemList = new ArrayList();

        if(values != null)
        {
            // -1 means the latest point; on an empty list it stays -1, the bounds check rejects
            // it, and no entry is returned.
            if(selectedIndex == -1)
            {
                selectedIndex = values.size() - 1;
            }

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

    @Override
    public String toString()
    {
        String valueStr = super.toString();
        valueStr = valueStr + "/" + period;

        return valueStr;
    }

}
