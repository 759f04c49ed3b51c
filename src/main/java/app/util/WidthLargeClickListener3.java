/*
 * Handles the large choice in ChartWidthPopupListener3's popup: sets the owner's item width to 3,
 * swaps the owner's widthImage to the matching drawable, then dismisses the popup it was given.
 */
package app.util;

import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.zalvelio.forbittrex.R;

class WidthLargeClickListener3 implements View.OnClickListener {
    final ChartWidthPopupListener3 outer;
    final PopupWindow popupWindow;

    WidthLargeClickListener3(ChartWidthPopupListener3 outer, PopupWindow popupWindow) {
        this.outer = outer;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v1) {
        outer.item.setWidth(3);
        outer.widthImage.setImageDrawable(ContextCompat.getDrawable(outer.context, R.drawable.chart_width_3));
        popupWindow.dismiss();
    }
}
