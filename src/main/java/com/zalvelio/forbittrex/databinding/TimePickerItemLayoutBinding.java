/*
 * Binds time_picker_item_layout, a RelativeLayout root with a RelativeLayout pickerView and a
 * TextView textPicker inside it. Unlike bindings that reuse the root as a container, both fields
 * here are children looked up by ID. bind checks pickerView then textPicker and throws naming the
 * first absent one; the inflate overloads end in bind.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class TimePickerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout pickerView;

  @NonNull
  public final TextView textPicker;

  private TimePickerItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pickerView, @NonNull TextView textPicker) {
    this.rootView = rootView;
    this.pickerView = pickerView;
    this.textPicker = textPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_picker_item_layout, parent, false);
    if (attachToParent) {
      // Attach only on request; with true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pickerView;
      // The root is not a candidate for this ID lookup, so pickerView has to exist as a descendant
      // with that ID.
      RelativeLayout pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.textPicker;
      TextView textPicker = ViewBindings.findChildViewById(rootView, id);
      if (textPicker == null) {
        break missingId;
      }

      // The root is cast only on success, after both children were found non-null.
      return new TimePickerItemLayoutBinding((RelativeLayout) rootView, pickerView, textPicker);
    }
    // id still holds the ID whose lookup returned null, e.g. R.id.textPicker when only the first
    // lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
