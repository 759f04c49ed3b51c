/*
 * Gives typed access to the sc_value_adder_view2 layout. inflate creates it and bind finds three
 * ImageViews, an EditText and a TextView under the root, throwing with the first missing ID. The
 * root LinearLayout is stored twice: as the private root that getRoot returns and as the public
 * viewContainer field.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ScValueAdderView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addValue;

  @NonNull
  public final EditText percentageValue;

  @NonNull
  public final ImageView percentageValueSelectorArrow;

  @NonNull
  public final TextView percentageValueSymbol;

  @NonNull
  public final ImageView removeValue;

  /**
   * This is the same object as the root; bind fills it by casting, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout viewContainer;

  private ScValueAdderView2Binding(@NonNull LinearLayout rootView, @NonNull ImageView addValue,
      @NonNull EditText percentageValue, @NonNull ImageView percentageValueSelectorArrow,
      @NonNull TextView percentageValueSymbol, @NonNull ImageView removeValue,
      @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.addValue = addValue;
    this.percentageValue = percentageValue;
    this.percentageValueSelectorArrow = percentageValueSelectorArrow;
    this.percentageValueSymbol = percentageValueSymbol;
    this.removeValue = removeValue;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScValueAdderView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScValueAdderView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the returned view is the layout root. The parent only supplies layout
    // params until the manual addView below.
    View root = inflater.inflate(R.layout.sc_value_adder_view2, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScValueAdderView2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    // The lookups run in field order, so only the first missing ID is reported, even when several
    // views are absent.
    missingId: {
      id = R.id.addValue;
      ImageView addValue = ViewBindings.findChildViewById(rootView, id);
      if (addValue == null) {
        break missingId;
      }

      id = R.id.percentageValue;
      EditText percentageValue = ViewBindings.findChildViewById(rootView, id);
      if (percentageValue == null) {
        break missingId;
      }

      id = R.id.percentageValueSelectorArrow;
      ImageView percentageValueSelectorArrow = ViewBindings.findChildViewById(rootView, id);
      if (percentageValueSelectorArrow == null) {
        break missingId;
      }

      id = R.id.percentageValueSymbol;
      TextView percentageValueSymbol = ViewBindings.findChildViewById(rootView, id);
      if (percentageValueSymbol == null) {
        break missingId;
      }

      id = R.id.removeValue;
      ImageView removeValue = ViewBindings.findChildViewById(rootView, id);
      if (removeValue == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the container is taken as the root
      // cast to LinearLayout. A root of another type throws ClassCastException here.
      LinearLayout viewContainer = (LinearLayout) rootView;

      return new ScValueAdderView2Binding((LinearLayout) rootView, addValue, percentageValue,
          percentageValueSelectorArrow, percentageValueSymbol, removeValue, viewContainer);
    }
    // This line is reached only through a break. The resource name of the failing ID makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
