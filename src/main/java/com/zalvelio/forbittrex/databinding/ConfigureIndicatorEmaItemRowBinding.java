/*
 * Binds the views of one row layout, a checkbox, a title, a color view, a width image and an
 * editable units field, into final fields. Either inflate overload inflates the row and hands its
 * root to bind. bind looks up each child by id in order and builds the binding only when all are
 * present; otherwise it throws, naming the first absent id. Here no field aliases the root: every
 * field besides rootView comes from an id lookup.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * All fields are final, so each inflated row needs its own binding; a binding built for one row
 * always refers to that row's views.
 */
public final class ConfigureIndicatorEmaItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout colorContainer;

  @NonNull
  public final View colorView;

  @NonNull
  public final AppCompatCheckBox enabledCheckBox;

  @NonNull
  public final LinearLayout propertiesValuesView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * An EditText, so the units number is read from its current text; nothing here parses or checks
   * it.
   */
  @NonNull
  public final EditText unitsValue;

  @NonNull
  public final RelativeLayout valueContainer;

  @NonNull
  public final RelativeLayout widthContainer;

  @NonNull
  public final ImageView widthImage;

  /**
   * Called only from bind once every child has been found, so no argument is null. Several
   * parameters are RelativeLayout, and the argument order in bind must match this list.
   */
  private ConfigureIndicatorEmaItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout colorContainer, @NonNull View colorView,
      @NonNull AppCompatCheckBox enabledCheckBox, @NonNull LinearLayout propertiesValuesView,
      @NonNull TextView title, @NonNull RelativeLayout titleContainer, @NonNull EditText unitsValue,
      @NonNull RelativeLayout valueContainer, @NonNull RelativeLayout widthContainer,
      @NonNull ImageView widthImage) {
    this.rootView = rootView;
    this.colorContainer = colorContainer;
    this.colorView = colorView;
    this.enabledCheckBox = enabledCheckBox;
    this.propertiesValuesView = propertiesValuesView;
    this.title = title;
    this.titleContainer = titleContainer;
    this.unitsValue = unitsValue;
    this.valueContainer = valueContainer;
    this.widthContainer = widthContainer;
    this.widthImage = widthImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureIndicatorEmaItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureIndicatorEmaItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent with attachToRoot false: the parent supplies layout params, and inflate
    // returns the row root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.configure_indicator_ema_item_row, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast at the constructor call throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ConfigureIndicatorEmaItemRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.colorContainer;
      RelativeLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorContainer == null) {
        break missingId;
      }

      // id changes before each lookup so that a break leaves it naming the view that was just
      // missing; if colorView is absent, the message names colorView.
      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.enabledCheckBox;
      AppCompatCheckBox enabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (enabledCheckBox == null) {
        break missingId;
      }

      id = R.id.propertiesValuesView;
      LinearLayout propertiesValuesView = ViewBindings.findChildViewById(rootView, id);
      if (propertiesValuesView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.unitsValue;
      EditText unitsValue = ViewBindings.findChildViewById(rootView, id);
      if (unitsValue == null) {
        break missingId;
      }

      id = R.id.valueContainer;
      RelativeLayout valueContainer = ViewBindings.findChildViewById(rootView, id);
      if (valueContainer == null) {
        break missingId;
      }

      id = R.id.widthContainer;
      RelativeLayout widthContainer = ViewBindings.findChildViewById(rootView, id);
      if (widthContainer == null) {
        break missingId;
      }

      id = R.id.widthImage;
      ImageView widthImage = ViewBindings.findChildViewById(rootView, id);
      if (widthImage == null) {
        break missingId;
      }

      // Only reached when no lookup broke out; each argument is non-null here.
      return new ConfigureIndicatorEmaItemRowBinding((RelativeLayout) rootView, colorContainer,
          colorView, enabledCheckBox, propertiesValuesView, title, titleContainer, unitsValue,
          valueContainer, widthContainer, widthImage);
    }
    // Only a break reaches here; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
