/*
 * Holds typed references to the views of the configure_indicator_ema_view layout. Both inflate
 * overloads create the layout and hand its root to bind, and bind can also be called on a root
 * that is already inflated. bind looks up each required child by id and builds the immutable
 * holder. If a child is missing, bind throws a NullPointerException naming that id, so a layout
 * edit that drops or renames a view fails at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ConfigureIndicatorEmaViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView enabledLabel;

  @NonNull
  public final RecyclerView indicatorsRecyclerView;

  @NonNull
  public final LinearLayout propertiesTitlesView;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final TextView widthLabel;

  private ConfigureIndicatorEmaViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView colorLabel, @NonNull RelativeLayout containerView,
      @NonNull TextView enabledLabel, @NonNull RecyclerView indicatorsRecyclerView,
      @NonNull LinearLayout propertiesTitlesView, @NonNull TextView valueLabel,
      @NonNull TextView widthLabel) {
    this.rootView = rootView;
    this.colorLabel = colorLabel;
    this.containerView = containerView;
    this.enabledLabel = enabledLabel;
    this.indicatorsRecyclerView = indicatorsRecyclerView;
    this.propertiesTitlesView = propertiesTitlesView;
    this.valueLabel = valueLabel;
    this.widthLabel = widthLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureIndicatorEmaViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureIndicatorEmaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent, and the parent still
    // supplies layout params. attachToParent true needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.configure_indicator_ema_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureIndicatorEmaViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it just tried. For
    // example, if enabledLabel is absent, the exception names enabledLabel even when later views
    // are also missing.
    missingId: {
      id = R.id.colorLabel;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.enabledLabel;
      TextView enabledLabel = ViewBindings.findChildViewById(rootView, id);
      if (enabledLabel == null) {
        break missingId;
      }

      id = R.id.indicatorsRecyclerView;
      RecyclerView indicatorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsRecyclerView == null) {
        break missingId;
      }

      id = R.id.propertiesTitlesView;
      LinearLayout propertiesTitlesView = ViewBindings.findChildViewById(rootView, id);
      if (propertiesTitlesView == null) {
        break missingId;
      }

      id = R.id.valueLabel;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = R.id.widthLabel;
      TextView widthLabel = ViewBindings.findChildViewById(rootView, id);
      if (widthLabel == null) {
        break missingId;
      }

      return new ConfigureIndicatorEmaViewBinding((RelativeLayout) rootView, colorLabel,
          containerView, enabledLabel, indicatorsRecyclerView, propertiesTitlesView, valueLabel,
          widthLabel);
    }
    // This runs only after a break, so id is set, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
