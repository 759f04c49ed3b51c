/*
 * Shows a popup for picking chart width 1, 2 or 3 whenever the view is clicked. A new popup is
 * inflated per click, and its three images get WidthOneClickListener3, WidthTwoClickListener3 and
 * WidthThreeClickListener3 with this listener as owner. After the popup is placed against the
 * anchor, the option matching the item's current width is tinted. A child listener writes the
 * choice into this object's item, updates widthImage through context and dismisses the popup.
 */
package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.charts.domain.model.NewChartIndicatorItem;

class WidthPopupClickListener3 implements View.OnClickListener
{
    /**
     * Accessed directly by the three child listeners, so they remain package-visible; anchor is
     * used only for the popup offsets.
     */
    final Context context;
    final NewChartIndicatorItem item;
    final ImageView widthImage;
    final ViewGroup anchor;

    WidthPopupClickListener3(final Context context, final NewChartIndicatorItem item, final ImageView widthImage, final ViewGroup anchor)
    {
        this.context = context;
        this.item = item;
        this.widthImage = widthImage;
        this.anchor = anchor;
    }

    @Override
    public void onClick(View v)
    {
        PopupWindow popupWindowChooseWidth = new PopupWindow(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, attributes on the layout root such as its layout_ sizes are not
        // applied; WRAP_CONTENT below sets the size instead.
        View customView = layoutInflater.inflate(R.layout.popup_content_choose_chart_width, null);
        popupWindowChooseWidth.setContentView(customView);
        popupWindowChooseWidth.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindowChooseWidth.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // Outside touch and focus let a tap elsewhere or back close the popup; on older platform
        // versions outside dismissal also needs the background drawable set next.
        popupWindowChooseWidth.setOutsideTouchable(true);
        popupWindowChooseWidth.setFocusable(true);

        ImageView smallImage = (ImageView) customView.findViewById(R.id.widthImageSmall);
        smallImage.setOnClickListener(new WidthOneClickListener3(this, popupWindowChooseWidth));
        ImageView mediumImage = (ImageView) customView.findViewById(R.id.widthImageMedium);
        mediumImage.setOnClickListener(new WidthTwoClickListener3(this, popupWindowChooseWidth));
        ImageView largeImage = (ImageView) customView.findViewById(R.id.widthImageLarge);
        largeImage.setOnClickListener(new WidthThreeClickListener3(this, popupWindowChooseWidth));
        popupWindowChooseWidth.setBackgroundDrawable(new BitmapDrawable());

        // An anchor 150 pixels wide gives x = -(150 - 57) = -93, moving the popup 93 pixels left
        // of the anchor's left edge.
        int x = -(anchor.getWidth() - 57);
        // getHeight returns the WRAP_CONTENT value -2, not the laid-out height, so a 120-pixel
        // anchor gives y = -122 and the popup's top sits 2 pixels above the anchor's top.
        int y = -(anchor.getHeight() - popupWindowChooseWidth.getHeight());
        popupWindowChooseWidth.showAsDropDown(anchor, x, y);

        // Only the image for the current width is tinted, after show, and widthImage is reset to
        // that width's icon; widths other than 1, 2 or 3 change nothing here.
        int width = item.getWidth();
        if (width == 1)
        {
            ImageViewCompat.setImageTintList(smallImage, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
            widthImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chart_width_1));
        }
        else if (width == 2)
        {
            ImageViewCompat.setImageTintList(mediumImage, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
            widthImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chart_width_2));
        }
        else if (width == 3)
        {
            ImageViewCompat.setImageTintList(largeImage, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
            widthImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chart_width_3));
        }
    }
}
