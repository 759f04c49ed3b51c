/*
 * Gives typed access to a loading layout whose RelativeLayout root holds a text view and an image.
 * inflate builds the tree detached, may add it to a parent, and passes it to bind. bind first
 * finds the text by ID, then reuses the root as mainLoadingContainerView, then finds the image. It
 * throws on the first view it cannot find.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class LoadingViewLayout4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout mainLoadingContainerView;

  @NonNull
  public final ImageView mainLoadingImage;

  private LoadingViewLayout4Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView loadingText, @NonNull RelativeLayout mainLoadingContainerView,
      @NonNull ImageView mainLoadingImage) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.mainLoadingContainerView = mainLoadingContainerView;
    this.mainLoadingImage = mainLoadingImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewLayout4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewLayout4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated detached, root is the layout itself; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.loading_view_layout4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewLayout4Binding bind(@NonNull View rootView) {
    // id holds the ID most recently looked up, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      // The text is looked up before the root is cast, so a missing loading_text is reported even
      // when the root is not a RelativeLayout.
      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root view doubles as the container view.
      RelativeLayout mainLoadingContainerView = (RelativeLayout) rootView;

      // If both children are missing, the error names loading_text, since that lookup comes first
      // and breaks out.
      id = R.id.mainLoadingImage;
      ImageView mainLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (mainLoadingImage == null) {
        break missingId;
      }

      // The same root object fills both rootView and mainLoadingContainerView.
      return new LoadingViewLayout4Binding((RelativeLayout) rootView, loadingText,
          mainLoadingContainerView, mainLoadingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the text is found but the image is not, the message carries the full
    // resource name of R.id.mainLoadingImage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
