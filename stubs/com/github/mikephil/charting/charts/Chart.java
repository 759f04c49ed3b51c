// Stand-in for MPAndroidChart (com.github.mikephil.charting, served only by JitPack, not by the
// Maven registry here): base chart view: keeps its data, selected values, legend and description, and hands
// drawing to its renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T mData;
    protected XAxis mXAxis = new XAxis();
    protected Legend mLegend = new Legend();
    protected Description mDescription = new Description();
    protected ChartAnimator mAnimator = new ChartAnimator();
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected DataRenderer mRenderer;
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    protected OnChartGestureListener mGestureListener;
    protected boolean mTouchEnabled = true;
    protected boolean mHighLightPerTapEnabled = true;
    protected int mMaxVisibleCount = 100;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected boolean mLogEnabled;
    private String mNoDataText = "No chart data available.";
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
        init();
    }

    protected void init() {
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    public abstract void notifyDataSetChanged();

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public void clearValues() {
        if (mData != null) mData.clearValues();
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public void setNoDataText(String text) { mNoDataText = text; }
    public XAxis getXAxis() { return mXAxis; }
    public Legend getLegend() { return mLegend; }
    public Description getDescription() { return mDescription; }
    public void setDescription(Description desc) { mDescription = desc; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public DataRenderer getRenderer() { return mRenderer; }
    public void setRenderer(DataRenderer renderer) { if (renderer != null) mRenderer = renderer; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { mHighLightPerTapEnabled = enabled; }
    public boolean isHighlightPerTapEnabled() { return mHighLightPerTapEnabled; }
    public void setMaxVisibleValueCount(int count) { mMaxVisibleCount = count; }
    public int getMaxVisibleCount() { return mMaxVisibleCount; }
    public void setDragDecelerationFrictionCoef(float coef) { mDragDecelerationFrictionCoef = coef; }
    public void setLogEnabled(boolean enabled) { mLogEnabled = enabled; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }
    public OnChartValueSelectedListener getOnChartValueSelectedListener() { return mSelectionListener; }
    public void setOnChartGestureListener(OnChartGestureListener l) { mGestureListener = l; }
    public OnChartGestureListener getOnChartGestureListener() { return mGestureListener; }
    public float getXChartMin() { return mXAxis.mAxisMinimum; }
    public float getXChartMax() { return mXAxis.mAxisMaximum; }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** Selects the given values (null clears the selection) without telling the listener. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        highlightValue(dataSetIndex < 0 ? null : new Highlight(x, dataSetIndex), callListener);
    }

    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high != null && mData != null) {
            e = mData.getEntryForHighlight(high);
            if (e == null) high = null;
        }
        mIndicesToHighlight = high == null ? null : new Highlight[]{high};
        if (callListener && mSelectionListener != null) {
            if (high == null) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(e, high);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        notifyDataSetChanged();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || isEmpty()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
        }
    }
}
