/*
 * Gives typed access to the pattern unlock screen laid out by R.layout.activity_lock_screen_rd,
 * which unlike the choose and confirm screens has no app bar. inflate builds the tree, and bind
 * checks for the PatternLockView, the patternText label and the resetText label, stopping at the
 * first missing one. The root is kept as both rootView and activityMain.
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
import com.zalvelio.forbittrex.R;

public final class ActivityLockScreenRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final TextView patternText;

  @NonNull
  public final TextView resetText;

  private ActivityLockScreenRdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull PatternLockView patternLockView,
      @NonNull TextView patternText, @NonNull TextView resetText) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.patternLockView = patternLockView;
    this.patternText = patternText;
    this.resetText = resetText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockScreenRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockScreenRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated view, not the parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.activity_lock_screen_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockScreenRdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId:
    {
      // The root is cast rather than found by ID, so a root that is not a RelativeLayout throws
      // ClassCastException before any lookup.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.pattern_lock_view;
      PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      id = R.id.patternText;
      TextView patternText = ViewBindings.findChildViewById(rootView, id);
      if (patternText == null) {
        break missingId;
      }

      // resetText is checked last; if it alone is missing, the exception names R.id.resetText
      // after the other two lookups succeeded.
      id = R.id.resetText;
      TextView resetText = ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      return new ActivityLockScreenRdBinding((RelativeLayout) rootView, activityMain,
          patternLockView, patternText, resetText);
    }
    // Reached only through a break, so id always holds one of the three child IDs tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
