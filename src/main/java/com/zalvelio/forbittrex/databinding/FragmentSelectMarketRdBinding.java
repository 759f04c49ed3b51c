/*
 * Binds the select-market screen layout. The inflate methods build the view tree from
 * R.layout.fragment_select_market_rd and hand its root to bind. bind looks up twenty-one child
 * views by id and stores them in public final fields. The root must be a RelativeLayout, because
 * bind casts it without checking. Every field is filled or bind throws, so any instance a caller
 * receives has all its views present. The object holds only view references, keeps no other state
 * and attaches no listeners.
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

public final class FragmentSelectMarketRdBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached only through getRoot. It is typed as RelativeLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is a view found once under rootView by the id of the same name. bind never
   * looks them up again, so views swapped into the tree later are not reflected here.
   */
  @NonNull
  public final RelativeLayout chooseMarketHeaderView;

  @NonNull
  public final TextView chooseMarketTitle;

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
   * The list is bound bare, with no adapter or layout manager set in this class; a RecyclerView
   * shows no rows until the caller supplies both.
   */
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
  public final LinearLayout titleView;

  @NonNull
  public final LinearLayout tradingMarketsContainer;

  /**
   * Last lookup in bind. If only this view is missing, all twenty earlier lookups have already
   * run, and the throw discards their results.
   */
  @NonNull
  public final HorizontalScrollView tradingMarketsScrollView;

  /**
   * Private, so instances come only from bind. It stores its arguments without checks and relies
   * on bind having already verified that each one is non-null.
   */
  private FragmentSelectMarketRdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chooseMarketHeaderView, @NonNull TextView chooseMarketTitle,
      @NonNull ImageView clearIcon, @NonNull ImageView closeButton,
      @NonNull ImageView coinSortIcon, @NonNull TextView coinTitle,
      @NonNull RelativeLayout coinTitleView, @NonNull TextView emptyText,
      @NonNull ImageView incrementSortIcon, @NonNull TextView incrementTitle,
      @NonNull RelativeLayout incrementTitleView, @NonNull RecyclerView marketsRecyclerView,
      @NonNull ImageView priceSortIcon, @NonNull TextView priceTitle,
      @NonNull RelativeLayout priceTitleView, @NonNull EditText searchFilter,
      @NonNull ImageView searchIcon, @NonNull RelativeLayout searchView,
      @NonNull LinearLayout titleView, @NonNull LinearLayout tradingMarketsContainer,
      @NonNull HorizontalScrollView tradingMarketsScrollView) {
    this.rootView = rootView;
    this.chooseMarketHeaderView = chooseMarketHeaderView;
    this.chooseMarketTitle = chooseMarketTitle;
    this.clearIcon = clearIcon;
    this.closeButton = closeButton;
    this.coinSortIcon = coinSortIcon;
    this.coinTitle = coinTitle;
    this.coinTitleView = coinTitleView;
    this.emptyText = emptyText;
    this.incrementSortIcon = incrementSortIcon;
    this.incrementTitle = incrementTitle;
    this.incrementTitleView = incrementTitleView;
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
  }

  /**
   * Returns the RelativeLayout given to the constructor, the same object on each call, narrowing
   * ViewBinding's View return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static FragmentSelectMarketRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectMarketRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while
    // leaving attachment to the next step. When attachToParent is true, parent must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_select_market_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs after any attach, so if a view is missing, bind throws while the root is already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a RelativeLayout, not only one from inflate. It
   * searches below rootView by id in a fixed order and stops at the first miss.
   */
  @NonNull
  public static FragmentSelectMarketRdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a failed lookup leaves this view's id for the message
      // below. For example, if clearIcon is missing, the header and title lookups succeed, id then
      // holds R.id.clearIcon, and the exception names clearIcon's resource.
      id = R.id.chooseMarketHeaderView;
      RelativeLayout chooseMarketHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (chooseMarketHeaderView == null) {
        break missingId;
      }

      id = R.id.chooseMarketTitle;
      TextView chooseMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseMarketTitle == null) {
        break missingId;
      }

      id = R.id.clearIcon;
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

      // Reached only when all twenty-one lookups returned non-null. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentSelectMarketRdBinding((RelativeLayout) rootView, chooseMarketHeaderView,
          chooseMarketTitle, clearIcon, closeButton, coinSortIcon, coinTitle, coinTitleView,
          emptyText, incrementSortIcon, incrementTitle, incrementTitleView, marketsRecyclerView,
          priceSortIcon, priceTitle, priceTitleView, searchFilter, searchIcon, searchView,
          titleView, tradingMarketsContainer, tradingMarketsScrollView);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException even though nothing was dereferenced; code that catches
    // binding failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
