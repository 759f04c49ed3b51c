/*
 * Models a parabolic SAR indicator drawn as scatter points and configured by a double step and
 * maximum. Both values appear in the title, as in SAR(0.02,0.2). They are appended to the base
 * toString as "step--maximum" in the seventh "/" field, which the String constructor splits back.
 */
package com.zalvelio.forbittrex.modules.charts.domain.model;

import android.util.Pair;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class SARIndicatorItem extends NewChartIndicatorItem {

    /**
     * Step and maximum are only stored, displayed and serialized here; the setters below change
     * the fields but do not rebuild chartTitle.
     */
    double maximum;
    double step;

    public SARIndicatorItem(double step, double maximum, String chartColor)
    {
        super();
        this.step = step;
        this.maximum = maximum;
        this.indicatorType = "SAR";
        this.chartColor = chartColor;
        chartType = "SCATTER";
        chartTitle = indicatorType+"("+step+","+maximum+")";
    }

    public double getMaximum() {
        return maximum;
    }

    public double getStep() {
        return step;
    }

    public void setMaximum(double newMax) {
        maximum = newMax;
    }

    public void setStep(double newStep) {
        step = newStep;
    }

    /**
     * Returns a single "title:value" row, in the point color, for the given index. Position -1
     * picks the last value, and an out-of-range index yields an empty list.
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
    public String toString()
    {

        String result = super.toString();

        // For example, step 0.02 and maximum 0.2 append "/0.02--0.2". Double's string form keeps
        // the decimal point, so Double.valueOf parses it back unchanged.
        result += "/"+step+"--"+maximum;

        return result;
    }

    public SARIndicatorItem(String content)
    {
        super(content);

        this.step = 0;
        this.maximum = 0;

        if(content != null)
        {
            String[] parts = content.split("/");

            if(parts.length > 6)
            {
                String innerCont = parts[6];

                String[] innerParts = innerCont.split("--");

                // With fewer than two parts, both values stay 0 and the title becomes
                // SAR(0.0,0.0). A non-numeric part throws NumberFormatException.
                if(innerParts.length >= 2)
                {
                    step = Double.valueOf(innerParts[0]);
                    maximum = Double.valueOf(innerParts[1]);
                }


            }

            // ... TITLE format example: SAR(0.02,0.2)
            chartTitle = indicatorType+"("+step+","+maximum+")";

        }

        // Set to SCATTER again so that a restored item draws as points, like one built from
        // values.
        chartType = "SCATTER";
    }

}
