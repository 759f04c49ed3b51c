/*
 * Models a TRIX chart indicator as a pair of line sub-indicators, one named TRIX and one named
 * MATRIX, held both in the inherited subIndicators list and in two fields. It is built either from
 * a saved string, whose seventh slash-separated field carries both periods plus each line's color,
 * width and enabled flag, or from explicit periods and colors. toString writes that same field
 * back, so the string form round-trips. Points are fed one at a time through setTrixValue and
 * setMatrixValue, and clearValues, setStartX and isEnabled act on both lines. getLegendEntries
 * turns one index into a title entry plus a colored value entry for each enabled line.
 */
package com.zalvelio.forbittrex.modules.charts.domain.model;

import android.util.Pair;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class TRIXIndicatorItem extends NewChartIndicatorItem
{
    /**
     * The two periods appear in the legend title as TRIX(maPeriod,signalPeriod); both stay 0 when
     * the saved string has no parameter field.
     */
    int maPeriod;
    int signalPeriod;

    /**
     * Both stay null when the string form has fewer than eight parameters, or when parsing fails
     * before they are created; every method below checks for null before using them.
     */
    NewChartIndicatorItem trixIndicatorItem;
    NewChartIndicatorItem matrixIndicatorItem;


    public TRIXIndicatorItem(String stringData)
    {
        super(stringData);

        maPeriod = 0;
        signalPeriod = 0;

        if(stringData != null)
        {
            try
            {
                // Reading index 6 needs the base part to fill exactly the first six
                // slash-separated fields, because toString appends its segment right after
                // super.toString().
                String[] dataList = stringData.split("/");
                if(dataList.length > 6)
                {
                    // periods followed by color, width and enabled flag of each sub indicator
                    String data = dataList[6];
                    String[] dataParams = data.split("--");

                    // Example: "14--9--#FF0000--2--true--#00FF00--1--false" splits into eight
                    // parts, giving periods 14 and 9, an enabled TRIX line of width 2 and a
                    // disabled MATRIX line of width 1. With fewer than eight parts nothing is set
                    // and no sub-indicators are added.
                    if(dataParams.length >=8)
                    {
                        maPeriod  = Integer.valueOf(dataParams[0]);
                        signalPeriod = Integer.valueOf(dataParams[1]);
                        String trixColor = dataParams[2];
                        int trixWidth = Integer.valueOf(dataParams[3]);
                        // Anything other than "true" in any letter case, such as "1" or "yes",
                        // leaves the line disabled.
                        boolean trixEnabled = dataParams[4].equalsIgnoreCase("true");

                        trixIndicatorItem = new NewChartIndicatorItem("TRIX", trixColor);
                        trixIndicatorItem.setWidth(trixWidth);
                        trixIndicatorItem.setEnabled(trixEnabled);
                        // TRIX is added before MATRIX, so it is first in subIndicators; if
                        // MATRIX's width then fails to parse, TRIX stays in the list alone and
                        // matrixIndicatorItem remains null.
                        subIndicators.add(trixIndicatorItem);


                        String matrixColor = dataParams[5];
                        int matrixWidth = Integer.parseInt(dataParams[6]);
                        boolean matrixEnabled = dataParams[7].equalsIgnoreCase("true");

                        matrixIndicatorItem = new NewChartIndicatorItem("MATRIX", matrixColor);
                        matrixIndicatorItem.setWidth(matrixWidth);
                        matrixIndicatorItem.setEnabled(matrixEnabled);
                        subIndicators.add(matrixIndicatorItem);

                    }
                }
            }
            catch (Exception e)
            {
                // malformed data keeps whatever was parsed so far
            }
        }
    }

    /**
     * Width and enabled state of both lines stay as NewChartIndicatorItem's constructor leaves
     * them; the title becomes, for example, TRIX(12,9).
     */
    public TRIXIndicatorItem(int maPeriod, int signalPeriod, String trixColor, String matrixColor)
    {
        super();

        this.maPeriod = maPeriod;
        this.signalPeriod = signalPeriod;

        indicatorType = "TRIX";
        chartType = "LINEAR";
        chartTitle = indicatorType + "(" + String.valueOf(maPeriod) + "," + String.valueOf(signalPeriod) + ")";

        trixIndicatorItem = new NewChartIndicatorItem("TRIX", trixColor);
        matrixIndicatorItem = new NewChartIndicatorItem("MATRIX", matrixColor);
        subIndicators.add(trixIndicatorItem);
        subIndicators.add(matrixIndicatorItem);
    }

    public int getMaPeriod()
    {
        return maPeriod;
    }

    public NewChartIndicatorItem getMatrixIndicatorItem()
    {
        return matrixIndicatorItem;
    }

    public int getSignalPeriod()
    {
        return signalPeriod;
    }

    public NewChartIndicatorItem getTrixIndicatorItem()
    {
        return trixIndicatorItem;
    }

    /**
     * Changing a period neither rebuilds chartTitle nor recalculates stored points; the new value
     * shows up only in the legend title and in toString.
     */
    public void setMaPeriod(int maPeriod)
    {
        this.maPeriod = maPeriod;
    }

    public void setSignalPeriod(int signalPeriod)
    {
        this.signalPeriod = signalPeriod;
    }

    /**
     * super.clearValues() is not called, so only the two lines' stored points are cleared.
     */
    @Override
    public void clearValues()
    {
        if(trixIndicatorItem != null)
        {
            trixIndicatorItem.clearValues();
        }

        if(matrixIndicatorItem != null)
        {
            matrixIndicatorItem.clearValues();
        }
    }

    /**
     * The same index is read from both lines in getLegendEntries, so points must be added to both
     * lines in the same bar order.
     */
    public void setTrixValue(Double trixValue)
    {
        if(trixIndicatorItem != null)
        {
            trixIndicatorItem.addValue(trixValue);
        }
    }

    public void setMatrixValue(Double matrixValue)
    {
        if(matrixIndicatorItem != null)
        {
            matrixIndicatorItem.addValue(matrixValue);
        }
    }

    @Override
    public String toString()
    {
        String params = super.toString();
        // The parameter segment is written only when both lines exist; otherwise the string has no
        // seventh field, and reloading it leaves both periods at 0.
        if(trixIndicatorItem != null && matrixIndicatorItem != null)
        {
            params = params + "/" + maPeriod + "--" + signalPeriod
                    + "--" + trixIndicatorItem.getChartColor() + "--" + trixIndicatorItem.getWidth() + "--" + trixIndicatorItem.getEnabledString()
                    + "--" + matrixIndicatorItem.getChartColor() + "--" + matrixIndicatorItem.getWidth() + "--" + matrixIndicatorItem.getEnabledString();
        }

        return params;
    }

    /**
     * The start offset is passed on to both lines and not stored on this object.
     */
    @Override
    public void setStartX(int value)
    {
        if(trixIndicatorItem != null)
        {
            trixIndicatorItem.setStartX(value);
        }

        if(matrixIndicatorItem != null)
        {
            matrixIndicatorItem.setStartX(value);
        }
    }

    /**
     * The result is true when either line is enabled, so the indicator stays active with TRIX
     * hidden as long as MATRIX is shown.
     */
    @Override
    public boolean isEnabled()
    {
        boolean ret = false;
        if(trixIndicatorItem != null && trixIndicatorItem.isEnabled())
        {
            ret = true;
        }
        else if(matrixIndicatorItem != null && matrixIndicatorItem.isEnabled())
        {
            ret = true;
        }

        return ret;
    }

    @Override
    public ArrayList getLegendEntries(int selectedIndex)
    {
        ArrayList itemList = new ArrayList();

        if(trixIndicatorItem != null && matrixIndicatorItem != null)
        {
            ArrayList trixValues = trixIndicatorItem.getValues();
            ArrayList matrixValues = matrixIndicatorItem.getValues();

            if(trixValues != null && matrixValues != null)
            {
                // -1 selects the last TRIX point: with five values the index becomes 4.
                if(selectedIndex == -1)
                {
                    selectedIndex = trixIndicatorItem.getValues().size() - 1;
                }

                // Built from the indicator type, since chartTitle may already include the periods,
                // for example "TRIX(12,9)".
                String title = indicatorType + "(" + String.valueOf(maPeriod) + "," + String.valueOf(signalPeriod) + ")";
                Pair<String,String> titleItem =  new Pair<>(title,"");
                itemList.add(titleItem);


                // Each line is checked against its own size, so if MATRIX has fewer points than
                // TRIX, only the TRIX value follows the title entry, whose color is empty.
                if((trixIndicatorItem.enabled) &&
                        (selectedIndex >= 0) && (selectedIndex < trixIndicatorItem.getValues().size()))
                {
                    Double value = trixIndicatorItem.getValues().get(selectedIndex);
                    String content = MarketFormatUtils.formatFullAmount(value);
                    String color = trixIndicatorItem.getChartColor();
                    Pair<String,String> contentItem =  new Pair<>(content,color);
                    itemList.add(contentItem);
                }

                if((matrixIndicatorItem.enabled) &&
                        (selectedIndex >= 0) && (selectedIndex < matrixIndicatorItem.getValues().size()))
                {
                    Double value = matrixIndicatorItem.getValues().get(selectedIndex);
                    String content = MarketFormatUtils.formatFullAmount(value);
                    String color = matrixIndicatorItem.getChartColor();
                    Pair<String,String> contentItem =  new Pair<>(content,color);
                    itemList.add(contentItem);
                }
            }
        }

        return itemList;
    }

}
