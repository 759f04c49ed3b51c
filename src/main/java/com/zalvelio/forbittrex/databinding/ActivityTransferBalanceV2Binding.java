/*
 * Gives typed, final references to the views of the activity_transfer_balance_v2 layout so an
 * activity can reach them without its own id lookups. Control enters through inflate, which
 * inflates the layout detached, optionally adds it to a parent, and hands the root to bind; bind
 * can also be called directly on a view tree inflated elsewhere. bind resolves each id in turn
 * under the root, wraps the three included sub-layouts in their own binding objects, and only then
 * calls the private constructor, so an instance exists only when every lookup succeeded. A failed
 * lookup ends binding with a NullPointerException naming the missing id, and the root itself must
 * be a RelativeLayout because bind casts it.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Instances hold nothing but these view references, all assigned once in the constructor and never
 * reassigned, so a binding stays tied to the one view tree it was built from. Because the
 * constructor is private, a re-inflated layout needs a fresh call to inflate or bind to get a
 * binding that points at the new views.
 */
public final class ActivityTransferBalanceV2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind,
   * narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final ImageView balanceSortIcon;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final RelativeLayout balanceTitleView;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final RelativeLayout balanceView;

  @NonNull
  public final RecyclerView balancesRecyclerView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView coinSortIcon;

  @NonNull
  public final TextView coinTitle;

  @NonNull
  public final RelativeLayout coinTitleView;

  @NonNull
  public final TextView currency;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final RelativeLayout currencyInfo;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final TextView emptySelectCoinText;

  /**
   * Holds a binding object for an included layout rather than a View; it is built in bind from the
   * view found under R.id.emptyView, and its inner views are reached through that object.
   */
  @NonNull
  public final EmptyViewLayoutBinding emptyView;

  /**
   * Same pattern as emptyView, built from the view found under R.id.errorView.
   */
  @NonNull
  public final ErrorViewLayoutBinding errorView;

  @NonNull
  public final RelativeLayout headerView;

  /**
   * Same pattern as emptyView, built from the view found under R.id.loadingView.
   */
  @NonNull
  public final LoadingViewLayoutBinding loadingView;

  @NonNull
  public final TextView marketFromLabel;

  @NonNull
  public final AppCompatSpinner marketFromSpinner;

  @NonNull
  public final RelativeLayout marketFromView;

  @NonNull
  public final TextView marketToLabel;

  @NonNull
  public final AppCompatSpinner marketToSpinner;

  @NonNull
  public final RelativeLayout marketToView;

  @NonNull
  public final RelativeLayout marketsTransferView;

  @NonNull
  public final TextView maxButton;

  @NonNull
  public final EditText searchFilter;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout searchView;

  @NonNull
  public final RelativeLayout selectTitleView;

  @NonNull
  public final RelativeLayout selectedCoinContainer;

  @NonNull
  public final RelativeLayout selectedCoinView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView transferButton;

  @NonNull
  public final RelativeLayout transferContainer;

  @NonNull
  public final TextView transferFromLabel;

  @NonNull
  public final AppCompatSpinner transferFromSpinner;

  @NonNull
  public final RelativeLayout transferFromView;

  @NonNull
  public final TextView transferToLabel;

  @NonNull
  public final AppCompatSpinner transferToSpinner;

  @NonNull
  public final RelativeLayout transferToView;

  @NonNull
  public final RelativeLayout transferView;

  @NonNull
  public final TextView unitsLabel;

  @NonNull
  public final EditText unitsValue;

  @NonNull
  public final RelativeLayout unitsView;

  @NonNull
  public final RelativeLayout unselectedCoinView;

  /**
   * Private, so bind is the only path to an instance and every argument has already passed its
   * null check there; the constructor itself checks nothing and only stores the references.
   */
  private ActivityTransferBalanceV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView balanceLabel,
      @NonNull ImageView balanceSortIcon, @NonNull TextView balanceTitle,
      @NonNull RelativeLayout balanceTitleView, @NonNull TextView balanceValue,
      @NonNull RelativeLayout balanceView, @NonNull RecyclerView balancesRecyclerView,
      @NonNull ImageView clearIcon, @NonNull ImageView coinSortIcon, @NonNull TextView coinTitle,
      @NonNull RelativeLayout coinTitleView, @NonNull TextView currency,
      @NonNull ImageView currencyIcon, @NonNull RelativeLayout currencyInfo,
      @NonNull TextView currencySymbol, @NonNull TextView emptySelectCoinText,
      @NonNull EmptyViewLayoutBinding emptyView, @NonNull ErrorViewLayoutBinding errorView,
      @NonNull RelativeLayout headerView, @NonNull LoadingViewLayoutBinding loadingView,
      @NonNull TextView marketFromLabel, @NonNull AppCompatSpinner marketFromSpinner,
      @NonNull RelativeLayout marketFromView, @NonNull TextView marketToLabel,
      @NonNull AppCompatSpinner marketToSpinner, @NonNull RelativeLayout marketToView,
      @NonNull RelativeLayout marketsTransferView, @NonNull TextView maxButton,
      @NonNull EditText searchFilter, @NonNull ImageView searchIcon,
      @NonNull RelativeLayout searchView, @NonNull RelativeLayout selectTitleView,
      @NonNull RelativeLayout selectedCoinContainer, @NonNull RelativeLayout selectedCoinView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ImageView switchIcon,
      @NonNull TextView titleLabel, @NonNull LinearLayout titleView,
      @NonNull RelativeLayout topView, @NonNull TextView transferButton,
      @NonNull RelativeLayout transferContainer, @NonNull TextView transferFromLabel,
      @NonNull AppCompatSpinner transferFromSpinner, @NonNull RelativeLayout transferFromView,
      @NonNull TextView transferToLabel, @NonNull AppCompatSpinner transferToSpinner,
      @NonNull RelativeLayout transferToView, @NonNull RelativeLayout transferView,
      @NonNull TextView unitsLabel, @NonNull EditText unitsValue, @NonNull RelativeLayout unitsView,
      @NonNull RelativeLayout unselectedCoinView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.balanceLabel = balanceLabel;
    this.balanceSortIcon = balanceSortIcon;
    this.balanceTitle = balanceTitle;
    this.balanceTitleView = balanceTitleView;
    this.balanceValue = balanceValue;
    this.balanceView = balanceView;
    this.balancesRecyclerView = balancesRecyclerView;
    this.clearIcon = clearIcon;
    this.coinSortIcon = coinSortIcon;
    this.coinTitle = coinTitle;
    this.coinTitleView = coinTitleView;
    this.currency = currency;
    this.currencyIcon = currencyIcon;
    this.currencyInfo = currencyInfo;
    this.currencySymbol = currencySymbol;
    this.emptySelectCoinText = emptySelectCoinText;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.headerView = headerView;
    this.loadingView = loadingView;
    this.marketFromLabel = marketFromLabel;
    this.marketFromSpinner = marketFromSpinner;
    this.marketFromView = marketFromView;
    this.marketToLabel = marketToLabel;
    this.marketToSpinner = marketToSpinner;
    this.marketToView = marketToView;
    this.marketsTransferView = marketsTransferView;
    this.maxButton = maxButton;
    this.searchFilter = searchFilter;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.selectTitleView = selectTitleView;
    this.selectedCoinContainer = selectedCoinContainer;
    this.selectedCoinView = selectedCoinView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.switchIcon = switchIcon;
    this.titleLabel = titleLabel;
    this.titleView = titleView;
    this.topView = topView;
    this.transferButton = transferButton;
    this.transferContainer = transferContainer;
    this.transferFromLabel = transferFromLabel;
    this.transferFromSpinner = transferFromSpinner;
    this.transferFromView = transferFromView;
    this.transferToLabel = transferToLabel;
    this.transferToSpinner = transferToSpinner;
    this.transferToView = transferToView;
    this.transferView = transferView;
    this.unitsLabel = unitsLabel;
    this.unitsValue = unitsValue;
    this.unitsView = unitsView;
    this.unselectedCoinView = unselectedCoinView;
  }

  /**
   * Returns the layout's outermost view, for example to pass to setContentView or to add to a
   * container; it is the very view that bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving placement of the root to the caller;
   * with no parent, the inflater does not build layout parameters for the root from its layout_
   * attributes.
   */
  @NonNull
  public static ActivityTransferBalanceV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies layout parameters for the root even if attachToParent is
   * false.
   */
  @NonNull
  public static ActivityTransferBalanceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because with attachToRoot true the inflater returns the
    // parent instead of the layout's root, and bind needs the layout's own root both to search it
    // and to cast it.
    View root = inflater.inflate(R.layout.activity_transfer_balance_v2, parent, false);
    // Attaching is done by hand after inflation, so passing true requires a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when an id is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout and that contains all required ids,
   * whether it came from inflate or from another inflation path. Lookups run in a fixed sequence
   * and stop at the first miss, so the error names only the earliest missing id even when several
   * are absent.
   */
  @NonNull
  public static ActivityTransferBalanceV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labelled block gives every lookup a single failure exit: each break skips the rest of
    // the block, including the return, and falls through to the throw after it, where id still
    // holds the id that was not found.
    missingId: {
      id = R.id.backButton;
      // findChildViewById returns null when no view with this id is found under rootView. The
      // result is cast to the declared type, so a view of an unrelated class carrying this id
      // fails with ClassCastException rather than reaching the null check.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.balanceLabel;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.balanceSortIcon;
      ImageView balanceSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (balanceSortIcon == null) {
        break missingId;
      }

      id = R.id.balanceTitle;
      TextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.balanceTitleView;
      RelativeLayout balanceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitleView == null) {
        break missingId;
      }

      id = R.id.balanceValue;
      TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.balanceView;
      RelativeLayout balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.balancesRecyclerView;
      RecyclerView balancesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (balancesRecyclerView == null) {
        break missingId;
      }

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

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      // The resource id is in snake case while the local and field are in camel case:
      // R.id.currency_icon becomes currencyIcon, and an error for it would show currency_icon.
      id = R.id.currency_icon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.currency_info;
      RelativeLayout currencyInfo = ViewBindings.findChildViewById(rootView, id);
      if (currencyInfo == null) {
        break missingId;
      }

      id = R.id.currencySymbol;
      TextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.empty_select_coin_text;
      TextView emptySelectCoinText = ViewBindings.findChildViewById(rootView, id);
      if (emptySelectCoinText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Included layouts are looked up as a plain View first, so absence of the include itself is
      // reported as emptyView before anything inside it is touched.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested binding always receives an
      // existing view.
      EmptyViewLayoutBinding binding_emptyView = EmptyViewLayoutBinding.bind(emptyView);

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Same two steps as emptyView: check that the include's root exists, then wrap it.
      ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Last of the three nested bindings; the constructor receives these wrapper objects, not the
      // raw views found above.
      LoadingViewLayoutBinding binding_loadingView = LoadingViewLayoutBinding.bind(loadingView);

      id = R.id.marketFromLabel;
      TextView marketFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (marketFromLabel == null) {
        break missingId;
      }

      id = R.id.marketFromSpinner;
      AppCompatSpinner marketFromSpinner = ViewBindings.findChildViewById(rootView, id);
      if (marketFromSpinner == null) {
        break missingId;
      }

      id = R.id.marketFromView;
      RelativeLayout marketFromView = ViewBindings.findChildViewById(rootView, id);
      if (marketFromView == null) {
        break missingId;
      }

      id = R.id.marketToLabel;
      TextView marketToLabel = ViewBindings.findChildViewById(rootView, id);
      if (marketToLabel == null) {
        break missingId;
      }

      id = R.id.marketToSpinner;
      AppCompatSpinner marketToSpinner = ViewBindings.findChildViewById(rootView, id);
      if (marketToSpinner == null) {
        break missingId;
      }

      id = R.id.marketToView;
      RelativeLayout marketToView = ViewBindings.findChildViewById(rootView, id);
      if (marketToView == null) {
        break missingId;
      }

      id = R.id.marketsTransferView;
      RelativeLayout marketsTransferView = ViewBindings.findChildViewById(rootView, id);
      if (marketsTransferView == null) {
        break missingId;
      }

      id = R.id.maxButton;
      TextView maxButton = ViewBindings.findChildViewById(rootView, id);
      if (maxButton == null) {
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

      id = R.id.selectTitleView;
      RelativeLayout selectTitleView = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleView == null) {
        break missingId;
      }

      id = R.id.selectedCoinContainer;
      RelativeLayout selectedCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedCoinContainer == null) {
        break missingId;
      }

      id = R.id.selectedCoinView;
      RelativeLayout selectedCoinView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCoinView == null) {
        break missingId;
      }

      // Another snake-case id, like currency_info, empty_select_coin_text and top_view, mapped to
      // a camel-case local.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.switchIcon;
      ImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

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

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.transferButton;
      TextView transferButton = ViewBindings.findChildViewById(rootView, id);
      if (transferButton == null) {
        break missingId;
      }

      id = R.id.transferContainer;
      RelativeLayout transferContainer = ViewBindings.findChildViewById(rootView, id);
      if (transferContainer == null) {
        break missingId;
      }

      id = R.id.transferFromLabel;
      TextView transferFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferFromLabel == null) {
        break missingId;
      }

      id = R.id.transferFromSpinner;
      AppCompatSpinner transferFromSpinner = ViewBindings.findChildViewById(rootView, id);
      if (transferFromSpinner == null) {
        break missingId;
      }

      id = R.id.transferFromView;
      RelativeLayout transferFromView = ViewBindings.findChildViewById(rootView, id);
      if (transferFromView == null) {
        break missingId;
      }

      id = R.id.transferToLabel;
      TextView transferToLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferToLabel == null) {
        break missingId;
      }

      id = R.id.transferToSpinner;
      AppCompatSpinner transferToSpinner = ViewBindings.findChildViewById(rootView, id);
      if (transferToSpinner == null) {
        break missingId;
      }

      id = R.id.transferToView;
      RelativeLayout transferToView = ViewBindings.findChildViewById(rootView, id);
      if (transferToView == null) {
        break missingId;
      }

      id = R.id.transferView;
      RelativeLayout transferView = ViewBindings.findChildViewById(rootView, id);
      if (transferView == null) {
        break missingId;
      }

      id = R.id.unitsLabel;
      TextView unitsLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitsLabel == null) {
        break missingId;
      }

      id = R.id.unitsValue;
      EditText unitsValue = ViewBindings.findChildViewById(rootView, id);
      if (unitsValue == null) {
        break missingId;
      }

      id = R.id.unitsView;
      RelativeLayout unitsView = ViewBindings.findChildViewById(rootView, id);
      if (unitsView == null) {
        break missingId;
      }

      // Final lookup; reaching the return below means none of the required ids were missing.
      id = R.id.unselectedCoinView;
      RelativeLayout unselectedCoinView = ViewBindings.findChildViewById(rootView, id);
      if (unselectedCoinView == null) {
        break missingId;
      }

      // The cast is not checked against the layout: if the view passed in is not a RelativeLayout,
      // this throws ClassCastException after every lookup has succeeded. Arguments are positional
      // and must follow the constructor's parameter order, since many neighbours share a type and
      // a swapped pair would still compile.
      return new ActivityTransferBalanceV2Binding((RelativeLayout) rootView, backButton,
          balanceLabel, balanceSortIcon, balanceTitle, balanceTitleView, balanceValue, balanceView,
          balancesRecyclerView, clearIcon, coinSortIcon, coinTitle, coinTitleView, currency,
          currencyIcon, currencyInfo, currencySymbol, emptySelectCoinText, binding_emptyView,
          binding_errorView, headerView, binding_loadingView, marketFromLabel, marketFromSpinner,
          marketFromView, marketToLabel, marketToSpinner, marketToView, marketsTransferView,
          maxButton, searchFilter, searchIcon, searchView, selectTitleView, selectedCoinContainer,
          selectedCoinView, swipeRefreshLayout, switchIcon, titleLabel, titleView, topView,
          transferButton, transferContainer, transferFromLabel, transferFromSpinner,
          transferFromView, transferToLabel, transferToSpinner, transferToView, transferView,
          unitsLabel, unitsValue, unitsView, unselectedCoinView);
    }
    // Only reached through a break. getResourceName returns the full package:type/entry name, so a
    // missing backButton produces a message ending in id/backButton, with the app package in
    // front.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return promise; a caller binding
    // a layout that may lack these ids has to catch the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
