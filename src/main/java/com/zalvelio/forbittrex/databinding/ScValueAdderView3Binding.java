/*
 * Holds typed references to the views of the sc_value_adder_view3 layout: two image views and a
 * percentage text inside a RelativeLayout root. Both inflate overloads end in bind, and a caller
 * can also pass an already inflated view straight to bind. bind resolves each child by id once, so
 * later code reads the public fields instead of searching the view hierarchy again.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ScValueAdderView3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addValue;

  @NonNull
  public final TextView percentageValue;

  @NonNull
  public final ImageView removeValue;

  /**
   * Not a separate child view: bind fills it by casting the root itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout viewContainer;

  private ScValueAdderView3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView addValue,
      @NonNull TextView percentageValue, @NonNull ImageView removeValue,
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
  public static ScValueAdderView3Binding inflate(@NonNull LayoutInflater inflater) {
    // A binding made here has no parent, so the root gets no layout params from a container until
    // someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScValueAdderView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params built for that
    // parent, and the call still returns the layout's own root, which bind needs. Attaching is
    // then done by hand. parent must be non-null whenever attachToParent is true, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.sc_value_adder_view3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScValueAdderView3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the lookup, so a break leaves the id of the first
    // missing view for the message below. The checks run in the order addValue, percentageValue,
    // removeValue.
    missingId: {
      id = R.id.addValue;
      ImageView addValue = ViewBindings.findChildViewById(rootView, id);
      if (addValue == null) {
        break missingId;
      }

      id = R.id.percentageValue;
      TextView percentageValue = ViewBindings.findChildViewById(rootView, id);
      if (percentageValue == null) {
        break missingId;
      }

      id = R.id.removeValue;
      ImageView removeValue = ViewBindings.findChildViewById(rootView, id);
      if (removeValue == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a RelativeLayout; otherwise a ClassCastException is
      // thrown here rather than the missing-id exception.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      return new ScValueAdderView3Binding((RelativeLayout) rootView, addValue, percentageValue,
          removeValue, viewContainer);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the layout
    // id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
