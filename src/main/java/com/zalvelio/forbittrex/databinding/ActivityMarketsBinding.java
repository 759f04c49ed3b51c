/*
 * Binds the activity_markets layout: inflate inflates it and passes the root to bind, which finds
 * appbar and marketsRootLayout by id and takes the root itself as mainContent. A missing view
 * stops construction with a NullPointerException naming its id.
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

public final class ActivityMarketsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final FrameLayout marketsRootLayout;

  private ActivityMarketsBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RelativeLayout mainContent, @NonNull FrameLayout marketsRootLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.mainContent = mainContent;
    this.marketsRootLayout = marketsRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root; attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_markets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The root is cast only after the appbar check, so with appbar absent the missing-view error
      // is raised whatever the root's type; with appbar present, a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout mainContent = (RelativeLayout) rootView;

      id = R.id.marketsRootLayout;
      FrameLayout marketsRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketsRootLayout == null) {
        break missingId;
      }

      // mainContent and rootView are the same object, so getRoot() and mainContent return one
      // view.
      return new ActivityMarketsBinding((RelativeLayout) rootView, appbar, mainContent,
          marketsRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only a failed lookup reaches here, and id then holds either appbar's or marketsRootLayout's
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
