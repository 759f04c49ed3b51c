/*
 * Holds one chart series: its id, type, color, width, dashed and enabled flags, draw type, bar
 * type, start offset, a list of Double points and a list of child series. Subclasses either use
 * the values list directly as one line or act as composites whose children sit in subIndicators.
 * toString writes the six fields id/type/color/width/dashed/enabled separated by "/", and the
 * String constructor reads them back by position. Subclasses then append their own "--"-separated
 * settings as a seventh field. Per-indicator hooks such as getLength, getValue and
 * getLegendEntries are stubs here that subclasses override.
 */
package com.zalvelio.forbittrex.modules.charts.domain.model;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class NewChartIndicatorItem {
    private static final String ALPHA_NUMERIC_STRING = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    protected String chartColor;
    protected String chartTitle;
    protected String chartType;
    protected boolean dashed;
    protected boolean enabled;
    protected String id;
    protected String indicatorType;
    protected int startX;
    protected ArrayList<NewChartIndicatorItem> subIndicators;
    protected ArrayList<Double> values;
    protected int width;

    String chartBarType;

    /**
     * Defaults shared by all constructors: a five-character id from
     * MarketFormatUtils.randomAlphanumeric, width 1, enabled, not dashed, empty lists and
     * chartType "LINEAR".
     */
    public NewChartIndicatorItem() {
        this.id = "";
        this.indicatorType = "";
        this.chartColor = "";
        this.chartTitle = "";
        this.chartType = "";
        this.chartBarType = null;
        this.startX = 0;
        this.id = MarketFormatUtils.randomAlphanumeric(5);
        this.width = 1;
        this.enabled = true;
        this.dashed = false;
        this.values = new ArrayList<>();
        this.subIndicators = new ArrayList<>();
        this.chartTitle = "";
        this.chartType = "LINEAR";
    }

    /**
     * The title starts equal to the type, so child series built as ("K", color) show as "K" in
     * legends.
     */
    public NewChartIndicatorItem(String indicatorType, String chartColor) {
        this.id = "";
        this.indicatorType = "";
        this.chartColor = "";
        this.chartTitle = "";
        this.chartType = "";
        this.chartBarType = null;
        this.startX = 0;
        this.id = MarketFormatUtils.randomAlphanumeric(5);
        this.indicatorType = indicatorType;
        this.chartTitle = indicatorType;
        this.chartColor = chartColor;
        this.width = 1;
        this.enabled = true;
        this.dashed = false;
        this.values = new ArrayList<>();
        this.subIndicators = new ArrayList<>();
        this.chartType = "LINEAR";
    }

    // Restores the item from the "/"-separated form written by toString(): id/type/color/width/dashed/enabled
    public NewChartIndicatorItem(String r) {
        this.id = "";
        this.indicatorType = "";
        this.chartColor = "";
        this.chartTitle = "";
        this.chartType = "";
        this.chartBarType = null;
        this.startX = 0;
        this.id = MarketFormatUtils.randomAlphanumeric(5);
        this.width = 1;
        this.enabled = true;
        this.dashed = false;
        this.values = new ArrayList<>();
        this.subIndicators = new ArrayList<>();
        this.chartType = "LINEAR";
        // Fields are read by position and each is optional; "ab12c/MA/#FF0000" sets id, type and
        // color and leaves width 1, not dashed and enabled. A non-numeric width throws
        // NumberFormatException.
        if (r != null) {
            String[] tempArray = r.split("/");
            if (tempArray.length > 0) {
                this.id = tempArray[0];
            }
            if (tempArray.length > 1) {
                this.indicatorType = tempArray[1];
            }
            if (tempArray.length > 2) {
                this.chartColor = tempArray[2];
            }
            if (tempArray.length > 3) {
                this.width = Integer.valueOf(tempArray[3]).intValue();
            }
            if (tempArray.length > 4) {
                this.dashed = tempArray[4].equalsIgnoreCase("true");
            }
            if (tempArray.length > 5) {
                this.enabled = tempArray[5].equalsIgnoreCase("true");
            }
        }
        // Runs even when r is null, so the title always equals the parsed or empty type;
        // subclasses rebuild it afterward.
        this.chartTitle = this.indicatorType;
    }

    public void setValue(int value) {
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void addValue(Double d) {
        ArrayList<Double> values = this.values;
        if (values != null) {
            values.add(d);
        }
    }

    public void clearValues() {
        ArrayList<Double> values = this.values;
        if (values != null) {
            values.clear();
        }
    }

    public String getChartBarType() {
        return this.chartBarType;
    }

    /**
     * An unset or empty color reads as "#FFFFFF", but toString writes the raw field, so an empty
     * color serializes as an empty field.
     */
    public String getChartColor() {
        String str = this.chartColor;
        if (str == null || str.isEmpty()) {
            return "#FFFFFF";
        }
        return this.chartColor;
    }

    public String getChartTitle() {
        return this.chartTitle;
    }

    public String getChartType() {
        return this.chartType;
    }

    public String getId() {
        return this.id;
    }

    public String getIndicatorType() {
        return this.indicatorType;
    }

    /**
     * The base item returns null instead of an empty list; callers must handle null for items
     * whose class does not override this method.
     */
    public ArrayList getLegendEntries(int index) {
        return null;
    }

    /**
     * Stub returning 0; the MTM class overrides it with its length.
     */
    public int getLength() {
        return 0;
    }

    public int getStartX() {
        return this.startX;
    }

    public ArrayList<NewChartIndicatorItem> getSubIndicators() {
        return this.subIndicators;
    }

    /**
     * Stub returning 0; the MA class returns its period through it.
     */
    public int getValue() {
        return 0;
    }

    public ArrayList<Double> getValues() {
        return this.values;
    }

    public int getWidth() {
        return this.width;
    }

    public boolean isDashed() {
        return this.dashed;
    }

    public String getDashedString() {
        if (this.dashed) {
            return "true";
        }
        return "false";
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getEnabledString() {
        if (this.enabled) {
            return "true";
        }
        return "false";
    }

    public void setChartBarType(String chartBarType) {
        this.chartBarType = chartBarType;
    }

    @Override
    public String toString() {
        // With id "ab12c", type "MA", color "#FF0000", width 2, not dashed and enabled, this gives
        // "ab12c/MA/#FF0000/2/false/true"; a value containing "/" would shift every later field on
        // parse.
        String r = "" + this.id;
        return ((((r + "/" + this.indicatorType) + "/" + this.chartColor) + "/" + this.width) + "/" + getDashedString()) + "/" + getEnabledString();
    }

    public void setChartColor(String chartColor) {
        this.chartColor = chartColor;
    }

    public void setChartType(String chartType) {
        this.chartType = chartType;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLength(int i) {
    }

    public void setStartX(int i) {
        this.startX = i;
    }

    /**
     * Delegates to getLegendEntries, so it returns whatever a subclass override builds.
     */
    public ArrayList i(int index) { return getLegendEntries(index); }
}
