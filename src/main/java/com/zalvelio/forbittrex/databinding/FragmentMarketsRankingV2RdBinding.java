/*
 * Gives typed, final references to the views of the fragment_markets_ranking_v2_rd layout so
 * callers need no repeated id lookups. Control flows from either inflate overload, which inflates
 * the layout and passes its root to bind. bind looks up every required child by id, wraps three
 * included sub-layouts in their own binding classes, and only then calls the private constructor.
 * No instance exists unless every lookup succeeded, so each public field is non-null for the
 * binding's lifetime, and getRoot returns the same view that bind was given.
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

import com.zalvelio.forbittrex.R;

public final class FragmentMarketsRankingV2RdBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout. It is kept private and reached only through
   * getRoot, so the binding exposes one root for the ViewBinding contract.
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
   * Holds a nested binding rather than the raw view. bind found the included layout's root under
   * id emptyView and wrapped it with EmptyViewLayoutBinding.bind, so that layout's children are
   * reached through this object.
   */
  @NonNull
  public final EmptyViewLayoutBinding emptyView;

  /**
   * Nested binding built the same way as emptyView, from the view found under id errorView.
   */
  @NonNull
  public final ErrorViewLayoutBinding errorView;

  @NonNull
  public final ImageView incrementSortIcon;

  @NonNull
  public final TextView incrementTitle;

  @NonNull
  public final RelativeLayout incrementTitleView;

  /**
   * Nested binding built from the view found under id loadingView, using the
   * LoadingViewLayout2Binding class rather than a raw view.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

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

  /**
   * Found under the id swipe_refresh_layout, not swipeRefreshLayout, so search resources by the
   * snake form.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout titleView;

  /**
   * Found under the id top_view. Like swipeRefreshLayout, this field's name differs from its id.
   */
  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final LinearLayout tradingMarketButton;

  @NonNull
  public final TextView tradingMarketButtonValue;

  @NonNull
  public final LinearLayout tradingModeButton;

  @NonNull
  public final TextView tradingModeValue;

  @NonNull
  public final ImageView volumeSortIcon;

  @NonNull
  public final TextView volumeTitle;

  @NonNull
  public final RelativeLayout volumeTitleView;

  /**
   * Private, so an instance can be had only through bind, which passes each argument after its
   * null check. The parameter order matches the argument list in bind and must change with it.
   */
  private FragmentMarketsRankingV2RdBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearIcon, @NonNull ImageView coinSortIcon, @NonNull TextView coinTitle,
      @NonNull RelativeLayout coinTitleView, @NonNull EmptyViewLayoutBinding emptyView,
      @NonNull ErrorViewLayoutBinding errorView, @NonNull ImageView incrementSortIcon,
      @NonNull TextView incrementTitle, @NonNull RelativeLayout incrementTitleView,
      @NonNull LoadingViewLayout2Binding loadingView, @NonNull RecyclerView marketsRecyclerView,
      @NonNull ImageView priceSortIcon, @NonNull TextView priceTitle,
      @NonNull RelativeLayout priceTitleView, @NonNull EditText searchFilter,
      @NonNull ImageView searchIcon, @NonNull RelativeLayout searchView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout titleView,
      @NonNull RelativeLayout topView, @NonNull LinearLayout tradingMarketButton,
      @NonNull TextView tradingMarketButtonValue, @NonNull LinearLayout tradingModeButton,
      @NonNull TextView tradingModeValue, @NonNull ImageView volumeSortIcon,
      @NonNull TextView volumeTitle, @NonNull RelativeLayout volumeTitleView) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.coinSortIcon = coinSortIcon;
    this.coinTitle = coinTitle;
    this.coinTitleView = coinTitleView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.incrementSortIcon = incrementSortIcon;
    this.incrementTitle = incrementTitle;
    this.incrementTitleView = incrementTitleView;
    this.loadingView = loadingView;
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
    this.tradingMarketButton = tradingMarketButton;
    this.tradingMarketButtonValue = tradingMarketButtonValue;
    this.tradingModeButton = tradingModeButton;
    this.tradingModeValue = tradingModeValue;
    this.volumeSortIcon = volumeSortIcon;
    this.volumeTitle = volumeTitle;
    this.volumeTitleView = volumeTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very object bind received, not a new view. After inflate, that is the layout's
    // top-level RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMarketsRankingV2RdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketsRankingV2RdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent. parent is still passed so the root's layout params are resolved against it.
    // Attaching is done by hand below, so passing true for attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_markets_ranking_v2_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as for a view inflated elsewhere. A layout lacking a required id fails
    // here, with the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static FragmentMarketsRankingV2RdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id it is about to look up, then breaks out of this labeled block on
    // null, so after the break id still names the failed lookup. Example: if clearIcon and
    // coinSortIcon are found but coinTitle is not, id is left at R.id.coinTitle, and ids from
    // coinTitleView onward are never checked.
    missingId: {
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
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it always receives a real view.
      // Any lookups inside the included layout happen in EmptyViewLayoutBinding.bind, not in this
      // block.
      EmptyViewLayoutBinding binding_emptyView = EmptyViewLayoutBinding.bind(emptyView);

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Same pattern as emptyView: wrap only after the included root was found.
      ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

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
      // Same pattern again, for the loading layout's root.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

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

      id = R.id.tradingMarketButton;
      LinearLayout tradingMarketButton = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketButton == null) {
        break missingId;
      }

      id = R.id.tradingMarketButtonValue;
      TextView tradingMarketButtonValue = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketButtonValue == null) {
        break missingId;
      }

      id = R.id.tradingModeButton;
      LinearLayout tradingModeButton = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeButton == null) {
        break missingId;
      }

      id = R.id.tradingModeValue;
      TextView tradingModeValue = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeValue == null) {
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

      // Reached only when every lookup succeeded. The cast assumes the root is a RelativeLayout; a
      // view of another class passed to bind throws ClassCastException here, after all children
      // were found.
      return new FragmentMarketsRankingV2RdBinding((RelativeLayout) rootView, clearIcon,
          coinSortIcon, coinTitle, coinTitleView, binding_emptyView, binding_errorView,
          incrementSortIcon, incrementTitle, incrementTitleView, binding_loadingView,
          marketsRecyclerView, priceSortIcon, priceTitle, priceTitleView, searchFilter, searchIcon,
          searchView, swipeRefreshLayout, titleView, topView, tradingMarketButton,
          tradingMarketButtonValue, tradingModeButton, tradingModeValue, volumeSortIcon, volumeTitle,
          volumeTitleView);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message shows which view is absent. This line is reached only through a break, so id always
    // holds an id that was just looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as an unchecked NullPointerException, so callers of inflate or bind get no
    // compile-time signal of it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
