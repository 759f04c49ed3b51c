/*
 * Click listener that opens a circular color-wheel dialog seeded with the item's current chart
 * color, with no alpha slider. Only the accept button changes anything: it passes this opener to
 * ChartLineColorPickerCallback, which reads the package-private fields below to update the swatch,
 * the item and the tint. Cancelling leaves all three unchanged.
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

class ChartLineColorPickerOpener implements View.OnClickListener {
    ChartLineColorPickerOpener(Context context, NewChartIndicatorItem item, View colorView, ImageView colorImage) {
        this.context = context;
        this.item = item;
        this.colorView = colorView;
        this.tintTarget = colorImage;
    }

    @Override
    public void onClick(View v) {
        // The item's color must be a string Color.parseColor accepts, or parseColor throws here
        // and no dialog appears; each click builds and shows a fresh dialog.
        ColorPickerDialogBuilder
                .with(context, R.style.ColorPickerDialogTheme)
                .setTitle(context.getString(R.string.choose_color))
                .initialColor(Color.parseColor(this.item.getChartColor()))
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(12)
                .showAlphaSlider(false)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    // Live selection is ignored, so moving around the wheel changes nothing until
                    // accept is pressed.
                    @Override
                    public void onColorSelected(int selectedColor) {

                    }
                })
                .setPositiveButton(context.getString(R.string.accept), new ChartLineColorPickerCallback(this))
                .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    // Cancel only closes the dialog.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .build()
                .show();
    }

    /**
     * These fields are package-private because the accept callback reads them after the dialog
     * closes.
     */
    final Context context;
    final NewChartIndicatorItem item;
    final View colorView;
    final ImageView tintTarget;
}
