/*
 * Binds the layout_circle_op_type tree: a RelativeLayout root, exposed as both getRoot() and
 * containerView, and one required TextView, typeLabel, which bind finds by ID.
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

public final class LayoutCircleOpTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView typeLabel;

  private LayoutCircleOpTypeBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutCircleOpTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircleOpTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_circle_op_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircleOpTypeBinding bind(@NonNull View rootView) {
    // The root doubles as containerView, so this cast runs first. A root of another class fails
    // with ClassCastException before typeLabel is searched for.
    RelativeLayout containerView = (RelativeLayout) rootView;

    int id = R.id.typeLabel;
    TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
    // With a single required child there is no labeled block. A missing typeLabel throws at once,
    // with its full resource name in the message.
    if (typeLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new LayoutCircleOpTypeBinding((RelativeLayout) rootView, containerView, typeLabel);
  }
}
