/*
 * Wraps the configure_indicator_generic_view layout so callers reach its labels, its header row
 * and its RecyclerView through typed fields instead of repeated id lookups. Either inflate method
 * creates the layout and passes the root to bind. bind resolves each child once and builds an
 * instance only when every view exists. After that the binding just holds those references.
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

public final class ConfigureIndicatorGenericViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView colorLabel;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child; getRoot and this field return one instance.
   */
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

  private ConfigureIndicatorGenericViewBinding(@NonNull RelativeLayout rootView,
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
  public static ConfigureIndicatorGenericViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureIndicatorGenericViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below means the parent only supplies layout
    // parameters, and attachToParent alone decides attachment; a true value needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.configure_indicator_generic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureIndicatorGenericViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource id.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw with id still holding the id that failed.
    missingId: {
      id = R.id.colorLabel;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      // This cast runs only after colorLabel was found; a root that is not a RelativeLayout then
      // fails with ClassCastException, not the missing-view exception.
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

      return new ConfigureIndicatorGenericViewBinding((RelativeLayout) rootView, colorLabel,
          containerView, enabledLabel, indicatorsRecyclerView, propertiesTitlesView, valueLabel,
          widthLabel);
    }
    // getResourceName gives the package:type/entry form, so a missing widthLabel yields a message
    // ending in ":id/widthLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
