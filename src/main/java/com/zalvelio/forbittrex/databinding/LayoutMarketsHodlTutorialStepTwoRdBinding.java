/*
 * Typed wrapper for layout_markets_hodl_tutorial_step_two_rd, whose root is a ScrollView and which
 * exposes no other views. Both inflate overloads build the view tree and then call bind on its
 * root. bind can also wrap a ScrollView that was inflated by other code.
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

public final class LayoutMarketsHodlTutorialStepTwoRdBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Identical to rootView, since bind sets both fields from a single cast of the root.
   */
  @NonNull
  public final ScrollView marketsHoldKeyPageTwoRd;

  private LayoutMarketsHodlTutorialStepTwoRdBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView marketsHoldKeyPageTwoRd) {
    this.rootView = rootView;
    this.marketsHoldKeyPageTwoRd = marketsHoldKeyPageTwoRd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketsHodlTutorialStepTwoRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketsHodlTutorialStepTwoRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params here, because attach is forced to false; addView
    // below attaches the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_markets_hodl_tutorial_step_two_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketsHodlTutorialStepTwoRdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view of any type other than ScrollView makes this cast throw ClassCastException.
    ScrollView marketsHoldKeyPageTwoRd = (ScrollView) rootView;

    return new LayoutMarketsHodlTutorialStepTwoRdBinding((ScrollView) rootView,
        marketsHoldKeyPageTwoRd);
  }
}
