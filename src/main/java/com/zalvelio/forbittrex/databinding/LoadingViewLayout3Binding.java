/*
 * Gives typed access to a loading layout whose RelativeLayout root holds one image. inflate builds
 * the tree detached, may add it to a parent, and passes it to bind. bind exposes the root also as
 * mainLoadingContainerView, so that field and getRoot share one object. It then requires the image
 * by ID.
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

import com.zalvelio.forbittrex.R;

public final class LoadingViewLayout3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainLoadingContainerView;

  @NonNull
  public final ImageView mainLoadingImage;

  private LoadingViewLayout3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLoadingContainerView, @NonNull ImageView mainLoadingImage) {
    this.rootView = rootView;
    this.mainLoadingContainerView = mainLoadingContainerView;
    this.mainLoadingImage = mainLoadingImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated detached, root is the layout itself; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.loading_view_layout3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewLayout3Binding bind(@NonNull View rootView) {
    // id keeps the ID being looked up, so the error below can name it.
    int id;
    // The cast of the root runs before the lookup, so a root that is not a RelativeLayout throws a
    // ClassCastException before any ID check.
    missingId: {
      // The root view doubles as the container view.
      RelativeLayout mainLoadingContainerView = (RelativeLayout) rootView;

      id = R.id.mainLoadingImage;
      ImageView mainLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (mainLoadingImage == null) {
        // A missing mainLoadingImage skips the return and goes to the shared error path.
        break missingId;
      }

      // The same root object fills both rootView and mainLoadingContainerView.
      return new LoadingViewLayout3Binding((RelativeLayout) rootView, mainLoadingContainerView,
          mainLoadingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns R.id.mainLoadingImage into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
