/*
 * Gives typed access to a selector layout made of a title text and an arrow image inside a
 * RelativeLayout root. Callers inflate the layout, which ends by calling bind, or bind an existing
 * root directly. bind looks for the arrow first and then the title, and stops at the first missing
 * one with a NullPointerException that names it.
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

public final class ScOrderParameterSelectorView2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectorArrow;

  @NonNull
  public final TextView selectorTitle;

  /**
   * This holds the same object as rootView, kept under the container's name.
   */
  @NonNull
  public final RelativeLayout viewContainer;

  private ScOrderParameterSelectorView2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView selectorArrow, @NonNull TextView selectorTitle,
      @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.selectorArrow = selectorArrow;
    this.selectorTitle = selectorTitle;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScOrderParameterSelectorView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScOrderParameterSelectorView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; the root is added by hand below, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.sc_order_parameter_selector_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScOrderParameterSelectorView2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.selectorArrow;
      ImageView selectorArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectorArrow == null) {
        break missingId;
      }

      // id is set again before this lookup, so if only the title is missing, the message names
      // selectorTitle rather than selectorArrow.
      id = R.id.selectorTitle;
      TextView selectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectorTitle == null) {
        break missingId;
      }

      // The container is the root, so it is cast instead of searched for, and a root that is not a
      // RelativeLayout throws a ClassCastException.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      return new ScOrderParameterSelectorView2Binding((RelativeLayout) rootView, selectorArrow,
          selectorTitle, viewContainer);
    }
    // Runs only after a break, turning the id of the missing view into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
