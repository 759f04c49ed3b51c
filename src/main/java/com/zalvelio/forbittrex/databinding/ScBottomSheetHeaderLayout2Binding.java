/*
 * Binds the views of the sc_bottom_sheet_header_layout2 layout to typed fields. The inflate
 * overloads create the layout and pass its root to bind. bind looks up the buttons, the title and
 * subtitle labels, the two subtitle images and their containers by id, then builds one immutable
 * binding. The RelativeLayout root also serves as sheetHeaderView, so that field and getRoot share
 * one object. A missing child ends bind with a NullPointerException that names its resource id.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * A view binding class for the view {@code sc_bottom_sheet_header_layout2.xml}.
 */
public final class ScBottomSheetHeaderLayout2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView auxButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * Same object as rootView; bind fills it by casting the root, not by lookup.
   */
  @NonNull
  public final RelativeLayout sheetHeaderView;

  @NonNull
  public final ImageView subTitleImage;

  @NonNull
  public final ImageView subTitleImage2;

  @NonNull
  public final RelativeLayout subTitleImageView;

  @NonNull
  public final TextView subTitleLabel;

  @NonNull
  public final LinearLayout subTitleView;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private so that instances come only from bind, which calls it only after every lookup
   * succeeded.
   */
  private ScBottomSheetHeaderLayout2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView auxButton, @NonNull ImageView closeButton,
      @NonNull RelativeLayout sheetHeaderView, @NonNull ImageView subTitleImage,
      @NonNull ImageView subTitleImage2, @NonNull RelativeLayout subTitleImageView,
      @NonNull TextView subTitleLabel, @NonNull LinearLayout subTitleView,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.auxButton = auxButton;
    this.closeButton = closeButton;
    this.sheetHeaderView = sheetHeaderView;
    this.subTitleImage = subTitleImage;
    this.subTitleImage2 = subTitleImage2;
    this.subTitleImageView = subTitleImageView;
    this.subTitleLabel = subTitleLabel;
    this.subTitleView = subTitleView;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_* attributes have no parent to resolve against, and
   * the caller must add getRoot to a container.
   */
  @NonNull
  public static ScBottomSheetHeaderLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws NullPointerException at parent.addView.
   */
  @NonNull
  public static ScBottomSheetHeaderLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back and is bound; attaching, if wanted,
    // happens in the next step.
    View root = inflater.inflate(R.layout.sc_bottom_sheet_header_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in declaration order and returns only once all of them exist, so every public
   * field of the result is non-null.
   */
  @NonNull
  public static ScBottomSheetHeaderLayout2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Because id is set before each search, a break leaves it on the failed view. For example, if
    // subTitleImageView is absent, subTitleImage and subTitleImage2 are already found but dropped,
    // and the message names subTitleImageView.
    missingId: {
      id = R.id.auxButton;
      ImageView auxButton = ViewBindings.findChildViewById(rootView, id);
      if (auxButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast; a non-RelativeLayout
      // root throws ClassCastException here.
      RelativeLayout sheetHeaderView = (RelativeLayout) rootView;

      id = R.id.subTitleImage;
      ImageView subTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (subTitleImage == null) {
        break missingId;
      }

      id = R.id.subTitleImage2;
      ImageView subTitleImage2 = ViewBindings.findChildViewById(rootView, id);
      if (subTitleImage2 == null) {
        break missingId;
      }

      id = R.id.subTitleImageView;
      // The result type comes from the variable, so a view with this id that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      RelativeLayout subTitleImageView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleImageView == null) {
        break missingId;
      }

      id = R.id.subTitleLabel;
      TextView subTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLabel == null) {
        break missingId;
      }

      id = R.id.subTitleView;
      LinearLayout subTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleView == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new ScBottomSheetHeaderLayout2Binding((RelativeLayout) rootView, auxButton,
          closeButton, sheetHeaderView, subTitleImage, subTitleImage2, subTitleImageView,
          subTitleLabel, subTitleView, titleLabel);
    }
    // Converts the int in id to its full name, such as package:id/titleLabel, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
