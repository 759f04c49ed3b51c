/*
 * Applies the color accepted in the picker dialog of an IndicatorColorPickClickListener2. It
 * paints the swatch background, stores the hex string on the item and tints the image.
 */
package app.util;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.core.widget.ImageViewCompat;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class IndicatorColorPickedCallback implements ColorPickerClickListener
{
    final IndicatorColorPickClickListener2 owner;

    IndicatorColorPickedCallback(final IndicatorColorPickClickListener2 owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors)
    {
        // toHexString drops leading zeros, so opaque 0xFF3366CC becomes #ff3366cc, the #AARRGGBB
        // form parseColor accepts; a top byte below 0x10 yields fewer digits.
        String newColor = "#" + Integer.toHexString(selectedColor);

        owner.colorView.setBackgroundColor(Color.parseColor(newColor));
        owner.item.setChartColor(newColor);
        // The tint is parsed from the item's color read back after setChartColor.
        ImageViewCompat.setImageTintList(owner.colorImage, ColorStateList.valueOf(Color.parseColor(owner.item.getChartColor())));
    }
}
