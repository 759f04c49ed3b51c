/*
 * Gives typed access to the single TextView in an indicator_value_layout, whose root must be a
 * RelativeLayout. The inflate overloads inflate the layout and hand the root to bind. bind finds
 * the indicatorValue child by id and either returns a holder or throws naming the missing id.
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

public final class IndicatorValueLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView indicatorValue;

  private IndicatorValueLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static IndicatorValueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root, then attaches it by
   * hand; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static IndicatorValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.indicator_value_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorValueLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Recorded before the lookup so the failure path below can name it.
      id = R.id.indicatorValue;
      TextView indicatorValue = ViewBindings.findChildViewById(rootView, id);
      if (indicatorValue == null) {
        break missingId;
      }

      return new IndicatorValueLayoutBinding((RelativeLayout) rootView, indicatorValue);
    }
    // Only reached when indicatorValue is absent; the resource name makes the message readable
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
