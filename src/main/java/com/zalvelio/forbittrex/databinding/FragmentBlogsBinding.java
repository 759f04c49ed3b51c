/*
 * Wraps the blogs layout. inflate builds the tree, and bind resolves the recycler, the
 * swipe-refresh container and two included sections by id, failing on the first absent one with
 * its resource name. Unlike the announcements binding, the empty area here is held as its own
 * nested binding, not as a bare layout.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class FragmentBlogsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView blogsRecyclerView;

  @NonNull
  public final EmptyViewLayoutBinding emptyView;

  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentBlogsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView blogsRecyclerView, @NonNull EmptyViewLayoutBinding emptyView,
      @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.blogsRecyclerView = blogsRecyclerView;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The root is attached by addView below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_blogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blogsRecyclerView;
      RecyclerView blogsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (blogsRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Fetched as a plain View because the include is handed straight to
      // EmptyViewLayoutBinding.bind. The nested binding is created before the later lookups, so it
      // is discarded if a later id is missing.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyViewLayoutBinding binding_emptyView = EmptyViewLayoutBinding.bind(emptyView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      // The id is swipe_refresh_layout, so a failure message names that resource rather than the
      // field name swipeRefreshLayout.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a RelativeLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new FragmentBlogsBinding((RelativeLayout) rootView, blogsRecyclerView,
          binding_emptyView, binding_loadingView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
