/*
 * Binds the layout_api_keys_tutorial_step_three tree, whose ScrollView root is exposed through
 * getRoot() and the public pumpApiKeyPageThree field. Both inflate overloads end in bind, which
 * casts the root and wraps it without looking up any child views.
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

public final class LayoutApiKeysTutorialStepThreeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the very same view as rootView, because bind passes one cast reference for both
   * constructor arguments.
   */
  @NonNull
  public final ScrollView pumpApiKeyPageThree;

  private LayoutApiKeysTutorialStepThreeBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView pumpApiKeyPageThree) {
    this.rootView = rootView;
    this.pumpApiKeyPageThree = pumpApiKeyPageThree;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApiKeysTutorialStepThreeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApiKeysTutorialStepThreeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for that parent without
    // attaching the view; if attachToParent is true and parent is null, addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_api_keys_tutorial_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApiKeysTutorialStepThreeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ScrollView pumpApiKeyPageThree = (ScrollView) rootView;

    return new LayoutApiKeysTutorialStepThreeBinding((ScrollView) rootView, pumpApiKeyPageThree);
  }
}
