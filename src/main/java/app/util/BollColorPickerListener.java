/*
 * Opens a circular color-wheel dialog when a view is clicked and, on accept, hands the chosen
 * color to BollColorSelectedCallback. That callback is built with this instance and reads its
 * view, chartItem and imageView fields to apply the color. The fields are package-visible for that
 * reason, so both objects always act on the same targets.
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
import com.zalvelio.forbittrex.modules.charts.domain.model.BOLLIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.NewChartIndicatorItem;

class BollColorPickerListener implements View.OnClickListener {

    final Context context;
    /**
     * Gets the accepted color as its background once the callback runs.
     */
    final View view;
    final NewChartIndicatorItem chartItem;
    /**
     * Gets the accepted color as its image tint.
     */
    final ImageView imageView;
    final BOLLIndicatorItem bollItem;

    BollColorPickerListener(Context context, BOLLIndicatorItem bollItem, View view, NewChartIndicatorItem chartItem, ImageView imageView) {
        this.context = context;
        this.bollItem = bollItem;
        this.view = view;
        this.chartItem = chartItem;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // The starting color is read from chartItem, where the accepted color is also written.
        // Color.parseColor throws IllegalArgumentException if getChartColor() is not a
        // valid color string, so the dialog never opens then.
        ColorPickerDialogBuilder
                .with(context, R.style.ColorPickerDialogTheme)
                .setTitle(context.getString(R.string.choose_color))
                .initialColor(Color.parseColor(chartItem.getChartColor()))
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(12)
                .showAlphaSlider(false)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    // Wheel movements are ignored here. Nothing changes until the accept button
                    // runs the callback.
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton(context.getString(R.string.accept), new BollColorSelectedCallback(this))
                .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    // Cancel does nothing beyond the dialog closing, so chartItem and both views
                    // keep their previous color.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .build()
                .show();
    }
}
