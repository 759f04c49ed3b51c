/*
 * Binds the children of one inflated layout to typed final fields, so callers can reach each view
 * without repeated lookups. A caller either uses inflate, which inflates
 * R.layout.fragment_trading_bot_top_profit_rd and then hands the root to bind, or calls bind
 * directly on a root it already has. bind looks up every required child by id in a fixed order and
 * wraps two of them in their own binding classes. Only after that does it run the private
 * constructor, so every instance has all of its fields set. A missing view stops the process with
 * a NullPointerException that names that view's resource.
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
 * Instances come only from bind, because the constructor is private. All fields are final, so a
 * binding keeps the same view references for as long as it lives.
 */
public final class FragmentRenteNixTopProfitRdBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which the ViewBinding interface requires. Its type
   * is RelativeLayout because bind casts the root to that class before storing it.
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

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout emptyView;

  /**
   * Holds a nested binding rather than the raw view. bind finds the child with id errorView and
   * passes it to ErrorViewLayoutBinding.bind, so the included layout's own children are reached
   * through this field.
   */
  @NonNull
  public final ErrorViewLayoutBinding errorView;

  /**
   * Like errorView, this is the binding that LoadingViewLayout2Binding.bind built from the child
   * with id loadingView, not the child view itself.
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
   * Stores its arguments without checking them. The null checks have already run in bind, which is
   * the only caller.
   */
  private FragmentRenteNixTopProfitRdBinding(@NonNull RelativeLayout rootView,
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
   * Inflates with no parent. The root is not attached to anything and gets no parent-generated
   * layout parameters, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentRenteNixTopProfitRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added to it
   * directly with addView.
   */
  @NonNull
  public static FragmentRenteNixTopProfitRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. A non-null parent then only supplies
    // layout parameters, and attachment is done separately below. Inflating with true would return
    // the parent instead of the layout's root.
    View root = inflater.inflate(R.layout.fragment_trading_bot_top_profit_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView. If a required view is missing, the root has already been
    // added to parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere, not only by inflate. The root must be a RelativeLayout,
   * otherwise the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentRenteNixTopProfitRdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the failed id. The checks run
    // in the written order. For example, if both searchContainer and tradingRecyclerView are
    // absent, only searchContainer is reported.
    missingId: {
      id = R.id.activeSearchView;
      // ViewBindings.findChildViewById searches below the root for the id and returns null,
      // instead of throwing, when nothing matches. That null is what triggers each break.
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

      // The XML id is empty_text while the field is emptyText, so a text search for one name will
      // not find the other.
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
      // Fetched as a plain View and wrapped only after the null check, so
      // ErrorViewLayoutBinding.bind is never given null.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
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

      // The snake-case id swipe_refresh_layout becomes the camel-case field swipeRefreshLayout.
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

      // Reached only when every lookup above has succeeded. The cast assumes the layout's root
      // element is a RelativeLayout.
      return new FragmentRenteNixTopProfitRdBinding((RelativeLayout) rootView, activeSearchView,
          aggregateContainerView, aggregateCount, aggregateTotalProfit, botAggregateHeaderView,
          botAggregateView, closeAggregateButton, emptyText, emptyView, binding_errorView,
          binding_loadingView, searchContainer, searchView, separatorView, showSearchViewButton,
          swipeRefreshLayout, tradingRecyclerView);
    }
    // Converts the numeric id back into its full package:type/entry resource name. For example, a
    // missing searchView gives a message ending in id/searchView, which is easier to trace in a
    // crash log than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, and the inflate or bind call that
    // started the lookup fails immediately.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
