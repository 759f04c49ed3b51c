/*
 * Binds the sc_value_adder_view layout, in which all three controls are TextViews rather than the
 * mix of images and text used by the other adder binding. Callers inflate the layout through
 * inflate, which always delegates to bind, or bind an existing view directly. The binding keeps
 * the root and each child in final fields, so views are looked up only once per binding.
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

public final class ScValueAdderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addValue;

  @NonNull
  public final TextView percentageValue;

  @NonNull
  public final TextView removeValue;

  /**
   * Filled by casting the root, so it refers to the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout viewContainer;

  private ScValueAdderViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView addValue,
      @NonNull TextView percentageValue, @NonNull TextView removeValue,
      @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.addValue = addValue;
    this.percentageValue = percentageValue;
    this.removeValue = removeValue;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScValueAdderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScValueAdderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false. Attaching happens
    // below, and a null parent with attachToParent set to true makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.sc_value_adder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScValueAdderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup is typed by the variable it is assigned to. A view that has the right id but is
    // not a TextView fails with a ClassCastException, not with the missing-view error. For
    // example, if both percentageValue and removeValue are absent, the message names
    // percentageValue, because it is checked first.
    missingId: {
      id = R.id.addValue;
      TextView addValue = ViewBindings.findChildViewById(rootView, id);
      if (addValue == null) {
        break missingId;
      }

      id = R.id.percentageValue;
      TextView percentageValue = ViewBindings.findChildViewById(rootView, id);
      if (percentageValue == null) {
        break missingId;
      }

      id = R.id.removeValue;
      TextView removeValue = ViewBindings.findChildViewById(rootView, id);
      if (removeValue == null) {
        break missingId;
      }

      RelativeLayout viewContainer = (RelativeLayout) rootView;

      return new ScValueAdderViewBinding((RelativeLayout) rootView, addValue, percentageValue,
          removeValue, viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing required child ends here as a NullPointerException carrying the resource name
    // of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
