/*
 * Binds WebTutorialsRDActivity's web view, loading overlay and loading image by id, with type
 * checks, when ButterKnife.bind(this) runs in its onCreate. There are no click handlers, so unbind
 * only nulls the three fields, and a second unbind throws IllegalStateException.
 */
package com.zalvelio.forbittrex.modules.tutorial.presentation.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomWebView;

public class WebTutorialsRDActivity_ViewBinding implements Unbinder {
  private WebTutorialsRDActivity target;

  @UiThread
  public WebTutorialsRDActivity_ViewBinding(WebTutorialsRDActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view has the wrong class.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", CustomWebView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebTutorialsRDActivity target = this.target;
    // Rejects a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
  }
}
