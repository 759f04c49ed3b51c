/*
 * Gives typed access to a layout with a RelativeLayout root, an AppBarLayout and a FrameLayout
 * that sits below the root. Fresh inflation and binding of an existing view both pass through
 * bind. bind looks up the app bar first and then the frame. It throws a NullPointerException
 * naming the first missing ID, so a returned binding never holds a null view.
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

public final class ActivityTbFinishedListItemsRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Found as a descendant of the root by ID, so it is a separate view from rootView.
   */
  @NonNull
  public final FrameLayout finishedTBListItemsRootLayout;

  private ActivityTbFinishedListItemsRdBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar,
      @NonNull FrameLayout finishedTBListItemsRootLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.finishedTBListItemsRootLayout = finishedTBListItemsRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTbFinishedListItemsRdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-derived layout parameters are applied and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTbFinishedListItemsRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters. Attaching is done below, and a null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_tb_finished_list_items_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTbFinishedListItemsRdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is then reported.
    int id;
    // If both views are missing, only appbar is reported, because it is checked first.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.finishedTBListItemsRootLayout;
      FrameLayout finishedTBListItemsRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishedTBListItemsRootLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after both
      // lookups succeeded.
      return new ActivityTbFinishedListItemsRdBinding((RelativeLayout) rootView, appbar,
          finishedTBListItemsRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
