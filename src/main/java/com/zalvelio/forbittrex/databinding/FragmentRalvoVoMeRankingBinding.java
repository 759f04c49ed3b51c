/*
 * Holds direct references to the views of the fragment_copy_trading_me_ranking layout so callers
 * can reach them without their own lookups. Either inflate overload inflates that layout and
 * passes the root to bind. Bind looks up each required child by id in a fixed order, wraps three
 * of them in their own nested bindings, and builds the object only if every one is found. After
 * construction the set of references never changes. The first id that cannot be found stops
 * binding with an exception naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

/**
 * Instances come only from bind, because the constructor is private, so each one holds a full set
 * of non-null views taken from one inflated tree.
 */
public final class FragmentRalvoVoMeRankingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout futuresButton;

  @NonNull
  public final TextView futuresButtonLabel;

  @NonNull
  public final RelativeLayout headerView;

  /**
   * This field and the other two typed as bindings (notFoundView, orderSubTypeButton) each wrap an
   * included sub-layout; its inner views are reached through the nested binding, not through this
   * class.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final RelativeLayout notFoundContainerView;

  @NonNull
  public final NotFoundViewLayoutBinding notFoundView;

  @NonNull
  public final ScOrderParameterSelectorView2Binding orderSubTypeButton;

  @NonNull
  public final ImageView orderTypeArrow;

  @NonNull
  public final View ordersLabelSeparator;

  @NonNull
  public final RelativeLayout rankingContainerView;

  @NonNull
  public final RecyclerView rankingRecyclerView;

  @NonNull
  public final TabLayout rankingTabLayout;

  @NonNull
  public final RelativeLayout rankingTypeButton;

  @NonNull
  public final TextView rankingTypeTitle;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout spotButton;

  @NonNull
  public final TextView spotButtonLabel;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout topSheetContainerView;

  @NonNull
  public final LinearLayout tradingModeContainer;

  /**
   * Stores what bind has already verified and performs no checks itself, so every argument must
   * already be non-null.
   */
  private FragmentRalvoVoMeRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout futuresButton, @NonNull TextView futuresButtonLabel,
      @NonNull RelativeLayout headerView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull RelativeLayout notFoundContainerView, @NonNull NotFoundViewLayoutBinding notFoundView,
      @NonNull ScOrderParameterSelectorView2Binding orderSubTypeButton,
      @NonNull ImageView orderTypeArrow, @NonNull View ordersLabelSeparator,
      @NonNull RelativeLayout rankingContainerView, @NonNull RecyclerView rankingRecyclerView,
      @NonNull TabLayout rankingTabLayout, @NonNull RelativeLayout rankingTypeButton,
      @NonNull TextView rankingTypeTitle, @NonNull RelativeLayout searchContainer,
      @NonNull ImageView searchIcon, @NonNull RelativeLayout spotButton,
      @NonNull TextView spotButtonLabel, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RelativeLayout topSheetContainerView, @NonNull LinearLayout tradingModeContainer) {
    this.rootView = rootView;
    this.futuresButton = futuresButton;
    this.futuresButtonLabel = futuresButtonLabel;
    this.headerView = headerView;
    this.loadingView = loadingView;
    this.notFoundContainerView = notFoundContainerView;
    this.notFoundView = notFoundView;
    this.orderSubTypeButton = orderSubTypeButton;
    this.orderTypeArrow = orderTypeArrow;
    this.ordersLabelSeparator = ordersLabelSeparator;
    this.rankingContainerView = rankingContainerView;
    this.rankingRecyclerView = rankingRecyclerView;
    this.rankingTabLayout = rankingTabLayout;
    this.rankingTypeButton = rankingTypeButton;
    this.rankingTypeTitle = rankingTypeTitle;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
    this.spotButton = spotButton;
    this.spotButtonLabel = spotButtonLabel;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topSheetContainerView = topSheetContainerView;
    this.tradingModeContainer = tradingModeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static FragmentRalvoVoMeRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used directly in addView.
   * Passing a parent with false still lets the inflater build layout parameters from it without
   * attaching.
   */
  @NonNull
  public static FragmentRalvoVoMeRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done below by hand, so the value
    // returned here is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_copy_trading_me_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attaching, so the views are resolved from the same tree that now sits in
    // the parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a RelativeLayout; otherwise
   * the cast at the end fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FragmentRalvoVoMeRankingBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so that when a lookup fails and control leaves the block it
    // still holds the id that was missing.
    int id;
    // Each failed check breaks out of this labeled block to the exception below, and reaching the
    // return inside it means every lookup succeeded. Lookups run in declaration order, so only the
    // first missing id is reported. If notFoundView is absent, futuresButton through
    // notFoundContainerView are found and the loading binding is built; then id becomes
    // R.id.notFoundView, the lookup returns null, and the exception names that id.
    missingId: {
      id = R.id.futuresButton;
      // findChildViewById searches below rootView rather than matching rootView itself, and
      // returns null when nothing matches.
      RelativeLayout futuresButton = ViewBindings.findChildViewById(rootView, id);
      if (futuresButton == null) {
        break missingId;
      }

      id = R.id.futuresButtonLabel;
      TextView futuresButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (futuresButtonLabel == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Looked up as a plain View because it is the root of an included layout; the nested bind
      // then checks that layout's own children.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested bind may throw on its own if the included layout lacks one of its required
      // views, before the remaining ids here are checked.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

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
      NotFoundViewLayoutBinding binding_notFoundView = NotFoundViewLayoutBinding.bind(notFoundView);

      id = R.id.orderSubTypeButton;
      View orderSubTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (orderSubTypeButton == null) {
        break missingId;
      }
      // The included selector is kept only through its binding, so no raw View for
      // orderSubTypeButton is stored.
      ScOrderParameterSelectorView2Binding binding_orderSubTypeButton = ScOrderParameterSelectorView2Binding.bind(orderSubTypeButton);

      id = R.id.orderTypeArrow;
      ImageView orderTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeArrow == null) {
        break missingId;
      }

      id = R.id.ordersLabelSeparator;
      View ordersLabelSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ordersLabelSeparator == null) {
        break missingId;
      }

      id = R.id.rankingContainerView;
      RelativeLayout rankingContainerView = ViewBindings.findChildViewById(rootView, id);
      if (rankingContainerView == null) {
        break missingId;
      }

      id = R.id.rankingRecyclerView;
      RecyclerView rankingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rankingRecyclerView == null) {
        break missingId;
      }

      id = R.id.rankingTabLayout;
      TabLayout rankingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingTabLayout == null) {
        break missingId;
      }

      id = R.id.rankingTypeButton;
      RelativeLayout rankingTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (rankingTypeButton == null) {
        break missingId;
      }

      id = R.id.rankingTypeTitle;
      TextView rankingTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankingTypeTitle == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.spotButton;
      RelativeLayout spotButton = ViewBindings.findChildViewById(rootView, id);
      if (spotButton == null) {
        break missingId;
      }

      id = R.id.spotButtonLabel;
      TextView spotButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (spotButtonLabel == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topSheetContainerView;
      RelativeLayout topSheetContainerView = ViewBindings.findChildViewById(rootView, id);
      if (topSheetContainerView == null) {
        break missingId;
      }

      id = R.id.tradingModeContainer;
      LinearLayout tradingModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeContainer == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast rather than checked,
      // and the three included views are passed as their bindings.
      return new FragmentRalvoVoMeRankingBinding((RelativeLayout) rootView, futuresButton,
          futuresButtonLabel, headerView, binding_loadingView, notFoundContainerView,
          binding_notFoundView, binding_orderSubTypeButton, orderTypeArrow, ordersLabelSeparator,
          rankingContainerView, rankingRecyclerView, rankingTabLayout, rankingTypeButton,
          rankingTypeTitle, searchContainer, searchIcon, spotButton, spotButtonLabel,
          swipeRefreshLayout, topSheetContainerView, tradingModeContainer);
    }
    // getResourceName turns the int left in id into the full resource name, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than by returning null, so callers
    // never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
