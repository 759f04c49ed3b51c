/*
 * Gives typed access to the views of configure_indicator_generic_length_view. The layout has a
 * color row and a single length row, an EditText with its label, inside indicator containers. The
 * inflate overloads build the layout without attaching it first, optionally add it to the parent,
 * and pass the root to bind. bind either returns a holder with every field set or throws naming
 * the first view it could not find.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ConfigureIndicatorGenericLengthViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout colorContainer;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final View colorView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final RelativeLayout indicatorsGenericValuesView;

  @NonNull
  public final RelativeLayout indicatorsView;

  @NonNull
  public final RelativeLayout lengthContainer;

  @NonNull
  public final TextView lengthLabel;

  @NonNull
  public final EditText lengthValue;

  @NonNull
  public final LinearLayout propertiesTitlesView;

  /**
   * Reached only from bind once all nine child lookups have succeeded.
   */
  private ConfigureIndicatorGenericLengthViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout colorContainer, @NonNull TextView colorLabel,
      @NonNull View colorView, @NonNull RelativeLayout containerView,
      @NonNull RelativeLayout indicatorsGenericValuesView,
      @NonNull RelativeLayout indicatorsView, @NonNull RelativeLayout lengthContainer,
      @NonNull TextView lengthLabel, @NonNull EditText lengthValue,
      @NonNull LinearLayout propertiesTitlesView) {
    this.rootView = rootView;
    this.colorContainer = colorContainer;
    this.colorLabel = colorLabel;
    this.colorView = colorView;
    this.containerView = containerView;
    this.indicatorsGenericValuesView = indicatorsGenericValuesView;
    this.indicatorsView = indicatorsView;
    this.lengthContainer = lengthContainer;
    this.lengthLabel = lengthLabel;
    this.lengthValue = lengthValue;
    this.propertiesTitlesView = propertiesTitlesView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureIndicatorGenericLengthViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureIndicatorGenericLengthViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; attaching is done explicitly
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.configure_indicator_generic_length_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureIndicatorGenericLengthViewBinding bind(@NonNull View rootView) {
    int id;
    // A break here leaves id on the lookup that failed. For example, if lengthLabel is absent, id
    // equals R.id.lengthLabel when control reaches the throw, and lengthValue and
    // propertiesTitlesView are not checked.
    missingId: {
      id = R.id.colorContainer;
      RelativeLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorContainer == null) {
        break missingId;
      }

      id = R.id.colorLabel;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException before the
      // remaining lookups run.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.indicatorsGenericValuesView;
      RelativeLayout indicatorsGenericValuesView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsGenericValuesView == null) {
        break missingId;
      }

      id = R.id.indicatorsView;
      RelativeLayout indicatorsView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsView == null) {
        break missingId;
      }

      id = R.id.lengthContainer;
      RelativeLayout lengthContainer = ViewBindings.findChildViewById(rootView, id);
      if (lengthContainer == null) {
        break missingId;
      }

      id = R.id.lengthLabel;
      TextView lengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (lengthLabel == null) {
        break missingId;
      }

      id = R.id.lengthValue;
      EditText lengthValue = ViewBindings.findChildViewById(rootView, id);
      if (lengthValue == null) {
        break missingId;
      }

      id = R.id.propertiesTitlesView;
      LinearLayout propertiesTitlesView = ViewBindings.findChildViewById(rootView, id);
      if (propertiesTitlesView == null) {
        break missingId;
      }

      return new ConfigureIndicatorGenericLengthViewBinding((RelativeLayout) rootView,
          colorContainer, colorLabel, colorView, containerView, indicatorsGenericValuesView,
          indicatorsView, lengthContainer, lengthLabel, lengthValue, propertiesTitlesView);
    }
    // This runs only through a break, so id always names a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
