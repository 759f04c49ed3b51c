/*
 * Shows a popup with three width options anchored to a container and marks the item's current
 * width. Each option is wired to WidthSmallClickListenerB, WidthMediumClickListenerB or
 * WidthLargeClickListenerB, which write width 1, 2 or 3 to chartItem, swap imageView's drawable
 * and dismiss this popup. Those listeners read context, chartItem and imageView from this
 * instance, so the fields are package-visible. Every click builds a new PopupWindow, so no
 * highlight carries over between openings.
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

class ChartWidthPopupListenerB implements View.OnClickListener {

    final Context context;
    final NewChartIndicatorItem chartItem;
    final ImageView imageView;
    final ViewGroup container;

    ChartWidthPopupListenerB(Context context, NewChartIndicatorItem chartItem, ImageView imageView, ViewGroup container) {
        this.context = context;
        this.chartItem = chartItem;
        this.imageView = imageView;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        PopupWindow popupWindow = new PopupWindow(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout params are dropped and the WRAP_CONTENT
        // size set on the window decides its size.
        View popupContent = inflater.inflate(R.layout.popup_content_choose_chart_width, null);
        popupWindow.setContentView(popupContent);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // Together with outside-touchable, this lets a touch outside or the Back key close the
        // popup without a choice.
        popupWindow.setFocusable(true);

        ImageView imageWidthSmall = popupContent.findViewById(R.id.widthImageSmall);
        imageWidthSmall.setOnClickListener(new WidthSmallClickListenerB(this, popupWindow));

        ImageView imageWidthMedium = popupContent.findViewById(R.id.widthImageMedium);
        imageWidthMedium.setOnClickListener(new WidthMediumClickListenerB(this, popupWindow));

        ImageView imageWidthLarge = popupContent.findViewById(R.id.widthImageLarge);
        imageWidthLarge.setOnClickListener(new WidthLargeClickListenerB(this, popupWindow));

        // A non-null background is what lets outside touches dismiss the popup on older Android
        // versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Offsets are in pixels. popupWindow.getHeight() returns the WRAP_CONTENT value set above,
        // -2, so for a 300x100 container the popup is offset by x -243 and y -102 from the
        // container's bottom-left.
        popupWindow.showAsDropDown(container, -container.getWidth() + 57, -container.getHeight() + popupWindow.getHeight());

        // Only 1, 2 and 3 are handled. Any other width leaves all options untinted and imageView
        // unchanged.
        int chartWidth = chartItem.getWidth();
        if (chartWidth == 1) {
            ImageViewCompat.setImageTintList(imageWidthSmall, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chart_width_1));
        } else if (chartWidth == 2) {
            ImageViewCompat.setImageTintList(imageWidthMedium, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chart_width_2));
        } else if (chartWidth == 3) {
            ImageViewCompat.setImageTintList(imageWidthLarge, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chart_width_3));
        }
    }
}
