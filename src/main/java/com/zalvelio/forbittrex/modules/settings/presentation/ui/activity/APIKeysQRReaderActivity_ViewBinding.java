/*
 * Fills the surface view, loading panel and loading image fields of APIKeysQRReaderActivity from
 * its layout and clears them on unbind. ButterKnife.bind(activity) builds it from the activity's
 * window views, and unbind is allowed once.
 */
package com.zalvelio.forbittrex.modules.settings.presentation.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

/** @noinspection ALL*/
public class APIKeysQRReaderActivity_ViewBinding implements Unbinder {
  private APIKeysQRReaderActivity target;

  @UiThread
  public APIKeysQRReaderActivity_ViewBinding(APIKeysQRReaderActivity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class for the typed lookups, makes these calls throw
    // instead of leaving a null field.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    APIKeysQRReaderActivity target = this.target;
    // Clearing target first makes any repeated unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceView = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
  }
}
