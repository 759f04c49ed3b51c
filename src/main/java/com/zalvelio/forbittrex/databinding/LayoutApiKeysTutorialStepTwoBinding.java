/*
 * Wraps the layout_api_keys_tutorial_step_two tree, whose single ScrollView root is reachable as
 * getRoot() and as pumpApiKeyPageTwo. inflate creates the view and hands it to bind, which checks
 * it for null and casts it.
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

public final class LayoutApiKeysTutorialStepTwoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Alias of rootView with no separate lookup, so both fields always refer to one object.
   */
  @NonNull
  public final ScrollView pumpApiKeyPageTwo;

  private LayoutApiKeysTutorialStepTwoBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView pumpApiKeyPageTwo) {
    this.rootView = rootView;
    this.pumpApiKeyPageTwo = pumpApiKeyPageTwo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApiKeysTutorialStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApiKeysTutorialStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_api_keys_tutorial_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApiKeysTutorialStepTwoBinding bind(@NonNull View rootView) {
    // Null input fails here with the message rootView. A view of another class passes this check
    // but fails the ScrollView cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ScrollView pumpApiKeyPageTwo = (ScrollView) rootView;

    return new LayoutApiKeysTutorialStepTwoBinding((ScrollView) rootView, pumpApiKeyPageTwo);
  }
}
