package app.util;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.core.widget.ImageViewCompat;

import com.flask.colorpicker.builder.ColorPickerClickListener;

/**
 * Accept handler bound to ColorPickerClickListener2. It applies the color to the swatch
 * background, the item and the image tint, in that order.
 */
class ChartLineColorPickerAltCallback implements ColorPickerClickListener {
    ChartLineColorPickerAltCallback(ColorPickerClickListener2 opener) {
        this.opener = opener;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // Example: 0xFF3366CC becomes "#ff3366cc", an 8-digit ARGB string that parseColor accepts.
        String hexColor = "#" + Integer.toHexString(selectedColor);
        opener.view.setBackgroundColor(Color.parseColor(hexColor));
        opener.item.setChartColor(hexColor);
        // The tint is read back from the item, so it shows the value just stored.
        ImageViewCompat.setImageTintList(opener.imageView, ColorStateList.valueOf(Color.parseColor(opener.item.getChartColor())));
    }

    private final ColorPickerClickListener2 opener;
}
