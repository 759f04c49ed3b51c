/*
 * Handles a tap on the medium width image in a WidthPopupClickListener popup. It stores width 2 on
 * the owner's item, swaps in the chart_width_2 icon and dismisses the popup.
 */
package app.util;

import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.zalvelio.forbittrex.R;

class WidthTwoClickListener implements View.OnClickListener
{
    final WidthPopupClickListener owner;
    final PopupWindow popupWindow;

    WidthTwoClickListener(final WidthPopupClickListener owner, final PopupWindow popupWindow)
    {
        this.owner = owner;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view)
    {
        // 2 is the value WidthPopupClickListener matches to tint the medium option.
        owner.item.setWidth(2);
        owner.widthImage.setImageDrawable(ContextCompat.getDrawable(owner.context, R.drawable.chart_width_2));
        popupWindow.dismiss();
    }
}
