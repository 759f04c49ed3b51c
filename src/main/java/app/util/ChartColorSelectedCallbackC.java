/*
 * Applies a color accepted in an IndicatorColorPickClickListener dialog to that listener's
 * colorView background, item color and colorImage tint.
 */
package app.util;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.core.widget.ImageViewCompat;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class ChartColorSelectedCallbackC implements ColorPickerClickListener {

    private final IndicatorColorPickClickListener picker;

    ChartColorSelectedCallbackC(IndicatorColorPickClickListener picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // For an opaque color such as 0xFF336699 this yields "#ff336699", eight hex digits in the
        // AARRGGBB form that Color.parseColor reads.
        String color = "#" + Integer.toHexString(selectedColor);
        picker.colorView.setBackgroundColor(Color.parseColor(color));
        picker.item.setChartColor(color);
        // The tint is read back from item, so it matches the string that was just stored.
        ImageViewCompat.setImageTintList(picker.colorImage, ColorStateList.valueOf(Color.parseColor(picker.item.getChartColor())));
    }
}
