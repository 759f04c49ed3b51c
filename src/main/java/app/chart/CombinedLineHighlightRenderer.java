/*
 * Draws custom highlight overlays for the line layer of a combined chart: a vertical marker
 * through the highlighted entry, a horizontal marker with a boxed value read from the right axis,
 * and a boxed date label under the content area. drawHighlighted only stores the highlights.
 * drawExtras draws them after the base extras and then clears the array, so each stored set is
 * drawn in one pass. The shared highlight paint is restyled before every shape, and the value box
 * goes to the left or right edge depending on where the first highlight falls.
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
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlineItem;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core.UserPrefs;
import app.util.MarketFormatUtils;

/**
 * Needs the chart to be a CombinedChart, because drawExtras casts mChart to it for the
 * outside-Y-axis check and the right-axis typeface.
 */
public class CombinedLineHighlightRenderer extends LineChartRenderer {

    private Context context;
    /**
     * Highlights saved by drawHighlighted for the next drawExtras call; null means nothing to
     * draw, and drawExtras sets it back to null after drawing.
     */
    private Highlight[] highlights;
    /**
     * Applied to the highlight paint for every label; it stays 0 until setTextSize is called.
     */
    private float textSize;

    private DecimalFormat valueFormat = new DecimalFormat("0.0000");


    public CombinedLineHighlightRenderer(LineDataProvider chart, ChartAnimator animator,
                                 ViewPortHandler viewPortHandler, Context context) {
        super(chart, animator, viewPortHandler);
        this.context = context;
    }

    /**
     * Returns this so the call can be chained when the renderer is built.
     */
    public CombinedLineHighlightRenderer setTextSize(float textSize) {
        this.textSize = textSize;

        return this;
    }


