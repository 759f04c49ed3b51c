/*
 * Wraps the alerts screen layout, giving typed final references to its root RelativeLayout,
 * fourteen required children and two included sub-layouts (error and loading) wrapped in their own
 * bindings. Both inflate overloads inflate R.layout.activity_alerts and hand the root to bind,
 * which looks children up by id in declaration order. bind throws NullPointerException naming the
 * first absent id. The root is cast to RelativeLayout only in the final constructor call, after
 * every lookup, so a missing child is always reported before a wrong root type.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvelio.forbittrex.R;

/**
 * Each public field is final and non-null once built; only bind can create an instance, through
 * the private constructor.
 */
public final class ActivityAlertsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addAlertButton;

  @NonNull
  public final RecyclerView alertsRecyclerView;

  @NonNull
  public final TextView aliasLabel;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView customIconButton;

  @NonNull
  public final TextView emptyText;

  /**
   * Kept as the RelativeLayout itself, not a nested binding, so it is handled as a plain layout.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ErrorViewLayoutBinding errorView;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final LoadingViewLayoutBinding loadingView;

  /**
   * A FloatingActionButton from the Material Components library; a view under this id of any other
   * class throws ClassCastException during the lookup.
   */
  @NonNull
  public final FloatingActionButton optionsButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleLabel;

  private ActivityAlertsBinding(@NonNull RelativeLayout rootView, @NonNull TextView addAlertButton,
      @NonNull RecyclerView alertsRecyclerView, @NonNull TextView aliasLabel,
      @NonNull ImageView backButton, @NonNull LinearLayout buttonsContainer,
      @NonNull ImageView customIconButton, @NonNull TextView emptyText,
      @NonNull RelativeLayout emptyView, @NonNull ErrorViewLayoutBinding errorView,
      @NonNull RelativeLayout headerView, @NonNull LoadingViewLayoutBinding loadingView,
      @NonNull FloatingActionButton optionsButton, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.addAlertButton = addAlertButton;
    this.alertsRecyclerView = alertsRecyclerView;
    this.aliasLabel = aliasLabel;
    this.backButton = backButton;
    this.buttonsContainer = buttonsContainer;
    this.customIconButton = customIconButton;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.headerView = headerView;
    this.loadingView = loadingView;
    this.optionsButton = optionsButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind expects; attaching
    // happens afterwards by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertsBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id and throws below.
    int id;
    missingId: {
      // Lookups run in this order, and id keeps the current one, so only the first missing view in
      // this sequence is named.
      id = R.id.addAlertButton;
      TextView addAlertButton = ViewBindings.findChildViewById(rootView, id);
      if (addAlertButton == null) {
        break missingId;
      }

      id = R.id.alertsRecyclerView;
      RecyclerView alertsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alertsRecyclerView == null) {
        break missingId;
      }

      id = R.id.aliasLabel;
      TextView aliasLabel = ViewBindings.findChildViewById(rootView, id);
      if (aliasLabel == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.customIconButton;
      ImageView customIconButton = ViewBindings.findChildViewById(rootView, id);
      if (customIconButton == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Unlike errorView and loadingView, this id is fetched directly as a RelativeLayout, with no
      // nested bind call.
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Fetched as a plain View, then wrapped by ErrorViewLayoutBinding.bind; exceptions from that
      // call propagate unchanged.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewLayoutBinding binding_loadingView = LoadingViewLayoutBinding.bind(loadingView);

      id = R.id.optionsButton;
      FloatingActionButton optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast of rootView happens only here, so with all children present a root of another
      // class throws ClassCastException at this point.
      return new ActivityAlertsBinding((RelativeLayout) rootView, addAlertButton, alertsRecyclerView,
          aliasLabel, backButton, buttonsContainer, customIconButton, emptyText, emptyView,
          binding_errorView, headerView, binding_loadingView, optionsButton, swipeRefreshLayout,
          titleLabel);
    }
    // Only reached by a break; the id saved before the failing lookup becomes a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
