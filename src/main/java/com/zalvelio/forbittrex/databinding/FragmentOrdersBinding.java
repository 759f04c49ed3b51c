/*
 * Gives callers typed references to the views of the fragment_orders layout, so they need no
 * lookups of their own. Either inflate overload produces a root view and hands it to bind. bind
 * finds every required child by id, wraps four included sub-layouts in their own binding classes,
 * and passes everything to the private constructor. A binding is only ever returned fully
 * populated: one absent view makes bind throw instead of returning a partial object. All fields
 * are final, so a binding stays tied to the one view tree it was built from.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

public final class FragmentOrdersBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. bind casts the given root to RelativeLayout,
   * so a layout whose top-level view is another class fails with a ClassCastException, but only
   * after every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aliasLabel;

  @NonNull
  public final AppCompatCheckBox allMarketsCheck;

  @NonNull
  public final LinearLayout allMarketsContainer;

  @NonNull
  public final TextView allMarketsTitle;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final RelativeLayout connectExchangeContainerView;

  /**
   * Unlike the plain view fields, this holds a nested binding that
   * ConnectExchangeViewLayoutBinding.bind built over the included view, so the included layout's
   * own views are reached through this object. The same holds for loadingView, notFoundView and
   * selectTradingModeViewContainer.
   */
  @NonNull
  public final ConnectExchangeViewLayoutBinding connectExchangeView;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final ImageView customIconButton;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final RelativeLayout mainContainerView;

  @NonNull
  public final TextView marketTag;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final RelativeLayout notFoundContainerView;

  @NonNull
  public final EmptyViewLayout3Binding notFoundView;

  @NonNull
  public final RelativeLayout ordersContainerView;

  @NonNull
  public final RelativeLayout ordersHeaderView;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  @NonNull
  public final TabLayout ordersTabLayout;

  @NonNull
  public final ImageView selectMarketArrow;

  @NonNull
  public final RelativeLayout selectMarketView;

  /**
   * A plain RelativeLayout found under its own id, separate from selectTradingModeViewContainer
   * below, which is a nested binding.
   */
  @NonNull
  public final RelativeLayout selectTradingModeViewCont;

  @NonNull
  public final SelectTradingModeLayoutV2Binding selectTradingModeViewContainer;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final RelativeLayout topSheetContainerView;

  @NonNull
  public final TextView tradingMarketTitle;

  /**
   * Only bind calls this, and only after every lookup has found its view, so each argument is
   * non-null when stored. Arguments are positional and many neighbours share a type, so a swapped
   * pair would still compile; the order must mirror the call in bind exactly.
   */
  private FragmentOrdersBinding(@NonNull RelativeLayout rootView, @NonNull TextView aliasLabel,
      @NonNull AppCompatCheckBox allMarketsCheck, @NonNull LinearLayout allMarketsContainer,
      @NonNull TextView allMarketsTitle, @NonNull ImageView backButton,
      @NonNull LinearLayout buttonsContainer, @NonNull RelativeLayout connectExchangeContainerView,
      @NonNull ConnectExchangeViewLayoutBinding connectExchangeView,
      @NonNull ImageView currencyIcon, @NonNull ImageView customIconButton,
      @NonNull RelativeLayout headerView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull RelativeLayout mainContainerView, @NonNull TextView marketTag,
      @NonNull TextView marketTitle, @NonNull ImageView menuButton,
      @NonNull RelativeLayout notFoundContainerView, @NonNull EmptyViewLayout3Binding notFoundView,
      @NonNull RelativeLayout ordersContainerView, @NonNull RelativeLayout ordersHeaderView,
      @NonNull RecyclerView ordersRecyclerView, @NonNull TabLayout ordersTabLayout,
      @NonNull ImageView selectMarketArrow, @NonNull RelativeLayout selectMarketView,
      @NonNull RelativeLayout selectTradingModeViewCont,
      @NonNull SelectTradingModeLayoutV2Binding selectTradingModeViewContainer,
      @NonNull TextView titleLabel, @NonNull RelativeLayout topSheetContainerView,
      @NonNull TextView tradingMarketTitle) {
    this.rootView = rootView;
    this.aliasLabel = aliasLabel;
    this.allMarketsCheck = allMarketsCheck;
    this.allMarketsContainer = allMarketsContainer;
    this.allMarketsTitle = allMarketsTitle;
    this.backButton = backButton;
    this.buttonsContainer = buttonsContainer;
    this.connectExchangeContainerView = connectExchangeContainerView;
    this.connectExchangeView = connectExchangeView;
    this.currencyIcon = currencyIcon;
    this.customIconButton = customIconButton;
    this.headerView = headerView;
    this.loadingView = loadingView;
    this.mainContainerView = mainContainerView;
    this.marketTag = marketTag;
    this.marketTitle = marketTitle;
    this.menuButton = menuButton;
    this.notFoundContainerView = notFoundContainerView;
    this.notFoundView = notFoundView;
    this.ordersContainerView = ordersContainerView;
    this.ordersHeaderView = ordersHeaderView;
    this.ordersRecyclerView = ordersRecyclerView;
    this.ordersTabLayout = ordersTabLayout;
    this.selectMarketArrow = selectMarketArrow;
    this.selectMarketView = selectMarketView;
    this.selectTradingModeViewCont = selectTradingModeViewCont;
    this.selectTradingModeViewContainer = selectTradingModeViewContainer;
    this.titleLabel = titleLabel;
    this.topSheetContainerView = topSheetContainerView;
    this.tradingMarketTitle = tradingMarketTitle;
  }

  /**
   * Returns the top-level view that bind received; it is the only way to reach it, since the field
   * is private.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so no parent's layout
   * params are applied to the root.
   */
  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root. When it is false, a non-null parent is only used by the inflater to build the root's
   * layout params.
   */
  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted, so inflate returns the layout's own root rather
    // than the parent. Attaching is then done by hand, which keeps bind's argument the layout root
    // in both cases.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as bind's exception, possibly after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Checks children in a fixed order and stops at the first one missing, so when several are
   * absent only the earliest is reported. For example, with both marketTag and titleLabel absent,
   * the message names marketTag. Each findChildViewById result is assigned to the declared type,
   * so a view with the right id but another class fails with a ClassCastException rather than with
   * this method's exception.
   */
  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The success path returns from inside the block, so reaching the code after it means a break
    // happened and id holds the missing view's id.
    missingId: {
      id = R.id.aliasLabel;
      TextView aliasLabel = ViewBindings.findChildViewById(rootView, id);
      if (aliasLabel == null) {
        break missingId;
      }

      id = R.id.allMarketsCheck;
      AppCompatCheckBox allMarketsCheck = ViewBindings.findChildViewById(rootView, id);
      if (allMarketsCheck == null) {
        break missingId;
      }

      id = R.id.allMarketsContainer;
      LinearLayout allMarketsContainer = ViewBindings.findChildViewById(rootView, id);
      if (allMarketsContainer == null) {
        break missingId;
      }

      id = R.id.allMarketsTitle;
      TextView allMarketsTitle = ViewBindings.findChildViewById(rootView, id);
      if (allMarketsTitle == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.connectExchangeContainerView;
      RelativeLayout connectExchangeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (connectExchangeContainerView == null) {
        break missingId;
      }

      id = R.id.connectExchangeView;
      // Looked up as a plain View because it is the root of an included layout, which is handed to
      // the nested binding's bind on the next step.
      View connectExchangeView = ViewBindings.findChildViewById(rootView, id);
      if (connectExchangeView == null) {
        break missingId;
      }
      // The result becomes the connectExchangeView field; if this call fails, the constructor is
      // never reached.
      ConnectExchangeViewLayoutBinding binding_connectExchangeView = ConnectExchangeViewLayoutBinding.bind(connectExchangeView);

      id = R.id.currencyIcon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.customIconButton;
      ImageView customIconButton = ViewBindings.findChildViewById(rootView, id);
      if (customIconButton == null) {
        break missingId;
      }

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
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.mainContainerView;
      RelativeLayout mainContainerView = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerView == null) {
        break missingId;
      }

      id = R.id.marketTag;
      TextView marketTag = ViewBindings.findChildViewById(rootView, id);
      if (marketTag == null) {
        break missingId;
      }

      id = R.id.marketTitle;
      TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTitle == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.notFoundContainerView;
      RelativeLayout notFoundContainerView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundContainerView == null) {
        break missingId;
      }

      id = R.id.notFoundView;
      View notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }
      EmptyViewLayout3Binding binding_notFoundView = EmptyViewLayout3Binding.bind(notFoundView);

      id = R.id.ordersContainerView;
      RelativeLayout ordersContainerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersContainerView == null) {
        break missingId;
      }

      id = R.id.ordersHeaderView;
      RelativeLayout ordersHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (ordersHeaderView == null) {
        break missingId;
      }

      id = R.id.ordersRecyclerView;
      RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      id = R.id.ordersTabLayout;
      TabLayout ordersTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordersTabLayout == null) {
        break missingId;
      }

      id = R.id.selectMarketArrow;
      ImageView selectMarketArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectMarketArrow == null) {
        break missingId;
      }

      id = R.id.selectMarketView;
      RelativeLayout selectMarketView = ViewBindings.findChildViewById(rootView, id);
      if (selectMarketView == null) {
        break missingId;
      }

      id = R.id.selectTradingModeViewCont;
      RelativeLayout selectTradingModeViewCont = ViewBindings.findChildViewById(rootView, id);
      if (selectTradingModeViewCont == null) {
        break missingId;
      }

      id = R.id.selectTradingModeViewContainer;
      View selectTradingModeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectTradingModeViewContainer == null) {
        break missingId;
      }
      SelectTradingModeLayoutV2Binding binding_selectTradingModeViewContainer = SelectTradingModeLayoutV2Binding.bind(selectTradingModeViewContainer);

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.topSheetContainerView;
      RelativeLayout topSheetContainerView = ViewBindings.findChildViewById(rootView, id);
      if (topSheetContainerView == null) {
        break missingId;
      }

      id = R.id.tradingMarketTitle;
      TextView tradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast assumes the layout's top-level view
      // is a RelativeLayout.
      return new FragmentOrdersBinding((RelativeLayout) rootView, aliasLabel, allMarketsCheck,
          allMarketsContainer, allMarketsTitle, backButton, buttonsContainer,
          connectExchangeContainerView, binding_connectExchangeView, currencyIcon, customIconButton,
          headerView, binding_loadingView, mainContainerView, marketTag, marketTitle, menuButton,
          notFoundContainerView, binding_notFoundView, ordersContainerView, ordersHeaderView,
          ordersRecyclerView, ordersTabLayout, selectMarketArrow, selectMarketView,
          selectTradingModeViewCont, binding_selectTradingModeViewContainer, titleLabel,
          topSheetContainerView, tradingMarketTitle);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry. If, say, only
    // the check box is absent, the message ends in id/allMarketsCheck.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither inflate overload declares or catches it; it
    // propagates to whoever asked for the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
