// Stand-in for MPAndroidChart (com.github.mikephil.charting, served only by JitPack, not by the
// Maven registry here): chart with x and two y axes. It works out the axis ranges from its data, lays the data
// over the content area (zoomed and scrolled by the view port's matrix), draws a plain grid, the
// axis labels and limit lines, and has its renderer draw the data. Dragging scrolls it; a tap
// selects the nearest value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T>
        implements BarLineScatterCandleBubbleDataProvider {
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected boolean mAutoScaleMinMaxEnabled;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled;
    protected boolean mDrawGridBackground;
    protected boolean mHighlightPerDragEnabled = true;
    protected float mMinOffset = 15f;
    private boolean customViewPortOffsets;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float visibleXRangeMinimum = 0f;
    private float minScaleX = 1f;
    private float minScaleY = 1f;
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GestureDetector gestureDetector;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mXAxis.setPosition(XAxis.XAxisPosition.TOP);
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (mGestureListener != null) mGestureListener.onChartGestureStart(e, ChartTouchListener.ChartGesture.NONE);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!mDragEnabled) return false;
                Matrix m = new Matrix(mViewPortHandler.getMatrixTouch());
                m.postTranslate(-dx, -dy);
                mViewPortHandler.refresh(m, BarLineChartBase.this, true);
                if (mGestureListener != null) mGestureListener.onChartTranslate(e2, -dx, -dy);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mGestureListener != null) mGestureListener.onChartSingleTapped(e);
                if (mHighLightPerTapEnabled) highlightValue(getHighlightByTouchPoint(e.getX(), e.getY()), true);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mGestureListener != null) mGestureListener.onChartDoubleTapped(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mGestureListener != null) mGestureListener.onChartLongPressed(e);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return false;
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mGestureListener != null) {
            mGestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.DRAG);
        }
        return handled || super.onTouchEvent(event);
    }

    // ---- data and ranges

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            invalidate();
            return;
        }
        mData.notifyDataChanged();
        calculateRanges();
        invalidate();
    }

    /** Axis ranges from the data; with auto scale the y axes only cover the visible entries. */
    protected void calculateRanges() {
        if (mData == null) return;
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
        prepareOffsetsAndMatrix();
        if (mAutoScaleMinMaxEnabled) {
            float low = getLowestVisibleX(), high = getHighestVisibleX();
            for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
                float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
                for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                    if (set.getAxisDependency() != axis.getAxisDependency() && mData.getDataSetCount() > 1) continue;
                    for (int i = 0; i < set.getEntryCount(); i++) {
                        Entry e = set.getEntryForIndex(i);
                        if (e.getX() < low || e.getX() > high) continue;
                        float eMin = e instanceof com.github.mikephil.charting.data.CandleEntry
                                ? ((com.github.mikephil.charting.data.CandleEntry) e).getLow() : e.getY();
                        float eMax = e instanceof com.github.mikephil.charting.data.CandleEntry
                                ? ((com.github.mikephil.charting.data.CandleEntry) e).getHigh() : e.getY();
                        min = Math.min(min, eMin);
                        max = Math.max(max, eMax);
                    }
                }
                if (min <= max) axis.calculate(min, max);
            }
            prepareOffsetsAndMatrix();
        }
    }

    private void prepareOffsetsAndMatrix() {
        if (!customViewPortOffsets) {
            float left = mMinOffset, right = mMinOffset, top = mMinOffset, bottom = mMinOffset;
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()
                    && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                left += mAxisLeft.getRequiredWidthSpace(axisPaint);
            }
            if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()
                    && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                right += mAxisRight.getRequiredWidthSpace(axisPaint);
            }
            if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
                float labelHeight = mXAxis.getTextSize() * getResources().getDisplayMetrics().density + mXAxis.getYOffset();
                if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom += labelHeight;
                else if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) top += labelHeight;
                else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                    top += labelHeight;
                    bottom += labelHeight;
                }
            }
            mViewPortHandler.restrainViewPort(left, top, right, bottom);
        }
        prepareValuePxMatrix();
        constrainScale();
    }

    private void prepareValuePxMatrix() {
        float xRange = mXAxis.mAxisRange;
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, xRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, xRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
    }

    /** Keeps the zoom within the visible x range limits and the scale minima. */
    private void constrainScale() {
        float xRange = mXAxis.mAxisRange;
        if (xRange <= 0f) return;
        float minX = Math.max(minScaleX, visibleXRangeMaximum == Float.MAX_VALUE ? 1f : xRange / visibleXRangeMaximum);
        float maxX = visibleXRangeMinimum > 0f ? Math.max(minX, xRange / visibleXRangeMinimum) : Float.MAX_VALUE;
        Matrix m = new Matrix(mViewPortHandler.getMatrixTouch());
        float[] v = new float[9];
        m.getValues(v);
        v[Matrix.MSCALE_X] = Math.min(Math.max(v[Matrix.MSCALE_X], minX), maxX);
        v[Matrix.MSCALE_Y] = Math.max(v[Matrix.MSCALE_Y], minScaleY);
        m.setValues(v);
        mViewPortHandler.refresh(m, this, false);
    }

    // ---- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || isEmpty()) return;
        calculateRanges();
        if (mDrawGridBackground) {
            axisPaint.setStyle(Paint.Style.FILL);
            axisPaint.setColor(0xfff0f0f0);
            canvas.drawRect(mViewPortHandler.getContentRect(), axisPaint);
        }
        drawYAxis(canvas, mAxisLeft, mLeftAxisTransformer, true);
        drawYAxis(canvas, mAxisRight, mRightAxisTransformer, false);
        drawXAxis(canvas);
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        if (mRenderer != null) mRenderer.drawData(canvas);
        drawLimitLines(canvas);
        if (mRenderer != null) {
            if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
            canvas.restoreToCount(save);
            mRenderer.drawExtras(canvas);
            mRenderer.drawValues(canvas);
        } else {
            canvas.restoreToCount(save);
        }
    }

    private void drawYAxis(Canvas c, YAxis axis, Transformer trans, boolean left) {
        if (!axis.isEnabled()) return;
        float density = getResources().getDisplayMetrics().density;
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            float value = axis.mAxisMinimum + axis.mAxisRange * i / Math.max(1, count - 1);
            float y = (float) trans.getPixelForValues(0f, value).y;
            if (axis.isDrawGridLinesEnabled()) {
                axisPaint.setStyle(Paint.Style.STROKE);
                axisPaint.setColor(axis.getGridColor());
                axisPaint.setStrokeWidth(axis.getGridLineWidth());
                axisPaint.setPathEffect(axis.getGridDashPathEffect());
                c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, axisPaint);
                axisPaint.setPathEffect(null);
            }
            if (axis.isDrawLabelsEnabled()) {
                axisPaint.setStyle(Paint.Style.FILL);
                axisPaint.setColor(axis.getTextColor());
                axisPaint.setTypeface(axis.getTypeface());
                axisPaint.setTextSize(axis.getTextSize() * density);
                boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
                axisPaint.setTextAlign(left == inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float x = left ? mViewPortHandler.contentLeft() + (inside ? axis.getXOffset() : -axis.getXOffset())
                        : mViewPortHandler.contentRight() + (inside ? -axis.getXOffset() : axis.getXOffset());
                if (!inside && !left) axisPaint.setTextAlign(Paint.Align.LEFT);
                if (!inside && left) axisPaint.setTextAlign(Paint.Align.RIGHT);
                c.drawText(axis.getFormattedLabel(value), x, y + axis.getSplitYOffset(), axisPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            axisPaint.setStyle(Paint.Style.STROKE);
            axisPaint.setColor(axis.getAxisLineColor());
            float x = left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), axisPaint);
        }
    }

    private void drawXAxis(Canvas c) {
        if (!mXAxis.isEnabled()) return;
        float density = getResources().getDisplayMetrics().density;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                || mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE;
        float lineY = bottom ? mViewPortHandler.contentBottom() : mViewPortHandler.contentTop();
        int count = mXAxis.getLabelCount();
        float low = getLowestVisibleX(), high = getHighestVisibleX();
        for (int i = 0; i < count; i++) {
            float value = low + (high - low) * i / Math.max(1, count - 1);
            if (mXAxis.isGranularityEnabled() && mXAxis.getGranularity() > 0f) {
                value = Math.round(value / mXAxis.getGranularity()) * mXAxis.getGranularity();
            }
            float x = (float) mLeftAxisTransformer.getPixelForValues(value, 0f).x;
            if (mXAxis.isDrawGridLinesEnabled()) {
                axisPaint.setStyle(Paint.Style.STROKE);
                axisPaint.setColor(mXAxis.getGridColor());
                axisPaint.setPathEffect(mXAxis.getGridDashPathEffect());
                c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), axisPaint);
                axisPaint.setPathEffect(null);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                axisPaint.setStyle(Paint.Style.FILL);
                axisPaint.setColor(mXAxis.getTextColor());
                axisPaint.setTypeface(mXAxis.getTypeface());
                axisPaint.setTextSize(mXAxis.getTextSize() * density);
                axisPaint.setTextAlign(Paint.Align.CENTER);
                float y = bottom ? lineY + axisPaint.getTextSize() + mXAxis.getYOffset() : lineY - mXAxis.getYOffset();
                c.drawText(mXAxis.getFormattedLabel(value), x, y, axisPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            axisPaint.setStyle(Paint.Style.STROKE);
            axisPaint.setColor(mXAxis.getAxisLineColor());
            c.drawLine(mViewPortHandler.contentLeft(), lineY, mViewPortHandler.contentRight(), lineY, axisPaint);
        }
    }

    private void drawLimitLines(Canvas c) {
        drawLimitLines(c, mAxisLeft.getLimitLines(), mLeftAxisTransformer, false);
        drawLimitLines(c, mAxisRight.getLimitLines(), mRightAxisTransformer, false);
        drawLimitLines(c, mXAxis.getLimitLines(), mLeftAxisTransformer, true);
    }

    private void drawLimitLines(Canvas c, List<LimitLine> lines, Transformer trans, boolean vertical) {
        for (LimitLine l : lines) {
            if (!l.isEnabled()) continue;
            axisPaint.setStyle(Paint.Style.STROKE);
            axisPaint.setColor(l.getLineColor());
            axisPaint.setStrokeWidth(l.getLineWidth());
            axisPaint.setPathEffect(l.getDashPathEffect());
            if (vertical) {
                float x = (float) trans.getPixelForValues(l.getLimit(), 0f).x;
                c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), axisPaint);
            } else {
                float y = (float) trans.getPixelForValues(0f, l.getLimit()).y;
                c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, axisPaint);
                if (l.getLabel() != null && !l.getLabel().isEmpty()) {
                    axisPaint.setPathEffect(null);
                    axisPaint.setStyle(Paint.Style.FILL);
                    axisPaint.setColor(l.getTextColor());
                    axisPaint.setTypeface(l.getTypeface());
                    axisPaint.setTextSize(l.getTextSize() * getResources().getDisplayMetrics().density);
                    axisPaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(l.getLabel(), mViewPortHandler.contentRight() - l.getXOffset(), y - l.getYOffset(), axisPaint);
                }
            }
            axisPaint.setPathEffect(null);
        }
    }

    // ---- axes, values and pixels

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public MPPointD getValuesByTouchPoint(float x, float y, YAxis.AxisDependency axis) {
        return getTransformer(axis).getValuesByTouchPoint(x, y);
    }

    @Override
    public float getLowestVisibleX() {
        float x = (float) mLeftAxisTransformer.getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom()).x;
        return Math.max(mXAxis.mAxisMinimum, x);
    }

    @Override
    public float getHighestVisibleX() {
        float x = (float) mLeftAxisTransformer.getValuesByTouchPoint(mViewPortHandler.contentRight(), mViewPortHandler.contentBottom()).x;
        return Math.min(mXAxis.mAxisMaximum, x);
    }

    /** The value nearest (in x) to the touched point, as a selection. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        float xValue = (float) mLeftAxisTransformer.getValuesByTouchPoint(x, y).x;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            if (!set.isHighlightEnabled()) continue;
            Entry e = set.getEntryForXValue(xValue, Float.NaN);
            if (e == null) continue;
            float d = Math.abs(e.getX() - xValue);
            if (d < bestDistance) {
                bestDistance = d;
                best = new Highlight(e.getX(), e.getY(), i);
                best.setAxis(set.getAxisDependency());
            }
        }
        if (best != null) best.setDraw(x, y);
        return best;
    }

    // ---- view port

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        customViewPortOffsets = true;
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        prepareValuePxMatrix();
        invalidate();
    }

    public void setMinOffset(float minOffset) { mMinOffset = minOffset; }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        constrainScale();
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        visibleXRangeMinimum = minXRange;
        constrainScale();
    }

    public void setScaleMinima(float scaleX, float scaleY) {
        minScaleX = Math.max(1f, scaleX);
        minScaleY = Math.max(1f, scaleY);
        constrainScale();
        invalidate();
    }

    /** Zooms by the given factors around the given pixel. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        Matrix m = new Matrix(mViewPortHandler.getMatrixTouch());
        m.postScale(scaleX, scaleY, x - mViewPortHandler.contentLeft(), y - mViewPortHandler.contentTop());
        mViewPortHandler.refresh(m, this, false);
        calculateRanges();
        invalidate();
    }

    /** Scrolls so that the given x value is in the middle of the content area. */
    public void centerViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        float px = (float) getTransformer(axis).getPixelForValues(xValue, yValue).x;
        float middle = mViewPortHandler.contentLeft() + mViewPortHandler.contentWidth() / 2f;
        Matrix m = new Matrix(mViewPortHandler.getMatrixTouch());
        m.postTranslate(middle - px, 0f);
        mViewPortHandler.refresh(m, this, true);
    }

    @Override
    public float getScaleX() {
        return mViewPortHandler == null ? 1f : mViewPortHandler.getScaleX();
    }

    @Override
    public float getScaleY() {
        return mViewPortHandler == null ? 1f : mViewPortHandler.getScaleY();
    }

    public void resetTracking() {
        // no fling is running in this stand-in
    }

    public void disableScroll() {
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
    }

    public void enableScroll() {
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
    }

    // ---- settings

    public void setAutoScaleMinMaxEnabled(boolean enabled) { mAutoScaleMinMaxEnabled = enabled; }
    public boolean isAutoScaleMinMaxEnabled() { return mAutoScaleMinMaxEnabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public boolean isDragEnabled() { return mDragEnabled; }
    public void setScaleEnabled(boolean enabled) { mScaleXEnabled = enabled; mScaleYEnabled = enabled; }
    public void setScaleXEnabled(boolean enabled) { mScaleXEnabled = enabled; }
    public void setScaleYEnabled(boolean enabled) { mScaleYEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { mHighlightPerDragEnabled = enabled; }

}
