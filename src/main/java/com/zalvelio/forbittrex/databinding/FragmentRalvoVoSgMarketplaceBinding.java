/*
 * Binds a marketplace screen layout to typed view references, so callers reach each view through a
 * field instead of repeated id lookups. Both inflate overloads end in bind. bind looks up every
 * required child by id, wraps the two included sub-layouts in their own binding objects, and then
 * builds the holder through the private constructor. Lookup stops at the first absent view and
 * throws with that view's resource name, so any instance that is returned has every field set to a
 * found view.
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
 * Holds one final reference per required view, each assigned once in the constructor, so all
 * fields point into the same inflated view tree.
 */
public final class FragmentRalvoVoSgMarketplaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout copySettingsContainer;

  @NonNull
  public final TextView filtersButton;

  @NonNull
  public final RelativeLayout filtersContainer;

  @NonNull
  public final ImageView filtersImage;

  @NonNull
  public final RelativeLayout headerView;

  /**
   * An included layout, exposed as its own binding rather than as a raw View, so its inner views
   * are reached through this object.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final RelativeLayout marketplaceContainerView;

  @NonNull
  public final RecyclerView marketplaceRecyclerView;

  @NonNull
  public final RelativeLayout notFoundContainerView;

  /**
   * Also an included layout; bind wraps the found View with NotFoundViewLayoutBinding.bind before
   * storing it here.
   */
  @NonNull
  public final NotFoundViewLayoutBinding notFoundView;

  @NonNull
  public final ImageView notFoundViewPlaceholder;

  @NonNull
  public final TextView requestAddChannelButton;

  @NonNull
  public final LinearLayout requestAddChannelView;

  @NonNull
  public final EditText searchFilter;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout searchView;

  @NonNull
  public final RelativeLayout sortContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout topSheetContainerView;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded.
   */
  private FragmentRalvoVoSgMarketplaceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout copySettingsContainer, @NonNull TextView filtersButton,
      @NonNull RelativeLayout filtersContainer, @NonNull ImageView filtersImage,
      @NonNull RelativeLayout headerView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull RelativeLayout marketplaceContainerView,
      @NonNull RecyclerView marketplaceRecyclerView,
      @NonNull RelativeLayout notFoundContainerView, @NonNull NotFoundViewLayoutBinding notFoundView,
      @NonNull ImageView notFoundViewPlaceholder, @NonNull TextView requestAddChannelButton,
      @NonNull LinearLayout requestAddChannelView, @NonNull EditText searchFilter,
      @NonNull ImageView searchIcon, @NonNull RelativeLayout searchView,
      @NonNull RelativeLayout sortContainer, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RelativeLayout topSheetContainerView) {
    this.rootView = rootView;
    this.copySettingsContainer = copySettingsContainer;
    this.filtersButton = filtersButton;
    this.filtersContainer = filtersContainer;
    this.filtersImage = filtersImage;
    this.headerView = headerView;
    this.loadingView = loadingView;
    this.marketplaceContainerView = marketplaceContainerView;
    this.marketplaceRecyclerView = marketplaceRecyclerView;
    this.notFoundContainerView = notFoundContainerView;
    this.notFoundView = notFoundView;
    this.notFoundViewPlaceholder = notFoundViewPlaceholder;
    this.requestAddChannelButton = requestAddChannelButton;
    this.requestAddChannelView = requestAddChannelView;
    this.searchFilter = searchFilter;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.sortContainer = sortContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topSheetContainerView = topSheetContainerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same View that was passed to bind, cast to RelativeLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentRalvoVoSgMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides later where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalvoVoSgMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. When attaching, the inflater would return
    // the parent, but bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_copy_trading_sg_marketplace, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order, and only the first missing one is reported. For example, if both
   * filtersButton and searchIcon are absent, the message names filtersButton, since it is checked
   * first.
   */
  @NonNull
  public static FragmentRalvoVoSgMarketplaceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Labeled block: its only normal exit is the return at the end. Each break jumps past it to
    // the throw, with id still holding the view that was just looked up.
    missingId: {
      id = R.id.copySettingsContainer;
      LinearLayout copySettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (copySettingsContainer == null) {
        break missingId;
      }

      id = R.id.filtersButton;
      TextView filtersButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersButton == null) {
        break missingId;
      }

      id = R.id.filtersContainer;
      RelativeLayout filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }

      id = R.id.filtersImage;
      ImageView filtersImage = ViewBindings.findChildViewById(rootView, id);
      if (filtersImage == null) {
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
      // The field stores this wrapper binding, not the found View itself.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.marketplaceContainerView;
      RelativeLayout marketplaceContainerView = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceContainerView == null) {
        break missingId;
      }

      id = R.id.marketplaceRecyclerView;
      RecyclerView marketplaceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceRecyclerView == null) {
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
      // As with loadingView, the included view is wrapped before the remaining ids are checked.
      NotFoundViewLayoutBinding binding_notFoundView = NotFoundViewLayoutBinding.bind(notFoundView);

      id = R.id.notFoundViewPlaceholder;
      ImageView notFoundViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (notFoundViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.requestAddChannelButton;
      TextView requestAddChannelButton = ViewBindings.findChildViewById(rootView, id);
      if (requestAddChannelButton == null) {
        break missingId;
      }

      id = R.id.requestAddChannelView;
      LinearLayout requestAddChannelView = ViewBindings.findChildViewById(rootView, id);
      if (requestAddChannelView == null) {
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

      id = R.id.sortContainer;
      RelativeLayout sortContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortContainer == null) {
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

      // The cast requires the layout's root element to be a RelativeLayout. Any other root type
      // fails here with ClassCastException, even though every lookup succeeded.
      return new FragmentRalvoVoSgMarketplaceBinding((RelativeLayout) rootView,
          copySettingsContainer, filtersButton, filtersContainer, filtersImage, headerView,
          binding_loadingView, marketplaceContainerView, marketplaceRecyclerView,
          notFoundContainerView, binding_notFoundView, notFoundViewPlaceholder,
          requestAddChannelButton, requestAddChannelView, searchFilter, searchIcon, searchView,
          sortContainer, swipeRefreshLayout, topSheetContainerView);
    }
    // getResourceName gives the fully qualified package:type/entry form, so the message identifies
    // the exact id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of inflate and bind are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
