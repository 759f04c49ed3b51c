/*
 * Binds the views of the fragment_trading_bot_finished_rd layout into one object of typed,
 * non-null references: a search bar, an aggregate panel with count and total-profit texts, a
 * totals row, empty, error and loading states, and a RecyclerView inside a SwipeRefreshLayout.
 * Callers either inflate the layout through one of the two inflate methods or hand an already
 * inflated root to bind. Both paths end in bind, which looks up every required child in a fixed
 * order. It either returns a complete binding or throws, naming the first id it could not find.
 * The private constructor is reached only from bind, so every field of a returned instance is set.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvelio.forbittrex.R;

public final class FragmentRenteNixFinishedRdBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. It is typed as
   * RelativeLayout because bind casts the root to that type.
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
  public final FloatingActionButton botsOptionsButton;

  @NonNull
  public final TextView checkButton;

  @NonNull
  public final ImageView closeAggregateButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout emptyView;

  /**
   * Binding of an included layout rather than a plain view: bind finds the include's root by
   * R.id.errorView and wraps it with ErrorViewLayoutBinding.bind, so its inner views are reached
   * through this object's own fields.
   */
  @NonNull
  public final ErrorViewLayoutBinding errorView;

  /**
   * Same pattern as errorView, with the include's root wrapped by LoadingViewLayout2Binding.bind.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final EditText searchFilter;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView showSearchViewButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView totalBotsTitle;

  @NonNull
  public final TextView totalBotsValue;

  @NonNull
  public final RelativeLayout totalBotsView;

  @NonNull
  public final RecyclerView tradingRecyclerView;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here and the
   * constructor just stores the references.
   */
  private FragmentRenteNixFinishedRdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activeSearchView, @NonNull LinearLayout aggregateContainerView,
      @NonNull TextView aggregateCount, @NonNull TextView aggregateTotalProfit,
      @NonNull RelativeLayout botAggregateHeaderView, @NonNull RelativeLayout botAggregateView,
      @NonNull FloatingActionButton botsOptionsButton, @NonNull TextView checkButton,
      @NonNull ImageView closeAggregateButton, @NonNull TextView emptyText,
      @NonNull RelativeLayout emptyView, @NonNull ErrorViewLayoutBinding errorView,
      @NonNull LoadingViewLayout2Binding loadingView, @NonNull RelativeLayout searchContainer,
      @NonNull EditText searchFilter, @NonNull ImageView searchIcon,
      @NonNull ImageView showSearchViewButton, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView totalBotsTitle, @NonNull TextView totalBotsValue,
      @NonNull RelativeLayout totalBotsView, @NonNull RecyclerView tradingRecyclerView) {
    this.rootView = rootView;
    this.activeSearchView = activeSearchView;
    this.aggregateContainerView = aggregateContainerView;
    this.aggregateCount = aggregateCount;
    this.aggregateTotalProfit = aggregateTotalProfit;
    this.botAggregateHeaderView = botAggregateHeaderView;
    this.botAggregateView = botAggregateView;
    this.botsOptionsButton = botsOptionsButton;
    this.checkButton = checkButton;
    this.closeAggregateButton = closeAggregateButton;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.searchContainer = searchContainer;
    this.searchFilter = searchFilter;
    this.searchIcon = searchIcon;
    this.showSearchViewButton = showSearchViewButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.totalBotsTitle = totalBotsTitle;
    this.totalBotsValue = totalBotsValue;
    this.totalBotsView = totalBotsView;
    this.tradingRecyclerView = tradingRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the layout is inflated without parent layout params and is
   * not attached anywhere, so the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentRenteNixFinishedRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenteNixFinishedRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Parent, when given, only supplies layout params
    // for the root, and attaching is done by hand below so that bind always receives the layout's
    // own root view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_trading_bot_finished_rd, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenteNixFinishedRdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out of it with id still set to the view that was
    // missing, skipping the return. The first failure stops the search, so later ids are never
    // checked. Lookups search rootView's descendants, not rootView itself.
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

      id = R.id.botsOptionsButton;
      FloatingActionButton botsOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (botsOptionsButton == null) {
        break missingId;
      }

      id = R.id.checkButton;
      TextView checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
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
      // The include's root is wrapped in its own binding before the next lookup. Only the presence
      // of the include root is checked here; its inner views are left to
      // ErrorViewLayoutBinding.bind.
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

      id = R.id.searchFilter;
      EditText searchFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchFilter == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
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

      id = R.id.totalBotsTitle;
      TextView totalBotsTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalBotsTitle == null) {
        break missingId;
      }

      id = R.id.totalBotsValue;
      TextView totalBotsValue = ViewBindings.findChildViewById(rootView, id);
      if (totalBotsValue == null) {
        break missingId;
      }

      id = R.id.totalBotsView;
      RelativeLayout totalBotsView = ViewBindings.findChildViewById(rootView, id);
      if (totalBotsView == null) {
        break missingId;
      }

      id = R.id.tradingRecyclerView;
      RecyclerView tradingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tradingRecyclerView == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast assumes the layout's root is
      // a RelativeLayout; any other root type would raise ClassCastException here.
      return new FragmentRenteNixFinishedRdBinding((RelativeLayout) rootView, activeSearchView,
          aggregateContainerView, aggregateCount, aggregateTotalProfit, botAggregateHeaderView,
          botAggregateView, botsOptionsButton, checkButton, closeAggregateButton, emptyText,
          emptyView, binding_errorView, binding_loadingView, searchContainer, searchFilter,
          searchIcon, showSearchViewButton, swipeRefreshLayout, totalBotsTitle, totalBotsValue,
          totalBotsView, tradingRecyclerView);
    }
    // Only reached via break, so id names the first missing view. For example, if searchFilter is
    // absent but all earlier views exist, id is R.id.searchFilter. The message then ends with
    // id/searchFilter, since getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required id therefore fails at bind time instead of returning a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
