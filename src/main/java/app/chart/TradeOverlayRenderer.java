/*
 * Draws extra overlays on a candlestick chart: a horizontal price line with a boxed price label
 * for each price alert and trade order, for the open position, for the last price and for the
 * outside price. After those it draws a vertical crosshair with a date box and a close-price box
 * for each stored highlight. drawHighlighted only stores the highlight array. drawExtras reads
 * that array, draws the crosshair overlays and then clears it, so crosshairs appear only when
 * drawHighlighted ran before drawExtras. Every label shares one layout: a box txtH + 16 px tall,
 * centred on the price's pixel y, filled with the secondary background, stroked in the label
 * colour and then overlaid with text. All sections draw with the base class's shared
 * mHighlightPaint, so each section sets the style, colour and text size it needs before it draws.
 */
package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.andrognito.patternlockview.utils.ResourceUtils;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.ChartTradeOrder;
import com.github.mikephil.charting.components.ChartTradePosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.renderer.CandleStickChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.alerts.domain.model.PriceAlertItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlineItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core.UserPrefs;
import app.util.MarketFormatUtils;

/**
 * Renders chart overlays such as crosshair labels, price alerts and open trade markers.
 */
public class TradeOverlayRenderer extends CandleStickChartRenderer {
    /**
     * Used to resolve every colour, theme attribute and the long/short strings while drawing.
     */
    private Context context;
    /**
     * Applied to the shared paint before each label is measured; it stays 0 until setTextSize is
     * called.
     */
    private float textSize;
    /**
     * Written by drawHighlighted and read by the next drawExtras, which sets it back to null once
     * the crosshairs are drawn.
     */
    private Highlight[] highlights;
    /**
     * Crosshair date pattern for minute charts; both formatters use the default locale, unlike the
     * kline branch, which takes its locale from user prefs.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm dd-MM");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM");

    /**
     * The chart, animator and view port handler go to the candlestick renderer; only the context
     * is kept here, for resource lookups during drawing.
     */
    public TradeOverlayRenderer(CandleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler, Context context) {
        super(chart, animator, viewPortHandler);
        this.context = context;
    }

    /**
     * Sets the text size of the overlay labels and returns this renderer.
     */
    public TradeOverlayRenderer setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    /**
     * Draws the overlays in a fixed order: alerts, orders, the position, the last price, the
     * outside price, then the crosshairs, so a later overlay paints over an earlier one where they
     * overlap. Each price overlay maps its price to a y pixel with the right-axis transformer.
     */
    @Override
    public void drawExtras(Canvas canvas) {
        // Stays false when there are no highlights or when isOutsideYAxis is set, so in those
        // cases every price box sits at the right edge.
        boolean highlightOnLeft = false;
        if (highlights != null && highlights.length > 0 && !((CombinedChart)mChart).isOutsideYAxis()) {
            Highlight highlight = highlights[0];
            // Example: a visible x range of 10 to 50 gives a middle of 30; a highlight at x 20
            // moves the boxes to the left edge, while one at exactly 30 keeps them on the right
            // because the test is strictly less-than.
            float middleOfChart = (mChart.getHighestVisibleX() + mChart.getLowestVisibleX()) / 2;
            if (highlight.getX() < middleOfChart) {
                highlightOnLeft = true;
            }
        }
        // Read once up front because the outside-price section below also uses the position, to
        // draw its percentage box.
        ChartTradePosition position = ((CombinedChart)mChart).getTradePosition();
        if (mChart instanceof CombinedChart) {
            CombinedChart cChart = (CombinedChart) this.mChart;
            // Each alert gets a solid line in the alert colour and a box whose text is an up or
            // down arrow, chosen by isAbove, followed by the formatted price.
            for (PriceAlertItem alert : cChart.getPriceAlerts()) {
                float right = mViewPortHandler.contentRight();
                float bottom = mViewPortHandler.contentBottom();
                // Only the y of the returned point is read, so the x value passed in has no effect
                // on placement.
                MPPointD posPrice = this.mChart.getTransformer(YAxis.AxisDependency.RIGHT).getPixelForValues(0f, (float) alert.getPrice());
                if (posPrice == null) continue;

                float py = (float) posPrice.y;

                if (py >= bottom) py = bottom - 2f;

                String arrowText = alert.isAbove() ? "▲" : "▼";
                String priceText = MarketFormatUtils.formatFullAmount(alert.getPrice());
                String labelText = arrowText + priceText;

                int color = ResourceUtils.getColor(context, R.color.chart_alert_color);
                int paddingText = 8;
                int paddingSquare = paddingText * 2;

                mHighlightPaint.setTextSize(textSize);
                int w = Utils.calcTextWidth(mHighlightPaint, labelText);
                float txtH = Utils.calcTextHeight(mHighlightPaint, labelText);

                // The box is centred on py: with txtH 20 and py 100, top is 100 - 10 - 8 = 82 and
                // bottom is 82 + 20 + 16 = 118. A negative py is pinned to a box top of 0.
                float top = Math.max(0f, py - txtH / 2f - paddingText);
                float bottomRect = top + txtH + paddingSquare;

                // Example: content bottom 500 and a price below it gives py 498, top 480 and
                // bottomRect 516; since 516 > 500 the box is moved up to 462..498.
                if (bottomRect > bottom) {
                    bottomRect = bottom - 2f;
                    top = bottomRect - txtH - paddingSquare;
                }

                // Left layout: the line spans the full content width and the box starts at x 0.
                // Right layout: the line stops at the box's left edge and the box ends at
                // contentRight.
                if (highlightOnLeft) {
                    mHighlightPaint.setColor(color);
                    canvas.drawLine(0f, py, right, py, mHighlightPaint);

                    float leftRect = 0f;
                    float rightRect = paddingSquare + w;
                    RectF rect = new RectF(leftRect, top, rightRect, bottomRect);

                    mHighlightPaint.setStyle(Paint.Style.FILL);
                    mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor));
                    // The fill must come before the border stroke, or the fill would cover the
                    // border, and the text must come last so it sits on top of the fill.
                    canvas.drawRoundRect(rect, 5f, 5f, mHighlightPaint);

                    mHighlightPaint.setStyle(Paint.Style.STROKE);
                    mHighlightPaint.setColor(color);
                    canvas.drawRoundRect(rect, 5f, 5f, mHighlightPaint);

                    mHighlightPaint.setStyle(Paint.Style.FILL);
                    mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));

