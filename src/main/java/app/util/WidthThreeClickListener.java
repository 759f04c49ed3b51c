/*
 * Handles a tap on the large width image in a WidthPopupClickListener popup. It stores width 3 on
 * the owner's item, swaps in the chart_width_3 icon and dismisses the popup.
 */
package app.util;

import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.zalvelio.forbittrex.R;

class WidthThreeClickListener implements View.OnClickListener
{
    final WidthPopupClickListener owner;
    final PopupWindow popupWindow;

    WidthThreeClickListener(final WidthPopupClickListener owner, final PopupWindow popupWindow)
    {
        this.owner = owner;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view)
    {
        // WidthPopupClickListener tints the large image when it finds width 3.
        owner.item.setWidth(3);
        owner.widthImage.setImageDrawable(ContextCompat.getDrawable(owner.context, R.drawable.chart_width_3));
        popupWindow.dismiss();
    }
}
