// Stand-in for MPAndroidChart (com.github.mikephil.charting, served only by JitPack, not by the
// Maven registry here): a labelled list of entries with its colours and style; keeps the x/y range of its
// entries.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    protected List<Integer> mColors = new ArrayList<>();
    private String mLabel;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    private boolean mHighlightEnabled = true;
    private int mHighLightColor = Color.rgb(255, 187, 115);
    private boolean mDrawValues = true;
    private boolean mDrawIcons = true;
    private boolean mVisible = true;
    private float mValueTextSize = 17f;
    private int mValueTextColor = Color.BLACK;
    private Typeface mValueTypeface;
    private float mFormSize = 8f;
    private float mFormLineWidth = 3f;
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;

    public DataSet(List<T> values, String label) {
        mColors.add(Color.rgb(140, 234, 255));
        mLabel = label;
        mValues = values == null ? new ArrayList<>() : values;
        calcMinMax();
    }

    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T e : mValues) calcMinMax(e);
    }

    protected void calcMinMax(T e) {
        if (e == null) return;
        mXMin = Math.min(mXMin, e.getX());
        mXMax = Math.max(mXMax, e.getX());
        mYMin = Math.min(mYMin, yMinOf(e));
        mYMax = Math.max(mYMax, yMaxOf(e));
    }

    /** The lowest y an entry reaches (candles reach down to their low). */
    protected float yMinOf(T e) { return e.getY(); }
    protected float yMaxOf(T e) { return e.getY(); }

    @Override public void notifyDataSetChanged() { calcMinMax(); }
    @Override public int getEntryCount() { return mValues.size(); }
    public List<T> getEntries() { return mValues; }
    public void setEntries(List<T> entries) { mValues = entries == null ? new ArrayList<>() : entries; notifyDataSetChanged(); }
    public List<T> getValues() { return mValues; }
    public void setValues(List<T> values) { setEntries(values); }
    @Override public T getEntryForIndex(int index) { return mValues.get(index); }
    @Override public float getYMin() { return mYMin; }
    @Override public float getYMax() { return mYMax; }
    @Override public float getXMin() { return mXMin; }
    @Override public float getXMax() { return mXMax; }

    public boolean addEntry(T e) {
        if (e == null) return false;
        mValues.add(e);
        calcMinMax(e);
        return true;
    }

    public boolean removeEntry(T e) {
        boolean removed = mValues.remove(e);
        if (removed) calcMinMax();
        return removed;
    }

    public boolean removeEntry(int index) {
        if (index < 0 || index >= mValues.size()) return false;
        mValues.remove(index);
        calcMinMax();
        return true;
    }

    public void clear() {
        mValues.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getEntryIndex(T e) {
        return mValues.indexOf(e);
    }

    /** The index of the entry whose x is closest to xValue (of those, the one whose y is closest to closestToY); -1 if none. */
    public int getEntryIndex(float xValue, float closestToY) {
        int best = -1;
        for (int i = 0; i < mValues.size(); i++) {
            T e = mValues.get(i);
            if (best < 0) {
                best = i;
                continue;
            }
            T b = mValues.get(best);
            float dx = Math.abs(e.getX() - xValue), bdx = Math.abs(b.getX() - xValue);
            if (dx < bdx || (dx == bdx && !Float.isNaN(closestToY)
                    && Math.abs(e.getY() - closestToY) < Math.abs(b.getY() - closestToY))) {
                best = i;
            }
        }
        return best;
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        int index = getEntryIndex(xValue, closestToY);
        return index < 0 ? null : mValues.get(index);
    }

    @Override public String getLabel() { return mLabel; }
    public void setLabel(String label) { mLabel = label; }
    @Override public YAxis.AxisDependency getAxisDependency() { return mAxisDependency; }
    public void setAxisDependency(YAxis.AxisDependency dependency) { mAxisDependency = dependency; }
    @Override public List<Integer> getColors() { return mColors; }
    @Override public int getColor() { return mColors.get(0); }
    @Override public int getColor(int index) { return mColors.get(index % mColors.size()); }

    public void setColors(List<Integer> colors) { mColors = colors; }

    public void setColors(int... colors) {
        mColors = new ArrayList<>();
        for (int c : colors) mColors.add(c);
    }

    public void setColor(int color) {
        mColors = new ArrayList<>(Collections.singletonList(color));
    }

    @Override public boolean isHighlightEnabled() { return mHighlightEnabled; }
    public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }
    @Override public int getHighLightColor() { return mHighLightColor; }
    public void setHighLightColor(int color) { mHighLightColor = color; }
    @Override public boolean isDrawValuesEnabled() { return mDrawValues; }
    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    public boolean isDrawIconsEnabled() { return mDrawIcons; }
    public void setDrawIcons(boolean enabled) { mDrawIcons = enabled; }
    @Override public boolean isVisible() { return mVisible; }
    public void setVisible(boolean visible) { mVisible = visible; }
    public float getValueTextSize() { return mValueTextSize; }
    public void setValueTextSize(float size) { mValueTextSize = size; }
    public int getValueTextColor() { return mValueTextColor; }
    public void setValueTextColor(int color) { mValueTextColor = color; }
    public Typeface getValueTypeface() { return mValueTypeface; }
    public void setValueTypeface(Typeface tf) { mValueTypeface = tf; }
    public float getFormSize() { return mFormSize; }
    public void setFormSize(float size) { mFormSize = size; }
    public float getFormLineWidth() { return mFormLineWidth; }
    public void setFormLineWidth(float width) { mFormLineWidth = width; }
}
