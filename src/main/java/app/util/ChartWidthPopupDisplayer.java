/*
 * Click listener that shows a popup of three line-width options (1, 2 and 3) anchored to a view
 * and highlights the item's current width. Each option gets its own handler,
 * ChartWidthSmallDisplaySelector, ChartWidthMediumDisplaySelector or
 * ChartWidthLargeDisplaySelector, which reads this object's package-private fields to set the
 * width, update the icon and close the popup. A new popup and content view are built on every
 * click, so no highlight carries over from an earlier opening.
 */
package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.charts.domain.model.NewChartIndicatorItem;

class ChartWidthPopupDisplayer implements View.OnClickListener {
    ChartWidthPopupDisplayer(Context context, NewChartIndicatorItem item,
                             ImageView imageView, ViewGroup root) {
        this.context = context;
        this.item = item;
        this.widthImage = imageView;
        this.anchor = root;
    }

    @Override
    public void onClick(View v) {
        PopupWindow popupWindow = new PopupWindow(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View content = layoutInflater.inflate(R.layout.popup_content_choose_chart_width, null);
        popupWindow.setContentView(content);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touchable together with focusable lets a tap outside the popup, or the back key,
        // close it without picking a width.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        ImageView small = content.findViewById(R.id.widthImageSmall);
        small.setOnClickListener(new ChartWidthSmallDisplaySelector(this, popupWindow));
        ImageView medium = content.findViewById(R.id.widthImageMedium);
        medium.setOnClickListener(new ChartWidthMediumDisplaySelector(this, popupWindow));
        ImageView large = content.findViewById(R.id.widthImageLarge);
        large.setOnClickListener(new ChartWidthLargeDisplaySelector(this, popupWindow));
        // On older platform versions PopupWindow dismisses on outside touch only when a background
        // drawable is set, so this empty one keeps that behaviour.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // getHeight() returns the WRAP_CONTENT value set above, -2, not a measured height; for a
        // 200×48 px anchor the offsets are x = -200 + 57 = -143 and y = -48 - 2 = -50.
        popupWindow.showAsDropDown(anchor, -anchor.getWidth() + 57, -anchor.getHeight() + popupWindow.getHeight());
        // Highlight the option matching the current width
        int width = item.getWidth();
        // Widths other than 1, 2 or 3 tint no option and leave widthImage as it was.
        if (width == 1) {
            ImageViewCompat.setImageTintList(small, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
            widthImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chart_width_1));
        } else if (width == 2) {
            ImageViewCompat.setImageTintList(medium, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
            widthImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chart_width_2));
        } else if (width == 3) {
            ImageViewCompat.setImageTintList(large, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
            widthImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chart_width_3));
        }
    }

    /**
     * Package-private so the three selectors can read the context, item and image when an option
     * is tapped.
     */
    final Context context;
    final NewChartIndicatorItem item;
    final ImageView widthImage;
    final ViewGroup anchor;
}
