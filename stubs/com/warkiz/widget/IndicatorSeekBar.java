// Stand-in for com.warkiz.widget.IndicatorSeekBar (IndicatorSeekBar is not served by the Maven
// registry here): a horizontal seek bar from min to max (0 to 100 unless set) with a progress
// indicator text. Dragging moves it and reports the change as from the user; setProgress reports
// it as not from the user.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class IndicatorSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Indicator indicator;
    private OnSeekChangeListener listener;
    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private String indicatorTextFormat = "${PROGRESS}";

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new Indicator(context);
        indicator.setText(indicatorText());
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public Indicator getIndicator() {
        return indicator;
    }

    public void setIndicatorTextFormat(String format) {
        indicatorTextFormat = format;
        indicator.setText(indicatorText());
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    public float getMin() { return min; }
    public float getMax() { return max; }

    public void setMin(float min) {
        this.min = Math.min(min, max);
        setProgress(progress);
    }

    public void setMax(float max) {
        this.max = Math.max(max, min);
        setProgress(progress);
    }

    public void setProgress(float value) {
        update(value, false);
    }

    private void update(float value, boolean fromUser) {
        float clamped = Math.max(min, Math.min(max, value));
        progress = clamped;
        indicator.setText(indicatorText());
        invalidate();
        if (listener != null) {
            SeekParams params = new SeekParams(this);
            params.progress = getProgress();
            params.progressFloat = progress;
            params.fromUser = fromUser;
            listener.onSeeking(params);
        }
    }

    private String indicatorText() {
        return indicatorTextFormat.replace("${PROGRESS}", String.valueOf(getProgress()));
    }

    private float trackLeft() { return getPaddingLeft() + getHeight() / 2f; }
    private float trackRight() { return getWidth() - getPaddingRight() - getHeight() / 2f; }

    private float valueAt(float x) {
        float width = trackRight() - trackLeft();
        if (width <= 0) return progress;
        return min + (max - min) * Math.max(0f, Math.min(1f, (x - trackLeft()) / width));
    }

    /** As wide as its parent allows; 32dp high (its track and thumb) unless the layout sets the height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(32 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onStartTrackingTouch(this);
                update(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                update(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float ratio = max > min ? (progress - min) / (max - min) : 0f;
        float thumbX = trackLeft() + (trackRight() - trackLeft()) * ratio;
        paint.setStrokeWidth(Math.max(2f, getHeight() / 10f));
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(trackLeft(), cy, trackRight(), cy, paint);
        paint.setColor(Color.rgb(0, 150, 136));
        canvas.drawLine(trackLeft(), cy, thumbX, cy, paint);
        canvas.drawCircle(thumbX, cy, getHeight() / 4f, paint);
    }
}
