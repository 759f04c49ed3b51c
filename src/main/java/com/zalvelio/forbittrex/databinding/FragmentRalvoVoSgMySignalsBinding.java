/*
 * Inflates the signals-list screen layout and gives typed, non-null access to its views. The two
 * inflate methods create the view tree and then pass its root to bind. bind looks up each required
 * child by id in a fixed order, stopping at the first one that is missing. Two of the children are
 * roots of included layouts, so they are wrapped in their own binding objects. A binding is only
 * built when every lookup succeeds, so each field of a finished instance holds a view from the
 * same tree.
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

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind
 * and can't be pointed at other views later.
 */
public final class FragmentRalvoVoSgMySignalsBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout channelConfigHeaderView;

  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final ImageView channelIconVIP;

  @NonNull
  public final RelativeLayout channelIconView;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout filterVirtualView;

  @NonNull
  public final RelativeLayout headerView;

  /**
   * Holds a binding for an included layout rather than a View, so the loading view's own children
   * are reached through this object.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final TextView numSignals;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final EditText searchFilter;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout searchView;

  @NonNull
  public final ImageView showSearchViewButton;

  @NonNull
  public final LinearLayout showSearchViewContainer;

  @NonNull
  public final TabLayout signalStatusTabLayout;

  @NonNull
  public final LinearLayout signalsContainerView;

  /**
   * Like loadingView, this is a nested binding for an included layout, and it gives access to the
   * empty-state view's children.
   */
  @NonNull
  public final NotFoundViewLayoutBinding signalsEmptyView;

  @NonNull
  public final RelativeLayout signalsHeaderView;

  @NonNull
  public final RecyclerView signalsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout topSheetContainerView;

  @NonNull
  public final ImageView virtualTypeArrow;

  @NonNull
  public final TextView virtualTypeTitle;

  /**
   * Does no checks of its own; it relies on bind having already found every argument, so it must
   * not be called with views that may be null.
   */
  private FragmentRalvoVoSgMySignalsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout channelConfigHeaderView, @NonNull ImageView channelIcon,
      @NonNull ImageView channelIconVIP, @NonNull RelativeLayout channelIconView,
      @NonNull TextView channelTitle, @NonNull ImageView closeButton,
      @NonNull RelativeLayout filterVirtualView, @NonNull RelativeLayout headerView,
      @NonNull LoadingViewLayout2Binding loadingView, @NonNull TextView numSignals,
      @NonNull RelativeLayout searchContainer, @NonNull EditText searchFilter,
      @NonNull ImageView searchIcon, @NonNull RelativeLayout searchView,
      @NonNull ImageView showSearchViewButton, @NonNull LinearLayout showSearchViewContainer,
      @NonNull TabLayout signalStatusTabLayout, @NonNull LinearLayout signalsContainerView,
      @NonNull NotFoundViewLayoutBinding signalsEmptyView, @NonNull RelativeLayout signalsHeaderView,
      @NonNull RecyclerView signalsRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RelativeLayout topSheetContainerView, @NonNull ImageView virtualTypeArrow,
      @NonNull TextView virtualTypeTitle) {
    this.rootView = rootView;
    this.channelConfigHeaderView = channelConfigHeaderView;
    this.channelIcon = channelIcon;
    this.channelIconVIP = channelIconVIP;
    this.channelIconView = channelIconView;
    this.channelTitle = channelTitle;
    this.closeButton = closeButton;
    this.filterVirtualView = filterVirtualView;
    this.headerView = headerView;
    this.loadingView = loadingView;
    this.numSignals = numSignals;
    this.searchContainer = searchContainer;
    this.searchFilter = searchFilter;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.showSearchViewButton = showSearchViewButton;
    this.showSearchViewContainer = showSearchViewContainer;
    this.signalStatusTabLayout = signalStatusTabLayout;
    this.signalsContainerView = signalsContainerView;
    this.signalsEmptyView = signalsEmptyView;
    this.signalsHeaderView = signalsHeaderView;
    this.signalsRecyclerView = signalsRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topSheetContainerView = topSheetContainerView;
    this.virtualTypeArrow = virtualTypeArrow;
    this.virtualTypeTitle = virtualTypeTitle;
  }

  /**
   * Returns the same RelativeLayout that bind was given and cast, so callers get the concrete type
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, so the caller must add it to
   * a view hierarchy itself.
   */
  @NonNull
  public static FragmentRalvoVoSgMySignalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalvoVoSgMySignalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false so the inflater can build layout params from parent,
    // while adding the view is left to the next step.
    View root = inflater.inflate(R.layout.fragment_copy_trading_sg_my_signals, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may have been attached, so if a view is missing the exception is
    // thrown with the root already inside parent.
    return bind(root);
  }

  /**
   * Searches the children of rootView for each id, and requires rootView itself to be a
   * RelativeLayout because it is cast when the binding is built.
   */
  @NonNull
  public static FragmentRalvoVoSgMySignalsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block, which skips the return and falls through to the
    // exception with id still set to the view that was not found.
    missingId: {
      id = R.id.channelConfigHeaderView;
      RelativeLayout channelConfigHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (channelConfigHeaderView == null) {
        break missingId;
      }

      id = R.id.channelIcon;
      ImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.channelIconVIP;
      ImageView channelIconVIP = ViewBindings.findChildViewById(rootView, id);
      if (channelIconVIP == null) {
        break missingId;
      }

      id = R.id.channelIconView;
      RelativeLayout channelIconView = ViewBindings.findChildViewById(rootView, id);
      if (channelIconView == null) {
        break missingId;
      }

      id = R.id.channelTitle;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.filterVirtualView;
      RelativeLayout filterVirtualView = ViewBindings.findChildViewById(rootView, id);
      if (filterVirtualView == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Fetched as a plain View because it is the root of an included layout, whose own binding
      // checks its type and children.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested bind can throw its own exception if the included layout is missing one of its
      // required children.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.numSignals;
      TextView numSignals = ViewBindings.findChildViewById(rootView, id);
      if (numSignals == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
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

      id = R.id.showSearchViewButton;
      ImageView showSearchViewButton = ViewBindings.findChildViewById(rootView, id);
      if (showSearchViewButton == null) {
        break missingId;
      }

      id = R.id.showSearchViewContainer;
      LinearLayout showSearchViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (showSearchViewContainer == null) {
        break missingId;
      }

      id = R.id.signalStatusTabLayout;
      TabLayout signalStatusTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (signalStatusTabLayout == null) {
        break missingId;
      }

      id = R.id.signalsContainerView;
      LinearLayout signalsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (signalsContainerView == null) {
        break missingId;
      }

      id = R.id.signalsEmptyView;
      // Also the root of an included layout, so it is found as a plain View and bound separately
      // below.
      View signalsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (signalsEmptyView == null) {
        break missingId;
      }
      NotFoundViewLayoutBinding binding_signalsEmptyView = NotFoundViewLayoutBinding.bind(signalsEmptyView);

      id = R.id.signalsHeaderView;
      RelativeLayout signalsHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (signalsHeaderView == null) {
        break missingId;
      }

      id = R.id.signalsRecyclerView;
      RecyclerView signalsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (signalsRecyclerView == null) {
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

      id = R.id.virtualTypeArrow;
      ImageView virtualTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (virtualTypeArrow == null) {
        break missingId;
      }

      id = R.id.virtualTypeTitle;
      TextView virtualTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (virtualTypeTitle == null) {
        break missingId;
      }

      // This is reached only when every lookup above succeeded, and the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentRalvoVoSgMySignalsBinding((RelativeLayout) rootView,
          channelConfigHeaderView, channelIcon, channelIconVIP, channelIconView, channelTitle,
          closeButton, filterVirtualView, headerView, binding_loadingView, numSignals,
          searchContainer, searchFilter, searchIcon, searchView, showSearchViewButton,
          showSearchViewContainer, signalStatusTabLayout, signalsContainerView,
          binding_signalsEmptyView, signalsHeaderView, signalsRecyclerView, swipeRefreshLayout,
          topSheetContainerView, virtualTypeArrow, virtualTypeTitle);
    }
    // Turns the failed id into its full resource name; for example, if channelIcon is missing, id
    // equals R.id.channelIcon and the name has the form "com.zalvelio.forbittrex:id/channelIcon".
    String missingId = rootView.getResources().getResourceName(id);
    // The error is reported as a NullPointerException whose message names the first missing view,
    // so views later in the order are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
