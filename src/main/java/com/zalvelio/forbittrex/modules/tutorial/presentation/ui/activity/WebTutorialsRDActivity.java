/*
 * Shows a web-based tutorial in a CustomWebView. onCreate reads an int "TUTORIAL_ID" and a string
 * "TUTORIAL_SUFFIX" from the intent, binds the views, keeps the screen on, builds a
 * WalletTutorialPresenter with the activity passed three times, and calls its onStart. Through the
 * ErrorListener callbacks, onError loads the given string into the web view, onSuccess hides the
 * loading overlay and onCancel shows it. onDismiss installs a web view client that sends mailto
 * links to another activity and loads all other URLs in place. Lifecycle events are relayed to the
 * presenter, and onDestroy also unbinds the views.
 */
package com.zalvelio.forbittrex.modules.tutorial.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base3.ThemedActivity;

import app.net.tls.SslWarningWebViewClient;

import app.tutorial.presenter.WalletTutorialPresenter;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomWebView;

import events.ErrorListener;

public class WebTutorialsRDActivity extends ThemedActivity implements ErrorListener {

    private Context context = null;
    private WalletTutorialPresenter presenter;
    private Unbinder unbinder;
    @BindView(R.id.webView)
    CustomWebView mWebView;
    @BindView(R.id.loadingView)
    View mLoadingView;
    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;

    @Override
    public void onError(String error) {
        // The null checks matter because unbind sets these fields to null in onDestroy, and a
        // callback can arrive after that.
        if (mWebView != null) {
            // Stopping first keeps a pending page from finishing over the content loaded next.
            mWebView.stopLoading();
            mWebView.loadUrl(error);
        }
    }

    @Override
    public void onSuccess() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCancel() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDismiss() {

        // Unlike the other callbacks, this one uses mWebView without a null check, so it must run
        // while the bindings are live. Each call replaces the previous client.
        mWebView.setWebViewClient(new SslWarningWebViewClient(context) {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // Every finished page load triggers presenter.onResume, if the presenter exists.
                if (presenter != null) {
                    presenter.onResume();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // contains matches "mailto:" anywhere in the URL, not only as the scheme. If no
                // activity can take the intent, the exception is dropped and the method still
                // returns true, so the page stays as it is.
                if (url.contains("mailto:")) {
                    try {
                        view.getContext().startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } catch (Exception e) {
                    }
                } else {
                    // Every path returns true, so WebView never navigates on its own; non-mailto
                    // URLs load only through this explicit call.
                    view.loadUrl(url);
                }
                return true;
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_tutorials_rd);
        unbinder = ButterKnife.bind(this);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        context = this;
        // With no extras the ID stays 1 and the suffix stays empty. With extras but no
        // "TUTORIAL_ID" key, the ID becomes 0, and a missing suffix key gives null.
        int tutorialID = 1;
        String tutorialSuffix = "";
        if (this.getIntent().getExtras() != null) {
            tutorialID = this.getIntent().getIntExtra("TUTORIAL_ID", 0);
            tutorialSuffix = this.getIntent().getStringExtra("TUTORIAL_SUFFIX");
        }

        presenter = new WalletTutorialPresenter(this, this, this, tutorialID, tutorialSuffix);
        presenter.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy after an onCreate that failed before the presenter was
        // built.
        if (presenter != null) {
            presenter.onStop();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // No null check here: this relies on onCreate having created the presenter.
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onDestroy();
    }
}
