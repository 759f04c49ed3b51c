// Stand-in for MPAndroidChart (com.github.mikephil.charting, served only by JitPack, not by the
// Maven registry here): a y axis (left or right), with the extra label width settings the project uses.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    protected float mSpacePercentTop = 10f;
    protected float mSpacePercentBottom = 10f;
    protected float mMinWidth = 0f;
    protected float mMaxWidth = Float.POSITIVE_INFINITY;
    private float fixedLabelWidth = -1f;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        this.mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() { return mAxisDependency; }
    public YAxisLabelPosition getLabelPosition() { return mPosition; }
    public YAxisLabelPosition getPosition() { return mPosition; }
    public void setPosition(YAxisLabelPosition position) { mPosition = position; }
    public float getSpaceTop() { return mSpacePercentTop; }
    public void setSpaceTop(float percent) { mSpacePercentTop = percent; }
    public float getSpaceBottom() { return mSpacePercentBottom; }
    public void setSpaceBottom(float percent) { mSpacePercentBottom = percent; }
    public float getMinWidth() { return mMinWidth; }
    public void setMinWidth(float minWidth) { mMinWidth = minWidth; }
    public float getMaxWidth() { return mMaxWidth; }
    public void setMaxWidth(float maxWidth) { mMaxWidth = maxWidth; }

    /** Gives the labels a fixed width in pixels, whatever their text. */
    public void setFixedLabelWidth(float width) { fixedLabelWidth = width; }
    public boolean hasFixedLabelWidth() { return fixedLabelWidth >= 0f; }
    /** The fixed label width (negative when none is set). */
    public float isFixedLabelWidth() { return fixedLabelWidth; }
    /** Whether the label width is given (fixed, or bounded by a minimum width) rather than measured. */
    public boolean isCustomLabelWidth() { return hasFixedLabelWidth() || mMinWidth > 0f; }

    /** The longest label text of the current range. */
    public String getLongestLabel() {
        String longest = "";
        for (int i = 0; i < mLabelCount; i++) {
            float value = mAxisMinimum + mAxisRange * i / Math.max(1, mLabelCount - 1);
            String text = getFormattedLabel(value);
            if (text.length() > longest.length()) longest = text;
        }
        return longest;
    }

    /** The width the labels need, as the chart leaves room for them. */
    public float getRequiredWidthSpace(Paint p) {
        if (hasFixedLabelWidth()) return fixedLabelWidth;
        p.setTextSize(mTextSize);
        float width = p.measureText(getLongestLabel()) + getXOffset() * 2f;
        return Math.max(mMinWidth, Math.min(width, mMaxWidth));
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = dataMin;
        float max = dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            max += 1f;
            min -= 1f;
            range = 2f;
        }
        if (!mCustomAxisMin) mAxisMinimum = min - range / 100f * mSpacePercentBottom;
        if (!mCustomAxisMax) mAxisMaximum = max + range / 100f * mSpacePercentTop;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }
}
