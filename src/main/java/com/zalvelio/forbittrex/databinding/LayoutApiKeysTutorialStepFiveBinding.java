/*
 * Wraps the step five API key tutorial layout, whose root is a ScrollView, and gives typed access
 * to that root. No child views are bound by id, so bind only rejects a null root and casts it.
 * rootView and pumpApiKeyPageFive therefore hold the same object.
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

public final class LayoutApiKeysTutorialStepFiveBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView pumpApiKeyPageFive;

  private LayoutApiKeysTutorialStepFiveBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView pumpApiKeyPageFive) {
    this.rootView = rootView;
    this.pumpApiKeyPageFive = pumpApiKeyPageFive;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApiKeysTutorialStepFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApiKeysTutorialStepFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the ScrollView root. Passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_api_keys_tutorial_step_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApiKeysTutorialStepFiveBinding bind(@NonNull View rootView) {
    // Explicit check that fails with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a ScrollView; any other class throws ClassCastException here.
    ScrollView pumpApiKeyPageFive = (ScrollView) rootView;

    return new LayoutApiKeysTutorialStepFiveBinding((ScrollView) rootView, pumpApiKeyPageFive);
  }
}
