/*
 * Binds a popup layout for picking a chart width from three sizes, large, medium and small. Each
 * size is an ImageView paired with a RelativeLayout container, and all are exposed as final,
 * non-null fields. The inflate overloads create the view tree and delegate to bind. bind checks
 * all six children in a set order and either builds the binding or throws a NullPointerException
 * naming the first missing id. The fields are assigned once in the private constructor and never
 * change afterwards.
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

public final class PopupContentChooseChartWidthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Image and container are kept apart for each size, so the image can be changed without losing a
   * handle on the container it sits in.
   */
  @NonNull
  public final ImageView widthImageLarge;

  @NonNull
  public final RelativeLayout widthImageLargeContainer;

  @NonNull
  public final ImageView widthImageMedium;

  @NonNull
  public final RelativeLayout widthImageMediumContainer;

  @NonNull
  public final ImageView widthImageSmall;

  @NonNull
  public final RelativeLayout widthImageSmallContainer;

  private PopupContentChooseChartWidthBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView widthImageLarge, @NonNull RelativeLayout widthImageLargeContainer,
      @NonNull ImageView widthImageMedium, @NonNull RelativeLayout widthImageMediumContainer,
      @NonNull ImageView widthImageSmall, @NonNull RelativeLayout widthImageSmallContainer) {
    this.rootView = rootView;
    this.widthImageLarge = widthImageLarge;
    this.widthImageLargeContainer = widthImageLargeContainer;
    this.widthImageMedium = widthImageMedium;
    this.widthImageMediumContainer = widthImageMediumContainer;
    this.widthImageSmall = widthImageSmall;
    this.widthImageSmallContainer = widthImageSmallContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupContentChooseChartWidthBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and false, giving a detached view
    // without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupContentChooseChartWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; when attachToParent is true the view is added below, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.popup_content_choose_chart_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupContentChooseChartWidthBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup assigns id first, so a break leaves id on the absent view. Here the image is
    // checked before its container, large then medium then small; if both the large image and the
    // small container are missing, the large image is reported.
    missingId: {
      id = R.id.widthImageLarge;
      ImageView widthImageLarge = ViewBindings.findChildViewById(rootView, id);
      if (widthImageLarge == null) {
        break missingId;
      }

      id = R.id.widthImageLargeContainer;
      RelativeLayout widthImageLargeContainer = ViewBindings.findChildViewById(rootView, id);
      if (widthImageLargeContainer == null) {
        break missingId;
      }

      id = R.id.widthImageMedium;
      ImageView widthImageMedium = ViewBindings.findChildViewById(rootView, id);
      if (widthImageMedium == null) {
        break missingId;
      }

      id = R.id.widthImageMediumContainer;
      RelativeLayout widthImageMediumContainer = ViewBindings.findChildViewById(rootView, id);
      if (widthImageMediumContainer == null) {
        break missingId;
      }

      id = R.id.widthImageSmall;
      ImageView widthImageSmall = ViewBindings.findChildViewById(rootView, id);
      if (widthImageSmall == null) {
        break missingId;
      }

      id = R.id.widthImageSmallContainer;
      RelativeLayout widthImageSmallContainer = ViewBindings.findChildViewById(rootView, id);
      if (widthImageSmallContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, image before container for each size;
      // rootView is cast unchecked and must be a RelativeLayout.
      return new PopupContentChooseChartWidthBinding((RelativeLayout) rootView, widthImageLarge,
          widthImageLargeContainer, widthImageMedium, widthImageMediumContainer, widthImageSmall,
          widthImageSmallContainer);
    }
    // Converts the numeric id into its resource name to build a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
