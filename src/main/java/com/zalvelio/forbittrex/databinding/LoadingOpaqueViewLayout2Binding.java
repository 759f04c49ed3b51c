/*
 * Gives typed access to the opaque loading layout, a RelativeLayout holding an image and a
 * circular progress indicator. inflate builds the tree detached and may add it to a parent. It
 * then passes the tree to bind, which looks up both children by ID and throws at once if either is
 * missing.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvelio.forbittrex.R;

public final class LoadingOpaqueViewLayout2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final CircularProgressIndicator progressLoader;

  private LoadingOpaqueViewLayout2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loadingImage, @NonNull CircularProgressIndicator progressLoader) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.progressLoader = progressLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingOpaqueViewLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingOpaqueViewLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated detached, root is the layout itself; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.loading_opaque_view_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingOpaqueViewLayout2Binding bind(@NonNull View rootView) {
    // id always holds the ID most recently looked up, so after a break it names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this block to the shared error below; only when both views
    // are found does the code reach the return.
    missingId: {
      id = R.id.loadingImage;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.progressLoader;
      CircularProgressIndicator progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws a ClassCastException.
      return new LoadingOpaqueViewLayout2Binding((RelativeLayout) rootView, loadingImage,
          progressLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if loadingImage is found but progressLoader is not, id is still
    // R.id.progressLoader, and the message carries that resource's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
