/*
 * Groups three lines, PDI, MDI and ADX, under one DMI entry with a length and an ADX smoothing
 * value, and relays values, clearing, start offsets and legend building to those lines. Both
 * constructors create the three lines and add them to subIndicators. The string constructor parses
 * them from the 11 '--'-separated parts that toString writes as the seventh slash field. Methods
 * that act on a line skip it when it is null, since a failed parse leaves lines unset.
 */
package com.zalvelio.forbittrex.modules.charts.domain.model;

import android.util.Pair;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class DMIIndicatorItem extends NewChartIndicatorItem {

    /**
     * These lines are also held in subIndicators in PDI, MDI, ADX order. They are null after a
     * string construction whose parsing did not reach them.
     */
    NewChartIndicatorItem pdiIndicatorItem;
    NewChartIndicatorItem mdiIndicatorItem;
    NewChartIndicatorItem adxIndicatorItem;

    /**
     * These values are shown in the title DMI(length,adxSmooth) and written to the config string;
     * this class does not compute the lines from them.
     */
    int length;
    int adxSmooth;

    public DMIIndicatorItem(int length, int adxSmooth, String pdiColor, String mdiColor, String adxColor) {
        this.length = length;
        this.adxSmooth = adxSmooth;
        this.indicatorType = "DMI";
        this.chartType = "LINEAR";
        this.chartTitle = indicatorType + "(" + length + "," + adxSmooth + ")";

        pdiIndicatorItem = new NewChartIndicatorItem("PDI", pdiColor);
        mdiIndicatorItem = new NewChartIndicatorItem("MDI", mdiColor);
        adxIndicatorItem = new NewChartIndicatorItem("ADX", adxColor);

        this.subIndicators.add(pdiIndicatorItem);
        this.subIndicators.add(mdiIndicatorItem);
        this.subIndicators.add(adxIndicatorItem);
    }

    public DMIIndicatorItem(String serializedIndicatorConfig) {
        super(serializedIndicatorConfig);
        this.length = 0;
        this.adxSmooth = 0;

        if ((serializedIndicatorConfig != null)) {

            String[] values = serializedIndicatorConfig.split("/");
            if (values.length > 6) {
                // Any exception during parsing is caught and dropped. Length and adxSmooth may
                // already hold parts 0 and 1, while lines whose parts were not reached stay null
                // and out of subIndicators.
                try {
                    String config = values[6];
                    String[] indicatorConfig = config.split("--");
                    // The parts are: 0 length, 1 adxSmooth, then color, width and enabled for PDI
                    // (2-4), MDI (5-7) and ADX (8-10). Fewer than 11 parts leaves everything at 0
                    // and null.
                    if (indicatorConfig.length >= 11) {

                        length = Integer.valueOf(indicatorConfig[0]);
                        adxSmooth = Integer.valueOf(indicatorConfig[1]);

                        //PDI indicator
                        String pdiColor = indicatorConfig[2];
                        int width = (Integer.valueOf(indicatorConfig[3]));
                        String enabledString = indicatorConfig[4];
                        // Only a case-insensitive 'true' enables the line; anything else disables
                        // it.
                        boolean enabled = (enabledString.equalsIgnoreCase("true"));
                        pdiIndicatorItem = new NewChartIndicatorItem("PDI", pdiColor);
                        pdiIndicatorItem.setWidth(width);
                        pdiIndicatorItem.setEnabled(enabled);

                        // Each line is added right after it is built, so a failure while parsing
                        // MDI leaves just PDI in subIndicators.
                        this.subIndicators.add(pdiIndicatorItem);


                        //MDI indicator
                        String mdiColor = indicatorConfig[5];
                        width = Integer.parseInt(indicatorConfig[6]);
                        enabledString = indicatorConfig[7];
                        enabled = (enabledString.equalsIgnoreCase("true"));
                        mdiIndicatorItem = new NewChartIndicatorItem("MDI", mdiColor);
                        mdiIndicatorItem.setWidth(width);
                        mdiIndicatorItem.setEnabled(enabled);

                        this.subIndicators.add(mdiIndicatorItem);


                        //ADX indicator
                        String adxColor = indicatorConfig[8];
                        width = (Integer.valueOf(indicatorConfig[9]));
                        enabledString = indicatorConfig[10];
                        enabled = (enabledString.equalsIgnoreCase("true"));
                        adxIndicatorItem = new NewChartIndicatorItem("ADX", adxColor);
                        adxIndicatorItem.setWidth(width);
                        adxIndicatorItem.setEnabled(enabled);

                        this.subIndicators.add(adxIndicatorItem);


                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Appends one point to PDI. The legend reads the three lines at one shared index, so each
     * candle should add one value to every line to keep them aligned.
     */
    public void setPdiValue(Double value) {
        if (pdiIndicatorItem != null) {
            pdiIndicatorItem.addValue(value);
        }
    }

    public void setMdiValue(Double value) {
        if (mdiIndicatorItem != null) {
            mdiIndicatorItem.addValue(value);
        }
    }

    public void setAdxValue(Double value) {
        if (adxIndicatorItem != null) {
            adxIndicatorItem.addValue(value);
        }
    }

    public int getAdxSmooth() {
        return adxSmooth;
    }

    public NewChartIndicatorItem getPdiIndicatorItem() {
        return pdiIndicatorItem;
    }

    public NewChartIndicatorItem getMdiIndicatorItem() {
        return mdiIndicatorItem;
    }

    public NewChartIndicatorItem getAdxIndicatorItem() {
        return adxIndicatorItem;
    }

    @Override
    public int getLength() {
        return length;
    }

    /**
     * Like setLength, this changes the field only. chartTitle keeps the old numbers, though the
     * legend rebuilds its title from the fields.
     */
    public void setAdxSmooth(int adxSmooth) {
        this.adxSmooth = adxSmooth;
    }

    @Override
    public void setLength(int length) {
        this.length = length;
    }

    /**
     * Clears the three lines without calling the parent's clearValues.
     */
    @Override
    public void clearValues() {

        if (pdiIndicatorItem != null) {
            pdiIndicatorItem.clearValues();
        }

        if (mdiIndicatorItem != null) {
            mdiIndicatorItem.clearValues();
        }

        if (adxIndicatorItem != null) {
            adxIndicatorItem.clearValues();
        }
    }

    /**
     * Passes the start offset to each existing line; the parent's setStartX is not called.
     */
    @Override
    public void setStartX(int startX) {
        if (pdiIndicatorItem != null) {
            pdiIndicatorItem.setStartX(startX);
        }

        if (mdiIndicatorItem != null) {
            mdiIndicatorItem.setStartX(startX);
        }

        if (adxIndicatorItem != null) {
            adxIndicatorItem.setStartX(startX);
        }

    }

    //it has 3 values to display
    //First entry is the title, then one entry per enabled line (PDI, MDI, ADX)
    @Override
    public ArrayList getLegendEntries(int index) {

        ArrayList legendEntrie = new ArrayList<>();

        if (pdiIndicatorItem != null && mdiIndicatorItem != null && adxIndicatorItem != null) {
            ArrayList pdiValues = pdiIndicatorItem.getValues();
            ArrayList mdiValues = mdiIndicatorItem.getValues();
            ArrayList adxValues = adxIndicatorItem.getValues();

            if (pdiIndicatorItem != null && mdiIndicatorItem != null && adxIndicatorItem != null) {

                // -1 takes the last index of the PDI line and uses it for all three, and each line
                // tests it against its own size. Example: PDI has 50 points and ADX has 40, so -1
                // gives 49; ADX is left out while PDI and MDI show.
                int indexToGet = index;
                if (index == -1) {
                    indexToGet = pdiIndicatorItem.getValues().size() - 1;
                }

                // The title entry has an empty color and is built from the current fields on each
                // call.
                String title = indicatorType + "(" + length + "," + adxSmooth + ")";
                legendEntrie.add(new Pair(title, ""));


                String value = "";
                String legend = "";
                String color = "";

                if (pdiIndicatorItem.enabled && indexToGet >= 0 && indexToGet < pdiIndicatorItem.getValues().size()) {
                    value = MarketFormatUtils.formatFullAmount(pdiIndicatorItem.getValues().get(indexToGet));
                    legend = pdiIndicatorItem.chartTitle + ":" + value;
                    color = pdiIndicatorItem.getChartColor();
                    legendEntrie.add(new Pair(legend, color));
                }

                if (mdiIndicatorItem.enabled && indexToGet >= 0 && indexToGet < mdiIndicatorItem.getValues().size()) {
                    value = MarketFormatUtils.formatFullAmount(mdiIndicatorItem.getValues().get(indexToGet));
                    legend = mdiIndicatorItem.chartTitle + ":" + value;
                    color = mdiIndicatorItem.getChartColor();
                    legendEntrie.add(new Pair(legend, color));
                }

                if (adxIndicatorItem.enabled && indexToGet >= 0 && indexToGet < adxIndicatorItem.getValues().size()) {
                    value = MarketFormatUtils.formatFullAmount(adxIndicatorItem.getValues().get(indexToGet));
                    legend = adxIndicatorItem.chartTitle + ":" + value;
                    color = adxIndicatorItem.getChartColor();
                    legendEntrie.add(new Pair(legend, color));
                }
            }
        }

        return legendEntrie;
    }

    /**
     * Reports enabled if any one line exists and is enabled; for example, only ADX enabled gives
     * true. A false result needs all three to be null or disabled.
     */
    @Override
    public boolean isEnabled() {
        boolean enabled = true;

        if (pdiIndicatorItem == null || !pdiIndicatorItem.isEnabled()) {
            if (mdiIndicatorItem == null || !mdiIndicatorItem.isEnabled()) {
                if (adxIndicatorItem == null || !adxIndicatorItem.isEnabled()) {
                    enabled = false;
                }
            }
        }


        return enabled;
    }

    @Override
    public String toString() {
        String value = super.toString();

        if (pdiIndicatorItem != null && mdiIndicatorItem != null && adxIndicatorItem != null) {
            // Appends the 11 parts in parse order, e.g.
            // /14--6--pdiColor--pdiWidth--pdiEnabled--... . If any line is null nothing is added,
            // so a reload yields 0, 0 and no lines. A color containing '/' or '--' would misalign
            // the parts.
            value += "/" + length + "--" + adxSmooth + "--"
                    + pdiIndicatorItem.getChartColor() + "--" + pdiIndicatorItem.getWidth() + "--" + pdiIndicatorItem.getEnabledString() + "--"
                    + mdiIndicatorItem.getChartColor() + "--" + mdiIndicatorItem.getWidth() + "--" + mdiIndicatorItem.getEnabledString() + "--"
                    + adxIndicatorItem.getChartColor() + "--" + adxIndicatorItem.getWidth() + "--" + adxIndicatorItem.getEnabledString();

        }

        return value;
    }
}
