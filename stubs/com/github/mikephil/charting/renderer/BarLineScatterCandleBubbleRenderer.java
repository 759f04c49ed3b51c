// Stand-in for MPAndroidChart (com.github.mikephil.charting, served only by JitPack, not by the
// Maven registry here): base of the renderers of x/y data: which entries lie in the visible x range.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointD;

public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {
    protected XBounds mXBounds = new XBounds();

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /** Whether the entry is one of the set's entries inside the visible x range. */
    protected boolean isInBoundsX(Entry e, IDataSet set) {
        if (e == null) return false;
        @SuppressWarnings("unchecked")
        int index = ((IDataSet<Entry>) set).getEntryIndex(e);
        return index >= 0 && index < set.getEntryCount() * mAnimator.getPhaseX();
    }

    /** Draws a vertical line at each highlighted x of the chart's data. */
    protected void drawHighlightLines(Canvas c, BarLineScatterCandleBubbleDataProvider chart, Highlight[] indices) {
        if (indices == null) return;
        for (Highlight h : indices) {
            MPPointD p = chart.getTransformer(h.getAxis() == null
                    ? com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT : h.getAxis())
                    .getPixelForValues(h.getX(), 0f);
            h.setDraw((float) p.x, h.getDrawY());
            c.drawLine((float) p.x, mViewPortHandler.contentTop(), (float) p.x, mViewPortHandler.contentBottom(), mHighlightPaint);
        }
    }

    /** The index range [min, max] of a data set's entries that lie in the visible x range. */
    public class XBounds {
        public int min;
        public int max;
        public int range;

        public void set(BarLineScatterCandleBubbleDataProvider chart, IDataSet dataSet) {
            float low = chart.getLowestVisibleX();
            float high = chart.getHighestVisibleX();
            int count = dataSet.getEntryCount();
            min = 0;
            max = count - 1;
            while (min < count - 1 && dataSet.getEntryForIndex(min + 1).getX() <= low) min++;
            while (max > min && dataSet.getEntryForIndex(max - 1).getX() >= high) max--;
            if (count == 0) {
                min = 0;
                max = -1;
            }
            range = Math.max(0, max - min);
        }
    }
}
