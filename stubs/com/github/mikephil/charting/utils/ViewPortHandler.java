// Stand-in for MPAndroidChart (com.github.mikephil.charting, served only by JitPack, not by the
// Maven registry here): the chart's drawing area (content rectangle inside the view's offsets) and its zoom/scroll
// matrix.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {
    protected final Matrix mMatrixTouch = new Matrix();
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth;
    protected float mChartHeight;
    private final float[] values = new float[9];

    public void setChartDimens(float width, float height) {
        float left = offsetLeft(), top = offsetTop(), right = offsetRight(), bottom = offsetBottom();
        mChartWidth = width;
        mChartHeight = height;
        restrainViewPort(left, top, right, bottom);
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public float offsetLeft() { return mContentRect.left; }
    public float offsetRight() { return mChartWidth - mContentRect.right; }
    public float offsetTop() { return mContentRect.top; }
    public float offsetBottom() { return mChartHeight - mContentRect.bottom; }
    public float contentLeft() { return mContentRect.left; }
    public float contentRight() { return mContentRect.right; }
    public float contentTop() { return mContentRect.top; }
    public float contentBottom() { return mContentRect.bottom; }
    public float contentWidth() { return mContentRect.width(); }
    public float contentHeight() { return mContentRect.height(); }
    public RectF getContentRect() { return mContentRect; }
    public float getChartWidth() { return mChartWidth; }
    public float getChartHeight() { return mChartHeight; }

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    /** Takes over the given zoom/scroll matrix (scales below 1 are raised to 1) and redraws the chart. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        mMatrixTouch.getValues(values);
        values[Matrix.MSCALE_X] = Math.max(1f, values[Matrix.MSCALE_X]);
        values[Matrix.MSCALE_Y] = Math.max(1f, values[Matrix.MSCALE_Y]);
        float maxTransX = -contentWidth() * (values[Matrix.MSCALE_X] - 1f);
        float maxTransY = contentHeight() * (values[Matrix.MSCALE_Y] - 1f);
        values[Matrix.MTRANS_X] = Math.min(Math.max(values[Matrix.MTRANS_X], maxTransX), 0f);
        values[Matrix.MTRANS_Y] = Math.max(Math.min(values[Matrix.MTRANS_Y], maxTransY), 0f);
        mMatrixTouch.setValues(values);
        newMatrix.set(mMatrixTouch);
        if (invalidate && chart != null) chart.invalidate();
        return newMatrix;
    }

    public float getScaleX() {
        mMatrixTouch.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getScaleY() {
        mMatrixTouch.getValues(values);
        return values[Matrix.MSCALE_Y];
    }

    public float getTransX() {
        mMatrixTouch.getValues(values);
        return values[Matrix.MTRANS_X];
    }

    public float getTransY() {
        mMatrixTouch.getValues(values);
        return values[Matrix.MTRANS_Y];
    }
}
