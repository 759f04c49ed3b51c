/*
 * Binds the views of the fragment_last_trades_rd layout to typed final fields. inflate creates the
 * view tree and defers to bind. bind checks each id in field order and wraps the emptyView,
 * errorView and loadingView containers in their own binding types. If any id is absent, bind
 * throws NullPointerException naming the first one rather than building a partial instance.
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

public final class FragmentLastTradesRdBinding implements ViewBinding {
  /**
   * This field is the bound view itself, not found by id. It is exposed only through getRoot and
   * must be a RelativeLayout for the cast in bind to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is an EmptyViewLayoutBinding. In FragmentHodlV2RdBinding, emptyView is a plain
   * RelativeLayout, so code shared between the two screens must reach empty-state views
   * differently.
   */
  @NonNull
  public final EmptyViewLayoutBinding emptyView;

  @NonNull
  public final ErrorViewLayoutBinding errorView;

  @NonNull
  public final TextView incrementTitle;

  @NonNull
  public final RecyclerView lastTradesRecyclerView;

  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  /**
   * This field maps to the id swipe_refresh_layout, not swipeRefreshLayout, so the two names must
   * be changed together.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final RelativeLayout titleView;

  /**
   * The constructor is private, so only bind creates instances, and it passes only values that
   * passed their null checks.
   */
  private FragmentLastTradesRdBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyViewLayoutBinding emptyView, @NonNull ErrorViewLayoutBinding errorView,
      @NonNull TextView incrementTitle, @NonNull RecyclerView lastTradesRecyclerView,
      @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView time,
      @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.incrementTitle = incrementTitle;
    this.lastTradesRecyclerView = lastTradesRecyclerView;
    this.loadingView = loadingView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.time = time;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLastTradesRdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, root-level layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLastTradesRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_last_trades_rd, parent, false);
    // parent must be non-null when attachToParent is true. The view is attached before bind runs,
    // so it stays in parent if binding throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLastTradesRdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The sub-binding is built only after its container passed the null check, so
      // EmptyViewLayoutBinding.bind never receives null here.
      EmptyViewLayoutBinding binding_emptyView = EmptyViewLayoutBinding.bind(emptyView);

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

      id = R.id.incrementTitle;
      TextView incrementTitle = ViewBindings.findChildViewById(rootView, id);
      if (incrementTitle == null) {
        break missingId;
      }

      id = R.id.lastTradesRecyclerView;
      RecyclerView lastTradesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lastTradesRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.titleView;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even though every
      // child was found.
      return new FragmentLastTradesRdBinding((RelativeLayout) rootView, binding_emptyView,
          binding_errorView, incrementTitle, lastTradesRecyclerView, binding_loadingView,
          swipeRefreshLayout, time, titleView);
    }
    // id still holds the value set just before the failed lookup. For example, if only the time
    // view is absent, the reported name is that of R.id.time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
