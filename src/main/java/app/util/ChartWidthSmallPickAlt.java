/*
 * Handles the small choice in a ChartWidthPopupAlt menu: a click sets the shared indicator item's
 * width to 1, shows chart_width_1 on the parent's icon, then dismisses the popup this listener
 * belongs to.
 */
package app.util;

import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.zalvelio.forbittrex.R;

class ChartWidthSmallPickAlt implements View.OnClickListener {
    final ChartWidthPopupAlt parent;

    final PopupWindow popup;

    ChartWidthSmallPickAlt(ChartWidthPopupAlt parent, PopupWindow popup) {
        this.parent = parent;
        this.popup = popup;
    }

    public void onClick(View v) {
        this.parent.item.setWidth(1);
        this.parent.icon.setImageDrawable(ContextCompat.getDrawable(this.parent.context, R.drawable.chart_width_1));
        this.popup.dismiss();
    }
}
