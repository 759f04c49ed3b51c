/*
 * Binds one row layout that holds an enable checkbox, a title, a colour swatch, a width image and
 * an editable units value, and exposes each as a non-null final field. Both inflate overloads
 * inflate the row and then call bind, which looks up every child by id and calls the private
 * constructor only when all are found. A missing child stops binding with a NullPointerException
 * naming that id's resource.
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
 * Every field is final and assigned once, so an instance always refers to the same inflated row.
 */
public final class ConfigureIndicatorWmaItemRowBinding implements ViewBinding {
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
   * The only editable field in the row; its text is raw input that the binding never checks.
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
   * Private, so only bind builds instances and each argument has passed a null check.
   */
  private ConfigureIndicatorWmaItemRowBinding(@NonNull RelativeLayout rootView,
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

  /**
   * With no parent, the row root's layout_ attributes produce no LayoutParams; whoever adds the
   * row must supply them.
   */
  @NonNull
  public static ConfigureIndicatorWmaItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureIndicatorWmaItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root, which bind requires; attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.configure_indicator_wma_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this row's root and a RelativeLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ConfigureIndicatorWmaItemRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // On any break, id still holds the id whose lookup failed, which the code after the block
    // reports.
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

      // This layout has no field for its root, so the root is cast only here, after every lookup;
      // a non-RelativeLayout root therefore throws ClassCastException only when all children were
      // found.
      return new ConfigureIndicatorWmaItemRowBinding((RelativeLayout) rootView, colorContainer,
          colorView, enabledCheckBox, propertiesValuesView, title, titleContainer, unitsValue,
          valueContainer, widthContainer, widthImage);
    }
    // For example, if titleContainer is missing, id equals R.id.titleContainer and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
