/*
 * Binds the ctme_positions_list_view layout, whose RelativeLayout root holds a TabLayout, a
 * positions RecyclerView, two containers and three included sub-layouts for error, loading and
 * not-found states. inflate builds the layout and passes it to bind. bind looks up each id and
 * wraps each included view in its own binding class. It throws a NullPointerException naming the
 * first missing id. The object it returns exposes the plain views and the nested bindings through
 * final fields.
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

public final class CtmePositionsListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding for the included error layout. The views inside that layout are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final ScBottomSheetErrorLayoutBinding bottomSheetErrorView;

  @NonNull
  public final LoadingViewLayout2Binding bottomSheetLoadingView;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final RelativeLayout notFoundContainerView;

  @NonNull
  public final NotFoundViewLayoutBinding notFoundView;

  @NonNull
  public final TabLayout positionStatusTabLayout;

  @NonNull
  public final RelativeLayout positionsContainerView;

  @NonNull
  public final RecyclerView positionsRecyclerView;

  private CtmePositionsListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ScBottomSheetErrorLayoutBinding bottomSheetErrorView,
      @NonNull LoadingViewLayout2Binding bottomSheetLoadingView,
      @NonNull LinearLayout containerView, @NonNull RelativeLayout notFoundContainerView,
      @NonNull NotFoundViewLayoutBinding notFoundView,
      @NonNull TabLayout positionStatusTabLayout, @NonNull RelativeLayout positionsContainerView,
      @NonNull RecyclerView positionsRecyclerView) {
    this.rootView = rootView;
    this.bottomSheetErrorView = bottomSheetErrorView;
    this.bottomSheetLoadingView = bottomSheetLoadingView;
    this.containerView = containerView;
    this.notFoundContainerView = notFoundContainerView;
    this.notFoundView = notFoundView;
    this.positionStatusTabLayout = positionStatusTabLayout;
    this.positionsContainerView = positionsContainerView;
    this.positionsRecyclerView = positionsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtmePositionsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtmePositionsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. parent must be non-null when attachToParent is
    // true, because the view is then added to it by hand.
    View root = inflater.inflate(R.layout.ctme_positions_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtmePositionsListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so a break leaves it naming the view that is absent.
    missingId: {
      id = R.id.bottomSheetErrorView;
      // Included layouts are found as plain Views and passed at once to their own bind. A missing
      // id inside an included layout therefore throws from that nested bind, with its own message,
      // before the remaining lookups here run.
      View bottomSheetErrorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetErrorView == null) {
        break missingId;
      }
      ScBottomSheetErrorLayoutBinding binding_bottomSheetErrorView = ScBottomSheetErrorLayoutBinding.bind(bottomSheetErrorView);

      id = R.id.bottomSheetLoadingView;
      View bottomSheetLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoadingView == null) {
        break missingId;
      }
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

      // Looked up by its own id, separately from notFoundContainerView just above, and then
      // wrapped by NotFoundViewLayoutBinding.
      id = R.id.notFoundView;
      View notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }
      NotFoundViewLayoutBinding binding_notFoundView = NotFoundViewLayoutBinding.bind(notFoundView);

      id = R.id.positionStatusTabLayout;
      TabLayout positionStatusTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionStatusTabLayout == null) {
        break missingId;
      }

      id = R.id.positionsContainerView;
      RelativeLayout positionsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (positionsContainerView == null) {
        break missingId;
      }

      // This is the last required view. After it, the constructor receives the nested bindings
      // rather than the raw included views.
      id = R.id.positionsRecyclerView;
      RecyclerView positionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (positionsRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException even when every id was found.
      return new CtmePositionsListViewBinding((RelativeLayout) rootView, binding_bottomSheetErrorView,
          binding_bottomSheetLoadingView, containerView, notFoundContainerView,
          binding_notFoundView, positionStatusTabLayout, positionsContainerView,
          positionsRecyclerView);
    }
    // Only lookups made directly in this method reach here. A failure inside a nested bind
    // propagates from that call and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
