/*
 * Collects the views of the add-price-alert screen into one immutable object with typed, non-null
 * fields. Callers either inflate the layout through inflate, which always passes its root to bind,
 * or call bind on a root they already have. bind resolves every child by id in a fixed order and
 * wraps the three included sub-layouts in their own binding classes. It calls the private
 * constructor only after every lookup has succeeded, so a half-filled instance is never created.
 * The root RelativeLayout is stored twice, as rootView and as activityMain.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvelio.forbittrex.R;

// 供 activity_add_price_alert.xml 使用的 ViewBinding 映射类，
// 让代码能直接访问各个控件，而不用每次 findViewById。
public final class ActivityAddPriceAlertBinding implements ViewBinding {
  /**
   * getRoot returns this reference, and it is the same object as activityMain because bind passes
   * the one root view for both arguments.
   */
  @NonNull
  private final RelativeLayout rootView; // 最外层根布局（activity_add_price_alert）

  /**
   * bind never looks this view up by id; it is the root view cast to RelativeLayout, so it is
   * identical to getRoot().
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView closeFavoritesButton;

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
   * This is a nested binding, not a View. The included layout's root is found under
   * R.id.emptyView, and its inner controls are reached through this object's own fields.
   */
  @NonNull
  public final EmptyViewLayoutBinding emptyView;

  /**
   * This is a nested binding built the same way from the view found under R.id.errorView; reach
   * the error layout's controls through its fields.
   */
  @NonNull
  public final ErrorViewLayoutBinding errorView;

  @NonNull
  public final TextView favoritesEmptyText;

  @NonNull
  public final RelativeLayout favoritesEmptyView;

  @NonNull
  public final RecyclerView favoritesRecyclerView;

  @NonNull
  public final RelativeLayout favoritesView;

  @NonNull
  public final RelativeLayout holdingsTitleView;

  /**
   * This is a nested binding of type LoadingViewLayout2Binding, built from the view found under
   * R.id.loadingView.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final AppCompatSpinner marketSpinner;

  @NonNull
  public final TextView marketTag;

  @NonNull
  public final RecyclerView marketsRecyclerView;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final EditText noteValue;

  @NonNull
  public final RelativeLayout noteView;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final ImageView priceSortIcon;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final RelativeLayout priceTitleView;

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
  public final TextView sideLabel;

  @NonNull
  public final SwitchCompat sideSwitch;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final RelativeLayout unselectedCoinView;

  @NonNull
  public final LinearLayout valuesView;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind reaches
   * this point only after every lookup returned non-null. Many parameters share a type, such as
   * several RelativeLayout and TextView arguments. A swapped argument in the call inside bind
   * would still compile but wire the wrong view to a field, so keep both lists in the same order.
   */
  private ActivityAddPriceAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull AppBarLayout appbar,
      @NonNull ImageView clearIcon, @NonNull ImageView closeFavoritesButton,
      @NonNull ImageView coinSortIcon, @NonNull TextView coinTitle,
      @NonNull RelativeLayout coinTitleView, @NonNull TextView currency,
      @NonNull ImageView currencyIcon, @NonNull TextView currencySymbol, @NonNull TextView emptyText,
      @NonNull EmptyViewLayoutBinding emptyView, @NonNull ErrorViewLayoutBinding errorView,
      @NonNull TextView favoritesEmptyText, @NonNull RelativeLayout favoritesEmptyView,
      @NonNull RecyclerView favoritesRecyclerView, @NonNull RelativeLayout favoritesView,
      @NonNull RelativeLayout holdingsTitleView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull AppCompatSpinner marketSpinner, @NonNull TextView marketTag,
      @NonNull RecyclerView marketsRecyclerView, @NonNull TextView noteLabel,
      @NonNull EditText noteValue, @NonNull RelativeLayout noteView, @NonNull TextView priceLabel,
      @NonNull ImageView priceSortIcon, @NonNull TextView priceTitle,
      @NonNull RelativeLayout priceTitleView, @NonNull EditText priceValue,
      @NonNull EditText searchFilter, @NonNull ImageView searchIcon,
      @NonNull RelativeLayout searchView, @NonNull RelativeLayout selectedCoinView,
      @NonNull RelativeLayout selectedCoinViewContainer, @NonNull TextView sideLabel,
      @NonNull SwitchCompat sideSwitch, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout titleView, @NonNull RelativeLayout topView,
      @NonNull RelativeLayout unselectedCoinView, @NonNull LinearLayout valuesView) {
    // The constructor assigns without checking anything; the @NonNull promise on the fields rests
    // entirely on the checks made in bind.
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.appbar = appbar;
    this.clearIcon = clearIcon;
    this.closeFavoritesButton = closeFavoritesButton;
    this.coinSortIcon = coinSortIcon;
    this.coinTitle = coinTitle;
    this.coinTitleView = coinTitleView;
    this.currency = currency;
    this.currencyIcon = currencyIcon;
    this.currencySymbol = currencySymbol;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.favoritesEmptyText = favoritesEmptyText;
    this.favoritesEmptyView = favoritesEmptyView;
    this.favoritesRecyclerView = favoritesRecyclerView;
    this.favoritesView = favoritesView;
    this.holdingsTitleView = holdingsTitleView;
    this.loadingView = loadingView;
    this.marketSpinner = marketSpinner;
    this.marketTag = marketTag;
    this.marketsRecyclerView = marketsRecyclerView;
    this.noteLabel = noteLabel;
    this.noteValue = noteValue;
    this.noteView = noteView;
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
    this.sideLabel = sideLabel;
    this.sideSwitch = sideSwitch;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleView = titleView;
    this.topView = topView;
    this.unselectedCoinView = unselectedCoinView;
    this.valuesView = valuesView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPriceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and no attachment. With no parent, LayoutInflater has nothing to
    // build layout parameters from, so the root's layout_ attributes are not applied until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPriceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is used only
    // to build layout parameters, and the returned view is the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_add_price_alert, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the view was attached, binding always works from the inflated layout root.
    return bind(root);
  }

  @NonNull
  public static ActivityAddPriceAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out of the block
    // so the error below can name the first id that was not found.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break. At
    // that point id still holds the lookup that failed, because it is declared outside the block.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // local variable's type, so a view with this id but a different class fails with
      // ClassCastException instead of taking the missing-view path.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.clearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.closeFavoritesButton;
      ImageView closeFavoritesButton = ViewBindings.findChildViewById(rootView, id);
      if (closeFavoritesButton == null) {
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

      // Several XML ids are snake_case while their fields are camelCase (currency_icon,
      // empty_text, favorites_empty_text, swipe_refresh_layout, top_view). Renaming an id in the
      // layout changes the R.id constant used here.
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
      // The include is fetched as a plain View because only its root carries this id. Its children
      // are resolved by the nested binding on the next step.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // EmptyViewLayoutBinding.bind receives the include's root, not rootView, so its lookups are
      // scoped to the included layout.
      EmptyViewLayoutBinding binding_emptyView = EmptyViewLayoutBinding.bind(emptyView);

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // This follows the same pattern as emptyView: the included root found by id is handed to the
      // error layout's own binding.
      ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

      id = R.id.favorites_empty_text;
      TextView favoritesEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (favoritesEmptyText == null) {
        break missingId;
      }

      id = R.id.favoritesEmptyView;
      RelativeLayout favoritesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesEmptyView == null) {
        break missingId;
      }

      id = R.id.favoritesRecyclerView;
      RecyclerView favoritesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecyclerView == null) {
        break missingId;
      }

      id = R.id.favoritesView;
      RelativeLayout favoritesView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesView == null) {
        break missingId;
      }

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
      // The loading include is bound through LoadingViewLayout2Binding. Its controls are reached
      // via binding.loadingView, not as fields of this class.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.marketSpinner;
      AppCompatSpinner marketSpinner = ViewBindings.findChildViewById(rootView, id);
      if (marketSpinner == null) {
        break missingId;
      }

      id = R.id.marketTag;
      TextView marketTag = ViewBindings.findChildViewById(rootView, id);
      if (marketTag == null) {
        break missingId;
      }

      id = R.id.marketsRecyclerView;
      RecyclerView marketsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (marketsRecyclerView == null) {
        break missingId;
      }

      id = R.id.noteLabel;
      TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = R.id.noteValue;
      EditText noteValue = ViewBindings.findChildViewById(rootView, id);
      if (noteValue == null) {
        break missingId;
      }

      id = R.id.noteView;
      RelativeLayout noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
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

      id = R.id.sideLabel;
      TextView sideLabel = ViewBindings.findChildViewById(rootView, id);
      if (sideLabel == null) {
        break missingId;
      }

      id = R.id.sideSwitch;
      SwitchCompat sideSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sideSwitch == null) {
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

      // rootView is cast to RelativeLayout for both the root and activityMain, so bind throws
      // ClassCastException if given a view of another type. The arguments follow the constructor's
      // parameter order exactly.
      return new ActivityAddPriceAlertBinding((RelativeLayout) rootView, (RelativeLayout) rootView,
          appbar, clearIcon, closeFavoritesButton, coinSortIcon, coinTitle, coinTitleView, currency,
          currencyIcon, currencySymbol, emptyText, binding_emptyView, binding_errorView,
          favoritesEmptyText, favoritesEmptyView, favoritesRecyclerView, favoritesView,
          holdingsTitleView, binding_loadingView, marketSpinner, marketTag, marketsRecyclerView,
          noteLabel, noteValue, noteView, priceLabel, priceSortIcon, priceTitle, priceTitleView,
          priceValue, searchFilter, searchIcon, searchView, selectedCoinView,
          selectedCoinViewContainer, sideLabel, sideSwitch, swipeRefreshLayout, titleView, topView,
          unselectedCoinView, valuesView);
    }
    // getResourceName turns the integer id into the package:type/entry form. For example, if
    // valuesView was absent, the text ends in id/valuesView, which is more useful than the raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time, before any field
    // could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
