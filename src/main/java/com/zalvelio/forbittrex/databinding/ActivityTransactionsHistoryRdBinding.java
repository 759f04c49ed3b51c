/*
 * Binds the activity_transactions_history_rd layout to typed fields using the same
 * inflate-then-bind flow. bind resolves the app bar, the included loading layout and the
 * transactions FrameLayout by id. It throws, naming the first id it cannot find. The root itself
 * serves as activityMain, so that view needs no lookup.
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

public final class ActivityTransactionsHistoryRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final FrameLayout transactionsHistoryRootLayout;

  private ActivityTransactionsHistoryRdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull AppBarLayout appbar,
      @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull FrameLayout transactionsHistoryRootLayout) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.appbar = appbar;
    this.loadingView = loadingView;
    this.transactionsHistoryRootLayout = transactionsHistoryRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionsHistoryRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionsHistoryRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so calling with attachToParent true and a null parent
    // fails there.
    View root = inflater.inflate(R.layout.activity_transactions_history_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionsHistoryRdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as activityMain with no lookup or null check. A root that is not a
      // RelativeLayout throws ClassCastException here, before id is assigned.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      // This lookup runs after the loading layout's nested bind, so a missing transactions layout
      // is reported only after that bind has run.
      id = R.id.transactionsHistoryRootLayout;
      FrameLayout transactionsHistoryRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionsHistoryRootLayout == null) {
        break missingId;
      }

      return new ActivityTransactionsHistoryRdBinding(activityMain, activityMain,
          appbar, binding_loadingView, transactionsHistoryRootLayout);
    }
    // This is reached only via break, with id still holding the value set just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
