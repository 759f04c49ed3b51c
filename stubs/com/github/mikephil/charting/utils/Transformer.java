// Stand-in for MPAndroidChart (com.github.mikephil.charting, served only by JitPack, not by the
// Maven registry here): converts between chart values and pixels for one axis: values are laid over the content
// rectangle, then moved by the zoom/scroll matrix.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private final Matrix valueToPx = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    /** Maps x in [xChartMin, xChartMin + deltaX] and y in [yChartMin, yChartMin + deltaY] onto the content rectangle. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float scaleX = deltaX == 0f ? 1f : mViewPortHandler.contentWidth() / deltaX;
        float scaleY = deltaY == 0f ? 1f : mViewPortHandler.contentHeight() / deltaY;
        valueToPx.reset();
        valueToPx.postTranslate(-xChartMin, -yChartMin);
        valueToPx.postScale(scaleX, -scaleY);
        valueToPx.postTranslate(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());
    }

    private Matrix full() {
        Matrix m = new Matrix(valueToPx);
        Matrix touch = new Matrix(mViewPortHandler.getMatrixTouch());
        // zoom and scroll act around the content's top-left corner
        Matrix around = new Matrix();
        around.setTranslate(-mViewPortHandler.contentLeft(), -mViewPortHandler.contentTop());
        around.postConcat(touch);
        around.postTranslate(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop());
        m.postConcat(around);
        return m;
    }

    public void pointValuesToPixel(float[] pts) {
        full().mapPoints(pts);
    }

    public void pathValueToPixel(Path path) {
        path.transform(full());
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return MPPointD.getInstance(pts[0], pts[1]);
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        Matrix inverse = new Matrix();
        full().invert(inverse);
        float[] pts = {x, y};
        inverse.mapPoints(pts);
        return MPPointD.getInstance(pts[0], pts[1]);
    }
}
