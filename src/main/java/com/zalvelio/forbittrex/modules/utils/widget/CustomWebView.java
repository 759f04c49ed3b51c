package com.zalvelio.forbittrex.modules.utils.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Web view for the charts, tutorials and partner pages: scripts and DOM storage are on, and the
 * page fits the view's width.
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(context);
        configure();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configure() {
        if (isInEditMode()) return;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }
}
