/*
 * Models a stochastic RSI panel as two line series, K and D, held in subIndicators, plus four
 * integer settings: the RSI length, the stochastic length and the K and D smoothing. Values arrive
 * through setKValue and setDValue. Clearing and the start offset are passed on to both series,
 * while the enabled state and the legend are built from them. toString appends the four settings
 * and each series' color, width and enabled flag, and the String constructor parses that layout
 * back.
 */
package com.zalvelio.forbittrex.modules.charts.domain.model;

import android.util.Pair;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class StochRSIIndicatorItem extends NewChartIndicatorItem {

    int lengthRSI;
    int lengthStoch;
    int smoothK;
    int smoothD;

    /**
     * Both series can be null after the String constructor reads a short payload, so every method
     * checks them before use.
     */
    NewChartIndicatorItem kIndicatorItem;
    NewChartIndicatorItem dIndicatorItem;

    public StochRSIIndicatorItem(int lengthRSI, int lengthStoch, int smoothK, int smoothD, String chartColorK, String chartColorD)
    {
        super();
        this.lengthRSI = lengthRSI;
        this.lengthStoch = lengthStoch;
        this.smoothK = smoothK;
        this.smoothD = smoothD;
        indicatorType = "StRSI";
        chartType = "LINEAR";
        // Settings 14, 14, 3 and 3 give the title StRSI(14,14,3,3).
        chartTitle = indicatorType+"("+lengthRSI+","+lengthStoch+","+smoothK+","+smoothD+")";

        kIndicatorItem = new NewChartIndicatorItem("K", chartColorK);
        dIndicatorItem = new NewChartIndicatorItem("D", chartColorD);
        subIndicators.add(kIndicatorItem);
        subIndicators.add(dIndicatorItem);
    }

    /**
     * Appends one D value; the call does nothing when D was not restored.
     */
    public void setDValue(Double value)
    {
        if(dIndicatorItem != null) dIndicatorItem.addValue(value);
    }

    public void setKValue(Double value)
    {
        if(kIndicatorItem != null) kIndicatorItem.addValue(value);
    }

    public int getLengthRSI() {
        return lengthRSI;
    }

    public int getLengthStoch() {
        return lengthStoch;
    }

    public int getSmoothD() {
        return smoothD;
    }

    public int getSmoothK() {
        return smoothK;
    }

    public NewChartIndicatorItem getDIndicatorItem() {
        return dIndicatorItem;
    }

    public NewChartIndicatorItem getKIndicatorItem() {
        return kIndicatorItem;
    }

    /**
     * The setters change only their field. The legend reads the fields directly and so shows the
     * new values, while chartTitle keeps the text built in the constructor.
     */
    public void setLengthRSI(int newValue) {
        lengthRSI = newValue;
    }

    public void setLengthStoch(int newValue) {
        lengthStoch = newValue;
    }

    public void setSmoothD(int newValue) {
        smoothD = newValue;
    }

    public void setSmoothK(int newValue) {
        smoothK = newValue;
    }

    /**
     * Only the K and D series hold this indicator's data, so clearing goes to them and the
     * inherited values list is left as it is.
     */
    @Override
    public void clearValues()
    {
        if(kIndicatorItem != null)
        {
            kIndicatorItem.clearValues();
        }
        if(dIndicatorItem != null)
        {
            dIndicatorItem.clearValues();
        }
    }

    /**
     * Builds a title row and then one "title:value" row for each enabled line that has a value at
     * the index. Position -1 selects the last K point, so 100 K values give 99. D is
     * bounds-checked separately because its list can be shorter.
     */
    @Override
    public ArrayList getLegendEntries(int position) {


        String label;
        String value;
        String color;
        Pair<String,String> textLegend;

        ArrayList<Pair<String,String>> legendItems = new ArrayList<>();

        // In order to know if we have the different SubIndicators loaded (K & D) ...
        if(kIndicatorItem != null && dIndicatorItem != null) {

            ArrayList kValues = kIndicatorItem.getValues();
            ArrayList dValues = dIndicatorItem.getValues();

            // Once we know we have the different subIndicators loaded ...
            // ... we display the info in the legend for the content related to that specific
            // chart time ...
            if (kValues != null && dValues != null) {

                if (position == -1) {
                    position = this.kIndicatorItem.getValues().size() - 1;
                }

                // Displaying the indicator name ...
                label = "" + this.indicatorType + "(" + lengthRSI + "," + lengthStoch + "," + smoothK + "," + smoothD + ")";
                value = "";
                // The title row has an empty second element, where value rows carry a line color.
                textLegend = new Pair<String, String>(label, value);
                legendItems.add(textLegend);

                if (kIndicatorItem.enabled) {
                    if (position >= 0 && position < this.kIndicatorItem.getValues().size()) {
                        value = MarketFormatUtils.formatFullAmount(this.kIndicatorItem.getValues().get(position));
                        label = this.kIndicatorItem.chartTitle + ":" + value;
                        color = kIndicatorItem.getChartColor();
                        textLegend = new Pair<String, String>(label, color);
                        legendItems.add(textLegend);
                    }
                }

                if (dIndicatorItem.enabled) {
                    if (position >= 0 && position < this.dIndicatorItem.getValues().size()) {
                        value = MarketFormatUtils.formatFullAmount(dIndicatorItem.getValues().get(position));
                        label = this.dIndicatorItem.chartTitle + ":" + value;
                        color = dIndicatorItem.getChartColor();
                        textLegend = new Pair<String, String>(label, color);
                        legendItems.add(textLegend);
                    }
                }



            }
        }

        return legendItems;
    }

    /**
     * The panel is enabled while K or D is enabled; with K disabled and D enabled the result is
     * true.
     */
    @Override
    public boolean isEnabled() {

        boolean result = false;

        if((kIndicatorItem != null && kIndicatorItem.isEnabled()) || (dIndicatorItem != null && dIndicatorItem.isEnabled()) )
        {
            result = true;
        }

        return result;
    }

    @Override
    public String toString()
    {
        String result = super.toString();

        // Appends ten "--" fields in the order the String constructor expects: lengthRSI,
        // lengthStoch, smoothK and smoothD, then color, width and enabled flag for K, then the
        // same three for D. Nothing is appended if either line is missing.
        if(kIndicatorItem != null && dIndicatorItem != null)
        {
            result += "/"+lengthRSI+"--"+lengthStoch+"--"+smoothK+"--"+smoothD+"--"+kIndicatorItem.getChartColor()+"--"+kIndicatorItem.getWidth()+"--"+kIndicatorItem.getEnabledString()+"--"+dIndicatorItem.getChartColor()+"--"+dIndicatorItem.getWidth()+"--"+dIndicatorItem.getEnabledString();
        }

        return result;

    }

    /**
     * Gives both lines the same start offset so that K and D stay aligned on the x axis.
     */
    @Override
    public void setStartX(int position)
    {
        if(kIndicatorItem != null)
        {
            kIndicatorItem.setStartX(position);
        }

        if(dIndicatorItem != null)
        {
            dIndicatorItem.setStartX(position);
        }
    }

    /**
     * Restores a panel from toString output, reading the payload at "/" index 6. For example,
     * "14--14--3--3--c1--1--true--c2--1--true" gives the settings 14, 14, 3 and 3 and two enabled
     * lines of width 1.
     */
    public StochRSIIndicatorItem(String content)
    {
        super(content);

        lengthRSI = 0;
        lengthStoch = 0;
        smoothK = 0;
        smoothD = 0;

        if(content != null)
        {
            String[] parts = content.split("/");

            if(parts.length > 6)
            {
                String innerCont = parts[6];

                String[] innerParts = innerCont.split("--");

                // Fewer than ten parts leave all settings at 0 and both lines null. Nothing is
                // caught here, so a non-numeric field throws NumberFormatException.
                if(innerParts.length >= 10)
                {
                    lengthRSI = Integer.valueOf(innerParts[0]);
                    lengthStoch = Integer.valueOf(innerParts[1]);
                    smoothK = Integer.valueOf(innerParts[2]);
                    smoothD = Integer.valueOf(innerParts[3]);

                    String kContent = innerParts[4];
                    int kWidth = Integer.parseInt(innerParts[5]);
                    // Any text other than "true", in any letter case, restores the line as
                    // disabled.
                    boolean kEnabled = (innerParts[6].equalsIgnoreCase("true") ? true : false);

                    kIndicatorItem = new NewChartIndicatorItem("K", kContent);
                    kIndicatorItem.setWidth(kWidth);
                    kIndicatorItem.setEnabled(kEnabled);
                    subIndicators.add(kIndicatorItem);

                    String dContent = innerParts[7];
                    int dWidth = Integer.parseInt(innerParts[8]);
                    boolean dEnabled = (innerParts[9].equalsIgnoreCase("true") ? true : false);

                    dIndicatorItem = new NewChartIndicatorItem("D", dContent);
                    dIndicatorItem.setWidth(dWidth);
                    dIndicatorItem.setEnabled(dEnabled);
                    subIndicators.add(dIndicatorItem);

                }


            }
        }

        chartType = "LINEAR";
    }


}
