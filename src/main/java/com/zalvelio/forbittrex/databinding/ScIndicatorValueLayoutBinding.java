/*
 * Binds the indicator-value layout, a RelativeLayout root holding one text view for a value.
 * inflate creates the layout and passes its root to bind. bind looks up the single text view by id
 * and throws if it is absent.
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

public final class ScIndicatorValueLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView indicatorValue;

  private ScIndicatorValueLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView indicatorValue) {
    this.rootView = rootView;
    this.indicatorValue = indicatorValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScIndicatorValueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScIndicatorValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching happens in the next step, and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.sc_indicator_value_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScIndicatorValueLayoutBinding bind(@NonNull View rootView) {
    // The id is recorded before the lookup so the error after the labeled block can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.indicatorValue;
      TextView indicatorValue = ViewBindings.findChildViewById(rootView, id);
      if (indicatorValue == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ScIndicatorValueLayoutBinding((RelativeLayout) rootView, indicatorValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
