/*
 * Gives typed access to the views of the layout R.layout.fragment_trading_bot_top_ranking_rd
 * through final fields. inflate creates the view tree and passes its root to bind. bind checks
 * each required child in turn, wraps the error and loading children in their own bindings, and
 * then builds the instance, so a constructed binding never holds a null field. The first child
 * that cannot be found ends the process with a NullPointerException naming its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * The private constructor means bind is the only way to obtain an instance. Its final fields fix
 * the view references once they are set.
 */
public final class FragmentRenteNixTopRankingRdBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as ViewBinding requires. bind's cast guarantees it is a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Contains the binding produced by ErrorViewLayoutBinding.bind for the child with id errorView.
   * Views inside that included layout are reached through it.
   */
  @NonNull
  public final ErrorViewLayoutBinding errorView;

  /**
   * Contains the binding that LoadingViewLayout2Binding.bind built from the child with id
   * loadingView.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView tradingRecyclerView;

  /**
   * Copies the already-checked references from bind and performs no validation of its own.
   */
  private FragmentRenteNixTopRankingRdBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aggregateContainerView, @NonNull TextView aggregateCount,
      @NonNull TextView aggregateTotalProfit, @NonNull RelativeLayout botAggregateHeaderView,
      @NonNull RelativeLayout botAggregateView, @NonNull ImageView closeAggregateButton,
      @NonNull TextView emptyText, @NonNull RelativeLayout emptyView,
      @NonNull ErrorViewLayoutBinding errorView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView tradingRecyclerView) {
    this.rootView = rootView;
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
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tradingRecyclerView = tradingRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root is neither attached nor given parent-based layout parameters, so
   * placing it in a container is left to the caller.
   */
  @NonNull
  public static FragmentRenteNixTopRankingRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise the addView call below needs a
   * real container.
   */
  @NonNull
  public static FragmentRenteNixTopRankingRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching. The parent then only shapes the root's layout
    // parameters, and the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_trading_bot_top_ranking_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a missing view is reported after the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on a root from any source, provided it is a RelativeLayout. Otherwise the final cast
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentRenteNixTopRankingRdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first records its id, so the code after the block knows which view failed. Order
    // matters: if emptyView and tradingRecyclerView are both missing, only emptyView appears in
    // the message.
    missingId: {
      id = R.id.aggregateContainerView;
      // findChildViewById searches the root's descendants and returns null when the id is absent.
      // A null result breaks out of the block.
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
      // The included layout is fetched as a plain View, and its binding is built only once the
      // view is known to exist.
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

      // Only reached once all twelve lookups have returned non-null views.
      return new FragmentRenteNixTopRankingRdBinding((RelativeLayout) rootView,
          aggregateContainerView, aggregateCount, aggregateTotalProfit, botAggregateHeaderView,
          botAggregateView, closeAggregateButton, emptyText, emptyView, binding_errorView,
          binding_loadingView, swipeRefreshLayout, tradingRecyclerView);
    }
    // Looks up the resource name for the id that failed. For example, a missing aggregateCount
    // yields a name ending in id/aggregateCount.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the failure surfaces directly from the inflate or bind call with that name in
    // its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
