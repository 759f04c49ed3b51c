package com.zalvelio.forbittrex.modules.web.presentation.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.base3.ThemedActivity;

import app.net.tls.SslWarningWebViewClient;

import app.util.MarketFormatUtils;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomWebView;

/**
 * Shows one web page inside the app: WEB_URL_EXTRA is loaded, TITLE_EXTRA (when given) is the
 * header title, and the close button finishes the screen.
 */
public class WebRDActivity extends ThemedActivity {

    CustomWebView mWebView;
    View mLoadingView;
    TextView mTitleLabel;
    ImageView mCloseButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_rd);

        mWebView = findViewById(R.id.webView);
        mLoadingView = findViewById(R.id.loadingView);
        mTitleLabel = findViewById(R.id.titleLabel);
        mCloseButton = findViewById(R.id.closeButton);

        mCloseButton.setOnClickListener(v -> finish());

        String url = getIntent().getStringExtra("WEB_URL_EXTRA");
        String title = getIntent().getStringExtra("TITLE_EXTRA");
        if (MarketFormatUtils.hasText(title)) {
            mTitleLabel.setText(title);
        }

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // The loading view stays until the first page has finished; mail links go to the mail app
        // and every other link stays in this view.
        mWebView.setWebViewClient(new SslWarningWebViewClient(this) {
            @Override
            public void onPageFinished(WebView webView, String pageUrl) {
                if (mLoadingView != null) {
                    mLoadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String linkUrl) {
                if (linkUrl.startsWith("mailto:")) {
                    try {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)));
                    } catch (Exception ignored) {
                    }
                } else {
                    view.loadUrl(linkUrl);
                }
                return true;
            }
        });

        if (MarketFormatUtils.hasText(url)) {
            mLoadingView.setVisibility(View.VISIBLE);
            mWebView.loadUrl(url);
        } else {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the screen only on the first page.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.stopLoading();
        }
        super.onDestroy();
    }
}
