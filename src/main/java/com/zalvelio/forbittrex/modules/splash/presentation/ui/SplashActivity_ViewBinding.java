/*
 * Binds SplashActivity's two logo ImageView fields by id when constructed, and nulls both on
 * unbind.
 */
package com.zalvelio.forbittrex.modules.splash.presentation.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view that is not an ImageView throws during
    // construction.
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
    target.mLogoText = Utils.findRequiredViewAsType(source, R.id.logo_text, "field 'mLogoText'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogo = null;
    target.mLogoText = null;
  }
}