                    Paint.FontMetrics fm = mHighlightPaint.getFontMetrics();
                    // fm.top is negative and fm.bottom positive, so this baseline centres the
                    // glyphs vertically in the box. Example: box 82..118, fm.top -18, fm.bottom 5
                    // gives (200 + 18 - 5) / 2 = 106.5, whose glyph centre 106.5 + (-18 + 5) / 2 =
                    // 100 equals the box centre.
                    float baseline = (top + bottomRect - fm.top - fm.bottom) / 2f;

                    canvas.drawText(labelText, paddingText, baseline, mHighlightPaint);
                } else {
                    mHighlightPaint.setColor(color);
                    // Example: right 1000 and w 60 give a box from 924 to 1000, with the text
                    // starting at 932, leaving 8 px of padding on each side.
                    float leftT = right - w - paddingSquare;
                    float leftRect = leftT;
                    float rightRect = right;

                    canvas.drawLine(0f, py, leftT, py, mHighlightPaint);

                    RectF rect = new RectF(leftRect, top, rightRect, bottomRect);

                    mHighlightPaint.setStyle(Paint.Style.FILL);
                    mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor));
                    canvas.drawRoundRect(rect, 5f, 5f, mHighlightPaint);

                    mHighlightPaint.setStyle(Paint.Style.STROKE);
                    mHighlightPaint.setColor(color);
                    canvas.drawRoundRect(rect, 5f, 5f, mHighlightPaint);

                    mHighlightPaint.setStyle(Paint.Style.FILL);
                    mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));

                    Paint.FontMetrics fm = mHighlightPaint.getFontMetrics();
                    float baseline = (top + bottomRect - fm.top - fm.bottom) / 2f;

                    canvas.drawText(labelText, leftT + paddingText, baseline, mHighlightPaint);
                }
            }
        }
        if (mChart instanceof CombinedChart) {
            CombinedChart cChart = (CombinedChart) this.mChart;
            // Orders use a dashed line and a border in green for buy orders and red for sell
            // orders, resolved from theme attributes.
            for (ChartTradeOrder order : cChart.getTradeOrders()) {
                float right = mViewPortHandler.contentRight();
                // With a custom right-axis label width, the right edge is pushed out by
                // offsetRight so the box extends into the axis label area.
                if (((CombinedChart)mChart).getAxisRight().isCustomLabelWidth()) {
                    right += mViewPortHandler.offsetRight();
                }
                float bottom = mViewPortHandler.contentBottom();
                MPPointD posPrice = this.mChart.getTransformer(YAxis.AxisDependency.RIGHT).getPixelForValues(0f, (float) order.getPrice());
                if (posPrice == null) continue;

                float py = (float) posPrice.y;

                if (py >= bottom) py = bottom - 2f;

                int originalColor = order.isIsBuy() ? MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen) : MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
                String priceText = MarketFormatUtils.formatFullAmount(order.getPrice());

                int paddingText = 8;
                int paddingSquare = paddingText * 2;

                mHighlightPaint.setTextSize(textSize);
                int w = Utils.calcTextWidth(mHighlightPaint, priceText);
                float txtH = Utils.calcTextHeight(mHighlightPaint, priceText);

                float top = Math.max(0f, py - txtH / 2f - paddingText);
                float bottomRect = top + txtH + paddingSquare;

                if (bottomRect > bottom) {
                    bottomRect = bottom - 2f;
                    top = bottomRect - txtH - paddingSquare;
                }

                if (highlightOnLeft) {
                    // A new Paint per order keeps the dash effect off the shared mHighlightPaint.
                    Paint dashedLine = new Paint();
                    dashedLine.setColor(originalColor);
                    dashedLine.setStyle(Paint.Style.STROKE);
                    // 10 px dash, 10 px gap, starting at phase 0.
                    DashPathEffect effect = new DashPathEffect(new float[]{10, 10}, 0);
                    dashedLine.setPathEffect(effect);
                    Path path = new Path();
                    path.reset();
                    path.moveTo(0, py);
                    // Even in the left layout the dashed line ends at right - w - 16, the same x
                    // it ends at in the right layout.
                    path.lineTo(right - w - paddingSquare, py);
                    canvas.drawPath(path, dashedLine);

                    float leftRect = 0f;
                    float rightRect = paddingSquare + w;
                    RectF rect = new RectF(leftRect, top, rightRect, bottomRect);

                    mHighlightPaint.setStyle(Paint.Style.FILL);
                    mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor));
                    canvas.drawRoundRect(rect, 5f, 5f, mHighlightPaint);

                    mHighlightPaint.setStyle(Paint.Style.STROKE);
                    mHighlightPaint.setColor(originalColor);
                    canvas.drawRoundRect(rect, 5f, 5f, mHighlightPaint);

                    mHighlightPaint.setStyle(Paint.Style.FILL);
                    mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));

                    Paint.FontMetrics fm = mHighlightPaint.getFontMetrics();
                    float baseline = (top + bottomRect - fm.top - fm.bottom) / 2f;

                    canvas.drawText(priceText, paddingText, baseline, mHighlightPaint);
                } else {
                    Paint dashedLine = new Paint();
                    dashedLine.setColor(originalColor);
                    dashedLine.setStyle(Paint.Style.STROKE);
                    DashPathEffect effect = new DashPathEffect(new float[]{10, 10}, 0);
                    dashedLine.setPathEffect(effect);
                    Path path = new Path();
                    path.reset();
                    path.moveTo(0, py);
                    float leftT = right - w - paddingSquare;
                    path.lineTo(leftT, py);
                    // The dashed line is skipped when the price is at or above the top edge (py <=
                    // 0), or when bottomRect equals bottom - 2, which is the value the overflow
                    // correction above assigns; the box is still drawn in both cases.
                    if (py > 0 && bottomRect != bottom - 2f) {
                        canvas.drawPath(path, dashedLine);
                    }

                    float leftRect = leftT;
                    float rightRect = right;
                    RectF rect = new RectF(leftRect, top, rightRect, bottomRect);

                    mHighlightPaint.setStyle(Paint.Style.FILL);
                    mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor));
                    canvas.drawRoundRect(rect, 5f, 5f, mHighlightPaint);

                    mHighlightPaint.setStyle(Paint.Style.STROKE);
                    mHighlightPaint.setColor(originalColor);
                    // While isOutsidePrice is set, the border is stroked with a 5 px on, 5 px off
                    // dash set on the shared paint; that effect is replaced right after the
                    // stroke.
                    if (((CombinedChart)mChart).isOutsidePrice()) {
                        DashPathEffect rectEffect = new DashPathEffect(new float[]{5, 5}, 0);
                        mHighlightPaint.setPathEffect(rectEffect);
                    }
                    canvas.drawRoundRect(rect, 5f, 5f, mHighlightPaint);
                    if (((CombinedChart)mChart).isOutsidePrice()) {
                        mHighlightPaint.setPathEffect(new PathEffect());
                    }

                    mHighlightPaint.setStyle(Paint.Style.FILL);
                    mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));

                    Paint.FontMetrics fm = mHighlightPaint.getFontMetrics();
                    float baseline = (top + bottomRect - fm.top - fm.bottom) / 2f;

                    canvas.drawText(priceText, leftT + paddingText, baseline, mHighlightPaint);
                }
            }
            // Vertical bounds of the position box, kept for the connector drawn between the
            // position box and the percentage box further down; both stay 0 when there is no
            // position or its price maps to no pixel.
            float rectTop = 0f;
            float rectBottom = 0f;
            // The position is always laid out with its price box at the right edge and a
            // long/short tag at the left, whatever highlightOnLeft says.
            if (position != null) {
                float right = mViewPortHandler.contentRight();
                if (((CombinedChart)mChart).getAxisRight().isCustomLabelWidth()) {
                    right += mViewPortHandler.offsetRight();
                }
                float bottom = mViewPortHandler.contentBottom();
                MPPointD posPrice = this.mChart.getTransformer(YAxis.AxisDependency.RIGHT).getPixelForValues(0f, (float) position.getPrice());
                if (posPrice != null) {
                    float py = (float) posPrice.y;

                    if (py >= bottom) py = bottom - 2f;

                    // Unlike orders, the position colour comes from colour resources rather than
                    // theme attributes.
                    int color = position.isIsBuy() ? ResourceUtils.getColor(context, R.color.positive_green) : ResourceUtils.getColor(context, R.color.negative_red);
                    String priceText = MarketFormatUtils.formatFullAmount(position.getPrice());

                    int paddingText = 8;
                    int paddingSquare = paddingText * 2;

                    mHighlightPaint.setTextSize(textSize);
                    // Measuring and drawing with the right axis's typeface; this typeface stays
                    // set on the shared paint until the tag below resets it.
                    mHighlightPaint.setTypeface(((CombinedChart)mChart).getAxisRight().getTypeface());
                    int w = Utils.calcTextWidth(mHighlightPaint, priceText);
                    float txtH = Utils.calcTextHeight(mHighlightPaint, priceText);

                    float top = Math.max(0f, py - txtH / 2f - paddingText);
                    float bottomRect = top + txtH + paddingSquare;

                    if (bottomRect > bottom) {
                        bottomRect = bottom - 2f;
                        top = bottomRect - txtH - paddingSquare;
                    }

                    // The box top is kept at 1 px or more; the text baseline is also computed from
                    // baseTop, so the text stays centred in the box that is actually drawn.
                    float baseTop = Math.max(1f, top);
                    // The solid line follows the same rule as orders: it is drawn only for a price
                    // below the top edge and a box that was not moved up to the content bottom.
                    float leftBound = Math.max(0f, py);
                    // myHighlightPaint refers to the same object as mHighlightPaint, because
                    // assignment copies the reference, so every setting made through it changes
                    // the shared paint.
                    Paint myHighlightPaint = mHighlightPaint;
                    myHighlightPaint.setColor(color);
                    if (leftBound > 0f && bottomRect != bottom - 2f) {
                        canvas.drawLine(0f, leftBound, right - w - paddingSquare, leftBound, myHighlightPaint);
                    }
                    // Example: right 1000 and w 60 give a box from 924 to 1000 and text drawn from
                    // 932, so the text ends 8 px before the right edge.
                    float leftPrice = right - w;
                    float rightPrice = right;
                    float leftRect = leftPrice - paddingSquare;
                    float rightRect = rightPrice;

                    RectF rect = new RectF(leftRect, baseTop, rightRect, bottomRect);
                    rectTop = rect.top;
                    rectBottom = rect.bottom;
                    myHighlightPaint = mHighlightPaint;

                    myHighlightPaint.setStyle(Paint.Style.FILL);
                    myHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor));
                    canvas.drawRoundRect(rect, 5f, 5f, myHighlightPaint);

                    myHighlightPaint = mHighlightPaint;
                    myHighlightPaint.setStyle(Paint.Style.STROKE);
                    myHighlightPaint.setColor(color);
                    canvas.drawRoundRect(rect, 5f, 5f, myHighlightPaint);

                    myHighlightPaint = mHighlightPaint;

                    myHighlightPaint.setStyle(Paint.Style.FILL);
                    myHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));

                    Paint.FontMetrics fm = mHighlightPaint.getFontMetrics();
                    float baseline = (baseTop + bottomRect - fm.top - fm.bottom) / 2f;

                    canvas.drawText(priceText, leftPrice - paddingText, baseline, mHighlightPaint);

                    // The tag text is padded with one space on each side, which widens its box.
                    String type = position.isIsBuy() ? context.getString(R.string.long_title) : context.getString(R.string.short_title);
                    type = " " + type + " ";
                    mHighlightPaint.setTypeface(null);
                    // A null typeface returns the paint to the default typeface, and the "smcp"
                    // OpenType feature requests small capitals; both settings stay on the shared
                    // paint for every later section, including the crosshair labels.
                    mHighlightPaint.setFontFeatureSettings("smcp");
                    int wType = Utils.calcTextWidth(mHighlightPaint, type);
                    // The tag box runs from x 2 to 16 + wType and its text starts at x 10, 8 px
                    // inside the box; it reuses baseTop and bottomRect, so it sits on the same row
                    // as the price box.
                    float leftRectType = 2;
                    float rightRectType = paddingSquare + wType;
                    RectF rectType = new RectF(leftRectType, baseTop, rightRectType, bottomRect);
                    myHighlightPaint.setStyle(Paint.Style.FILL);
                    myHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor));
                    canvas.drawRoundRect(rectType, 5f, 5f, myHighlightPaint);
                    myHighlightPaint.setStyle(Paint.Style.STROKE);
                    myHighlightPaint.setColor(color);
                    canvas.drawRoundRect(rectType, 5f, 5f, myHighlightPaint);
                    myHighlightPaint.setStyle(Paint.Style.FILL);
                    myHighlightPaint.setColor(color);

                    canvas.drawText(type, 10, baseline, myHighlightPaint);
                }
            }
            // A last price of 0 or below draws nothing; otherwise a yellow dashed line and box are
            // drawn, laid out like the order labels.
            double lastPrice = ((CombinedChart) this.mChart).getLastPrice();
            if (lastPrice > 0d) {
                float right = mViewPortHandler.contentRight();
                float bottom = mViewPortHandler.contentBottom();
                MPPointD posPrice = this.mChart.getTransformer(YAxis.AxisDependency.RIGHT).getPixelForValues(0f, (float) lastPrice);
                if (posPrice != null) {
                    float py = (float) posPrice.y;

                    if (py >= bottom) py = bottom - 2f;

                    int originalColor =  ContextCompat.getColor(context, R.color.generic_yellow);
                    String priceText = MarketFormatUtils.formatFullAmount(lastPrice);
                    int paddingText = 8;
                    int paddingSquare = paddingText * 2;

                    mHighlightPaint.setTextSize(textSize);
                    int w = Utils.calcTextWidth(mHighlightPaint, priceText);
                    float txtH = Utils.calcTextHeight(mHighlightPaint, priceText);

                    float top = Math.max(0f, py - txtH / 2f - paddingText);
                    float bottomRect = top + txtH + paddingSquare;

                    if (bottomRect > bottom) {
                        bottomRect = bottom - 2f;
                        top = bottomRect - txtH - paddingSquare;
                    }

                    if (highlightOnLeft) {
                        Paint dashedLine = new Paint();
                        dashedLine.setColor(originalColor);
                        dashedLine.setStyle(Paint.Style.STROKE);
                        DashPathEffect effect = new DashPathEffect(new float[]{10, 10}, 0);
                        dashedLine.setPathEffect(effect);
                        Path path = new Path();
                        path.reset();
                        path.moveTo(0, py);
                        path.lineTo(right - w - paddingSquare, py);
                        canvas.drawPath(path, dashedLine);

                        float leftRect = 0f;
                        float rightRect = paddingSquare + w;
                        RectF rect = new RectF(leftRect, top, rightRect, bottomRect);

                        // Clears any path effect left on the shared paint, such as the dashed
                        // order border, before this box is filled and stroked.
                        mHighlightPaint.setPathEffect(null);
                        mHighlightPaint.setStyle(Paint.Style.FILL);
                        mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor));
                        canvas.drawRoundRect(rect, 5f, 5f, mHighlightPaint);

                        mHighlightPaint.setStyle(Paint.Style.STROKE);
                        mHighlightPaint.setColor(originalColor);
                        canvas.drawRoundRect(rect, 5f, 5f, mHighlightPaint);

                        mHighlightPaint.setStyle(Paint.Style.FILL);
                        mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));

                        Paint.FontMetrics fm = mHighlightPaint.getFontMetrics();
                        float baseline = (top + bottomRect - fm.top - fm.bottom) / 2f;

                        canvas.drawText(priceText, paddingText, baseline, mHighlightPaint);
                    } else {
                        Paint dashedLine = new Paint();
                        dashedLine.setColor(originalColor);
                        dashedLine.setStyle(Paint.Style.STROKE);
                        DashPathEffect effect = new DashPathEffect(new float[]{10, 10}, 0);
                        dashedLine.setPathEffect(effect);
                        Path path = new Path();
                        path.reset();
                        path.moveTo(0, py);
                        float leftT = right - w - paddingSquare;
                        path.lineTo(leftT, py);
                        // Unlike the order lines, this line is drawn with no top-edge or
                        // bottom-clamp check.
                        canvas.drawPath(path, dashedLine);

                        float leftRect = leftT;
                        float rightRect = right;
                        RectF rect = new RectF(leftRect, top, rightRect, bottomRect);

                        mHighlightPaint.setPathEffect(null);
                        mHighlightPaint.setStyle(Paint.Style.FILL);
                        mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor));
                        canvas.drawRoundRect(rect, 5f, 5f, mHighlightPaint);

                        mHighlightPaint.setStyle(Paint.Style.STROKE);
                        mHighlightPaint.setColor(originalColor);
                        canvas.drawRoundRect(rect, 5f, 5f, mHighlightPaint);

                        mHighlightPaint.setStyle(Paint.Style.FILL);
                        mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));

                        Paint.FontMetrics fm = mHighlightPaint.getFontMetrics();
                        float baseline = (top + bottomRect - fm.top - fm.bottom) / 2f;

                        canvas.drawText(priceText, leftT + paddingText, baseline, mHighlightPaint);
                    }
                }
            }

            // The right edge here always includes offsetRight, so the box reaches into the axis
            // label area whether or not a custom label width is set.
            if (((CombinedChart)mChart).isOutsidePrice()) {
                int digits = ((CombinedChart) this.mChart).getNumDecimals();
                double outsidePrice = ((CombinedChart) this.mChart).getOutsideLastPrice();
                float right = mViewPortHandler.contentRight() + mViewPortHandler.offsetRight();
                float bottom = mViewPortHandler.contentBottom();
                MPPointD posPrice = this.mChart.getTransformer(YAxis.AxisDependency.RIGHT).getPixelForValues(0f, (float) outsidePrice);
                if (posPrice != null) {
                    float py = (float) posPrice.y;

                    if (py >= bottom) py = bottom - 2f;

                    int originalColor = ContextCompat.getColor(context, R.color.generic_yellow);

                    String priceText;
                    // A digit count of -1 or less falls back to the full amount format; otherwise
                    // formatCollapsedZeros receives that digit count.
                    if (digits > -1) {
                        priceText = MarketFormatUtils.formatCollapsedZeros(outsidePrice, digits);
                    } else {
                        priceText = MarketFormatUtils.formatFullAmount(outsidePrice);
                    }

                    int paddingText = 8;
                    int paddingSquare = paddingText * 2;

                    mHighlightPaint.setTextSize(textSize);
                    mHighlightPaint.setTypeface(((CombinedChart)mChart).getAxisRight().getTypeface());
                    int w = Utils.calcTextWidth(mHighlightPaint, priceText);
                    float txtH = Utils.calcTextHeight(mHighlightPaint, priceText);

                    float top = Math.max(0f, py - txtH / 2f - paddingText);
                    float bottomRect = top + txtH + paddingSquare;

                    if (bottomRect > bottom) {
                        bottomRect = bottom - 2f;
                        top = bottomRect - txtH - paddingSquare;
                    }

                    if (highlightOnLeft) {
                        Paint dashedLine = new Paint();
                        dashedLine.setColor(originalColor);
                        dashedLine.setStyle(Paint.Style.STROKE);
                        DashPathEffect effect = new DashPathEffect(new float[]{10, 10}, 0);
                        dashedLine.setPathEffect(effect);
                        Path path = new Path();
                        path.reset();
                        path.moveTo(0, py);
                        path.lineTo(right - w - paddingSquare, py);
                        canvas.drawPath(path, dashedLine);

                        float leftRect = 0f;
                        float rightRect = paddingSquare + w;
                        RectF rect = new RectF(leftRect, top, rightRect, bottomRect);

                        mHighlightPaint.setPathEffect(null);
                        mHighlightPaint.setStyle(Paint.Style.FILL);
                        mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor));
                        canvas.drawRoundRect(rect, 5f, 5f, mHighlightPaint);

                        mHighlightPaint.setStyle(Paint.Style.STROKE);
                        mHighlightPaint.setColor(originalColor);
                        canvas.drawRoundRect(rect, 5f, 5f, mHighlightPaint);

                        mHighlightPaint.setStyle(Paint.Style.FILL);
                        mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));

                        Paint.FontMetrics fm = mHighlightPaint.getFontMetrics();
                        float baseline = (top + bottomRect - fm.top - fm.bottom) / 2f;

                        canvas.drawText(priceText, paddingText, baseline, mHighlightPaint);
                    } else {
                        Paint dashedLine = new Paint();
                        dashedLine.setColor(originalColor);
                        dashedLine.setStyle(Paint.Style.STROKE);
                        DashPathEffect effect = new DashPathEffect(new float[]{10, 10}, 0);
                        dashedLine.setPathEffect(effect);
                        Path path = new Path();
                        path.reset();
                        path.moveTo(0, py);
                        float leftT = right - w - paddingSquare;
                        path.lineTo(leftT, py);
                        canvas.drawPath(path, dashedLine);

                        float leftRect = leftT;
                        float rightRect = right;
                        RectF rect = new RectF(leftRect, top, rightRect, bottomRect);

                        mHighlightPaint.setPathEffect(null);
                        mHighlightPaint.setStyle(Paint.Style.FILL);
                        mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor));
                        canvas.drawRoundRect(rect, 5f, 5f, mHighlightPaint);

                        mHighlightPaint.setStyle(Paint.Style.STROKE);
                        mHighlightPaint.setColor(originalColor);
                        canvas.drawRoundRect(rect, 5f, 5f, mHighlightPaint);

                        mHighlightPaint.setPathEffect(null);
                        mHighlightPaint.setStyle(Paint.Style.FILL);
                        mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));

                        Paint.FontMetrics fm = mHighlightPaint.getFontMetrics();
                        float baseline = (top + bottomRect - fm.top - fm.bottom) / 2f;

                        canvas.drawText(priceText, leftT + paddingText, baseline, mHighlightPaint);

                        // The percentage box is drawn only in the right layout and only while a
                        // position exists.
                        if (position != null) {
                            // The text is the position's percentage string with "%" appended,
                            // green when isProfit is set and red otherwise. It is measured with
                            // whatever typeface and font features the shared paint currently
                            // holds.
                            String percentage = position.getPercentageStr() + "%";
                            int color = position.isIsProfit() ? MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen) : MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
                            int wPerc = Utils.calcTextWidth(mHighlightPaint, percentage);
                            float left = 2;
                            float right2 = paddingSquare + wPerc;
                            float bottom2 = bottomRect;
                            // The percentage box spans x 2 to 16 + wPerc on the same row as the
                            // outside-price box, which can place it directly over the position's
                            // long/short tag.
                            RectF rectPerc = new RectF(left, top, right2, bottom2);

                            mHighlightPaint.setStyle(Paint.Style.FILL);
                            mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor));
                            canvas.drawRoundRect(rectPerc, 5f, 5f, mHighlightPaint);

                            mHighlightPaint.setStyle(Paint.Style.STROKE);
                            mHighlightPaint.setColor(color);
                            canvas.drawRoundRect(rectPerc, 5f, 5f, mHighlightPaint);

                            mHighlightPaint.setStyle(Paint.Style.FILL);
                            mHighlightPaint.setColor(color);

                            Paint.FontMetrics fm2 = mHighlightPaint.getFontMetrics();
                            float baseline2 = (top + bottomRect - fm2.top - fm2.bottom) / 2f;

                            canvas.drawText(percentage, paddingText, baseline2, mHighlightPaint);

                            float rectTopPerc = rectPerc.top;
                            float rectBottomPerc = rectPerc.bottom;
                            int arrowMargin = 12;
                            // A connector is drawn only when the two boxes are more than 12 px
                            // apart vertically. Example: position box 300..336 and percentage box
                            // 100..136: 336 < 88 fails, but 300 > 148 holds, so it draws.
                            if (rectBottom < rectTopPerc - arrowMargin || rectTop > rectBottomPerc + arrowMargin) {
                                Paint dashedLine2 = new Paint();
                                dashedLine2.setColor(color);
                                dashedLine2.setStyle(Paint.Style.STROKE);
                                DashPathEffect effect2 = new DashPathEffect(new float[]{10, 10}, 0);
                                dashedLine2.setPathEffect(effect2);
                                Path path2 = new Path();
                                path2.reset();
                                // Position box above the percentage box: the line runs down from
                                // the position bottom, and "▼" is drawn with its baseline at the
                                // percentage box top, pointing at that box. Otherwise the line
                                // runs up from the position top, and "▲" sits 12 px below the
                                // percentage box.
                                if (rectBottom < rectTopPerc) {
                                    path2.moveTo(20, rectBottom);
                                    path2.lineTo(20, rectTopPerc);

                                    canvas.drawText("▼", 8, rectTopPerc, mHighlightPaint);
                                } else {
                                    path2.moveTo(20, rectTop);
                                    path2.lineTo(20, rectBottomPerc);
                                    canvas.drawText("▲", 8, rectBottomPerc + arrowMargin, mHighlightPaint);
                                }
                                canvas.drawPath(path2, dashedLine2);
                            }
                        }
                    }
                }
            }
        }
        // For each stored highlight: a vertical line, a date box below the content and a
        // close-price box, skipping highlights whose dataset is missing or has highlighting
        // disabled, and entries outside the x bounds.
        if (highlights != null) {
            CandleData candleData = mChart.getCandleData();
            for (Highlight high : highlights) {
                String dateString;
                // A highlight selected from another chart always reads dataset 0; otherwise the
                // highlight's own dataset index is used.
                ICandleDataSet set = high.isSelectedFromOtherChart() ?
                        candleData.getDataSetByIndex(0)
                        : candleData.getDataSetByIndex(high.getDataSetIndex());
                if (set == null || !set.isHighlightEnabled()) {
                    continue;
                }
                CandleEntry entry = set.getEntryForXValue(high.getX(), high.getY());
                if (!isInBoundsX(entry, set)) {
                    continue;
                }

                // Low and high are scaled by the animator's y phase and averaged, but only the x
                // of the resulting pixel is used, to place the vertical line.
                float low = entry.getLow() * mAnimator.getPhaseY();
                float high2 = entry.getHigh() * mAnimator.getPhaseY();
                float x = entry.getX();
                float y = (low + high2) / 2f;

                MPPointD pixelValues = this.mChart.getTransformer(set.getAxisDependency())
                        .getPixelForValues(x, y);
                float highlightv = (float) pixelValues.x;

                // set highlight line color
                mHighlightPaint.setColor(set.getHighLightColor());

                // set highlight line width
                mHighlightPaint.setStrokeWidth(2);

                mHighlightPaint.setTextSize(textSize);

                float left = mViewPortHandler.contentLeft();
                float right = mViewPortHandler.contentRight();

                float bottom = mViewPortHandler.contentBottom();

                // The date label comes from the entry's data: a String is used as is, the two item
                // types are formatted, and anything else, including null, falls back to the
                // entry's x value.
                Object data = entry.getData();
                String dateText = "";
                if (data != null && data instanceof String) {
                    dateText = (String) data;
                } else if (data != null && data instanceof ChartHistoryTickerItem) {
                    ChartHistoryTickerItem tick = (ChartHistoryTickerItem) data;
                    Date date = null;
                    try {
                        date = tick.getTime();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Minute charts show time plus day and month; other charts show only day and
                    // month.
                    if (tick.isMinutesChart()) {
                        dateString = this.timeFormat.format(date);
                    } else {
                        dateString = this.dateFormat.format(date);
                    }
                    dateText = dateString;
                } else if (data != null && data instanceof KTKlineItem) {
                    KTKlineItem itemPayload = (KTKlineItem) data;
                    String localeName = UserPrefs.getInstance().getSelectedLocale();
                    Locale locale = new Locale(localeName);
                    // A formatter is built per highlight with the locale from user prefs; the
                    // doubled quote in the pattern prints a literal apostrophe after the two-digit
                    // year. A formatting failure leaves the text empty, which skips the date box.
                    DateFormat formSupportFormat = new SimpleDateFormat("dd MMM yy'' HH:mm", locale);
                    try {
                        dateText = formSupportFormat.format(new Date(itemPayload.getTimestamp()));
                    } catch (Exception e2) {
                        dateText = "";
                    }
                } else {
                    dateText = "" + entry.getX();
                }

                // The line spans the whole view height, not just the content area, so it also
                // crosses the date box drawn below the content.
                canvas.drawLine(highlightv, 0, highlightv, this.mChart.getHeight(), mHighlightPaint);

                // With empty text, the vertical line is drawn but no date box is.
                if (!TextUtils.isEmpty(dateText)) {
                	
                	int padding = 8;
                    int paddingSquare = padding * 2;

                    mHighlightPaint.setStyle(Paint.Style.STROKE);
                    int w = Utils.calcTextWidth(mHighlightPaint, dateText);
                    int txtH = Utils.calcTextHeight(mHighlightPaint, dateText);

                    // The box is centred on the line and kept inside the content area. Example:
                    // line at x 100 and w 60 give 62..138; if contentRight is 120, the box moves
                    // to 44..120.
                    float xRect = Math.max(left, highlightv - w / 2f - padding);

                    float rightRect = xRect + w + paddingSquare;
                    if (rightRect > right) {
                    	xRect = right - w - paddingSquare;
                    	rightRect = right;
                    }
                    // The date box starts 1 dp below the content bottom, in the x-axis label area.
                    float yRect = mViewPortHandler.contentBottom() + Utils.convertDpToPixel(1f);
                    float bottomRect = yRect + txtH + paddingSquare;

                    RectF rect = new RectF(xRect, yRect, rightRect, bottomRect);
                    
                    mHighlightPaint.setStyle(Paint.Style.FILL);
                    mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor));
                    canvas.drawRoundRect(rect, 5f, 5f, mHighlightPaint);

                    mHighlightPaint.setStyle(Paint.Style.STROKE);
                    mHighlightPaint.setColor(set.getHighLightColor());
                    canvas.drawRoundRect(rect, 5f, 5f, mHighlightPaint);

                    mHighlightPaint.setStyle(Paint.Style.FILL);
                    mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
                    
                    Paint.FontMetrics fm = mHighlightPaint.getFontMetrics();
                    // Same centring as the price boxes, computed from the box height txtH + 16 and
                    // offset by yRect.
                    float ybase = ((float) (txtH + paddingSquare) - fm.top - fm.bottom) / 2f + yRect;
                    
                    canvas.drawText(dateText, xRect + padding, ybase, mHighlightPaint);
                }

                double closeValue = entry.getClose();

                pixelValues = this.mChart.getTransformer(YAxis.AxisDependency.RIGHT).getPixelForValues(0, (float) closeValue);
                // A missing pixel point gives py 0, which passes the range check below and places
                // the label at the top.
                float py = pixelValues != null ? (float) pixelValues.y : 0f;

                // The close label is drawn only when the close maps inside the content height;
                // unlike the other overlays, it is skipped rather than clamped.
                if (py >= 0f && py <= bottom) {
                    mHighlightPaint.setStyle(Paint.Style.STROKE);
                    String priceText = MarketFormatUtils.formatFullAmount(closeValue);
                    int paddingText = 8;
                    int paddingSquare = paddingText * 2;

                    int wPrice = Utils.calcTextWidth(mHighlightPaint, priceText);
                    float txtH = Utils.calcTextHeight(mHighlightPaint, priceText);

                    float top = Math.max(0f, py - txtH / 2f - paddingText);
                    float yRect = top;
                    float xRect = right;
                    float bottomRect = yRect + txtH + paddingSquare;
                    if (bottomRect > bottom) {
                        bottomRect = bottom - 2f;
                        top = bottomRect - txtH - paddingSquare;
                    }

                    // Left layout: a solid primary-colour line spans the full content width, with
                    // the box at x 0.
                    if (highlightOnLeft) {
                        mHighlightPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                        canvas.drawLine(0, py, right, py, mHighlightPaint);

                        float leftRect = 0f;
                        float rightRect = paddingSquare + wPrice;
                        RectF rect = new RectF(leftRect, top, rightRect, bottomRect);

                        mHighlightPaint.setStyle(Paint.Style.FILL);
                        mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor));
                        canvas.drawRoundRect(rect, 5f, 5f, mHighlightPaint);

                        mHighlightPaint.setStyle(Paint.Style.STROKE);
                        mHighlightPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                        canvas.drawRoundRect(rect, 5f, 5f, mHighlightPaint);

                        mHighlightPaint.setStyle(Paint.Style.FILL);
                        mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));

                        Paint.FontMetrics fm = mHighlightPaint.getFontMetrics();
                        float baseline = (top + bottomRect - fm.top - fm.bottom) / 2f;

                        canvas.drawText(priceText, paddingText, baseline, mHighlightPaint);
                    } else {
                        // highlightOnLeft is always false when isOutsideYAxis is set, so this case
                        // only arises in the right layout. The box is anchored at contentRight +
                        // offsetRight and remeasured with the axis typeface.
                        if (((CombinedChart)mChart).isOutsideYAxis()) {
                            xRect = mViewPortHandler.contentRight() + mViewPortHandler.offsetRight();
                            mHighlightPaint.setTextSize(textSize);
                            mHighlightPaint.setTypeface(((CombinedChart)mChart).getAxisRight().getTypeface());
                            wPrice = Utils.calcTextWidth(mHighlightPaint, priceText);
                        }
                        mHighlightPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                        // The text starts at xRect - w - 8 and the box spans xRect - w - 16 to
                        // xRect; the line ends at the box's left edge.
                        float leftT = xRect - wPrice;
                        float leftRect = leftT - paddingSquare;
                        float rightRect = xRect;
                        canvas.drawLine(0f, py, leftRect, py, mHighlightPaint);

                        RectF rect = new RectF(leftRect, top, rightRect, bottomRect);

                        mHighlightPaint.setStyle(Paint.Style.FILL);
                        mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor));
                        canvas.drawRoundRect(rect, 5f, 5f, mHighlightPaint);

                        mHighlightPaint.setStyle(Paint.Style.STROKE);
                        mHighlightPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                        canvas.drawRoundRect(rect, 5f, 5f, mHighlightPaint);

                        mHighlightPaint.setStyle(Paint.Style.FILL);
                        mHighlightPaint.setColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));

                        Paint.FontMetrics fm = mHighlightPaint.getFontMetrics();
                        float baseline = (top + bottomRect - fm.top - fm.bottom) / 2f;

                        canvas.drawText(priceText, leftT - paddingText, baseline, mHighlightPaint);
                    }
                }
            }
            // Cleared after drawing, so a frame with no new drawHighlighted call draws no
            // crosshair and keeps the price boxes on the right.
            highlights = null;
        }
    }

    /**
     * Draws nothing; it only stores the highlights for drawExtras, which does all the highlight
     * drawing.
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] highlights) {
        this.highlights = highlights;
    }
}
