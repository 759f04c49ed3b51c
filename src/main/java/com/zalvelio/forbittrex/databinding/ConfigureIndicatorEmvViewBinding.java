/*
 * Binds the configure_indicator_emv_view layout to a holder of typed fields. These cover a color
 * row, a divisor row and a length row, each with a container, label and value, plus the
 * surrounding indicator groups. The inflate overloads build the layout and delegate to bind. bind
 * checks every required child in a fixed order and either returns a fully populated holder or
 * throws for the first id it cannot find. No field can be null once construction succeeds. Read
 * and write the two EditText fields through this holder rather than by fresh lookups.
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

public final class ConfigureIndicatorEmvViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout colorContainer;

  @NonNull
  public final TextView colorLabel;

  /**
   * This is typed as a plain View, so bind accepts any view class under this id without a cast.
   */
  @NonNull
  public final View colorView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final RelativeLayout divisorContainer;

  @NonNull
  public final TextView divisorLabel;

  /**
   * This editable field holds the divisor text, and any parsing of that text is left to callers.
   */
  @NonNull
  public final EditText divisorValue;

  @NonNull
  public final RelativeLayout indicatorsGenericValuesView;

  @NonNull
  public final RelativeLayout indicatorsView;

  @NonNull
  public final RelativeLayout lengthContainer;

  @NonNull
  public final TextView lengthLabel;

  /**
   * This is the editable counterpart to lengthLabel for the length entry.
   */
  @NonNull
  public final EditText lengthValue;

  @NonNull
  public final LinearLayout propertiesTitlesView;

  /**
   * Only bind calls this, after all twelve lookups have returned non-null views.
   */
  private ConfigureIndicatorEmvViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout colorContainer, @NonNull TextView colorLabel,
      @NonNull View colorView, @NonNull RelativeLayout containerView,
      @NonNull RelativeLayout divisorContainer, @NonNull TextView divisorLabel,
      @NonNull EditText divisorValue, @NonNull RelativeLayout indicatorsGenericValuesView,
      @NonNull RelativeLayout indicatorsView, @NonNull RelativeLayout lengthContainer,
      @NonNull TextView lengthLabel, @NonNull EditText lengthValue,
      @NonNull LinearLayout propertiesTitlesView) {
    this.rootView = rootView;
    this.colorContainer = colorContainer;
    this.colorLabel = colorLabel;
    this.colorView = colorView;
    this.containerView = containerView;
    this.divisorContainer = divisorContainer;
    this.divisorLabel = divisorLabel;
    this.divisorValue = divisorValue;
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
  public static ConfigureIndicatorEmvViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureIndicatorEmvViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, so bind sees
    // the right hierarchy. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.configure_indicator_emv_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureIndicatorEmvViewBinding bind(@NonNull View rootView) {
    int id;
    // Each check assigns id before its lookup, so a break leaves id on the view that was missing.
    // For example, if colorContainer, colorLabel and colorView are found but divisorContainer is
    // not, the message names divisorContainer. Later checks never run in that case.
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

      // This cast throws ClassCastException if the layout root is changed to another view type.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.divisorContainer;
      RelativeLayout divisorContainer = ViewBindings.findChildViewById(rootView, id);
      if (divisorContainer == null) {
        break missingId;
      }

      id = R.id.divisorLabel;
      TextView divisorLabel = ViewBindings.findChildViewById(rootView, id);
      if (divisorLabel == null) {
        break missingId;
      }

      id = R.id.divisorValue;
      EditText divisorValue = ViewBindings.findChildViewById(rootView, id);
      if (divisorValue == null) {
        break missingId;
      }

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

      return new ConfigureIndicatorEmvViewBinding((RelativeLayout) rootView, colorContainer,
          colorLabel, colorView, containerView, divisorContainer, divisorLabel, divisorValue,
          indicatorsGenericValuesView, indicatorsView, lengthContainer, lengthLabel, lengthValue,
          propertiesTitlesView);
    }
    // getResourceName turns the int id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
