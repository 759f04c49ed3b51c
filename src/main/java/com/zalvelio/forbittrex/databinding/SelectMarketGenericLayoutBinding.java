/*
 * Wraps the view tree of the select_market_generic_layout resource and gives typed references to
 * its 21 named child views, so callers use fields instead of repeated lookups. Both inflate
 * overloads create the tree, optionally add it to a parent, and then hand it to bind. bind looks
 * up every child in a fixed order, throws on the first one that is missing, and otherwise builds
 * the object through the private constructor. All fields are final and set once, the object holds
 * no other state, and getRoot returns the RelativeLayout that bind was given.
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

public final class SelectMarketGenericLayoutBinding implements ViewBinding {
  /**
   * The very view passed to bind, cast to RelativeLayout; getRoot exposes it, and the fields below
   * all point at views inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is non-null once the object exists, because bind throws
   * before construction if any child is absent.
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

  @NonNull
  public final HorizontalScrollView tradingMarketsScrollView;

  /**
   * Private, so bind is the only way to build an instance; it stores each reference as given and
   * checks none of them itself.
   */
  private SelectMarketGenericLayoutBinding(@NonNull RelativeLayout rootView,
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
   * Returns the layout root, which the caller must add to a parent when it used the no-parent
   * inflate or passed attachToParent as false.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static SelectMarketGenericLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is then called on it
   * directly.
   */
  @NonNull
  public static SelectMarketGenericLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build layout params from it but
    // return the layout root itself, not the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.select_market_generic_layout, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so a missing child throws only after the tree already
      // sits in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a tree already inflated from this layout; the root must be a RelativeLayout, or the cast
   * at construction throws ClassCastException once all lookups have passed.
   */
  @NonNull
  public static SelectMarketGenericLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // Each step sets id before searching, so after a break id names the view that was not found.
    // For example, if clearIcon is absent, the first two lookups succeed, id is R.id.clearIcon at
    // the break, and the later views are never searched.
    missingId: {
      id = R.id.chooseMarketHeaderView;
      // The lookup returns a generic type, so a view that has this id but another class fails with
      // ClassCastException at this assignment rather than reaching the null check.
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
      // A RecyclerView needs the recyclerview library class in the layout; a plain view with this
      // id would fail the typed assignment.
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

      // Reached only when all 21 lookups found a view, which is what lets the fields be marked
      // non-null.
      return new SelectMarketGenericLayoutBinding((RelativeLayout) rootView,
          chooseMarketHeaderView, chooseMarketTitle, clearIcon, closeButton, coinSortIcon,
          coinTitle, coinTitleView, emptyText, incrementSortIcon, incrementTitle,
          incrementTitleView, marketsRecyclerView, priceSortIcon, priceTitle, priceTitleView,
          searchFilter, searchIcon, searchView, titleView, tradingMarketsContainer,
          tradingMarketsScrollView);
    }
    // Turns the int id back into its full resource name, so the message names the view instead of
    // showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; the message is the fixed prefix
    // followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
