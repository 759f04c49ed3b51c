/*
 * Binds the sg_segmented_signal_list_view layout, exposing its tab layout, recycler view,
 * containers and two included layouts that get their own bindings. inflate builds the tree and
 * calls bind, which looks up seven required ids in a fixed order and stops at the first one
 * absent. The id variable is shared between the lookups and the error path, so the exception names
 * the view that failed. Fields are final and set once in the private constructor.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

/**
 * Segmented Signal list
 *
 *
 */
public final class SgSegmentedSignalListViewBinding implements ViewBinding {
  /**
   * Rootview
   *
   *
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingViewLayout2Binding bottomSheetLoadingView;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final RelativeLayout notFoundContainerView;

  @NonNull
  public final NotFoundViewLayoutBinding notFoundView;

  @NonNull
  public final TabLayout signalStatusTabLayout;

  @NonNull
  public final RelativeLayout signalsContainerView;

  @NonNull
  public final RecyclerView signalsRecyclerView;

  private SgSegmentedSignalListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingViewLayout2Binding bottomSheetLoadingView,
      @NonNull LinearLayout containerView, @NonNull RelativeLayout notFoundContainerView,
      @NonNull NotFoundViewLayoutBinding notFoundView,
      @NonNull TabLayout signalStatusTabLayout, @NonNull RelativeLayout signalsContainerView,
      @NonNull RecyclerView signalsRecyclerView) {
    this.rootView = rootView;
    this.bottomSheetLoadingView = bottomSheetLoadingView;
    this.containerView = containerView;
    this.notFoundContainerView = notFoundContainerView;
    this.notFoundView = notFoundView;
    this.signalStatusTabLayout = signalStatusTabLayout;
    this.signalsContainerView = signalsContainerView;
    this.signalsRecyclerView = signalsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgSegmentedSignalListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgSegmentedSignalListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view itself is returned; the flag then decides whether
    // it is added, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.sg_segmented_signal_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgSegmentedSignalListViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error code below; only
    // the complete path reaches the return inside it.
    missingId: {
      id = R.id.bottomSheetLoadingView;
      // findChildViewById searches below rootView and returns null when nothing carries the id.
      View bottomSheetLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoadingView == null) {
        break missingId;
      }
      // The included layout's view is wrapped at once by its own binding, before the next lookup
      // runs.
      LoadingViewLayout2Binding binding_bottomSheetLoadingView = LoadingViewLayout2Binding.bind(bottomSheetLoadingView);

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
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
      // Same pattern for the second include: the found view is handed to
      // NotFoundViewLayoutBinding.bind.
      NotFoundViewLayoutBinding binding_notFoundView = NotFoundViewLayoutBinding.bind(notFoundView);

      id = R.id.signalStatusTabLayout;
      TabLayout signalStatusTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (signalStatusTabLayout == null) {
        break missingId;
      }

      id = R.id.signalsContainerView;
      RelativeLayout signalsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (signalsContainerView == null) {
        break missingId;
      }

      id = R.id.signalsRecyclerView;
      RecyclerView signalsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (signalsRecyclerView == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout throws ClassCastException if the inflated root is
      // of another type.
      return new SgSegmentedSignalListViewBinding((RelativeLayout) rootView,
          binding_bottomSheetLoadingView, containerView, notFoundContainerView, binding_notFoundView,
          signalStatusTabLayout, signalsContainerView, signalsRecyclerView);
    }
    // id still holds the last id tried; for example, if signalStatusTabLayout is absent the
    // lookups for signalsContainerView and signalsRecyclerView never run, and getResourceName
    // turns R.id.signalStatusTabLayout into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
