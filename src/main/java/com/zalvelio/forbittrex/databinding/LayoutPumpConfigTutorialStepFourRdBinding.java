/*
 * Wraps a layout whose root is a ScrollView and exposes that root both through getRoot and as a
 * public field. Either inflate overload inflates the layout resource, then passes the new view to
 * bind, which builds the instance.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvelio.forbittrex.R;

public final class LayoutPumpConfigTutorialStepFourRdBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Refers to the same object as rootView, because bind casts the one root view into both.
   */
  @NonNull
  public final ScrollView pumpConfigTutorialPageFourRd;

  private LayoutPumpConfigTutorialStepFourRdBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView pumpConfigTutorialPageFourRd) {
    this.rootView = rootView;
    this.pumpConfigTutorialPageFourRd = pumpConfigTutorialPageFourRd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPumpConfigTutorialStepFourRdBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPumpConfigTutorialStepFourRdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below, so a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pump_config_tutorial_step_four_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPumpConfigTutorialStepFourRdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the view is not a ScrollView.
    ScrollView pumpConfigTutorialPageFourRd = (ScrollView) rootView;

    return new LayoutPumpConfigTutorialStepFourRdBinding((ScrollView) rootView,
        pumpConfigTutorialPageFourRd);
  }
}
