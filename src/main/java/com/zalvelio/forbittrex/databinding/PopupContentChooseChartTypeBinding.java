/*
 * Binds a popup layout offering four chart choices: candlestick, line, open orders and order book.
 * Each choice is a RelativeLayout container paired with an ImageView, and each is exposed as a
 * final field so callers can attach click handling to containers and change the images. inflate
 * builds the tree and hands it to bind. bind looks up all eight children in a fixed order and
 * builds the binding only when every one is present; if any is missing it throws a
 * NullPointerException naming the first absent id.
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

public final class PopupContentChooseChartTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each option has a container and its image as separate fields, so a caller can react to taps on
   * the container while updating the image on its own.
   */
  @NonNull
  public final RelativeLayout candleStickTypeContainer;

  @NonNull
  public final ImageView candleStickTypeImage;

  @NonNull
  public final RelativeLayout lineTypeContainer;

  @NonNull
  public final ImageView lineTypeImage;

  @NonNull
  public final RelativeLayout openOrdersTypeContainer;

  @NonNull
  public final ImageView openOrdersTypeImage;

  @NonNull
  public final RelativeLayout orderbookTypeContainer;

  @NonNull
  public final ImageView orderbookTypeImage;

  private PopupContentChooseChartTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout candleStickTypeContainer, @NonNull ImageView candleStickTypeImage,
      @NonNull RelativeLayout lineTypeContainer, @NonNull ImageView lineTypeImage,
      @NonNull RelativeLayout openOrdersTypeContainer, @NonNull ImageView openOrdersTypeImage,
      @NonNull RelativeLayout orderbookTypeContainer, @NonNull ImageView orderbookTypeImage) {
    this.rootView = rootView;
    this.candleStickTypeContainer = candleStickTypeContainer;
    this.candleStickTypeImage = candleStickTypeImage;
    this.lineTypeContainer = lineTypeContainer;
    this.lineTypeImage = lineTypeImage;
    this.openOrdersTypeContainer = openOrdersTypeContainer;
    this.openOrdersTypeImage = openOrdersTypeImage;
    this.orderbookTypeContainer = orderbookTypeContainer;
    this.orderbookTypeImage = orderbookTypeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupContentChooseChartTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the popup content detached, with a null parent and no attachment, so it gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupContentChooseChartTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so LayoutInflater can derive layout params; attachment is false here
    // and done manually, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_content_choose_chart_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupContentChooseChartTypeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. The
    // order is container then image for each option, candlestick first, so a missing candlestick
    // container is reported before anything else.
    missingId: {
      id = R.id.candleStickTypeContainer;
      RelativeLayout candleStickTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (candleStickTypeContainer == null) {
        break missingId;
      }

      id = R.id.candleStickTypeImage;
      ImageView candleStickTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (candleStickTypeImage == null) {
        break missingId;
      }

      id = R.id.lineTypeContainer;
      RelativeLayout lineTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineTypeContainer == null) {
        break missingId;
      }

      id = R.id.lineTypeImage;
      ImageView lineTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (lineTypeImage == null) {
        break missingId;
      }

      id = R.id.openOrdersTypeContainer;
      RelativeLayout openOrdersTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (openOrdersTypeContainer == null) {
        break missingId;
      }

      id = R.id.openOrdersTypeImage;
      ImageView openOrdersTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (openOrdersTypeImage == null) {
        break missingId;
      }

      id = R.id.orderbookTypeContainer;
      RelativeLayout orderbookTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderbookTypeContainer == null) {
        break missingId;
      }

      id = R.id.orderbookTypeImage;
      ImageView orderbookTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (orderbookTypeImage == null) {
        break missingId;
      }

      // The eight views are passed to the constructor in the same order as its parameters.
      // rootView is cast unchecked and must be a RelativeLayout.
      return new PopupContentChooseChartTypeBinding((RelativeLayout) rootView,
          candleStickTypeContainer, candleStickTypeImage, lineTypeContainer, lineTypeImage,
          openOrdersTypeContainer, openOrdersTypeImage, orderbookTypeContainer, orderbookTypeImage);
    }
    // Resolves the failing id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
