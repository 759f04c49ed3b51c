/*
 * Wraps the step six API key tutorial layout, whose root is a ScrollView, and gives typed access
 * to that root. Nothing below the root is bound by id, so bind only rejects a null root and casts
 * it. inflate builds R.layout.layout_api_keys_tutorial_step_six and passes the result to bind.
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

public final class LayoutApiKeysTutorialStepSixBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView pumpApiKeyPageSix;

  private LayoutApiKeysTutorialStepSixBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView pumpApiKeyPageSix) {
    this.rootView = rootView;
    this.pumpApiKeyPageSix = pumpApiKeyPageSix;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApiKeysTutorialStepSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApiKeysTutorialStepSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately after inflation, so the returned view is the layout root.
    // Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_api_keys_tutorial_step_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApiKeysTutorialStepSixBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // pumpApiKeyPageSix and rootView receive the same cast root; a root that is not a ScrollView
    // throws ClassCastException.
    ScrollView pumpApiKeyPageSix = (ScrollView) rootView;

    return new LayoutApiKeysTutorialStepSixBinding((ScrollView) rootView, pumpApiKeyPageSix);
  }
}
