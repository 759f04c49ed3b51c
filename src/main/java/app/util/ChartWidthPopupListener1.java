/*
 * On click, shows a popup of small, medium and large width choices near an anchor view, then marks
 * the item's current width. Each choice image gets its own handler built from this listener and
 * the popup. A width of 1, 2 or 3 tints the matching choice in the primary color and sets
 * widthImage to that width's drawable; any other value leaves both untouched.
 */
package app.util;

import android.app.Activity;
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

class ChartWidthPopupListener1 implements View.OnClickListener {
    final NewChartIndicatorItem item;
    final ViewGroup anchor;
    final ImageView widthImage;
    final Context context;

    ChartWidthPopupListener1(Context context, NewChartIndicatorItem item, ImageView widthImage, ViewGroup anchor) {
        this.context = context;
        this.item = item;
        this.widthImage = widthImage;
        this.anchor = anchor;
    }

    @Override
    public void onClick(View v) {
        // A fresh popup per click; the handlers below are bound to this instance.
        final PopupWindow popup = new PopupWindow(this.context);

        // inflate the width chooser layout
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // With no parent, layout_ attributes on the inflated root are ignored; the WRAP_CONTENT
        // sizes below apply.
        View view = inflater.inflate(R.layout.popup_content_choose_chart_width, null);

        popup.setContentView(view);

        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        // Together with outside-touchable, focus lets a tap outside or the back key close the
        // popup.
        popup.setFocusable(true);
        ImageView widthImageSmall = (ImageView) view.findViewById(R.id.widthImageSmall);
        widthImageSmall.setOnClickListener(new WidthOneClickListener4(this, popup));
        ImageView widthImageMedium = (ImageView) view.findViewById(R.id.widthImageMedium);
        widthImageMedium.setOnClickListener(new WidthTwoClickListener4(this, popup));
        ImageView widthImageLarge = (ImageView) view.findViewById(R.id.widthImageLarge);
        widthImageLarge.setOnClickListener(new WidthThreeClickListener4(this, popup));

        // A non-null background lets outside touches dismiss the popup on older platform versions.
        popup.setBackgroundDrawable(new BitmapDrawable());

        // Offsets count from the anchor's bottom-left corner: for a 200 px wide anchor, x = -200 +
        // 57 = -143.
        int anchorWidth = (this.anchor.getWidth() * -1);
        // getHeight() returns the WRAP_CONTENT value set above (-2), not a measured size, so a 100
        // px high anchor gives y = -100 - 2 = -102.
        int anchorerHeight = (this.anchor.getHeight() * -1) + popup.getHeight();
        popup.showAsDropDown(this.anchor, anchorWidth + 57, anchorerHeight);

        // highlight the currently selected width
        if (item.getWidth() == 1) {
            ImageViewCompat.setImageTintList(widthImageSmall, ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorPrimary)));
            this.widthImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.chart_width_1));
        } else if (item.getWidth() == 2) {
            ImageViewCompat.setImageTintList(widthImageMedium, ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorPrimary)));
            this.widthImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.chart_width_2));
        } else if (item.getWidth() == 3) {
            ImageViewCompat.setImageTintList(widthImageLarge, ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorPrimary)));
            this.widthImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.chart_width_3));
        }
    }
}
