/*
 * Models a KDJ chart indicator as a composite of three line series, K, D and J. Each series is a
 * NewChartIndicatorItem held in its own field and also in the inherited subIndicators list.
 * Callers push computed points with addKValue, addDValue and addJValue, read them for a chosen
 * candle through getLegendEntries, and reset them with clearValues. toString writes the base
 * fields plus the periods and each series' color, width and enabled flag, and the String
 * constructor parses that text back into an equal setup. No method in this class touches the
 * inherited values list; all data lives in the three series.
 */
package com.zalvelio.forbittrex.modules.charts.domain.model;

import android.util.Pair;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class KDJIndicatorItem extends NewChartIndicatorItem {

    /**
     * Series fields stay null only when the String constructor cannot parse its settings, which is
     * why every method below checks them before use.
     */
    NewChartIndicatorItem dIndicatorItem;

    NewChartIndicatorItem jIndicatorItem;

    NewChartIndicatorItem kIndicatorItem;

    /**
     * The three periods only label the item in its title, legend caption and serialized form;
     * nothing in this class computes K, D or J from them.
     */
    int maPeriod1;

    int maPeriod2;

    int period;

    /**
     * K, D and J are fed separately, so their lists can differ in length; getLegendEntries
     * bounds-checks each list on its own for that reason.
     */
    public void addDValue(Double d) {
        NewChartIndicatorItem dIndicatorItem = this.dIndicatorItem;
        if (dIndicatorItem != null) {
            dIndicatorItem.addValue(d);
        }
    }

    public void addJValue(Double d) {
        NewChartIndicatorItem jIndicatorItem = this.jIndicatorItem;
        if (jIndicatorItem != null) {
            jIndicatorItem.addValue(d);
        }
    }

    public void addKValue(Double d) {
        NewChartIndicatorItem kIndicatorItem = this.kIndicatorItem;
        if (kIndicatorItem != null) {
            kIndicatorItem.addValue(d);
        }
    }

    public NewChartIndicatorItem getDIndicatorItem() {
        return this.dIndicatorItem;
    }

    public NewChartIndicatorItem getJIndicatorItem() {
        return this.jIndicatorItem;
    }

    public NewChartIndicatorItem getKIndicatorItem() {
        return this.kIndicatorItem;
    }

    public int getMaPeriod1() {
        return this.maPeriod1;
    }

    public int getMaPeriod2() {
        return this.maPeriod2;
    }

    public int getPeriod() {
        return this.period;
    }

    /**
     * Setters change the stored periods but not chartTitle, so the title keeps the constructor's
     * periods while the legend caption, built on each call, shows the new ones.
     */
    public void setMaPeriod1(int i) {
        this.maPeriod1 = i;
    }

    public void setMaPeriod2(int i) {
        this.maPeriod2 = i;
    }

    public void setPeriod(int i) {
        this.period = i;
    }

    /**
     * The implicit no-arg super constructor leaves this item's own color empty, so only the series
     * carry colors; for example, periods 9, 3, 3 give the title "KDJ(9,3,3)".
     */
    public KDJIndicatorItem(int period, int maPeriod1, int maPeriod2, String kColor, String dColor, String jColor) {
        this.period = period;
        this.maPeriod1 = maPeriod1;
        this.maPeriod2 = maPeriod2;
        this.indicatorType = "KDJ";
        this.chartType = "LINEAR";
        this.chartTitle = this.indicatorType + "(" + period + "," + maPeriod1 + "," + maPeriod2 + ")";
        this.kIndicatorItem = new NewChartIndicatorItem("K", kColor);
        this.dIndicatorItem = new NewChartIndicatorItem("D", dColor);
        this.jIndicatorItem = new NewChartIndicatorItem("J", jColor);
        // Series are added in K, D, J order, the same order toString writes and the String
        // constructor reads their settings.
        this.subIndicators.add(this.kIndicatorItem);
        this.subIndicators.add(this.dIndicatorItem);
        this.subIndicators.add(this.jIndicatorItem);
    }

    @Override
    public void clearValues() {
        NewChartIndicatorItem kIndicatorItem = this.kIndicatorItem;
        if (kIndicatorItem != null) {
            kIndicatorItem.clearValues();
        }
        NewChartIndicatorItem dIndicatorItem = this.dIndicatorItem;
        if (dIndicatorItem != null) {
            dIndicatorItem.clearValues();
        }
        NewChartIndicatorItem jIndicatorItem = this.jIndicatorItem;
        if (jIndicatorItem != null) {
            jIndicatorItem.clearValues();
        }
    }

    @Override
    public ArrayList getLegendEntries(int index) {
        String kValue;
        String dValue;
        String jValue;
        ArrayList entries = new ArrayList();
        if (!(this.kIndicatorItem == null || this.dIndicatorItem == null || this.jIndicatorItem == null)) {
            ArrayList kValues = this.kIndicatorItem.getValues();
            ArrayList dValues = this.dIndicatorItem.getValues();
            ArrayList jValues = this.jIndicatorItem.getValues();
            if (!(this.kIndicatorItem == null || dValues == null || jValues == null)) {
                int itemIndex = index;
                // The latest index is taken from K alone; with K holding 5 values, -1 becomes 4,
                // and a D list of only 4 values then gets no entry.
                if (index == -1) {
                    itemIndex = this.kIndicatorItem.getValues().size() - 1;
                }
                // The caption is the indicator type followed by its periods, e.g. "KDJ(9,3,3)".
                String indicatorCaption = this.indicatorType + "(" + this.period + "," + this.maPeriod1 + "," + this.maPeriod2 + ")";
                Pair pair = new Pair(indicatorCaption, "");
                entries.add(pair);
                if (this.kIndicatorItem.enabled && itemIndex >= 0 && itemIndex < this.kIndicatorItem.getValues().size()) {
                    // The value text comes from MarketFormatUtils.formatFullAmountUSD, and the
                    // color comes from getChartColor, so a series with no color shows as
                    // "#FFFFFF".
                    kValue = MarketFormatUtils.formatFullAmountUSD(this.kIndicatorItem.getValues().get(itemIndex));
                    Pair pair2 = new Pair(this.kIndicatorItem.chartTitle + ":" + kValue, this.kIndicatorItem.getChartColor());
                    entries.add(pair2);
                }
                if (this.dIndicatorItem.enabled && itemIndex >= 0 && itemIndex < this.dIndicatorItem.getValues().size()) {
                    dValue = MarketFormatUtils.formatFullAmountUSD(this.dIndicatorItem.getValues().get(itemIndex));
                    Pair pair3 = new Pair(this.dIndicatorItem.chartTitle + ":" + dValue, this.dIndicatorItem.getChartColor());
                    entries.add(pair3);
                }
                if (this.jIndicatorItem.enabled && itemIndex >= 0 && itemIndex < this.jIndicatorItem.getValues().size()) {
                    jValue = MarketFormatUtils.formatFullAmountUSD(this.jIndicatorItem.getValues().get(itemIndex));
                    Pair pair4 = new Pair(this.jIndicatorItem.chartTitle + ":" + jValue, this.jIndicatorItem.getChartColor());
                    entries.add(pair4);
                }
            }
        }
        return entries;
    }

    @Override
    public boolean isEnabled() {
        NewChartIndicatorItem kIndicatorItem = this.kIndicatorItem;
        if (kIndicatorItem != null && kIndicatorItem.isEnabled()) {
            return true;
        }
        NewChartIndicatorItem dIndicatorItem = this.dIndicatorItem;
        if (dIndicatorItem != null && dIndicatorItem.isEnabled()) {
            return true;
        }
        NewChartIndicatorItem jIndicatorItem = this.jIndicatorItem;
        if (jIndicatorItem == null || !jIndicatorItem.isEnabled()) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The base part is id/type/color/width/dashed/enabled; this item's own color is usually
        // empty, giving text such as "ab12c/KDJ//1/false/true/9--3--3--#FF0000--1--true--…" with
        // twelve "--" fields after the sixth "/". Colors therefore must not contain "/" or "--".
        String r = super.toString();
        if (this.kIndicatorItem == null || this.dIndicatorItem == null || this.jIndicatorItem == null) {
            return r;
        }
        // Series colors are written through getChartColor, so an empty series color is written,
        // and later restored, as "#FFFFFF".
        return r + "/" + this.period + "--" + this.maPeriod1 + "--" + this.maPeriod2 + "--" + this.kIndicatorItem.getChartColor() + "--" + this.kIndicatorItem.getWidth() + "--" + this.kIndicatorItem.getEnabledString() + "--" + this.dIndicatorItem.getChartColor() + "--" + this.dIndicatorItem.getWidth() + "--" + this.dIndicatorItem.getEnabledString() + "--" + this.jIndicatorItem.getChartColor() + "--" + this.jIndicatorItem.getWidth() + "--" + this.jIndicatorItem.getEnabledString();
    }

    @Override
    public void setStartX(int i) {
        NewChartIndicatorItem kIndicatorItem = this.kIndicatorItem;
        if (kIndicatorItem != null) {
            kIndicatorItem.setStartX(i);
        }
        NewChartIndicatorItem dIndicatorItem = this.dIndicatorItem;
        if (dIndicatorItem != null) {
            dIndicatorItem.setStartX(i);
        }
        NewChartIndicatorItem jIndicatorItem = this.jIndicatorItem;
        if (jIndicatorItem != null) {
            jIndicatorItem.setStartX(i);
        }
    }

    // Restores the item from the "/"-separated form written by toString(); field 6 holds the "--"-separated K/D/J settings
    public KDJIndicatorItem(String r) {
        // super(r) restores id, type, own color, width, dashed and enabled, and sets chartTitle to
        // just "KDJ", without the periods.
        super(r);
        this.period = 0;
        this.maPeriod1 = 0;
        this.maPeriod2 = 0;
        if (r != null) {
            try {
                String[] offsetSplit = r.split("/");
                // With six or fewer "/" fields, or fewer than twelve params, periods stay 0 and
                // the three series stay null.
                if (offsetSplit.length > 6) {
                    String[] params = offsetSplit[6].split("--");
                    if (params.length >= 12) {
                        this.period = Integer.valueOf(params[0]).intValue();
                        this.maPeriod1 = Integer.valueOf(params[1]).intValue();
                        this.maPeriod2 = Integer.valueOf(params[2]).intValue();
                        String indicatorColorParam = params[3];
                        int indicatorWidthParam = Integer.valueOf(params[4]).intValue();
                        boolean indicatorEnabledParam = params[5].equalsIgnoreCase("true");
                        this.kIndicatorItem = new NewChartIndicatorItem("K", indicatorColorParam);
                        this.kIndicatorItem.setWidth(indicatorWidthParam);
                        this.kIndicatorItem.setEnabled(indicatorEnabledParam);
                        this.subIndicators.add(this.kIndicatorItem);
                        String indicatorColorParam2 = params[6];
                        // A bad number here throws NumberFormatException, which the empty catch
                        // absorbs; fields parsed before it remain, so a bad D width leaves periods
                        // and K set but D and J null.
                        int indicatorWidthParam2 = Integer.parseInt(params[7]);
                        boolean indicatorEnabledParam2 = params[8].equalsIgnoreCase("true");
                        this.dIndicatorItem = new NewChartIndicatorItem("D", indicatorColorParam2);
                        this.dIndicatorItem.setWidth(indicatorWidthParam2);
                        this.dIndicatorItem.setEnabled(indicatorEnabledParam2);
                        this.subIndicators.add(this.dIndicatorItem);
                        String indicatorColorParam3 = params[9];
                        int indicatorWidthParam3 = Integer.valueOf(params[10]).intValue();
                        boolean indicatorEnabledParam3 = params[11].equalsIgnoreCase("true");
                        this.jIndicatorItem = new NewChartIndicatorItem("J", indicatorColorParam3);
                        this.jIndicatorItem.setWidth(indicatorWidthParam3);
                        this.jIndicatorItem.setEnabled(indicatorEnabledParam3);
                        this.subIndicators.add(this.jIndicatorItem);
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
