/*
 * Gives typed access to the pattern lock screen laid out by
 * R.layout.activity_lock_choose_rd_screen: inflate builds the tree and bind finds the app bar and
 * PatternLockView by ID. The root view is stored twice, as rootView and as activityMain, so
 * getRoot and activityMain return the same object. bind throws before any instance exists if
 * either child is missing.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andrognito.patternlockview.PatternLockView;
import com.google.android.material.appbar.AppBarLayout;
import com.zalvelio.forbittrex.R;

public final class ActivityLockChooseRdScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final PatternLockView patternLockView;

  private ActivityLockChooseRdScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull AppBarLayout appbar,
      @NonNull PatternLockView patternLockView) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.appbar = appbar;
    this.patternLockView = patternLockView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockChooseRdScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockChooseRdScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflated view is what bind receives; attaching
    // happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lock_choose_rd_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockChooseRdScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId:
    {
      // activityMain is the root itself, cast rather than looked up; a root that is not a
      // RelativeLayout fails here before any child lookup.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Reached only if the app bar was found, so a layout missing both reports the app bar ID.
      id = R.id.pattern_lock_view;
      PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      return new ActivityLockChooseRdScreenBinding((RelativeLayout) rootView, activityMain, appbar,
          patternLockView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
