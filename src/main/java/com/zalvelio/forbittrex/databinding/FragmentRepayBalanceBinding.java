/*
 * Gives typed access to the views of the fragment_repay_balance layout so callers need not look
 * each one up by id. Both inflate overloads load that layout and pass its root to bind. bind finds
 * each required id under the root in a fixed order and wraps the three included sub-layouts in
 * their own binding objects. Only then does it call the private constructor. A binding therefore
 * exists only when every view was found; otherwise bind throws, naming the first absent id. All
 * fields are final and set once, so an instance describes exactly one inflated view tree.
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
 * Instances come only from bind, through the private constructor, so no reference held by a live
 * binding is ever null.
 */
public final class FragmentRepayBalanceBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; its RelativeLayout type means the layout's top
   * element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allBorrowedLabel;

  @NonNull
  public final TextView allBorrowedValue;

  @NonNull
  public final RelativeLayout allBorrowedView;

  @NonNull
  public final TextView availableLabel;

  @NonNull
  public final TextView availableValue;

  @NonNull
  public final RelativeLayout availableView;

  @NonNull
  public final ImageView balanceSortIcon;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final RelativeLayout balanceTitleView;

  /**
   * The binding only locates this list; attaching an adapter and a layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView balancesRecyclerView;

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

  @NonNull
  public final TextView emptyText;

  /**
   * Holds the binding of an included layout rather than a View; its top view is reached through
   * emptyView.getRoot().
   */
  @NonNull
  public final EmptyViewLayoutBinding emptyView;

  @NonNull
  public final ErrorViewLayoutBinding errorView;

  @NonNull
  public final TextView interestLabel;

  @NonNull
  public final TextView interestValue;

  @NonNull
  public final RelativeLayout interestView;

  /**
   * Like emptyView and errorView, this is a nested binding, here of the loading_view_layout2
   * layout.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  /**
   * Both maxButton and repayButton are plain TextViews; any click behaviour has to be set on them
   * by the caller.
   */
  @NonNull
  public final TextView maxButton;

  @NonNull
  public final TextView repayButton;

  /**
   * Editable field; the binding attaches no listener, so filtering on its text is up to the code
   * that owns this binding.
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

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView unitsLabel;

  /**
   * Editable input whose content arrives as raw text; any parsing into a number and validation
   * happen outside this class.
   */
  @NonNull
  public final EditText unitsValue;

  @NonNull
  public final RelativeLayout unselectedCoinView;

  @NonNull
  public final LinearLayout valuesView;

  /**
   * The arguments are positional and many share a type. Swapping two TextViews here or in bind
   * still compiles but wires the wrong view to a field, so the order in both places must match the
   * field names.
   */
  private FragmentRepayBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allBorrowedLabel, @NonNull TextView allBorrowedValue,
      @NonNull RelativeLayout allBorrowedView, @NonNull TextView availableLabel,
      @NonNull TextView availableValue, @NonNull RelativeLayout availableView,
      @NonNull ImageView balanceSortIcon, @NonNull TextView balanceTitle,
      @NonNull RelativeLayout balanceTitleView, @NonNull RecyclerView balancesRecyclerView,
      @NonNull TextView borrowedLabel, @NonNull TextView borrowedValue,
      @NonNull RelativeLayout borrowedView, @NonNull ImageView clearIcon,
      @NonNull ImageView coinSortIcon, @NonNull TextView coinTitle,
      @NonNull RelativeLayout coinTitleView, @NonNull TextView currency,
      @NonNull ImageView currencyIcon, @NonNull RelativeLayout currencyInfo,
      @NonNull TextView currencySymbol, @NonNull TextView emptyText,
      @NonNull EmptyViewLayoutBinding emptyView, @NonNull ErrorViewLayoutBinding errorView,
      @NonNull TextView interestLabel, @NonNull TextView interestValue,
      @NonNull RelativeLayout interestView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull TextView maxButton, @NonNull TextView repayButton, @NonNull EditText searchFilter,
      @NonNull ImageView searchIcon, @NonNull RelativeLayout searchView,
      @NonNull RelativeLayout selectTitleView, @NonNull RelativeLayout selectedCoinContainer,
      @NonNull RelativeLayout selectedCoinView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView symbol, @NonNull LinearLayout titleView, @NonNull RelativeLayout topView,
      @NonNull TextView unitsLabel, @NonNull EditText unitsValue,
      @NonNull RelativeLayout unselectedCoinView, @NonNull LinearLayout valuesView) {
    this.rootView = rootView;
    this.allBorrowedLabel = allBorrowedLabel;
    this.allBorrowedValue = allBorrowedValue;
    this.allBorrowedView = allBorrowedView;
    this.availableLabel = availableLabel;
    this.availableValue = availableValue;
    this.availableView = availableView;
    this.balanceSortIcon = balanceSortIcon;
    this.balanceTitle = balanceTitle;
    this.balanceTitleView = balanceTitleView;
    this.balancesRecyclerView = balancesRecyclerView;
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
    this.interestLabel = interestLabel;
    this.interestValue = interestValue;
    this.interestView = interestView;
    this.loadingView = loadingView;
    this.maxButton = maxButton;
    this.repayButton = repayButton;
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
    // Returns the same view passed to bind, the top of the tree that callers add to a hierarchy or
    // return where a root view is expected.
    return rootView;
  }

  @NonNull
  public static FragmentRepayBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes take effect only when it is later added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepayBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params, but attaching is deferred.
    // With false, inflate returns the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_repay_balance, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run whether or not the root was attached, so a layout missing an id fails here
    // even after it was added to the parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated by other means, such as a fragment's existing view. That view
   * must be a RelativeLayout whose subtree holds every id below.
   */
  @NonNull
  public static FragmentRepayBalanceBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error code
    // after it; the only normal exit is the return.
    missingId: {
      id = R.id.allBorrowedLabel;
      // findChildViewById searches the views beneath rootView, not rootView itself. The result
      // type comes from the variable, so a view with this id but another class fails with
      // ClassCastException rather than breaking out.
      TextView allBorrowedLabel = ViewBindings.findChildViewById(rootView, id);
      if (allBorrowedLabel == null) {
        break missingId;
      }

      id = R.id.allBorrowedValue;
      TextView allBorrowedValue = ViewBindings.findChildViewById(rootView, id);
      if (allBorrowedValue == null) {
        break missingId;
      }

      id = R.id.allBorrowedView;
      RelativeLayout allBorrowedView = ViewBindings.findChildViewById(rootView, id);
      if (allBorrowedView == null) {
        break missingId;
      }

      id = R.id.availableLabel;
      TextView availableLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableLabel == null) {
        break missingId;
      }

      id = R.id.availableValue;
      TextView availableValue = ViewBindings.findChildViewById(rootView, id);
      if (availableValue == null) {
        break missingId;
      }

      id = R.id.availableView;
      RelativeLayout availableView = ViewBindings.findChildViewById(rootView, id);
      if (availableView == null) {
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

      id = R.id.balancesRecyclerView;
      RecyclerView balancesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (balancesRecyclerView == null) {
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

      // The layout uses the id currency_icon while the field is currencyIcon; error messages
      // report the id form.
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
      // An included layout is first found as a plain View, since only its own binding knows what
      // lies inside it.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is built at once, before the next id is checked, so a problem inside
      // the included layout shows up before later lookups run.
      EmptyViewLayoutBinding binding_emptyView = EmptyViewLayoutBinding.bind(emptyView);

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

      id = R.id.interestLabel;
      TextView interestLabel = ViewBindings.findChildViewById(rootView, id);
      if (interestLabel == null) {
        break missingId;
      }

      id = R.id.interestValue;
      TextView interestValue = ViewBindings.findChildViewById(rootView, id);
      if (interestValue == null) {
        break missingId;
      }

      id = R.id.interestView;
      RelativeLayout interestView = ViewBindings.findChildViewById(rootView, id);
      if (interestView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Same pattern as emptyView and errorView: find the include's root, then build its own
      // binding from it.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.maxButton;
      TextView maxButton = ViewBindings.findChildViewById(rootView, id);
      if (maxButton == null) {
        break missingId;
      }

      id = R.id.repayButton;
      TextView repayButton = ViewBindings.findChildViewById(rootView, id);
      if (repayButton == null) {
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

      // The id here is swipe_refresh_layout, written with underscores, though the field is
      // swipeRefreshLayout.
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

      // Order matters only for the error message: checks run top to bottom, so the first absent id
      // in this list is the one reported.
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

      // This is the last required lookup; passing it means every reference for the constructor is
      // non-null.
      id = R.id.valuesView;
      LinearLayout valuesView = ViewBindings.findChildViewById(rootView, id);
      if (valuesView == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after all lookups succeed. A FrameLayout root
      // holding every id would pass all the checks and then fail here with ClassCastException, not
      // the missing-view error.
      return new FragmentRepayBalanceBinding((RelativeLayout) rootView, allBorrowedLabel,
          allBorrowedValue, allBorrowedView, availableLabel, availableValue, availableView,
          balanceSortIcon, balanceTitle, balanceTitleView, balancesRecyclerView, borrowedLabel,
          borrowedValue, borrowedView, clearIcon, coinSortIcon, coinTitle, coinTitleView, currency,
          currencyIcon, currencyInfo, currencySymbol, emptyText, binding_emptyView, binding_errorView,
          interestLabel, interestValue, interestView, binding_loadingView, maxButton, repayButton,
          searchFilter, searchIcon, searchView, selectTitleView, selectedCoinContainer,
          selectedCoinView, swipeRefreshLayout, symbol, titleView, topView, unitsLabel, unitsValue,
          unselectedCoinView, valuesView);
    }
    // Reached only through a break, so id still holds the value set just before the failed check.
    // If allBorrowedLabel and unitsLabel were both absent, id is R.id.allBorrowedLabel, because
    // the block exits at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name from getResourceName, in
    // package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
