/*
 * Wraps the add-virtual-balance screen layout, giving typed final references to its root
 * RelativeLayout, thirty required descendant views and three included sub-layouts wrapped in their
 * own binding classes. Callers get an instance from either inflate overload, which inflates
 * R.layout.activity_add_virtual_balance_item and passes the root to bind, or by calling bind
 * directly on a root that is already inflated. bind looks up each required child by id in a fixed
 * order. It then either builds the object through the private constructor or throws
 * NullPointerException naming the first id it could not find. Every field is final and set once,
 * so an instance never changes after construction.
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

/**
 * Holds one public final reference per required view, none of them null once built, because bind
 * refuses to construct the object when any lookup fails.
 */
public final class ActivityAddVirtualBalanceItemBinding implements ViewBinding {
  /**
   * The same object as activityMain, because bind passes the root cast to RelativeLayout for both;
   * getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child lookup: bind assigns the root itself here, so activityMain and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final RelativeLayout balanceView;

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
  public final TextView emptyText;

  /**
   * Holds a nested binding rather than a View: EmptyViewLayoutBinding.bind ran on the view found
   * under R.id.emptyView, so that sub-layout's children are reached through this object.
   */
  @NonNull
  public final EmptyViewLayoutBinding emptyView;

  @NonNull
  public final ErrorViewLayoutBinding errorView;

  @NonNull
  public final LoadingViewLayoutBinding loadingView;

  @NonNull
  public final RecyclerView marketsRecyclerView;

  @NonNull
  public final TextView removeButton;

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
   * Private, so bind is the only path to an instance, and the non-null guarantee on every field
   * rests on its checks.
   */
  private ActivityAddVirtualBalanceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull TextView addButton,
      @NonNull ImageView backButton, @NonNull TextView balanceLabel, @NonNull TextView balanceValue,
      @NonNull RelativeLayout balanceView, @NonNull ImageView clearIcon,
      @NonNull ImageView coinSortIcon, @NonNull TextView coinTitle,
      @NonNull RelativeLayout coinTitleView, @NonNull TextView currency,
      @NonNull ImageView currencyIcon, @NonNull TextView currencySymbol,
      @NonNull TextView emptyText, @NonNull EmptyViewLayoutBinding emptyView,
      @NonNull ErrorViewLayoutBinding errorView, @NonNull LoadingViewLayoutBinding loadingView,
      @NonNull RecyclerView marketsRecyclerView, @NonNull TextView removeButton,
      @NonNull EditText searchFilter, @NonNull ImageView searchIcon,
      @NonNull RelativeLayout searchView, @NonNull RelativeLayout selectedCoinView,
      @NonNull RelativeLayout selectedCoinViewContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout titleView,
      @NonNull RelativeLayout topView, @NonNull TextView unitsLabel, @NonNull EditText unitsValue,
      @NonNull RelativeLayout unselectedCoinView, @NonNull LinearLayout valuesView) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.addButton = addButton;
    this.backButton = backButton;
    this.balanceLabel = balanceLabel;
    this.balanceValue = balanceValue;
    this.balanceView = balanceView;
    this.clearIcon = clearIcon;
    this.coinSortIcon = coinSortIcon;
    this.coinTitle = coinTitle;
    this.coinTitleView = coinTitleView;
    this.currency = currency;
    this.currencyIcon = currencyIcon;
    this.currencySymbol = currencySymbol;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.marketsRecyclerView = marketsRecyclerView;
    this.removeButton = removeButton;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddVirtualBalanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root gets no parent layout params and is not
    // attached; the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVirtualBalanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and uses parent only for layout params, so inflate
    // returns the layout's own root rather than parent, which bind needs; attachment is then done
    // by hand, and attachToParent true with a null parent fails with NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_add_virtual_balance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddVirtualBalanceItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id and throws below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view message.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      // Each lookup stores its id first, so after a break id still holds the one that failed; if
      // addButton and valuesView are both absent, only addButton is reported, because it comes
      // first.
      id = R.id.addButton;
      // findChildViewById searches beneath rootView and returns null when nothing matches; a match
      // of another class throws ClassCastException at this assignment rather than breaking out.
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.balanceLabel;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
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

      // The resource id is currency_icon while the field is currencyIcon; empty_text,
      // swipe_refresh_layout and top_view below follow the same split, so lookups must use the
      // R.id names.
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

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Fetched as a plain View because only its nested binding is kept; once non-null it is
      // handed to EmptyViewLayoutBinding.bind, and any exception from that call propagates out of
      // this method instead of reaching the message below.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyViewLayoutBinding binding_emptyView = EmptyViewLayoutBinding.bind(emptyView);

      id = R.id.errorView;
      // Same pattern as emptyView: null check first, then ErrorViewLayoutBinding.bind on the found
      // view.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

      id = R.id.loadingView;
      // Same pattern again, wrapped by LoadingViewLayoutBinding.bind after the null check.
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

      id = R.id.removeButton;
      TextView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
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
      LinearLayout valuesView = ViewBindings.findChildViewById(rootView, id);
      if (valuesView == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the root appears twice in effect, as
      // rootView and as activityMain.
      return new ActivityAddVirtualBalanceItemBinding((RelativeLayout) rootView, activityMain,
          addButton, backButton, balanceLabel, balanceValue, balanceView, clearIcon, coinSortIcon,
          coinTitle, coinTitleView, currency, currencyIcon, currencySymbol, emptyText,
          binding_emptyView, binding_errorView, binding_loadingView, marketsRecyclerView,
          removeButton, searchFilter, searchIcon, searchView, selectedCoinView,
          selectedCoinViewContainer, swipeRefreshLayout, titleView, topView, unitsLabel, unitsValue,
          unselectedCoinView, valuesView);
    }
    // Reached only through a break; getResourceName turns the saved int into a name of the form
    // package:id/entry, so the message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view therefore fails here, at bind time, instead of leaving a
    // null field to fail at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
