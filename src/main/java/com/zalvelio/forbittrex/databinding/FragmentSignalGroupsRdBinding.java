/*
 * Binds the signal-groups screen layout. inflate builds the tree from
 * R.layout.fragment_signal_groups_rd, and bind looks up five views by id under its RelativeLayout
 * root. Two of them, emptyView and loadingView, are included sub-layouts. bind finds each of these
 * as a plain View and wraps it in its own binding class before going on to the next id. If any
 * lookup misses, bind throws instead of returning a partly filled binding.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class FragmentSignalGroupsRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view; the sub-layout's root and children are reached
   * through it.
   */
  @NonNull
  public final EmptyViewLayoutBinding emptyView;

  @NonNull
  public final RecyclerView groupsRecyclerView;

  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  /**
   * Looked up by R.id.text_tip, whose name differs from the field's, so match on that id when
   * editing the layout.
   */
  @NonNull
  public final TextView textTip;

  @NonNull
  public final RelativeLayout textTipContainer;

  private FragmentSignalGroupsRdBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyViewLayoutBinding emptyView, @NonNull RecyclerView groupsRecyclerView,
      @NonNull LoadingViewLayout2Binding loadingView, @NonNull TextView textTip,
      @NonNull RelativeLayout textTipContainer) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.groupsRecyclerView = groupsRecyclerView;
    this.loadingView = loadingView;
    this.textTip = textTip;
    this.textTipContainer = textTipContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignalGroupsRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignalGroupsRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach rule as the other bindings: parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.fragment_signal_groups_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignalGroupsRdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so anything it throws leaves this method
      // before groupsRecyclerView is checked.
      EmptyViewLayoutBinding binding_emptyView = EmptyViewLayoutBinding.bind(emptyView);

      id = R.id.groupsRecyclerView;
      RecyclerView groupsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupsRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      // For example, if text_tip is missing, both nested bindings have already been built, id
      // holds R.id.text_tip, and the message names that resource.
      id = R.id.text_tip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.textTipContainer;
      RelativeLayout textTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (textTipContainer == null) {
        break missingId;
      }

      // The two included views are passed as their wrapping bindings, not as raw Views, so the
      // fields expose the nested classes.
      return new FragmentSignalGroupsRdBinding((RelativeLayout) rootView, binding_emptyView,
          groupsRecyclerView, binding_loadingView, textTip, textTipContainer);
    }
    // Only a missing id from this method reaches here; failures inside the nested bind calls
    // propagate from those calls instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
