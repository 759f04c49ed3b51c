// Stand-in for MPAndroidChart (com.github.mikephil.charting, served only by JitPack, not by the
// Maven registry here): the entries of a candle series, with the candle colours and style.
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> implements ICandleDataSet {
    private float mShadowWidth = 3f;
    private boolean mShadowColorSameAsCandle;
    private float mBarSpace = 0.1f;
    private int mIncreasingColor = android.graphics.Color.GREEN;
    private int mDecreasingColor = android.graphics.Color.RED;
    private int mNeutralColor = android.graphics.Color.GRAY;
    private Paint.Style mIncreasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style mDecreasingPaintStyle = Paint.Style.FILL;

    public CandleDataSet(List<CandleEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override protected float yMinOf(CandleEntry e) { return e.getLow(); }
    @Override protected float yMaxOf(CandleEntry e) { return e.getHigh(); }

    @Override public float getShadowWidth() { return mShadowWidth; }
    public void setShadowWidth(float width) { mShadowWidth = width; }
    @Override public boolean getShadowColorSameAsCandle() { return mShadowColorSameAsCandle; }
    public void setShadowColorSameAsCandle(boolean value) { mShadowColorSameAsCandle = value; }
    @Override public float getBarSpace() { return mBarSpace; }
    public void setBarSpace(float space) { mBarSpace = Math.max(0f, Math.min(0.45f, space)); }
    @Override public int getIncreasingColor() { return mIncreasingColor; }
    public void setIncreasingColor(int color) { mIncreasingColor = color; }
    @Override public int getDecreasingColor() { return mDecreasingColor; }
    public void setDecreasingColor(int color) { mDecreasingColor = color; }
    @Override public int getNeutralColor() { return mNeutralColor; }
    public void setNeutralColor(int color) { mNeutralColor = color; }
    @Override public Paint.Style getIncreasingPaintStyle() { return mIncreasingPaintStyle; }
    public void setIncreasingPaintStyle(Paint.Style style) { mIncreasingPaintStyle = style; }
    @Override public Paint.Style getDecreasingPaintStyle() { return mDecreasingPaintStyle; }
    public void setDecreasingPaintStyle(Paint.Style style) { mDecreasingPaintStyle = style; }
}
