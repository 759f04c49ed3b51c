package app.util;

import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.zalvelio.forbittrex.R;

/**
 * Handles a tap on the medium width choice in the popup.
 */
class WidthTwoClickListener4 implements View.OnClickListener {
    final ChartWidthPopupListener1 outer;
    final PopupWindow popupWindow;

    WidthTwoClickListener4(ChartWidthPopupListener1 outer, PopupWindow popupWindow) {
        this.outer = outer;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v1) {
        // The item is updated first so that a later reopening of the popup highlights width 2.
        outer.item.setWidth(2);
        outer.widthImage.setImageDrawable(ContextCompat.getDrawable(outer.context, R.drawable.chart_width_2));
        popupWindow.dismiss();
    }
}
