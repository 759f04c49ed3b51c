// Stand-in for com.warkiz.widget.SeekParams (IndicatorSeekBar is not served by the Maven registry
// here): the state of a seek bar when it reports a change.
package com.warkiz.widget;

public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
