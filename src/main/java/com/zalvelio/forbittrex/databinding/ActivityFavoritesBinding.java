/*
 * Gives typed access to the views of the favorites screen: inflate builds the tree from
 * R.layout.activity_favorites and passes its root to bind, which finds each required child by ID
 * and stores it in a final field. The error and loading areas are wrapped in their own binding
 * classes. Because bind throws before construction when any child is absent, every field of an
 * instance is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvelio.forbittrex.R;

public final class ActivityFavoritesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addFavoriteButton;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ErrorViewLayoutBinding errorView;

  @NonNull
  public final RecyclerView favoritesRecyclerView;

  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityFavoritesBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addFavoriteButton, @NonNull AppBarLayout appbar,
      @NonNull TextView emptyText, @NonNull RelativeLayout emptyView,
      @NonNull ErrorViewLayoutBinding errorView, @NonNull RecyclerView favoritesRecyclerView,
      @NonNull LoadingViewLayout2Binding loadingView) {
    this.rootView = rootView;
    this.addFavoriteButton = addFavoriteButton;
    this.appbar = appbar;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.favoritesRecyclerView = favoritesRecyclerView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // inflated view itself is returned; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_favorites, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller passing true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the error
    // path with id still naming the missing view.
    missingId:
    {
      // Lookups stop at the first missing view, so if both appbar and emptyView were absent only
      // the appbar ID would be reported.
      id = R.id.addFavoriteButton;
      FloatingActionButton addFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteButton == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Found as a plain View and only then wrapped by ErrorViewLayoutBinding.bind, so the null
      // check guards that call.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

      id = R.id.favoritesRecyclerView;
      RecyclerView favoritesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      // Casting the root assumes the layout's top element is a RelativeLayout; any other type
      // would throw ClassCastException here.
      return new ActivityFavoritesBinding((RelativeLayout) rootView, addFavoriteButton, appbar,
          emptyText, emptyView, binding_errorView, favoritesRecyclerView, binding_loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
