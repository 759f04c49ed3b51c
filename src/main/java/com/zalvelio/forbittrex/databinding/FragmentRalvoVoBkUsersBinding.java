/*
 * Gives typed references to the views of one screen layout so callers avoid repeated ID lookups.
 * Both inflate overloads build the tree from R.layout.fragment_copy_trading_bk_users and pass its
 * root to bind. bind finds each required child by ID, wraps three included sub-layouts in their
 * own binding classes, and hands everything to the private constructor. If any view is missing,
 * construction stops with a NullPointerException that names the ID. So any instance that is
 * returned has all fourteen public fields set, and it keeps no other state.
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

public final class FragmentRalvoVoBkUsersBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts whatever view it receives to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addCopierButton;

  @NonNull
  public final RelativeLayout copiersContainerView;

  /**
   * This is the binding of an included layout, not a raw View: NotFoundViewLayoutBinding.bind
   * receives the view found under this ID. Reach the included layout's children through that
   * binding's fields.
   */
  @NonNull
  public final NotFoundViewLayoutBinding copiersEmptyView;

  @NonNull
  public final RelativeLayout copiersHeaderView;

  @NonNull
  public final TextView copiersLabel;

  @NonNull
  public final TextView copiersNumLabel;

  @NonNull
  public final RecyclerView copiersRecyclerView;

  /**
   * Same pattern for the included row: the view found under ctMasterUserView is passed to
   * CtUserInfoRowBinding.bind, and that binding is stored here.
   */
  @NonNull
  public final CtUserInfoRowBinding ctMasterUserView;

  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final RelativeLayout masterHeaderView;

  @NonNull
  public final View masterInfoSeparator;

  @NonNull
  public final TextView masterLabel;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout topSheetContainerView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentRalvoVoBkUsersBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addCopierButton, @NonNull RelativeLayout copiersContainerView,
      @NonNull NotFoundViewLayoutBinding copiersEmptyView,
      @NonNull RelativeLayout copiersHeaderView, @NonNull TextView copiersLabel,
      @NonNull TextView copiersNumLabel, @NonNull RecyclerView copiersRecyclerView,
      @NonNull CtUserInfoRowBinding ctMasterUserView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull RelativeLayout masterHeaderView, @NonNull View masterInfoSeparator,
      @NonNull TextView masterLabel, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RelativeLayout topSheetContainerView) {
    this.rootView = rootView;
    this.addCopierButton = addCopierButton;
    this.copiersContainerView = copiersContainerView;
    this.copiersEmptyView = copiersEmptyView;
    this.copiersHeaderView = copiersHeaderView;
    this.copiersLabel = copiersLabel;
    this.copiersNumLabel = copiersNumLabel;
    this.copiersRecyclerView = copiersRecyclerView;
    this.ctMasterUserView = ctMasterUserView;
    this.loadingView = loadingView;
    this.masterHeaderView = masterHeaderView;
    this.masterInfoSeparator = masterInfoSeparator;
    this.masterLabel = masterLabel;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topSheetContainerView = topSheetContainerView;
  }

  /**
   * Returns the same RelativeLayout that bind received, whether it came from inflate or from the
   * caller.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRalvoVoBkUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to be resolved against, and
    // the tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalvoVoBkUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the root gets LayoutParams
    // matching its container, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_copy_trading_bk_users, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so lookups start from the new tree whether
    // or not it was attached.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout and that contains every ID looked up below,
   * not only one built by inflate.
   */
  @NonNull
  public static FragmentRalvoVoBkUsersBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addCopierButton;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // matches. The target type is inferred from the assignment, so a view of another class under
      // this ID fails with a ClassCastException rather than a null.
      LinearLayout addCopierButton = ViewBindings.findChildViewById(rootView, id);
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
      // The included layout's root goes to its own binding class, which resolves that layout's
      // children. The local View is used only for the null check and this call.
      NotFoundViewLayoutBinding binding_copiersEmptyView = NotFoundViewLayoutBinding.bind(copiersEmptyView);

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

      id = R.id.ctMasterUserView;
      View ctMasterUserView = ViewBindings.findChildViewById(rootView, id);
      if (ctMasterUserView == null) {
        break missingId;
      }
      // As with copiersEmptyView, the raw view is replaced by its CtUserInfoRowBinding before the
      // next lookup runs.
      CtUserInfoRowBinding binding_ctMasterUserView = CtUserInfoRowBinding.bind(ctMasterUserView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Third included layout, wrapped by LoadingViewLayout2Binding in the same way.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.masterHeaderView;
      RelativeLayout masterHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (masterHeaderView == null) {
        break missingId;
      }

      id = R.id.masterInfoSeparator;
      View masterInfoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (masterInfoSeparator == null) {
        break missingId;
      }

      id = R.id.masterLabel;
      TextView masterLabel = ViewBindings.findChildViewById(rootView, id);
      if (masterLabel == null) {
        break missingId;
      }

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

      // Reached only when all fourteen lookups succeeded. The cast of rootView throws a
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentRalvoVoBkUsersBinding((RelativeLayout) rootView, addCopierButton,
          copiersContainerView, binding_copiersEmptyView, copiersHeaderView, copiersLabel,
          copiersNumLabel, copiersRecyclerView, binding_ctMasterUserView, binding_loadingView,
          masterHeaderView, masterInfoSeparator, masterLabel, swipeRefreshLayout,
          topSheetContainerView);
    }
    // Reached only through a break, so id holds the first failing ID in lookup order. For example,
    // if copiersLabel and masterLabel are both absent, id is R.id.copiersLabel because its check
    // runs first. getResourceName turns the int into the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
