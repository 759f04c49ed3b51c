/*
 * Binds fragment_closed_orders_rd, whose RelativeLayout root holds a RecyclerView, a
 * SwipeRefreshLayout, a label and three included layouts for the empty, error and loading states.
 * Each included layout is found as a plain View and then passed to its own binding class, so those
 * fields hold nested bindings rather than views. bind checks IDs in field order and throws on the
 * first one that is missing.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class FragmentClosedOrdersRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView closedOrdersRecyclerView;

  @NonNull
  public final EmptyViewLayoutBinding emptyView;

  @NonNull
  public final ErrorViewLayoutBinding errorView;

  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  /**
   * This field and rootView are the same object, because bind takes it from the root instead of
   * looking it up.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView virtualOrdersLabel;

  private FragmentClosedOrdersRdBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView closedOrdersRecyclerView, @NonNull EmptyViewLayoutBinding emptyView,
      @NonNull ErrorViewLayoutBinding errorView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull RelativeLayout mainContainer, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView virtualOrdersLabel) {
    this.rootView = rootView;
    this.closedOrdersRecyclerView = closedOrdersRecyclerView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.mainContainer = mainContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.virtualOrdersLabel = virtualOrdersLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClosedOrdersRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClosedOrdersRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, while parent still supplies
    // layout params. Attaching happens by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_closed_orders_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClosedOrdersRdBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a null check breaks out of this block, the
    // message below names exactly the view that was not found.
    missingId: {
      id = R.id.closedOrdersRecyclerView;
      RecyclerView closedOrdersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (closedOrdersRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs right after its own null check. Anything it throws happens before
      // errorView and the later IDs are checked.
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

      // The root itself serves as mainContainer, so this step needs no lookup or null check and
      // cannot trigger the missing-view error.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.virtualOrdersLabel;
      TextView virtualOrdersLabel = ViewBindings.findChildViewById(rootView, id);
      if (virtualOrdersLabel == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout. The same root object is passed
      // twice, once as rootView and once as mainContainer.
      return new FragmentClosedOrdersRdBinding((RelativeLayout) rootView, closedOrdersRecyclerView,
          binding_emptyView, binding_errorView, binding_loadingView, mainContainer,
          swipeRefreshLayout, virtualOrdersLabel);
    }
    // Reached only through a break, with id set to the ID that failed. getResourceName turns it
    // into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
