/*
 * Binds the borrow-balance layout. inflate creates the tree under an optional parent, and bind
 * resolves all 38 children by id in a fixed order, wrapping the three included sections (empty,
 * error, loading) in their own bindings. A single absent id aborts with a NullPointerException
 * naming that resource. Otherwise the private constructor stores each reference in a public final
 * field, and getRoot hands back the RelativeLayout root.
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

public final class FragmentBorrowBalanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView balanceSortIcon;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final RelativeLayout balanceTitleView;

  @NonNull
  public final RecyclerView balancesRecyclerView;

  /**
   * borrowButton and maxButton are TextView fields, not Button, so click handling is attached as
   * on any view. Changing the layout to an unrelated widget type breaks the implicit cast in bind.
   */
  @NonNull
  public final TextView borrowButton;

  @NonNull
  public final TextView borrowedLabel;

  @NonNull
  public final TextView borrowedValue;

  @NonNull
  public final RelativeLayout borrowedView;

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

  /**
   * emptyText is a direct child of this layout, separate from whatever the emptyView binding
   * contains.
   */
  @NonNull
  public final TextView emptyText;

  /**
   * emptyView, errorView and loadingView hold nested bindings rather than views; reach their root
   * views through each binding's getRoot.
   */
  @NonNull
  public final EmptyViewLayoutBinding emptyView;

  @NonNull
  public final ErrorViewLayoutBinding errorView;

  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final TextView maxBorrowedLabel;

  @NonNull
  public final TextView maxBorrowedValue;

  @NonNull
  public final RelativeLayout maxBorrowedView;

  @NonNull
  public final TextView maxButton;

  /**
   * searchFilter and unitsValue are the only editable fields in this binding.
   */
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

  /**
   * The refresh container is looked up by id swipe_refresh_layout. Several fields here map to
   * snake-case ids (currency_icon, currency_info, empty_text, top_view), and error messages show
   * those ids instead of the field names.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView symbol;

  /**
   * titleView and valuesView are the only LinearLayout fields; the other layout containers here,
   * apart from the recycler and refresh container, are RelativeLayout.
   */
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
   * Private, so instances come only from bind after every argument has been checked non-null. The
   * parameter order must match the call at the end of bind position by position, because many
   * adjacent parameters share a type and a swap would still compile.
   */
  private FragmentBorrowBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView balanceSortIcon, @NonNull TextView balanceTitle,
      @NonNull RelativeLayout balanceTitleView, @NonNull RecyclerView balancesRecyclerView,
      @NonNull TextView borrowButton, @NonNull TextView borrowedLabel,
      @NonNull TextView borrowedValue, @NonNull RelativeLayout borrowedView,
      @NonNull ImageView clearIcon, @NonNull ImageView coinSortIcon, @NonNull TextView coinTitle,
      @NonNull RelativeLayout coinTitleView, @NonNull TextView currency,
      @NonNull ImageView currencyIcon, @NonNull RelativeLayout currencyInfo,
      @NonNull TextView currencySymbol, @NonNull TextView emptyText,
      @NonNull EmptyViewLayoutBinding emptyView, @NonNull ErrorViewLayoutBinding errorView,
      @NonNull LoadingViewLayout2Binding loadingView, @NonNull TextView maxBorrowedLabel,
      @NonNull TextView maxBorrowedValue, @NonNull RelativeLayout maxBorrowedView,
      @NonNull TextView maxButton, @NonNull EditText searchFilter, @NonNull ImageView searchIcon,
      @NonNull RelativeLayout searchView, @NonNull RelativeLayout selectTitleView,
      @NonNull RelativeLayout selectedCoinContainer, @NonNull RelativeLayout selectedCoinView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView symbol,
      @NonNull LinearLayout titleView, @NonNull RelativeLayout topView,
      @NonNull TextView unitsLabel, @NonNull EditText unitsValue,
      @NonNull RelativeLayout unselectedCoinView, @NonNull LinearLayout valuesView) {
    // Plain reference assignment: no view is copied or altered, so the fields alias the live views
    // inside rootView's tree.
    this.rootView = rootView;
    this.balanceSortIcon = balanceSortIcon;
    this.balanceTitle = balanceTitle;
    this.balanceTitleView = balanceTitleView;
    this.balancesRecyclerView = balancesRecyclerView;
    this.borrowButton = borrowButton;
    this.borrowedLabel = borrowedLabel;
    this.borrowedValue = borrowedValue;
    this.borrowedView = borrowedView;
    this.clearIcon = clearIcon;
    this.coinSortIcon = coinSortIcon;
    this.coinTitle = coinTitle;
    this.coinTitleView = coinTitleView;
    this.currency = currency;
    this.currencyIcon = currencyIcon;
    this.currencyInfo = currencyInfo;
    this.currencySymbol = currencySymbol;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.maxBorrowedLabel = maxBorrowedLabel;
    this.maxBorrowedValue = maxBorrowedValue;
    this.maxBorrowedView = maxBorrowedView;
    this.maxButton = maxButton;
    this.searchFilter = searchFilter;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.selectTitleView = selectTitleView;
    this.selectedCoinContainer = selectedCoinContainer;
    this.selectedCoinView = selectedCoinView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.symbol = symbol;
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

  /**
   * Convenience form with no parent, so the root gets no parent layout params at inflation.
   */
  @NonNull
  public static FragmentBorrowBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBorrowBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can build layout params for the root, but attaching is
    // deferred to the flag check. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_borrow_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBorrowBalanceBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last assigned value survives the break
    // and identifies the view that was not found.
    int id;
    // Each lookup sets id first and then breaks out on null, so this order decides which id is
    // reported when several are absent. For a layout missing both clearIcon and top_view, only
    // clearIcon is named, because it is checked earlier.
    missingId: {
      id = R.id.balanceSortIcon;
      // findChildViewById searches beneath the root's children, so an id on the root itself is
      // never matched. It returns null rather than throwing when nothing is found.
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

      id = R.id.balancesRecyclerView;
      // The RecyclerView is bound as-is. No adapter or layout manager is set here, so the caller
      // must supply both before any rows appear.
      RecyclerView balancesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (balancesRecyclerView == null) {
        break missingId;
      }

      id = R.id.borrowButton;
      TextView borrowButton = ViewBindings.findChildViewById(rootView, id);
      if (borrowButton == null) {
        break missingId;
      }

      id = R.id.borrowedLabel;
      TextView borrowedLabel = ViewBindings.findChildViewById(rootView, id);
      if (borrowedLabel == null) {
        break missingId;
      }

      id = R.id.borrowedValue;
      TextView borrowedValue = ViewBindings.findChildViewById(rootView, id);
      if (borrowedValue == null) {
        break missingId;
      }

      id = R.id.borrowedView;
      RelativeLayout borrowedView = ViewBindings.findChildViewById(rootView, id);
      if (borrowedView == null) {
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

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Looked up as a plain View because only the included layout's own binding needs its type.
      // EmptyViewLayoutBinding.bind is called immediately, before the remaining checks, so its
      // result is thrown away if a later id is missing.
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
      // Same pattern as the empty section: the error include is wrapped at once in
      // ErrorViewLayoutBinding.
      ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The loading include is wrapped in LoadingViewLayout2Binding, the same type the
      // announcements and blogs bindings use for their loading area.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.maxBorrowedLabel;
      TextView maxBorrowedLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxBorrowedLabel == null) {
        break missingId;
      }

      id = R.id.maxBorrowedValue;
      TextView maxBorrowedValue = ViewBindings.findChildViewById(rootView, id);
      if (maxBorrowedValue == null) {
        break missingId;
      }

      id = R.id.maxBorrowedView;
      RelativeLayout maxBorrowedView = ViewBindings.findChildViewById(rootView, id);
      if (maxBorrowedView == null) {
        break missingId;
      }

      id = R.id.maxButton;
      TextView maxButton = ViewBindings.findChildViewById(rootView, id);
      if (maxButton == null) {
        break missingId;
      }

      id = R.id.searchFilter;
      // The EditText lookup casts through the generic return type. A layout that declares this id
      // on a non-EditText view fails with ClassCastException here, not with the missing-view
      // message.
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

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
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

      // Last check: reaching the return below means all 38 lookups succeeded and every field will
      // be non-null.
      id = R.id.valuesView;
      LinearLayout valuesView = ViewBindings.findChildViewById(rootView, id);
      if (valuesView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast of rootView to
      // RelativeLayout throws ClassCastException if bind was given some other root, even with
      // every child present.
      return new FragmentBorrowBalanceBinding((RelativeLayout) rootView, balanceSortIcon,
          balanceTitle, balanceTitleView, balancesRecyclerView, borrowButton, borrowedLabel,
          borrowedValue, borrowedView, clearIcon, coinSortIcon, coinTitle, coinTitleView, currency,
          currencyIcon, currencyInfo, currencySymbol, emptyText, binding_emptyView,
          binding_errorView, binding_loadingView, maxBorrowedLabel, maxBorrowedValue,
          maxBorrowedView, maxButton, searchFilter, searchIcon, searchView, selectTitleView,
          selectedCoinContainer, selectedCoinView, swipeRefreshLayout, symbol, titleView, topView,
          unitsLabel, unitsValue, unselectedCoinView, valuesView);
    }
    // getResourceName turns the saved id into package:type/entry form, for example
    // <package>:id/unitsValue when unitsValue is the first absent view. It throws
    // Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
