/*
 * Gives typed references to the views of the activity_news_feed_selection_rd layout: an app bar,
 * two recycler views with their titles, and two included layouts held as their own binding
 * objects. Either inflate overload inflates the layout and passes the root to bind. bind requires
 * every listed id and throws on the first one it cannot find; otherwise it builds the instance
 * through the private constructor. The root is reachable only through getRoot(), because no field
 * receives it.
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
import com.zalvelio.forbittrex.R;

public final class ActivityNewsFeedSelectionRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Both included layouts are held as nested binding objects, not as views. Their inner views are
   * reached through these objects.
   */
  @NonNull
  public final EmptyViewLayoutBinding emptyView;

  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final RecyclerView newsSelectorSelectedRecyclerView;

  @NonNull
  public final RecyclerView newsSelectorUnselectedRecyclerView;

  @NonNull
  public final TextView selectedTitle;

  @NonNull
  public final TextView unselectedTitle;

  /**
   * Called only from bind once every lookup has succeeded. The two RecyclerView parameters and the
   * two TextView parameters are matched by position, so swapping either pair compiles but wires
   * the wrong views.
   */
  private ActivityNewsFeedSelectionRdBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull EmptyViewLayoutBinding emptyView,
      @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull RecyclerView newsSelectorSelectedRecyclerView,
      @NonNull RecyclerView newsSelectorUnselectedRecyclerView, @NonNull TextView selectedTitle,
      @NonNull TextView unselectedTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.newsSelectorSelectedRecyclerView = newsSelectorSelectedRecyclerView;
    this.newsSelectorUnselectedRecyclerView = newsSelectorUnselectedRecyclerView;
    this.selectedTitle = selectedTitle;
    this.unselectedTitle = unselectedTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsFeedSelectionRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsFeedSelectionRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the LayoutParams type, while attaching happens manually below. It must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_news_feed_selection_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stores each id in `id` before its lookup, so a break leaves `id` naming the first missing view
   * in the order appbar, emptyView, loadingView, then the recycler views and titles.
   */
  @NonNull
  public static ActivityNewsFeedSelectionRdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found. A failure inside the empty-view
      // layout therefore comes from that class before later ids here are checked.
      EmptyViewLayoutBinding binding_emptyView = EmptyViewLayoutBinding.bind(emptyView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.newsSelectorSelectedRecyclerView;
      RecyclerView newsSelectorSelectedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsSelectorSelectedRecyclerView == null) {
        break missingId;
      }

      id = R.id.newsSelectorUnselectedRecyclerView;
      RecyclerView newsSelectorUnselectedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsSelectorUnselectedRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectedTitle;
      TextView selectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedTitle == null) {
        break missingId;
      }

      id = R.id.unselectedTitle;
      TextView unselectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (unselectedTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, not the missing-view
      // exception.
      return new ActivityNewsFeedSelectionRdBinding((RelativeLayout) rootView, appbar,
          binding_emptyView, binding_loadingView, newsSelectorSelectedRecyclerView,
          newsSelectorUnselectedRecyclerView, selectedTitle, unselectedTitle);
    }
    // Reached only by a break. The resource name of the failing id makes the NullPointerException
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
