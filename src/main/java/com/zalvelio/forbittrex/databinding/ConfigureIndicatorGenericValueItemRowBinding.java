/*
 * Wraps one inflated configure_indicator_generic_value_item_row in a holder of typed view fields.
 * The row has a title, an enabled checkbox, a color swatch, a units EditText and a width image,
 * each inside its own container. The inflate overloads build the row and hand it to bind. bind
 * finds every required child by id or throws naming the first one missing. Unlike the indicator
 * views, this row exposes no field for the root, which is reached only through getRoot.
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

public final class ConfigureIndicatorGenericValueItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout colorContainer;

  /**
   * This is typed as View, so any view class placed under this id is accepted without a cast.
   */
  @NonNull
  public final View colorView;

  /**
   * This is the AppCompat checkbox class, so the layout must declare a compatible type under this
   * id for the assignment to hold.
   */
  @NonNull
  public final AppCompatCheckBox enabledCheckBox;

  @NonNull
  public final LinearLayout propertiesValuesView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * This editable field holds the row's units text.
   */
  @NonNull
  public final EditText unitsValue;

  @NonNull
  public final RelativeLayout valueContainer;

  @NonNull
  public final RelativeLayout widthContainer;

  /**
   * This image sits inside widthContainer, and both are looked up independently by id.
   */
  @NonNull
  public final ImageView widthImage;

  /**
   * bind creates this only after all ten child lookups return non-null views.
   */
  private ConfigureIndicatorGenericValueItemRowBinding(@NonNull RelativeLayout rootView,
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
  public static ConfigureIndicatorGenericValueItemRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureIndicatorGenericValueItemRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated row as the returned view. Passing a parent lets it supply layout
    // params without attaching, and attachToParent true adds the row afterwards, which needs that
    // parent to be non-null.
    View root = inflater.inflate(R.layout.configure_indicator_generic_value_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureIndicatorGenericValueItemRowBinding bind(@NonNull View rootView) {
    int id;
    // Each check stores its id before looking it up, so a break leaves id pointing at the missing
    // view. For example, with title absent, the exception names title, and titleContainer and
    // later views are never checked.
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

      // The cast assumes the row root is a RelativeLayout and throws ClassCastException otherwise.
      return new ConfigureIndicatorGenericValueItemRowBinding((RelativeLayout) rootView,
          colorContainer, colorView, enabledCheckBox, propertiesValuesView, title, titleContainer,
          unitsValue, valueContainer, widthContainer, widthImage);
    }
    // id is set by the failed check that broke out, and getResourceName gives its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
