/*
 * Wraps the tutorial step twelve layout, whose root is a ScrollView, in a typed holder. Both
 * inflate overloads end in bind. bind casts the root and stores it as the value getRoot returns
 * and as the public page field, so the two fields share one view.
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

public final class LayoutTradingNewBotTutorialStepTwelveRdBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView tradingNewBotTutorialPageTwelveRd;

  private LayoutTradingNewBotTutorialStepTwelveRdBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView tradingNewBotTutorialPageTwelveRd) {
    this.rootView = rootView;
    this.tradingNewBotTutorialPageTwelveRd = tradingNewBotTutorialPageTwelveRd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradingNewBotTutorialStepTwelveRdBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradingNewBotTutorialStepTwelveRdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added by hand below, so root is the layout's own
    // ScrollView; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_trading_new_bot_tutorial_step_twelve_rd, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradingNewBotTutorialStepTwelveRdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a ScrollView, this cast throws a ClassCastException.
    ScrollView tradingNewBotTutorialPageTwelveRd = (ScrollView) rootView;

    return new LayoutTradingNewBotTutorialStepTwelveRdBinding((ScrollView) rootView,
        tradingNewBotTutorialPageTwelveRd);
  }
}
