/*
 * Wraps the tutorial step thirteen layout, whose root is a ScrollView, in a typed holder. Both
 * inflate overloads end in bind. bind casts that root and stores it twice, as the value getRoot
 * returns and as the public page field, so both refer to one view.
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

public final class LayoutTradingNewBotTutorialStepThirteenRdBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView tradingNewBotTutorialPageThirteenRd;

  private LayoutTradingNewBotTutorialStepThirteenRdBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView tradingNewBotTutorialPageThirteenRd) {
    this.rootView = rootView;
    this.tradingNewBotTutorialPageThirteenRd = tradingNewBotTutorialPageThirteenRd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradingNewBotTutorialStepThirteenRdBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradingNewBotTutorialStepThirteenRdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added by hand below, so root is the layout's own
    // ScrollView and not the parent; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_trading_new_bot_tutorial_step_thirteen_rd, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradingNewBotTutorialStepThirteenRdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a ScrollView, this cast throws a ClassCastException.
    ScrollView tradingNewBotTutorialPageThirteenRd = (ScrollView) rootView;

    return new LayoutTradingNewBotTutorialStepThirteenRdBinding((ScrollView) rootView,
        tradingNewBotTutorialPageThirteenRd);
  }
}
