// Stand-in for com.warkiz.widget.Indicator (IndicatorSeekBar is not served by the Maven registry
// here): the bubble that shows the seek bar's progress text.
package com.warkiz.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class Indicator {
    private final TextView contentView;

    Indicator(Context context) {
        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
    }

    public View getContentView() {
        return contentView;
    }

    void setText(String text) {
        contentView.setText(text);
    }
}
