// Stand-in for com.flask.colorpicker.ColorPickerView (the QuadFlask colour picker is served only by
// JitPack, not by the Maven registry here): a colour wheel (hue around, saturation outwards) with
// `density` rings; touching it selects the colour under the finger.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnColorSelectedListener> listeners = new ArrayList<>();
    private int density = 10;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setInitialColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    /** The colour at a point of the wheel, or 0 outside it. */
    public int colorAt(float x, float y) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        double dx = x - cx, dy = y - cy;
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (radius <= 0 || distance > radius) return 0;
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        float saturation = Math.round(distance / radius * (density - 1)) / (float) (density - 1);
        return Color.HSVToColor(new float[]{hue, saturation, 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        if (radius <= 0) return;
        float dot = radius / density / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (int ring = 0; ring < density; ring++) {
            float r = radius * ring / (density - 1f) * (1f - dot / radius);
            int count = Math.max(1, ring * 6);
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                float x = cx + (float) (r * Math.cos(angle)), y = cy + (float) (r * Math.sin(angle));
                paint.setColor(colorAt(x, y));
                canvas.drawCircle(x, y, dot, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(selectedColor);
        canvas.drawCircle(cx, cy, radius - 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            int color = colorAt(event.getX(), event.getY());
            if (color != 0) {
                selectedColor = color;
                invalidate();
                if (action == MotionEvent.ACTION_UP) {
                    for (OnColorSelectedListener l : listeners) l.onColorSelected(color);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
