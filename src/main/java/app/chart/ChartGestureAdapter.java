/*
 * Keeps a master chart and its linked charts scrolled and zoomed together horizontally, and
 * reports when dragging brings the first or last x value into view. Every gesture callback copies
 * the master's horizontal touch matrix onto the linked charts before passing the event to an
 * overridable hook. A BoundaryListener is told which edge was reached. The boundaryReached flag is
 * cleared when a gesture starts and is set when a gesture ends away from both edges. Translate
 * callbacks that arrive between that gesture end and the next start then watch for an edge.
 */
package app.chart;

import android.graphics.Matrix;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

public abstract class ChartGestureAdapter implements OnChartGestureListener {

    /**
     * visibleX is the lowest or highest visible x at the moment the edge matched; start is true
     * for the data minimum and false for the maximum.
     */
    public interface BoundaryListener {
        void onBoundaryReached(float visibleX, boolean start);
    }

    /**
     * Receives the scale factors passed to onChartScale, unchanged.
     */
    public interface ScaleListener {
        void onScaled(float scaleX, float scaleY);
    }


    private BoundaryListener boundaryListener;
    private ScaleListener scaleListener;
    /**
     * True only while a translate callback should still report an edge; it is cleared again as
     * soon as one edge has been reported, so the listener fires once per arming.
     */
    private boolean boundaryReached;
    private boolean boundaryCheckEnabled;
    private boolean skipGestureEnd;
    private BarLineChartBase chart;
    /**
     * The varargs array is empty when no linked charts are given, and the sync loop then does
     * nothing.
     */
    private Chart linkedCharts[];

    public ChartGestureAdapter(BoundaryListener boundaryListener, BarLineChartBase chart, Chart... linkedCharts) {
        this.boundaryListener = boundaryListener;
        this.chart = chart;
        this.linkedCharts = linkedCharts;
        boundaryCheckEnabled = true;
    }

    public void setScaleListener(ScaleListener scaleListener) {
        this.scaleListener = scaleListener;
    }

    // Copies the master chart's horizontal transform and perspective values to the linked charts
    private void syncMatrices() {
        // oo is reused for each linked chart; getValues refills it with that chart's own matrix
        // before the master's values are copied in.
        float mm[] = new float[9];
        float oo[] = new float[9];
        Matrix master = chart.getViewPortHandler().getMatrixTouch();
        master.getValues(mm);
        for (Chart linkedChart : linkedCharts) {
            Matrix mat = linkedChart.getViewPortHandler().getMatrixTouch();
            mat.getValues(oo);
            // Only the x scale, x skew, x translation and perspective row come from the master.
            // MSCALE_Y, MSKEW_Y and MTRANS_Y keep the linked chart's values, so each chart keeps
            // its own vertical zoom and offset.
            oo[Matrix.MSCALE_X] = mm[Matrix.MSCALE_X];
            oo[Matrix.MSKEW_X] = mm[Matrix.MSKEW_X];
            oo[Matrix.MTRANS_X] = mm[Matrix.MTRANS_X];
            oo[Matrix.MPERSP_0] = mm[Matrix.MPERSP_0];
            oo[Matrix.MPERSP_1] = mm[Matrix.MPERSP_1];
            oo[Matrix.MPERSP_2] = mm[Matrix.MPERSP_2];
            mat.setValues(oo);
            // Writes the edited matrix back into the linked chart's viewport handler; passing true
            // makes that chart redraw.
            linkedChart.getViewPortHandler().refresh(mat, linkedChart, true);
        }
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        // Disarms the translate-time edge check for the new gesture; only onChartGestureEnd
        // re-arms it.
        boundaryReached = false;
        syncMatrices();
        onGestureStarted(me, lastPerformedGesture);
    }

    public void onGestureStarted(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        if (skipGestureEnd) {
            skipGestureEnd = false;
        } else {
            if (boundaryCheckEnabled) {
                // Exact float equality means an edge counts only when the view sits exactly on the
                // data minimum or maximum. Example: data x 0..100 and visible 0..40 gives (0,
                // true); visible 30..70 matches neither edge and arms the flag. When the whole
                // range is visible, only the start edge is reported.
                float lowestX = chart.getLowestVisibleX(), highestX = chart.getHighestVisibleX();
                if (lowestX == chart.getXChartMin()) {
                    boundaryReached = false;
                    if (boundaryListener != null)
                        boundaryListener.onBoundaryReached(lowestX, true);
                } else if (highestX == chart.getXChartMax()) {
                    boundaryReached = false;
                    if (boundaryListener != null)
                        boundaryListener.onBoundaryReached(highestX, false);
                } else {
                    boundaryReached = true;
                }
            }
        }
        // Syncing runs on every callback kind, so linked charts follow the master whatever gesture
        // moved it.
        syncMatrices();
        onGestureEnded(me, lastPerformedGesture);
    }

    public void onGestureEnded(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
        syncMatrices();
        onLongPressed(me);
    }

    public void onLongPressed(MotionEvent me) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
        syncMatrices();
        onDoubleTapped(me);
    }

    /**
     * This is the only abstract hook, so every subclass must handle double taps; the other hooks
     * default to doing nothing.
     */
    public abstract void onDoubleTapped(MotionEvent me);

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        syncMatrices();
        onSingleTapped(me);
    }

    public void onSingleTapped(MotionEvent me) {
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        // A fling has no subclass hook; it only resyncs the linked charts.
        syncMatrices();
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        syncMatrices();
        if (scaleListener != null) {
            scaleListener.onScaled(scaleX, scaleY);
        }
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        // Uses the same edge test as onChartGestureEnd, but never re-arms the flag. Once an edge
        // has been reported, no further report comes until a gesture end finds the view away from
        // both edges.
        if (boundaryReached) {
            float lowestX = chart.getLowestVisibleX(), highestX = chart.getHighestVisibleX();
            if (lowestX == chart.getXChartMin()) {
                boundaryReached = false;
                if (boundaryListener != null)
                    boundaryListener.onBoundaryReached(lowestX, true);
            } else if (highestX == chart.getXChartMax()) {
                boundaryReached = false;
                if (boundaryListener != null)
                    boundaryListener.onBoundaryReached(highestX, false);
            }
        }
        syncMatrices();
        onTranslated(me, dX, dY);
    }

    public void onTranslated(MotionEvent me, float dX, float dY) {
    }

}
