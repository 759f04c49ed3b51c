/*
 * Opens a circular color-wheel dialog when a view is clicked, starting from the indicator item's
 * current chart color. On accept, IndicatorColorPickedCallback reads this listener's colorView,
 * item and colorImage fields to apply the chosen color. Cancel and live wheel changes have no
 * effect.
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

class IndicatorColorPickClickListener2 implements View.OnClickListener
{
    /**
     * Package-visible so IndicatorColorPickedCallback can read them directly; colorView gets the
     * new background, item stores the color string, and colorImage is tinted.
     */
    final Context context;
    final NewChartIndicatorItem item;
    final View colorView;
    final ImageView colorImage;

    IndicatorColorPickClickListener2(final Context context, final NewChartIndicatorItem item, final View colorView, final ImageView colorImage)
    {
        this.context = context;
        this.item = item;
        this.colorView = colorView;
        this.colorImage = colorImage;
    }

    @Override
    public void onClick(View v)
    {
        // Color.parseColor throws IllegalArgumentException if getChartColor returns an
        // unrecognised color string, so the dialog opens only for valid #RRGGBB or #AARRGGBB
        // values.
        ColorPickerDialogBuilder.with(context, R.style.ColorPickerDialogTheme).setTitle(context.getString(R.string.choose_color))
                .initialColor(Color.parseColor(item.getChartColor())).wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE).density(12).showAlphaSlider(false)
                .setOnColorSelectedListener(new OnColorSelectedListener()
                {
                    // Dragging on the wheel does nothing; the item changes only when accept runs
                    // IndicatorColorPickedCallback, so cancelling keeps the old color.
                    @Override
                    public void onColorSelected(int selectedColor){}
                })
                .setPositiveButton(context.getString(R.string.accept), new IndicatorColorPickedCallback(this))
                .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {

                    }
                })
                .build()
                .show();
    }
}
