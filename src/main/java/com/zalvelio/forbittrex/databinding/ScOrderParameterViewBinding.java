/*
 * Binds the sc_order_parameter_view layout: a RelativeLayout root carrying a check box and a title
 * text view. The inflate overloads inflate that layout and pass its root to bind. bind finds both
 * children by id and returns a holder with fixed fields, using the root itself as viewContainer.
 * If either child is absent, bind throws instead of building the holder.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ScOrderParameterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox parameterCheck;

  @NonNull
  public final TextView parameterTitle;

  @NonNull
  public final RelativeLayout viewContainer;

  private ScOrderParameterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox parameterCheck, @NonNull TextView parameterTitle,
      @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.parameterCheck = parameterCheck;
    this.parameterTitle = parameterTitle;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScOrderParameterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a view with no parent, so no parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScOrderParameterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, never for attaching, so inflate returns the
    // layout root that bind expects. When attachToParent is true, parent must be non-null for the
    // later addView.
    View root = inflater.inflate(R.layout.sc_order_parameter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScOrderParameterViewBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was not found; id holds its resource id.
    int id;
    missingId: {
      id = R.id.parameterCheck;
      AppCompatCheckBox parameterCheck = ViewBindings.findChildViewById(rootView, id);
      if (parameterCheck == null) {
        break missingId;
      }

      id = R.id.parameterTitle;
      TextView parameterTitle = ViewBindings.findChildViewById(rootView, id);
      if (parameterTitle == null) {
        break missingId;
      }

      // The container is the same object as the root returned by getRoot, cast to RelativeLayout.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      return new ScOrderParameterViewBinding((RelativeLayout) rootView, parameterCheck,
          parameterTitle, viewContainer);
    }
    // Checks run in order, so id names the first lookup that failed: parameterTitle is reported
    // only after parameterCheck was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
