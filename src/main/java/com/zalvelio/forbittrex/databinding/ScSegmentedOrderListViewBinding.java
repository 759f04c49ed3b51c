/*
 * Binds the sc_segmented_order_list_view layout, which holds a tab row, a container with an order
 * RecyclerView, and a not-found container. The not-found part is exposed as a nested
 * NotFoundViewLayoutBinding instead of a raw view. Inflation always flows into bind. bind resolves
 * five ids in order, wraps the included not-found view as soon as it is found, and constructs the
 * instance only when nothing is missing.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

public final class ScSegmentedOrderListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout notFoundContainerView;

  /**
   * A binding object rather than a View; its own fields give typed access to the children of the
   * view found under R.id.notFoundView.
   */
  @NonNull
  public final NotFoundViewLayoutBinding notFoundView;

  @NonNull
  public final TabLayout orderStatusTabLayout;

  @NonNull
  public final RelativeLayout ordersContainerView;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  /**
   * Private, so construction goes through bind, which ensures every reference is non-null.
   */
  private ScSegmentedOrderListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout notFoundContainerView, @NonNull NotFoundViewLayoutBinding notFoundView,
      @NonNull TabLayout orderStatusTabLayout, @NonNull RelativeLayout ordersContainerView,
      @NonNull RecyclerView ordersRecyclerView) {
    this.rootView = rootView;
    this.notFoundContainerView = notFoundContainerView;
    this.notFoundView = notFoundView;
    this.orderStatusTabLayout = orderStatusTabLayout;
    this.ordersContainerView = ordersContainerView;
    this.ordersRecyclerView = ordersRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScSegmentedOrderListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, which yields a detached root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScSegmentedOrderListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachment is done separately so the attach
    // flag can be honoured by hand.
    View root = inflater.inflate(R.layout.sc_segmented_order_list_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScSegmentedOrderListViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.notFoundContainerView;
      RelativeLayout notFoundContainerView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundContainerView == null) {
        break missingId;
      }

      id = R.id.notFoundView;
      // Looked up as a plain View because it is only the root of the included layout; the typed
      // access comes from the nested bind call that follows.
      View notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }
      // The nested binding is created before the remaining ids are checked, so it is built even
      // when a later view such as ordersRecyclerView turns out to be missing and the whole call
      // then throws.
      NotFoundViewLayoutBinding binding_notFoundView = NotFoundViewLayoutBinding.bind(notFoundView);

      id = R.id.orderStatusTabLayout;
      TabLayout orderStatusTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTabLayout == null) {
        break missingId;
      }

      id = R.id.ordersContainerView;
      RelativeLayout ordersContainerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersContainerView == null) {
        break missingId;
      }

      id = R.id.ordersRecyclerView;
      RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ScSegmentedOrderListViewBinding((RelativeLayout) rootView, notFoundContainerView,
          binding_notFoundView, orderStatusTabLayout, ordersContainerView, ordersRecyclerView);
    }
    // id still holds the last id assigned before the break, for example R.id.orderStatusTabLayout
    // when the tab layout is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
