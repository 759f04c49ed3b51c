/*
 * Applies the color accepted in a ColorPickerDialogClick dialog: the int becomes a "#"-prefixed
 * hex string that colors the swatch, is stored on the item, and is then read back from the item to
 * tint the icon.
 */
package app.util;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.core.widget.ImageViewCompat;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class HexColorAcceptListener implements ColorPickerClickListener {
    final ColorPickerDialogClick parent;

    HexColorAcceptListener(ColorPickerDialogClick parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int hexColor, Integer[] allColors) {
        // An opaque pick such as 0xFF3366CC becomes "#ff3366cc".
        String strHexColor = "#" + Integer.toHexString(hexColor);
        this.parent.swatch.setBackgroundColor(Color.parseColor(strHexColor));
        this.parent.item.setChartColor(strHexColor);
        ImageViewCompat.setImageTintList(this.parent.icon, ColorStateList.valueOf(Color.parseColor(this.parent.item.getChartColor())));
    }
}
