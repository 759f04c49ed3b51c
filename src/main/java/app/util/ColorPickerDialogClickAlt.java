/*
 * Shows a themed color-wheel dialog seeded with the indicator item's current chart color and no
 * alpha slider. Wheel selections are ignored by the empty selection listener; the accept button
 * passes the chosen color to HexColorAcceptListenerAlt, which updates this instance's swatch, item
 * and icon.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.charts.domain.model.NewChartIndicatorItem;

class ColorPickerDialogClickAlt implements View.OnClickListener {
    final Context context;

    final NewChartIndicatorItem item;

    final View swatch;

    final ImageView icon;

    ColorPickerDialogClickAlt(Context context, NewChartIndicatorItem item, View swatch, ImageView icon) {
        this.context = context;
        this.item = item;
        this.swatch = swatch;
        this.icon = icon;
    }

    public void onClick(View v) {
        // The item's stored color must be a string Color.parseColor accepts, like "#rrggbb" or
        // "#aarrggbb", or IllegalArgumentException is thrown and no dialog appears.
        ColorPickerDialogBuilder.with(this.context, R.style.ColorPickerDialogTheme).setTitle(this.context.getString(R.string.choose_color)).initialColor(Color.parseColor(this.item.getChartColor())).wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE).density(12).showAlphaSlider(false).setOnColorSelectedListener(new OnColorSelectedListener() {
            public void onColorSelected(int selectedColor) {
            }
        }).setPositiveButton(this.context.getString(R.string.accept), new HexColorAcceptListenerAlt(this)).setNegativeButton(this.context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        }).build().show();
    }
}
