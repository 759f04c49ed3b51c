/*
 * Handles the large option in a ChartWidthPopupListenerC popup: it stores width 3 on the shared
 * chartItem, shows the matching drawable and closes the popup.
 */
package app.util;

import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.zalvelio.forbittrex.R;

class WidthLargeClickListenerC implements View.OnClickListener {

    private final ChartWidthPopupListenerC popup;
    private final PopupWindow window;

    WidthLargeClickListenerC(ChartWidthPopupListenerC popup, PopupWindow window) {
        this.popup = popup;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        popup.chartItem.setWidth(3);
        popup.imageView.setImageDrawable(ContextCompat.getDrawable(popup.context, R.drawable.chart_width_3));
        // Closes the popup created for this opening, so one tap both chooses and dismisses.
        window.dismiss();
    }
}
