package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Line renderer that colours by sign: the part of each line above the zero line is drawn in the
 * positive colour and filled down to zero with the positive drawable, the part below zero in the
 * negative colour, filled up to zero with the negative drawable. Used for PnL / performance charts.
 */
public class LineChartPosNegRenderer extends LineChartRenderer {

    private final int positiveColor;
    private final int negativeColor;
    private final Drawable positiveFill;
    private final Drawable negativeFill;

    private final Path linePath = new Path();
    private final Path fillPath = new Path();

    public LineChartPosNegRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler,
                                   int positiveColor, int negativeColor,
                                   Drawable positiveFill, Drawable negativeFill) {
        super(chart, animator, viewPortHandler);
        this.positiveColor = positiveColor;
        this.negativeColor = negativeColor;
        this.positiveFill = positiveFill;
        this.negativeFill = negativeFill;
    }

    @Override
    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);
        if (mXBounds.max < mXBounds.min) return;

        float phaseY = mAnimator.getPhaseY();
        boolean stepped = dataSet.getMode() == LineDataSet.Mode.STEPPED;

        // The line and the area between the line and zero, in value coordinates.
        linePath.reset();
        fillPath.reset();
        Entry prev = null;
        Entry first = null;
        for (int i = mXBounds.min; i <= mXBounds.max; i++) {
            Entry e = dataSet.getEntryForIndex(i);
            if (e == null) continue;
            float y = e.getY() * phaseY;
            if (prev == null) {
                first = e;
                linePath.moveTo(e.getX(), y);
                fillPath.moveTo(e.getX(), 0f);
                fillPath.lineTo(e.getX(), y);
            } else {
                if (stepped) {
                    linePath.lineTo(e.getX(), prev.getY() * phaseY);
                    fillPath.lineTo(e.getX(), prev.getY() * phaseY);
                }
                linePath.lineTo(e.getX(), y);
                fillPath.lineTo(e.getX(), y);
            }
            prev = e;
        }
        if (first == null) return;
        fillPath.lineTo(prev.getX(), 0f);
        fillPath.close();

        trans.pathValueToPixel(linePath);
        trans.pathValueToPixel(fillPath);

        // Pixel row of the zero line, kept inside the content area.
        MPPointD zero = trans.getPixelForValues(first.getX(), 0f);
        float zeroY = (float) zero.y;
        MPPointD.recycleInstance(zero);
        float left = mViewPortHandler.contentLeft();
        float right = mViewPortHandler.contentRight();
        float top = mViewPortHandler.contentTop();
        float bottom = mViewPortHandler.contentBottom();
        zeroY = Math.max(top, Math.min(bottom, zeroY));

        if (dataSet.isDrawFilledEnabled()) {
            drawSignedFill(c, left, top, right, zeroY, positiveFill, positiveColor, dataSet.getFillAlpha());
            drawSignedFill(c, left, zeroY, right, bottom, negativeFill, negativeColor, dataSet.getFillAlpha());
        }

        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        mRenderPaint.setPathEffect(dataSet.getDashPathEffect());
        drawClippedLine(c, left, top, right, zeroY, positiveColor);
        drawClippedLine(c, left, zeroY, right, bottom, negativeColor);
        mRenderPaint.setPathEffect(null);
    }

    /** Fills the part of the area path inside the given band with the drawable, or the colour. */
    private void drawSignedFill(Canvas c, float left, float top, float right, float bottom,
                                Drawable drawable, int color, int alpha) {
        if (bottom <= top) return;
        int save = c.save();
        c.clipRect(left, top, right, bottom);
        if (drawable != null) {
            c.clipPath(fillPath);
            drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
            drawable.draw(c);
        } else {
            Paint.Style previous = mRenderPaint.getStyle();
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor((alpha << 24) | (color & 0xffffff));
            c.drawPath(fillPath, mRenderPaint);
            mRenderPaint.setStyle(previous);
        }
        c.restoreToCount(save);
    }

    /** Draws the part of the line inside the given band in one colour. */
    private void drawClippedLine(Canvas c, float left, float top, float right, float bottom, int color) {
        if (bottom <= top) return;
        int save = c.save();
        // The band is widened by the stroke so a line lying on the edge is not cut in half.
        float pad = mRenderPaint.getStrokeWidth();
        c.clipRect(left - pad, top, right + pad, bottom);
        mRenderPaint.setColor(color);
        c.drawPath(linePath, mRenderPaint);
        c.restoreToCount(save);
    }
}
