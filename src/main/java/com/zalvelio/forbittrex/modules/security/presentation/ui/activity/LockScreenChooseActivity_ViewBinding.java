/*
 * ButterKnife binding for LockScreenChooseActivity: it looks up the pattern view and toolbar by id
 * and assigns them to the activity's fields. unbind clears both fields and can run only once.
 */
package com.zalvelio.forbittrex.modules.security.presentation.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andrognito.patternlockview.PatternLockView;
import com.zalvelio.forbittrex.R;

public class LockScreenChooseActivity_ViewBinding implements Unbinder {
  private LockScreenChooseActivity target;

  @UiThread
  public LockScreenChooseActivity_ViewBinding(LockScreenChooseActivity target, View source) {
    this.target = target;

    // These lookups throw if either view is missing or has the wrong type.
    target.mPatternLockView = Utils.findRequiredViewAsType(source, R.id.pattern_lock_view, "field 'mPatternLockView'", PatternLockView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LockScreenChooseActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPatternLockView = null;
    target.mToolbar = null;
  }
}
