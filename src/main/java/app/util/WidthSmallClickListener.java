/*
 * Handles the small option in a ChartWidthPopupListener popup: it stores width 1 on the shared
 * chartItem, shows the matching drawable and closes the popup.
 */
package app.util;

import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.zalvelio.forbittrex.R;

class WidthSmallClickListener implements View.OnClickListener {

    private final ChartWidthPopupListener popup;
    private final PopupWindow window;

    WidthSmallClickListener(ChartWidthPopupListener popup, PopupWindow window) {
        this.popup = popup;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        popup.chartItem.setWidth(1);
        popup.imageView.setImageDrawable(ContextCompat.getDrawable(popup.context, R.drawable.chart_width_1));
        // Closes the popup created for this opening, so one tap both chooses and dismisses.
        window.dismiss();
    }
}
