/*
 * Binds the signal-providers screen layout from R.layout.fragment_signals_providers_rd, under a
 * RelativeLayout root. bind finds two included sub-layouts and one container. It wraps emptyView
 * and loadingView in their own binding classes and keeps webViewContainer as a plain
 * RelativeLayout. A missing view makes bind throw with that view's resource name.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class FragmentSignalsProvidersRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyViewLayoutBinding emptyView;

  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  /**
   * Plain container; none of its children are bound here, so whatever it holds is added or found
   * by the caller.
   */
  @NonNull
  public final RelativeLayout webViewContainer;

  private FragmentSignalsProvidersRdBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyViewLayoutBinding emptyView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull RelativeLayout webViewContainer) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignalsProvidersRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignalsProvidersRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches; attachment, when asked for,
    // is the addView call below.
    View root = inflater.inflate(R.layout.fragment_signals_providers_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignalsProvidersRdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Built before webViewContainer is checked. A tree missing only webViewContainer still runs
      // both nested binds before throwing.
      EmptyViewLayoutBinding binding_emptyView = EmptyViewLayoutBinding.bind(emptyView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Wraps the found view in LoadingViewLayout2Binding, the same nested binding class the other
      // signal layouts use for their loadingView.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.webViewContainer;
      RelativeLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // All three lookups succeeded here. The root cast requires a RelativeLayout and throws
      // ClassCastException otherwise.
      return new FragmentSignalsProvidersRdBinding((RelativeLayout) rootView, binding_emptyView,
          binding_loadingView, webViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
