/*
 * Binds a settings layout whose header labels sit above a RecyclerView of indicator rows, and
 * exposes each view as a non-null final field. inflate creates the tree and calls bind, and bind
 * fills the private constructor only after every lookup succeeds. The root serves as both getRoot
 * and containerView.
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

public final class ConfigureIndicatorWmaViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView enabledLabel;

  /**
   * Found but not configured: the binding sets no adapter or layout manager, so callers must
   * attach both before rows appear.
   */
  @NonNull
  public final RecyclerView indicatorsRecyclerView;

  @NonNull
  public final LinearLayout propertiesTitlesView;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final TextView widthLabel;

  private ConfigureIndicatorWmaViewBinding(@NonNull RelativeLayout rootView,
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
  public static ConfigureIndicatorWmaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureIndicatorWmaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root for bind; attaching happens only through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.configure_indicator_wma_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureIndicatorWmaViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks here with id still naming that view, so the code after the block can
    // report it.
    missingId: {
      id = R.id.colorLabel;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the search covers only its children; a
      // non-RelativeLayout root throws ClassCastException here, after colorLabel was found.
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

      // Reached only after all lookups pass; rootView and containerView are one object.
      return new ConfigureIndicatorWmaViewBinding((RelativeLayout) rootView, colorLabel,
          containerView, enabledLabel, indicatorsRecyclerView, propertiesTitlesView, valueLabel,
          widthLabel);
    }
    // For example, a missing valueLabel leaves id equal to R.id.valueLabel, and its full resource
    // name follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
