/*
 * Gives typed, final access to every view in the activity_add_hodl_item layout, so callers reach
 * each widget through a field instead of looking it up by id. Callers either call one of the two
 * inflate methods, which inflate the layout and pass its root to bind, or call bind directly on a
 * root they already inflated. bind looks up each required child by id and wraps the three included
 * sub-layouts in their own binding objects. It then hands everything to the private constructor in
 * one call. If any lookup fails, no binding is built and a NullPointerException names the first
 * missing id.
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

import com.google.android.material.appbar.AppBarLayout;
import com.zalvelio.forbittrex.R;

/**
 * Keeps one reference per id in the layout. All fields are final and set only in the constructor,
 * so a binding stays tied to the view tree it was made from; binding a second inflated root yields
 * a separate object.
 */
public final class ActivityAddHodlItemBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. It is the same object as activityMain, because bind gets
   * both by casting the root it was given rather than by a lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final AppBarLayout appbar;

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
  public final TextView currencySymbol;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final RelativeLayout dateView;

  @NonNull
  public final TextView emptyText;

  /**
   * emptyView, errorView and loadingView are held as bindings of included layouts, not as plain
   * views, so their own child widgets are reached through these objects.
   */
  @NonNull
  public final EmptyViewLayoutBinding emptyView;

  @NonNull
  public final ErrorViewLayoutBinding errorView;

  @NonNull
  public final RelativeLayout holdingsTitleView;

  @NonNull
  public final LoadingViewLayoutBinding loadingView;

  @NonNull
  public final AppCompatSpinner marketSpinner;

  @NonNull
  public final RecyclerView marketsRecyclerView;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final ImageView priceSortIcon;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final RelativeLayout priceTitleView;

  /**
   * priceValue, unitsValue and searchFilter are the only editable fields here; the rest are
   * labels, icons, containers, a spinner and a list.
   */
  @NonNull
  public final EditText priceValue;

  @NonNull
  public final EditText searchFilter;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout searchView;

  @NonNull
  public final RelativeLayout selectedCoinView;

  @NonNull
  public final RelativeLayout selectedCoinViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView unitsLabel;

  @NonNull
  public final EditText unitsValue;

  @NonNull
  public final RelativeLayout unselectedCoinView;

  @NonNull
  public final LinearLayout valuesView;

  /**
   * Private, so instances come only from bind, which has null-checked every looked-up view before
   * calling. Parameters follow the same order as the field declarations and the argument list in
   * bind.
   */
  private ActivityAddHodlItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull AppBarLayout appbar,
      @NonNull ImageView clearIcon, @NonNull ImageView coinSortIcon, @NonNull TextView coinTitle,
      @NonNull RelativeLayout coinTitleView, @NonNull TextView currency,
      @NonNull ImageView currencyIcon, @NonNull TextView currencySymbol,
      @NonNull TextView dateLabel, @NonNull TextView dateValue, @NonNull RelativeLayout dateView,
      @NonNull TextView emptyText, @NonNull EmptyViewLayoutBinding emptyView,
      @NonNull ErrorViewLayoutBinding errorView, @NonNull RelativeLayout holdingsTitleView,
      @NonNull LoadingViewLayoutBinding loadingView, @NonNull AppCompatSpinner marketSpinner,
      @NonNull RecyclerView marketsRecyclerView, @NonNull TextView priceLabel,
      @NonNull ImageView priceSortIcon, @NonNull TextView priceTitle,
      @NonNull RelativeLayout priceTitleView, @NonNull EditText priceValue,
      @NonNull EditText searchFilter, @NonNull ImageView searchIcon,
      @NonNull RelativeLayout searchView, @NonNull RelativeLayout selectedCoinView,
      @NonNull RelativeLayout selectedCoinViewContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout titleView,
      @NonNull RelativeLayout topView, @NonNull TextView unitsLabel,
      @NonNull EditText unitsValue, @NonNull RelativeLayout unselectedCoinView,
      @NonNull LinearLayout valuesView) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.appbar = appbar;
    this.clearIcon = clearIcon;
    this.coinSortIcon = coinSortIcon;
    this.coinTitle = coinTitle;
    this.coinTitleView = coinTitleView;
    this.currency = currency;
    this.currencyIcon = currencyIcon;
    this.currencySymbol = currencySymbol;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.dateView = dateView;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.holdingsTitleView = holdingsTitleView;
    this.loadingView = loadingView;
    this.marketSpinner = marketSpinner;
    this.marketsRecyclerView = marketsRecyclerView;
    this.priceLabel = priceLabel;
    this.priceSortIcon = priceSortIcon;
    this.priceTitle = priceTitle;
    this.priceTitleView = priceTitleView;
    this.priceValue = priceValue;
    this.searchFilter = searchFilter;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.selectedCoinView = selectedCoinView;
    this.selectedCoinViewContainer = selectedCoinViewContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleView = titleView;
    this.topView = topView;
    this.unitsLabel = unitsLabel;
    this.unitsValue = unitsValue;
    this.unselectedCoinView = unselectedCoinView;
    this.valuesView = valuesView;
  }

  /**
   * Returns the RelativeLayout handed to bind. This is the view a caller shows or attaches, and it
   * is identical to activityMain.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, LayoutInflater creates no layout
   * parameters from the root element's layout_ attributes.
   */
  @NonNull
  public static ActivityAddHodlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHodlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets parent still supply layout parameters for
    // the root while the inflated root stays the return value. Passing true would make the
    // inflater return parent instead.
    View root = inflater.inflate(R.layout.activity_add_hodl_item, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Any inflated root of this layout can be bound. rootView must be a RelativeLayout, because it
   * is cast both for activityMain and for the root field.
   */
  @NonNull
  public static ActivityAddHodlItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Labelled block. Each failed lookup breaks out to the throwing code after it, and only a
    // complete set of views reaches the return inside.
    missingId: {
      // The root is not looked up, because findChildViewById searches only the root's children and
      // never matches the root itself. It is taken by cast instead.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.appbar;
      // Lookups run in field order, so when several views are missing, the first one in this order
      // decides the message. For example, if clearIcon and dateLabel are both absent, the break at
      // clearIcon leaves id at R.id.clearIcon, and dateLabel is never searched.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      // Some resource ids use underscores (currency_icon, empty_text, swipe_refresh_layout,
      // top_view) while the fields are camel case. Renaming an id means changing its R.id
      // reference here, not just the field.
      id = R.id.currency_icon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.currencySymbol;
      TextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.dateValue;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.dateView;
      RelativeLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Included layouts are found as plain Views and null-checked, then passed to their own
      // binding's bind. The binding it returns, not the View, is what reaches the constructor and
      // the field.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyViewLayoutBinding binding_emptyView = EmptyViewLayoutBinding.bind(emptyView);

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The error sub-layout follows the same pattern. If its view is found, binding_errorView
      // replaces the raw View for the rest of this method.
      ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

      id = R.id.holdingsTitleView;
      RelativeLayout holdingsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (holdingsTitleView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The loading sub-layout is wrapped the same way, before the remaining plain widgets are
      // looked up.
      LoadingViewLayoutBinding binding_loadingView = LoadingViewLayoutBinding.bind(loadingView);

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

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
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

      id = R.id.priceValue;
      // The EditText lookups use the same generic findChildViewById as the others. The declared
      // variable type fixes the cast, so a layout view of a different class with this id fails
      // with a ClassCastException, not with the missing-view path.
      EditText priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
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

      id = R.id.selectedCoinView;
      RelativeLayout selectedCoinView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCoinView == null) {
        break missingId;
      }

      id = R.id.selectedCoinViewContainer;
      RelativeLayout selectedCoinViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedCoinViewContainer == null) {
        break missingId;
      }

      // The id is swipe_refresh_layout and the field is swipeRefreshLayout. The message on failure
      // uses the resource name, not the field name.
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

      id = R.id.unselectedCoinView;
      RelativeLayout unselectedCoinView = ViewBindings.findChildViewById(rootView, id);
      if (unselectedCoinView == null) {
        break missingId;
      }

      id = R.id.valuesView;
      // Last required lookup. Reaching the return below means all of the looked-up views and the
      // three wrapped sub-layouts were found.
      LinearLayout valuesView = ViewBindings.findChildViewById(rootView, id);
      if (valuesView == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and activityMain refer to one object. The
      // argument order must match the constructor's parameters, because many neighbours share a
      // type (TextView, ImageView, RelativeLayout), and a swap would still compile but bind the
      // wrong widget.
      return new ActivityAddHodlItemBinding((RelativeLayout) rootView, activityMain, appbar,
          clearIcon, coinSortIcon, coinTitle, coinTitleView, currency, currencyIcon, currencySymbol,
          dateLabel, dateValue, dateView, emptyText, binding_emptyView, binding_errorView,
          holdingsTitleView, binding_loadingView, marketSpinner, marketsRecyclerView, priceLabel,
          priceSortIcon, priceTitle, priceTitleView, priceValue, searchFilter, searchIcon,
          searchView, selectedCoinView, selectedCoinViewContainer, swipeRefreshLayout, titleView,
          topView, unitsLabel, unitsValue, unselectedCoinView, valuesView);
    }
    // Reached only after a break. At that point id holds the first id that was not found, and
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resource name, for example
    // "com.zalvelio.forbittrex:id/appbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
