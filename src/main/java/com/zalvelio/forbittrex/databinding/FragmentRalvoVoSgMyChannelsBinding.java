/*
 * Binds a layout that holds a RecyclerView, a SwipeRefreshLayout and two included sub-layouts to
 * typed fields. Both inflate overloads delegate to bind, which resolves six required children,
 * wraps the loading and empty-state includes in their own bindings, and then constructs the
 * holder. If any lookup fails, bind stops and throws with the missing id's resource name, so a
 * returned instance has no unset fields.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class FragmentRalvoVoSgMyChannelsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout channelsContainerView;

  /**
   * Included layout bound through NotFoundViewLayoutBinding, so its inner views are reached
   * through this object rather than through lookups on the root.
   */
  @NonNull
  public final NotFoundViewLayoutBinding channelsEmptyView;

  @NonNull
  public final RecyclerView channelsRecyclerView;

  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout topSheetContainerView;

  private FragmentRalvoVoSgMyChannelsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout channelsContainerView,
      @NonNull NotFoundViewLayoutBinding channelsEmptyView,
      @NonNull RecyclerView channelsRecyclerView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RelativeLayout topSheetContainerView) {
    // Fields are final and set only here, from arguments that bind has already confirmed were
    // found.
    this.rootView = rootView;
    this.channelsContainerView = channelsContainerView;
    this.channelsEmptyView = channelsEmptyView;
    this.channelsRecyclerView = channelsRecyclerView;
    this.loadingView = loadingView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topSheetContainerView = topSheetContainerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRalvoVoSgMyChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalvoVoSgMyChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually, so bind gets the layout root and not the parent the
    // inflater would otherwise return.
    View root = inflater.inflate(R.layout.fragment_copy_trading_sg_my_channels, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalvoVoSgMyChannelsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Ids are checked in field order, and a break leaves id set to the first one not found. That
    // id is what the exception reports.
    missingId: {
      id = R.id.channelsContainerView;
      RelativeLayout channelsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (channelsContainerView == null) {
        break missingId;
      }

      id = R.id.channelsEmptyView;
      View channelsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (channelsEmptyView == null) {
        break missingId;
      }
      // The field keeps this wrapper binding, not the raw included View.
      NotFoundViewLayoutBinding binding_channelsEmptyView = NotFoundViewLayoutBinding.bind(channelsEmptyView);

      id = R.id.channelsRecyclerView;
      RecyclerView channelsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (channelsRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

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

      // Requires the layout's root to be a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentRalvoVoSgMyChannelsBinding((RelativeLayout) rootView,
          channelsContainerView, binding_channelsEmptyView, channelsRecyclerView,
          binding_loadingView, swipeRefreshLayout, topSheetContainerView);
    }
    // The message uses the fully qualified resource name, so the absent id is identifiable without
    // a numeric lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
