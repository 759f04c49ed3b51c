/*
 * Assigns the scanner view, loading panel and loading image of APIKeysQRReaderActivity2's layout
 * to its fields, and clears them on unbind. ButterKnife.bind(activity) creates it, using the
 * activity's window as the view source, and unbind may run only once.
 */
package com.zalvelio.forbittrex.modules.settings.presentation.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.budiyev.android.codescanner.CodeScannerView;
import com.zalvelio.forbittrex.R;

/** @noinspection ALL*/
public class APIKeysQRReaderActivity2_ViewBinding implements Unbinder {
  private APIKeysQRReaderActivity2 target;

  @UiThread
  public APIKeysQRReaderActivity2_ViewBinding(APIKeysQRReaderActivity2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent, and the typed ones also throw if the view has a
    // different class, so layout and fields must agree.
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scannerView, "field 'mScannerView'", CodeScannerView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    APIKeysQRReaderActivity2 target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScannerView = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
  }
}
