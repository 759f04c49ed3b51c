/*
 * Binds the views of the sc_bottom_sheet_error_layout layout to typed fields. The inflate
 * overloads create the layout and pass its root to bind. bind looks up the two buttons, the two
 * labels and the two header containers by id, then builds the immutable binding. The LinearLayout
 * root also serves as errorContainerView, so that field and getRoot return the same object. A
 * missing child stops bind with a NullPointerException that names its resource id.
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
 * A view binding class for the view {@code sc_bottom_sheet_error_layout.xml}.
 */
public final class ScBottomSheetErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView auxButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout errorContainerView;

  @NonNull
  public final TextView errorDescriptionLabel;

  @NonNull
  public final TextView errorTitleLabel;

  @NonNull
  public final RelativeLayout sheetHeaderView;

  @NonNull
  public final RelativeLayout statusIndicatorView;

  /**
   * Private so that only bind creates instances, and only after every lookup returned non-null.
   */
  private ScBottomSheetErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView auxButton, @NonNull ImageView closeButton,
      @NonNull LinearLayout errorContainerView, @NonNull TextView errorDescriptionLabel,
      @NonNull TextView errorTitleLabel, @NonNull RelativeLayout sheetHeaderView,
      @NonNull RelativeLayout statusIndicatorView) {
    this.rootView = rootView;
    this.auxButton = auxButton;
    this.closeButton = closeButton;
    this.errorContainerView = errorContainerView;
    this.errorDescriptionLabel = errorDescriptionLabel;
    this.errorTitleLabel = errorTitleLabel;
    this.sheetHeaderView = sheetHeaderView;
    this.statusIndicatorView = statusIndicatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScBottomSheetErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static ScBottomSheetErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root, not the parent; a
    // given parent still supplies layout params before the optional addView below.
    View root = inflater.inflate(R.layout.sc_bottom_sheet_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first missing child in lookup order: auxButton, closeButton,
   * errorDescriptionLabel, errorTitleLabel, sheetHeaderView, statusIndicatorView.
   */
  @NonNull
  public static ScBottomSheetErrorLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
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

      // The cast sets no id; if the root is not a LinearLayout it throws ClassCastException here,
      // while id still holds closeButton, which no message then uses.
      LinearLayout errorContainerView = (LinearLayout) rootView;

      id = R.id.errorDescriptionLabel;
      TextView errorDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.errorTitleLabel;
      TextView errorTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleLabel == null) {
        break missingId;
      }

      id = R.id.sheetHeaderView;
      RelativeLayout sheetHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeaderView == null) {
        break missingId;
      }

      id = R.id.statusIndicatorView;
      RelativeLayout statusIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicatorView == null) {
        break missingId;
      }

      return new ScBottomSheetErrorLayoutBinding((LinearLayout) rootView, auxButton, closeButton,
          errorContainerView, errorDescriptionLabel, errorTitleLabel, sheetHeaderView,
          statusIndicatorView);
    }
    // Gives the full resource name of the failed id, for example package:id/errorTitleLabel, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
