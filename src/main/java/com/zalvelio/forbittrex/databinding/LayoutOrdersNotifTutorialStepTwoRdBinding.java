/*
 * Wraps tutorial step two, R.layout.layout_orders_notif_tutorial_step_two_rd, with the same shape
 * as step one: its only bound view is its root ScrollView. inflate creates the layout unattached,
 * adds it to parent if asked, and calls bind, which casts the root into both fields.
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

public final class LayoutOrdersNotifTutorialStepTwoRdBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView ordersNotifTutorialPageTwoRd;

  private LayoutOrdersNotifTutorialStepTwoRdBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView ordersNotifTutorialPageTwoRd) {
    this.rootView = rootView;
    this.ordersNotifTutorialPageTwoRd = ordersNotifTutorialPageTwoRd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrdersNotifTutorialStepTwoRdBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrdersNotifTutorialStepTwoRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_orders_notif_tutorial_step_two_rd, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrdersNotifTutorialStepTwoRdBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would reach the constructor and be
    // stored in both @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ScrollView throws ClassCastException here, and this field ends up as
    // the same object as rootView.
    ScrollView ordersNotifTutorialPageTwoRd = (ScrollView) rootView;

    return new LayoutOrdersNotifTutorialStepTwoRdBinding((ScrollView) rootView,
        ordersNotifTutorialPageTwoRd);
  }
}
