// Stand-in for com.andrognito.patternlockview.PatternLockView (patternlockview is not served by
// the Maven registry here): a grid of dots; dragging over them draws a pattern, which is reported
// to the listeners as it grows and when the finger lifts. setPattern hands a whole pattern to the
// listeners the same way.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {
    public static final class PatternViewMode {
        public static final int CORRECT = 0;
        public static final int AUTO_DRAW = 1;
        public static final int WRONG = 2;

        private PatternViewMode() {
        }
    }

    public static final class AspectRatio {
        public static final int ASPECT_RATIO_SQUARE = 0;
        public static final int ASPECT_RATIO_WIDTH_BIAS = 1;
        public static final int ASPECT_RATIO_HEIGHT_BIAS = 2;

        private AspectRatio() {
        }
    }

    /** One dot of the grid. */
    public static class Dot {
        private final int row;
        private final int column;

        public Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Dot of(int row, int column) {
            return new Dot(row, column);
        }

        public int getRow() { return row; }
        public int getColumn() { return column; }

        @Override
        public boolean equals(Object o) {
            return o instanceof Dot && ((Dot) o).row == row && ((Dot) o).column == column;
        }

        @Override
        public int hashCode() {
            return row * 31 + column;
        }

        @Override
        public String toString() {
            return "(Row = " + row + ", Col = " + column + ")";
        }
    }

    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotCount = 3;
    private int viewMode = PatternViewMode.CORRECT;
    private int aspectRatio = AspectRatio.ASPECT_RATIO_SQUARE;
    private boolean aspectRatioEnabled;
    private int normalStateColor = Color.WHITE;
    private int correctStateColor = Color.WHITE;
    private int wrongStateColor = Color.RED;
    private boolean inStealthMode;
    private boolean tactileFeedbackEnabled = true;
    private boolean inputEnabled = true;
    private int dotAnimationDuration;
    private int pathEndAnimationDuration;

    public PatternLockView(Context context) {
        super(context);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPatternLockListener(PatternLockViewListener listener) { listeners.add(listener); }
    public void removePatternLockListener(PatternLockViewListener listener) { listeners.remove(listener); }
    public int getDotCount() { return dotCount; }
    public void setDotCount(int dotCount) { this.dotCount = Math.max(2, dotCount); pattern.clear(); requestLayout(); }
    public void setViewMode(int patternViewMode) { viewMode = patternViewMode; invalidate(); }
    public int getPatternViewMode() { return viewMode; }
    public void setAspectRatioEnabled(boolean enabled) { aspectRatioEnabled = enabled; requestLayout(); }
    public void setAspectRatio(int aspectRatio) { this.aspectRatio = aspectRatio; requestLayout(); }
    public void setNormalStateColor(int color) { normalStateColor = color; invalidate(); }
    public void setCorrectStateColor(int color) { correctStateColor = color; invalidate(); }
    public void setWrongStateColor(int color) { wrongStateColor = color; invalidate(); }
    public void setInStealthMode(boolean inStealthMode) { this.inStealthMode = inStealthMode; invalidate(); }
    public void setTactileFeedbackEnabled(boolean enabled) { tactileFeedbackEnabled = enabled; }
    public void setInputEnabled(boolean enabled) { inputEnabled = enabled; }
    public void setDotAnimationDuration(int duration) { dotAnimationDuration = duration; }
    public void setPathEndAnimationDuration(int duration) { pathEndAnimationDuration = duration; }

    public List<Dot> getPattern() {
        return new ArrayList<>(pattern);
    }

    public void clearPattern() {
        pattern.clear();
        viewMode = PatternViewMode.CORRECT;
        invalidate();
        for (PatternLockViewListener l : listeners) l.onCleared();
    }

    /** Shows the given pattern in the given mode and reports it to the listeners as a completed pattern. */
    public void setPattern(int patternViewMode, List<Dot> newPattern) {
        pattern.clear();
        viewMode = patternViewMode;
        for (PatternLockViewListener l : listeners) l.onStarted();
        for (Dot dot : newPattern) {
            pattern.add(dot);
            List<Dot> progress = getPattern();
            for (PatternLockViewListener l : listeners) l.onProgress(progress);
        }
        invalidate();
        List<Dot> complete = getPattern();
        for (PatternLockViewListener l : listeners) l.onComplete(complete);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!aspectRatioEnabled) return;
        int w = getMeasuredWidth(), h = getMeasuredHeight();
        if (aspectRatio == AspectRatio.ASPECT_RATIO_SQUARE) w = h = Math.min(w, h);
        else if (aspectRatio == AspectRatio.ASPECT_RATIO_WIDTH_BIAS) h = Math.min(w, h);
        else w = Math.min(w, h);
        setMeasuredDimension(w, h);
    }

    private float cellWidth() { return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) dotCount; }
    private float cellHeight() { return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) dotCount; }
    private float centerX(int column) { return getPaddingLeft() + cellWidth() * (column + 0.5f); }
    private float centerY(int row) { return getPaddingTop() + cellHeight() * (row + 0.5f); }

    /** The dot whose circle contains the point, or null. */
    private Dot dotAt(float x, float y) {
        float radius = Math.min(cellWidth(), cellHeight()) * 0.35f;
        for (int row = 0; row < dotCount; row++) {
            for (int column = 0; column < dotCount; column++) {
                float dx = x - centerX(column), dy = y - centerY(row);
                if (dx * dx + dy * dy <= radius * radius) return new Dot(row, column);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                viewMode = PatternViewMode.CORRECT;
                for (PatternLockViewListener l : listeners) l.onStarted();
                addDotAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                addDotAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                addDotAt(event.getX(), event.getY());
                if (!pattern.isEmpty()) {
                    List<Dot> complete = getPattern();
                    for (PatternLockViewListener l : listeners) l.onComplete(complete);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
            default:
                return false;
        }
    }

    private void addDotAt(float x, float y) {
        Dot dot = dotAt(x, y);
        if (dot == null || pattern.contains(dot)) return;
        pattern.add(dot);
        if (tactileFeedbackEnabled) performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        invalidate();
        List<Dot> progress = getPattern();
        for (PatternLockViewListener l : listeners) l.onProgress(progress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int stateColor = viewMode == PatternViewMode.WRONG ? wrongStateColor : correctStateColor;
        float radius = Math.min(cellWidth(), cellHeight()) * 0.08f;
        paint.setStyle(Paint.Style.FILL);
        for (int row = 0; row < dotCount; row++) {
            for (int column = 0; column < dotCount; column++) {
                boolean selected = !inStealthMode && pattern.contains(new Dot(row, column));
                paint.setColor(selected ? stateColor : normalStateColor);
                canvas.drawCircle(centerX(column), centerY(row), selected ? radius * 1.5f : radius, paint);
            }
        }
        if (inStealthMode || pattern.size() < 2) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius);
        paint.setColor(stateColor);
        for (int i = 1; i < pattern.size(); i++) {
            Dot a = pattern.get(i - 1), b = pattern.get(i);
            canvas.drawLine(centerX(a.getColumn()), centerY(a.getRow()), centerX(b.getColumn()), centerY(b.getRow()), paint);
        }
    }
}
