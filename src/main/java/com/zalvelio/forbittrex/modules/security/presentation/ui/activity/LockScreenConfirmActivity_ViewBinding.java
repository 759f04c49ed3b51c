/*
 * ButterKnife binding for LockScreenConfirmActivity: the constructor looks up the pattern view,
 * the message text and the toolbar, and assigns them to the activity's fields. unbind nulls all
 * three and may be called only once per binding.
 */
package com.zalvelio.forbittrex.modules.security.presentation.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andrognito.patternlockview.PatternLockView;
import com.zalvelio.forbittrex.R;

public class LockScreenConfirmActivity_ViewBinding implements Unbinder {
  private LockScreenConfirmActivity target;

  @UiThread
  public LockScreenConfirmActivity_ViewBinding(LockScreenConfirmActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or has the wrong view type.
    target.mPatternLockView = Utils.findRequiredViewAsType(source, R.id.pattern_lock_view, "field 'mPatternLockView'", PatternLockView.class);
    target.mPatternText = Utils.findRequiredViewAsType(source, R.id.patternText, "field 'mPatternText'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LockScreenConfirmActivity target = this.target;
    // Calling unbind a second time throws here, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPatternLockView = null;
    target.mPatternText = null;
    target.mToolbar = null;
  }
}
