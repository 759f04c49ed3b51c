/*
 * Gives typed access to every required view of the fragment_select_market_all_rd layout, which has
 * a RelativeLayout root. The inflate overloads create that tree and pass its root to bind. bind
 * checks each required id in a fixed order, wraps the included loading layout in a
 * LoadingViewLayoutBinding, and hands the results to the private constructor. If any lookup fails,
 * bind throws with the name of the first missing id, so a returned binding always has every field
 * set.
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

/**
 * Can be built only through bind or inflate, because the constructor is private. All public fields
 * are final references to views that already exist in the bound tree.
 */
public final class FragmentSelectMarketAllRdBinding implements ViewBinding {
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
   * Uses LoadingViewLayoutBinding, a different binding type from the one in the scalping session
   * list, so its inner fields follow that layout.
   */
  @NonNull
  public final LoadingViewLayoutBinding loadingView;

  @NonNull
  public final RecyclerView marketsRecyclerView;

  @NonNull
  public final ImageView priceSortIcon;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final RelativeLayout priceTitleView;

  /**
   * The only EditText in this binding, typed so that text and input methods are available without
   * a cast.
   */
  @NonNull
  public final EditText searchFilter;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout searchView;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final LinearLayout tradingMarketsContainer;

  /**
   * This field and tradingModesScrollView are distinct scroll views, each paired with its own
   * LinearLayout container field.
   */
  @NonNull
  public final HorizontalScrollView tradingMarketsScrollView;

  @NonNull
  public final LinearLayout tradingModesContainer;

  @NonNull
  public final HorizontalScrollView tradingModesScrollView;

  private FragmentSelectMarketAllRdBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearIcon, @NonNull ImageView closeButton,
      @NonNull ImageView coinSortIcon, @NonNull TextView coinTitle,
      @NonNull RelativeLayout coinTitleView, @NonNull TextView emptyText,
      @NonNull ImageView incrementSortIcon, @NonNull TextView incrementTitle,
      @NonNull RelativeLayout incrementTitleView, @NonNull LoadingViewLayoutBinding loadingView,
      @NonNull RecyclerView marketsRecyclerView, @NonNull ImageView priceSortIcon,
      @NonNull TextView priceTitle, @NonNull RelativeLayout priceTitleView,
      @NonNull EditText searchFilter, @NonNull ImageView searchIcon,
      @NonNull RelativeLayout searchView, @NonNull LinearLayout titleView,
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
    this.titleView = titleView;
    this.tradingMarketsContainer = tradingMarketsContainer;
    this.tradingMarketsScrollView = tradingMarketsScrollView;
    this.tradingModesContainer = tradingModesContainer;
    this.tradingModesScrollView = tradingModesScrollView;
  }

  /**
   * Returns the root as RelativeLayout rather than View, matching the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes are not applied and
   * the view starts detached.
   */
  @NonNull
  public static FragmentSelectMarketAllRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectMarketAllRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater so the returned view is the layout root, then attaches it
    // manually below. A non-null parent is still used to create layout params for that root.
    View root = inflater.inflate(R.layout.fragment_select_market_all_rd, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the required ids, provided the root itself is a
   * RelativeLayout.
   */
  @NonNull
  public static FragmentSelectMarketAllRdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.clearIcon;
      // Order matters only for error reporting: if several views are missing, the one checked
      // first here is the one named.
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
      // The include is found as a plain View and then given to its own binding. That inner bind
      // may throw for children missing inside the included layout.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewLayoutBinding binding_loadingView = LoadingViewLayoutBinding.bind(loadingView);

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

      id = R.id.titleView;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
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

      // Reached only after all lookups pass. The cast fails with ClassCastException when the root
      // is not a RelativeLayout.
      return new FragmentSelectMarketAllRdBinding((RelativeLayout) rootView, clearIcon, closeButton,
          coinSortIcon, coinTitle, coinTitleView, emptyText, incrementSortIcon, incrementTitle,
          incrementTitleView, binding_loadingView, marketsRecyclerView, priceSortIcon, priceTitle,
          priceTitleView, searchFilter, searchIcon, searchView, titleView, tradingMarketsContainer,
          tradingMarketsScrollView, tradingModesContainer, tradingModesScrollView);
    }
    // Converts the failing numeric id into its full resource name for the message. An id unknown
    // to these Resources would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
