/*
 * Wraps the tutorial step three layout, whose root is a ScrollView, in a typed holder. Each
 * inflate overload ends in bind. bind casts the root and keeps it both as the value getRoot
 * returns and as the public page field, so the two are the same view.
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

public final class LayoutTradingNewBotTutorialStepThreeRdBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView tradingNewBotTutorialPageThreeRd;

  private LayoutTradingNewBotTutorialStepThreeRdBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView tradingNewBotTutorialPageThreeRd) {
    this.rootView = rootView;
    this.tradingNewBotTutorialPageThreeRd = tradingNewBotTutorialPageThreeRd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradingNewBotTutorialStepThreeRdBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradingNewBotTutorialStepThreeRdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and attached by hand below, so root is the layout's own
    // ScrollView; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_trading_new_bot_tutorial_step_three_rd, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradingNewBotTutorialStepThreeRdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a ScrollView, this cast throws a ClassCastException.
    ScrollView tradingNewBotTutorialPageThreeRd = (ScrollView) rootView;

    return new LayoutTradingNewBotTutorialStepThreeRdBinding((ScrollView) rootView,
        tradingNewBotTutorialPageThreeRd);
  }
}
