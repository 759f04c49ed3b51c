/*
 * Binds the views of the R.layout.sc_top_sheet_generic_view layout to typed fields so callers need
 * no id lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each required child by id, stops at the first one that is absent and throws, and otherwise
 * hands all of them to the private constructor. The resulting object only holds view references
 * and keeps no other state.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ScTopSheetGenericViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final RelativeLayout draggableIndicatorView;

  @NonNull
  public final ProgressBar hideTimeProgress;

  @NonNull
  public final RelativeLayout hideTimeProgressContainer;

  @NonNull
  public final RelativeLayout sheetHeaderView;

  @NonNull
  public final RelativeLayout statusIndicatorView;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ScTopSheetGenericViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView descriptionLabel,
      @NonNull RelativeLayout draggableIndicatorView, @NonNull ProgressBar hideTimeProgress,
      @NonNull RelativeLayout hideTimeProgressContainer,
      @NonNull RelativeLayout sheetHeaderView, @NonNull RelativeLayout statusIndicatorView,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.descriptionLabel = descriptionLabel;
    this.draggableIndicatorView = draggableIndicatorView;
    this.hideTimeProgress = hideTimeProgress;
    this.hideTimeProgressContainer = hideTimeProgressContainer;
    this.sheetHeaderView = sheetHeaderView;
    this.statusIndicatorView = statusIndicatorView;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScTopSheetGenericViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot resolve the root's layout_ attributes, so the caller
    // must supply layout params when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScTopSheetGenericViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params and the returned view is the layout's root rather than the parent. Passing true with
    // a null parent makes the addView call below throw NullPointerException.
    View root = inflater.inflate(R.layout.sc_top_sheet_generic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScTopSheetGenericViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.draggableIndicatorView;
      RelativeLayout draggableIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicatorView == null) {
        break missingId;
      }

      id = R.id.hideTimeProgress;
      ProgressBar hideTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (hideTimeProgress == null) {
        break missingId;
      }

      id = R.id.hideTimeProgressContainer;
      RelativeLayout hideTimeProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (hideTimeProgressContainer == null) {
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

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast runs only after every child lookup succeeded, so a root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view exception.
      return new ScTopSheetGenericViewBinding((RelativeLayout) rootView, closeButton,
          descriptionLabel, draggableIndicatorView, hideTimeProgress, hideTimeProgressContainer,
          sheetHeaderView, statusIndicatorView, titleLabel);
    }
    // Reached only through a break, so id holds the first failed lookup. For example, if
    // closeButton is found but descriptionLabel is not, the message ends with a name of the form
    // package:id/descriptionLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
