/*
 * Binds the charts_indicators_selection_item_row layout, giving typed access to its background and
 * main containers, divider line, delete image, enable switch, title and description. The inflate
 * methods create the view hierarchy and pass its root to bind, which looks up seven children by ID
 * in a fixed order and builds the immutable holder. The first absent child stops binding with a
 * NullPointerException that includes its resource name.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ChartsIndicatorsSelectionItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backgroundView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView deleteButton;

  /**
   * A SwitchCompat from AndroidX AppCompat, so the layout's view with this ID must be that class
   * or a subclass.
   */
  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final TextView indicatorsDescription;

  @NonNull
  public final TextView indicatorsTitle;

  @NonNull
  public final RelativeLayout mainContainer;

  /**
   * Private; only bind creates instances, after confirming that every child exists.
   */
  private ChartsIndicatorsSelectionItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundView, @NonNull View bottomLine,
      @NonNull ImageView deleteButton, @NonNull SwitchCompat enableSwitch,
      @NonNull TextView indicatorsDescription, @NonNull TextView indicatorsTitle,
      @NonNull RelativeLayout mainContainer) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bottomLine = bottomLine;
    this.deleteButton = deleteButton;
    this.enableSwitch = enableSwitch;
    this.indicatorsDescription = indicatorsDescription;
    this.indicatorsTitle = indicatorsTitle;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartsIndicatorsSelectionItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartsIndicatorsSelectionItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root and not the parent;
    // the parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.charts_indicators_selection_item_row, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartsIndicatorsSelectionItemRowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break carries the missing child's ID out of the
    // block; for example, if enableSwitch is absent, id is R.id.enableSwitch, and
    // indicatorsDescription onward are never searched.
    missingId: {
      // The layout ID background_view is stored in the field backgroundView.
      id = R.id.background_view;
      RelativeLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.enableSwitch;
      // The result is assigned as a SwitchCompat; a view of an unrelated class under this ID
      // throws a ClassCastException.
      SwitchCompat enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.indicatorsDescription;
      TextView indicatorsDescription = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsDescription == null) {
        break missingId;
      }

      id = R.id.indicatorsTitle;
      TextView indicatorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsTitle == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different root type fails here with
      // a ClassCastException.
      return new ChartsIndicatorsSelectionItemRowBinding((RelativeLayout) rootView, backgroundView,
          bottomLine, deleteButton, enableSwitch, indicatorsDescription, indicatorsTitle,
          mainContainer);
    }
    // Only reached through a break, so id names the first missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
