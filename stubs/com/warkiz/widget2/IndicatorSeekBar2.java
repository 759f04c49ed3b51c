// Stand-in for com.warkiz.widget2.IndicatorSeekBar2, a second copy of the IndicatorSeekBar widget
// (not served by the Maven registry here) that the layouts declare under its own name; it behaves
// as com.warkiz.widget.IndicatorSeekBar.
package com.warkiz.widget2;

import android.content.Context;
import android.util.AttributeSet;

import com.warkiz.widget.IndicatorSeekBar;

public class IndicatorSeekBar2 extends IndicatorSeekBar {
    public IndicatorSeekBar2(Context context) {
        super(context);
    }

    public IndicatorSeekBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
