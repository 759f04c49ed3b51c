/*
 * Gives typed access to a selector layout holding an arrow image and a selector image inside a
 * RelativeLayout root. Callers inflate the layout, which then calls bind, or call bind on a view
 * already inflated from it. bind checks the arrow first and then the image, and throws a
 * NullPointerException for the first one it cannot find.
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

public final class ScOrderParameterSelectorImageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectorArrow;

  @NonNull
  public final ImageView selectorImage;

  /**
   * This is the root view itself under another name, so it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout viewContainer;

  private ScOrderParameterSelectorImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView selectorArrow, @NonNull ImageView selectorImage,
      @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.selectorArrow = selectorArrow;
    this.selectorImage = selectorImage;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScOrderParameterSelectorImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScOrderParameterSelectorImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params without attaching; the
    // manual add below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sc_order_parameter_selector_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScOrderParameterSelectorImageViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.selectorArrow;
      ImageView selectorArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectorArrow == null) {
        break missingId;
      }

      // Reached only when the arrow was found; if both images are missing, the message names
      // selectorArrow, because that check runs first.
      id = R.id.selectorImage;
      ImageView selectorImage = ViewBindings.findChildViewById(rootView, id);
      if (selectorImage == null) {
        break missingId;
      }

      // No lookup is made for the container because it is the root; a root of another type fails
      // this cast with a ClassCastException.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      return new ScOrderParameterSelectorImageViewBinding((RelativeLayout) rootView, selectorArrow,
          selectorImage, viewContainer);
    }
    // id still holds the last id that was searched for, so getResourceName yields the name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
