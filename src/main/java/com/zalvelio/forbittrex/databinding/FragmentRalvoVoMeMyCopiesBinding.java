/*
 * Gives typed references to the views of a list screen with a header, a swipe-to-refresh list, an
 * empty-state panel and a loading panel. Both inflate overloads inflate
 * R.layout.fragment_copy_trading_me_my_copies and pass the root to bind. bind resolves eleven
 * children by ID, turns two included layouts into their own bindings, and calls the private
 * constructor. The first missing ID produces a NullPointerException with its resource name, so any
 * returned instance has every field set.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class FragmentRalvoVoMeMyCopiesBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts its argument to this type, so the layout root must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * R.id constants are shared across the app. The same addCopierButton ID is held as a
   * LinearLayout by FragmentRalvoVoBkUsersBinding but as a TextView here, so the field type
   * follows this layout.
   */
  @NonNull
  public final TextView addCopierButton;

  @NonNull
  public final RelativeLayout copiersContainerView;

  /**
   * Binding of the included empty-state layout, built by NotFoundViewLayout2Binding.bind, unlike
   * the NotFoundViewLayoutBinding used for the same ID in FragmentRalvoVoBkUsersBinding.
   */
  @NonNull
  public final NotFoundViewLayout2Binding copiersEmptyView;

  @NonNull
  public final RelativeLayout copiersHeaderView;

  @NonNull
  public final TextView copiersLabel;

  @NonNull
  public final LinearLayout copiersLabelContainer;

  @NonNull
  public final TextView copiersNumLabel;

  @NonNull
  public final RecyclerView copiersRecyclerView;

  /**
   * Binding of the included loading layout. Its inner views are reached through its fields.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout topSheetContainerView;

  /**
   * Private, so instances come only from bind, which has null-checked each argument.
   */
  private FragmentRalvoVoMeMyCopiesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addCopierButton, @NonNull RelativeLayout copiersContainerView,
      @NonNull NotFoundViewLayout2Binding copiersEmptyView,
      @NonNull RelativeLayout copiersHeaderView, @NonNull TextView copiersLabel,
      @NonNull LinearLayout copiersLabelContainer, @NonNull TextView copiersNumLabel,
      @NonNull RecyclerView copiersRecyclerView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RelativeLayout topSheetContainerView) {
    this.rootView = rootView;
    this.addCopierButton = addCopierButton;
    this.copiersContainerView = copiersContainerView;
    this.copiersEmptyView = copiersEmptyView;
    this.copiersHeaderView = copiersHeaderView;
    this.copiersLabel = copiersLabel;
    this.copiersLabelContainer = copiersLabelContainer;
    this.copiersNumLabel = copiersNumLabel;
    this.copiersRecyclerView = copiersRecyclerView;
    this.loadingView = loadingView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topSheetContainerView = topSheetContainerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRalvoVoMeMyCopiesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalvoVoMeMyCopiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Passing the parent still gives the root LayoutParams for that
    // container, and attaching is done next.
    View root = inflater.inflate(R.layout.fragment_copy_trading_me_my_copies, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always starts from the inflated root, not from the parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, provided the root is a RelativeLayout and all the
   * IDs below exist in it.
   */
  @NonNull
  public static FragmentRalvoVoMeMyCopiesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addCopierButton;
      // findChildViewById returns null when no descendant of rootView has this ID. The inferred
      // TextView type means a view of another class under this ID throws a ClassCastException
      // instead.
      TextView addCopierButton = ViewBindings.findChildViewById(rootView, id);
      if (addCopierButton == null) {
        break missingId;
      }

      id = R.id.copiersContainerView;
      RelativeLayout copiersContainerView = ViewBindings.findChildViewById(rootView, id);
      if (copiersContainerView == null) {
        break missingId;
      }

      id = R.id.copiersEmptyView;
      View copiersEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (copiersEmptyView == null) {
        break missingId;
      }
      // The included layout's root is replaced by its binding right after the null check, and only
      // the binding is stored.
      NotFoundViewLayout2Binding binding_copiersEmptyView = NotFoundViewLayout2Binding.bind(copiersEmptyView);

      id = R.id.copiersHeaderView;
      RelativeLayout copiersHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (copiersHeaderView == null) {
        break missingId;
      }

      id = R.id.copiersLabel;
      TextView copiersLabel = ViewBindings.findChildViewById(rootView, id);
      if (copiersLabel == null) {
        break missingId;
      }

      id = R.id.copiersLabelContainer;
      LinearLayout copiersLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (copiersLabelContainer == null) {
        break missingId;
      }

      id = R.id.copiersNumLabel;
      TextView copiersNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (copiersNumLabel == null) {
        break missingId;
      }

      id = R.id.copiersRecyclerView;
      RecyclerView copiersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (copiersRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Second included layout, wrapped by LoadingViewLayout2Binding the same way.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topSheetContainerView;
      RelativeLayout topSheetContainerView = ViewBindings.findChildViewById(rootView, id);
      if (topSheetContainerView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws a ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentRalvoVoMeMyCopiesBinding((RelativeLayout) rootView, addCopierButton,
          copiersContainerView, binding_copiersEmptyView, copiersHeaderView, copiersLabel,
          copiersLabelContainer, copiersNumLabel, copiersRecyclerView, binding_loadingView,
          swipeRefreshLayout, topSheetContainerView);
    }
    // Reached only through a break, so id is the first failing ID in lookup order. If
    // copiersLabelContainer and swipeRefreshLayout are both absent, the message names
    // copiersLabelContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
