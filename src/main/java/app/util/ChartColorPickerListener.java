/*
 * Opens a circular color-wheel dialog on click and, on accept, passes the chosen color to
 * ChartColorSelectedCallback. That callback is built with this instance and uses its view,
 * chartItem and imageView fields, which is why they are package-visible. Cancelling leaves
 * everything as it was.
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

class ChartColorPickerListener implements View.OnClickListener {

    final Context context;
    final View view;
    /**
     * Supplies the dialog's starting color and, through the callback, stores the accepted one.
     * Color.parseColor throws if its color string is not valid, and then no dialog opens.
     */
    final NewChartIndicatorItem chartItem;
    final ImageView imageView;

    ChartColorPickerListener(Context context, NewChartIndicatorItem chartItem, View view, ImageView imageView) {
        this.context = context;
        this.chartItem = chartItem;
        this.view = view;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        ColorPickerDialogBuilder
                .with(context, R.style.ColorPickerDialogTheme)
                .setTitle(context.getString(R.string.choose_color))
                .initialColor(Color.parseColor(chartItem.getChartColor()))
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(12)
                .showAlphaSlider(false)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    // Picks on the wheel are ignored. Only the accept button applies a color.
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton(context.getString(R.string.accept), new ChartColorSelectedCallback(this))
                .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    // Cancel only lets the dialog close, so chartItem and the views keep their old
                    // color.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .build()
                .show();
    }
}
