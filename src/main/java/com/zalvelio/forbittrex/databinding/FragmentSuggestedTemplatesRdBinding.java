/*
 * Binds the suggested-templates layout from R.layout.fragment_suggested_templates_rd, under a
 * RelativeLayout root. bind finds a list, a text view, an empty-state container and two included
 * sub-layouts. errorView and loadingView are wrapped in their own binding classes. emptyView here
 * is a plain RelativeLayout, unlike the nested emptyView bindings of FragmentSignalGroupsRdBinding
 * and FragmentSignalsProvidersRdBinding. bind stops at the first missing id and throws.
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

public final class FragmentSuggestedTemplatesRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.empty_text. emptyText and emptyView are separate lookups, so the layout must
   * define both ids.
   */
  @NonNull
  public final TextView emptyText;

  /**
   * A plain RelativeLayout found by R.id.emptyView; code that reuses the nested empty-view binding
   * pattern from the signal layouts will not fit this field.
   */
  @NonNull
  public final RelativeLayout emptyView;

  /**
   * Nested binding for the included error sub-layout; reach its children through this object.
   */
  @NonNull
  public final ErrorViewLayoutBinding errorView;

  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final RecyclerView templatesRecyclerView;

  private FragmentSuggestedTemplatesRdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyText, @NonNull RelativeLayout emptyView,
      @NonNull ErrorViewLayoutBinding errorView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull RecyclerView templatesRecyclerView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.templatesRecyclerView = templatesRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestedTemplatesRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestedTemplatesRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach rule as elsewhere: parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_suggested_templates_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestedTemplatesRdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Runs before loadingView is looked up, so anything ErrorViewLayoutBinding.bind throws
      // leaves this method first.
      ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.templatesRecyclerView;
      RecyclerView templatesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (templatesRecyclerView == null) {
        break missingId;
      }

      // Both nested bindings and all three plain views are present here; the root cast throws
      // ClassCastException unless it is a RelativeLayout.
      return new FragmentSuggestedTemplatesRdBinding((RelativeLayout) rootView, emptyText,
          emptyView, binding_errorView, binding_loadingView, templatesRecyclerView);
    }
    // For example, if templatesRecyclerView is missing, both nested bindings were already built,
    // id holds R.id.templatesRecyclerView, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
