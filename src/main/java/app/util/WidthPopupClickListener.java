/*
 * Shows a popup for choosing a chart line width of 1, 2 or 3 each time the view is clicked. Every
 * click inflates a new popup. Its three images are wired to WidthOneClickListener,
 * WidthTwoClickListener and WidthThreeClickListener, with this listener as owner. The popup is
 * placed relative to the anchor and the option matching the item's current width is highlighted. A
 * child listener reads this object's item, widthImage and context to store the choice, update the
 * icon and dismiss the popup.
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

class WidthPopupClickListener implements View.OnClickListener
{
    /**
     * The width listeners read context, item and widthImage directly, so these stay
     * package-visible; anchor is used only to place the popup.
     */
    final Context context;
    final NewChartIndicatorItem item;
    final ImageView widthImage;
    final ViewGroup anchor;

    WidthPopupClickListener(final Context context, final NewChartIndicatorItem item, final ImageView widthImage, final ViewGroup anchor)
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
        // Inflating with a null root drops the layout root's layout_ attributes, so the
        // WRAP_CONTENT sizes set below decide the popup's size.
        View customView = layoutInflater.inflate(R.layout.popup_content_choose_chart_width, null);
        popupWindowChooseWidth.setContentView(customView);

        popupWindowChooseWidth.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindowChooseWidth.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // Outside touch plus focus let a tap elsewhere or the back key close the popup; on older
        // platform versions outside dismissal also relies on the background drawable set below.
        popupWindowChooseWidth.setOutsideTouchable(true);
        popupWindowChooseWidth.setFocusable(true);

        ImageView smallImage = (ImageView) customView.findViewById(R.id.widthImageSmall);
        smallImage.setOnClickListener(new WidthOneClickListener(this, popupWindowChooseWidth));
        ImageView mediumImage = (ImageView) customView.findViewById(R.id.widthImageMedium);
        mediumImage.setOnClickListener(new WidthTwoClickListener(this, popupWindowChooseWidth));
        ImageView largeImage = (ImageView) customView.findViewById(R.id.widthImageLarge);
        largeImage.setOnClickListener(new WidthThreeClickListener(this, popupWindowChooseWidth));

        popupWindowChooseWidth.setBackgroundDrawable(new BitmapDrawable());

        // For a 200-pixel-wide anchor, x is -(200 - 57) = -143, shifting the popup 143 pixels left
        // of the anchor's left edge.
        int x = -(anchor.getWidth() - 57);
        // getHeight returns the WRAP_CONTENT value -2 set above, not a measured height, so a
        // 100-pixel anchor gives y = -102, putting the popup's top 2 pixels above the anchor's
        // top.
        int y = -(anchor.getHeight() - popupWindowChooseWidth.getHeight());

        popupWindowChooseWidth.showAsDropDown(anchor, x, y);

        // Runs after show; only the matching image is tinted and widthImage is reset to that
        // width's icon, while a width other than 1, 2 or 3 changes neither.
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
