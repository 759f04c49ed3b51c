/*
 * Gives typed access to the club screen layout, which holds an app bar and a frame container.
 * inflate inflates the layout and calls bind. bind looks up both children and throws
 * NullPointerException naming the first one that is missing.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvelio.forbittrex.R;

public final class ActivityClubRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout rootLayout;

  private ActivityClubRdBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubRdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToRoot is false, and attaching is done by the
    // explicit addView that follows.
    View root = inflater.inflate(R.layout.activity_club_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubRdBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out keeps the id of the missing view, for example
    // R.id.rootLayout when only the app bar is present.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups pass; another root type throws
      // ClassCastException here.
      return new ActivityClubRdBinding((RelativeLayout) rootView, appbar, rootLayout);
    }
    // Resolves the missing view's numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