    @Override
    public void drawExtras(Canvas c) {
        super.drawExtras(c);

        boolean onLeftSide = false;

        // The side is decided once from the first highlight and applies to all of them; with the Y
        // axis drawn outside the content, onLeftSide stays false and the label stays on the right.
        if (this.highlights != null && this.highlights.length > 0 && !((CombinedChart)mChart).isOutsideYAxis()) {
            Highlight initialHightlight = this.highlights[0];
            // Holds the sum of the highest and lowest visible X, so halving it gives the midpoint:
            // with 10..30 visible the midpoint is 20, and a highlight at 12 puts the label on the
            // left.
            float lowestVisibleX = mChart.getHighestVisibleX() + mChart.getLowestVisibleX();
            float middleX = lowestVisibleX / 2;

            onLeftSide = initialHightlight.getX() < middleX;
    }

        if (this.highlights != null) {
            LineData lineData = mChart.getLineData();

            for (Highlight highlight : this.highlights) {
                if (lineData.getDataSets().isEmpty())
                    continue;

                ILineDataSet set;

                // A highlight coming from a linked chart carries that chart's set index, so the
                // first line set is used instead.
                if (highlight.isSelectedFromOtherChart())
                    set = lineData.getDataSetByIndex(0);
                else                    set = lineData.getDataSetByIndex(highlight.getDataSetIndex());

                if (set == null || !set.isHighlightEnabled())
                    continue;

                // Entries that fall outside the x range currently drawn get no marker.
                Entry entry = set.getEntryForXValue(highlight.getX(), highlight.getY());

                if (!isInBoundsX(entry, set))
                    continue;

                // Converts the entry to pixels on its own axis and scales y by the animation
                // phase, so the marker matches the animated line.
                MPPointD pix = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(entry.getX(), entry.getY() * mAnimator.getPhaseY());

                mHighlightPaint.setColor(set.getHighLightColor());
                mHighlightPaint.setStrokeWidth(2f);
                mHighlightPaint.setTextSize(textSize);

                float contentLeft = mViewPortHandler.contentLeft();
                float contentRight = mViewPortHandler.contentRight();
                float contentBottom = mViewPortHandler.contentBottom();

                // Replaces the set's highlight colour set just above; the vertical marker spans
                // the whole view height, not only the content area.
                mHighlightPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                mChart.getHeight();
                c.drawLine((float)pix.x, 0F, (float)pix.x, mChart.getHeight(), mHighlightPaint);

                // draw labels for y-ticks
                String yLabel;

                // The horizontal marker uses the touch position rather than the entry's y.
                float y = highlight.getDrawY();

                double val = 0;

                // The value is read from the right axis at the touch point; it stays 0 when the
                // chart is not a BarLineChartBase or the right axis is missing or disabled.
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


                // The value label and horizontal marker are drawn only while the touch y lies
                // between the view top and the content bottom.
                if (y >= 0f && y <= contentBottom) {
                    yLabel = MarketFormatUtils.formatFullAmount(val);

                    int textPadding = 10;
                    int basePadding = 5;

                    int textWidth = Utils.calcTextWidth(mHighlightPaint, yLabel);
                    float textHeight = Utils.calcTextHeight(mHighlightPaint, yLabel);

                    // Centres a box of text height plus 10 on y, raised 5 px and clamped at 0,
                    // then shifted up to end 2 px above the content bottom: height 20 at y 100
                    // spans 85..115, which becomes 78..108 when the content bottom is 110.
                    float topLabelHigh = y - textHeight / 2f;

                    topLabelHigh = Math.max(0,topLabelHigh - basePadding);

                    float bottomLabelHigh = topLabelHigh + textHeight + textPadding;

                    if (bottomLabelHigh > contentBottom) {
                        bottomLabelHigh = contentBottom - 2;
                        topLabelHigh = bottomLabelHigh - textHeight - textPadding;
                    }

                    // In left placement the marker runs across the content width, and the box sits
                    // at x 0 with 8 px on each side of the text.
                    if (onLeftSide) {

                        mHighlightPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                        c.drawLine(0, y, contentRight, y, mHighlightPaint);

                        RectF rim = new RectF(0F, topLabelHigh, textWidth + 16, bottomLabelHigh);
                        // Fill, then outline, then text, so the border shows over the background
                        // and the text over both; the style is left at FILL.
                        mHighlightPaint.setStyle(Paint.Style.FILL);
                        mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor));
                        c.drawRoundRect(rim, 5f, 5f, mHighlightPaint);
                        mHighlightPaint.setStyle(Paint.Style.STROKE);
                        mHighlightPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                        c.drawRoundRect(rim, 5f, 5f, mHighlightPaint);
                        mHighlightPaint.setStyle(Paint.Style.FILL);
                        mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
                        Paint.FontMetrics fm = mHighlightPaint.getFontMetrics();
                        // Halving top plus bottom minus the font's top and bottom metrics centres
                        // the glyphs vertically in the box.
                        c.drawText(yLabel, 8, (topLabelHigh + bottomLabelHigh - fm.top - fm.bottom) / 2f, mHighlightPaint);
                    }
                    else {
                        // With the Y axis outside the content, the box extends into the right
                        // offset over the axis area and uses the axis typeface, so the width is
                        // measured again in that font.
                        if (((CombinedChart)mChart).isOutsideYAxis()) {
                            contentRight = mViewPortHandler.contentRight() + mViewPortHandler.offsetRight();
                            mHighlightPaint.setTextSize(textSize);
                            mHighlightPaint.setTypeface(((CombinedChart) mChart).getAxisRight().getTypeface());
                            textWidth = Utils.calcTextWidth(mHighlightPaint, yLabel);
                        }

                        mHighlightPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                        // The marker stops at the box's left edge, which lies text width plus 16
                        // px left of the right limit.
                        float lineEndX = contentRight - textWidth - 16;
                        c.drawLine(0, y, lineEndX, y, mHighlightPaint);

                        RectF rim = new RectF(lineEndX, topLabelHigh, contentRight, bottomLabelHigh);
                        mHighlightPaint.setStyle(Paint.Style.FILL);
                        mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor));
                        c.drawRoundRect(rim, 5f, 5f, mHighlightPaint);
                        mHighlightPaint.setStyle(Paint.Style.STROKE);
                        mHighlightPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                        c.drawRoundRect(rim, 5f, 5f, mHighlightPaint);
                        mHighlightPaint.setStyle(Paint.Style.FILL);
                        mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
                        Paint.FontMetrics fm = mHighlightPaint.getFontMetrics();
                        c.drawText(yLabel, lineEndX + 8, (topLabelHigh + bottomLabelHigh - fm.top - fm.bottom) / 2f, mHighlightPaint);
                    }
                }

                // The timestamp comes from the entry's data object, or from the highlight's when
                // the entry has none; the code expects a KTKlineItem or null.
                Object o = entry.getData();

                if (o == null) {
                    o = highlight.getData();
                }

                KTKlineItem kTItem = (KTKlineItem) o;

                String selectedLocale = UserPrefs.getInstance().getSelectedLocale();


                // Formats in the locale chosen in user prefs; the doubled quote in the pattern
                // prints a literal apostrophe after the year.
                Locale kLocale = new Locale(selectedLocale);
                SimpleDateFormat format = new SimpleDateFormat("dd MMM yy'' HH:mm", kLocale);

                String dateLabel = "";

                // Any formatting failure leaves the label empty, and an empty label skips the date
                // box below.
                try {
                    if (null != kTItem) {
                        dateLabel = format.format(new Date(kTItem.getTimestamp()));
                    }
                } catch (Exception E) { }

                // date label below the content area
                if (!TextUtils.isEmpty(dateLabel)) {

                    mHighlightPaint.setStyle(Paint.Style.STROKE);
                    mHighlightPaint.setStrokeWidth(2f);

                    mHighlightPaint.setTypeface(((CombinedChart) mChart).getAxisRight().getTypeface());
                    mHighlightPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));

                    int textWidth = Utils.calcTextWidth(mHighlightPaint, dateLabel);
                    float textHeight = Utils.calcTextHeight(mHighlightPaint, dateLabel);


                    // Centres the box under the marker with a 5 px shift left, clamps it to
                    // content left, then shifts it back from content right: width 80 at x 30 with
                    // content left 10 gives 10..106.
                    float maxLeft = Math.max(contentLeft, ((float) pix.x - textWidth / 2f) - 5);
                    float maxRight = maxLeft + textWidth + 16f;
                    float bottomOffset = 1f;

                    if (maxRight > contentRight) {
                        maxRight = contentRight;
                        maxLeft = maxRight - textWidth - 16f;
                    }

                    // The date box starts 1 dp below the content area and is text height plus 10
                    // tall; contentBottom is reused here because the value label no longer needs
                    // it.
                    contentBottom = contentBottom + Utils.convertDpToPixel(bottomOffset);

                    RectF rim = new RectF(maxLeft, contentBottom, maxRight, textHeight + 10f + contentBottom);


                    mHighlightPaint.setStyle(Paint.Style.FILL);
                    mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor));
                    c.drawRoundRect(rim, 5f, 5f, mHighlightPaint);
                    mHighlightPaint.setStyle(Paint.Style.STROKE);
                    mHighlightPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    c.drawRoundRect(rim, 5f, 5f, mHighlightPaint);
                    mHighlightPaint.setStyle(Paint.Style.FILL);
                    mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
                    Paint.FontMetrics fm = mHighlightPaint.getFontMetrics();
                    c.drawText(dateLabel, maxLeft + 8, ((textHeight + 10f) - fm.top - fm.bottom) / 2f + contentBottom, mHighlightPaint);
                }
            }

            // Because the array is cleared here, an overlay is drawn only in a pass that followed
            // a drawHighlighted call.
            this.highlights = null;
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        // Stores the highlights instead of drawing them; drawExtras paints them later, so this
        // call must come earlier in the same pass.
        this.highlights = indices;
    }
}
