/*
 * Gives typed access to the views of the configure_indicator_ma_item_row layout. Either inflate
 * overload creates the layout and passes its root to bind. bind looks up every required child by
 * ID and builds an instance only when all ten are found; otherwise it throws, naming the first
 * missing ID. The instance holds the root and its children as final fields, so after construction
 * it stays tied to that one inflated view tree.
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

public final class ConfigureIndicatorMaItemRowBinding implements ViewBinding {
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

  @NonNull
  public final EditText unitsValue;

  @NonNull
  public final RelativeLayout valueContainer;

  @NonNull
  public final RelativeLayout widthContainer;

  @NonNull
  public final ImageView widthImage;

  /**
   * Private so instances come only from bind, which passes an argument here only after checking it
   * is non-null.
   */
  private ConfigureIndicatorMaItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout colorContainer, @NonNull View colorView,
      @NonNull AppCompatCheckBox enabledCheckBox, @NonNull LinearLayout propertiesValuesView,
      @NonNull TextView title, @NonNull RelativeLayout titleContainer,
      @NonNull EditText unitsValue, @NonNull RelativeLayout valueContainer,
      @NonNull RelativeLayout widthContainer, @NonNull ImageView widthImage) {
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
  public static ConfigureIndicatorMaItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureIndicatorMaItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout's
    // own root rather than the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.configure_indicator_ma_item_row, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureIndicatorMaItemRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the constructor call and falling
    // through to the throw below.
    missingId: {
      id = R.id.colorContainer;
      RelativeLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorContainer == null) {
        break missingId;
      }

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

      // Reached only after all ten lookups succeeded.
      return new ConfigureIndicatorMaItemRowBinding((RelativeLayout) rootView, colorContainer,
          colorView, enabledCheckBox, propertiesValuesView, title, titleContainer, unitsValue,
          valueContainer, widthContainer, widthImage);
    }
    // Example: if the layout lacks widthImage, the nine earlier lookups succeed, id still holds
    // R.id.widthImage at the break, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
