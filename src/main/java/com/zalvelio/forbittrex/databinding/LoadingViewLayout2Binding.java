/*
 * Gives typed access to a loading layout whose RelativeLayout root holds an image and a circular
 * progress indicator. inflate builds the tree detached, may add it to a parent, and passes it to
 * bind. bind exposes the root a second time as containerView, so getRoot and containerView return
 * the same object. bind then requires both children by ID.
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

public final class LoadingViewLayout2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final CircularProgressIndicator progressLoader;

  private LoadingViewLayout2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull ImageView loadingImage,
      @NonNull CircularProgressIndicator progressLoader) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.loadingImage = loadingImage;
    this.progressLoader = progressLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated detached, root is the layout itself; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.loading_view_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewLayout2Binding bind(@NonNull View rootView) {
    // id holds the ID most recently looked up, so after a break it names the missing view.
    int id;
    // The root is cast before any lookup, so a root of the wrong type fails with a
    // ClassCastException and never reaches the missing-ID error.
    missingId: {
      // The root view doubles as the container view.
      RelativeLayout containerView = (RelativeLayout) rootView;

      // loadingImage is checked before progressLoader, so if both are missing the error names
      // loadingImage.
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

      // The same root is passed for both rootView and containerView.
      return new LoadingViewLayout2Binding((RelativeLayout) rootView, containerView, loadingImage,
          progressLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the image is found but progressLoader is not, the message carries the full
    // resource name of R.id.progressLoader.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
