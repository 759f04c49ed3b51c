/*
 * Binds the views of the add_new_chart_indicator_item_row layout (a RelativeLayout holding two
 * TextViews, three ImageViews and an AppCompatCheckBox) into one object whose public final fields
 * point straight at each child. Callers either use an inflate overload, which ends in bind, or
 * pass an already inflated root to bind directly. bind resolves every child by id and stops at the
 * first one that is absent, so any instance it returns has all six fields set.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class AddNewChartIndicatorItemRowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dashedTitle;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final AppCompatCheckBox enabledCheckBox;

  @NonNull
  public final TextView indicatorsTitle;

  @NonNull
  public final ImageView widthColorImage;

  private AddNewChartIndicatorItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dashedTitle, @NonNull ImageView deleteIcon, @NonNull ImageView editIcon,
      @NonNull AppCompatCheckBox enabledCheckBox, @NonNull TextView indicatorsTitle,
      @NonNull ImageView widthColorImage) {
    this.rootView = rootView;
    this.dashedTitle = dashedTitle;
    this.deleteIcon = deleteIcon;
    this.editIcon = editIcon;
    this.enabledCheckBox = enabledCheckBox;
    this.indicatorsTitle = indicatorsTitle;
    this.widthColorImage = widthColorImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNewChartIndicatorItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNewChartIndicatorItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the explicit addView below, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.add_new_chart_indicator_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewChartIndicatorItemRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this labeled block leaves id
    // holding the first view that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.dashedTitle;
      TextView dashedTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashedTitle == null) {
        break missingId;
      }

      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.editIcon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.enabledCheckBox;
      AppCompatCheckBox enabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (enabledCheckBox == null) {
        break missingId;
      }

      id = R.id.indicatorsTitle;
      TextView indicatorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsTitle == null) {
        break missingId;
      }

      id = R.id.widthColorImage;
      ImageView widthColorImage = ViewBindings.findChildViewById(rootView, id);
      if (widthColorImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six children are found; a root of
      // another type throws ClassCastException here.
      return new AddNewChartIndicatorItemRowBinding((RelativeLayout) rootView, dashedTitle,
          deleteIcon, editIcon, enabledCheckBox, indicatorsTitle, widthColorImage);
    }
    // Turns the id into its resource name, so a missing delete icon gives the message "Missing
    // required view with ID: " followed by a name in package:id/deleteIcon form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
