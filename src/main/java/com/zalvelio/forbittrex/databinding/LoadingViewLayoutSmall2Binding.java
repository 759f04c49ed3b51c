/*
 * Gives typed access to a small loading layout whose RelativeLayout root holds one image. inflate
 * builds the tree detached, may add it to a parent, and passes it to bind. bind exposes the root
 * also as containerView, so containerView and getRoot refer to one object. It then requires the
 * image by ID.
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

public final class LoadingViewLayoutSmall2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final ImageView loadingImage;

  private LoadingViewLayoutSmall2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull ImageView loadingImage) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.loadingImage = loadingImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewLayoutSmall2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewLayoutSmall2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated detached, root is the layout itself; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.loading_view_layout_small2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewLayoutSmall2Binding bind(@NonNull View rootView) {
    // id keeps the ID being looked up, so the error below can name it.
    int id;
    // The root is cast before the lookup, so a root of the wrong type throws a ClassCastException
    // before any ID check.
    missingId: {
      // The root view doubles as the container view.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.loadingImage;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        // A missing image skips the return and falls through to the shared error path.
        break missingId;
      }

      // The same root object fills both rootView and containerView.
      return new LoadingViewLayoutSmall2Binding((RelativeLayout) rootView, containerView,
          loadingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the full resource name of R.id.loadingImage, the only ID this bind checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
