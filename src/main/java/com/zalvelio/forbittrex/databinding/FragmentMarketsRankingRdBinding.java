/*
 * Gives typed, non-null access to the views of the market ranking screen. These include the sort
 * headers, the search box, two spinners, the list inside a swipe-to-refresh container, and the
 * nested empty, error and loading bindings. inflate builds the tree and hands it to bind. bind
 * looks up each required view and binds the three included subtrees, then creates the binding
 * through the private constructor. A missing view makes bind throw before any instance exists.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * One instance per inflated ranking layout. All its fields are set once in the constructor and
 * never change.
 */
public final class FragmentMarketsRankingRdBinding implements ViewBinding {
  /**
   * Layout root, cast from the view given to bind, and what getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView coinSortIcon;

  @NonNull
  public final TextView coinTitle;

  @NonNull
  public final RelativeLayout coinTitleView;

  /**
   * emptyView, errorView and loadingView are bindings of included layouts, not views. Their
   * contents are reached through each binding's own fields or its getRoot.
   */
  @NonNull
  public final EmptyViewLayoutBinding emptyView;

  @NonNull
  public final ErrorViewLayoutBinding errorView;

  /**
   * Declared as a plain Spinner, while marketSpinner is declared as AppCompatSpinner. Each field's
   * type follows the class used for that view in the layout.
   */
  @NonNull
  public final Spinner fiatSpinner;

  @NonNull
  public final ImageView incrementSortIcon;

  @NonNull
  public final TextView incrementTitle;

  @NonNull
  public final RelativeLayout incrementTitleView;

  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final AppCompatSpinner marketSpinner;

  @NonNull
  public final RecyclerView marketsRecyclerView;

  @NonNull
  public final ImageView priceSortIcon;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final RelativeLayout priceTitleView;

  @NonNull
  public final EditText searchFilter;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final ImageView volumeSortIcon;

  @NonNull
  public final TextView volumeTitle;

  @NonNull
  public final RelativeLayout volumeTitleView;

  /**
   * Only bind calls this, after confirming every view exists, so no field is ever null.
   */
  private FragmentMarketsRankingRdBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearIcon, @NonNull ImageView coinSortIcon, @NonNull TextView coinTitle,
      @NonNull RelativeLayout coinTitleView, @NonNull EmptyViewLayoutBinding emptyView,
      @NonNull ErrorViewLayoutBinding errorView, @NonNull Spinner fiatSpinner,
      @NonNull ImageView incrementSortIcon, @NonNull TextView incrementTitle,
      @NonNull RelativeLayout incrementTitleView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull AppCompatSpinner marketSpinner, @NonNull RecyclerView marketsRecyclerView,
      @NonNull ImageView priceSortIcon, @NonNull TextView priceTitle,
      @NonNull RelativeLayout priceTitleView, @NonNull EditText searchFilter,
      @NonNull ImageView searchIcon, @NonNull RelativeLayout searchView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout titleView,
      @NonNull RelativeLayout topView, @NonNull ImageView volumeSortIcon,
      @NonNull TextView volumeTitle, @NonNull RelativeLayout volumeTitleView) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.coinSortIcon = coinSortIcon;
    this.coinTitle = coinTitle;
    this.coinTitleView = coinTitleView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.fiatSpinner = fiatSpinner;
    this.incrementSortIcon = incrementSortIcon;
    this.incrementTitle = incrementTitle;
    this.incrementTitleView = incrementTitleView;
    this.loadingView = loadingView;
    this.marketSpinner = marketSpinner;
    this.marketsRecyclerView = marketsRecyclerView;
    this.priceSortIcon = priceSortIcon;
    this.priceTitle = priceTitle;
    this.priceTitleView = priceTitleView;
    this.searchFilter = searchFilter;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleView = titleView;
    this.topView = topView;
    this.volumeSortIcon = volumeSortIcon;
    this.volumeTitle = volumeTitle;
    this.volumeTitleView = volumeTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketsRankingRdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_* attributes are not turned into LayoutParams at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketsRankingRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The parent only supplies LayoutParams, and the manual
    // addView below does the attaching. Passing attachToParent as true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_markets_ranking_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketsRankingRdBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the failure path after the block can report which view
    // was absent.
    int id;
    // Falling out of this labeled block through any break means a required view was missing.
    // Success always leaves through the return inside it.
    missingId: {
      // Views are checked in alphabetical field order, and only the first missing one is reported.
      id = R.id.clearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.coinSortIcon;
      ImageView coinSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinSortIcon == null) {
        break missingId;
      }

      id = R.id.coinTitle;
      TextView coinTitle = ViewBindings.findChildViewById(rootView, id);
      if (coinTitle == null) {
        break missingId;
      }

      id = R.id.coinTitleView;
      RelativeLayout coinTitleView = ViewBindings.findChildViewById(rootView, id);
      if (coinTitleView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Found as a plain View, then wrapped in its own binding. The included layout's children are
      // validated by EmptyViewLayoutBinding.bind, which can throw on its own.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyViewLayoutBinding binding_emptyView = EmptyViewLayoutBinding.bind(emptyView);

      id = R.id.errorView;
      // Same pattern as emptyView: the included view must exist before its binding can be built.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

      id = R.id.fiatSpinner;
      Spinner fiatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fiatSpinner == null) {
        break missingId;
      }

      id = R.id.incrementSortIcon;
      ImageView incrementSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (incrementSortIcon == null) {
        break missingId;
      }

      id = R.id.incrementTitle;
      TextView incrementTitle = ViewBindings.findChildViewById(rootView, id);
      if (incrementTitle == null) {
        break missingId;
      }

      id = R.id.incrementTitleView;
      RelativeLayout incrementTitleView = ViewBindings.findChildViewById(rootView, id);
      if (incrementTitleView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Third nested binding. Its failures come from inside LoadingViewLayout2Binding.bind rather
      // than from this block.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.marketSpinner;
      AppCompatSpinner marketSpinner = ViewBindings.findChildViewById(rootView, id);
      if (marketSpinner == null) {
        break missingId;
      }

      id = R.id.marketsRecyclerView;
      RecyclerView marketsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (marketsRecyclerView == null) {
        break missingId;
      }

      id = R.id.priceSortIcon;
      ImageView priceSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceSortIcon == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.priceTitleView;
      RelativeLayout priceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (priceTitleView == null) {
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

      id = R.id.searchView;
      RelativeLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The resource names swipe_refresh_layout and, further down, top_view use underscores, while
      // their fields use camel case. Both spellings matter when renaming.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.volumeSortIcon;
      ImageView volumeSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeSortIcon == null) {
        break missingId;
      }

      id = R.id.volumeTitle;
      TextView volumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (volumeTitle == null) {
        break missingId;
      }

      id = R.id.volumeTitleView;
      RelativeLayout volumeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (volumeTitleView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root passed to bind is not a RelativeLayout, even
      // though every child lookup succeeded.
      return new FragmentMarketsRankingRdBinding((RelativeLayout) rootView, clearIcon, coinSortIcon,
          coinTitle, coinTitleView, binding_emptyView, binding_errorView, fiatSpinner,
          incrementSortIcon, incrementTitle, incrementTitleView, binding_loadingView, marketSpinner,
          marketsRecyclerView, priceSortIcon, priceTitle, priceTitleView, searchFilter, searchIcon,
          searchView, swipeRefreshLayout, titleView, topView, volumeSortIcon, volumeTitle,
          volumeTitleView);
    }
    // Turns the numeric id into its resource name, for example package:id/volumeTitle, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
