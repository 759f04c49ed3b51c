/*
 * Gives typed access to six views of the configure_indicator_obv_view layout: a color container
 * with its label and swatch, the indicators and property-title views, and the root itself. The
 * inflate overloads build the hierarchy and hand it to bind. bind looks up five children by id and
 * reuses the root for containerView. It throws, naming the first id it cannot find.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ConfigureIndicatorObvViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout colorContainer;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final View colorView;

  /**
   * Filled by casting the root in bind, so it is always the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final RelativeLayout indicatorsView;

  @NonNull
  public final LinearLayout propertiesTitlesView;

  private ConfigureIndicatorObvViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout colorContainer, @NonNull TextView colorLabel, @NonNull View colorView,
      @NonNull RelativeLayout containerView, @NonNull RelativeLayout indicatorsView,
      @NonNull LinearLayout propertiesTitlesView) {
    this.rootView = rootView;
    this.colorContainer = colorContainer;
    this.colorLabel = colorLabel;
    this.colorView = colorView;
    this.containerView = containerView;
    this.indicatorsView = indicatorsView;
    this.propertiesTitlesView = propertiesTitlesView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureIndicatorObvViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureIndicatorObvViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, if given, only supplies LayoutParams, and attachToParent
    // true requires it to be non-null.
    View root = inflater.inflate(R.layout.configure_indicator_obv_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureIndicatorObvViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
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

      // Unlike the MACD binding, this cast comes after three lookups, so a missing colorContainer,
      // colorLabel or colorView is reported before a wrong root type is.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.indicatorsView;
      RelativeLayout indicatorsView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsView == null) {
        break missingId;
      }

      id = R.id.propertiesTitlesView;
      LinearLayout propertiesTitlesView = ViewBindings.findChildViewById(rootView, id);
      if (propertiesTitlesView == null) {
        break missingId;
      }

      return new ConfigureIndicatorObvViewBinding((RelativeLayout) rootView, colorContainer,
          colorLabel, colorView, containerView, indicatorsView, propertiesTitlesView);
    }
    // id holds the last id tried, e.g. R.id.indicatorsView if the three color views were found but
    // that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
