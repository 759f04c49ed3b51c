// Stand-in for com.flask.colorpicker.builder.ColorPickerClickListener (the QuadFlask colour picker
// is served only by JitPack, not by the Maven registry here).
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
