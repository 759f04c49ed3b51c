/*
 * Models an on-balance-volume chart panel as a container for two line series, each a
 * NewChartIndicatorItem listed in subIndicators: the OBV line and a moving-average line titled
 * MATRIX. Values are fed in through setObvValue and setMatrixValue. Clearing and the start offset
 * are passed on to both series, while the enabled state and the legend are built from them.
 * toString appends the period and each series' color, width and enabled flag, and the String
 * constructor parses that same layout back.
 */
package com.zalvelio.forbittrex.modules.charts.domain.model;

import android.util.Pair;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class OBVIndicatorItem extends NewChartIndicatorItem {

    /**
     * Moving-average period; it is stored, serialized and restored, but no calculation here uses
     * it.
     */
    int maPeriod;

    /**
     * Both series can be null after the String constructor reads a short payload, which is why
     * every method checks them before use.
     */
    NewChartIndicatorItem obvIndicatorItem;
    NewChartIndicatorItem maobvIndicatorItem;

    public OBVIndicatorItem(int maPeriod, String chartColorOBV, String chartColorMAOBV)
    {
        super();
        this.maPeriod = maPeriod;
        indicatorType = "OBV";
        chartType = "LINEAR";
        chartTitle = "OBV";

        obvIndicatorItem = new NewChartIndicatorItem("OBV", chartColorOBV);
        maobvIndicatorItem = new NewChartIndicatorItem("MATRIX", chartColorMAOBV);
        // The average line starts disabled, so a new panel shows only the OBV line until the
        // average is switched on.
        maobvIndicatorItem.setEnabled(false);
        subIndicators.add(obvIndicatorItem);
        subIndicators.add(maobvIndicatorItem);
    }

    /**
     * Appends one average value; the call does nothing when the average series was not restored.
     */
    public void setMatrixValue(Double value)
    {
        if(maobvIndicatorItem != null) maobvIndicatorItem.addValue(value);
    }

    public void setObvValue(Double value)
    {
        if(obvIndicatorItem != null) obvIndicatorItem.addValue(value);
    }

    public int getMaPeriod() {
        return maPeriod;
    }

    public NewChartIndicatorItem getObvIndicatorItem() {
        return obvIndicatorItem;
    }

    /**
     * Only the two series hold this indicator's data, so clearing goes to them and the inherited
     * values list is left untouched.
     */
    @Override
    public void clearValues()
    {
        if(obvIndicatorItem != null)
        {
            obvIndicatorItem.clearValues();
        }
        if(maobvIndicatorItem != null)
        {
            maobvIndicatorItem.clearValues();
        }
    }

    /**
     * Builds the legend rows for one chart index: a title row ("OBV:", "") and then a row for each
     * enabled series that has a value there. Position -1 means the latest point, taken from the
     * OBV list; with 30 OBV values it becomes index 29. Each list is bounds-checked on its own
     * because the average line can hold fewer points.
     */
    @Override
    public ArrayList getLegendEntries(int position) {


        String label;
        String value;
        String color;
        Pair<String,String> textLegend;

        ArrayList<Pair<String,String>> legendItems = new ArrayList<>();

        // In order to know if we have the different SubIndicators loaded (OBV & OBV SMA) ...
        if(obvIndicatorItem != null) {

            ArrayList values = obvIndicatorItem.getValues();
            ArrayList obvValues = maobvIndicatorItem.getValues();

            // Once we know we have the different subIndicators loaded ...
            // ... we display the info in the legend for the content related to that specific
            // chart time ...
            if (values != null && maobvIndicatorItem != null) {

                if (position == -1) {
                    position = this.obvIndicatorItem.getValues().size() - 1;
                }

                // Displaying the indicator name ...
                // ... TITLE format example: OBV:
                label = "" + this.chartTitle + ":";
                value = "";
                textLegend = new Pair<String, String>(label, value);
                legendItems.add(textLegend);

                if (obvIndicatorItem.enabled) {
                    if (position >= 0 && position < this.obvIndicatorItem.getValues().size()) {
                        value = MarketFormatUtils.formatFullAmount(this.obvIndicatorItem.getValues().get(position));
                        color = this.obvIndicatorItem.getChartColor();
                        // The OBV row shows only the formatted value, with no title prefix, paired
                        // with the line color.
                        textLegend = new Pair<String, String>(value, color);
                        legendItems.add(textLegend);
                    }
                }

                if (maobvIndicatorItem.enabled) {
                    if (position >= 0 && position < this.maobvIndicatorItem.getValues().size()) {
                        value = MarketFormatUtils.formatFullAmount(maobvIndicatorItem.getValues().get(position));
                        // The average row carries its title, as in MATRIX:1234.
                        label = this.maobvIndicatorItem.chartTitle + ":" + value;
                        color = maobvIndicatorItem.getChartColor();
                        textLegend = new Pair<String, String>(label, color);
                        legendItems.add(textLegend);
                    }
                }



            }
        }

        return legendItems;
    }

    /**
     * The panel counts as enabled while at least one of its lines is; when both are disabled the
     * result is false.
     */
    @Override
    public boolean isEnabled() {

        boolean result = false;

        if((obvIndicatorItem != null && obvIndicatorItem.isEnabled()) || (maobvIndicatorItem != null && maobvIndicatorItem.isEnabled()) )
        {
            result = true;
        }

        return result;
    }

    @Override
    public String toString()
    {
        String result = super.toString();

        // Appends "/period--obvColor--obvWidth--obvEnabled--maColor--maWidth--maEnabled", seven
        // "--" fields that the String constructor reads back in this order. Nothing is appended
        // when either series is missing. Colors must contain neither "/" nor "--", since both are
        // separators.
        if(obvIndicatorItem != null && maobvIndicatorItem != null)
        {
            result += "/"+maPeriod+"--"+obvIndicatorItem.getChartColor()+"--"+obvIndicatorItem.getWidth()+"--"+obvIndicatorItem.getEnabledString()+"--"+maobvIndicatorItem.getChartColor()+"--"+maobvIndicatorItem.getWidth()+"--"+maobvIndicatorItem.getEnabledString();
        }

        return result;

    }

    /**
     * Passes the start offset to both series so that their points stay aligned on the x axis.
     */
    @Override
    public void setStartX(int position)
    {
        if(obvIndicatorItem != null)
        {
            obvIndicatorItem.setStartX(position);
        }

        if(maobvIndicatorItem != null)
        {
            maobvIndicatorItem.setStartX(position);
        }
    }

    /**
     * Restores a panel from toString output, reading the payload from the seventh "/" field (index
     * 6). For example, "14--c1--2--true--c2--1--false" splits into seven parts: period 14, an
     * enabled OBV line of width 2 and a disabled average line of width 1.
     */
    public OBVIndicatorItem(String content)
    {
        super(content);

        maPeriod = 0;

        if(content != null)
        {
            // A parse failure, such as a non-numeric width, is caught so the constructor still
            // returns. Fields parsed before the failing one keep their values, and the later ones
            // stay unset.
            try
            {
                String[] parts = content.split("/");

                if(parts.length > 6)
                {
                    String innerCont = parts[6];

                    String[] innerParts = innerCont.split("--");

                    // With fewer than seven parts, both series stay null and maPeriod stays 0.
                    if(innerParts.length >= 7)
                    {
                        maPeriod = Integer.valueOf(innerParts[0]);

                        String obvContent = innerParts[1];
                        int obvWidth = Integer.parseInt(innerParts[2]);
                        boolean obvEnabled = (innerParts[3].equalsIgnoreCase("true") ? true : false);

                        obvIndicatorItem = new NewChartIndicatorItem("OBV", obvContent);
                        obvIndicatorItem.setWidth(obvWidth);
                        obvIndicatorItem.setEnabled(obvEnabled);
                        subIndicators.add(obvIndicatorItem);

                        String maobvContent = innerParts[4];
                        int maobvWidth = Integer.parseInt(innerParts[5]);

                        boolean maobvEnabled = innerParts[6].equalsIgnoreCase("true");

                        // Restored under the title "MATRIX", with the saved enabled flag from
                        // innerParts[6].
                        maobvIndicatorItem = new NewChartIndicatorItem("MATRIX", maobvContent);
                        maobvIndicatorItem.setWidth(maobvWidth);
                        maobvIndicatorItem.setEnabled(maobvEnabled);
                        subIndicators.add(maobvIndicatorItem);

                    }


                }
            }
            catch (Exception e){}
        }
    }


}
