/*
 * Gives typed access to the views of the closed-positions layout, so callers need no ID lookups of
 * their own. inflate builds the view tree from R.layout.fragment_closed_positions_v5_rd and passes
 * the root to bind. bind looks up each required child by ID and wraps the included empty, error
 * and loading layouts in their own bindings. Only after every lookup succeeds does it build the
 * object, so a layout edit that drops or renames a view fails at bind time instead of later. The
 * root must be a RelativeLayout, because bind casts it to one.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Instances come only from bind, which passes the constructor a found view for each field, so
 * every public field refers to a view for the object's whole lifetime.
 */
public final class FragmentClosedPositionsV5RdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout brokerOrderInfoContainerView;

  @NonNull
  public final ImageView closeClosedOrdersButton;

  @NonNull
  public final RelativeLayout closedOrdersContainer;

  @NonNull
  public final TextView closedOrdersLabel;

  @NonNull
  public final FrameLayout closedOrdersRootLayout;

  @NonNull
  public final RecyclerView closedPositionsRecyclerView;

  @NonNull
  public final EmptyViewLayoutBinding emptyView;

  @NonNull
  public final ErrorViewLayoutBinding errorView;

  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentClosedPositionsV5RdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout brokerOrderInfoContainerView,
      @NonNull ImageView closeClosedOrdersButton,
      @NonNull RelativeLayout closedOrdersContainer, @NonNull TextView closedOrdersLabel,
      @NonNull FrameLayout closedOrdersRootLayout,
      @NonNull RecyclerView closedPositionsRecyclerView, @NonNull EmptyViewLayoutBinding emptyView,
      @NonNull ErrorViewLayoutBinding errorView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.brokerOrderInfoContainerView = brokerOrderInfoContainerView;
    this.closeClosedOrdersButton = closeClosedOrdersButton;
    this.closedOrdersContainer = closedOrdersContainer;
    this.closedOrdersLabel = closedOrdersLabel;
    this.closedOrdersRootLayout = closedOrdersRootLayout;
    this.closedPositionsRecyclerView = closedPositionsRecyclerView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClosedPositionsV5RdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to take layout parameters for the
    // root, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClosedPositionsV5RdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters can be applied to the root. false stops the
    // inflater from attaching, because with true it would return the parent rather than the root
    // that bind needs.
    View root = inflater.inflate(R.layout.fragment_closed_positions_v5_rd, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but a true attachToParent with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClosedPositionsV5RdBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in a fixed order, and only the first missing ID is reported. If both
      // closedOrdersLabel and emptyView were absent, the error would name closedOrdersLabel.
      id = R.id.brokerOrderInfoContainerView;
      RelativeLayout brokerOrderInfoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (brokerOrderInfoContainerView == null) {
        break missingId;
      }

      id = R.id.closeClosedOrdersButton;
      ImageView closeClosedOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (closeClosedOrdersButton == null) {
        break missingId;
      }

      id = R.id.closedOrdersContainer;
      RelativeLayout closedOrdersContainer = ViewBindings.findChildViewById(rootView, id);
      if (closedOrdersContainer == null) {
        break missingId;
      }

      id = R.id.closedOrdersLabel;
      TextView closedOrdersLabel = ViewBindings.findChildViewById(rootView, id);
      if (closedOrdersLabel == null) {
        break missingId;
      }

      id = R.id.closedOrdersRootLayout;
      FrameLayout closedOrdersRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (closedOrdersRootLayout == null) {
        break missingId;
      }

      id = R.id.closedPositionsRecyclerView;
      RecyclerView closedPositionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (closedPositionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind checks its own required views and throws its own error, so a broken
      // included layout fails here even when this layout's IDs are all present.
      EmptyViewLayoutBinding binding_emptyView = EmptyViewLayoutBinding.bind(emptyView);

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      // The field is camelCase but the ID is swipe_refresh_layout, so the layout must keep that
      // exact ID.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is ever changed to a type other
      // than RelativeLayout.
      return new FragmentClosedPositionsV5RdBinding((RelativeLayout) rootView,
          brokerOrderInfoContainerView, closeClosedOrdersButton, closedOrdersContainer,
          closedOrdersLabel, closedOrdersRootLayout, closedPositionsRecyclerView, binding_emptyView,
          binding_errorView, binding_loadingView, swipeRefreshLayout);
    }
    // id still holds the value assigned just before the failing lookup, because each break
    // directly follows its own assignment. getResourceName turns it into the package:type/entry
    // form, for example com.zalvelio.forbittrex:id/emptyView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
