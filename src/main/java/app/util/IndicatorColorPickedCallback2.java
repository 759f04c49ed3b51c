/*
 * Applies the color accepted in an IndicatorColorPickClickListener3 dialog. It sets the swatch
 * background, saves the hex string on the item and tints the image to match.
 */
package app.util;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.core.widget.ImageViewCompat;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class IndicatorColorPickedCallback2 implements ColorPickerClickListener
{
    final IndicatorColorPickClickListener3 owner;

    IndicatorColorPickedCallback2(final IndicatorColorPickClickListener3 owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors)
    {
        // toHexString omits leading zeros: opaque 0xFF00AA11 gives #ff00aa11, an eight-digit
        // string parseColor reads as alpha then RGB; a top byte below 0x10 gives fewer digits.
        String newColor = "#" + Integer.toHexString(selectedColor);

        owner.colorView.setBackgroundColor(Color.parseColor(newColor));
        owner.item.setChartColor(newColor);
        // Reads the color back from the item after storing it, so the tint follows what the item
        // holds.
        ImageViewCompat.setImageTintList(owner.colorImage, ColorStateList.valueOf(Color.parseColor(owner.item.getChartColor())));
    }
}
