/*
 * Gives typed, non-null access to the views of the fragment_ranking_user_profit_bots_rd layout, so
 * callers avoid repeated lookups by id. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up each required child in a fixed order, wraps the error and
 * loading includes in their own binding objects, then calls the private constructor. The
 * constructor runs only after every lookup succeeds, so each public field is non-null once an
 * instance exists. A layout lacking any listed id makes bind throw rather than return a partial
 * binding.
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

/**
 * Holds the root RelativeLayout and seventeen child references; every field is final, so an
 * instance never changes after bind builds it.
 */
public final class FragmentRankingUserProfitBotsRdBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as RelativeLayout
   * rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Found under the resource id empty_text, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout emptyView;

  /**
   * A nested binding for the included error layout, not a View; the include's own views are
   * reached through this object.
   */
  @NonNull
  public final ErrorViewLayoutBinding errorView;

  /**
   * A nested binding for the included loading layout; the referral screen's binding uses the same
   * type for its loading view.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final SearchView searchView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView showSearchViewButton;

  /**
   * Found under the resource id swipe_refresh_layout, which differs from the field name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView tradingRecyclerView;

  /**
   * Private so bind is the only way to create an instance; it stores arguments without checks
   * because bind has already rejected every null.
   */
  private FragmentRankingUserProfitBotsRdBinding(@NonNull RelativeLayout rootView,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params derived from a parent and stays
   * detached.
   */
  @NonNull
  public static FragmentRankingUserProfitBotsRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingUserProfitBotsRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view. The view is added below only when asked, and bind always
    // receives the inflated root itself, not the parent that attachToRoot true would return.
    View root = inflater.inflate(R.layout.fragment_ranking_user_profit_bots_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the return throws ClassCastException. Each
   * child must also have the declared type, or its assignment throws ClassCastException.
   */
  @NonNull
  public static FragmentRankingUserProfitBotsRdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A successful lookup falls through to the next; a break skips the return and reaches the
    // exception with id still naming the failed lookup. For example, if activeSearchView and
    // aggregateContainerView are found but aggregateCount is not, id equals R.id.aggregateCount
    // when the block is left.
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

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The include's root is found first and then wrapped; if a later lookup fails, this nested
      // binding is dropped along with the rest.
      ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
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

      // Reached only when all seventeen lookups succeeded, so no argument here is null.
      return new FragmentRankingUserProfitBotsRdBinding((RelativeLayout) rootView,
          activeSearchView, aggregateContainerView, aggregateCount, aggregateTotalProfit,
          botAggregateHeaderView, botAggregateView, closeAggregateButton, emptyText, emptyView,
          binding_errorView, binding_loadingView, searchContainer, searchView, separatorView,
          showSearchViewButton, swipeRefreshLayout, tradingRecyclerView);
    }
    // Turns the numeric id into its full resource name, for example one ending in id/empty_text,
    // so the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so a caller that handles a mismatched
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
