/*
 * Gives typed access to the views of layout_circle_op_type_v2, which are a RelativeLayout root and
 * a TextView with id typeLabel. Both inflate overloads create the views and pass the root to bind.
 * bind finds the label among the root's descendants and throws with the label's resource name when
 * it is absent. bind also works on a view inflated elsewhere.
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

public final class LayoutCircleOpTypeV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind assigns both fields from a single cast of the root view.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView typeLabel;

  private LayoutCircleOpTypeV2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCircleOpTypeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircleOpTypeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here, and attaching happens afterwards
    // through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_circle_op_type_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircleOpTypeV2Binding bind(@NonNull View rootView) {
    RelativeLayout containerView = (RelativeLayout) rootView;

    int id = R.id.typeLabel;
    TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
    if (typeLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutCircleOpTypeV2Binding((RelativeLayout) rootView, containerView, typeLabel);
  }
}
