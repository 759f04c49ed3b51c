/*
 * Opens a circular color-wheel dialog for an indicator, starting from the app's colorPrimary
 * rather than the item's stored color. Colors are applied through HexColorSelectedListener as soon
 * as one is selected in the wheel; it paints the swatch, stores the zero-padded hex string on the
 * item and tints the icon from that stored value.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.charts.domain.model.NewChartIndicatorItem;

class ColorButtonClick implements View.OnClickListener {
    final Context context;

    final View swatch;

    final NewChartIndicatorItem item;

    final ImageView icon;

    ColorButtonClick(Context context, View swatch, NewChartIndicatorItem item, ImageView icon) {
        this.context = context;
        this.swatch = swatch;
        this.item = item;
        this.icon = icon;
    }

    public void onClick(View v) {
        int defHexColor = ContextCompat.getColor(this.context, R.color.colorPrimary);
        // The accept and cancel listeners have empty bodies, so nothing here restores an earlier
        // color once a selection has already been written to the item.
        ColorPickerDialogBuilder.with(this.context).setTitle(this.context.getString(R.string.choose_color)).initialColor(defHexColor).wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE).density(12).setOnColorSelectedListener(new HexColorSelectedListener(this))
                .setPositiveButton(this.context.getString(R.string.accept), new ColorPickerClickListener() {
            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {}
        })
                .setNegativeButton(this.context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {}
        }).build().show();
    }
}
