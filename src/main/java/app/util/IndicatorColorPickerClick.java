/*
 * Shows a themed color-wheel dialog seeded with the indicator item's current chart color, with the
 * alpha slider hidden. The wheel's own selection listener is empty, so nothing changes until
 * accept; that button is handled by ColorPickerSelectionListener3, which receives this instance
 * and with it the item, swatch and icon fields.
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

class IndicatorColorPickerClick implements View.OnClickListener {
    final Context context;

    final NewChartIndicatorItem item;

    final View swatch;

    final ImageView icon;

    IndicatorColorPickerClick(Context context, NewChartIndicatorItem item, View swatch, ImageView icon) {
        this.context = context;
        this.item = item;
        this.swatch = swatch;
        this.icon = icon;
    }

    public void onClick(View v) {
        // getChartColor() must return a string Color.parseColor accepts, such as "#rrggbb" or
        // "#aarrggbb", or IllegalArgumentException is thrown before the dialog opens.
        ColorPickerDialogBuilder.with(this.context, R.style.ColorPickerDialogTheme).setTitle(this.context.getString(R.string.choose_color)).initialColor(Color.parseColor(this.item.getChartColor())).wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE).density(12).showAlphaSlider(false).setOnColorSelectedListener(new OnColorSelectedListener() {
            public void onColorSelected(int selectedColor) {
            }
        }).setPositiveButton(this.context.getString(R.string.accept), new ColorPickerSelectionListener3(this)).setNegativeButton(this.context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        }).build().show();
    }
}
