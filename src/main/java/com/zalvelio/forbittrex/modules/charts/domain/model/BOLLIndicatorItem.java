/*
 * Groups three lines, UP, MB and DN, under one BOLL entry with a period and a bandwidth, and
 * forwards value feeds, clearing, start offsets and legend building to them. Both constructors
 * create the lines and add them to subIndicators. The string constructor rebuilds them from the 11
 * '--'-separated parts that toString appends as the seventh slash field. A parse failure can leave
 * lines null, so the methods that act on the lines skip null ones.
 */
package com.zalvelio.forbittrex.modules.charts.domain.model;

import android.util.Pair;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class BOLLIndicatorItem extends NewChartIndicatorItem {

    /**
     * These three lines are also held in subIndicators in up, middle, down order. They stay null
     * after a string construction whose parsing did not reach them.
     */
    NewChartIndicatorItem upIndicatorItem;
    NewChartIndicatorItem middleIndicatorItem; //Moving average
    NewChartIndicatorItem downIndicatorItem;

    /**
     * These values appear only in the title and the config string; nothing in this class computes
     * the bands from them.
     */
    int period;
    int bandwidth;

    public BOLLIndicatorItem(int period,int bandwidth,String upColor,String middleColor,String downColor) {

        this.period = period;
        this.bandwidth = bandwidth;
        this.indicatorType = "BOLL";
        this.chartType = "LINEAR";
        this.chartTitle = indicatorType + "(" + period + "," + bandwidth + ")";

        upIndicatorItem = new NewChartIndicatorItem("UP",upColor);
        middleIndicatorItem  = new NewChartIndicatorItem("MB",middleColor);
        downIndicatorItem = new NewChartIndicatorItem("DN",downColor);

        this.subIndicators.add(upIndicatorItem);
        this.subIndicators.add(middleIndicatorItem);
        this.subIndicators.add(downIndicatorItem);
    }

    public BOLLIndicatorItem(String serializedIndicatorConfig) {
        super(serializedIndicatorConfig);

        this.period = 0;
        this.bandwidth = 0;

        if ((serializedIndicatorConfig != null)) {

            // Parse errors are caught and ignored. Period and bandwidth may already hold parts 0
            // and 1, while unreached lines stay null and absent from subIndicators.
            try {
                // The seventh slash field must hold 11 '--'-separated parts: period, bandwidth,
                // then color, width and enabled for up, middle and down in turn, matching what
                // toString writes.
                String values[] = serializedIndicatorConfig.split("/");
                if (values.length > 6) {
                    String upDownString = values[6];
                    String[] upDownData = upDownString.split("--");
                    // With fewer than 11 parts nothing is set: period and bandwidth stay 0 and all
                    // three lines stay null.
                    if (upDownData.length >= 11) {

                        period = Integer.valueOf(upDownData[0]);
                        bandwidth = Integer.valueOf(upDownData[1]);

                        //Up indicator
                        String upColor = upDownData[2];
                        int width = (Integer.valueOf(upDownData[3]));
                        String enabledString = upDownData[4];
                        // Only 'true' in any letter case enables the line; any other text disables
                        // it.
                        boolean enabled = (enabledString.equalsIgnoreCase("true"));

                        upIndicatorItem = new NewChartIndicatorItem("UP",upColor);
                        upIndicatorItem.setWidth(width);
                        upIndicatorItem.setEnabled(enabled);

                        // Each line joins subIndicators as soon as it is built, so a failure on a
                        // later part keeps the earlier lines and leaves the later ones null.
                        this.subIndicators.add(upIndicatorItem);


                        //Middle/Moving average indicator
                        String middleColor = upDownData[5];
                        width = Integer.parseInt(upDownData[6]);
                        enabledString = upDownData[7];
                        enabled = (enabledString.equalsIgnoreCase("true"));

                        middleIndicatorItem = new NewChartIndicatorItem("MB",middleColor);
                        middleIndicatorItem.setWidth(width);
                        middleIndicatorItem.setEnabled(enabled);

                        this.subIndicators.add(middleIndicatorItem);


                        //Down indicator
                        String downColor = upDownData[8];
                        width = (Integer.valueOf(upDownData[9]));
                        enabledString = upDownData[10];
                        enabled = (enabledString.equalsIgnoreCase("true"));

                        downIndicatorItem = new NewChartIndicatorItem("DN",downColor);
                        downIndicatorItem.setWidth(width);
                        downIndicatorItem.setEnabled(enabled);

                        this.subIndicators.add(downIndicatorItem);

                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public int getPeriod() {
        return this.period;
    }

    public int getBandwidth() {
        return this.bandwidth;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setBandwidth(int bandwidth) {
        this.bandwidth = bandwidth;
    }

    /**
     * Appends one point to the up line. The legend reads all three lines at one shared index, so
     * each candle should feed up, middle and down once to keep them aligned.
     */
    public void setUpValue(Double value) {
        if (upIndicatorItem != null) {
            upIndicatorItem.addValue(value);
        }
    }

    public void setMiddleValue(Double value) {
        if (middleIndicatorItem != null) {
            middleIndicatorItem.addValue(value);
        }
    }

    public void setDownValue(Double value) {
        if (downIndicatorItem != null) {
            downIndicatorItem.addValue(value);
        }
    }

    public NewChartIndicatorItem getUpIndicatorItem() {
        return upIndicatorItem;
    }

    public NewChartIndicatorItem getMiddleIndicatorItem() {
        return middleIndicatorItem;
    }

    public NewChartIndicatorItem getDownIndicatorItem() {
        return downIndicatorItem;
    }

    /**
     * Clears only the three lines; the parent's clearValues is not called, so any values held by
     * this item itself are kept.
     */
    @Override
    public void clearValues() {

        if (upIndicatorItem != null) {
            upIndicatorItem.clearValues();
        }

        if (middleIndicatorItem != null) {
            middleIndicatorItem.clearValues();
        }

        if (downIndicatorItem != null) {
            downIndicatorItem.clearValues();
        }
    }

    /**
     * Forwards the start offset to each existing line without calling the parent's setStartX.
     */
    @Override
    public void setStartX(int startX) {
        if (upIndicatorItem != null) {
            upIndicatorItem.setStartX(startX);
        }

        if (middleIndicatorItem != null) {
            middleIndicatorItem.setStartX(startX);
        }

        if (downIndicatorItem != null) {
            downIndicatorItem.setStartX(startX);
        }
    }

    //it has 3 values to display
    //First entry is the title, then one entry per enabled line (UP, MB, DN)
    @Override
    public ArrayList getLegendEntries(int index) {

        ArrayList legendEntries = new ArrayList<>();

        if (upIndicatorItem != null && middleIndicatorItem != null && downIndicatorItem != null) {
            ArrayList upValues = upIndicatorItem.getValues();
            ArrayList middleValues = middleIndicatorItem.getValues();
            ArrayList downValues = downIndicatorItem.getValues();

            if (upValues != null && middleValues != null && downValues != null) {

                // -1 takes the middle line's last index and uses it for all three lines, and each
                // line then checks it against its own size. Example: middle has 30 points and up
                // has 29, so -1 gives 29 and UP is skipped instead of being read out of range.
                int indexToGet = index;
                if (index == -1) {
                    indexToGet = middleIndicatorItem.getValues().size() - 1;
                }

                // The title is rebuilt from period and bandwidth on every call, so setPeriod and
                // setBandwidth show here even though chartTitle is not updated.
                String title = indicatorType + "(" + period + "," + bandwidth + ")";
                legendEntries.add(new Pair(title, ""));


                String value = "";
                String legend = "";
                String color = "";


                if (upIndicatorItem.enabled && indexToGet >= 0 && indexToGet < upIndicatorItem.getValues().size()) {
                    value = MarketFormatUtils.formatFullAmount(upIndicatorItem.getValues().get(indexToGet));
                    legend = upIndicatorItem.chartTitle + ":" + value;
                    color = upIndicatorItem.getChartColor();
                    legendEntries.add(new Pair(legend, color));
                }

                if (middleIndicatorItem.enabled && indexToGet >= 0 && indexToGet < middleIndicatorItem.getValues().size()) {
                    value = MarketFormatUtils.formatFullAmount(middleIndicatorItem.getValues().get(indexToGet));
                    legend = middleIndicatorItem.chartTitle + ":" + value;
                    color = middleIndicatorItem.getChartColor();
                    legendEntries.add(new Pair(legend, color));
                }

                if (downIndicatorItem.enabled && indexToGet >= 0 && indexToGet < downIndicatorItem.getValues().size()) {
                    value = MarketFormatUtils.formatFullAmount(downIndicatorItem.getValues().get(indexToGet));
                    legend = downIndicatorItem.chartTitle + ":" + value;
                    color = downIndicatorItem.getChartColor();
                    legendEntries.add(new Pair(legend, color));
                }
            }
        }

        return legendEntries;
    }

    /**
     * Returns true when at least one line exists and is enabled; for example, up disabled and
     * middle enabled gives true. It is false only when each of the three is null or disabled.
     */
    @Override
    public boolean isEnabled() {
        boolean enabled = true;

        if (upIndicatorItem == null || !upIndicatorItem.isEnabled()) {
            if (middleIndicatorItem == null || !middleIndicatorItem.isEnabled()) {
                if (downIndicatorItem == null || !downIndicatorItem.isEnabled()) {
                    enabled = false;
                }
            }
        }


        return enabled;
    }

    @Override
    public String toString() {
        String value = super.toString();

        if (upIndicatorItem != null && middleIndicatorItem != null && downIndicatorItem != null) {
            // Writes the 11 parts in the order the string constructor reads them, e.g.
            // /20--2--upColor--upWidth--upEnabled--... . A color containing '/' or '--' would
            // shift the fields on reload. If any line is null nothing is appended, and a reload
            // gets period 0 and no lines.
            value += "/" + period + "--" + bandwidth + "--"
                    + upIndicatorItem.getChartColor() + "--" + upIndicatorItem.getWidth() + "--" + upIndicatorItem.getEnabledString() + "--"
                    + middleIndicatorItem.getChartColor() + "--" + middleIndicatorItem.getWidth() + "--" + middleIndicatorItem.getEnabledString() + "--"
                    + downIndicatorItem.getChartColor() + "--" + downIndicatorItem.getWidth() + "--" + downIndicatorItem.getEnabledString();
        }

        return value;
    }
}
