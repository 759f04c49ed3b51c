// Stand-in for com.warkiz.widget.OnSeekChangeListener (IndicatorSeekBar is not served by the Maven
// registry here).
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
