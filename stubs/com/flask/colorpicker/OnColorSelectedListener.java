// Stand-in for com.flask.colorpicker.OnColorSelectedListener (the QuadFlask colour picker is served
// only by JitPack, not by the Maven registry here).
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
