package com.zalvelio.forbittrex.modules.utils.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager whose pages change only from code (tabs) while paging is disabled; swipes are then
 * left to the pages' own views.
 */
public class NoSwipeViewPager extends ViewPager {

    private boolean pagingEnabled = true;
    private boolean positionTabShown = true;

    public NoSwipeViewPager(Context context) {
        super(context);
    }

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    public boolean isPagingEnabled() {
        return pagingEnabled;
    }

    /** Whether the positions page is among the tabs (futures markets only). */
    public void setPositionTabShown(boolean shown) {
        this.positionTabShown = shown;
    }

    public boolean isPositionTabShown() {
        return positionTabShown;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }
}
