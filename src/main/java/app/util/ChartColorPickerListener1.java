/*
 * Opens a color-wheel dialog on click, seeded with the item's stored chart color, and hands the
 * Accept result to ColorPickerSelectionListener1, which reads this listener's item, colorView and
 * tintTarget fields to store and show the new color. Nothing changes until Accept is pressed.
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

class ChartColorPickerListener1 implements View.OnClickListener {
    final NewChartIndicatorItem item;
    final View colorView;
    final ImageView tintTarget;
    final Context context;

    ChartColorPickerListener1(Context context, NewChartIndicatorItem item, View colorView, ImageView tintTarget) {
        this.context = context;
        this.item = item;
        this.colorView = colorView;
        this.tintTarget = tintTarget;
    }

    @Override
    public void onClick(View v) {
        // Color.parseColor throws IllegalArgumentException if the item's color string is not in
        // #RRGGBB or #AARRGGBB form, so a valid one must be stored before a click; alpha editing
        // is hidden.
        ColorPickerDialogBuilder
                .with(context, R.style.ColorPickerDialogTheme)
                .setTitle(context.getString(R.string.choose_color))
                .initialColor(Color.parseColor(item.getChartColor()))
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(12)
                .showAlphaSlider(false)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    // Wheel movements are ignored; only Accept commits a color.
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton(context.getString(R.string.accept), new ColorPickerSelectionListener1(this))
                .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    // Cancel leaves the item and both views unchanged.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .build()
                .show();
    }
}
