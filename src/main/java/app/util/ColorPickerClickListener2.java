/*
 * Opens a circular color-wheel dialog, seeded with a chart indicator's current color, when the
 * bound view is clicked. The listener keeps the context, the indicator item and two views it was
 * built with. It hands itself to ChartLineColorPickerAltCallback on the accept button, so a
 * confirmed color is handled in that callback. Live selection changes and the cancel button take
 * no action here.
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

class ColorPickerClickListener2 implements View.OnClickListener {
    final Context context;
    final View view;
    final NewChartIndicatorItem item;
    final ImageView imageView;


    /**
     * The view and imageView fields are not read in this class; they travel with this listener
     * into the accept callback that receives it.
     */
    ColorPickerClickListener2(Context context, final NewChartIndicatorItem item, final View view, final ImageView imageView){
        this.context = context;
        this.item = item;
        this.view = view;
        this.imageView = imageView;
    }


    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {

        // Color.parseColor throws IllegalArgumentException for an unparseable string, so the
        // item's chart color must be a valid color string such as "#RRGGBB" before the click, or
        // the dialog never opens.
        ColorPickerDialogBuilder
                .with(context, R.style.ColorPickerDialogTheme)
                .setTitle(context.getString(R.string.choose_color))
                 .initialColor(Color.parseColor(this.item.getChartColor()))
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(12)
                .showAlphaSlider(false)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    // The wheel's live selection is ignored; only the accept button's callback
                    // receives a color.
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton(context.getString(R.string.accept), new ChartLineColorPickerAltCallback(this))
                .setNegativeButton(context.getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            // Cancel leaves the item's color unchanged.
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        }

                )
                .build()
                .show();

        }
}
