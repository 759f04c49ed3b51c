/*
 * Touch listener placed in front of a chart that turns touches into value highlighting. A long
 * press turns on drag mode: each later move highlights the value under the finger and disables
 * chart scrolling. A tap with no horizontal movement highlights the tapped value at its data
 * point. Lifting the finger while a highlight is shown clears it and turns scrolling back on. The
 * callback is told when highlighting starts and ends. Returning true from onTouch consumes the
 * event, so the chart does not scroll or zoom with it.
 */
package app.chart;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointD;

public class ChartTouchHandler implements View.OnTouchListener {

    private GestureDetector gestureDetector;
    private BarLineChartBase chart;
    private TouchGestureCallback callback;
    /**
     * Set by a long press and cleared by the next UP or CANCEL; while it is true, MOVE events
     * drive the highlight.
     */
    private boolean dragging = false;
    /**
     * x of the last DOWN, truncated to whole pixels; reset to 0 after each UP handled outside drag
     * mode.
     */
    private int downX = 0;

    public ChartTouchHandler(BarLineChartBase chart, TouchGestureCallback callback) {
        this.chart = chart;
        this.callback = callback;

        // Only long press is overridden; all other gestures use the SimpleOnGestureListener
        // defaults.
        gestureDetector = new GestureDetector(chart.getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                dragging = true;
                if (ChartTouchHandler.this.callback != null)
                    ChartTouchHandler.this.callback.onTouchHighlightStart();
                // During a long press the highlight is drawn at the finger position, not snapped
                // to the entry.
                Highlight h = ChartTouchHandler.this.chart.getHighlightByTouchPoint(e.getX(), e.getY());
                if (h != null) {
                    h.setDraw(e.getX(), e.getY());
                    ChartTouchHandler.this.chart.highlightValue(h, true);
                    ChartTouchHandler.this.chart.disableScroll();
                }
            }

        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event goes to the detector, whatever onTouch goes on to return.
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            downX = (int) event.getX();
        else if (!dragging && event.getAction() == MotionEvent.ACTION_UP) {
            // If a highlight already exists, this UP only dismisses it and returns, without
            // testing for a new tap. A tap on a highlighted chart therefore clears it, and a
            // second tap is needed to highlight again. This is also what removes a highlight left
            // by a long-press drag, because that drag's own UP only resets dragging.
            if (chart.getHighlighted() != null && chart.getHighlighted().length > 0) {
                chart.highlightValue(null, true);
                if (callback != null)
                    callback.onTouchHighlightEnd();
                chart.enableScroll();
                return true;
            }
            // A tap without horizontal movement highlights the touched value
            if (downX == (int) event.getX()) {
                // Both x values are truncated to int, so a movement under one pixel still counts
                // as a tap; for example, a DOWN at 120.3 and an UP at 120.9 both give 120.
                Highlight h = chart.getHighlightByTouchPoint(event.getX(), event.getY());
                if (h != null) {
                    if (callback != null)
                        callback.onTouchHighlightStart();
                    // The draw point is moved to the entry's pixel on the right-axis transformer,
                    // so the marker snaps to the data value. If no point is returned, the draw
                    // position stays unset.
                    MPPointD p = chart.getTransformer(YAxis.AxisDependency.RIGHT)
                            .getPixelForValues(h.getX(), h.getY());
                    if (p != null)
                        h.setDraw((float) p.x, (float) p.y);
                    chart.highlightValue(h, true);
                    chart.disableScroll();
                    downX = 0;
                    return true;
                }
            }
            // Reached when the finger moved or no entry was under it, so the stored DOWN position
            // is not reused.
            downX = 0;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
            dragging = false;
        // In drag mode every move is consumed, even when no entry lies under the finger, so the
        // chart cannot scroll mid-drag. onTouchHighlightStart fires on every move.
        if (dragging && event.getAction() == MotionEvent.ACTION_MOVE) {
            if (callback != null)
                callback.onTouchHighlightStart();
            Highlight h = chart.getHighlightByTouchPoint(event.getX(), event.getY());
            if (h != null) {

                h.setDraw(event.getX(), event.getY());
                chart.highlightValue(h, true);
                chart.disableScroll();
            }
            return true;
        }
        // Returning false leaves the event to the chart's own touch handling.
        return false;
    }

    public interface TouchGestureCallback {
        void onTouchHighlightStart();
        void onTouchHighlightEnd();
    }

}
