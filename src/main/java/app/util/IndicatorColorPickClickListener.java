/*
 * Opens a circular color-wheel dialog when a view is clicked, starting from the indicator item's
 * current chart color. The context, item, swatch view and image are held in final fields. The
 * accept button gets a ChartColorSelectedCallbackC built with this listener. The cancel button and
 * the live-selection listener both do nothing.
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

class IndicatorColorPickClickListener implements View.OnClickListener
{
    /**
     * Fields are package-visible and set once in the constructor; the item supplies the dialog's
     * starting color and the callback receives this whole listener.
     */
    final Context context;
    final NewChartIndicatorItem item;
    final View colorView;
    final ImageView colorImage;

    IndicatorColorPickClickListener(final Context context, final NewChartIndicatorItem item, final View colorView, final ImageView colorImage)
    {
        this.context = context;
        this.item = item;
        this.colorView = colorView;
        this.colorImage = colorImage;
    }

    @Override
    public void onClick(View v)
    {
        // Color.parseColor throws IllegalArgumentException when getChartColor returns a string it
        // does not recognise, such as one that is not #RRGGBB or #AARRGGBB, so no dialog opens
        // then; the alpha slider is hidden.
        ColorPickerDialogBuilder.with(context, R.style.ColorPickerDialogTheme).setTitle(context.getString(R.string.choose_color))
                .initialColor(Color.parseColor(item.getChartColor())).wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE).density(12).showAlphaSlider(false)
                .setOnColorSelectedListener(new OnColorSelectedListener()
                {
                    // Moving the wheel changes nothing here, and cancel leaves the item as it was;
                    // only the accept button passes the choice on.
                    @Override
                    public void onColorSelected(int selectedColor){}
                })
                .setPositiveButton(context.getString(R.string.accept), new ChartColorSelectedCallbackC(this))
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
