/*
 * Sets the width of a ChartWidthPopupListener1 owner's item to 3 on tap. It shows chart_width_3 on
 * that owner's widthImage, loads it through the owner's context, and dismisses the popup.
 */
package app.util;

import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.zalvelio.forbittrex.R;

class WidthThreeClickListener4 implements View.OnClickListener
{
    final ChartWidthPopupListener1 owner;
    final PopupWindow popupWindow;

    WidthThreeClickListener4(final ChartWidthPopupListener1 owner, final PopupWindow popupWindow)
    {
        this.owner = owner;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view)
    {
        // Requires the owner to expose item, widthImage and context fields, read here directly.
        owner.item.setWidth(3);
        owner.widthImage.setImageDrawable(ContextCompat.getDrawable(owner.context, R.drawable.chart_width_3));
        popupWindow.dismiss();
    }
}
