/*
 * Holds typed references to the views of the fragment_transactions_history_v2_rd layout: the
 * filter row with its symbol and type spinners and labels, the swipe-refresh container, the
 * transactions list, and nested bindings for the included empty, error and loading layouts.
 * inflate builds the view tree and hands its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks each child up by id in a fixed sequence and stops at the first
 * one not found, throwing with that id's name, so every field of a returned instance is non-null.
 * Fields are final and never reassigned.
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

public final class FragmentTransactionsHistoryV2RdBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming root to RelativeLayout, so the layout's outermost
   * element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The empty-state include is held as an EmptyViewLayout3Binding, whose own bind is applied to
   * the included root found below.
   */
  @NonNull
  public final EmptyViewLayout3Binding emptyView;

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
   * Private, so bind is the only path to an instance and its null checks always run first.
   */
  private FragmentTransactionsHistoryV2RdBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyViewLayout3Binding emptyView, @NonNull ErrorViewLayoutBinding errorView,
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
  public static FragmentTransactionsHistoryV2RdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsHistoryV2RdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate returning the new root instead of the parent; the attach below is
    // done manually when asked for.
    View root = inflater.inflate(R.layout.fragment_transactions_history_v2_rd, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsHistoryV2RdBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // The check order decides which id the error names: if emptyView and loadingView were both
      // absent, only emptyView would be reported, since its break comes first.
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The empty-state include is bound as EmptyViewLayout3Binding; its root must match what that
      // binding expects.
      EmptyViewLayout3Binding binding_emptyView = EmptyViewLayout3Binding.bind(emptyView);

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
      // The loading include is wrapped as soon as it is found, before the plain child views below
      // are looked up.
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

      // Every child is known to be non-null here; the root cast alone can still fail, with
      // ClassCastException, if the root is not a RelativeLayout.
      return new FragmentTransactionsHistoryV2RdBinding((RelativeLayout) rootView, binding_emptyView,
          binding_errorView, filtersView, binding_loadingView, swipeRefreshLayout,
          symbolFilterLabel, symbolFilterSpinner, symbolFilterView, transactionsHistoryRecyclerView,
          typeFilterLabel, typeFilterSpinner, typeFilterView);
    }
    // Only reachable through a break, so id is the lookup that failed; getResourceName turns that
    // int into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that lacks a required view fails at bind time instead of
    // leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
