/*
 * ButterKnife binding for LockScreenActivity: the constructor finds the pattern view, the message
 * text and the reset link in the inflated layout and writes them into the activity's fields. It
 * also routes taps on the reset link to onResetButtonClicked through a debouncing listener. unbind
 * reverses all of this exactly once.
 */
package com.zalvelio.forbittrex.modules.security.presentation.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andrognito.patternlockview.PatternLockView;
import com.zalvelio.forbittrex.R;

public class LockScreenActivity_ViewBinding implements Unbinder {
  private LockScreenActivity target;

  /**
   * The reset view is kept so unbind can remove its click listener.
   */
  private View viewResetText;

  @UiThread
  public LockScreenActivity_ViewBinding(final LockScreenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of the wrong type, so the layout must
    // contain these views.
    target.mPatternLockView = Utils.findRequiredViewAsType(source, R.id.pattern_lock_view, "field 'mPatternLockView'", PatternLockView.class);
    target.mPatternText = Utils.findRequiredViewAsType(source, R.id.patternText, "field 'mPatternText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resetText, "method 'onResetButtonClicked'");
    viewResetText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LockScreenActivity target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPatternLockView = null;
    target.mPatternText = null;

    // Detaching the listener stops a late tap from calling into the activity after unbind.
    viewResetText.setOnClickListener(null);
    viewResetText = null;
  }
}
