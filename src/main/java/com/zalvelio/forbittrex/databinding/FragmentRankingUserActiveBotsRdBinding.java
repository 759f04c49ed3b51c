/*
 * Binds the views of the fragment_ranking_user_active_bots_rd layout into typed fields. inflate
 * builds the tree, and bind finds seventeen required children under its root before the private
 * constructor stores them. Two of them, errorView and loadingView, are not kept as plain views:
 * each is passed to the bind method of its own binding class, so those fields hold nested bindings
 * for the included sub-layouts. A missing top-level child ends in a NullPointerException naming
 * its resource. An exception from either nested bind leaves this bind as well, so no partly filled
 * object is returned. The root must be a RelativeLayout for the final cast to succeed.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class FragmentRankingUserActiveBotsRdBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like each public field here, this is assigned once from a lookup in bind that was null-checked
   * before construction.
   */
  @NonNull
  public final RelativeLayout activeSearchView;

  @NonNull
  public final LinearLayout aggregateContainerView;

  @NonNull
  public final TextView aggregateCount;

  @NonNull
  public final TextView aggregateTotalProfit;

  @NonNull
  public final RelativeLayout botAggregateHeaderView;

  @NonNull
  public final RelativeLayout botAggregateView;

  @NonNull
  public final ImageView closeAggregateButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout emptyView;

  /**
   * A binding object, not a View: bind wraps the found child with ErrorViewLayoutBinding.bind, so
   * the included layout's own children are reached through this field.
   */
  @NonNull
  public final ErrorViewLayoutBinding errorView;

  /**
   * Also a nested binding, made by LoadingViewLayout2Binding.bind from the child found under
   * R.id.loadingView.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView showSearchViewButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView tradingRecyclerView;

  /**
   * Private, so only bind creates instances, after all seventeen lookups have passed. Five
   * RelativeLayout parameters and three TextView parameters share types, so the argument order in
   * bind must match this list exactly, or views would be stored in the wrong fields without a
   * compile error.
   */
  private FragmentRankingUserActiveBotsRdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activeSearchView, @NonNull LinearLayout aggregateContainerView,
      @NonNull TextView aggregateCount, @NonNull TextView aggregateTotalProfit,
      @NonNull RelativeLayout botAggregateHeaderView, @NonNull RelativeLayout botAggregateView,
      @NonNull ImageView closeAggregateButton, @NonNull TextView emptyText,
      @NonNull RelativeLayout emptyView, @NonNull ErrorViewLayoutBinding errorView,
      @NonNull LoadingViewLayout2Binding loadingView, @NonNull RelativeLayout searchContainer,
      @NonNull SearchView searchView, @NonNull View separatorView,
      @NonNull ImageView showSearchViewButton, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView tradingRecyclerView) {
    this.rootView = rootView;
    this.activeSearchView = activeSearchView;
    this.aggregateContainerView = aggregateContainerView;
    this.aggregateCount = aggregateCount;
    this.aggregateTotalProfit = aggregateTotalProfit;
    this.botAggregateHeaderView = botAggregateHeaderView;
    this.botAggregateView = botAggregateView;
    this.closeAggregateButton = closeAggregateButton;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.searchContainer = searchContainer;
    this.searchView = searchView;
    this.separatorView = separatorView;
    this.showSearchViewButton = showSearchViewButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tradingRecyclerView = tradingRecyclerView;
  }

  /**
   * Returns the root given to bind, narrowed to RelativeLayout by the covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places the returned root itself.
   */
  @NonNull
  public static FragmentRankingUserActiveBotsRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only informs the layout params during inflation. The view is added to parent here, and
   * only when attachToParent is true, which then requires a non-null parent. Attachment comes
   * before bind, so a failed bind leaves the view already in parent.
   */
  @NonNull
  public static FragmentRankingUserActiveBotsRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ranking_user_active_bots_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries each ID in turn with ViewBindings.findChildViewById under rootView, leaving in id the
   * one just tried, so a break out of the block reports exactly the view that was not found.
   */
  @NonNull
  public static FragmentRankingUserActiveBotsRdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.activeSearchView;
      RelativeLayout activeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (activeSearchView == null) {
        break missingId;
      }

      id = R.id.aggregateContainerView;
      LinearLayout aggregateContainerView = ViewBindings.findChildViewById(rootView, id);
      if (aggregateContainerView == null) {
        break missingId;
      }

      id = R.id.aggregateCount;
      TextView aggregateCount = ViewBindings.findChildViewById(rootView, id);
      if (aggregateCount == null) {
        break missingId;
      }

      id = R.id.aggregateTotalProfit;
      TextView aggregateTotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (aggregateTotalProfit == null) {
        break missingId;
      }

      id = R.id.botAggregateHeaderView;
      RelativeLayout botAggregateHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (botAggregateHeaderView == null) {
        break missingId;
      }

      id = R.id.botAggregateView;
      RelativeLayout botAggregateView = ViewBindings.findChildViewById(rootView, id);
      if (botAggregateView == null) {
        break missingId;
      }

      id = R.id.closeAggregateButton;
      ImageView closeAggregateButton = ViewBindings.findChildViewById(rootView, id);
      if (closeAggregateButton == null) {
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

      // The included layout is first found as a plain View under its include ID; only after the
      // null check is it wrapped in its own binding.
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The nested bind runs at once, before any later lookup. Any exception it throws leaves this
      // method directly and skips the missingId exit below, so later top-level children are never
      // checked in that case.
      ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Same pattern as errorView: the found view is wrapped by LoadingViewLayout2Binding.bind,
      // and an exception from it propagates out unchanged.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.searchContainer;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.showSearchViewButton;
      ImageView showSearchViewButton = ViewBindings.findChildViewById(rootView, id);
      if (showSearchViewButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tradingRecyclerView;
      RecyclerView tradingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tradingRecyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup and both nested binds have succeeded. The two nested
      // bindings are passed in place of the raw views.
      return new FragmentRankingUserActiveBotsRdBinding((RelativeLayout) rootView,
          activeSearchView, aggregateContainerView, aggregateCount, aggregateTotalProfit,
          botAggregateHeaderView, botAggregateView, closeAggregateButton, emptyText, emptyView,
          binding_errorView, binding_loadingView, searchContainer, searchView, separatorView,
          showSearchViewButton, swipeRefreshLayout, tradingRecyclerView);
    }
    // Resolves the failing numeric id to its resource name; for example, a missing search field
    // yields a message ending in id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the ID name, rather than returning null, means a layout missing a required
    // view is caught at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
