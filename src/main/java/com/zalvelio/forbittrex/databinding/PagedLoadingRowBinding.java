/*
 * Binds a row layout whose one required child, loadingView, is an included layout. That child is
 * exposed as a nested LoadingViewLayoutBinding rather than as a raw view. inflate creates the tree
 * and calls bind, which finds the child and binds it in turn before building this object, or
 * throws a NullPointerException naming the missing id.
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

public final class PagedLoadingRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingViewLayoutBinding loadingView;

  private PagedLoadingRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingViewLayoutBinding loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagedLoadingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagedLoadingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here; when attachToParent is
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.paged_loading_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagedLoadingRowBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so the exception below can name the view that was absent.
    int id;
    missingId: {
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The found child is bound again through its own binder, so any checks that binder makes run
      // before this row binding exists.
      LoadingViewLayoutBinding binding_loadingView = LoadingViewLayoutBinding.bind(loadingView);

      return new PagedLoadingRowBinding((RelativeLayout) rootView, binding_loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
