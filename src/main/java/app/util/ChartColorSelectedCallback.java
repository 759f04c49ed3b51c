/*
 * Applies a color accepted in a ChartColorPickerListener dialog to that listener's view
 * background, chart item color and image tint.
 */
package app.util;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.core.widget.ImageViewCompat;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class ChartColorSelectedCallback implements ColorPickerClickListener {

    private final ChartColorPickerListener picker;

    ChartColorSelectedCallback(ChartColorPickerListener picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // For an opaque color such as 0xFF336699 this yields "#ff336699", eight hex digits in the
        // AARRGGBB form that Color.parseColor reads.
        String color = "#" + Integer.toHexString(selectedColor);
        picker.view.setBackgroundColor(Color.parseColor(color));
        picker.chartItem.setChartColor(color);
        // The tint is read back from chartItem, so it matches the string just stored.
        ImageViewCompat.setImageTintList(picker.imageView, ColorStateList.valueOf(Color.parseColor(picker.chartItem.getChartColor())));
    }
}
