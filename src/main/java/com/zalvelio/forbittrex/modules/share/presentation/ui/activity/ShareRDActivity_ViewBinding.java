/*
 * Binds ShareRDActivity's mContainerLayout to the view with id containerLayout when constructed,
 * and nulls that field again on unbind.
 */
package com.zalvelio.forbittrex.modules.share.presentation.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class ShareRDActivity_ViewBinding implements Unbinder {
  private ShareRDActivity target;

  @UiThread
  public ShareRDActivity_ViewBinding(ShareRDActivity target, View source) {
    this.target = target;

    // Throws if the source has no view with this id or if the view is not a RelativeLayout.
    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'mContainerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShareRDActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerLayout = null;
  }
}
