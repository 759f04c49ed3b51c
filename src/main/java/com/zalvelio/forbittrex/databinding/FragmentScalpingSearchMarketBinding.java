/*
 * Gives typed, non-null access to the views of the fragment_scalping_search_market layout: image
 * and text views, a RecyclerView, an EditText, several RelativeLayout and LinearLayout containers,
 * two horizontal scroll views and two included sub-layouts. The static inflate methods build the
 * view tree and pass its root to bind. bind looks up each required child by id in a fixed order
 * and wraps the two included layouts in their own binding classes. The first lookup that returns
 * null stops the search and throws a NullPointerException naming that id, so a returned binding
 * has every field set. All fields are final and are assigned once in the private constructor.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class FragmentScalpingSearchMarketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView coinSortIcon;

  @NonNull
  public final TextView coinTitle;

  @NonNull
  public final RelativeLayout coinTitleView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView incrementSortIcon;

  @NonNull
  public final TextView incrementTitle;

  @NonNull
  public final RelativeLayout incrementTitleView;

  /**
   * Holds the binding of the included layout, not its root view. bind creates it by calling
   * LoadingViewLayout2Binding.bind on the view found under R.id.loadingView.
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
   * Also a nested binding, built by SelectTradingModeLayoutBinding.bind from the view found under
   * R.id.selectTradingModeViewContainer.
   */
  @NonNull
  public final SelectTradingModeLayoutBinding selectTradingModeViewContainer;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final RelativeLayout topSheetContainerView;

  @NonNull
  public final LinearLayout tradingMarketsContainer;

  @NonNull
  public final HorizontalScrollView tradingMarketsScrollView;

  @NonNull
  public final LinearLayout tradingModesContainer;

  @NonNull
  public final HorizontalScrollView tradingModesScrollView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores them.
   */
  private FragmentScalpingSearchMarketBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearIcon, @NonNull ImageView closeButton,
      @NonNull ImageView coinSortIcon, @NonNull TextView coinTitle,
      @NonNull RelativeLayout coinTitleView, @NonNull TextView emptyText,
      @NonNull ImageView incrementSortIcon, @NonNull TextView incrementTitle,
      @NonNull RelativeLayout incrementTitleView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull RecyclerView marketsRecyclerView, @NonNull ImageView priceSortIcon,
      @NonNull TextView priceTitle, @NonNull RelativeLayout priceTitleView,
      @NonNull EditText searchFilter, @NonNull ImageView searchIcon,
      @NonNull RelativeLayout searchView,
      @NonNull SelectTradingModeLayoutBinding selectTradingModeViewContainer,
      @NonNull LinearLayout titleView, @NonNull RelativeLayout topSheetContainerView,
      @NonNull LinearLayout tradingMarketsContainer,
      @NonNull HorizontalScrollView tradingMarketsScrollView,
      @NonNull LinearLayout tradingModesContainer,
      @NonNull HorizontalScrollView tradingModesScrollView) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.closeButton = closeButton;
    this.coinSortIcon = coinSortIcon;
    this.coinTitle = coinTitle;
    this.coinTitleView = coinTitleView;
    this.emptyText = emptyText;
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
    this.selectTradingModeViewContainer = selectTradingModeViewContainer;
    this.titleView = titleView;
    this.topSheetContainerView = topSheetContainerView;
    this.tradingMarketsContainer = tradingMarketsContainer;
    this.tradingMarketsScrollView = tradingMarketsScrollView;
    this.tradingModesContainer = tradingModesContainer;
    this.tradingModesScrollView = tradingModesScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScalpingSearchMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScalpingSearchMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build LayoutParams for that
    // parent from the root element; adding the view is left to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_scalping_search_market, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a layout lacking a required id still fails here even
    // though the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentScalpingSearchMarketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id that failed. For
    // example, if every view up to emptyText is found but incrementSortIcon is not, id equals
    // R.id.incrementSortIcon when control leaves the block.
    missingId: {
      id = R.id.clearIcon;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The generic result is cast to the declared widget type on assignment, so a view of
      // another class throws ClassCastException here.
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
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
      // The included layout's own bind runs at this point and can throw for a child missing inside
      // it, before the remaining views here are checked.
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

      id = R.id.selectTradingModeViewContainer;
      View selectTradingModeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectTradingModeViewContainer == null) {
        break missingId;
      }
      // As with the loading view, the nested bind can fail on its own children before titleView
      // and the views after it are looked up.
      SelectTradingModeLayoutBinding binding_selectTradingModeViewContainer = SelectTradingModeLayoutBinding.bind(selectTradingModeViewContainer);

      id = R.id.titleView;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topSheetContainerView;
      RelativeLayout topSheetContainerView = ViewBindings.findChildViewById(rootView, id);
      if (topSheetContainerView == null) {
        break missingId;
      }

      id = R.id.tradingMarketsContainer;
      LinearLayout tradingMarketsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketsContainer == null) {
        break missingId;
      }

      id = R.id.tradingMarketsScrollView;
      HorizontalScrollView tradingMarketsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketsScrollView == null) {
        break missingId;
      }

      id = R.id.tradingModesContainer;
      LinearLayout tradingModesContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradingModesContainer == null) {
        break missingId;
      }

      id = R.id.tradingModesScrollView;
      HorizontalScrollView tradingModesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tradingModesScrollView == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new FragmentScalpingSearchMarketBinding((RelativeLayout) rootView, clearIcon,
          closeButton, coinSortIcon, coinTitle, coinTitleView, emptyText, incrementSortIcon,
          incrementTitle, incrementTitleView, binding_loadingView, marketsRecyclerView,
          priceSortIcon, priceTitle, priceTitleView, searchFilter, searchIcon, searchView,
          binding_selectTradingModeViewContainer, titleView, topSheetContainerView,
          tradingMarketsContainer, tradingMarketsScrollView, tradingModesContainer,
          tradingModesScrollView);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the exception
    // message names the element that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
