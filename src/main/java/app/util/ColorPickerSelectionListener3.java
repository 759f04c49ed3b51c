/*
 * Applies a color accepted through IndicatorColorPickerClick: fills its swatch, saves the color
 * string on its item, then tints its icon by re-reading that saved string.
 */
package app.util;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.core.widget.ImageViewCompat;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class ColorPickerSelectionListener3 implements ColorPickerClickListener {
    final IndicatorColorPickerClick outer;

    ColorPickerSelectionListener3(IndicatorColorPickerClick outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // Opaque colors yield eight hex digits, e.g. 0xFF336699 becomes "#ff336699", read by
        // parseColor as #AARRGGBB.
        String color = "#" + Integer.toHexString(selectedColor);
        outer.swatch.setBackgroundColor(Color.parseColor(color));
        outer.item.setChartColor(color);

        ImageViewCompat.setImageTintList(outer.icon, ColorStateList.valueOf(Color.parseColor(outer.item.getChartColor())));
    }
}
