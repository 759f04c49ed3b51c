/*
 * Click handler for the medium option in the popup shown by ChartWidthPopupLauncher: it stores
 * width 2 on the item, swaps the opener's image to the width-2 icon and then closes the popup.
 */
package app.util;

import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.zalvelio.forbittrex.R;

class ChartWidthMediumPopupSelector implements View.OnClickListener {
    ChartWidthMediumPopupSelector(ChartWidthPopupLauncher opener, PopupWindow popupWindow) {
        this.opener = opener;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        opener.item.setWidth(2);
        opener.widthImage.setImageDrawable(ContextCompat.getDrawable(opener.context, R.drawable.chart_width_2));
        popupWindow.dismiss();
    }

    private final ChartWidthPopupLauncher opener;
    private final PopupWindow popupWindow;
}
