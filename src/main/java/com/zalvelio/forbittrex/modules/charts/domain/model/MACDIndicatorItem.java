/*
 * Models a MACD chart indicator as three series: DIF and DEA lines plus a MACD bar series drawn as
 * positive/negative bars. The series live in their own fields and in subIndicators. Values are
 * pushed per series, read per candle by getLegendEntries, cleared together, and written to and
 * read from text by toString and the String constructor. Only the enabled flag of the MACD bar
 * series is written to that text, not its color or width. setStartX is inherited unchanged, so a
 * start offset is stored on the item itself, not on its series.
 */
package com.zalvelio.forbittrex.modules.charts.domain.model;

import android.util.Pair;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class MACDIndicatorItem extends NewChartIndicatorItem {

    /**
     * The series fields are null only after a String constructor that failed to parse its
     * settings; each method checks them for that case.
     */
    NewChartIndicatorItem deaIndicatorItem;
    NewChartIndicatorItem diffIndicatorItem;
    /**
     * shortPeriod, longPeriod and maPeriod only appear in the title, legend caption and serialized
     * text; no MACD math happens in this class.
     */
    int longPeriod;
    NewChartIndicatorItem macdIndicatorItem;
    int maPeriod;
    int shortPeriod;

    /**
     * Each series is fed on its own, so list lengths may differ; the legend checks each index
     * against each list separately.
     */
    public void addDeaValue(Double d) {
        NewChartIndicatorItem newChartIndicatorItem = this.deaIndicatorItem;
        if (newChartIndicatorItem != null) {
            newChartIndicatorItem.addValue(d);
        }
    }

    public void addDiffValue(Double d) {
        NewChartIndicatorItem newChartIndicatorItem = this.diffIndicatorItem;
        if (newChartIndicatorItem != null) {
            newChartIndicatorItem.addValue(d);
        }
    }

    public void addMacdValue(Double d) {
        NewChartIndicatorItem newChartIndicatorItem = this.macdIndicatorItem;
        if (newChartIndicatorItem != null) {
            newChartIndicatorItem.addValue(d);
        }
    }

    public NewChartIndicatorItem getDeaIndicatorItem() {
        return this.deaIndicatorItem;
    }

    public NewChartIndicatorItem getDiffIndicatorItem() {
        return this.diffIndicatorItem;
    }

    public int getLongPeriod() {
        return this.longPeriod;
    }

    public NewChartIndicatorItem getMacdIndicatorItem() {
        return this.macdIndicatorItem;
    }

    public int getMaPeriod() {
        return this.maPeriod;
    }

    public int getShortPeriod() {
        return this.shortPeriod;
    }

    /**
     * Changing a period updates the legend caption on its next build but not chartTitle, which
     * keeps the constructor's numbers.
     */
    public void setLongPeriod(int i) {
        this.longPeriod = i;
    }

    public void setMaPeriod(int i) {
        this.maPeriod = i;
    }

    public void setShortPeriod(int i) {
        this.shortPeriod = i;
    }

    /**
     * Periods 12, 26 and 9 give the title "MACD(12,26,9)"; the item's own color stays the empty
     * default from the implicit super constructor.
     */
    public MACDIndicatorItem(int shortPeriod, int longPeriod, int maPeriod, String diffColor, String deaColor) {
        this.shortPeriod = shortPeriod;
        this.longPeriod = longPeriod;
        this.maPeriod = maPeriod;
        this.indicatorType = "MACD";
        this.chartType = "LINEAR";
        this.chartTitle = this.indicatorType + "(" + shortPeriod + "," + longPeriod + "," + maPeriod + ")";
        // Series made here are titled "DIF", "DEA" and "MACD", as in the string constructor.
        this.diffIndicatorItem = new NewChartIndicatorItem("DIF", diffColor);
        this.deaIndicatorItem = new NewChartIndicatorItem("DEA", deaColor);
        // The bar series gets no color, so getChartColor reports "#FFFFFF" for it; the legend
        // avoids that by passing an empty color directly.
        this.macdIndicatorItem = new NewChartIndicatorItem("MACD", "");
        this.macdIndicatorItem.setChartType("BAR");
        this.macdIndicatorItem.setChartBarType("POSITIVE_NEGATIVE");
        // DIF, DEA, MACD order here matches the order in which toString writes settings and the
        // String constructor reads them.
        this.subIndicators.add(this.diffIndicatorItem);
        this.subIndicators.add(this.deaIndicatorItem);
        this.subIndicators.add(this.macdIndicatorItem);
    }

    @Override
    public void clearValues() {
        NewChartIndicatorItem newChartIndicatorItem = this.diffIndicatorItem;
        if (newChartIndicatorItem != null) {
            newChartIndicatorItem.clearValues();
        }
        NewChartIndicatorItem deaItem = this.deaIndicatorItem;
        if (deaItem != null) {
            deaItem.clearValues();
        }
        NewChartIndicatorItem macdItem = this.macdIndicatorItem;
        if (macdItem != null) {
            macdItem.clearValues();
        }
    }

    @Override
    public ArrayList getLegendEntries(int index) {
        String diffValue;
        String deaValue;
        String macdValue;
        ArrayList entries = new ArrayList();
        if (!(this.diffIndicatorItem == null || this.deaIndicatorItem == null || this.macdIndicatorItem == null)) {
            ArrayList diffValues = this.diffIndicatorItem.getValues();
            ArrayList deaValues = this.deaIndicatorItem.getValues();
            ArrayList macdValues = this.macdIndicatorItem.getValues();
            if (!(diffValues == null || deaValues == null || macdValues == null)) {
                int itemIndex = index;
                if (index == -1) {
                    // For example, 30 DIF values turn -1 into 29, and a MACD list of 28 values
                    // then adds no bar entry.
                    itemIndex = this.diffIndicatorItem.getValues().size() - 1;
                }
                String indicatorCaption = this.indicatorType + "(" + this.shortPeriod + "," + this.longPeriod + "," + this.maPeriod + ")";
                Pair pair = new Pair(indicatorCaption, "");
                entries.add(pair);
                if (this.diffIndicatorItem.enabled && itemIndex >= 0 && itemIndex < this.diffIndicatorItem.getValues().size()) {
                    diffValue = MarketFormatUtils.formatFullAmountUSD(this.diffIndicatorItem.getValues().get(itemIndex));
                    Pair pair2 = new Pair(this.diffIndicatorItem.chartTitle + ":" + diffValue, this.diffIndicatorItem.getChartColor());
                    entries.add(pair2);
                }
                if (this.deaIndicatorItem.enabled && itemIndex >= 0 && itemIndex < this.deaIndicatorItem.getValues().size()) {
                    deaValue = MarketFormatUtils.formatFullAmountUSD(this.deaIndicatorItem.getValues().get(itemIndex));
                    Pair pair3 = new Pair(this.deaIndicatorItem.chartTitle + ":" + deaValue, this.deaIndicatorItem.getChartColor());
                    entries.add(pair3);
                }
                if (this.macdIndicatorItem.enabled && itemIndex >= 0 && itemIndex < this.macdIndicatorItem.getValues().size()) {
                    macdValue = MarketFormatUtils.formatFullAmountUSD(this.macdIndicatorItem.getValues().get(itemIndex));
                    // The bar entry carries an empty color rather than getChartColor, so it shows
                    // no color swatch value.
                    Pair pair4 = new Pair(this.macdIndicatorItem.chartTitle + ":" + macdValue, "");
                    entries.add(pair4);
                }
            }
        }
        return entries;
    }

    @Override
    public boolean isEnabled() {
        NewChartIndicatorItem newChartIndicatorItem = this.diffIndicatorItem;
        if (newChartIndicatorItem != null && newChartIndicatorItem.isEnabled()) {
            return true;
        }
        NewChartIndicatorItem deaItem = this.deaIndicatorItem;
        if (deaItem != null && deaItem.isEnabled()) {
            return true;
        }
        NewChartIndicatorItem macdItem = this.macdIndicatorItem;
        if (macdItem == null || !macdItem.isEnabled()) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The output is the base six fields, then "/" and ten "--" fields: three periods, DIF
        // color/width/enabled, DEA color/width/enabled, MACD enabled, for example
        // "…/12--26--9--#00FF00--1--true--#FF0000--1--true--false".
        String r = super.toString();
        if (this.diffIndicatorItem == null || this.deaIndicatorItem == null || this.macdIndicatorItem == null) {
            return r;
        }
        // The DIF and DEA colors pass through getChartColor, so an empty one comes back as
        // "#FFFFFF" after a round trip.
        return r + "/" + this.shortPeriod + "--" + this.longPeriod + "--" + this.maPeriod + "--" + this.diffIndicatorItem.getChartColor() + "--" + this.diffIndicatorItem.getWidth() + "--" + this.diffIndicatorItem.getEnabledString() + "--" + this.deaIndicatorItem.getChartColor() + "--" + this.deaIndicatorItem.getWidth() + "--" + this.deaIndicatorItem.getEnabledString() + "--" + this.macdIndicatorItem.getEnabledString();
    }

    // Restores the item from the "/"-separated form written by toString(); field 6 holds the "--"-separated DIF/DEA/MACD settings
    public MACDIndicatorItem(String r) {
        // super(r) sets chartTitle to "MACD" only; the periods do not appear in the restored
        // title.
        super(r);
        this.shortPeriod = 0;
        this.longPeriod = 0;
        this.maPeriod = 0;
        if (r != null) {
            try {
                String[] offsetSplit = r.split("/");
                // Fewer than seven "/" fields or ten params leave periods 0 and all three series
                // null.
                if (offsetSplit.length > 6) {
                    String[] params = offsetSplit[6].split("--");
                    if (params.length >= 10) {
                        this.shortPeriod = Integer.valueOf(params[0]).intValue();
                        this.longPeriod = Integer.valueOf(params[1]).intValue();
                        this.maPeriod = Integer.valueOf(params[2]).intValue();
                        String indicatorColorParam = params[3];
                        int indicatorWidthParam = Integer.valueOf(params[4]).intValue();
                        boolean indicatorEnabledParam = params[5].equalsIgnoreCase("true");
                        this.diffIndicatorItem = new NewChartIndicatorItem("DIF", indicatorColorParam);
                        this.diffIndicatorItem.setWidth(indicatorWidthParam);
                        this.diffIndicatorItem.setEnabled(indicatorEnabledParam);
                        this.subIndicators.add(this.diffIndicatorItem);
                        String indicatorColorParam2 = params[6];
                        // A NumberFormatException here is swallowed by the empty catch; anything
                        // parsed before it, such as the periods and DIF, stays set while DEA and
                        // MACD stay null.
                        int indicatorWidthParam2 = Integer.parseInt(params[7]);
                        boolean indicatorEnabledParam2 = params[8].equalsIgnoreCase("true");
                        this.deaIndicatorItem = new NewChartIndicatorItem("DEA", indicatorColorParam2);
                        this.deaIndicatorItem.setWidth(indicatorWidthParam2);
                        this.deaIndicatorItem.setEnabled(indicatorEnabledParam2);
                        this.subIndicators.add(this.deaIndicatorItem);
                        // The bar series is rebuilt with an empty color and width 1, since neither
                        // is written by toString.
                        boolean indicatorEnabledParam3 = params[9].equalsIgnoreCase("true");
                        this.macdIndicatorItem = new NewChartIndicatorItem("MACD", "");
                        this.macdIndicatorItem.setChartType("BAR");
                        this.macdIndicatorItem.setChartBarType("POSITIVE_NEGATIVE");
                        this.macdIndicatorItem.setEnabled(indicatorEnabledParam3);
                        this.subIndicators.add(this.macdIndicatorItem);
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
