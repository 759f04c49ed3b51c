/*
 * Wraps the view tree of the fragment_transactions_history_rd layout in one object whose public
 * final fields hold the filter bar, two label-and-spinner pairs, the swipe-refresh container, the
 * transactions list and three included state layouts for empty, error and loading. Callers either
 * inflate the layout through inflate, which ends in bind, or pass an existing root straight to
 * bind. bind resolves every child by id in a fixed order and throws on the first one absent, so an
 * instance it builds never holds a null field. All fields are set once in the private constructor.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class FragmentTransactionsHistoryRdBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to RelativeLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included empty-state layout rather than a plain View, so its children
   * are reached through this object.
   */
  @NonNull
  public final EmptyViewLayoutBinding emptyView;

  @NonNull
  public final ErrorViewLayoutBinding errorView;

  @NonNull
  public final RelativeLayout filtersView;

  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView symbolFilterLabel;

  @NonNull
  public final AppCompatSpinner symbolFilterSpinner;

  @NonNull
  public final RelativeLayout symbolFilterView;

  @NonNull
  public final RecyclerView transactionsHistoryRecyclerView;

  @NonNull
  public final TextView typeFilterLabel;

  @NonNull
  public final AppCompatSpinner typeFilterSpinner;

  @NonNull
  public final RelativeLayout typeFilterView;

  /**
   * Only called from bind, after every argument has been found and null-checked.
   */
  private FragmentTransactionsHistoryRdBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyViewLayoutBinding emptyView, @NonNull ErrorViewLayoutBinding errorView,
      @NonNull RelativeLayout filtersView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView symbolFilterLabel,
      @NonNull AppCompatSpinner symbolFilterSpinner, @NonNull RelativeLayout symbolFilterView,
      @NonNull RecyclerView transactionsHistoryRecyclerView, @NonNull TextView typeFilterLabel,
      @NonNull AppCompatSpinner typeFilterSpinner, @NonNull RelativeLayout typeFilterView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.filtersView = filtersView;
    this.loadingView = loadingView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.symbolFilterLabel = symbolFilterLabel;
    this.symbolFilterSpinner = symbolFilterSpinner;
    this.symbolFilterView = symbolFilterView;
    this.transactionsHistoryRecyclerView = transactionsHistoryRecyclerView;
    this.typeFilterLabel = typeFilterLabel;
    this.typeFilterSpinner = typeFilterSpinner;
    this.typeFilterView = typeFilterView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsHistoryRdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsHistoryRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated root itself and not the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_transactions_history_rd, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsHistoryRdBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // Lookups run in this order, and only the first missing id is reported: if filtersView is
      // absent, emptyView and errorView are already found and wrapped but dropped, and the message
      // names filtersView.
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Wraps the included root so callers reach its own children through the nested binding
      // object.
      EmptyViewLayoutBinding binding_emptyView = EmptyViewLayoutBinding.bind(emptyView);

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

      id = R.id.filtersView;
      RelativeLayout filtersView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (filtersView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.symbolFilterLabel;
      TextView symbolFilterLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symbolFilterLabel == null) {
        break missingId;
      }

      id = R.id.symbolFilterSpinner;
      AppCompatSpinner symbolFilterSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (symbolFilterSpinner == null) {
        break missingId;
      }

      id = R.id.symbolFilterView;
      RelativeLayout symbolFilterView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (symbolFilterView == null) {
        break missingId;
      }

      id = R.id.transactionsHistoryRecyclerView;
      RecyclerView transactionsHistoryRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (transactionsHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.typeFilterLabel;
      TextView typeFilterLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeFilterLabel == null) {
        break missingId;
      }

      id = R.id.typeFilterSpinner;
      AppCompatSpinner typeFilterSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (typeFilterSpinner == null) {
        break missingId;
      }

      id = R.id.typeFilterView;
      RelativeLayout typeFilterView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (typeFilterView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a RelativeLayout, and it runs
      // only after every child has been found.
      return new FragmentTransactionsHistoryRdBinding((RelativeLayout) rootView, binding_emptyView,
          binding_errorView, filtersView, binding_loadingView, swipeRefreshLayout,
          symbolFilterLabel, symbolFilterSpinner, symbolFilterView, transactionsHistoryRecyclerView,
          typeFilterLabel, typeFilterSpinner, typeFilterView);
    }
    // Reached only by a break, with id still holding the lookup that returned null;
    // getResourceName turns that int into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; it means the inflated layout lacks a
    // view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
