package app.util;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.core.widget.ImageViewCompat;

import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Applies each live-selected color to the swatch, the item and the icon tint.
 */
class HexColorSelectedListener implements OnColorSelectedListener {
    final ColorButtonClick parent;

    HexColorSelectedListener(ColorButtonClick parent) {
        this.parent = parent;
    }

    public void onColorSelected(int selectedColor) {
        // The hex string is zero-padded to 8 digits so a color with alpha below 0x10 still
        // parses; for example 0x0A112233 becomes "#0a112233".
        String hexColor = String.format("#%08x", selectedColor);
        this.parent.swatch.setBackgroundColor(Color.parseColor(hexColor));
        this.parent.item.setChartColor(hexColor);
        ImageViewCompat.setImageTintList(this.parent.icon, ColorStateList.valueOf(Color.parseColor(this.parent.item.getChartColor())));
    }
}
