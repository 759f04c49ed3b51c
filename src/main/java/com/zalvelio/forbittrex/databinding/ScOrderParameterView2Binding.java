/*
 * Binds the sc_order_parameter_view2 layout, whose RelativeLayout root holds a check box and a
 * title text view, to typed fields. Both inflate overloads inflate the layout and hand the root to
 * bind. bind looks up the two children by id and builds a holder whose fields never change
 * afterwards. The root doubles as viewContainer, and a missing child makes bind throw rather than
 * return a partial binding.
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

public final class ScOrderParameterView2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox parameterCheck;

  @NonNull
  public final TextView parameterTitle;

  @NonNull
  public final RelativeLayout viewContainer;

  private ScOrderParameterView2Binding(@NonNull RelativeLayout rootView,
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
  public static ScOrderParameterView2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned view is detached, and the inflater has no parent from which to
    // build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScOrderParameterView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means bind always receives the layout's own root rather
    // than the parent. Attaching happens afterwards by hand, so a null parent with attachToParent
    // true would fail at addView.
    View root = inflater.inflate(R.layout.sc_order_parameter_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScOrderParameterView2Binding bind(@NonNull View rootView) {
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

      // viewContainer is the root view itself, so it and getRoot return the same object.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      return new ScOrderParameterView2Binding((RelativeLayout) rootView, parameterCheck,
          parameterTitle, viewContainer);
    }
    // Turns the stored id of the first child found missing into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
