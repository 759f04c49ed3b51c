/*
 * Draws the highlight overlay for a scatter chart: a vertical marker through each highlighted
 * entry, and a boxed right-axis value at the right content edge joined to the left edge by a
 * horizontal marker. drawHighlighted only stores the highlights, and drawExtras draws them and
 * then clears them. The base class extras are not drawn here.
 */
package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.ScatterChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zalvelio.forbittrex.R;

import app.util.MarketFormatUtils;

public class ScatterHighlightRenderer extends ScatterChartRenderer {

    private Context context;
    private Highlight[] highlights;
    private float textSize;

    public ScatterHighlightRenderer(ScatterDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler, Context context) {
        super(chart, animator, viewPortHandler);
        this.context = context;
    }

    public ScatterHighlightRenderer setTextSize(float textSize) {

        this.textSize = textSize;

        return this;
    }

    @Override
    public void drawExtras(Canvas c) {

        // Returns without clearing when there is no scatter data, so stored highlights wait for a
        // pass that has data.
        if( this.highlights == null )
            return;

        if( mChart.getScatterData() == null )
            return;

        ScatterData scatterData = mChart.getScatterData();

        for (Highlight highlight : this.highlights) {

            // Uses the highlight's own set index; unlike the line renderer, it has no case for
            // linked charts.
            IScatterDataSet set = scatterData.getDataSetByIndex(highlight.getDataSetIndex());

            if (set == null || !set.isHighlightEnabled())
                continue;

            Entry entry = set.getEntryForXValue(highlight.getX(), highlight.getY());

            // Entries outside the x range currently drawn get no marker.
            if (!isInBoundsX(entry, set))
                continue;

            // Pixel position of the entry, with y scaled by the animation phase.
            MPPointD pix = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(entry.getX(), entry.getY() * mAnimator.getPhaseY());

            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(2f);
            mHighlightPaint.setTextSize(textSize);

            float contentLeft = mViewPortHandler.contentLeft();
            float contentRight = mViewPortHandler.contentRight();
            float contentBottom = mViewPortHandler.contentBottom();

            // The primary colour replaces the set's highlight colour, and the vertical marker
            // spans the full view height.
            mHighlightPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
            c.drawLine((float)pix.x, 0F, (float)pix.x, mChart.getHeight(), mHighlightPaint);

            // draw labels for y-ticks
            String yLabel;

            float y = highlight.getDrawY();

            double val = 0;

            // The value comes from the right axis at the touch point and stays 0 when the chart is
            // not a BarLineChartBase or that axis is missing or disabled.
            if (mChart instanceof BarLineChartBase) {
                YAxis axis = ((BarLineChartBase) mChart).getAxisRight();

                if (axis != null) {
                    if (axis.isEnabled()) {
                        MPPointD position = ((BarLineChartBase) mChart).getValuesByTouchPoint(highlight.getDrawX(), highlight.getDrawY(), YAxis.AxisDependency.RIGHT);
                        if (position != null)
                            val = position.y;
                    }
                }
            }


            // The box geometry matches the line renderer: height 20 at y 100 gives 85..115, moved
            // to 78..108 when the content bottom is 110.
            if (y >= 0f && y <= contentBottom) {
                yLabel = MarketFormatUtils.formatFullAmount(val);

                int textPadding = 10;
                int basePadding = 5;

                int textWidth = Utils.calcTextWidth(mHighlightPaint, yLabel);
                float textHeight = Utils.calcTextHeight(mHighlightPaint, yLabel);
                float topLabelHigh = y - textHeight / 2f;

                topLabelHigh = Math.max(0, topLabelHigh - basePadding);

                float bottomLabelHigh = topLabelHigh + textHeight + textPadding;

                if (bottomLabelHigh > contentBottom) {
                    bottomLabelHigh = contentBottom - 2;
                    topLabelHigh = bottomLabelHigh - textHeight - textPadding;
                }

                float rightOffset = contentRight;

                // The box is text width plus 16 px wide and always ends at the right content edge;
                // the text starts 8 px in.
                float lineEndX = rightOffset - textWidth - 16;

                RectF rim = new RectF(lineEndX, topLabelHigh, rightOffset, bottomLabelHigh);
                mHighlightPaint.setStyle(Paint.Style.FILL);
                mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(this.context, R.attr.backgroundSecondaryColor));
                c.drawRoundRect(rim, 5f, 5f, mHighlightPaint);
                mHighlightPaint.setStyle(Paint.Style.STROKE);
                mHighlightPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                c.drawRoundRect(rim, 5f, 5f, mHighlightPaint);

                mHighlightPaint.setStyle(Paint.Style.FILL);
                mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(this.context, R.attr.textPrimaryColor));
                Paint.FontMetrics fm = mHighlightPaint.getFontMetrics();
                // Halving top plus bottom minus the font's top and bottom metrics centres the
                // glyphs vertically.
                c.drawText(yLabel, lineEndX + 8, (topLabelHigh + bottomLabelHigh - fm.top - fm.bottom) / 2f, mHighlightPaint);

                mHighlightPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                // Drawn after the box and ending at its left edge, so the horizontal marker never
                // crosses the label.
                c.drawLine(0, y, lineEndX, y, mHighlightPaint);
            }
        }

        // Cleared so that a pass without a new drawHighlighted call draws nothing.
        this.highlights = null;
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        // Only stores the highlights; drawExtras does the drawing later in the pass.
        this.highlights = indices;
    }
}
