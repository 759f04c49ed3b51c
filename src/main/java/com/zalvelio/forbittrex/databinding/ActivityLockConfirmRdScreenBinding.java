/*
 * Gives typed access to the pattern confirmation screen laid out by
 * R.layout.activity_lock_confirm_rd_screen: inflate builds the tree and bind checks for the app
 * bar, PatternLockView and the patternText label in that order. The root doubles as activityMain,
 * so getRoot and that field are the same object. Only when all three lookups succeed does bind
 * construct an instance; otherwise it throws naming the first ID not found.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andrognito.patternlockview.PatternLockView;
import com.google.android.material.appbar.AppBarLayout;
import com.zalvelio.forbittrex.R;

public final class ActivityLockConfirmRdScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final TextView patternText;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * activityMain.
   */
  private ActivityLockConfirmRdScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull AppBarLayout appbar,
      @NonNull PatternLockView patternLockView, @NonNull TextView patternText) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.appbar = appbar;
    this.patternLockView = patternLockView;
    this.patternText = patternText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockConfirmRdScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockConfirmRdScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lock_confirm_rd_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockConfirmRdScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each break below skips the return and lands on the throw, where id still holds the last ID
    // tried.
    missingId:
    {
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.pattern_lock_view;
      PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      // patternText is looked up last, so a layout missing it and also missing pattern_lock_view
      // reports pattern_lock_view.
      id = R.id.patternText;
      TextView patternText = ViewBindings.findChildViewById(rootView, id);
      if (patternText == null) {
        break missingId;
      }

      return new ActivityLockConfirmRdScreenBinding((RelativeLayout) rootView, activityMain, appbar,
          patternLockView, patternText);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
