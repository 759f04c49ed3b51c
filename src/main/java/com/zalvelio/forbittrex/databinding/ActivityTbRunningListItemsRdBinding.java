/*
 * Gives typed access to a layout with a RelativeLayout root, an AppBarLayout and a FrameLayout
 * that sits below the root. Inflating and binding an existing view both go through bind. bind
 * resolves the app bar, then the frame, and throws a NullPointerException naming the first one it
 * cannot find, so a returned binding never contains null.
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

public final class ActivityTbRunningListItemsRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A descendant found by ID, distinct from rootView.
   */
  @NonNull
  public final FrameLayout runningTBListItemsRootLayout;

  private ActivityTbRunningListItemsRdBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar,
      @NonNull FrameLayout runningTBListItemsRootLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.runningTBListItemsRootLayout = runningTBListItemsRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTbRunningListItemsRdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters come from a parent, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTbRunningListItemsRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent just for layout parameters. The attach below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tb_running_list_items_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTbRunningListItemsRdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is then reported.
    int id;
    // When both views are absent, the exception names appbar, since it is looked up first.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.runningTBListItemsRootLayout;
      FrameLayout runningTBListItemsRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (runningTBListItemsRootLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout, even after both
      // lookups succeed.
      return new ActivityTbRunningListItemsRdBinding((RelativeLayout) rootView, appbar,
          runningTBListItemsRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
