/*
 * Gives typed, non-null access to the views of the fragment_scalping_search_market_v2 layout: a
 * header, a title label, a RecyclerView, a search EditText, sort icons and titles, and one
 * horizontal scroll view with its container. The static inflate methods build the view tree and
 * pass its root to bind. bind finds each required child by id in a fixed order and wraps the
 * loading and trading-mode includes in LoadingViewLayout2Binding and
 * SelectTradingModeLayoutV2Binding. The first lookup that returns null ends the search with a
 * NullPointerException naming the missing id, so every field of a returned binding is set. All
 * fields are final and are assigned once by the private constructor.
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

public final class FragmentScalpingSearchMarketV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView incrementSortIcon;

  @NonNull
  public final TextView incrementTitle;

  @NonNull
  public final RelativeLayout incrementTitleView;

  /**
   * A nested binding for the included loading layout, created from the view found under
   * R.id.loadingView.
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
   * A nested binding of type SelectTradingModeLayoutV2Binding, built from the view found under
   * R.id.selectTradingModeViewContainer.
   */
  @NonNull
  public final SelectTradingModeLayoutV2Binding selectTradingModeViewContainer;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final RelativeLayout topSheetContainerView;

  @NonNull
  public final LinearLayout tradingMarketsContainer;

  @NonNull
  public final HorizontalScrollView tradingMarketsScrollView;

  /**
   * Private, so only bind creates instances, and only after each argument has passed its null
   * check.
   */
  private FragmentScalpingSearchMarketV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView coinSortIcon, @NonNull TextView coinTitle,
      @NonNull RelativeLayout coinTitleView, @NonNull TextView emptyText,
      @NonNull RelativeLayout headerView, @NonNull ImageView incrementSortIcon,
      @NonNull TextView incrementTitle, @NonNull RelativeLayout incrementTitleView,
      @NonNull LoadingViewLayout2Binding loadingView, @NonNull RecyclerView marketsRecyclerView,
      @NonNull ImageView priceSortIcon, @NonNull TextView priceTitle,
      @NonNull RelativeLayout priceTitleView, @NonNull EditText searchFilter,
      @NonNull ImageView searchIcon, @NonNull RelativeLayout searchView,
      @NonNull SelectTradingModeLayoutV2Binding selectTradingModeViewContainer,
      @NonNull TextView titleLabel, @NonNull LinearLayout titleView,
      @NonNull RelativeLayout topSheetContainerView, @NonNull LinearLayout tradingMarketsContainer,
      @NonNull HorizontalScrollView tradingMarketsScrollView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.coinSortIcon = coinSortIcon;
    this.coinTitle = coinTitle;
    this.coinTitleView = coinTitleView;
    this.emptyText = emptyText;
    this.headerView = headerView;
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
    this.titleLabel = titleLabel;
    this.titleView = titleView;
    this.topSheetContainerView = topSheetContainerView;
    this.tradingMarketsContainer = tradingMarketsContainer;
    this.tradingMarketsScrollView = tradingMarketsScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScalpingSearchMarketV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScalpingSearchMarketV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only to build LayoutParams for the root;
    // the view is added explicitly below when asked.
    View root = inflater.inflate(R.layout.fragment_scalping_search_market_v2, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws here even when the view has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentScalpingSearchMarketV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Each lookup sets id first, so a break leaves id holding the id that failed. For example, if
    // closeButton through emptyText are found but headerView is not, id equals R.id.headerView
    // after the break.
    missingId: {
      id = R.id.closeButton;
      // findChildViewById returns null when no descendant of rootView has the id. The result is
      // cast to the declared type on assignment, so a view of another class throws
      // ClassCastException.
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

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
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
      // The nested bind runs before marketsRecyclerView and the later views are looked up, so a
      // child missing inside the included layout fails here first.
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
      // Like the loading view, this nested bind can throw for its own missing children before
      // titleLabel and the remaining views are checked.
      SelectTradingModeLayoutV2Binding binding_selectTradingModeViewContainer = SelectTradingModeLayoutV2Binding.bind(selectTradingModeViewContainer);

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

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

      // Reached only when all lookups succeed. The cast throws ClassCastException if the root view
      // is not a RelativeLayout.
      return new FragmentScalpingSearchMarketV2Binding((RelativeLayout) rootView, closeButton,
          coinSortIcon, coinTitle, coinTitleView, emptyText, headerView, incrementSortIcon,
          incrementTitle, incrementTitleView, binding_loadingView, marketsRecyclerView,
          priceSortIcon, priceTitle, priceTitleView, searchFilter, searchIcon, searchView,
          binding_selectTradingModeViewContainer, titleLabel, titleView, topSheetContainerView,
          tradingMarketsContainer, tradingMarketsScrollView);
    }
    // Converts the failing numeric id into its resource name, of the form package:id/entry, so the
    // exception message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
