/*
 * Wraps a layout whose root view is a ScrollView and exposes that root through getRoot and a
 * public field. Callers get an instance from either inflate overload or from bind, and inflate
 * always ends by handing the new view to bind.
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

public final class LayoutOrdersReferralTutorialStepTwoRdBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Refers to the same ScrollView object as rootView, because bind casts the single root view into
   * both.
   */
  @NonNull
  public final ScrollView ordersReferralTutorialPageTwoRd;

  private LayoutOrdersReferralTutorialStepTwoRdBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView ordersReferralTutorialPageTwoRd) {
    this.rootView = rootView;
    this.ordersReferralTutorialPageTwoRd = ordersReferralTutorialPageTwoRd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrdersReferralTutorialStepTwoRdBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrdersReferralTutorialStepTwoRdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the view is attached by hand below. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_orders_referral_tutorial_step_two_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrdersReferralTutorialStepTwoRdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ScrollView.
    ScrollView ordersReferralTutorialPageTwoRd = (ScrollView) rootView;

    return new LayoutOrdersReferralTutorialStepTwoRdBinding((ScrollView) rootView,
        ordersReferralTutorialPageTwoRd);
  }
}
