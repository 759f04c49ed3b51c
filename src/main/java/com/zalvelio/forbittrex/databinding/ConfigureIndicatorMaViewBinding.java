/*
 * Gives typed access to the views of the configure_indicator_ma_view layout, whose root is a
 * RelativeLayout holding four label TextViews, a LinearLayout and a RecyclerView. Inflation and
 * binding follow the same path as the row binding: inflate creates the tree, and bind resolves six
 * children by ID and throws, naming the first one absent.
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

public final class ConfigureIndicatorMaViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView colorLabel;

  /**
   * Same object as rootView; it is taken from the root rather than looked up by ID.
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

  private ConfigureIndicatorMaViewBinding(@NonNull RelativeLayout rootView,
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
  public static ConfigureIndicatorMaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureIndicatorMaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView below, so the
    // binding's root is always the inflated layout.
    View root = inflater.inflate(R.layout.configure_indicator_ma_view, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureIndicatorMaViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.colorLabel;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      // The root view itself serves as containerView, so no ID is recorded or checked for it; a
      // root that is not a RelativeLayout throws ClassCastException here, after colorLabel has
      // already been found.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.enabledLabel;
      TextView enabledLabel = ViewBindings.findChildViewById(rootView, id);
      if (enabledLabel == null) {
        break missingId;
      }

      // Only the RecyclerView instance is fetched; this binding sets neither its adapter nor its
      // layout manager.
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

      return new ConfigureIndicatorMaViewBinding((RelativeLayout) rootView, colorLabel,
          containerView, enabledLabel, indicatorsRecyclerView, propertiesTitlesView, valueLabel,
          widthLabel);
    }
    // Reached only through a break, so id names the first failing lookup; for example, if only
    // valueLabel is absent, the four lookups before it succeed and the message names valueLabel's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
