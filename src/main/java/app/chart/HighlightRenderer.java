/*
 * Bar renderer whose highlight drawing is put off: drawHighlighted only stores the highlights, and
 * drawExtras draws them. For each stored highlight it draws a full-height vertical line at the
 * entry's x. If the touch y lies within the content, it also draws a horizontal line to a boxed
 * label at the right edge that shows the right-axis value at that height. For a data set labelled
 * "volume" it adds a boxed date below the content. drawExtras casts the chart to CombinedChart, so
 * this renderer works only inside one.
 */
package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlineItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core.UserPrefs;
import app.util.MarketFormatUtils;

public class HighlightRenderer extends BarChartRenderer {

    private Context context;
    public HighlightRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler, Context context) {
        super(chart, animator, viewPortHandler);
        this.context = context;
    }

    /**
     * Stays 0 until setTextSize is called.
     */
    private float textSize;
    /**
     * Set by drawHighlighted, then drawn and cleared by drawExtras; null means there is nothing to
     * draw.
     */
    private Highlight pendingHighlights[];

    public HighlightRenderer setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    // Draws the highlights stored by drawHighlighted, on top of the rest of the chart
    @Override
    public void drawExtras(Canvas c) {

        if(pendingHighlights == null)
            return;

        if (mChart.getBarData() == null) return;

        BarData data = mChart.getBarData();

        for (Highlight h : pendingHighlights){

            // A highlight copied from another chart by HighlightSyncListener carries that chart's
            // data-set index, so the first data set is used here instead.
            IBarDataSet set = h.isSelectedFromOtherChart() ? data.getDataSetByIndex(0) : data.getDataSetByIndex(h.getDataSetIndex());

            if (set == null || !set.isHighlightEnabled())
                continue;

            BarEntry e = set.getEntryForXValue(h.getX(), h.getY());
            
            // Entries outside the renderer's current x bounds are skipped, so nothing is drawn for
            // off-screen bars.
            if (!isInBoundsX(e, set)) {
                continue;
            }

            // Only pix.x is used below; it anchors the vertical line and the date label.
            MPPointD pix = mChart
                    .getTransformer(set.getAxisDependency())
                    .getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());

            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(2f);
            mHighlightPaint.setTextSize(textSize);
            // right is the right edge of the value label. It is the content edge normally, and
            // extends across the right offset when the y axis is drawn outside the content.
            float left = mViewPortHandler.contentLeft(), right = mViewPortHandler.contentRight();
            if (((CombinedChart)mChart).isOutsideYAxis()) {
                right = mViewPortHandler.contentRight() + mViewPortHandler.offsetRight();
            }
            float bottom = mViewPortHandler.contentBottom();
            mHighlightPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
            // The vertical line covers the whole view height, including the area below the
            // content.
            c.drawLine((float) pix.x, 0f, (float) pix.x, (float) this.mChart.getHeight(), mHighlightPaint);
            float y = h.getDrawY();
            // value stays 0 when the right axis is disabled or the conversion returns null, and
            // the label then shows 0.
            double value = 0;
            if(mChart instanceof BarLineChartBase) {
                ComponentBase rightAxis = ((BarLineChartBase)mChart).getAxisRight();
                if (rightAxis != null && rightAxis.isEnabled()) {
                    // The stored draw point is converted back to a right-axis value, so the label
                    // shows the level at the finger's height rather than the bar's own value.
                    MPPointD touchPoint = ((BarLineChartBase)mChart).getValuesByTouchPoint(h.getDrawX(), h.getDrawY(), YAxis.AxisDependency.RIGHT);
                    if (touchPoint != null) {
                        value = touchPoint.y;
                    }
                }
            }
            // A NaN draw y, as set on synced highlights, fails both comparisons, so those get no
            // horizontal line or value label.
            if(y >= 0 && y <= bottom) {
                String valueStr = MarketFormatUtils.formatFullAmount(value);
                int width = Utils.calcTextWidth(mHighlightPaint, valueStr);
                if(((CombinedChart)mChart).isOutsideYAxis()){
                    mHighlightPaint.setTextSize(textSize);
                    mHighlightPaint.setTypeface(((CombinedChart)mChart).getAxisRight().getTypeface());
                    valueStr = MarketFormatUtils.formatCompact(value, 2);
                    width = Utils.calcTextWidth(mHighlightPaint, valueStr);
                    // With a fixed label width, the box's left edge lands on the start of that
                    // label column. Example: contentRight 900, offsetRight 100, fixed width 80 and
                    // text width 50 give right = 986 and left = 986 − 50 − 16 = 920 = 1000 − 80.
                    if(((CombinedChart)mChart).getAxisRight().hasFixedLabelWidth())
                        right = mViewPortHandler.contentRight() + mViewPortHandler.offsetRight() - ((CombinedChart)mChart).getAxisRight().isFixedLabelWidth() + width + 16;
                    else
                        right = mViewPortHandler.contentRight() + mViewPortHandler.offsetRight();
                }
                float height = Utils.calcTextHeight(mHighlightPaint, valueStr);
                // The box is text height + 10 tall and centred on y, but never above 0. If it
                // would pass the content bottom, it is moved up to end 2 px above it. Example:
                // height 20, bottom 500, y 495 gives bottom0 510, which is clamped to 498, with
                // top 468.
                float top = Math.max(0, y - height/2f - 5);
                float bottom0 = top + height + 10;
                if(bottom0 > bottom) {
                    bottom0 = bottom - 2;
                    top = bottom0 - height - 10;
                }
                // The 16 px added to the text width gives 8 px of padding on each side; the text
                // starts at right − width − 8.
                RectF rf = new RectF(right - width - 16, top, right, bottom0);
                mHighlightPaint.setStyle(Paint.Style.FILL);
                mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context,R.attr.backgroundSecondaryColor));
                // The box is filled with the background colour and then stroked with the same
                // rectangle, giving a bordered box.
                c.drawRoundRect(rf, 5, 5, mHighlightPaint);
                mHighlightPaint.setStyle(Paint.Style.STROKE);
                mHighlightPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                c.drawRoundRect(rf, 5, 5, mHighlightPaint);
                mHighlightPaint.setStyle(Paint.Style.FILL);
                mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context,R.attr.textPrimaryColor));
                Paint.FontMetrics fm = mHighlightPaint.getFontMetrics();
                // Subtracting fm.top + fm.bottom centres the glyphs vertically between top and
                // bottom0.
                c.drawText(valueStr, right - width - 8, (top + bottom0 - fm.top - fm.bottom) / 2, mHighlightPaint);
                mHighlightPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                // The horizontal line runs from the left of the view to the label box's left edge.
                c.drawLine(0f, y, right - width - 16, y, mHighlightPaint);
            }

            // The date's timestamp comes from the entry's data, or from the highlight's data when
            // the entry has none, as with highlights copied by HighlightSyncListener.
            if(set.getLabel() != null && set.getLabel().equalsIgnoreCase("volume")) {
                KTKlineItem klineItem = (KTKlineItem) e.getData();
                if(klineItem == null)
                    klineItem = (KTKlineItem) h.getData();

                String selectedLocale = UserPrefs.getInstance().getSelectedLocale();
                Locale locale = new Locale(selectedLocale);
                // The doubled quote in the pattern prints a literal apostrophe after the two-digit
                // year.
                final DateFormat dtf = new SimpleDateFormat("dd MMM yy'' HH:mm", locale);
                String strDate = "";
                try{
                    if(klineItem != null) {
                        strDate = dtf.format(new Date(klineItem.getTimestamp()));
                    }
                } catch (Exception ignore){}
                // If formatting failed or no item was found, strDate stays empty and no date label
                // is drawn.
                if(!TextUtils.isEmpty(strDate)) {
                    mHighlightPaint.setStyle(Paint.Style.STROKE);
                    mHighlightPaint.setStrokeWidth(2f);
                    mHighlightPaint.setTypeface(((CombinedChart)mChart).getAxisRight().getTypeface());
                    mHighlightPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    float width = Utils.calcTextWidth(mHighlightPaint, strDate);
                    float height = Utils.calcTextHeight(mHighlightPaint, strDate);
                    // The label is centred on the entry's x, kept right of the content's left
                    // edge, and moved left if it would pass right. Example: width 60, pix.x 30,
                    // left 10 gives left1 10 and right1 86.
                    float left1 = Math.max(left, (float) pix.x - width/2f - 5);
                    float right1 = left1 + width + 16;
                    if(right1 > right) {
                        right1 = right;
                        left1 = right - width - 16;
                    }
                    float height_10 = height + 10;
                    // The date box starts 1 dp below the content, in the x-axis label area.
                    float top = mViewPortHandler.contentBottom() + Utils.convertDpToPixel(1);
                    RectF rf = new RectF(left1, top, right1, top + height_10);
                    mHighlightPaint.setStyle(Paint.Style.FILL);
                    mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context,R.attr.backgroundSecondaryColor));
                    c.drawRoundRect(rf, 5, 5, mHighlightPaint);
                    mHighlightPaint.setStyle(Paint.Style.STROKE);
                    mHighlightPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    c.drawRoundRect(rf, 5, 5, mHighlightPaint);
                    mHighlightPaint.setStyle(Paint.Style.FILL);
                    mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context,R.attr.textPrimaryColor));
                    Paint.FontMetrics fm = mHighlightPaint.getFontMetrics();
                    c.drawText(strDate, left1 + 8, (height_10 - fm.top - fm.bottom)/2 + top, mHighlightPaint);
                }
            }

        }

        // Cleared so that each drawHighlighted call is drawn once. The early returns above leave
        // the highlights pending.
        pendingHighlights = null;
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        // Only the array reference is kept; all drawing happens in drawExtras.
        pendingHighlights = indices;
    }

}
