/*
 * Gives typed access to a selector layout made of a single image inside a RelativeLayout root.
 * Callers inflate the layout, which ends in bind, or call bind on a view already inflated from it.
 * If the image is missing, bind throws a NullPointerException that names its id.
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

public final class ScOrderParameterSelectorImageView2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectorImage;

  /**
   * This refers to the same object as rootView, exposed under the container's own name.
   */
  @NonNull
  public final RelativeLayout viewContainer;

  private ScOrderParameterSelectorImageView2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView selectorImage, @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.selectorImage = selectorImage;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScOrderParameterSelectorImageView2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScOrderParameterSelectorImageView2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is done below, so a true
    // flag with a null parent cannot work.
    View root = inflater.inflate(R.layout.sc_order_parameter_selector_image_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScOrderParameterSelectorImageView2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.selectorImage;
      ImageView selectorImage = ViewBindings.findChildViewById(rootView, id);
      if (selectorImage == null) {
        break missingId;
      }

      // The container is the root itself, so a cast stands in for a lookup and fails with a
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      return new ScOrderParameterSelectorImageView2Binding((RelativeLayout) rootView, selectorImage,
          viewContainer);
    }
    // With just one lookup, the only id that can appear in this message is selectorImage's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
