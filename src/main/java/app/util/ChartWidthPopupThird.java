/*
 * Shows the line-width dropdown for an indicator item, backed by the Third pick listeners. Every
 * click inflates the shared popup_content_choose_chart_width layout into a new PopupWindow and
 * hands that window to the three listeners, which store 1, 2 or 3 on the item, change the parent's
 * icon and dismiss it. After showing, the current width's image is tinted with colorPrimary and
 * the icon is set to the matching drawable.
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

class ChartWidthPopupThird implements View.OnClickListener {
    final Context context;

    final NewChartIndicatorItem item;

    final ImageView icon;

    final ViewGroup group;

    ChartWidthPopupThird(Context context, NewChartIndicatorItem item, ImageView icon, ViewGroup group) {
        this.context = context;
        this.item = item;
        this.icon = icon;
        this.group = group;
    }

    public void onClick(View v) {
        // A new window each time, so each listener holds the one it has to dismiss.
        PopupWindow popup = new PopupWindow(this.context);

        LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View content = inflater.inflate(R.layout.popup_content_choose_chart_width, null);

        popup.setContentView(content);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches and focus allow the window to close on a tap elsewhere or on back.
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);

        ImageView smallImage = (ImageView)content.findViewById(R.id.widthImageSmall);
        smallImage.setOnClickListener(new ChartWidthSmallPickThird(this, popup));

        ImageView mediumImage = (ImageView)content.findViewById(R.id.widthImageMedium);
        mediumImage.setOnClickListener(new ChartWidthMediumPickThird(this, popup));

        ImageView largeImage = (ImageView)content.findViewById(R.id.widthImageLarge);
        largeImage.setOnClickListener(new ChartWidthLargePickThird(this, popup));

        // Setting a background before showing lets outside taps close the window together with
        // setOutsideTouchable.
        popup.setBackgroundDrawable(new BitmapDrawable());
        // popup.getHeight() yields the WRAP_CONTENT value -2 set above; for a 300 by 120 group the
        // window lands at offsets -243 and -122 from the group's lower-left corner.
        popup.showAsDropDown((View)this.group, -this.group.getWidth() + 57, -this.group.getHeight() +
                popup.getHeight());

        // Only 1, 2 and 3 are matched; other widths tint nothing and leave the icon unchanged.
        int width = this.item.getWidth();

        if (width == 1) {
            ImageViewCompat.setImageTintList(smallImage, ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorPrimary)));
            this.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.chart_width_1));
        } else if (width == 2) {
            ImageViewCompat.setImageTintList(mediumImage, ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorPrimary)));
            this.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.chart_width_2));
        } else if (width == 3) {
            ImageViewCompat.setImageTintList(largeImage, ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorPrimary)));
            this.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.chart_width_3));
        }
    }
}
